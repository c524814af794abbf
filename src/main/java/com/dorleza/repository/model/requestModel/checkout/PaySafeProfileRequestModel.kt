/*
 * Holds customer identity and contact strings, all reassignable after construction and compared by
 * value.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PaySafeProfileRequestModel(
    var merchantCustomerId: String,
    var locale: String,
    var firstName: String,
    var lastName: String,
    var phone: String,
    var email: String,
    var cellPhone: String
)
