/*
 * Groups a slot's title header, style configuration and list item, all optional.
 */
package com.dorleza.repository.model.responseModel.home

data class GenericData(
    val titleHeader: TitleHeader? = null,
    val slotStyleConfiguration: SlotConfiguration? = null,
    val data: SlotListItem? = null
)
