/*
 * Gson maps the reply to an enable-notification update into its status object, and reads error
 * from its own property name.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class UpdateNotificationResponse (
    @Expose
    @SerializedName("enableNotification" ) val enableNotification : EnableNotification,
    val error: Error
)
