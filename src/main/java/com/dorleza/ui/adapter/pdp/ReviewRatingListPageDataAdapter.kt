/*
 * Shows a product's review page as a RecyclerView list with two row kinds: one rating summary row
 * and one row per review. Each item's type enum becomes its view type. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder checks the binding's class to fill the custom view and
 * attach its click listener. All rows come from one mutable list. dataNewAdded appends to it,
 * while updateData replaces it and dispatches a DiffUtil result. An item whose type is null or
 * NONE_TYPE makes onCreateViewHolder throw, so only bottomline or section items may be supplied.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.ListitemPdpListitemReviewInfoBottomlineBinding
import com.dorleza.databinding.ListitemPdpListitemReviewRatingDataBinding
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReview
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewItemBottomline
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSummary

class ReviewRatingListPageDataAdapter(
    private val context: Context,
    private val mPdpListItemReviewClickListener: CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    private val mPdpListItemReviewSummaryClickListener: CustomViewPdpReviewSummary.PdpListItemReviewSummaryClickListener
) : RecyclerView.Adapter<ReviewRatingListPageDataAdapter.ViewHolder>() {

    /**
     * Holds the binding as the base ViewBinding type; onBindViewHolder recovers the concrete class
     * with is-checks.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var data = mutableListOf<ReviewRatingPageDataItem>()

    override fun getItemCount(): Int = data.size

    /**
     * Appends without diffing and redraws every row, so rows already on screen are rebound too.
     */
    fun dataNewAdded(newList: MutableList<ReviewRatingPageDataItem>) {
        data.addAll(newList)
        notifyDataSetChanged()
    }

    fun updateData(newList: MutableList<ReviewRatingPageDataItem>) {
        // The callback keeps a reference to this same list, so the diff must finish here, while
        // the old items are still present, before the list is cleared.
        val result = DiffUtil.calculateDiff(MyDiffUtilSearchCallback(this.data, newList))
        data.clear()
        data.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        // A null type falls back to NONE_TYPE (0), which onCreateViewHolder rejects.
        return data[position].pageDataType?.value ?: ReviewRatingPageDataType.NONE_TYPE.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View type 1 inflates the summary layout and 2 inflates the single-review layout.
        val binding = when (viewType) {
            ReviewRatingPageDataType.REVIEW_RATING_BOTTOMLINE.value -> {
                ListitemPdpListitemReviewInfoBottomlineBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

            ReviewRatingPageDataType.REVIEW_RATING_SECTION.value -> {
                ListitemPdpListitemReviewRatingDataBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
        return ViewHolder(binding)
    }

    /**
     * Reassigned on every bind of a summary row, so it refers to the most recently bound one.
     */
    var mListitemPdpListitemReviewInfoBottomlineBinding: ListitemPdpListitemReviewInfoBottomlineBinding? =
        null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (binding) {
            is ListitemPdpListitemReviewInfoBottomlineBinding -> {
                mListitemPdpListitemReviewInfoBottomlineBinding = binding
                // run makes the item the receiver; null title and image are passed as empty
                // strings, and setUiData is skipped if the bottomline is null.
                data[position].run {
                    mYotpoReviewItemBottomline?.let {
                        binding.mListItemPdp.setUiData(
                            title ?: "",
                            image ?: "",
                            it, mPdpListItemReviewSummaryClickListener,
                            appliedRatingFilter, filteredReviewCount
                        )
                    }
                }
            }

            is ListitemPdpListitemReviewRatingDataBinding -> {
                // setUiData is skipped when the item has no review.
                data[position].mYotpoReview?.let {
                    binding.mListItemPdp.setUiData(
                        it,
                        mPdpListItemReviewClickListener, false
                    )

                }

                // Only the last review gets extra space below it
                val bottomSpace =
                    if (position == data.size - 1) context.resources.getDimension(
                        R.dimen.heading_and_slot_space
                    )
                        .toInt() else 0

                (binding.mListItemPdp.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    binding.mListItemPdp.layoutParams.let {
                        // Re-reads the current left, top and right margins so that only the bottom
                        // margin changes.
                        it as ViewGroup.MarginLayoutParams
                        it.leftMargin
                    }, binding.mListItemPdp.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.topMargin
                    }, binding.mListItemPdp.layoutParams.let {
                        it as ViewGroup.MarginLayoutParams
                        it.rightMargin
                    }, bottomSpace
                )
            }
        }
    }

    class MyDiffUtilSearchCallback(
        private val oldList: MutableList<ReviewRatingPageDataItem>,
        private val newList: MutableList<ReviewRatingPageDataItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match only on type, so any two review rows count as the same item.
            return oldList[oldItemPosition].pageDataType == newList[newItemPosition].pageDataType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so every matched item is reported as changed and rebound.
            return false
        }
    }

}
