/*
 * Pairs an optional image URL with an optional product name.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.home.ImageUrl

/**
 * Neither field has a default, so callers must pass both, even when null.
 */
data class Attributes(
    var imageUrl: ImageUrl?,
    var name: ProductName?
)
