/*
 * Lists frequently bought products in a RecyclerView. Each item shows a title, a price, a
 * struck-through discount price, a discount label and an image loaded with Glide. Tapping the
 * image passes the product's id to the listener set through setMatchesItemClickListener. That call
 * must come before any tap because the field is lateinit.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.frequentlyLikeComplete.FrequentlyBought

class FrequentlyBoughtAdapter(private val context: Context,
                              private val images: List<FrequentlyBought>) : RecyclerView.Adapter<FrequentlyBoughtAdapter.ViewHolder>() {
    private lateinit var mItemClickListener: ProductListItemClickListener
    override fun getItemCount(): Int  = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.frequently_bought_list_items,parent,false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val images1 = images[position]
        val imageLink = images1.imageLink

        holder.tvPname.text = images1.title
        holder.tvAmt.text = images1.price
        // Wraps the percentage text exactly as given, so "20%" becomes "(20% OFF)".
        holder.tvSpldiscountprice.text = "("+images1.discountPercentage+" OFF)"
        // The strike-through flag is ORed into the existing flags, so other flags stay set and
        // repeated binds change nothing.
        holder.tvSplprice.paintFlags = holder.tvSplprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.tvSplprice.text = images1.discountPrice
            // Glide shows the placeholder while loading and the error drawable if loading fails.
            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
            Glide.with(context).load(imageLink)
            .placeholder(R.drawable.ic_plp_img)
            .error(R.drawable.ic_plp_imagenotavailable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.image)

        // The id is captured on each bind, so a recycled holder always reports the product it
        // currently shows.
        holder.image.setOnClickListener { mItemClickListener.onInterestClick(images1.id)

        }
    }
    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        mItemClickListener = listener1
    }

    interface ProductListItemClickListener {
        fun onInterestClick(position: String)


    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image);
        val tvPname: TextView = view.findViewById(R.id.tv_pname);
        val tvAmt: TextView = view.findViewById(R.id.tv_amt);
        val tvSpldiscountprice: TextView = view.findViewById(R.id.tv_spldiscountPrice);
        val favouriteImg: ImageView = view.findViewById(R.id.favouriteImg);
        val tvSplprice: TextView = view.findViewById(R.id.tv_splPrice);
    }

}
