package com.dorleza.jobs

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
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
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The "Live" jobs: live TV with its on-air product, recently on air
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

    /**
     * Live TV shows the server's on-air product in a product page's order and buying it
     * fills the bag; a recently aired product with sizes goes in through its mini product page.
     */
    @Test
    fun liveTvShowsTheOnAirProductAndBuysIt() {
        val main = AppRun.start().also { shown = it }
        val email = register("livetv")
        logIn(main, email)
        val onAir = api("GET", ApiUtils.CURRENTLYONAIR)["auction"].asJsonObject["productInfo"].asJsonObject
        val name = onAir["name"].asString

        bottomNav(main, R.id.watchTVFragment)
        val home = AppRun.await<LivetvHomeFragment>(main, "the live TV screen")
        settle(2000)
        val tabLayout = home.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Currently on Air", "Recently on Air"), tabs(tabLayout))
        AppRun.waitFor("the on-air product") { home.adapter?.currentFragment is LiveTvNewFragment && name in AppRun.texts(home.requireView()) }
        AppRun.dump(main, "live-tv")

        // name, images, price, then BUY NOW, top to bottom
        val live = home.adapter!!.currentFragment as LiveTvNewFragment
        val item = views(live.requireView()) { it.id == R.id.constLiveTvProducts && it.findViewById<View>(R.id.btLiveBidNow) != null }.first()
        val tops = listOf(R.id.tvProductTitle, R.id.viewPagerImages, R.id.tvProductTotal, R.id.btLiveBidNow).map { IntArray(2).also { xy -> item.findViewById<View>(it).getLocationInWindow(xy) }[1] }
        assertEquals(tops.toString(), tops.sorted(), tops)
        val token = pref(main, ApiUtils.AUTHTOKEN)
        assertEquals(0L, bagCount(token))
        // the ring on air comes in sizes: M, and two of it (the size list is a drop-down, chosen through its selection)
        val onAirSizes = views(live.requireView()) { it.id == R.id.spinnerSizeMLA }.first() as android.widget.Spinner
        onAirSizes.setSelection((0 until onAirSizes.adapter.count).first { (onAirSizes.adapter.getItem(it) as? com.dorleza.utils.SpinWithTag)?.label == "M" })
        settle(8500) // the page asks for the on-air item again, in the size chosen
        AppRun.tap(views(live.requireView()) { (it.id == R.id.imb_increase2 || it.id == R.id.imb_increase) && it.isShown && it.hasOnClickListeners() }.first())
        AppRun.tap(views(live.requireView()) { it.id == R.id.btLiveBidNow && it.isShown }.first())
        AppRun.waitFor("the on-air product in the bag") { bagCount(token) == 2L }
        val line = bagLines(token)[0]
        assertEquals(onAir["id"].asString, line["id"].asString)
        assertEquals(onAir["sizes"].asJsonArray.map { it.asJsonObject }.first { it["label"].asString == "M" }["sku"].asString, line["sku"].asString)
        AppRun.waitFor("the bag badge") { main.findViewById<TextView>(R.id.cart_badge)?.text?.toString() == "2" }

        // Recently on air: a ring's "Choose options" opens its mini product page; a size in stock, +, ADD TO BAG.
        AppRun.tap(tabLayout.getTabAt(1)!!.view)
        AppRun.waitFor("the recently-on-air tab") { home.adapter?.currentFragment is RecentlyOnAirNewFragment }
        val roa = home.adapter!!.currentFragment as RecentlyOnAirNewFragment
        val guide = api("GET", ApiUtils.PROGRAMGUIDE)["programGuide"].asJsonArray.map { it.asJsonObject }
        val ring = aired(guide.first(), "").first { it["sizes"]?.isJsonArray == true && it["sizes"].asJsonArray.size() > 0 }
        val size = ring["sizes"].asJsonArray.map { it.asJsonObject }.first { it["qty"].asInt > 1 }
        val rv = roa.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        // the row of [name], the list scrolled down until it shows
        fun rowNamed(name: String): View {
            AppRun.waitFor("the row of $name") { productRows(rv).any { title(it) == name } || false.also { rv.scrollBy(0, rv.height / 3) } }
            return productRows(rv).first { title(it) == name }
        }
        // an add the server refuses (the bag already holds all there are of a piece) leaves its row as it was
        val piece = aired(guide.first(), "").first { (it["sizes"]?.takeIf { s -> s.isJsonArray }?.asJsonArray?.size() ?: 0) == 0 }
        assertTrue(ok(api("POST", ApiUtils.ADDTOCART, """[{"productId":"${piece["id"].asString}","quantity":${piece["qty"].asInt}}]""", token)))
        AppRun.tap(rowNamed(piece["name"].asString).findViewById(R.id.rlLiveBidNow))
        AppRun.waitFor("the refusal") { com.dorleza.utils.Constants.dialog?.isShowing != true }
        assertEquals("ADD TO BAG", rowNamed(piece["name"].asString).findViewById<TextView>(R.id.btLiveBidNow).text.toString())
        val row = rowNamed(ring["name"].asString)
        assertEquals("Choose options", row.findViewById<TextView>(R.id.btLiveBidNow).text.toString())
        AppRun.tap(row.findViewById(R.id.rlLiveBidNow))
        AppRun.waitFor("the mini product page") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.spinnerSizeMLA)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        AppRun.tap(sheet.findViewById(R.id.spinnerSizeMLA))
        // the sizes' drop-down: the window the spinner opens over the sheet
        val windows = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager)
        AppRun.waitFor("the sizes") { windows.views.any { w -> w.isShown && views(w) { it is ListView && it.childCount > 1 }.isNotEmpty() } }
        val sizes = windows.views.last { w -> views(w) { it is ListView }.isNotEmpty() }.let { w -> views(w) { it is ListView }.first() as ListView }
        AppRun.tap((0 until sizes.childCount).map { sizes.getChildAt(it) }.first { r -> views(r) { it is TextView && it.text.toString().substringBefore(" (") == size["label"].asString }.isNotEmpty() })
        settle(200) // a list takes a tap once its row has shown pressed
        assertEquals(size["label"].asString, sheet.findViewById<TextView>(R.id.tv_size_mla).text.toString())
        AppRun.tap(sheet.findViewById(R.id.imb_increase))
        assertEquals("2", sheet.findViewById<TextView>(R.id.tv_quantity).text.toString())
        fun inBag() = bagLines(token).filter { it["sku"].asString == size["sku"].asString }.sumOf { it["qty"].asInt }
        val had = inBag()
        AppRun.tap(sheet.findViewById(R.id.btLiveBidNow))
        AppRun.waitFor("two more of the size in the bag") { inBag() == had + 2 }
    }

    /**
     * Recently on air lists the programme guide and the aired products, each row with its
     * own product's texts, readable under the presenters bar once scrolled; a presenter filter
     * narrows them and a sort orders them.
     */
    @Test
    fun recentlyOnAirShowsTheGuideAndAFilterNarrowsTheList() {
        val main = AppRun.start().also { shown = it }
        bottomNav(main, R.id.watchTVFragment)
        val home = AppRun.await<LivetvHomeFragment>(main, "the live TV screen")
        settle(2000)
        AppRun.tap(home.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        AppRun.waitFor("the recently-on-air tab") { home.adapter?.currentFragment is RecentlyOnAirNewFragment }
        val roa = home.adapter!!.currentFragment as RecentlyOnAirNewFragment

        // The guide: "Shop All" first, then each of today's shows so far, newest first, by presenter.
        val guide = api("GET", ApiUtils.PROGRAMGUIDE)["programGuide"].asJsonArray.map { it.asJsonObject }
        val presenter = guide.first()["title"].asString
        AppRun.waitFor("the programme guide") { presenter.split(" ")[0] in AppRun.texts(roa.requireView()) }
        // Shop all: every product aired today so far.
        val all = aired(guide.first(), "")
        AppRun.waitFor("the aired products") { showsProducts(roa, names(all)) }
        AppRun.dump(main, "recently-on-air")

        // the night show's own slot: its jewellery alone (the beauty channel's morning show starts at the same hour); then all again
        val night = names(aired(guide.first(), "", shopAll = false))
        assertTrue(night.toString(), night.isNotEmpty() && "Rose Hydrating Face Serum 30ml" !in night && "Rose Hydrating Face Serum 30ml" in names(all))
        fun slot(name: String) = views(roa.requireView()) { it.id == R.id.tvPresenterName && (it as TextView).text.toString() == name }.first()
            .let { v -> generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() } }
        AppRun.tap(slot(presenter.split(" ")[0]))
        AppRun.waitFor("the night show's products") { showsProducts(roa, night) }
        AppRun.dump(main, "recently-on-air-slot")
        AppRun.tap(slot("Shop"))
        AppRun.waitFor("all the aired products again") { showsProducts(roa, names(all)) }

        // Scrolled under the presenters bar that then sticks to the top, the rows still show, each
        // with its own product's price and Budget Pay, after the rows were recycled.
        val rv = roa.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        rv.scrollBy(0, (150 * rv.resources.displayMetrics.density).toInt())
        val bar = views(roa.requireView()) { it.id == R.id.listItemRoaPresenters && !inside(it, rv) }.first()
        AppRun.waitFor("the presenters bar on top") { bar.isShown }
        AppRun.dump(main, "recently-on-air-scrolled")
        assertTrue("the bar is ${bar.height} px high", bar.height < rv.height / 3)
        val barBottom = android.graphics.Rect().also { bar.getGlobalVisibleRect(it) }.bottom
        assertTrue(productRows(rv).any { android.graphics.Rect().let { r -> it.findViewById<View>(R.id.tvProductTitle).getGlobalVisibleRect(r) && r.top >= barBottom } })
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        settle(300)
        rv.scrollToPosition(0)
        settle(300)
        val byName = all.associateBy { it["name"].asString }
        for (row in productRows(rv).filter { it.isShown }) {
            val product = byName.getValue(title(row))
            val bp = product["budgetPay"].asJsonObject
            assertEquals(product["price"].asJsonObject["current"].asString, row.findViewById<TextView>(R.id.tvPrice).text.toString())
            assertEquals(title(row), bp["status"].asBoolean, row.findViewById<View>(R.id.tvBpPrice).isShown)
            if (bp["status"].asBoolean) assertEquals(bp["price"].asString, row.findViewById<TextView>(R.id.tvBpPrice).text.toString())
        }

        // The filter screen offers the shows' times and presenters; choosing a presenter keeps only theirs.
        AppRun.tap(views(roa.requireView()) { it.id == R.id.constFilter }.first())
        val filter = AppRun.await<RoaListFilterFragment>(main, "the filter screen").requireView()
        val types = filter.findViewById<RecyclerView>(R.id.rvFilterType)
        AppRun.waitFor("the filter types") { AppRun.texts(types).containsAll(listOf("Show time", "Presenter")) }
        tapRow(views(types) { it is TextView && it.text.toString() == "Presenter" }.first())
        val options = filter.findViewById<RecyclerView>(R.id.recyclerViewCheckBox)
        AppRun.waitFor("the presenters") { presenter in AppRun.texts(options) }
        AppRun.tap(views(options) { it is android.widget.CheckBox }.first())
        AppRun.tap(filter.findViewById(R.id.buttonApplyFilter))
        val only = names(aired(guide.first(), presenter))
        assertNotEquals(names(all), only)
        AppRun.waitFor("the live TV screen again") { AppRun.current(main) is LivetvHomeFragment }
        AppRun.waitFor("the presenter's products") { showsProducts(roaPage(main), only) }

        // Sort: "Price Low-High" lists the presenter's products cheapest first.
        AppRun.tap(views(roaPage(main)!!.requireView()) { it.id == R.id.constSortBy }.first())
        AppRun.waitFor("the sort sheet") { ShadowDialog.getLatestDialog()?.isShowing == true && "Price Low-High" in AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        tapRow(views(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == "Price Low-High" }.first())
        val sorted = names(aired(guide.first(), presenter, "PRICE_LOW_TO_HIGH"))
        assertNotEquals(only, sorted)
        AppRun.waitFor("the sorted products") { showsProducts(roaPage(main), sorted) }
    }

    /**
     * The rising-auction list from the server, sorted, updated live by another bidder's bid
     * and taking a bid from its row; a new bidder's manage auctions have nothing to pay and no history.
     */
    @Test
    fun risingAuctionListSortsAndUpdatesLiveOnAnotherBid() {
        val main = AppRun.start().also { shown = it }
        // A guest's list has no Pay now / Active bids badges; signed in (back on the list), this new
        // account's show its counts, none yet.
        bottomNav(main, R.id.dashboardRaisingAuctionListFragment)
        val guest = AppRun.await<DashboardRaisingAuctionListFragment>(main, "the guest's auction list")
        AppRun.waitFor("the guest's list") { guest.isResumed }
        AppRun.dump(main, "rising-auctions-guest")
        assertEquals(listOf(false, false), listOf(R.id.tv_count, R.id.tv_active_bid_count).map { guest.requireView().findViewById<View>(it).isShown })
        logIn(main, register("auction"))
        val list = AppRun.await<DashboardRaisingAuctionListFragment>(main, "the auction list")
        AppRun.waitFor("no auctions to pay, no active bids") { badges(list) == listOf("0", "0") }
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
        AppRun.tap(list.requireView().findViewById(R.id.constraintLayoutSort))
        AppRun.waitFor("the sort sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val sheetView = sheet.window!!.decorView
        AppRun.waitFor("the sort options") { "Price (High to Low)" in AppRun.texts(sheetView) }
        tapRow(views(sheetView) { it is TextView && it.text.toString() == "Price (High to Low)" }.first())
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
        // This user steps the row's bid up once (+) and bids it; once the server takes it the row
        // offers the next valid bid, as a reload does, and is marked as bid on.
        val step = first["raBidIncrement"].asLong
        val bidRow = rowOf(rv, first["name"].asString)!!
        AppRun.tap(bidRow.findViewById(R.id.imb_increase))
        assertEquals("£${amount + 2 * step}", bidRow.findViewById<TextView>(R.id.tv_quantity).text.toString())
        AppRun.tap(bidRow.findViewById(R.id.btn_bidnow))
        AppRun.waitFor("the accepted bid") { auctionPrice(id) == amount + 2 * step }
        AppRun.waitFor("the next bid on the row") {
            rowOf(rv, first["name"].asString)?.let { it.findViewById<TextView>(R.id.tv_quantity).text.toString() == "£${amount + 3 * step}" &&
                it.findViewById<TextView>(R.id.btnLiveTv).text.toString() == "INCREASE BID" } == true
        }
        // the list's Active bids badge takes this bid in within a few seconds (the server's counts every 5 s)
        AppRun.waitFor("one active bid", 10000) { badges(list) == listOf("0", "1") }

        // Filter: a category the server offers keeps only its auctions.
        val categories = raPage("", "")["filter"].asJsonArray[0].asJsonObject["params"].asJsonArray.map { it.asJsonObject }
        // a category's auctions take in its subcategories', as many as its label counts
        for (c in categories) assertEquals(c["label"].asString, c["label"].asString.substringAfterLast("(").removeSuffix(")").toInt(), raList("", c["value"].asString).size)
        val category = categories.first { raList("price-high-to-low", it["value"].asString).size in 1 until live.size }
        AppRun.tap(list.requireView().findViewById(R.id.constraintLayoutFilter))
        AppRun.waitFor("the filter screen") { AppRun.current(main) is RAProductListFilterFragment }
        val options = AppRun.current(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewCheckBox)
        val label = category["label"].asString.substringBeforeLast("(")
        AppRun.waitFor("the categories") { AppRun.texts(options).any { it.startsWith(label) } }
        tapRow(views(options) { it is TextView && it.text.toString().startsWith(label) }.first())
        settle(100)
        AppRun.tap(AppRun.current(main)!!.requireView().findViewById(R.id.buttonApplyFilter))
        val inCategory = raList("price-high-to-low", category["value"].asString)
        AppRun.waitFor("the filtered list") {
            val now = AppRun.current(main)
            now is DashboardRaisingAuctionListFragment && now.view != null &&
                now.requireView().findViewById<TextView>(R.id.textViewTotalResultCount).text.toString().startsWith("${inCategory.size} item") &&
                shows(now.requireView().findViewById(R.id.recyclerViewShoppingBag), inCategory.map { it["name"].asString })
        }

        // Nothing won: Pay now shows only its empty panel (a finger where the list's ADD TO BAG lies
        // lands on the panel); the bid history, of ended auctions, says it has none yet.
        AppRun.tap(AppRun.current(main)!!.requireView().findViewById(R.id.payNowConstraint))
        val tabs = AppRun.await<RaisingAuctionHomeTabFragment>(main, "manage auctions")
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager)
        AppRun.waitFor("nothing to pay") { page(tabs, pager, 0)?.requireView()?.findViewById<View>(R.id.const_emptylayout)?.isShown == true }
        AppRun.dump(main, "manage-auctions-empty")
        val addToBag = page(tabs, pager, 0)!!.requireView().findViewById<View>(R.id.addToBagBtn)
        var reached = false
        addToBag.setOnTouchListener { _, _ -> reached = true; false }
        AppRun.tap(addToBag)
        assertFalse(reached)
        selectTab(tabs, 2)
        AppRun.waitFor("no bid history") { page(tabs, pager, 2)?.requireView()?.findViewById<View>(R.id.const_emptylayout)?.isShown == true }
        AppRun.dump(main, "manage-auctions-history-empty")
        assertEquals(listOf("No ended auctions yet", "Auctions you bid on show here once they end."),
            listOf(R.id.txt_noitems, R.id.txt_bidhistoryitems).map { page(tabs, pager, 2)!!.requireView().findViewById<TextView>(it).text.toString() })
    }

    /**
     * On the auction page + raises the shown bid by the increment and the server takes
     * that bid; a bid below the new price is refused with the server's message.
     */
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
        // − keeps the row's amount, the lowest bid the server takes (with no bids, the start price)
        val row = rowOf(rv, auction["name"].asString)!!
        val lowest = row.findViewById<TextView>(R.id.tv_quantity).text.toString()
        AppRun.tap(row.findViewById(R.id.imb_decrease))
        assertEquals(lowest, row.findViewById<TextView>(R.id.tv_quantity).text.toString())
        AppRun.tap(rowOf(rv, auction["name"].asString)!!.findViewById(R.id.const_ra_list))
        AppRun.waitFor("the auction page") { AppRun.current(main) is RaisingAuctionProductDetailFragment }
        val page = AppRun.current(main) as RaisingAuctionProductDetailFragment
        val detail = api("GET", ApiUtils.RAPRODUCTDETAILINFORMATION + "?id=RA2002")["RAProductDetail"].asJsonObject["productInfo"].asJsonObject
        val step = detail["raBidIncrement"].asLong
        val next = detail["bidInfo"].asJsonObject.let { if (it["numberOfBids"].asInt == 0) detail["raStartPrice"].asLong else it["highestBid"].asLong + step }
        AppRun.waitFor("the page's bid amount") { "£$next" in AppRun.texts(page.requireView()) && detail["name"].asString in AppRun.texts(page.requireView()) }
        AppRun.dump(main, "auction-page")
        // no size row: the page has no sizes to fill it with
        assertFalse(main.getString(R.string.browse_size) in AppRun.texts(page.requireView()))

        // + raises the amount shown by the increment; BID NOW bids it and the server takes it.
        val bar = page.requireView().findViewById<View>(R.id.customViewBottomAddToBag)
        AppRun.tap(bar.findViewById(R.id.imb_increase))
        assertEquals("£${next + step}", bar.findViewById<TextView>(R.id.tv_quantity_dollor).text.toString())
        AppRun.tap(bidButton(page))
        AppRun.waitFor("the accepted bid") { auctionPrice("RA2002") == next + step }
        AppRun.waitFor("the page's new price") { "£${next + 2 * step}" in AppRun.texts(page.requireView()) }

        // Another bidder goes higher before this page hears of it (its live channel held back here):
        // the page's amount is now too low.
        page.pubNubMessageListener = null
        val higher = next + 2 * step + 5
        val reply = api("POST", ApiUtils.RABIDNOW, """{"auctionid":"RA2002","productid":"RA2002","bid":$higher}""", token("bidder@shop.example"))
        assertTrue(reply.toString(), ok(reply))
        AppRun.tap(bidButton(page))
        AppRun.waitFor("the refusal") { dialogText()?.contains("Your bid must be at least £${higher + step}.") == true }
        assertEquals(higher, auctionPrice("RA2002"))
    }

    /**
     * Manage auctions: the won auction to pay, the active bids (kept through another
     * bidder's live bid), the bid history and how it works.
     */
    @Test
    fun manageAuctionsShowsPayNowActiveBidsHistoryAndHowItWorks() {
        val main = AppRun.start().also { shown = it }
        logIn(main, "demo@shop.example")
        bottomNav(main, R.id.dashboardRaisingAuctionListFragment)
        val list = AppRun.await<DashboardRaisingAuctionListFragment>(main, "the auction list")
        val token = pref(main, ApiUtils.AUTHTOKEN)
        // The list's badges: the server's counts (in its data, 1 won auction to pay and 2 active bids).
        val counts = api("GET", ApiUtils.RABIDCOUNT, token = token)["BidInfo"].asJsonObject["navigation"].asJsonArray[0].asJsonObject
        val expected = listOf(counts["paynowcount"].asString, counts["activebidcount"].asString)
        assertTrue(expected.toString(), expected.none { it == "0" })
        AppRun.waitFor("the list's badges") { badges(list) == expected }
        AppRun.dump(main, "rising-auctions-demo")
        AppRun.tap(list.requireView().findViewById(R.id.payNowConstraint))
        val tabs = AppRun.await<RaisingAuctionHomeTabFragment>(main, "manage auctions")
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager)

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
        val watchList = api("GET", ApiUtils.RAACTIVEBIDSLIST, token = token)["BidInfo"].asJsonObject["watchList"].asJsonArray.map { it.asJsonObject }
        val active = watchList.map { it["productName"].asString }
        assertTrue(active.isNotEmpty())
        AppRun.waitFor("the active bids") { page(tabs, pager, 1) is ManageAuctionActiveBidsFragment && startsWith(page(tabs, pager, 1)!!, R.id.textViewActiveBidsTitle, active) }

        // Another bidder's live bid on the first of them: the tab keeps its rows, that one at the new price.
        val bids = page(tabs, pager, 1) as ManageAuctionActiveBidsFragment
        val received = ArrayList<JsonElement?>()
        bids.pubNubMessageListener = BaseFragment.PubNubMessageListener { received.add(it); bids.onPubNubMessageReceived(it) }
        awaitSubscribed(received)
        val id = watchList[0]["productID"].asString
        val amount = auctionPrice(id) + api("GET", ApiUtils.RAPRODUCTDETAILINFORMATION + "?id=$id")["RAProductDetail"].asJsonObject["productInfo"].asJsonObject["raBidIncrement"].asLong
        val reply = api("POST", ApiUtils.RABIDNOW, """{"auctionid":"$id","productid":"$id","bid":$amount}""", token("bidder@shop.example"))
        assertTrue(reply.toString(), ok(reply))
        AppRun.waitFor("the bid message") { received.any { it.toString().contains(id) } }
        AppRun.waitFor("the active bids at the new price") {
            startsWith(bids, R.id.textViewActiveBidsTitle, active) &&
                views(bids.requireView()) { it.id == R.id.tv_active_bid_amt && it.isShown }.map { (it as TextView).text.toString() }.firstOrNull() == "£$amount"
        }
        assertEquals(active.size, views(bids.requireView()) { it.id == R.id.textViewActiveBidsTitle && it.isShown }.size)

        // Bid history: the ended auctions bid on (the running ones are the active bids), the latest to
        // end first, each with its winning bid and who won it (the chain: bidder's £10)
        selectTab(tabs, 2)
        val history = api("GET", ApiUtils.RABIDHISTORYLIST + "?page=1&perPageProduct=10", token = token)["BidInfo"].asJsonObject["bidHistory"].asJsonArray.map { it.asJsonObject["productName"].asString }
        assertTrue(history.toString(), history.isNotEmpty() && history.none { it in active })
        AppRun.waitFor("the bid history") { page(tabs, pager, 2) is ManageAuctionBidHistoryFragment && startsWith(page(tabs, pager, 2)!!, R.id.textViewShopingTitle, history) }
        AppRun.dump(main, "manage-auctions-history")
        fun shown(id: Int) = views(page(tabs, pager, 2)!!.requireView()) { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
        val chain = history.indexOf("Curb Chain Necklace in Sterling Silver")
        assertEquals("£10", shown(R.id.tv_bidnumbers)[chain])
        assertTrue(shown(R.id.tv_status).toString(), shown(R.id.tv_status)[chain].endsWith(" WON!"))

        // How it works: the shop's help page.
        selectTab(tabs, 3)
        AppRun.waitFor("how it works") { page(tabs, pager, 3) is ManageAuctionHowItWorksWebviewFragment }
        val web = views(page(tabs, pager, 3)!!.requireView()) { it is WebView }.first() as WebView
        AppRun.waitFor("the help page") { web.url == ApiUtils.TJC_DOMAIN + "risingauction-help" }
    }

    /**
     * Pay now's ADD TO BAG, over its list: the won auction goes in the bag at its winning bid
     * (bidder@shop.example won RA2006, the server's P1007, at £10).
     */
    @Test
    fun payNowAddToBagPutsTheWonAuctionInTheBag() {
        val main = AppRun.start().also { shown = it }
        logIn(main, "bidder@shop.example")
        bottomNav(main, R.id.dashboardRaisingAuctionListFragment)
        val list = AppRun.await<DashboardRaisingAuctionListFragment>(main, "the auction list")
        val token = pref(main, ApiUtils.AUTHTOKEN)
        val won = api("GET", ApiUtils.RAPAYNOWLIST, token = token)["BidInfo"].asJsonObject["auctionWon"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("RA2006"), won.map { it["productID"].asString })
        AppRun.tap(list.requireView().findViewById(R.id.payNowConstraint))
        val tabs = AppRun.await<RaisingAuctionHomeTabFragment>(main, "manage auctions")
        val pager = tabs.requireView().findViewById<ViewPager>(R.id.viewPager)
        AppRun.waitFor("the pay-now list") { page(tabs, pager, 0) is ManageAuctionPaynowFragment && startsWith(page(tabs, pager, 0)!!, R.id.textViewShopingTitle, won.map { it["productName"].asString }) }
        AppRun.tap(page(tabs, pager, 0)!!.requireView().findViewById(R.id.addToBagBtn))
        AppRun.waitFor("the won auction in the bag") {
            api("GET", ApiUtils.CARTINFO, token = token)["getCartInformation"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("products")?.asJsonArray
                ?.any { it.asJsonObject["id"].asString == "P1007" && it.asJsonObject["currentUnitPrice"].asString == "£10.00" } == true
        }
    }

    // ---- helpers ----

    private fun settle(ms: Long) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun bottomNav(main: MainActivity, item: Int) {
        val nav = main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation_view)
        AppRun.tap(views(nav) { it is NavigationBarItemView && it.itemData?.itemId == item }.first())
    }

    /**
     * The list's Pay now and Active bids badges as they read: each number where it shows, white on a
     * drawn red circle, else null.
     */
    private fun badges(list: Fragment): List<String?> = listOf(R.id.tv_count, R.id.tv_active_bid_count).map { id ->
        val v = list.requireView().findViewById<TextView>(id)
        v.text.toString().takeIf { v.isShown && v.width > 0 && v.currentTextColor == Color.WHITE && AppRun.drawn(v).getPixel(v.width / 4, v.height / 2) == Color.parseColor("#C20000") }
    }

    private fun tabs(layout: TabLayout): List<String> = (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() }

    /** Logging in: the drawer's account card, the login form, and no to the fingerprint offer. */
    private fun logIn(main: MainActivity, email: String) {
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        val login = AppRun.await<LoginFragment>(main, "the login screen").requireView()
        main.activityBinding.mainDrawerLayout.closeDrawer(GravityCompat.START, false)
        login.findViewById<EditText>(R.id.ed_email).setText(email)
        login.findViewById<EditText>(R.id.ed_password).setText("Passw0rd!")
        AppRun.tap(login.findViewById(R.id.login_button))
        AppRun.waitFor("the fingerprint offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_later)?.isShown == true }
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_later))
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

    private fun bagLines(token: String): List<JsonObject> =
        api("GET", ApiUtils.CARTINFO, token = token)["getCartInformation"].asJsonObject["products"].asJsonArray.map { it.asJsonObject }

    private fun bagCount(token: String): Long =
        api("GET", ApiUtils.CARTINFO, token = token)["getCartInformation"]?.takeIf { !it.isJsonNull }
            ?.asJsonObject?.get("orderSummary")?.asJsonObject?.get("totalProduct")?.asLong ?: 0L

    /** The products (productInfo) the server lists as aired in the guide's slot, for one presenter or all. */
    private fun aired(slot: JsonObject, presenter: String, sort: String = "NO", shopAll: Boolean = true): List<JsonObject> {
        val q = "?date=${slot["date"].asLong}&time=${enc(slot["startToEndHour"].asString)}&shopall=$shopAll&page=1&pagesize=16&sort=$sort" +
            "&presentername=${enc(presenter)}&presenterhour="
        return api("GET", ApiUtils.ROA_API_END_POINT_NEW + q)["productListInformation"].asJsonObject["products"].asJsonArray.map { it.asJsonObject["productInfo"].asJsonObject }
    }

    private fun names(products: List<JsonObject>) = products.map { it["name"].asString }

    /** The recently-on-air page the live TV screen shows now, if it does. */
    private fun roaPage(main: MainActivity): Fragment? =
        ((AppRun.current(main) as? LivetvHomeFragment)?.adapter?.currentFragment as? RecentlyOnAirNewFragment)?.takeIf { it.view != null }

    private fun productRows(rv: RecyclerView): List<View> =
        (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.id == R.id.clSliderBigRoot && it.findViewById<View>(R.id.tvProductTitle) != null }

    private fun title(row: View) = row.findViewById<TextView>(R.id.tvProductTitle).text.toString()

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** The products on screen are the first of [names], in that order. */
    private fun showsProducts(roa: Fragment?, names: List<String>): Boolean {
        val t = roa?.view?.findViewById<RecyclerView>(R.id.rvHomeList)?.let { rv -> productRows(rv).map { title(it) } } ?: return false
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
        AppRun.tap(tabs.requireView().findViewById<TabLayout>(R.id.raTabLayout).getTabAt(i)!!.view)
    }

    /** A tap on the list row that holds [v] (the row, not the text, takes the tap). */
    private fun tapRow(v: View) = AppRun.tap(AppRun.ancestorWithListener(v))

    private fun inside(v: View, parent: View): Boolean {
        var p = v.parent
        while (p is View) { if (p === parent) return true; p = p.parent }
        return false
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
