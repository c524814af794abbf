/*
 * Shows a page of rising auctions and keeps their bids current while the screen is in front.
 * onCreate reads the arguments and resets the stored page and the shared filter. onCreateView
 * builds the list and the page controls, requests the server time and may open a manage-auction
 * tab. onResume loads the page, subscribes to the bid channel and starts the badge timers; onPause
 * undoes all three. Replies from the view model come through update and are dispatched by type. A
 * channel message leads to updateBidApi for the products on screen, whose UpdateBidresponses reply
 * is copied onto the rows by applyBids. The selected page lives in shared preferences under
 * SELECTEDROW, the filter in Constants.filterItems.
 */
package com.dorleza.ui.fragments.risingauction.plp

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetSortbyBinding
import com.dorleza.databinding.CustomViewRapaginationBinding
import com.dorleza.databinding.RaisingAuctionPlpListBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.repository.model.responseModel.risingaction.Filter
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.risingaction.Product
import com.dorleza.repository.model.responseModel.risingaction.RAProductListResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RApaginationModel
import com.dorleza.repository.model.responseModel.risingaction.SortBy
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.risingauction.plp.DashboardRaisingAuctionAdapter
import com.dorleza.ui.adapter.risingauction.plp.RASortByAdapter
import com.dorleza.ui.customview.RApaginationCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel
import com.dorleza.widgets.CircularTextView
import com.example.example.Pubnubresponse
import com.example.example.UpdateBidresponses
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Observer
import java.util.concurrent.TimeUnit

/**
 * The rising-auction tab: one page of live auctions (30 a page) with their countdowns, bids that
 * change live through the "RisingAuctions" channel, sort, filter and page strip, and the links to
 * the manage-auction tabs with their badge counts.
 */
class DashboardRaisingAuctionListFragment : BaseFragment(), Observer,
    DashboardRaisingAuctionAdapter.ProductListItemClickListener,
    BaseFragment.PubNubMessageListener, RASortByAdapter.SortListItemClickListener,
    RApaginationCustomView.PageListener {

    lateinit var raisingAuctionPlpListBinding: RaisingAuctionPlpListBinding
    private lateinit var dashboardRaisingAuctionViewmodel: DashboardRaisingAuctionViewmodel
    private lateinit var navController: NavController
    /**
     * Given productList itself, so the adapter sees in-place changes once it is notified.
     */
    private var dashboardRaisingAuctionAdapter: DashboardRaisingAuctionAdapter? = null
    /**
     * Cleared and refilled in place and never replaced, because the adapter holds this same
     * instance.
     */
    private val productList: MutableList<Product> = ArrayList()
    /**
     * Taken from each list reply. While empty, the filter screen does not open.
     */
    private var filterList = ArrayList<Filter>()
    /**
     * While empty, the sort sheet does not open.
     */
    private var sortList = ArrayList<SortBy>()
    /**
     * Dismissed when a sort option is picked and on pause.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The one-second badge timer. It is disposed before a restart and on pause, so timers do not
     * pile up.
     */
    private var rxCountRefereshTimer: Disposable? = null
    /**
     * The product last sent to the bag; its in-bag flag is reset if the bag reply carries an
     * error.
     */
    private var pendingBagProductId = ""

    // Arguments: a search, a link with sort/filter/category, or a manage-auction tab to open.
    var searchKey: String = ""
    private var isFromSearch = false
    private var sortby = ""
    private var cgid = ""
    private var openTab: String? = ""
    /**
     * Taken from the last list reply. While it is 0, goToPage ignores every page.
     */
    private var totalPages = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments?.let { DashboardRaisingAuctionListFragmentArgs.fromBundle(it) }
            ?: DashboardRaisingAuctionListFragmentArgs()
        searchKey = args.searchKey
        isFromSearch = args.isFromSearch
        sortby = args.sortby
        cgid = args.cgid
        openTab = args.openTab
        // Recent-search caching runs only for a typed search, not for one started from a popular
        // term.
        if (isFromSearch && !args.isSearchByPopular) {
            startToCachingAndRecentSearchData(context, this)
        }
        // A new visit starts on the first page with the filter of its link, if any. The filter
        // screen hands its later choices back through Constants.filterItems.
        if (savedInstanceState == null) {
            clearSelectedPagination()
            // A link with no filter keeps the current filter. Any other visit takes the argument's
            // filter, which may be "" and so clears it.
            if (!args.isFromLinkClick || args.filter.isNotEmpty()) {
                Constants.filterItems = args.filter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        raisingAuctionPlpListBinding =
            DataBindingUtil.inflate(inflater, R.layout.raising_auction_plp_list, container, false)
        navController = findNavController()
        // A new view model is created for each view and observed until onDestroyView.
        dashboardRaisingAuctionViewmodel = DashboardRaisingAuctionViewmodel(requireContext())
        raisingAuctionPlpListBinding.viewmodel = dashboardRaisingAuctionViewmodel
        dashboardRaisingAuctionViewmodel.addObserver(this)

        clearBidHistoryPagination()

        dashboardRaisingAuctionAdapter = DashboardRaisingAuctionAdapter(activity, navController, productList)
        dashboardRaisingAuctionAdapter?.setMatchesItemClickListener(this)
        raisingAuctionPlpListBinding.recyclerViewShoppingBag.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        raisingAuctionPlpListBinding.recyclerViewShoppingBag.adapter = dashboardRaisingAuctionAdapter
        setRecyclerviewScrolling()
        setBadgeColor(raisingAuctionPlpListBinding.tvCount)
        setBadgeColor(raisingAuctionPlpListBinding.tvActiveBidCount)

        raisingAuctionPlpListBinding.paginationCustomView.setOtherPageListener(this)
        // Previous and next step from the stored page, and goToPage rejects steps outside the
        // known pages.
        raisingAuctionPlpListBinding.paginationPrevious.setOnClickListener { goToPage(selectedPage() - 1) }
        raisingAuctionPlpListBinding.paginationNext.setOnClickListener { goToPage(selectedPage() + 1) }
        raisingAuctionPlpListBinding.swipeRefresh.setOnRefreshListener { loadAuctions() }

        // The reply is stored in Constants.SERVERTIME by update.
        dashboardRaisingAuctionViewmodel.getServerTimeApi()
        // A push or link that names a manage-auction tab opens it over the list, once.
        when (openTab) {
            "RAPayNow" -> openManageAuctions("0")
            "RAActiveBid" -> openManageAuctions("1")
        }
        // Cleared after use, so a later onCreateView, for example when coming back to this screen,
        // does not open the tab again.
        openTab = ""
        return raisingAuctionPlpListBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuenable(true)
        setBackenable(false)
        setHeaderTitle("RISING AUCTIONS")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
        (activity as MainActivity).showBothNavigation()
        (activity as MainActivity).visibilityGuestUser("fromshop")
        // The list is reloaded on every resume, so returning to the screen shows fresh auctions.
        loadAuctions()
        setPubNubMessageListener("RisingAuctions", this)
        // A guest has no auctions of their own: no badges.
        val badges = if ((StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String).isEmpty()) View.GONE else View.VISIBLE
        raisingAuctionPlpListBinding.tvCount.visibility = badges
        raisingAuctionPlpListBinding.tvActiveBidCount.visibility = badges
        startCountTask()
        (activity as MainActivity).startCountTask()
    }

    override fun onPause() {
        super.onPause()
        pubnub?.unsubscribeAll()
        // Row countdowns, badge timers and the channel are all stopped while the screen is not in
        // front.
        dashboardRaisingAuctionAdapter?.cancelRemainingTimeRunnable()
        rxCountRefereshTimer?.dispose()
        (activity as MainActivity).stopCountTask()
        bottomSheetDialog?.dismiss()
    }

    /**
     * A zero-based index stored in shared preferences; it is 0 when nothing has been stored.
     */
    private fun selectedPage(): Int =
        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SELECTEDROW, 0, context) as Int

    private fun loadAuctions() {
        raisingAuctionPlpListBinding.shimmerLayout.visibility = View.VISIBLE
        raisingAuctionPlpListBinding.shimmerLayout.startShimmer()
        // "*" characters are removed from the shared filter before it is sent. The page size "30"
        // matches the page count computed in showAuctions.
        val filterValue = Constants.filterItems.replace("*", "").trim()
        dashboardRaisingAuctionViewmodel.callRAPlpListApi(
            searchKey, sortby, filterValue, "30", selectedPage(), cgid
        )
    }

    private fun goToPage(page: Int) {
        // Only indices from 0 to totalPages - 1 are accepted. With 3 pages, a step from index 2 to
        // 3 is ignored.
        if (page < 0 || page >= totalPages) return
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.SELECTEDROW, page, it) }
        raisingAuctionPlpListBinding.paginationCustomView.refreshPagination()
        loadAuctions()
    }

    override fun pageClick(position: Int, paginationBinding: CustomViewRapaginationBinding) {
        // The strip has already stored the chosen page.
        raisingAuctionPlpListBinding.paginationCustomView.refreshPagination()
        loadAuctions()
    }

    // The badges of the pay-now and active-bid links follow the stored counts once a second;
    // MainActivity's count task brings the server's counts into them every 5 seconds.
    private fun startCountTask() {
        rxCountRefereshTimer?.dispose()
        // On each tick the badges take the counts stored in preferences; errors go to
        // updateCountTask.
        rxCountRefereshTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A tick that arrives after detach is skipped.
                val ctx = context ?: return@subscribe
                raisingAuctionPlpListBinding.tvCount.text =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PAYNOWCOUNT, "0", ctx) as String
                raisingAuctionPlpListBinding.tvActiveBidCount.text =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.ACTIVEBIDCOUNT, "0", ctx) as String
            }, updateCountTask)
    }

    private fun setBadgeColor(countText: CircularTextView) {
        countText.setStrokeWidth(1)
        countText.setStrokeColor("#FFFFFFFF")
        countText.setSolidColor("#C20000")
    }

    private fun setRecyclerviewScrolling() {
        raisingAuctionPlpListBinding.recyclerViewShoppingBag.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The value sent to MainActivity is 0 while the first row's placeholder is still
                // visible and 1 once it has scrolled away.
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val firstHolder = dashboardRaisingAuctionAdapter?.fetchFirstItemViewHolder()
                if (first == 0 && isViewOnScreen(firstHolder?.listItemPlaceHolder)) {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                } else {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                }
            }
        })
    }

    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        return view.getGlobalVisibleRect(Rect())
    }

    override fun update(o: java.util.Observable?, arg: Any?) {
        if (activity == null || !isAdded) return
        try {
            if (checkInvalidPasswordAndRedirectToLogin(arg)) return
            // Clicks wired in the layout reach the fragment as a View through the same observer
            // path as API replies.
            when (arg) {
                is View -> onViewClicked(arg)
                is GetServerTimeResponse -> {
                    Constants.SERVERTIME = arg.serverTime
                }
                is RAProductListResponseModel -> showAuctions(arg)
                is UpdateBidresponses -> applyBids(arg)
                is BidnowInformationResponseModel -> {
                    cancelProgressDialog(context)
                    // The error dialog appears only when there is no bid info and an error is
                    // present, and never for code M1013.
                    if (arg.bidInfo == null && arg.error != null && arg.error?.code != "M1013") {
                        Constants.instance?.showAlertHighestBitPLPDialog(activity, arg.error?.message ?: "")
                    }
                }
                is AddtoCartResponse -> {
                    cancelProgressDialog(context)
                    // After a successful add, the cart is read again so the bag badge shows the
                    // new count.
                    if (arg.addToCartInformation?.status == true) {
                        showCustomToastMessage(
                            getString(R.string.item_added_bag),
                            ContextCompat.getColor(requireContext(), R.color.black),
                            ContextCompat.getColor(requireContext(), R.color.all_toast_bg),
                            R.drawable.ic_shoppin_bag_added,
                            context
                        )
                        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                        dashboardRaisingAuctionViewmodel.callGetCartInfo(cartId)
                    } else if (arg.error != null) {
                        // Undoes the in-bag flag that onAddtoCartItemClick set before the request.
                        productList.firstOrNull { it.productID == pendingBagProductId }?.isAlreadyInBag = false
                        dashboardRaisingAuctionAdapter?.notifyDataSetChanged()
                        showCustomToastMessage(
                            arg.error.message.toString(),
                            ContextCompat.getColor(requireContext(), R.color.red_color),
                            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                }
                is CartInformationResponse -> {
                    // A missing total counts as 0, and the count is stored in preferences as well
                    // as in MainActivity.
                    val total = arg.getCartInformation?.orderSummary?.totalProduct ?: 0L
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTTOTALPRODUCT, total, requireContext())
                    (activity as MainActivity).mCartItemCount = total.toInt()
                    updateBadge(this)
                }
                is BidCountInformationModel -> updateBidCountsCommonMethod(arg)
                is ErrorHandler -> {
                    cancelProgressDialog(context)
                    // The refresh spinner and shimmer stop on a failed request, otherwise the
                    // loading state would stay visible.
                    stopLoading()
                    LogDebugUtils.logError("RAList", arg.error.toString())
                }
            }
        } catch (e: Exception) {
            // A throw while handling a reply still clears the progress dialog and the loading
            // state.
            LogDebugUtils.logErrorStackTrace(e)
            cancelProgressDialog(context)
            stopLoading()
        }
    }

    private fun stopLoading() {
        raisingAuctionPlpListBinding.swipeRefresh.isRefreshing = false
        raisingAuctionPlpListBinding.shimmerLayout.stopShimmer()
        raisingAuctionPlpListBinding.shimmerLayout.visibility = View.GONE
    }

    private fun onViewClicked(view: View) {
        // Without a network connection, every click here shows a message and does nothing else.
        if (Constants.instance?.isNetworkAvailable(context) != true) {
            Constants.instance?.showToastMessage(getString(R.string.network_msg), context)
            return
        }
        when (view) {
            // Tab indices: 0 pay now, 1 active bids, 2 bid history, 3 how it works.
            raisingAuctionPlpListBinding.payNowConstraint -> openManageAuctions("0")
            raisingAuctionPlpListBinding.activeBidsConstraint -> openManageAuctions("1")
            raisingAuctionPlpListBinding.bidHistoryConstraint -> openManageAuctions("2")
            raisingAuctionPlpListBinding.howItsWorkConstraint -> openManageAuctions("3")
            raisingAuctionPlpListBinding.constraintLayoutSort -> showSortBottomSheet()
            raisingAuctionPlpListBinding.constraintLayoutFilter -> openFilter()
        }
    }

    private fun openManageAuctions(tabPosition: String) {
        // The stored badge counts are passed as strings to the tab screen.
        val payCount = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PAYNOWCOUNT, "0", context) as String
        val bidCount = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.ACTIVEBIDCOUNT, "0", context) as String
        navController.safeNavigate(
            DashboardRaisingAuctionListFragmentDirections
                .actionDashboardRaisingAuctionListFragmentToRaisingAuctionHomeTabFragment(
                    tabPosition, payCount, bidCount
                )
        )
    }

    private fun openFilter() {
        // The filter screen receives the whole filter list as a Serializable, along with the
        // category id.
        if (filterList.isEmpty()) return
        val bundle = Bundle()
        bundle.putSerializable("filters", filterList)
        bundle.putString("cgid", cgid)
        try {
            navController.navigate(R.id.raProductListFilterFragment, bundle)
        } catch (e: IllegalArgumentException) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    private fun showSortBottomSheet() {
        if (sortList.isEmpty()) return
        val sheetBinding: BottomSheetSortbyBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_sortby, null, false)
        val sortAdapter = RASortByAdapter(requireContext(), sortList)
        sortAdapter.setMatchesItemClickListener(this)
        sheetBinding.rvSort.layoutManager = LinearLayoutManager(context)
        sheetBinding.rvSort.isNestedScrollingEnabled = false
        sheetBinding.rvSort.adapter = sortAdapter
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
        bottomSheetDialog?.setContentView(sheetBinding.root)
        bottomSheetDialog?.setOnShowListener {
            // The sheet opens fully expanded rather than half shown.
            BottomSheetBehavior.from(sheetBinding.root.parent as View).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }

    // A sort option was chosen: the list starts again from its first page.
    override fun onClick(value: String?, label: String?) {
        bottomSheetDialog?.dismiss()
        sortby = value ?: ""
        raisingAuctionPlpListBinding.textViewSort.text = label
        // A new sort always returns to the first page.
        clearSelectedPagination()
        loadAuctions()
    }

    private fun showAuctions(response: RAProductListResponseModel) {
        stopLoading()
        val list = response.raProductListNew
        // An error, or a reply with no list, shows the no-results view and leaves the previous
        // filter, sort and rows in place.
        if (response.error != null || list == null) {
            raisingAuctionPlpListBinding.nosearchresult.visibility = View.VISIBLE
            raisingAuctionPlpListBinding.constRaplp.visibility = View.GONE
            return
        }
        // Filter and sort options are replaced only when the reply includes them.
        list.filter?.let { filterList = it }
        list.sortBy?.let { sorts ->
            sortList = sorts
            sorts.firstOrNull { it.isSelected }?.let { raisingAuctionPlpListBinding.textViewSort.text = it.label }
        }
        productList.clear()
        productList.addAll(list.products)
        dashboardRaisingAuctionAdapter?.notifyDataSetChanged()
        dashboardRaisingAuctionAdapter?.startUpdateTimer()
        raisingAuctionPlpListBinding.recyclerViewShoppingBag.scrollToPosition(0)

        // A missing or non-numeric total falls back to the number of rows on this page.
        val total = list.total?.toIntOrNull() ?: productList.size
        raisingAuctionPlpListBinding.textViewTotalResultCount.text =
            "$total" + if (total == 1) getString(R.string.str_item) else getString(R.string.str_items)
        if (productList.isEmpty()) {
            raisingAuctionPlpListBinding.nosearchresult.visibility = View.VISIBLE
            raisingAuctionPlpListBinding.constRaplp.visibility = View.GONE
        } else {
            raisingAuctionPlpListBinding.nosearchresult.visibility = View.GONE
            raisingAuctionPlpListBinding.constRaplp.visibility = View.VISIBLE
        }

        // One page number for each 30 auctions.
        totalPages = (total + 29) / 30
        // A total of 61 gives 3 pages and a total of 30 gives 1, so the strip appears only above
        // 30 auctions.
        if (totalPages > 1) {
            val pages = ArrayList<RApaginationModel>()
            for (i in 1..totalPages) pages.add(RApaginationModel(i))
            raisingAuctionPlpListBinding.paginationCustomView.setValue(pages)
            raisingAuctionPlpListBinding.paginationContainer.visibility = View.VISIBLE
            val page = selectedPage()
            // Previous is hidden on the first page and Next on the last.
            raisingAuctionPlpListBinding.paginationPrevious.visibility = if (page > 0) View.VISIBLE else View.GONE
            raisingAuctionPlpListBinding.paginationNext.visibility =
                if (page < totalPages - 1) View.VISIBLE else View.GONE
        } else {
            raisingAuctionPlpListBinding.paginationContainer.visibility = View.GONE
        }
    }

    /**
     * Copies the new bids of the reply onto the shown auctions, matched by product id.
     */
    private fun applyBids(response: UpdateBidresponses) {
        for (product in productList) {
            // Rows with no entry in the reply keep their values.
            val bid = response.bids.firstOrNull { it.pid == product.productID } ?: continue
            val highestBid = product.highestBid
            highestBid.auctionEndFlag = bid.auctionEndFlag
            highestBid.auctionExpiredFlag = bid.auctionExpiredFlag
            // The bid may arrive as a number or as text. For example, 125 stays 125 and "125.50"
            // becomes 125. Text that is not a number keeps the old amount.
            highestBid.highestBid = (bid.highestBid as? Number)?.toLong()
                ?: bid.highestBid.toString().toDoubleOrNull()?.toLong() ?: highestBid.highestBid
            highestBid.highestBidMaxAmount = bid.highestBidMaxAmount
            // The bidder id is overwritten only when the reply has one.
            bid.highestBidderID?.let { highestBid.highestBidderID = it }
            highestBid.highestBidderName = bid.highestBidderName
            highestBid.highestBidderEmail = bid.highestBidderEmail
            highestBid.totBidCount = bid.totBidCount
            highestBid.currentBid = bid.currentBid
            // As a reload has it: no amount stepped to with +/- (the row offers the next valid bid),
            // and bid on once the highest bid is the user's.
            highestBid.local = ""
            highestBid.localHighestBid = 0
            // The already-bid flag is only ever set here, never cleared.
            if (bid.highestBidderID == StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context)) product.customerBiddedAlready = true
        }
        dashboardRaisingAuctionAdapter?.notifyDataSetChanged()
    }

    private fun setPubNubMessageListener(
        pubNubMessageChannel: String?,
        pubNubMessageListener: BaseFragment.PubNubMessageListener?
    ) {
        // A null listener or an empty channel removes the listener and unsubscribes from every
        // channel.
        if (pubNubMessageListener != null && !pubNubMessageChannel.isNullOrEmpty()) {
            this.pubNubMessageListener = pubNubMessageListener
            initializePubNub()
            pubnub?.subscribe()?.channels(listOf(pubNubMessageChannel))?.execute()
        } else {
            this.pubNubMessageListener = null
            pubnub?.unsubscribeAll()
        }
    }

    /**
     * A bid was placed somewhere: the shown auctions among the message's products are read again.
     */
    override fun onPubNubMessageReceived(message: JsonElement?) {
        if (message == null) return
        val pubnubresponse: Pubnubresponse =
            Gson().fromJson(message, AuctionPubNubModelsTypeToken().type)
        val shownIds = productList.map { it.productID }.toSet()
        // Only products shown on this page are sent, each followed by a comma. For example, shown
        // {A, B} and a message [B, C] give "B,".
        val pids = pubnubresponse.pids.filter { it in shownIds }.joinToString("") { "$it," }
        // No request is made when none of the message's products are on this page.
        if (pids.isNotEmpty()) {
            dashboardRaisingAuctionViewmodel.updateBidApi(Pubnubs("placeBid", pids))
        }
    }

    // Row actions of DashboardRaisingAuctionAdapter

    override fun onProductItemClick(
        position: String?,
        sku: String?,
        name: String?,
        isAlreadyInBag: Boolean,
        customerBiddedAlready: Boolean,
        ratingbar: Double?
    ) {
        // The row countdowns are stopped before leaving for the product page.
        dashboardRaisingAuctionAdapter?.cancelRemainingTimeRunnable()
        navController.safeNavigate(
            DashboardRaisingAuctionListFragmentDirections
                .actionDashboardRaisingAuctionListFragmentToRaisingAuctionProductDetailFragment(
                    position ?: "", sku ?: "", name ?: "", isAlreadyInBag, customerBiddedAlready
                )
        )
    }

    // The amount stepped to with +/- is kept on the row until a new bid on it comes in (applyBids).
    override fun onUpdateBidValueInLocalList(
        productID: String?,
        highestBid: Int,
        local: String?,
        localHighestBid: Int
    ) {
        // Rows whose id is not on this page are left unchanged; the amount is stored as a Long.
        productList.firstOrNull { it.productID == productID }?.highestBid?.let {
            it.local = local ?: ""
            it.localHighestBid = localHighestBid.toLong()
        }
    }

    override fun onBidnowProductItemClick(
        auctionID: String?,
        productID: String?,
        highestBid: Int,
        quantity: Int
    ) {
        // The dialog is closed in update by the bid reply or by an ErrorHandler.
        Constants.instance?.showProgressDialog(activity, getString(R.string.progressmsg))
        // quantity carries the amount the user bids.
        dashboardRaisingAuctionViewmodel.callRABidnowApi(auctionID ?: "", productID ?: "", quantity)
    }

    override fun onAddtoCartItemClick(
        auctionID: String,
        productID: String,
        highestBid: Int,
        quantity: String,
        position: Int
    ) {
        Constants.instance?.showProgressDialog(activity, getString(R.string.progressmsg))
        // The row is marked as in the bag before the request; update resets the flag if the reply
        // has an error.
        productList.getOrNull(position)?.isAlreadyInBag = true
        pendingBagProductId = productID
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        dashboardRaisingAuctionViewmodel.callAddtoCartInformationApi(
            cartId, 0, false, true, false, false, productID, 1, 0, "", 0, 0.0
        )
    }

    private fun NavController.safeNavigate(direction: NavDirections) {
        // Navigates only when the current destination declares the action, so a repeated tap after
        // leaving the screen does nothing.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    override fun onDestroyView() {
        // The row timers are stopped and the observer removed before the view goes away.
        dashboardRaisingAuctionAdapter?.cancelRemainingTimeRunnable()
        dashboardRaisingAuctionViewmodel.deleteObserver(this)
        super.onDestroyView()
    }
}
