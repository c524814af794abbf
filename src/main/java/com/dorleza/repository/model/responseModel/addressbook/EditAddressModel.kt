/*
 * Holds the status flag and address list that Gson reads from an edit-address JSON object.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class EditAddressModel(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("addresses")
    val addresses : List<Addresse>
)
