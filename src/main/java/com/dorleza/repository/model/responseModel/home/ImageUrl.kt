/*
 * Wraps an image URL string that may be null.
 */
package com.dorleza.repository.model.responseModel.home

data class ImageUrl (
    var value: String?
)
