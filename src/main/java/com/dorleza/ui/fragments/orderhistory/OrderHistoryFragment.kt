/*
 * Shows the signed-in user's web orders as a paged list and opens an order's details when one is
 * tapped. onCreateView sets up the binding and an OrderHistoryViewModel that this fragment
 * observes. It draws the first page cached in shared preferences right away and asks for page 0
 * again. Every response comes back through update(), which trims, caches and appends the page,
 * then hands the list to OrderHistoryAdapter. A scroll listener asks for the next page when the
 * list reaches the bottom. The loading flag holds back further requests until the pending one is
 * answered, and the order total is published to the activity-scoped SharedViewModel.
 */
package com.dorleza.ui.fragments.orderhistory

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

class OrderHistoryFragment : BaseFragment(),
    Observer, OrderHistoryAdapter.OrderHistoryListener {

    /**
     * Set to the date of each order as it is appended, so it ends up holding the date of the last
     * order added.
     */
    private var dateValue: String = ""
    /**
     * Counts orders appended since loadMoreData last reset it, so update() can scroll to the first
     * item of a newly added page.
     */
    private var lastpaginationOrders: Int = 0
    private var totalWebOrder: Int? = null
    /**
     * Scoped to the activity, so other fragments of the same activity can read the order total
     * passed to select().
     */
    private val model: SharedViewModel by activityViewModels()
    /**
     * Page size sent with every request and used to work out where a returned page starts in the
     * list; it defaults to 10 when no preference is stored.
     */
    private var count = 0
    /**
     * Holds the currentPage value of the last web response, or 0 before one arrives or after a
     * reset; loadMoreData sends it as the next page number.
     */
    private var currentPage: Int? = 0
    private lateinit var binding: OrderHistoryFragmentBinding
    /**
     * True when another page may be requested; the scroll listener sets it false before
     * loadMoreData, and every response, error or exception in update() sets it true again.
     */
    private var loading = true
    /**
     * Set when the server reports code M1025 while orders are already shown, and cleared when page
     * 0 is loaded again.
     */
    private var isListEnd = false
    private var orderHistoryAdapter: OrderHistoryAdapter? = null
    /**
     * Keeps the scroll listener from paging until update() has received its first response or
     * error.
     */
    private var isFirstLoading = true
    /**
     * Shared in place with the adapter, so any change here changes what the adapter holds.
     */
    private var orderHistoryList = ArrayList<OrderHistoryModel?>()
    private var totalPages = 0
    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_history_fragment, container, false
        )
        // The view model is built directly rather than through a provider, and addObserver makes
        // update() its callback.
        viewModel = OrderHistoryViewModel(requireContext())
        binding.viewmodel = viewModel
        viewModel.addObserver(this)

        navController = findNavController()
        // The stored value is cast to Int, so it must have been saved as an integer.
        count = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.ORDER_HISTORY_COUNT,
            10, context
        ) as Int

        // A grid with one column that scrolls vertically works as a plain list.
        val mLayoutManager = GridLayoutManager(context, 1)
        mLayoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvOrderHistoryList.layoutManager = mLayoutManager
        binding.rvOrderHistoryList.isNestedScrollingEnabled = false

        // Show the cached first page right away, then refresh it from the server
        val currentUserId: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // The key is made of the history prefix, the literal page "0" and the user id, which
        // matches the key update() writes when currentPage is 0. Each user therefore has a
        // separate cache.
        val savedOrderHistory: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.ORDER_HISTORY_PLP + "_" + "0" + "_" + currentUserId,
            "",
            context
        ) as String
        // Gson returns null for the empty default string, so a user with no cache takes the else
        // branch and gets a progress dialog.
        val orderHistoryData =
            Gson().fromJson(savedOrderHistory, OrderHistoryResponseModel::class.java)
        if (orderHistoryData != null) {
            // Fields outlive the view when the fragment returns from the back stack, so a list
            // that is already filled skips the refresh.
            if (orderHistoryList.size <= 0) {
                // Refreshes without a dialog, because the cached page is about to be shown.
                loadOrderHistoryApi(false)
            }
            setOrderHistoryResponse(orderHistoryData)
        } else {
            loadOrderHistoryApi(true)
        }

        binding.rvOrderHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isFirstLoading) return
                // canScrollVertically(1) is false only at the bottom edge, and waiting for the
                // idle state fires this once per finished fling rather than on every frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: currentPage 2 and totalPages 3 asks for page 2; at currentPage 3 it
                    // falls through to the toast.
                    if (currentPage!! < totalPages && loading) {
                        binding.paginationContainerProgressbar.visibility = View.VISIBLE
                        loading = false
                        loadMoreData()
                    } else if (loading) {
                        showCustomToastMessage(
                            getString(R.string.order_err_msg), ContextCompat.getColor(
                                requireContext(), R.color.black
                            ),
                            ContextCompat.getColor(
                                requireContext(), R.color.empty_shopping_bag_bg
                            ), R.drawable.ic_empty_shopping_bag, context
                        )
                    }
                }
            }
        })
        binding.btnStrtShopping.setOnClickListener {
            val activity = (requireActivity() as MainActivity)
            // If Home is already the selected tab, setting selectedItemId again would not move
            // away from this screen, so it navigates directly. Otherwise it selects the Home tab.
            if (activity.activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment)
                navController.navigate(R.id.homeFragment)
            else
                activity.activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
        }
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
        return binding.root
    }

    /**
     * Adds the screen name and the stored email, then hands the object to updateLogData; any
     * exception is swallowed so logging cannot break view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "OrderHistoryFragment")
            val emailAddress =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", emailAddress)
            updateLogData(logJsonObject)
        } catch (_: Exception) {
        }

    }

    private fun loadMoreData() {
        // The counter is reset so it counts only the page about to arrive.
        lastpaginationOrders = 0
        orderHistoryApiCall(currentPage!!)
    }


    /**
     * Restarts paging from page 0; only the full reload shows the blocking dialog and hides the
     * empty layout.
     */
    private fun loadOrderHistoryApi(isLoading: Boolean) {
        if (isLoading) {
            Constants.instance?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            binding.customLayoutEmptyCart.visibility = View.GONE
        }
        currentPage = 0
        orderHistoryApiCall(0)
    }

    override fun update(o: Observable?, data: Any?) {
        // Callbacks can arrive after the fragment has left its activity, and touching views or
        // resources then would fail.
        if (activity == null || !isAdded) {
            return
        }
        try {
            // When this returns true, the base class has already handled the response and nothing
            // else is done.
            if (checkInvalidPasswordAndRedirectToLogin(data)) return
            if (data is View) {
            } else {
                if (data is OrderHistoryResponseModel) {
                    isFirstLoading = false
                    // An empty or missing order list is sorted by its error: the login error code
                    // opens login, and M1025 ends paging or shows the empty state. Any other
                    // error, or none, shows the empty state.
                    if (data.orders == null || data.orders.isEmpty()) {
                        data.error?.let {
                            if (data.error!!.code == ApiUtils.LOGINERRORCODE) {
                                navController.navigate(R.id.loginFragment)
                            } else if (data.error?.code == "M1025") {
                                loading = true
                                binding.paginationContainerProgressbar.visibility = View.GONE
                                // With orders already on screen, M1025 marks the end of the list
                                // and the shown orders stay visible.
                                if (orderHistoryList.isNotEmpty()) {
                                    isListEnd = true
                                    Constants.instance?.cancelProgressDialog()
                                } else {
                                    Constants.instance?.cancelProgressDialog()
                                    binding.customLayoutEmptyCart.visibility = View.VISIBLE
                                    binding.rvOrderHistoryList.visibility = View.GONE
                                }
                            } else if (data.orders == null || data.orders.isEmpty()) {
                                Constants.instance?.cancelProgressDialog()
                                binding.paginationContainerProgressbar.visibility = View.GONE
                                binding.customLayoutEmptyCart.visibility = View.VISIBLE
                                binding.rvOrderHistoryList.visibility = View.GONE
                            }
                        } ?: run {
                            if (data.orders == null || data.orders.isEmpty()) {
                                Constants.instance?.cancelProgressDialog()
                                binding.paginationContainerProgressbar.visibility = View.GONE
                                binding.customLayoutEmptyCart.visibility = View.VISIBLE
                                binding.rvOrderHistoryList.visibility = View.GONE
                            }
                        }
                    } else {
                        // Only responses of type "web" change the list; an order list of any other
                        // type is ignored.
                        if (data.ordersType == "web") {
                            // A page-0 response replaces the whole list instead of adding to it.
                            if (currentPage == 0) {
                                totalWebOrder = null
                                isListEnd = false
                                orderHistoryList.clear()
                            }
                            // The server's currentPage starts at 1 here. Example: currentPage 3
                            // and count 10 gives 20, so with 25 orders held, indices 24 down to 20
                            // are removed before the new page is added. A repeated page therefore
                            // replaces its old copy instead of being added twice, and removing
                            // from the end keeps the lower indices valid.
                            val listStart: Int =
                                ((data.currentPage - 1) * count)
                            if (orderHistoryList.size > listStart) {
                                val listEnd = orderHistoryList.size - 1
                                if (listStart <= listEnd) {
                                    for (key in listEnd downTo listStart) {
                                        orderHistoryList.removeAt(key)
                                    }
                                }
                            }
                            val currentUserId: String =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
                            val json: String = Gson().toJson(data)
                            // Uses the requested page number, before it is overwritten below, so a
                            // page-0 response lands under the key that onCreateView reads.
                            val keyMobile = ApiUtils.ORDER_HISTORY_PLP + "_" + currentPage + "_" + currentUserId
                            StoreSharedPrefData.INSTANCE.savePrefValue(keyMobile, json, requireContext())
                            loading = true
                            binding.customLayoutEmptyCart.visibility = View.GONE
                            totalPages = data.totalPages
                            totalWebOrder = data.totalOrders
                            model.select(totalWebOrder!!)
                            Constants.totalWebPhoneOrder = data.totalOrders
                            for (phoneOrder in data.orders) {
                                dateValue = phoneOrder.date!!
                                lastpaginationOrders++
                                orderHistoryList.add(phoneOrder)
                            }
                            // For an appended page the list scrolls to the page's first item.
                            // Example: 30 orders after adding 10 new ones gives position 20.
                            if (currentPage != 0) {
                                Constants.instance?.cancelProgressDialog()
                                binding.rvOrderHistoryList.scrollToPosition(
                                    orderHistoryList.size - lastpaginationOrders
                                )
                            } else {
                                // The list becomes visible and the dialog closes 1000 ms after the
                                // first page is bound.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.rvOrderHistoryList.visibility = View.VISIBLE
                                    Constants.instance?.cancelProgressDialog()
                                }, 1000)
                                // A new adapter is built for the first page, and the recycler gets
                                // it below.
                                orderHistoryAdapter =
                                    context?.let {
                                        OrderHistoryAdapter(
                                            it,
                                            activity,
                                            orderHistoryList,
                                            data.totalPages,
                                            currentPage!!
                                        )

                                    }
                                binding.rvOrderHistoryList.adapter = orderHistoryAdapter
                            }
                            // Registers this fragment so taps on a row reach orderClicked.
                            orderHistoryAdapter?.setListener(this)
                            binding.paginationContainerProgressbar.visibility = View.GONE
                            orderHistoryAdapter?.addData(orderHistoryList, currentPage!!)
                            // currentPage is updated last, so every step above still sees the page
                            // that was requested.
                            currentPage = data.currentPage
                        }
                    }
                } else if (data is ErrorHandler) {
                    isFirstLoading = false
                    loading = true
                    binding.paginationContainerProgressbar.visibility = View.GONE
                    Constants.instance?.cancelProgressDialog()
                    if (data.error is String ) {
                        Constants.instance?.showToastMessage(data.error.toString(), context)
                    } else {
                        Constants.instance?.showToastMessage(
                            context?.resources?.getString(
                                data.error as Int
                            ) as String, context
                        )
                    }
                }
            }
        } catch (_: Exception) {
            // Any failure while handling a response clears the progress UI and sets loading true,
            // so scrolling can try again.
            Constants.instance?.cancelProgressDialog()
            binding.paginationContainerProgressbar.visibility = View.GONE
            loading = true
        }
    }

    /**
     * Shows a cached response. It only fills an empty list, so cached orders are never added on
     * top of orders already held. It still rebuilds the adapter and sets totals from the cache.
     */
    private fun setOrderHistoryResponse(orderHistoryResponse: OrderHistoryResponseModel) {
        loading = true
        binding.customLayoutEmptyCart.visibility = View.GONE
        totalPages = orderHistoryResponse.totalPages
        totalWebOrder = orderHistoryResponse.totalOrders
        model.select(totalWebOrder!!)
        Constants.totalWebPhoneOrder = orderHistoryResponse.totalOrders
        if (orderHistoryList.isEmpty()) {
            for (phoneOrder in orderHistoryResponse.orders) {
                dateValue = phoneOrder.date!!
                lastpaginationOrders++
                orderHistoryList.add(phoneOrder)
            }
        }
        binding.rvOrderHistoryList.visibility = View.VISIBLE
        Constants.instance?.cancelProgressDialog()
        orderHistoryAdapter =
            context?.let {
                OrderHistoryAdapter(
                    it,
                    activity,
                    orderHistoryList,
                    orderHistoryResponse.totalPages,
                    currentPage!!
                )
            }
        binding.rvOrderHistoryList.adapter = orderHistoryAdapter
        orderHistoryAdapter?.setListener(this@OrderHistoryFragment)
        binding.paginationContainerProgressbar.visibility = View.GONE
        orderHistoryAdapter?.addData(orderHistoryList, currentPage!!)
    }

    private fun orderHistoryApiCall(page: Int) {
        // Every request asks for web orders, with the page number and the page size from
        // preferences.
        viewModel.callOrderHistorynApi(
            "web",
            page,
            count
        )
    }

    override fun orderClicked(orderHistoryModel: OrderHistoryModel) {
        try {
            // detailId must be non-null to build the navigation arguments.
            val response = OrderHomeFragmentDirections.actionOrderHistoryFragmentToOrderHistoryDetailsFragment(orderHistoryModel.detailId!!)
            navController.safeNavigate(response)

        }catch ( _:IllegalArgumentException) {
        }
    }

    fun NavController.safeNavigate(direction: NavDirections) {
        // Navigates only if the current destination has this action, so a tap that arrives after
        // the screen has changed is ignored instead of throwing.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setHeaderSectionForShoppingBag()

        // Sets up the shared header for this screen: back button and the "MY ORDERS" title, with
        // no menu, logo or close button.
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("MY ORDERS")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    override fun onPause() {
        super.onPause()
        // Removes any toast still showing when the user leaves the screen.
        cancelToast()

    }

}
