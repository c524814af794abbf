/*
 * Renders a spinner of SpinWithMlaTag values. The closed view is inflated from the caller's layout
 * and the drop-down rows from select_option_item, and bindData then styles both. Positions go
 * straight to getItem without clamping. Row 0 is styled as the grey header, and "(SOLD OUT)" is
 * moved from the text into its own label.
 */
package com.dorleza.ui.adapter.watchtv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.utils.SpinWithMlaTag

class SelectOptionSizeArrayAdapter<T : SpinWithMlaTag?>(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    values: List<T>
) : ArrayAdapter<T>(context, layoutResource, values) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(position, convertView, parent, layoutResource)
        // getItem receives the position unchanged, so it must be below count.
        return bindData(position, getItem(position), view)
    }
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows always use select_option_item, whatever layout was given to the
        // constructor.
        val view = createViewFromResource(position, convertView, parent, R.layout.select_option_item)
        return bindData(position, getItem(position), view)
    }
    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): View {
        // Reuses the recycled view when there is one. Otherwise it inflates the given layout,
        // which must contain item_text, item_text_soldout and ll_option_item.
        return convertView ?: LayoutInflater.from(parent.context).inflate(
            layoutResource, parent,
            false
        )
    }
    /**
     * Every style is set again on each call, so a recycled row never keeps the header or sold-out
     * look from its previous position.
     */
    private fun bindData(position: Int, value: T?, view: View): View {
        val textView = view.findViewById<TextView>(R.id.item_text)
        val itemTextData = view.findViewById<TextView>(R.id.item_text_soldout)
        val selectionItemLayout = view.findViewById<LinearLayout>(R.id.ll_option_item)
        val text = value?.toString()
        val layoutParams = selectionItemLayout.layoutParams

        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Index 0 gets the grey background, lighter text and _28sdp height. Every other row is
        // white at _35sdp.
        if (position == 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.dropdown_disabled_bg))
            textView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.dropdown_disabled_bg
                )
            )
            itemTextData.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.dropdown_disabled_bg
                )
            )
            textView.setTextColor(ContextCompat.getColor(context, R.color.font_color_black_2))
            val height = context.resources.getDimension(R.dimen._28sdp).toInt()
            layoutParams.height = height
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            textView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            itemTextData.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            textView.setTextColor(ContextCompat.getColor(context, R.color.font_color_black))
            val height = context.resources.getDimension(R.dimen._35sdp).toInt()
            layoutParams.height = height
        }
        // Reassigning through the setter requests a new layout for the changed height.
        selectionItemLayout.layoutParams = layoutParams;

        // For example, "M (SOLD OUT)" becomes "M" with the sold-out label shown.
        if (text != null && text.contains("(SOLD OUT)")) {
            val soldOutRemovedText = text.replace("(SOLD OUT)", "")
                .trim()
            textView.text = soldOutRemovedText
            itemTextData.visibility = View.VISIBLE
        } else {
            // A null item shows the word "null" here, because toString is called on the null text.
            textView.text = text.toString()
            itemTextData.visibility = View.GONE
        }
        return view
    }
}
