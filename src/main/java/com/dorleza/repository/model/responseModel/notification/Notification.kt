/*
 * One preference group, holding a type, a description and its list of notification entries.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "notification" fills the notificationA property.
 */
data class Notification (

    @SerializedName("type"         ) val type         : String                  ,
    @SerializedName("description"  ) val description  : String                  ,
    @SerializedName("notification" ) val notificationA : List<NotificationA>

)
