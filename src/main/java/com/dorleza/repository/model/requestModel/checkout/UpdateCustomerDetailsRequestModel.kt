/*
 * Wraps one mutable, nullable email string that has no default value.
 */
package com.dorleza.repository.model.requestModel.checkout

data class UpdateCustomerDetailsRequestModel(var email:String?)
