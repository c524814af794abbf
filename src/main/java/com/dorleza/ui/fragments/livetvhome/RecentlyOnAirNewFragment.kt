/*
 * Drives a two-tab live TV page whose rows all live in one flat list, roaPageDataList, drawn by
 * RoaPageDataAdapter on a grid whose span lookup is rebuilt after each structural change. Tab 0
 * holds the program guide, led by a synthetic Shop All slot, and the products of the selected
 * slot; tab 1 holds a list loaded from the link in the live TV slot response. Three view models
 * answer through update(), which dispatches on the response type. Responses are cached in the
 * local database by key, and each tab's products and paging sit in a RoaPageDataState that is
 * swapped in and out on tab change.
 */
package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetSortbyBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyBudgetPay
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyPrice
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.livetv.LiveTvSlotResponse
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFilters
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFiltersList
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.repository.model.responseModel.plp.SortBy
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionMlaArrayAdapter
import com.dorleza.ui.adapter.watchtv.RecentlySelectOptionSizeArrayAdapter
import com.dorleza.ui.adapter.watchtv.RoaMiniPdpImageAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType
import com.dorleza.ui.adapter.watchtv.RoaPageDataType.ROA_PROGRAM_GUIDE_LIST
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaScrollState
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomGirdLayoutManager
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaProductList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.HashSet
import java.util.Observable
import java.util.Observer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ProgramGuide
import unnamed.ProgramGuideBase

/**
 * Implements each adapter and custom-view listener itself, so this one instance can be handed to
 * all of them and receives every callback. As a java.util.Observer it also gets update() calls
 * from any Observable it is added to.
 *
 * Recently-on-air page: a presenter or program guide list with a sticky copy, and below it the
 * product grid of the selected slot. Shown rows live in roaPageDataList.
 */
class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener,
    RoaProductClickListener,
    RoaSwatchesAdapter.VariantOptionClickListener,
    VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    BaseFragment.CustomToastItemClickListener, SortbyAdapter.SortListItemClickListener {

    /**
     * Set once in onCreateView; every view lookup in this class goes through it, so no method that
     * touches views may run before onCreateView has inflated a new binding.
     */
    private lateinit var _binding: FragmentHomeBinding
    /**
     * Created in onCreateView with this fragment registered as its observer; program guide, live
     * TV slot, tab 0 product list, add-to-bag and cart requests all go through it, and their
     * results arrive in update().
     */
    private lateinit var viewModel: RecentlyOnAirViewModel
    /**
     * Filled by onFrequencySelect when a frequency other than position 0 is chosen; itemAddToBag
     * sends it with the add-to-bag request and then clears it, so null stands for a one-time
     * purchase.
     */
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    /**
     * Keeps the tab 0 sort/filter row while tab 1 is shown; changesInViewAfterRoaTabsChange stores
     * it when leaving tab 0 and appends it again, right after the program guide row, when coming
     * back.
     */
    private var sortingFilterDataItem: RoaPageDataItem? = null
    private lateinit var navController: NavController
    /**
     * The parent fragment when it implements LiveTvTabsChangesListener; otherwise it stays null
     * and image swipe state changes are not forwarded anywhere.
     */
    private var mLiveTvTabsChangesListener: LiveTvTabsChangesListener?=null
    /**
     * Tab 0 program guide row stored while tab 1 is shown; it is appended straight after the tabs
     * row on return, so it lands at index 1 where the span lookups expect it.
     */
    private var programGuidePageDataItem: RoaPageDataItem? = null
    // Product List Data State
    private var roaProductListPageDataItem: RoaPageDataState? = null
    /**
     * Tab 1 product rows and paging; null means that list was never loaded, which makes a switch
     * to tab 1 read the "roa_best_buy" cache and request page 0. roaProductListPageDataItem above
     * plays the same role for tab 0.
     */
    private var bestBuyProductListPageDataItem: RoaPageDataState? = null

    /**
     * Null until addAdapterToView; every call uses ?., so rows added before then are only drawn
     * once the adapter is created and handed the current roaPageDataList.
     */
    var roaPageAdapter: RoaPageDataAdapter? = null
    /**
     * Slot whose products were last requested; isProgramSlotIsShopAll on it decides pagination,
     * cache keys, whether the sort/filter row appears and whether the scroll counter is shown.
     */
    private var currentCallingProgramSlot: ProgramGuide?= null
    /**
     * Non-null only while the mini product sheet exists; the dismiss listener and onPause set it
     * back to null, and handleProductDetailsResponse and onFrequencySelect do nothing while it is
     * null.
     */
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    /**
     * Recreated on every showBottomSheetProductMiniPdp call; onPause dismisses whichever instance
     * is current.
     */
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null

    /**
     * Inflated anew on every showSoryByBottomSheet call; the dialog's show listener reads it to
     * find the sheet's parent view.
     */
    private lateinit var bottomSheetSortbyBinding: BottomSheetSortbyBinding
    private var bottomSheetSortingDialog: BottomSheetDialog? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel
    lateinit var productListViewModel: ProductListInformationViewmodel
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Main-looper handler created on the first successful add to bag; it only ever carries
     * _addToBagCTAStateChangeRunnable.
     */
    private var addToBagChangeStateHandler: Handler? = null
    /**
     * Main-looper handler created the first time the tooltip is scheduled; it only carries
     * _startProgramListToolTipAnimationRunnabe.
     */
    private var startProgramListToolTipAnimationHandlder: Handler? = null
    /**
     * Number of selected presenter and show-time entries returned by the filter screen; copied
     * into the sort/filter row when that row is built, and reset to 0 when another slot is picked.
     */
    private var appliedFilterCount = 0
    /**
     * Usable width supplied by MainActivity; at 0 or below, calculateSingleProductTileImageWidth
     * returns 0 instead of a tile width.
     */
    private var viewPortSpaceWidthWithoutMargin = 0
    /**
     * Set by itemAddToBag when subscription details went with the request;
     * handleProductAddToCartResponse picks the toast text from it and then resets it.
     */
    private var isSubscriptionsAdded = false
    /**
     * Makes only the first non-empty program guide response request the Shop All products; later
     * guide responses, such as the one asked for on every onResume, leave the product grid alone.
     */
    private var isDefaultSlotOfProductListApiReceivedResponse = false
    /**
     * When true, tab 1 uses the fixed "tv-best-buys" category, tab 0 uses
     * viewModel.callproductlistApi, and the "_shopall" suffix is left off the expected response
     * type.
     */
    private var isInDevelopmentMode = false
    /**
     * True from onResume until onPause; gates the one-time tooltip and the site-wide Y-axis
     * updates sent while scrolling.
     */
    private var isROATabCurrentlyActive = false
    /**
     * Set by the scroll listener once the scroll offset passes 50sdp; it decides whether the
     * top-level sticky presenter list is shown and which presenter list's scroll state
     * setPresenterListState saves.
     */
    private var isStickyRecyclerViewVisible = false
    /**
     * Parent job of uiScope; cancelled in onDestroy, which also cancels database work still
     * running in that scope.
     */
    private val job: CompletableJob = Job()
    /**
     * Main-dispatcher scope; database reads and writes are launched from it on Dispatchers.IO.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Event name sent with the program guide request and, in development mode, with the product
     * list request.
     */
    private var clickEvent: String = Constants.LIVE_BEAUTY_CLICK
    /**
     * Every row of the page in adapter order: tabs row at 0, program guide at 1 on tab 0, then the
     * sort/filter row, product or shimmer rows, and the load-more loader last. Span lookups and
     * the scroll counter rely on this order, and the list outlives the view, so onCreateView can
     * rebuild from it.
     */
    val roaPageDataList = ArrayList<RoaPageDataItem>()
    /**
     * "<date>_<startToEndHour>" of currentCallingProgramSlot, built in
     * setDummyDataAndCallRoaProductListApi; product list responses are matched against it and tab
     * 0 cache keys are derived from it.
     */
    private var start_to_endhour = ""
    /**
     * This is the quantity limit for the product currently shown. It is overwritten from the
     * product's qty on each open.
     *
     * The upper limit for the quantity buttons. Both the label and the button states are compared
     * with it.
     */
    var roaMaximumQtyValues = 15
    /**
     * Add-to-bag quantity cap; onCreateView replaces it with the ApiUtils.ROA_ADD_TO_CART_LIMIT
     * preference, falling back to 9 when none is stored.
     */
    private var roaMaximumAvailableQtyForAddToCart = 9
    /**
     * List index of the product whose add-to-bag request is in flight, or -1;
     * handleProductAddToCartResponse moves that row into CTA state 1.
     */
    private var addToBagButtonClickedItemPosition = -1
    /**
     * List index of the product now in CTA state 1, waiting for _addToBagCTAStateChangeRunnable to
     * move it to state 2; -1 when none is waiting.
     */
    private var actionButtonToChangeItemAddedPosition = -1
    /**
     * Set from roa_best_buy.link in the live TV slot response; startToCallFPCProductListApi puts
     * it after "cgid=", so any query string it carries becomes further parameters.
     */
    var roaSlotLink = ""
    /**
     * Frequencies shown in the mini sheet, with the one-time buy option at index 0, so an index
     * from onFrequencySelect picks the matching entry.
     */
    private val _psFrequencyList = ArrayList<SubscriptionFrequency>()
    /**
     * Filters last returned by the filter screen; passed back to it as "appliedFilters" so its
     * earlier choice can be shown, and cleared when another slot is picked.
     */
    private val appliedSelectedFilters = ArrayList<ProgramGuideFiltersList>()
    //filters
    private var selectedSortByValue = ""
    /**
     * Comma-joined names of the selected presenters, sent as presentername with every tab 0
     * product request.
     */
    private var selectedFilterPresenterName = ""
    /**
     * Comma-joined selected show times; sent as presenterhour only for the Shop All slot, while
     * other slots send their own date-time.
     */
    private var selectedFilterShowTime = ""
    /**
     * Performance trace started in onCreateView and stopped whenever a product list response
     * arrives.
     */
    private var trace: Trace? = Firebase.performance.newTrace("ROA Page")

    // Starts the presenter tooltip animation while the fragment is shown.
    private val _startProgramListToolTipAnimationRunnabe = object : Runnable {
        // Posted 2 s ahead, so the fragment may be hidden or detached by the time it runs; the
        // isAdded and isVisible check skips the animation then.
        override fun run() {
            LogDebugUtils.logDebug("ToolTipProgramGuide", "run")
            if (isAdded && isVisible) {
                LogDebugUtils.logDebug("ToolTipProgramGuide", "StartToLoad")
                roaPageAdapter?.startPresenterTooltipAnimation()
            }
        }
    }

    // Moves the pending add-to-bag CTA to its next state and clears the pending position.
    // Moves the recently added item's CTA on from its "added" state after a delay
    private val _addToBagCTAStateChangeRunnable = object : Runnable {
        // Posted 4 s after a successful add by setRunnableForChangeStateCTA; onPause, a newer add,
        // a slot change and resetGoToBagCTAStatus remove it or apply state 2 themselves.
        override fun run() {
            LogDebugUtils.logDebug("ChangeStateCTA", "StartToCall")
            // With the position already -1, changeAddToBagCTA returns without touching any row, so
            // a late run after the position was cleared is harmless to the list.
            changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
            actionButtonToChangeItemAddedPosition = -1
        }
    }

    // As a tab page, the host is the LivetvHomeFragment that holds the pager
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? LiveTvTabsChangesListener)?.let { mLiveTvTabsChangesListener = it }
    }

    /*onCreateView -> Do the basic view creation*/
    /*onCreateView -> Create Product Detail and product list view models.*/
    /*Adapter needs to be linked and Initialize the Observer*/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is new on each call, while roaPageDataList keeps the rows of the previous
        // view; the code below decides whether to rebuild or restore.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        navController = findNavController()
        // Only the bottom padding of rvHomeList is replaced; the other three sides keep their
        // layout values.
        val dimenBottomPadding = (requireContext()
            .resources
            .getDimension(R.dimen.padding_bottom_rv)
            .toInt())
        _binding.rvHomeList.setPadding(
            _binding.rvHomeList.paddingLeft,
            _binding.rvHomeList.paddingTop,
            _binding.rvHomeList.paddingRight,
            dimenBottomPadding
        )
        // All three view models are created anew for each view and register this fragment, so
        // every response they publish is routed through update().
        productDetailViewModel = ProductDetailViewModel(context)
        viewModel = RecentlyOnAirViewModel(requireContext())
        productDetailViewModel.addObserver(this)
        // Cleared so the first add-to-bag toast after recreation is not chosen from a value left
        // by the previous view.
        isSubscriptionsAdded = false
        viewModel.addObserver(this)
        productListViewModel = ProductListInformationViewmodel(context)
        productListViewModel.addObserver(this)
        // Must run before any row is built, because the tile width and the sort/filter row both
        // read viewPortSpaceWidthWithoutMargin.
        calculateScreenViewPortSpace()
        trace?.start()
        _binding.listItemRoaPresenters.binding.clRootView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        // Rows kept from an earlier view can still be in CTA state 1 or 2 with no runnable left to
        // move them on; this sends them back to state 0.
        resetGoToBagCTAStatus()

        // Reload the program guide or restore the sticky presenter list from the kept page data.
        val selectedTabItem = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_TABS }.firstOrNull()
        // Cases: first creation finds the list empty and reloads everything. Coming back from a
        // product page on tab 0 with guide rows restores the sticky list without a reload. Coming
        // back on tab 1 finds no guide row, matches neither branch below and reloads nothing here.
        if(roaPageDataList.isEmpty()){
            initiateProgramGuideApi()
        }
        else{
            val selectedSlot = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }.firstOrNull()
            if(selectedTabItem!= null){
                // Tab 0 with no guide row, or an empty guide, has nothing to restore, so
                // everything is fetched again.
                if(selectedTabItem.roaTabsData?.selectedItemPosition == 0
                    && (selectedSlot==null || selectedSlot.programGuideData?.programGuide?.isEmpty() == true)){
                    initiateProgramGuideApi()
                }
                else if(selectedSlot!= null &&
                    selectedSlot.programGuideData?.programGuide!=null &&
                    !selectedSlot.programGuideData?.programGuide!!.isEmpty()){
                    // The sticky copy is shown only if the grid was scrolled past 50sdp when the
                    // previous view went away.
                    _binding.listItemRoaPresenters.setVisibility(if (isStickyRecyclerViewVisible) View.VISIBLE else View.GONE)
                    val layoutManager = _binding.listItemRoaPresenters
                        .binding
                        .rvCategoriesList
                        .layoutManager as LinearLayoutManager
                    // The sticky copy is refilled from the kept guide row and marked "sticky",
                    // which changeScrollState uses to know which copy reported a scroll.
                    _binding.listItemRoaPresenters.updateDataSet(selectedSlot.programGuideData!!,this@RecentlyOnAirNewFragment)
                    _binding.listItemRoaPresenters.presenterListType = "sticky"
                    // Restores the first visible index and left offset saved by
                    // setPresenterListState before navigating away.
                    if (selectedSlot.listScrollState !=null){
                        layoutManager.scrollToPositionWithOffset(selectedSlot.listScrollState!!.position, selectedSlot.listScrollState!!.offset)
                    }
                    val selectedSlotList = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }.firstOrNull()
                    val productListItem = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_PRODUCT_LIST }.firstOrNull()
                    // A guide row with no product rows means the selected slot returned nothing,
                    // so the empty-result text is shown again.
                    if(selectedSlotList!=null && productListItem==null){
                        _binding.tvNoProductFound.setVisibility(View.VISIBLE)
                    }
                    else{
                        _binding.tvNoProductFound.setVisibility(View.GONE)
                    }
                }
            }
            else{
                // Without a tabs row the kept list cannot be restored, so it is cleared and
                // reloaded.
                initiateProgramGuideApi()
            }
        }

        // Adding Adapter to the view.
        addAdapterToView()
        // Needs the GridLayoutManager installed by addAdapterToView, which it casts and gives a
        // new span lookup.
        setLayoutManagerSpanDynamically()
        // Records the user journey step, with screen name and stored email added by
        // setLogsToUpload.
        var jsonObject = JsonObject()
        jsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(jsonObject)
        // Starts observing filter results; the observation is tied to this view's lifecycle, so
        // each new view registers again.
        fetchSelectedFiltersData()
        // The cast assumes the stored preference is an Int; 9 is used when nothing is stored.
        roaMaximumAvailableQtyForAddToCart = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.ROA_ADD_TO_CART_LIMIT,
                9, context
        ) as Int
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Screen-view analytics event tagged with MainActivity's APP_UI_VERSION.
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic,
            "ROA",
            "RecentlyOnAirNewFragment",
            (activity as MainActivity).APP_UI_VERSION
        )

        return _binding.root
    }

    /**
     * Drops the pending CTA runnable first so it cannot later move a row that has just been reset.
     */
    fun resetGoToBagCTAStatus(){
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        // Only product rows in CTA state 1 or 2 go back to 0; updateData then redraws them.
        roaPageDataList.filter {
            it.pageDataType==RoaPageDataType.ROA_PRODUCT_LIST
                    && it.roaProductItem?.currentAddToBagState in listOf(1,2)
        }.forEach {
            it.roaProductItem?.currentAddToBagState = 0
        }
        roaPageAdapter?.updateData(roaPageDataList)
    }

    /**
     * Filter results arrive as a Bundle under "args" in this back stack entry's saved state; with
     * no back stack entry or saved state handle, nothing is observed.
     */
    private fun fetchSelectedFiltersData() {
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Bundle>("args")?.observe(viewLifecycleOwner) {
                // A missing key or a value of another type fails the cast, and the catch below
                // leaves filters and list untouched.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val selectedFilters =
                        it.getSerializable("selectedFilters") as ArrayList<ProgramGuideFiltersList>
                    // The new selection replaces the previous one entirely rather than merging
                    // with it.
                    appliedSelectedFilters.clear()
                    appliedSelectedFilters.addAll(selectedFilters)
                    var totalFiltersCount = 0 // 0 represents that no filter/s is/are applied.

                    var selectedFilterPresenterNameText = ""
                    // Selected presenter titles are joined with ", " and each one counted; empty
                    // titles are skipped and not counted. Example: presenters A and B plus one
                    // show time selected give "A, B" and a count of 3.
                    appliedSelectedFilters.filter {
                        it.category == getString(R.string._presenter)
                    }.firstOrNull()?.let {
                        it.listitem?.let { programGuidePresenterList ->
                            programGuidePresenterList.filter { presenterItemBean ->
                                presenterItemBean.isItemSelected
                            }.forEach { presenterItem ->
                                presenterItem.title?.let {
                                    if (it != "") {
                                        selectedFilterPresenterNameText =
                                            if (selectedFilterPresenterNameText == "") {
                                                it.toString()
                                            } else {
                                                "$selectedFilterPresenterNameText, $it"
                                            }
                                        totalFiltersCount++
                                    }
                                }
                            }
                        }
                    }

                    var selectedFilterShowTimeText = ""
                    // Show times use fetchSelectedDateTime of each selected entry, joined the same
                    // way; entries whose text is empty are skipped.
                    appliedSelectedFilters.filter {
                        it.category == getString(R.string._show_time)
                    }.firstOrNull()?.let {
                        it.listitem?.let { showTimeDateList ->
                            showTimeDateList.filter { showTimeItemBean ->
                                showTimeItemBean.isItemSelected
                            }.forEach { showTimeItem ->
                                if (showTimeItem.fetchSelectedDateTime() != "") {
                                    selectedFilterShowTimeText =
                                        if (selectedFilterShowTimeText == "") {
                                            showTimeItem.fetchSelectedDateTime()
                                        } else {
                                            "$selectedFilterShowTimeText, ${
                                                showTimeItem.fetchSelectedDateTime()
                                            }"
                                        }
                                    totalFiltersCount++
                                }
                            }
                        }
                    }

                    // Assigned before the reload so startToCallProductListApi sends the new
                    // presenter and show-time values.
                    selectedFilterPresenterName = selectedFilterPresenterNameText
                    selectedFilterShowTime = selectedFilterShowTimeText

                    // Reloads the first guide entry, the Shop All slot, without reading the cache,
                    // since filtered results differ from the cached ones.
                    startToCallNewFreshDataForShopAll()

                    // Set after the reload request; the sort/filter row reads this count whenever
                    // handleRoaProductListResponse builds it afresh.
                    appliedFilterCount = totalFiltersCount

                    // replace the handled filters in the bundle with an empty array.
                    it.putSerializable("selectedFilters", arrayOf<ProgramGuideFiltersList>())
                    LogDebugUtils.logDebug("SelectedFilterShowTime", selectedFilterShowTime)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Adds the screen name and stored email, then passes the object to updateLogData; any failure
     * is dropped so logging never interrupts the screen.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "RecentlyOnAirNewFragment")
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            updateLogData(logJsonObject)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        profileMenu(true)
        setMenuenable(true)
        setHeaderTitle("LIVE TV")
        (activity as MainActivity).showHideLiveTvHeaderSection(true)
        showLogo(false)
        showToolbar()
        setBackenable(false)
        setCloseenable(false)
        showMenu(true)

        // Must be set before setInitialConditionToStartTooltip, which only schedules the tooltip
        // while this flag is true.
        isROATabCurrentlyActive = true
        setInitialConditionToStartTooltip()
        // The program guide is requested on every resume;
        // isDefaultSlotOfProductListApiReceivedResponse keeps the answer from reloading the
        // products.
        viewModel.callprogrammeguideApi(clickEvent)
    }

    /**
     * Shared entry point used by onResume, update() and the switch back to tab 0.
     */
    private fun setInitialConditionToStartTooltip() {
        startRoaToolTipForProgramGuide()
    }

    /**
     * Removes a pending tooltip run; used by onPause and by the switch to tab 1, where the guide
     * is not shown.
     */
    private fun setInactivateToCurrentlyOnAirFragment() {
        // This will stop the scheduled program list tooltip animation.
        startProgramListToolTipAnimationHandlder?.removeCallbacks(
            _startProgramListToolTipAnimationRunnabe
        )
    }

    /**
     * The tooltip runs at most once while the stored flag stays set: only while this tab is
     * active, a guide row exists and the guide has at least 3 entries, Shop All included. Example:
     * 2 real slots plus Shop All make 3 and schedule it. The flag is saved when the run is
     * scheduled, not when it executes.
     */
    private fun startRoaToolTipForProgramGuide() {
        val isInitialLoadToolTipAlreadyStarted = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.MISSED_BEAUTY_INITIAL_TOOLTIP_LOAD,
            false, requireContext()
        ) as Boolean
        if (isROATabCurrentlyActive && checkExistingItemPosition(ROA_PROGRAM_GUIDE_LIST) != -1 &&
            !isInitialLoadToolTipAlreadyStarted
        ) {
            // start this tooltip only if the program guide holds at least 3 items.
            roaPageDataList.filter {
                it.pageDataType == ROA_PROGRAM_GUIDE_LIST
            }.firstOrNull()?.let {
                it.programGuideData?.programGuide?.let { programGuide ->
                    if (programGuide.count() >= 3) {
                        setToInitiateToolTipHandler()
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.MISSED_BEAUTY_INITIAL_TOOLTIP_LOAD,
                            true, requireContext()
                        )
                    }
                }
            }
        }
    }

    /** This will schedule a call which will start to initiate the tooltip animation for the
     * user interaction. */
    private fun setToInitiateToolTipHandler() {
        // The handler is created lazily on the main looper, and any pending run is removed before
        // posting, so at most one tooltip run is queued.
        when {
            startProgramListToolTipAnimationHandlder == null -> {
                startProgramListToolTipAnimationHandlder = Handler(Looper.getMainLooper())
            }
        }
        startProgramListToolTipAnimationHandlder?.removeCallbacks(
            _startProgramListToolTipAnimationRunnabe
        )
        startProgramListToolTipAnimationHandlder?.postDelayed(
            _startProgramListToolTipAnimationRunnabe, 2000
        )
    }

    override fun onPause() {
        // Cleared first so tooltip scheduling and scroll callbacks stop treating this tab as
        // active.
        isROATabCurrentlyActive = false

        // this call is to make sure if something is in progress,
        // and values were moved to another state, revert those.
        addToBagChangeStateHandler?.removeCallbacks(
            _addToBagCTAStateChangeRunnable
        )
        // The pending runnable was just removed, so any row still in CTA state 1 is moved to state
        // 2 now, as the runnable would have done.
        changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
        actionButtonToChangeItemAddedPosition = -1

        setInactivateToCurrentlyOnAirFragment()

        // The mini sheet is dismissed and its binding released, so responses arriving while paused
        // do not touch its views.
        bottomSheetProductDetailsDialog?.dismiss()
        bottomSheetProductDetailsBinding = null

        super.onPause()
    }

    /**
     * Takes MainActivity's stored width; if it is not computed yet (0 or less), MainActivity
     * computes and stores it.
     */
    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin =
            (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            viewPortSpaceWidthWithoutMargin =
                (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    /**
     * Full reload: rows are cleared first so addAdapterToView adds a fresh tabs row, then the two
     * IO-thread loads and the program guide and live TV slot requests start.
     */
    private fun initiateProgramGuideApi() {
        roaPageDataList.clear()
        fetchProgramGuideData()
        viewModel.callprogrammeguideApi(clickEvent)
        fetchRoaSlotDataResponseFromDb()
        viewModel.callLiveTVSlotApi()
    }

    /** Loads the program guide data in the background. */
    private fun fetchProgramGuideData() {
        // The context is taken on the main thread before launching, because requireContext would
        // throw if the fragment detached while the IO work waits.
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            fetchProgramGuideData(context)
        }
    }

    private fun fetchRoaSlotDataResponseFromDb() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            fetchRoaSlotDataFromDb(context)
        }
    }

    /** Creates the "Shop All" program guide item from the time range and date of the
     * latest top item. */
    fun fetchShopAllProgramGuideItem(latestTopItem: ProgramGuide): ProgramGuide {
        // Title "Shop" and day "All" are exactly what isProgramSlotIsShopAll looks for; time range
        // and date come from the first real slot.
        return ProgramGuide(
            "Shop", latestTopItem.startToEndHour,
            "All", latestTopItem.date, "",
            false
        )
    }

    private fun addAdapterToView() {
        // This fragment is passed for all six listener parameters, since it implements every
        // callback interface the adapter needs.
        roaPageAdapter = RoaPageDataAdapter(requireContext(), this, this, this, this, this, this)
        // Three columns on tablets and two on phones, matching numberOfProductGrid in
        // setLayoutManagerSpanDynamically and spanCount in calculateSingleProductTileImageWidth.
        val gridLayoutManager = GridLayoutManager(requireContext(), if (ViewUtil.isTablet(requireContext())) {3} else {2})
        _binding.rvHomeList.layoutManager = gridLayoutManager
        _binding.rvHomeList.adapter = roaPageAdapter
        _binding.rvHomeList.visibility = View.VISIBLE
        roaPageAdapter?.setTabletView(ViewUtil.isTablet(requireContext()))

        // An empty list gets only the tabs row; otherwise the rows kept from the previous view are
        // shown again with a freshly computed tile width.
        if (roaPageDataList.isEmpty()) {
            addRoaTabsView()
        } else {
            roaPageAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())
            roaPageAdapter?.updateData(roaPageDataList)
        }

        // Scroll offset beyond which the top-level sticky presenter list replaces the one inside
        // the grid.
        val dp50toPixel = requireContext().resources.getDimension(R.dimen._50sdp).toInt()
        _binding.rvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val lastVisiblePosition = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                val currentTabsPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
                // Pagination starts when the last visible row is within two of the end. Example:
                // 20 rows and last visible index 18 trigger the next page. isLoadingMore then
                // blocks further requests until handleRoaProductListResponse clears it.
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
                        addLoadMoreViewAtBottom()
                        setLayoutManagerSpanDynamically()
                        startToCallFPCProductListApi(loadingMorePage)

                    } else if (roaPageDataList[currentTabsPosition].roaTabsData?.selectedItemPosition == 0 && (roaProductListPageDataItem == null || roaProductListPageDataItem?.isLoadingMore == false) ){
                        // Shop all product listing Pagination
                        if (isProgramSlotIsShopAll(currentCallingProgramSlot)) {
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
                                // Index 0 of the guide is always the Shop All entry that
                                // handleProgramGuideResponse puts in front.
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
                    // The sticky swap only applies on tab 0, the only tab with a program guide
                    // row.
                    if (roaPageDataList[currentTabsPosition].roaTabsData?.selectedItemPosition == 0) {
                        val recyclerViewScrollOffset = getRecyclerViewScrollOffset(recyclerView)
                        val roaAdapter = recyclerView.adapter as RoaPageDataAdapter
                        // The in-grid copy is made INVISIBLE rather than GONE, so its row keeps
                        // its height and the scroll offset does not jump when the copies swap.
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
                // The item counter is refreshed on every scroll step.
                setScrollingToTopItemCountText()

                if (isROATabCurrentlyActive) {
                    // Sends 0 to MainActivity while the tabs row's top view is on screen at the
                    // top of the list, and 1 in every other case.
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

        // Lets the adapter show the current slot's title; empty when no slot has been requested
        // yet.
        roaPageAdapter?.currentSelectedPresenterShowTime = currentCallingProgramSlot?.title ?: ""

        // BOTTOM TO UP ARROW: Code to handle the bottom to top arrow
        _binding.llBottomToUpScroll.setOnClickListener{ _binding.rvHomeList.smoothScrollToPosition(0) }

    }

    /**
     * Estimates the scrolled distance by assuming every row above has the first visible row's
     * height. Example: index 3, height 200 px and top at -50 px give 3 × 200 + 50 = 650. A grid
     * still qualifies, since GridLayoutManager extends LinearLayoutManager.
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

    /**
     * The slot link is parsed as a query string. Example: a link "x&filter=f&sortBy=s" yields cgid
     * "x", filter "f" and sortBy "s"; missing parameters and parse failures leave empty strings.
     */
    private fun startToCallFPCProductListApi(loadingPage: Int) {

        var cGid = ""
        var filter = ""
        var sortBy = ""

        if (isInDevelopmentMode) {
            cGid = "tv-best-buys"
            filter = ""
            sortBy = ""
        } else {
            try {
                val params: Uri = Uri.parse("app://shop.example?cgid=" + roaSlotLink)
                cGid = params.getQueryParameter("cgid") ?: ""
                filter = params.getQueryParameter("filter") ?: ""
                sortBy = params.getQueryParameter("sortBy") ?: ""
            } catch (ex: java.lang.Exception) { }
        }

        // The page number is passed through unchanged: 0 from the tab switch, 1 or more from
        // pagination.
        callFpcProductListApi(cGid, filter, sortBy, loadingPage)
    }

    /**
     * Asks MainActivity to drop the bottom menu's top margin while this page is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as MainActivity).setRemoveTopMarginToBottomMenu(true)
    }

    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) { return false }
        val rectangle = Rect()
        // getGlobalVisibleRect returns true when any part of the view is visible on screen; a null
        // view counts as not visible.
        return view.getGlobalVisibleRect(rectangle)
    }

    /**
     * At most one loader row is added, always at the end, where span cases 3, 4 and 5 give the
     * last position full width.
     */
    private fun addLoadMoreViewAtBottom() {
        if (checkExistingItemPosition(RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER) == -1) {
            val loaderItem = RoaPageDataItem(
                pageDataType = RoaPageDataType.ROA_LOAD_MORE_PRODUCTS_LOADER
            )
            this.roaPageDataList.add(loaderItem)
            roaPageAdapter?.updateData(this.roaPageDataList)
        }
    }

    /**
     * Only called on an empty list, so the tabs row, with tab 0 selected, lands at index 0.
     */
    private fun addRoaTabsView() {
        val position = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (position == -1) {
            roaPageDataList.add(
                RoaPageDataItem(
                    null,
                    RoaPageDataType.ROA_TABS,
                    null,
                    null,
                    null,
                    CustomViewRoaTabs.RoaTabsItemData(0)
                )
            )
            roaPageAdapter?.updateData(roaPageDataList)
        }
    }

    override fun onDestroy() {
        // Cancels the IO coroutines before the fragment is destroyed.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Returns true when the index could be used, even if that row has no product, and false for -1
     * or an out-of-range index; only a true result lets handleProductAddToCartResponse schedule
     * the next state.
     */
    private fun changeAddToBagCTA(changeStateItemPosition: Int, newState: Int): Boolean {
        if (changeStateItemPosition != -1) {
            try {
                roaPageDataList[changeStateItemPosition].roaProductItem?.currentAddToBagState = newState
                roaPageAdapter?.updateData(roaPageDataList)
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    override fun update(o: Observable?, response: Any?) {
        // Responses are ignored once the fragment is detached or when
        // checkInvalidPasswordAndRedirectToLogin handles them; otherwise they are routed by their
        // type.
        if (activity != null && this@RecentlyOnAirNewFragment.isAdded && !checkInvalidPasswordAndRedirectToLogin(
                response
            )
        ) {
            if (response is ProgramGuideBase) {
                handleProgramGuideResponse(response)
                setInitialConditionToStartTooltip()
            } else if (response is ProductListInformationRequest) {
                handleRoaProductListResponse(response, true)
                trace?.stop()
            } else if (response is LikeListPostResponse) {
                handleProductLikeListResponse(response)
            } else if (response is ProductDetailInformationResponse) {
                handleProductDetailsResponse(response)
            } else if (response is AddtoCartResponse) {
                handleProductAddToCartResponse(response)
                // After each add-to-bag response the cart is fetched again so the bag badge and
                // stored product count follow.
                loadCartInfoApi()
            } else if (response is LiveTvSlotResponse) {
                handleLiveTvSlotResponse(response)
            } else if(response is CartInformationResponse){
                handleGetCartInformation(response)
            }
        }

    }

    /**
     * Pushes the cart to MainActivity, stores the product total and updates the badge count.
     */
    private fun handleGetCartInformation(_getCartInformation: CartInformationResponse){
        if (_getCartInformation?.getCartInformation != null) {
            (activity as MainActivity).updateCartDetailsForHomePageSlot(_getCartInformation.getCartInformation)
            getContext()?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.CARTTOTALPRODUCT,
                    _getCartInformation.getCartInformation.orderSummary.totalProduct
                    ,it
                )
            }
            (activity as MainActivity).mCartItemCount = _getCartInformation.getCartInformation.orderSummary.totalProduct.toInt()
            (activity as MainActivity).setupBadge()
        }
    }

    private fun loadCartInfoApi() {
        val defaultCartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        viewModel.callGetCartInfo(defaultCartId)
    }

    private fun handleLiveTvSlotResponse(_LiveTvSlotResponse: LiveTvSlotResponse) {
        if(_LiveTvSlotResponse.roa_best_buy != null) {
            // The link drives tab 1; the whole response is cached as "live_tv_slot_response".
            roaSlotLink = _LiveTvSlotResponse.roa_best_buy.link ?: ""
            saveRoaCachingDataToDb("live_tv_slot_response", Gson().toJson(_LiveTvSlotResponse))
        }
    }

    private fun handleProductAddToCartResponse(_addToCartResponse : AddtoCartResponse){
        // The progress dialog is closed whether the add succeeded or not.
        Constants.getInstance()?.cancelProgressDialog()
        if(_addToCartResponse.addToCartInformation != null){
            var toastMsgString = getString(R.string.item_hasbeen_added_your_bag)
            if(isSubscriptionsAdded) {
                toastMsgString = getString(R.string.subscriptions_added_to_bag)
            }
            isSubscriptionsAdded = false
            showCustomSnackBarMessage(
                toastMsgString,
                R.drawable.add_bag_new_icon, this, _binding.toastAnchorView
            )
            // A successful add moves the clicked row to state 1; an earlier row still in state 1
            // goes to state 2 at once. Example: row 5 added while row 3 waits leaves row 3 in
            // state 2, row 5 in state 1, and row 5 moves to state 2 four seconds later.
            if(changeAddToBagCTA(addToBagButtonClickedItemPosition, 1)) {
                if (actionButtonToChangeItemAddedPosition != -1) {
                    changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
                }
                actionButtonToChangeItemAddedPosition = addToBagButtonClickedItemPosition
                addToBagButtonClickedItemPosition = -1
                setRunnableForChangeStateCTA()
            }
        }
    }

    private fun setRunnableForChangeStateCTA() {
        if (addToBagChangeStateHandler == null) {
            addToBagChangeStateHandler = Handler(
                Looper.getMainLooper()
            )
        }
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        // Any earlier pending run is removed, so the 4 s delay counts from the latest successful
        // add.
        addToBagChangeStateHandler?.postDelayed(_addToBagCTAStateChangeRunnable, 4000L)
    }

    private fun handleProductDetailsResponse(_productDetailsResponse: ProductDetailInformationResponse) {
        // Answer to onVariantColorItemClick; it refreshes the open mini sheet and is skipped when
        // that sheet is gone.
        val productInfo = _productDetailsResponse.productDetailInformation.productInfo
        bottomSheetProductDetailsBinding?.apply {
            tvProductTitle.text = productInfo?.name
            tvPrice.text = productInfo?.price?.current
            if(productInfo?.budgetPay?.status == true && productInfo.budgetPay?.price != "" ){
                "${productInfo.budgetPay.count}x".also { tvBpCount.text = it}
                tvBpPrice.text = productInfo.budgetPay.price
                clBpHandler.visibility = View.VISIBLE
            } else{
                clBpHandler.visibility = View.GONE
            }
            // An empty image list is replaced by a single empty entry, so the image strip still
            // holds one tile.
            val defaultList = listOf<String>("")
            val imageList: List<String> = if (!productInfo?.images.isNullOrEmpty()) {
                productInfo?.images ?: defaultList
            } else{
                defaultList
            }
            val selectImageAdapter = RoaMiniPdpImageAdapter(
                requireContext(),
               imageList
            )
            rvProdctImages.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            selectImageAdapter.setMatchesItemClickListener(object : RoaMiniPdpImageAdapter.RoaProductImageClickListener{
                override fun onProductImageClick(
                    position: Int,
                    item: String,
                    imageList: List<String>
                ) {
                    var mMediaListData: MediaListData? = null
                    val mediaList: MutableList<MediaListItem> = ArrayList()
                    for ((index, url) in imageList.withIndex()) {
                        // Every image becomes a media item, with only the tapped one flagged, so
                        // the full-screen view opens at that image.
                        val mediaListItem = MediaListItem("image", url, index == position)
                        mediaList.add(mediaListItem)
                    }
                    mMediaListData = MediaListData(mediaList)
                     redirectToFullScreenView(mMediaListData)
                }

            })
            rvProdctImages.adapter = selectImageAdapter
        }
    }

    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse?){
        // The progress dialog is closed first; the toast appears only when the like succeeded.
        Constants.getInstance()?.cancelProgressDialog()
        if(likeListResponse?.status == true) {
            showCustomSnackBarMessage(getString(R.string.item_added_to_likelist),
                R.drawable.iv_wishlist_icon, this, _binding.toastAnchorView)
        }
    }

    fun handleRoaProductListResponse(
        _roaProductList: ProductListInformationRequest,
        isItRequiredToMakeCaching: Boolean
    ) {
        var productList: ArrayList<Product>
        var isLoadMoreCalling = false

        // The response type carries "<RECENTLYMISSEDACTION>_" before the slot key; stripping it
        // allows a direct comparison with the expected key.
        val requestType = _roaProductList.responseType?.replace("${Request.RECENTLYMISSEDACTION}_", "")
        var startToEndhour = start_to_endhour
        // Example: start_to_endhour "D_H" for Shop All expects "D_H_shopall", while any other slot
        // expects "D_H"; responses for a slot no longer selected are ignored.
        if (isProgramSlotIsShopAll(currentCallingProgramSlot) && !isInDevelopmentMode) {
            startToEndhour += "_shopall"
        }

        val tabPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (tabPosition != -1) {
            val isAllListScreen = roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0 && startToEndhour == requestType
            // Tab 1 accepts only responses typed Request.PRODUCTLISTINFORMATION; a result
            // belonging to the other tab is dropped.
            val isBestBuyListScreen = roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 1 && requestType == Request.PRODUCTLISTINFORMATION

            if (isAllListScreen || isBestBuyListScreen) {
                // Clear existing list and add fresh values
                productList = arrayListOf()
                // A pending load-more turns the response into an append: the loader row goes, new
                // products follow the old ones, and isLoadingMore is cleared for the next page.
                if (
                    ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 1) &&
                            (bestBuyProductListPageDataItem != null) &&
                            (bestBuyProductListPageDataItem!!.isLoadingMore))
                ) {
                    // For load more items
                    isLoadMoreCalling = true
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

                    // A fresh load clears the old product, shimmer, loader and sort rows, adds the
                    // sort row for Shop All, then the products after it.
                    addRoaProductListData(productList)

                    // Show no products found text if list is empty
                    if (productList.isEmpty()) {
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
                    // After every accepted response the tab's state is given the current product
                    // rows, so a tab switch can restore them without a request.
                    1 -> {
                        if (bestBuyProductListPageDataItem != null) {
                            // Update caching value
                            bestBuyProductListPageDataItem!!.productItems = roaOnlyProductList
                            // Totals come only from page 0 or page 1 responses; later pages keep
                            // the first total.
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
                            // A new tab 0 state starts at page 1, so the first pagination step
                            // asks for page 2.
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
                    // Only fresh loads are cached, never appended pages, and never when the data
                    // came from the cache itself.
                    val product = Gson().toJson(_roaProductList)
                    val cacheKeyName =
                        if (
                            (roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0) &&
                            (startToEndhour == requestType)
                        ) {
                            // Cache keys: unsorted Shop All uses "roa_shop_all_items", a sorted
                            // one is not cached, other tab 0 slots use MISSED_AUCTION_DATA plus
                            // the slot key, and tab 1 uses "roa_best_buy"; the same keys are read
                            // back on slot selection and tab switch.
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

    private fun isProgramSlotIsShopAll(_callingItem: ProgramGuide?): Boolean {
        // Matches the entry built by fetchShopAllProgramGuideItem; any slot carrying the same
        // title and day is treated the same way.
        return (
                _callingItem != null &&
                        _callingItem.title == "Shop" &&
                        _callingItem.day == "All"
                )
    }

    /**
     * Leaves the tabs and program guide rows; the adapter is not notified here, so callers must
     * call updateData or add new rows first.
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

    /**
     * Also leaves the adapter untouched; addMoreDataInRoaProductList tells the adapter to drop its
     * own loader row.
     */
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
     * Called only after the tabs row has been found; the row is added only for the Shop All slot
     * on tab 0.
     */
    private fun addSortingFilterSectionUi() {
        val tabPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0) && (isProgramSlotIsShopAll(currentCallingProgramSlot))) {
            if (checkExistingItemPosition(RoaPageDataType.ROA_SORTING_FILTER) == -1) {
                // Set roa sorting/filter
                val item = RoaPageDataItem(
                    pageDataType = RoaPageDataType.ROA_SORTING_FILTER,
                    viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin,
                    appliedFilterCount = appliedFilterCount
                )
                // Appended before the products are added, so it sits at index 2 after the tabs and
                // guide rows, where span cases 2 and 5 expect a full-width row.
                roaPageDataList.add(item)
            }
        }
    }

    private fun addRoaProductListData(items: List<Product>) {
        val nextPosition = roaPageDataList.size
        items.forEachIndexed { index, product ->
            val item = RoaPageDataItem(
                pageDataType = RoaPageDataType.ROA_PRODUCT_LIST,
                viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin,
                roaProductItem = product
            )
            // Index size + i always equals the current end of the list, so each product is
            // appended in order.
            setItemsToView(item, nextPosition.plus(index))
        }

        // Set span for products list
        roaPageAdapter?.setSingleTileImageWidth(calculateSingleProductTileImageWidth())
        roaPageAdapter?.updateData(roaPageDataList)
    }

    /**
     * Appends rows and notifies the adapter with only the new items, instead of resending the
     * whole list as addRoaProductListData does.
     */
    private fun addMoreDataInRoaProductList(items: List<Product>) {
        val newItemsList = ArrayList<RoaPageDataItem>()
        items.forEachIndexed { _, product ->
            val item = RoaPageDataItem(
                pageDataType = RoaPageDataType.ROA_PRODUCT_LIST,
                viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin,
                roaProductItem = product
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
     * Width per tile: viewport minus twice heading_and_slot_space minus _8sdp (twice on tablets),
     * divided by the column count. Example: 1000 px, spacing 20 px, _8sdp 16 px on a phone: (1000
     * − 40 − 16) / 2 = 472.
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
            // An empty guide shows the no-item text and passes an empty list on, which removes the
            // guide row.
            _binding.tvNoItemAvailable.visibility = View.VISIBLE
        } else {
            _binding.tvNoItemAvailable.visibility = View.GONE
            // The Shop All entry is built from the first real slot and put in front, so the guide
            // always starts with it.
            programGuideList.add(fetchShopAllProgramGuideItem(_programGuideBase.programGuide[0]))
            programGuideList.addAll(_programGuideBase.programGuide)

            // Only the very first non-empty guide loads products, always for the Shop All entry at
            // index 0.
            if (!isDefaultSlotOfProductListApiReceivedResponse) {
                setDummyDataAndCallRoaProductListApi(programGuideList[0], true, true)
                isDefaultSlotOfProductListApiReceivedResponse = true
            }
        }

        addUpdateProgramGuideList(programGuideList)

        // Set span for products list
        setLayoutManagerSpanDynamically()

        // Caching the program guide response
        val programGuideData = Gson().toJson(_programGuideBase)
        // The raw response is cached without the Shop All entry, which is added again each time
        // the guide is parsed.
        saveRoaCachingDataToDb("roa_program_guide", programGuideData)
    }

    /**
     * Only acts on tab 0 and only when a tabs row exists; the previously selected index is kept
     * across guide refreshes.
     */
    fun addUpdateProgramGuideList(programGuide: List<ProgramGuide>) {
        val tabPosition = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (tabPosition == -1) {
            return
        }

        if ((roaPageDataList[tabPosition].roaTabsData?.selectedItemPosition == 0)) {
            if (programGuide.isNotEmpty()) {
                // Set presenter item
                val programGuideItemPosition =
                    checkExistingItemPosition(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST)

                // Checking selected item position
                var selectedItemPosition = 0
                if (programGuideItemPosition != -1) {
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
                // No guide row yet: it is inserted at index 1, right after the tabs row, and the
                // adapter is given the whole list.
                if (itemPosition == -1) {
                    setItemsToView(item, 1)
                    roaPageAdapter?.updateData(roaPageDataList)
                }
                // The sticky copy gets the same data object, so both presenter lists show the same
                // guide and selection.
                _binding.listItemRoaPresenters.updateDataSet(programGuideItemData, this)
                _binding.listItemRoaPresenters.presenterListType = "sticky"
            } else {
                // Remove from list
                checkItemPositionAndRemove(RoaPageDataType.ROA_PROGRAM_GUIDE_LIST)
            }
        }
    }

    /**
     * Nothing is removed when no row of that type exists.
     */
    private fun checkItemPositionAndRemove(itemType: RoaPageDataType) {
        val positionInDataList = checkExistingItemPosition(itemType)
        if (positionInDataList != -1) {
            removeItemFromDataset(positionInDataList)
        }
    }

    private fun removeItemFromDataset(itemPosition: Int) {
        try {
            // An out-of-range index throws inside the block and is swallowed, leaving the list
            // unchanged.
            synchronized(roaPageDataList) {
                roaPageDataList.removeAt(itemPosition)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the last row of that type, or -1; for single rows such as tabs, guide or loader that
     * is their only position.
     */
    private fun checkExistingItemPosition(itemType: RoaPageDataType): Int {
        var _itemPosition = -1
        roaPageDataList.forEachIndexed { index, data ->
            if (data.pageDataType == itemType) {
                _itemPosition = index
            }
        }
        return _itemPosition
    }

    private fun setItemsToView(
        _roaPageDataItem: RoaPageDataItem,
        _itemPosition: Int,
    ) {
        synchronized(roaPageDataList) {
            // Index 0 to size is accepted, size meaning append; any other index is silently
            // ignored.
            if (_itemPosition >= 0 && roaPageDataList.size >= _itemPosition) {
                roaPageDataList.add(_itemPosition, _roaPageDataItem)
            }
        }
    }

    /**
     * Replaces the last row of that type in place and returns its index; -1 tells the caller it
     * must insert the row itself.
     */
    private fun updateItemsToView(
        itemType: RoaPageDataType,
        _roaPageDataItem: RoaPageDataItem,
    ): Int {
        var _itemPosition = -1
        synchronized(roaPageDataList) {
            roaPageDataList.forEachIndexed { index, data ->
                if (data.pageDataType == itemType) {
                    _itemPosition = index
                }
            }
            if (_itemPosition != -1) {
                roaPageDataList[_itemPosition] = _roaPageDataItem
            }
        }
        return _itemPosition
    }

    /**
     * ROA tab change handling
     * */
    override fun onRoaTabItemClick(position: Int) {
        // A tap on the tab already selected does nothing; otherwise the tab row is updated and the
        // rows below are swapped.
        val positionInDataList = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        if (positionInDataList != -1) {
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

    private fun changesInViewAfterRoaTabsChange(newSelectedRoaTab: Int) {
        when (newSelectedRoaTab) {
            0 -> { // TV Shows
                // Update ROA product list data into BestBuy storage object
                val roaProductListData =
                    roaPageDataList.filter { it.pageDataType == RoaPageDataType.ROA_PRODUCT_LIST }
                // Leaving tab 1: the current product rows are stored as the best buy state before
                // they are removed.
                if (bestBuyProductListPageDataItem != null) {
                    bestBuyProductListPageDataItem?.productItems = roaProductListData
                } else {
                    bestBuyProductListPageDataItem = RoaPageDataState(roaProductListData)
                }

                // Remove the old tab items from the list
                removeOldTabsFromList()

                // Grab the program guide details from the existing holder object
                if (programGuidePageDataItem != null) {
                    // Guide, sort row and products are appended in that order after the tabs row,
                    // matching the positions the span lookups use.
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
                    // A new tab 0 state created here starts at page 1.
                    roaProductListPageDataItem = RoaPageDataState(roaProductListData, 1)
                }

                // Remove the old tab items from the list
                removeOldTabsFromList()

                // Add Best Buy product list to the list
                if (bestBuyProductListPageDataItem == null) {
                    // If there is no stored Best Buy object then
                    // we load the local data and fetch the list using the FPC api call
                    fetchProductListingDataFromLocalDb("roa_best_buy")
                    // First visit to tab 1: the cached list is applied while page 0 is requested.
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
                // The guide is not on screen in tab 1, so the pending tooltip is cancelled.
                setInactivateToCurrentlyOnAirFragment()
            }
        }
        // Counter and spans are recomputed for the new row set on either tab.
        setScrollingToTopItemCountText()
        setLayoutManagerSpanDynamically()
    }

    /**
     * Set Text with current items position and item total items
     */
    private fun setScrollingToTopItemCountText() {
        // Assumes a tabs row exists, which holds once addAdapterToView has run.
        val positionInDataList =
            checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        fun getLastPosition() {
            val rowDetailsVisible =
                (_binding.rvHomeList.layoutManager as GridLayoutManager).findLastVisibleItemPosition()

            // The tabs row above shifts indexes by one, so subtracting the other non-product rows
            // turns the last visible index into a product number. Example: tabs, guide, sort,
            // products; last visible index 10 gives 10 − 2 = 8, the eighth product.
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
                    // The arrow appears only past the fourth product and when a total is known,
                    // with a label such as "8/120".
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

        // Counter and arrow appear only on tab 1 or on the Shop All slot of tab 0; every other
        // case hides them.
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
        // Header rows span all columns (2 on phones, 3 on tablets) and products take one column
        // each.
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
            // Tab 1 is checked first; it has only a tabs row and an optional loader.
            if (loadMoreItem != null) {
                3
            } else {
                0
            } // Items -> tabs, bestbuy, load more
        } else if (programGuideItem != null && sortingFilterItem != null && loadMoreItem != null) {
            // Example: tab 0 with tabs, guide, sort row, 16 products and a loader is 20 rows;
            // positions 0, 1, 2 and 19 span the full width.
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

        // The lookups read roaPageDataList.size at layout time, so an appended loader is covered,
        // but header positions are fixed until this runs again after the next structural change.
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
                        // The last position is the loader row whenever this case is chosen.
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

    // The listing JSON cached under keyName, or null when none is cached
    private suspend fun fetchProductListingDataFromSqlite(context: Context, keyName: String): String? =
        DatabaseHelper.getInstance(context)?.getRoaCachingData(keyName)?.get(keyName)?.takeIf { it != "" }

    // Applies a cached listing JSON as if the listing API had returned it
    private fun parseAndSetproductListingApiResponseData(response: String) =
        applyLocalProductListRequest(Gson().fromJson(response, ProductListInformationRequest::class.java))

    /**
     * Empty keys are skipped; the work hops back to the main thread, so the cached listing is read
     * and applied there while the network request runs in parallel.
     */
    private fun fetchProductListingDataFromLocalDb(keyName: String) {
        if (keyName == "") return
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {

            withContext(Dispatchers.Main) {
                val productListingDataaStringResponse =
                    fetchProductListingDataFromSqlite(context, keyName)
                if (productListingDataaStringResponse != null) {
                    // The raw cached JSON is kept on the tab 0 state before it is parsed and
                    // applied.
                    roaProductListPageDataItem?.productListResponse = productListingDataaStringResponse
                    parseAndSetproductListingApiResponseData(productListingDataaStringResponse)
                    roaPageAdapter?.updateData(roaPageDataList)
                }
            }
        }
    }

    private fun callFpcProductListApi(link: String, filter: String, sort: String, page: Int) {
        // The page number is widened to Long for the view model call.
        productListViewModel.callProductListInformationApi(link, filter, sort, page.toLong())
    }

    /**
     * Removes every row except the tabs row; the caller adds the new tab's rows afterwards.
     */
    private fun removeOldTabsFromList() {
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

    /**
     * Re-selecting the current slot does nothing; a new slot resets sort, filters and any pending
     * CTA change, then reloads products.
     */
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
            if (selectedItemPosition != null && selectedItemPosition == position) {
                return
            } else {
                addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
                appliedFilterCount = 0
                selectedSortByValue = ""
                selectedFilterPresenterName = ""
                appliedSelectedFilters.clear()
                // The adapter and both presenter lists are told the new selection so the sticky
                // and in-grid copies stay in step.
                roaPageAdapter?.currentSelectedPresenterShowTime = item.title
                resetSortByAndFiltersForShopAll()
                roaPageDataList[existingProgramListPosition].programGuideData?.selectedItemPosition =
                    position
                roaPageAdapter?.mListitemRoaDataitemPresentersBinding?.listItemRoaPresenters?.updateSelectedItemPostion(
                    position
                )
                _binding.listItemRoaPresenters.updateSelectedItemPostion(position)
                // Cached products for the slot are applied first, then page 1 is requested.
                setDummyDataAndCallRoaProductListApi(
                    item, isNeedToCallProductListApi = true,
                    shouldWeNeedToFetchLocalData = true
                )
            }
        }
    }

    /**
     * Mirrors scrolling between the two presenter lists: a scroll reported by the in-grid copy is
     * applied to the sticky one, and the other way round.
     */
    override fun changeScrollState(
        scrollState: CustomViewRoaPresenterList.RoaPresenterScrollState,
        presenterListType: String
    ) {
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
        // Old product rows are cleared before the slot changes, so nothing from the previous slot
        // stays visible.
        removeAllProductListingData()
        // Example: date "D" and hours "H" give "D_H", the key later used to match responses and
        // name the cache entry.
        start_to_endhour = item.date.toString() + "_" + item.startToEndHour
        currentCallingProgramSlot = item
        var localDbKeyName = ApiUtils.MISSED_AUCTION_DATA + "_" + start_to_endhour
        if (isProgramSlotIsShopAll(currentCallingProgramSlot)) {
            localDbKeyName = "roa_shop_all_items"
        }
        // With cached data wanted, no shimmer is added; otherwise four shimmer rows stand in until
        // the response arrives.
        if (shouldWeNeedToFetchLocalData)
            fetchProductListingDataFromLocalDb(localDbKeyName)
        else {
            setDummyDataForProductListing()
            roaPageAdapter?.updateData(roaPageDataList)
        }

        if (isNeedToCallProductListApi)
            startToCallProductListApi(item, 1)

    }

    /**
     * The no-products text is hidden while waiting; the page number is stored on the tab 0 state
     * before the request.
     */
    private fun startToCallProductListApi(item: ProgramGuide, pageNumber: Int) {
        _binding.tvNoProductFound.visibility = View.GONE
        roaProductListPageDataItem?.page = pageNumber
        // Requests 16 items per page; presenterhour carries the filter show times for Shop All and
        // the slot's own date-time for any other slot.
        if (isInDevelopmentMode)
            viewModel.callproductlistApi(clickEvent, item.date, item.startToEndHour)
        else
            viewModel.callRoaProductListApiNew(
                item.date,
                item.startToEndHour,
                isShopAll = isProgramSlotIsShopAll(currentCallingProgramSlot),
                page = pageNumber,
                sortBy = selectedSortByValue,
                presentername = selectedFilterPresenterName,
                presenterhour = if (isProgramSlotIsShopAll(currentCallingProgramSlot)) selectedFilterShowTime else item.fetchSelectedDateTime(),
                numberOfItemsPerPage = 16
            )
    }

    /**
     * Spans are set up first, then four shimmer rows sharing one data object are appended after
     * the existing rows.
     */
    internal fun setDummyDataForProductListing() {
        setLayoutManagerSpanDynamically()
        val productShimmerData = CustomViewRoaProductList.RoaProductItemData(
            null, true, 0, 0, null)
        for (i in 0 until 4) {
            val lisitemRoaProductShimmer = RoaPageDataItem(
                null, RoaPageDataType.ROA_PRODUCT_LIST_SHIMMER, null, null, null, null,
                productShimmerData, null, null
            )
            setItemsToView(lisitemRoaProductShimmer, roaPageDataList.size)
        }
    }

    /**
     * Products without a sku open nothing.
     */
    override fun onRoaProductItemClick(position: Int, item: Product) {
        val productSku = item.productInfo?.sku
        if (productSku != null)
            redirectToPdp(productSku)
    }

    /**
     * Saves the first visible index and its left edge relative to the padding, the two values
     * scrollToPositionWithOffset needs to restore the list.
     */
    private fun fetchStickyRecyclerViewState(_recyclerItem: RecyclerView): RoaScrollState {
        val layoutManager = _recyclerItem.layoutManager as LinearLayoutManager
        val firstItemVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val firstView = _recyclerItem.getChildAt(0)
        val leftOffSet = firstView?.left?.minus(_recyclerItem.paddingLeft) ?: 0

        return RoaScrollState(firstItemVisibleIndex, leftOffSet)
    }

    /**
     * Whichever presenter list is on screen has its scroll state saved on the guide row; called
     * before every navigation away so onCreateView can restore it.
     */
    private fun setPresenterListState() {
        val tabsItem =
            roaPageDataList.filter { dataItem -> dataItem.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }
                .firstOrNull()
        tabsItem?.apply {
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
            setPresenterListState()
            // The sku is passed for the first two arguments, together with the "Recently On Air"
            // label; any navigation exception is swallowed.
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
        currentTextOnCta: String?
    ) {
        // The CTA's current text decides the action, compared with string resources; unknown text
        // does nothing.
        when (currentTextOnCta) {
            getString(R.string.add_to_bag) -> {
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
        // No stored user id sends the user to login, after saving the presenter list state.
        if (liked == "") {
            setPresenterListState()
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            // A logged-in like shows a progress dialog that handleProductLikeListResponse closes.
            productListViewModel.likeProduct(item.productInfo!!.sku)
        }
    }

    /**
     * The "more options" tap opens the same mini sheet as the choose-options CTA.
     */
    override fun onShowMoreOptionItemClick(position: Int, item: Product) {
        LogDebugUtils.logDebug("RecentlyNewFragment", "onShowMoreOptionItemClick")

        showBottomSheetProductMiniPdp(position, item)
    }

    /**
     * Forwarded to the parent listener when one was attached.
     */
    override fun onImagesSwipeStateChange(isEnableSwipe: Boolean) {
        mLiveTvTabsChangesListener
            ?.onImagesSwipeStateChange(isEnableSwipe)
    }

    // Builds and shows the mini product details bottom sheet: it fills the product images, size and
    // variation pickers, subscription frequencies, and quantity buttons, then displays the dialog.
    private fun showBottomSheetProductMiniPdp(productItemPostion: Int, productItem: Product?) {

        LogDebugUtils.logDebug("RecentlyNewFragment", "showBottomSheetProductMiniPdp")

        // Selected positions shared with the spinner listeners and the bid button
        val selectedItemSpinner = Ref.IntRef()
        // Shared with the spinner listeners and the add button: -1 means nothing selected yet, 0
        // the "Select" placeholder, higher values a real entry.
        selectedItemSpinner.element = -1
        val selectedItemSpinnerVariations = Ref.IntRef()
        selectedItemSpinnerVariations.element = -1
        val listData: ArrayList<RecentlyMlaValue> = ArrayList()
        val listSize: ArrayList<RecentlySizeValue> = ArrayList()

        // Inflate the bottom sheet layout and create the dialog
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new binding and dialog are built on every call, replacing the previous ones.
        bottomSheetProductDetailsBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_product_details, null, false)

        bottomSheetProductDetailsDialog = context?.let {
            BottomSheetDialog(
                it,
                R.style.SheetDialog
            )
        }

        // Dimmed background and the sheet opened fully expanded.
        bottomSheetProductDetailsDialog?.window?.setDimAmount(0.80f)
        bottomSheetProductDetailsDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetProductDetailsDialog?.onSaveInstanceState()?.clear()

        bottomSheetProductDetailsBinding?.let { binding ->

            bottomSheetProductDetailsDialog?.setContentView(binding.root)

            //product image scroll tracker
            binding.rvProdctImages.addOnScrollListener(ProductImageScrollListener(binding))

            binding.ivClosealert.setOnClickListener { bottomSheetProductDetailsDialog?.dismiss() }
            binding.clBottomsheetPrdDetails.setOnClickListener { bottomSheetProductDetailsDialog?.dismiss() }

            bottomSheetProductDetailsDialog?.setOnShowListener {

            }

            if (productItem != null) {

                val productInfo = productItem.productInfo

                // The product's stock quantity becomes the button limit, or 15 when missing; the
                // increase button later caps it at roaMaximumAvailableQtyForAddToCart.
                roaMaximumQtyValues = productInfo?.qty?.toInt() ?: 15
                binding.tvProductTitle.text = productInfo?.name
                binding.tvPrice.text = productInfo?.price?.current

                val tmpList = ArrayList<String>()
                tmpList.add("")
                // An empty or missing image list becomes a single empty entry so the strip has one
                // tile.
                val images = productInfo?.images?.ifEmpty { tmpList } ?: tmpList

                val adapter = RoaMiniPdpImageAdapter(requireContext(), images)
                binding.rvProdctImages.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter.setMatchesItemClickListener(object :
                    RoaMiniPdpImageAdapter.RoaProductImageClickListener {
                    override fun onProductImageClick(position: Int, item: String, imageList: List<String>) {
                        val mediaItemList: ArrayList<MediaListItem> = arrayListOf()
                        imageList.forEachIndexed { index, s ->
                            mediaItemList.add(MediaListItem("image", s, index == position))
                        }
                        redirectToFullScreenView(MediaListData(mediaItemList))
                    }

                })
                binding.rvProdctImages.adapter = adapter

                //BP Information
                val budgetPay = productInfo?.budgetPay
                if(budgetPay != null && budgetPay.status && budgetPay.price !=""){
                    binding.tvBpCount.text = "".plus(budgetPay.count).plus("x")
                    binding.tvBpPrice.text = budgetPay.price
                    binding.clBpHandler.visibility = View.VISIBLE
                }else{
                    binding.clBpHandler.visibility = View.GONE
                }

                // Case 1:Check the  product has any varents or not?
                if (productInfo != null && !productInfo.sizes.isNullOrEmpty()) {
                    // With sizes present, a "Select" placeholder goes first, so spinner positions
                    // equal list indexes and real sizes start at 1.
                    binding.cvVariationOptions.visibility = View.VISIBLE
                    binding.llVariationHandler.visibility = View.VISIBLE
                    binding.tvSelectedOptionValue.visibility = View.VISIBLE
                    binding.tvSelectedOptionTxt.visibility = View.VISIBLE

                    listSize.clear()
                    listSize.add(RecentlySizeValue("Select", "", "", "", true, "", "", requireContext(), false))

                    // displayAll is true when the product carries no mLAMissedAuctionDetails, and
                    // is passed to every size entry.
                    val displayAll = productItem.mLAMissedAuctionDetails.isNullOrEmpty()
                    // Add the sizes to the size list
                    productInfo.sizes.forEach {
                            listSize.add(
                            RecentlySizeValue(it.label ?: "",
                                it.auctionCode ?: "",
                                it.sku ?: "",
                                it.price ?: "",
                                it.productAvailability,
                                it.image ?: "",
                                it.name ?: "",
                                requireContext(),
                                displayAll,
                                it.qty.toInt()
                            ))
                    }

                    val sizeAdapter = RecentlySelectOptionSizeArrayAdapter(
                        requireContext(),
                        R.layout.select_option_item,
                        0,
                        listSize
                    )

                    //Check the  auction have a multiple lot qty or not?
                    if (!productItem.mLAMissedAuctionDetails.isNullOrEmpty()) {

                        // With mLAMissedAuctionDetails present, the GLA size and variation
                        // spinners are shown; otherwise only the MLA size spinner, and
                        // checkSelectTextCheckOnSizeVariants validates whichever layout is
                        // visible.
                        binding.rlSizeGLA.visibility = View.VISIBLE
                        binding.rlVariationsGLA.visibility = View.VISIBLE
                        binding.rlSizeMLA.visibility = View.GONE
                        binding.spinnerSizeGLA.adapter = sizeAdapter

                        listData.clear()
                        val adapterVar = RecentlySelectOptionMlaArrayAdapter(
                            requireContext(),
                            R.layout.select_option_item,
                            0,
                            listData
                        )
                        //Add the code for onClick of spinner
                        binding.spinnerSizeGLA.onItemSelectedListener = SpinnerSizeGlaListener(binding, selectedItemSpinner, this@RecentlyOnAirNewFragment, listSize, listData, productItem, adapterVar)

                        // The variation list starts with only its "Select" placeholder.
                        listData.add(
                            RecentlyMlaValue(
                                "",
                                "Select",
                                "",
                                "",
                                true,
                                requireContext()
                            )
                        )
                        binding.spinnerVariationsGLA.adapter = adapterVar

                        //Add the Onclick to Variation spinner
                        binding.spinnerVariationsGLA.onItemSelectedListener = SpinnerVariationsGlaListener(binding, selectedItemSpinnerVariations, listData, this@RecentlyOnAirNewFragment, listSize, selectedItemSpinner)

                    } else {

                        //Add the Sizes to Spinner

                        binding.rlSizeGLA.visibility = View.GONE
                        binding.rlVariationsGLA.visibility = View.GONE
                        // Single size spinner with the same size list and placeholder.
                        binding.rlSizeMLA.visibility = View.VISIBLE
                        binding.spinnerSizeMLA.adapter = sizeAdapter

                        //Add the Onclick to Size spinner
                        binding.spinnerSizeMLA.onItemSelectedListener = SpinnerSizeMlaListener(binding, selectedItemSpinner, listSize, this@RecentlyOnAirNewFragment)
                    }
                } else {
                    // No sizes: every variant control is hidden and validation passes.
                    binding.cvVariationOptions.visibility = View.GONE
                    binding.llVariationHandler.visibility = View.GONE
                    binding.tvSelectedOptionValue.visibility = View.GONE
                    binding.tvSelectedOptionTxt.visibility = View.GONE
                }

                // Case 2: Check the product has subscription info
                productInfo?.subscriptionInfoROA?.run {
                    // Subscriptions present: the sheet skips its collapsed state and gets a fixed
                    // _425sdp height.
                    if (this.size > 0) {

                        //Subscription Frequency
                        bottomSheetProductDetailsDialog?.behavior?.skipCollapsed = true
                        binding.clBottomsheetPrdDetailsInner.layoutParams.height = requireContext().resources
                            .getDimension(R.dimen._425sdp).toInt()
                        // One-time buy is entry 0 with recommend set, and every subscription entry
                        // has recommend set to 0, so only one option is marked.
                        val frequencyList = ArrayList<SubscriptionFrequency>()
                        binding.cvPSFrequency.visibility = View.VISIBLE
                        binding.cvPsFrequencySeperator.visibility = View.VISIBLE

                        val subscriptionFrequencyPrice = SubscriptionFrequencyPrice(
                            productInfo.price?.original,
                            productInfo.price?.current,
                        )

                        /**
                         * Add one time buy to subscription info
                         */
                        frequencyList.add(
                            SubscriptionFrequency(
                                getString(R.string.one_time_buy),
                                recommend = 1,
                                isFullPrice = 1,
                                budgetPay = SubscriptionFrequencyBudgetPay(
                                    productInfo.budgetPay?.count?.toInt(),
                                    productInfo.budgetPay?.price,
                                    productInfo.budgetPay?.status
                                ),
                                price = subscriptionFrequencyPrice
                            )
                        )

                        for (item in this) {
                            item.recommend = 0
                        }
                        frequencyList.addAll(this)
                        // The same list feeds _psFrequencyList, keeping adapter positions and
                        // onFrequencySelect indexes aligned.
                        _psFrequencyList.clear()
                        _psFrequencyList.addAll(frequencyList)

                        binding.cvPSFrequency.setFrequencyAdapter(frequencyList, this@RecentlyOnAirNewFragment, true)

                    } else {

                        //Subscription Frequency- Product does not has a subscription
                        binding.constLayoutScrollInner
                            .setPadding(
                                binding.constLayoutScrollInner.paddingLeft,
                                binding.constLayoutScrollInner.paddingTop,
                                binding.constLayoutScrollInner.paddingRight,
                                requireContext().resources.getDimension(R.dimen._5sdp)
                                    .toInt()
                            )
                        // Without subscriptions the inner layout wraps its content and the
                        // frequency picker is hidden.
                        binding.clBottomsheetPrdDetailsInner.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        binding.cvPSFrequency.visibility = View.GONE
                        binding.cvPsFrequencySeperator.visibility = View.GONE
                    }
                } ?: kotlin.run {

                    //Subscription Frequency- Product does not has a subscription
                    binding.constLayoutScrollInner
                        .setPadding(
                            binding.constLayoutScrollInner.paddingLeft,
                            binding.constLayoutScrollInner.paddingTop,
                            binding.constLayoutScrollInner.paddingRight,
                            requireContext().resources.getDimension(R.dimen._5sdp)
                                .toInt()
                        )
                    binding.clBottomsheetPrdDetailsInner.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding.cvPSFrequency.visibility = View.GONE
                    binding.cvPsFrequencySeperator.visibility = View.GONE
                }

                // Set the state of the increase and decrease buttons
                val imbDrdecreese = binding.imbDecrease
                // Initial button look for the starting quantity.
                val imbIncree = binding.imbIncrease
                val tvQuantity = binding.tvQuantity
                setEnableDisableBGColorForButton(imbDrdecreese, imbIncree, tvQuantity)

                //Quantity must be in between minimum and maximum
                binding.imbIncrease.setOnClickListener {

                    // Quantity cannot grow until the required size or variation is chosen.
                    if (!checkSelectTextCheckOnSizeVariants(binding)) return@setOnClickListener

                    // Cap the quantity limit at the maximum allowed for add to cart
                    if (roaMaximumQtyValues > roaMaximumAvailableQtyForAddToCart) roaMaximumQtyValues = roaMaximumAvailableQtyForAddToCart

                    // Example: stock 20 and limit 9 cap the maximum at 9, so increasing stops at
                    // 9.
                    binding.tvQuantity.text =
                        quantityCalculation(
                            productInfo!!.qty.toInt(),
                            "increase",
                            binding.imbDecrease,
                            binding.imbIncrease,
                            binding.tvQuantity
                        ) ?: "1"
                    binding.tvQuantityValue.text = binding.tvQuantity.text
                    setEnableDisableBGColorForButton(binding.imbDecrease, binding.imbIncrease, binding.tvQuantity)

                }
                // Decreasing needs no option check and never goes below 1.
                binding.imbDecrease.setOnClickListener {
                    binding.tvQuantity.text =
                        quantityCalculation(
                            productInfo!!.qty.toInt(),
                            "decrease",
                            binding.imbDecrease,
                            binding.imbIncrease,
                            binding.tvQuantity
                        ) ?: "1"
                    binding.tvQuantityValue.text = binding.tvQuantity.text
                    setEnableDisableBGColorForButton(binding.imbDecrease, binding.imbIncrease, binding.tvQuantity)
                }

                //click listener for now and bid button click
                binding.btLiveBidNow.setOnClickListener {
                    // Reads the selected indexes and lists captured above at the time of the tap.
                    miniPdpAddToBagClick(binding, productItem, selectedItemSpinnerVariations, listData, selectedItemSpinner, listSize, productItemPostion, it)
                }
            }
        }

        // Releasing the binding on dismiss makes later detail and frequency callbacks skip the
        // sheet.
        bottomSheetProductDetailsDialog?.setOnDismissListener {
            bottomSheetProductDetailsBinding = null
        }
        bottomSheetProductDetailsDialog?.show()
    }

    /**
     * Proceeds only for a quantity of 1 or more and a valid option choice; the sheet is hidden
     * before the request.
     */
    private fun miniPdpAddToBagClick(miniPdpBinding: BottomsheetProductDetailsBinding,product: Product, selectedItemPositionForVariation : Ref.IntRef,
                                     vaiationGlaData: ArrayList<RecentlyMlaValue>, selectedItemPositionForSize : Ref.IntRef,
                                     sizeList: ArrayList<RecentlySizeValue>,clickedItemPosition : Int,view : View){
        if (miniPdpBinding.tvQuantity.text.toString().toInt() >= 1) {
            val isSelected = checkSelectTextCheckOnSizeVariants(miniPdpBinding)
            if (isSelected) {
                bottomSheetProductDetailsDialog?.hide()
                var auctionCode = product?.productInfo?.auctionCode ?: ""
                var productSku = product?.productInfo?.sku ?: ""
                // A chosen variation wins over a chosen size; with only placeholders selected, the
                // product's own auction code and sku are used.
                if (selectedItemPositionForVariation.element > 0) {
                    auctionCode = vaiationGlaData?.get(selectedItemPositionForVariation.element)?.autionCode.orEmpty()
                    productSku = vaiationGlaData?.get(selectedItemPositionForVariation.element)?.stokecode.orEmpty()
                } else if (selectedItemPositionForSize.element > 0) {
                    auctionCode = sizeList?.get(selectedItemPositionForSize.element)?.autionCode.orEmpty()
                    productSku = sizeList?.get(selectedItemPositionForSize.element)?.sku.orEmpty()
                }
                itemAddToBag(product,miniPdpBinding.tvQuantity.text.toString().toInt(),clickedItemPosition,auctionCode,productSku)
            }
        }
    }
    /**
     * Opens the full-screen media dialog with the images under "MediaListData".
     */
    private fun redirectToFullScreenView(mMediaListData: MediaListData?) {
        val mBundle = Bundle()
        mBundle.putParcelable("MediaListData", mMediaListData)
        findNavController().navigate(
            R.id.action_liveFragment_to_DialogFragmentFullScreenMediaView,mBundle)
    }

    /**
     * Checking Size Variants
     */
    private fun checkSelectTextCheckOnSizeVariants(miniPdpBinding: BottomsheetProductDetailsBinding): Boolean {
        // MLA layout: a size must be chosen and not sold out. GLA layout: size and variation must
        // both be chosen and neither sold out. A failing field gets the error border.
        if (miniPdpBinding.rlSizeMLA.visibility == View.VISIBLE ) {
            if (miniPdpBinding.tvSizeMla.text == getString(R.string.select)) {
                miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            }
            if (miniPdpBinding.tvSoldOutSizeMla.visibility == View.VISIBLE) {
                miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
                showCustomToastMessage(
                    "Sorry this item is Sold Out",
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
                return false
            }
        } else if ((miniPdpBinding.rlSizeGLA.visibility == View.VISIBLE) && (miniPdpBinding.rlVariationsGLA.visibility == View.VISIBLE)) {
            if ((miniPdpBinding.tvSizeGla.text == getString(R.string.select))) {
                miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            }
            if ((miniPdpBinding.tvVariationsGla.text == getString(R.string.select))) {
                miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            }
            if (miniPdpBinding.tvSoldOutSizeGla.visibility == View.VISIBLE) {
                miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
                showCustomToastMessage(
                    "Sorry this item is Sold Out",
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
                return false
            }
            if (miniPdpBinding.tvSoldOutVariationsGla.visibility == View.VISIBLE) {
                miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
                showCustomToastMessage(
                    "Sorry this item is Sold Out",
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
                return false
            }
        }
        // On success all three dropdowns get their normal border back.
        miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        return true
    }

    /**
     * Quantity 1 dims decrease, quantity at the limit dims increase, anything else enables both;
     * unreadable text is ignored.
     */
    private fun setEnableDisableBGColorForButton(
        imbDecrease: ImageButton,
        imbIncrease: ImageButton,
        tvQuantity: TextView
    ) {
        try {
            if (tvQuantity.text.toString().toInt() == 1) {
                imbDecrease.alpha = 0.5f
                imbIncrease.alpha = 1f
                imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                imbIncrease.setBackgroundResource(0)
            } else if (tvQuantity.text.toString().toInt() == roaMaximumQtyValues) {
                imbIncrease.alpha = 0.5f
                imbDecrease.alpha = 1f
                imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                imbDecrease.setBackgroundResource(0)
            } else {
                imbDecrease.alpha = 1f
                imbIncrease.alpha = 1f
                imbIncrease.setBackgroundResource(0)
                imbDecrease.setBackgroundResource(0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Increase stops at roaMaximumQtyValues and decrease at 1; stockAvailablity is only used to
     * re-enable increase after a decrease. Example: at 8 with a limit of 9, increase returns "9"
     * and dims the button.
     */
    private fun quantityCalculation(stockAvailablity: Int,  key:String, imbDecrease: ImageButton, imbIncrease: ImageButton, tvQuantity: TextView):String {
        var quantityData = tvQuantity.text.toString()
        if (key.equals("increase")) {
            val quantityNewData = tvQuantity.text.toString().toInt()
            if (quantityNewData < roaMaximumQtyValues) {
                quantityData = (quantityNewData + 1).toString()
                if (((quantityNewData + 1)) == roaMaximumQtyValues) {
                    imbIncrease.alpha = 0.8f
                }
                imbDecrease.alpha = 1.0f
            }else{
                imbIncrease.alpha = 0.8f
            }
        } else {
            val quantityNewData = tvQuantity.text.toString().toInt()
            if (quantityNewData > 1) {
                quantityData = (quantityNewData - 1).toString()
                imbIncrease.alpha = 1.0f
            }
            if (quantityData == "1") {
                makeDisableDecreaseButton(imbDecrease,tvQuantity)
            }
            if (quantityData.toInt() < stockAvailablity) {
                imbIncrease.alpha = 1.0f
            }
        }
        return quantityData
    }

    /**
     * Dims decrease and writes "1" into the label directly.
     */
    private fun makeDisableDecreaseButton(imbDecrease: ImageButton,tvQuantity: TextView) {
        imbDecrease.alpha = 0.8f
        tvQuantity.text = "1"
    }

    /**
     * Upsert by type on the IO dispatcher: an existing entry of the same type is deleted and
     * reinserted with its old id and new data, otherwise a new entry is inserted.
     */
    private fun saveRoaCachingDataToDb(dataType:String,dataValue:String) {
        val authToken = requireContext()
        uiScope.launch(Dispatchers.IO) {
            val roaCachingDataList = Constants.instance?.getTabsDataFromDb(authToken)
            var isDataInTheDb = false
            var roaCachingDataId = -1
            roaCachingDataList?.let {
                for(item in roaCachingDataList){
                    if(item.roaDataType?.equals(dataType) == true){
                        isDataInTheDb = true
                        roaCachingDataId = item.id
                        break
                    }
                }
            }
            var roaCachingData = RoaCachingData()
            if (isDataInTheDb){ //means data already there in db so first delete old entry then add insert data
                Constants.instance?.deleteRoaCachingData(authToken,roaCachingDataId)
                roaCachingData.id = roaCachingDataId
                roaCachingData.roaDataType = dataType
                roaCachingData.roaData = dataValue
                Constants.instance?.insertRoaDataToTabs(authToken,roaCachingData)
            }else{//just insert data
                roaCachingData.roaDataType = dataType
                roaCachingData.roaData = dataValue
                Constants.instance?.insertRoaDataToTabs(authToken,roaCachingData)
            }
        }
    }

    /**
     * A swatch tap opens the mini sheet for that product.
     */
    override fun onVariantSwatchesItemClick(
        variantItemPostion: Int,
        item: Size,
        pItem: Product,
        productItemPosition: Int
    ) {
        LogDebugUtils.logDebug("RecentlyNewFragment", "onVariantSwatchesItemClick")
        showBottomSheetProductMiniPdp(productItemPosition, pItem)
    }

    /**
     * Requests the variant's details; handleProductDetailsResponse shows them in the open sheet.
     */
    override fun onVariantColorItemClick(position: Int, item: Size) {
        productListViewModel.callProductDetailInformationApi(item.sku)
    }

    /**
     * Records the row for the CTA state change, then gathers warranty, budget pay and size data
     * from the product.
     */
    private fun itemAddToBag(selectedProductItem: Product,selectedItemQuantify:Int,clickedItemPosition:Int,auctionCode:String,productSku:String) {
        addToBagButtonClickedItemPosition = clickedItemPosition
        val budgetpay = selectedProductItem?.productInfo?.budgetPay?.count
        val isBudget = selectedProductItem?.productInfo?.budgetPay?.status ?: false
        val isOriginalProduct = selectedProductItem?.productInfo?.isOriginalProduct ?: false
        val isWarrantyEligible = selectedProductItem?.productInfo?.isWarrantyEligible ?: false
        val isWarrantySelected = selectedProductItem?.productInfo?.warrantyInfo?.isWarrantySelected ?: false
        // Size variant skus are joined with commas. Example: skus A, B and C give "A,B,C".
        var sizeSwatchSKUs = ""
        val sizeVariantsWithoutBuyAll = selectedProductItem?.productInfo?.fetchSizeVariantsWithoutBuyAll()
        sizeVariantsWithoutBuyAll?.let {
            for (item in sizeVariantsWithoutBuyAll) {
                if (sizeSwatchSKUs == "") {
                    sizeSwatchSKUs = item.sku.toString()
                } else {
                    sizeSwatchSKUs = sizeSwatchSKUs + "," + item.sku
                }
            }
        }
        val warrantyDurationPeriod = selectedProductItem?.productInfo?.warrantyInfo?.warrantyDuration?.toLong() ?: 0L
        val linkedProductSku = selectedProductItem?.productInfo?.warrantyInfo?.linkedWarrantyProduct ?: ""
        val warrantyQty = selectedProductItem?.productInfo?.warrantyInfo?.warrantyQty?.toLong() ?: 0L
        val unitPrice = selectedProductItem?.productInfo?.warrantyInfo?.warrantyUnitPrice ?: 0.0

        var positionType = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        var tabsPopupTypeValue : Int? = null
        if(positionType == -1) {
            //means tabs data not there in the list
        }else{
            tabsPopupTypeValue = roaPageDataList.get(positionType).roaTabsData?.selectedItemPosition
        }

        // The add-to-bag request is sent only when there is no tabs row or tab 1 is not selected,
        // with the quantity widened to Long.
        if ((positionType==-1)||(tabsPopupTypeValue != 1)) {
            Constants.instance?.showProgressDialog(activity,activity?.resources?.getString(R.string.progressmsg))
            viewModel.callBitnowApi(
                auctionCode,
                "tjc",
                budgetpay,
                isBudget,
                isOriginalProduct,
                isWarrantyEligible,
                isWarrantySelected,
                productSku,
                selectedItemQuantify.toLong(),
                warrantyDurationPeriod,
                linkedProductSku,
                warrantyQty,
                unitPrice,
                requireContext(),
                false, sizeSwatchSKUs,currentSelectedSubscriptionDetails
            )
        }

        // Records whether subscription details went with the request, then clears them for the
        // next add.
        isSubscriptionsAdded = currentSelectedSubscriptionDetails!=null
        currentSelectedSubscriptionDetails=null
    }

    override fun onRoaSortingItemClick() {
        showSoryByBottomSheet()
    }

    /**
     * Builds show-time entries for every real slot and presenter entries once per distinct
     * non-empty title, skipping Shop All; nothing opens when both lists are empty.
     */
    override fun onRoaFilterItemClick() {
        val programGuideItem =
            roaPageDataList.filter { item -> item.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }
                .firstOrNull()
        val programGuideFiltersList = ArrayList<ProgramGuideFiltersList>()
        if (programGuideItem != null && programGuideItem.programGuideData != null && !programGuideItem.programGuideData!!.programGuide.isNullOrEmpty()) {
            val presenterList = ArrayList<ProgramGuideFilters>()
            val showTimeList = ArrayList<ProgramGuideFilters>()
            val presenterDistinctSet = HashSet<String?>()
            programGuideItem.programGuideData?.let { pgData ->
                pgData.programGuide?.filter { isProgramSlotIsShopAll(it).not() }?.forEach {
                    if (it.title != "" && presenterDistinctSet.add(it.title)) {
                        presenterList.add(
                            ProgramGuideFilters(
                                it.title,
                                it.startToEndHour,
                                it.day,
                                it.date,
                                "presenter"
                            )
                        )
                    }
                    showTimeList.add(
                        ProgramGuideFilters(
                            it.title,
                            it.startToEndHour,
                            it.day,
                            it.date,
                            "showtime"
                        )
                    )
                }
            }
            // Show times are listed before presenters.
            if (showTimeList.isNotEmpty()) {
                programGuideFiltersList.add(
                    ProgramGuideFiltersList(
                        getString(R.string._show_time),
                        showTimeList
                    )
                )
            }
            if (presenterList.isNotEmpty()) {
                programGuideFiltersList.add(
                    ProgramGuideFiltersList(
                        getString(R.string._presenter),
                        presenterList
                    )
                )
            }
        }
        if (programGuideFiltersList.isNotEmpty()) {
            setPresenterListState()
            val roaListFilterFragment = RoaListFilterFragment()
            Bundle().apply {
                // Current options and the previous selection are both passed so the filter screen
                // can show what is applied; the results are read back in fetchSelectedFiltersData.
                putSerializable("filters", programGuideFiltersList)
                putSerializable("appliedFilters", appliedSelectedFilters)
                roaListFilterFragment.arguments = this
                navController.navigate(R.id.roaListFilterFragment, this)
            }
        }
    }

    private fun showSoryByBottomSheet() {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Binding and dialog are built afresh on each call.
        bottomSheetSortbyBinding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet_sortby,null,false)

        bottomSheetSortingDialog = context?.let {BottomSheetDialog(it, R.style.SheetDialog)}

        // Each label is paired with the value sent as sortBy once chosen.
        val `data`=ArrayList<SortBy>()
        `data`.add(SortBy("Most Recent","RECENT"))
        `data`.add(SortBy("Oldest","OLDEST"))
        `data`.add(SortBy("Price Low-High","PRICE_LOW_TO_HIGH"))
        `data`.add(SortBy("Price High-Low","PRICE_HIGH_TO_LOW"))

        val adapter = context?.let { SortbyAdapter(it, `data`) }
        adapter!!.setMatchesItemClickListener(this)
        val spanCount = 1
        val layoutManager = CustomGirdLayoutManager(context, spanCount)
        layoutManager.orientation=RecyclerView.VERTICAL
        bottomSheetSortbyBinding.rvSort.layoutManager= layoutManager
        bottomSheetSortbyBinding.rvSort.isNestedScrollingEnabled = false
        bottomSheetSortbyBinding.rvSort.adapter= adapter

        bottomSheetSortingDialog?.onSaveInstanceState()?.clear()
        bottomSheetSortingDialog?.setContentView(bottomSheetSortbyBinding.root)
        // Expanded in the show listener because the sheet's parent view is only available once the
        // content is attached.
        bottomSheetSortingDialog?.setOnShowListener() {
            // Open the sheet fully once shown
            val sheetBehavior = BottomSheetBehavior.from(bottomSheetSortbyBinding.root.parent as View)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        bottomSheetSortingDialog?.show()

    }

    override fun onFrequencySelect(position: Int) {
        // Out-of-range positions are ignored, as is any call while the sheet is gone.
        if (_psFrequencyList.size - 1 >= position) {
            if (bottomSheetProductDetailsBinding != null) {
                bottomSheetProductDetailsBinding?.cvPSFrequency?.setSelectedFrequencyText(
                    _psFrequencyList[position].title ?: ""
                )
                val subscriptionFrequency = _psFrequencyList[position]
                bottomSheetProductDetailsBinding?.tvPrice?.text =
                    subscriptionFrequency.price?.currentPrice
                // Budget pay shows only when the frequency has it enabled with a count above 0 and
                // a price.
                if (subscriptionFrequency.budgetPay != null && subscriptionFrequency.budgetPay.status == true && subscriptionFrequency.budgetPay.count != null && subscriptionFrequency.budgetPay.price != null && subscriptionFrequency.budgetPay.count.toInt() > 0) {
                    val frequenciesCount = "${subscriptionFrequency.budgetPay.count}x"
                    bottomSheetProductDetailsBinding?.tvBpCount?.text = frequenciesCount
                    bottomSheetProductDetailsBinding?.tvBpPrice?.text =
                        subscriptionFrequency.budgetPay.price
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.VISIBLE
                } else {
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.GONE
                }

                // Position 0 is the one-time buy and clears subscription details.
                if (position == 0) {
                    currentSelectedSubscriptionDetails = null
                } else {
                    // Sends the frequency value with the discount text passed through
                    // CryptLib.encryptPlainTextWithRandomIV.
                    try {
                        val sf = _psFrequencyList[position]
                        if (sf.value != null && sf.discount != null) {
                            currentSelectedSubscriptionDetails = SubscriptionDetails(
                                sf.value,
                                CryptLib
                                    .encryptPlainTextWithRandomIV(sf.discount.toString())
                            )
                        }
                    } catch (e: Exception) {
                        // Subscription details stay unchanged if encryption fails
                    }
                }
            }
        }
    }

    override fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int) {
    }

    /**
     * Only the two add-to-bag toasts lead to the bag.
     */
    override fun onToastItemClick(message: String) {
        if (message == getString(R.string.item_hasbeen_added_your_bag) || message == getString(R.string.subscriptions_added_to_bag)) {
            redirectToShoppingBagScreen()
        }
    }

    /**
     * Presenter list state is saved so the page can be restored on return.
     */
    private fun redirectToShoppingBagScreen() {
        setPresenterListState()
        navController.navigate(R.id.shoppingBagFragment)
    }

    override fun onRoaViewAllItemsClick() {}

    override fun onClick(value: String?,label:String?) {
        bottomSheetSortingDialog?.hide()
        bottomSheetSortingDialog?.dismiss()
        // A null value clears the sort; the Shop All list is then requested again without the
        // cache.
        selectedSortByValue = value ?: ""
        startToCallNewFreshDataForShopAll()
    }

    /**
     * Always reloads the first guide entry, the Shop All slot, and does nothing while the guide is
     * missing or empty.
     */
    private fun startToCallNewFreshDataForShopAll() {
        val programGuideItem =
            roaPageDataList.filter { item -> item.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }
                .firstOrNull()
        if (programGuideItem != null && programGuideItem.programGuideData != null && !programGuideItem.programGuideData!!.programGuide.isNullOrEmpty()) {
            setDummyDataAndCallRoaProductListApi(
                programGuideItem.programGuideData!!.programGuide!![0],
                isNeedToCallProductListApi = true,
                shouldWeNeedToFetchLocalData = false
            )
        }
    }

    /**
     * Called on slot change so the new slot's products are requested without the previous sort and
     * filters.
     */
    private fun resetSortByAndFiltersForShopAll() {
        selectedSortByValue = ""
        selectedFilterPresenterName = ""
        selectedFilterShowTime = ""
    }

    override fun onSelectTermsAndConditions() {}

    // Paging state of the product list.
    data class RoaPageDataState(
            var productItems: List<RoaPageDataItem>? = null,
            var page: Int = 0,
            var isLoadingMore: Boolean = false,
            var totalProducts: Int = 0,
            var productListResponse: String? = null
    )
}
