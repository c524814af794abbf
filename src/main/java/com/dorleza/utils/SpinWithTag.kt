/*
 * Carries a label with price, auction code, SKU and availability. toString shows "label (price)"
 * whenever price is non-empty, whatever the availability. With an empty price, "  (SOLD OUT)" is
 * appended only for an unavailable item whose label is not "Select Option" and whose
 * isSouldOutFlag is not "true".
 */
package com.dorleza.utils

import android.content.Context

class SpinWithTag
/**
 * Constructor
 */
    (var label: String, var price: String, var auctionCode: String, var sku: String, var isAvailable: Boolean, var ctx: Context,var  isSouldOutFlag:String) {

    override fun toString(): String {
        if(price.equals("")){
            if(label.equals("Select Option")) {
                return label

            }else{
                // The comparison is case-sensitive, so "True" does not suppress the sold-out
                // marker.
                if(isSouldOutFlag.equals("true")){
                    return label

                }else {
                    if (isAvailable) {

                        return label

                    } else {
                        return label + "  (SOLD OUT)"
                    }
                }

            }
        }else{


            return label +" ("+price+")"
        }
    }

}
