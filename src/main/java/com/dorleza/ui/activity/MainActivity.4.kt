package com.dorleza.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.authentication.RegisterFragment
import com.dorleza.ui.fragments.checkout.CheckOutFragment
import com.dorleza.ui.fragments.checkout.GuestCheckOutFragment
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity() : AppCompatActivity(), Observer,
    View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    StaticPagesRedirectCallback {

    private lateinit var firebaseAnalytic: FirebaseAnalytics

    private val uiScope = CoroutineScope(Dispatchers.Main +job)

    private lateinit var navController: NavController

    private fun handleFcmData(intent: Intent?) {
        try {
            // The "fcm_url" extra wins whenever it is present and non-empty. Otherwise the Uri in
            // intent.data is used as the deep link.
            val getExtras: String? = intent?.getStringExtra("fcm_url")

            if (getExtras != null && getExtras.isNotEmpty()) {

                val searhIntent: Uri = Uri.parse(getExtras)

                var isCategory: String? = searhIntent.getQueryParameter("category")
                val isRaStr: String? = searhIntent.getQueryParameter("isRA")
                val raPayNow: String? = searhIntent.getQueryParameter("RAPayNow")
                val raActiveBid: String? = searhIntent.getQueryParameter("RAActiveBid")
                val pType: String? = searhIntent.getQueryParameter("p_type")
                val isSearch: String? = searhIntent.getQueryParameter("search")
                var localTitleStr: String? = searhIntent.getQueryParameter("title")
                val productSku: String? = searhIntent.getQueryParameter("product_sku")

                //Google analytics campaign track
                RevenueTracking(

                    searhIntent.getQueryParameter("utm_source"),
                    searhIntent.getQueryParameter("utm_medium"),
                    searhIntent.getQueryParameter("utm_campaign")

                )

                // Only the first match in this chain navigates, checked in this order: p_type,
                // isRA, RAPayNow, RAActiveBid, category, search, product_sku. A p_type other than
                // "cart" or "wishlist" still ends the chain, so nothing navigates and the later
                // parameters are ignored.
                if (!pType.isNullOrEmpty()) {

                    if (pType == "cart") {
                        startCartScreen()
                    } else if (pType == "wishlist") {
                        startFavouriteScreen()
                    }
                } else if (!isRaStr.isNullOrEmpty() && isRaStr.equals("Y", true)) {
                    val rATabId = searhIntent.getQueryParameter("cgid")
                    val localSortByStr = searhIntent.getQueryParameter("sortBy")
                    val localFilterStr = searhIntent.getQueryParameter("filter")
                    startRedirectRAList(rATabId, searhIntent.getQueryParameter("q"), localSortByStr, localFilterStr)
                } else if (!raPayNow.isNullOrEmpty() && raPayNow.equals("Y", true)) {
                    startRedirectRATabs("RAPayNow")
                } else if (!raActiveBid.isNullOrEmpty() && raActiveBid.equals("Y", true)) {
                    startRedirectRATabs("RAActiveBid")
                } else if (!isCategory.isNullOrEmpty()) {
                    // With no title parameter, the raw category value becomes the screen title.
                    if (localTitleStr.isNullOrEmpty()) {
                        localTitleStr = isCategory
                    }
                    val localSortByStr = searhIntent.getQueryParameter("sortBy")
                    val localFilterStr = searhIntent.getQueryParameter("filter")
                    val isPageIncrement = searhIntent.getQueryParameter("page")
                    // The extras are appended in the order sortBy, filter, page. For example,
                    // category=rings, sortBy=price, page=2 gives "rings&sortBy=price&page=2".
                    if (!localSortByStr.isNullOrEmpty()) {
                        isCategory += "&sortBy=${localSortByStr}"
                    }
                    if (!localFilterStr.isNullOrEmpty()) {
                        isCategory += "&filter=${localFilterStr}"
                    }
                    if (!isPageIncrement.isNullOrEmpty()) {
                        isCategory += "&page=${isPageIncrement}"
                    }
                    startFPCProductList(isCategory, localTitleStr, "")
                } else if (!isSearch.isNullOrEmpty()) {

                    if (localTitleStr.isNullOrEmpty()) {
                        localTitleStr = isSearch
                    }
                    // An empty urlPath with a non-empty search term opens the list as a search
                    // result rather than a category.
                    startFPCProductList("", localTitleStr, isSearch)
                } else if (!productSku.isNullOrEmpty()) {
                    if (localTitleStr.isNullOrEmpty()) {
                        localTitleStr = productSku
                    }
                    // The SKU fills both of the first two arguments. The title falls back to the
                    // SKU when it is missing.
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
                // The plain deep-link path only acts on "category". The p_type, RA, search and SKU
                // parameters are read only from the fcm_url link.
                val searhIntent: Uri? = intent?.data
                var isCategory: String? = null
                var localTitleStr: String? = null

                if (searhIntent != null) {

                    isCategory = searhIntent.getQueryParameter("category")
                    localTitleStr = searhIntent.getQueryParameter("title")

                    //Google analytics campaign track
                    RevenueTracking(

                        searhIntent.getQueryParameter("utm_source"),
                        searhIntent.getQueryParameter("utm_medium"),
                        searhIntent.getQueryParameter("utm_campaign")

                    )

                    if (!isCategory.isNullOrEmpty()) {
                        if (localTitleStr.isNullOrEmpty()) {
                            localTitleStr = isCategory
                        }

                        val localSortByStr = searhIntent.getQueryParameter("sortBy")

                        val localFilterStr = searhIntent.getQueryParameter("filter")

                        val isPageIncrement = searhIntent.getQueryParameter("page")

                        if (!localSortByStr.isNullOrEmpty()) {
                            isCategory += "&sortBy=${localSortByStr}"
                        }
                        if (!localFilterStr.isNullOrEmpty()) {
                            isCategory += "&filter=${localFilterStr}"
                        }
                        if (!isPageIncrement.isNullOrEmpty()) {
                            isCategory += "&page=${isPageIncrement}"
                        }
                        startFPCProductList(
                            isCategory,
                            localTitleStr,
                            ""
                        )
                    }
                } else {
                    // All arguments are null, so RevenueTracking logs no event here.
                    RevenueTracking(null, null, null)
                }
            }
        } catch (e: Exception) {
        }


    }

    /**
     * Handler() binds to the calling thread's Looper, so the navigation runs on that thread 1000
     * ms later.
     */
    private fun startCartScreen() {
        Handler().postDelayed({
            navController.navigate(R.id.shoppingBagFragment)
        }, 1000)
    }

    private fun startFavouriteScreen() {
        // Favourites open only for a logged-in user. An empty stored USERID returns without
        // navigating.
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String

        if (userId.isNullOrEmpty()) return

        Handler().postDelayed({
            navController.navigate(R.id.likeListFragment)
        }, 1000)
    }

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
     * Null arguments become empty strings before they are passed as navigation arguments.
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
            // The filter is stored in Constants and also passed as an argument. This only happens
            // when the filter is non-null.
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
            // This runs after navigate, so the bottom bar highlights the auction tab that was just
            // opened.
            activityBinding.mainBottomNavigationView.setSelectedItemId(R.id.dashboardRaisingAuctionListFragment)
        }, 1000)

    }

    fun redirectToLoginScreen() {

        showCustomToastMessage(
            getString(R.string.you_have_logged_out_due_pswd_change),
            this.resources.getColor(R.color.red_color),
            this.resources.getColor(R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed,
            this
        )

        // Clearing the stored preferences and the cache directory runs on the IO dispatcher. It
        // has no ordering guarantee against the navigation posted 300 ms later.
        uiScope.launch(Dispatchers.IO){
            StoreSharedPrefData.INSTANCE.clearPref()
            Preferences.clearPreferences(this@MainActivity)
            cacheDir?.deleteRecursively()
        }

        // The progress dialog is cancelled straight away on the calling thread, before the login
        // screen opens.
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
     * The type string is passed as the last navigation argument. Callers here pass "RAPayNow" or
     * "RAActiveBid".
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

    companion object {
        private var baseActivityinstance: MainActivity? = null

        @JvmStatic
        var instance: MainActivity? = null
            get() = baseActivityinstance
            set(value) {
                field = value
            }
    }

    /**
     * Each key goes into the bundle only for a non-empty value. Both events are logged with the
     * same bundle, and only when at least one of the three values is non-empty. firebaseAnalytic
     * must be initialised before this is called. When it is not, handleFcmData's catch absorbs the
     * exception.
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
        // A result with request code 9001 is forwarded to the LoginFragment or RegisterFragment
        // currently shown. With any other fragment on screen, the result is dropped.
        if (requestCode == 9001) {
            LogDebugUtils.logDebug(
                "GoogleSignin",
                "Response"
            )
            // The !! throws if the activity has no primary navigation fragment.
            val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
            val currentFragment = navHostFragment!!.childFragmentManager.primaryNavigationFragment
            if (currentFragment != null) {
                if (currentFragment is LoginFragment) {
                    (currentFragment as LoginFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is RegisterFragment) {
                    (currentFragment as RegisterFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        } else if (requestCode == GPayPaymentsUtil.GPAY_REQUEST_CODE) {
            // The GPay result goes to whichever of the four listed fragments is on screen. Any
            // other fragment receives nothing.
            LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Received Response in MainActivity")
            val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
            val currentFragment = navHostFragment!!.childFragmentManager.primaryNavigationFragment
            if (currentFragment != null) {
                if (currentFragment is ShoppingBagFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified ShoppingBagFragment for result")
                    (currentFragment as ShoppingBagFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is GuestCheckOutFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified GuestCheckOutFragment for result")
                    (currentFragment as GuestCheckOutFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is CheckOutFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified CheckOutFragment for result")
                    (currentFragment as CheckOutFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                } else if (currentFragment is LivetvHomeFragment) {
                    LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Identified LivetvHomeFragment for result")
                    (currentFragment as LivetvHomeFragment).onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    /**
     * The stroke and the fill use the same colour, so the badge shows as one solid shape with a
     * 1-unit border.
     */
    fun setBadgeColor() {
        activityBinding.likecount.setStrokeWidth(1)
        activityBinding.likecount.setStrokeColor("#32A753")
        activityBinding.likecount.setSolidColor("#32A753")
    }

}
