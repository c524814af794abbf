package com.dorleza.repository.model.responseModel.myprofile

/**
 * Both fields stay null when their JSON keys are absent.
 */
data class UpdateProfileResponseModel(
    var editProfileInformation   : UpdateProfileModel?,
    val error : Error?,)
