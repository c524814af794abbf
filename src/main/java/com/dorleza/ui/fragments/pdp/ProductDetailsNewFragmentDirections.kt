/*
 * Builds the NavDirections objects that the product details screen hands to the Navigation
 * component to reach other destinations. Each private data class pairs one R.id action with a
 * getArguments method that copies its constructor properties into a new Bundle. Because those
 * classes are private and the outer constructor is private, code outside this class can only get
 * them through the companion object's factory functions. Actions without arguments return
 * ActionOnlyNavDirections, and the graph-wide actions forward to NavGraphDirections. The Bundle
 * keys are literal strings, so they must stay identical to the argument names the destinations
 * read.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import java.io.Serializable

// contains all the directions relative to this
class ProductDetailsNewFragmentDirections private constructor() {
    /**
     * Directions that open the product details destination again from itself, carrying the ten
     * string arguments that identify a product and the promotion context it was reached from.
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
        override fun getActionId(): Int = R.id.action_productDetailFragment_self

        /**
         * A new Bundle is made on every call, so two calls never share state. Each key equals its
         * property name. Renaming a property without changing its key string leaves the receiving
         * side reading a missing key.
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

    /**
     * Directions to the add-review screen. Seven string fields and a Float rating go in as plain
     * values, and the review listing object needs the type check below.
     */
    private data class ActionProductDetailFragmentToAddReviewRatingFragment(
        val link: String,
        val masterId: String,
        val title: String,
        val image: String,
        val price: String,
        val percentOff: String,
        val shareLink: String,
        val avgRating: Float,
        val YotpoReviewListingResponse: YotpoReviewListingResponse
    ) : NavDirections {
        /**
         * The action id is split over two lines only for length. It must name an action declared
         * for this destination in the navigation graph.
         */
        override fun getActionId(): Int =
            R.id.action_productDetailFragment_to_addReviewRatingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("link", this.link)
            result.putString("masterId", this.masterId)
            result.putString("title", this.title)
            result.putString("image", this.image)
            result.putString("price", this.price)
            result.putString("percentOff", this.percentOff)
            result.putString("shareLink", this.shareLink)
            result.putFloat("avgRating", this.avgRating)
            // Parcelable is tested first, then Serializable. If the class implements both, it is
            // stored with putParcelable. If it implements neither, the exception is thrown when
            // getArguments is called, not when the factory builds this object, so a bad type shows
            // up only at navigation time.
            if (Parcelable::class.java.isAssignableFrom(YotpoReviewListingResponse::class.java)) {
                result.putParcelable("YotpoReviewListingResponse", this.YotpoReviewListingResponse as
                    Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(YotpoReviewListingResponse::class.java)) {
                result.putSerializable("YotpoReviewListingResponse", this.YotpoReviewListingResponse
                as Serializable)
            } else {
                throw UnsupportedOperationException(YotpoReviewListingResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Directions to the warranty details screen. The quantities and prices travel as strings, so
     * warrantyPrice defaults to the text "0", not a number, while warrantyDuration is a real Int
     * defaulting to 0.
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
        override fun getActionId(): Int = R.id.action_productDetailFragment_to_warrantyDetails

        /**
         * Values are stored with typed putters (putInt, putBoolean, putString), so the receiver
         * has to read each key with the matching type. Reading warrantyDuration as a string, for
         * example, would not return the stored 0.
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
    }

    /**
     * Checkout directions carry a single Boolean, which the factory defaults to false when the
     * caller omits it.
     */
    private data class ActionProductDetailsFragmentToCheckoutFragment(
        val isProductSubscriptionItemAvailable: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productDetailsFragment_to_checkoutFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isProductSubscriptionItemAvailable",
                this.isProductSubscriptionItemAvailable)
            return result
        }
    }

    /**
     * Full-screen media directions carry only one media object. Its property is named the same as
     * its type, and the type references below rely on that name.
     */
    private data class ActionProductDetailsToDialogFragmentFullScreenMediaView(
        val MediaListData: MediaListData
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_productDetails_to_DialogFragmentFullScreenMediaView

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The same ordered check applies here: Parcelable first, Serializable second,
            // otherwise an UnsupportedOperationException with the class name in the message.
            if (Parcelable::class.java.isAssignableFrom(MediaListData::class.java)) {
                result.putParcelable("MediaListData", this.MediaListData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MediaListData::class.java)) {
                result.putSerializable("MediaListData", this.MediaListData as Serializable)
            } else {
                throw UnsupportedOperationException(MediaListData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Login directions from this screen put three flags under their own names, all defaulting to
     * false.
     */
    private data class ActionProductDetailsToLoginFragment(
        val showGuestCheckout: Boolean = false,
        val isShowDueToInvalidCreds: Boolean = false,
        val isProductSubscriptionItemAvailable: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productDetails_to_loginFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("showGuestCheckout", this.showGuestCheckout)
            result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
            result.putBoolean("isProductSubscriptionItemAvailable",
                this.isProductSubscriptionItemAvailable)
            return result
        }
    }

    /**
     * Review listing directions take exactly the same nine values as the add-review directions.
     * They differ only in the action id, so the two classes must be kept in step when a field
     * changes.
     */
    private data class ActionProductDetailsToReviewRatingFragment(
        val link: String,
        val masterId: String,
        val title: String,
        val image: String,
        val price: String,
        val percentOff: String,
        val shareLink: String,
        val avgRating: Float,
        val YotpoReviewListingResponse: YotpoReviewListingResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_productDetails_to_reviewRatingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("link", this.link)
            result.putString("masterId", this.masterId)
            result.putString("title", this.title)
            result.putString("image", this.image)
            result.putString("price", this.price)
            result.putString("percentOff", this.percentOff)
            result.putString("shareLink", this.shareLink)
            result.putFloat("avgRating", this.avgRating)
            if (Parcelable::class.java.isAssignableFrom(YotpoReviewListingResponse::class.java)) {
                result.putParcelable("YotpoReviewListingResponse", this.YotpoReviewListingResponse as
                    Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(YotpoReviewListingResponse::class.java)) {
                result.putSerializable("YotpoReviewListingResponse", this.YotpoReviewListingResponse
                as Serializable)
            } else {
                throw UnsupportedOperationException(YotpoReviewListingResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Factory functions are the public way to build the directions above. Each returns the
     * NavDirections interface, so callers never depend on the private classes.
     */
    companion object {
        /**
         * Calling this with no argument sends false for the subscription flag.
         */
        fun actionProductDetailsFragmentToCheckoutFragment(isProductSubscriptionItemAvailable: Boolean =
                false): NavDirections = ActionProductDetailsFragmentToCheckoutFragment(
                isProductSubscriptionItemAvailable)

        fun actionProductDetailsToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = ActionProductDetailsToLoginFragment(showGuestCheckout,
            isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)

        /**
         * The parameter shares its name with its type, MediaListData, and is passed straight into
         * the private class.
         */
        fun actionProductDetailsToDialogFragmentFullScreenMediaView(MediaListData: MediaListData):
                NavDirections = ActionProductDetailsToDialogFragmentFullScreenMediaView(MediaListData)

        fun actionProductDetailsToReviewRatingFragment(
            link: String,
            masterId: String,
            title: String,
            image: String,
            price: String,
            percentOff: String,
            shareLink: String,
            avgRating: Float,
            YotpoReviewListingResponse: YotpoReviewListingResponse
        ): NavDirections = ActionProductDetailsToReviewRatingFragment(link, masterId, title, image,
            price, percentOff, shareLink, avgRating, YotpoReviewListingResponse)

        /**
         * warrantyDuration has a default but is followed by the required warrantyQyt. A caller who
         * wants to skip it must name the later arguments, for example warrantyQyt = "1",
         * productPrice = "10". With positional arguments, a value for warrantyDuration has to be
         * supplied.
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
        ): NavDirections = ActionProductDetailFragmentToWarrantyDetails(productImage, productName,
            productQyt, warrantyDuration, warrantyQyt, productPrice, warrantyPrice, warrantySelected,
            tjcPlus)

        /**
         * ActionOnlyNavDirections carries just the action id, so this destination receives an
         * empty argument Bundle.
         */
        fun actionProductDetailFragmentToLiveTvVideoFullFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_productDetailFragment_to_liveTvVideoFullFragment)

        /**
         * Uses the self action, so a different productid and sku open the same kind of screen for
         * another product on top of the current one.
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
        ): NavDirections = ActionProductDetailFragmentSelf(productid, sku, categoryName, isFrom,
            banner, promoName, creativeName, promoId, creativeSlot, locationId)

        fun actionProductDetailFragmentToAddReviewRatingFragment(
            link: String,
            masterId: String,
            title: String,
            image: String,
            price: String,
            percentOff: String,
            shareLink: String,
            avgRating: Float,
            YotpoReviewListingResponse: YotpoReviewListingResponse
        ): NavDirections = ActionProductDetailFragmentToAddReviewRatingFragment(link, masterId, title,
            image, price, percentOff, shareLink, avgRating, YotpoReviewListingResponse)

        /**
         * Returns argument-free directions for the add-review-to-thank-you action id, built the
         * same way as the live TV action.
         */
        fun actionAddReviewRatingFragmentToThankYouAfterReviewFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_addReviewRatingFragment_to_thankYouAfterReviewFragment)

        /**
         * Delegates to NavGraphDirections, so the graph-level action id and Bundle come from
         * there. recentSearchedText is nullable and defaults to an empty string, not null.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
            isSearchByVoice, recentSearchedText)

        /**
         * Forwards all thirteen values unchanged. product defaults to null and isSearchByPopular
         * to false, while the other eleven must be supplied.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
            categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
            creativeSlot, locationId, product, isSearchByPopular)

        /**
         * Reaches the product details destination through the graph-level action, not the self
         * action above, even though the ten arguments are the same.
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
                NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
                categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

        /**
         * Every parameter has a default (empty strings and false), so a call with no arguments is
         * valid and forwards those defaults.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch,
            sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

        /**
         * Same three flags as the local login directions, but forwarded to NavGraphDirections, so
         * the action id is the graph-wide one, not R.id.action_productDetails_to_loginFragment.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
            isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
