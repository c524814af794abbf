/*
 * Shows the signed-in user's active rising-auction bids as a vertical list and keeps it current
 * from live PubNub messages. onCreateView registers this fragment as an observer of the viewmodel,
 * then asks for the server time and the active-bid list. Every result comes back through update(),
 * which branches on the argument's type. A list response fills the adapter and subscribes to the
 * PubNub channel. A PubNub message whose product IDs match listed items triggers a bid-update
 * request, and its UpdateBidresponses reply is merged into the same list. onPause unsubscribes and
 * stops the adapter's countdown timer, and onResume restores both.
 */
package com.dorleza.ui.fragments.risingauction.manageauction

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.example.Pubnubresponse
import com.example.example.UpdateBidresponses
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.ManageAuctionActiveBidsListBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.ActiveBidsResponseModel
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.risingaction.WatchList
import com.dorleza.ui.adapter.risingauction.manageauction.viewholder.AuctionWatchlistAdapter
import com.dorleza.ui.fragments.risingauction.tab.RaisingAuctionHomeTabFragmentDirections
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionActiveBidsViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts as a java.util.Observer of the viewmodel, as the adapter's item callback target and as the
 * PubNub listener, so all three event sources mutate the shared activeBidList on this one object.
 */
class ManageAuctionActiveBidsFragment : BaseFragment(), Observer,
    AuctionWatchlistAdapter.ProductListItemClickListener, BaseFragment.PubNubMessageListener {

    private lateinit var navController: NavController

    /**
     * Both lateinit fields are assigned at the start of onCreateView. Any callback that arrives
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var manageAuctionActiveBidsViewmodel: ManageAuctionActiveBidsViewmodel
    private lateinit var manageAuctionActiveBidsListBinding: ManageAuctionActiveBidsListBinding

    private var layoutManager: RecyclerView.LayoutManager? = null
    private var auctionWatchlistAdapter: AuctionWatchlistAdapter? = null
    /**
     * Holds a copy of Constants.SERVERTIME taken whenever the adapter is built or refilled. It is
     * handed to the adapter together with the list.
     */
    private var currentTime: Long = 0
    private var serverCurrentTime: Long = 0
    /**
     * Gets each list response's auctionIDs appended and is never cleared, so repeated responses
     * add duplicates. Only its size is read, to decide whether to subscribe, and the subscription
     * itself uses the fixed "RisingAuctions" channel.
     */
    private var pubnubChannels = ArrayList<String>()
    private lateinit var horizontalLayout: LinearLayoutManager
    /**
     * Started in onCreateView and stopped when the first ActiveBidsResponseModel arrives, so the
     * trace spans the wait for the list.
     */
    private var trace: Trace? = Firebase.performance.newTrace("RA: Active Bid")
    /**
     * inilizeAdapter gives this exact instance to the adapter, and later code changes it only in
     * place. Reassigning it after the adapter exists would leave the adapter showing a stale list.
     */
    private var activeBidList: ArrayList<WatchList> = ArrayList()
    /**
     * Gets the mainProductCode of each item in every list response, without clearing.
     */
    private val skuListItems = ArrayList<String>()
    private var cancelProgress = ""
    private lateinit var firebaseAnalytic : FirebaseAnalytics

    /**
     * Parent job of uiScope. onDestroy cancels it, which also cancels any coroutine still running
     * in uiScope.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        manageAuctionActiveBidsListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.manage_auction_active_bids_list,
            container, false
        )
        // Resizes the window for the soft keyboard instead of panning it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // A new viewmodel is built on each view creation, so this fragment registers as its
        // observer again each time.
        manageAuctionActiveBidsViewmodel = ManageAuctionActiveBidsViewmodel(requireContext())
        navController = findNavController()
        manageAuctionActiveBidsListBinding.viewmodel = manageAuctionActiveBidsViewmodel
        // Registered before the API calls below, so their results can reach update().
        manageAuctionActiveBidsViewmodel.addObserver(this)
        trace?.start()
        // The reply lands in update() as GetServerTimeResponse and sets Constants.SERVERTIME.
        // setAdapter reads that value whenever it runs.
        manageAuctionActiveBidsViewmodel.getServerTimeApi()
        StoreSharedPrefData.INSTANCE.clearBidhistorySelectedpagination()
        hideShimmerTabsFilterViews()
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Casts the host activity to MainActivity. In any other activity this throws
        // ClassCastException.
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic,"RA-ActiveBid","ManageAuctionActiveBidsFragment",(activity as com.dorleza.ui.activity.MainActivity).APP_UI_VERSION)
        auctionWatchlistAdapter = null
        gotoActiveBidsList()

        // The scroll listener reads the adapter only when a scroll happens, so attaching it before
        // inilizeAdapter sets the adapter is fine.
        setRecyclerviewScrolling()
        inilizeAdapter()
        return manageAuctionActiveBidsListBinding.root
    }

    // Moves the site-wide header depending on whether the first list item is still visible
    private fun setRecyclerviewScrolling() {
        // Reports to MainActivity whether the site-wide header should move. It passes 0 while the
        // first row's placeholder view is still at least partly visible and 1 otherwise.
        manageAuctionActiveBidsListBinding.rvActiveBids.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ignores scrolls unless CURRENT_SELECTED_RA_TAB_POSITION is 1.
                if (Constants.CURRENT_SELECTED_RA_TAB_POSITION == 1) {
                    val visibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val mAdapter = recyclerView.adapter as AuctionWatchlistAdapter
                    val firstItem = mAdapter.fetchFirstItemViewHolder()
                    LogDebugUtils.logDebug("CheckScrolling", "ACTIVE_PLP $visibleItemPosition")
                    // Example: with row 0 at the top and its placeholder partly shown, 0 is sent.
                    // Once row 0 scrolls away and row 2 is first, the else branch sends 1.
                    if (visibleItemPosition == 0) {
                        val flag = isViewOnScreen(firstItem?.listItemPlaceHolder)
                        LogDebugUtils.logDebug("CheckScrolling","ACTIVE_PLP $visibleItemPosition $flag")

                        if (flag) {
                            (activity as com.dorleza.ui.activity.MainActivity).changeSiteWideYAxisCoordinate(0)
                        } else {
                            (activity as com.dorleza.ui.activity.MainActivity).changeSiteWideYAxisCoordinate(1)
                        }
                    } else {
                        (activity as com.dorleza.ui.activity.MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                }
            }
        })
    }

    /**
     * getGlobalVisibleRect returns true when any part of the view is visible on screen. A null
     * view, for example when the adapter has no first holder yet, counts as not visible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        val screenRect = Rect()
        return view.getGlobalVisibleRect(screenRect)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Hides the shimmer placeholder's tab and filter rows. Any exception from the binding is
     * swallowed.
     */
    private fun hideShimmerTabsFilterViews() {
        try {
            manageAuctionActiveBidsListBinding.shimmerView.tabsview.visibility = View.GONE
            manageAuctionActiveBidsListBinding.shimmerView.filterview.visibility = View.GONE
            } catch (e : Exception){

        }
    }

    /**
     * The list result arrives later in update(), as ActiveBidsResponseModel on success or
     * ErrorHandler on failure.
     */
    private fun gotoActiveBidsList() {
        manageAuctionActiveBidsViewmodel.callRAActiveBidsListApi()

    }

    private fun inilizeAdapter() {
        // Creates the list instance the adapter keeps. setAdapter later refills it without
        // replacing it.
        activeBidList = ArrayList()
        currentTime = Constants.SERVERTIME
        auctionWatchlistAdapter = AuctionWatchlistAdapter(
            context,
            activeBidList,
            navController
        )
        horizontalLayout = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        manageAuctionActiveBidsListBinding.rvActiveBids.layoutManager =
            horizontalLayout
        manageAuctionActiveBidsListBinding.rvActiveBids.adapter = auctionWatchlistAdapter
        auctionWatchlistAdapter?.setMatchesItemClickListener(this)
    }

    /**
     * Refills the shared list in place, refreshes currentTime from Constants.SERVERTIME and passes
     * both to the adapter's two data setters.
     */
    private fun setAdapter(dataList: ArrayList<WatchList>) {
        // Clearing first means dataList must not be activeBidList itself, or it would be emptied
        // before addAll. This is why the bid-update branch passes a copy.
        activeBidList.clear()
        activeBidList.addAll(dataList)
        currentTime = Constants.SERVERTIME
        auctionWatchlistAdapter?.notifyDataSetChanged()
        auctionWatchlistAdapter?.setProductsData(activeBidList, currentTime)
        auctionWatchlistAdapter?.setProductsDatafrompubnub(activeBidList, currentTime)
        // The countdown timer starts here only on tab position 1. onResume also starts it.
        if (Constants.CURRENT_SELECTED_RA_TAB_POSITION == 1) {
            auctionWatchlistAdapter?.startUpdateTimer()
        }
    }

    /**
     * Single entry point for the viewmodel's notifications, branching on the argument's type. The
     * outer catch hides the shimmer and shows the content for any exception, so a failed branch
     * never leaves the loading view stuck.
     */
    override fun update(o: Observable?, arg: Any?) {
        // Drops notifications that arrive after the fragment is detached, because every branch
        // touches the view or the context.
        if (activity == null || !isAdded) return
        try {
            if (checkInvalidPasswordAndRedirectToLogin(arg)) return
            // A clicked View from the layout. With no network it shows a toast and stops.
            // Otherwise only btn_startbidding leads anywhere.
            if (arg is View) {
                if (!Constants.getInstance()!!.isNetworkAvailable(context)) {
                    Constants.getInstance()?.showToastMessage(
                        context?.resources?.getString(R.string.network_msg)!!, context
                    )
                    return
                } else {
                    if (arg.id == R.id.btn_startbidding) {
                        navController.navigate(R.id.dashboardRaisingAuctionListFragment)
                    }
                    return
                }
            } else if (arg is GetServerTimeResponse) {
                StoreSharedPrefData.INSTANCE.clearServerTime()
                serverCurrentTime = arg.serverTime
                if (context != null) {
                    // The global server time is updated only while the fragment still has a
                    // context.
                    Constants.SERVERTIME = arg.serverTime
                }
            } else if (arg is ActiveBidsResponseModel) {
                trace?.stop()
                manageAuctionActiveBidsListBinding.shimmerLayout.visibility =
                    View.GONE
                manageAuctionActiveBidsListBinding.constActiveBidsLayout.visibility =
                    View.VISIBLE
                // Only requests a garbage collection from the JVM, which it may ignore.
                System.gc()
                val arrayList = arg.bidInfo
                if (arrayList != null) {
                    // An empty list is swapped for a new empty one. A non-empty list keeps its
                    // earlier entries, so IDs keep accumulating across responses.
                    if (pubnubChannels.size == 0) {
                        pubnubChannels = ArrayList()
                    }
                    for (i in arrayList.watchList.indices) {
                        pubnubChannels.add(arrayList.watchList[i].auctionID)
                    }
                    if (activity != null) {
                        // Subscribes only when the response held at least one auction.
                        if (pubnubChannels.size > 0) {
                            setPubNubMessageListener(
                                "RisingAuctions",
                                this
                            )
                        }
                    }

                    // Casts watchList to ArrayList. Any other List type throws here and ends up in
                    // the outer catch.
                    setAdapter(arrayList.watchList as ArrayList<WatchList>)


                    // The empty-state view follows the list just loaded, not the raw response.
                    if (!activeBidList.isEmpty()) {
                        manageAuctionActiveBidsListBinding.constEmptylayout.visibility =
                            View.GONE
                    } else {
                        manageAuctionActiveBidsListBinding.constEmptylayout.visibility =
                            View.VISIBLE
                    }

                    for (i in arrayList.watchList.indices) {
                        skuListItems.add(arrayList.watchList[i].mainProductCode)
                    }
                } else {
                    // With no bidInfo, a response that carries an error shows the empty state. A
                    // response without one shows a generic toast.
                    if (arg.error != null) {
                        manageAuctionActiveBidsListBinding.constEmptylayout.visibility =
                            View.VISIBLE
                    } else {
                        showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                    }
                    // The !! on the error's message and code throw when either is null, and that
                    // exception goes to the outer catch.
                    if (arg.error != null) {
                        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "" + arg.error?.message!!,
                            "" + arg.error!!.code!!,
                            "RA_Bid",
                            "auction_bid_error"
                        )
                    }
                }
            } else if (arg is RevooResponse) {
                try {
                    // Passes review data to the adapter. Failures are ignored, leaving the list as
                    // it was.
                    auctionWatchlistAdapter?.setProductsDataReview(arg)
                } catch (e: Exception) {
                }

            } else if (arg is UpdateBidresponses) {

                    System.gc()
                    for (i in activeBidList.indices) {
                        val pid = activeBidList[i]?.productID
                        val item = arg.bids
                        for (position in item.indices) {
                            val updateBidresponsesItem3 = item[position]
                            val vpid3 = updateBidresponsesItem3.pid
                            if (vpid3 == pid) {
                                val auctionEndFlagLowest = updateBidresponsesItem3.auctionEndFlag
                                activeBidList[i]?.highestBid?.auctionEndFlag =
                                    auctionEndFlagLowest
                                try {
                                    val s = updateBidresponsesItem3.highestBid
                                    // The highest bid is cast to Double and truncated, so 12.75 is
                                    // stored as 12. If a NumberFormatException occurs, the bid
                                    // count is stored instead.
                                    activeBidList[i]?.highestBid?.highestBid = (s as Double).toLong()
                                } catch (e: NumberFormatException) {
                                    activeBidList[i]?.highestBid?.highestBid =
                                        updateBidresponsesItem3.totBidCount.toLong()
                                }

                                activeBidList[i]?.highestBid?.highestBidMaxAmount =
                                    updateBidresponsesItem3.highestBidMaxAmount
                                // The !! throws when the update has no bidder ID, which aborts the
                                // rest of the merge through the outer catch.
                                activeBidList[i]?.highestBid?.highestBidderID =
                                    updateBidresponsesItem3.highestBidderID!!
                                activeBidList[i]?.highestBid?.highestBidderEmail =
                                    updateBidresponsesItem3.highestBidderEmail
                                activeBidList[i]?.highestBid?.currentBid =
                                    updateBidresponsesItem3.currentBid
                                activeBidList[i]?.highestBid?.totBidCount =
                                    updateBidresponsesItem3.totBidCount.toLong()
                                activeBidList[i]?.highestBid?.highestBidderName =
                                    updateBidresponsesItem3.highestBidderName
                            }
                        }
                    }
                    // Passes a copy, because setAdapter clears activeBidList before adding the new
                    // items.
                    setAdapter(ArrayList(activeBidList))


                // Closes the progress dialog opened by onBidnowProductItemClick or elsewhere, once
                // the list is refreshed.
                cancelProgressDialog(context)
            } else if (arg is BidnowInformationResponseModel) {
                cancelProgressDialog(context)
                // An alert appears only when there is no bidInfo, an error is present and its code
                // is not "M1013". Other outcomes just close the dialog.
                if (arg.bidInfo == null && arg.error != null && arg.error?.code != "M1013") {
                    Constants.getInstance()?.showAlertHighestBitPLPDialog(
                        activity,
                        arg.error?.message
                    )
                }
            } else if (arg is BidCountInformationModel) {
                try {
                    // Clears the stored navigation count on the IO dispatcher. The catch sees only
                    // failures from launching the coroutine, not exceptions thrown inside it.
                    uiScope.launch(Dispatchers.IO) {
                        StoreSharedPrefData.INSTANCE.clearNavigationCount()
                    }
                } catch (e: java.lang.Exception) {
                    cancelProgressDialog(context)
                }
            } else if (arg is ErrorHandler) {
                // For a failed request, restores the content view and logs the step name, or
                // ERROR_ACTIVE_BIDS when there is none. The error text is sent only when it is a
                // String, and "UNKNOWN_ERROR" is sent otherwise.
                cancelProgressDialog(context)
                manageAuctionActiveBidsListBinding.shimmerLayout.visibility = View.GONE
                manageAuctionActiveBidsListBinding.constActiveBidsLayout.visibility = View.VISIBLE

                val requestType = arg.requestType ?: LOG_STEP_NAME.ERROR_ACTIVE_BIDS.stepName
                val error = if (arg.error is String) {
                    arg.error
                } else {
                    "UNKNOWN_ERROR"
                }
                val logPayload = JsonObject().apply {
                    addProperty("step", requestType)
                    addProperty("error", error)
                }
                updateLogData(logPayload)
            }
        } catch (e: Exception) {
            cancelProgressDialog(context)
            manageAuctionActiveBidsListBinding.shimmerLayout.visibility = View.GONE
            manageAuctionActiveBidsListBinding.constActiveBidsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Joins the codes with commas and then removes the trailing comma, so ["A","B"] builds "A,B,"
     * and returns "A,B". An empty list makes substring(0, -1), which throws
     * StringIndexOutOfBoundsException.
     */
    private fun returnSkus(mSKUList: List<String>): String {
        var SKU = ""
        for (i in mSKUList.indices) {
            SKU = SKU + mSKUList[i] + ","
        }
        SKU = SKU.substring(0, SKU.length - 1)
        return SKU
    }

    /**
     * With a listener and a non-empty channel, it stores the listener, initialises PubNub through
     * BaseFragment and subscribes to that single channel. A null listener or a null channel clears
     * the listener and unsubscribes from every channel. An empty channel string does nothing.
     */
    private fun setPubNubMessageListener(
        pubNubMessageChannel: String?,
        pubNubMessageListener: BaseFragment.PubNubMessageListener?
    ) {

        if (pubNubMessageListener != null && pubNubMessageChannel != null) {
            if (pubNubMessageChannel.isNotEmpty()) {
                this.pubNubMessageListener = pubNubMessageListener
                // Returns before initialising PubNub if the assignment left the field null.
                if (this.pubNubMessageListener == null) {
                    return
                }
                initializePubNub()
                if (pubnub != null) {
                    val channels: MutableList<String> = ArrayList()
                    channels.add(pubNubMessageChannel)
                    pubnub!!.subscribe().channels(channels).execute()
                }
            }
        } else {
            this.pubNubMessageListener = null
            if (pubnub != null) {
                pubnub!!.unsubscribeAll()
            }
        }
    }

    /**
     * Collects the product IDs that appear both in the message and in the list, each followed by a
     * comma, and requests fresh bid data for them. Example: with listed P1 and P2 and message pids
     * [P2, P3], pids becomes "P2,".
     */
    override fun onPubNubMessageReceived(message: JsonElement?) {
        System.gc()
        if (message == null) return
        val pubnubresponse = Gson().fromJson<Pubnubresponse>(
            message, object : TypeToken<Pubnubresponse?>() {}.type
        )
        val jsonObject = JSONObject()
        var pids = ""
        for (i in activeBidList.indices) {
            val pid = activeBidList[i]?.productID
            // The !! throws NullPointerException for a message without pids, and this method has
            // no catch.
            for (j in pubnubresponse.pids!!.indices) {
                if (pubnubresponse.pids[j] == pid) {
                    pids = pids + pubnubresponse.pids[j].toString() + ","
                }
            }
        }
        // Messages about products not in this list send no request.
        if (pids != "") {
            jsonObject.put("action", "placeBid")
            jsonObject.put("pids", pids)
            val listpubnub = Pubnubs("placeBid", pids)
            // The reply comes back through update() as UpdateBidresponses, which merges it into
            // the list.
            manageAuctionActiveBidsViewmodel.updateBidApi(listpubnub)
        }

    }

    /**
     * Removes the first item whose productID matches case-sensitively. The break is required
     * because removing while looping over the original indices would shift the later items and run
     * past the end.
     */
    override fun removeActivebidsItem(productID: String) {
        for (i in activeBidList.indices) {
            if (activeBidList[i]?.productID
                    .equals(productID, ignoreCase = false)) {
                activeBidList.remove(activeBidList[i])
                auctionWatchlistAdapter?.notifyDataSetChanged()
                break
            }
        }
        // Shows the empty state once the last item is gone.
        if(activeBidList.size ==0){
            manageAuctionActiveBidsListBinding.constEmptylayout.visibility =
                View.VISIBLE
        }
    }

    override fun onProductItemClick(position: String, sku: String, name: String) {
        try {
            // Stops the countdown and drops the adapter before leaving. onCreateView sets it to
            // null again and rebuilds it when the view is recreated.
            auctionWatchlistAdapter?.cancelRemainingTimeRunnable()
            auctionWatchlistAdapter = null
            // Wrapped in try so any exception while navigating is swallowed.
            findNavController() safeNavigate (
                    RaisingAuctionHomeTabFragmentDirections
                        .actionRaisingAuctionHomeTabFragmentToRaisingAuctionProductDetailFragment(
                            position,
                            sku,
                            name,
                            false,
                            true
                        )
                    )

        } catch (e : Exception){

        }

    }

    /**
     * navigate() throws IllegalArgumentException when the current destination has no such action,
     * for example on a second tap after navigating away. Here that case becomes a silent no-op.
     */
    infix fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }


    /**
     * Shows a progress dialog, then places the bid. The BidnowInformationResponseModel reply in
     * update() closes the dialog.
     */
    override fun onBidnowProductItemClick(
        auctionID: String?, productID: String?,
        highestBid: Int, quantity: Int,
        btnBidnow: Button?
    ) {
        Constants.getInstance()?.showProgressDialog(
            activity,
            getResources().getString(R.string.progressmsg)
        )
        // The !! throws when the adapter passes a null auction or product ID, and this throws
        // before the logging below.
        manageAuctionActiveBidsViewmodel.callRABidnowApi(auctionID!!, productID!!, quantity)
        try {
            // Builds a tracking record for this bid-now action and sends it through updateLogData.
            // Any failure while logging is ignored.
            val eventPayload = JsonObject().apply {
                addProperty("track_journey", LOG_STEP_NAME.POUND_ONE_AUCTION_ISSUE.stepName)
                addProperty("step", LOG_STEP_NAME.POUND_ONE_AUCTION_BID_NOW_FROM_ACTIVE_BIDS.stepName)
                addProperty("screen", "ManageAuctionActiveBidsFragment")

                addProperty("auctionID", auctionID)
                addProperty("quantity", quantity)

                addProperty("bid_amount", quantity)

                addProperty("product_id", "POUND_ONE_PRODUCT_ID_$productID")
            }

            updateLogData(eventPayload)
            }
        catch (e: java.lang.Exception){

        }

    }

    /**
     * Removes by index. An index outside the list throws IndexOutOfBoundsException.
     */
    override fun onItemRemoveClick(position: Int) {
        activeBidList.removeAt(position)
        auctionWatchlistAdapter?.notifyDataSetChanged()
    }

    /**
     * Undoes the onResume subscription and timer, so a paused fragment gets no live updates and
     * runs no countdown.
     */
    override fun onPause() {
        super.onPause()
        pubnub?.unsubscribeAll()
        auctionWatchlistAdapter?.cancelRemainingTimeRunnable()
    }

    /**
     * Resubscribes to "RisingAuctions" on every resume, even before any list is loaded, and
     * restarts the countdown if the adapter exists.
     */
    override fun onResume() {
        super.onResume()
        setPubNubMessageListener("RisingAuctions",this)
        // "true" is the default when nothing is stored. A stored "false" closes any open progress
        // dialog and resets the bid-history pagination and the selected row to 0.
        cancelProgress = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CANCEL_PROGRESS, "true",
            context
        ) as String
        // Resets TAB_BACKPRESS to "false" on every resume.
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TAB_BACKPRESS, "false", it) }
        if (cancelProgress == "false") {
            cancelProgressDialog(context)
            StoreSharedPrefData.INSTANCE.clearBidhistorySelectedpagination()
            context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIDHISTORYSELECTEDROW, 0, it) }
        }
        checkGuest(navController)
        auctionWatchlistAdapter?.startUpdateTimer()
    }

    /**
     * When no USERID is stored, it sends the user to login once and sets GUESTPABTABS. While that
     * flag stays true, later resumes skip the redirect.
     */
    private fun checkGuest(mNavController: NavController) {
        val mmemail = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val guestPab = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.GUESTPABTABS, false, context) as Boolean
        if (mmemail.isEmpty() || mmemail.equals(null)) {
            if (!guestPab) {
                context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.GUESTPABTABS, true, it) }
                mNavController.navigate(R.id.loginFragment)
            }
        }
    }

}
