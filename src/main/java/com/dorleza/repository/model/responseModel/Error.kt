package com.dorleza.repository.model.responseModel

/**
 * Inside this package, Error refers to this class, not kotlin.Error.
 */
data class Error(val code: String?, val message: String?, val htmlMessageString: String?)
