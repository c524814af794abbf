/*
 * Holds the address as an optional list of text lines, read by position.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchRetriveResponseResultAddress(
        val Lines: List<String>? = null
)
