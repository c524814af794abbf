/*
 * Stores a banner slot's image height through the shared-preference helper, passing the slot
 * string first.
 */
package com.dorleza.ui.fragments.search

import android.content.Context

import com.dorleza.utils.StoreSharedPrefData

fun saveSlotImageHeight(bannerSlot: String,imageHeight : Int, context: Context){
    StoreSharedPrefData.INSTANCE.savePrefValue(bannerSlot,imageHeight, context)
}
