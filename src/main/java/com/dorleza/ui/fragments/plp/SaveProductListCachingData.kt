package com.dorleza.ui.fragments.plp

import android.content.Context
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils

/**
 * Persists product list caching data with the FPC search type.
 */
internal fun saveProductListCachingData(context: Context, chachingData: HashMap<String, String>) {
    // When no database instance is returned, the call is skipped and nothing is stored.
    DatabaseHelper.getInstance(context)?.setCachingAndRecentSearchData(
        chachingData,
        ApiUtils.SEARCH_TYPE_FPC,
        ""
    )
}
