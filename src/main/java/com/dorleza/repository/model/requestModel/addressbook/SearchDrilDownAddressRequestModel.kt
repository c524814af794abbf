/*
 * Mirrors the suggestion request's shape, carrying an id instead of search text.
 */
package com.dorleza.repository.model.requestModel.addressbook

data class SearchDrilDownAddressRequestModel(
    var country:String?   ,
    var id:String?,
    var options:SearchAddressSuggestionOptionsRequestModel?
)
