/*
 * Holds one recommended product row: sku, title, price and image.
 */
package com.dorleza.repository.model.responseModel.home

data class HpRecommendationProductItem (
    var sku:String,
    var title:String?,
    var price:String,
    var image:String
)
