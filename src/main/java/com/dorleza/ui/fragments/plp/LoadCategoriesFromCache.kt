/*
 * Reads the home-categories cache entry from the database, then parses and shows it on the main
 * thread.
 */
package com.dorleza.ui.fragments.plp

import android.content.Context
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads cached home categories and applies them on the main thread.
 */
internal suspend fun ProductListPageFragment.loadCategoriesFromCache(context: Context) {
    val keyName = ApiUtils.CATEGORIES_HOME
    val outputData = DatabaseHelper.getInstance(context)?.getCachingData(keyName)
    // Fragment fields and views change here, so this runs on Main; a null result is skipped.
    withContext(Dispatchers.Main) {
        applyCachedHomeCategories(outputData, keyName, this@loadCategoriesFromCache)
    }
}
