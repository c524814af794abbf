package com.dorleza.repository.model.responseModel.version

/**
 * One platform's published app build: its version name.
 */
data class Apk(
    val version: String?
)
