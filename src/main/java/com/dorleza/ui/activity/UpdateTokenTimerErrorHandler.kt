/*
 * Discards any Throwable it receives without logging or rethrowing it.
 */
package com.dorleza.ui.activity

internal object UpdateTokenTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
