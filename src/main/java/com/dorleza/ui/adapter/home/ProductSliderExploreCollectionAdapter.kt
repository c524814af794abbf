/*
 * Lays out a horizontal strip in which each entry of dataItem is shown as a pair of images: the
 * first and second SlotListItem of an inner list. Glide loads both images over a shimmer
 * placeholder. A tap on either image reports the outer position, the inner index 0 or 1, and the
 * tapped item to the listener. The listener may be left unset, in which case taps do nothing. Each
 * bind also resets the root view's right margin, so spacing stays correct when a view is reused at
 * another position.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemProductSliderExploreCollectionSingleItemBinding
import com.dorleza.repository.model.responseModel.home.SlotListItem

/**
 * Every inner list must hold at least two items, because indexes 0 and 1 are read with no bounds
 * check; any further items are ignored.
 */
class ProductSliderExploreCollectionAdapter(
    private val context: Context,
    private val dataItem: List<List<SlotListItem>>
) : RecyclerView.Adapter<ProductSliderExploreCollectionAdapter.ViewHolder>() {

    private var mItemClickListener: ExploreTheCollectionClickListener? = null

    interface ExploreTheCollectionClickListener {
        fun onExploreItemClick(mainPosition: Int, innerPosition: Int, item: SlotListItem)
    }

    override fun getItemCount(): Int {
        return dataItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemProductSliderExploreCollectionSingleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is typed on the general ViewBinding, so the binding is narrowed here before
        // its views are used.
        when (val binding = holder.binding) {
            is ListitemProductSliderExploreCollectionSingleItemBinding -> {
                Glide
                    .with(context)
                    .load(
                        dataItem[position][0].imageUrl
                    )
                    .placeholder(
                        R.drawable.shimmer_placeholder
                    ).into(
                        binding.imageFirst
                    )


                Glide
                    .with(context)
                    .load(
                        dataItem[position][1].imageUrl
                    )
                    .placeholder(
                        R.drawable.shimmer_placeholder
                    ).into(
                        binding.imageSecond
                    )

                // position is captured at bind time, and dataItem is read again only when the tap
                // happens.
                binding.imageFirst.setOnClickListener {
                    mItemClickListener?.onExploreItemClick(
                        position,
                        0,
                        dataItem[position][0]
                    )
                }
                binding.imageSecond.setOnClickListener {
                    mItemClickListener?.onExploreItemClick(
                        position,
                        1,
                        dataItem[position][1]
                    )
                }


                //logic to set the margin between the items and paddingRight for last item
                val marginBetweenViewItems = if (position == dataItem.size - 1) {
                    // With three entries, only position 2 takes this branch; positions 0 and 1 get
                    // small_space_between_views.
                    context?.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0
                } else {
                    context?.resources?.getDimension(R.dimen.small_space_between_views)?.toInt()
                        ?: 0
                }
                // The margin is set only for these two LayoutParams types; any other type is left
                // unchanged. Assigning the params back makes the view lay out again.
                val layoutParams = binding.clSliderBigRoot.layoutParams
                when (layoutParams) {
                    is ConstraintLayout.LayoutParams -> {
                        layoutParams.setMargins(0, 0, marginBetweenViewItems, 0)
                    }
                    is RecyclerView.LayoutParams -> {
                        layoutParams.setMargins(0, 0, marginBetweenViewItems, 0)
                    }
                }
                binding.clSliderBigRoot.layoutParams = layoutParams
            }
        }
    }

    /**
     * One holder class serves every row and just keeps the binding.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun setMatchesItemClickListener(listener1: ExploreTheCollectionClickListener) {
        mItemClickListener = listener1
    }
}
