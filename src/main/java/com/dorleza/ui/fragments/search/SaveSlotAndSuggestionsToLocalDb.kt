/*
 * Writes the search screen's slot and suggestion strings to the local database under the
 * fragment's search type, and swallows any exception that is thrown.
 */
package com.dorleza.ui.fragments.search

import android.content.Context

import com.dorleza.repository.sqldatabase.DatabaseHelper

fun saveSlotAndSuggestionsToLocalDb(
    activity : Context, fragmentSearch:SearchFragment,
    slotDetailsString: String,
    suggestionDetailsString: String) {

    try {
        val databaseHelper = DatabaseHelper.getInstance(activity)
        // The ?. call skips the write without raising an error if getInstance returns null.
        databaseHelper?.setSearchCachingDataToDB(fragmentSearch.searchType,
            slotDetailsString, suggestionDetailsString)
    }catch (e: Exception) {
    //Consume error
    }
}
