/*
 * Renders a product detail page as a vertical RecyclerView list of different sections, where each
 * item's pageDataType picks a layout in onCreateViewHolder and a branch in onBindViewHolder that
 * hands the item's data and the constructor listeners to that layout's custom view. Items arrive
 * through dataNewAdded, which appends and rebinds everything, or through updateData, which
 * replaces the list and dispatches a DiffUtil result. While binding, the adapter keeps the most
 * recently bound binding of several section types so that callers can reach those views later, for
 * CTA updates, saving slider scroll state or stopping runnables. Each horizontal product slider's
 * scroll state is written into its own item's itemState under the item's adapter position when the
 * slider view is recycled or a save method is called, and it is read back on the next bind.
 */
package com.dorleza.ui.adapter.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorleza.R
import com.dorleza.databinding.AdapterListitemCvPdpBuyMorePayLessBinding
import com.dorleza.databinding.AdapterListitemCvPdpProductBundleBinding
import com.dorleza.databinding.AdapterListitemCvPdpRelatedSearchsBinding
import com.dorleza.databinding.ListitemPdpContentDetailsBinding
import com.dorleza.databinding.ListitemPdpEbcBinding
import com.dorleza.databinding.ListitemPdpHeaderDetailsBinding
import com.dorleza.databinding.ListitemPdpJoinPlusBinding
import com.dorleza.databinding.ListitemPdpPackagingBoxBinding
import com.dorleza.databinding.ListitemPdpProductSliderOptionsBinding
import com.dorleza.databinding.ListitemPdpReviewSectionBinding
import com.dorleza.databinding.ListitemPdpTrustBuilderBinding
import com.dorleza.databinding.ListitemPdpVariantDetailsBinding
import com.dorleza.databinding.ListitemPdpWarrantyDetailsBinding
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview
import com.dorleza.ui.customview.pdp.CustomViewPdpPackagingBox
import com.dorleza.ui.customview.pdp.CustomViewPdpRelatedSearches
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSection
import com.dorleza.ui.customview.pdp.CustomViewPdpWarrantyDetails

import kotlinx.coroutines.CoroutineScope

/**
 * The listener parameters are passed unchanged to the section views that take them in
 * onBindViewHolder, and uiScope is given only to the header view; context is used to resolve the
 * slider titles that identify each slider type.
 */
class PdpPageDataAdapter(
    private val context: Context,
    private val uiScope: CoroutineScope? = null,
    private val mWarrantySectionListener: CustomViewPdpWarrantyDetails.WarrantySectionListener,
    private val mPdpListItemReviewClickListener: CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    private val mPdpReviewSectionClickListener: CustomViewPdpReviewSection.PdpReviewSectionClickListener,
    private val mPdpTJCJoinPlusListener: CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
    private val mPdpJewellaryPackagingBoxListener: CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,
    private val mProductSliderOptionClickListener: ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    private val mProductRelatedSearchClickListener: ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener,
    private val mProductSliderClickListener: CustomViewContentSlotProductSliderOptions.ProductSliderClickListener
) : RecyclerView.Adapter<PdpPageDataAdapter.ViewHolder>() {
    /**
     * Backing list in display order; an index into it is both the adapter position and the key
     * used in that item's itemState map.
     */
    private val data: MutableList<PdpPageDataItem> = mutableListOf()
    /**
     * Set on every bind of a header section and not reset in onViewRecycled, so it keeps pointing
     * at the last header binding that was bound.
     */
    var mListitemPdpHeaderDetailsBinding: ListitemPdpHeaderDetailsBinding? = null
    /**
     * Cleared in onViewRecycled, so stopAllRunnableOperations skips the variant view once its
     * holder has been recycled.
     */
    var mListitemPdpVariantDetailsBinding: ListitemPdpVariantDetailsBinding? = null
    var mAdapterListitemCvPdpBuyMorePayLessBinding: AdapterListitemCvPdpBuyMorePayLessBinding? =
        null
    /**
     * One field per slider type, because all three sliders share one layout; the save methods,
     * updateCTAStateForProductSlider and stopAllRunnableOperations pick the slider through these
     * fields, and onViewRecycled does not null them.
     */
    var mListitemPdpProductSliderOptionsBindingYouMayAlsoLike: ListitemPdpProductSliderOptionsBinding? =
        null
    var mListitemPdpProductSliderOptionsBindingViewSimilar: ListitemPdpProductSliderOptionsBinding? =
        null
    var mListitemPdpProductSliderOptionsBindingRecentlyViewed: ListitemPdpProductSliderOptionsBinding? =
        null
    var mAdapterListitemCvPdpRelatedSearchsBinding: AdapterListitemCvPdpRelatedSearchsBinding? =
        null
    private var mLastClickTime = 0L
    private var isTabletView: Boolean = false
    /**
     * Read only while binding the packaging box and the sliders, and changing it does not notify,
     * so it must be set before those items are bound to take effect.
     */
    var viewPortSpaceWidthWithoutMargin = 0

    fun setTabletView(isTabletView: Boolean) {
        this.isTabletView = isTabletView
    }

    override fun getItemCount() = data.size

    /**
     * Keeps the existing items and appends the new ones, so adding a type that is already present
     * gives two sections of that type; every visible row is then rebound.
     */
    fun dataNewAdded(newList: List<PdpPageDataItem>) {
        data.addAll(newList)
        notifyDataSetChanged()
    }

    fun updateData(newList: List<PdpPageDataItem>) {
        // calculateDiff runs synchronously here while data still holds the old items; the callback
        // holds this same list object, so clearing it first would make the old list size zero.
        val result = DiffUtil.calculateDiff(MyDiffUtilSearchCallback(data, newList))
        data.clear()
        data.addAll(newList)
        // Dispatched only after data holds the new items, so getItemCount and onBindViewHolder see
        // the new list while RecyclerView applies the updates.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Each branch inflates its binding without attaching it to parent, since RecyclerView attaches
     * the holder itself, and returns from inside also; view similar, you may also like and
     * recently viewed share one slider layout and are told apart only at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == PdpPageDataType.PDP_HEADER.value) {
            ListitemPdpHeaderDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_VARIANTS.value) {
            ListitemPdpVariantDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_PACKAGING_BOX.value) {
            ListitemPdpPackagingBoxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_CONTENT_DETAILS.value) {
            ListitemPdpContentDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_WARRANTY.value) {
            ListitemPdpWarrantyDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_TRUST_BUILDER.value) {
            ListitemPdpTrustBuilderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_EBC.value) {
            ListitemPdpEbcBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS.value) {
            AdapterListitemCvPdpBuyMorePayLessBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_TJC_PLUS.value) {
            ListitemPdpJoinPlusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_REVIEW_RATING.value) {
            ListitemPdpReviewSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_VIEW_SIMILAR.value ||
            viewType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE.value ||
            viewType == PdpPageDataType.PDP_RECENTLY_VIEWED.value
        ) {
            ListitemPdpProductSliderOptionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_RELATED_SEARCHES.value) {
            AdapterListitemCvPdpRelatedSearchsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        } else if (viewType == PdpPageDataType.PDP_PRODUCT_BUNDLE.value) {
            AdapterListitemCvPdpProductBundleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                return ViewHolder(it, viewType)
            }
        }
        // Reached for any view type without a branch, including the 0 that getItemViewType gives
        // for an item whose pageDataType is null, unless one of the listed types has value 0.
        throw IllegalArgumentException("unknown view type $viewType")
    }

    override fun getItemViewType(position: Int): Int {
        // A null pageDataType maps to 0.
        return data[position].pageDataType?.value ?: 0
    }

    /**
     * Dispatches on the binding class that onCreateViewHolder created. In most branches a null
     * data field for that section leaves the view without a setViewData call. Several branches
     * also store the binding in an adapter field.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListitemPdpHeaderDetailsBinding -> {
                mListitemPdpHeaderDetailsBinding = binding
                data[position].mPdpHeaderData?.let {
                    // Only the header view receives the coroutine scope.
                    binding.mListItemPdp.setViewData(it, uiScope)
                }
            }

            is ListitemPdpVariantDetailsBinding -> {
                mListitemPdpVariantDetailsBinding = binding
                data[position].mPdpVariantData?.let {
                    binding.mListItemPdp.setViewData(it)
                }
            }

            is ListitemPdpContentDetailsBinding -> {
                data[position].mPdpContentDetailsData?.let {
                    binding.mListItemPdp.setViewData(it)
                }
            }

            is ListitemPdpWarrantyDetailsBinding -> {
                // Warranty data comes from the product info rather than a dedicated field, and the
                // item's isWarrantySelected flag is paired with it before it reaches the view.
                data[position].pDetailsInformation?.productInfo?.warrantyInfo?.let {
                    it.let {
                        // The local data is not yet in scope inside its own initializer, so
                        // data[position] below still reads the adapter list.
                        val data = CustomViewPdpWarrantyDetails.WarrantyDetailsData(
                            it, data[position].isWarrantySelected
                        )
                        binding.mListItemPdp.setViewData(data, mWarrantySectionListener)
                    }
                }
            }

            is ListitemPdpReviewSectionBinding -> {
                // The review and packaging box views receive the whole item rather than one data
                // field, so they pick out their own fields.
                binding.mListItemPdp.setViewData(
                    data[position],
                    mPdpListItemReviewClickListener,
                    mPdpReviewSectionClickListener
                )
            }

            is ListitemPdpPackagingBoxBinding -> {
                binding.mListItemPdp.setViewData(
                    data[position],
                    mPdpJewellaryPackagingBoxListener,
                    viewPortSpaceWidthWithoutMargin
                )
            }

            is ListitemPdpEbcBinding -> {
                data[position].mTrustEbcData?.let {
                    binding.mListItemPdp.setUIData(it)
                }
            }

            is AdapterListitemCvPdpBuyMorePayLessBinding -> {
                mAdapterListitemCvPdpBuyMorePayLessBinding = binding
                data[position].mBuyMorePayLessData?.let {
                    binding.mListItemPdp.setViewData(it)
                }
            }

            is ListitemPdpJoinPlusBinding -> {
                val item = data[position]
                // From here to the end of the branch, data means this local object and no longer
                // the adapter list.
                val data =
                    CustomViewPdpJoinPlus.TJCPlusJoinData(
                        item.tjcPlusProducts,
                        item.isTjcPlusActivated,
                        item.freeDeliveryWorth,
                        item.freeWarrantyWorth
                    )
                binding.mListItemPdp.setViewData(
                    data,
                    mPdpTJCJoinPlusListener
                )
            }

            is ListitemPdpProductSliderOptionsBinding -> {
                val item = data[position]
                if (item.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR) {
                    mListitemPdpProductSliderOptionsBindingViewSimilar = binding
                    // The tag stores the position at bind time; the save methods read it back with
                    // an Int cast to key the saved state, so it only stays correct while the item
                    // keeps that position.
                    binding.mListItemPdp.tag = position
                    // Null when no state has been saved for this item yet.
                    val fetchBottomSliderScrollState = fetchBottomSliderScrollState(position)
                    // The eighth argument is true when productTotalQty is above zero, with null
                    // counted as 0; the other two sliders add conditions on top of this.
                    val data =
                        CustomViewContentSlotProductSliderOptions.ProductSliderOptionsData(
                            item.mProductListing ?: arrayListOf(),
                            viewPortSpaceWidthWithoutMargin,
                            context.getString(R.string.view_similar_),
                            context.getString(R.string.view_similar_),
                            true,
                            item.productTotalQty,
                            item.currentActivatedQty,
                            (item.productTotalQty ?: 0) > 0, mProductSliderClickListener,
                            item.isLiveTVProductAuction,
                            fetchBottomSliderScrollState
                        )
                    binding.mListItemPdp.setUIData(
                        data,
                        mProductSliderOptionClickListener
                    )

                    // Of the three sliders, only view similar also restores its list's first
                    // visible item and offset; the other two receive only the saved slider
                    // position.
                    restorePreviousRecyclerviewItemState(
                        position,
                        binding.mListItemPdp.binding.rvProductList
                    )
                } else if (item.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE) {
                    mListitemPdpProductSliderOptionsBindingYouMayAlsoLike = binding
                    binding.mListItemPdp.tag = position

                    val fetchBottomSliderScrollState = fetchBottomSliderScrollState(position)

                    // Scans the whole adapter list on every bind, since the local data is declared
                    // below. Example: with you may also like and recently viewed items both at
                    // quantity 5 and no view similar item, this one gets true and recently viewed
                    // gets false.
                    val hasNoViewSimilar: Boolean =
                        (data.filter { it.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR }
                            .firstOrNull() == null)
                    val data =
                        CustomViewContentSlotProductSliderOptions.ProductSliderOptionsData(
                            item.mProductListing ?: arrayListOf(),
                            viewPortSpaceWidthWithoutMargin,
                            context.getString(R.string.you_may_also_like),
                            context.getString(R.string.you_may_also_like),
                            true,
                            item.productTotalQty,
                            item.currentActivatedQty,
                            hasNoViewSimilar && (item.productTotalQty ?: 0) > 0, mProductSliderClickListener,
                            item.isLiveTVProductAuction,
                            fetchBottomSliderScrollState
                        )
                    binding.mListItemPdp.setUIData(
                        data,
                        mProductSliderOptionClickListener
                    )
                } else if (item.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED) {
                    mListitemPdpProductSliderOptionsBindingRecentlyViewed = binding
                    binding.mListItemPdp.tag = position

                    val fetchBottomSliderScrollState = fetchBottomSliderScrollState(position)

                    // True only when neither higher slider type is in the list, so among the three
                    // sliders the first present type in the order view similar, you may also like,
                    // recently viewed is the only one that can get true here.
                    val hasNoViewSimilarAndYouMayAlsoLike: Boolean = data.filter {
                        (it.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR
                                || it.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE)
                    }.firstOrNull() == null

                    val data =
                        CustomViewContentSlotProductSliderOptions.ProductSliderOptionsData(
                            item.mProductListing ?: arrayListOf(),
                            viewPortSpaceWidthWithoutMargin,
                            context.getString(R.string.recently_viewed),
                            context.getString(R.string.recently_viewed),
                            true,
                            item.productTotalQty,
                            item.currentActivatedQty,
                            hasNoViewSimilarAndYouMayAlsoLike && (item.productTotalQty ?: 0) > 0, mProductSliderClickListener,
                            item.isLiveTVProductAuction,
                            fetchBottomSliderScrollState
                        )
                    binding.mListItemPdp.setUIData(
                        data,
                        mProductSliderOptionClickListener
                    )
                }
            }

            is AdapterListitemCvPdpRelatedSearchsBinding -> {
                mAdapterListitemCvPdpRelatedSearchsBinding = binding
                val item = data[position]
                // Only a non-empty list reaches the view; for a null or empty list the view is
                // left as it was.
                if (!item.relatedSearchList.isNullOrEmpty() && item.relatedSearchList!!.size > 0) {
                    val data = CustomViewPdpRelatedSearches.PdpRelatedSearchData(
                        item.relatedSearchList ?: mutableListOf()
                    )
                    binding.mListItemPdp.setUiData(
                        data,
                        mProductRelatedSearchClickListener
                    )
                }
            }

            is AdapterListitemCvPdpProductBundleBinding -> {
                data[position].mPdpProductBundleData?.let {
                    binding.mListItemPdp.setUiData(it)
                }
            }
        }
    }

    /**
     * Clears the variant and buy-more-pay-less references, and for a slider saves scroll state
     * before the view is rebound to another item.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        when (val binding = holder.binding) {
            is AdapterListitemCvPdpBuyMorePayLessBinding -> {
                mAdapterListitemCvPdpBuyMorePayLessBinding = null
            }

            is ListitemPdpVariantDetailsBinding -> {
                mListitemPdpVariantDetailsBinding = null
            }

            is ListitemPdpProductSliderOptionsBinding -> {
                // Matches against the same string resources passed as slider titles in
                // onBindViewHolder; the save then goes through the stored field for that type,
                // which is the binding most recently bound for it.
                when (binding.mListItemPdp.fetchSliderType()) {
                    context.getString(R.string.recently_viewed) -> {
                        saveRecentlyViewedItemsState()
                    }

                    context.getString(R.string.view_similar_) -> {
                        saveViewSimilarItemsState()
                    }

                    context.getString(R.string.you_may_also_like) -> {
                        saveYouMayAlsoLikeItemsState()
                    }
                }
            }
        }
    }

    /**
     * Reads the entry keyed by the item's own position from that item's itemState, so for an item
     * at position 7 it looks up key 7. It returns the stored slider position, or null when nothing
     * is saved.
     */
    private fun fetchBottomSliderScrollState(
        itemPosition: Int
    ): Float? {
        // The nullable cast throws if the entry holds anything other than a ScrollState.
        val itemState = data[itemPosition].itemState[itemPosition]
        (itemState as ScrollState?)?.let { scrollPisi ->
            return scrollPisi.scrollSliderPosition
        }
        return null
    }

    /**
     * Does nothing until a recently viewed slider has been bound; otherwise it pairs the position
     * from the view tag with the view's current slider position and stores both with the list's
     * scroll position. The two methods below do the same for their slider types.
     */
    fun saveRecentlyViewedItemsState() {
        mListitemPdpProductSliderOptionsBindingRecentlyViewed?.let {
            val itemPosition = it.mListItemPdp.tag as Int
            val scrollSliderPosition = it.mListItemPdp.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(
                itemPosition,
                it.mListItemPdp.binding.rvProductList,
                scrollSliderPosition
            )
        }
    }

    fun saveViewSimilarItemsState() {
        mListitemPdpProductSliderOptionsBindingViewSimilar?.let {
            val itemPosition = it.mListItemPdp.tag as Int
            val scrollSliderPosition = it.mListItemPdp.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(
                itemPosition,
                it.mListItemPdp.binding.rvProductList,
                scrollSliderPosition
            )
        }
    }

    fun saveYouMayAlsoLikeItemsState() {
        mListitemPdpProductSliderOptionsBindingYouMayAlsoLike?.let {
            val itemPosition = it.mListItemPdp.tag as Int
            val scrollSliderPosition = it.mListItemPdp.fetchBottomSliderStatePosition()
            setScrollStateLinearRecyclerview(
                itemPosition,
                it.mListItemPdp.binding.rvProductList,
                scrollSliderPosition
            )
        }
    }

    /**
     * Casts the layout manager to LinearLayoutManager, which fails for any other manager.
     * isThisSecondRecyclerView picks the other-list fields, which are applied only when both are
     * non-null; the caller in onBindViewHolder uses the default, so the main position and offset
     * are applied.
     */
    private fun restorePreviousRecyclerviewItemState(
        itemPosition: Int,
        _recyclerItem: RecyclerView,
        isThisSecondRecyclerView: Boolean? = false
    ) {
        val mPlpLinearLayoutManager = _recyclerItem.layoutManager as LinearLayoutManager
        val itemState = data[itemPosition].itemState[itemPosition]
        itemState?.let { scrollPisi ->
            scrollPisi as ScrollState
            if (isThisSecondRecyclerView == true) {
                val otherRecyclerviewPosition = scrollPisi.otherRecyclerviewPosition
                val otherRecyclerviewOffset = scrollPisi.otherRecyclerviewOffset
                if (otherRecyclerviewPosition != null && otherRecyclerviewOffset != null) {
                    mPlpLinearLayoutManager.scrollToPositionWithOffset(
                        otherRecyclerviewPosition,
                        otherRecyclerviewOffset
                    )
                }
            } else {
                mPlpLinearLayoutManager.scrollToPositionWithOffset(
                    scrollPisi.position,
                    scrollPisi.offset
                )
            }
        }
    }

    /**
     * sliderType must equal one of the three slider title strings; any other value, or a slider
     * that has not been bound, makes this a no-op.
     */
    fun updateCTAStateForProductSlider(
        sliderType: String,
        productMasterSku: String,
        productSku: String
    ) {
        if (sliderType == context.getString(R.string.view_similar_)) {
            mListitemPdpProductSliderOptionsBindingViewSimilar?.mListItemPdp?.updateCTAState(
                productMasterSku,
                productSku
            )
        } else if (sliderType == context.getString(R.string.you_may_also_like)) {
            mListitemPdpProductSliderOptionsBindingYouMayAlsoLike?.mListItemPdp?.updateCTAState(
                productMasterSku,
                productSku
            )
        } else if (sliderType == context.getString(R.string.recently_viewed)) {
            mListitemPdpProductSliderOptionsBindingRecentlyViewed?.mListItemPdp?.updateCTAState(
                productMasterSku,
                productSku
            )
        }
    }

    /**
     * Records the list's first visible item and how far its first child sits from the left
     * padding. Example: a child left of 12 with paddingLeft 16 stores offset -4, and
     * scrollToPositionWithOffset later reproduces that partial scroll.
     */
    private fun setScrollStateLinearRecyclerview(
        itemPosition: Int,
        _recyclerItem: RecyclerView, scrollSliderPosition: Float? = null,
        _otherRecyclerItem: RecyclerView? = null
    ) {
        val lManager = _recyclerItem.layoutManager as LinearLayoutManager
        // Returns RecyclerView.NO_POSITION (-1) when the list has no visible items.
        val currentPosition: Int = lManager.findFirstVisibleItemPosition()
        // With no children the offset defaults to 0.
        val offset: Int = _recyclerItem.getChildAt(0)?.left?.minus(_recyclerItem.paddingLeft) ?: 0

        // Stays 0 and 0 unless a second list is passed; the save methods in this adapter never
        // pass one.
        var otherCurrentPosition = 0
        var otherOffset = 0
        if (_otherRecyclerItem != null) {
            val lManager = _otherRecyclerItem.layoutManager as LinearLayoutManager
            otherCurrentPosition = lManager.findFirstVisibleItemPosition()
            otherOffset = _otherRecyclerItem.getChildAt(0)?.left?.minus(_otherRecyclerItem.paddingLeft) ?: 0
        }

        // Any exception while writing, such as an itemPosition that is out of range after the list
        // shrank, is caught, and no state is saved.
        try {
            data[itemPosition].itemState[itemPosition] = ScrollState(
                currentPosition,
                offset, scrollSliderPosition, otherCurrentPosition, otherOffset
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Forwards to the variant, view similar and you may also like bindings, skipping any that are
     * null.
     */
    fun stopAllRunnableOperations() {
        mListitemPdpVariantDetailsBinding?.mListItemPdp?.stopAllRunnableOperations()
        mListitemPdpProductSliderOptionsBindingViewSimilar?.mListItemPdp?.stopAllRunnableOperations()
        mListitemPdpProductSliderOptionsBindingYouMayAlsoLike?.mListItemPdp?.stopAllRunnableOperations()
    }

    /**
     * Keeps the binding so that onBindViewHolder and onViewRecycled can branch on its class;
     * pageDataType holds the view type it was created for.
     */
    class ViewHolder(val binding: ViewBinding, val pageDataType: Int) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Two items count as the same item whenever their pageDataType matches, so with repeated types
     * DiffUtil may pair any items of that type. Contents count as equal only for buy-more-pay-less
     * items with matching SKUs, so every other matched item is dispatched as changed and rebound.
     * Example: old and new lists of a header and a buy-more-pay-less item with SKU A give a change
     * for the header only.
     */
    class MyDiffUtilSearchCallback(
        private val oldList: List<PdpPageDataItem>,
        private val newList: List<PdpPageDataItem>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].pageDataType == newList[newItemPosition].pageDataType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return if (oldList[oldItemPosition].pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS) {
                val oldProductSku = oldList[oldItemPosition].pDetailsInformation?.productInfo?.sku
                val newProductSku = newList[newItemPosition].pDetailsInformation?.productInfo?.sku
                // Two null SKUs also compare equal, so such an item is not rebound.
                oldProductSku == newProductSku
            } else {
                false
            }
        }
    }
}
