/*
 * Carries page, per-page size and total count through an Android Parcel. Each field is written as
 * a presence flag, followed by the int only when the field is not null, and CREATOR reads them
 * back in the same order.
 */
package com.dorleza.repository.model.responseModel.reviewrating

import android.os.Parcel
import android.os.Parcelable

data class YotpoReviewItemPagination (
    val page:Int? = null,
    val per_page:Int? = null,
    val total:Int? = null
): Parcelable {
    
    companion object CREATOR : Parcelable.Creator<YotpoReviewItemPagination> {
        
        override fun createFromParcel(source: Parcel): YotpoReviewItemPagination = with(source) {
            YotpoReviewItemPagination(
                if(readInt() == 0) null else readInt(),
                if(readInt() == 0) null else readInt(),
                if(readInt() == 0) null else readInt()
            )
        }
        
        override fun newArray(size: Int): Array<YotpoReviewItemPagination?> {
            return arrayOfNulls(size)
        }
        
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        
        // The order here must match createFromParcel: page 2, per_page null and total 40 write 1,
        // 2, 0, 1, 40.
        if(page == null ) writeInt(0) else {
            writeInt(1)
            writeInt(page)
        }
        
        if(per_page == null ) writeInt(0) else {
            writeInt(1)
            writeInt(per_page)
        }
        
        if(total == null ) writeInt(0) else {
            writeInt(1)
            writeInt(total)
        }
    }
    
    
    
    
}
