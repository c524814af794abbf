/*
 * Describes one lookbook entry with its image, link, name and promotion tracking fields, all
 * nullable.
 */
package com.dorleza.repository.model.responseModel.home

import com.google.gson.annotations.SerializedName

data class Lookbook(
    @SerializedName("Description")
    val description: Description?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("promoName")
    val promoName: String?,
    @SerializedName("creativeName")
    val creativeName: String?,
    @SerializedName("promoId")
    val promoId: String?,
    @SerializedName("creativeSlot")
    val creativeSlot: String?,
    @SerializedName("locationId")
    val locationId: String?

)
