/*
 * Holds one selectable option's codes, availability and optional quantity, and turns them into a
 * display label through toString.
 */
package com.dorleza.repository.model.responseModel.livetv

import android.content.Context

class RecentlyMlaValue (var mlaSubGroupCode :String,var mlaListValue :String,var autionCode :String, var stokecode :String,var isAvailable :Boolean, var ctx: Context, var availableQty :Int?= null){

    override fun toString(): String {
        // The placeholder label is returned unchanged, so it never gets the SOLD OUT suffix.
        if (mlaListValue.equals("Select Option")) {
            return mlaListValue
        }
        else {
            return if (isAvailable)
                mlaListValue
            else
                "$mlaListValue  (SOLD OUT)"
        }
    }

}
