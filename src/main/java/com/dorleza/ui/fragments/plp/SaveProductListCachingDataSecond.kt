/*
 * Stores the given cache map in the database under the FPC search type; nothing is written when no
 * database instance is returned.
 */
package com.dorleza.ui.fragments.plp

import android.content.Context
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils

internal fun ProductListPageFragment.saveProductListCachingDataSecond(
    context: Context,
    chachingData: HashMap<String, String>
) {
    DatabaseHelper.getInstance(context)?.setCachingAndRecentSearchData(
        chachingData,
        ApiUtils.SEARCH_TYPE_FPC,
        ""
    )
}
