/*
 * Handles a size chosen in the product-details bottom sheet. It resets the quantity to 1 and
 * stores the chosen index in a shared IntRef. It sets the fragment's maximum quantity from that
 * size's stock and updates the size and sold-out labels. For a real size, it asks the fragment's
 * view model to load details by sku.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View
import android.widget.AdapterView
import com.dorleza.R
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class MiniPdpSizeSelectedListener(
    private val miniPdpBinding: BottomsheetProductDetailsBinding,
    private val selectedItemPositionForSize: Ref.IntRef,
    private val sizeList: ArrayList<RecentlySizeValue>,
    private val fragment: LiveTvNewFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Each selection resets both quantity views to 1 before the new size's limit is applied.
        miniPdpBinding.tvQuantity.text = "1"
        miniPdpBinding.tvQuantityValue.text = "1"
        // Writing into the shared IntRef lets other holders of the same ref read the current
        // selection.
        selectedItemPositionForSize.element = position
        val sizeValue = sizeList[position]?.sizeValue
        // Falls back to 15 when the entry or its availableQty is null, so availableQty 3 gives a
        // limit of 3.
        fragment.roaMaximumQtyValues = sizeList[position]?.availableQty ?: 15
        miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.tvSizeMla.text = sizeValue
        // The entry equal to the select string is a placeholder, so it shows "-" and the
        // select-option prompt.
        miniPdpBinding.tvSelectedOptionValue.text =
            if (sizeValue == fragment.getString(R.string.select)) "-" else sizeValue
        miniPdpBinding.tvSelectedOptionTxt.text =
            if (sizeValue == fragment.getString(R.string.select)) fragment.getString(R.string.selectoption) else fragment.getString(
                R.string.selected_option
            )
        // The sold-out label shows unless isAvailable is exactly true, so a null flag counts as
        // sold out.
        miniPdpBinding.tvSoldOutSizeMla.visibility =
            if (sizeList[position]?.isAvailable == true) View.GONE else View.VISIBLE
        // Load details only for a real size, not the placeholder or "BUY ALL" entries
        if (sizeValue != fragment.getString(R.string.select) && sizeValue != "BUY ALL")
            sizeList[position]?.sku?.let {
                fragment.productListViewModel.callProductDetailInformationApi(
                    it
                )
            }
    }

    /**
     * Losing the selection leaves the views and the shared index unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
