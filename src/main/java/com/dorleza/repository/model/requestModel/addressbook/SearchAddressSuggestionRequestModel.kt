/*
 * Bundles country, search text and nullable options; every field may be null.
 */
package com.dorleza.repository.model.requestModel.addressbook

data class SearchAddressSuggestionRequestModel(
    var country:String?   ,
    var search:String?,
    var options:SearchAddressSuggestionOptionsRequestModel?
)
