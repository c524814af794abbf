package com.dorleza.repository.model

/**
 * The outcome of a repository call: the decoded data, or the exception that stopped it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val exception: Exception) : ApiResult<Nothing>()
}
