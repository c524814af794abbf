package com.dorleza.ui.fragments.pdp

import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.pdp.PdpPageDataItem
import com.dorleza.ui.adapter.pdp.PdpPageDataType
import com.dorleza.ui.adapter.pdp.PdpProductImageAdapter
import com.dorleza.ui.adapter.pdp.ProductRelatedSearchListAdapter
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter
import com.dorleza.ui.customview.pdp.BottomSheetMiniJewellaryBoxProductDetailsView
import com.dorleza.ui.customview.pdp.BottomSheetMiniPdpView
import com.dorleza.ui.customview.pdp.BottomSheetPdpBpInfoView
import com.dorleza.ui.customview.pdp.BottomSheetPdpSizeGuideView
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
import com.dorleza.utils.Network
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observer

class ProductDetailsNewFragment : BaseFragment(), Observer, CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
    CustomViewPdpWarrantyDetails.WarrantySectionListener, CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    CustomViewPdpReviewSection.PdpReviewSectionClickListener, CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
    CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener, CustomViewPdpProductBundle.ProductBundleClickListener,
    PdpProductImageAdapter.PdpProductImageClickListener, ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    CustomViewPdpVariantDetails.PdpVariantDetailsListener,
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener, BaseFragment.CustomToastItemClickListener,
    BottomSheetMiniPdpView.MiniPdpViewClickListener,
    BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener,
    BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener,
    BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
    CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener, CustomViewPdpEbc.EBCClickListener,
    CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener, ImagePickerSelectionDialog.DialogClickListener,
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

    private lateinit var productDetailViewModel: ProductDetailViewModel
    var link: String? = null
    private var mSubscriptionFrequency: SubscriptionFrequency? = null
    private var isWarrantySelected: Boolean? = null
    private var isSizeSelectedLocally = false

    private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null
    private var mBottomSheetPdpViewSimilarSlider: BottomSheetPdpViewSimilarSlider? = null

    private var mBottomSheetPdpWriteReview: BottomSheetPdpWriteReview? = null
    private var viewPortSpaceWidthWithoutMargin = 0

    val pdpPageData = ArrayList<PdpPageDataItem>()
    private var mOtherPDPApiCallingData: OtherPDPApiCallingData? = null
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null
    private var mCouponCodeResponseModel: CouponCodeResponseModel? = null
    private var pdpMaximumQtyForAddToCart: Int = 0
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    private var mSelectedJewellaryBoxProduct: PdpJewellaryBoxProduct? = null
    private var mPDPRecommendationModelViewSimilarResponse: PDPRecommendationModel? = null

    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null

    private var mOosNotifyMe: OosNotifyMe? = null

    lateinit var _binding: FragmentFpcPdpBinding

    var mGenericContentSlotResponse: GenericContentSlotResponse? = null

    // mOosNotifyMe is recreated on every tap, so an earlier email or source never carries over.
    // The progress dialog is shown before either branch runs.
    override fun onNotifiyMeClick(email: String, isValidEmail: Boolean, notifyFrom: String) {
        mOosNotifyMe = OosNotifyMe(null, notifyFrom)
        Constants.getInstance()?.showProgressDialog(
            requireActivity(),
            resources.getString(R.string.progressmsg)
        )
        if (isValidEmail) {
            callInformMeApi(email)
        } else {
            // On the validation path the email is stored on mOosNotifyMe before the "OOS" check is
            // requested. Without a network no request is made.
            if (Network.isNetworkAvailable(requireContext())) {
                mOosNotifyMe?.email = email
                productDetailViewModel.callValidateEmail(email, "OOS")
            }
        }
    }

    // The button always reads "notify me". Only its colours follow whether the entered email is
    // valid.
    override fun enteredEmailAddress(email: String, isEnteredValidEmail: Boolean) {
        _binding.btAddToBag.text = getString(R.string.notify_me)
        if (isEnteredValidEmail) {
            _binding.btAddToBag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_black_bg_btn)
        }
        else {
            _binding.rlAddToBag.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            _binding.btAddToBag.setTextColor(ContextCompat.getColor(requireContext(), R.color.checkbox_tintcolor))
        }
    }

    // The index in pdpPageData is used as the list position, which assumes rvHomeList shows
    // pdpPageData in the same order. Nothing happens when there is no review section.
    override fun onReviewBadgeClick() {
        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_REVIEW_RATING}.firstOrNull()?.let {
            val currentIndexPosition = pdpPageData.indexOf(it)
            _binding.rvHomeList.smoothScrollToPosition(currentIndexPosition)
        }
    }

    // Does nothing when there is no network, no loaded product info or no sku.
    private fun callInformMeApi(email: String) {
        if (Network.isNetworkAvailable(requireContext())) {
            mproductDetailsResponse?.productDetailInformation?.productInfo?.let { productInfo ->
                productInfo.sku?.let {
                    val model = InformItemAvailabilityRequestModel(email, it)
                    productDetailViewModel.startRequestInformAvailabilityByEmailAPI(model)
                }
            }
        }
    }

    // Uses the width MainActivity has already cached. A value of zero or less means it was never
    // computed, so it is calculated and saved once. The host activity must be MainActivity or the
    // cast throws.
    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin = (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            viewPortSpaceWidthWithoutMargin = (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    // Nothing is shown when product info is missing or the monthly list is empty.
    private fun showBpInfoBottomSheet() {
        mproductDetailsResponse?.productDetailInformation?.productInfo?.fetchBpMonthlyInfoList()?.let { list ->
            if (list.size > 0) {
                BottomSheetPdpBpInfoView(requireContext()).show(list, viewPortSpaceWidthWithoutMargin)
            }
        }
    }

    override fun onClickViewMoreDetailsWarranty() {
        showWarrantyViewMoreDetails()
    }

    // Keeps the field and the first warranty item of pdpPageData in step, so a rebind shows the
    // same choice.
    override fun onWarrantySelectUnselect(isSelected: Boolean) {
        isWarrantySelected = isSelected
        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_WARRANTY }.firstOrNull()?.warrantySelected = isSelected
    }

    // isWarrantySelected may still be null when no choice has been made. A missing unit price is
    // passed as 0.0.
    private fun showWarrantyViewMoreDetails() {
        val mBottomSheetPdpWarrantyDetails = BottomSheetPdpWarrantyDetails(requireContext())
        mBottomSheetPdpWarrantyDetails.show(
            BottomSheetPdpWarrantyDetails.BottomSheetWarrantyData(
                isWarrantySelected,
                mproductDetailsResponse?.productDetailInformation?.productInfo?.warrantyInfo?.warrantyUnitPrice
                    ?: 0.0, this
            )
        )
    }

    override fun onPdpSizeGuideIconClick(identifiedProductCategory: String?) {
        BottomSheetPdpSizeGuideView(requireContext()).show(mGenericContentSlotResponse, identifiedProductCategory)
    }

    // The flag is set before the reset, and the reset leaves it alone, so it survives the reload.
    override fun onSizeItemSelect(mSize: Size) {
        isSizeSelectedLocally = true
        resetAllDataToLoadOnBaseNewSKU(mSize.sku)
    }

    // Switches the page to another SKU in place. Every cached response and bottom sheet is dropped
    // and pdpPageData is emptied, so loadInitialApis rebuilds the page without stale sections from
    // the previous SKU. isSizeSelectedLocally is not cleared here, so a flag set just before the
    // call survives the reload.
    private fun resetAllDataToLoadOnBaseNewSKU(sku: String?) {
        // Quantity limit and shown quantity go back to 9 and "1". They are written before the
        // dataset and button colours are refreshed, so those refreshes read the new values.
        pdpMaximumQtyForAddToCart = 9
        _binding.tvQuantity.text = "1"
        setCurrentActiveQtyToDataSet()
        setEnableDisableBGColorForButton()

        //Reset data
        mSubscriptionFrequency = null
        isWarrantySelected = null
        mBottomSheetMiniPdpView = null
        mBottomSheetPdpWriteReview = null
        mBottomSheetPdpViewSimilarSlider = null

        mOtherPDPApiCallingData = null
        mYotpoReviewListingResponse = null
        mCouponCodeResponseModel = null
        mproductDetailsResponse = null
        mSelectedJewellaryBoxProduct = null
        mPDPRecommendationModelViewSimilarResponse = null
        mNextActionsAfterAddToBag = null
        mOosNotifyMe = null

        pdpPageData.clear()

        //Reload
        link = sku
        loadInitialApis()
    }

}
