/*
 * Gson maps the account credit response here: available credit as text, its usage history, and a
 * nullable error matched by field name.
 */
package com.dorleza.repository.model.responseModel.accountcredit

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class AccountCreditResponseModel(
     @SerializedName("availableCredit")
    val availableCredit: String,
    @SerializedName("creditAmountHistory")
    val creditAmountHistory: List<CreditAmountHistory>,
val error: Error?
)
