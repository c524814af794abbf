/*
 * Status flags and a remaining credit count, any of which may be null.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchSuggestionResponseModelStatus(
        val Success: Boolean? = null,
        val ErrorMessage: Boolean? = null,
        val CreditsRemaining: Long? = null
)
