/*
 * Shows the options of one filter category as checkable rows and keeps their selection in the
 * isSelected flag of the SortBy objects themselves. Each bind splits a label of the form
 * name(count), styles it by category and selection, then attaches a checkbox listener and a row
 * click listener. Both handlers change flags in the shared list, redraw every row with
 * notifyDataSetChanged and report the position and new state to the registered
 * FilterTypeClickListener. The categories "Price" and "Shop By Duration" keep one label selected;
 * any other category lets several be selected.
 */
package com.dorleza.ui.adapter.risingauction.plp

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorleza.R
import com.dorleza.repository.model.responseModel.risingaction.SortBy

class RaFilterCategoryAdapter(private val mCtx: Context,
                              private var filterPrefViewList: List<SortBy>,
                              categoryName: String) : RecyclerView.Adapter<RaFilterCategoryAdapter.ViewHolder>() {

    private var rowIndex = 0
    private var filterTypeClickListener: FilterTypeClickListener? = null
    /**
     * Category name compared against "Price" and "Shop By Duration" to choose the label format and
     * the selection rule; setData replaces it.
     */
    private var categoryNamePos = ""

    init {
        categoryNamePos = categoryName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterPrefViewList.size
    }

    class ViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
        val layoutReViews: ConstraintLayout = itemVIew.findViewById(R.id.ConstraintLayoutReviews)
        val layoutCateogry: ConstraintLayout = itemVIew.findViewById(R.id.constraintLayoutCategory)
        val tvFilterName: TextView = itemVIew.findViewById(R.id.tvStatus)
        val imageCircle: ImageView = itemVIew.findViewById(R.id.imageViewCircle)
        val checkBoxFilter: CheckBox = itemVIew.findViewById(R.id.filterCheckBox)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val label: String? = filterPrefViewList[position].label
        // The listener is cleared first so that setting isChecked on a recycled holder does not
        // fire the previous row's listener and change that row's flag.
        viewHolder.checkBoxFilter.setOnCheckedChangeListener(null)
        viewHolder.checkBoxFilter.isChecked = filterPrefViewList[position].isSelected
        if (categoryNamePos.equals("Shop By Duration")){
            // Duration rows turn the part after the last "(" into a suffix, with each "0)"
            // replaced by " Mins", and append it directly to the name after an "ENDS IN " prefix.
            val durantionName: String = label!!.substringBeforeLast("(")
            var durantionFinal:String=durantionName
            var durantionNum: String = label.substringAfterLast("(")
            if (durantionNum.contains("0)")){
                durantionNum=durantionNum.replace("0)"," Mins")
            }
            val text = "ENDS IN " + durantionFinal + durantionNum
            val spannalString = SpannableStringBuilder(text)
            val foregroundSpan =
                ForegroundColorSpan(Color.BLACK)
            val foregroundSpan1 =
                StyleSpan(Typeface.BOLD)
            // Style only the duration that follows the "ENDS IN " prefix
            spannalString.setSpan(
                foregroundSpan,
                8,
                (8 + durantionFinal.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannalString.setSpan(
                foregroundSpan1,
                8,
                (8 + durantionFinal.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewHolder.tvFilterName.setText(spannalString, TextView.BufferType.SPANNABLE)
        }
        else{
            // For example "Electronics(12)" gives name "Electronics" and tail "12)", so the text
            // is "Electronics (12)", and the span from index 12 to the end colors only "(12)". A
            // label without "(" yields the whole label for both parts.
            val reviewName: String = label!!.substringBeforeLast("(")
            val reviewNum: String = label.substringAfterLast("(")
            val text = reviewName + " " + "(" + reviewNum
            val spannalString = SpannableString(text)
            spannalString.setSpan(
                ForegroundColorSpan(Color.parseColor("#AAAAAA")),
                (reviewName.length + 1),
                spannalString.length,
                0
            )
            viewHolder.tvFilterName.text = spannalString
        }

        // The selected state sets the text color and font after the spans, and a
        // ForegroundColorSpan still wins over this color inside its range. Each bind loads the
        // font from assets again.
        if (filterPrefViewList[position].isSelected){
            viewHolder.tvFilterName.setTextColor(Color.parseColor("#492565"))
            val buyNowFont = Typeface.createFromAsset(mCtx.assets, "fonts/OpenSans-SemiBold.ttf")
            viewHolder.tvFilterName.setTypeface(buyNowFont)
        }else{
            viewHolder.tvFilterName.setTextColor(Color.parseColor("#000000"))
            val buyNowFont = Typeface.createFromAsset(mCtx.assets, "fonts/OpenSans-Regular.ttf")
            viewHolder.tvFilterName.setTypeface(buyNowFont)
        }


        // The lambda uses the position captured at bind time. In the two single-choice categories,
        // every entry whose label equals the tapped one becomes selected and all the others are
        // cleared. In other categories only the tapped entry changes.
        viewHolder.checkBoxFilter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                if (categoryNamePos.equals("Price")){
                    for (list in filterPrefViewList){
                        if (list.label != filterPrefViewList[position].label){
                            list.isSelected = false
                        }
                        else{
                            list.isSelected = true
                        }
                    }
                    notifyDataSetChanged()
                    filterPrefViewList.get(position).isSelected = true
                    filterTypeClickListener?.onItemClick(position,isChecked)
                }
                else if (categoryNamePos.equals("Shop By Duration")){
                    for (list in filterPrefViewList){
                        if (list.label != filterPrefViewList[position].label){
                            list.isSelected = false
                        }
                        else{
                            list.isSelected = true
                        }
                    }
                    notifyDataSetChanged()
                    filterPrefViewList.get(position).isSelected = true
                    filterTypeClickListener?.onItemClick(position,isChecked)
                }
                else{
                    notifyDataSetChanged()
                    filterPrefViewList.get(position).isSelected = true
                    filterTypeClickListener?.onItemClick(position,isChecked)
                }

            }else{
                notifyDataSetChanged()
                filterPrefViewList.get(position).isSelected = false
                filterTypeClickListener?.onItemClick(position,isChecked)
            }
        }


        // Tapping the row toggles the entry's current flag under the same rules as the checkbox
        // and passes the new state to the listener.
        viewHolder.layoutCateogry.setOnClickListener {
            if (filterPrefViewList[position].isSelected){
                notifyDataSetChanged()
                filterPrefViewList.get(position).isSelected = false
                filterTypeClickListener?.onItemClick(position,false)
            }else{
                if (categoryNamePos.equals("Price")){
                    for (list in filterPrefViewList){
                        if (list.label != filterPrefViewList[position].label){
                            list.isSelected = false
                        }
                        else{
                            list.isSelected = true
                        }
                    }
                    notifyDataSetChanged()
                    filterPrefViewList.get(position).isSelected = true
                    filterTypeClickListener?.onItemClick(position,true)
                }
                else if (categoryNamePos.equals("Shop By Duration")){
                    for (list in filterPrefViewList){
                        if (list.label != filterPrefViewList[position].label){
                            list.isSelected = false
                        }
                        else{
                            list.isSelected = true
                        }
                    }
                    notifyDataSetChanged()
                    filterPrefViewList.get(position).isSelected = true
                    filterTypeClickListener?.onItemClick(position,true)
                }
                else{
                    notifyDataSetChanged()
                    filterPrefViewList.get(position).isSelected = true
                    filterTypeClickListener?.onItemClick(position,true)
                }


            }
        }

    }

    /**
     * Replaces the list reference and the category name together, so that the rows are formatted
     * and selected for the new category, then rebinds all rows.
     */
    fun setData(sortedList:ArrayList<SortBy>,categoryTypeName: String){
        filterPrefViewList = sortedList
        categoryNamePos = categoryTypeName
        notifyDataSetChanged()
    }


    /**
     * Receives the adapter position and the state the entry now has. Its flag has already been set
     * when this is called.
     */
    interface FilterTypeClickListener {
        fun onItemClick(position: Int,checkBoxStatus: Boolean)
    }

    /**
     * Only one listener is kept, and a later call replaces it. Until one is set, taps change the
     * flags without reporting them.
     */
    fun setOnItemClickListener(listener: FilterTypeClickListener) {
        filterTypeClickListener = listener
    }
}
