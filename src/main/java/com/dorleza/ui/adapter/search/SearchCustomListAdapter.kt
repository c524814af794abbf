/*
 * Shows search items in a RecyclerView using one row layout. The mode set through
 * setSearchListType decides the row's icons, its subtitle and how the title is styled.
 * setMatchesItemClickListener must be called before any row is clicked, because the listener is
 * lateinit. That call also stores the keyword used to highlight matching parts of titles in
 * category-suggestion mode. A tap on the row goes to onSearchTitleClick. A tap on the cross icon
 * goes to onSearchCloseClick, but only in recent-search and category-suggestion modes.
 */
package com.dorleza.ui.adapter.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.R
import com.dorleza.databinding.ListitemSearchCustomListSingleItemBinding
import com.dorleza.repository.model.responseModel.search.SearchCategorySuggestion
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.utils.LogDebugUtils

class SearchCustomListAdapter(private val context: Context, private val dataItem: List<SearchCategorySuggestion>) :
    RecyclerView.Adapter<SearchCustomListAdapter.ViewHolder>() {
    /**
     * Defaults to NONE_TYPE. In that mode, binding a row only sets its margin, its title and its
     * click listeners.
     */
    private var searchListType: SearchDataType = SearchDataType.NONE_TYPE
    /**
     * Total width available to a row. Null or zero skips the popular-search width check.
     */
    private var viewPortFullSpace : Int? = 0
    private var searchKeyword : String? = null
    /**
     * Clicking a row before setMatchesItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClickListener: SearchListItemClickListener

    fun setSearchListType(searchListType : SearchDataType?, viewPortFullSpace : Int?) {
        // A null mode is stored as NONE_TYPE, so binding never has to handle a null mode.
        this.searchListType = searchListType ?: SearchDataType.NONE_TYPE
        this.viewPortFullSpace = viewPortFullSpace
    }

    override fun getItemCount(): Int {
        return dataItem.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // getItemViewType always returns this layout id, so the else branch only guards against
        // view types not produced by this adapter.
        val binding = when (viewType) {
            R.layout.listitem_search_custom_list_single_item -> {
                ListitemSearchCustomListSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
        return ViewHolder(binding)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            val item = dataItem[position]
            if (binding is ListitemSearchCustomListSingleItemBinding) {
                // The first row gets no top margin. Every other row is spaced by _7sdp. A null
                // resources object also gives 0.
                val topMargin: Int = if (position == 0 || context.resources == null) 0 else context.resources.getDimension(R.dimen._7sdp).toInt()
                binding.apply {
                    (llRootView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, topMargin, 0, 0)
                    item.name?.let {
                        tvTextCategoryTitle.text = it.toString()
                    }
                    if (searchListType == SearchDataType.SEARCH_POPULAR_SEARCHES) {
                        var parentName = item.parentName
                        if (!parentName.isNullOrEmpty()) {
                            parentName = parentName.toString()
                            // The check ignores case. "Shoes" becomes "in Shoes", while "In Shoes"
                            // is kept unchanged.
                            if (!parentName.startsWith("in ", true)) {
                                parentName = "in $parentName"
                            }
                            tvCategory.visibility = VISIBLE
                            tvCategory.text = parentName
                        } else {
                            tvCategory.visibility = GONE
                            tvCategory.text = ""
                        }
                        imgRecentSearch.visibility = VISIBLE
                        imgSearchCross.visibility = GONE
                        imgRecentSearch.setImageResource(R.drawable.search_tranding_up)
                        if(viewPortFullSpace != null && viewPortFullSpace!! > 0) {
                            // Screen padding is counted twice, once for each side of the row.
                            val leftPadding = (context.resources?.getDimension(R.dimen.screen_padding_left)?.toInt() ?: 0) * 2
                            // The widths come from the views' last layout pass, so a view that has
                            // not been laid out yet adds 0.
                            val totalViewsSpace = leftPadding + imgRecentSearch.width + tvTextCategoryTitle.width + tvCategory.width + (context.resources?.getDimension(R.dimen._9sdp)?.toInt() ?: 0)
                            val param = tvTextCategoryTitle.layoutParams as LinearLayout.LayoutParams

                            // Example: with viewPortFullSpace 1000 and totalViewsSpace 996, 995 <=
                            // 996, so the title gets weight 1 and is ellipsized at the end. With a
                            // total of 900 it wraps its content instead.
                            if (viewPortFullSpace!! - 5 <= totalViewsSpace) {
                                tvTextCategoryTitle.ellipsize = TextUtils.TruncateAt.END
                                param.width = 0
                                param.weight = 1f
                            } else {
                                tvTextCategoryTitle.ellipsize = null
                                param.width = LinearLayout.LayoutParams.WRAP_CONTENT
                                param.weight = 0f
                            }
                            // The params are assigned back so the changed width and weight take
                            // effect.
                            tvTextCategoryTitle.layoutParams = param
                        }
                    }
                    else if (searchListType == SearchDataType.SEARCH_RECENT_SEARCHES) {
                        imgSearchCross.visibility = VISIBLE
                        imgRecentSearch.visibility = VISIBLE
                        imgRecentSearch.setImageResource(R.drawable.search_recent)
                        imgSearchCross.setImageResource(R.drawable.search_cross)
                    }
                    else if (searchListType == SearchDataType.SEARCH_CATEGORY_SUGGESTIONS) {
                        imgSearchCross.visibility = VISIBLE
                        imgRecentSearch.visibility = GONE
                        imgSearchCross.setImageResource(R.drawable.search_suggestion_arrow_up)
                        // Reads the title just set from item.name, so the highlight offsets match
                        // the shown text.
                        val titleValue = tvTextCategoryTitle.text.toString()
                        tvTextCategoryTitle.setTextColor(ContextCompat.getColor(context, R.color.timelyTextValue))
                        if (!searchKeyword.isNullOrEmpty()) {
                            val list = mutableListOf<Pair<Int,Int>>()
                            // For each keyword word, mark the first part of it (longest first from each start) found in the title
                            searchKeyword?.split(" ")?.map { string ->
                                for (startIndex in string.indices) {
                                    // For each start index the longest substring is tried first.
                                    // Only pieces of two or more characters count. The first match
                                    // ends the search for that word through return@map. Example:
                                    // keyword "runx shoe" with title "Running Shoes": "runx" is
                                    // not found, "run" gives (0,3), and "shoe" gives (8,12).
                                    for (i in string.length downTo startIndex + 1) {
                                        val subKeyword = string.substring(startIndex, i)
                                        if (subKeyword.length > 1) {
                                            if(titleValue.contains(subKeyword, true)) {
                                                LogDebugUtils.logDebug("FoundSubstring== ", "$titleValue == $subKeyword")
                                                // Both strings are lowercased, so the offsets point
                                                // at the first case-insensitive occurrence in the
                                                // title.
                                                val fromSearch = titleValue.lowercase().indexOf(subKeyword.lowercase())
                                                val toSearch = fromSearch  +  subKeyword.length
                                                LogDebugUtils.logDebug("FoundSubstring= ", "$fromSearch == $toSearch")
                                                list.add(Pair(fromSearch, toSearch))
                                                return@map
                                            }
                                        }
                                    }
                                }
                            }

                            // Each matched range is coloured black, while the rest keeps the
                            // timelyTextValue colour set above. Ranges from different words may
                            // overlap.
                            val spannableString = SpannableString(titleValue)
                            list.forEach {
                                spannableString.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                                    it.first,
                                    it.second,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            tvTextCategoryTitle.text = spannableString
                        }
                    }

                    // The listener is set again on every bind so that it captures this position's
                    // item rather than the one a recycled holder showed before.
                    llCategoryHolder.setOnClickListener {
                        mItemClickListener.onSearchTitleClick(item, searchListType)
                    }

                    imgSearchCross.setOnClickListener {
                        // In popular-search mode the cross is hidden, and this check also keeps
                        // that mode from reporting close clicks.
                        if (searchListType == SearchDataType.SEARCH_RECENT_SEARCHES || searchListType == SearchDataType.SEARCH_CATEGORY_SUGGESTIONS) {
                            mItemClickListener.onSearchCloseClick(item, searchListType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every position uses the same layout id, which onCreateViewHolder maps to the single binding
     * type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.listitem_search_custom_list_single_item

    /**
     * Holds a general ViewBinding. onBindViewHolder checks for the concrete binding type before
     * using it.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The keyword only affects rows bound after this call. Rows already on screen keep their old
     * highlighting until they are bound again.
     */
    fun setMatchesItemClickListener(listener1: SearchListItemClickListener, searchKeyword : String?) {
        this.mItemClickListener = listener1
        this.searchKeyword = searchKeyword
    }

    interface SearchListItemClickListener {
        /**
         * Receives the tapped item together with the adapter's current mode.
         */
        fun onSearchTitleClick(listItem: SearchCategorySuggestion, searchListType: SearchDataType)
        /**
         * Called only from the cross icon, and only in recent-search or category-suggestion mode.
         */
        fun onSearchCloseClick(listItem: SearchCategorySuggestion, searchListType: SearchDataType)
    }

    data class SlotCategoryProperties(
        var itemWidthHeight: Int = 0,
        var listType: Int = 0,
        var itemsInEachRow: Int = 0,
        var appUiVersion: String = "",
        var isRunningInTablet: Boolean = false,
    )
}
