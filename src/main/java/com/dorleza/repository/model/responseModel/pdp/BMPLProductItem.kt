/*
 * Describes a buy-more-pay-less offer, holding variant rows typed by the product-page variants
 * adapter.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.ui.adapter.pdp.PdpBuyMorePayLessVariantsAdapter

/**
 * Only the variant list is a var, so it can be assigned after the offer is built.
 */
data class BMPLProductItem(
    val title:String? = null,
    val discount: Int? = null,
    val items:Int? = null,
    var bmplVariantDataList: List<PdpBuyMorePayLessVariantsAdapter.PdpBMPLVariantsData>? = null
)
