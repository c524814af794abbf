/*
 * Pairs a required status with an optional list of suggestion results.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchSuggestionResponseModel(
        val Status: AddressSearchSuggestionResponseModelStatus,
        val Results: List<AddressSearchSuggestionResponseResult>? = null
)
