package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.cart.BundleAllProductItemRequest
import com.dorleza.repository.model.requestModel.cart.BundleProductItemRequest
import com.dorleza.repository.model.requestModel.cart.BundleProductRequest
import com.dorleza.repository.model.responseModel.pdp.BundleProductDiscount
import com.dorleza.repository.model.responseModel.pdp.BundleProductItem
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.Product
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
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener
{

    private val pdpPageData: ArrayList<PdpPageDataItem> = ArrayList()

    private lateinit var _binding : FragmentFpcPdpBinding

    private var mLastClickTime: Long = 0

    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null

    private var mProductDetailsResponseForJewellaryBox: ProductDetailInformationResponse? = null

    override fun onJewellaryBoxProductDetailsClick(mPdpJewellaryBoxProduct: PdpJewellaryBoxProduct) {
        // Until the jewellery box product details have loaded, the tap does nothing.
        mProductDetailsResponseForJewellaryBox?.let { mProductDetailsResponse ->
            BottomSheetMiniJewellaryBoxProductDetailsView(requireContext())
                .show(mProductDetailsResponse.productDetailInformation.productInfo, this@ProductDetailsNewFragment)
        }
    }

    override fun onProductBundleVariantChange(position: Int, item: BundleProductItem) {
        // Only the first bundle section on the page is updated.
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }?.let {
            try {
                // An out-of-range position or a missing product list throws here, the exception is
                // swallowed, and the bundle keeps its previous item.
                it.mPdpProductBundleData?.mBundleProducts?.products!!.set(position, item)
            } catch (ignored: Exception) {
            }
        }
    }

    //region Bundle Product Section

    override fun onProductBundleAddToCart(
        listItems: List<BundleProductItem>,
        discount: List<BundleProductDiscount>,
        currentTotal:String,
        originalTotal:String?,
    ) {
        // This is set before the add-to-bag call so the "precart" follow-up has the item list and
        // both totals.
        mNextActionsAfterAddToBag = NextActionsAfterAddToBag("precart")
        // Each pre-cart line shows the selected variant's SKU and prices when set, otherwise the
        // base ones. A missing original price becomes an empty string.
        listItems.map { BottomSheetPreCart.PreCartProductItem(it.selectedSku ?: it.sku, it.image, it.name, it.selectedCurrentPrice?.toString() ?: it.currentPrice.toString(), it.selectedOriginalPrice?.toString() ?: it.originalPrice?.toString() ?: "", "", "", 0L) }.let {
            mNextActionsAfterAddToBag?.productList = it
        }
        mNextActionsAfterAddToBag?.currentTotal = currentTotal
        mNextActionsAfterAddToBag?.originalTotal = originalTotal
        val listAddtoBagSkuItem = ArrayList<AddtoCartRequestModel>()
        // Builds one comma-joined SKU list for the whole bundle, preferring each item's selected
        // SKU over its base SKU. Items with neither are left out, so A, (none), C gives "A,C".
        var skuListString = ""
        listItems.forEach {
            if(it.selectedSku != null && it.selectedSku != ""){
                skuListString = if(skuListString == ""){
                    it.selectedSku!!
                } else "$skuListString,${it.selectedSku}"
            }else if(it.sku != null && it.sku != ""){
                skuListString = if(skuListString == ""){
                    it.sku!!
                } else "$skuListString,${it.sku}"
            }
        }

        // Discount is chosen by the number of items in the bundle
        var discountNo = discount.firstOrNull { it.items == listItems.size }?.discount?.toString() ?: ""
        // The discount is encrypted only when a tier matches the item count. With no match it
        // stays empty and no bundle block is sent.
        if(discountNo != ""){
            discountNo = CryptLib.encryptPlainTextWithRandomIV(discountNo)
        }

        listItems.forEach {
            // Every item's request carries the full bundle SKU list, not just its own SKU.
            val productBundleDataItem = BundleProductItemRequest((it.productSetID ?:""),skuListString)
            val productAllBundleDataItem = BundleAllProductItemRequest((it.productSetID ?:""),skuListString)
            // With no matching tier, productBundle is null, so the items go to the bag without
            // bundle data.
            val productBundle = if(discountNo != ""){
                BundleProductRequest(productBundleDataItem,productAllBundleDataItem, discountNo,
                    discount
                )
            }else{
                null
            }
            // One request per bundle item, all sent together in a single call.
            listAddtoBagSkuItem.add(
                AddtoCartRequestModel(
                    0, false, true, false, false, it.selectedSku ?: it.sku.toString(), 1,0, "", 0, 0.0,
                    CryptLib.encryptPlainTextWithRandomIV(1.toString()),
                    CryptLib.encryptPlainTextWithRandomIV(0.toString()),
                    null, null, false, null, false, null,
                    productBundle
                )
            )

        }
        callAddToBagApi(listAddtoBagSkuItem)
    }

    //endregion
    override fun showSizeSelectErrorToast(errorMsg: String) {
        showCustomSnackBarMessage(errorMsg, R.drawable.ic_like_list_removed, this@ProductDetailsNewFragment,_binding.toastAnchorView)
    }

    override fun onClickToBundleProductItem(position: Int, item: BundleProductItem) {
        // Bundle items without a SKU are not clickable through to a product page.
        item.sku?.let { redirectToPDPScreen(it) }
    }

    //region full screen product image view
    override fun onProductImageClick(
        position: Int,
        item: PdpProductImageAdapter.PdpMediaData,
        mediaList: List<PdpProductImageAdapter.PdpMediaData>
    ) {
        // Only the tapped item is flagged, so the full-screen view can open at that position.
        ArrayList<MediaListItem>().let { arrayList ->
            mediaList.forEachIndexed { index, pdpMediaData ->
                arrayList.add(MediaListItem(pdpMediaData.type,pdpMediaData.url,index == position))
            }
            redirectToFullScreenView(MediaListData(arrayList))
        }
    }
    private fun redirectToFullScreenView(mMediaListData: MediaListData) {
        // This needs a tap outside the one-second window and an attached fragment. Navigation
        // failures are swallowed and the tap does nothing.
        if (canRedirectToNextStep() && (activity != null) && isAdded) {
            try {
                val args = Bundle()
                args.putParcelable("MediaListData", mMediaListData)
                findNavController().navigate(
                    R.id.action_productDetails_to_DialogFragmentFullScreenMediaView,
                    args
                )
            } catch (ignored: Exception) {
            }
        }
    }
    //endregion

    // Ignores repeated taps that come within one second of the last accepted one
    private fun canRedirectToNextStep(): Boolean {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        // Only accepted taps reset the timer. With taps at 0, 600 and 1200 ms, the tap at 600 is
        // dropped and the tap at 1200 passes, because it is timed from 0.
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    override fun onProductSliderOptionItemWishlistClick(position: Int, item: Product) {
        // Products without a SKU are ignored.
        item.productInfo?.sku?.let { callProductLikeListApi(it) }
    }

    override fun onProductSliderOptionItemClick(position: Int, item: Product) {
        item.productInfo?.sku?.let { redirectToPDPScreen(it) }
    }

    override fun onContinueToShopping() {
        redirectToShoppingBagScreen()
    }

    override fun onContinueToCheckout(isThereAnyProductOutOfStock: Boolean?) {
        // A null flag is treated as "nothing out of stock" and goes straight to checkout.
        if (isThereAnyProductOutOfStock == true) {
            showCustomToastMessageUI("error", getString(R.string.expired_product))
            redirectToShoppingBagScreen()
        } else {
            redirectToCheckoutScreen()
        }
    }

    private fun redirectToPDPScreen(skuId: String) {
        // Opens another product page on top of this one, passing the SKU in both of the first two
        // arguments.
        findNavController().safeNavigate(
            ProductDetailsNewFragmentDirections.actionProductDetailFragmentSelf(skuId, skuId,"","","","","","","","")
        )
    }

    // Finds where a section of the given type is on the page, or where it should be inserted
    private fun checkedItemExactPosition(mPdpPageDataType: PdpPageDataType): ViewItemPosition {
        val findItem = ViewItemPosition()
        // Sections are matched by type value, and the first match wins.
        val viewExist =
            pdpPageData.filter { it.pageDataType != null && it.pageDataType!!.value == mPdpPageDataType.value }
                .firstOrNull()
        if (viewExist != null) {

            findItem.viewExistOnListing = true
            findItem.viewItemPosition = pdpPageData.indexOf(viewExist)
        } else {
            findItem.viewExistOnListing = false
            // When the page is empty or nothing qualifies, the section is inserted at the top.
            findItem.viewItemPosition = 0
            pdpPageData.forEach {
                // Sections with no type count as -1 and can never move the insertion point,
                // because -1 is never greater than a position of 0 or more.
                if ((if (it.pageDataType != null) it.pageDataType!!.value else -1) < mPdpPageDataType.value && (if (it.pageDataType != null) it.pageDataType!!.value else -1) > findItem.viewItemPosition) findItem.viewItemPosition =
                    pdpPageData.indexOf(it) + 1
            }
        }
        Log.d("checkItemPos", "For $mPdpPageDataType and resule is $findItem")
        return findItem
    }
}
