package com.dorleza

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.activity.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.io.File
import java.net.BindException

/** What the tests share: the stub server on this machine, the app's start, waiting and looking at screens. */
object AppRun {
    private var server: StubServer? = null
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()
    private val fiveAm: java.util.TimeZone = run {
        val utc = java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60
        val minutes = Math.floorMod(5 * 60 - utc + 12 * 60, 24 * 60) - 12 * 60
        java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(minutes * 60))
    }

    /** Starts stubs/server on the port of the app's `dorleza.server` setting, once per test JVM. */
    fun server() {
        // The server's programme (what is on air) and the app's guide follow the local time of
        // day: each test JVM starts at 05:00 local time, in the night show, whatever the hour here.
        if (java.util.TimeZone.getDefault().id != fiveAm.id) java.util.TimeZone.setDefault(fiveAm)
        // Retrofit hands its callbacks to the main thread only where the VM says Dalvik, as on a
        // device; on this JVM they would run on OkHttp's threads and touch views from there.
        System.setProperty("java.vm.name", "Dalvik")
        if (server != null) return
        try {
            server = StubServer.start(java.net.URI(com.dorleza.utils.ApiUtils.TJC_BASE_URL).port)
        } catch (e: BindException) {
            // another class loader of this JVM already started it
        }
    }

    /** Runs the main looper until [done] holds, letting the app's background threads and the server answer. */
    fun waitFor(what: String, timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** [waitFor], writing what [activity] shows under target/screens when it times out. */
    fun waitOn(activity: Activity, what: String, done: () -> Boolean) {
        try {
            waitFor(what, 20000, done)
        } catch (e: AssertionError) {
            dump(activity, "failed-" + what.replace(Regex("[^A-Za-z0-9]+"), "-"))
            throw e
        }
    }

    /** Waits until the nav host shows a [T] with its view, and gives it. */
    inline fun <reified T : Fragment> await(activity: FragmentActivity, what: String? = null): T {
        waitOn(activity, what ?: T::class.java.simpleName) { current(activity) is T && current(activity)!!.view != null }
        return current(activity) as T
    }

    /** The app's start: the launcher splash screen, its video ending, then MainActivity on the home screen. */
    fun start(intent: Intent? = null): MainActivity {
        server()
        // StoreSharedPrefData keeps the first test's preferences for the whole JVM: each start
        // begins logged out, as the app's own logout leaves it.
        com.dorleza.utils.StoreSharedPrefData.INSTANCE.clearPref()
        // DatabaseHelper likewise keeps the first test's cache (recently viewed, searches): each
        // start opens its own, as a fresh install does.
        com.dorleza.repository.sqldatabase.DatabaseHelper::class.java.getDeclaredField("databaseHelper")
            .apply { isAccessible = true }.set(null, null)
        val app: Context = RuntimeEnvironment.getApplication()
        // the device's id, which a phone has and Robolectric's settings leave unset
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9d3b4e71")
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<SplashScreenActivity>, launch).also { started.add(it) }.setup().get()
        val video = splash.findViewById<VideoView>(R.id.splash_video_view)
        waitFor("the splash video") { shadowOf(video).onCompletionListener != null }
        shadowOf(video).onCompletionListener.onCompletion(null)
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).also { started.add(it) }.setup().get()
        waitFor("the home screen") { current(main) != null }
        return main
    }

    /**
     * Closes what [start] opened, as leaving the app does, so that its once-a-second timers stop:
     * a tick left on the main looper ran in the next test's set-up, before its application existed.
     */
    fun close() {
        // the server's answers still under way come in first, while the screens that asked are there
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 5000
        while (quiet < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            if (looper.isIdle) quiet++ else { looper.idle(); quiet = 0 }
        }
        started.asReversed().forEach { it.close() }
        started.clear()
        looper.idle()
    }

    /**
     * A finger's tap on [view], after the time the app's double-tap guards ask for: the view must be
     * shown, at least 24 dp each way, and on screen once the scroll views around it have brought it
     * there; the touch lands at the centre of what shows of it, on whatever is drawn there.
     */
    fun tap(view: View) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(java.time.Duration.ofMillis(1100))
        val root = view.rootView
        // frames drawn, as the screen is: a drawer or a scroll settles where its time has brought it,
        // and a drawer's scrim (which takes the touches while it shows) follows one frame later
        if (root.width > 0 && root.height > 0) repeat(2) { drawn(root); looper.idle() }
        looper.idle()
        val name = try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.javaClass.simpleName }
        if (!view.isShown) throw AssertionError("tap on $name, which is not shown")
        val min = 24 * view.resources.displayMetrics.density
        if (view.width < min || view.height < min) throw AssertionError("tap on $name, ${view.width}x${view.height} px: too small for a finger")
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        looper.idle()
        val seen = android.graphics.Rect()
        if (!view.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, root.width, root.height) || seen.height() < min / 2)
            throw AssertionError("tap on $name, which is off screen at $seen")
        val t = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(t, t + 50 * action, action, seen.exactCenterX(), seen.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        looper.idle()
    }

    /**
     * Whether the image-only control [v] shows its word: word art (a picture, where the plain
     * placeholders are shapes) drawn whole and no smaller than its own size.
     */
    fun showsWord(v: View): Boolean {
        val image = (v as? android.widget.ImageView)?.drawable
        val art = image ?: v.background
        val scale = if (image != null) FloatArray(9).also { (v as android.widget.ImageView).imageMatrix.getValues(it) }[0] else 1f
        return v.isShown && art is android.graphics.drawable.BitmapDrawable &&
            art.bounds.width() * scale >= art.intrinsicWidth && art.bounds.height() * scale >= art.intrinsicHeight
    }

    /** [v] as it draws, at its own size. */
    fun drawn(v: View): Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    /** The nearest of [v] and its parents that listens for taps: the row or button that a tap on [v] reaches. */
    fun ancestorWithListener(v: View): View =
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }

    /** The drawer, through the drawer icon that shows; its slide needs drawn frames, so it is ended at once. */
    fun openDrawer(main: MainActivity) {
        tap(listOf(R.id.imageViewDrawerIcon, R.id.imageViewDrawerIcon2).map { main.findViewById<View>(it) }.first { it.isShown })
        main.activityBinding.mainDrawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false)
        waitOn(main, "the drawer") { main.activityBinding.mainDrawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START) }
    }

    /** The fragment the nav host shows now: a dialog destination on top, else the screen. */
    fun current(activity: FragmentActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as? NavHostFragment
        val shown = host?.navController?.currentDestination
        if (shown is androidx.navigation.fragment.DialogFragmentNavigator.Destination)
            host.childFragmentManager.fragments.lastOrNull { it.javaClass.name == shown.className }?.let { return it }
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    /** Every text the screen shows, top to bottom. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Writes what [activity] (or a dialog's [root] over it) shows under target/screens: the view tree as text and, where it draws, a PNG. */
    fun dump(activity: Activity, name: String, root: View = activity.window.decorView): File {
        val dir = File("target/screens").apply { mkdirs() }
        val sb = StringBuilder()
        fun walk(v: View, depth: Int) {
            if (v.visibility == View.GONE) return
            val id = if (v.id != View.NO_ID) try { activity.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
            sb.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            if (id.isNotEmpty()) sb.append(" #").append(id)
            if (v is TextView && v.text.isNotBlank()) sb.append(" \"").append(v.text.toString().replace('\n', ' ')).append('"')
            sb.append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        val txt = File(dir, "$name.txt")
        txt.writeText(sb.toString())
        if (root.width > 0 && root.height > 0) {
            // each control in the state it stands in (a radio's or checkbox's change animates over frames)
            root.jumpDrawablesToCurrentState()
            val bmp = drawn(root)
            File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return txt
    }
}
