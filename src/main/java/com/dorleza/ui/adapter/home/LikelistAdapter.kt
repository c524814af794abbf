/*
 * Shows liked products as image-only tiles, loaded with Glide into a recycled view. Tapping any
 * tile calls one callback that carries no item data.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.likelist.Product
import java.util.ArrayList

/**
 * images is read by position only and is not changed here.
 */
class LikelistAdapter(
    val context: Context?,
    private val images: ArrayList<Product>
):RecyclerView.Adapter<LikelistAdapter.ViewHolder>() {
    /**
     * Must be set through setMatchesItemClickListener before a tile is tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener
    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The inflater is built from the adapter's own context, not parent.context.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.recently_viewed_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       val entry = images[position]
        // imagesLike!! throws if it is null. An empty value loads the placeholder drawable, so a
        // recycled tile does not keep the previous product's image.
        val isUri: Boolean = entry.imagesLike!!.isNotEmpty()
        try {
            if (isUri) {
                // A null context skips loading in both branches, and any exception from Glide is
                // swallowed.
                context?.let {
                    Glide.with(it).load(entry.imagesLike)
                        .placeholder(R.drawable.ic_plp_img).into(holder.image)
                }
            } else {
                context?.let {
                    Glide.with(it).load(R.drawable.ic_plp_img)
                        .placeholder(R.drawable.ic_plp_img)
                        .into(holder.image)
                }
            }
        } catch (ex: Exception) {
        }
        // Only the image view is clickable, and the callback cannot tell which tile was tapped.
        holder.image.setOnClickListener {
            mItemClickListener.likeListClick()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val image: ImageView = view.findViewById(R.id.imageview)
    }

    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        mItemClickListener = listener1
    }

    interface ProductListItemClickListener {
        fun likeListClick()
    }

}
