package com.dorleza.repository.model.responseModel.auth

/**
 * The product list answer's error is the backend's error object.
 */
typealias error = com.dorleza.repository.model.Error.Error
