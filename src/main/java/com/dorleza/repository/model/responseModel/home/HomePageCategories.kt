/*
 * Holds a categories slot's header, style configuration, SlotListItem entries and optional
 * products.
 */
package com.dorleza.repository.model.responseModel.home

import com.dorleza.repository.model.responseModel.plp.Product
import java.util.ArrayList

/**
 * viewPortSpaceWidth, appUiVersion and products are var, so they can be set after construction.
 */
data class HomePageCategories(
    var viewPortSpaceWidth: Int? = null,
    var appUiVersion: String?=null,
    val titleHeader: TitleHeader? = null,
    val slotStyleConfiguration: SlotConfiguration? = null,
    val list: ArrayList<SlotListItem>? = null,
    var products: List<Product>? = null
) {
}
