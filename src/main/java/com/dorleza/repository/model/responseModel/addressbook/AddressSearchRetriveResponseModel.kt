/*
 * Holds a nullable Status and Result; the fields keep capitalized names and have no
 * serialized-name overrides.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchRetriveResponseModel(
        val Status: AddressSearchSuggestionResponseModelStatus?,
        val Result: AddressSearchRetriveResponseResult?,
)
