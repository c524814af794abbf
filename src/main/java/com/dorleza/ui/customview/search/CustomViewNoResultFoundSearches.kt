/*
 * Shows the empty-result state of a search: setDataList sends clicks on the search-again row to
 * the caller's listener. When a keyword is given, it writes a message into the result text with
 * the fixed prefix in black and the keyword in the search_no_result color.
 */
package com.dorleza.ui.customview.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.dorleza.R
import com.dorleza.databinding.CustomviewNoResultFoundSearchesBinding
import com.dorleza.ui.customview.BaseCustomView

/**
 * Class to load custom view shown when a search has no results
 */

class CustomViewNoResultFoundSearches @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    val binding = CustomviewNoResultFoundSearchesBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        setAttributes(context, attrs, defStyleAttr)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
    }



    public fun setDataList(listener1: NoResultFoundItemClickListener, searchKeyword: String?) {


        // The listener is attached on every call, even when searchKeyword is null.
        binding.rlSearchAgain.setOnClickListener {
            listener1.onSearchAgainButtonClick()
        }

        // With a null keyword the result text is not touched and keeps what it showed before.
        searchKeyword?.let {


            val message = "for Your search:\"$searchKeyword\""
            val spannableString = SpannableString(message)
            val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_no_result))

            // the first 17 characters are the fixed prefix, the rest is the keyword
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // For the keyword "shoes" the message has 23 characters and this span covers indexes
            // 17 to 22, so the closing quote at index 22 gets neither color span.
            spannableString.setSpan(
                color, 17, searchKeyword.length + 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvForYouResult.text = spannableString

        }

    }


    //    view listener
    interface NoResultFoundItemClickListener {
        fun onSearchAgainButtonClick()
    }


}
