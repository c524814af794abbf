/*
 * Gson model wrapping a CartInformInformation and a nullable Error.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class InformItemAvailabilityResponseModel(
    @SerializedName("cartInformInformation")
    @Expose
    val cartInformInformation: CartInformInformation,
    val error: Error?
)
