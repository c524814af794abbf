package com.dorleza.repository.model.responseModel.checkout

import com.dorleza.repository.model.Error.Error
import java.io.Serializable

data class PlaceOrderAPIResponse(
        val OrderInfo: OrderInfo,
        val error: Error) : Serializable
