/*
 * Holds one product's display fields as strings; only title, imageLink and price can change.
 */
package com.dorleza.repository.model.responseModel.frequentlyLikeComplete

data class FrequentlyBought(
    val id: String,
    var title: String,
    var imageLink: String,
    var price: String,
    val discountPrice: String,
    val discountPercentage: String
)
