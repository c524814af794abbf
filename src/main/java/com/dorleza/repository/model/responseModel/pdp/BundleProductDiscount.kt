/*
 * Holds a bundle discount as an item count and a discount value, both nullable and defaulting to
 * null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class BundleProductDiscount(
    val items:Int? = null,
    val discount:Int? = null
)
