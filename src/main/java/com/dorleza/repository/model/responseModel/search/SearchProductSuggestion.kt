/*
 * Holds one product suggestion's name, image and id, each nullable.
 */
package com.dorleza.repository.model.responseModel.search

data class SearchProductSuggestion(
    val name: String? = null,
    val image: String? = null,
    val id: String? = null,
)
