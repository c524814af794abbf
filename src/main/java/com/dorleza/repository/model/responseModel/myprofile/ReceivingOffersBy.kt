/*
 * Holds four channel flags that Gson reads from the receivingOffersBy object nested in the
 * profile.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.google.gson.annotations.SerializedName

data class ReceivingOffersBy(
        @SerializedName("email")
        val email: Boolean,
        @SerializedName("mail")
        val mail: Boolean,
        @SerializedName("phone")
        val phone: Boolean,
        @SerializedName("sms")
        val sms: Boolean
)
