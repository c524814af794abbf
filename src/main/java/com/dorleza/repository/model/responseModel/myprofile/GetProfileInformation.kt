/*
 * Describes the user profile that Gson builds from JSON, binding each property to the key in its
 * SerializedName annotation and parsing the offer preferences into a nested ReceivingOffersBy.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and skips Kotlin's null checks, so an absent key can leave a
 * non-null property null at runtime. The birthday arrives as three separate strings.
 */
data class GetProfileInformation(
        @SerializedName("birthDate")
        val birthDate: String,
        @SerializedName("birthMonth")
        val birthMonth: String,
        @SerializedName("birthYear")
        val birthYear: String,
        @SerializedName("contactUsLink")
        val contactUsLink: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("homeTelephone")
        val homeTelephone: String,
        @SerializedName("joinDate")
        val joinDate: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("phoneNumber")
        val phoneNumber: String,
        @SerializedName("provider")
        val provider: String,
        @SerializedName("receivingOffersBy")
        val receivingOffersBy: ReceivingOffersBy,
        @SerializedName("shipping")
        val shipping: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("username")
        val username: String
)
