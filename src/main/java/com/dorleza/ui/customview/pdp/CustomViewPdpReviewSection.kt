/*
 * Fills the product page review summary: the average star rating, the review total, five per-star
 * distribution bars and the first review. init registers the write-review click once, and that
 * click reads the listener field only when tapped. setViewData stores the listener and item, fills
 * the summary when a bottomline exists, and shows or hides the single review card.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorleza.databinding.CustomviewPdpReviewSectionBinding
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewItemBottomline
import com.dorleza.ui.adapter.pdp.PdpPageDataItem
import com.dorleza.ui.customview.BaseCustomView
import java.util.Locale

class CustomViewPdpReviewSection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    private val binding: CustomviewPdpReviewSectionBinding by lazy {
        CustomviewPdpReviewSectionBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private var mPdpPageDataItem: PdpPageDataItem? = null
    private var mPdpReviewSectionClickListener: PdpReviewSectionClickListener? = null

    init {
        setClickListener()
    }

    /**
     * The listener is read at click time, so a tap before setViewData does nothing. A later
     * setViewData call retargets clicks without registering again.
     */
    fun setClickListener() {
        binding.btWriteReview.setOnClickListener {
            mPdpReviewSectionClickListener?.onWriteReviewClick()
        }
    }

    fun setViewData(
        mPdpPageDataItem: PdpPageDataItem,
        mPdpListItemReviewClickListener: CustomViewPdpListItemReview.PdpListItemReviewClickListener,
        mPdpReviewSectionClickListener: PdpReviewSectionClickListener
    ) {
        this.mPdpPageDataItem = mPdpPageDataItem
        this.mPdpReviewSectionClickListener = mPdpReviewSectionClickListener
        // With no bottomline, the rating, count and bars keep whatever they last showed.
        mPdpPageDataItem?.mYotpoReviewListingResponse?.response?.bottomline?.let {
            setBottomlineData(it)
        }
        // perticular one review...
        val reviewItem =
            mPdpPageDataItem?.mYotpoReviewListingResponse?.response?.reviews?.firstOrNull()
        // A null or empty review list hides the review card.
        if (reviewItem != null) {
            binding.cvUserReview.visibility = View.VISIBLE
            binding.cvUserReview.setUiData(reviewItem, mPdpListItemReviewClickListener, true)
        } else {
            binding.cvUserReview.visibility = View.GONE
        }
    }

    private fun setBottomlineData(mYotpoReviewItemBottomline: YotpoReviewItemBottomline) {
        try {
            // Round to one decimal place
            val averageScore = String.format(Locale.US, "%.1f", mYotpoReviewItemBottomline?.average_score).toDouble()
            binding.rbPdpStar.rating = averageScore.toFloat()
            binding.tvAvgRa.text = averageScore.toString()
        } catch (e: Exception) {
        }
        // A null total is shown as 0.
        binding.tvVerifiedRatings.text = "Based on ${mYotpoReviewItemBottomline.total_review ?: 0} reviews"
        // Each bar receives its star count and the shared total, with null counts treated as 0.
        // For example, a total of 10 with six 5-star reviews gives the fifth bar a weight of 60. A
        // total of 0 gives every bar a weight of 0.
        val star_distribution = mYotpoReviewItemBottomline.star_distribution
        binding.ratingDistribution1.setReviewDistributionData("1",
            star_distribution?.`1` ?: 0,
            mYotpoReviewItemBottomline.total_review ?: 0
        )
        binding.ratingDistribution2.setReviewDistributionData("2",
            star_distribution?.`2` ?: 0,
            mYotpoReviewItemBottomline.total_review ?: 0
        )
        binding.ratingDistribution3.setReviewDistributionData("3",
            star_distribution?.`3` ?: 0,
            mYotpoReviewItemBottomline.total_review ?: 0
        )
        binding.ratingDistribution4.setReviewDistributionData("4",
            star_distribution?.`4` ?: 0,
            mYotpoReviewItemBottomline.total_review ?: 0
        )
        binding.ratingDistribution5.setReviewDistributionData("5",
            star_distribution?.`5` ?: 0,
            mYotpoReviewItemBottomline.total_review ?: 0
        )
    }

    /**
     * Implemented by the host to handle the write-review button, forwarded through
     * setClickListener.
     */
    interface PdpReviewSectionClickListener {
        fun onWriteReviewClick()
    }
}
