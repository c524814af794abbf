/*
 * Holds nullable review counts for each star rating from one to five and carries them across
 * Android parcels by hand. writeToParcel writes each count as a flag, 0 for null and 1 otherwise,
 * followed by the value only when it is present. CREATOR reads the same pairs back in field order,
 * so both methods must keep fields one through five in the same sequence.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable

data class YotpoReviewStarDistribution(
    val `1`: Int? = null,
    val `2`: Int? = null,
    val `3`: Int? = null,
    val `4`: Int? = null,
    val `5`: Int? = null
): Parcelable {

    companion object CREATOR: Parcelable.Creator<YotpoReviewStarDistribution> {
        override fun createFromParcel(source: Parcel): YotpoReviewStarDistribution {
            // Arguments are evaluated left to right, and each reads its flag before its value, so
            // the stream 1,7,0,1,3,... yields `1`=7, `2`=null, `3`=3.
            return YotpoReviewStarDistribution(
                if(source.readInt() != 0) source.readInt() else null,
                if(source.readInt() != 0) source.readInt() else null,
                if(source.readInt() != 0) source.readInt() else null,
                if(source.readInt() != 0) source.readInt() else null,
                if(source.readInt() != 0) source.readInt() else null
            )
        }

        /**
         * Returns an empty array of the requested size that Android fills in as it reads.
         */
        override fun newArray(size: Int): Array<YotpoReviewStarDistribution?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null count writes only the 0 flag with no value slot, which is why the reader skips
        // its second read.
        if(`1` == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(`1`)
        }
        if(`2` == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(`2`)
        }
        if(`3` == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(`3`)
        }
        if(`4` == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(`4`)
        }
        if(`5` == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(`5`)
        }
    }
}
