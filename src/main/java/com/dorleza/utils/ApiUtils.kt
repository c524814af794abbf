/*
 * Holds the app's backend, web-page and session constants as static members of one companion
 * object, with a few mutable process-wide flags alongside them. Every base URL and web link is
 * built by string concatenation from one normalized root, so each base ends in a slash and the
 * relative API paths below append to it without one. That root is read once, when the companion
 * object first initializes, so the system property must be set before any member of ApiUtils is
 * first touched; later changes to it have no effect. The preference, cache and bundle keys are
 * plain strings that callers pass to their own storage, and the getters at the end return those
 * key names, not the stored values.
 */
package com.dorleza.utils

import java.net.URI

/**
 * The app's constants: backend base URLs and API paths, preference keys, web page links, bundle
 * keys, analytics event names and shared flags.
 *
 * Every base URL, web link and the live-auction origin hang off one setting, the system property
 * `dorleza.server` (default "http://localhost:8089/"), which points at the shop's backend stand-in
 * (stubs/server) on this machine. API paths are relative, so each resolves against its base.
 */
class ApiUtils {
    /**
     * Members are initialized in declaration order when the object first loads, and SERVER_ROOT
     * comes first because every URL below reads it. A root given without a trailing slash gets one
     * appended, so a value ending in ":9000" becomes ":9000/" and TJC_BASE_URL ends in
     * ":9000/api/" instead of ":9000api/".
     */
    companion object {

        /********************** Server setting */
        private val SERVER_ROOT: String =
            System.getProperty("dorleza.server", "http://localhost:8089/")!!
                .let { if (it.endsWith("/")) it else "$it/" }

        /********************** Base URLs */
        val TJC_BASE_URL: String = SERVER_ROOT + "api/"
        /**
         * Each base keeps the root's trailing slash and adds its own, so the paths meant for it
         * must not start with a slash.
         */
        val RAOCAPI_BASE_URL: String = SERVER_ROOT + "raocapi/"
        val PAYSAFE_BASE_URL: String = SERVER_ROOT + "paysafe/"
        val TURNTO_BASE_URL: String = SERVER_ROOT + "turnto/"
        val YOTPO_BASE_URL: String = SERVER_ROOT + "yotpo/"
        val WEBSITE_API_BASE_URL: String = SERVER_ROOT + "website/"
        /**
         * Like the other bases, this one changes only through SERVER_ROOT.
         */
        val BASE_ADDRESS_SEARCH_DATA8: String = SERVER_ROOT + "data8/"

        /********************** Live-auction channel (PubNub) */
        val PUBNUB_ORIGIN: String = URI(SERVER_ROOT).authority
        /**
         * PUBNUB_ORIGIN above keeps only the authority of SERVER_ROOT, meaning host and optional
         * port with no scheme or path. These two keys, by contrast, are fixed constants, so
         * changing the server setting leaves them as they are.
         */
        const val PUBNUB_SUBSCRIBE_KEY = "sub-c-dorleza-local"
        const val PUBNUB_PUBLISH_KEY = "pub-c-dorleza-local"

        /********************** Web pages */
        val TJC_DOMAIN: String = SERVER_ROOT + "shop/"
        /**
         * The page links rely on TJC_DOMAIN being initialized before them, which declaration order
         * provides. TJC_DOMAIN ends in "shop/", so each page name is appended with no slash of its
         * own.
         */
        val FAQ_LINK: String = TJC_DOMAIN + "faq"
        val TERMS_AND_CONDITIONS: String = TJC_DOMAIN + "terms-and-conditions"
        val PRIVACY_POLICY_LINK: String = TJC_DOMAIN + "privacy-policy"
        val DELIVERY_AND_RETURNS_LINK: String = TJC_DOMAIN + "delivery-and-returns"
        val TJC_ONE_FOR_ONE_LINK: String = TJC_DOMAIN + "one-for-one"
        val CONTACT_US_LINK: String = TJC_DOMAIN + "contact-us"
        val WARRANTY_TERMS_AND_CONDITIONS: String = TJC_DOMAIN + "warranty-terms-and-conditions"
        /**
         * Both PayPal pages hang off the same TJC_DOMAIN root as the other links.
         */
        val PAYPAL_PAYMENT_WEB_STAGING: String = TJC_DOMAIN + "paypal/checkout"
        val PAYPAL_CREDIT_PAYMENT_WEB_STAGING: String = TJC_DOMAIN + "paypal/credit"
        /**
         * These two review links end with a slash, unlike the page links above them.
         */
        val TURNTO_WEB_URL: String = TJC_DOMAIN + "reviews/turnto/"
        val YOTPO_WEB_URL: String = TJC_DOMAIN + "reviews/yotpo/"

        /********************** Request headers */
        const val XAPPKEY = "YOUR_API_KEY"
        /**
         * CONTENT_TYPE, Content_type and content_type are three separate constants with equal
         * values, so editing one leaves the other two unchanged.
         */
        const val CONTENT_TYPE = "application/json"
        const val Content_type = "application/json"
        const val content_type = "application/json"
        const val DEVICETYPE = "Android_"
        const val DEVICEIDSTATIC = "ANDROID_APP"
        const val MOBILE_APP = "Android"

        /********************** API paths: account */
        const val LOGIN = "account/login"
        /**
         * Account paths carry no leading slash, so they resolve under a base URL that already ends
         * in one.
         */
        const val SOCIAL_LOGIN = "account/sociallogin"
        const val REGISTER = "account/register"
        const val VALIDATE_EMAIL = "account/validateemail"
        const val FORGOTPASSWORD = "account/forgotpassword"
        const val SETPASSWORD = "account/setpassword"
        const val REFRESHTOKENURL = "account/refreshtoken"
        const val LOGOUT = "account/logout"
        const val EDITPROFILE = "account/profile"
        const val UPDATEEMAIL = "account/email"
        const val UPDATEPASSWORD = "account/password"
        const val UPDATEPIN = "account/pin"
        const val SEND_OTP = "account/otp"
        const val REGISTERFORMDATA = "account/registerform"
        const val ADDRESSLIST = "account/addresses"
        /**
         * ADDADDRESS, EDITADDRESS and REMOVEADDRESS share one path, so the constant alone does not
         * tell these calls apart, and changing one value splits it from the others. The legacy
         * variant below is the only distinct address path.
         */
        const val ADDADDRESS = "account/address"
        const val ADDADDRESS_LEGECY_API = "account/addresslegacy"
        const val EDITADDRESS = "account/address"
        const val SETDEFAULTADDRESS = "account/address/default"
        const val REMOVEADDRESS = "account/address"
        const val LIKELIST_NEW = "account/likelistnew"
        const val CONTACTPREFERENCE = "account/contactpreference"
        /**
         * CONTACTPREFERENCE and UPDATECONTACTPREFERENCE hold the same path.
         */
        const val UPDATECONTACTPREFERENCE = "account/contactpreference"
        const val MYSUBSCRIPTIONS = "account/subscriptions"
        const val ACCOUNTCREDIT = "account/accountcredit"
        /**
         * The two notification paths sit outside the "account/" prefix used above.
         */
        const val NOTIFICATION = "notification"
        const val UPDATENOTIFICATION = "notification/type"

        /********************** API paths: home, live TV, catalogue, search */
        const val HOME = "home"
        /**
         * The home slot paths extend the "home" path with a segment each.
         */
        const val HOME_PAGE_SLOT1 = "home/slot1"
        const val HOME_PAGE_SLOT2 = "home/slot2"
        const val TJCLOOKBOOK = "home/lookbook"
        const val LIVE_TV_CONFIGURATION = "livetv/configuration"
        const val LIVETV = "livetv/streaming"
        const val LIVE_TV_SLOT = "livetv/slot"
        const val CURRENTLYONAIR = "livetv/currentlyonair"
        /**
         * Each beauty variant is its general path with "/beauty" appended.
         */
        const val CURRENTLYONAIRBEAUTY = "livetv/currentlyonair/beauty"
        const val PROGRAMGUIDE = "livetv/programguide"
        const val BEAUTY_PROGRAMGUIDE = "livetv/programguide/beauty"
        const val RECENTLYMISSEDACTION = "livetv/recentlyonair"
        const val BEAUTY_RECENTLYMISSEDACTION = "livetv/recentlyonair/beauty"
        const val ROA_API_END_POINT_NEW = "livetv/recentlyonairnew"
        /**
         * Product paths share the "product/" prefix.
         */
        const val CATEGORYPRODUCTS = "product/categories"
        const val PRODUCTLISTINFORMATION = "product/list"
        const val PRODUCTSEARCHINFORMATION = "product/search"
        const val PRODUCTDETAILINFORMATION = "product/detail"
        const val PDP_RECOMMENDATION = "product/recommendation"
        const val INFORMMEAVAILABILITY = "product/informme"
        const val CONTENT_SLOT_API = "content/slot"
        const val FPC_SEARCH = "search/suggestion"
        const val FPC_SEARCH_CONTENT_SLOT = "search/slot"
        /**
         * The rising-auction search paths are the FPC search paths with "ra/" in front.
         */
        const val RA_SEARCH = "ra/search/suggestion"
        const val RA_SEARCH_CONTENT_SLOT = "ra/search/slot"

        /********************** API paths: bag and checkout */
        const val CARTINFO = "cart"
        const val ADDTOCART = "cart/add"
        const val BITNOWCART = "cart/buynow"
        const val CHECKOUTINFO = "checkout"
        /**
         * GETSHIPPINGADDRESS and UPDATESHIPPINGADDRESS are equal strings.
         */
        const val GETSHIPPINGADDRESS = "checkout/shippingaddress"
        const val UPDATESHIPPINGADDRESS = "checkout/shippingaddress"
        const val UPDATEBILLINGADDRESS = "checkout/billingaddress"
        const val UPDATEDELIVERYADDRESS = "checkout/delivery"
        const val UPDATECUSTOMERDETAILS = "checkout/customer"
        /**
         * PROMOCODE and the credit paths use the "account/" prefix even though they sit among the
         * checkout paths.
         */
        const val PROMOCODE = "account/coupon"
        const val GIFTMSG = "checkout/giftmessage"
        /**
         * APPLYTJCCREDITAPI and DELETETJCCREDIT share "account/credit". APPLYTJCCREDITAPINew
         * differs only by the "New" suffix, which is in mixed case in the path itself.
         */
        const val APPLYTJCCREDITAPI = "account/credit"
        const val APPLYTJCCREDITAPINew = "account/creditNew"
        const val DELETETJCCREDIT = "account/credit"
        const val GETSAVEDCARDS = "checkout/savedcards"
        const val ADDCARD = "checkout/card"
        const val DEFAULTSAVECARD = "checkout/card/default"
        const val ADDPAYMENTMETHOD = "checkout/payment"
        const val PLACEORDER = "checkout/placeorder"
        const val EXPRESS_ORDER_API = "checkout/expressorder"
        const val GETDWSID = "checkout/dwsid"
        const val BPCUSTOMER_AUTH = "checkout/bpcustomerauth"

        /********************** API paths: orders */
        const val ORDERHISTORY = "order/history"
        const val ORDERHISTORYCOUNT = "order/count"
        /**
         * This is the only order path ending in a slash, so a caller appends the next segment
         * directly.
         */
        const val ORDERHISTORYDETAILS = "order/details/"
        const val ORDERTRACKSTATUSNEW = "order/trackstatus"

        /********************** API paths: rising auctions (RASERVERTIME on RAOCAPI_BASE_URL) */
        const val RAPRODUCTLISTNEW = "ra/productlist"
        const val RAPRODUCTDETAILINFORMATION = "ra/productdetail"
        const val RABIDNOW = "ra/bidnow"
        const val RABIDCOUNT = "ra/navigation"
        const val RAPAYNOWLIST = "ra/paynow"
        const val RAACTIVEBIDSLIST = "ra/activebids"
        const val RABIDHISTORYLIST = "ra/bidhistory"
        /**
         * RASERVERTIME has no "ra/" prefix; the section heading places it on RAOCAPI_BASE_URL.
         */
        const val RASERVERTIME = "servertime"

        /********************** API paths: reviews */
        const val PRODUCTREVIEWRATING = "reviews"
        const val UPLOAD_IMAGES = "review/images"
        const val UPDATE_YOTPO_RATING = "yotpo/rating"
        /**
         * The two Yotpo widget paths carry a "v1/" segment of their own, and the images path
         * extends the reviews path.
         */
        const val PRODUCTREVIEWRATING_YOTPO = "v1/widget/reviews"
        const val REVIEW_IMAGES_PROCESS_YOTPO = "v1/widget/reviews/images"

        /********************** API paths: Paysafe (on PAYSAFE_BASE_URL) */
        const val PAYSAFE = "customervault/monitor"
        /**
         * PAYSAFEADDRESS and PAYSAFECARD, unlike every other path here, begin with a slash, so
         * they fit after a segment that does not end in one rather than straight onto a base URL.
         */
        const val PAYSAFEPROFILES = "customervault/v1/profiles"
        const val PAYSAFEADDRESS = "/addresses"
        const val PAYSAFECARD = "/cards"
        const val PAYSAFE_CARD_VERICATION = "cardpayments/v1/verifications"
        const val PAYSAFE_SINGLEUSE_TOKEN = "customervault/v1/singleusecustomertokens"
        const val PAYSAFE_GPAY_SINGLEUSE_TOKEN = "paymenthub/v1/singleusepaymenthandles"

        /********************** Error codes */
        const val LOGINERRORCODE = "M1003"

        /********************** Preference keys: session and user */
        const val AUTHTOKEN = "AUTHTOKEN"
        /**
         * Each preference key's value equals its constant name. Saved data is found by that exact
         * string, so renaming a constant is harmless but editing its value leaves earlier stored
         * entries unread.
         */
        const val TOKEN = "TOKEN"
        const val USERID = "USERID"
        const val AMSCUSTOMERID = "AMSCUSTOMERID"
        const val CUSTOMERCODE = "CUSTOMERCODE"
        const val CUSTOMERNO = "CUSTOMERNO"
        const val USEREMAIL = "USEREMAIL"
        const val USERNAME = "USERNAME"
        const val USERTITLE = "USERTITLE"
        const val USERMOBILENUMBER = "USERMOBILENUMBER"
        const val PASSWORD = "PASSWORD"
        const val AUTO_LOGIN_PWRD = "AUTO_LOGIN_PWRD"
        const val HASHED_LOGIN = "HASHED_LOGIN"
        const val LOGGED_IN_EMAIL_ID_PREF = "LOGGED_IN_EMAIL_ID_PREF"
        const val BIOMETRIC = "BIOMETRIC"
        const val BIOMETRICPASSWORD = "BIOMETRICPASSWORD"
        const val BIOMETRICUSEREMAIL = "BIOMETRICUSEREMAIL"
        /**
         * The social-login flag and the IDs beside it are separate keys from the email and
         * password entries above.
         */
        const val IS_SOCIAL_LOGIN = "IS_SOCIAL_LOGIN"
        const val SOCIAL_EXTERNAL_ID = "SOCIAL_EXTERNAL_ID"
        const val SOCIAL_PROVIDER_ID = "SOCIAL_PROVIDER_ID"
        const val CHANNELID = "CHANNELID"
        const val DEVICEID = "DEVICEID"
        const val VISIT_ID = "VISIT_ID"
        const val TJCPLUSUSER = "TJCPLUSUSER"
        const val FREE_SHIPPING_FOR_TJCPLUS = "FREE_SHIPPING_FOR_TJCPLUS"

        /********************** Preference keys: bag, checkout, orders */
        const val CARTID = "CARTID"
        /**
         * CARTID and CARTTOTALPRODUCT are also returned by getCARTID and getCARTTOTALPRODUCT at
         * the end of the object.
         */
        const val CARTTOTALPRODUCT = "CARTTOTALPRODUCT"
        const val ALREADYINCART = "ALREADYINCART"
        const val GUESTPABTABS = "GUESTPABTABS"
        const val LIKELISTIDTOKEN = "LIKELISTIDTOKEN"
        const val SHOPPINGBAGUPDATEPRODUCTID = "SHOPPINGBAGUPDATEPRODUCTID"
        const val SHOPPINGBAGUPDATEWARRANTYID = "SHOPPINGBAGUPDATEWARRANTYID"
        const val SHOPPINGBAGUPDATEVALUES = "SHOPPINGBAGUPDATEVALUES"
        /**
         * These keys name whole request or response models, apart from the two ID entries.
         */
        const val ADDPAYMENTRESPONSEMODEL = "ADDPAYMENTRESPONSEMODEL"
        const val ADDPAYMENTID = "ADDPAYMENTID"
        const val ADDPAYMENTCARTID = "ADDPAYMENTCARTID"
        const val UPDATECUSTOMERDETAILSMODEL = "UPDATECUSTOMERDETAILSMODEL"
        const val GIFTMESSAGEREQUESTMODEL = "GIFTMESSAGEREQUESTMODEL"
        const val PLACEORDERRESPONSEMODEL = "PLACEORDERRESPONSEMODEL"
        const val PLACEORDERTJCPLUS = "PLACEORDERTJCPLUS"
        /**
         * The order-history keys here are separate from the ORDER_HISTORY_* cache keys further
         * down.
         */
        const val ORDERHISTORYDETAILSID = "ORDERHISTORYDETAILSID"
        const val ORDERHISTORYPAGE = "ORDERHISTORYPAGE"
        const val ORDERHISTORYTYPE = "ORDERHISTORYTYPE"
        const val ORDER_HISTORY_COUNT = "ORDER_HISTORY_COUNT"

        /********************** Preference keys: rising auctions */
        const val ACTIVEBIDCOUNT = "ACTIVEBIDCOUNT"
        /**
         * These are keys for counts and row selections, not the counts themselves.
         */
        const val PAYNOWCOUNT = "PAYNOWCOUNT"
        const val SELECTEDROW = "SELECTEDROW"
        const val BIDHISTORYSELECTEDROW = "BIDHISTORYSELECTEDROW"

        /********************** Preference keys: configuration */
        const val APP_UI_VERSION = "APP_UI_VERSION"
        /**
         * Configuration keys follow the same rule: the value is the constant name.
         */
        const val FIREBASE_HOME_UI_VERSION = "FIREBASE_HOME_UI_VERSION"
        const val IS_AB_TESTING_ON = "IS_AB_TESTING_ON"
        const val FIREBASE_AUTH_USER_NAME = "FIREBASE_AUTH_USER_NAME"
        const val FIREBASE_AUTH_PASSWORD = "FIREBASE_AUTH_PASSWORD"
        const val CONFIG_KEY_DATA8_KEY = "CONFIG_KEY_DATA8_KEY"
        const val CONFIG_KEY_YOTPO_KEY = "CONFIG_KEY_YOTPO_KEY"
        const val CONFIG_KEY_YOTPO_UTOKEN = "CONFIG_KEY_YOTPO_UTOKEN"
        const val LIVETV_ADD_TO_CART_LIMIT = "LIVETV_ADD_TO_CART_LIMIT"
        const val ROA_ADD_TO_CART_LIMIT = "ROA_ADD_TO_CART_LIMIT"
        const val LIVE_TV_URL = "LIVE_TV_URL"
        const val LIVETVSKU = "LIVETVSKU"
        const val WATCHTVHEADERSTATUS = "WATCHTVHEADERSTATUS"
        /**
         * The key string's spelling must stay as it is, or values already saved under it are no
         * longer found.
         */
        const val VOICE_SERARCH_PERMISSION_DENIED_COUNT = "VOICE_SERARCH_PERMISSION_DENIED_COUNT"

        /********************** Preference keys: screen state and players */
        const val HOME_LOAD = "HOME_LOAD"
        /**
         * Screen-state keys share the same naming rule as the preference keys.
         */
        const val PDP_LOAD = "PDP_LOAD"
        const val SHOPBYCAT_LOAD = "SHOPBYCAT_LOAD"
        const val SALE_PAGE_VISIT = "SALE_PAGE_VISIT"
        const val TAB_BACKPRESS = "TAB_BACKPRESS"
        const val CANCEL_PROGRESS = "CANCEL_PROGRESS"
        const val INDEXCOUNT = "INDEXCOUNT"
        const val MISSED_BEAUTY_INITIAL_TOOLTIP_LOAD = "MISSED_BEAUTY_INITIAL_TOOLTIP_LOAD"
        /**
         * Video play and mute state is keyed separately for the general player and for the home,
         * PDP and COA screens, so each keeps its own setting.
         */
        const val VIDEOPLAY = "VIDEOPLAY"
        const val VIDEOPLAYHOME = "VIDEOPLAYHOME"
        const val VIDEOPLAYPDP = "VIDEOPLAYPDP"
        const val VIDEOPLAY_COA = "VIDEOPLAY_COA"
        const val VOLUMEMUTE = "VOLUMEMUTE"
        const val VOLUMEMUTEHOME = "VOLUMEMUTEHOME"
        const val VOLUMEMUTEPDP = "VOLUMEMUTEPDP"
        const val VOLUMEMUTECOA = "VOLUMEMUTECOA"
        /**
         * Layout sizes are stored under their own keys, one per banner or slot type.
         */
        const val SCREEN_VIEW_PORT_WIDTH = "SCREEN_VIEW_PORT_WIDTH"
        const val USP_IMAGE_HEIGHT = "USP_IMAGE_HEIGHT"
        const val BANNER_1_IMAGE_HEIGHT = "BANNER_1_IMAGE_HEIGHT"
        const val BANNER_2_IMAGE_HEIGHT = "BANNER_2_IMAGE_HEIGHT"
        const val AF_BANNER_IMAGE_HEIGHT = "AF_BANNER_IMAGE_HEIGHT"
        const val TJC_FEED_IMAGE_HEIGHT = "TJC_FEED_IMAGE_HEIGHT"
        const val FPC_SEARCH_SLOT_BANNER_HEIGHT = "FPC_SEARCH_SLOT_BANNER_HEIGHT"
        const val FPC_SEARCH_SLOT_BANNER_NRF_HEIGHT = "FPC_SEARCH_SLOT_BANNER_NRF_HEIGHT"
        const val RA_SEARCH_SLOT_BANNER_HEIGHT = "RA_SEARCH_SLOT_BANNER_HEIGHT"
        const val RA_SEARCH_SLOT_BANNER_NRF_HEIGHT = "RA_SEARCH_SLOT_BANNER_NRF_HEIGHT"

        /********************** Cache keys */
        const val HOME_SLOT_1_DATA = "HOME_SLOT_1_DATA"
        /**
         * Cache keys follow the same uppercase rule as the preference keys.
         */
        const val HOME_SLOT_2_DATA = "HOME_SLOT_2_DATA"
        const val HOME_TJC_LOOKBOOK = "HOME_TJC_LOOKBOOK"
        const val CATEGORIES_HOME = "CATEGORIES_HOME"
        const val CATEGORIESSHOP = "CATEGORIESSHOP"
        const val CATEGORIES_PLP = "CATEGORIES_PLP"
        const val PRODUCTLISTING_DEALSOF_DAYS = "PRODUCTLISTING_DEALSOF_DAYS"
        const val PRODUCTLISTING_LUXURY_DEALS_LISTING = "PRODUCTLISTING_LUXURY_DEALS_LISTING"
        const val PDP_DATA = "PDP_DATA"
        const val MISSED_AUCTION_DATA = "MISSED_AUCTION_DATA"
        const val LAST_VISITED_DATA = "LAST_VISITED_DATA"
        const val ORDER_HISTORY_PLP = "ORDER_HISTORY_PLP"
        const val TV_ORDER_HISTORY_PLP = "TV_ORDER_HISTORY_PLP"
        const val ORDER_HISTORY_PDP = "ORDER_HISTORY_PDP"
        /**
         * DATABASE_NAME is lowercase and does not follow that rule.
         */
        const val DATABASE_NAME = "dorleza_database"

        /********************** Search */
        const val SEARCH_TYPE_FPC = "FPC"
        /**
         * Search type, screen type and data type are three separate groups of tag values; the two
         * search types match the FPC and RA path prefixes above.
         */
        const val SEARCH_TYPE_RA = "RA"
        const val SCREEN_TYPE_SEARCH = "SEARCH"
        const val SCREEN_TYPE_NO_SEARCH_FOUND = "NO_SEARCH_FOUND"
        const val SEARCH_DATA_TYPE_RECENT = "RECENT"
        const val SEARCH_DATA_TYPE_SLOT = "SLOT"
        const val SEARCH_DATA_TYPE_SUGGESTION = "SUGGESTION"
        const val SEARCH_DATA_TYPE_PRO_LIST_SEARCH = "PRO_LIST_SEARCH"
        const val SEARCH_DATA_TYPE_PRO_LIST_NO_SEARCH = "PRO_LIST_NO_SEARCH"

        /********************** Home page UI versions (as the server's appUiVersion gives them) */
        const val UI_VERSION_1 = "1"
        /**
         * UI versions are strings, so a comparison against them is exact text. A server value of
         * "01" or 2 as a number would not equal UI_VERSION_1 or UI_VERSION_2.
         */
        const val UI_VERSION_2 = "2"
        const val UI_VERSION_3 = "3"
        /**
         * UI_SEARCH and UI_SEARCH_RA sit with the version numbers but are words, not numbers.
         */
        const val UI_SEARCH = "SEARCH"
        const val UI_SEARCH_RA = "SEARCH_RA"

        /********************** Bundle keys */
        const val STATIC_LINK_DATA = "STATIC_LINK_DATA"
        /**
         * These bundle keys are plain names passed between screens.
         */
        const val STATIC_LINK_TITLE = "STATIC_LINK_TITLE"
        const val STATIC_CALL_BACK = "STATIC_CALL_BACK"
        const val STATIC_HOME_CALL_BACK = "STATIC_HOME_CALL_BACK"
        const val STATIC_PDP_CALL_BACK = "STATIC_PDP_CALL_BACK"
        const val VIDEO_URL = "VIDEO_URL"

        /********************** Limits */
        const val liveTvMaxQyt: Int = 9

        /********************** Analytics events, screens and parameters */
        const val app_Open = "app_open"
        /**
         * Analytics names come in several spellings: Splash_Screen holds "Splash Screen" while
         * splash_Screen holds "splash_screen". The constant names differ only in letter case, so
         * picking one by hand needs care.
         */
        const val app_Launch = "app_launch"
        const val Splash_Screen = "Splash Screen"
        const val Search_Click = "Search Click"
        const val splash_Screen = "splash_screen"
        const val splash_Screen_View = "splash_screen_view"
        const val login_Screen = "login_screen"
        const val login_Screen_View = "login_screen_view"
        const val register_Screen = "register_screen"
        const val register_Screen_View = "register_screen_view"
        /**
         * Each screen has a name and a separate "_view" event, and the two are distinct strings.
         */
        const val shop_Screen = "shop_screen"
        const val shop_Screen_View = "shop_screen_view"
        const val watchTV_Screen = "watch_tv_screen"
        const val watchTV_Screen_View = "watch_tv_screen_view"
        const val profile_Screen = "profile_screen"
        const val profile_Screen_View = "profile_screen_view"
        const val checkout_Screen = "checkout_screen"
        const val checkout_Screen_View = "checkout_screen_view"
        const val shoppingBag_Screen = "shopping_bag_screen"
        const val shoppingBag_Screen_View = "shopping_bag_screen_view"
        const val likeList_Screen = "like_list_screen"
        const val likeList_Screen_View = "like_list_screen_view"
        const val RA_Screen = "rising_auction_screen"
        const val RA_Screen_View = "rising_auction_screen_view"
        const val ecommerce_Purchase = "ecommerce_purchase"
        const val place_Order_Click = "place_order_click"
        const val begin_Checkout = "begin_checkout_click"
        const val proceed_Checkout_Click = "proceed_checkout_click"
        /**
         * The constant named search holds "search_event", not "search".
         */
        const val search = "search_event"
        const val search_Click = "search_click"
        const val search_Key = "search_key"
        const val view_Search_Result = "view_search_result"
        const val add_To_Wishlist = "add_to_wishlist_click"
        const val like_Click = "like_click"
        const val login_Click = "login_click"
        const val login_Fail = "login_fail"
        const val register_Click = "register_click"
        const val register_Fail = "register_fail"
        const val forgot_Password_Click = "forgot_password_click"
        const val clear_cache = "clear_cache"
        const val cache_cleared = "cache_cleared"
        /**
         * These error and checkout event names are upper-case constants with lower-case values.
         */
        const val BID_NOW = "bid_now"
        const val CART_ERROR = "cart_error"
        const val CHECKOUT_FAIL = "checkout_fail"
        const val CHECKOUT_ABANDONMENT = "checkout_abandonment"
        const val ERROR_TEXT = "error_text"
        /**
         * eventMessage holds "error_message", which pairs with errorCode and errorCategory as
         * parameter names.
         */
        const val eventMessage = "error_message"
        const val errorCode = "error_code"
        const val errorCategory = "error_category"
        const val homePageVersion = "home_page_version"
        const val USER_ID = "user_id"
        const val PRODUCT_ID = "product_id"

        /********************** Shared flags */
        var CAN_WE_UPDATE_HOME_PAGE_UI_VERSION_ON_GA: Boolean = false
        /**
         * These are plain vars, one copy for the whole process, read and changed by any caller
         * until reassigned. firstTimeshopbycategory starts true, the two other booleans start
         * false and PLPItemPosition starts as an empty string.
         */
        var firstTimeshopbycategory: Boolean = true
        var SHOULDSHOWDIALOG: Boolean = false
        var PLPItemPosition: String = ""

        /** Whether the set-password prompt may be skipped, as the last login reply said. */
        @JvmField
        var SKIPFORNOW: Boolean = false

        @JvmStatic
        fun setSKIPFORNOW(canSkip: Boolean) {
            // The method only assigns the flag and has no other effect.
            SKIPFORNOW = canSkip
        }

        /********************** Getter forms of the keys, for callers written against them */
        @JvmStatic
        fun getUSERID(): String = USERID

        /**
         * const vals generate no getters, so these explicit getters do not clash with them. Each
         * returns the key name itself; getUSEREMAIL returns the string "USEREMAIL", not a user's
         * email.
         */
        @JvmStatic
        fun getUSEREMAIL(): String = USEREMAIL

        /**
         * It returns the key string "USERNAME".
         */
        @JvmStatic
        fun getUSERNAME(): String = USERNAME

        /**
         * It returns the key string "USERTITLE".
         */
        @JvmStatic
        fun getUSERTITLE(): String = USERTITLE

        /**
         * It returns the key under which the cart ID is kept, not the ID itself.
         */
        @JvmStatic
        fun getCARTID(): String = CARTID

        /**
         * It returns the key for the bag item count, not the count.
         */
        @JvmStatic
        fun getCARTTOTALPRODUCT(): String = CARTTOTALPRODUCT

        /**
         * It returns the key for the like-list token, not the token.
         */
        @JvmStatic
        fun getLIKELISTIDTOKEN(): String = LIKELISTIDTOKEN

        /**
         * It returns the cache key PDP_DATA, not any cached product data.
         */
        @JvmStatic
        fun getPDP_DATA(): String = PDP_DATA
    }
}
