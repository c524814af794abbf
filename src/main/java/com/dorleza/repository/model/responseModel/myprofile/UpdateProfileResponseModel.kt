/*
 * Pairs the edited profile details with an error, either of which may be null.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.dorleza.repository.model.Error.Error

data class UpdateProfileResponseModel(
    var editProfileInformation   : UpdateProfileModel?,
    val error : Error?,)
