/*
 * Writes a map of cache entries to the local database and discards any exception the write throws.
 */
package com.dorleza.ui.fragments.home

import android.content.Context

import com.dorleza.repository.sqldatabase.DatabaseHelper

fun saveDataToLocalDatabase(context: Context, chachingData: HashMap<String, String>) {
    try {
        DatabaseHelper.getInstance(context)?.setCachingData(chachingData)
    } catch (e: Exception) {
    }
}
