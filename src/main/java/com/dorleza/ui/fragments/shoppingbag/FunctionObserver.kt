/*
 * Adapts a function into a LiveData Observer that hands each changed value to it.
 */
package com.dorleza.ui.fragments.shoppingbag

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality comes from the wrapped function, so two wrappers of one function count as one
     * observer.
     */
    override fun equals(other: Any?) =
        (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
