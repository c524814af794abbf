package com.dorleza.ui.fragments.pdp

import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.requestModel.cart.JewellaryBoxRequest
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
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
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import java.util.ArrayList
import java.util.Locale
import java.util.Observer

/**
 * Implements the callback interfaces of the PDP views, adapters, dialogs and bottom sheets, so
 * this fragment handles all their events itself.
 */
class ProductDetailsNewFragment : BaseFragment(), Observer,
    CustomViewPdpHeaderDetails.PdpProductHeaderClickListener, CustomViewPdpWarrantyDetails.WarrantySectionListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener, CustomViewPdpReviewSection.PdpReviewSectionClickListener,
    CustomViewPdpJoinPlus.PdpTJCJoinPlusListener, CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,
    CustomViewPdpProductBundle.ProductBundleClickListener,
    PdpProductImageAdapter.PdpProductImageClickListener, ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    CustomViewPdpVariantDetails.PdpVariantDetailsListener,
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener, BaseFragment.CustomToastItemClickListener,
    BottomSheetMiniPdpView.MiniPdpViewClickListener, BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener, BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener,
    BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
    CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener,
    CustomViewPdpEbc.EBCClickListener, CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener, ImagePickerSelectionDialog.DialogClickListener,
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

    lateinit var _binding: FragmentFpcPdpBinding
    private lateinit var productDetailViewModel: ProductDetailViewModel
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    private lateinit var homeViewModel: HomeViewModel
    private var mSubscriptionFrequency: SubscriptionFrequency? = null
    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null
    private var isWarrantySelected: Boolean? = false
    private var mSelectedJewellaryBoxProduct: PdpJewellaryBoxProduct? = null
    val pdpPageData = ArrayList<PdpPageDataItem>()

    private fun callMainProductAddToBag(_pInfo: ProductInfo) {
        // The next action is set to "precart" before the request is built, so the response
        // handling can read it.
        mNextActionsAfterAddToBag = NextActionsAfterAddToBag("precart")
        val productItem = BottomSheetPreCart.PreCartProductItem(
            _pInfo.sku,
            if (_pInfo.images.isNotEmpty()) _pInfo.images[0] else "",
            _pInfo.name,
            _pInfo.price?.current,
            _pInfo.price?.original,
            _pInfo.price?.sale?.savedPercentage,
            _pInfo.budgetPay?.price,
            _pInfo.budgetPay?.count
        )

        var currentTotal = 0.0f
        if (_pInfo.price?.current?.isNotEmpty() == true) {
            try {
                // Only the "£" sign is stripped, so "£12.99" parses to 12.99. Any other character,
                // such as a thousands separator, throws and leaves the total at 0.
                currentTotal = _pInfo.price!!.current!!.replace("£", "").toFloat()
            } catch (e: Exception) {
                currentTotal = 0.0f
            }
        }

        // Falls back to the current price when no original price is given
        var originalTotal = 0.0f
        // One try covers both branches, so a malformed original price leaves originalTotal at 0
        // rather than falling back to the current price.
        try {
            if (_pInfo.price?.original?.isNotEmpty() == true) {
                originalTotal = _pInfo.price!!.original!!.replace("£", "").toFloat()
            } else if (_pInfo.price?.current?.isNotEmpty() == true) {
                originalTotal = _pInfo.price!!.current!!.replace("£", "").toFloat()
            }
        } catch (e: Exception) {
        }

        val productList = ArrayList<BottomSheetPreCart.PreCartProductItem>()
        productList.add(productItem)

        // The pre-cart totals below are only set when a jewellery box with a SKU is selected.
        // Without one, currentTotal and originalTotal are computed but never stored.
        var jewellaryBoxRequest: JewellaryBoxRequest? = null
        if (mSelectedJewellaryBoxProduct != null && mSelectedJewellaryBoxProduct!!.sku != null) {
            // The box request pairs the main product SKU with the box SKU. A null main SKU is sent
            // as an empty string.
            jewellaryBoxRequest = JewellaryBoxRequest(_pInfo.sku ?: "", mSelectedJewellaryBoxProduct!!.sku ?: "")
            productList.add(
                BottomSheetPreCart.PreCartProductItem(
                    mSelectedJewellaryBoxProduct?.sku ?: "",
                    mSelectedJewellaryBoxProduct?.image,
                    mSelectedJewellaryBoxProduct?.name,
                    mSelectedJewellaryBoxProduct?.prices?.currentPrice,
                    mSelectedJewellaryBoxProduct?.prices?.originalPrice,
                    "",
                    "",
                    0L
                )
            )

            // Totals shown in the pre-cart include the selected jewellery box
            if (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.isNotEmpty() == true) {
                try {
                    currentTotal += (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.replace("£", "")
                        ?: "0.0").toFloat()
                } catch (e: Exception) {
                }
            }
            // As with the main product, the box's original price falls back to its current price
            // when missing.
            try {
                if (mSelectedJewellaryBoxProduct?.prices?.originalPrice?.isNotEmpty() == true) {
                    originalTotal += (mSelectedJewellaryBoxProduct?.prices?.originalPrice?.replace("£", "")
                        ?: "0.0").toFloat()
                } else if (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.isNotEmpty() == true) {
                    originalTotal += (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.replace("£", "")
                        ?: "0.0").toFloat()
                }
            } catch (e: Exception) {
            }

            // Locale.US fixes the decimal point so toFloat can read the string back, e.g. 12.99 +
            // 3.5 = 16.49 becomes "16.49" and then £16.49, whatever the device locale.
            val roundedCurrentTotal = String.format(Locale.US, "%.2f", currentTotal).toFloat()
            val roundedOriginalTotal = String.format(Locale.US, "%.2f", originalTotal).toFloat()
            mNextActionsAfterAddToBag?.currentTotal = "£$roundedCurrentTotal"
            mNextActionsAfterAddToBag?.originalTotal = "£$roundedOriginalTotal"
        }

        // A single product plus an optional box is never treated as a bundle.
        mNextActionsAfterAddToBag?.isProductBundle = false
        mNextActionsAfterAddToBag?.productList = productList

        var subscriptionDetails: SubscriptionDetails? = null
        // Subscription details are sent only when the frequency has both a value and a discount.
        // The discount is encrypted with a random IV, so its ciphertext differs on each call.
        mSubscriptionFrequency?.let { frequency ->
            if (frequency.value != null && frequency.discount != null) {
                subscriptionDetails = SubscriptionDetails(
                    frequency.value,
                    CryptLib.encryptPlainTextWithRandomIV(frequency.discount!!.toString())
                )
            }
        }

        // Quantity is read from tvQuantity. Non-numeric text makes toInt throw
        // NumberFormatException.
        createAddToBagApiRequest(
            _pInfo.sku,
            _pInfo,
            _binding.tvQuantity.text.toString().toInt(),
            isWarrantySelected ?: false,
            if (isWarrantySelected == true) _binding.tvQuantity.text.toString().toInt() else 0,
            subscriptionDetails,
            jewellaryBoxRequest
        )
    }

    // Copies the shown quantity onto recently viewed, you-may-also-like and view-similar items.
    // filter returns the same item objects, so the change is made on the items in pdpPageData.
    // Other items keep their previous quantity.
    private fun setCurrentActiveQtyToDataSet() {
        val currentQty = _binding.tvQuantity.text.toString().toInt()
        pdpPageData.filter { pdpPageDataItem ->
            pdpPageDataItem.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED ||
                    pdpPageDataItem.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE ||
                    pdpPageDataItem.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR
        }.also { it.forEach { data -> data.currentActivatedQty = currentQty } }
    }

    // Each view model is built with the fragment context, and this fragment is registered as an
    // observer on all three.
    private fun initializeViewModels() {
        productDetailViewModel = ProductDetailViewModel(context)
        productDetailViewModel.addObserver(this)
        reviewRatingViewModel = ReviewRatingsViewModel(context)
        homeViewModel = HomeViewModel(context)
        reviewRatingViewModel.addObserver(this)
        homeViewModel.addObserver(this)
    }
}
