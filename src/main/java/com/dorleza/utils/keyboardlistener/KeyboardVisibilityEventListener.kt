package com.dorleza.utils.keyboardlistener

/** Told each time the soft keyboard opens or closes. */
fun interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
