package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.responseModel.pdp.BMPLProductItem
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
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
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLessDiscountItem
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
import com.dorleza.utils.StoreSharedPrefData
import java.util.Locale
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


    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    val pdpPageData: ArrayList<PdpPageDataItem> = ArrayList()
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null
    private var mCartInformationResponse: CartInformationResponse? = null

    private fun redirectToCheckoutScreen() {
        val subscriptionProductList =
            mCartInformationResponse?.getCartInformation?.products?.filter {
                it.fetchSingleProductSubscription()?.isSubscriptions == true
            }
        var tempIsSelected = false
        subscriptionProductList?.forEach {
            // A subscription product counts as chosen when any of its frequencies has selected ==
            // 1. The flag stays false when there is no cart information.
            it.fetchSingleProductSubscription()?.frequency?.firstOrNull { it.selected == 1
            }?.apply {
                tempIsSelected = true
            }
        }
        // An empty stored user id sends the user to login instead of checkout, passing the same
        // subscription flag.
        if (StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERID, "", context
            ) as String == ""
        ) {
            val action =
                ProductDetailsNewFragmentDirections.actionProductDetailsToLoginFragment(
                    true,
                    false,
                    tempIsSelected
                )
            findNavController().navigate(action)
        } else {
            val action =
                ProductDetailsNewFragmentDirections.actionProductDetailsFragmentToCheckoutFragment(
                    tempIsSelected
                )
            findNavController().navigate(action)
        }
    }

    override fun onWarrantyAdd() {
        // Does nothing when the page has no warranty section. Otherwise the adapter gets the whole
        // list again so the section redraws.
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_WARRANTY }
            ?.apply {
                warrantySelected = true
                pdpPageDataAdapter?.updateData(pdpPageData)
            }
    }

    override fun onTermsAndConditionClick() {
        var bundle = Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(ApiUtils.STATIC_LINK_TITLE, this.getString(R.string.termsandconditions))
        // navigate throws IllegalArgumentException when the webview destination can't be reached
        // from the current one. The exception is ignored, so the tap does nothing.
        try {
            findNavController().navigate(R.id.webview, bundle)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onChangeProductExpendCollepse(productHighlightOpenState: String?) {
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS }
            ?.apply {
                // Only the stored open state changes here. The adapter is not asked to redraw.
                mPdpContentDetailsData?.productHighlightOpenState = productHighlightOpenState
            }
    }

    override fun onChangeBMPLDiscountItem(newSelectedIndex: Int) {
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS }
            ?.apply {
                mBuyMorePayLessData?.selectedItemPosition = newSelectedIndex
                mBuyMorePayLessData?.mProductInfo?.buyMorePayLess?.forEach {
                    it.bmplVariantDataList?.forEach {
                        // Changing the discount tier clears the size and colour picks in every
                        // tier, so a pick made under the old tier is not carried over.
                        it.selectedSizeItemPosition = -1
                        it.selectedColorItemPosition = -1
                    }
                }
            }
    }

    override fun onAddToBagBMPLItem(
        mBMPLProductItem: BMPLProductItem,
        selectedProductItems: List<CustomViewPdpBuyMorePayLessDiscountItem.SelectedBMPLProductItem>
    ) {
        // Without product info, nothing is added and no next action is set.
        mproductDetailsResponse?.productDetailInformation?.productInfo?.let { productInfo ->
            mNextActionsAfterAddToBag =
                NextActionsAfterAddToBag("precart")

            var mProductList = mutableListOf<BottomSheetPreCart.PreCartProductItem>()
            var tempPrice: Float = 0.0f
            selectedProductItems.forEach {
                if (it == null) return@forEach
                var imageUrl = it.imageUrl
                var price = it.price
                // An item with no price of its own uses the main product's current price and first
                // image. The image is replaced only in that case.
                if (price == null && productInfo.price?.current?.isNotEmpty() == true) {
                    price = productInfo.price?.current
                    if (!productInfo.images.isNullOrEmpty()) {
                        imageUrl = productInfo.images!![0]
                    }
                }
                mProductList.add(
                    BottomSheetPreCart.PreCartProductItem(
                        it.sku,
                        imageUrl,
                        "",
                        price,
                        "0.0",
                        "",
                        null,
                        null
                    )
                )
                price?.isNotEmpty()?.let { isNotEmpty ->
                    if (isNotEmpty) {
                        // Only the pound sign is stripped before parsing. A price that still fails
                        // to parse is left out of the total, but the item stays in the pre-cart
                        // list.
                        try {
                            tempPrice =
                                tempPrice + price.replace("\u00a3", "").toFloat()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // Takes the tier's discount percent off the summed price, with a missing discount
            // counting as 0. Example: items at £10.00 and £15.50 sum to 25.5; a 10% discount gives
            // 25.5 - 2.55 = 22.95.
            val discountPrice = (tempPrice - ((mBMPLProductItem.discount ?: 0) / 100f * tempPrice))
            // Locale.US keeps the decimal point so the value parses back as a float
            val formatDiscountValue = "%.2f".format(Locale.US, discountPrice).toFloat()
            val formatCurrentPrice = "%.2f".format(Locale.US, tempPrice).toFloat()

            // The rounded float is put straight into the string, so trailing zeros drop: 22.95
            // shows as "£22.95", but 20.00 shows as "£20.0".
            mNextActionsAfterAddToBag?.currentTotal = "\u00a3$formatDiscountValue"
            mNextActionsAfterAddToBag?.originalTotal = "\u00a3$formatCurrentPrice"
            mNextActionsAfterAddToBag?.productBundle = false
            mNextActionsAfterAddToBag?.productList = mProductList
            var addToCartRequestModelList = mutableListOf<AddtoCartRequestModel>()
            // One request per selected item, with quantity 1 and an empty sku when none is set. It
            // does not depend on whether the item's price parsed.
            selectedProductItems.forEach {
                addToCartRequestModelList.add(
                    AddtoCartRequestModel(
                        0,
                        false,
                        true,
                        false,
                        false,
                        it.sku ?: "",
                        1,
                        0,
                        "",
                        0,
                        0.0,
                        CryptLib.encryptPlainTextWithRandomIV("1"),
                        CryptLib.encryptPlainTextWithRandomIV("0"),
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        true,
                        CryptLib.encryptPlainTextWithRandomIV(mBMPLProductItem.discount.toString())
                    )
                )
            }
            callAddToBagApi(addToCartRequestModelList)
        }
    }
}
