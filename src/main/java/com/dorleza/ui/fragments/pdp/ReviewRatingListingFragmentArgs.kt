/*
 * Carries the nine arguments of the review listing screen through a navigation Bundle and back.
 * toBundle writes each property under a key spelled exactly like the property, and fromBundle
 * reads the same keys, so a key changed in one method must be changed in the other. The review
 * response object is written as a Parcelable when its class implements Parcelable, otherwise as a
 * Serializable, and fromBundle accepts only those two forms. Every argument is required:
 * fromBundle throws IllegalArgumentException when a key is absent or a string or response value is
 * null, and it never substitutes a default.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import java.io.Serializable

/**
 * All nine properties are non-null, and avgRating is a primitive Float, so a built instance always
 * holds a value for every argument.
 */
data class ReviewRatingListingFragmentArgs(
    val link: String,
    val masterId: String,
    val title: String,
    val image: String,
    val price: String,
    val percentOff: String,
    val shareLink: String,
    val avgRating: Float,
    val YotpoReviewListingResponse: YotpoReviewListingResponse
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call; the property values are put into it directly.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        result.putString("masterId", this.masterId)
        result.putString("title", this.title)
        result.putString("image", this.image)
        result.putString("price", this.price)
        result.putString("percentOff", this.percentOff)
        result.putString("shareLink", this.shareLink)
        // Stored with putFloat, so fromBundle has to read it with getFloat under the same key.
        result.putFloat("avgRating", this.avgRating)
        // The test uses the runtime class of the value, and Parcelable is tested first, so a class
        // that implements both interfaces is always written through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(this.YotpoReviewListingResponse::class.java)) {
            result.putParcelable("YotpoReviewListingResponse",
                this.YotpoReviewListingResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.YotpoReviewListingResponse::class.java)) {
            result.putSerializable("YotpoReviewListingResponse",
                this.YotpoReviewListingResponse as Serializable)
        } else {
            // Throws instead of leaving the key out, so a caller never gets a partial bundle that
            // fromBundle would reject later.
            throw UnsupportedOperationException(this.YotpoReviewListingResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java code call fromBundle on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewRatingListingFragmentArgs {
            // The bundle needs a class loader that can find the response class before that value
            // is unparcelled; without it, reading a custom Parcelable can fail to resolve the
            // class.
            bundle.setClassLoader(ReviewRatingListingFragmentArgs::class.java.getClassLoader())
            // Each string argument uses the same two checks, and both throw. For example, a bundle
            // with no "link" key fails with the "missing" message, while one holding "link" mapped
            // to null fails with the "marked as non-null" message.
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            val __masterId : String?
            if (bundle.containsKey("masterId")) {
                __masterId = bundle.getString("masterId")
                if (__masterId == null) {
                    throw IllegalArgumentException("Argument \"masterId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"masterId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __image : String?
            if (bundle.containsKey("image")) {
                __image = bundle.getString("image")
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            val __price : String?
            if (bundle.containsKey("price")) {
                __price = bundle.getString("price")
                if (__price == null) {
                    throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            val __percentOff : String?
            if (bundle.containsKey("percentOff")) {
                __percentOff = bundle.getString("percentOff")
                if (__percentOff == null) {
                    throw IllegalArgumentException("Argument \"percentOff\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"percentOff\" is missing and does not have an android:defaultValue")
            }
            val __shareLink : String?
            if (bundle.containsKey("shareLink")) {
                __shareLink = bundle.getString("shareLink")
                if (__shareLink == null) {
                    throw IllegalArgumentException("Argument \"shareLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareLink\" is missing and does not have an android:defaultValue")
            }
            // getFloat returns 0.0 for an absent key, so containsKey is checked first to tell
            // "missing" apart from a real 0.0 rating, which is accepted.
            val __avgRating : Float?
            if (bundle.containsKey("avgRating")) {
                __avgRating = bundle.getFloat("avgRating")
            } else {
                throw IllegalArgumentException("Required argument \"avgRating\" is missing and does not have an android:defaultValue")
            }
            val __yotpoReviewListingResponse : YotpoReviewListingResponse?
            if (bundle.containsKey("YotpoReviewListingResponse")) {
                // This checks the declared class, not the stored object. bundle.get returns an
                // untyped value that is cast, so a value of another type stored under this key
                // fails with ClassCastException rather than the messages below.
                if (Parcelable::class.java.isAssignableFrom(YotpoReviewListingResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(YotpoReviewListingResponse::class.java)) {
                    __yotpoReviewListingResponse =
                            bundle.get("YotpoReviewListingResponse") as YotpoReviewListingResponse?
                    if (__yotpoReviewListingResponse == null) {
                        throw IllegalArgumentException("Argument \"YotpoReviewListingResponse\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(YotpoReviewListingResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"YotpoReviewListingResponse\" is missing and does not have an android:defaultValue")
            }
            // After the null checks the locals are smart-cast to non-null types. They are passed
            // positionally in constructor order, and seven of them are Strings, so reordering them
            // would still compile.
            return ReviewRatingListingFragmentArgs(__link, __masterId, __title, __image, __price,
                __percentOff, __shareLink, __avgRating, __yotpoReviewListingResponse)
        }
    }
}
