package com.dorleza.viewmodel.paysafe.data.authentications

/**
 * Outcome of an AuthenticationRepository call: the parsed answer, or the exception that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
