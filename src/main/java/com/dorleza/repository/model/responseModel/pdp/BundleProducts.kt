/*
 * Groups a bundle's products with its discounts; both lists are nullable and default to null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class BundleProducts(
    val products: ArrayList<BundleProductItem>? = null,
    val discount: List<BundleProductDiscount>? = null,
)
