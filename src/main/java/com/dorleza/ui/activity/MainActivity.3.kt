package com.dorleza.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.SiteWiderConfiguration
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity(), Observer, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {

    companion object {
        @JvmStatic
        var instance: MainActivity? = null
            get() = baseActivityinstance
    }

    private var sitewideConfigurationData: SiteWiderConfiguration? = null
    private var siteWideCurrentItemPosition = 0
    private var animationHandler: Handler? = null
    private var timestampSitewideThrottling: Long = 0
    private var timestampSitewideThrottlingForHide = 0L
    private var currentStateOfTopSiteWider = -1 //0 for hide, 1 for show
    private var textCartItemCountBottomNavigation: TextView? = null
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    private fun startMicrosoftClarityAndSetUIVersion() {
        //VERSION that is passed during api calls to know the different version of UI
        uiScope.launch(Dispatchers.IO) {
            // Preference reads and writes run on IO; the Clarity tag is set back on Main.
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.APP_UI_VERSION,
                getAPP_UI_VERSION(), this@MainActivity)
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "",
                this@MainActivity) as String
            //set user email and tag to microsoft clarity
            withContext(Dispatchers.Main) {
                setClarityUserTag(this@MainActivity, email)
            }
        }
    }

    private fun saveScreenWidthViewPortToCache(screenWidth: Int) {
        uiScope.launch(Dispatchers.IO) {
            cacheScreenWidthViewPort(screenWidth, this@MainActivity)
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
        sitewideConfigurationData = globalData
        setGlobalConfigurationData()
    }

    fun setRemoveTopMarginToBottomMenu(isAddTopMargin:Boolean = false){
        val params = activityBinding.mainBottomNavigationView.layoutParams as ViewGroup.MarginLayoutParams
        if(isAddTopMargin){
            // Falls back to 0 when resources are unavailable.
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
        if (visibleTopFirstItemPosition == 0) {
            timestampSitewideThrottling = System.currentTimeMillis()
            val params: ViewGroup.MarginLayoutParams =
                activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            // The state flag keeps a show animation from being restarted while one is already
            // moving the margin towards 0.
            if (currentStateOfTopSiteWider != 1 && params.topMargin < 0) { //where topmargine < 0 mean site wider banner is hidden
                currentStateOfTopSiteWider = 1
                // Slides the banner down. For a 48 px tall banner, topMargin animates from -48 to
                // 0 over 300 ms.
                setAnimtionForSitewider(-activityBinding.topSiteWider.tvSitewideText.height,0) //making the site wider banner top margin to 0
            }
        } else if (visibleTopFirstItemPosition > 0) {
            // Hiding runs at most once per 1000 ms; scroll callbacks arriving sooner are dropped,
            // but showing is never throttled.
            if (System.currentTimeMillis() - timestampSitewideThrottlingForHide < 1 * 1000) {
                return
            }
            timestampSitewideThrottlingForHide = System.currentTimeMillis()
            val params: ViewGroup.MarginLayoutParams =
                activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            // There is no state check here, so only the margin and the one-second throttle stop
            // repeated hide animations.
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
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { animation ->
            val intValue = animation.animatedValue as Int
            val params: ViewGroup.MarginLayoutParams =
                activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
            // Reassigning layoutParams on every frame is what triggers a new layout with the
            // updated margin.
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
            animationHandler?.removeCallbacks(animationRunnable)
            activityBinding.topSiteWider.tvSitewideText.visibility = View.GONE
            return
        }
        val params: ViewGroup.MarginLayoutParams =
            activityBinding.topSiteWider.tvSitewideText.layoutParams as ViewGroup.MarginLayoutParams
        // Clears any negative margin left by an earlier hide, so re-applying the configuration
        // shows the banner in full.
        params.setMargins(0, 0, 0, 0)
        activityBinding.topSiteWider.tvSitewideText.layoutParams = params

        if (sitewideConfigurationData != null && sitewideConfigurationData?.slotStyleConfiguration != null) {
            sitewideConfigurationData?.slotStyleConfiguration?.apply {
                // Color.parseColor throws on unrecognised strings; the catch keeps the current
                // colour instead.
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
                // Tablets read textSizeAndroidTablet and other devices read textSizeAndroid. Both
                // are strings parsed as a float in sp, and a non-numeric value leaves the size
                // unchanged.
                if(ViewUtil.isTablet(applicationContext)) {
                    if (textSizeAndroidTablet != null) {
                        try {
                            val newTextSizeTablet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (textSizeAndroidTablet ?: "").toFloat(), applicationContext.resources.displayMetrics)
                            activityBinding.topSiteWider.tvSitewideText.textSize = newTextSizeTablet
                        } catch (e: Exception) {
                        }
                    }
                }else{
                    if (textSizeAndroid != null) {
                        try {
                            val newTextSizeTablet = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (textSizeAndroid ?: "").toFloat(), applicationContext.resources.displayMetrics)
                            activityBinding.topSiteWider.tvSitewideText.textSize = newTextSizeTablet
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
        initilizeSitewider()
    }

    private fun initilizeSitewider() {
        activityBinding.topSiteWider.tvSitewideText.setOnClickListener {
            try {
                val list = sitewideConfigurationData?.list
                if (list != null && list.size > 0) {
                    // An index outside the current list throws, and the catch turns the click into
                    // a no-op.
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
            // The first item and the rotation are set up only while no handler exists. Later calls
            // keep the running rotation and only update visibility.
            if (animationHandler == null) {
                if (list != null && list.isNotEmpty() && list[0].title != null && list[0].title?.isNotEmpty() == true) {
                    activityBinding.topSiteWider.tvSitewideText.animateText(list[0].title)
                    siteWideCurrentItemPosition = 0
                    // A single item is shown statically; rotation starts only with two or more.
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

    private fun startSitewiderAnimation() {
        if(animationHandler == null)
        {
            animationHandler?.removeCallbacks(animationRunnable)
            animationHandler = Handler(Looper.getMainLooper())
            // The first switch to the next item happens 5000 ms after the first title is shown.
            animationHandler?.postDelayed(animationRunnable, 5 * 1000) //CHANGING TO 5 SECONDS
        }
    }

    private fun redirectToPlpScreen(linkModel: SlotListItem) {
        try {
            // The link type is matched case-insensitively. "fpcplp" opens the product list with
            // the raw link, "raplp" falls through to query parsing, and any other type does
            // nothing.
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
                // The link is treated as a bare query string. A fixed scheme and host make the URI
                // hierarchical so getQueryParameter can read it. For example, "cgid=rings&q=gold"
                // gives cgId "rings", q "gold", and empty filter and sortBy.
                val uri = Uri.parse("app://shop.example?" + linkModel.link)

                cgId = uri.getQueryParameter("cgid") ?: ""
                q = uri.getQueryParameter("q") ?: ""
                filter = uri.getQueryParameter("filter") ?: ""
                sortBy = uri.getQueryParameter("sortBy") ?: ""
            } catch (e: Exception) {
            }

            // Filter items are stored only when a filter is present; earlier stored filters are
            // left untouched otherwise.
            if (filter != "") {
                Constants.setFilterItems(filter ?: "")
            }
            startRedirectRAList(cgId, q, sortBy, filter)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    private fun setBottomShoppingBagNavItemView() {
        val v: View = activityBinding.mainBottomNavigationView.getChildAt(0)
        val bottomNavigationMenuView = v as BottomNavigationMenuView
        // This assumes the bag is the fifth menu entry (index 4). Its default icon and label views
        // are replaced by the custom badge layout.
        val itemView: BottomNavigationItemView = bottomNavigationMenuView.getChildAt(4) as BottomNavigationItemView
        // The parent is passed so layout params resolve, but attachToRoot is false because the
        // badge is added to the item view.
        val badge = LayoutInflater.from(this).inflate(R.layout.custom_bag_layout, activityBinding.mainBottomNavigationView, false)

        // This TextView is kept so the cart count can be updated later without searching the view
        // tree again.
        textCartItemCountBottomNavigation = badge.findViewById(R.id.cart_badge)
        itemView.removeAllViews()
        itemView.addView(badge)
    }

    private fun deleteOldCacheDataFromPreference() {
        uiScope.launch(Dispatchers.IO) {
            StoreSharedPrefData.INSTANCE.deleteOldCacheDataFromPreference(this@MainActivity)
        }
    }

    private fun saveFirebaseConfigToDatabase(isAbTestingOn: Boolean, homeUiCurrentVersion: String) {
        // The application context is read on the main thread before the IO work starts.
        val applicationContext = this.applicationContext
        uiScope.launch(Dispatchers.IO) {
            saveFirebaseConfig(isAbTestingOn, applicationContext, homeUiCurrentVersion)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A running activity receives later notification taps here rather than in onCreate.
        handleFcmData(intent)
    }
}
