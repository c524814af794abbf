/*
 * Shows program guide filters as rows with a label from fetchLabel() and a checkbox. Toggling a
 * box writes isItemSelected back into the shared list item, redraws that row, then tells the
 * listener set through setOnItemClickListener. With no listener set, the selection still changes
 * in the list but nobody is told.
 */
package com.dorleza.ui.adapter.watchtv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFilters

class RoaFilterCategoryAdapter(
    private var filterPrefViewList: List<ProgramGuideFilters>
) : RecyclerView.Adapter<RoaFilterCategoryAdapter.ViewHolder>() {

    private var filterTypeClickListener: FilterCategoryClickListener? = null
    /**
     * Starts at -1 and changes only through changeFilterTypePosition; binding never reads it.
     */
    var currentSlectedFilterTypePosition = -1

    interface FilterCategoryClickListener {
        fun onFilterCategoryClick(position: Int, isChecked: Boolean)
    }

    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val layoutReViews = itemVIew.findViewById(R.id.ConstraintLayoutReviews) as ConstraintLayout
        val layoutCateogry = itemVIew.findViewById(R.id.constraintLayoutCategory) as ConstraintLayout
        val tvFilterName: TextView = itemVIew.findViewById(R.id.tvStatus)
        val imageCircle: ImageView = itemVIew.findViewById(R.id.imageViewCircle)
        val checkBoxFilter: CheckBox = itemVIew.findViewById(R.id.filterCheckBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.filter_category_item, parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterPrefViewList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterPrefViewList[position].fetchLabel()
        // Holders are recycled, so the old listener is removed before isChecked is set. Otherwise
        // setting isChecked would fire the previous row's callback and overwrite that row's
        // selection.
        holder.checkBoxFilter.setOnCheckedChangeListener(null)
        holder.tvFilterName.text = item
        holder.checkBoxFilter.isChecked = filterPrefViewList[position].isItemSelected
        // The position is captured at bind time, so the lambda always writes to the index this
        // holder was last bound to.
        holder.checkBoxFilter.setOnCheckedChangeListener { _, isChecked ->
            filterPrefViewList[position].isItemSelected = isChecked
            // Redrawing the row runs onBindViewHolder again, which detaches this listener and
            // attaches a new one.
            notifyItemChanged(position)
            filterTypeClickListener?.onFilterCategoryClick(position, isChecked)
        }
    }


    fun changeFilterTypePosition(position: Int) {
        currentSlectedFilterTypePosition = position
    }

    fun setOnItemClickListener(listener: FilterCategoryClickListener) {
        filterTypeClickListener = listener
    }
}
