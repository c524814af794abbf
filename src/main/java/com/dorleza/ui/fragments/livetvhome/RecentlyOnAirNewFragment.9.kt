package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomsheetProductDetailsBinding
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.livetv.RecentlyMlaValue
import com.dorleza.repository.model.responseModel.livetv.RecentlySizeValue
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.ui.adapter.plp.SortbyAdapter
import com.dorleza.ui.adapter.watchtv.RoaPageDataItem
import com.dorleza.ui.adapter.watchtv.RoaPageDataType
import com.dorleza.ui.adapter.watchtv.RoaProductClickListener
import com.dorleza.ui.adapter.watchtv.RoaSwatchesAdapter
import com.dorleza.ui.adapter.watchtv.VariantColorAdapter
import com.dorleza.ui.customview.BaseCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.livetv.CustomViewRoaPresenterList
import com.dorleza.ui.customview.livetv.CustomViewRoaSortFilter
import com.dorleza.ui.customview.livetv.CustomViewRoaTabs
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.viewmodel.livetvhome.RecentlyOnAirViewModel
import com.dorleza.viewmodel.productlist.ProductListInformationViewmodel
import java.util.Observer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentlyOnAirNewFragment : BaseFragment(), Observer,
    BaseCustomView.BaseCallbackListener,
    CustomViewRoaTabs.RoaTabsClickListener, CustomViewRoaPresenterList.ProgramGuideClickListener,
    RoaProductClickListener,
    RoaSwatchesAdapter.VariantOptionClickListener, VariantColorAdapter.VariantColorClickListener,
    CustomViewRoaSortFilter.RoaSortFilterClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener,
    BaseFragment.CustomToastItemClickListener, SortbyAdapter.SortListItemClickListener {

    private var bottomSheetProductDetailsDialog: BottomSheetDialog? = null
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    internal lateinit var productListViewModel: ProductListInformationViewmodel
    private lateinit var viewModel: RecentlyOnAirViewModel

    internal val roaPageDataList = arrayListOf<RoaPageDataItem>()

    /**
     * The upper limit for the quantity buttons. Both the label and the button states are compared
     * with it.
     */
    internal var roaMaximumQtyValues = 15
    private var isSubscriptionsAdded: Boolean = false
    private var currentSelectedSubscriptionDetails: SubscriptionDetails? = null
    private var addToBagButtonClickedItemPosition: Int = -1

    private fun miniPdpAddToBagClick(miniPdpBinding: BottomsheetProductDetailsBinding,product: Product, selectedItemPositionForVariation : Ref.IntRef,
                                     vaiationGlaData: ArrayList<RecentlyMlaValue?>, selectedItemPositionForSize : Ref.IntRef,
                                     sizeList: ArrayList<RecentlySizeValue?>,clickedItemPosition : Int,view : View){
        // Nothing is added when the quantity is below 1. The label must hold digits only, or
        // toInt() throws.
        if (miniPdpBinding.tvQuantity.text.toString().toInt() >= 1) {
            // The dropdown checks run before the sheet is hidden, so a failed check leaves the
            // sheet open with the error border shown.
            val isSelected = checkSelectTextCheckOnSizeVariants(miniPdpBinding)
            if (isSelected) {
                bottomSheetProductDetailsDialog?.hide()
                var auctionCode = product?.productInfo?.auctionCode ?: ""
                var productSku = product?.productInfo?.sku ?: ""
                // Position 0 is not treated as a pick, so the product's own auction code and SKU
                // are kept. A variation pick wins over a size pick when both are above 0.
                if (selectedItemPositionForVariation.element > 0) {
                    auctionCode = vaiationGlaData?.get(selectedItemPositionForVariation.element)?.autionCode.orEmpty()
                    productSku = vaiationGlaData?.get(selectedItemPositionForVariation.element)?.stokecode.orEmpty()
                } else if (selectedItemPositionForSize.element > 0) {
                    auctionCode = sizeList?.get(selectedItemPositionForSize.element)?.autionCode.orEmpty()
                    productSku = sizeList?.get(selectedItemPositionForSize.element)?.sku.orEmpty()
                }
                itemAddToBag(product,miniPdpBinding.tvQuantity.text.toString().toInt(),clickedItemPosition,auctionCode,productSku)
            }
        }
    }
    private fun redirectToFullScreenView(mMediaListData: MediaListData?) {
        val mBundle = Bundle()
        // The "MediaListData" key must match the one the full-screen media dialog reads.
        mBundle.putParcelable("MediaListData", mMediaListData)
        findNavController().navigate(
            R.id.action_liveFragment_to_DialogFragmentFullScreenMediaView,mBundle)
    }

    /**
     * Checking Size Variants
     */
    private fun checkSelectTextCheckOnSizeVariants(miniPdpBinding: BottomsheetProductDetailsBinding): Boolean {
        // The MLA size row is checked first. The GLA rows are checked only when both the size and
        // variation rows are visible, so a lone visible GLA row is never checked.
        if (miniPdpBinding.rlSizeMLA.visibility == View.VISIBLE ) {
            // Unselected dropdowns are checked before sold-out ones, so the sold-out toast shows
            // only after every dropdown has a choice.
            if (miniPdpBinding.tvSizeMla.text == getString(R.string.select)) {
                miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            }
            if (miniPdpBinding.tvSoldOutSizeMla.visibility == View.VISIBLE) {
                miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.error_dropdown)
                showCustomToastMessage(
                    "Sorry this item is Sold Out",
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
                return false
            }
        } else if ((miniPdpBinding.rlSizeGLA.visibility == View.VISIBLE) && (miniPdpBinding.rlVariationsGLA.visibility == View.VISIBLE)) {
            if ((miniPdpBinding.tvSizeGla.text == getString(R.string.select))) {
                miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            }
            if ((miniPdpBinding.tvVariationsGla.text == getString(R.string.select))) {
                miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
                return false
            }
            if (miniPdpBinding.tvSoldOutSizeGla.visibility == View.VISIBLE) {
                miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.error_dropdown)
                showCustomToastMessage(
                    "Sorry this item is Sold Out",
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
                return false
            }
            if (miniPdpBinding.tvSoldOutVariationsGla.visibility == View.VISIBLE) {
                miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.error_dropdown)
                showCustomToastMessage(
                    "Sorry this item is Sold Out",
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
                return false
            }
        }
        // On success all three borders are reset, clearing any error border left by an earlier
        // failed attempt.
        miniPdpBinding.llSizeMLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.llSizeGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        miniPdpBinding.llVariationGLA.setBackgroundResource(R.drawable.spinner_border_white_bg)
        return true
    }

    private fun setEnableDisableBGColorForButton(
        imbDecrease: ImageButton,
        imbIncrease: ImageButton,
        tvQuantity: TextView
    ) {
        // Text that is not a number throws here, and the buttons are then left as they were.
        try {
            // Quantity 1 is checked before the maximum, so if the maximum were 1 only the decrease
            // button would look disabled.
            if (tvQuantity.text.toString().toInt() == 1) {
                imbDecrease.alpha = 0.5f
                imbIncrease.alpha = 1f
                imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                imbIncrease.setBackgroundResource(0)
            } else if (tvQuantity.text.toString().toInt() == roaMaximumQtyValues) {
                imbIncrease.alpha = 0.5f
                imbDecrease.alpha = 1f
                imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                imbDecrease.setBackgroundResource(0)
            } else {
                imbDecrease.alpha = 1f
                imbIncrease.alpha = 1f
                imbIncrease.setBackgroundResource(0)
                imbDecrease.setBackgroundResource(0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the new quantity text and leaves setting the label to the caller, except that a
     * decrease to 1 writes "1" straight away. Any key other than "increase" is a decrease.
     */
    private fun quantityCalculation(stockAvailablity: Int,  key:String, imbDecrease: ImageButton, imbIncrease: ImageButton, tvQuantity: TextView):String {
        var quantityData = tvQuantity.text.toString()
        if (key.equals("increase")) {
            val quantityNewData = tvQuantity.text.toString().toInt()
            // With the default cap of 15, a quantity of 14 becomes "15" and the increase button is
            // dimmed. At 15 the value stays the same.
            if (quantityNewData < roaMaximumQtyValues) {
                quantityData = (quantityNewData + 1).toString()
                if (((quantityNewData + 1)) == roaMaximumQtyValues) {
                    imbIncrease.alpha = 0.8f
                }
                imbDecrease.alpha = 1.0f
            }else{
                imbIncrease.alpha = 0.8f
            }
        } else {
            val quantityNewData = tvQuantity.text.toString().toInt()
            if (quantityNewData > 1) {
                quantityData = (quantityNewData - 1).toString()
                imbIncrease.alpha = 1.0f
            }
            if (quantityData == "1") {
                makeDisableDecreaseButton(imbDecrease,tvQuantity)
            }
            // Stock is used only when decreasing: the increase button is brightened again once the
            // quantity is below the available stock.
            if (quantityData.toInt() < stockAvailablity) {
                imbIncrease.alpha = 1.0f
            }
        }
        return quantityData
    }

    private fun makeDisableDecreaseButton(imbDecrease: ImageButton,tvQuantity: TextView) {
        imbDecrease.alpha = 0.8f
        tvQuantity.text = "1"
    }

    /**
     * The first cached row whose type matches is replaced, and every other row is kept.
     */
    private fun saveRoaCachingDataToDb(dataType:String,dataValue:String) {
        // This holds the Context passed to the database helpers, not a token.
        val authToken = requireContext()
        // The database work runs on IO. Because the scope is built on job, cancelling that job
        // also cancels this work.
        uiScope.launch(Dispatchers.IO) {
            val roaCachingDataList = Constants.instance?.getTabsDataFromDb(authToken)
            var isDataInTheDb = false
            var roaCachingDataId = -1
            roaCachingDataList?.let {
                for(item in roaCachingDataList){
                    if(item.roaDataType?.equals(dataType) == true){
                        isDataInTheDb = true
                        roaCachingDataId = item.id
                        break
                    }
                }
            }
            var roaCachingData = RoaCachingData()
            // The old row is deleted and a new one is inserted with the same id, so the entry
            // keeps its id when its data changes.
            if (isDataInTheDb){ //means data already there in db so first delete old entry then add insert data
                Constants.instance?.deleteRoaCachingData(authToken,roaCachingDataId)
                roaCachingData.id = roaCachingDataId
                roaCachingData.roaDataType = dataType
                roaCachingData.roaData = dataValue
                Constants.instance?.insertRoaDataToTabs(authToken,roaCachingData)
            }else{//just insert data
                roaCachingData.roaDataType = dataType
                roaCachingData.roaData = dataValue
                Constants.instance?.insertRoaDataToTabs(authToken,roaCachingData)
            }
        }
    }


    override fun onVariantSwatchesItemClick(
        variantItemPostion: Int,
        item: Size,
        pItem: Product,
        productItemPosition: Int
    ) {
        LogDebugUtils.logDebug("RecentlyNewFragment", "onVariantSwatchesItemClick")
        // Opens the mini PDP for the product at its list position rather than acting on the swatch
        // straight away.
        showBottomSheetProductMiniPdp(productItemPosition, pItem)
    }

    override fun onVariantColorItemClick(position: Int, item: Size) {
        productListViewModel.callProductDetailInformationApi(item.sku)
    }

    private fun itemAddToBag(selectedProductItem: Product,selectedItemQuantify:Int,clickedItemPosition:Int,auctionCode:String,productSku:String) {
        // The clicked position is kept so it can be used later for this item.
        addToBagButtonClickedItemPosition = clickedItemPosition
        val budgetpay = selectedProductItem?.productInfo?.budgetPay?.count
        val isBudget = selectedProductItem?.productInfo?.budgetPay?.status ?: false
        val isOriginalProduct = selectedProductItem?.productInfo?.isOriginalProduct ?: false
        val isWarrantyEligible = selectedProductItem?.productInfo?.isWarrantyEligible ?: false
        val isWarrantySelected = selectedProductItem?.productInfo?.warrantyInfo?.isWarrantySelected ?: false
        // The SKUs are joined with commas and no trailing comma. For example, SKUs A1 and A2 give
        // "A1,A2". With no size variants the string stays "".
        var sizeSwatchSKUs = ""
        val sizeVariantsWithoutBuyAll = selectedProductItem?.productInfo?.fetchSizeVariantsWithoutBuyAll()
        sizeVariantsWithoutBuyAll?.let {
            for (item in sizeVariantsWithoutBuyAll) {
                if (sizeSwatchSKUs == "") {
                    sizeSwatchSKUs = item.sku.toString()
                } else {
                    sizeSwatchSKUs = sizeSwatchSKUs + "," + item.sku
                }
            }
        }
        val warrantyDurationPeriod = selectedProductItem?.productInfo?.warrantyInfo?.warrantyDuration?.toLong() ?: 0L
        val linkedProductSku = selectedProductItem?.productInfo?.warrantyInfo?.linkedWarrantyProduct ?: ""
        val warrantyQty = selectedProductItem?.productInfo?.warrantyInfo?.warrantyQty?.toLong() ?: 0L
        val unitPrice = selectedProductItem?.productInfo?.warrantyInfo?.warrantyUnitPrice ?: 0.0

        var positionType = checkExistingItemPosition(RoaPageDataType.ROA_TABS)
        var tabsPopupTypeValue : Int? = null
        if(positionType == -1) {
            //means tabs data not there in the list
        }else{
            tabsPopupTypeValue = roaPageDataList.get(positionType).roaTabsData?.selectedItemPosition
        }

        // The request is sent only when there is no tabs entry or the selected tab is not position
        // 1. Otherwise nothing is sent, but the subscription below is still cleared.
        if ((positionType==-1)||(tabsPopupTypeValue != 1)) {
            Constants.instance?.showProgressDialog(activity,activity?.resources?.getString(R.string.progressmsg))
            viewModel.callBitnowApi(
                auctionCode,
                "tjc",
                budgetpay,
                isBudget,
                isOriginalProduct,
                isWarrantyEligible,
                isWarrantySelected,
                productSku,
                selectedItemQuantify.toLong(),
                warrantyDurationPeriod,
                linkedProductSku,
                warrantyQty,
                unitPrice,
                requireContext(),
                false, sizeSwatchSKUs,currentSelectedSubscriptionDetails
            )
        }

        // A subscription selection is used for one add-to-bag only. This flag records whether one
        // was attached before it is cleared.
        isSubscriptionsAdded = currentSelectedSubscriptionDetails!=null
        currentSelectedSubscriptionDetails=null
    }


    override fun onRoaSortingItemClick() {
        showSoryByBottomSheet()
    }
}
