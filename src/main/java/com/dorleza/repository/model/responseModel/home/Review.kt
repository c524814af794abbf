/*
 * Review block with link and image; Gson maps JSON key imageUrl onto imageURL.
 */
package com.dorleza.repository.model.responseModel.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Review (
    val link: String,

    @SerializedName("imageUrl")
    @Expose
    val imageURL: String,

    val reviews: List<Any?>
)
