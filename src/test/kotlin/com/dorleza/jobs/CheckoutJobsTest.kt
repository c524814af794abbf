package com.dorleza.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.AppRun
import com.dorleza.AppRun.await
import com.dorleza.R
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.fragments.addressbook.AddAddressFragment
import com.dorleza.ui.fragments.addressbook.AddressListFragment
import com.dorleza.ui.fragments.authentication.GuestUserRegisterFragment
import com.dorleza.ui.fragments.authentication.LoginFragment
import com.dorleza.ui.fragments.checkout.CheckOutFragment
import com.dorleza.ui.fragments.checkout.CheckOutOrderDoneFragment
import com.dorleza.ui.fragments.checkout.GuestCheckOutFragment
import com.dorleza.ui.fragments.orderhistory.OrderHistoryDetailsFragment
import com.dorleza.ui.fragments.orderhistory.OrderHistoryTrackFragment
import com.dorleza.ui.fragments.orderhistory.OrderHomeFragment
import com.dorleza.ui.fragments.orderhistory.TvOrderFragment
import com.dorleza.ui.fragments.shoppingbag.ShoppingBagFragment
import com.dorleza.ui.fragments.warranty.WarrantyDetails
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The bag, checkout (signed in, guest, card with 3-D Secure, PayPal), order confirmation, addresses, orders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutJobsTest {
    @After
    fun closeTheApp() = AppRun.close()

    @org.junit.Before
    fun log() {
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    /** The bag shows the server's items; quantity, warranty (in the row and in its details) and remove change the server's cart. */
    @Test
    fun bagEditChangesTheServersCart() {
        val main = AppRun.start()
        addToServerCart(main, "P1007", "P1009")
        val bag = openBag(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewShoppingBag)
        await(main, "the bag's two rows") { list.adapter?.itemCount == 2 }
        assertTrue(AppRun.texts(bag.requireView()).contains("Curb Chain Necklace in Sterling Silver"))

        // one more chain
        tapInRow(main, list, "Curb Chain Necklace in Sterling Silver", R.id.imb_Shop_Increase)
        await(main, "the chain's quantity on the server") { qty(cart(main), "P1007") == 2 }
        await(main, "the new quantity on screen") {
            shownRow(list, "Curb Chain Necklace in Sterling Silver")?.findViewById<TextView>(R.id.tv_quantity)?.text.toString() == "2"
        }

        // a warranty for the watch
        tapInRow(main, list, "Automatic Skeleton Watch", R.id.checkBoxShopingWarranty)
        await(main, "the watch's warranty on the server") { warranty(main, "P1009") == true }
        await(main, "the warranty ticked on screen") { shownRow(list, "Automatic Skeleton Watch")?.findViewById<CheckBox>(R.id.checkBoxShopingWarranty)?.isChecked == true }
        AppRun.dump(main, "bag")
        // the image-only controls show their words: the row's − and +, the promo code's toggle, the total's info, the header's menu and search
        val row = shownRow(list, "Curb Chain Necklace in Sterling Silver")!!
        assertTrue(listOf<View>(row.findViewById(R.id.imb_Shop_Decrease), row.findViewById(R.id.imb_Shop_Increase), main.findViewById(R.id.iv_promo_extension),
            main.findViewById(R.id.ib_payment_arrowcircle), main.findViewById(R.id.imageViewDrawerIcon), main.findViewById(R.id.iv_search)).all(AppRun::showsWord))
        // the total's info opens the order summary, whose Close closes it
        AppRun.tap(main.findViewById(R.id.ib_payment_arrowcircle))
        val summary = ShadowDialog.getLatestDialog()
        AppRun.dump(main, "bag-summary", summary.window!!.decorView)
        AppRun.tap(summary.findViewById(R.id.ib_payment_arrowcircle))
        assertTrue(!summary.isShowing)

        // unticked again in the watch's warranty details: closing them takes it off the cart
        tapInRow(main, list, "Automatic Skeleton Watch", R.id.constraintLayoutViewDetails)
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        await(main, "the warranty details") { host.childFragmentManager.fragments.any { it is WarrantyDetails && it.view != null } }
        val details = host.childFragmentManager.fragments.first { it is WarrantyDetails }.requireView()
        val tick = details.findViewById<CheckBox>(R.id.ch_Warranty)
        assertTrue(tick.isChecked)
        AppRun.tap(tick)
        AppRun.dump(main, "bag-warranty-details")
        AppRun.tap(details.findViewById(R.id.img_bck))
        await(main, "the watch's warranty off the server's cart") { warranty(main, "P1009") == false }
        await(main, "the warranty unticked on screen") { shownRow(list, "Automatic Skeleton Watch")?.findViewById<CheckBox>(R.id.checkBoxShopingWarranty)?.isChecked == false }

        // the watch removed
        tapInRow(main, list, "Automatic Skeleton Watch", R.id.textViewShoppingBagRemove)
        await(main, "the watch gone from the server's cart") { line(cart(main), "P1009") == null }
        await(main, "one row left") { list.adapter?.itemCount == 1 }

        // a code applied in the bag lists with its Remove; Remove takes it off the cart and the total
        val total = main.findViewById<TextView>(R.id.textViewShoppingBagTotalAmount)
        val before = total.text.toString()
        AppRun.tap(main.findViewById(R.id.constraintLayoutHavePromoCode))
        main.findViewById<EditText>(R.id.et_promo_code).setText("TAKE5")
        AppRun.tap(main.findViewById(R.id.buttonPromoApply))
        val codes = main.findViewById<RecyclerView>(R.id.recyclerViewPromoCode)
        await(main, "the code's row and the lower total") { AppRun.texts(codes) == listOf("TAKE5", "Remove") && total.text.toString() != before }
        AppRun.dump(main, "bag-promo")
        tapInRow(main, codes, "TAKE5", R.id.textviewcheckOutRemove)
        await(main, "the code off the server's cart") { cart(main).getAsJsonObject("getCartInformation").getAsJsonArray("voucher").size() == 0 }
        await(main, "the row gone and the total back") { codes.adapter?.itemCount == 0 && total.text.toString() == before }
    }

    /** Whether the server's cart line of [productId] has its warranty. */
    private fun warranty(main: MainActivity, productId: String): Boolean? =
        line(cart(main), productId)?.get("warrantyInfo")?.asJsonObject?.get("isWarrantySelected")?.asBoolean

    /** A signed-in customer checks out from the bag with a new card; the order is placed, the bag empties, history lists it. */
    @Test
    fun signedInCheckoutPlacesTheOrder() {
        val main = AppRun.start()
        val email = newCustomer()
        logIn(main, email)
        addToServerCart(main, "P1014") // two of the earrings, with checkoutWith's
        val root = checkoutWith(main, "P1014")

        // a promo code, £5 off
        AppRun.tap(root.findViewById(R.id.constraintLayoutHavePromoCode))
        root.findViewById<EditText>(R.id.et_promo_code).setText("TAKE5")
        AppRun.tap(root.findViewById(R.id.buttonPromoApply))
        await(main, "the code on the server") { basket(main).get("coupon_code_discount").asDouble == 5.0 }
        // the item's line: two times the price of one (after the code), then the line's total
        val items = root.findViewById<RecyclerView>(R.id.recyclerViewSelectedOrderItems)
        await(main, "the item's line") { AppRun.texts(items).containsAll(listOf("2 x £32.49", "£64.98")) }

        // Next Day delivery: its radio alone checked, and the server's choice
        val options = root.findViewById<RecyclerView>(R.id.recyclerViewDeliveryOptions)
        fun checked() = listOf("Standard Delivery", "Next Day Delivery").map { shownRow(options, it)!!.findViewById<android.widget.RadioButton>(R.id.deliveryOptionRb).isChecked }
        await(main, "the delivery options") { options.adapter?.itemCount == 2 && Constants.dialog?.isShowing != true }
        assertEquals(listOf(true, false), checked())
        tapInRow(main, options, "Next Day Delivery", R.id.deliveryOptionRb)
        await(main, "next day on the server") { basket(main).getAsJsonArray("shipments")[0].asJsonObject.getAsJsonObject("shipping_method").get("id").asString == "nextday" }
        await(main, "next day checked") { checked() == listOf(false, true) }

        // pay by a new card
        newCard(main, root, "4111 1111 1111 1111")
        AppRun.dump(main, "checkout")
        AppRun.tap(root.findViewById(R.id.textViewProceedToCheckOut))
        val done = await<CheckOutOrderDoneFragment>(main, "the order confirmation")
        AppRun.dump(main, "order-done")
        // the coupon once: its own line, no order discount besides
        assertTrue(done.requireView().findViewById<TextView>(R.id.tv_coupon_discount_amt).let { it.isShown && it.text.contains("5.00") })
        assertTrue(!done.requireView().findViewById<View>(R.id.tv_order_discount_amt).isShown)
        assertTrue(AppRun.texts(done.requireView()).contains("Next Day Delivery"))

        // the server: the order in the history (2 x £34.99 - £5 + £7.99 next day), the bag empty
        val orders = api(main, "GET", "order/history?type=web&page=0&count=10&version=2").getAsJsonArray("orders")
        assertEquals(1, orders.size())
        assertEquals("£72.97", orders[0].asJsonObject.get("totalPrice").asString)
        assertTrue(AppRun.texts(done.requireView()).any { it.contains(orders[0].asJsonObject.get("detailId").asString) })
        assertEquals(null, line(cart(main), "P1014"))
    }

    /** Checkout's account credit: a zero amount is refused in red; demo's £2.50 comes off the order in a plain field; back hands it back. */
    @Test
    fun accountCreditAtCheckout() {
        val main = AppRun.start()
        logIn(main, "demo@shop.example", "Passw0rd!")
        addToServerCart(main, "P1007")
        openBag(main)
        AppRun.tap(main.findViewById(R.id.textViewProceedToCheckOut))
        val root = await<CheckOutFragment>(main, "checkout").requireView()
        val amount = root.findViewById<EditText>(R.id.textInputLayout_TjcCreditAmount)
        val box = root.findViewById<View>(R.id.constraintLayoutTJCCreditAmount)
        await(main, "the credit") { amount.isShown && Constants.dialog?.isShowing != true }
        fun fill() = android.graphics.Bitmap.createBitmap(box.width, box.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { box.background.apply { setBounds(0, 0, box.width, box.height) }.draw(android.graphics.Canvas(it)) }.getPixel(box.width / 2, box.height / 2)
        amount.setText("0")
        AppRun.tap(root.findViewById(R.id.buttonTJCCreditApply))
        assertEquals(0xFFE57373.toInt(), fill())
        val left = root.findViewById<TextView>(R.id.textViewTJCCreditYouHaveAmount)
        val had = left.text.toString()
        amount.setText("2.50")
        AppRun.tap(root.findViewById(R.id.buttonTJCCreditApply))
        await(main, "the credit on the server") { basket(main).get("applied_tjc_credit").asDouble == 2.5 }
        await(main, "the credit left") { left.text.toString() != had }
        AppRun.dump(main, "checkout-credit")
        assertEquals(android.graphics.Color.WHITE, fill())
        @Suppress("DEPRECATION") main.onBackPressed()
        await(main, "the credit handed back") { basket(main).get("applied_tjc_credit").asDouble == 0.0 && AppRun.current(main) !is CheckOutFragment }
        api(main, "DELETE", "cart", "{\"id\":\"" + line(cart(main), "P1007")!!.get("orderItemID").asString + "\"}")
    }

    /** A guest checks out from the bag (via the login screen's guest checkout); then registers from the confirmation. */
    @Test
    fun guestCheckoutThenRegister() {
        val main = AppRun.start()
        addToServerCart(main, "P1004")
        openBag(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewShoppingBag)
        await(main, "the bag's row") { list.adapter?.itemCount == 1 }
        AppRun.tap(main.findViewById(R.id.textViewProceedToCheckOut))
        val login = await<LoginFragment>(main, "the login screen")
        AppRun.tap(login.requireView().findViewById(R.id.guest_checkout))
        val guest = await<GuestCheckOutFragment>(main, "guest checkout").requireView()
        await(main, "the checkout's data") { com.dorleza.utils.Constants.dialog?.isShowing != true }
        // the promo code's toggle shows its word before any tap, as in the bag
        AppRun.dump(main, "guest-checkout")
        assertTrue(AppRun.showsWord(guest.findViewById(R.id.iv_promo_extension)))

        // contact details
        val email = "guest${System.nanoTime()}@shop.example"
        val contact = guest.findViewById<View>(R.id.fullnameCustomView)
        contact.findViewById<EditText>(R.id.up_title).setText("Ms")
        contact.findViewById<EditText>(R.id.up_fname).setText("Gail")
        contact.findViewById<EditText>(R.id.up_lastName).setText("Guest")
        contact.findViewById<EditText>(R.id.et_email).setText(email)
        contact.findViewById<EditText>(R.id.ed_contactnumber).setText("07700900111")
        AppRun.tap(contact.findViewById(R.id.save_profile))

        // the delivery address, found by its postcode (Data8)
        val address = guest.findViewById<View>(R.id.customAddAddressView)
        val search = address.findViewById<android.widget.AutoCompleteTextView>(R.id.searchEt)
        await(main, "the address finder") { search.isShown && search.isFocusable }
        search.setText("B1 1AA")
        await(main, "the postcode's addresses") { (search.adapter?.count ?: 0) > 0 }
        pick(main, search, "B1 1AA - 3 addresses")
        await(main, "the addresses at the postcode") { rows(search).any { it.contains("Flat 2") } }
        pick(main, search, "Flat 2")
        await(main, "the address filled in") { address.findViewById<TextView>(R.id.AddressEt1).text.isNotEmpty() }
        AppRun.tap(address.findViewById(R.id.add_address_btn))
        await(main, "the delivery address on the server") { api(main, "GET", "checkout").getAsJsonObject("CheckoutInfo").toString().contains("12 Broad Street") }

        // a new card
        val options = guest.findViewById<RecyclerView>(R.id.recyclerViewDeliveryOptions)
        await(main, "the delivery options") { (options.adapter?.itemCount ?: 0) > 0 }
        val pay = guest.findViewById<View>(R.id.customViewCheckOutPayment)
        AppRun.tap(pay.findViewById(R.id.debitRb))
        val card = pay.findViewById<View>(R.id.layoutCreditDebitCard)
        await(main, "the card form") { card.findViewById<View>(R.id.et_card_number).isShown }
        // a half-typed number, then the holder's name typed: the name's field keeps the focus
        val holder = card.findViewById<EditText>(R.id.et_card_holder_name)
        card.findViewById<EditText>(R.id.et_card_number).setText("4111 1111")
        assertTrue(holder.requestFocus())
        holder.setText("Gail")
        assertTrue(holder.isFocused)
        card.findViewById<EditText>(R.id.et_card_holder_name).setText("Gail Guest")
        card.findViewById<EditText>(R.id.et_card_number).setText("4111 1111 1111 1111")
        card.findViewById<EditText>(R.id.expiryMYEt).setText("11/29")
        card.findViewById<EditText>(R.id.et_cvv).setText("321")
        AppRun.dump(main, "guest-card")
        AppRun.tap(guest.findViewById(R.id.textViewProceedToCheckOut))
        val done = await<CheckOutOrderDoneFragment>(main, "the order confirmation")
        AppRun.dump(main, "guest-order-done")
        val orderId = done.requireView().findViewById<TextView>(R.id.tv_order_num).text.toString().trim()
        assertTrue(orderId.startsWith("ORD"))
        assertEquals(null, line(cart(main), "P1004"))

        // the confirmation offers the guest an account; registering takes the order into its history
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        await(main, "the register offer") { host.childFragmentManager.fragments.any { it is GuestUserRegisterFragment && it.view != null } }
        // NO THANKS closes the offer over the confirmation, which still shows the order
        val offer = host.childFragmentManager.fragments.first { it is GuestUserRegisterFragment }
        AppRun.tap(offer.requireView().findViewById(R.id.guest_checkout))
        await(main, "the confirmation again") { AppRun.current(main) === done && done.requireView().findViewById<View>(R.id.tv_order_num).isShown }
        AppRun.dump(main, "guest-no-thanks")
        // the offer again, as the confirmation's timer opens it
        (host as androidx.navigation.fragment.NavHostFragment).navController.navigate(R.id.action_orderConfirmation_to_guestUserRegister, offer.arguments)
        await(main, "the register offer again") { host.childFragmentManager.fragments.any { it is GuestUserRegisterFragment && it !== offer && it.view != null } }
        val register = host.childFragmentManager.fragments.first { it is GuestUserRegisterFragment }.requireView()
        register.findViewById<EditText>(R.id.ed_password).setText("Secret123")
        AppRun.dump(main, "guest-register", register.rootView)
        AppRun.tap(register.findViewById(R.id.checkBox))
        AppRun.tap(register.findViewById(R.id.button_registeruser))
        await(main, "the new account logged in") { pref(main, ApiUtils.USERID).isNotEmpty() }
        val orders = api(main, "GET", "order/history?type=web&page=0&count=10&version=2").getAsJsonArray("orders")
        assertEquals(orderId, orders.single().asJsonObject.get("detailId").asString)
    }

    /** What the rows of [search]'s drop-down read. */
    private fun rows(search: android.widget.AutoCompleteTextView): List<String> =
        (0 until (search.adapter?.count ?: 0)).flatMap { AppRun.texts(search.adapter.getView(it, null, search.parent as ViewGroup)) }

    /** Taps the suggestion of [search]'s drop-down that reads [text]. */
    private fun pick(main: MainActivity, search: android.widget.AutoCompleteTextView, text: String) {
        val adapter = search.adapter
        for (i in 0 until adapter.count) {
            val row = adapter.getView(i, null, search.parent as ViewGroup)
            if (AppRun.texts(row).any { it.contains(text) }) {
                assertTrue("the drop-down is open", search.isPopupShowing)
                row.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
        }
        throw AssertionError("no suggestion reads $text")
    }

    /** Order history's web and TV tabs, an order's details and its tracking, for an order placed on the server. */
    @Test
    fun orderHistoryDetailsAndTracking() {
        val main = AppRun.start()
        // the account with credit (and TV orders)
        val email = "demo@shop.example"
        val orderId = placeOrderOnServer(email, "Passw0rd!")
        logIn(main, email, "Passw0rd!")

        // the drawer's orders: the web tab lists the order
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.order_layout))
        val orders = await<OrderHomeFragment>(main, "my orders").requireView()
        val web = orders.findViewById<RecyclerView>(R.id.rv_order_history_list)
        val track = "TRK" + orderId.substring(3)
        // the list shows a second after the server's answer
        await(main, "the web order") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shownRow(web, track) != null }
        assertTrue(AppRun.texts(shownRow(web, track)!!).containsAll(listOf("£31.48", "Order Received")))
        // the TV tab: the account's orders by phone
        val tabs = orders.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        AppRun.tap(tabs.getTabAt(1)!!.view)
        val tv = AppRun.current(main)!!.childFragmentManager.fragments.first { it is TvOrderFragment }.requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the tab asks the server after 5 s
        await(main, "the TV orders") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shownRow(tv.findViewById(R.id.rv_order_history_list), "TV700102") != null }
        AppRun.tap(tabs.getTabAt(0)!!.view)
        AppRun.dump(main, "my-orders")

        // its details
        tapInRow(main, web, track, R.id.const_myorder)
        val details = await<OrderHistoryDetailsFragment>(main, "the order's details").requireView()
        await(main, "the details") { details.findViewById<TextView>(R.id.textViewOrderNameValue).text.toString() == orderId }
        val texts = AppRun.texts(details).joinToString("\n")
        for (shown in listOf("Curb Chain Necklace in Sterling Silver", "5 Royal Mile", "EH1 1YZ", "Next Day Delivery", "Next working day, order by 8pm")) assertTrue(texts, texts.contains(shown))
        // the lines add up with the credit: £29.99 + £7.99 next day - £6.50 = £31.48
        val lines = listOf(R.id.textViewSubTotalAmount, R.id.textViewFreeUkNextAmount, R.id.textViewOrderDiscountAmount, R.id.textViewTotalAmount)
        assertEquals(listOf("£29.99", "£7.99", "£6.50", "£31.48"), lines.map { details.findViewById<TextView>(it).takeIf { v -> v.isShown }?.text.toString() })
        AppRun.dump(main, "order-details")

        // its tracking: placed, with the date
        val items = details.findViewById<RecyclerView>(R.id.recyclerViewItemDetails)
        tapInRow(main, items, "Curb Chain Necklace in Sterling Silver", R.id.txtviewTrackItem)
        val trackView = await<OrderHistoryTrackFragment>(main, "the tracking").requireView()
        await(main, "the placed step") { trackView.findViewById<View>(R.id.orderPlacedTrackView).isShown }
        assertTrue(trackView.findViewById<TextView>(R.id.orderPlacedDate).text.isNotBlank())
        AppRun.dump(main, "order-track")
    }

    /** The address book: add (postcode search, OTP), make default, edit (OTP), delete (OTP); the server's book follows. */
    @Test
    fun addressBookAddDefaultEditDelete() {
        val main = AppRun.start()
        val email = newCustomer()
        logIn(main, email)
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        val hub = await<com.dorleza.ui.fragments.myaccount.MyAccountFragment>(main, "the account hub").requireView()
        AppRun.tap(hub.findViewById(R.id.const_addressbook))
        var book = await<AddressListFragment>(main, "the address book").requireView()
        var list = book.findViewById<RecyclerView>(R.id.rv_address_book_list)
        await(main, "the saved address") { AppRun.texts(book).any { it.contains("5 Royal Mile") } }

        // add: the postcode finds the address, the code from the e-mail confirms it
        AppRun.tap(book.findViewById(R.id.add_new_address_btn))
        val addScreen = await<AddAddressFragment>(main, "the new address form")
        // the form's country list comes first: its answer resets the address part of the form
        val countries = AddAddressFragment::class.java.getDeclaredField("registerFormResponseModel").apply { isAccessible = true }
        await(main, "the form's countries") { countries.get(addScreen) != null }
        val add = addScreen.requireView()
        val search = add.findViewById<android.widget.AutoCompleteTextView>(R.id.searchEt)
        search.setText("M1 1AE")
        await(main, "the postcode's address") { rows(search).any { it.contains("Piccadilly") } }
        // the drop-down's rows sit in a popup window, which the tests don't draw: pick clicks the row itself
        pick(main, search, "1 Piccadilly Gardens")
        await(main, "the address filled in") { add.findViewById<TextView>(R.id.AddressEt1).text.isNotEmpty() }
        assertTrue(add.findViewById<TextView>(R.id.addressdetail).text.contains("Piccadilly"))
        AppRun.dump(main, "address-add")
        AppRun.tap(add.findViewById(R.id.add_address_btn))
        confirmWithCode(main, email)
        book = await<AddressListFragment>(main, "the address book again").requireView()
        await(main, "the new address on the server") { addresses(main).any { it.contains("1 Piccadilly Gardens") } }
        list = book.findViewById(R.id.rv_address_book_list)
        await(main, "the new address listed") { AppRun.texts(book).any { it.contains("Piccadilly") } }
        AppRun.dump(main, "address-book")
        // the row starts closed (radio clear, no actions); a tap on it opens it
        fun open(text: String) = shownRow(list, text)!!.let { it.findViewById<android.widget.RadioButton>(R.id.radio_default_address).isChecked && it.findViewById<View>(R.id.tv_edit).isShown }
        assertTrue(!open("Piccadilly"))
        tapInRow(main, list, "Piccadilly", R.id.constAddressbooklist)
        await(main, "the row open") { open("Piccadilly") }
        AppRun.dump(main, "address-book-open")

        // make the new one the default
        tapInRow(main, list, "Piccadilly", R.id.tv_use_default_address)
        await(main, "the default on the server") { defaultAddress(main).contains("1 Piccadilly Gardens") }
        await(main, "the default shown first") { book.findViewById<TextView>(R.id.tv_address).text.contains("Piccadilly") }

        // edit the Edinburgh address (now the other one)
        editRow(main, book, "Royal Mile")
        val edit = await<AddAddressFragment>(main, "the edit form").requireView()
        edit.findViewById<EditText>(R.id.AddressEt2).setText("Old Town")
        AppRun.dump(main, "address-edit")
        AppRun.tap(edit.findViewById(R.id.add_address_btn))
        confirmWithCode(main, email)
        await<AddressListFragment>(main, "the address book after the edit")
        await(main, "the edit on the server") { addresses(main).any { it.contains("Old Town") } }

        // delete it
        book = AppRun.current(main)!!.requireView()
        list = book.findViewById(R.id.rv_address_book_list)
        await(main, "the edited address listed") { AppRun.texts(book).any { it.contains("Old Town") } }
        tapInRow(main, list, "Old Town", R.id.constAddressbooklist)
        tapInRow(main, list, "Old Town", R.id.tv_remove)
        val sheet = confirmWithCode(main, email, closes = false)
        await(main, "the removal confirmed") { sheet.findViewById<TextView>(R.id.tvSuccessMsg).isShown }
        assertEquals(main.getString(R.string.your_address_removed), sheet.findViewById<TextView>(R.id.tvSuccessMsg).text.toString())
        assertEquals(1, addresses(main).size)
        assertTrue(AppRun.showsWord(sheet.findViewById(R.id.iv_closealert)))
        AppRun.tap(sheet.findViewById(R.id.iv_closealert))
        await(main, "one address listed") { list.adapter?.itemCount == 1 }
    }

    /**
     * A new card at checkout goes into the Paysafe vault through 3-D Secure: a card the
     * issuer doesn't authenticate is refused and taken out again; one that needs the cardholder's
     * challenge passes it, is saved and pays for the order.
     */
    @Test
    fun newCardWithThreeDSecure() {
        val main = AppRun.start()
        val email = newCustomer()
        logIn(main, email)
        val root = checkoutWith(main, "P1015")

        // not authenticated (3-D Secure result N): the bank's refusal, nothing saved or ordered
        newCard(main, root, "4000 0000 0000 1000")
        AppRun.tap(root.findViewById(R.id.textViewProceedToCheckOut))
        await(main, "the refusal") { toast() == main.getString(R.string.paysafe_bank_error) }
        assertTrue(api(main, "GET", "checkout/savedcards").getAsJsonArray("saveCardsInfo").isEmpty)
        assertEquals(0, api(main, "GET", "order/history?type=web&page=0&count=10&version=2").get("totalOrders").asInt)

        // a card with a challenge: the challenge passes, the card is kept and the order placed
        newCard(main, root, "4000 0000 0000 1091")
        AppRun.tap(root.findViewById(R.id.textViewProceedToCheckOut))
        await<CheckOutOrderDoneFragment>(main, "the order confirmation")
        val cards = api(main, "GET", "checkout/savedcards").getAsJsonArray("saveCardsInfo").map { it.asJsonObject }
        assertEquals(listOf("1091"), cards.map { it.get("lastDigits").asString })
        assertEquals(1, api(main, "GET", "order/history?type=web&page=0&count=10&version=2").get("totalOrders").asInt)
    }

    /** PayPal: checkout hands over to the web checkout, whose PayPal stand-in page takes the payment and places the order. */
    @Test
    fun payPalWebCheckout() {
        val main = AppRun.start()
        val email = newCustomer()
        logIn(main, email)
        val root = checkoutWith(main, "P1007")
        AppRun.tap(root.findViewById(R.id.paypalRb))
        assertTrue(noCardFields(root.findViewById(R.id.layoutPaypal)))
        AppRun.dump(main, "checkout-paypal")
        AppRun.tap(root.findViewById(R.id.textViewProceedToCheckOut))
        val web = await<com.dorleza.ui.fragments.checkout.CheckOutWebviewFragment>(main, "the web checkout").requireView()
        val view = web.findViewById<android.webkit.WebView>(R.id.checkout_webview)
        // the shop session the web checkout continues in
        val cookie = android.webkit.CookieManager.getInstance().getCookie(ApiUtils.PAYPAL_PAYMENT_WEB_STAGING)
        assertTrue(cookie, cookie.contains("dwsid="))

        // Robolectric's WebView loads no pages: the test fetches them as the browser would and
        // hands the finished pages to the fragment's WebViewClient
        val client = shadowOf(view).webViewClient
        var page = browse("POST", ApiUtils.PAYPAL_PAYMENT_WEB_STAGING, cookie)
        client.onPageStarted(view, page.first, null)
        client.onPageFinished(view, page.first)
        assertTrue(page.first, page.first.contains("checkoutnow"))
        assertTrue(page.second.contains("Pay £34.98"))
        val pay = Regex("action=\"([^\"]+)\"").find(page.second)!!.groupValues[1].replace("&amp;", "&")
        page = browse("POST", pay, cookie)
        client.shouldOverrideUrlLoading(view, page.first)
        client.onPageStarted(view, page.first, null)
        client.onPageFinished(view, page.first)
        val done = await<CheckOutOrderDoneFragment>(main, "the order confirmation").requireView()

        val orders = api(main, "GET", "order/history?type=web&page=0&count=10&version=2").getAsJsonArray("orders")
        val orderId = orders.single().asJsonObject.get("detailId").asString
        assertTrue(page.first.endsWith("#oid=$orderId"))
        assertTrue(AppRun.texts(done).any { it.contains(orderId) })
        assertEquals("PayPal", api(main, "GET", "order/details/$orderId?version=2").getAsJsonObject("paymentDetails").get("paymentMethod").asString)
        assertEquals(null, line(cart(main), "P1007"))
    }

    /** PayPal Credit (offered from £99): the web checkout's credit page takes the payment, recorded as PayPal Credit. */
    @Test
    fun payPalCreditWebCheckout() {
        val main = AppRun.start()
        logIn(main, newCustomer())
        val root = checkoutWith(main, "P1009")
        AppRun.tap(root.findViewById(R.id.paypalCRb))
        assertTrue(noCardFields(root.findViewById(R.id.layoutPaypalCredit)))
        AppRun.tap(root.findViewById(R.id.textViewProceedToCheckOut))
        val view = await<com.dorleza.ui.fragments.checkout.CheckOutWebviewFragment>(main, "the web checkout").requireView()
            .findViewById<android.webkit.WebView>(R.id.checkout_webview)
        val cookie = android.webkit.CookieManager.getInstance().getCookie(ApiUtils.PAYPAL_CREDIT_PAYMENT_WEB_STAGING)
        val client = shadowOf(view).webViewClient
        var page = browse("POST", ApiUtils.PAYPAL_CREDIT_PAYMENT_WEB_STAGING, cookie)
        assertTrue(page.second, page.second.contains("Pay with PayPal Credit"))
        page = browse("POST", Regex("action=\"([^\"]+)\"").find(page.second)!!.groupValues[1].replace("&amp;", "&"), cookie)
        client.shouldOverrideUrlLoading(view, page.first)
        client.onPageStarted(view, page.first, null)
        client.onPageFinished(view, page.first)
        await<CheckOutOrderDoneFragment>(main, "the order confirmation")
        val orderId = api(main, "GET", "order/history?type=web&page=0&count=10&version=2").getAsJsonArray("orders").single().asJsonObject.get("detailId").asString
        assertEquals("PayPalCredit", api(main, "GET", "order/details/$orderId?version=2").getAsJsonObject("paymentDetails").get("paymentMethod").asString)
    }

    /** [layout] shows, with none of a card's fields (PayPal takes no card). */
    private fun noCardFields(layout: View): Boolean =
        layout.isShown && listOf(R.id.et_card_holder_name, R.id.et_card_number, R.id.et_cvv, R.id.tv_whats_cvv).none { layout.findViewById<View>(it).isShown }

    /** A browser's request: cookies sent, redirects followed; the final address (with any #fragment) and the page. */
    private fun browse(method: String, url: String, cookie: String): Pair<String, String> {
        var at = url
        var how = method
        while (true) {
            val c = URL(at.substringBefore('#')).openConnection() as HttpURLConnection
            c.instanceFollowRedirects = false
            c.requestMethod = how
            c.setRequestProperty("Cookie", cookie)
            if (how == "POST") {
                c.doOutput = true
                c.outputStream.use { it.write(ByteArray(0)) }
            }
            if (c.responseCode in 300..399) {
                at = URL(URL(at), c.getHeaderField("Location")).toString()
                how = "GET"
                c.inputStream.close()
                continue
            }
            return at to c.inputStream.bufferedReader().readText()
        }
    }

    // ---------------------------------------------------------------- helpers

    /** From the bag holding [productId], on to checkout, once the delivery address shows. */
    private fun checkoutWith(main: MainActivity, productId: String): View {
        addToServerCart(main, productId)
        openBag(main)
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewShoppingBag)
        await(main, "the bag's row") { list.adapter?.itemCount == 1 }
        AppRun.tap(main.findViewById(R.id.textViewProceedToCheckOut))
        val root = await<CheckOutFragment>(main, "checkout").requireView()
        await(main, "the delivery address") { AppRun.texts(root).contains("5 Royal Mile, Edinburgh, EH1 1YZ, United Kingdom") }
        return root
    }

    /** Credit/debit card chosen, a new card's details typed in. */
    private fun newCard(main: MainActivity, root: View, number: String) {
        val debit = root.findViewById<android.widget.RadioButton>(R.id.debitRb)
        if (!debit.isChecked) AppRun.tap(debit)
        val card = root.findViewById<View>(R.id.layoutCreditDebitCard)
        await(main, "the new card form") { card.findViewById<View>(R.id.et_card_number).isShown }
        card.findViewById<EditText>(R.id.et_card_holder_name).setText("Cara Buyer")
        card.findViewById<EditText>(R.id.et_card_number).setText(number)
        card.findViewById<EditText>(R.id.expiryMYEt).setText("12/30")
        card.findViewById<EditText>(R.id.et_cvv).setText("123")
    }

    /** The text of the last custom toast. */
    private fun toast(): String? =
        org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text_toast)?.text?.toString()

    /** The address book on the server, one string a line. */
    private fun addresses(main: MainActivity): List<String> =
        api(main, "GET", "account/addresses").getAsJsonArray("addresses").map { it.toString() }

    private fun defaultAddress(main: MainActivity): String =
        api(main, "GET", "account/addresses").getAsJsonArray("addresses").map { it.asJsonObject }
            .first { it.get("isDefault")?.asBoolean == true || it.get("defaultAddress")?.asBoolean == true }.toString()

    /** Taps edit on the address that reads [text], in the default card or the list. */
    private fun editRow(main: MainActivity, book: View, text: String) {
        val card = book.findViewById<View>(R.id.constraintLayout_default)
        if (card.isShown && AppRun.texts(card).any { it.contains(text) }) {
            AppRun.tap(book.findViewById(R.id.tv_edit))
        } else {
            tapInRow(main, book.findViewById(R.id.rv_address_book_list), text, R.id.constAddressbooklist)
            tapInRow(main, book.findViewById(R.id.rv_address_book_list), text, R.id.tv_edit)
        }
    }

    /** The OTP sheet: the code the server e-mailed, typed in and verified; unless told otherwise, the sheet then closes. */
    private fun confirmWithCode(main: MainActivity, email: String, closes: Boolean = true): android.app.Dialog {
        await(main, "the code sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.otpView)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        val code = Regex("\\d{4,6}").find(call("GET", "http://localhost:${URL(ApiUtils.TJC_BASE_URL).port}/shop/outbox?format=json", null, emptyMap(), true)
            .getAsJsonArray("list").map { it.asJsonObject }.last { it.get("to").asString == email }.get("text").asString)!!.value
        val otp = sheet.findViewById<View>(R.id.otpView)
        (if (otp is EditText) otp else (otp as ViewGroup).getChildAt(0) as EditText).setText(code)
        AppRun.tap(sheet.findViewById(R.id.btVerifyOtp))
        if (closes) {
            // the app closes it 3 s after the server's answer, which may come at any time
            await(main, "the code sheet closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); !sheet.isShowing }
        }
        return sheet
    }

    /**
     * Places an order of the chain alone for [email] through the server's own calls (bag, address,
     * Next Day delivery, £6.50 of account credit, a card token, order).
     */
    private fun placeOrderOnServer(email: String, password: String): String {
        val token = call("POST", ApiUtils.TJC_BASE_URL + "account/login", "{\"username\":\"$email\",\"password\":\"$password\"}")
            .getAsJsonObject("loginInformation").get("authToken").asString
        val auth = mapOf("authToken" to token)
        for (held in call("GET", ApiUtils.TJC_BASE_URL + "cart", null, auth).getAsJsonObject("getCartInformation").getAsJsonArray("products"))
            call("DELETE", ApiUtils.TJC_BASE_URL + "cart", "{\"id\":\"" + held.asJsonObject.get("orderItemID").asString + "\"}", auth)
        call("POST", ApiUtils.TJC_BASE_URL + "cart/add", "[{\"productId\":\"P1007\",\"quantity\":1}]", auth)
        call("PUT", ApiUtils.TJC_BASE_URL + "checkout/delivery",
            "{\"first_name\":\"Cara\",\"last_name\":\"Buyer\",\"address1\":\"5 Royal Mile\",\"city\":\"Edinburgh\",\"postal_code\":\"EH1 1YZ\"}", auth)
        call("PUT", ApiUtils.TJC_BASE_URL + "checkout/shippingaddress", "{\"shipment_id\":\"nextday\"}", auth)
        call("POST", ApiUtils.TJC_BASE_URL + "account/credit", "{\"amount\":6.5}", auth)
        val card = call("POST", ApiUtils.PAYSAFE_BASE_URL + "customervault/v1/singleusecustomertokens",
            "{\"card\":{\"cardNum\":\"4111111111111111\",\"cardExpiry\":{\"month\":12,\"year\":2030},\"cvv\":\"123\"}}",
            mapOf("Authorization" to "Basic dGVzdDp0ZXN0"))
        val order = call("POST", ApiUtils.TJC_BASE_URL + "checkout/placeorder",
            "{\"cardData\":{\"paymentToken\":\"" + card.get("paymentToken").asString + "\"}}", auth)
        return order.getAsJsonObject("OrderInfo").getAsJsonObject("order_info").get("orderID").asString
    }

    /** A plain call to stubs/server; a JSON array comes back under "list". */
    private fun call(method: String, url: String, body: String?, headers: Map<String, String> = emptyMap(), array: Boolean = false): JsonObject {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        val json = JsonParser.parseString(text)
        return if (array) JsonObject().apply { add("list", json) } else json.asJsonObject
    }

    /** A new customer on the server, with one delivery address in the book. */
    private fun newCustomer(): String {
        val email = "buyer${System.nanoTime()}@shop.example"
        val c = URL(ApiUtils.TJC_BASE_URL + "account/register").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"email\":\"$email\",\"password\":\"Secret123\",\"firstname\":\"Cara\",\"lastname\":\"Buyer\",\"title\":\"Ms\",\"mobile\":\"07700900777\"}".toByteArray()) }
        val token = c.getHeaderField("authToken")
        c.inputStream.close()
        val a = URL(ApiUtils.TJC_BASE_URL + "account/addresslegacy").openConnection() as HttpURLConnection
        a.requestMethod = "POST"
        a.doOutput = true
        a.setRequestProperty("authToken", token)
        a.setRequestProperty("Content-Type", "application/json")
        a.outputStream.use { it.write("{\"address1\":\"5 Royal Mile\",\"city\":\"Edinburgh\",\"postCode\":\"EH1 1YZ\",\"defaultAddress\":true}".toByteArray()) }
        a.inputStream.close()
        return email
    }

    /** Logs the app in through the drawer's account card and the login screen. */
    private fun logIn(main: MainActivity, email: String, password: String = "Secret123") {
        AppRun.openDrawer(main)
        AppRun.tap(main.findViewById(R.id.cardview2))
        await(main, "the login screen") { AppRun.current(main) is LoginFragment && AppRun.current(main)!!.view != null }
        val login = AppRun.current(main)!!.requireView()
        login.findViewById<EditText>(R.id.ed_email).setText(email)
        login.findViewById<EditText>(R.id.ed_password).setText(password)
        AppRun.tap(login.findViewById(R.id.login_button))
        await(main, "the fingerprint offer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_later)?.isShown == true }
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_later))
        await(main, "the login screen closed") { AppRun.current(main) !is LoginFragment }
        // the drawer's closing slide needs drawn frames: it is ended at once, as openDrawer's opening
        main.activityBinding.mainDrawerLayout.closeDrawer(androidx.core.view.GravityCompat.START, false)
    }

    private fun await(main: MainActivity, what: String, done: () -> Boolean) = AppRun.waitOn(main, what, done)

    private fun pref(main: MainActivity, key: String): String =
        StoreSharedPrefData.INSTANCE.getPref(key, "", main) as String

    /** A call to stubs/server's shop API in the app's own session. */
    private fun api(main: MainActivity, method: String, path: String, body: String? = null, replyHeaders: MutableMap<String, String>? = null): JsonObject {
        val c = URL(ApiUtils.TJC_BASE_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("authToken", pref(main, ApiUtils.AUTHTOKEN))
        c.setRequestProperty("cartId", pref(main, ApiUtils.CARTID))
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        replyHeaders?.put("cartId", c.getHeaderField("cartId") ?: "")
        return JsonParser.parseString(text).asJsonObject
    }

    /**
     * Puts products in the app's cart on the server, as the product page's add to bag does: the
     * reply's cartId header is kept when the app holds none yet.
     */
    private fun addToServerCart(main: MainActivity, vararg productIds: String) {
        val body = productIds.joinToString(",", "[", "]") { "{\"productId\":\"$it\",\"quantity\":1}" }
        val headers = HashMap<String, String>()
        val reply = api(main, "POST", "cart/add", body, headers)
        assertEquals(true, reply.getAsJsonObject("addToCartInformation").get("status").asBoolean)
        if (pref(main, ApiUtils.CARTID).isEmpty()) StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, headers["cartId"], main)
    }

    private fun cart(main: MainActivity): JsonObject = api(main, "GET", "cart")

    private fun basket(main: MainActivity): JsonObject = api(main, "GET", "checkout").getAsJsonObject("CheckoutInfo")

    private fun line(cart: JsonObject, productId: String): JsonObject? {
        val info = cart.get("getCartInformation")
        if (info == null || !info.isJsonObject) return null
        return info.asJsonObject.getAsJsonArray("products").map(JsonElement::getAsJsonObject)
            .firstOrNull { it.get("id").asString == productId || it.get("productId")?.asString == productId || it.get("sku")?.asString == productId }
    }

    private fun qty(cart: JsonObject, productId: String): Int = line(cart, productId)?.get("qty")?.asInt ?: 0

    private fun openBag(main: MainActivity): ShoppingBagFragment {
        main.activityBinding.mainBottomNavigationView.selectedItemId = R.id.shoppingBagFragment
        return await<ShoppingBagFragment>(main, "the bag")
    }

    /** The row of [list] that shows [text] where the list has drawn it, or null. */
    private fun shownRow(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && AppRun.texts(it).any { t -> t.contains(text) } }

    /**
     * A finger's tap on the view [id] of [list]'s row showing [text], once shown and settled (the
     * same view a second later): lists redraw their rows, or make them anew, as the server answers.
     */
    private fun tapInRow(main: MainActivity, list: RecyclerView, text: String, id: Int) {
        var view: View? = null
        await(main, "a shown $text row") {
            val before = view
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            view = shownRow(list, text)?.findViewById<View>(id)?.takeIf { it.isShown }
            view != null && view === before
        }
        AppRun.tap(view!!)
    }
}
