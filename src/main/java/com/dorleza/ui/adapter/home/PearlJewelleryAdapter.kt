/*
 * Binds products into tiles from adapter_pearl_jewellery_items that show image, name and current
 * price, one tile per product. Each new view is inflated into the viewPearl field and then wrapped
 * in a ViewHolder. Each bind reads the first image URL, price and name through safe calls and
 * loads the image with Glide when the activity is present. A tap on the whole tile goes to the
 * lateinit ProductListItemClickListener set through setMatchesItemClickListener.
 */
package com.dorleza.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.plp.Product

class PearlJewelleryAdapter(var activity: FragmentActivity?, private val images: List<Product>) :
    RecyclerView.Adapter<PearlJewelleryAdapter.ViewHolder>() {

    private lateinit var mItemClickListener: ProductListItemClickListener
    private var viewPearl: View? = null

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        try {
            viewPearl = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_pearl_jewellery_items, parent, false)
        } catch (e: Exception) {
        }
        return ViewHolder(
            viewPearl!!
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val product = images[position]

        // A missing productInfo or empty image list yields a null uri, and the price and name
        // texts become null, which a TextView shows as empty.
        val uri: String? = product.productInfo?.images?.getOrNull(0)
        holder.tvPrice.text = product.productInfo?.price?.current
        holder.tvPname.text = product.productInfo?.name

        try {
            activity?.let {
                Glide.with(it)
                    .load(uri)
                    .placeholder(R.drawable.ic_plp_img)
                    .into(holder.image)
            }

        } catch (e: Exception) {

        }

        holder.itemView.setOnClickListener {

            // A tap on a product without productInfo is ignored. A missing sku is sent as "".
            mItemClickListener.onPearlJewelleryClick(
                product.productInfo?.requiredCode ?: return@setOnClickListener,
                product.productInfo?.sku ?: "",
                position
            )

        }

    }

    /**
     * The casts require the layout to hold an ImageView with id image and TextViews tv_price and
     * tv_pname, or holder creation throws.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<View>(R.id.image) as ImageView

        val tvPrice = view.findViewById<View>(R.id.tv_price) as TextView
        val tvPname = view.findViewById<View>(R.id.tv_pname) as TextView
    }

    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        this.mItemClickListener = listener1

    }

    interface ProductListItemClickListener {
        fun onPearlJewelleryClick(requiredCode: String, sku: String, position: Int)
    }
}
