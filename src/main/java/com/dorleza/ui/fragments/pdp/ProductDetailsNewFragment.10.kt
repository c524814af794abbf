package com.dorleza.ui.fragments.pdp

import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.requestModel.reviewrating.UploadImagesRequestModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewVoteUpDown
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
import java.util.ArrayList
import java.util.Observer

class ProductDetailsNewFragment : BaseFragment(), Observer, CustomViewPdpHeaderDetails.PdpProductHeaderClickListener, CustomViewPdpWarrantyDetails.WarrantySectionListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    CustomViewPdpReviewSection.PdpReviewSectionClickListener, CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
    CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,
    CustomViewPdpProductBundle.ProductBundleClickListener, PdpProductImageAdapter.PdpProductImageClickListener,
    ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    CustomViewPdpVariantDetails.PdpVariantDetailsListener,
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener, BaseFragment.CustomToastItemClickListener,
    BottomSheetMiniPdpView.MiniPdpViewClickListener,BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener,
    BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener, BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
    CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener, CustomViewPdpProductDetails.ChangeProductContentDetailsListener,CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener , CustomViewPdpEbc.EBCClickListener, CustomViewContentSlotProductSliderOptions.ProductSliderClickListener, CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener, ImagePickerSelectionDialog.DialogClickListener,
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

    lateinit var _binding: FragmentFpcPdpBinding
    private var isImageUploadApiCalling = false
    private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null
    private var mBottomSheetPdpWriteReview: BottomSheetPdpWriteReview? = null
    private var mOosNotifyMe: OosNotifyMe? = null
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    // This single list is changed in place and passed again to PdpPageDataAdapter.updateData after
    // each change.
    val pdpPageData = ArrayList<PdpPageDataItem>()
    private var imageUploadToken: String? = null

    private fun handleProductReviewCreateResponse(response: ProductReviewCreateResponseYotpo) {
        // Review submission has two steps. "create_review" may start an image upload, whose result
        // comes back here as "image_process". Any other response_type does nothing and leaves the
        // progress dialog open.
        if(response.response_type == "create_review"){
            //handle the response if the call was for the review create api call.
            //Extract the token and mark that the next call is for the image upload call
            response.image_upload_token?.let {
                // A null token leaves any earlier token in place.
                imageUploadToken = it
            }

            val listOfImages = mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing()
            if(!listOfImages.isNullOrEmpty()){
                //uploads images only if at least one is selected
                //then call the image upload api call
                isImageUploadApiCalling = true
                // The progress dialog stays open while the images upload. It is closed in the
                // "image_process" branch.
                val lReq = UploadImagesRequestModel(mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing()!!)
                reviewRatingViewModel.uploadImages(lReq)
            }else {
                //cancel the progress if image selection is 0 and no image upload is required
                //then show the success message
                Constants.getInstance()?.cancelProgressDialog()
                showCustomSnackBarMessage(getString(R.string.thanks_for_your_r), R.drawable.success_review_submit, this, _binding.toastAnchorView)
                mBottomSheetPdpWriteReview?.dismiss()
            }
        }else if(response.response_type == "image_process"){
            //the response is get from the image upload complete call
            //cancel the progress
            //then show the success message
            Constants.getInstance()?.cancelProgressDialog()
            showCustomSnackBarMessage(getString(R.string.thanks_for_your_r), R.drawable.success_review_submit, this, _binding.toastAnchorView)
            mBottomSheetPdpWriteReview?.dismiss()
        }
    }

    private fun handleOOSNotifyMeResponse(response: InformItemAvailabilityResponseModel) {
        // The dialog is closed before the error is checked, so a failed request still ends the
        // progress.
        Constants.getInstance()?.cancelProgressDialog()

        // When error is non-null, nothing else changes and mOosNotifyMe is kept.
        response.error.let {
            if(it == null){
                if(mOosNotifyMe?.notifyingFrom == "pdp" ) {
                    //set notified state in adapter
                    pdpPageData.find {
                        it.pageDataType == PdpPageDataType.PDP_HEADER
                    }?.apply {
                        this.mPdpHeaderData?.notified = true
                        this.mPdpHeaderData?.nofiyErrorMsg = null
                        // The header data is changed in place inside pdpPageData, and then the
                        // same list is handed back to the adapter.
                        pdpPageDataAdapter?.updateData(pdpPageData)

                        //update the button to ui
                        //to notified state
                        _binding.rlAddToBag.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
                        _binding.btAddToBag.setTextColor(ContextCompat.getColor(requireContext(),R.color.checkbox_tintcolor))
                        _binding.btAddToBag.text = getString(R.string.notified)
                    }

                }else if(mOosNotifyMe?.notifyingFrom == "minipdp" ) {
                    //update ui of minipdp to notified
                    mBottomSheetMiniPdpView?.updateNotifiyButtonUI()

                }
                // Cleared only on success, whatever notifyingFrom held, after the matching "pdp"
                // or "minipdp" UI was updated.
                mOosNotifyMe = null
            }
        }
    }
    private fun handleValidateEmailResponse(mValidateEmailResponseModel: ValidateEmailResponseModel) {
        // A null status matches neither branch, so only the email below is cleared.
        if(mValidateEmailResponseModel.status == false){
            Constants.getInstance()?.cancelProgressDialog()
            if(mOosNotifyMe?.notifyingFrom == "pdp" ) {
               val pdpData = pdpPageData.find {
                    it.pageDataType == PdpPageDataType.PDP_HEADER
                }
                pdpData?.apply {
                    this.mPdpHeaderData?.let {mPdpHeaderData->
                        mPdpHeaderData.notified = false
                        mPdpHeaderData.nofiyErrorMsg = mValidateEmailResponseModel.error?.message
                    }
                    pdpPageDataAdapter?.updateData(pdpPageData)

                    // Reached only when a PDP_HEADER item exists.
                    setDefaultStateOfOOScta()
                }

            }else if(mOosNotifyMe?.notifyingFrom == "minipdp" ) {
                mBottomSheetMiniPdpView?.let {
                    // A missing error message is passed as an empty string.
                    it.updateNotifiyButtonUIError(mValidateEmailResponseModel.error?.message ?: "")
                }
            }
        }else if(mValidateEmailResponseModel.status == true){
            // The email is valid, so the availability request is sent. The progress dialog is not
            // closed on this path.
            mOosNotifyMe?.email?.let {
                callInformMeApi(it)
            }
        }
        // Runs after callInformMeApi has already received the address, so clearing it here does
        // not change that request.
        mOosNotifyMe?.email = null
    }

    // Holds the last vote request. It is read when the vote response arrives and is not cleared
    // afterwards.
    private var mReviewRatingVoteUpDownState : ReviewRatingVoteUpDownState? = null
    private fun handleProductLikeListResponse(mYotpoReviewVoteUpDown: YotpoReviewVoteUpDown) {
        Constants.getInstance()?.cancelProgressDialog()
        mYotpoReviewVoteUpDown.status?.let {
            // A null code or any code other than 200 changes nothing, but the progress dialog
            // above is closed either way.
            if(it.code!=null && it.code == 200){
                //review vote up or down is successful
                // now update in local pdpPageData
                // 1) -> get the vote up and down count
                // 2) -> update the field in pdpPageData
                // 3) -> update in adapter

                mReviewRatingVoteUpDownState?.let { mReviewRatingVoteUpDownState ->
                    val lReviewRatingElement = pdpPageData.find {
                        it.pageDataType == PdpPageDataType.PDP_REVIEW_RATING
                    }
                    lReviewRatingElement?.let {
                        try {
                            val reviews = lReviewRatingElement.mYotpoReviewListingResponse?.response?.reviews
                            reviews?.let { listOfReviews ->
                                if (listOfReviews.isNotEmpty()) {
                                    // The vote is always applied to the review at index 0 of the
                                    // listing, not to a review looked up by id.
                                    val selectedReview = lReviewRatingElement.mYotpoReviewListingResponse?.response?.reviews!!.get(0)
                                    selectedReview.let { singleReview ->
                                        var vote_ups = singleReview.votes_up ?: 0
                                        var vote_downs = singleReview.votes_down ?: 0

                                        // Missing counts start at 0. Example: votes_up 3,
                                        // votes_down 1 and isVoteDownByMe true; a vote up gives 4
                                        // and 0. The opposite count drops only when this user had
                                        // cast that vote, so switching is not counted twice.
                                        if(mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == true){
                                            //Vote up
                                            vote_ups++
                                            if(singleReview.isVoteDownByMe == true){
                                                vote_downs--
                                            }
                                        }else if(mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == false){
                                            //Vote down
                                            if(singleReview.isVoteUpByMe == true){
                                                vote_ups--
                                            }
                                            vote_downs++
                                        }
                                        singleReview.votes_up = vote_ups
                                        singleReview.votes_down = vote_downs
                                        // If selectedReviewVoteUpDownType is null, both flags
                                        // become false and the counts stay as they were.
                                        singleReview.isVoteUpByMe = mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == true
                                        singleReview.isVoteDownByMe = mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == false
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // counts stay unchanged if the review data can't be read
                        }
                    }
                    // The adapter is refreshed even when no review-rating item exists or reading
                    // the review threw.
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }
                //don't clear the updated value in mReviewRatingVoteUpDownState

            }
        }
    }

}
