/*
 * Holds one order-history line item, filled by Gson from the server's JSON field names and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must stay
 * in lockstep: both handle the fields in constructor order, and the nested Description parcels
 * itself at the same position. Booleans travel as 0/1 ints, and the two nullable fields carry a
 * presence flag before their value.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ItemsSummary (
	@SerializedName("cyojFinalImage") val cyojFinalImage : String,
	@SerializedName("certificateLink") val certificateLink : String,
	@SerializedName("description") val description : Description,
	@SerializedName("item") val item : String,
	@SerializedName("quantity") val quantity : Int,
	@SerializedName("totalPrice") val totalPrice : String,
	@SerializedName("c_isProductCertificate") val c_isProductCertificate : Boolean,
	@SerializedName("isRating") val isRating : Boolean,
	@SerializedName("displayRating") val displayRating : Boolean,
	@SerializedName("ratingToBeDisplayed") var ratingToBeDisplayed : Float?,
	@SerializedName("statusWithDate") val statusWithDate : String,
	@SerializedName("isTrackItemButtonVisible") val isTrackItemButtonVisible : Boolean,
	@SerializedName("amsOrderId") val amsOrderId : String,
	@SerializedName("isSubscriptionProduct") val isSubscriptionProduct : Boolean? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cyojFinalImage)
		parcel.writeString(certificateLink)
		// Description writes itself inline here, so its layout must match what Description.CREATOR
		// reads at the same position in createFromParcel.
		description.writeToParcel(parcel, flags)
		parcel.writeString(item)
		parcel.writeInt(quantity)
		parcel.writeString(totalPrice)
		parcel.writeInt(if (c_isProductCertificate) 1 else 0)
		parcel.writeInt(if (isRating) 1 else 0)
		parcel.writeInt(if (displayRating) 1 else 0)
		// Nullable values are written as a presence flag followed by the value
		parcel.writeInt(if (ratingToBeDisplayed==null) 0 else 1)
		// The float is written only when the flag is 1, e.g. a null rating writes just 0, while
		// 4.5f writes 1 then 4.5.
		ratingToBeDisplayed?.let {
			parcel.writeFloat(ratingToBeDisplayed!!)
		}
		parcel.writeString(statusWithDate)
		parcel.writeInt(if (isTrackItemButtonVisible) 1 else 0)
		parcel.writeString(amsOrderId)
		// When set, isSubscriptionProduct takes two ints (1, then 1 or 0); when null, it takes a
		// single 0.
		parcel.writeInt(if (isSubscriptionProduct==null) 0 else 1)
		isSubscriptionProduct?.let {
			parcel.writeInt(if(isSubscriptionProduct!!) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ItemsSummary> {
		override fun createFromParcel(parcel: Parcel): ItemsSummary {
			// Reads follow the exact order of writeToParcel, so adding or reordering a field in
			// one place without the other shifts every later read. A null string in the parcel
			// makes !! throw.
			return ItemsSummary(
				parcel.readString()!!,
				parcel.readString()!!,
				Description.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
			)
		}

		override fun newArray(size: Int): Array<ItemsSummary?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ItemsSummary> = Creator()
	}
}
