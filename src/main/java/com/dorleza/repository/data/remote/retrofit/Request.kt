/*
 * Holds a flat table of string tags as properties of a companion object, one per remote operation
 * the program names, grouped by area such as products, reviews, account, addresses, auctions,
 * cart, payment and checkout. Callers read them through the class name with no instance, so the
 * tags act as shared labels that other code can compare by string equality. No entry reads
 * another, and there is no state beyond the fixed strings. Each is a plain val rather than const
 * val, so none is a compile-time constant.
 */
package com.dorleza.repository.data.remote.retrofit

/**
 * Request has no instance members, because everything lives in the companion, so constructing one
 * gives nothing to use.
 */
class Request {
    /**
     * These companion vals have neither const nor JvmField, so Java callers reach them through
     * getters such as Request.Companion.getLOGIN(), while Kotlin callers write Request.LOGIN. For
     * the same reason they cannot be used as annotation arguments, which need compile-time
     * constants.
     */
    companion object {
        /**
         * Most values repeat the property name exactly. Where they differ, code that matches the
         * raw text must use the value shown, not the name. No two entries share a value, so a tag
         * compared by equality picks out a single entry.
         */
        val PRODUCTSEARCH: String = "PRODUCTSEARCH"
        val LOGIN: String = "LOGIN"
        val VALIDATE_EMAIL: String = "VALIDATE_EMAIL"
        val SEND_OTP: String = "SEND_OTP"
        val REGISTER: String = "REGISTER"
        val UPLOAD_IMAGES: String = "UPLOAD_IMAGES"
        val UPDATE_YOTPO_RATING: String = "UPDATE_YOTPO_RATING"
        val PRODUCTDETAILINFORMATION: String = "PRODUCTDETAILINFORMATION"
        val PRODUCTCOUPON_CODE: String = "PRODUCTCOUPON_CODE"
        /**
         * The value drops the underscore that the name has and reads PDPRECOMMENDATION.
         */
        val PDP_RECOMMENDATION: String = "PDPRECOMMENDATION"
        val PRODUCTREVIEWRATING: String = "PRODUCTREVIEWRATING"
        val PRODUCT_CREATE_REVIEWRATING: String = "PRODUCT_CREATE_REVIEWRATING"
        val REVIEW_IMAGES_PROCESS_YOTPO: String = "REVIEW_IMAGES_PROCESS_YOTPO"
        val PRODUCT_CREATE_REVIEWRATING_YOTPO: String = "PRODUCT_CREATE_REVIEWRATING_YOTPO"
        val PRODUCT_YOTPO_REVIEW_LISTING: String = "PRODUCT_YOTPO_REVIEW_LISTING"
        val PRODUCT_YOTPO_REVIEW_VOTE_UP_DOWN: String = "PRODUCT_YOTPO_REVIEW_VOTE_UP_DOWN"

        val RAPRODUCTDETAILINFORMATION: String = "RAPRODUCTDETAILINFORMATION"
        val PRODUCTLISTINFORMATION: String = "PRODUCTLISTINFORMATION"
        val PRODUCTSEARCHINFORMATION: String = "PRODUCTSEARCHINFORMATION"
        /**
         * The stored text ends in a lowercase d, so comparing it with the literal FORGOTPASSWORD
         * would not match this tag.
         */
        val FORGOTPASSWORD: String = "FORGOTPASSWORDd"
        val SETPASSWORD: String = "SETPASSWORD"
        val CATEGORYPRODUCTS: String = "CATEGORYPRODUCTS"
        val REVOORATING: String = "REVOORATING"
        val ADDTOCART: String = "ADDTOCART"
        val CURRENTLYONAIR: String = "CURRENTLYONAIR"
        val CURRENTLYONAIR_BEAUTY: String = "CURRENTLYONAIR_BEAUTY"
        val HOME: String = "HOME"
        val LIVE_TV_CONFIGURATIONS: String = "LIVE_TV_CONFIGURATIONS"
        val TJCLOOKBOOK: String = "TJCLOOKBOOK"
        val GETCART: String = "GETCART"
        val BITNOWCART: String = "BITNOWCART"
        val PROGRAMGUIDE: String = "PROGRAMGUIDE"
        val MISSEDACTION: String = "MISSEDACTION"
        val RECENTLYMISSEDACTION: String = "RECENTLYMISSEDACTION"
        val LIVETV: String = "LIVETV"
        val LOGOUT: String = "LOGOUT"
        val VERSION: String = "VERSION"
        val LIKELIST: String = "LIKELIST"
        val POSTLIKELIST: String = "POSTLIKELIST"
        val REMOVELIKELIST: String = "REMOVELIKELIST"
        val ADDRESSLIST: String = "ADDRESSLIST"
        val REMOVEADDRESS: String = "REMOVEADDRESS"
        val SETDEFAULTADDRESS: String = "SETDEFAULTADDRESS"
        val REGISTERFORMDATA: String = "REGISTERFORMDATA"
        val FINDADDRESS: String = "FINDADDRESS"
        val ADDADDRESS: String = "ADDADDRESS"
        val REQESTSEARCHADDRESS: String = "REQESTSEARCHADDRESS"
        /**
         * Each DATA8 entry adds a suffix to the value of its base tag, so the base tag and the
         * DATA8 tag stay two separate labels.
         */
        val REQESTSEARCHADDRESS_DATA8: String = "REQESTSEARCHADDRESS_DATA8"
        val REQUESTRETRIVEADDRESS: String = "REQUESTRETRIVEADDRESS"
        val REQUESTRETRIVEADDRESS_DATA8: String = "REQUESTRETRIVEADDRESS_DATA8"
        val EDITADDRESS: String = "EDITADDRESS"
        val ORDERHISTORY: String = "ORDERHISTORY"
        val ORDERHISTORY_TV: String = "ORDERHISTORY_TV"
        val ORDERHISTORYDETAILS: String = "ORDERHISTORYDETAILS"
        val MYSUBSCRIPTIONS: String = "MYSUBSCRIPTIONS"
        val NOOFRECORDS: String = "NOOFRECORDS"
        val HOME_PAGE_SLOT_1: String = "HOME_PAGE_SLOT_1"
        /**
         * As with PDP_RECOMMENDATION, the value leaves out the underscore that appears in the
         * name.
         */
        val SEARCH_SUGGESTION: String = "SEARCHSUGGESTION"
        val SEARCH_SLOT: String = "SEARCH_SLOT"
        val LIVETV_SLOT: String = "LIVETV_SLOT"
        val CONTENTSLOT_DATA: String = "CONTENTSLOT_DATA"
        val HOME_PAGE_SLOT_2: String = "HOME_PAGE_SLOT_2"
        val RAPRODUCTLIST: String = "RAPRODUCTLIST"
        val RAPRODUCTLISTNEW: String = "RAPRODUCTLISTNEW"
        val RABIDCOUNT: String = "RABIDCOUNT"
        val RASERVERTIME: String = "RASERVERTIME"
        val RAUPDATEBID: String = "RAUPDATEBID"
        val RAPAYNOWLIST: String = "RAPAYNOWLIST"
        val RAACTIVEBIDSLIST: String = "RAACTIVEBIDSLIST"
        val RABIDHISTORYLIST: String = "RABIDHISTORYLIST"
        val RALOGIN: String = "RALOGIN"
        val RABIDNOW: String = "RABIDNOW"
        val PRODUCTLISTING_DEALSOF_DAYS: String = "PRODUCTLISTING_DEALSOF_DAYS"
        val PRODUCTLISTING_SEARCH_PRODUCTS: String = "PRODUCTLISTING_SEARCH_PRODUCTS"
        /**
         * This entry is wrapped across two lines only for length, and its value still equals the
         * name.
         */
        val PRODUCTLISTING_SEARCH_NOT_FOUND_PRODUCTS: String =
            "PRODUCTLISTING_SEARCH_NOT_FOUND_PRODUCTS"
        val PRODUCTLISTING_NEW_ARRIVAL_LISTING: String = "PRODUCTLISTING_NEW_ARRIVAL_LISTING"
        val PRODUCTLISTING_LUXURY_DEALS_LISTING: String =
            "PRODUCTLISTING_LUXURY_DEALS_LISTING"
        val ORDERTRACKSTATUS: String = "ORDERTRACKSTATUS"
        val ORDERTRACKSTATUSNEW: String = "ORDERTRACKSTATUSNEW"
        val ACCOUNTCREDIT: String = "ACCOUNTCREDIT"
        val EDITPROFILE: String = "EDITPROFILE"
        val UPDATEEDITPROFILE: String = "UPDATEEDITPROFILE"
        val UPDATEPASSWORD: String = "UPDATEPASSWORD"
        val UPDATEPIN: String = "UPDATEPIN"
        val UPDATEEMAIL: String = "UPDATEEMAIL"
        val CONTACTPREFERENCE: String = "CONTACTPREFERENCE"
        val UPDATECONTACTPREFERENCE: String = "UPDATECONTACTPREFERENCE"
        val CARTINFORMATIONRESPONSE: String = "CARTINFORMATIONRESPONSE"
        val CARTREMOVERESPONSE: String = "CARTREMOVERESPONSE"
        val CARTUPDATERESPONSE: String = "CARTUPDATERESPONSE"

        //Paysafe API
        val PAYSAFE: String = "PAYSAFE"
        val PAYSAFEPROFILES: String = "PAYSAFEPROFILES"
        val PAYSAFEADDRESS: String = "PAYSAFEADDRESS"
        /**
         * The name is plural but the value is the singular PAYSAFECARD. It stays distinct from
         * PAYSAFECARDVERICATION because equality compares whole strings, not prefixes.
         */
        val PAYSAFECARDS: String = "PAYSAFECARD"
        val PAYSAFEDELETE: String = "PAYSAFEDELETE"
        val PAYSAFECARDVERICATION: String = "PAYSAFECARDVERICATION"
        val PAYSAFESINGLEUSE_TOKEN: String = "PAYSAFESINGLEUSE_TOKEN"
        val PAYSAFE_GPAY_SINGLEUSE_TOKEN: String = "PAYSAFE_GPAY_SINGLEUSE_TOKEN"

        val CHECKOUTINFO: String = "CHECKOUTINFO"
        val GETSHIPPINGADDRESS: String = "GETSHIPPINGADDRESS"
        val GETSAVEDCARDS: String = "GETSAVEDCARDS"
        val UPDATESHIPPINGADDRESS: String = "UPDATESHIPPINGADDRESS"
        val UPDATEBILLINGADDRESS: String = "UPDATEBILLINGADDRESS"
        val UPDATEDELIVERYADDRESS: String = "UPDATEDELIVERYADDRESS"
        val UPDATECUSTOMERDETAILS: String = "UPDATECUSTOMERDETAILS"
        val PROMOCODE: String = "PROMOCODE"
        val ADDPAYMENTMETHOD: String = "ADDPAYMENTMETHOD"
        val GETDWSID: String = "GETDWSID"
        val BPCUSTOMER_AUTH: String = "BPCUSTOMER_AUTH"
        val DELETEPROMOCODE: String = "DELETEPROMOCODE"
        val GIFTMESSAGE: String = "GIFTMESSAGE"
        /**
         * The value drops the APPLY prefix and reads TJCCREDITAPI, so it differs from the name.
         * DELETETJCCREDIT on the next line is a separate tag.
         */
        val APPLYTJCCREDITAPI: String = "TJCCREDITAPI"
        val DELETETJCCREDIT: String = "DELETETJCCREDIT"
        val PLACEORDER: String = "PLACEORDER"
        val EXPRESS_ORDER: String = "EXPRESS_ORDER"
        val NOTIFICATION: String = "NOTIFICATION"
        val UPDATENOTIFICATION: String = "UPDATENOTIFICATION"
        val DELETENOTIFICATION: String = "DELETENOTIFICATION"
        val INFORMAVAILABILITY: String = "INFORMAVAILABILITY"

        val REFRESHTOKENREQUEST: String = "REFRESHTOKENREQUEST"

        val ADDCARDBEFORECHECKOUT: String = "ADDCARDBEFORECHECKOUT"
        /**
         * New entries belong inside the companion block and need a value distinct from every other
         * entry. A repeated value would make two names indistinguishable wherever tags are
         * compared as strings.
         */
        val DEFAULTSAVECARD: String = "DEFAULTSAVECARD"

    }
}
