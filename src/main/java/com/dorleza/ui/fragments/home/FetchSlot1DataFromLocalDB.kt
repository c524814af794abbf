/*
 * Reads the cached first home slot and the deals-of-the-day JSON from the local database. It then
 * switches to the main dispatcher, parses each string with Gson and hands the result to the
 * fragment's add methods. Both reads finish before the switch, in the caller's coroutine context.
 * The two parses are independent, each in its own try, so one failing still lets the other run.
 */
package com.dorleza.ui.fragments.home

import android.content.Context
import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.plp.ProductListInformation
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeNewFragment.fetchSlot1DataFromLocalDB(_context: Context){

    val key: String = ApiUtils.HOME_SLOT_1_DATA
    // The safe call makes this null when getInstance returns null, and the slot block below is
    // then skipped.
    val slot1Information: HashMap<String, String>? = DatabaseHelper.getInstance(_context)?.getCachingData(key)

    val dealsOfDayKey = ApiUtils.PRODUCTLISTING_DEALSOF_DAYS

    val dealsOfDayInformation: HashMap<String, String>? =
        DatabaseHelper.getInstance(_context)?.getCachingData(dealsOfDayKey)

    // Parsing and the add calls run on the main dispatcher, and this suspend function returns only
    // after the block finishes.
    withContext(Dispatchers.Main){
        try {
            // Needs a non-empty map and a value under key other than the empty string.
            if (!slot1Information.isNullOrEmpty() && slot1Information[key] != "") {

                val homePageSlot1Response =
                    Gson().fromJson<HomePageSlot1Response?>(slot1Information[key], HomePageSlot1Response::class.java)
                if (homePageSlot1Response!=null){
                    addDataForSlot1(homePageSlot1Response)
                }
            }
        }catch (e:java.lang.Exception){ }

        try {
            // Same guard as the slot block, using the deals-of-the-day key.
            if (!dealsOfDayInformation.isNullOrEmpty() && dealsOfDayInformation[dealsOfDayKey] != "") {

                val dealsOfDayProductsList =
                    Gson().fromJson<ProductListInformation?>(
                        dealsOfDayInformation[dealsOfDayKey],
                        ProductListInformation::class.java
                    )

                if (dealsOfDayProductsList!=null){
                    addDealsOfDaySlotToDataSet(dealsOfDayProductsList.products)
                }
            }
        }catch (e: Exception){  }
    }
}
