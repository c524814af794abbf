/*
 * Binds one watch-list auction entry into a list row and lets a signed-in user step a bid amount
 * up or down before placing it. setData fills the row from a WatchList, reads the user id and
 * customer number from shared preferences, and wires the click listeners. It then calls
 * updateTimeRemaining, which measures the time left against Constants.SERVERTIME and picks a
 * display state through handleVisibility. The chosen amount lives in currentBid and is mirrored in
 * tvQuantity as a pound-prefixed string. When the auction has ended, the row asks the listener to
 * remove it.
 */
package com.dorleza.ui.adapter.risingauction.manageauction.viewholder

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.WatchList
import com.dorleza.ui.adapter.risingauction.plp.BaseVH
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData

/**
 * Views are looked up once in init. setData must run before updateTimeRemaining, because the
 * latter dereferences mProduct with !! and throws if no product was bound.
 */
class ActiveBidsAuctionVH(itemView: View, var mItemClickListener: AuctionWatchlistAdapter.ProductListItemClickListener) : BaseVH(itemView) {

    var listItemPlaceHolder: View? = null

    private var mProduct: WatchList? = null

    private lateinit var image: ImageView
    private lateinit var tvPname: TextView
    private lateinit var tvSize: TextView
    private lateinit var tvPrice: TextView
    private lateinit var txtsize: TextView
    private lateinit var tvBidnumbers: TextView
    private lateinit var ivNobidder: TextView
    private lateinit var tvTimer: TextView
    private lateinit var tvQuantity: TextView
    private lateinit var imageButtonIncrease: ImageButton
    private lateinit var imageButtonDecrease: ImageButton
    private lateinit var constraintLayoutFullActiveBidsItemView: ConstraintLayout
    private lateinit var btnBidnow: Button
    private lateinit var addSubContainer: ConstraintLayout
    private lateinit var constDetailssub: ConstraintLayout
    private lateinit var highestBidConstraint: ConstraintLayout
    private lateinit var winnerConstraint: ConstraintLayout
    private lateinit var winTvStatus: TextView
    private lateinit var winTvSoldstatus: TextView
    private lateinit var winTvBidnumbers: TextView
    private lateinit var ivWinBiddercontraint: ConstraintLayout
    private lateinit var cardIvBidder: ConstraintLayout
    private lateinit var winImage: ImageView

    var isChangeTimerCountDownColor = false
    /**
     * An empty value means a guest. Every click handler checks it and sends guests to the login
     * screen instead of acting.
     */
    private var userId: String = ""
    /**
     * The amount Bid Now submits. It is set on each bind and then changed by the increase and
     * decrease buttons.
     */
    private var currentBid = 0

    private var currentTimeValue: Long = 0
    /**
     * Compared with the highest bidder id to decide whether this user leads or has won.
     */
    private var customerNo: String? = null
    private lateinit var tvRatingCount: TextView
    private lateinit var tvRatingBar: RatingBar

    init {
        userId = ""
        findViews(itemView)
    }

    fun setData(list: WatchList?, ctx: Context, mNavController: NavController) {
        this.mProduct = list

        // Preferences are reread on every bind, so a login takes effect the next time the row is
        // bound. The default of "" leaves the user treated as a guest.
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        customerNo = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context) as String

        val thumbImg: String? = list?.thumbnail
        tvPname.text = list?.productName
        // toInt drops the fraction, so a highest bid of 12.75 shows as £12.
        tvPrice.text = ctx.resources.getString(R.string.pound_symbol) + list?.highestBid?.highestBid?.toInt()

        // With no size, both the value and its label become INVISIBLE, which keeps their space in
        // the layout.
        if (list?.size.isNullOrEmpty())
        {
            tvSize.visibility = View.INVISIBLE
            txtsize.visibility = View.INVISIBLE
        } else {

            tvSize.visibility = View.VISIBLE
            txtsize.visibility = View.VISIBLE
            tvSize.text = list?.size

        }

        if(list?.highestBid.toString().length == 0){
            tvBidnumbers.text = "(0 Bids)"

        }else {
            tvBidnumbers.text = "(" + list?.highestBid?.totBidCount + " Bids)"

        }

        // Example: a stored rating of 7.0 shows as 3.5 stars. A rating of exactly 0.0 hides both
        // the bar and the count.
        if (mProduct?.reevooRating != 0.0) {

            // Halve the rating to fit the rating bar
            val d = mProduct?.reevooRating!!.div(2);
            if(d==5.0){
                tvRatingBar.rating = d.toFloat()
            }else{
                tvRatingBar.rating = d.toFloat()
            }
            tvRatingCount.text = "(" + mProduct?.ratingCount.toString() + ")"
            tvRatingBar.visibility = View.VISIBLE
            tvRatingCount.visibility = View.VISIBLE
        } else {

            tvRatingBar.visibility = View.INVISIBLE
            tvRatingCount.visibility = View.INVISIBLE

        }

        ivNobidder.text = list?.highestBid?.highestBidderName



        // Shows the placeholder while loading and the not-available image if the load fails.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(ctx)
            .load(thumbImg)
            .placeholder(R.drawable.ic_plp_img)
            .error(R.drawable.ic_plp_imagenotavailable)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
        // A tap on the whole row passes id, product code and name as strings. Any null field
        // reaches the listener as the text "null".
        constraintLayoutFullActiveBidsItemView.setOnClickListener {
            mItemClickListener.onProductItemClick(list?.productID.toString(), list?.mainProductCode.toString(),
            list?.productName.toString())
        }

        // The starting bid is £1 when there are no bids. Otherwise it is the highest bid plus
        // raBidIncrement: for example, 40 and 5 give 45.
        if (list?.highestBid?.totBidCount?.toInt() == 0) {
            tvQuantity.text = ctx.resources.getString(R.string.pound_symbol) + "1"
            currentBid = 1

        } else {
            tvQuantity.text = ctx.resources.getString(R.string.pound_symbol) + (list?.highestBid!!.highestBid + list.raBidIncrement.toInt())
            currentBid = (list.highestBid!!.highestBid + list.raBidIncrement.toInt()).toInt()
        }

        // Decrease starts dimmed because the starting amount is already the floor the decrease
        // handler allows.
        imageButtonDecrease.alpha = 0.5f

        checkGuest(mNavController)

        // Reads the amount back from tvQuantity by stripping the pound symbol, then adds one
        // increment. With £45 shown and an increment of 5, the text becomes £50. Empty text counts
        // as 0.
        imageButtonIncrease.setOnClickListener {
            if (userId.isNotEmpty() && !userId.equals(null)) {
                var bid = 0

                if (tvQuantity.text.toString().length != 0) {
                    bid = tvQuantity.text.toString().replace(ctx.resources.getString(R.string.pound_symbol),"").toInt()

                }
                currentBid = bid

                currentBid = bid + list?.raBidIncrement!!.toInt()
                tvQuantity.text = ctx.resources.getString(R.string.pound_symbol) + currentBid

                imageButtonDecrease.alpha = 1.0f

            } else {
                mNavController.navigate(R.id.loginFragment)

            }
        }
        // Decrease steps currentBid down by one increment, but only while it is above the floor.
        // The button is dimmed once the floor is reached.
        imageButtonDecrease.setOnClickListener {
            if (userId.isNotEmpty() && !userId.equals(null)) {
                if (list?.highestBid!!.totBidCount.toInt() == 0) {
                    // With no bids the floor is 1. With an increment of 5, taps go 11 → 6 → 1,
                    // then stop, and the button dims.
                    if (currentBid > 1) {
                        currentBid += -list.raBidIncrement.toInt()
                    }

                    if (currentBid == 1) {
                        imageButtonDecrease.alpha = 0.5f
                    } else {
                        imageButtonDecrease.alpha = 1.0f
                    }

                } else {
                    // Lowest selectable bid is one above the current highest bid
                    val bid = (list.highestBid!!.highestBid + 1).toString().replace(getContext().resources.getString(R.string.pound_symbol),"")
                    // With bids, the threshold is the highest bid + 1 + increment. For a highest
                    // bid of 40 and an increment of 5 the threshold is 46. From 50 a tap lowers
                    // the amount to 45, which is not above 46, so the button dims and further taps
                    // change nothing.
                    if (currentBid > bid.toInt() + list?.raBidIncrement!!.toInt()) {
                        currentBid += -list.raBidIncrement.toInt()
                    }
                    if (currentBid <= bid.toInt() + list.raBidIncrement.toInt()) {
                        imageButtonDecrease.alpha = 0.5f
                    } else {
                        imageButtonDecrease.alpha = 1.0f
                    }
                }
                // The text is rewritten after every tap, even when currentBid did not change.
                tvQuantity.text = getContext().resources.getString(R.string.pound_symbol) + currentBid
            } else {
                mNavController.navigate(R.id.loginFragment)

            }
        }

        // Re-enabled on every bind, so a disable set while an earlier item used this view does not
        // carry over.
        btnBidnow.isEnabled = true
        btnBidnow.setOnClickListener {
            if (userId.isNotEmpty() && !userId.equals(null)) {
                // At 200 or more bids a tap disables the button instead of bidding. Otherwise the
                // listener receives the amount and the button itself.
                if (mProduct?.highestBid!!.totBidCount >= 200) {
                    btnBidnow.isEnabled = false
                } else
                    mItemClickListener.onBidnowProductItemClick(list?.auctionID,list?.productID,
                        list?.highestBid!!.totBidCount.toInt(), currentBid, btnBidnow)
            } else {
                // Guests see the button relabelled before being sent to the login screen.
                btnBidnow.text = getContext().getString(R.string.str_login_bidnow)
                mNavController.navigate(R.id.loginFragment)
            }
        }
        // Any exception from the timer update is caught, so the bind still completes.
        try {
            updateTimeRemaining(ctx)
        } catch (e: Exception) {
        }
    }

    /**
     * Public so it can be called repeatedly to refresh the countdown. Each call recomputes the
     * display from the current server time and the bound product's end time, both in milliseconds.
     */
    fun updateTimeRemaining(ctx: Context) {
        System.gc()
        currentTimeValue = Constants.SERVERTIME

        val timeDiff = mProduct!!.endTime - currentTimeValue

        // Anything left above one second counts as running. Example: 3,725,000 ms gives 3725 s,
        // that is 1 h, 2 min and 5 s, shown as bold "01h 02m 05s".
        if (timeDiff > 1000) {
            val seconds = (timeDiff / 1000).toInt()
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val rem = seconds % 60
            val sec: String = (if (rem > 9) "" else "0") + rem
            val mins: String = (if (minutes > 9) "" else "0") + minutes
            val hr: String = (if (hours > 9) "" else "0") + hours
            // The timer turns red in the last five minutes, and dark blue otherwise.
            if (hours == 0 && minutes < 5) {
                tvTimer.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
            } else {
                tvTimer.setTextColor(ContextCompat.getColor(ctx, R.color.dark_blue))
            }
            // Hours appear only when non-zero. Minutes appear if hours are shown or minutes are
            // non-zero. When both are zero, only seconds remain: 42,000 ms reads "42 seconds
            // left".
            var timerText = ""
            if (hr != "00") {
                timerText = "<b>$hr</b>h"
            }
            if (timerText != "") {
                timerText = "$timerText <b>$mins</b>m"
            } else {
                if (mins != "00") {
                    timerText = "$timerText <b>$mins</b>m"
                }
            }
            if (timerText == "") {
                timerText = "<b>$sec</b> seconds left"
            } else {
                timerText = "$timerText <b>$sec</b>s"
            }
            try {
                // FROM_HTML_MODE_LEGACY exists from API 24. Older devices use the one-argument
                // form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTimer.text = Html.fromHtml(timerText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    tvTimer.text = Html.fromHtml(timerText)
                }
            } catch (e: OutOfMemoryError) {
            }

            // While running, the row shows the "YOU" state if this customer leads, and otherwise
            // the "Name" state with the leader's name.
            if (mProduct!!.highestBid!!.highestBidderID == customerNo) {
                handleVisibility("YOU", mProduct!!.highestBid!!.highestBidderName,ctx, mProduct!!)
            } else {
                handleVisibility("Name", mProduct!!.highestBid!!.highestBidderName,ctx, mProduct!!)

            }

        } else {
            // One second or less left is treated as ended. The timer shows the dhms string in red
            // and the row switches to a won state.
            tvTimer.setText(R.string.dhms)
            tvTimer.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))

            if (mProduct!!.highestBid!!.highestBidderID == customerNo) {
                handleVisibility("YOU'VE WON!", "",ctx, mProduct!!)
            } else {
                handleVisibility("WON!", mProduct!!.highestBid!!.highestBidderName,ctx, mProduct!!)
            }
            // This runs on every update after the end, so the listener may be asked to remove the
            // same product more than once.
            mItemClickListener.removeActivebidsItem(mProduct?.productID.toString())
        }
    }

    private fun checkGuest(mNavController: NavController) {
        // Redirects a guest to the login screen on bind, unless navigation is already there. This
        // prevents the login destination from being pushed again.
        if ((userId.isEmpty() || userId.equals(null)) && mNavController.currentDestination?.id != R.id.loginFragment) {
            mNavController.navigate(R.id.loginFragment)

        }
    }

    /**
     * showText acts as a state key, and only four exact strings are matched. Any other key falls
     * to the no-bids layout. Because holders are reused, each branch sets views that the other
     * branches change.
     */
    private fun handleVisibility(showText: String, winnerName: String?, context: Context, product: WatchList) {
        when (showText) {
            "YOU'VE WON!" -> {
                addSubContainer.visibility = View.INVISIBLE
                tvTimer.visibility = View.GONE
                cardIvBidder.visibility = View.INVISIBLE
                btnBidnow.visibility = View.VISIBLE
                tvPrice.visibility = View.GONE
                tvBidnumbers.visibility = View.GONE
                winTvBidnumbers.visibility = View.GONE
                btnBidnow.text = getContext().getString(R.string.add_to_bag)
                winTvStatus.text = showText
                winTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_green))
                btnBidnow.setTextColor(ContextCompat.getColor(getContext(), R.color.black))
                winTvSoldstatus.visibility = View.VISIBLE
                btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                // The sold price prints the raw highest bid without toInt, unlike tvPrice.
                winTvSoldstatus.text = "SOLD FOR ${context.resources.getString(R.string.pound_symbol)}${product.highestBid!!.highestBid}"

            }
            "WON!" -> {
                cardIvBidder.visibility = View.INVISIBLE
                winTvStatus.text = "$winnerName $showText"
                winTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_color))
                addSubContainer.visibility = View.GONE
                btnBidnow.visibility = View.GONE
                btnBidnow.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                winTvSoldstatus.visibility = View.VISIBLE
                winTvSoldstatus.text = "SOLD FOR ${context.resources.getString(R.string.pound_symbol)}${product.highestBid!!.highestBid}"
                winTvBidnumbers.visibility = View.GONE
                tvPrice.visibility = View.GONE
                tvBidnumbers.visibility = View.GONE
                winTvBidnumbers.visibility = View.GONE
            }
            "Name" -> {
                // Someone else leads: this restores the bidding views that the won states hide.
                // Only this branch toggles highestBidConstraint and winnerConstraint.
                cardIvBidder.visibility = View.VISIBLE
                constDetailssub.visibility = View.VISIBLE
                addSubContainer.visibility = View.VISIBLE
                ivNobidder.text = winnerName
                tvTimer.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                tvBidnumbers.visibility = View.VISIBLE
                ivWinBiddercontraint.visibility = View.INVISIBLE
                btnBidnow.visibility = View.VISIBLE
                btnBidnow.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                btnBidnow.setBackgroundResource(R.drawable.rounded_rect_red_bg)
                btnBidnow.setText(R.string.increasebid)
                highestBidConstraint.visibility = View.VISIBLE
                winnerConstraint.visibility = View.GONE
            }
            "YOU" -> {
                // The user leads: same layout as "Name", but the bidder label shows the localized
                // "you" string, and the two constraints are left as they were.
                cardIvBidder.visibility = View.VISIBLE
                constDetailssub.visibility = View.VISIBLE
                addSubContainer.visibility = View.VISIBLE
                ivNobidder.text = getContext().getString(R.string.youStr)
                tvTimer.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                tvBidnumbers.visibility = View.VISIBLE
                ivWinBiddercontraint.visibility = View.INVISIBLE
                btnBidnow.visibility = View.VISIBLE
                btnBidnow.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                btnBidnow.setBackgroundResource(R.drawable.rounded_rect_red_bg)
                btnBidnow.setText(R.string.increasebid)
            }
            else -> {
                // No-bids layout: the bid controls and winner views are hidden, and the no-bids
                // text is shown.
                addSubContainer.visibility = View.GONE
                btnBidnow.visibility = View.GONE
                winImage.visibility = View.GONE
                winTvSoldstatus.visibility = View.GONE
                constDetailssub.visibility = View.GONE
                winTvBidnumbers.visibility = View.VISIBLE
                winTvBidnumbers.text = getContext().getString(R.string.noBids)
                cardIvBidder.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Called once from init. Each id must exist in the inflated layout; assigning a missing view
     * to these non-null fields throws while the holder is being constructed.
     */
    private fun findViews(itemView: View) {
        listItemPlaceHolder = itemView.findViewById(R.id.listItemPlaceHolder)
        image = itemView.findViewById(R.id.imageViewActiveBids)
        tvPname = itemView.findViewById(R.id.textViewActiveBidsTitle)
        tvSize = itemView.findViewById(R.id.textViewActiveBidsSizeValue)
        winnerConstraint = itemView.findViewById(R.id.winnerConstraint)
        highestBidConstraint = itemView.findViewById(R.id.highestBidConstraint)

        constraintLayoutFullActiveBidsItemView = itemView.findViewById(R.id.constraintLayoutFullActiveBidsItemView)
        tvPrice = itemView.findViewById(R.id.tv_active_bid_amt)
        txtsize = itemView.findViewById(R.id.txtsize)

        constraintLayoutFullActiveBidsItemView = itemView.findViewById(R.id.constraintLayoutFullActiveBidsItemView)
        tvPrice = itemView.findViewById(R.id.tv_active_bid_amt)
        ivNobidder = itemView.findViewById(R.id.iv_nobidder)
        tvBidnumbers = itemView.findViewById(R.id.tv_active_bidnumbers)
        tvTimer = itemView.findViewById(R.id.tv_active_bids_timer)
        tvQuantity = itemView.findViewById(R.id.tv_active_quantity)
        imageButtonIncrease = itemView.findViewById(R.id.active_bids_imb_increase)
        imageButtonDecrease = itemView.findViewById(R.id.active_bids_imb_decrease)
        btnBidnow = itemView.findViewById(R.id.activeBidBitNowBtn)
        addSubContainer = itemView.findViewById(R.id.add_sub_container)
        constDetailssub = itemView.findViewById(R.id.quantityConstraint)
        winTvStatus = itemView.findViewById(R.id.win_tv_status)

        winTvSoldstatus = itemView.findViewById(R.id.win_tv_soldStatus)
        winTvBidnumbers = itemView.findViewById(R.id.win_tv_bidnumbers)
        ivWinBiddercontraint = itemView.findViewById(R.id.iv_win_bidderContraint)
        cardIvBidder = itemView.findViewById(R.id.card_iv_bidder)
        winImage = itemView.findViewById(R.id.iv_win_bidder)
        tvRatingCount = itemView.findViewById(R.id.ratingCount)
        tvRatingBar = itemView.findViewById(R.id.ratingBar)
    }
}
