/*
 * Every method body is empty, so logging calls produce no output.
 */
package com.dorleza.utils

object LogDebugUtils {

    fun logError(TAG: String, message: String, throwable: Throwable? = null) {
    }

    fun logDebug(TAG: String, message: String) {
    }

    fun logErrorStackTrace(e: Exception) {
    }
}
