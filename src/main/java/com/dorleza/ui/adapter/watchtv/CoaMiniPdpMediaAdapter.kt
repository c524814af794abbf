/*
 * Shows a strip of media thumbnails for CoaMediaTypeData items and marks the item whose isSelected
 * is true with a black stroke. Image items load their URL through Glide. Video items show a play
 * icon and a frame taken from the video on the IO dispatcher of uiScope; that frame is kept in
 * imageBitmap and the row is rebound. Tapping an unselected thumbnail moves the isSelected flag
 * inside mValues, rebinds the old and new rows, then reports the tap to the listener given to
 * setMatchesItemClickListener. When uiScope is null, no frame is ever fetched.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoaMiniPdpMediaAdapter(
    private val context: Context,
    private var mValues: List<CoaMediaTypeData>, private val uiScope: CoroutineScope?
) : RecyclerView.Adapter<CoaMiniPdpMediaAdapter.ViewPagerViewHolder>() {

    private var mItemClickListener: RoaProductImageClickListener? = null
    /**
     * One frame held for the whole adapter, not per item. Once any video's frame is stored here,
     * every video row binds this same bitmap and no further extraction starts.
     */
    var imageBitmap:Bitmap?=null

    class ViewPagerViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivProduct)
        val ivVideoPlay: ImageView = itemView.findViewById(R.id.ivVideoPlay)
        val constLayoutPdpItem: ConstraintLayout = itemView.findViewById(R.id.constLayoutPdpItem)
        val materialCardViewHolder: MaterialCardView =
            itemView.findViewById(R.id.materialCardViewHolder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewPagerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_mini_pdp_image_item, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewPagerViewHolder,
        position: Int
    ) {
        val item : CoaMediaTypeData = mValues[position]

        // Both branches set the stroke width and color, since a recycled holder would otherwise
        // keep the previous item's stroke.
        if (item.isSelected) {
            holder.materialCardViewHolder.strokeWidth =
                context.resources.getDimension(R.dimen._2sdp).toInt()
            holder.materialCardViewHolder.strokeColor = ContextCompat.getColor(context, R.color.black)
        } else {
            holder.materialCardViewHolder.strokeWidth = 0
            holder.materialCardViewHolder.strokeColor = Color.TRANSPARENT
        }

        // View.foreground exists only from API 23, so older devices get no dark overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.imageView.foreground =
                ContextCompat.getDrawable(context, R.color.image_overlay_black)
        }

        // Items whose type is neither "image" nor "video" leave the image view and play icon
        // untouched, so a recycled holder keeps what it showed before.
        if (item.type =="image"){
            holder.ivVideoPlay.visibility = View.GONE
            try {
                val strImageresource = item.url
                Glide.with(context)
                    .load(strImageresource)
                    .placeholder(R.drawable.shimmer_placeholder)
                    .error(R.drawable.ic_plp_img)
                    .into(holder.imageView)
            } catch (e: Exception) {
                // image loading failures are ignored
            }
        }else if(item.type == "video"){
            holder.ivVideoPlay.visibility = View.VISIBLE
            if(imageBitmap!=null){
                Glide.with(context).load(imageBitmap).error(R.drawable.ic_plp_img).into(holder.imageView)
            }else{
                holder.imageView.setImageResource(R.drawable.shimmer_placeholder)
                try {
                    if(uiScope!=null){
                        // extract the preview frame off the main thread, then refresh the item
                        uiScope.launch(Dispatchers.IO) {
                            val bitmap = retriveVideoFrameFromVideo(item.url)
                            withContext(Dispatchers.Main) {
                                // A null frame leaves the shimmer placeholder in place, and
                                // nothing retries until the row is bound again.
                                if (bitmap != null) {
                                    imageBitmap = bitmap
                                    // The rebind of this position takes the imageBitmap branch
                                    // above, which stops further fetches. The position is the one
                                    // captured when this bind ran.
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // frame extraction failures are ignored
                }
            }
        }

        // Only the last item drops its end margin. For example, with 3 items, positions 0 and 1
        // get _4sdp and position 2 gets 0, so spacing appears only between thumbnails.
        val marginEnd : Int = if (position ==  mValues.size - 1 ){
            0
        }else{
            context.resources.getDimension(R.dimen._4sdp).toInt()
        }

        (holder.constLayoutPdpItem.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
            marginEnd


        // Uses the position and item captured at bind time.
        holder.imageView.setOnClickListener {
            if (!item.isSelected) {
                val findSelected = mValues.filter { it.isSelected }.firstOrNull()
                // -1 means no item was selected, so only the tapped row is rebound.
                val previousSelectedIndex = if (findSelected != null) mValues.indexOf(findSelected) else -1

                // Clearing every flag before setting this one keeps at most one item selected. For
                // example, a move from 0 to 2 notifies row 0 and then row 2.
                mValues.forEach { it.isSelected = false }
                mValues[position].isSelected = true
                if (previousSelectedIndex != -1) notifyItemChanged(previousSelectedIndex)
                notifyItemChanged(position)

                // The listener fires only on a change of selection. Tapping the item that is
                // already selected does nothing.
                mItemClickListener?.onProductImageClick(position, item)
            }
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Opens videoPath with an empty header map and takes the retriever's default frame. Any
     * exception returns null, and the retriever is released in finally whether or not reading
     * worked.
     */
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
            bitmap = mediaMetadataRetriever.getFrameAtTime()
        } catch (e: Exception) {
            // an unreadable source yields no frame
        } finally {
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    /**
     * Declared as a fun interface so that callers can pass a lambda to
     * setMatchesItemClickListener.
     */
    fun interface RoaProductImageClickListener {
        fun onProductImageClick(position: Int, item: CoaMediaTypeData)
    }

    fun setMatchesItemClickListener(listener1: RoaProductImageClickListener) {
        mItemClickListener = listener1
    }
}
