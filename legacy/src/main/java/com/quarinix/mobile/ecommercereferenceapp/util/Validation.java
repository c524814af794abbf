package com.quarinix.mobile.ecommercereferenceapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class used to expose an APIs that help validate wanted data
 */
public final class Validation {
    public static String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
            "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private Validation() {
    }

    /**
     * This method used to validate entered data whether it is larger than max required data or not
     *
     * @param data to know the length of the entered data
     * @param dataMaxLength max length of the required data
     * @return true if the data is not null and not longer than max, false otherwise
     */
    public static boolean isMaxLengthValidated(String data, int dataMaxLength) {
        // Null fails. An empty string passes for any max of 0 or more.
        if (data != null && data.length() <= dataMaxLength) {
            return true;
        }
        return false;
    }

    /**
     * This method used to validate the entered data whether it is empty or not
     *
     * @param data wanted to know if it is null or empty
     * @return true if the data is not empty and not null, else otherwise
     */
    public static boolean isEmptyStringValidated(String data) {
        // Returns true only for real content: null, "" and whitespace-only text such as "   " all
        // return false.
        if (data == null || data.length() == 0 || data.trim().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * This method used to validate wither the entered data is less than the min required data
     *
     * @param data to know the length of the entered data
     * @param dataMinLength min length of the required data
     * @return true if the data is not null and at least min length, false otherwise
     */
    public static boolean isMinLengthValidated(String data, int dataMinLength) {
        // Counts every char, spaces included. Null fails.
        if (data != null && data.length() >= dataMinLength) {
            return true;
        }
        return false;
    }

    /**
     * This method used to validate the entered data whether it contains any special characters or not
     *
     * @param data to know if it contains any special characters or not
     * @return true if the entered data is contains special characters and false otherwise
     */
    public static boolean isContainSpecialCharacter(String data) {
        if (data == null) {
            return false;
        }
        // Anything other than ASCII letters, digits and space counts as special, so "-", "@", tabs
        // and accented letters all return true. CASE_INSENSITIVE here only folds ASCII.
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(data);

        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * This method used to validate the entered data whether it matches required email format to validate it's validity
     *
     * @param email to know if it match email format or not
     * @return true if the entered is matched, false otherwise
     */
    public static boolean isEmailValid(String email) {
        if (email == null) {
            return false;
        }

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);

        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * This method used to validate two entered data with each other to be matched
     *
     * @param data1 to know if it matches data2 or not
     * @param data2 to know if it matches data1 or not
     * @return true if the two data is matched, false otherwise
     */
    public static boolean isMatch(String data1, String data2) {
        // The comparison is case-sensitive, and a null data1 returns false even if data2 is also
        // null.
        return data1 != null && data1.equals(data2);
    }

    /**
     * This method used to validate entered data whether it contains only digits
     *
     * @param data to know if it contains digits only or not
     * @return true if the data is all digits, false otherwise
     */
    public static boolean isNumericOnly(String data) {

        // The "*" quantifier also accepts an empty string, so "" returns true.
        return data != null && data.matches("[0-9]*");
    }


    /**
     * This method used to validate entered data whether it contains only letters
     *
     * @param data to know if it contains letters only or not
     * @return true if the data contains only letters, false otherwise
     */
    public static boolean isLetterOnly(String data) {
        // ASCII letters only, and "" returns true.
        return data != null && data.matches("[a-zA-Z]*");
    }

    /**
     * This method used to validate HexaDecimal Color Code Format
     *
     * @param strColor The String Color Code Text
     * @return True if color is valid, false otherwise
     */
    public static boolean isColorFormatValid(String strColor) {
        String COLOR_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
        Pattern pattern = Pattern.compile(COLOR_PATTERN);
        // strColor must not be null, since matcher(null) throws NullPointerException. "#fff" and
        // "#A1B2C3" pass, but an 8-digit alpha form does not.
        Matcher matcher = pattern.matcher(strColor);
        return matcher.matches();
    }

    /**
     * This method used to validate entered zip code that it is a valid US zip code
     *
     * @param zipCode to know if it matched the US zip code pattern
     * @return true if it match, false otherwise
     */
    public static boolean isUSAZipCodeValid(String zipCode) {

        if (zipCode != null) {

            // Exactly five digits, so the "12345-6789" form fails.
            Pattern pattern = Pattern.compile("^[0-9]{5}$");
            Matcher matcher = pattern.matcher(zipCode);
            return matcher.matches();
        }

        return false;
    }

    /**
     * This method used to validate entered zip code that it is a valid Canada zip code
     *
     * @param zipCode to know if it matched the Canada zip code pattern
     * @return true if it match, false otherwise
     */
    public static boolean isCAZipCodeValid(String zipCode) {

        if (zipCode != null) {

            // Six alternating letters and digits with no space: "K1A0B1" passes, while "K1A 0B1"
            // fails.
            Pattern pattern = Pattern.compile("^[A-Za-z]\\d[A-Za-z]\\d[A-Za-z]\\d$");
            Matcher matcher = pattern.matcher(zipCode);
            return matcher.matches();
        }

        return false;
    }

    /**
     * This method used to validate entered phone number that it is made of exactly 10 digits
     *
     * @param phoneNumber to know it it matches the required format
     * @return true if it match, false otherwise
     */
    public static boolean isPhoneNumberValid(String phoneNumber)
    {
        if (phoneNumber != null) {
            // Exactly ten digits, with no separators, spaces or country prefix.
            Pattern pattern = Pattern.compile("^\\d{10}$");
            Matcher matcher = pattern.matcher(phoneNumber);
            return matcher.matches();
        }
        return false;
    }

    /**
     * This method used to validate entered card number by provided Card type and that it matches required format of it
     *
     * @param cardNumber card number need to be validate
     * @param cardType   card type need to be validate according to it
     * @return true if it match, false otherwise
     */
    public static boolean isCardNumberValid(String cardNumber, String cardType) {
        String CARD_PATTERN = "";

        if (cardNumber != null) {
            // cardType must not be null whenever cardNumber is non-null. Types match by substring,
            // checked in this order. An unrecognised type leaves the pattern empty, which rejects
            // any non-empty number.
            if (cardType.toLowerCase().contains("visa")) {
                // 13 or 16 digits starting with 4.
                CARD_PATTERN = "^4[0-9]{12}(?:[0-9]{3})?$";
            } else if (cardType.toLowerCase().contains("master")) {
                // 16 digits starting with 51 through 55.
                CARD_PATTERN = "^5[1-5][0-9]{14}$";
            } else if (cardType.toLowerCase().contains("american")) {
                // 15 digits starting with 34 or 37.
                CARD_PATTERN = "^3[47][0-9]{13}$";
            } else if (cardType.toLowerCase().contains("discover")) {
                // All 16 digits, starting with 654-659, 644-649, 6011 or 622126-622925. matches()
                // tests the whole input, so the ^ and $ attached only to the outer alternatives do
                // not change the result.
                CARD_PATTERN = "^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})$";
            }

            Pattern pattern = Pattern.compile(CARD_PATTERN);
            Matcher matcher = pattern.matcher(cardNumber);
            return matcher.matches();
        }
        return false;

    }

    /**
     * This method used to validate entered cvv number by provided Card type and that it matches required format of it
     *
     * @param cvvNumber  cvv number need to be validate
     * @param cardType card type need to be validate according to it
     * @return true if it match, false otherwise
     */
    public static boolean isCVVNumberValid(String cvvNumber, String cardType) {

        if (cvvNumber != null) {

            Pattern pattern;
            // Any type containing "american" needs a 4-digit CVV; every other type needs 3.
            // cardType must not be null when cvvNumber is non-null.
            if (cardType.toLowerCase().contains("american")) {
                pattern = Pattern.compile("^[0-9]{4}$");
            } else {
                pattern = Pattern.compile("^[0-9]{3}$");
            }
            Matcher matcher = pattern.matcher(cvvNumber);
            return matcher.matches();

        }

        return false;
    }

    /**
     * This method used to validate entered phone number that it has 11 digits which are not all the same digit
     *
     * @param phoneNumber to know it it matches the required format
     * @return true if it match or is empty, false otherwise
     */
    public static boolean isPhoneNumberValidComplex(String phoneNumber)
    {
        // A null or blank number is accepted as valid. Otherwise it needs exactly 11 digits, not
        // all the same: "11111111111" fails, "01234567890" passes.
        if (isEmptyStringValidated(phoneNumber)) {
            Pattern pattern = Pattern.compile("^\\d{11}$");
            Matcher matcher = pattern.matcher(phoneNumber);
            if (matcher.matches() && phoneNumber.length() == 11) {

                String strFirstNumber = String.valueOf(phoneNumber.charAt(0));

                for (int i = 1; i < phoneNumber.length(); i++) {
                    // Returns true at the first digit that differs from the first one.
                    if (!strFirstNumber.equalsIgnoreCase(String.valueOf(phoneNumber.charAt(i)))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * This method used to validate entered phone number with region code without country code
     *
     * @param strPhoneNumber wanted
     * @return true if the number is a valid number or is empty, false otherwise
     */
    public static boolean isMobilePhoneNumberValid(String strPhoneNumber) {
        // A non-blank number must be 11 digits starting "07": "07123456789" passes, "08123456789"
        // fails. A blank number returns true.
        String REGION_CODE = "07";

        if (isEmptyStringValidated(strPhoneNumber)) {
            Pattern pattern = Pattern.compile("^\\d{11}$");
            Matcher matcher = pattern.matcher(strPhoneNumber);
            if (matcher.matches() && strPhoneNumber.length() == 11) {

                String strFirstNumber = String.valueOf(strPhoneNumber.charAt(0));
                String strSecondNumber = String.valueOf(strPhoneNumber.charAt(1));
                String strRegionCode = strFirstNumber + strSecondNumber;

                if (strRegionCode.equalsIgnoreCase(REGION_CODE)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
