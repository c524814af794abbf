/*
 * Shows product color variations as image rows in a RecyclerView, loading each image with Glide.
 * The selected variation gets a green border and the rest a gray one. A tap on an image passes
 * that variation to the ColorVariationItemListener given at construction; the adapter itself
 * changes no selection.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation

import java.util.ArrayList

class ColorVariationAdapter(
    private val context: Context,
    var list: ArrayList<ProductColorVariation>,
    var position: Int,
    var itemClickListener: ColorVariationItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_IMAGEVIEW = 1
    }

    /**
     * This method will used for creating view by passing Layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so every row has view type 0 and takes the else
        // branch. Both branches inflate the same layout, so the result is the same either way.
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(context)
        viewHolder = when (viewType) {
            VIEW_TYPE_IMAGEVIEW -> {
                val v1 = inflater.inflate(R.layout.item_color_variation, parent, false)
                ImageViewViewHolder(v1)
            }
            else -> {
                val v1 = inflater.inflate(R.layout.item_color_variation, parent, false)
                ImageViewViewHolder(v1)
            }
        }
        return viewHolder
    }

    /**
     * This method will used for shows the resultset data to the view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_IMAGEVIEW -> {
                (holder as ImageViewViewHolder).bind(position)
            }
            else -> {
                (holder as ImageViewViewHolder).bind(position)
            }
        }
    }

    /**
     * This method will give total count of color variations
     */
    override fun getItemCount(): Int {
        return list.size
    }

    private inner class ImageViewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val dataModel: ProductColorVariation = list[position]
            val imageView: ImageView = itemView.findViewById(R.id.iv_colorvariation)
            val colorVariationItem: RelativeLayout  = itemView.findViewById(R.id.rl_colorvariation)

            // The same drawable is the placeholder while loading and the fallback when the URL
            // fails.
            Glide.with(context)
                .load(dataModel.image_url)
                .placeholder(R.drawable.ic_plp_img)
                .error(R.drawable.ic_plp_img)
                .into(imageView)
            // Only selected == true gets the green border; false or null gets gray.
            if ( dataModel.selected==true) {
                colorVariationItem.setBackgroundResource(R.drawable.bg_white_border_green)
            }else{

                colorVariationItem.setBackgroundResource(R.drawable.bg_white_border_gray)
            }

            // The click reads list[position] with the position captured at bind time, so it passes
            // whatever item sits at that index when tapped.
            imageView.setOnClickListener {
                itemClickListener.onItemClick(list[position])
            }
        }
    }
    /**
     * The callback receives the tapped variation itself rather than its index.
     */
    interface ColorVariationItemListener {
        fun onItemClick(_item: ProductColorVariation)
    }

}
