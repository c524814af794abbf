/*
 * One notification entry, with an id, a name, a description, an on/off flag and its nested
 * sub-entries, all read by Gson.
 */
package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key maps to the property of the same name.
 */
data class NotificationA (

    @SerializedName("id"              ) val id              : String,
    @SerializedName("name"            ) val name            : String,
    @SerializedName("description"     ) val description     : String,
    @SerializedName("isEnable"        ) val isEnable        : Boolean,
    @SerializedName("subNotification" ) val subNotification : List<SubNotification>

)
