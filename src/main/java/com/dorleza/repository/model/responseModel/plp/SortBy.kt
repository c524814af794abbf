/*
 * Holds one sort option with two mutable flags and writes it to an Android Parcel and back, so it
 * can pass between components.
 */
package com.dorleza.repository.model.responseModel.plp

import android.os.Parcel
import android.os.Parcelable

data class SortBy(
    val label: String?,
    val value: String?,
    var filterFlag: Boolean = false,
    var filterAfterApply: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Changing the order on either
     * side would give back a wrong object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        // Booleans are written as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (filterFlag) 1 else 0)
        parcel.writeByte(if (filterAfterApply) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortBy> {
        override fun createFromParcel(parcel: Parcel): SortBy {
            return SortBy(parcel)
        }

        override fun newArray(size: Int): Array<SortBy?> {
            return arrayOfNulls(size)
        }
    }
}
