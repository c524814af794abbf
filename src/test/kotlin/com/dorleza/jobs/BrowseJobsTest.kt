package com.dorleza.jobs

import android.Manifest
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.AppRun
import com.dorleza.AppRun.await
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.home.HomeNewFragment
import com.dorleza.ui.fragments.likelist.LikeListFragment
import com.dorleza.ui.fragments.myaccount.MyAccountFragment
import com.dorleza.ui.fragments.pdp.ProductDetailFragment
import com.dorleza.ui.fragments.pdp.ProductDetailFragmentArgs
import com.dorleza.ui.fragments.pdp.ProductDetailsNewFragment
import com.dorleza.ui.fragments.plp.ProductListFilterFragment
import com.dorleza.ui.fragments.plp.ProductListPageFragment
import com.dorleza.ui.fragments.search.SearchFragment
import com.dorleza.ui.fragments.shophome.DashboardShopFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Browsing the shop, from the app's start, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseJobsTest {
    @After
    fun closeTheApp() = AppRun.close()

    /** The home page shows slot 1, slot 2, the product sliders and the live-TV slot; a category opens its list. */
    @Test
    fun homeShowsTheServersSlotsAndACategoryOpensItsList() {
        val main = AppRun.start()
        val wanted = listOf(HomeDataType.AFBANNERS, HomeDataType.CATEGORIES, HomeDataType.LIVE_TV, HomeDataType.DEALS_OF_DAY,
            HomeDataType.BANNER_2, HomeDataType.NewArrivals, HomeDataType.LuxuryDeals, HomeDataType.ExploreTheCollection)
        await(main, "the home slots") { main.homePageDataList.map { it.type }.containsAll(wanted) }
        val home = main.findViewById<RecyclerView>(R.id.rvHomeList)
        val shown = rows(home).flatMap { AppRun.texts(it) }
        AppRun.dump(main, "browse-home")
        // slot 1: the category tiles and the deals (the first page of the deal's link, rings)
        val tiles = categoryTiles(home)
        assertEquals(4, tiles.size)
        // each tile's picture reads its name (the heading is hidden): white words, on a colour of its own
        val pictures = tiles.map { it.findViewById<ImageView>(R.id.image) }
        awaitTicking(main, "the tiles' pictures") { pictures.all { it.drawable is android.graphics.drawable.BitmapDrawable } }
        val bitmaps = pictures.map { (it.drawable as android.graphics.drawable.BitmapDrawable).bitmap }
        assertEquals(4, bitmaps.map { it.getPixel(1, 1) }.toSet().size)
        assertTrue(bitmaps.all { b -> (0 until b.width).any { android.graphics.Color.luminance(b.getPixel(it, b.height / 2)) > 0.9f } })
        assertTrue(shown.toString(), shown.containsAll(listOf("Shop by category", "Deals of the day", productList("rings").first())))
        // slot 2: new arrivals (its first category, rings) and the best sellers (necklaces)
        assertTrue(shown.toString(), shown.containsAll(listOf("See what's new", "Best sellers", productList("necklaces").first())))
        // the live-TV slot: what is on air now
        assertTrue(shown.toString(), shown.contains(api(main, "GET", "livetv/currentlyonair").getAsJsonObject("auction")
            .getAsJsonObject("productInfo").get("name").asString))

        // the second tile, Earrings
        touch { categoryTiles(home)[1] }
        val plp = await<ProductListPageFragment>(main)
        val list = plp.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        await(main, "the earrings") { names(list) == productList("earrings") }

        // the site-wide strip opens its list, under the list's title
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.tap(main.activityBinding.topSiteWider.tvSitewideText)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        await(main, "the strip's list") { AppRun.current(main).let { it is ProductListPageFragment && it !== plp } }
        assertEquals("Rings", main.activityBinding.toolbarMain.tvToolbarTitle.text.toString())
    }

    /** The bottom navigation's shop, a category, its subcategory, that subcategory's products. */
    @Test
    fun shopByCategoryOpensASubcategorysProducts() {
        val main = AppRun.start()
        val plp = openGoldRings(main)
        val list = plp.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        assertEquals(productList("gold-rings"), names(list))
        assertEquals("3/3", plp.requireView().findViewById<TextView>(R.id.textViewTotalResultCount).text.toString())
        // the ruby ring is at its full price: no saving shown for it, and no bare "You save" anywhere
        val ruby = ancestor(rowText(list, "Ruby Halo Ring in 9K Gold"), R.id.constraintLayoutItem)
        assertTrue(!ruby.findViewById<View>(R.id.textViewYouSave).isShown && !ruby.findViewById<View>(R.id.textViewAmountYouSave).isShown)
        assertTrue(rows(list).flatMap { AppRun.texts(it) }.none { it.trim() == main.getString(R.string.str_yousave).trim() })
        assertEquals("Gold Rings", main.activityBinding.toolbarMain.tvToolbarTitle.text.toString())
        AppRun.dump(main, "browse-plp")
    }

    /** A category's list, sorted by price and then filtered by colour, as the server answers. */
    @Test
    fun categoryListFollowsTheSortAndTheFilter() {
        val main = AppRun.start()
        val plp = openGoldRings(main)
        val list = plp.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)

        // sort: price low to high
        AppRun.tap(plp.requireView().findViewById(R.id.constraintLayoutSort))
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<RecyclerView>(R.id.rv_sort)
        touch { AppRun.ancestorWithListener(rowText(options, "Price (Low to High)")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val lowToHigh = productList("gold-rings", sortBy = "price-low-to-high")
        await(main, "the rings by price") { names(list) == lowToHigh }
        assertEquals(listOf("Ruby Halo Ring in 9K Gold", "Ceylon Sapphire Halo Ring in 9K Gold", "Tanzanite Trilogy Ring in 9K White Gold"), lowToHigh)
        assertEquals("Price (low to high)".lowercase(), plp.requireView().findViewById<TextView>(R.id.textViewSort).text.toString().lowercase())
        // and high to low: the other way round
        AppRun.tap(plp.requireView().findViewById(R.id.constraintLayoutSort))
        AppRun.tap(AppRun.ancestorWithListener(rowText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_sort), "Price (High to Low)")))
        await(main, "the rings by price, highest first") { names(list) == lowToHigh.reversed() }

        // filter: colour blue
        AppRun.tap(plp.requireView().findViewById(R.id.constraintLayoutFilter))
        val filter = await<ProductListFilterFragment>(main)
        val types = filter.requireView().findViewById<RecyclerView>(R.id.rvFilterType)
        touch { AppRun.ancestorWithListener(rowText(types, "Colour")) }
        val values = filter.requireView().findViewById<RecyclerView>(R.id.recyclerViewCheckBox)
        touch { AppRun.ancestorWithListener(rowText(values, "Blue")) }
        // a blue ruby: there is none, so the app takes the ruby back off and says so
        touch { AppRun.ancestorWithListener(rowText(types, "Gemstone")) }
        touch { AppRun.ancestorWithListener(rowText(values, "Ruby")) }
        await(main, "the ruby taken off") { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { AppRun.texts(it) }?.contains("Sorry, there are no data available.") == true }
        assertTrue(rows(values).none { row -> all(row).any { it is android.widget.CheckBox && it.isChecked } })
        AppRun.tap(filter.requireView().findViewById(R.id.buttonApplyFilter))
        val back = await<ProductListPageFragment>(main)
        val filtered = back.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        await(main, "the blue ring alone") { names(filtered) == listOf("Ceylon Sapphire Halo Ring in 9K Gold") }
        AppRun.dump(main, "browse-plp-filtered")
        // its rating's star is the filled one
        val star = rows(filtered).first().findViewById<View>(R.id.img_star)
        val drawn = AppRun.drawn(star)
        assertTrue(star.isShown && drawn.getPixel(star.width / 2, star.height / 2) == 0xFFFFB300.toInt())
    }

    /** The header's search, a typed word, the server's suggestions, a suggested product opens. */
    @Test
    fun searchSuggestsTheServersProductsAndOneOpens() {
        val main = AppRun.start()
        AppRun.tap(main.findViewById(R.id.searchEt))
        val search = await<SearchFragment>(main)
        val results = search.requireView().findViewById<RecyclerView>(R.id.rvSearchList)
        // the Popular categories row, swiped to its end: its See all tile shows its word, whole, inside the tile
        await(main, "the popular categories") { rows(results).any { AppRun.texts(it).contains("Popular categories") } }
        val categories = rows(results).flatMap { all(it) }.first { it is RecyclerView && it.adapter is com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter } as RecyclerView
        categories.scrollToPosition(categories.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        val tile = all(categories).first { it.id == R.id.rlViewMoreRoot }
        val word = tile.findViewById<TextView>(R.id.tv_heading)
        val (inTile, shown) = listOf(tile, word).map { v -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("See all at $shown, tile at $inTile", word.isShown && word.text.toString() == "See all" && shown.width() == word.width &&
            shown.height() == word.height && inTile.contains(shown) && word.layout.height <= word.height - word.totalPaddingTop - word.totalPaddingBottom)
        val drawn = AppRun.drawn(tile)
        assertTrue((word.left until word.right).any { x -> (word.top until word.bottom).any { y -> android.graphics.Color.luminance(drawn.getPixel(x, y)) < 0.2f } })
        AppRun.dump(main, "browse-search-categories")
        main.findViewById<EditText>(R.id.searchEtSearch).setText("sapphire")
        await(main, "the suggestions") { rows(results).any { AppRun.texts(it).contains("Ceylon Sapphire Halo Ring in 9K Gold") } }
        AppRun.dump(main, "browse-search")
        assertTrue(listOf<View>(main.findViewById(R.id.iv_cross_icon), main.findViewById(R.id.speech_listen_search)).all(AppRun::showsWord))
        // a suggested word's Use, which puts it in the search field, shows its word
        assertTrue(rows(results).flatMap { all(it) }.first { it.id == R.id.img_search_cross && it.isShown }.let(AppRun::showsWord))
        touch { AppRun.ancestorWithListener(rowText(results, "Ceylon Sapphire Halo Ring in 9K Gold")) }
        val pdp = await<ProductDetailsNewFragment>(main)
        await(main, "the product's page") { AppRun.texts(pdp.requireView()).contains("Ceylon Sapphire Halo Ring in 9K Gold") }

        // a word no product has: the search screen's own no-result view, naming the word
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.tap(main.findViewById(R.id.searchEt))
        await<SearchFragment>(main)
        main.findViewById<EditText>(R.id.searchEtSearch).apply { setText("moonstone") }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        await(main, "the no-result view") {
            (AppRun.current(main) as? SearchFragment)?.view?.findViewById<RecyclerView>(R.id.rvSearchList)?.let { none ->
                rows(none).any { it.findViewById<View>(R.id.listItemNoResultFound)?.isShown == true && AppRun.texts(it).any { t -> t.contains("moonstone") } }
            } == true
        }
        AppRun.dump(main, "browse-search-none")

        // the empty search's Most loved slot: its See all opens the list of the slot's link, rings
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.tap(main.findViewById(R.id.searchEt))
        val slots = await<SearchFragment>(main).requireView().findViewById<RecyclerView>(R.id.rvSearchList)
        await(main, "the most loved slot") { rows(slots).any { AppRun.texts(it).contains("Most loved") } }
        touch { rows(slots).first { AppRun.texts(it).contains("Most loved") }.findViewById(R.id.rlSeeAllView) }
        val loved = await<ProductListPageFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        await(main, "the rings") { names(loved) == productList("rings") }
    }

    /**
     * Search after an update: the cache database that an older version of the app left (version 2,
     * before the recent searches) is brought up to date, and a searched word is kept as a recent one.
     */
    @Test
    fun anUpdatedAppKeepsTheWordsSearched() {
        val older = RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(older, null).use { db ->
            db.execSQL("CREATE TABLE caching_data(cache_key TEXT, cache_value TEXT, created_at INTEGER)")
            db.version = 2
        }
        val main = AppRun.start()
        AppRun.tap(main.findViewById(R.id.searchEt))
        await<SearchFragment>(main)
        main.findViewById<EditText>(R.id.searchEtSearch).apply { setText("sapphire") }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        val plp = await<ProductListPageFragment>(main)
        val list = plp.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        await(main, "the sapphire ring") { names(list).contains("Ceylon Sapphire Halo Ring in 9K Gold") }

        // the search again: the word is among the recent searches
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.tap(main.findViewById(R.id.searchEt))
        val search = await<SearchFragment>(main)
        val results = search.requireView().findViewById<RecyclerView>(R.id.rvSearchList)
        await(main, "the recent search") { rows(results).any { AppRun.texts(it).containsAll(listOf(main.getString(R.string.recent_searches), "sapphire")) } }
        AppRun.dump(main, "browse-search-recent")
    }

    /** A product's page, a size chosen, added to the bag: the header's badge and the server's cart. */
    @Test
    fun productPageAddsTheChosenSizeToTheBag() {
        val main = AppRun.start()
        val pdp = openSapphireRing(main)
        val page = pdp.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        await(main, "the sizes") { sizeTile(page, "N") != null }
        touch { sizeTile(page, "N")!! }
        await(main, "size N chosen") { sizeTile(page, "N") != null && selectedSize(page) == "N" }
        AppRun.dump(main, "browse-pdp")
        // marked down: its earlier price struck by it
        assertEquals(listOf("£249.99"), struck(all(pdp.requireView()).first { it is com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails }))
        assertTrue(listOf<View>(main.findViewById(R.id.ivWishlist), main.findViewById(R.id.ivShare), main.findViewById(R.id.ivBpInfo)).all(AppRun::showsWord))
        // the coupon's Copy puts its code on the clipboard
        val coupon = rows(page).flatMap { all(it) }.first { it.id == R.id.tvUseCouponValue && it.isShown } as TextView
        touch { rows(page).flatMap { all(it) }.first { it.id == R.id.rlCopyHandler && it.isShown } }
        val clip = main.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals(coupon.text.toString(), clip.getItemAt(0).text.toString())
        assertTrue(coupon.text.isNotEmpty())

        // the page's own button, under the list (sliders in the list have theirs, and it steps aside while they show)
        page.scrollToPosition(0)
        val addToBag = pdp.requireView().findViewById<View>(R.id.clBottomCTA).findViewById<View>(R.id.btAddToBag)
        await(main, "the page's own button") { addToBag.isShown }
        AppRun.tap(addToBag)
        await(main, "the ring in the server's cart") { cartQty(main, "P1001-N") == 1 }
        await(main, "the bag's badge") { main.findViewById<TextView>(R.id.cart_badge).let { it.isShown && it.text.toString() == "1" } }
        // related searches, by name: the ring's category and brand
        assertTrue(rows(page).flatMap { AppRun.texts(it) }.containsAll(listOf("Gold Rings", "Iliana")))

        // a watch with a warranty on offer: one tap, one watch
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.tap(main.findViewById(R.id.searchEt))
        val search = await<SearchFragment>(main)
        main.findViewById<EditText>(R.id.searchEtSearch).setText("chronograph")
        val results = search.requireView().findViewById<RecyclerView>(R.id.rvSearchList)
        await(main, "the watch suggested") { rows(results).any { AppRun.texts(it).contains("Quartz Chronograph Watch") } }
        AppRun.tap(AppRun.ancestorWithListener(rowText(results, "Quartz Chronograph Watch")))
        val watch = await<ProductDetailsNewFragment>(main)
        await(main, "the watch's page") { watch !== pdp && AppRun.texts(watch.requireView()).contains("Quartz Chronograph Watch") }
        // at its full price: no struck price by it
        assertEquals(listOf<String>(), struck(all(watch.requireView()).first { it is com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails }))
        AppRun.tap(watch.requireView().findViewById<View>(R.id.clBottomCTA).findViewById(R.id.btAddToBag))
        await(main, "the bag's badge at two") { main.findViewById<TextView>(R.id.cart_badge).text.toString() == "2" }
        assertEquals(1, cartQty(main, "P1010"))

        // a ring without reviews: its picture shows, and ADD TO BAG asks for its size
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.tap(main.findViewById(R.id.searchEt))
        val found = await<SearchFragment>(main).requireView().findViewById<RecyclerView>(R.id.rvSearchList)
        main.findViewById<EditText>(R.id.searchEtSearch).setText("tanzanite")
        await(main, "the tanzanite ring suggested") { rows(found).any { AppRun.texts(it).contains("Tanzanite Trilogy Ring in 9K White Gold") } }
        AppRun.tap(AppRun.ancestorWithListener(rowText(found, "Tanzanite Trilogy Ring in 9K White Gold")))
        val ring = await<ProductDetailsNewFragment>(main)
        val picture = ring.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPagerImages)
        await(main, "the ring's picture") { ring !== watch && picture.isShown && picture.adapter?.itemCount == 1 }
        AppRun.dump(main, "browse-pdp-no-reviews")
        AppRun.tap(ring.requireView().findViewById<View>(R.id.clBottomCTA).findViewById(R.id.btAddToBag))
        await(main, "the size sheet") { ShadowDialog.getLatestDialog()?.let { it.isShowing && AppRun.texts(it.window!!.decorView).contains("Tanzanite Trilogy Ring in 9K White Gold") } == true }
    }

    /**
     * The product page's reviews (the review service's, by the product's master id) and a
     * helpful vote; then a review of an ordered item with a photo picked from the gallery
     * (AddReviewRatingFragment, the image picker stand-in), which the server stores.
     */
    @Test
    fun reviewsAreListedVotedAndWritten() {
        val main = AppRun.start()
        // a customer with an order of a chain (placed on the server as the checkout does)
        val email = "reviewer${System.nanoTime()}@shop.example"
        callServer("POST", "account/register", """{"email":"$email","password":"Secret123","firstname":"Rae","lastname":"Viewer","title":"Ms","mobile":"07700900321"}""")
        placeOrderOnServer(email, "P1007")
        logIn(main, email, "Secret123")

        val pdp = openSapphireRing(main)
        val page = pdp.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        await(main, "the reviews") { rows(page).any { AppRun.texts(it).containsAll(listOf("Stunning colour", "Based on 2 reviews")) } }
        val votesBefore = review("halo-ring", "Stunning colour").get("votes_up").asInt
        // the header's badge holds the rating, and takes a tap
        touch { rows(page).flatMap { all(it) }.first { it.id == R.id.materialCardViewHolder && it.isShown } }
        touch { rows(page).flatMap { all(it) }.first { it.id == R.id.rlLikeHandler && it.isShown } }
        AppRun.dump(main, "browse-reviews")
        await(main, "the vote on the server") { review("halo-ring", "Stunning colour").get("votes_up").asInt == votesBefore + 1 }

        // the order's item, rated from the order's details (home, the drawer's orders)
        AppRun.tap(main.findViewById(R.id.homeFragment))
        await<HomeNewFragment>(main)
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.order_layout))
        val orders = await<com.dorleza.ui.fragments.orderhistory.OrderHomeFragment>(main).requireView()
        val web = orders.findViewById<RecyclerView>(R.id.rv_order_history_list)
        awaitTicking(main, "the order") { (web.adapter?.itemCount ?: 0) == 1 && web.isShown }
        touch { rows(web).first().findViewById(R.id.const_myorder) }
        val details = await<com.dorleza.ui.fragments.orderhistory.OrderHistoryDetailsFragment>(main).requireView()
        val items = details.findViewById<RecyclerView>(R.id.recyclerViewItemDetails)
        await(main, "the item's stars") { rows(items).any { it.findViewById<View>(R.id.rating_bar_view)?.isShown == true } }
        rows(items).first().findViewById<com.dorleza.ui.customview.ratingbar.ScaleRatingBar>(R.id.rating_bar_view).setRating(4f)
        // the form's back arrow returns to the order's details, whose stars open it again
        AppRun.tap(awaitDialog<com.dorleza.ui.fragments.reviewrating.AddReviewRatingFragment>(main).findViewById(R.id.img_bck))
        await(main, "the order's details again") { AppRun.current(main) is com.dorleza.ui.fragments.orderhistory.OrderHistoryDetailsFragment && details.isShown }
        AppRun.dump(main, "browse-review-back")
        rows(items).first().findViewById<com.dorleza.ui.customview.ratingbar.ScaleRatingBar>(R.id.rating_bar_view).setRating(4f)
        val write = awaitDialog<com.dorleza.ui.fragments.reviewrating.AddReviewRatingFragment>(main)
        // the stars of the write screen take a tap as the rating: the bar's centre is its third star
        val stars = write.findViewById<View>(R.id.rating_bar_view)
        AppRun.tap(stars)
        // three of the five stars drawn filled
        val drawn = AppRun.drawn(stars)
        assertEquals(listOf(true, true, true, false, false), (0 until 5).map { drawn.getPixel(stars.width * (2 * it + 1) / 10, stars.height / 2) == 0xFFFFB300.toInt() })
        AppRun.dump(main, "browse-review-form", stars.rootView)
        write.findViewById<EditText>(R.id.et_review_title).setText("Bright and sturdy")
        write.findViewById<EditText>(R.id.et_review_body).setText("The chain is strong and the clasp is easy to use.")

        // the photo: the gallery (this device's photo library stand-in holds one picture)
        Robolectric.setupContentProvider(DevicePhotos::class.java, "media")
        AppRun.tap(write.findViewById(R.id.rl_image_outer))
        val forPhoto = shadowOf(main).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(com.esafirm.imagepicker.features.ImagePickerActivity::class.java, forPhoto.intent).setup().get()
        val photos = all(picker.window.decorView).first { it is android.widget.ListView } as android.widget.ListView
        AppRun.tap(photos.getChildAt(0))
        // a list's row answers the touch once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        shadowOf(main).receiveResult(forPhoto.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        await(main, "the photo in the review") { (write.findViewById<RecyclerView>(R.id.rv_images).adapter?.itemCount ?: 0) > 0 }

        AppRun.tap(write.findViewById(R.id.button_submit_review))
        await(main, "the thanks") { host(main).childFragmentManager.fragments.any { it is com.dorleza.ui.fragments.reviewrating.ThankYouAfterReviewFragment } }
        val stored = review("P1007", "Bright and sturdy")
        assertEquals(3, stored.get("score").asInt)
        assertEquals("The chain is strong and the clasp is easy to use.", stored.get("content").asString)
        assertEquals(1, stored.getAsJsonArray("images_data").size())
    }

    /** The product page's "read all reviews" lists them once, and again once on coming back to it. */
    @Test
    fun reviewListShowsEachReviewOnceOnComingBack() {
        val main = AppRun.start()
        val pdp = openSapphireRing(main)
        val page = pdp.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        await(main, "the reviews") { rows(page).any { AppRun.texts(it).containsAll(listOf("Stunning colour", "Based on 2 reviews")) } }
        touch { rows(page).flatMap { all(it) }.first { it.id == R.id.tvReadAllReview && it.isShown } }
        val listing = await<com.dorleza.ui.fragments.pdp.ReviewRatingListingFragment>(main)
        val reviews = listing.requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        await(main, "the listed reviews") { rows(reviews).flatMap { AppRun.texts(it) }.count { it == "Stunning colour" } == 1 }
        val shown = reviews.adapter!!.itemCount
        // a guest's heart asks for the login; back from it, the list holds the same reviews
        AppRun.tap(main.findViewById(R.id.ivWishlist))
        await<LoginFragment>(main)
        @Suppress("DEPRECATION") main.onBackPressed()
        val back = await<com.dorleza.ui.fragments.pdp.ReviewRatingListingFragment>(main).requireView().findViewById<RecyclerView>(R.id.rvHomeList)
        await(main, "the list again") { back.isShown && rows(back).flatMap { AppRun.texts(it) }.contains("Stunning colour") }
        assertEquals(shown, back.adapter!!.itemCount)
        assertEquals(1, rows(back).flatMap { AppRun.texts(it) }.count { it == "Stunning colour" })
    }

    /** The older product page's try-on opens ARActivity with the product's image over a taken photo. */
    @Test
    fun tryOnShowsTheProductOverATakenPhoto() {
        val main = AppRun.start()
        // CommonARUtils loads through Picasso, whose provider a device starts with the app.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "com.dorleza.com.squareup.picasso")
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // an older page left before its product has come closes quietly
        host(main).childFragmentManager.beginTransaction().replace(host(main).id, ProductDetailFragment().apply {
            arguments = ProductDetailFragmentArgs("P1002", "P1002", "", "", "", "", "", "", "", "").toBundle()
        }).commitNow()
        // the full-price ruby's older page: no "You save" with a struck price
        val ruby = hostOldProductPage(main, "P1002").requireView()
        await(main, "the ruby's older page") { AppRun.texts(ruby).contains("Ruby Halo Ring in 9K Gold") }
        assertEquals(View.GONE, ruby.findViewById<View>(R.id.textViewAmountYouSave).visibility)
        val old = hostOldProductPage(main, "P1001")
        val tryOn = old.requireView().findViewById<View>(R.id.imageViewTryOnCamerea)
        await(main, "the try-on button") { tryOn.isShown }
        AppRun.tap(tryOn)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(com.garviro.tryon.ARActivity::class.java.name, started.component!!.className)
        val bundle = started.getBundleExtra("arg_ar_bundle")!!
        val media = ApiUtils.TJC_BASE_URL.removeSuffix("api/") + "media/"
        assertEquals(listOf(media + "ring-sapphire-ar.png"), bundle.getStringArrayList("arg_product_image"))

        val ar = Robolectric.buildActivity(com.garviro.tryon.ARActivity::class.java, started).setup().get()
        val ornament = ar.findViewById<ImageView>(R.id.ringImageView)
        awaitTicking(ar, "the ring's image") { ornament.drawable != null }
        // the camera screen (CameraView stand-in) takes the photo and hands it back
        val forPhoto = shadowOf(ar).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(com.garviro.tryon.CameraActivity::class.java, forPhoto.intent).setup().get()
        AppRun.dump(camera, "browse-tryon-camera")
        AppRun.tap(camera.findViewById(R.id.capture))
        awaitTicking(camera, "the photo taken") { camera.isFinishing }
        shadowOf(ar).receiveResult(forPhoto.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val photo = ar.findViewById<ImageView>(R.id.cameraImageView)
        awaitTicking(ar, "the photo under the ring") { photo.drawable != null }
        assertTrue(ornament.isShown)
        AppRun.dump(ar, "browse-tryon")
        // its Close asks first, with an OK and a CANCEL that read on the panel; CANCEL stays
        AppRun.tap(ar.findViewById(R.id.close))
        val leave = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        AppRun.dump(ar, "browse-tryon-close", leave.window!!.decorView)
        assertTrue(listOf(android.app.AlertDialog.BUTTON_POSITIVE, android.app.AlertDialog.BUTTON_NEGATIVE).all { reads(leave.getButton(it)) })
        AppRun.tap(leave.getButton(android.app.AlertDialog.BUTTON_NEGATIVE))
        assertTrue(!leave.isShowing && !ar.isFinishing)
        // its Save, with storage not yet allowed, asks for it; once allowed, the picture is saved
        shadowOf(main.application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppRun.tap(ar.findViewById(R.id.save))
        val asked = shadowOf(ar).lastRequestedPermission
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ar.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        val saved = ShadowDialog.getLatestDialog()
        assertTrue(saved.isShowing && AppRun.texts(saved.window!!.decorView).contains("Your image has been saved"))

        // an earring opens the earring try-on, with an AR image for its side views and one for its front views
        val earring = hostOldProductPage(main, "P1004")
        val earringTryOn = earring.requireView().findViewById<View>(R.id.imageViewTryOnCamerea)
        await(main, "the earring's try-on button") { earringTryOn.isShown }
        AppRun.tap(earringTryOn)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(com.garviro.earring.poc.activity.EarringActivity::class.java.name, next.component!!.className)
        val earringBundle = next.getBundleExtra("arg_ar_bundle")!!
        assertEquals("earring", earringBundle.getString("arg_product_type"))
        assertEquals(listOf(media + "earring-topaz-ar-side.png", media + "earring-topaz-ar-front.png"), earringBundle.getStringArrayList("arg_product_image"))

        // it first records the head turning left, then right (CameraView stand-in), over the take's eight seconds
        val views = Robolectric.buildActivity(com.garviro.earring.poc.activity.EarringActivity::class.java, next).setup().get()
        val forTake = shadowOf(views).nextStartedActivityForResult
        val recorder = Robolectric.buildActivity(com.garviro.earring.poc.activity.EarringVideoActivity::class.java, forTake.intent).setup().get()
        val cue = recorder.findViewById<TextView>(R.id.tv_tutorial)
        AppRun.tap(recorder.findViewById(R.id.iv_capture))
        val cues = ArrayList<String>()
        for (quarter in 1..48) {
            if (recorder.isFinishing) break
            if (cues.lastOrNull() != cue.text.toString()) {
                cues.add(cue.text.toString())
                if (cues.size == 2) AppRun.dump(recorder, "browse-tryon-earring-take")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        assertEquals(listOf("Turn your head to the left", "Turn your head to the right"), cues)
        assertTrue("the take handed back", recorder.isFinishing)
        val take = java.io.File(shadowOf(recorder).resultIntent.getStringExtra("arg_video_url")!!)
        assertTrue("an MP4 of the 1.4 MB a take needs at least", take.length() >= 1.4 * 1024 * 1024 && take.inputStream().use { String(it.readNBytes(8), Charsets.US_ASCII).endsWith("ftyp") })

        // the take is sliced into 40 frames (FFmpegMediaMetadataRetriever stand-in), the camera's dark preview,
        // each looked at for a face and ears (Play services' face detector, then the dlib stand-in)
        val slices = java.io.File(android.os.Environment.getExternalStorageDirectory(), com.garviro.earring.poc.task.VideoSlicingTask.SLICE_FOLDER)
        shadowOf(views).receiveResult(forTake.intent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)
        val processing = ShadowDialog.getLatestDialog()
        assertTrue(processing.isShowing && AppRun.texts(processing.window!!.decorView).contains("Finding your ears in the video…"))
        // the detection's end: Play services' face detector has no native part on this host, so it finds no
        // face in any slice and the try-on asks to start over, the four views not shown (README: the earring try-on)
        await(views, "the detection's end") { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        assertEquals((0 until 40).map { "Image-%02d.jpg".format(it) }, slices.list()!!.sorted())
        val slice = android.graphics.BitmapFactory.decodeFile(java.io.File(slices, "Image-20.jpg").path)
        assertEquals(listOf(240, 320), listOf(slice.width, slice.height))
        assertTrue("the preview's dark grey", slice.getPixel(120, 160).let { android.graphics.Color.red(it) in 40..56 && android.graphics.Color.blue(it) in 40..56 })
        assertTrue(!com.google.android.gms.vision.face.FaceDetector.Builder(views).build().isOperational)
        val alert = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(alert.isShowing && AppRun.texts(alert.window!!.decorView).contains("Unable to recognize face. Please Try Again!"))
        assertTrue(!views.findViewById<View>(R.id.btn_next).isShown)
        AppRun.dump(views, "browse-tryon-earring-alert", alert.window!!.decorView)
        assertTrue(reads(alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE)))
        // Start Over records a new take
        AppRun.tap(alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        assertTrue(!processing.isShowing && views.isFinishing)
        assertEquals(com.garviro.earring.poc.activity.EarringActivity::class.java.name, shadowOf(views).nextStartedActivity.component!!.className)
        // a take with no frame to read gives no slice, and the try-on asks to start over too
        take.writeBytes(ByteArray(0))
        val unread = Robolectric.buildActivity(com.garviro.earring.poc.activity.EarringActivity::class.java, next).setup().get()
        shadowOf(unread).receiveResult(shadowOf(unread).nextStartedActivityForResult.intent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)
        await(unread, "the end of a detection without slices") { ShadowDialog.getLatestDialog() is android.app.AlertDialog }
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Unable to recognize face. Please Try Again!"))
    }

    /** A logged-in customer likes a product, finds it on the like list, and removes it. */
    @Test
    fun likedProductIsOnTheLikeListUntilRemoved() {
        val main = AppRun.start()
        signInNewLiker(main)

        val plp = openGoldRings(main)
        val list = plp.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        touch { ancestor(rowText(list, "Ruby Halo Ring in 9K Gold"), R.id.constraintLayoutItem).findViewById(R.id.imageViewHeartCircle) }
        await(main, "the like on the server") { likes(main).contains("P1002") }

        val likeList = openLikeList(main)
        val rowsView = likeList.requireView().findViewById<RecyclerView>(R.id.rv_like_list)
        await(main, "the ring on the like list") { rows(rowsView).any { AppRun.texts(it).contains("Ruby Halo Ring in 9K Gold") } }
        AppRun.dump(main, "browse-likelist")
        // the quantity steps from 1: two more, one less
        val ring = { rows(rowsView).first { AppRun.texts(it).contains("Ruby Halo Ring in 9K Gold") } }
        // at its full price: its price, and no struck one
        assertEquals(listOf<String>(), struck(ring()))
        // at 1 the − is off, and shows its word
        assertTrue(ring().findViewById<View>(R.id.imb_decrease).let { !it.isEnabled && AppRun.showsWord(it) })
        touch { ring().findViewById(R.id.imb_increase) }
        touch { ring().findViewById(R.id.imb_increase) }
        touch { ring().findViewById(R.id.imb_decrease) }
        assertEquals("2", ring().findViewById<TextView>(R.id.tv_quantity).text.toString())
        // up to its stock of 6, where the + is off, and shows its word
        repeat(4) { touch { ring().findViewById(R.id.imb_increase) } }
        assertEquals("6", ring().findViewById<TextView>(R.id.tv_quantity).text.toString())
        assertTrue(ring().findViewById<View>(R.id.imb_increase).let { !it.isEnabled && AppRun.showsWord(it) })
        AppRun.dump(main, "browse-likelist-most")
        touch { ring().findViewById(R.id.removeBtn) }
        await(main, "the like gone from the server") { !likes(main).contains("P1002") }
        await(main, "the ring gone from the list") { rows(rowsView).none { AppRun.texts(it).contains("Ruby Halo Ring in 9K Gold") } }
    }

    /** From the like list, ten of a product in stock go to the bag, and the next add adds what the row then shows. */
    @Test
    fun likeListAddsTheQuantityItShowsToTheBag() {
        val main = AppRun.start()
        signInNewLiker(main)
        // 25 of the earrings are in stock
        api(main, "POST", "account/likelistnew", """{"productId":"P1004"}""")

        val likeList = openLikeList(main)
        val rowsView = likeList.requireView().findViewById<RecyclerView>(R.id.rv_like_list)
        val name = "Blue Topaz Stud Earrings in Sterling Silver"
        await(main, "the earrings on the like list") { rows(rowsView).any { AppRun.texts(it).contains(name) } }
        val earrings = { rows(rowsView).first { AppRun.texts(it).contains(name) } }
        val shown = { earrings().findViewById<TextView>(R.id.tv_quantity).text.toString() }

        // the + goes on past 9, up to 10
        repeat(9) { touch { earrings().findViewById(R.id.imb_increase) } }
        assertEquals("10", shown())
        assertTrue(earrings().findViewById<View>(R.id.imb_increase).isEnabled)
        val before = LikeListFragment::class.java.getDeclaredField("likeListResponseModel").apply { isAccessible = true }
        val listed = before.get(likeList)
        touch { earrings().findViewById(R.id.addToCartBtn) }
        await(main, "ten in the bag") { cartQty(main, "P1004") == 10 }

        // the bag's answer lists the like list again: the row's count is the one the next add sends
        await(main, "the like list again") { before.get(likeList) !== listed }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val next = shown().toInt()
        AppRun.dump(main, "browse-likelist-added")
        touch { earrings().findViewById(R.id.addToCartBtn) }
        await(main, "the next add in the bag") { cartQty(main, "P1004") != 10 }
        assertEquals(10 + next, cartQty(main, "P1004"))
    }

    // ---------------------------------------------------------------- the app's paths

    /** Bottom navigation's shop, then Rings (it opens its subcategories), then Gold Rings. */
    private fun openGoldRings(main: MainActivity): ProductListPageFragment {
        AppRun.tap(main.findViewById(R.id.shopFragment))
        val shop = await<DashboardShopFragment>(main)
        val categories = shop.requireView().findViewById<RecyclerView>(R.id.rvCategoryList)
        await(main, "the categories") { rows(categories).any { AppRun.texts(it).contains("Rings") } }
        touch { ancestor(rowText(categories, "Rings"), R.id.layoutMainCategory) }
        await(main, "the subcategories") { rows(categories).any { AppRun.texts(it).contains("Gold Rings") } }
        touch { ancestor(rowText(categories, "Gold Rings"), R.id.layout) }
        val plp = await<ProductListPageFragment>(main)
        val list = plp.requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        await(main, "the gold rings") { names(list).size == 3 }
        return plp
    }

    private fun openSapphireRing(main: MainActivity): ProductDetailsNewFragment {
        val list = openGoldRings(main).requireView().findViewById<RecyclerView>(R.id.recyclerViewProductListPage)
        touch { ancestor(rowText(list, "Ceylon Sapphire Halo Ring in 9K Gold"), R.id.constraintLayoutItem) }
        return await(main)
    }

    /** The drawer's account card opens the login for a guest; a good password ends on the screen before. */
    /** A new customer, signed in through the login screen. */
    private fun signInNewLiker(main: MainActivity) {
        val email = "liker${System.nanoTime()}@shop.example"
        callServer("POST", "account/register", """{"email":"$email","password":"Secret123","firstname":"Lee","lastname":"Liker","title":"Mr","mobile":"07700900321"}""")
        logIn(main, email, "Secret123")
    }

    /** The drawer's account hub, then its like list. */
    private fun openLikeList(main: MainActivity): LikeListFragment {
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        val hub = await<MyAccountFragment>(main)
        AppRun.tap(hub.requireView().findViewById(R.id.const_likelist))
        return await<LikeListFragment>(main)
    }

    private fun logIn(main: MainActivity, email: String, password: String) {
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        val login = await<LoginFragment>(main)
        login.requireView().findViewById<EditText>(R.id.ed_email).setText(email)
        login.requireView().findViewById<EditText>(R.id.ed_password).setText(password)
        AppRun.tap(login.requireView().findViewById(R.id.login_button))
        await(main, "the fingerprint offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_later)?.isShown == true }
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_later))
        await(main, "the login screen closed") { AppRun.current(main) !is LoginFragment }
    }

    /**
     * The older product page (ProductDetailFragment), which no navigation reaches: hosted in the nav
     * host's own container, through its child fragment manager, with the arguments its Args read.
     */
    private fun hostOldProductPage(main: MainActivity, productId: String): ProductDetailFragment {
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        val page = ProductDetailFragment()
        page.arguments = ProductDetailFragmentArgs(productId, productId, "", "", "", "", "", "", "", "").toBundle()
        host.childFragmentManager.beginTransaction().replace(host.id, page).commitNow()
        await(main, "the older product page") { page.view != null && AppRun.texts(page.requireView()).isNotEmpty() }
        return page
    }

    // ---------------------------------------------------------------- the screen

    /** The header's drawer icon (it sets the drawer's items for the customer); the slide is ended at once. */
    /** The tiles of the home page's category slot, in the server's order. */
    private fun categoryTiles(home: RecyclerView): List<View> {
        val slot = rows(home).flatMap { all(it) }.first { it is RecyclerView && it.adapter is com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter } as RecyclerView
        return (0 until slot.childCount).map { slot.getChildAt(it) }.filter { it.id == R.id.clCategoriesRoot }
    }

    /** Like await, with the clock moving on: the image loaders batch their results on timers. */
    private fun awaitTicking(activity: Activity, what: String, done: () -> Boolean) =
        await(activity, what) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            for (looper in org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.thread.isAlive) shadowOf(looper).idle()
            }
            done()
        }

    private fun await(activity: Activity, what: String, done: () -> Boolean) = AppRun.waitOn(activity, what, done)

    /**
     * A finger's tap (AppRun.tap) on the view [find] gives once the double-tap guards' time has
     * passed; the lists it sits in first scroll its row on screen, as a finger's swipe does.
     */
    private fun touch(find: () -> View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val view = find()
        generateSequence(view) { it.parent as? View }.zipWithNext().filter { it.second is RecyclerView }.toList().asReversed()
            .forEach { (row, list) -> (list as RecyclerView).scrollToPosition(list.getChildAdapterPosition(row)) }
        shadowOf(Looper.getMainLooper()).idle()
        AppRun.tap(view)
    }

    private fun host(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment

    /** A dialog destination of the nav graph, once shown: its view. */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> awaitDialog(main: MainActivity): View {
        await(main, T::class.java.simpleName) { host(main).childFragmentManager.fragments.any { it is T && it.view != null } }
        return host(main).childFragmentManager.fragments.first { it is T }.requireView()
    }

    /** Every row of a list, laid out at its full length (the test's screen is short). */
    private fun rows(list: RecyclerView): List<View> {
        val width = if (list.width > 0) list.width else 320
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.AT_MOST))
        list.layout(list.left, list.top, list.left + width, list.top + list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The shown text view (in the rows of [list]) that reads [text]. */
    private fun rowText(list: RecyclerView, text: String): View =
        rows(list).flatMap { all(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString().trim().let { t -> t == text || t.startsWith("$text (") || t.startsWith("$text  (") } }
            ?: throw AssertionError("no row shows $text: " + rows(list).map { AppRun.texts(it) })

    /** The product names of a product list, in order. */
    private fun names(list: RecyclerView): List<String> =
        rows(list).mapNotNull { it.findViewById<TextView>(R.id.textViewProductDetails)?.text?.toString() }

    private fun sizeTile(page: RecyclerView, label: String): View? =
        rows(page).flatMap { all(it) }.firstOrNull { it.id == R.id.textvalue && (it as TextView).text.toString() == label && it.isShown }
            ?.let { tile -> generateSequence(tile) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.rvProdctImages } }

    private fun selectedSize(page: RecyclerView): String? =
        rows(page).flatMap { all(it) }.firstOrNull { it.id == R.id.tvSelectedSizealue && it.isShown }?.let { (it as TextView).text.toString() }

    private fun all(root: View, out: MutableList<View> = ArrayList()): List<View> {
        out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) all(root.getChildAt(i), out)
        return out
    }

    /** The texts [root] shows struck through (by its paint or a span): prices marked down. */
    private fun struck(root: View): List<String> = all(root).filterIsInstance<TextView>().filter { t ->
        t.isShown && t.text.isNotBlank() && ((t.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0 ||
            (t.text as? android.text.Spanned)?.getSpans(0, t.length(), android.text.style.StrikethroughSpan::class.java)?.isNotEmpty() == true)
    }.map { it.text.toString() }

    /** Whether [button] shows its word in a colour that stands out (3:1) from what is drawn behind it. */
    private fun reads(button: android.widget.Button): Boolean {
        val root = button.rootView
        val drawn = AppRun.drawn(root)
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val behind = (0 until button.width).flatMap { x -> (0 until button.height).map { y -> drawn.getPixel(at[0] + x, at[1] + y) } }
            .groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        val (light, dark) = listOf(button.currentTextColor, behind).map { android.graphics.Color.luminance(it) + 0.05f }.sortedDescending()
        return button.isShown && button.text.isNotBlank() && light / dark >= 3
    }

    private fun ancestor(v: View, id: Int): View =
        generateSequence(v) { it.parent as? View }.firstOrNull { it.id == id } ?: throw AssertionError("no such ancestor of $v")

    // ---------------------------------------------------------------- stubs/server

    private fun pref(main: MainActivity, key: String): String = StoreSharedPrefData.INSTANCE.getPref(key, "", main) as String

    private fun callServer(method: String, path: String, body: String? = null, headers: Map<String, String> = emptyMap()): JsonObject {
        AppRun.server()
        val c = URL(ApiUtils.TJC_BASE_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        val json = JsonParser.parseString(text)
        return if (json.isJsonObject) json.asJsonObject else JsonObject().apply { add("list", json) }
    }

    /** A call in the app's own session (its token and cart). */
    private fun api(main: MainActivity, method: String, path: String, body: String? = null): JsonObject =
        callServer(method, path, body, mapOf("authToken" to pref(main, ApiUtils.AUTHTOKEN), "cartId" to pref(main, ApiUtils.CARTID)))

    /** The names of a category's products as the server lists them. */
    private fun productList(link: String, sortBy: String = "", filter: String = ""): List<String> =
        callServer("GET", "product/list?link=$link&filter=$filter&sortBy=$sortBy&page=0").getAsJsonObject("productListInformation")
            .getAsJsonArray("products").map { it.asJsonObject.getAsJsonObject("productInfo").get("name").asString }

    private fun cartQty(main: MainActivity, sku: String): Int {
        val info = api(main, "GET", ApiUtils.CARTINFO).get("getCartInformation")
        if (info == null || !info.isJsonObject) return 0
        return info.asJsonObject.getAsJsonArray("products").map { it.asJsonObject }
            .filter { it.get("sku")?.asString == sku }.sumOf { it.get("qty")?.asInt ?: 0 }
    }

    private fun likes(main: MainActivity): List<String> {
        val reply = api(main, "GET", "account/likelistnew")
        val products = reply.getAsJsonArray("products") ?: JsonArray()
        return products.map { it.asJsonObject.get("id").asString }
    }

    /** An order of one product, placed on the server for the customer (as the checkout does). */
    private fun placeOrderOnServer(email: String, productId: String) {
        val token = callServer("POST", "account/login", """{"username":"$email","password":"Secret123"}""")
            .getAsJsonObject("loginInformation").get("authToken").asString
        val auth = mapOf("authToken" to token)
        callServer("POST", "cart/add", """[{"productId":"$productId","quantity":1}]""", auth)
        callServer("PUT", "checkout/delivery", """{"first_name":"Rae","last_name":"Viewer","address1":"5 Royal Mile","city":"Edinburgh","postal_code":"EH1 1YZ"}""", auth)
        val c = URL(ApiUtils.PAYSAFE_BASE_URL + "customervault/v1/singleusecustomertokens").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0")
        c.outputStream.use { it.write("""{"card":{"cardNum":"4111111111111111","cardExpiry":{"month":12,"year":2030},"cvv":"123"}}""".toByteArray()) }
        val card = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.get("paymentToken").asString
        callServer("POST", "checkout/placeorder", """{"cardData":{"paymentToken":"$card"}}""", auth)
    }

    /** A review as the review service lists it for a product. */
    private fun review(productKey: String, title: String): JsonObject {
        val c = URL(ApiUtils.YOTPO_BASE_URL + "v1/widget/key/products/$productKey/reviews.json?per_page=50&page=1").openConnection() as HttpURLConnection
        val reply = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        return reply.getAsJsonObject("response").getAsJsonArray("reviews").map { it.asJsonObject }.first { it.get("title").asString == title }
    }
}

/**
 * The device's photo library (MediaStore) for the image picker stand-in: one picture, a small
 * JPEG in the app's cache, listed with the columns the picker reads.
 */
class DevicePhotos : android.content.ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor {
        val file = java.io.File(context!!.cacheDir, "ring-on-hand.jpg")
        if (!file.exists()) {
            val bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(android.graphics.Color.rgb(200, 160, 120))
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val columns = arrayOf(android.provider.MediaStore.MediaColumns._ID, android.provider.MediaStore.MediaColumns.DISPLAY_NAME,
            android.provider.MediaStore.MediaColumns.DATA)
        return android.database.MatrixCursor(projection ?: columns).apply {
            addRow((projection ?: columns).map { c ->
                when (c) {
                    android.provider.MediaStore.MediaColumns._ID -> 1L
                    android.provider.MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                    else -> file.path
                }
            }.toTypedArray())
        }
    }

    override fun getType(uri: android.net.Uri): String = "image/jpeg"
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
}
