/*
 * Represents one home-page content item made of seven required strings, and can be passed in a
 * Parcel. writeToParcel and Creator.createFromParcel use the same field order. Essentials writes
 * its items in this format without any separator between them.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills imageURL from the JSON key imageUrl; every other property is matched by its own name.
 */
data class EssentialsContent (
	val type: String,
	val name: String,
	@Expose
	@SerializedName("imageUrl")
	val imageURL: String,
	val desc: String,
	val keywords: String,
	val title: String,
	val link: String

):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * There is no length or null flag, so the reader depends on exactly seven strings arriving in
	 * constructor order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(name)
		parcel.writeString(imageURL)
		parcel.writeString(desc)
		parcel.writeString(keywords)
		parcel.writeString(title)
		parcel.writeString(link)
	}

	class Creator : Parcelable.Creator<EssentialsContent> {
		override fun createFromParcel(parcel: Parcel): EssentialsContent {
			// Every read uses !!, so a null string at any of the seven positions throws instead of
			// building an item.
			val type = parcel.readString()!!
			val name = parcel.readString()!!
			val imageURL = parcel.readString()!!
			val desc = parcel.readString()!!
			val keywords = parcel.readString()!!
			val title = parcel.readString()!!
			val link = parcel.readString()!!
			return EssentialsContent(type, name, imageURL, desc, keywords, title, link)
		}

		override fun newArray(size: Int): Array<EssentialsContent?> {
			return arrayOfNulls(size)
		}
	}
	companion object CREATOR : Parcelable.Creator<EssentialsContent> {
		override fun createFromParcel(parcel: Parcel): EssentialsContent {
			return Creator().createFromParcel(parcel)
		}

		override fun newArray(size: Int): Array<EssentialsContent?> {
			return Creator().newArray(size)
		}
	}

}
