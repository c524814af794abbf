/*
 * Holds a grid slot's header, style configuration and its rows.
 */
package com.dorleza.repository.model.responseModel.home

data class HomePageGridSlot(
    val titleHeader: TitleHeader? = null,
    val slotStyleConfiguration: SlotConfiguration? = null,
    val list: List<HomePageGridSlotRow>? = null
) {
}
