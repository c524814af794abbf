/*
 * Reacts to a size pick in the product details bottom sheet. It resets the quantity to 1 and saves
 * the picked position in the shared IntRef. It sets the owner fragment's quantity limit, updates
 * the size label, selected-option summary and sold-out badge, and for a real size asks the
 * fragment's view model for that size's product details by SKU.
 */
package com.dorleza.ui.fragments.livetvhome

import android.view.View
import android.widget.AdapterView

import com.dorleza.R
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue

import kotlin.jvm.internal.Ref

class RecentlyOnAirSizeSelectedListener(
    private val miniPdpBinding: BottomsheetProductDetailsBinding,
    private val selectedItemPositionForSize: Ref.IntRef,
    private val sizeList: ArrayList<RecentlySizeValue>,
    private val ownerFragment: RecentlyOnAirNewFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        /*Reset the quantity value 1*/
        miniPdpBinding.tvQuantity.text = "1"
        // Both quantity views go back to 1 before the new size's quantity limit is set below.
        miniPdpBinding.tvQuantityValue.text = "1"
        /*Read the new selected position for size */
        selectedItemPositionForSize.element = position

        /*** INITIALIZE THE LOCAL VARIABLES ***/
        val selectedSize = sizeList.get(position)?.sizeValue
        // A null entry or null availableQty falls back to 15; an entry with availableQty 3 gives a
        // limit of 3.
        ownerFragment.roaMaximumQtyValues = sizeList.get(position)?.availableQty?:15

        /*** Setting the values to View ***/
        miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.tvSizeMla.text = selectedSize
        // The placeholder "select" entry shows "-" in the summary; any other size shows its own
        // value.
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
        // The badge is hidden only when isAvailable is true, so false or null shows it as sold
        // out.
        miniPdpBinding.tvSoldOutSizeMla.visibility =
            if (sizeList.get(position)?.isAvailable == true) View.GONE else View.VISIBLE

        // No detail request goes out for the placeholder or the "BUY ALL" entry; sold-out sizes
        // still send one.
        if(selectedSize != ownerFragment.getString(R.string.select) && selectedSize != "BUY ALL"){
            // A null sku skips the request.
            sizeList.get(position)?.sku?.let {
                val getSelectedSizeSkuMla: String = it
                ownerFragment.productListViewModel.callProductDetailInformationApi(getSelectedSizeSkuMla)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        /*stub not used */
    }
}
