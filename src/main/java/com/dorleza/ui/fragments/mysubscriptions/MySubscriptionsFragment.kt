/*
 * Shows the user's subscription orders in a list that can be filtered to all, active or inactive,
 * and opens a bottom sheet for managing a subscription. onCreateView builds a
 * MySubscriptionsViewModel, registers the fragment as its java.util Observer, starts the request
 * and shows a shimmer placeholder. The result arrives in update, which fills both lists and
 * refreshes the adapter. productListAllData keeps every fetched order and productList holds what
 * is on screen; the filter buttons rebuild productList from productListAllData in setDataOnList.
 */
package com.dorleza.ui.fragments.mysubscriptions

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetManageSubscriptionBinding
import com.dorleza.databinding.FragmentMySubscriptionBinding
import com.dorleza.repository.model.responseModel.mysubscriptions.MySubscriptionItem
import com.dorleza.repository.model.responseModel.mysubscriptions.MySubscriptionResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.mysubscriptions.MySubscriptionsAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.mysubscriptions.MySubscriptionsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.Observable
import java.util.Observer

class MySubscriptionsFragment : BaseFragment(), Observer,
    MySubscriptionsAdapter.MySubscriptionItemClickListener {
    private lateinit var binding: FragmentMySubscriptionBinding
    /**
     * Rows on screen. It is only cleared and refilled in place, never reassigned, so the instance
     * handed to the adapter in onCreateView stays the one that changes.
     */
    private var productList: ArrayList<MySubscriptionItem> = ArrayList()
    /**
     * Every order from the last successful response. The filters read it but never change it, so
     * switching filters never needs a new request.
     */
    private var productListAllData: ArrayList<MySubscriptionItem> = ArrayList()
    private lateinit var bottomSheetManageSbscription: BottomSheetManageSubscriptionBinding
    /**
     * Null until a manage click builds a sheet. Each click replaces it with a new dialog.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    private lateinit var viewModel: MySubscriptionsViewModel
    private lateinit var navController: NavController
    private lateinit var mySubscriptionsAdapter: MySubscriptionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_subscription,
            container,
            false
        )
        navController = findNavController()

        // The observer is registered before the request starts so that update is already hooked up
        // when the response is delivered.
        viewModel = MySubscriptionsViewModel(requireContext())
        viewModel.addObserver(this@MySubscriptionsFragment)

        // The adapter is created here, before onViewCreated attaches it to the RecyclerView, which
        // needs it to exist.
        mySubscriptionsAdapter = MySubscriptionsAdapter(requireContext(), productList)
        mySubscriptionsAdapter.setSubscriptionClickListener(this)

        viewModel.callMySubscriptionsApi()

        // Hides the main layout behind the shimmer; update turns it back off once a
        // MySubscriptionResponseModel arrives.
        showLoadingView(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(jsonObject)
        return binding.root
    }

    /**
     * Adds the screen name and the stored user email to the log object and passes it on to
     * updateLogData.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "MySubscriptionsFragment")
            // The cast fails if the stored value is not a String; that error, and any other, is
            // caught below, and then nothing is logged.
            val userEmailId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", userEmailId)
            updateLogData(logJsonObject)
        } catch (e: Exception) { /* Do Nothing */
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSubscriptionList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvSubscriptionList.adapter = mySubscriptionsAdapter

        // All three filter listeners follow one pattern: black background and white text on the
        // chosen button, grey and black on the other two, then the list is rebuilt for that
        // filter.
        binding.btnAll.setOnClickListener {
            binding.btnAll.setBackgroundResource(R.drawable.rounded_black_bg_big_round_corner)
            binding.btnActive.setBackgroundResource(R.drawable.rounded_grey_bg_big_round_corner)
            binding.btnInactive.setBackgroundResource(R.drawable.rounded_grey_bg_big_round_corner)
            binding.btnAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnActive.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.btnInactive.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            setDataOnList("all")
        }

        binding.btnActive.setOnClickListener {
            binding.btnAll.setBackgroundResource(R.drawable.rounded_grey_bg_big_round_corner)
            binding.btnActive.setBackgroundResource(R.drawable.rounded_black_bg_big_round_corner)
            binding.btnInactive.setBackgroundResource(R.drawable.rounded_grey_bg_big_round_corner)
            binding.btnAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.btnActive.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnInactive.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            setDataOnList("active")
        }

        binding.btnInactive.setOnClickListener {
            binding.btnAll.setBackgroundResource(R.drawable.rounded_grey_bg_big_round_corner)
            binding.btnActive.setBackgroundResource(R.drawable.rounded_grey_bg_big_round_corner)
            binding.btnInactive.setBackgroundResource(R.drawable.rounded_black_bg_big_round_corner)
            binding.btnAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.btnActive.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.btnInactive.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            setDataOnList("inactive")
        }
    }

    /**
     * Rebuilds productList from productListAllData for one of "all", "active" or "inactive" and
     * switches between the list and the empty view. Any other value leaves the list empty and
     * shows the general empty message.
     */
    private fun setDataOnList(type: String) {
        productList.clear()
        when (type) {
            "all" -> {
                //work specific all
                binding.tvSubscMsg.visibility = View.VISIBLE
                productList.addAll(productListAllData)
            }
            "active" -> {
                //work for active order
                binding.tvSubscMsg.visibility = View.VISIBLE
                val activeList =
                    productListAllData.filter { it.SubscriptionState == "Active" }
                productList.addAll(activeList)
            }
            "inactive" -> {
                //work for inactive order
                binding.tvSubscMsg.visibility = View.GONE
                val inactiveList =
                    productListAllData.filter { it.SubscriptionState == "Inactive" }
                productList.addAll(inactiveList)
            }
        }
        mySubscriptionsAdapter.notifyDataSetChanged()

        // The message follows the filter. For example, if the inactive filter finds nothing, it
        // shows no_subsc_msg_inactive. For "all" or an unknown type it keeps no_subsc_msg.
        if (productList.isEmpty()) {
            var emptyMsg = getString(R.string.no_subsc_msg)
            if (type == "active") {
                emptyMsg = getString(R.string.no_subsc_msg_active)
            } else if (type == "inactive") {
                emptyMsg = getString(R.string.no_subsc_msg_inactive)
            }
            // Clears the shimmer here too, so the result is visible even if a filter is tapped
            // before the response arrives.
            binding.mainConstraintLayout.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE

            binding.customLayoutEmptyCart.visibility = View.VISIBLE
            binding.rvSubscriptionList.visibility = View.GONE
            binding.tvEmpty.setText(emptyMsg)
        } else {
            binding.mainConstraintLayout.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
            binding.customLayoutEmptyCart.visibility = View.GONE
            binding.rvSubscriptionList.visibility = View.VISIBLE
        }
    }

    /**
     * Navigates only when the current destination defines an action with the direction's id.
     * Otherwise, or when there is no current destination, it does nothing.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setHeaderSectionForShoppingBag()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle(getString(R.string.my_subscribe))
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    override fun onPause() {
        super.onPause()
        // Clears any pending toast so it does not stay on screen after the user leaves.
        cancelToast()
    }

    /**
     * True hides the content and runs the shimmer; false shows the content and stops the shimmer.
     */
    private fun showLoadingView(isShowSkelton: Boolean) {
        if (isShowSkelton) {
            binding.mainConstraintLayout.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.mainConstraintLayout.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        }
    }

    /**
     * Observer callback from the view model. It returns early once the fragment is detached,
     * because the binding, resources and context it uses would no longer be valid for this screen.
     */
    override fun update(observable: Observable?, response: Any?) {
        if (activity == null || !isAdded) {
            return
        }
        // Stops here when the base class reports that it has handled the response as an
        // invalid-password case.
        if (checkInvalidPasswordAndRedirectToLogin(response)) {
            return
        }

        when (response) {
            is MySubscriptionResponseModel -> {
                showLoadingView(false)
                when {
                    // No error and a non-empty list replaces both lists with the orders. No error
                    // with an empty or null list only removes the shimmer and leaves the list as
                    // it was.
                    response.error == null -> {
                        if (!response.subscriptionOrders.isNullOrEmpty()) {
                            response.subscriptionOrders?.let { orders ->
                                productList.clear()
                                productListAllData.clear()
                                productListAllData.addAll(orders)
                                productList.addAll(orders)
                            }
                            mySubscriptionsAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        // On an error the empty layout is shown, but tvEmpty keeps whatever text
                        // it already has.
                        binding.mainConstraintLayout.visibility = View.VISIBLE
                        binding.shimmerLayout.visibility = View.GONE

                        binding.customLayoutEmptyCart.visibility = View.VISIBLE
                        binding.rvSubscriptionList.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The position and item are not used; every row opens the same sheet.
     */
    override fun onManageSubscriptionClick(
        position: Int,
        item: MySubscriptionItem
    ) {
        showManageSubscriptionBottomSheet()
    }

    /**
     * Inflates a new sheet binding on each call, makes part of its text tappable, and shows it in
     * a new BottomSheetDialog.
     */
    private fun showManageSubscriptionBottomSheet() {
        // The inflater is taken from the context's system service because the sheet layout is
        // inflated with no parent.
        val inflater: LayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetManageSbscription = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_manage_subscription,
            null,
            false
        )

        val spannableString = SpannableString(getString(R.string.we_are_in_the_process_of_launching))

        // Tapping this span opens the dialer with a number filled in. ACTION_DIAL does not place
        // the call, so no call permission is needed. A failure, for example no app to handle the
        // intent, is ignored.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                /*open call activity*/
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:0800 555 0100")
                    startActivity(intent)
                } catch (e: Exception) {
                }

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the underline that ClickableSpan draws by default and makes the text bold.
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
        // This span has an empty onClick. Only its draw state changes, removing the underline.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // Offsets are character indices into the string resource, start inclusive and end
        // exclusive. The resource must be at least 195 characters long, or setSpan throws.
        spannableString.setSpan(clickableSpan, 181, 195, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan1, 163, 180, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Gives the dialer span's range its own color, set from add_text_color.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.add_text_color
                )
            ), 181, 195, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bottomSheetManageSbscription.tvWeAre.text = spannableString
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // handlers.
        bottomSheetManageSbscription.tvWeAre.movementMethod = LinkMovementMethod.getInstance()

        // Stays null when the fragment has no context, and then every dialog call below is skipped
        // by the safe calls.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        // Asks the sheet to open fully expanded rather than at its peek height.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.onSaveInstanceState()?.clear()

        bottomSheetDialog?.setContentView(bottomSheetManageSbscription.root)
        bottomSheetDialog?.setOnShowListener { }

        // The close button dismisses whichever dialog is currently held in the field.
        bottomSheetManageSbscription.ibClose.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        bottomSheetDialog?.show()
    }
}
