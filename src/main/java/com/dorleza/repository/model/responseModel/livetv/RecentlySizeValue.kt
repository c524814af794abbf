/*
 * Holds one size option's price, sku, image, title and availability flags, and builds its display
 * label in toString.
 */
package com.dorleza.repository.model.responseModel.livetv

import android.content.Context

class RecentlySizeValue (var sizeValue :String,var autionCode :String, var sku :String,var price :String, var isAvailable :Boolean,var images :String="",var title :String, var ctx: Context,var isSouldOutFlag :Boolean,  var availableQty :Int?= null){

    override fun toString(): String {
        // The BUY ALL entry shows its price, e.g. price 49.00 gives "BUY ALL (49.00)".
        if (sizeValue.equals("BUY ALL")) {
            return "${sizeValue} (${price})"
        } else {
            // Availability only affects the label when isSouldOutFlag is true; an unavailable
            // entry then always appends the sku parentheses, even when sku is empty.
            return if(isSouldOutFlag){
            if (isAvailable) {
                if (sku == "")
                    sizeValue
                else
                    "${sizeValue} (${sku})"
            } else {
                "${sizeValue} (${sku})  (SOLD OUT)"
            }
        }
            else{
        if (sku == "")
            sizeValue
        else
            "${sizeValue} (${sku})"

    }
        }
    }

}
