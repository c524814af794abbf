/*
 * Badge kinds, each tied to the exact lowercase string it is parsed from.
 */
package com.dorleza.repository.model.responseModel.home

enum class Badge(val value: String) {
    Empty(""),
    Missed("missed"),
    New("new"),
    Onlineonly("onlineonly"),
    Sale("sale");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "Sale", throws
         * IllegalArgumentException with no message.
         */
        fun fromValue(value: String): Badge = when (value) {
            "" -> Empty
            "missed" -> Missed
            "new" -> New
            "onlineonly" -> Onlineonly
            "sale" -> Sale
            else -> throw IllegalArgumentException()
        }
    }
}
