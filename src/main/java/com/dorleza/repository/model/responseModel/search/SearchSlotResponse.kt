/*
 * Holds search slot data read by Gson, whose Products and Products_nrf keys fill the products
 * fields, and converts slot items into banner and slot types, returning null for null input.
 */
package com.dorleza.repository.model.responseModel.search

import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.MainAfBanners
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.google.gson.annotations.SerializedName

data class SearchSlotResponse(
    val categories: HomePageCategories? = null,
    val banner: SlotListItem? = null,
    @SerializedName("Products") val products: MostLovedProductsSlot? = null,

    val categories_nrf: HomePageCategories? = null,
    val banner_nrf: SlotListItem? = null,
    @SerializedName("Products_nrf") val products_nrf: MostLovedProductsSlot? = null,
) {
    /**
     * Wraps the given item as the only entry of a new MainAfBanners list.
     */
    fun mapSlotListItemToAfbanner(slotListItem: SlotListItem?): MainAfBanners? {
        slotListItem?.also {
            val mainAfBanners = MainAfBanners()
            val _bannerList = arrayListOf<SlotListItem>()
            _bannerList.add(slotListItem)
            mainAfBanners.list = _bannerList
            return mainAfBanners
        }
        return null
    }


    /**
     * Copies only title and link, so every other SlotListItem field keeps its default.
     */
    fun mapProductItemToSlotListItem(_productItem: MostLovedProductsSlot?): SlotListItem? {
        _productItem?.also {
            return SlotListItem().apply {
                this.title = _productItem.title
                this.link = _productItem.link
            }
        }
        return null
    }
}
