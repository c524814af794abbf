/*
 * Gson model of delivery details; estimated date, location and notes all stay plain, unparsed
 * strings.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class Delivery(
    @SerializedName("estimatedDate")
    val estimatedDate: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("notes")
    val notes: String
)
