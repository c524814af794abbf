package com.dorleza.ui.activity

import java.util.Observable

/**
 * Tells its observers (MainActivity) the bag's new item count, as a CartCountModel.
 */
class CartUpdateObserver : Observable() {
    fun updateCartCount(count: Int) {
        setChanged()
        notifyObservers(CartCountModel(count))
    }
}
