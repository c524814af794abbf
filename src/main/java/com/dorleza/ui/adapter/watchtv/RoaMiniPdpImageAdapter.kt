/*
 * Shows product images from a list of URL strings, loading each into its row with Glide, a shimmer
 * placeholder and a fallback icon on error. Each row except the last gets an end margin. Tapping
 * an image passes its index, its URL and the whole list to the listener set with
 * setMatchesItemClickListener. Without a listener, a tap only writes a debug log line.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.utils.LogDebugUtils

class RoaMiniPdpImageAdapter(
    private val context: Context, private var mValues: List<String>
) : RecyclerView.Adapter<RoaMiniPdpImageAdapter.ViewPagerViewHolder>() {

    private var mItemClickListener: RoaProductImageClickListener? = null

    interface RoaProductImageClickListener {
        fun onProductImageClick(position: Int, item: String, imageList: List<String>)
    }

    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<View>(R.id.ivProduct) as ImageView
        val llImageViewHolder = itemView.findViewById<View>(R.id.constLayoutPdpItem) as ConstraintLayout

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_mini_pdp_image_item, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val item = mValues[position]

        // View.foreground exists only from API 23, so older devices show no dark overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.imageView.foreground = ContextCompat.getDrawable(context, R.color.image_overlay_black)
        }
        // Any exception thrown while starting the load is caught, so binding carries on with the
        // margin and click setup.
        try {
            Glide.with(context).load(item)
                .placeholder(R.drawable.shimmer_placeholder)
                .error(R.drawable.ic_plp_img)
                .into(holder.imageView)
        } catch (e: Exception) {
        }
        // Space items apart with an end margin, except after the last one.
        val layoutItem = holder.llImageViewHolder.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is reset first because holders are recycled. A holder that last showed a
        // middle item would otherwise keep its gap when it becomes the last one.
        layoutItem.marginEnd = 0

        if (position != mValues.size - 1) {
            // Falls back to 0 when resources are unavailable.
            layoutItem.marginEnd = (context.resources?.getDimension(R.dimen._4sdp)?.toInt()
                ?: 0)
        }
        holder.imageView.setOnClickListener {
            // Logs whether a listener is registered when the image is tapped.
            LogDebugUtils.logDebug("ImageViewClick", if (mItemClickListener == null) "NULL" else "NOT NULL")
            mItemClickListener?.onProductImageClick(position, item, mValues)
        }
    }
    fun setMatchesItemClickListener(listener1: RoaProductImageClickListener) {
        mItemClickListener = listener1
    }
}
