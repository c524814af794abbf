/*
 * Hosts every screen of the app in one navigation graph and keeps the shared chrome around it in
 * step: the toolbar variants, the bottom tab bar, the side drawer and a rotating sitewide banner.
 * A destination listener recomputes their visibility on every navigation. Incoming links, whether
 * an "fcm_url" extra, intent data or a deep-link page type, are parsed into query parameters and
 * turned into delayed navigate calls. View-model results come back through the java.util.Observer
 * update method, which dispatches on the response type to refresh badges, store auth tokens,
 * restart the server-time ticker or push live TV data into the visible fragment. Several repeating
 * jobs share the main thread: an 8-second live TV poll, RxJava interval timers for server time,
 * bid counts and token refresh, and a 5-second banner rotation, each started and stopped from the
 * lifecycle callbacks. onCreate must assign activityBinding and navController before anything
 * touches views or navigation.
 */
package com.dorleza.ui.activity

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.evergage.android.Evergage
import com.garviro.tryon.PermissionUtils
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.databinding.ActivityMainBinding
import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.TokenModel
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.SiteWiderConfiguration
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.authentication.RegisterFragment
import com.dorleza.ui.fragments.checkout.CheckOutFragment
import com.dorleza.ui.fragments.checkout.CheckOutOrderDoneFragment
import com.dorleza.ui.fragments.checkout.CheckOutWebviewFragment
import com.dorleza.ui.fragments.checkout.GuestCheckOutFragment
import com.dorleza.ui.fragments.checkout.IOnBackPressed
import com.dorleza.ui.fragments.home.HomeNewFragment
import com.dorleza.ui.fragments.home.StaticPagesCallback
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.likelist.LikeListFragment
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.livetvhome.RoaListFilterFragment
import com.dorleza.ui.fragments.pdp.ProductDetailFragment
import com.dorleza.ui.fragments.pdp.ProductDetailsNewFragment
import com.dorleza.ui.fragments.plp.ProductListPageFragment
import com.dorleza.ui.fragments.risingauction.pdp.RaisingAuctionProductDetailFragment
import com.dorleza.ui.fragments.risingauction.plp.DashboardRaisingAuctionListFragment
import com.dorleza.ui.fragments.search.SearchFragment
import com.dorleza.ui.fragments.shophome.DashboardShopFragment
import com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.GoogleSigninUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.utils.notification.MultiDexApplication
import com.dorleza.viewmodel.likelist.LikeListViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.mainActivity.MainActivityViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Locale
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.math.min
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogoutResponseModel

/**
 * The single host activity. It acts as the observer, the click listener, the bottom navigation
 * listener and the static page redirect callback, and it decides which navigation is visible for
 * each destination.
 *
 * Handles toolbar, search, drawer and live TV clicks, and bottom navigation selection. The
 * Observer is java.util.Observer.
 */
class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {

    /**
     * Parent job of uiScope. onDestroy cancels it, which also cancels every coroutine still
     * running in uiScope, including the Dispatchers.IO preference work launched through that
     * scope.
     */
    private val job = Job()
    /**
     * Every coroutine launched in uiScope runs on the main thread and is cancelled when job is
     * cancelled.
     *
     * Bound to job, so cancelling job in onDestroy also cancels pending pref reads and writes
     * started here.
     *
     * Coroutines in this scope run on the main thread, so they may touch views directly.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Set to the current time whenever the home list reports its first item at the top, the case
     * in which changeSiteWideYAxisCoordinate may slide the banner back in.
     */
    private var timestampSitewideThrottling: Long = 0L
    /**
     * Time of the last accepted hide request. changeSiteWideYAxisCoordinate ignores further hide
     * requests within 1000 ms of it, so a burst of scroll events starts at most one hide animation
     * per second. Example: a hide at t=10000 ms makes a call at 10400 return early, while a call
     * at 11000 proceeds.
     */
    private var timestampSitewideThrottlingForHide: Long = 0L

    /**
     * Count label inflated into the fifth bottom-navigation item by
     * setBottomShoppingBagNavItemView. It is null until that runs, and setupBadge does nothing
     * while it is null.
     */
    private var textCartItemCountBottomNavigation: TextView? = null

    /**
     * Cart item count for the bottom-navigation badge. update() sets it from cart observer
     * responses, and setupBadge shows it capped at 199 and hides the badge when it is 0.
     */
    var mCartItemCount: Int? = 0

    private var isNetwork = false
    /**
     * Kept so that onDestroy can unregister exactly the callback object that onCreate registered
     * with the ConnectivityManager.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Recognizer from the most recent voice search. displaySpeechRecognizer destroys it before
     * creating a new one, and onDestroy destroys it, so at most one is held at a time.
     */
    private var activeSpeechRecognizer: SpeechRecognizer? = null

    /**
     * Created in onCreate with this activity as its observer. callGetLiveTv calls it on every
     * poll, so it must exist before onResume first posts that runnable.
     */
    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    private var appBarConfiguration: AppBarConfiguration? = null
    private lateinit var navController: NavController
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private var viewModellikelist: LikeListViewModel? = null
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Supplied by a fragment through initVideoCallBack. The static-page click handlers test
     * isInitialized before asking it to pause video.
     */
    private lateinit var staticPagesCallback: StaticPagesCallback

    /**
     * Set by showCustomAlert when the voice-search dialog opens. The recognizer's onEndOfSpeech
     * and the dialog's close icon dismiss it, so it must be assigned before listening starts.
     */
    private lateinit var customDialog: AlertDialog
    /**
     * Starts as "1" and is replaced in onCreate by the application's value. It is then saved to
     * preferences and passed to every analytics event logged here. Only this class can assign it.
     */
    var APP_UI_VERSION = "1"
        private set
    var homePageSlot1Response: HomePageSlot1Response? = null
    var homePageSlot2Response: HomePageSlot2Response? = null
    lateinit var activityBinding: ActivityMainBinding
    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Back-press markers. onBackPressed sets these to true when the fragment being left is a
     * product list, a product detail, a shopping bag or a raising-auction product detail. Nothing
     * in this class sets them back to false.
     */
    private var isFromPLP = false
    var isFromPDP: Boolean = false
    private var isFromRAPDP = false
    var isFromShoppingBag: Boolean = false
    var isFromPayPal: Boolean = false
    var isCartFailedFromPayPal: Boolean = false

    var isBiddedAlready: Boolean = false
    /**
     * Two-press exit window used by exitApp. It is true for 2000 ms after the first back press on
     * the home tab.
     */
    private var doubleBackToExitPressedOnce = false
    var canShowAppUpdatePopupInDebugMode: Boolean = false
    var isFirebasePopupShow: Boolean = true
    var isYotPoReviewsEnabled: Boolean? = true

    /**
     * One-shot flags read by onPrepareOptionsMenu, which handles the first true one in the order
     * profile, sign-in, show and then resets that flag to false.
     */
    private var showMenu = false
    private var signinMenu = false
    private var profileMenu = false

    private var fragmentName: String? = null
    /**
     * Page type taken from the launch intent in onCreate. The default constant matches none of the
     * cases in the final when of onCreate, so a normal launch opens no extra screen.
     */
    private var deepLinkingPageTypeExtra = Constants.DEEP_LINKING_PAGE_DEFAULT
    private var deepLinkingPageParamsExtra: String? = null
    /**
     * Items of the home page. updateCartDetailsForHomePageSlot writes cart data into the
     * ItemsInBag entry of this list.
     */
    val homePageDataList: ArrayList<HomeListItem> = ArrayList<HomeListItem>()
    /**
     * Map from a string key to a flag for home page items. No code in this class reads it.
     */
    val availableHomePageItems: HashMap<String, Boolean> = HashMap<String, Boolean>()
    /**
     * Slot image heights in pixels, loaded from preferences by fetchSlotsHeightFromCache. Each
     * stays 0 until its read finishes, and stays 0 when nothing was stored under its key.
     */
    var uspImageHeight: Int = 0
    var raSearchBannerImageHeight: Int = 0
    var raSearchBannerNrfImageHeight: Int = 0
    var fpcSearchBannerImageHeight: Int = 0
    var fpcSearchBannerNrfImageHeight: Int = 0
    var banner1ImageHeight: Int = 0
    var banner2ImageHeight: Int = 0
    var tjcFeedImageHeight: Int = 0
    var afBannerImageHeight: Int = 0

    /**
     * Screen width read back from preferences on Dispatchers.IO. It is 0 until that coroutine
     * finishes and 0 when no width has been stored yet.
     */
    var viewPortSpaceWidthWithoutMargin: Int = 0
    var newArrivalCategoryListCurrentPosition: Int = 0

    private var raItemID = ""
    /**
     * Both lists are cleared when the user presses back on a raising-auction product detail
     * screen.
     */
    var raPDPList: ArrayList<String> = ArrayList()
    private var raRating: Double? = 0.0
    var raPDPRemovedList: ArrayList<String> = ArrayList()

    /**
     * Both handlers are created on the main looper in onCreate. callGetLiveTv is posted on the
     * first, and livetTvApiOnPauseStateCallback on the second, so both runnables run on the main
     * thread.
     */
    lateinit var liveTvAuctionHandler: Handler
    lateinit var liveTvOnPauseStateHandler: Handler
    /**
     * Null means the banner rotation is not running. startSitewiderAnimation only starts a
     * rotation while it is null, and setGlobalConfigurationData(false) and onDestroy set it back
     * to null so that a later rotation can start again.
     */
    private var animationHandler: Handler? = null
    private var mMemoryHandler: Handler? = null
    /**
     * Latest currently-on-air response. update() stores a new one only while the app has not been
     * stopped for background, and the on-pause callback clears it to null.
     */
    var coaResponse: CurrentlyOnAirResponse? = null
    private var isAppStoppedToRunLiveTVApiInBackground = false

    /**
     * Sitewide banner configuration: its slot list, giving each entry's title and link, and its
     * style settings. setGlobalConfigurationDataFromLocal replaces it.
     */
    private var sitewideConfigurationData: SiteWiderConfiguration? = null
    var boolean: Boolean = false
    /**
     * Index of the banner entry shown now. The rotation advances it and the banner click opens the
     * entry at this index.
     */
    private var siteWideCurrentItemPosition = 0
    /**
     * Starts at -1, meaning no show or hide animation has run yet. Only the show path reads it, to
     * skip starting a second show animation.
     */
    private var currentStateOfTopSiteWider = -1 //0 for hide, 1 for show
    /**
     * Passed to the live TV call through toString(), so a null value is sent as the four-character
     * text "null".
     */
    var skuSelected: String? = null

    /**
     * Polls the currently-on-air data and reposts itself every 8000 ms, so once posted it runs
     * until removeCallbacks. Every caller removes it before posting it, which keeps a single chain
     * running. The result arrives in update() as a CurrentlyOnAirResponse.
     */
    private val callGetLiveTv = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("LiveTvapi", "StartToCall")
            livetvHomeViewmodel.callLiveTVCurrentlyOnAirChangeSize("LIVE", skuSelected.toString())
            liveTvAuctionHandler.postDelayed(this, 8000)
        }
    }

    // Rotates the sitewide banner text every 5 seconds
    private val animationRunnable = object : Runnable {
        override fun run() {
            val tvSitewideText = activityBinding.topSiteWider.tvSitewideText
            tvSitewideText.visibility = View.VISIBLE
            val list: ArrayList<SlotListItem>? = sitewideConfigurationData?.list
            // Rotation only happens with two or more entries. The index wraps at the end, so with
            // three entries it runs 0, 1, 2, 0. With one or no entry the text stays as it is.
            if (list != null && list.size > 1) {
                try {
                    if (siteWideCurrentItemPosition < list.size - 1) {
                        siteWideCurrentItemPosition += 1
                    } else {
                        siteWideCurrentItemPosition = 0
                    }
                    tvSitewideText.animateText(list[siteWideCurrentItemPosition].title)
                } catch (e: Exception) {
                }
            }
            // Reposted after every pass, even when there was nothing to rotate, so the loop runs
            // until animationHandler's callbacks are removed.
            animationHandler?.postDelayed(this, 5000)
        }
    }

    // Stops the live TV polling while the app stays in the background
    private val livetTvApiOnPauseStateCallback = object : Runnable {
        override fun run() {
            // While this flag is true, update() stops storing new currently-on-air responses.
            // onResume sets it back to false.
            isAppStoppedToRunLiveTVApiInBackground = true
            LogDebugUtils.logDebug("LiveTvapi", "livetTvApiBackgroundCallback")
            // Only the polling chain is stopped here. Any request already sent can still answer,
            // but its response is no longer stored.
            liveTvAuctionHandler.removeCallbacks(callGetLiveTv)
            coaResponse = null
        }
    }
    /**
     * Scroll position of the home screen list, held as a RecyclerviewScrollState. Nothing in this
     * class assigns it.
     */
    var homescreenRecyclerviewState: RecyclerviewScrollState? = null

    companion object {
        // The setter stores the activity in both fields, and the getter reads the base activity instance

        /*
         * The Instance
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: MainActivity? = null
        private var baseActivityinstance: MainActivity? = null

        /**
         * Set the base instance
         *
         * @param ins Instance of the main activity
         */
        @JvmStatic
        fun setInstance(ins: MainActivity) {
            // Both fields receive the same reference, and getInstance returns the second one.
            // Being static, they keep pointing at this activity object until setInstance is called
            // again.
            instance = ins
            baseActivityinstance = ins
        }

        /**
         * Get reference to the Base Activity
         * instance
         *
         * @return Instance of the Base Activity
         */
        @JvmStatic
        fun getInstance(): MainActivity? {
            // Null until setInstance has been called at least once.
            return baseActivityinstance
        }

    }

    /**
     * Server-time ticker. update() disposes it and creates a new one each time a server time
     * response arrives, so only one ticker runs at a time.
     */
    private var rxTimer: Disposable? = null
    private var booleanFlag = false

    /**
     * Emits once a second on the main thread and hands each tick to UpdateMTimerAction. It does
     * not dispose an existing ticker itself, so callers dispose rxTimer first, as update() does.
     */
    fun updateMTimer() {
        try {
            val source: Observable<Long>
            source = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            // Errors from the ticker are printed, and the subscription ends.
            rxTimer = source.subscribe(UpdateMTimerAction, { error -> error.printStackTrace() })
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * Stops only the server-time ticker. onDestroy calls it.
     */
    fun stopTimerTask() {
        rxTimer?.dispose()
    }

    /**
     * Token refresh timer. onResume creates it and onPause disposes it.
     */
    private var rxTokenTimer: Disposable? = null
    private var booleanFlag_ = false

    /**
     * Bid-count refresh timer, disposed by stopCountTask and by onPause.
     */
    private var rxCountRefereshTimer: Disposable? = null

    fun stopCountTask() {
        rxCountRefereshTimer?.dispose()
    }

    /**
     * Asks for bid counts every 5 seconds on the main thread. Observable.interval emits its first
     * item only after one full period, so the first request goes out 5 seconds after the call.
     * Errors are printed and end the timer.
     */
    fun startCountTask() {
        try {
            val source: Observable<Long>
            source = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            rxCountRefereshTimer = source.subscribe({
                // Refresh the bid count only for a signed-in user
                val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this@MainActivity) as String
                // A user id made only of spaces still passes, since isNotEmpty alone is already
                // true for it. Only an empty id skips the request.
                if (userId.isNotEmpty() || userId.isNotBlank()) {
                    mainActivityViewModel.getBidCountApi()
                }
            }, { error -> error.printStackTrace() })

        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * Created in onCreate and used at once to decide whether a Google Pay button can be shown.
     */
    lateinit var paymentsClient: PaymentsClient

    /**
     * Registers a campaign handler for the campaign named "TopRatedUnder20Products" on the screen
     * tracked for this activity. When a campaign arrives, its data goes to the product detail
     * fragment on screen: the older detail fragment gets recommendation data and the newer one
     * gets view-similar product ids. Any other fragment ignores it. The handler assumes a primary
     * navigation fragment exists, since the !! cast throws otherwise.
     */
    override fun onStart() {

        super.onStart()
        val myActivity: Activity = this
        val screen = Evergage.getInstance().getScreenForActivity(myActivity)
        if (screen != null) {
            screen.setCampaignHandler({ campaign ->
                LogDebugUtils.logDebug("ProductRecommendation",
                        "Ignoring campaign name since equivalent content is already active")
                val primaryNavFragment: Fragment? = supportFragmentManager.primaryNavigationFragment
                val navHostFragment = primaryNavFragment as NavHostFragment?
                val currentFragment: Fragment? = navHostFragment!!.childFragmentManager.primaryNavigationFragment

                if (currentFragment != null) {
                    if (currentFragment is ProductDetailFragment) {
                        currentFragment.setProductRecommendationData(campaign.data);
                    } else if (currentFragment is ProductDetailsNewFragment) {
                        currentFragment.setProductIdsForViewSimilar(campaign.data)
                    }
                }
            }, "TopRatedUnder20Products")
        }

    }

    /**
     * The order of steps matters here. The UI version must be read before it is saved, the
     * handlers and the live TV view model must exist before onResume posts the poll, and
     * activityBinding and navController must be set before listeners, the destination listener and
     * link handling use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assumes the application object is MultiDexApplication; the cast throws otherwise.
        APP_UI_VERSION = (applicationContext as MultiDexApplication).APP_UI_VERSION
        // Saves the remote config on Dispatchers.IO with A/B testing off and a fixed home UI
        // version argument.
        saveFirebaseConfigToDatabase(false, "2")
        // Stores APP_UI_VERSION in preferences, then reads the saved user email, before the
        // analytics session starts on the main thread.
        startMicrosoftClarityAndSetUIVersion()

        //--- live bidding initializations ---//
        liveTvAuctionHandler = Handler(Looper.getMainLooper())
        // Second handler, used only to delay stopping the live TV poll after onPause.
        liveTvOnPauseStateHandler = Handler(Looper.getMainLooper())
        livetvHomeViewmodel = LivetvHomeViewmodel(this)
        // Live TV results reach update() through this registration.
        livetvHomeViewmodel!!.addObserver(this)
        //--------//

        //-------App UI view port width-----//
        saveAndcalculateScreenViewPortSpace()
        // Both reads run on Dispatchers.IO, so the width and slot heights are still 0 just after
        // onCreate returns and are filled in shortly after.
        fetchScreenWidthViewPortToCache()
        fetchSlotsHeightFromCache()
        // If the layout cannot be set, the splash screen is started and the process exits with
        // status 0, so no later step of onCreate runs without a binding.
        try {
            deepLinkingPageTypeExtra = intent.getIntExtra(Constants.EXTRA_DEEP_LINKING_PAGE_TYPE, Constants.DEEP_LINKING_PAGE_DEFAULT)
            deepLinkingPageParamsExtra = intent.getStringExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS)
            // The binding must exist before findNavController, because the nav host fragment comes
            // from this layout.
            activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        } catch (e: Exception) {
            startActivity(Intent(this, SplashScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            Runtime.getRuntime().exit(0)

        }

        mMemoryHandler = Handler(Looper.getMainLooper())
        //code to set status bar color
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(
                this@MainActivity,
                R.color.white
            )
        }
        activityBinding.likecount.visibility = View.GONE
        // The NavController of the main_nav_host fragment. Every navigate call in this class goes
        // through it.
        val navHostFragment = this.findNavController(R.id.main_nav_host)
        navController = navHostFragment

        firebaseAnalytic = FirebaseAnalytics.getInstance(this)

        // The five bottom-tab destinations count as top level, so the app bar shows the drawer
        // affordance on them instead of an up arrow. The main drawer layout is the openable
        // layout.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.homeFragment,
            R.id.shopFragment,
            R.id.watchTVFragment,
            R.id.dashboardRaisingAuctionListFragment,
            R.id.shoppingBagFragment
        ).setOpenableLayout(activityBinding.mainDrawerLayout).build()

        // The binding and update() both work with this view model, so it is created before
        // callTimerAPI issues its first request.
        mainActivityViewModel = MainActivityViewModel(this)
        activityBinding.setViewmodel(mainActivityViewModel)
        mainActivityViewModel.addObserver(this)
        // Upload target for the API log entries built in update() when a token refresh fails with
        // the matching error code.
        apiLogViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        // Requests the server time. The answer arrives in update() as GetServerTimeResponse and
        // starts the one-second ticker.
        callTimerAPI()
        initToolBar()
        // Registered before any navigation happens here, so the navigation chrome is set for the
        // start destination as well.
        visibilityNavElements(navController)
        // Fills the drawer for a guest or a signed-in user from the stored user id.
        visibilityGuestUser("mainoncreate")

        setupListeners()
        // Navigation drawer takes 85% of the screen width
        val displayMetrics = DisplayMetrics()
        val display = this.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        // Integer arithmetic, so the value is rounded down. Example: a 1080 px wide screen gives
        // 1080 * 85 / 100 = 918 px for the drawer.
        val width = (displayMetrics.widthPixels.times(85)) / 100

        activityBinding.mainNavigationView.layoutParams.width = width
        activityBinding.mainNavigationView.requestLayout()

        // Offline at launch: the tab bar is hidden and the drawer stays usable.
        if (!Network.isNetworkAvailable(this)) {
            hideBottomNavigation()
        }

        // The request matches cellular or Wi-Fi networks. onAvailable and onLost run on a
        // connectivity thread, so both wrap their view and navigation work in runOnUiThread.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val networkRequest: NetworkRequest = builder.build()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) {
                super.onAvailable(network)

                runOnUiThread {
                    // hideBottomNavigation also unlocks the drawer and binds it to navController.
                    // The pop removes networkCheckFragment and everything above it. If it is not
                    // on the stack, popBackStack returns false and nothing changes. The tab bar is
                    // shown again afterwards.
                    hideBottomNavigation()
                    navController.popBackStack(R.id.networkCheckFragment, true)
                    activityBinding.mainBottomNavigationView.visibility = View.VISIBLE
                }

            }

            override fun onLost(network: android.net.Network) {
                super.onLost(network)
                runOnUiThread {
                    hideBottomNavigation()
                    try {
                        // navigate throws IllegalArgumentException when the network check screen
                        // cannot be reached from the current destination. That is logged and the
                        // tab bar is still hidden.
                        navController.navigate(R.id.networkCheckFragment)
                    } catch (e: Exception) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    activityBinding.mainBottomNavigationView.visibility = View.GONE
                }

            }
        }
        // Stored before registering so that onDestroy can unregister the same object.
        networkCallback = callback
        connectivityManager.registerNetworkCallback(networkRequest, callback)

        // Handles a push link or link data that came with the launch intent. Later intents arrive
        // through onNewIntent.
        handleFcmData(intent)

        // Cleanup of old cached preference data, run on Dispatchers.IO.
        deleteOldCacheDataFromPreference()
        paymentsClient = GPayPaymentsUtil.createPaymentsClient(this)
        GPayPaymentsUtil.possiblyShowGooglePayButton(paymentsClient)
        // Prepares Google sign-in. Its results return through onActivityResult with RC_SIGN_IN.
        GoogleSigninUtil.initilizeAuthentication(this)
        // Tab taps come to onNavigationItemSelected in this class.
        activityBinding.mainBottomNavigationView.setOnNavigationItemSelectedListener(this)
        // A null tint list keeps the tab icons in their own drawn colours instead of one tint
        // colour.
        activityBinding.mainBottomNavigationView.setItemIconTintList(null)
        askForNotificationPermission()
        // Must run after the layout is set, because it replaces the content of the fifth tab item
        // with the badge layout.
        setBottomShoppingBagNavItemView()
        // The page a deep link asks for (DeepLinkingActivity), read with the same link rules as a push link.
        when (deepLinkingPageTypeExtra) {
            // The stored params are put after "?" so that they become the query of a relative URI.
            // Example: params "category=rings&sortBy=price" open a product list for
            // "rings&sortBy=price" titled "rings".
            Constants.DEEP_LINKING_PAGE_PRODUCT_LIST -> handleFcmData(Intent().putExtra("fcm_url", "?$deepLinkingPageParamsExtra"))
            // Uri.encode keeps characters such as "&" or spaces inside the product_sku value, so
            // they are not read as further parameters.
            Constants.DEEP_LINKING_PAGE_PRODUCT_DETAILS -> handleFcmData(Intent().putExtra("fcm_url", "?product_sku=" + Uri.encode(deepLinkingPageParamsExtra)))
            // Setting the selected tab calls onNavigationItemSelected, so the live TV tab opens
            // through the same path as a tap.
            Constants.DEEP_LINKING_PAGE_WATCH_TV -> activityBinding.mainBottomNavigationView.selectedItemId = R.id.watchTVFragment
            // The search text is encoded the same way as the SKU and read back as the search
            // parameter, which opens a product list for that search.
            Constants.DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH -> handleFcmData(Intent().putExtra("fcm_url", "?search=" + Uri.encode(deepLinkingPageParamsExtra)))
        }
    }

    /**
     * Fills the search field and puts the cursor at its end. A null text gives length 0, which
     * puts the cursor at the start.
     */
    fun setSearchDataOnView(key: String) {
        activityBinding.toolbarMain.searchEtSearch.setText(key)
        activityBinding.toolbarMain.searchEtSearch.setSelection(activityBinding.toolbarMain.searchEtSearch.text?.length ?: 0)
    }

    /**
     * Stores the cart data in the home list entry of type ItemsInBag. Without such an entry,
     * position is -1 and nothing is written.
     */
    fun updateCartDetailsForHomePageSlot(getCartData: GetCartInformation) {
        val position = fetchShoppingBagItemPosition()
        if (position >= 0)
            homePageDataList.get(position).cartInformation = getCartData

    }

    /**
     * Scans the whole list, so the last match wins. Example: when entries 1 and 3 both have type
     * ItemsInBag, the result is 3, and with no match it stays -1.
     */
    private fun fetchShoppingBagItemPosition(): Int {
        var position = -1;
        homePageDataList.forEachIndexed { index, homeListItem ->
            if (homeListItem.type == HomeDataType.ItemsInBag)
                position = index
        }
        return position
    }

    /**
     * Width in pixels of the default display. It is saved on Dispatchers.IO only when positive and
     * always returned, so callers get 0 when the metrics report 0.
     */
    fun saveAndcalculateScreenViewPortSpace(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        if (width > 0)
            saveScreenWidthViewPortToCache(width)
        return width
    }

    /**
     * Reads the saved width with 0 as default. A device that never saved one keeps
     * viewPortSpaceWidthWithoutMargin at 0.
     */
    private fun fetchScreenWidthViewPortToCache() {

        uiScope.launch(Dispatchers.IO) {
            val width = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SCREEN_VIEW_PORT_WIDTH, 0, this@MainActivity) as Int
            viewPortSpaceWidthWithoutMargin = width
        }
    }

    /**
     * Each height is read with default 0 and cast to Int, so a missing key gives 0 and that slot
     * keeps height 0.
     */
    fun fetchSlotsHeightFromCache() {
        uiScope.launch(Dispatchers.IO) {
            uspImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USP_IMAGE_HEIGHT, 0, this@MainActivity) as Int
            afBannerImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AF_BANNER_IMAGE_HEIGHT, 0, this@MainActivity) as Int
            banner1ImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BANNER_1_IMAGE_HEIGHT, 0, this@MainActivity) as Int
            banner2ImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BANNER_2_IMAGE_HEIGHT, 0, this@MainActivity) as Int
            tjcFeedImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJC_FEED_IMAGE_HEIGHT, 0, this@MainActivity) as Int
            fpcSearchBannerImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FPC_SEARCH_SLOT_BANNER_HEIGHT, 0, this@MainActivity) as Int
            raSearchBannerImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.RA_SEARCH_SLOT_BANNER_HEIGHT, 0, this@MainActivity) as Int
            fpcSearchBannerNrfImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FPC_SEARCH_SLOT_BANNER_NRF_HEIGHT, 0, this@MainActivity) as Int
            raSearchBannerNrfImageHeight = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.RA_SEARCH_SLOT_BANNER_NRF_HEIGHT, 0, this@MainActivity) as Int
        }
    }

    /**
     * The save and the email read run on Dispatchers.IO, then startMicrosoftClarity runs on the
     * main thread with the email, which is "" when none is stored.
     */
    private fun startMicrosoftClarityAndSetUIVersion() {
        //VERSION that is passed during api calls to know the different version of UI
        uiScope.launch(Dispatchers.IO) {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.APP_UI_VERSION,
                APP_UI_VERSION, this@MainActivity)
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "",
                this@MainActivity) as String
            //set user email and tag to microsoft clarity
            withContext(Dispatchers.Main) {
                startMicrosoftClarity(this@MainActivity, email)
            }
        }
    }

    /**
     * Runs the two-argument saveScreenWidthViewPortToCache with this activity on Dispatchers.IO.
     */
    private fun saveScreenWidthViewPortToCache(screenWidth: Int) {
        uiScope.launch(Dispatchers.IO) {
            saveScreenWidthViewPortToCache(screenWidth, this@MainActivity)
        }
    }

    /**
     * it will hide or show live tv th header icon section
     */
    fun showHideLiveTvHeaderSection(isShow:Boolean) {
        activityBinding.toolbarMain.shimmerndtabMain.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Get Global configuration locally after setup
     */
    fun setGlobalConfigurationDataFromLocal(globalData: SiteWiderConfiguration?) {
        // Stored first because setGlobalConfigurationData reads the field, not an argument. The
        // call passes no flag, so the banner is styled and shown rather than hidden.
        sitewideConfigurationData = globalData
        setGlobalConfigurationData()
    }

    /**
     * The default false sets the top margin to 0, and true uses the bottom_menu_bottom_pdding
     * dimension. The destination listener resets it to 0 on every navigation, so a screen that
     * wants the margin must set it again after it opens.
     */
    fun setRemoveTopMarginToBottomMenu(isAddTopMargin:Boolean = false){
        val params = activityBinding.mainBottomNavigationView.layoutParams as ViewGroup.MarginLayoutParams
        if(isAddTopMargin){
            params.topMargin = resources?.getDimension(R.dimen.bottom_menu_bottom_pdding)?.toInt() ?: 0
        }
        else{
            params.topMargin = 0
        }
        activityBinding.mainBottomNavigationView.layoutParams = params
    }

    /**
     * if the app is on home screen and first item is visiable then scrolling upwards it shoud show the sitewide banner to top topmargin is 0
     * if the app is on home screen and first item is not visiable then scrolling it down hide the banner to top with negative height of sitewide banner as topmargin
     */
    fun changeSiteWideYAxisCoordinate(visibleTopFirstItemPosition: Int) {
        // Position 0 means the list is at the top. The banner slides back in only if its margin is
        // negative, which means it is hidden, and no show has been recorded yet. Example: with a
        // 40 px banner, the margin animates from -40 to 0.
        if (visibleTopFirstItemPosition == 0) {
            timestampSitewideThrottling = System.currentTimeMillis()
            val params: ViewGroup.MarginLayoutParams =
                activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            if (currentStateOfTopSiteWider != 1 && params.topMargin < 0) { //where topmargine < 0 mean site wider banner is hidden
                currentStateOfTopSiteWider = 1
                setAnimtionForSitewider(-activityBinding.topSiteWider.tvSitewideText.height,0) //making the site wider banner top margin to 0
            }
        } else if (visibleTopFirstItemPosition > 0) {
            // Hide requests are throttled to one per second. The show path above is not throttled.
            if (System.currentTimeMillis() - timestampSitewideThrottlingForHide < 1 * 1000) {
                return
            }
            timestampSitewideThrottlingForHide = System.currentTimeMillis()
            val params: ViewGroup.MarginLayoutParams =
                activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            // A margin of 0 or more means the banner is fully visible. It slides up by its own
            // height, so it ends fully above its top edge.
            if (params.topMargin >= 0) {//where topmargine >= 0 mean site wider banner is shown
                currentStateOfTopSiteWider = 0
                setAnimtionForSitewider(0, -activityBinding.topSiteWider.tvSitewideText.height) //making the site_wider banner top margin to negative height of itself
            }
        }
    }

    /**
     * Animation for showing and hiding site wider on top of banner.
     */
    private fun setAnimtionForSitewider(from: Int, to: Int) {
        // Animates the banner's top margin from one value to the other in 300 ms. Each frame
        // assigns the layout params again, which makes the new margin take effect.
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { animation ->
            val intValue = animation.animatedValue as Int
            val params: ViewGroup.MarginLayoutParams =
                activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = intValue
            activityBinding.topSiteWider.tvSitewideText.layoutParams = params
        }
        animator.duration = 300
        animator.start()
    }

    /**
     * Set this setGlobalConfigurationData when we get sitewide configuration data. Sitewide is hidden if isShowSiteWider is false,
     * otherwise the sitewide style from the configuration is applied and the sitewide is initialised.
     */
    private fun setGlobalConfigurationData(isShowSiteWider : Boolean? = null) {
        //site wider is not shown at any scene so directly returning.
        if (isShowSiteWider == false){
            // The rotation stops and the handler is cleared, so a later call without false can
            // start a new rotation.
            animationHandler?.removeCallbacks(animationRunnable)
            animationHandler = null
            activityBinding.topSiteWider.tvSitewideText.visibility = View.GONE
            return
        }
        val params: ViewGroup.MarginLayoutParams =
            activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
        // All margins reset to 0, so a banner that was scrolled away is fully visible again
        // whenever configuration is applied.
        params.setMargins(0, 0, 0, 0)
        activityBinding.topSiteWider.tvSitewideText.layoutParams = params

        if (sitewideConfigurationData != null && sitewideConfigurationData?.slotStyleConfiguration != null) {
            sitewideConfigurationData?.slotStyleConfiguration?.apply {
                // Color.parseColor throws IllegalArgumentException for a text it cannot parse.
                // That is caught, and the banner keeps its previous colour. The same holds for the
                // text colour below.
                if (bgColor != null && bgColor != "") {
                    try {
                        activityBinding.topSiteWider.tvSitewideText.setBackgroundColor(Color.parseColor(
                            bgColor)
                        )
                    } catch (e: Exception) {
                    }
                }

                if (textColor != null && textColor != "") {
                    try {
                        activityBinding.topSiteWider.tvSitewideText.setTextColor(Color.parseColor(
                            textColor)
                        )
                    } catch (e: Exception) {
                    }
                }
                // Tablets use the tablet size and phones use the phone size. Both are in sp and
                // converted to pixels. Example: 14 sp with a scaled density of 2.0 gives 28 px. A
                // non-numeric size makes toFloat throw, which is caught and leaves the size
                // unchanged.
                if(ViewUtil.isTablet(applicationContext)) {
                    if (textSizeAndroidTablet != null) {
                        try {
                            val newTextSizeTablet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (textSizeAndroidTablet ?: "").toFloat(), applicationContext.resources.displayMetrics)
                            activityBinding.topSiteWider.tvSitewideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSizeTablet)
                        } catch (e: Exception) {
                        }
                    }
                }else{
                    if (textSizeAndroid != null) {
                        try {
                            val newTextSizeTablet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (textSizeAndroid ?: "").toFloat(), applicationContext.resources.displayMetrics)
                            activityBinding.topSiteWider.tvSitewideText.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSizeTablet)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        // Whatever the styling result, the click handler and the first text or the rotation are
        // set up next.
        initilizeSitewider()
    }

    private fun initilizeSitewider() {
        // A click opens the entry currently shown, using the rotation index, through the same
        // routing as a tab-independent link.
        activityBinding.topSiteWider.tvSitewideText.setOnClickListener {
            try {
                val list = sitewideConfigurationData?.list
                if (list != null && list.size > 0) {
                    redirectToPlpScreen(list[siteWideCurrentItemPosition])
                }
            } catch (e: Exception) {
            }
        }

        if (sitewideConfigurationData != null && sitewideConfigurationData?.list != null) {
            val list = sitewideConfigurationData?.list
            if (list != null && list.size > 0) {
                activityBinding.topSiteWider.tvSitewideText.visibility = View.VISIBLE
            }
            // The first title is shown only when no rotation is running. With a rotation already
            // running, the text is left to it. A first entry without a title hides the banner.
            if (animationHandler == null) {
                if (list != null && list.isNotEmpty() && list[0].title != null && list[0].title?.isNotEmpty() == true) {
                    activityBinding.topSiteWider.tvSitewideText.animateText(list[0].title)
                    siteWideCurrentItemPosition = 0
                    // With a single entry the title stays fixed and no rotation starts.
                    if (list.size > 1) {
                        startSitewiderAnimation()
                    }
                    return
                } else {
                    animationHandler?.removeCallbacks(animationRunnable)
                    activityBinding.topSiteWider.tvSitewideText.visibility = View.GONE
                }
            }
        } else {
            animationHandler?.removeCallbacks(animationRunnable)
            activityBinding.topSiteWider.tvSitewideText.visibility = View.GONE
        }
    }

    /**
     * Starts the rotation only when none runs. The first change comes 5 seconds after the first
     * title is shown.
     */
    private fun startSitewiderAnimation() {
        if(animationHandler == null)
        {
            animationHandler?.removeCallbacks(animationRunnable)
            animationHandler = Handler(Looper.getMainLooper())
            animationHandler?.postDelayed(animationRunnable, 5 * 1000) //CHANGING TO 5 SECONDS
        }
    }

    /**
     * Link types are matched ignoring case. "fpcplp" opens a product list with the raw link as its
     * path and titleHeader as its title, "raplp" goes on to parse the link, and any other type,
     * including null, does nothing.
     */
    private fun redirectToPlpScreen(linkModel: SlotListItem) {
        try {
            if (linkModel.linkType != null && linkModel.linkType.equals("fpcplp", true)) {
                var link = linkModel.link
                link = link ?: ""
                val title = linkModel.titleHeader ?: ""
                startFPCProductList(link, title, "")
                return
            }
            if (linkModel.linkType != null && linkModel.linkType.equals("raplp", true)) {

            } else {
                return
            }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
            return
        }
        var cgId: String = ""
        var q: String = ""
        var filter: String = ""
        var sortBy: String = ""

        try {
            // values read before a parsing failure are kept, the rest stay empty
            try {
                // The fixed prefix only makes Uri.parse read the link as a query string. Example:
                // link "cgid=abc&sortBy=new" gives cgId "abc" and sortBy "new", while q and filter
                // stay "".
                val uri = Uri.parse("app://shop.example?" + linkModel.link)

                cgId = uri.getQueryParameter("cgid") ?: ""
                q = uri.getQueryParameter("q") ?: ""
                filter = uri.getQueryParameter("filter") ?: ""
                sortBy = uri.getQueryParameter("sortBy") ?: ""
            } catch (e: Exception) {
            }

            // A non-empty filter is stored in Constants before the list opens. startRedirectRAList
            // stores it again.
            if (filter != "") {
                Constants.setFilterItems(filter ?: "")
            }
            startRedirectRAList(cgId, q, sortBy, filter)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * Takes child 0 of the tab bar as its menu view and child 4 as the fifth item, then replaces
     * all of that item's views with the custom bag layout. Its cart_badge label becomes
     * textCartItemCountBottomNavigation. It throws if the bar has fewer than five items.
     */
    private fun setBottomShoppingBagNavItemView() {
        val v: View = activityBinding.mainBottomNavigationView.getChildAt(0)
        val bottomNavigationMenuView = v as BottomNavigationMenuView
        val itemView: BottomNavigationItemView = bottomNavigationMenuView.getChildAt(4) as BottomNavigationItemView
        val badge = LayoutInflater.from(this).inflate(R.layout.custom_bag_layout, activityBinding.mainBottomNavigationView, false)

        textCartItemCountBottomNavigation = badge.findViewById(R.id.cart_badge)
        itemView.removeAllViews()
        itemView.addView(badge)
    }

    /**
     * Runs on Dispatchers.IO inside uiScope.
     */
    private fun deleteOldCacheDataFromPreference() {
        uiScope.launch(Dispatchers.IO) {
            StoreSharedPrefData.INSTANCE.deleteOldCacheDataFromPreference(this@MainActivity)
        }
    }

    /**
     * The application context is taken before the coroutine starts and handed to the
     * three-argument saveFirebaseConfigToDatabase on Dispatchers.IO.
     */
    private fun saveFirebaseConfigToDatabase(isAbTestingOn: Boolean, homeUiCurrentVersion: String) {
        val applicationContext = this.applicationContext
        uiScope.launch(Dispatchers.IO) {
            saveFirebaseConfigToDatabase(isAbTestingOn, applicationContext, homeUiCurrentVersion)
        }
    }

    /**
     * A link delivered to the already running activity is routed the same way as one at launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleFcmData(intent)
    }

    /**
     * Two sources are read. An "fcm_url" extra is parsed as a URI and checked in the fixed order
     * p_type, isRA, RAPayNow, RAActiveBid, category, search, product_sku, and only the first match
     * navigates. Without that extra, only a category in the intent data is handled. Any exception
     * ends the method without effect.
     */
    private fun handleFcmData(intent: Intent?) {
        try {
            val fcmUrl: String? = intent?.getStringExtra("fcm_url")

            if (fcmUrl != null && fcmUrl.isNotEmpty()) {

                val linkUri: Uri = Uri.parse(fcmUrl)

                var category: String? = linkUri.getQueryParameter("category")
                val isRaStr: String? = linkUri.getQueryParameter("isRA")
                val raPayNow: String? = linkUri.getQueryParameter("RAPayNow")
                val raActiveBid: String? = linkUri.getQueryParameter("RAActiveBid")
                val pType: String? = linkUri.getQueryParameter("p_type")
                val searchTerm: String? = linkUri.getQueryParameter("search")
                var localTitleStr: String? = linkUri.getQueryParameter("title")
                val productSku: String? = linkUri.getQueryParameter("product_sku")

                //Google analytics campaign track
                RevenueTracking(

                    linkUri.getQueryParameter("utm_source"),
                    linkUri.getQueryParameter("utm_medium"),
                    linkUri.getQueryParameter("utm_campaign")

                )

                // Only "cart" and "wishlist" act. Any other non-empty p_type also stops the later
                // keys from being checked.
                if (!pType.isNullOrEmpty()) {

                    if (pType == "cart") {
                        startCartScreen()
                    } else if (pType == "wishlist") {
                        startFavouriteScreen()
                    }
                } else if (!isRaStr.isNullOrEmpty() && isRaStr.equals("Y", true)) {
                    // The raising-auction list gets cgid as its tab id and q as its type, with
                    // sortBy and filter passed on.
                    val rATabId = linkUri.getQueryParameter("cgid")
                    val localSortByStr = linkUri.getQueryParameter("sortBy")
                    val localFilterStr = linkUri.getQueryParameter("filter")
                    startRedirectRAList(rATabId, linkUri.getQueryParameter("q"), localSortByStr, localFilterStr)
                } else if (!raPayNow.isNullOrEmpty() && raPayNow.equals("Y", true)) {
                    startRedirectRATabs("RAPayNow")
                } else if (!raActiveBid.isNullOrEmpty() && raActiveBid.equals("Y", true)) {
                    startRedirectRATabs("RAActiveBid")
                } else if (!category.isNullOrEmpty()) {
                    if (localTitleStr.isNullOrEmpty()) {
                        localTitleStr = category
                    }
                    val localSortByStr = linkUri.getQueryParameter("sortBy")
                    val localFilterStr = linkUri.getQueryParameter("filter")
                    val page = linkUri.getQueryParameter("page")
                    // Sort, filter and page are appended to the category path. Example: category
                    // "rings", sortBy "price", page "2" and no title give path
                    // "rings&sortBy=price&page=2" and title "rings".
                    if (!localSortByStr.isNullOrEmpty()) {
                        category += "&sortBy=${localSortByStr}"
                    }
                    if (!localFilterStr.isNullOrEmpty()) {
                        category += "&filter=${localFilterStr}"
                    }
                    if (!page.isNullOrEmpty()) {
                        category += "&page=${page}"
                    }
                    startFPCProductList(category, localTitleStr, "")
                } else if (!searchTerm.isNullOrEmpty()) {

                    if (localTitleStr.isNullOrEmpty()) {
                        localTitleStr = searchTerm
                    }
                    // A search opens the product list with an empty path, the search text and the
                    // search text as its default title.
                    startFPCProductList("", localTitleStr, searchTerm)
                } else if (!productSku.isNullOrEmpty()) {
                    if (localTitleStr.isNullOrEmpty()) {
                        localTitleStr = productSku
                    }
                    // The SKU fills the first two arguments and the title the third. The remaining
                    // seven are empty.
                    navController.navigate(
                        NavGraphDirections.actionMainactivityToProductDetailFragment(
                            productSku,
                            productSku,
                            localTitleStr,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )

                }

            } else {
                // Without an "fcm_url" extra, only a category in the intent data is handled, using
                // the same sort, filter and page appending as above.
                val linkUri: Uri? = intent?.data
                var category: String? = null
                var localTitleStr: String? = null

                if (linkUri != null) {

                    category = linkUri.getQueryParameter("category")
                    localTitleStr = linkUri.getQueryParameter("title")

                    //Google analytics campaign track
                    RevenueTracking(

                        linkUri.getQueryParameter("utm_source"),
                        linkUri.getQueryParameter("utm_medium"),
                        linkUri.getQueryParameter("utm_campaign")

                    )

                    if (!category.isNullOrEmpty()) {
                        if (localTitleStr.isNullOrEmpty()) {
                            localTitleStr = category
                        }

                        val localSortByStr = linkUri.getQueryParameter("sortBy")

                        val localFilterStr = linkUri.getQueryParameter("filter")

                        val page = linkUri.getQueryParameter("page")

                        if (!localSortByStr.isNullOrEmpty()) {
                            category += "&sortBy=${localSortByStr}"
                        }
                        if (!localFilterStr.isNullOrEmpty()) {
                            category += "&filter=${localFilterStr}"
                        }
                        if (!page.isNullOrEmpty()) {
                            category += "&page=${page}"
                        }
                        startFPCProductList(
                            category,
                            localTitleStr,
                            ""
                        )
                    }
                } else {
                    // With no link data every value is null, so RevenueTracking logs nothing.
                    RevenueTracking(null, null, null)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Each link target navigates 1000 ms later on the current thread's looper, by which time
     * onCreate has returned.
     */
    private fun startCartScreen() {
        Handler().postDelayed({
            navController.navigate(R.id.shoppingBagFragment)
        }, 1000)
    }

    /**
     * Guests get nothing: without a stored user id the like list is not opened.
     */
    private fun startFavouriteScreen() {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String

        if (userId.isNullOrEmpty()) return

        Handler().postDelayed({
            navController.navigate(R.id.likeListFragment)
        }, 1000)
    }

    /**
     * Opens the product list with a path, a title and a search text. The boolean false and the
     * seven empty strings fill the remaining arguments.
     */
    private fun startFPCProductList(urlPath: String, title: String, search: String) {
        Handler().postDelayed({
            navController.navigate(
                NavGraphDirections.actionMainactivityToProductListPageFragment3(
                    urlPath,
                    title,
                    false,
                    search,
                    "", "", "", "", "", "", ""
                )
            )
        }, 1000)
    }

    /**
     * Null arguments become empty strings. A non-null filter is also stored through
     * Constants.setFilterItems. After 1000 ms the list opens and the raising-auction tab is
     * selected, which goes through the tab listeners as a tap would.
     */
    private fun startRedirectRAList(
        cgId: String?,
        raType: String?,
        srtType: String?,
        filerType: String?
    ) {

        var _cgId: String = ""
        var _raType: String = ""
        var _filerType: String = ""
        var _srtType: String = ""

        if (cgId != null) {
            _cgId = cgId
        }
        if (raType != null) {
            _raType = raType
        }
        if (srtType != null) {
            _srtType = srtType
        }
        if (filerType != null) {
            _filerType = filerType
            Constants.setFilterItems(filerType)
        }

        Handler().postDelayed({
            navController.navigate(
                NavGraphDirections.actionMainactivityToRaListing(
                    _raType,
                    false,
                    _srtType,
                    _filerType,
                    true,
                    _cgId
                )
            )
            activityBinding.mainBottomNavigationView.setSelectedItemId(R.id.dashboardRaisingAuctionListFragment)
        }, 1000)

    }

    /**
     * Shows a failure toast, clears preferences, stored data and the cache directory on
     * Dispatchers.IO, closes any progress dialog, and opens the login screen 300 ms later with
     * arguments false and true.
     */
    fun redirectToLoginScreen() {

        showCustomToastMessage(
            getString(R.string.you_have_logged_out_due_pswd_change),
            this.resources.getColor(R.color.red_color),
            this.resources.getColor(R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed,
            this
        )

        uiScope.launch(Dispatchers.IO){
            StoreSharedPrefData.INSTANCE.clearPref()
            Preferences.clearPreferences(this@MainActivity)
            cacheDir?.deleteRecursively()
        }

        Constants.getInstance()?.cancelProgressDialog()

        Handler().postDelayed({
           navController.navigate(
               NavGraphDirections.actionMainactivityToLoginFragment(
                   false,true
               )
           )
        }, 300)

    }

    /**
     * Opens the raising-auction listing with every filter empty and the given type, "RAPayNow" or
     * "RAActiveBid", as its seventh argument.
     */
    private fun startRedirectRATabs(type: String) {

        Handler().postDelayed({

            navController.navigate(
                NavGraphDirections.actionMainactivityToRaListing(
                    "", false, "", "", true, "",
                    type
                )
            )
        }, 1000)
    }

    /**
     * Empty and null values are left out of the bundle. When any value remains, the same bundle is
     * logged twice, as "campaign_details" and as APP_OPEN. Example: only utm_source=mail gives the
     * bundle {source=mail} in both events.
     */
    fun RevenueTracking(utm_source: String?, utm_medium: String?, utm_campaign: String?) {

        val bundle = Bundle()

        if (!utm_source.isNullOrEmpty()) {
            bundle.putString("source", utm_source)
        }
        if (!utm_medium.isNullOrEmpty()) {
            bundle.putString("medium", utm_medium)
        }
        if (!utm_campaign.isNullOrEmpty()) {
            bundle.putString("campaign", utm_campaign)
        }
        if (utm_source.isNullOrEmpty().not() || utm_medium.isNullOrEmpty().not() || utm_campaign.isNullOrEmpty().not()) {
            firebaseAnalytic.logEvent("campaign_details", bundle)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A Google sign-in result (RC_SIGN_IN) is forwarded to the LoginFragment or RegisterFragment
        // currently shown. With any other fragment on screen, the result is dropped.
        if (requestCode == GoogleSigninUtil.RC_SIGN_IN) {
            LogDebugUtils.logDebug(
                "GoogleSignin",
                "Response"
            )
            // The !! assumes a nav host is the primary navigation fragment and throws otherwise.
            val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
            val currentFragment = navHostFragment!!.childFragmentManager.primaryNavigationFragment
            if (currentFragment != null) {
                if (currentFragment is LoginFragment) {
                    currentFragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is RegisterFragment) {
                    currentFragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        } else if (requestCode == GPayPaymentsUtil.GPAY_REQUEST_CODE) {
            // A Google Pay result goes to whichever of the shopping bag, guest checkout, checkout
            // or live TV home fragment is on screen. With any other fragment on screen, it is
            // dropped.
            LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Received Response in MainActivity")
            val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
            val currentFragment = navHostFragment!!.childFragmentManager.primaryNavigationFragment
            if (currentFragment != null) {
                if (currentFragment is ShoppingBagFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified ShoppingBagFragment for result")
                    currentFragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is GuestCheckOutFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified GuestCheckOutFragment for result")
                    currentFragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is CheckOutFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified CheckOutFragment for result")
                    currentFragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is LivetvHomeFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified LivetvHomeFragment for result")
                    currentFragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    /**
     * Gives the like-count badge a 1 px border with the same colour for stroke and fill.
     */
    fun setBadgeColor() {
        activityBinding.likecount.setStrokeWidth(1)
        activityBinding.likecount.setStrokeColor("#32A753")
        activityBinding.likecount.setSolidColor("#32A753")
    }

    /*** [Description]: To set click listeners for all the views */
    private fun setupListeners() {
        activityBinding.toolbarMain.constLiveText.setOnClickListener(this)
        activityBinding.toolbarMain.tvRecentlyAired.setOnClickListener(this)
        activityBinding.toolbarMain.imageViewDrawerIcon.setOnClickListener(this)
        activityBinding.toolbarMain.imageViewDrawerIcon2.setOnClickListener(this)
        activityBinding.close.setOnClickListener(this)
        activityBinding.homelayout.setOnClickListener(this)
        activityBinding.orderLayout.setOnClickListener(this)
        activityBinding.subscriptionLayout.setOnClickListener(this)
        activityBinding.likeLayout.setOnClickListener(this)
        activityBinding.accountLayout.setOnClickListener(this)
        activityBinding.myprofileLayout.setOnClickListener(this)
        activityBinding.tjcPlusLayout.setOnClickListener(this)
        activityBinding.toolbarMain.ivSearch.setOnClickListener(this)
        activityBinding.shopbyLayout.setOnClickListener(this)
        activityBinding.tjconeLayout.setOnClickListener(this)
        activityBinding.ratetheappLayout.setOnClickListener(this)
        activityBinding.faqLayout.setOnClickListener(this)
        activityBinding.tvContactus.setOnClickListener(this)
        activityBinding.tvTerms.setOnClickListener(this)
        activityBinding.shopbyLayout.setOnClickListener(this)
        activityBinding.tvDelivery.setOnClickListener(this)
        activityBinding.tvPrivacy.setOnClickListener(this)
        activityBinding.txtRegister.setOnClickListener(this)
        activityBinding.btnLogin.setOnClickListener(this)
        activityBinding.cardview2.setOnClickListener(this)

        activityBinding.toolbarMain.ivBackIcon.setOnClickListener(this)
        activityBinding.toolbarMain.speechListen.setOnClickListener(this)
        activityBinding.toolbarMain.searchEt.setOnClickListener(this)
        // onDone installs the editor-action listener, which runs the search itself. The lambda
        // passed here holds no code.
        activityBinding.toolbarMain.searchEt.onDone {
        }

    }

    /**
     * The listener reads searchEt's text whatever EditText it is installed on. It returns false,
     * so the action is not consumed and the editor's default handling for it still runs.
     */
    fun EditText.onDone(callback: () -> Unit) {

        setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            // Runs the search when the keyboard's done action is pressed with a non-empty query
            if (actionId == EditorInfo.IME_ACTION_DONE && activityBinding.toolbarMain.searchEt.text.toString().length != 0) {
                screendirectToSearchResult()
            }
            false
        })
    }

    /**
     * Starts the 20-minute token timer. With no stored user id the token is refreshed at once.
     * Then any pending background stop is cancelled and the live TV poll restarts immediately. The
     * search icon is shown except on the webview destination.
     */
    override fun onResume() {
        super.onResume()
        updateTokenTimer()
        val uaid = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
        if (uaid == "") {
            refreshTokenInformation()
        }
        isAppStoppedToRunLiveTVApiInBackground = false
        liveTvOnPauseStateHandler.removeCallbacks(
            livetTvApiOnPauseStateCallback)
        liveTvAuctionHandler.removeCallbacks(callGetLiveTv)
        liveTvAuctionHandler.post(callGetLiveTv)

            try {
            // A null current destination makes the !! throw. That is logged, and the search icon
            // is left as it was.
            val currentdest=Navigation.findNavController(this,R.id.main_nav_host).currentDestination
            if(currentdest!!.id!=R.id.webview){
                showMenu(true)
            }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }

    }

    /**
     * Makes the plain toolbar the action bar and shows it, hides both search bars, and asks for
     * the options menu to be prepared again.
     */
    fun initToolBar() {
        setSupportActionBar(activityBinding.toolbarMain.toolBarInclude)
        activityBinding.toolbarMain.toolbarSearch.visibility=View.GONE
        activityBinding.toolbarMain.constSearchView.visibility=View.GONE
        activityBinding.toolbarMain.toolBarInclude.visibility=View.VISIBLE

        invalidateOptionsMenu()
    }

    fun setPdpHeaderTitleVisibility(isVisible: Boolean) {
        activityBinding.toolbarMain.clProductTitleHandler.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPdpToolbarHeaderData(
        title: String,
        rating: Float,
        currentPrice: String,
        percentOff: String
    ) {
        activityBinding.toolbarMain.tvProductTitle.text = title
        // A rating above 0 shows the average, the star and the separator. Exactly 0 hides all
        // three.
        if (rating > 0) {
            activityBinding.toolbarMain.tvReviewAvg.text = rating.toString()
            activityBinding.toolbarMain.tvReviewAvg.visibility = View.VISIBLE
            activityBinding.toolbarMain.ivStarFull.visibility = View.VISIBLE
            activityBinding.toolbarMain.viewSeperator.visibility = View.VISIBLE
        } else {
            activityBinding.toolbarMain.tvReviewAvg.visibility = View.GONE
            activityBinding.toolbarMain.ivStarFull.visibility = View.GONE
            activityBinding.toolbarMain.viewSeperator.visibility = View.GONE
        }
        activityBinding.toolbarMain.tvProductPrice.text = currentPrice
        // A non-empty discount is appended in brackets. Example: "10.00" and "20% off" show "10.00
        // (20% off)".
        if (percentOff != "") {
            activityBinding.toolbarMain.tvProductPrice.text =
                currentPrice + " (" + percentOff + ")"
        }
    }

    fun setPdpHeaderMainVisibility(isVisible: Boolean) {
        activityBinding.toolbarMain.clPdpHeader.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /*** [Description]: To control the Visibility of Navigation on destination change **/
    private fun visibilityNavElements(navController: NavController) {
        // Runs on every destination change. It first resets the shared chrome: both product-detail
        // header parts hidden, the live TV header hidden outside the two live TV screens, the tab
        // bar margin set to 0, and the banner reapplied on every screen but home. The when then
        // chooses which navigation is visible.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            setPdpHeaderMainVisibility(false)
            setPdpHeaderTitleVisibility(false)
            if (destination.id != R.id.liveTvVideoFullFragment && destination.id != R.id.watchTVFragment)
                showHideLiveTvHeaderSection(false)
            setRemoveTopMarginToBottomMenu(false)

            if(destination.id != R.id.homeFragment) {
                setGlobalConfigurationData()
            }

            when (destination.id) {
                R.id.ContactUsFragment -> hideBothNavigation()
                R.id.MySubscriptionsFragment -> hideBothNavigation()
                R.id.accountCreditFragment -> hideBothNavigation()
                R.id.accountSetupOneFragment -> hideBothNavigation()
                R.id.accountSetupTwoFragment -> hideBothNavigation()
                R.id.addAddressFragment -> {
                    // Screens in the checkout and address flows first get the banner reapplied
                    // above, then hidden here, which also stops its rotation.
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.addReviewRatingFragment -> hideBothNavigation()
                R.id.addressListFragment -> hideBothNavigation()
                R.id.checkOutFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.checkOutOrderDoneFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.checkOutWebviewFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.contactPreferenceFragment -> hideBothNavigation()
                R.id.guestCheckOutFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.likeListFragment -> hideBothNavigation()
                R.id.liveTvVideoFragment -> hideBothNavigation()
                R.id.liveTvVideoFullFragment -> hideBothNavigation()
                R.id.loginFragment -> hideBothNavigation()
                R.id.myAccountFragment -> hideBothNavigation()
                R.id.myProfileFragment -> hideBothNavigation()
                R.id.notificationFragment -> hideBothNavigation()
                R.id.orderHistoryDetailsFragment -> hideBothNavigation()
                R.id.orderHistoryFragment -> hideBothNavigation()
                R.id.orderHistoryTrackFragment -> hideBothNavigation()
                R.id.orderhomefraagment -> hideBothNavigation()
                R.id.paymentAddFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.productDetailFragment -> {
                    // Product detail shows its own header and the tab bar, but removes the
                    // drawer's navigation view.
                    setPdpHeaderMainVisibility(true)
                    showBottomNavigation()
                }
                R.id.productListFilterFragment -> hideBothNavigation()
                R.id.productListPageFragment -> showBothNavigation()
                R.id.raProductListFilterFragment -> hideBothNavigation()
                R.id.raisingAuctionProductDetailFragment -> showBothNavigation()
                R.id.registerFragment -> hideBothNavigation()
                R.id.roaListFilterFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.searchFragment -> hideBothNavigation()
                R.id.shoppingBagFragment -> {
                    setGlobalConfigurationData(false)
                    hideBothNavigation()
                }
                R.id.thankYouAfterReviewFragment -> hideBothNavigation()
                R.id.updateProfile -> hideBothNavigation()
                R.id.watchTVFragment -> {
                    showBothNavigation()
                    showHideLiveTvHeaderSection(true)
                }
                // The webview keeps the drawer usable and hides only the tab bar.
                R.id.webview -> hideBottomNavigation()

                else -> {
                    // Any destination not listed, including the tab roots other than live TV,
                    // shows both the tab bar and the drawer.
                    showBothNavigation()
                }
            }
        }
    }

    /* [Description]: To handle the visiblity of Tabs for guest and user*/
    fun visibilityGuestUser(s: String) {
        // Capitalizes the first letter of each space-separated word and trims the end. Example:
        // "jane doe" becomes "Jane Doe".
        fun capitalizeFirstLetter(text: String) =
            text.split(" ").joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }.trimEnd()

        // An empty stored user id means a guest.
        val loginstatus = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
        if (loginstatus.length == 0 || loginstatus!!.equals(null)) {
            //forguesr
            activityBinding.forguest.visibility = View.VISIBLE
            activityBinding.homelayout.visibility = View.VISIBLE
            activityBinding.orderLayout.visibility = View.GONE
            activityBinding.subscriptionLayout.visibility = View.GONE
            activityBinding.likeLayout.visibility = View.GONE
            activityBinding.accountLayout.visibility = View.GONE
            activityBinding.tjcPlusLayout.visibility = View.GONE
            activityBinding.image.visibility = View.GONE
            activityBinding.cardview2.visibility = View.VISIBLE
            activityBinding.txtProfileName.text = resources.getString(R.string.guest)
        } else {
            var username =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", this) as String
            // Every "null" substring is removed before capitalizing. Example: "jane null" becomes
            // "jane ", then "Jane ", then "Jane" after trimEnd.
            username=username.replace("null","")
            activityBinding.txtProfileName.text =
                capitalizeFirstLetter(username)
            //foe registerd user
            activityBinding.forguest.visibility = View.GONE
            activityBinding.homelayout.visibility = View.VISIBLE
            activityBinding.orderLayout.visibility = View.VISIBLE
            activityBinding.subscriptionLayout.visibility = View.VISIBLE
            activityBinding.likeLayout.visibility = View.VISIBLE
            activityBinding.accountLayout.visibility = View.VISIBLE
            activityBinding.tjcPlusLayout.visibility = View.GONE
            activityBinding.image.visibility = View.GONE
            activityBinding.cardview2.visibility = View.VISIBLE

        }

    }

    /**
     * [Description]: To hide the bottom navigation and side menu
     */

    private fun hideBothNavigation() {
        activityBinding.mainBottomNavigationView.visibility = View.GONE
        activityBinding.mainNavigationView.visibility = View.GONE
        // The drawer is locked closed, so it can't be opened by a swipe either.
        activityBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    }

    /**
     * [Description]: To hide bottom navigation and show side menu
     */
    fun hideBottomNavigation() {
        activityBinding.mainBottomNavigationView.visibility = View.GONE
        activityBinding.mainNavigationView.visibility = View.VISIBLE
        activityBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // The drawer's navigation view is bound to navController again on every call.
        activityBinding.mainNavigationView.setupWithNavController(navController)
    }

    /**
     * [Description]: To show both bottom navigation and side menu
     */
    fun showBothNavigation() {
        activityBinding.mainBottomNavigationView.visibility = View.VISIBLE
        activityBinding.mainNavigationView.visibility = View.VISIBLE
        activityBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // Also binds the drawer to navController and replaces the tab reselect listener.
        setupNavControl()
    }

    /**
     * [Description]: To show only bottom navigation
     */
    fun showBottomNavigation() {
        activityBinding.mainBottomNavigationView.visibility = View.VISIBLE
        activityBinding.mainNavigationView.visibility = View.GONE
        activityBinding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setupNavControl()
    }

  
  /** set up bottom navigation controller */
    private fun setupNavControl() {
        val navigationView: NavigationView = activityBinding.mainNavigationView
        navigationView.setupWithNavController(navController)
        // A repeated tap on the current tab refreshes the raising-auction home or scrolls the home
        // list to the top. The when then opens the selected tab's root if a deeper screen is
        // showing. Example: on a product list reached from the shop tab, tapping Shop again
        // navigates to shopFragment.
        activityBinding.mainBottomNavigationView.setOnNavigationItemReselectedListener {
            LogDebugUtils.logDebug("ShopNav", "Reselect")
            if (navController.currentDestination?.id == R.id.raisingAuctionHomeTabFragment) {
                refreshCurrentFragment()
            } else if (navController.currentDestination?.id == R.id.homeFragment) {
                refreshHomeFragmentAfterReselect()
            }
            // Navigate to the selected tab only when it is not already the current destination
            when {
                navController.currentDestination?.id != R.id.shopFragment && activityBinding.mainBottomNavigationView.selectedItemId == R.id.shopFragment -> {
                    navController.navigate(R.id.shopFragment)
                }
                navController.currentDestination?.id != R.id.homeFragment && activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment -> {
                    navController.navigate(R.id.homeFragment)
                }
                navController.currentDestination?.id != R.id.watchTVFragment && activityBinding.mainBottomNavigationView.selectedItemId == R.id.watchTVFragment -> {
                    navController.navigate(R.id.watchTVFragment)
                }
                navController.currentDestination?.id != R.id.dashboardRaisingAuctionListFragment && activityBinding.mainBottomNavigationView.selectedItemId == R.id.dashboardRaisingAuctionListFragment -> {
                    navController.navigate(R.id.dashboardRaisingAuctionListFragment)
                }
            }

        }
    }

    private fun refreshCurrentFragment() {
        // Refreshes by navigating to the raising-auction dashboard list again.
        navController.navigate(R.id.dashboardRaisingAuctionListFragment)
    }

    /**
     * Shows or hides the search icon at once. The flag is also read, and reset, at the next
     * onPrepareOptionsMenu.
     */
    fun showMenu(show: Boolean) {
        showMenu = show
        activityBinding.toolbarMain.ivSearch.visibility = when (showMenu) {
            true -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
    }

    /**
     * Takes effect through invalidateOptionsMenu, which leads to onPrepareOptionsMenu refreshing
     * the badge.
     */
    fun profileMenu(show: Boolean) {
        profileMenu = show
        invalidateOptionsMenu()
    }

    /**
     * With true, the back icon and the title are shown and the drawer icon is hidden. With false,
     * only the flag changes and those views stay as they were.
     */
    fun signinregisterMenu(show: Boolean, title: String) {
        signinMenu = show
        if (show) {

            activityBinding.toolbarMain.backIcon.visibility = View.VISIBLE
            activityBinding.toolbarMain.tvToolbarTitle.visibility = View.VISIBLE
            activityBinding.toolbarMain.tvToolbarTitle.text = title
            activityBinding.toolbarMain.imageViewDrawerIcon.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

    /**
     * Home mode: only the search toolbar and the second drawer icon stay visible. Both toolbars'
     * back icons, the title and the plain toolbar are hidden.
     */
    fun showHeaderSectionForHomePage() {
        activityBinding.toolbarMain.constSearchView.visibility = View.GONE
        activityBinding.toolbarMain.toolbarSearch.visibility = View.VISIBLE
        activityBinding.toolbarMain.imageViewDrawerIcon2.visibility = View.VISIBLE
        activityBinding.toolbarMain.ivBackIcon.visibility = View.GONE
        activityBinding.toolbarMain.toolBarInclude.visibility = View.GONE
        activityBinding.toolbarMain.backIcon.visibility = View.GONE
        activityBinding.toolbarMain.tvToolbarTitle.visibility = View.GONE
        activityBinding.toolbarMain.imageViewDrawerIcon.visibility = View.GONE
        invalidateOptionsMenu()
    }

    /**
     * Search mode: only the search view stays. The search toolbar, both drawer icons and both back
     * icons are hidden.
     */
    fun showHeaderSectionForSearchPage() {
        activityBinding.toolbarMain.constSearchView.visibility = View.VISIBLE
        activityBinding.toolbarMain.toolbarSearch.visibility = View.GONE
        activityBinding.toolbarMain.imageViewDrawerIcon2.visibility = View.GONE
        activityBinding.toolbarMain.ivBackIcon.visibility = View.GONE
        activityBinding.toolbarMain.toolBarInclude.visibility = View.GONE
        activityBinding.toolbarMain.backIcon.visibility = View.GONE
        activityBinding.toolbarMain.tvToolbarTitle.visibility = View.GONE
        activityBinding.toolbarMain.imageViewDrawerIcon.visibility = View.GONE
        invalidateOptionsMenu()
    }

    /**
     * Shopping-bag mode: both search bars hidden and the plain toolbar shown. Icons inside the
     * toolbar are left as they are.
     */
    fun setHeaderSectionForShoppingBag() {
        activityBinding.toolbarMain.toolbarSearch.visibility = View.GONE
        activityBinding.toolbarMain.constSearchView.visibility = View.GONE
        activityBinding.toolbarMain.toolBarInclude.visibility = View.VISIBLE
        invalidateOptionsMenu()

    }

    /**
     * Only the first true flag is handled, and then reset. Example: after showMenu(true) and
     * profileMenu(true), this pass refreshes the badge for profileMenu, and showMenu stays true
     * for the next pass. With no flag set, the search icon is hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        when {

            profileMenu -> {
                setupBadge()
                profileMenu = false
            }

            signinMenu -> {
                activityBinding.toolbarMain.ivSearch.visibility = View.GONE
                signinMenu = false
            }
            
            showMenu -> {
                setupBadge()
                showMenu = false
            }
            else -> {
                activityBinding.toolbarMain.ivSearch.visibility = View.GONE
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

  

    fun setupBadge() {
        if (textCartItemCountBottomNavigation != null) {
            // The count is capped at 199, so 250 shows "199". A count of 0 hides the badge.
            if (mCartItemCount == null || mCartItemCount != 0) {
                textCartItemCountBottomNavigation?.text =
                        java.lang.String.valueOf(
                                mCartItemCount?.let {
                                    min(
                                            it,
                                            199
                                    )
                                }
                        )

                if (textCartItemCountBottomNavigation?.visibility != View.VISIBLE) {
                    textCartItemCountBottomNavigation?.visibility = View.VISIBLE
                }

            } else {
                if (textCartItemCountBottomNavigation?.visibility != View.GONE) {
                    textCartItemCountBottomNavigation?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * When the current screen is a product list opened from the search screen, both entries are
     * popped before a new search opens. Offline, the pops still happen but no search screen is
     * opened.
     */
    private fun onSearchIconClick(isSearchByVoice: Boolean) {
        val currentBackstackEntry = navController.currentBackStackEntry
        val previousBackStackEntry = navController.previousBackStackEntry
        if (currentBackstackEntry?.destination?.id == R.id.productListPageFragment && previousBackStackEntry?.destination?.id == R.id.searchFragment) {
            navController.popBackStack()
            navController.popBackStack()
        }
        if (Network.isNetworkAvailable(this)) {
            activityBinding.toolbarMain.searchEtSearch.setText("")
            redirectToSearchScreen(ApiUtils.SCREEN_TYPE_SEARCH, isSearchByVoice, "")
        }
    }

    /**
     * The search screen searches raising auctions when one of the three raising-auction
     * destinations is current, and fixed-price products otherwise.
     */
    fun redirectToSearchScreen(screenType: String, isSearchByVoice: Boolean, recentSearchedText: String) {
        var searchType = ApiUtils.SEARCH_TYPE_FPC
        if (isRAScreensRunning()) searchType = ApiUtils.SEARCH_TYPE_RA
        this@MainActivity.let { it ->
            navController.navigate(
                    NavGraphDirections.actionMainactivityToSearchFragment(
                            searchType,
                            screenType,
                            isSearchByVoice,
                            recentSearchedText
                    )
            )
        }
    }

    /**
     * The !! makes this throw when the controller has no current destination.
     */
    fun isRAScreensRunning(): Boolean {
        return when {
            (Navigation.findNavController(this@MainActivity, R.id.main_nav_host).currentDestination!!.id
                    == R.id.dashboardRaisingAuctionListFragment) -> true
            (Navigation.findNavController(this@MainActivity, R.id.main_nav_host).currentDestination!!.id
                    == R.id.raisingAuctionHomeTabFragment) -> true
            (Navigation.findNavController(this@MainActivity, R.id.main_nav_host).currentDestination!!.id
                    == R.id.raisingAuctionProductDetailFragment) -> true
            else -> false
        }
    }
    /**
     * Highlights the live button and resets the recently aired button. setROAButtonActive below
     * does the reverse.
     */
    fun setLiveTvButtonActive() {
        activityBinding.toolbarMain.constLiveText.setBackgroundResource(R.drawable.shape_rectangle_header_button)
        activityBinding.toolbarMain.tvRecentlyAired.setBackgroundResource(0)
        activityBinding.toolbarMain.tvLiveBtn.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        activityBinding.toolbarMain.tvRecentlyAired.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
    }

    fun setROAButtonActive() {
        activityBinding.toolbarMain.tvRecentlyAired.setBackgroundResource(R.drawable.shape_rectangle_header_button)
        activityBinding.toolbarMain.constLiveText.setBackgroundResource(0)
        activityBinding.toolbarMain.tvRecentlyAired.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
        activityBinding.toolbarMain.tvLiveBtn.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
    }

    /**
     * Every click first stores "true" under the video-play key. Most drawer items follow one
     * pattern: online, they navigate and close the drawer; offline, they only close an open
     * drawer.
     */
    override fun onClick(view: View?) {
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", applicationContext)

        when (view!!.id) {

            //search click
            R.id.iv_search, R.id.searchEt -> {
                onSearchIconClick(false)
            }
            // When the audio permission is granted, this opens the search screen in voice mode
            // rather than the voice dialog.
            R.id.speech_listen -> {
                if (Network.isNetworkAvailable(this)) {

                    checkAudioPermission(shouldOpenVoiceSearchPopup = false)
                }
            }

            // Searches only with a non-empty query, but logs the search-click analytics on every
            // online tap.
            R.id.search_icon -> {
                if (Network.isNetworkAvailable(this))
                {
                    if (activityBinding.toolbarMain.searchEt.text.toString().length != 0) {
                        screendirectToSearchResult()
                    }
                    try {
                        firebaseAnalytic = FirebaseAnalytics.getInstance(this)
                        FirebaseEvents.logSearchclick(firebaseAnalytic, APP_UI_VERSION)
                        FirebaseEvents.eventFirebaseScreenView(
                            firebaseAnalytic,
                            ApiUtils.Search_Click, "MainActivity", APP_UI_VERSION
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            // Closes the search view and clears the query, then shows the plain toolbar and the
            // search icon.
            R.id.iv_back_icon -> {
                ViewUtil.hideKeyboard(this)
                activityBinding.toolbarMain.constSearchView.visibility = View.GONE
                activityBinding.toolbarMain.toolbarSearch.visibility = View.GONE
                activityBinding.toolbarMain.toolBarInclude.visibility = View.VISIBLE
                activityBinding.toolbarMain.searchEt.setText("")
                showMenu(true)

            }

            R.id.imageViewDrawerIcon2 -> {
                activityBinding.mainDrawerLayout.openDrawer(GravityCompat.START)
                // The drawer is filled for guest or user each time it opens, so a login in between
                // is shown.
                visibilityGuestUser("onclick")
            }
            //drawer icon
            R.id.imageViewDrawerIcon -> {
                activityBinding.mainDrawerLayout.openDrawer(GravityCompat.START)
                visibilityGuestUser("onclick")
            }
            //close icon on drawer open
            R.id.close -> {
                if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            // Online, only a toast is shown and the drawer stays open. Offline, the drawer closes.
            R.id.tjc_plus_layout -> {
                if (Network.isNetworkAvailable(this))
                {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.underDevelopment),
                        Toast.LENGTH_LONG
                    ).show()
                }
                else
                {
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START))
                    {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }

            }

            R.id.btn_login -> {
                try {
                    if (Network.isNetworkAvailable(this)){
                        navController.navigate(R.id.loginFragment)
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                    else
                    {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START))
                        {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }

            R.id.account_layout -> {
                try {
                    if (Network.isNetworkAvailable(this)){

                        navController.navigate(R.id.myAccountFragment)
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }}
                            else{
                            if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                            }
                        }

                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }
            R.id.txt_register -> {
                try {
                    if (Network.isNetworkAvailable(this)){

                        navController.navigate(R.id.registerFragment)

                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        } else {
                            if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }

            // Selecting the home tab 200 ms after closing the drawer goes through
            // onNavigationItemSelected. Nothing is selected when home is already current.
            R.id.homelayout -> {
                try {
                    if (Network.isNetworkAvailable(this)) {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                        val currentDestination = navController.currentDestination
                        if (currentDestination?.id != R.id.homeFragment) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
                            }, 200)
                        }
                    }
                    else
                    {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }
            R.id.shopby_layout -> {
                try {

                    if (Network.isNetworkAvailable(this)){
                        // Selecting the shop tab runs onNavigationItemSelected, which pops a
                        // search screen first if one is open.
                        activityBinding.mainBottomNavigationView.selectedItemId = R.id.shopFragment
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)

                        } else {
                            if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                            }
                        }
                    }
                    else{
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    } }
                    catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }

            R.id.like_layout -> {
                try {
                    if (Network.isNetworkAvailable(this)){
                        navController.navigate(R.id.likeListFragment)

                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                    else
                    {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }

            R.id.faq_layout -> {
                try {
                    // A playing video is paused before the static page opens. The webview gets the
                    // link, the title and the callback wrapped in VideoPlayerReference.
                    if (::staticPagesCallback.isInitialized) {
                        staticPagesCallback.setVideoPause(true)
                    }
                } catch (e: Exception) {
                }

                if (Network.isNetworkAvailable(this)) {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.FAQ_LINK)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.faq))
                    bundle.putSerializable(
                        ApiUtils.STATIC_CALL_BACK, VideoPlayerReference(
                            staticPagesCallback
                        )
                    )
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                else{
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }

            }
            R.id.order_layout -> {
                try {
                    if (Network.isNetworkAvailable(this)) {
                        navController.navigate(R.id.orderhomefraagment)

                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    } else {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }

            R.id.subscriptionLayout -> {
                try {
                    if (Network.isNetworkAvailable(this)){

                        navController.navigate(R.id.MySubscriptionsFragment)
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                    else
                    {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }

            R.id.constLiveText -> {
                setLiveTvButtonActive()
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
                val currentFragment =
                    navHostFragment!!.childFragmentManager.primaryNavigationFragment
                if (currentFragment is LivetvHomeFragment) {
                    // Reaches the live TV fragment only while it is on screen. The button style
                    // changes either way.
                    currentFragment.set(0)
                    currentFragment.setToReachTopToLiveTvScreen()

                }
            }

            R.id.tvRecentlyAired -> {
                setROAButtonActive()
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
                val currentFragment =
                    navHostFragment!!.childFragmentManager.primaryNavigationFragment
                if (currentFragment is LivetvHomeFragment) {
                    currentFragment.set(1)

                }
            }

            R.id.ratetheapp_layout -> {
                if (Network.isNetworkAvailable(this)) {
                    goToPlaystore()
                }
                else
                {
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
            }

            R.id.myprofile_layout -> {
                try {
                    if (Network.isNetworkAvailable(this)){
                        navController.navigate(R.id.myProfileFragment)

                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)

                        }
                    }
                    else
                    {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                } catch (e: Exception) {
                    LogDebugUtils.logErrorStackTrace(e)
                }
            }
            // Guests go to the login screen, and the return ends onClick there. Signed-in users go
            // to their account screen.
            R.id.cardview2 -> {
                val pref =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
                if (pref.isEmpty() || pref.equals(null)) {
                    try {
                        if (Network.isNetworkAvailable(this)){
                            navController.navigate(R.id.loginFragment)

                            if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {

                                activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                            }
                        }
                        else
                        {
                            if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                            }
                        }
                    } catch (e: Exception) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    return
                }

                try{
                    if (Network.isNetworkAvailable(this)){
                        navController.navigate(R.id.myAccountFragment)
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {

                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }
                    else{
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                    }}
                catch (e: Exception){
                    LogDebugUtils.logErrorStackTrace(e)
                }

            }
            R.id.tjcone_layout -> {
                if (Network.isNetworkAvailable(this)) {
                    val bundle = Bundle()
                    // Unlike the other static pages, this bundle carries no video callback and no
                    // video is paused.
                    bundle.putString(
                        ApiUtils.STATIC_LINK_DATA,
                        ApiUtils.TJC_ONE_FOR_ONE_LINK
                    )
                    bundle.putString(
                        ApiUtils.STATIC_LINK_TITLE,
                        getString(R.string.yourPurchaseFeeds)
                    )
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                } else {

                   if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
            }
            R.id.tv_privacy ->{
                try {
                    if (::staticPagesCallback.isInitialized) {
                        staticPagesCallback.setVideoPause(true)
                    }
                } catch (e: Exception) {
                }

                if (Network.isNetworkAvailable(this))
                {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.PRIVACY_POLICY_LINK)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.privacypolicy))
                    bundle.putSerializable(ApiUtils.STATIC_CALL_BACK, VideoPlayerReference(staticPagesCallback))
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                else
                {
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }

                }

            }

            R.id.tv_terms ->{
                try {
                    if (::staticPagesCallback.isInitialized) {
                        staticPagesCallback.setVideoPause(true)
                    }
                } catch (e: Exception) {
                }

                if (Network.isNetworkAvailable(this))
                {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
                    bundle.putSerializable(ApiUtils.STATIC_CALL_BACK, VideoPlayerReference(staticPagesCallback))
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                else
                {
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }

            }

            R.id.tv_delivery ->{
                try {
                    if (::staticPagesCallback.isInitialized) {
                        staticPagesCallback.setVideoPause(true)
                    }
                } catch (e: Exception) {
                }

                if (Network.isNetworkAvailable(this))
                {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.DELIVERY_AND_RETURNS_LINK)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.deliveryandreturns))
                    bundle.putSerializable(ApiUtils.STATIC_CALL_BACK, VideoPlayerReference(staticPagesCallback))
                    try {
                        navController.navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                else
                {
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }

                }

            }
            R.id.tv_contactus -> {
                try {
                    if (::staticPagesCallback.isInitialized) {
                        staticPagesCallback.setVideoPause(true)
                    }
                } catch (e: Exception) {
                }

                if (Network.isNetworkAvailable(this))
                {
                    try {
                        navController.navigate(R.id.ContactUsFragment)
                    } catch (e: IllegalArgumentException) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }

                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                else
                {
                    if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                    }

                }

            }
        }
    }

    fun callTimerAPI() {
        mainActivityViewModel.getServerTimeApi()
    }

    /**
     * The log entry is written separately, so a failure while logging is caught and does not stop
     * the refresh request already sent.
     */
    fun callTokenExpireAPI() {
        mainActivityViewModel.callRefreshTokenApi(this)

        try {
            val reqData = JsonObject()
            reqData.addProperty("step", LOG_STEP_NAME.REFRESH_TOKEN.stepName)
            FirebaseAnalyticsClass.updateLogData(reqData)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * Redirects to login only for an Error whose code is "M1026", and returns true so that
     * update() handles nothing more.
     */
    fun checkInvalidPasswordAndRedirectToLogin(response: Any): Boolean {
        if ((response is Error) && response.code == "M1026") {
            redirectToLoginScreen()
            return true
        }
        return false
    }

    /**
     * Called by the observed view models with each result. The network and cart checks run first
     * and do not return. An "M1026" error ends handling. Then the response type selects one
     * branch, and any exception inside is logged.
     */
    @SuppressLint("SetTextI18n", "ObsoleteSdkInt")
    override fun update(o: java.util.Observable?, response: Any) {
        if (response is NetworkAvailabiltyModel) {
            val isNetworkAvailable = response.isNetworkAvailable
            // Only a lost connection acts here. Regained connectivity is left to the network
            // callback.
            if (!isNetworkAvailable) {
                takeScreenShotForNoInternetPopup()
            }
        } else if (o is CartUpdateObserver) {
            // A null model leaves the count unchanged.
            val cartCountModel = response as CartCountModel?
            if (cartCountModel != null) {
                mCartItemCount = cartCountModel.getCount()
            }
        }

        if (checkInvalidPasswordAndRedirectToLogin(response)) {
            return
        }
        try {
            if (response is CurrentlyOnAirResponse) {

                // While the app is stopped for background, responses are not stored, but the
                // visible fragment is still told to update.
                if (!isAppStoppedToRunLiveTVApiInBackground) {
                    coaResponse = response
                }

                // Only the home and live TV fragments are told to refresh. Any other fragment on
                // screen ignores the response.
                val host =
                    supportFragmentManager.primaryNavigationFragment as NavHostFragment

                // The Fragment is available in childFragmentManager
                host.childFragmentManager.primaryNavigationFragment?.let { curfrg ->
                    when (curfrg) {
                        is HomeNewFragment -> {
                            curfrg.updateAuctionData()
                        }
                        is LivetvHomeFragment -> {
                            curfrg.updateAuctionData()

                        }
                    }

                }

            } else if (response is LikeListResponseModel) {
                // The badge shows totalLikelist only when the products list is non-empty, and is
                // hidden otherwise.
                if (response.products.isNotEmpty()) {
                    activityBinding.likecount.visibility = View.VISIBLE
                    setBadgeColor()

                    activityBinding.likecount.text = response.totalLikelist.toString()
                } else {
                    activityBinding.likecount.visibility = View.GONE
                }

            } else if (response is GetServerTimeResponse) {
                // The new server time is stored globally, and the old ticker is disposed before a
                // new one starts, so only one ticker runs.
                Constants.SERVERTIME = response.serverTime
                rxTimer?.dispose()
                updateMTimer()
            } else if (response is BidCountInformationModel) {
                // Counts are written, or cleared when bidInfo is null, on Dispatchers.IO.
                if (response.bidInfo != null) {
                    uiScope.launch(Dispatchers.IO) {
                        updateNavigationCounts(response, this@MainActivity)
                    }
                } else {

                    uiScope.launch(Dispatchers.IO) {
                        clearNavigationCountAction()
                    }
                }

            } else if (response is CartInformationResponse) { //CART INFO
                // Acts only while the like list is on screen and viewModellikelist is set.
                if (navController.currentDestination?.id == R.id.likeListFragment) {
                    viewModellikelist?.let { LikeListFragment.newInstance().checkfromMAinactivty(it) }
                }
            } else if (response is LogoutResponseModel) { //LOGOUT
                // Only a true logout status clears preferences, stored data and the cache
                // directory, on Dispatchers.IO.
                if (response.logoutInformation.status) {
                    uiScope.launch(Dispatchers.IO) {
                        StoreSharedPrefData.INSTANCE.clearPref()
                        Preferences.clearPreferences(this@MainActivity)
                        cacheDir?.deleteRecursively()
                    }
                }
            } else if (response is LoginModel) { //TOKEN EXPIRED API
                // SAVE NEW TOKEN

                if (response.loginInformation?.status == true) { // success
                    // Only a true status counts as success here. A false or null status, or a
                    // null loginInformation, takes the failure branch.
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.AUTHTOKEN,
                        response.loginInformation.authToken,
                        this
                    )
                } else {                                                  // failed
                    // A fresh analytics instance logs the failure with the error's message and
                    // code, or with the generic error string when there is no error object.
                    firebaseAnalytic = FirebaseAnalytics.getInstance(this)
                    if (response.error != null) {
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            response.error.message!!.toString() + "",
                            response.error.code!! + "",
                            "",
                            "login_error"
                        )

                    } else {
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            getString(R.string.somethingwentwrong) + "",
                            "",
                            "",
                            "login_error"
                        )
                    }
                }
                // The drawer name comes from the stored user name, not from the response. Example:
                // stored "jane null" shows "Jane", with each word's first letter in title case for
                // the default locale.
                if (response.loginInformation?.firstName != null) { //Set username to drawer
                    val name =
                        (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", this@MainActivity) as String)
                            .replace("null", "")
                    activityBinding.txtProfileName.text =
                        name.split(" ").joinToString(" ") { it ->
                            it.replaceFirstChar {
                                if (it.isLowerCase())
                                    it.titlecase(Locale.getDefault())
                                else it.toString()
                            }
                        }.trimEnd()
                }

                // Cart information is requested after every login response, successful or not.
                mainActivityViewModel.callGetCartInfo()

            } else if (response is TokenModel) {
                if (response.refreshTokenInformation != null) {
                    // Only a true status stores the new token. A response with refresh information
                    // but a false status changes nothing.
                    if (response.refreshTokenInformation.status!!) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.AUTHTOKEN,
                            response.refreshTokenInformation.authtoken,
                            this
                        )
                    }

                } else if (response.error != null && response.error.code == "M1013") {
                    // For the error code "M1013", guests stop here. A signed-in user triggers a
                    // login call with an empty argument, and an API log entry with device id, cart
                    // id, a timestamp and step "Login" is uploaded.
                    val userId =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
                    if (userId == "") return
                    //TOKEN EXPIRED API
                    mainActivityViewModel.callLoginApi("")

                    // API LOG SEND

                    var deviceId: String =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", this) as String

                    var cartId =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", this) as String

                    // The English locale keeps the digits of the formatted timestamp in Latin form
                    // whatever the device language.
                    val calender =
                        Calendar.getInstance(Locale.ENGLISH)
                    calender.setTimeInMillis(System.currentTimeMillis())
                    // The HH pattern is a 24-hour clock, so 14:05:09 on 3 March 2024 is logged
                    // as 03-03-2024 14:05:09.
                    val afsCalculatedTime =
                        DateFormat.format("dd-MM-yyyy HH:mm:ss", calender).toString()

                    // The log is sent as a JSON string, with a fixed app type, the device type
                    // with a build suffix, and the step name.
                    val reqData = JsonObject()
                    reqData.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                    reqData.addProperty("deviceId", deviceId)
                    reqData.addProperty(
                        "deviceType",
                        ApiUtils.DEVICETYPE + "2.6.44175(44492)"
                    )
                    reqData.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                    reqData.addProperty("timeStemp", afsCalculatedTime)
                    reqData.addProperty("cartId", cartId)
                    reqData.addProperty("step", "Login")
                    apiLogViewModel.uploadLogsData(reqData.toString(), this)
                }
            }

        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * Opens the offline screen for a lost connection reported through update(), as the network
     * callback's onLost does.
     */
    private fun takeScreenShotForNoInternetPopup() {
        hideBottomNavigation()
        try {
            navController.navigate(R.id.networkCheckFragment)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
        activityBinding.mainBottomNavigationView.visibility = View.GONE
    }

    /**
     * Opens the store listing through a market URI. Without an app that handles it,
     * ActivityNotFoundException is caught and a toast is shown.
     */
    @SuppressLint("IntentReset")
    fun goToPlaystore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.storeapp")
                )
            )
        } catch (e: ActivityNotFoundException) {
            LogDebugUtils.logErrorStackTrace(e)
            Toast.makeText(this, "PlayStore not installed.", Toast.LENGTH_SHORT).show()
        }
    }

    // The superclass back handling, for onBackPressedDelayed
    internal fun handleBackPress() = super.onBackPressed()

    /**
     * The checks run in order and the first match handles back. Home asks for a double press to
     * exit, and the ROA filter is simply popped. Every other screen resets the toolbar and records
     * where it came from, then a fragment-specific branch decides.
     */
    override fun onBackPressed() {
        if (Navigation.findNavController(this, R.id.main_nav_host).currentDestination!!.id == R.id.homeFragment) {
            exitApp()
            return
        }
        val childfragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment
        val isFromROAFilterSlider = childfragment is RoaListFilterFragment
        if (isFromROAFilterSlider) {
            navController.popBackStack()
            return
        }
        initToolBar()
        if (childfragment is ProductDetailFragment) {
            isFromPDP = true
        }
        val isProductListPage = childfragment is ProductListPageFragment
        if (isProductListPage) {
            isFromPLP = true
        }
        if (childfragment is ShoppingBagFragment) {
            isFromShoppingBag = true
        }
        if (childfragment is RaisingAuctionProductDetailFragment) {
            raPDPRemovedList.clear()
            raPDPList.clear()
            isFromRAPDP = true
        }
        if (childfragment is CheckOutOrderDoneFragment) {
            // After the order-done screen, the app returns to the home tab: directly when home is
            // already selected, otherwise by selecting the tab.
            navController.navigateUp()
            activityBinding.mainAppbar.visibility = View.VISIBLE
            if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
            }
        } else if (childfragment is DashboardShopFragment || childfragment is LivetvHomeFragment || childfragment is DashboardRaisingAuctionListFragment) {
            // Back on a tab root other than home selects the home tab instead of leaving the app.
            activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
        } else if (isProductListPage && StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SALE_PAGE_VISIT, false, this) as Boolean) {
            if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
            }
        } else if (childfragment is CheckOutFragment) {
            try {
                firebaseAnalytic = FirebaseAnalytics.getInstance(this)
                FirebaseEvents.logCheckoutAbandonmentEvent(firebaseAnalytic, APP_UI_VERSION)
            } catch (e: Exception) {
            }
            // Without a second credit application, back pops the checkout. Otherwise a progress
            // dialog is shown and the credit price adjustments are deleted, and the screen stays
            // until that call returns.
            if (!CheckOutFragment.isTJcCreditAPPliedSecondTime) {
                CheckOutFragment.isBackPressed = false
                navController.popBackStack()
                ViewUtil.hideKeyboard(this)
            } else {
                CheckOutFragment.isBackPressed = true
                Constants.getInstance()
                    ?.showProgressDialog(this, resources.getString(R.string.progressmsg))
                CheckOutFragment.checkoutViewModel.deletetjcCreditNew(
                    childfragment.priceAdjustmentId, this,
                    childfragment.shippingPriceAdjustmentId
                )
                ViewUtil.hideKeyboard(this)
            }
        } else if (childfragment is CheckOutWebviewFragment) {
            // Offline, back on the checkout webview does nothing.
            if (Network.isNetworkAvailable(this)) {
                if (childfragment is IOnBackPressed) {
                    childfragment.onBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
        } else if (isProductListPage) {
            // Filter lists are cleared off the main thread before going back
            uiScope.launch(Dispatchers.IO) {
                StoreSharedPrefData.INSTANCE.clearFPCfilterlist()
                StoreSharedPrefData.INSTANCE.clearRAfilterlist()
                withContext(Dispatchers.Main) {
                    // Back runs on the main thread only after both filter lists are cleared.
                    super@MainActivity.onBackPressed()
                }
            }
        } else if (childfragment is LoginFragment
            && StoreSharedPrefData.INSTANCE.getPref(ApiUtils.GUESTPABTABS, false, null) as Boolean
        ) {
            // With the guest preference set, the login screen and the screen before it are
            // dropped, then the raising-auction home opens with tab position "3".
            val rROA = Bundle()
            rROA.putString("tabposition", "3")
            navController.popBackStack()
            navController.navigateUp()
            try {
                navController.navigate(R.id.raisingAuctionHomeTabFragment, rROA)
            } catch (e: IllegalArgumentException) {
                LogDebugUtils.logErrorStackTrace(e)
            }
        } else if (childfragment is LoginFragment) {
            // A login screen shown because of invalid credentials returns to home instead of the
            // previous screen. The register branch below follows the same rule.
            if (childfragment.isShowDueToInvalidCreds()) {
                if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                    navController.navigate(R.id.homeFragment)
                } else {
                    activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
                }
            } else {
                super.onBackPressed()
            }
        } else if (childfragment is RegisterFragment) {
            if (childfragment.isShowDueToInvalidCreds) {
                if (activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                    navController.navigate(R.id.homeFragment)
                } else {
                    activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first back press on home shows a toast and opens a 2000 ms window. A second press inside
     * it finishes every activity of the task. Example: presses at 0 ms and 1500 ms exit, presses
     * at 0 ms and 2500 ms only show the toast twice.
     */
    private fun exitApp() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity()
        } else {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Press BACK again to Exit.", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed(
                { doubleBackToExitPressedOnce = false },
                2000
            ) // 2000ms delay for resetting the flag
        }
    }

    /**
     * The border colour is chosen by matching bgcolor against four known background colours. Any
     * other value keeps the card's default. The toast is placed at the bottom, offset 10 px to the
     * side and 150 px up.
     */
    fun showCustomToastMessage(
        message: String,
        textcolor: Int,
        bgcolor: Int,
        icon: Int,
        con: Context?
    ) {
        val dialogView = layoutInflater.inflate(R.layout.custom_toast_message, null, false)
        val textView = dialogView.findViewById<TextView>(R.id.text_toast)
        val card_view = dialogView.findViewById<CardView>(R.id.cardview)
        val cardView = dialogView.findViewById<LinearLayout>(R.id.lin_customtoast)
        val imgToast = dialogView.findViewById<ImageView>(R.id.imgToast)
        cardView.setBackgroundColor(bgcolor)
        if (bgcolor == ContextCompat.getColor(applicationContext, R.color.all_toast_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.all_toast_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(applicationContext, R.color.like_list_remove_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.all_toastfailure_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(applicationContext, R.color.like_list_added_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.like_list_added_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(applicationContext, R.color.empty_shopping_bag_bg)) {
            card_view.setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.empty_shopping_bag_bg_border
                )
            )
        }
        textView.setTextColor(textcolor)
        imgToast.setImageResource(icon)
        textView.text = message
        val toast = Toast(con)
        toast.setGravity(Gravity.BOTTOM, 10, 150)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = dialogView
        toast.show()
    }
    /**
     * Opens the voice dialog with an animated microphone loaded by Glide and a close icon, and
     * starts listening at once.
     */
    private fun showCustomAlert() {
        val inflater = layoutInflater

        val dialogLayout = inflater.inflate(R.layout.custom_alert_voicesearach, null)

        val builder =
            AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert).setView(
                dialogLayout
            )
        customDialog = builder.show()

        val imageMic = dialogLayout.findViewById<ImageView>(R.id.mic)
        Glide.with(this).load(R.raw.voice_rec).into(imageMic)
        val iv_closealert = dialogLayout.findViewById<ImageView>(R.id.iv_closealert)
        iv_closealert.setOnClickListener {
            customDialog.dismiss()
        }
        displaySpeechRecognizer()
    }

    private fun displaySpeechRecognizer() {
        // A new recognizer is created on every call, and the previous one is destroyed.
        activeSpeechRecognizer?.destroy()
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        activeSpeechRecognizer = speechRecognizer
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Recognition uses the device's default locale as a language tag.
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        //This listens to the speech
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {
                //This closes the custom dialog when you are done speaking
                customDialog.dismiss()
            }

            override fun onError(error: Int) {}

            override fun onResults(results: Bundle) {

                //This displays speech to text
                val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Only the first match is used. It fills both search fields, and the search runs
                // 1000 ms later with the text of searchEt.
                matches?.let {
                    activityBinding.toolbarMain.searchEt.setText(matches[0])
                    activityBinding.toolbarMain.searchEtSearch.setText(matches[0])
                    Handler(Looper.getMainLooper()).postDelayed({
                        screendirectToSearchResult()
                    }, 1000)
                }

            }

            override fun onPartialResults(partialResults: Bundle) {}

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        // Results arrive in the listener above on the main thread.
        speechRecognizer.startListening(speechRecognizerIntent)
    }

    /**
     * Asked only on Android 13 (TIRAMISU) and later, where posting notifications needs a runtime
     * permission. It uses request code 102.
     */
    private fun askForNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.getInstance()
                .needPermission(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    102,
                    arrayOf("Push Notification"),
                    NotificationPermissionErrorListener()
                )
        }
    }

    /**
     * Request code 202 is the one onRequestPermissionsResult handles.
     */
    internal fun askForAudioPermission() {
        PermissionUtils.getInstance()
            .needPermission(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                202,
                arrayOf("Search By Voice"),
                AudioPermissionErrorListener()
            )

    }

    /**
     * Without the microphone permission, the saved denial count is read on Dispatchers.IO and
     * redirectOrAskAudioPermission decides on the main thread. With the permission, it opens
     * either the voice dialog or the voice search screen. Below Android 6 (M) it does nothing.
     */
    @SuppressLint("NewApi")
    fun checkAudioPermission(shouldOpenVoiceSearchPopup: Boolean) {
        ViewUtil.hideKeyboard(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                uiScope.launch(Dispatchers.IO) {
                    val audioSearchPermissionDeniedCount = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.VOICE_SERARCH_PERMISSION_DENIED_COUNT,
                        0,
                        this@MainActivity
                    ) as Int
                    withContext(Dispatchers.Main) {
                        redirectOrAskAudioPermission(
                            audioSearchPermissionDeniedCount, this@MainActivity,
                            this@MainActivity
                        )
                    }
                }
            } else {
                if (shouldOpenVoiceSearchPopup)
                    showCustomAlert()
                else onSearchIconClick(true)
            }
        }
    }

    /**
     * Opens this app's details page in system settings and shows a toast asking for the microphone
     * permission.
     */
    internal fun redirectToAppSettingsPage(context: Context) {
        val packageName = applicationContext.packageName
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            )
        )
        Toast.makeText(context, "Allow Microphone Permission", Toast.LENGTH_SHORT).show()
    }

     override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the audio request is handled. A denial increases the saved denial count. A grant
        // opens the voice dialog when the search screen is current, and the search screen in voice
        // mode otherwise.
        if (requestCode == 202) {
            try {
                // If the request is cancelled, grantResults is empty, index 0 throws, and the catch
                // turns that into a no-op.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    setAudioSearchDeniedPermissionCount()
                } else {
                    if (!isCurrentlyOpeningSearchFragment()) {
                        /*
                        * if currently opening search fragment than please cancel this otherwise do not cancel below method
                        */
                        onSearchIconClick(true)
                    } else {
                        showCustomAlert()
                    }
                }
            } catch (exc: Exception) {
            }
        }
    }

    /**
     * Reads the count and writes it back plus one on Dispatchers.IO. Example: a stored 2 becomes
     * 3.
     */
    private fun setAudioSearchDeniedPermissionCount() {
        uiScope.launch(Dispatchers.IO) {
            val audioSearchPermissionDeniedCount = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.VOICE_SERARCH_PERMISSION_DENIED_COUNT,
                0,
                this@MainActivity
            ) as Int
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.VOICE_SERARCH_PERMISSION_DENIED_COUNT, audioSearchPermissionDeniedCount + 1, this@MainActivity
            )
        }
    }

    /**
     * Navigates only while the search screen is on screen. A raising-auction search opens the
     * dashboard list and a product search opens the product list, both with isFromSearch and the
     * search key. A navigation that is not possible is ignored.
     */
    private fun screendirectToSearchResult() {
        ViewUtil.hideKeyboard(this)
        val searchTerm = activityBinding.toolbarMain.searchEt.text.toString()
        val navHostFragment =
            supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val childFragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
        if (childFragment != null && childFragment is SearchFragment) {
            if (childFragment.searchType.equals(ApiUtils.SEARCH_TYPE_RA)) {
                val searchText = activityBinding.toolbarMain.searchEt.text.toString()
                activityBinding.toolbarMain.searchEt.setText("")
                val bundle = Bundle()
                bundle.putString("search_term", searchText)
                val flashSaleBundle = Bundle()
                flashSaleBundle.putBoolean("isFromSearch", true)
                flashSaleBundle.putString("searchKey", searchText)
                try {
                    navController.navigate(R.id.dashboardRaisingAuctionListFragment, flashSaleBundle)
                } catch (exception: IllegalArgumentException) {
                }
            } else {
                val searchText = activityBinding.toolbarMain.searchEt?.text.toString()
                val bundle = Bundle()
                bundle.putString("search_term", searchText)
                val flashSaleBundle = Bundle()
                flashSaleBundle.putBoolean("isFromSearch", true)
                flashSaleBundle.putString("searchKey", searchText)
                flashSaleBundle.putString("fromScreen", "search")
                try {
                    navController.navigate(R.id.productListPageFragment, flashSaleBundle)
                } catch (exception: IllegalArgumentException) {
                }
            }

        }
        try {
            firebaseAnalytic = FirebaseAnalytics.getInstance(this)
            FirebaseEvents.logSearchResult(
                firebaseAnalytic,
                searchTerm,
                APP_UI_VERSION
            )
        } catch (e: Exception) {
        }
        // The query is read before either branch runs, so the analytics call logs it even after
        // the RA branch has cleared the field.
        activityBinding.toolbarMain.searchEt.setText("")
    }

    /**
     * Stops the ticker, the banner rotation and the live TV poll, unregisters the network
     * callback, destroys the recognizer and cancels uiScope, all before the superclass call.
     */
    override fun onDestroy() {
        stopTimerTask()
        animationHandler?.removeCallbacks(animationRunnable)
        animationHandler = null
        liveTvAuctionHandler.removeCallbacks(callGetLiveTv)
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        activeSpeechRecognizer?.destroy()
        job.cancel()
        super.onDestroy()
    }

    /**
     * Blanks two cached home-page preference entries so they read as empty.
     */
    fun clearPreferences() {
        StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.CATEGORIES_HOME, "",
            this
        )
        StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.HOME_TJC_LOOKBOOK, "",
            this
        )
    }

    fun refreshTokenInformation() {
        this.callTokenExpireAPI()
    }

    /**
     * The poll restarts at once and a stop is scheduled 120000 ms later, which onResume cancels.
     * Example: resuming after 60 s keeps polling, while staying away 2 minutes stops it and clears
     * coaResponse. The bid-count and token timers are disposed.
     */
    override fun onPause() {
        super.onPause()
        liveTvAuctionHandler?.removeCallbacks(callGetLiveTv)
        liveTvAuctionHandler?.post(callGetLiveTv)
        liveTvOnPauseStateHandler?.removeCallbacks(livetTvApiOnPauseStateCallback)
        liveTvOnPauseStateHandler?.postDelayed(livetTvApiOnPauseStateCallback, 120000)
        rxCountRefereshTimer?.dispose()
        rxTokenTimer?.dispose()
    }

    /**
     * Polls immediately and restarts the 8-second cycle from now.
     */
    fun resetToCallLiveTVAuctionApi() {
        liveTvAuctionHandler?.removeCallbacks(callGetLiveTv)
        liveTvAuctionHandler?.post(callGetLiveTv)
    }

    /**
     * Refreshes the token every 20 minutes on the main thread. The first refresh comes 20 minutes
     * after the call. onPause disposes the timer.
     */
    fun updateTokenTimer() {
        try {
            val intervalMinutes: Long = 20
            rxTokenTimer = Observable.interval(intervalMinutes, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { refreshTokenInformation() },
                    { it.printStackTrace() })
        } catch (e: Exception) {
        }
    }

    /**
     * Returning true marks the tab as selected. Home returns false when already current, and the
     * shopping bag always returns false, so its tab is not highlighted even though it navigates.
     * All tabs except the bag first pop an open search screen.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.dashboardRaisingAuctionListFragment -> {
                isCurrentlyOpeningSearchFragmentThenPopBack()
                navController.navigate(R.id.dashboardRaisingAuctionListFragment)
                return true
            }

            R.id.homeFragment -> {
                isCurrentlyOpeningSearchFragmentThenPopBack()
                val currentDestination: NavDestination? =
                    navController.currentDestination
                // Already on the home tab: nothing to navigate to
                if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
                    return false
                }
                navController.navigate(R.id.homeFragment)
                return true
            }

            R.id.shopFragment -> {
                isCurrentlyOpeningSearchFragmentThenPopBack()
                LogDebugUtils.logDebug("ShopNav", "Entered")
                navController.navigate(R.id.shopFragment)
                return true
            }

            R.id.shoppingBagFragment -> {
                navController.navigate(R.id.shoppingBagFragment)
                return false
            }

            R.id.watchTVFragment -> {
                isCurrentlyOpeningSearchFragmentThenPopBack()
                navController.navigate(R.id.watchTVFragment)
                return true

            }
        }
        return false
    }

    private fun refreshHomeFragmentAfterReselect() {
        // Only the home fragment reacts to a repeated home tap, by scrolling its list to the top.
        val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val childFragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
        when (childFragment) {
            is HomeNewFragment -> {
                childFragment.scrollToUpperPosition()
            }

            else -> {
            }
        }
    }

    /**
     * On the search screen itself, one pop. When the screen below the current one is the search
     * screen, as with a result list, two pops remove both. The !! throws when there is no current
     * destination.
     */
    fun isCurrentlyOpeningSearchFragmentThenPopBack() {
        val navBackStackEntry = navController?.previousBackStackEntry
        val currentFragment: NavDestination? =
            Navigation.findNavController(this, R.id.main_nav_host).currentDestination
        if (currentFragment!!.id == R.id.searchFragment) {
            navController?.popBackStack()
        } else {
            if (navBackStackEntry != null) {
                if (navBackStackEntry.destination?.id == R.id.searchFragment) {
                    navController.popBackStack()
                    navController.popBackStack()
                }
            }
        }

    }

    fun isCurrentlyOpeningSearchFragment(): Boolean {
        return Navigation.findNavController(this, R.id.main_nav_host).currentDestination!!.id == R.id.searchFragment
    }

    /**
     * Opens a slot item passed in from a static page the same way as a banner click.
     */
    override fun onRedirectToOtherScreen(item: SlotListItem) {
        redirectToPlpScreen(item)
    }

    /**
     * One list position together with an offset, kept as homescreenRecyclerviewState.
     */
    data class RecyclerviewScrollState(
        val outerPosition: Int,
        val outerOffset: Int
    )

    /**
     * Must be called before a static-page click wraps the callback for the webview.
     */
    fun initVideoCallBack(staticPagesCallback: StaticPagesCallback) {
        this.staticPagesCallback = staticPagesCallback
    }

    /**
     * activityBinding stays unset when setContentView failed in onCreate, so callers can check
     * this before touching views.
     */
    fun isActivityBindingInitialized() = this::activityBinding.isInitialized
}
