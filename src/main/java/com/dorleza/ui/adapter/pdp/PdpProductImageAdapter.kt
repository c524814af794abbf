/*
 * Shows a product's media in a RecyclerView, one banner row per item. Images load from their URL
 * through Glide. A video row shows a placeholder while a frame is pulled from the video on the IO
 * dispatcher, then the row is rebound to show the cached frame. uiScope must be set before
 * binding, or no frame is ever fetched. An optional listener gets the position, item and whole
 * list on each click.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.databinding.ListitemContentslotSingleitemBannerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdpProductImageAdapter(
    private val context: Context,
    private var mValues: List<PdpMediaData>
) : RecyclerView.Adapter<PdpProductImageAdapter.ViewHolder>() {
    private var mItemClickListener: PdpProductImageClickListener? = null
    /**
     * One bitmap shared by all video rows, so after the first successful extraction every video
     * row shows that same frame.
     */
    private var imageBitmap: Bitmap? = null
    var uiScope: CoroutineScope? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is the layout id returned by getItemViewType; any other value throws.
        val binding: ViewBinding = when (viewType) {
            R.layout.listitem_contentslot_singleitem_banner -> {
                ListitemContentslotSingleitemBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }

        return ViewHolder(binding)
    }

    override fun getItemCount() = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListitemContentslotSingleitemBannerBinding -> {
                val mediaData = mValues[position]

                try {
                    if (mediaData.type == "image") {
                        binding.imageViewHomeSlide.scaleType = ImageView.ScaleType.FIT_XY
                        // The view behind the progress bar is shown for video rows and hidden for
                        // image rows.
                        binding.constViewBehindProgressBar.visibility = View.GONE
                        val imageUrl: String? = mediaData.url
                        Glide.with(context).load(imageUrl)
                            .placeholder(R.drawable.shimmer_placeholder)
                            .error(R.drawable.ic_plp_img)
                            .into(binding.imageViewHomeSlide)
                    } else if (mediaData.type == "video") {
                        binding.imageViewHomeSlide.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        binding.constViewBehindProgressBar.visibility = View.VISIBLE

                        // A cached frame is drawn without a new extraction.
                        if (imageBitmap != null) {
                            Glide.with(context).load(imageBitmap)
                                .error(R.drawable.ic_plp_img)
                                .into(binding.imageViewHomeSlide)
                        } else {
                            binding.imageViewHomeSlide.setImageResource(R.drawable.shimmer_placeholder)
                            try {
                                // If uiScope is null, nothing is launched and the placeholder
                                // stays.
                                uiScope?.launch(Dispatchers.IO) {
                                    val bitmap =
                                        retriveVideoFrameFromVideo(mediaData.url) // Run code in IO thread
                                    // Adapter state and notifyItemChanged are touched on the main
                                    // thread, not the IO thread.
                                    withContext(Dispatchers.Main) {
                                        // A null frame leaves the placeholder, and the next bind
                                        // of a video row tries again.
                                        if (bitmap != null) {
                                            imageBitmap = bitmap
                                            // The rebind of this position takes the cached-bitmap
                                            // branch above; the position is the one captured at
                                            // bind time.
                                            notifyItemChanged(position)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // ignored
                            }
                        }
                    }
                } catch (e: Exception) {
                    // ignored
                }
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                binding.imageViewHomeSlide.setOnClickListener {
                    mItemClickListener?.onProductImageClick(position, mediaData, mValues)
                }
            }
        }
    }

    /**
     * Blocks while the source is opened and decoded, so it is called from the IO dispatcher. It
     * returns null on any exception.
     */
    fun retriveVideoFrameFromVideo(videoPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null
        try {
            mediaMetadataRetriever = MediaMetadataRetriever()
            // Uses the overload that takes request headers, passing an empty map.
            mediaMetadataRetriever.setDataSource(videoPath, HashMap<String?, String?>())
            //   Create a bitmap
            bitmap = mediaMetadataRetriever.frameAtTime
        } catch (e: Exception) {
            // ignored, the frame stays null
        } finally {
            // Runs on success and failure, so the retriever is freed even when setDataSource
            // throws.
            mediaMetadataRetriever?.release()
        }
        return bitmap
    }

    override fun getItemViewType(position: Int): Int {
        // Every position uses the same banner layout.
        return R.layout.listitem_contentslot_singleitem_banner
    }

    /**
     * Replaces any earlier listener.
     */
    fun setMatchesItemClickListener(mPdpProductImageClickListener: PdpProductImageClickListener) {
        this.mItemClickListener = mPdpProductImageClickListener
    }

    /**
     *  Click listener interface for pdp product media items
     */
    interface PdpProductImageClickListener {
        fun onProductImageClick(position: Int, item: PdpMediaData, mediaList: List<PdpMediaData>)
    }

    /*
    * View holder for ViewBinding
    * */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The type is compared against "image" and "video" when binding.
     */
    data class PdpMediaData(val url: String, val type: String)
}
