/*
 * Shows thumbnails of review images, loading each item's thumb_url with Glide. Every row uses one
 * layout, whose id serves as the view type returned by getItemViewType and checked in
 * onCreateViewHolder, so each ViewHolder wraps that binding. The list is taken at construction.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemReviewImageListitemBinding
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewImage

class ReviewMediaImageListingAdapter(private val context: Context,private var mValues: List<YotpoReviewImage>) :
    RecyclerView.Adapter< ReviewMediaImageListingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.adapter_listitem_review_image_listitem -> {
                ViewHolder(
                    AdapterListitemReviewImageListitemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The holder keeps its binding as the general ViewBinding type, so it is cast here before
        // its image view can be used.
        if (binding is AdapterListitemReviewImageListitemBinding) {

            val imageData=mValues[position]
            try {
                val imgUrl=imageData.thumb_url

                // A shimmer placeholder shows while loading, and ic_plp_img replaces it if the URL
                // fails to load.
                Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.shimmer_placeholder)
                    .error(R.drawable.ic_plp_img).into(binding.ivProduct)

            } catch (ex: Exception) {

            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_review_image_listitem
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
