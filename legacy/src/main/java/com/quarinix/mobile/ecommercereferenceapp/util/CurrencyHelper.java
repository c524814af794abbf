package com.quarinix.mobile.ecommercereferenceapp.util;

import java.text.DecimalFormat;

/**
 * This class used to expose an apis that helped in making currency format
 */
public final class CurrencyHelper {

    /**
     * This method set the currency format of the price under some conditions and return it
     *
     * @param currencyType current current is wanted to put in the string price
     * @param strValue     the current price value
     * @return the price with currency format
     */
    public static String setCurrencyFormat(String currencyType, String strValue) {
        if (strValue != null && strValue.length() != 0 && strValue.trim().length() != 0) {
            String strCurrencyFormat = "";
            // Keeps only digits and dots, so "$1,234.5" becomes "1234.5". A minus sign is dropped
            // too, and text with two dots fails to parse and yields an empty string.
            String strAmount = strValue.replaceAll("[^\\d.]", "");
            double dAmount;

            try {
                dAmount = Double.parseDouble(strAmount);
            } catch (Exception e) {
                return "";
            }

            // Amounts below 1 bypass DecimalFormat, because "#,###.00" prints no leading zero (0.5
            // would become ".50"). Double's own text gives "0.5".
            if (dAmount < 1) {
                strCurrencyFormat = (currencyType != null ? currencyType : "") + dAmount;
                return strCurrencyFormat;
            } else {
                // Always two decimals with grouping, e.g. 1234.5 -> "1,234.50".
                DecimalFormat df = new DecimalFormat("#,###.00");
                if (currencyType != null)
                    strCurrencyFormat = currencyType + df.format(dAmount);
                else
                    strCurrencyFormat = df.format(dAmount);
            }
            return strCurrencyFormat;
        } else {
            return "";

        }
    }

    /**
     * This method set the currency format of the price under some conditions and return it
     *
     * @param currencyType current current is wanted to put in the string price
     * @param dAmount      the current price value
     * @return the price with currency format
     */
    public static String setCurrencyFormat(String currencyType, Double dAmount) {
        // A null amount yields an empty string. Otherwise the rules match the String overload:
        // below 1 uses Double's text, and from 1 up uses the "#,###.00" pattern.
        if (dAmount != null) {
            if (dAmount < 1) {
                return currencyType + dAmount;
            } else {
                String strCurrencyFormat = "";
                DecimalFormat df = new DecimalFormat("#,###.00");
                strCurrencyFormat = currencyType + df.format(dAmount);
                return strCurrencyFormat;
            }
        } else {
            return "";
        }
    }

    /**
     * This method convert item saving string XX.XX% into int XX% and return it
     *
     * @param strItemSaving: in case of empty or null will return null
     * @return saving value rounded int + % in string
     */
    public static String convertSavingStringToInt(String strItemSaving) {
        String result = null;
        if (strItemSaving != null && !strItemSaving.isEmpty()) {
            String currency_symbol = "[^\\d.]";
            // Strips the percent sign and any other non-digit, non-dot character, so "12.5%"
            // becomes "12.5".
            String strAmount = strItemSaving.replaceAll(currency_symbol, "");
            Double dItemSaving;
            try{
                dItemSaving =Double.parseDouble(strAmount);
                // Math.round rounds half up: 12.5 -> 13, 12.49 -> 12. Null, empty or unparseable
                // input gives null.
                int iItemSaving = (int)Math.round(dItemSaving);

                result=String.valueOf(iItemSaving)+"%";
            }catch(Exception e){
                return null;
            }
        }
        return result;
    }
}
