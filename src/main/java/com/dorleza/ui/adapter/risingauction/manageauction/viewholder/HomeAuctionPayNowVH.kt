/*
 * Binds one won-auction item (AuctionWon) into a list row, showing its name, optional size, a
 * price built from the winning bid, a halved rating, a Glide-loaded thumbnail and a countdown. The
 * init block resolves every view first, and setData relies on that. Each setData call then reads
 * the user id from shared preferences, checkGuest either styles the cart button or sends guests to
 * login, and updateTimeRemaining formats the time left against Constants.SERVERTIME. Row and
 * button taps are forwarded to the adapter's ProductListItemClickListener, which is also asked to
 * remove the item once its countdown has run out.
 */
package com.dorleza.ui.adapter.risingauction.manageauction.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.AuctionWon
import com.dorleza.ui.adapter.risingauction.manageauction.ManageAuctionPaynowAdapter
import com.dorleza.ui.adapter.risingauction.plp.BaseVH
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.widgets.AppButtonOpensansSemiBold

class HomeAuctionPayNowVH(
    itemView: View,
    var mItemClickListener: ManageAuctionPaynowAdapter.ProductListItemClickListener
) : BaseVH(itemView) {

    private var tvPname: TextView? = null
    /**
     * Holds the server time last read by updateTimeRemaining and used only to compute the
     * remaining difference.
     */
    private var currentTimeValue: Long = 0
    private var tvRatingBar: RatingBar? = null
    private var tvRatingCount: TextView? = null
    private var tvTimer: TextView? = null
    /**
     * Public flag read only in the expired branch of updateTimeRemaining, where it re-applies the
     * red colour and the same dhms text.
     */
    var isChangeTimerCountDownColor = false
    private var tvPrice: TextView? = null
    private var image: ImageView? = null
    private var tvSize: TextView? = null
    private var txtSize: TextView? = null
    private var mProduct: AuctionWon? = null
    private var constraintLayoutFullItemView: ConstraintLayout? = null
    private var btnBidnow: RelativeLayout? = null
    private var addToCartBtn: AppButtonOpensansSemiBold? = null

    private var viewBottomShadow: View? = null
    var listItemPlaceHolder: View? = null
    private var userId: String? = ""
    fun setData(
        list: AuctionWon?,
        ctx: Context,
        mNavController: NavController
    ) {

        // Re-read on every bind with an empty-string default, so a missing preference counts as a
        // guest in checkGuest and in the button click handler.
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        mProduct = list
        val productImage = list?.thumbnail
        tvPname!!.text = list?.productName
        // An empty or null size hides both the label and the value as INVISIBLE rather than GONE,
        // so the row keeps its layout space.
        if (!mProduct?.size.isNullOrEmpty()) {
            tvSize!!.visibility = View.VISIBLE
            txtSize!!.visibility = View.VISIBLE
            tvSize!!.text = list?.size
        } else {
            tvSize!!.visibility = View.INVISIBLE
            txtSize!!.visibility = View.INVISIBLE
        }
        // For a winnerBid of 25 this gives the pound_symbol string followed by "25.00", since
        // ".00" is appended to the value's text form.
        val price: String =
            context.resources.getString(R.string.pound_symbol) + list?.winnerBid.toString() + ".00"
        tvPrice!!.text = price
        // Must run after mProduct is assigned above, because the cart styling branch reads
        // productIsAlreadyInCart.
        checkGuest(mNavController)
        btnBidnow!!.setOnClickListener {
            // The tap re-applies button styling. For a guest it only shows the login text and does
            // not navigate; navigation for guests happens in checkGuest.
            if (userId!!.isEmpty() || userId.equals(null)) {
                viewBottomShadow?.visibility = View.VISIBLE
                addToCartBtn!!.text = context.getString(R.string.str_login_bidnow)
                addToCartBtn!!.setTextColor(ContextCompat.getColor(context, R.color.black))
                btnBidnow!!.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.yellow_color
                        )
                    )
            } else {
                // An item already in the cart is only restyled, and the listener is not called.
                if (mProduct?.productIsAlreadyInCart == true) {
                    viewBottomShadow?.visibility = View.GONE
                    addToCartBtn!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                    addToCartBtn!!.text = context.getString(R.string.already_in_cart_str)
                    btnBidnow!!.setBackgroundColor(ContextCompat.getColor(ctx, R.color.already_in_bag))
                    btnBidnow!!.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.already_in_bag
                            )
                        )

                } else {
                    viewBottomShadow?.visibility = View.VISIBLE
                    addToCartBtn!!.setTextColor(ContextCompat.getColor(context, R.color.black))
                    addToCartBtn!!.text = context.getString(R.string.add_to_cart_str)
                    btnBidnow!!.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.yellow_color
                            )
                        )
                    // Only a logged-in user whose item is not yet in the cart reaches this
                    // callback. The productID!! throws if the product id is null.
                    mItemClickListener.onBidnowProductItemClick(
                        "",
                        list?.productID!!, list!!.winnerBid, ""
                    )
                }
            }
        }
        if (mProduct?.reevooRating != 0.0) {
            // The stored rating is halved for the bar, so 8.0 shows as 4.0 stars. Both branches
            // below assign the same value.
            var rating = mProduct!!.reevooRating / 2
            if (rating == 5.0) {
                tvRatingBar!!.rating = rating.toFloat()

            } else {
                tvRatingBar!!.rating = rating.toFloat()
            }
            // A ratingCount of 12 is shown as "(12)".
            val total = "(" + mProduct?.ratingCount.toString() + ")"
            tvRatingCount!!.text = total
            tvRatingBar!!.visibility = View.VISIBLE
            tvRatingCount!!.visibility = View.VISIBLE
        } else {
            tvRatingBar!!.visibility = View.INVISIBLE
            tvRatingCount!!.visibility = View.INVISIBLE
        }

        // Shows ic_plp_img while loading and ic_plp_imagenotavailable on failure.
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        val builder = Glide.with(context).load(productImage)
            .placeholder(R.drawable.ic_plp_img)
            .error(R.drawable.ic_plp_imagenotavailable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        builder.into(image!!)
        constraintLayoutFullItemView!!.setOnClickListener {
            // Ids and the name pass through toString, so nulls arrive as the text "null". The
            // in-cart flag uses !!, so a null flag throws when the row is tapped.
            mItemClickListener.onProductItemClick(
                list?.productID.toString(),
                list?.mainProductCode.toString(),
                list?.productName.toString(),
                list?.productIsAlreadyInCart!!
            )
        }
        // Any exception from the countdown, such as a null mProduct, is swallowed so that binding
        // still completes.
        try {
            updateTimeRemaining(ctx)
        } catch (e: Exception) {
        }
    }

    private fun checkGuest(mNavController: NavController) {
        if (userId!!.isEmpty() || userId.equals(null)) {
            // Guests are sent to the login screen
            if (mNavController.currentDestination?.id != R.id.loginFragment) {
                mNavController.navigate(R.id.loginFragment)
            }
        } else {
            // Same in-cart and add-to-cart styling as the click handler, applied at bind time so
            // the button is correct before any tap.
            if (mProduct?.productIsAlreadyInCart == true) {
                viewBottomShadow!!.visibility = View.GONE
                addToCartBtn!!.text = context.getString(R.string.already_in_cart_str)
                addToCartBtn!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                btnBidnow!!.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.already_in_bag))
            } else {
                viewBottomShadow!!.visibility = View.VISIBLE
                addToCartBtn!!.text = context.getString(R.string.add_to_cart_str)
                addToCartBtn!!.setTextColor(ContextCompat.getColor(context, R.color.black))
                btnBidnow!!.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_color))
            }
        }
    }


    fun updateTimeRemaining(ctx: Context) {
        System.gc()
        currentTimeValue = Constants.SERVERTIME
        // Both values are in milliseconds, and remainingTime is treated as an end point compared
        // against the server clock.
        val timeDiff = mProduct!!.remainingTime - currentTimeValue
        if (timeDiff > 1000) {
            val secondsInMilli: Long = 1000
            // Worked example: a timeDiff of 3,725,000 ms is 3725 s, which splits into 1 hour, then
            // 125 s, which is 2 minutes and 5 s. These are padded to "01", "02" and "05".
            var elapsedSeconds = (timeDiff / secondsInMilli).toInt()
            val hours: Int = elapsedSeconds / 3600
            elapsedSeconds += hours * -3600
            val minutes: Int = elapsedSeconds / 60
            elapsedSeconds += minutes * -60
            var minutesDisplay: String = minutes.toString()
            var hoursDisplay: String = hours.toString()
            val secondsDisplay: String = (if (elapsedSeconds > 9) StringBuilder() else StringBuilder("0"))
                .append(elapsedSeconds)
                .toString()
            minutesDisplay = if (minutes > 9) StringBuilder(
                minutesDisplay
            ).toString() else "0$minutesDisplay"
            hoursDisplay = if (hours > 9) hoursDisplay else "0$hoursDisplay"
            var timerHours = ""
            var timer2 = ""
            // Red is used only with zero hours and under five minutes left, so 0h 4m is red and 1h
            // 2m is dark blue.
            if (hours == 0 && minutes < 5) {
                tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
            } else {
                tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.dark_blue))
            }
            // Zero hours are left out. Once hours are shown, minutes are always shown, even "00".
            // Without hours, minutes appear only if they are non-zero.
            if (hoursDisplay != "00") {
                timerHours = "$hoursDisplay" + "h"
                timer2 = "<b>$hoursDisplay</b>h"
            }
            if (timerHours != "") {
                timerHours = "$timerHours $minutesDisplay" + "m"
                timer2 = "$timer2 <b>$minutesDisplay</b>m"
            } else if (minutesDisplay != "00") {
                timerHours = "$timerHours $minutesDisplay" + "m"
                timer2 = "$timer2 <b>$minutesDisplay</b>m"
            }

            // With no hours and no minutes, 42 s reads "42 seconds left" in bold. Otherwise the
            // example above reads "01h 02m 05s" with bold numbers.
            timer2 = if (timerHours == "") {
                "<b>$secondsDisplay</b> seconds left"
            } else {
                "$timer2 <b>$secondsDisplay</b>s"
            }

            try {
                // FROM_HTML_MODE_LEGACY exists from API 24 (N), so older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvTimer!!.setText(Html.fromHtml(timer2, Html.FROM_HTML_MODE_LEGACY))
                } else {
                    tvTimer!!.setText(Html.fromHtml(timer2))
                }
            } catch (oom: OutOfMemoryError) {

            }
        } else {
            // Reached when at most one second remains. The row shows the dhms string in red, and
            // the listener is then asked to remove the item by product id.
            tvTimer!!.text = context.resources.getString(R.string.dhms)
            tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
            if (isChangeTimerCountDownColor) {
                tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
                tvTimer!!.text = ctx.getString(R.string.dhms)
            }
            mItemClickListener.removeItem(mProduct?.productID.toString())

        }
    }

    private fun findViews(itemView: View) {
        // Each cast throws if the inflated layout lacks the id or holds another view type.
        // viewBottomShadow and listItemPlaceHolder are kept as plain View.
        image = itemView.findViewById<View>(R.id.imageViewShoppingBag) as ImageView
        tvPname = itemView.findViewById<View>(R.id.textViewShopingTitle) as TextView
        tvSize = itemView.findViewById<View>(R.id.textViewSizeValue) as TextView
        txtSize = itemView.findViewById<View>(R.id.txt_size) as TextView
        tvTimer = itemView.findViewById<View>(R.id.tv_time) as TextView
        tvPrice = itemView.findViewById<View>(R.id.textViewShoppingBagPrice) as TextView
        constraintLayoutFullItemView =
            itemView.findViewById<View>(R.id.constraintLayoutFullItemView) as ConstraintLayout
        btnBidnow = itemView.findViewById<View>(R.id.activeBidBitNowBtn) as RelativeLayout
        addToCartBtn = itemView.findViewById<View>(R.id.addToCartBtn) as AppButtonOpensansSemiBold
        viewBottomShadow = itemView.findViewById<View>(R.id.viewBottomShadow)
        tvRatingCount = itemView.findViewById<View>(R.id.rateCount) as TextView
        tvRatingBar = itemView.findViewById<View>(R.id.textViewProductCode) as RatingBar
        listItemPlaceHolder = itemView.findViewById<View>(R.id.listItemPlaceHolder)
    }

    init {
        userId = ""
        // Runs at construction, so the views that setData dereferences with !! are already
        // resolved before the first bind.
        findViews(itemView)
    }
}
