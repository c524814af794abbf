/*
 * Shows a row of product swatches from PdpSwatchesData, where each item's type picks the cell. For
 * type "image", Glide loads data into an image; for type "count", data is shown as text prefixed
 * with "+". Cells at positions 0 to 3 are square, with singleSwatchWidthHeight as their side and a
 * small right gap. From position 4 on, a cell is _15sdp wide with no right margin. Every tap calls
 * onSwatchItemClick without a position, so the listener cannot tell which cell was tapped.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemPdpSwatchesItemBinding

class PdpSwatchesListAdapter(
    private val context: Context,
    private var mValues: List<PdpSwatchesData>,
    private val mPdpSwatchListItemListener: PdpSwatchListItemListener
) : RecyclerView.Adapter<PdpSwatchesListAdapter.ViewHolder>() {

    /**
     * Size in pixels of the square cells, also used as the height of cells from position 4. It
     * starts at 0, so it must be set before binding or those cells get zero size.
     */
    var singleSwatchWidthHeight = 0

    /**
     * Holds a general ViewBinding, so onBindViewHolder checks the concrete binding type before it
     * touches any view.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.adapter_listitem_pdp_swatches_item -> {
                val binding = AdapterListitemPdpSwatchesItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_pdp_swatches_item
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is AdapterListitemPdpSwatchesItemBinding) {
            // View.foreground exists only from API 23 (M), so older devices show the image without
            // the dark overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.ivSwatchImage.foreground = ContextCompat.getDrawable(context, R.color.image_overlay_black)
            }

            val pdpSwatchesData = mValues[position]
            try {
                // A type other than "image" or "count" changes no visibility, so the cell keeps
                // whatever state the recycled view last had.
                if (pdpSwatchesData.type == "image") {
                    binding.materialCardViewHolderInner.visibility = View.VISIBLE
                    binding.tvMoreCount.visibility = View.GONE
                    // Glide shows the shimmer placeholder while loading and ic_plp_img if the load
                    // fails.
                    Glide.with(context).load(pdpSwatchesData.data).placeholder(R.drawable.shimmer_placeholder)
                        .error(R.drawable.ic_plp_img).into(binding.ivSwatchImage)
                } else if (pdpSwatchesData.type == "count") {
                    binding.materialCardViewHolderInner.visibility = View.GONE
                    binding.tvMoreCount.visibility = View.VISIBLE
                    // For example, data "7" is shown as "+7".
                    val swatchTextCount = "+" + pdpSwatchesData.data
                    binding.tvMoreCount.text = swatchTextCount
                }
            } catch (e: Exception) {

            }



            val layoutParams =
                binding.constRootView.layoutParams as ViewGroup.MarginLayoutParams
            // With five items, indices 0 to 3 render as squares and index 4 renders narrow with a
            // right margin of 0.
            if (position >= 4) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    0,
                    layoutParams.bottomMargin
                )
                // Falls back to a width of 0 if the dimension cannot be read.
                binding.constRootView.layoutParams.width =
                    context.resources?.getDimension(R.dimen._15sdp)?.toInt() ?: 0
                binding.constRootView.layoutParams.height = singleSwatchWidthHeight

            } else {
                // This _3sdp right margin is the gap between the square cells.
                val space =
                    context.resources?.getDimension(R.dimen._3sdp)?.toInt() ?: 0
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    space, layoutParams.bottomMargin
                )
                binding.constRootView.layoutParams.width = singleSwatchWidthHeight
                binding.constRootView.layoutParams.height = singleSwatchWidthHeight

            }

            binding.constRootView.setOnClickListener {
                mPdpSwatchListItemListener.onSwatchItemClick()
            }
        }
    }

    interface PdpSwatchListItemListener {
        fun onSwatchItemClick()
    }

    /**
     * The meaning of data depends on type: Glide loads it for "image", and it is the text after
     * "+" for "count".
     */
    data class PdpSwatchesData(val data: String, val type: String)

}
