/*
 * Reads the home slot 2 entry and the luxury deals listing entry from the local database cache,
 * then passes both values, each with its key, to the fragment on the main thread.
 */
package com.dorleza.ui.fragments.home

import android.content.Context

import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchSlot2DataFromLocalDb(context: Context, fragmentListingPage: HomeNewFragment) {
    val key = ApiUtils.HOME_SLOT_2_DATA
    // This is null when getInstance returns null.
    val cachingData = DatabaseHelper.getInstance(context)?.getCachingData(key)
    val keySlot = ApiUtils.PRODUCTLISTING_LUXURY_DEALS_LISTING
    val cachingDataSlot = DatabaseHelper.getInstance(context)?.getCachingData(keySlot)
    withContext(Dispatchers.Main, {
        fragmentListingPage.applySlot2LocalData(cachingData, key,
                cachingDataSlot, keySlot)
    })
}
