/*
 * Shows slot items as carousel pages, each an image loaded with Glide over a shimmer placeholder,
 * and reports taps to an optional listener. setData replaces the adapter's own list and rebinds
 * everything. onBindPageViewHolder passes each item and its position to the inner ViewHolder,
 * which reads the adapter's tablet flag, list and listener directly. setIsTabletView does not
 * notify, so it only affects pages bound afterwards.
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
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.customview.carouselview.CarouselAdapter

class HomePageContentSlotCarouselBannerAdapter(private val context: Context)  : CarouselAdapter<HomePageContentSlotCarouselBannerAdapter.ViewHolder>() {

    /**
     * The adapter owns this list: setData copies into it, so later changes to the caller's list do
     * not show here.
     */
    private var data: MutableList<SlotListItem> = ArrayList()

    private var mItemClickListener: CarouselItemClickListener? = null
    private var isTabletView:Boolean = false

    /**
     * Clearing before adding replaces the list rather than appending to it, and
     * notifyDataSetChanged then rebinds every page.
     */
    fun setData(data: List<SlotListItem>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreatePageViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_contentslot_singleitem_crausal_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindPageViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], context,position)

    }

    override fun getPageCount(): Int {
        return data.size
    }

    fun setIsTabletView(isTabletView: Boolean){
        this.isTabletView = isTabletView
    }

    fun setMatchesItemClickListener(listener1: CarouselItemClickListener){
        mItemClickListener = listener1
    }

    interface CarouselItemClickListener{
        fun onCarouselItemClick(position:Int,listItem: SlotListItem)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val backgroundImageView: ImageView = itemView.findViewById(R.id.imageViewHomeSlide)

        fun bind(page: SlotListItem, context: Context,itemPostion:Int) {
            backgroundImageView.clipToOutline =true

            // The phone URL is the default. The tablet URL replaces it only in tablet mode and
            // only when it is non-null and non-empty, so a blank tablet URL falls back to the
            // phone image.
            var imageUrl = page.imageUrl
            if(isTabletView){
                if(page.imageUrlTablet != null && page.imageUrlTablet!!.isNotEmpty()){
                    imageUrl = page.imageUrlTablet
                }
            }

            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.shimmer_placeholder)
                    .into(backgroundImageView)

            // The position is captured at bind time, but the item is looked up in data when the
            // tap happens. With no listener set, a tap does nothing.
            backgroundImageView.setOnClickListener {
                mItemClickListener?.onCarouselItemClick(itemPostion,data.get(itemPostion))
            }
        }


    }
}
