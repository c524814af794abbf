package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material

/**
 * featureItems maps a JSON array; each element becomes one FeatureItem. A product page's
 * "Stone Details" group lists materials and its "Diamond Details" group features instead.
 */
data class Feature(
    @SerializedName("category")
    val category: String,
    @SerializedName("featureItems")
    val featureItems: List<FeatureItem>,
    val materials: List<Material>? = null,
    val features: List<Features>? = null
)
