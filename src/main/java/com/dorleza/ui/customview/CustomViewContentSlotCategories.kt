/*
 * Shows one home-page category slot as a heading, a separator and a RecyclerView of category
 * items. Construction inflates the layout and attaches a three-column grid adapter backed by
 * dataList. setDataList then refills that list, works out the column count, layout manager and
 * item width from the slot data, and hands them to the adapter as one SlotCategoryProperties
 * object. The adapter holds the same list instance, so the list is changed in place and then
 * notifyDataSetChanged is called. Padding, separator and column count set by one call stay on the
 * view until a later call changes them.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotCategoriesBinding
import com.dorleza.repository.model.responseModel.home.HomePageCategories
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.home.ViewItemType
import com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.ViewUtil

class CustomViewContentSlotCategories(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * The adapter is given this exact list instance, so it must be cleared and refilled rather
     * than reassigned, or the adapter would keep showing the old items.
     */
    val dataList = ArrayList<SlotListItem>()
    /**
     * Inflated with attachToParent set to true, so the layout is already a child of this view when
     * the init block runs.
     */
    val binding = CustomviewContentslotCategoriesBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: HomePageContentSlotCategoryAdapter? = null
    private var noOfColumn = 3

    /**
     * Runs after the property initializers above, so dataList and binding already exist when
     * initAdapter uses them.
     */
    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    /**
     * Both secondary constructors pass a null or given attribute set and style 0 to the primary
     * one, so creation from code or XML reaches the same init block.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initAdapter() {
        adapter = HomePageContentSlotCategoryAdapter(context, dataList)


        // Only a starting layout, using the default of 3 columns; setDataList replaces the layout
        // manager on every call.
        binding.rvCategoriesList.layoutManager = GridLayoutManager(context, noOfColumn)

        binding.rvCategoriesList.adapter = adapter
    }

    /**
     * Fills the slot from homePageData: separator and padding first, then the items, column count,
     * layout manager, item width and heading. The properties object goes to the adapter last.
     */
    fun setDataList(
        slotItemPosition: Int,
        homePageData: HomePageCategories?,
        listener1: HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
        headingItemClickListener: CustomViewContentSlotHeading.HeadingItemClickListener,
        isThisOnLastPosition: Boolean? = null
    ) {

        // Added slot separator
        if (homePageData?.appUiVersion == ApiUtils.UI_SEARCH || homePageData?.appUiVersion == ApiUtils.UI_SEARCH_RA) {
            // Separator size and visibility are only touched for the two search UI versions; other
            // versions keep whatever the layout or an earlier call left.
            val slotTopSpace = context.resources?.getDimension(R.dimen.slot_top_space)?.toInt() ?: 0
            (binding.cvSeperator.layoutParams as ViewGroup.MarginLayoutParams).topMargin = slotTopSpace
            val slotSeperatorHeight =
                context.resources?.getDimension(R.dimen.separator_height_small)?.toInt() ?: 0
            // A null or false flag both keep the separator visible.
            if (isThisOnLastPosition == true) {
                binding.cvSeperator.visibility = View.GONE
            } else {
                binding.cvSeperator.layoutParams.height = slotSeperatorHeight
                binding.cvSeperator.visibility = View.VISIBLE
            }
        }

        // Only the slot at position 1 gets this top and bottom padding.
        if (slotItemPosition == 1) {
            val topPadding = resources.getDimensionPixelSize(R.dimen.viewmore_icon_w_h)
            val bottomPadding = resources.getDimensionPixelSize(R.dimen.slot_bottom_space)
            binding.clRootView.setPadding(0, topPadding, 0, bottomPadding)
        }

        val isRunningInTablet = ViewUtil.isTablet(context)

        adapter?.setMatchesItemClickListener(listener1)
        // A null list leaves dataList and the adapter unchanged, so the previous items stay on
        // screen.
        homePageData?.list?.let {
            dataList.clear()
            dataList.addAll(it)

            // Add View more button
            if (homePageData?.appUiVersion == ApiUtils.UI_VERSION_3 || homePageData?.appUiVersion == ApiUtils.UI_SEARCH) {
                // UI_VERSION_3 and UI_SEARCH, but not UI_SEARCH_RA, get one extra trailing item of
                // the view-more type, so the adapter sees the list size plus one.
                dataList.add(
                    SlotListItem(
                        imageUrl = homePageData?.slotStyleConfiguration?.view_more_image,
                        viewItemType = ViewItemType.ViewItemMore.value
                    )
                )
            }

            adapter?.notifyDataSetChanged()
        }

        // Parsed before the layout manager is chosen, so the phone grid below uses the new column
        // count.
        homePageData?.titleHeader?.let { titleHeader ->
            try {
                // A blank, non-numeric or non-positive column value falls back to 3. The field
                // persists across calls, so a later slot can inherit an
                // earlier slot's column count.
                noOfColumn = titleHeader.column?.toInt()?.takeIf { it > 0 } ?: 3
            } catch (e: Exception) {
                noOfColumn = 3
            }
        }

        // A new properties object is built on every call, so no setting carries over through it.
        val slotProperties = HomePageContentSlotCategoryAdapter.SlotCategoryProperties()
        slotProperties.itemsInEachRow = noOfColumn
        slotProperties.appUiVersion = homePageData?.appUiVersion ?: ""

        // The three listed versions always get a horizontal list with listType 1. Any other
        // version gets a horizontal list on tablets and a grid of noOfColumn columns on phones,
        // with listType 0.
        if (homePageData?.appUiVersion != ApiUtils.UI_VERSION_3 && homePageData?.appUiVersion != ApiUtils.UI_SEARCH
            && homePageData?.appUiVersion != ApiUtils.UI_SEARCH_RA
        ) {
            if (isRunningInTablet) {
                binding.rvCategoriesList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                slotProperties.listType = 1
            } else {
                binding.rvCategoriesList.layoutManager = GridLayoutManager(context, noOfColumn)
                slotProperties.listType = 0
            }
        } else {
            binding.rvCategoriesList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            slotProperties.listType = 1
        }

        val viewPortSpaceWidth = homePageData?.viewPortSpaceWidth
        val slotRightMargin =
            context.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0

        val contentPaddingSmall = context.resources?.getDimension(R.dimen.small_space_between_views)?.toInt() ?: 0

        // With no viewport width, or if the calculation throws, itemWidthHeight is not set here
        // and keeps whatever SlotCategoryProperties starts with.
        if (viewPortSpaceWidth != null) {
            try {
                // Subtracts the padding on both sides and the right margin between each pair of
                // columns, then splits the rest evenly. For example, 1080 - 8*2 - 16*(3-1) = 1032,
                // which gives 344 per item. The column count is always at least one here.
                val itemWidth =
                    viewPortSpaceWidth - (contentPaddingSmall * 2) - (slotRightMargin * (noOfColumn - 1))
                slotProperties.itemWidthHeight = (itemWidth / noOfColumn)
            } catch (e: Exception) {
            }
        }

        // Add data to Slot Heading
        if (homePageData != null && homePageData.appUiVersion != null) {
            // UI_VERSION_3 hides the heading. Other versions show it, and only the non-search
            // versions wire up See All.
            if (homePageData.appUiVersion == ApiUtils.UI_VERSION_3) {
                binding.cvContentSlotHeading.visibility = View.GONE
            } else {
                binding.cvContentSlotHeading.visibility = View.VISIBLE
                binding.cvContentSlotHeading.setHeaderData(homePageData.titleHeader)
                if (homePageData.appUiVersion == ApiUtils.UI_SEARCH || homePageData.appUiVersion == ApiUtils.UI_SEARCH_RA) {
                    // Do nothing
                } else {
                    binding.cvContentSlotHeading.activateSeeAllView(
                        headingItemClickListener,
                        CustomViewContentSlotHeading.SlotType.CategorySlot
                    )
                }
            }
        } else {
            // Reached when homePageData or its version is null. The heading is shown with See All
            // active, and its header data is null when there is no page data.
            binding.cvContentSlotHeading.visibility = View.VISIBLE
            binding.cvContentSlotHeading.setHeaderData(homePageData?.titleHeader ?: null)
            binding.cvContentSlotHeading.activateSeeAllView(
                headingItemClickListener,
                CustomViewContentSlotHeading.SlotType.CategorySlot
            )
        }

        slotProperties.isRunningInTablet = isRunningInTablet
        // Handed over after every field, including the tablet flag, has been filled.
        adapter?.setSlotProperty(slotProperties)
    }
}
