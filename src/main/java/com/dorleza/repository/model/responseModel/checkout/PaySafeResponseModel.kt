/*
 * Holds the payment status that Gson reads from the JSON "status" key.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

data class PaySafeResponseModel(@SerializedName("status")
                                val status: String)
