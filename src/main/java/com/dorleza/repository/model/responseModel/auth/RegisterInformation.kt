/*
 * Holds non-null registration results: status, email, first name, token, customer number.
 */
package com.dorleza.repository.model.responseModel.auth

data class RegisterInformation (
        val status : Boolean,
        val email : String,
        val firstName : String,
        val authToken : String,
        val customerNo : String)
