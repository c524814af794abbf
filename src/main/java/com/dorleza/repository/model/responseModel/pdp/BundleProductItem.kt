/*
 * Holds one bundle product with its variants, plus mutable selected fields recording a chosen
 * variant's sku and prices.
 */
package com.dorleza.repository.model.responseModel.pdp

/**
 * All fields are optional; selected starts true and selectedSizeItemPosition starts at -1.
 */
data class BundleProductItem(
    val name: String? = null,
    val productSetID: String? = null,
    var currentPrice: Double? = null,
    var originalPrice: Double? = null,
    val image: String? = null,
    val sku: String? = null,
    var variants: List<BundleProductVariant>? = null,
    var selected: Boolean? = true,
    var selectedSku: String? = null,
    var selectedCurrentPrice: Double? = null,
    var selectedOriginalPrice: Double? = null,
    var selectedSizeItemPosition: Int = -1
)
