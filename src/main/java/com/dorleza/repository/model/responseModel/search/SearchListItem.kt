/*
 * Holds one entry of a search list: a SearchDataType tag alongside optional payloads (product
 * listing, categories, banners, suggestion lists), all defaulting to null.
 */
package com.dorleza.repository.model.responseModel.search

import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.MainAfBanners

/**
 * Only searchKeyword and viewPortSpaceWidth are var, so only they can change after construction.
 */
data class SearchListItem(
    val productListing: DealsOfTheDay? = null,
    var searchKeyword: String? = null,
    var viewPortSpaceWidth: Int? = null,
    val type: SearchDataType? = null,
    val homeCategories: HomePageCategories? = null,
    val afbanners: MainAfBanners? = null,
    val searchList: List<SearchCategorySuggestion>? = null,
    val productSuggestionList: List<SearchProductSuggestion>? = null,
)
