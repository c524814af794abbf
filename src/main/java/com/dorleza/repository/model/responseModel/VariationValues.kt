/*
 * Holds one variation value, with its size kept as a nullable string.
 */
package com.dorleza.repository.model.responseModel

data class VariationValues(
    val size: String?
)
