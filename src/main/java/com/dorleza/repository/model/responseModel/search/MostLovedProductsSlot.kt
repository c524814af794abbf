/*
 * Carries an optional title and link, both null when absent.
 */
package com.dorleza.repository.model.responseModel.search

data class MostLovedProductsSlot(
    val title: String? = null,
    val link: String? = null
)
