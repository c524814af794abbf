/*
 * Shows the jewellery box packaging choices on a product page as a horizontal strip, with the name
 * and price of the selected box. setViewData refills the product list shared with
 * PdpColorVariantImageAdapter, passes the viewport width to it, and fills the details from the
 * first product flagged selected. Taps on strip items come back through onColorVariantImageClick
 * and are only forwarded to the listener from here. The details link finds the selected product
 * again at the moment it is tapped.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpPackagingBoxBinding
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.ui.adapter.pdp.PdpColorVariantImageAdapter
import com.dorleza.ui.adapter.pdp.PdpPageDataItem
import com.dorleza.ui.customview.BaseCustomView

/**
 * @ customview
 * @ File : CustomViewPdpPackagingBox.kt
 * @ Product : TJC V2.0 ANDROID
 * @ Description : Control Pdp Packaging Box layout view
 */
class CustomViewPdpPackagingBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr),
    PdpColorVariantImageAdapter.PdpColorVariantClickListener {

    /**
     * Null until setViewData, so earlier taps are dropped.
     */
    private var mPdpJewellaryPackagingBoxListener: PdpJewellaryPackagingBoxListener? = null
    private var adapter: PdpColorVariantImageAdapter? = null
    /**
     * Holds the box products and is the same instance given to the adapter, so it is refilled in
     * place.
     */
    private val mBoxAdapter= ArrayList<PdpJewellaryBoxProduct>()
    private val binding =
        CustomviewPdpPackagingBoxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAdapter()
    }

    private fun initAdapter() {
        adapter = PdpColorVariantImageAdapter(context, mBoxAdapter).apply {
            isViewSetOnJewellaryBox = true
        }
        binding.rvPackagingList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPackagingList.adapter = adapter
        // Routes item taps back to onColorVariantImageClick on this view.
        adapter?.setMatchesItemClickListener(this)
        // The selected product is looked up at tap time. If none is flagged selected, no callback
        // fires.
        binding.tvViewBoxDetail.setOnClickListener {
            mBoxAdapter.filter {
                it.selected==true
            }.firstOrNull()?.apply {
                mPdpJewellaryPackagingBoxListener?.onJewellaryBoxProductDetailsClick(this)
            }
        }
    }

    /**
     * setViewData binds the jewellery box products of the given PDP item and shows the selected one
     */
    fun setViewData(
        pdpPageDataItem: PdpPageDataItem,
        mPdpJewellaryPackagingBoxListener: PdpJewellaryPackagingBoxListener,
        viewPortSpaceWidthWithoutMargin: Int
    ) {
        this.mPdpJewellaryPackagingBoxListener = mPdpJewellaryPackagingBoxListener
        // Cleared first, so a product with no box products leaves an empty strip.
        mBoxAdapter.clear()
        pdpPageDataItem.pDetailsInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts?.apply {
            mBoxAdapter.addAll(this)
        }
        // The width is set before notifyDataSetChanged so the rebind uses the new value.
        adapter?.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
        adapter?.notifyDataSetChanged()
        // Shows the first selected product. With none selected, or no box products, the details
        // are left as they are.
        mBoxAdapter.filter {
            it.selected==true
        }.firstOrNull()?.let { setSelectedItemDetails(it) }
    }

    override fun onColorVariantImageClick(position: Int, item: Any) {
        // mBoxAdapter is indexed with the adapter position, so the list element, not the passed
        // item, is sent, and both are assumed to share order.
        if(item is PdpJewellaryBoxProduct)
        mPdpJewellaryPackagingBoxListener?.onJewellaryBoxSelect(mBoxAdapter[position], position)
    }

    private fun setSelectedItemDetails(packagingBox: PdpJewellaryBoxProduct){
        // A product without a sku is shown as the no-packaging choice: £0.00, a fixed label, and
        // no strike price or details link.
        if(packagingBox.sku==null){
            binding.tvPackagingOrigionalAmount.visibility=View.GONE
            binding.tvViewBoxDetail.visibility=View.GONE
            binding.tvPackagingAmountValue.text="£0.00"
            binding.tvPackagingValue.text=context.getString(R.string.i_dont_like_packing)
        }else{
            binding.tvViewBoxDetail.visibility=View.VISIBLE
            binding.tvPackagingValue.text=packagingBox.name?:""
            binding.tvPackagingAmountValue.text=packagingBox.prices?.currentPrice?:"£0.00"
            // The strike flag is ORed into the existing paint flags, so other flags stay and
            // repeated binds change nothing.
            binding.tvPackagingOrigionalAmount.paintFlags= binding.tvPackagingOrigionalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The struck-through original price is shown only when one is present.
            if(packagingBox.prices?.originalPrice!=null){
                binding.tvPackagingOrigionalAmount.visibility=View.VISIBLE
                binding.tvPackagingOrigionalAmount.text=packagingBox.prices?.originalPrice
            }else{
                binding.tvPackagingOrigionalAmount.visibility=View.GONE
            }
        }
    }

    /**
     * The host implements this to handle box selection and requests for box details.
     */
    interface PdpJewellaryPackagingBoxListener {
        fun onJewellaryBoxSelect(mPdpJewellaryBoxProduct: PdpJewellaryBoxProduct, itemPosition:Int)
        fun onJewellaryBoxProductDetailsClick(mPdpJewellaryBoxProduct: PdpJewellaryBoxProduct)
    }
}
