package com.dorleza.ui.fragments.livetvhome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetSortbyBinding
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFilters
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFiltersList
import com.dorleza.repository.model.responseModel.plp.SortBy
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomGirdLayoutManager
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.ProgramGuide
import java.util.HashSet
import java.util.Observer

class RecentlyOnAirNewFragment : BaseFragment(),
    Observer,
    BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener,
    CustomViewRoaPresenterList.ProgramGuideClickListener,
    RoaProductClickListener, RoaSwatchesAdapter.VariantOptionClickListener,
    VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    BaseFragment.CustomToastItemClickListener,SortbyAdapter.SortListItemClickListener {

    private lateinit var navController: NavController

    private var bottomSheetProductDetailsBinding: BottomsheetProductDetailsBinding? = null
    var mLiveTvTabsChangesListener: LiveTvTabsChangesListener? = null


    var isROATabCurrentlyActive: Boolean = false

    override fun onRoaFilterItemClick() {
        // Only the first program-guide item in the page data is used.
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
                    // A title goes into the presenter group only once, because HashSet.add returns
                    // false for a repeat, and an empty title never goes in. The show-time list
                    // gets an entry for every slot, so repeated titles and empty titles both
                    // appear there.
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
            // The show-time group is always placed before the presenter group, and a group with no
            // entries is left out entirely.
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
        // If neither group has entries, no filter screen opens and the presenter list state is
        // left untouched.
        if (programGuideFiltersList.isNotEmpty()) {
            setPresenterListState()
            val roaListFilterFragment = RoaListFilterFragment()
            Bundle().apply {
                // The filter screen reads both lists from these keys, and the applied selections
                // are sent back so they show as already chosen.
                putSerializable("filters", programGuideFiltersList)
                putSerializable("appliedFilters", appliedSelectedFilters)
                roaListFilterFragment.arguments = this
                navController.navigate(R.id.roaListFilterFragment, this)
            }
        }
    }


    var roaPageAdapter: RoaPageDataAdapter? = null
    val job = Job()
    /**
     * Cancelling job cancels every coroutine started in uiScope.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    var clickEvent = Constants.LIVE_BEAUTY_CLICK
    val roaPageDataList = ArrayList<RoaPageDataItem>()
    var start_to_endhour: String = ""
        private set
    private val _psFrequencyList = arrayListOf<SubscriptionFrequency>()
    private val appliedSelectedFilters = arrayListOf<ProgramGuideFiltersList>()
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null


    private lateinit var bottomSheetSortbyBinding: BottomSheetSortbyBinding
    private var bottomSheetSortingDialog: BottomSheetDialog? = null
    //filters
    private var selectedSortByValue: String = ""
    private var selectedFilterPresenterName: String = ""
    private var selectedFilterShowTime: String = ""

    private fun showSoryByBottomSheet() {
        // This needs an attached context, because with a null context the cast throws before any
        // sheet is built.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetSortbyBinding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet_sortby,null,false)

        bottomSheetSortingDialog = context?.let {BottomSheetDialog(it, R.style.SheetDialog)}


        // Each entry holds a display label and a key. The key reaches onClick as value and becomes
        // selectedSortByValue.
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
        bottomSheetSortingDialog?.setOnShowListener() {
            // Open the sheet fully once shown
            val sheetBehavior = BottomSheetBehavior.from(bottomSheetSortbyBinding.root.parent as View)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        bottomSheetSortingDialog?.show()

    }


    override fun onFrequencySelect(position: Int) {
        // A position past the end of the frequency list is ignored, so nothing in the sheet
        // changes.
        if (_psFrequencyList.size - 1 >= position) {
            if (bottomSheetProductDetailsBinding != null) {
                bottomSheetProductDetailsBinding?.cvPSFrequency?.setSelectedFrequencyText(
                    _psFrequencyList[position].title ?: ""
                )
                val subscriptionFrequency = _psFrequencyList[position]
                bottomSheetProductDetailsBinding?.tvPrice?.text =
                    subscriptionFrequency.price?.currentPrice
                // The budget-pay row is shown only when status is true, both count and price are
                // present, and count is above zero. With a count of 3 the label reads "3x".
                if (subscriptionFrequency.budgetPay != null && subscriptionFrequency.budgetPay.status == true && subscriptionFrequency.budgetPay.count != null && subscriptionFrequency.budgetPay.price != null && subscriptionFrequency.budgetPay.count.toInt() > 0) {
                    val frequenciesCount = "${subscriptionFrequency.budgetPay.count}x"
                    bottomSheetProductDetailsBinding?.tvBpCount?.text = frequenciesCount
                    bottomSheetProductDetailsBinding?.tvBpPrice?.text =
                        subscriptionFrequency.budgetPay.price
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.VISIBLE
                } else {
                    bottomSheetProductDetailsBinding?.clBpHandler?.visibility = View.GONE
                }

                // Position 0 clears the subscription details, so the item is not treated as a
                // subscription.
                if (position == 0) {
                    currentSelectedSubscriptionDetails = null
                } else {
                    // The discount is stored encrypted with a random IV, so the same discount can
                    // give different text on each call.
                    try {
                        val sf = _psFrequencyList[position]
                        // If value or discount is null, the earlier selection is kept as well.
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

    /**
     * This callback is deliberately left empty here.
     */
    override fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int) {
    }


    override fun onToastItemClick(message: String) {
        // Messages are matched against the localized strings, so only these two toasts lead to the
        // bag.
        if (message == getString(R.string.item_hasbeen_added_your_bag) || message == getString(R.string.subscriptions_added_to_bag)) {
            redirectToShoppingBagScreen()
        }
    }

    private fun redirectToShoppingBagScreen() {
        // setPresenterListState runs before leaving, the same as before opening the filter screen.
        setPresenterListState()
        navController.navigate(R.id.shoppingBagFragment)
    }

    override fun onRoaViewAllItemsClick() {}

    /**
     * A null value clears the sort, and the shop-all data is then reloaded.
     */
    override fun onClick(value: String?,label:String?) {
        bottomSheetSortingDialog?.hide()
        bottomSheetSortingDialog?.dismiss()
        selectedSortByValue = value ?: ""
        startToCallNewFreshDataForShopAll()
    }

    private fun startToCallNewFreshDataForShopAll() {
        val programGuideItem =
            roaPageDataList.filter { item -> item.pageDataType == RoaPageDataType.ROA_PROGRAM_GUIDE_LIST }
                .firstOrNull()
        // Only the first slot of the first program-guide item is used. Without a guide, the sort
        // choice is stored but nothing reloads.
        if (programGuideItem != null && programGuideItem.programGuideData != null && !programGuideItem.programGuideData!!.programGuide.isNullOrEmpty()) {
            // These flags request the product list API rather than local data, so the new sort is
            // applied to fresh results.
            setDummyDataAndCallRoaProductListApi(
                programGuideItem.programGuideData!!.programGuide!![0],
                isNeedToCallProductListApi = true,
                shouldWeNeedToFetchLocalData = false
            )
        }
    }

    /**
     * An empty string means no sort, presenter or show-time filter is selected.
     */
    private fun resetSortByAndFiltersForShopAll() {
        selectedSortByValue = ""
        selectedFilterPresenterName = ""
        selectedFilterShowTime = ""
    }

    override fun onSelectTermsAndConditions() {}
}
