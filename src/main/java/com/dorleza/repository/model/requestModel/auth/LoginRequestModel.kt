/*
 * Groups app, channel and device identifiers with username and password; all are non-null and
 * read-only.
 */
package com.dorleza.repository.model.requestModel.auth

data class LoginRequestModel(
    val appKey: String,
    val channelID:String,
    val deviceID:String,
    val deviceType:String,
    val deviceModelNumber:String,
    val username: String,
    val password: String
)
