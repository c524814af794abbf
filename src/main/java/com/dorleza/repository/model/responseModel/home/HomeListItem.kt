/*
 * Holds one home-page list entry. It pairs a type value with nullable payload fields for the
 * different slot kinds, plus a map of scroll states keyed by Int.
 */
package com.dorleza.repository.model.responseModel.home

import com.dorleza.repository.model.responseModel.search.SearchCategorySuggestion
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation
import com.dorleza.ui.adapter.home.HomePageDataAdapter
import java.util.HashMap

/**
 * Every property has a default, so an empty instance is valid. cartInformation and itemState are
 * var, and as data-class properties they count in equals and hashCode, so changing them changes
 * equality.
 */
data class HomeListItem(
    val type: HomeDataType? = null,
    val homeCategories: HomePageCategories? = null,
    var cartInformation: GetCartInformation? = null,
    val genericData: GenericData? = null,
    val afbanners: MainAfBanners? = null,
    val exploreTheCollections: ExploreTheCollectionSlot? = null,
    val dealsOfDay: DealsOfTheDay? = null,
    val gridSlotItem: HomePageGridSlot? = null,
    val shopByBrand: HomePageShopByBrandSlot? = null,
    val tvBestBuy: TvBestBuySlot? = null,
    val searchList: List<SearchCategorySuggestion>? = null,
    var itemState: java.util.HashMap<Int, HomePageDataAdapter.ScrollState> = HashMap()

) {
}
