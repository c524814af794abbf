/*
 * Pairs Country and Id with a nested options object, all nullable.
 */
package com.dorleza.repository.model.requestModel.addressbook

data class SearchAddressRetriveRequestModel(

    var Country: String?,
    var Id: String?,
    var Options: SearchAddressRetriveOptionsRequestModel?

)
