/*
 * Reacts to a size choice in the product-details sheet. It resets the quantity to 1, records the
 * chosen index in a shared IntRef, and sets the fragment's maximum quantity. It then rebuilds the
 * variation list that backs the variation spinner's adapter. The variation listener later reads
 * the same size index and list, so this listener has to run before any variation is picked.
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

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * vaiationGlaData is the adapter's own backing list. It is changed in place and followed by
 * notifyDataSetChanged, not replaced.
 */
class LiveTvNewFragmentProductSizeSelectedListener(private val miniPdpBinding : BottomsheetProductDetailsBinding,private val selectedItemPositionForSize : Ref.IntRef,private val fragment : LiveTvNewFragment,private val sizeList : ArrayList<RecentlySizeValue>,private val vaiationGlaData : ArrayList<RecentlyMlaValue>,private val product : Product,private val mlaAdapter : RecentlySelectOptionMlaArrayAdapter<RecentlyMlaValue>) : AdapterView.OnItemSelectedListener {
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
        selectedItemPositionForSize.element = position
        // Falls back to 15 when the size entry or its quantity is null.
        fragment.roaMaximumQtyValues = sizeList[position]?.availableQty ?:15

        val selectedOption = sizeList[position]?.sizeValue

        miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.tvSizeGla.text = selectedOption
        miniPdpBinding.tvSelectedOptionValue.text =
            if (selectedOption != fragment.getString(R.string.select)) selectedOption else "-"
        miniPdpBinding.tvSelectedOptionTxt.text =
            if (selectedOption != fragment.getString(R.string.select)) fragment.getString(R.string.selected_option) else fragment.getString(
                R.string.selectoption
            )

        // Reset the variation list to its placeholder entry, then fill it for the chosen size
        vaiationGlaData.clear()
        // Keeps a placeholder at index 0, so position 0 in the variation spinner means "nothing
        // chosen". The variation listener recognises it by comparing mlaListValue with the select
        // string.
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
        miniPdpBinding.tvVariationsGla.text = fragment.getString(R.string.select)
        miniPdpBinding.tvSoldOutVariationsGla.visibility = View.GONE
        // When the size placeholder is chosen, only the variation placeholder remains and the
        // variation spinner is greyed out.
        if (selectedOption == fragment.getString(R.string.select)) {
            miniPdpBinding.tvVariationsGla.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.spinner_inactive_color
                )
            )
            miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg_inactive)
        } else {
            // Throws if the product has no missed-auction details. It keeps only the entries whose
            // sub-group code equals the size's autionCode: a size with code "A1" keeps just the
            // entries whose mLASubGroupCode is "A1".
            val glaList = product.mLAMissedAuctionDetails!!.filter { details ->
                details.mLASubGroupCode == sizeList[position]?.autionCode
            }
            glaList.forEach { mlaMissedAuctionDetails ->
                val mlaValue = RecentlyMlaValue(
                    mlaSubGroupCode = mlaMissedAuctionDetails.mLASubGroupCode,
                    mlaListValue = mlaMissedAuctionDetails.options.size,
                    availableQty = try {
                        // A non-numeric quantity such as "" or "3.5" throws NumberFormatException
                        // here, and the catch turns it into 15.
                        mlaMissedAuctionDetails.quantityAvailable.toInt()
                    }catch (e: Exception) {
                        15 // default when the quantity can't be parsed
                    },
                    autionCode = mlaMissedAuctionDetails.auctionCode,
                    stokecode = mlaMissedAuctionDetails.stockCode,
                    isAvailable = mlaMissedAuctionDetails.orderable,
                    ctx = fragment.requireContext()
                )

                vaiationGlaData.add(mlaValue)
            }
            miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
            miniPdpBinding.tvVariationsGla.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.black
                )
            )
        }
        // Must follow the clear and add calls so that the spinner redraws from the rebuilt list.
        mlaAdapter.notifyDataSetChanged()

        // Only a real size triggers the detail request. The placeholder and "BUY ALL" skip it, and
        // so does a size whose sku is null.
        if(selectedOption != fragment.getString(R.string.select) && selectedOption != "BUY ALL"){
            sizeList[position]?.let { size ->
                size.sku?.let { key ->
                    fragment.productListViewModel.callProductDetailInformationApi(key)
                }
            }
        }
    }
}
