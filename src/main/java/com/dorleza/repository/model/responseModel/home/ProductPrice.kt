/*
 * Wraps a single mutable, nullable string holding a product price.
 */
package com.dorleza.repository.model.responseModel.home

data class ProductPrice (
    var  value: String?
)
