/*
 * Shows a paged list of the signed-in user's "phone" orders and opens an order's detail screen
 * when one is tapped. On creation it reads a stored JSON copy of page 0 from shared preferences
 * and renders it with setOrderHistoryResponse, then asks the view model for page 0 again after a
 * delay. The view model answers through the java.util.Observer update callback, which rebuilds or
 * extends orderHistoryList, stores each page's JSON and passes the list to OrderHistoryAdapter.
 * Reaching the bottom of the list while idle asks for the next page. The loading flag gates these
 * requests: it is cleared when a page is requested and set again when a response or error arrives.
 */
package com.dorleza.ui.fragments.orderhistory

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.OrderHistoryFragmentBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistoryModel
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistoryResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.orderhistory.OrderHistoryAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel
import com.dorleza.viewmodel.orderhistory.SharedViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

/**
 * Observes the view model for API results and acts as the adapter's listener for taps on orders.
 */
class TvOrderFragment : BaseFragment(), Observer, OrderHistoryAdapter.OrderHistoryListener {

    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var binding: OrderHistoryFragmentBinding
    private lateinit var navController: NavController
    /**
     * Starts at 0 and, after each phone page, takes the page number the server reports; it is both
     * the next page requested on scroll and the value compared against totalPages.
     */
    private var currentPage = 0
    /**
     * Total order count from the first page, passed to the activity-scoped SharedViewModel.
     */
    private var totalPhoneOrder: Int ?= null
    private var dateValue = ""
    /**
     * Counts rows appended since the last reset; loadMoreData resets it, so after a further page
     * it equals that page's row count and is used to scroll to the first new row.
     */
    private var lastpaginationOrders = 0
    private var isScrolling = false
    /**
     * Page count reported by the server; scrolling asks for more only while currentPage is below
     * it.
     */
    private var totalPages = 0
    /**
     * Page size sent with every request, also used to work out where a returned page starts in the
     * list.
     */
    private var count = 0
    private var orderHistoryAdapter: OrderHistoryAdapter?= null
    private var orderHistoryList: ArrayList<OrderHistoryModel?> = arrayListOf<OrderHistoryModel?>()
    private val model : SharedViewModel by activityViewModels()
    private var isListEnd = false
    /**
     * True means a bottom-of-list scroll may start a new page request.
     */
    private var loading = true
    /**
     * Set once any order response arrives, so setMenuVisibility stops reopening the progress
     * dialog.
     */
    private var isApiResponseReceivedForFirstTime = false


    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_history_fragment,
            container,
            false
        )

        // Registering as observer is what routes the view model's responses into update.
        viewModel = OrderHistoryViewModel(requireContext())
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        navController = findNavController()
        // A grid with one column behaves as a plain vertical list.
        val linearLayoutManager = GridLayoutManager(context,1)
        linearLayoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvOrderHistoryList.layoutManager = linearLayoutManager
        binding.rvOrderHistoryList.isNestedScrollingEnabled = false

        // Page size comes from preferences, defaulting to 10.
        count  = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.ORDER_HISTORY_COUNT, 10, context) as Int

        // Show the cached first page right away, then refresh it from the API
        val mOrderHistoryKeyRT = ApiUtils.TV_ORDER_HISTORY_PLP + "_" + 0 + "_" + (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String)
         val savedOrders = StoreSharedPrefData.INSTANCE.getPref(mOrderHistoryKeyRT, "", context) as String

        val  orderHistoryModel =  Gson().fromJson(savedOrders, OrderHistoryResponseModel::class.java)

        // A null result from fromJson sends control to the else branch, which only schedules the
        // API load.
        if (orderHistoryModel != null){

            // On a new fragment the list is still empty here, so the stored page is shown at once
            // and a fresh page 0 is requested 6 seconds later.
            if (orderHistoryList.size <= 0) {
                val handler = Handler(Looper.getMainLooper())
                val delayInMillis: Long = 6000 // 6 seconds

                val runnable = Runnable {
                    // Passing false skips the progress dialog; the call resets currentPage to 0,
                    // so update treats the answer as a first page.
                    loadOrderHistoryApi(false)
                }
                handler.postDelayed(runnable, delayInMillis)
            }
            setOrderHistoryResponse(orderHistoryModel)
        }else{
            // With no stored copy, page 0 is requested after 5 seconds.
            val handler = Handler(Looper.getMainLooper())
            val delayInMillis: Long = 5000 // 5 seconds

            val runnable = Runnable {
                loadOrderHistoryApi(false)
            }
            handler.postDelayed(runnable, delayInMillis)
        }

        binding.rvOrderHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only when the list cannot move further down, so
                // this fires once the user settles at the bottom.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: currentPage 1, totalPages 3 and loading true shows the footer
                    // spinner and requests page 1; with currentPage 3 the end-of-list toast is
                    // shown instead.
                    if (currentPage < totalPages && loading) {
                        binding.paginationContainerProgressbar.visibility = View.VISIBLE
                        isScrolling = true
                        // Clearing loading blocks further requests from scrolling until update or
                        // its catch sets it back.
                        loading = false
                        loadMoreData()
                    } else if (loading) {
                        isScrolling = false
                        val msg = getString(R.string.order_err_msg)
                        showCustomToastMessage(
                            msg,
                            ContextCompat.getColor(requireContext(), R.color.black),
                            ContextCompat.getColor(requireContext(), R.color.empty_shopping_bag_bg),
                            R.drawable.ic_empty_shopping_bag,
                            context
                        )
                    }
                }
            }

        })
        binding.btnStrtShopping.setOnClickListener {


            // If home is already the selected tab, navigation goes there directly; otherwise
            // changing the selected item lets the bottom navigation switch screens.
            if (( requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment){
                navController.navigate(R.id.homeFragment)
            }
            else
                ( requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
        }
        // Records that the user reached this screen as part of the full-journey log.
        var  logJsonObject = JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)
        return binding.root
    }

    /**
     * Adds the screen name and stored email to the log entry and hands it to updateLogData; any
     * exception is swallowed so logging cannot interrupt view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "TvOrderFragment")
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            updateLogData(logJsonObject)
        }catch (e: Exception){}
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // When the fragment becomes visible with no rows and no response yet, a progress dialog is
        // shown and the empty-state layout hidden.
        if (menuVisible) {
            if (orderHistoryList.size <= 0 && !isApiResponseReceivedForFirstTime) {
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                binding.customLayoutEmptyCart.visibility = View.GONE
            }
        }
    }

    private fun loadMoreData() {
        // Resetting here makes the counter hold only the next page's rows, which the
        // scroll-to-position step relies on.
        lastpaginationOrders = 0
        orderHistoryApiCall(currentPage)
    }

    private fun loadOrderHistoryApi(isShow: Boolean) {

        // The dialog is shown only on request and only while attached to an activity.
        if (isShow && activity != null && isAdded) {
            Constants.instance?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            binding.customLayoutEmptyCart.visibility = View.GONE
        }
        // Always restarts from page 0, which makes update clear the list and build a new adapter.
        currentPage = 0
        orderHistoryApiCall(currentPage)
    }

    override fun update(o: Observable?, response: Any?) {
        // Responses arriving after the fragment is detached are ignored.
        if (activity != null && isAdded) {
            try {
                // A response that triggers the invalid-password redirect ends handling here.
                if (checkInvalidPasswordAndRedirectToLogin(response))
                    return
                if (response !is View) {
                    if (response is OrderHistoryResponseModel) {
                        var orders = response.orders
                        isApiResponseReceivedForFirstTime = true
                        // Phone-order handling runs only when the response carries at least one
                        // order.
                        if (orders!=null &&  orders.isNotEmpty()){
                            when (response.ordersType) {
                                "phone" -> {
                                    // A first-page response resets the total and end flag and
                                    // empties the list before new rows are added.
                                    if (currentPage == 0) {
                                        totalPhoneOrder = 0
                                        isListEnd = false
                                        orderHistoryList.clear()
                                    }
                                    // Drop entries from the returned page onwards before re-adding them
                                    val start = (response.currentPage - 1) * count
                                    // Example: count 10, response.currentPage 2 gives start 10;
                                    // with 25 rows, positions 24 down to 10 are removed, leaving
                                    // 10. Removing from the end keeps the remaining indices valid.
                                    if (orderHistoryList.size > start && start <= orderHistoryList.size - 1) {
                                        for (position in orderHistoryList.size - 1 downTo start)
                                            orderHistoryList.removeAt(position)
                                    }
                                    val mOrderHistoryKeyRTCnt = StoreSharedPrefData.INSTANCE.getPref(
                                        ApiUtils.USERID,
                                        "",
                                        context
                                    ) as String
                                    val mStringResponse: String = Gson().toJson(response)

                                    // The key uses currentPage before it is updated, so a page 0
                                    // answer is stored under the key onCreateView reads next time.
                                    val mOrderHistoryKeyRT =
                                        ApiUtils.TV_ORDER_HISTORY_PLP + "_" + currentPage + "_" + mOrderHistoryKeyRTCnt

                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        mOrderHistoryKeyRT,
                                        mStringResponse,
                                        requireContext()
                                    )

                                    // Re-enables scroll-triggered requests now that this page has
                                    // arrived.
                                    loading = true

                                    Constants.totalWebPhoneOrder = response.totalOrders
                                    totalPages = response.totalPages
                                    binding.customLayoutEmptyCart.visibility = View.GONE
                                    // Each order is appended; dateValue ends up holding the last
                                    // order's date and lastpaginationOrders counts the added rows.
                                    for (history in response.orders) {
                                        dateValue = history.date!!
                                        lastpaginationOrders += 1
                                        orderHistoryList.add(history)
                                    }

                                    // On page 0 a new adapter is created and attached, and the
                                    // list is revealed and the dialog closed a second later; later
                                    // pages only close the dialog and scroll.
                                    if (currentPage == 0) {
                                        totalPhoneOrder = response.totalOrders
                                        model.selectPhone(totalPhoneOrder!!)
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            binding.rvOrderHistoryList.visibility = View.VISIBLE
                                            Constants.instance?.cancelProgressDialog()
                                        }, 1000)
                                        orderHistoryAdapter = context?.let {
                                            OrderHistoryAdapter(
                                                it,
                                                activity,
                                                orderHistoryList,
                                                response.totalPages,
                                                currentPage
                                            )
                                        }
                                        binding.rvOrderHistoryList.adapter = orderHistoryAdapter
                                    } else {
                                        Constants.instance?.cancelProgressDialog()
                                        // Example: 20 rows after adding a page of 10 scrolls to
                                        // position 10, the first new row.
                                        binding.rvOrderHistoryList.scrollToPosition(orderHistoryList.size - lastpaginationOrders)
                                    }

                                    // The list is ordered by detailId, highest first, after the
                                    // scroll position has been computed.
                                    if (orderHistoryList.size > 1)
                                        orderHistoryList.sortByDescending { it?.detailId }

                                    orderHistoryAdapter!!.setListener(this)
                                    binding.paginationContainerProgressbar.visibility = View.GONE
                                    currentPage?.toInt()
                                    // The adapter receives the whole list together with the page
                                    // number it was built for.
                                    orderHistoryAdapter?.addData(orderHistoryList, currentPage)
                                    // Stores the server's page number, which the next scroll check
                                    // and request use.
                                    currentPage = response.currentPage
                                }
                            }
                        }else if (response.error!=null){
                            // A login error code sends the user to the login screen.
                            if (response.error?.code == ApiUtils.LOGINERRORCODE) {
                                navController?.navigate(R.id.loginFragment)
                            } else if (response.error?.code.equals("M1025")){
                                loading = true
                                binding.paginationContainerProgressbar.visibility = View.GONE
                                currentPage?.toInt()
                                if (orderHistoryList!=null && orderHistoryList.isNotEmpty()){
                                    isListEnd = true
                                    Constants.instance?.cancelProgressDialog()
                                } else{
                                    Constants.instance?.cancelProgressDialog()
                                    binding.paginationContainerProgressbar.visibility = View.GONE
                                    binding.customLayoutEmptyCart.visibility = View.VISIBLE
                                    binding.rvOrderHistoryList.visibility = View.GONE
                                }

                            }else if (orders.isNullOrEmpty()) {
                                Constants.instance?.cancelProgressDialog()
                                binding.customLayoutEmptyCart.visibility = View.VISIBLE
                                binding.rvOrderHistoryList.visibility = View.GONE
                            }
                        }else if (orders.isNullOrEmpty()) {
                            Constants.instance?.cancelProgressDialog()
                            binding.paginationContainerProgressbar.visibility = View.GONE
                            binding.customLayoutEmptyCart.visibility = View.VISIBLE
                            binding.rvOrderHistoryList.visibility = View.GONE
                        }
                    } else if (response is ErrorHandler) {
                        // A failed request closes the dialog and the pagination spinner and allows
                        // another page request, so any rows already shown stay on screen.
                        loading = true
                        binding.paginationContainerProgressbar.visibility = View.GONE
                        Constants.instance?.cancelProgressDialog()
                    }
                }
            } catch (e: Exception) {
                // Any exception is recorded and the dialog, spinner and loading flag are reset so
                // a later scroll can request again.
                FirebaseCrashlytics.getInstance().recordException(e)
                loading = true
                binding.paginationContainerProgressbar.visibility = View.GONE
                Constants.instance?.cancelProgressDialog()
            }
        }
    }


        /**
         * Renders a stored response without making a request. Rows are added only when the list is
         * empty, so a second call does not duplicate them, but a new adapter is built and attached
         * each time with the current currentPage. currentPage itself is left unchanged.
         */
        private fun setOrderHistoryResponse(response: OrderHistoryResponseModel) {

            loading = true

            Constants.totalWebPhoneOrder = response.totalOrders
            totalPages = response.totalPages
            binding.customLayoutEmptyCart.visibility = View.GONE
            if (orderHistoryList.isEmpty()) {
                for (history in response.orders) {
                    dateValue = history.date!!
                    lastpaginationOrders += 1
                    orderHistoryList.add(history)
                }
            }
                totalPhoneOrder = response.totalOrders
                model.selectPhone(totalPhoneOrder!!)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rvOrderHistoryList.visibility = View.VISIBLE
                    Constants.instance?.cancelProgressDialog()
                }, 1000)

            orderHistoryAdapter = context?.let {
                OrderHistoryAdapter(
                    it,
                    activity,
                    orderHistoryList,
                    response.totalPages,
                    currentPage
                )
            }
            binding.rvOrderHistoryList.adapter = orderHistoryAdapter
            if (orderHistoryList.size > 1)
                orderHistoryList.sortByDescending { it?.detailId }

            orderHistoryAdapter!!.setListener(this)
            binding.paginationContainerProgressbar.visibility = View.GONE
            currentPage?.toInt()
            orderHistoryAdapter?.addData(orderHistoryList, currentPage)
        }
    private fun orderHistoryApiCall(currPage: Int) {
        // Always requests the "phone" order type with the stored page size; the answer arrives
        // later through update.
        viewModel.callOrderHistorynApi("phone", currPage, count)
    }


    /**
     * Called by the adapter when an order is tapped; navigates to the detail screen with the
     * order's detailId, and an IllegalArgumentException from navigation is recorded instead of
     * thrown.
     */
    override fun orderClicked(orderHistoryModel: OrderHistoryModel) {
        try {
            val action =
                OrderHomeFragmentDirections.actionOrderHistoryFragmentToOrderHistoryDetailsFragment(
                    orderHistoryModel.detailId!!
                )
            navController.safeNavigate(action)
        }catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Navigates only when the current destination defines the action, so a tap received after
     * leaving this screen does nothing.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)
            ?.run { navigate(direction) }
    }

    override fun onResume() {
        super.onResume()
        // Configures the shared header for this screen: back button shown, title set, and menu,
        // logo and close hidden.
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("MY ORDERS")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any toast still showing, such as the end-of-list message.
        cancelToast()
    }
}
