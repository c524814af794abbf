/*
 * Holds a product's sku, optional title and image list; sku and images cannot be null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class TempInfoModel(
    var sku: String,
    var title: String?,
    var images: List<String>,
)
