/*
 * Carries a nullable category and a list of SortBy params as a Parcelable, so writeToParcel and
 * the Parcel constructor must use the same field order.
 */
package com.dorleza.repository.model.responseModel.risingaction

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val category: String?,
    var params: List<SortBy>
) : Parcelable {
    /**
     * Reads category, then params, in the order writeToParcel wrote them; the !! throws if the
     * list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(SortBy.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeTypedList(params)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Filter instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
