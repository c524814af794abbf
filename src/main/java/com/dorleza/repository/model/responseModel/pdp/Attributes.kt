package com.dorleza.repository.model.responseModel.pdp

/**
 * Both fields are nullable vars, so readers must null-check each access.
 */
data class Attributes(
    var imageUrl: ImageUrl?,
    var name: ProductName?
)
