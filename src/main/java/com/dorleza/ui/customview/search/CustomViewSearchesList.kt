/*
 * Shows one section of the search screen as a vertical list with an optional heading and a bottom
 * separator: popular searches, recent searches or category suggestions. The adapter is created
 * once in init over dataList. Each setDataList call gives the adapter the click listener, keyword
 * and list type, then refills dataList in place and notifies it. The section type then sets the
 * layout: popular and recent get a titled heading, and recent also turns on its clear-all action.
 * Category suggestions hide the heading and put the spacing on the list and the separator instead.
 */
package com.dorleza.ui.customview.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotCategoriesBinding
import com.dorleza.repository.model.responseModel.home.TitleHeader
import com.dorleza.repository.model.responseModel.search.SearchCategorySuggestion
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.repository.model.responseModel.search.SearchListItem
import com.dorleza.ui.adapter.search.SearchCustomListAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewContentSlotHeading

import java.util.ArrayList

/**
 * Class to load custom view with recent and popular searches
 */

class CustomViewSearchesList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseCustomView(context, attrs, defStyleAttr) {

    private var adapter: SearchCustomListAdapter? = null

    val dataList: ArrayList<SearchCategorySuggestion> = ArrayList<SearchCategorySuggestion>()

    /**
     * Declared above init because initializers run in declaration order and setAttributes reads
     * binding.
     */
    val binding = CustomviewContentslotCategoriesBinding.inflate(
        LayoutInflater.from(context), this,
        true
    )

    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val margin = context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0

//        setting default end margin for rv
        val rvLayoutParams = binding.rvCategoriesList.layoutParams as MarginLayoutParams
        rvLayoutParams.marginEnd = margin


        // setting height of separator here

        val separatorHeight = context.resources?.getDimension(R.dimen.separator_height_small)?.toInt() ?: 0


        // The height is written into the separator's existing layout params while the view is
        // being constructed.
        binding.cvSeperator.layoutParams.height = separatorHeight


    }


    private fun initAdapter() {
        // The adapter shares dataList, so setDataList only has to refill that list and notify.
        adapter = SearchCustomListAdapter(context, dataList)

        binding.rvCategoriesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CustomViewSearchesList.adapter
        }
    }

    //    setting rv here
    public fun setDataList(
        slotItemPosition: Int,
        listItemData: SearchListItem?,
        shouldWeNeedtoShowBottomSepartor: Boolean,
        listener1: SearchCustomListAdapter.SearchListItemClickListener,
        headingItemClickListener: CustomViewContentSlotHeading.HeadingItemClickListener
    ) {

        // The listener, keyword and list type reach the adapter before the list is refilled and
        // notifyDataSetChanged is called.
        adapter?.setMatchesItemClickListener(listener1, listItemData?.searchKeyword)

//        setting separator visibility
        binding.cvSeperator.visibility =
            if (shouldWeNeedtoShowBottomSepartor) VISIBLE else GONE

        adapter?.setSearchListType(listItemData?.type, listItemData?.viewPortSpaceWidth)

        dataList.clear()
        listItemData?.searchList?.let {
            dataList.addAll(it)
        }
        adapter?.notifyDataSetChanged()


//        top margin is only applied when position is 0


//        setting top margin
        val topMarginDefaultValue = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0

        val slotDefaultTopMargin = context.resources?.getDimension(R.dimen.slot_top_space)?.toInt() ?: 0

        // Position 0 gets heading_and_slot_space and every later slot gets 0. The value goes to
        // the heading for popular and recent sections and to the list for category suggestions.
        val topMargin = if (slotItemPosition == 0) {
            topMarginDefaultValue
        } else {
            0
        }
        // Created fresh on each call. Only the popular and recent branch fills its heading and
        // passes it to the heading view.
        val tempHeadingData: TitleHeader = TitleHeader("")


//        managing for sections
        if (listItemData?.type == SearchDataType.SEARCH_POPULAR_SEARCHES || listItemData?.type == SearchDataType.SEARCH_RECENT_SEARCHES) {

            binding.cvContentSlotHeading.visibility = View.VISIBLE



            // The equality check above already proves listItemData is non-null here, so these
            // checks read type without a safe call.
            if (listItemData.type == SearchDataType.SEARCH_POPULAR_SEARCHES) {
                tempHeadingData.heading = context.getString(R.string.popular_searches)
            } else if (listItemData.type == SearchDataType.SEARCH_RECENT_SEARCHES) {
                tempHeadingData.heading = context.getString(R.string.recent_searches)

                binding.cvContentSlotHeading.activateClearAllView(headingItemClickListener)

            }

            binding.cvContentSlotHeading.setHeaderData(tempHeadingData)


//            setting margin dynamically using top margin
            val cvHeadingLayoutParams = binding.cvContentSlotHeading.layoutParams as MarginLayoutParams
            // Example: recent searches at position 0 get heading_and_slot_space above the heading
            // and slot_top_space above the separator, while at position 3 the heading gets no top
            // gap.
            cvHeadingLayoutParams.topMargin = topMargin

//            setting seperator related changes here
            val cvSeparatorLayoutParams = binding.cvSeperator?.layoutParams as MarginLayoutParams
            cvSeparatorLayoutParams.topMargin = slotDefaultTopMargin


        } else if (listItemData?.type == SearchDataType.SEARCH_CATEGORY_SUGGESTIONS) {

//          for category suggestions we need to hide the contentslot heading and add some space
//            to seperator


            binding.cvContentSlotHeading.visibility = GONE


            //            for rv
//            setting top margin
            val rvLayoutParams = binding.rvCategoriesList.layoutParams as MarginLayoutParams
            // Example: category suggestions at position 2 get a top margin of 0 on the list and
            // heading_and_slot_space above the separator.
            rvLayoutParams.topMargin = topMargin

//            define top margin for seperator
            val seperatorTopMargin = context.resources?.getDimension(R.dimen.heading_and_slot_space)?.toInt() ?: 0

//            setting seperator related changes here
            val cvSeparatorLayoutParams = binding.cvSeperator?.layoutParams as MarginLayoutParams
            // Any other type, or a null item, skips both branches and leaves heading visibility
            // and margins as an earlier call left them.
            cvSeparatorLayoutParams.topMargin = seperatorTopMargin

        }


    }
}
