/*
 * Holds the status flag and address list that Gson reads from a delete-address JSON object.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class DeleteAddressModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("addresses")
    val addresses: List<Addresse>
)
