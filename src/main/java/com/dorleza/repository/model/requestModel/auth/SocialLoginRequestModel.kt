/*
 * Holds the fields of a social sign-in request in mutable properties, so callers can change values
 * after building it.
 */
package com.dorleza.repository.model.requestModel.auth

/**
 * Only externalId and providerId have no defaults; skipPassword defaults to the string "true", not
 * a Boolean.
 */
data class SocialLoginRequestModel(
    var  email: String = "",
    var externalId: String ,
    var  providerId: String,
    var  firstName: String = "",
    var  lastName: String = "",
    var skipPassword: String = "true",
    var Password: String = "",
    var step: String = "",
    var  scenarioType: String = "",
    var deviceId: String = "",
    var deviceType: String = "",
    var channelId: String = "",
    var deviceModelNumber: String = "",
    var appKey: String = "",
    var removefromemaillist: Boolean = false,
    var consent: String = "",
    var utm_source: String = "",
)
