/*
 * Enumerates fixed promotion labels, each constant keeping its exact label text in value.
 */
package com.dorleza.repository.model.responseModel.home

enum class Promo(val value: String) {
    Empty(" "),
    The10Off("10% OFF"),
    The60OFFOrMore("60% OFF or More");

    companion object{
        /**
         * Exact, case-sensitive match on the label text; any unlisted string throws
         * IllegalArgumentException.
         */
        fun fromValue(value: String): Promo = when (value) {
            " " -> Empty
            "10% OFF" -> The10Off
            "60% OFF or More" -> The60OFFOrMore
            else -> throw IllegalArgumentException()
        }

    }



}
