/*
 * Review link, image URL and untyped review list; Gson reads imageURL from the JSON key imageUrl.
 */
package com.dorleza.repository.model.responseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Review(
    val link: String,
    @Expose
    @SerializedName("imageUrl")
    val imageURL: String,
    val reviews: List<Any>
)
