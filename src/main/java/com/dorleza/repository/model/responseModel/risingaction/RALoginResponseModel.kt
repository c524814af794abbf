/*
 * Pairs the nested login details with a token and two password-setup flags.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RALoginResponseModel(
    val loginInformation: RALoginInformation,
    val hasSetPassword: Boolean,
    val token: String,
    val canSkipSetPassword: Boolean
)
