/*
 * Tick action that adds 1000 to Constants.SERVERTIME on each call and ignores the tick value, so
 * 5000 becomes 6000.
 */
package com.dorleza.ui.activity

import com.dorleza.utils.Constants

internal object UpdateMTimerAction : (Long) -> Unit {
    override fun invoke(l: Long) {
        Constants.SERVERTIME = (Constants.SERVERTIME + 1000)
    }
}
