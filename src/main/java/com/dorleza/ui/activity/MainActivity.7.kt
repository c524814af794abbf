package com.dorleza.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.ui.fragments.home.StaticPagesCallback
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import java.util.Observer

/**
 * Handles toolbar, search, drawer and live TV clicks, and bottom navigation selection. The
 * Observer is java.util.Observer.
 */
class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private lateinit var navController: NavController
    private var showMenu: Boolean = false
    private lateinit var staticPagesCallback: StaticPagesCallback
    /**
     * This value is passed to every Firebase search event below.
     */
    private var APP_UI_VERSION = "1"

    companion object {
        // The setter stores the activity, while the getter reads the base activity instance
        @JvmStatic
        var instance: MainActivity? = null
            get() = baseActivityinstance
    }

    override fun onClick(view: View?) {
        // This runs before the view id is checked, so every click handled here stores the string
        // "true" under VIDEOPLAY, including the close, back and live TV taps.
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", applicationContext)

        // The `!!` throws a NullPointerException if a null view is passed in.
        when (view!!.id) {

            //search click
            R.id.iv_search, R.id.searchEt -> {
                onSearchIconClick(false)
            }
            R.id.speech_listen -> {
                // Voice search needs a connection. An offline tap does nothing and shows no
                // message.
                if (Network.isNetworkAvailable(this)) {

                    checkAudioPermission(shouldOpenVoiceSearchPopup = false)
                }
            }

            R.id.search_icon -> {
                if (Network.isNetworkAvailable(this))
                {
                    // Navigation to results needs non-empty text. The analytics events below fire
                    // on every online tap, even with an empty field.
                    if (activityBinding.toolbarMain.searchEt.text.toString().length != 0) {
                        screendirectToSearchResult()
                    }
                    // Any exception from analytics is discarded, so a logging failure never
                    // changes what the click does.
                    try {
                        // The FirebaseAnalytics instance is fetched on each tap and stored in the
                        // lateinit field. This is the only place that field is assigned.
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
            R.id.iv_back_icon -> {
                // The keyboard is hidden before the search views are removed. The field is cleared
                // so the next search starts empty.
                ViewUtil.hideKeyboard(this)
                activityBinding.toolbarMain.constSearchView.visibility = View.GONE
                activityBinding.toolbarMain.toolbarSearch.visibility = View.GONE
                activityBinding.toolbarMain.toolBarInclude.visibility = View.VISIBLE
                activityBinding.toolbarMain.searchEt.setText("")
                // The regular toolbar and menu come back only after the search bar is hidden.
                showMenu(true)

            }

            R.id.imageViewDrawerIcon2 -> {
                activityBinding.mainDrawerLayout.openDrawer(GravityCompat.START)
                // Both drawer icons behave the same way: open from the start edge, then call
                // visibilityGuestUser with the "onclick" tag.
                visibilityGuestUser("onclick")
            }
            //drawer icon
            R.id.imageViewDrawerIcon -> {
                activityBinding.mainDrawerLayout.openDrawer(GravityCompat.START)
                visibilityGuestUser("onclick")
            }
            //close icon on drawer open
            R.id.close -> {
                // The check keeps closeDrawer from being called on a drawer that is already
                // closed. Every later branch uses the same guard.
                if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            // When online, this only shows a toast and leaves the drawer open. When offline, it
            // only closes the drawer.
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
                // navigate runs before the drawer is closed, so if navigation throws, the catch
                // skips the close and the drawer stays open. Every drawer item below follows the
                // same order.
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
            // When offline, this item does nothing at all. The drawer stays open and no message is
            // shown.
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

            R.id.homelayout -> {
                try {
                    if (Network.isNetworkAvailable(this)) {
                        if (activityBinding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                            activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START)
                        }
                        // The drawer close starts first. The tab change is posted 200 ms later on
                        // the main looper, and only when home is not already the current
                        // destination.
                        val currentDestination = navController.currentDestination
                        if (currentDestination?.id != R.id.homeFragment) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Setting selectedItemId goes through the bottom navigation
                                // selection listener as if the tab had been tapped, rather than
                                // calling navController directly.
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
                        // The shop tab is reached through the bottom navigation selection, so the
                        // tab highlight and the shown destination change together.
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
                    // The video is paused only when the callback has been assigned, and any
                    // exception from the pause is discarded. Navigation continues either way.
                    if (::staticPagesCallback.isInitialized) {
                        staticPagesCallback.setVideoPause(true)
                    }
                } catch (e: Exception) {
                }

                if (Network.isNetworkAvailable(this)) {
                    val bundle = Bundle()
                    // The web view receives the link, its title and a Serializable wrapper around
                    // the static pages callback. The privacy, terms and delivery pages build the
                    // same three keys.
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.FAQ_LINK)
                    bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.faq))
                    bundle.putSerializable(
                        ApiUtils.STATIC_CALL_BACK, VideoPlayerReference(
                            staticPagesCallback
                        )
                    )
                    // NavController.navigate throws IllegalArgumentException when the destination
                    // cannot be reached from the current one. Only that exception is caught, and
                    // the drawer is still closed afterwards.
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

                        // Like the other drawer items, subscriptions navigate only when online.
                        // Any exception is logged, and the drawer may then stay open.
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
                // The `!!` throws if main_nav_host is not in the layout. The tab switch only
                // happens when the primary navigation fragment is a LivetvHomeFragment, but the
                // button state is set in every case.
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
                val frgClass =
                    navHostFragment!!.childFragmentManager.primaryNavigationFragment
                if (frgClass is LivetvHomeFragment) {
                    // Index 0 is the live tab, which is also scrolled to the top. The recently
                    // aired tab, index 1 below, is not scrolled.
                    frgClass.set(0)
                    frgClass.setToReachTopToLiveTvScreen()


                }
            }

            R.id.tvRecentlyAired -> {
                setROAButtonActive()
                // As with the live text, the button is marked active even when the current
                // fragment is not LivetvHomeFragment.
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host)
                val frg =
                    navHostFragment!!.childFragmentManager.primaryNavigationFragment
                if (frg is LivetvHomeFragment) {
                    frg.set(1)

                }
            }

            R.id.ratetheapp_layout -> {
                // goToPlaystore is called with the drawer left as it is. Only the offline branch
                // closes the drawer.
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
            R.id.cardview2 -> {
                // The cast throws if the stored value is not a String. It sits outside both try
                // blocks, so that exception leaves onClick.
                val pref =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
                // An empty USERID counts as a guest. The guest is sent to login, and the return
                // below keeps the account branch from running.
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
                    // This returns from onClick itself, not just from this branch.
                    return
                }

                try{
                    // Signed-in users reach the account page only when online. When offline, the
                    // drawer is only closed.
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
            // Unlike the FAQ, privacy, terms and delivery pages, this web page neither pauses
            // video nor receives a STATIC_CALL_BACK in its bundle.
            R.id.tjcone_layout -> {
                if (Network.isNetworkAvailable(this)) {
                    val bundle = Bundle()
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
                // The video is paused here even though ContactUsFragment is opened without a
                // bundle or callback.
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
                        // A failed navigation is logged. The drawer is still closed after it.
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

}
