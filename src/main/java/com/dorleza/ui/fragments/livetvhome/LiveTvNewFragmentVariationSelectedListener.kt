/*
 * Reacts to a variation choice in the product-details sheet. It resets the quantity to 1, stores
 * the chosen index in a shared IntRef and caps the fragment's quantity at that variation's stock.
 * It then fills the "selected option" text from both the variation and the size index that the
 * size listener recorded. It relies on vaiationGlaData having been rebuilt by that listener, with
 * its placeholder at index 0.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View
import android.widget.AdapterView

import com.dorleza.R
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class LiveTvNewFragmentVariationSelectedListener(private val miniPdpBinding : BottomsheetProductDetailsBinding,private val selectedItemPositionForVariation : Ref.IntRef,private val vaiationGlaData: ArrayList<RecentlyMlaValue>,private val fragment : LiveTvNewFragment,private val sizeList : ArrayList<RecentlySizeValue>,private val selectedItemPositionForSize : Ref.IntRef) : AdapterView.OnItemSelectedListener{
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        miniPdpBinding.tvQuantity.text = "1"
        miniPdpBinding.tvQuantityValue.text = "1"
        selectedItemPositionForVariation.element = position
        val selectedOption = vaiationGlaData[position]

        // Uses 15 when the entry or its availableQty is null, matching the size listener's
        // fallback.
        fragment.roaMaximumQtyValues = selectedOption?.availableQty ?:15

        miniPdpBinding.tvVariationsGla.text = selectedOption?.mlaListValue
        // The sold-out label appears only when isAvailable is explicitly false. A null value hides
        // it.
        miniPdpBinding.tvSoldOutVariationsGla.visibility =
            if (selectedOption?.isAvailable?.not() == true) View.VISIBLE else View.GONE

        // The placeholder variation falls back to showing the size alone, or "-" with an inactive
        // border when no size is chosen either.
        if(selectedOption?.mlaListValue == fragment.getString(R.string.select)){
            // Reads the index written by the size listener. An index outside sizeList throws.
            val size = sizeList[selectedItemPositionForSize.element]?.sizeValue
            miniPdpBinding.llVariationGLA.setBackgroundResource(if (size == fragment.getString(R.string.select)) R.drawable.spinner_border_white_bg_inactive else R.drawable.spinner_border_white_bg)
            miniPdpBinding.tvSelectedOptionValue.text = if (size != fragment.getString(R.string.select)) size else "-"
            miniPdpBinding.tvSelectedOptionTxt.text = if (size != fragment.getString(R.string.select)) fragment.getString(R.string.selected_option) else fragment.getString(R.string.selectoption)
        }else {
            miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            val size = sizeList[selectedItemPositionForSize.element]?.sizeValue

            miniPdpBinding.tvSelectedOptionTxt.text =
                fragment.getString(R.string.selected_option)
            // Joins size and variation, so size "M" with variation "Red" shows "M/Red".
            miniPdpBinding.tvSelectedOptionValue.text = "$size/${selectedOption?.mlaListValue}"
        }
    }
}
