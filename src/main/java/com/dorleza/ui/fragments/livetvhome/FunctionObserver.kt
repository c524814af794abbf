package com.dorleza.ui.fragments.livetvhome

import androidx.lifecycle.Observer

/**
 * Passes every emitted value to the wrapped function, including null.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(argument: Any?) {
        this.function(argument)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hashes by the same function that equals compares, so hashed collections stay consistent.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
