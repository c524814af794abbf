/*
 * Lists filter categories, each with an optional count badge, and highlights one of them as
 * current. rowIndex holds the highlighted position, starting from categoryCountPosition. It moves
 * when a row is tapped or when setFilterCount is called, and each move rebinds the whole list so
 * the previous highlight is cleared. Taps also pass the position to FilterTypeClickListener.
 */
package com.dorleza.ui.adapter.plp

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

class FilterTypeAdapter(private val mCtx: Context,
                        categoryCountPosition :Int, private val filterPrefViewList: List<FilterCategory>): RecyclerView.Adapter<FilterTypeAdapter.ViewHolder>() {

    interface FilterTypeClickListener{
        fun onFilterTypeClick(position: Int)
    }

    private var filterTypeClickListener: FilterTypeClickListener? = null
    private var rowIndex  :Int=  categoryCountPosition
    private var count :Int = 0




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.filter_type_list_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return filterPrefViewList.size
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val categoryName: String? =filterPrefViewList[position].categoryName
        holder.tvFilterName.text = categoryName
        // count is a shared field overwritten on every bind, so it holds only the value of the row
        // being bound. A value of zero hides the badge.
        count=filterPrefViewList[position].count

        if(count==0){
            holder.textViewCount.visibility=View.GONE
        }else{
            holder.textViewCount.visibility=View.VISIBLE
            holder.textViewCount.text=count.toString()
        }

        // The highlight moves before the listener is called, so the tapped row is already the
        // current one when the caller reacts.
        holder.clListItemLayout.setOnClickListener {
            rowIndex  = position
            notifyDataSetChanged()
            filterTypeClickListener?.onFilterTypeClick(position=position)

        }
        // The highlighted row is purple semi-bold on white, and the others are black regular on
        // light grey. Both branches set the colour, font and background, so a recycled row loses
        // its old style.
        if (rowIndex == position) {
            holder.tvFilterName.setTextColor(Color.parseColor("#492565"))
            val supportLibrarySemiBold: Typeface = Typeface.createFromAsset(mCtx.getAssets(), "fonts/OpenSans-SemiBold.ttf")
            holder.tvFilterName.getTypeface()
            holder.clListItemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.tvFilterName.setTypeface(supportLibrarySemiBold)

        } else {
            holder.tvFilterName.setTextColor(Color.parseColor("#000000"))
            val supportLibrarySemiBold: Typeface = Typeface.createFromAsset(mCtx.getAssets(), "fonts/OpenSans-Regular.ttf")
            holder.tvFilterName.setTypeface(supportLibrarySemiBold)
            holder.clListItemLayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
        }
    }

    /**
     * Writes the count into the FilterCategory at position, in the list the adapter shares with
     * its caller, and highlights that row. A position outside the list throws.
     */
    fun setFilterCount(count :Int,position :Int){
        filterPrefViewList[position].count=count
        rowIndex  = position
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: FilterTypeClickListener){
        filterTypeClickListener = listener
    }


    class ViewHolder(itemVIew: View): RecyclerView.ViewHolder(itemVIew)
    {
        val clListItemLayout: ConstraintLayout = itemVIew.findViewById(R.id.clListItemLayout)
        val tvFilterName: TextView =itemVIew.findViewById(R.id.tvFilterName)
        val textViewCount: TextView =itemVIew.findViewById(R.id.textViewCategoryCount)
    }
}
