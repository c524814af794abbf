/*
 * Supplies the navigation actions available from the warranty details screen as NavDirections
 * values. One action is built here from a resource id with no arguments. The others pass their
 * parameters, in the same order, straight to the matching NavGraphDirections functions, so the
 * defaults declared here are what those functions receive when a caller omits an argument.
 */
package com.dorleza.ui.fragments.warranty

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class WarrantyDetailsDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so this navigation passes no
         * arguments to the destination.
         */
        fun actionWarrantyDetailsToWebview(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_warrantyDetails_to_webview)
        }


         /**
          * Voice search off and an empty recent text are applied here before forwarding;
          * recentSearchedText may also be null.
          */
         fun actionMainactivityToSearchFragment(
             searchType:String,
             screenType: String,
             isSearchByVoice: Boolean = false,
             recentSearchedText: String? = ""
        ):NavDirections{
            return NavGraphDirections.actionMainactivityToSearchFragment(searchType,screenType,isSearchByVoice,recentSearchedText)
        }



        /**
         * Only product and isSearchByPopular are optional. The other eleven are forwarded by
         * position, so their order must match NavGraphDirections.
         */
        fun actionMainactivityToProductListPageFragment3(
            link: String,
            categoryName: String,
            showFilter: Boolean,
            searchKey: String,
            fromScreen: String,
            banner: String,
            promoName: String,
            creativeName: String,
            promoId: String,
            creativeSlot: String,
            locationId: String,
            product: String? = null,
            isSearchByPopular: Boolean = false

        ):NavDirections{
            return NavGraphDirections.actionMainactivityToProductListPageFragment3(link,categoryName,showFilter,searchKey,fromScreen,banner,promoName,creativeName,promoId,creativeSlot,locationId,product,isSearchByPopular)
        }

        fun actionMainactivityToProductDetailFragment(
            productid: String,
            sku: String,
            categoryName: String,
            isFrom: String,
            banner: String,
            promoName: String,
            creativeName: String,
            promoId: String,
            creativeSlot: String,
            locationId: String
        ):NavDirections{
            return NavGraphDirections.actionMainactivityToProductDetailFragment(productid,sku,categoryName,isFrom,banner,promoName,creativeName,promoId,creativeSlot,locationId)
        }

        /**
         * Every parameter has a default, so a call with no arguments forwards empty strings and
         * false flags. openTab may also be null.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "",
            isFromSearch: Boolean = false,
            sortby: String = "",
            filter: String = "",
            isFromLinkClick: Boolean = false,
            cgid: String = "",
            openTab: String? = "",
            isSearchByPopular: Boolean = false
        ):NavDirections{
            return NavGraphDirections.actionMainactivityToRaListing(searchKey,isFromSearch,sortby,filter,isFromLinkClick,cgid,openTab,isSearchByPopular)
        }

        /**
         * All three flags default to false.
         */
        fun actionMainactivityToLoginFragment
                    (
            showGuestCheckout:Boolean = false,
            isShowDueToInvalidCreds:Boolean = false,
            isProductSubscriptionItemAvailable:Boolean = false
        ):NavDirections{
            return NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,isShowDueToInvalidCreds,isProductSubscriptionItemAvailable)

        }




    }
}
