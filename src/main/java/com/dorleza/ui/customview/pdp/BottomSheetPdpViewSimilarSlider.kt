/*
 * Shows a bottom sheet that hosts a product slider of similar products and relays the slider's
 * clicks to a listener. show opens the dialog, stores the listener and builds a
 * ProductSliderOptionsData from the product list, the width, a heading and the slider type
 * "viewsimilarPopup". It then hands that data to cvProductSlider with this class as the click
 * listener. Item and wishlist clicks close the sheet before they are forwarded. A CTA click is
 * forwarded first and closes the sheet only when its text equals the go_to_bag string. Every
 * dismissal calls the slider's stopAllRunnableOperations, and updateCTAStateForProductSlider lets
 * callers refresh a CTA while the sheet is open.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpViewSimilarBinding
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter

class BottomSheetPdpViewSimilarSlider(context: Context, attrs: AttributeSet?=null) : FrameLayout(context, attrs), ProductSliderOptionListAdapter.ProductSliderOptionClickListener {

    private val bottomSheetDialog: BottomSheetDialog
    private val binding: BottomsheetPdpViewSimilarBinding
    /**
     * Set in show; until then the click relays below are skipped.
     */
    private var mBottomSheetPpdViewSimilarSliderListener: BottomSheetPpdViewSimilarSliderListener? =null

    /**
     * The binding must exist before setupBottomSheet uses binding.root and before the close icon
     * is wired.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottomsheet_pdp_view_similar, null, false)
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener(){
        binding.ivClosealert.setOnClickListener {
            dismiss()
        }
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setOnShowListener { dialog ->
            bottomSheetDialog.window?.setDimAmount(0.8f) //0 to 1
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Runs on each dismissal, including those from the click relays and the close icon, so the
        // slider's stopAllRunnableOperations is called every time the sheet closes.
        bottomSheetDialog.setOnDismissListener {
            binding.cvProductSlider.stopAllRunnableOperations()
        }
    }

    /**
     * The dialog is opened before the listener and data are set, and each call rebuilds the slider
     * data from scratch.
     */
    fun show(dataList: ArrayList<Product>, viewPortSpaceWidthWithoutMargin: Int,mBottomSheetPpdViewSimilarSliderListener: BottomSheetPpdViewSimilarSliderListener){
        bottomSheetDialog.show()

        this@BottomSheetPdpViewSimilarSlider.mBottomSheetPpdViewSimilarSliderListener=mBottomSheetPpdViewSimilarSliderListener

        val mCustomViewProductOptionsData: CustomViewContentSlotProductSliderOptions.ProductSliderOptionsData = CustomViewContentSlotProductSliderOptions.ProductSliderOptionsData(
                dataList = dataList,
                viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin,
                slotHeading = context.getString(R.string.view_similar_),
                sliderType = "viewsimilarPopup"
        )

        // Passing this as the click listener routes the slider's clicks through the overrides
        // below.
        binding.cvProductSlider.setUIData(mProductSliderOptionsData = mCustomViewProductOptionsData, mProductSliderOptionClickListener = this)
    }

    /**
     * Forwards the two SKUs to the slider's updateCTAState so a CTA can change while the sheet
     * stays open.
     */
    fun updateCTAStateForProductSlider(productMasterSku:String,productSku:String){
        binding.cvProductSlider.updateCTAState(productMasterSku, productSku)
    }

    fun dismiss(){
        bottomSheetDialog.dismiss()
    }

    /**
     * The sheet closes before the listener runs, the same as for item clicks below.
     */
    override fun onProductSliderOptionItemWishlistClick(position: Int, item: Product) {
        dismiss()
        mBottomSheetPpdViewSimilarSliderListener?.onProductSliderOptionItemWishlistClick(position, item)
    }

    override fun onProductSliderOptionItemClick(position: Int, item: Product) {
        dismiss()
        mBottomSheetPpdViewSimilarSliderListener?.onProductSliderOptionItemClick(position, item)
    }

    /**
     * The listener runs before any dismissal. The check compares the CTA's displayed text with the
     * localized go_to_bag string, so it depends on the slider passing that exact text.
     */
    override fun onProductItemCTAClick(position: Int, item: Product, currentTextOnCta: String, sliderType: String) {
        mBottomSheetPpdViewSimilarSliderListener?.onProductItemCTAClick(position, item, currentTextOnCta, sliderType)
        if (currentTextOnCta == context.getString(R.string.go_to_bag)) {
            //close popup on go to bag cta click only
            dismiss()
        }
    }

    /**
     * Mirrors the three slider callbacks; this class forwards their arguments unchanged.
     */
    interface BottomSheetPpdViewSimilarSliderListener{
        fun onProductItemCTAClick(position: Int, item: Product, currentTextOnCta: String,sliderType: String)
        fun onProductSliderOptionItemWishlistClick(position: Int, item: Product)
        fun onProductSliderOptionItemClick(position: Int, item: Product)
    }
}
