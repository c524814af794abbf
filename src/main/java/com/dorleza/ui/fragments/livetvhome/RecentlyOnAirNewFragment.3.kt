package com.dorleza.ui.fragments.livetvhome

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.ui.activity.MainActivity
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

class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener, RoaProductClickListener, RoaSwatchesAdapter.VariantOptionClickListener, VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    BaseFragment.CustomToastItemClickListener, SortbyAdapter.SortListItemClickListener {

    private lateinit var _binding: FragmentHomeBinding
    private var isROATabCurrentlyActive: Boolean = false

    private var isStickyRecyclerViewVisible: Boolean = false
    private var roaPageAdapter: RoaPageDataAdapter? = null
    private var currentCallingProgramSlot: ProgramGuide? = null
    private var roaSlotLink: String = ""

    val roaPageDataList: ArrayList<RoaPageDataItem> = ArrayList()

    // Product List Data State
    private var roaProductListPageDataItem: RoaPageDataState? = null
    private var bestBuyProductListPageDataItem: RoaPageDataState? = null

    private var isInDevelopmentMode: Boolean = false

    /**
     * Builds the list once the view exists. The list must be laid out as a grid before any data is
     * pushed, because span setup and the scroll checks below cast its layout manager to
     * GridLayoutManager.
     */
    private fun addAdapterToView() {
        roaPageAdapter = RoaPageDataAdapter(requireContext(), this, this, this, this, this, this)
        // Three columns on tablets, two on phones.
        val gridLayoutManager = GridLayoutManager(requireContext(), if (ViewUtil.isTablet(requireContext())) {3} else {2})
        _binding.rvHomeList.layoutManager = gridLayoutManager
        _binding.rvHomeList.adapter = roaPageAdapter
        _binding.rvHomeList.visibility = View.VISIBLE
        roaPageAdapter?.setTabletView(ViewUtil.isTablet(requireContext()))

        // An empty list means nothing has been built yet, so only the tabs row is added. A kept
        // list is reused as is, and the tile width is set before the data so the tiles are sized
        // correctly on their first bind.
        if (roaPageDataList.isEmpty()) {
            addRoaTabsView()
        } else {
            roaPageAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())
            roaPageAdapter?.updateData(roaPageDataList)
        }

        val dp50toPixel = requireContext().resources.getDimension(R.dimen._50sdp).toInt()
        // Paging is checked in onScrollStateChanged, so it runs when the scroll state changes
        // rather than on every scrolled pixel.
        _binding.rvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val lastVisiblePosition = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                val currentTabsPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
                // Loads more once the last visible item is within the final two rows. With 20
                // items, reaching position 18 triggers it. Nothing loads while there is no tabs
                // row.
                if (lastVisiblePosition >= roaPageDataList.size - 2 && currentTabsPosition != -1) {

                    // Best buy product listing Pagination
                    if (roaPageDataList[currentTabsPosition].roaTabsData?.selectedItemPosition == 1 && (bestBuyProductListPageDataItem == null || bestBuyProductListPageDataItem?.isLoadingMore == false) ) {
                        val loadingMorePage: Int;
                        if (bestBuyProductListPageDataItem != null) {
                            loadingMorePage = bestBuyProductListPageDataItem!!.page + 1;
                            bestBuyProductListPageDataItem!!.isLoadingMore = true
                            bestBuyProductListPageDataItem!!.page = loadingMorePage
                        } else {
                            loadingMorePage = 1;
                            bestBuyProductListPageDataItem = RoaPageDataState(page = loadingMorePage, isLoadingMore = true)
                        }
                        // The loader row is added before the span setup so that setup sees it.
                        addLoadMoreViewAtBottom()
                        setLayoutManagerSpanDynamically()
                        startToCallFPCProductListApi(loadingMorePage)

                    } else if (roaPageDataList[currentTabsPosition].roaTabsData?.selectedItemPosition == 0 && (roaProductListPageDataItem == null || roaProductListPageDataItem?.isLoadingMore == false) ){
                        // Shop all product listing Pagination
                        if (isProgramSlotIsShopAll(currentCallingProgramSlot)) {
                            // Shop-all paging is driven by the first entry of the first program
                            // guide row. An empty or missing guide loads nothing.
                            val callingItem = roaPageDataList.filter { it.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }.firstOrNull()
                            if (callingItem != null && callingItem.programGuideData?.programGuide != null && callingItem.programGuideData!!.programGuide!!.isNotEmpty()) {
                                val loadingMorePage: Int;
                                if (roaProductListPageDataItem != null) {
                                    loadingMorePage = roaProductListPageDataItem!!.page + 1;
                                    roaProductListPageDataItem!!.isLoadingMore = true
                                    roaProductListPageDataItem!!.page = loadingMorePage
                                } else {
                                    loadingMorePage = 1;
                                    roaProductListPageDataItem = RoaPageDataState(page = loadingMorePage, isLoadingMore = true)
                                }
                                addLoadMoreViewAtBottom()
                                setLayoutManagerSpanDynamically()
                                startToCallProductListApi(callingItem.programGuideData!!.programGuide!![0], loadingMorePage)
                            }
                        }
                    }


                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val currentTabsPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
                if (currentTabsPosition != -1) {
                    if (roaPageDataList[currentTabsPosition].roaTabsData?.selectedItemPosition == 0) {
                        val recyclerViewScrollOffset = getRecyclerViewScrollOffset(recyclerView)
                        val roaAdapter = recyclerView.adapter as RoaPageDataAdapter
                        // Past 50sdp of scroll, the fixed presenters bar takes over. The in-list
                        // copy is set to INVISIBLE rather than GONE, so it keeps its space and the
                        // rows below do not jump.
                        if (recyclerViewScrollOffset > dp50toPixel) {
                            isStickyRecyclerViewVisible = true
                            _binding.listItemRoaPresenters.visibility = View.VISIBLE
                            roaAdapter.mListitemRoaDataitemPresentersBinding?.listItemRoaPresenters?.binding?.clRootView?.visibility = View.INVISIBLE
                        } else {
                            isStickyRecyclerViewVisible = false
                            _binding.listItemRoaPresenters.visibility = View.GONE
                            roaAdapter.mListitemRoaDataitemPresentersBinding?.listItemRoaPresenters?.binding?.clRootView?.visibility = View.VISIBLE
                        }
                    }
                }
                setScrollingToTopItemCountText()

                // Sends 0 only while the first item is at the top and the tabs marker view is
                // still on screen. In every other case it sends 1.
                if (isROATabCurrentlyActive()) {
                    val firstVisiblePosition = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    if (firstVisiblePosition == 0) {
                        val roaAdapter = recyclerView.adapter as RoaPageDataAdapter
                        val isViewVisibleOnScreen = isViewOnScreen(roaAdapter.mListitemRoaDataitemTabsBinding?.listItemRoaTabs?.binding?.viewTopItem);
                        if (isViewVisibleOnScreen) {
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                        } else {
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                        }
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }

                }

            }
        })

        roaPageAdapter?.setCurrentSelectedPresenterShowTime(currentCallingProgramSlot?.title ?: "")

        // BOTTOM TO UP ARROW: Code to handle the bottom to top arrow
        _binding.llBottomToUpScroll.setOnClickListener{ _binding.rvHomeList.smoothScrollToPosition(0) }

    }

    /**
     * Estimates the scroll distance as first visible position × that item's height − its top,
     * which assumes every row has the same height. Position 3, height 200 and top −50 give 650.
     * Returns 0 when there is no linear layout manager or no visible view.
     */
    fun getRecyclerViewScrollOffset(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return 0
        }

        val firstVisibleItemPosition: Int = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val firstVisibleItemView: View? = layoutManager.findViewByPosition(firstVisibleItemPosition)

        if (firstVisibleItemView == null) {
            return 0
        }
        val firstVisibleItemHeight = firstVisibleItemView.height
        val firstPartInvisiblePartHeight = firstVisibleItemPosition * firstVisibleItemHeight
        val visibleItemTopDistance = firstVisibleItemView.top
        val recyclerViewScrollOffset = firstPartInvisiblePartHeight - visibleItemTopDistance
        LogDebugUtils.logDebug("RecyScrollOffset", "ScrollOffset: $recyclerViewScrollOffset")
        return recyclerViewScrollOffset
    }

    private fun startToCallFPCProductListApi(loadingPage: Int) {

        var cGid = ""
        var filter = ""
        var sortBy = ""

        // Development mode uses a fixed category with no filter or sort.
        if (isInDevelopmentMode) {
            cGid = "tv-best-buys"
            filter = ""
            sortBy = ""
        } else {
            try {
                // roaSlotLink is appended straight after "cgid=", so any "&filter=" or "&sortBy="
                // inside it becomes its own query parameter. Missing parameters, or a parse
                // failure, leave empty strings.
                val params: Uri = Uri.parse("app://shop.example?cgid=" + roaSlotLink)
                cGid = params.getQueryParameter("cgid") ?: ""
                filter = params.getQueryParameter("filter") ?: ""
                sortBy = params.getQueryParameter("sortBy") ?: ""
            } catch (ex: java.lang.Exception) { }
        }

        callFpcProductListApi(cGid, filter, sortBy, loadingPage)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as MainActivity).setRemoveTopMarginToBottomMenu(true)
    }

    /**
     * A null view counts as off screen. getGlobalVisibleRect returns false when no part of the
     * view is visible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) { return false }
        val rectangle = Rect()
        return view.getGlobalVisibleRect(rectangle)
    }

    private fun addLoadMoreViewAtBottom() {
        // Keeps at most one loader row, always at the end of the list.
        if (checkExistingItemPosition(RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER) == -1) {
            val loaderItem = RoaPageDataItem(
                pageDataType = RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER
            )
            this.roaPageDataList.add(loaderItem)
            roaPageAdapter?.updateData(this.roaPageDataList)
        }
    }
}
