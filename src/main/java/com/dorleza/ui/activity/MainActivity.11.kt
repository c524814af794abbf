package com.dorleza.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorleza.databinding.ActivityMainBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.HomeListItem
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.home.SiteWiderConfiguration
import com.dorleza.ui.fragments.home.StaticPagesCallback
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import io.reactivex.disposables.Disposable
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener ,
    StaticPagesRedirectCallback {
    lateinit var activityBinding: ActivityMainBinding
    var isNetwork: Boolean = false
    private var staticPagesCallback: StaticPagesCallback? = null

    companion object {
        private var instance: MainActivity? = null
        private var baseActivityinstance: MainActivity? = null

        @JvmStatic
        fun setInstance(instance1: MainActivity) {
            instance = instance1
        }

        fun getInstance(): MainActivity? {
            return baseActivityinstance
        }
    }

    override fun onClick(size: View?) {
        when (size?.id) {

        }
    }

    var showMenu: Boolean = false
    var profileMenu: Boolean = false
    var signinMenu: Boolean = false
    var tjcFeedImageHeight: Int = 0
    var banner1ImageHeight: Int = 0
    var banner2ImageHeight: Int = 0
    var uspImageHeight: Int = 0
    var afBannerImageHeight: Int = 0
    var timestampSitewideThrottlingForHide: Long = 0
    lateinit var paymentsClient: PaymentsClient

    /**
     * Nullable but starts at 0; it is overwritten only by a non-null cart model.
     */
    var mCartItemCount: Int? = 0
    var skuSelected: String? = null
    var doubleBackToExitPressedOnce: Boolean = false
    val availableHomePageItems: HashMap<String, Boolean> = HashMap<String, Boolean>()
    var homePageSlot1Response: HomePageSlot1Response? = null
    var homePageSlot2Response: HomePageSlot2Response? = null
    val homePageDataList: ArrayList<HomeListItem> = ArrayList<HomeListItem>()

    var raItemID: String = ""
    var raPDPList: ArrayList<String> = ArrayList()
    var raRating: Double? = 0.0
    var raPDPRemovedList: ArrayList<String> = ArrayList()
    var raSearchBannerImageHeight: Int = 0
    var fpcSearchBannerImageHeight: Int = 0
    var fpcSearchBannerNrfImageHeight: Int = 0
    var raSearchBannerNrfImageHeight: Int = 0
    var sitewideConfigurationData: SiteWiderConfiguration? = null
    var boolean: Boolean = false

    var isBiddedAlready: Boolean = false
    var coaResponse: CurrentlyOnAirResponse? = null
    lateinit var liveTvAuctionHandler: Handler
    lateinit var liveTvOnPauseStateHandler: Handler
    var isAppStoppedToRunLiveTVApiInBackground: Boolean = false
    var isFromPayPal: Boolean = false
    var isCartFailedFromPayPal: Boolean = false
    var booleanFlag: Boolean = false
    var isFirebasePopupShow: Boolean = true
    var rxTimer: Disposable? = null
    var rxCountRefereshTimer: Disposable? = null
    var timestampSitewideThrottling: Long = 0
    /**
     * Cancelling this job cancels every coroutine launched in uiScope.
     */
    val job: CompletableJob = Job()
    /**
     * Coroutines in this scope run on the main thread, so they may touch views directly.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    var isFromPDP: Boolean = false
    var isFromRAPDP: Boolean = false
    var isFromPLP: Boolean = false
    var isFromShoppingBag: Boolean = false
    var rxTokenTimer: Disposable? = null
    var canShowAppUpdatePopupInDebugMode: Boolean = false
    var textCartItemCountBottomNavigation: TextView? = null
    var newArrivalCategoryListCurrentPosition: Int = 0

    var viewPortSpaceWidthWithoutMargin: Int = 0
    var isYotPoReviewsEnabled: Boolean? = true
    var APP_UI_VERSION: String = "1"

    var currentStateOfTopSiteWider: Int  = -1

    /**
     * Network messages are checked first, and only a lost connection reacts; regaining the
     * connection does nothing here.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun update(o: Observable?, arg: Any?) {
        if (arg is NetworkAvailabiltyModel) {
            val isNetworkAvailable = arg.isNetworkAvailable
            if (!isNetworkAvailable) {
                takeScreenShotForNoInternetPopup()
            }
        } else if (o is CartUpdateObserver) {
            // For cart updates, arg must be a CartCountModel or null; any other type throws
            // ClassCastException at this cast.
            val cartCountModel = arg as CartCountModel?
            if (cartCountModel != null) {
                mCartItemCount = cartCountModel.getCount()
            }
        }
    }

    /**
     * Holds the outer list's position and offset so the home screen can be restored.
     */
    data class RecyclerviewScrollState(
        val outerPosition: Int,
        val outerOffset: Int
    )
    /**
     * Stays null until a scroll state has been stored.
     */
    var homescreenRecyclerviewState: RecyclerviewScrollState? = null

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun initVideoCallBack(staticPagesCallback: StaticPagesCallback) {
        this.staticPagesCallback = staticPagesCallback
    }

    /**
     * Reading activityBinding before it is assigned throws UninitializedPropertyAccessException,
     * so callers check this first.
     */
    fun isThingInitialized() = this::activityBinding.isInitialized

}
