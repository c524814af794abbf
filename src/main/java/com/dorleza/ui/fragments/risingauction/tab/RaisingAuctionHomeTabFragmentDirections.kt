/*
 * Builds the NavDirections objects that callers hand to navigation when leaving this screen. One
 * private action type packs product-detail arguments into a bundle under its own action id. The
 * remaining factory functions pass their arguments straight to NavGraphDirections. The private
 * constructor leaves the companion functions as the only way in.
 */
package com.dorleza.ui.fragments.risingauction.tab

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

class RaisingAuctionHomeTabFragmentDirections private constructor() {
    /**
     * Being a data class gives equality over all five arguments, so two actions built with the
     * same values compare equal.
     */
    private data class ActionRaisingAuctionHomeTabFragmentToRaisingAuctionProductDetailFragment(
        val productid: String,
        val sku: String,
        val categoryName: String,
        val productIsAlreadyInCart: Boolean = false,
        val customerBiddedAlready: Boolean = false
    ) : NavDirections {
        /**
         * Navigation looks up this id, and the destination it leads to must accept the keys
         * written by getArguments.
         */
        override fun getActionId(): Int = R.id.action_raisingAuctionHomeTabFragment_to_raisingAuctionProductDetailFragment

        /**
         * Both booleans are always put, so the destination receives false rather than a missing
         * key when the caller keeps the defaults.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("productid", this.productid)
            result.putString("sku", this.sku)
            result.putString("categoryName", this.categoryName)
            result.putBoolean("productIsAlreadyInCart", this.productIsAlreadyInCart)
            result.putBoolean("customerBiddedAlready", this.customerBiddedAlready)
            return result
        }
    }

    companion object {
        /**
         * Returns the private type as NavDirections, so callers see only the action id and the
         * argument bundle.
         */
        fun actionRaisingAuctionHomeTabFragmentToRaisingAuctionProductDetailFragment(
            productid: String,
            sku: String,
            categoryName: String,
            productIsAlreadyInCart: Boolean = false,
            customerBiddedAlready: Boolean = false
        ): NavDirections = ActionRaisingAuctionHomeTabFragmentToRaisingAuctionProductDetailFragment(
            productid, sku, categoryName, productIsAlreadyInCart, customerBiddedAlready
        )

        /**
         * recentSearchedText may be null, but its default is an empty string, so omitting it and
         * passing null give different values.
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
         * The thirteen arguments are forwarded by position, so their order here must match the
         * parameter order of the NavGraphDirections call. product defaults to null and
         * isSearchByPopular to false.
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
         * Unlike the local product-detail action, this takes ten strings with no defaults and no
         * cart or bid flags, and it routes through NavGraphDirections.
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
         * Every parameter has a default, so a call with no arguments passes empty strings and
         * false values on. openTab is nullable yet defaults to an empty string.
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
         * All three flags default to false, so a bare call forwards three false values.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionMainactivityToLoginFragment(
                showGuestCheckout,
                isShowDueToInvalidCreds,
                isProductSubscriptionItemAvailable
            )
    }
}
