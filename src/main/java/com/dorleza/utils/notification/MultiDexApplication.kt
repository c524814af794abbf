package com.dorleza.utils.notification

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.google.firebase.FirebaseApp

/**
 * The application: holds the app context for code with no other at hand, tells whether any of
 * the app's screens is on view, and keeps the home page's slot 1 reply and UI version for the
 * screens after the splash.
 */
class MultiDexApplication : Application() {

    /** The home UI version chosen at the splash screen. */
    var APP_UI_VERSION: String = "1"

    /** Home page slot 1, loaded by the splash screen (from the API or the local cache). */
    var homePageSlot1Data: HomePageSlot1Response? = null

    fun setHomeResponseData(data: HomePageSlot1Response?) {
        homePageSlot1Data = data
    }

    fun getHomePageSlot1Response(): HomePageSlot1Response? = homePageSlot1Data

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // Reads the Firebase ids from the string resources (google_app_id and the rest).
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        /** This application, set when it is created. */
        @JvmField
        var appContext: Context? = null

        /** The id of an in-app message held back until the home screen can show it. */
        @JvmStatic
        var blockedInAppMessageId: String? = null

        private var startedActivities = 0

        @JvmStatic
        fun getAppContext(): Context? = appContext

        /** True while at least one of the app's activities is started (on view). */
        @JvmStatic
        fun isActivityVisible(): Boolean = startedActivities > 0
    }
}
