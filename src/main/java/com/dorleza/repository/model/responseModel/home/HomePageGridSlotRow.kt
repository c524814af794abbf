/*
 * One grid row: its Android slot height as a String, and its entries.
 */
package com.dorleza.repository.model.responseModel.home

data class HomePageGridSlotRow(
    val slot_height_android: String? = null,
    val list: List<SlotListItem>? = null
) {
}
