/*
 * Carries a nullable user id and display name across Android parcels. The id is written as a
 * presence flag plus its value, then the name as a string, and CREATOR reads them back in exactly
 * that order.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable

data class YotpoReviewUser(
    val user_id: Int?, val display_name: String?
): Parcelable {

    companion object CREATOR: Parcelable.Creator<YotpoReviewUser> {

        override fun createFromParcel(source: Parcel): YotpoReviewUser {
            return YotpoReviewUser(
                if(source.readInt() != 0) source.readInt() else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<YotpoReviewUser?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so createFromParcel reads the display name next.
        if(user_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(user_id)
        }
        dest.writeString(display_name)
    }
}
