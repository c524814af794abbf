package com.dorleza.ui.fragments.pdp

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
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
import com.dorleza.utils.FirebaseEvents
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener{

    // Upper bound for the quantity stepper. It is 0 until set, which matches no valid quantity, so
    // at 0 only the quantity-1 rule disables a button.
    private var pdpMaximumQtyForAddToCart: Int = 0
    private var trace: Trace? = null
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null
    // This is the product key. It is used for the detail, coupon and cache lookups, and as the SKU
    // for the wishlist call.
    var link: String? = null
    // These are the rows shown by pdpPageDataAdapter. loadInitialApis checks them for a PDP_HEADER
    // row to decide whether to fetch.
    val pdpPageData = ArrayList<PdpPageDataItem>()
    private lateinit var productDetailViewModel: ProductDetailViewModel

    private lateinit var _binding: FragmentFpcPdpBinding

    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private lateinit var uiScope: CoroutineScope

    private fun setEnableDisableBGColorForButton() {
        try {
            // A non-numeric quantity makes toInt throw, and the empty catch then leaves both
            // buttons as they were.
            if (_binding.tvQuantity.text.toString().toInt() == 1) {
                _binding.imbDecrease.alpha = 0.5f
                _binding.imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
                // The quantity-1 branch is checked first, so a maximum of 1 is handled here; the
                // equals-maximum branch below is never reached for it.
                if (pdpMaximumQtyForAddToCart == 1) {
                    _binding.imbIncrease.alpha = 0.5f
                    _binding.imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                } else {
                    _binding.imbIncrease.setBackgroundResource(0)
                    _binding.imbIncrease.alpha = 1.0f
                }
            } else if (_binding.tvQuantity.text.toString()
                    .toInt() == pdpMaximumQtyForAddToCart
            ) {
                _binding.imbIncrease.alpha = 0.5f
                _binding.imbDecrease.alpha = 1.0f
                _binding.imbIncrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_right)
                _binding.imbDecrease.setBackgroundResource(0)
            } else {
                _binding.imbDecrease.alpha = 1.0f
                _binding.imbIncrease.alpha = 1.0f
                _binding.imbIncrease.setBackgroundResource(0)
                _binding.imbDecrease.setBackgroundResource(0)
            }
        } catch (e: Exception) {
        }
    }

    private fun setInitialUiSetup() {
        setMenuenable(false)
        setHeaderTitle("")
        showLogo(false)
        showMenu(false)
        setBackenable(true)
        setCloseenable(false)
        (activity as MainActivity).setPdpHeaderMainVisibility(true)

        (activity as MainActivity).activityBinding.toolbarMain.ivWishlist.setOnClickListener{
            link?.let {
                // An empty link is treated like a missing one, so the like-list API is only called
                // with a non-empty value.
                if(it == ""){
                    null
                }else{
                    it
                }
            }?.let { skuId ->
                callProductLikeListApi(skuId)
            }
        }
        (activity as MainActivity).activityBinding.toolbarMain.ivShare.setOnClickListener {
            // Sharing needs the product link, so taps are ignored until the details response holds
            // one. Errors from starting the chooser are swallowed.
            mproductDetailsResponse?.productDetailInformation?.productInfo?.link?.let { urlLink ->
                try{
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, urlLink)
                    sendIntent.type = "text/plain"
                    startActivity(Intent.createChooser(sendIntent, "Share"))
                }catch (e: Exception){
                }
            }
        }
    }

    private fun initilizeFirebaseAnalytics() {
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic,
            "PDP-$link",
            "ProductDetailFragment",
            (activity as MainActivity).APP_UI_VERSION
        )
        // Starts only if a trace was assigned. It stays null otherwise.
        trace?.start()
    }

    private fun loadInitialApis() {
        val pdpHeader = pdpPageData.filter { pdpPageDataItem ->
            pdpPageDataItem.pageDataType == PdpPageDataType.PDP_HEADER
        }.firstOrNull()

        // A header item already in pdpPageData means the page was built before, so the adapter is
        // refilled from it and nothing is fetched again.
        if(pdpHeader == null){
            showShimmerEffect()
            // On a null link, toString() sends the literal text "null" to these calls.
            productDetailViewModel.callProductDetailInformationApi(link.toString())
            productDetailViewModel.callCouponCodeDataApi(link.toString())
            productDetailViewModel.callContentSlotApi("mobile-app-pdp/global")
            // The cache read runs alongside the network calls, and either may publish to the view
            // model first.
            startToLoadProductInformationCachingData()
        }else{
            hideShimmerEffect()
            pdpPageDataAdapter?.updateData(pdpPageData)
        }
    }

    // Each cached part is applied on its own, and a null cache does nothing.
    private fun updateProductDetailsFromCache(localCachingData: LocalCachingData?, lifecycleOwner: LifecycleOwner) {
        if (localCachingData == null){
            return
        }
        try {
            localCachingData.productDetailInformationResponse?.let {
                // Only cached responses stored with code 200 are pushed to the live data.
                if (it.response?.code == 200) {
                    productDetailViewModel.setProductDetailsResponseToLiveData(it)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        // This has its own try, so a failure with the product details above does not skip the
        // recently viewed data.
        try {
            localCachingData.recentlyViewedProductResponse?.let {
                productDetailViewModel.setRecentlyVisitedProductApiCachedResponse(it)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun startToLoadProductInformationCachingData() {
        // The database is read on the IO dispatcher, and its result is applied back on Main.
        uiScope.launch(Dispatchers.IO){
            // The cache key is ApiUtils.PDP_DATA, then "_", then link. A null helper gives a null
            // result, which updateProductDetailsFromCache ignores.
            val localCMSPDP = DatabaseHelper.getInstance(context)?.fetchProductDetailsAndRecntlyViewedDataForPDP(ApiUtils.PDP_DATA + "_" + link)
            withContext(Dispatchers.Main){
                updateProductDetailsFromCache(localCMSPDP, this@ProductDetailsNewFragment)
            }
        }
    }

    private fun setPDPHeaderToolbarData() {
        // These defaults are sent to the toolbar when the product or review data has not arrived
        // yet.
        var pdpHeaderTitle = ""
        var pdpHeaderPrice = ""
        var savedPercentage = ""
        var reviewRating = 0.0f
        mproductDetailsResponse?.productDetailInformation?.productInfo?.let { productInfo ->
            pdpHeaderTitle = productInfo.name ?: ""
            pdpHeaderPrice = productInfo.price?.current ?: ""
            // A saved percentage of 25 becomes "25 Off". A missing sale gives an empty string.
            savedPercentage = productInfo.price?.sale?.savedPercentage?.toString()?.let { savedPercentage ->
                "${savedPercentage} Off"
            } ?: ""
        }
        mYotpoReviewListingResponse?.response?.bottomline?.average_score?.let {
            try{
                // The score is rounded to one decimal, for example 4.26 becomes "4.3" and then
                // 4.3f. If the conversion fails, the rating stays 0.0.
                reviewRating = String.format("%.1f", it).toFloat()
            }catch (e: Exception){
            }

        }

        (activity as MainActivity).setPdpToolbarHeaderData(
            pdpHeaderTitle, reviewRating, pdpHeaderPrice, savedPercentage
        )
    }

}
