package com.dorleza.ui.fragments.pdp

import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.pdp.BundleProductVariant
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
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
import java.util.Observer

class ProductDetailsNewFragment : BaseFragment(),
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

    lateinit var _binding: FragmentFpcPdpBinding
    // Holds the latest view-similar response, replaced each time a "viewsimilar" result arrives.
    private var mPDPRecommendationModelViewSimilarResponse: PDPRecommendationModel? = null
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    // Ordered list of page sections. It is mutated in place and then handed to
    // pdpPageDataAdapter.updateData.
    val pdpPageData = arrayListOf<PdpPageDataItem>()

    // 3.Product listing ====================================================
    private fun handleProductListingResponse(_productDetailsResponse: PDPRecommendationModel) {
        // Each result type rebuilds only its own section of pdpPageData. Any requestType not
        // listed here is ignored.
        when {
            _productDetailsResponse.requestType == "viewsimilar" -> {
                mPDPRecommendationModelViewSimilarResponse = _productDetailsResponse
                // The insert position is read before the old section is removed, so the rebuilt
                // section goes back into the same slot in the page.
                var viewItemPosition =
                    checkedItemExactPosition(PdpPageDataType.PDP_VIEW_SIMILAR)
                if (viewItemPosition.isViewExistOnListing) {
                    val matchedView = ArrayList<PdpPageDataItem>()
                    for (viewItem in pdpPageData) {
                        if (viewItem.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR) {
                            matchedView.add(viewItem)
                        }
                    }
                    // Every existing PDP_VIEW_SIMILAR entry is removed, so repeated responses
                    // never leave duplicate sections behind.
                    pdpPageData.removeAll(matchedView)
                }

                //Update PDP Header View Similar Button Title
                pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_HEADER }
                    .firstOrNull()?.mPdpHeaderData?.viewSimilarProductLoaded = true

                // A null or empty list leaves the section removed. The page then shows no
                // view-similar block instead of an empty one.
                _productDetailsResponse.viewSimilar?.let {
                    if (it.isNotEmpty()) {
                        pdpPageData.add(
                            viewItemPosition.viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_VIEW_SIMILAR,
                                productQtyInCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt(),
                                productIndexShowMore = _binding.tvQuantity.text.toString().toInt(),
                                productListForPageDataItem = _productDetailsResponse.mapToLatestListingToProductList("viewsimilar"),
                                isLiveTvAuction = mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction
                            )
                        )
                    }
                }

                // The adapter is refreshed on every path, including the one where the section was
                // only removed.
                pdpPageDataAdapter?.updateData(pdpPageData)
            }
            _productDetailsResponse.requestType == "recommendation" -> {
                var viewItemPosition =
                    checkedItemExactPosition(PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE)
                // Same remove-then-reinsert pattern as view similar, keyed on
                // PDP_YOU_MAY_ALSO_LIKE and fed from recs.
                if (viewItemPosition.isViewExistOnListing) {
                    val matchedView = ArrayList<PdpPageDataItem>()
                    for (viewItem in pdpPageData) {
                        if (viewItem.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE) {
                            matchedView.add(viewItem)
                        }
                    }
                    pdpPageData.removeAll(matchedView)
                }

                _productDetailsResponse.recs?.let {
                    if (it.isNotEmpty()) {
                        pdpPageData.add(
                            viewItemPosition.viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE,
                                productQtyInCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt(),
                                productIndexShowMore = _binding.tvQuantity.text.toString().toInt(),
                                productListForPageDataItem = _productDetailsResponse.mapToLatestListingToProductList(
                                    "recommendation"
                                ),
                                isLiveTvAuction = mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction
                            )
                        )
                    }
                }

                pdpPageDataAdapter?.updateData(pdpPageData)
            }
            _productDetailsResponse.requestType == "recentlyviewed" -> {
                var viewItemPosition =
                    checkedItemExactPosition(PdpPageDataType.PDP_RECENTLY_VIEWED)
                if (viewItemPosition.isViewExistOnListing) {
                    val matchedView = ArrayList<PdpPageDataItem>()
                    for (viewItem in pdpPageData) {
                        if (viewItem.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED) {
                            matchedView.add(viewItem)
                        }
                    }
                    pdpPageData.removeAll(matchedView)
                }

                // The emptiness check reads viewSimilar, while the section is built from
                // mapToLatestListingToProductList("recentlyviewed").
                _productDetailsResponse.viewSimilar?.let {
                    if (it.isNotEmpty()) {
                        pdpPageData.add(
                            viewItemPosition.viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_RECENTLY_VIEWED,
                                productQtyInCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt(),
                                productIndexShowMore = _binding.tvQuantity.text.toString().toInt(),
                                productListForPageDataItem = _productDetailsResponse.mapToLatestListingToProductList(
                                    "recentlyviewed"
                                ),
                                isLiveTvAuction = mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction
                            )
                        )
                    }
                }

                pdpPageDataAdapter?.updateData(pdpPageData)
            }
            _productDetailsResponse.requestType == "bmplvariants" -> {
                // Buy-more-pay-less is never shown for live TV auction products. This return also
                // skips the adapter refresh.
                if (mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true)
                    return

                mproductDetailsResponse?.productDetailInformation?.let {
                    addPdpBuyMorePayLessDataToDataSet(
                        mProductDetailInformation = it,
                        colorAndSizesVariants = _productDetailsResponse.mapToLatestListingToProductList(
                            "bmplvariants"
                        )
                    )
                    // The bundle position is recalculated only after the BMPL item is inserted,
                    // because that insert shifts the indices that follow it.
                    afterAddingBMPLUpdateProductBundleItemPosition()
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }

            }
            _productDetailsResponse.requestType == "bundlevariants" -> {
                // A bundle section is built only when the current product has at least two bundle
                // products.
                if (mproductDetailsResponse?.productDetailInformation?.productInfo?.bundle?.products.isNullOrEmpty().not()
                    && (mproductDetailsResponse?.productDetailInformation?.productInfo?.bundle?.products?.size ?: 0) > 1
                ) {

                    // This returns from the whole handler, so a live TV auction product never gets
                    // a bundle section.
                    if (mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true)
                        return

                    mproductDetailsResponse?.productDetailInformation?.productInfo?.bundle?.products?.forEach { mBundleProductItem ->
                        mBundleProductItem.variants = null
                        val bundleProductVariants = arrayListOf<BundleProductVariant>()
                        // A response product matches a bundle product when its id equals the
                        // bundle product's sku. Only the first match is used.
                        _productDetailsResponse.viewSimilar?.let { mProductList ->
                            mProductList.filter { mProduct -> mProduct.id == mBundleProductItem.sku }
                                .firstOrNull()?.let {
                                    var currentPrice =
                                        try {
                                            // Price strings have the pound sign stripped before
                                            // parsing, so "£12.99" becomes 12.99. A string that
                                            // still fails to parse, such as "£1,299.00" with its
                                            // comma, yields null instead of throwing.
                                            it.price?.current?.replace("£", "")?.toDouble()
                                        } catch (e: Exception) {
                                            null
                                        }

                                    var originalPrice =
                                        try {
                                            it.price?.original?.replace("£", "")?.toDouble()
                                        } catch (e: Exception) {
                                            null
                                        }
                                    // The parsed prices are also stored on the bundle product
                                    // itself, so it keeps a price even when fetchValidSizeList
                                    // returns null or no sizes.
                                    mBundleProductItem.let { bundleProduct ->
                                        bundleProduct?.currentPrice = currentPrice
                                        bundleProduct?.originalPrice = originalPrice
                                    }
                                    // Each valid size becomes one variant that carries its own
                                    // sku, label and availability. Every variant shares the parent
                                    // product's current and original price.
                                    it.fetchValidSizeList()?.forEach { sizeItem ->
                                        bundleProductVariants?.add(
                                            BundleProductVariant(
                                                sku = sizeItem.sku,
                                                currentPrice = currentPrice,
                                                originalPrice = originalPrice,
                                                size = sizeItem.label,
                                                productAvailability = sizeItem.productAvailability
                                            )
                                        )
                                    }

                                }
                        }
                        // This assignment always runs, so variants is non-null after the loop for
                        // every bundle product.
                        mBundleProductItem.variants = bundleProductVariants
                    }

                    // The bundle item is added from the updated productDetailInformation, so it
                    // sees the variants and prices set above.
                    mproductDetailsResponse?.productDetailInformation?.let {
                        addPdpProductBundleDataToDataSet(
                            mProductDetailInformation = it
                        )
                    }

                }

            }
            else -> Unit
        }
    }
}
