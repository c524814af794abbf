package com.dorleza.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorleza.R
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer

/**
 * The single host activity. It acts as the observer, the click listener, the bottom navigation
 * listener and the static page redirect callback, and it decides which navigation is visible for
 * each destination.
 */
class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {

    /**
     * Cleared in onResume, which also cancels the paused-state live TV callback.
     */
    private var isAppStoppedToRunLiveTVApiInBackground: Boolean = false
    private lateinit var navController: NavController
    private var showMenu:Boolean = false

    /*** [Description]: To set click listeners for all the views */
    private fun setupListeners() {
        // Every view shares this activity as its click listener, so onClick has to tell them apart
        // by view.
        getActivityBinding().toolbarMain.constLiveText.setOnClickListener(this)
        getActivityBinding().toolbarMain.tvRecentlyAired.setOnClickListener(this)
        getActivityBinding().toolbarMain.imageViewDrawerIcon.setOnClickListener(this)
        getActivityBinding().toolbarMain.imageViewDrawerIcon2.setOnClickListener(this)
        getActivityBinding().close.setOnClickListener(this)
        getActivityBinding().homelayout.setOnClickListener(this)
        getActivityBinding().orderLayout.setOnClickListener(this)
        getActivityBinding().subscriptionLayout.setOnClickListener(this)
        getActivityBinding().likeLayout.setOnClickListener(this)
        getActivityBinding().accountLayout.setOnClickListener(this)
        getActivityBinding().myprofileLayout.setOnClickListener(this)
        getActivityBinding().tjcPlusLayout.setOnClickListener(this)
        getActivityBinding().toolbarMain.ivSearch.setOnClickListener(this)
        getActivityBinding().shopbyLayout.setOnClickListener(this)
        getActivityBinding().tjconeLayout.setOnClickListener(this)
        getActivityBinding().ratetheappLayout.setOnClickListener(this)
        getActivityBinding().faqLayout.setOnClickListener(this)
        getActivityBinding().tvContactus.setOnClickListener(this)
        getActivityBinding().tvTerms.setOnClickListener(this)
        getActivityBinding().shopbyLayout.setOnClickListener(this)
        getActivityBinding().tvDelivery.setOnClickListener(this)
        getActivityBinding().tvPrivacy.setOnClickListener(this)
        getActivityBinding().txtRegister.setOnClickListener(this)
        getActivityBinding().btnLogin.setOnClickListener(this)
        getActivityBinding().cardview2.setOnClickListener(this)

        getActivityBinding().toolbarMain.ivBackIcon.setOnClickListener(this)
        getActivityBinding().toolbarMain.speechListen.setOnClickListener(this)
        getActivityBinding().toolbarMain.searchEt.setOnClickListener(this)
        getActivityBinding().toolbarMain.searchEt.onDone {
        }

    }


    fun EditText.onDone(callback: () -> Unit) {

        setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            // Runs the search when the keyboard's done action is pressed with a non-empty query
            if (actionId == EditorInfo.IME_ACTION_DONE && getActivityBinding().toolbarMain.searchEt.text.toString().length != 0) {
                screendirectToSearchResult()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling of
            // the done key still runs after the search is started.
            false
        })
    }

    override fun onResume() {
        super.onResume()
        updateTokenTimer()
        val uaid = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
        // An empty stored user id is the guest case, and token information is refreshed only then.
        if (uaid == "") {
            refreshTokenInformation()
        }
        isAppStoppedToRunLiveTVApiInBackground = false
        // The paused-state live TV callback is cancelled because the screen is in the foreground
        // again.
        getLiveTvOnPauseStateHandler().removeCallbacks(
            livetTvApiOnPauseStateCallback)
        getLiveTvAuctionHandler().removeCallbacks(callGetLiveTv)
        // Removing callGetLiveTv before posting it keeps at most one pending copy. Without this,
        // every resume would queue another and the live TV call would repeat in parallel.
        getLiveTvAuctionHandler().post(callGetLiveTv)

            try {
            val currentdest=Navigation.findNavController(this,R.id.main_nav_host).currentDestination
            // findNavController throws when no controller is attached, and a null
            // currentDestination fails the !! check. Either failure is caught and logged, and the
            // menu is then left unchanged. The webview destination never gets the menu shown here.
            if(currentdest!!.id!=R.id.webview){
                showMenu(true)
            }
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }

    }




    fun initToolBar() {
        setSupportActionBar(getActivityBinding().toolbarMain.toolBarInclude)
        getActivityBinding().toolbarMain.toolbarSearch.visibility=View.GONE
        getActivityBinding().toolbarMain.constSearchView.visibility=View.GONE
        getActivityBinding().toolbarMain.toolBarInclude.visibility=View.VISIBLE

        // Makes the options menu be rebuilt so it matches the toolbar views that were just shown
        // or hidden.
        invalidateOptionsMenu()
    }

    fun setPdpHeaderTitleVisibility(isVisible: Boolean) {
        getActivityBinding().toolbarMain.clProductTitleHandler.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPdpToolbarHeaderData(
        title: String,
        rating: Float,
        currentPrice: String,
        percentOff: String
    ) {
        getActivityBinding().toolbarMain.tvProductTitle.text = title
        // A rating of zero or less hides the average, the star and the separator together, so
        // "0.0" is never shown. A rating of 4.5 shows "4.5".
        if (rating > 0) {
            getActivityBinding().toolbarMain.tvReviewAvg.text = rating.toString()
            getActivityBinding().toolbarMain.tvReviewAvg.visibility = View.VISIBLE
            getActivityBinding().toolbarMain.ivStarFull.visibility = View.VISIBLE
            getActivityBinding().toolbarMain.viewSeperator.visibility = View.VISIBLE
        } else {
            getActivityBinding().toolbarMain.tvReviewAvg.visibility = View.GONE
            getActivityBinding().toolbarMain.ivStarFull.visibility = View.GONE
            getActivityBinding().toolbarMain.viewSeperator.visibility = View.GONE
        }
        getActivityBinding().toolbarMain.tvProductPrice.text = currentPrice
        // The discount is appended in brackets. For example, "10.00" with "20% off" gives "10.00
        // (20% off)", while an empty percentOff leaves just "10.00".
        if (percentOff != "") {
            getActivityBinding().toolbarMain.tvProductPrice.text =
                currentPrice + " (" + percentOff + ")"
        }
    }

    fun setPdpHeaderMainVisibility(isVisible: Boolean) {
        getActivityBinding().toolbarMain.clPdpHeader.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /*** [Description]: To control the Visibility of Navigation on destination change **/
    private fun visibilityNavElements(navController: NavController) {
        // This runs on every destination change. It first resets the PDP headers, the live TV
        // header and the bottom menu margin, and the when block below then turns on what each
        // destination needs. The resets must come first, or a header set for one screen would stay
        // visible on the next.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            setPdpHeaderMainVisibility(false)
            setPdpHeaderTitleVisibility(false)
            // The live TV header is left as it is for the two live TV screens. watchTVFragment
            // then shows it explicitly.
            if (destination.id != R.id.liveTvVideoFullFragment && destination.id != R.id.watchTVFragment)
                showHideLiveTvHeaderSection(false)
            setRemoveTopMarginToBottomMenu(false)

            // Destinations that pass false to setGlobalConfigurationData below do so after this
            // default call, so their call runs last.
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
                // The webview keeps the side menu but hides the bottom bar. onResume also skips
                // showMenu for this destination.
                R.id.webview -> hideBottomNavigation()

                else -> {
                    showBothNavigation()
                }
            }
        }
    }

    /* [Description]: To handle the visiblity of Tabs for guest and user*/
    fun visibilityGuestUser(s: String) {
        // Capitalizes each space-separated word and drops trailing spaces, so "ab cd " becomes "Ab
        // Cd".
        fun capitalizeFirstLetter(text: String) =
            text.split(" ").joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }.trimEnd()

        val loginstatus = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
        // An empty stored user id means a guest, who gets the guest panel and only the home entry.
        if (loginstatus.length == 0 || loginstatus!!.equals(null)) {
            //forguesr
            getActivityBinding().forguest.visibility = View.VISIBLE
            getActivityBinding().homelayout.visibility = View.VISIBLE
            getActivityBinding().orderLayout.visibility = View.GONE
            getActivityBinding().subscriptionLayout.visibility = View.GONE
            getActivityBinding().likeLayout.visibility = View.GONE
            getActivityBinding().accountLayout.visibility = View.GONE
            getActivityBinding().tjcPlusLayout.visibility = View.GONE
            getActivityBinding().image.visibility = View.GONE
            getActivityBinding().cardview2.visibility = View.VISIBLE
            getActivityBinding().txtProfileName.text = resources.getString(R.string.guest)
        } else {
            var username =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", this) as String
            // Strips the literal text "null" wherever it appears in the stored name. "Ab null"
            // becomes "Ab " and, after capitalizing, "Ab".
            username=username.replace("null","")
            getActivityBinding().txtProfileName.text =
                capitalizeFirstLetter(username)
            //foe registerd user
            getActivityBinding().forguest.visibility = View.GONE
            getActivityBinding().homelayout.visibility = View.VISIBLE
            getActivityBinding().orderLayout.visibility = View.VISIBLE
            getActivityBinding().subscriptionLayout.visibility = View.VISIBLE
            getActivityBinding().likeLayout.visibility = View.VISIBLE
            getActivityBinding().accountLayout.visibility = View.VISIBLE
            getActivityBinding().tjcPlusLayout.visibility = View.GONE
            getActivityBinding().image.visibility = View.GONE
            getActivityBinding().cardview2.visibility = View.VISIBLE


        }


    }

    /**
     * [Description]: To hide the bottom navigation and side menu
     */

    private fun hideBothNavigation() {
        getActivityBinding().mainBottomNavigationView.visibility = View.GONE
        getActivityBinding().mainNavigationView.visibility = View.GONE
        // Locking the drawer closed stops it from being swiped open while both navigation views
        // are hidden.
        getActivityBinding().mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    }

    /**
     * [Description]: To hide bottom navigation and show side menu
     */
    fun hideBottomNavigation() {
        getActivityBinding().mainBottomNavigationView.visibility = View.GONE
        getActivityBinding().mainNavigationView.visibility = View.VISIBLE
        getActivityBinding().mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        // Binds the side menu items to navController, which must already be initialized when this
        // is called.
        getActivityBinding().mainNavigationView.setupWithNavController(navController)
    }

    /**
     * [Description]: To show both bottom navigation and side menu
     */
    fun showBothNavigation() {
        getActivityBinding().mainBottomNavigationView.visibility = View.VISIBLE
        getActivityBinding().mainNavigationView.visibility = View.VISIBLE
        getActivityBinding().mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setupNavControl()
    }

    /**
     * [Description]: To show only bottom navigation
     */
    fun showBottomNavigation() {
        getActivityBinding().mainBottomNavigationView.visibility = View.VISIBLE
        getActivityBinding().mainNavigationView.visibility = View.GONE
        getActivityBinding().mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setupNavControl()
    }
}
