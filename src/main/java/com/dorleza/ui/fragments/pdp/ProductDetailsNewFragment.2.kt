package com.dorleza.ui.fragments.pdp

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.adapter.pdp.PdpPageDataAdapter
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
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.widgets.CustomEditText
import java.util.Observer

/**
 * Product details page fragment. It is the single listener for the header, variant, review,
 * warranty, bundle and slider views and for the bottom sheets it opens.
 */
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
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener, BaseFragment.CustomToastItemClickListener,
    BottomSheetMiniPdpView.MiniPdpViewClickListener,
    BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener, BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
    CustomViewPdpProductHighlight.ChangeProductContentListener,
    BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
    CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener, CustomViewPdpEbc.EBCClickListener,
    CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener,
    ImagePickerSelectionDialog.DialogClickListener, BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

    //DataBinding
    lateinit var _binding: FragmentFpcPdpBinding

    // Holds the size-selection sheet opened from add-to-bag, so the delayed dim call can reach it.
    // It is replaced on each open.
    private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null
    // Passed to the mini PDP sheet for its layout. It stays 0 until it is assigned.
    private var viewPortSpaceWidthWithoutMargin = 0
    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null

    // The latest product details response. While it is null, add-to-bag does nothing.
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    // Used to reach the header item's binding for scroll measurement and the guest email field.
    // While it is null, those steps are skipped.
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null

    private fun setClickListeners() {
        _binding.btAddToBag.setOnClickListener {
            // The button's current label decides the action, so each label must match these string
            // resources exactly. A label matching none of them does nothing.
            if (_binding.btAddToBag.text.toString() == getString(R.string.watch_now)) {
                redirectToLiveTVScreen()
                return@setOnClickListener
            }
            if(_binding.btAddToBag.text.toString() == getString(R.string.add_to_bag)){
                // Cleared so no follow-up action from an earlier add-to-bag carries into this one.
                mNextActionsAfterAddToBag = null
                mproductDetailsResponse?.productDetailInformation?.productInfo?.run {
                    mproductDetailsResponse?.productDetailInformation?.productInfo?.run {
                        // Only products with a valid size list need a selected size. Without one,
                        // the main product goes straight to add-to-bag.
                        if(!fetchValidSizeList().isNullOrEmpty()){
                            var sizeObj: Size? = fetchValidSizeList()?.filter { it.selected == true }?.firstOrNull()
                            if(sizeObj == null){
                                // No size chosen yet: let the user pick one in the mini PDP sheet
                                mproductDetailsResponse?.productDetailInformation?.productInfo?.run {
                                    mBottomSheetMiniPdpView = BottomSheetMiniPdpView(
                                        requireContext()
                                    )
                                    mBottomSheetMiniPdpView?.show(
                                        this,
                                        this@ProductDetailsNewFragment,
                                        "mainproduct",
                                        viewPortSpaceWidthWithoutMargin,
                                        true
                                    )
                                    // The dim level is raised 300 ms after show, on the main
                                    // thread, not inside the show call.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        mBottomSheetMiniPdpView?.setUIDimToHigh()
                                    },300)
                                }
                                // Returning here stops callMainProductAddToBag from running with
                                // no size selected. The bag action continues from the mini PDP
                                // sheet.
                                return@setOnClickListener
                            }
                        }
                    }
                    //Call the MainProduct AddToBag.
                    callMainProductAddToBag(this)
                }
            }else if(_binding.btAddToBag.text.toString() ==getString(R.string.notify_me)){
                // Posted so the list has finished layout before header positions and scroll
                // offsets are read; read synchronously, findViewByPosition can return null.
                _binding.rvHomeList.post {
                    val layoutManager : LinearLayoutManager = _binding.rvHomeList.layoutManager as LinearLayoutManager
                    val firstView: View? = layoutManager.findViewByPosition(0)
                    val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
                    if (firstView != null && firstVisiblePosition == 0) {
                        var viewHeight = firstView.height/2
                        if (_binding.rvHomeList.computeVerticalScrollOffset() > (viewHeight)) {
                            // This reduces to viewHeight, so the list always scrolls down by half
                            // the header height. Example: offset 900, header 800 → viewHeight 400
                            // → 900 - (900 - 400) = 400.
                            val finalPosition = _binding.rvHomeList.computeVerticalScrollOffset() - (_binding.rvHomeList.computeVerticalScrollOffset() - viewHeight)
                            _binding.rvHomeList.smoothScrollBy(0,finalPosition)
                        } else {
                            // Scrolls only the remaining distance to the header's midpoint.
                            // Example: header 800, offset 150 → 400 - 150 = 250.
                            viewHeight -= _binding.rvHomeList.computeVerticalScrollOffset()
                            _binding.rvHomeList.smoothScrollBy(0,viewHeight)
                        }
                    }else{
                        // The header is off screen, so jump to the top first, then measure the
                        // header through the adapter's binding, because findViewByPosition(0)
                        // returned null.
                        layoutManager.scrollToPositionWithOffset(0,0)
                        pdpPageDataAdapter?.let {
                            it.mListitemPdpHeaderDetailsBinding?.mListItemPdp?.run {
                                var viewHeight = height/2
                                if (_binding.rvHomeList.computeVerticalScrollOffset() > (viewHeight)) {
                                    val finalPosition = _binding.rvHomeList.computeVerticalScrollOffset() - (_binding.rvHomeList.computeVerticalScrollOffset() - viewHeight)
                                    _binding.rvHomeList.smoothScrollBy(0,finalPosition)
                                } else {
                                    viewHeight -= _binding.rvHomeList.computeVerticalScrollOffset()
                                    _binding.rvHomeList.smoothScrollBy(0,viewHeight)
                                }
                            }

                        }
                    }
                }
                // A non-empty stored user id means the user is signed in. The stored email is then
                // used, and the second argument is true.
                var mStrEmail: String  =StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

                if (mStrEmail != "") {
                    mStrEmail  =StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.USEREMAIL,
                        "",
                        context
                    ) as String
                    onNotifiyMeClick(mStrEmail, true, "pdp")

                } else {
                    // Signed out: the email typed into the header field is used instead. An
                    // invalid or empty entry sends no request here.
                    pdpPageDataAdapter?.run {
                        mListitemPdpHeaderDetailsBinding?.mListItemPdp?.run {
                            val etEmailAddress: CustomEditText? = binding?.etEmailAddress
                            val isValidEmail: Boolean = FieldValidators.isValidEmail(etEmailAddress?.getText().toString())
                            if (isValidEmail) {
                                onNotifiyMeClick(
                                    etEmailAddress?.getText().toString(),
                                    false,
                                    "pdp"
                                )
                            }
                        }
                    }

                }
            }
        }

        // Order matters: the quantity changes first, then the button colours are refreshed from
        // it, then it is written back to the data set.
        _binding.imbDecrease.setOnClickListener {
            decreaseProductQuantity()
            setEnableDisableBGColorForButton()
            setCurrentActiveQtyToDataSet()
        }

        // Same order as decrease: change the quantity, refresh the button colours, then store the
        // quantity in the data set.
        _binding.imbIncrease.setOnClickListener {
            increaseProductQuantity()
            setEnableDisableBGColorForButton()
            setCurrentActiveQtyToDataSet()
        }
    }
}
