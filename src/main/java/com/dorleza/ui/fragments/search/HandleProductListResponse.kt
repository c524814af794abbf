/*
 * Stores a search product-list response. It is kept in one of two in-memory fields, chosen by
 * whether it was a not-found result. Its raw string is written to the database under the matching
 * data type. The most-loved slot is then refreshed on the main thread.
 */
package com.dorleza.ui.fragments.search

import android.content.Context
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.handleProductListResponse(
    response: ProductListInformationRequest,
    context: Context,
    searchProductListString: String
) {
    // Any exception other than cancellation, including one from the database write, is logged, and
    // the slot is then not updated.
    try {
        val dataType: String
        // Only not-found responses use the no-search field and type; every other response type
        // counts as a search result.
        if (response.responseType == Request.PRODUCTLISTING_SEARCH_NOT_FOUND_PRODUCTS) {
            dataType = ApiUtils.SEARCH_DATA_TYPE_PRO_LIST_NO_SEARCH
            productListSearchNoResultFPC = response
        } else {
            dataType = ApiUtils.SEARCH_DATA_TYPE_PRO_LIST_SEARCH
            productListSearchFPC = response
        }
        DatabaseHelper.getInstance(context)?.setSearchProductListDataToDB(searchType, dataType, searchProductListString)
        withContext(Dispatchers.Main) {
            addMostLovedProductsSlot(response)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of being logged.
        if (e is CancellationException) throw e
        Log.e("SearchFragment", "handleProductListResponse failed", e)
    }
}
