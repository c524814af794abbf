/*
 * Carries a category suggestion whose fields all default to null; dataType, name and squenceId can
 * be reassigned.
 */
package com.dorleza.repository.model.responseModel.search

data class SearchCategorySuggestion(
    var dataType: String? = null,
    var name: String? = null,
    val parentName: String? = null,
    val id: String? = null,
    var squenceId: Int? = null
)
