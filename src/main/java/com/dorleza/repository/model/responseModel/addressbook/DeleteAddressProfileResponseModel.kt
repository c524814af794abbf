/*
 * Wraps the delete result read from "deleteAddressInformation"; the unannotated error field is
 * matched by its own name and may be null.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class DeleteAddressProfileResponseModel (
    @SerializedName("deleteAddressInformation")
    var deleteAddressInformation :DeleteAddressModel,
    val error: Error?
    )
