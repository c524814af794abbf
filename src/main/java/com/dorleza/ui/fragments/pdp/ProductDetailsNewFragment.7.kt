package com.dorleza.ui.fragments.pdp

import com.dorleza.baseutils.BaseFragment
import com.dorleza.baseutils.BaseFragment.CustomToastItemClickListener
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.pdp.PdpBuyMorePayLessVariantsAdapter.PdpBMPLVariantsData
import com.dorleza.ui.adapter.pdp.PdpPageDataItem
import com.dorleza.ui.adapter.pdp.PdpPageDataType
import com.dorleza.ui.adapter.pdp.PdpProductImageAdapter.PdpProductImageClickListener
import com.dorleza.ui.adapter.pdp.ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter.ProductSliderOptionClickListener
import com.dorleza.ui.customview.pdp.BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener
import com.dorleza.ui.customview.pdp.BottomSheetMiniPdpView.MiniPdpViewClickListener
import com.dorleza.ui.customview.pdp.BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener
import com.dorleza.ui.customview.pdp.BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener
import com.dorleza.ui.customview.pdp.BottomSheetPdpWriteReview.ReviewRatingSubmitListener
import com.dorleza.ui.customview.pdp.BottomSheetPreCart.BottomSheetPrecartSliderListener
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions.ProductSliderClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss.BuyMorePayLessData
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem.PdpColorVariationClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpContentDetails.PdpContentDetailsData
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc.EBCClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc.TrustEbcData
import com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails.PdpProductHeaderClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus.PdpTJCJoinPlusListener
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview.PdpListItemReviewClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle.PdpProductBundleData
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle.ProductBundleClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpProductDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpProductHighlight
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSection.PdpReviewSectionClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpStoneDiamondDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpVariantDetails.PdpVariantDetailsListener
import com.dorleza.ui.customview.pdp.CustomViewPdpWarrantyDetails.WarrantySectionListener
import com.dorleza.ui.fragments.reviewrating.ImagePickerSelectionDialog
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer

/**
 * Implements every section's click listener so that `this` can be handed to each section's data as
 * its callback target.
 */
class ProductDetailsNewFragment : BaseFragment(), Observer, PdpProductHeaderClickListener,
    WarrantySectionListener, PdpSizeVariantClickListener, PdpListItemReviewClickListener,
    PdpReviewSectionClickListener, PdpTJCJoinPlusListener, PdpColorVariationClickListener,
    PdpJewellaryPackagingBoxListener,ProductBundleClickListener, PdpProductImageClickListener,
    ProductSliderOptionClickListener
    , PdpVariantDetailsListener
    , ProductRelatedSearchClickListener
    , CustomToastItemClickListener, MiniPdpViewClickListener
    , BottomSheetPpdViewSimilarSliderListener
    , BottomSheetPrecartSliderListener
    , BottomSheetWarrantyClickListener
    , CustomViewPdpProductHighlight.ChangeProductContentListener,
    MiniPdpJewellaryBoxViewClickListener,
    BuyMorePayLessClickListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener,EBCClickListener,
    ProductSliderClickListener,AddReviewMediaClickListener,
    ImagePickerSelectionDialog.DialogClickListener,
    ReviewRatingSubmitListener {

    // Ordered list of page sections. Each add method below leaves at most one entry of its own
    // type in it.
    private val pdpPageData = ArrayList<PdpPageDataItem>()
    private var mGenericContentSlotResponse: GenericContentSlotResponse?= null


    private fun addPdpContentDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        // The position is read before old entries are removed. It must be within 0..size of the
        // list after removal, or ArrayList.add throws IndexOutOfBoundsException.
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_CONTENT_DETAILS)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            // Matches are collected first and removed afterwards, because removing inside the
            // for-each loop would throw ConcurrentModificationException.
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        // Content details are always re-added, with no condition on the product data.
        val detailData = PdpContentDetailsData(
            mProductDetailInformation.productInfo, null, this, null, null, null, this, this
        )
        pdpPageData.add(
            positionViewItem.viewItemPosition, PdpPageDataItem(
                PdpPageDataType.PDP_CONTENT_DETAILS,
                pdpContentDetailsData = detailData
            )
        )
    }

    private fun addPdpWarrantyDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_WARRANTY)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_WARRANTY) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        // A null or false flag leaves the warranty section removed and not re-added.
        if (mProductDetailInformation.productInfo.isWarrantyEligible == true) {
            pdpPageData.add(
                positionViewItem.viewItemPosition, PdpPageDataItem(
                    PdpPageDataType.PDP_WARRANTY,
                    productDetailInformation = mProductDetailInformation
                )
            )
        }
    }

    private fun addPdpBuyMorePayLessDataToDataSet(
        mProductDetailInformation: ProductDetailInformation,
        colorAndSizesVariants: ArrayList<Product>
    ) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        val BMPL = mProductDetailInformation.productInfo.buyMorePayLess
        // The section needs at least one tier, plus at least one colour or one valid size. Without
        // both, any old entry stays removed.
        if (BMPL  != null && !BMPL .isEmpty()) {
            if (((mProductDetailInformation.productInfo.colors?.size
                    ?: 0) > 0 || mProductDetailInformation.productInfo.fetchValidSizeList().isNotEmpty())
            ) {
                mProductDetailInformation.productInfo?.buyMorePayLess?.forEach {
                    // A tier with items = 3 gets three blank PdpBMPLVariantsData slots. A null or
                    // 0 count leaves that tier's existing list untouched.
                    val itemCount = it.items ?: 0
                    if (itemCount >= 1) {
                        val variant: ArrayList<PdpBMPLVariantsData> = ArrayList()
                        for (item in 0 until itemCount) {
                            variant.add(
                                PdpBMPLVariantsData()
                            )
                        }
                        it.bmplVariantDataList = variant
                    }
                }
                val buyMorePayLessData = BuyMorePayLessData(
                    mProductDetailInformation.productInfo,0,this,colorAndSizesVariants,
                    mGenericContentSlotResponse?.pdpConfiguration?.BMPL
                )
                pdpPageData.add(
                    positionViewItem.viewItemPosition, PdpPageDataItem(
                        PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS,
                        buyMorePayLessData = buyMorePayLessData
                    )
                )

            }
        }
    }

    private fun addPdpProductBundleDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_PRODUCT_BUNDLE)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        // A bundle with a single product is not shown. Only two or more products add the section.
        if (mProductDetailInformation.productInfo.bundle?.products?.isNullOrEmpty() == false
            && mProductDetailInformation.productInfo.bundle?.products!!.size > 1
        ) {
            val productBundleData = PdpProductBundleData(
                mProductDetailInformation.productInfo.bundle!!,
                mGenericContentSlotResponse?.pdpConfiguration?.bundle,
                this
            )
            // The bundle goes right after the buy-more-pay-less section when that one is listed
            val posBump = pdpPageData.firstOrNull {
                it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS
            }?.let { pdpPageData.indexOf(it) } ?: -1
            // Example: a position of 5 with the buy-more-pay-less entry present inserts at 6.
            // Without that entry, the position is used as is.
            val insertIndex = if (positionViewItem.viewItemPosition != -1 && posBump != -1) {
                positionViewItem.viewItemPosition + 1
            } else {
                positionViewItem.viewItemPosition
            }
            pdpPageData.add(
                insertIndex, PdpPageDataItem(
                    PdpPageDataType.PDP_PRODUCT_BUNDLE,
                    pdpProductBundleData = productBundleData
                )
            )
        }
    }

    private fun addPdpTrusbuilderToDataSet() {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_TRUST_BUILDER)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_TRUST_BUILDER) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        // The trust builder has no data or condition and is re-added on every call.
        pdpPageData.add(
            positionViewItem.viewItemPosition, PdpPageDataItem(
                PdpPageDataType.PDP_TRUST_BUILDER
            )
        )
    }

    private fun addPdpEbcDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_EBC)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_EBC) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        // An EBC object with a null or empty image counts as absent.
        if (mProductDetailInformation.productInfo.ebc != null &&
            !mProductDetailInformation.productInfo?.ebc?.image.isNullOrEmpty()
        ) {
            val trustEbcData = TrustEbcData(
                mProductDetailInformation.productInfo.ebc,
                this
            )
            pdpPageData.add(
                positionViewItem.viewItemPosition, PdpPageDataItem(
                    PdpPageDataType.PDP_EBC,
                    trustEbcData = trustEbcData
                )
            )
        }
    }

    private fun addPdpTJCPlusProductsDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_TJC_PLUS)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_TJC_PLUS) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        if (mProductDetailInformation.productInfo.tjcPlusProducts?.isNotEmpty() == true) {
            // The stored value must be a String, or the cast throws ClassCastException.
            val loginUserId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", requireContext()) as String
            // The TJC Plus section is only shown to logged-in users
            if (loginUserId != "") {
                // Only the exact string "yes" marks a TJC Plus user. An empty or missing value
                // means false.
                val isTjcPlusUser = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.TJCPLUSUSER,
                    "",
                    context
                ) as String == "yes"
                // Passed through as the raw stored string, not converted to a Boolean.
                val isEligibleForPlus =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FREE_SHIPPING_FOR_TJCPLUS, "", context) as String
                var warrantyPrice = ""
                mProductDetailInformation.productInfo?.warrantyInfo?.let {
                    // A null warranty info, a null unit price or a price of 0 or below all yield
                    // an empty string.
                    warrantyPrice = it.warrantyUnitPrice?.takeIf { it > 0 }?.toString().orEmpty()
                }

                // The arguments are positional, so their order must match the PdpPageDataItem
                // constructor exactly.
                pdpPageData.add(
                    positionViewItem.viewItemPosition, PdpPageDataItem(
                        PdpPageDataType.PDP_TJC_PLUS, null,null,null,null
                        , mProductDetailInformation.productInfo?.tjcPlusProducts,isTjcPlusUser,null,null, isEligibleForPlus,
                        warrantyPrice
                    )
                )
            }
        }
    }

    private fun addPdpRelatedSearchesDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_RELATED_SEARCHES)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_RELATED_SEARCHES) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        // A null or empty list leaves the related searches section removed.
        if (mProductDetailInformation.productInfo.relatedSearches?.isNotEmpty() == true) {
            pdpPageData.add(
                positionViewItem.viewItemPosition, PdpPageDataItem(
                    PdpPageDataType.PDP_RELATED_SEARCHES,
                    relatedSearches = mProductDetailInformation.productInfo.relatedSearches
                )
            )
        }
    }
}
