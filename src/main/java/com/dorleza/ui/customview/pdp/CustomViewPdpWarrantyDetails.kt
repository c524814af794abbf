/*
 * Shows an optional warranty offer with a tick image and a title built from the warranty length
 * and price. setViewData picks the starting tick state from a stored preference or the passed
 * data, then reports that state to WarrantySectionListener at once. Later taps on the tick flip a
 * "0"/"1" tag on the view and report the new state. The click handlers are registered at
 * construction, but they reach the listener only after setViewData has stored it.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpWarrantyDetailsBinding
import com.dorleza.repository.model.responseModel.pdp.WarrantyInfo
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

class CustomViewPdpWarrantyDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private val binding = CustomviewPdpWarrantyDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    private var mWarrantySectionListener: WarrantySectionListener? = null
    private var mWarrantyDetailsData: WarrantyDetailsData? = null
    init {
        setClickListener()
        initView()
    }

    private fun setClickListener() {
        binding.cbProductSelect.setOnClickListener {
            // The tag holds the tick state: "0" turns it to selected, tag "1" and true; any other
            // tag, including an unset one, turns it to unselected, tag "0" and false.
            binding.cbProductSelect.setImageResource(if (it.tag == "0") R.drawable.checkbox_selected else R.drawable.checkbox_unselected)
            it.tag = if (it.tag == "0") "1" else "0"
            mWarrantySectionListener?.onWarrantySelectUnselect(it.tag == "1")
        }
    }

    private fun initView() {
        binding.tvViewMoreDetails.setOnClickListener {
            mWarrantySectionListener?.onClickViewMoreDetailsWarranty()
        }
    }

    fun setViewData(mWarrantyDetailsData: WarrantyDetailsData, mWarrantySectionListener: WarrantySectionListener) {
        this.mWarrantyDetailsData = mWarrantyDetailsData
        var isProductSelectedDuringLoad = false
        // When this preference equals "yes", the warranty is forced on and the tick is hidden, so
        // the user cannot untick it.
        if ((StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String) == "yes") {
            binding.cbProductSelect.setImageResource(R.drawable.checkbox_selected)
            binding.cbProductSelect.tag = "1"
            binding.cbProductSelect.visibility = View.GONE
            isProductSelectedDuringLoad = true
        } else {
            if (mWarrantyDetailsData.isWarrantySelected == true) {
                binding.cbProductSelect.setImageResource(R.drawable.checkbox_selected)
                binding.cbProductSelect.tag = "1"
                isProductSelectedDuringLoad = true
            } else {
                isProductSelectedDuringLoad = false
            }
        }

        this.mWarrantySectionListener = mWarrantySectionListener
        // Called during binding so the listener learns the starting state without waiting for a
        // tap.
        mWarrantySectionListener.onWarrantySelectUnselect(isProductSelectedDuringLoad)
        val warrantyInfoObject = mWarrantyDetailsData.warrantyInfo

        binding.tvWarrantyTitle.text = ""

        val totalMonth = warrantyInfoObject.warrantyDuration

        // The duration is in months and is split into whole years plus the remainder, with a
        // plural "s" above 1. For example, 14 gives "1 year 2 months", 24 gives "2 years" and 5
        // gives "5 months". Then " Warranty + £" and the unit price are appended.
        val year = totalMonth / 12
        val month = totalMonth % 12
        var warrantyTime = if (year > 0 && month > 0) "$year year${if (year > 1) "s" else ""} $month month${if (month > 1) "s" else ""}"
        else if (year > 0) "$year year${if (year > 1) "s" else ""}" else "$month month${if (month > 1) "s" else ""}"
        warrantyTime += " Warranty + £${warrantyInfoObject.warrantyUnitPrice}"
        binding.tvWarrantyTitle.text = warrantyTime
    }

    data class WarrantyDetailsData(var warrantyInfo: WarrantyInfo, var isWarrantySelected: Boolean? = null)

    interface WarrantySectionListener {
        fun onClickViewMoreDetailsWarranty()
        fun onWarrantySelectUnselect(isSelected: Boolean)
    }
}
