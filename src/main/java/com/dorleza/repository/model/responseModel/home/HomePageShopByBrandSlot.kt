/*
 * Holds a shop-by-brand home slot, made of a header, a style configuration and brand items.
 */
package com.dorleza.repository.model.responseModel.home

data class HomePageShopByBrandSlot(

    val titleHeader : TitleHeader? = null,

    val slotStyleConfiguration : SlotConfiguration? = null,

    val list : List<BrandListItem>? = null
)
