package com.dorleza.ui.fragments.livetvhome

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.ViewUtil
import java.util.Observer
import unnamed.ProgramGuide

class RecentlyOnAirNewFragment : BaseFragment(), Observer, BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener,
    RoaProductClickListener,
    RoaSwatchesAdapter.VariantOptionClickListener,
    VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, BaseFragment.CustomToastItemClickListener,
    SortbyAdapter.SortListItemClickListener {

    private lateinit var _binding: FragmentHomeBinding
    /**
     * Rows are position-sensitive. The span lookups assume the tabs are at index 0, the program
     * guide and sort filter follow when present, and the load-more loader, when present, is the
     * last item.
     */
    private val roaPageDataList = ArrayList<RoaPageDataItem>()
    /**
     * Holds the program guide row while the Best Buy tab is shown. It is put back when returning
     * to tab 0.
     */
    private var programGuidePageDataItem: RoaPageDataItem? = null
    private var sortingFilterDataItem: RoaPageDataItem? = null

    /**
     * Does nothing when no row of that type exists.
     */
    private fun checkItemPositionAndRemove(itemType: RoaPageDataType) {
        val positionInDataList = checkExistingItemPosition(itemType)
        if (positionInDataList != -1) {
            removeItemFromDataset(positionInDataList)
        }
    }

    private fun removeItemFromDataset(itemPosition: Int) {
        // An out-of-range index leaves the list unchanged instead of throwing.
        try {
            synchronized(roaPageDataList) {
                roaPageDataList.removeAt(itemPosition)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the index of the last matching row, or -1 when there is none or the list is empty.
     */
    private fun checkExistingItemPosition(itemType: RoaPageDataType): Int {
        var _item = -1
        roaPageDataList.forEachIndexed { index, data ->
            if (data.pageDataType == itemType) {
                _item = index
            }
        }
        return _item
    }

    private fun setItemsToView(
        _roaPageDataItem: RoaPageDataItem,
        _itemPosition: Int,
    ) {
        // Valid indices are 0 to size inclusive, where size appends at the end. An out-of-range
        // index is skipped silently.
        synchronized(roaPageDataList) {
            if (_itemPosition >= 0 && roaPageDataList.size >= _itemPosition) {
                roaPageDataList.add(_itemPosition, _roaPageDataItem)
            }
        }
    }

    /**
     * Replaces the last row of that type and returns its index, or returns -1 and leaves the list
     * unchanged.
     */
    private fun updateItemsToView(
        itemType: RoaPageDataType,
        _roaPageDataItem: RoaPageDataItem,
    ): Int {
        var _item = -1
        synchronized(roaPageDataList) {
            roaPageDataList.forEachIndexed { index, data ->
                if (data.pageDataType == itemType) {
                    _item = index
                }
            }
            if (_item != -1) {
                roaPageDataList[_item] = _roaPageDataItem
            }
        }
        return _item
    }

    private var roaPageAdapter: RoaPageDataAdapter? = null
    /**
     * Per-tab product snapshots let a tab switch restore its rows without a new request. A null
     * Best Buy holder means the tab has not been built yet, so the first visit starts a load
     * instead.
     */
    private var bestBuyProductListPageDataItem: RoaPageDataState? = null
    private var roaProductListPageDataItem: RoaPageDataState? = null
    private var currentCallingProgramSlot: ProgramGuide? = null

    /**
     * ROA tab change handling
     * */
    override fun onRoaTabItemClick(position: Int) {
        val positionInDataList = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (positionInDataList != -1) {
            // Tapping the tab that is already selected returns here. Otherwise the list would be
            // re-saved and rebuilt from itself, duplicating product rows.
            if (roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition != null
                && roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition == position
            ) {
                return
            }
            roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition = position
            roaPageAdapter?.updateData(roaPageDataList)
            changesInViewAfterRoaTabsChange(position)
        }
    }

    /**
     * The order of steps matters. The outgoing tab's products are saved into their holder before
     * removeOldTabsFromList runs; otherwise they would be gone before they could be stored.
     */
    private fun changesInViewAfterRoaTabsChange(newSelectedRoaTab: Int) {
        when (newSelectedRoaTab) {
            // Leaving Best Buy, the products in the list belong to Best Buy, so they go into the
            // Best Buy holder. The TV Shows rows saved earlier are then added back in order:
            // guide, filter, products.
            0 -> { // TV Shows
                // Update ROA product list data into BestBuy storage object
                val roaProductListData =
                    roaPageDataList.filter { it.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST }
                if (bestBuyProductListPageDataItem != null) {
                    bestBuyProductListPageDataItem?.productItems = roaProductListData
                } else {
                    bestBuyProductListPageDataItem = RoaPageDataState(roaProductListData)
                }

                // Remove the old tab items from the list
                removeOldTabsFromList()

                // Grab the program guide details from the existing holder object
                if (programGuidePageDataItem != null) {
                    roaPageDataList.add(programGuidePageDataItem!!)
                }

                // Grab the sort filter details from the existing holder object
                if (sortingFilterDataItem != null) {
                    roaPageDataList.add(sortingFilterDataItem!!)
                }

                // Add TV Show product list to the list
                if (roaProductListPageDataItem != null) {
                    roaProductListPageDataItem!!.productItems?.forEach {
                        roaPageDataList.add(it)
                    }
                }

                // Update below adapter
                roaPageAdapter?.updateData(roaPageDataList)
                setInitialConditionToStartTooltip()
            }
            1 -> { // Best Buy
                // Update page data holder objects
                programGuidePageDataItem = roaPageDataList.filter {
                    it.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST
                }.firstOrNull()

                sortingFilterDataItem = roaPageDataList.filter {
                    it.pageDataType == RoaPageDataType.ROA_SORTING_FILTER
                }.firstOrNull()

                // Update ROA product list data into TV shows storage object
                val roaProductListData =
                    roaPageDataList.filter { it.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST }
                if (roaProductListPageDataItem != null) {
                    roaProductListPageDataItem?.productItems = roaProductListData
                } else {
                    roaProductListPageDataItem = RoaPageDataState(roaProductListData, 1)
                }

                // Remove the old tab items from the list
                removeOldTabsFromList()

                // Add Best Buy product list to the list
                if (bestBuyProductListPageDataItem == null) {
                    // If there is no stored Best Buy object then
                    // we load the local data and fetch the list using the FPC api call
                    fetchProductListingDataFromLocalDb("roa_best_buy")
                    startToCallFPCProductListApi(0)
                } else {
                    // If there is a stored Best Buy object then
                    // we'll not call the FPC API, instead we'll update the list from the same
                    bestBuyProductListPageDataItem?.productItems?.forEach {
                        roaPageDataList.add(it)
                    }
                    // Update below adapter
                    roaPageAdapter?.updateData(roaPageDataList)
                }
                setInactivateToCurrentlyOnAirFragment()
            }
        }
        // Both run after the list is rebuilt so the position badge and column spans match the new
        // rows.
        setScrollingToTopItemCountText()
        setLayoutManagerSpanDynamically()
    }

    /**
     * Set Text with current items position and item total items
     */
    private fun setScrollingToTopItemCountText() {
        // Expects a ROA_TABS row in the list; its selected tab decides which product total is
        // shown.
        val positionInDataList =
            checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        fun getLastPosition() {
            val rowDetailsVisible =
                (_binding.rvHomeList.layoutManager as GridLayoutManager).findLastVisibleItemPosition()

            // Converts the last visible adapter index into a product count. Example: tabs at 0,
            // guide at 1, filter at 2, products at 3 to 9, and the loader at 10 give 10 - 3 = 7
            // products. The tabs row is not subtracted because the index is already one less than
            // the row count.
            var _finalItemPosition = rowDetailsVisible

            // exclude the load more loader item
            if (checkExistingItemPosition(RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER) != -1) {
                _finalItemPosition -= 1
            }

            // exclude the program guide item
            if (checkExistingItemPosition(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST) != -1) {
                _finalItemPosition -= 1
            }

            // exclude the sorting filter item
            if (checkExistingItemPosition(RoaPageDataType.ROA_SORTING_FILTER) != -1) {
                _finalItemPosition -= 1
            }

            //<4 for we have to hide below arrow when scrolling is just below top
            if (roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition != null
                && roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition == 1
            ) {
                bestBuyProductListPageDataItem?.let {
                    // The badge shows "7/total" only past the fourth product, and only when the
                    // total is known to be positive.
                    if (it.totalProducts > 0 && _finalItemPosition > 4) {
                        _binding.llBottomToUpScroll.visibility = View.VISIBLE
                        _binding.textItemPosition.text =
                            _finalItemPosition.toString() + "/" + it.totalProducts
                    } else {
                        _binding.llBottomToUpScroll.visibility = View.GONE
                    }
                } ?: run {
                    _binding.llBottomToUpScroll.visibility = View.GONE
                }
            } else {
                roaProductListPageDataItem?.let {
                    if (it.totalProducts > 0 && _finalItemPosition > 4) {
                        _binding.llBottomToUpScroll.visibility = View.VISIBLE
                        _binding.textItemPosition.text =
                            _finalItemPosition.toString() + "/" + it.totalProducts
                    } else {
                        _binding.llBottomToUpScroll.visibility = View.GONE
                    }
                } ?: run {
                    _binding.llBottomToUpScroll.visibility = View.GONE
                }
            }
        }

        // The badge appears on Best Buy, or on TV Shows only when the current program slot passes
        // isProgramSlotIsShopAll; everywhere else it stays hidden.
        if (roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition == 1
            || (roaPageDataList[positionInDataList].roaTabsData?.selectedItemPosition == 0
                    && isProgramSlotIsShopAll(currentCallingProgramSlot))
        ) {
            getLastPosition()
        } else {
            _binding.llBottomToUpScroll.visibility = View.GONE
        }
    }

    /**
     * Set dynamic span size lookup based on the items shown in the list
     */
    private fun setLayoutManagerSpanDynamically() {
        // Phones use 2 columns and tablets 3. Header rows take the full width, and each product
        // takes one column.
        var numberOfProductGrid = 2
        if (ViewUtil.isTablet(requireContext())) {
            numberOfProductGrid = 3
        }

        val termsItem =
            roaPageDataList.firstOrNull { it.pageDataType == RoaPageDataType.ROA_TABS }
        val programGuideItem =
            roaPageDataList.firstOrNull { it.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }
        val sortingFilterItem =
            roaPageDataList.firstOrNull { it.pageDataType == RoaPageDataType.ROA_SORTING_FILTER }
        val loadMoreItem =
            roaPageDataList.firstOrNull { it.pageDataType == RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER }

        // Layout manager span case according to available list items
        val layoutManagerCase: Int = if (termsItem != null && termsItem.roaTabsData != null
            && termsItem.roaTabsData!!.selectedItemPosition == 1
        ) { // ROA Tab 1 is Best Buy
            // Best Buy has no guide or filter, so only the tabs row and the trailing loader span
            // the full width. Without a loader it uses the plain tabs-plus-products case.
            if (loadMoreItem != null) {
                3
            } else {
                0
            } // Items -> tabs, bestbuy, load more
        } else if (programGuideItem != null && sortingFilterItem != null && loadMoreItem != null) {
            5 // Items -> tabs, program guide, sort filter, products, load more
        } else if (programGuideItem != null && sortingFilterItem != null) {
            2 // Items -> tabs, program guide, sort filter
        } else if (programGuideItem != null && loadMoreItem != null) {
            4 // Items -> tabs, program guide, products, load more
        } else if (programGuideItem != null) {
            1 // Items -> tabs, program guide
        } else {
            0 // Default items -> tabs, products
        }

        val layoutManager = _binding.rvHomeList.layoutManager as GridLayoutManager
        LogDebugUtils.logDebug(
            "RecentlyViewFragment",
            "setLayoutManagerSpanDynamically: $layoutManagerCase"
        )
        when (layoutManagerCase) {
            0 -> {
                // Items -> tabs, products
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) {
                            numberOfProductGrid
                        } else {
                            1 // For other products the span will be 1
                        }
                    }
                }
            }
            1 -> {
                // Items -> tabs, program guide, tv shows
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0 || position == 1) {
                            numberOfProductGrid
                        } else {
                            1 // For other products the span will be 1
                        }
                    }
                }
            }
            2 -> {
                // Items -> tabs, program guide, sort filter
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Without a loader, positions 0 to 2 (tabs, guide, filter) span the full
                        // width and everything after is a product.
                        return if (position == 0 || position == 1 || position == 2) {
                            numberOfProductGrid
                        } else {
                            1 // For other products the span will be 1
                        }
                    }
                }
            }
            3 -> {
                // Items -> tabs, bestbuy, load more
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The loader position is read from the list size at layout time. It
                        // follows the list as more products are appended, as long as the loader
                        // stays last.
                        return if (position == 0
                            || position == roaPageDataList.size - 1
                        ) {
                            numberOfProductGrid
                        } else {
                            1 // For other products the span will be 1
                        }
                    }
                }
            }
            4 -> {
                // Items -> tabs, program guide, products, load more
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0 || position == 1
                            || position == roaPageDataList.size - 1
                        ) {
                            numberOfProductGrid
                        } else {
                            1 // For other products the span will be 1
                        }
                    }
                }
            }
            5 -> {
                // Items -> tabs, program guide, sort filter, products, load more
                layoutManager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0 || position == 1 || position == 2
                            || position == roaPageDataList.size - 1
                        ) {
                            numberOfProductGrid
                        } else {
                            1 // For other products the span will be 1
                        }
                    }
                }
            }
        }
    }
}
