package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFiltersList
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType.ROA_PROGRAM_GUIDE_LIST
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
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ProgramGuide

class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener,
    RoaProductClickListener, VariantColorAdapter.VariantColorClickListener,
    RoaSwatchesAdapter.VariantOptionClickListener, CustomViewRoaSortFilter.RoaSortFilterClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    BaseFragment.CustomToastItemClickListener, SortbyAdapter.SortListItemClickListener,
    BaseCustomView.BaseCallbackListener {

    private lateinit var viewModel: RecentlyOnAirViewModel
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private lateinit var navController: NavController
    private var clickEvent = Constants.LIVE_BEAUTY_CLICK
    val roaPageDataList: ArrayList<RoaPageDataItem> = ArrayList()

    private var viewPortSpaceWidthWithoutMargin = 0

    private var startProgramListToolTipAnimationHandlder: Handler? = null
    private var addToBagChangeStateHandler: Handler? = null
    /**
     * -1 means no item's add-to-bag button is in a changed state.
     */
    private var actionButtonToChangeItemAddedPosition = -1
    private var isROATabCurrentlyActive = false
    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    private val appliedSelectedFilters: ArrayList<ProgramGuideFiltersList> = ArrayList()
    private var appliedFilterCount = 0
    private var selectedFilterPresenterName = ""
    private var selectedFilterShowTime = ""

    /**
     * Rebuilds the applied filters from the "args" bundle: presenter titles and show times are
     * each joined with ", ", and each non-empty selected item adds one to the count. For example,
     * presenters A and B plus one show time give "A, B" and a count of 3.
     */
    private fun fetchSelectedFiltersData() {
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Bundle>("args")?.observe(viewLifecycleOwner) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val selectedFilters =
                        it.getSerializable("selectedFilters") as ArrayList<ProgramGuideFiltersList>
                    // Replaces the applied filters rather than merging, so deselected filters drop
                    // out.
                    appliedSelectedFilters.clear()
                    appliedSelectedFilters.addAll(selectedFilters)
                    var totalFiltersCount = 0 // 0 represents that no filter/s is/are applied.

                    var selectedFilterPresenterNameText = ""
                    appliedSelectedFilters.filter {
                        it.category == getString(R.string._presenter)
                    }.firstOrNull()?.let {
                        it.listitem?.let { programGuidePresenterList ->
                            programGuidePresenterList.filter { presenterItemBean ->
                                presenterItemBean.isItemSelected
                            }.forEach { presenterItem ->
                                presenterItem.title?.let {
                                    // Empty titles are skipped and are not counted as filters.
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

                    selectedFilterPresenterName = selectedFilterPresenterNameText
                    selectedFilterShowTime = selectedFilterShowTimeText

                    startToCallNewFreshDataForShopAll()

                    // This is set after the shop-all refresh starts, so that refresh still sees
                    // the previous count.
                    appliedFilterCount = totalFiltersCount

                    // replace the handled filters in the bundle with an empty array.
                    it.putSerializable("selectedFilters", arrayOf<ProgramGuideFiltersList>())
                    LogDebugUtils.logDebug("SelectedFilterShowTime", selectedFilterShowTime)
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "RecentlyOnAirNewFragment")
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            // Any failure, including a missing email preference of another type, drops this log
            // entry silently.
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

        // The flag must be set before the tooltip check, which requires the tab to be active. That
        // check uses whatever is already in roaPageDataList, before this API call returns.
        isROATabCurrentlyActive = true
        setInitialConditionToStartTooltip()
        viewModel.callprogrammeguideApi(clickEvent)
    }

    private fun setInitialConditionToStartTooltip() {
        startRoaToolTipForProgramGuide()
    }

    private fun setInactivateToCurrentlyOnAirFragment() {
        // This will stop the scheduled program list tooltip animation.
        startProgramListToolTipAnimationHandlder?.removeCallbacks(
            _startProgramListToolTipAnimationRunnabe
        )
    }

    private fun startRoaToolTipForProgramGuide() {
        val isInitialLoadToolTipAlreadyStarted = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.MISSED_BEAUTY_INITIAL_TOOLTIP_LOAD,
            false, requireContext()
        ) as Boolean
        // The one-time flag is saved only when the guide holds at least 3 items, so a shorter
        // guide leaves the tooltip eligible for a later resume.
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
        when {
            // The handler is created lazily on the main looper, because the runnable touches
            // views.
            startProgramListToolTipAnimationHandlder == null -> {
                startProgramListToolTipAnimationHandlder = Handler(Looper.getMainLooper())
            }
        }
        // Removing before posting keeps at most one pending tooltip run, so repeated calls restart
        // the 2000 ms delay instead of stacking.
        startProgramListToolTipAnimationHandlder?.removeCallbacks(
            _startProgramListToolTipAnimationRunnabe
        )
        startProgramListToolTipAnimationHandlder?.postDelayed(
            _startProgramListToolTipAnimationRunnabe, 2000
        )
    }

    override fun onPause() {
        isROATabCurrentlyActive = false

        // this call is to make sure if something is in progress,
        // and values were moved to another state, revert those.
        addToBagChangeStateHandler?.removeCallbacks(
            _addToBagCTAStateChangeRunnable
        )
        changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
        actionButtonToChangeItemAddedPosition = -1

        setInactivateToCurrentlyOnAirFragment()


        // The dialog is dismissed and its binding dropped, so no bottom-sheet view outlives the
        // pause.
        bottomSheetProductDetailsDialog?.dismiss()
        bottomSheetProductDetailsBinding = null

        super.onPause()
    }

    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin =
            (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        // A stored width of 0 or less means it was not computed yet, so it is calculated and
        // saved.
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            viewPortSpaceWidthWithoutMargin =
                (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    private fun initiateProgramGuideApi() {
        // The list is cleared first so that cached and fresh items from the reload are not added
        // on top of stale ones.
        roaPageDataList.clear()
        fetchProgramGuideData()
        viewModel.callprogrammeguideApi(clickEvent)
        fetchRoaSlotDataResponseFromDb()
        viewModel.callLiveTVSlotApi()
    }

    /** Loads the program guide data in the background. */
    private fun fetchProgramGuideData() {
        // The context is taken on the main thread before switching to IO, because requireContext
        // throws if the fragment is detached by the time the coroutine runs.
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            loadProgramGuide(context, this@RecentlyOnAirNewFragment)
        }
    }

    private fun fetchRoaSlotDataResponseFromDb() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            loadRoaSlotDataResponseFromDb(context, this@RecentlyOnAirNewFragment)
        }
    }

    /** Creates the "Shop All" program guide item from the time range and date of the
     * latest top item. */
    fun fetchShopAllProgramGuideItem(latestTopItem: ProgramGuide): ProgramGuide {
        return ProgramGuide(
            "Shop", latestTopItem.startToEndHour,
            "All", latestTopItem.date, "",
            false
        )
    }

    /**
     * The list index is used as the adapter position, so the list order must match the adapter. If
     * that row's view holder is not on screen, the safe casts yield null and nothing runs.
     */
    private val _startProgramListToolTipAnimationRunnabe = Runnable {
        roaPageDataList.filter {
            it.pageDataType == ROA_PROGRAM_GUIDE_LIST
        }.firstOrNull()?.let {
            val position = roaPageDataList.indexOf(it)
            ((roaRecyclerView?.findViewHolderForAdapterPosition(
                position
            ) as? ProgramGuideListImpAdapter.ProgramGuideListItemVH)
                ?.programListItemBinding?.roaPresenterListBinding?.customViewRoaPresenterList as?
                    CustomViewRoaPresenterList)?.startToIntiatePresenterTooltipAnimation()
        }
    }

    private val _addToBagCTAStateChangeRunnable: Runnable = Runnable {
        // The position is reset before the CTA update, so that call receives -1.
        actionButtonToChangeItemAddedPosition = -1
        addToBagChangeStateHandler?.removeCallbacks(_addToBagCTAStateChangeRunnable)
        changeAddToBagCTA(actionButtonToChangeItemAddedPosition, 2)
    }

}
