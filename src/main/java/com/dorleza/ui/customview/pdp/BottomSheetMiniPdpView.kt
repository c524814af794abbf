/*
 * Shows a compact product-detail panel inside a bottom sheet dialog, with images, title, prices,
 * instalment info, colour and size pickers, a quantity stepper and one action button. show()
 * stores the listener and product, opens the dialog and renders the product through
 * setUpdatedData. Colour and size picks are sent to the listener as callPDPApiForMoreDetails
 * requests, and updateUIDataForSelectedOption re-renders with the returned option. The action
 * button is either add-to-bag or notify-me, and its click handler picks the branch by comparing
 * the button's current text with the matching string resources. mainProductInfo keeps the product
 * given to show(), while currentProductInfo follows the latest selected option, and add-to-bag
 * sends both.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetMiniPdpViewBinding
import com.dorleza.repository.model.responseModel.pdp.BudgetPay
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData

/**
 * The layout is inflated without a parent and becomes the dialog's content, so this FrameLayout
 * holds no children itself; it implements the image, colour and size listener interfaces so those
 * child views report their clicks back here.
 */
class BottomSheetMiniPdpView : FrameLayout, RoaMiniPdpImageAdapter.RoaProductImageClickListener,
    CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener {

    //Globale variable that I need to use here
    private var mainProductInfo: ProductInfo? = null
    /**
     * Set by show() and replaced by updateUIDataForSelectedOption; mainProductInfo stays the
     * object passed to show(), so after a colour or size change the two differ.
     */
    private var currentProductInfo: ProductInfo? = null
    private var mMiniPdpViewClickListener: MiniPdpViewClickListener? = null
    /**
     * Passed through to the colour and size variant views on every render.
     */
    private var viewPortSpaceWidthWithoutMargin: Int = 0
    /**
     * Upper limit for the quantity stepper; setUpdatedData resets it to 9 and lowers it to the
     * stock count when stock is smaller.
     */
    private var pdpMaximumQtyForAddToCart: Int = 9
    /**
     * The value "mainproduct" makes a size pick request a main-PDP update; the value is also
     * handed back on add-to-bag.
     */
    private var parentViewSliderType: String = ""

    private val _miniPdpBinding : BottomsheetMiniPdpViewBinding
    private val bottomSheetDialog: BottomSheetDialog

    /**
     * The binding must exist before setupBottomSheet runs, because that method puts the binding
     * root into the dialog and may attach a watcher to its email field.
     */
    constructor (context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        _miniPdpBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheet_mini_pdp_view, null, false)
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener() {
        // Shows or hides the "view more" overlay on the image strip as it scrolls.
        _miniPdpBinding.rvProdctImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Log RecyclerView scrolled print x=depend on your horizontal scrollability and y= depends on your vertical scrollability
                LogDebugUtils.logDebug("RecyclerView=", "x= " + dx + " and y= " + dy);
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val mainLayoutManager: LinearLayoutManager = layoutManager
                    if (mainLayoutManager != null) {
                        //Hide the "view more" overlay once the last item is visible while scrolling forward
                        if (mainLayoutManager.findLastVisibleItemPosition() == mainLayoutManager.itemCount - 1 && dx > 0) {
                            _miniPdpBinding.viewMoreOverlay.visibility = View.GONE
                            LogDebugUtils.logDebug("RecyclerView=", "Bottom-most position reached");
                        } else {
                            _miniPdpBinding.viewMoreOverlay.visibility = View.VISIBLE
                        }
                    }
                }

            }
        })

        // The close icon only dismisses the dialog; no listener callback is made.
        _miniPdpBinding.ivClosealert.setOnClickListener { dismiss() }
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(_miniPdpBinding.root)

        // Runs on every show, so a dim raised by setUIDimToHigh is reset to none the next time the
        // sheet opens.
        bottomSheetDialog.setOnShowListener { dialog ->
            // No background dim while the sheet is shown
            bottomSheetDialog.window?.setDimAmount(0f)
        }

        // The user id is read once here at construction, so whether the email watcher exists
        // depends on the stored value at that moment, not at show() time.
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        //Live bid now text initialization.
        //If enters text in edittext entered, we are making available for notifyme button to clickable
        if(userId == "") {
            _miniPdpBinding.etEmailAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only non-empty text restyles anything; clearing the field, as
                // updateNotifiyButtonUI and updateNotifiyButtonUIError do, leaves the current
                // heading and button style as they are.
                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().isNotEmpty()) {
                        _miniPdpBinding.tvGetNotified.setTextColor(ContextCompat.getColor(context, R.color.black))
                        // Typing replaces any earlier "all done" or error heading with the default
                        // prompt in black.
                        _miniPdpBinding.tvGetNotified.text = context.getString(R.string.get_notified_when_available)
                        enteredEmailAddress(s.toString(), FieldValidators.isValidEmail(s.toString()))
                    }
                }
            })
        }
    }

    /**
     * To enable and disable the live bid button
     */
    fun enteredEmailAddress(email: String, isEnteredValidEmail : Boolean) {
        // The text is always reset to notify_me so the click handler takes the notify branch;
        // validity only changes the styling, and the click handler checks the email again before
        // calling the listener.
        _miniPdpBinding.btLiveBidNow.text = context.getString(R.string.notify_me)
        if(isEnteredValidEmail) {
            _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.white))
            _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
        } else {
            _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.checkbox_tintcolor))
        }
    }

    /**
     * trigger call for show bottomseet view for minipdp
     */
    fun show(mProductInfo: ProductInfo, mMiniPdpViewClickListener: MiniPdpViewClickListener, parentViewSliderType: String, viewPortSpaceWidthWithoutMargin: Int, isShowDefaultSelectSizeError : Boolean? = null){

        //clear selected size to default when bottomsheet view initialize
        if(mProductInfo.fetchValidSizeList().isNotEmpty()) {
            // Clears the selected flag on the product's own size objects, so the add-to-bag size
            // check starts with no size chosen.
            mProductInfo.fetchValidSizeList()?.filter { it.selected == true }?.forEach { it.selected = false }
        }

        this.mMiniPdpViewClickListener = mMiniPdpViewClickListener
        this.parentViewSliderType = parentViewSliderType
        this.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
        currentProductInfo = mProductInfo
        // Both fields point to the same object until an option update replaces currentProductInfo.
        mainProductInfo = mProductInfo //used for future reference for add to cart moew scenarios

        // The dialog opens before the data is bound; its show listener sets the dim to zero.
        bottomSheetDialog.show()

        setUIData()
        // Runs after setUIData, so when the argument is non-null its button styling overrides the
        // styling setUpdatedData chose.
        setSizeSelectErrorUI(isShowDefaultSelectSizeError)
    }

    /**
     * trigger call for set dim to high effect for bottomseet view
     */
    fun setUIDimToHigh() {
        // Raises the dim behind the open sheet; the next show resets it to zero.
        bottomSheetDialog.window?.setDimAmount(0.8f)
    }

    /**
     * Set error message UI for bottomseet size selection error
     */
    private fun setSizeSelectErrorUI(shouldShowErrorUi : Boolean?) {
        // Three states: null leaves the message area and button as they are, true shows the
        // message with a grey button, false hides it with a yellow button.
        if (shouldShowErrorUi == null) return //return the default None UI if item is null
        if (shouldShowErrorUi) {
            _miniPdpBinding.clBottomsheetMessageHandler.visibility = View.VISIBLE
            _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.checkbox_tintcolor))
        }
        else {
            _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.black))
            _miniPdpBinding.clBottomsheetMessageHandler.visibility = View.GONE
        }
    }

    /**
     * Toggles the bottom CTA view and the bottom spacer view
     */
    fun setBottomCTAVisibility(isVisible : Boolean) {
        // Passing true hides the action row and shows the bottom spacer; false does the reverse.
        _miniPdpBinding.llBidNow.visibility = if(isVisible) View.GONE else View.VISIBLE
        _miniPdpBinding.viewBottom.visibility = if(isVisible) View.VISIBLE else View.GONE
    }


    /**
     * setting the data to UI and needed value to global variable
     */
    private fun setUIData() {
        // Does nothing when no product is stored yet.
        currentProductInfo?.let { setUpdatedData(it) }
    }

    /**
     * Switches the get notified button to its notified state
     */
    fun updateNotifiyButtonUI() {
        // After this the button text is "notified", which matches neither branch of the click
        // handler, so further taps do nothing until a re-render resets the text.
        _miniPdpBinding.tvGetNotified.text = context.getString(R.string.all_done_thanks)
        _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
        _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.checkbox_tintcolor))
        _miniPdpBinding.tvGetNotified.setTextColor(ContextCompat.getColor(context, R.color.black))
        _miniPdpBinding.btLiveBidNow.text = context.getString(R.string.notified)
        _miniPdpBinding.etEmailAddress.setText("")
    }

    /**
     * Puts the button text back to notify_me so the user can try again; the email field is
     * cleared, and since the watcher ignores empty text the button stays grey until new input
     * arrives.
     */
    fun updateNotifiyButtonUIError(error : String) {
        _miniPdpBinding.tvGetNotified.text = error
        _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
        _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.checkbox_tintcolor))
        _miniPdpBinding.tvGetNotified.setTextColor(ContextCompat.getColor(context, R.color.oos_error_color))
        _miniPdpBinding.btLiveBidNow.text = context.getString(R.string.notify_me)
        _miniPdpBinding.etEmailAddress.setText("")
    }

    /**
     * Set updated API response data to UI
     */
    private fun setUpdatedData(productInfo: ProductInfo?){
        // Resetting first keeps a lower limit from an earlier option's stock from carrying over to
        // the next render.
        pdpMaximumQtyForAddToCart = 9 //reseting the value
        _miniPdpBinding.tvProductTitle.text = productInfo?.name
        _miniPdpBinding.tvPrice.text = productInfo?.price?.current
        // Each render restarts the stepper at 1. The stock check below uses qty!!, so a null
        // product or null qty throws here.
        _miniPdpBinding.tvQuantity.text = "1"

        /*
         * Logic for improve add to cart is based on stock per quantity,
         * here the pdp maximum qty is hard coded as 9 for general product.
         * if product stock quantity is less than pdp maximum add to cart quantity then pdp maximum
         * add to cart quantity is based on stock quantity
         */
        if(0 >= productInfo?.qty!!) {
            // Stock of zero or less: the quantity and option area is hidden and the sheet switches
            // to the notify-me layout.
            _miniPdpBinding.subContainer.visibility = View.GONE
            _miniPdpBinding.tvGetNotified.visibility = View.VISIBLE
            _miniPdpBinding.btLiveBidNow.text = context.getString(R.string.notify_me)
            val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
            // With a non-empty stored user id the email field is hidden and the button looks
            // enabled, since the stored email is used on click; otherwise the field is shown and
            // the button stays grey until a valid email is typed.
            val disableBtnState = userId != ""
            _miniPdpBinding.etEmailAddress.visibility = if(disableBtnState) View.GONE else View.VISIBLE
            if(disableBtnState) {
                _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.white))
                _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
            } else {
                _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
                _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.checkbox_tintcolor))
            }
        } else {
            // Example: qty 4 lowers the limit from 9 to 4; qty 12 leaves it at 9.
            if (productInfo.qty < pdpMaximumQtyForAddToCart) {
                pdpMaximumQtyForAddToCart = productInfo.qty.toInt()
            }
            _miniPdpBinding.btLiveBidNow.setTextColor(ContextCompat.getColor(context, R.color.black))
            _miniPdpBinding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)

            _miniPdpBinding.subContainer.visibility = View.VISIBLE
            _miniPdpBinding.tvGetNotified.visibility = View.GONE
            _miniPdpBinding.etEmailAddress.visibility = View.GONE
            _miniPdpBinding.btLiveBidNow.text = context.getString(R.string.add_to_bag)
        }


        // A single-entry list given to the adapter when the product has no images, so the strip
        // still has one item.
        val demoImages = ArrayList<String>().apply {
            add("")
        }
        // takeIf sends both null and empty image lists to the placeholder list.
        val rOaProductImagesAdapter = RoaMiniPdpImageAdapter(context, productInfo?.images?.takeIf { !it.isNullOrEmpty()} ?:demoImages)
        // A new layout manager and adapter are set on every render, so switching options rebuilds
        // the strip from the first image.
        _miniPdpBinding.rvProdctImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rOaProductImagesAdapter.setMatchesItemClickListener(this)
        _miniPdpBinding.rvProdctImages.adapter = rOaProductImagesAdapter

        // The original price is shown struck through only when it is non-null; OR-ing the flag
        // keeps the view's other paint flags.
        if(productInfo.price?.original != null) {
            _miniPdpBinding.tvStrikePrice.visibility = View.VISIBLE
            _miniPdpBinding.tvStrikePrice.text = productInfo.price?.original
            _miniPdpBinding.tvStrikePrice.paintFlags = _miniPdpBinding.tvStrikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else _miniPdpBinding.tvStrikePrice.visibility = View.GONE


        val budgetPay: BudgetPay? = productInfo?.budgetPay
        // Shown only when status is true and price differs from the empty string; a count of 4
        // renders as "4x".
        if(budgetPay?.status == true && budgetPay.price != "") {
            _miniPdpBinding.tvBpCount.text = budgetPay.count.toString() + "x"
            _miniPdpBinding.tvBpPrice.text = budgetPay.price
            _miniPdpBinding.clBpHandler.visibility = View.VISIBLE
        } else
            _miniPdpBinding.clBpHandler.visibility = View.GONE

        // Sets the stepper's starting look for quantity 1 and the new limit.
        setEnableDisableBGColorForButton(_miniPdpBinding.imbDecrease, _miniPdpBinding.imbIncrease, _miniPdpBinding.tvQuantity)

        // Listeners are replaced on each render, and the closures capture this productInfo, so
        // stock always comes from the latest rendered option.
        _miniPdpBinding.imbIncrease.setOnClickListener{
            // quantityCalculation never returns null here, so the "1" fallback is not reached; the
            // restyle call after it decides the final button look.
            var quantity = quantityCalculation(productInfo.qty.toInt(),"increase", _miniPdpBinding.imbDecrease, _miniPdpBinding.imbIncrease, _miniPdpBinding.tvQuantity)
            _miniPdpBinding.tvQuantity.text = quantity?: "1"
            setEnableDisableBGColorForButton(_miniPdpBinding.imbDecrease, _miniPdpBinding.imbIncrease, _miniPdpBinding.tvQuantity)
        }

        _miniPdpBinding.imbDecrease.setOnClickListener{
            var quantity = quantityCalculation(productInfo.qty.toInt(),"decrease",_miniPdpBinding.imbDecrease, _miniPdpBinding.imbIncrease, _miniPdpBinding.tvQuantity)
            _miniPdpBinding.tvQuantity.text = quantity?: "1"
            setEnableDisableBGColorForButton(_miniPdpBinding.imbDecrease, _miniPdpBinding.imbIncrease, _miniPdpBinding.tvQuantity)
        }

        // The branch is chosen by the button's visible text, which setUpdatedData and the notify
        // methods set.
        _miniPdpBinding.btLiveBidNow.setOnClickListener{
            if (_miniPdpBinding.btLiveBidNow.text.toString() == context.getString(R.string.add_to_bag)) {
                if (_miniPdpBinding.tvQuantity.text.toString().toInt() >= 1) {
                    // Passes when the product has no valid sizes or when at least one size is
                    // flagged selected; otherwise the size error is shown and nothing is added.
                    if(currentProductInfo?.fetchValidSizeList().isNullOrEmpty() ||
                        currentProductInfo?.fetchValidSizeList()?.filter { it.selected == true }?.firstOrNull() != null) { //A size has to be selected when the product has sizes
                        // The sheet closes before the callback; the callback needs both products
                        // non-null, and a null sku throws at the !!.
                        dismiss()
                        if(currentProductInfo!=null && mainProductInfo!= null)
                        mMiniPdpViewClickListener?.callAddToBagForBottomseetPopup(currentProductInfo?.sku!!,mainProductInfo!!,currentProductInfo!!, _miniPdpBinding.tvQuantity.text.toString().toInt(), parentViewSliderType)
                    } else {
                        setSizeSelectErrorUI(true)
                    }
                }
            } else if (_miniPdpBinding.btLiveBidNow.text.toString() == context.getString(R.string.notify_me)) {
                //in case notify me for logged in user
                val userId = if(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String != "") true else false
                // A non-empty stored user id sends the stored email with true; otherwise the typed
                // email is sent with false, only if it passes validation, and an invalid email
                // gives no feedback here.
                if(userId) {
                    val loggedInUserEmail = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                    mMiniPdpViewClickListener?.onNotifiyMeClick(loggedInUserEmail, true,"minipdp")
                } else {
                    val email = _miniPdpBinding.etEmailAddress.text.toString()
                    if (FieldValidators.isValidEmail(email)) {
                        mMiniPdpViewClickListener?.onNotifiyMeClick(email, false,"minipdp")
                    }
                }
            }
        }

        // The colour picker is hidden for both a null and an empty colour list.
        if(productInfo?.colors.isNullOrEmpty()) {
            _miniPdpBinding.cvColorVariant.visibility = View.GONE
        } else {
            _miniPdpBinding.cvColorVariant.visibility = View.VISIBLE
            _miniPdpBinding.cvColorVariant.setColorData(
                CustomViewPdpColorVariantItem.PdpColorVariantData(productInfo?.colors, this, viewPortSpaceWidthWithoutMargin)
            )
        }

        // The size view also gets availability, stock count and category, the category being what
        // a size-guide click reports back.
        if(productInfo.fetchValidSizeList().isEmpty()) {
            _miniPdpBinding.cvSizeVariant.visibility = View.GONE
        } else {
            _miniPdpBinding.cvSizeVariant.visibility = View.VISIBLE
            _miniPdpBinding.cvSizeVariant.setSizeData(
                CustomViewPdpSizeVariantItem.PDPSizeVariantData(productInfo?.fetchValidSizeList(), this, viewPortSpaceWidthWithoutMargin, productInfo?.productAvailability,productInfo.qty.toInt(),productInfo?.category)
            )
        }
    }

    /**
     * Updates the current product with the selected option's details and refreshes the UI
     */
    fun updateUIDataForSelectedOption(mProductDetailInformationResponse : ProductDetailInformationResponse) {
        // Only currentProductInfo changes, so mainProductInfo still holds the product from show()
        // when add-to-bag fires.
        currentProductInfo = mProductDetailInformationResponse.productDetailInformation.productInfo
        setUpdatedData(mProductDetailInformationResponse.productDetailInformation.productInfo)
    }

    /**
     * Dismiss bottomsheet pop up view
     */
    fun dismiss() = bottomSheetDialog.dismiss()


    /**
     * set enable and diable for decrese and increase button based on quntity calculation
     */
    private fun setEnableDisableBGColorForButton(imb_decrease
                                                 : ImageButton, imb_increase: ImageButton, tv_quantity: TextView) {
        // Example with limit 4: quantity 1 greys decrease only, quantity 4 greys increase only,
        // quantity 2 or 3 enables both. With limit 1 both are greyed. If the quantity text fails
        // to parse, the exception is swallowed and the styles stay as they were.
        try {
            if (tv_quantity.text.toString().toInt() == 1) {
                imb_decrease.alpha = 0.5f
                imb_decrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                if (pdpMaximumQtyForAddToCart == 1) {
                    imb_increase.alpha = 0.5f
                    imb_increase.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                } else {
                    imb_increase.setBackgroundResource(0)
                    imb_increase.alpha = 1.0f
                }
            } else if (tv_quantity.text.toString().toInt() == pdpMaximumQtyForAddToCart) {
                imb_increase.alpha = 0.5f
                imb_decrease.alpha = 1.0f
                imb_increase.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                imb_decrease.setBackgroundResource(0)
            } else {
                imb_decrease.alpha = 1.0f
                imb_increase.alpha = 1.0f
                imb_increase.setBackgroundResource(0)
                imb_decrease.setBackgroundResource(0)
            }

        } catch (exception : Exception) {}
    }

    /**
     * quantity increase and decrease logic
     */
    private fun quantityCalculation(
        stockAvailablity: Int,
        key: String,
        imb_decrease
        : ImageButton, imb_increase: ImageButton, tv_quantity: TextView
    ): String? {
        // Increase is capped at pdpMaximumQtyForAddToCart and decrease stops at 1, so the value
        // stays between 1 and the limit. The alpha values set here are overwritten by
        // setEnableDisableBGColorForButton, which the click listeners call right after.
        var updatedQuantity = tv_quantity.text.toString()
        if (key == "increase") {
            val quantity = tv_quantity.text.toString().toInt()
            if (quantity < pdpMaximumQtyForAddToCart) {
                updatedQuantity = (quantity + 1).toString()
                if (updatedQuantity.toInt() == pdpMaximumQtyForAddToCart) {
                    imb_increase.alpha = 0.8f
                }
                imb_decrease.alpha = 1.0f
            } else {
                imb_increase.alpha = 0.8f
            }
        } else {
            val quantity = tv_quantity.text.toString().toInt()
            if (quantity > 1) {
                updatedQuantity = (quantity - 1).toString()
                imb_increase.alpha = 1.0f
            }
            // At the floor, for example a decrease from 2 or a decrease while already at 1, the
            // helper also writes "1" into the quantity view before the caller sets the same value.
            if (updatedQuantity == "1") {
                makeDisableDecreaseButton(imb_decrease, tv_quantity)
            }
            // stockAvailablity is used only here, to restore the increase button's alpha on a
            // decrease.
            if (updatedQuantity.toInt() < stockAvailablity) {
                imb_increase.alpha = 1.0f
            }
        }
        return updatedQuantity
    }

    /**
     * it set the active property for correspondind decrease ui view
     */
    private fun makeDisableDecreaseButton(imb_decrease: ImageButton, tv_quantity: TextView) {
        // Dims the decrease button and pins the shown quantity to 1.
        imb_decrease.alpha = 0.8f
        tv_quantity.text = "1"
    }


    /**
     * for RoaProductImageAdapter/mini pdp product Image item click -> forwards the click event to the listener.
     */
    override fun onProductImageClick(position: Int, item: String, imageList: List<String>) {
        // Passes the tapped position, its item and the full image list through unchanged.
        mMiniPdpViewClickListener?.onProductImageClick(position, item, imageList)
    }

    //Minipdp color item click event
    override fun onColorItemSelect(mProductColorVariation: ProductColorVariation) {
        // Colours without a product id are ignored; otherwise any size error is cleared and
        // details are requested without a main-PDP update.
        if(mProductColorVariation.product_id != null) {
            setSizeSelectErrorUI(false)
            mMiniPdpViewClickListener?.callPDPApiForMoreDetails(mProductColorVariation.product_id, shouldWeNeedToUpdateMainPDPUI = false)
        }
    }

    //Minipdp size guide icon click event
    override fun onPdpSizeGuideIconClick(identifiedProductCategory: String?) {
        mMiniPdpViewClickListener?.onPdpSizeGuideIconClick(identifiedProductCategory)
    }

    //Minipdp product size item selection click event
    override fun onSizeItemSelect(mSize: Size) {
        val productSku = mSize.sku
        setSizeSelectErrorUI(false)
        // Only a sheet opened with the slider type "mainproduct" asks for the main PDP to update
        // after a size pick.
        val shouldWeNeedToUpdateMainPDPUI = if (parentViewSliderType == "mainproduct") true else false
        mMiniPdpViewClickListener?.callPDPApiForMoreDetails(productSku, shouldWeNeedToUpdateMainPDPUI)
    }

    /**
     * Implemented by the host that opens the sheet; this class calls it for add-to-bag, detail
     * requests, image taps, size-guide taps and notify-me.
     */
    interface MiniPdpViewClickListener {

        /**
         * interface to provide add to bag product data and quantity
         */
        fun callAddToBagForBottomseetPopup(productSku:String, mainProductInfo : ProductInfo, currentSelectedProductInfo : ProductInfo, quantity: Int, parentViewSliderType: String)

        /**
         * Called with a colour's product id or a size's sku; the response can be passed back
         * through updateUIDataForSelectedOption.
         */
        fun callPDPApiForMoreDetails(sku : String, shouldWeNeedToUpdateMainPDPUI : Boolean)

        fun onProductImageClick(position: Int, item: String, imageList: List<String>)

        fun onPdpSizeGuideIconClick(identifiedProductCategory: String?) //Minipdp size guide icon click event

        /**
         * The second argument is true for the stored account email and false for an email typed
         * into the sheet; this class always passes "minipdp" as the source.
         */
        fun onNotifiyMeClick(email: String, isValidEmail : Boolean, notifyFrom: String)

        fun onSizeItemSelect(mSize: Size)

        fun showCustomToastMessageUI(toastType: String?, message: String?)
    }
}
