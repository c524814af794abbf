package com.dorleza.ui.fragments.pdp

import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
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
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import java.util.Observer

/**
 * Product detail screen. It implements the click and selection listeners of its section views,
 * adapters and bottom sheets, and builds the page from pdpPageData.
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

    private lateinit var productDetailViewModel: ProductDetailViewModel
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    private var mProductDetailsResponseForJewellaryBox: ProductDetailInformationResponse? = null
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null

    // Rows of the detail page in display order. Selections change items in place and then push the
    // whole list back to the adapter.
    private val pdpPageData: ArrayList<PdpPageDataItem> = ArrayList()
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private var mReviewRatingVoteUpDownState: ReviewRatingVoteUpDownState? = null
    private var mBottomSheetPdpWriteReview: BottomSheetPdpWriteReview? = null


    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null



    private var mSelectedJewellaryBoxProduct: PdpJewellaryBoxProduct? = null

    private var mOtherPDPApiCallingData: OtherPDPApiCallingData? = null


    // Marks that the size or variant change came from a tap on this screen.
    private var isSizeSelectedLocally = false

    var link: String? = null

    override fun onViewAllReviews() {
        var image = ""

        val productData = mproductDetailsResponse?.productDetailInformation?.productInfo
        if (productData != null) {
            try {
                // A null image list makes the !! throw into the empty catch, so image stays empty
                // and the first image is used only when one exists.
                if (productData.images?.isNotEmpty()!! && productData.images?.size!!>0) {
                    image=productData.images?.get(0) ?: ""
                }
            } catch (e: Exception) {
            }
        }
        // A saved percentage of 20 gives "20 Off"; with no sale price the label is empty.
        val saleOffValue = productData?.price?.sale?.savedPercentage?.let { "$it Off" } ?: ""
        // Falls back to the product link when no master id is present
        val misin = productData?.masterId ?: link ?: ""
        val productName = productData?.name ?: ""
        val productPrice = productData?.price?.current ?: ""
        val linkUrl = productData?.link ?: ""

        var mYotoporating = 0f
        val rating = mYotpoReviewListingResponse?.response?.bottomline?.average_score?.toDouble()
        rating?.let {
            try {
                // Rounds the average to one decimal before passing it on, e.g. 4.267 becomes "4.3"
                // and then 4.3f. With no listing or no score the rating stays 0.
                val value1 = String.format("%.1f", it)
                mYotoporating = value1.toFloat()
            } catch (e: java.lang.Exception) {
            }
        }

        // Navigation waits for the review listing to load; until then a tap on "view all" does
        // nothing.
        if (mYotpoReviewListingResponse != null){
            val action = ProductDetailsNewFragmentDirections.
            actionProductDetailsToReviewRatingFragment(link
                ?:"",misin,productName,image
                ,productPrice,saleOffValue,linkUrl,mYotoporating,mYotpoReviewListingResponse!!)
            findNavController().navigate(action)
        }
    }



    override fun onReviewLikeDislike(reviewId: String, isLike: Boolean) {
        val mIsNetworkAvailable = Network.isNetworkAvailable(requireContext())
        if (mIsNetworkAvailable) {
            // Reuses the existing vote state if there is one, so only the review id and direction
            // are overwritten before the request.
            val mLocalRatingVoteUpDownState =
                if (mReviewRatingVoteUpDownState != null) {
                    mReviewRatingVoteUpDownState
                } else {
                    ReviewRatingVoteUpDownState()
                }
            mLocalRatingVoteUpDownState?.selectedReviewVoteUpDownId = reviewId
            mLocalRatingVoteUpDownState?.selectedReviewVoteUpDownType = isLike
            mReviewRatingVoteUpDownState = mLocalRatingVoteUpDownState

            (Constants.instance)?.showProgressDialog(
                requireActivity(), this.resources.getString(
                    R.string.progressmsg
                )
            )
            reviewRatingViewModel.reviewLikeDislike(reviewId, isLike)
        } else {
            // Offline, no request is sent. The pending review id and direction are cleared, but
            // the state object itself is kept.
            var mLocalRatingVoteUpDownState = mReviewRatingVoteUpDownState
            if (mLocalRatingVoteUpDownState != null) {
                mLocalRatingVoteUpDownState.selectedReviewVoteUpDownId = null
                mLocalRatingVoteUpDownState.selectedReviewVoteUpDownType =
                    null
            } else {
                mLocalRatingVoteUpDownState = null
            }
            mReviewRatingVoteUpDownState = mLocalRatingVoteUpDownState
        }
    }

    override fun onWriteReviewClick() {
        var skuProd = ""
        var image = ""
        var product_name = ""

        val productData = mproductDetailsResponse?.productDetailInformation?.productInfo
        try {
            if (productData != null) {
                if (productData.images?.isNotEmpty()!! && productData.images?.size!!>0) {
                    image=productData.images?.get(0) ?: ""
                }
            }
        }catch (e:Exception){}
        skuProd=productData?.sku?:""
        product_name=productData?.name?:""

        var mBottomSheetPdpWriteReviewData: BottomSheetPdpWriteReview.PDPReviewSubmitData? = null

        mBottomSheetPdpWriteReviewData = BottomSheetPdpWriteReview.PDPReviewSubmitData(
            skuProd,
            product_name,
            image,this,this
        )

        // A new sheet replaces any earlier one each time, and the fragment is passed as both
        // listeners.
        mBottomSheetPdpWriteReview = BottomSheetPdpWriteReview(requireContext())
        mBottomSheetPdpWriteReview?.show(mBottomSheetPdpWriteReviewData)
    }


    override fun onTJCPlanSelect(mTJCPlusProductItem: TJCPlusProductItem) {

        addTJCPlusToBag(mTJCPlusProductItem)


    }

    private fun addTJCPlusToBag(mTJCPlusProductItem: TJCPlusProductItem) {
        if (Network.isNetworkAvailable(requireContext())) {
            try {

                // The follow-up tag is set before the progress dialog and the add-to-cart request.
                mNextActionsAfterAddToBag = NextActionsAfterAddToBag("tjcplus")
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )

                // An empty cart id is passed when no cart id has been stored yet.
                var locaCartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

                productDetailViewModel.callAddtoCartInformationApi(
                    locaCartId, 0,false,true,false,
                    false,mTJCPlusProductItem.id.toString(),1,0,"",0,0.0,
                "null",
                    null,true
                )
            } catch (e: java.lang.Exception) {
            }
        }


    }



    override fun onColorItemSelect(mProductColorVariation: ProductColorVariation) {

        // Set before the reload so it is already true while the new product loads.
        isSizeSelectedLocally = true

        // A colour variation without a product id reloads with an empty id.
        resetAllDataToLoadOnBaseNewSKU(
            mProductColorVariation.product_id?:""
        )
    }




    override fun onJewellaryBoxSelect(
        mPdpJewellaryBoxProduct: PdpJewellaryBoxProduct,
        itemPosition: Int
    ) {
        mSelectedJewellaryBoxProduct = mPdpJewellaryBoxProduct
                // Cleared so details of the previously chosen box are not kept while the new box's
                // details are requested.
                mProductDetailsResponseForJewellaryBox = null

                // Only the first packaging box row is refreshed; if the page has no such row, the
                // selection is kept but nothing else changes.
                val mPdpPageDataItems = pdpPageData
                    .filter { it.pageDataType == PdpPageDataType.PDP_PACKAGING_BOX }
                val mPdpPageDataItem = mPdpPageDataItems.firstOrNull()

                if (mPdpPageDataItem != null) {
                    if (mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts != null && mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts?.size!! > 0) {


                        try {
                            // Keeps a single selection: every box is cleared, then the tapped
                            // position is set. A position outside the list lands in the catch and
                            // leaves all boxes unselected.
                            mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts?.forEach { it.selected = false }
                            mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts
                                ?.get(itemPosition)?.selected=true
                        } catch (e: Exception) {
                        }

                        // The row gets the detail object whose selection flags were just changed,
                        // then the adapter redraws from the page list.
                        mPdpPageDataItem.pDetailsInformation = mproductDetailsResponse?.productDetailInformation

                        pdpPageDataAdapter?.updateData(pdpPageData)

                        val skuCallNeeded = mSelectedJewellaryBoxProduct?.sku

                        // Without a sku or without a network, no detail call is made, but the new
                        // selection is still shown.
                        if (skuCallNeeded != null) {
                            if (Network.isNetworkAvailable(requireContext())) {
                                // The sku and a purpose tag are stored before the call is made.
                                mOtherPDPApiCallingData = OtherPDPApiCallingData(skuCallNeeded, "jewellarybox-minpdp")
                                productDetailViewModel.callProductDetailInformationApi(
                                    skuCallNeeded

                                )
                            }
                        }
                    }
                }

    }
}
