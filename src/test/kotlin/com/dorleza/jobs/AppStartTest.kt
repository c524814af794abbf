package com.dorleza.jobs

import androidx.recyclerview.widget.RecyclerView
import com.dorleza.AppRun
import com.dorleza.R
import com.dorleza.ui.fragments.home.HomeNewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 1: the app starts from its launcher, through the splash screen, on the home screen of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startsOnTheHomeScreen() {
        val main = AppRun.start()
        assertTrue(AppRun.current(main) is HomeNewFragment)
        // the home page's slots, as stubs/server serves them
        AppRun.waitFor("the home slots") { (main.findViewById<RecyclerView>(R.id.rvHomeList).adapter?.itemCount ?: 0) > 0 }
        AppRun.dump(main, "home")
    }
}
