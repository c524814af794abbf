/*
 * Runs the app's launch screen: it plays a bundled splash video, chosen by phone or tablet, and
 * when the video completes it opens MainActivity with any deep-link extras and finishes itself.
 * While the video plays, coroutines in uiScope prepare data on IO threads: the home slot-1 call,
 * cached slot-1 JSON loaded into the application object, migration of stored legacy credentials, a
 * token refresh for guests and the live TV configuration. Results from SplashScreenViewModel come
 * back through the java.util.Observer update method and are mostly written to shared preferences.
 * The UI-version settings are written by firebaseConfigJob, which the log upload joins before it
 * reads them. A network callback is registered in onResume and removed in onPause, and job is
 * cancelled in onDestroy, which stops every coroutine still running.
 */
package com.dorleza.ui.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.databinding.ActivitySplashScreenBinding
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomeResponseModel
import com.dorleza.repository.model.responseModel.home.LiveTVConfigurationResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.RemoteConfigManager
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.utils.notification.MultiDexApplication
import com.dorleza.viewmodel.splashScreen.SplashScreenViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel

import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LogoutResponseModel

/**
 * Receives view-model results as a java.util.Observer and receives the prepared MediaPlayer of the
 * splash VideoView as its OnPreparedListener.
 */
class SplashScreenActivity : AppCompatActivity(), Observer, MediaPlayer.OnPreparedListener,
    LifecycleObserver {
    private lateinit var splashScreenBinding: ActivitySplashScreenBinding
    lateinit var splashScreenViewModel: SplashScreenViewModel
    /**
     * Holds the deep-link page type while it still equals DEEP_LINKING_PAGE_DEFAULT; startSplash
     * fills it from the launch intent, and startToCallMainActivty forwards it only when it differs
     * from the default.
     */
    private var deepLinkingPageTypeExtra: Int = Constants.DEEP_LINKING_PAGE_DEFAULT
    private var deepLinkingPageParamsExtra: String? = null
    private lateinit var view: VideoView
    var homeResponseModelJson: String = ""
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    /**
     * Parent of every coroutine launched in uiScope, so cancelling it in onDestroy cancels them
     * all at once.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Starts as "1" and is overwritten by setAppUIVersion, which also copies the final value to
     * the application object; the analytics events read it after the version has been set.
     */
    var APP_UI_VERSION = "1"
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var networkRequest: NetworkRequest? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Set by saveFirebaseConfigToDatabase and joined by the log-upload coroutine, so that
     * coroutine reads the preferences only after both have been written.
     */
    private var firebaseConfigJob: Job? = null
    /**
     * True while the screen waits for connectivity; onAvailable restarts the splash only in that
     * state, and initiateSplashscreen clears it.
     */
    private var awaitingNetwork = false
    /**
     * Filled by update when the view model delivers a HomeResponseModel.
     */
    var homeResponseModel: HomeResponseModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        splashScreenViewModel = SplashScreenViewModel(this)
        // This stores A/B testing as off and the home UI version as "2", so setAppUIVersion takes
        // the stored-version branch. uploadUserFullJoruneyLogs reads both prefs from another IO
        // coroutine, and waits for this write to finish before reading.
        saveFirebaseConfigToDatabase(false, "2")
        splashScreenBinding.viewmodel = splashScreenViewModel
        // Registering as observer before callBackgroundTask starts the API calls lets update
        // receive every response those calls deliver.
        splashScreenViewModel.addObserver(this)
        apiLogViewModel =
            ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        callBackgroundTask()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // 1800000 milliseconds equals 30 minutes of analytics session timeout.
        val timeout: Long = 1800000
        firebaseAnalytics.setSessionTimeoutDuration(timeout)
        FirebaseEvents.logApplaunch(firebaseAnalytics)
        // Writes VIDEOPLAYHOME on an IO thread, so that preference write does not run on the main
        // thread.
        uiScope.launch(Dispatchers.IO) {
        StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.VIDEOPLAYHOME,
            "true",
            this@SplashScreenActivity
        )
        }
        val uploadLogJsonObject = JsonObject()
        uploadUserFullJoruneyLogs(uploadLogJsonObject)
        // The reconnect button starts the splash only when a network is available; otherwise the
        // tap does nothing and the network panel stays visible.
        splashScreenBinding.btnReconnect.setOnClickListener {
            if (com.dorleza.utils.Network.isNetworkAvailable(this)) {
                if (com.dorleza.utils.Network.isNetworkAvailable(this)) {
                    splashScreenBinding.splashVideoView.visibility = View.VISIBLE
                    initiateSplashscreen()
                }
            }
        }
    }

    /**
     * The IO coroutine runs its steps in order, but homeApiCall and loadHomePageSlot1DataFromLocal
     * each launch their own coroutine and return at once, while the legacy-credential migration
     * and the token refresh run inline. callLiveTVConfigurations runs on the calling thread
     * without waiting for any of these steps.
     */
    private fun callBackgroundTask() {
        uiScope.launch(Dispatchers.IO) {
            homeApiCall()
            loadHomePageSlot1DataFromLocal()
            getTJC1UserPrefValues()
            Preferences.initPreferences(this@SplashScreenActivity)
            callRefreshTokenApiForGuestAndLoginApiForRegisteredUsers(this@SplashScreenActivity)
        }
        callLiveTVConfigurations()
    }

    /**
     * A stored user id of "" marks a guest, and only that case calls the refresh-token API; when
     * an id is stored, the method returns without making a call.
     */
    private fun callRefreshTokenApiForGuestAndLoginApiForRegisteredUsers(context: Context) {
        val userId: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (userId == "") {
            splashScreenViewModel.callRefreshTokenApi(context)
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops pending coroutines, which would otherwise go on
        // using this activity as a Context after it is gone.
        job.cancel() // This will cancel all coroutines started in uiScope.
        super.onDestroy()
    }

    /**
     * this function is used for upload log.
     */
    private fun uploadUserFullJoruneyLogs(uploadLogJsonObject: JsonObject) {
        uiScope.launch(Dispatchers.IO) {
            // Waits for saveFirebaseConfigToDatabase to finish, so the defaults true and "1" below
            // apply only if that job wrote nothing.
            firebaseConfigJob?.join()
            var userEmail = ""
            val isAbTestingOn: Boolean = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.IS_AB_TESTING_ON, true, this@SplashScreenActivity
            ) as Boolean
            val firebaseHomeUiCurrentVersion: String =
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.FIREBASE_HOME_UI_VERSION,
                    "1",
                    this@SplashScreenActivity
                ) as String
            // With the values saved in onCreate (false and "2"), this repeats the stored-version
            // branch, so APP_UI_VERSION is set before the screen-view event is logged.
            setAppUIVersion(isAbTestingOn, firebaseHomeUiCurrentVersion)
            FirebaseEvents.eventFirebaseScreenView(
                firebaseAnalytics,
                ApiUtils.Splash_Screen,
                "SplashScreenActivity",
                APP_UI_VERSION
            )
            try {
                userEmail = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USEREMAIL, "", this@SplashScreenActivity
                ) as String
                val userName: String =
                    StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.USERNAME,
                        "",
                        this@SplashScreenActivity
                    ) as String

                // The log object collects the journey step, screen name, user name and email, and
                // updateLogData then adds the device and cart ids before it uploads.
                uploadLogJsonObject.addProperty(
                    "track_journey",
                    LOG_STEP_NAME.USER_FULL_JOURNEY.getStepName()
                )
                uploadLogJsonObject.addProperty("screen", "SplashScreenActivityFirstOpen")
                uploadLogJsonObject.addProperty("userName", userName)
                uploadLogJsonObject.addProperty("email", userEmail)
                updateLogData(uploadLogJsonObject, userEmail)
            } catch (e: Exception) {
                // When reading or building the log fails, the splash-view event is still logged,
                // with the email read so far, possibly "".
                FirebaseEvents.logSplashscreenView(firebaseAnalytics, userEmail, APP_UI_VERSION)

            }
        }
    }

    /**
     * Picks the home UI version and whether it may be reported to analytics. When A/B testing is
     * off, the given version is used and reporting is allowed. When it is on, the value comes from
     * RemoteConfigManager, and "0" or "" falls back to UI_VERSION_1 with reporting turned off. Any
     * result other than UI_VERSION_1, UI_VERSION_2 or UI_VERSION_3 is then replaced by
     * UI_VERSION_1 before it is copied to the application.
     */
    fun setAppUIVersion(isAbTestingOn: Boolean, firebaseHomeUiVersion: String) {
        if (!isAbTestingOn) {
            ApiUtils.CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA = true
            APP_UI_VERSION = firebaseHomeUiVersion
        } else {
            val remoteConfigManager = RemoteConfigManager()
            APP_UI_VERSION = remoteConfigManager.fetchAppUiVersion()
            LogDebugUtils.logDebug("GettingAppVersion", APP_UI_VERSION)
            if (APP_UI_VERSION == "0" || APP_UI_VERSION == "") {
                APP_UI_VERSION = ApiUtils.UI_VERSION_1
                ApiUtils.CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA =
                    false //(dont update to ga)
            } else {
                ApiUtils.CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA = true
            }
        }
        if (APP_UI_VERSION != ApiUtils.UI_VERSION_1 && APP_UI_VERSION != ApiUtils.UI_VERSION_2 && APP_UI_VERSION != ApiUtils.UI_VERSION_3) {
            APP_UI_VERSION = ApiUtils.UI_VERSION_1
        }
        // The cast requires the application class to be MultiDexApplication; it runs on whichever
        // thread calls this method, which here is an IO coroutine.
        val multiDexApplication: MultiDexApplication = applicationContext as MultiDexApplication
        multiDexApplication.APP_UI_VERSION = APP_UI_VERSION
    }

    /**
     * Missing device or cart ids are sent as "". The splash-view event is logged on both the
     * success and the exception paths, so it fires once per call either way.
     */
    fun updateLogData(logJsonObject: JsonObject, userEmail: String) {
        try {
            val deviceId: String =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", this) as String

            val cartId: String =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", this) as String
            logJsonObject.addProperty("deviceId", deviceId)
            logJsonObject.addProperty("cartId", cartId)
            apiLogViewModel.uploadLogsData(logJsonObject, this)
            FirebaseEvents.logSplashscreenView(firebaseAnalytics, userEmail, APP_UI_VERSION)

        } catch (e: Exception) {
            FirebaseEvents.logSplashscreenView(firebaseAnalytics, userEmail, APP_UI_VERSION)

        }
    }

    /**
     * The version is applied first, and the A/B flag and version are persisted afterwards; because
     * the Job is kept, readers can join it and wait for both writes.
     */
    private fun saveFirebaseConfigToDatabase(isABTestingOn: Boolean, homeUICurrentVersion: String) {
        val con = applicationContext
        firebaseConfigJob = uiScope.launch(Dispatchers.IO) {
            setAppUIVersion(isABTestingOn, homeUICurrentVersion)
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.IS_AB_TESTING_ON,
                isABTestingOn,
                con
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.FIREBASE_HOME_UI_VERSION,
                homeUICurrentVersion,
                con
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause unregisters this callback, so each resume registers it once again.
        registerInternetConnection()
        val isNetworkAvailable: Boolean = com.dorleza.utils.Network.isNetworkAvailable(this)
        // When already online, the video starts here, and awaitingNetwork stays false, so an
        // onAvailable report for the current network does not start it a second time.
        if (isNetworkAvailable) {
            splashScreenBinding.splashVideoView.visibility = View.VISIBLE
            initiateSplashscreen()
        } else {
            // Marks the wait so that the network callback starts the splash once a network
            // appears.
            awaitingNetwork = true
            splashScreenBinding.constrainNetwork.visibility = View.VISIBLE

        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the null-safe call because connectivityManager is null until
        // registerInternetConnection has run.
        connectivityManager?.unregisterNetworkCallback(networkConnectionCallback)
    }

    private val networkConnectionCallback = @androidx.annotation.RequiresApi(
        Build.VERSION_CODES.N
    )
    object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Callbacks arrive off the main thread, so the view changes and the splash start are
            // posted to the UI thread.
            runOnUiThread {
                // Network Available --> Reconnected
                if (awaitingNetwork) {
                    splashScreenBinding.splashVideoView.visibility = View.VISIBLE
                    initiateSplashscreen()
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            runOnUiThread {
                // Network Lost --> Disconnected
                awaitingNetwork = true
                splashScreenBinding.constrainNetwork.visibility = View.VISIBLE
            }
        }
    }

    /**
     * To Check Wi-Fi and cellular services are connected or not use this method
     */
    @androidx.annotation.RequiresApi(
        Build.VERSION_CODES.N
    )
    private fun registerInternetConnection() {

        // The request and the manager are built once and reused on each resume; a request with
        // both transport types matches a network that has either of them.
        if (networkRequest == null) {
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            networkRequest = builder.build()
        }
        if (connectivityManager == null) {
            connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as
                    ConnectivityManager
        }
        connectivityManager?.registerNetworkCallback(
            networkRequest!!, networkConnectionCallback
        )
    }

    /**
     * This method is used to call HomeApi while starting the application
     */
    private fun homeApiCall() {
        uiScope.launch(Dispatchers.IO) {
            // HOME_LOAD defaults to true, so the home slot-1 call is made unless that preference
            // was explicitly saved as false.
            val apiType: Boolean = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.HOME_LOAD,
                true,
                this@SplashScreenActivity
            ) as Boolean
            if (apiType) {
                LogDebugUtils.logDebug("HomeApiResponse", "home api calling from Splash")
                // Moves to the main thread before calling the view model's home API.
                withContext(Dispatchers.Main) {
                    splashScreenViewModel.callHomePageSlot1Api()
                }
            }
        }
    }

    private fun callLiveTVConfigurations() {
        // update handles the LiveTVConfigurationResponse: it stores the cart limits and the
        // Firebase auth credentials found in it.
        splashScreenViewModel.callLiveTVConfigurationApi()
    }

    /**
     * This method is to load home page slot1 data from the local database
     */
    private fun loadHomePageSlot1DataFromLocal() {
        LogDebugUtils.logDebug("SplashDataLoading", "Initiate")
        uiScope.launch(Dispatchers.IO) {
            LogDebugUtils.logDebug("SplashDataLoading", "strting")
            val keyString: String = ApiUtils.HOME_SLOT_1_DATA
            // getCachingData returns a map keyed by cache key; a null helper or null map skips
            // loading.
            val data: java.util.HashMap<String, String>? =
                DatabaseHelper.getInstance(this@SplashScreenActivity)
                    ?.getCachingData(keyString)
            try {
                if (data != null && data.size > 0) {
                    // Skips a cached value of ""; for a missing key the value is null, which Gson
                    // parses to null, so nothing is stored.
                    if (data.get(keyString) != "") {
                        withContext(Dispatchers.Main) {
                            LogDebugUtils.logDebug("SplashDataLoading", "loded from locl")
                            val parsedData: HomePageSlot1Response? = Gson().fromJson(
                                data.get(keyString), HomePageSlot1Response::class.java
                            )
                            if (parsedData != null) {
                                // The parsed slot-1 data is stored on the application object so
                                // that later screens can read it without a new request.
                                val appContext: MultiDexApplication =
                                    MultiDexApplication.getAppContext() as MultiDexApplication
                                appContext.homePageSlot1Data = parsedData
                            }
                        }
                    }
                }
            } catch (exception: java.lang.Exception) {

            }
        }
    }

    private fun getTJC1UserPrefValues() {
        val otherContext: Context? =
            try {
                // Opens a context for this app's own package name, in order to read the
                // "user_migration" preference file.
                createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY)
            } catch (e: PackageManager.NameNotFoundException) {
                LogDebugUtils.logErrorStackTrace(e)
                null
            }
        if (otherContext != null) {
            try {
                val pref =
                    otherContext.getSharedPreferences("user_migration", Context.MODE_PRIVATE)
                // Missing keys read as "", and migrationUserLogin does nothing when the email is
                // "".
                val emailid = pref.getString("tjc1_user_email", "")!!
                val password = pref.getString("tjc1_user_pwd", "")!!
                migrationUserLogin(emailid, password, pref)
            } catch (e: Exception) {
                LogDebugUtils.logErrorStackTrace(e)
            }
        }
    }

    private fun initiateSplashscreen() {
        // Cleared before the start, so a later onAvailable does not restart a video that is
        // already playing.
        awaitingNetwork = false
        this.startSplash()
    }

    private fun startSplash() {
        try {
            // intent params get
            val extraIntent = intent
            // The intent extras are read only while the type still has its default value, so
            // repeated starts from resume or reconnect keep the first value read.
            if (deepLinkingPageTypeExtra == Constants.DEEP_LINKING_PAGE_DEFAULT) {
                deepLinkingPageTypeExtra =
                    extraIntent.getIntExtra(Constants.EXTRA_DEEP_LINKING_PAGE_TYPE, Constants.DEEP_LINKING_PAGE_DEFAULT)
                deepLinkingPageParamsExtra =
                    extraIntent.getStringExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS)
            }
            view =
                findViewById<View>(R.id.splash_video_view) as VideoView
            // The white background covers the view until the first frame renders; onPrepared then
            // makes it transparent.
            view.setBackgroundColor(Color.WHITE)
            view.setOnPreparedListener(this)
            // Builds an android.resource URI from the package name and the raw resource id, the
            // form VideoView accepts for bundled media.
            val videoPath: String =
                ("android.resource://" + packageName).toString() + "/" + R.raw.splash_video
            val videoPathForTablet: String =
                ("android.resource://" + packageName).toString() + "/" + R.raw.splash_video_tablet
            if (ViewUtil.isTablet(this)) {
                view.setVideoURI(Uri.parse(videoPathForTablet))
            } else {
                view.setVideoURI(Uri.parse(videoPath))
            }
            view.setZOrderOnTop(true)
            view.start()
            // Completion of the video is the only path in this code that opens MainActivity.
            view.setOnCompletionListener { startToCallMainActivty() }
        } catch (e: Exception) {
        }
    }

    override fun onPrepared(p0: MediaPlayer?) {
        if (p0 != null) {
            // Returning true marks the rendering-start info as handled; every other info code
            // returns false.
            p0.setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    return@setOnInfoListener true
                }
                return@setOnInfoListener false
            }
        }

    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg != null) {
            try {
                if (arg is LogoutResponseModel) {
                    // After a logout with a true status, the cart id is cleared and the login API
                    // is called with "".
                    if (arg.logoutInformation.status) {
                        StoreSharedPrefData.INSTANCE.clearCartId()
                        splashScreenViewModel.callLoginApi("")
                    }
                } else if (arg is LiveTVConfigurationResponse) {
                    LogDebugUtils.logDebug("LiveTVConfiguration", arg.toString())
                    var livetvAddToCartLimit = arg.config?.livetvAddToCartLimit
                    // Each limit is saved only when the config contains it, and each save runs in
                    // its own IO coroutine.
                    if (livetvAddToCartLimit != null) {
                        uiScope.launch(Dispatchers.IO) {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.LIVETV_ADD_TO_CART_LIMIT,
                                livetvAddToCartLimit,
                                this@SplashScreenActivity
                            )
                        }
                    }
                    var ROAAddToCartLimit = arg.config?.ROAAddToCartLimit
                    if (ROAAddToCartLimit != null) {
                        uiScope.launch(Dispatchers.IO) {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.ROA_ADD_TO_CART_LIMIT,
                                ROAAddToCartLimit,
                                this@SplashScreenActivity
                            )
                        }
                    }
                    if (arg.config?.firebaseUsername != null) {
                        // The credentials are saved only when the username is non-empty and the
                        // password is neither null nor empty; otherwise the stored values stay as
                        // they were.
                        if (arg.config!!.firebaseUsername!!.length > 0 && !arg.config?.firebasePassword.isNullOrEmpty()) {
                            uiScope.launch(Dispatchers.IO) {
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    ApiUtils.FIREBASE_AUTH_USER_NAME,
                                    arg.config?.firebaseUsername,
                                    this@SplashScreenActivity
                                )
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    ApiUtils.FIREBASE_AUTH_PASSWORD,
                                    arg.config?.firebasePassword,
                                    this@SplashScreenActivity
                                )
                            }
                        }
                    }

                } else if (arg is LoginModel) {
                    // The name and title are saved only when the status is true.
                    if (arg.loginInformation?.status == true) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERNAME,
                            arg.loginInformation?.firstName + " " + arg.loginInformation?.lastName,
                            applicationContext
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERTITLE,
                            arg.loginInformation?.title,
                            applicationContext
                        )
                    }
                } else if (arg is HomeResponseModel) {
                    LogDebugUtils.logDebug("HomeScreenData", "HomeResponseModel")
                    homeResponseModel = arg
                }
            } catch (e: Exception) {
                // A malformed response is logged here and does not reach the caller.
                LogDebugUtils.logErrorStackTrace(e)
            }

        }
    }

    /**
     * Opens MainActivity, passing on any deep-link extras, and closes this screen.
     */
    private fun startToCallMainActivty() {
        val intent = Intent(this, MainActivity::class.java)
        if (deepLinkingPageTypeExtra != Constants.DEEP_LINKING_PAGE_DEFAULT) {
            intent.putExtra(Constants.EXTRA_DEEP_LINKING_PAGE_TYPE, deepLinkingPageTypeExtra)
            intent.putExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS, deepLinkingPageParamsExtra)
        }
        startActivity(intent)
        // finish removes this screen from the back stack, so pressing back in MainActivity does
        // not return to the splash.
        finish()
    }

    private fun migrationUserLogin(emailid: String, password: String, pref: SharedPreferences) {
        // Copies the legacy email and password into the app's own preferences. Removing the legacy
        // email key makes later launches read "" and skip this migration, and the login API is
        // then called with "".
        if (emailid != "") {
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USEREMAIL,
                emailid,
                applicationContext
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.PASSWORD,
                password,
                applicationContext
            )
            pref.edit().remove("tjc1_user_email").apply();
            splashScreenViewModel.callLoginApi("")
        }
    }

    fun showToastMessage(message: String, con: Context?) {
        // An empty message shows nothing. con must not be null, because the !! below throws for
        // null.
        if (!message.equals("") && !message.isEmpty()) {
            val layoutInflater: LayoutInflater = layoutInflater
            val layout: View =
                layoutInflater.inflate(R.layout.custom_toast_message, null, false);
            val textToast: TextView = layout.findViewById<TextView>(R.id.text_toast)
            val imgToast: ImageView = layout.findViewById<ImageView>(R.id.imgToast)
            imgToast.visibility = View.GONE
            textToast.setTextColor(con!!.resources.getColor(R.color.black))
            textToast.text = message
            val toast = Toast(con);
            // Places the toast at the bottom, offset 10 pixels horizontally and 150 vertically,
            // using the custom layout with its image hidden.
            toast.setGravity(Gravity.BOTTOM, 10, 150)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }
    }
}
