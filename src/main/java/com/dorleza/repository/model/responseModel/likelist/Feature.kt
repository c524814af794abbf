package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

/**
 * featureItems maps a JSON array; each element becomes one FeatureItem.
 */
data class Feature(
    @SerializedName("category")
    val category: String,
    @SerializedName("featureItems")
    val featureItems: List<FeatureItem>
)
