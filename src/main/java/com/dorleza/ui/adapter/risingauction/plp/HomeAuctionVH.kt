/*
 * Binds one rising-auction product to a list row and keeps that row's bid controls and auction
 * status in step with the product and the signed-in user. setData reads the user id and customer
 * number from stored prefs and fills the static fields. It then picks the starting bid amount,
 * wires the bid, row and plus/minus clicks to the listener, and ends by calling
 * updateTimeRemaining. updateTimeRemaining compares the product end time with
 * Constants.SERVERTIME, renders the countdown and picks a state key for handleVisibility.
 * handleVisibility shows or hides views for that state and restyles the bid button, using
 * checkGuest in the no-bid case. mLoad and DownloadImageFromPath give a separate way to fetch a
 * bitmap over HTTP on a worker thread.
 */
package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.Product
import com.dorleza.ui.customview.RatingBarCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.widgets.AppButtonOpensansSemiBold

import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors

class HomeAuctionVH(itemView: View, var mItemClickListener: DashboardRaisingAuctionAdapter.ProductListItemClickListener) : BaseVH(itemView) {
    private lateinit var image: ImageView
    private lateinit var tvPname: TextView
    private lateinit var tvTimer: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvRating: TextView
    private lateinit var tvSize: TextView
    private lateinit var tvSizeLabel: TextView
    private lateinit var tvSize2: TextView
    private lateinit var tvSizeLabel2: TextView
    private lateinit var ivBidderName: TextView
    private lateinit var btnBidnow: RelativeLayout
    private lateinit var btnLiveTv: AppButtonOpensansSemiBold
    private lateinit var viewBottomShadow: View
    private lateinit var txtSoldfor: TextView
    private lateinit var tvBidnumbers: TextView
    private lateinit var winTvBidnumbers: TextView
    private lateinit var tvQuantity: TextView
    private lateinit var imageButtonDecrease: ImageButton
    private lateinit var imageButtonIncrease: ImageButton
    private lateinit var cardIvBidder: ConstraintLayout
    private lateinit var ivWinBiddercontraint: ConstraintLayout
    private lateinit var constRaList: ConstraintLayout
    private lateinit var constDetailssub: ConstraintLayout
    private lateinit var winImage: ImageView
    private lateinit var winTvStatus: TextView
    private lateinit var winTvSoldstatus: TextView
    /**
     * Compared with highestBidderID to decide whether the signed-in customer leads or has won.
     */
    private var customerNo: String? = null
    /**
     * An empty value is treated as a guest throughout: bid clicks and plus/minus taps then go to
     * the login screen.
     */
    private var userId: String? = ""
    private lateinit var ratingbar: RatingBarCustomView
    /**
     * Set by setData and read later by updateTimeRemaining and handleVisibility, so setData must
     * run first.
     */
    private var mProduct: Product? = null
    var listItemPlaceHolder: View? = null
    /**
     * Amount shown in tvQuantity and sent with a bid click. It is set by setData's price branches
     * and moved by the plus and minus buttons.
     */
    private var currentBid: Int = 0
    /**
     * Holds the server time used for the last countdown so the remaining time is measured against
     * it, not the device clock.
     */
    private var currentTimeValue: Long = 0
    private lateinit var addSubContainer: ConstraintLayout
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * When set, the ended branch of updateTimeRemaining writes the red ended timer a second time.
     */
    var isChangeTimerCountDownColor: Boolean = false

    init {
        // Views are looked up once here, so every lateinit view field is assigned before any
        // setData call reads it.
        findViews(itemView)
    }

    /**
     * position is passed through to the add-to-bag callback. ctx is used for Glide, analytics and
     * colours.
     */
    fun setData(list: Product?, ctx: Context, mNavController: NavController, position: Int) {
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        customerNo = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context) as String
        mProduct = list
        val url = list?.imageURL
        tvPname!!.text = list?.name
        val bidString = "(" + list?.highestBid?.totBidCount + " Bids)"
        LogDebugUtils.logError("bidstatus", bidString)
        tvBidnumbers!!.text = bidString
        tvTimer!!.text = list?.raEndTime.toString()
        // The rating bar shows only for a non-zero average. The review count shows only when
        // turntoReviewCount is not the text "0". INVISIBLE keeps their space in the layout.
        if (mProduct!!.turntoAverageRating != 0.00) {
            if (mProduct!!.turntoAverageRating ==5.0)
            ratingbar.ratingBinding.ratingBar.setRating(mProduct!!.turntoAverageRating!!.toFloat())
            else
                ratingbar.ratingBinding.ratingBar.setRating(mProduct!!.turntoAverageRating!!.toFloat())
            tvRating!!.text=("(" + mProduct!!.turntoReviewCount.toString() + ")")
            ratingbar.visibility = View.VISIBLE
            if(mProduct!!.turntoReviewCount!="0")
            tvRating!!.visibility = View.VISIBLE
            else
            tvRating!!.visibility = View.INVISIBLE

        } else {
            ratingbar.visibility = View.INVISIBLE
            tvRating!!.visibility = View.INVISIBLE
        }

        // Picks the first amount to offer. With no bids and highestBid at most 1, it is the start
        // price. The second branch covers localHighestBid at most 1 and offers the stored bid plus
        // one increment. In any other case it offers the stored bid as it is. Example: 2 bids,
        // highestBid 40, localHighestBid 0, increment 5, local null gives £45 and currentBid 45.
        if (list != null && list.highestBid!=null && list.highestBid!!.totBidCount  == 0 && list.highestBid!!.highestBid <= 1) {
            tvQuantity!!.text = context.resources.getString(R.string.pound_symbol)+ list.raStartPrice.toString()
            currentBid = list.raStartPrice.toInt()

        } else if (!(list != null && list.highestBid!!.totBidCount  == 0 && list.highestBid!!.highestBid  > 1) && list!!.highestBid!!.localHighestBid!! <= 1) {
            // The local flag selects the source. "local" uses localHighestBid, which the
            // plus/minus buttons report back as "local". Any other value, or null, uses the server
            // highestBid.
            if (list.highestBid!!.local != null) {
                if (list.highestBid!!.local != "local") {
                    tvQuantity!!.text = context.resources.getString(R.string.pound_symbol)+
                        (list.highestBid!!.highestBid  + list.raBidIncrement.toInt()).toString()
                    currentBid = list.highestBid!!.highestBid.toInt() + list.raBidIncrement.toInt()
                } else {
                    tvQuantity!!.text = context.resources.getString(R.string.pound_symbol)+
                        (list.highestBid!!.localHighestBid!!  + list.raBidIncrement.toInt()).toString()
                    currentBid = list.highestBid!!.localHighestBid!!.toInt() + list.raBidIncrement.toInt()
                }
            } else {
                tvQuantity!!.text =context.resources.getString(R.string.pound_symbol)+
                    (list.highestBid!!.highestBid + list.raBidIncrement.toInt()).toString()
                currentBid = list.highestBid!!.highestBid.toInt() + list.raBidIncrement.toInt()

            }
        } else {
            if (list!!.highestBid!!.local != null) {
                if (list.highestBid!!.local != "local") {
                    tvQuantity!!.text = context.resources.getString(R.string.pound_symbol)+ list.highestBid!!.highestBid .toString()
                    currentBid = list.highestBid!!.highestBid.toInt()
                } else {
                    tvQuantity!!.text = context.resources.getString(R.string.pound_symbol)+ list.highestBid!!.localHighestBid.toString()
                    currentBid = list.highestBid!!.localHighestBid!!.toInt()
                }
            } else {
                tvQuantity!!.text =context.resources.getString(R.string.pound_symbol)+ list.highestBid!!.highestBid.toString()
                currentBid = list.highestBid!!.highestBid.toInt()
            }
        }

        // The price label shows the start price until the first bid. After that it shows the
        // highest bid cut to a whole number, so 40.0 shows as £40.
        if (list.highestBid!!.totBidCount==0) {
            tvPrice!!.text = context.resources.getString(R.string.pound_symbol)+ list.raStartPrice.toString()
        } else {
            tvPrice!!.text =context.resources.getString(R.string.pound_symbol)+list.highestBid!!.highestBid.toInt().toString()
        }
        // The two size labels and values are shown together only for a non-empty size. Otherwise
        // all four are hidden but keep their space.
        if (list.size != null && list.size!!.length != 0) {
            tvSize!!.text = list.size
            tvSize2!!.text = list.size
            tvSizeLabel!!.visibility = View.VISIBLE
            tvSizeLabel2!!.visibility = View.VISIBLE
            tvSize!!.visibility = View.VISIBLE
            tvSize2!!.visibility = View.VISIBLE
        } else {
            tvSizeLabel!!.visibility = View.INVISIBLE
            tvSizeLabel2!!.visibility = View.INVISIBLE
            tvSize!!.visibility = View.INVISIBLE
            tvSize2!!.visibility = View.INVISIBLE
        }
        btnBidnow.isEnabled = true
        // The action depends on state when tapped. A guest goes to login. At 200 or more bids the
        // button is disabled. Otherwise the button's current label chooses between placing a bid
        // and adding to the bag. The label comes from checkGuest or handleVisibility, and the
        // checks compare literal text, so they match only when the label reads exactly "BID NOW",
        // "INCREASE BID" or "ADD TO BAG".
        btnBidnow.setOnClickListener {
            if (userId!!.length == 0 || userId == null) {
                btnLiveTv.text = context.getString(R.string.str_login_bidnow)
                mNavController.navigate(R.id.loginFragment)
            }  else if (mProduct!!.highestBid!!.totBidCount >=200){
                btnBidnow.isEnabled=false
            }
            else if(btnLiveTv.text.toString()=="BID NOW"||btnLiveTv.text.toString()=="INCREASE BID") {
                mItemClickListener.onBidnowProductItemClick(list.auctionID, list.productID, list.highestBid!!.totBidCount, currentBid)
                // The analytics instance is fetched on the first bid tap and kept in the field.
                // The bid event is logged after the listener is told.
                this.firebaseAnalytic = FirebaseAnalytics.getInstance(ctx)
                FirebaseEvents.logBidnowclick(this.firebaseAnalytic, userId!!, list.productID)
            }
            else if( btnLiveTv.text.toString()=="ADD TO BAG")

                // The bag callback gets the shown amount text as it is, with the currency symbol
                // still in it.
                mItemClickListener.onAddtoCartItemClick(list.auctionID,list.productID,list.highestBid!!.highestBid.toInt(),tvQuantity!!.text.toString(),position)
        }
        // The placeholder shows until Glide has the image. A failure here is ignored, so the row
        // still binds.
        try {
            Glide.with(ctx).load(url).placeholder(R.drawable.ic_plp_img).into(image)
        } catch (e: Exception) {
        }
        // Tapping anywhere on the row opens the product through the listener. It passes bag and
        // prior-bid flags so the next screen can match this row.
        constRaList.setOnClickListener {
            mItemClickListener.onProductItemClick(list.productID, list.mainProduct, list.name,list.isAlreadyInBag,list.customerBiddedAlready,mProduct?.avgRating)
        }

        // The minus button starts dimmed on each bind. Alpha is only a visual cue, and taps are
        // still handled by the listener below.
        imageButtonDecrease.alpha = 0.5f
        // The current amount is read back from the label, not from currentBid, so it steps from
        // what is shown. Example: "£45" with increment 5 becomes £50. The minus button is then
        // brightened and the new value is reported as a "local" bid.
        imageButtonIncrease.setOnClickListener(View.OnClickListener {
            if (userId!!.length != 0 && userId != null) {
                var s = "0"
                if (tvQuantity!!.text.toString().length != 0) {
                    s = tvQuantity!!.text.toString().replace(context.resources.getString(R.string.pound_symbol), "")
                }
                currentBid = s.toInt()
                currentBid = currentBid + list.raBidIncrement.toInt()
                tvQuantity!!.text =context.resources.getString(R.string.pound_symbol)+ currentBid
                imageButtonDecrease!!.alpha = 1f
                mItemClickListener.onUpdateBidValueInLocalList(
                        list.productID, currentBid, "local",
                        currentBid)
            } else {
                mNavController.navigate(R.id.loginFragment)
            }

        })

        // With no bids, each tap lowers the bid by one increment while it stays at or above the
        // start price, and the button dims at the start price. With bids, the floor is
        // highestBid + 1, and a step is taken
        // only while currentBid is above floor + increment. With highestBid 40 and increment 5 the
        // floor is 41: 50 steps to 45, and 45 stays because 45 is not above 46.
        imageButtonDecrease.setOnClickListener(View.OnClickListener {
            if (userId!!.length != 0 && userId != null) {
                if (list.highestBid!!.totBidCount  == 0) {
                    if (currentBid - list.raBidIncrement.toInt() >= list.raStartPrice.toInt()) {
                        currentBid = currentBid + -list.raBidIncrement.toInt()
                    }
                    if (currentBid <= list.raStartPrice.toInt()) {
                        imageButtonDecrease!!.alpha = 0.5f
                    } else
                        imageButtonDecrease!!.alpha = 1f
                } else {
                    // The floor is highestBid + 1 turned into text and parsed back to an Int for
                    // the checks below.
                    val nextBid = (list.highestBid!!.highestBid  + 1).toString()
                    val s = nextBid.replace(context.resources.getString(R.string.pound_symbol), "")
                    if (currentBid > s.toInt() + list.raBidIncrement.toInt()) {
                        currentBid = currentBid + -list.raBidIncrement.toInt()
                    }
                    // The button dims once no further step down is possible.
                    if (currentBid <= s.toInt() + list.raBidIncrement.toInt()) {
                        imageButtonDecrease!!.alpha = 0.5f
                    } else
                        imageButtonDecrease!!.alpha = 1f
                }
                // The label is rewritten and the value reported even when no step was taken, so
                // the listener can get the same amount again.
                tvQuantity!!.text = context.resources.getString(R.string.pound_symbol)+ currentBid
                mItemClickListener.onUpdateBidValueInLocalList(
                        list.productID, currentBid, "local",
                        currentBid)
            } else {
                mNavController.navigate(R.id.loginFragment)
            }

        })
        //==========================Adding For Getting Timer Values===================
        try {
            // The countdown runs last, after mProduct and customerNo are set. Any failure is
            // dropped so the rest of the bind stays.
            updateTimeRemaining(ctx)

        } catch (e: Exception) {
        }

    }

    /**
     * Returns null instead of throwing when the text is not a valid URL, and logs the stack trace.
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
     * A null path or bad URL returns null before any connection is made. The connection is wrapped
     * for Firebase Performance network tracing.
     */
    private fun mLoad(string: String?): Bitmap? {
        val url = string?.let { mStringToURL(it) } ?: return null
        var connection: HttpURLConnection? = null
        try {
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.connect()
            val inputStream = connection.inputStream
            val bufferedInputStream = BufferedInputStream(inputStream)
            // use closes the buffered stream once decoding ends. BitmapFactory returns null for
            // data it cannot decode.
            return bufferedInputStream.use { BitmapFactory.decodeStream(it) }

        } catch (e: IOException) {
        } finally {
            // The connection is closed on success and on IOException alike, and the method then
            // returns null for the failure.
            connection?.disconnect()
        }

        return null
    }

    /**
     * Each call makes its own one-thread executor. shutdown lets the queued load finish, then lets
     * the thread end. The result goes to the view on the main looper, and a failed load sets a
     * null bitmap.
     */
    fun DownloadImageFromPath(path: String?, mImageView: ImageView?) {
        try {
            val executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())
            var mImg: Bitmap? = null
            // Load the bitmap off the main thread, then show it on the main thread
            executor.execute(Runnable {
                mImg = mLoad(path)
                handler.post { mImageView?.setImageBitmap(mImg) }
            })
            executor.shutdown()
        } catch (e: IOException) {
        }

    }

    //=========================================Adding For Getting Timer Values===================
    fun updateTimeRemaining(ctx: Context) {
        try {
            currentTimeValue = Constants.SERVERTIME
            // Remaining time in milliseconds. At 1000 ms or less the auction counts as ended.
            val howsLeftMilli = mProduct!!.raEndTime!! - currentTimeValue
            if (howsLeftMilli > 1000L) {
                // Whole seconds are split into hours, minutes and seconds, with no day unit, so
                // two days show as 48h. Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min
                // and 5 s, shown as 01h 02m 05s.
                val timeLeftMillis = (howsLeftMilli / 1000).toInt()
                val hours = timeLeftMillis / 3600
                val remainder = timeLeftMillis % 3600
                val min = remainder / 60
                val sec = remainder % 60

                var fSec = if (sec > 9) "" else "0"
                fSec = fSec + sec

                var fmin = if (min > 9) "" else "0"
                fmin = fmin + min


                var fhour = if (hours > 9) "" else "0"
                fhour = fhour + hours


                // The timer turns red only under five minutes with no hours left, and is dark blue
                // otherwise.
                if (hours == 0 && min < 5) {
                    tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
                } else {
                    tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.dark_blue))
                }

                // Hours appear only when non-zero. Minutes appear after hours, or alone when
                // non-zero. With neither, only seconds show as "NN seconds left", so 45 s reads
                // "45 seconds left" and 3 min 7 s reads "03m 07s".
                var text = if (fhour != "00") {
                    "<b>" + fhour + "</b>h"
                } else {
                    ""
                }
                if (text != "") {
                    text += " <b>" + fmin + "</b>m"
                } else if (fmin != "00") {
                    text += " <b>" + fmin + "</b>m"
                }
                if (text == "") {
                    text = "<b>$fSec</b> seconds left"
                } else {
                    text += " <b>" + fSec + "</b>s"
                }


                try {
                    // From API 24 the flag-taking fromHtml is used, with the older one-argument
                    // form below that. Either way the b tags render as bold digits.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val tvText = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                        tvTimer!!.text = tvText
                    } else {
                        val tvText = Html.fromHtml(text)
                        tvTimer!!.text = tvText
                    }

                } catch (e: OutOfMemoryError) {
                    System.gc()
                } catch (e: Exception) {
                    System.gc()
                }

                // While running, the state is "YOU" if this customer leads, "Name" if someone else
                // does, and "Normal" with no bids yet.
                if (mProduct!!.highestBid!!.totBidCount  > 0) {
                    if (mProduct!!.highestBid!!.highestBidderID == customerNo) {
                        handleVisibility("YOU", mProduct!!.highestBid!!.highestBidderName,ctx,mProduct!!)
                    }
                    else{
                        handleVisibility("Name", mProduct!!.highestBid!!.highestBidderName,ctx,mProduct!!)

                    }
                } else {
                    handleVisibility("Normal", mProduct!!.highestBid!!.highestBidderName,ctx,mProduct!!)
                }

            } else {
                // Once time is up, the timer shows the R.string.dhms text in red in place of a
                // countdown.
                tvTimer!!.text = context.resources.getString(R.string.dhms)
                tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
                if (isChangeTimerCountDownColor) {
                    tvTimer!!.setTextColor(ContextCompat.getColor(ctx, R.color.red_color))
                    tvTimer!!.text = ctx.getString(R.string.dhms)
                }

                // After the end, the state is "YOU'VE WON!" for this customer, "WON!" with the
                // winner's name for another bidder, and "AUCTION ENDED!" with no bids.
                if (mProduct!!.highestBid!!.totBidCount >0) {

                    if (mProduct!!.highestBid!!.highestBidderID == customerNo) {
                        handleVisibility("YOU'VE WON!", "", ctx, mProduct!!)
                    } else
                        handleVisibility("WON!", mProduct!!.highestBid!!.highestBidderName, ctx, mProduct!!)
                } else {
                    handleVisibility("AUCTION ENDED!", "", ctx, mProduct!!)
                }
            }

        } catch (e: Exception) {
            System.gc()
        }
    }


    /**
     * Styles the bid button for guests or signed-in users. A guest gets a yellow login button with
     * the plus/minus controls hidden and the shadow shown. A signed-in user gets a black bid-now
     * button with the controls shown.
     */
    private fun checkGuest() {
        System.gc()
        if (userId!!.length == 0 || userId == null) {
            btnBidnow!!.visibility = View.VISIBLE
            btnBidnow!!.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.black))
            btnLiveTv.text = context.getString(R.string.str_login_bidnow)
            addSubContainer.visibility = View.GONE
            viewBottomShadow.visibility = View.VISIBLE

        } else {
            btnBidnow!!.visibility = View.VISIBLE
            btnLiveTv.text = context.getString(R.string.str_bid_now)
            btnBidnow!!.setBackgroundResource(R.drawable.rounded_black_bg_btn)
            btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            addSubContainer.visibility = View.VISIBLE
            viewBottomShadow.visibility = View.GONE
        }
    }

    /**
     * showText is a state key matched by exact text. Two ended keys are also written into the
     * status label. Each branch sets only some views, and views a branch does not touch keep what
     * the last call left. The labels set here are what the bid click handler in setData compares
     * against.
     */
    private fun handleVisibility(showText: String, winnerName: String, ctx: Context, product: Product) {
        try {
            System.gc()
            // For the running, no-bid state, the bidder card is hidden. The win block is hidden
            // unless the server end flag is set, and checkGuest styles the button.
            if (showText == "Normal") {
                cardIvBidder.visibility = View.GONE
                tvTimer!!.visibility = View.VISIBLE
                tvPrice!!.visibility = View.VISIBLE
                tvBidnumbers.visibility = View.VISIBLE
                constDetailssub.visibility = View.VISIBLE
                if (!product.highestBid!!.auctionEndFlag) {
                    ivWinBiddercontraint.visibility = View.GONE
                }
                btnBidnow.visibility = View.VISIBLE
                checkGuest()
            } else if (showText == "YOU" ||showText == "Name") {
                constDetailssub.visibility = View.VISIBLE
                addSubContainer.visibility = View.VISIBLE
                cardIvBidder.visibility = View.VISIBLE
                if(showText == "YOU")
                ivBidderName.text = context.getString(R.string.youStr)
                else
                ivBidderName.text = winnerName
                tvTimer!!.visibility = View.VISIBLE
                tvPrice!!.visibility = View.VISIBLE
                tvBidnumbers.visibility = View.VISIBLE
                if (!product.highestBid!!.auctionEndFlag) {
                    ivWinBiddercontraint.visibility = View.GONE
                }
                btnBidnow.visibility = View.VISIBLE
                // If the customer has already bid, the button reads increase-bid on red. A guest
                // gets the yellow login style with the plus/minus controls hidden. Otherwise it
                // reads bid-now on black.
                if (mProduct!=null && mProduct!!.customerBiddedAlready){
                    viewBottomShadow.visibility=View.GONE
                    btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    btnLiveTv.setText(R.string.increasebid)
                    btnBidnow.setBackgroundResource(R.drawable.rounded_rect_red_bg)
                }else if (userId!!.length == 0 || userId == null){
                    viewBottomShadow.visibility = View.VISIBLE
                    btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.black))
                    btnLiveTv.text = context.getString(R.string.str_login_bidnow)
                    addSubContainer.visibility = View.GONE
                    btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                }
                else {
                    viewBottomShadow.visibility = View.GONE
                    btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    btnLiveTv.setText(R.string.bidnow)
                    btnBidnow.setBackgroundResource(R.drawable.rounded_black_bg_btn)

                }
            } else if (showText == "AUCTION ENDED!") {
                addSubContainer.visibility = View.GONE
                // This reads the product, not the text the view last showed. If the product is won
                // by this customer, the details block, button and win image keep their current
                // visibility.
                if (!(product.highestBid!!.totBidCount > 0 && product.highestBid!!.highestBidderID == customerNo)) {
                    constDetailssub.visibility = View.GONE
                    btnBidnow.visibility = View.GONE
                    winImage.visibility = View.GONE
                }
                tvTimer!!.visibility = View.GONE
                tvPrice!!.visibility = View.GONE
                tvBidnumbers.visibility = View.GONE
                winTvSoldstatus.visibility = View.GONE
                winTvBidnumbers.visibility = View.GONE
                cardIvBidder.visibility = View.INVISIBLE
                ivWinBiddercontraint.visibility = View.VISIBLE
                // The no-bids line shows only once the server end flag is set. The status label
                // shows the key text in red.
                if (product.highestBid!!.auctionEndFlag) {
                    winTvSoldstatus.visibility = View.VISIBLE
                    winTvSoldstatus.text = context.getString(R.string.noBids)
                }
                winTvStatus.visibility = View.VISIBLE
                winTvStatus.text = showText
                winTvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_color))
            } else if (showText == "YOU'VE WON!") {
                // First shows a plain red ended label with the button hidden. Only when
                // auctionEndFlag is set does it switch to the green win label, win image, sold
                // amount and a bag button. That button reads already-in-bag if the product is in
                // the bag, or add-to-bag on yellow if not.
                tvTimer!!.visibility = View.GONE
                addSubContainer.visibility = View.GONE
                cardIvBidder.visibility = View.INVISIBLE
                winTvBidnumbers.visibility = View.GONE
                tvBidnumbers.visibility = View.GONE
                tvPrice!!.visibility = View.GONE
                ivWinBiddercontraint.visibility = View.VISIBLE
                winImage.visibility = View.GONE
                winTvStatus.text = context.getString(R.string.auctionEndedStr)
                winTvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                winTvStatus.visibility = View.VISIBLE
                winTvSoldstatus.visibility = View.GONE
                btnBidnow.visibility = View.GONE
                if (product.highestBid!!.auctionEndFlag) {
                    if (product.isAlreadyInBag) {
                        viewBottomShadow.visibility = View.GONE
                        btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                        btnLiveTv.text = context.getString(R.string.already_in_cart_str)
                        btnBidnow.setBackgroundResource(R.drawable.already_in_bag_bg)
                    } else {
                        viewBottomShadow.visibility = View.VISIBLE
                        btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.black))
                        btnLiveTv.text = context.getString(R.string.add_to_bag)
                        btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)

                    }
                    winImage.visibility = View.VISIBLE
                    winTvStatus.visibility = View.VISIBLE
                    winTvStatus.text = showText
                    winTvStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_green))
                    winTvSoldstatus.visibility = View.VISIBLE
                    btnBidnow.visibility = View.VISIBLE
                    constDetailssub.visibility = View.VISIBLE
                    winTvSoldstatus.text = "SOLD FOR " + ctx.resources.getString(R.string.pound_symbol) + product.highestBid!!.highestBid
                }
            } else if (showText == "WON!") {
                tvTimer!!.visibility = View.GONE
                ivWinBiddercontraint.visibility = View.VISIBLE
                winImage.visibility = View.GONE
                winTvStatus.visibility = View.VISIBLE
                cardIvBidder.visibility = View.INVISIBLE
                winTvStatus.text = context.getString(R.string.auctionEndedStr)
                winTvSoldstatus.visibility = View.GONE
                winTvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                addSubContainer.visibility = View.GONE
                btnBidnow.visibility = View.GONE
                if (mProduct != null) {
                    if (mProduct!!.highestBid != null) {
                        if (mProduct!!.highestBid?.auctionEndFlag!!) {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(winnerName).append(" ").append(showText)
                            winTvStatus.text = stringBuilder.toString()
                            winImage.visibility = View.VISIBLE
                            winTvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                            winTvSoldstatus.visibility = View.VISIBLE
                            winTvSoldstatus.text = "SOLD FOR " + ctx.resources.getString(R.string.pound_symbol) + product.highestBid!!.highestBid
                        }
                    }
                }
                winTvBidnumbers.visibility = View.GONE
                tvBidnumbers.visibility = View.GONE
                tvPrice!!.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Every lateinit view field is assigned here. A wrong view type in the layout would fail the
     * cast when the holder is built.
     */
    private fun findViews(itemView: View) {
        image = itemView.findViewById(R.id.iv_productimage) as ImageView
        tvPname = itemView.findViewById(R.id.tv_title) as TextView
        tvSize = itemView.findViewById(R.id.tv_size) as TextView
        tvSizeLabel = itemView.findViewById(R.id.txt_size) as TextView
        tvSize2 = itemView.findViewById(R.id.tv_size2) as TextView
        tvSizeLabel2 = itemView.findViewById(R.id.txt_size2) as TextView
        tvTimer = itemView.findViewById(R.id.tv_timer) as TextView
        tvPrice = itemView.findViewById(R.id.tv_bidamt) as TextView
        tvBidnumbers = itemView.findViewById(R.id.tv_bidnumbers) as TextView
        ivBidderName = itemView.findViewById(R.id.iv_bidder_name) as TextView
        btnBidnow = itemView.findViewById(R.id.btn_bidnow) as RelativeLayout
        btnLiveTv = itemView.findViewById(R.id.btnLiveTv) as AppButtonOpensansSemiBold
        viewBottomShadow = itemView.findViewById(R.id.viewBottomShadow) as View
        txtSoldfor = itemView.findViewById(R.id.txt_soldfor) as TextView
        tvQuantity = itemView.findViewById(R.id.tv_quantity) as TextView
        imageButtonDecrease = itemView.findViewById(R.id.imb_decrease) as ImageButton
        imageButtonIncrease = itemView.findViewById(R.id.imb_increase) as ImageButton
        cardIvBidder = itemView.findViewById(R.id.card_iv_bidder) as ConstraintLayout
        ivWinBiddercontraint = itemView.findViewById(R.id.iv_win_bidderContraint) as ConstraintLayout
        constRaList = itemView.findViewById(R.id.const_ra_list) as ConstraintLayout
        constDetailssub = itemView.findViewById(R.id.const_detailssub) as ConstraintLayout
        winImage = itemView.findViewById(R.id.iv_win_bidder) as ImageView
        winTvStatus = itemView.findViewById(R.id.win_tv_status) as TextView
        winTvSoldstatus = itemView.findViewById(R.id.win_tv_soldStatus) as TextView
        winTvBidnumbers = itemView.findViewById(R.id.win_tv_bidnumbers) as TextView
        tvRating = itemView.findViewById(R.id.tv_rating) as TextView
        addSubContainer = itemView.findViewById(R.id.add_sub_container) as ConstraintLayout
        ratingbar = itemView.findViewById(R.id.ratingbar) as RatingBarCustomView
        listItemPlaceHolder = itemView.findViewById(R.id.listItemPlaceHolder) as View

    }
}
