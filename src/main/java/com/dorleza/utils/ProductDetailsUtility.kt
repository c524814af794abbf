package com.dorleza.utils

object ProductDetailsUtility {


    /**
     * Inserts "mm" after the last digit unless "mm" already follows it. "Size 7/8" becomes "Size
     * 7/8mm", while "5 mm" is returned unchanged.
     */
    fun addMmToSize(stringValue: String): String {
        try {
            var lastIndex = ""
            LogDebugUtils.logDebug("PatternMat", "origional " + stringValue)
            "/?(\\d+)".toRegex().findAll(stringValue, 0).forEachIndexed { index, matchResult ->
                lastIndex = matchResult.value
                LogDebugUtils.logDebug("PatternMat", " " + matchResult.value + " and " + index)
            }


            if (lastIndex.length > 0) {
                if (lastIndex.length > 1) {
                    // Only the final character is kept, so "/8" becomes "8". lastIndexOf then
                    // finds its last occurrence.
                    lastIndex = lastIndex.last().toString()
                }

                val index = stringValue.lastIndexOf(lastIndex)

                LogDebugUtils.logDebug("PatternMat", "lastIndex " + lastIndex + " and " + index)
                val subStr = stringValue.substring(0, index + 1)
                val subStr2 = stringValue.substring(index + 1, stringValue.length)
                if (subStr2.trim().startsWith("mm",true)) {
                    return stringValue
                } else {
                    val full = subStr + "mm" + subStr2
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

        // Any uppercase letter marks a non-numeric size, which is returned as is. "18" becomes
        // "18mm".
        var pattern = "[A-Z]".toRegex()
        if(pattern.containsMatchIn(stringValue)){
            return stringValue
        }else{
            return stringValue +"mm"
        }

    }
}
