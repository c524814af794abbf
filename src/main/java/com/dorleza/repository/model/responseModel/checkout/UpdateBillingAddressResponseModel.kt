/*
 * Gson-mapped response that reads a CheckoutInfo from the JSON key BillingAddress.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

data class UpdateBillingAddressResponseModel (
    @SerializedName("BillingAddress")
    val billingAddress: CheckoutInfo,
    )
