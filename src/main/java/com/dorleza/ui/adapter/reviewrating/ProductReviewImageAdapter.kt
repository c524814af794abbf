/*
 * Lists review images and an add tile in a RecyclerView, choosing the layout for each row from the
 * item's type field. getItemViewType returns that type. onCreateViewHolder inflates
 * list_item_imageview for VIEW_TYPE_IMAGEVIEW and list_item_imageview_add for anything else.
 * onBindViewHolder applies the same test when it casts the holder. Tapping an image's remove icon
 * or the add tile hands the item at that position to the listener.
 */
package com.dorleza.ui.adapter.reviewrating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage

class ProductReviewImageAdapter(private val context: Context, var list: ArrayList<ProductReviewImage>,var itemClickListener: OnReviewImageItemClickListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner implements this; onItemRemoveClick gets only the item, so the owner must locate it
     * in the list itself.
     */
    interface OnReviewImageItemClickListener {
        fun onItemClick(_item: ProductReviewImage)
        fun onItemRemoveClick(_item: ProductReviewImage)
    }

    companion object {
        const val VIEW_TYPE_IMAGEVIEW = 1
        const val VIEW_TYPE_IMAGEVIEW_ADD = 2
    }

    /**
     * Types other than VIEW_TYPE_IMAGEVIEW fall through to the add layout, so
     * VIEW_TYPE_IMAGEVIEW_ADD needs no explicit check.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_IMAGEVIEW)
            return ImageViewViewHolder(
                LayoutInflater.from(context).inflate(R.layout.list_item_imageview, parent, false)
            )
        return ImageViewAddViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_imageview_add, parent, false)
        )
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Mirrors the type test in onCreateViewHolder so the cast always targets the holder class
        // built for this view type.
        if (item != null && item!!.type == VIEW_TYPE_IMAGEVIEW) {
            (holder as ImageViewViewHolder).bind(position)
        } else {
            (holder as ImageViewAddViewHolder).bind(position)
        }

    }

    /**
     * The stored type is used directly as the RecyclerView view type.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position]?.type!!
    }

    private inner class ImageViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = list[position]
            val ivRemoveImage = itemView.findViewById<ImageView>(R.id.iv_remove_image)
            val imageView = itemView.findViewById<ImageView>(R.id.iv_review)
            // The same drawable serves as the loading placeholder and as the fallback on error.
            Glide.with(context).load(item.path).placeholder(R.drawable.ic_plp_img).error(R.drawable.ic_plp_img).into(imageView)

            // The click reads list[position] using the position captured at bind time.
            ivRemoveImage.setOnClickListener { v -> itemClickListener.onItemRemoveClick(list[position]) }
        }
    }

    private inner class ImageViewAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val item = list[position]
            // A tap anywhere on the tile reports the item at this position through onItemClick.
            itemView.setOnClickListener { v -> itemClickListener.onItemClick(list[position]) }
        }
    }
}
