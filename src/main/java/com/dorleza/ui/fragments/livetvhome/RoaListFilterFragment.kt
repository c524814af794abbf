/*
 * Shows a two-pane screen for program guide filters: a left list with one entry per incoming
 * category and a right list of checkable items for the chosen category. The "filters" and
 * "appliedFilters" arguments seed the lists, and any item matching an applied one by title, day,
 * startToEndHour and date starts out checked. The right-pane list is cleared and refilled from the
 * presenter or show time backing list when a category is clicked, and each check is written to
 * both lists at the same index. Apply and Clear All put a bundle under "args" in the previous
 * back-stack entry's saved state handle before navigating up.
 */
package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentProductListBinding
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFilters
import com.dorleza.repository.model.responseModel.livetv.ProgramGuideFiltersList
import com.dorleza.repository.model.responseModel.plp.FilterCategory
import com.dorleza.ui.adapter.plp.FilterTypeAdapter
import com.dorleza.ui.adapter.watchtv.RoaFilterCategoryAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

class RoaListFilterFragment : BaseFragment(),
    Observer, FilterTypeAdapter.FilterTypeClickListener,
    RoaFilterCategoryAdapter.FilterCategoryClickListener {
    private lateinit var fragmentProductListFilterBinding: FragmentProductListBinding
    private lateinit var navController: NavController
    /**
     * Categories from the "filters" argument, in the same order as filterTypeList, so a position
     * in the left list indexes this list directly.
     */
    private var filterList = arrayListOf<ProgramGuideFiltersList>()
    /**
     * Filters applied earlier, from the "appliedFilters" argument; only read by
     * setAppliedFiltersActive to pre-check items.
     */
    private var appliedFilterList = arrayListOf<ProgramGuideFiltersList>()
    private var filterTypeAdapter: FilterTypeAdapter? = null
    private var filterCategoryAdapter: RoaFilterCategoryAdapter? = null
    /**
     * One FilterCategory per filterList entry, with a selected count that starts at 0 and is set
     * by updateSelectedItemCount.
     */
    private val filterTypeList: ArrayList<FilterCategory> = ArrayList()
    /**
     * The list instance handed to RoaFilterCategoryAdapter, so it is cleared and refilled in
     * place, never reassigned, for the adapter to see the change.
     */
    private val filterCategoryList: ArrayList<ProgramGuideFilters> = ArrayList()
    /**
     * Presenter items taken from filterList by addAll, so they are the same objects, and a change
     * to isItemSelected here also shows in filterList.
     */
    private val filterPresentersCategoryList: ArrayList<ProgramGuideFilters> = ArrayList()
    /**
     * Show time items, filled the same way as the presenter list.
     */
    private val filterShowtimeCategoryList: ArrayList<ProgramGuideFilters> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentProductListFilterBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_product_list, container, false
        )
        navController = findNavController()

        // A missing argument casts null to a non-null type and throws; a null category in any
        // entry throws at the !! below.
        filterList = arguments?.getSerializable("filters") as ArrayList<ProgramGuideFiltersList>
        appliedFilterList =
            arguments?.getSerializable("appliedFilters") as ArrayList<ProgramGuideFiltersList>
        for (filter in filterList) {
            filterTypeList.add(
                FilterCategory(
                    filter.category!!, 0
                )
            )
        }
        fragmentProductListFilterBinding.textViewRefine.text = getString(R.string._Filter)
        // Runs before updateSelectedItemCount so the backing lists and pre-checked items exist and
        // filterTypeAdapter is set when counts are first computed.
        setAdapterOnView()
        setButtonClickListeners()
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)
        updateSelectedItemCount()
        return fragmentProductListFilterBinding.root
    }

    /**
     * Sets each left-list count to the number of checked items in the matching backing list; e.g.
     * 4 presenters with 2 checked gives a count of 2. Categories other than presenter and show
     * time keep their count.
     */
    private fun updateSelectedItemCount() {

        for (filterItem in filterTypeList) {
            if (filterItem.categoryName == getString(R.string._presenter)) {
                filterItem.count =
                    filterPresentersCategoryList.filter { it.isItemSelected }.toList().size
            } else if (filterItem.categoryName == getString(R.string._show_time)) {
                filterItem.count =
                    filterShowtimeCategoryList.filter { it.isItemSelected }.toList().size
            }
        }

        filterTypeAdapter?.notifyDataSetChanged()
    }


    private fun setButtonClickListeners() {
        fragmentProductListFilterBinding.apply {
            //Clear ALL
            buttonClearAll.setOnClickListener {
                val bundle = Bundle()
                // Sends an empty list so the previous screen receives no selections.
                bundle.putSerializable("selectedFilters", arrayListOf<ProgramGuideFiltersList>())
                navController.previousBackStackEntry?.savedStateHandle?.set("args", bundle)
                navController.navigateUp()
            }
            //Apply Filter
            buttonApplyFilter.setOnClickListener {
                // Always sends two entries, presenter first and then show time, each holding only
                // checked items and possibly empty.
                val presentersData: List<ProgramGuideFilters> =
                    filterPresentersCategoryList.filter { it.isItemSelected }.toList()
                val showTimeData: List<ProgramGuideFilters> =
                    filterShowtimeCategoryList.filter { it.isItemSelected }.toList()
                val presenter =
                    ProgramGuideFiltersList(getString(R.string._presenter), presentersData)
                val showTime =
                    ProgramGuideFiltersList(getString(R.string._show_time), showTimeData)
                val dataToApply: ArrayList<ProgramGuideFiltersList> = arrayListOf<ProgramGuideFiltersList>(presenter, showTime)
                val bundle = Bundle()
                bundle.putSerializable("selectedFilters", dataToApply)
                navController.previousBackStackEntry?.savedStateHandle?.set("args", bundle)
                navController.navigateUp()
            }

            // Returns without setting "args", so the previous screen gets no new selection.
            imageViewFilterClose.setOnClickListener {
                navController.navigateUp()
            }

        }
    }

    /**
     * Adds the screen name and the stored email, defaulting to empty, then hands the object to
     * updateLogData; any exception is swallowed so logging never stops view creation.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "RoaListFilterFragment")
            val userId = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USEREMAIL,
                "", context
            ) as String
            logJsonObject.addProperty("email", userId)
            updateLogData(logJsonObject)
        } catch (_: Exception) {
        }
    }

    private fun setAdapterOnView() {
        // Position 0 marks the first category as active, matching filterList[0], whose items
        // setDefaultFilterData puts into the right pane.
        filterTypeAdapter = FilterTypeAdapter(requireContext(), 0, filterTypeList)
        fragmentProductListFilterBinding.rvFilterType.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fragmentProductListFilterBinding.rvFilterType.adapter = filterTypeAdapter
        filterTypeAdapter?.setOnItemClickListener(this)

        // Fills filterCategoryList before the adapter that displays it is created.
        setDefaultFilterData()

        filterCategoryAdapter = RoaFilterCategoryAdapter(filterCategoryList)
        fragmentProductListFilterBinding.recyclerViewCheckBox.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        fragmentProductListFilterBinding.recyclerViewCheckBox.adapter = filterCategoryAdapter
        // Sets the adapter's active position, which onFilterCategoryClick later reads to pick the
        // backing list.
        filterCategoryAdapter?.changeFilterTypePosition(0)
        filterCategoryAdapter?.setOnItemClickListener(this)
    }

    private fun setDefaultFilterData() {
        // With no categories nothing is filled and both panes stay empty.
        if (filterList.isNotEmpty()) {
            // Takes the first category whose name equals the presenter string; a missing category
            // leaves the backing list empty.
            val presentersData = filterList.filter {
                it.category == getString(R.string._presenter)
            }.firstOrNull()
            presentersData?.listitem?.let { filterPresentersCategoryList.addAll(it) }

            val showTimeData = filterList.filter {
                it.category == getString(R.string._show_time)
            }.firstOrNull()
            showTimeData?.listitem?.let { filterShowtimeCategoryList.addAll(it) }

            // The right pane starts with the first category's items, whichever category that is.
            filterList[0].listitem?.let { filterCategoryList.addAll(it) }

            setAppliedFiltersActive()

        }
    }

    /**
     * Checks each backing item that equals an applied item in all four fields; for each applied
     * item only the first match is checked, and applied items with no match are ignored.
     */
    private fun setAppliedFiltersActive() {
        if (filterPresentersCategoryList.isNotEmpty() && appliedFilterList.isNotEmpty()) {
            val presenters = appliedFilterList.filter {
                it.category == getString(R.string._presenter)
            }.firstOrNull()
            presenters?.listitem?.forEach { apply ->
                val program = filterPresentersCategoryList.filter {
                    it.title == apply.title && it.day == apply.day && it.startToEndHour == apply.startToEndHour && it.date == apply.date
                }.firstOrNull()
                program?.isItemSelected = true
            }

        }
        if (filterShowtimeCategoryList.isNotEmpty() && appliedFilterList.isNotEmpty()) {
            val showtimes = appliedFilterList.filter {
                it.category == getString(R.string._show_time)
            }.firstOrNull()
            showtimes?.listitem?.forEach { apply ->
                val program = filterShowtimeCategoryList.filter {
                    it.title == apply.title && it.day == apply.day && it.startToEndHour == apply.startToEndHour && it.date == apply.date
                }.firstOrNull()
                program?.isItemSelected = true
            }
        }

        // With more than one category and at least one presenter checked, the right pane is
        // refilled with the show time items.
        if (filterList.size > 1) {
            val selectedPresenters =
                filterPresentersCategoryList.filter { it.isItemSelected }.toList()
            if (selectedPresenters.isNotEmpty()) {
                val showTimeData = filterList.filter {
                    it.category == getString(R.string._show_time)
                }.firstOrNull()?.listitem
                showTimeData?.forEach { showTimeItem ->
                    val program = selectedPresenters.filter { program ->
                        program.title == showTimeItem.title
                    }.firstOrNull()

                }
                filterCategoryList.clear()
                filterCategoryList.addAll(filterShowtimeCategoryList)


            }



        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The action bar stays hidden while this screen is resumed and is shown again in onPause.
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

    override fun update(o: Observable?, arg: Any?) {
    }

    /**
     * A click on the already active category does nothing; otherwise the branch is chosen by the
     * category name at that position, not by the position itself.
     */
    override fun onFilterTypeClick(position: Int) {
        if (filterCategoryAdapter?.currentSlectedFilterTypePosition != position) {
            if (filterList[position].category == getString(R.string._presenter)) {
                //get presenters Filter List
                val allPresenters = filterList.filter {
                    it.category == getString(R.string._presenter)
                }.firstOrNull()?.listitem

                val selectedIntersection = mutableSetOf<String>()

                val selectedValues = filterCategoryList.filter { it.isItemSelected }.toList()
                selectedValues.forEach { selectedItem ->
                    val value = allPresenters?.filter { it.title == selectedItem.title }
                        ?.firstOrNull()?.title
                    if (value != null) {
                        selectedIntersection.add(value)
                    }
                }

                // The right pane now shows the presenter items, with their checked state kept from
                // the backing list.
                filterCategoryList.clear()
                filterCategoryList.addAll(filterPresentersCategoryList)

                //Keep the Selected Data here
                val showTimeData = filterList.filter {
                    it.category == getString(R.string._presenter)
                }.firstOrNull()?.listitem
                // Unchecks any checked presenter item of filterList that is not in the backing
                // list, so only backing items stay checked.
                showTimeData?.forEach { showTimeItem ->
                    if (showTimeItem.isItemSelected) {
                        if (!filterPresentersCategoryList.contains(showTimeItem)) {
                            showTimeItem.isItemSelected = false
                        }
                    }
                }


            } else if (filterList[position].category == getString(R.string._show_time)) {
                val allShowTime = filterList.filter {
                    it.category == getString(R.string._show_time)
                }.firstOrNull()?.listitem

                val selectedValues = filterCategoryList.filter { it.isItemSelected }.toList()
                selectedValues.forEach { selectedItem ->
                    val value = allShowTime?.filter { it.title == selectedItem.title }
                }

                // Same swap as the presenter branch, using the show time backing list.
                filterCategoryList.clear()
                filterCategoryList.addAll(filterShowtimeCategoryList)
                //Keep the Selected Data here
                val showTimeData = filterList.filter {
                    it.category == getString(R.string._show_time)
                }.firstOrNull()?.listitem
                // Unchecks any checked show time item of filterList that is not in the show time
                // backing list.
                showTimeData?.forEach { showTimeItem ->
                    if (showTimeItem.isItemSelected) {
                        if (!filterShowtimeCategoryList.contains(showTimeItem)) {
                            showTimeItem.isItemSelected = false
                        }
                    }
                }

            }
            // Records the new position before redrawing so later checkbox clicks update the right
            // backing list, then refreshes the counts.
            filterCategoryAdapter?.changeFilterTypePosition(position)
            filterCategoryAdapter?.notifyDataSetChanged()
            updateSelectedItemCount()
        }
    }

    /**
     * Position indexes both the displayed list and the backing list, which holds because the
     * displayed list is filled from the backing list by addAll in the same order. With no adapter,
     * category 0 is assumed. Counts are not refreshed here; they change on the next category
     * switch.
     */
    override fun onFilterCategoryClick(position: Int, isChecked: Boolean) {
        filterCategoryList[position].isItemSelected = isChecked
        if (filterList[filterCategoryAdapter?.currentSlectedFilterTypePosition ?: 0].category == getString(
                R.string._presenter
            )
        ) {
            filterPresentersCategoryList[position].isItemSelected = isChecked

        } else {
            if(filterList[filterCategoryAdapter?.currentSlectedFilterTypePosition ?: 0].category == getString(
                R.string._show_time
            )){
                filterShowtimeCategoryList[position].isItemSelected = isChecked
            }
        }
    }

}
