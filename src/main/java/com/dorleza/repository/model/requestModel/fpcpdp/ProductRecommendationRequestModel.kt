/*
 * Carries login, visit and product data, plus a required request type.
 */
package com.dorleza.repository.model.requestModel.fpcpdp

data class ProductRecommendationRequestModel(
    var hashed_login: String?,
    var visit_id: String?,
    val products: ArrayList<ProductRecommendation>?,
    var viewSimilar: List<String>? = null,
    var requestType: String
)
