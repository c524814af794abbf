/*
 * Shows the option rows of one filter category. Each row has a checkbox and a label whose trailing
 * parenthesised part is drawn in grey. The filterFlag on each SortBy in filterPrefViewList is the
 * selection state: binding reads it, while the checkbox and a tap on the row both write it,
 * request a rebind and then tell FilterTypeClickListener the position and the new state. When
 * categoryNamePos is "Price", selecting an option clears every option with a different label, so
 * only one label stays selected; other categories allow several. setData swaps in a new list and
 * category name.
 */
package com.dorleza.ui.adapter.plp

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.repository.model.responseModel.plp.SortBy

class FilterCategoryAdapter(private val mCtx: Context,
                            private var filterPrefViewList: List<SortBy>,
                            private var categoryNamePos: String
) : RecyclerView.Adapter<FilterCategoryAdapter.ViewHolder>() {

    interface FilterTypeClickListener{
        fun onItemClick(position: Int, checkBoxStatus: Boolean)
    }

    private var filterTypeClickListener: FilterTypeClickListener? = null
    private var rowIndex  :Int= 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.filter_category_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return filterPrefViewList.size
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val categoryName: String? =filterPrefViewList[position].label
        // The old listener is removed before isChecked is set. Otherwise, setting the state on a
        // recycled holder would fire the previous row's listener and change that row's model.
        holder.checkBoxFilter.setOnCheckedChangeListener(null)
        val filterFlagstatus: Boolean=filterPrefViewList[position].filterFlag

        holder.checkBoxFilter.isChecked = filterFlagstatus
        // The grey span starts just after the text before the last "(", counting the space
        // inserted below. Example: label "Red(12)" gives originalText "Red", finalText "12)", the
        // text "Red (12)" and indexPosition 4, so "(12)" at indices 4 to 8 is grey. A null label
        // throws.
        val indexPosition:Int=  categoryName!!.substringBeforeLast("(").length+1
        var originalText = categoryName.substringBeforeLast("(")
        var finalText = categoryName.substringAfterLast("(")

        val spannable = SpannableString("$originalText ($finalText")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#AAAAAA")), indexPosition, spannable.length,
            0
        )
        holder.tvFilterName.text = spannable

        // Selected rows are purple semi-bold and the others black regular. The typeface is loaded
        // from assets on every bind, and the grey span set above still colours its range over this
        // text colour.
        if(filterPrefViewList[position].filterFlag){
            holder.tvFilterName.setTextColor(Color.parseColor("#492565"))
            val supportLibrarySemiBold: Typeface = Typeface.createFromAsset(mCtx.getAssets(), "fonts/OpenSans-SemiBold.ttf")
            holder.tvFilterName.setTypeface(supportLibrarySemiBold)
        }else{
            holder.tvFilterName.setTextColor(Color.parseColor("#000000"))
            val supportLibrarySemiBold: Typeface = Typeface.createFromAsset(mCtx.getAssets(), "fonts/OpenSans-Regular.ttf")
            holder.tvFilterName.setTypeface(supportLibrarySemiBold)
        }

        // This listener is attached after isChecked was set, so only user changes reach it.
        // Checking a Price option clears every other label before setting this one, while
        // unchecking only clears this row.
        holder.checkBoxFilter.setOnCheckedChangeListener{ compoundButton: CompoundButton, checkBoxStatus: Boolean ->
            if(checkBoxStatus){

                if(categoryNamePos=="Price"){

                    // Options are matched by label, so all options sharing this label end up
                    // selected together.
                    for (mFilterPref in filterPrefViewList){

                        if(mFilterPref.label != filterPrefViewList[position].label ){

                            mFilterPref.filterFlag=false

                        } else{
                            mFilterPref.filterFlag=true
                        }
                    }
                    // The rebind is only requested here and runs on a later layout pass, so the
                    // rows read the flags written after this call.
                    notifyDataSetChanged()
                    filterPrefViewList[position].filterFlag=true
                    filterTypeClickListener?.onItemClick(position=position,checkBoxStatus=checkBoxStatus)

                }else{

                    notifyDataSetChanged()
                    filterPrefViewList[position].filterFlag=true
                    filterTypeClickListener?.onItemClick(position=position,checkBoxStatus=checkBoxStatus)
                }

            }else{

                notifyDataSetChanged()
                filterPrefViewList[position].filterFlag=false
                filterTypeClickListener?.onItemClick(position=position,checkBoxStatus=checkBoxStatus)
            }
        }

        // A tap on the row toggles the option from its current flag, using the same rules as the
        // checkbox. It reports the new state explicitly because no checkbox event carries it.
        holder.layoutCateogry.setOnClickListener {

            if(filterPrefViewList[position].filterFlag){

                notifyDataSetChanged()
                filterPrefViewList[position].filterFlag=false
                filterTypeClickListener?.onItemClick(position=position,checkBoxStatus=false)
            }
            else{

                if(categoryNamePos=="Price"){

                    for (mFilterPref in filterPrefViewList){

                        if(mFilterPref.label!=filterPrefViewList[position].label ){

                            mFilterPref.filterFlag=false

                        } else{
                            mFilterPref.filterFlag=true
                        }
                    }
                    notifyDataSetChanged()
                    filterPrefViewList[position].filterFlag=true
                    filterTypeClickListener?.onItemClick(position=position,checkBoxStatus=true)

                }else{

                    notifyDataSetChanged()
                    filterPrefViewList[position].filterFlag=true
                    filterTypeClickListener?.onItemClick(position=position,checkBoxStatus=true)
                }
            }
        }
    }

    /**
     * Replaces the list and the category name together, so the Price single-selection rule follows
     * the new category, then rebinds every row.
     */
    fun setData(sortedList : ArrayList<SortBy>, categoryTypeName: String){
        this.filterPrefViewList = sortedList
        this.categoryNamePos = categoryTypeName
        notifyDataSetChanged()

    }

    fun setOnItemClickListener(listener: FilterTypeClickListener){
        filterTypeClickListener=listener
    }


    /**
     * Each view id must exist in filter_category_item, because a missing id fails on the non-null
     * property when the holder is built.
     */
    class ViewHolder(itemVIew: View): RecyclerView.ViewHolder(itemVIew)
    {
        val layoutReViews: ConstraintLayout = itemVIew.findViewById(R.id.ConstraintLayoutReviews)
        val layoutCateogry: ConstraintLayout = itemVIew.findViewById(R.id.constraintLayoutCategory)
        val tvFilterName: TextView =itemVIew.findViewById(R.id.tvStatus)
        val imageCircle: ImageView = itemVIew.findViewById(R.id.imageViewCircle)
        val checkBoxFilter: CheckBox =itemVIew.findViewById(R.id.filterCheckBox)
    }
}
