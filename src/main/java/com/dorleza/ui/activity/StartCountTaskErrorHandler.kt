/*
 * Error handler that accepts any Throwable and drops it without logging or rethrowing.
 */
package com.dorleza.ui.activity

internal object StartCountTaskErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
