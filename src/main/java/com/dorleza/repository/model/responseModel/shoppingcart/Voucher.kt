/*
 * Holds a voucher whose code, id and applied flag may be null.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class Voucher(val code: String?, val id: String?,val applied: Boolean?)
