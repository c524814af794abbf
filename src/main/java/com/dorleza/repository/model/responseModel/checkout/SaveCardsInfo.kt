/*
 * Holds one saved payment card for checkout and makes it Parcelable by hand so it can travel
 * between Android components. The write and read paths must handle the same fields in the same
 * order.
 */
package com.dorleza.repository.model.responseModel.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SaveCardsInfo
    (
        var cardExpiry: CardExpiry,
        var cardType: String,
        var id: String,
        var lastDigits: String,
        var paymentToken: String,
        var cardBin: String,
        var cardChecked: Boolean = false,
        var newCard: Boolean = false,
        var NetbanxUserId: String = "",
        val default: Long = 0
) : Parcelable {

    // Writes cardExpiry first, then the strings, the two flags as ints and the long. Any new field
    // must be added at the same position in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cardExpiry.writeToParcel(parcel, flags)
        parcel.writeString(cardType)
        parcel.writeString(id)
        parcel.writeString(lastDigits)
        parcel.writeString(paymentToken)
        parcel.writeString(cardBin)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (cardChecked) 1 else 0)
        parcel.writeInt(if (newCard) 1 else 0)
        parcel.writeString(NetbanxUserId)
        parcel.writeLong(default)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveCardsInfo> {
        override fun createFromParcel(parcel: Parcel): SaveCardsInfo {
            // Reads the fields back in exactly the order writeToParcel wrote them. The !! on each
            // string throws if a null was read.
            return SaveCardsInfo(
                cardExpiry = parcelableCreator<CardExpiry>().createFromParcel(parcel),
                cardType = parcel.readString()!!,
                id = parcel.readString()!!,
                lastDigits = parcel.readString()!!,
                paymentToken = parcel.readString()!!,
                cardBin = parcel.readString()!!,
                cardChecked = parcel.readInt() != 0,
                newCard = parcel.readInt() != 0,
                NetbanxUserId = parcel.readString()!!,
                default = parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SaveCardsInfo?> {
            return arrayOfNulls(size)
        }
    }

}
