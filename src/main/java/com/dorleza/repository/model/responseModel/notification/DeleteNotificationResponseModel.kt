/*
 * Gson maps the reply to a disable-notification call into its status object and an error object.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

/**
 * Without a SerializedName annotation, error is read from the JSON key "error".
 */
data class DeleteNotificationResponseModel (
    @Expose
    @SerializedName("disableNotification"  )
    val disableNotification : DisableNotification,
    val error               : Error
)
