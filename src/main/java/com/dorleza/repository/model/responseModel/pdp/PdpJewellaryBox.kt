/*
 * Groups one named category of jewelry-box products behind a mutable product list.
 */
package com.dorleza.repository.model.responseModel.pdp

data class PdpJewellaryBox(
    val categoryName: String?,

    var jeweleryBoxProducts: List<PdpJewellaryBoxProduct>?,
)
