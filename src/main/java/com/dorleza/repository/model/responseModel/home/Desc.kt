/*
 * Maps three fixed display labels to enum constants that keep their exact label text.
 */
package com.dorleza.repository.model.responseModel.home

enum class Desc(val value: String) {
    Jewellery("Jewellery"),
    Lifestyle("Lifestyle"),
    ShopNow("SHOP NOW");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "SHOP NOW" gives ShopNow, while "Shop Now" or
         * any other string throws IllegalArgumentException.
         */
        fun fromValue(value: String): Desc = when (value) {
            "Jewellery"  -> Jewellery
            "Lifestyle"  -> Lifestyle
            "SHOP NOW"   -> ShopNow
            else         -> throw IllegalArgumentException()
        }
    }
}
