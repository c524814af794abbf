package com.dorleza.ui.fragments.pdp

import com.dorleza.baseutils.BaseFragment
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
import java.util.Observer

/**
 * This fragment is the one callback target for every PDP custom view, adapter, bottom sheet and
 * dialog listed here. It also receives java.util.Observer updates.
 */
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
    // Only type must be given. sku defaults to an empty string but may also be set to null, so
    // callers should treat both as having no SKU. The update flag is also three-state and starts
    // as null.
    data class OtherPDPApiCallingData(
        var sku: String? = "", var type: String,
        var sliderType: String? = null,
        var shouldWeNeedToUpdateMainPDPUI: Boolean? = null
    )
    // Both fields start as null, meaning no vote is held. The Boolean has three states, so null
    // has to be handled separately from false.
    data class ReviewRatingVoteUpDownState(
        var selectedReviewVoteUpDownId: String?=null,
        var selectedReviewVoteUpDownType:Boolean?=null
    )
    // Defaults describe a view that is not on the listing: the flag is false and the position is
    // -1, which is no valid list index. Check the flag or the sign before using the position as an
    // index.
    data class ViewItemPosition(
        var isViewExistOnListing: Boolean=false,
        var viewItemPosition: Int=-1
    )
}
