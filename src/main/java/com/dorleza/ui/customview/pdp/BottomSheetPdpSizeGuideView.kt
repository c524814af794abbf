package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpSizeGuideBinding
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.SizeGuideHowToMeasureItem
import com.dorleza.repository.model.responseModel.pdp.SizeGuideMeasurmentListItem
import com.dorleza.ui.adapter.pdp.CustomViewPdpSizeGuideDataListAdapter
import com.dorleza.ui.adapter.pdp.ProductSizeGuideHowToMeasureListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The size guide sheet of the product page, from the page's content slot: a "Size guide" tab with
 * the measurement tables of one category (category chips, cm or inch) and a "How to measure" tab
 * with the steps for that category. It opens on the product's own category when there is one.
 */
class BottomSheetPdpSizeGuideView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), CustomViewPdpSizeGuideDataListAdapter.SizeGuideMeasurmentClickListener {

    /**
     * Inflated with no parent: the root becomes the dialog's content, not a child of this view.
     */
    private val binding: BottomsheetPdpSizeGuideBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.bottomsheet_pdp_size_guide, null, false
    )
    private val bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
    private var contentSlotResponse: GenericContentSlotResponse? = null
    private var activeCategory = ""
    private var measurementType = "cm"
    private var isDefaultCategoryIdentified = false
    private var isHowToMeasureShown = false
    private val sizeGuideItems = ArrayList<SizeGuideMeasurmentListItem>()
    private val sizeGuideAdapter = CustomViewPdpSizeGuideDataListAdapter(context, sizeGuideItems)
    private val howToMeasureAdapter = ProductSizeGuideHowToMeasureListAdapter(context)

    init {
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.rvSizeGuideList.layoutManager = LinearLayoutManager(context)
        sizeGuideAdapter.setMatchesItemClickListener(this)
        binding.ivClosealert.setOnClickListener { dismiss() }
        binding.tvSizeGuide.setOnClickListener { showTab(false) }
        binding.tvHowToMeasure.setOnClickListener { showTab(true) }
    }

    fun show(response: GenericContentSlotResponse?, identifiedProductCategory: String?) {
        contentSlotResponse = response
        val categories = response?.sizeGuide?.mapNotNull { it.category } ?: emptyList()
        val productCategory = identifiedProductCategory?.lowercase()
        // The product's category when the guide has it, else the first one of the guide.
        isDefaultCategoryIdentified = productCategory != null && categories.contains(productCategory)
        activeCategory = if (isDefaultCategoryIdentified) productCategory!! else categories.firstOrNull() ?: ""
        showTab(false)
        bottomSheetDialog.show()
    }

    private fun showTab(howToMeasure: Boolean) {
        isHowToMeasureShown = howToMeasure
        val active = ContextCompat.getColor(context, R.color.black)
        val inactive = ContextCompat.getColor(context, R.color.d_gray)
        binding.tvSizeGuide.setTextColor(if (howToMeasure) inactive else active)
        binding.tvHowToMeasure.setTextColor(if (howToMeasure) active else inactive)
        binding.viewBottomLineSizeGuide.visibility = if (howToMeasure) View.INVISIBLE else View.VISIBLE
        binding.viewBottomLineHowToMeasure.visibility = if (howToMeasure) View.VISIBLE else View.INVISIBLE
        if (howToMeasure) {
            binding.rvSizeGuideList.adapter = howToMeasureAdapter
            howToMeasureAdapter.updateData(howToMeasureItems(activeCategory))
        } else {
            binding.rvSizeGuideList.adapter = sizeGuideAdapter
            setSizeGuideItems()
        }
    }

    /**
     * A header row for the category (its chips hidden when the product's category is known), then
     * the category's tables.
     */
    private fun setSizeGuideItems() {
        val tables = contentSlotResponse?.sizeGuide?.filter { it.category == activeCategory } ?: emptyList()
        sizeGuideItems.clear()
        sizeGuideItems.add(
            SizeGuideMeasurmentListItem(
                null, activeCategory, null,
                isDefaultCategoryIdentified = isDefaultCategoryIdentified
            )
        )
        sizeGuideItems.addAll(tables)
        sizeGuideAdapter.measurementType = measurementType
        sizeGuideAdapter.notifyDataSetChanged()
    }

    private fun howToMeasureItems(category: String): List<SizeGuideHowToMeasureItem> {
        val howToMeasure = contentSlotResponse?.howToMeasure ?: return emptyList()
        return when (category) {
            "clothing" -> howToMeasure.Clothing
            "ring" -> howToMeasure.Ring
            "bras" -> howToMeasure.Bras
            "shapers" -> howToMeasure.Shapers
            "socks" -> howToMeasure.Socks
            "shoes" -> howToMeasure.Shoes
            "jackets" -> howToMeasure.Jackets
            else -> null
        } ?: emptyList()
    }

    override fun onSizeGuideCategoryChange(activeCategory: String) {
        this.activeCategory = activeCategory
        setSizeGuideItems()
    }

    override fun onMeasurementTypeChange(activeMeasurement: String) {
        measurementType = activeMeasurement
        sizeGuideAdapter.measurementType = activeMeasurement
        sizeGuideAdapter.notifyDataSetChanged()
    }

    fun dismiss() {
        bottomSheetDialog.dismiss()
    }
}
