/*
 * Holds one recommended product from a PDP response. Only id and colors must be given; every other
 * field is nullable and defaults to null.
 */
package com.dorleza.repository.model.responseModel.pdp

import java.util.ArrayList

data class PDPRecommendationItem(
    val id: String,
    val product_name: String? = null,
    val image: String? = null,
    val productAvailabilityStr: String? = null,
    val qty: Int? = null,
    val rating: Float? = null,
    val review: String? = null,
    val images: ArrayList<String>? = null,
    val price: Price? = null,
    val budgetPay: BudgetPay? = null,
    val sizes: ArrayList<Size>? = null,
    val colors: ArrayList<ProductColorVariation>?,
    val revooRating: Double? = null,
    val turntoAverageRating: Double? = null,
    val turntoReviewCount: String? = null,
    ) {
    /**
     * Drops sizes whose label is the empty string. A null sizes list yields an empty list, never
     * null.
     */
    fun fetchValidSizeList(): List<Size> {
        return sizes?.filter {
            it.label != ""
        }.orEmpty()
    }
}
