/*
 * Carries saved gift message checkout info together with a nullable error object.
 */
package com.dorleza.repository.model.responseModel.checkout

data class GiftSaveMessageResponseModel(
    val GiftMessageInfo: CheckoutInfo,
    val error: com.dorleza.repository.model.Error.Error?
)
