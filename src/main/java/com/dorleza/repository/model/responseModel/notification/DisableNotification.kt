/*
 * Wraps the boolean status that the delete reply carries under its disableNotification key.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisableNotification (

    @Expose
    @SerializedName("status" ) val status : Boolean

)
