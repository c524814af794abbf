/*
 * Holds a product's category with its features and materials; only featureItems may be absent, and
 * it defaults to null when it is.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material

data class ProductInfoFeature(
    val category: String,
    val featureItems: List<FeatureItem>? = null,
    val features: List<Features>,
    val materials: List<Material>
)
