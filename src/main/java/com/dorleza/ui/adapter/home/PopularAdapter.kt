/*
 * Shows one circular image-and-name cell per AFBannerContent, then a single "see more" cell, so
 * the item count is always one more than the list size. getItemViewType picks the cell kind by
 * position and returns a layout resource id. onCreateViewHolder inflates that id, and
 * onBindViewHolder uses it to choose initLayoutOne or initLayoutTwo. Both bind paths call the
 * click listener held in one lateinit field, so setMatchesItemClickListener has to run before the
 * first tap. DownloadImageFromPath is a separate way to fetch a bitmap by hand over
 * HttpURLConnection on a one-off background thread.
 */
package com.dorleza.ui.adapter.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.AFBannerContent
import com.dorleza.utils.LogDebugUtils
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors

// Adapter for popular images followed by a "see more" item
class PopularAdapter(
    private val context: Context?,
    private val images: List<AFBannerContent>
) :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through setMatchesItemClickListener; reading it before that throws
     * UninitializedPropertyAccessException, which happens on the first tap of either cell kind.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener

    interface ProductListItemClickListener {
        fun onInterestClick(position: Int)
        fun onSeeAllClick(position: Int)
    }

    override fun getItemCount(): Int {
        // The extra slot is the trailing "see more" cell, so an empty images list still shows that
        // one cell.
        return images.size + 1
    }

    /**
     * viewType is a layout id from getItemViewType, so it is inflated directly; any other value is
     * rejected with an exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.adapter_home_screen_circle -> {
                ViewHolderitems(
                    LayoutInflater.from(context).inflate(
                        R.layout.adapter_home_screen_circle, parent, false
                    )
                )
            }
            R.layout.see_more_layout -> {
                ViewHolderseeall(
                    LayoutInflater.from(context).inflate(
                        R.layout.see_more_layout, parent, false
                    )
                )
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.adapter_home_screen_circle -> {
                initLayoutOne(holder as ViewHolderitems, position)
            }
            R.layout.see_more_layout -> {
                initLayoutTwo(holder as ViewHolderseeall, position)
            }
        }
    }




    /**
     * Any exception while binding is swallowed, so a failing item keeps whatever the recycled cell
     * showed before.
     */
    private fun initLayoutOne(holder:ViewHolderitems, position: Int) {
        try {
            val imageObj=images[position]
            val imageURL: String? = imageObj.imageURL
            // A null name leaves the heading empty.
            holder.tvHeading.text=imageObj.name

            // For example, "a/b.jpg" becomes "a/b_thumb.jpg"; a URL without ".jpg" is kept whole,
            // so "a/b.png" gives "a/b.png_thumb.jpg". A null URL gives "null_thumb.jpg". The value
            // is only logged, and Glide loads the full imageURL.
            val thumbImageCategory: String =
                imageURL?.substringBefore(".jpg").toString() + ("_thumb.jpg")
            LogDebugUtils.logError("thumbImageCategory", thumbImageCategory.toString())


            // Without a context no image is requested, and the ImageView keeps its recycled
            // content.
            try {
                context?.let {
                    Glide.with(it).load(imageURL)
                        .placeholder(
                            R.drawable.ic_plp_img
                        ).into(holder.image)
                }
            } catch (e: Exception) {
            }

            // position is captured at bind time and passed to onInterestClick as the index into
            // images.
            holder.itemView.setOnClickListener(View.OnClickListener {
                mItemClickListener.onInterestClick(position)
            })



        } catch (e: Exception) {
        }
    }


    /**
     * Returns null instead of throwing when the text is not a valid URL, after logging the stack
     * trace.
     */
    private fun mStringToURL(string: String?): URL? {
        try {
            return URL(string)
        } catch (e: MalformedURLException) {
            LogDebugUtils.logErrorStackTrace(e)
        }

        return null
    }


    /**
     * Returns null for a null or malformed path, on an IOException, or when BitmapFactory cannot
     * decode the stream. The stream is closed by use, and the connection is disconnected in every
     * case by the finally block.
     */
    private fun mLoad(pathIn: String?): Bitmap? {
        val url =
            pathIn?.let { mStringToURL(it) } ?: return null
        val mImBitmap: Bitmap?
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val input: InputStream = connection.inputStream
            val mBufferedInputStream = BufferedInputStream(input)
            mImBitmap = mBufferedInputStream.use { BitmapFactory.decodeStream(it) }
            return mImBitmap
        } catch (e: IOException) {
            // the bitmap could not be loaded
        } finally {
            connection?.disconnect()
        }

        return null
    }

    // Loads the bitmap on a background thread and sets it on the main thread.
    fun DownloadImageFromPath(path: String?, mImageView: ImageView?) {
        try {
            var mBitmap: Bitmap? = null
            // A fresh single-thread executor is made on each call; shutdown right after execute
            // lets the queued task finish and then ends the thread.
            val mExecutor = Executors.newSingleThreadExecutor()
            val mMainThreadHandler = Handler(Looper.getMainLooper())
            mExecutor.execute {
                mBitmap = mLoad(path)
                // The bitmap is set through the main looper because views may only be touched
                // there; a null bitmap clears the image.
                mMainThreadHandler.post { mImageView?.setImageBitmap(mBitmap) }
            }
            mExecutor.shutdown()
        } catch (e: IOException) {
            // do nothing..
        }
    }

    private fun initLayoutTwo(holder: ViewHolderseeall, pos: Int) {
        holder.itemView.setOnClickListener(View.OnClickListener {
            mItemClickListener.onSeeAllClick(pos)
        })
    }

    override fun getItemViewType(position: Int): Int {
        // With three images, positions 0 to 2 are image cells and position 3 is the "see more"
        // cell.
        return if (position == images.size) {
            R.layout.see_more_layout;
        } else {
            R.layout.adapter_home_screen_circle;
        }

    }


    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        mItemClickListener = listener1
    }



    /**** ViewHolders */
    inner class ViewHolderitems(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById(R.id.image) as ImageView
        val tvHeading = itemView.findViewById(R.id.tv_heading) as TextView

    }


    inner class ViewHolderseeall(view: View) : RecyclerView.ViewHolder(view) {
        val tvSeeall = view.findViewById(R.id.tv_seeall) as TextView
    }
}
