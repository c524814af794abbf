/*
 * Callback reporting, as a Boolean, whether checkout was updated.
 */
package com.dorleza.ui.fragments.checkout

interface CheckoutCallBack {
    fun setCheckOutUpdated(checkoutUpdate: Boolean)
}
