/*
 * Shows an explore-the-collection slot: a heading above a horizontal list whose entries are groups
 * of SlotListItem, rendered by ProductSliderExploreCollectionAdapter. setDataList wires the bottom
 * scrollbar, sets the header, attaches the click listener and refills the shared dataList before
 * notifying the adapter. It ends by updating the scrollbar's visibility from whatever dataList
 * then holds.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorleza.databinding.CustomviewContentSlotExploreTheCollectionBinding
import com.dorleza.repository.model.responseModel.home.ExploreTheCollectionSlot
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.ui.adapter.home.ProductSliderExploreCollectionAdapter

class CustomViewContentSlotExploreCollection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    val binding: CustomviewContentSlotExploreTheCollectionBinding

    private var adapter: ProductSliderExploreCollectionAdapter? = null

    /**
     * Public, and handed to the adapter at construction; setDataList clears and refills it in
     * place rather than assigning a new list.
     */
    val dataList = arrayListOf<List<SlotListItem>>()

    init {
        // Inflated with attachToParent true before initAdapter, which reads rvProductList from the
        // binding.
        binding = CustomviewContentSlotExploreTheCollectionBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun initAdapter() {
        adapter = ProductSliderExploreCollectionAdapter(context, dataList)
        binding.rvProductList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProductList.adapter = adapter
    }

    private fun setAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
    }

    /**
     * Returns the current x position of the inner scrollbar view.
     */
    fun fetchBottomSliderStatePosition() = binding.cvSliderScrollbar.binding.cvScrollbarInner.x


    fun setDataList(
        exploreTheCollection: ExploreTheCollectionSlot?,
        listener1: ProductSliderExploreCollectionAdapter.ExploreTheCollectionClickListener,
        initialBottomScrollState: Float?
    ) {
        val cvSliderScrollbar = binding.cvSliderScrollbar
        // initialBottomScrollState is passed on as given, null included, with no 0F default.
        handleScroll(binding.rvProductList, cvSliderScrollbar.binding, initialBottomScrollState)
        binding.cvContentSlotHeading.setHeaderData(exploreTheCollection?.titleHeader)
        val list = exploreTheCollection?.list
        adapter?.setMatchesItemClickListener(listener1)
        // With a null list, dataList keeps its previous entries and the adapter is not notified.
        if (list != null) {
            dataList.clear()

            // Only collections with more than one item are shown
            list.forEach {
                // Example: groups of sizes 0, 1, 3 and 2 leave two entries, the groups of 3 and 2.
                if (it.size > 1) {
                    dataList.add(it)
                }
            }
            adapter?.notifyDataSetChanged()
        }
        // Runs whether or not list was null, using whatever dataList currently holds.
        setBottomSliderVisibility(dataList, cvSliderScrollbar, 3, 2)
    }
}
