/*
 * Login result holding a status flag, an auth token and the customer's details.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RALoginInformation(
    val status: Boolean,
    val authToken: String,
    val customerNo: String,
    val email: String,
    val firstName: String
)
