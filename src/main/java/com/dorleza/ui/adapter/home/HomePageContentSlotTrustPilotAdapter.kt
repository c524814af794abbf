/*
 * Lays out a fixed list of slot images in a RecyclerView, one view type built from a generated
 * view binding. Each bind sets the right margin and the width that setListItemWidth supplied. It
 * then loads the phone or tablet image into a custom Glide target, and once the image arrives it
 * sizes the view's height to keep the image's aspect ratio. Each holder keeps its current target
 * so the next bind can cancel it first. setIsTabletView, setListItemWidth and the click listener
 * should be set before binding, since none of them trigger a rebind.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorleza.R
import com.dorleza.databinding.ListitemContentslotSingleitemTrustPilotBinding
import com.dorleza.repository.model.responseModel.home.SlotListItem

class HomePageContentSlotTrustPilotAdapter (private val context: Context,
                                            private val dataItem:List<SlotListItem>) : RecyclerView.Adapter<HomePageContentSlotTrustPilotAdapter.ViewHolder>() {


    /**
     * Read only inside onBindViewHolder, so changing it affects only rows bound afterwards.
     */
    private var isTabletView = false
    private var mItemClickListener: TrustPilotListItemClickListener? = null

    /**
     * Width in pixels applied to every image view. It stays 0 until setListItemWidth is called.
     */
    private var _listItemWidth = 0

    interface TrustPilotListItemClickListener{
        fun onTrustPilotItemClick(listItem: SlotListItem)
    }

    override fun getItemCount(): Int = dataItem.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the layout id returned by getItemViewType is accepted; any other view type throws.
        when (viewType) {
            R.layout.listitem_contentslot_singleitem_trust_pilot -> {
                val  binding =
                    ListitemContentslotSingleitemTrustPilotBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val listItem = this.dataItem[position]

        when(binding) {

            is ListitemContentslotSingleitemTrustPilotBinding -> {

                // Every item but the last is spaced by trust_pilot_space. The last one instead
                // gets screen_padding_right, so the row ends with the screen padding rather than
                // the gap between items.
                val resourceMarginRight = if (position != dataItem.size -1) {
                    context.resources?.getDimension(R.dimen.trust_pilot_space)?.toInt() ?: 0
                } else {
                    context.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0
                }

                val params = binding.ivImage.layoutParams
                // Margins are applied only when the params are one of these two margin-capable
                // types; other params keep their margins, but the width below is still set.
                if (params is ConstraintLayout.LayoutParams) {
                    params.setMargins(0,0, resourceMarginRight, 0)
                }
                else if (params is RecyclerView.LayoutParams) {
                    params.setMargins(0,0, resourceMarginRight, 0)
                }
                params.width = _listItemWidth
                binding.ivImage.layoutParams = params

                var imageUrl = listItem.imageUrl
                if(isTabletView){
                    if(listItem.imageUrlTablet != null && listItem.imageUrlTablet!!.isNotEmpty()){
                        imageUrl = listItem.imageUrlTablet
                    }
                }
                // Clearing the previous request first stops an image started for an earlier item
                // from landing in this recycled holder.
                holder.imageTarget?.let { Glide.with(binding.ivImage.context).clear(it) }
                holder.imageTarget = Glide.with(binding.ivImage.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.shimmer_placeholder)
                    .into(object : CustomTarget<Drawable>() {

                        // Glide calls this when it clears the request, including through the clear
                        // in the next bind of this holder.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Called when the request is cleared on a lifecycle call or when the
                            // holder is rebound. The bitmap may no longer be used, so the view
                            // shows the placeholder instead.
                            binding.ivImage.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            binding.ivImage.setImageDrawable(resource)
                            // The height is computed in a posted runnable, after the view has been
                            // laid out and its width is known. For example, a width of 300 with a
                            // 600×200 image gives a height of 300 × 200 / 600 = 100.
                            binding.ivImage.post {
                                val params = binding.ivImage.layoutParams
                                params.height = (binding.ivImage.width * (resource.intrinsicHeight)) / (resource.intrinsicWidth)
                                binding.ivImage.layoutParams = params
                            }
                        }

                    })

                // The item is captured at bind time, so a tap reports the item this row was bound
                // to. With no listener set, a tap does nothing.
                binding.ivImage.setOnClickListener(View.OnClickListener {
                    mItemClickListener?.onTrustPilotItemClick(listItem)
                })
            }


        }

    }

    /**
     * Returns the layout id as the single view type, matching the only branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.listitem_contentslot_singleitem_trust_pilot
    }



    /**
     * The binding is stored as the general ViewBinding type, which is why onBindViewHolder checks
     * its concrete type. imageTarget holds the last Glide target so that the next bind can clear
     * it.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageTarget: CustomTarget<Drawable>? = null
    }

    fun setIsTabletView(isTabletView: Boolean){
        this.isTabletView = isTabletView

    }

    fun setListClickListener(trustPilotListItemClickListener: TrustPilotListItemClickListener){
        mItemClickListener = trustPilotListItemClickListener
    }

    fun setListItemWidth(litItemWidth: Int) {
        _listItemWidth = litItemWidth
    }
}
