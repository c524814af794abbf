/*
 * Backs a spinner of SpinWithTag values. The closed view uses the caller's layout and the
 * drop-down rows use select_option_item, and both pass through one shared bind step. The first
 * option is styled as a grey, shorter header row and every later option as a white, taller row.
 * Text comes from toString(), and a "(SOLD OUT)" marker is removed from it and shown as a separate
 * label. Both layouts must contain item_text, item_text_soldout and ll_option_item.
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
import com.dorleza.utils.SpinWithTag

class SelectOptionArrayAdapter<T : SpinWithTag?>(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    values: List<T>
) : ArrayAdapter<T>(context, layoutResource, values) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var position = position
        // Clamps an out-of-range position to the last item. For example, count 4 and position 6
        // gives 3, so getItem does not read past the end.
        if (position > count - 1) {
            position = count - 1
        }
        var view = createViewFromResource(position, convertView, parent, layoutResource)
        view = bindData(position, getItem(position), view)
        return view
    }
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var position = position
        if (position > count - 1) {
            position = count - 1
        }
        // Drop-down rows always use select_option_item, whatever layout was given to the
        // constructor.
        var view = createViewFromResource(position, convertView, parent, R.layout.select_option_item)
        view = bindData(position, getItem(position), view)
        return view
    }
    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): View {
        // A recycled view is returned as it is. bindData then resets every style, so nothing from
        // its old position carries over.
        return convertView ?: LayoutInflater.from(parent.context).inflate(
            layoutResource, parent,
            false
        )
    }
    /**
     * Sets both background colours, text colour, row height, text and sold-out label on every
     * call, since the view may be recycled from another position.
     */
    private fun bindData(position: Int, value: T?, view: View): View {
        val textView = view.findViewById<TextView>(R.id.item_text)
        val itemTextData = view.findViewById<TextView>(R.id.item_text_soldout)
        val selectionItemLayout = view.findViewById<LinearLayout>(R.id.ll_option_item)
        val text = value?.toString()
        // Changed in place and reassigned below, so the new size reaches the row.
        val layoutParams = selectionItemLayout.layoutParams

        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Index 0 is the header row at _28sdp high, and later rows are _35sdp high.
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
        // Reassigning through the setter requests a new layout, which editing the params object
        // alone does not.
        selectionItemLayout.layoutParams = layoutParams;

        // For example, "XL (SOLD OUT)" shows "XL" with the sold-out label visible.
        if (text != null && text.contains("(SOLD OUT)")) {
            val soldOutRemovedText = text.replace("(SOLD OUT)", "")
                .trim()
            textView.text = soldOutRemovedText
            itemTextData.visibility = View.VISIBLE
        } else {
            // A null item arrives here as null text and is shown as the word "null".
            textView.text = text.toString()
            itemTextData.visibility = View.GONE
        }
        return view
    }
}
