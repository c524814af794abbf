package com.dorleza.ui.fragments.livetvhome

import android.view.View
import com.google.gson.Gson
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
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
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.ViewUtil
import java.util.Observer
import unnamed.ProgramGuide
import unnamed.ProgramGuideBase

class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener, CustomViewRoaPresenterList.ProgramGuideClickListener, RoaProductClickListener, RoaSwatchesAdapter.VariantOptionClickListener, VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, BaseFragment.CustomToastItemClickListener, SortbyAdapter.SortListItemClickListener {

    private lateinit var _binding: FragmentHomeBinding
    val roaPageDataList = ArrayList<RoaPageDataItem>()
    private var roaPageAdapter: RoaPageDataAdapter? = null
    private var roaProductListPageDataItem: RoaPageDataState? = null
    private var bestBuyProductListPageDataItem: RoaPageDataState? = null
    private var start_to_endhour: String = ""
    private var isDefaultSlotOfProductListApiReceivedResponse = false
    private var selectedSortByValue = ""
    private var appliedFilterCount = 0
    private var viewPortSpaceWidthWithoutMargin = 0
    private var isInDevelopmentMode = false
    private var currentCallingProgramSlot: ProgramGuide? = null

    fun handleRoaProductListResponse(
        _roaProductList: ProductListInformationRequest,
        isItRequiredToMakeCaching: Boolean
    ) {
        var productList: ArrayList<Product>
        var isLoadMoreCalling = false

        // Strips the "RECENTLYMISSEDACTION_" prefix so the response type can be compared with the
        // slot hour key or with PRODUCTLISTINFORMATION. A null response type matches neither
        // screen, so the response is dropped.
        val requestType = _roaProductList.responseType?.replace("${Request.RECENTLYMISSEDACTION}_", "")
        var startToEndhour = start_to_endhour
        // The shop-all request is tagged with "_shopall" outside development mode, so its response
        // type carries the suffix too. For example, "10_11" becomes "10_11_shopall". Without this,
        // a shop-all response would never match the first tab.
        if (isProgramSlotIsShopAll(currentCallingProgramSlot) && !isInDevelopmentMode) {
            startToEndhour += "_shopall"
        }

        val tabPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (tabPosition != -1) {
            // A response is applied only if it belongs to the tab shown now. Late responses for
            // the other tab or for an earlier slot are ignored instead of overwriting the list.
            val isAllListScreen = roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0 && startToEndhour == requestType
            val isBestBuyListScreen = roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 1 && requestType == Request.PRODUCTLISTINFORMATION

            if (isAllListScreen || isBestBuyListScreen) {
                // Clear existing list and add fresh values
                productList = arrayListOf()
                // The load-more branch appends to the rows already shown and does not clear them.
                // Only a full refresh rebuilds the product rows.
                if (
                    ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 1) &&
                            (bestBuyProductListPageDataItem != null) &&
                            (bestBuyProductListPageDataItem!!.isLoadingMore))
                ) {
                    // For load more items
                    isLoadMoreCalling = true
                    // The flag is reset before appending, so the next response for this tab is
                    // handled as a full refresh unless load-more is requested again.
                    bestBuyProductListPageDataItem!!.isLoadingMore = false

                    // Removing load more item loader
                    removeLoadMoreViewItem()

                    // Add new search values
                    productList.addAll(_roaProductList.productListInformation.products)

                    addMoreDataInRoaProductList(productList)
                } else if (
                    ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0) &&
                            (roaProductListPageDataItem != null) &&
                            (roaProductListPageDataItem!!.isLoadingMore))
                ) {
                    // For load more items
                    isLoadMoreCalling = true
                    roaProductListPageDataItem!!.isLoadingMore = false

                    // Removing load more item loader
                    removeLoadMoreViewItem()

                    // Add new search values
                    productList.addAll(_roaProductList.productListInformation.products)

                    addMoreDataInRoaProductList(productList)
                } else {
                    // Removing old data
                    removeAllProductListingData()

                    // Add new search values
                    productList.addAll(_roaProductList.productListInformation.products)

                    // This method added before list adding
                    addSortingFilterSectionUi()

                    addRoaProductListData(productList)

                    // Show no products found text if list is empty
                    if (productList.isEmpty()) {
                        // The empty-state text is set only on a full refresh. An empty load-more
                        // page leaves it unchanged.
                        _binding.tvNoProductFound.visibility = View.VISIBLE
                    } else {
                        _binding.tvNoProductFound.visibility = View.GONE
                    }
                }

                // Set layout manager span dynamically
                setLayoutManagerSpanDynamically()

                // Saving only roa product items here
                val roaOnlyProductList = roaPageDataList
                    .filter { it.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST }

                // Set items to variables based on ui tabs
                when (roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition) {
                    1 -> {
                        if (bestBuyProductListPageDataItem != null) {
                            // Update caching value
                            bestBuyProductListPageDataItem!!.productItems = roaOnlyProductList
                            // The total count is taken from the response only on page 0 or 1.
                            // Later pages keep the total from the first page.
                            bestBuyProductListPageDataItem!!.totalProducts =
                                if (bestBuyProductListPageDataItem!!.page == 0 || bestBuyProductListPageDataItem!!.page == 1) _roaProductList.productListInformation.totalProduct
                                else bestBuyProductListPageDataItem!!.totalProducts
                        } else {
                            bestBuyProductListPageDataItem = RoaPageDataState(
                                productItems = roaOnlyProductList,
                                totalProducts = _roaProductList.productListInformation.totalProduct
                            )
                        }
                    }

                    else -> {
                        if (roaProductListPageDataItem != null) {
                            // Update caching value
                            roaProductListPageDataItem!!.productItems = roaOnlyProductList
                            roaProductListPageDataItem!!.totalProducts =
                                if (roaProductListPageDataItem!!.page == 0 || roaProductListPageDataItem!!.page == 1) _roaProductList.productListInformation.totalProduct
                                else roaProductListPageDataItem!!.totalProducts
                        } else {
                            // The first tab's state starts at page 1. The best-buy state keeps the
                            // default page of RoaPageDataState.
                            roaProductListPageDataItem = RoaPageDataState(
                                productItems = roaOnlyProductList,
                                page = 1,
                                totalProducts = _roaProductList.productListInformation.totalProduct
                            )
                        }
                    }
                }

                // Set scroll up item count text
                setScrollingToTopItemCountText()

                // Caching here after adding all product list data items
                if (
                    (isItRequiredToMakeCaching) &&
                    (!isLoadMoreCalling)
                ) {
                    // The cached value is this response's JSON, not the accumulated list, and only
                    // first-page responses reach here. A cached entry therefore always holds a
                    // single page.
                    val product = Gson().toJson(_roaProductList)
                    val cacheKeyName =
                        if (
                            (roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0) &&
                            (startToEndhour == requestType)
                        ) {
                            // A sorted shop-all result gets an empty key and is not saved, so it
                            // never replaces the unsorted "roa_shop_all_items" cache. Other slots
                            // use MISSED_AUCTION_DATA plus the hour key without the "_shopall"
                            // suffix.
                            if (isProgramSlotIsShopAll(currentCallingProgramSlot)) {
                                if (selectedSortByValue == "") "roa_shop_all_items"
                                else ""
                            } else {
                                "${ApiUtils.MISSED_AUCTION_DATA}_$start_to_endhour"
                            }
                        } else {
                            if (roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 1) {
                                "roa_best_buy"
                            } else {
                                ""
                            }
                        }

                    if (cacheKeyName != "") {
                        LogDebugUtils.logDebug("CachingDataToLocal", "KeyName: $cacheKeyName")
                        saveRoaCachingDataToDb(cacheKeyName, product)
                    } else {
                        LogDebugUtils.logDebug("CachingDataToLocal", "Not saving to local for any data")
                    }
                } else {
                    LogDebugUtils.logDebug("CachingDataToLocal", "Not erquired to caching")
                }
            }
        }
    }

    /**
     * A slot counts as shop-all only when both title "Shop" and day "All" match exactly. A null
     * slot is never shop-all.
     */
    private fun isProgramSlotIsShopAll(_callingItem: ProgramGuide?): Boolean {
        return (
                _callingItem != null &&
                        _callingItem.title == "Shop" &&
                        _callingItem.day == "All"
                )
    }

    /**
     * Matches are collected first and removed afterwards, because removing from an ArrayList
     * inside forEach throws ConcurrentModificationException.
     */
    private fun removeAllProductListingData() {
        val listOfRemovableItem = ArrayList<RoaPageDataItem>()
        roaPageDataList.forEach { item ->
            if (
                (item.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST) ||
                (item.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST_SHIMMER) ||
                (item.pageDataType == RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER) ||
                (item.pageDataType == RoaPageDataType.ROA_SORTING_FILTER)
            ) {
                listOfRemovableItem.add(item)
            }
        }
        roaPageDataList.removeAll(listOfRemovableItem)
    }

    private fun removeLoadMoreViewItem() {
        val listOfRemovableItem = ArrayList<RoaPageDataItem>()
        roaPageDataList.forEach { item ->
            if (item.pageDataType == RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER) {
                listOfRemovableItem.add(item)
            }
        }
        roaPageDataList.removeAll(listOfRemovableItem)
    }

    /**
     * The sort/filter row appears only on the first tab for the shop-all slot. The -1 check stops
     * a second copy from being added.
     */
    private fun addSortingFilterSectionUi() {
        val tabPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0) && (isProgramSlotIsShopAll(currentCallingProgramSlot))) {
            if (checkExistingItemPosition(RoaPageDataType.ROA_SORTING_FILTER) == -1) {
                // Set roa sorting/filter
                val item = RoaPageDataItem(
                    pageDataType = RoaPageDataType.ROA_SORTING_FILTER,
                    screenSpace = viewPortSpaceWidthWithoutMargin,
                    filterCount = appliedFilterCount
                )
                roaPageDataList.add(item)
            }
        }
    }

    /**
     * Positions start at the current end of the list, so the products land after the tabs, guide
     * and sort/filter rows. The adapter then receives the whole list.
     */
    private fun addRoaProductListData(items: List<Product>) {
        val nextPosition = roaPageDataList.size
        items.forEachIndexed { index, product ->
            val item = RoaPageDataItem(
                pageDataType = RoaPageDataType.ROA_PRODUCT_LIST,
                screenSpace = viewPortSpaceWidthWithoutMargin,
                productData = product
            )
            setItemsToView(item, nextPosition.plus(index))
        }

        // Set span for products list
        roaPageAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())
        roaPageAdapter?.updateData(roaPageDataList)
    }

    /**
     * Unlike addRoaProductListData, only the new rows are passed to the adapter. Rows already
     * shown are not rebound.
     */
    private fun addMoreDataInRoaProductList(items: List<Product>) {
        val newItemsList = ArrayList<RoaPageDataItem>()
        items.forEachIndexed { _, product ->
            val item = RoaPageDataItem(
                pageDataType = RoaPageDataType.ROA_PRODUCT_LIST,
                screenSpace = viewPortSpaceWidthWithoutMargin,
                productData = product
            )
            roaPageDataList.add(item)
            newItemsList.add(item)
        }

        // Set span for products list
        roaPageAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())

        roaPageAdapter?.removeLoadMoreLoader() // Remove loader
        roaPageAdapter?.dataNewAdded(newItemsList) // Add new list
    }

    /**
     * Returns 0 until the viewport width is known. Worked example with a 1000 viewport, 16 slot
     * space and 8 for _8sdp: a phone gives (1000 - 32 - 8) / 2 = 480. A tablet gives (1000 - 32 -
     * 16) / 3 = 317, using integer division.
     */
    private fun calculateSingleProductTileImageWidth(): Int {
        var singleItemWidth = 0
        if (viewPortSpaceWidthWithoutMargin <= 0) return singleItemWidth

        // Get span count
        var spanCount = 2
        if (ViewUtil.isTablet(requireContext())) spanCount += 1

        val widthExceptMargin =
            (
                    viewPortSpaceWidthWithoutMargin
                            - (requireContext().resources.getDimension(R.dimen.heading_and_slot_space).toInt().times(2))
                            - (
                            if (ViewUtil.isTablet(requireContext())) requireContext().resources.getDimension(R.dimen._8sdp).toInt().times(2)
                            else requireContext().resources.getDimension(R.dimen._8sdp).toInt()
                            )
                    )

        singleItemWidth = widthExceptMargin / spanCount

        return singleItemWidth
    }

    private fun handleProgramGuideResponse(_programGuideBase: ProgramGuideBase) {
        val programGuideList = ArrayList<ProgramGuide>()
        if (_programGuideBase.programGuide.isEmpty()) {
            _binding.tvNoItemAvailable.visibility = View.VISIBLE
        } else {
            _binding.tvNoItemAvailable.visibility = View.GONE
            // A shop-all entry built from the first guide entry is put at index 0. This makes
            // shop-all the default slot and the first presenter shown.
            programGuideList.add(fetchShopAllProgramGuideItem(_programGuideBase.programGuide[0]))
            programGuideList.addAll(_programGuideBase.programGuide)

            // The default slot's product list is requested only once, however many guide responses
            // arrive.
            if (!isDefaultSlotOfProductListApiReceivedResponse) {
                setDummyDataAndCallRoaProductListApi(programGuideList[0], true, true)
                isDefaultSlotOfProductListApiReceivedResponse = true
            }
        }

        // An empty guide passes an empty list here, which removes the guide row from the first
        // tab.
        addUpdateProgramGuideList(programGuideList)

        // Set span for products list
        setLayoutManagerSpanDynamically()

        // Caching the program guide response
        val programGuideData = Gson().toJson(_programGuideBase)
        // The guide response is cached even when it is empty.
        saveRoaCachingDataToDb("roa_program_guide", programGuideData)
    }

    fun addUpdateProgramGuideList(programGuide: List<ProgramGuide>) {
        val tabPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (tabPosition == -1) {
            return
        }

        // The guide row is maintained only while the first tab is selected. On the other tab this
        // call does nothing.
        if ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0)) {
            if (programGuide.isNotEmpty()) {
                // Set presenter item
                val programGuideItemPosition =
                    checkExistingItemPosition(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST)

                // Checking selected item position
                var selectedItemPosition = 0
                if (programGuideItemPosition != -1) {
                    // The previously selected presenter is carried over, so refreshing the guide
                    // does not reset the selection to the first entry.
                    roaPageDataList[programGuideItemPosition].programGuideData?.selectedItemPosition?.let { itemPosition ->
                        selectedItemPosition = itemPosition
                    }
                }

                val programGuideItemData =
                    CustomViewRoaPresenterList.ProgramGuideItemData(selectedItemPosition, null, programGuide)

                val item = RoaPageDataItem(
                    pageDataType = RoaPageDataType.ROA_PROGRAM_GUIDE_LIST,
                    programGuideData = programGuideItemData
                )

                val itemPosition =
                    updateItemsToView(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST, item)
                if (itemPosition == -1) {
                    // When no guide row exists yet, it is inserted at position 1 and the adapter
                    // gets the full list.
                    setItemsToView(item, 1)
                    roaPageAdapter?.updateData(roaPageDataList)
                }
                // The sticky presenter list is given the same data and selection as the in-list
                // row, so the two stay in step.
                _binding.listItemRoaPresenters.updateDataSet(programGuideItemData, this)
                _binding.listItemRoaPresenters.setPresenterListType("sticky")
            } else {
                // Remove from list
                checkItemPositionAndRemove(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST)
            }
        }
    }

}
