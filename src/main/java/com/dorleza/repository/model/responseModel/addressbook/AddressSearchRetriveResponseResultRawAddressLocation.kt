/*
 * Holds the optional country name added at the end of the full address.
 */
package com.dorleza.repository.model.responseModel.addressbook

data class AddressSearchRetriveResponseResultRawAddressLocation(
        val Country: String? = null
)
