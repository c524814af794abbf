/*
 * Holds a search suggestion response and turns its plain string suggestions into category
 * suggestions.
 */
package com.dorleza.repository.model.responseModel.search

data class SearchSuggestionResponse(
    var search: String? = null,
    val searchSuggestions: List<String>? = null,
    val categorySuggestions: List<SearchCategorySuggestion>? = null,
    val productSuggestions: List<SearchProductSuggestion>? = null,
) {
    fun mapSearchSuggestionToCategorySuggestion(): List<SearchCategorySuggestion>? {
        val searchList = searchSuggestions?.map {
            SearchCategorySuggestion().apply {
                name = it
            }
        }
        // A null list and an empty list both give null; ["shoe"] gives one suggestion named shoe.
        return if (searchList.isNullOrEmpty()) null else searchList
    }

}
