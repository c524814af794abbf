/*
 * Pairs optional slot styling with an optional list of slot entries.
 */
package com.dorleza.repository.model.responseModel.home

data class SiteWiderConfiguration (
    val slotStyleConfiguration: SlotConfiguration? =null,
    val list: ArrayList<SlotListItem>? =null
)
