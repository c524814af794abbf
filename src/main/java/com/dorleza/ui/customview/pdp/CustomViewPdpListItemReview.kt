/*
 * Renders one product review row: reviewer name, star rating, vote counts, thumbs icons, how long
 * ago it was posted, and a horizontal strip of review images. setUiData stores the review and the
 * listener, and the like and dislike handlers read both when tapped. Before that call the listener
 * is null, so taps do nothing. The image list is a single ArrayList shared with the adapter and
 * refilled in place when a review has images. getTimeAgoLegacy turns the review's UTC timestamp
 * into a coarse "N units ago" label.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpListitemReviewBinding
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReview
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewImage
import com.dorleza.ui.adapter.pdp.ReviewMediaImageListingAdapter
import com.dorleza.ui.customview.BaseCustomView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * @ customview
 * @ File : CustomViewPdpListItemReview.kt
 * @ Product : TJC V2.0 ANDROID
 * @ Description : Control Pdp List item of Review layout view
 */
class CustomViewPdpListItemReview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Set by setUiData and read only inside the click handlers, so each tap reports to the
     * listener of the latest bind.
     */
    private var mPdpListItemReviewClickListener: PdpListItemReviewClickListener? = null
    /**
     * The same instance is handed to the adapter in initAdapter, so later binds change its
     * contents rather than replace it.
     */
    private val dataList = ArrayList<YotpoReviewImage>()
    private var mYotpoReview: YotpoReview? = null
    /**
     * Inflated and attached to this view in the property initializer, which runs before the init
     * block below, so binding is ready when initAdapter and setClickListener use it.
     */
    private val binding =
        CustomviewPdpListitemReviewBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: ReviewMediaImageListingAdapter? = null

    init {
        initAdapter()
        setClickListener()
    }

    private fun initAdapter() {
        adapter = ReviewMediaImageListingAdapter(context, dataList)
        binding.rvMediaList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvMediaList.adapter = adapter
    }

    private fun setClickListener() {
        binding.tvReadAllReview.setOnClickListener { mPdpListItemReviewClickListener?.onViewAllReviews() }
        binding.rlLikeHandler.setOnClickListener {
            // Ignore a repeated like on a review already voted up
            if (mYotpoReview?.isVoteUpByMe == true)
                return@setOnClickListener
            // The review id is sent as text, and true marks a like. A review that is not yet voted
            // down can still be liked here.
            mPdpListItemReviewClickListener?.onReviewLikeDislike(mYotpoReview?.id.toString(), true)
        }
        binding.rlDislikeHandler.setOnClickListener {
            // Ignore a repeated dislike on a review already voted down
            if (mYotpoReview?.isVoteDownByMe == true)
                return@setOnClickListener
            // false marks a dislike. The listener decides what to do with an existing like.
            mPdpListItemReviewClickListener?.onReviewLikeDislike(mYotpoReview?.id.toString(), false)
        }
    }

    fun setUiData(
        mYotpoReview: YotpoReview, mPdpListItemReviewClickListener: PdpListItemReviewClickListener,
        isShowAllReviewCTA: Boolean
    ) {
        this.mPdpListItemReviewClickListener = mPdpListItemReviewClickListener
        this.mYotpoReview = mYotpoReview
        // When the review has no user, the name view is left untouched and keeps whatever text it
        // showed before.
        mYotpoReview.user?.apply {
            binding.tvReviewerName.text = display_name ?: ""
        }
        binding.tvReviewTitle.text = mYotpoReview.title
        binding.tvReviewMessage.text = mYotpoReview.content
        binding.tvLikeCount.text = mYotpoReview.votes_up.toString()
        binding.tvDisLikeCount.text = mYotpoReview.votes_down.toString()
        // A missing score shows zero stars.
        binding.rbPdpStar.rating = mYotpoReview.score?.toFloat() ?: 0f
        binding.ivVerified.visibility = if (mYotpoReview.verified_buyer == true) View.VISIBLE else View.GONE
        binding.consLayoutReadAllReview.visibility = if (isShowAllReviewCTA) View.VISIBLE else View.GONE
        // A null vote flag is treated as not voted, so the plain icon is shown.
        binding.ivThubsUp.setImageResource(
            if (mYotpoReview.isVoteUpByMe == true)
                R.drawable.review_thumbs_up_selected
            else
                R.drawable.review_thumbs_up
        )
        binding.ivThubsDown.setImageResource(
            if (mYotpoReview.isVoteDownByMe == true)
                R.drawable.review_thumbs_down_selected
            else
                R.drawable.review_thumbs_down
        )
        // A missing timestamp becomes an empty string, which fails to parse and shows "Unknown
        // time".
        binding.tvTimeAgo.text = getTimeAgoLegacy(mYotpoReview.created_at ?: "")
        // With no images the strip is only hidden. dataList keeps its earlier items until a later
        // review with images replaces them.
        mYotpoReview.images_data.apply {
            if (this != null && this.isNotEmpty()) {
                binding.rvMediaList.visibility = View.VISIBLE
                dataList.clear()
                dataList.addAll(this)
                adapter?.notifyDataSetChanged()
            } else {
                binding.rvMediaList.visibility = View.GONE
            }
        }
    }

    /**
     * Expects millisecond precision and a literal trailing Z, for example
     * "2024-01-01T10:00:00.000Z". Text without the milliseconds throws on parse and is caught,
     * returning "Unknown time".
     */
    fun getTimeAgoLegacy(isoTime: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC") // Assume Z means UTC

        try {
            val date = inputFormat.parse(isoTime)
            val now = System.currentTimeMillis()
            // The elvis operator returns early if parsing yields null, which leaves diff as
            // elapsed milliseconds.
            val diff = now - (date?.time ?: return "Unknown time")

            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val days = TimeUnit.MILLISECONDS.toDays(diff)

            // Checks run from coarsest to finest, with 365-day years and 30-day months. For
            // example, 45 days gives 45/30 = 1, so "1 month ago", and 90 minutes gives 1 hour, so
            // "1 hour ago". A timestamp in the future makes every unit negative, so it falls
            // through to "just now".
            return when {
                days >= 365 -> {
                    val years = days / 365
                    "$years year${if (years > 1) "s" else ""} ago"
                }

                days >= 30 -> {
                    val months = days / 30
                    "$months month${if (months > 1) "s" else ""} ago"
                }

                days > 0 -> "$days day${if (days > 1) "s" else ""} ago"
                hours > 0 -> "$hours hour${if (hours > 1) "s" else ""} ago"
                minutes > 0 -> "$minutes minute${if (minutes > 1) "s" else ""} ago"
                else -> "just now"
            }

        } catch (e: Exception) {
            return "Unknown time"
        }
    }

    /**
     * The host implements this to receive taps on "read all reviews" and on the vote controls.
     */
    interface PdpListItemReviewClickListener {
        fun onViewAllReviews()
        fun onReviewLikeDislike(reviewId: String, isLike: Boolean)
    }
}
