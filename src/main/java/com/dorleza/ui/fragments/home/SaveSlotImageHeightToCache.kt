/*
 * Stores an image height in shared preferences, using the slot type as the key.
 */
package com.dorleza.ui.fragments.home

import android.content.Context

import com.dorleza.utils.StoreSharedPrefData

fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int, context: Context) {
    StoreSharedPrefData.INSTANCE.savePrefValue(slotType, imageHeight, context)
}
