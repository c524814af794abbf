/*
 * Binds a list of Product entries to RecyclerView cards that show each product's image, title,
 * price, sale, stock and rating details. onCreateViewHolder inflates the card layout, and
 * ViewHolder looks up its child views once. onBindViewHolder then fills those views from the
 * entry's productInfo on every bind and routes card and heart taps to the listener stored by
 * setMatchesItemClickListener, which must be called before any tap. The holder bound at position 0
 * is kept for fetchFirstItemViewHolder. DownloadImageFromPath separately fetches a bitmap on a
 * worker thread and sets it on the main thread.
 */
package com.dorleza.ui.adapter.plp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.LogDebugUtils

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ProductListPageAdapter(private val context: FragmentActivity, private val images: List<Product?>) :
    RecyclerView.Adapter<ProductListPageAdapter.ViewHolder>() {
    /**
     * lateinit, so a tap that arrives before setMatchesItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener
    /**
     * Set only when position 0 is bound, so it stays null until then and afterwards holds
     * whichever holder was bound there most recently.
     */
    private var firstItemViewHolder: ViewHolder? = null

    interface ProductListItemClickListener {
        fun onItemClick(position: String, sku: String)
        fun onLikeItemClick(position: String, sku: String, productInfo: ProductInfo)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    /**
     * Overwritten by every onCreateViewHolder call, so it only ever refers to the most recently
     * inflated card.
     */
    private var viewPLP: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        viewPLP = LayoutInflater.from(context).inflate(R.layout.product_list_page_item, parent, false)
        return ViewHolder(viewPLP!!)
    }

    /**
     * Requires a non-null entry, productInfo and id at that position; if any is null, the !!
     * throws instead of returning an id.
     */
    override fun getItemId(position: Int): Long {
        val item = images[position]
        return item?.productInfo?.id!!.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) //Checks if the first item
        {
            firstItemViewHolder = holder
        }
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val plpModel = images[position]
        val Url = plpModel?.productInfo?.images?.firstOrNull()
        holder.titleTv.text = plpModel?.productInfo?.name
        try {
            if(plpModel?.productInfo?.turntoAverageRating != 0.0)
            {
                // The surrounding try catches the !! failure when the entry or productInfo is
                // null, and the rating views then keep their previous state.
                var rating: Double = plpModel?.productInfo?.turntoAverageRating!!
                val otherSymbols: DecimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
                otherSymbols.setDecimalSeparator('.')
                otherSymbols.setGroupingSeparator('.')
                val df = DecimalFormat("0.0", otherSymbols)
                // CEILING rounds up to one decimal, so a rating of 4.21 shows as 4.3 and 4.0 shows
                // as 4.0.
                df.roundingMode = RoundingMode.CEILING
                holder.textViewRatingValue.text = df.format(rating)
                    .toString()
                holder.textViewReviewValue.text = plpModel?.productInfo?.turntoReviewCount
                holder.constraintLayoutRating.visibility = View.VISIBLE
            }
            else
            {
                holder.constraintLayoutRating.visibility = View.INVISIBLE
            }
        }
        catch (e:java.lang.Exception){}

        if ((plpModel?.productInfo?.promo != null) && ((plpModel.productInfo?.promo?.length ?: 0) > 0)) {
            holder.tvPromo.text = plpModel.productInfo?.promo
            holder.tvPromo.visibility = View.GONE
        }
        else holder.tvPromo.visibility = View.GONE


        // Without a price object, a fixed string resource is shown in place of the current price.
        if ((plpModel?.productInfo?.price) != null) {
            holder.textViewPrice.text = plpModel.productInfo?.price?.current
        } else {
            holder.textViewPrice.text = context.resources.getString(R.string.str_amount)
        }

        // Only a quantity of exactly 1 shows the last-in-stock label; any other value, or null,
        // hides it.
        if(plpModel?.productInfo?.qty == 1L){
            holder.textViewLastInStock.visibility = View.VISIBLE
        } else{
            holder.textViewLastInStock.visibility = View.GONE
        }

        // preSaleValue is the amount shown with a strike-through (set further down); INVISIBLE
        // keeps its space in the layout when there is none.
        if (plpModel?.productInfo?.price?.sale?.preSaleValue != null) {
            holder.textAmountYouSave.visibility = View.VISIBLE
            holder.textAmountYouSave.text = plpModel.productInfo?.price?.sale?.preSaleValue.toString()
        } else {
            holder.textAmountYouSave.visibility = View.INVISIBLE
        }

        // The !! throws if productInfo is null. A non-empty promo takes precedence over
        // savedPercentage; for example, promo "" with savedPercentage 20 shows the "you save"
        // string followed by " 20".
        if((plpModel?.productInfo!!.promo?.length ?: 0) > 0)
        {
            holder.textViewSavePercentage.text = plpModel?.productInfo?.promo
            holder.textViewSavePercentage.visibility = View.VISIBLE
        } else if (plpModel?.productInfo?.price?.sale?.savedPercentage != null) {
            val youSave = context.resources.getString(R.string.str_yousave)
            holder.textViewSavePercentage.text = youSave + " " + plpModel.productInfo?.price?.sale?.savedPercentage
            holder.textViewSavePercentage.visibility = View.VISIBLE
        } else {
            holder.textViewSavePercentage.visibility = View.INVISIBLE
        }

        // When budgetPay is present, its status must be non-null, or the !! throws.
        if(plpModel!!.productInfo?.budgetPay  != null && plpModel.productInfo?.budgetPay?.status!!)
        {
            holder.imgbudget.visibility = View.VISIBLE
        }
        else{
            holder.imgbudget.visibility = View.GONE
        }

        // Setting the flag with OR is idempotent, so rebinding a recycled holder adds nothing
        // further.
        holder.textAmountYouSave.paintFlags = holder.textAmountYouSave.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val displayMetrics = DisplayMetrics()
        // The cast requires the adapter's activity to be MainActivity; any other FragmentActivity
        // throws ClassCastException here.
        val windowmanager =
            (context as MainActivity).windowManager
        windowmanager?.defaultDisplay?.getMetrics(displayMetrics)
        // The image becomes a square half the screen width wide, e.g. a 1080 px wide display gives
        // 540 by 540.
        val deviceWidth: Int = displayMetrics.widthPixels / 2
        holder.iv.layoutParams?.height = (deviceWidth)
        holder.iv.layoutParams?.width = (deviceWidth)
        holder.iv.requestLayout()

        try {
            Glide.with(context).load(Url)
                .placeholder(R.drawable.ic_plp_img).into(holder.iv)
        } catch (e: Exception) {
        }

        // The first callback argument, named position, receives requiredCode, not the adapter
        // position; missing codes and SKUs are passed as empty strings.
        holder.heartImageview.setOnClickListener {
            mItemClickListener.onLikeItemClick(
                plpModel.productInfo?.requiredCode ?: "", plpModel.productInfo?.sku
                    ?: "", plpModel.productInfo!!
            )
        }

        // The listener is reassigned on each bind, so it always reports the entry currently bound
        // to this holder.
        holder.constraintLayout.setOnClickListener {
            if (plpModel != null) {
                mItemClickListener.onItemClick(
                    plpModel.productInfo?.requiredCode ?: "",
                    plpModel.productInfo?.sku ?: ""
                )
            }
        }


        // Each bind applies the same four fixed tints to the colour swatches of every card,
        // whatever the product.
        holder.imageViewOne.background.setColorFilter(
            Color.parseColor("#000000"),
            PorterDuff.Mode.SRC_OVER
        );
        holder.imageViewTwo.background.setColorFilter(
            Color.parseColor("#DD4F4F"),
            PorterDuff.Mode.SRC_OVER
        );
        holder.imageViewThree.background.setColorFilter(
            Color.parseColor("#4F86DD"),
            PorterDuff.Mode.SRC_OVER
        );
        holder.imageViewFour.background.setColorFilter(
            Color.parseColor("#D24FDD"),
            PorterDuff.Mode.SRC_OVER
        );
    }

    /**
     * Returns null and logs the stack trace when the text is not a valid URL.
     */
    private fun mStringToURL(string: String): URL? {
        try {
            return URL(string)
        } catch (e: MalformedURLException) {
            LogDebugUtils.logErrorStackTrace(e)
        }

        return null
    }

    private fun mLoad(string: String?): Bitmap? {    //Loading image from Given Url

        // A null or malformed path gives null before any connection is opened.
        val url: URL = mStringToURL(string ?: return null) ?: return null
        // Declared outside the try so that finally can disconnect it whether or not the read
        // succeeded.
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val input: InputStream = connection.getInputStream()
            // use closes the buffered stream after decoding; decodeStream returns null when the
            // data is not a decodable image.
            return BufferedInputStream(input).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
        } finally {
            connection?.disconnect()
        }
        return null
    }

    /**
     * Runs mLoad off the main thread, then posts the result to the main looper, because views may
     * only be touched there; a failed load sets a null bitmap, which clears the image.
     */
    fun DownloadImageFromPath(path: String?, mImageView: ImageView?) {
        try {
            var mImage: Bitmap? = null
            // A new single-thread executor is created on every call.
            val mMainExecutor: ExecutorService = Executors.newSingleThreadExecutor()
            val mHandler = Handler(Looper.getMainLooper())
            mMainExecutor.execute {
                mImage = mLoad(path)    //Loading Image From Url

                mHandler.post {
                    mImageView?.setImageBitmap(mImage)     //Set BitMap to ImageView
                }
            }
            // shutdown rejects further tasks but lets the load already submitted run to
            // completion.
            mMainExecutor.shutdown()
        } catch (ex: IOException) {
        }
    }

    fun fetchFirstItemViewHolder(): ViewHolder? {
        return firstItemViewHolder
    }

    /**
     * Every child view is looked up once per inflated card, and the same holder is reused each
     * time the card is rebound.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val iv: ImageView = view.findViewById(R.id.imageViewBackGround)
        val titleTv: TextView = view.findViewById(R.id.textViewProductDetails)
        val listItemPlaceHolder: View = view.findViewById(R.id.listItemPlaceHolder)
        val constraintLayout: ConstraintLayout = view.findViewById(R.id.constraintLayoutItem)
        val imageViewOne: ImageView = view.findViewById(R.id.imageViewColorOne)
        val imageViewTwo: ImageView = view.findViewById(R.id.imageViewColorTwo)
        val imageViewThree: ImageView = view.findViewById(R.id.imageViewColorThree)
        val imageViewFour: ImageView = view.findViewById(R.id.imageViewColorFour)
        val textViewPrice: TextView = view.findViewById(R.id.textViewAmount)
        val textAmountYouSave: TextView = view.findViewById(R.id.textViewAmountYouSave)
        val textViewSavePercentage: TextView = view.findViewById(R.id.textViewYouSave)
        val textViewLastInStock: TextView = view.findViewById(R.id.textViewLastInStock)
        val constraintLayoutRating: ConstraintLayout = view.findViewById(R.id.constraintLayoutRatingValue)
        val textViewRatingValue: TextView = view.findViewById(R.id.textViewPLPRatingCount)
        val textViewReviewValue: TextView = view.findViewById(R.id.textViewPLPReviewCount)
        val heartImageview: ImageView = view.findViewById(R.id.imageViewHeartCircle)
        val imgbudget: ImageView = view.findViewById(R.id.img_budget)
        val tvPromo: TextView = view.findViewById(R.id.tv_promo)
    }

    /**
     * Must be called before any card or heart tap, because both click handlers read the lateinit
     * listener field.
     */
    fun setMatchesItemClickListener(listener1: ProductListItemClickListener) {
        mItemClickListener = listener1
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
