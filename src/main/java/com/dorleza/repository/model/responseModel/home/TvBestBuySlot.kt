/*
 * Describes one best-buy banner slot: phone and tablet images, a link target, promotion tracking
 * values and an optional style configuration.
 */
package com.dorleza.repository.model.responseModel.home

data class TvBestBuySlot(
    var imageHeight: Int? = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val imageUrlTablet: String? = null,
    val link: String? = null,
    val linkType: String? = null,
    val promoName: String? = null,
    val creativeName: String? = null,
    val promoId: String? = null,
    val creativeSlot: String? = null,
    val locationId: String? = null,
    var slotStyleConfiguration: SlotConfiguration? = null
)
