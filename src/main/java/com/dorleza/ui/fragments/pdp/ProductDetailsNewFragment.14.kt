package com.dorleza.ui.fragments.pdp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.pdp.BudgetPay
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.sqldatabase.DatabaseHelper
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
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
        CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener, CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
        CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener, CustomViewPdpEbc.EBCClickListener,
        CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
        CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener, ImagePickerSelectionDialog.DialogClickListener,
        BottomSheetPdpWriteReview.ReviewRatingSubmitListener {


    private lateinit var productDetailViewModel: ProductDetailViewModel
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    val pdpPageData = ArrayList<PdpPageDataItem>()
    private var pdpPageDataAdapter: PdpPageDataAdapter? = null
    private var link: String? = null
    private var viewPortSpaceWidthWithoutMargin = 0
    private var mproductDetailsResponse: ProductDetailInformationResponse? = null

    // Bottomsheet
    private var mBottomSheetPdpViewSimilarSlider: BottomSheetPdpViewSimilarSlider? = null

    private var mPDPRecommendationModelViewSimilarResponse: PDPRecommendationModel? = null

    private val job: CompletableJob = Job()
    val recentlyViewedList = ArrayList<String>()
    private var yotpoKey: String = ""

    private fun afterAddingBMPLUpdateProductBundleItemPosition() {
        // The bundle is moved only when it is already in the listing. Otherwise pdpPageData is
        // left unchanged.
        val mExcingProductBundlePdpPageData = checkedItemExactPosition(PdpPageDataType.PDP_PRODUCT_BUNDLE)
        if (mExcingProductBundlePdpPageData.isViewExistOnListing) {
            // Get Product Bundle Data
            val mProductBundlePdpPageDataItem = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }.firstOrNull()

            // Remove existing product bundle view
            val listToUpdate = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }
            pdpPageData.removeAll(listToUpdate)

            val trustBuilder = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_TRUST_BUILDER }.firstOrNull()

            // Every bundle item was removed above, but only the first one is put back. When no
            // trust builder is present, the bundle stays out of the list.
            if (trustBuilder != null && mProductBundlePdpPageDataItem != null) {
                // Put the bundle right after the trust builder
                val bundlePos = pdpPageData.indexOf(trustBuilder) + 1
                LogDebugUtils.logDebug("bundlePos=", "$bundlePos")
                pdpPageData.add(bundlePos, mProductBundlePdpPageDataItem)
            }
        }
    }

    private fun handleProductDetailsResponse(_productDetailsResponse: ProductDetailInformationResponse) {
        logViewItem(
                _productDetailsResponse.productDetailInformation.productInfo.sku,
                _productDetailsResponse.productDetailInformation.productInfo.price?.current
        )
        // Save ProductDetail Information to cache
        saveProductDetailsInformationToCaching(_productDetailsResponse)

        setProductDetailsData(_productDetailsResponse)

        // BMPL data is handled only when the product also has colours or valid sizes. If it has
        // both, the variants are fetched through the recommendation API. If it has only one, BMPL
        // is added straight away with no variant products.
        if (_productDetailsResponse.productDetailInformation.productInfo.buyMorePayLess.isNullOrEmpty().not() &&
                ((_productDetailsResponse.productDetailInformation.productInfo.colors.isNullOrEmpty().not()) || _productDetailsResponse.productDetailInformation.productInfo.fetchValidSizeList().isNotEmpty())) {//If product has Size or Color variant
            if (_productDetailsResponse.productDetailInformation.productInfo.colors.isNullOrEmpty().not()
                    && _productDetailsResponse.productDetailInformation.productInfo.fetchValidSizeList().isNotEmpty()
            ) {//If product has Size and Color variant
                val skuList = ArrayList<String>()
                _productDetailsResponse.productDetailInformation.productInfo.colors?.forEach {
                    // Null or empty product ids are skipped, so the !! on the next line cannot
                    // fail. If every id is skipped, no request is made.
                    if ((it.product_id?.length ?: 0) > 0) {
                        skuList.add(it.product_id!!)
                    }
                }
                if (skuList.isNotEmpty()) {
                    //API to get BMPL
                    productDetailViewModel.callPDPRecommendation(
                            skuMasterId = null,
                            skuSimpleIdList = skuList,
                            pageType = "bmplvariants"
                    )
                }
            } else {//If BMPL with only a Color or only a Size variant
                // This check reads the stored mproductDetailsResponse, not the parameter. When
                // that field is null, the let below does not run and nothing is added. It also
                // skips live TV auctions.
                if ((mproductDetailsResponse != null && mproductDetailsResponse?.productDetailInformation != null && mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true).not()) {
                    mproductDetailsResponse?.productDetailInformation?.let {
                        // No variants are passed here
                        val oneSizeVariantItemProduct = ArrayList<Product>().apply { }
                        addPdpBuyMorePayLessDataToDataSet(
                                it,
                                colorAndSizesVariants = oneSizeVariantItemProduct)
                        // Reposition the product bundle after adding BMPL
                        afterAddingBMPLUpdateProductBundleItemPosition()
                        // The adapter is refreshed once, after both the BMPL insert and the bundle
                        // move, so it receives the final order.
                        pdpPageDataAdapter?.updateData(pdpPageData)
                    }
                }
            }
        }

        if (_productDetailsResponse.productDetailInformation.productInfo.bundle?.products.isNullOrEmpty().not()) {
            // A bundle with only one product, or any live TV auction, makes no variant request.
            if ((_productDetailsResponse.productDetailInformation.productInfo.bundle?.products?.size ?: 0) > 1 &&
                    _productDetailsResponse.productDetailInformation.isLiveTvAuction != true) {//If product has more than one bundle product
                val skuList = ArrayList<String>()
                _productDetailsResponse.productDetailInformation.productInfo.bundle?.products?.forEach {
                    if ((it.sku?.length ?: 0) > 0) {
                        skuList.add(it.sku!!)
                    }
                }
                if (skuList.isNotEmpty()) {
                    //API to get bundle variants
                    productDetailViewModel.callPDPRecommendation(
                            skuMasterId = null,
                            skuSimpleIdList = skuList,
                            pageType = "bundlevariants"
                    )
                }
            }
        }
        //Get Recently Viewed product details
        //remove current masterId
        val recentlyViewedMasterIdList = recentlyViewedList.filter {
            // The comparison is against the product sku, so the page never recommends the product
            // already on screen.
            it != _productDetailsResponse.productDetailInformation.productInfo.sku
        }.take(10).asReversed()
        if (recentlyViewedMasterIdList.isNotEmpty()) {
            //API to get Recently View Product details
            productDetailViewModel.callPDPRecommendation(
                    skuMasterId = null,
                    skuSimpleIdList = recentlyViewedMasterIdList,
                    pageType = "recentlyviewed"
            )
        }
    }

    private fun callYotpoAndYouMayAlsoLikeApi(masterId: String) {
        // Make Yotpo API calls
        reviewRatingViewModel.fetchYotpoReviewList(
                masterId,
                page = 1,
                sortBy = "date",
                sortDirection = -1,
                appKey = yotpoKey
        )

        // API Call to get You may also like products
        productDetailViewModel.callPDPRecommendation(
                skuMasterId = masterId,
                skuSimpleIdList = null,
                pageType = "recommendation"
        )
    }

    private fun saveProductDetailsInformationToCaching(
            _productDetailsResponse: ProductDetailInformationResponse?
    ) {
        // Any failure while building the cache entry is swallowed, so the page still renders
        // without caching.
        try {
            val gson = Gson()
            val cacheRes = gson.toJson(_productDetailsResponse)
            val cacheKv = hashMapOf<String, String>()
            // masterId stays empty for live TV auctions or when the sku is missing. The cache
            // entry is still written in that case.
            var masterId = ""

            if (_productDetailsResponse?.productDetailInformation?.isLiveTvAuction != true) {
                _productDetailsResponse?.productDetailInformation?.productInfo?.sku?.let {
                    masterId = it
                }
            }
            // The key embeds link through a string template, so a null link produces a key ending
            // in "_null".
            cacheKv["${ApiUtils.PDP_DATA}_$link"] = cacheRes
            // Serialisation above runs on the calling thread, and only the database write moves to
            // IO. The surrounding try covers the launch call itself, but an exception thrown
            // inside the coroutine is not caught there.
            uiScope.launch(Dispatchers.IO) {
                DatabaseHelper.getInstance(context)?.setPDPRecenltyViewedAndProductDetailsCachingData(
                        masterId,
                        cacheKv
                )
            }
        } catch (e: Exception) {

        }
    }

    private fun uploadInitialLogs() {
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
                "track_journey",
                LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
    }

    override fun onBpInfoIconClick(bpDetails: BudgetPay) {
        showBpInfoBottomSheet()
    }

    /**
     * Open bottom sheet to view similar products
     */
    override fun onViewSimilarButtonClick() {
        // A new sheet is created on every click. It is shown only when the view-similar response
        // exists and maps to at least one product.
        mBottomSheetPdpViewSimilarSlider = BottomSheetPdpViewSimilarSlider(requireContext())

        val viewSimilarProductList =
                mPDPRecommendationModelViewSimilarResponse?.mapToLatestListingToProductList(
                        "viewsimilar"
                )

        if (!viewSimilarProductList.isNullOrEmpty()) {
            mBottomSheetPdpViewSimilarSlider?.show(
                    productList = viewSimilarProductList,
                    viewPortSpaceWidthWithoutMargin,
                    this
            )
        }
    }


    override fun onDestroy() {
        // The coroutine job is cancelled before the base fragment's own teardown runs.
        job.cancel()
        super.onDestroy()
    }


    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty(
                    "screen",
                    "ProductDetailsNewFragment"
            )
            // If the stored value is not a String, this cast throws. The catch below then drops
            // the whole log entry without calling updateLogData.
            val email: String =
                    StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.USEREMAIL,
                            "",
                            context
                    ) as String
            logJsonObject.addProperty(
                    "email",
                    email
            )
            updateLogData(logJsonObject)
        } catch (e: java.lang.Exception) {

        }
    }

    // This scope must be declared after job, because properties initialise in declaration order.
    // It is built on job, so cancelling job in onDestroy also cancels any database write still
    // pending from this scope.
    private val uiScope = CoroutineScope(Dispatchers.Main + job)  // DB coroutine

}
