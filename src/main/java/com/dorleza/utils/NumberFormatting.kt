/*
 * Rounds numbers: formatting(3.14159, 2) formats "3.14" under Locale.ROOT, so the decimal point is
 * a dot, then parses it back to 3.14. roundOff rounds a float to the nearest Int.
 */
package com.dorleza.utils

import java.util.Locale
import kotlin.math.roundToInt

object NumberFormatting {


    fun  formatting(value: Double, digits: Int): Double{
        return "%.${digits}f".format(Locale.ROOT, value).toDouble()
    }

    fun  roundOff(value: Float): Int{
        return value.roundToInt()
    }
}
