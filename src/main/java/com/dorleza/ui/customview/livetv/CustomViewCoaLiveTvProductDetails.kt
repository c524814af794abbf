/*
 * Renders the product that is currently on air as a ConstraintLayout: title, a pager of up to
 * three images with dot indicators, price and budget-pay figures, two synchronised quantity
 * steppers, size and variation spinners, and an optional subscription-frequency picker. The host
 * calls setLiveTvProductData with a LiveTvClickListener and a CurrentlyOnAirResponse. That call
 * resets the selections when masterId changes, fills the views and picks an auction type of "sla",
 * "mla" or "gla". Spinner picks arrive through onItemSelected and are written to shared fields
 * such as skuSelected, auctionCode, auctionCodeSizeSelectedFromDropDown, the GLA variation fields
 * and PSFrequencySelected. The buy button reads those fields, validates them for the current
 * auction type and reports the purchase through the listener. isProductSubscriptionsViewExpanded
 * switches the button text, the visible containers and the price display between one-time and
 * subscription mode.
 */
package com.dorleza.ui.customview.livetv

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetLearnMoreBinding
import com.dorleza.databinding.CustomviewCoaLivetvProductDetailsBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.livetv.CoaMediaTypeData
import com.dorleza.ui.adapter.watchtv.RoaProductImageSliderAdapter
import com.dorleza.ui.adapter.watchtv.SelectOptionArrayAdapter
import com.dorleza.ui.adapter.watchtv.SelectOptionSizeArrayAdapter
import com.dorleza.ui.adapter.watchtv.SelectProductSubscriptionFrequencyAdapter
import com.dorleza.ui.customview.tooltip.ToolTip
import com.dorleza.ui.customview.tooltip.ToolTipsManager
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.SpinWithMlaTag
import com.dorleza.utils.SpinWithTag
import com.dorleza.utils.StoreSharedPrefData

class CustomViewCoaLiveTvProductDetails @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    AdapterView.OnItemSelectedListener, ToolTipsManager.TipListener {

    /**
     * Backs the MLA size spinner and, through initAdapter, the GLA size spinner as well, so one
     * refill of size updates both.
     */
    private var sizeArrayAdapter: SelectOptionArrayAdapter<SpinWithTag?>? = null
    /**
     * Row 0 is the "select option" placeholder, and the checkValidation methods compare against
     * its text. A size whose productAvailability is null becomes a null row.
     */
    private val size = ArrayList<SpinWithTag?>()
    /**
     * Holds the sku of the size labelled "BUY ALL", and is cleared on every product load. A
     * non-empty value marks the buy as a buy-all item.
     */
    private var buyAllSkuCodes = ""
    /**
     * Starts as the product's sku on each load and is replaced by the sku of the size picked in a
     * size spinner.
     */
    private var skuSelected: String = ""
    private var currentlyOnAirResponse: CurrentlyOnAirResponse? = null
    private var auctionCode: String = ""
    /**
     * Remembers the previous product's masterId so the next load can tell whether the product
     * changed. It starts as "", so the first load with a real masterId counts as a new product.
     */
    private var masterId: String? = ""
    /**
     * Set to "sla", "mla" or "gla" by setProductBasicDetails. When it matches none of these, the
     * quantity buttons skip every step but still refresh the button states, and the buy button
     * applies no size checks.
     */
    private var auctionType: String = ""
    /**
     * The auction code of the chosen size. A value containing a comma makes the buy button send
     * buyAllSkuCodes, and filterOutMlaDetailsData matches variation rows against this value.
     */
    private var auctionCodeSizeSelectedFromDropDown: String? = null
    private var mlaSizeArrayAdapter: SelectOptionSizeArrayAdapter<SpinWithMlaTag?>? = null
    /**
     * Holds every GLA variation row for the product. mlaSizeFilter holds the subset for the chosen
     * size and is the list the variations spinner shows.
     */
    private val mlaSize = ArrayList<SpinWithMlaTag?>()
    private val mlaSizeFilter = ArrayList<SpinWithMlaTag?>()
    /**
     * The buy button uses this pair in place of the sku and auction code only when both are
     * non-null.
     */
    private var skuSelectedForGLAVariations: String? = null
    private var auctionCodeForGLAVariations: String? = null
    private var liveTvClickListener: LiveTvClickListener? = null
    private var stoneDiamondViewSpaceWidth: Int = 0

    /**
     * Upper bound for both quantity steppers. initAdapter replaces the default with the value from
     * shared preferences.
     */
    private var liveTVAddToCartMaximumQuantity = ApiUtils.liveTvMaxQyt

    private var bottomSheetLearnMoreDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetLearnMorePopup: BottomSheetLearnMoreBinding

    private var isTooltipVisible: Boolean = false
    val mToolTipsManager: ToolTipsManager
    /**
     * Only canRedirectToNextStep writes this, but the info-icon handler also reads it to ignore
     * taps.
     */
    private var mLastClickTime: Long = 0

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. The
     * declaration must stay above the init block, because property initialisers run in order and
     * initAdapter reads binding.
     */
    private val binding: CustomviewCoaLivetvProductDetailsBinding =
        CustomviewCoaLivetvProductDetailsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    /**
     * Holds the image paths last given to the pager, so a later load with the same list keeps the
     * current adapter and page.
     */
    private val productMax3ImagesSlider = ArrayList<String>()
    /**
     * The pager's inner RecyclerView and callback list outlive adapter swaps, so the touch
     * listener and page callback are registered only once.
     */
    private var imagePagerListenersAdded = false
    private val PSFrequencyData = ArrayList<SubscriptionFrequency>()
    /**
     * Lets the host start the buy flow from code. callOnClick runs the same login check and
     * validation as a real tap.
     */
    fun setOnLiveTvBuyNowButtonClick() {
        binding.btLiveBidNow.callOnClick()
    }
    private var isProductSubscriptionsViewExpanded: Boolean = false
    private var PSFrequencyAdapter : SelectProductSubscriptionFrequencyAdapter<SubscriptionFrequency>? = null
    /**
     * Null means a one-time purchase. When it is set and has both value and discount, the buy
     * button sends SubscriptionDetails.
     */
    private var PSFrequencySelected : SubscriptionFrequency? = null
    /**
     * At construction liveTvClickListener is still null, so setButtonText styles the button
     * without calling changeCTABackground.
     */
    init {
        mToolTipsManager = ToolTipsManager(this)
        initAdapter()
        setButtonText()
        setClickListeners()
    }

    private fun initAdapter() {
        // The adapter wraps the size list itself, so clearing and refilling size and then calling
        // notifyDataSetChanged is enough to update the spinner.
        sizeArrayAdapter = SelectOptionArrayAdapter(context, R.layout.select_option_item, values = size)
        binding.spinnerSizeMLA.adapter = sizeArrayAdapter
        binding.spinnerSizeMLA.onItemSelectedListener = this

        mlaSizeArrayAdapter =
            SelectOptionSizeArrayAdapter(context, R.layout.select_option_item, values = mlaSizeFilter)
        // The GLA size spinner gets the same adapter and list as the MLA one. Only one of their
        // rows is visible for a given auction type.
        binding.spinnerSizeGLA.adapter = sizeArrayAdapter
        binding.spinnerSizeGLA.onItemSelectedListener = this

        binding.spinnerVariationsGLA.adapter = mlaSizeArrayAdapter
        binding.spinnerVariationsGLA.onItemSelectedListener = this

        // The stored preference falls back to ApiUtils.liveTvMaxQyt. The cast throws
        // ClassCastException if the stored value is not an Int.
        liveTVAddToCartMaximumQuantity = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.LIVETV_ADD_TO_CART_LIMIT,
            ApiUtils.liveTvMaxQyt,
            context
        ) as Int
        PSFrequencyAdapter  = SelectProductSubscriptionFrequencyAdapter(
            context,
            R.layout.select_option_item,
            values = PSFrequencyData)
        binding.spinnerSubscbFrequency.adapter = PSFrequencyAdapter
        binding.spinnerSubscbFrequency.onItemSelectedListener = this
    }

    private fun setClickListeners() {
        binding.subscribeLearnMore.setOnClickListener {
            hideToolTip()
            showLearnMoreBottomSheet()
        }
        // Switches to subscription mode. The price, the button text and the containers are
        // refreshed together so the CTA matches the new state.
        binding.subscribeAdd.setOnClickListener {
            isProductSubscriptionsViewExpanded = true
            // The run block executes only when no frequency is chosen yet, so a frequency picked
            // earlier in the spinner is kept. Otherwise the first frequency of the auction's
            // subscription becomes the default.
            PSFrequencySelected ?: run {
                PSFrequencySelected = currentlyOnAirResponse?.auction?.fetchSingleProductSubscription()?.fetchFirstSubscriptionFrequency()
            }
            setCurrentSelectedFrequencyActivate()
            setButtonText()
            hideToolTip()
            binding.constLayoutSubscriFrequencyHandler.visibility = View.VISIBLE
            binding.llSubscribeOption.visibility = View.GONE
            binding.subContainer.visibility = View.GONE
            binding.subContainer2.visibility = View.VISIBLE
        }
        // Leaves subscription mode. Clearing PSFrequencySelected makes the buy button send no
        // subscription details, and setCurrentSelectedFrequencyActivate falls back to the
        // product's own price and budget pay.
        binding.imbCrossIcon.setOnClickListener {
            isProductSubscriptionsViewExpanded = false
            PSFrequencySelected = null
            setCurrentSelectedFrequencyActivate()
            setButtonText()
            hideToolTip()
            binding.constLayoutSubscriFrequencyHandler.visibility = View.GONE
            binding.llSubscribeOption.visibility = View.VISIBLE
            binding.subContainer.visibility = View.VISIBLE
            binding.subContainer2.visibility = View.GONE
        }
        binding.imbInformationIcon.setOnClickListener {
            // Taps within 2000 ms of the last accepted media-popup tap are ignored. This handler
            // does not update mLastClickTime itself.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return@setOnClickListener
            }
            // Any anchored tooltip is dismissed first. If the flag was still set, the tap only
            // clears it; otherwise a fresh tooltip is shown, so consecutive taps alternate between
            // showing and hiding.
            hideToolTip()
            if (isTooltipVisible) {
                isTooltipVisible = false
                mToolTipsManager.findAndDismiss(binding.imbInformationIcon)
            } else {
                showTooltip(binding.imbInformationIcon)
            }
        }
        binding.viewPagerImages.setOnClickListener {
            redirectToMediaPopup()
        }
        binding.tvclickToViewMore.setOnClickListener {
            redirectToMediaPopup()
        }
        // Both quantity rows share the same two handlers, and each handler steps tvQuantity and
        // tvQuantity2 together.
        binding.imbIncrease.setOnClickListener {
            clickOnIncreaseQtyButton()
        }

        binding.imbDecrease.setOnClickListener {
            clickOnDecreaseQtyButton()
        }

        binding.imbIncrease2.setOnClickListener {
            clickOnIncreaseQtyButton()
        }

        binding.imbDecrease2.setOnClickListener {
            clickOnDecreaseQtyButton()
        }

        // A guest is sent to login. A logged-in user gets the sku and auction code chosen, the
        // auction-type checks applied, optional subscription details built, and then
        // onLiveTvBidNowClick called.
        binding.btLiveBidNow.setOnClickListener {
            val loggedInUserId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
            if(loggedInUserId.isNotEmpty()) {
                // True whenever the sizes contained a "BUY ALL" entry, whichever size is actually
                // selected.
                val isBuyAllItem = buyAllSkuCodes != ""
                val skuProductCode: String
                var AuctionCode: String
                // For example, a selected code of "A1,A2" sends buyAllSkuCodes with "A1,A2", while
                // "A1" sends skuSelected with auctionCode.
                if (auctionCodeSizeSelectedFromDropDown != null && auctionCodeSizeSelectedFromDropDown!!.contains(
                        ","
                    )
                ) {
                    skuProductCode = buyAllSkuCodes
                    AuctionCode = auctionCodeSizeSelectedFromDropDown!!
                } else {
                    skuProductCode = skuSelected
                    AuctionCode = auctionCode
                }
                var updatedSku = skuProductCode
                // MLA first needs a size picked, which is a non-placeholder label, and then a size
                // that is not shown as sold out. Either failure reports
                // onValidationErrorWhenAddToBagLiveTvItem and stops.
                if (auctionType == "mla") {
                    if (checkValidationForMLA()) {
                        if (!checkValidationSoldOutForMLA()) {
                            liveTvClickListener?.onValidationErrorWhenAddToBagLiveTvItem()
                            return@setOnClickListener
                        }
                    } else {
                        liveTvClickListener?.onValidationErrorWhenAddToBagLiveTvItem()
                        return@setOnClickListener
                    }
                } else if (auctionType == "gla") {
                    if (checkValidationForGLA()) {
                        if (!checkValidationSoldOutForGLA()) {
                            liveTvClickListener?.onValidationErrorWhenAddToBagLiveTvItem()
                            return@setOnClickListener
                        }
                    } else {
                        liveTvClickListener?.onValidationErrorWhenAddToBagLiveTvItem()
                        return@setOnClickListener
                    }
                    if (skuSelectedForGLAVariations != null && auctionCodeForGLAVariations != null) {
                        updatedSku = skuSelectedForGLAVariations!!
                        AuctionCode = auctionCodeForGLAVariations!!
                    }
                }
                // The copy into a local val lets the null checks smart-cast, which the mutable
                // field would not allow.
                val tmpSubSelectedFrequency = PSFrequencySelected
                var liveTvSubDetails: SubscriptionDetails? = null
                if(tmpSubSelectedFrequency != null &&
                    tmpSubSelectedFrequency.value != null &&
                    tmpSubSelectedFrequency.discount != null) {
                    val subFrequency = tmpSubSelectedFrequency.value!!
                    // The discount is sent as the string returned by
                    // CryptLib.encryptPlainTextWithRandomIV, while the frequency value is passed
                    // unchanged.
                    val subDiscount = CryptLib.encryptPlainTextWithRandomIV(tmpSubSelectedFrequency.discount!!.toString())
                    liveTvSubDetails = SubscriptionDetails(
                        subFrequency,
                        subDiscount.toString()
                    )
                }
                // The quantity comes from the first row's text. toLong throws
                // NumberFormatException if that text is not a whole number.
                liveTvClickListener?.onLiveTvBidNowClick(
                    currentlyOnAirResponse,
                    auctioncode = AuctionCode,
                    productId = updatedSku,
                    binding.tvQuantity.text.toString()
                        .toLong(),
                    isBuyAllItem,
                    buyAllSkuCodes,
                    liveTvSubDetails
                )
            } else {
                liveTvClickListener?.onRedirectToLoginScreen()
            }

        }

        // Sets the initial stepper look from the quantity text present at inflation.
        setEnableDisableBGColorForButton()

    }

    /**
     * Debounces taps. Within 1000 ms of the last accepted tap it returns false and keeps the old
     * time. For example, taps at 5000 and 5600 ms: the second is rejected, while one at 6100 ms is
     * accepted because 6100 - 5000 = 1100.
     */
    private fun canRedirectToNextStep(): Boolean {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }
    /**
     * Each image becomes an "image" item, and only index 0 gets the true flag. A non-empty video
     * is added last and is flagged true only when there are no images. With 2 images and a video
     * the flags are true, false, false; with only a video the flag is true.
     */
    private fun redirectToMediaPopup() {
        if (!canRedirectToNextStep()) return
        val images = ArrayList<CoaMediaTypeData>()
        currentlyOnAirResponse?.auction?.productInfo?.images?.forEachIndexed { index, image ->
            images.add(
                CoaMediaTypeData("image", image, index == 0)
            )
        }
        currentlyOnAirResponse?.auction?.productInfo?.video?.let {
            if (it.isNotEmpty()) {
                images.add(
                    CoaMediaTypeData(
                        "video",
                        currentlyOnAirResponse?.auction?.productInfo?.video!!,
                        images.isEmpty()
                    )
                )
            }
        }
        liveTvClickListener?.onClickToMoreImagesMediaView(images)
    }

    /**
     * For mla or gla, nothing changes until a size is chosen. Because the return sits inside try,
     * a failed check also skips the refresh below. Any exception thrown while stepping is
     * swallowed, and the refresh still runs.
     */
    private fun clickOnDecreaseQtyButton() {
       try {
           if (auctionType == "sla") {
               decreaseProductQuantity()
           } else if (auctionType == "mla") {
               if (checkValidationForMLA()) {
                   decreaseProductQuantity()
               } else {
                   return
               }
           } else if (auctionType == "gla") {
               if (checkValidationForGLA()) {
                   decreaseProductQuantity()
               } else {
                   return
               }
           }
       }catch (e : Exception){
       }
        setEnableDisableBGColorForButton()
        setCurrentSelectedFrequencyActivate()
    }

    /**
     * Uses the same dispatch as the decrease handler. A failed validation returns before the
     * button states are refreshed.
     */
    private fun clickOnIncreaseQtyButton() {
        if (auctionType == "sla") {
            increaseProductQuantity()
        } else if (auctionType == "mla") {
            if (checkValidationForMLA()) {
                increaseProductQuantity()
            } else {
                return
            }
        } else if (auctionType == "gla") {
            if (checkValidationForGLA()) {
                increaseProductQuantity()
            } else {
                return
            }
        }
        setEnableDisableBGColorForButton()
        setCurrentSelectedFrequencyActivate()
    }

    /**
     * Inflates a new binding and creates a new dialog on every call, then opens the sheet
     * expanded. The close button, the OK button and the terms link each dismiss it.
     */
    private fun showLearnMoreBottomSheet() {
        bottomSheetLearnMorePopup = DataBindingUtil.inflate(
            context?.getSystemService(
                Context
                    .LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, R.layout.bottom_sheet_learn_more, null, false
        )
        bottomSheetLearnMorePopup.tvTermsConsitions.setOnClickListener {
            bottomSheetLearnMoreDialog?.dismiss()
            val bundle = Bundle()
            bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
            bundle.putString(
                ApiUtils.STATIC_LINK_TITLE,
                context.getString(R.string.termsandconditions)
            )
        }
        bottomSheetLearnMoreDialog =
            context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        bottomSheetLearnMoreDialog?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED

        bottomSheetLearnMoreDialog?.onSaveInstanceState()?.clear()
        bottomSheetLearnMoreDialog?.setContentView(bottomSheetLearnMorePopup.root)
        bottomSheetLearnMoreDialog?.setOnShowListener { }
        bottomSheetLearnMorePopup.ibClose.setOnClickListener {
            bottomSheetLearnMoreDialog?.dismiss()
        }
        bottomSheetLearnMorePopup.btnOk.setOnClickListener {
            bottomSheetLearnMoreDialog?.dismiss()
        }
        bottomSheetLearnMoreDialog?.show()

    }
    private fun hideToolTip() {
        mToolTipsManager.findAndDismiss(binding.imbInformationIcon)
    }
    /**
     * The clickable span covers characters 193 to 203 of the string resource, so that text must be
     * at least 203 characters long or setSpan throws. Tapping the span closes the tooltip and
     * opens the learn-more sheet.
     */
    private fun showTooltip(mainView : View) {
        isTooltipVisible = true
        val spannableStr = SpannableString(context.getString(R.string.subscriptions_services_ensure_an))
        spannableStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                isTooltipVisible = false
                mToolTipsManager.findAndDismiss(binding.imbInformationIcon)
                showLearnMoreBottomSheet()
            }

            override fun updateDrawState(ds: TextPaint) { // override updateDrawState
                super.updateDrawState(ds)
                ds.isUnderlineText = false // set to false to remove underline
                ds.color = ContextCompat.getColor(context, R.color.learnmore_color)
            }
        }, 193, 203, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The tooltip is anchored to mainView and placed inside constLiveTvProducts.
        val builder = ToolTip.Builder(context, mainView, binding.constLiveTvProducts,
                spannableStr, 0)
        builder.setAlign(0);
        builder.setBackgroundColor(Color.BLACK);
        builder.setOffsetX(50)
        builder.setTextAppearance(R.style.TooltipDefaultStyle)
        mToolTipsManager.show(builder.build());
    }

    /**
     * At quantity 1 the decrease button is dimmed; at the maximum the increase button is dimmed;
     * otherwise both are fully opaque. The value 1 is tested first, so with a maximum of 1 only
     * decrease is dimmed. For example, with a maximum of 5 and a quantity of 5, increase gets
     * alpha 0.5 and the disabled-right background. Text that fails to parse leaves the buttons
     * unchanged.
     */
    private fun setEnableDisableBGColorForButton() {
        try {
            if (binding.tvQuantity.text.toString().toInt() == 1) {
                binding.imbDecrease.alpha = 0.5f
                binding.imbIncrease.alpha = 1.0f
                binding.imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                binding.imbIncrease.setBackgroundResource(0)
            } else if (binding.tvQuantity.text.toString().toInt() ==
                liveTVAddToCartMaximumQuantity
            ) {
                binding.imbIncrease.alpha = 0.5f
                binding.imbDecrease.alpha = 1.0f
                binding.imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                binding.imbDecrease.setBackgroundResource(0)
            } else {
                binding.imbDecrease.alpha = 1.0f
                binding.imbIncrease.alpha = 1.0f
                binding.imbIncrease.setBackgroundResource(0)
                binding.imbDecrease.setBackgroundResource(0)
            }
        }catch (e : Exception){
        }
        setEnableDisableBGColorForButtonToSecond()
    }

    /**
     * Applies the same three-way rule to the second quantity row.
     */
    private fun setEnableDisableBGColorForButtonToSecond() {
        try {
            if (binding.tvQuantity2.text.toString().toInt() == 1) {
                binding.imbDecrease2.alpha = 0.5f
                binding.imbIncrease2.alpha = 1.0f
                binding.imbDecrease2.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                binding.imbIncrease2.setBackgroundResource(0)
            } else if (binding.tvQuantity2.text.toString().toInt() ==
                liveTVAddToCartMaximumQuantity) {
                binding.imbIncrease2.alpha = 0.5f
                binding.imbDecrease2.alpha = 1.0f
                binding.imbIncrease2.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                binding.imbDecrease2.setBackgroundResource(0)
            } else {
                binding.imbDecrease2.alpha = 1.0f
                binding.imbIncrease2.alpha = 1.0f
                binding.imbIncrease2.setBackgroundResource(0)
                binding.imbDecrease2.setBackgroundResource(0)
            }
        }catch (e : Exception){
        }
    }

    /**
     * A size counts as chosen when its label no longer equals the selectoption placeholder string.
     * On failure the row gets the error border and the label is focused.
     */
    private fun checkValidationForMLA(): Boolean {
        return if (binding.tvSizeMla.text.toString() == context.getString(R.string.selectoption)) {
            binding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.tvSizeMla.requestFocus()
            binding.tvSizeMla.isFocusableInTouchMode = true
            binding.tvSizeMla.isFocusable = true
            false
        } else {
            true
        }
    }

    /**
     * The sold-out label's visibility is the only signal here. onItemSelected sets it from the
     * chosen row's isAvailable.
     */
    private fun checkValidationSoldOutForMLA(): Boolean {
        return if (binding.tvSoldOutSizeMla.isVisible) {
            binding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.tvSizeMla.requestFocus()
            binding.tvSizeMla.isFocusableInTouchMode = true
            binding.tvSizeMla.isFocusable = true
            liveTvClickListener?.showToastMessage("error",context.getString(R.string.this_item_sold_out))
            false
        } else {
            true
        }
    }

    /**
     * Only the variation's sold-out label is checked; the GLA size sold-out label is not
     * consulted.
     */
    private fun checkValidationSoldOutForGLA(): Boolean {
        return if (binding.tvSoldOutVariationsGla.isVisible) {
            binding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.llVariationGLA.requestFocus()
            binding.llVariationGLA.isFocusableInTouchMode = true
            binding.llVariationGLA.isFocusable = true
            liveTvClickListener?.showToastMessage("error",context.getString(R.string.this_item_sold_out))
            false
        } else {
            true
        }
    }

    /**
     * The size is checked before the variation, so when both are unset only the size row is
     * marked.
     */
    private fun checkValidationForGLA(): Boolean {
        if (binding.tvSizeGla.text.toString() == context.getString(R.string.selectoption)) {
            binding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.llSizeGLA.requestFocus()
            binding.llSizeGLA.isFocusableInTouchMode = true
            binding.llSizeGLA.isFocusable = true
            return false
        } else if (binding.tvVariationsGla.text.toString() == context.getString(R.string.selectoption)) {
            binding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
            binding.llVariationGLA.requestFocus()
            binding.llVariationGLA.isFocusableInTouchMode = true
            binding.llVariationGLA.isFocusable = true
            return false
        }
        return true
    }

    /**
     * Both rows are computed from the same product stock and each row's text is overwritten with
     * its result.
     */
    private fun increaseProductQuantity() {
        binding.tvQuantity.text = quantityCalculation(
            currentlyOnAirResponse!!.auction!!.productInfo!!.qty.toInt(),
            "increase",
            binding.imbDecrease,
            binding.imbIncrease,
            binding.tvQuantity
        )
        binding.tvQuantity2.text = quantityCalculation(
            currentlyOnAirResponse!!.auction!!.productInfo!!.qty.toInt(),
            "increase",
            binding.imbDecrease2,
            binding.imbIncrease2,
            binding.tvQuantity2
        )
    }

    private fun decreaseProductQuantity() {
        binding.tvQuantity.text = quantityCalculation(
            currentlyOnAirResponse!!.auction!!.productInfo!!.qty.toInt(),
            "decrease",
            binding.imbDecrease,
            binding.imbIncrease,
            binding.tvQuantity
        )
        binding.tvQuantity2.text = quantityCalculation(
            currentlyOnAirResponse!!.auction!!.productInfo!!.qty.toInt(),
            "decrease",
            binding.imbDecrease2,
            binding.imbIncrease2,
            binding.tvQuantity2
        )

    }


    /**
     * Returns the new quantity text. Increase adds 1 below liveTVAddToCartMaximumQuantity and dims
     * increase to 0.8 on reaching it. Decrease subtracts 1 above 1. For example, with a maximum of
     * 3, increasing from 2 returns "3" and dims increase.
     */
    private fun quantityCalculation(
        stockAvailablity: Int, key: String, imb_decrease: ImageButton,
        imb_increase: ImageButton, tv_quantity: TextView
    ): String {
        // Falls back to the first row's text, which is returned when no step is taken. Both rows
        // are stepped together, so they normally hold the same text.
        var update_qty = binding.tvQuantity.text.toString()
        if (key == "increase") //increment
        {
            val qtyPresent = tv_quantity.text.toString().toInt()
            if (qtyPresent < liveTVAddToCartMaximumQuantity) {
                update_qty = (qtyPresent + 1).toString()
                if (update_qty.toInt() == liveTVAddToCartMaximumQuantity) imb_increase.alpha =
                    0.8f
                imb_decrease.alpha = 1.0f
            } else {
                imb_increase.alpha = 0.8f
            }
        } else {
            val qtyPresent = tv_quantity.text.toString().toInt()
            if (qtyPresent > 1) {
                update_qty = (qtyPresent - 1).toString()
                imb_increase.alpha = 1.0f
            }
            // Reaching 1 dims the first row's decrease button and writes "1" into tvQuantity. Any
            // result below the stock figure restores increase to full opacity.
            if (update_qty == "1") makeDisableDecreaseButton()
            if (update_qty.toInt() < stockAvailablity) imb_increase.alpha = 1.0f
        }
        return update_qty
    }


    /**
     * Affects only the first quantity row.
     */
    private fun makeDisableDecreaseButton() {
        binding.imbDecrease.alpha = 0.8f
        binding.tvQuantity.text = "1"
    }

    /**
     * Chooses one of four CTA styles. A guest sees a login label and a logged-in user sees
     * subscribe or buy now. Subscription mode uses white text on a black background and hides the
     * bottom line; the normal mode uses black text on a yellow background.
     */
    private fun setButtonText() {
        val loggedInUserId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (loggedInUserId.isEmpty() || loggedInUserId.equals(null)) {
            if(isProductSubscriptionsViewExpanded) {
                binding.viewBuyNowBottomLine.visibility = View.GONE
                binding.btLiveBidNow.text = context.getString(R.string.login_to_subscribe)
                binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg)
            } else {
                binding.viewBuyNowBottomLine.visibility = View.VISIBLE
                binding.btLiveBidNow.text = context.getString(R.string.str_login_buynow)
                binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            }

        } else {
            if(isProductSubscriptionsViewExpanded) {
                binding.viewBuyNowBottomLine.visibility = View.GONE
                binding.btLiveBidNow.text = context.getString(R.string.subscribe)
                binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg)
            } else {
                binding.viewBuyNowBottomLine.visibility = View.VISIBLE
                binding.btLiveBidNow.text = context.getString(R.string.buy_now)
                binding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            }

        }
        // Tells the host whether the user is a guest and whether subscription mode is on.
        liveTvClickListener?.changeCTABackground(
            loggedInUserId.isEmpty() || loggedInUserId.equals(
                null
            ),isProductSubscriptionsViewExpanded)
    }

    /**
     * May be called repeatedly as the on-air data changes. The listener is stored first so that
     * callbacks made during this load reach the new listener.
     */
    fun setLiveTvProductData(
        seeAllListener: LiveTvClickListener,
        coaResponse: CurrentlyOnAirResponse,
        stoneDiamondViewSpaceWidth: Int
    ) {
        this.stoneDiamondViewSpaceWidth = stoneDiamondViewSpaceWidth
        this.liveTvClickListener = seeAllListener
        // The response is stored before the check below, which compares it with the last load.
        currentlyOnAirResponse = coaResponse
        if (!isProductSameAsLoadedPrevious()) {
            resetSpinnerTextValues()
        }
        setProductBasicDetails(coaResponse)
        setButtonText()
    }

    /**
     * At this point masterId still holds the previous product's value, because
     * setProductBasicDetails overwrites it later. A null stored value counts as the same product,
     * so no reset happens.
     */
    private fun isProductSameAsLoadedPrevious(): Boolean {
        return if (masterId != null) {
            currentlyOnAirResponse?.auction?.productInfo?.masterId == masterId
        } else {
            true
        }
    }

    /**
     * Returns the selections and subscription UI to their defaults for a new product.
     * llSubscribeOption is hidden here and shown again by setProductBasicDetails if the new
     * product offers subscriptions.
     */
    private fun resetSpinnerTextValues() {
        binding.tvSoldOutVariationsGla.visibility = View.GONE
        binding.tvSoldOutSizeMla.visibility = View.GONE
        binding.tvSoldOutSizeGla.visibility = View.GONE
        binding.tvVariationsGla.text = resources.getString(R.string.selectoption)
        binding.tvSizeGla.text = resources.getString(R.string.selectoption)
        binding.tvSizeMla.text = resources.getString(R.string.selectoption)
        binding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        binding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        binding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)

        PSFrequencySelected = null
        isProductSubscriptionsViewExpanded = false
        binding.llSubscribeOption.visibility = View.GONE
        binding.constLayoutSubscriFrequencyHandler.visibility = View.GONE
        binding.subContainer.visibility = View.VISIBLE
        binding.subContainer2.visibility = View.GONE
    }

    /**
     * The response must carry an auction and productInfo, or the !! operators throw
     * NullPointerException.
     */
    private fun setProductBasicDetails(response: CurrentlyOnAirResponse) {
        val product = response.auction!!.productInfo!!
        binding.tvProductTitle.text = product.name
        auctionCode = product.auctionCode
        skuSelected = product.sku
        masterId = product.masterId
        // Cleared so that it is set again only if the new sizes contain "BUY ALL".
        buyAllSkuCodes = ""
        // Runs before the new frequency list loads and uses whatever PSFrequencySelected currently
        // holds, which resetSpinnerTextValues may have cleared.
        setCurrentSelectedFrequencyActivate()
        val currentAuctionInfo = response.auction!!.fetchSingleProductSubscription()
        // The subscription option appears only when IsSubscriptions is true and the Frequency list
        // is non-empty. The label shows the first frequency's title even though
        // PSFrequencySelected is not set here.
        if(currentAuctionInfo?.IsSubscriptions == true &&
            currentAuctionInfo.Frequency?.isNotEmpty() == true){
            binding.llSubscribeOption.visibility = View.VISIBLE
            binding.subscribeSaveText.text = currentAuctionInfo.subscriptionsDiscountTitle
            // Load data for selectedFrequency in spinner
            PSFrequencyData.clear()
            PSFrequencyData.addAll(currentAuctionInfo.Frequency!!)
            PSFrequencyAdapter?.notifyDataSetChanged()
            binding.tvSubscFrequency.text = currentAuctionInfo.fetchFirstSubscriptionFrequency()?.title
        }else{
            PSFrequencySelected = null
            isProductSubscriptionsViewExpanded = false
            binding.llSubscribeOption.visibility = View.GONE
            binding.constLayoutSubscriFrequencyHandler.visibility = View.GONE
            binding.subContainer.visibility = View.VISIBLE
            binding.subContainer2.visibility = View.GONE
        }
        // The pager is rebuilt only when the up-to-three image paths differ from those last shown.
        if (!isProductMax3ImagesSameAsAddedPrevious(latestNewImagesList = product.fetchFirstMax3ImagesPath())) {
            productMax3ImagesSlider.clear()
            productMax3ImagesSlider.addAll(product.fetchFirstMax3ImagesPath())
            val adapter = RoaProductImageSliderAdapter(context, product.fetchFirstMax3ImagesPath())
            adapter.setMatchesItemClickListener(object :
                RoaProductImageSliderAdapter.RoaProductImageClickListener {
                override fun onProductImageClick(position: Int, productImage: String) {
                    redirectToMediaPopup()
                }
            })
            // INVISIBLE keeps the space of "click to view more" in the layout when there are no
            // images.
            if (product.fetchFirstMax3ImagesPath().size > 0) {
                binding.tvclickToViewMore.visibility = View.VISIBLE
            } else {
                binding.tvclickToViewMore.visibility = View.INVISIBLE
            }
            binding.viewPagerImages.adapter = adapter
            addBottomDots(binding.llDots, product.fetchFirstMax3ImagesPath())
            binding.llDots.setActiveCurrentIndicator(0)
            // Uses ViewPager2's internal RecyclerView, its first child, to observe raw touches.
            val recyclerView = binding.viewPagerImages.getChildAt(0) as RecyclerView
            if (!imagePagerListenersAdded) {
            // Reports false on ACTION_DOWN and true on ACTION_UP or ACTION_CANCEL through
            // onImagesSwipeStateChange. It returns false, so the pager still receives the gesture.
            recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            liveTvClickListener?.onImagesSwipeStateChange(false)
                        }
                        MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                            liveTvClickListener?.onImagesSwipeStateChange(true)
                        }
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                }

            })
            // A page selection moves the highlighted dot, and an idle scroll state reports true
            // again.
            binding.viewPagerImages.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.llDots.setActiveCurrentIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        liveTvClickListener?.onImagesSwipeStateChange(true)
                    }
                }
            })
            imagePagerListenersAdded = true
            }
        }
        // With no sizes and no MLA details the type is sla; with sizes and no MLA details, mla;
        // with both, gla. When there are no sizes but MLA details exist, no branch runs and
        // auctionType keeps its previous value.
        if (response.auction!!.productInfo?.sizes.isNullOrEmpty() &&
            response.auction!!.mlaAuctionDetails.isNullOrEmpty()
        ) {
            auctionType = "sla"
            // method called for SLA
            handleSLAProductViews()
        } else if (!response.auction!!.productInfo?.sizes.isNullOrEmpty() &&
            response.auction!!.mlaAuctionDetails.isNullOrEmpty()) {
            auctionType = "mla"
            //method called for mlaauction size and mlaauction variations
            handleMLAProductViews()
            setSizeDataToSpinnerMlaAndGLA(response)
        } else if (!response.auction!!.productInfo?.sizes.isNullOrEmpty() &&
            !response.auction!!.mlaAuctionDetails.isNullOrEmpty()
        ) {
            auctionType = "gla"
            //method called for glaauction size and glamlaauction variations
            handleGLAProductViews()
            setSizeDataToSpinnerMlaAndGLA(response)
            // The full variation list must be built before filterOutMlaDetailsData selects rows
            // from it.
            fetchMlaDetailsData(response)
            filterOutMlaDetailsData()
        }
    }

    /**
     * Compares the lists element by element in order, and lists of different sizes are never
     * equal. Two empty lists are equal, so a first load with no images skips creating the pager
     * adapter.
     */
    private fun isProductMax3ImagesSameAsAddedPrevious(latestNewImagesList: List<String>): Boolean {
        var isSame = false
        if (latestNewImagesList.size == productMax3ImagesSlider.size) {
            isSame = true
            latestNewImagesList.forEachIndexed { index, newImages ->
                if (productMax3ImagesSlider[index] != newImages) {
                    isSame = false
                }
            }
        }
        return isSame
    }

    /**
     * Resets every ImageView child to the inactive dot, then marks the one whose child index
     * equals currentPage. Exceptions are ignored.
     */
    private fun LinearLayout.setActiveCurrentIndicator(currentPage: Int) { // highlight current bottom dot
        try {
            for ((iterator, view) in children.withIndex()) {
                if (view is ImageView) {
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_roa_img_dots_inactive)
                    )
                    if (iterator == currentPage) {
                        view.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_roa_img_selected_circle
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds one dot per image with 5 px padding. The row is hidden for zero or one image.
     */
    private fun addBottomDots(dotsRootView: LinearLayout, availableImages: List<String>) {
        dotsRootView.removeAllViews()
        if (availableImages.size <= 1) {
            dotsRootView.visibility = View.GONE
        } else {
            dotsRootView.visibility = View.VISIBLE
            for (availableImage in availableImages) {
                val singleItemView = ImageView(context)
                singleItemView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_roa_img_dots_inactive
                    )
                )
                singleItemView.setPadding(5, 5, 5, 5)
                dotsRootView.addView(singleItemView)
            }
        }
    }

    /**
     * Row 0 is a "Select Option" placeholder whose subgroup code is the current size selection in
     * string form, which is "null" when nothing is selected. Each other row's label is the count
     * of variationValues as text, and a null detail entry becomes a null row.
     */
    private fun fetchMlaDetailsData(response: CurrentlyOnAirResponse) {
        mlaSize.clear()
        if (response.auction?.mlaAuctionDetails != null) {
            mlaSize.add(
                SpinWithMlaTag(
                    "Select Option",
                    "$auctionCodeSizeSelectedFromDropDown",
                    "",
                    "",
                    true,
                    context
                )
            )
            for (er in response!!.auction!!.mlaAuctionDetails!!) {
                mlaSize.add(
                    if (er != null) SpinWithMlaTag(
                        "${er.variationValues?.size}",
                        "${er.mlaSubGroupCode}",
                        "${er.auctionCode}",
                        "${er.productID}",
                        er.orderable,
                        context
                    ) else null
                )
            }
        }
    }

    /**
     * Copies into mlaSizeFilter every row whose subgroup code is non-empty and equals
     * auctionCodeSizeSelectedFromDropDown. For example, with a selection of "G2" and rows coded
     * G1, G2, G2, the two G2 rows are kept. The adapter is notified once per row visited.
     */
    fun filterOutMlaDetailsData() {
        mlaSizeFilter.clear()
        mlaSizeArrayAdapter?.notifyDataSetChanged()
        mlaSize.forEach { mla ->
            if (mla != null) {
                if (mla.mlaSubgroupAcutioncode != "" && auctionCodeSizeSelectedFromDropDown != "" &&
                    mla.mlaSubgroupAcutioncode == auctionCodeSizeSelectedFromDropDown
                ) {
                    mlaSizeFilter.add(
                        SpinWithMlaTag(
                            mla.label,
                            mla.mlaSubgroupAcutioncode,
                            mla.acutioncode,
                            mla.mlaProductId,
                            mla.isAvailable,
                            context
                        )
                    )
                }
            }
            mlaSizeArrayAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * SLA products have no size or variation choice, so the whole selection block is hidden.
     */
    private fun handleSLAProductViews() {
        binding.llVariationHandler.visibility = View.GONE
    }

    private fun handleMLAProductViews() {
        binding.llVariationHandler.visibility = View.VISIBLE
        binding.rlVariationsGLA.visibility = View.GONE
        binding.rlSizeGLA.visibility = View.GONE
        binding.rlSizeMLA.visibility = View.VISIBLE
    }

    private fun handleGLAProductViews() {
        binding.llVariationHandler.visibility = View.VISIBLE
        binding.rlVariationsGLA.visibility = View.VISIBLE
        binding.rlSizeGLA.visibility = View.VISIBLE
        binding.rlSizeMLA.visibility = View.GONE
    }

    /**
     * Rebuilds size with the placeholder first. Only a label that exactly matches "BUY ALL"
     * carries its price and sets buyAllSkuCodes. A size without productAvailability becomes a null
     * row, and onItemSelected ignores such rows.
     */
    private fun setSizeDataToSpinnerMlaAndGLA(response: CurrentlyOnAirResponse) {
        size.clear()
        size.add(
            SpinWithTag(
                context.getString(R.string.selectoption),
                "",
                "",
                "",
                true,
                context,
                "false"
            )
        )
        response.auction?.productInfo?.sizes?.let {
            for (s in it) {
                val label = "${s.label}"
                val selectedSku = "${s.sku}"
                val auctionCode = "${s.auctionCode}"
                if (label == "BUY ALL") {
                    size.add(
                        if (s.productAvailability != null) SpinWithTag(
                            label,
                            "${s.price}",
                            auctionCode,
                            selectedSku,
                            s.productAvailability!!,
                            context,
                            "false"
                        ) else null
                    )
                    buyAllSkuCodes = selectedSku
                } else {
                    size.add(
                        if (s.productAvailability != null) SpinWithTag(
                            label,
                            "",
                            auctionCode,
                            selectedSku,
                            s.productAvailability!!,
                            context,
                            "false"
                        ) else null
                    )
                }
            }
        }
        sizeArrayAdapter?.notifyDataSetChanged()
    }

    /**
     * With a frequency chosen and subscription mode on, the view shows that frequency's budget-pay
     * count, its price and a duration line; otherwise it falls back to the product defaults. For
     * example, quantity 2 with value 3 gives "2 items every 3 month", and a null value is read as
     * 1.
     */
    private fun setCurrentSelectedFrequencyActivate() {
        PSFrequencySelected?.run {
            binding.tvSubscFrequency.text = title
            if(isProductSubscriptionsViewExpanded) {
                // Set Budget Pay Data
                budgetPay?.run {
                    // The count is shown only when the budget-pay price is not "" and the count is
                    // null or non-zero.
                    if (price != "" && (count == null || count != 0)) {
                        binding.tvBPCount.text = "$count x"
                    }
                }
                price?.run { if((currentPrice != null)&&(currentPrice != "")) binding.tvProductTotal.text = currentPrice }
                // DEPEND ON: OLD PRODUCT QUANTITY
                try {
                    val qtyPresent = binding.tvQuantity.text.toString().toInt()
                    if (qtyPresent > 0) {
                        val productQuantity =
                            if ((value ?: 1) == 1) "item" else "items"
                        binding.subscribeDurationOpened.text =
                            "$qtyPresent $productQuantity every ${value ?: 1} month"
                    }
                } catch (e: Exception) {
                }
            }else{
                setDefaultDataOfPriceAnBp()
            }
        } ?: run {
            setDefaultDataOfPriceAnBp()
        }
    }

    /**
     * The budget-pay block is hidden when its price is "" or its count is 0; otherwise it shows
     * the count. A missing product matches neither test, so the block stays visible.
     */
    private fun setDefaultDataOfPriceAnBp() {
        val currentlyOnAirProduct = currentlyOnAirResponse?.auction?.productInfo
        // Set Budget Pay Data
        if (currentlyOnAirProduct?.budgetPay?.price == "") {
            binding.constViewBpHndler.visibility = View.GONE
        } else {
            if (currentlyOnAirProduct?.budgetPay?.count == 0L) {
                binding.constViewBpHndler.visibility = View.GONE
            } else {
                binding.constViewBpHndler.visibility = View.VISIBLE
                binding.tvBPCount.text = "${currentlyOnAirProduct?.budgetPay?.count} x"
            }
        }
        binding.tvProductTotal.text =
            currentlyOnAirResponse?.auction?.productInfo?.price?.current
    }

    /**
     * Each row is cast to the model its spinner's adapter holds. A null row in the size lists
     * is ignored.
     */
    override fun onItemSelected(parant: AdapterView<*>, v: View?, pos: Int, id: Long) {
        // A frequency pick updates the price area straight away. A size pick records its sku and
        // auction code and then calls onSelectProductFromDropDown.
        if (parant.id == R.id.spinnerSubscbFrequency) {
            PSFrequencySelected = parant.getItemAtPosition(pos) as SubscriptionFrequency
            setCurrentSelectedFrequencyActivate()
        } else if (parant.id == R.id.spinnerSizeMLA) {
            binding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            val selectedItem = parant.getItemAtPosition(pos) as? SpinWithTag ?: return

            if (selectedItem.isAvailable) {
                binding.tvSoldOutSizeMla.visibility = View.GONE
            } else {
                binding.tvSoldOutSizeMla.visibility = View.VISIBLE
            }
            binding.tvSizeMla.text = (selectedItem.label)
            skuSelected = selectedItem.sku
            auctionCode = selectedItem.auctionCode
            auctionCodeSizeSelectedFromDropDown = selectedItem.auctionCode.toString()
            liveTvClickListener?.onSelectProductFromDropDown(skuSelected)
        } else if (parant.id == R.id.spinnerSizeGLA) {
            binding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            val selectedItem = parant.getItemAtPosition(pos) as? SpinWithTag ?: return
            binding.tvSizeGla.text = (selectedItem.label)
            auctionCodeSizeSelectedFromDropDown = selectedItem.auctionCode.toString()
            skuSelected = selectedItem.sku
            auctionCode = selectedItem.auctionCode
            liveTvClickListener?.onSelectProductFromDropDown(skuSelected)
            // After a GLA size pick the variations list holds only a placeholder until
            // filterOutMlaDetailsData is called again.
            resetDefaultValuesForGLAVarations()
        } else if (parant.id == R.id.spinnerVariationsGLA) {
            binding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            // This is a hard cast, unlike the two size branches, because the variations spinner's
            // rows are SpinWithMlaTag.
            val selectedItem = parant.getItemAtPosition(pos) as SpinWithMlaTag
            binding.tvVariationsGla.text = (selectedItem.label)
            skuSelectedForGLAVariations = selectedItem.mlaProductId
            auctionCodeForGLAVariations = selectedItem.acutioncode
            if (selectedItem.isAvailable) {
                binding.tvSoldOutVariationsGla.visibility = View.GONE
            } else {
                binding.tvSoldOutVariationsGla.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Leaves only a placeholder row tagged with the current size code and hides both GLA sold-out
     * labels.
     */
    private fun resetDefaultValuesForGLAVarations() {
        mlaSizeFilter.clear()
        mlaSizeFilter.add(
            SpinWithMlaTag(
                "Select Option",
                "$auctionCodeSizeSelectedFromDropDown",
                "",
                "",
                true,
                context
            )
        )
        binding.tvSoldOutSizeGla.visibility = View.GONE
        binding.tvSoldOutVariationsGla.visibility = View.GONE
        mlaSizeArrayAdapter?.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Callbacks the host implements to act on purchases, navigation, media, CTA styling, toasts
     * and image-swipe state.
     */
    interface LiveTvClickListener {
        /**
         * subscriptionDetails is null for a one-time purchase.
         */
        fun onLiveTvBidNowClick(
            coaResponse: CurrentlyOnAirResponse?,
            auctioncode: String,
            productId: String,
            quantity : Long,
            buyall: Boolean,
            buyAllSkuCodes: String,
            subscriptionDetails: SubscriptionDetails? = null)

        fun onSelectProductFromDropDown(auctionSku: String)
        fun onValidationErrorWhenAddToBagLiveTvItem()
        fun onRedirectToLoginScreen()
        fun onClickToMoreImagesMediaView(images: List<CoaMediaTypeData>)
        fun changeCTABackground(isGuestUser: Boolean,isProductSubscriptionsViewExpanded: Boolean)
        fun showToastMessage(type : String , message : String)
        /**
         * Receives false while the user touches the image pager and true after the touch ends or
         * the pager comes to rest.
         */
        fun onImagesSwipeStateChange(isEnableSwipe : Boolean)
    }

    /**
     * Clearing the flag here means the next tap on the info icon shows the tooltip again.
     */
    override fun onTipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {
        isTooltipVisible = false
    }
}
