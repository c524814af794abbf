package com.dorleza.jobs

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dorleza.AppRun
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.activity.SplashScreenActivity
import com.dorleza.ui.fragments.home.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** The app starts from its launcher, through the splash screen, on the home screen of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @After
    fun closeTheApp() = AppRun.close()

    @Test
    fun startsOnTheHomeScreen() {
        val main = AppRun.start()
        // online, the splash played its video and kept its offline panel and Reconnect hidden
        val splash = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<SplashScreenActivity>().single()
        assertTrue(splash.findViewById<View>(R.id.splash_video_view).isShown)
        assertFalse(splash.findViewById<View>(R.id.btn_reconnect).isShown)
        assertTrue(AppRun.current(main) is HomeNewFragment)
        // the home page's slots, as stubs/server serves them
        AppRun.waitFor("the home slots") { (main.findViewById<RecyclerView>(R.id.rvHomeList).adapter?.itemCount ?: 0) > 0 }
        AppRun.dump(main, "home")
        // the header's image-only menu and voice search show their words
        assertTrue(listOf<View>(main.findViewById(R.id.imageViewDrawerIcon2), main.findViewById(R.id.speech_listen)).all(AppRun::showsWord))
        // it reads top to bottom: a compact header, the slots filling the middle, the bottom navigation at the foot
        val screen = main.window.decorView.height
        fun bottomOf(id: Int) = main.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        val header = bottomOf(R.id.main_appbar)
        val list = main.findViewById<View>(R.id.rvHomeList)
        assertTrue("header ends at $header of $screen", header < screen / 5)
        assertTrue("the slots take ${list.height} of $screen", list.height > screen / 2)
        assertTrue("the bottom navigation ends at ${bottomOf(R.id.main_bottom_navigation_view)}",
            bottomOf(R.id.main_bottom_navigation_view) in (screen * 9 / 10)..screen)
        // the banner of two slides turns to the other one at each tick of its 3 s period, not every other tick
        fun pagers(v: View): List<ViewPager2> = (if (v is ViewPager2) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { pagers(v.getChildAt(it)) } else emptyList())
        val banner = pagers(list).first { it.id == R.id.viewPager_HomeSlide_List && it.adapter?.itemCount == 2 }
        val looper = shadowOf(Looper.getMainLooper())
        val turns = ArrayList<Long>()
        var page = banner.currentItem
        val end = System.currentTimeMillis() + 15000
        while (turns.size < 2 && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(25)) // frames go by, so a turn's scroll settles
            Thread.sleep(25)
            if (banner.currentItem != page) { page = banner.currentItem; turns.add(System.currentTimeMillis()) }
        }
        assertEquals("the banner's turns", 2, turns.size)
        assertTrue("turns ${turns[1] - turns[0]} ms apart", turns[1] - turns[0] < 4500)
    }

    /**
     * The network that is up, reported to the splash's callback (as a phone does once it is
     * registered, and again when Wi-Fi joins the mobile network), leaves the playing video going;
     * a network back after a loss starts it again, and its end opens home.
     */
    @Test
    fun theSplashVideoPlaysOnceWhileTheNetworkIsUp() {
        AppRun.server()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val start = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = start.get()
        val video = splash.findViewById<VideoView>(R.id.splash_video_view)
        AppRun.waitFor("the splash video") { shadowOf(video).onCompletionListener != null }
        val playing = shadowOf(video).onCompletionListener
        val callbacks = shadowOf(connectivity).networkCallbacks
            .filter { it.javaClass.name.startsWith(SplashScreenActivity::class.java.name) }
        val network = ShadowNetwork.newInstance(1)
        callbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(playing, shadowOf(video).onCompletionListener)

        callbacks.forEach { it.onLost(network) }
        callbacks.forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        val again = shadowOf(video).onCompletionListener
        assertNotSame(playing, again)
        again.onCompletion(null)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        start.pause().stop().destroy()
    }
}
