/*
 * An InputFilter that keeps only letters, digits and a fixed set of punctuation, and drops
 * whitespace until an accepted non-space character has been entered. canEnterSpace carries this
 * state between calls. It resets when the field is empty and is recomputed on deletions. For
 * example, pasting " ab c" into an empty field yields "ab c".
 */
package com.dorleza.ui.customview

import android.text.InputFilter
import android.text.Spanned

import com.dorleza.widgets.CustomEditText

class IgnoreFirstWhiteSpaceFilter(private val addressEt1: CustomEditText) : InputFilter {

    var canEnterSpace = false

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The field text is read before this edit is applied, so an empty field means the next
        // character would be the first.
        if (addressEt1.text.toString().equals("")) {
            canEnterSpace = false
        }
        if (source == "") {
            // An empty source means a deletion. Spaces stay allowed if non-blank text remains
            // before or after the removed range.
            canEnterSpace = dest.subSequence(0, dstart).isNotBlank() || dest.subSequence(dend, dest.length).isNotBlank()
        }
        val result = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            // Accept letters, digits and the allowed punctuation.
            if (c.isLetterOrDigit() || c == '_' || c == '/' || c == '-' || c == ':' || c == ':' || c == ';' || c == '.' || c == ','
                || c == '\'' || c == '+' || c == '\\' || c == '|' || c == ',' || c == '.' || c == '\'' || c == '#' || c == '&'
                || c == '@' || c == '(' || c == ')'
            ) {
                result.append(c)
                canEnterSpace = true
            }
            // Only non-leading whitespaces are accepted.
            if (c.isWhitespace() && canEnterSpace) {
                result.append(c)
            }

        }
        // The built string always replaces the source, and any character outside the accepted set
        // is dropped.
        return result.toString()
    }
}
