/*
 * Groups two optional items from the home models; each defaults to null, so either can be missing.
 */
package com.dorleza.repository.model.responseModel.livetv

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.SlotListItem

data class LiveTvSlotResponse(
    val roa_best_buy: SlotListItem? = null,
    val coa_more_products: DealsOfTheDay? = null
)
