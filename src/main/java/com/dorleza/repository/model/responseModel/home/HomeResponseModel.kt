/*
 * Holds the home-screen response that Gson fills from JSON and that is passed through an Android
 * Parcel by hand-written code. The AFBanner fields go through writeParcelable and readParcelable,
 * which record null themselves. Each Essentials, ChristmasCollection and DailyDeals field is
 * preceded by an int flag: 0 for null, 1 for present. writeToParcel and CREATOR.createFromParcel
 * must handle the twelve fields in the same order, or every later field is misread.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Fields with SerializedName take their JSON keys from it, such as "TotalOrder_Count". The rest,
 * such as offers and dailyDeals, use the property name as the key. totalOrderCount stays a String
 * rather than a number.
 */
data class HomeResponseModel(
    val offers: AFBanner?,

    @SerializedName("AFBanner")
    @Expose
    val afBanner: AFBanner?,

    @SerializedName("OneforOne")
    @Expose
    val oneforOne: AFBanner?,

    @SerializedName("AuctionBanner")
    @Expose
    val auctionBanner: AFBanner?,
    val popular: AFBanner?,

    val essentials: Essentials?,
    val poundAuction: Essentials?,

    @SerializedName("Christmas_Collection")
    @Expose
    val christmasCollection: ChristmasCollection?,

    @SerializedName("Home_Textile")
    @Expose
    val homeTextile: ChristmasCollection?,

    @SerializedName("Handbags")
    @Expose
    val handbags: ChristmasCollection?,
    val dailyDeals: DailyDeals?,

    @SerializedName("TotalOrder_Count")
    @Expose
    val totalOrderCount: String?

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeResponseModel> {
            // Rebuilds the model by reading fields in exactly the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel): HomeResponseModel {
                return HomeResponseModel(
                    parcel.readParcelable(HomeResponseModel::class.java.classLoader),
                    parcel.readParcelable(HomeResponseModel::class.java.classLoader),
                    parcel.readParcelable(HomeResponseModel::class.java.classLoader),
                    parcel.readParcelable(HomeResponseModel::class.java.classLoader),
                    parcel.readParcelable(HomeResponseModel::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Essentials.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Essentials.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ChristmasCollection>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ChristmasCollection>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<ChristmasCollection>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DailyDeals.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size; for size 3 that is [null, null,
            // null].
            override fun newArray(size: Int): Array<HomeResponseModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the model carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(offers, flags)
        parcel.writeParcelable(afBanner, flags)
        parcel.writeParcelable(oneforOne, flags)
        parcel.writeParcelable(auctionBanner, flags)
        parcel.writeParcelable(popular, flags)
        // For example, a null essentials writes just 0; a present one writes 1, then its own
        // fields.
        if (essentials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            essentials.writeToParcel(parcel, flags)
        }
        if (poundAuction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            poundAuction.writeToParcel(parcel, flags)
        }
        if (christmasCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            christmasCollection.writeToParcel(parcel, flags)
        }
        if (homeTextile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeTextile.writeToParcel(parcel, flags)
        }
        if (handbags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            handbags.writeToParcel(parcel, flags)
        }
        if (dailyDeals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dailyDeals.writeToParcel(parcel, flags)
        }
        // Written last, matching readString at the end of createFromParcel; a null value comes
        // back as null.
        parcel.writeString(totalOrderCount)
    }
}
