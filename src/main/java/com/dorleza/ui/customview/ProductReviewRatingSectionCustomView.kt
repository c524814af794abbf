package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.CustomReviewRatingSectionBinding
import com.dorleza.utils.NumberFormatting

/**
 * Shows the average rating, the review count and one breakdown row per star value from 1 to 5.
 * Taps on the write-review button go to the registered listener.
 */
class ProductReviewRatingSectionCustomView : LinearLayout {

    private var reviewRatingListener: ReviewRatingSectionListener? = null
    private lateinit var customReviewRatingSectionBinding: CustomReviewRatingSectionBinding

    /**
     * Identifies whether reviews are available or not
     */
    var isNoReviews = true

    constructor(context: Context) : super(context) {
        //initializing the view
        initView()
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        //initializing the view
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        //initializing the view
        initView()
    }

    /**
     * Initializing the view
     */
    private fun initView() {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        customReviewRatingSectionBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_review_rating_section, this, true
        )

        // The listener is read at tap time, so it can be set after inflation. Taps before it is
        // set are dropped.
        customReviewRatingSectionBinding.btWriteReview.setOnClickListener {
            reviewRatingListener?.onWriteReviewButtonClick()
        }
        // The binding starts in the empty state, matching the property default, until setUiData
        // says otherwise.
        customReviewRatingSectionBinding.isNoReviews = true
    }

    /**
     * For changing the write review button visibility
     * @param isShowWriteReview shows or hides the button
     */
    fun changeWriteReviewVisibility(isShowWriteReview: Boolean) {
        customReviewRatingSectionBinding.isShowWriteReview = isShowWriteReview
    }

    /**
     * For setting up the data to views
     * @param totalRatingCount - total rating count value
     * @param averageRating - average rating
     * @param oneRatingTotalCount - count of 1 rating
     * @param twoRatingTotalCount - count of 2 rating
     * @param threeRatingTotalCount - count of 3 rating
     * @param fourRatingTotalCount - count of 4 rating
     * @param fiveRatingTotalCount - count of 5 rating
     */
    fun setUiData(
        totalReviewCount: Int?,
        totalRatingCount: Int?,
        averageRating: Double?,
        oneRatingTotalCount: Int?,
        twoRatingTotalCount: Int?,
        threeRatingTotalCount: Int?,
        fourRatingTotalCount: Int?,
        fiveRatingTotalCount: Int?
    ) {
        // A null average leaves the rating bar and value text as they were, including values from
        // an earlier call.
        if (averageRating != null) {
            //setting average rating to the rating bar
            customReviewRatingSectionBinding.ratingBarView.rating = averageRating.toFloat()

            //setting average rating value to the text view
            customReviewRatingSectionBinding.tvRatingValue.text = NumberFormatting.formatting(averageRating, 1).toString()
        }

        //setting total reviews text to the text view
        totalReviewCount?.let {
            // The singular is used for 0 and 1: 1 gives "1 Review", 12 gives "12 Reviews".
            customReviewRatingSectionBinding.tvTotalReviews.text = if(it <= 1) "$it Review" else "$it Reviews"
        } ?: kotlin.run {
            // A null count is shown as zero, in the same singular form.
            customReviewRatingSectionBinding.tvTotalReviews.text = "0 Review"
        }

        //setting data to the 1 rating view
        customReviewRatingSectionBinding.ratingOverview1.setUiData(
            "1",
            oneRatingTotalCount, totalRatingCount
        )

        //setting data to the 2 rating view
        customReviewRatingSectionBinding.ratingOverview2.setUiData(
            "2",
            twoRatingTotalCount, totalRatingCount
        )

        //setting data to the 3 rating view
        customReviewRatingSectionBinding.ratingOverview3.setUiData(
            "3",
            threeRatingTotalCount, totalRatingCount
        )

        //setting data to the 4 rating view
        customReviewRatingSectionBinding.ratingOverview4.setUiData(
            "4",
            fourRatingTotalCount, totalRatingCount
        )

        //setting data to the 5 rating view
        customReviewRatingSectionBinding.ratingOverview5.setUiData(
            "5",
            fiveRatingTotalCount, totalRatingCount
        )

        //identifying whether ratings and reviews are available or not
        isNoReviews = totalRatingCount == null || totalRatingCount == 0
        // Empty means a null or zero count only. Any other value, negative included, shows the
        // rating content.
        customReviewRatingSectionBinding.isNoReviews = isNoReviews

    }

    /**
     * For setting the review rating listener
     * @param reviewRatingListener - review button click callback
     */
    fun setReviewRatingSectionListener(reviewRatingListener: ReviewRatingSectionListener) {
        this.reviewRatingListener = reviewRatingListener
    }

    /**
     * Callback for review button click
     */
    interface ReviewRatingSectionListener {
        fun onWriteReviewButtonClick()
    }
}
