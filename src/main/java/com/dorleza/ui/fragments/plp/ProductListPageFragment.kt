/*
 * Shows a paged two-column grid of products for either a category link or a search key, and
 * fetches pages through ProductListInformationViewmodel, which hands each result back through
 * update() because the fragment is registered as its java.util.Observer. On creation it shows a
 * shimmer, reads the navigation arguments, and then either requests the first page or rebuilds an
 * already-filtered page from the DatabaseHelper cache. onViewCreated also shows a cached first
 * page while the network answer is still pending. Scrolling keeps a "seen/total" label in step
 * with the INDEXCOUNT preference and asks for the next page near the end of the list, with
 * booleanScrollFlag guarding against duplicate requests. Each page that arrives is cached, merged
 * into productInfoList with duplicate skus skipped, and logged to Firebase Analytics; choosing a
 * sort or returning from the filter screen resets paging and reloads.
 */
package com.dorleza.ui.fragments.plp

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetSortbyBinding
import com.dorleza.databinding.FragmentProductListPageBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.home.HomeResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.plp.Filter
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformation
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.plp.SortBy
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.plp.ProductListPageAdapter
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.customview.CustomGirdLayoutManager
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.ApiUtils.Companion.CARTID
import com.dorleza.utils.ApiUtils.Companion.CARTTOTALPRODUCT
import com.dorleza.utils.ApiUtils.Companion.CATEGORIES_PLP
import com.dorleza.utils.ApiUtils.Companion.INDEXCOUNT
import com.dorleza.utils.ApiUtils.Companion.LIKELISTIDTOKEN
import com.dorleza.utils.ApiUtils.Companion.SCREEN_TYPE_NO_SEARCH_FOUND
import com.dorleza.utils.ApiUtils.Companion.SEARCH_TYPE_FPC
import com.dorleza.utils.ApiUtils.Companion.SHOULDSHOWDIALOG
import com.dorleza.utils.ApiUtils.Companion.USEREMAIL
import com.dorleza.utils.ApiUtils.Companion.USERID
import com.dorleza.utils.ApiUtils.Companion.USERNAME
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.ItemDecorationAlbumColumns
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.productlist.ProductViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.HashMap
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductListPageFragment : BaseFragment(), Observer, LifecycleOwner, ProductListPageAdapter.ProductListItemClickListener, SortbyAdapter.SortListItemClickListener {

    /**
     * Inflated only once, in initilizeOnCreateView, and reused whenever the retained mView is
     * handed back from onCreateView.
     */
    private lateinit var productDetailsBinding: FragmentProductListPageBinding
    /**
     * Inflated again each time the sort sheet opens, so it always belongs to the newest
     * BottomSheetDialog.
     */
    private lateinit var bottomSheetSortbyBinding: BottomSheetSortbyBinding

    /*product list information*/internal lateinit var productListViewModel: ProductListInformationViewmodel
    private lateinit var productListPageAdapter: ProductListPageAdapter
    /**
     * True while a next-page request is in flight. The scroll listener sets it;
     * setProductListResponse, setInitialValues, setInitialViewsData and a failed list or search
     * request clear it. update() also reads it to choose between an "no more items" toast and
     * leaving the screen.
     */
    private var booleanScrollFlag: Boolean = false
    /**
     * Holds two different counts. While scrolling it is the last completely visible position plus
     * one. In setProductListResponse it counts new products among the first four of a response.
     * Either way it feeds the "seen/total" label.
     */
    var index = 0
    /**
     * Number parsed from the part of the counter label before "/" in setInitialValues.
     */
    var labelIndex = 0
    /**
     * Product from the last like tap; its fields fill the analytics bundle sent from
     * onLikeItemClick.
     */
    private var wishlistProductInfo: ProductInfo? = null
    /**
     * Source for loadHomeCategoryData. It must be set before that call, because it is dereferenced
     * with !! there and a null only ends in the caught exception.
     */
    var homeResponseModel: HomeResponseModel? = null

    private lateinit var sortbyAdapter: SortbyAdapter

    private lateinit var navController: NavController
    /**
     * Kept across onCreateView calls, so the layout and binding are inflated once per fragment
     * instance and the list survives a return from the back stack.
     */
    private var mView: View? = null
    /**
     * Grid manager created once in onViewCreated and handed to the scroll listener for its
     * position and item-count queries.
     */
    var layoutManagerCount: CustomGirdLayoutManager? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Total number of products reported by the latest response; it is the right-hand side of the
     * counter label.
     */
    private var totalProductCount = 0
    /**
     * Zero-based page number sent with every list or search request. Paging increments it, a
     * failed page request rolls it back, and stripQueryParam may take it from the link.
     */
    private var page: Long = 0
    private var totalPages: Long = 0

    /**
     * Replaced by fetchArgumentsData, which stores an empty string when the argument is missing or
     * is the text "null". It may carry "&"-separated parameters that stripQueryParam splits off
     * before a request.
     */
    private var link: String? = "accessories"
    private var categoryName: String? = null
    /**
     * Taken from the arguments. When true, onCreateView rebuilds the page from the cache instead
     * of calling the API.
     */
    private var showFilter = false
    var state: Parcelable? = null
    private var isFromSearch: Boolean = false
    /**
     * Last filter string built for a request. A non-empty value makes startToCallInitialApi clear
     * the list before reloading.
     */
    private var filter: String? = ""
    /**
     * Started in setInitialValues and stopped when a product list response with data arrives.
     */
    private var trace: Trace? = Firebase.performance.newTrace("FPC PLP")
    /**
     * When true, the cache lookup in onViewCreated uses an empty search text instead of searchKey.
     */
    private var isSearchByPopular: Boolean? = false
    /**
     * Information of the last page shown; its sortBy list seeds the options in the sort sheet.
     */
    private var productinfo: ProductListInformation? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Sort value sent to the API. It is set by the sort sheet, or from a sortBy link parameter but
     * only while it is still empty.
     */
    private var sortby: String = ""
    /**
     * The values "home_pearl" and "home_watches" turn off paging and hide the sort and filter bar.
     */
    private var fromScreen: String = ""
    /**
     * This field and the five promotion fields below come from the arguments. They are passed on
     * to the product detail screen and to the banner variant of the page analytics.
     */
    private var banner: String = ""
    private var promoName: String = ""
    private var creativeName: String = ""
    private var promoId: String = ""
    private var creativeSlot: String = ""
    private var locationId: String = ""
    /**
     * The same list object is handed to the adapter. Clearing or adding to it, followed by a
     * notify call, is how the grid is updated.
     */
    internal var productInfoList: ArrayList<Product> = arrayListOf()
    /**
     * Filters of the latest response, replaced on every page and passed to the filter screen.
     */
    private var filtersList: ArrayList<Filter> = arrayListOf()
    /**
     * Only ever appended to: each newly added product's sku goes in, and nothing here removes
     * entries.
     */
    private val skuListItems: ArrayList<String?> = arrayListOf()
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Filled once from productinfo the first time the sort sheet opens, then reused.
     */
    private var sortedList: ArrayList<SortBy> = ArrayList()
    /**
     * An empty value means category browsing by link; any other value sends requests to the search
     * API instead.
     */
    private var searchKey: String = ""

    /**
     * Parent job of uiScope. Cancelling it in onDestroy cancels every coroutine launched on that
     * scope.
     */
    val job: CompletableJob = Job()
    // Scope for our coroutine
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Activity-scoped ProductViewModel, so the same instance is shared with other fragments of the
     * activity. Its link and categoryName LiveData are observed in startToCallInitialApi.
     */
    lateinit var model: ProductViewModel

    /**
     * Builds a new adapter over productInfoList each time onViewCreated runs, and sets this
     * fragment as the listener for item and like taps. Turning off the item animator stops item
     * animations on the repeated notifyDataSetChanged calls, and up to 20 off-screen item views
     * are kept.
     */
    private fun initilizeRecyclerView() {
        productListPageAdapter = ProductListPageAdapter(requireActivity(), productInfoList)
        productDetailsBinding.recyclerViewProductListPage.adapter = productListPageAdapter
        productListPageAdapter.setMatchesItemClickListener(this)

        productDetailsBinding.recyclerViewProductListPage.setHasFixedSize(true)
        productDetailsBinding.recyclerViewProductListPage.setItemViewCacheSize(20)
        productDetailsBinding.recyclerViewProductListPage.isDrawingCacheEnabled = true
        productDetailsBinding.recyclerViewProductListPage.itemAnimator = null
        // The RecyclerView is retained across view recreations, so holders pooled for an earlier
        // adapter are dropped here.
        productDetailsBinding.recyclerViewProductListPage.recycledViewPool.clear()
    }

    /**
     * Runs after every onCreateView. It shows the shimmer, attaches a fresh adapter and, when no
     * products are held, reads the cached first page on the IO dispatcher; otherwise it shows the
     * retained list at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showShimmerEffect()
        initilizeRecyclerView()
        // Resets the shared ApiUtils flag that initilizeOnCreateView sets to true when the view is
        // first inflated.
        SHOULDSHOWDIALOG = false
        // The context is taken on the main thread, before the coroutine starts, so the IO block
        // does not need the fragment to still be attached.
        val context = requireContext()
        if (productInfoList.isEmpty()) {
            var cachingKey = ""
            if (this.link != null && this.link != "") {
                // Example: link "rings" on page 0 gives CATEGORIES_PLP + "_rings_0", the same form
                // update() uses when it stores the network response.
                cachingKey = CATEGORIES_PLP + "_" + link + "_" + page
            }
            uiScope.launch(Dispatchers.IO) {
                var searchText = searchKey
                // A popular-search entry looks up the cache with an empty search text.
                if (isSearchByPopular == true) {
                    searchText = ""
                }
                val response =
                    DatabaseHelper.getInstance(context)?.getCachingData(
                        cachingKey,
                        SEARCH_TYPE_FPC,
                        searchText
                    )
                // The cache is read on IO, and the result is handled on Main because it touches
                // the adapter and the views.
                withContext(Dispatchers.Main) {
                    // Show the cached first page while the fresh data is loading (only while it
                    // is: a fresher page already shown is not replaced by the cached one)
                    val cachedResponse = response?.get(cachingKey)
                    if (cachedResponse != null && productInfoList.isEmpty()) {
                        // Parsed with Gson into the same type the network delivers, so
                        // setProductListResponse handles cached and fresh pages alike.
                        setProductListResponse(
                            Gson().fromJson(
                                cachedResponse.toString(),
                                ProductListInformationRequest::class.java
                            )
                        )
                    }
                }
            }
        } else {
            // Products are already held, for example when the fragment returns from the back stack
            // with its retained view, so the shimmer is replaced at once without a reload.
            showOriginalView()
        }
        // Created only once; later onViewCreated calls reuse it because the same RecyclerView is
        // kept.
        if (this.layoutManagerCount == null) {
            this.layoutManagerCount = initilizeRecyclerViewLayout()
        }

        // setViewsClickListener clears old scroll listeners before adding its own, so repeated
        // calls do not stack them.
        setViewsClickListener(layoutManagerCount!!)
        (activity as MainActivity).visibilityGuestUser("fromshop")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModelProvider is keyed on the activity, so the model outlives this fragment. The
        // !! throws if the fragment has no activity.
        this.model = activity?.let { ViewModelProvider(it).get(ProductViewModel::class.java) }!!

    }

    /**
     * Inflates only on the first call, then on every call resets its state, reads the arguments
     * and loads data. Any exception inside the try, such as a missing required argument in
     * fetchArgumentsData, ends that block without loading, and the retained view is still
     * returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            initilizeOnCreateView(inflater)
        }

        // Reads productDetailsBinding, so it must run after initilizeOnCreateView has inflated the
        // layout at least once.
        setInitialValues()

        (activity as MainActivity).showBottomNavigation()

        try {
            fetchArgumentsData()
            // The filtered page is rebuilt from the cache. setInitialViewsData is skipped in this
            // branch, but navController is still set by setInitialValues.
            if (showFilter) {
                showAlreadyFilteredDataFromCaching()
            } else {
                // A non-empty list means the retained view already holds products, so no first
                // request is made.
                if (productInfoList.isEmpty()) {
                    startToCallInitialApi()
                }
                setInitialViewsData()
            }

        } catch (e: Exception) {

        }

        // Sends a journey log with the link, filter, sort, search key and page held at this point.
        uploadUserFullJoruneyLogs(JsonObject())
        return mView
    }

    private fun setViewsClickListener(layoutManagerCount: CustomGirdLayoutManager) {
        // Tapping the product counter scrolls the grid back to the first item.
        productDetailsBinding.constProductcountlayout.setOnClickListener {
            productDetailsBinding.recyclerViewProductListPage.smoothScrollToPosition(
                0
            )
        }

        productDetailsBinding.constraintLayoutSort.setOnClickListener {
            showSoryByBottomSheet()
        }
        // Runs on every onViewCreated for the same RecyclerView, so earlier scroll listeners are
        // removed before the new one is added.
        productDetailsBinding.recyclerViewProductListPage.clearOnScrollListeners()
        productDetailsBinding.recyclerViewProductListPage.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView
                    .layoutManager as LinearLayoutManager?
                val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

                // MainActivity gets 0 while the first item's placeholder view is at least partly
                // on screen, and 1 in every other case.
                val viewholder =
                    (recyclerView.adapter as ProductListPageAdapter).fetchFirstItemViewHolder()
                if (firstVisibleItemPosition == 0) {
                    if (isViewOnScreen(viewholder?.listItemPlaceHolder)) {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                } else {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                }
                // Downward scroll. The label shows the last completely visible position plus one.
                // Example: positions 0 to 9 fully visible gives index 10, label "10/120", and
                // INDEXCOUNT saved as 10. Values up to 4 are shown as 4, or as the total when
                // fewer than 4 products exist.
                if (dy > 0) {
                    val lastVisibleItem = layoutManagerCount.findLastCompletelyVisibleItemPosition() + 1
                    index = lastVisibleItem
                    if (index <= 4) {
                        // An index of 0 means no item is completely visible, since the layout
                        // manager returns -1. The label then reuses the count last saved under
                        // INDEXCOUNT.
                        if (index == 0) {
                            val labelIndexFromPref =
                                StoreSharedPrefData.INSTANCE.getPref(INDEXCOUNT, "", context).toString()
                                    .toInt()
                            if (totalProductCount >= labelIndexFromPref) {
                                productDetailsBinding.textViewTotalResultCount.text =
                                    "" + labelIndexFromPref + "/" + totalProductCount
                            }

                        } else {
                            if (totalProductCount >= 4) {
                                productDetailsBinding.textViewTotalResultCount.text =
                                    "4" + "/" + totalProductCount
                                StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,4, requireContext())
                            } else {
                                productDetailsBinding.textViewTotalResultCount.text =
                                    totalProductCount.toString() + "/" + totalProductCount
                            }

                        }
                    } else {
                        productDetailsBinding.textViewTotalResultCount.text =
                            index.toString() + "/" + totalProductCount
                        StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,index, requireContext())
                    }

                    // Next page only when no request is pending and the list does not come from
                    // the home collections. Example: 40 items and lastVisibleItem 36 gives 36 >=
                    // 36, so page + 1 is requested.
                    if (!booleanScrollFlag && !fromScreen.equals("home_pearl", ignoreCase = true) && !fromScreen.equals("home_watches", ignoreCase = true)){
                        if (lastVisibleItem >= layoutManagerCount.itemCount - 4) {
                            // Set before the request so the scroll events that follow do not fire
                            // duplicate requests.
                            booleanScrollFlag = true
                            // Incremented before the request; update() decrements it again if the
                            // list or search request fails.
                            page += 1
                            productDetailsBinding.prgressbar?.visibility = View.VISIBLE
                            if (searchKey == "") {
                                // A link that carries parameters goes through stripQueryParam,
                                // which may also change sortby, the stored category filter and
                                // page before it calls loadProductListApi.
                                if (link!!.contains("?") || link!!.contains("&")) {
                                    stripQueryParam()
                                } else {
                                    loadProductListApi()
                                }
                            } else {
                                loadSearchListAPi()
                            }
                        }
                    }
                }

                // Upward scroll updates the label in the same way as a downward scroll, but never
                // loads more items.
                if (dy < 0) {
                    val lastVisibleItem = layoutManagerCount.findLastCompletelyVisibleItemPosition() + 1
                    index = lastVisibleItem
                    if (index <= 4) {

                        if (index == 0) {
                            val labelIndexFromPref =
                                StoreSharedPrefData.INSTANCE.getPref(INDEXCOUNT, "", context).toString()
                                    .toInt()
                            if (totalProductCount >= labelIndexFromPref) {
                                productDetailsBinding.textViewTotalResultCount.text =
                                    "" + labelIndexFromPref + "/" + totalProductCount
                            }

                        } else {
                            if (totalProductCount >= 4) {
                                productDetailsBinding.textViewTotalResultCount.text =
                                    "4" + "/" + totalProductCount

                                StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,4, requireContext())
                            } else {
                                productDetailsBinding.textViewTotalResultCount.text =
                                    totalProductCount.toString() + "/" + totalProductCount
                            }

                        }
                    } else {

                        productDetailsBinding.textViewTotalResultCount.text =
                            index.toString() + "/" + totalProductCount
                        StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,index, requireContext())
                    }

                }
            }
        })

        // Opens the filter screen only when the last response had filters. The link, category
        // name, filters, search flag and search key go in the bundle given to navigate.
        productDetailsBinding.constraintLayoutFilter.setOnClickListener {

            try {
                if (productDetailsBinding.recyclerViewProductListPage != null) {
                    productDetailsBinding.recyclerViewProductListPage.recycledViewPool.clear()
                    productListPageAdapter.notifyDataSetChanged()
                }


                if (this.filtersList.isNotEmpty()) {
                    val productListFilterFragment = ProductListFilterFragment()
                    val bundle = Bundle()
                    bundle.putString("link", this.link)
                    bundle.putString("categoryName", this.categoryName)
                    bundle.putSerializable("filters", this.filtersList)
                    bundle.putBoolean("isFromSearch", this.isFromSearch)
                    bundle.putString("searchKey", this.searchKey)
                    productListFilterFragment.arguments = bundle
                    // The list is emptied so that, on return, onCreateView and onViewCreated treat
                    // the screen as empty and load it again.
                    this.productInfoList.clear()

                    navController.navigate(R.id.productListFilterFragment, bundle)
                }
            } catch (e: Exception) {

            }
        }

    }

    /**
     * True only for a non-null view of which getGlobalVisibleRect reports some part visible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null)
            return false
        if (!view.getGlobalVisibleRect(Rect())) {
            return false
        }
        return true
    }


    /**
     * Sets up the toolbar for the category, clears the paging flag and prepares a bottom sheet
     * dialog.
     */
    private fun setInitialViewsData() {
        booleanScrollFlag = false
        navController = findNavController()
        setMenuenable(true)
        setHeaderTitle(categoryName)
        showLogo(false)
        showMenu(true)
        setBackenable(true)
        setCloseenable(false)

        (activity as MainActivity).activityBinding.toolbarMain.tvToolbarTitle.text = categoryName

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)


    }

    /**
     * Resets INDEXCOUNT to 4 and resets page and index, then requests page 0 by link or by search
     * key. Any exception is swallowed.
     */
    private fun startToCallInitialApi() {
        StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,4, requireContext())
        try {

            page = 0
            index = 0
            // LiveData delivers to an observer only once its owner is started, so the request
            // below uses the link read from the arguments. The observed values update link and
            // categoryName later.
            model.getLink()?.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer<String?> {
                    link = it
                })
            model.getcategoryName()?.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer<String?> {
                    categoryName = it
                })

            // A filter left from an earlier request clears the list, so the reload does not merge
            // with the old products.
            if (filter != "") {
                productInfoList.clear()
            }
            if (searchKey == "") {
                if (link!!.contains("?") || link!!.contains("&")) {
                    stripQueryParam()
                } else {
                    loadProductListApi()
                }
            } else {
                loadSearchListAPi()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Rebuilds the filtered page from the cache key for the current link and page. Example: link
     * "rings" with page 0 gives CATEGORIES_PLP + "_rings_0". When nothing is cached, it only swaps
     * the shimmer for the empty grid.
     */
    private fun showAlreadyFilteredDataFromCaching() {
        val context = requireContext()
        uiScope.launch(Dispatchers.IO) {
            val cachingKey = CATEGORIES_PLP + "_" + link + "_" + page
            val response =
                DatabaseHelper.getInstance(context)?.getCachingData(
                    cachingKey,
                    SEARCH_TYPE_FPC,
                    searchKey
                )
            withContext(Dispatchers.Main) {
                val cachedResponse = response?.get(cachingKey)
                if (cachedResponse != null) {
                    setProductListResponse(
                        Gson().fromJson(
                            cachedResponse.toString(),
                            ProductListInformationRequest::class.java
                        )
                    )
                } else {
                    showOriginalView()
                }
            }
        }

    }

    /**
     * Reads the navigation arguments into fields and logs the screen view as "PLP-" followed by
     * the category name.
     */
    private fun fetchArgumentsData() {
        this.link = if (arguments?.getString("link") != null) {
            if (arguments?.getString("link").equals("null")) {
                ""
            } else {
                arguments?.getString("link")
            }
        } else {
            ""
        }

        // A link without "filter" clears the stored category filter, so one from an earlier
        // category is not appended in loadProductListApi.
        if (this.link == null || !this.link!!.contains("filter")) {
            StoreSharedPrefData.INSTANCE.savePrefValue("FILTERFROMCATEGORY", "", requireActivity())
        }

        isSearchByPopular = arguments?.getBoolean("isSearchByPopular", false)

        this.categoryName = arguments?.getString("categoryName")
        // These !! make showFilter, searchKey and fromScreen required. getString returns null for
        // a missing key, and the resulting exception is caught in onCreateView.
        this.showFilter = arguments?.getBoolean("showFilter")!!
        this.searchKey = arguments?.getString("searchKey")!!
        this.fromScreen = arguments?.getString("fromScreen")!!
        // The promotion fields are optional. The first missing one stops the remaining assignments
        // and leaves those fields at their previous values.
        try {

            banner = arguments?.getString("banner")!!
            promoName = arguments?.getString("promoName")!!
            creativeName = arguments?.getString("creativeName")!!
            promoId = arguments?.getString("promoId")!!
            creativeSlot = arguments?.getString("creativeSlot")!!
            locationId = arguments?.getString("locationId")!!

        } catch (e: java.lang.Exception) {
        }

        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic,
            "PLP-$categoryName",
            "ProductListPageFragment",
            (activity as MainActivity).APP_UI_VERSION
        )
    }

    /**
     * Clears the paging flag, binds navController and Analytics, and starts the trace. labelIndex
     * takes the number before "/" in the counter label; for example, "12/120" gives 12.
     */
    private fun setInitialValues() {
        booleanScrollFlag = false
        navController = findNavController()
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())

        trace?.start()
        var index = productDetailsBinding.textViewTotalResultCount.text

        labelIndex = index.split("/")[0].toInt()

    }

    /**
     * Inflates with no parent, then creates the view model directly rather than through a
     * provider. Registering this fragment as its observer is what routes every response into
     * update().
     */
    private fun initilizeOnCreateView(inflater: LayoutInflater) {

        productDetailsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_list_page,
            null,
            false
        )
        mView = productDetailsBinding.root

        productListViewModel = ProductListInformationViewmodel(context)
        productDetailsBinding.viewmodel = productListViewModel
        productListViewModel.addObserver(this)
        SHOULDSHOWDIALOG = true
    }

    /**
     * Two-column grid. The spacing decoration is added only when none is present, because the same
     * RecyclerView comes back on later view creations.
     */
    private fun initilizeRecyclerViewLayout(): CustomGirdLayoutManager {
        layoutManager = CustomGirdLayoutManager(activity, 2)
        if (productDetailsBinding.recyclerViewProductListPage.itemDecorationCount < 1)
            productDetailsBinding.recyclerViewProductListPage.addItemDecoration(
                ItemDecorationAlbumColumns(
                    resources.getDimensionPixelSize(R.dimen.photos_list_spacing),
                    resources.getInteger(R.integer.tab_list_preview_columns)
                )
            )
        productDetailsBinding.recyclerViewProductListPage.layoutManager = layoutManager
        return productDetailsBinding.recyclerViewProductListPage.layoutManager as CustomGirdLayoutManager
    }

    /**
     * Adds the user name, email, link, filter, sort, search key and page to the given object
     * before updateLogData sends it. Any failure, such as a null link, drops the log silently.
     */
    private fun uploadUserFullJoruneyLogs(logJsonObject: JsonObject) {
        try {
            val userName = StoreSharedPrefData.INSTANCE.getPref(USERNAME, "", context) as String
            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "ProductListPageFragment")
            logJsonObject.addProperty("userName", userName)
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(USEREMAIL, "", context) as String
            )
            logJsonObject.addProperty("product_id", this.link!!.trim())
            logJsonObject.addProperty("filters", this.filter)
            logJsonObject.addProperty("sortby", this.sortby.trim())
            logJsonObject.addProperty("searchKey", this.searchKey.trim())
            logJsonObject.addProperty("page", this.page)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the list from homeResponseModel instead of the API, and only for page 0. home_pearl
     * takes christmasCollection and home_watches takes handbags. The sort and filter bar is hidden
     * in both cases.
     */
    internal fun loadHomeCategoryData() {
        productDetailsBinding.constraintLayoutSortFilter.visibility = View.GONE
        if (fromScreen.equals("home_pearl", ignoreCase = true)) {
            StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,4, requireContext())
            try {
                if (page == 0.toLong()) {
                    productInfoList.clear()
                    productInfoList.addAll(homeResponseModel!!.christmasCollection?.content?.products ?: emptyList())
                    productListPageAdapter.notifyDataSetChanged()
                    showOriginalView()
                    totalProductCount = homeResponseModel!!.christmasCollection?.content?.totalProduct
                            ?: 0
                    setInitialVisibileItemsIndex()
                }
            } catch (e: Exception) {
            }
        } else if (fromScreen.equals("home_watches", ignoreCase = true)) {
            StoreSharedPrefData.INSTANCE.savePrefValue(INDEXCOUNT,4, requireContext())
            try {
                if (page == 0.toLong()) {
                    productInfoList.clear()
                    productInfoList.addAll(homeResponseModel!!.handbags?.content?.products ?: emptyList())
                    productListPageAdapter.notifyDataSetChanged()
                    showOriginalView()
                    totalProductCount = homeResponseModel!!.handbags?.content?.totalProduct ?: 0
                    setInitialVisibileItemsIndex()
                }
            } catch (e: Exception) {
            }
        }


    }

    /**
     * Applies only on page 0. An index above 4 is shown as is; otherwise the label shows 4, or the
     * total when fewer than 4 exist. Example: 3 products gives "3/3".
     */
    private fun setInitialVisibileItemsIndex() {
        if (page < 1) {
            if (index > 4) {
                productDetailsBinding.textViewTotalResultCount.text =
                    "" + index + "/" + totalProductCount
            } else {
                if (totalProductCount >= 4) {
                    productDetailsBinding.textViewTotalResultCount.text =
                        "4" + "/" + totalProductCount
                } else {
                    productDetailsBinding.textViewTotalResultCount.text =
                        "" + totalProductCount + "/" + totalProductCount
                }

            }
        }
    }

    /**
     * Skipped while the fragment is detached, which covers calls that arrive late. The filter is
     * Constants.filterItems without "*" and trimmed, with the stored category filter appended.
     * Every "&" becomes "#" before the request.
     */
    fun loadProductListApi() {
        if (isAdded) {
            filter = Constants.filterItems.replace("*", "")
            filter = filter!!.trim()
            filter = filter!!.replace("*", "")
            filter = filter!!.trim()

            val filterfromCategory =
                StoreSharedPrefData.INSTANCE.getPref("FILTERFROMCATEGORY", "", context) as String
            // When both carry a price part, only the category's price part is removed. Example:
            // "type=ring:price=0-50:metal=gold" splits on ":" and is rejoined as
            // "type=ring:metal=gold".
            if (filter!!.contains(":price=") && filterfromCategory.contains(":price=")) {

                // Drop the category's own price part so the selected price filter wins
                val fitlerSecond = filterfromCategory.split(":")
                var correctSecondPartOfFilter = ""
                for (subFilter in fitlerSecond) {
                    if (!subFilter.contains("price=")) {
                        correctSecondPartOfFilter =
                            if (correctSecondPartOfFilter.isEmpty()) subFilter else {
                                "$correctSecondPartOfFilter:$subFilter"
                            }
                    }
                }
                filter = filter + correctSecondPartOfFilter
            } else {
                filter = filter + filterfromCategory
            }
            filter = filter!!.replace("&", "#")
            productListViewModel.callProductListInformationApi(
                link!!.trim(),
                filter!!.trim(),
                sortby.trim(),
                page
            )
        }
    }

    /**
     * The shimmer is shown only for a first load, not while paging. Unlike loadProductListApi, the
     * stored category filter is not appended here.
     */
    private fun loadSearchListAPi() {
        if (isAdded) {
            if (!booleanScrollFlag) {
                showShimmerEffect()
            }
            filter = Constants.filterItems.replace("*", "")
            filter = filter!!.trim()
            productListViewModel.callSearchListInformationApi(
                searchKey,
                filter!!.trim(),
                sortby.trim(),
                page
            )
        }

    }

    /**
     * Stores the tapped position in ApiUtils.PLPItemPosition, then opens the product detail
     * screen. The third argument is the category name when browsing and the search key when
     * searching.
     */
    override fun onItemClick(position: String, sku: String) {

        ApiUtils.PLPItemPosition = position

            if (searchKey == "") {
                try {
                    findNavController().safeNavigate(
                        ProductListPageFragmentDirections.productListPageFragmentToProductDetailFragment(
                            position,
                            sku,
                            categoryName.toString(),
                            "",
                            banner,
                            promoName,
                            creativeName,
                            promoId,
                            creativeSlot,
                            locationId,

                            )
                    )

                } catch (e: IllegalArgumentException) {

                }
            } else {
                try {
                    findNavController().safeNavigate(
                        ProductListPageFragmentDirections.productListPageFragmentToProductDetailFragment(
                            position,
                            sku,
                            (searchKey),
                            "",
                            banner,
                            promoName,
                            creativeName,
                            promoId,
                            creativeSlot,
                            locationId,

                            )
                    )

                } catch (e: IllegalArgumentException) {
                }

        }


    }


    /**
     * Navigates only when the current destination defines the action. When it does not, for
     * example after the screen has already moved on, the call does nothing.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Shows a progress dialog, stores the sku under LIKELISTIDTOKEN and asks the view model to
     * like it. update() later closes the dialog when the LikeListPostResponse arrives. The
     * analytics price drops "£" before parsing; for example, "£49.99" gives 49.99.
     */
    override fun onLikeItemClick(position: String, sku: String, productInfo: ProductInfo) {
        wishlistProductInfo = productInfo
        Constants.getInstance()
            ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        StoreSharedPrefData.INSTANCE.savePrefValue(LIKELISTIDTOKEN, sku, requireContext())
        var likeListItems: ArrayList<Bundle> = ArrayList()
        productListViewModel.likeProduct(sku)
        var price: String = wishlistProductInfo?.price?.current!!.replace("£", "")
        val bundle = Bundle()


        bundle.putString("item_id", wishlistProductInfo?.sku)
        bundle.putString("item_name", wishlistProductInfo?.name)
        bundle.putString("item_category", categoryName)
        bundle.putString("item_variant", wishlistProductInfo?.productListId)
        bundle.putString("currency", "GBP")
        bundle.putString("item_brand", wishlistProductInfo?.articleType)
        bundle.putDouble("price", price.toDouble())
        likeListItems.add(bundle)
        FirebaseEvents.logAddLikeListclickUpdate(firebaseAnalytic, likeListItems, price)

    }

    /**
     * Dispatches every view-model result by its runtime type. It acts only while the fragment is
     * attached, and any exception is swallowed.
     */
    override fun update(ob: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            try {

                // When the response calls for a new login, that check handles it and nothing else
                // runs.
                if (checkInvalidPasswordAndRedirectToLogin(response)) {
                    return
                }

                if (response is ProductListInformationRequest) {
                    productDetailsBinding.prgressbar?.visibility = View.GONE
                    if (response.productListInformation != null) {
                        (activity as MainActivity).setSearchDataOnView("")
                        trace?.stop()
                        var responseString = Gson().toJson(response)
                        val searchedHashMap = HashMap<String, String>()
                        var keyValueCachingKey = ""
                        // The && binds tighter than ||. A non-empty link gives
                        // CATEGORIES_PLP_link_page. An empty link with an empty search key stores
                        // nothing. Otherwise the key is CATEGORIES_PLP_searchKey_page; for
                        // example, search "gold" on page 2 gives CATEGORIES_PLP + "_gold_2".
                        if (this.link != null && this.link != "" || this.searchKey == "") {
                            keyValueCachingKey =
                                if (this.link != null && this.link != "") {
                                    CATEGORIES_PLP + "_" + link + "_" + page
                                } else {
                                    ""
                                }
                        } else {
                            keyValueCachingKey = CATEGORIES_PLP + "_" + searchKey + "_" + page
                        }
                        if (keyValueCachingKey != "") {
                            searchedHashMap[keyValueCachingKey] = responseString
                        }

                        val context = requireContext()
                        // The cache write runs on IO with the context captured on Main, while the
                        // page is rendered at once below.
                        uiScope.launch(Dispatchers.IO) {
                            DatabaseHelper.getInstance(context)
                                ?.setCachingAndRecentSearchData(searchedHashMap, SEARCH_TYPE_FPC, "")
                        }

                        setProductListResponse(response)
                    } else {
                        // With no product information, an empty map is still passed to the cache
                        // writer.
                        val searchedHashMap = HashMap<String, String>()
                        val context = requireContext()
                        uiScope.launch(Dispatchers.IO) {
                            DatabaseHelper.getInstance(context)
                                ?.setCachingAndRecentSearchData(searchedHashMap, SEARCH_TYPE_FPC, "")
                        }
                        val username = StoreSharedPrefData.INSTANCE.getPref(USERID, "", context) as String
                        // M1013 for a user with no stored id clears preferences and the cache
                        // directory, keeps the guest cart id and then reloads the cart.
                        if (response.error != null && response.error!!.code.equals("M1013") && username == "") {
                            // The guest cart id is read first because clearPref wipes it, and it
                            // is saved back afterwards.
                            uiScope.launch(Dispatchers.IO) {
                                val id = StoreSharedPrefData.INSTANCE.getPref(CARTID, "", context) as String
                                StoreSharedPrefData.INSTANCE.clearPref()
                                Preferences.clearPreferences(requireActivity())
                                context?.cacheDir?.deleteRecursively()
                                StoreSharedPrefData.INSTANCE.savePrefValue(CARTID, id, context)
                                withContext(Dispatchers.Main) {
                                    // The cart reload is started on Main; its result comes back
                                    // here as a CartInformationResponse.
                                    productListViewModel.callGetCartInfo(id)
                                }
                            }
                        } else {
                            // An empty answer while paging means the end was reached. An empty
                            // first load passes "no search found" arguments to the previous
                            // back-stack entry and navigates up, unless MainActivity.isFromPDP is
                            // set; onPause clears that flag.
                            if (booleanScrollFlag) {
                                Constants.getInstance()?.showToastMessage("There are no more items", context)

                                showOriginalView()
                            } else {
                                var searchKeyForScreen = searchKey
                                if (searchKeyForScreen.isEmpty() && (categoryName != null && categoryName != "")) {
                                searchKeyForScreen = categoryName!!
                                    }
                                var args = Bundle()
                                args.putString("screenType", SCREEN_TYPE_NO_SEARCH_FOUND)
                                args.putString("recentSearchedText", searchKeyForScreen)
                                if (isFromSearch) {
                                    if (!(activity as MainActivity).isFromPDP) {
                                        navController!!.previousBackStackEntry?.savedStateHandle?.set(
                                            "args",
                                            args
                                        )
                                        navController!!.navigateUp()
                                    }
                                }else{
                                    if (!(activity as MainActivity).isFromPDP) {
                                        navController!!.previousBackStackEntry?.savedStateHandle?.set(
                                            "args",
                                            args
                                        )
                                        navController!!.navigateUp()
                                    }
                                }

                            }

                        }
                    }

                } else if (response is LikeListPostResponse) {

                    // On success, closes the progress dialog, shows the added toast, logs the
                    // event and refreshes the like list. That refresh returns here as a
                    // LikeListResponseModel.
                    if (response.status) {


                        Constants.getInstance()?.cancelProgressDialog()
                        val message = getString(R.string.item_added_likelist)
                        showCustomToastMessage(message, ContextCompat.getColor(requireContext(), R.color.black),
                            ContextCompat.getColor(requireContext(), R.color.like_list_added_bg),R.drawable.ic_like_list_added, context)
                        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                        FirebaseEvents.logAddtowishlist(firebaseAnalytic,(activity as MainActivity).APP_UI_VERSION)
                        productListViewModel.callLikeListInformationApi()


                    } else {
                        // M1013 sends the user to login; any other failure shows a toast asking to
                        // log in again.
                        if (response.error.code.equals("M1013")) {
                            Constants.getInstance()?.cancelProgressDialog()
                            showOriginalView()
                            screendirectTologin()

                        } else {
                            Constants.getInstance()?.cancelProgressDialog()
                            showOriginalView()
                            showToastMessage("Login Again To Conitnue", context)

                        }
                    }
                } else if (response is CartInformationResponse) {

                    // Updates the home cart slot, the stored product total and the badge from the
                    // order summary.
                    if (response.getCartInformation != null) {
                        (activity as MainActivity).updateCartDetailsForHomePageSlot(
                            response.getCartInformation
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            CARTTOTALPRODUCT,
                            response.getCartInformation.orderSummary.totalProduct.toLong(),
                            requireContext()
                        )

                        (activity as MainActivity).mCartItemCount =
                            response.getCartInformation.orderSummary.totalProduct.toInt()
                        (activity as MainActivity).setupBadge()

                    } else {
                        // M3009 zeroes the stored cart total, clears the cart id and the count,
                        // and then redraws the badge on Main.
                        if (response.error?.code.equals("M3009")) {
                            uiScope.launch(Dispatchers.IO) {
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    CARTTOTALPRODUCT,
                                    0L,
                                    requireContext()
                                )

                                StoreSharedPrefData.INSTANCE.clearCartId()
                                (activity as MainActivity).mCartItemCount = 0

                                withContext(Dispatchers.Main) {

                                    (activity as MainActivity).setupBadge()
                                }
                            }
                    }
                }

                } else if (response is LikeListResponseModel) {

                    // The like badge is shown with totalLikelist while any liked product exists,
                    // and hidden otherwise.
                    if (response.products != null) {
                        if (response.products!!.size > 0) {
                            (activity as MainActivity).activityBinding.likecount.visibility =
                                View.VISIBLE
                            (activity as MainActivity).activityBinding.likecount.text =
                                response.totalLikelist.toString()
                            (activity as MainActivity).setBadgeColor()
                        } else {
                            (activity as MainActivity).activityBinding.likecount.visibility =
                                View.GONE
                        }
                    } else {
                        // A missing product list with no error object shows the generic failure
                        // toast.
                        if (response.error == null) {
                            showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                        }
                    }


                } else if (response is ErrorHandler) {

                    // Clears every loading indicator before logging the error.
                    productDetailsBinding.prgressbar?.visibility = View.GONE
                    showOriginalView()
                    Constants.getInstance()?.cancelProgressDialog()
                    // A failed next-page request is undone so the page can be asked for again.
                    if (booleanScrollFlag && (response.requestType == Request.PRODUCTLISTINFORMATION || response.requestType == Request.PRODUCTSEARCHINFORMATION)) {
                        booleanScrollFlag = false
                        if (page > 0) {
                            page -= 1
                        }
                    }
                    // A missing request type is logged under the ERROR_FPC_PLP step name.
                    var requestStep = response.requestType
                    if (requestStep == null) {
                        requestStep = LOG_STEP_NAME.ERROR_FPC_PLP.stepName

                    }

                    // A non-string error is logged as "UNKNOWN_ERROR".
                    val errorMessage = if (response.error is String)
                        response.error
                    else
                        "UNKNOWN_ERROR"
                    var errorLogObject = JsonObject()

                    errorLogObject.addProperty("step", requestStep)
                    errorLogObject.addProperty("error", errorMessage)
                    updateLogData(errorLogObject)
                }

            } catch (e: Exception) {

            }
        }

    }

    override fun onDestroy() {
        // Clear our job when the fragment is destroyed to avoid memory leaks
        job.cancel()

        super.onDestroy()
    }

    private fun screendirectTologin() {
        val loginFragmentDirections =
            ProductListPageFragmentDirections.actionProductListPageFragmentToLoginFragment()
        navController!!.navigate(loginFragmentDirections)
    }

    /**
     * Opens only when products exist. A new binding and dialog are built each time, and the
     * adapter calls onClick when an option is chosen.
     */
    private fun showSoryByBottomSheet() {
        if (!productInfoList.isNullOrEmpty()) {
            val inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            bottomSheetSortbyBinding =
                DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_sortby, null, false)

            bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }


            if (sortedList.size == 0) {
                // Needs productinfo from a loaded page; the options are copied once and reused on
                // later openings.
                sortedList = productinfo?.sortBy as ArrayList<SortBy>
            }


            sortbyAdapter = context?.let { SortbyAdapter(it, sortedList) }!!
            sortbyAdapter.setMatchesItemClickListener(this)

            val layoutManager: CustomGirdLayoutManager =
                CustomGirdLayoutManager(context, 1).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }

            bottomSheetSortbyBinding.rvSort.layoutManager = layoutManager
            bottomSheetSortbyBinding.rvSort.isNestedScrollingEnabled = false
            bottomSheetSortbyBinding.rvSort.adapter = sortbyAdapter

            bottomSheetDialog?.onSaveInstanceState()?.clear()
            bottomSheetDialog?.setContentView(bottomSheetSortbyBinding.root)
            // Once shown, the sheet is expanded fully, using the content root's parent as the
            // sheet view.
            bottomSheetDialog?.setOnShowListener {
                val d = bottomSheetSortbyBinding.root.parent as View
                BottomSheetBehavior.from(d)
                    .setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            bottomSheetDialog?.show()

        }
    }

    /**
     * True for screen size classes large and above.
     */
    private fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Called with the sort value and its label. The sheet is closed at once, and after 1000 ms on
     * the main looper the list, label, index and page are reset and page 0 is requested with the
     * new sort.
     */
    override fun onClick(value: String?, s: String?) {
        showShimmerEffect()

        bottomSheetDialog?.hide()
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        Handler(Looper.getMainLooper()).postDelayed({

            productInfoList.clear()
            // Only the first character is capitalised; for example, "price low" becomes "Price
            // low".
            productDetailsBinding.textViewSort.text = s?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
            sortby = value.toString()
            index = 0
            page = 0
            productDetailsBinding.recyclerViewProductListPage.recycledViewPool.clear()
            // Catches a sheet opened again during the one-second delay, which would have set a new
            // dialog after the field was cleared above.
            if (bottomSheetDialog != null) {
                if (bottomSheetDialog!!.isShowing) {
                    bottomSheetDialog?.hide()
                    bottomSheetDialog?.dismiss()
                    bottomSheetDialog = null
                }
            }
            System.gc()
            productListPageAdapter.notifyDataSetChanged()
            if (searchKey == "") {
                loadProductListApi()
            } else {

                loadSearchListAPi()
            }
        }, 1000)
    }

    /**
     * Resets the toolbar and refreshes the cart count. A pending Constants.loggedInAPICall is
     * consumed by one cart reload. The header shows the search key whenever searching, and the
     * category name otherwise.
     */
    override fun onResume() {
        super.onResume()


        System.gc()
        (activity as MainActivity).initToolBar()
        setMenuenable(true)
        showLogo(false)
        showMenu(true)
        setBackenable(true)
        setCloseenable(false)
        if (Constants.loggedInAPICall) {
            Constants.loggedInAPICall = false
            loadCartInfoApi()
        }
        LogDebugUtils.logDebug("calling", "OnResume")
        Constants.getInstance()?.updateCartCount(requireContext())
        if (!isFromSearch && searchKey == "") {
            setHeaderTitle(categoryName)
        } else {
            setHeaderTitle(searchKey)

        }
    }

    /**
     * Reads the stored cart id; the result returns through update() as a CartInformationResponse.
     */
    private fun loadCartInfoApi() {
        val cartId = StoreSharedPrefData.INSTANCE.getPref(CARTID, "", context) as String
        this.productListViewModel.callGetCartInfo(cartId)
    }

    /**
     * Splits the link on "&". Example: "rings&sortBy=price_asc&filter=a=b&page=2" leaves link
     * "rings", sets sortby to "price_asc" when it was empty, stores "a=b" as the category filter
     * and sets page to 2. Extra "=" signs stay in the value, and a non-numeric page gives 0.
     */
    private fun stripQueryParam() {
        val stripParam = link!!.split("&")

        if (stripParam.size > 1) {
            stripParam.forEach {
                val entities = it.split("=").toTypedArray()
                var key = ""
                var builder = StringBuilder()
                if (entities.size > 1) {
                    key = entities[0]
                    if (entities.size > 2) {
                        for (i in 1 until entities.size) {
                            builder.append("=" + entities[i])
                        }
                        builder.deleteCharAt(0)
                    } else {
                        builder.append(entities[1])
                    }
                }

                if ("sortBy".equals(key, ignoreCase = true) && TextUtils.isEmpty(sortby)) {
                    sortby = builder.toString()
                }
                if ("filter".equals(key, ignoreCase = true)) {
                    StoreSharedPrefData.INSTANCE
                        .savePrefValue("FILTERFROMCATEGORY", builder.toString(), requireActivity())
                }
                if ("page".equals(key, ignoreCase = true))
                    page = try {
                        builder.toString().toInt().toLong()
                    } catch (e: Exception) {
                        0
                    }
            }
        }
        link = stripParam[0]
        loadProductListApi()
    }

    /**
     * Renders a page from the network or the cache. Page 0 replaces the list, and later pages are
     * appended. It also updates the totals, filters, counter label and page analytics, and clears
     * booleanScrollFlag so paging can continue.
     */
    internal fun setProductListResponse(response: ProductListInformationRequest){
        try {
            System.gc()
            if (page == 0.toLong()) {
                productInfoList.clear()
            }
            totalProductCount = response.productListInformation.totalProduct
            totalPages = response.productListInformation.totalPages!!
            // Skip products that are already in the list
            for (product in response.productListInformation.products) {
                var isAlreadyPresent = false
                if (productInfoList.isNotEmpty()) {
                    for (existProduct in productInfoList) {
                        if (product.productInfo?.sku == existProduct.productInfo!!.sku) {
                            isAlreadyPresent = true
                            break
                        }
                    }
                }
                if (!isAlreadyPresent) {
                    productInfoList.add(product)
                    skuListItems.add(product.productInfo!!.sku)
                    // index grows only for new products among the first four positions of this
                    // response, and it feeds the label below.
                    if (response.productListInformation.products.indexOf(product) < 4) {
                        index++
                    }
                }

            }
            filtersList.clear()
            filtersList.addAll(response.productListInformation.filter!!)
            productListPageAdapter.notifyDataSetChanged()
            System.gc()
            productListPageAdapter.notifyItemRangeInserted(0, productInfoList.size)
            productListPageAdapter.notifyDataSetChanged()


            productinfo = response.productListInformation
            booleanScrollFlag = false
            // Page 0 only. An index under 4 is shown as is; otherwise the label shows 4, or the
            // total when fewer than 4 exist. Example: a first page of 2 products gives "2/2".
            if (page < 1) {
                if (index < 4) {
                    productDetailsBinding.textViewTotalResultCount.text =
                        "" + index + "/" + totalProductCount
                } else {
                    if (totalProductCount >= 4) {
                        productDetailsBinding.textViewTotalResultCount.text =
                            "4" + "/" + totalProductCount
                    } else {
                        productDetailsBinding.textViewTotalResultCount.text =
                            "" + totalProductCount + "/" + totalProductCount
                    }

                }
            }
            showOriginalView()

            var price: String?
            var likeListItems: ArrayList<Bundle> = ArrayList()

            // Every product of the response is logged, including ones skipped above as duplicates.
            for (product in response.productListInformation.products) {
                val bundle = Bundle()
                price = product.productInfo?.price?.current?.replace("£", "")
                bundle.putString("item_id", product.productInfo?.sku)
                bundle.putString("item_name", product.productInfo?.name)
                bundle.putString("item_category", categoryName)
                bundle.putString("item_variant", product.productInfo?.productListId)
                bundle.putString("currency", "GBP")
                bundle.putString("item_brand", product.productInfo?.articleType)
                bundle.putDouble("price", price!!.toDouble())
                likeListItems.add(bundle)
            }

            // The banner variant adds the promotion fields taken from the arguments.
            if (banner == "BANNER") {
                FirebaseEvents.logPlpScreenviewWithBannerUpdate(
                    firebaseAnalytic,
                    likeListItems,
                    promoName,
                    creativeName,
                    promoId,
                    creativeSlot,
                    locationId
                )
            } else {
                FirebaseEvents.logPlpScreenviewUpdate(firebaseAnalytic, likeListItems)
            }





        } catch (e: Exception) {
            // Any failure while rendering still replaces the shimmer and closes a progress dialog.
            showOriginalView()
            Constants.getInstance()?.cancelProgressDialog()
        }
    }

    override fun onPause() {
        // onPause clears the MainActivity flag that update() checks before navigating up on an
        // empty result, and cancels any toast still showing.
        super.onPause()
        (activity as MainActivity).isFromPDP = false


        Constants.getInstance()?.cancelToast()

    }

    /**
     * Hides the shimmer and shows the grid, counter and sort and filter bar; the bar stays hidden
     * for the two home collections.
     */
    internal fun showOriginalView() {
        productDetailsBinding.shimmerLayout?.run {
            stopShimmer()
            visibility = View.GONE
        }
        productDetailsBinding.recyclerViewProductListPage.visibility = View.VISIBLE
        productDetailsBinding.constProductcountlayout.visibility = View.VISIBLE
        productDetailsBinding.constraintLayoutSortFilter.visibility = View.VISIBLE

        if (fromScreen.equals("home_pearl", ignoreCase = true)  || fromScreen.equals(
                "home_watches",
                ignoreCase = true
            )) {
            productDetailsBinding.constraintLayoutSortFilter.visibility = View.GONE
        }


    }

    /**
     * Reverse of showOriginalView: hides the content and runs the shimmer until data arrives.
     */
    private fun showShimmerEffect() {
        productDetailsBinding.recyclerViewProductListPage.visibility = View.GONE
        productDetailsBinding.constProductcountlayout.visibility = View.GONE
        productDetailsBinding.constraintLayoutSortFilter.visibility = View.GONE
        productDetailsBinding.shimmerLayout?.visibility = View.VISIBLE
        productDetailsBinding.shimmerLayout?.run { startShimmer() }
    }


}
