package com.dorleza.ui.fragments.pdp

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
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
import com.dorleza.utils.StoreSharedPrefData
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

    lateinit var _binding: FragmentFpcPdpBinding
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    // Upper bound for the quantity picker; while it stays 0, increase never raises the quantity
    // and only dims the button.
    private var pdpMaximumQtyForAddToCart = 0

    // Hides the list and action bar while loading; hideShimmerEffect restores both.
    private fun showShimmerEffect() {
        _binding.rvHomeList.visibility = View.GONE
        _binding.clActionButtons.visibility = View.GONE
        _binding.shimmerLayout.visibility = View.VISIBLE
        _binding.shimmerLayout.startShimmer()
    }


    private fun hideShimmerEffect() {
        _binding.rvHomeList.visibility = View.VISIBLE
        // The label is set before the action bar becomes visible, so it never appears showing
        // stale text.
        setBottomCTAText()
        _binding.clActionButtons.visibility = View.VISIBLE
        _binding.shimmerLayout.visibility = View.GONE
        _binding.shimmerLayout.stopShimmer()
    }

    private fun setBottomCTAText() {
        // A live TV auction overrides stock: the button always reads "watch now" with no quantity
        // picker, even when qty is 0.
        if (mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true) {
            _binding.qtyHandler.visibility = View.GONE
            _binding.btAddToBag.text = getString(R.string.watch_now)
            _binding.btAddToBag.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)

        } else {
            // A missing response or qty counts as 0, so the out-of-stock "notify me" state is the
            // fallback.
            if ((mproductDetailsResponse?.productDetailInformation?.productInfo?.qty
                    ?: 0L) <= 0
            ) {
                _binding.qtyHandler.visibility = View.GONE

                setDefaultStateOfOOScta()

            } else {
                _binding.qtyHandler.visibility = View.VISIBLE

                _binding.btAddToBag.text = getString(R.string.add_to_bag)
                _binding.btAddToBag.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            }

        }
    }

    private fun setDefaultStateOfOOScta() {
        _binding.btAddToBag.text= getString(R.string.notify_me)
        val authToken =
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERID,
                "",
                context
            ) as String
        // A stored USERID gets the black, white-text button; with none stored the grey bordered
        // style is used instead.
        if (authToken != "") {
            _binding.btAddToBag.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_black_bg_btn)
        }else{
            _binding.rlAddToBag.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            _binding.btAddToBag.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.checkbox_tintcolor
                )
            )
        }
    }

    private fun increaseProductQuantity() {
        mproductDetailsResponse?.let {
            it.productDetailInformation?.let {
                it.productInfo?.let {
                    _binding.tvQuantity.text = quantityCalculation(
                        it.qty.toInt(),
                        "increase",
                        _binding.imbDecrease, _binding.imbIncrease, _binding.tvQuantity
                    )
                }
            }
        }
    }

    private fun decreaseProductQuantity() {
        mproductDetailsResponse?.let {
            it.productDetailInformation?.let {
                it.productInfo?.let {
                    _binding.tvQuantity.text = quantityCalculation(
                        it.qty.toInt(),
                        "decrease",
                        _binding.imbDecrease, _binding.imbIncrease, _binding.tvQuantity
                    )
                }
            }
        }
    }

    // Increase is capped by pdpMaximumQtyForAddToCart, not by stockAvailablity; stock is consulted
    // only on decrease to decide whether the increase button looks active again. Both branches
    // parse the displayed text with toInt, so the quantity view must always hold a plain integer
    // or this throws NumberFormatException.
    private fun quantityCalculation(
        stockAvailablity: Int, key: String, imbDecrease: ImageButton,
        imbIncrease: ImageButton, tvQuantity: TextView
    ): String {
        // Starts from the shown quantity so a rejected step returns the value unchanged.
        var final_qty = _binding.tvQuantity.text.toString()
        if (key == "increase") {
            val qty = tvQuantity.text.toString().toInt()
            if (qty < pdpMaximumQtyForAddToCart) {
                final_qty = (qty + 1).toString()
                // Example: with a maximum of 3, tapping from 2 shows 3 and dims increase at once,
                // so the limit is visible before the next tap.
                if(final_qty.toInt() == pdpMaximumQtyForAddToCart)
                {
                    imbIncrease.setAlpha(0.8f)
                }
                imbDecrease.setAlpha(1f)
            } else {
                imbIncrease.setAlpha(0.8f)
            }
        } else {
            val qty = tvQuantity.text.toString().toInt()
            if (qty > 1) {
                final_qty = (qty - 1).toString()
                imbIncrease.setAlpha(1f)

            }
            // At 1 the value cannot drop further; the decrease button is dimmed and the view is
            // reset to "1".
            if (final_qty == "1") {
                makeDisableDecreaseButton()
            }
            // Example: stock 5 and quantity falling from 5 to 4 brings increase back to full
            // opacity.
            if (final_qty.toInt() < stockAvailablity) {
                imbIncrease.setAlpha(1f)
            }
        }
        return final_qty
    }

    private fun makeDisableDecreaseButton() {
        // Disabled state is shown only through alpha 0.8; full opacity is 1.
        _binding.imbDecrease.setAlpha(0.8f)
        _binding.tvQuantity.text = "1"
    }

}
