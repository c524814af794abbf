package com.quavavel.mobile.thejewelrychannel.util;

import java.util.regex.Pattern;

public final class AnalyticUtil {
    /**
     * Removes every character outside the bracket set, so "£1,299.99" becomes "1299.99".
     */
    private static Pattern IGNORE_SYMBOL_CURRENCY = Pattern.compile(Constants.IGNORE_SYMBOL_CURRENCY);

    /**
     * Convert Text of Price to double
     *
     * @param stringPrice price text, possibly with a currency symbol
     * @return the parsed price, or 0.0 if it cannot be parsed
     */
    public static double convertPriceFromString(String stringPrice) {
        // Null, empty or unparseable text all give 0.0. For example, "N/A" strips to "", and
        // parseDouble then throws.
        double price = Constants.DEFAULT_DOUBLE;
        if (stringPrice != null && !stringPrice.isEmpty()) {
            final String escapedStringPrice = escapeSpecialRegexChars(stringPrice);
            try {
                price = Double.parseDouble(escapedStringPrice);
            } catch (NumberFormatException e) {
                return Constants.DEFAULT_DOUBLE;
            }
        }
        return price;
    }

    /**
     * Remove currency symbols and other unused characters from a price String
     *
     * @param text price text
     * @return text after removing unused characters
     */
    private static String escapeSpecialRegexChars(String text) {
        String newText = Constants.EMPTY_STRING;
        if (text != null && !text.isEmpty()) {
            return IGNORE_SYMBOL_CURRENCY.matcher(text).replaceAll(Constants.EMPTY_STRING);
        }
        return newText;
    }
}
