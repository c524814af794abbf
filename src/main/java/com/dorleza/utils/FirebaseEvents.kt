/*
 * Builds Android Bundles of parameters and sends them as Firebase Analytics events for checkout,
 * purchase, cart, wishlist, search, promotions, screen views, login and registration, and records
 * some failures to Crashlytics as non-fatal exceptions. Each method is a stateless companion
 * function: it takes the FirebaseAnalytics instance from its caller, fills a fresh Bundle and
 * calls logEvent once, with the event name taken from a FirebaseAnalytics.Event constant, a
 * literal string or a constant imported from ApiUtils. Many methods first read the ApiUtils flag
 * CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA and return without logging when it is false. Those that
 * carry on then add the caller's home UI version under the homePageVersion key. Where amounts
 * arrive as strings they are parsed to Double, in some methods after removing "£". Currency, where
 * set, is the fixed string "GBP".
 */
package com.dorleza.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorleza.utils.ApiUtils.Companion.BID_NOW
import com.dorleza.utils.ApiUtils.Companion.CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA
import com.dorleza.utils.ApiUtils.Companion.CART_ERROR
import com.dorleza.utils.ApiUtils.Companion.CHECKOUT_ABANDONMENT
import com.dorleza.utils.ApiUtils.Companion.CHECKOUT_FAIL
import com.dorleza.utils.ApiUtils.Companion.ERROR_TEXT
import com.dorleza.utils.ApiUtils.Companion.PRODUCT_ID
import com.dorleza.utils.ApiUtils.Companion.RA_Screen
import com.dorleza.utils.ApiUtils.Companion.RA_Screen_View
import com.dorleza.utils.ApiUtils.Companion.USEREMAIL
import com.dorleza.utils.ApiUtils.Companion.USER_ID
import com.dorleza.utils.ApiUtils.Companion.add_To_Wishlist
import com.dorleza.utils.ApiUtils.Companion.app_Launch
import com.dorleza.utils.ApiUtils.Companion.app_Open
import com.dorleza.utils.ApiUtils.Companion.begin_Checkout
import com.dorleza.utils.ApiUtils.Companion.cache_cleared
import com.dorleza.utils.ApiUtils.Companion.checkout_Screen
import com.dorleza.utils.ApiUtils.Companion.checkout_Screen_View
import com.dorleza.utils.ApiUtils.Companion.clear_cache
import com.dorleza.utils.ApiUtils.Companion.ecommerce_Purchase
import com.dorleza.utils.ApiUtils.Companion.eventMessage
import com.dorleza.utils.ApiUtils.Companion.forgot_Password_Click
import com.dorleza.utils.ApiUtils.Companion.homePageVersion
import com.dorleza.utils.ApiUtils.Companion.likeList_Screen
import com.dorleza.utils.ApiUtils.Companion.likeList_Screen_View
import com.dorleza.utils.ApiUtils.Companion.like_Click
import com.dorleza.utils.ApiUtils.Companion.login_Click
import com.dorleza.utils.ApiUtils.Companion.login_Fail
import com.dorleza.utils.ApiUtils.Companion.login_Screen
import com.dorleza.utils.ApiUtils.Companion.login_Screen_View
import com.dorleza.utils.ApiUtils.Companion.place_Order_Click
import com.dorleza.utils.ApiUtils.Companion.proceed_Checkout_Click
import com.dorleza.utils.ApiUtils.Companion.profile_Screen
import com.dorleza.utils.ApiUtils.Companion.profile_Screen_View
import com.dorleza.utils.ApiUtils.Companion.register_Click
import com.dorleza.utils.ApiUtils.Companion.register_Fail
import com.dorleza.utils.ApiUtils.Companion.register_Screen
import com.dorleza.utils.ApiUtils.Companion.register_Screen_View
import com.dorleza.utils.ApiUtils.Companion.search
import com.dorleza.utils.ApiUtils.Companion.search_Click
import com.dorleza.utils.ApiUtils.Companion.search_Key
import com.dorleza.utils.ApiUtils.Companion.shop_Screen
import com.dorleza.utils.ApiUtils.Companion.shop_Screen_View
import com.dorleza.utils.ApiUtils.Companion.shoppingBag_Screen
import com.dorleza.utils.ApiUtils.Companion.shoppingBag_Screen_View
import com.dorleza.utils.ApiUtils.Companion.splash_Screen
import com.dorleza.utils.ApiUtils.Companion.splash_Screen_View
import com.dorleza.utils.ApiUtils.Companion.view_Search_Result
import com.dorleza.utils.ApiUtils.Companion.watchTV_Screen
import com.dorleza.utils.ApiUtils.Companion.watchTV_Screen_View

/**
 * Holds no instance state; all behaviour sits in the companion object, so callers use
 * FirebaseEvents.logX(...) directly and creating an instance gains nothing.
 */
class FirebaseEvents {
    companion object {

        /**
         * Sends begin_checkout with one item's id, name, quantity, unit price, subtotal, coupon
         * and item list. It does not check CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA, so it logs
         * whatever that flag holds. Parsing happens inside a try whose catch is empty. If a price
         * string does not parse, for example "1,200.00" or "", the event is still sent with only
         * the entries put before the failing line: id, name, currency and quantity, but no price,
         * value, coupon, items or version.
         */
        fun logBeginCheckOutEvent(
            firebaseAnalytic: FirebaseAnalytics, skuID: String, productName: String, price: String,
            subTotPrice: String, quantity: Int, couponCode: String?, arrayItem: Array<Bundle?>,
            homeUiVersion: String
        ) {
            // The Bundle is created outside the try so the logEvent call after the catch can still
            // use the entries put before any failure.
            val params = Bundle()
            try {
                params.putString(FirebaseAnalytics.Param.ITEM_ID, skuID)
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
                params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                // Firebase's QUANTITY parameter is stored as a Long, so the Int count is widened
                // here. A quantity of 3 becomes 3L.
                params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
                // Calling toString on a String returns the same text. replace removes every "£" in
                // the string, not just a leading one, so "£12.50" becomes 12.5 and "12.50" parses
                // unchanged to 12.5.
                if (price.toString().contains("£")) {
                    params.putDouble(FirebaseAnalytics.Param.PRICE, price.replace("£", "").toDouble())
                } else {
                    params.putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble())
                }
                // The subtotal is handled the same way as the price: "£25.00" and "25.00" both
                // give VALUE 25.0.
                if (subTotPrice.toString().contains("£")) {
                    params.putDouble(
                        FirebaseAnalytics.Param.VALUE,
                        subTotPrice.replace("£", "").toDouble()
                    )
                } else {
                    params.putDouble(FirebaseAnalytics.Param.VALUE, subTotPrice.toDouble())
                }
                // couponCode is nullable and is passed through as it is, so a checkout without a
                // coupon still carries the COUPON key.
                params.putString(FirebaseAnalytics.Param.COUPON, couponCode)
                // The item array may contain null elements because its type is Array<Bundle?>.
                // They are stored as given.
                params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayItem)
                params.putString(homePageVersion, homeUiVersion)
            } catch (e: java.lang.Exception) {

            }
            // This call sits outside the try, so the event goes out even when an amount failed to
            // parse.
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
        }

        /**
         * Sends the purchase event when CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA is true. VALUE
         * comes from the shippingAmt argument, TAX from taxAmt and SHIPPING from shippingCharge,
         * each parsed directly with no "£" removal. A value such as "£4.99" therefore throws
         * inside the try. The empty catch then leaves only TRANSACTION_ID and CURRENCY in the
         * event that is still logged below. Screen name and class are put into the purchase Bundle
         * alongside the order data.
         */
        fun logPurchaseEvent(
            firebaseAnalytic: FirebaseAnalytics,
            orderID: String,
            shippingAmt: String,
            taxAmt: String,
            shippingCharge: String,
            items: Array<Bundle?>,
            coupon: String,
            paymentMethod: String,
            screenNamePurchse: String,
            classNamePurchase: String,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val params = Bundle()
            try {
                params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderID)
                params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                params.putDouble(FirebaseAnalytics.Param.VALUE, shippingAmt.toDouble())
                params.putDouble(FirebaseAnalytics.Param.TAX, taxAmt.toDouble())
                params.putDouble(FirebaseAnalytics.Param.SHIPPING, shippingCharge.toDouble())
                params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items)
                params.putString(FirebaseAnalytics.Param.COUPON, coupon)
                params.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentMethod)
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenNamePurchse)
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, classNamePurchase)
                params.putString(homePageVersion, homeUiVersion)
            } catch (e: Exception) {
            }
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
            // Writes the Bundle's string form to the debug log after sending. This includes
            // entries lost to a parse failure, which makes it the place to check what was actually
            // reported.
            LogDebugUtils.logDebug("purchaseEvent", params.toString())
        }


        /**
         * Logs the app_Open event with the splash_Screen constant stored under the app_Launch key.
         * It has no flag check and no UI version parameter, so it runs from the very first screen
         * regardless of that setting.
         */
        fun logApplaunch(firebaseAnalytics: FirebaseAnalytics) {
            val bundle = Bundle()
            bundle.putString(app_Launch, splash_Screen)
            firebaseAnalytics.logEvent(app_Open, bundle)
        }

        /**
         * Screen-view event for the splash screen. It uses the same constant, splash_Screen, as
         * both the event name and a parameter key whose value is splash_Screen_View, and it also
         * carries the user's email and the home UI version. It is skipped when
         * CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA is false.
         */
        fun logSplashscreenView(
            firebaseAnalytic: FirebaseAnalytics,
            emailid: String,
            homeUiVersion: String) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(splash_Screen, splash_Screen_View)
            bundle.putString(USEREMAIL, emailid)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(splash_Screen, bundle)
        }

        /**
         * Logs the ecommerce_Purchase event with place_Order_Click as the value of a key of the
         * same name. This is a click marker separate from logPurchaseEvent, which carries the
         * order amounts.
         */
        fun logplaceorderclick(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(ecommerce_Purchase, place_Order_Click)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(ecommerce_Purchase, bundle)
        }

        /**
         * Click marker for proceeding to checkout under the begin_Checkout constant. It is not the
         * amount-bearing logBeginCheckOutEvent and, unlike that method, is gated by the UI-version
         * flag.
         */
        fun logBegincheckout(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(begin_Checkout, proceed_Checkout_Click)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(begin_Checkout, bundle)
        }

        /**
         * Records only that search was tapped. The query text is sent separately by
         * logSearchResult.
         */
        fun logSearchclick(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(search, search_Click)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(search, bundle)
        }

        /**
         * Sends the user's search text under search_Key with the event named view_Search_Result.
         * An empty query is still logged as an empty string.
         */
        fun logSearchResult(
            firebaseAnalytic: FirebaseAnalytics,
            searchkey: String,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(search_Key, searchkey)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(view_Search_Result, bundle)
        }

        /**
         * Wishlist click marker with like_Click as the value. The item list and price for a
         * wishlist add go through logAddLikeListclickUpdate instead.
         */
        fun logAddtowishlist(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(add_To_Wishlist, like_Click)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(add_To_Wishlist, bundle)
        }

        /**
         * The login_Click constant is both the event name and the key, and the user's email is the
         * value.
         */
        fun logLoginclick(
            firebaseAnalytic: FirebaseAnalytics,
            sharedUseremail: String,
            homeUiVersion: String) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(login_Click, sharedUseremail)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(login_Click, bundle)
        }

        /**
         * Same shape as the login click, but email is nullable, so a registration click with no
         * email entered still logs, with a null value.
         */
        fun logRegisterclick(
            firebaseAnalytic: FirebaseAnalytics,
            email: String?,
            homeUiVersion: String) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(register_Click, email)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(register_Click, bundle)
        }

        /**
         * Has no flag check and no UI version, so forgotten-password clicks are logged whatever
         * the setting.
         */
        fun logForgotPasswordclick(
            firebaseAnalytic: FirebaseAnalytics,
            email: String
        ) {
            val bundle = Bundle()
            bundle.putString(forgot_Password_Click, email)
            firebaseAnalytic.logEvent(forgot_Password_Click, bundle)
        }

        /**
         * Splits one failure across two services. Analytics receives only the email under
         * login_Fail, while the error code and message go into a RuntimeException recorded as a
         * non-fatal in Crashlytics. The exception is built here and never thrown, so its stack
         * trace points at this method rather than at the caller's failure site.
         */
        fun logLoginFail(
            firebaseAnalytic: FirebaseAnalytics,
            email: String,
            errorCode: String,
            errorMsg: String
        ) {
            val bundle = Bundle()
            bundle.putString(login_Fail, email)
            firebaseAnalytic.logEvent(login_Fail, bundle)

            // The message uses newline separators. For code "401" and message "Bad credentials" it
            // reads "Login Failed", then "Error Code: 401", then "Error Message: Bad credentials"
            // on separate lines.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Login Failed \nError Code: $errorCode\nError Message: $errorMsg"))
        }

        /**
         * Reports a failed decryption. Analytics gets only the error message under the literal
         * event name "DATA_DECRIPTIONS", and Crashlytics gets an IllegalArgumentException recorded
         * as a non-fatal. Only the lengths of the input and output texts are included, never their
         * content.
         */
        fun logDataDecryptionFailed(
            firebaseAnalytic: FirebaseAnalytics,
            decryptingText: String,
            decryptedText: String,
            errorMsg: String
        ) {
            val bundle = Bundle()
            bundle.putString("errorMsg", errorMsg)
            firebaseAnalytic.logEvent("DATA_DECRIPTIONS", bundle)
            // For a 24-character input that produced an empty output, the recorded message shows
            // lengths 24 and 0.
            FirebaseCrashlytics.getInstance().recordException(
                IllegalArgumentException("Data decryption Failed \nDecryptiong Text Length: ${decryptingText.length}\nDecrypted Text Length: ${decryptedText.length}\n Error Message: $errorMsg")
            )
        }

        /**
         * Generic error event whose name is chosen by the caller and passed through unchanged. The
         * message, code and category go under the eventMessage, ApiUtils.errorCode and
         * ApiUtils.errorCategory keys. It has no flag check.
         */
        fun errorLogCustomEvent(
            firebaseAnalytic: FirebaseAnalytics,
            errorMsg: String,
            errorCode: String, errorCategory: String, eventName: String
        ) {
            val bundle = Bundle()
            bundle.putString(eventMessage, errorMsg)
            bundle.putString(ApiUtils.errorCode, errorCode)
            bundle.putString(ApiUtils.errorCategory, errorCategory)
            firebaseAnalytic.logEvent(eventName, bundle)
        }

        /**
         * email is nullable, so a failed registration is logged even before an address is known.
         */
        fun logRegisterFail(
            firebaseAnalytic: FirebaseAnalytics,
            email: String?
        ) {
            val bundle = Bundle()
            bundle.putString(register_Fail, email)
            firebaseAnalytic.logEvent(register_Fail, bundle)
        }

        /**
         * Fixed marker event. The clear_cache key holds the cache_cleared constant, and no user or
         * version data is attached.
         */
        fun logClearCache(firebaseAnalytic: FirebaseAnalytics) {
            val bundle = Bundle()
            bundle.putString(clear_cache, cache_cleared)
            firebaseAnalytic.logEvent(clear_cache, bundle)
        }

        /**
         * Screen-view template shared by the login, register, shop, watch TV, profile, checkout,
         * shopping bag, like list and RA methods that follow. The screen constant is both the
         * event name and a parameter key, the matching _View constant is its value, and the home
         * UI version is added. Each returns early when CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA is
         * false.
         */
        fun logLoginScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(login_Screen, login_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(login_Screen, bundle)
        }

        /**
         * Follows the screen-view pattern with the register_Screen and register_Screen_View
         * constants.
         */
        fun logRegisterScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(register_Screen, register_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(register_Screen, bundle)
        }

        /**
         * Follows the screen-view pattern with the shop_Screen and shop_Screen_View constants.
         */
        fun logShopScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(shop_Screen, shop_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(shop_Screen, bundle)
        }

        /**
         * The method name says live TV, but the event and key constants are watchTV_Screen and
         * watchTV_Screen_View.
         */
        fun logLiveTVscreenview(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(watchTV_Screen, watchTV_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(watchTV_Screen, bundle)
        }

        /**
         * Follows the screen-view pattern for the profile screen.
         */
        fun logProfileScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(profile_Screen, profile_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(profile_Screen, bundle)
        }

        /**
         * Screen view of the checkout screen only. Checkout amounts are sent by
         * logBeginCheckOutEvent.
         */
        fun logCheckoutScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(checkout_Screen, checkout_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(checkout_Screen, bundle)
        }

        /**
         * Marks the shopping bag screen as viewed. The cart contents go in the separate view_cart
         * event from logShoppinbagScreenViewUpdate.
         */
        fun logShoppinbagScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(shoppingBag_Screen, shoppingBag_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(shoppingBag_Screen, bundle)
        }

        /**
         * Follows the screen-view pattern with the likeList_Screen and likeList_Screen_View
         * constants.
         */
        fun logLikelistScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(likeList_Screen, likeList_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(likeList_Screen, bundle)
        }

        /**
         * Follows the screen-view pattern with the RA_Screen and RA_Screen_View constants.
         */
        fun logRaScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString(RA_Screen, RA_Screen_View)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(RA_Screen, bundle)
        }

        /**
         * Links a user id and a product id in the BID_NOW event. It has no flag check and no UI
         * version.
         */
        fun logBidnowclick(
            firebaseAnalytic: FirebaseAnalytics,
            userId: String,
            productID: String
        ) {
            val bundle = Bundle()
            bundle.putString(USER_ID, userId)
            bundle.putString(PRODUCT_ID, productID)
            firebaseAnalytic.logEvent(BID_NOW, bundle)
        }

        /**
         * errorMessage is nullable and is stored as it is under ERROR_TEXT next to the user id.
         */
        fun logCheckoutFailEvent(
            firebaseAnalytic: FirebaseAnalytics,
            userid: String,
            errorMessage: String?
        ) {
            val bundle = Bundle()
            bundle.putString(USER_ID, userid)
            bundle.putString(ERROR_TEXT, errorMessage)
            firebaseAnalytic.logEvent(CHECKOUT_FAIL, bundle)
        }

        /**
         * Sends CART_ERROR with an empty Bundle, so the event records only that an add to cart
         * failed, with no product or reason.
         */
        fun logAddToCartFailEvent(
            firebaseAnalytic: FirebaseAnalytics
        ) {
            val bundle = Bundle()
            firebaseAnalytic.logEvent(CART_ERROR, bundle)
        }

        /**
         * Only the home UI version is attached. The try with an empty catch means any exception
         * from building or logging the event is dropped, and the caller's flow continues.
         */
        fun logCheckoutAbandonmentEvent(
            firebaseAnalytic: FirebaseAnalytics,
            homeUiVersion: String) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            try {
                val bundle = Bundle()
                bundle.putString(homePageVersion, homeUiVersion)
                firebaseAnalytic.logEvent(CHECKOUT_ABANDONMENT, bundle)
            } catch (e: Exception) {
            }
        }

        /**
         * Uses literal strings that match the Firebase add_payment_info event and its currency and
         * payment_type parameters, with the card type as the payment type. As in the abandonment
         * method, any exception is swallowed.
         */
        fun logAddCardEvent(
            firebaseAnalytic: FirebaseAnalytics,
            cardType: String,
            homeUiVersion: String) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            try {
                val bundle = Bundle()
                bundle.putString("currency", "GBP")
                bundle.putString("payment_type", cardType)
                bundle.putString(homePageVersion, homeUiVersion)
                firebaseAnalytic.logEvent("add_payment_info", bundle)
            } catch (e: Exception) {
            }
        }

        /**
         * Sends a manual screen_view event, with the caller's screen name and a nullable screen
         * class, under the same names as Firebase's screen_name and screen_class parameters. It is
         * gated by the UI-version flag.
         */
        fun eventFirebaseScreenView(
            firebaseAnalytic: FirebaseAnalytics,
            homeScreenView: String,
            screenClass: String?,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val bundle = Bundle()
            bundle.putString("screen_name", homeScreenView)
            bundle.putString("screen_class", screenClass)
            bundle.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent("screen_view", bundle)
        }


        /**
         * Logs view_item_list for a product list reached from a banner, adding the promotion name,
         * creative, slot, ids and location to the item list. It neither checks the UI-version flag
         * nor adds the version.
         */
        fun logPlpScreenviewWithBannerUpdate(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            promoName: String,
            creativeName: String,
            promoId: String,
            creativeSlot: String,
            locationId: String
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promoName)
            params.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
            params.putString(FirebaseAnalytics.Param.PROMOTION_ID, promoId)
            params.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            params.putString(FirebaseAnalytics.Param.LOCATION_ID, locationId)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }

        /**
         * Same view_item_list event as the banner variant, but with only the currency and the item
         * list.
         */
        fun logPlpScreenviewUpdate(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }


        /**
         * Logs select_item with the promotion fields, a Double value already computed by the
         * caller, and the item list.
         */
        fun logPDPscreenviewUpdateBanner(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            promoName: String,
            creativeName: String, promoId: String, creativeSlot: String,
            locationId: String,
            value: Double
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promoName)
            params.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
            params.putString(FirebaseAnalytics.Param.PROMOTION_ID, promoId)
            params.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            params.putString(FirebaseAnalytics.Param.LOCATION_ID, locationId)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
        }

        /**
         * The select_item variant without promotion data. value is already a Double, so nothing is
         * parsed here.
         */
        fun logPDPscreenviewUpdate(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            value: Double
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
        }

        /**
         * Logs view_item with a price string. There is no try here, so a value that is still not
         * numeric after removing "£", such as "" or "N/A", throws NumberFormatException to the
         * caller and nothing is logged.
         */
        fun logPDPScreenViewSelectUpdate(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            value: String
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            // "£19.99" and "19.99" both give VALUE 19.99.
            if (value.contains("£")) {
                params.putDouble(FirebaseAnalytics.Param.VALUE, value.replace("£", "").toDouble())
            } else {
                params.putDouble(FirebaseAnalytics.Param.VALUE, value.toDouble())
            }
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
        }

        /**
         * Logs add_to_cart when CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA is true. The unit price
         * string is parsed like the one in logPDPScreenViewSelectUpdate, with no try, so a
         * malformed price throws to the caller.
         */
        fun logAddToCartEvent(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            totalPrice: Float,
            skuID: String,
            item_name: String,
            price: String,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            params.putString(FirebaseAnalytics.Param.ITEM_ID, skuID)
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name)
            if (price.contains("£")) {
                params.putDouble(FirebaseAnalytics.Param.PRICE, price.replace("£", "").toDouble())
            } else {
                params.putDouble(FirebaseAnalytics.Param.PRICE, price.toDouble())
            }
            // Widening the Float total to Double keeps float precision. 19.99f is sent as about
            // 19.989999771118164, not as 19.99.
            params.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice.toDouble())
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            params.putString(homePageVersion, homeUiVersion)
            firebaseAnalytic.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
        }

        /**
         * Tags the home page version under the literal key "HomePageVersion" in the
         * "VersionABTesting" event. It has no flag check, so it is sent even when the
         * version-gated methods are suppressed.
         */
        fun sendAppUIVersionEvent(firebaseAnalytic: FirebaseAnalytics, userVersion: String) {
            val params = Bundle()
            params.putString("HomePageVersion", userVersion)
            firebaseAnalytic.logEvent("VersionABTesting", params)
        }

        /**
         * Writes the load time to the debug log first, then sends it as a Long under
         * "HomeSlot1LoadTime" together with the version in "ApiLoadWithVersion". The value is
         * passed through unconverted, in whatever unit the caller measured.
         */
        fun sendHomeApiSlot1LoadTimeEvent(
            firebaseAnalytic: FirebaseAnalytics,
            userVersion: String,
            loadTime: Long
        ) {
            LogDebugUtils.logDebug("HomeApiLoadTime", loadTime.toString())
            val params = Bundle()
            params.putString("HomePageVersion", userVersion)
            params.putLong("HomeSlot1LoadTime", loadTime)
            firebaseAnalytic.logEvent("ApiLoadWithVersion", params)
        }


        /**
         * Logs add_to_wishlist with the item list. The price is parsed directly, with no "£"
         * removal and no try, so "£10.00" throws NumberFormatException to the caller and nothing
         * is sent.
         */
        fun logAddLikeListclickUpdate(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            price: String
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            params.putDouble(FirebaseAnalytics.Param.VALUE, price.toDouble())
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent("add_to_wishlist", params)
        }


        /**
         * Sends view_cart with the cart's item list. This is the only event here with that name,
         * apart from the shopping bag screen-view marker.
         */
        fun logShoppinbagScreenViewUpdate(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>,
            value: String
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            // VALUE is parsed after stripping a "£" prefix and is left out when it does not parse,
            // so this method cannot throw on a malformed amount.
            value.replace("£", "").toDoubleOrNull()?.let { params.putDouble(FirebaseAnalytics.Param.VALUE, it) }
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent("view_cart", params)
        }


        /**
         * Sends remove_from_cart with the affected items, under the same value handling as
         * view_cart.
         */
        fun logShoppinbagRemoveItemCart(
            firebaseAnalytic: FirebaseAnalytics,
            productItems: ArrayList<Bundle>, value: String
        ) {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            // As in the view-cart method, VALUE is parsed as a number and left out when malformed.
            value.replace("£", "").toDoubleOrNull()?.let { params.putDouble(FirebaseAnalytics.Param.VALUE, it) }
            params.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, productItems)
            firebaseAnalytic.logEvent("remove_from_cart", params)
        }

        /**
         * Reports a home-screen offers banner. status selects the event: only the exact,
         * case-sensitive string "VIEW" gives view_promotion, and any other value, including "view"
         * or "", gives select_promotion. All promotion fields are nullable and are stored as
         * given. It is gated by the UI-version flag.
         */
        fun logHomeScreenViewOffersBanner(
            firebaseAnalytic: FirebaseAnalytics,
            promoName: String?,
            creativeName: String?,
            promoId: String?,
            creativeSlot: String?,
            locationId: String?,
            status: String,
            homeUiVersion: String
        ) {
            if (!CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA) return
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.PROMOTION_NAME, promoName)
            params.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
            params.putString(FirebaseAnalytics.Param.PROMOTION_ID, promoId)
            params.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, creativeSlot)
            params.putString(FirebaseAnalytics.Param.LOCATION_ID, locationId)
            params.putString(homePageVersion, homeUiVersion)
            if (status == "VIEW")
                firebaseAnalytic.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, params)
            else
                firebaseAnalytic.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, params)
        }
    }
}
