package com.dorleza.jobs

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorleza.AppRun
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.livetvhome.LiveTvNewFragment
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.livetvhome.RecentlyOnAirNewFragment
import com.dorleza.ui.fragments.livetvhome.RoaListFilterFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionActiveBidsFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionBidHistoryFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionHowItWorksWebviewFragment
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionPaynowFragment
import com.dorleza.ui.fragments.risingauction.pdp.RaisingAuctionProductDetailFragment
import com.dorleza.ui.fragments.risingauction.plp.DashboardRaisingAuctionListFragment
import com.dorleza.ui.fragments.risingauction.plp.RAProductListFilterFragment
import com.dorleza.ui.fragments.risingauction.tab.RaisingAuctionHomeTabFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The "Live" jobs (24–28 of shared/jobs-app.md): live TV with its on-air product, recently on air
 * with the programme guide and its filter, the rising-auction list with a live bid, the auction
 * page with a bid, and the manage-auction tabs; each against stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveJobsTest {
    @After
    fun closeTheApp() = AppRun.close()

    private var shown: MainActivity? = null

    /** On a failure, what the screen showed, under target/screens. */
    @get:Rule
    val dumpOnFailure = object : TestWatcher() {
        override fun failed(e: Throwable, d: Description) {
            shown?.let { main ->
                println(AppRun.dump(main, "failed-" + d.methodName).readText())
            }
        }
    }

    /** Job 24: live TV shows the server's on-air product, and buying it fills the bag. */
    @Test
    fun liveTvShowsTheOnAirProductAndBuysIt() {
        val main = AppRun.start().also { shown = it }
        val email = register("live24")
        logIn(main, email)
        val onAir = api("GET", ApiUtils.CURRENTLYONAIR)["auction"].asJsonObject["productInfo"].asJsonObject
        val name = onAir["name"].asString

        bottomNav(main, R.id.watchTVFragment)
        val home = AppRun.await<LivetvHomeFragment>(main, "the live TV screen")
        settle(2000)
        assertEquals(listOf("Currently on Air", "Recently on Air"), tabs(home.requireView().findViewById(R.id.tabLayout)))
        AppRun.waitFor("the on-air product") { home.adapter?.currentFragment is LiveTvNewFragment && name in AppRun.texts(home.requireView()) }
        AppRun.dump(main, "live-tv")

        val token = pref(main, ApiUtils.AUTHTOKEN)
        assertEquals(0L, bagCount(token))
        val live = home.adapter!!.currentFragment as LiveTvNewFragment
        // the ring on air comes in sizes: M, and two of it (the size list is a drop-down, chosen through its selection)
        val sizes = views(live.requireView()) { it.id == R.id.spinnerSizeMLA }.first() as android.widget.Spinner
        sizes.setSelection((0 until sizes.adapter.count).first { (sizes.adapter.getItem(it) as? com.dorleza.utils.SpinWithTag)?.label == "M" })
        settle(8500) // the page asks for the on-air item again, in the size chosen
        AppRun.tap(views(live.requireView()) { (it.id == R.id.imb_increase2 || it.id == R.id.imb_increase) && it.isShown && it.hasOnClickListeners() }.first())
        AppRun.tap(views(live.requireView()) { it.id == R.id.btLiveBidNow && it.isShown }.first())
        AppRun.waitFor("the on-air product in the bag") { bagCount(token) == 2L }
        val line = api("GET", ApiUtils.CARTINFO, token = token)["getCartInformation"].asJsonObject["products"].asJsonArray[0].asJsonObject
        assertEquals(onAir["id"].asString, line["id"].asString)
        assertEquals(onAir["sizes"].asJsonArray.map { it.asJsonObject }.first { it["label"].asString == "M" }["sku"].asString, line["sku"].asString)
        AppRun.waitFor("the bag badge") { main.findViewById<TextView>(R.id.cart_badge)?.text?.toString() == "2" }
    }

    /** Job 25: recently on air lists the programme guide and the aired products; a presenter filter narrows them. */
    @Test
    fun recentlyOnAirShowsTheGuideAndAFilterNarrowsTheList() {
        val main = AppRun.start().also { shown = it }
        bottomNav(main, R.id.watchTVFragment)
        val home = AppRun.await<LivetvHomeFragment>(main, "the live TV screen")
        settle(2000)
        home.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppRun.waitFor("the recently-on-air tab") { home.adapter?.currentFragment is RecentlyOnAirNewFragment }
        val roa = home.adapter!!.currentFragment as RecentlyOnAirNewFragment

        // The guide: "Shop All" first, then each of today's shows so far, newest first, by presenter.
        val guide = api("GET", ApiUtils.PROGRAMGUIDE)["programGuide"].asJsonArray.map { it.asJsonObject }
        val presenter = guide.first()["title"].asString
        AppRun.waitFor("the programme guide") { presenter.split(" ")[0] in AppRun.texts(roa.requireView()) }
        // Shop all: every product aired today so far.
        val all = aired(guide.first(), "")
        AppRun.waitFor("the aired products") { showsProducts(roa, all) }
        AppRun.dump(main, "recently-on-air")

        // the night show's own slot: its jewellery alone (the beauty channel's morning show starts at the same hour); then all again
        val night = aired(guide.first(), "", shopAll = false)
        assertTrue(night.toString(), night.isNotEmpty() && "Rose Hydrating Face Serum 30ml" !in night && "Rose Hydrating Face Serum 30ml" in all)
        fun slot(name: String) = views(roa.requireView()) { it.id == R.id.tvPresenterName && (it as TextView).text.toString() == name }.first()
            .let { v -> generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() } }
        AppRun.tap(slot(presenter.split(" ")[0]))
        AppRun.waitFor("the night show's products") { showsProducts(roa, night) }
        AppRun.dump(main, "recently-on-air-slot")
        AppRun.tap(slot("Shop"))
        AppRun.waitFor("all the aired products again") { showsProducts(roa, all) }

        // The filter screen offers the shows' times and presenters; choosing a presenter keeps only theirs.
        views(roa.requireView()) { it.id == R.id.constFilter }.first().performClick()
        val filter = AppRun.await<RoaListFilterFragment>(main, "the filter screen").requireView()
        val types = filter.findViewById<RecyclerView>(R.id.rvFilterType)
        AppRun.waitFor("the filter types") { AppRun.texts(types).containsAll(listOf("Show time", "Presenter")) }
        views(types) { it is TextView && it.text.toString() == "Presenter" }.first().let { clickRow(it) }
        val options = filter.findViewById<RecyclerView>(R.id.recyclerViewCheckBox)
        AppRun.waitFor("the presenters") { presenter in AppRun.texts(options) }
        views(options) { it is android.widget.CheckBox }.first().performClick()
        filter.findViewById<View>(R.id.buttonApplyFilter).performClick()
        val only = aired(guide.first(), presenter)
        assertNotEquals(all, only)
        AppRun.waitFor("the live TV screen again") { AppRun.current(main) is LivetvHomeFragment }
        AppRun.waitFor("the presenter's products") {
            val page = (AppRun.current(main) as LivetvHomeFragment).adapter?.currentFragment
            page is RecentlyOnAirNewFragment && showsProducts(page, only)
        }

    }

    /** Job 26: the rising-auction list from the server, sorted, and updated live by another bidder's bid. */
    @Test
    fun risingAuctionListSortsAndUpdatesLiveOnAnotherBid() {
        val main = AppRun.start().also { shown = it }
        bottomNav(main, R.id.dashboardRaisingAuctionListFragment)
        val list = AppRun.await<DashboardRaisingAuctionListFragment>(main, "the auction list")
        val rv = list.requireView().findViewById<RecyclerView>(R.id.recyclerViewShoppingBag)
        val live = raList("")
        AppRun.waitFor("the live auctions") { shows(rv, live.map { it["name"].asString }) }
        assertEquals("${live.size} items", list.requireView().findViewById<TextView>(R.id.textViewTotalResultCount).text.toString())
        AppRun.dump(main, "rising-auctions")
        // each row offers the next bid: the start price, or the current price and one increment
        for (a in live) rowOf(rv, a["name"].asString)?.let { row ->
            val h = a["highestBid"].asJsonObject
            val next = if (h["totBidCount"].asInt == 0) a["raStartPrice"].asLong else h["highestBid"].asLong + a["raBidIncrement"].asLong
            assertEquals(a["name"].asString, "£$next", row.findViewById<TextView>(R.id.tv_quantity).text.toString())
        }

        // Sort: the sheet lists the server's options; "Price (High to Low)" reloads in that order.
        list.requireView().findViewById<View>(R.id.constraintLayoutSort).performClick()
        AppRun.waitFor("the sort sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val sheetView = sheet.window!!.decorView
        AppRun.waitFor("the sort options") { "Price (High to Low)" in AppRun.texts(sheetView) }
        clickRow(views(sheetView) { it is TextView && it.text.toString() == "Price (High to Low)" }.first())
        val byPrice = raList("price-high-to-low").map { it["name"].asString }
        val prices = raList("price-high-to-low").map { it["highestBid"].asJsonObject["highestBid"].asLong }
        assertEquals(prices.sortedDescending(), prices)
        AppRun.waitFor("the sorted list") { shows(rv, byPrice) }
        assertEquals("Price (High to Low)", list.requireView().findViewById<TextView>(R.id.textViewSort).text.toString())

        // Another bidder outbids on the first auction; the live message refreshes that row.
        val received = ArrayList<JsonElement?>()
        list.pubNubMessageListener = BaseFragment.PubNubMessageListener { received.add(it); list.onPubNubMessageReceived(it) }
        awaitSubscribed(received)
        val first = raList("price-high-to-low").first()
        val id = first["auctionId"].asString
        val bidder = token("bidder@shop.example")
        val amount = first["highestBid"].asJsonObject["highestBid"].asLong + first["raBidIncrement"].asLong
        val reply = api("POST", ApiUtils.RABIDNOW, """{"auctionid":"$id","productid":"$id","bid":$amount}""", bidder)
        assertTrue(reply.toString(), ok(reply))
        AppRun.waitFor("the bid message") { received.any { it.toString().contains(id) } }
        val bids = first["highestBid"].asJsonObject["totBidCount"].asInt + 1
        AppRun.waitFor("the new price on the row") {
            val row = rowOf(rv, first["name"].asString)
            row != null && row.findViewById<TextView>(R.id.tv_bidamt).text.toString() == "£$amount" &&
                row.findViewById<TextView>(R.id.tv_bidnumbers).text.toString() == "($bids Bids)"
        }

        // Filter: a category the server offers keeps only its auctions.
        val categories = raPage("", "")["filter"].asJsonArray[0].asJsonObject["params"].asJsonArray.map { it.asJsonObject }
        // a category's auctions take in its subcategories', as many as its label counts
        for (c in categories) assertEquals(c["label"].asString, c["label"].asString.substringAfterLast("(").removeSuffix(")").toInt(), raList("", c["value"].asString).size)
        val category = categories.first { raList("price-high-to-low", it["value"].asString).size in 1 until live.size }
        list.requireView().findViewById<View>(R.id.constraintLayoutFilter).performClick()
        AppRun.waitFor("the filter screen") { AppRun.current(main) is RAProductListFilterFragment }
        val options = AppRun.current(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewCheckBox)
        val label = category["label"].asString.substringBeforeLast("(")
        AppRun.waitFor("the categories") { AppRun.texts(options).any { it.startsWith(label) } }
        clickRow(views(options) { it is TextView && it.text.toString().startsWith(label) }.first())
        settle(100)
        AppRun.current(main)!!.requireView().findViewById<View>(R.id.buttonApplyFilter).performClick()
        val inCategory = raList("price-high-to-low", category["value"].asString)
        AppRun.waitFor("the filtered list") {
            val now = AppRun.current(main)
            now is DashboardRaisingAuctionListFragment && now.view != null &&
                now.requireView().findViewById<TextView>(R.id.textViewTotalResultCount).text.toString().startsWith("${inCategory.size} item") &&
                shows(now.requireView().findViewById(R.id.recyclerViewShoppingBag), inCategory.map { it["name"].asString })
        }
    }

    /** Job 27: the auction page takes a bid at the shown amount; a bid below the new price is refused with the server's message. */
    @Test
    fun risingAuctionPageTakesABidAndRefusesALowerOne() {
        val main = AppRun.start().also { shown = it }
        logIn(main, "demo@shop.example")
        bottomNav(main, R.id.dashboardRaisingAuctionListFragment)
        AppRun.waitFor("the auction list") { AppRun.current(main) is DashboardRaisingAuctionListFragment }
        val rv = AppRun.current(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewShoppingBag)
        val auctions = raList("")
        val auction = auctions.first { it["auctionId"].asString == "RA2002" }
        AppRun.waitFor("the list") { rv.childCount > 0 }
        rv.scrollToPosition(auctions.indexOf(auction))
        AppRun.waitFor("the auction's row") { rowOf(rv, auction["name"].asString) != null }
        rowOf(rv, auction["name"].asString)!!.findViewById<View>(R.id.const_ra_list).performClick()
        AppRun.waitFor("the auction page") { AppRun.current(main) is RaisingAuctionProductDetailFragment }
        val page = AppRun.current(main)!!
        val detail = api("GET", ApiUtils.RAPRODUCTDETAILINFORMATION + "?id=RA2002")["RAProductDetail"].asJsonObject["productInfo"].asJsonObject
        val next = detail["bidInfo"].asJsonObject.let { if (it["numberOfBids"].asInt == 0) detail["raStartPrice"].asLong else it["highestBid"].asLong + detail["raBidIncrement"].asLong }
        AppRun.waitFor("the page's bid amount") { "£$next" in AppRun.texts(page.requireView()) && detail["name"].asString in AppRun.texts(page.requireView()) }
        AppRun.dump(main, "auction-page")

        // Bid the amount shown: the server takes it.
        bidButton(page).performClick()
        AppRun.waitFor("the accepted bid") { auctionPrice("RA2002") == next }
        AppRun.waitFor("the page's new price") { "£${next + detail["raBidIncrement"].asLong}" in AppRun.texts(page.requireView()) }

        // Another bidder goes higher before this page hears of it: the page's amount is now too low.
        val shown = next + detail["raBidIncrement"].asLong
        val higher = shown + 5
        val reply = api("POST", ApiUtils.RABIDNOW, """{"auctionid":"RA2002","productid":"RA2002","bid":$higher}""", token("bidder@shop.example"))
        assertTrue(reply.toString(), ok(reply))
        bidButton(page).performClick()
        AppRun.waitFor("the refusal") { dialogText()?.contains("Your bid must be at least £${higher + detail["raBidIncrement"].asLong}.") == true }
        assertEquals(higher, auctionPrice("RA2002"))
    }

    /** Job 28: manage auctions: the won auction to pay, the active bids, the bid history and how it works. */
    @Test
    fun manageAuctionsShowsPayNowActiveBidsHistoryAndHowItWorks() {
        val main = AppRun.start().also { shown = it }
        logIn(main, "demo@shop.example")
        bottomNav(main, R.id.dashboardRaisingAuctionListFragment)
        AppRun.waitFor("the auction list") { AppRun.current(main) is DashboardRaisingAuctionListFragment }
        AppRun.current(main)!!.requireView().findViewById<View>(R.id.payNowConstraint).performClick()
        val tabs = AppRun.await<RaisingAuctionHomeTabFragment>(main, "manage auctions")
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager)
        val token = pref(main, ApiUtils.AUTHTOKEN)

        // Pay now: RA2005, which demo@shop.example won.
        val won = api("GET", ApiUtils.RAPAYNOWLIST, token = token)["BidInfo"].asJsonObject["auctionWon"].asJsonArray.map { it.asJsonObject }
        assertTrue(won.toString(), won.any { it["productID"].asString == "RA2005" })
        AppRun.waitFor("the pay-now list") { page(tabs, pager, 0) is ManageAuctionPaynowFragment && startsWith(page(tabs, pager, 0)!!, R.id.textViewShopingTitle, won.map { it["productName"].asString }) }
        AppRun.dump(main, "manage-auctions")
        // its add to bag: the won earrings in the bag at the winning bid, £21
        val paying = views(page(tabs, pager, 0)!!.requireView()) { it.id == R.id.textViewShopingTitle && (it as TextView).text.toString() == "Pearl Drop Earrings in 9K Gold" }.first()
        AppRun.tap(views(generateSequence(paying) { it.parent as? View }.first { it.parent is RecyclerView }) { it.id == R.id.activeBidBitNowBtn && it.isShown }.first())
        AppRun.waitFor("the won earrings in the bag") {
            api("GET", ApiUtils.CARTINFO, token = token)["getCartInformation"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("products")?.asJsonArray
                ?.any { it.asJsonObject["id"].asString == "P1005" && it.asJsonObject["currentUnitPrice"].asString == "£21.00" } == true
        }

        // Active bids: the running auctions demo@shop.example bid on.
        selectTab(tabs, 1)
        val active = api("GET", ApiUtils.RAACTIVEBIDSLIST, token = token)["BidInfo"].asJsonObject["watchList"].asJsonArray.map { it.asJsonObject["productName"].asString }
        assertTrue(active.isNotEmpty())
        AppRun.waitFor("the active bids") { page(tabs, pager, 1) is ManageAuctionActiveBidsFragment && startsWith(page(tabs, pager, 1)!!, R.id.textViewActiveBidsTitle, active) }

        // Bid history: every auction bid on, won, lost or running, the latest to end first.
        selectTab(tabs, 2)
        val history = api("GET", ApiUtils.RABIDHISTORYLIST + "?page=1&perPageProduct=10", token = token)["BidInfo"].asJsonObject["bidHistory"].asJsonArray.map { it.asJsonObject["productName"].asString }
        AppRun.waitFor("the bid history") { page(tabs, pager, 2) is ManageAuctionBidHistoryFragment && startsWith(page(tabs, pager, 2)!!, R.id.textViewShopingTitle, history) }
        // each row's bid: the winning one so far of a running auction, too (the opal: demo's £9)
        AppRun.dump(main, "manage-auctions-history")
        val bids = views(page(tabs, pager, 2)!!.requireView()) { it.id == R.id.tv_bidnumbers && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals("£9", bids[history.indexOf("Opal Cluster Pendant in Sterling Silver")])

        // How it works: the shop's help page.
        selectTab(tabs, 3)
        AppRun.waitFor("how it works") { page(tabs, pager, 3) is ManageAuctionHowItWorksWebviewFragment }
        val web = views(page(tabs, pager, 3)!!.requireView()) { it is WebView }.first() as WebView
        AppRun.waitFor("the help page") { web.url == ApiUtils.TJC_DOMAIN + "risingauction-help" }
    }

    // ---- helpers ----

    private fun settle(ms: Long) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun bottomNav(main: MainActivity, item: Int) {
        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation_view).selectedItemId = item
    }

    private fun tabs(layout: TabLayout): List<String> = (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }

    /** Job 5's path: the drawer's account card, the login form, and no to the fingerprint offer. */
    private fun logIn(main: MainActivity, email: String) {
        main.findViewById<View>(R.id.cardview2).performClick()
        val login = AppRun.await<LoginFragment>(main, "the login screen").requireView()
        login.findViewById<EditText>(R.id.ed_email).setText(email)
        login.findViewById<EditText>(R.id.ed_password).setText("Passw0rd!")
        login.findViewById<View>(R.id.login_button).performClick()
        AppRun.waitFor("the fingerprint offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_later)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_later).performClick()
        AppRun.waitFor("the login") { AppRun.current(main) !is LoginFragment && pref(main, ApiUtils.USERID).isNotEmpty() }
    }

    private fun pref(main: MainActivity, key: String): String = StoreSharedPrefData.INSTANCE.getPref(key, "", main) as String

    private fun api(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val c = URL(ApiUtils.TJC_BASE_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (token != null) c.setRequestProperty("authToken", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    private fun token(email: String): String =
        api("POST", ApiUtils.LOGIN, """{"username":"$email","password":"Passw0rd!"}""")["loginInformation"].asJsonObject["authToken"].asString

    /** A fresh account, so that this job's bag is its own. */
    private fun register(name: String): String {
        val email = "$name-${System.nanoTime()}@shop.example"
        val reply = api("POST", ApiUtils.REGISTER, """{"email":"$email","password":"Passw0rd!","firstname":"Live","lastname":"Tester"}""")
        assertTrue(reply.toString(), ok(reply))
        return email
    }

    private fun ok(reply: JsonObject) = reply["error"]?.isJsonNull != false

    private fun bagCount(token: String): Long =
        api("GET", ApiUtils.CARTINFO, token = token)["getCartInformation"]?.takeIf { !it.isJsonNull }
            ?.asJsonObject?.get("orderSummary")?.asJsonObject?.get("totalProduct")?.asLong ?: 0L

    /** The names of the products the server lists as aired in the guide's slot, for one presenter or all. */
    private fun aired(slot: JsonObject, presenter: String, shopAll: Boolean = true): List<String> {
        val q = "?date=${slot["date"].asLong}&time=${enc(slot["startToEndHour"].asString)}&shopall=$shopAll&page=1&pagesize=16&sort=NO" +
            "&presentername=${enc(presenter)}&presenterhour="
        return api("GET", ApiUtils.ROA_API_END_POINT_NEW + q)["productListInformation"].asJsonObject["products"].asJsonArray.map { it.asJsonObject["productInfo"].asJsonObject["name"].asString }
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    private fun shownProducts(roa: Fragment): List<String> {
        val rv = roa.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        return views(rv) { it.id == R.id.tvProductTitle && it is TextView }.map { (it as TextView).text.toString() }
    }

    /** The products on screen are the first of [names], in that order. */
    private fun showsProducts(roa: Fragment, names: List<String>): Boolean {
        val t = shownProducts(roa)
        return t.isNotEmpty() && t == names.take(t.size)
    }

    private fun raPage(sort: String, filter: String): JsonObject =
        api("GET", ApiUtils.RAPRODUCTLISTNEW + "?sortBy=$sort&filter=${enc(filter)}&perPageProduct=30&page=0")["RAProductListNew"].asJsonObject

    private fun raList(sort: String, filter: String = ""): List<JsonObject> =
        raPage(sort, filter)["products"].asJsonArray.map { it.asJsonObject }

    private fun auctionPrice(id: String): Long =
        api("GET", ApiUtils.RAPRODUCTDETAILINFORMATION + "?id=$id")["RAProductDetail"].asJsonObject["productInfo"].asJsonObject["bidInfo"].asJsonObject["highestBid"].asLong

    /** The rows on screen are the first of [names], in that order. */
    private fun shows(rv: RecyclerView, names: List<String>): Boolean {
        val t = titles(rv)
        return t.isNotEmpty() && t == names.take(t.size)
    }

    private fun titles(rv: RecyclerView): List<String> =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun rowOf(rv: RecyclerView, name: String): View? =
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title).text.toString() == name }

    /** The page's bid button, once the page has its bid amount. */
    private fun bidButton(page: Fragment): View = views(page.requireView()) { it.id == R.id.btn_bidnow && it.isShown }.first()

    private fun dialogText(): String? {
        val d: Dialog = ShadowDialog.getLatestDialog() ?: return null
        return if (d.isShowing) AppRun.texts(d.window!!.decorView).joinToString("\n") else null
    }

    /** Waits until a probe sent on the live channel comes back, so the client has joined it. */
    private fun awaitSubscribed(received: List<JsonElement?>) {
        val probe = """{"action":"probe","pids":[]}"""
        val url = ApiUtils.TJC_BASE_URL.removeSuffix("api/") + "publish/${ApiUtils.PUBNUB_PUBLISH_KEY}/${ApiUtils.PUBNUB_SUBSCRIBE_KEY}/0/RisingAuctions/0/" +
            URLEncoder.encode(probe, "UTF-8").replace("+", "%20")
        AppRun.waitFor("the live channel") {
            if (received.none { it.toString().contains("probe") }) (URL(url).openConnection() as HttpURLConnection).inputStream.readBytes()
            settle(300)
            received.any { it.toString().contains("probe") }
        }
    }

    private fun page(tabs: RaisingAuctionHomeTabFragment, pager: ViewPager, i: Int): Fragment? =
        tabs.adapter?.let { if (pager.currentItem == i) tabs.childFragmentManager.fragments.firstOrNull { f -> f.isResumed && f.view != null && pageIndex(f) == i } else null }

    private fun pageIndex(f: Fragment): Int = when (f) {
        is ManageAuctionPaynowFragment -> 0
        is ManageAuctionActiveBidsFragment -> 1
        is ManageAuctionBidHistoryFragment -> 2
        is ManageAuctionHowItWorksWebviewFragment -> 3
        else -> -1
    }

    /** The rows the page shows ([titleId] texts, top to bottom) are the first of [names]. */
    private fun startsWith(page: Fragment, titleId: Int, names: List<String>): Boolean {
        val shown = views(page.requireView()) { it.id == titleId && it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        return shown.isNotEmpty() && shown == names.take(shown.size)
    }

    private fun selectTab(tabs: RaisingAuctionHomeTabFragment, i: Int) {
        tabs.requireView().findViewById<TabLayout>(R.id.raTabLayout).getTabAt(i)!!.select()
        AppRun.waitFor("tab $i") { true }
    }

    private fun clickRow(v: View) {
        var x: View? = v
        while (x != null && !x.hasOnClickListeners()) x = x.parent as? View
        (x ?: v).performClick()
    }

    private fun views(root: View, match: (View) -> Boolean): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (match(v)) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
