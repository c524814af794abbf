/*
 * Binds a list of product media items, where each row shows an image loaded through Glide or, for
 * a video, a frame taken from the video on a background coroutine. onBindViewHolder sets the card
 * margins and the selected border, picks a loading path by item type, and forwards taps to the
 * listener given to setMatchesItemClickListener. Video frames come from retriveVideoFrameFromVideo
 * on the IO dispatcher and are stored in the adapter-wide imageBitmap on the main thread, and then
 * the row is rebound. uiScope must be assigned before binding, or no frame is fetched.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.AdapterListitemPdpMediaItemBinding
import com.dorleza.repository.model.responseModel.pdp.MediaListItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdpFullScreenMediaListAdapter(
    private val context: Context,
    private var mValues: List<MediaListItem>
) :
    RecyclerView.Adapter<PdpFullScreenMediaListAdapter.ViewHolder>() {
    private var mPdpFullScreenMediaClickListener: PdpFullScreenMediaClickListener? = null

    /**
     * Holds one frame for the whole adapter; once it is set, every video row draws this bitmap
     * instead of fetching its own.
     */
    var imageBitmap : Bitmap? = null

    /**
     * Scope for frame extraction; while it is null, the launch in onBindViewHolder is skipped and
     * video rows keep the placeholder.
     */
    var uiScope : CoroutineScope? = null

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the single layout id returned by getItemViewType is accepted; any other view type
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        R.layout.adapter_listitem_pdp_media_item -> {
            ViewHolder(AdapterListitemPdpMediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else -> throw IllegalArgumentException("unknown view type $viewType")
    }

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is AdapterListitemPdpMediaItemBinding -> {
                val item = mValues[position]
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.ivProduct.foreground = ContextCompat.getDrawable(context, R.color.image_overlay_black)
                }

                // Every row but the last gets a trailing gap of _4sdp, so with three items
                // positions 0 and 1 get it and position 2 gets 0.
                var marginEnd = 0
                if (context.resources != null && position != mValues.size -1) {
                    marginEnd = context.resources.getDimension(R.dimen._4sdp).toInt()
                }

                val params = binding.materialCardViewHolder.layoutParams as MarginLayoutParams
                val paramsInner = binding.materialCardViewHolderInner.layoutParams as MarginLayoutParams
                params.marginEnd = marginEnd

                val imgWebUrl = item.url ?: ""
                var marginParams = 0
                // A selected item gets a bordered background and an inner inset of _4sdp on all
                // four sides, which is applied to paramsInner at the end of binding; unselected
                // rows get no background and a zero inset.
                if (item.isSelected) {
                    marginParams = 0
                    if (context.resources != null) {
                        marginParams = context.resources.getDimension(R.dimen._4sdp).toInt()
                    }
                    binding.constImgHandlerMain.setBackgroundResource(R.drawable.rounded_white_bg_bordered_btn)
                } else {
                    binding.constImgHandlerMain.setBackgroundResource(0)
                }

                // A type string other than image or video leaves the play icon and the picture as
                // the recycled view last had them.
                if (item.type == "image") {
                    binding.ivVideoPlay.visibility = View.GONE

                    try {
                        Glide.with(context)
                            .load(imgWebUrl)
                            .placeholder(R.drawable.shimmer_placeholder)
                            .error(R.drawable.ic_plp_img)
                            .into(binding.ivProduct)
                    } catch (e: Exception) {

                    }
                } else if (item.type == "video") {

                    binding.ivVideoPlay.visibility = View.VISIBLE
                    // A frame that was already fetched is drawn through Glide, so the retriever
                    // runs only while imageBitmap is still null.
                    if(imageBitmap != null){
                        Glide.with(context)
                            .load(imageBitmap)
                            .error(R.drawable.ic_plp_img)
                            .into(binding.ivProduct)
                    }
                    else {
                        binding.ivProduct.setImageResource(R.drawable.shimmer_placeholder)
                        try {

                            uiScope?.launch(Dispatchers.IO) {
                                val bitmap = retriveVideoFrameFromVideo(item.url)
                                // The bitmap is stored and the row refreshed on the main thread,
                                // and the rebind then takes the branch above; a null frame leaves
                                // the shimmer placeholder in place.
                                withContext(Dispatchers.Main){
                                    if (bitmap != null) {
                                        imageBitmap = bitmap
                                        notifyItemChanged(position)
                                    }
                                }
                            }
                        } catch (e: Throwable) {

                        }
                    }
                }




                // The listener is read when the tap happens, so one set after binding still gets
                // clicks; the position passed is the one captured at bind time.
                binding.ivProduct.setOnClickListener {
                    mPdpFullScreenMediaClickListener?.onMediaItemClick(position, item)
                }

                paramsInner.marginStart = marginParams
                paramsInner.marginEnd = marginParams
                paramsInner.topMargin = marginParams
                paramsInner.bottomMargin = marginParams
            }
        }
    }

    /**
     * Opens the path as a data source with empty request headers and returns the retriever's
     * default frame, or null if any step throws; the retriever is released in every case.
     */
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
            bitmap = mediaMetadataRetriever.getFrameAtTime()

        } catch (e: Exception) {

        } finally {

            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    /**
     * Every position uses the same layout, and its resource id doubles as the view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.adapter_listitem_pdp_media_item
    }

    fun setMatchesItemClickListener(mPdpFullScreenMediaClickListener: PdpFullScreenMediaClickListener) {
        this.mPdpFullScreenMediaClickListener = mPdpFullScreenMediaClickListener
    }

    interface PdpFullScreenMediaClickListener {
        fun onMediaItemClick(position: Int, item: MediaListItem?)
    }


}
