package com.dorleza.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.fragments.home.HomeNewFragment
import com.dorleza.ui.fragments.search.SearchFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.garviro.tryon.PermissionUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file shows one part of the MainActivity class: the permission checks for voice search,
// the search-result and navigation handling, the token and live TV timers, and the lifecycle hooks.
// Members used here but declared in other parts of the class:
//   private static MainActivity baseActivityinstance
//   private final MainActivity$callGetLiveTv$1 callGetLiveTv
//   private final MainActivity$livetTvApiOnPauseStateCallback$1 livetTvApiOnPauseStateCallback
//   public final ActivityMainBinding getActivityBinding()
//   public final Handler getLiveTvAuctionHandler()
//   public final Handler getLiveTvOnPauseStateHandler()
//   public final void stopTimerTask()
//   private final void redirectToPlpScreen(SlotListItem item)
//   private final void onSearchIconClick(boolean isSearchByVoice)
//   public final void callTokenExpireAPI()
//   private final void showCustomAlert()
class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {
    private var rxCountRefereshTimer: Disposable? = null
    private var rxTokenTimer: Disposable? = null
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var APP_UI_VERSION = "1"
    private lateinit var navController: NavController
    private val job: CompletableJob = Job()
    /**
     * Bound to job, so cancelling job in onDestroy also cancels pending pref reads and writes
     * started here.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        private var instance: MainActivity? = null

        /**
         * @param activity the instance to set
         */
        fun setInstance(activity: MainActivity) {
            MainActivity.instance = activity
        }

         @JvmStatic
        fun getInstance(): MainActivity? {
            return baseActivityinstance
        }
    }

    private fun askForNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions are not
        // asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.getInstance()
                .needPermission(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    102,
                    arrayOf("Push Notification"),
                    notificationPermissionErrorListener()
                )
        }
    }

    internal fun askForAudioPermission() {
        PermissionUtils.getInstance()
            .needPermission(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                202,
                arrayOf("Search By Voice"),
                audioPermissionErrorListener()
            )

    }

    @SuppressLint("NewApi")
    fun checkAudioPermission(shouldOpenVoiceSearchPopup: Boolean) {
        ViewUtil.hideKeyboard(this)
        // Below API 23 neither branch runs, so the call only hides the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                uiScope.launch(Dispatchers.IO) {
                    // The pref is read on the IO dispatcher, then the count check switches back to
                    // Main because it works with the activity's UI.
                    val audioSearchPermissionDeniedCount = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.VOICE_SERARCH_PERMISSION_DENIED_COUNT,
                        0,
                        this@MainActivity
                    ) as Int
                    withContext(Dispatchers.Main) {
                        checkAudioPermissionWithCount(
                            audioSearchPermissionDeniedCount, this@MainActivity,
                            this@MainActivity
                        )
                    }
                }
            } else {
                // With the permission already held, shouldOpenVoiceSearchPopup chooses between the
                // voice popup and opening search by voice directly.
                if (shouldOpenVoiceSearchPopup)
                    showCustomAlert()
                else onSearchIconClick(true)
            }
        }
    }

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
        // Only request code 202 (microphone) is handled here; the notification request uses 102
        // and gets no follow-up.
        if (requestCode == 202) {
            try {
                // -1 is PackageManager.PERMISSION_DENIED. If the request is cancelled,
                // grantResults is empty, index 0 throws, and the catch turns that into a no-op.
                if (grantResults[0] == -1) {
                    setAudioSearchDeniedPermissionCount()
                } else {
                    // Once granted, voice search opens straight away unless the search screen is
                    // already showing, in which case the voice popup is shown instead.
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

    private fun setAudioSearchDeniedPermissionCount() {
        // This counts denials in prefs. The default is 0, so the first denial stores 1.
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

    private fun screendirectToSearchResult() {
        ViewUtil.hideKeyboard(this)
        val navHostFragment =
            supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val childFragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
        // Search results open only when the visible child is SearchFragment. Otherwise only the
        // analytics event is logged and the field is cleared.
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
                    // navigate() throws IllegalArgumentException when the destination can't be
                    // reached from the current one; the catch leaves the user on the search
                    // screen.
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
                activityBinding.toolbarMain.searchEt?.text.toString(),
                APP_UI_VERSION
            )
        } catch (e: Exception) {
        }
        // In the non-RA branch the field still holds the query when the analytics call reads it,
        // so it must be cleared only after logging.
        activityBinding.toolbarMain.searchEt.setText("")
    }


    override fun onDestroy() {
        // Timers stop before the scope is cancelled, and super.onDestroy() runs last.
        stopTimerTask()
        job.cancel()
        super.onDestroy()
    }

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

    override fun onPause() {
        super.onPause()
        // Removing before posting keeps at most one queued callGetLiveTv, so repeated pauses don't
        // stack live TV calls.
        getLiveTvAuctionHandler()?.removeCallbacks(callGetLiveTv)
        getLiveTvAuctionHandler()?.post(callGetLiveTv)
        getLiveTvOnPauseStateHandler()?.removeCallbacks(livetTvApiOnPauseStateCallback)
        // 120000 ms is 2 minutes after pausing. Any earlier pending run is removed first, so a
        // quick pause, resume and pause restarts the delay.
        getLiveTvOnPauseStateHandler()?.postDelayed(livetTvApiOnPauseStateCallback, 120000)
        // Both Rx timers stop while paused, so no token refresh runs in the background.
        rxCountRefereshTimer?.dispose()
        rxTokenTimer?.dispose()
    }

    fun resetToCallLiveTVAuctionApi() {
        getLiveTvAuctionHandler()?.removeCallbacks(callGetLiveTv)
        getLiveTvAuctionHandler()?.post(callGetLiveTv)
    }

    fun updateTokenTimer() {
        try {
            val intervalMinutes: Long = 20
            // Observable.interval first fires one full interval after subscribing (20 minutes),
            // not at once, and then every 20 minutes until disposed.
            rxTokenTimer = Observable.interval(intervalMinutes, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { refreshTokenInformation() },
                    { it.printStackTrace() })
        } catch (e: Exception) {
        }
    }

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
                    // Returning false leaves the home item's selection state unchanged when home
                    // is already showing.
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
                // Returns false even after navigating, so the bottom bar does not mark the bag
                // item as selected.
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
        val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val childFragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
        // Only the home screen reacts to reselecting its tab, by scrolling to the top. Other
        // screens ignore it.
        when (childFragment) {
            is HomeNewFragment -> {
                childFragment.scrollToUpperPosition()
            }

            else -> {
            }
        }
    }

    /**
     * If search is the current screen, one pop removes it. If search sits just below the current
     * screen, as when a result screen was opened from it, two pops remove both.
     */
    fun isCurrentlyOpeningSearchFragmentThenPopBack() {
        val navBackStackEntry = navController?.previousBackStackEntry
        val currentFragment: NavDestination? =
            Navigation.findNavController(this, R.id.main_nav_host).currentDestination
        // Throws if the nav controller has no current destination yet.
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

    override fun onRedirectToOtherScreen(item: SlotListItem) {
        redirectToPlpScreen(item)
    }
}
