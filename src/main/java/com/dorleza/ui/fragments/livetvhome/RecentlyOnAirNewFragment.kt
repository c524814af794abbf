package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetSortbyBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFiltersList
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
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.ProgramGuide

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

    private lateinit var _binding: FragmentHomeBinding
    private lateinit var viewModel: RecentlyOnAirViewModel
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    private var sortingFilterDataItem: RoaPageDataItem? = null
    private var navController: NavController? = null
    private var mLiveTvTabsChangesListener: LiveTvTabsChangesListener?=null
    private var programGuidePageDataItem: RoaPageDataItem? = null
    private var roaProductListPageDataItem: RoaPageDataState? = null
    private var bestBuyProductListPageDataItem: RoaPageDataState? = null
    private var roaPageAdapter: RoaPageDataAdapter? = null
    private var currentCallingProgramSlot: ProgramGuide?= null
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    private var bottomSheetSortbyBinding: BottomSheetSortbyBinding? = null
    private var bottomSheetSortingDialog: BottomSheetDialog? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel
    lateinit var productListViewModel: ProductListInformationViewmodel
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var addToBagChangeStateHandler: Handler? = null
    private var startProgramListToolTipAnimationHandlder: Handler? = null
    private var appliedFilterCount = 0
    private var viewPortSpaceWidthWithoutMargin = 0
    private var isSubscriptionsAdded = false
    private var isDefaultSlotOfProductListApiReceivedResponse = false
    private var isInDevelopmentMode = false
    private var isROATabCurrentlyActive = false
    private var isStickyRecyclerViewVisible = false
    /**
     * Cancelling this job cancels every coroutine launched in uiScope.
     */
    private val job: CompletableJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private var clickEvent: String = Constants.LIVE_BEAUTY_CLICK
    val roaPageDataList = ArrayList<RoaPageDataItem>()
    private var start_to_endhour = ""
    var roaMaximumQtyValues = 15
    private var roaMaximumAvailableQtyForAddToCart = 9
    /**
     * -1 means no item is pending.
     */
    private var addToBagButtonClickedItemPosition = -1
    private var actionButtonToChangeItemAddedPosition = -1
    var roaSlotLink = ""
    private val _psFrequencyList = ArrayList<SubscriptionFrequency>()
    private val appliedSelectedFilters = ArrayList<ProgramGuideFiltersList>()
    private var selectedSortByValue = ""
    private var selectedFilterPresenterName = ""
    private var selectedFilterShowTime = ""
    /**
     * The trace is created with the fragment instance but started only in onCreateView.
     */
    private var trace: Trace? = Firebase.performance.newTrace("ROA Page")

    // Starts the presenter tooltip animation while the fragment is shown.
    private val _startProgramListToolTipAnimationRunnabe = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("ToolTipProgramGuide", "run")
            // The handler can run after the fragment is detached or hidden, so the animation
            // starts only while it is added and visible.
            if (isAdded && isVisible) {
                LogDebugUtils.logDebug("ToolTipProgramGuide", "StartToLoad")
                getRoaPageAdapter()?.startPresenterTooltipAnimation()
            }
        }
    }

    // Moves the pending add-to-bag CTA to its next state and clears the pending position.
    private val _addToBagCTAStateChangeRunnable = object : Runnable {
        override fun run() {
            LogDebugUtils.logDebug("ChangeStateCTA", "StartToCall")
            // This moves the CTA to state 2 and then sets the position to -1, so a repeated run
            // does not act on the same item.
            changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
            actionButtonToChangeItemAddedPosition = -1
        }
    }

    /*onCreateView -> Do the basic view creation*/
    /*onCreateView -> Create Product Detail and product list view models.*/
    /*Adapter needs to be linked and Initialize the Observer*/
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        navController = findNavController()
        val dimenBottomPadding = (requireContext()
            .resources
            .getDimension(R.dimen.padding_bottom_rv)
            .toInt())
        // Only the bottom padding is replaced; the other three sides keep their layout values.
        _binding.rvHomeList.setPadding(
            _binding.rvHomeList.paddingLeft,
            _binding.rvHomeList.paddingTop,
            _binding.rvHomeList.paddingRight,
            dimenBottomPadding
        )
        productDetailViewModel = ProductDetailViewModel(context)
        viewModel = RecentlyOnAirViewModel(requireContext())
        // The fragment observes all three view models, so their updates reach this fragment's
        // update callback.
        productDetailViewModel.addObserver(this)
        // The flag is cleared on each view creation, so subscriptions are set up again for the new
        // view.
        isSubscriptionsAdded = false
        viewModel.addObserver(this)
        productListViewModel = ProductListInformationViewmodel(context)
        productListViewModel.addObserver(this)
        calculateScreenViewPortSpace()
        trace?.start()
        _binding.listItemRoaPresenters.binding.clRootView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        resetGoToBagCTAStatus()

        // Reload the program guide or restore the sticky presenter list from the kept page data.
        val selectedTabItem = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_TABS }.firstOrNull()
        // The page list is a fragment field, so it outlives the view; empty means nothing has
        // loaded yet and the guide must be fetched.
        if(roaPageDataList.isEmpty()){
            initiateProgramGuideApi()
        }
        else{
            val selectedSlot = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }.firstOrNull()
            if(selectedTabItem!= null){
                // On the first tab, a missing or empty program guide is fetched again instead of
                // restoring a blank list.
                if(selectedTabItem.roaTabsData?.selectedItemPosition == 0
                    && (selectedSlot==null || selectedSlot.programGuideData?.programGuide?.isEmpty() == true)){
                    initiateProgramGuideApi()
                }
                else if(selectedSlot!= null &&
                    selectedSlot.programGuideData?.programGuide!=null &&
                    !selectedSlot.programGuideData?.programGuide!!.isEmpty()){
                    // The sticky presenter list goes back to the visibility it had before the view
                    // was recreated.
                    _binding.listItemRoaPresenters.setVisibility(if (isStickyRecyclerViewVisible) View.VISIBLE else View.GONE)
                    val layoutManager = _binding.listItemRoaPresenters
                        .binding
                        .rvCategoriesList
                        .layoutManager as LinearLayoutManager
                    _binding.listItemRoaPresenters.updateDataSet(selectedSlot.programGuideData!!,this@RecentlyOnAirNewFragment)
                    _binding.listItemRoaPresenters.setPresenterListType("sticky")
                    // Scroll position and offset are restored only when a saved state exists;
                    // otherwise the list starts at the top.
                    if (selectedSlot.listScrollState !=null){
                        layoutManager.scrollToPositionWithOffset(selectedSlot.listScrollState!!.position, selectedSlot.listScrollState!!.offset)
                    }
                    val selectedSlotList = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }.firstOrNull()
                    val productListItem = roaPageDataList.filter { it.pageDataType==RoaPageDataType.ROA_PRODUCT_LIST }.firstOrNull()
                    // A guide with no product list entry means the chosen slot returned no
                    // products, so the empty message is shown.
                    if(selectedSlotList!=null && productListItem==null){
                        _binding.tvNoProductFound.setVisibility(View.VISIBLE)
                    }
                    else{
                        _binding.tvNoProductFound.setVisibility(View.GONE)
                    }
                }
            }
            else{
                // Without a tabs entry the kept data cannot be placed, so the whole page is
                // reloaded.
                initiateProgramGuideApi()
            }
        }

        // Adding Adapter to the view.
        addAdapterToView()
        setLayoutManagerSpanDynamically()
        var jsonObject = JsonObject()
        jsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(jsonObject)
        fetchSelectedFiltersData()
        // The limit falls back to 9 when no preference is stored; the cast throws if a non-Int
        // value was saved under this key.
        roaMaximumAvailableQtyForAddToCart = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.ROA_ADD_TO_CART_LIMIT,
                9, context
        ) as Int
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // This cast throws if the fragment is hosted by any activity other than MainActivity.
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic,
            "ROA",
            "RecentlyOnAirNewFragment",
            (activity as MainActivity).APP_UI_VERSION
        )

        return _binding.root
    }

    fun resetGoToBagCTAStatus(){
        // The pending CTA change is dropped first so it cannot fire after the states below are
        // reset.
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        // Any product left in add-to-bag state 1 or 2 goes back to 0, so a recreated view never
        // shows a stale in-progress or added CTA.
        roaPageDataList.filter {
            it.pageDataType==RoaPageDataType.ROA_PRODUCT_LIST
                    && it.roaProductItem?.currentAddToBagState in listOf(1,2)
        }.forEach {
            it.roaProductItem?.currentAddToBagState = 0
        }
        // When no adapter exists yet, nothing is pushed, and the reset values reach the adapter
        // once it is created.
        roaPageAdapter?.updateData(roaPageDataList)
    }

}
