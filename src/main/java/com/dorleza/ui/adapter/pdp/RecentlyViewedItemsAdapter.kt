/*
 * Shows recently viewed product images from a list of URLs and reports card taps to a listener
 * together with a list type. setRecentlyListener sets both the listener and the type. Until it is
 * called the type stays RECENTLY_VIEW and a tap throws, because the click handler dereferences
 * mlistener with !!.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.ui.customview.RecentlyViewedItemsCustomview.LIST_ITEM_TYPE
import com.dorleza.ui.customview.RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.RECENTLY_VIEW

class RecentlyViewedItemsAdapter(private val context: Context, private val images:ArrayList<String>) :
    RecyclerView.Adapter<RecentlyViewedItemsAdapter.RecentlyViewedItemsViewHolder>() {
    var mlistener : RecentlyViewItemsClickedListener?= null
    private var productListType: LIST_ITEM_TYPE = RECENTLY_VIEW



    class RecentlyViewedItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv: ImageView = view.findViewById(R.id.imageview)
        val cardView: CardView = view.findViewById(R.id.cardview)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecentlyViewedItemsViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.recently_viewed_items, parent, false)
        return RecentlyViewedItemsViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecentlyViewedItemsAdapter.RecentlyViewedItemsViewHolder, position: Int) {
        val image = images[position]

        // ic_plp_img shows while loading and ic_plp_imagenotavailable replaces it if the load
        // fails.
        Glide.with(context).load(image).placeholder(R.drawable.ic_plp_img)
            .error(R.drawable.ic_plp_imagenotavailable).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv)

        // The position is captured when the row is bound, while productListType is read at tap
        // time, so a later setRecentlyListener call changes the type reported by rows already on
        // screen.
        holder.cardView.setOnClickListener{
            mlistener!!.onRecentlyViewClicked(position,productListType)
        }

    }
    fun setRecentlyListener(listener : RecentlyViewItemsClickedListener,productListType:LIST_ITEM_TYPE){
        mlistener = listener
        this.productListType=productListType
    }

    interface RecentlyViewItemsClickedListener {
        fun onRecentlyViewClicked(position:Int,listItemType: LIST_ITEM_TYPE)

    }
}
