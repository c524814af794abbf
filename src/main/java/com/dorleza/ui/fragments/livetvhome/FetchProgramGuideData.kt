/*
 * Reads the program guide cached under the fixed key roa_program_guide, parses it, and builds the
 * guide list from it on the main dispatcher.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import com.google.gson.Gson
import com.dorleza.repository.sqldatabase.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ProgramGuideBase

internal suspend fun RecentlyOnAirNewFragment.fetchProgramGuideData(context: Context) {
    try {
        val dbHelper = DatabaseHelper.getInstance(context)

        val data = dbHelper?.getRoaCachingData("roa_program_guide")
        if (data != null && data.size > 0 && data["roa_program_guide"] != "") {
            val apiResponse = Gson().fromJson(
                data["roa_program_guide"], ProgramGuideBase::class.java
            )

            // Null JSON from a missing key makes Gson return null, so nothing is shown. An empty
            // cache or any exception likewise leaves the guide unchanged.
            apiResponse?.let {
                withContext(Dispatchers.Main) {
                    addProgramGuideItems(it)
                }
            }
        }
    }
    catch (e: Exception) {
        // A missing or unreadable cached program guide is ignored
    }
}
