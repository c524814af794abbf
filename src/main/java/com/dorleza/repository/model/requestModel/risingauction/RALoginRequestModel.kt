package com.dorleza.repository.model.requestModel.risingauction

import com.dorleza.repository.model.requestModel.auth.LoginRequestModel

/**
 * The rising-auction login takes the shop login's body, as its answer (RALoginResponseModel)
 * mirrors the shop's LoginModel.
 */
typealias RALoginRequestModel = LoginRequestModel
