/*
 * Bundles login details, password-setup flags, a token and an optional error.
 */
package com.dorleza.repository.model.responseModel.auth

import com.dorleza.repository.model.Error.Error

data class LoginModel(val loginInformation: LoginInformation?, val hasSetPassword: Boolean,
                      val token: String, val canSkipSetPassword: Boolean, val error: Error?)
