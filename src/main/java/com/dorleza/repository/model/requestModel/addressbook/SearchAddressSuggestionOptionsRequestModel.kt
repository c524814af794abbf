/*
 * Holds two nullable flags and a nullable preferred language string for address searches.
 */
package com.dorleza.repository.model.requestModel.addressbook

data class SearchAddressSuggestionOptionsRequestModel(
    var IncludeMR: Boolean?,
    var IncludeNYB: Boolean?,
    var PreferredLanguage: String?
)
