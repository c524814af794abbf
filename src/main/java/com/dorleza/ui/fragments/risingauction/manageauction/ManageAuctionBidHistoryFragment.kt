/*
 * Shows the user's auction bid history one page at a time, with a numbered page strip and
 * previous/next buttons, and lets a listed item be added to the cart. The fragment observes its
 * view model as a java.util.Observer. Each request it makes (bid history page, add to cart, cart
 * info) comes back later through update(), which branches on the response type. The current page
 * is kept as a 0-based row, both in selectedRow and in shared preferences under
 * BIDHISTORYSELECTEDROW, and requests send that row plus one as the page number. Each tap-driven
 * page change goes through goToOtherPage, which sets isPreventClick until a bid history or error
 * response clears it. Add to bag stores the product id and price first, so the AddtoCartResponse
 * branch can mark that row and log the event.
 */
package com.dorleza.ui.fragments.risingauction.manageauction

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.ManageAuctionBidHistoryListBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.BidHistory
import com.dorleza.repository.model.responseModel.risingaction.BidHistoyResponseModel
import com.dorleza.repository.model.responseModel.risingaction.RAbidhistoryPaginationModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.risingauction.manageauction.BidhistoryPaginationItemClickListener
import com.dorleza.ui.adapter.risingauction.manageauction.ManageAuctionBidHistoryAdapter
import com.dorleza.ui.adapter.risingauction.manageauction.RABidhistoryPaginationAdapter
import com.dorleza.ui.customview.CenterLinearLayoutManager
import com.dorleza.ui.fragments.risingauction.tab.RaisingAuctionHomeTabFragmentDirections
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets item taps from the list adapter, page taps from the pagination adapter, and every view
 * model result through update().
 */
class ManageAuctionBidHistoryFragment : BaseFragment(), Observer,
    ManageAuctionBidHistoryAdapter.ProductListItemClickListener,
    BidhistoryPaginationItemClickListener {
    private lateinit var manageAuctionBidHistoryViewmodel: ManageAuctionBidHistoryViewmodel
    private lateinit var manageAuctionBidHistoryListBinding: ManageAuctionBidHistoryListBinding
    private lateinit var navController: NavController

    private var manageAuctionBidHistoryAdapter: ManageAuctionBidHistoryAdapter? = null

    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Backing list that setAdapter refills in place on each page response. The add-to-cart branch
     * edits it directly before notifying the adapter.
     */
    private var bidHistoryList = ArrayList<BidHistory>()
    /**
     * Set by goToOtherPage. The next, previous and strip handlers check it.
     */
    private var isPreventClick  = false
    private var horizontalLayout: LinearLayoutManager? = null
    /**
     * Started in onCreateView and stopped in the bid history branch of update(), so it measures
     * the time to the first page response.
     */
    private var trace: Trace = Firebase.performance.newTrace("RA Bid History")
    private var totalCount = 0
    /**
     * Page size sent with every list request. It is also the divisor for the page count.
     */
    private var perPageProduct = 20
    /**
     * Number of pages from the last response. Starts at 1, so the strip is built only when a
     * response reports more than one page.
     */
    private var totalPages = 1
    private var cancelProgress: String = ""
    /**
     * Despite its name, the next and previous handlers store the 0-based target row here. The
     * strip-rebuild check in update() compares it with the pagination bounds.
     */
    private var page = 1
    private var productIDUpdate: String = ""
    var userId:String = ""
    private var mStartPagination:Int = 0
    private var mEndPagination:Int = 0
    private val paginationList = ArrayList<RAbidhistoryPaginationModel>()
    private var paginationAdapter: RABidhistoryPaginationAdapter? = null
    private var phorizontalLayout: LinearLayoutManager? = null
    private val skuListItems = ArrayList<String>()
    /**
     * 0-based index of the shown page, mirrored from the BIDHISTORYSELECTEDROW preference. Most
     * methods re-read the preference rather than trusting this field.
     */
    private var selectedRow = 0
    private var playoutManager: RecyclerView.LayoutManager? = null
    private var productIDaddtocart:String = ""
    private var productPriceAddtocart:String = ""
    var productIsAlreadyInCart: Boolean = false
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    val job: CompletableJob = Job()
    /**
     * Runs on the main thread. Because it is tied to job, cancelling job in onDestroy also cancels
     * anything launched here, such as the cart reset in update().
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is created here and the observer is registered before any request is
        // made. This matters because gotoBidHistoryList below fires the first request, and its
        // result must reach update().
        super.onCreateView(inflater, container, savedInstanceState)
        manageAuctionBidHistoryListBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.manage_auction_bid_history_list,
                container,
                false
            )

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        manageAuctionBidHistoryViewmodel = ManageAuctionBidHistoryViewmodel(requireContext())
        navController = findNavController()
        manageAuctionBidHistoryListBinding.viewmodel = manageAuctionBidHistoryViewmodel
        manageAuctionBidHistoryViewmodel.addObserver(this)
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // Restores the last shown row, so returning to this screen reloads the same page rather
        // than page 1.
        selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW, 0, context) as Int
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic,"RA-BidHistory", "ManageAuctionBidHistoryFragment", (activity as MainActivity).APP_UI_VERSION)
        // The trace field is non-null, so the safe call always starts it.
        trace?.start()
        hideShimmerTabsFilterViews()
        // Loads the stored page first. The click handlers and the scroll listener are wired after
        // the request is sent.
        gotoBidHistoryList()
        paginationOnclick()
        StoreSharedPrefData.INSTANCE.cancelProgress()
        setRecyclerviewScrolling()
        return manageAuctionBidHistoryListBinding.root
    }

    private fun setRecyclerviewScrolling() {
        // Reports to MainActivity whether the list is scrolled to its top, but only while tab 2 of
        // the auction screen is the selected one.
        manageAuctionBidHistoryListBinding.rvBidHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(Constants.CURRENT_SELECTED_RA_TAB_POSITION == 2){
                    val firstVisible: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val viewHolder = (recyclerView.adapter as ManageAuctionBidHistoryAdapter).fetchFirstItemViewHolder()
                    // 0 is sent only when the first row is position 0 and its placeholder view has
                    // some visible area. Any other state, including a null view holder, sends 1.
                    if (firstVisible == 0) {
                        if(isViewOnScreen(viewHolder?.listItemPlaceHolder)){
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                        }else{
                            (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                        }
                    }else{
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                }

            }
        })
    }

    /**
     * getGlobalVisibleRect returns true when any part of the view is visible on screen. Null
     * counts as not visible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        return if (view == null) {
            false
        } else view.getGlobalVisibleRect(Rect())
    }

    override fun onDestroy() {
        // Cancels uiScope's coroutines so none of them run against a destroyed fragment.
        job.cancel()
        super.onDestroy()
    }

    private fun hideShimmerTabsFilterViews(){
        // Any exception is swallowed here, so a layout without these shimmer views still loads.
        try {
            manageAuctionBidHistoryListBinding.shimmerPlp.tabsview?.visibility = View.GONE
            manageAuctionBidHistoryListBinding.shimmerPlp.filterview?.visibility = View.GONE
        }catch (e : Exception){}
    }

    private fun gotoBidHistoryList() {
        // Both branches write selectedRow back to the preference and read it back, so the field
        // and the stored row agree before the request. For a stored row of 0 this writes 0.
        if (selectedRow == 0) {
            context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, 0, it) }
            selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW, 0, context) as Int
            manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()

        } else {
            context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, selectedRow, it) }
            selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW, 0, context) as Int
            manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()
        }
        manageAuctionBidHistoryListBinding.shimmerLayout.visibility = View.VISIBLE
        manageAuctionBidHistoryListBinding.constBidHistoryLayout.visibility = View.GONE
        // The content is hidden behind the shimmer until update() gets a BidHistoyResponseModel or
        // an ErrorHandler. With row 2 and 20 per page, this asks for page "3", size "20".
        manageAuctionBidHistoryViewmodel.callRABidHistoryListApi("${selectedRow + 1}", perPageProduct.toString())
        val logData = JsonObject().apply {
            addProperty("step",LOG_STEP_NAME.RA_BID_HISTORY_LIST.stepName)
            addProperty("page","${selectedRow + 1}")
            addProperty("perPageProduct",perPageProduct)
        }
        updateLogData(logData)
    }

    private fun loadCartInfoApi() {
        manageAuctionBidHistoryViewmodel.callGetCartInfo(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String)
    }

    /**
     * A new adapter and layout manager are built for every page response instead of updating the
     * old ones. This also resets the scroll position.
     */
    private fun setAdapter(dataList: List<BidHistory>) {
        bidHistoryList.clear()
        bidHistoryList.addAll(dataList)
        layoutManager = LinearLayoutManager(context)
        manageAuctionBidHistoryListBinding.rvBidHistoryList.layoutManager = layoutManager
        manageAuctionBidHistoryAdapter =
            ManageAuctionBidHistoryAdapter(
                context,
                bidHistoryList,
                navController
         )
        // Replaces the layoutManager set a few lines above. The list ends up on this vertical
        // manager.
        horizontalLayout = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        manageAuctionBidHistoryListBinding.rvBidHistoryList.layoutManager = horizontalLayout
        manageAuctionBidHistoryListBinding.rvBidHistoryList.setHasFixedSize(true)
        manageAuctionBidHistoryListBinding.rvBidHistoryList.isNestedScrollingEnabled = false
        manageAuctionBidHistoryListBinding.rvBidHistoryList.adapter = manageAuctionBidHistoryAdapter
        manageAuctionBidHistoryListBinding.rvBidHistoryList.visibility = View.VISIBLE
        manageAuctionBidHistoryAdapter?.setMatchesItemClickListener(this)
    }

    /**
     * Returns at once when the fragment is detached, because every branch below touches views, the
     * activity or requireContext(). Any exception thrown inside is caught at the end, and the
     * catch shows the content again.
     */
    override fun update(observable: Observable?, response: Any?) {
        if (activity == null || !isAdded) return
        try {
        // When this check handles the response (returns true), nothing else runs for it.
        if(checkInvalidPasswordAndRedirectToLogin(response))
            return
        if (response is View) {
            // Clicks forwarded as a View from the binding are handled only when the network is
            // available. Otherwise a toast is shown.
            val internetCheck = Constants.instance?.isNetworkAvailable(context)!!
            if (!internetCheck) {
                Constants.instance?.showToastMessage(context?.resources?.getString(R.string.network_msg)!!, context)
                return
            }
            when (response.id) {
                R.id.btn_startbidding -> {
                    navController.navigate(R.id.dashboardRaisingAuctionListFragment)
                }
            }
        } else if (response is BidHistoyResponseModel) {
            // Every bid history response ends the loading state, whether or not it carries
            // bidInfo.
            trace?.stop()
            manageAuctionBidHistoryListBinding.shimmerLayout.visibility = View.GONE
            manageAuctionBidHistoryListBinding.constBidHistoryLayout.visibility = View.VISIBLE
            response.bidInfo?.let {
                totalCount = it.total
                // Rounds total / perPageProduct up to whole pages. For example, 45 items gives
                // 2.25, the text before "." is 2, plus one gives 3. Exactly 40 gives 2.0, so 2. A
                // total of 20 or less, including 0, gives 1.
                val toalPageCount = if(totalCount > perPageProduct) {
                    val ppd = totalCount / perPageProduct.toDouble()
                    if (totalCount % perPageProduct != 0) {
                        val index = ppd.toString().indexOf(".")
                        (ppd.toString().substring(0, index).toInt() + 1)
                    } else {
                        ppd.toInt()
                    }
                }else{
                    1
                }
                // Adds this page's product codes to skuListItems, which is never cleared, so it
                // keeps growing across page loads.
                for (i in it.bidHistory.indices) {
                    skuListItems.add(it.bidHistory[i].mainProductCode)
                }
                var isTotalPageCountChange = false
                // Paging taps are unlocked here when a response with bidInfo arrives, or on an
                // error. Until then, next, previous and strip taps are ignored.
                isPreventClick = false
                // A change in page count forces the strip to be rebuilt even if the current page
                // is inside the shown range.
                if (totalPages != toalPageCount) {
                    totalPages = toalPageCount
                    isTotalPageCountChange = true
                }
                if (totalPages > 1) {
                    // The strip is kept as is only when the page lies within the
                    // mStartPagination..mEndPagination bounds, the item container already has
                    // children, and the page count did not change. Otherwise the strip and the
                    // previous/next buttons are rebuilt and shown.
                    if (((mStartPagination <= 0) || (page >= mStartPagination - 1)) && (page <= mEndPagination - 1) && manageAuctionBidHistoryListBinding.paginationItemContainer.childCount != 0 && !isTotalPageCountChange) {
                        // pagination for this range is already shown
                    } else {
                        createPaginationView()
                        manageAuctionBidHistoryListBinding.paginationContainer.visibility = View.VISIBLE
                    }
                } else {
                    manageAuctionBidHistoryListBinding.paginationContainer.visibility = View.GONE
                }
                // With no stored user id, the user is sent to login instead of being shown the
                // rows.
                if(userId.isEmpty() || userId.equals(null)) {
                    navController.navigate(R.id.loginFragment)
                }else{
                    setAdapter(it.bidHistory)
                }
                if (it.bidHistory.isNotEmpty()) {
                    manageAuctionBidHistoryListBinding.constEmptylayout.visibility = View.GONE
                } else {
                    manageAuctionBidHistoryListBinding.constEmptylayout.visibility = View.VISIBLE
                }
            }?:apply{
                // The response has no bidInfo. Paging taps are unlocked again so the user can
                // retry another page.
                isPreventClick = false
                // A server error gives the empty state. A response with neither bidInfo nor error
                // only shows a generic toast.
                response.error?.let {
                    manageAuctionBidHistoryListBinding.constEmptylayout.visibility=View.VISIBLE
                    manageAuctionBidHistoryListBinding.rvBidHistoryList.visibility=View.GONE
                    manageAuctionBidHistoryListBinding.shimmerLayout.visibility = View.GONE
                }?:apply{
                    showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                }

            }

            }  else if (response is AddtoCartResponse) {
                // Dismisses the dialog shown in onAddToBagItemsClick, whatever the outcome.
                cancelProgressDialog(context)
                if(response.addToCartInformation?.status != null){
                    if(response.addToCartInformation.status == true){
                        try {
                            // Any "£" is stripped before parsing. Since the price is stored from
                            // an Int bid, for example "12" gives a totalCost of 12.0 for the one
                            // unit. A parse or analytics failure is swallowed, so the cart update
                            // below still runs.
                            val productPrice = productPriceAddtocart.replace("£","")
                            val totalCost =  1 * productPrice.toFloat()
                            val items: ArrayList<Bundle> = ArrayList<Bundle>()
                            val item = Bundle()
                            item.putString(FirebaseAnalytics.Param.QUANTITY, "1")
                            item.putString(FirebaseAnalytics.Param.ITEM_ID, productIDaddtocart)
                            items.add(item)
                            FirebaseEvents.logAddToCartEvent(firebaseAnalytic,items,totalCost, productIDaddtocart, "",productPriceAddtocart,(activity as MainActivity).APP_UI_VERSION)
                            logAddToCartEvent(productIDaddtocart,1,productPriceAddtocart)
                        }catch (e : Exception){

                        }
                        // Marks only the first row whose productID matches the id saved at tap
                        // time, so the adapter can show it as already in the bag.
                        for(i in bidHistoryList.indices){
                            if(bidHistoryList[i]?.productID.equals(productIDUpdate)){
                                bidHistoryList[i]?.productIsAlreadyInCart = true
                                break
                            }
                        }
                        manageAuctionBidHistoryAdapter!!.notifyDataSetChanged()
                        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.ALREADYINCART,true, it) }
                        showCustomToastMessage(
                            getString(R.string.item_added_bag),
                            ContextCompat.getColor(requireContext(), R.color.black),
                            ContextCompat.getColor(requireContext(), R.color.all_toast_bg),
                            R.drawable.ic_shoppin_bag_added,
                            context
                        )
                        // Refreshes the cart so the badge count in MainActivity matches the
                        // server.
                        loadCartInfoApi()
                    }else{
                        FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                        showCustomToastMessage(
                            response.error?.message ?: "",
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_color
                            ),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.like_list_remove_bg
                            ),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                }else {
                    // A response with a null status and error code M1013 means the user must log
                    // in again. Any other code gets the red failure toast, and both paths log the
                    // error.
                    if (response.error?.code == "M1013") {
                        showToastMessage("Login Again To Continue", context)
                        navController.navigate(R.id.loginFragment)
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "" + response.error!!.message!!,
                            "" + response.error!!.code!!,
                            "auction_add_to_cart_error",
                            "add_to_cart_error"
                        )
                    } else {
                        FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                        showCustomToastMessage(
                            response.error?.message ?: "",
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_color
                            ),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.like_list_remove_bg
                            ),
                            R.drawable.ic_like_list_removed,
                            context
                        )

                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "" + response.error?.message!!,
                            "" + response.error!!.code!!,
                            "auction_add_to_cart_error",
                            "add_to_cart_error"
                        )
                    }
                }

          }else if (response is RevooResponse) {
                // Review data is passed to the current adapter. If no page has loaded yet, the
                // adapter is null and the data is dropped.
                manageAuctionBidHistoryAdapter?.setProductsDataReview(response)
            }else if (response is CartInformationResponse) {
                // With cart details present, the activity's cart slot, the stored total and the
                // badge count are all updated from orderSummary.totalProduct.
                if(response.getCartInformation != null) {
                    (activity as MainActivity).updateCartDetailsForHomePageSlot(response.getCartInformation)
                    context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTTOTALPRODUCT, response.getCartInformation.orderSummary.totalProduct, it) }
                    (activity as MainActivity).mCartItemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                    (activity as MainActivity).setupBadge()

                }else if(response.error != null && response.error != null && response.error.code == "M3009"){
                    // Error M3009 resets the stored count and the cart id on the IO dispatcher.
                    // The badge is then redrawn back on Main, because view work must run on the
                    // main thread.
                    uiScope.launch(Dispatchers.IO) {
                        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTTOTALPRODUCT, 0L, it) }
                        StoreSharedPrefData.INSTANCE.clearCartId()
                        (activity as MainActivity).mCartItemCount = 0
                        withContext(Dispatchers.Main){
                            (activity as MainActivity).setupBadge()
                        }
                    }
                }
            }  else if (response is ErrorHandler) {
                // Unlocks paging and shows the content again after a failed request, so the screen
                // does not stay on the shimmer.
                isPreventClick = false
                manageAuctionBidHistoryListBinding.shimmerLayout.visibility = View.GONE
                manageAuctionBidHistoryListBinding.constBidHistoryLayout.visibility = View.VISIBLE
                // Falls back to the bid history error step when the error carries no request type,
                // and to "UNKNOWN_ERROR" when its error is not a String.
                val requestType = response.requestType ?: LOG_STEP_NAME.ERROR_BID_HISTORY.stepName
                val error = if (response.error is String) response.error else "UNKNOWN_ERROR"
                val logData = JsonObject().apply {
                    addProperty("step", requestType)
                    addProperty("error", error as String)
                }
                updateLogData(logData)
            }
        }catch (e : Exception){
            // A failure in any branch still ends the loading state.
            manageAuctionBidHistoryListBinding.shimmerLayout.visibility = View.GONE
            manageAuctionBidHistoryListBinding.constBidHistoryLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Joins the codes with commas, then drops the trailing comma. For example, [A, B] builds
     * "A,B," and returns "A,B". The list needs at least one item, because an empty one gives an
     * end index of -1.
     */
    private fun returnSkus(mSKUList: List<String>): String {
        var mSkus = ""
        for (i in mSKUList.indices) {
            mSkus = mSkus + mSKUList[i] + ","
        }
        mSkus = mSkus.substring(0, mSkus.length - 1)
        return mSkus
    }
    /**
     * Previous is hidden on the first row and next on the last one. For 3 pages, row 0 shows only
     * next and row 2 shows only previous. Whenever a button is shown, the list is scrolled back to
     * its top.
     */
    private fun createPaginationView() {
        if (totalPages > 0) {
            if (selectedRow == 0) {
                manageAuctionBidHistoryListBinding.paginationPrevious.visibility = View.GONE
            } else {
                manageAuctionBidHistoryListBinding.paginationPrevious.visibility = View.VISIBLE
                val layoutManager = manageAuctionBidHistoryListBinding.rvBidHistoryList.layoutManager
                layoutManager?.scrollToPosition(0)
            }
            if (selectedRow == totalPages -1) {
                manageAuctionBidHistoryListBinding.paginationNext.visibility = View.GONE
            } else {
                manageAuctionBidHistoryListBinding.paginationNext.visibility = View.VISIBLE
                val layoutManager = manageAuctionBidHistoryListBinding.rvBidHistoryList.layoutManager
                layoutManager?.scrollToPosition(0)
            }
        } else {
            manageAuctionBidHistoryListBinding.paginationPrevious.visibility = View.GONE
            manageAuctionBidHistoryListBinding.paginationNext.visibility = View.GONE
        }
        setHighlightPagination()
    }


    /**
     * Rebuilds one model per page number, 1 through totalPages, so a count of 3 gives the entries
     * 1, 2 and 3.
     */
    private fun setHighlightPagination() {
        paginationList.clear()
        for (i in 1..totalPages) {
            val paginationModel = RAbidhistoryPaginationModel(i)
            paginationList.add(paginationModel)
        }
        setPaginationAdapter()
    }

    private fun setPaginationAdapter() {
        // Re-reads the stored row so the strip scrolls to the page that was just requested.
        selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW, 0, context) as Int
        // playoutManager is never assigned in this class, so this sets null. The next assignment
        // below sets the layout manager that is actually used.
        manageAuctionBidHistoryListBinding.rvRapagination.layoutManager = playoutManager
        paginationAdapter = context?.let { RABidhistoryPaginationAdapter(it, paginationList) }
        phorizontalLayout = context?.let { CenterLinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false) }
        manageAuctionBidHistoryListBinding.rvRapagination.clipToPadding = false
        manageAuctionBidHistoryListBinding.rvRapagination.layoutManager = phorizontalLayout
        // Scrolls the strip to the stored 0-based row. The CenterLinearLayoutManager here handles
        // how that row is placed.
        manageAuctionBidHistoryListBinding.rvRapagination.scrollToPosition(
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW,0, context) as Int)
        paginationAdapter!!.setPaginationItemClickListener(this)
        manageAuctionBidHistoryListBinding.rvRapagination.adapter = paginationAdapter
    }

    private fun paginationOnclick() {
        // Next reads the stored row and hands row + 1 to goToOtherPage as the new row. For
        // example, stored row 1 (page 2) becomes row 2 and requests page 3.
        manageAuctionBidHistoryListBinding.paginationNext.setOnClickListener { v: View? ->
            if (!isPreventClick) {
                selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW,0, context) as Int
                manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()
                page = selectedRow + 1
                val current_page = page
                // This increment is overwritten when goToOtherPage reloads selectedRow from the
                // preference.
                selectedRow++
                goToOtherPage(current_page)
            }
        }

        // Previous hands row - 1 to goToOtherPage, so stored row 2 (page 3) becomes row 1 and
        // requests page 2. The button is hidden on row 0, so -1 is not reached through it.
        manageAuctionBidHistoryListBinding.paginationPrevious.setOnClickListener { v: View? ->
            if (!isPreventClick) {
                selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW,0, context) as Int
                manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()
                page = selectedRow - 1
                val current_page = page
                selectedRow--
                goToOtherPage(current_page)
            }
        }
    }


    /**
     * Takes a 0-based row. Paging is locked until a response arrives, the row is saved and read
     * back, and the strip is rebuilt to highlight it before the request is sent for row + 1.
     */
    private fun goToOtherPage(position: Int) {
        isPreventClick = true
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, position, it) }
        selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW,0, context) as Int
        manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()
        setHighlightPagination()
        manageAuctionBidHistoryListBinding.shimmerLayout.visibility = View.VISIBLE
        manageAuctionBidHistoryListBinding.constBidHistoryLayout.visibility = View.GONE
        // Same request as gotoBidHistoryList. The log entry is marked on_otherpage to tell a page
        // change from the first load.
        manageAuctionBidHistoryViewmodel.callRABidHistoryListApi("${(selectedRow + 1)}",perPageProduct.toString())
        val logData = JsonObject().apply {
            addProperty("step",LOG_STEP_NAME.RA_BID_HISTORY_LIST.stepName)
            addProperty("page","${(selectedRow + 1)}")
            addProperty("on_otherpage",true)
            addProperty("perPageProduct",perPageProduct)
        }
        updateLogData(logData)
    }

    override fun onProductItemClick(
        position: String,
        sku: String,
        pname: String,
        isAlreadyInBag: Boolean,
    ) {
        // Navigates to the product detail screen using an action from the auction home tab graph.
        // The action runs only if the current destination declares it.
        findNavController().safeNavigate(
            RaisingAuctionHomeTabFragmentDirections.actionRaisingAuctionHomeTabFragmentToRaisingAuctionProductDetailFragment(
                position, sku, pname, isAlreadyInBag
            )
        )
    }

    /**
     * Navigates only when the current destination has an action with this id. Otherwise nothing
     * happens, because navigate would throw for an action the destination does not know.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Saves the product id and the highest bid as the price before the request. The
     * AddtoCartResponse branch of update() uses both to mark the row and log the analytics event.
     */
    override fun onAddToBagItemsClick(
        productID: String,
        highestBid:Int,
    ) {
        productIDUpdate = productID
        Constants.instance?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))

        productIDaddtocart = productID
        // The price is the bid as plain digits, such as 12 giving "12". It is the value the
        // success branch parses into totalCost.
        productPriceAddtocart = highestBid.toString()
        manageAuctionBidHistoryViewmodel.callAddtoCartInformationApi(
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String,
            0,
            isBudgetPay = false,
            true,
            isWarrantyEligible = false,
            isWarrantySelected = false,
            productID,
            1,
            0,
            "",0,
            0.0
        )
        // Log building is wrapped so that a failure here cannot interrupt the add-to-cart flow
        // already started above.
        try {
            val logData = JsonObject().apply {
                addProperty("track_journey", LOG_STEP_NAME.POUND_ONE_AUCTION_ISSUE.stepName)
                addProperty("step", LOG_STEP_NAME.POUND_ONE_AUCTION_ADD_TO_CART.stepName)
                addProperty("screen", "ManageAuctionBidHistoryFragment")
                addProperty("isBudgetPay", false)
                addProperty("isOriginalProduct", true)
                addProperty("isWarrantyEligible", false)
                addProperty("isWarrantySelected", false)
                addProperty("quantity", 1)
                addProperty("warrantyDuration", 0)
                addProperty("warrantyQty", 0)
                addProperty("productPriceAddtocart", "POUND_ONE_MAX_AMOUNT_$productPriceAddtocart")
                addProperty("product_id", "POUND_ONE_PRODUCT_ID_$productID")
                addProperty("warrantyUnitPrice", 0.0)
            }
            updateLogData(logData)
        }catch (e : Exception){

        }

    }

    override fun onResume() {
        super.onResume()
        cancelProgress = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CANCEL_PROGRESS, "true", context) as String
        val tabBackNavigation = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TAB_BACKPRESS, "true",context) as String
        // When the preference reads "false", the stored row is re-read and written back, and the
        // strip is told to redraw.
        if (tabBackNavigation == "false") {
            selectedRow = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.BIDHISTORYSELECTEDROW, 0, context) as Int
            context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, selectedRow, it) }
            manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()
        }
        // A pending progress dialog is dismissed when the preference says it should not stay.
        if (cancelProgress == "false") {
            cancelProgressDialog(context)
        }
        val isCmingSoon = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.GUESTPABTABS, false,context) as Boolean

        // A guest is sent to login only once. GUESTPABTABS is set to true first, so the next
        // resume without a user id stays on this screen.
        if((userId.isEmpty() || userId.equals(null)) && !isCmingSoon) {
            context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.GUESTPABTABS, true, it) }
            navController.navigate(R.id.loginFragment)
        }

        setHeaderTitle("Manage Auctions")
        setBackenable(true)
        setCloseenable(false)
        profileMenu(true)
        showMenu(true)
        // One-shot flag: it is cleared before the call, so the cart reload after a login runs only
        // once.
        if (Constants.loggedInAPICall) {
            Constants.loggedInAPICall = false
            loadCartInfoApi()
        }
        Constants.instance?.updateCartCount(requireContext())
    }

    /**
     * Page taps from the strip are ignored while a page request is in progress. Otherwise the
     * tapped position is handed to goToOtherPage as the 0-based row.
     */
    override fun onBidhistoryProductItemClick(position: Int) {
        if (isPreventClick) return
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TAB_BACKPRESS, "true", it) }
        manageAuctionBidHistoryListBinding.rvRapagination.adapter?.notifyDataSetChanged()
        goToOtherPage(position)
    }

}
