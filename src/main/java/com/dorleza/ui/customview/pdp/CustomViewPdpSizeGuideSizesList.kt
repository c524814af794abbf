/*
 * Shows one size-guide measurement table, with a heading from the item's subtitle above a vertical
 * list of rows. The constructor creates the adapter around a row list that this view owns.
 * setUiData passes the unit and width-weight settings to the adapter, refills that same list in
 * place, refreshes it, and then sets the top padding from the item's position.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpSizeguideSizesListBinding
import com.dorleza.repository.model.responseModel.pdp.SizeGuideMeasurmentListItem
import com.dorleza.repository.model.responseModel.pdp.SizeGuideMeasurmentRow
import com.dorleza.ui.adapter.pdp.CustomViewPdpSizeGuideRowAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpSizeGuideSizesList : BaseCustomView {

    private val binding: CustomviewPdpSizeguideSizesListBinding
    /**
     * The adapter receives this list once, so later updates change its contents rather than
     * replacing it, and the adapter keeps seeing the same list.
     */
    private val mSizeGuideMeasurmentRowList = mutableListOf<SizeGuideMeasurmentRow>()
    private var adapter: CustomViewPdpSizeGuideRowAdapter? = null
    /**
     * Defaults to "cm"; setUiData sets it and copies it to the adapter, which formats the rows
     * with it.
     */
    var measurementType="cm"
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding =
            CustomviewPdpSizeguideSizesListBinding.inflate(
                inflater,
                this,
                true
            )
        initAdapter()
    }

    private fun initAdapter() {
        adapter = CustomViewPdpSizeGuideRowAdapter(context, mSizeGuideMeasurmentRowList)
        binding.rvSizeList.layoutManager = LinearLayoutManager(context)
        binding.rvSizeList.adapter = adapter
    }

    fun setUiData(
        mSizeGuideMeasurmentListItem: SizeGuideMeasurmentListItem,
        measurementType: String,
        itemPosition: Int
    ) {
        this.measurementType = measurementType
        adapter?.measurementType = measurementType
        adapter?.viewWidthWeightType = mSizeGuideMeasurmentListItem.viewWidthWeightType
        binding.tvHeadingText.text = mSizeGuideMeasurmentListItem.subtitle ?: ""
        if (mSizeGuideMeasurmentListItem.subtitle != null && mSizeGuideMeasurmentListItem.subtitle != "") {
            binding.tvHeadingText.visibility = View.VISIBLE
        }
        // Clearing first means a null row list leaves the table empty instead of showing the
        // previous item's rows.
        mSizeGuideMeasurmentRowList.clear()
        mSizeGuideMeasurmentListItem.list?.let { mSizeGuideMeasurmentRowList.addAll(it) }
        adapter?.notifyDataSetChanged()
        // The item at position 1 gets a smaller top spacing than the others
       val topPadding= if (itemPosition==1) {
            context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt()?:0
        } else {
           context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt()?:0
        }
        // Only the top padding changes. getDimension gives pixels, which toInt truncates, and 0 is
        // used if resources are unavailable.
        binding.constRootView.setPadding(binding.constRootView.paddingStart,topPadding,binding.constRootView.paddingRight, binding.constRootView.paddingBottom)

    }

}
