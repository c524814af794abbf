/*
 * Turns price and saving values into display strings and parses price text back into numbers. The
 * String overloads strip every character except digits and dots before parsing, so symbols, commas
 * and minus signs are dropped. Parsing failures give an empty string, null or 0.0 depending on the
 * method.
 */
package com.dorleza.utils

import java.text.DecimalFormat
import java.util.regex.Pattern

object CurrencyHelper {
    /**
     * Returns an empty string for null, blank or unparseable input.
     */
    fun setCurrencyFormat(symbolUsed: String?, number: String?): String {
        var currency: String = ""
        if (number != null && number.isNotEmpty()) {

            var currencyStr: String = number

            var start = 0
            var end = currencyStr.length - 1
            var state = false
            // Trims characters up to and including space from both ends. The loop advances start
            // until it finds a visible character, then sets state and moves end backward.
            while(start<=end) {
                val ch = if(!state) currencyStr[start] else currencyStr[end]
                if(!state && ch <= ' ') start++
                else if(!state) state=true
                else if(ch <= ' ') end--
                else break
            }
            currencyStr = if(start>end) "" else currencyStr.subSequence(start, end+1).toString()

            if (currencyStr.isNotEmpty()) {

                currencyStr = currencyStr.replace("[^\\d.]".toRegex(), "")

                try {
                    val currencyPrice = currencyStr.toDouble()

                    currency = if (currencyPrice < 1.0) {
                        (symbolUsed ?: "") + (currencyPrice).toString()
                    } else {
                        // With the pattern "#,###.00", 1234.5 formats as "1,234.50". A null symbol
                        // gives the same digits with no prefix.
                        DecimalFormat("#,###.00").let{
                                decimalFormat ->
                            if (symbolUsed != null) {
                                    symbolUsed + decimalFormat.format(currencyPrice)
                            }else{
                                DecimalFormat("#,###.00").format(currencyPrice)
                            }
                        }

                    }
                } catch (e: Exception) {

                }
            }
        }

        return currency
    }

    /**
     * A null number returns "". Values below 1 use "0.00", so 0.5 gives "0.50" and -1234.5 gives
     * "-1234.50" with no grouping.
     */
    fun setCurrencyFormat(symbolUsed: String, number: Double?): String {
        var currency: String = ""
        number?.also { currencyPrice ->
            currency = if (currencyPrice < 1.0) {
                symbolUsed + DecimalFormat("0.00").format(currencyPrice)
            } else {
                symbolUsed + DecimalFormat("#,###.00").format(currencyPrice)
            }
        }
        return currency
    }

    /**
     * Rounds half up and appends "%": "Save 12.6%" becomes "12.6", then "13%". If no digits
     * remain, parsing throws and the method returns null.
     */
    fun convertSavingStringToInt(saving: String?): String?
    {
        var currency: String? = null
        if (saving != null && saving.isNotEmpty()) {
            var currencyStr: String? = saving
            currencyStr = currencyStr?.replace("[^\\d.]".toRegex(), "")
            try {
                val currencyPrice = currencyStr?.toDouble()
                currency =
                    Math.round(
                        currencyPrice!!
                    ).toInt().toString() + "%"
            } catch (e: Exception) {
            }
        }
        return currency
    }

    /**
     * Null or empty input returns 0.0. "£1,299.99" becomes 1299.99. Text that fails the pattern
     * also returns 0.0; for example "1e5" fails, because the exponent needs a sign.
     */
    fun convertPriceStringToDouble(praice: String?): Double?{
        var finalPrice:Double?=0.0
        if(praice.isNullOrEmpty()){
            return finalPrice
        }else{
            val updateValue=praice.replace("£","").replace(",","")
            if(Pattern.compile("^[0-9]*(\\.[0-9]*)?([eE][-+][0-9]+)?\$").matcher(updateValue).matches()){
                finalPrice=updateValue.toDouble()
            }
            return finalPrice
        }
    }


}
