/*
 * Binds a list of slot items to full-item banner images loaded with Glide over a shimmer
 * placeholder. Every load outcome, success or failure, is reported to a BannerLoadListener, and
 * item taps go to a BannerListItemClickListener. Both listeners are lateinit and are set together
 * by setMatchesItemClickListener, which must run before any image finishes loading or any item is
 * tapped. The tablet flag picks the tablet URL when one is present and only affects later binds.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.SlotListItem

class HomePageContentSlotViewPager2SliderAdapter(private val context: Context,private var mValues: List<SlotListItem>) : RecyclerView.Adapter<HomePageContentSlotViewPager2SliderAdapter.ViewPagerViewHolder>() {

    /**
     * Used by the click handler set in onBindViewHolder. Touching it before it is assigned throws
     * an UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: BannerListItemClickListener
    /**
     * Called from Glide's request listener once for each bound item's load, so it can fire many
     * times and in any order across items.
     */
    lateinit  var mBannerLoadListener : BannerLoadListener

    interface BannerListItemClickListener{
        fun bannerClicked(position:Int,item:SlotListItem)
    }

    interface BannerLoadListener {
        fun onBannerLoaded()
        fun onBannerLoadFailed()
    }

    private var isTabletView:Boolean = false

    /**
     * Both listeners are assigned together; this is the only place either is set.
     */
    fun setMatchesItemClickListener(listener1: BannerListItemClickListener,mBannerLoadListener: BannerLoadListener){
        mItemClickListener = listener1
        this.mBannerLoadListener = mBannerLoadListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_contentslot_singleitem_banner, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {

        val item = mValues[position]

        try {
            var imageUrl = item.imageUrl
            if(isTabletView){
                // The tablet URL is used only in tablet mode and only when it is non-null and
                // non-empty; otherwise the phone URL stays.
                if(item.imageUrlTablet != null && item.imageUrlTablet!!.isNotEmpty()){
                    imageUrl = item.imageUrlTablet
                }
            }

            // The request uses the adapter's context rather than the holder view's context.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.shimmer_placeholder)
                    .listener( object : RequestListener<Drawable> {
                        // Returning false lets Glide go on to handle the failure in the target as
                        // usual, after the load listener has been told.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            mBannerLoadListener.onBannerLoadFailed()
                            return false
                        }

                        // Returning false lets Glide still put the drawable into the image view
                        // after the listener has been notified.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            mBannerLoadListener.onBannerLoaded()
                            return false
                        }

                    })
                    .into(holder.imageView)

        }catch (e: Exception) {

        }
        // Set outside the try block, so a row stays clickable even if building the image request
        // threw. The position is the one captured at bind time.
        holder.itemView.setOnClickListener {
            mItemClickListener.bannerClicked(position,item)
        }

    }


    fun setIsTabletView(isTabletView: Boolean){
        this.isTabletView = isTabletView
    }

    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageViewHomeSlide)
    }
}
