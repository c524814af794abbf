/*
 * Wraps the edit result read from "editAddressInformation", alongside a nullable error that Gson
 * matches by the field name "error".
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class EditAddressProfileResponseModel (
    @SerializedName("editAddressInformation")
    var editAddressInformation: EditAddressModel,
    val error: Error?
    )
