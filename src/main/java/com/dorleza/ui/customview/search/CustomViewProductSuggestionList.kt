/*
 * Shows product suggestions from a SearchListItem as a vertical RecyclerView list with its heading
 * hidden. The adapter is built once in init around dataList. Each setDataList call refills that
 * same list in place, notifies the adapter, sets the slot's top margin and hands the click
 * listener to the adapter.
 */
package com.dorleza.ui.customview.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotCategoriesBinding
import com.dorleza.repository.model.responseModel.search.SearchListItem
import com.dorleza.repository.model.responseModel.search.SearchProductSuggestion
import com.dorleza.ui.adapter.search.SearchProductSuggestionListAdapter
import com.dorleza.ui.customview.BaseCustomView

import java.util.ArrayList

/**
 * Class to load the whole product suggestions list
 */

class CustomViewProductSuggestionList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseCustomView(context, attrs, defStyleAttr) {

    private var adapter: SearchProductSuggestionListAdapter? = null

    val dataList: ArrayList<SearchProductSuggestion> = ArrayList<SearchProductSuggestion>()

    /**
     * Property initializers and init blocks run in declaration order, so binding has to stay above
     * init, which reads it through setAttributes.
     */
    val binding = CustomviewContentslotCategoriesBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // Falls back to a margin of 0 when resources is null.
        val margin = context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0

//        setting default end margin for rv
        val rvLayoutParams = binding.rvCategoriesList.layoutParams as MarginLayoutParams
        rvLayoutParams.marginEnd = margin


    }

    private fun initAdapter() {
        // The adapter is given dataList itself, so later clear and addAll calls on that list
        // change what it shows once notified.
        adapter = SearchProductSuggestionListAdapter(context, dataList)

        binding.rvCategoriesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CustomViewProductSuggestionList.adapter
        }
    }

    //    setting rv here
    public fun setDataList(
        slotItemPosition: Int,
        listItemData: SearchListItem?,
        searchProductSuggestionClickListener: SearchProductSuggestionListAdapter.ProductSuggestionItemClickListener,
    ) {
        // Only the first slot (position 0) gets the heading_and_slot_space gap above the list, and
        // every other position gets 0.
        val topMargin = if (slotItemPosition == 0) {
            context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0

        } else {
           0
        }

//        setting top margin
        val rvLayoutParams = binding.rvCategoriesList.layoutParams as MarginLayoutParams
        rvLayoutParams.topMargin = topMargin


        // A null item or a null suggestion list leaves dataList empty, so the list shows no rows.
        dataList.clear()
        listItemData?.productSuggestionList?.let {
            dataList.addAll(it)
        }
        adapter?.notifyDataSetChanged()

        binding.cvContentSlotHeading.visibility = GONE

        adapter?.setMatchesItemClickListener(searchProductSuggestionClickListener)


    }

}
