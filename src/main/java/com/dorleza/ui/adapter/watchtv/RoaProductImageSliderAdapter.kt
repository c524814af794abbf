/*
 * Shows a list of image URLs as RecyclerView items, loading each into the item's ImageView with
 * Glide, which falls back to a shimmer placeholder while loading and a fixed drawable on error.
 * The public flag isImagesShowFromBottomsheetDetails picks one of two looks at bind time:
 * fixed-width thumbnails with end spacing, or images with a dark foreground overlay. Taps are
 * passed to the listener given to setMatchesItemClickListener, with the position and URL; while no
 * listener is set, taps do nothing.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R

class RoaProductImageSliderAdapter(
    private val context: Context,
    private var mValues: List<String>,
) : RecyclerView.Adapter<RoaProductImageSliderAdapter.ViewPagerViewHolder>() {

    private var mItemClickListener: RoaProductImageClickListener? = null

    /**
     * Read on every bind, so set it before items are bound; changing it later affects only items
     * bound afterwards.
     */
    var isImagesShowFromBottomsheetDetails:Boolean = false

    class ViewPagerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageViewHomeSlide)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewPagerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.listitem_contentslot_singleitem_banner, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val image = mValues[position]

        try {
            Glide.with(context).load(image).placeholder(R.drawable.shimmer_placeholder).error(R.drawable.ic_plp_img)
                .into(holder.imageView)
        } catch (ex:Exception){

        }


        if (isImagesShowFromBottomsheetDetails){
            // This dimension sets the image width; if resources are null the width becomes 0.
            val imageHeght = context.resources?.getDimension(R.dimen._70sdp)?.toInt() ?: 0

            val layoutParams = holder.imageView.layoutParams
            layoutParams.width = imageHeght
            holder.imageView.layoutParams = layoutParams

            // No end spacing after the last image
            var paddingEndVal = 0
            // With three images, positions 0 and 1 get a _4sdp end margin and position 2 gets 0.
            if (position != mValues.size-1){
                paddingEndVal = context.resources?.getDimension(R.dimen._4sdp)?.toInt() ?: 0
            }

            val layoutParams2 = holder.imageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams2.marginEnd = paddingEndVal
        }else{
            try {
                // View.setForeground exists only from API 23 (M), so older devices skip the
                // overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.imageView.foreground = ContextCompat.getDrawable(
                        context,
                        R.color.image_overlay_black
                    )
                }
            }catch (e:java.lang.Exception){

            }
        }


        // The position and URL are captured at bind time, and the listener is looked up on each
        // tap.
        holder.imageView.setOnClickListener {
            if (mItemClickListener!=null){
                mItemClickListener!!.onProductImageClick(position,item = image)
            }
        }


    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    fun setMatchesItemClickListener(listener1: RoaProductImageClickListener){
        mItemClickListener = listener1
    }

    interface RoaProductImageClickListener {
        fun onProductImageClick(position: Int,item:String)
    }

}
