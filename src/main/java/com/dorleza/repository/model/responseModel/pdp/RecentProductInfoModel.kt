/*
 * Recent-product entry built by the recommendation mapping; only title may be null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class RecentProductInfoModel(
    var sku: String,
    var title: String?,
    var images: List<String>
)
