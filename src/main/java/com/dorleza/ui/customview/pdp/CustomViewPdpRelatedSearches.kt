/*
 * Shows up to twelve related-search strings in a vertical list and sets the view's bottom padding.
 * The init block inflates the layout and attaches the adapter with a LinearLayoutManager, so the
 * list exists before any data arrives. setUiData then refills a reused list, passes it and the
 * click listener to the adapter, and sets the padding. updateBottomMargin can also be called alone
 * to change only the padding.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewPdpRelatedSearchBinding
import com.dorleza.ui.adapter.pdp.ProductRelatedSearchListAdapter
import com.dorleza.ui.customview.BaseCustomView

class CustomViewPdpRelatedSearches @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Inflated on first access, which happens in initAdapter during init, and attached to this
     * view as its child.
     */
    private val binding: CustomviewPdpRelatedSearchBinding by lazy {
        CustomviewPdpRelatedSearchBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private var adapter: ProductRelatedSearchListAdapter? = null
    private var mPdpRelatedSearchData: PdpRelatedSearchData? = null
    /**
     * Kept for the view's lifetime and cleared on every setUiData call, so results from one call
     * never mix with the next.
     */
    private val dataList = ArrayList<String>()


    init {
        initAdapter()
        setClickListeners()
    }


    private fun initAdapter() {
        adapter = ProductRelatedSearchListAdapter(context)
        binding.rvSuggestionList.layoutManager =
            LinearLayoutManager(context)
        binding.rvSuggestionList.adapter = adapter
    }

    fun setUiData(
        mPdpRelatedSearchData: PdpRelatedSearchData,
        mProductRelatedSearchClickListener: ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener
    ) {
        // Stored but not read anywhere else in this class.
        this.mPdpRelatedSearchData = mPdpRelatedSearchData
        // Clear and update the data list
        dataList.clear()
        // Limit to max 12 elements
        dataList.addAll(mPdpRelatedSearchData.relatedSearchList.take(12))

        // Sends the trimmed list to the adapter. For example, 20 related searches become the first
        // 12, while 5 stay as all 5.
        adapter?.updateData(dataList)
        adapter?.setMatchesItemClickListener(mProductRelatedSearchClickListener)
        // Bottom padding depends on whether this item is fully shown on screen
        val isThisItemShowingFullyInOnScreen: Boolean? = mPdpRelatedSearchData.isThisItemShowingFullyInOnScreen
        // A null flag counts as not fully shown, so the extra bottom padding is applied.
        updateBottomMargin(isThisItemShowingFullyInOnScreen ?: false)
    }

    /**
     * Keeps the left, top and right padding and replaces only the bottom. It uses 0 when fully
     * shown, otherwise the _26sdp dimension truncated to whole pixels.
     */
    fun updateBottomMargin(isThisItemShowingFullyInOnScreen:Boolean) {
        // Set padding at runtime
        val paddingPx = if (isThisItemShowingFullyInOnScreen) 0 else context.resources.getDimension(R.dimen._26sdp).toInt()
        binding.constRootView.setPadding(binding.constRootView.paddingLeft, binding.constRootView.paddingTop, binding.constRootView.paddingRight, paddingPx)
    }

    private fun setClickListeners() {

    }


    /**
     * Input for setUiData. Only the first 12 entries of relatedSearchList are displayed.
     */
    data class PdpRelatedSearchData(
        val relatedSearchList: List<String>,
        val isThisItemShowingFullyInOnScreen: Boolean? = null,
    )

}
