package com.dorleza.ui.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.TokenModel
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.fragments.home.HomeNewFragment
import com.dorleza.ui.fragments.likelist.LikeListFragment
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.webview.StaticPagesRedirectCallback
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.likelist.LikeListViewModel
import com.dorleza.viewmodel.mainActivity.MainActivityViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogoutResponseModel

class MainActivity : AppCompatActivity(), Observer, View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, StaticPagesRedirectCallback {

    private var fragmentName: String? = null
    var coaResponse: CurrentlyOnAirResponse? = null
    private var rxTimer: Disposable? = null
    private var isAppStoppedToRunLiveTVApiInBackground: Boolean = false
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var viewModellikelist: LikeListViewModel? = null
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    fun callTimerAPI() {
        mainActivityViewModel.getServerTimeApi()
    }

    /**
     * The refresh request is sent first. A failure while recording the log step is only logged and
     * does not affect that request.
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

    fun checkInvalidPasswordAndRedirectToLogin(response: Any): Boolean {
        if ((response is Error) && response.code == "M1026") {
            redirectToLoginScreen()
            return true
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun update(o: Observable?, response: Any) {

        // Runs before the type checks, so an Error with code M1026 redirects to login and no other
        // branch handles that response.
        if (checkInvalidPasswordAndRedirectToLogin(response)) {
            return
        }
        try {
            if (response is CurrentlyOnAirResponse) {

                // While the flag is set, the new response is not kept in coaResponse, but the
                // current fragment is still told to refresh its auction data.
                if (!isAppStoppedToRunLiveTVApiInBackground) {
                    coaResponse = response
                }

                // The cast throws if the primary navigation fragment is missing or not a
                // NavHostFragment. Like any exception in these branches, it is only logged by the
                // catch below and never rethrown.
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
                // Visibility follows the products list, while the badge text shows totalLikelist.
                if (response.products.isNotEmpty()) {
                    activityBinding.likecount.visibility = View.VISIBLE
                    setBadgeColor()


                    activityBinding.likecount.text = response.totalLikelist.toString()
                } else {
                    activityBinding.likecount.visibility = View.GONE
                }

            } else if (response is GetServerTimeResponse) {
                Constants.SERVERTIME = response.serverTime
                // The previous rxTimer subscription is disposed before updateMTimer runs with the
                // new SERVERTIME.
                rxTimer?.dispose()
                updateMTimer()
            } else if (response is BidCountInformationModel) {
                if (response.bidInfo != null) {
                    // Bid info is updated on the IO dispatcher so the main thread is not blocked.
                    uiScope.launch(Dispatchers.IO) {
                        updateBidInfo(response, this@MainActivity)
                    }
                } else {

                    uiScope.launch(Dispatchers.IO) {
                        resetBidInfo()
                    }
                }

            } else if (response is CartInformationResponse) { //CART INFO
                if (fragmentName?.equals("likeListFragment")!!) {
                    // checkfromMAinactivty is called on a new LikeListFragment from newInstance,
                    // and only when viewModellikelist is set.
                    viewModellikelist?.let { LikeListFragment.newInstance().checkfromMAinactivty(it) }
                }
            } else if (response is LogoutResponseModel) { //LOGOUT
                if (response.logoutInformation.status) {
                    // Preferences and the cache directory are cleared off the main thread, and
                    // only when the logout status is true.
                    uiScope.launch(Dispatchers.IO) {
                        StoreSharedPrefData.INSTANCE.clearPref()
                        Preferences.clearPreferences(this@MainActivity)
                        cacheDir?.deleteRecursively()
                    }
                }
            } else if (response is LoginModel) { //TOKEN EXPIRED API
                // SAVE NEW TOKEN

                if (response.loginInformation?.status != null) { // success
                    // Any non-null status counts as success here, including false. Only a null
                    // loginInformation or status takes the failure branch.
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.AUTHTOKEN,
                        response.loginInformation.authToken,
                        this
                    )
                } else {                                                  // failed
                    // firebaseAnalytic is assigned only on this failure path, right before its
                    // first use here.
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
                // Title-cases each space-separated word after removing every "null" substring. For
                // example, a stored name of "john null" becomes "john ", then "John ", and trimEnd
                // leaves "John".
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

                // Cart info is requested after every LoginModel response, on both the success and
                // the failure path.
                mainActivityViewModel.callGetCartInfo()

            } else if (response is TokenModel) {
                if (response.refreshTokenInformation != null) {
                    val JSONMainObject = response

                    // A null status throws at this point. The catch at the end logs it, and no
                    // token is saved.
                    if (JSONMainObject.refreshTokenInformation.status!!) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.AUTHTOKEN,
                            JSONMainObject.refreshTokenInformation.authtoken,
                            this
                        )
                    }

                } else if (response.error != null && response.error.code == "M1013") {
                    val userId =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this) as String
                    if (userId == "") return
                    //TOKEN EXPIRED API
                    mainActivityViewModel.callLoginApi("")

                    // API LOG SEND

                    var authToken: String =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", this) as String

                    var deviceId: String =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", this) as String

                    var cartId =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", this) as String

                    val calender =
                        Calendar.getInstance(Locale.ENGLISH)
                    calender.setTimeInMillis(System.currentTimeMillis())
                    // The hh pattern is a 12-hour clock with no AM/PM marker, so 14:05:09 on 3
                    // March 2024 is logged as 03-03-2024 02:05:09.
                    val afsCalculatedTime =
                        DateFormat.format("dd-MM-yyyy hh:mm:ss", calender).toString()

                    val reqData = JsonObject()
                    reqData.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                    reqData.addProperty("deviceId", deviceId)
                    reqData.addProperty(
                        "deviceType",
                        ApiUtils.DEVICETYPE + "2.6.44175(44492)"
                    )
                    reqData.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                    reqData.addProperty("timeStemp", afsCalculatedTime)
                    reqData.addProperty("authToken", authToken)
                    reqData.addProperty("cartId", cartId)
                    reqData.addProperty(
                        "email",
                        StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.BIOMETRICUSEREMAIL, "",
                            this
                        ) as String
                    )
                    reqData.addProperty("step", "Login")
                    apiLogViewModel.uploadLogsData(reqData.toString(), this)
                }
            }

        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }


    @SuppressLint("IntentReset")
    fun goToPlaystore() {
        try {
            // The market URI needs an app that can handle it. Without one,
            // ActivityNotFoundException is caught and a toast is shown.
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

    companion object {

        /*
         * The Instance
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: MainActivity? = null

        /**
         * Set the base instance
         *
         * @param ins Instance of the main activity
         */
        fun setInstance(ins: MainActivity) {
            // Keeps a static reference to the activity until the next call replaces it.
            instance = ins
        }

        /**
         * Get reference to the Base Activity
         * instance
         *
         * @return Instance of the Base Activity
         */
        @JvmStatic
        fun getInstance(): MainActivity? {
            return baseActivityinstance
        }

    }
}
