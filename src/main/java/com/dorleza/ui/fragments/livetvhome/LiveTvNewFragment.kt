package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetMinipdpMediaViewBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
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
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LiveTvNewFragment : BaseFragment(), CustomViewCOALiveTv.LiveTvClickListener,
    Observer, HomePageProductSliderBigAdapter.ProductSliderClickListener,
    RoaProductClickListener, BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, VideoMutePlay,
    ProductDescriptionCustomView.ChangeProductContentListener, ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {
    private lateinit var mLiveTvTabsChangesListener: LiveTvTabsChangesListener
    private lateinit var binding: FragmentHomeBinding
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    lateinit var productListViewModel: ProductListInformationViewmodel
    private lateinit var roaViewModel: RecentlyOnAirViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var navController: NavController
    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null
    private val liveTvPageData: ArrayList<LiveTvPageDataItem> = arrayListOf()
    private var simpleExoplayer: SimpleExoPlayer? = null
    private var start_to_endhour = ""

    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private lateinit var _liveTvSlotResponse: LiveTvSlotResponse
    private var isPlayerDataLoadedToUI = false
    private var isCOATabCurrentlyActive: Boolean = false
    var roaMaximumQtyValues = 15
    private var roaMaximumAvailableQtyForAddToCart = 9
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    private val _psFrequencyList = ArrayList<SubscriptionFrequency>()
    private var productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null
    private var wasOnCreateViewCalled = false
    private var isSubscriptionsAdded = false
    private var isFirstTimeOnCreateCalled = false
    private var videoMutePlay: VideoMutePlay? = null
    private val job = Job()
    /**
     * Cancelling job cancels every coroutine launched in uiScope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private val hls = "m3u8"
    private val dash = "mpd"
    private var viewPortSpaceWidthWithoutMargin = 0
    private var stoneDiamondViewSpaceWidth = 0
    private var isProductSubscriptionsViewExpanded = false

    //Bottom Sheet Related Variables
    private lateinit var bottomSheetProductDetailsDialog: BottomSheetDialog
    private lateinit var bottomSheetMediaViewMiniPdpDialog: BottomSheetDialog
    private lateinit var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding
    private var bottomSheetMediaViewMiniPdpBinding: BottomsheetMinipdpMediaViewBinding? = null

    //Add to bag Button Related Variables
    private var actionButtonToChangeItemAddedPosition = -1
    private var addToBagButtonClickedItemPosition = -1

    //Add to bag change state handler & runnable crated to change state with default state
    private var addToBagChangeStateHandler: Handler? = null

    /**
     * Both handlers use the main looper because their runnables update views.
     */
    private val mediaVideoProgressHandler = Handler(Looper.getMainLooper())
    private val frequentlyApiCallingHandler = Handler(Looper.getMainLooper())

    /**
     * requireContext throws if this is first read while the fragment is detached.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "TJC")
    }

    private var trace: Trace? = Firebase.performance.newTrace("LiveTv Page")

    private val _addToBagCTAStateChangeRunnable = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("ChangeStateCTA", "StartToCall")
            changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
            changeItemStateInLocalList(actionButtonToChangeItemAddedPosition, 2)
            // Setting the position back to -1 marks that no add-to-bag CTA change is pending.
            actionButtonToChangeItemAddedPosition = -1
        }
    }

    //Updates the media progress and remaining time every second
    private val mediaVideoProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("RunnableCalling", "running media progress....")
            val currentPosition = simpleExoplayer?.currentPosition ?: 0L
            val duration = simpleExoplayer?.duration ?: 0L
            // A non-positive duration skips the UI update, but the runnable still reschedules
            // itself below.
            if (duration > 0L) {
                // Progress is a whole percent. For example, position 30000 ms of duration 90000 ms
                // gives 33, and 60000 ms remain.
                val progress = (currentPosition.toFloat() / duration * 100).toInt()
                val remainingTime = duration - currentPosition
                val remainingTimeDuration: String
                if (remainingTime >= 0L) {
                    bottomSheetMediaViewMiniPdpBinding?.videoViewLiveTvfull
                        ?.findViewById<ImageButton>(R.id.exo_play)
                        ?.setBackgroundResource(R.drawable.ic_video_play)
                    // 60000 ms remaining gives 60 s, shown as "-1:00". 65 s would show as "-1:05"
                    // because single-digit seconds are padded to two places.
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
            // This reposts itself every second for as long as it stays queued. Only removing it
            // from mediaVideoProgressHandler stops the loop.
            mediaVideoProgressHandler.postDelayed(this, 1000L)
        }
    }

    //Refreshes the initial api data every 10 seconds
    private val frequentlyApiCallingRunnable: Runnable = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("RunnableCalling", "running api frequency calling....")
            callInitialApi()
            // This reposts itself every 10 s, so callInitialApi keeps running until the runnable
            // is removed from frequentlyApiCallingHandler.
            frequentlyApiCallingHandler.postDelayed(this, 10000L)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is assigned only when the host implements LiveTvTabsChangesListener.
        // Otherwise it stays uninitialised, and reading it throws.
        if (context is LiveTvTabsChangesListener) {
            mLiveTvTabsChangesListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // These flags are reset on every view creation because the fragment instance can outlive
        // its view.
        isPlayerDataLoadedToUI = false
        wasOnCreateViewCalled = true
        videoMutePlay = this
        val dp: Int = requireContext().resources.getDimension(R.dimen.padding_bottom_rv).toInt()
        isSubscriptionsAdded = false
        binding.rvHomeList.setPadding(
            binding.rvHomeList.paddingLeft,
            binding.rvHomeList.paddingTop,
            binding.rvHomeList.paddingRight,
            dp
        )
        trace?.start()

        navController = findNavController()
        // New view models are created and observed on each onCreateView.
        livetvHomeViewmodel = LivetvHomeViewmodel(requireContext())
        livetvHomeViewmodel.addObserver(this)

        roaViewModel = RecentlyOnAirViewModel(requireContext())
        homeViewModel = HomeViewModel(requireContext())
        homeViewModel.addObserver(this)
        roaViewModel.addObserver(this)

        productListViewModel = ProductListInformationViewmodel(context)
        productListViewModel.addObserver(this)

        resetGoToBagCTAStatus()

        setFirstTimeScreenLoadConditions()

        //Calculate and get the width from view port
        calculateScreenViewPortSpace()

        // The viewport width must be known before the adapter and layout manager are set up. The
        // stone/diamond width is set after the adapter exists, since it is pushed into the adapter
        // through a null-safe call.
        addAdapterToView()
        setStoneDiamondWidthView()
        addLiveTvView()
        livetTvPageDataAdapter?.updateData(liveTvPageData)
        setClickListener()
        setLayoutManagerSpanDynamically()
        // The limit falls back to 9 when no preference is stored.
        roaMaximumAvailableQtyForAddToCart =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.ROA_ADD_TO_CART_LIMIT, 9, context) as Int
        //Change the cta button background
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // The first argument is true when no user ID is stored.
        changeCTABackground(userID.isNullOrEmpty() || userID.equals(null), isProductSubscriptionsViewExpanded)
        val logJsonObject = com.google.gson.JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)

        // Firebase screen view event
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic,
            "WatchTVLive", "LiveFragment", (activity as MainActivity).APP_UI_VERSION)

        return binding.root
    }

    private fun setLogsToUpload(logJsonObject:com.google.gson.JsonObject){
        // Any failure while building or sending the log is swallowed, so logging never interrupts
        // screen creation.
        try {
            logJsonObject.addProperty("screen","LiveTvNewFragment")
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            updateLogData(logJsonObject)
        }catch (e:java.lang.Exception){}
    }

    private fun setClickListener() {
        binding.btLiveBidNow.setOnClickListener {
            livetTvPageDataAdapter?.setOnLiveTvBuyNowButtonClick()
        }
    }

    private fun setStoneDiamondWidthView() {
        //Calculate screen width for stone diamond view's width
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // The side padding is 19 dp on each side. At density 3.0 that is 114 px, so a 1080 px wide
        // screen leaves 966 px.
        val sidePadding:Int = (19 * 2 * resources.displayMetrics.density).toInt()
        val stoneDiamondViewSpaceWidth1 = width - sidePadding
        stoneDiamondViewSpaceWidth = stoneDiamondViewSpaceWidth1
        livetTvPageDataAdapter?.setStoneDiamondViewWidth(stoneDiamondViewSpaceWidth1)
    }

    private fun calculateScreenViewPortSpace() {
        // This requires the host activity to be MainActivity.
        viewPortSpaceWidthWithoutMargin = (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            //Means we didn't get the width of view port yet
            viewPortSpaceWidthWithoutMargin =
                (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    private fun calculateSingleProductTileImageWidth(): Int {
        // The result stays 0 while the viewport width is unknown.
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
            // Integer division truncates. For example, on a phone a 1000 px viewport with 40 px of
            // horizontal space per side and a 20 px margin gives (1000 - 80 - 20) / 2 = 450 px.
            widthOfImageTile = (viewPortSpaceWidthWithoutMargin - recyclerViewHorizontalSpace - totalProductTileMargin) / recyclerViewProductTileSpace
        }
        return widthOfImageTile
    }

}
