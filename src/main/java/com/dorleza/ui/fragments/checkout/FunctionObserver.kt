package com.dorleza.ui.fragments.checkout

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] type that takes a function in its constructor and forwards calls to
 * [Observer.onChanged] to that function.
 *
 * Equality follows the wrapped function, so removeObserver matches a new wrapper around the same
 * lambda.
 *
 * @param T The type passed to the observer.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    /**
     * Return the function that provides the actual implementation of [onChanged].
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    // Two observers are equal when they wrap the same function
    /**
     * Equality follows the wrapped function, so two wrappers of the same function count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the function so that equal wrappers also hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
