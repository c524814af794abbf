package com.dorleza.ui.fragments.pdp

import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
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
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer

class ProductDetailsNewFragment :
    BaseFragment(),
    Observer,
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

    private var mBottomSheetPdpViewSimilarSlider: BottomSheetPdpViewSimilarSlider? = null
    // The follow-up to apply once the current add-to-cart response arrives. A null value means the
    // response only refreshes the cart and preferences.
    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    // The backing list handed to the adapter through updateData. Items are mutated in place and
    // then the whole list is passed again.
    internal val pdpPageData = ArrayList<PdpPageDataItem>()

    /*
     * Handles the add-to-cart result: refreshes the cart, stores the TJC Plus
     * preferences and updates the CTA state for the pending next action.
     */
    private fun handleAddToCartResponse(response: AddtoCartResponse) {
        if (response?.addToCartInformation?.status == true) {
            // The cart refresh runs on every successful add, before any action-specific handling.
            loadCartInfoApi()

            val freeShippingPnpForTjcPlus =
                response?.addToCartInformation?.freeShippingPnpForTjcPlus
            // Only a non-empty value overwrites the stored preference. A null or empty value keeps
            // whatever was saved before.
            if (freeShippingPnpForTjcPlus != null && freeShippingPnpForTjcPlus.length > 0) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.FREE_SHIPPING_FOR_TJCPLUS,
                    response?.addToCartInformation?.freeShippingPnpForTjcPlus,
                    requireContext()
                )
            }

            // The pending action is cleared before the preference write and list update, so a
            // later add-to-cart response does not repeat the TJC Plus activation. A "ctachange"
            // action is not cleared in this method.
            if (mNextActionsAfterAddToBag?.actionType == "tjcplus") {
                mNextActionsAfterAddToBag = null
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TJCPLUSUSER,
                    "yes",
                    requireContext()
                )
                // Only the first PDP_TJC_PLUS item is flagged, and it is changed in place. The
                // adapter is refreshed only when such an item exists, so a page without that
                // section is not redrawn.
                val itemsAll = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_TJC_PLUS }
                val item = itemsAll.firstOrNull()?.apply {
                    tjcPlusActivated = true
                }
                if (item != null) {
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }
            } else if (mNextActionsAfterAddToBag?.actionType == "ctachange") {
                // A slider CTA is updated only when there is a productMasterId and the slider type
                // equals one of the three slider titles taken from string resources. Those titles
                // depend on the current locale.
                if ((mNextActionsAfterAddToBag?.productMasterId != null) && (
                            mNextActionsAfterAddToBag?.sliderType == getString(
                                R.string.view_similar_
                            ) ||
                                    mNextActionsAfterAddToBag?.sliderType == getString(R.string.you_may_also_like) || mNextActionsAfterAddToBag?.sliderType == getString(
                                R.string.recently_viewed
                            )
                            )
                ) {
                    mNextActionsAfterAddToBag?.sliderType?.let {
                        pdpPageDataAdapter?.updateCTAStateForProductSlider(
                            it,
                            mNextActionsAfterAddToBag?.productMasterId ?: "",
                            mNextActionsAfterAddToBag?.productSku ?: ""
                        )
                    }
                } else {
                    // "viewsimilarPopup" is a literal rather than a string resource. It targets
                    // the bottom-sheet slider instead of the page adapter, and nothing happens
                    // while that sheet is null.
                    if (mNextActionsAfterAddToBag?.productMasterId != null && mNextActionsAfterAddToBag?.sliderType == "viewsimilarPopup") {
                        if (mNextActionsAfterAddToBag?.sliderType != null) {
                            mBottomSheetPdpViewSimilarSlider?.updateCTAStateForProductSlider(
                                mNextActionsAfterAddToBag?.productMasterId ?: "",
                                mNextActionsAfterAddToBag?.productSku ?: ""
                            )
                        }
                    }
                }
            }
        } else {
            // On failure the progress dialog is closed and the pending action is dropped, so a
            // later successful response cannot apply an action that belonged to this request.
            Constants.getInstance()?.cancelProgressDialog()
            mNextActionsAfterAddToBag = null
            var toastMessage = resources.getString(R.string.msg_technical_problem)
            // The server message replaces the generic technical-problem text only when an error is
            // present and its message is not empty.
            if (response?.error != null && response?.error!!.message != "") {
                toastMessage = response?.error!!.message
            }
            showCustomToastMessage(
                toastMessage, ContextCompat.getColor(
                    requireContext(), R.color.red_color
                ), ContextCompat.getColor(
                    requireContext(), R.color.like_list_remove_bg
                ), R.drawable.ic_like_list_removed, context
            )
        }
    }
}
