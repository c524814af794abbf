/*
 * Draws one row of a rating breakdown: a label, a percentage text and a bar split into two
 * weighted parts. The constructors inflate the bound layout. setUiData then works out this row's
 * share of all reviews and sets the weights of the filled and unfilled parts from it.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.CustomReviewRatingBarBinding
import com.dorleza.utils.NumberFormatting

class RatingOverviewCustomView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(
        context: Context,
        attr: AttributeSet? = null
    ) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var viewBinding: CustomReviewRatingBarBinding
    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.custom_review_rating_bar, this, true)
    }

    fun setUiData(
        reviewName: String,
        reviewCount: Int?,
        totalReviewCount: Int?,
    ) {
        // Skips the percentage and the bar when either count is null or the total is 0, which also
        // keeps the division away from zero. The name is still set below.
        if (reviewCount != null && totalReviewCount != null && totalReviewCount != 0) {
            // Gives the share as an unrounded percent: 3 of 8 gives 37.5, which is both the value
            // passed to roundOff for the label and the weight of the filled part.
            val width = (reviewCount.toFloat() / totalReviewCount.toFloat()) * 100

            val reviewPercent = NumberFormatting.roundOff(width).toString() + "%"
            viewBinding.tvReviewPercent.text = reviewPercent

            // The two weights split the bar so the filled part matches the percentage
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                width
            )
            viewBinding.llReview1.layoutParams = lp

            // The rest of 100 goes to the unfilled part, so 37.5 leaves 62.5 and the two weights
            // always add up to 100.
            val lp2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                100 - width
            )
            viewBinding.llReview2.layoutParams = lp2
        }
        viewBinding.tvReviewName.text = reviewName

    }

}
