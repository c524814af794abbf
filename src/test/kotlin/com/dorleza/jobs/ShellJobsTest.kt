package com.dorleza.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dorleza.AppRun
import com.dorleza.R
import com.dorleza.ui.activity.DeepLinkingActivity
import com.dorleza.ui.activity.LiveTVVideoActivity
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.activity.SplashScreenActivity
import com.dorleza.ui.fragments.home.HomeNewFragment
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.networkcheck.NetworkCheckFragment
import com.dorleza.ui.fragments.pdp.ProductDetailsNewFragment
import com.dorleza.ui.fragments.risingauction.plp.DashboardRaisingAuctionListFragment
import com.dorleza.ui.fragments.shophome.DashboardShopFragment
import com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment
import com.dorleza.ui.fragments.warranty.WarrantyDetails
import com.dorleza.ui.webview.WebviewStatic
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The app shell's jobs: deep and push links, bottom navigation, drawer, header and bag badge,
 * static pages and warranty terms, full-screen live TV, the offline screen, the app-update pop-up
 * and rate the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {
    @After
    fun closeTheApp() = AppRun.close()

    /** A link of the shop's web site, opened while the app runs, shows that product's page. */
    @Test
    fun deepLinkOpensTheProductPage() {
        AppRun.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/android/details?product=P1001"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!
        assertEquals(DeepLinkingActivity::class.java.name, resolved.activityInfo.name)

        val deep = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup().get()
        val next = appStarts(deep).single()
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        AppRun.waitFor("the product page") { AppRun.current(main) is ProductDetailsNewFragment }
        AppRun.waitFor("the product from the server") {
            "Ceylon Sapphire Halo Ring in 9K Gold" in AppRun.texts(main.window.decorView)
        }
    }

    /** The deep links' rules: each kind of link starts the app once, with its page type and parameter. */
    @Test
    fun eachLinkStartsTheAppOnceWithItsPage() {
        fun open(url: String): Intent? {
            val deep = Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                .setup().get()
            val started = appStarts(deep)
            assertTrue("$url starts the app once", started.size <= 1)
            return started.firstOrNull()
        }
        fun page(intent: Intent?) = Pair(
            intent!!.getIntExtra(Constants.EXTRA_DEEP_LINKING_PAGE_TYPE, -1),
            intent.getStringExtra(Constants.EXTRA_DEEP_LINKING_PAGE_PARAMS))

        assertEquals(Pair(2, "P1002"), page(open("https://www.shop.example/app/details?product=P1002")))
        assertEquals(Pair(3, null), page(open("https://www.shop.example/app/watchtv")))
        assertEquals(Pair(4, "ruby ring"), page(open("https://www.shop.example/App/List?search=ruby+ring&sortBy=price")))
        assertEquals(Pair(1, "category=gold-rings&sortBy=price"),
            page(open("https://www.shop.example/android/list?category=gold-rings&sortBy=price")))
        assertEquals(Pair(0, null), page(open("https://www.shop.example/android/offers")))
        // a details link without a product, or a list link without a query, opens nothing
        assertNull(open("https://www.shop.example/android/details"))
        assertNull(open("https://www.shop.example/android/list"))
    }

    /** A push's campaign link (fcm_url, p_type=cart) opens the bag, as the server holds it. */
    @Test
    fun pushLinkOpensTheBag() {
        val main = AppRun.start()
        AppRun.waitFor("the guest's bag") { cartId(main).isNotEmpty() }
        addToBag(cartId(main), """{"productId":"P1004","quantity":1}""")
        val push = Intent(main, MainActivity::class.java)
            .putExtra("fcm_url", "https://www.shop.example/?p_type=cart&utm_source=push&utm_campaign=bag")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, push)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.waitFor("the bag") { AppRun.current(main) is ShoppingBagFragment }
        // the bag read from the server: one item, on the bag's badge
        val badge = main.findViewById<TextView>(R.id.cart_badge)
        AppRun.waitFor("the bag's count") { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
    }

    /** The header, the drawer, bottom navigation to each top-level screen and the bag's badge. */
    @Test
    fun bottomNavigationOpensEachScreenAndTheBadgeShowsTheBagCount() {
        val main = AppRun.start()
        // home's header: the drawer icon and the search bar
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.toolbar_search).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tool_bar_include).visibility)

        // two watches in this app's bag, on the server
        AppRun.waitFor("the guest's bag") { cartId(main).isNotEmpty() }
        addToBag(cartId(main), """{"productId":"P1010","quantity":2}""")

        val badge = main.findViewById<TextView>(R.id.cart_badge)
        tab(main, R.id.shoppingBagFragment) { it is ShoppingBagFragment }
        AppRun.waitFor("the badge") { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
        main.onBackPressed()
        AppRun.waitFor("home again") { AppRun.current(main) is HomeNewFragment }
        tab(main, R.id.shopFragment) { it is DashboardShopFragment }
        tab(main, R.id.watchTVFragment) { it is LivetvHomeFragment }
        tab(main, R.id.dashboardRaisingAuctionListFragment) { it is DashboardRaisingAuctionListFragment }
        tab(main, R.id.homeFragment) { it is HomeNewFragment }
        assertEquals("2", badge.text.toString())

        AppRun.tap(main.findViewById<View>(R.id.imageViewDrawerIcon2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.dump(main, "drawer") // drawing the screen moves the drawer here
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<DrawerLayout>(R.id.main_drawer_layout).isDrawerOpen(GravityCompat.START))
        assertTrue(AppRun.texts(main.findViewById(R.id.main_navigation_view)).containsAll(listOf("Guest", "Log in", "FAQ")))
    }

    /** The drawer's FAQ opens the static page at the shop's FAQ address. */
    @Test
    fun drawerOpensTheFaqPage() {
        val main = AppRun.start()
        AppRun.tap(main.findViewById<View>(R.id.imageViewDrawerIcon2))
        AppRun.tap(main.findViewById<View>(R.id.faq_layout))
        val page = AppRun.await<WebviewStatic>(main, "the FAQ page").requireView()
        assertEquals(ApiUtils.FAQ_LINK, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertTrue(main.getString(R.string.faq) in AppRun.texts(page))
        // its close returns to the screen it was opened from, with the bottom navigation
        AppRun.tap(page.findViewById(R.id.img_close))
        AppRun.await<HomeNewFragment>(main, "home again")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.main_bottom_navigation_view).visibility)
    }

    /** Static pages on a denser phone: the site-wide strip, over home and over a static page, at the server's text size. */
    @Test
    @Config(qualifiers = "+xxhdpi")
    fun theSiteWideStripShowsTheServersTextSize() {
        val main = AppRun.start()
        val size = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 13f, main.resources.displayMetrics)
        // the server's colour and size are set together
        val styled = { v: View -> (v.background as? android.graphics.drawable.ColorDrawable)?.color == android.graphics.Color.parseColor("#1B1B3A") }
        val home = main.activityBinding.topSiteWider.tvSitewideText
        AppRun.waitOn(main, "the site-wide strip") { home.isShown && styled(home) }
        assertEquals(size, home.textSize, 0.5f)
        AppRun.tap(main.findViewById<View>(R.id.imageViewDrawerIcon2))
        AppRun.tap(main.findViewById<View>(R.id.faq_layout))
        val page = AppRun.await<WebviewStatic>(main, "the FAQ page").requireView()
        val strip = page.findViewById<TextView>(R.id.top_site_wider)
        AppRun.waitOn(main, "the page's site-wide strip") { strip.isShown && styled(strip) }
        assertEquals(size, strip.textSize, 0.5f)
    }

    /** A bag line's warranty details, and from them the warranty terms page. */
    @Test
    fun warrantyDetailsOpenTheWarrantyTerms() {
        val main = AppRun.start()
        AppRun.waitFor("the guest's bag") { cartId(main).isNotEmpty() }
        addToBag(cartId(main), """{"productId":"P1009","quantity":1}""")
        tab(main, R.id.shoppingBagFragment) { it is ShoppingBagFragment }
        AppRun.waitFor("the bag's line") { main.findViewById<View>(R.id.constraintLayoutViewDetails)?.isShown == true }
        AppRun.tap(main.findViewById(R.id.constraintLayoutViewDetails))
        // a dialog destination: it shows over the bag, which stays the nav host's fragment
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
        AppRun.waitFor("the warranty details") { host.fragments.any { it is WarrantyDetails && it.view != null } }
        val details = host.fragments.first { it is WarrantyDetails }.requireView()
        assertTrue("Automatic Skeleton Watch" in AppRun.texts(details))

        // the link is a span of the terms text, which a tap at the view's centre may miss: its own click
        val terms = details.findViewById<TextView>(R.id.tv_termsncondition)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single().onClick(terms)
        AppRun.waitFor("the warranty terms") { host.fragments.any { it is WebviewStatic && it.view != null } }
        val web = host.fragments.first { it is WebviewStatic }.requireView().findViewById<WebView>(R.id.webview)
        assertEquals(ApiUtils.WARRANTY_TERMS_AND_CONDITIONS, shadowOf(web).lastLoadedUrl)
    }

    /** Home's live TV goes full screen in LiveTVVideoActivity, playing the server's stream. */
    @Test
    fun fullScreenLiveTvPlaysTheServersStream() {
        val main = AppRun.start()
        val list = main.findViewById<RecyclerView>(R.id.rvHomeList)
        AppRun.waitFor("home's live TV") {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (main.findViewById<View>(R.id.videoFull) != null) break
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
            }
            main.findViewById<View>(R.id.videoFull) != null
        }
        // the player shows no controls in this UI version (2 or 3: setUseController(false)), so its
        // full-screen control is not a view a finger reaches: the click stands in for it
        main.findViewById<View>(R.id.videoFull).performClick()
        val full = shadowOf(main).nextStartedActivity
        assertEquals(LiveTVVideoActivity::class.java.name, full.component!!.className)
        val url = full.getStringExtra("url")!!
        val stored = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.LIVE_TV_URL, "", main) as String
        assertEquals(stored, url)
        assertTrue("stream <$url>", url.startsWith(ApiUtils.TJC_BASE_URL.removeSuffix("api/")) && url.endsWith("live.m3u8"))

        val screen = Robolectric.buildActivity(LiveTVVideoActivity::class.java, full).setup()
        val video = screen.get()
        val player = video.findViewById<PlayerView>(R.id.videoViewLiveTvfull).player!!
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // a pause without a stop (a dialog over it, another window taking the focus) and back: the
        // stream is loading again, not left on a released player
        screen.pause().resume()
        val again = video.findViewById<PlayerView>(R.id.videoViewLiveTvfull).player!!
        assertEquals(url, again.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertNotEquals(Player.STATE_IDLE, again.playbackState)
        screen.pause().stop().destroy()
    }

    /**
     * Started offline, the splash shows its offline panel, and its Reconnect goes on once
     * the network is back; losing the network later shows the offline screen, whose Reconnect keeps
     * it while still offline; the network's return closes it.
     */
    @Test
    fun offlineScreenShowsWhileTheNetworkIsLost() {
        AppRun.server()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val start = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = start.get()
        val video = splash.findViewById<VideoView>(R.id.splash_video_view)
        val reconnect = splash.findViewById<View>(R.id.btn_reconnect)
        assertFalse(video.isShown)
        assertTrue(splash.getString(R.string.network_msg) in AppRun.texts(splash.window.decorView))
        AppRun.tap(reconnect)
        assertFalse(video.isShown)
        shadowOf(connectivity).setDefaultNetworkActive(true)
        AppRun.tap(reconnect)
        assertTrue(video.isShown)
        // the screen as drawn: the playing video covers the offline panel, none of which shows
        val root = splash.window.decorView
        val drawn = AppRun.drawn(root)
        val panel = android.graphics.Rect().also { splash.findViewById<View>(R.id.constrain_network).getGlobalVisibleRect(it) }
        assertTrue((panel.left until panel.right).flatMap { x -> (panel.top until panel.bottom).map { drawn.getPixel(x, it) } }.toSet().size <= 1)
        AppRun.dump(splash, "splash-reconnected")
        AppRun.waitFor("the splash video") { shadowOf(video).onCompletionListener != null }
        // a tap on the playing video, where the covered Reconnect lies, leaves it playing (a restart
        // would set it up afresh), and its end opens home
        val ending = shadowOf(video).onCompletionListener
        AppRun.tap(reconnect)
        assertSame(ending, shadowOf(video).onCompletionListener)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        ending.onCompletion(null)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        start.pause().stop().destroy()

        val main = AppRun.start()
        val callbacks = shadowOf(connectivity).networkCallbacks
            .filter { it.javaClass.name.startsWith(MainActivity::class.java.name) }
        val bottom = main.findViewById<View>(R.id.main_bottom_navigation_view)
        val network = ShadowNetwork.newInstance(1)

        shadowOf(connectivity).setDefaultNetworkActive(false)
        callbacks.forEach { it.onLost(network) }
        AppRun.waitFor("the offline screen") { AppRun.current(main) is NetworkCheckFragment }
        assertEquals(View.GONE, bottom.visibility)
        assertTrue(main.getString(R.string.network_msg) in AppRun.texts(main.window.decorView))
        // the app's own requests meet the lost network too (each opens the offline screen again);
        // Reconnect, still offline, keeps it and says why
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppRun.tap(AppRun.await<NetworkCheckFragment>(main).requireView().findViewById(R.id.btn_reconnect))
        assertTrue(main.getString(R.string.network_msg) in AppRun.texts(ShadowToast.getLatestToast().view))
        assertTrue(AppRun.current(main) is NetworkCheckFragment)

        shadowOf(connectivity).setDefaultNetworkActive(true)
        callbacks.forEach { it.onAvailable(network) }
        AppRun.waitFor("the home screen again") { AppRun.current(main) is HomeNewFragment }
        assertEquals(View.VISIBLE, bottom.visibility)

        // leaving the app ends what its main screen left running: the network callback and the
        // live TV polling
        val polling = MainActivity::class.java.getDeclaredField("callGetLiveTv").apply { isAccessible = true }.get(main) as Runnable
        AppRun.close()
        assertTrue(shadowOf(connectivity).networkCallbacks.none { it.javaClass.name.startsWith(MainActivity::class.java.name) })
        assertFalse(main.liveTvAuctionHandler.hasCallbacks(polling))
    }

    /** A newer version in the app's Firebase settings asks for the update, which opens the Play Store. */
    @Test
    fun newerVersionAsksForTheUpdateAndOpensThePlayStore() {
        val version = FirebaseDatabase.getInstance().getReference("MobileVersion").child("Android").child("Version")
        var published: Any? = null
        version.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                published = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        version.setValue(44500)
        try {
            val main = AppRun.start()
            AppRun.waitFor("the update pop-up") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            // MustUpdate is false: the update may wait
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_maybe_later).visibility)
            AppRun.tap(dialog.findViewById<View>(R.id.btLiveBidNow))
            assertFalse(dialog.isShowing)
            val store = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.quavavel.mobile.thejewelrychannel", store.dataString)
        } finally {
            version.setValue(published)
        }
    }

    /** The drawer's "Rate the app" opens the app's Play Store page. */
    @Test
    fun rateTheAppOpensThePlayStore() {
        val main = AppRun.start()
        AppRun.tap(main.findViewById<View>(R.id.imageViewDrawerIcon2))
        AppRun.tap(main.findViewById<View>(R.id.ratetheapp_layout))
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.storeapp", store.dataString)
    }

    private fun tab(main: MainActivity, item: Int, shown: (Any?) -> Boolean) {
        AppRun.tap(main.findViewById<View>(item))
        AppRun.waitFor("tab ${main.resources.getResourceEntryName(item)}") { shown(AppRun.current(main)) }
    }

    /** The app's own activities that [activity] started (not the system's, such as a permission request). */
    private fun appStarts(activity: android.app.Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .filter { it.component?.packageName == activity.packageName }.toList()

    private fun cartId(main: MainActivity) = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", main) as String

    /** Puts products into the bag [cartId] names, on the server (as the same guest on another screen would). */
    private fun addToBag(cartId: String, json: String) {
        val call = URL(ApiUtils.TJC_BASE_URL + ApiUtils.ADDTOCART).openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        call.setRequestProperty("cartId", cartId)
        call.outputStream.use { it.write(json.toByteArray()) }
        val reply = call.inputStream.bufferedReader().readText()
        assertEquals(reply, 200, call.responseCode)
        assertFalse(reply, reply.contains("\"error\""))
    }
}
