/*
 * Runs the search screen. While the field is empty it shows recent searches, popular searches, a
 * banner, category tiles and a product slider; while the user types it shows category and product
 * suggestions. SearchViewModel reports results through update(), and its handlers insert, replace
 * or drop typed sections of searchPageDataList, then push that list to SearchPageDataAdapter. Slot
 * and popular-suggestion data first come from a local cache parsed in onCreateView, are replaced
 * when fresh responses arrive, and are written back once both fresh responses are in. The search
 * field and voice icon belong to MainActivity's toolbar, so listeners are attached in
 * onViewCreated and the text watcher is removed in onDestroyView.
 */
package com.dorleza.ui.fragments.search

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentSearchBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.MainAfBanners
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.home.TitleHeader
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.search.SearchCategorySuggestion
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.repository.model.responseModel.search.SearchListItem
import com.dorleza.repository.model.responseModel.search.SearchProductSuggestion
import com.dorleza.repository.model.responseModel.search.SearchSlotResponse
import com.dorleza.repository.model.responseModel.search.SearchSuggestionResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.search.SearchPageDataAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewContentSlotHeading
import com.dorleza.ui.customview.search.CustomViewNoResultFoundSearches
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.search.SearchViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.widgets.AppEditTextViewOpenSemiBold
import com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.search.SearchCustomListAdapter
import com.dorleza.ui.adapter.search.SearchProductSuggestionListAdapter
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements every click interface the list's adapters and custom views need, so addAdapterToView
 * can pass this fragment for all eight listener arguments; java.util.Observer lets SearchViewModel
 * deliver results to update().
 */
class SearchFragment : BaseFragment(), Observer,
    HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    CustomViewContentSlotHeading.HeadingItemClickListener,
    BaseCustomView.BaseCallbackListener,
    HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    SearchCustomListAdapter.SearchListItemClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener,
    CustomViewNoResultFoundSearches.NoResultFoundItemClickListener,
    SearchProductSuggestionListAdapter.ProductSuggestionItemClickListener {

    private lateinit var navController: NavController
    private lateinit var _binding: FragmentSearchBinding
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Slot and popular-suggestion data used by setViewDataOnList to build the default page; filled
     * from the local cache first, then replaced by fresh responses in update() and
     * setSlotAndSuggestionDataToLocalDb.
     */
    var searchSuggestionData: SearchSuggestionResponse? = null
    var searchSlotData: SearchSlotResponse? = null
    /**
     * Category slot for the current screen type; setViewDataOnList keeps the previous value when
     * the matching categories field is null.
     */
    var homeCategoryData: HomePageCategories? = null
    /**
     * Product lists restored from the cache for the search screen and the no-result screen;
     * setViewDataOnList picks one by currentScreenType.
     */
    var productListSearchFPC: ProductListInformationRequest? = null
    var productListSearchNoResultFPC: ProductListInformationRequest? = null
    /**
     * Set only from responses received during this view's lifetime (both are reset in
     * onCreateView); setSlotAndSuggestionDataToLocalDb writes to the database only when both are
     * non-null.
     */
    private var searchSlotResponseLoaded: SearchSlotResponse? = null
    private var searchSuggestionResponseLoaded: SearchSuggestionResponse? = null
    private var viewPortSpaceWidthWithoutMargin: Int = 0
    var searchType: String = ApiUtils.SEARCH_TYPE_FPC
    /**
     * Consumed once in onViewCreated, so returning to the view opens the keyboard instead of
     * starting voice input again.
     */
    private var isSearchByVoice = false
    /**
     * Text shown by the no-result section; set from arguments or from the back-stack "args"
     * bundle.
     */
    private var recentSearchedText: String = ""
    /**
     * Both views live in MainActivity's toolbar and outlive this fragment's view, which is why the
     * text watcher is removed in onDestroyView.
     */
    private var ivSearchByAudio: ImageView? = null
    var searchEditField: AppEditTextViewOpenSemiBold? = null
    /**
     * Parent of every coroutine launched through uiScope, including the Dispatchers.IO ones;
     * cancelling it in onDestroy cancels them all.
     */
    val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    var searchPageAdapter: SearchPageDataAdapter? = null
    /**
     * Ordered page sections. Every insert goes through setItemsToView, which callers reach only
     * after updateItemsToView finds no item of that type, so the list holds at most one item per
     * SearchDataType.
     */
    private val searchPageDataList = ArrayList<SearchListItem>()
    var currentScreenType: String = ApiUtils.SCREEN_TYPE_SEARCH
    /**
     * Raw cached records; each record's dataType selects its meaning and, for non-recent types,
     * its name holds JSON.
     */
    var localCachingDataList = ArrayList<SearchCategorySuggestion>()
    var recentSearchData = ArrayList<SearchCategorySuggestion>()
    /**
     * Drives the rotating hint; created in onCreateView, posted in onResume and cleared in
     * onPause.
     */
    lateinit var searchPlaceHolderHandler: Handler

    /**
     * Arguments must be present, since each read ends in `!!` and throws when they are null. The
     * cache load starts here so it can run before the view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchType = arguments?.getString("searchType", ApiUtils.SEARCH_TYPE_FPC)!!
        recentSearchedText = arguments?.getString("recentSearchedText", "")!!
        currentScreenType = arguments?.getString("screenType", ApiUtils.SCREEN_TYPE_SEARCH)!!
        isSearchByVoice = arguments?.getBoolean("isSearchByVoice", false)!!
        loadSearchDataFromLocalDatabase()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Hides the keyboard on entry and resizes the window for it; showKeyboardInputFocus opens
        // it later on purpose.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        navController = findNavController()
        // Clearing both fresh-response holders makes persistence wait until a new slot response
        // and a new empty-query suggestion response both arrive for this view.
        searchSlotResponseLoaded = null
        searchSuggestionResponseLoaded = null
        searchPlaceHolderHandler = Handler(Looper.getMainLooper())
        // The observer is registered before callSearchSlotApi below, so the replies reach
        // update().
        searchViewModel = SearchViewModel(requireContext())
        searchViewModel.addObserver(this)
        searchEditField =
            (activity as MainActivity).activityBinding.toolbarMain.searchEtSearch
        ivSearchByAudio =
            (activity as MainActivity).activityBinding.toolbarMain.speechListenSearch
        if (searchType == ApiUtils.SEARCH_TYPE_RA) {
            searchEditField?.hint = context?.getString(R.string.search_online_auction)
        } else {
            searchEditField?.hint = context?.getString(R.string.search_by_jewellery)
        }
        // The adapter must exist before any setView* call, because each one pushes the list
        // through searchPageAdapter.
        addAdapterToView()
        // The APIs are requested only when the list holds no sections; the list is then cleared
        // and rebuilt from cached data.
        if (searchPageDataList.isEmpty()) {
            callSearchSlotApi()
        }
        searchPageDataList.clear()
        // Fills searchSlotData, searchSuggestionData and the product lists from whatever
        // localCachingDataList holds at this moment, for setViewDataOnList below.
        parseLocalCachingData()
        if (currentScreenType == ApiUtils.SCREEN_TYPE_NO_SEARCH_FOUND) {
            setViewNoResultFound()
            (activity as MainActivity).showBottomNavigation()
        }
        // Another screen can return screenType and recentSearchedText through the back-stack
        // "args" bundle; on NO_SEARCH_FOUND the page shows the no-result section and the nrf
        // variants of banner, categories and products.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("args")?.observe(viewLifecycleOwner) {
                currentScreenType = it.getString("screenType", ApiUtils.SCREEN_TYPE_SEARCH)
                if (currentScreenType == ApiUtils.SCREEN_TYPE_NO_SEARCH_FOUND) {
                    recentSearchedText = it.getString("recentSearchedText", "")
                    setViewNoResultFound()
                    setViewDataOnList()
                    (activity as MainActivity).showBottomNavigation()
                    // Resetting the keys in the same bundle means a later delivery of it, such as
                    // to an observer registered when the view is recreated, takes the
                    // search-screen path and skips this block.
                    it.putString("screenType", ApiUtils.SCREEN_TYPE_SEARCH)
                    it.putString("recentSearchedText", "")
                    _binding.rvSearchList.smoothSnapToPosition(0)
                }
            }
        // Uses the update-or-insert helpers, so sections already added by the block above are
        // replaced rather than duplicated.
        setViewDataOnList()
        calculateScreenViewPortSpace()
        // The journey log records the search type, screen type and text this screen was opened
        // with.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("searchType", searchType)
        logJsonObject.addProperty("currentScreenType", currentScreenType)
        logJsonObject.addProperty("recentSearchedText", recentSearchedText)
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.getStepName())
        setLogsToUpload(logJsonObject)
        return _binding.root
    }

    /**
     * Adds the screen name and the stored email to the log and hands it to updateLogData; any
     * exception is swallowed, so logging cannot break view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "SearchFragment")
            val userEmail =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", userEmail)
            updateLogData(logJsonObject)
        } catch (exec: Exception) {

        }
    }

    /**
     * Scrolls with a LinearSmoothScroller whose vertical snap preference is snapMode; the default
     * SNAP_TO_START brings the target item's top to the list's top. Nothing happens while no
     * layout manager is set.
     */
    fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Does nothing when the cache list is empty. For each of the four JSON types only the first
     * record with that dataType is used; each block has its own try, so a record that fails to
     * parse leaves the other types intact.
     */
    private fun parseLocalCachingData() {
        if (localCachingDataList.size > 0) {
            try {
                // Recent searches are copied as records, not parsed; existing entries are
                // replaced, not merged.
                recentSearchData.clear()
                recentSearchData.addAll(
                    localCachingDataList.filter {
                        it.dataType == ApiUtils.SEARCH_DATA_TYPE_RECENT
                    }
                )
            } catch (exp: Exception) {
            }
            try {
                localCachingDataList.filter {
                    it.dataType == ApiUtils.SEARCH_DATA_TYPE_SLOT
                }.firstOrNull()?.let {
                    if (it.name != null) {
                        val localCachingData = Gson().fromJson(
                            it.name,
                            SearchSlotResponse::class.java
                        )
                        localCachingData?.let { it ->
                            searchSlotData = it
                        }
                    }
                }
            } catch (exp: Exception) {
            }
            try {
                localCachingDataList.filter {
                    it.dataType == ApiUtils.SEARCH_DATA_TYPE_SUGGESTION
                }.firstOrNull()?.let {
                    if (it.name != null) {
                        val localCachingData = Gson().fromJson(
                            it.name,
                            SearchSuggestionResponse::class.java
                        )
                        localCachingData?.let { it ->
                            searchSuggestionData = it
                        }
                    }
                }
            } catch (exp: Exception) {
            }
            try {
                localCachingDataList.filter {
                    it.dataType == ApiUtils.SEARCH_DATA_TYPE_PRO_LIST_SEARCH
                }.firstOrNull()?.let {
                    if (it.name != null) {
                        val localCachingData = Gson().fromJson(
                            it.name,
                            ProductListInformationRequest::class.java
                        )
                        localCachingData?.let { it ->
                            productListSearchFPC = it
                        }
                    }
                }
            } catch (exp: Exception) {
            }
            try {
                localCachingDataList.filter {
                    it.dataType == ApiUtils.SEARCH_DATA_TYPE_PRO_LIST_NO_SEARCH
                }.firstOrNull()?.let {
                    if (it.name != null) {
                        val localCachingData = Gson().fromJson(
                            it.name,
                            ProductListInformationRequest::class.java
                        )
                        localCachingData?.let { it ->
                            productListSearchNoResultFPC = it
                        }
                    }
                }
            } catch (exp: Exception) {
            }
        }
    }

    /**
     * The voice icon and the Done action are wired here because both views belong to the activity
     * toolbar, not to this fragment's layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivSearchByAudio?.setOnClickListener {
            (activity as MainActivity).checkAudioPermission(true)
        }
        searchEditField?.addTextChangedListener(textWatcher)
        searchEditField?.onDone { }
        // Voice search starts at most once per argument set; otherwise the keyboard opens after a
        // short delay.
        if (isSearchByVoice) {
            (activity as MainActivity).checkAudioPermission(true)
            isSearchByVoice = false
        } else {
            showKeyboardInputFocus()
        }
        // Called with no key and no delete-all flag, unlike the tap handlers, which pass a key or
        // true.
        deleteAndRecentSearch(null, null)
        handleScrollbarScrolling()
    }

    /**
     * Hides the keyboard as soon as the user starts dragging the list; every other scroll state is
     * ignored.
     */
    private fun handleScrollbarScrolling() {
        _binding.rvSearchList.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING -> {
                        ViewUtil.hideKeyboard(requireActivity())
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, typing in the toolbar field after this view is gone would still call into
        // this fragment.
        searchEditField?.removeTextChangedListener(textWatcher)
    }

    /**
     * Carries recentSearchedText in the item's second slot for the no-result view; an existing
     * no-result section is replaced.
     */
    private fun setViewNoResultFound() {
        val searchListItem = SearchListItem(
            null,
            recentSearchedText, null,
            SearchDataType.SEARCH_NO_RESULT_FOUND_VIEW, null,
            null, null, null
        )
        val position = updateItemsToView(SearchDataType.SEARCH_NO_RESULT_FOUND_VIEW, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SEARCH_NO_RESULT_FOUND_VIEW, searchListItem)
        }
    }

    /**
     * The 200 ms delay lets the toolbar field become focusable first. Focus is always requested,
     * but the keyboard opens only on the search screen, not on the no-result screen.
     */
    private fun showKeyboardInputFocus() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        searchEditField?.postDelayed({
            searchEditField?.requestFocus()
            if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                inputMethodManager!!.showSoftInput(searchEditField, 0)
            }
        }, 200)
    }

    /**
     * Acts only on the Done action with non-blank text: it leaves the no-result state, searches
     * with the untrimmed text and clears the activity's search data. Returning false leaves the
     * action unconsumed.
     */
    fun EditText.onDone(callback: () -> Unit) {
        this.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (searchEditField?.text.toString().trim().isNotEmpty()) {
                    removeNoSearchFoundViewAndResetView()
                    screendirectToSearchResult(searchEditField?.text.toString(), null, null)
                    (activity as MainActivity).setSearchDataOnView("")
                }
            }
            false
        }
    }

    /**
     * RA searches pop this screen and open dashboardRaisingAuctionListFragment by id. Other
     * searches with a cgId go through the generated action, and only when the key is non-empty;
     * without a cgId they open productListPageFragment by id. NavController throws
     * IllegalArgumentException for a destination it cannot reach, and the id-based calls swallow
     * it.
     */
    private fun screendirectToSearchResult(
        searchkey: String,
        cgId: String?,
        isSearchByPopuplar: Boolean?
    ) {
        ViewUtil.hideKeyboard(requireActivity())
        if (searchType == ApiUtils.SEARCH_TYPE_RA) {
            // The pop runs before navigate, so this search screen is not left under the auction
            // list.
            navController.popBackStack()
            val bundle = Bundle()
            if (isSearchByPopuplar == true) {
                bundle.putBoolean("isSearchByPopular", true)
            }
            bundle.putBoolean("isFromSearch", true)
            bundle.putString("searchKey", searchkey)
            // An empty cgId is treated like null and left out of the bundle.
            if (cgId != null && cgId != "") {
                bundle.putString("cgid", cgId)
            }
            try {
                navController.navigate(
                    R.id.dashboardRaisingAuctionListFragment,
                    bundle
                )
            } catch (exp: IllegalArgumentException) {

            }
        } else {
            if (cgId != null && cgId != "") {
                if (searchkey != "") {
                    findNavController().safeNavigate(
                        SearchFragmentDirections.actionSearchFragmentToProductListPageFragment(
                            "" + cgId, searchkey,
                            false, "",
                            "", "",
                            "",
                            "",
                            "",
                            "", "", null, isSearchByPopuplar ?: false
                        )
                    )
                }
            } else {
                val bundle = Bundle()
                bundle.putBoolean("isFromSearch", true)
                bundle.putString("searchKey", searchkey)
                bundle.putString("fromScreen", "search")
                if (isSearchByPopuplar == true) {
                    bundle.putBoolean("isSearchByPopular", true)
                }
                try {
                    navController.navigate(
                        R.id.productListPageFragment,
                        bundle
                    )
                } catch (exp: IllegalArgumentException) {

                }
            }
        }
    }

    /**
     * Navigates only when the current destination still has the action; once the controller has
     * moved on, the call does nothing instead of throwing.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * The context is taken on the main thread before the launch, so the IO work does not call
     * requireContext after the fragment may have detached.
     */
    private fun loadSearchDataFromLocalDatabase() {
        localCachingDataList.clear()
        val appContext = requireContext()
        uiScope.launch(Dispatchers.IO) {
            loadSearchDataFromLocalDatabase(appContext)
        }
    }

    /**
     * Rebuilds the default page from the cached or latest data in a fixed order: recent searches,
     * banner, popular searches, category slot, then products. The search screen uses banner,
     * categories and products; any other screen type uses the _nrf variants.
     */
    private fun setViewDataOnList() {
        processToAddRecentSearchData()
        searchSlotData?.let {
            val currentSalesBanner = if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                it.banner
            } else {
                it.banner_nrf
            }
            currentSalesBanner?.let { its ->
                val itemsList = it.mapSlotListItemToAfbanner(its)
                itemsList?.let {its1 ->
                    setViewSlotBanner(its1)
                }
            }
            val allCategories = if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                it.categories
            } else {
                it.categories_nrf
            }
            allCategories?.let { its ->
                homeCategoryData = its
            }
        }
        searchSuggestionData?.let {
            val categorySuggestions = it.mapSearchSuggestionToCategorySuggestion()
            categorySuggestions?.let { its ->
                setViewPopularSearchSuggestion(its)
            }
        }
        homeCategoryData?.let {
            setViewSlotCategory(it)
        }
        // The product slider is added only when the response has no error and at least one
        // product. Its title and link come from the matching products slot of searchSlotData.
        if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
            productListSearchFPC?.let { itList ->
                if (itList.error == null) {
                    if (itList.productListInformation.products.isNotEmpty()) {
                        val dealOfTheDay = DealsOfTheDay(link = searchSlotData?.products?.link)
                        dealOfTheDay.titleHeader = TitleHeader(searchSlotData?.products?.title)
                        dealOfTheDay.viewType =
                            SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value
                        dealOfTheDay.products = itList.productListInformation.products
                        setViewProductListing(dealOfTheDay)
                    }
                }
            }
        } else if (currentScreenType == ApiUtils.SCREEN_TYPE_NO_SEARCH_FOUND) {
            productListSearchNoResultFPC?.let {
                if (it.error == null) {
                    if (it.productListInformation.products.isNotEmpty()) {
                        val dealOfTheDay = DealsOfTheDay(link = searchSlotData?.products_nrf?.link)
                        dealOfTheDay.titleHeader = TitleHeader(searchSlotData?.products_nrf?.title)
                        dealOfTheDay.viewType =
                            SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value
                        dealOfTheDay.products = it.productListInformation.products
                        setViewProductListing(dealOfTheDay)
                    }
                }
            }
        }
    }

    /**
     * Prefers the width MainActivity already holds; a value of 0 or below makes the activity
     * compute and store it.
     */
    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin =
            (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            viewPortSpaceWidthWithoutMargin =
                (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    private fun addAdapterToView() {
        searchPageAdapter = SearchPageDataAdapter(
            this,
            this,
            this,
            this,
            this,
            this,
            this, this
        )
        _binding.rvSearchList.layoutManager =
            LinearLayoutManager(requireContext())
        _binding.rvSearchList.adapter = searchPageAdapter
    }

    /**
     * Sends two requests: suggestions with an empty query, which feed the popular-searches
     * section, and the slot data. Without a network it only shows a toast.
     */
    private fun callSearchSlotApi() {
        val isNetwork =
            Constants.getInstance()?.isNetworkAvailable(activity)!!
        if (isNetwork) {
            searchViewModel.callSearchSuggestionApi(searchType, "")
            searchViewModel.callSearchSlotApi(searchType)
        } else {
            val errorMess = getString(R.string.isNetwork)
            val msgBackgroundColor: Int =
                resources.getColor(R.color.black)
            val errorMessageBackgroundColor: Int =
                resources.getColor(R.color.all_toast_bg)
            val messageDrawable = R.drawable.ic_succes_toast
            showCustomToastMessage(
                errorMess,
                msgBackgroundColor,
                errorMessageBackgroundColor,
                messageDrawable,
                context
            )
        }
    }

    /**
     * The rotating hint runs only for SEARCH_TYPE_FPC; onPause removes the runnable so it does not
     * keep reposting while the screen is hidden.
     */
    override fun onResume() {
        super.onResume()
        setHeaderTitle("Search")
        (activity as MainActivity).initToolBar()
        (activity as MainActivity).showHeaderSectionForSearchPage()
        if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
            searchPlaceHolderHandler.post(runnableSearchInputTextPlaceHolder)
        }
    }

    override fun onPause() {
        super.onPause()
        searchPlaceHolderHandler.removeCallbacks(runnableSearchInputTextPlaceHolder)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Carries the viewport width with the suggestions; like every setView* helper, it replaces an
     * existing section of its type or inserts a new one.
     */
    private fun setViewPopularSearchSuggestion(searchSuggestions: List<SearchCategorySuggestion>) {
        val searchListItem = SearchListItem(
            null,
            null,
            viewPortSpaceWidthWithoutMargin, SearchDataType.SEARCH_POPULAR_SEARCHES, null,
            null, searchSuggestions, null
        )
        val position = updateItemsToView(SearchDataType.SEARCH_POPULAR_SEARCHES, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SEARCH_POPULAR_SEARCHES, searchListItem)
        }
    }

    private fun setViewRecentSearchSuggestion(searchSuggestions: List<SearchCategorySuggestion>) {
        val searchListItem = SearchListItem(
            null, null, null, SearchDataType.SEARCH_RECENT_SEARCHES, null,
            null, searchSuggestions, null
        )
        val position = updateItemsToView(SearchDataType.SEARCH_RECENT_SEARCHES, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SEARCH_RECENT_SEARCHES, searchListItem)
        }
    }

    /**
     * Stores the field's current text with the suggestions, alongside the list.
     */
    private fun setViewCategorySuggestionSuggestion(searchSuggestions: List<SearchCategorySuggestion>) {
        val searchListItem = SearchListItem(
            null,
            searchEditField?.text.toString(), null,
            SearchDataType.SEARCH_CATEGORY_SUGGESTIONS, null,
            null, searchSuggestions, null
        )
        val position = updateItemsToView(SearchDataType.SEARCH_CATEGORY_SUGGESTIONS, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SEARCH_CATEGORY_SUGGESTIONS, searchListItem)
        }
    }

    private fun setViewProductSuggestion(searchSuggestions: List<SearchProductSuggestion>) {
        val searchListItem = SearchListItem(
            null, null, null,
            SearchDataType.SEARCH_PRODUCT_SUGGESTIONS, null,
            null, null, searchSuggestions
        )
        val position = updateItemsToView(SearchDataType.SEARCH_PRODUCT_SUGGESTIONS, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SEARCH_PRODUCT_SUGGESTIONS, searchListItem)
        }
    }

    /**
     * Mutates the passed object, which is often homeCategoryData, by setting the UI version for
     * the search type and the viewport width before wrapping it.
     */
    private fun setViewSlotCategory(homecategory: HomePageCategories) {
        if (searchType == ApiUtils.SEARCH_TYPE_RA) {
            homecategory.appUiVersion =
                ApiUtils.UI_SEARCH_RA
        } else {
            homecategory.appUiVersion =
                ApiUtils.UI_SEARCH
        }
        homecategory.viewPortSpaceWidth = viewPortSpaceWidthWithoutMargin
        val searchListItem = SearchListItem(
            null, null, null,
            SearchDataType.SLOT_CATEGORY_LIST, homecategory, null, null, null
        )
        val position =
            updateItemsToView(SearchDataType.SLOT_CATEGORY_LIST, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SLOT_CATEGORY_LIST, searchListItem)
        }
    }

    fun setViewProductListing(dealOfTheDay: DealsOfTheDay) {
        val searchListItem = SearchListItem(
            dealOfTheDay, null,
            null, SearchDataType.SLOT_MOST_LOVED_PRODUCTS, null, null, null, null
        )
        val position =
            updateItemsToView(SearchDataType.SLOT_MOST_LOVED_PRODUCTS, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SLOT_MOST_LOVED_PRODUCTS, searchListItem)
        }
    }

    /**
     * Picks the banner height from MainActivity by search type and screen; for a search type other
     * than FPC or RA, imageHeight is left as it is.
     */
    private fun setViewSlotBanner(afbanner: MainAfBanners) {
        afbanner.viewType = SearchDataType.SLOT_SINGLE_BANNER.value
        if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
            afbanner.imageHeight =
                if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                    (activity as MainActivity).fpcSearchBannerImageHeight
                } else {
                    (activity as MainActivity).fpcSearchBannerNrfImageHeight
                }
        } else if (searchType == ApiUtils.SEARCH_TYPE_RA) {
            afbanner.imageHeight =
                if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                    (activity as MainActivity).raSearchBannerImageHeight
                } else {
                    (activity as MainActivity).raSearchBannerNrfImageHeight
                }
        }
        val searchListItem = SearchListItem(
            null,
            null, null, SearchDataType.SLOT_SINGLE_BANNER, null,
            afbanner, null, null
        )
        val position = updateItemsToView(SearchDataType.SLOT_SINGLE_BANNER, searchListItem)
        if (position == -1) {
            setItemsToView(SearchDataType.SLOT_SINGLE_BANNER, searchListItem)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        // Text that is blank and at least two characters long returns at once. Otherwise the
        // screen type resets to search. Trimmed text longer than two characters asks for
        // suggestions and keeps the sections; shorter text clears the list and rebuilds the
        // default page only when the text is exactly empty. For example, "ring" triggers a
        // request, "ab" leaves an empty list and "" restores the default page.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && s.trim().toString() == "") {
                if (s.length > 1) {
                    return
                }
            }
            currentScreenType = ApiUtils.SCREEN_TYPE_SEARCH
            if (s != null && s.trim().length > 2) {
                if (activity != null && isAdded) {
                    if (Constants.getInstance()
                            ?.isNetworkAvailable(requireActivity()) == true
                    ) {
                        searchViewModel.callSearchSuggestionApi(searchType, s.toString())
                    }
                }
            } else {
                searchPageDataList.clear()
                if (s != null && s.toString() == "") {
                    setViewDataOnList()
                }
            }
            // Runs on every non-returning change, so the adapter always receives the current list,
            // even when it is empty.
            searchPageAdapter?.updateData(searchPageDataList)
            (activity as MainActivity).hideBottomNavigation()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
    }

    /**
     * Cycles the hint jewellery, products, brands, clothing, then back to jewellery, every 3000
     * ms; any other current hint restarts at jewellery. It reposts itself only while the search
     * type is FPC.
     */
    private val runnableSearchInputTextPlaceHolder: Runnable = object : Runnable {
        override fun run() {
            if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                val dataShown = searchEditField?.hint.toString()
                if (dataShown == getString(R.string.search_by_jewellery)) {
                    searchEditField?.hint = getString(R.string.search_by_products)
                } else if (dataShown == getString(R.string.search_by_products)) {
                    searchEditField?.hint = getString(R.string.search_by_brands)
                } else if (dataShown == getString(R.string.search_by_brands)) {
                    searchEditField?.hint = getString(R.string.search_by_clothing)
                } else {
                    searchEditField?.hint = getString(R.string.search_by_jewellery)
                }
                searchPlaceHolderHandler.postDelayed(
                    this,
                    3000
                )
            }
        }
    }

    /**
     * Ignores results that arrive while the fragment is not attached. Only a suggestion response
     * with an empty search string is kept as the popular-searches response that is persisted.
     */
    override fun update(observable: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            when (response) {
                is SearchSuggestionResponse -> {
                    if (response.search == null || response.search == "") {
                        searchSuggestionResponseLoaded = response
                    }
                    handleApiResponseForSearchSuggestion(response)
                }
                is SearchSlotResponse -> {
                    searchSlotData = response
                    searchSlotResponseLoaded = response
                    handleApiResponseForSearchSlot(response)
                }
                is ProductListInformationRequest -> {
                    handleApiResponseForProductList(response)
                }
                is LikeListPostResponse -> {
                    handleApiResponseForProductLikeList(response)
                }
            }
        }
    }

    /**
     * Closes the progress dialog opened by onProductLikelistClick; the toast appears only when
     * status is true.
     */
    private fun handleApiResponseForProductLikeList(response: LikeListPostResponse) {
        Constants.getInstance()?.cancelProgressDialog()
        if (response.status) {
            val errorMess = getString(R.string.item_added_likelist)
            val color: Int = ContextCompat.getColor(requireContext(), R.color.black)
            val errorMessageBackgroundColor: Int =
                ContextCompat.getColor(requireContext(), R.color.like_list_added_bg)
            val messageDrawable = R.drawable.ic_like_list_added
            showCustomToastMessage(
                errorMess, color, errorMessageBackgroundColor, messageDrawable,
                context
            )
        }
    }

    /**
     * Serialises the response on the main thread, then passes both forms to
     * handleProductListResponse on IO. FPC and RA make the same call; any other search type skips
     * it.
     */
    private fun handleApiResponseForProductList(response: ProductListInformationRequest) {
        val responseJson = Gson().toJson(response)
        if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
            val appContext = requireContext()
            uiScope.launch(Dispatchers.IO) {
                handleProductListResponse(
                    response,
                    appContext, responseJson
                )
            }
        } else if (searchType == ApiUtils.SEARCH_TYPE_RA) {
            val appContext = requireContext()
            uiScope.launch(Dispatchers.IO) {
                handleProductListResponse(
                    response,
                    appContext, responseJson
                )
            }
        }
    }

    /**
     * Each slot section is shown only on the search screen with a blank field; on the search
     * screen with typed text it is removed. A null banner removes the banner on any screen. The
     * nrf product link follows the same rules as products. The method ends by trying to persist
     * the slot and suggestion pair.
     */
    private fun handleApiResponseForSearchSlot(response: SearchSlotResponse) {
        response.banner?.let {
            val afbanner = response.mapSlotListItemToAfbanner(it)
            if (afbanner != null && currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH
                && searchEditField?.text.toString().trim() == ""
            ) {
                setViewSlotBanner(afbanner)
            } else if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                val exsitingItemPos =
                    checkExistingItemAndRemoveFromDataset(SearchDataType.SLOT_SINGLE_BANNER)
                if (exsitingItemPos != -1) {
                    searchPageDataList.removeAt(exsitingItemPos)
                    searchPageAdapter?.updateData(searchPageDataList)
                }
            }
        } ?: run {
            val exsitingItemPos =
                checkExistingItemAndRemoveFromDataset(SearchDataType.SLOT_SINGLE_BANNER)
            if (exsitingItemPos != -1) {
                searchPageDataList.removeAt(exsitingItemPos)
                searchPageAdapter?.updateData(searchPageDataList)
            }
        }

        val its = response.categories
        if (its != null && currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH
            && searchEditField?.text.toString().trim() == ""
        ) {
            setViewSlotCategory(its)
        } else if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
            val exsitingItemPos =
                checkExistingItemAndRemoveFromDataset(SearchDataType.SLOT_CATEGORY_LIST)
            if (exsitingItemPos != -1) {
                searchPageDataList.removeAt(exsitingItemPos)
                searchPageAdapter?.updateData(searchPageDataList)
            }
        }

        // Most-loved products are fetched only for FPC on the search screen. A missing link goes
        // to removeSearchProductListData whatever the screen.
        response.products?.link?.let { link ->
            if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                    fetchProductsList(link, Request.PRODUCTLISTING_SEARCH_PRODUCTS)
                }
            }
        } ?: run {
            val appContext = requireContext()
            uiScope.launch(Dispatchers.IO) {
                removeSearchProductListData(appContext)
            }
        }

        response.products_nrf?.link?.let { link ->
            if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                    fetchProductsList(link, Request.PRODUCTLISTING_SEARCH_NOT_FOUND_PRODUCTS)
                }
            }
        } ?: run {
            val appContext = requireContext()
            uiScope.launch(Dispatchers.IO) {
                removeNoSearchProductListData(appContext)
            }
        }

        setSlotAndSuggestionDataToLocalDb()
    }

    /**
     * Treats the link as the query string after cgid. For example, "rings&filter=x&sortBy=y" gives
     * cgid rings, filter x and sortBy y. Page 0 is requested only when cgid is neither empty nor
     * the text "null".
     */
    private fun fetchProductsList(link: String, requestUrlTYpe: String) {
        if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
            var cgid = ""
            var filter = ""
            var sortBy = ""
            try {
                // Dummy base URI so the link's query parameters can be parsed
                val uri = Uri.parse("app://store.example?" + "cgid=$link")
                cgid = uri.getQueryParameter("cgid") ?: ""
                filter = uri.getQueryParameter("filter") ?: ""
                sortBy = uri.getQueryParameter("sortBy") ?: ""
            } catch (exp: Exception) {
            }
            if (cgid != "" && cgid != "null") {
                searchViewModel.callPageProductListApi(requestUrlTYpe, cgid, filter, sortBy, 0)
            }
        }
    }

    /**
     * A typed query's reply is applied only while the field still has text. Category suggestions
     * show on the search screen. Product suggestions are kept only with a non-empty id and name
     * and are shown only for FPC on the search screen. A null field in the reply removes that
     * section. The empty-query branch manages popular searches instead and then tries to persist.
     */
    private fun handleApiResponseForSearchSuggestion(response: SearchSuggestionResponse) {
        val search = response.search
        if (search != null && search != "") {
            if (searchEditField?.text.toString().isNotEmpty()) {
                response.mapSearchSuggestionToCategorySuggestion()?.let {
                    if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                        setViewCategorySuggestionSuggestion(it)
                    }
                } ?: kotlin.run {
                    val exsitingItemPos =
                        checkExistingItemAndRemoveFromDataset(SearchDataType.SEARCH_CATEGORY_SUGGESTIONS)
                    if (exsitingItemPos != -1) {
                        searchPageDataList.removeAt(exsitingItemPos)
                        searchPageAdapter?.updateData(searchPageDataList)
                    }
                }
                response.productSuggestions?.let {
                    val productDataList = ArrayList<SearchProductSuggestion>()
                    it.forEach {
                        if (it.id != null && it.id != "" && it.name != null && it.name != "") {
                            productDataList.add(it)
                        }
                    }
                    if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                        if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                            setViewProductSuggestion(productDataList)
                        }
                    }
                } ?: kotlin.run {
                    val exsitingItemPos =
                        checkExistingItemAndRemoveFromDataset(SearchDataType.SEARCH_PRODUCT_SUGGESTIONS)
                    if (exsitingItemPos != -1) {
                        searchPageDataList.removeAt(exsitingItemPos)
                        searchPageAdapter?.updateData(searchPageDataList)
                    }
                }
                // Scrolls back to the top so newly placed suggestions are visible.
                if (searchPageDataList.isNotEmpty()) {
                    _binding.rvSearchList.smoothSnapToPosition(0)
                }
            }
        } else {
            response.mapSearchSuggestionToCategorySuggestion()?.let {
                if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH
                    && searchEditField?.text.toString().trim() == ""
                ) {
                    setViewPopularSearchSuggestion(it)
                } else if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                    val exsitingItemPos =
                        checkExistingItemAndRemoveFromDataset(SearchDataType.SEARCH_POPULAR_SEARCHES)
                    if (exsitingItemPos != -1) {
                        searchPageDataList.removeAt(exsitingItemPos)
                        searchPageAdapter?.updateData(searchPageDataList)
                    }
                }
            } ?: kotlin.run {
                val exsitingItemPos =
                    checkExistingItemAndRemoveFromDataset(SearchDataType.SEARCH_POPULAR_SEARCHES)
                if (exsitingItemPos != -1) {
                    searchPageDataList.removeAt(exsitingItemPos)
                    searchPageAdapter?.updateData(searchPageDataList)
                }
            }
            setSlotAndSuggestionDataToLocalDb()
        }
    }

    /**
     * Runs from both the slot handler and the empty-query suggestion handler, so whichever reply
     * arrives second does the save. The pair also becomes the data setViewDataOnList uses. Both
     * serialised strings are built before the IO launch.
     */
    private fun setSlotAndSuggestionDataToLocalDb() {
        searchSlotResponseLoaded?.let { slotDatacurrent ->
            searchSuggestionResponseLoaded?.let { suggestionDatacurrent ->
                searchSlotData = slotDatacurrent
                searchSuggestionData = suggestionDatacurrent
                val slotjsonStr = Gson().toJson(searchSlotResponseLoaded)
                val suggestionjsonStr = Gson().toJson(searchSuggestionResponseLoaded)
                if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                    val appContext = requireContext()
                    uiScope.launch(Dispatchers.IO) {
                        saveSlotAndSuggestionsToLocalDb(
                            appContext,
                            this@SearchFragment, slotjsonStr, suggestionjsonStr
                        )
                    }
                } else if (searchType == ApiUtils.SEARCH_TYPE_RA) {
                    val appContext = requireContext()
                    uiScope.launch(Dispatchers.IO) {
                        saveSlotAndSuggestionsToLocalDb(
                            appContext,
                            this@SearchFragment, slotjsonStr, suggestionjsonStr
                        )
                    }
                }
            }
        }
    }

    /**
     * Only finds the last index of the type and refreshes the adapter; callers do the removeAt
     * themselves and refresh again.
     */
    private fun checkExistingItemAndRemoveFromDataset(itemType: SearchDataType): Int {
        var index = -1
        synchronized(searchPageDataList) {
            searchPageDataList.forEachIndexed { currentIndex, mainListItem ->
                if (mainListItem.type == itemType) {
                    index = currentIndex
                }
            }
            if (index != -1) {
                searchPageAdapter?.updateData(searchPageDataList)
            }
        }
        return index
    }

    /**
     * Replaces the last item of the type and returns its index, or returns -1 without changing
     * anything, which tells callers to insert instead.
     */
    private fun updateItemsToView(itemType: SearchDataType, searchListItem: SearchListItem): Int {
        var index = -1
        synchronized(searchPageDataList) {
            searchPageDataList.forEachIndexed { currentIndex, mainListItem ->
                if (mainListItem.type == itemType) {
                    index = currentIndex
                }
            }
            if (index != -1) {
                searchPageDataList[index] = searchListItem
            }
        }
        if (index != -1) {
            searchPageAdapter?.updateData(searchPageDataList)
        }
        return index
    }

    /**
     * Holds the list lock while the anchor position is found and the item inserted;
     * addItemToListData never returns -1, so the adapter is always refreshed.
     */
    private fun setItemsToView(itemType: SearchDataType, searchListItem: SearchListItem): Int {
        synchronized(searchPageDataList) {
            val calculatedItemPosition = fetchItemPositionToFindJustAboveItemPosition(itemType.value)
            val listItem: SearchListItem = searchListItem
            val index = addItemToListData(calculatedItemPosition, listItem)
            if (index != -1) {
                searchPageAdapter?.updateData(searchPageDataList)
            }
            return index
        }
    }

    /**
     * With no anchor, the item goes first; otherwise it goes right after the anchor. For example,
     * an anchor at index 1 inserts at index 2.
     */
    private fun addItemToListData(
        calculatedItemPosition: Int,
        homeListItem: SearchListItem
    ): Int {
        val index = if (calculatedItemPosition == -1) {
            0
        } else {
            calculatedItemPosition + 1
        }
        searchPageDataList.add(index, homeListItem)
        return index
    }

    /**
     * Records the last index of each section type, then checks them in a fixed order (most-loved
     * products, category list, popular searches, banner, product suggestions, category
     * suggestions, recent searches, no-result view). It returns the index of the first present
     * section whose type value is below itemPosition, the new item's type value, or -1 when none
     * qualifies.
     */
    private fun fetchItemPositionToFindJustAboveItemPosition(itemPosition: Int): Int {
        var mostLovedProductsPosition = -1
        var popularSearchesPosition = -1
        var categorySuggestionsPosition = -1
        var productSuggestionsPosition = -1
        var recentSearchesPosition = -1
        var singleBannerPosition = -1
        var categoryListPosition = -1
        var noResultFoundViewPosition = -1
        searchPageDataList.forEachIndexed { index: Int, mainListItem: SearchListItem ->
            if (mainListItem.type == SearchDataType.SEARCH_NO_RESULT_FOUND_VIEW) {
                noResultFoundViewPosition = index
            } else if (mainListItem.type == SearchDataType.SEARCH_RECENT_SEARCHES) {
                recentSearchesPosition = index
            } else if (mainListItem.type == SearchDataType.SEARCH_CATEGORY_SUGGESTIONS) {
                categorySuggestionsPosition = index
            } else if (mainListItem.type == SearchDataType.SEARCH_PRODUCT_SUGGESTIONS) {
                productSuggestionsPosition = index
            } else if (mainListItem.type == SearchDataType.SLOT_SINGLE_BANNER) {
                singleBannerPosition = index
            } else if (mainListItem.type == SearchDataType.SEARCH_POPULAR_SEARCHES) {
                popularSearchesPosition = index
            } else if (mainListItem.type == SearchDataType.SLOT_CATEGORY_LIST) {
                categoryListPosition = index
            } else if (mainListItem.type == SearchDataType.SLOT_MOST_LOVED_PRODUCTS) {
                mostLovedProductsPosition = index
            }
        }
        return if (mostLovedProductsPosition != -1
            && SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value
            < itemPosition) {
            mostLovedProductsPosition
        } else if (categoryListPosition != -1
            && SearchDataType.SLOT_CATEGORY_LIST.value
            < itemPosition) {
            categoryListPosition
        } else if (popularSearchesPosition != -1
            && SearchDataType.SEARCH_POPULAR_SEARCHES.value
            < itemPosition) {
            popularSearchesPosition
        } else if (singleBannerPosition != -1
            && SearchDataType.SLOT_SINGLE_BANNER.value
            < itemPosition) {
            singleBannerPosition
        } else if (productSuggestionsPosition != -1
            && SearchDataType.SEARCH_PRODUCT_SUGGESTIONS.value
            < itemPosition) {
            productSuggestionsPosition
        } else if (categorySuggestionsPosition != -1
            && SearchDataType.SEARCH_CATEGORY_SUGGESTIONS.value
            < itemPosition) {
            categorySuggestionsPosition
        } else if (recentSearchesPosition != -1
            && SearchDataType.SEARCH_RECENT_SEARCHES.value
            < itemPosition) {
            recentSearchesPosition
        } else if (noResultFoundViewPosition != -1
            && SearchDataType.SEARCH_NO_RESULT_FOUND_VIEW.value
            < itemPosition) {
            noResultFoundViewPosition
        } else {
            -1
        }
    }

    override fun onCategoryItemClick(position: Int, listItem: SlotListItem) {
        removeNoSearchFoundViewAndResetView()
        screendirectToSearchResult(listItem.title ?: "", listItem.link, null)
    }

    /**
     * Leaves search by popping this screen and selecting shopFragment in the bottom navigation;
     * this happens only for FPC, though the keyboard is hidden and the no-result state reset for
     * every type.
     */
    override fun onCategorySeeAllClick() {
        ViewUtil.hideKeyboard(requireActivity())
        removeNoSearchFoundViewAndResetView()
        if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
            navController.popBackStack()
            (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                R.id.shopFragment
        }
    }

    /**
     * RECENT_SEARCH passes true to the recent-search helper for the whole list; LuxuryDealsSlot
     * opens the product list for the given slot item. Every other slot type does nothing beyond
     * hiding the keyboard.
     */
    override fun onViewMoreClick(
        clickType: CustomViewContentSlotHeading.SlotType,
        slotListItem: SlotListItem?
    ) {
        ViewUtil.hideKeyboard(requireActivity())
        if (clickType == CustomViewContentSlotHeading.SlotType.RECENT_SEARCH) {
            deleteAndRecentSearch(null, true)
        } else {
            if (clickType == CustomViewContentSlotHeading.SlotType.LuxuryDealsSlot) {
                removeNoSearchFoundViewAndResetView()
                slotListItem?.let {
                    redirectToPlpScreen(it)
                }
            }
        }
    }

    /**
     * The storage key comes from the screen type and search type; when no combination matches,
     * nothing is saved. The write runs on IO with a context captured first.
     */
    override fun saveSlotImageHeightToCache(slotType: String, imageHeight: Int) {
        if (activity != null && isAdded) {
            try {
                var slotType = ""
                if (currentScreenType == ApiUtils.SCREEN_TYPE_SEARCH) {
                    if (searchType == ApiUtils.SEARCH_TYPE_RA) {
                        slotType =
                            ApiUtils.RA_SEARCH_SLOT_BANNER_HEIGHT
                    } else if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                        slotType =
                            ApiUtils.FPC_SEARCH_SLOT_BANNER_HEIGHT
                    }
                } else {
                    if (currentScreenType == ApiUtils.SCREEN_TYPE_NO_SEARCH_FOUND) {
                        if (searchType == ApiUtils.SEARCH_TYPE_RA) {
                            slotType =
                                ApiUtils.RA_SEARCH_SLOT_BANNER_NRF_HEIGHT
                        } else if (searchType == ApiUtils.SEARCH_TYPE_FPC) {
                            slotType =
                                ApiUtils.FPC_SEARCH_SLOT_BANNER_NRF_HEIGHT
                        }
                    }
                }
                if (slotType != "") {
                    val appContext = requireContext()
                    uiScope.launch(Dispatchers.IO) {
                        saveSlotImageHeight(slotType, imageHeight, appContext)
                    }
                }
            } catch (exp: Exception) {

            }
        }
    }

    override fun bannerClicked(position: Int, item: SlotListItem) {
        removeNoSearchFoundViewAndResetView()
        screendirectToSearchResult(item.title ?: "", item.link, null)
    }

    /**
     * Only popular searches mark the navigation as a popular search; items without a name are
     * ignored.
     */
    override fun onSearchTitleClick(
        listItem: SearchCategorySuggestion,
        searchListType: SearchDataType
    ) {
        val isPopularSearch =
            searchListType == SearchDataType.SEARCH_POPULAR_SEARCHES
        removeNoSearchFoundViewAndResetView()
        listItem.name?.let {
            screendirectToSearchResult(it, null, isPopularSearch)
        }
    }

    /**
     * Closing a recent search deletes that entry; closing a category suggestion passes its name to
     * MainActivity's search view. Other section types are ignored.
     */
    override fun onSearchCloseClick(
        listItem: SearchCategorySuggestion,
        searchListType: SearchDataType
    ) {
        if (searchListType == SearchDataType.SEARCH_RECENT_SEARCHES) {
            deleteAndRecentSearch(listItem.name, false)
        } else if (searchListType == SearchDataType.SEARCH_CATEGORY_SUGGESTIONS) {
            listItem.name?.let {
                (activity as MainActivity).setSearchDataOnView(it)
            }
        }
    }

    /**
     * Captures the context before switching to IO, then calls the overload that takes a context.
     */
    private fun deleteAndRecentSearch(searchKey: String?, isDeletedAll: Boolean?) {
        val appContext = requireContext()
        uiScope.launch(Dispatchers.IO) {
            deleteAndRecentSearch(
                searchKey,
                isDeletedAll,
                appContext
            )
        }
    }

    /**
     * Replaces recentSearchData with the records of the recent type; null or empty input leaves it
     * empty. It does not refresh the list; processToAddRecentSearchData does.
     */
    fun fetchRecentDataFromDb(recentSearchsData: List<SearchCategorySuggestion>?) {
        try {
            recentSearchData.clear()
            if (recentSearchsData != null && recentSearchsData.size > 0) {
                recentSearchsData.let {
                    recentSearchData.addAll(
                        it.filter {
                            it.dataType == ApiUtils.SEARCH_DATA_TYPE_RECENT
                        }
                    )
                }
            }
        } catch (exp: Exception) {
        }
    }

    /**
     * Shows at most five entries after sorting with SquenceIdDescendingComparator. For example,
     * eight stored searches show five. With none, any existing recent-search section is removed.
     */
    fun processToAddRecentSearchData() {
        if (recentSearchData.size > 0) {
            if (recentSearchData.isNotEmpty()) {
                setViewRecentSearchSuggestion(
                    recentSearchData.sortedWith(SquenceIdDescendingComparator())
                        .take(5)
                )
            }
        } else {
            val exsitingItemPos =
                checkExistingItemAndRemoveFromDataset(SearchDataType.SEARCH_RECENT_SEARCHES)
            if (exsitingItemPos != -1) {
                searchPageDataList.removeAt(exsitingItemPos)
                searchPageAdapter?.updateData(searchPageDataList)
            }
        }
    }

    /**
     * Assumes productInfo is present, since `!!` throws otherwise; the slider heading becomes the
     * detail screen's title.
     */
    override fun onProductItemClick(position: Int, item: Product, headingTitle: String) {
        removeNoSearchFoundViewAndResetView()
        redirectToFPCPDP(headingTitle, item.productInfo!!.sku)
    }

    /**
     * An empty stored user id sends the user to login. Otherwise a progress dialog opens, and
     * handleApiResponseForProductLikeList closes it when the reply arrives.
     */
    override fun onProductLikelistClick(position: Int, item: Product) {
        val userID = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (userID == "") {
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            searchViewModel.callLikeListApi(item.productInfo!!.sku)
        }
    }

    /**
     * Uses the products slot of searchSlotData, not products_nrf, on either screen type.
     */
    override fun onViewMoreListItemClick(item: Int) {
        removeNoSearchFoundViewAndResetView()
        ViewUtil.hideKeyboard(requireActivity())
        searchSlotData?.let {
            val obj = it.mapProductItemToSlotListItem(it.products)
            obj?.let {
                redirectToPlpScreen(it)
            }
        }
    }

    /**
     * Uses safeNavigate, so a tap after the controller has moved on does nothing; a null title
     * throws inside the try and is swallowed.
     */
    private fun redirectToPlpScreen(item: SlotListItem) {
        try {
            findNavController().safeNavigate(
                SearchFragmentDirections.actionSearchFragmentToProductListPageFragment(
                    "" + item.link,
                    item.title!!,
                    false, "",
                    "", "BANNER",
                    item.promoName.toString(),
                    item.creativeName.toString(),
                    item.promoId.toString(),
                    item.creativeSlot.toString(),
                    item.locationId.toString()
                )
            )
        } catch (exep: Exception) {

        }
    }

    /**
     * Clearing the text triggers the text watcher with an empty value, which rebuilds the default
     * page; the keyboard then reopens.
     */
    override fun onSearchAgainButtonClick() {
        removeNoSearchFoundViewAndResetView()
        searchEditField?.setText("")
        showKeyboardInputFocus()
    }

    /**
     * Has no effect outside the no-result state. Otherwise it clears the list and rebuilds it with
     * the search-screen data, which also drops the no-result section.
     */
    private fun removeNoSearchFoundViewAndResetView() {
        if (currentScreenType == ApiUtils.SCREEN_TYPE_NO_SEARCH_FOUND) {
            currentScreenType = ApiUtils.SCREEN_TYPE_SEARCH
            searchPageDataList.clear()
            setViewDataOnList()
            searchPageAdapter?.updateData(searchPageDataList)
        }
    }

    /**
     * Uses the suggestion's id as the SKU and its name as the heading, with empty strings when
     * either is null.
     */
    override fun onProductItemClick(position: Int, listItem: SearchProductSuggestion) {
        (activity as MainActivity).setSearchDataOnView("")
        removeNoSearchFoundViewAndResetView()
        redirectToFPCPDP(listItem.name ?: "", listItem.id ?: "")
    }

    /**
     * Passes the SKU for both of the first two arguments; any navigation exception is swallowed.
     */
    private fun redirectToFPCPDP(headingTitle: String, sku: String) {
        ViewUtil.hideKeyboard(requireActivity())
        try {
            val action =
                SearchFragmentDirections.actionSearchFragmentToProductDetailFragment(
                    sku,
                    sku,
                    headingTitle,
                    "",
                    "", "", "", "", "", ""
                )
            navController.navigate(action)
        } catch (exp: Exception) {
        }
    }
}
