/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it, with equality and
 * hashing based on the wrapped function.
 */
package com.dorleza.ui.fragments.plp

import androidx.lifecycle.Observer

internal class ProductListObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
