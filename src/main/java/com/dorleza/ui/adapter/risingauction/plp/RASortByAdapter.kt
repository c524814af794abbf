/*
 * Lists sort options by label, marks each option whose isSelected flag is true, and reports a tap
 * to the listener set through setMatchesItemClickListener. A tap clears isSelected on every SortBy
 * in the list, sets it on the tapped one and redraws all rows, so after a tap at most one option
 * stays marked. Before the first tap, the flags the list arrived with are shown as they are.
 */
package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.SortBy

class RASortByAdapter(
    private val context: Context,
    private var sortby: List<SortBy>?
) :
    RecyclerView.Adapter<RASortByAdapter.ViewHolder>() {
    /**
     * lateinit: a row tap before setMatchesItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: SortListItemClickListener

    interface SortListItemClickListener {
        fun onClick(value: String?, label: String?)
    }

    fun setMatchesItemClickListener(listener1: SortListItemClickListener) {
        mItemClickListener = listener1
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val heading: AppCompatTextView = view.findViewById(R.id.tv_heading)
        val headinglayout: ConstraintLayout = view.findViewById(R.id.heading_layout)

    }

    override fun getItemCount(): Int {
        // The list must be non-null here; a null list makes the !! throw NullPointerException.
        return sortby!!.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.adapter_sortby, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val heading = holder.heading
        heading.text = sortby?.get(position)?.label
        if (sortby?.get(position)?.isSelected == true) {
            holder.headinglayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
            val typeface =
                Typeface.createFromAsset(context.assets, "fonts/OpenSans-SemiBold.ttf")
            holder.heading.typeface = typeface
        } else {
            val typeface = Typeface.createFromAsset(context.assets, "fonts/OpenSans-Regular.ttf")
            holder.heading.typeface = typeface
            holder.headinglayout.setBackgroundColor(Color.TRANSPARENT)
        }

        // Coloring the row at once gives feedback before the full rebind that follows restyles it.
        holder.headinglayout.setOnClickListener {
            holder.headinglayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
            sortby?.let {
                for (iteamSortBy: SortBy in it) {
                    iteamSortBy.isSelected = false
                }
                it[position].isSelected = true
                notifyDataSetChanged()
                val value = it[position].value
                val label = it[position].label
                // Passes the tapped option's value and label, either of which may be null.
                mItemClickListener.onClick(value, label)
            }
        }
    }

    /**
     * Returning the position gives each row its own view type, so a ViewHolder is never reused for
     * a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
