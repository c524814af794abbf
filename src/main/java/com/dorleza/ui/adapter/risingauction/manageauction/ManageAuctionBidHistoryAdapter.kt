/*
 * Binds each BidHistory entry of a user's rising-auction bid history into an auction_bid_history
 * row showing product name, size, winning bid in pounds, London end time, a status line with
 * trophy, an add-to-cart button and a star rating. The owning ManageAuctionBidHistoryFragment must
 * register through setMatchesItemClickListener before any row tap or cart tap, since both forward
 * to that listener. Ratings arrive after the list: setProductsDataReview writes them into the same
 * list onBindViewHolder reads and refreshes the matched rows. The user id in shared preferences
 * decides, per tap, between navigating to login and adding to the cart.
 */
package com.dorleza.ui.adapter.risingauction.manageauction

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorleza.R
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.BidHistory
import com.dorleza.ui.fragments.risingauction.manageauction.ManageAuctionBidHistoryFragment
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.widgets.AppButtonOpensansSemiBold
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The images list is read on every bind and changed in place by setProductsDataReview, so the
 * adapter and its caller share it.
 */
class ManageAuctionBidHistoryAdapter(
    private val context: Context?,
    private val images: ArrayList<BidHistory>,
    private var mNavController:NavController
) : RecyclerView.Adapter<ManageAuctionBidHistoryAdapter.ViewHolder>() {
    /**
     * Refreshed from shared preferences on each bind; an empty string is treated as a guest by
     * checkGuest and by the button's click handler.
     */
    private var userId: String? = ""
    /**
     * Holds the holder most recently bound at position 0, or null until that row has been bound.
     */
    private var firstItemViewHolder: ViewHolder? = null
    /**
     * Calling either callback before setMatchesItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: ProductListItemClickListener

    /**
     * onProductItemClick receives productID, mainProductCode, productName and the in-cart flag in
     * that order; onAddToBagItemsClick receives productID and the highest bid as an Int.
     */
    interface ProductListItemClickListener {
        fun onProductItemClick(position: String, sku: String, toString: String, isAlreadyInBag: Boolean)
        fun onAddToBagItemsClick(productID: String, highestBid: Int)
    }
    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.auction_bid_history, parent, false)
        )
    }

    fun setMatchesItemClickListener(listener1: ManageAuctionBidHistoryFragment) {
        // The fragment must implement ProductListItemClickListener, otherwise this cast throws
        // ClassCastException.
        mItemClickListener = listener1 as ProductListItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) firstItemViewHolder = holder
        val list = images[position]
        // Reading here means a login made since the last bind takes effect the next time the row
        // is bound.
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", this.context) as String
        val result = list?.thumbnail
        holder.tvPname.text = list?.productName
        val size = list?.size
        // INVISIBLE rather than GONE keeps the size slot's space, so rows without a size keep the
        // same layout.
        if (size.isNullOrEmpty()) {
            holder.tvSize.visibility = View.INVISIBLE
            holder.txtsize.visibility = View.INVISIBLE
        } else {
            holder.tvSize.visibility = View.VISIBLE
            holder.txtsize.visibility = View.VISIBLE
            holder.tvSize.text = list?.size
        }
        // Guards against both a real null and the literal text "null"; either case shows the pound
        // symbol followed by 1.
        if (list?.winnerBid != null && !list.winnerBid.equals("null")) {
            holder.tvBidnumbers.text = context?.resources?.getString(R.string.pound_symbol) + list.winnerBid
        } else {
            holder.tvBidnumbers.text =
                context?.resources?.getString(R.string.pound_symbol) + "1"
        }
        val time = list?.remainingTime
        // remainingTime must be non-null here; it is handed to getDateTime as milliseconds for
        // Date.
        getDateTime(time!!,holder)
        // Cases are checked in order: WON, LOST, PAID ignoring case, then any other status whose
        // auction has expired.
        if (list.bidStatus?.equals("WON")!!) {
            // A win whose auction has expired gets a grey trophy, an Expired label and no button.
            if (list.highestBid.auctionExpiredFlag){
                holder.tvStatus.text = "YOU'VE WON!"
                holder.tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.d_gray))
                holder.ivBidder.setImageResource(R.drawable.ic_gray_trophy)
                holder.btnBidnow.visibility = View.GONE
                holder.tvStatusBtn.visibility = View.VISIBLE
                holder.tvStatusBtn.text = "Expired"
                holder.tvStatusBtn.setTextColor(ContextCompat.getColor(this.context, R.color.vermilion_color))
            }else{
                holder.tvStatus.text = "YOU'VE WON!"
                holder.btnBidnow.visibility = View.VISIBLE
                // checkGuest styles the button at bind time; the click handler below repeats the
                // same guest and in-cart checks when tapped.
                checkGuest(list, holder)
                holder.btnBidnow.setOnClickListener {
                    // A guest tap restyles the button as the login prompt and navigates to
                    // loginFragment instead of adding to the cart.
                    if (userId!!.isEmpty() || userId.equals(null)) {
                        holder.viewBottomShadow.visibility = View.VISIBLE
                        holder.btnLiveTv.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                        holder.btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                        holder.btnLiveTv.text = context?.getString(R.string.str_login_bidnow)
                        mNavController.navigate(R.id.loginFragment)
                    } else {
                        // An item already in the cart is only restyled; no callback is made.
                        if (list.productIsAlreadyInCart) {
                            holder.viewBottomShadow.visibility = View.GONE
                            holder.btnLiveTv.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                            holder.btnLiveTv.text = context?.getString(R.string.already_in_cart_str)
                            holder.btnBidnow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.already_in_bag))
                        }else{
                            holder.viewBottomShadow.visibility = View.VISIBLE
                            holder.btnLiveTv.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                            holder.btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                            holder.btnLiveTv.text = context?.getString(R.string.add_to_cart_str)
                            // Only a logged-in user with the item not yet in the cart reaches the
                            // callback, with the highest bid converted to Int.
                            mItemClickListener.onAddToBagItemsClick(list.productID, list.highestBid.highestBid!!.toInt()) }
                    }
                }
                holder.tvStatusBtn.visibility = View.GONE
                holder.tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.dark_green))
                holder.ivBidder.setImageResource(R.drawable.ic_trophy_win)
            }
        } else if (list.bidStatus == "LOST") {
            // An empty bidder name shows YOU LOST!; otherwise the name is upper-cased, e.g. sam
            // becomes SAM WON!, with Locale.ROOT so the device language cannot change the letters.
            if (list.highestBid.highestBidderName.toString().isEmpty() || list.highestBid.highestBidderName.equals(null)) {
                holder.tvStatus.text = "YOU LOST!"
            } else {
                holder.tvStatus.text = "${list.highestBid.highestBidderName?.toUpperCase(Locale.ROOT)} WON!"
            }
            holder.tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.d_gray))
            holder.ivBidder.setImageResource(R.drawable.ic_gray_trophy)
            holder.btnBidnow.visibility = View.GONE
            holder.tvStatusBtn.visibility = View.VISIBLE
        }else if(list.bidStatus.equals("PAID",true)){
            holder.tvStatus.text = "YOU'VE WON!"
            holder.tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.dark_green))
            holder.ivBidder.setImageResource(R.drawable.ic_trophy_win)
            holder.btnBidnow.visibility = View.GONE
            holder.tvStatusBtn.visibility = View.VISIBLE
            holder.tvStatusBtn.text = "Paid"
            holder.tvStatusBtn.setTextColor(ContextCompat.getColor(this.context, R.color.dark_green))
            holder.tvStatusBtn.background = ContextCompat.getDrawable(this.context,R.drawable.ic_rectangle_greenouterbg)
        } else if (list.highestBid.auctionExpiredFlag) {
            holder.tvStatus.text = "YOU'VE WON!"
            holder.tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.d_gray))
            holder.ivBidder.setImageResource(R.drawable.ic_gray_trophy)
            holder.btnBidnow.visibility = View.GONE
            holder.tvStatusBtn.visibility = View.VISIBLE
            holder.tvStatusBtn.text = "Expired"
            holder.tvStatusBtn.setTextColor(ContextCompat.getColor(this.context, R.color.vermilion_color))
        }
        // Glide shows ic_plp_img until the thumbnail loads; the load is skipped when context is
        // null and any exception is ignored.
        try {
            context?.let { Glide.with(it).load(result).placeholder(R.drawable.ic_plp_img).into(holder.image) }
        } catch (e: java.lang.Exception) {
        }

        // A rating of exactly 0.0 hides both the stars and the count.
        if (list.reevooRating == 0.0) {
            holder.tvRatingBar.visibility = View.INVISIBLE
            holder.tvRatingCount.visibility = View.INVISIBLE
        } else {
            // The score is halved before display, so an average of 8.0 shows as 4.0 stars.
            val rate: Double = list.reevooRating / 2
            if (rate == 5.0) {
                holder.tvRatingBar.rating = rate.toFloat()
            } else {
                holder.tvRatingBar.rating = rate.toFloat()
            }
            holder.tvRatingCount.text = "(" + list.ratingCount + ")"
            holder.tvRatingBar.visibility = View.VISIBLE
            holder.tvRatingCount.visibility = View.VISIBLE
        }
        // Taps only reach the listener for a WON auction that has not expired; all other rows
        // ignore them.
        holder.wholeview.setOnClickListener {
            if(list.bidStatus == "WON" && !list.highestBid.auctionExpiredFlag){
                mItemClickListener.onProductItemClick(list.productID, list.mainProductCode,list.productName,list.productIsAlreadyInCart)
            }
        }
    }

    /**
     * Compares every row's mainProductCode with every reviewable's sku; each match copies score
     * and count into the row and notifies that position, so a row matched twice keeps the last
     * values.
     */
    fun setProductsDataReview(data: RevooResponse) {
        for (j in images.indices) {
            for (i in data.reviewables.indices) {
                if (images[j]?.mainProductCode.equals(data.reviewables[i].sku)) {
                    images[j]?.reevooRating = data.reviewables[i].average_score
                    images[j]?.ratingCount = data.reviewables[i].review_count
                    notifyItemChanged(j)
                }
            }
        }
    }
    /**
     * Looks up every child view once when the row is inflated, so binding only sets values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageViewShoppingBag) as ImageView
        val ivBidder: ImageView = view.findViewById(R.id.iv_bidder) as ImageView
        val tvPname: TextView = view.findViewById(R.id.textViewShopingTitle) as TextView
        val tvSize: TextView = view.findViewById(R.id.textViewSizeValue) as TextView
        val txtsize: TextView = view.findViewById(R.id.txtsize) as TextView
        val tvPrice: TextView = view.findViewById(R.id.tv_bidamt) as TextView
        val tvTime: TextView = view.findViewById(R.id.tv_time) as TextView
        var listItemPlaceHolder: View = view.findViewById(R.id.listItemPlaceHolder) as View
        val tvBidnumbers: TextView = view.findViewById(R.id.tv_bidnumbers) as TextView
        val tvStatusBtn: TextView = view.findViewById(R.id.tvStatusBtn) as TextView
        val btnBidnow: RelativeLayout = view.findViewById(R.id.tvaddtoBagBtn) as RelativeLayout
        val btnLiveTv: AppButtonOpensansSemiBold = view.findViewById(R.id.btnLiveTv) as AppButtonOpensansSemiBold
        val viewBottomShadow: View = view.findViewById(R.id.viewBottomShadow) as View
        val tvStatus: TextView = view.findViewById(R.id.tv_status)
        val tvRatingCount: TextView = view.findViewById(R.id.rateCount)
        val tvRatingBar: RatingBar = view.findViewById(R.id.textViewProductCode)
        val wholeview: ConstraintLayout = view.findViewById(R.id.constraintLayoutFullItemView) as ConstraintLayout
    }

    /**
     * Being in the cart takes priority over login state; guest and logged-in rows share the yellow
     * tint and black text and differ only in the label.
     */
    fun checkGuest(list: BidHistory, holder: ViewHolder){
        if(list.productIsAlreadyInCart){
            holder.viewBottomShadow.visibility = View.GONE
            holder.btnLiveTv.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            holder.btnLiveTv.text = context?.getString(R.string.already_in_cart_str)
            holder.btnBidnow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.already_in_bag))
        }else {
            // Uses userId as stored by the latest bind, since onBindViewHolder sets it before
            // calling this.
            if (userId!!.isEmpty() || userId.equals(null)) {
                holder.viewBottomShadow.visibility = View.VISIBLE
                holder.btnLiveTv.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                holder.btnLiveTv.text = context?.getString(R.string.str_login_bidnow)
                holder.btnBidnow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.yellow_color))
            } else {
                holder.viewBottomShadow.visibility = View.VISIBLE
                holder.btnLiveTv.text = context?.getString(R.string.add_to_cart_str)
                holder.btnLiveTv.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                holder.btnBidnow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.yellow_color))
            }
        }
    }
    // Shows the end time in London time on the holder and returns it without the zone suffix
    private fun getDateTime(s: Long, holder: ViewHolder): String {
        // On any formatting failure the exception's text is returned and tvTime is left unchanged.
        return try {
            // A new formatter per call avoids sharing SimpleDateFormat, which keeps internal state
            // between calls.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
            sdf.timeZone = TimeZone.getTimeZone("Europe/London")
            val netDate = Date(s)
            val time: String = sdf.format(netDate) + " GMT"
            holder.tvTime.text = time
            sdf.format(netDate)
        } catch (ex: Exception) {
            ex.toString()
        }
    }

    /**
     * Because each position has its own view type, this holder is only ever bound to position 0.
     */
    fun fetchFirstItemViewHolder(): ViewHolder? {
        return firstItemViewHolder
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position for another and inflates a separate row for each.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
