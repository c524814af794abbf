/*
 * Shows a product's size entries as a row of swatches. An entry whose image value parses as an
 * integer becomes a "+N" count chip. Every other entry loads its image with Glide into a square
 * tile. Callers push new lists through updateData, which diffs them against the current list. The
 * swatch width and click listener are read only while binding, so set them before rows are bound.
 * The holder keeps the inflated background in its tag so an image tile can restore it after a
 * count chip cleared it.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemRoaSwatchesBinding
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product

class RoaSwatchesAdapter(
    private val context: Context,
    private val productData: Product,
    private val productItemPosition: Int
) :

    RecyclerView.Adapter<RoaSwatchesAdapter.ViewHolder>() {
    /**
     * Current entries. updateData replaces them, and getItemCount and binding read them.
     */
    private val data: MutableList<Size> = ArrayList()
    /**
     * Stays null until setMatchesItemClickListener is called, and clicks do nothing until then.
     */
    private var mItemClickListener: VariantOptionClickListener? = null
    /**
     * Set by setVariantSwatchesWidth. Zero or less means the _25sdp dimension is used instead.
     */
    private var calculatedVariantSwatchesWidth = 0
    fun updateData(newList: List<Size>) {
        // The diff has to be computed against the old contents before they are cleared, so the
        // list is swapped only after calculateDiff and the updates are dispatched last.
        val diffResult =
            DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
    override fun getItemCount(): Int {
        return data.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            when (viewType) {
                // getItemViewType always returns this layout id, so any other value fails fast
                // here.
                R.layout.listitem_roa_swatches -> ListitemRoaSwatchesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                else ->
                    throw IllegalArgumentException("unknown view type $viewType")
            }
        // Saves the layout's own background so setImageItemOnView can put it back on a recycled
        // holder that last showed a count chip.
        binding.rlColorvariation.tag = binding.rlColorvariation.background
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListitemRoaSwatchesBinding -> {
                val dataItem = data[position]
                try {
                    // A numeric image value is the count of further variants
                    val colorVariants = dataItem.image
                    // For example "3" gives 3 and a "+3" chip. A non-numeric value throws and
                    // lands in the catch. A null image skips toInt and takes the else branch.
                    val variantsCount = colorVariants?.toInt()
                    if (variantsCount != null) {
                        val defaultImageWidth =
                            context?.resources?.getDimension(R.dimen._25sdp)?.toInt() ?: 0
                        val imageWidth =
                            if (calculatedVariantSwatchesWidth > 0) calculatedVariantSwatchesWidth else defaultImageWidth
                        with(binding) {
                            ivcolorvariation.visibility = View.GONE
                            tvSwatchesCount.visibility = View.VISIBLE
                            tvSwatchesCount.text = "+$variantsCount"
                            // Width wraps the "+N" text while height matches the swatch size, so
                            // the chip lines up with the image tiles.
                            rlColorvariation.layoutParams.let {
                                (it as ViewGroup.MarginLayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            rlColorvariation.layoutParams.height = imageWidth
                            // Background and click listener are cleared because a recycled holder
                            // may still carry an image tile's background and listener.
                            rlColorvariation.background = null
                            rlColorvariation.setOnClickListener(null)
                        }
                    } else {
                        // Variant item
                        setImageItemOnView(dataItem, binding, position)
                    }
                } catch (nfe: Exception) {
                    // Any failure in the count path, including the NumberFormatException from a
                    // non-numeric image value, falls back to the image tile.
                    setImageItemOnView(dataItem, binding, position)
                }
            }
        }
    }
    /**
     * Undoes every chip change: it makes the image visible, hides the count, restores the saved
     * background, sets a square size and attaches a fresh click listener.
     */
    private fun setImageItemOnView(dataItem: Size, binding: ListitemRoaSwatchesBinding, position: Int) {
        try {
            with(binding) {
                ivcolorvariation.visibility = View.VISIBLE
                tvSwatchesCount.visibility = View.GONE
                rlColorvariation.background = rlColorvariation.tag as? Drawable
                // Load errors are swallowed so the sizing and click wiring below still run.
                Glide.with(context).load(dataItem.image)
                    .placeholder(R.drawable.shimmer_placeholder).into(ivcolorvariation)
            }
        } catch (e: Exception) {
        }
        val defaultVariantWidth =
            context?.resources?.getDimension(R.dimen._25sdp)?.toInt() ?: 0
        val variantWidth = if (calculatedVariantSwatchesWidth > 0) calculatedVariantSwatchesWidth else defaultVariantWidth
        // No end margin after the last swatch
        val margin =
            if (position != data.size - 1) context?.resources?.getDimension(R.dimen._3sdp)
                ?.toInt() ?: 0 else 0
        with(binding) {
            rlColorvariation.layoutParams.let {
                (it as ViewGroup.MarginLayoutParams).marginEnd =
                    margin
            }
            // Square tile with the same size for both sides. For example, after
            // setVariantSwatchesWidth(60) the tile is 60 by 60, and before any call it is _25sdp
            // by _25sdp.
            rlColorvariation.layoutParams.width = variantWidth
            rlColorvariation.layoutParams.height = variantWidth

            // View.foreground needs API 23, so older devices get no overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ivcolorvariation.foreground =
                ContextCompat.getDrawable(
                    context,
                    R.color.image_overlay_black
                )
        }
        // The lambda captures position and dataItem as they were at bind time, along with the
        // product and product position given at construction.
        binding.rlColorvariation.setOnClickListener { v: View? ->
            mItemClickListener?.onVariantSwatchesItemClick(position, dataItem,productData,productItemPosition)
        }
    }
    /**
     * Single view type. Returning the layout id lets onCreateViewHolder switch on it.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.listitem_roa_swatches
    }

    class MyDiffUtilSearchCallback(
        private val oldList: List<Size>,
        private val newList: List<Size>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }
        override fun getNewListSize(): Int {
            return newList.size
        }
        /**
         * Entries are matched by image value, so two entries with equal images count as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].image == newList[newItemPosition].image
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so every matched entry is rebound. This also refreshes the end margin,
            // which depends on whether the entry is last.
            return false
        }
    }
    /**
     * Typed as ViewBinding, so onBindViewHolder has to check for the concrete binding class.
     */
    class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setMatchesItemClickListener(listener1: VariantOptionClickListener) {
        this.mItemClickListener = listener1
    }
    interface VariantOptionClickListener {
        fun onVariantSwatchesItemClick(variantItemPostion: Int, item: Size, pItem: Product, productItemPosition: Int)
    }
    fun setVariantSwatchesWidth(width: Int) {
        // Already bound swatches keep their old size until they are rebound.
        this.calculatedVariantSwatchesWidth = width
    }
}
