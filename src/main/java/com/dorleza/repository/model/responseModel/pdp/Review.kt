/*
 * Review block with a link, an image URL and untyped review entries.
 */
package com.dorleza.repository.model.responseModel.pdp

data class Review(
    val link: String,
    val imageUrl: String,
    val reviews: List<Any>
)
