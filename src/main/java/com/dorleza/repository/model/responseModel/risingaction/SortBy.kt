/*
 * Describes one sort option with a label, a value and two mutable flags, and implements Parcelable
 * so it can travel through a Parcel.
 */
package com.dorleza.repository.model.responseModel.risingaction

import android.os.Parcel
import android.os.Parcelable

data class SortBy(
    val label: String?,
    val value: String?,
    var isSelected: Boolean = false,
    var filterAfterApply: Boolean = false
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and turns any nonzero flag
     * byte into true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        // Each Boolean is stored as a single byte, 1 or 0, because the Parcel constructor reads
        // the flags back as bytes.
        parcel.writeByte(if (isSelected) 1 else 0)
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
