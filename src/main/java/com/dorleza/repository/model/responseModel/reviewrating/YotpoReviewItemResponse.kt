/*
 * Parcels the inner review payload: summary, pagination and the review list. Each part is guarded
 * by a 0/1 presence flag. The summary and pagination delegate to their own writeToParcel and
 * CREATOR, and the list is written as a count followed by each review in order, a sequence that
 * createFromParcel must consume exactly.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class YotpoReviewItemResponse  (
    val bottomline: YotpoReviewItemBottomline? = null,
    val pagination: YotpoReviewItemPagination? = null,
    val reviews: List<YotpoReview>? = null,
): Parcelable {
    
    companion object CREATOR : Parcelable.Creator<YotpoReviewItemResponse> {
        
        override fun createFromParcel(source: Parcel): YotpoReviewItemResponse = with(source) {
            // The list comes back as an ArrayList built with the CREATOR that parcelableCreator
            // finds for YotpoReview. Inside apply, this is the list, so this@with names the
            // Parcel. An empty list returns empty, not null, because its flag is 1 with a count of
            // 0.
            YotpoReviewItemResponse(
                if (readInt() == 0) null else YotpoReviewItemBottomline.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else YotpoReviewItemPagination.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else ArrayList<YotpoReview>().apply { repeat(readInt()) { add(parcelableCreator<YotpoReview>().createFromParcel(this@with)) } }
            )
        }
        
        override fun newArray(size: Int): Array<YotpoReviewItemResponse?> {
            return arrayOfNulls(size)
        }
        
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        
        if(bottomline == null ) writeInt(0) else {
            writeInt(1)
            bottomline.writeToParcel(dest, flags)
        }
        
        if(pagination == null ) writeInt(0) else {
            writeInt(1)
            pagination.writeToParcel(dest, flags)
        }
        
        if(reviews == null ) writeInt(0) else {
            writeInt(1)
            writeInt(reviews.size)
            for(i in reviews.indices){
                reviews[i].writeToParcel(dest, flags)
            }
        }
        
    }
    
    
}
