/*
 * Reacts to a variation pick in the same bottom sheet. It resets the quantity to 1, saves the
 * picked position and sets the fragment's quantity limit from the variation. It then updates the
 * variation label and sold-out badge. It builds the selected-option summary from the size found at
 * the position held in the size IntRef, so the summary reflects whichever size position that ref
 * holds when a variation is picked. Unlike a size pick, it makes no request.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View
import android.widget.AdapterView

import com.dorleza.R
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue

import kotlin.jvm.internal.Ref

class RecentlyOnAirVariationSelectedListener(
    private val miniPdpBinding: BottomsheetProductDetailsBinding,
    private val selectedItemPositionForVariation: Ref.IntRef,
    private val vaiationGlaData: ArrayList<RecentlyMlaValue>,
    private val ownerFragment: RecentlyOnAirNewFragment,
    private val sizeList: ArrayList<RecentlySizeValue>,
    private val selectedItemPositionForSize: Ref.IntRef
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        /*Reset the quantity value 1*/
        miniPdpBinding.tvQuantity.text = "1"
        miniPdpBinding.tvQuantityValue.text = "1"

        /*Set the selected item position for the GLA list*/
        selectedItemPositionForVariation.element = position

        /*Set the variation GLA data as per selection */
        val mlaDataSingle = vaiationGlaData[position]

        /*Set the maximumQtyValues from the available quantity, 15 if unknown*/
        ownerFragment.roaMaximumQtyValues = mlaDataSingle?.availableQty?: 15

        /*** Setting the values to View ***/
        miniPdpBinding.tvVariationsGla.text = mlaDataSingle?.mlaListValue
        // The badge shows only when isAvailable is false; a null value hides it, which is the
        // reverse of the size badge's null case.
        miniPdpBinding.tvSoldOutVariationsGla.visibility =
            if (mlaDataSingle?.isAvailable == false) View.VISIBLE else View.GONE

        // When the placeholder variation is picked, the summary falls back to the size alone.
        if (mlaDataSingle?.mlaListValue == ownerFragment.getString(R.string.select)) {
            // If the stored size position is outside sizeList, get throws.
            val selectedSize: String? =
                sizeList.get(selectedItemPositionForSize.element)?.sizeValue
            // The inactive border is used only when the size is also still the placeholder.
            miniPdpBinding.llVariationGLA.setBackgroundResource(
                if (selectedSize == ownerFragment.getString(R.string.select)) {
                    R.drawable.spinner_border_white_bg_inactive
                } else {
                    R.drawable.spinner_border_white_bg
                }
            )

            // Same rule as a size pick: the placeholder size shows "-", and any other size shows
            // its value.
            miniPdpBinding.tvSelectedOptionValue.text = if (selectedSize == ownerFragment.getString(R.string.select)) {
                "-"
            } else {
                selectedSize
            }
            miniPdpBinding.tvSelectedOptionTxt.text = if (selectedSize == ownerFragment.getString(R.string.select)) {
                ownerFragment.getString(R.string.selectoption)
            } else {
                ownerFragment.getString(R.string.selected_option)
            }
        } else {
            miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)

            val selectedSize = sizeList.get(selectedItemPositionForSize.element)?.sizeValue
            miniPdpBinding.tvSelectedOptionTxt.text = ownerFragment.getString(R.string.selected_option)
            // Size "M" with variation "Red" shows "M/Red"; a null part is printed as "null" by the
            // string template.
            miniPdpBinding.tvSelectedOptionValue.text = "$selectedSize/${mlaDataSingle?.mlaListValue}"
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        /*stub not used */
    }
}
