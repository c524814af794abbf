/*
 * Wraps a one-argument function as an Observer that passes each changed value to it.
 */
package com.dorleza.ui.fragments.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SearchFragmentObserver(private val function: Function1<Any?, Unit>): Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two such adapters are equal when they wrap equal functions, and hashCode also hashes only
     * that function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
