/*
 * One recommended entry; categories reuse this type, so entries can nest, defaulting to null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class ProductRecommendationItem(
    var type: String?,
    var _id : String?,
    var attributes: Attributes?,
    var categories: List<ProductRecommendationItem>? = null
)
