package com.dorleza.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.databinding.ActivityMainBinding
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.GoogleSigninUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.mainActivity.MainActivityViewModel
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {

    companion object {
        private var instance: MainActivity? = null
        private var baseActivityinstance: MainActivity? = null

        fun setInstance(activity: MainActivity?) {
            instance = activity

        }

        @JvmStatic
        fun getInstance(): MainActivity? {
            return baseActivityinstance
        }
    }

    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var deepLinkingPageParamsExtra: String? = null
    private var deepLinkingPageTypeExtra = 0
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var livetvHomeViewmodel: LivetvHomeViewmodel? = null
    private var mMemoryHandler: Handler? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var navController: NavController
    private val homePageDataList = ArrayList<HomeListItem>()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    var APP_UI_VERSION = "1"
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        APP_UI_VERSION = (applicationContext as MultiDexApplication).APP_UI_VERSION
        saveFirebaseConfigToDatabase(false, "2")
        startMicrosoftClarityAndSetUIVersion()

        //--- live bidding initializations ---//
        liveTvAuctionHandler = Handler(Looper.getMainLooper())
        liveTvOnPauseStateHandler = Handler(Looper.getMainLooper())
        livetvHomeViewmodel = LivetvHomeViewmodel(this)
        livetvHomeViewmodel!!.addObserver(this)
        //--------//

        //-------App UI view port width-----//
        saveAndcalculateScreenViewPortSpace()
        fetchScreenWidthViewPortToCache()
        fetchSlotsHeightFromCache()
        // If reading the extras or inflating the layout throws, the app goes back to the splash
        // screen and the process ends. No later line then runs against an unset binding.
        try {
            // The page type is 0 when the extra is absent, and the params may be null.
            deepLinkingPageTypeExtra = intent.getIntExtra(Constants.EXTRA_DEEP_LINKING_PAGE_TYPE, 0)
            deepLinkingPageParamsExtra = intent.getStringExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS)
            activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        } catch (e: Exception) {
            startActivity(Intent(this, SplashScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            // Ends the whole process, not just this activity.
            Runtime.getRuntime().exit(0)

        }

        mMemoryHandler = Handler(Looper.getMainLooper())
        //code to set status bar color
        window.apply {
            // statusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent status flag is cleared.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = ContextCompat.getColor(
                this@MainActivity,
                R.color.white
            )
        }
        activityBinding.likecount.visibility = View.GONE
        val navHostFragment = this.findNavController(R.id.main_nav_host)
        navController = navHostFragment

        firebaseAnalytic = FirebaseAnalytics.getInstance(this)

        // These destinations count as top level, so the drawer is shown for them instead of an Up
        // arrow.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.homeFragment,
            R.id.shopFragment,
            R.id.watchTVFragment,
            R.id.dashboardRaisingAuctionListFragment,
            R.id.shoppingBagFragment
        ).setOpenableLayout(activityBinding.mainDrawerLayout).build()

        mainActivityViewModel = MainActivityViewModel(this)
        activityBinding.setViewmodel(mainActivityViewModel)
        mainActivityViewModel.addObserver(this)
        apiLogViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        callTimerAPI()
        initToolBar()
        visibilityNavElements(navController)
        visibilityGuestUser("mainoncreate")


        setupListeners()
        // Navigation drawer takes 85% of the screen width
        val displayMetrics = DisplayMetrics()
        val display = this.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        // Multiplying before dividing keeps precision in integer maths: 1080 px gives 1080 * 85 /
        // 100 = 918 px.
        val width = (displayMetrics.widthPixels.times(85)) / 100

        activityBinding.mainNavigationView.layoutParams.width = width
        activityBinding.mainNavigationView.requestLayout()

        // Covers being offline at launch; later changes are handled by the network callback.
        if (!Network.isNetworkAvailable(this)) {
            hideBottomNavigation()
        }


        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val networkRequest: NetworkRequest = builder.build()
        // ConnectivityManager calls these callbacks on its own thread, which is why every view and
        // navigation change is posted to the UI thread.
        connectivityManager.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) {
                super.onAvailable(network)

                runOnUiThread {
                    hideBottomNavigation()
                    // Inclusive pop removes the network check screen itself as well as anything
                    // above it. If that screen is not on the stack, nothing is popped.
                    navController.popBackStack(R.id.networkCheckFragment, true)
                    activityBinding.mainBottomNavigationView.visibility = View.VISIBLE
                }

            }

            override fun onLost(network: android.net.Network) {
                super.onLost(network)
                runOnUiThread {
                    hideBottomNavigation()
                    try {
                        // navigate throws when the destination can't be reached from the current
                        // one. The error is only logged, and the bottom bar is still hidden.
                        navController.navigate(R.id.networkCheckFragment)
                    } catch (e: Exception) {
                        LogDebugUtils.logErrorStackTrace(e)
                    }
                    activityBinding.mainBottomNavigationView.visibility = View.GONE
                }

            }
        })

        handleFcmData(intent)



        deleteOldCacheDataFromPreference()
        paymentsClient = GPayPaymentsUtil.createPaymentsClient(this)
        GPayPaymentsUtil.possiblyShowGooglePayButton(paymentsClient)
        GoogleSigninUtil.initilizeAuthentication(this)
        activityBinding.mainBottomNavigationView.setOnNavigationItemSelectedListener(this)
        // A null tint list keeps the icons' own colours instead of tinting them with the selection
        // colour.
        activityBinding.mainBottomNavigationView.setItemIconTintList(null)
        askForNotificationPermission()
        setBottomShoppingBagNavItemView()
    }

    fun setSearchDataOnView(key: String) {
        activityBinding.toolbarMain.searchEtSearch.setText(key)
        // Moves the cursor to the end of the text, or to 0 when there is no text.
        activityBinding.toolbarMain.searchEtSearch.setSelection(activityBinding.toolbarMain.searchEtSearch.text?.length ?: 0)
    }

    fun updateCartDetailsForHomePageSlot(getCartData: GetCartInformation) {
        val position = fetchShoppingBagItemPosition()
        // -1 means no bag slot is shown, so the cart data is dropped rather than stored anywhere.
        if (position >= 0)
            homePageDataList.get(position).cartInformation = getCartData

    }

    /**
     * Returns the index of the last ItemsInBag entry, or -1 when the list is empty or has none.
     * With types [Banner, ItemsInBag, Feed, ItemsInBag] the result is 3.
     */
    private fun fetchShoppingBagItemPosition(): Int {
        var position = -1;
        homePageDataList.forEachIndexed { index, homeListItem ->
            if (homeListItem.type == HomeDataType.ItemsInBag)
                position = index
        }
        return position
    }

    fun saveAndcalculateScreenViewPortSpace(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Only a positive width is saved, so a zero reading never overwrites a cached value; the
        // raw width is still returned.
        if (width > 0)
            saveScreenWidthViewPortToCache(width)
        return width
    }

    private fun fetchScreenWidthViewPortToCache() {

        uiScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher with 0 passed as the default, so the field can read 0
            // until a width has been cached and this coroutine has finished.
            val width = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SCREEN_VIEW_PORT_WIDTH, 0, this@MainActivity) as Int
            viewPortSpaceWidthWithoutMargin = width
        }
    }

    fun fetchSlotsHeightFromCache() {
        uiScope.launch(Dispatchers.IO) {
            // Each height is read off the main thread with 0 passed as the default; code reading
            // these fields early may see 0.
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


}
