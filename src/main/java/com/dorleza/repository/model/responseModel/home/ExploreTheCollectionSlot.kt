/*
 * Holds an optional title header, a style configuration and a nested list of slot item lists, all
 * defaulting to null.
 */
package com.dorleza.repository.model.responseModel.home

data class ExploreTheCollectionSlot(
	val titleHeader:TitleHeader? = null,
	val slotStyleConfiguration: SlotConfiguration? = null,
	val list: List<List<SlotListItem>>? = null,
)
