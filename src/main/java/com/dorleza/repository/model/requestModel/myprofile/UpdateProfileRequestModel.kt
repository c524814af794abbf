/*
 * Holds a profile update, with the birth date split into separate day, month and year strings.
 */
package com.dorleza.repository.model.requestModel.myprofile

/**
 * The contact flags default to false and otp defaults to null.
 */
data class UpdateProfileRequestModel(
    private var title: String?,
    val firstname: String?,
    val lastname: String?,
    val mobile: String?,
    val gender: Int?,
    val day: String?,
    val month: String?,
    val year: String?,
    val byEmail: Boolean = false,
    val byMail: Boolean = false,
    val bySms: Boolean = false,
    val byPhone: Boolean = false,
    var otp: String? = null
)
