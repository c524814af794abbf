/*
 * Fills a product page panel with an optional coupon offer, delivery details, color and size
 * pickers and a list of subscription frequency choices, all driven by the data object handed to
 * setViewData. setViewData stores the data and listeners, then calls setProductDetails, which
 * shows or hides each section and passes sub-data to the child color, size and frequency views.
 * Copying the coupon marks the copy icon as used through the view tag and queues a main-thread
 * runnable that restores it after 10 seconds. stopAllRunnableOperations cancels that pending
 * reset. Frequency picks and terms taps from the child view are forwarded to the host listener.
 */
package com.dorleza.ui.customview.pdp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpVariantDetailsBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyBudgetPay
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyPrice
import com.dorleza.repository.model.responseModel.pdp.CouponCodeData
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem.PdpColorVariationClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * Pdp Variant Details Custom View Handler
 *
 * @property binding: [CustomviewPdpVariantDetailsBinding]
 * @constructor
 *
 * @param context: [Context]
 * @param attrs: [AttributeSet]
 * @param defStyleAttr: [Int]
 */
class CustomViewPdpVariantDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr),
    CustomViewPdpProductSubscription.PSFrequencyCallbackListener {

    /**
     * Inflated and attached to this view at construction, so every child view is ready before init
     * runs.
     */
    private val binding = CustomviewPdpVariantDetailsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    //Pdp Variant Data Handler Object
    private var mPdpVariantData: PdpVariantData? = null

    //Pdp Variant Details Listener Instance
    private var mPdpVariantDetailsListener: PdpVariantDetailsListener? = null

    //Product Details Information Object
    private var pDetailsInformation: ProductDetailInformation? = null

    //Coupon Code Data Object
    private var mCouponCodeData: CouponCodeData? = null
    /**
     * Holds the same items, in the same order, that were last passed to the frequency view, so a
     * position reported back by that view can index it directly.
     */
    var _psFrequencyList: ArrayList<SubscriptionFrequency> = arrayListOf()

    init {
        //Set Listeners
        setClickListener()
    }

    /**
     * Set Click Listeners
     *
     */
    private fun setClickListener() {

        // The tag acts as a copy-state flag: the body runs only when the tag is the string "0", so
        // repeat taps before the reset do nothing.
        binding.rlCopyHandler.setOnClickListener { callingView ->
            if (callingView.tag == "0") {

                // Swaps to the copied icon and sets the flag to "1" before copying, so the click
                // is locked out until the reset runnable sets it back to "0".
                binding.ivCopyCoupon.setImageResource(R.drawable.item_copied)
                callingView.tag = "1"

                // Copies whatever coupon text is currently shown, which setProductDetails fills
                // from the coupon data.
                copyToClipboard(context, binding.tvUseCouponValue.text.toString())

                // Queues the icon reset; each accepted click posts one delayed runnable.
                startCopyTimerToReset()
            }
        }

    }

    /**
     * Handler for resetting the Copy UI Image after 10 seconds
     */
    var handlerForResetCopyImageResource: Handler? = null

    /**
     * Start Copy Timer to reset after 10 seconds
     */
    private fun startCopyTimerToReset() {
        // Creates the handler lazily on the main looper, so the delayed UI change runs on the UI
        // thread; stopAllRunnableOperations nulls it, and the next copy creates a new one.
        if (handlerForResetCopyImageResource == null) {
            handlerForResetCopyImageResource = Handler(Looper.getMainLooper())
        }
        // 10000 ms gives the 10-second reset delay.
        handlerForResetCopyImageResource?.postDelayed(resetCopyRunnable, 10000)
    }

    /**
     * Runnable Handler to change the copy image resource after 10 seconds
     */
    val imageResourceChangeRunnable: () -> Unit = {
        binding.ivCopyCoupon.setImageResource(R.drawable.coupon_copy)
        binding.rlCopyHandler.tag = "0"
    }

    /**
     * Kept as one fixed Runnable instance so removeCallbacks in stopAllRunnableOperations can find
     * and cancel the exact object that was posted.
     */
    private val resetCopyRunnable = Runnable { imageResourceChangeRunnable() }

    /**
     * Copy to clipboard
     *
     * @param context: [Context]
     * @param text: [String]
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stores the text as plain text with a fixed label in the system clipboard, replacing its
        // current primary clip.
        val clip = ClipData.newPlainText("Coupon Code", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Puts the copy UI back to its unused state right away and cancels any pending reset, so no
     * delayed runnable touches the view afterwards.
     */
    fun stopAllRunnableOperations() {
        binding.ivCopyCoupon.setImageResource(R.drawable.coupon_copy)
        binding.rlCopyHandler.tag = "0"

        handlerForResetCopyImageResource?.removeCallbacks(resetCopyRunnable)
        // Dropping the handler makes the next copy click build a fresh one in
        // startCopyTimerToReset.
        handlerForResetCopyImageResource = null
    }

    /**
     * Object Containing the Data for [CustomViewPdpVariantDetails] along with
     * the Callback Listener for Size and Color Variant Selection
     *
     * @property pDetailsInformation: [ProductDetailInformation]
     * @property mCouponCodeData: [CouponCodeData]
     * @property mPdpSizeVariantClickListener: [PdpSizeVariantClickListener]
     * @property mPdpColorVariationClickListener: [PdpColorVariationClickListener]
     * @property viewPortSpaceWidthWithoutMargin: [Int]
     */
    data class PdpVariantData(
        var pDetailsInformation: ProductDetailInformation? = null,
        var mCouponCodeData: CouponCodeData? = null,
        var viewPortSpaceWidthWithoutMargin: Int? = null,
        var mPdpSizeVariantClickListener: PdpSizeVariantClickListener,
        var mPdpColorVariationClickListener: PdpColorVariationClickListener,
        var mPdpVariantDetailsListener: PdpVariantDetailsListener,
    )

    /**
     * Set the View Data and Listeners
     *
     * @param mPdpVariantData: [PdpVariantData]
     */
    fun setViewData(mPdpVariantData: PdpVariantData) {
        /**
         * The whole object is kept because setProductDetails later reads
         * viewPortSpaceWidthWithoutMargin from it.
         */
        this.mPdpVariantData = mPdpVariantData

        /**
         * Fields are set before setProductDetails runs, since that method reads mCouponCodeData
         * and the frequency callbacks use mPdpVariantDetailsListener.
         */
        this.mPdpVariantDetailsListener = mPdpVariantData.mPdpVariantDetailsListener
        this.pDetailsInformation = mPdpVariantData.pDetailsInformation
        this.mCouponCodeData = mPdpVariantData.mCouponCodeData

        //Set Product Details Size and Color Data
        this.pDetailsInformation?.let { pDetailsInformation ->
            setProductDetails(
                productDetails = pDetailsInformation,
                mPdpSizeVariantClickListener = mPdpVariantData.mPdpSizeVariantClickListener,
                mPdpColorVariationClickListener = mPdpVariantData.mPdpColorVariationClickListener
            )
        }
    }

    /**
     * Set [ProductDetailInformation] data and Pdp Size and Color Variant Data
     *
     * @param productDetails [ProductDetailInformation]
     * @param mPdpSizeVariantClickListener: [PdpSizeVariantClickListener]
     * @param mPdpColorVariationClickListener: [PdpColorVariationClickListener]
     */
    private fun setProductDetails(
        productDetails: ProductDetailInformation,
        mPdpSizeVariantClickListener: PdpSizeVariantClickListener,
        mPdpColorVariationClickListener: PdpColorVariationClickListener,
    ) {
        //Get Product Information Object
        val productInfo: ProductInfo = productDetails.productInfo

        //Check for Coupon Code Data
        var hasContent = if (mCouponCodeData != null) {
            // With a coupon, the delivery section gets a plain white background and the offer
            // block is shown; hasContent becomes true.
            binding.clDeliverySection.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            binding.clOfferSectionMain.visibility = View.VISIBLE

            // Coupon code and message are set only when non-null, so a null field leaves the text
            // from any earlier call in place.
            mCouponCodeData?.couponCode?.let { couponCode ->
                binding.tvUseCouponValue.text = couponCode
            }

            mCouponCodeData?.promotionMessage?.let { promotionMessage ->
                binding.tvGetOfferPercent.text = promotionMessage
            }

            true
        } else {
            // Without a coupon, the delivery section gets the gradient background instead and the
            // offer block is hidden.
            binding.clDeliverySection.setBackgroundResource(
                R.drawable.gradient_pdp_offer_bg
            )
            binding.clOfferSectionMain.visibility = View.GONE
            false
        }

        //Check whether product is Free delivery
        //Check if Estimated delivery value exists
        if (productInfo.isFreeDelivery != true && (productInfo.estDate == null || productInfo.estDate == "" || productInfo.qty <= 0)) {
            // The section is hidden only when delivery is not free and the estimate is unusable;
            // for example, isFreeDelivery null with estDate "" and qty 5 hides it, while
            // isFreeDelivery true with estDate null shows it.
            binding.clDeliverySection.visibility = View.GONE
        } else {
            binding.clDeliverySection.visibility = View.VISIBLE

            //Check whether product is Free delivery
            var showSeparator = if (productInfo.isFreeDelivery == true) {
                // Free delivery shows its label and starts the separator flag as true; the
                // estimate check below can still clear it.
                binding.tvDeliveryValue.visibility = View.VISIBLE
                true
            } else {
                binding.tvDeliveryValue.visibility = View.GONE
                false
            }

            //Check if Estimated delivery value exists
            if (productInfo.estDate != null && productInfo.estDate != "" && productInfo.qty > 0) {
                // An estimate is shown only when estDate is non-empty and qty is above zero, the
                // same test the outer condition negates.
                binding.tvEstimatedDelivery.visibility = View.VISIBLE

                binding.tvEstimatedDeliveryValue.visibility = View.VISIBLE
                binding.tvEstimatedDeliveryValue.text = productInfo.estDate
            } else {
                binding.tvEstimatedDelivery.visibility = View.GONE
                binding.tvEstimatedDeliveryValue.visibility = View.GONE
                // Clearing the flag here means the separator appears only when both the
                // free-delivery label and the estimate are visible.
                showSeparator = false
            }

            //Separator only shown when both Free Delivery and Estimated Delivery exist
            if (!showSeparator)
                binding.viewSeperator2.visibility = View.GONE
            else
                binding.viewSeperator2.visibility = View.VISIBLE

            // Reaching this branch means the delivery section is shown, so the outer container
            // must be shown too.
            hasContent = true
        }


        // The stored preference is read with an empty-string default and cast to String; only the
        // exact value "yes" enables the perk display.
        val isTjcPlusUser = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String
        if(isTjcPlusUser == "yes") {
            binding.clDeliverySection.visibility = View.VISIBLE
            // For these users the delivery section is forced visible and the free-delivery label
            // is replaced with the perk text, whatever the earlier delivery checks decided.
            binding.tvDeliveryValue.text = context.getString(R.string.tjc_plus_perk)
            binding.tvDeliveryValue.visibility = View.VISIBLE
            // The separator is turned on only if the estimated-delivery label is already visible
            // from the checks above; otherwise it keeps its earlier state.
            if(binding.tvEstimatedDelivery.visibility == View.VISIBLE)
                binding.viewSeperator2.visibility = View.VISIBLE
            hasContent = true
        }

        // The outer container is hidden only when no coupon, no delivery info and no perk were
        // shown.
        if (hasContent)
            binding.clSliderBigInner.visibility = View.VISIBLE
        else
            binding.clSliderBigInner.visibility = View.GONE

        //Set Product Color variant
        if (productInfo.colors.isNullOrEmpty() or (productDetails.isLiveTvAuction == true)) {

            // The color picker is hidden when there are no colors or the product is a live TV
            // auction; `or` evaluates both sides.
            binding.cvColorVariant.visibility = View.GONE

        } else {

            binding.cvColorVariant.visibility = View.VISIBLE

            // A null viewport width is passed on as 0.
            val mPdpColorVariantData = CustomViewPdpColorVariantItem.PdpColorVariantData(
                colorData = productInfo.colors,
                mPdpColorVariationClickListener = mPdpColorVariationClickListener,
                viewPortSpaceWidthWithoutMargin = mPdpVariantData?.viewPortSpaceWidthWithoutMargin ?: 0
            )
            binding.cvColorVariant.setColorData(mPdpColorVariantData)
        }

        //Set Product Size variant
        if (productInfo.fetchValidSizeList().isEmpty() or (productDetails.isLiveTvAuction == true)) {

            // Same rule as colors: sizes from fetchValidSizeList are hidden when that list is
            // empty or during a live TV auction.
            binding.cvSizeVariant.visibility = View.GONE

        } else {

            binding.cvSizeVariant.visibility = View.VISIBLE

            // qty is converted with toInt for the size picker's stock value, alongside
            // availability and category.
            val mPdpSizeVariantData = CustomViewPdpSizeVariantItem.PDPSizeVariantData(
                sizeData = productInfo.fetchValidSizeList(),
                mPdpSizeVariantClickListener = mPdpSizeVariantClickListener,
                viewPortSpaceWidthWithoutMargin = mPdpVariantData?.viewPortSpaceWidthWithoutMargin ?: 0,
                productAvailability = productInfo.productAvailability,
                availableStock = productInfo.qty.toInt(),
                productCategory = productInfo.category
            )
            binding.cvSizeVariant.setSizeData(mPdpSizeVariantData)
        }

        //Set PS Frequency Data here

        if (productDetails.subscriptionInfo.isNullOrEmpty()) {
            // A null or empty subscription list hides the frequency picker, and _psFrequencyList
            // keeps its earlier contents.
            binding.cvPSFrequency.visibility = View.GONE
        } else {
            val psFrequencyList =ArrayList<SubscriptionFrequency>()

            psFrequencyList.clear()
            // Builds a synthetic one-time-buy entry with isFullPrice = 1, carrying the product's
            // own budget pay and current and original price instead of a subscription price.
            val oneTimBuy = SubscriptionFrequency(
                title = context.getString(
                    R.string.one_time_buy_),
                    value = null,
                    discount = null,
                    selected = null,
                    recommend = null,
                    isFullPrice = 1,
                    selectedItemLocal = null,
                    budgetPay = SubscriptionFrequencyBudgetPay(productInfo.budgetPay?.count?.toInt(),
                        productInfo.budgetPay?.price, productInfo.budgetPay?.status),
                price = SubscriptionFrequencyPrice(productInfo.price?.original, productInfo.price?.current))

            // Inserted at index 0, so position 0 in the picker is always the one-time buy and the
            // server subscriptions start at position 1.
            psFrequencyList.add(0, oneTimBuy)

            if (productDetails.subscriptionInfo != null) {
                binding.cvPSFrequency.visibility = View.VISIBLE

                psFrequencyList.addAll(productDetails.subscriptionInfo!!)

                LogDebugUtils.logDebug("PSFrequency", "count = ${psFrequencyList.size}")

                // The list is replaced rather than appended so positions stay in step with the
                // list just handed to the frequency view.
                _psFrequencyList.clear()
                _psFrequencyList.addAll(psFrequencyList)
                binding.cvPSFrequency.setUIDataForPDP(
                    itemsList = psFrequencyList,
                    mListener = this
                )
            } else {
                binding.cvPSFrequency.visibility = View.GONE
            }
        }
    }

    /**
     * Called back by the frequency view with a position into the list given in setUIDataForPDP.
     */
    override fun onFrequencySelect(position: Int) {
        // Indexes _psFrequencyList directly, so a position outside its size throws; a null title
        // shows as an empty string.
        binding?.cvPSFrequency?.setSelectedFrequencyText(_psFrequencyList[position].title?:"")
        // The full SubscriptionFrequency is passed on, so position 0 sends the locally built
        // one-time-buy entry.
        mPdpVariantDetailsListener?.onSelectProductSubscriptionFrequency(_psFrequencyList[position])
    }

    /**
     * Passes the terms tap from the frequency view straight to the host listener, if one is set.
     */
    override fun onSelectTermsAndConditions() {
        mPdpVariantDetailsListener?.onSelectTermsAndConditions()
    }

    /**
     * Pdp Variant Details Listener
     * [onSelectProductSubscriptionFrequency] is for selecting the product subscription frequency
     */
    interface PdpVariantDetailsListener {
        /**
         * Receives the chosen item, either the one-time buy or one of the product's subscription
         * frequencies.
         */
        fun onSelectProductSubscriptionFrequency(mSubscriptionFrequency: SubscriptionFrequency)
        /**
         * Triggered when the frequency view reports a terms-and-conditions tap.
         */
        fun onSelectTermsAndConditions()
    }
}
