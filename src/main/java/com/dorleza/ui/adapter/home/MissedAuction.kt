/*
 * Shows auction products as image-and-price tiles and, once the list holds more than nine
 * products, adds one see-more tile after them. getItemViewType returns layout resource IDs, which
 * onCreateViewHolder inflates directly and maps to ViewHolderitems or ViewHolderseeall.
 * onBindViewHolder dispatches on the same IDs to initLayoutOne or initLayoutTwo. Both click paths
 * call the shared lateinit ProductListItemClickListener, so setMatchesItemClickListener must run
 * before the first tap.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import unnamed.Products

class MissedAuction(
    private val context: Context?,
    private val images: List<Products>,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mItemClickListener: ProductListItemClickListener


    // A trailing "see more" item is added when there are more than nine items
    override fun getItemCount(): Int {
        // Example: 12 products give 13 rows, with position 12 as the see-more tile; 9 products
        // give exactly 9 rows and no see-more.
        return if (images.size > 9) {
            images.size + 1
        } else {
            images.size
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        // Any view type other than the two layout IDs that getItemViewType produces throws
        // IllegalArgumentException.
        when (viewType) {
            R.layout.rectangle_onetext_hometype -> {
                val layoutView =
                    LayoutInflater.from(context).inflate(viewType, parent, false)
                holder =
                    ViewHolderitems(layoutView)
            }
            R.layout.see_more_missed_auction_layout -> {
                val layoutView =
                    LayoutInflater.from(context).inflate(viewType, parent, false)
                holder =
                    ViewHolderseeall(layoutView)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is recomputed from the position, so each cast matches the holder that
        // onCreateViewHolder built for that same type.
        when (getItemViewType(position)) {

            R.layout.rectangle_onetext_hometype -> initLayoutOne(holder as ViewHolderitems, position)
            R.layout.see_more_missed_auction_layout -> initLayoutTwo(holder as ViewHolderseeall, position)

        }

    }

    private fun initLayoutTwo(holder: ViewHolderseeall, pos: Int) {

        // pos is always images.size here, since only that position yields the see-more layout.
        holder.itemView.setOnClickListener {
            mItemClickListener.onSeeAllClickMissedAuction(pos)

        }
    }


    override fun getItemViewType(position: Int): Int {
        // Only position images.size maps to see-more, and getItemCount reaches that position only
        // when there are more than nine products, so shorter lists show product tiles alone.
        return when (position) {
            images.size -> R.layout.see_more_missed_auction_layout
            else -> R.layout.rectangle_onetext_hometype
        }
    }


    private fun initLayoutOne(holder: ViewHolderitems, position: Int) {
        try {
            val products = images[position]
            // With a context present, an empty image list or an empty first URL loads the
            // placeholder drawable itself, so a recycled tile does not keep the previous product's
            // image.
            if (products.productInfo.images.size == 0) {
                context?.let {
                    Glide.with(it)
                        .load(R.drawable.ic_plp_img)
                        .placeholder(R.drawable.ic_plp_img)
                        .into(holder.rImage)
                }
            } else {
                val uri = products.productInfo.images[0]
                try {
                    if (uri != "") {
                        context?.let {
                            Glide.with(it)
                                .load(uri)
                                .placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_img)
                                .into(holder.rImage)
                        }
                    } else {
                        context?.let {
                            Glide.with(it)
                                .load(R.drawable.ic_plp_img)
                                .placeholder(R.drawable.ic_plp_img)
                                .error(R.drawable.ic_plp_img)
                                .into(holder.rImage)
                        }

                    }
                } catch (e: Exception) {

                }
            }
            // The price is prefixed with a pound sign and set only when endPrice is non-null and
            // non-empty. Otherwise tvPrice is cleared.
            if (products.productInfo.endPrice != null && products.productInfo.endPrice!!.isNotEmpty()) {
                holder.tvPrice.text = "\u00A3" + products.productInfo.endPrice
            } else {
                holder.tvPrice.text = ""
            }
            holder.rImage.setOnClickListener {
                mItemClickListener.missedAuctionClick(
                    products.productInfo.sku,
                    products.productInfo.sku,
                    position
                )

            }
        }catch (e:Exception){}
    }


    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        this.mItemClickListener = listener1

    }


    /**
     * Both holders cast their views directly, so each inflated layout must contain these IDs with
     * these widget types, or holder construction throws.
     */
    inner class ViewHolderitems(view: View) : RecyclerView.ViewHolder(view) {

        val rImage = view.findViewById<View>(R.id.rImage) as ImageView
        val tvPrice = view.findViewById<View>(R.id.tv_price) as TextView
    }


    inner class ViewHolderseeall(view: View) : RecyclerView.ViewHolder(view) {

        val constraint_see_more = view.findViewById<View>(R.id.constraint_see_more) as ConstraintLayout
    }

    interface ProductListItemClickListener {
        fun onSeeAllClickMissedAuction(position: Int)
        fun missedAuctionClick(requiredCode: String, sku: String, position: Int)

    }

}
