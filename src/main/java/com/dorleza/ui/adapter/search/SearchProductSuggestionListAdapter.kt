/*
 * Shows product search suggestions in a RecyclerView, with one single-item row layout for each
 * entry of the given list. getItemViewType returns that layout id, onCreateViewHolder inflates its
 * binding into a ViewHolder, and onBindViewHolder fills the image, title, top margin and click
 * handler from the list entry at that position. Clicks go to the listener stored by
 * setMatchesItemClickListener, which must be set before any row is tapped because the field is
 * lateinit.
 */
package com.dorleza.ui.adapter.search

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemSearchProductSuggestionSingleItemBinding
import com.dorleza.repository.model.responseModel.search.SearchProductSuggestion

class SearchProductSuggestionListAdapter(
    private val context: Context, private val dataItem: List<SearchProductSuggestion>
) : RecyclerView.Adapter<SearchProductSuggestionListAdapter.ViewHolder>() {

    // Interface for handling item clicks
    interface ProductSuggestionItemClickListener {
        fun onProductItemClick(position: Int, listItem: SearchProductSuggestion)
    }

    /**
     * Read only inside the row click handler, so tapping a row before setMatchesItemClickListener
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: ProductSuggestionItemClickListener

    override fun getItemCount(): Int {
        return dataItem.size
    }

    /**
     * Every position maps to the same layout resource id, and onCreateViewHolder then uses that id
     * as the view type key.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            else -> return R.layout.listitem_search_product_suggestion_single_item
        }
    }

    // Inflate the correct layout and return the appropriate ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.listitem_search_product_suggestion_single_item -> {
                val binding: ViewBinding =
                    ListitemSearchProductSuggestionSingleItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    // Bind data to the corresponding views based on binding type
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val suggestionItem = dataItem[position]
        when (binding) {
            is ListitemSearchProductSuggestionSingleItemBinding -> {
                // Set a foreground drawable for SDK 23 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // View.setForeground only exists from API 23, so older devices get no overlay.
                    binding.ivImage.foreground =
                        ContextCompat.getDrawable(context, R.color.image_overlay_black)
                }
                // A recycled holder may still have a pending load or an image from an earlier row;
                // clearing the request and the drawable first keeps that image from showing here.
                Glide.with(context).clear(binding.ivImage)
                binding.ivImage.setImageDrawable(null)
                // A null or empty image URL leaves the view blank after the clear above; otherwise
                // Glide shows the shimmer placeholder until the URL loads.
                suggestionItem.image?.let {
                    if (it.isNotEmpty()) {
                        val cornerRadius =
                            context.resources?.getDimension(R.dimen.round_corner_size_prg)

                        Glide.with(context).load(suggestionItem.image)
                            .placeholder(R.drawable.shimmer_placeholder)
                            .into(binding.ivImage)

                    }
                }
                binding.tvProductTitle.text = suggestionItem.name

                // Apply a top margin to all items except the first one
                val sidePadding =
                    if (position != 0) context.resources?.getDimension(R.dimen.header_side_padding)
                        ?.toInt() ?: 0 else 0
                val layoutParams =
                    binding.llRootView.layoutParams as ViewGroup.MarginLayoutParams
                // Margins are set again on every bind, so a recycled row moved to position 0 loses
                // its earlier top margin; for example, position 0 gets 0 and position 3 gets
                // header_side_padding in whole pixels.
                layoutParams.setMargins(0, sidePadding, 0, 0)

                // Apply click listener to the layout for handling item clicks
                binding.llRootView.setOnClickListener {
                    // position and suggestionItem are captured at bind time, so the callback
                    // reports the index this row had when it was last bound.
                    mItemClickListener.onProductItemClick(
                        position,
                        suggestionItem
                    )
                }
            }
        }
    }

    // ViewHolder class that holds a reference to the ViewBinding
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // Set the click listener for items
    fun setMatchesItemClickListener(listener1: ProductSuggestionItemClickListener) {
        this.mItemClickListener = listener1
    }
}
