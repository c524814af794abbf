package com.dorleza.ui.fragments.pdp

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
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
import java.util.Observer

class ProductDetailsNewFragment : BaseFragment(), Observer,
    CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
    CustomViewPdpWarrantyDetails.WarrantySectionListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    CustomViewPdpReviewSection.PdpReviewSectionClickListener, CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
    CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,
    CustomViewPdpProductBundle.ProductBundleClickListener,
    PdpProductImageAdapter.PdpProductImageClickListener,
    ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    CustomViewPdpVariantDetails.PdpVariantDetailsListener,
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener,
    BaseFragment.CustomToastItemClickListener, BottomSheetMiniPdpView.MiniPdpViewClickListener,
    BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener,
    BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener,
    BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
    CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener,
    CustomViewPdpEbc.EBCClickListener, CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener,
    ImagePickerSelectionDialog.DialogClickListener, BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

   private lateinit var _binding: FragmentFpcPdpBinding

   private var mproductDetailsResponse: ProductDetailInformationResponse? = null
   private var pdpPageDataAdapter: PdpPageDataAdapter? = null
   private var viewPortSpaceWidthWithoutMargin = 0
   internal val pdpPageData = ArrayList<PdpPageDataItem>()
   private var pdpMaximumQtyForAddToCart = 0
   private var mCouponCodeResponseModel: CouponCodeResponseModel? = null
   private var mSelectedJewellaryBoxProduct: PdpJewellaryBoxProduct? = null
   private var isSizeSelectedLocally: Boolean = false
   private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null

   internal fun setProductDetailsData(_productDetailsResponse: ProductDetailInformationResponse?) {
      // Runs only for the first usable response, because mproductDetailsResponse is still null
      // until it is assigned below. Moving the assignment above this check would stop the Yotpo
      // and you-may-also-like calls from ever running.
      if (mproductDetailsResponse == null && _productDetailsResponse != null && _productDetailsResponse.productDetailInformation != null &&
         _productDetailsResponse.productDetailInformation!!.productInfo != null && _productDetailsResponse.productDetailInformation!!.productInfo!!.masterId != null
      ) {
         val mPdpProductMasterId: String =
            _productDetailsResponse.productDetailInformation!!.productInfo!!.masterId!!
         callYotpoAndYouMayAlsoLikeApi(mPdpProductMasterId)
      }
      mproductDetailsResponse = _productDetailsResponse


      //Clear any preselected size unless the user has picked one locally.
      if (!isSizeSelectedLocally && _productDetailsResponse != null && _productDetailsResponse.productDetailInformation != null &&
         _productDetailsResponse.productDetailInformation?.productInfo != null && _productDetailsResponse.productDetailInformation?.productInfo?.fetchValidSizeList() != null && _productDetailsResponse.productDetailInformation?.productInfo?.fetchValidSizeList()!!.isNotEmpty()
      ) {
         // mproductDetailsResponse is the same object as _productDetailsResponse at this point, so
         // this clears the selected flag on the incoming size list itself.
         mproductDetailsResponse?.productDetailInformation?.productInfo?.fetchValidSizeList()
            ?.stream()?.filter { sizeGroupSizeList -> sizeGroupSizeList.selected == true }
            ?.forEach { sizeGroupSizeList -> sizeGroupSizeList.selected = false }
      }

      setBottomCTAText()
      // Caps the add-to-cart quantity at 9, or at the stock quantity when that is lower. For
      // example, qty 3 gives 3 and qty 12 gives 9. A null qty counts as 0 for the comparison and
      // then falls back to 1. The button colour is refreshed only when the cap drops below 9.
      pdpMaximumQtyForAddToCart = 9
      if ((mproductDetailsResponse?.productDetailInformation?.productInfo?.qty ?: 0L) < pdpMaximumQtyForAddToCart) {
         pdpMaximumQtyForAddToCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt() ?: 1
         setEnableDisableBGColorForButton()
      }
      setPDPHeaderToolbarData()
      //Remove the sections that are added again below with the updated data.
      val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()

      // Collects every section type that the add calls below rebuild, so that a refresh never
      // leaves both a stale copy and a new copy in the list. PDP_REVIEW_RATING is not collected
      // here.
      pdpPageData.forEachIndexed { index, it ->
         if (it.pageDataType == PdpPageDataType.PDP_HEADER || it.pageDataType == PdpPageDataType.PDP_VARIANTS) {
            mPdpPageListUpdated.add(it)
         } else if (it.pageDataType == PdpPageDataType.PDP_PACKAGING_BOX || it.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS
            || it.pageDataType == PdpPageDataType.PDP_WARRANTY || it.pageDataType == PdpPageDataType.PDP_TRUST_BUILDER
         ) { //Updating PDP Data section
            mPdpPageListUpdated.add(it)
         } else if (it.pageDataType == PdpPageDataType.PDP_EBC || it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE
            || it.pageDataType == PdpPageDataType.PDP_TJC_PLUS || it.pageDataType == PdpPageDataType.PDP_RELATED_SEARCHES
            || it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS
         ) { //Updating PDP Data section
            mPdpPageListUpdated.add(it)
         }
      }
      pdpPageData.removeAll(mPdpPageListUpdated)

      // Each insert index is looked up after the previous insert has changed the list, so the
      // order of these calls decides the order of the sections on the page.
      addPdpHeaderDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpVariantDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpJewellaryPackagingBoxDataToDataSet(_productDetailsResponse?.productDetailInformation, null)
      addPdpContentDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpWarrantyDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpTrusbuilderToDataSet()
      addPdpEbcDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpTJCPlusProductsDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpRelatedSearchesDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addReviewRatingSectionToUi()

      pdpPageDataAdapter?.updateData(pdpPageData)
      hideShimmerEffect()

      checkedItemExactPosition(PdpPageDataType.PDP_RELATED_SEARCHES)
      checkedItemExactPosition(PdpPageDataType.PDP_REVIEW_RATING)
      // Compares indexes in pdpPageData with the visible positions in the RecyclerView, so it has
      // to run after updateData, when the adapter matches the list.
      setVisibilityOfOOSCTAButton()
   }

   private fun setVisibilityOfOOSCTAButton() {
      // This cast throws if the list has no LinearLayoutManager.
      val mLinearLayoutManager = _binding.rvHomeList.layoutManager as LinearLayoutManager
      val firstVisibleItemPos = mLinearLayoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPos = mLinearLayoutManager.findLastVisibleItemPosition()
      // Acts only when the CTA shows the notify-me or notified text. In every other state the CTA
      // visibility is left as it is.
      if (_binding.btAddToBag.text == getString(R.string.notify_me) || _binding.btAddToBag.text == getString(R.string.notified)) {
         //If the PDP_Header is visible hide the OOS CTA, otherwise show it.
         val itemPDPHeader =
            pdpPageData.stream().filter { it.pageDataType == PdpPageDataType.PDP_HEADER }
               .findFirst().orElse(null)
         // A missing header gives -1, which falls outside any visible range, so the out-of-stock
         // CTA is shown. An empty list reports -1 for both visible positions, which also shows the
         // CTA.
         val itemPdpHeaderPosition = if (itemPDPHeader != null) pdpPageData.indexOf(itemPDPHeader) else -1
         if (itemPdpHeaderPosition != -1 && (firstVisibleItemPos <= itemPdpHeaderPosition && itemPdpHeaderPosition <= lastVisibleItemPos)) {
            setVisibilityOfAddToBAGCTA(false)
         } else {
            setVisibilityOfAddToBAGCTA(true)
         }
      }
   }

   // Replaces the existing header item, reinserting it at the position returned by
   // checkedItemExactPosition.
   private fun addPdpHeaderDataToDataSet(mProductDetailInformation: ProductDetailInformation?) {
      val itemPosition = checkedItemExactPosition(PdpPageDataType.PDP_HEADER)
      if (itemPosition.isViewExistOnListing()) { //Means remove the existing viewPos from the adapter list
         val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()
         // The destructuring reads only the first component of each item, which is its page data
         // type.
         pdpPageData.forEachIndexed { index, (pageDataType) ->
            if (pageDataType == PdpPageDataType.PDP_HEADER) {
               mPdpPageListUpdated.add(pdpPageData[index])
            }
         }
         pdpPageData.removeAll(mPdpPageListUpdated)
      }
      val data = CustomViewPdpHeaderDetails.PdpHeaderData(
         productDetails = mProductDetailInformation,
         yotpoReview = mYotpoReviewListingResponse,
         productHeaderClickListener = this,
         warrentySectionClick = this,
      )
      pdpPageData.add(itemPosition.viewItemPosition, PdpPageDataItem(PdpPageDataType.PDP_HEADER, pdpHeaderData = data))
   }

   private fun addPdpVariantDataToDataSet(mProductDetailInformation: ProductDetailInformation?) {
      val itemPosition = checkedItemExactPosition(PdpPageDataType.PDP_VARIANTS)
      if (itemPosition.isViewExistOnListing()) {  //Means remove the existing viewPos from the adapter list
         val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()
         pdpPageData.forEachIndexed { index, (pageDataType) ->
            if (pageDataType == PdpPageDataType.PDP_VARIANTS) {
               mPdpPageListUpdated.add(pdpPageData[index])
            }
         }
         pdpPageData.removeAll(mPdpPageListUpdated)
      }
      // Only the first coupon is passed on, and only when its code is non-empty. In every other
      // case the variant section gets null.
      val mCouponCodeData =
         if (mCouponCodeResponseModel != null && mCouponCodeResponseModel?.coupons != null && mCouponCodeResponseModel?.coupons!!.size > 0) {
            if (mCouponCodeResponseModel?.coupons!![0].couponCode != null && !mCouponCodeResponseModel?.coupons!![0]!!.couponCode.isNullOrEmpty()) {
               try {
                  mCouponCodeResponseModel!!.coupons!![0]
               } catch (ae: java.lang.Exception) {
                  null
               }
            } else {
               null
            }
         } else {
            null
         }
      val data = CustomViewPdpVariantDetails.PdpVariantData(
         productDetails = mProductDetailInformation,
         mCouponCodeData = mCouponCodeData,
         viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin,
         mPdpVariantDetailsListener = this,
         mColorVariationClickListener = this,
         mSizeVariantClickListener = this
      )
      pdpPageData.add(itemPosition.viewItemPosition, PdpPageDataItem(PdpPageDataType.PDP_VARIANTS, pdpVariantInfo = data))
   }

   private fun addPdpJewellaryPackagingBoxDataToDataSet(
      mProductDetailInformation: ProductDetailInformation?,
      defaultSelectedJewellaryBoxId: String?
   ) {
      val itemPosition = checkedItemExactPosition(PdpPageDataType.PDP_PACKAGING_BOX)
      if (itemPosition.isViewExistOnListing()) { //Means remove the existing viewPos from the adapter list
         val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()
         pdpPageData.forEachIndexed { index, (pageDataType) ->
            if (pageDataType == PdpPageDataType.PDP_PACKAGING_BOX) {
               mPdpPageListUpdated.add(pdpPageData[index])
            }
         }
         pdpPageData.removeAll(mPdpPageListUpdated)
      }
      // Needs non-null product information and productInfo, because the !! throws otherwise. When
      // there are no jewellery box products, the section was already removed above and is not
      // added back.
      if (mProductDetailInformation!!.productInfo!!.jewelleryBox != null && mProductDetailInformation.productInfo!!.jewelleryBox!!.jeweleryBoxProducts != null && mProductDetailInformation.productInfo!!
            .jewelleryBox!!.jeweleryBoxProducts!!.size > 0
      ) {
         var isPreSelectedExist = false
         if (defaultSelectedJewellaryBoxId != null && mProductDetailInformation.productInfo!!.jewelleryBox != null &&
            mProductDetailInformation.productInfo!!.jewelleryBox!!.jeweleryBoxProducts != null
         ) {
            // Only the first product whose sku matches is marked selected. Other entries keep
            // whatever selected flag they already had.
            mProductDetailInformation.productInfo!!.jewelleryBox!!.jeweleryBoxProducts!!.stream().filter { jewelleryBoxProduct ->
               jewelleryBoxProduct.sku == defaultSelectedJewellaryBoxId
            }.findFirst().ifPresent { pdpJewellaryBoxProductFound ->
               pdpJewellaryBoxProductFound.selected = true
               isPreSelectedExist = true
            }
         }

         //In JewellaryBox List user should see 1st entry as "None" option. Add "None" option on 1st inddex
         //The "None" option is selected only when no pre-selected Jewellery Box was found.
         val pdpJewellaryBoxProducts = ArrayList<PdpJewellaryBoxProduct>()
         // The "None" entry is selected only when no product matched
         // defaultSelectedJewellaryBoxId.
         val nonePdpJewellaryBoxProduct = PdpJewellaryBoxProduct(selected = if (isPreSelectedExist) false else true)
         // When a pre-selected box is found, mSelectedJewellaryBoxProduct is left as it was.
         if (!isPreSelectedExist) { //Set as default selected Jewellery Box
            mSelectedJewellaryBoxProduct = nonePdpJewellaryBoxProduct
         }
         pdpJewellaryBoxProducts.add(nonePdpJewellaryBoxProduct)

         pdpJewellaryBoxProducts.addAll(mProductDetailInformation!!.productInfo!!.jewelleryBox!!.jeweleryBoxProducts!!)
         // Writes the new list back onto the shared model. Index 0 is now the "None" entry and the
         // original products are each shifted up by one.
         mProductDetailInformation!!.productInfo!!.jewelleryBox!!.jeweleryBoxProducts = pdpJewellaryBoxProducts
         pdpPageData.add(itemPosition.viewItemPosition, PdpPageDataItem(PdpPageDataType.PDP_PACKAGING_BOX, productDetails = mProductDetailInformation))
      }
   }


}
