/*
 * Adds an "mm" unit to size strings. addMmToSize inserts it after the last digit unless "mm"
 * already follows. addMmToSizeWithReceivedSize appends it unless the text already has "mm" or an
 * uppercase letter. Both return the input unchanged when no unit is added.
 */
package com.dorleza.utils

object ProductDetailsUtility {


    fun addMmToSize(stringValue: String): String {
        try {
            var lastDigits = ""
            LogDebugUtils.logDebug("PatternMat", "origional " + stringValue)
            "/?(\\d+)".toRegex().findAll(stringValue, 0).forEachIndexed { index, matchResult ->
                lastDigits = matchResult.value
                LogDebugUtils.logDebug("PatternMat", " " + matchResult.value + " and " + index)
            }


            // Example: "Size 7/8 inches" matches "7" and "/8"; the last character "8" is found at
            // index 7, giving "Size 7/8mm inches". Input with no digits, or any exception, comes
            // back unchanged.
            if (lastDigits.length > 0) {
                if (lastDigits.length > 1) {
                    lastDigits = lastDigits.last().toString()
                }

                val index = stringValue.lastIndexOf(lastDigits)

                LogDebugUtils.logDebug("PatternMat", "lastIndex " + lastDigits + " and " + index)
                val upToDigit = stringValue.substring(0, index + 1)
                val afterDigit = stringValue.substring(index + 1, stringValue.length)
                if (afterDigit.trim().startsWith("mm",true)) {
                    return stringValue
                } else {
                    val full = upToDigit + "mm" + afterDigit
                    LogDebugUtils.logDebug("PatternMat", full)
                    return full
                }

            } else {
                return stringValue
            }
        } catch (e: Exception) {
            return stringValue
        }
    }

    fun addMmToSizeWithReceivedSize(stringValue: String): String {
        if(stringValue.contains("mm",true)){
            return stringValue
        }

        var pattern = "[A-Z]".toRegex()
        // Only ASCII uppercase letters stop the suffix, so "6.5" becomes "6.5mm" while "XL" stays
        // as it is.
        if(pattern.containsMatchIn(stringValue)){
            return stringValue
        }else{
            return stringValue +"mm"
        }

    }
}
