/*
 * A ConstraintLayout that shows one rising-auction item's price, bid count, end date and a ticking
 * countdown, then the final result once time runs out. It also drives the bottom bag/bid bar of a
 * separately supplied product-details binding. setValue must be called first: it stores the
 * product, that outer binding and the viewer flags, then calls startUpdateTimer. startUpdateTimer
 * posts updateRemainingTimeRunnable on a main-thread Handler, and the runnable calls
 * updateTimeRemaining once a second. That method picks either the live layout
 * (handleWinnerVisibility) or the ended layout (handleVisibility). The loop keeps reposting until
 * cancelRemainingTimeRunnable removes it.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.RaResultCustomviewBinding
import com.dorleza.databinding.RaisingAuctionProductDetailsBinding
import com.dorleza.repository.model.responseModel.risingaction.ProductInfo
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RAResultCustomView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private lateinit var raResultCustomviewBinding: RaResultCustomviewBinding
    /**
     * Assigned only in setValue; any timer tick or visibility helper that runs before setValue
     * throws UninitializedPropertyAccessException when it reaches the bottom bar.
     */
    private lateinit var raisingAuctionProductDetailsBinding: RaisingAuctionProductDetailsBinding

    private var mProduct: ProductInfo? = null
    /**
     * Starts at the currentTime passed to setValue and grows by 1000 on each tick of
     * updateRemainingTimeRunnable.
     */
    private var currentTimeHeader = 0L
    /**
     * Copied from Constants.SERVERTIME on every update; the remaining time is measured against
     * this value, in milliseconds.
     */
    private var currentTimeValue = 0L
    /**
     * Re-read from shared preferences on every tick, so a login during the countdown changes the
     * button on the next second; an empty value selects the login-to-bid button.
     */
    private var userId: String? = ""
    /**
     * Read once in setValue and compared with bidInfo.highestBidderID to decide whether the viewer
     * is the leading bidder or the winner.
     */
    private var customerNo: String? = null
    /**
     * Bound to the main looper, so every tick runs on the UI thread and can touch views directly.
     */
    private val mHandler = Handler(
        Looper.getMainLooper()
    )
    /**
     * When true, showAuctionYouWon restyles the add-to-bag button through updateButtons.
     */
    private var isAlreadyInBag:Boolean = false
    /**
     * When true during the live auction, the bottom bar shows the red increase-bid button instead
     * of bid now or login.
     */
    private var customerBiddedAlready:Boolean = false
    /**
     * Set to true once startUpdateTimer has scheduled the first tick.
     */
    private var isTimerRuning: Boolean = false

    init {
        initView()
    }

    private fun initView() {
        // Runs from init, so raResultCustomviewBinding exists before setValue is called;
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        raResultCustomviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ra_result_customview,
            this,
            true
        )
    }

    /**
     * Fills the static price and bid-count texts from mProduct, then starts the one-second loop;
     * setValue calls it after storing the product.
     */
    fun startUpdateTimer() {
        // With no bids the start price is shown in the default colours. A null product or null bid
        // count also falls into the else branch.
        if(mProduct?.bidInfo?.numberOfBids == 0){
            val priceText = context?.resources?.getString(R.string.pound_symbol)+mProduct?.raStartPrice
            val bidsText = "("+mProduct?.bidInfo?.numberOfBids+" Bids)"
            raResultCustomviewBinding.tvPrice.text = priceText
            raResultCustomviewBinding.winTvBidAmount.text = priceText
            raResultCustomviewBinding.winTvBidNumbers.text = bidsText
            raResultCustomviewBinding.tvBids.text = bidsText
        }else{
            val priceText = context?.resources?.getString(R.string.pound_symbol)+(mProduct?.bidInfo?.highestBid?.toInt()?.plus(1))
            raResultCustomviewBinding.tvPrice.text = priceText
            // Price and bid count turn red once at least one bid exists.
            raResultCustomviewBinding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_color))
            raResultCustomviewBinding.tvBids.setTextColor(ContextCompat.getColor(context, R.color.red_color))
            // toInt cuts off any fraction when highestBid is a fractional number; for example,
            // 25.75 is shown as 25.
            val priceText1 = context?.resources?.getString(R.string.pound_symbol)+mProduct?.bidInfo?.highestBid?.toInt()
            val bidsText = "("+mProduct?.bidInfo?.numberOfBids+" Bids)"
            raResultCustomviewBinding.tvPrice.text = priceText1
            raResultCustomviewBinding.winTvBidAmount.text = priceText1
            raResultCustomviewBinding.winTvBidNumbers.text = bidsText
            raResultCustomviewBinding.tvBids.text = bidsText
        }

        // Removing any queued tick first means repeated calls, such as setValue running again,
        // never leave two loops that each tick once a second.
        cancelRemainingTimeRunnable()
        // The first countdown text appears after one second; until then tvTimer keeps whatever
        // text the layout gives it.
        mHandler.postDelayed(updateRemainingTimeRunnable, 1000)
        isTimerRuning = true
    }

    /**
     * The owner must call this when the view goes away; otherwise the runnable keeps reposting
     * itself and the handler queue keeps this view reachable.
     */
    fun cancelRemainingTimeRunnable() {
        mHandler.removeCallbacks(updateRemainingTimeRunnable)
    }

    /**
     * Chooses between the live state and the ended state by comparing raEndTime with server time,
     * then picks texts by bid count and by whether highestBidderID equals customerNo.
     */
    fun updateTimeRemaining() {
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

        currentTimeValue =  Constants.SERVERTIME
        mProduct?.let {
            // raEndTime!! throws when the product has no end time; both values are milliseconds,
            // as the division by 1000 below shows.
            val timeLeft = it.raEndTime!! - currentTimeValue
            // Anything at or under one second counts as ended, so the countdown never shows a
            // zero-second state.
            if (timeLeft > 1000) {
                // For example, timeLeft 3,725,000 ms gives 3725 s, so hours 1, minutes 2 and
                // seconds 5, padded to "01", "02" and "05".
                val timeInSeconds = (timeLeft / 1000).toInt()
                var hours = timeInSeconds / 3600
                var minutes = timeInSeconds % 3600 / 60
                var seconds = timeInSeconds % 60
                var secondsStr = (if (seconds > 9) "" else "0") + seconds
                var minutesStr = (if (minutes > 9) "" else "0") + minutes
                var hoursStr = (if (hours > 9) "" else "0") + hours
                // Timer turns red in the last five minutes
                if (hours ==0 && minutes < 5) {
                    raResultCustomviewBinding.tvTimer.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                } else {
                    raResultCustomviewBinding.tvTimer.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
                }
                var timeText=""
                var boldtimeText=""

                // Hours appear only when non-zero; minutes appear when hours did or when minutes
                // are non-zero. For 3725 s the bold text becomes "<font ><b>01</b></font>h
                // <b>02</b>m" and then " <b>05</b>s" is added.
                if(hoursStr != "00"){
                    timeText=hoursStr+"h"
                    boldtimeText="<font >"+"<b>"+hoursStr+"</b>"+"</font>"+"h"
                }
                // timeText only tracks whether an hour or minute part exists; boldtimeText is the
                // markup that is actually displayed.
                if(timeText != ""){
                    timeText=timeText+" "+minutesStr+"m"
                    boldtimeText=boldtimeText+" "+"<b>"+minutesStr+"</b>"+"m"
                }
                else if(minutesStr != "00"){
                    timeText=timeText+" "+minutesStr+"m"
                    boldtimeText=boldtimeText+" "+"<b>"+minutesStr+"</b>"+"m"
                }

                // With under a minute left, for example 42 s, the text is "<b>42</b> seconds
                // left"; with 65 s it is " <b>01</b>m <b>05</b>s", with a leading space.
                if(timeText == ""){
                    timeText = "<b>" + secondsStr + "</b>"+" seconds left"
                }else{
                    timeText = ""+boldtimeText + " "+"<b>" + secondsStr + "</b>"+"s"
                }

                try {
                    // API 24 and above use the flags overload, where 0 is the legacy mode; older
                    // versions only have the deprecated single-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        raResultCustomviewBinding.tvTimer.text = Html.fromHtml(timeText, 0)
                    } else {
                        raResultCustomviewBinding.tvTimer.text = Html.fromHtml(timeText)
                    }
                }catch (e:OutOfMemoryError){
                    LogDebugUtils.logDebug("debug",e.toString())
                }
                // The !! calls throw on every tick if bidInfo or numberOfBids is null.
                if (mProduct!!.bidInfo!!.numberOfBids!! > 0) {
                    // The viewer leads when highestBidderID equals the stored customer number;
                    // everyone else sees the leader's name.
                    if (mProduct!!.bidInfo!!.highestBidderID == customerNo) {
                        handleWinnerVisibility("YOU", "")
                    } else {
                        handleWinnerVisibility("Name", mProduct!!.bidInfo!!.highestBidderName)
                    }
                    raResultCustomviewBinding.tvNobidder.visibility = GONE
                } else {
                    // With no bids the bottom bar is made visible with its current button state;
                    // the button style is not set on this path.
                    raResultCustomviewBinding.tvNobidder.visibility = VISIBLE
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility =
                        VISIBLE
                    raResultCustomviewBinding.tvNobidder.text = "No Bidder!"
                }

            } else {
                // The empty-text call hides the timer and profile sections and clears winTvStatus
                // through the else branch. The call after it then fills in the real end state.
                handleVisibility("", "",context,mProduct!!)
                if (mProduct!!.bidInfo!!.numberOfBids!! > 0) {
                    if (mProduct!!.bidInfo!!.highestBidderID == customerNo) {
                        handleVisibility("YOU'VE WON!", "",context,mProduct!!)
                    } else if (mProduct!!.bidInfo!!.highestBidderID != customerNo) {
                        handleVisibility(
                            "WON!",
                            mProduct!!.bidInfo!!.highestBidderName,context,mProduct!!
                        )
                    }
                } else {
                    handleVisibility("AUCTION ENDED!", "",context,mProduct!!)
                }
            }
        }
    }

    /**
     * Live-auction layout. "YOU" and "Name" show the leader section; any other text does nothing.
     * The bottom button then becomes increase bid if the viewer has already bid, login-to-bid
     * (yellow) if userId is empty, and bid now (black) otherwise.
     */
    private fun handleWinnerVisibility(showText: String, name: String?) {
        if (showText=="YOU") {
            raResultCustomviewBinding.layoutTimer.visibility = VISIBLE
            raResultCustomviewBinding.layoutWinner.visibility = GONE
            raResultCustomviewBinding.cardIvBidder.visibility = GONE
            raResultCustomviewBinding.ivBidderName.text = context.getString(R.string.youStr)
            raResultCustomviewBinding.ivProfilepic.text = context.getString(R.string.youStr)
            raResultCustomviewBinding.ivProfilepic.visibility = VISIBLE
            raResultCustomviewBinding.ivMiniCupprofilepic.visibility = VISIBLE
            raResultCustomviewBinding.tvWinnerResult.visibility = VISIBLE
            raResultCustomviewBinding.tvWinnerResult.text =context.getString(R.string.winStr)
            if(customerBiddedAlready){
                updateIncreaseButtons()
            }else{
                // userId was set from preferences, cast to String, just before this is called from
                // updateTimeRemaining, so the !! holds on that path.
                if( userId!!.isEmpty() || userId.equals(null)){
                    LogDebugUtils.logDebug("if","if")
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility = VISIBLE
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text = resources.getString(R.string.str_login_bidnow)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.black))
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = VISIBLE
                }
                else{
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility = GONE
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("bidnow")
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text = resources.getString(R.string.bidnow)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = VISIBLE
                }
            }
        } else if (showText == "Name") {
            raResultCustomviewBinding.layoutTimer.visibility = VISIBLE
            raResultCustomviewBinding.layoutWinner.visibility = GONE
            raResultCustomviewBinding.cardIvBidder.visibility = GONE
            raResultCustomviewBinding.ivProfilepic.visibility = VISIBLE
            raResultCustomviewBinding.ivMiniCupprofilepic.visibility = VISIBLE
            raResultCustomviewBinding.tvWinnerResult.visibility = VISIBLE
            // The leader's name fills both the bidder label and the profile text, and it is also
            // put into the "is Winning!" line.
            raResultCustomviewBinding.ivBidderName.text = name
            raResultCustomviewBinding.ivProfilepic.text = name
            raResultCustomviewBinding.tvWinnerResult.text = "$name is Winning!"
            if(customerBiddedAlready){
                updateIncreaseButtons()
            }else{
                if( userId!!.isEmpty() || userId.equals(null)){
                    LogDebugUtils.logDebug("if","if")
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.black))
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility = VISIBLE
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text = resources.getString(R.string.str_login_bidnow)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = VISIBLE
                }
                else{
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility = GONE
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("bidnow")
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text = resources.getString(R.string.bidnow)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Ended-auction layout. The context parameter shadows the view's own context, so colours use
     * this.context explicitly. Both winner cases fill the result panel only when the server flag
     * bidInfo.isAuctionEnded is true.
     */
    private fun handleVisibility(showText: String, name: String,context: Context,productInfo:ProductInfo) {
        raResultCustomviewBinding.layoutTimer.visibility = GONE
        raResultCustomviewBinding.consExpiresProfile.visibility = GONE
        when (showText) {
          "AUCTION ENDED!"->{
              showAuctionEnded()
              raResultCustomviewBinding.winTvStatus.text=context.resources.getString(R.string.auctionEndedStr)
          }
          "WON!"->{
              raResultCustomviewBinding.layoutAuctionEnded.visibility = VISIBLE
              raResultCustomviewBinding.winTvNoMoreBids.visibility = GONE
              raResultCustomviewBinding.layoutWinner.visibility = GONE
              raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = GONE

              // If the local clock has passed raEndTime but the server has not yet flagged the
              // end, only the ended layout shows, with no winner details and no bottom bar, until
              // a later tick sees the flag.
              if(mProduct != null && mProduct!!.bidInfo != null && mProduct!!.bidInfo!!.isAuctionEnded) {
              showAuctionWon()
              // Here highestBid is appended without toInt, so its own string form appears, unlike
              // the truncated value in startUpdateTimer.
              val priceText = context.resources.getString(R.string.pound_symbol)+(productInfo.bidInfo?.highestBid)
              val bidsText = "("+productInfo.bidInfo?.numberOfBids+" Bids)"
              raResultCustomviewBinding.winTvBidAmount.text = priceText
              raResultCustomviewBinding.winTvBidNumbers.text = bidsText
              // For a bidder name N this reads "N IS WON!".
              val itemStatus = "$name IS $showText"
              raResultCustomviewBinding.ivBidderName.text = name
              raResultCustomviewBinding.winTvStatus.text = itemStatus
              raResultCustomviewBinding.winTvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.red_color))
              }

          }
          "YOU'VE WON!"->{
              raResultCustomviewBinding.layoutAuctionEnded.visibility = VISIBLE
              raResultCustomviewBinding.winTvNoMoreBids.visibility = GONE
              raResultCustomviewBinding.layoutWinner.visibility = GONE
              raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = GONE
              if(mProduct != null && mProduct!!.bidInfo != null && mProduct!!.bidInfo!!.isAuctionEnded) {
                  showAuctionYouWon()
                  // The !! calls repeat checks the guard above already made; productInfo is the
                  // same object setValue stored in mProduct when called from updateTimeRemaining.
                  val priceText = context.resources.getString(R.string.pound_symbol)+productInfo!!.bidInfo!!.highestBid
                  val bidsText = "(" + productInfo!!.bidInfo!!.numberOfBids + " Bids)"
                  raResultCustomviewBinding.winTvBidAmount.text = priceText
                  raResultCustomviewBinding.winTvBidNumbers.text = bidsText
                  raResultCustomviewBinding.winTvStatus.text = showText
                  raResultCustomviewBinding.winTvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.dark_green))

              }

          }
          else->{
              raResultCustomviewBinding.winTvStatus.text = ""
          }
      }
    }

    /**
     * The "no more bids" line appears only once the server has flagged the auction as ended. The
     * bottom bar is hidden so no bid can be placed.
     */
    private fun showAuctionEnded(){
        raResultCustomviewBinding.layoutAuctionEnded.visibility = VISIBLE

        raResultCustomviewBinding.winTvNoMoreBids.visibility = GONE
        if(mProduct != null && mProduct!!.bidInfo != null && mProduct!!.bidInfo!!.isAuctionEnded) {
            raResultCustomviewBinding.winTvNoMoreBids.visibility = VISIBLE

        }
        raResultCustomviewBinding.layoutWinner.visibility = GONE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = GONE
    }

    /**
     * Another bidder won: the winner card with that bidder's image is shown and the bottom bar is
     * hidden.
     */
    private fun showAuctionWon(){
        raResultCustomviewBinding.layoutAuctionEnded.visibility = GONE
        raResultCustomviewBinding.layoutWinner.visibility = VISIBLE
        raResultCustomviewBinding.cardIvBidder.visibility = VISIBLE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = GONE
    }

    /**
     * Switches the bottom bar to add-to-bag mode with a yellow button. updateButtons must stay
     * last, because it overwrites that text, colour and tint when the item is already in the bag.
     */
    private fun showAuctionYouWon(){
        raResultCustomviewBinding.layoutAuctionEnded.visibility = GONE
        raResultCustomviewBinding.layoutWinner.visibility = VISIBLE
        raResultCustomviewBinding.cardIvBidder.visibility = GONE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow.visibility = VISIBLE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = VISIBLE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("addToBag")
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnTextAddCart.text = context.resources.getString(R.string.add_to_bag)
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnTextAddCart.setTextColor(ContextCompat.getColor(context, R.color.black))
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
        if(isAlreadyInBag) updateButtons()
    }

    /**
     * Red increase-bid variant of the bid button, used when customerBiddedAlready is set.
     */
    private fun updateIncreaseButtons(){
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility = GONE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("bidnow")
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text = resources.getString(R.string.increasebid)
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(R.drawable.rounded_rect_red_bg)
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.visibility = VISIBLE
    }

    private fun updateButtons(){
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow.visibility = GONE
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnTextAddCart.setTextColor(ContextCompat.getColor(context, R.color.white))
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnTextAddCart.text = context?.getString(R.string.already_in_cart_str)
        // The tint is applied on top of the yellow background resource set in showAuctionYouWon
        // instead of replacing it.
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.already_in_bag))
    }

    /**
     * Each tick advances currentTimeHeader, redraws through updateTimeRemaining and reposts itself
     * one second later without any condition. This holds even after the auction has ended, so only
     * cancelRemainingTimeRunnable stops it.
     */
    private val updateRemainingTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("RAPDPTimer", "run() RAFragment calling")
            currentTimeHeader=currentTimeHeader+1000
            updateTimeRemaining()
            mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Entry point. The outer binding, flags, product and customer number must all be stored before
     * startUpdateTimer, because every tick reads them.
     */
    fun setValue(
        currentTime: Long,
        productInfo: ProductInfo?,
        raProductDetailsBinding: RaisingAuctionProductDetailsBinding,
        isAlreadyInBag: Boolean,
        customerBiddedAlready: Boolean,

    ) {

        raResultCustomviewBinding.consTimecontainer.visibility = VISIBLE
        this.raisingAuctionProductDetailsBinding = raProductDetailsBinding
        this.isAlreadyInBag = isAlreadyInBag
        this.customerBiddedAlready =customerBiddedAlready
        this.mProduct = productInfo
        // The !! throws if productInfo or its bid increment is null. An increment of 5 shows the
        // minimum-increase note ending in pound_symbol + "5"; 1 or less hides the note.
        if(productInfo?.raBidIncrement!!.toInt() > 1){
            val bidIncrement = context?.resources?.getString(R.string.pound_symbol)+mProduct?.raBidIncrement?.toInt()
            raResultCustomviewBinding.tvBidIncrement.text = "In this auction, bid increases by minimum "+bidIncrement
            raResultCustomviewBinding.constBidIncrement.visibility = VISIBLE
        }else {
            raResultCustomviewBinding.constBidIncrement.visibility = GONE
        }
        customerNo = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context) as String
        currentTimeHeader = currentTime
        // Called for its side effect of writing tvExpires; the returned string is not used here.
        getDateTime(productInfo?.raEndTime)
        startUpdateTimer()
    }


    /**
     * Formats the end time as day/month/year with a 12-hour clock and AM/PM, in Europe/London time
     * with the US locale. For example, 13:05 London time becomes 01:05:00 PM. Any exception,
     * including a null raEndTime hitting !!, is turned into its text as the return value, and
     * tvExpires is left unchanged.
     */
    private fun getDateTime(raEndTime: Long?): String {
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("Europe/London")
            val netDate = Date(raEndTime!!)
            // Locale.ROOT keeps the uppercasing independent of the device language.
            val globalsaleEnddate = ""+sdf.format(netDate).toString().uppercase(Locale.ROOT)

            raResultCustomviewBinding.tvExpires.setText(globalsaleEnddate)
            return sdf.format(netDate)
        } catch (e: Exception) {
            return e.toString()
        }
    }
}
