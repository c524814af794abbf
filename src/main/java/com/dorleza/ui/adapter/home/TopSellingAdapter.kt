/*
 * Shows a list of EssentialsContent entries as rows with an image, a title and a name in title
 * case. Each image loads through Glide with a placeholder. Only taps on the image are reported by
 * position to the listener given to setMatchesItemClickListener, which must be set before the
 * first tap. DownloadImageFromPath is a separate path: it uses mStringToURL and mLoad to download
 * a bitmap on a one-off background thread, then hands it to an ImageView on the main thread.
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
import com.dorleza.repository.model.responseModel.home.EssentialsContent
import com.dorleza.utils.LogDebugUtils
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors

class TopSellingAdapter(val context: Context?, private val images: List<EssentialsContent>) :
    RecyclerView.Adapter<TopSellingAdapter.ViewHolder>() {

    /**
     * This is lateinit, so an image tap before setMatchesItemClickListener has run throws.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener

    /**
     * Holds the most recently inflated row. Each onCreateViewHolder call overwrites it before
     * wrapping it in a new ViewHolder, so earlier holders keep their own views.
     */
    private var view: View? = null

    override fun getItemCount(): Int {
        return this.images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        try {
            // Uses the parent's context and does not attach, leaving RecyclerView to add the row.
            this.view =
                LayoutInflater.from(parent.context).inflate(R.layout.top_selling_items, parent, false)
        } catch (e: java.lang.Exception) {

        }
        return ViewHolder(this.view!!)
    }

    //Binding Adapter items click and positions
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = this.images[position]
        val imageURL = country?.imageURL
        holder.tvPname.text=country?.title
        // Lowercases, then capitalises each space-separated word, e.g. "GOLD RING" becomes
        // "Gold Ring". A null name leaves the text empty.
        holder.tvSname.text = country?.name?.toLowerCase()?.split(' ')?.joinToString(separator = " ") {it.capitalize()}
        // The text from the first ".jpg" onward is replaced, so "x/y.jpg" becomes "x/y_thumb.jpg".
        // Without ".jpg", "_thumb.jpg" is appended to the whole URL.
        val thumbImage = imageURL?.substringBefore(".jpg") + "_thumb.jpg"
        LogDebugUtils.logError("thumbBanner", thumbImage.toString())

        try {
            context?.let {
                // The placeholder shows while loading, and a new request on a recycled ImageView
                // replaces the one it had before.
                Glide.with(it)
                    .load(imageURL)
                    .placeholder(R.drawable.ic_plp_img)
                    .into(holder.image)
            }
        } catch (e: java.lang.Exception) {

        }
        // Taps on the rest of the row are not reported. The position is the one captured when this
        // row was bound.
        holder.image.setOnClickListener {
               this.mItemClickListener.topSingleSellingClick(position)
        }

    }

    /**
     * A malformed string is logged and becomes null, which mLoad turns into no bitmap.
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
     * Returns null for a null or malformed string, for an IOException, or when the body cannot be
     * decoded as an image.
     */
    private fun mLoad(string: String?): Bitmap? {
        val url = string?.let { this.mStringToURL(it) }
        var connection: HttpURLConnection? = null
        try {
            // A null url returns from inside the try. The finally block still runs but finds
            // connection null, so nothing is disconnected.
            connection = (url ?: return null).openConnection() as HttpURLConnection
            connection.connect()
            val inputStream = connection.inputStream
            val bufferedInputStream = BufferedInputStream(inputStream)

            // use closes the stream after decoding. The finally block disconnects only once this
            // value is ready.
            return bufferedInputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {

        } finally {
            connection?.disconnect()
        }

        return null
    }
    /**
     * Each call starts its own single-thread executor for the download and a main-looper handler
     * for the result.
     */
    fun DownloadImageFromPath(path: String?, mImageView: ImageView?) {
        try {
            val backgroundExecutor = Executors.newSingleThreadExecutor()
            val uiHandler = Handler(Looper.getMainLooper())
            var mImage: Bitmap? = null
            backgroundExecutor.execute {
                mImage = mLoad(path)
                uiHandler.post {
                    // The image is set on the main thread. A failed download passes a null bitmap
                    // through unchanged.
                    mImageView?.setImageBitmap(mImage)
                }
            }
            // The submitted download still completes after shutdown, and the thread ends
            // afterwards.
            backgroundExecutor.shutdown()
        } catch (e: IOException) {

        }
    }

    /**
     * Looks up the row's views once per inflated row so that binding reuses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById(R.id.image)
        val tvPname: TextView = view.findViewById(R.id.tv_pname)
        val tvSname: TextView = view.findViewById(R.id.tv_sname)
        val tvSplprice: TextView = view.findViewById(R.id.tv_splPrice)
    }

    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        this@TopSellingAdapter.mItemClickListener = listener1
    }

    interface ProductListItemClickListener {
        fun topSingleSellingClick(position: Int)
    }

}
