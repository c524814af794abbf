/*
 * The account screen: when its view is created it shows the stored user name with each word
 * capitalized, sends all fourteen rows to one click handler, shows the cart count and sends a
 * journey log entry. A click on a row either navigates through the NavController or shows an
 * under-development toast. The logout row shows a progress dialog and calls the view model. The
 * view model answers through the java.util Observer callback update. On success, update clears the
 * stored preferences and the cache on the IO dispatcher, then on the main thread dismisses the
 * dialog, shows a toast and pops the back stack.
 */
package com.dorleza.ui.fragments.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.MyaccountLayoutBinding
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.myaccounts.MyAccountsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LogoutResponseModel

class MyAccountFragment : BaseFragment(), View.OnClickListener, Observer {

    /**
     * Parent job of uiScope; cancelling it in onDestroy also cancels a logout cleanup coroutine
     * that is still running.
     */
    val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    private lateinit var binding: MyaccountLayoutBinding
    lateinit var navController:NavController
    private lateinit var myAccountsViewModel: MyAccountsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.myaccount_layout, container, false)
        // A new view model is built each time the view is created, and this fragment is added as
        // its observer before any logout call can be made.
        myAccountsViewModel = MyAccountsViewModel(requireContext())
        navController = findNavController()
        myAccountsViewModel.addObserver(this)

        setNameInNavigationHeader()
        val RF_Name = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String

        // Every "null" substring is removed, so "anna null" becomes "anna " and then "Anna" after
        // capitalizing and trimming.
        val cleanedLookbookName = RF_Name.replace("null", "")
        val capitalizeRFname = capitalizeFirstLetter(cleanedLookbookName)
        binding.tvProfilename.setText(capitalizeRFname)

        binding.constMysubscriptions.setOnClickListener(this)
        binding.constMyorders.setOnClickListener(this)
        binding.constLikelist.setOnClickListener(this)
        binding.constShoppingBag.setOnClickListener(this)
        binding.constMyprofile.setOnClickListener(this)
        binding.constAddressbook.setOnClickListener(this)
        binding.constPaymentpreference.setOnClickListener(this)
        binding.constQuickbuypreference.setOnClickListener(this)
        binding.constAccountcredits.setOnClickListener(this)
        binding.constMyreferals.setOnClickListener(this)
        binding.constRewards.setOnClickListener(this)
        binding.constNotification.setOnClickListener(this)
        binding.constContactpreference.setOnClickListener(this)
        binding.constLogout.setOnClickListener(this)
        updateShoppingBagCount()

        val logjsonObject = JsonObject()
        logjsonObject.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logjsonObject)

        return binding.getRoot()
    }

    /**
     * Splits on single spaces, upper-cases the first character of each piece and rejoins them;
     * only trailing whitespace is trimmed, so leading spaces stay.
     */
    private fun capitalizeFirstLetter(input: String): String {

        return input.split(" ").joinToString(" ") { word ->
            word.capitalize()
        }.trimEnd()
    }

    /**
     * Adds the screen name and the stored email (default "") and passes the object to
     * updateLogData; any exception is swallowed, so a logging failure never aborts onCreateView.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty(
                "screen",
                "MyAccountFragment"
            )

            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )

            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    private fun updateShoppingBagCount() {
        // Assumes the host activity is MainActivity; any other host fails the cast.
        val count = (activity as MainActivity).mCartItemCount
        if (count != null && count != 0) {
            // The shown count is capped at 199, so 250 items display "(199)" and 5 items display
            // "(5)"; a null or zero count hides the label.
            binding.tvShoppinglistCount.setText("(" + count?.let { minOf(it, 199) }.toString() + ")")
            binding.tvShoppinglistCount.visibility = View.VISIBLE
        } else {
            binding.tvShoppinglistCount.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // Each row id maps to a destination in the nav graph, except four rows (payment
        // preference, quick buy, referrals, rewards) that only show a toast.
        when (v!!.id) {
            R.id.const_mysubscriptions-> {
                 navController.navigate(R.id.MySubscriptionsFragment)
            }
            R.id.const_myorders->{                 navController.navigate(R.id.orderhomefraagment)            }
            R.id.const_likelist->{                 navController.navigate(R.id.likeListFragment)            }
            R.id.const_shopping_bag -> {                 navController.navigate(R.id.shoppingBagFragment)            }
            R.id.const_myprofile->{                 navController.navigate(R.id.myProfileFragment)            }
            R.id.const_addressbook-> {                 navController.navigate(R.id.addressListFragment)            }
            R.id.const_paymentpreference->{                 Toast.makeText(requireContext(), getString(R.string.underDevelopment), Toast.LENGTH_LONG).show()  }
            R.id.const_quickbuypreference->{                 Toast.makeText(requireContext(), getString(R.string.underDevelopment), Toast.LENGTH_LONG).show()  }
            R.id.const_accountcredits-> {                 navController.navigate(R.id.accountCreditFragment)            }
            R.id.const_myreferals->{                 Toast.makeText(requireContext(), getString(R.string.underDevelopment), Toast.LENGTH_LONG).show()  }
            R.id.const_rewards->{                 Toast.makeText(requireContext(), getString(R.string.underDevelopment), Toast.LENGTH_LONG).show()  }
            R.id.const_notification-> {                  navController.navigate(R.id.notificationFragment)            }
            R.id.const_contactpreference->{                 navController.navigate(R.id.contactPreferenceFragment)}
            R.id.const_logout->{
                // The dialog stays open until update dismisses it, whether logout succeeds, fails
                // or throws.
                Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                myAccountsViewModel.calllogout()
            }
        }
    }

    /**
     * Results that arrive after the fragment is detached are ignored, and so is any payload that
     * is not a LogoutResponseModel.
     */
    override fun update(o: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            try {
                if (response !is View && response is LogoutResponseModel) {
                    if (response.logoutInformation.status) {
                        // The activity is captured on the main thread so the IO block uses it
                        // without calling requireActivity off the main thread.
                        val activity = requireActivity()
                        // Clear stored user data off the main thread, then report on the main thread
                        uiScope.launch(Dispatchers.IO) {
                            // Both preference stores and the whole cache directory are wiped
                            // before the success message is shown.
                            StoreSharedPrefData.INSTANCE.clearPref()
                            Preferences.clearPreferences(activity)
                            activity.cacheDir?.deleteRecursively()
                            // Dialog, toast and navigation must run on the main thread, so the
                            // block switches back after the disk work.
                            withContext(Dispatchers.Main) {
                                Constants.getInstance()?.cancelProgressDialog()
                                val mgs = getString(R.string.logout_success)
                                showCustomToastMessageForLogout(
                                    mgs,
                                    resources.getColor(R.color.black),
                                    resources.getColor(R.color.all_toast_bg),
                                    R.drawable.ic_succes_toast, activity
                                )
                                // Leaves the account screen once the user data is cleared.
                                navController.popBackStack()
                            }
                        }
                    } else {
                        Constants.getInstance()?.cancelProgressDialog()
                        // On failure the dialog is always closed, but a toast appears only when
                        // the response carries an error.
                        if (response.error!=null) {
                            Constants.getInstance()
                                ?.showToastMessage(response.error?.message, context)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while handling the response still closes the dialog, so the screen
                // is not left blocked.
                Constants.getInstance()?.cancelProgressDialog()
            }
        }
    }

    override fun onResume() {
        // The shared header is reset each time this screen returns to the foreground: shopping-bag
        // header, menu and back enabled, title ACCOUNT, logo hidden, profile menu shown, close
        // disabled.
        super.onResume()
        (activity as MainActivity).setHeaderSectionForShoppingBag()
        setMenuenable(true)
        setBackenable(true)
        setHeaderTitle("ACCOUNT")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
    }
}
