/*
 * Request body naming the coupon to remove; coupon_id may be null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class DeletePromoRequestModel(
    val coupon_id: String?
)
