/*
 * Reads the cached live TV slot response from the local database, parses it with Gson and copies
 * its roa_best_buy link into the fragment's roaSlotLink.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context

import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper

internal suspend fun RecentlyOnAirNewFragment.fetchRoaSlotDataFromDb(context: Context) {
    // Any exception, such as malformed JSON, is swallowed, and roaSlotLink keeps its previous
    // value.
    try {
        val dataBaseHelper = DatabaseHelper.getInstance(context)
        dataBaseHelper?.getRoaCachingData("live_tv_slot_response")?.apply {
            // A missing key reads as null, which passes this check but is then skipped by the
            // null-safe cast below.
            if (size > 0 && this["live_tv_slot_response"] != ""
            ) {
                (this["live_tv_slot_response"] as String?)?.run {
                    Gson().fromJson(
                        this,
                        LiveTvSlotResponse::class.java
                    )?.let { liveTvSlotResponse ->
                        roaSlotLink = liveTvSlotResponse.roa_best_buy?.link ?: ""
                    }
                }
            }
        }
    } catch (e: Exception) {
    }
}
