/*
 * Holds optional live TV item limits and login strings, each defaulting to null when missing.
 */
package com.dorleza.repository.model.responseModel.home

data class LiveTVConfig(
    val livetvProductLimit: Int? = null,
    val livetvAddToCartLimit: Int? = null,
    val ROAAddToCartLimit: Int? = null,
    val firebaseUsername: String? = null,
    val firebasePassword: String? = null,
)
