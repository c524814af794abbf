package com.dorleza.repository.model.responseModel.checkout

/**
 * A shipping price adjustment's discount has the form of every applied_discount.
 */
typealias ShippingAppliedDiscount = AppliedDiscount
