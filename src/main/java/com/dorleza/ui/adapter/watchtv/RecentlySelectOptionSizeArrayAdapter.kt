/*
 * Drop-down adapter for RecentlySizeValue items that turns each item's toString into a row and
 * shows a sold-out label when the text carries "(SOLD OUT)". The collapsed view uses the layout
 * given to the constructor, and the drop-down rows use R.layout.select_option_item. Either one
 * reuses convertView when it is supplied and is then filled by bindData. The first row is styled
 * apart from the others, and each view must contain item_text, item_text_soldout and
 * ll_option_item.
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
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue

class RecentlySelectOptionSizeArrayAdapter<T : RecentlySizeValue> constructor(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    values: List<T>,
) : ArrayAdapter<T>(context, layoutResource, values) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = createViewFromResource(position, convertView, parent, layoutResource)
        return bindData(position, getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = createViewFromResource(
            position,
            convertView,
            parent,
            R.layout.select_option_item
        )
        return bindData(position, getItem(position), view)
    }

    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): View {
        // Inflation uses the parent's context and leaves attaching to the adapter view.
        val context = parent.context

        val view: View = convertView ?:
                LayoutInflater.from(context).inflate(layoutResource, parent, false)

        return view
    }

    private fun bindData(position: Int, value: T?, view: View): View {
        val textView: TextView = view.findViewById(R.id.item_text)
        val soldOutView: TextView = view.findViewById(R.id.item_text_soldout)
        val linearLayout: LinearLayout = view.findViewById(R.id.ll_option_item)
        // Row text is whatever RecentlySizeValue's toString returns.
        val text: String? = value?.toString()

        val params = linearLayout.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Position 0 gets the disabled colours and the shorter height, and every later position
        // gets white and the taller height. Every property is set in both branches because rows
        // are recycled between positions.
        if (position == 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.dropdown_disabled_bg))
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.dropdown_disabled_bg))
            soldOutView.setBackgroundColor(ContextCompat.getColor(context, R.color.dropdown_disabled_bg))
            textView.setTextColor(ContextCompat.getColor(context, R.color.font_color_black_2))
            params.height = (context.resources.getDimension(R.dimen._28sdp)).toInt()
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            textView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            soldOutView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            textView.setTextColor(
                ContextCompat.getColor(context, R.color.font_color_black)
            )
            params.height = (context.resources.getDimension(R.dimen._35sdp)).toInt()
        }
        linearLayout.layoutParams = params


        // Example: "XL (SOLD OUT)" is shown as "XL" with the sold-out label visible. Otherwise the
        // full text is shown and the label is removed from the layout.
        if (text != null && text.contains("(SOLD OUT)")) {
            textView.text = text.replace("(SOLD OUT)", "").trim()
            soldOutView.visibility = View.VISIBLE
        } else {
            textView.text = text.toString()
            soldOutView.visibility = View.GONE
        }
        return view
    }
}
