/*
 * Shows a filter screen with two lists: filter categories with their selected counts, and
 * checkable values for the chosen category. Filters come from the fragment arguments, and
 * selections saved in shared preferences under RAFILTERLIST are matched back to them by value.
 * Each checkbox change builds a filter string and asks ProductListInformationViewmodel for a new
 * product list. Results come back through the java.util.Observer update callback, which swaps in
 * the returned filters while keeping earlier selections and the shown category. Apply saves the
 * filter list as JSON and leaves the screen; Clear All deselects everything and reloads.
 */
package com.dorleza.ui.fragments.risingauction.plp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
import com.dorleza.repository.model.responseModel.plp.FilterCategory
import com.dorleza.repository.model.responseModel.risingaction.Filter
import com.dorleza.repository.model.responseModel.risingaction.RAProductListResponseModel
import com.dorleza.repository.model.responseModel.risingaction.SortBy
import com.dorleza.ui.adapter.risingauction.plp.RAFilterTypeAdapter
import com.dorleza.ui.adapter.risingauction.plp.RaFilterCategoryAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import com.dorleza.viewmodel.productlist.ProductViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Listens to both adapters and observes productListViewModel; onCreateView fills the fields, and
 * the click handlers and update change them in place.
 */
class RAProductListFilterFragment : Fragment(),
    RAFilterTypeAdapter.FilterTypeClickListener, RaFilterCategoryAdapter.FilterTypeClickListener,
    Observer {

    private lateinit var fragmentProductListFilterBinding: FragmentProductListBinding
    /**
     * Filter categories with their SortBy values; sortedList and the value adapter share these
     * same SortBy objects, so a change to isSelected on one is seen through all of them.
     */
    private var filterList: ArrayList<Filter> = ArrayList()
    /**
     * Either a scratch list used while counting, or, after setup, the shown category's own params
     * list, so the value adapter's positions index it directly.
     */
    private var sortedList: ArrayList<SortBy> = ArrayList()
    lateinit var navController: NavController
    /**
     * Running tally of selected values, reset before each category is counted.
     */
    private var categoryCount: Int = 0
    /**
     * Index of the shown category, saved under RACATEGORYSLECTEDFILTER and clamped to the category
     * count before use.
     */
    private var categoryCountPosition: Int = 0
    private lateinit var filterTypeAdapter: RAFilterTypeAdapter
    /**
     * One entry per filter with its name and selected count, in filterList's order, so one index
     * addresses both lists.
     */
    private val filterCategoryList = ArrayList<FilterCategory>()
    private lateinit var filterCategoryAdapter: RaFilterCategoryAdapter
    private var layoutManager: RecyclerView.LayoutManager? = null
    private lateinit var verticalLayout: LinearLayoutManager
    /**
     * Name of the shown category; the checkbox handler compares it with Price and Shop By
     * Duration.
     */
    private var categoryTypeName = ""
    /**
     * Selected SortBy values; returnSkus splits each one on '=', so they are expected in key=value
     * form. Adding does not check for an existing copy.
     */
    private var filterSelectedItems: java.util.ArrayList<String> = java.util.ArrayList()
    private lateinit var productListViewModel: ProductListInformationViewmodel
    /**
     * Filter text given to Constants.setFilterItems when the screen closes; only applyFilter
     * assigns it.
     */
    var filteredItems = ""
    /**
     * Last filter string built by gotoRAProductListApi.
     */
    var filter = ""
    private var selectedRow = 0
    private var cgid = ""
    /**
     * Values of the saved or previous filter list, used to carry isSelected over by value.
     */
    private var sortedListOld: ArrayList<SortBy> = ArrayList()
    /**
     * Chooses the Apply branch: Clear All sets it to true; a checkbox change and a completed
     * applyFilter path set it to false.
     */
    var isapplyFilter = false
    private lateinit var model: ProductViewModel

    /**
     * Parent of every coroutine launched in uiScope; onDestroy cancels it, so a pending Apply
     * stops with the fragment.
     */
    val job = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the host activity, so other fragments of that activity get
        // the same instance; the !! throws if there is no activity.
        model = activity?.run {
            ViewModelProvider(this).get(ProductViewModel::class.java)
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentProductListFilterBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_product_list,
                container,
                false
            )
        navController = findNavController()
        // A new view model is made each time the view is created; registering as its observer is
        // what routes API results to update.
        productListViewModel =
            ProductListInformationViewmodel(
                context
            )
        fragmentProductListFilterBinding.viewmodel = productListViewModel
        productListViewModel.addObserver(this)

        fragmentProductListFilterBinding.buttonApplyFilter.setOnClickListener {
            // Reached after a checkbox change: applyFilter reorders and saves the selections, the
            // saved pagination is cleared, and then the screen closes.
            if (!isapplyFilter) {
                uiScope.launch {
                    StoreSharedPrefData.INSTANCE.clearSelectedpagination()
                    applyFilter()
                    // Navigation and view state must be touched on Main. applyFilter runs there
                    // too, like update.
                    withContext(Dispatchers.Main) {
                        navController.popBackStack()
                        Constants.setFilterItems(filteredItems)
                        isapplyFilter = false
                    }
                }

            } else {
                // Reached after Clear All with no later checkbox change: the list is saved as it
                // is, without applyFilter, and the screen closes.
                val filterSortlistdata = Gson().toJson(filterList)
                StoreSharedPrefData.INSTANCE.savePrefValue("RAFILTERLIST", filterSortlistdata, requireActivity())
                isapplyFilter = true
                navController.navigateUp()
                Constants.setFilterItems(filteredItems)

            }
        }

        fragmentProductListFilterBinding.buttonClearAll.setOnClickListener {

            // Zeroes every count, deselects every value, selects the first category and reloads.
            // filterCategoryList[0] needs at least one category.
            isapplyFilter = true
            for (i in filterCategoryList.indices) {
                filterCategoryList[i].count = 0
            }

            for (i in filterList.indices) {
                for (j in filterList[i].params.indices) {
                    filterList[i].params[j].isSelected = false
                }
            }
            Constants.setFilterItems("")
            categoryTypeName = filterCategoryList[0].categoryName
            filterSelectedItems.clear()
            filterTypeAdapter.notifyDataSetChanged()
            filterCategoryAdapter.notifyDataSetChanged()
            // filterSelectedItems is now empty, so the request's filter holds only the
            // FILTERFROMCATEGORY preference.
            gotoRAProductListApi()
        }

        // The arguments must hold an ArrayList<Filter> under "filters"; if the value is missing,
        // the cast to a non-null type fails.
        filterList = arguments?.getSerializable("filters") as ArrayList<Filter>
        cgid = arguments?.getString("cgid", "").toString()

        val listType = object : TypeToken<ArrayList<Filter?>?>() {}.type
        val sortlistdata: String = StoreSharedPrefData.INSTANCE.getPref("RAFILTERLIST", "", context) as String
        // Falls back to the first category when nothing was saved.
        categoryCountPosition =
            StoreSharedPrefData.INSTANCE.getPref(
                "RACATEGORYSLECTEDFILTER",
                0,
                context
            ) as Int
        val gson = Gson()
        // Restore the selections saved from the previous filter screen
        if(sortlistdata!= ""){
        // Flattens every category's values into one list that holds the same objects as
        // filterList, so marking an entry selects it in place. Example: if Brand=A was selected in
        // the saved list, the current Brand=A becomes selected, whatever category holds it.
        for (i in filterList) {
            sortedList.addAll(i.params)
        }
            var filterlistPre: java.util.ArrayList<Filter> = gson.fromJson(sortlistdata, listType)

            for (i in filterlistPre) {
                sortedListOld.addAll(i.params)
            }
            for (i in 0 until sortedListOld.size) {
                if (sortedListOld[i].isSelected) {
                    val listValue = sortedListOld[i].value
                    for (j in 0 until sortedList.size) {
                        if (sortedList[j].value == listValue) {
                            sortedList[j].isSelected = true
                        }
                    }
                }

            }
        }

            // Runs whether or not anything was restored. For each category it records the selected
            // values in filterSelectedItems and counts them. Clearing sortedList empties only this
            // scratch list, not the Filter's params.
            for (i in filterList) {
                sortedList.clear()
                categoryCount = 0
                sortedList.addAll(i.params)
                for (j in sortedList) {
                    if (j.isSelected) {
                        filterSelectedItems.add(j.value!!)
                        categoryCount++
                    }
                }
                filterCategoryList.add(FilterCategory(i.category!!, categoryCount))
            }

            // Selected values first, the rest after
            for (i in filterList) {
                val rearrangedList = ArrayList<SortBy>()
                i.params.forEachIndexed { i, j ->
                    if (j.isSelected) rearrangedList.add(j)
                }
                i.params.forEachIndexed { i, j ->
                    if (!j.isSelected) rearrangedList.add(j)
                }
                // params is replaced by a new ArrayList, which the later cast to ArrayList<SortBy>
                // relies on.
                i.params = rearrangedList
            }

            // Clamps a saved position that no longer fits: a saved 4 with 3 categories becomes 2.
            // An empty filter list would give -1, and the next line would then fail.
            if (categoryCountPosition >= filterList.size) {
                categoryCountPosition = filterList.size - 1

            }
            // From here on, sortedList is the shown category's own params list, shared with the
            // value adapter.
            sortedList = filterList[categoryCountPosition].params as ArrayList<SortBy>
            layoutManager = LinearLayoutManager(context)
            fragmentProductListFilterBinding.rvFilterType.layoutManager =
                layoutManager
            verticalLayout =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            // Replaces the manager set just above, so only the vertical one stays attached.
            fragmentProductListFilterBinding.rvFilterType.layoutManager =
                verticalLayout
            categoryTypeName = filterCategoryList[categoryCountPosition].categoryName
            // The category list receives the shown position and the categories with their counts.
            filterTypeAdapter =
                RAFilterTypeAdapter(
                    requireActivity(),
                    categoryCountPosition,
                    filterCategoryList
                )
            fragmentProductListFilterBinding.rvFilterType.adapter =
                filterTypeAdapter
            filterTypeAdapter.setOnItemClickListener(this)

        layoutManager = LinearLayoutManager(context)
        fragmentProductListFilterBinding.recyclerViewCheckBox.layoutManager =
            layoutManager
        verticalLayout =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        fragmentProductListFilterBinding.recyclerViewCheckBox.layoutManager =
            verticalLayout
        // Value list for the shown category; its clicks come back to this fragment.
        filterCategoryAdapter =
            RaFilterCategoryAdapter(
                requireActivity(),
                sortedList,
                categoryTypeName
            )
        fragmentProductListFilterBinding.recyclerViewCheckBox.adapter =
            filterCategoryAdapter
        filterCategoryAdapter.setOnItemClickListener(this)

        // Closes the screen without saving or applying anything.
        fragmentProductListFilterBinding.imageViewFilterClose.setOnClickListener {
            navController.popBackStack()
        }

        return fragmentProductListFilterBinding.root
    }

    override fun onDestroy() {
        // Cancels every coroutine launched in uiScope before the fragment is torn down.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Builds the filter string from the selections plus the FILTERFROMCATEGORY preference and asks
     * the view model for the list. update closes the progress dialog shown here. Does nothing when
     * detached, because resources and requireActivity need an attached fragment.
     */
    private fun gotoRAProductListApi() {
        if (isAdded) {
            val constants = Constants.getInstance()
            constants?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            // returnSkus needs a non-empty list, hence the size check.
            if (filterSelectedItems.size != 0) {
                val sku = returnSkus(filterSelectedItems)
                filter = sku + StoreSharedPrefData.INSTANCE.getPref(
                    "FILTERFROMCATEGORY",
                    "",
                    context

                ) as String
            } else {
                filter =
                    "" + StoreSharedPrefData.INSTANCE.getPref(
                        "FILTERFROMCATEGORY",
                        "",
                        context

                    ) as String
            }

            // Every '*' is removed and the ends are trimmed before the value is sent.
            val filterValue = filter.replace("*", "").trim()
            // Row position saved under ApiUtils.SELECTEDROW, or 0 if absent.
            selectedRow =
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.SELECTEDROW,
                    0,
                    context
                ) as Int
            // The result reaches this fragment through update, not as a return value.
            productListViewModel.callRAPlpListApi(
                "",
                "",
                filterValue,
                "30",
                selectedRow,
                cgid
            )
        }
    }

     /**
      * This runs on the main dispatcher from the Apply button. filteredItems changes only when
      * something is selected; otherwise it keeps its earlier value.
      */
     fun applyFilter() {
        // Groups the selections by key, e.g. [Price=1-5, Price=5-9] gives Price=1-5|5-9.
        if (filterSelectedItems.size != 0) {
            val sku = returnSkus(filterSelectedItems)
            filteredItems = sku
        }
        // Uses the same ordering as onCreateView, so the saved list reopens with selected values
        // first.
        for (i in filterList) {
            val rearrangedList = ArrayList<SortBy>()
            i.params.forEachIndexed { i, j ->
                if (j.isSelected) rearrangedList.add(j)
            }
            i.params.forEachIndexed { i, j ->
                if (!j.isSelected) rearrangedList.add(j)
            }
            i.params = rearrangedList
        }
        // onCreateView and update read this JSON back under RAFILTERLIST.
        val filterSortlist = Gson().toJson(filterList)
        StoreSharedPrefData.INSTANCE.savePrefValue("RAFILTERLIST", filterSortlist, requireActivity())
    }

    // Merges "key=value" entries sharing a key with "|" and joins the groups with "*"
    private fun returnSkus(mSKUList: List<String>): String {
        // Holds one entry per key; a later value whose key is already present is appended to that
        // entry after '|'.
        var skipListPrice = ArrayList<String>()
        for (i in mSKUList) {
            val sku = i.split("=")
            if (skipListPrice.size > 0) {
                var mDuplicatePrice = false
                for (i in skipListPrice.indices) {
                    if (skipListPrice.size > 0) {
                        // Only the part before the first '=' is compared. Because keys are merged
                        // as they arrive, at most one earlier entry can match.
                        if (skipListPrice[i].substringBefore("=") == sku[0]) {
                            mDuplicatePrice = true
                            sku + "="
                            skipListPrice[i] =
                                skipListPrice[i] + "|" + sku[1]
                        }
                    }
                }
                if (!mDuplicatePrice) {
                    skipListPrice.add(i)
                }
            } else {
                skipListPrice.add(i)
            }
        }
        // Example: [Price=1-5, Brand=A, Price=5-9] becomes Price=1-5|5-9*Brand=A after the
        // trailing '*' is dropped.
        var listAfterRemove: String = ""
        for (j in 0 until skipListPrice.size) {
            listAfterRemove += skipListPrice[j] + "*"
        }
        // Drops the trailing '*'. With an empty input this substring would throw, which both
        // callers avoid by checking the size first.
        listAfterRemove =
            listAfterRemove.substring(0, listAfterRemove.length - 1)
        return listAfterRemove
    }


    /**
     * Switches the value list to the category at position and saves the position, so the screen
     * reopens on that category.
     */
    override fun onItemClick(position: Int) {
        // Any exception, such as a position outside filterList, is swallowed, and the previous
        // category stays shown.
        try {
            val filterBundle = Bundle()
            filterBundle.putInt("position", position)
            // Points sortedList at that category's own params, so later checkbox positions index
            // into it.
            sortedList = filterList[position].params as ArrayList<SortBy>
            categoryTypeName = filterCategoryList[position].categoryName
            categoryCountPosition = position
            StoreSharedPrefData.INSTANCE.savePrefValue(
                "RACATEGORYSLECTEDFILTER",
                categoryCountPosition,
                requireActivity()
            )
            // Builds a new adapter for the switch, whereas update calls setData on the existing
            // one.
            filterCategoryAdapter =
                RaFilterCategoryAdapter(
                    requireActivity(),
                    sortedList,
                    categoryTypeName
                )
            fragmentProductListFilterBinding.recyclerViewCheckBox.adapter =
                filterCategoryAdapter
            filterCategoryAdapter.setOnItemClickListener(this)

        } catch (e: Exception) {

        }
    }




    /**
     * The action bar is hidden while this screen is resumed and shown again in onPause.
     */
    override fun onResume() {
        super.onResume()
        val appCompatActivity = activity as AppCompatActivity?
        if (appCompatActivity != null) {
            val ratitlebar = appCompatActivity.supportActionBar
            ratitlebar?.hide()
        }}

    override fun onPause() {
        super.onPause()
        val appCompatActivity = activity as AppCompatActivity?
        if (appCompatActivity != null) {
            val ratitlebar = appCompatActivity.supportActionBar
            ratitlebar?.show()
        }}
    /**
     * Checkbox handler for the shown category. The count comes from isSelected as it stands when
     * this runs and is passed to the category list; then the clicked value is added or removed and
     * the list is reloaded.
     */
    override fun onItemClick(position: Int, checkBoxStatus: Boolean) {

        categoryCount = 0
        for (i in sortedList) {
            if (i.isSelected) {
                categoryCount++
            }
        }
        // For Price and Shop By Duration, every unselected value of this category is also removed
        // from filterSelectedItems, so none of them stays in the filter string.
        if (categoryTypeName == "Price") {
            for (i in sortedList) {
                if (!i.isSelected) {
                    val iterator = filterSelectedItems.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next() == i.value) {
                            iterator.remove()
                        }
                    }
                }
            }

        }
        if (categoryTypeName == "Shop By Duration") {
            for (i in sortedList) {
                if (!i.isSelected) {
                    val iterator = filterSelectedItems.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next() == i.value) {
                            iterator.remove()
                        }
                    }
                }
            }

        }
        filterTypeAdapter.setFilterCount(categoryCount, categoryCountPosition)

        // Adding does not check for an existing copy, while removal drops every copy.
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
        // After this, the next Apply goes through applyFilter.
        isapplyFilter = false
        gotoRAProductListApi()
    }


    /**
     * Handles results from the view model. The progress dialog is closed first, so it closes even
     * when the fragment is detached or the response is ignored.
     */
    override fun update(o: Observable?, response: Any?) {
        val constants1 = Constants.getInstance()
        constants1?.cancelProgressDialog()
        if (activity != null&&isAdded) {
            // Any exception while handling the response is swallowed, and the screen keeps
            // whatever state was reached.
            try {
                if (response is RAProductListResponseModel) {
                    if (response.raProductListNew != null) {
                        // A null filter makes this !! throw, and the catch below swallows it; an
                        // empty list leaves the screen unchanged.
                        if ((response.raProductListNew!!.filter?.size)!! > 0) {
                            if (response.raProductListNew.filter != null) {
                                // Keeps the old Filter objects, so their isSelected flags can be
                                // copied onto the new ones after filterList is cleared.
                                var filterListPrevious: ArrayList<Filter> = ArrayList()
                                filterListPrevious.addAll(filterList)
                                filterList.clear()
                                filterList.addAll(response.raProductListNew.filter!!)
                                filterCategoryList.clear()
                                for (i in filterList) {
                                    sortedList.addAll(i.params)
                                }
                                sortedListOld.clear()
                                for (i in filterListPrevious) {
                                    sortedListOld.addAll(i.params)
                                }
                                // Copies selection by value: any new SortBy whose value was
                                // selected before becomes selected.
                                for (i in 0..sortedListOld.size-1) {
                                    if (sortedListOld[i].isSelected) {
                                        val value1 = sortedListOld[i].value
                                        for (j in 0..sortedList.size-1) {
                                            if (sortedList[j].value == value1) {
                                                sortedList[j].isSelected = true
                                            }
                                        }
                                    }
                                }
                                // Rebuilds the counts in the new filter order; unlike
                                // onCreateView, it leaves filterSelectedItems as it is.
                                for (i in filterList) {
                                    sortedList.clear()
                                    categoryCount = 0
                                    sortedList.addAll(i.params)
                                    for (j in sortedList) {
                                        if (j.isSelected) {
                                            categoryCount++
                                        }
                                    }
                                    filterCategoryList.add(FilterCategory(i.category!!, categoryCount))
                                }

                                val listType = object : TypeToken<ArrayList<Filter?>?>() {}.type
                                // The list saved by the last Apply or close. When it exists, each
                                // new value that matches a selected saved value gets
                                // filterAfterApply set.
                                val sortlistdata: String = StoreSharedPrefData.INSTANCE.getPref("RAFILTERLIST", "", context) as String
                                val gson = Gson()
                                val filterListAfterApply = ArrayList<SortBy>()
                                val filterList1PreApply = ArrayList<SortBy>()
                                // filterList2 holds the same Filter objects as filterList, so
                                // flags set through filterList1PreApply show up in filterList.
                                val filterList2 = ArrayList<Filter>()
                                filterList2.addAll(response.raProductListNew.filter!!)
                                if(sortlistdata!= ""){
                                var filterlistPre: java.util.ArrayList<Filter> = gson.fromJson(sortlistdata, listType)
                                for (i in filterlistPre) {
                                    filterListAfterApply.addAll(i.params)
                                }
                                for (i in filterList2) {
                                    filterList1PreApply.addAll(i.params)
                                }}
                                // Mark values that were selected in the saved filter list
                                for (i in 0 until filterListAfterApply.size) {
                                    if (filterListAfterApply[i].isSelected) {
                                        val listValue = filterListAfterApply[i].value
                                        for (j in 0 until filterList1PreApply.size) {
                                            if (filterList1PreApply[j].value == listValue) {
                                                filterList1PreApply[j].filterAfterApply = true
                                                break
                                            }
                                        }
                                    }

                                }
                                layoutManager = LinearLayoutManager(context)
                                fragmentProductListFilterBinding.rvFilterType.layoutManager =
                                    layoutManager
                                verticalLayout =
                                    LinearLayoutManager(
                                        context,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                fragmentProductListFilterBinding.rvFilterType.layoutManager =
                                    verticalLayout
                                // The same category name stays shown if it still exists; otherwise
                                // the old position is kept, clamped to the last category.
                                for (j in 0 until filterCategoryList.size) {
                                    if (categoryTypeName == filterCategoryList[j].categoryName) {
                                        categoryCountPosition = j
                                        break
                                    }
                                }
                                if (categoryCountPosition >= filterCategoryList.size) {
                                    categoryCountPosition = filterCategoryList.size - 1
                                }

                                // Saves the resolved position, so reopening the screen shows the
                                // same category.
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    "RACATEGORYSLECTEDFILTER",
                                    categoryCountPosition,
                                    requireActivity()
                                )

                                // Values flagged by the last saved list come first; values ticked
                                // only since then stay in response order.
                                for (i in filterList) {
                                    val rearrangedList = ArrayList<SortBy>()
                                    i.params.forEachIndexed { i, j ->
                                        if (j.filterAfterApply) rearrangedList.add(j)
                                    }
                                    i.params.forEachIndexed { i, j ->
                                        if (!j.filterAfterApply) rearrangedList.add(j)
                                    }
                                    i.params = rearrangedList
                                }
                                // The value list shows the chosen category, and the category list
                                // gets its count and a full refresh.
                                sortedList = filterList[categoryCountPosition].params as ArrayList<SortBy>
                                categoryTypeName =
                                    filterCategoryList[categoryCountPosition].categoryName
                                categoryCount = filterCategoryList[categoryCountPosition].count
                                filterTypeAdapter.setFilterCount(
                                    categoryCount,
                                    categoryCountPosition
                                )
                                filterTypeAdapter.notifyDataSetChanged()
                                filterTypeAdapter.setOnItemClickListener(this)
                                filterCategoryAdapter.setData(sortedList, categoryTypeName)
                                filterCategoryAdapter.setOnItemClickListener(this)

                            }
                        }
                    }
                } else if (response is ErrorHandler) {
                        // Builds a JSON object holding the request step, which defaults to
                        // ERROR_FPC_PLP_FILTERS, and the error text, or UNKNOWN_ERROR when the
                        // error is not a String.
                        val constants = Constants.getInstance()
                        constants?.cancelProgressDialog()
                        val requestType = response.requestType ?: LOG_STEP_NAME.ERROR_FPC_PLP_FILTERS.stepName
                        val error = response.error
                        var errorString = "UNKNOWN_ERROR"
                        if ((error) is String) {
                            errorString = (error)
                        }
                        val errorObject = JsonObject()
                        errorObject.addProperty("step", requestType)
                        errorObject.addProperty("error", errorString)

                }
            } catch (e: Exception) {

            }
        }
    }


}
