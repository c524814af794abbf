package com.dorleza.ui.activity

/**
 * The bag's item count that a CartUpdateObserver hands to MainActivity.
 */
class CartCountModel(private val count: Int) {
    fun getCount(): Int = count
}
