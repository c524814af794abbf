/*
 * Wraps a single promo code, which may be null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PromoRequestModel(
    val code: String?
)
