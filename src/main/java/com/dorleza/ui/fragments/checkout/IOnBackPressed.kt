/*
 * Declares a single back-press callback that returns a Boolean to its caller.
 */
package com.dorleza.ui.fragments.checkout

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
