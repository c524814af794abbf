package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay

/**
 * The product page's content slot (CONTENT_SLOT_API): the product slider shown in the pre-cart
 * sheet (its link lists the products, its titleHeader heads the sheet), the headings of the
 * bundle and buy-more-pay-less sections, and the size guide sheet's measurement tables (one
 * category each) and how-to-measure steps. Each may be absent.
 */
data class GenericContentSlotResponse(
    val precartSlider: DealsOfTheDay? = null,
    val pdpConfiguration: PdpConfiguration? = null,
    val sizeGuide: List<SizeGuideMeasurmentListItem>? = null,
    val howToMeasure: SizeGuideHowToMeasure? = null
)
