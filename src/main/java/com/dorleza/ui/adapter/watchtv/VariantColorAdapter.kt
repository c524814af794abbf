/*
 * Shows a horizontal row of variant images, one Size per item, and reports taps to a registered
 * listener. updateData diffs the current list against the new one, treating items with the same
 * image as the same item. It then replaces the backing list and dispatches the changes. Because
 * areContentsTheSame always returns false, every item that is kept is rebound. Each row loads its
 * image with Glide, gets a bordered background, and gets an end margin of _4sdp unless it is the
 * last row. Taps do nothing until setMatchesItemClickListener has been called.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemVariatColorBinding
import com.dorleza.repository.model.responseModel.pdp.Size

class VariantColorAdapter(
    private val context: Context
) :
    RecyclerView.Adapter<VariantColorAdapter.ViewHolder>() {
    private val data: MutableList<Size> = mutableListOf()

    fun updateData(newList: List<Size>) {
        // The callback holds the same list object as data, so the diff must be calculated before
        // data is cleared.
        val diffUtil = MyDiffUtilSearchCallback(data, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        data.clear()
        data.addAll(newList)
        // Changes are dispatched after the swap, so getItemCount and later binds already see the
        // new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is only one view type. Using the layout id as the type lets onCreateViewHolder
        // match it directly.
        return R.layout.listitem_variat_color
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            R.layout.listitem_variat_color -> {
                val binding = ListitemVariatColorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListitemVariatColorBinding -> {
                // Any exception thrown while starting the Glide load is caught, and the rest of
                // the row is still bound.
                try {
                    Glide.with(context).load(data[position].image)
                        .placeholder(R.drawable.shimmer_placeholder)
                        .into(binding.ivcolorvariation)
                } catch (e: Exception) {
                }

                // With three items, positions 0 and 1 get the _4sdp margin and position 2 gets 0.
                // When an item is appended, the old last row is rebound because contents never
                // compare equal, so it picks up the margin.
                val rightMargin = if ((position == data.size - 1)) {
                    0
                } else {
                    context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
                }

                (binding.rlColorvariation.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = rightMargin
                }
                binding.rlColorvariation.setBackgroundResource(R.drawable.rounded_light_gray_bordered_bg_white)

                binding.rlColorvariation.setOnClickListener {
                    // The position is captured at bind time, and the Size is read from data when
                    // the tap happens.
                    mItemClickListener?.onVariantColorItemClick(position, data[position])
                }
            }
        }
    }

    /**
     * Keeps the generic ViewBinding so that onBindViewHolder can check its concrete type.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    class MyDiffUtilSearchCallback(
        private val oldList: List<Size>,
        private val newList: List<Size>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldList[oldItemPosition]
            val newData = newList[newItemPosition]
            // Identity is the image value alone, so two entries with the same image look like one
            // item to the diff.
            return oldData.image == newData.image
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so each matched item is rebound on every update.
            return false
        }
    }

    /**
     * Null until set; while it is null, taps are ignored.
     */
    private var mItemClickListener: VariantColorClickListener? = null

    fun setMatchesItemClickListener(listener1: VariantColorClickListener) {
        mItemClickListener = listener1
    }

    interface VariantColorClickListener {
        fun onVariantColorItemClick(position: Int, item: Size)
    }
}
