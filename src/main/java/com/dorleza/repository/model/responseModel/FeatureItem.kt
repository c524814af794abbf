/*
 * Holds a value with a reassignable key and integer view type.
 */
package com.dorleza.repository.model.responseModel

data class FeatureItem(
    var key: String,
    val value: String,
    var viewType: Int
)
