/*
 * Renders a size guide table in a RecyclerView, one list entry per row, with each row's cells
 * built while binding by inflating one text cell per column into a horizontal container. A cell
 * shows its label or, when that is empty, the metric value picked by measurementType. Typeface,
 * padding and gravity depend on whether the row is a heading and whether the cell is the first
 * column. Widths follow viewWidthWeightType. Both public fields are read on every bind, so a
 * change only shows in rows bound after it.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dorleza.R
import com.dorleza.databinding.ListitemPdpSizeGuideItemRowTextBinding
import com.dorleza.databinding.ListitemSizeguideRowSingleitemBinding
import com.dorleza.repository.model.responseModel.pdp.SizeGuideMeasurmentRow

class CustomViewPdpSizeGuideRowAdapter(private var context:Context, private var mValues: List<SizeGuideMeasurmentRow>) :
    RecyclerView.Adapter<CustomViewPdpSizeGuideRowAdapter.ViewHolder>() {
    /**
     * Used only for cells with an empty label: "cm" shows metric_cm, "in" shows metric_inches, and
     * any other value leaves the empty or null label in place.
     */
    var measurementType = "cm"
    /**
     * Only the exact value "fix" gives cells fixed widths; any other value, null included, uses
     * layout weights.
     */
    var viewWidthWeightType: String? = "weight"

    /**
     * Every position returns this one layout id, and onCreateViewHolder throws for any other id,
     * so a new row type must be added in both places.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.listitem_sizeguide_row_singleitem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = when (viewType) {
            R.layout.listitem_sizeguide_row_singleitem -> ListitemSizeguideRowSingleitemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val binding = holder.binding
        val rowItem = mValues[position]

        when (binding) {

            is ListitemSizeguideRowSingleitemBinding -> {
                // Even positions (0, 2, 4) get the gray color resource and odd positions get
                // white, which alternates the row shading.
                binding.clRootView.setBackgroundColor(
                    ContextCompat.getColor(context, if (position.rem(2) == 0) R.color.light_gray_color_2 else R.color.white)
                )

                binding.viewSeparator.visibility =
                    if (rowItem.listType == "heading") View.VISIBLE else View.GONE


                // Holders are recycled, so the previous row's cells must be removed first;
                // otherwise a reused row would keep its old columns and add new ones after them.
                binding.llRowSingleItem.removeAllViews()

                rowItem.list?.forEachIndexed { index, item ->
                    val bindingChild = ListitemPdpSizeGuideItemRowTextBinding.inflate(
                        LayoutInflater.from(context),
                        binding.llRowSingleItem,
                        false
                    )
                    var itemLabel: String? = item.label
                    // An explicit label always wins. For example, "S" is shown as it is, while an
                    // empty label with measurementType "in" shows metric_inches.
                    if (itemLabel.isNullOrEmpty()) {
                        if (measurementType == "cm") {
                            itemLabel = item.metric_cm
                        } else if (measurementType == "in") {
                            itemLabel = item.metric_inches
                        }
                    }

                    // heading rows are semi-bold, the first column bold, the rest regular
                    if(rowItem.listType == "heading") {
                        setFontTypeface(
                            bindingChild.textvalue,
                            "fonts/OpenSans-SemiBold.ttf"
                        )
                    } else if(index==0){
                        setFontTypeface(bindingChild.textvalue, "fonts/OpenSans-Bold.ttf")
                    } else {
                        setFontTypeface(bindingChild.textvalue, "fonts/OpenSans-Regular.ttf")
                    }

                    // The first column is left-aligned, with a start inset from a dimension
                    // resource (0 if that is unavailable). Every other column is centered with no
                    // left padding.
                    if(index==0){
                        bindingChild.textvalue.setPadding(
                            context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0,
                            bindingChild.textvalue.paddingTop,
                            bindingChild.textvalue.paddingRight,
                            bindingChild.textvalue.paddingBottom)
                        bindingChild.textvalue.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    } else {
                        bindingChild.textvalue.setPadding(0,
                            bindingChild.textvalue.paddingTop,
                            bindingChild.textvalue.paddingRight,
                            bindingChild.textvalue.paddingBottom)
                        bindingChild.textvalue.gravity = Gravity.CENTER
                    }
                    bindingChild.textvalue.text = itemLabel
                    if (viewWidthWeightType.equals("fix")) {
                        (bindingChild.mainLayout.layoutParams as LinearLayout.LayoutParams).apply {
                            width = when {
                                // The dimension in pixels is truncated to an int, multiplied by
                                // ll_weight and truncated again. With 100 px and ll_weight 1.5 the
                                // cell is 150 px wide, and with no weight it is 100 px.
                                item.ll_weight != null -> ((context.resources?.getDimension(
                                    R.dimen._54sdp
                                )?.toInt() ?: 0) * item.ll_weight!!).toInt()
                                else -> context.resources?.getDimension(R.dimen._54sdp)?.toInt()
                                    ?: 0
                            }
                        }

                    } else {
                        (bindingChild.mainLayout.layoutParams as LinearLayout.LayoutParams).apply {
                            // A zero width lets the weights split the row. Weights 2, 1 and 1 give
                            // half, a quarter and a quarter of the width, and a missing weight
                            // counts as 1.
                            weight = item.ll_weight ?: 1f
                            width = 0
                        }
                    }
                    binding.llRowSingleItem.addView(bindingChild.root)
                }

            }
        }
    }

    /**
     * Reads the font asset again on every call and swallows any exception.
     */
    private fun setFontTypeface(textView: TextView, fontPath: String) {
        try {
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            textView.typeface = typeface
        } catch (e: Exception) {
            // keep the current typeface if the font asset cannot be loaded
        }
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
