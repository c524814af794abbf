package com.dorleza.ui.fragments.pdp

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.pdp.ProductRecommendationList
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.ui.adapter.pdp.PdpPageDataAdapter
import com.dorleza.ui.adapter.pdp.PdpPageDataItem
import com.dorleza.ui.adapter.pdp.PdpPageDataType
import com.dorleza.ui.adapter.pdp.PdpProductImageAdapter
import com.dorleza.ui.adapter.pdp.ProductRelatedSearchListAdapter
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter
import com.dorleza.ui.customview.pdp.BottomSheetMiniJewellaryBoxProductDetailsView
import com.dorleza.ui.customview.pdp.BottomSheetMiniPdpView
import com.dorleza.ui.customview.pdp.BottomSheetPdpViewSimilarSlider
import com.dorleza.ui.customview.pdp.BottomSheetPdpWarrantyDetails
import com.dorleza.ui.customview.pdp.BottomSheetPdpWriteReview
import com.dorleza.ui.customview.pdp.BottomSheetPreCart
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions
import com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc
import com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview
import com.dorleza.ui.customview.pdp.CustomViewPdpPackagingBox
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle
import com.dorleza.ui.customview.pdp.CustomViewPdpProductDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpProductHighlight
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSection
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem
import com.dorleza.ui.customview.pdp.CustomViewPdpStoneDiamondDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpVariantDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpWarrantyDetails
import com.dorleza.ui.fragments.reviewrating.ImagePickerSelectionDialog
import com.dorleza.utils.LogDebugUtils
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class ProductDetailsNewFragment : BaseFragment(), Observer,
    CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
    CustomViewPdpWarrantyDetails.WarrantySectionListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    CustomViewPdpReviewSection.PdpReviewSectionClickListener,
    CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
    CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,
    CustomViewPdpProductBundle.ProductBundleClickListener,
    PdpProductImageAdapter.PdpProductImageClickListener,
    ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    CustomViewPdpVariantDetails.PdpVariantDetailsListener,
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener,
    BaseFragment.CustomToastItemClickListener,
    BottomSheetMiniPdpView.MiniPdpViewClickListener,
    BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener,
    BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener,
    BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
    CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener,
    CustomViewPdpEbc.EBCClickListener,
    CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener,
    ImagePickerSelectionDialog.DialogClickListener,
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel
    private var viewPortSpaceWidthWithoutMargin = 0
    // The same list instance is mutated in place and passed to the adapter on each update.
    val pdpPageData: ArrayList<PdpPageDataItem> = arrayListOf()
    // This scope runs on the main thread and is shared with the adapter for UI work.
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var _binding: FragmentFpcPdpBinding
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null

    private fun addReviewRatingSectionToUi() {
        // The slot is read before the old review rows are removed. It is used later as the insert
        // index.
        val checkItemExistPosition = checkedItemExactPosition(PdpPageDataType.PDP_REVIEW_RATING)
        if (checkItemExistPosition.isViewExistOnListing) {
            val listTemp = arrayListOf<PdpPageDataItem>()
            pdpPageData.forEach { mPdpPageDataItem ->
                if (mPdpPageDataItem.pageDataType == PdpPageDataType.PDP_REVIEW_RATING) {
                    listTemp.add(mPdpPageDataItem)
                }
            }
            // Old review rows are removed first, so the later lookup finds none and one fresh row
            // is inserted on each call instead of a duplicate.
            pdpPageData.removeAll(listTemp)
        }
        val statusCode = mYotpoReviewListingResponse?.status?.code
        // Both the 200 code and the "OK" message are required. A null status or a failed status
        // adds no review row.
        if (statusCode != null && statusCode == 200 && mYotpoReviewListingResponse?.status?.message == "OK") {
            // With zero reviews, the section stays removed and no row is added.
            mYotpoReviewListingResponse?.response?.bottomline?.total_review?.let { totalReview ->
                if (totalReview > 0) {
                    mYotpoReviewListingResponse?.let {
                        // Only the first header row gets the response, so the header can show the
                        // same review data as the review row.
                        pdpPageData.filter {
                            it.pageDataType == PdpPageDataType.PDP_HEADER
                        }.firstOrNull()?.mPdpHeaderData?.mYotpoReviewListingResponse = it
                    }
                    val foundItem =
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_REVIEW_RATING }
                            .firstOrNull()

                    if (mYotpoReviewListingResponse != null && foundItem == null) {
                        LogDebugUtils
                            .logDebug("bundlePos=", "For Review= " + checkItemExistPosition.viewItemPosition)
                        val bundleItem =
                            pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }.firstOrNull()
                        val bundlePos = if (bundleItem != null) {
                            pdpPageData.indexOf(bundleItem)
                        } else {
                            -1
                        }
                        var viewItemPosition = checkItemExistPosition.viewItemPosition
                        // Keep the review section below the product bundle when both target the same slot
                        if (viewItemPosition != -1 && bundlePos != -1 && viewItemPosition == bundlePos) {
                            // For example, if the target slot and the bundle are both 4, the
                            // review goes in at 5. Inserting at 4 would push the bundle to 5 and
                            // put the review above it.
                            viewItemPosition += 1
                        }

                        // ArrayList.add(index, item) throws IndexOutOfBoundsException unless the
                        // index is within 0..size.
                        pdpPageData.add(
                            viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_REVIEW_RATING,
                                mYotpoReviewListingResponse = mYotpoReviewListingResponse
                            )
                        )
                    }

                    // The adapter gets the whole list again, not a single inserted item.
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }
            }
        }
    }

    private fun addAdapterToView() {
        // The fragment fills every listener slot, so all row callbacks come back here.
        pdpPageDataAdapter = PdpPageDataAdapter(
            requireContext(), uiScope, this,
            this, this, this, this,
            this,this,this
        )
        val linearLayoutPdpManager = LinearLayoutManager(requireContext())
        _binding.rvHomeList.layoutManager = linearLayoutPdpManager
        _binding.rvHomeList.adapter = pdpPageDataAdapter
        // The scroll listener holds the fragment, so it can react to rows scrolling in or out.
        _binding.rvHomeList.addOnScrollListener(
            AddAdapterScrollListener(
                linearLayoutPdpManager,
                this
            )
        )

        // The adapter receives whatever width is stored at this point, which is 0 unless it was
        // set earlier.
        pdpPageDataAdapter?.setViewPortSpaceWidthWithoutMargin(viewPortSpaceWidthWithoutMargin)
    }

    fun isViewOnScreen(view: View?): Boolean {
        // A view that is not attached yet counts as off screen.
        if (view == null) return false
        val scrollBounds = Rect()
        // This is true when any part of the view is visible on screen, and false when the view is
        // fully clipped or off screen.
        return view.getGlobalVisibleRect(scrollBounds)
    }

    // Both CTA containers always change together. GONE also frees their layout space.
    fun setVisibilityOfAddToBAGCTA(isVisible: Boolean) {
        if (isVisible) {
            _binding.clActionButtons.visibility = View.VISIBLE
            _binding.clBottomCTA.visibility = View.VISIBLE
        } else {
            _binding.clBottomCTA.visibility = View.GONE
            _binding.clActionButtons.visibility = View.GONE
        }
    }

    fun setProductIdsForViewSimilar(viewSimilarData: JSONObject) {
        try {
            if (viewSimilarData.toString().isEmpty()) {
                return
            }
            val recommendation: ProductRecommendationList =
                Gson().fromJson(
                    viewSimilarData.toString(),
                    ProductRecommendationList::class.java
                )
            Log.d("ProductRecommendation", "${recommendation.mapToRecentProductInfoItem()}")
            // A null or empty mapping result leaves the view-similar request unsent.
            if (!recommendation.mapToRecentProductInfoItem()
                    .isNullOrEmpty() && recommendation.mapToRecentProductInfoItem().size > 0
            ) {
                val tempList: ArrayList<String> = arrayListOf()
                recommendation.mapToRecentProductInfoItem().forEach {
                    tempList.add(it.sku)
                }
                if (tempList.size > 0) {
                    //viewSimilar recommendation api call
                    productDetailViewModel.callPDPRecommendation(null, tempList, "viewsimilar")
                }
            }
        } catch (e: Exception) {
        }
    }
}
