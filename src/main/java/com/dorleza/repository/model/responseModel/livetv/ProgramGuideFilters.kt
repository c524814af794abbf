/*
 * Describes one program guide filter entry that can be passed in a Parcel and turned into a
 * display label or a date-time string. fetchSelectedDateTime builds a GMT date prefix from epoch
 * seconds and appends the time that fetchSelectedFormatedTime derives from startToEndHour. Both
 * methods return an empty string on null input or a parse error instead of throwing.
 */
package com.dorleza.repository.model.responseModel.livetv

import android.os.Parcel
import android.os.Parcelable
import com.dorleza.utils.LogDebugUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class ProgramGuideFilters(
    var title: String? = null,
    var startToEndHour: String? = null,
    var day: String? = null,
    var date: Long? = null,
    var type: String? = null,
    var isItemSelected: Boolean = false,
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; a null date comes back as 0, not
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    fun fetchSelectedDateTime(): String {
        if (date == null) return ""
        try {
            // date holds epoch seconds
            val calendar = Date(date!! * 1000L)
            // Formats only the date part and ends with a literal T; e.g. date 86400 gives
            // 1970-01-02T.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'")
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            // If the time part is null or fails to parse, the result is just the date ending in T.
            return sdf.format(calendar).toString() + fetchSelectedFormatedTime()
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
        return ""
    }

    fun fetchSelectedFormatedTime(): String {
        if (startToEndHour == null) return ""
        try {
            // A 12-hour value like "09 PM" becomes 21:00:00; text that does not match throws and
            // yields an empty string.
            val date = SimpleDateFormat("hh a").parse(startToEndHour)
            return SimpleDateFormat("HH:mm:ss").format(date)
        } catch (e: Exception) {
            LogDebugUtils.logErrorStackTrace(e)
        }
        return ""
    }

    fun fetchLabel(): String {
        // Presenter entries show only the title; others show day and hour range, e.g. "Mon, 9 PM",
        // and a null part prints as null.
        return if (type == "presenter") {
            title ?: ""
        } else {
            "$day, $startToEndHour"
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(startToEndHour)
        parcel.writeString(day)
        // A Parcel long cannot hold null, so a missing date is stored as 0.
        parcel.writeLong(date ?: 0)
        parcel.writeString(type)
        parcel.writeByte(if (isItemSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramGuideFilters> {
        override fun createFromParcel(parcel: Parcel): ProgramGuideFilters {
            return ProgramGuideFilters(parcel)
        }

        override fun newArray(size: Int): Array<ProgramGuideFilters?> {
            return arrayOfNulls(size)
        }
    }
}
