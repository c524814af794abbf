/*
 * Shows a content slot's products as a horizontally scrolling row of cards. The binding is
 * declared before the init block, so it is inflated by the time initAdapter builds the adapter
 * over dataList and attaches a horizontal LinearLayoutManager. Each setDataList call restores the
 * scroll indicator, chooses the adapter's background mode, resolves the heading, and refills the
 * same dataList in place before notifying the adapter. fetchBottomSliderStatePosition returns the
 * indicator position that a caller can hand back as initialBottomScrollState on a later bind.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.databinding.CustomviewContentslotProductSliderBigBinding
import com.dorleza.repository.model.responseModel.home.DealsOfTheDay
import com.dorleza.repository.model.responseModel.home.HomeDataType
import com.dorleza.repository.model.responseModel.home.ViewItemType
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.search.SearchDataType
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter

class CustomViewContentSlotProductSliderBig @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Created once during init, so every later ?. call reaches the same adapter instance.
     */
    private var adapter: HomePageProductSliderBigAdapter? = null
    /**
     * The adapter is constructed with this exact list, so setDataList must clear and refill it
     * rather than assign a new list, or the adapter would keep showing old items.
     */
    private val dataList = ArrayList<Product>()
    val binding =
        CustomviewContentslotProductSliderBigBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributes(context, attrs, defStyleAttr)
        initAdapter()
    }

    /**
     * Reads the x of the scrollbar's inner thumb view, the value setDataList accepts back as
     * initialBottomScrollState.
     */
    fun fetchBottomSliderStatePosition(): Float {
        return binding.cvSliderScrollbar.binding.cvScrollbarInner.x
    }

    private fun initAdapter() {
        adapter = HomePageProductSliderBigAdapter(
            context, dataList, true
        )

        binding.rvProductList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvProductList.adapter = adapter
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    fun setDataList(
        wholeAppScreenBgColor: String,
        dealsData: DealsOfTheDay?,
        productSliderClickListener: HomePageProductSliderBigAdapter.ProductSliderClickListener,
        headingItemClickListener: CustomViewContentSlotHeading.HeadingItemClickListener,
        initialBottomScrollState: Float?
    ) {
        handleScroll(
            binding.rvProductList,
            binding.cvSliderScrollbar.binding,
            initialBottomScrollState
        )

        // An empty colour leaves the adapter's previous background condition unchanged. The
        // comparison ignores case, so "#FFFFFF" or "#ffffff" gives true and "#FF0000" gives false.
        if (wholeAppScreenBgColor != "") {
            try {
                if (wholeAppScreenBgColor.equals(
                        "#FFFFFF",
                        ignoreCase = true
                    ) || wholeAppScreenBgColor.equals("#ffffff", ignoreCase = true)
                ) {
                    adapter?.setBackgroundColorCondition(true)
                } else {
                    adapter?.setBackgroundColorCondition(false)
                }

            } catch (e: Exception) {
                adapter?.setBackgroundColorCondition(false)
            }

        }
        // A server heading wins; otherwise the viewType picks a string resource, and any other
        // viewType leaves the heading as "".
        var heading = ""

        if (dealsData == null || dealsData.titleHeader == null || dealsData.titleHeader?.heading == null) {

            if (dealsData != null && dealsData.viewType != null && dealsData.viewType == HomeDataType.LuxuryDeals.value) {
                heading = context.getString(R.string.luxury_deals)
            } else if (dealsData != null && dealsData.viewType == SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value) {
                heading = context.getString(R.string.most_loved_products)
            }
        } else {
            heading = dealsData.titleHeader?.heading.orEmpty()
        }

        // Covers a server heading that exists but is empty, which the first branch accepted as is.
        if (heading == "") {
            if (dealsData != null && dealsData.viewType != null && dealsData.viewType == HomeDataType.LuxuryDeals.value) {
                heading = context.getString(R.string.luxury_deals)
            } else if (dealsData != null && dealsData.viewType != null && dealsData.viewType == SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value) {
                heading = context.getString(R.string.most_loved_products)
            }
        }

        // Writes the resolved heading back so setHeaderData at the end shows it; does nothing when
        // titleHeader is null.
        dealsData?.titleHeader?.heading = heading
        adapter?.setMatchesItemClickListener(
            productSliderClickListener
        )
        adapter?.setHeadingTitle(heading)

        // Falls back to NONE_TYPE when dealsData or its viewType is null.
        adapter?.setItemType(dealsData?.viewType ?: HomeDataType.NONE_TYPE.value)
        // Clearing first keeps repeated binds from piling items onto the old ones.
        dataList.clear()
        // Only these two viewTypes activate the see-all link; other types leave the heading view's
        // see-all state as it was.
        if (dealsData != null && dealsData.viewType != null && dealsData.viewType == HomeDataType.LuxuryDeals.value) {
            binding.cvContentSlotHeading.activateSeeAllView(
                headingItemClickListener,
                CustomViewContentSlotHeading.SlotType.LuxuryDealsSlot,
                dealsData.mapDealsDataToSlotListItem(HomeDataType.LuxuryDeals.value)
            )
        } else if (dealsData != null && dealsData.viewType != null && dealsData.viewType == SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value) {
            binding.cvContentSlotHeading.activateSeeAllView(
                headingItemClickListener,
                CustomViewContentSlotHeading.SlotType.LuxuryDealsSlot,
                dealsData.mapDealsDataToSlotListItem(HomeDataType.LuxuryDeals.value)
            )
        }
        // With more than 9 products only the first 9 are shown, plus a SeeMore card for these slot types
        var isPromoAvailable = false
        var list = ArrayList<Product>()
        // Example: 12 products gives the first 9, with promos checked only among those 9, and then
        // one SeeMore card for the two slot types, so 10 items in all.
        if (dealsData?.products?.size != null && dealsData.products?.size!! > 9) {
            var count = 0
            dealsData.products?.forEach {
                if (count < 9) {
                    if (it.productInfo?.promo?.isNotEmpty() == true) { // offer text is shown if any listed product has a promo
                        isPromoAvailable = true
                    }

                    list.add(it)
                }
                count++
            }
            if ((dealsData?.viewType != null && dealsData.viewType == HomeDataType.LuxuryDeals.value) || dealsData?.viewType?.equals(
                    SearchDataType.SLOT_MOST_LOVED_PRODUCTS.value
                ) == true
            ) {
                list.add(
                    Product(viewItemType = ViewItemType.ViewItemMore.value) // SeeMore card
                )
            }
        } else if (dealsData?.products?.size != null && dealsData.products?.size!! <= 9) {
            dealsData.products?.forEach {
                if (it.productInfo?.promo?.isNotEmpty() == true) { // offer text is shown if any listed product has a promo
                    isPromoAvailable = true
                }
            }
            list.addAll(dealsData.products!!)
        }
        dataList.addAll(list)

        adapter?.changeOfferTextVisibility(isPromoAvailable)
        adapter?.notifyDataSetChanged()
        binding.cvContentSlotHeading.setHeaderData(dealsData?.titleHeader)
        // Runs after dataList is refilled, so it sees the final item count, including any SeeMore
        // card.
        setBottomSliderVisibility(
            dataList,
            binding.cvSliderScrollbar,
            3,
            2
        )
    }
}
