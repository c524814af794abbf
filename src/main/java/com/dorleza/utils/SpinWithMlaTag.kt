/*
 * Carries a label with auction and product fields. toString appends "  (SOLD OUT)" only when
 * mlaProductId is non-empty and isAvailable is false; otherwise it returns the label alone.
 */
package com.dorleza.utils

import android.content.Context

class SpinWithMlaTag
/**
 * Constructor
 */
    (var label: String, var mlaSubgroupAcutioncode:String,var acutioncode:String,var mlaProductId:String,var isAvailable:Boolean,var ctx: Context) {

    override fun toString(): String {
        if(mlaProductId.equals("")){
            return label
        }else{
            if(isAvailable){
                return label
            }else{
                return label+"  (SOLD OUT)"
            }

        }
    }

}
