/*
 * Fills the new arrivals section of the second slot from a cached product list. When nothing
 * usable is cached and the flag is set, it still adds the section, but with null products.
 */
package com.dorleza.ui.fragments.home

import com.google.gson.Gson
import com.dorleza.repository.model.responseModel.plp.ProductListInformation

fun HomeNewFragment.setNewArrivalsToDataSet(
    categoriesInformation: HashMap<String, String>?, newArrivalKey: String, shouldShowNewArrivalsShimmer: Boolean
){
    try {
        // Unlike the other slot loaders, isNullOrEmpty on the value also rejects a missing key.
        if (!categoriesInformation.isNullOrEmpty() && !categoriesInformation[newArrivalKey].isNullOrEmpty()) {
            val newArrivalsResponse =
                Gson().fromJson<ProductListInformation?>(
                    categoriesInformation[newArrivalKey],
                    ProductListInformation::class.java
                )

            if (newArrivalsResponse != null) {
                setActiveCategoryInNewArrivals()
                // The parsed products replace those on the existing seeWhatsNew object. If
                // homePageSlot2Response or seeWhatsNew is null, the assignment is skipped and null
                // is passed on.
                homePageSlot2Response?.seeWhatsNew?.products =
                    newArrivalsResponse.products
                addNewArrivalsSlot(homePageSlot2Response?.seeWhatsNew)
                homePageAdapter?.setNewSlotProductListData(homePageSlot2Response?.seeWhatsNew)

            }
        }else if (shouldShowNewArrivalsShimmer){
            homePageSlot2Response?.seeWhatsNew?.products = null
            addNewArrivalsSlot(homePageSlot2Response?.seeWhatsNew)
            homePageAdapter?.setNewSlotProductListData(homePageSlot2Response?.seeWhatsNew)
        }
    }catch (e:java.lang.Exception){}
}
