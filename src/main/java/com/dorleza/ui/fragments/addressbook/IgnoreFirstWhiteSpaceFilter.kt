/*
 * Filters text typed or pasted into an address field. It keeps only letters, digits and a fixed
 * set of punctuation, and it drops whitespace until an allowed character has been accepted. A
 * shared canEnterSpace flag carries that state from one call to the next.
 */
package com.dorleza.ui.fragments.addressbook

import android.text.InputFilter
import android.text.Spanned

import com.dorleza.widgets.CustomEditText

class IgnoreFirstWhiteSpaceFilter constructor(
    private val addressEt1: CustomEditText
) : InputFilter {

    /**
     * Turns true once any allowed character passes, and is cleared when the field is empty or the
     * incoming text is empty.
     */
    var canEnterSpace = false
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The field's text here is its content before this edit, so an empty field stops a space
        // from becoming the first character again after everything is deleted.
        if (addressEt1.text.toString() == "") {
            canEnterSpace = false
        }
        if (source == "") {
            canEnterSpace = false
        }

        val sb = StringBuilder()
        // For example, "  12 Main" typed into an empty field gives "12 Main": both leading spaces
        // are dropped, then '1' sets the flag.
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || c == '_' || c == '/' || c == '-' || c == ':' || c == ':' || c == ';' || c == '.' || c == ',' || c == '\'' || c == '+' || c == '\\' || c == '|' || c == ',' || c == '.' || c == '\'' || c == '#' || c == '&' || c == '@' || c == '(' || c == ')') {
                sb.append(c)
                canEnterSpace = true
            }
            if (Character.isWhitespace(c)) {
                if (canEnterSpace) { //This will allow white space after first character
                    sb.append(c)
                }
            }
        }
        // A new plain string is returned in all cases, so it replaces the source range even when
        // nothing was removed.
        return sb.toString()
    }
}
