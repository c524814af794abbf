/*
 * Describes one banner item (media URLs, a link, text and promotion tracking fields) and copies
 * all eleven nullable strings into a Parcel and back.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AFBannerContent(
    val name: String?,
    val type: String? = null,
    @SerializedName("imageUrl")
    @Expose
    val imageURL: String?,
    val link: String?,
    val desc: String?,
    @SerializedName("videoUrl")
    @Expose
    val videoURL: String? = null,
    val promoName: String? = null,
    val creativeName :String? = null,
    val promoId : String? = null,
    val creativeSlot :String? = null,
    val locationId :String? = null


) : Parcelable {
    /**
     * Reads the eleven strings in exactly the order that writeToParcel writes them, because a
     * Parcel has no field names; adding or moving a property means changing both lists together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(imageURL)
        parcel.writeString(link)
        parcel.writeString(desc)
        parcel.writeString(videoURL)
        parcel.writeString(promoName)
        parcel.writeString(creativeName)
        parcel.writeString(promoId)
        parcel.writeString(creativeSlot)
        parcel.writeString(locationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets createTypedArrayList in AFBanner rebuild each item of its content list.
     */
    companion object CREATOR : Parcelable.Creator<AFBannerContent> {
        override fun createFromParcel(parcel: Parcel): AFBannerContent {
            return AFBannerContent(parcel)
        }

        override fun newArray(size: Int): Array<AFBannerContent?> {
            return arrayOfNulls(size)
        }
    }
}
