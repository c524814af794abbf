/*
 * Collects the app's shared constants as static fields: server and web addresses, API call names,
 * fragment tags, bundle and SharedPreferences keys, server error codes and a few mutable flags.
 * SERVER and BASE_URL are computed once, when the class is first loaded. IGNORE_SYMBOL_CURRENCY is
 * the pattern AnalyticUtil compiles; inside square brackets every character is literal, so the
 * pattern keeps digits, dots and the characters ( ? : ) + while replaceAll deletes the rest,
 * turning "£1,299.00" into "1299.00" before parsing. Fields without final act as process-wide
 * state that any code can reassign.
 */
package com.quavavel.mobile.thejewelrychannel.util;

/**
 * Constants for the Android project
 */
public final class Constants {
    // Env parameter: every host the app calls is the server of the setting dorleza.server (a system
    // property, default "http://localhost:8089/"), read once
    public static final String SERVER = System.getProperty("dorleza.server", "http://localhost:8089/").replaceFirst("/*$", "/");
    public static final String BASE_URL = SERVER + "prod/v2/";

    //STAGE link
    public static final String STAGING_LINK = "https://staging.gemstore.example";
    /**
     * The same path segment that BASE_URL appends to SERVER, held without a host; like BASE_URL,
     * it ends in a slash.
     */
    public static final String BASE_ROOT = "prod/v2/";
    /**
     * Not final, unlike its neighbours. Any code can reassign it at runtime, and because it is
     * static, every later reader in the process sees the new value.
     */
    public static String CURRENT_ON_AIR = "current-on-air";
    /**
     * A bare host name with no scheme or path, unlike the full addresses in the *_LINK fields.
     */
    public static final String TJC_DOMAIN = "www.gemstore.example";

    public static final int SPLASH_TIMEOUT = 0;
    /*DEEP LINKING*/
    public static final String EXTRA_DEEP_LINKING_PAGE_TYPE = "extraDeepLinkingPageType";
    public static final String EXTRA_DEEP_LINKING_PAGE_PARAMS = "extraDeepLinkingPageParams";
    public static final int MARGIN_TITLE_WITH_BACK_BUTTON = 0;
    /**
     * AnalyticUtil.convertPriceFromString returns this for a null or empty input and for any text
     * that fails Double.parseDouble after stripping. For example, "N/A" strips to "", parseDouble
     * throws, and the result is 0.0. A real price of zero therefore looks the same as a failed
     * parse.
     */
    public static final double DEFAULT_DOUBLE = 0.0;
    /**
     * Page-type codes 0 to 5, each distinct. DEFAULT is 0, which is also the value Java gives an
     * int field that was never assigned, so such a field reads as the default page.
     */
    public static final int DEEP_LINKING_PAGE_DEFAULT = 0;
    public static final int DEEP_LINKING_PAGE_PRODUCT_LIST = 1;
    public static final int DEEP_LINKING_PAGE_PRODUCT_DETAILS = 2;
    public static final int DEEP_LINKING_PAGE_WATCH_TV = 3;
    public static final int DEEP_LINKING_PAGE_PRODUCT_LIST_SEARCH = 4;
    public static final int DEEP_LINKING_PAGE_MISSED_AUCTION = 5;
    /**
     * Path slugs with no leading or trailing slash, not full addresses.
     */
    public static final String NEW_ARRIVAL_PRODUCT_LINK = "new-in";
    public static final String WEB_EXCLUSIVE_PRODUCT_LINK = "web-exclusive";

    /**
     * Full page addresses. All use https except TJC_PRICE_PROMISE, which uses plain http.
     * AUCTION_HELP_LINK carries its page id in a query string rather than in the path.
     */
    public static final String FAQ_LINK = "https://help.gemstore.example/";
    public static final String CONTACT_US_LINK = "https://help.gemstore.example/app/ask";
    public static final String PRIVACY_POLICY_LINK = "https://gemstore.example/s/SHOP-GB/info/privacy-policy.html";
    public static final String TJC_ONE_FOR_ONE_LINK = "https://gemstore.example/s/SHOP-GB/info/oneforone.html";
    public static final String TJC_PRICE_PROMISE = "http://gemstore.example/s/SHOP-GB/info/our-pricing.html";
    public static final String TERMS_AND_CONDITION_LINK = "https://gemstore.example/s/SHOP-GB/info/terms-and-conditions.html";
    public static final String DELIVERY_AND_RETURNS_LINK = "https://gemstore.example/s/SHOP-GB/info/delivery-and-returns.html";
    public static final String AUCTION_HELP_LINK = "https://gemstore.example/s/SHOP-GB/searchcontent?cid=risingauction-help";

    // API key
    public static final String API_KEY = "x-api-key:YOUR_API_KEY";
    // Application type
    public static final String CONTENT_TYPE = "Content-Type:application/json";
    //Update App User
    public static final String APP_UPDATE_API = "appUpdateApi";
    
    // Register api : GET and POST
    public static final String GET_REGISTER_FORM_DATA_API = "getRegisterFormDataAPI";
    public static final String REGISTER_API = "register";
    // API Address
    public static final String ADDRESS_PROFILE_API = "getAddress";
    //API Category
    public static final String CATEGORY_API = "category";
    // API PLP get product list
    public static final String PLP_API = "plp";

    //API Create address
    public static final String CREATE_ADDRESS_API = "createAddressApi";

    //API Edit address
    public static final String EDIT_ADDRESS_API = "editAddressApi";

    //API Remove address
    public static final String ADDRESS_REMOVE_API = "removeAddress";

    // Login API
    public static final String LOGIN_API = "login";
    // API PDP get product detail
    public static final String PDP_API = "pdp";
    /**
     * The *_API values follow no single casing or suffix pattern (pdp, pdpLiveTV, getCartApi,
     * addToCartAPI), so any comparison has to use the constant itself. A value retyped by analogy
     * with its neighbours is likely to miss.
     */
    public static final String PDP_LIVE_TV_API = "pdpLiveTV";
    // API Home get start screen
    public static final String HOME_API = "home";
    //API Rising auction category
    public static final String RISING_AUCTIONS_CATEGORY_API = "risingAuctionCategory";
    //API Rising auction cart
    public static final String RISING_AUCTIONS_CART_API = "risingAuctionCart";
    //Program Guide
    public static final String PROGRAM_GUIDE_API = "programGuide";
    // API Search get product list
    public static final String SEARCH_API = "search";
    // API Video player start streaming
    public static final String VIDEO_STREAM_URL_API = "videoStreamUrl";

    // Live auction product list information
    public static final String AUCTION_PRODUCT_API = "auctionproduct";
    // Missed auction
    public static final String MISSED_AUCTION_API = "missedauction";
    // Missed auction carousel
    public static final String MISSED_AUCTION_CAROUSEL_API = "closedauctionscarousel";

    // Look Book
    public static final String LOOK_BOOK_API = "lookBookApi";

    // Forgot and set password
    public static final String FORGOT_PASS_API = "forgotpassword";
    public static final String SET_PASSWORD_API = "setpassword";
    // Cart Api
    public static final String ADD_TO_CART_API = "addToCartAPI";
    public static final String ADD_TO_CART_MULTIPLE_API = "addToCartMultipleAPI";
    public static final String GET_CART_API = "getCartApi";
    public static final String DELETE_CART_ITEM_API = "deleteCartItemApi";
    public static final String EDIT_CART_ITEM_API = "editCartItemApi";
    public static final String EDIT_CART_SHIPPING_API = "editCartShippingApi";
    public static final String EDIT_CART_VOUCHER_API = "editCartVoucherApi";
    public static final String DELETE_CART_VOUCHER_API = "deleteCartVoucherApi";
    // API Auction cart information
    public static final String BID_NOW_API = "bidNowApi";

    //Bid history
    public static final String BID_HISTORY_API = "bidHistoryApi";

    //tab name
    public static final String WATCH_TV_TAB = "WatchTVTab";
    /**
     * Tab names. String comparison is case-sensitive, so only the exact values here, such as
     * LikeListTab, will match.
     */
    public static final String HOME_TAB = "HomeTab";
    public static final String BID_NOW_TAB = "BidNowTab";
    public static final String MORE_TAB = "MoreTab";
    public static final String SHOP_TAB = "ShopTab";
    public static final String LIKELIST_TAB = "LikeListTab";
    
    //watchlist
    public static final String WATCH_LIST_API = "watchListApi";
    //Like list api
    public static final String ADD_LIKELIST_API = "addLikeListApi";
    public static final String DELETE_LIKELIST_API = "deleteLikeListApi";
    public static final String GET_LIKELIST_API = "getLikeListApi";
    // Inform availability Api
    public static final String INFORM_AVAILABILITY_API = "informAvailabilityApi";
    //Bid history page
    public static final String BID_HISTORY_FRAGMENT = "BidHistoryFragment";
    //error of require login page
    public static final String ERROR_WATCH_LIST_NOT_LOGIN = "M1013";
    //New constant api No Navigation Item Menu 
    public static final String PLP_AUCTION_API = "plpAuction";
    public static final String PLP_AUCTION_UPDATE_API = "plpAuctionUpdate";
    public static final String PLP_HIDDEN_AUCTION_UPDATE_API = "plpHiddenAuctionUpdate";
    public static final String PLP_SEARCH_AUCTION_API = "searchAuction";
    public static final String AUCTIONS_WON_DATA = "AuctionsWon";
    public static final String AUCTION_WON_API = "auctionWonApi";
    public static final String LOGOUT_API = "logoutAPI";
    public static final String GET_ORDER_HISTORY_API = "getOrderHistory";
    public static final String GET_TRACK_ORDER_API = "getTrackOrder";
    /**
     * Fragment tags. Most start with a capital letter, but TAG_AUTO_PAY_PAGE_FRAGMENT,
     * TAG_PERSONAL_FAVORITES_PAGE_FRAGMENT and TAG_WATCH_LIST_PAGE_FRAGMENT start lowercase, so
     * tag lookups must go through these constants rather than a rebuilt string.
     */
    public static final String TAG_ADDRESS_BOOK_PAGE = "AddressBookPage";
    public static final String TAG_CERTIFICATE_PAGE = "CertificatePage";
    public static final String TAG_LIKELIST_PAGE = "LikeListPage";
    public static final String TAG_AUTO_PAY_PAGE_FRAGMENT = "autoPayPageFragment";
    public static final String TAG_MY_PREFERENCES_PAGE = "MyPreferencesPage";
    public static final String TAG_UPDATE_EMAIL_PAGE = "UpdateEmailPage";
    public static final String TAG_UPDATE_PASS_PAGE = "UpdatePasswordPage";
    public static final String TAG_CHANGE_PASS_PAGE = "ChangePasswordPage";
    public static final String TAG_ORDER_HISTORY_PAGE = "OrderHistoryPage";
    public static final String TAG_PERSONAL_FAVORITES_PAGE_FRAGMENT = "personalFavoritesPageFragment";
    public static final String TAG_TRACK_ORDER_PAGE = "TrackOrderPage";
    public static final String TAG_WELCOME_MY_ACCOUNT_PAGE_FRAGMENT = "WelcomeMyAccountPageFragment";
    public static final String TAG_RISING_AUCTIONS_PAGE_FRAGMENT = "RisingAuctionsPageFragment";
    public static final String TAG_CATEGORY_FRAGMENT = "CategoryFragment";
    public static final String TAG_SUBCATEGORY_FRAGMENT = "SubCategoryFragment";
    public static final String TAG_PRODUCT_LIST_FRAGMENT = "ProductListFragment";
    public static final String TAG_SHOPPING_CART_PAGE_FRAGMENT = "ShoppingCartPageFragment";
    public static final String TAG_AUCTION_CART_FRAGMENT ="AuctionCartFragment";
    public static final String TAG_WATCH_LIST_PAGE_FRAGMENT = "watchListPageFragment";

    //Key search page 
    public static final String SEARCH_KEYWORD_DATA = "SearchKeywordData";
    //Key product list 
    public static final String PRODUCT_LIST_PAGE_DATA = "ProductListPageData";
    //Look Book data
    public static final String LOOK_BOOK_PRODUCT_LIST_PAGE_DATA = "LookBookPageData";
    //Look Book and Review products
    public static final String LOOK_BOOK_PRODUCT_LIST_RESPONSE_DATA = "LookBookResponseData";
    //Key Shop all link shop 
    public static final String SHOP_ALL_LINK_DATA = "shopAllLink";
    //Key product list title data
    public static final String PRODUCT_LIST_PAGE_DATA_TITLE = "ProductListPageDataTitle";
    //Key product list type data
    public static final String PRODUCT_LIST_PAGE_DATA_TYPE = "ProductListPageDataType";
    //Key product list mode data
    public static final String PRODUCT_LIST_PAGE_DATA_MODE = "productListPageDataMode";
    // Key product detail page
    public static final String PRODUCT_DETAIL_PAGE_DATA = "ProductDetailPageData";
    //Key category list page
    public static final String CATEGORY_LIST_PAGE_DATA = "CategoryListPageData";
    //Key Cart data
    public static final String CART_DATA = "CartData";
    // Key start screen data
    public static final String POPULAR_LIST_DATA = "PopularListData";
    public static final String OFFERS_LIST_DATA = "OffersListData";
    //Key to be used for getting cart id
    public static final String CART_ID = "cartId";

    /*SharedPreference key*/
    public static String TOKEN = "token";
    // PASSWORD LENGTH
    public static final int PASS_LENGTH = 4;

    /**
     * Static but not final, like TOKEN and CURRENT_ON_AIR: one shared value per process that any
     * code can overwrite.
     */
    public static String WATCH_TV_TAG = "watchtv";

    /**
     * Process-wide flags with no synchronization. A value set on one screen stays visible to every
     * other screen in the same process until something assigns it again. A new process starts both
     * at false.
     */
    public static boolean isFromHomepage = false;
    public static boolean isIsFromHomepageLiveTV = false;

    /*BROADCAST LIMIT TIME*/
    public static final String PRODUCT_LIST_PAGE_CHANGE_COLOR_TIMER = "ProductListPageChangeColorTimer";

    /*BUNDLE ARGUMENT*/
    public static final String LAST_VISITED_DATA = "LastVisitedData";
    /**
     * Bundle argument keys. The same constant must be used on the put side and the get side,
     * because a key that differs yields no value rather than an error.
     */
    public static final String STATIC_TITLE_DATA = "staticTitleData";
    public static final String STATIC_LINK_DATA = "staticLinkData";
    public static final String LOGGED_IN_EMAIL_DATA = "LoggedInEmailData";
    public static final String LOGGED_IN_USER_NAME_DATA = "LoggedInUserNameData";
    public static final String DEVICE_ID_DATA = "DeviceIdData";
    public static final String CHANNEL_ID_DATA = "ChannelIdData";

    /*HTTP status codes*/
    public static final int STATUS_CODE_SUCCESS = 200;
    /**
     * The standard HTTP codes for OK and Bad Request.
     */
    public static final int STATUS_CODE_BAD_REQUEST = 400;

    /*error request server constant*/
    public static final String ERROR_REDIRECT_TO_LOGIN_PAGE = "M1013";
    public static final String ERROR_WRONG_EMAIL_OR_PASS = "M1026";
    public static final String ERROR_NO_FAVORITE = "M3022";
    public static final String ERROR_NO_WATCH_LIST = "M3023";
    public static final String ERROR_EMPTY_LIKE_LIST = "M3024";
    public static final String ERROR_NO_ORDER_HISTORY = "M1025";
    /**
     * Server error codes are matched as strings, and several names share one code. This field,
     * ERROR_REDIRECT_TO_LOGIN_PAGE and ERROR_WATCH_LIST_NOT_LOGIN are all M1013.
     * ERROR_NO_ORDER_HISTORY and ERROR_INVALID_ORDER_TRACKING are both M1025, and the two
     * ERROR_ACCOUNT_ALREADY names are both M1009. A response carrying one of these codes equals
     * each of its names.
     */
    public static final String ERROR_RELOGIN = "M1013";
    public static final String ERROR_INVALID_ORDER_TRACKING = "M1025";
    public static final String ERROR_EMPTY_CART = "M3009";
    public static final String ERROR_ACCOUNT_ALREADY = "M1009";
    public static final String ERROR_ACCOUNT_ALREADY_EXIST = "M1009";
    public static final String ERROR_NO_ORDER_DETAIL_FOUND = "M1003";
    public static final String ERROR_RIGHT_MAIL_WRONG_PASS = "M1007";
    public static final String ERROR_EMPTY_PRODUCT = "M0002";
    public static final String ERROR_ADDRESS_ALREADY_USE = "M1029";
    public static final String ERROR_TECHNICAL = "M1005";
    public static final String ERROR_ALREADY_HAS_PASSWORD = "M1041";
    public static final String ERROR_WRONG_PASS = "M1004";
    public static final String ERROR_WRONG_PIN = "M1016";

    public static final String IS_REGISTER_DEVICE_SUCCESS = "isRegisterDeviceSuccess";

    /*SharedPreferences*/
    public static final String AUTO_LOGIN_SOCIAL = "autoLoginSocial";
    /**
     * SharedPreferences keys. Values saved earlier stay stored under the old string, so changing
     * any of these strings leaves that data unreachable under the new key.
     */
    public static final String AUTO_LOGIN_EMAIL = "autoLoginEmail";
    public static final String IS_CHECKED_FLAG = "isCheckedRegistration";
    public static final String AUTO_LOGIN_PWRD = "autoLoginPwrd";
    public static final String AUTHENTICATION_SCREEN_VISIBILITY = "AuthenticationScreenVisibility";
    public static final String CATEGORY_LIST_TIME_LIMIT = "categoryListTimeLimit";
    /**
     * These are key names, not durations: ONE_HOUR_LIMIT_TIME is the string oneHourLimitMillis,
     * not a number of milliseconds.
     */
    public static final String ONE_HOUR_LIMIT_TIME = "oneHourLimitMillis";
    public static final String TWENTY_FOUR_HOUR_LIMIT_TIME = "twentyFourHourLimitTime";
    public static final String PERSONAL_FAVORITE_DATA = "personalFavorite";

    /*Key for persistent order history list*/
    public static final String ORDER_HISTORY_LIST_DATA = "OrderHistoryListData";
    public static final String AMS_CUSTOMER_ID = "amsCustomerId";
    
    public static final String HAS_BILLING_ADDRESS = "hasBillingAddress";
    public static final String HAS_PROFILE_PHONE_NUMBER = "hasProfilePhoneNumber";

    /*REGISTER DEVICE API*/
    public static final String REGISTER_DEVICE_ID_API = "registerDeviceIdApi";
    public static final String USER_ID = "userId";
    public static final String APP_KEY = "app_key";

    /*IGNORE SYMBOL CURRENCY*/
    public static final String IGNORE_SYMBOL_CURRENCY = "[^(?:\\d\\.)?\\d+]";
    public static final String ACCOUNT_PROFILE_API = "getProfileAccount";

    /*Channel name*/
    public static final String PUBNUB_CHANNEL_KEY = "RisingAuctions";

    //String format
    public static final String EMPTY_STRING = "";

    public static final String IS_USER_LOGOUT = "isUserLogout";

    //SETPASSWORD
    public static Boolean SKIP_PASSWORD = false;
    /**
     * SKIP_PASSWORD above and this field are boxed Booleans that are not final. Each starts
     * non-null, but if either is set to null, using it in a condition throws NullPointerException
     * when it is unboxed.
     */
    public static Boolean hasSetPassword = true;
    public static final String TAG_SET_PASSWORD = "SetPasswordFragment";

    public static final String AUTH_TOKEN_KEY = "authToken";
    public static final String TAG_DELIVERY_AND_RETURNS_FRAGMENT = "DeliveryAndReturnsFragment";
    public static final String GET_MY_PREFERENCES_API = "getMyPreferencesApi";

    public static final String IS_DEFAULT_URL = "isDefaultURL";

    /**
     * The pub-c and sub-c prefixes follow PubNub's format for publish and subscribe keys. The
     * channel name is held separately in PUBNUB_CHANNEL_KEY.
     */
    public static final String PUBNUB_PUBLISH_KEY = "pub-c-YOUR_PUBLISH_KEY";

    public static final String PUBNUB_SUBSCRIBE_KEY = "sub-c-YOUR_SUBSCRIBE_KEY";

    public static final String UPDATE_EMAIL_API = "updateEmailApi";

    public static final String GET_NOTIFICATION_TYPE_API = "getNotificationTypeApi";

    public static final String SET_NOTIFICATION_TYPE_API = "setNotificationTypeApi";

    public static final String DELETE_NOTIFICATION_TYPE_API = "deleteNotificationTypeApi";

    public static final String BLAST_NOTIFICATION_STATUS = "blast_notification_status";

    public static final String UPDATE_MY_PREFERENCES_API = "updateMyPreferencesApi";

    public static final String CHANGE_PIN_API = "setPIN";

    public static final String ADDRESS_POSTCODE_API = "getAddressFromPostCode";

    public static final String UPDATE_PROFILE_API = "updateProfileApi";

    /**
     * A String, not an int, so a status has to be compared against it with equals. An int 2 never
     * equals this value.
     */
    public static final String INVALID_CREDENTIALS = "2";

    public static final String IS_LOGO_SHOWED = "isLogoShowed";

    public static final String LOGGED_IN_EMAIL_ID_PREF = "loggedInEmailForPreference";

    public static final String IS_PREFERENCE_SHOWN = "isPreferenceDialogShown";

    public static final String TAG_ACCOUNT_PAGE_FRAGMENT = "AccountPageFragment";
    public static final String TAG_HOME_FRAGMENT = "HomeFragment";
    public static final String TAG_AUTHENTICATION_FRAGMENT = "AuthenticationPageFragment";
    public static final String TAG_SEARCH_RESULT_FRAGMENT = "SearchResultPageFragment";
    public static final String TAG_AUCTION_SEARCH_RESULT_FRAGMENT = "AuctionSearchResultPageFragment";
    public static final String TAG_FULL_SCREEN_VIDEO_VIEWER_FRAGMENT = "FullScreenVideoViewerPageFragment";
    public static final String TAG_BID_HISTORY_PAGE_FRAGMENT = "BidHistoryPageFragment";
    public static final String TAG_AUCTION_WON_FRAGMENT = "AuctionWonFragment";
    public static final String TAG_AUCTION_HELP_FRAGMENT = "AuctionHelpPageFragment";
    public static final String TAG_PRODUCT_DETAILS_FRAGMENT = "ProductDetailsFragment";
    public static final String TAG_CHECKOUT_FRAGMENT ="CheckoutFragment";
    public static final String TAG_MORE_FRAGMENT = "MoreFragment";
    public static final String TAG_CREATE_ADDRESS_BOOK = "CreateAddressBookPage";
    public static final String TAG_FORGOT_PASS_FRAGMENT = "ForgotPasswordFragment";
    public static final String TAG_MY_PROFILE_PAGE_FRAGMENT = "MyProfilePageFragment";
    public static final String TAG_WELCOME_PAGE_FRAGMENT = "ForgotPasswordFragment";
    public static final String TAG_PROGRAM_GUIDE_PAGE_FRAGMENT = "ProgrammeGuide";
    public static final String TAG_WATCH_TV_FRAGMENT = "WatchTvPageFragment";
    public static final String TAG_LOOK_BOOK_FRAGMENT = "LookBookPageFragment";
    public static final String TAG_MISSED_AUCTION_FRAGMENT = "MissedAuction";
    public static final String TAG_LIKELIST_FRAGMENT = "LikeListPageFragment";
    public static final String TAG_FAQ_FRAGMENT = "FrequentlyAskedQuestionFragment";
    public static final String TAG_CONTACT_US_FRAGMENT = "ContactUsFragment";
    public static final String TAG_PRIVACY_POLICY_FRAGMENT = "PrivacyPolicyFragment";
    public static final String TAG_TJC_ONE_FOR_ONE_FRAGMENT = "TjcOneForOneFragment";
    public static final String TAG_TJC_PRICE_PROMISE = "TjcPricePromise";
    public static final String TAG_TERMS_AND_CONDITION_FRAGMENT = "TermsAndConditionFragment";
    public static final String TAG_READ_REVIEWS_FRAGMENT = "ReadReviewsFragment";
    public static final String TAG_MANAGE_NOTIFICATION_PAGE = "ManageNotificationPage";

    /**
     * Only the path part of an address: each value starts with a slash and has no scheme or host,
     * unlike the *_LINK fields above.
     */
    public static final String LAST_SUBMIT_ADD_BILLING_ADDRESS_LINK = "/checkout/add/address";

    public static final String LAST_SUBMIT_ADD_SHIPPING_ADDRESS_LINK = "/region/getStateByCountry";

    public static final String LAST_SUBMIT_PAYMENT_CARD_LINK = "/checkout/summary/createUpdatePaymentDetails";

    //Analytic Constant
    public static final String ANALYTIC_CURENCY = "USD";
    
    /*Disable and enable notification*/
    public static final String DISABLE_NOTIFICATION_STATUS = "No";
    
    /**
     * Notification status is carried as the words Yes and No. String.equals is case-sensitive, so
     * a value such as yes matches neither constant.
     */
    public static final String ENABLE_NOTIFICATION_STATUS = "Yes";

    // LOGGED_OUT
    public static final String LOGGED_OUT = "LogOut";

    public static final String IS_BACK_TO_HOME = "isBackToHome";

    public static final String EMAIL = "Email";

    public static final String DATE = "Date";

    /**
     * Upper-case values, unlike DATE and EMAIL above.
     */
    public static final String DATE_DAY = "DAY";

    public static final String DATE_MONTH = "MONTH";

    public static final String DATE_YEAR = "YEAR";

    /**
     * Private, so the class cannot be instantiated. Since the class is also final, all use goes
     * through the static members.
     */
    private Constants() {
    }
}
