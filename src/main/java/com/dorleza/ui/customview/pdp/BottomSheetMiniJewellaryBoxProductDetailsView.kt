/*
 * Builds a BottomSheetDialog around an inflated product-details layout and fills it from a
 * ProductInfo on each show call. show stores the product and the listener, opens the dialog, and
 * then binds the content-details section, title, price, image carousel and budget-pay row. Image
 * taps and the view-details button are forwarded to the MiniPdpJewellaryBoxViewClickListener given
 * to show. The three expand/collapse callbacks from the content-detail views are accepted and
 * ignored. Each time the dialog appears, its dim level and expanded state are applied again.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetJewellaryBoxProductDetailsBinding
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.utils.LogDebugUtils

class BottomSheetMiniJewellaryBoxProductDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RoaMiniPdpImageAdapter.RoaProductImageClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener {
    /**
     * Inflated with no parent. It becomes the dialog's content, not a child of this FrameLayout.
     */
    private val _miniPdpBinding: BottomsheetJewellaryBoxProductDetailsBinding
    private val bottomSheetDialog: BottomSheetDialog
    /**
     * This field and the listener below are replaced on every show call. The click handlers read
     * them, so taps always refer to the most recently shown product.
     */
    private var mProductInfo: ProductInfo? = null
    private var mMiniPdpJewellaryBoxViewClickListener: MiniPdpJewellaryBoxViewClickListener? = null

    init {
        _miniPdpBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bottomsheet_jewellary_box_product_details,
                null,
                false
            )
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener() {
        _miniPdpBinding.ivClosealert.setOnClickListener { dismiss() }
        _miniPdpBinding.btBack.setOnClickListener { dismiss() }
        // The dialog is dismissed first. The sku is forwarded only when the product, its sku and
        // the listener are all non-null; otherwise the sheet just closes.
        _miniPdpBinding.btViewProductDetails.setOnClickListener {
            this.dismiss()
            mProductInfo?.let { productInfo ->
                productInfo.sku?.let { sku ->
                    if (mMiniPdpJewellaryBoxViewClickListener != null) {
                        mMiniPdpJewellaryBoxViewClickListener?.onJewllaryBoxViewDetails(
                            sku
                        )
                    }
                }
            }
        }
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(_miniPdpBinding.root)
        // This runs on every show. The 0.8 dim and the expanded state are applied each time, so
        // the sheet opens fully instead of at its peek height.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun show(
        productInfo: ProductInfo,
        mMiniPdpJewellaryBoxViewClickListener: MiniPdpJewellaryBoxViewClickListener
    ) {
        this.mMiniPdpJewellaryBoxViewClickListener = mMiniPdpJewellaryBoxViewClickListener
        mProductInfo = productInfo
        // The dialog is shown before the data is bound. Its content view is already set, so
        // setUIData updates views that are already on screen.
        bottomSheetDialog.show()
        setUIData()
    }

    private fun setUIData() {
        // setUIData runs on every show, so earlier scroll listeners are removed first. Without
        // this, one more listener would pile up with each opening.
        _miniPdpBinding.rvProdctImages.clearOnScrollListeners()
        _miniPdpBinding.rvProdctImages.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                super.onScrolled(recyclerView, dx, dy)
                LogDebugUtils.logDebug("RecyclerView=", "x= " + dx + " and y= " + dy)
                if (layoutManager is LinearLayoutManager) {
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // The overlay hides only when the last item is visible and the latest scroll
                    // moved forward (dx > 0). Any other scroll shows it again, including scrolling
                    // back. Example: with 4 images, a rightward scroll that brings position 3 into
                    // view sets it GONE.
                    if (lastVisibleItemPosition == totalItemCount - 1 && dx > 0) {
                        // Reached the bottom-most position (RecyclerView can't scroll further)
                        _miniPdpBinding.viewMoreOverlay.visibility = GONE
                        LogDebugUtils.logDebug(
                            "RecyclerView=",
                            "Bottom-most position reached"
                        )
                    } else {
                        // Not at the bottom-most position
                        _miniPdpBinding.viewMoreOverlay.visibility = VISIBLE
                    }
                }
            }
        })

        //set data
        mProductInfo?.let { itemInfo ->
            val pdpDetailsData = CustomViewPdpContentDetails.PdpContentDetailsData(itemInfo,
                null,
                this,
                null,
                null,
                null,
                this,
                this)
            // This view implements three listener interfaces and is passed in three of the data's
            // argument slots; the remaining slots are null.
            _miniPdpBinding.cvPdpContentDetails.setViewData(pdpDetailsData)

            _miniPdpBinding.tvProductTitle.text = itemInfo.name
            _miniPdpBinding.tvPrice.text = itemInfo.price?.current

            // A fallback list holding a single blank entry, so the carousel still has one item
            // when the product has no images.
            val dataList = ArrayList<String>()
            dataList.add("")
            // Uses the product's images when that list is non-null and non-empty; otherwise the
            // one-entry fallback is used.
            val imageList: List<String> =
                if (itemInfo.images != null && !itemInfo.images!!.isEmpty()) {
                    itemInfo.images!!
                } else {
                    dataList
                }
            // A new adapter and layout manager are set on every show, replacing the previous
            // product's images.
            val adapter =
                RoaMiniPdpImageAdapter(
                    context,
                    imageList
                )
            _miniPdpBinding.rvProdctImages.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter.setMatchesItemClickListener(this)
            _miniPdpBinding.rvProdctImages.adapter = adapter

            val budgetPay = itemInfo.budgetPay
            // The budget-pay row is shown only when budgetPay exists, its status is true and its
            // price is non-empty. Example: a count of 3 shows "3x" beside the price. In every
            // other case the row is hidden.
            if (budgetPay != null && budgetPay.status && budgetPay.price != "") {
                _miniPdpBinding.tvBpCount.text = budgetPay.count.toString() + "x"
                _miniPdpBinding.tvBpPrice.text = budgetPay.price
                _miniPdpBinding.clBpHandler.visibility = VISIBLE
            } else {
                _miniPdpBinding.clBpHandler.visibility = GONE
            }
        }
    }

    fun dismiss() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Passes the tap through unchanged to the listener from the latest show call; nothing happens
     * if there is none.
     */
    override fun onProductImageClick(position: Int, item: String, imageList: List<String>) {
        mMiniPdpJewellaryBoxViewClickListener?.onProductImageClick(
            position,
            item,
            imageList
        )
    }

    /**
     * These callbacks and the two below have empty bodies, so expand/collapse changes in the
     * content views cause nothing here.
     */
    override fun onChangeProductExpendCollepse(productHighlightOpenState: String?) {}
    override fun onChangeExpendCollepseStateProductDetails(openCloseState: String?) {}
    override fun onChangeExpendCollepseStateProductStoneDiamond(openCloseState: String?, type: String) {}

    /**
     * Supplied by the caller through show: image taps arrive with their position and the full
     * list, and the view-details button sends the product's sku.
     */
    interface MiniPdpJewellaryBoxViewClickListener {
        fun onProductImageClick(
            position: Int,
            item: String,
            imageList: List<String>
        )

        fun onJewllaryBoxViewDetails(sku: String)
    }
}
