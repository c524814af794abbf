/*
 * Carries a review summary (counts, averages and an optional star distribution) through an Android
 * Parcel. writeToParcel puts an int flag before each nullable field: 0 for null, or 1 followed by
 * the value. createFromParcel reads the fields back in the same order, so the two methods must
 * change together.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable

data class YotpoReviewItemBottomline (
    val total_review:Int? = null,
    val average_score:Double? = null,
    val total_organic_reviews:Int? = null,
    val organic_average_score:Double? = null,
    val star_distribution: YotpoReviewStarDistribution? = null

): Parcelable {
    
    companion object CREATOR : Parcelable.Creator<YotpoReviewItemBottomline> {
        
        /**
         * Constructor arguments are evaluated left to right, so each flag read is followed at once
         * by its value: a parcel holding 1, 42, 0 restores total_review as 42 and average_score as
         * null.
         */
        override fun createFromParcel(source: Parcel): YotpoReviewItemBottomline = with(source) {
            YotpoReviewItemBottomline(
                if(readInt() == 0) null else readInt(),
                if(readInt() == 0) null else readDouble(),
                if(readInt() == 0) null else readInt(),
                if(readInt() == 0) null else readDouble(),
                if(readInt() == 0) null else YotpoReviewStarDistribution.CREATOR.createFromParcel(source)
            )
        }
        
        override fun newArray(size: Int): Array<YotpoReviewItemBottomline?> {
            return arrayOfNulls(size)
        }

    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if(total_review == null ) writeInt(0) else {
            writeInt(1)
            writeInt(total_review)
        }
        
        if(average_score == null ) writeInt(0) else {
            writeInt(1)
            writeDouble(average_score)
        }
        if(total_organic_reviews == null ) writeInt(0) else {
            writeInt(1)
            writeInt(total_organic_reviews)
        }
        if(organic_average_score == null ) writeInt(0) else {
            writeInt(1)
            writeDouble(organic_average_score)
        }
        // The distribution's own fields follow the flag inline, and createFromParcel hands the
        // same parcel to its CREATOR to read them.
        if(star_distribution == null ) writeInt(0) else {
            writeInt(1)
            star_distribution.writeToParcel(dest, flags)
        }
        
    }
}
