/*
 * Shows a product page's "buy more pay less" bundle list as a vertical RecyclerView of discount
 * rows, built from the product info passed to setViewData. Each row gets this view as its click
 * listener. The view keeps track of which row is selected and passes selection, variant and
 * add-to-bag events up to the listener carried in the data. Until setViewData runs, that outer
 * listener is null, so row events are dropped.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorleza.databinding.CustomviewPdpBuyMorePayLessBinding
import com.dorleza.repository.model.responseModel.pdp.BMPLProductItem
import com.dorleza.repository.model.responseModel.pdp.PdpConfigurationItem
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.pdp.PdpBuyMorePayLessDiscountItemAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpBuyMorePayLesss @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr),
    CustomViewPdpBuyMorePayLessDiscountItem.BuyMorePayLessClickListener {

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view on first access,
     * which happens in init through initAdapter.
     */
    private val binding by lazy {
        CustomviewPdpBuyMorePayLessBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private var mBuyMorePayLessData: BuyMorePayLessData? = null
    private var mPdpBuyMorePayLessDiscountItemAdapter: PdpBuyMorePayLessDiscountItemAdapter? = null
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than replaced; otherwise the adapter would keep showing stale rows.
     */
    private val discountItemList = ArrayList<CustomViewPdpBuyMorePayLessDiscountItem.BuyMorePayLessDiscountData>()
    private var mBuyMorePayLessClickListener: BuyMorePayLessClickListener? = null

    init {
        initAdapter()
        setClickListener()
    }

    private fun initAdapter() {
        mPdpBuyMorePayLessDiscountItemAdapter =
            PdpBuyMorePayLessDiscountItemAdapter(context, discountItemList)
        with(binding) {
            rvBundleList.apply {
                layoutManager = LinearLayoutManager(context)
            }
            rvBundleList.adapter = mPdpBuyMorePayLessDiscountItemAdapter
        }
    }

    /**
     * Stores the data and its listener before building rows, so later row events have somewhere to
     * go.
     */
    fun setViewData(mBuyMorePayLessData: BuyMorePayLessData) {
        this.mBuyMorePayLessData = mBuyMorePayLessData
        mBuyMorePayLessClickListener = mBuyMorePayLessData.mBuyMorePayLessClickListener
        setUiView()
    }

    /**
     * Builds one row per buyMorePayLess entry; a null list leaves no rows. For example,
     * selectedItemPosition 1 with three entries marks only the second row selected, and a position
     * outside 0..2 marks none.
     */
    private fun setUiView() {
        mBuyMorePayLessData?.let {
            val bmplList = it.mProductInfo.buyMorePayLess
            discountItemList.clear()
            bmplList?.forEachIndexed { index, item ->
                discountItemList.add(
                    CustomViewPdpBuyMorePayLessDiscountItem.BuyMorePayLessDiscountData(
                        currentDiscountItemPosition = index,
                        sizeData = it.mProductInfo.fetchValidSizeList(),
                        colorData = it.mProductInfo.colors ?: listOf(),
                        discountData = item,
                        isSelected = index == it.selectedItemPosition,
                        mBuyMorePayLessClickListener = this,
                        colorAndSizesVariants = it.colorAndSizesVariants,
                        bmplVariantDataList = item.bmplVariantDataList,
                    )
                )
            }
            mPdpBuyMorePayLessDiscountItemAdapter?.notifyDataSetChanged()
            // The title is only changed when the configured heading is non-null and non-empty;
            // otherwise it keeps whatever text it already had.
            it.bmplConfiguration?.heading?.takeIf { it.isNotEmpty() }?.let { mBmplHeadingStr ->
                with(binding) {
                    tvBMPLTitle.text = mBmplHeadingStr
                }
            }
        }
    }

    /**
     * Clears every selected flag first so that exactly one row ends up selected. The index located
     * in the list is the same adapter position reported to the outer listener, since rows are kept
     * in list order.
     */
    override fun onChangeDiscountItem(mBuyMorePayLessDiscountData: CustomViewPdpBuyMorePayLessDiscountItem.BuyMorePayLessDiscountData) {
        discountItemList.filter { it.isSelected }.forEach { it.isSelected = false }
        val newSelectedIndex = discountItemList.indexOf(mBuyMorePayLessDiscountData)
        discountItemList[newSelectedIndex].isSelected = true
        mPdpBuyMorePayLessDiscountItemAdapter?.notifyDataSetChanged()
        mBuyMorePayLessClickListener?.onChangeBMPLDiscountItem(newSelectedIndex)
    }

    /**
     * Passes the bundle product and its chosen SKUs to the outer listener unchanged.
     */
    override fun onAddToBagBMPLItem(mBMPLProductItem: BMPLProductItem, selectedItemSku: List<CustomViewPdpBuyMorePayLessDiscountItem.SelectedBMPLProductItem>) {
        mBuyMorePayLessClickListener?.onAddToBagBMPLItem(mBMPLProductItem, selectedItemSku)
    }

    /**
     * Forwards the row's position and the chosen color and size spinner positions to the outer
     * listener without changing them.
     */
    override fun onChangeBMPLVariantItem(
        currentDiscountItemPosition: Int,
        childColorSizeListItemPosition: Int,
        selectedColorSpinnerPosition: Int,
        selectedSizeSpinerPosition: Int) {
        mBuyMorePayLessClickListener?.onChangeBMPLVariantItem(
            currentDiscountItemPosition = currentDiscountItemPosition,
            childColorSizeListItemPosition = childColorSizeListItemPosition,
            selectedColorSpinnerPosition = selectedColorSpinnerPosition,
            selectedSizeSpinerPosition = selectedSizeSpinerPosition
        )
    }

    private fun setClickListener() {
    }

    interface BuyMorePayLessClickListener {
        fun onAddToBagBMPLItem(mBMPLProductItem: BMPLProductItem, selectedItemSku: List<CustomViewPdpBuyMorePayLessDiscountItem.SelectedBMPLProductItem>)
        fun onChangeBMPLDiscountItem(newSelectedIndex: Int)
        fun onChangeBMPLVariantItem(
            currentDiscountItemPosition: Int,
            childColorSizeListItemPosition: Int,
            selectedColorSpinnerPosition: Int,
            selectedSizeSpinerPosition: Int
        )
    }

    /**
     * Carries everything setViewData needs. colorAndSizesVariants may be omitted, and
     * bmplConfiguration must be passed but may be null.
     */
    data class BuyMorePayLessData(
        var mProductInfo: ProductInfo,
        var selectedItemPosition: Int,
        val mBuyMorePayLessClickListener: BuyMorePayLessClickListener,
        val colorAndSizesVariants: ArrayList<Product>? = null,
        val bmplConfiguration: PdpConfigurationItem?
    )
}
