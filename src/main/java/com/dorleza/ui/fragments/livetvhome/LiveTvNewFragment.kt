/*
 * Builds and runs the live TV page as one grid of rows held in liveTvPageData: the streaming
 * player and auction details come first, then a "more products from this show" row and up to six
 * recently-on-air products framed by a heading and a view-all row. While the fragment is resumed
 * it re-requests the slot and programme guide data every 10 seconds. The view models answer
 * through the Observer update method, whose handlers rebuild parts of the list and push it to
 * LiveTvPageDataAdapter. Product clicks open a mini product bottom sheet for options, quantity and
 * subscription frequency, and a successful add-to-bag moves that row's button state from 1 to 2
 * after 4 seconds. A second bottom sheet plays the on-air item's images and videos with its own
 * ExoPlayer and a one-second progress loop. onResume starts the polling and live playback and
 * onPause stops both and dismisses the sheets, so the two must stay paired.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomsheetMinipdpMediaViewBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyBudgetPay
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyPrice
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.LiveTVVideoActivity
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.CoaMiniPdpMediaAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataItem
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataType
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionMlaArrayAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionSizeArrayAdapter
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails.ContentDataState
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ProgramGuide
import unnamed.ProgramGuideBase

/**
 * Hosts the live TV page. It polls on-air details while visible, drives the player and the media
 * and product bottom sheets, and resets add-to-bag buttons.
 *
 * Live TV home tab. It handles recently-on-air product clicks, the mini product sheet's add-to-bag
 * flow, quantity buttons and like-list actions, and it forwards tab and swipe changes to
 * mLiveTvTabsChangesListener.
 */
class LiveTvNewFragment : BaseFragment(), CustomViewCOALiveTv.LiveTvClickListener,
    Observer, HomePageProductSliderBigAdapter.ProductSliderClickListener,
    RoaProductClickListener, BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, VideoMutePlay,
    ProductDescriptionCustomView.ChangeProductContentListener, ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {
    // region properties . . .
    private val _binding: FragmentHomeBinding get() = binding

    /**
     * Receives tab switches and image-swipe state changes. It stays null when neither the host
     * activity nor the parent fragment implements LiveTvTabsChangesListener, and every use is a
     * safe call, so those events are then dropped.
     */
    private var mLiveTvTabsChangesListener: LiveTvTabsChangesListener? = null
    private lateinit var binding: FragmentHomeBinding
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    lateinit var productListViewModel: ProductListInformationViewmodel
    private lateinit var roaViewModel: RecentlyOnAirViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var navController: NavController
    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null
    /**
     * The one list behind the grid. Row positions in it drive the span lookup, the sticky buy-now
     * logic and the add-to-bag state positions. The adapter is handed this list, or a cloned copy
     * of it, after every change.
     */
    private val liveTvPageData: ArrayList<LiveTvPageDataItem> = arrayListOf()
    private var simpleExoplayer: SimpleExoPlayer? = null
    /**
     * Holds "date_startToEndHour" from the first programme guide entry.
     * handleCoaProductListResponse uses it to recognise which product list response belongs to the
     * current show.
     */
    private var start_to_endhour = ""

    private lateinit var firebaseAnalytic: FirebaseAnalytics

    // Live TV UI data which need to display in list
    private var _liveTvSlotResponse: LiveTvSlotResponse? = null
    /**
     * Stays false until updateAuctionData runs. setLiveTvResponseToAdapter copies it onto the
     * response so the adapter can tell a first load from a refresh.
     */
    private var isPlayerDataLoadedToUI = false
    /**
     * True between onResume and onPause. The scroll listener only reports the site-wide Y
     * coordinate to MainActivity while it is set.
     */
    private var isCOATabCurrentlyActive: Boolean = false
    /**
     * Set each time a sheet opens and lowered on increase clicks.
     *
     * Upper limit for the quantity controls. While it stays 0, quantityCalculation never increases
     * the quantity.
     */
    var roaMaximumQtyValues = 15

    /**
     * The upper bound for roaMaximumQtyValues on each increase.
     */
    private var roaMaximumAvailableQtyForAddToCart = 9
    /**
     * The subscription frequency picked in the mini product sheet, or null for a one-time buy.
     * itemAddToBag sends it once and then clears it.
     */
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    /**
     * Mirror of the frequency list shown in the sheet, with the one-time-buy entry at index 0.
     * onFrequencySelect reads it by position.
     */
    private val _psFrequencyList = ArrayList<SubscriptionFrequency>()
    /**
     * Each of these four expand/collapse states is kept here so the adapter can restore the
     * product content sections whenever it is given the auction data again.
     */
    private var productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    /**
     * Set in onCreateView and cleared at the end of onResume. It lets onResume tell its first call
     * after a new view, which starts playback with a delay, from later resumes, which restart the
     * existing player directly.
     */
    private var wasOnCreateViewCalled = false
    /**
     * Remembers whether the last add-to-bag request carried a subscription.
     * handleProductAddToCartResponse uses it to pick the snackbar text and then resets it.
     */
    private var isSubscriptionsAdded = false
    /**
     * Makes setFirstTimeScreenLoadConditions do its work only once for this fragment instance,
     * even if the view is created again.
     */
    private var isFirstTimeOnCreateCalled = false
    /**
     * Points at this fragment. It is wrapped in VideoPlayerReference and passed to the full-screen
     * video destination.
     */
    private lateinit var videoMutePlay: VideoMutePlay
    /**
     * Parent job of uiScope. onDestroy cancels it.
     */
    private val job = Job()
    /**
     * Cancelling job cancels every coroutine launched in uiScope.
     *
     * Runs on the main thread. Cancelling job cancels every coroutine launched in this scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * File extensions, without the dot, that preparePlayer maps to HLS and DASH streams. Any other
     * extension is played as a progressive file.
     */
    private val hls = "m3u8"
    private val dash = "mpd"
    /**
     * Usable screen width from MainActivity. While it is 0 or less, the tile-width and
     * full-image-width helpers return 0.
     */
    private var viewPortSpaceWidthWithoutMargin = 0
    /**
     * Screen width minus 38dp of side padding, computed in setStoneDiamondWidthView and passed on
     * every auction data update.
     */
    private var stoneDiamondViewSpaceWidth = 0
    /**
     * The last expand state reported to changeCTABackground. It is kept so the initial call in
     * onCreateView styles the sticky button to match.
     */
    private var isProductSubscriptionsViewExpanded = false
    //Bottom Sheet Related Variables
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    /**
     * The media sheet dialog and both sheet bindings are recreated on every open. Each binding is
     * set to null on dismiss or pause, and every later access guards for null.
     */
    private var bottomSheetMediaViewMiniPdpDialog: BottomSheetDialog? = null
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private var bottomSheetMediaViewMiniPdpBinding: BottomsheetMinipdpMediaViewBinding? = null

    //Add to bag Button Related Variables
    /**
     * -1 means no add-to-bag button is waiting to be reset.
     *
     * Position currently showing "Added To Bag" that the timer will turn into "View Cart"; -1
     * means none.
     */
    private var actionButtonToChangeItemAddedPosition = -1
    /**
     * Row index of the add-to-bag click waiting for its cart response, or -1. itemAddToBag sets
     * it, and handleProductAddToCartResponse moves it into actionButtonToChangeItemAddedPosition
     * on success or clears it on failure.
     */
    private var addToBagButtonClickedItemPosition = -1

    //Add to bag change state handler & runnable crated to change state with default state
    private var addToBagChangeStateHandler: Handler? = null

    /**
     * Both handlers post to the main looper, so their runnables touch views and the player on the
     * UI thread.
     */
    private val mediaVideoProgressHandler = Handler(Looper.getMainLooper())
    private val frequentlyApiCallingHandler = Handler(Looper.getMainLooper())

    /**
     * Created on first use, which only happens once a video is prepared. requireContext is
     * therefore called while the fragment is attached.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "TJC")
    }

    /**
     * Performance trace for the page load. It starts in onCreateView and is stopped by
     * fetchCoaResponse once MainActivity holds a currently-on-air response.
     */
    private var trace: Trace? = Firebase.performance.newTrace("LiveTv Page")

    // Puts the add-to-bag button of the last added item back to its default state
    private val _addToBagCTAStateChangeRunnable = object : Runnable {
        // Runs 4 seconds after the last successful add. It moves the remembered row to state 2
        // both in the adapter's copy of the list and in liveTvPageData.
        override fun run() {
            LogDebugUtils.logDebug("ChangeStateCTA", "StartToCall")
            changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
            changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
            // Setting the position back to -1 marks that no add-to-bag CTA change is pending.
            // The position is cleared so a later pause does not reset the same item again.
            actionButtonToChangeItemAddedPosition = -1
        }
    }

    //Updates the media progress and remaining time every second
    private val mediaVideoProgressRunnable: Runnable = object : Runnable {
        // Reschedules itself every second until removeCallbacks stops it, which
        // stopMediaPlayerView and the seek-bar touch handler do.
        override fun run() {
            LogDebugUtils.logDebug("RunnableCalling", "running media progress....")
            val currentPosition = simpleExoplayer?.currentPosition ?: 0L
            val duration = simpleExoplayer?.duration ?: 0L
            // A duration of 0 or less, as when nothing is loaded, skips the UI update but keeps
            // the loop alive.
            if (duration > 0L) {
                // Worked example: at 30000 ms of 95000 ms, progress is 30000/95000*100 = 31.58,
                // truncated to 31.
                val progress = (currentPosition.toFloat() / duration * 100).toInt()
                val remainingTime = duration - currentPosition
                val remainingTimeDuration: String
                if (remainingTime >= 0L) {
                    bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull
                        ?.findViewById<ImageButton>(R.id.exo_play)
                        ?.setBackgroundResource(R.drawable.ic_video_play)
                    // Continuing the example, 65000 ms remain: 65 s gives minutes 1 and seconds 5.
                    // Seconds of 9 or less get a leading zero, so the label reads "-1:05".
                    val totalSeconds = remainingTime / 1000
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    remainingTimeDuration =
                        "-" + minutes + ":" + (if (seconds <= 9L) "0$seconds" else seconds.toString())
                } else {
                    bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull
                        ?.findViewById<ImageButton>(R.id.exo_play)
                        ?.setBackgroundResource(R.drawable.media_replay)
                    remainingTimeDuration = "-0:00"
                }
                onMediaVideoProgressChanged(progress, remainingTimeDuration)
            }
            // The next tick is scheduled whether or not this one updated the UI.
            mediaVideoProgressHandler.postDelayed(this, 1000L)
        }
    }

    //Refreshes the initial api data every 10 seconds
    private val frequentlyApiCallingRunnable: Runnable = object : Runnable {
        // The first run comes straight from onResume's post. Each run then queues the next one 10
        // s later until onPause or onDestroy removes it.
        override fun run() {
            LogDebugUtils.logDebug("RunnableCalling", "running api frequency calling....")
            callInitialApi()
            frequentlyApiCallingHandler.postDelayed(this, 10000L)
        }
    }

    /**
     * When the host activity and the parent fragment both implement the listener, the parent
     * fragment wins because it is checked second.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is assigned only when the host implements LiveTvTabsChangesListener.
        // Otherwise it stays null.
        if (context is LiveTvTabsChangesListener) {
            mLiveTvTabsChangesListener = context
        }
        // As a tab page, the host is the LivetvHomeFragment that holds the pager
        (parentFragment as? LiveTvTabsChangesListener)?.let { mLiveTvTabsChangesListener = it }
    }

    /**
     * The steps below run in this order for a reason. The view models are observed before any
     * request goes out. The adapter and grid layout manager exist before the width, row and span
     * helpers use them. The live TV rows are added before the span lookup reads their positions.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // A new view has not shown auction data yet, so this flag starts false again even though
        // the fragment instance and its list survive.
        isPlayerDataLoadedToUI = false
        wasOnCreateViewCalled = true
        videoMutePlay = this
        val dp: Int = requireContext().resources.getDimension(R.dimen.padding_bottom_rv).toInt()
        isSubscriptionsAdded = false
        // Only the bottom padding changes. The left, top and right values are read back from the
        // list so they stay as the layout set them.
        binding.rvHomeList.setPadding(
            binding.rvHomeList.paddingLeft,
            binding.rvHomeList.paddingTop,
            binding.rvHomeList.paddingRight,
            dp
        )
        trace?.start()

        navController = findNavController()
        livetvHomeViewmodel = LivetvHomeViewmodel(requireContext())
        livetvHomeViewmodel.addObserver(this)

        roaViewModel = RecentlyOnAirViewModel(requireContext())
        homeViewModel = HomeViewModel(requireContext())
        homeViewModel.addObserver(this)
        roaViewModel.addObserver(this)

        productListViewModel = ProductListInformationViewmodel(context)
        productListViewModel.addObserver(this)

        // On a recreated view, liveTvPageData still holds the previous rows, so any added-to-bag
        // states are reset to 0 before the new adapter shows them. On first creation the list is
        // empty and nothing changes.
        resetGoToBagCTAStatus()

        setFirstTimeScreenLoadConditions()

        //Calculate and get the width from view port
        calculateScreenViewPortSpace()

        addAdapterToView()
        setStoneDiamondWidthView()
        addLiveTvView()
        livetTvPageDataAdapter?.updateData(liveTvPageData)
        setClickListener()
        setLayoutManagerSpanDynamically()
        // The add-to-cart limit comes from shared preferences and falls back to 9 when nothing is
        // stored.
        roaMaximumAvailableQtyForAddToCart =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.ROA_ADD_TO_CART_LIMIT, 9, context) as Int
        //Change the cta button background
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // A user counts as a guest when no user id is stored. The sticky button text and colours
        // are then chosen for login.
        changeCTABackground(userID.isNullOrEmpty() || userID.equals(null), isProductSubscriptionsViewExpanded)
        val logJsonObject = com.google.gson.JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)

        // Firebase screen view event
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // The fragment needs a MainActivity host here and in many other methods. Under any other
        // activity the cast throws ClassCastException.
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic,
            "WatchTVLive", "LiveFragment", (activity as MainActivity).APP_UI_VERSION)

        return binding.root
    }

    /**
     * Adds the screen name and the stored email to the given JSON object and hands it to
     * updateLogData. Any exception is swallowed, so logging never interrupts view creation.
     */
    private fun setLogsToUpload(logJsonObject:com.google.gson.JsonObject){
        try {
            logJsonObject.addProperty("screen","LiveTvNewFragment")
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            updateLogData(logJsonObject)
        }catch (e:java.lang.Exception){}
    }

    /**
     * The sticky buy-now button outside the list does nothing itself. It forwards to the adapter,
     * which owns the live TV row's purchase flow.
     */
    private fun setClickListener() {
        binding.btLiveBidNow.setOnClickListener {
            livetTvPageDataAdapter?.setOnLiveTvBuyNowButtonClick()
        }
    }

    /**
     * Worked example: a 1080 px wide display with density 2.0 gives side padding 19*2*2 = 76 px
     * and a view width of 1004 px, which is stored and sent to the adapter.
     */
    private fun setStoneDiamondWidthView() {
        //Calculate screen width for stone diamond view's width
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val sidePadding:Int = (19 * 2 * resources.displayMetrics.density).toInt()
        val stoneDiamondViewSpaceWidth1 = width - sidePadding
        stoneDiamondViewSpaceWidth = stoneDiamondViewSpaceWidth1
        livetTvPageDataAdapter?.setStoneDiamondViewWidth(stoneDiamondViewSpaceWidth1)
    }

    /**
     * Reuses the width MainActivity already measured. Only when that is still 0 or negative does
     * it ask MainActivity to calculate and save it.
     */
    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin = (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            //Means we didn't get the width of view port yet
            viewPortSpaceWidthWithoutMargin =
                (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    /**
     * Worked example on a phone: a viewport of 1000 px, a heading_and_slot_space of 16 px (32 for
     * both sides) and an _8sdp of 8 px give (1000 - 32 - 8) / 2 = 480 px. On a tablet the margin
     * doubles and there are three columns, so (1000 - 32 - 16) / 3 = 317 px.
     */
    private fun calculateSingleProductTileImageWidth(): Int {
        var widthOfImageTile = 0
        if (viewPortSpaceWidthWithoutMargin > 0) {
            //Means we got the view port width
            //Number of product tiles shown in one row
            val recyclerViewProductTileSpace: Int =
                if (ViewUtil.isTablet(requireContext())) {
                    3
                } else
                    2

            //Horizontal space given on left & right side of recycler view
            val recyclerViewHorizontalSpace: Int = (requireContext().resources.getDimension(
                R.dimen.heading_and_slot_space
            ).toInt() * 2)
            //Margin given in between products item tile which is double in case of tablet device
            val productTileItemMargin = requireContext().resources.getDimension(R.dimen._8sdp)
                .toInt()
            var totalProductTileMargin = productTileItemMargin
            if (ViewUtil.isTablet(requireContext())) {
                totalProductTileMargin = (productTileItemMargin * 2)
            }
            widthOfImageTile = (viewPortSpaceWidthWithoutMargin - recyclerViewHorizontalSpace - totalProductTileMargin) / recyclerViewProductTileSpace
        }
        return widthOfImageTile
    }

    // endregion

    // region determining span . . .
    private fun calculateFullScreenImageViewWidth(): Int {
        // The viewport minus the left screen padding on both sides. The media sheet uses it as a
        // square image height, and 0 tells the caller to keep the layout's own height.
        return if (viewPortSpaceWidthWithoutMargin > 0)
            viewPortSpaceWidthWithoutMargin - (requireContext().resources.getDimension(R.dimen.screen_padding_left)
                .toInt() * 2)
        else
            0
    }

    /**
     * The section start indexes are captured when this runs, not read live. It must be called
     * again after the list changes shape, as update does after each product list response.
     */
    private fun setLayoutManagerSpanDynamically() {
        val noOfSpan = Ref.IntRef()
        noOfSpan.element = 2

        if (ViewUtil.isTablet(requireContext())) {
            noOfSpan.element = 3
        }

        val startIndexOfList = Ref.IntRef()
        startIndexOfList.element = -1

        val startIndexOfSellAllProd = Ref.IntRef()
        startIndexOfSellAllProd.element = -1

        val startIndexOfRecentlyActivated = Ref.IntRef()
        startIndexOfRecentlyActivated.element = -1

        val firstListIndex = liveTvPageData.firstOrNull {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW
        }

        val sellAllProd = liveTvPageData.firstOrNull {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS
        }

        val hasProdActivated = liveTvPageData.firstOrNull {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT
        }

        if (firstListIndex != null)
            startIndexOfList.element = liveTvPageData.indexOf(firstListIndex)

        if (sellAllProd != null)
            startIndexOfSellAllProd.element = liveTvPageData.indexOf(sellAllProd)

        if (hasProdActivated != null)
            startIndexOfRecentlyActivated.element = liveTvPageData.indexOf(hasProdActivated)

        (_binding.rvHomeList.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Worked example on a phone (2 spans): the rows are 0 streaming, 1 details, 2
                // more-products, 3 heading, 4 to 9 products, 10 view-all. Position 2 gets 1 span,
                // since it is at or after index 2 and before 3. Positions 4 to 9 also get 1 span,
                // since they are after 3 and before 10. Rows 0, 1, 3 and 10 fill both spans.
                override fun getSpanSize(position: Int): Int {
                    // Product tiles take a single span, every other row fills the whole width
                    val isMoreProductsTile = startIndexOfList.element > -1 &&
                            position >= startIndexOfList.element &&
                            (startIndexOfRecentlyActivated.element == -1 || position < startIndexOfRecentlyActivated.element)
                    val isRecentlyOnAirTile = startIndexOfRecentlyActivated.element > -1 &&
                            position > startIndexOfRecentlyActivated.element &&
                            (startIndexOfSellAllProd.element == -1 || position < startIndexOfSellAllProd.element)
                    return if (isMoreProductsTile || isRecentlyOnAirTile) 1 else noOfSpan.element
                }
            }
    }
    //endregion determining span . . .

    // region setup view

    private fun setFirstTimeScreenLoadConditions() {
        // Only the first call on this fragment instance gets past this check, because the flag is
        // set at the end.
        if (isFirstTimeOnCreateCalled) return

        val context = requireContext()
        // First-load work runs off the main thread
        uiScope.launch(Dispatchers.IO) {
            ViewUtil.isTablet(context)
        }
        isFirstTimeOnCreateCalled = true
    }

    /**
     * Asks for the slot data, whose response starts the more-products request, and for the
     * programme guide, whose first entry starts the recently-on-air product request. Both answers
     * come back through update.
     */
    private fun callInitialApi() {
        roaViewModel.callLiveTVSlotApi()
        roaViewModel.callprogrammeguideApi("")
    }

    /**
     * The fragment is passed for each of the adapter's listener parameters, since it implements
     * all of those callback interfaces.
     */
    private fun addAdapterToView() {
        livetTvPageDataAdapter = LiveTvPageDataAdapter(
            requireContext(), this,
            this,
            this,
            this,
            this,
            this, this
        )

        // The column count here must match the span count used in setLayoutManagerSpanDynamically:
        // 3 on tablets and 2 otherwise.
        val gridLayoutManager = GridLayoutManager(
            requireContext(), if (ViewUtil.isTablet(requireContext()))
                3
            else
                2
        )

        _binding.rvHomeList.layoutManager = gridLayoutManager

        // Hands the stored expand/collapse states to the new adapter, so a recreated view opens
        // the content sections as they were left.
        livetTvPageDataAdapter?.let {
            livetTvPageDataAdapter?.setLiveTvContentExpendCollpseState(
                productDescState,
                productDetailsState,
                stoneDetailsState,
                diamondDetailsState
            )
        }

        _binding.rvHomeList.adapter = livetTvPageDataAdapter
        _binding.rvHomeList.visibility = View.VISIBLE
        livetTvPageDataAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())

        // On every scroll, this listener decides whether the sticky buy-now bar shows and, while
        // the live tab is active, reports the site-wide Y coordinate to MainActivity.
        _binding.rvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = getRecyclerViewScrollOffset(recyclerView)

                val layManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItemPosition =
                    layManager.findLastVisibleItemPosition()
                val firstVisibleItemPosition =
                    layManager.findFirstVisibleItemPosition()
                val adapter = recyclerView.adapter as LiveTvPageDataAdapter

                val binding = adapter.liveTvViewHolderItemBinding
                LogDebugUtils.logDebug(
                    "LiveTvSticky",
                    "firstVisibleItemPosition= $firstVisibleItemPosition lastVisibleItemPosition $lastVisibleItemPosition"
                )

                // With row 0 at the top and more rows in view, the live TV row's own button is
                // visible, so the sticky bar is hidden. With only row 0 visible, the bar is shown.
                if (firstVisibleItemPosition == 0 && lastVisibleItemPosition > 0) {
                    LogDebugUtils.logDebug("ButtonSticNonStic","Button-Non-sticky scenario 1")
                    setVisibiltyOfBuyNowButton(false)
                } else if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == 0) {
                    LogDebugUtils.logDebug("ButtonSticNonStic","Button-sticky scenario 2")
                    setVisibiltyOfBuyNowButton(true)
                } else if (firstVisibleItemPosition > 0) {
                    val firstListIndex = liveTvPageData.firstOrNull {
                        it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT
                    }

                    val startIndexOfRecentlyActivated: Int
                    if (firstListIndex != null) {
                        startIndexOfRecentlyActivated = liveTvPageData.indexOf(firstListIndex)
                    } else {
                        startIndexOfRecentlyActivated = -1;
                    }

                    // Once scrolled past the top, the bar hides after the recently-on-air heading
                    // is passed, i.e. when the last visible row is below it. Above that point, or
                    // when no heading exists, the bar stays shown.
                    if (startIndexOfRecentlyActivated > -1) {
                        if (lastVisibleItemPosition > startIndexOfRecentlyActivated) {
                            LogDebugUtils.logDebug("ButtonSticNonStic","Button-Non-sticky scenario 3")
                            setVisibiltyOfBuyNowButton(false)
                        } else {
                            LogDebugUtils.logDebug("ButtonSticNonStic","Button-sticky scenario 4")
                            setVisibiltyOfBuyNowButton(true)
                        }
                    } else {
                        LogDebugUtils.logDebug("ButtonSticNonStic","Button-sticky scenario 5")
                        setVisibiltyOfBuyNowButton(true)
                    }
                }

                // Reports 0 only while the first row is in view and the top part of the live TV
                // slot is visible somewhere on screen. Every other case reports 1.
                if (isCOATabCurrentlyActive) {
                    if ((recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 0) {
                        if (isViewOnScreen((recyclerView.adapter as LiveTvPageDataAdapter).liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.binding?.viewTopItem)) {
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                        } else {
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                        }
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                }
            }
        }
        )
    }

    /**
     * getGlobalVisibleRect returns true when any part of the view is visible, so a partly
     * scrolled-off view still counts as on screen.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        val scrollBounds = Rect()
        return view.getGlobalVisibleRect(scrollBounds)
    }

    /**
     * The caller's wish is honoured only when the currently-on-air response has an auction with
     * product info. Without one the bar stays hidden.
     */
    private fun setVisibiltyOfBuyNowButton(shouldvisible: Boolean) {
        val coaResponse = fetchCoaResponse()

        if (coaResponse != null && coaResponse?.auction != null && coaResponse?.auction?.productInfo != null) {
            _binding.rlLiveBidNow.visibility =
                if (shouldvisible) View.VISIBLE else View.GONE
        } else {
            _binding.rlLiveBidNow.visibility = View.GONE
        }
    }

    /*
    * Estimates how far the list has scrolled from the first visible item's
    * position, its height and its top edge.
    * */
    fun getRecyclerViewScrollOffset(recyclerView: RecyclerView): Int {
        // GridLayoutManager extends LinearLayoutManager, so the grid passes this check. Other
        // layout managers give 0.
        val layoutManager = recyclerView.layoutManager

        // Ensure that we are using a linear-based LayoutManager
        if (layoutManager !is LinearLayoutManager) {
            return 0
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            ?: return 0

        val itemHeight = firstVisibleItemView.height
        // Worked example: first visible position 3, row height 200 px and top at -50 px give 3*200
        // - (-50) = 650 px. The estimate assumes the rows above are as tall as the first visible
        // one.
        val topOffset = firstVisibleItemPosition * itemHeight - firstVisibleItemView.top
        LogDebugUtils.logDebug("RecyScrollOffset", "ScrollOffset: $topOffset")
        return topOffset
    }

    //endregion setup view

    // region live TV view
    private fun addLiveTvView() {
        // Guarded by the streaming-row check, so a recreated view reuses the rows it already has.
        // A new fragment gets the streaming row at index 0 and the auction details row at index 1.
        val coaPlayer = liveTvPageData.filter {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_STREAMING
        }.firstOrNull()

        if (coaPlayer == null) {
            // At this point the response may be the all-null fallback from fetchCoaResponse. Real
            // data reaches these rows later through setLiveTvResponseToAdapter.
            val coaResponse: CurrentlyOnAirResponse? = fetchCoaResponse()
            val coaTvView = LiveTvPageDataItem(
                coaResponse = coaResponse,
                pageDataType = LiveTvPageDataType.LIVE_TV_STREAMING
            )
            liveTvPageData.add(coaTvView)

            val coaContentDetails = LiveTvPageDataItem(
                coaResponse = coaResponse,
                pageDataType = LiveTvPageDataType.LIVE_TV_AUCTION_PRODUCT_CONTENT_DETAILS
            )
            liveTvPageData.add(coaContentDetails)
        }
    }
    // endregion live TV view

    // region few more functions

    fun updateAuctionData() {
        // Ignored when the fragment is detached. Otherwise the current auction data is pushed and
        // later pushes are marked as loaded.
        if (activity == null || !isAdded) return

        setLiveTvResponseToAdapter()
        isPlayerDataLoadedToUI = true
    }
    // endregion few more functions

    override fun onDestroy() {
        // Cancelling the job stops the coroutines of the media sheet adapter, which was given
        // uiScope. Releasing the player and removing the polling callback stop the remaining
        // main-looper work.
        job.cancel()
        super.onDestroy()
        stopMediaPlayerView()
        frequentlyApiCallingHandler.removeCallbacks(frequentlyApiCallingRunnable)
    }

    /**
     * Releases the media sheet's player and stops its progress loop. The live TV row's own player
     * lives in the adapter and is not touched.
     */
    private fun stopMediaPlayerView(){
        simpleExoplayer?.release()
        mediaVideoProgressHandler.removeCallbacks(mediaVideoProgressRunnable)
    }

    private fun setLiveTvResponseToAdapter(){
        val liveTvResponse = fetchCoaResponse()
        // The flag is written onto the returned object, which is MainActivity's shared coaResponse
        // when one exists.
        liveTvResponse.isPlayerDataLoadedToUI = isPlayerDataLoadedToUI
        livetTvPageDataAdapter?.updateLiveTVAuctionDetails(liveTvResponse,
            stoneDiamondViewSpaceWidth,
            productDescState,
            productDetailsState,
            stoneDetailsState,
            diamondDetailsState)
    }

    /**
     * Never returns null. With no response stored in MainActivity yet, it builds one with all
     * eight fields null, so callers only need to check the nested fields.
     */
    private fun fetchCoaResponse(): CurrentlyOnAirResponse {
        var liveTvResponse = (activity as MainActivity).coaResponse
        if (liveTvResponse == null) {
            liveTvResponse = CurrentlyOnAirResponse(null, null, null, null, null, null, null, null)
        } else {
            trace?.stop()
        }
        return liveTvResponse
    }

    /**
     * The 1 second delay gives the adapter time to bind the freshly created live TV row before
     * playback is requested.
     */
    private fun startInitialLoadingToLiveTv() {
        // Starts live TV playback after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            livetTvPageDataAdapter?.startToPlayLiveTvVideo()
        }, 1000)
    }

    /**
     * The first resume after onCreateView starts playback through the delayed path. Later resumes,
     * such as returning from another tab, restart the adapter's player directly. The flag is then
     * cleared either way.
     */
    override fun onResume() {
        super.onResume()
        isCOATabCurrentlyActive = true
        if (wasOnCreateViewCalled) {
            startInitialLoadingToLiveTv()
        }
        livetTvPageDataAdapter?.isCOATabCurrentlyActive = true
        profileMenu(true)
        setMenuenable(true)
        (activity as MainActivity).showHideLiveTvHeaderSection(true)
        setHeaderTitle("LIVE TV")
        showLogo(false)
        showToolbar()
        setBackenable(false)
        setCloseenable(false)
        showMenu(true)
        if (!wasOnCreateViewCalled) {
            livetTvPageDataAdapter?.startStopLiveTvPlayer(true)
        }
        wasOnCreateViewCalled = false
        setLiveTvResponseToAdapter()
        // Removing before posting keeps a single polling chain running even if onResume is called
        // again without onPause. The post runs the first refresh at once.
        frequentlyApiCallingHandler.removeCallbacks(frequentlyApiCallingRunnable)
        frequentlyApiCallingHandler.post(frequentlyApiCallingRunnable)
    }

    /**
     * Any row still showing "Added To Bag" is moved to state 2 at once, because the 4 second timer
     * is cancelled here. With no pending row the position is -1 and both calls do nothing.
     */
    override fun onPause() {
        isCOATabCurrentlyActive = false
        livetTvPageDataAdapter?.isCOATabCurrentlyActive = false
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
        changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
        actionButtonToChangeItemAddedPosition = -1
        livetTvPageDataAdapter?.startStopLiveTvPlayer(false)
        // The sheets are dismissed and their bindings cleared, so late responses such as product
        // details find no binding and make no UI changes.
        bottomSheetProductDetailsDialog?.let {
            it.dismiss()
        }
        bottomSheetProductDetailsBinding = null
        bottomSheetMediaViewMiniPdpDialog?.let {
            it.dismiss()
        }
        bottomSheetMediaViewMiniPdpBinding = null
        frequentlyApiCallingHandler.removeCallbacks(frequentlyApiCallingRunnable)
        super.onPause()
    }

    /**
     * Updates only liveTvPageData, and only for rows that carry a product. An out-of-range index
     * throws inside the try and leaves the list unchanged.
     */
    private fun changeItemStateInLocalList(changeStateItemPosition: Int, newState: Int) {
        try {
            val item = liveTvPageData[changeStateItemPosition]
            item.roaProductItem?.currentAddToBagState = newState
        } catch (e: java.lang.Exception) {
            // Position may be out of range, e.g. -1 when no item is pending
        }
    }

    /**
     * Opens the full-screen activity with the live TV URL stored in preferences, or an empty
     * string when none has been stored.
     */
    override fun onTvPlayerFullScreen() {
        val liveTvUrl = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.LIVE_TV_URL, "", requireContext()) as String
        startActivity(Intent(requireActivity(), LiveTVVideoActivity::class.java).apply {
            putExtra("url", liveTvUrl)
        })
    }

    override fun onRedirectToLoginScreen() {
        navController.navigate(R.id.loginFragment)
    }

    /**
     * The chosen SKU is stored on MainActivity, which is then asked to request auction data again.
     * The new data reaches this page through updateAuctionData.
     */
    override fun onSelectProductFromDropDown(auctionSku: String) {
        (activity as MainActivity).apply {
            skuSelected = auctionSku
            resetToCallLiveTVAuctionApi()
        }
    }

    override fun showToastMessage(type: String, message: String) {
        showCustomToastMessage(
            message,
            ContextCompat.getColor(requireContext(), R.color.red_color),
            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed,
            context)
    }

    /**
     * Returns before showing the progress dialog when the response has no auction or no product
     * info. isSubscriptionsAdded records whether this purchase carries a subscription so the
     * success snackbar can say so.
     */
    override fun onLiveTvBidNowClick(
        coaResponse: CurrentlyOnAirResponse?,
        auctioncode: String,
        productId: String,
        quantity: Long,
        buyall: Boolean,
        buyAllSkuCodes: String,
        subscriptionDetails: SubscriptionDetails?) {
        val auction = coaResponse?.auction?: return
        val product = auction.productInfo ?: return
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        isSubscriptionsAdded = subscriptionDetails != null
        currentSelectedSubscriptionDetails = null
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        // Budget pay, original-product and warranty values all come from the auction product. The
        // cart id comes from preferences and falls back to an empty string.
        livetvHomeViewmodel.callBitnowApi(auctioncode, "tjc", product.budgetPay.count,
            product.budgetPay.status, product.isOriginalProduct, product.isWarrantyEligible,
            product.warrantyInfo.isWarrantySelected, productId, quantity,
            product.warrantyInfo.warrantyDuration,
            product.warrantyInfo.linkedWarrantyProduct,
            product.warrantyInfo.warrantyQty,
            product.warrantyInfo.warrantyUnitPrice,
            cartId, buyall, buyAllSkuCodes, subscriptionDetails, false)
    }

    /**
     * An empty media list never opens the sheet.
     */
    override fun onClickToMoreImagesMediaView(images: List<CoaMediaTypeData>) {
        if (images.isNotEmpty())
            showBottomSheetMediaViewMiniPdp(images)
    }

    /**
     * Worked cases: a guest with subscriptions expanded sees login_to_subscribe on black; a guest
     * without sees str_login_buynow on yellow. A signed-in user sees subscribe on black or buy_now
     * on yellow. The bottom line under the button shows only in the yellow buy-now styles.
     */
    override fun changeCTABackground(isGuestUser: Boolean, isProductSubscriptionsViewExpanded: Boolean){
        this.isProductSubscriptionsViewExpanded = isProductSubscriptionsViewExpanded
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

    /**
     * Single entry point for the results of all three view models. Nothing happens once the
     * fragment is detached. The password check runs before any response is handled, and when it
     * returns true the response is dropped.
     */
    override fun update(o: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            if (checkInvalidPasswordAndRedirectToLogin(response)) {
                return
            }
            if (response is ProgramGuideBase) {
                handleProgramGuideResponse(response)
            } else if (response is LiveTvSlotResponse) {
                _liveTvSlotResponse = response
                handleLiveTvSlotResponse(response)
            } else if (response is ProductListInformationRequest) {
                handleCoaProductListResponse(response)
                setLayoutManagerSpanDynamically()
            } else if (response is AddtoCartResponse) {
                handleProductAddToCartResponse(response)
                loadCartInfoApi()
            } else if (response is CartInformationResponse) {
                handleGetCartInformation(response)
            } else if (response is LikeListPostResponse) {
                handleProductLikeListResponse(response)
            } else if (response is ProductDetailInformationResponse) {
                handleProductDetailsResponse(response)
            }
        }
    }
    /**
     * Fills the currently open mini product sheet. If the sheet has been dismissed the binding is
     * null and the response is ignored.
     */
    private fun handleProductDetailsResponse(_productDetailsResponse: ProductDetailInformationResponse) {
        val itemData =
            _productDetailsResponse.productDetailInformation.productInfo

        bottomSheetProductDetailsBinding?.let {
            it.tvProductTitle.text = itemData.name
            it.tvPrice.text = itemData?.price?.current
            // Budget pay is shown only when its status is true and its price is not an empty
            // string. The count is shown with an "x" suffix, such as "3x".
            if (itemData?.budgetPay?.status == true && itemData?.budgetPay?.price != "") {
                it.tvBpCount.text = itemData.budgetPay.count.toString() + "x"
                it.tvBpPrice.text = itemData.budgetPay.price
                it.clBpHandler.visibility = View.VISIBLE
            } else {
                it.clBpHandler.visibility = View.GONE
            }

            // With no images, the carousel gets a single empty-string entry instead of an empty
            // list.
            var imageList: List<String> = arrayListOf<String>("")
            if (itemData?.images.isNullOrEmpty().not()) {
                imageList = itemData?.images!!
            }
            val carouselAdapter = RoaMiniPdpImageAdapter(requireContext(), imageList);

            it.rvProdctImages.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            carouselAdapter.setMatchesItemClickListener(object :
                RoaMiniPdpImageAdapter.RoaProductImageClickListener {
                override fun onProductImageClick(
                    position: Int,
                    item: String,
                    imageList: List<String>
                ) {

                    // Worked example: tapping the second of three images builds three image items
                    // with only index 1 marked selected, so the full-screen view opens on that
                    // image.
                    var listMEdiaItems = ArrayList<MediaListItem>()
                    var index = 0

                    imageList.forEach { medieItem ->
                        listMEdiaItems.add(
                            MediaListItem(
                                "image",
                                medieItem,
                                position == index
                            )
                        )
                        index++
                    }
                    var dataModelForFullView = MediaListData(listMEdiaItems)

                    redirectToFullScreenView(dataModelForFullView)
                }
            })

            it.rvProdctImages.adapter = carouselAdapter

        }

    }

    /**
     * The progress dialog opened by onProductLikeListClick is closed in every case. The snackbar
     * appears only when the server reports success.
     */
    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse) {
        Constants.instance?.cancelProgressDialog()
        if (likeListResponse.status) showCustomSnackBarMessage(
            getString(R.string.item_added_to_likelist),
            R.drawable.iv_wishlist_icon, this, _binding.toastAnchorView
        )
    }

    /**
     * A response without cart information changes nothing. Otherwise the product total is saved to
     * preferences, set as MainActivity's badge count and the badge is redrawn.
     */
    private fun handleGetCartInformation(_getCartInformation: CartInformationResponse) {

        if (_getCartInformation.getCartInformation != null) {
            (activity as MainActivity).updateCartDetailsForHomePageSlot(_getCartInformation.getCartInformation)
            context?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.CARTTOTALPRODUCT,
                    _getCartInformation.getCartInformation.orderSummary.totalProduct,
                    it
                )
            }
            (activity as MainActivity).mCartItemCount =
                _getCartInformation.getCartInformation.orderSummary.totalProduct.toInt()
            (activity as MainActivity).setupBadge()

        }

    }

    /**
     * Requests the cart for the id saved in preferences, or an empty id if none is saved. The
     * answer returns through update as a CartInformationResponse.
     */
    private fun loadCartInfoApi() {
        livetvHomeViewmodel.callGetCartInfo(
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.CARTID, "", context
            ) as String
        )
    }

    /**
     * On success the clicked row moves to state 1 and any earlier row still in state 1 moves to
     * state 2, so at most one row shows "Added To Bag". The 4 second timer is then started for the
     * new row.
     */
    private fun handleProductAddToCartResponse(_addToCartResponse: AddtoCartResponse) {
        Constants.instance?.cancelProgressDialog()
        if (_addToCartResponse.addToCartInformation != null && (_addToCartResponse?.addToCartInformation?.status == true)) {
            val msgToShow =
                if (isSubscriptionsAdded) getString(R.string.subscriptions_added_to_bag)
                else getString(R.string.item_hasbeen_added_your_bag)
            isSubscriptionsAdded = false

            showCustomSnackBarMessage(
                msgToShow,
                R.drawable.add_bag_new_icon, this, _binding.toastAnchorView
            )
            // changeAddToBagCTA returns false when no row was clicked (position -1), such as an
            // add from the live TV auction itself. The snackbar still shows but no row state
            // changes.
            if (changeAddToBagCTA(addToBagButtonClickedItemPosition, 1)) {
                //Make this product CTA state to show Added To Bag and save its position in actionButtonToChangeItemAddedPosition
                changeItemStateInLocalList(addToBagButtonClickedItemPosition, 1)

                //Make this previous button sate (which considered as "Added To Bag CTA") to Viee Cart state
                //but only below condition is true
                if (actionButtonToChangeItemAddedPosition != -1)
                {
                    changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
                    changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
                }

                //Now after successful CTA state change to show "View Cart"
                //Save the clicked products position (Which changed to show Added To Bag Now) to this position var, so that
                //after running of, 4 seconds handler (runnable) this Added To Bag become View Cart
                actionButtonToChangeItemAddedPosition = addToBagButtonClickedItemPosition
                //Make the CTA position again to -1, meaning no item clicked
                addToBagButtonClickedItemPosition = -1
                //Now runnable will decide whether or not to make the position to Added To Bag to View Cart by checking some condition.

                setRunnableForChangeStateCTA()

            }
        } else {
            // On failure the pending click is forgotten and the server's error message, or an
            // empty text when there is none, is shown as a toast.
            addToBagButtonClickedItemPosition = -1
            try {
                showCustomToastMessage(
                    _addToCartResponse?.error?.message ?: "" ,ContextCompat.getColor(requireContext(),
                    R.color.red_color),ContextCompat.getColor(requireContext(),
                    R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,requireContext()
                )
            }catch (e :Exception){

            }
        }

    }

    fun setToReachTopOnScreen() {
        _binding.rvHomeList.smoothScrollToPosition(0)
    }

    /**
     * The handler is created on first use and reused. Removing the pending callback first restarts
     * the 4 second countdown for the latest row.
     */
    private fun setRunnableForChangeStateCTA() {
        if (addToBagChangeStateHandler == null) {
            addToBagChangeStateHandler = Handler(Looper.getMainLooper())
        }
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        addToBagChangeStateHandler?.postDelayed(_addToBagCTAStateChangeRunnable, 4000L)
    }

    /**
     * Builds a new list from each row's clone, sets the new state on the clone at the given
     * position, and gives that list to the adapter. liveTvPageData is updated separately by
     * changeItemStateInLocalList. It returns false for -1 or for any exception, such as an index
     * outside the list.
     */
    private fun changeAddToBagCTA(changeStateItemPosition: Int, newState: Int): Boolean {
        if (changeStateItemPosition == -1) return false
        try {
            val localLiveTvPageData = liveTvPageData.map { it.clone() }
            val clonedListData = ArrayList(localLiveTvPageData)

            val indexOneRelatedProduct: Boolean =
                (clonedListData.get(changeStateItemPosition).roaProductItem != null)
            if (indexOneRelatedProduct) {
                clonedListData.get(changeStateItemPosition).roaProductItem?.currentAddToBagState =
                    newState
            }
            LogDebugUtils.logDebug(
                "CTA_STATE",
                "For Old update  id= " + liveTvPageData.get(changeStateItemPosition).roaProductItem?.productInfo?.sku + "  state= " + liveTvPageData.get(changeStateItemPosition).roaProductItem?.currentAddToBagState + " }"
            )
            LogDebugUtils.logDebug(
                "CTA_STATE",
                "For New update  id= " + clonedListData.get(changeStateItemPosition).roaProductItem?.productInfo?.sku + "  state= " + clonedListData.get(
                    changeStateItemPosition
                ).roaProductItem?.currentAddToBagState + " }"
            )

            livetTvPageDataAdapter?.updateData(clonedListData)
        } catch (ex: Exception) {
            return false
        }
        return true
    }

    /**
     * Only the first programme guide entry is used. An empty guide leaves the recently-on-air rows
     * as they were.
     */
    private fun handleProgramGuideResponse(_programGuideBase: ProgramGuideBase) {
        if (_programGuideBase.programGuide.isEmpty().not()) {
            val liveTvShopAllItem =
                fetchShopAllProgramGuideItem(_programGuideBase.programGuide[0] as ProgramGuide)
            // Worked example: a guide entry with date D and hours H gives "D_H". A later product
            // list response matches it only when its type, once its action prefix is removed,
            // equals "D_H_shopall".
            start_to_endhour = liveTvShopAllItem.date.toString() + "_" + liveTvShopAllItem.startToEndHour
            startToCallProductListApi(liveTvShopAllItem, 1)
        }

    }

    /**
     * Copies only the hour range and date of the given entry. The other fields are fixed values,
     * so the request covers every product of that slot.
     */
    fun fetchShopAllProgramGuideItem(latestTopItem: ProgramGuide): ProgramGuide {
        return ProgramGuide(
            "Shop",
            latestTopItem.startToEndHour,
            "All",
            latestTopItem.date,
            "",
            false
        )
    }

    /**
     * Requests the given page of recently-on-air products for the slot's date and hour range. The
     * response returns through update as a ProductListInformationRequest.
     */
    private fun startToCallProductListApi(
        programGuide: ProgramGuide,
        pageNo: Int
    ) {
        roaViewModel.callRoaProductListApiNew(
            programGuide.date,
            programGuide.startToEndHour, true, pageNo,
            "", "", "", 10
        )
    }

    /*  Live Tv COA Section handling */
    private fun handleCoaProductListResponse(_productListResponse: ProductListInformationRequest) {

        // Removes the recently-missed action prefix so one string can be matched against both the
        // shop-all type and the more-products listing type.
        val responseTypeReplacedString = _productListResponse.responseType?.replace(Request.RECENTLYMISSEDACTION + "_", "")

        if(start_to_endhour + "_shopall" == responseTypeReplacedString) {

            /**
             * Find the current Added to Bag Cta State from the ROA list
             * Next preserve it so later can update in the new ROA list so that ROA products CTAs states remain same.
             */

            // #Region Find the current Added to Bag Cta State from the ROA list
            val currentAddedToBagCtaStateList = arrayListOf<RoaProductListLocalState>()

            // Before the rows are rebuilt, rows in state 1 or 2 are recorded by SKU. The 10 second
            // refresh then keeps their buttons as they were instead of resetting them.
            liveTvPageData.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT }
                .filter { it.roaProductItem?.currentAddToBagState == 2 || it.roaProductItem?.currentAddToBagState == 1 }.forEach { productItem ->
                    currentAddedToBagCtaStateList.add(RoaProductListLocalState(id = productItem.roaProductItem?.productInfo?.sku, state = productItem.roaProductItem?.currentAddToBagState))
                }

            // #endregion

            removeRoaProductsItems()

            // The heading and view-all rows are added only when products came back. An empty
            // response removes the whole recently-on-air section.
            if (_productListResponse.productListInformation.products.isNotEmpty()) {
                liveTvPageData.add(LiveTvPageDataItem(pageDataType = LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT, viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin))
            }

            // At most the first six products become rows. Worked example: ten products give a
            // heading, six product rows and a view-all row, 8 rows in all.
            var iteratorIndex = 0
            _productListResponse.productListInformation.products.forEach { productItem ->
                if (iteratorIndex < 6) {
                    val rowPageDataItem = LiveTvPageDataItem(pageDataType = LiveTvPageDataType.LIVE_TV_ROA_PRODUCT, viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin, roaProductItem = productItem)

                    val findItem = currentAddedToBagCtaStateList.find { it.id == rowPageDataItem.roaProductItem?.productInfo?.sku }

                    if (findItem != null) {
                        rowPageDataItem.roaProductItem?.currentAddToBagState = findItem.state
                    }

                    liveTvPageData.add(rowPageDataItem)
                }
                iteratorIndex += 1
            }

            if (_productListResponse.productListInformation.products.isNotEmpty()) {
                liveTvPageData.add(LiveTvPageDataItem(pageDataType = LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS, viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin))
            }

            // Now call on Update Data
            livetTvPageDataAdapter?.updateData(liveTvPageData)
        }
        /* For more product for transmission */
        else if (responseTypeReplacedString == Request.PRODUCTLISTING_DEALSOF_DAYS) {

            // The previous more-products row is removed first, so each refresh replaces it rather
            // than adding another.
            removeMoreProductsFromThisShowItem()

            //Find the proper position and index of COA more products link to place this
            val coaHeadingItem = liveTvPageData.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT }.firstOrNull()
            var indexOfCoaHeadingItem = -1

            if(coaHeadingItem != null) {
                indexOfCoaHeadingItem = liveTvPageData.indexOf(coaHeadingItem)
            }

            val moreProductsDataItem =  _liveTvSlotResponse?.coa_more_products

            // The new products are written into the stored slot response's more-products object,
            // which the inserted row and onViewMoreListItemClick both read.
            moreProductsDataItem?.products = _productListResponse.productListInformation.products

            // When the recently-on-air heading exists, the row goes to index 2, right after the
            // streaming and details rows that addLiveTvView placed first. Without a heading it is
            // appended at the end.
            if (indexOfCoaHeadingItem != -1) {
                liveTvPageData.add(2,LiveTvPageDataItem(
                    pageDataType = LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW,
                    coa_more_products = moreProductsDataItem))
            } else {
                liveTvPageData.add(LiveTvPageDataItem(
                    pageDataType = LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW,
                    coa_more_products = moreProductsDataItem))
            }

            // Now call on Update Data to make the changes on the list whichever loaded up.
            livetTvPageDataAdapter?.updateData(liveTvPageData)
        }
    }

    /**
     * Collects the matching rows first and removes them in one removeAll call, so the list is not
     * changed while being filtered.
     */
    private fun removeMoreProductsFromThisShowItem() {

        val liveTvItemsToRemovelist = arrayListOf<LiveTvPageDataItem>()

        liveTvPageData.filter { it.pageDataType == LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW }.forEach {
            liveTvItemsToRemovelist.add(it)
        }

        liveTvPageData.removeAll(liveTvItemsToRemovelist)
    }

    /**
     * Removes the heading, product and view-all rows of the recently-on-air section together,
     * keeping the live TV and more-products rows.
     */
    private fun removeRoaProductsItems() {

        val liveTvItemsToRemovelist = arrayListOf<LiveTvPageDataItem>()

        liveTvPageData.filter {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT
                    || it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT
                    || it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS
        }.forEach { liveTvItemsToRemovelist.add(it) }

        liveTvPageData.removeAll(liveTvItemsToRemovelist)
    }

    /**
     * Without a more-products link this response changes nothing on the page. It is still stored
     * in _liveTvSlotResponse by update.
     */
    private fun handleLiveTvSlotResponse(_LiveTvSlotResponse: LiveTvSlotResponse) {

        /* For More Products from This Show */
        if(_LiveTvSlotResponse.coa_more_products?.link != null){
            startToCallFPCProductListApi(_LiveTvSlotResponse.coa_more_products?.link!!)
        }
    }

    /**
     * Worked example: a link of "rings&filter=gold&sortBy=price" becomes
     * "?cgid=rings&filter=gold&sortBy=price", which gives cgid "rings", filter "gold" and sortBy
     * "price". Parameters that are absent stay empty strings.
     */
    private fun startToCallFPCProductListApi(coaMoreProductsLink: String){

        var cgidLink = ""
        var filterLink = ""
        var sortLink = ""

        try {
            // The link is parsed as a query string to read its cgid, filter and sortBy parameters
            val uri = Uri.parse("app://shop.example?cgid=" + coaMoreProductsLink)

            cgidLink = uri.getQueryParameter("cgid") ?: ""
            filterLink = uri.getQueryParameter("filter") ?: ""
            sortLink = uri.getQueryParameter("sortBy") ?: ""

        } catch (e: Exception) {
            // Malformed link: keep whatever parameters were read so far
        }

        callFpcProductListApi(cgidLink,filterLink, sortLink, 0)
    }

    /**
     * The listing type PRODUCTLISTING_DEALSOF_DAYS is what handleCoaProductListResponse matches to
     * recognise this response. The product count given as loadMoreProductCount is sent as the page
     * number.
     */
    private fun callFpcProductListApi(cgid: String, filter : String, sortBy : String, loadMoreProductCount: Int) {
        homeViewModel.callHomePageProductListApi(
            listingType = Request.PRODUCTLISTING_DEALSOF_DAYS,
            link = cgid, filter = filter, sortby = sortBy,
            page = loadMoreProductCount.toLong())

    }

    /* Product Slot UI Item Click Callbacks for More Product From This Show*/
    override fun onProductItemClick(position: Int, item: Product, headingTitle: String) {
        // Products without a SKU are ignored. Otherwise the slot heading is passed on to the
        // product page.
        item.productInfo?.sku?.let { redirectToPdp(it, headingTitle) }
    }

    override fun onProductLikelistClick(position: Int, item: Product) {
        onProductLikeListClick(item)
    }

    /**
     * The clicked index is not used. The view-more target is built from the stored slot response,
     * and nothing happens before that response has arrived.
     */
    override fun onViewMoreListItemClick(item: Int) {

        val slotListItem = _liveTvSlotResponse?.coa_more_products?.mapDealsDataToSlotListItem(HomeDataType.DEALS_OF_DAY.value)

        if(slotListItem != null){
            redirectToPlpScreen(slotListItem)
        }
    }

    private fun redirectToPlpScreen(item: SlotListItem) {

        try {
            // Only the "fpcplp" link type, in any letter case, leads anywhere. A null title throws
            // inside the try, and the exception is swallowed.
            if (item.linkType?.equals("fpcplp", true) == true) {
                findNavController().safeNavigate(
                    LivetvHomeFragmentDirections.actionWatchTVFragmentToProductListPageFragment(
                        showFilter = false,
                        link = "${item.link}", categoryName = item.title!!,
                        searchKey = "", fromScreen = "", banner = "BANNER",
                        promoName = item.promoName.toString(), creativeName = item.creativeName.toString(),
                        promoId = item.promoId.toString(), creativeSlot = item.creativeSlot.toString(),
                        locationId = item.locationId.toString()
                    )
                )
            }
        } catch (e: Exception) {
            // Navigation failures are ignored
        }

    }

    // Navigates only when the current destination knows the action
    fun NavController.safeNavigate(direction: NavDirections) {
        // When the action is unknown to the current destination, the call does nothing instead of
        // letting navigate throw.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /** Roa Product List UI Callbacks */
    override fun onRoaProductItemClick(position: Int, item: Product) {
        item.productInfo?.sku?.let { redirectToPdp(it, "Recently On Air") }
    }

    /**
     * The SKU fills both of the first two arguments, and the remaining arguments are empty
     * strings. Any navigation exception is swallowed.
     */
    private fun redirectToPdp(sku: String, headingTitle: String) {

        try {
            val directions = LivetvHomeFragmentDirections.actionWatchTVFragmentToProductDetailFragment(
                sku, sku, headingTitle, "", "", "", "", "", "", ""
            )
            navController.navigate(directions)
        }catch(e: Exception){
            // Navigation failures are ignored
        }
    }

    /**
     * The action depends on the text currently shown on the button, compared with the string
     * resources. Text matching none of the three does nothing.
     */
    override fun onRoaProductItemCtaClick(position: Int, item: Product, currentTextOnCta: String?) {

        when {
            currentTextOnCta == getString(R.string.add_to_bag) -> {
                val auctionCode = item.productInfo?.auctionCode ?: ""
                val productSku = item.productInfo?.sku ?: ""
                // A direct add from the tile always sends quantity 1 with the product's own
                // auction code and SKU. Choosing options goes through the mini sheet instead.
                val selectedItemQuantify = 1
                itemAddToBag(
                    item, selectedItemQuantify, position, auctionCode, productSku
                )
            }

            currentTextOnCta == getString(R.string.choose_options) -> {
                showBottomSheetProductMiniPdp(position, item)
            }

            currentTextOnCta == getString(R.string.go_to_bag) -> {
                redirectToShoppingBagScreen()
            }

        }
    }

    /**
     * Builds a new sheet on every call. It shows the product's images, budget pay, size or
     * size-and-variation pickers, subscription frequencies and quantity controls, then wires the
     * add-to-bag button.
     */
    private fun showBottomSheetProductMiniPdp(
        productItemPostion: Int,
        productItem: Product?
    ) {
        // selected indexes are shared with the spinner listeners and the CTA click
        val selectedSizeIndex = Ref.IntRef()
        // -1 means no choice yet. The spinner listeners write into these IntRefs and
        // addMiniPdpToBagClick reads them. Index 0 in each spinner is the "Select" placeholder, so
        // only values above 0 count as a choice.
        selectedSizeIndex.element = -1
        val selectedVariationIndex = Ref.IntRef()
        selectedVariationIndex.element = -1

        // initiate spinnner model list
        val recentlyMlaValueList = ArrayList<RecentlyMlaValue>()
        val recentlySizeValueList = ArrayList<RecentlySizeValue>()

        val inflater: LayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetProductDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_product_details,
            null,
            false
        )
        bottomSheetProductDetailsDialog =
            context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        bottomSheetProductDetailsDialog?.window?.setDimAmount(0.8f)
        bottomSheetProductDetailsDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetProductDetailsDialog?.onSaveInstanceState()?.clear()

        bottomSheetProductDetailsBinding?.also { _miniPdpBinding ->
            bottomSheetProductDetailsDialog?.setContentView(_miniPdpBinding.root)

            _miniPdpBinding.rvProdctImages.addOnScrollListener(ImagesScrollListener(_miniPdpBinding))

            _miniPdpBinding.ivClosealert.setOnClickListener {
                bottomSheetProductDetailsDialog?.dismiss()
            }

            _miniPdpBinding.clBottomsheetPrdDetails.setOnClickListener {
                bottomSheetProductDetailsDialog?.dismiss()
            }

            bottomSheetProductDetailsDialog?.setOnShowListener {
            }

            if (productItem != null) {
                val productInfo = productItem.productInfo

                // Starts the quantity ceiling at the product's stock, or 15 without product info.
                // The increase click lowers it to the configured add-to-cart limit.
                roaMaximumQtyValues = productInfo?.qty?.toInt() ?: 15

                _miniPdpBinding.tvProductTitle.text = productInfo?.name
                _miniPdpBinding.tvPrice.text = productInfo?.price?.current

                // images
                _miniPdpBinding.rvProdctImages.also {
                    val productImageList = arrayListOf<String>()
                    // The empty string gives the carousel one entry when the product has no
                    // images.
                    productImageList.add("")
                    val productImageAdapter = RoaMiniPdpImageAdapter(
                        requireContext(),
                        productInfo?.images?.takeIf {
                            images -> images.isNotEmpty()
                        } ?: productImageList
                    )
                    it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    productImageAdapter.setMatchesItemClickListener(
                        object : RoaMiniPdpImageAdapter.RoaProductImageClickListener {
                            override fun onProductImageClick(
                                position: Int,
                                item: String,
                                imageList: List<String>
                            ) {
                                val list: MutableList<MediaListItem> = mutableListOf()
                                imageList.forEachIndexed { index, url ->
                                    list.add(MediaListItem("image", url, index == position))
                                }
                                val mediaListData = MediaListData(list)
                                redirectToFullScreenView(mediaListData)
                            }
                        }
                    )
                    it.adapter = productImageAdapter
                }

                // buget pay
                val budgetPay = productInfo?.budgetPay
                if (budgetPay != null && budgetPay.status && budgetPay.price != "") {
                    _miniPdpBinding.tvBpCount.text = budgetPay.count.toString() + "x"
                    _miniPdpBinding.tvBpPrice.text = budgetPay.price
                    _miniPdpBinding.clBpHandler.visibility = View.VISIBLE
                } else {
                    _miniPdpBinding.clBpHandler.visibility = View.GONE
                }

                // size options
                val sizes = productInfo?.sizes
                if (productInfo != null && sizes != null && sizes.isNotEmpty()) {
                    _miniPdpBinding.cvVariationOptions.visibility = View.VISIBLE
                    _miniPdpBinding.llVariationHandler.visibility = View.VISIBLE
                    _miniPdpBinding.tvSelectedOptionValue.visibility = View.VISIBLE
                    _miniPdpBinding.tvSelectedOptionTxt.visibility = View.VISIBLE

                    //size data
                    recentlySizeValueList.clear()
                    // Index 0 is the "Select" placeholder. Real sizes follow from index 1, which
                    // matches the size index rules read in addMiniPdpToBagClick.
                    recentlySizeValueList.add(RecentlySizeValue("Select", "", "", "", true, "", "", requireContext(), false))
                    // The last flag given to each size is true only when the product has no
                    // missed-auction details.
                    val missedAuction =
                        productItem.mLAMissedAuctionDetails?.isNotEmpty()
                    sizes.forEach {
                        recentlySizeValueList.add(
                            RecentlySizeValue(
                                it.label ?: "",
                                it.auctionCode ?: "",
                                it.sku ?: "",
                                it.price ?: "",
                                it.productAvailability,
                                it.image ?: "",
                                it.name ?: "",
                                requireContext(),
                                !(missedAuction ?: false),
                                it.qty.toInt()
                            )
                        )
                    }
                    val recentlySelectOptionSizeArrayAdapter =
                        RecentlySelectOptionSizeArrayAdapter(
                            requireContext(),
                            R.layout.select_option_item,
                            values = recentlySizeValueList
                        )

                    // With missed-auction details, separate size and variation spinners are shown.
                    // Without them, a single size spinner is used.
                    // checkSelectTextCheckOnSizeVariants validates whichever layout is visible.
                    val missedAuctionList = productItem.mLAMissedAuctionDetails
                    if (missedAuctionList != null && missedAuctionList.isNotEmpty()) {
                        _miniPdpBinding.rlSizeGLA.visibility = View.VISIBLE
                        _miniPdpBinding.rlVariationsGLA.visibility = View.VISIBLE
                        _miniPdpBinding.rlSizeMLA.visibility = View.GONE

                        _miniPdpBinding.spinnerSizeGLA.adapter =
                            recentlySelectOptionSizeArrayAdapter

                        // create variation adapter
                        recentlyMlaValueList.clear()
                        val recentlySelectOptionMlaArrayAdapter =
                            RecentlySelectOptionMlaArrayAdapter(
                                requireContext(),
                                R.layout.select_option_item,
                                values = recentlyMlaValueList
                            )
                        // This listener receives the variation list and its adapter together with
                        // the shared size index.
                        _miniPdpBinding.spinnerSizeGLA.onItemSelectedListener =
                            GlaSizeItemSelectedListener(
                                _miniPdpBinding,
                                selectedSizeIndex,
                                this@LiveTvNewFragment,
                                recentlySizeValueList,
                                recentlyMlaValueList,
                                productItem,
                                recentlySelectOptionMlaArrayAdapter
                            )

                        // The variation list starts with only its "Select" entry, with empty
                        // codes.
                        recentlyMlaValueList.add(
                            RecentlyMlaValue(
                                "",
                                "Select",
                                "",
                                "",
                                true,
                                requireContext()
                            )
                        )
                        _miniPdpBinding.spinnerVariationsGLA.adapter =
                            recentlySelectOptionMlaArrayAdapter
                        _miniPdpBinding.spinnerVariationsGLA.onItemSelectedListener =
                            GlaVariationItemSelectedListener(
                                _miniPdpBinding,
                                selectedVariationIndex,
                                recentlyMlaValueList,
                                this@LiveTvNewFragment,
                                recentlySizeValueList,
                                selectedSizeIndex
                            )
                    } else {
                        _miniPdpBinding.rlSizeGLA.visibility = View.GONE
                        _miniPdpBinding.rlVariationsGLA.visibility = View.GONE
                        _miniPdpBinding.rlSizeMLA.visibility = View.VISIBLE

                        _miniPdpBinding.spinnerSizeMLA.adapter =
                            recentlySelectOptionSizeArrayAdapter
                        _miniPdpBinding.spinnerSizeMLA.onItemSelectedListener =
                            MlaSizeItemSelectedListener(
                                _miniPdpBinding,
                                selectedSizeIndex,
                                recentlySizeValueList,
                                this@LiveTvNewFragment
                            )
                    }
                } else {
                    _miniPdpBinding.cvVariationOptions.visibility = View.GONE
                    _miniPdpBinding.llVariationHandler.visibility = View.GONE
                    _miniPdpBinding.tvSelectedOptionValue.visibility = View.GONE
                    _miniPdpBinding.tvSelectedOptionTxt.visibility = View.GONE
                }

                // check if subscription is valid or not
                val subscriptionInfo = productInfo?.subscriptionInfoROA

                // Subscription frequencies appear only when the product lists at least one. The
                // sheet then opens at a fixed height and skips the collapsed state. Otherwise the
                // inner layout wraps its content with a small bottom padding.
                if (productInfo != null && subscriptionInfo != null) {
                    if (subscriptionInfo.size > 0) {
                        bottomSheetProductDetailsDialog?.behavior?.skipCollapsed = true
                        val bsInnerHeight = requireContext().resources.getDimension(R.dimen._425sdp)
                        _miniPdpBinding.clBottomsheetPrdDetailsInner.layoutParams.height =
                            bsInnerHeight.toInt()
                        val mList = arrayListOf<SubscriptionFrequency>()
                        _miniPdpBinding.cvPSFrequency.visibility = View.VISIBLE
                        _miniPdpBinding.cvPsFrequencySeperator.visibility = View.VISIBLE
                        val priceStruct = SubscriptionFrequencyPrice(
                            productInfo.price?.original,
                            productInfo.price?.current
                        )
                        val budgetPayStruct = SubscriptionFrequencyBudgetPay(
                            productInfo.budgetPay?.count?.toInt(),
                            productInfo.budgetPay?.price,
                            productInfo.budgetPay?.status
                        )
                        // The one-time-buy entry goes first, built from the product's own price
                        // and budget pay. onFrequencySelect therefore treats position 0 as no
                        // subscription.
                        mList.add(
                            SubscriptionFrequency(
                                getString(R.string.one_time_buy),
                                null, null, null,
                                1, 1, null, budgetPayStruct, priceStruct
                            )
                        )
                        // The recommend field is set to 0 on the product's own subscription
                        // entries before they are shown.
                        subscriptionInfo.forEach {
                            it.recommend = 0
                        }
                        mList.addAll(subscriptionInfo)

                        this._psFrequencyList.clear()
                        _psFrequencyList.addAll(mList)

                        _miniPdpBinding.cvPSFrequency.setFrequencyAdapter(
                            itemsList = mList,
                            this@LiveTvNewFragment,
                            isFromRoaPLP = true,
                        )
                    } else {
                        val paddingBottom =
                            requireContext().resources.getDimension(R.dimen._5sdp)
                        _miniPdpBinding.constLayoutScrollInner.setPadding(
                            _miniPdpBinding.constLayoutScrollInner.paddingLeft,
                            _miniPdpBinding.constLayoutScrollInner.paddingTop,
                            _miniPdpBinding.constLayoutScrollInner.paddingRight,
                            paddingBottom.toInt()
                        )
                        _miniPdpBinding.clBottomsheetPrdDetailsInner.layoutParams.height =
                            ConstraintLayout.LayoutParams.WRAP_CONTENT

                        _miniPdpBinding.cvPSFrequency.visibility = View.GONE
                        _miniPdpBinding.cvPsFrequencySeperator.visibility = View.GONE
                    }
                } else {
                    val paddingBottom = requireContext().resources.getDimension(R.dimen._5sdp)
                    _miniPdpBinding.constLayoutScrollInner.setPadding(
                        _miniPdpBinding.constLayoutScrollInner.paddingLeft,
                        _miniPdpBinding.constLayoutScrollInner.paddingTop,
                        _miniPdpBinding.constLayoutScrollInner.paddingRight,
                        paddingBottom.toInt()
                    )
                    _miniPdpBinding.clBottomsheetPrdDetailsInner.layoutParams.height =
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    _miniPdpBinding.cvPSFrequency.visibility = View.GONE
                    _miniPdpBinding.cvPsFrequencySeperator.visibility = View.GONE
                }

                // quantity module clicks
                var imbDecrease = _miniPdpBinding.imbDecrease
                var imbIncrease = _miniPdpBinding.imbIncrease
                var tvQuantity = _miniPdpBinding.tvQuantity
                setEnableDisableBGColorForButton(imbDecrease, imbIncrease, tvQuantity)
                _miniPdpBinding.imbIncrease.setOnClickListener {
                    // The quantity cannot be raised until the visible size or variation pickers
                    // pass validation.
                    if (!checkSelectTextCheckOnSizeVariants(_miniPdpBinding)) {
                        return@setOnClickListener
                    }
                    // Worked example: with product stock 20 and an add-to-cart limit of 9, the
                    // ceiling drops to 9. Clicks then raise the quantity to 9 and no further.
                    if (roaMaximumQtyValues > roaMaximumAvailableQtyForAddToCart) {
                        roaMaximumQtyValues = roaMaximumAvailableQtyForAddToCart
                    }
                    _miniPdpBinding.tvQuantity.text = quantityCalculation(
                        productInfo!!.qty.toInt(),
                        "increase",
                        _miniPdpBinding.imbDecrease,
                        _miniPdpBinding.imbIncrease,
                        _miniPdpBinding.tvQuantity
                    ) ?: "1"
                    _miniPdpBinding.tvQuantityValue.text = _miniPdpBinding.tvQuantity.text
                    imbDecrease = _miniPdpBinding.imbDecrease
                    imbIncrease = _miniPdpBinding.imbIncrease
                    tvQuantity = _miniPdpBinding.tvQuantity
                    setEnableDisableBGColorForButton(imbDecrease, imbIncrease, tvQuantity)
                }

                // Decreasing needs no option check. The lower bound of 1 is kept by
                // quantityCalculation.
                _miniPdpBinding.imbDecrease.setOnClickListener {
                    _miniPdpBinding.tvQuantity.text = quantityCalculation(
                        productInfo!!.qty.toInt(),
                        "decrease",
                        _miniPdpBinding.imbDecrease,
                        _miniPdpBinding.imbIncrease,
                        _miniPdpBinding.tvQuantity
                    ) ?: "1"
                    _miniPdpBinding.tvQuantityValue.text = _miniPdpBinding.tvQuantity.text
                    imbDecrease = _miniPdpBinding.imbDecrease
                    imbIncrease = _miniPdpBinding.imbIncrease
                    tvQuantity = _miniPdpBinding.tvQuantity
                    setEnableDisableBGColorForButton(imbDecrease, imbIncrease, tvQuantity)
                }

                // CTA click
                _miniPdpBinding.btLiveBidNow.setOnClickListener {
                    addMiniPdpToBagClick(
                        _miniPdpBinding,
                        this,
                        productItem,
                        selectedVariationIndex,
                        recentlyMlaValueList,
                        selectedSizeIndex,
                        recentlySizeValueList,
                        productItemPostion,
                        it
                    )
                }
            }
        }
        // Clearing the binding on dismiss makes later product detail responses and frequency
        // selections skip the UI.
        bottomSheetProductDetailsDialog?.setOnDismissListener {
            bottomSheetProductDetailsBinding = null
        }
        bottomSheetProductDetailsDialog?.show()
    }

    /**
     * The media list is passed in a Bundle under "MediaListData" to the full-screen media dialog
     * destination.
     */
    private fun redirectToFullScreenView(mMediaListData: MediaListData) {
        val bundle = Bundle()
        bundle.putParcelable("MediaListData", mMediaListData)
        findNavController()
            .navigate(R.id.action_liveFragment_to_DialogFragmentFullScreenMediaView, bundle)
    }

    override fun onRoaProductLikeListIconClick(position: Int, item: Product) {
        onProductLikeListClick(item)
    }

    /**
     * A user without a stored id is sent to login. Otherwise a progress dialog opens, and
     * handleProductLikeListResponse closes it.
     */
    private fun onProductLikeListClick(item: Product) {
        val pref = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val areEqual = pref == ""
        if (areEqual) {
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()
                ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            productListViewModel.likeProduct(item.productInfo!!.sku)
        }
    }

    override fun onShowMoreOptionItemClick(position: Int, item: Product) {
        showBottomSheetProductMiniPdp(position, item)
    }

    /**
     * Asks the tab host to switch to the tab at index 1. Nothing happens without a listener.
     */
    override fun onRoaViewAllItemsClick() {
        mLiveTvTabsChangesListener?.onChangeTabsItem(1)
    }

    /**
     * Function to add to bag miniPdp items
     */
    private fun addMiniPdpToBagClick(_miniPdpBinding: BottomsheetProductDetailsBinding, liveTvNewFragment: LiveTvNewFragment, liveTvProductItem: Product, selectedItemPositionForVariation: Ref.IntRef, vaiationGlaData: java.util.ArrayList<*>, selectedItemPositionForSize: Ref.IntRef, sizeListData: java.util.ArrayList<*>, position: Int, it: View) {
        // Requires a quantity of at least 1 and passing option checks. The sheet is then hidden,
        // not dismissed, so its binding stays until it is dismissed.
        if (_miniPdpBinding.tvQuantity.text.toString().toInt() >= 1) {
            if (!checkSelectTextCheckOnSizeVariants(_miniPdpBinding)) {
                return
            }

            bottomSheetProductDetailsDialog?.hide()

            var auctionCode = liveTvProductItem.productInfo?.auctionCode ?: ""
            var productSku = liveTvProductItem.productInfo?.sku ?: ""

            // A chosen variation takes precedence over a chosen size. Worked example: variation
            // index 2 sends the auction code and stock code of the third variation entry. With
            // neither chosen, the product's own codes are sent.
            if (selectedItemPositionForVariation.element > 0) {
                auctionCode = (vaiationGlaData[selectedItemPositionForVariation.element] as RecentlyMlaValue?)?.autionCode ?: ""
                productSku = (vaiationGlaData[selectedItemPositionForVariation.element] as RecentlyMlaValue?)?.stokecode ?: ""
            } else if (selectedItemPositionForSize.element > 0) {
                auctionCode = (sizeListData[selectedItemPositionForSize.element] as RecentlySizeValue?)?.autionCode ?: ""
                productSku = (sizeListData[selectedItemPositionForSize.element] as RecentlySizeValue?)?.sku ?: ""
            }
            liveTvNewFragment.itemAddToBag(liveTvProductItem, _miniPdpBinding.tvQuantity.text.toString().toInt(), position, auctionCode, productSku)
        }
    }

    /**
     * Function to add item in bag
     * @param auctionCode
     * @param productSku
     */
    private fun itemAddToBag(selectedProductItem: Product, selectedItemQuantify: Int, clickedItemPosition : Int, auctionCode:String, productSku:String) {
        // The row position is stored before the request so the cart response can update that row's
        // button.
        addToBagButtonClickedItemPosition = clickedItemPosition
        val budgetPayNummberOfInstallments = selectedProductItem.productInfo?.budgetPay?.count
        val isIsBudgetPayEligible = selectedProductItem.productInfo?.budgetPay?.status ?: false
        val isRTSEligible = selectedProductItem.productInfo?.isOriginalProduct ?: false
        val warrantyEligible = selectedProductItem.productInfo?.isWarrantyEligible ?: false
        val isWarrantyEnabled = selectedProductItem.productInfo?.warrantyInfo?.isWarrantySelected ?: false
        var skuListBuyALl = ""
        val skuList: List<Size> = selectedProductItem.productInfo?.fetchSizeVariantsWithoutBuyAll() ?: ArrayList()

        // Joins the size variants' SKUs with commas. Worked example: A, B and C become "A,B,C".
        // With no variants the value stays an empty string.
        for (sku in skuList) {
            skuListBuyALl = if (skuListBuyALl == "") {
                sku.sku
            } else {
                skuListBuyALl + "," + sku.sku
            }
        }
        val warrantyDuration = selectedProductItem.productInfo?.warrantyInfo?.warrantyDuration?.toLong() ?: 0L
        val warrantyItemSKU = selectedProductItem.productInfo?.warrantyInfo?.linkedWarrantyProduct ?: ""
        val warrantyItemQuantity = selectedProductItem.productInfo?.warrantyInfo?.warrantyQty?.toLong() ?: 0L
        val warrantyItemPrice = selectedProductItem.productInfo?.warrantyInfo?.warrantyUnitPrice ?: 0.0

        Constants.getInstance()?.showProgressDialog(activity, activity?.resources?.getString(R.string.progressmsg))
        roaViewModel.callBitnowApi(auctionCode, "tjc", budgetPayNummberOfInstallments, isIsBudgetPayEligible, isRTSEligible, warrantyEligible, isWarrantyEnabled,
            productSku, selectedItemQuantify.toLong(), warrantyDuration, warrantyItemSKU,
            warrantyItemQuantity, warrantyItemPrice, requireContext(), false, skuListBuyALl,
            currentSelectedSubscriptionDetails)

        // The chosen subscription is used for this request only. Afterwards the selection is
        // cleared, so the next add is a one-time buy unless a frequency is picked again.
        isSubscriptionsAdded = currentSelectedSubscriptionDetails != null
        currentSelectedSubscriptionDetails = null
    }

    /**
     * Function to check size and gla variants are slected or not
     * @param _miniPdpBinding
     */
    private fun checkSelectTextCheckOnSizeVariants(_miniPdpBinding: BottomsheetProductDetailsBinding): Boolean {
        // The MLA picker fails when it still shows "Select" or when sold-out is visible. The GLA
        // pair is checked in this order: size placeholder, variation placeholder, sold-out size,
        // sold-out variation. The first failure gives that picker an error border.
        if (_miniPdpBinding.rlSizeMLA.visibility == View.VISIBLE) {
            if (_miniPdpBinding.tvSizeMla.text == getString(R.string.select)) {
                _miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            } else if (_miniPdpBinding.tvSoldOutSizeMla.visibility == View.VISIBLE) {

                _miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)

                showCustomToastMessage("Sorry this item is Sold Out", ContextCompat.getColor(requireContext(), R.color.red_color), ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, requireContext())

                return false
            }
        } else if (_miniPdpBinding.rlSizeGLA.visibility == View.VISIBLE && _miniPdpBinding.rlVariationsGLA.visibility == View.VISIBLE) {
            if (_miniPdpBinding.tvSizeGla.text == getString(R.string.select)) {
                _miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            } else if (_miniPdpBinding.tvVariationsGla.text == getString(R.string.select)) {
                _miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            } else if (_miniPdpBinding.tvSoldOutSizeGla.visibility == View.VISIBLE) {

                _miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)

                showCustomToastMessage("Sorry this item is Sold Out", ContextCompat.getColor(requireContext(), R.color.red_color), ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, requireContext())
                return false

            } else if (_miniPdpBinding.tvSoldOutVariationsGla.visibility == View.VISIBLE) {
                _miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)

                showCustomToastMessage("Sorry this item is Sold Out", ContextCompat.getColor(requireContext(), R.color.red_color), ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, requireContext())
                return false

            }
        }

        // Reached when checks pass or no picker is visible. All three picker borders go back to
        // the normal style.
        _miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        _miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        _miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)

        return true
    }

    /**
     * Function to update the quantity buttons' look for the current quantity
     * @param imb_increase
     * @param tv_quantity
     * @param imb_decrease
     */
    private fun setEnableDisableBGColorForButton(imb_decrease: ImageButton, imb_increase: ImageButton, tv_quantity: TextView) {
        // Quantity 1 dims the decrease button and the ceiling dims the increase button. When the
        // ceiling is 1 the first branch wins. Text that is not a number throws and leaves the
        // buttons as they are.
        try {
            if (tv_quantity.text.toString().toInt() == 1) {
                imb_decrease.alpha = 0.5f
                imb_increase.alpha = 1f
                imb_decrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                imb_increase.setBackgroundResource(0)
            } else if (tv_quantity.text.toString().toInt() == roaMaximumQtyValues) {
                imb_increase.alpha = 0.5f
                imb_decrease.alpha = 1f
                imb_increase.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                imb_decrease.setBackgroundResource(0)
            } else {
                imb_decrease.alpha = 1f
                imb_increase.alpha = 1f
                imb_increase.setBackgroundResource(0)
                imb_decrease.setBackgroundResource(0)
            }
        } catch (e: Exception) {

        }
    }

    /**
     *
     * Function to get quantity calculation
     *
     * @return the new quantity as String
     **/
    private fun quantityCalculation(stockAvailablity: Int, key: String, imb_decrease: ImageButton, imb_increase: ImageButton, tv_quantity: TextView): String {
        // Worked example with a ceiling of 9: increasing from 8 gives "9" and dims the increase
        // button, and increasing at 9 returns "9" unchanged. Decreasing from 2 gives "1" and dims
        // the decrease button.
        var quantity = tv_quantity.text.toString()
        if (key == "increase") {
            val tempQuantity = tv_quantity.text.toString().toInt()
            if (tempQuantity < roaMaximumQtyValues) {
                quantity = (tempQuantity + 1).toString()
                if (quantity == roaMaximumQtyValues.toString()) {
                    imb_increase.alpha = 0.8f
                }
                imb_decrease.alpha = 1f
            } else {
                imb_increase.alpha = 0.8f
            }
        } else {
            val tempQuantity = tv_quantity.text.toString().toInt()
            if (tempQuantity > 1) {
                quantity = (tempQuantity - 1).toString()
                imb_increase.alpha = 1f
            }
            if (quantity == "1") {
                makeDisableDecreaseButton(imb_decrease, tv_quantity)
            }
            // After a decrease, the increase button is fully shown again whenever the quantity is
            // below the product's stock.
            if (quantity.toInt() < stockAvailablity) {
                imb_increase.alpha = 1f
            }
        }
        return quantity
    }

    /**
     * Dims the decrease button and writes "1" into the quantity view.
     */
    private fun makeDisableDecreaseButton(imb_decrease: ImageButton, tv_quantity: TextView) {
        imb_decrease.alpha = 0.8f
        tv_quantity.text = "1"
    }

    override fun onImagesSwipeStateChange(isEnableSwipe: Boolean) {
        // Let the parent fragment manage the swipe state
        mLiveTvTabsChangesListener?.onImagesSwipeStateChange(isEnableSwipe)
    }

    /**
     * Scrolls to row 0, the live TV row, where the add-to-bag validation error is shown.
     */
    override fun onValidationErrorWhenAddToBagLiveTvItem() {
        _binding.rvHomeList.smoothScrollToPosition(0)
    }

    /**
     * Builds a new media sheet, expands it fully when shown, and shows the first media item as an
     * image. Tapping a carousel item releases any current video player and switches between image
     * and video views.
     */
    private fun showBottomSheetMediaViewMiniPdp(images: List<CoaMediaTypeData>) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetMediaViewMiniPdpBinding =
            DataBindingUtil.inflate(inflater, R.layout.bottomsheet_minipdp_media_view, null, false)
        bottomSheetMediaViewMiniPdpDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        bottomSheetMediaViewMiniPdpDialog?.onSaveInstanceState()?.clear()
        bottomSheetMediaViewMiniPdpDialog?.setContentView(bottomSheetMediaViewMiniPdpBinding!!.root)
        bottomSheetMediaViewMiniPdpDialog?.setOnShowListener {
            val bottomSheetBehaviour = bottomSheetMediaViewMiniPdpBinding!!.root.parent
            val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                bottomSheetBehaviour as View
            )
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // With a known viewport, the image holder and full image are made square, as tall as the
        // full-screen width.
        if (calculateFullScreenImageViewWidth() > 0) {
            val size = calculateFullScreenImageViewWidth()
            bottomSheetMediaViewMiniPdpBinding?.llImageViewHolder?.layoutParams?.height = size
            bottomSheetMediaViewMiniPdpBinding?.ivFullImage?.layoutParams?.height =
                size
        }
        bottomSheetMediaViewMiniPdpBinding?.let { miniPdpBinding ->
            miniPdpBinding.ivClosealert.setOnClickListener { bottomSheetMediaViewMiniPdpDialog?.dismiss() }
            val rProductImageAdapter = CoaMiniPdpMediaAdapter(requireContext(), images, uiScope)
            miniPdpBinding.rvProdctImages.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rProductImageAdapter.setMatchesItemClickListener(object :
                CoaMiniPdpMediaAdapter.RoaProductImageClickListener {
                override fun onProductImageClick(position: Int, item: CoaMediaTypeData) {
                    // The previous player is released and its progress loop stopped before a new
                    // item is shown, so only one media player exists at a time.
                    stopMediaPlayerView();
                    bottomSheetMediaViewMiniPdpBinding?.ivFullImage?.reset();
                    bottomSheetMediaViewMiniPdpBinding?.ivFullImage?.setScaleType(ImageView.ScaleType.CENTER);

                    if(item.type == "image")
                    {
                        miniPdpBinding.llImageViewHolder.visibility=View.VISIBLE;
                        miniPdpBinding.constVideoPlayerHandler.visibility=View.GONE;
                        setFullImageViewOnMiniPdp(item, miniPdpBinding);
                    }
                    else if (item.type == "video") {
                        miniPdpBinding.llImageViewHolder.visibility=View.GONE;
                        miniPdpBinding.constVideoPlayerHandler.visibility=View.VISIBLE;
                        inilizeVideoPlayer(item.url)
                        setMediaVideoListener(item.url)
                    }
                }
            })
            miniPdpBinding.rvProdctImages.adapter = rProductImageAdapter
            miniPdpBinding.rvProdctImages.addOnScrollListener(LiveTvNewFragmentMediaViewScrollListener(miniPdpBinding))
            if (images.size > 0) {
                // View.setForeground is available only from API 23, so older devices show the
                // first image without the dark overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    miniPdpBinding.ivFullImage.foreground =
                        ContextCompat.getDrawable(requireContext(), R.color.image_overlay_black)
                }
                setFullImageViewOnMiniPdp(images[0], miniPdpBinding);
            }
        }

        // Dismissing stops the media player, and clearing the binding makes later progress or
        // player callbacks skip the UI.
        bottomSheetMediaViewMiniPdpDialog?.setOnDismissListener {
            stopMediaPlayerView();
            bottomSheetMediaViewMiniPdpBinding = null
        }
        bottomSheetMediaViewMiniPdpDialog?.show()
    }

    /**
     * Starts the one-second progress loop and wires the player's volume, full-screen and seek
     * controls. This runs each time a video item is chosen.
     */
    private fun setMediaVideoListener(videoUrl:String) {
        mediaVideoProgressHandler.post(mediaVideoProgressRunnable)

        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View?>(R.id.video_volume)?.setOnClickListener {
            // A volume of exactly 1 means the video is audible, so the click mutes it. Any other
            // volume unmutes it.
            setMuteUnMuteToMediaVideoPlayer(simpleExoplayer?.volume == 1f)
        }

        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View?>(R.id.videoFull)?.setOnClickListener {
            try {
                // Playback is paused before the full-screen destination opens. An
                // IllegalArgumentException from navigate, as when the destination is not reachable
                // from here, is ignored.
                simpleExoplayer?.playWhenReady = false
                val bundle = Bundle()
                bundle.putString(ApiUtils.VIDEO_URL, videoUrl)
                bundle.putSerializable(
                    ApiUtils.STATIC_PDP_CALL_BACK,
                    VideoPlayerReference.videoMiniPdpReference(videoMutePlay)
                )
                navController.navigate(
                    R.id.liveTvVideoFullFragment, bundle
                )
            } catch (e: IllegalArgumentException) {

            }
        }

        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<AppCompatSeekBar?>(R.id.videoProgressUpdate)?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    LogDebugUtils.logDebug("ProgressUpdate", "onProgressChanged = $progress");
                }

                // The progress loop is stopped while the user drags, so it does not move the thumb
                // back.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    simpleExoplayer?.playWhenReady = false
                    mediaVideoProgressHandler.removeCallbacks(mediaVideoProgressRunnable)
                    LogDebugUtils.logDebug("ProgressUpdate", "onStartTrackingTouch = " + seekBar.progress);
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Worked example: a 120000 ms video released at 25% seeks to 120000*25/100 =
                    // 30000 ms. Playback and the progress loop then resume.
                    val progress: Long = (simpleExoplayer?.duration?.times(seekBar.progress))?.div(100) ?: 0L
                    simpleExoplayer?.seekTo(progress)
                    simpleExoplayer?.playWhenReady = true
                    mediaVideoProgressHandler.post(mediaVideoProgressRunnable)
                    LogDebugUtils.logDebug("ProgressUpdate", "onStopTrackingTouch = " + seekBar.progress);
                }
            })
    }

    /**
     * Cancels the pending 4 second change and puts every recently-on-air row in state 1 or 2 back
     * to state 0. Rows in other states are left alone.
     */
    fun resetGoToBagCTAStatus() {
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)

        liveTvPageData.filter {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_PRODUCT && ((it.roaProductItem?.currentAddToBagState != null && it.roaProductItem?.currentAddToBagState == 1) || (it.roaProductItem?.currentAddToBagState != null && it.roaProductItem?.currentAddToBagState == 2))
        }.forEach {
            it.roaProductItem?.currentAddToBagState = 0
        }
        livetTvPageDataAdapter?.updateData(liveTvPageData)
    }

    /**
     * Pairs a SKU with an add-to-bag state so states survive the rebuild of the recently-on-air
     * rows.
     */
    data class RoaProductListLocalState(var id: String? = null, val state: Int? = null) {

    }

    /**
     * Reads the timer text and seek bar from the media sheet's player view and writes the values
     * computed by the progress runnable.
     */
    private fun onMediaVideoProgressChanged(progress: Int, remainingTimeDuration: String) {
        val tvTimerPlay =
            bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View>(R.id.tvTimerPlay) as TextView
        val videoProgressUpdate =
            bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.findViewById<View>(R.id.videoProgressUpdate) as AppCompatSeekBar
        videoProgressUpdate.progress = progress
        tvTimerPlay.text = remainingTimeDuration
    }

    /**
     * Loads the item's URL into the full image with a shimmer placeholder and an error image.
     * requireView throws once the view is gone, and the exception is swallowed.
     */
    private fun setFullImageViewOnMiniPdp(
        coaMediaItem: CoaMediaTypeData,
        _miniPdpBinding: BottomsheetMinipdpMediaViewBinding
    ) {
        try {
            Glide.with(this.requireView()).load(coaMediaItem.url)
                .placeholder(R.drawable.shimmer_placeholder)
                .error(R.drawable.ic_plp_img).into(_miniPdpBinding.ivFullImage)
        } catch (ex: Exception) {
        }
    }

    /**
     * The live TV player in the adapter is paused first so two videos do not play at once. A new
     * ExoPlayer is then built for each video.
     */
    private fun inilizeVideoPlayer(videoUrl: String) {
        livetTvPageDataAdapter?.pauseLiveTvVideoPlayer()
        simpleExoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull?.setPlayer(simpleExoplayer)
        simpleExoplayer?.addListener(object : Player.EventListener {
            override fun onLoadingChanged(isLoading: Boolean) {}
            // The loading spinner shows while the player buffers and hides once it is ready or has
            // ended.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> bottomSheetMediaViewMiniPdpBinding?.videoProgressIndicator?.visibility =
                        View.VISIBLE
                    Player.STATE_READY, Player.STATE_ENDED -> {
                        bottomSheetMediaViewMiniPdpBinding?.videoProgressIndicator?.visibility =
                            View.GONE
                    }
                }
            }
        })
        preparePlayer(videoUrl)
        simpleExoplayer?.seekTo(0)
        simpleExoplayer?.playWhenReady = true

    }

    // used to mute and unmute the media video player
    private fun setMuteUnMuteToMediaVideoPlayer(isNeedToDoMute: Boolean) {
        // Shows the mute icon when muting and the volume icon when unmuting, then sets the
        // player's volume to 0 or 1 to match.
        bottomSheetMediaViewMiniPdpBinding?.let {
            it.videoViewLiveTvfull.findViewById<View>(R.id.video_volume)?.setBackgroundResource(
                if (isNeedToDoMute) R.drawable.ic_video_mute else R.drawable.ic_video_volume
            )
        }
        simpleExoplayer?.volume = if (isNeedToDoMute) 0f else 1f
    }

    private fun preparePlayer(videoUrl: String) {
        // Worked example: ".../index.m3u8" gives "m3u8" and an HLS source. A URL without a dot
        // yields the whole URL as its "extension" and falls back to a progressive source.
        val extension = videoUrl.substring(videoUrl.lastIndexOf(".") + 1)
        var urlType = "mp4"
        when (extension) {
            hls -> urlType = "HLS"
            dash -> urlType = "dash"
        }
        val videouri = Uri.parse(videoUrl)
        val mediaSource = buildMediaSource(videouri, urlType)
        simpleExoplayer?.prepare(mediaSource)
    }

    private fun buildMediaSource(uri: Uri, type: String): MediaSource {
        // "dash" selects a DASH source and "HLS" an HLS source. Every other type string gets a
        // progressive source.
        val mediaSource: MediaSource = when (type) {
            "dash" -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            "HLS" -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        }

        return mediaSource
    }

    /**
     * Only the two add-to-bag success messages lead to the shopping bag. Other toast taps do
     * nothing.
     */
    override fun onToastItemClick(message: String) {
        if (message == getString(R.string.item_hasbeen_added_your_bag) || message == getString(
                R.string.subscriptions_added_to_bag
            )
        ) {
            redirectToShoppingBagScreen()
        }
    }

    private fun redirectToShoppingBagScreen() {
        val navBottomRedirect = R.id.shoppingBagFragment
        navController.navigate(navBottomRedirect)
    }

    /**
     * A position past the end of the frequency list is ignored. Worked example: with three
     * entries, position 3 changes nothing.
     */
    override fun onFrequencySelect(position: Int) {
        if ((_psFrequencyList.size - 1) >= position) {
            bottomSheetProductDetailsBinding?.let {

                it.cvPSFrequency?.setSelectedFrequencyText(_psFrequencyList[position].title ?: "")
                val currentSelectedPsFrequency = _psFrequencyList[position]
                bottomSheetProductDetailsBinding?.tvPrice?.text =
                    currentSelectedPsFrequency.price?.currentPrice

                val bpResponse = currentSelectedPsFrequency.budgetPay
                val bpCount = bpResponse?.count
                // The frequency's budget pay shows only when status is true, a price exists and
                // the count is above 0.
                if (bpResponse?.status == true && bpResponse?.price != null && bpCount != null && bpCount > 0) {
                    bottomSheetProductDetailsBinding?.tvBpCount?.text = "${bpCount}x"
                    bottomSheetProductDetailsBinding?.tvBpPrice?.text = bpResponse.price
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.VISIBLE

                } else {
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.GONE
                }

                // Position 0 is the one-time-buy entry, so it clears the subscription. Other
                // positions store the value and an encrypted discount, but only when both are
                // present. If either is missing, the previous selection stays.
                if (position == 0) {
                    currentSelectedSubscriptionDetails = null
                } else {
                    try {
                        val currentPsFrequency = _psFrequencyList[position]
                        if (currentPsFrequency.value != null && currentPsFrequency.discount != null) {
                            currentSelectedSubscriptionDetails = SubscriptionDetails(
                                currentPsFrequency.value,
                                CryptLib.encryptPlainTextWithRandomIV(currentPsFrequency.discount!!.toString())
                            )

                        }
                    } catch (ex: Exception) {
                    }

                }

            }

        }

    }

    /**
     * The new state of the named section is saved for the next time the adapter is given the
     * auction data. Unknown section types are ignored.
     */
    override fun onChangeProductExpendCollepse(type: String, newState: String) {
        when (type) {
            "description" -> {
                productDescState = ContentDataState(state = newState)
            }
            "stone" -> {
                stoneDetailsState = ContentDataState(state = newState)
            }
            "details" -> {
                productDetailsState = ContentDataState(state = newState)
            }

            "diamond" -> {
                diamondDetailsState = ContentDataState(state = newState)
            }

            else -> {}
        }
    }

    /**
     * Stored only when a description state exists. Before the first description toggle, the height
     * is dropped.
     */
    override fun onCalculateDescriptionWebviewHeight(calculatedWebViewHeight: Int) {
        productDescState?.descWebHeight = calculatedWebViewHeight
    }

    override fun onSelectTermsAndConditions() {

    }

    /**
     * Called back through VideoPlayerReference from the full-screen video. It does nothing here.
     */
    override fun setVideoMute() {
    }
}
