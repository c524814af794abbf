/*
 * Shows product feature key/value rows in a RecyclerView. It picks a row holder from each
 * FeatureItem's viewType and styles the row according to whether isCallingFromLiveTv is true.
 * getItemViewType and onBindViewHolder both read list[position].viewType, so the holder built in
 * onCreateViewHolder matches the cast made at bind time. The status flag, changed through setData,
 * caps the row count at five while true and shows the whole list while false. Both holders use
 * setFontTypeface to load asset fonts, but they apply the white background and the drawable
 * background in opposite cases.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.FeatureItem

/**
 * isCallingFromLiveTv is nullable; null and false both take the non-live-TV styling because bind
 * checks for == true.
 */
class ProductDetailsCustomAdapter(private val context: Context, var list: ArrayList<FeatureItem>,var status :Boolean,  val isCallingFromLiveTv: Boolean?=null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are compared against FeatureItem.viewType, and any value other than
     * VIEW_TYPE_ONE is handled as the second type.
     */
    companion object {
        const val VIEW_TYPE_ONE = 1
        const val VIEW_TYPE_TWO = 2
    }

    /**
     * Both branches inflate the same layout, so the two holders differ only in how bind styles the
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ONE) {
            val view = LayoutInflater.from(context).inflate(R.layout.product_details_view_1, parent, false)
            View1ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.product_details_view_1, parent, false)
            View2ViewHolder(view)
        }
    }
    /**
     * Switches between the capped and the full row count; notifyDataSetChanged redraws every row
     * because the count itself may change.
     */
    fun setData(status : Boolean){
        this.status = status
        notifyDataSetChanged()
    }
    /**
     * With status true the adapter reports 5 rows whatever the list size, so list is expected to
     * hold at least five entries then; for example, a list of 8 shows 5 rows when status is true
     * and 8 when it is false.
     */
    override fun getItemCount(): Int {
        return if(status) 5 else list.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        // This must agree with getItemViewType for the cast below to succeed: a row whose viewType
        // is 1 was given a View1ViewHolder by onCreateViewHolder.
        if (item?.viewType == VIEW_TYPE_ONE) {
            val view1Holder = holder as View1ViewHolder
            view1Holder.bind(position)
        } else {
            val view2Holder = holder as View2ViewHolder
            view2Holder.bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws a NullPointerException when an item's viewType is null, so every
        // FeatureItem must carry a viewType.
        return list[position]?.viewType!!
    }

    private inner class View1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var message: TextView = itemView.findViewById(R.id.textView)
        var value: TextView = itemView.findViewById(R.id.textViewValue)
        var layoutBG: ConstraintLayout = itemView.findViewById(R.id.constraintProductDetailsItem)

        fun bind(position: Int) {
            val item = list[position]
            message.text = item?.key
            value.text = item?.value

            // isCallingFromLiveTv is fixed for the adapter, so every row takes the same branch and
            // recycled views never need the other branch's colours, fonts or padding undone.
            if (isCallingFromLiveTv == true) {
                layoutBG.setBackgroundColor( Color.parseColor("#FFFFFF"))
                message.setTextColor(ContextCompat.getColor(context, R.color.font_color_darkblack))
                value.setTextColor(ContextCompat.getColor(context, R.color.font_color_darkblack))
                setFontTypeface(value, "fonts/OpenSans-Bold.ttf")
                setFontTypeface(message, "fonts/OpenSans-SemiBold.ttf")
                // getDimension returns pixels as a float and toInt truncates it; that value sets
                // top and bottom padding, while left and right padding are kept.
                val dd = context.resources.getDimension(R.dimen._12sdp).toInt()
                layoutBG.setPadding(layoutBG.paddingLeft, dd, layoutBG.paddingRight, dd)

            } else {
                layoutBG.setBackgroundResource(R.drawable.pdp_product_detail_bg)

            }
        }
    }

    private inner class View2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutBG: ConstraintLayout = itemView.findViewById(R.id.constraintProductDetailsItem)
        var message: TextView = itemView.findViewById(R.id.textView)
        var value: TextView = itemView.findViewById(R.id.textViewValue)

        fun bind(position: Int) {
            val item = list[position]
            message.text = item?.key
            value.text = item?.value
            // Live TV rows here get the drawable and other rows plain white, the reverse of
            // View1ViewHolder; text colour, fonts and padding are the same.
            if (isCallingFromLiveTv == true) {
                layoutBG.setBackgroundResource(R.drawable.pdp_product_detail_bg)
                message.setTextColor(ContextCompat.getColor(context, R.color.font_color_darkblack))
                value.setTextColor(ContextCompat.getColor(context, R.color.font_color_darkblack))
                setFontTypeface(value, "fonts/OpenSans-Bold.ttf")
                setFontTypeface(message, "fonts/OpenSans-SemiBold.ttf")
                val dd = context.resources.getDimension(R.dimen._12sdp).toInt()
                layoutBG.setPadding(layoutBG.paddingLeft, dd, layoutBG.paddingRight, dd)
            } else {
                layoutBG.setBackgroundColor( Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * Runs on every bind of a live TV row, and any exception from createFromAsset, such as a
     * missing asset, is caught and ignored.
     */
    private  fun setFontTypeface(textView: TextView, fontPath: String) {
        try {
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            textView.typeface = typeface
        } catch (e: Exception) {
            // Keep the current typeface if the font can't be loaded
        }
    }
}
