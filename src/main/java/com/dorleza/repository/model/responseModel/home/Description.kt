/*
 * Gson fills these nullable text fields from the capitalized JSON keys Header, Subheader, Title
 * and Titletext.
 */
package com.dorleza.repository.model.responseModel.home

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("Header")
    val header: String?,
    @SerializedName("Subheader")
    val subheader: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Titletext")
    val titletext: String?
)
