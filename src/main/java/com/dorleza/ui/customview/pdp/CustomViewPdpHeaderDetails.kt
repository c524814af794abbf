/*
 * Renders the product detail header: a media pager with dot indicators, the title, prices, a
 * badge, an instalment row, a review summary and the out-of-stock notify-me controls. The caller
 * passes a PdpHeaderData to setViewData, which stores it, takes the listeners from it and
 * refreshes each section in a fixed order. Click handlers and the email watcher read that stored
 * data and report back through PdpProductHeaderClickListener. Several branches read the stored
 * user id from shared preferences. An empty stored id switches the notify-me flow to a typed email
 * address; otherwise the stored email is used.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2

import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpHeaderDetailsBinding
import com.dorleza.repository.model.responseModel.pdp.BudgetPay
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.ui.adapter.pdp.PdpProductImageAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.StoreSharedPrefData

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

class CustomViewPdpHeaderDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Latest data passed to setViewData, kept so later clicks and setOOSUi can read it. It is null
     * until the first setViewData call, so the instalment info click does nothing before then.
     */
    private var mPdpHeaderData: PdpHeaderData? = null
    private var mPdpProductHeaderClickListener: PdpProductHeaderClickListener? = null
    /**
     * Given to the adapter at construction and then refilled in place by setProductDetails, never
     * reassigned. The pager, the dot strip and the page-change callback therefore all work from
     * the same ordered list.
     */
    private val mProductImages: ArrayList<PdpProductImageAdapter.PdpMediaData> = ArrayList()
    private var pImageAdapter: PdpProductImageAdapter? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It
     * must be declared above the init block, because property initializers run in declaration
     * order and initAdapter and setClickListener use it.
     */
    val binding = CustomviewPdpHeaderDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Stored from setViewData and also handed to the image adapter there.
     */
    private var uiScope: CoroutineScope? = null

    init {
        initAdapter()
        setClickListener()
    }

    /**
     * Wires the review card and the out-of-stock button. Both forward to the listener taken from
     * PdpHeaderData, so taps before setViewData are dropped.
     */
    private fun setClickListener() {
        binding.materialCardViewHolder.setOnClickListener {
            mPdpProductHeaderClickListener?.onReviewBadgeClick()
        }
        binding.btOutOfStock.setOnClickListener {
            // The button label doubles as state: only the notify_me label acts. Once setOOSUi
            // shows the notified label, taps do nothing.
            if (binding.btOutOfStock.text.toString() == context.getString(R.string.notify_me)) {
                var userId = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USERID,
                    "",
                    context
                ) as String
                // With a stored user id, the stored email is sent with isValidEmail set to true
                // without checking its format.
                if (userId != "") {

                    val emailAddress = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.USEREMAIL,
                        "",
                        context
                    ) as String
                    mPdpProductHeaderClickListener?.onNotifiyMeClick(
                        emailAddress,
                        true,
                        "pdp"
                    )
                } else {
                    val emailAddress = binding.etEmailAddress
                    // A typed address that fails FieldValidators.isValidEmail is dropped with no
                    // callback. Only the button styling from setUIOnNotifyMeButton signals that it
                    // is invalid.
                    if (FieldValidators.isValidEmail(emailAddress.text.toString())) {
                        mPdpProductHeaderClickListener?.onNotifiyMeClick(
                            emailAddress.text.toString(),
                            false,
                            "pdp"
                        )
                    }
                }

            }

        }
    }


    /**
     * Runs once from init. It connects the adapter, the instalment info icon, page tracking, the
     * view-similar button and, when no user id is stored yet, the email watcher.
     */
    private fun initAdapter() {
        // Product images
        pImageAdapter = PdpProductImageAdapter(context, mProductImages)
        binding.viewPagerImages.adapter = pImageAdapter!!
        binding.ivBpInfo.setOnClickListener {
            // Walks data, details, product info and budgetPay in turn; any missing level ends the
            // click silently, so onBpInfoIconClick only ever gets a non-null BudgetPay.
            val pdpHeaderData = mPdpHeaderData ?: return@setOnClickListener
            val productDetailInformation =
                pdpHeaderData.pDetailsInformation ?: return@setOnClickListener
            val productInfo = productDetailInformation.productInfo ?: return@setOnClickListener
            val budgetPay = productInfo.budgetPay ?: return@setOnClickListener
            mPdpProductHeaderClickListener?.onBpInfoIconClick(budgetPay)
        }
        // Keeps the highlighted dot in step with the page the user swipes to.
        binding.viewPagerImages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setActiveCurrentIndicator(position, binding.llIndicator)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        binding.llViewSimilar.setOnClickListener {
            mPdpProductHeaderClickListener?.onViewSimilarButtonClick()
        }
        // The user id is read once here at construction. The watcher below is attached only if it
        // is empty at that moment.
        var userId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USERID,
            "",
            context
        ) as String
        if (userId == "") {

            binding.etEmailAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty text is ignored, so setOOSUi clearing the field does not fire the
                    // listener or restyle the button. Deleting all typed text also leaves the last
                    // styling in place.
                    if (s.toString().length > 0) {
                        binding.tvGetNotified.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        binding.tvGetNotified.setText(context.getString(R.string.get_notified_when_available))
                        // Every non-empty edit reports the text and its validity to the listener,
                        // then restyles the button. For example, "a@b" would report false and grey
                        // the button if the validator rejects it.
                        mPdpProductHeaderClickListener?.enteredEmailAddress(
                            s.toString(),
                            FieldValidators.isValidEmail(
                                s.toString()
                            )
                        )
                        setUIOnNotifyMeButton(
                            s.toString(),
                            FieldValidators.isValidEmail(s.toString())
                        )
                    }
                }

            })
        }
    }

    /**
     * Always resets the label to notify_me, which re-enables the click handler. A valid email
     * gives white text on the black rounded background; anything else gives the grey bordered
     * style.
     */
    private fun setUIOnNotifyMeButton(email: String, isEnteredValidEmail: Boolean) {

        binding.btOutOfStock.setText(context.getString(R.string.notify_me))

        if (isEnteredValidEmail) {
            binding.btOutOfStock.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            binding.rlOutOfStock.setBackgroundResource(R.drawable.rounded_black_bg_btn)
        } else {
            binding.rlOutOfStock.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            binding.btOutOfStock.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.checkbox_tintcolor
                )
            )

        }

    }

    /**
     * Call on the main thread whenever the data changes, since it rewrites views directly. It also
     * replaces the click listener, the image click listener and the scope on every call.
     */
    fun setViewData(mPdpHeaderData: PdpHeaderData, uiScope: CoroutineScope?) {
        this.uiScope = uiScope
        this.mPdpHeaderData = mPdpHeaderData
        mPdpProductHeaderClickListener = mPdpHeaderData.mPdpProductHeaderClickListener
        mPdpHeaderData.mPdpProductImageClickListener?.let {
            pImageAdapter?.setMatchesItemClickListener(it)
        }
        // Visibility for the live auction mode is set before the product details on purpose.
        // setUIVisibilityForCOA shows clBpHandler whenever the mode is off, and setProductDetails
        // then hides it again unless budgetPay.status is true. Swapping the two calls would show
        // the instalment row for products without a plan.
        mPdpHeaderData.pDetailsInformation?.let {
            setUIVisibilityForCOA(it.isLiveTvAuction ?: false)
            setProductDetails(it, it.isLiveTvAuction ?: false)
        }

        pImageAdapter?.uiScope = uiScope
        // Only an explicit true shows the button; null and false both hide it.
        binding.llViewSimilar.visibility =
            if (mPdpHeaderData.isViewSimilarProductLoaded == true) View.VISIBLE else View.GONE

        // setOOSUi runs last and clears the email field, so any typed address is lost on each
        // refresh.
        setReviewSummaryData()
        setOOSUi()
    }

    /**
     * Picks one of three out-of-stock states: already notified, notify error message, or default
     * prompt. It also styles the button by whether a user id is stored.
     */
    private fun setOOSUi() {
        var userId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.USERID,
            "",
            context
        ) as String
        // Unlike initAdapter, this reads the id on every call, so the field's visibility tracks
        // the current stored id even though the watcher does not.
        binding.etEmailAddress.visibility = if (userId == "") View.VISIBLE else View.GONE
        binding.etEmailAddress.setText("")

        // isNotified must be exactly true. This branch sets the notified label, which makes the
        // button's click handler ignore later taps.
        if (mPdpHeaderData != null && mPdpHeaderData?.isNotified == true) {
            binding.tvGetNotified.setText(context.getString(R.string.all_done_thanks))
            binding.tvGetNotified.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )


            binding.btOutOfStock.setText(context.getString(R.string.notified))
            binding.rlOutOfStock.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            binding.btOutOfStock.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.checkbox_tintcolor
                )
            )

        } else {

            binding.btOutOfStock.setText(context.getString(R.string.notify_me))
            // A non-empty error message replaces the prompt in the error colour. Null or "" falls
            // back to the default prompt in black.
            if (mPdpHeaderData?.nofiyErrorMsg != null && (mPdpHeaderData?.nofiyErrorMsg?.length ?: 0) > 0) {
                binding.tvGetNotified.setText(mPdpHeaderData?.nofiyErrorMsg)
                binding.tvGetNotified.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.oos_error_color
                    )
                )

            } else {
                binding.tvGetNotified.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                binding.tvGetNotified.setText(context.getString(R.string.get_notified_when_available))
            }
            var userId = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERID,
                "",
                context
            ) as String


            // With a stored user id the button starts active, because no email has to be typed.
            // Otherwise it starts grey until the watcher sees a valid address.
            if (userId != "") {
                binding.rlOutOfStock.setBackgroundResource(R.drawable.rounded_black_bg_btn)
                binding.btOutOfStock.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else {
                binding.rlOutOfStock.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
                binding.btOutOfStock.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.checkbox_tintcolor
                    )
                )

            }
        }
    }

    /**
     * In the live auction mode the auction block replaces both the price block and the instalment
     * block; outside it the reverse.
     */
    private fun setUIVisibilityForCOA(isRunningOnCOA: Boolean) {
        binding.rlCOA.visibility = if (isRunningOnCOA) View.VISIBLE else View.GONE
        binding.clPriceHandler.visibility = if (isRunningOnCOA) View.GONE else View.VISIBLE
        binding.clBpHandler.visibility = if (isRunningOnCOA) View.GONE else View.VISIBLE

    }

    /**
     * Shows the rating card only when the bottomline has both a count and an average above zero.
     * Example: average 4.26 with 38 reviews gives "4.3 (38)", and an average of 4.0 gives "4.0
     * (38)".
     */
    private fun setReviewSummaryData() {
        val bottomline =
            mPdpHeaderData?.mYotpoReviewListingResponse?.response?.bottomline
        val totalReview = bottomline?.total_review
        val averageReview = bottomline?.average_score
        // A null or zero count or average hides the card. If formatting throws, the catch leaves
        // the card's visibility as it was.
        if (totalReview != null && averageReview != null && totalReview > 0 && averageReview > 0) {
            try {
                // Fixed locale so the formatted value can be parsed back as a number
                val reviewStar = String.format(Locale.US, "%.1f", averageReview).toDouble()
                binding.tvRatingCount.text =
                    reviewStar.toDouble().toString() + " (" + totalReview.toString() + ")"
                binding.materialCardViewHolder.visibility = View.VISIBLE
            } catch (e: Exception) {}
        } else {
            binding.materialCardViewHolder.visibility = View.GONE
        }
        if (bottomline == null) {
            binding.materialCardViewHolder.visibility = View.GONE
        }
    }

    /**
     * Fills the title, stock, price, badge and instalment views, then rebuilds the media list and
     * its dots. Every branch sets visibility both ways, so reusing the view for another product
     * leaves nothing stale.
     */
    private fun setProductDetails(
        productDetails: ProductDetailInformation,
        isRunningOnCOA: Boolean
    ) {
        val product = productDetails.productInfo

        val qty = product.qty
        // Zero and negative quantities both count as out of stock.
        if (qty <= 0) {
            binding.clOOSHandler.visibility = View.VISIBLE
        } else {
            binding.clOOSHandler.visibility = View.GONE
        }

        binding.tvProductTitle.text = product.name
        val currentPrice = product.price
        binding.tvCurrentPrice.text = currentPrice?.current


        // A null or empty tag hides the badge row.
        if (product?.productTag != null && product?.productTag != "") {
            binding.clBadgesHandler.visibility = View.VISIBLE
            binding.tvProductBadge.text = product.productTag
        } else {
            binding.clBadgesHandler.visibility = View.GONE

        }
        // The strike-through flag is OR-ed in and never removed; the else branch only hides the
        // view.
        if (product.price?.original != null) {
            binding.tvOrigionalPrice.text = product.price.original
            binding.tvOrigionalPrice.visibility = View.VISIBLE
            binding.tvOrigionalPrice.paintFlags =
                binding.tvOrigionalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvOrigionalPrice.visibility = View.GONE
        }
        // The sale percentage text is shown with " Off" appended; null or "" hides the label.
        if (product.price?.sale?.savedPercentage != null && product.price.sale.savedPercentage != "") {

            binding.tvPercentOff.setText(product.price.sale.savedPercentage + " Off")
            binding.tvPercentOff.visibility = View.VISIBLE
        } else {
            binding.tvPercentOff.visibility = View.GONE
        }
        val budgetPay = product.budgetPay
        // The plan row needs status true and must not be in the live auction mode. For example,
        // count 4 renders as "4 x " next to the plan's price text.
        if (budgetPay?.status == true && !isRunningOnCOA) {
            binding.clBpHandler.visibility = View.VISIBLE
            binding.tvBpCount.text = product.budgetPay.count.toString() + " x "
            binding.tvBpPrice.text = product.budgetPay.price

        } else {
            binding.clBpHandler.visibility = View.GONE
        }

        //Product Images

        mProductImages.clear()
        // A non-empty video is inserted right after the first image. Images a, b, c with video v
        // give [a, v, b, c]. With no images only the video is added, and with neither the list
        // stays empty.
        if (product.images.isNotEmpty()) {
            product.images.forEachIndexed { index, imageUrl ->
                mProductImages.add(
                    PdpProductImageAdapter.PdpMediaData(
                        imageUrl,
                        "image"
                    )
                )
                if (index == 0) {
                    if (product?.video != null && product?.video != "") {
                        mProductImages.add(
                            PdpProductImageAdapter.PdpMediaData(
                                product.video,
                                "video"
                            )
                        )

                    }
                }
            }
        } else {
            if (product?.video != null && product?.video != "") {
                mProductImages.add(
                    PdpProductImageAdapter.PdpMediaData(
                        product.video,
                        "video"
                    )
                )

            }
        }

        // Order matters: the adapter is notified, then the dots are rebuilt from the same list,
        // then dot 0 is highlighted. The dots must exist before the highlight can find them.
        pImageAdapter?.notifyDataSetChanged()
        addBottomDots(binding.llIndicator, mProductImages)
        if (mProductImages.isEmpty()) {
            binding.ivNoImageAvailable.visibility = View.VISIBLE
            binding.viewPagerImages.visibility = View.GONE
        } else {
            binding.ivNoImageAvailable.visibility = View.GONE
            binding.viewPagerImages.visibility = View.VISIBLE
        }

        setActiveCurrentIndicator(0, binding.llIndicator)
    }

    /**
     * Matches child index to page position, which holds because addBottomDots adds one dot per
     * media item in list order. The active image dot is _10sdp wide and every other dot is _5sdp;
     * the height is always _5sdp. If the strip holds no dots, nothing happens.
     */
    private fun setActiveCurrentIndicator(currentPage: Int, dotsRootView: LinearLayout) {
        val dotsHeight = context.resources.getDimension(R.dimen._5sdp).toInt()
        var width = context.resources.getDimension(R.dimen._10sdp).toInt()
        try {
            dotsRootView.children.forEachIndexed { index, view ->
                if (view is ImageView) {
                    if (index == currentPage) {
                        if (view.tag == "image") {
                            view.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.bg_000000_rounded_15)
                            )
                            width = context.resources.getDimension(R.dimen._10sdp).toInt()
                        } else if (view.tag == "video") {
                            view.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.video_play_indicator_active
                                )
                            )
                            width = context.resources.getDimension(R.dimen._5sdp).toInt()
                        }
                    } else {
                        width = context.resources.getDimension(R.dimen._5sdp).toInt()
                        if (view.tag == "image") {
                            view.setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_roa_img_dots_inactive)
                            )
                        } else if (view.tag == "video") {
                            view.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.video_play_indicator
                                )
                            )
                        }
                    }
                    view.layoutParams.width = width
                    view.layoutParams.height = dotsHeight
                }
            }

        }catch (e: Exception){}
    }

    /**
     * With zero or one item the strip is hidden and left empty. Otherwise it gets one square _5sdp
     * dot per item, tagged with the media type so setActiveCurrentIndicator can choose the
     * drawable.
     */
    private fun addBottomDots(
        dotsRootView: LinearLayout,
        availableImages: ArrayList<PdpProductImageAdapter.PdpMediaData>
    ) {
        val dotsHeight = context.resources.getDimension(R.dimen._5sdp).toInt()
        val dotsMargin = context.resources.getDimension(R.dimen._3sdp).toInt()
        dotsRootView.removeAllViews()

        if (availableImages.size <= 1)
            dotsRootView.visibility = View.GONE
        else {
            dotsRootView.visibility = View.VISIBLE
            availableImages.forEachIndexed { index, string ->
                ImageView(context)
                    .apply {
                        tag = string.type
                        if (string.type == "image") {
                            setImageDrawable(
                                ContextCompat.getDrawable(context, R.drawable.ic_roa_img_dots_inactive)
                            )
                        } else if (string.type == "video") {
                            setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.video_play_indicator
                                )
                            )
                        }
                        // The dot is added before its layout params are touched, because a newly
                        // created ImageView has none until addView generates them. Only the right
                        // margin is set to _3sdp; the other margins keep their values.
                        dotsRootView.addView(this)
                        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                            dotsMargin,
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                        )
                        this.layoutParams.width = dotsHeight
                        this.layoutParams.height = dotsHeight
                    }

            }
        }
    }

    /**
     * Implemented by the screen hosting this header; the header only forwards events and never
     * acts on them itself.
     */
    interface PdpProductHeaderClickListener {
        fun onViewSimilarButtonClick()
        /**
         * From this view notifyFrom is always "pdp". isValidEmail is true for the stored-email
         * path and the validator's result for a typed address.
         */
        fun onNotifiyMeClick(email: String, isValidEmail: Boolean, notifyFrom: String)
        fun enteredEmailAddress(email: String, isEnteredValidEmail: Boolean)
        fun onReviewBadgeClick()
        fun onBpInfoIconClick(bpDetails: BudgetPay)
    }

    /**
     * Every field is nullable and mutable, and each is read only inside setViewData and the
     * handlers it feeds. Changing isNotified or nofiyErrorMsg therefore repaints nothing until
     * setViewData is called again.
     */
    data class PdpHeaderData(
        var pDetailsInformation: ProductDetailInformation? = null,
        var isViewSimilarProductLoaded: Boolean? = null,
        var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null,
        var mPdpProductHeaderClickListener: CustomViewPdpHeaderDetails.PdpProductHeaderClickListener? = null,
        var mPdpProductImageClickListener: PdpProductImageAdapter.PdpProductImageClickListener? = null,
        var isNotified: Boolean? = null,
        var nofiyErrorMsg:String? = null
    )

}
