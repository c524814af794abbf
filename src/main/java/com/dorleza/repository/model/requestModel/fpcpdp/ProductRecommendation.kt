/*
 * Wraps one nullable product id as an element of recommendation requests.
 */
package com.dorleza.repository.model.requestModel.fpcpdp

data class ProductRecommendation(
    var id: String?
)
