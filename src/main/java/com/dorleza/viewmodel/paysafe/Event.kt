package com.dorleza.viewmodel.paysafe

/**
 * A LiveData value meant to be acted on once: getContentIfNotHandled gives the content the first
 * time it is asked for and null after that, so a re-attached observer doesn't act on it again.
 */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
