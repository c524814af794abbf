/*
 * A no-argument callback object whose invoke does nothing when called.
 */
package com.dorleza.ui.activity

internal object SetupListenersCallback : () -> Unit {
    override fun invoke() {}
}
