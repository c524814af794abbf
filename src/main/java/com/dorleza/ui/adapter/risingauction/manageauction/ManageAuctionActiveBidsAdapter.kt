/*
 * Shows a list of active auction bids, one row per WatchList entry, with name, highest bid,
 * highest bidder and a Glide-loaded image. Taps on a row's image or bid button go to the listener
 * set through setOnItemClickListener, which must be set before any row can be tapped.
 */
package com.dorleza.ui.adapter.risingauction.manageauction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.WatchList

class ManageAuctionActiveBidsAdapter
    (
    // Store the context for easy access
    private val context: Context?,
    private val images: ArrayList<WatchList>
) : RecyclerView.Adapter<ManageAuctionActiveBidsAdapter.ViewHolder>() {
    // Set through setOnItemClickListener; a tap before that throws
    // UninitializedPropertyAccessException.
    private lateinit var mItemClickListener: ProductListItemClickListener

    fun setOnItemClickListener(listener: ProductListItemClickListener) {
        mItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        //inflating and returning our view holder
        val view = inflater.inflate(R.layout.auction_active_bids, parent, false)
        return ViewHolder(view)

    }

    // Text is filled in straight from the WatchList item; the size, timer and quantity views are
    // left as the layout has them.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //getting the product of the specified position
        val product = images.get(position)

        val producturl = product?.image

        //binding the data with the viewholder views
        holder.tvPname.text = product?.productName
        // When highestBid or its value is null, toString() gives the text "null" instead of
        // throwing.
        holder.tvPrice.text=product?.highestBid?.highestBid.toString()
        // String concatenation turns a null bid into "(null)".
        holder.tvBidnumbers.text = "("+ product?.highestBid?.highestBid +")"
        holder.ivNobidder.text=product?.highestBid?.highestBidderName

        // Throws if the adapter was built with a null context. The placeholder shows while loading
        // and the error drawable if loading fails.
        Glide.with(context!!).load(producturl).placeholder(R.drawable.ic_plp_img).error(R.drawable.ic_plp_imagenotavailable).diskCacheStrategy(
            DiskCacheStrategy.ALL).into(holder.image)

        holder.image.setOnClickListener {
            mItemClickListener.onProductItemClick("","")
        }

        // The quantity is read from the row's displayed text at tap time. A null auctionID,
        // highestBid or bid value throws a NullPointerException here.
        holder.btnBidnow.setOnClickListener {
            mItemClickListener.onBidnowProductItemClick(product!!.auctionID!!,product.productID,product.highestBid!!.highestBid!!,holder.tvQuantity.text.toString())
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.imageViewActiveBids)
        val tvPname: TextView = view.findViewById<TextView>(R.id.textViewActiveBidsTitle)
        val tvSize: TextView = view.findViewById<TextView>(R.id.textViewActiveBidsSizeValue)
        val tvPrice: TextView = view.findViewById<TextView>(R.id.tv_active_bid_amt)
        val ivNobidder: TextView = view.findViewById<TextView>(R.id.iv_nobidder)
        val tvBidnumbers: TextView = view.findViewById<TextView>(R.id.tv_active_bidnumbers)
        val tvTime: TextView = view.findViewById<TextView>(R.id.tv_active_bids_timer)
        val tvQuantity: TextView = view.findViewById<TextView>(R.id.tv_active_quantity)
        val btnBidnow :Button = view.findViewById(R.id.activeBidBitNowBtn)

    }

    interface ProductListItemClickListener {
        fun onProductItemClick(position: String, sku: String)
        fun onBidnowProductItemClick(auctionID: String, productID: String,highestBid:Long,quantity:String)
    }

}
