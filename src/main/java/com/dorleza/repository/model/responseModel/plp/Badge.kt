/*
 * Maps the exact, case-sensitive strings "new" and "sale" to badge constants; any other string
 * throws.
 */
package com.dorleza.repository.model.responseModel.plp

enum class Badge(val value: String){
    New("new"),
    Sale("sale");

    companion object {
        fun fromValue(value: String): Badge = when (value) {
            "new"  -> New
            "sale" -> Sale
            else   -> throw IllegalArgumentException()
        }
    }
}
