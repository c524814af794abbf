/*
 * Shows the signed-in customer's account credit balance and credit history list. onCreateView
 * inflates the data-binding layout, creates the view model, registers this fragment as a
 * java.util.Observer on it, shows a progress dialog and requests the credit data. The view model's
 * results arrive in update(), which closes the dialog and, based on the runtime type of the
 * response, fills the balance and the recycler view or shows a toast. onResume sets up the host
 * header each time the screen returns.
 */
package com.dorleza.ui.fragments.accountcredit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAccountCreditBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.accountcredit.AddCreditRequestModel
import com.dorleza.repository.model.responseModel.accountcredit.AccountCreditResponseModel
import com.dorleza.repository.model.responseModel.accountcredit.CreditAmountHistory
import com.dorleza.ui.adapter.accountcredit.AccountCreditAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.accountcredit.AccountCreditViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.ArrayList
import java.util.Collections
import java.util.Observable
import java.util.Observer

class AccountCreditFragment : BaseFragment(), Observer, LifecycleOwner {

    /**
     * Assigned in onCreateView, so update() and the other view code must only run after the view
     * has been created.
     */
    private lateinit var binding: FragmentAccountCreditBinding
    private lateinit var viewModel: AccountCreditViewModel
    /**
     * Reused for every response: it is cleared and refilled each time, so the adapter sees only
     * the latest history.
     */
    private val creditAmountHistoryList = ArrayList<CreditAmountHistory>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_credit, container, false)
        // The observer is registered before the request is made, so the result of
        // callAccountCreditApi can reach update().
        viewModel = AccountCreditViewModel()
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        // The dialog shown here is closed at the start of update(), whatever type of notification
        // arrives.
        Constants.getInstance()?.showProgressDialog(requireActivity(),
            resources.getString(R.string.progressmsg))
        // Read with an empty-string default and cast to String, then sent as the request's only
        // argument.
        val email =
            (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String)
        val addCreditRequestModel = AddCreditRequestModel(email)
        viewModel.callAccountCreditApi(addCreditRequestModel)

        // Tags the log with the full-journey step; setLogsToUpload adds the screen name and the
        // stored email.
        val logMap = JsonObject()
        logMap.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logMap)

        return binding.root
    }

    /**
     * Adds the screen name and the stored user email, then hands the object to updateLogData. Any
     * exception is caught here, so logging cannot break view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "AccountCreditFragment")
            val emailValue =
                (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            logJsonObject.addProperty("email", emailValue)

            this.updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Views and string resources are used only while the fragment is attached (activity non-null
     * and isAdded). The dialog is closed before that check, so it is dismissed even after the
     * fragment has detached.
     */
    override fun update(o: Observable?, response: Any?) {
        val mApp = Constants.getInstance()
        mApp?.cancelProgressDialog()
        if (activity != null && isAdded) {
            try {
                if (response is View) {
                } else if (response is AccountCreditResponseModel) {
                    // The comparison ignores case, so "nil", "NIL" and "Nil" all count as no
                    // credit. Example: availableCredit "Nil" hides the credit area, shows the
                    // empty-account layout, and shows a toast with error.message when error is
                    // present.
                    if (response.availableCredit.isNullOrEmpty() || response.availableCredit.equals("nil", true)) {
                        // available credit amount missing or nil
                        binding.constraintLayoutCreditAvailable.visibility = View.GONE
                        binding.constraintLayoutEmptyCreditAccount.visibility = View.VISIBLE
                        if (response.error != null)
                            Constants.getInstance()
                                ?.showToastMessage(response.error.message, context)
                    } else {
                        binding.constraintLayoutEmptyCreditAccount.visibility = View.VISIBLE
                        // Formats the balance with the currency-symbol resource, for example a
                        // symbol followed by the amount string from the response.
                        binding.tvCreditavailable.text = CurrencyHelper.setCurrencyFormat(
                            getString(R.string.currency_symbol_used),
                            response.availableCredit
                        )
                        // The balance text is already set, but a null or empty history hides the
                        // credit area.
                        if (response.creditAmountHistory.isNullOrEmpty()) {
                            binding.constraintLayoutCreditAvailable.visibility = View.GONE
                            binding.constraintLayoutEmptyCreditAccount.visibility = View.VISIBLE
                        } else {
                            binding.constraintLayoutCreditAvailable.visibility = View.VISIBLE
                            creditAmountHistoryList.clear()
                            creditAmountHistoryList.addAll(response.creditAmountHistory)
                            // Reverses the list in place, so the server's last entry is shown
                            // first. Example: [A, B, C] becomes [C, B, A].
                            Collections.reverse(creditAmountHistoryList)
                            // When there is no context, a null adapter is set and the list shows
                            // nothing.
                            adapterAccountCreditAdapter = if (context != null) {
                                AccountCreditAdapter(
                                    context as Context,
                                    activity,
                                    creditAmountHistoryList
                                )
                            } else null
                            // A span count of 1 in the vertical direction lays the items out as a
                            // single-column list.
                            val gridLayoutManager =
                                GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
                            binding.rvAccountCreditHistory.layoutManager = gridLayoutManager
                            // Turns off nested scrolling on the RecyclerView itself.
                            binding.rvAccountCreditHistory.isNestedScrollingEnabled = false
                            binding.rvAccountCreditHistory.adapter = adapterAccountCreditAdapter
                        }
                    }
                } else if (response is ErrorHandler) {
                    // Only a String error shows the generic message; error values of any other
                    // type end silently.
                    if (response.error is String) {
                        Constants.getInstance()?.showToastMessage(getString(R.string.somethingwentwrong), context)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs on every resume, so returning from another screen restores the "ACCOUNT CREDITS" title,
     * back button only, with no menu, logo or close button.
     */
    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("ACCOUNT CREDITS")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    // variables
    var adapterAccountCreditAdapter: AccountCreditAdapter? = null

}
