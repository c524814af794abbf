/*
 * Records the fragment's current search key as a rising-auction search in the database helper,
 * passing an empty map; the call is skipped when getInstance returns null.
 */
package com.dorleza.ui.fragments.risingauction.plp

import android.content.Context

import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils

internal fun startToCachingAndRecentSearchData(
        context: Context?,
        fragment: DashboardRaisingAuctionListFragment
) {
    val mDatabaseHelper = DatabaseHelper.getInstance(context)
    mDatabaseHelper?.setCachingAndRecentSearchData(
            HashMap(), ApiUtils.SEARCH_TYPE_RA, fragment.searchKey
    )
}
