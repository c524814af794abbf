package com.dorleza.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.evergage.android.Evergage
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.databinding.ActivityMainBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.SiteWiderConfiguration
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.fragments.home.StaticPagesCallback
import com.dorleza.ui.fragments.pdp.ProductDetailFragment
import com.dorleza.ui.fragments.pdp.ProductDetailsNewFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.likelist.LikeListViewModel
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel
import com.dorleza.viewmodel.mainActivity.MainActivityViewModel
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {

    private val job = Job()
    /**
     * Every coroutine launched in uiScope runs on the main thread and is cancelled when job is
     * cancelled.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    private var timestampSitewideThrottling: Long = 0L
    private var timestampSitewideThrottlingForHide: Long = 0L


    private var textCartItemCountBottomNavigation: TextView? = null
    private var mCartItemCount: Int? = 0


    private var isNetwork = false

    private lateinit var livetvHomeViewmodel: LivetvHomeViewmodel
    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private lateinit var viewModellikelist: LikeListViewModel
    private var firebaseAnalytic: FirebaseAnalytics? = null
    private var staticPagesCallback: StaticPagesCallback? = null
    private var customDialog: AlertDialog? = null


    private var APP_UI_VERSION = "1"

    private var homePageSlot1Response: HomePageSlot1Response? = null
    private var homePageSlot2Response: HomePageSlot2Response? = null
    lateinit var activityBinding: ActivityMainBinding
    private lateinit var mainActivityViewModel: MainActivityViewModel

    private var isFromPLP = false
    private var isFromPDP = false
    private var isFromRAPDP = false
    private var isFromShoppingBag = false
    private var isFromPayPal = false
    private var isCartFailedFromPayPal = false
    private var isBiddedAlready = false
    private var doubleBackToExitPressedOnce = false
    private var canShowAppUpdatePopupInDebugMode = false
    private var isFirebasePopupShow = true
    private var isYotPoReviewsEnabled: Boolean? = true

    private var showMenu = false
    private var signinMenu = false
    private var profileMenu = false

    private var fragmentName: String? = null
    private var deepLinkingPageTypeExtra = 0
    private var deepLinkingPageParamsExtra: String? = null


    private val homePageDataList: ArrayList<HomeListItem> = arrayListOf()

    private val availableHomePageItems = hashMapOf<String, Boolean>()

    private var uspImageHeight: Int = 0
    private var raSearchBannerImageHeight: Int = 0
    private var raSearchBannerNrfImageHeight: Int = 0
    private var fpcSearchBannerImageHeight: Int = 0
    private var fpcSearchBannerNrfImageHeight: Int = 0
    private var banner1ImageHeight: Int = 0
    private var banner2ImageHeight: Int = 0
    private var tjcFeedImageHeight: Int = 0
    private var afBannerImageHeight: Int = 0


    private var viewPortSpaceWidthWithoutMargin = 0
    private var newArrivalCategoryListCurrentPosition = 0

    private var raItemID = ""
    private var raPDPList = ArrayList<String>()
    private var raRating: Double? = 0.0
    private var raPDPRemovedList = ArrayList<String>()


    lateinit var liveTvAuctionHandler: Handler
    lateinit var liveTvOnPauseStateHandler: Handler
    private var animationHandler: Handler? = null
    private var mMemoryHandler: Handler? = null

    private var coaResponse: CurrentlyOnAirResponse? = null
    private var isAppStoppedToRunLiveTVApiInBackground = false

    private var sitewideConfigurationData: SiteWiderConfiguration? = null
    private var siteWideCurrentItemPosition = 0
    private var currentStateOfTopSiteWider = -1


    private var skuSelected: String? = null


    private val callGetLiveTv = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("LiveTvapi", "StartToCall")
            livetvHomeViewmodel.callLiveTVCurrentlyOnAirChangeSize("LIVE", getSkuSelected().toString())
            // The runnable re-posts itself, so the currently-on-air call repeats every 8 seconds
            // until callGetLiveTv is removed from liveTvAuctionHandler.
            liveTvAuctionHandler.postDelayed(this, 8000)
        }
    }

    // Rotates the sitewide banner text every 5 seconds
    private val animationRunnable = object : Runnable {
        override fun run() {
            val tvSitewideText = activityBinding.topSiteWider.tvSitewideText
            tvSitewideText.visibility = View.VISIBLE
            val list: ArrayList<SlotListItem>? = getSitewideConfigurationData()?.list
            // Rotation needs at least two items. With a null, empty or single-item list the text
            // stays as it is, but the runnable is still rescheduled.
            if (list != null && list.size > 1) {
                try {
                    // The position wraps back to 0 after the last item. With 3 items it runs 1, 2,
                    // 0, 1 and so on.
                    if (siteWideCurrentItemPosition < list.size - 1) {
                        siteWideCurrentItemPosition += 1
                    } else {
                        siteWideCurrentItemPosition = 0
                    }
                    // A failure while animating is swallowed, so the next 5-second tick still
                    // runs.
                    tvSitewideText.animateText(list[siteWideCurrentItemPosition].title)
                } catch (e: Exception) {
                }
            }
            // If animationHandler is null, nothing is posted and the rotation stops after this
            // run.
            animationHandler?.postDelayed(this, 5000)
        }
    }

    // Stops the live TV polling while the app stays in the background
    private val livetTvApiOnPauseStateCallback = object : Runnable {
        override fun run() {
            setAppStoppedToRunLiveTVApiInBackground(true)
            LogDebugUtils.logDebug("LiveTvapi", "livetTvApiBackgroundCallback")
            // Removing callGetLiveTv here is what ends the 8-second loop, because each run
            // schedules the next one.
            liveTvAuctionHandler.removeCallbacks(callGetLiveTv)
            // The last currently-on-air response is dropped along with the polling.
            setCoaResponse(null)
        }
    }

    private var homescreenRecyclerviewState: RecyclerviewScrollState? = null

    companion object {
        private var baseActivityinstance: MainActivity? = null
        private var instance: MainActivity? = null

        fun setInstance(mainActivity: MainActivity) {
            instance = mainActivity
        }

        @JvmStatic
        fun getInstance(): MainActivity? {
            return baseActivityinstance
        }
    }


    private var rxTimer: Disposable? = null
    private var booleanFlag = false

    fun updateMTimer() {
        try {
            val source: Observable<Long>
            // The ticks are delivered on the main thread, once per second, until stopTimerTask
            // disposes rxTimer. Errors are only printed.
            source = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            rxTimer = source.subscribe({ }, { error -> error.printStackTrace() })
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }


    fun stopTimerTask() {
        rxTimer?.dispose()
    }

    private var rxTokenTimer: Disposable? = null
    private var booleanFlag_ = false

    private var rxCountRefereshTimer: Disposable? = null

    fun stopCountTask() {
        rxCountRefereshTimer?.dispose()
    }

    fun startCountTask() {
        try {
            val source: Observable<Long>
            // The subscriber runs on the main thread every 5 seconds and keeps running until
            // stopCountTask disposes it. The first tick comes after 5 seconds, not at once.
            source = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            rxCountRefereshTimer = source.subscribe({
                // Refresh the bid count only for a signed-in user
                val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this@MainActivity) as String
                // When no user id is stored, the preference falls back to an empty string, so no
                // bid count call is made.
                if (userId.isNotEmpty() || userId.isNotBlank()) {
                    mainActivityViewModel.getBidCountApi()
                }
            }, { error -> error.printStackTrace() })

        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    lateinit var paymentsClient: PaymentsClient

    override fun onStart() {

        super.onStart()
        val myActivity: Activity = this
        // If Evergage returns no screen for this activity, no campaign handler is set.
        val screen = Evergage.getInstance().getScreenForActivity(myActivity)
        if (screen != null) {
            // The handler is set again on every onStart, each time on the screen Evergage returns
            // for this activity.
            screen.setCampaignHandler({ campaign ->
                LogDebugUtils.logDebug("ProductRecommendation",
                        "Ignoring campaign name since equivalent content is already active")
                val primaryNavFragment: Fragment? = supportFragmentManager.primaryNavigationFragment
                // This cast requires the primary navigation fragment to be a NavHostFragment. The
                // !! on the next line throws if there is no primary navigation fragment at all.
                val navHostFragment = primaryNavFragment as NavHostFragment?
                val currentFragment: Fragment? = navHostFragment!!.childFragmentManager.primaryNavigationFragment

                if (currentFragment != null) {
                    // Only the two product detail fragments use the campaign data. On any other
                    // screen it is ignored.
                    if (currentFragment is ProductDetailFragment) {
                        (currentFragment as ProductDetailFragment).setProductRecommendationData(campaign.data);
                    } else if (currentFragment is ProductDetailsNewFragment) {
                        (currentFragment as ProductDetailsNewFragment).setProductIdsForViewSimilar(campaign.data)
                    }
                }
            }, "TopRatedUnder20Products")
        }

    }


}
