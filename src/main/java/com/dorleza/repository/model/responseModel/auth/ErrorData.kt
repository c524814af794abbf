package com.dorleza.repository.model.responseModel.auth

/**
 * The register answer's error is the backend's error object.
 */
typealias ErrorData = com.dorleza.repository.model.Error.Error
