/*
 * Wraps a list of Addresse entries with a nullable error that Gson matches by field name.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class AddressProfileResponseModel (
    @SerializedName("addresses")
    val addresses : List<Addresse>,
    val error: Error?)
