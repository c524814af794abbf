/*
 * Shows a horizontal list of product color variants under a title naming the selected variant, and
 * passes taps on a variant to an outside listener. Each constructor inflates the layout and builds
 * the adapter once, handing it this view's own list. setDataOnAdapter later refills that same list
 * in place and notifies the adapter, hiding the whole block when the input is null or empty. Item
 * clicks reach this view through the adapter's listener interface, which it implements, and go on
 * to the registered ColorVariantChangeListener.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.CustomviewColorVariationBinding
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.ui.adapter.pdp.ColorVariationAdapter

class ColorVariationCustomView : RelativeLayout, ColorVariationAdapter.ColorVariationItemListener {

    /**
     * The adapter holds this same list instance, so it must be changed in place (clear and
     * addAll), never reassigned, or the adapter would keep showing the old list.
     */
    private val dataList = ArrayList<ProductColorVariation>()
    private var colorVariantListener: ColorVariantChangeListener? = null
    private lateinit var viewBinding: CustomviewColorVariationBinding
    private lateinit var dataAdapter: ColorVariationAdapter

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.customview_color_variation, this, true
        )
        setAdapter()
    }

    fun setAdapter() {
        dataAdapter = ColorVariationAdapter(context, dataList, 0, this)
        viewBinding.rvColorvariation.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewBinding.rvColorvariation.adapter = dataAdapter
    }

    fun setDataOnAdapter(colorVariants: ArrayList<ProductColorVariation>?) {
        // Clearing comes before the null and empty checks, so a null or empty input also leaves
        // the shared list empty.
        dataList.clear()
        if (colorVariants != null) {
            if (colorVariants.isNotEmpty()) {
                dataList.addAll(colorVariants)
                // The first variant whose selected flag is true names the title; if none is
                // selected, the title is the label followed by a space and nothing else.
                val selectedVariant = dataList.filter { it.selected == true }.firstOrNull()
                val selectedVariantName = selectedVariant?.name ?: ""
                viewBinding.tvTitle.text = context.getString(R.string.selected_color) + " " + selectedVariantName
                dataAdapter.notifyDataSetChanged()
                viewBinding.mainConstaint.visibility = View.VISIBLE
            }else{
                viewBinding.mainConstaint.visibility = View.GONE
            }
        }else{
            viewBinding.mainConstaint.visibility = View.GONE
        }
    }
    override fun onItemClick(_item: ProductColorVariation) {
        // Taps are dropped silently until setColorVariantListener has been called.
        colorVariantListener?.onSelectVariant(_item)
    }

    interface ColorVariantChangeListener {
        fun onSelectVariant(colorVariant: ProductColorVariation)
    }

    fun setColorVariantListener(colorVariantListener: ColorVariantChangeListener) {
        this.colorVariantListener = colorVariantListener
    }
}
