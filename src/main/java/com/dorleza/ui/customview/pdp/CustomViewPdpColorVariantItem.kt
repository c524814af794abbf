/*
 * A compound view that shows a product's color variations in a four-column grid, with the selected
 * color's name as a label. The constructor inflates the layout and builds the adapter over one
 * list. Each setColorData call refills that list, refreshes the grid and label, and replaces the
 * listener that adapter clicks are forwarded to.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.dorleza.databinding.CustomviewPdpColorVariantItemBinding
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.ui.adapter.pdp.PdpColorVariantImageAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpColorVariantItem : BaseCustomView,
    PdpColorVariantImageAdapter.PdpColorVariantClickListener {

    /**
     * This same list instance is handed to the adapter in initAdapter, so it is cleared and
     * refilled rather than reassigned.
     */
    private val mColorData = ArrayList<ProductColorVariation>()
    private var adapter: PdpColorVariantImageAdapter? = null
    private var mPdpColorVariationClickListener: PdpColorVariationClickListener? = null

    private val binding : CustomviewPdpColorVariantItemBinding

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        // Binding must be assigned before initAdapter, which reads the RecyclerView from it.
        binding = CustomviewPdpColorVariantItemBinding.inflate(LayoutInflater.from(context), this, true)
        initAdapter()
    }

    private fun initAdapter() {

        adapter = PdpColorVariantImageAdapter(context, mColorData)
        binding.rvProdctImages.layoutManager = GridLayoutManager(context, 4)
        binding.rvProdctImages.adapter = adapter
        adapter?.setMatchesItemClickListener(this)
    }

    fun setColorData(mPdpColorVariantData: PdpColorVariantData) {
        mColorData.clear()
        mPdpColorVariationClickListener = mPdpColorVariantData.mPdpColorVariationClickListener
        // A null colorData leaves the grid empty.
        mColorData.addAll(mPdpColorVariantData.colorData.orEmpty())
        adapter?.viewPortSpaceWidthWithoutMargin = mPdpColorVariantData.viewPortSpaceWidthWithoutMargin
        adapter?.notifyDataSetChanged()

        // Picks the first item whose selected is true, so [red(false), blue(true)] shows "blue";
        // with no selected item or a null name the label shows "-".
        val selectedColor = mColorData.map {
            if (it.selected == true) {
                it
            } else {
                null
            }
        }.filterNotNull().firstOrNull()

        binding.tvSelectedColoralue.text = selectedColor?.name ?: "-"
    }

    /**
     * Clicks arriving before setColorData, or with a non-ProductColorVariation item, are dropped.
     */
    override fun onColorVariantImageClick(position: Int, item: Any) {
        if (item is ProductColorVariation) {
            mPdpColorVariationClickListener?.onColorItemSelect(item)
        }
    }

    data class PdpColorVariantData(
        var colorData: ArrayList<ProductColorVariation>?,
        var mPdpColorVariationClickListener: PdpColorVariationClickListener?,
        var viewPortSpaceWidthWithoutMargin: Int
    )

    interface PdpColorVariationClickListener {
        fun onColorItemSelect(mProductColorVariation: ProductColorVariation)
    }
}
