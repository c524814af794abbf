/*
 * Pairs a user id with the ids of the notifications to update; both may be null.
 */
package com.dorleza.repository.model.requestModel.notification

data class UpdateNotificationRequestModel(
    val notificationId: List<String>?,
    val userId: String?
)
