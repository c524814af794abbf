/*
 * Draws one row of a rating distribution: a label, a review count and a bar. The bar's filled part
 * is sized by setting its LinearLayout weight to that row's percentage of all reviews.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorleza.databinding.CustomviewPdpReviewDistributionBarBinding
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpReviewDistributionBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private val binding: CustomviewPdpReviewDistributionBarBinding by lazy {
        CustomviewPdpReviewDistributionBarBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
    }

    fun setReviewDistributionData(
        label: String,
        noOfReviews: Int,
        totalReviewsCount: Int
    ) {
        // Share of the total as a percentage, for example 3 of 12 gives 25f. A total of 0 gives 0
        // instead of dividing by zero, which would produce NaN or Infinity.
        val percentValue = if (totalReviewsCount == 0) 0f else (noOfReviews.toFloat() / totalReviewsCount) * 100
        try {
            Log.d("DistValue", "label=$label percentValue=$percentValue noOfReviews=$noOfReviews totalReviewsCount=$totalReviewsCount")
            // The cast requires the active bar's parent to be a LinearLayout. Any exception here
            // is caught, leaving the weight as it was, and the label and count below are still
            // set.
            val layoutParams = binding.llReviewActive.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = percentValue
        } catch (e: Exception) {
        }
        binding.tvReviewName.text = label
        // Shows the raw review count, not the computed percentage.
        binding.tvReviewPercent.text = "$noOfReviews"
    }
}
