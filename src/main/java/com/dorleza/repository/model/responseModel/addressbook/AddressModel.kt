/*
 * A postal address as mapped by Gson: four address lines plus organization and town, each declared
 * as a non-null String with a matching serialized name.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class AddressModel (
    @SerializedName("address1")
    val address1 : String,
    @SerializedName("address2")
    val address2 : String,
    @SerializedName("address3")
    val address3 : String,
    @SerializedName("address4")
    val address4 : String,
    @SerializedName("organization")
    val organization: String,
    @SerializedName("town")
    val town: String
)
