/*
 * Shows the user's won rising-auction items that await payment and lets them be put in the
 * shopping bag. onCreateView builds the view model and registers this fragment as its observer,
 * and onViewCreated then asks for the pay-now list. Results, clicked Views and errors come back
 * through update, which branches on the runtime type of the object it receives. A list reply
 * rebuilds the adapter over the shared paynowList, and a successful add-to-cart reply marks the
 * matching row and calls the cart-info API, whose reply refreshes the bag badge. The adapter's
 * countdown timers start with the list or on resume, and stop on pause or before leaving for a
 * product page.
 */
package com.dorleza.ui.fragments.risingauction.manageauction

import android.annotation.SuppressLint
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
import com.dorleza.databinding.ManagePaynowAuctionListBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.revoo.RevooResponse
import com.dorleza.repository.model.responseModel.risingaction.AuctionWon
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.risingaction.PaynowResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.risingauction.manageauction.ManageAuctionPaynowAdapter
import com.dorleza.ui.fragments.risingauction.tab.RaisingAuctionHomeTabFragmentDirections
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as a java.util.Observer of the view model and as the adapter's click listener, so both
 * network replies and row actions end up in methods of this class.
 */
class ManageAuctionPaynowFragment : BaseFragment(), Observer, ManageAuctionPaynowAdapter.ProductListItemClickListener {

    private lateinit var managePaynowAuctionListBinding: ManagePaynowAuctionListBinding
    private lateinit var manageAuctionPaynowViewmodel: ManageAuctionPaynowViewmodel
    private var horizontalLayout: LinearLayoutManager? = null
    private lateinit var navController: NavController
    private var manageAuctionPaynowAdapter: ManageAuctionPaynowAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * This is the same list instance handed to the adapter in setAdapter, so clearing, filling or
     * removing from it here changes what the adapter shows once notifyDataSetChanged is called.
     */
    private var paynowList: ArrayList<AuctionWon> = ArrayList()
    /**
     * Copied from Constants.SERVERTIME when the adapter is built and passed to it with the rows,
     * so the countdowns start from the server's clock as it stood at that moment.
     */
    private var currentTime:Long = 0
    var productIsAlreadyInCart: Boolean = false
    /**
     * The product whose row is flagged as in the bag when the next successful add-to-cart reply
     * arrives.
     */
    private var productIDUpdate: String = ""
    /**
     * This and the price below are written just before each add-to-cart call and read back in the
     * AddtoCartResponse branch for analytics. Only one pair is held, so a reply is always paired
     * with the values set last.
     */
    private var productIDaddtocart: String = ""
    private var productPriceAddtocart: String = ""
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var trace: Trace? = null
    private val skuListItems: ArrayList<String> = ArrayList()

    /**
     * Parent of every coroutine started through uiScope; it is cancelled in onDestroy, which also
     * cancels any pref-clearing work still running.
     */
    val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    init {
        // Created once per fragment instance; it is started in onCreateView and stopped when the
        // pay-now list reply arrives, so it times how long the list takes to come back after the
        // view is built.
        trace = Firebase.performance.newTrace("RA : Pay-now page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideShimmerTabsFilterViews()
        // Runs after onCreateView, so the observer is already registered when the list request
        // goes out and its reply reaches update.
        gotoRAPaynowList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        managePaynowAuctionListBinding =
            DataBindingUtil.inflate(inflater, R.layout.manage_paynow_auction_list, container, false)

        // With ADJUST_RESIZE the window shrinks to make room for the keyboard instead of sliding
        // the content up behind it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // view model initialization
        manageAuctionPaynowViewmodel =
            ManageAuctionPaynowViewmodel(requireContext())

        navController = findNavController()

        //Firebase Initialization
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Logs the screen view together with MainActivity's UI version; the cast assumes the host
        // activity is MainActivity and would throw under any other host.
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic,
            "RA-PayNow","ManageAuctionPaynowFragment",(activity as MainActivity).APP_UI_VERSION)
        trace?.start()
        // Any adapter left from an earlier view is dropped, so the calls that use ?. do nothing
        // until a fresh list reply builds a new one.
        manageAuctionPaynowAdapter = null
        managePaynowAuctionListBinding.viewmodel = manageAuctionPaynowViewmodel

        // This must run before gotoRAPaynowList in onViewCreated; without it the view model's
        // replies would have nowhere to go.
        manageAuctionPaynowViewmodel.addObserver(this)

        showMenu(true)

        setRecyclerviewScrolling()
        return managePaynowAuctionListBinding.root
    }

    private fun setRecyclerviewScrolling() {
        // Only the first RA tab drives the site-wide Y coordinate. When scrolling down from 100 to
        // 140 it sends 1, and when returning to 0 it sends 0. A move up from 140 to 80 sends
        // nothing, so the last value stays.
        managePaynowAuctionListBinding.stickScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (Constants.CURRENT_SELECTED_RA_TAB_POSITION == 0) {
                // Check scroll direction and adjust the site-wide Y axis coordinate accordingly
                if (oldScrollY < scrollY) {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                } else if (scrollY == 0) {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the parent job stops any IO coroutine launched from update before the
        // fragment goes away.
        job.cancel()
        super.onDestroy()
    }

    private fun hideShimmerTabsFilterViews() {
        try {
            // Both shimmer parts are hidden because the placeholder for this screen needs neither
            // the tab strip nor the filter row; any failure is swallowed so the list request in
            // onViewCreated still runs.
            managePaynowAuctionListBinding.viewShimmer.tabsview.visibility = View.GONE
            managePaynowAuctionListBinding.viewShimmer.filterview.visibility = View.GONE
        } catch (e: java.lang.Exception) {

        }
    }

    private fun gotoRAPaynowList() {
        manageAuctionPaynowViewmodel.callRAPaynowListApi()
    }

    private fun setAdapter(dataList: ArrayList<AuctionWon>) {
        try {
            // Clearing and refilling keep the same list object, so an adapter built earlier keeps
            // pointing at the new rows.
            paynowList.clear()
            manageAuctionPaynowAdapter?.notifyDataSetChanged()
            paynowList.addAll(dataList)
            manageAuctionPaynowAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            cancelProgressDialog(context)
        }

        // The server time read here comes from the GetServerTimeResponse branch of update; a time
        // that arrives after this call does not reach the adapter that is already built.
        currentTime = Constants.SERVERTIME

        layoutManager = LinearLayoutManager(context)
        managePaynowAuctionListBinding.recyclerViewPayNow.layoutManager = layoutManager

        // A new adapter is built on every list reply, which replaces the click listener and the
        // timers of the previous one.
        manageAuctionPaynowAdapter = ManageAuctionPaynowAdapter(context, paynowList, navController)

        horizontalLayout = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // This vertical manager replaces the one set a few lines above, and it is the one the
        // RecyclerView finally uses.
        managePaynowAuctionListBinding.recyclerViewPayNow.layoutManager = horizontalLayout
        managePaynowAuctionListBinding.recyclerViewPayNow.adapter = manageAuctionPaynowAdapter
        manageAuctionPaynowAdapter?.notifyDataSetChanged()
        manageAuctionPaynowAdapter!!.setMatchesItemClickListener(this)
        // Rows and server time go in together, so the adapter can compute each item's remaining
        // time from the same clock.
        manageAuctionPaynowAdapter!!.setProductsData(paynowList,currentTime)

        // Check if the selected tab is index 0 before starting timer updates
        if (Constants.CURRENT_SELECTED_RA_TAB_POSITION == 0) {
            // Start timer updates for all VisibleLayout items
            manageAuctionPaynowAdapter?.startUpdateTimer()
        }
    }

   

    private fun loadCartInfoApi() {
        // An empty string comes back when no cart ID is saved, and that value is passed to the API
        // unchanged.
        val cartId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "",
            context
        ) as String
        manageAuctionPaynowViewmodel.callGetCartInfo(cartId)
    }

    //---------Add to cart information Api--------
    private fun addtocartApi() {
        // One log entry with fixed flags and quantity 1 describes the whole batch below, not each
        // product separately.
        var log = JsonObject()
        // The dialog opened here is closed in the AddtoCartResponse, ErrorHandler or catch
        // branches of update.
        Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        val cartId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "",
            context
        ) as String

        // Each won auction of the list goes in at quantity 1, as its row's button sends it; the
        // answer marks the row of productIDUpdate as in the bag.
        for (won in paynowList) {
            productIDUpdate = won.productID
            productIDaddtocart = won.productID
            productPriceAddtocart = won.winnerBid.toString()
            // The fourth flag is false here, while onBidnowProductItemClick passes true for the
            // same kind of call.
            manageAuctionPaynowViewmodel.callAddtoCartInformationApi(cartId, 0, false, false,false,false,won.productID, 1, 0, "",0,0.0)
        }

        log.addProperty("step",LOG_STEP_NAME.RA_MANAGE_AUCTION_ADD_TO_CART.stepName)
        log.addProperty("isBudgetPay",false)
        log.addProperty("isOriginalProduct",false)
        log.addProperty("isWarrantyEligible",false)
        log.addProperty("isWarrantySelected",false)
        log.addProperty("quantity",1)
        log.addProperty("warrantyDuration",0)
        log.addProperty("warrantyQty",0)
        log.addProperty("warrantyUnitPrice",0.0)

        updateLogData(log)
    }

    //---------Add to cart information Api End--------
    override fun update(observable: Observable?, response: Any?) {
        // Replies can arrive after the fragment has been detached, and these two checks keep them
        // from touching views or requireContext.
        if (activity != null) {
            if (isAdded) {
                try {
                   // When the base check reports an invalid password it handles the redirect
                   // itself, and no other branch runs.
                   if (checkInvalidPasswordAndRedirectToLogin(response)){
                       // Stop further execution if response contains invalid password
                      return
                   }

                    // Clicked views reach this method through the observer as well; the network
                    // check comes first, so no click acts while offline.
                    if (response is View) {
                        if (!Constants.getInstance()?.isNetworkAvailable(context)!!) {
                            Constants.getInstance()?.showToastMessage(context?.resources?.getString(R.string.network_msg)!!,context)
                            return
                        }
                        val id = response.id
                        when (id) {
                            R.id.addToBagBtn -> {

                                addtocartApi()

                            }

                            // Sends the user to the rising-auction list from the empty state.
                            R.id.btn_startbidding -> navController.navigate(R.id.dashboardRaisingAuctionListFragment)
                        }
                    }  else if (response is GetServerTimeResponse) {
                        // The stored server time is cleared and the new one is kept in
                        // Constants.SERVERTIME, where setAdapter reads it.
                        StoreSharedPrefData.INSTANCE.clearServerTime()
                        if (context != null) {
                            Constants.SERVERTIME =
                                response.serverTime
                        }
                    }
                    else if (response is PaynowResponseModel) {
                        // Stopping here ends the page trace started in onCreateView when the list
                        // reply arrives, whether it holds rows, an error or nothing.
                        trace?.stop()
                        managePaynowAuctionListBinding!!.shimmerLayout.visibility= View.GONE
                        managePaynowAuctionListBinding!!.constPaynowLayout.visibility=View.VISIBLE
                        if (response.bidInfo != null) {
                            for (i in response.bidInfo.auctionWon) {
                                skuListItems.add(i.mainProductCode)
                            }
                            // The cast assumes the parsed list is an ArrayList; setAdapter copies
                            // its items into paynowList.
                            setAdapter(response.bidInfo.auctionWon as ArrayList<AuctionWon>)
                            // An empty won list keeps the content layout but shows the empty-state
                            // layout over it.
                            if (!response.bidInfo.auctionWon.isEmpty()) {
                                managePaynowAuctionListBinding!!.constEmptylayout.visibility = View.GONE
                            } else {
                                managePaynowAuctionListBinding!!.constEmptylayout.visibility = View.VISIBLE
                            }
                        } else if (response.error != null) {
                            // On an error the recycler is hidden as well, which the empty-list
                            // case above does not do.
                            managePaynowAuctionListBinding!!.constEmptylayout.visibility = View.VISIBLE
                            managePaynowAuctionListBinding!!.recyclerViewPayNow.visibility = View.GONE
                        } else {
                            // Shown when the reply holds neither bid info nor an error.
                            showToastMessage(getString(R.string.somethingwentwrong),requireContext())
                        }
                    } else if (response is BidCountInformationModel) {
                        uiScope.launch(Dispatchers.IO) {
                            // Pref writes run on the IO dispatcher, off the main thread.
                            StoreSharedPrefData.INSTANCE.clearNavigationCount()
                        }
                    } else if (response is AddtoCartResponse) {

                        // The dialog closes first, so it goes away whatever status follows.
                        cancelProgressDialog(context)

                        // A null status drops through to the error-code handling in the outer else
                        // below.
                        if (response.addToCartInformation?.status != null) {
                            if (response.addToCartInformation.status) {

                                try {
                                    /****FIREBASE Start****/
                                    val finalPriceAddToCart: Float =
                                        1 * productPriceAddtocart.replace("£", "").toFloat()
                                    var items: ArrayList<Bundle> = ArrayList<Bundle>()
                                    var item: Bundle = Bundle()
                                    item.putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
                                    item.putString(FirebaseAnalytics.Param.ITEM_ID, productIDaddtocart)
                                    items.add(item)

                                    FirebaseEvents.logAddToCartEvent(firebaseAnalytic, items, finalPriceAddToCart,
                                        productIDaddtocart, "", productPriceAddtocart,(activity as MainActivity).APP_UI_VERSION)
                                    /****FIREBASE End****/

                                    logAddToCartEvent(productIDaddtocart, 1, productPriceAddtocart)
                                } catch (e: Exception) {
                                }
                                // The flag is also saved to prefs below, where
                                // ApiUtils.ALREADYINCART holds true after any successful add.
                                productIsAlreadyInCart = true
                                // Only the first row whose productID equals productIDUpdate is
                                // flagged, and break stops the search there; notifyDataSetChanged
                                // then redraws the rows so the flag shows.
                                for (i in paynowList.indices) {
                                    if (paynowList[i]?.productID == productIDUpdate) {
                                        val clickedProductModel: AuctionWon? = paynowList[i]
                                        clickedProductModel?.productIsAlreadyInCart = (true)
                                        break
                                    }
                                }
                                manageAuctionPaynowAdapter!!.notifyDataSetChanged()
                                context?.let {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.ALREADYINCART,
                                        productIsAlreadyInCart,
                                        it
                                    )
                                }
                                // The success toast uses black text on the shared toast background
                                // with the bag-added icon.
                                showCustomToastMessage(getString(R.string.item_added_bag),ContextCompat.getColor(requireContext(),R.color.black),ContextCompat.getColor(requireContext(),R.color.all_toast_bg),R.drawable.ic_shoppin_bag_added,context)

                                //Api hit for load cart information to show bag quantity
                                loadCartInfoApi()
                            } else {

                                // When the reply carries a false status, the fail event is logged
                                // and the server's message is shown; an error without a message
                                // shows an empty toast.
                                FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)

                                showCustomToastMessage(response.error?.message ?: "",ContextCompat.getColor(requireContext(),R.color.red_color),ContextCompat.getColor(requireContext(),R.color.like_list_remove_bg),R.drawable.ic_like_list_removed,context)
                            }
                        } else {
                            // When the error code equals M1013 the user is sent to the login
                            // screen; any other code, or a missing error, takes the generic
                            // failure path.
                            if (response.error?.code=="M1013"){
                                showToastMessage("Login Again To Continue",context)
                                navController!!.navigate(R.id.loginFragment)
                                FirebaseEvents.errorLogCustomEvent(firebaseAnalytic,response.error.message!!+"", response.error.code!! +"","auction_pay_now_add_to_cart_error","add_to_cart_error")
                            }else {
                                FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                                showCustomToastMessage(response.error?.message ?: "",ContextCompat.getColor(requireContext(),R.color.red_color),ContextCompat.getColor(requireContext(),R.color.like_list_remove_bg),R.drawable.ic_like_list_removed,context)
                                FirebaseEvents.errorLogCustomEvent(firebaseAnalytic,response.error?.message!!+"", response.error.code!! +"","auction_pay_now_add_to_cart_error","add_to_cart_error")
                            }

                        }
                    } else if (response is CartInformationResponse) {
                        // The total is saved to prefs and also set on MainActivity, so the badge
                        // shows it at once. For example, a total of 3 sets mCartItemCount to 3
                        // before setupBadge redraws it.
                        if (response.getCartInformation != null) {
                            context?.let {
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    ApiUtils.CARTTOTALPRODUCT,
                                    response.getCartInformation.orderSummary.totalProduct,
                                    it
                                )
                            }
                            (activity as MainActivity).mCartItemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                            (activity as MainActivity).setupBadge()

                        } else if (response.error != null) {
                            // Only the error code M3009 resets the cart; other errors leave the
                            // badge as it is.
                            if (response.error.code == "M3009") {

                                // The pref writes and the cart-ID clear run on IO, and withContext
                                // switches back to Main for setupBadge because it touches views.
                                uiScope.launch(Dispatchers.IO) {
                                    context?.let {
                                        StoreSharedPrefData.INSTANCE.savePrefValue(
                                            ApiUtils.CARTTOTALPRODUCT,
                                            0L,
                                            it
                                        )
                                    }
                                    StoreSharedPrefData.INSTANCE.clearCartId()
                                    (activity as MainActivity).mCartItemCount = 0

                                    withContext(Dispatchers.Main) {
                                        (activity as MainActivity).setupBadge()
                                    }

                                }


                            }
                        }
                    } else if (response is RevooResponse) {
                        // Review data goes to the current adapter; if none exists yet, it is
                        // dropped.
                        manageAuctionPaynowAdapter?.setProductsDataReview(response)

                    } else if (response is ErrorHandler) {
                        // The shimmer is hidden and the content shown here too, so a failed
                        // request does not leave the loading placeholder on screen.
                        managePaynowAuctionListBinding!!.shimmerLayout.visibility = View.GONE
                        managePaynowAuctionListBinding!!.constPaynowLayout.visibility = View.VISIBLE
                        cancelProgressDialog(context)

                        // A missing request type is logged under the pay-now error step.
                        val requestType = response?.requestType ?: LOG_STEP_NAME.ERROR_AUCTION_PAYNOW.stepName
                        // Only a String error is logged as is; any other type is recorded as
                        // UNKNOWN_ERROR.
                        val errorData = if (response?.error is String) response.error else "UNKNOWN_ERROR"

                        var log = JsonObject()
                        log.addProperty("step", requestType)
                        log.addProperty("error",errorData)
                        updateLogData(log)

                    }
                }
                catch (e:Exception){
                    // Any exception in the branches above is swallowed, but the dialog closes and
                    // the content layout replaces the shimmer, so the screen is left usable.
                    cancelProgressDialog(context)
                    managePaynowAuctionListBinding!!.shimmerLayout.visibility = View.GONE
                    managePaynowAuctionListBinding!!.constPaynowLayout.visibility=View.VISIBLE
                }

            }
        }
    }

    // gets SKUs
    private fun returnSkus(mSKUList: List<String>): String {
        var str = ""
        for (i in 0 until mSKUList.size) {
            str += mSKUList[i].toString() + ","
        }
        return str.substring(0, str.length - 1)
    }

    //----------Clicking product from list-------------
    override fun onProductItemClick(position: String,sku: String,name:String,isAlreadyInBag:Boolean) {
        try {
            // The timers are stopped and the adapter dropped before leaving, so no countdown keeps
            // running for a list that is no longer shown.
            manageAuctionPaynowAdapter?.cancelRemainingTimeRunnable()
            manageAuctionPaynowAdapter = null

            // Uses the home-tab directions, so it only navigates while the current destination is
            // the RA home tab that hosts this page.
            findNavController().safeNavigate(
                RaisingAuctionHomeTabFragmentDirections.actionRaisingAuctionHomeTabFragmentToRaisingAuctionProductDetailFragment(
                    position,
                    sku, name, isAlreadyInBag
                )
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    // navigates only when the current destination has the given action
    @SuppressLint("RestrictedApi")
    fun NavController.safeNavigate(direction: NavDirections) {
        // If the user has already moved on, for example after a double tap, the current
        // destination no longer has the action and the call does nothing instead of throwing.
        val currentNode = currentDestination
        if (currentNode != null) {
            val action = currentNode.getAction(direction.actionId)
            if (action != null) {
                navigate(direction)
            }
        }
    }

    // clicking bidnow from paynow page
    override fun onBidnowProductItemClick(auctionID: String, productID: String, highestBid: Int,quantity:String) {
        // The three values are set before the request so the AddtoCartResponse branch can find
        // this row and log its price. For example, a highestBid of 12 is stored as "12" and
        // reported as 12.0.
        productIDUpdate=productID
        productIDaddtocart = productID
        productPriceAddtocart = highestBid.toString()

        Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

        // Adds one unit of this single product, passing true as the fourth flag.
        manageAuctionPaynowViewmodel.callAddtoCartInformationApi(cartId, 0, false, true,false,false,productID, 1, 0, "",0,0.0)

        try {
            var log = JsonObject()
            log.addProperty("track_journey",LOG_STEP_NAME.POUND_ONE_AUCTION_ISSUE.stepName)
            log.addProperty("step",LOG_STEP_NAME.POUND_ONE_AUCTION_ADD_TO_CART.stepName)
            // The price and the product ID are logged with fixed prefixes so they stand apart from
            // other log fields.
            log.addProperty("productPriceAddtocart", "POUND_ONE_MAX_AMOUNT_$productPriceAddtocart")
            log.addProperty("isOriginalProduct",true)
            log.addProperty("isWarrantyEligible",false)
            log.addProperty("isWarrantySelected",false)
            log.addProperty("quantity",1)
            log.addProperty("warrantyDuration",0)
            log.addProperty("screen","ManageAuctionPaynowFragment")
            log.addProperty("warrantyQty",0)
            log.addProperty("product_id","POUND_ONE_PRODUCT_ID_$productID")
            log.addProperty("warrantyUnitPrice",0.0)
            updateLogData(log)
        }catch (e:Exception){

        }
    }


    override fun removeItem(productID: String) {
        // Only the first matching row is removed. The break is needed because the list shrinks
        // during the index loop, and the loop must not go on over the shifted indices.
        for (i in paynowList.indices) {
            if (paynowList[i]?.productID == productID) {
                val product: AuctionWon? = paynowList[i]
                paynowList.remove(product)
                manageAuctionPaynowAdapter?.notifyDataSetChanged()
                break
            }
        }

        // The empty layout is shown when the last row goes, while the recycler stays visible.
        if (paynowList.size == 0) {
            managePaynowAuctionListBinding.constEmptylayout.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to this page clears the saved bid-history pagination.
        StoreSharedPrefData.INSTANCE.clearBidhistorySelectedpagination()
        // The flag is consumed once, so the cart info reloads only on the first resume after a
        // login sets it.
        if (Constants.loggedInAPICall) {
            Constants.loggedInAPICall = false
            loadCartInfoApi()
        }
        Constants.getInstance()?.updateCartCount(requireContext())
        checkGuest()
        context?.let {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TAB_BACKPRESS,"false",it)
        }
        // This restarts the countdowns stopped in onPause. Unlike setAdapter, it does not check
        // the selected tab.
        manageAuctionPaynowAdapter?.startUpdateTimer()
    }

    override fun onPause() {
        super.onPause()
        // Cancel pending runnables for all VisibleLayout items
        manageAuctionPaynowAdapter?.cancelRemainingTimeRunnable()
    }

    private fun checkGuest() {
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val guestPabTabs: Boolean = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.GUESTPABTABS,false,context) as Boolean
        // A user with no saved ID is sent to login only while GUESTPABTABS is false. The flag is
        // set to true first, so later resumes do not redirect again unless something clears it.
        if ((userID.isEmpty() || userID.equals(null)) && guestPabTabs == false) {
            context?.let {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.GUESTPABTABS,
                    true,
                    it
                )
            }
            navController!!.navigate(R.id.loginFragment)
        }
    }


}
