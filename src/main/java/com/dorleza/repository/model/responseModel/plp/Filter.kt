/*
 * Carries a category and its mutable list of SortBy entries across Android parcels; the parcel
 * constructor reads fields in the same order that writeToParcel writes them.
 */
package com.dorleza.repository.model.responseModel.plp

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val category: String?,
    var params: MutableList<SortBy>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(SortBy)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeTypedList(params)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
