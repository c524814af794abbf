/*
 * Wraps an add-to-cart reply: the add result, an error, an optional code and message, and cart
 * information, the only field that is not nullable.
 */
package com.dorleza.repository.model.responseModel.cart

import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.responseModel.shoppingcart.GetCartInformation

data class AddtoCartResponse(
    val addToCartInformation: AddToCartInformation?,
    val error: Error?,
    val code: String? = null,
    val message: String? = null,
    val getCartInformation: GetCartInformation
)
