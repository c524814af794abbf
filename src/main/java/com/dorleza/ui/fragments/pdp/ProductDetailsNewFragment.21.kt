package com.dorleza.ui.fragments.pdp

import android.net.Uri
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.pdp.BundleProductItem
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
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
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A single instance serves as the callback for the header, variant, review, bundle, slider and
 * bottom-sheet views, and as a java.util.Observer through update().
 */
class ProductDetailsNewFragment : BaseFragment(),
    Observer, CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
    CustomViewPdpWarrantyDetails.WarrantySectionListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    CustomViewPdpReviewSection.PdpReviewSectionClickListener,
    CustomViewPdpJoinPlus.PdpTJCJoinPlusListener, CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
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
    CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener, CustomViewPdpEbc.EBCClickListener,
    CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
    CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener,
    ImagePickerSelectionDialog.DialogClickListener,
    BottomSheetPdpWriteReview.ReviewRatingSubmitListener {

    // Every field is nullable and mutable, so readers must handle a missing map, list or JSON
    // string.
    data class LocalCachingData(var pdpInformationData: HashMap<String, String>?,
                                var recentlyViewedList: ArrayList<String>?,
                                var contentSlotJsonData: String?)

    data class OosNotifyMe(var email: String?,
                           var notifyingFrom: String?)

    // Only actionType is required; every other field defaults to null so each action sets just the
    // values it needs.
    data class NextActionsAfterAddToBag(val actionType: String?,
                                        val sliderType: String? = null,
                                        val productSku: String? = null,
                                        val productMasterId: String? = null,
                                        val position: Int? = null,
                                        var isProductBundle: Boolean? = null,
                                        var productList: ArrayList<BottomSheetPreCart.PreCartProductItem>? = null,
                                        var currentTotal: String? = null,
                                        var originalTotal: String? = null)

    // Parent of every coroutine started through uiScope. Once cancelled it cannot be restarted, so
    // later launches through uiScope are cancelled at once.
    val job: CompletableJob = Job()

    // Main dispatcher plus the shared job: launched coroutines run on the UI thread and all stop
    // when job is cancelled. Because job is a plain Job, not a SupervisorJob, one failing child
    // cancels the job and its siblings, and later launches in this scope never start.
    val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    var pdpPageDataAdapter: PdpPageDataAdapter? = null
    var yotpoUtoken = ""
    var yotpoKey = ""
    // The list object itself is never replaced, so any holder of this reference sees later changes
    // to its contents.
    internal val recentlyViewedList: ArrayList<String> = ArrayList()
    var fileUrl: Uri? = null
    var cameraImageFile: File? = null
    private var mSubscriptionFrequency: SubscriptionFrequency? = null
    private var mProductListInformationRequestForPreCart: ProductListInformationRequest? = null

    // Keeps only the latest request; each call replaces the one stored before.
    private fun handleProductListingResponse(mProductListInformationRequest: ProductListInformationRequest) {
        mProductListInformationRequestForPreCart = mProductListInformationRequest
    }

    override fun onProductBundleSelectUnselect(position: Int, item: BundleProductItem) {

    }

    // The parameter shadows the property, so this. is needed. The latest selection replaces any
    // earlier one.
    override fun onSelectProductSubscriptionFrequency(mSubscriptionFrequency: SubscriptionFrequency) {
        this.mSubscriptionFrequency = mSubscriptionFrequency
    }

    override fun onToastItemClick(message: String) {
    }
}
