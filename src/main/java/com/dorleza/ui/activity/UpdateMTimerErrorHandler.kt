/*
 * Accepts a Throwable and does nothing with it, so errors pass silently.
 */
package com.dorleza.ui.activity

internal object UpdateMTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
