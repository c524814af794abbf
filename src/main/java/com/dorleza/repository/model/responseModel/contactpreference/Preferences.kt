/*
 * Holds four Boolean flags, one per contact channel, each bound by Gson to its JSON key.
 */
package com.dorleza.repository.model.responseModel.contactpreference

import com.google.gson.annotations.SerializedName

data class Preferences(
    @SerializedName("byEmail")
    val byEmail: Boolean,
    @SerializedName("byMail")
    val byMail: Boolean,
    @SerializedName("byPhone")
    val byPhone: Boolean,
    @SerializedName("bySMS")
    val bySMS: Boolean
)
