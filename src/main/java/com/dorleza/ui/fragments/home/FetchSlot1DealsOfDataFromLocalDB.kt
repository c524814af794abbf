/*
 * Loads only the cached deals-of-the-day products and adds them to the home data set. It follows
 * the same steps as the deals part of fetchSlot1DataFromLocalDB: a database read, a switch to the
 * main dispatcher, then a Gson parse.
 */
package com.dorleza.ui.fragments.home

import android.content.Context
import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.plp.ProductListInformation
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.utils.ApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeNewFragment.fetchSlot1DealsOfDataFromLocalDB(_context: Context){

    val dealsOfDayKey = ApiUtils.PRODUCTLISTING_DEALSOF_DAYS

    // The value is null when getInstance returns null, and nothing is then added.
    val dealsOfDayInformation: HashMap<String, String>? =
        DatabaseHelper.getInstance(_context)?.getCachingData(dealsOfDayKey)

    withContext(Dispatchers.Main){
        try {
             // Skips the parse when the map is empty or the stored value is the empty string.
             if (!dealsOfDayInformation.isNullOrEmpty() && dealsOfDayInformation[dealsOfDayKey] != "") {

                val dealsOfDayProductsList =
                    Gson().fromJson<ProductListInformation?>(
                        dealsOfDayInformation[dealsOfDayKey],
                        ProductListInformation::class.java
                    )

                if (dealsOfDayProductsList!=null){
                    // Only the products list reaches the data set.
                    addDealsOfDaySlotToDataSet(dealsOfDayProductsList.products)
                }
            }
        }catch (e:java.lang.Exception){ }
    }
}
