/*
 * Holds order summary figures as nullable strings, plus optional product and coupon lists, and
 * implements Parcelable so the model can be written to and rebuilt from a Parcel. writeToParcel
 * writes the ten strings in declaration order, then each list as a presence flag, a count and
 * Serializable items. The Parcel constructor must read back in exactly that order, and CREATOR
 * sends reconstruction to that constructor.
 */
package com.dorleza.repository.model.responseModel.checkout

import android.os.Parcel
import android.os.Parcelable

data class WebviewOrderInfoModel (

	val couponDiscountAmt : String?,
	val productSubTotal : String?,
	val shippingMethodName : String?,
	val shippingMethodPrice : String?,
	val orderTotal : String?,
	val orderDiscountTotal : String?,
	val furtherInstallments: String?,
	val monthlyPayment: String?,
	val taxTotal: String?,
	val productItemSize: String?,
	val productItems: List<ProductItem>?,
	val coupon_items: List<CouponItem>?

): Parcelable {
	// Lists are read as a presence flag, then a count, then each item as a Serializable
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
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<ProductItem>(size)
			for (index in 0 until size) {
				// The cast works because writeSerializable only accepts Serializable values, so
				// ProductItem must implement Serializable.
				list.add(parcel.readSerializable() as ProductItem)
			}
			list
		},
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<CouponItem>(size)
			for (index in 0 until size) {
				list.add(parcel.readSerializable() as CouponItem)
			}
			list
		}){
	}

	/**
	 * Any field that is added or moved here must change the Parcel constructor in the same way, or
	 * later values are read from the wrong positions.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(couponDiscountAmt)
		parcel.writeString(productSubTotal)
		parcel.writeString(shippingMethodName)
		parcel.writeString(shippingMethodPrice)
		parcel.writeString(orderTotal)
		parcel.writeString(orderDiscountTotal)
		parcel.writeString(furtherInstallments)
		parcel.writeString(monthlyPayment)
		parcel.writeString(taxTotal)
		parcel.writeString(productItemSize)
		// A flag of 0 marks null, so the reader rebuilds null. An empty list writes 1 and then a
		// count of 0, and it comes back as an empty list, not null.
		if (productItems==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(productItems.size)
			for (i in productItems){
				parcel.writeSerializable(i)
			}
		}
		if (coupon_items==null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(coupon_items.size)
			for (i in coupon_items){
				parcel.writeSerializable(i)
			}
		}
	}

	/**
	 * Returns 0 to report that no file descriptors are among the contents.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WebviewOrderInfoModel> {
		override fun createFromParcel(parcel: Parcel): WebviewOrderInfoModel {
			return WebviewOrderInfoModel(parcel)
		}

		override fun newArray(size: Int): Array<WebviewOrderInfoModel?> {
			return arrayOfNulls(size)
		}
	}

}
