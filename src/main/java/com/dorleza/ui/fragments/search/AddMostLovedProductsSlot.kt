package com.dorleza.ui.fragments.search

import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.TitleHeader
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.utils.ApiUtils

internal fun SearchFragment.addMostLovedProductsSlot(responseProductList: ProductListInformationRequest) {
    // The most-loved slot is filled only for search-product responses on the search screen.
    if (responseProductList.responseType == Request.PRODUCTLISTING_SEARCH_PRODUCTS && currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
        // It also needs an empty query, no error and at least one product; otherwise
        // the slot is left as it was.
        if (searchEditField?.text.toString().isNullOrEmpty()) {
            if (responseProductList.error == null) {
                if (responseProductList.productListInformation.products.isNotEmpty()) {
                    val quickData = DealsOfTheDay(link = searchSlotData?.products?.link).apply {
                        // The title and the See all link come from searchSlotData and are null
                        // when that slot data is absent.
                        titleHeader = TitleHeader(searchSlotData?.products?.title)
                        viewType = SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value
                        products = responseProductList.productListInformation.products
                    }
                    setViewProductListing(quickData)
                }
            }
        }
    }
}
