/*
 * A category with feature item, material and feature lists, each null when omitted.
 */
package com.dorleza.repository.model.responseModel

data class ProductInfoFeature(
    val category: String,
    val featureItems: List<FeatureItem>? = null,
    val materials: List<Material>? = null,
    val features: List<Features>? = null
)
