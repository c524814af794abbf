/*
 * Pairs a media type with a URL and a mutable selection flag.
 */
package com.dorleza.repository.model.responseModel.livetv

data class CoaMediaTypeData(
    val type: String,
    val url: String,
    var isSelected: Boolean,

)
