/*
 * Helpers that build a yyyy-MM-dd date fifty years ahead and a random uppercase base-32 reference
 * string.
 */
@file:JvmName("AuthenticationRequestKt")

package com.dorleza.viewmodel.paysafe.data.authentications

import java.math.BigInteger
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// ---------- Utility functions ----------
fun getDate(): String {
    val calendar = Calendar.getInstance()
    calendar.time
    calendar.add(Calendar.YEAR, 50)
    println("Current time => $calendar")

    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return format.format(Date(calendar.timeInMillis))
}

fun twelveDigitRandomAlphanumeric(): String {
    val random = SecureRandom()
    // 60 random bits in base 32 give at most 12 characters from 0-9 and A-V, fewer when the top
    // bits are zero.
    return BigInteger(60, random).toString(32).uppercase(Locale.getDefault())
}
