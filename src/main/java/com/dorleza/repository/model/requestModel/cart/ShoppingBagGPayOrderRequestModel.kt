/*
 * Gathers the delivery address, billing address, delivery option, payment method and order request
 * models into one value.
 */
package com.dorleza.repository.model.requestModel.cart

import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel

/**
 * Both address fields use UpdateBillingAddressRequestModel, while deliveryOption uses
 * UpdateShippingAddressRequestModel. None of the five fields has a default, so every one must be
 * supplied.
 */
data class ShoppingBagGPayOrderRequestModel(
    val deliveryAddress: UpdateBillingAddressRequestModel,
    val billingAddress: UpdateBillingAddressRequestModel,
    val deliveryOption: UpdateShippingAddressRequestModel,
    val paymentMethod: AddPaymentRequestModel,
    val order: PlaceOrderRequestModel
)
