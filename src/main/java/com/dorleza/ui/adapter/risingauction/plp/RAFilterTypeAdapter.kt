/*
 * Shows a list of filter categories, each with its name and an optional count badge, and
 * highlights one row as the selected category. The selected index starts as the constructor's
 * categoryCountPosition. It moves either when a row is tapped or when setFilterCount is called,
 * and each change calls notifyDataSetChanged so every visible row rebinds and takes its selected
 * or unselected styling. Taps are passed on to a listener registered through
 * setOnItemClickListener; with none set, a tap still moves the highlight.
 */
package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.plp.FilterCategory

import java.util.Observable

class RAFilterTypeAdapter(
    private val mCtx: Context,
    categoryCountPosition: Int,
    private val filterPrefViewList: List<FilterCategory>
) : RecyclerView.Adapter<RAFilterTypeAdapter.ViewHolder>() {

    /**
     * Optional; the safe call in the click handler skips the callback while it is null.
     */
    private var filterTypeClickListener: FilterTypeClickListener? = null
    /**
     * Position of the highlighted row, compared with each bound position in onBindViewHolder, so a
     * value outside the list highlights no row.
     */
    private var rowIndex: Int = categoryCountPosition
    /**
     * Holds only the count of the row being bound at that moment and is overwritten on every bind.
     */
    private var count: Int = 0

    /**
     * Writes the count into the FilterCategory object at position and makes that row the
     * highlighted one; a position outside the list throws IndexOutOfBoundsException from the list
     * access.
     */
    fun setFilterCount(data: Int, position: Int) {
        filterPrefViewList[position].count = data
        rowIndex = position
        notifyDataSetChanged()
    }

    interface FilterTypeClickListener {
        fun onItemClick(position: Int)

        fun update(o: Observable?, response: Any?)
    }

    fun setOnItemClickListener(listener: FilterTypeClickListener) {
        this.filterTypeClickListener = listener
    }

    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val clListItemLayout: ConstraintLayout = itemVIew.findViewById(R.id.clListItemLayout)
        val tvFilterName: TextView = itemVIew.findViewById(R.id.tvFilterName)
        val textViewCount: TextView = itemVIew.findViewById(R.id.textViewCategoryCount)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_type_list_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterPrefViewList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val categoryName = filterPrefViewList[position].categoryName
        holder.tvFilterName.text = categoryName
        count = filterPrefViewList[position].count

        // A count of zero hides the badge: a count of 3 shows "3", while 0 shows no badge at all.
        if (count == 0) {
            holder.textViewCount.visibility = View.GONE
        } else {
            holder.textViewCount.visibility = View.VISIBLE
            holder.textViewCount.text = count.toString()
        }
        // The lambda keeps the position from this bind; the full refresh right after it rebinds
        // every row, so each row's captured position stays current.
        holder.clListItemLayout.setOnClickListener {
            rowIndex = position
            notifyDataSetChanged()
            filterTypeClickListener?.onItemClick(position)
        }
        // Both branches set text color, typeface and background, so a recycled view never keeps
        // the other state's styling.
        if (rowIndex == position) {
            holder.tvFilterName.setTextColor(Color.parseColor("#492565"))
            var typeface = holder.tvFilterName.getTypeface()
            holder.clListItemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))

            typeface =
                Typeface.createFromAsset(mCtx.assets, "fonts/OpenSans-SemiBold.ttf")
            holder.tvFilterName.typeface = typeface
        } else {
            holder.tvFilterName.setTextColor(Color.parseColor("#000000"))
            val typeface =
                Typeface.createFromAsset(mCtx.assets, "fonts/OpenSans-Regular.ttf")
            holder.tvFilterName.typeface = typeface
            holder.clListItemLayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
        }
    }

}
