package com.dorleza.repository.model.responseModel.notification

import com.google.gson.annotations.SerializedName

/**
 * A nested preference under a NotificationA entry (e.g. one kind of promotion), with its own flag.
 */
data class SubNotification (

    @SerializedName("id"              ) val id              : String,
    @SerializedName("isEnable"        ) val isEnable        : Boolean

)
