/*
 * Shows the tracking screen for one purchased item of an order and keeps it in step with two
 * responses delivered to update. onCreateView reads navigation arguments and the item selected in
 * the activity-scoped shared view model, starts the tracking-status request, and fills item,
 * warranty and rating views through setOrderDetail. update receives results from
 * OrderTrackViewModel as a java.util.Observer and picks a branch by the result's type: refreshed
 * rating state, a timeline of tracking steps, or an error. A rating tap opens the review screen
 * and sets isViewCreated, and the destination listener uses that flag to reload order details on
 * return.
 */
package com.dorleza.ui.fragments.orderhistory

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentOrderHistoryTrackBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.orderhistory.ItemsSummary
import com.dorleza.repository.model.responseModel.orderhistory.TrackOrderResponseModel
import com.dorleza.repository.model.responseModel.orderhistory.TrackingOrderStatusResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CustomAlertDialog
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.orderhistory.OrderTrackViewModel
import com.dorleza.viewmodel.orderhistory.SharedOrderHistoryTrackViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

/**
 * Registered as an observer of its own OrderTrackViewModel in onCreateView, so every result the
 * view model publishes lands in update on this fragment.
 */
class OrderHistoryTrackFragment : BaseFragment(), Observer {
    /**
     * The item shown on this screen. It starts as the shared view model's selection and is
     * replaced in update by the matching entry of a refreshed response.
     */
    private var itemSummary: ItemsSummary? = null


    /**
     * Order-detail identifier from the arguments. It is part of the preference key written in
     * setOrderDetail and is passed to callOrderHistoryDetailsApi when the screen is reloaded.
     */
    var detailID: String? = null
    /**
     * Scoped to the activity, so the previous screen must put the chosen item into
     * selectedOrderSummary before navigating here.
     */
    private val mSharedOrderHistoryTrackViewModel: SharedOrderHistoryTrackViewModel by activityViewModels()
    private lateinit var binding: FragmentOrderHistoryTrackBinding
    private lateinit var navController: NavController
    private lateinit var viewModel: OrderTrackViewModel
    /**
     * Set to true once a rating tap has navigated to the review screen. While it is true, further
     * rating events are ignored. The destination listener clears it after it triggers one reload
     * on return.
     */
    private var isViewCreated = false
    private var amsOrderId = ""
    private var orderNumber = ""
    private var orderDate = ""
    /**
     * Decides whether the subscription label and the manage-subscription link are shown.
     */
    private var isPSProductAvailable: Boolean? = false

    /**
     * Order matters here. The view model gets this fragment as observer before any request starts,
     * the rating listener is cleared before setOrderDetail may install a new one, and the
     * navController field is assigned before the destination listener is registered on it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentOrderHistoryTrackBinding>(
            inflater,
            R.layout.fragment_order_history_track,
            container,
            false
        )

        // Built directly with the context rather than through a provider, so each new view gets a
        // fresh view model and a fresh observer registration.
        viewModel = OrderTrackViewModel(requireContext())
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        navController = findNavController()

        // The four string arguments must all be present; a missing key makes getString return null
        // and the !! throws while the view is being created.
        amsOrderId = arguments?.getString("amsOrderId")!!
        orderNumber = arguments?.getString("orderNumber")!!
        detailID = arguments?.getString("detailID")!!
        orderDate = arguments?.getString("orderDate")!!
        // Bundle.getBoolean returns false when the key is absent, so a missing flag hides the
        // subscription views rather than failing.
        isPSProductAvailable = arguments?.getBoolean("isPSProductAvailable")!!
        itemSummary = mSharedOrderHistoryTrackViewModel.selectedOrderSummary.value
        // Drops any listener left from an earlier view so an initial or programmatic rating value
        // cannot open the review screen before setOrderDetail decides whether rating is editable.
        binding.ratingBarView.setOnRatingChangeListener(null)
        // Call API to get Tracking order details
        viewModel.callOrderTrackStatusApi(amsOrderId, itemSummary!!.description!!.link)
        // Runs after the status request has been issued. It shows the progress dialog that the
        // update branches later dismiss.
        setOrderDetail(itemSummary)

        // Removing first keeps at most one registration of this listener when onCreateView runs
        // again for a recreated view, so a return to this destination triggers only one reload.
        navController.removeOnDestinationChangedListener(destinationChangeListener)
        navController.addOnDestinationChangedListener(destinationChangeListener)

        // A null flag counts the same as false here and hides both subscription views.
        if (isPSProductAvailable == true) {
            binding.tvOrderPartSubs!!.visibility = View.VISIBLE
            binding.tvOrderManageSubsc!!.visibility = View.VISIBLE
        } else {
            binding.tvOrderPartSubs!!.visibility = View.GONE
            binding.tvOrderManageSubsc!!.visibility = View.GONE
        }

        // Opens the subscriptions screen by destination id, with no arguments passed.
        binding.tvOrderManageSubsc.setOnClickListener(View.OnClickListener {
            navController.navigate(R.id.MySubscriptionsFragment)
        })

        // Records that the user reached this screen. setLogsToUpload adds the screen name and the
        // stored email before handing the object on.
        val trackLog = JsonObject()
        trackLog.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(trackLog)
        return binding.root
    }

    /**
     * Adds a fixed screen name and the user email saved in shared preferences (empty string as
     * default) to the given object, then passes it to updateLogData. Any exception, for example a
     * preference that is not a String, is swallowed so logging cannot interrupt view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "OrderHistoryTrackFragment")
            val userName: String =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", userName)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Unregisters the destination listener so it does not run against this fragment after detach.
     */
    override fun onDetach() {
        super.onDetach()
        navController.removeOnDestinationChangedListener(destinationChangeListener)
    }

    // Reloads the order details when coming back to this screen after leaving a review
    val destinationChangeListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.orderHistoryTrackFragment) {
                // True only after this screen navigated to the review screen, so arriving here for
                // the first time does not reload, and one return reloads exactly once because the
                // flag is cleared below.
                if (isViewCreated) {
                    Constants.getInstance()
                        ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                    // Requests fresh order details so a review just submitted is reflected. The
                    // rating branches in update then redraw the rating row from the new data.
                    viewModel.callOrderHistoryDetailsApi(detailID!!)
                    // Clears the star value left from the tap that opened the review screen. If
                    // the rating listener fires for this, its rate > 0 check ignores the zero.
                    binding.ratingBarView.setRating(0f)
                    isViewCreated = false
                }

            }
        }


    /**
     * Fills the item card from the argument and from this.itemSummary, which hold the same object
     * at this point. It caches the item as JSON, shows the progress dialog, binds text, image,
     * warranty and rating views, and wires the certificate link.
     */
    private fun setOrderDetail(itemSummary: ItemsSummary?) {

        // Stores the item as JSON under ORDER_HISTORY_PDP plus two underscores plus detailID. For
        // example, detailID "77" gives the key ORDER_HISTORY_PDP + "__77". A null detailID yields
        // the text "null" in the key.
        val json = Gson().toJson(itemSummary)
       StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.ORDER_HISTORY_PDP + "__" + detailID, json,
            requireContext()
        )

        // Left open here and dismissed by update: at once for order details or errors, and 2000 ms
        // after a successful tracking-status result.
        Constants.getInstance()
            ?.showProgressDialog(activity, resources.getString(R.string.progressmsg))


        binding.textViewOrderNameValue.setText(orderNumber)
        binding.textViewOrderDateValue.setText(orderDate)
        binding.textViewAmountValue.setText(this.itemSummary!!.description!!.link)
        binding.textViewItemTitle.setText(this.itemSummary!!.description!!.name)
        binding.textViewItemQty.setText(this.itemSummary?.quantity.toString())
        binding.textViewItemPrice.setText(itemSummary?.totalPrice)
        // Size is optional. When it is null, both the size label and its value are hidden rather
        // than showing an empty field.
        val nativeSize = this.itemSummary?.description?.size
        if (nativeSize != null) {
            binding.txttextViewItemSize.visibility = View.VISIBLE
            binding.textViewItemSize.visibility = View.VISIBLE
            binding.textViewItemSize.setText(nativeSize.toString())
        } else {
            binding.txttextViewItemSize.visibility = View.GONE
            binding.textViewItemSize.visibility = View.GONE
        }

        // Glide caches both source and transformed images on disk, shows ic_plp_img while loading
        // and ic_plp_imagenotavailable when the load fails.
        var request =
            Glide.with(requireActivity())
                .load(itemSummary?.description?.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_plp_img) // set default placeholder image
                .error(R.drawable.ic_plp_imagenotavailable)

        request.into(binding.imageViewItem)

        // A null warranty flag skips both branches, so the warranty views keep whatever visibility
        // the layout gives them.
        if (itemSummary?.description?.iswarrantySelected != null) {
            if (itemSummary!!.description!!.iswarrantySelected == true) {

                binding.dottedline.visibility = View.VISIBLE
                binding.constWarrantyitems.visibility = View.VISIBLE

                // Extract warranty duration in years and months
                val totalMonths = itemSummary!!.description!!.warrantyDuration

                // warrantyDuration is a month count. 24 gives years 2, months 0 and the text "2
                // Year Warranty". 18 gives months 6, so the text uses the raw total: "18 Months
                // Warranty".
                val years = totalMonths / 12
                val months = totalMonths % 12

                // Create the formatted warranty duration string
                val warrantyString = if (months == 0) {
                    "$years Year Warranty" // If months is 0
                } else {
                    "$totalMonths Months Warranty"
                }

                binding.tvWarrantyDuration.text = warrantyString
                // The warranty price is the currency symbol resource followed by
                // priceAfterDiscount, for example symbol plus "499".
                binding.textViewItemPriceW.setText(requireActivity().getString(R.string.currency_symbol_used) + this.itemSummary!!.description!!.priceAfterDiscount)
                binding.textViewItemQtyW.setText(this.itemSummary?.description?.warrantyQty.toString())

                // The expiry label is hidden when no expiry is present. Otherwise it keeps its
                // layout visibility, because no text or visibility is set for it here.
                if (this.itemSummary?.description?.warrantyExpiry.isNullOrEmpty()) {
                    binding.txtexpiry.visibility = View.GONE
                }


            } else {
                binding.dottedline.visibility = View.GONE
                binding.constWarrantyitems.visibility = View.GONE
            }
        }

        // The certificate link is shown for every item. The click passes certificateLink, which
        // may be null, on to the web view screen.
        binding.textViewCertificateView.visibility = View.VISIBLE


        binding.textViewCertificateView.setOnClickListener(View.OnClickListener {
            onViewCertificateClicked("Viewcertificate", itemSummary!!.certificateLink)
        })
        // There are three rating states. If the item has already been rated, the stored value is
        // shown read-only, with 0 when ratingToBeDisplayed is null. If it can be rated, an empty
        // editable bar appears with a prompt and the tap listener. Otherwise the row and its
        // divider are hidden.
        if (this.itemSummary?.isRating == true) {
            binding.llRatingView.visibility = View.VISIBLE
            binding.dottedline2.visibility = View.VISIBLE
            binding.tvRateUrProduct.visibility = View.GONE
            binding.ratingBarView.setRating(
                (itemSummary?.ratingToBeDisplayed
                    ?: 0).toFloat()
            )
            binding.ratingBarView.setIsIndicator(true)
        } else if (this.itemSummary?.displayRating == true) {
            binding.llRatingView.visibility = View.VISIBLE
            binding.dottedline2.visibility = View.VISIBLE
            binding.tvRateUrProduct.visibility = View.VISIBLE
            binding.ratingBarView.setRating(0F)
            binding.ratingBarView.setIsIndicator(false)
            setRatingBarChangeListener()

        } else {
            binding.llRatingView.visibility = View.GONE
            binding.dottedline2.visibility = View.GONE
        }
    }

    /**
     * Installs the tap handler for the editable rating bar. A positive rating opens the add-review
     * screen, passing the item's link, image URL, name, the rating as text (for example "4.0") and
     * the order number.
     */
    private fun setRatingBarChangeListener() {
        binding.ratingBarView.setOnRatingChangeListener { _, rate, _ ->
            try {
                // Zero is ignored, and so is anything after the first navigation until the
                // destination listener clears isViewCreated. Repeated star events therefore cannot
                // open the review screen twice.
                if (rate > 0 && !isViewCreated) {
                    if (itemSummary?.description != null) {
                        var item = itemSummary!!.description!!
                        var nativeAction =
                            OrderHistoryTrackFragmentDirections.actionOrderHistoryTrackFragmentToAddReviewRatingFragment(
                                item.link, item.imageUrl, item.name, rate.toString(), orderNumber)
                        // safeNavigate only proceeds when the current destination still owns this
                        // action. A tap arriving after the screen has already changed is ignored.
                        if (nativeAction != null) {
                            navController.safeNavigate(direction = nativeAction)
                        }
                        // Set even when safeNavigate skipped navigation because the action was
                        // missing. The flag then stays true until this destination is entered
                        // again.
                        isViewCreated = true
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Dispatches on the runtime type of arg. TrackOrderResponseModel refreshes the rating row,
     * TrackingOrderStatusResponseModel draws the status timeline or handles its error codes, and
     * ErrorHandler hides the details and shows a toast. Any exception in these branches is
     * swallowed, leaving the screen as it was.
     */
    override fun update(o: Observable?, arg: Any?) {
        // Results can arrive after the fragment has been detached. Returning here avoids touching
        // binding, resources or requireContext without a host activity.
        if (activity == null || !isAdded) {
            return
        }
        try{
        // A null arg throws at the !! and is swallowed by the catch. When the base-class check
        // returns true, nothing else is done with this result.
        if (checkInvalidPasswordAndRedirectToLogin(arg!!)) return
        // Dismisses the progress dialog before the error check, so it also closes when this
        // response carries an error.
        if (arg is TrackOrderResponseModel) {
            Constants.getInstance()
                ?.cancelProgressDialog()
            if (arg.error == null) {
                // Picks the entry whose item equals the current one. If no entry matches, first
                // throws NoSuchElementException, the catch ends the update, and itemSummary keeps
                // its previous value.
                itemSummary = arg.itemsSummary
                    .first{ it.item == itemSummary?.item }

                // Same three-state rating logic as in setOrderDetail, applied to the refreshed
                // item so a rating submitted on the review screen now shows read-only.
                if (itemSummary?.isRating == true) {
                    binding.llRatingView.visibility = View.VISIBLE
                    binding.dottedline2.visibility = View.VISIBLE
                    binding.tvRateUrProduct.visibility = View.GONE
                    binding.ratingBarView.setRating(
                        (itemSummary?.ratingToBeDisplayed
                            ?: 0).toFloat()
                    )
                    binding.ratingBarView.setIsIndicator(true)
                } else if (this.itemSummary?.displayRating == true) {
                    binding.llRatingView.visibility = View.VISIBLE
                    binding.dottedline2.visibility = View.VISIBLE
                    binding.tvRateUrProduct.visibility = View.VISIBLE
                    binding.ratingBarView.setRating(0F)
                    binding.ratingBarView.setIsIndicator(false)
                    setRatingBarChangeListener()

                } else {
                    binding.llRatingView.visibility = View.GONE
                    binding.dottedline2.visibility = View.GONE
                }
            }
        } else if (arg is TrackingOrderStatusResponseModel) {
            if (arg.error == null) {
                // Caches the whole status response under ORDERTRACKSTATUSNEW, the item's
                // amsOrderId and its description link, joined by single underscores. For example,
                // "A1" and "p-9" give ORDERTRACKSTATUSNEW + "_A1_p-9".
                var historyjson = Gson().toJson(arg)
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.ORDERTRACKSTATUSNEW+"_"+itemSummary?.amsOrderId+"_"+itemSummary!!.description!!.link, historyjson,
                    requireContext()
                )
                ////STEP 1 for Order Status
                val totalSteps = arg.totalSteps
                // The branches below match totalSteps together with the exact, case-sensitive
                // status text of each step in order, and only the first match runs. For example,
                // totalSteps 2 with "Order Placed" then "Order Dispatched" takes the dispatched
                // branch. Any other sequence, including a different spelling, falls to the final
                // else. If stepList is shorter than totalSteps, indexing throws and the catch
                // leaves the timeline undrawn. Here only "Order Placed" is done: its date is shown
                // and the dispatch row shows as pending with "Not Dispatched Yet".
                if (totalSteps == 1 && arg.stepList!![0].status == "Order Placed") {
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_dotted_line_order_track)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle222.visibility = View.VISIBLE
                    binding.grayCircle222.setImageResource(R.drawable.a_ic_circular_shape_order_track)
                    binding.orderDispatchedDate.text = "Not Dispatched Yet"

                    ////STEP 2 for Order Status

                } else if (totalSteps == 2 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Cancelled") {
                    // Placed then cancelled. The placed row gets a solid line and the cancelled
                    // row shows the second step's date with the cancelled icon.
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderCancelledTrackView.visibility = View.VISIBLE
                    binding.orderCancelledDate.text = arg.stepList!![1].statusDate
                    binding.CancelGrayCircle.setBackgroundResource(R.drawable.a_ic_order_tracking_cancelled)
                    /////STEP 3 for Order Status
                } else if (totalSteps == 2 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched") {
                    // Placed and dispatched are done, and the dispatch row uses the done icon on
                    // its own circle. The transit row shows "Not Transit Yet" beneath a dotted
                    // line.
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle22.visibility = View.VISIBLE
                    binding.grayCircle22.setImageResource(R.drawable.a_ic_right_status_done_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.visibility = View.VISIBLE
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_dotted_line_order_track)
                    binding.orderOnlyInTransitTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit22.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit22.setBackgroundResource(R.drawable.a_ic_circular_shape_order_track)
                    binding.orderOnlyInTransitAddress.text = "Not Transit Yet"

                    /////STEP 4 for Order Status
                } else if (totalSteps == 3 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched" && arg.stepList!![2].status == "In Transit") {
                    // Three steps ending in transit. Only this branch uses the orderInTransit
                    // views, fills the partner, status and tracking code, wires the copy and track
                    // buttons, and shows delivery as "Not Delivered Yet".
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle2.setVisibility(View.VISIBLE);
                    binding.grayCircle2.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.setVisibility(View.VISIBLE)
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderInTransitTrackView.setVisibility(View.VISIBLE)
                    binding.grayCircle3.setVisibility(View.VISIBLE)
                    binding.grayCircle3.setBackgroundResource(R.drawable.a_ic_right_status_done_order_track)
                    binding.orderInTransitAddress.text =
                        arg.stepList!![2].deliveryPartner + " at " + arg.stepList!![2].shippingStatus
                    binding.orderInTransitDate.text = arg.stepList!![2].statusDate
                    binding.orderInTransitTrackingId.text = "Tracking ID: " + arg.stepList!![2].trackingCode + " "
                    binding.orderInTransitDashLine.setVisibility(View.VISIBLE)
                    binding.orderInTransitDashLine.setBackgroundResource(R.drawable.a_ic_dotted_line_order_track)
                    // Captured into the click lambdas below, so copying and tracking use this
                    // response's values even if a later update arrives without re-entering this
                    // branch.
                    val trackingCode = arg.stepList!![2].trackingCode

                    binding.imageCTA.setOnClickListener {
                        val clipboard = binding.imageCTA.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Tracking Code", trackingCode)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(requireContext(), "Tracking code copied", Toast.LENGTH_SHORT).show()
                    }

                    // Passed to Uri.parse and opened with ACTION_VIEW, so the device picks the app
                    // that handles the URL. The click runs startActivity with no check that any
                    // app can open it.
                    val trackingURL = arg.stepList!![2].trackingURL
                    binding.txtViewTrackItem.setOnClickListener {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(trackingURL)
                        )
                        startActivity(browserIntent)
                    }
                    binding.orderDeliveredTrackView.setVisibility(View.VISIBLE)
                    binding.grayCircle4.setBackgroundResource(R.drawable.a_ic_circular_shape_order_track)
                    binding.orderDeliveredDate.text = "Not Delivered Yet"
                    /////STEP 5 for Order Status
                } else if (totalSteps == 4 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched" && arg.stepList!![2].status == "In Transit" && arg.stepList!![3].status == "Delivered") {
                    // Four steps ending in delivery. The same transit rows are drawn with the
                    // orderOnlyInTransit views, and the delivered row uses the done icon with its
                    // trailing line hidden because nothing follows.
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle2.visibility = View.VISIBLE
                    binding.grayCircle2.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.visibility = View.VISIBLE
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderOnlyInTransitTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderOnlyInTransitAddress.visibility = View.VISIBLE
                    binding.orderOnlyInTransitAddress.text =
                        arg.stepList!![2].deliveryPartner + " at " + arg.stepList!![2].shippingStatus
                    binding.orderOnlyInTransitDate.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDate.text = arg.stepList!![2].statusDate
                    binding.orderOnlyInTransitDashedLine.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderOnlyDeliveredTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyDelivered.visibility = View.VISIBLE
                    binding.orderOnlyDeliveredDashLine.visibility = View.GONE
                    binding.grayCircleOnlyDelivered.setBackgroundResource(R.drawable.a_ic_right_status_done_order_track)
                    binding.orderOnlyDeliveredDate.text = arg.stepList!![3].statusDate
                    /////STEP 6 for Order Status
                } else if (totalSteps == 4 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched" && arg.stepList!![2].status == "Return Request Raised" && arg.stepList!![3].status == "Refund Credited") {
                    // Four steps with a return after dispatch and no transit or delivery. The
                    // return row is ticked and refund credited is marked done with the fourth
                    // step's date.
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle2.visibility = View.VISIBLE
                    binding.grayCircle2.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.visibility = View.VISIBLE
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderRRRTrackView.visibility = View.VISIBLE
                    binding.grayCircle5.visibility = View.VISIBLE
                    binding.grayCircle5.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderRRRDate.text = arg.stepList!![2].statusDate
                    binding.orderRRRDashedLine5.visibility = View.VISIBLE
                    binding.orderRRRDashedLine5.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderRefundCreditedTrackView.visibility = View.VISIBLE
                    binding.grayCircle6.visibility = View.VISIBLE
                    binding.grayCircle6.setBackgroundResource(R.drawable.a_ic_right_status_done_order_track)
                    binding.orderRefundCreditedDate.text = arg.stepList!![3].statusDate
                    /////STEP 7 for Order Status
                } else if (totalSteps == 5 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched" && arg.stepList!![2].status == "In Transit" && arg.stepList!![3].status == "Delivered" && arg.stepList!![4].status == "Return Request Raised") {
                    // Five steps: delivered, then a return requested. The return row gets the
                    // return icon and a dotted line, and refund shows as pending with "Not
                    // Refunded Yet".
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle2.visibility = View.VISIBLE
                    binding.grayCircle2.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.visibility = View.VISIBLE
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)

                    binding.orderOnlyInTransitTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderOnlyInTransitAddress.visibility = View.VISIBLE
                    binding.orderOnlyInTransitAddress.text =
                        arg.stepList!![2].deliveryPartner + " at " + arg.stepList!![2].shippingStatus
                    binding.orderOnlyInTransitDate.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDate.text = arg.stepList!![2].statusDate
                    binding.orderOnlyInTransitDashedLine.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)

                    binding.orderOnlyDeliveredTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyDelivered2.visibility = View.VISIBLE
                    binding.grayCircleOnlyDelivered2.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderOnlyDeliveredDate.text = arg.stepList!![3].statusDate
                    binding.orderOnlyDeliveredDashLine.visibility = View.VISIBLE
                    binding.orderOnlyDeliveredDashLine.setBackgroundResource(R.drawable.a_ic_green_line)

                    binding.orderRRRTrackView.visibility = View.VISIBLE
                    binding.grayCircle55.visibility = View.VISIBLE
                    binding.grayCircle55.setBackgroundResource(R.drawable.a_ic_tracking_return)
                    binding.orderRRRDate.text = arg.stepList!![4].statusDate
                    binding.orderRRRDashedLine5.visibility = View.VISIBLE
                    binding.orderRRRDashedLine5.setBackgroundResource(R.drawable.a_ic_dotted_line_order_track)
                    binding.orderRefundCreditedTrackView.visibility = View.VISIBLE
                    binding.grayCircle666.visibility = View.VISIBLE
                    binding.grayCircle666.setBackgroundResource(R.drawable.a_ic_circular_shape_order_track)
                    binding.orderRefundCreditedDate.text = "Not Refunded Yet"
                    /////STEP 8 for Order Status
                } else if (totalSteps == 6 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched" && arg.stepList!![2].status == "In Transit" && arg.stepList!![3].status == "Delivered" && arg.stepList!![4].status == "Return Request Raised" && arg.stepList!![5].status == "Refund Credited") {
                    // Six steps covering the full return cycle. It uses the same rows as the
                    // five-step return branch, but return is ticked, refund is done, and the
                    // refund date comes from the sixth step.
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle2.visibility = View.VISIBLE
                    binding.grayCircle2.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.visibility = View.VISIBLE
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)

                    binding.orderOnlyInTransitTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderOnlyInTransitAddress.visibility = View.VISIBLE
                    binding.orderOnlyInTransitAddress.text =
                        arg.stepList!![2].deliveryPartner + " at " + arg.stepList!![2].shippingStatus
                    binding.orderOnlyInTransitDate.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDate.text = arg.stepList!![2].statusDate
                    binding.orderOnlyInTransitDashedLine.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)

                    binding.orderOnlyDeliveredTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyDelivered2.visibility = View.VISIBLE
                    binding.grayCircleOnlyDelivered2.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderOnlyDeliveredDate.text = arg.stepList!![3].statusDate
                    binding.orderOnlyDeliveredDashLine.visibility = View.VISIBLE
                    binding.orderOnlyDeliveredDashLine.setBackgroundResource(R.drawable.a_ic_green_line)


                    binding.orderRRRTrackView.visibility = View.VISIBLE
                    binding.grayCircle5.visibility = View.VISIBLE
                    binding.grayCircle5.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderRRRDate.text = arg.stepList!![4].statusDate
                    binding.orderRRRDashedLine5.visibility = View.VISIBLE
                    binding.orderRRRDashedLine5.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderRefundCreditedTrackView.visibility = View.VISIBLE
                    binding.grayCircle6.visibility = View.VISIBLE
                    binding.grayCircle6.setBackgroundResource(R.drawable.a_ic_right_status_done_order_track)
                    binding.orderRefundCreditedDate.text = arg.stepList!![5].statusDate
                    /////STEP 9 for Order Status
                } else if (totalSteps == 5 && arg.stepList!![0].status == "Order Placed" && arg.stepList!![1].status == "Order Dispatched" && arg.stepList!![2].status == "In Transit" && arg.stepList!![3].status == "Return Request Raised" && arg.stepList!![4].status == "Refund Credited") {
                    // Five steps where the return follows transit with no delivery step. Return
                    // and refund dates come from indexes 3 and 4, not 4 and 5 as in the six-step
                    // branch.
                    binding.orderPlacedTrackView.visibility = View.VISIBLE
                    binding.grayCircle1.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderPlacedDate.text = arg.stepList!![0].statusDate
                    binding.orderPlacedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderDispatchedTrackView.visibility = View.VISIBLE
                    binding.grayCircle2.visibility = View.VISIBLE
                    binding.grayCircle2.setImageResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderDispatchedDate.text = arg.stepList!![1].statusDate
                    binding.orderDispatchedDashedLine.visibility = View.VISIBLE
                    binding.orderDispatchedDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderOnlyInTransitTrackView.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.visibility = View.VISIBLE
                    binding.grayCircleOnlyInTransit.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderOnlyInTransitAddress.visibility = View.VISIBLE
                    binding.orderOnlyInTransitAddress.text =
                        arg.stepList!![2].deliveryPartner + " at " + arg.stepList!![2].shippingStatus
                    binding.orderOnlyInTransitDate.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDate.text = arg.stepList!![2].statusDate
                    binding.orderOnlyInTransitDashedLine.visibility = View.VISIBLE
                    binding.orderOnlyInTransitDashedLine.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderRRRTrackView.visibility = View.VISIBLE
                    binding.grayCircle5.visibility = View.VISIBLE
                    binding.grayCircle5.setBackgroundResource(R.drawable.a_ic_right_tick_order_track)
                    binding.orderRRRDate.text = arg.stepList!![3].statusDate
                    binding.orderRRRDashedLine5.visibility = View.VISIBLE
                    binding.orderRRRDashedLine5.setBackgroundResource(R.drawable.a_ic_green_line)
                    binding.orderRefundCreditedTrackView.visibility = View.VISIBLE
                    binding.grayCircle6.visibility = View.VISIBLE
                    binding.grayCircle6.setBackgroundResource(R.drawable.a_ic_right_status_done_order_track)
                    binding.orderRefundCreditedDate.text = arg.stepList!![4].statusDate
                    //////STEP Default for Order Status
                } else {
                    // An unrecognised sequence hides all eight timeline rows, so no partial
                    // timeline remains.
                    binding.orderPlacedTrackView.visibility = View.GONE
                    binding.orderDispatchedTrackView.visibility = View.GONE
                    binding.orderCancelledTrackView.visibility = View.GONE
                    binding.orderOnlyInTransitTrackView.visibility = View.GONE
                    binding.orderInTransitTrackView.visibility = View.GONE
                    binding.orderOnlyDeliveredTrackView.visibility = View.GONE
                    binding.orderRRRTrackView.visibility = View.GONE
                    binding.orderRefundCreditedTrackView.visibility =
                        View.GONE
                }
                // Dismissal is delayed 2000 ms on the main looper. The callback is not tied to the
                // view, so it runs even if the fragment has gone by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    Constants.getInstance()
                        ?.cancelProgressDialog()
                }, 2000)
            } else if (arg.error != null) {
                Constants.getInstance()
                    ?.cancelProgressDialog()
                // The error codes are matched exactly. M1013 opens the login screen; M1025 and
                // M1005 show an alert whose OK button pops this screen off the back stack. Any
                // other code only dismisses the progress dialog.
                if (arg.error!!.code == "M1013") {
                    navController.navigate(R.id.loginFragment)

                } else if (arg.error!!.code == "M1025") {
                    CustomAlertDialog.showAlertDialog(context, "",
                        getString(R.string.order_notfound), "OK", "", false, true, false,
                        object : CustomAlertDialog.DialogClickListener {
                            override fun dialogOkBtnClicked(value: String?) {
                                navController.popBackStack()
                            }

                            override fun dialogNoBtnClicked(value: String?) {
                            }
                        })
                } else if (arg.error!!.code == "M1005") {
                    CustomAlertDialog.showAlertDialog(context, "",
                        getString(R.string.msg_technical_problem), "OK", "", false, true, false,
                        object : CustomAlertDialog.DialogClickListener {
                            override fun dialogOkBtnClicked(value: String?) {
                                navController.popBackStack()
                            }

                            override fun dialogNoBtnClicked(value: String?) {
                            }
                        })
                }
            }
        } else if (arg is ErrorHandler) {
            // Hides the whole order-details block, so a failed request leaves the screen without
            // the details block.
            binding.layoutOrderDetails.visibility = View.GONE
            Constants.getInstance()?.cancelProgressDialog()
            // The error is either a message string shown as is, or otherwise cast to Int and used
            // as a string resource id. Any other type makes the cast throw, and the catch drops
            // the toast.
            if (arg.error is String) {
                showToastMessage(arg.error.toString(), context)
            } else {
                showToastMessage(context?.resources?.getString(arg.error as Int)!!, context)
            }
        }
        }
        catch (e:Exception){
        }
    }

    /**
     * Maps a fixed tag to a web-view destination. "Viewcertificate" opens the given link,
     * "Termsandconditions" opens the fixed terms link with its localized title, and any other tag
     * does nothing. Only the first tag is used in this file.
     */
    private fun onViewCertificateClicked(from: String, certificateLink: String?) {
        try {
            // String equality on the tag, case-sensitive. An IllegalArgumentException from
            // navigate, such as an unknown destination from the current graph, is swallowed so the
            // click has no effect.
            if (from.equals("Viewcertificate")) {
                val bundle = Bundle()
                bundle.putString(ApiUtils.STATIC_LINK_DATA, certificateLink)
                bundle.putString(ApiUtils.STATIC_LINK_TITLE, "Viewcertificate")
                navController.navigate(R.id.webview, bundle)
            } else if (from.equals("Termsandconditions")) {
                val bundle = Bundle()
                bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
                navController.navigate(R.id.webview, bundle)
            }
        } catch (iae: java.lang.IllegalArgumentException) {
        }
    }

    /**
     * Navigation throws IllegalArgumentException for an action the current destination does not
     * define. Looking the action up first turns such a call into a no-op instead.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Sets up the shared header on every resume: a back button, the title "TRACK ITEM", and the
     * menu, logo and close controls hidden.
     */
    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("TRACK ITEM")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    /**
     * Cancels any pending toast when the screen loses focus, so a message from this screen does
     * not stay on over the next one.
     */
    override fun onPause() {
        super.onPause()
        cancelToast()
    }
}
