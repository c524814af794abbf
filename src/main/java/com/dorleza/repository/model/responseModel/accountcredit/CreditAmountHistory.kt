/*
 * One credit usage entry from Gson; amount and date both stay unparsed Strings.
 */
package com.dorleza.repository.model.responseModel.accountcredit

import com.google.gson.annotations.SerializedName

data class CreditAmountHistory(
     @SerializedName("creditAmount")
    val creditAmount: String,
    @SerializedName("dateUsed")
    val dateUsed: String
)
