/*
 * Renders the search screen as a mixed list of rows, where each SearchListItem's type picks a row
 * layout. onBindViewHolder then hands that item's payload (keyword, categories, product listing,
 * banners or suggestions) to the custom view inside the layout, together with the listeners given
 * to the constructor. updateData replaces the backing list and lets MyDiffUtilSearchCallback
 * decide which rows changed. Rows are matched by type alone, and contents are compared only for
 * banner, category and product-suggestion rows. Every other type is reported as changed, so those
 * rows rebind on each update.
 */
package com.dorleza.ui.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.databinding.ListitemContentSlotBannerBinding
import com.dorleza.databinding.ListitemContentSlotCategoriesBinding
import com.dorleza.databinding.ListitemContentSlotNoResultFoundSearchesBinding
import com.dorleza.databinding.ListitemContentSlotProductSliderBigBinding
import com.dorleza.databinding.ListitemCustomviewSearchListBinding
import com.dorleza.databinding.ListitemProductSuggestionListBinding
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.repository.model.responseModel.search.SearchListItem
import com.dorleza.ui.adapter.home.HomePageContentSlotCategoryAdapter
import com.dorleza.ui.adapter.home.HomePageContentSlotViewPager2SliderAdapter
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewContentSlotHeading
import com.dorleza.ui.customview.search.CustomViewNoResultFoundSearches
import com.dorleza.utils.LogDebugUtils

/**
 * The listeners are only forwarded to the row views during binding; the adapter itself never
 * invokes them.
 */
class SearchPageDataAdapter(
    private val categoryListItemListener: HomePageContentSlotCategoryAdapter.CategoryListItemClickListener,
    private val headingItemClickListener: CustomViewContentSlotHeading.HeadingItemClickListener,
    private val afbannerClickListener: HomePageContentSlotViewPager2SliderAdapter.BannerListItemClickListener,
    private val searchListItemClickListener: SearchCustomListAdapter.SearchListItemClickListener,
    private val mBaseCallbackListener: BaseCustomView.BaseCallbackListener,
    private val productSliderClickListener: HomePageProductSliderBigAdapter.ProductSliderClickListener,
    private val noResultFoundItemClickListener: CustomViewNoResultFoundSearches.NoResultFoundItemClickListener,
    private val searchProductSuggestionClickListener: SearchProductSuggestionListAdapter.ProductSuggestionItemClickListener
) :
    RecyclerView.Adapter<SearchPageDataAdapter.ViewHolder>() {

    /**
     * Backing list, mutated only through updateData so the dispatched diff always matches what the
     * rows read.
     */
    private val data = mutableListOf<SearchListItem>()


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Holds whichever generated binding onCreateViewHolder inflated; onBindViewHolder dispatches
     * on the binding's runtime class.
     */
    class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    fun updateData(newList: List<SearchListItem>) {
        // The callback keeps a reference to data itself, so the diff must be calculated before the
        // list is cleared; computed afterwards, the old side would be empty.
        val diffCallback = MyDiffUtilSearchCallback(data, newList)
        val result = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(newList)
        // Updates are dispatched only after the swap so that any rebinding they trigger reads the
        // new items.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Three list types (popular searches, category suggestions and recent searches) share one
        // layout. Any other value throws, including the 0 that getItemViewType reports for an item
        // with a null type, unless some SearchDataType value happens to equal 0.
        val viewHolder = when {
            viewType == SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value -> ViewHolder(
                ListitemContentSlotProductSliderBigBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewType == SearchDataType.SEARCH_NO_RESULT_FOUND_VIEW.value -> ViewHolder(
                ListitemContentSlotNoResultFoundSearchesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewType == SearchDataType.SLOT_CATEGORY_LIST.value -> ViewHolder(
                ListitemContentSlotCategoriesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewType == SearchDataType.SEARCH_POPULAR_SEARCHES.value || viewType == SearchDataType.SEARCH_CATEGORY_SUGGESTIONS.value || viewType == SearchDataType.SEARCH_RECENT_SEARCHES.value ->
                ViewHolder(
                    ListitemCustomviewSearchListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            viewType == SearchDataType.SLOT_SINGLE_BANNER.value -> ViewHolder(
                ListitemContentSlotBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            viewType == SearchDataType.SEARCH_PRODUCT_SUGGESTIONS.value -> ViewHolder(
                ListitemProductSuggestionListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The enum's value becomes the view type, so these numbers must line up with the
        // comparisons in onCreateViewHolder.
        return data[position].type?.value ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The when has no else branch; every binding that onCreateViewHolder can create is handled
        // below.
        when (val binding = holder.binding) {
            is ListitemContentSlotNoResultFoundSearchesBinding -> {
                binding.listItemNoResultFound.setDataList(
                    noResultFoundItemClickListener,
                    data[position].searchKeyword
                )
            }
            is ListitemContentSlotCategoriesBinding -> {
                val categoryData = data[position].homeCategories
                // The final flag is true only for the last row of the list.
                binding.listItemCvSlotCategories.setDataList(
                    position,
                    categoryData,
                    categoryListItemListener,
                    headingItemClickListener,
                    (position == data.size - 1)
                )
            }
            is ListitemContentSlotProductSliderBigBinding -> {
                LogDebugUtils.logDebug("viewholder", "clling..delsof_dy..onbindview")
                val slotData = data[position].productListing
                // Stamps the listing object itself with its row type before handing it to the
                // view; if the listing is null, nothing is stamped and null is passed on.
                slotData?.viewType = getItemViewType(position)
                binding.listItemCvSlotExploreCollection.setDataList(
                    "#FFFFFF",
                    slotData,
                    productSliderClickListener,
                    headingItemClickListener,
                    null
                )
            }
            is ListitemCustomviewSearchListBinding -> {
                // The separator decision looks one row ahead; at the last position data[position +
                // 1] throws an index exception, which is caught here as false.
                val showLine = try {
                    (data[position + 1].type == SearchDataType.SLOT_SINGLE_BANNER)
                } catch (ex: Exception) {
                    false
                }

                // The bottom separator is hidden when this is the last row or a single banner
                // follows. Example: for [RECENT, POPULAR, BANNER], row 0 shows it (POPULAR
                // follows), while row 1 hides it (BANNER follows).
                val completeLine = position == data.size - 1 || showLine

                binding.listItemCvSearchList.setDataList(
                    slotItemPosition = position,
                    listItemData = data[position],
                    shouldWeNeedtoShowBottomSepartor = !completeLine,
                    listener1 = searchListItemClickListener,
                    headingItemClickListener = headingItemClickListener
                )

            }

            is ListitemProductSuggestionListBinding -> {
                binding.listItemProductSuggestion.setDataList(
                    slotItemPosition = position,
                    listItemData = data[position],
                    searchProductSuggestionClickListener = searchProductSuggestionClickListener
                )
            }

            is ListitemContentSlotBannerBinding -> {
                val slotData = data[position].afbanners
                // The view type passed here comes from the banner payload, not from
                // getItemViewType.
                binding.listItemCvSlotBanner.setSliderAdapterForSearch(
                    slotData,
                    afbannerClickListener,
                    mBaseCallbackListener,
                    slotData?.viewType
                )
            }
        }
    }

    /**
     * Compares an old and a new snapshot for DiffUtil; both lists are read only while
     * calculateDiff runs.
     */
    class MyDiffUtilSearchCallback(
        private val oldList: List<SearchListItem>,
        private val newList: List<SearchListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        @Suppress("DIFF_CALCULATION_BETWEEN_IDS_DISALLOWED")
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].type == newList[newItemPosition].type
        }

        /**
         * DiffUtil asks this only for pairs already matched by type, so branching on the old
         * item's type also covers the new one.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            // Banners are compared only by their first entry. On an empty list get(0) throws and
            // the caught exception leaves the item null, so two empty or missing banner lists
            // compare equal.
            if (oldList[oldItemPosition].type == SearchDataType.SLOT_SINGLE_BANNER) {

                var oldItem: SlotListItem? = null
                try {
                    oldItem = oldList[oldItemPosition].afbanners?.list?.get(0)
                } catch (ex: Exception) {

                }

                var newItem: SlotListItem? = null
                try {
                    newItem = newList[newItemPosition].afbanners?.list?.get(0)
                } catch (ex: Exception) {

                }

                // A null item on one side equals a non-null item whose five compared fields are
                // all null, because every safe call yields null.
                return oldItem?.title == newItem?.title &&
                        oldItem?.link == newItem?.link &&
                        oldItem?.linkType == newItem?.linkType &&
                        oldItem?.imageUrl == newItem?.imageUrl &&
                        oldItem?.imageUrlTablet == newItem?.imageUrlTablet


            } else if (oldList[oldItemPosition].type == SearchDataType.SLOT_CATEGORY_LIST) {

                // A category row counts as unchanged only when both headers and headings are
                // present and equal and every category matches by index; any missing heading goes
                // straight to false.
                var ret = true

                val oldHeading = oldList[oldItemPosition].homeCategories?.titleHeader
                val newHeading = newList[newItemPosition].homeCategories?.titleHeader
                if (oldHeading != null && newHeading != null) {
                    if (oldHeading.heading != null && newHeading.heading != null) {
                        if (oldHeading.heading == newHeading.heading) {


                            try {

                                val list = newList[newItemPosition].homeCategories?.list
                                oldList[oldItemPosition].homeCategories?.list?.forEachIndexed { index, slotListItem ->

                                    val newItem = list?.get(index)
                                    if (slotListItem.title != newItem?.title ||
                                        slotListItem.imageUrl != newItem?.imageUrl ||
                                        slotListItem.imageUrlTablet != newItem?.imageUrlTablet ||
                                        slotListItem.link != newItem?.link ||
                                        slotListItem.linkType != newItem?.linkType
                                    ) {
                                        ret = false
                                    }
                                }
                                // The size check catches extra new entries the loop never visits.
                                // Example: with 3 old and 4 new equal entries, the loop passes but
                                // 4 ≠ 3 gives false.
                                if (list?.size != oldList[oldItemPosition].homeCategories?.list?.size) {
                                    ret = false
                                }

                            } catch (ex: Exception) {
                                ret = false
                            }


                            return ret
                        }
                    }
                }
                return false
            } else if (oldList[oldItemPosition].type == SearchDataType.SEARCH_PRODUCT_SUGGESTIONS) {

                var ret = true

                val oldItem = oldList[oldItemPosition].productSuggestionList
                val newItem = newList[newItemPosition].productSuggestionList
                // Suggestion rows also need the same position in both lists, so a row that only
                // shifted still rebinds.
                if (oldItemPosition != newItemPosition) {
                    ret = false
                } else {
                    if (oldItem != null && newItem != null) {


                        try {

                            val list = newList[newItemPosition].productSuggestionList
                            oldList[oldItemPosition].productSuggestionList?.forEachIndexed { index, suggestion ->

                                val newSuggestion = list?.get(index)
                                // Suggestions are compared only by id, pairwise by index; an index
                                // missing in the new list throws and ends as false through the
                                // catch.
                                if (suggestion.id != newSuggestion?.id) {
                                    ret = false
                                }
                            }
                            if (newItem.size != oldItem.size) {
                                ret = false
                            }

                        } catch (ex: Exception) {
                            ret = false
                        }


                        return ret
                    }
                }
                // Reached when either suggestion list is null or the positions differ.
                return false
            }

            // Every other row type is always reported as changed, so DiffUtil rebinds it on each
            // update.
            return false
        }
    }
}
