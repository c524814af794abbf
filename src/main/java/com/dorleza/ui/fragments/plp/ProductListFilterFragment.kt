/*
 * Shows the product-list filter screen: a left list of filter categories with checked counts and a
 * right list of checkbox values for the opened category. Each checkbox change builds a filter
 * string from the checked values plus a filter stored in preferences, and reruns the product-list
 * or search request through ProductListInformationViewmodel. The reply arrives in update, which
 * rebuilds both lists while keeping checks by value; a reply without product data rolls the click
 * back. The checked state lives in SortBy objects shared between filterList and the right-hand
 * adapter, and it is saved as JSON under FILTERLIST so a later opening can restore it. Apply hands
 * the joined selection to the activity-scoped ProductViewModel and leaves the screen, while log
 * entries go through TjcApiLogsViewModel.
 */
package com.dorleza.ui.fragments.plp

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorleza.R
import com.dorleza.databinding.FragmentProductListBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.plp.Filter
import com.dorleza.repository.model.responseModel.plp.FilterCategory
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.plp.SortBy
import com.dorleza.ui.adapter.plp.FilterCategoryAdapter
import com.dorleza.ui.adapter.plp.FilterTypeAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.productlist.ProductViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Registers itself as observer of ProductListInformationViewmodel and as the click listener of
 * both adapters. onFilterTypeClick switches the opened category and onItemClick handles a checkbox
 * change.
 */
class ProductListFilterFragment : Fragment(),
    Observer,
    LifecycleOwner,
    FilterTypeAdapter.FilterTypeClickListener, FilterCategoryAdapter.FilterTypeClickListener {

    /**
     * Shared through the activity's ViewModelProvider. The apply paths pass the link, category
     * name and joined selection to it with sendMessage.
     */
    private lateinit var model: ProductViewModel
    private lateinit var navController: NavController
    /**
     * Holds one entry per filter in filterList, in the same order, with the number of checked
     * values. The left-hand adapter is given this list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val filterCategoryList: ArrayList<FilterCategory> = ArrayList()
    private lateinit var fragmentProductListFilterBinding: FragmentProductListBinding
    private lateinit var productListViewModel: ProductListInformationViewmodel
    /**
     * Replaced in onCreateView by the link argument, which can make it null. loadProductListApi
     * requires it to be non-null.
     */
    private var link: String? = "accessories"
    /**
     * Search text from the arguments. It is only used when isFromSearch is true, both as the key
     * for the search request and as the logged product_id.
     */
    private var searchKey: String? = ""
    private var categoryName: String? = null
    private var isFromSearch: Boolean = false
    /**
     * Filters with their SortBy values. It starts from the filters argument and is replaced by
     * each reply that has product data. Its SortBy objects carry the checked flags and are what
     * gets saved as JSON under FILTERLIST.
     */
    private var filterList = ArrayList<Filter>()
    /**
     * Normally this is the params list of the opened category itself, not a copy, so flag changes
     * made through the right-hand adapter land in filterList. onCreateView and update also use it
     * briefly as a scratch list while merging.
     */
    private var sortedList = ArrayList<SortBy>()
    /**
     * Flattened values of the previous filter list, used only to find which values were checked
     * before a merge.
     */
    private val sortedListOld = ArrayList<SortBy>()
    /**
     * Values checked across all categories, in click order. The undo in update relies on a newly
     * checked value being the last element.
     */
    private val filterSelectedItems = ArrayList<String>()
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var verticalLayout: LinearLayoutManager? = null
    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    private lateinit var filterTypeAdapter: FilterTypeAdapter
    /**
     * Row position of the latest click; together with checkboxStatus it lets update revert that
     * click when the reply has no product data.
     */
    private var subCategoryCount: Int = 0
    /**
     * Index of the opened category in filterList and filterCategoryList. It is persisted under
     * CATEGORYSLECTEDFILTER so a new instance of the screen reopens it.
     */
    private var categoryCountPosition: Int = 0
    /**
     * Scratch count of checked values, recomputed before each use.
     */
    private var categoryCount: Int = 0
    private var checkboxStatus: Boolean = false
    /**
     * Null until onCreateView runs, so updateLogData uploads nothing before that.
     */
    private var tjcLogsViewModel: TjcApiLogsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity as the provider owner, so the same ProductViewModel instance serves
        // other fragments of that activity. The !! requires the fragment to be attached when it is
        // created.
        model = activity?.let { ViewModelProvider(it).get(ProductViewModel::class.java) }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, unlike model.
        tjcLogsViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        fragmentProductListFilterBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_list,
            container,
            false
        )
        // All setup runs inside this try. If any step throws, the remaining steps are skipped and
        // the inflated root is still returned.
        try {
            productListViewModel = ProductListInformationViewmodel(context)
            fragmentProductListFilterBinding.viewmodel = productListViewModel
            // Results of the list and search requests come back through update.
            productListViewModel.addObserver(this)
            navController = findNavController()
            link = arguments?.getString("link")
            categoryName = arguments?.getString("categoryName")
            isFromSearch = arguments?.getBoolean("isFromSearch")!!
            searchKey = arguments?.getString("searchKey")
            // isapplyFilter is false after a checkbox change and true after Clear All. The first
            // branch therefore commits the current checks, and the second leaves with whatever
            // applyFilter last stored in filteredItems.
            fragmentProductListFilterBinding.buttonApplyFilter.setOnClickListener {
                if (!isapplyFilter) {
                    applyFilter()
                    isapplyFilter = false
                } else {        //Go back
                    // This branch saves the flags itself, because applyFilter, which otherwise
                    // does the saving and reordering, is not called here.
                    val json = Gson().toJson(filterList)
                    StoreSharedPrefData.INSTANCE.savePrefValue("FILTERLIST", json, this.requireActivity())
                    model.sendMessage(link.toString(), categoryName.toString(), filteredItems)
                    isapplyFilter = true
                    navController.navigateUp()
                    Constants.setFilterItems(filteredItems)
                }
            }
            // Unchecks everything locally, sets every count to zero and reloads with no selected
            // values, so the request carries only the FILTERFROMCATEGORY preference.
            fragmentProductListFilterBinding.buttonClearAll.setOnClickListener {
                isapplyFilter = true
                for (category: FilterCategory in filterCategoryList) {
                    category.count = 0
                }
                for (filter: Filter in filterList) {
                    for (by: SortBy in filter.params) {
                        by.filterFlag = false
                    }
                }
                Constants.setFilterItems("")
                // Guards against an empty filter list. categoryTypeName moves to the first
                // category, but the opened index and the right-hand adapter stay as they were.
                if (filterCategoryList.size > 0) {
                    categoryTypeName = filterCategoryList[0].categoryName
                }
                filterSelectedItems.clear()
                filterTypeAdapter.notifyDataSetChanged()
                filterCategoryAdapter.notifyDataSetChanged()
                if (isFromSearch) {
                    loadSearchListAPi()
                } else {
                    loadProductListApi()
                }
            }

            // The cast requires a filters argument that is an ArrayList of Filter; anything else
            // throws and ends setup in the catch.
            filterList = arguments?.getSerializable("filters") as ArrayList<Filter>
            // JSON of filterList saved by the last apply, or an empty string when none was saved.
            val tag = StoreSharedPrefData.INSTANCE.getPref(
                "FILTERLIST",
                "",
                this.context
            ) as String
            // Last opened category index from preferences, 0 by default; it is checked against the
            // list size below.
            categoryCountPosition = StoreSharedPrefData.INSTANCE.getPref(
                    "CATEGORYSLECTEDFILTER",
                    0,
                    this.context
            ) as Int
            val gson = Gson()
            // Restores checks from the saved list by value: every value flagged in the saved JSON
            // flags each value with equal text in the new lists, whatever category holds it.
            // Example: saved a (checked) and b, with new params a, b, c, gives a checked new a,
            // while b and c keep their own flags.
            if (tag != "") {
                for (filter: Filter in filterList) {
                    sortedList.addAll(filter.params)
                }
                val theOldList: ArrayList<Filter> = gson.fromJson(
                    tag,
                object : TypeToken<ArrayList<Filter>>() {}.type
                )
                for (filter: Filter in theOldList) {
                    sortedListOld.addAll(filter.params)
                }
                for (i in 0..sortedListOld.size - 1) {
                    if (sortedListOld[i].filterFlag) {
                        val name = sortedListOld[i].value
                        for (j in 0..sortedList.size - 1) {
                            if (sortedList[j].value.equals(name)) {
                                sortedList[j].filterFlag = true
                            }
                        }
                    }
                }
            }

            // Builds the left-hand list and the selection together. For each filter the checked
            // values are appended to filterSelectedItems and counted, so values a (checked), b and
            // c (checked) give a FilterCategory with count 2 and add a and c. category!! requires
            // every filter to have a category.
            for (filter: Filter in filterList) {
                sortedList.clear()
                categoryCount = 0
                sortedList.addAll(filter.params)
                for (by: SortBy in sortedList) {
                    if (by.filterFlag) {
                        filterSelectedItems.add(by.value!!)
                        categoryCount++
                    }
                }
                filterCategoryList.add(
                    FilterCategory(
                        filter.category!!,
                        categoryCount
                    )
                )
            }
            // Moves the checked values to the front of each filter and keeps the order within each
            // group, so a, b (checked), c, d (checked) becomes b, d, a, c. The new lists replace
            // params, so sortedList must be taken after this step.
            for (filter: Filter in filterList) {
                val list = filter.params.filter { it.filterFlag } as ArrayList<SortBy>
                list.addAll(filter.params.filter { !it.filterFlag } as ArrayList<SortBy>)
                filter.params = list
            }
            // categoryCountPosition comes from the saved preference; an index beyond this list
            // falls back to the first category.
            if (categoryCountPosition >= filterList.size) categoryCountPosition = 0
            // sortedList becomes the opened filter's params list itself, so the adapter below
            // works on the same SortBy objects that filterList holds.
            sortedList = filterList.get(categoryCountPosition).params as ArrayList<SortBy>
            // The first layout manager set on each list is replaced by the vertical one set a few
            // lines later.
            layoutManager = LinearLayoutManager(context)
            fragmentProductListFilterBinding.rvFilterType.setLayoutManager(layoutManager)
            verticalLayout = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            fragmentProductListFilterBinding.rvFilterType.setLayoutManager(verticalLayout)
            categoryTypeName = filterCategoryList.get(categoryCountPosition).categoryName
            // The left-hand adapter gets the opened index and the category list that update
            // refills in place.
            filterTypeAdapter = FilterTypeAdapter(this.requireActivity(), categoryCountPosition, filterCategoryList)
            fragmentProductListFilterBinding.rvFilterType.adapter = filterTypeAdapter
            filterTypeAdapter.setOnItemClickListener(this)
            layoutManager = LinearLayoutManager(context)
            fragmentProductListFilterBinding.recyclerViewCheckBox.setLayoutManager(layoutManager)
            verticalLayout = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            fragmentProductListFilterBinding.recyclerViewCheckBox.setLayoutManager(verticalLayout)
            // The right-hand adapter shows the opened filter's values, and categoryTypeName names
            // the category they belong to.
            filterCategoryAdapter = FilterCategoryAdapter(this.requireActivity(), sortedList, categoryTypeName)
            fragmentProductListFilterBinding.recyclerViewCheckBox.adapter = filterCategoryAdapter
            filterCategoryAdapter.setOnItemClickListener(this)
            // Close leaves without saving or sending the selection.
            fragmentProductListFilterBinding.imageViewFilterClose.setOnClickListener {
                navController.popBackStack()
            }
        } catch (ex: Exception) {
        }
        return fragmentProductListFilterBinding.root
    }

    /**
     * Search variant of loadProductListApi. The request and the log use searchKey, and there is no
     * price handling for the stored category filter.
     */
    private fun loadSearchListAPi() {
        if (isAdded) {
            var originalFilter: String?
            val instance = Constants.getInstance()
            instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            // The selected values are joined with asterisks and the FILTERFROMCATEGORY preference
            // is appended. For an empty selection only that preference is sent.
            if (filterSelectedItems.size != 0) {
                originalFilter = returnSkus(filterSelectedItems)
                filter =
                    originalFilter.plus(StoreSharedPrefData.INSTANCE.getPref("FILTERFROMCATEGORY", "", this.context) as String)
            } else {
                originalFilter = ""
                filter = originalFilter.plus(StoreSharedPrefData.INSTANCE.getPref("FILTERFROMCATEGORY", "", this.context) as String)
            }
            // Every asterisk is then removed and the ends trimmed, so two selected values x and y
            // are sent as xy followed by the stored filter.
            val replace = filter?.replace("*", "")?.trim()!!

            // Asks for page 0 with an empty third argument; the reply arrives in update.
            productListViewModel.callSearchListInformationApi(
                searchKey!!,
                replace,
                "",
                0
            )
            // Logs the same filter string that was sent, under the FPC_PLP_FILTERS_SEARCH step,
            // with searchKey as product_id.
            val logjsonObject = JsonObject()
            logjsonObject.addProperty(
                "step",
                LOG_STEP_NAME.FPC_PLP_FILTERS_SEARCH.getStepName()
            )
            logjsonObject.addProperty("product_id", searchKey)
            logjsonObject.addProperty("filters", replace)
            logjsonObject.addProperty("page", 0)
            updateLogData(logjsonObject)
        }
    }

    /**
     * Reruns the category product-list request for link with the current selection. It does
     * nothing when the fragment is not added, and it needs link to be non-null.
     */
    fun loadProductListApi() {
        if (isAdded) {
            var originalFilter: String
            val instance = Constants.getInstance()
            instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            if (filterSelectedItems.size != 0) {
                originalFilter = returnSkus(filterSelectedItems)
                val tempOriginalFilterFromCategory =
                    StoreSharedPrefData.INSTANCE.getPref("FILTERFROMCATEGORY", "", this.context) as String
                // When both the selection and the stored category filter carry a price, the stored
                // filter loses its price parts, so only the selected price is sent.
                if (originalFilter.contains(":price=") && tempOriginalFilterFromCategory.contains(":price=")
                ) {
                    var removePriceFromFilters = ""
                    // Splits on colons and rejoins the parts that lack price=. For example,
                    // x=1:price=2:y=3 becomes x=1:y=3, and the selection is put in front of it.
                    for (singleFilter in tempOriginalFilterFromCategory.split(":")) {
                        if (!singleFilter.contains("price=")) {
                            if (removePriceFromFilters.isEmpty()) {
                                removePriceFromFilters = singleFilter
                            } else {
                                removePriceFromFilters += ":$singleFilter"
                            }
                        }
                    }
                    filter = originalFilter.plus(removePriceFromFilters)
                } else {
                    filter = originalFilter.plus(tempOriginalFilterFromCategory)
                }
            } else {
                originalFilter = ""
                filter = originalFilter.plus(
                    StoreSharedPrefData.INSTANCE.getPref("FILTERFROMCATEGORY", "", this.context) as String
                )
            }
            val replace = filter?.replace("*", "")?.trim()!!
            // As in the search variant, asterisks are stripped first. The link is trimmed both for
            // the request and for the logged product_id.
            productListViewModel.callProductListInformationApi(
                link!!.trim(),
                replace,
                "",
                0
            )
            val logjsonObject = JsonObject()
            logjsonObject.addProperty(
                "step",
                LOG_STEP_NAME.FPC_PLP_FILTERS.getStepName()
            )
            logjsonObject.addProperty("product_id", link!!.trim())
            logjsonObject.addProperty("filters", replace)
            logjsonObject.addProperty("page", 0)
            updateLogData(logjsonObject)
        }
    }

    /**
     * Adds the device and cart ids from preferences before upload. The logged step is FPC_PLP
     * only when the caller set none.
     */
    fun updateLogData(logJsonObject: JsonObject) {
        val deviceId: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.DEVICEID,
            "",
            this.context
        ) as String
        val cartId: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "",
            this.context
        ) as String
        logJsonObject.addProperty("deviceId", deviceId)
        logJsonObject.addProperty("cartId", cartId)
        if (!logJsonObject.has("step")) logJsonObject.addProperty("step", LOG_STEP_NAME.FPC_PLP.getStepName())
        // The safe call skips the upload when the logs view model has not been created yet;
        // requireActivity throws if the fragment is detached.
        tjcLogsViewModel?.uploadLogsData(logJsonObject, requireActivity())
    }

    /**
     * Commits the current checks. It joins them into filteredItems, sends them to the shared
     * ProductViewModel, saves the flags as JSON under FILTERLIST for the next opening, and then
     * leaves the screen. With no checked values, filteredItems keeps its previous content.
     */
    private fun applyFilter() {
        if (filterSelectedItems.size != 0) {
            filteredItems = returnSkus(filterSelectedItems)
        }

        // Outside search, nothing is sent unless both link and categoryName are set. In search
        // mode, missing values are sent as empty strings.
        if (!isFromSearch) {
            link?.let { link ->
                categoryName?.let { category ->
                    model.sendMessage(link, category, filteredItems)
                }
            }
        } else {
            var linkTemp = link
            var categoryNameTemp = categoryName
            // equals on a nullable String is true for null, so this checks that both values are
            // non-null.
            if (!(linkTemp.equals(null)) && !(categoryNameTemp.equals(null))) {
                model.sendMessage(link.toString(), categoryName.toString(), filteredItems)
            } else {
                linkTemp = ""
                categoryNameTemp = ""
                model.sendMessage(linkTemp, categoryNameTemp, filteredItems)
            }
        }

        // Puts checked values first in each filter, the same ordering as in onCreateView, before
        // the list is serialized.
        for (filter: Filter in filterList) {
            val list = filter.params.filter { it.filterFlag } as ArrayList<SortBy>
            list.addAll(filter.params.filter { !it.filterFlag } as ArrayList<SortBy>)
            filter.params = list
        }
        val json = Gson().toJson(filterList)
        StoreSharedPrefData.INSTANCE.savePrefValue("FILTERLIST", json, this.requireActivity())

        navController.popBackStack()
        Constants.setFilterItems(filteredItems)
    }

    /**
     * Joins the values with an asterisk between each pair, so a, b, c becomes a*b*c. The list must
     * not be empty: with no values the substring end is negative and throws, which is why each
     * caller checks the size first.
     */
    private fun returnSkus(mSKUList: List<String>): String {
        val mSKUListBuilder = StringBuilder()
        for (i in mSKUList.indices) {
            val mSKU = mSKUList[i]
            mSKUListBuilder.append(mSKU.toString())
            mSKUListBuilder.append("*")
        }
        return mSKUListBuilder.substring(0, mSKUListBuilder.length - 1)
    }

    /**
     * Last filter string built for a request, before its asterisks are removed.
     */
    var filter: String? = ""
    /**
     * Joined selection last produced by applyFilter, its only writer; the Clear All path of Apply
     * also sends it.
     */
    private var filteredItems: String = ""
    /**
     * Name of the opened category. onItemClick compares it with Price, and update uses it to
     * reopen the same category after a reply.
     */
    private var categoryTypeName: String = ""
    private val applyAfterCheckBoxSlected = ArrayList<String>()
    /**
     * Price values dropped from the selection by the latest click, kept so that a reply without
     * product data can restore them.
     */
    private val removedPriceItems = ArrayList<String>()
    /**
     * False after a checkbox change and true after Clear All; it chooses the Apply button's
     * branch.
     */
    private var isapplyFilter: Boolean = false
    var flagFilter: Boolean = false
    /**
     * Opens another category on the right. sortedList becomes that filter's params list, the index
     * is persisted, and a new right-hand adapter is attached. An index outside either list throws
     * inside the try and changes nothing further.
     */
    override fun onFilterTypeClick(position: Int) {
        try {
            val bundle = Bundle()
            bundle.putInt("position", position)
            sortedList = filterList.get(position).params as ArrayList<SortBy>
            categoryTypeName = filterCategoryList[position].categoryName
            categoryCountPosition = position
            StoreSharedPrefData.INSTANCE.savePrefValue("CATEGORYSLECTEDFILTER", categoryCountPosition, this.requireActivity())
            filterCategoryAdapter = FilterCategoryAdapter(this.requireActivity(), sortedList, categoryTypeName)
            fragmentProductListFilterBinding.recyclerViewCheckBox.adapter = filterCategoryAdapter
            filterCategoryAdapter.setOnItemClickListener(this)
        } catch (ex: Exception) {

        }
    }

    /**
     * Hides the action bar while this screen is in front; onPause shows it again.
     */
    override fun onResume() {
        super.onResume()
        System.gc()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    override fun onPause() {
        super.onPause()
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Handles a toggled value on the right. The count and the Price step read filterFlag as it is
     * when the adapter calls this. It updates the badge and the selection, then reruns the request
     * at once, so every click fetches a new result.
     */
    override fun onItemClick(position: Int, checkBoxStatus: Boolean) {
        subCategoryCount = position
        this.checkboxStatus = checkBoxStatus
        removedPriceItems.clear()
        categoryCount = 0
        for (sortBy: SortBy in sortedList) {
            if (sortBy.filterFlag) {
                categoryCount++
            }
        }

        // Any price value that is now unchecked is dropped from the selection and recorded in
        // removedPriceItems, so a replaced price range stops being sent.
        if(categoryTypeName == "Price") { // need to remove the previously selected price range
            for (sortBy: SortBy in sortedList) {
                if (!sortBy.filterFlag) {
                    val filteredItem = filterSelectedItems.iterator()
                    while (filteredItem.hasNext()) {
                        if (filteredItem.next() == sortBy.value) {
                            filteredItem.remove()
                            removedPriceItems.add(sortBy.value!!)
                        }
                    }
                }
            }
        }

        filterTypeAdapter.setFilterCount(categoryCount, categoryCountPosition)
        // A checked value is appended to the selection; an unchecked one is removed along with all
        // its copies.
        if (checkBoxStatus) {
            filterSelectedItems.add(sortedList[position].value!!)
        } else {
            val iterator = filterSelectedItems.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == sortedList[position].value) {
                    iterator.remove()
                }
            }
        }
        // Marks the selection as changed, so Apply takes the applyFilter branch.
        isapplyFilter = false
        if (isFromSearch) {
            loadSearchListAPi()
        } else {
            loadProductListApi()
        }
    }

    /**
     * Receives results from ProductListInformationViewmodel. The progress dialog is closed first,
     * even when the fragment is no longer added and the result is ignored.
     */
    override fun update(o: Observable?, response: Any?) {
        val instance = Constants.getInstance()
        instance?.cancelProgressDialog()
        if (activity != null && isAdded) {
            try {
                if (response is ProductListInformationRequest) {
                    if (response.productListInformation != null) {
                        // On a reply with product data, filterList is replaced by the reply's
                        // filters, and the checked flags are carried over by value from the
                        // previous list, as in the restore in onCreateView.
                        val filterListOld = ArrayList<Filter>()
                        filterListOld.addAll(filterList)
                        filterList.clear()
                        filterList.addAll(response.productListInformation!!.filter!!)
                        filterCategoryList.clear()
                        for (filter: Filter in filterList) {
                            sortedList.addAll(filter.params)
                        }
                        sortedListOld.clear()
                        for (filter: Filter in filterListOld) {
                            sortedListOld.addAll(filter.params)
                        }
                        for (i in 0..sortedListOld.size - 1) {
                            if (sortedListOld[i].filterFlag) {
                                val name = sortedListOld[i].value
                                for (j in 0..sortedList.size - 1) {
                                    if (sortedList[j].value.equals(name)) {
                                        sortedList[j].filterFlag = true
                                    }
                                }
                            }
                        }
                        // Refills the left-hand list in place with fresh counts. Unlike
                        // onCreateView, it leaves filterSelectedItems alone because that list
                        // already holds the current selection.
                        for (filter: Filter in filterList) {
                            sortedList.clear()
                            categoryCount = 0
                            sortedList.addAll(filter.params)
                            for (by: SortBy in sortedList) {
                                if (by.filterFlag) {
                                    categoryCount++
                                }
                            }
                            filterCategoryList.add(
                                FilterCategory(
                                    filter.category!!,
                                    categoryCount
                                )
                            )
                        }
                        // Separately marks filterAfterApply on values that were checked in the
                        // last applied selection saved under FILTERLIST. Only the first value with
                        // matching text is marked for each, and nothing is marked when no JSON is
                        // saved.
                        val tag = StoreSharedPrefData.INSTANCE.getPref(
                            "FILTERLIST",
                            "",
                            this.context
                        ) as String
                        val gson = Gson()
                        val checkedListOld = ArrayList<SortBy>()
                        val checkedSortedListOld = ArrayList<SortBy>()
                        val filterListOldSelected = ArrayList<Filter>()
                        filterListOldSelected.addAll(response.productListInformation!!.filter!!)
                        if (tag != "") {
                            val savedFilterList: ArrayList<Filter> = gson.fromJson(
                                tag,
                                object : TypeToken<ArrayList<Filter>>() {}.type
                            )
                            for (filter: Filter in savedFilterList) {
                                checkedListOld.addAll(filter.params)
                            }
                            for (filter: Filter in filterListOldSelected) {
                                checkedSortedListOld.addAll(filter.params)
                            }
                        }
                        for (i in 0..checkedListOld.size - 1) {
                            if (checkedListOld[i].filterFlag) {
                                val name = checkedListOld[i].value
                                for (j in 0..checkedSortedListOld.size - 1) {
                                    if (checkedSortedListOld[j].value.equals(name)) {
                                        checkedSortedListOld[j].filterAfterApply = true
                                        break
                                    }
                                }
                            }
                        }
                        layoutManager = LinearLayoutManager(context)
                        fragmentProductListFilterBinding.rvFilterType.setLayoutManager(layoutManager)
                        verticalLayout = LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                        fragmentProductListFilterBinding.rvFilterType.setLayoutManager(verticalLayout)
                        // Keeps the same category open by name. If that name is no longer present,
                        // the previous index is kept while it is in range, else the first opens.
                        for (i in 0..filterCategoryList.size - 1) {
                            if (categoryTypeName == filterCategoryList[i].categoryName) {
                                categoryCountPosition = i
                                break
                            }
                        }
                        if (categoryCountPosition >= filterCategoryList.size) categoryCountPosition = 0
                        // Persisted so that a new instance of the screen reopens this category.
                        StoreSharedPrefData.INSTANCE.savePrefValue("CATEGORYSLECTEDFILTER", categoryCountPosition, this.requireActivity())
                        // Orders each filter by the last applied state rather than by the current
                        // checks. For example, with b checked in the saved list and reply values
                        // a, b, c, the order becomes b, a, c.
                        for (filter: Filter in filterList) {
                            val list = filter.params.filter { it.filterAfterApply } as ArrayList<SortBy>
                            list.addAll(filter.params.filter { !it.filterAfterApply } as ArrayList<SortBy>)
                            filter.params = list
                        }
                        // Points sortedList at the new params of the opened filter, then refreshes
                        // the badge and rows through the existing adapters instead of creating new
                        // ones.
                        sortedList = filterList.get(categoryCountPosition).params as ArrayList<SortBy>
                        categoryTypeName = filterCategoryList.get(categoryCountPosition).categoryName
                        categoryCount = filterCategoryList.get(categoryCountPosition).count
                        filterTypeAdapter.setFilterCount(categoryCount, categoryCountPosition)
                        filterTypeAdapter.notifyDataSetChanged()
                        filterTypeAdapter.setOnItemClickListener(this)
                        filterCategoryAdapter.setData(sortedList, categoryTypeName)
                        filterCategoryAdapter.setOnItemClickListener(this)
                    } else {
                        // An empty reply undoes the last click: that row and any price range it
                        // replaced get their previous state back, the count is taken again, and
                        // the selection is restored.
                        sortedList[subCategoryCount].filterFlag = !checkboxStatus
                        for (sortBy: SortBy in sortedList) {
                            if (removedPriceItems.contains(sortBy.value)) sortBy.filterFlag = true
                        }
                        filterCategoryAdapter.setData(sortedList, categoryTypeName)
                        categoryCount = sortedList.count { it.filterFlag }
                        filterTypeAdapter.setFilterCount(categoryCount, categoryCountPosition)
                        // A newly checked value was appended last in onItemClick, so removing the
                        // last element undoes it. The price values the click dropped are then
                        // added back.
                        if (checkboxStatus && filterSelectedItems.size > 0)
                            filterSelectedItems.removeAt(filterSelectedItems.lastIndex)
                        filterSelectedItems.addAll(removedPriceItems)
                        // An unchecked value that was already restored through removedPriceItems
                        // is not added twice.
                        if (!checkboxStatus && !filterSelectedItems.contains(sortedList[subCategoryCount].value))
                            filterSelectedItems.add(sortedList[subCategoryCount].value!!)
                        removedPriceItems.clear()
                        showCustomToastMessage(
                            "Sorry, there are no data available.",
                            ContextCompat.getColor(
                                this.requireContext(),
                                R.color.red_color
                            ),
                            ContextCompat.getColor(
                                this.requireContext(),
                                R.color.like_list_remove_bg
                            ),
                            R.drawable.ic_like_list_removed
                        )
                    }
                } else if (response is ErrorHandler) {
                    // requestType falls back to the ERROR_FPC_PLP_FILTERS step name when the error
                    // carries none, and an error that is not a String is logged as UNKNOWN_ERROR.
                    val instance = Constants.getInstance()
                    instance?.cancelProgressDialog()
                    var requestType = response.requestType
                    if (requestType == null) {
                        requestType = LOG_STEP_NAME.ERROR_FPC_PLP_FILTERS.getStepName()
                    }
                    val errorMessage = if (response.error is String)
                        response.error
                    else
                        "UNKNOWN_ERROR"
                    val logjsonObject = JsonObject()
                    logjsonObject.addProperty("step", requestType)
                    logjsonObject.addProperty("error", errorMessage)
                    updateLogData(logjsonObject)
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Shows a long toast using the custom_toast_message layout. The card border colour is picked
     * by matching bgcolor against four known background colours; any other bgcolor leaves the card
     * colour from the layout.
     */
    fun showCustomToastMessage(message: String, textcolor: Int, bgcolor: Int, icon: Int) {
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.custom_toast_message, null, false)
        val text = layout.findViewById<View>(R.id.text_toast) as TextView
        val cardView = layout.findViewById<View>(R.id.cardview) as CardView
        val linCustomToast = layout.findViewById<View>(R.id.lin_customtoast) as LinearLayout
        val imgToast = layout.findViewById<View>(R.id.imgToast) as ImageView
        linCustomToast.setBackgroundColor(bgcolor)
        if (bgcolor == ContextCompat.getColor(
                this.requireContext(),
                R.color.all_toast_bg
            )
        ) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this.requireContext(),
                    R.color.all_toast_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(
                this.requireContext(),
                R.color.like_list_remove_bg
            )
        ) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this.requireContext(),
                    R.color.all_toastfailure_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(
                this.requireContext(),
                R.color.like_list_added_bg
            )
        ) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this.requireContext(),
                    R.color.like_list_added_bg_border
                )
            )
        } else if (bgcolor == ContextCompat.getColor(
                this.requireContext(),
                R.color.empty_shopping_bag_bg
            )
        ) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this.requireContext(),
                    R.color.empty_shopping_bag_bg_border
                )
            )
        }
        text.setTextColor(textcolor)
        imgToast.setImageResource(icon)
        text.setText(message)
        val toast = Toast(context)
        // Places the toast at the bottom, offset 10 pixels horizontally and 150 pixels up from the
        // bottom edge.
        toast.setGravity(Gravity.BOTTOM, 10, 150)
        toast.duration = Toast.LENGTH_LONG
        toast.setView(layout)
        toast.show()
    }

}
