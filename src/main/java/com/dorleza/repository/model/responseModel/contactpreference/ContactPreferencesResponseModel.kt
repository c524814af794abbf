/*
 * Wraps the contact preference flags that Gson reads from the JSON key preferences.
 */
package com.dorleza.repository.model.responseModel.contactpreference

import com.google.gson.annotations.SerializedName

data class ContactPreferencesResponseModel(
    @SerializedName("preferences")
    val preferences: Preferences
)
