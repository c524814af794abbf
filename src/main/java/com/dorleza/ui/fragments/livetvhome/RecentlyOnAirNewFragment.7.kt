package com.dorleza.ui.fragments.livetvhome

import android.os.Handler
import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFiltersList
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaScrollState
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaProductList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ProgramGuide

/**
 * Recently-on-air page: a presenter or program guide list with a sticky copy, and below it the
 * product grid of the selected slot. Shown rows live in roaPageDataList.
 */
class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    BaseCustomView.BaseCallbackListener, CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener, RoaProductClickListener,
    RoaSwatchesAdapter.VariantOptionClickListener,
    VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener, BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, SortbyAdapter.SortListItemClickListener {


    private lateinit var viewModel: RecentlyOnAirViewModel
    private lateinit var _binding: FragmentHomeBinding
    private lateinit var navController: NavController
    private var clickEvent = Constants.LIVE_BEAUTY_CLICK
    internal val roaPageDataList = ArrayList<RoaPageDataItem>()
    private var isInDevelopmentMode = false
    private var roaPageAdapter: RoaPageDataAdapter? = null
    private var start_to_endhour = ""
    private var mLiveTvTabsChangesListener: LiveTvTabsChangesListener? = null
    private var currentCallingProgramSlot: ProgramGuide? = null
    private var roaProductListPageDataItem: RoaPageDataState? = null
    internal lateinit var productListViewModel: ProductListInformationViewmodel
    private var isStickyRecyclerViewVisible = false
    private val appliedSelectedFilters = ArrayList<ProgramGuideFiltersList>()
    private var appliedFilterCount = 0
    private var selectedSortByValue = ""
    private var selectedFilterPresenterName: String = ""
    private var selectedFilterShowTime: String = ""
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private var addToBagChangeStateHandler: Handler? = null
    private val _addToBagCTAStateChangeRunnable = AddToBagCTAStateChangeRunnable()


    private fun fetchProductListingDataFromLocalDb(keyName: String) {
        val localDbKeyName = keyName
        // An empty key means there is no cache entry to read, so nothing is loaded.
        if (localDbKeyName == "") return
        // Taken before the coroutine starts, so the coroutine never calls requireContext itself.
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {


            withContext(Dispatchers.Main) {
                val productListingDataaStringResponse =
                    fetchProductListingDataFromSqlite(context, localDbKeyName)
                // With no cached response the list is left as it is, and the API call fills it
                // later.
                if (productListingDataaStringResponse != null) {
                    roaProductListPageDataItem?.productListResponse = productListingDataaStringResponse
                    parseAndSetproductListingApiResponseData(productListingDataaStringResponse)
                    roaPageAdapter?.updateData(roaPageDataList)
                }
            }
        }
    }

    private fun callFpcProductListApi(link: String, filter: String, sort: String, page: Int) {
        productListViewModel.callProductListInformationApi(link, filter, sort, page.toLong())
    }


    private fun removeOldTabsFromList() {
        // Matches are collected first and removed afterwards, because removing inside forEach
        // would modify the list while it is being iterated.
        val existingtabsItem = ArrayList<RoaPageDataItem>()

        roaPageDataList.forEach { tabsItem ->
            if (tabsItem.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST
                || tabsItem.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST
                || tabsItem.pageDataType == RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER
                || tabsItem.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST_SHIMMER
                || tabsItem.pageDataType == RoaPageDataType.ROA_SORTING_FILTER
            ) {
                existingtabsItem.add(tabsItem)
            }
        }
        if (existingtabsItem.isNotEmpty()) {
            roaPageDataList.removeAll(existingtabsItem)
        }
    }


    override fun onProgramGuideItemClick(
        position: Int,
        item: ProgramGuide,
        presenterListType: String
    ) {
        val existingProgramListPosition =
            checkExistingItemPosition(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST)
        if (existingProgramListPosition != -1) {
            val programListSavedDetails =
                roaPageDataList[existingProgramListPosition].programGuideData
            val selectedItemPosition = programListSavedDetails?.selectedItemPosition
            // Tapping the slot that is already selected does nothing, so its filters, sort and
            // loaded products are kept.
            if (selectedItemPosition != null && selectedItemPosition == position) {
                return
            } else {
                // Drops any pending add-to-bag CTA change, so it cannot run against the product
                // list of the new slot.
                addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
                // Sort and filter choices belong to one slot and start empty for the next one.
                appliedFilterCount = 0
                selectedSortByValue = ""
                selectedFilterPresenterName = ""
                appliedSelectedFilters.clear()
                roaPageAdapter?.setCurrentSelectedPresenterShowTime(item.title)
                resetSortByAndFiltersForShopAll()
                roaPageDataList[existingProgramListPosition].programGuideData?.selectedItemPosition =
                    position
                // Both presenter lists, the one in the adapter and the sticky one, get the same
                // selection so they stay in step.
                roaPageAdapter?.mListitemRoaDataitemPresentersBinding?.listItemRoaPresenters?.updateSelectedItemPostion(
                    position
                )
                _binding.listItemRoaPresenters.updateSelectedItemPostion(position)
                setDummyDataAndCallRoaProductListApi(
                    item, isNeedToCallProductListApi = true,
                    shouldWeNeedToFetchLocalData = true
                )
            }
        }
    }


    override fun changeScrollState(
        scrollState: CustomViewRoaPresenterList.RoaPresenterScrollState,
        presenterListType: String
    ) {
        // The scroll state is copied onto the list named by presenterListType. Any other value is
        // ignored.
        if (presenterListType == "non-sticky") {
            _binding.listItemRoaPresenters.setScrollState(scrollState)
        } else if (presenterListType == "sticky") {
            roaPageAdapter?.mListitemRoaDataitemPresentersBinding?.listItemRoaPresenters?.setScrollState(
                scrollState
            )
        }
    }


    internal fun setDummyDataAndCallRoaProductListApi(
        item: ProgramGuide,
        isNeedToCallProductListApi: Boolean, shouldWeNeedToFetchLocalData: Boolean
    ) {
        removeAllProductListingData()
        start_to_endhour = item.date + "_" + item.startToEndHour
        currentCallingProgramSlot = item
        // Cache key is MISSED_AUCTION_DATA, "_", date, "_", startToEndHour. For example, date D
        // and hours H give "<MISSED_AUCTION_DATA>_D_H".
        var localDbKeyName = ApiUtils.MISSED_AUCTION_DATA + "_" + start_to_endhour
        // Shop all has no slot of its own, so it shares one fixed key.
        if (isProgramSlotIsShopAll(currentCallingProgramSlot)) {
            localDbKeyName = "roa_shop_all_items"
        }
        // Either cached products or shimmer placeholders fill the grid until the API responds,
        // never both.
        if (shouldWeNeedToFetchLocalData)
            fetchProductListingDataFromLocalDb(localDbKeyName)
        else {
            setDummyDataForProductListing()
            roaPageAdapter?.updateData(roaPageDataList)
        }

        if (isNeedToCallProductListApi)
            // A newly selected slot always starts at page 1.
            startToCallProductListApi(item, 1)

    }

    private fun startToCallProductListApi(item: ProgramGuide, pageNumber: Int) {
        _binding.tvNoProductFound.visibility = View.GONE
        // Kept on the page item so the next page request knows where the list stands.
        roaProductListPageDataItem?.page = pageNumber
        if (isInDevelopmentMode)
            viewModel.callproductlistApi(clickEvent, item.date, item.startToEndHour)
        else
            viewModel.callRoaProductListApiNew(
                item.date,
                item.startToEndHour,
                isShopAll = isProgramSlotIsShopAll(currentCallingProgramSlot),
                start = pageNumber,
                sortList = selectedSortByValue,
                filterKey = selectedFilterPresenterName,
                filterValue = if (isProgramSlotIsShopAll(currentCallingProgramSlot)) selectedFilterShowTime else item.fetchSelectedDateTime(),
                limit = 16
            )
    }

    internal fun setDummyDataForProductListing() {
        // The span is set before the placeholders are added, so they lay out with the current
        // column count.
        setLayoutManagerSpanDynamically()
        val productShimmerData = CustomViewRoaProductList.RoaProductItemData(
            null, true, 0, 0, null)
        // Four shimmer rows are appended after the existing rows.
        for (i in 0 until 4) {
            val lisitemRoaProductShimmer = RoaPageDataItem(
                null, RoaPageDataType.ROA_PRODUCT_LIST_SHIMMER, null, null, null, null,
                productShimmerData, null, null
            )
            setItemsToView(lisitemRoaProductShimmer, roaPageDataList.size)
        }
    }

    override fun onRoaProductItemClick(position: Int, item: Product) {
        val productSku = item.productInfo?.sku
        // Products without a SKU cannot open a detail page, so the click is ignored.
        if (productSku != null)
            redirectToPdp(productSku)
    }

    /**
     * The cast assumes a LinearLayoutManager. With no children the offset is 0, and the index is
     * the layout manager's no-position value. Example: first child left 40 and paddingLeft 16 give
     * an offset of 24.
     */
    private fun fetchStickyRecyclerViewState(_recyclerItem: RecyclerView): RoaScrollState {
        val layoutManager = _recyclerItem.layoutManager as LinearLayoutManager
        val firstItemVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val firstView = _recyclerItem.getChildAt(0)
        val leftOffSet = firstView?.left?.minus(_recyclerItem.paddingLeft) ?: 0

        return RoaScrollState(firstItemVisibleIndex, leftOffSet)
    }

    private fun setPresenterListState() {
        val tabsItem =
            roaPageDataList.filter { dataItem -> dataItem.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }
                .firstOrNull()
        tabsItem?.apply {
            // The state is read from whichever presenter list is on screen, so the same position
            // can be restored on return.
            if (isStickyRecyclerViewVisible)
                tabsItem.listScrollState =
                    fetchStickyRecyclerViewState(_binding.listItemRoaPresenters.binding.rvCategoriesList)
            else
                tabsItem.listScrollState =
                    roaPageAdapter?.saveInnerRecyclerviewItemsState()
        }
    }

    private fun redirectToPdp(sku: String) {
        try {
            // Saved before leaving the screen.
            setPresenterListState()
            val directionAction =
                LivetvHomeFragmentDirections.actionWatchTVFragmentToProductDetailFragment(
                    sku,
                    sku,
                    "Recently On Air",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            navController.navigate(directionAction)
        } catch (e: Exception) {
        }
    }

    override fun onRoaProductItemCtaClick(
        position: Int,
        item: Product,
        currentTextOnCta: String
    ) {
        // The action depends on the label currently shown on the CTA. Unknown text does nothing.
        when (currentTextOnCta) {
            getString(R.string.add_to_bag) -> {
                // Adds a quantity of 1. A missing auction code or SKU is passed as an empty
                // string.
                itemAddToBag(item, 1, position, item.productInfo?.auctionCode ?: "", item.productInfo?.sku ?: "")
            }

            getString(R.string.choose_options) -> {
                LogDebugUtils.logDebug("RecentlyNewFragment", "onRoaProductItemCtaClick")
                showBottomSheetProductMiniPdp(position, item)
            }

            getString(R.string.go_to_bag) -> {
                redirectToShoppingBagScreen()
            }

            else -> {

            }
        }
    }

    override fun onRoaProductLikeListIconClick(position: Int, item: Product) {
        val liked = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // An empty stored user id means no one is signed in. The list state is saved before going
        // to login.
        if (liked == "") {
            setPresenterListState()
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            productListViewModel.likeProduct(item.productInfo!!.sku)
        }
    }

    override fun onShowMoreOptionItemClick(position: Int, item: Product) {
        LogDebugUtils.logDebug("RecentlyNewFragment", "onShowMoreOptionItemClick")

        showBottomSheetProductMiniPdp(position, item)
    }

    override fun onImagesSwipeStateChange(isEnableSwipe: Boolean) {
        mLiveTvTabsChangesListener
            ?.onImagesSwipeStateChange(isEnableSwipe)
    }
}
