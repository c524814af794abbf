/*
 * Pairs each of two enum constants with its string form.
 */
package com.dorleza.repository.model.responseModel.home

enum class Type(val value: String) {
    Fpcplp("fpcplp"),
    Raplp("raplp");

    companion object {
        /**
         * Exact, case-sensitive match; any other string throws IllegalArgumentException.
         */
        fun fromValue(value: String): Type = when (value) {
            "fpcplp" -> Fpcplp
            "raplp" -> Raplp
            else -> throw IllegalArgumentException()
        }
    }
}
