/*
 * Shows a pre-cart summary in a BottomSheetDialog and sends the user's choice back to a caller.
 * The layout is inflated without a parent and given to the dialog as its content, so it is drawn
 * in the dialog rather than inside this FrameLayout. show stores the listener and the PreCartData,
 * then setUIData fills the slider, the single-item or bundle section and the checkout label. Each
 * button tap and slider item tap dismisses the dialog first and then notifies the listener that
 * show stored.
 */
package com.dorleza.ui.customview.pdp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpPreCartBinding
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.pdp.PrecartProductBundleListAdapter
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions.ProductSliderOptionsData

/**
 * Implements the slider click listener so taps on products in the embedded slider can be forwarded
 * to this sheet's own listener.
 */
class BottomSheetPreCart(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ProductSliderOptionListAdapter.ProductSliderOptionClickListener {

    private val binding: BottomsheetPdpPreCartBinding
    private val bottomSheetDialog: BottomSheetDialog
    /**
     * Reused across show calls: it is cleared and refilled with the bundle items each time, then
     * handed to the adapter.
     */
    private val dataList = ArrayList<PreCartProductItem>()
    private var adapter: PrecartProductBundleListAdapter? = null
    private var mBottomSheetPrecartSliderListener: BottomSheetPrecartSliderListener? = null
    private var mPreCartData: PreCartData? = null

    /**
     * The binding must be assigned before the three setup calls below, because each of them reads
     * views from it.
     */
    init {
        val themedInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            themedInflater,
            R.layout.bottomsheet_pdp_pre_cart,
            null,
            false,
        )
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        initAdapter()
        setupBottomSheet()
        setClickListener()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        // OR-ing keeps any paint flags already set and adds strike-through, once for the life of
        // the view, since this TextView's text changes but its style does not.
        binding.tvBundleOrigionalPrice.paintFlags =
            binding.tvBundleOrigionalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        adapter = PrecartProductBundleListAdapter(context)
        binding.rvBundleList.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
            )
        binding.rvBundleList.adapter = adapter
    }

    /**
     * The listener is null until show has been called, so a tap before that only dismisses; the ?.
     * call then skips the notification.
     */
    private fun setClickListener() {
        binding.ivClosealert.setOnClickListener {
            dismiss()
        }
        binding.btContinueShopping.setOnClickListener {
            dismiss()
            mBottomSheetPrecartSliderListener?.onContinueToShopping()
        }
        binding.btCheckout.setOnClickListener {
            dismiss()
            // Passes the out-of-stock flag through unchanged, which is null if no data was ever
            // set or if the data left it out.
            mBottomSheetPrecartSliderListener?.onContinueToCheckout(mPreCartData?.isThereAnyProductOutOfStock)
        }
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        // Runs on every show: it darkens the background to 0.8 dim and opens the sheet fully
        // expanded instead of at its peek height.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun show(
        mPreCartData: PreCartData,
        mBottomSheetPrecartSliderListener: BottomSheetPrecartSliderListener,
    ) {
        // The listener and data must be stored before setUIData, which reads mPreCartData from the
        // field rather than from the parameter.
        this.mBottomSheetPrecartSliderListener = mBottomSheetPrecartSliderListener
        bottomSheetDialog.show()
        this.mPreCartData = mPreCartData
        setUIData()
    }

    fun dismiss() {
        bottomSheetDialog.dismiss()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun setUIData() {
        mPreCartData?.let {
            // Slider
            try {
                // The cast throws if pSliderList is null or is a List that is not an ArrayList;
                // the catch below then hides the whole slider.
                binding.cvSlotProductListing.setUIData(
                    ProductSliderOptionsData(
                        it.pSliderList as ArrayList<Product>,
                        it.viewPortSpaceWidthWithoutMargin,
                        it.productSliderTitle ?: this.context.getString(R.string.other_also_bought),
                        "preCartProducts",
                        true,
                    ),
                    this,

                )
            } catch (e: Exception) {
                binding.cvSlotProductListing.visibility = View.GONE
            }
            // Single SKU
            if (it.pList != null) {
                if (it.pList.size == 1) {
                    val item = it.pList[0]
                    binding.constLayoutProductHandler.visibility = View.VISIBLE
                    binding.constLayoutProductBundleHandler.visibility = View.GONE
                    // A failure while starting the image load is ignored, leaving the other
                    // product fields to fill in normally.
                    try {
                        Glide.with(this.context)
                            .load(item.pImage)
                            .placeholder(R.drawable.shimmer_placeholder)
                            .error(R.drawable.ic_plp_img)
                            .into(binding.viewPagerImages)
                    } catch (e: Exception) {
                    }
                    // Set on each call; OR-ing again does nothing if the flag is already there.
                    binding.tvProductOrigionalAmount.paintFlags =
                        binding.tvProductOrigionalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvProductTitle.text = item.pTitle
                    binding.tvProductTotal.text = item.currentPrice
                    if (item.origionalPrice != null) {
                        binding.tvProductOrigionalAmount.visibility = View.VISIBLE
                        binding.tvProductOrigionalAmount.text = item.origionalPrice
                    } else {
                        binding.tvProductOrigionalAmount.visibility = View.GONE
                    }
                    // percentOff is typed Any, so only a non-empty String is shown: "20%" becomes
                    // "20% Off", while a number, null or "" hides the badge.
                    if (item.percentOff != null && item.percentOff is String && item.percentOff != "") {
                        binding.tvProductOffPercent.visibility = View.VISIBLE
                        binding.tvProductOffPercent.text = item.percentOff + " Off"
                    } else {
                        binding.tvProductOffPercent.visibility = View.GONE
                    }
                    // A null bpCount counts as 0. For example, bpPrice "10.00" with bpCount 3
                    // shows "10.00" and "3 x", while a count of 0 hides the row.
                    if (item.bpPrice != null && (item.bpCount ?: 0L) > 0L) {
                        binding.tvPaymentsText.text = item.bpPrice.toString()
                        binding.tvBPCount.text = "${item.bpCount} x"
                        binding.constViewBpHndler.visibility = View.VISIBLE
                    } else {
                        binding.constViewBpHndler.visibility = View.GONE
                    }
                } else if (it.pList.size > 1) {
                    binding.constLayoutProductHandler.visibility = View.GONE
                    binding.constLayoutProductBundleHandler.visibility = View.VISIBLE
                    // Only an explicit false gives the plain total label; true or null both give
                    // the bundle total label.
                    if (mPreCartData != null && mPreCartData?.isProductBundle == false) {
                        binding.tvBundleTotalTxt.text = this.context.getString(R.string.total)
                    } else {
                        binding.tvBundleTotalTxt.text = this.context.getString(R.string.bundle_total)
                    }
                    dataList.clear()
                    dataList.addAll(it.pList)
                    if (adapter != null) {
                        // The width is set before updateData so the adapter already has it when
                        // the new rows are bound.
                        adapter?.viewPortSpaceWidthWithoutMargin = it.viewPortSpaceWidthWithoutMargin
                    }
                    adapter?.updateData(dataList)
                    binding.tvBundleTotalPrice.text = it.currentPriceTotal
                    binding.tvBundleOrigionalPrice.text = it.origionalPriceTotal
                }
            }
            // CTA
            if (it.itemsCount != null) {
                // For example, 1 gives "CHECKOUT (1 ITEM)" and 3 gives "CHECKOUT (3 ITEMS)"; 0
                // also takes the plural form. A null count leaves the previous label.
                if (it.itemsCount == 1) {
                    binding.btCheckout.text = "CHECKOUT (1 ITEM)"
                } else {
                    binding.btCheckout.text = "CHECKOUT (" + it.itemsCount + " ITEMS)"
                }
            }
        }
    }

    /**
     * Closes the sheet before forwarding, so the caller acts on the tapped product with the dialog
     * already dismissed.
     */
    override fun onProductSliderOptionItemClick(position: Int, item: Product) {
        dismiss()
        mBottomSheetPrecartSliderListener?.onProductSliderOptionItemClick(
            position,
            item,
        )
    }

    override fun onProductItemCTAClick(
        position: Int,
        item: Product,
        currentTextOnCta: String,
        sliderType: String,
    ) {
        // Not used here
    }

    override fun onProductSliderOptionItemWishlistClick(position: Int, item: Product) {
        // Not used here
    }

    /**
     * Input for show: only viewPortSpaceWidthWithoutMargin is required, and every other field may
     * be null, which setUIData handles section by section.
     */
    data class PreCartData(
        val pList: ArrayList<PreCartProductItem>? = null,
        val currentPriceTotal: String? = null,
        val origionalPriceTotal: String? = null,
        val itemsCount: Int? = null,
        val pSliderList: List<Product>? = null,
        val viewPortSpaceWidthWithoutMargin: Int,
        val isProductBundle: Boolean? = null,
        val productSliderTitle: String? = null,
        val isThereAnyProductOutOfStock: Boolean? = null,
    )

    /**
     * One product row; percentOff accepts any type, but only a non-empty String is displayed.
     */
    data class PreCartProductItem(
        val sku: String? = null,
        val pImage: String? = null,
        val pTitle: String? = null,
        val currentPrice: String? = null,
        val origionalPrice: String? = null,
        val percentOff: Any? = null,
        val bpPrice: String? = null,
        val bpCount: Long? = null,
    )

    /**
     * Implemented by the caller of show; each callback fires after the sheet has been dismissed.
     */
    interface BottomSheetPrecartSliderListener {
        fun onProductSliderOptionItemClick(position: Int, item: Product)
        fun onContinueToShopping()
        fun onContinueToCheckout(isThereAnyProductOutOfStock: Boolean?)
    }
}
