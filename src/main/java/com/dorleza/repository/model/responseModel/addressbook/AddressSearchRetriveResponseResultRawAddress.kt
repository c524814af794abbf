/*
 * Optional location of the raw address, whose country ends the full address string.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchRetriveResponseResultRawAddress(
        val Location: AddressSearchRetriveResponseResultRawAddressLocation? = null
)
