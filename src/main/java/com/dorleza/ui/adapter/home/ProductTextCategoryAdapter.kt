/*
 * Shows category titles as a horizontal row of chips. The item whose viewItemType is 1 is drawn as
 * the selected chip on a yellow background, and every other item on a white one. The selection
 * lives in the SlotListItem objects themselves. A tap clears the first selected item, marks the
 * tapped one, asks RecyclerView to rebind both, and then tells the listener. Titles are lowercased
 * with each word's first letter raised, and each chip's right margin is reset on every bind.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.ListitemTextCategorySingleItemBinding
import com.dorleza.repository.model.responseModel.home.SlotListItem

class ProductTextCategoryAdapter(
    private val context: Context,
    private var dataItem: List<SlotListItem>
) : RecyclerView.Adapter<ProductTextCategoryAdapter.ViewHolder>() {

    private var mItemClickListener: ProductCategoryItemClickListener? = null

    interface ProductCategoryItemClickListener {
        fun onChangeCategoryOption(position: Int, item: SlotListItem)
    }

    override fun getItemCount(): Int {
        return dataItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListitemTextCategorySingleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // capitalizes the first letter of every space-separated word
        fun capitalizeFirstLetter(input: String): String {
            return input.split(" ").joinToString(" ") { word ->
                word.capitalize()
            }.trimEnd()
        }

        when (val binding = holder.binding) {
            is ListitemTextCategorySingleItemBinding -> {
                val item = dataItem[position]

                // A null title leaves the text empty.
                binding.tvTextCategoryTitle.text = item.title?.lowercase()?.let {
                        it1 -> capitalizeFirstLetter(it1)
                }

                // Only the value 1 means selected; any other value, including 0, gets the plain
                // background.
                when(item.viewItemType) {
                    1 -> {
                        binding.tvTextCategoryTitle.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                    }
                    else -> {
                        binding.tvTextCategoryTitle.setBackgroundResource(R.drawable.rounded_white_bg_light_grey_btn)
                    }
                }

                // The last chip gets the screen's right padding instead of the gap between chips;
                // with four chips, only position 3 does.
                val marginBetweenCategory = if (position == dataItem.size - 1) {
                    context?.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0
                } else {
                    context?.resources?.getDimension(R.dimen.small_space_between_views)?.toInt()
                        ?: 0
                }
                val layoutParams = binding.tvTextCategoryTitle.layoutParams
                when (layoutParams) {
                    is ConstraintLayout.LayoutParams -> {
                        layoutParams.setMargins(0, 0, marginBetweenCategory, 0)
                    }
                    is RecyclerView.LayoutParams -> {
                        layoutParams.setMargins(0, 0, marginBetweenCategory, 0)
                    }
                }
                binding.tvTextCategoryTitle.layoutParams = layoutParams

                binding.tvTextCategoryTitle.setOnClickListener {
                    // Only the first item marked 1 is cleared. If the tapped chip is already
                    // selected, it is found here, reset, and then set back to 1 below.
                    val updatePrevious = dataItem.filterIndexed { _, it ->
                        it.viewItemType == 1
                    }.firstOrNull()
                    if (updatePrevious != null) {
                        updatePrevious.viewItemType = 0
                        // Rebinding the old chip repaints it with the white background.
                        notifyItemChanged(dataItem.indexOf(updatePrevious))
                    }

                    // The flag is changed on the item object itself, so the new selection survives
                    // rebinds and view recycling.
                    val newItem = dataItem[position]
                    newItem.viewItemType = 1
                    notifyItemChanged(position)

                    // item and dataItem[position] are the same object here, so the listener
                    // already sees its viewItemType set to 1.
                    mItemClickListener?.onChangeCategoryOption(position, item)
                }
            }
        }
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun setMatchesItemClickListener(listener1: ProductCategoryItemClickListener) {
        mItemClickListener = listener1
    }
}
