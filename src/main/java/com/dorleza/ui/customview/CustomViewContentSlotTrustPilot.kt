/*
 * Shows a horizontally scrolling row of review cards under a header, with each card sized so that
 * two fit across the viewport. The constructor inflates the layout, sets a default heading from a
 * string resource and builds the adapter over a list that this view owns. setDataList then
 * recomputes the card width, refills that list, replaces the heading and attaches the click
 * listener. The list object given to the adapter is filled in place and never reassigned.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotCategoriesBinding
import com.dorleza.repository.model.responseModel.home.MainAfBanners
import com.dorleza.repository.model.responseModel.home.SlotListItem
import com.dorleza.repository.model.responseModel.home.TitleHeader
import com.dorleza.ui.adapter.home.HomePageContentSlotTrustPilotAdapter
import com.dorleza.utils.ViewUtil

class CustomViewContentSlotTrustPilot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Passed to the adapter once in initAdapter, so updates must change its contents rather than
     * replace the field.
     */
    private val dataList: ArrayList<SlotListItem> = ArrayList()
    private val binding: CustomviewContentslotCategoriesBinding =
        CustomviewContentslotCategoriesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var adapter: HomePageContentSlotTrustPilotAdapter? = null

    /**
     * The binding is already set here because property initialisers run in declaration order
     * before this block, and setAttributes and initAdapter both use it.
     */
    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding.cvContentSlotHeading.setHeaderData(
            TitleHeader(
                context.getString(R.string.customers_says), "text"
            )
        )
    }


    private fun initAdapter() {
        adapter = HomePageContentSlotTrustPilotAdapter(context, dataList)
        adapter?.setIsTabletView(
            ViewUtil.isTablet(context)
        )
        binding.rvCategoriesList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategoriesList.adapter = adapter

        binding.cvSliderScrollbar.visibility = GONE
        handleScroll(
            binding.rvCategoriesList, binding.cvSliderScrollbar.binding
        )
    }

    fun setDataList(
        homePageData: MainAfBanners?,
        trustPilotListItemClickListener: HomePageContentSlotTrustPilotAdapter.TrustPilotListItemClickListener
    ) {
        // A null context or resources falls back to zero padding instead of failing.
        val screenPadding =
            context?.resources?.getDimension(R.dimen.screen_padding_right)?.toInt() ?: 0
        val cardCollectionPadding =
            context?.resources?.getDimension(R.dimen.trust_pilot_space)?.toInt() ?: 0
        // Two cards share the viewport width minus both side paddings and the gap between them
        val spaceWidth = (homePageData?.viewPortSpaceWidth?.let {
            it - screenPadding - screenPadding - cardCollectionPadding
        })?.div(2) ?: 0
        // For example, a viewport width of 1080 with padding 48 and gap 24 gives (1080 - 48 - 48 -
        // 24) / 2 = 480, and a null viewport width gives 0.
        adapter?.setListItemWidth(spaceWidth)

        // A null list keeps the previous items and skips the notify, but the heading below is
        // still replaced, possibly with null.
        val dataList = homePageData?.list
        dataList?.let {
            this.dataList.clear()
            this.dataList.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        binding.cvContentSlotHeading.setHeaderData(homePageData?.titleHeader)
        binding.cvSliderScrollbar.visibility = GONE
        // The scrollbar is hidden first, so it shows again only if setBottomSliderVisibility turns
        // it back on for this list, which may be null.
        setBottomSliderVisibility(dataList, binding.cvSliderScrollbar, 2, 2)

        adapter?.setListClickListener(trustPilotListItemClickListener)
    }
}
