/*
 * Holds one shipping option with its value, text and flags.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class ShippingMethodList(
    val value: String,
    val text: String,
    val cAvailable : Boolean,
    val isSelected: Boolean? = null
)
