package com.dorleza.ui.fragments.checkout

import androidx.lifecycle.Observer

/**
 * An [Observer] type that takes a function in its constructor and forwards calls to
 * [Observer.onChanged] to that function.
 *
 * @param T The type passed to the observer.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    /**
     * Return the function that provides the actual implementation of [onChanged].
     */
    val functionDelegate get() = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Equality follows the wrapped function, so two wrappers of the same function count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionObserver<*> &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the function so that equal wrappers also hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
