/*
 * Current and new PIN; only currentPin can be reassigned after construction.
 */
package com.dorleza.repository.model.requestModel.myprofile

data class UpdatePinRequestModel(
    var currentPin: String?,
    val newPin: String?,
)
