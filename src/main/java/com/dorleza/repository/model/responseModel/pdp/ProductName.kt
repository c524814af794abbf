/*
 * Wraps a product name as a single nullable string value.
 */
package com.dorleza.repository.model.responseModel.pdp

data class ProductName(
    var value: String?
)
