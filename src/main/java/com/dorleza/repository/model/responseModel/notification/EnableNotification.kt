/*
 * Wraps the boolean status that the update reply carries under its enableNotification key.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnableNotification (
    @Expose
    @SerializedName("status") val status : Boolean
)
