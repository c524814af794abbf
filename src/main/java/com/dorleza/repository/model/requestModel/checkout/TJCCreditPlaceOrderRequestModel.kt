/*
 * Carries device details, with the free-shipping flag false by default.
 */
package com.dorleza.repository.model.requestModel.checkout

class TJCCreditPlaceOrderRequestModel(
    val deviceId: String,
    val deviceType: String,
    val deviceModelNumber: String,
    val isFreeShippingForTJCCredit: Boolean = false
)
