/*
 * Gson maps the preferences reply into a list of notification groups and an error object.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class NotificationPreferenceResponseModel (

  @SerializedName("notification" ) val notification : List<Notification>,
  val error: Error
)
