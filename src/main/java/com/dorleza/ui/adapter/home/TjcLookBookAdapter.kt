/*
 * Shows a list of Lookbook entries as rows with an image, a header and a subheader. Each image
 * loads through Glide with a placeholder. Row taps are reported by position to the listener given
 * to setMatchesItemClickListener, which must be set before the first tap. DownloadImageFromPath is
 * a separate path: it uses mStringToURL and mLoad to fetch a bitmap over HTTP on a one-off
 * background thread, then posts it to the main thread for a given ImageView.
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
import com.dorleza.R
import com.dorleza.repository.model.responseModel.home.Lookbook
import com.dorleza.utils.LogDebugUtils
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors

class TjcLookBookAdapter(val context: Context?, private val images: List<Lookbook>) :
    RecyclerView.Adapter<TjcLookBookAdapter.ViewHolder>() {

    /**
     * This is lateinit, so a tap before setMatchesItemClickListener has run throws instead of
     * being ignored.
     */
    private lateinit var mItemClickListener: TJCLookBookitemClickListener

    override fun getItemCount(): Int {
        return this.images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent resolves the row's layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_tjc_lookbook_items, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = this.images[position]
        val imageURL = country?.imageUrl
        holder.tvPname.text=country?.description?.header
        holder.tvSname.text=country?.description?.subheader

        // Everything from the first ".jpg" onward is replaced, so "a/b.jpg" becomes
        // "a/b_thumb.jpg". A URL without ".jpg" keeps its full text and gets "_thumb.jpg"
        // appended.
        val thumbImage = imageURL?.substringBefore(".jpg") + "_thumb.jpg"
        LogDebugUtils.logError("thumbBanner", thumbImage.toString())

        try {
            context?.let {
                // The placeholder shows until the load finishes, and Glide cancels any earlier
                // request still bound to this recycled ImageView.
                Glide.with(it).load(imageURL).placeholder(R.drawable.ic_plp_img)
                    .into(holder.image)
            }
        } catch (e: java.lang.Exception) {

        }
        holder.itemView.setOnClickListener {
            // The listener receives the position captured when this row was bound.
            mItemClickListener.tjcLookBookClick(position)
        }

    }

    /**
     * A malformed string is logged and turned into null, which mLoad treats as no image.
     */
    private fun mStringToURL(string: String): URL? {
        try {
            return URL(string)

        } catch (e: MalformedURLException) {
            LogDebugUtils.logErrorStackTrace(e)
        }

        return null

    }
    /**
     * Returns null for a null or malformed string, or on an IOException while connecting or
     * reading. Otherwise it returns whatever BitmapFactory decodes from the response body.
     */
    private fun mLoad(string: String?): Bitmap? {
        val url = string?.let { this.mStringToURL(it) } ?: return null
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val inputStream = connection.inputStream
            val bufferedInputStream = BufferedInputStream(inputStream)

            // use closes the buffered stream once decoding ends. decodeStream yields null when the
            // bytes are not a decodable image.
            return bufferedInputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {

        } finally {
            // This runs only after the bitmap has been decoded, so disconnecting cannot cut the
            // read short.
            connection?.disconnect()
        }

        return null
    }
    /**
     * Fetches path off the main thread and sets the result on mImageView. Each call builds its own
     * executor and handler.
     */
    fun DownloadImageFromPath(path: String?, mImageView: ImageView?) {
        try {
            val backgroundExecutor = Executors.newSingleThreadExecutor()
            val uiHandler = Handler(Looper.getMainLooper())
            var mImage: Bitmap? = null
            backgroundExecutor.execute {
                mImage = mLoad(path)
                uiHandler.post {
                    // Views must be changed on the main thread, so the result is posted there. A
                    // null bitmap from a failed load is passed on unchanged.
                    mImageView?.setImageBitmap(mImage)
                }
            }
            // shutdown still lets the queued download finish and then ends the thread, so no
            // thread outlives its one task.
            backgroundExecutor.shutdown()
        } catch (e: IOException) {

        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById(R.id.image)
        val tvPname: TextView = view.findViewById(R.id.tv_pname)
        val tvSname: TextView = view.findViewById(R.id.tv_sname)
        val tvSplprice: TextView = view.findViewById(R.id.tv_splPrice)
    }

    fun setMatchesItemClickListener(listener1: TJCLookBookitemClickListener) {
        mItemClickListener = listener1
    }

    interface TJCLookBookitemClickListener {
        fun tjcLookBookClick(position: Int)
    }

}
