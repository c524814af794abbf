/*
 * Represents a titled home-page block with an optional list of EssentialsContent items, and can be
 * passed in a Parcel. writeToParcel stores the type, then the list, then the four strings.
 * Creator.createFromParcel reads them back in that same order. The list is written item by item,
 * using EssentialsContent's own parcel format. The CREATOR companion forwards each call to a new
 * Creator instance.
 */
package com.dorleza.repository.model.responseModel.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Essentials (
	val type: String?,
	val content: List<EssentialsContent>?,
	@Expose
	@SerializedName("Description")
	val description: String,
	@Expose
	@SerializedName("Keywords")
	val keywords: String? = null,
	@Expose
	@SerializedName("Title")
	val title: String,
	val link: String

):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		// A presence flag precedes the list so that null and empty lists stay apart
		if (content == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count goes before the items so the reader knows how many EssentialsContent
			// records to read, for example 1, 2, then two items for a two-item list.
			parcel.writeInt(content.size)
			for (item in content)
			{
				// Each item writes only its seven strings, with no header of its own, so items sit
				// back to back in the parcel.
				item.writeToParcel(parcel, flags)
			}
		}

		// These four writes must stay in the same order as the reads in createFromParcel, or the
		// fields come back shifted.
		parcel.writeString(description)
		parcel.writeString(keywords)
		parcel.writeString(title)
		parcel.writeString(link)
	}

	class Creator : Parcelable.Creator<Essentials> {
		override fun createFromParcel(parcel: Parcel): Essentials {
			val type = parcel.readString()
			// A flag of 0 gives a null list; otherwise the next int is read once as the count, so
			// an empty list comes back empty rather than null.
			val content = if (parcel.readInt() == 0) null else ArrayList<EssentialsContent>().apply {
				for (i in 0 until parcel.readInt()) {
					add(EssentialsContent.createFromParcel(parcel))
				}
			}
			// The !! throws if the parcel holds a null here; keywords is the only string read
			// without it.
			val description = parcel.readString()!!
			val keywords = parcel.readString()
			val title = parcel.readString()!!
			val link = parcel.readString()!!
			return Essentials(type, content, description, keywords, title, link)
		}

		override fun newArray(size: Int): Array<Essentials?> {
			return arrayOfNulls(size)
		}
	}
	/**
	 * Android finds the CREATOR static field that this companion object provides when it unparcels
	 * an Essentials.
	 */
	companion object CREATOR : Parcelable.Creator<Essentials> {
		override fun createFromParcel(parcel: Parcel): Essentials {
			return Creator().createFromParcel(parcel)
		}

		override fun newArray(size: Int): Array<Essentials?> {
			return Creator().newArray(size)
		}
	}

}
