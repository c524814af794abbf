/*
 * Carries a banner's type and its list of content items, and makes both Parcelable so they can be
 * passed in a Bundle or Intent. The parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable

data class AFBanner(val type: String?, val content: List<AFBannerContent>?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(AFBannerContent.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Each item is written by AFBannerContent.writeToParcel, and a null list is read back as
        // null.
        parcel.writeTypedList(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AFBanner> {
        override fun createFromParcel(parcel: Parcel): AFBanner {
            return AFBanner(parcel)
        }

        override fun newArray(size: Int): Array<AFBanner?> {
            return arrayOfNulls(size)
        }
    }
}
