/*
 * Displays a message in which every run of digits and the first "Customer Care" phrase are made
 * bold, coloured and 1.2 times larger. The string is used as plain characters, not parsed as HTML,
 * so offsets from the regex and indexOf map directly onto the builder. A null message leaves the
 * current text unchanged, and so does any exception while the spans are built.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorleza.databinding.CustomviewLivetvAuctionNotAvailableBinding
import java.util.regex.Pattern

class CustomViewLiveTvAuctionNotAvailable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CustomviewLivetvAuctionNotAvailableBinding =
        CustomviewLivetvAuctionNotAvailableBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun setAuctionNotAvailableMessage(htmlMessageString: String?) {
        htmlMessageString?.let { htmlString ->
            try {
                val spannable = SpannableStringBuilder(htmlString)

                // Each maximal run of digits is one match, so "call 0800 123" gets spans over
                // "0800" and "123".
                val pattern = Pattern.compile("\\d+")
                val matcher = pattern.matcher(htmlString)
                while (matcher.find()) {
                    val numberStr = matcher.group()
                    val start = matcher.start()
                    // Equal to matcher.end(), because the group is the exact matched text.
                    val end = start + numberStr.length

                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#3E90CD")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val textToHighlight = "Customer Care"
                // Only the first occurrence is styled. If the phrase is absent, the text is shown
                // with only the digits styled.
                val startIndex = htmlString.indexOf(textToHighlight)
                // When the phrase is absent, startIndex is -1 and endIndex has no meaning, so the
                // guard below must come before any span uses them.
                val endIndex = startIndex + textToHighlight.length
                if (startIndex >= 0) {

                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#3E90CD")),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(RelativeSizeSpan(1.2f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Assigned only after all spans are set, so an exception above leaves the previous
                // text showing.
                binding.tvErrorMessage.text = spannable
            } catch (_: Exception) {
            }
        }
    }

}
