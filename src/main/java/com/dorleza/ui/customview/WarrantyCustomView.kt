/*
 * Renders a product warranty offer inside a ConstraintLayout: a checkbox, a duration label, a
 * quantity stepper, a price line and an info tooltip, all from an inflated data-binding layout. A
 * host calls setMaxCountValue to set the stepper's cap and saveDurationQuantityPrice to store
 * duration, price and the tjcPlus flag. Button clicks then route through onClick into
 * quantityCalculation, which settles the new quantity and passes it to setDurationQuantityPrice
 * for drawing. The quantity lives in the tvWarrantyquantity text, and each step parses it back to
 * an Int. The checkbox listener and setDurationQuantityPrice both rewrite tvWarranty and the
 * visibilities, and tjcPlusHide runs after them to hide the tjcPlus views again.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import com.dorleza.R
import com.dorleza.databinding.CustomviewWarrantyprogramBinding
import com.dorleza.utils.CurrencyHelper

/**
 * Acts as its own click listener, so one onClick dispatches by view id for every control
 * registered in setOnClickListner.
 */
class WarrantyCustomView : ConstraintLayout, View.OnClickListener {
    /**
     * Every constructor reads attributes before init, because init checks viewDetails. The field
     * initializers below have already run by then, since a class without a primary constructor
     * runs them right after the super call.
     */
    constructor(context: Context) : super(context) {
        obtainStyledAttributes(context, null, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        obtainStyledAttributes(context, attrs, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        obtainStyledAttributes(context, attrs, defStyleAttr)
        init()
    }

    private var minQuantity = 0
        private set
    private var maxQuantity = 0
        private set
    private var viewDetails: String? = null
    private var quantityValue: String? = null
    /**
     * Cap for the increase path, set only through setMaxCountValue. Until then it is null, the
     * increase path's !! throws inside quantityCalculation's try, and the press does nothing.
     */
    private var productCount: Int? = null
    /**
     * Comes from saveDurationQuantityPrice's productCount argument; together with the count, it
     * picks which layout setDurationQuantityPrice draws.
     */
    private var intialProductCount: Int = 1
    private var duration: Int? = null
    private var price: Double? = null
    private var tjcPlus: Boolean? = null

    private fun obtainStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val style = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomWarrantyView,
                defStyleAttr,
                0
            )
            // The defaults are 0 for the minimum and 100 for the maximum.
            minQuantity = style.getInteger(R.styleable.CustomWarrantyView_cwv_minQuantity, 0)
            maxQuantity = style.getInteger(R.styleable.CustomWarrantyView_cwv_maxQuantity, 100)
            viewDetails = style.getString(R.styleable.CustomWarrantyView_cwv_viewDetails)
            // The TypedArray must not be read after recycle, so every attribute is copied into a
            // field first.
            style.recycle()
        } else {
            // With no AttributeSet, viewDetails stays null, so init keeps the details row visible.
            minQuantity = 0
            maxQuantity = 100
        }
    }

    /**
     * Assigned in init, which every constructor calls; with attachToRoot true, the inflated layout
     * becomes this view's child.
     */
    lateinit var customviewWarrantyprogramBinding: CustomviewWarrantyprogramBinding

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        customviewWarrantyprogramBinding =
            DataBindingUtil.inflate(inflater, R.layout.customview_warrantyprogram, this, true)

        // Seeds tvWarrantyquantity with 1 before the checkbox listener is attached; that listener
        // parses the text with toInt and would throw on an empty label.
        makeDisableDecreaseButton()
        setOnClickListner()
        checkBoxlistner()
        // Only the exact string hide from cwv_viewDetails collapses the details row; any other
        // value, or none, leaves it shown.
        if (viewDetails == "hide") {
            customviewWarrantyprogramBinding.lnViewdetails.visibility = View.GONE
        }


    }

    private fun setOnClickListner() {
        customviewWarrantyprogramBinding.lnViewdetails.setOnClickListener(this)
        customviewWarrantyprogramBinding.imagebuttonDecrease.setOnClickListener(this)
        customviewWarrantyprogramBinding.imagebuttonIncrease.setOnClickListener(this)
        customviewWarrantyprogramBinding.imgInfo.setOnClickListener(this)
    }

    /**
     * Stores the offer and draws it. The productCount parameter shadows the field and only becomes
     * intialProductCount, so the increase cap must still come from setMaxCountValue.
     */
    fun saveDurationQuantityPrice(
        duration_: Int,
        count_: Int,
        price_: Double,
        checkbox: Boolean,
        tjcPlus_: Boolean,
        action: String,
        productCount: Int
    ) {
        this.duration = duration_
        this.price = price_
        this.tjcPlus = tjcPlus_
        this.intialProductCount = productCount
        // The checkbox is set first. Changing isChecked fires the listener from checkBoxlistner,
        // which rewrites tvWarranty and the visibilities before the rendering below applies.
        customviewWarrantyprogramBinding.chWarranty.isChecked = checkbox
        // Must follow the checkbox update, since the listener can set tvSelectquantity,
        // lnSubcalContainer and viewHide VISIBLE again; this hides them once more for tjcPlus.
        tjcPlusHide(tjcPlus_)
        // tjcPlus was just given a non-null value, so this let always runs.
        tjcPlus?.let { setDurationQuantityPrice(count_, action, it, intialProductCount) }
    }

    /**
     * Only sets views GONE and never restores them; they come back only when the checkbox listener
     * or a checked branch of setDurationQuantityPrice sets them VISIBLE. tvMultiPrice and
     * tvWarranty are not touched, so a struck-through price stays shown.
     */
    private fun tjcPlusHide(tjcPlus: Boolean) {
        if (tjcPlus) {
            customviewWarrantyprogramBinding.viewHide?.visibility = View.GONE
            customviewWarrantyprogramBinding.tvSelectquantity.visibility = View.GONE
            customviewWarrantyprogramBinding.lnSubcalContainer.visibility = View.GONE
            customviewWarrantyprogramBinding.chWarranty.visibility = View.GONE
        }
    }

    /**
     * The listener reads the quantity from tvWarrantyquantity at the moment of the change, so its
     * label matches what the stepper last drew. It ignores tjcPlus, which is why callers run
     * tjcPlusHide afterwards.
     */
    fun checkBoxlistner() {

        customviewWarrantyprogramBinding.chWarranty.setOnCheckedChangeListener { _, checked ->
            when (checked) {
                true -> {
                    // At quantity 1 the multi-price line is hidden and tvWarranty keeps its
                    // previous text. From 2 up it reads duration x quantity; for example, duration
                    // 24 and quantity 3 give 2, the year string, then x 3.
                    if (customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString()
                            .toInt() == 1
                    ) {
                        customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.GONE

                    } else {
                        customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.VISIBLE
                        customviewWarrantyprogramBinding.tvWarranty.text =
                            "${duration?.let { calDuration(it) }} x ${customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString().toInt()}"
                    }
                    customviewWarrantyprogramBinding.viewHide?.let {
                        it.visibility = View.VISIBLE
                    }

                    customviewWarrantyprogramBinding.tvSelectquantity.visibility = View.VISIBLE
                    customviewWarrantyprogramBinding.lnSubcalContainer.visibility = View.VISIBLE

                }


                // Unchecked shows the single-unit offer. The price is inserted in Double's string
                // form, so a price of 10.0 prints as £10.0.
                false -> if (!checked) {
                    customviewWarrantyprogramBinding.tvWarranty.text =
                        "${duration?.let { calDuration(it) }} + £${price}"
                    customviewWarrantyprogramBinding.viewHide?.let {
                        it.visibility = View.VISIBLE
                    }
                    customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.GONE
                    customviewWarrantyprogramBinding.tvSelectquantity.visibility = View.GONE

                    customviewWarrantyprogramBinding.lnSubcalContainer.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Draws the label, quantity and price for a count in one of three layouts chosen by count_,
     * intialProductCount and action, and ends each with tjcPlusHide. Any exception is caught and
     * dropped, which leaves the views as they were when it was thrown.
     */
    fun setDurationQuantityPrice(
        count_: Int,
        action: String,
        tjcPlus: Boolean,
        intialProductCount: Int
    ) {
        try {
            // The first two layouts apply only when both counts are at most 1. For example, count
            // 1 with intialProductCount 3 falls through to the final else and shows the bracketed
            // total.
            if (count_ <= 1 && intialProductCount <= 1) {
                // warrantydecrease and warrantyDetails share the bracketed-price layout; any other
                // action here, such as increase, uses the duration + £price layout below.
                if (action.equals("warrantydecrease") || action.equals("warrantyDetails")) {
                    val pricestr =
                        "(" + CurrencyHelper.setCurrencyFormat(
                            context.resources.getString(R.string.currency_symbol_used),
                            price?.times(count_)
                        ) + ")"

                    // For tjcPlus the whole bracketed price is struck through, and tvWarranty is
                    // rewritten whether or not the checkbox is ticked, since tjcPlusHide hides the
                    // checkbox.
                    if (tjcPlus) {
                        val spannableString: Spannable = SpannableString(pricestr)
                        spannableString.setSpan(
                            StrikethroughSpan(),
                            0,
                            pricestr.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        customviewWarrantyprogramBinding.tvMultiPrice.text = spannableString
                        customviewWarrantyprogramBinding.tvWarranty.text =
                            "${duration?.let { calDuration(it) }} x $count_"
                    } else {
                        customviewWarrantyprogramBinding.tvMultiPrice.text = pricestr
                        // Without tjcPlus the label changes only while checked; unchecked,
                        // tvWarranty keeps the duration + £price text from the checkbox listener.
                        if (customviewWarrantyprogramBinding.chWarranty.isChecked)
                            customviewWarrantyprogramBinding.tvWarranty.text =
                                "${duration?.let { calDuration(it) }} x $count_"

                    }
                    customviewWarrantyprogramBinding.tvWarrantyquantity.text =
                        count_.toString()
                    // Nothing is hidden here when unchecked, so the visibilities set earlier stay
                    // as they were.
                    if (customviewWarrantyprogramBinding.chWarranty.isChecked) {
                        customviewWarrantyprogramBinding.viewHide?.let {
                            it.visibility = View.VISIBLE
                        }
                        customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.VISIBLE
                        customviewWarrantyprogramBinding.tvSelectquantity.visibility = View.VISIBLE
                        customviewWarrantyprogramBinding.lnSubcalContainer.visibility =
                            View.VISIBLE
                    }
                    tjcPlusHide(tjcPlus)


                } else {
                    val warrantystr = "${duration?.let { calDuration(it) }} + £${price}"

                    if (tjcPlus) {
                        val spannableString: Spannable = SpannableString(warrantystr)
                        // strike through the price that follows the duration and " + "
                        duration?.let { calDuration(it) }?.let {
                            spannableString.setSpan(
                                StrikethroughSpan(),
                                it.length + 3,
                                warrantystr.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        customviewWarrantyprogramBinding.tvWarranty.text = spannableString
                    } else {
                        customviewWarrantyprogramBinding.tvWarranty.text = warrantystr
                    }
                    customviewWarrantyprogramBinding.tvWarrantyquantity.text =
                        count_.toString()

                    // An unchecked state collapses the quantity row and sub-calculation here; a
                    // checked state keeps the visibilities the checkbox listener set.
                    if (!customviewWarrantyprogramBinding.chWarranty.isChecked) {
                        customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.GONE
                        customviewWarrantyprogramBinding.tvSelectquantity.visibility = View.GONE
                        customviewWarrantyprogramBinding.viewHide?.let {
                            it.visibility = View.VISIBLE
                        }
                        customviewWarrantyprogramBinding.lnSubcalContainer.visibility =
                            View.GONE
                    }
                    tjcPlusHide(tjcPlus)
                }

            } else {
                // Used when either count is above 1. For example, price 10.0 and count_ 3 pass
                // 30.0 to CurrencyHelper, and the result is wrapped in parentheses.
                val pricestr =
                    "(" + CurrencyHelper.setCurrencyFormat(
                        context.resources.getString(R.string.currency_symbol_used),
                        price?.times(count_)
                    ) + ")"

                if (tjcPlus) {
                    val spannableString: Spannable = SpannableString(pricestr)
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        pricestr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    customviewWarrantyprogramBinding.tvMultiPrice.text = spannableString
                    customviewWarrantyprogramBinding.tvWarranty.text =
                        "${duration?.let { calDuration(it) }} x $count_"
                } else {
                    customviewWarrantyprogramBinding.tvMultiPrice.text = pricestr
                    if (customviewWarrantyprogramBinding.chWarranty.isChecked)
                        customviewWarrantyprogramBinding.tvWarranty.text =
                            "${duration?.let { calDuration(it) }} x $count_"


                }
                customviewWarrantyprogramBinding.tvWarrantyquantity.text = count_.toString()
                if (customviewWarrantyprogramBinding.chWarranty.isChecked) {
                    customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.VISIBLE
                    customviewWarrantyprogramBinding.tvSelectquantity.visibility = View.VISIBLE
                    customviewWarrantyprogramBinding.viewHide?.let {
                        it.visibility = View.VISIBLE
                    }

                    customviewWarrantyprogramBinding.lnSubcalContainer.visibility = View.VISIBLE
                } else {
                    // An unchecked tjcPlus offer still shows the struck-through total, since
                    // tjcPlusHide below leaves tvMultiPrice alone.
                    if (tjcPlus)
                        customviewWarrantyprogramBinding.tvMultiPrice.visibility = View.VISIBLE
                }

                tjcPlusHide(tjcPlus)
            }

        } catch (e: Exception) {

        }


    }

    /**
     * Whole years print as a year count, so 24 gives 2 with the year string, while 18 stays 18
     * with the months string. 0 also passes the modulo test and gives 0 with the year string.
     */
    private fun calDuration(duration: Int): String {
        var durationText = ""
        if (duration % 12 == 0) {
            durationText =
                "${duration / 12} ${context.resources.getString(R.string.yearwarranty)}"
        } else {
            durationText = "$duration ${context.resources.getString(R.string.monthswarranty)}"
        }

        return durationText
    }

    /**
     * Settles the quantity after one stepper press and hands it to setDurationQuantityPrice. The
     * action increase steps up toward productCount, and every other action steps down toward 1. A
     * productQyt above 1 redraws the floor case with warrantyDetails; onClick always passes 0.
     */
    fun quantityCalculation(
        imagebutton: ImageButton, action: String,
        warrantyincrease: Boolean,
        productQyt: Int
    ) {
        try {

            if (action.equals("increase")) {
                val count = customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString()
                    .toInt()
                // For example, cap 3 and count 2 give 3, and the increase button dims because the
                // cap is reached.
                if (productCount!! > count) {
                    quantityValue = (count + 1).toString()
                    if (quantityValue!!.toInt() == productCount) {
                        makeDisableIncreaseButton()
                    }

                } else {
                    // At or above the cap the count stays put, the button dims, and a limit
                    // tooltip appears when warrantyincrease is true, as it is from onClick.
                    makeDisableIncreaseButton()
                    quantityValue = count.toString()
                    if (warrantyincrease) {
                        callTolltip(
                            imagebutton,
                            resources.getString(R.string.tjcWarrantycountabove)
                        )
                        makeDisableIncreaseButton()
                    }
                }

                // Every increase press restores the decrease button's full opacity, even when the
                // count stayed at the cap.
                customviewWarrantyprogramBinding.imagebuttonDecrease.alpha = 1f
                // productCount is passed as the initial count, so with a cap above 1 the redraw
                // always takes setDurationQuantityPrice's bracketed-total layout.
                tjcPlus?.let {
                    setDurationQuantityPrice(
                        quantityValue!!.toInt(),
                        action,
                        it,
                        productCount!!
                    )
                }


            } else {
                // Stepping down always restores full opacity on the increase button.
                makeEnableIncreaseButton()
                val warrantyQuantity = customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString()
                    .toInt()
                if (warrantyQuantity > 1) {
                    quantityValue = (warrantyQuantity - 1).toString()
                    // Reaching 1 goes through makeDisableDecreaseButton, which sets quantityValue
                    // and the label back to 1 after warrantyQuantity is assigned. So 2 becomes 1
                    // and the decrease button dims.
                    if (quantityValue == "1") {
                        if (productQyt > 1) {
                            quantityValue = warrantyQuantity.toString()
                            makeDisableDecreaseButton()
                            tjcPlus?.let {
                                // Unlike the increase path, a null productCount here skips the
                                // redraw without throwing.
                                productCount?.let { it1 ->
                                    setDurationQuantityPrice(
                                        quantityValue!!.toInt(),
                                        "warrantyDetails",
                                        it,
                                        it1
                                    )
                                }
                            }

                        } else {
                            quantityValue = warrantyQuantity.toString()
                            makeDisableDecreaseButton()
                            tjcPlus?.let {
                                productCount?.let { it1 ->
                                    setDurationQuantityPrice(
                                        quantityValue!!.toInt(),
                                        action,
                                        it,
                                        it1
                                    )
                                }
                            }
                        }
                    } else {
                        tjcPlus?.let {
                            productCount?.let { it1 ->
                                setDurationQuantityPrice(
                                    quantityValue!!.toInt(),
                                    action,
                                    it,
                                    it1
                                )
                            }
                        }

                    }
                } else {
                    // At 1 or below, makeDisableDecreaseButton pins the count and label to 1
                    // before the redraw.
                    if (productQyt > 1) {
                        quantityValue = warrantyQuantity.toString()
                        makeDisableDecreaseButton()
                        tjcPlus?.let {
                            productCount?.let { it1 ->
                                setDurationQuantityPrice(
                                    quantityValue!!.toInt(),
                                    "warrantyDetails",
                                    it,
                                    it1
                                )
                            }
                        }

                    } else {
                        quantityValue = warrantyQuantity.toString()
                        makeDisableDecreaseButton()
                        tjcPlus?.let {
                            productCount?.let { it1 ->
                                setDurationQuantityPrice(
                                    quantityValue!!.toInt(),
                                    action,
                                    it,
                                    it1
                                )
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Besides dimming, it resets quantityValue and the label to 1, so every caller also sets the
     * quantity; init relies on this to seed the label.
     */
    fun makeDisableDecreaseButton() {
        customviewWarrantyprogramBinding.imagebuttonDecrease.alpha = 0.5f
        quantityValue = "1"
        customviewWarrantyprogramBinding.tvWarrantyquantity.text = "1"
    }

    fun makeDisableIncreaseButton() {
        customviewWarrantyprogramBinding.imagebuttonIncrease.alpha = 0.5f
    }

    private fun makeEnableIncreaseButton() {
        customviewWarrantyprogramBinding.imagebuttonIncrease.alpha = 1f
    }

    /**
     * Sets the cap that the increase path compares against and passes on as the initial count for
     * redrawing.
     */
    fun setMaxCountValue(count_: Int) {
        productCount = count_
    }

    /**
     * Decrease passes warrantyincrease false and increase passes true, so only increase presses at
     * the cap show the limit tooltip. Both pass productQyt 0.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.imagebutton_decrease -> {
                quantityCalculation(
                    customviewWarrantyprogramBinding.imagebuttonDecrease,
                    "warrantydecrease",
                    false,
                    0
                )
            }
            R.id.imagebutton_increase -> {
                quantityCalculation(
                    customviewWarrantyprogramBinding.imagebuttonIncrease,
                    "increase",
                    true,
                    0
                )
            }


            R.id.img_info -> {
                callTolltip(
                    customviewWarrantyprogramBinding.imgInfo,
                    resources.getString(R.string.tjcWarrantycoveroneproduct)
                )
            }
        }

    }

    /**
     * Builds a tooltip and shows it above the given view. The message is parsed as HTML in legacy
     * mode, so markup in the string resource is rendered, and the tooltip dismisses itself after
     * 4000 ms.
     */
    private fun callTolltip(img_info: View, message: String) {
        val builder = Balloon.Builder(context)
            .setArrowSize(10)
            .setWidth(150)
            .setHeight(65)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setAlpha(0.9f)
            .setTextIsHtml(true)
            .setText(
                HtmlCompat.fromHtml(
                    message,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            .setTextColorResource(R.color.white)
            .setTextSize(12f)
            .setPaddingLeft(3)
            .setPaddingRight(3)
            .setAutoDismissDuration(4000L)
            .setBackgroundColorResource(R.color.black)
            .apply {
                onBalloonClickListener?.let { setOnBalloonClickListener(it) }
            }
            .setBalloonAnimation(BalloonAnimation.FADE)
            .apply {
                setLifecycleOwner(lifecycleOwner)
            }
            .build()
        img_info.showAlignTop(builder)

    }

}
