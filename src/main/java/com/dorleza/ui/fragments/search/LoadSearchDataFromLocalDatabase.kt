/*
 * Appends the cached search data for searchType to localCachingDataList without clearing it first;
 * a missing helper, a null result or any exception adds nothing.
 */
package com.dorleza.ui.fragments.search

import android.content.Context
import com.dorleza.repository.sqldatabase.DatabaseHelper

internal suspend fun SearchFragment.loadSearchDataFromLocalDatabase(context: Context) {
    try {
        DatabaseHelper.getInstance(context)?.fetchSearchData(searchType).let {
            if (it != null) {
                localCachingDataList.addAll(it)
            }
        }
    } catch (e: Exception) {
    }
}
