package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay

/**
 * The product page's content slot (CONTENT_SLOT_API): the product slider shown in the pre-cart
 * sheet (its link lists the products, its titleHeader heads the sheet) and the headings of the
 * bundle and buy-more-pay-less sections. Both may be absent.
 */
data class GenericContentSlotResponse(
    val precartSlider: DealsOfTheDay? = null,
    val pdpConfiguration: PdpConfiguration? = null
)
