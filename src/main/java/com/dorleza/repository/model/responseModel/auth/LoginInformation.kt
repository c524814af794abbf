/*
 * Carries a login reply's user and token data; only status, authToken, email, firstName,
 * mobileNumber, hashed_login, visit_id and isTJCPlusCustomer may be null.
 */
package com.dorleza.repository.model.responseModel.auth

data class LoginInformation(
    val status: Boolean?,
    val authToken: String?,
    val email: String?,
    val firstName: String?,
    val mobileNumber: String?,
    val customerNo: String,
    val customerCode: String,
    val title: String,
    val lastName: String,
    val fullName: String,
    val hashed_login: String? = null,
    val visit_id: String? = null,
    val isTJCPlusCustomer : Boolean?
)
