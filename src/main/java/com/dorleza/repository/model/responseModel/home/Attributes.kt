/*
 * Mutable holder grouping an item's image, name and price, each of which may be null.
 */
package com.dorleza.repository.model.responseModel.home

data class Attributes(
    var imageUrl: ImageUrl?,

    var name: ProductName?,

    var price: ProductPrice?
)
