/*
 * Optionally deletes recent searches for searchType, reloads the list from the database, then
 * rebuilds the recent-search section on the main thread.
 */
package com.dorleza.ui.fragments.search

import android.content.Context
import com.dorleza.repository.sqldatabase.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.deleteAndRecentSearch(searchKey: String?, isDeleteAll: Boolean?, context: Context) {
    // With both arguments null nothing is deleted, and a null key becomes an empty string.
    if (searchKey != null || isDeleteAll != null) {
        DatabaseHelper.getInstance(context)?.removeRecentSearchDataFromDb(searchType, searchKey ?: "", isDeleteAll)
    }
    fetchRecentDataFromDb(DatabaseHelper.getInstance(context)?.fetchRecentSearchData(searchType))
    withContext(Dispatchers.Main) {
        addRecentSearchData()
    }
}
