/*
 * Represents one product line of an order-history response. Gson fills it from JSON using the
 * serialized names, and it can also travel inside an Android Parcel. writeToParcel writes the
 * fourteen properties in constructor order, and Creator.createFromParcel reads them back in that
 * same order into the constructor. Adding, removing or reordering a property therefore needs the
 * same change in both methods. The companion CREATOR is where the Parcelable machinery finds the
 * Creator to rebuild instances.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Description(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("link")
        val link: String,
        @Expose
        @SerializedName("imageUrl")
        val imageUrl: String,
        @Expose
        @SerializedName("isOriginalProduct")
        val isOriginalProduct: Boolean,
        @Expose
        @SerializedName("iswarrantySelected")
        val iswarrantySelected: Boolean,
        @Expose
        @SerializedName("WarrantyID")
        val warrantyID: String,
        @Expose
        @SerializedName("warrantyDuration")
        val warrantyDuration: Int,
        @Expose
        @SerializedName("warrantyQty")
        val warrantyQty: Int,
        @Expose
        @SerializedName("warrantyUnitPrice")
        val warrantyUnitPrice: String,
        @Expose
        @SerializedName("priceAfterDiscount")
        val priceAfterDiscount: String,
        @Expose
        @SerializedName("IsWarrantyExpired")
        val isWarrantyExpired: Boolean,
        @Expose
        @SerializedName("WarrantyExpiry")
        val warrantyExpiry: String,
        @Expose
        @SerializedName("warrantyVoidReason")
        val warrantyVoidReason: String,
        @Expose
        @SerializedName("size")
        val size: Any?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(link)
        parcel.writeString(imageUrl)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (isOriginalProduct) 1 else 0)
        parcel.writeInt(if (iswarrantySelected) 1 else 0)
        parcel.writeString(warrantyID)
        parcel.writeInt(warrantyDuration)
        parcel.writeInt(warrantyQty)
        parcel.writeString(warrantyUnitPrice)
        parcel.writeString(priceAfterDiscount)
        parcel.writeInt(if (isWarrantyExpired) 1 else 0)
        parcel.writeString(warrantyExpiry)
        parcel.writeString(warrantyVoidReason)
        // writeValue tags the value with its type, so size may be null or any type Parcel can
        // write; an unsupported type makes this call throw.
        parcel.writeValue(size)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Its reads must follow exactly the sequence writeToParcel used; one mismatch shifts every
     * later read onto the wrong field or type.
     */
    class Creator : Parcelable.Creator<Description> {
        /**
         * A null warranty string written above is read back as an empty string, and a null size as
         * null (no size); the other string reads assert non-null, so a null written for them throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readValue(Description::class.java.classLoader))
        }

        /**
         * Supplies a null-filled array of the requested length when the framework unparcels many
         * instances at once.
         */
        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Description> = Creator()
    }
}
