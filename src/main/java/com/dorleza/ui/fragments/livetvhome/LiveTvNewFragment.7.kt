package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.databinding.FragmentHomeBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.home.HomePageProductSliderBigAdapter
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductDescriptionCustomView
import com.dorleza.ui.customview.ProductDetailsCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.customview.livetv.CustomViewCOALiveTv
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import java.util.Observer
import kotlin.jvm.internal.Ref

/**
 * Live TV home tab. It handles recently-on-air product clicks, the mini product sheet's add-to-bag
 * flow, quantity buttons and like-list actions, and it forwards tab and swipe changes to
 * mLiveTvTabsChangesListener.
 */
class LiveTvNewFragment : BaseFragment(), Observer, CustomViewCOALiveTv.LiveTvClickListener,
    HomePageProductSliderBigAdapter.ProductSliderClickListener, RoaProductClickListener,
    ProductDescriptionCustomView.ChangeProductContentListener, BaseFragment.CustomToastItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener, ProductDetailsCustomView.ChangeProductContentListener,
    StoneDetailsCustomView.ChangeProductContentListener, VideoMutePlay {


    private lateinit var _binding: FragmentHomeBinding
    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    private lateinit var navController: NavController

    private var mLiveTvTabsChangesListener: LiveTvTabsChangesListener? = null
    private var addToBagButtonClickedItemPosition = 0
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    private var isSubscriptionsAdded = false
    private lateinit var roaViewModel: RecentlyOnAirViewModel
    /**
     * Upper limit for the quantity controls. While it stays 0, quantityCalculation never increases
     * the quantity.
     */
    internal var roaMaximumQtyValues = 0

    internal lateinit var productListViewModel: ProductListInformationViewmodel



    private fun redirectToFullScreenView(mMediaListData: MediaListData) {
        val bundle = Bundle()
        // The destination must read the media with this same key.
        bundle.putParcelable("MediaListData", mMediaListData)
        findNavController()
            .navigate(R.id.action_liveFragment_to_DialogFragmentFullScreenMediaView, bundle)
    }

    override fun onRoaProductLikeListIconClick(position: Int, item: Product) {
        onProductLikeListClick(item)
    }

    private fun onProductLikeListClick(item: Product) {
        val pref = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // An empty stored user id sends the user to login instead of liking the product.
        val areEqual = pref == ""
        if (areEqual) {
            navController.navigate(R.id.loginFragment)
        } else {
            Constants.getInstance()
                ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            // Throws if productInfo is null. The progress dialog is already showing at that point.
            productListViewModel.likeProduct(item.productInfo!!.sku)
        }
    }

    override fun onShowMoreOptionItemClick(position: Int, item: Product) {
        showBottomSheetProductMiniPdp(position, item)
    }

    override fun onRoaViewAllItemsClick() {
        // Switches the parent to tab index 1 for the full list.
        mLiveTvTabsChangesListener?.onChangeTabsItem(1)
    }

    /**
     * Function to add to bag miniPdp items
     */
    private fun addMiniPdpToBagClick(_miniPdpBinding: BottomsheetProductDetailsBinding, liveTvNewFragment: LiveTvNewFragment, liveTvProductItem: Product, selectedItemPositionForVariation: Ref.IntRef, vaiationGlaData: java.util.ArrayList<Any>, selectedItemPositionForSize: Ref.IntRef, sizeListData: java.util.ArrayList<Any>, position: Int, it: View) {
        // Throws NumberFormatException if the quantity text is not an integer. A quantity below 1
        // adds nothing and leaves the sheet open.
        if (_miniPdpBinding.tvQuantity.text.toString().toInt() >= 1) {
            if (!checkSelectTextCheckOnSizeVariants(_miniPdpBinding)) {
                return
            }

            // The sheet is hidden only after validation passes, so the error highlights stay
            // visible when it fails.
            bottomSheetProductDetailsDialog?.hide()

            var auctionCode = liveTvProductItem.productInfo?.auctionCode ?: ""
            var productSku = liveTvProductItem.productInfo?.sku ?: ""

            // A variation pick takes precedence over a size pick. Position 0 in either list keeps
            // the product's own auction code and SKU.
            if (selectedItemPositionForVariation.element > 0) {
                auctionCode = (vaiationGlaData[selectedItemPositionForVariation.element] as RecentlyMlaValue?)?.autionCode ?: ""
                productSku = (vaiationGlaData[selectedItemPositionForVariation.element] as RecentlyMlaValue?)?.stokecode ?: ""
            } else if (selectedItemPositionForSize.element > 0) {
                auctionCode = (sizeListData[selectedItemPositionForSize.element] as RecentlySizeValue?)?.autionCode ?: ""
                productSku = (sizeListData[selectedItemPositionForSize.element] as RecentlySizeValue?)?.sku ?: ""
            }
            liveTvNewFragment.itemAddToBag(liveTvProductItem, _miniPdpBinding.tvQuantity.text.toString().toInt(), position, auctionCode, productSku)
        }
    }


    /**
     * Function to add item in bag
     * @param auctionCode
     * @param productSku
     */
    private fun itemAddToBag(selectedProductItem: Product, selectedItemQuantify: Int, clickedItemPosition : Int, auctionCode:String, productSku:String) {
        // Remembers which item's button started this add, for use after the bag call completes.
        addToBagButtonClickedItemPosition = clickedItemPosition
        val budgetPayNummberOfInstallments = selectedProductItem.productInfo?.budgetPay?.count
        val isIsBudgetPayEligible = selectedProductItem.productInfo?.budgetPay?.status ?: false
        val isRTSEligible = selectedProductItem.productInfo?.isOriginalProduct ?: false
        val warrantyEligible = selectedProductItem.productInfo?.isWarrantyEligible ?: false
        val isWarrantyEnabled = selectedProductItem.productInfo?.warrantyInfo?.isWarrantySelected ?: false
        var skuListBuyALl = ""
        // Comma-joined SKUs of all size variants, e.g. sizes A, B and C give "A,B,C". This is
        // empty when the product has no size variants.
        val skuList: List<Size> = selectedProductItem.productInfo?.fetchSizeVariantsWithoutBuyAll() ?: ArrayList()

        for (sku in skuList) {
            skuListBuyALl = if (skuListBuyALl == "") {
                sku.sku
            } else {
                skuListBuyALl + "," + sku.sku
            }
        }
        // Missing warranty fields are sent as 0, 0.0 or an empty string rather than null.
        val warrantyDuration = selectedProductItem.productInfo?.warrantyInfo?.warrantyDuration?.toLong() ?: 0L
        val warrantyItemSKU = selectedProductItem.productInfo?.warrantyInfo?.linkedWarrantyProduct ?: ""
        val warrantyItemQuantity = selectedProductItem.productInfo?.warrantyInfo?.warrantyQty?.toLong() ?: 0L
        val warrantyItemPrice = selectedProductItem.productInfo?.warrantyInfo?.warrantyUnitPrice ?: 0.0

        Constants.getInstance()?.showProgressDialog(activity, activity?.resources?.getString(R.string.progressmsg))
        roaViewModel.callBitnowApi(auctionCode, "tjc", budgetPayNummberOfInstallments, isIsBudgetPayEligible, isRTSEligible, warrantyEligible, isWarrantyEnabled,
            productSku, selectedItemQuantify.toLong(), warrantyDuration, warrantyItemSKU,
            warrantyItemQuantity, warrantyItemPrice, requireContext(), false, skuListBuyALl,
            currentSelectedSubscriptionDetails)

        // The selected subscription is sent with one add only. The flag records whether this add
        // carried one, and clearing the details stops the next add from reusing them.
        isSubscriptionsAdded = currentSelectedSubscriptionDetails != null
        currentSelectedSubscriptionDetails = null
    }



    /**
     * Function to check size and gla variants are slected or not
     * @param _miniPdpBinding
     */
    private fun checkSelectTextCheckOnSizeVariants(_miniPdpBinding: BottomsheetProductDetailsBinding): Boolean {
        // The MLA size row is checked first. The GLA rows are checked only when both the size and
        // variation rows are visible. An unselected value is reported before a sold-out one.
        if (_miniPdpBinding.rlSizeMLA.visibility == View.VISIBLE) {
            if (_miniPdpBinding.tvSizeMla.text == getString(R.string.select)) {
                _miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            } else if (_miniPdpBinding.tvSoldOutSizeMla.visibility == View.VISIBLE) {

                _miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)



                showCustomToastMessage("Sorry this item is Sold Out", ContextCompat.getColor(requireContext(), R.color.red_color), ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, requireContext())

                return false
            }
        } else if (_miniPdpBinding.rlSizeGLA.visibility == View.VISIBLE && _miniPdpBinding.rlVariationsGLA.visibility == View.VISIBLE) {
            if (_miniPdpBinding.tvSizeGla.text == getString(R.string.select)) {
                _miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            } else if (_miniPdpBinding.tvVariationsGla.text == getString(R.string.select)) {
                _miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            } else if (_miniPdpBinding.tvSoldOutSizeGla.visibility == View.VISIBLE) {

                _miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)


                showCustomToastMessage("Sorry this item is Sold Out", ContextCompat.getColor(requireContext(), R.color.red_color), ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, requireContext())
                return false

            } else if (_miniPdpBinding.tvSoldOutVariationsGla.visibility == View.VISIBLE) {
                _miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)

                showCustomToastMessage("Sorry this item is Sold Out", ContextCompat.getColor(requireContext(), R.color.red_color), ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, requireContext())
                return false


            }
        }

        // Reaching here means validation passed, so every dropdown's error background from an
        // earlier failed attempt is reset.
        _miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        _miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        _miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)

        return true
    }


    /**
     * Function to update the quantity buttons' look for the current quantity
     * @param imb_increase
     * @param tv_quantity
     * @param imb_decrease
     */
    private fun setEnableDisableBGColorForButton(imb_decrease: ImageButton, imb_increase: ImageButton, tv_quantity: TextView) {
        try {
            // Quantity 1 is tested before the maximum, so when the maximum is 1 the decrease
            // button looks disabled and the increase button stays enabled.
            if (tv_quantity.text.toString().toInt() == 1) {
                imb_decrease.alpha = 0.5f
                imb_increase.alpha = 1f
                imb_decrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                imb_increase.setBackgroundResource(0)
            } else if (tv_quantity.text.toString().toInt() == roaMaximumQtyValues) {
                imb_increase.alpha = 0.5f
                imb_decrease.alpha = 1f
                imb_increase.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                imb_decrease.setBackgroundResource(0)
            } else {
                imb_decrease.alpha = 1f
                imb_increase.alpha = 1f
                imb_increase.setBackgroundResource(0)
                imb_decrease.setBackgroundResource(0)
            }
        } catch (e: Exception) {

        }
    }



    /**
     *
     * Function to get quantity calculation
     *
     * @return the new quantity as String
     **/
    private fun quantityCalculation(stockAvailablity: Int, key: String, imb_decrease: ImageButton, imb_increase: ImageButton, tv_quantity: TextView): String {
        var quantity = tv_quantity.text.toString()
        if (key == "increase") {
            val tempQuantity = tv_quantity.text.toString().toInt()
            if (tempQuantity < roaMaximumQtyValues) {
                quantity = (tempQuantity + 1).toString()
                if (quantity == roaMaximumQtyValues.toString()) {
                    imb_increase.alpha = 0.8f
                }
                imb_decrease.alpha = 1f
            } else {
                imb_increase.alpha = 0.8f
            }
        } else {
            val tempQuantity = tv_quantity.text.toString().toInt()
            // The quantity never drops below 1. A decrease at 1 returns "1" unchanged.
            if (tempQuantity > 1) {
                quantity = (tempQuantity - 1).toString()
                imb_increase.alpha = 1f
            }
            if (quantity == "1") {
                makeDisableDecreaseButton(imb_decrease, tv_quantity)
            }
            // Re-enables increase once the quantity is below the stock passed in, which may differ
            // from roaMaximumQtyValues.
            if (quantity.toInt() < stockAvailablity) {
                imb_increase.alpha = 1f
            }
        }
        return quantity
    }




    private fun makeDisableDecreaseButton(imb_decrease: ImageButton, tv_quantity: TextView) {
        imb_decrease.alpha = 0.8f
        tv_quantity.text = "1"
    }

    override fun onImagesSwipeStateChange(isEnableSwipe: Boolean) {
        // Let the parent fragment manage the swipe state
        mLiveTvTabsChangesListener?.onImagesSwipeStateChange(isEnableSwipe)
    }

    override fun onValidationErrorWhenAddToBagLiveTvItem() {
        // Scrolls the list back to the top after a failed add-to-bag validation.
        _binding.rvHomeList.smoothScrollToPosition(0)
    }

}
