/*
 * Holds a product count, which Gson fills from the identically named snake_case key.
 */
package com.dorleza.repository.model.responseModel.revoo

data class Summary (
        val product_count: Long
)
