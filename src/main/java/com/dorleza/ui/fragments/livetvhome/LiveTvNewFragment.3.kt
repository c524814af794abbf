package com.dorleza.ui.fragments.livetvhome

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.metrics.Trace
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetMinipdpMediaViewBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import com.dorleza.ui.activity.LiveTVVideoActivity
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Hosts the live TV page. It polls on-air details while visible, drives the player and the media
 * and product bottom sheets, and resets add-to-bag buttons.
 */
class LiveTvNewFragment : BaseFragment(), Observer, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    CustomViewCOALiveTv.LiveTvClickListener, HomePageProductSliderBigAdapter.ProductSliderClickListener,
    VideoMutePlay, RoaProductClickListener, ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener, BaseFragment.CustomToastItemClickListener {

    private lateinit var _binding: FragmentHomeBinding
    private lateinit var navController: NavController
    private var simpleExoplayer: SimpleExoPlayer? = null
    private var bottomSheetMediaViewMiniPdpDialog: BottomSheetDialog? = null
    private var bottomSheetMediaViewMiniPdpBinding: BottomsheetMinipdpMediaViewBinding? = null
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null
    private val liveTvPageData = ArrayList<LiveTvPageDataItem>()
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    private var isCOATabCurrentlyActive = false
    private var wasOnCreateViewCalled = false
    private var isPlayerDataLoadedToUI = false
    private var productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var isProductSubscriptionsViewExpanded: Boolean = false
    private var stoneDiamondViewSpaceWidth: Int = 0
    private var isSubscriptionsAdded = false
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null

    private val mediaVideoProgressHandler = Handler(Looper.getMainLooper())
    private val frequentlyApiCallingHandler = Handler(Looper.getMainLooper())
    private var trace: Trace? = null
    private val job: CompletableJob = Job()
    private var addToBagChangeStateHandler: Handler? = null
    /**
     * -1 means no add-to-bag button is waiting to be reset.
     */
    private var actionButtonToChangeItemAddedPosition = -1
    // Puts the add-to-bag button of the last added item back to its default state
    private val _addToBagCTAStateChangeRunnable = object : Runnable {
        override fun run() {
            changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
            changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
            // The position is cleared so a later pause does not reset the same item again.
            actionButtonToChangeItemAddedPosition = -1
        }
    }
    private val mediaVideoProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            bottomSheetMediaViewMiniPdpDialog?.let {
                if (it.isShowing) {
                    simpleExoplayer?.let {
                        if (it.isPlaying) {
                            // The bar counts whole seconds, e.g. a position of 2500 ms shows as 2.
                            bottomSheetMediaViewMiniPdpBinding?.pbMediaViewMiniPdpVideo?.progress =
                                TimeUnit.MILLISECONDS.toSeconds(it.currentPosition).toInt()
                        }
                    }
                }
            }
            // This reschedules itself every 100 ms even while the sheet is hidden or the player is
            // paused. Only stopMediaPlayerView ends the loop.
            mediaVideoProgressHandler.postDelayed(this, 100L)
        }
    }
    private val frequentlyApiCallingRunnable: Runnable = object : Runnable {
        override fun run() {
            getLiveTvDetails()
            // This polls every 60,000 ms. onResume removes any pending copy before posting, so
            // only one chain runs, and onPause stops it.
            frequentlyApiCallingHandler.postDelayed(this, 60 * 1000)
        }
    }

    override fun onDestroy() {
        job.cancel()
        // The coroutine job is cancelled before teardown, and the player is released and both
        // repeating runnables are removed so neither keeps posting after the fragment is gone.
        super.onDestroy()
        stopMediaPlayerView()
        frequentlyApiCallingHandler.removeCallbacks(frequentlyApiCallingRunnable)
    }

    private fun stopMediaPlayerView(){
        simpleExoplayer?.release()
        mediaVideoProgressHandler.removeCallbacks(mediaVideoProgressRunnable)
    }

    private fun setLiveTvResponseToAdapter(){
        val liveTvResponse = fetchCoaResponse()
        // The saved section states and view width are sent with every response so the adapter can
        // rebuild the sections with them.
        liveTvResponse.playerDataLoadedToUI = isPlayerDataLoadedToUI
        livetTvPageDataAdapter?.updateLiveTVAuctionDetails(liveTvResponse,
            stoneDiamondViewSpaceWidth,
            productDescState,
            productDetailsState,
            stoneDetailsState,
            diamondDetailsState)
    }

    private fun fetchCoaResponse(): CurrentlyOnAirResponse {
        // Without a response from the activity, an all-null placeholder is returned so the adapter
        // always gets a non-null object.
        var liveTvResponse = (activity as MainActivity).coaResponse
        if (liveTvResponse == null) {
            liveTvResponse = CurrentlyOnAirResponse(null, null, null, null, null, null, null, null)
        } else {
            // The trace is stopped only once real on-air data exists.
            trace?.stop()
        }
        return liveTvResponse
    }

    private fun startInitialLoadingToLiveTv() {
        // Starts live TV playback after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            livetTvPageDataAdapter?.startToPlayLiveTvVideo()
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        isCOATabCurrentlyActive = true
        // After a fresh view, playback starts through the adapter after a 1 s delay. On a plain
        // resume, the player is restarted directly below.
        if (wasOnCreateViewCalled) {
            startInitialLoadingToLiveTv()
        }
        livetTvPageDataAdapter?.setCOATabCurrentlyActive(true)
        profileMenu(isProfileMenuVisible = true)
        setMenuenable(true)
        (activity as MainActivity).showHideLiveTvHeaderSection(isHeaderTitleVisible = true)
        setHeaderTitle("LIVE TV")
        showLogo(false)
        showToolbar()
        setBackenable(false)
        setCloseenable(false)
        showMenu(true)
        if (!wasOnCreateViewCalled) {
            livetTvPageDataAdapter?.startStopLiveTvPlayer(isStartPlayer = true)
        }
        // Cleared so the next resume without a new view takes the direct restart path.
        wasOnCreateViewCalled = false
        setLiveTvResponseToAdapter()
        // Removing first keeps repeated resumes from starting a second polling chain.
        frequentlyApiCallingHandler.removeCallbacks(frequentlyApiCallingRunnable)
        frequentlyApiCallingHandler.post(frequentlyApiCallingRunnable)
    }

    override fun onPause() {
        isCOATabCurrentlyActive = false
        livetTvPageDataAdapter?.setCOATabCurrentlyActive(false)
        // The delayed reset is cancelled and its effect applied at once, so no button is left in
        // the added state when the screen returns.
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
        // With nothing pending the position is -1. The out-of-range lookup is caught in
        // changeItemStateInLocalList.
        changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
        actionButtonToChangeItemAddedPosition = -1
        livetTvPageDataAdapter?.startStopLiveTvPlayer(isStartPlayer = false)
        bottomSheetProductDetailsDialog?.let {
            it.dismiss()
        }
        // The bindings are dropped after the sheets close. The progress runnable reads them with
        // safe calls, so it skips updates while they are null.
        bottomSheetProductDetailsBinding = null
        bottomSheetMediaViewMiniPdpDialog?.let {
            it.dismiss()
        }
        bottomSheetMediaViewMiniPdpBinding = null
        frequentlyApiCallingHandler.removeCallbacks(frequentlyApiCallingRunnable)
        super.onPause()
    }

    private fun changeItemStateInLocalList(changeStateItemPosition: Int, newState: Int) {
        try {
            val item = liveTvPageData[changeStateItemPosition]
            item.roaProductItem?.setCurrentAddToBagState(newState)
        } catch (e: java.lang.Exception) {
            // Position may be out of range, e.g. -1 when no item is pending
        }
    }

    override fun onTvPlayerFullScreen() {
        // The stream address comes from preferences and is handed to the full-screen activity
        // under the "url" key.
        val liveTvUrl = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.LIVE_TV_URL, "", requireContext()) as String
        startActivity(Intent(requireActivity(), LiveTVVideoActivity::class.java).apply {
            putExtra("url", liveTvUrl)
        })
    }

    override fun onRedirectToLoginScreen() {
        navController.navigate(R.id.loginFragment)
    }

    override fun onSelectProductFromDropDown(auctionSku: String) {
        (activity as MainActivity).apply {
            setSkuSelected(auctionSku)
            resetToCallLiveTVAuctionApi()
        }
    }

    override fun showToastMessage(type: String, message: String) {
        // The message type is not used. Every message gets the same red style and icon.
        showCustomToastMessage(
            message,
            ContextCompat.getColor(requireContext(), R.color.red_color),
            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed,
            context)
    }

    override fun onLiveTvBidNowClick(
        coaResponse: CurrentlyOnAirResponse?,
        auctioncode: String,
        productId: String,
        quantity: Long,
        buyall: Boolean,
        buyAllSkuCodes: String,
        subscriptionDetails: SubscriptionDetails?) {
        // Missing auction or product info ends the call before the progress dialog is shown.
        val auction = coaResponse?.auction?: return
        val product = auction.productInfo ?: return
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        // This records whether the request carries a subscription. Any earlier selected
        // subscription is cleared.
        isSubscriptionsAdded = subscriptionDetails != null
        currentSelectedSubscriptionDetails = null
        // An unset cart id is passed on as the default from preferences.
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        livetvHomeViewmodel.callBitnowApi(auctioncode, "tjc", product.budgetPay.count,
            product.budgetPay.status, product.isOriginalProduct, product.isWarrantyEligible,
            product.warrantyInfo.isWarrantySelected, productId, quantity,
            product.warrantyInfo.warrantyDuration,
            product.warrantyInfo.linkedWarrantyProduct,
            product.warrantyInfo.warrantyQty,
            product.warrantyInfo.warrantyUnitPrice,
            cartId, buyall, buyAllSkuCodes, subscriptionDetails, false)
    }

    override fun onClickToMoreImagesMediaView(images: List<CoaMediaTypeData>) {
        // An empty list opens no sheet.
        if (images.isNotEmpty())
            showBottomSheetMediaViewMiniPdp(images)
    }

    override fun changeCTABackground(isGuestUser: Boolean, isProductSubscriptionsViewExpanded: Boolean){
        // The flag is kept so later code can read the last expanded state.
        this.isProductSubscriptionsViewExpanded = isProductSubscriptionsViewExpanded
        // Guest users get login labels. An expanded subscriptions view switches to white text on
        // black with the bottom line hidden. Collapsed, it uses black text on yellow with the line
        // shown.
        if (isGuestUser) {
            if (isProductSubscriptionsViewExpanded) {
                _binding.apply {
                    viewBuyNowBottomLine.visibility = View.GONE
                    btLiveBidNow.text = requireContext().getString(R.string.login_to_subscribe)
                    btLiveBidNow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg)
                }
            } else {
                _binding!!.apply {
                    viewBuyNowBottomLine.visibility = View.VISIBLE
                    btLiveBidNow.text = requireContext().getString(R.string.str_login_buynow)
                    btLiveBidNow.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                }
            }
        } else {
            if (isProductSubscriptionsViewExpanded) {
                _binding!!.apply {
                    viewBuyNowBottomLine.visibility = View.GONE
                    btLiveBidNow.text = requireContext().getString(R.string.subscribe)
                    btLiveBidNow.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg)
                }
            } else {
                _binding!!.apply {
                    viewBuyNowBottomLine.visibility = View.VISIBLE
                    btLiveBidNow.text = requireContext().getString(R.string.buy_now)
                    btLiveBidNow.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                }
            }
        }

    }
}
