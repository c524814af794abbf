/*
 * Wraps a single mutable, nullable string holding a product name.
 */
package com.dorleza.repository.model.responseModel.home

data class ProductName (
    var value: String?
)
