/*
 * Bundles one live TV page entry: its LiveTvPageDataType with scroll state, on-air response,
 * width, more-products block and product.
 */
package com.dorleza.ui.adapter.watchtv

import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.plp.Product

data class LiveTvPageDataItem(
    var listScrollState: RoaScrollState? = null,
    val pageDataType: LiveTvPageDataType? = null,
    var coaResponse: CurrentlyOnAirResponse? = null,
    var viewPortSpaceWidth: Int? = null,
    val coa_more_products: DealsOfTheDay? = null,
    var roaProductItem: Product? = null
) {


    /**
     * Creates a new item that shares every reference except roaProductItem. That field is replaced
     * by the product's own clone() result, and stays null when it is null.
     */
    fun clone() = LiveTvPageDataItem(
        listScrollState,
        pageDataType,
        coaResponse,
        viewPortSpaceWidth,
        coa_more_products,
        roaProductItem?.clone()
    )
}
