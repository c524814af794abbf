/*
 * Shows the page-number buttons for bid history. The selected page index lives in shared
 * preferences under BIDHISTORYSELECTEDROW rather than in the adapter. Each bind reads that index
 * and highlights the matching number. A tap saves its position and then tells the
 * BidhistoryPaginationItemClickListener, which must be set first.
 */
package com.dorleza.ui.adapter.risingauction.manageauction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.RAbidhistoryPaginationModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData

class RABidhistoryPaginationAdapter(private val context: Context, private val mList: List<RAbidhistoryPaginationModel>) : RecyclerView.Adapter<RABidhistoryPaginationAdapter.ViewHolder>() {
    private var selectedRow = 0
    lateinit var mItemClickListener: BidhistoryPaginationItemClickListener

    fun setPaginationItemClickListener(listener1: BidhistoryPaginationItemClickListener) {
        this.mItemClickListener = listener1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the row layout from xml when needed
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ra_pagination_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]
        holder.textView.text = item.count.toString()
        // Read fresh on each bind, so a selection saved elsewhere shows on the next rebind. With
        // nothing stored, the default 0 highlights the first page. The cast throws if another type
        // was saved under the key.
        selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW, 0, context) as Int

        if (position == selectedRow){
            holder.textView.setBackgroundResource(R.drawable.pagination_rounded_bg)
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.textView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.grey_checkbox))
        }
        // The position is the one captured at bind time. Saving before the callback means a
        // listener that rebinds the list already sees the new selection. The adapter does not
        // refresh itself here.
        holder.textView.setOnClickListener {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, position, context)
            mItemClickListener.onBidhistoryProductItemClick(position)

        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }


    // stores and recycles views as they are scrolled off screen
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.textView)

    }

}
