package com.dorleza.repository.model.responseModel.shoppingcart

import com.dorleza.repository.model.Error.Error

/**
 * Top level response class. Cart information, shipping methods and error
 * related data is going to stored here.
 * **/
data class CartInformationResponse(
    val getCartInformation: GetCartInformation,
    val shippingMethodList: List<ShippingMethodList>,
    val error: Error?,
    val code: String? = null,
    val message: String? = null
)
