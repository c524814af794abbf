/*
 * Saves one key-value pair to the local database's ROA cache, and silently ignores any failure.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context

import com.dorleza.repository.sqldatabase.DatabaseHelper

internal fun RecentlyOnAirNewFragment.saveRoaCachingDataToDb(
    context: Context,
    dataType: String,
    dataValue: String,
) {
    try {
        val dataBaseHelper = DatabaseHelper.getInstance(context)
        dataBaseHelper?.saveRoaDataToDb(dataType, dataValue)
    } catch (e: Exception) {
    }
}
