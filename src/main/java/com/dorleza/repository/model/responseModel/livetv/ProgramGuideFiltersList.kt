/*
 * Groups program guide filters under a category name so the whole group can be passed in a Parcel.
 * Each element goes through the Parcel code of ProgramGuideFilters.
 */
package com.dorleza.repository.model.responseModel.livetv

import android.os.Parcel
import android.os.Parcelable

data class ProgramGuideFiltersList(
    var category: String? = null,
    var listitem: List<ProgramGuideFilters>? = null,
) : Parcelable {

    /**
     * Reads the category and then the list, matching the write order. Each element is rebuilt by
     * ProgramGuideFilters.CREATOR, and a null marker reads back as a null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(ProgramGuideFilters)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        // The list is always written; a null list is written as a null marker.
        parcel.writeTypedList(listitem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramGuideFiltersList> {
        override fun createFromParcel(parcel: Parcel): ProgramGuideFiltersList {
            return ProgramGuideFiltersList(parcel)
        }

        override fun newArray(size: Int): Array<ProgramGuideFiltersList?> {
            return arrayOfNulls(size)
        }
    }
}
