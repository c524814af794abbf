/*
 * Parcelable pair of id and type strings: writeToParcel writes id then type, and Creator reads
 * them back in that order, so swapping either side would mix the two values up.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable

data class DailyDeals(
        val id: String,
        val type: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyDeals> = Creator()
    }

    class Creator : Parcelable.Creator<DailyDeals> {
        /**
         * The !! asserts that both strings are present and throws if a null is read.
         */
        override fun createFromParcel(parcel: Parcel): DailyDeals {
            return DailyDeals(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DailyDeals?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

}
