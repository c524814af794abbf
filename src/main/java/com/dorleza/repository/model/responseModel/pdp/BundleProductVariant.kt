/*
 * One variant of a bundle product: its sku, both prices, label and availability, all nullable.
 */
package com.dorleza.repository.model.responseModel.pdp

data class BundleProductVariant(
    val sku: String? = null,
    val currentPrice: Double? = null,
    val originalPrice: Double? = null,
    val label: String? = null,
    val productAvailability: Boolean? = null,
)
