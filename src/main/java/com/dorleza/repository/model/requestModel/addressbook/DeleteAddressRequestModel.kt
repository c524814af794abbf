/*
 * Holds only otp, defaulting to null, so construction needs no arguments.
 */
package com.dorleza.repository.model.requestModel.addressbook

data class DeleteAddressRequestModel (
    var otp: String? = null,

)
