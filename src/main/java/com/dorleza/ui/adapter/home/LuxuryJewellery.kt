/*
 * Binds a list of products into price-and-image tiles inflated from rectangle_onetext_hometype,
 * with one tile per product and no extra rows. onBindViewHolder takes the first image URL and the
 * current price from each product's productInfo. It loads the image through Glide when a context
 * is present and sends image taps to the DesignJwelleryListItemClickListener. That listener is
 * lateinit, so setDesignJewelleryItemClickListener has to be called before any tile image is
 * tapped.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.plp.Product

class LuxuryJewellery(private val context: Context?, private val images: List<Product>) :
    RecyclerView.Adapter<LuxuryJewellery.ViewHolder>() {

    private lateinit var mItemClickListener: DesignJwelleryListItemClickListener


    override fun getItemCount(): Int {
        return  images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.rectangle_onetext_hometype, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = images[position]
        // Safe calls plus getOrNull(0) give null, not an exception, when productInfo, its image
        // list or the first entry is missing.
        val uri: String? = product.productInfo?.images?.getOrNull(0)
        holder.tvPrice.text = product.productInfo?.price?.current
        try {
            context?.let {
                // Glide decodes at 100 by 100 pixels and keeps both source and resized data in the
                // disk cache; with a null context nothing is loaded.
                Glide.with(it)
                    .load(uri)
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_plp_img)
                    .into(holder.rImage)
            }

        }catch (e:Exception){}
        // The listener receives an empty string for a null sku, plus the position captured when
        // this row was bound.
        holder.rImage.setOnClickListener {
            mItemClickListener.onDesignJewellerySingleClick(
                product.productInfo!!.requiredCode,
                product.productInfo?.sku ?: "",
                position
            )

        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rImage = view.findViewById<View>(R.id.rImage) as ImageView
        val tvPrice = view.findViewById<View>(R.id.tv_price) as TextView
    }

    fun setDesignJewelleryItemClickListener(listener1: DesignJwelleryListItemClickListener) {
        this.mItemClickListener = listener1

    }

    interface DesignJwelleryListItemClickListener {
        fun onDesignJewellerySingleClick(requiredCode: String, sku: String, position: Int)
    }
}
