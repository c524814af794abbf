/*
 * Groups estimated date, location and notes, each as a non-null string.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class Delivery(
    val estimatedDate: String,
    val location: String,
    val notes: String )
