/*
 * Bundles card data, device details, security code and order ID for placing an order;
 * authentication is null unless given.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PlaceOrderRequestModel(
    val cardData: CardData,
    val deviceId: String,
    val deviceType: String,
    val deviceModelNumber: String,
    val newCard: Boolean,
    val securityCode: String,
    val NetbanxUserId: String,
    val orderID: String,
    val authentication: AuthenticationData? = null
)
