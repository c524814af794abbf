/*
 * Carries a nullable status code and message across Android parcels. The code goes out as a
 * presence flag plus its value, then the message follows as a string, and CREATOR reads them back
 * in that order.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable

data class YotpoReviewStatus(
    val code: Int?, val message: String?
): Parcelable {

    companion object CREATOR: Parcelable.Creator<YotpoReviewStatus> {
        override fun createFromParcel(source: Parcel): YotpoReviewStatus {
            return YotpoReviewStatus(
                if(source.readInt() != 0) source.readInt() else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<YotpoReviewStatus?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null code writes only the 0 flag, so the next read on the other side is the message
        // string.
        if(code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code)
        }
        dest.writeString(message)
    }
}
