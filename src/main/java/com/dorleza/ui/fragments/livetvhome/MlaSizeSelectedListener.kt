/*
 * Handles choosing a size in the mini product detail sheet for a product with missed-auction
 * variations. It resets the quantity fields, stores the chosen position and maximum quantity in
 * shared state, and rebuilds the variation list. That list always starts with a placeholder entry.
 * When a real size is chosen, the list also gets one entry per matching auction and the variation
 * selector is styled as active; otherwise it is styled as inactive. Choosing a real size other
 * than BUY ALL also requests product details for that size's sku.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat

import com.dorleza.R
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionMlaArrayAdapter

import kotlin.jvm.internal.Ref

import unnamed.MLAMissedAuctionDetails

class MlaSizeSelectedListener(
    private val miniPdpBinding: BottomsheetProductDetailsBinding,
    private val selectedItemPositionForSize: Ref.IntRef,
    private val fragment: RecentlyOnAirNewFragment,
    private val sizeList: ArrayList<RecentlySizeValue>,
    private val vaiationGlaData: ArrayList<RecentlyMlaValue>,
    private val product: Product,
    private val mlaAdapter: RecentlySelectOptionMlaArrayAdapter<RecentlyMlaValue>,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        miniPdpBinding.tvQuantity.setText("1")
        miniPdpBinding.tvQuantityValue.setText("1")
        // This is written into the shared IntRef, so any other holder of the same reference sees
        // the new position.
        selectedItemPositionForSize.element = position
        // Falls back to 15 as the maximum quantity when availableQty is null.
        fragment.roaMaximumQtyValues = sizeList[position]?.availableQty ?: 15
        val selectedOption = sizeList[position]?.sizeValue
        miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.tvSizeGla.setText(selectedOption)
        // The placeholder option is shown as "-" with the select-option label; a real option is
        // shown as itself with the selected-option label.
        miniPdpBinding.tvSelectedOptionValue.setText(if (selectedOption == fragment.getString(R.string.select)) "-" else selectedOption)
        miniPdpBinding.tvSelectedOptionTxt.setText(fragment.getString(if (selectedOption == fragment.getString(R.string.select)) R.string.selectoption else R.string.selected_option))
        // The list is refilled in place, and the placeholder is added first so it always sits at
        // position 0.
        vaiationGlaData.clear()
        vaiationGlaData.add(
            RecentlyMlaValue(
                "",
                "Select",
                "",
                "",
                true,
                fragment.requireContext()
            )
        )
        miniPdpBinding.tvVariationsGla.setText(fragment.getString(R.string.select))
        miniPdpBinding.tvSoldOutVariationsGla.visibility = View.GONE
        if (selectedOption != fragment.getString(R.string.select)) {
            val variationsForDropDown: ArrayList<MLAMissedAuctionDetails> = arrayListOf()
            // Only auctions whose mLASubGroupCode matches the chosen size's autionCode become
            // variations.
            product.mLAMissedAuctionDetails?.forEach { element ->
                if (sizeList[position]?.autionCode == element.mLASubGroupCode) {
                    variationsForDropDown.add(element)
                }
            }
            variationsForDropDown.forEach {
                var auctionQty = 15
                try {
                    // If this conversion throws, the auction keeps the default quantity of 15.
                    auctionQty = it.quantityAvailable.toInt()
                } catch (e: Exception) {
                }
                vaiationGlaData.add(
                    RecentlyMlaValue(
                        it.mLASubGroupCode, it.options.size, it.auctionCode,
                        it.stockCode, it.orderable, fragment.requireContext(), auctionQty,
                    )
                )
            }
            miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            miniPdpBinding.tvVariationsGla.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.black
                )
            )
        } else {
            miniPdpBinding.tvVariationsGla.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.spinner_inactive_color
                )
            )
            miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg_inactive)
        }

        // Called on both branches, after the placeholder and any variations have been added.
        mlaAdapter.notifyDataSetChanged()

        // The BUY ALL option, like the placeholder, skips the detail request; a null sku skips it
        // as well.
        if (selectedOption != fragment.getString(R.string.select) && selectedOption != "BUY ALL") {
            val pCode: String? = sizeList[position]?.sku
            pCode?.let { fragment.productListViewModel.callProductDetailInformationApi(pCode) }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
