/*
 * Shows a product's review summary: name, image, average rating with stars, total and filtered
 * review counts, and sort, rating-filter and reset controls. The constructor inflates the layout
 * and wires the three controls to read the listener field at tap time, so taps before setUiData do
 * nothing. setUiData stores all values in fields and then redraws every view from them; assigning
 * the public fields directly does not refresh anything.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpReviewSummaryBinding
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewItemBottomline
import com.dorleza.ui.customview.BaseCustomView
import java.util.Locale

class CustomViewPdpReviewSummary : BaseCustomView {

    private var title: String = ""
    private var image: String = ""
    /**
     * Null is allowed; setUIData then shows an empty total-count text.
     */
    private var mYotpoReviewItemBottomline: YotpoReviewItemBottomline? = null
    val binding: CustomviewPdpReviewSummaryBinding
    private var mPdpListItemReviewSummaryClickListener: PdpListItemReviewSummaryClickListener? =
        null
    /**
     * Rating the list is currently filtered by; null or -1 hides the reset control.
     */
    var appliedRatingFilter: Int? = null
    /**
     * Number of reviews left after filtering; null hides the count and its separator.
     */
    var filteredReviewCount: Int? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding =
            CustomviewPdpReviewSummaryBinding.inflate(
                inflater,
                this,
                true
            )
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.tvSort.setOnClickListener {
            mPdpListItemReviewSummaryClickListener?.onSortingClick()
        }
        binding.tvRating.setOnClickListener {
            mPdpListItemReviewSummaryClickListener?.onRatingFilterClick()
        }
        binding.tvResetFilter.setOnClickListener {
            mPdpListItemReviewSummaryClickListener?.onResetFilter()
        }
    }

    fun setUiData(
        title: String,
        image: String,
        mYotpoReviewItemBottomline: YotpoReviewItemBottomline?,
        mPdpListItemReviewSummaryClickListener: PdpListItemReviewSummaryClickListener,
        appliedRatingFilter: Int?,
        filteredReviewCount: Int?,
    ) {

        // Each field is assigned before setUIData runs, because setUIData reads only the fields
        // and not these parameters.
        this.appliedRatingFilter = appliedRatingFilter
        this.filteredReviewCount = filteredReviewCount
        this.title = title
        this.image = image
        this.mYotpoReviewItemBottomline = mYotpoReviewItemBottomline
        this.mPdpListItemReviewSummaryClickListener = mPdpListItemReviewSummaryClickListener
        setUIData()
    }

    private fun setUIData() {

        // For example, 12 shows "12 filtered reviews" next to the second separator.
        if (filteredReviewCount != null) {
            binding.viewSeparator2.visibility = View.VISIBLE
            binding.tvFilterReivewCount.visibility = View.VISIBLE
            binding.tvFilterReivewCount.text = "$filteredReviewCount filtered reviews"
        } else {
            binding.viewSeparator2.visibility = View.GONE
            binding.tvFilterReivewCount.visibility = View.GONE
        }

        // -1 means no rating filter is applied
        binding.tvResetFilter.isVisible = appliedRatingFilter != null && appliedRatingFilter != -1

        binding.tvProductName.text = title

        try {
            val averageScore =
                String.format(Locale.US, "%.1f", mYotpoReviewItemBottomline?.average_score).toDouble()
            binding.rbPdpStar.rating = averageScore.toFloat()
            binding.tvProductAvgRating.text = averageScore.toString()
        } catch (ex: Exception) {
        }

        // Empty when either the bottomline or its total is null.
        binding.tvTotalReviewCount.text =
            mYotpoReviewItemBottomline?.total_review?.let { "Total Reviews $it" }
                ?: ""


        try {
            // The shimmer drawable shows while the image loads and the product icon shows if the
            // load fails. Exceptions thrown while starting the request are ignored.
            Glide.with(context).load(image)
                .placeholder(R.drawable.shimmer_placeholder).error(R.drawable.ic_plp_img)
                .into(binding.ivProductImage)
        } catch (ex: Exception) {
        }
    }

    /**
     * The host implements this to handle taps, and each method matches one tappable text view.
     */
    interface PdpListItemReviewSummaryClickListener {
        fun onSortingClick()
        fun onRatingFilterClick()
        fun onResetFilter()
    }
}
