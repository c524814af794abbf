/*
 * Shows recommended products as cards with an image, a price and a title, and loads each image
 * with Glide. A card tap passes the item's sku and position to a listener. That listener is
 * lateinit and must be set before any card can be tapped.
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
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem

class HpRecommendationAdapter(
    private val context: Context?,
    private  val images: List<HpRecommendationProductItem>
) : RecyclerView.Adapter<HpRecommendationAdapter.ViewHolder>() {

    /**
     * Must be set through setMatchesItemClickListener before a tap. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: HomePageRecommendationItemClickListener
    /**
     * Holds the last inflated view across calls. If inflation throws, the previous view, or null,
     * is what view!! then receives.
     */
    private var view: View? = null

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        try {
            view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_watches_items, parent, false)
        } catch (ex: Exception) {
        }
        return ViewHolder(view!!)
    }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = images[position]
        val imageUri = entry.image
        // The price is shown with a "£" prefix joined directly to entry.price.
        holder.tvHeading.text="£"+ entry.price
        holder.tvPname.text= entry.title
        try {
            // A null context skips the image load, and any exception from Glide is swallowed, so
            // the card keeps whatever image it already had.
            context?.let {
                Glide.with(it).load(imageUri).placeholder(R.drawable.ic_plp_img)
                .into(holder.image)
            }
        } catch (ex: Exception) {
        }
        holder.itemView.setOnClickListener{
            // sku!! is evaluated only at click time, so a null sku throws when the card is tapped,
            // not when it is bound.
            mItemClickListener.onHomePageRecommendationItemClick(entry.sku!!,position)
        }
    }

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    @Suppress("UsePropertyAccessSyntax")
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.watch_image)
        val tvHeading: TextView = view.findViewById(R.id.watch_tv_price)
        val tvPname: TextView = view.findViewById(R.id.watch_tv_pname)
    }

    fun setMatchesItemClickListener(listener1: HomePageRecommendationItemClickListener) {
        mItemClickListener = listener1
    }

    interface HomePageRecommendationItemClickListener {
        fun onHomePageRecommendationItemClick(sku: String,position: Int)
    }

}
