package com.dorleza.ui.fragments.pdp

import android.os.Handler
import android.os.Looper
import com.google.firebase.perf.metrics.Trace
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.UploadImagesResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewVoteUpDown
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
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
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import java.util.Observable
import java.util.Observer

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

    // Rows are rebuilt in place, and the whole list is passed to the adapter after each change.
    internal val pdpPageData: ArrayList<PdpPageDataItem> = arrayListOf()
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null
    private var mProductDetailsResponseForJewellaryBox: ProductDetailInformationResponse? = null
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    private var viewPortSpaceWidthWithoutMargin = 0
    private var isSizeSelectedLocally = false
    private var trace: Trace? = null
    // This is the upper bound of the add-to-cart quantity, recomputed from stock whenever an
    // option is selected.
    private var pdpMaximumQtyForAddToCart = 0
    private var imageUploadToken: String = ""
    private var yotpoUtoken: String = ""

    // This holds the sku or master id requested for the main page. Responses are matched against
    // it.
    internal var link: String? = null

    // While this is non-null, product responses are treated as secondary requests: mini PDP or
    // packaging box.
    private var mOtherPDPApiCallingData: OtherPDPApiCallingData? = null

    override fun update(o: Observable?, response: Any?) {
        // Observer callbacks can arrive after the fragment is detached. Handling them then would
        // fail, because later steps use requireContext and the activity.
        if (activity == null || !isAdded) {
            return
        }
        if (checkInvalidPasswordAndRedirectToLogin(response)) {
            return
        }
        // The adapter is given the current viewport width before any response is handled, so rows
        // rebuilt below are laid out with it.
        pdpPageDataAdapter?.setViewPortSpaceWidthWithoutMargin(viewPortSpaceWidthWithoutMargin)
        if (response is ProductDetailInformationResponse) {
            // The trace is stopped for every product details response, including mini PDP and
            // packaging box ones, not only the main page load.
            trace?.stop()
            //This handles the mini pdp response
            if (mOtherPDPApiCallingData != null) {
                // Responses are matched to the pending request by type and exact sku. A stale
                // response for another option falls through to the checks below.
                if (response.error == null && mOtherPDPApiCallingData?.type == "minipdp" && mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.sku) {
                    Constants.getInstance()?.cancelProgressDialog()
                    mBottomSheetMiniPdpView?.updateUIDataForSelectedOption(response)
                    if (mOtherPDPApiCallingData?.shouldWeNeedToUpdateMainPDPUI == true) {
                        // This is set before the page data is rebuilt, marking that the size now
                        // comes from a local selection in the mini PDP.
                        isSizeSelectedLocally = true
                        val selectedSkuQty = response.productDetailInformation.productInfo.qty.toInt()
                        // Only the first row of each slider type gets the new quantity. Slider
                        // types absent from the page are skipped.
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR }
                            .firstOrNull()?.productTotalQty = selectedSkuQty
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE }
                            .firstOrNull()?.productTotalQty = selectedSkuQty
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED }
                            .firstOrNull()?.productTotalQty = selectedSkuQty
                        // The main response is replaced so the CTA text, header and quantity cap
                        // below all read the selected option.
                        mproductDetailsResponse = response
                        setBottomCTAText()
                        // Add-to-cart quantity is capped at 9, or at the stock when stock is
                        // lower. Stock 4 gives a cap of 4 and stock 12 keeps 9. A missing qty
                        // counts as 0, which is below 9, so the cap falls back to 1.
                        pdpMaximumQtyForAddToCart = 9
                        if ((mproductDetailsResponse?.productDetailInformation?.productInfo?.qty
                                ?: 0L) < pdpMaximumQtyForAddToCart
                        ) {
                            pdpMaximumQtyForAddToCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt()
                                ?: 1
                            setEnableDisableBGColorForButton()
                        }
                        setPDPHeaderToolbarData()
                        addPdpHeaderDataToDataSet(response.productDetailInformation)
                        addPdpVariantDataToDataSet(response.productDetailInformation)
                        addPdpJewellaryPackagingBoxDataToDataSet(
                            response.productDetailInformation,
                            mProductDetailsResponseForJewellaryBox?.productDetailInformation?.productInfo?.sku
                        )
                        addPdpContentDataToDataSet(response.productDetailInformation)
                        addPdpEbcDataToDataSet(response.productDetailInformation)
                        pdpPageDataAdapter?.updateData(pdpPageData)
                    }
                    // A matching mini PDP response always returns here, even when the main page is
                    // not refreshed, so it never reaches the main product handler below.
                    return
                }
            }
            if (mOtherPDPApiCallingData != null) {
                // The sheet may have been opened from a master product, so either the sku or the
                // master id counts as a match.
                if (response.error == null && mOtherPDPApiCallingData?.type == "minipdp-initilize" && (mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.sku || mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.masterId)) {
                    Constants.getInstance()?.cancelProgressDialog()
                    response.productDetailInformation.productInfo?.let {
                        mBottomSheetMiniPdpView = BottomSheetMiniPdpView(requireContext())
                        mBottomSheetMiniPdpView?.show(
                            it,
                            this, mOtherPDPApiCallingData?.sliderType ?: "",
                            viewPortSpaceWidthWithoutMargin, null
                        )
                        // The dim is raised 300 ms after show. The lambda reads the field when it
                        // runs, so it acts on whichever sheet is current at that moment.
                        Handler(Looper.getMainLooper()).postDelayed({
                            mBottomSheetMiniPdpView?.setUIDimToHigh()
                        }, 300)
                    }
                    return
                }
            }
            if (mOtherPDPApiCallingData != null) {
                if (response.error == null && mOtherPDPApiCallingData?.type == "jewellarybox-minpdp" && mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.sku
                ) {
                    // This response is only stored, with no UI change. It is later read as the
                    // packaging box sku when a mini PDP response refreshes the main page.
                    mProductDetailsResponseForJewellaryBox = response
                    return
                }
            }
            // Error toasts appear only when no secondary request is pending. While one is pending,
            // an error response matches none of these branches and shows nothing.
            if (mOtherPDPApiCallingData == null && response.error != null) {
                hideShimmerEffect()
                showCustomToastMessageUI("error", response.error.message)
                return
            }

            // The main page accepts a response only if its sku or master id equals the requested
            // link. Responses for any other product are ignored.
            if (mOtherPDPApiCallingData == null && response.error == null && (link == response.productDetailInformation.productInfo.sku || link == response.productDetailInformation.productInfo.masterId)) {
                handleProductDetailsResponse(response)
            }
        } else if (response is PDPRecommendationModel) {
            handleProductListingResponse(response)
        } else if (response is YotpoReviewListingResponse) {
            mYotpoReviewListingResponse = response
            addReviewRatingSectionToUi()
            setPDPHeaderToolbarData()
        } else if (response is AddtoCartResponse) {
            handleAddToCartResponse(response)
        } else if (response is CartInformationResponse) {
            Constants.getInstance()?.cancelProgressDialog()
            handleGETCartApiResponse(response)
        } else if (response is CouponCodeResponseModel) {
            handleCouponCodeResponse(response)
        } else if (response is LikeListPostResponse) {
            handleProductLikeListResponse(response)
        } else if (response is GenericContentSlotResponse) {
            handleContentSlotResponse(response)
        } else if (response is ProductListInformationRequest) {
            handleProductListingResponse(response)
        } else if (response is YotpoReviewVoteUpDown) {
            handleProductLikeListResponse(response)
        } else if (response is ValidateEmailResponseModel) {
            handleValidateEmailResponse(response)
        }else if (response is InformItemAvailabilityResponseModel) {
            handleOOSNotifyMeResponse(response)
        } else if (response is ProductReviewCreateResponseYotpo) {
            handleProductReviewCreateResponse(response)
        }else if(response is UploadImagesResponse && imageUploadToken!="")
        {
            if (response.reviewImage != null && response.reviewImage.isNotEmpty()) {
                reviewRatingViewModel.processReviewImagesYotpo(
                        imageUploadToken,
                        response.reviewImage,
                        yotpoUtoken
                )
            }
        }

    }
}
