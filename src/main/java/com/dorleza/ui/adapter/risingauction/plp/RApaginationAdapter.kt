/*
 * Shows page numbers as a row of tappable labels and highlights the one whose index is stored in
 * shared preferences under ApiUtils.SELECTEDROW. Each bind rereads that stored index. A tap writes
 * the tapped position there and hands it to the listener's onProductItemClick. The adapter calls
 * no notify method itself, so the highlight moves only when rows are bound again.
 */
package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.RApaginationModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

class RApaginationAdapter(
    private val context: Context,
    private val mList: List<RApaginationModel>
) : RecyclerView.Adapter<RApaginationAdapter.ViewHolder>() {
    private var selectedRow = 0
    /**
     * lateinit: must be set through setPaginationItemClickListener before any tap, or the tap
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: PaginationItemClickListener

    fun setPaginationItemClickListener(listener1: PaginationItemClickListener) {
        mItemClickListener = listener1
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView

        init {
            textView = itemView.findViewById(R.id.textView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ra_pagination_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mList[position]
        holder.textView.text = model.count.toString()
        // Defaults to 0 when nothing is stored, so the first item is highlighted at the start.
        selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SELECTEDROW, 0, context) as Int
        if (position == selectedRow) {
            holder.textView.setBackgroundResource(R.drawable.pagination_rounded_bg)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Both branches set background and text color, so a recycled view drops the highlight
            // of the position it showed before.
            holder.textView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.grey_checkbox))
        }
        holder.textView.setOnClickListener {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.SELECTEDROW, position, context)
            mItemClickListener.onProductItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
