package com.dorleza.ui.fragments.pdp

import android.net.Uri
import com.google.gson.Gson
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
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
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file shows part 11 of the class ProductDetailsNewFragment: handling of the content slot,
// coupon, like list and cart responses, plus caching of the content slot and the pre-cart flow.
// Used here, declared in other parts:
//   private fun addPdpVariantDataToDataSet(mProductDetailInformation: ProductDetailInformation)
//   class NextActionsAfterAddToBag (nested in ProductDetailsNewFragment)
class ProductDetailsNewFragment : BaseFragment(),Observer,CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
    CustomViewPdpWarrantyDetails.WarrantySectionListener,CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,CustomViewPdpReviewSection.PdpReviewSectionClickListener,
    CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,CustomViewPdpProductBundle.ProductBundleClickListener,
    PdpProductImageAdapter.PdpProductImageClickListener, ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
    CustomViewPdpVariantDetails.PdpVariantDetailsListener, ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener,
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
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener ,
    ImagePickerSelectionDialog.DialogClickListener,
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener{
    lateinit var _binding: FragmentFpcPdpBinding
    private lateinit var productDetailViewModel: ProductDetailViewModel
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private var viewPortSpaceWidthWithoutMargin: Int = 0
    var link : String? = null
    var mGenericContentSlotResponse: GenericContentSlotResponse? = null
    private var mCouponCodeResponseModel: CouponCodeResponseModel? = null
    private var mProductListInformationRequestForPreCart: ProductListInformationRequest? = null
    private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null
    private var mCartInformationResponse: CartInformationResponse? = null
    private lateinit var homeViewModel : HomeViewModel
    private fun handleContentSlotResponse(contentSlotResponse: GenericContentSlotResponse) {
        // The pre-cart product list is fetched again only when the pre-cart link differs from the
        // one already held. The first response with a link always fetches, and a null link never
        // does.
        if (mGenericContentSlotResponse?.precartSlider?.link != contentSlotResponse.precartSlider?.link) {
            contentSlotResponse.precartSlider?.link?.let { startToCallFPCProductListApi(it) }
        }
        // This must stay after the link comparison above; assigning first would make both links
        // equal and the fetch would never run.
        mGenericContentSlotResponse = contentSlotResponse
        savePDPContentSlotToCaching(mGenericContentSlotResponse)
    }
    private fun savePDPContentSlotToCaching(contentSlotResponse: GenericContentSlotResponse?) {
        try {
            // Gson writes the text "null" when the content slot is null.
            var jsonStringPdpContentSlotData: String = Gson().toJson(contentSlotResponse)
            var pdpContentSlotDataHashMap: HashMap<String, String> = HashMap()
            // Every content slot is stored under this one key, so each new response replaces the
            // previous cached one.
            pdpContentSlotDataHashMap.put(
                ApiUtils.PDP_DATA + "_CONTENT_SLOT_DATA",
                jsonStringPdpContentSlotData
            )
            // The try block covers only the serialization and the launch. The database write runs
            // later on the IO dispatcher, outside it.
            uiScope.launch(Dispatchers.IO) {
                DatabaseHelper.getInstance(context)
                    ?.setCachingData(pdpContentSlotDataHashMap)
            }
        }
        catch (exception : Exception)
        {

        }
    }

    fun startToCallFPCProductListApi(coaMoreProductsLink: String) {
        var queryParameter_CGID = ""
        var queryParameter_FILTERS = ""
        var queryParameter_SORT = ""
        try {
            // The link is parsed as a query string only; the scheme and host are placeholders
            var uri: Uri = Uri.parse("app://shop.example?cgid=$coaMoreProductsLink")
            queryParameter_CGID = uri.getQueryParameter("cgid")?:""
            queryParameter_FILTERS = uri.getQueryParameter("filter")?:""
            queryParameter_SORT = uri.getQueryParameter("sortBy")?:""
        } catch (exception: Exception) {

        }
        // This runs even if parsing failed, with empty strings for any missing parameter, and
        // always asks for page 0.
        callFpcProductListApi(queryParameter_CGID,queryParameter_FILTERS,queryParameter_SORT,0)
    }
    private fun callFpcProductListApi(cgid: String?, filter: String?, sort: String?,pageNumber:Int)
    {
        homeViewModel.callHomePageProductListApi(Request.PRODUCTLISTING_DEALSOF_DAYS,cgid,filter,sort,pageNumber.toLong())
    }
    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse) {
        // The progress dialog is dismissed whatever the status; the snackbar appears only on
        // success.
        Constants.getInstance()?.cancelProgressDialog()
        if(likeListResponse.status)
        {
            showCustomSnackBarMessage(getString(R.string.item_added_to_likelist), R.drawable.iv_wishlist_icon,this,
                _binding.toastAnchorView
            )
        }
    }
    private fun handleCouponCodeResponse(response: CouponCodeResponseModel) {
        // The coupon is stored before the variant data set is rebuilt so that the rebuild can read
        // it. If product details have not arrived yet, the coupon is only stored.
        mCouponCodeResponseModel = response
        mproductDetailsResponse?.productDetailInformation?.let {
            addPdpVariantDataToDataSet(it)
        }
    }
    private fun loadCartInfoApi() {
        val myCartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID,"",context) as String
        productDetailViewModel.callGetCartInfo(myCartId)
    }
    private fun handleGETCartApiResponse(response: CartInformationResponse)
    {
        if(response.error == null)
        {
            // Membership is saved as the text "yes" or "no".
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TJCPLUSUSER,if(response.getCartInformation.customerInfo.isTJCPLUSMember) "yes" else "no",requireContext())
            mCartInformationResponse = response
            // This cast throws if the fragment is not attached to a MainActivity.
            val mainActivity = activity as MainActivity
                mainActivity.updateCartDetailsForHomePageSlot(response.getCartInformation)
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTTOTALPRODUCT,response.getCartInformation.orderSummary.totalProduct,requireContext())
                // The badge count is set before setupBadge so that the badge shows the new total.
                mainActivity.setMCartItemCount(response.getCartInformation.orderSummary.totalProduct.toInt())
                mainActivity.setupBadge()
                // The pre-cart sheet opens only when the pending action is "precart" and it
                // carries at least one product.
                if (mNextActionsAfterAddToBag?.actionType == "precart" && mNextActionsAfterAddToBag?.productList?.isEmpty() == false
                ) {
                    // True when any product in the cart has a stock of exactly 0.
                    var isOutofStock = mCartInformationResponse?.getCartInformation?.products?.filter { it.stock==0L }?.firstOrNull()!=null
                    BottomSheetPreCart(this.requireContext())
                        .show(
                            BottomSheetPreCart.PreCartData(
                                mNextActionsAfterAddToBag?.productList,
                                mNextActionsAfterAddToBag?.currentTotal,
                                mNextActionsAfterAddToBag?.originalTotal,
                                response.getCartInformation.orderSummary.totalProduct.toInt(),
                                (mProductListInformationRequestForPreCart?.productListInformation?.products?.take(10)?:emptyList()),
                                viewPortSpaceWidthWithoutMargin,
                                mNextActionsAfterAddToBag?.isProductBundle,
                                mGenericContentSlotResponse?.precartSlider?.titleHeader?.heading,isOutofStock
                            ), this
                        )
                }
        }
        else
        {
            // On an error the previously held cart is dropped rather than kept.
            mCartInformationResponse = null
        }
        // The pending add-to-bag action is cleared on success and on error alike, so one
        // add-to-bag opens the pre-cart sheet at most once.
        mNextActionsAfterAddToBag = null
    }


}
