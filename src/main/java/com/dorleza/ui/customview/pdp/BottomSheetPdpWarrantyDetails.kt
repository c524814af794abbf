/*
 * Shows a warranty offer in a bottom sheet dialog whose content is an inflated data-binding
 * layout, kept apart from this FrameLayout's own view tree. Construction sets the dialog content,
 * the close and rlLiveBidNow click handlers and a clickable terms span. show() then stores the
 * caller's data and listener, opens the dialog and fills the price row. Callbacks reach only the
 * listener from the latest show() call, and both the close icon and the rlLiveBidNow click dismiss
 * the dialog.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpWarrantyDetailsBinding

class BottomSheetPdpWarrantyDetails(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Null until show() runs, so clicks before that call reach no listener.
     */
    private var mBottomSheetWarrantyClickListener: BottomSheetWarrantyClickListener? = null

    /**
     * Inflated with no parent; its root becomes the dialog content, not a child of this view.
     */
    private val binding: BottomsheetPdpWarrantyDetailsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.bottomsheet_pdp_warranty_details, null, false
        )
    private val bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
    private var mBottomSheetWarrantyData: BottomSheetWarrantyData? = null

    /**
     * A null warrantyAmount leaves llBidNow visibility as it was, while isWarrantyChecked true
     * hides it whatever the amount.
     */
    data class BottomSheetWarrantyData(
        var isWarrantyChecked: Boolean? = null,
        var warrantyAmount: Double? = null,
        var mBottomSheetWarrantyClickListener: BottomSheetWarrantyClickListener? = null
    )

    interface  BottomSheetWarrantyClickListener {
        fun onTermsAndConditionClick()
        fun onWarrantyAdd()
    }

    init {
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener() {
        binding.ivClosealert.setOnClickListener { dismiss() }
        binding.rlLiveBidNow.setOnClickListener {
            mBottomSheetWarrantyClickListener?.onWarrantyAdd()
            dismiss()
        }
        setTermsConditionLink()
    }

    private fun setTermsConditionLink() {
        // The span covers offsets 35 to 53, so this string must be at least 53 characters long or
        // setSpan throws.
        val string = SpannableString(context.getString(R.string.know_more_about_the_services))
        val termsAndCondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mBottomSheetWarrantyClickListener?.onTermsAndConditionClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.view_more_color)
                ds.isUnderlineText = true
            }
        }
        // Make the fixed link range of the text clickable
        string.setSpan(termsAndCondition, 35, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvKnowMoreAboutService.text = string
        // LinkMovementMethod is what lets taps on the span reach onClick.
        binding.tvKnowMoreAboutService.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        
        // Runs on every show: dims the background to 0.8 and forces the expanded state so the
        // whole sheet is visible without dragging.
        bottomSheetDialog.setOnShowListener {
            val window = bottomSheetDialog.window
            window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    fun show(mBottomSheetWarrantyData: BottomSheetWarrantyData) {
        this.mBottomSheetWarrantyData = mBottomSheetWarrantyData
        mBottomSheetWarrantyClickListener = mBottomSheetWarrantyData.mBottomSheetWarrantyClickListener
        bottomSheetDialog.show()
        // Rebinds views from the newly passed data on each call.
        setUIData()

    }

    private fun setUIData() {
        mBottomSheetWarrantyData?.let {
            it.warrantyAmount?.let { warrantyAmount ->
                if (warrantyAmount > 0.0) {
                    binding.tvWarrantyWorthValue.text = "£${warrantyAmount}"
                    binding.llBidNow.visibility = View.VISIBLE
                } else {
                    binding.llBidNow.visibility = View.GONE
                }
            }
            // Checked last, so an already-checked warranty hides the row even when the amount is
            // positive.
            if (it.isWarrantyChecked == true) {
                binding.llBidNow.visibility = View.GONE
            }
        }
    }


    /**
     * Also called by both click handlers after they run.
     */
    fun dismiss() {
        bottomSheetDialog.dismiss()
    }
}
