/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package com.dorleza.ui.fragments.search

private object OnViewCreatedCallback: Function0<Unit> {
    override fun invoke() = Unit
}
