/*
 * Top-level parcelable wrapper that pairs a status with the review payload, placing one presence
 * flag before each nested type's own parcel format.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable

data class YotpoReviewListingResponse (

    val status:YotpoReviewStatus? = null,
    val response:YotpoReviewItemResponse? = null
): Parcelable {
    
    companion object CREATOR : Parcelable.Creator<YotpoReviewListingResponse> {
        override fun createFromParcel(source: Parcel): YotpoReviewListingResponse = with(source) {
            YotpoReviewListingResponse(
                if (readInt() == 0) null else YotpoReviewStatus.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else YotpoReviewItemResponse.CREATOR.createFromParcel(this)
            )
        }
        
        override fun newArray(size: Int): Array<YotpoReviewListingResponse?> {
            return arrayOfNulls(size)
        }
        
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * A missing status still writes its 0 flag, so the reader moves straight on to the response
     * flag: a null status with a response present writes 0, then 1, then the response's own
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (status == null) writeInt(0) else {
            writeInt(1)
            status.writeToParcel(dest, flags)
        }
        if (response == null) writeInt(0) else {
            writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }
}
