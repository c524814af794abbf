/*
 * Shows sort options as single-choice rows and highlights the entry whose filterFlag is true with
 * a grey background and semi-bold font. A row click moves the flag to that entry, rebinds every
 * row and passes the entry's value and label to the listener. setMatchesItemClickListener must
 * therefore be called before any row is clicked.
 */
package com.dorleza.ui.adapter.plp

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
import com.dorleza.repository.model.responseModel.plp.SortBy

class SortbyAdapter(
    private val context: Context,
    private var sortby: List<SortBy>?
) : RecyclerView.Adapter<SortbyAdapter.ViewHolder>() {

    private lateinit var mItemClickListener: SortListItemClickListener

    interface SortListItemClickListener {
        fun onClick(value: String?,label:String?)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_sortby, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.heading.text = sortby?.get(position)?.label

        // A null list, or a false or null flag, takes the else branch. That branch also clears the
        // font and background left from an earlier bind, such as after the selection moves to
        // another row.
        if (sortby?.get(position)?.filterFlag == true) {
            holder.headinglayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
            val regular: Typeface =
                Typeface.createFromAsset(context.assets, "fonts/OpenSans-SemiBold.ttf")
            holder.heading.setTypeface(regular)
        } else {
            val regular: Typeface =
                Typeface.createFromAsset(context.assets, "fonts/OpenSans-Regular.ttf")
            holder.heading.setTypeface(regular)
            holder.headinglayout.setBackgroundColor(Color.TRANSPARENT)
        }

        // Clearing every flag first keeps at most one row selected. notifyDataSetChanged then
        // rebinds all rows, so the row that was highlighted before turns transparent again. The
        // position used here is the one captured when the row was bound.
        holder.headinglayout.setOnClickListener { // Delete Selected status
            holder.headinglayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
            if (sortby != null) {
                for (item in sortby!!) {
                    item.filterFlag = false
                }

                sortby?.get(position)?.filterFlag = true

                notifyDataSetChanged()
                mItemClickListener.onClick(sortby?.get(position)?.value,sortby?.get(position)?.label)
            }
        }
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return sortby?.size ?: 0
    }


    fun setMatchesItemClickListener(listener1: SortListItemClickListener) {
        mItemClickListener = listener1
    }

    class ViewHolder : RecyclerView.ViewHolder {
        val heading: AppCompatTextView
        val headinglayout: ConstraintLayout
        constructor(view: View) : super(view) {
            heading = view.findViewById(R.id.tv_heading)
            headinglayout = view.findViewById(R.id.heading_layout)
        }
    }


}
