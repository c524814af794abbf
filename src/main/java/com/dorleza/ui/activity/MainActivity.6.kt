package com.dorleza.ui.activity

import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import java.util.Observer
import kotlin.math.min

class MainActivity : AppCompatActivity(),
        Observer,
        View.OnClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        StaticPagesRedirectCallback {

    private var showMenu = false
    private var profileMenu = false
    private var signinMenu = false
    private var textCartItemCountBottomNavigation: TextView? = null
    private var mCartItemCount: Int? = 0

    private lateinit var navController: NavController

  
  /** set up bottom navigation controller */
    private fun setupNavControl() {
        val navigationView: NavigationView = activityBinding.mainNavigationView
        navigationView.setupWithNavController(navController)
        activityBinding.mainBottomNavigationView.setOnNavigationItemReselectedListener {
            LogDebugUtils.logDebug("ShopNav", "Reselect")
            // Reselecting the raising auction home tab navigates to the auction list instead of
            // refreshing in place.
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
        navController.navigate(R.id.dashboardRaisingAuctionListFragment)
    }

    fun showMenu(show: Boolean) {
        showMenu = show
        // The icon is changed immediately, and the flag also lets the next menu preparation update
        // the badge.
        activityBinding.toolbarMain.ivSearch.visibility = when (showMenu) {
            true -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
    }

    fun profileMenu(show: Boolean) {
        profileMenu = show
        invalidateOptionsMenu()
    }

    fun signinregisterMenu(show: Boolean, title: String) {
        // When show is false, only the flag is cleared. The back icon, title and drawer icon keep
        // whatever state they had.
        signinMenu = show
        if (show) {

            activityBinding.toolbarMain.backIcon.visibility = View.VISIBLE
            activityBinding.toolbarMain.tvToolbarTitle.visibility = View.VISIBLE
            activityBinding.toolbarMain.tvToolbarTitle.text = title
            activityBinding.toolbarMain.imageViewDrawerIcon.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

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
     * Only these three views are changed. The back icons, title and drawer icons keep the state
     * set by the previous header call.
     */
    fun setHeaderSectionForShoppingBag() {
        activityBinding.toolbarMain.toolbarSearch.visibility = View.GONE
        activityBinding.toolbarMain.constSearchView.visibility = View.GONE
        activityBinding.toolbarMain.toolBarInclude.visibility = View.VISIBLE
        invalidateOptionsMenu()

    }


    /**
     * Each flag is one-shot: it is cleared on the first menu preparation that reads it. Only the
     * first set flag in the order profile, sign-in, search is handled. Flags further down stay set
     * for a later pass.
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
                // With no flag pending, the search icon is hidden, which undoes an earlier
                // showMenu(true) on the next invalidation.
                activityBinding.toolbarMain.ivSearch.visibility = View.GONE
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

  

    fun setupBadge() {
        // Until a badge view has been assigned, this is a no-op.
        if (textCartItemCountBottomNavigation != null) {
            // A null count also takes this branch and gets the text and visibility changes below;
            // only an exact zero hides the badge.
            if (mCartItemCount == null || mCartItemCount != 0) {
                textCartItemCountBottomNavigation?.text =
                        java.lang.String.valueOf(
                                mCartItemCount?.let {
                                    // The badge is capped for display, e.g. a count of 250 shows
                                    // as "199"; the stored count is left unchanged.
                                    min(
                                            it,
                                            199
                                    )
                                }
                        )

                // Visibility is written only when it differs, so repeated calls do not reset a
                // view already in that state.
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

    private fun onSearchIconClick(isSearchByVoice: Boolean) {
        val currentBackstackEntry = navController.currentBackStackEntry
        val previousBackStackEntry = navController.previousBackStackEntry
        // When a product list was reached from search, both entries are popped so the new search
        // replaces the old search and its results instead of stacking on top of them.
        if (currentBackstackEntry?.destination?.id == R.id.productListPageFragment && previousBackStackEntry?.destination?.id == R.id.searchFragment) {
            navController.popBackStack()
            navController.popBackStack()
        }
        // Without a network connection the click does nothing beyond the pops above.
        if (Network.isNetworkAvailable(this)) {
            activityBinding.toolbarMain.searchEtSearch.setText("")
            redirectToSearchScreen(ApiUtils.SCREEN_TYPE_SEARCH, isSearchByVoice, "")
        }
    }

    fun redirectToSearchScreen(screenType: String, isSearchByVoice: Boolean, recentSearchedText: String) {
        var searchType = ApiUtils.SEARCH_TYPE_FPC
        // The search is scoped to raising auction content only while one of the three raising
        // auction screens is current. Otherwise the default type is used.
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

    fun isRAScreensRunning(): Boolean {
        // currentDestination is force-unwrapped, so this throws if the host's controller has no
        // current destination yet.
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
     * This and setROAButtonActive are mirror images. Passing 0 clears the background from the
     * inactive button so that only one appears selected.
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

}
