/*
 * Deletes the stored search-result product-list data for the current searchType from the database;
 * a missing helper or any exception is ignored.
 */
package com.dorleza.ui.fragments.search

import android.content.Context
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils

internal fun SearchFragment.removeSearchProductListData(context: Context) {
    try {
        DatabaseHelper.getInstance(context)?.removeProductListDataFromDb(searchType, ApiUtils.SEARCH_DATA_TYPE_PRO_LIST_SEARCH)
    } catch (e: Exception) {
    }
}
