/*
 * Holds a named address with two street lines and a country, all non-null strings.
 */
package com.dorleza.repository.model.responseModel.orderhistory

data class IngAddress(
        val name: String,
        val street: String,
        val street2: String,
        val country: String
)
