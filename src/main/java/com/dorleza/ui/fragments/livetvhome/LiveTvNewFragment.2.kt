package com.dorleza.ui.fragments.livetvhome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.responseModel.CurrentlyOnAirResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataAdapter
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataItem
import com.dorleza.ui.adapter.watchtv.LiveTvPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.customview.livetv.CustomViewCoaLiveTvProductContentDetails
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import java.util.Observer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvNewFragment : BaseFragment(), CustomViewCOALiveTv.LiveTvClickListener, Observer,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, RoaProductClickListener,
    BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    VideoMutePlay, ProductDescriptionCustomView.ChangeProductContentListener,
    ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener {
    // region properties . . .

    private lateinit var _binding: FragmentHomeBinding

    private lateinit var roaViewModel: RecentlyOnAirViewModel

    private val liveTvPageData: ArrayList<LiveTvPageDataItem> = arrayListOf()

    private var livetTvPageDataAdapter: LiveTvPageDataAdapter? = null

    private var isCOATabCurrentlyActive: Boolean = false

    private var productDescState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null

    private var productDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null

    private var stoneDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null

    private var diamondDetailsState: CustomViewCoaLiveTvProductContentDetails.ContentDataState? = null

    private var isFirstTimeOnCreateCalled: Boolean = false

    private var isPlayerDataLoadedToUI: Boolean = false

    private var viewPortSpaceWidthWithoutMargin: Int = 0

    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    // endregion

    // region determining span . . .
    private fun calculateFullScreenImageViewWidth(): Int {
        // The width is measured in pixels. A 1080 px viewport with 16 px side padding gives 1080 -
        // 32 = 1048. The result is 0 until the viewport width is known.
        return if (viewPortSpaceWidthWithoutMargin > 0)
            viewPortSpaceWidthWithoutMargin - (requireContext().resources.getDimension(R.dimen.screen_padding_left)
                .toInt() * 2)
        else
            0
    }

    private fun setLayoutManagerSpanDynamically() {
        // This must match the span count given to the GridLayoutManager in addAdapterToView: 2 on
        // phones, 3 on tablets. Full-width rows return this value.
        val noOfSpan = Ref.IntRef()
        noOfSpan.element = 2

        if (ViewUtil.isTablet(requireContext())) {
            noOfSpan.element = 3
        }

        // These indices are read once, here, and the lookup keeps using them. Call this again
        // whenever liveTvPageData is reordered or grows, or spans will follow stale positions.
        val startIndexOfList = Ref.IntRef()
        startIndexOfList.element = -1

        val startIndexOfSellAllProd = Ref.IntRef()
        startIndexOfSellAllProd.element = -1

        val startIndexOfRecentlyActivated = Ref.IntRef()
        startIndexOfRecentlyActivated.element = -1

        val firstListIndex = liveTvPageData.firstOrNull {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_MORE_PRODUCTS_FROM_SHOW
        }

        val sellAllProd = liveTvPageData.firstOrNull {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_VIEW_ALL_PRODUCTS
        }

        val hasProdActivated = liveTvPageData.firstOrNull {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT
        }

        if (firstListIndex != null)
            startIndexOfList.element = liveTvPageData.indexOf(firstListIndex)

        if (sellAllProd != null)
            startIndexOfSellAllProd.element = liveTvPageData.indexOf(sellAllProd)

        if (hasProdActivated != null)
            startIndexOfRecentlyActivated.element = liveTvPageData.indexOf(hasProdActivated)

        (_binding.rvHomeList.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Product tiles take one span and every other row takes noOfSpan. With
                // more-products items at 2..5, the heading at 6, tiles at 7..9 and view-all at 10,
                // positions 2-5 and 7-9 are single-span while 0, 1, 6 and 10 fill the row. With no
                // heading, every position from the first more-products item onward is single-span.
                override fun getSpanSize(position: Int): Int {
                    // Product tiles take a single span, every other row fills the whole width
                    val isMoreProductsTile = startIndexOfList.element > -1 &&
                            position >= startIndexOfList.element &&
                            (startIndexOfRecentlyActivated.element == -1 || position < startIndexOfRecentlyActivated.element)
                    val isRecentlyOnAirTile = startIndexOfRecentlyActivated.element > -1 &&
                            position > startIndexOfRecentlyActivated.element &&
                            (startIndexOfSellAllProd.element == -1 || position < startIndexOfSellAllProd.element)
                    return if (isMoreProductsTile || isRecentlyOnAirTile) 1 else noOfSpan.element
                }
            }
    }
    //endregion determining span . . .

    // region setup view

    private fun setFirstTimeScreenLoadConditions() {
        // This guard keeps the first-load work to one run per fragment instance.
        if (isFirstTimeOnCreateCalled) return

        val context = requireContext()
        // First-load work runs off the main thread
        uiScope.launch(Dispatchers.IO) {
            ViewUtil.isTablet(context)
        }
        // The flag is set right after launching, not when the coroutine finishes.
        isFirstTimeOnCreateCalled = true
    }

    private fun callInitialApi() {
        roaViewModel.callLiveTVSlotApi()
        roaViewModel.callprogrammeguideApi("")
    }

    private fun addAdapterToView() {
        livetTvPageDataAdapter = LiveTvPageDataAdapter(
            requireContext(), this,
            this,
            this,
            this,
            this,
            this, this
        )

        val gridLayoutManager = GridLayoutManager(
            requireContext(), if (ViewUtil.isTablet(requireContext()))
                3
            else
                2
        )

        _binding.rvHomeList.layoutManager = gridLayoutManager


        // The kept expand/collapse states are passed before the adapter is attached, so the first
        // bind uses them. Each state is null when none was recorded.
        livetTvPageDataAdapter?.let {
            livetTvPageDataAdapter?.setLiveTvContentExpendCollpseState(
                productDescState,
                productDetailsState,
                stoneDetailsState,
                diamondDetailsState
            )
        }

        _binding.rvHomeList.adapter = livetTvPageDataAdapter
        _binding.rvHomeList.visibility = View.VISIBLE
        livetTvPageDataAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())

        _binding.rvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = getRecyclerViewScrollOffset(recyclerView)

                val layManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItemPosition =
                    layManager.findLastVisibleItemPosition()
                val firstVisibleItemPosition =
                    layManager.findFirstVisibleItemPosition()
                val adapter = recyclerView.adapter as LiveTvPageDataAdapter


                val binding = adapter.liveTvViewHolderItemBinding
                LogDebugUtils.logDebug(
                    "LiveTvSticky",
                    "firstVisibleItemPosition= $firstVisibleItemPosition lastVisibleItemPosition $lastVisibleItemPosition"
                )

                // The sticky buy-now button is hidden while item 0 is shown with more items below
                // it. It is shown when item 0 alone fills the screen. After scrolling past item 0,
                // it is shown until an item after the recently-on-air heading becomes visible.
                if (firstVisibleItemPosition == 0 && lastVisibleItemPosition > 0) {
                    LogDebugUtils.logDebug("ButtonSticNonStic","Button-Non-sticky scenario 1")
                    setVisibiltyOfBuyNowButton(false)
                } else if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == 0) {
                    LogDebugUtils.logDebug("ButtonSticNonStic","Button-sticky scenario 2")
                    setVisibiltyOfBuyNowButton(true)
                } else if (firstVisibleItemPosition > 0) {
                    // The heading index is looked up again on every scroll event, so this check
                    // follows list changes, unlike the span lookup.
                    val firstListIndex = liveTvPageData.firstOrNull {
                        it.pageDataType == LiveTvPageDataType.LIVE_TV_ROA_HEADING_TEXT
                    }

                    val startIndexOfRecentlyActivated: Int
                    if (firstListIndex != null) {
                        startIndexOfRecentlyActivated = liveTvPageData.indexOf(firstListIndex)
                    } else {
                        startIndexOfRecentlyActivated = -1;
                    }

                    if (startIndexOfRecentlyActivated > -1) {
                        if (lastVisibleItemPosition > startIndexOfRecentlyActivated) {
                            LogDebugUtils.logDebug("ButtonSticNonStic","Button-Non-sticky scenario 3")
                            setVisibiltyOfBuyNowButton(false)
                        } else {
                            LogDebugUtils.logDebug("ButtonSticNonStic","Button-sticky scenario 4")
                            setVisibiltyOfBuyNowButton(true)
                        }
                    } else {
                        LogDebugUtils.logDebug("ButtonSticNonStic","Button-sticky scenario 5")
                        setVisibiltyOfBuyNowButton(true)
                    }
                }

                // The site-wide Y coordinate is 0 only while the first item is at the top and its
                // top view is at least partly visible. Otherwise it is 1. A missing binding counts
                // as off-screen.
                if (isCOATabCurrentlyActive()) {
                    if ((recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 0) {
                        if (isViewOnScreen((recyclerView.adapter as LiveTvPageDataAdapter).liveTvViewHolderItemBinding?.listItemCvSlotLiveTv?.binding?.viewTopItem)) {
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                        } else {
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                        }
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                }
            }
        }
        )
    }

    private fun isViewOnScreen(view: View?): Boolean {
        // getGlobalVisibleRect returns false when no part of the view is visible.
        if (view == null) return false
        val scrollBounds = Rect()
        return view.getGlobalVisibleRect(scrollBounds)
    }

    private fun setVisibiltyOfBuyNowButton(shouldvisible: Boolean) {
        val coaResponse = fetchCoaResponse()

        // The button can only appear when the on-air response has an auction with productInfo.
        // Otherwise it stays GONE whatever shouldvisible asks.
        if (coaResponse != null && coaResponse?.auction != null && coaResponse?.auction?.productInfo != null) {
            _binding.rlLiveBidNow.visibility =
                if (shouldvisible) View.VISIBLE else View.GONE
        } else {
            _binding.rlLiveBidNow.visibility = View.GONE
        }
    }

    /*
    * Estimates how far the list has scrolled from the first visible item's
    * position, its height and its top edge.
    * */
    fun getRecyclerViewScrollOffset(recyclerView: RecyclerView): Int {
        // This assumes every item above has the first visible item's height. For position 3,
        // height 200 and top -50, the result is 3*200 - (-50) = 650. GridLayoutManager passes the
        // check because it extends LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager

        // Ensure that we are using a linear-based LayoutManager
        if (layoutManager !is LinearLayoutManager) {
            return 0
        }

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The result is 0 when no view is laid out for that position, for example when the list is
        // empty.
        val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            ?: return 0

        val itemHeight = firstVisibleItemView.height
        val topOffset = firstVisibleItemPosition * itemHeight - firstVisibleItemView.top
        LogDebugUtils.logDebug("RecyScrollOffset", "ScrollOffset: $topOffset")
        return topOffset
    }

    //endregion setup view

    // region live TV view
    private fun addLiveTvView() {
        // The streaming item and the content-details item are appended together, only when no
        // streaming item exists yet, so repeated calls add no duplicates. Both share the same
        // response, which may be null.
        val coaPlayer = liveTvPageData.filter {
            it.pageDataType == LiveTvPageDataType.LIVE_TV_STREAMING
        }.firstOrNull()


        if (coaPlayer == null) {
            val coaResponse: CurrentlyOnAirResponse? = fetchCoaResponse()
            val coaTvView = LiveTvPageDataItem(
                liveTvData = coaResponse,
                pageDataType = LiveTvPageDataType.LIVE_TV_STREAMING
            )
            liveTvPageData.add(coaTvView)

            val coaContentDetails = LiveTvPageDataItem(
                liveTvData = coaResponse,
                pageDataType = LiveTvPageDataType.LIVE_TV_AUCTION_PRODUCT_CONTENT_DETAILS
            )
            liveTvPageData.add(coaContentDetails)
        }
    }
    // endregion live TV view

    // region few more functions

    fun updateAuctionData() {
        // The update is skipped when the fragment is not attached. isPlayerDataLoadedToUI then
        // keeps its previous value.
        if (activity == null || !isAdded) return

        setLiveTvResponseToAdapter()
        isPlayerDataLoadedToUI = true
    }
    // endregion few more functions
}
