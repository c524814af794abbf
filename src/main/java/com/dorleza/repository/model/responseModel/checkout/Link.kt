/*
 * Pairs an href with its rel string; neither property is declared nullable.
 */
package com.dorleza.repository.model.responseModel.checkout

data class Link(
    val href: String,
    val rel: String
)
