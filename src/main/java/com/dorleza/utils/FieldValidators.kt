package com.dorleza.utils

import android.util.Patterns

/**
 * Text rules shared by the sign-in, registration, profile and contact forms.
 */
object FieldValidators {

    /** A single address such as name@example.co.uk; surrounding spaces are the caller's to trim. */
    fun isValidEmail(email: String): Boolean =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** At least one digit 0-9. */
    fun isStringContainNumber(text: String): Boolean = text.any { it in '0'..'9' }

    /** At least one letter a-z or A-Z. */
    fun isStringContainsLowerOrUpperCase(text: String): Boolean =
        text.any { it in 'a'..'z' || it in 'A'..'Z' }
}
