/*
 * Builds the NavDirections objects that move the app away from the product detail screen, each
 * pairing an action id from R.id with a Bundle of arguments. Three routes use private data classes
 * that fill a Bundle under fixed string keys in getArguments and return their own action id. Two
 * argument-free routes wrap an id in ActionOnlyNavDirections. The remaining factories pass their
 * parameters unchanged to com.dorleza.NavGraphDirections, so graph-wide actions are built in one
 * place.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.R

/**
 * The private constructor blocks instances, so only the companion factories are used.
 */
class ProductDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Parameters with defaults sit between required ones, so callers must name later arguments
         * to skip them. For example, passing image, name, "1", warrantyQyt = "1" and productPrice
         * = "9.99" yields warrantyDuration 0, warrantyPrice "0" and both flags false.
         */
        fun actionProductDetailFragmentToWarrantyDetails(
            productImage: String,
            productName: String,
            productQyt: String,
            warrantyDuration: Int = 0,
            warrantyQyt: String,
            productPrice: String,
            warrantyPrice: String = "0",
            warrantySelected: Boolean = false,
            tjcPlus: Boolean = false
        ): NavDirections =
            ActionProductDetailFragmentToWarrantyDetails(
                productImage,
                productName,
                productQyt,
                warrantyDuration,
                warrantyQyt,
                productPrice,
                warrantyPrice,
                warrantySelected,
                tjcPlus
            )

        /**
         * ActionOnlyNavDirections carries an empty Bundle, so the destination receives no
         * arguments.
         */
        fun actionProductDetailFragmentToLiveTvVideoFullFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_productDetailFragment_to_liveTvVideoFullFragment)

        /**
         * Targets the product detail destination again through its self action. All ten values are
         * non-null Strings and go into the Bundle in the same order.
         */
        fun actionProductDetailFragmentSelf(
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
            ActionProductDetailFragmentSelf(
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
         * selectedRatings travels as a String rather than a number, so the receiving screen must
         * parse it itself.
         */
        fun actionProductDetailFragmentToAddReviewRatingFragment(
            productSku: String,
            productImage: String,
            productName: String,
            selectedRatings: String,
            orderId: String
        ):
                NavDirections =
            ActionProductDetailFragmentToAddReviewRatingFragment(
                productSku,
                productImage,
                productName,
                selectedRatings,
                orderId
            )

        /**
         * The NavController resolves this id against whichever destination is current when
         * navigate is called, not against this class.
         */
        fun actionAddReviewRatingFragmentToThankYouAfterReviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addReviewRatingFragment_to_thankYouAfterReviewFragment)

        /**
         * The return type is inferred from NavGraphDirections, and every argument is forwarded
         * positionally in declared order.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText : String = "",
        ) =
            com.dorleza.NavGraphDirections.actionMainactivityToSearchFragment(
                searchType, screenType, isSearchByVoice, recentSearchedText
            )

        /**
         * product is the only nullable argument here and defaults to null. isSearchByPopular
         * defaults to false, so both may be omitted.
         */
        fun actionMainactivityToProductListPageFragment3(
            link: String,
            categoryName: String,
            showFilter: Boolean,
            searchKey : String,
            fromScreen: String,
            banner: String,
            promoName: String,
            creativeName: String,
            promoId: String,
            creativeSlot: String,
            locationId: String,
            product : String? = null,
            isSearchByPopular: Boolean = false,
        ) =
            com.dorleza.NavGraphDirections.actionMainactivityToProductListPageFragment3(
                link, categoryName, showFilter, searchKey , fromScreen, banner, promoName,
                creativeName, promoId, creativeSlot, locationId, product ,isSearchByPopular
            )

        /**
         * Takes the same ten values as the self action but delegates to the graph-level action,
         * which has its own action id.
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
        ) =
            com.dorleza.NavGraphDirections.actionMainactivityToProductDetailFragment(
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
         * Every parameter has a default, so a call with no arguments is valid. openTab is
         * nullable, yet its default is an empty string rather than null.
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
        ) =
            com.dorleza.NavGraphDirections.actionMainactivityToRaListing(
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
         * All three flags default to false, so a call with no arguments builds the plain case.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false,
        ) =
            com.dorleza.NavGraphDirections.actionMainactivityToLoginFragment(
                showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable
            )
    }

    /**
     * As a data class, it gives two directions built from equal arguments equal equals and
     * hashCode results.
     */
    private data class ActionProductDetailFragmentToWarrantyDetails(
        val productImage: String,
        val productName: String,
        val productQyt: String,
        val warrantyDuration: Int = 0,
        val warrantyQyt: String,
        val productPrice: String,
        val warrantyPrice: String = "0",
        val warrantySelected: Boolean = false,
        val tjcPlus: Boolean = false
    ) : NavDirections {
        /**
         * A new Bundle is built on every call. Each key string must match the argument name the
         * destination reads, and warrantyDuration is stored with putInt while the flags use
         * putBoolean.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("productImage", this.productImage)
            result.putString("productName", this.productName)
            result.putString("productQyt", this.productQyt)
            result.putInt("warrantyDuration", this.warrantyDuration)
            result.putString("warrantyQyt", this.warrantyQyt)
            result.putString("productPrice", this.productPrice)
            result.putString("warrantyPrice", this.warrantyPrice)
            result.putBoolean("warrantySelected", this.warrantySelected)
            result.putBoolean("tjcPlus", this.tjcPlus)
            return result
        }

        /**
         * Ties this argument set to the warranty details action from the navigation resources.
         */
        override fun getActionId(): Int = R.id.action_productDetailFragment_to_warrantyDetails

    }

    /**
     * Holds the ten product and promotion values for the self action as a value object.
     */
    private data class ActionProductDetailFragmentSelf(
        val productid: String,
        val sku: String,
        val categoryName: String,
        val isFrom: String,
        val banner: String,
        val promoName: String,
        val creativeName: String,
        val promoId: String,
        val creativeSlot: String,
        val locationId: String
    ) : NavDirections {
        /**
         * Every field is stored with putString under a key spelled exactly as its property, so a
         * renamed property needs a matching key change.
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

        /**
         * Uses the self action id, so the destination is another product detail instance.
         */
        override fun getActionId(): Int = R.id.action_productDetailFragment_self

    }

    /**
     * Holds the five values the review rating screen needs.
     */
    private data class ActionProductDetailFragmentToAddReviewRatingFragment(
        val productSku: String,
        val productImage: String,
        val productName: String,
        val selectedRatings: String,
        val orderId: String
    ) : NavDirections {
        /**
         * Only String values are written here, each keyed by its property name.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("productSku", this.productSku)
            result.putString("productImage", this.productImage)
            result.putString("productName", this.productName)
            result.putString("selectedRatings", this.selectedRatings)
            result.putString("orderId", this.orderId)
            return result
        }

        /**
         * Links these arguments to the add review rating action.
         */
        override fun getActionId(): Int =
            R.id.action_productDetailFragment_to_addReviewRatingFragment

    }
}
