/*
 * Holds card number, expiry, holder and nickname; only billingAddressId can be reassigned after
 * construction.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PaySafeCardsRequestModel(
        var billingAddressId: String,
        val cardExpiry: CardExpiry,
        val cardNum: String,
        val holderName: String,
        val nickName: String
)
