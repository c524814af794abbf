/*
 * Builds the NavDirections that the product list page hands to Jetpack Navigation, each pairing an
 * action id with a Bundle of arguments. Two private data classes hold the arguments for this
 * page's own login and product-detail actions, and each fills a new Bundle whenever getArguments
 * is called. The companion factories return these objects, return an argument-free
 * ActionOnlyNavDirections for the filter screen, or pass their parameters unchanged to
 * NavGraphDirections for the graph-wide Mainactivity actions. The Bundle keys must match the
 * argument names the destinations read.
 */
package com.dorleza.ui.fragments.plp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor blocks instances, so callers reach every action through the companion
 * factories.
 */
class ProductListPageFragmentDirections private constructor() {
    /**
     * All three flags default to false, so a login action built without arguments packs three
     * false booleans.
     */
    private data class ActionProductListPageFragmentToLoginFragment(
        val showGuestCheckout: Boolean = false, val isShowDueToInvalidCreds: Boolean = false,
        val isProductSubscriptionItemAvailable: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productListPageFragment_to_loginFragment

        /**
         * Each call makes a new Bundle, so a caller that changes the returned Bundle leaves later
         * calls unaffected.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("showGuestCheckout", this.showGuestCheckout)
                result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
                result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
                return result
            }
    }

    /**
     * All ten strings are non-null with no defaults, so a caller must supply every one, though
     * empty strings are accepted; as a data class, two instances with equal values compare equal.
     */
    private data class ProductListPageFragmentToProductDetailFragment(
        val productid: String, val sku: String,
        val categoryName: String, val isFrom: String, val banner: String, val promoName: String,
        val creativeName: String, val promoId: String,
        val creativeSlot: String, val locationId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.productListPageFragment_to_productDetailFragment

        /**
         * Each field goes in as a string under a key equal to its property name, including the
         * lowercase productid.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("productid", this.productid)
                result.putString("sku", this.sku)
                result.putString("categoryName", this.categoryName)
                result.putString("isFrom", this.isFrom)
                result.putString("banner", this.banner)
                result.putString("promoName", this.promoName)
                result.putString("creativeName", this.creativeName)
                result.putString("promoId", this.promoId)
                result.putString("creativeSlot", this.creativeSlot)
                result.putString("locationId", this.locationId)
                return result
            }
    }

    companion object {
        /**
         * The concrete class is private, so callers see only the NavDirections interface.
         */
        fun productListPageFragmentToProductDetailFragment(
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
        ): NavDirections =
            ProductListPageFragmentToProductDetailFragment(
                productid,
                sku,
                categoryName,
                isFrom,
                banner,
                promoName,
                creativeName,
                promoId,
                creativeSlot,
                locationId
            )

        /**
         * The filter destination takes no arguments, and ActionOnlyNavDirections supplies an empty
         * Bundle alongside the action id.
         */
        fun actionProductListPageFragmentToProductListFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_productListPageFragment_to_productListFilterFragment)

        /**
         * The defaults repeat those of the data class, so a call with no arguments gives the same
         * three false flags.
         */
        fun actionProductListPageFragmentToLoginFragment(
            showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections =
            ActionProductListPageFragmentToLoginFragment(
                showGuestCheckout, isShowDueToInvalidCreds,
                isProductSubscriptionItemAvailable
            )

        /**
         * recentSearchedText is nullable and defaults to an empty string; an explicit null is
         * passed to the graph-level factory unchanged.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections =
            NavGraphDirections.actionMainactivityToSearchFragment(
                searchType,
                screenType,
                isSearchByVoice,
                recentSearchedText
            )

        /**
         * Eleven leading arguments are required; product defaults to null and isSearchByPopular to
         * false when omitted.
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
        ): NavDirections =
            NavGraphDirections.actionMainactivityToProductListPageFragment3(
                link,
                categoryName,
                showFilter,
                searchKey,
                fromScreen,
                banner,
                promoName,
                creativeName,
                promoId,
                creativeSlot,
                locationId,
                product,
                isSearchByPopular
            )

        /**
         * Takes the same ten strings as the local product-detail factory but uses the graph-wide
         * action, so its action id comes from NavGraphDirections rather than this class.
         */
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
        ): NavDirections =
            NavGraphDirections.actionMainactivityToProductDetailFragment(
                productid,
                sku,
                categoryName,
                isFrom,
                banner,
                promoName,
                creativeName,
                promoId,
                creativeSlot,
                locationId
            )

        /**
         * Every parameter has a default, so calling it with no arguments yields empty strings and
         * false flags.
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
        ): NavDirections =
            NavGraphDirections.actionMainactivityToRaListing(
                searchKey,
                isFromSearch,
                sortby,
                filter,
                isFromLinkClick,
                cgid,
                openTab,
                isSearchByPopular
            )

        /**
         * Same three flags and defaults as the local login factory; only the action id differs,
         * since it comes from the graph-wide action.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionMainactivityToLoginFragment(
                showGuestCheckout,
                isShowDueToInvalidCreds,
                isProductSubscriptionItemAvailable
            )
    }
}
