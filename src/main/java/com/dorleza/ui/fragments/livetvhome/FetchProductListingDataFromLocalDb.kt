/*
 * Loads the product listing cached under keyName, parses it with Gson and applies it on the main
 * dispatcher. Placeholders are shown when nothing usable is cached, and also on any exception.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.sqldatabase.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecentlyOnAirNewFragment.fetchProductListingDataFromLocalDb(context: Context, keyName: String) {
    try {
        val dbHelper = DatabaseHelper.getInstance(context)

        val data = dbHelper?.getRoaCachingData(keyName)
        // An empty stored string counts as no cache. A missing key yields null, which passes this
        // check; Gson then returns null, and the apply step shows placeholders.
        if (data != null && data.size > 0 && data[keyName] != "") {
            val productListInformationRequest =
                Gson().fromJson(data[keyName], ProductListInformationRequest::class.java)

            // Adapter updates are switched onto the main dispatcher.
            withContext(Dispatchers.Main) {
                applyLocalProductListRequest(productListInformationRequest)
            }
        } else {
            withContext(Dispatchers.Main) {
                showDummyProductListing()
            }
        }
    }
    catch (e : Exception) {
        withContext(Dispatchers.Main) {
            showDummyProductListingAfterError()
        }
    }
}
