/*
 * Adapts a list of subscription frequencies for a spinner-style widget and shows each item's
 * title. Both the closed view and the drop-down row are inflated or reused by
 * createViewFromResource, then passed through bindData. bindData sets a white background, black
 * text, full width and a fixed height, and hides the sold-out label. Whichever layout is used must
 * contain item_text, item_text_soldout and ll_option_item, or binding throws.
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
import com.dorleza.repository.model.responseModel.SubscriptionFrequency

class SelectProductSubscriptionFrequencyAdapter<T : SubscriptionFrequency>(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    values: List<T>
) : ArrayAdapter<T>(context, layoutResource, values) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(position, convertView, parent, layoutResource)
        return bindData(position, getItem(position)?.title, view)
    }

    /**
     * The drop-down row ignores the constructor's layoutResource and always uses
     * select_option_item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(position, convertView, parent, R.layout.select_option_item)
        return bindData(position, getItem(position)?.title, view)
    }

    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int,
    ): View {
        // A recycled convertView is returned unchanged, so the layout argument only matters when a
        // new view is inflated. The position argument is not used.
        return convertView ?: LayoutInflater.from(parent.context)
            .inflate(layoutResource, parent, false)
    }

    private fun bindData(position: Int, value: String?, view: View): View {
        val tv = view.findViewById<TextView>(R.id.item_text)
        val sol = view.findViewById<TextView>(R.id.item_text_soldout)
        val linearLayout = view.findViewById<LinearLayout>(R.id.ll_option_item)
        val text = value?.toString()
        val params = linearLayout.layoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        tv.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        sol.setBackgroundColor(ContextCompat.getColor(context!!, android.R.color.white))
        tv.setTextColor(ContextCompat.getColor(context!!, R.color.font_color_black))
        // The height comes from the _35sdp dimension, and its float pixel value is truncated to an
        // Int.
        params.height = context!!.resources.getDimension(R.dimen._35sdp).toInt()
        linearLayout.layoutParams = params
        // Kotlin string concatenation turns a null title into the literal text "null".
        tv.text = "" + text
        // The sold-out label is hidden for every item, whatever the data.
        sol.visibility = View.GONE
        return view
    }
}
