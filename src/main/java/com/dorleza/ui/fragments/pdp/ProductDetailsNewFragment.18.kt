package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.cart.JewellaryBoxRequest
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.plp.Product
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
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEvent
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEventListener
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observer

/**
 * Hosts the product details screen and receives the callbacks of its header, variant, review,
 * warranty, packaging, slider and bottom-sheet views. Observer here is java.util.Observer.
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
    BaseFragment.CustomToastItemClickListener, BottomSheetMiniPdpView.MiniPdpViewClickListener,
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

    // Set just before each product detail call, with the requested sku and a source tag ("minipdp"
    // or "minipdp-initilize"), so the response can be told apart by what triggered it.
    private var mOtherPDPApiCallingData: OtherPDPApiCallingData? = null
    // Holds the source, slider type, sku, masterId and position of a slider add-to-bag. It is set
    // before the request is sent, so it is already in place when the response arrives.
    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null
    private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null

    companion object {
        private const val PRODUCT_ADD_TO_BAG_SOURCE_MAIN_PRODUCT = "mainproduct"
        private const val PRODUCT_ADD_TO_BAG_SOURCE_CTA_BUTTON_CHANGED = "ctachange"
    }

    // Picks the action by comparing the CTA's visible text with the string resources, so the
    // button text must match them exactly. Text that matches none, or an item without productInfo,
    // does nothing.
    override fun onProductItemCTAClick(position: Int, item: Product, currentTextOnCta: String, sliderType: String) {
        item.productInfo?.let { productInfo ->
            if (currentTextOnCta == getString(R.string.add_to_bag)) {
                // A missing qty counts as 0, so the item is treated as sold out and no request is
                // built.
                if ((item.productInfo?.qty ?: 0L) <= 0L) {
                    showCustomToastMessageUI("error", getString(R.string.this_item_sold_out))
                    return
                }
                mNextActionsAfterAddToBag = NextActionsAfterAddToBag(
                    PRODUCT_ADD_TO_BAG_SOURCE_CTA_BUTTON_CHANGED,
                    sliderType,
                    item.productInfo?.sku ?: "", item.productInfo?.masterId, position
                )
                // Slider adds always send one unit, with no warranty, subscription or jewellery
                // box.
                createAddToBagApiRequest(productInfo.sku, productInfo, 1, false, 0, null, null)
            } else if (currentTextOnCta == getString(R.string.choose_options)) {
                // Without a network the tap is ignored, with no progress dialog and no message.
                if (Network.isNetworkAvailable(requireContext())) {
                    Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                    mOtherPDPApiCallingData = OtherPDPApiCallingData(productInfo.sku, "minipdp-initilize", sliderType)
                    productDetailViewModel.callProductDetailInformationApi(productInfo.sku)
                }
            } else if (currentTextOnCta == getString(R.string.go_to_bag)) {
                redirectToShoppingBagScreen()
            }
        }
    }

    // Passes the keyboard state straight to the mini product sheet's bottom CTA. It has an effect
    // only while such a sheet is held.
    private fun checkKeybordVisible() {
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        mBottomSheetMiniPdpView?.setBottomCTAVisibility(true)
                    }
                    else {
                        mBottomSheetMiniPdpView?.setBottomCTAVisibility(false)
                    }
                }
            })
    }

    private fun callProductLikeListApi(skuId: String) {
        // A logged-out user is sent to the login screen first
        if (StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String == "") {
            findNavController().navigate(R.id.loginFragment)
        } else {
            if (Network.isNetworkAvailable(requireContext())) {
                Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                productDetailViewModel.likeProduct(skuId)
            }
        }
    }

    // Builds every bag line for one add and sends them in a single call: the product line, then a
    // jewellery box line if a box request is given, then a warranty line if the product is
    // warranty eligible. A null productinfo sends nothing.
    private fun createAddToBagApiRequest(
        productSKU: String?, productinfo: ProductInfo?, quantity: Int,
        isWarrantySelected: Boolean ,warrantyQty: Int,subscriptionDetails: SubscriptionDetails?,
        mJewellaryBoxRequest: JewellaryBoxRequest?
    ) {
        productinfo?.let { productInfo ->
            val mAdToCartRequestModelList = ArrayList<AddtoCartRequestModel>()
            mAdToCartRequestModelList.add(
                AddtoCartRequestModel(
                    type = 0,
                    linkedWarranty = false,
                    isSizeAdded = true,
                    isWarrantyEligible = productInfo.isWarrantyEligible ?: false,
                    isWarrantySelected = isWarrantySelected,
                    productSku = productSKU,
                    quantity = quantity,
                    warrantyPeriod = 0,
                    linkedproductSku = "",
                    warrantyQty = warrantyQty,
                    warrantyUnitPrice = productInfo.warrantyInfo?.warrantyUnitPrice ?: 0.0,
                    centrixQty = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                    centrixUnitPrice = CryptLib.encryptPlainTextWithRandomIV("0"),
                    subscriptionDetails = subscriptionDetails,
                    transformationValue = null,
                    isTransformation = false,
                    jewellaryBoxRequest = mJewellaryBoxRequest,
                    isJewellaryBox = false,
                    pidJbid = null
                )
            )
            // The jewellery box is added to the bag as its own line
            mJewellaryBoxRequest?.let {
                // The box line uses the box pid as its sku and nests a new JewellaryBoxRequest
                // with the flag true. The product line keeps the request exactly as passed in.
                mAdToCartRequestModelList.add(
                    AddtoCartRequestModel(
                        type = 0,
                        linkedWarranty = false,
                        isSizeAdded = true,
                        isWarrantyEligible = productInfo.isWarrantyEligible ?: false,
                        isWarrantySelected = false,
                        productSku = mJewellaryBoxRequest.jewelryBoxPid,
                        quantity = 1,
                        warrantyPeriod = 0,
                        linkedproductSku = "",
                        warrantyQty = warrantyQty,
                        warrantyUnitPrice = productInfo.warrantyInfo?.warrantyUnitPrice ?: 0.0,
                        centrixQty = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        centrixUnitPrice = CryptLib.encryptPlainTextWithRandomIV("0"),
                        subscriptionDetails = subscriptionDetails,
                        jewellaryBoxRequest = JewellaryBoxRequest(
                            it.pid, it.jewelryBoxPid, true
                        ),
                        transformationValue = null,
                        isTransformation = false,
                        isJewellaryBox = false,
                        pidJbid = null
                    )
                )
            }
            // The warranty line is added whenever the product is eligible, even if no warranty was
            // chosen. isWarrantySelected carries the choice, and linkedproductSku ties it to the
            // product line. Its encrypted unit price is built from warrantyQty.
            if (productInfo.isWarrantyEligible == true) {
                mAdToCartRequestModelList.add(
                    AddtoCartRequestModel(
                        type = 0,
                        linkedWarranty = false,
                        isSizeAdded = false,
                        isWarrantyEligible = productInfo.isWarrantyEligible ?: false,
                        isWarrantySelected = isWarrantySelected,
                        productSku = productInfo.warrantyInfo?.linkedWarrantyProduct ?: "",
                        quantity = quantity,
                        warrantyPeriod = productInfo.warrantyInfo?.warrantyDuration
                            ?: 0,
                        warrantyQty = warrantyQty,
                        warrantyUnitPrice = productInfo.warrantyInfo?.warrantyUnitPrice
                            ?: 0.0,
                        linkedproductSku = productSKU,
                        centrixQty = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        centrixUnitPrice = CryptLib.encryptPlainTextWithRandomIV(
                            warrantyQty.toString()
                        ),
                        subscriptionDetails = null,
                        jewellaryBoxRequest = null,
                        transformationValue = null,
                        isTransformation = false,
                        isJewellaryBox = false,
                        pidJbid = null
                    )
                )
            }
            callAddToBagApi(mAdToCartRequestModelList)
        }
    }

   // Without a network the request is dropped with no message. The progress dialog is shown only
   // when a call is made.
   private fun callAddToBagApi(addtoCartRequestModel: List<AddtoCartRequestModel>) {
        if (Network.isNetworkAvailable(requireContext())) {
            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            productDetailViewModel.callAddToBagApi(addtoCartRequestModel)
        }
    }

    override fun onSelectTermsAndConditions() {
        val bundle = Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(
            ApiUtils.STATIC_LINK_TITLE,
            requireContext().resources.getString(R.string.termsandconditions)
        )
        // navigate throws IllegalArgumentException when the destination cannot be reached from the
        // current one, for example on a repeated tap after leaving this screen. Catching it turns
        // that into a no-op instead of a crash.
        try {
            findNavController().navigate(R.id.webview, bundle)
        } catch (e: IllegalArgumentException) {
            // Handle all IllegalArgumentException thrown by Navigation Component
        }
    }

    override fun onSearchItemClick(position: Int, item: String) {
        // These keys open the product list as a popular search for the tapped term.
        val bundle = Bundle()
        bundle.putBoolean("isFromSearch", true)
        bundle.putString("searchKey", item)
        bundle.putString("fromScreen", "search")
        bundle.putBoolean("isSearchByPopular", true)

        try {
            findNavController().navigate(
                R.id.productListPageFragment,
                bundle
            )
        } catch (e: IllegalArgumentException) {
        }
    }

    // Navigates only if the current destination defines the action. Otherwise, or with no current
    // destination, nothing happens.
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run {
            navigate(direction)
        }
    }

    override fun showCustomToastMessageUI(toastType: String,message:String) {
        // Only the "error" type shows anything, and always in red with the like-list-removed icon.
        // Other types are ignored.
        if(toastType.equals("error")){
            showCustomToastMessage(message,ContextCompat.getColor(requireContext(),R.color.red_color), ContextCompat.getColor(requireContext(),R.color.like_list_remove_bg),
                R.drawable.ic_like_list_removed,requireContext())
        }
    }

    override fun callPDPApiForMoreDetails(sku: String, shouldWeNeedToUpdateMainPDPUI: Boolean,) {
        if (Network.isNetworkAvailable(requireContext())) {
            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            // shouldWeNeedToUpdateUI records whether the main product screen should also refresh
            // from this response.
            mOtherPDPApiCallingData = OtherPDPApiCallingData(sku,"minipdp", shouldWeNeedToUpdateUI = shouldWeNeedToUpdateMainPDPUI)
            productDetailViewModel.callProductDetailInformationApi(sku)
        }
    }

    override fun callAddToBagForBottomseetPopup(productSku: String, mainProductInfo: ProductInfo,
                                                currentSelectedProductInfo: ProductInfo, quantity: Int,sliderType:String) {
        // "mainproduct" sends the add through the main product path using the selected product.
        // Every other slider type is recorded for the follow-up and added from here.
        if(sliderType.equals(PRODUCT_ADD_TO_BAG_SOURCE_MAIN_PRODUCT)) {
            callMainProductAddToBag(currentSelectedProductInfo)
        } else {
            // Position is not passed, so the value held for it is whatever the constructor gives
            // when it is omitted.
            mNextActionsAfterAddToBag = NextActionsAfterAddToBag(
                PRODUCT_ADD_TO_BAG_SOURCE_CTA_BUTTON_CHANGED,
                sliderType,
                mainProductInfo.sku, mainProductInfo.masterId
            )
            // The bag line uses productSku, while warranty eligibility and price come from
            // mainProductInfo.
            createAddToBagApiRequest(productSku, mainProductInfo, quantity,false,0,null,null)
        }
    }

    override fun onJewllaryBoxViewDetails(sku: String) {
        redirectToPDPScreen(sku)
    }

    // Rebuilds the image list for the full-screen viewer and marks only the tapped index as
    // selected. For example, position 2 among four images selects the third. A position outside
    // the list selects none.
    override fun onProductImageClick(position: Int, item: String, imageList: List<String>) {
        val productMediaListMap:MutableList<MediaListItem> = ArrayList()
        var parsedCounter = 0
        for (media in imageList) {
            val isImageSelected = parsedCounter == position
            parsedCounter++
            productMediaListMap.add(MediaListItem("image", media, isImageSelected))
        }
        val mediaListData = MediaListData(productMediaListMap)
        redirectToFullScreenView(mediaListData)
    }

    private fun redirectToShoppingBagScreen() {
        findNavController().navigate(R.id.shoppingBagFragment)
    }


}
