/*
 * Rebuilds the home page's second slot and its luxury deals from cached JSON strings held in the
 * two maps, then loads the cached new arrivals. Each part is parsed with Gson inside its own try,
 * so a failure in one does not stop the other or the final call.
 */
package com.dorleza.ui.fragments.home

import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.home.HomePageSlot2Response
import com.dorleza.repository.model.responseModel.plp.ProductListInformation

fun HomeNewFragment.applySlot2LocalData(
    categoriesInformation: HashMap<String, String>?, keyName: String,
    luxuryDealsProducts: HashMap<String, String>?, keyLuxuryDeals: String
){
    try {
        // Parses only when the map has entries and the value under keyName is not the empty
        // string.
        if (!categoriesInformation.isNullOrEmpty() && categoriesInformation[keyName] != "") {
            val homePageSlotResponse =
                Gson().fromJson<HomePageSlot2Response?>(
                    categoriesInformation[keyName],
                    HomePageSlot2Response::class.java
                )
            if (homePageSlotResponse != null) {
                addDataForSlot2(homePageSlotResponse)
            }
        }
    } catch (e: java.lang.Exception) {}

    try {
        // Same guard as the slot block, applied to the luxury deals map and its key.
        if (!luxuryDealsProducts.isNullOrEmpty() && luxuryDealsProducts[keyLuxuryDeals] != "") {
            val luxuryDeals =
                Gson().fromJson<ProductListInformation?>(
                    luxuryDealsProducts[keyLuxuryDeals],
                    ProductListInformation::class.java
                )

            if (luxuryDeals != null) {
                // Only the products list of the parsed object is handed on.
                addLuxuryDealsDataToDataSet(luxuryDeals.products)
            }
        }
    } catch (e: Exception) { }

    // Runs after both blocks whatever they did, and always with false.
    fetchLocalNewArrivalsDataAndSetToDataSet(false)
}
