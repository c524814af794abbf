/*
 * Groups slot items with a header, style configuration and layout sizing; imageHeight defaults to
 * 0, the rest to null.
 */
package com.dorleza.repository.model.responseModel.home

data class MainAfBanners(
    var imageHeight: Int? = 0,
    var appUiVersion: String? = null,
    var viewPortSpaceWidth: Int? = null,
    var viewType: Int? = null,
    val titleHeader: TitleHeader? = null,
    var slotStyleConfiguration: SlotConfiguration? = null,
    var list: List<SlotListItem>? = null
)
