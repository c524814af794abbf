/*
 * Shows the shop-by-category list and sends category taps to the product list page. On creation it
 * clears saved filter preferences, starts a performance trace, logs the screen view and asks the
 * view model for categories. On the very first load it shows a shimmer; on later loads it shows
 * categories cached in the database while the API call runs. The view model replies through the
 * java.util Observer callback `update`: category data stops the trace, is cached and rebuilds the
 * list, and cart data refreshes the activity's cart badge and stored count. Background work runs
 * in `uiScope`, whose `job` is cancelled in `onDestroy`.
 */
package com.dorleza.ui.fragments.shophome

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.DashboardShopFragmentBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.category.ShopByCategoryAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.category.DashboardShopViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ProductCategoriesInformation
import unnamed.ProductCategoryBase

/**
 * Registered as an observer of its own view model and as the adapter's click listener, so both API
 * results and taps come back through this class.
 */
class DashboardShopFragment : BaseFragment(), Observer,
    ShopByCategoryAdapter.ProductCategoryClickListener {

    private lateinit var binding: DashboardShopFragmentBinding
    var shopCategoryAdapter: ShopByCategoryAdapter? = null
    internal lateinit var navController: NavController
    private lateinit var viewModel: DashboardShopViewModel
    private var link: String? = null
    /**
     * Created with the fragment, started in onCreateView and stopped when the first category
     * response reaches `update`.
     */
    private var trace: Trace? = Firebase.performance.newTrace("SHOP Category")

    // Firebase Analytics
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    val job = Job()
    /**
     * Coroutines launched here run until `job` is cancelled in onDestroy, so IO work started in
     * one view can outlive that view.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    // Model
    private val productCategoriesInformation = ArrayList<ProductCategoriesInformation>()
    /**
     * Holds the latest category response received from the view model; the cache read in
     * onCreateView uses a local of the same name instead.
     */
    var productCategoryBase: ProductCategoryBase? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dashboard_shop_fragment,
            container,
            false
        )
        // The view model is built directly with the context, not from a provider, so every new
        // view gets a new instance; adding the observer is what routes its results into `update`.
        viewModel = DashboardShopViewModel(context)
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        removeSharePreferenceSomeData()
        Constants.setFilterItems("")
        trace?.start()
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VIDEOPLAY, "true", requireActivity())
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        FirebaseEvents.logShopScreenView(firebaseAnalytic, (activity as MainActivity).APP_UI_VERSION)
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic, "Shop", "DashboardShopFragment", (activity as MainActivity).APP_UI_VERSION)
        // The API call is made before the first-load check, so in the cached branch the stored
        // list and the fresh response race, and the fresh one replaces the list when it arrives.
        viewModel.callCategoryInformationApi()
        // SHOPBYCAT_LOAD defaults to true, so only the first open ever shows the shimmer, and the
        // flag is then saved as false for every later open.
        val firstTime =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.SHOPBYCAT_LOAD, true, requireContext()) as Boolean
        if (firstTime) {
            showShimmerEffect()
            ApiUtils.firstTimeshopbycategory = false
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.SHOPBYCAT_LOAD,
                false,
                requireContext()
            )
        } else {
            // Show the cached categories while the API call is running
            val currentContext = requireContext()
            // The database is read on IO and the views are touched only on Main; any parse or view
            // error is swallowed, leaving the screen as it was until the API reply arrives.
            uiScope.launch(Dispatchers.IO) {
                val returnData = DatabaseHelper.getInstance(currentContext)?.getCachingData(ApiUtils.CATEGORIESSHOP)
                withContext(Dispatchers.Main) {
                    try {
                        // Cached data is used only when the map is non-empty and the
                        // CATEGORIESSHOP entry is not blank.
                        if (returnData != null && returnData.size > 0 && returnData.get(ApiUtils.CATEGORIESSHOP) != "") {
                            val productCategoryBase = Gson().fromJson(
                                returnData[ApiUtils.CATEGORIESSHOP], ProductCategoryBase
                                ::class.java
                            )
                            if (productCategoryBase != null) {
                                setShoppingData(productCategoryBase)
                            }
                            showOriginalView()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // This clears the shared preference stored under the same key as the database cache;
            // the database copy read above is a separate store and is not touched.
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.CATEGORIESSHOP,
                "",
                requireActivity()
            )
        }
        uploadUserFullJoruneyLogs(JsonObject())
        handleScrollbarScrolling()
        return binding.root
    }

    /**
     * Moves the site-wide header depending on whether the first list item is still on screen.
     */
    private fun handleScrollbarScrolling() {
        // The header offset is 0 only while the list's first row is at the top and its placeholder
        // view is at least partly on screen; otherwise it is 1. Example: scrolled so row 2 is
        // first gives 1, and back at row 0 with the placeholder showing gives 0.
        binding.rvCategoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rvCategory: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rvCategory, dx, dy)
                // Both casts depend on the layout manager and adapter set in setShoppingData.
                val layoutManager = rvCategory.layoutManager as LinearLayoutManager
                val firstItemVisible = layoutManager.findFirstVisibleItemPosition()
                val adapter = rvCategory.adapter as ShopByCategoryAdapter
                val listHeaderViewHolder = adapter.fetchFirstItemViewHolder()

                if (firstItemVisible == 0) {
                    if (isViewOnScreen(listHeaderViewHolder?.listItemPlaceHolder)) {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                } else {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                }
            }
        })
    }

    private fun isViewOnScreen(view: View?): Boolean {
        // getGlobalVisibleRect is true when any part of the view is visible; a null view (no first
        // view holder yet) counts as off screen.
        return view?.getGlobalVisibleRect(Rect()) ?: false
    }

    private fun removeSharePreferenceSomeData() {
        val currentContext = requireContext()
        // The preference edits run on IO so they stay off the main thread during view creation.
        uiScope.launch(Dispatchers.IO) {
            StoreSharedPrefData.INSTANCE.clearSelectedpagination()
            val sharedPreferences: SharedPreferences? =
                currentContext.getSharedPreferences(currentContext.packageName, 0)
            val editor = sharedPreferences?.edit()
            editor?.apply {
                remove("RAFILTERLIST")
                remove("RACATEGORYSLECTEDFILTER")
                apply()
            }
            StoreSharedPrefData.INSTANCE.clearRAfilterlist()
        }
    }

    /**
     * Username and email default to empty when not stored; any exception is dropped so logging can
     * never stop the view from being created.
     */
    private fun uploadUserFullJoruneyLogs(logJsonObject: JsonObject) {
        try {
            val name = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String
            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "DashboardShopFragmentScreen")
            logJsonObject.addProperty("userName", name)
            val emailID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", emailID)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /** Setting All the required data on views */
    internal fun setShoppingData(shopCategoryResponseModel: ProductCategoryBase) {
        // The list is cleared and refilled, so repeated calls (cache, then API) never leave
        // duplicate rows.
        productCategoriesInformation.clear()
        if (shopCategoryResponseModel.productCategoriesInformation != null && !shopCategoryResponseModel.productCategoriesInformation.isNullOrEmpty())
            productCategoriesInformation.addAll(shopCategoryResponseModel.productCategoriesInformation.toMutableList())

        // colorPosition cycles 1, 2, 3. Trace: item 1 gets 1 and count becomes 2, item 2 gets 2,
        // item 3 gets 3 and count hits 4 so it resets to 1, and item 4 gets 1.
        var count = 1
        productCategoriesInformation.forEach { item ->
            item.colorPosition = count
            count += 1
            if (count == 4) {
                count = 1
            }
        }
        // If the fragment is detached and context is null, the adapter becomes null and the list
        // shows nothing.
        shopCategoryAdapter = context?.let {
            ShopByCategoryAdapter(
                it,
                activity,
                productCategoriesInformation
            )
        }
        binding.rvCategoryList.adapter = shopCategoryAdapter
        binding.rvCategoryList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvCategoryList.isNestedScrollingEnabled = false
        binding.rvCategoryList.adapter = shopCategoryAdapter
        // A saved list position is restored once and then reset to 0, so later rebuilds start at
        // the top.
        if (Constants.categoryPagePosition != 0) {
            binding.rvCategoryList.scrollToPosition(Constants.categoryPagePosition)
            Constants.categoryPagePosition = 0
        }
        // The click listener is attached after the adapter is created, so taps reach onItemClick.
        shopCategoryAdapter?.setCategoryItemClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onItemClick navigates through this controller, so it has to be set before any tap is
        // handled.
        navController = this.findNavController()
    }

    override fun onDestroyView() {
        // Unregistering here stops the view model from calling `update` after the binding's views
        // are gone.
        viewModel.deleteObserver(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling the job stops every coroutine still running in uiScope, including pending
        // cache writes.
        job.cancel()
        super.onDestroy()
    }

    /**
     * View payloads are ignored. Category data, cart data and ErrorHandler are the types checked,
     * and the ErrorHandler branch takes no action.
     */
    override fun update(o: Observable?, response: Any?) {
        if (response !is View) {
            if (response is ProductCategoryBase) {
                trace?.stop()
                showOriginalView()
                productCategoryBase = response
                // The response is stored as JSON in the database so that the next open of this
                // screen can show it before the API replies.
                val jsonNews = Gson().toJson(productCategoryBase)
                var shopByCatSync = HashMap<String, String>()
                shopByCatSync.put(ApiUtils.CATEGORIESSHOP, jsonNews)
                val currentContext = requireContext()
                uiScope.launch(Dispatchers.IO) {
                    DatabaseHelper.getInstance(currentContext)?.setCachingData(shopByCatSync)
                }
                setShoppingData(response)
            } else if (response is CartInformationResponse) {
                try {
                    // With cart data present, the activity's cart slot, the stored product count,
                    // the badge count and the badge view are all updated from the same
                    // totalProduct value.
                    if (response.getCartInformation != null) {
                        (activity as MainActivity).updateCartDetailsForHomePageSlot(
                            response.getCartInformation
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.CARTTOTALPRODUCT,
                            response.getCartInformation.orderSummary.totalProduct.toLong(), requireContext()
                        )
                        response.getCartInformation.orderSummary.totalProduct.toInt()
                        (activity as MainActivity).mCartItemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                        (activity as MainActivity).setupBadge()
                    } else if (response.error != null && response.error.code.equals("M3009")) {
                        uiScope.launch(Dispatchers.IO) {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.CARTTOTALPRODUCT,
                                0.toLong(), requireContext()
                            )
                            StoreSharedPrefData.INSTANCE.clearCartId()
                            (activity as MainActivity).mCartItemCount = 0
                            withContext(Dispatchers.Main) {
                                (activity as MainActivity).setupBadge()

                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception while applying cart data is logged and the screen carries on.
                    LogDebugUtils.logErrorStackTrace(e)
                }
            } else if (response is ErrorHandler) {
                if (response.error is String) {
                }
            }
        }
    }

    /** On shop by category item click navigates to corresponding product list page */
    override fun onItemClick(position: Int, link: String, name: String) {
        // Clear the saved filters before opening the product list
        val currentContext = requireContext()
        // The product list's saved filters are cleared on IO before navigating, so the next page
        // opens without them.
        uiScope.launch(Dispatchers.IO) {
            val sharedPreferences: SharedPreferences? =
                currentContext.getSharedPreferences(currentContext.packageName, 0)
            val editor = sharedPreferences?.edit()
            editor?.apply {
                remove("FILTERLIST")
                remove("CATEGORYSLECTEDFILTER")
                apply()
            }
            StoreSharedPrefData.INSTANCE.clearFPCfilterlist()
            withContext(Dispatchers.Main) {
                // Clearing the activity's ViewModelStore calls onCleared on its view models and
                // removes them, so ones scoped to the activity are created again later.
                activity?.viewModelStore?.clear()
                try {
                    // Only the link and name come from the tapped item; the flag and the remaining
                    // string arguments are fixed.
                    val action =
                        DashboardShopFragmentDirections.actionShopFragmentToProductListPageFragment(
                            link,
                            name,
                            false,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    // safeNavigate silently skips the navigation when the current destination has
                    // no such action.
                    navController.safeNavigate(action)
                } catch (illegalArgumentException: IllegalArgumentException) {
                }
            }
        }
    }

    fun NavController.safeNavigate(direction: NavDirections) {
        // Navigates only if the current destination defines this action, which avoids the
        // IllegalArgumentException that NavController raises for an action it cannot find, for
        // example after a double tap.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    companion object {
        fun newInstance() = DashboardShopFragment()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen comes back, the toolbar, menu and navigation state are reset for
        // the categories page.
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.SALE_PAGE_VISIT, false, requireActivity())
        setMenuenable(true)
        setHeaderTitle("CATEGORIES")
        showLogo(false)
        showMenu(true)
        setBackenable(false)
        // The logged-in flag is used up once here; the cart reply comes back to `update` as
        // CartInformationResponse.
        if (Constants.loggedInAPICall) {
            Constants.loggedInAPICall = false
            loadCartInfoApi()
        }
        Constants.getInstance()?.updateCartCount(requireContext())
        (activity as MainActivity).showBothNavigation()
        (activity as MainActivity).initToolBar()
        setCloseenable(false)
        (activity as MainActivity).visibilityGuestUser("fromshop")
        // The general filter is cleared on IO each time the screen resumes.
        uiScope.launch(Dispatchers.IO) {
            StoreSharedPrefData.INSTANCE.clearFilter()
        }
    }

    private fun loadCartInfoApi() {
        // User id, auth token and cart id default to empty strings when they are not stored.
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val authToken = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        viewModel.callGetCartInfo(authToken, cartId, userId)
    }

    internal fun showOriginalView() {
        // shimmerLayout is nullable in the binding, so stopping and hiding it is skipped when it
        // is absent; the list is shown in either case.
        binding.shimmerLayout?.apply {
            stopShimmer()
            visibility = View.GONE
        }
        binding.rvCategoryList.visibility = View.VISIBLE
    }

    private fun showShimmerEffect() {
        // The list stays hidden until showOriginalView is called, either from the cached data or
        // from the category response.
        binding.rvCategoryList.visibility = View.GONE
        binding.shimmerLayout?.visibility = View.VISIBLE
        binding.shimmerLayout?.startShimmer()
    }

}
