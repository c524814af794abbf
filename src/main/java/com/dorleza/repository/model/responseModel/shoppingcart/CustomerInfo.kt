/*
 * Carries a membership flag and a matching message string, neither nullable.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class CustomerInfo(
    val isTJCPLUSMember: Boolean,
    val tjcPlusMessage: String)
