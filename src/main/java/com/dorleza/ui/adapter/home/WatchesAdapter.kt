/*
 * Shows a list of Product items as rows with the first product image, a name and the current
 * price. Glide loads the image with a placeholder. A tap on a row passes the product's
 * requiredCode, sku and position to the listener given to setMatchesItemClickListener, which must
 * be set before the first tap. All fields are read from the optional productInfo, and each missing
 * value falls back to null or to the handling described at the click.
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
import com.dorleza.R
import com.dorleza.repository.model.responseModel.plp.Product

class WatchesAdapter(private val context: Context?, private val images: List<Product>) :
    RecyclerView.Adapter<WatchesAdapter.ViewHolder>() {

    /**
     * This is lateinit, so a row tap before setMatchesItemClickListener has run throws, unless
     * productInfo or requiredCode is null.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener
    /**
     * Holds the latest inflated row. Each onCreateViewHolder call replaces it and wraps it in a
     * new holder.
     */
    private var view: View? = null

    override fun getItemCount(): Int {
        return this.images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        try {
            this.view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_watches_items, parent, false)
        } catch (e: Exception) {

        }
        return ViewHolder(this.view!!)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = this.images[position]
        // A null productInfo or images list yields null and the placeholder is shown. An empty
        // list also yields null.
        val imageURL = country.productInfo?.images?.firstOrNull()
        holder.tvPname.text = country.productInfo?.name
        // The current price is shown exactly as the model holds it, with no formatting. A null
        // value leaves the text empty.
        holder.tvHeading.text = country.productInfo?.price?.current

        try {
            context?.let {
                // The placeholder shows for a null URL and while loading. Glide replaces any
                // earlier request on a recycled ImageView.
                Glide.with(it)
                    .load(imageURL)
                    .placeholder(R.drawable.ic_plp_img)
                    .into(holder.image)
            }
        } catch (e: java.lang.Exception) {

        }
        // A click on a row without productInfo is ignored. A missing sku is passed as
        // "".
        holder.itemView.setOnClickListener {
            // productInfo is read from the captured Product when the tap happens, and the position
            // is the one bound to this row.
            mItemClickListener.onWatchesSingleClick(
                country.productInfo?.requiredCode ?: return@setOnClickListener,
                country.productInfo?.sku ?: "",
                position
            )

        }

    }



    /**
     * Looks up the row's watch-specific view ids once per inflated row.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById(R.id.watch_image)
        val tvHeading: TextView = view.findViewById(R.id.watch_tv_price)
        val tvPname: TextView = view.findViewById(R.id.watch_tv_pname)
    }

    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        mItemClickListener = listener1
    }

    interface ProductListItemClickListener {
        fun onWatchesSingleClick(requiredCode: String, sku: String, position: Int)
    }

}
