/*
 * Gson-mapped response holding the CheckoutInfo found under the JSON key setCustomerInformation.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

data class UpdateCustomerDetailsResponseModel (

    @SerializedName("setCustomerInformation") val setCustomerInformation : CheckoutInfo
)
