package com.dorleza.ui.fragments.pdp

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewInfo
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.garviro.earring.poc.others.EarringNavigator
import com.garviro.tryon.ARNavigator
import com.garviro.tryon.CommonARUtils
import com.garviro.tryon.DialogUtils
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Product detail screen. Every view-model result and every forwarded view click arrives through
 * the single Observer.update entry point, which dispatches on the runtime type of the payload, so
 * a new response type needs its own branch there.
 */
class ProductDetailFragment : BaseFragment(), Observer,
    LifecycleOwner, View.OnClickListener,
    RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener,
    SizeAdapter.SizeItemClickedListener,
    VideoMutePlay, ProductAdapter.FullVideoListner,
    ProductReviewRatingSectionCustomView.ReviewRatingSectionListener,
    ColorVariationCustomView.ColorVariantChangeListener,
    HpRecommendationAdapter.HomePageRecommendationItemClickListener,
    CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {

    private lateinit var navController: NavController
    private lateinit var productDetailViewModel: ProductDetailViewModel
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    private var isoutofstock: Boolean = false
    private var detailList = ArrayList<FeatureItem>()
    private var stoneList = ArrayList<Material>()
    private var diamondList = ArrayList<Features>()

    private var productinfo: ProductDetailInformation? = null
    private var totalQuantity: Int = 0
    private var productDetailResponseModelJson: String = ""
    private var productDetailResponseModel: ProductDetailInformationResponse? = null
    private var categoryTitle: String = ""
    private var tjcPlusUser: Boolean = false
    private var videoFlag: Boolean = false
    internal var link: String? = null
    private var productAdapter: ProductAdapter? = null
    private var productInfoName: String? = ""
    private var totalPrice: String = ""
    private var productInfoDescription: String? = null
    private var informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel? = null
    private var bundleForAR: Bundle? = null
    private val slideItems = ArrayList<String>()

    private val sizeItems = ArrayList<String>()
    private val sizeDatalist = ArrayList<Size>()
    private var mProductType: String? = null
    private val youMayAlsoLikeDataList=ArrayList<HpRecommendationProductItem>()

    private var scrollHideAddBtnSize: Int = 0
    private var scrollHideAddBtnWarranty: Int = 0
    private var trace: Trace? = null
    private var customeFeatureItemList: String? = null
    private var stoneDiamondViewSpaceWidth: Int = 0
    /**
     * This scope is built only on Dispatchers.Main. Blocks launched with Dispatchers.IO run off
     * the main thread and must switch back before touching views.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private var currentSelectedFrequency: Int = 0

    companion object {
        // Parameters
        private const val ARG_productid = "productid"
        private const val ARG_sku = "sku"
        private const val ARG_categoryName = "categoryName"
        private const val ARG_isFrom = "isFrom"

        // Fragement Initialisation
        fun newInstance(
            productId: String, skuId: String,
            categoryName: String?, isFrom: String
        ): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val args = Bundle()
            args.putString(ARG_productid, productId)
            args.putString(ARG_sku, skuId)
            args.putString(ARG_categoryName, categoryName)
            args.putString(ARG_isFrom, isFrom)
            fragment.arguments = args
            return fragment
        }
    }

    // All observable will observe this method
    override fun update(o: Observable?, response: Any?) {
        // Responses can arrive after the fragment is detached. requireContext(), requireActivity()
        // and the binding calls below would throw in that state, so nothing runs unless the
        // fragment is attached.
        if (activity != null && isAdded) {
            try {
                // This runs before type dispatch, so an invalid-password payload redirects and
                // returns without being handled by any branch below.
                if (checkInvalidPasswordAndRedirectToLogin(response)) return
                // Click events forwarded from views
                if (response is View) {
                    when (response.id) {

                        // The like-list token pref stores link before the call. A null link is
                        // sent as the text "null" through toString().
                        R.id.imageViewHeart, R.id.imageViewHeartCircle -> {
                            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.getLIKELISTIDTOKEN(), link, requireContext())
                            productDetailViewModel.likeProduct(link.toString())
                        }

                        // Before details load, the shared text is null and the chooser still
                        // opens.
                        R.id.imageViewCircleShare -> {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                productinfo?.getProductInfo()?.link
                            )
                            shareIntent.type = "text/plain"
                            startActivity(
                                Intent.createChooser(
                                    shareIntent,
                                    "Share"
                                )
                            )

                        }

                        R.id.imageViewTryOnCamerea -> {
                            CommonARUtils.disableClickEvent(view)

                            // productinfo!! throws if try-on is tapped before details load. The
                            // outer catch then handles it.
                            mProductType =
                                getTryOnProductType(productinfo!!.getProductInfo().getArticleType())

                            // AR needs at least one AR image. Otherwise an alert is shown and
                            // nothing is launched.
                            if (productinfo!!.getProductInfo().getImages_ar() != null && productinfo!!.getProductInfo().getImages_ar().size > 0) {

                                bundleForAR = ARNavigator.createBundle(
                                    "module_lc",
                                    mProductType,
                                    "com.quavavel.mobile.thejewelrychannel.fileprovider"
                                )
                                bundleForAR!!.putString(
                                    "arg_product_title",
                                    productinfo!!.getProductInfo().getName()
                                )
                                bundleForAR!!.putString(
                                    "arg_product_code",
                                    productinfo!!.getProductInfo().getSku()
                                )

                                bundleForAR!!.putString(
                                    "arg_product_price",
                                    productinfo!!.getProductInfo().getPrice()?.getCurrent()
                                )

                                bundleForAR!!.putStringArrayList(
                                    "arg_product_image",
                                    productinfo!!.getProductInfo().getImages_ar() as ArrayList<String>
                                )


                                // Case-insensitive match. Any other type, including a null one,
                                // goes to ARNavigator.
                                if (mProductType.equals("earring", true))
                                    EarringNavigator.requestARPermission(
                                        this@ProductDetailFragment,
                                        bundleForAR
                                    )
                                else
                                    ARNavigator.requestARPermission(
                                        this@ProductDetailFragment,
                                        bundleForAR
                                    )

                            } else {
                                DialogUtils.showAlert(
                                    activity,
                                    "Unable to fetch the image.", "OK"
                                ) {}
                            }
                        }
                    }
                } else if (response is ValidateEmailResponseModel) {

                    // The status is nullable. A null status matches neither branch, so nothing is
                    // shown and the progress dialog is left as it is.
                    if (response.getStatus() == false) {
                        Constants.getInstance()?.cancelProgressDialog()
                        response.error?.message?.let {
                            getProductDetailsBinding().emailTextinputlayout.error = it
                            getProductDetailsBinding().emailTextinputlayout.errorIconDrawable = null
                        }
                    } else if (response.getStatus() == true) {
                        // The availability request is sent only after the email validates, and
                        // only if a request model was prepared earlier.
                        informItemAvailabilityRequestModel?.let {
                            productDetailViewModel.startRequestInformAvailabilityByEmailAPI(it)

                        }
                    }
                } else if (response is PDPRecommendationModel) {
                    // When recs exist but map to an empty list, neither branch changes the
                    // section, so it keeps whatever visibility it had.
                    if (response.getRecs() != null && response.getRecs().size > 0) {
                        if (response.mapToRecentProductInfoItem().isNotEmpty()) {
                            // Cleared before adding, so a repeated response replaces the list
                            // instead of appending to it.
                            youMayAlsoLikeDataList.clear()
                            getProductDetailsBinding().spaceView11.visibility = View.VISIBLE
                            getProductDetailsBinding().pdpRecommendationCustomView.visibility = View.VISIBLE
                            youMayAlsoLikeDataList.addAll(response.mapToRecentProductInfoItem())
                            getProductDetailsBinding().pdpRecommendationCustomView.setHomePageRecommendationAdapter(
                                youMayAlsoLikeDataList,
                                this

                            )
                            getProductDetailsBinding().pdpRecommendationCustomView.getTitleTv()?.text =
                                getString(R.string.you_may_also_like_this)

                        }
                    } else {
                        getProductDetailsBinding().spaceView11.visibility = View.GONE
                        getProductDetailsBinding().pdpRecommendationCustomView.visibility = View.GONE
                    }
                } else if (response is ProductReviewInfo) {

                    // Review dividers are shown only when the rating count is non-null and
                    // non-zero. The section data is set in either case.
                    if (response.getRatingCount() != null && response.getRatingCount() != 0) {
                        getProductDetailsBinding().spaceView9.visibility = View.VISIBLE
                        getProductDetailsBinding().spaceView10.visibility = View.VISIBLE
                    } else {
                        getProductDetailsBinding().spaceView10.visibility = View.GONE
                        getProductDetailsBinding().spaceView9.visibility = View.GONE

                    }
                    getProductDetailsBinding().customViewProReview.setUiData(
                        response.getReviewCount(),
                        response.getRatingCount(),
                        response.getAverageRating(),
                        response.getOneStartCount(),
                        response.getTwoStartCount(),
                        response.getThreeStartCount(),
                        response.getFourStartCount(),
                        response.getFiveStartCount()
                    )
                } else if (response is ProductDetailInformationResponse) {

                    // stop performance trace
                    trace?.stop()
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_ID,
                        response.getProductDetailInformation().getProductInfo().getSku()
                    )
                    FirebaseAnalyticsClass.getFirebaseAnalytics()
                        ?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

                    productDetailResponseModel = response
                    // Recommendations are requested only when the product has a masterId. Without
                    // one, the recommendation section keeps its current visibility.
                    response.getProductDetailInformation()?.productInfo?.let { data ->
                        data.masterId?.let {
                            productDetailViewModel.callPDPRecommendation(
                                it, null,
                                "recommendation"
                            )
                        }
                    }

                    var price = response.getProductDetailInformation().getProductInfo().getPrice();
                    logViewItem(
                        response.getProductDetailInformation().getProductInfo().getSku(),
                        price?.getCurrent()
                    )

                    firebaseEventLog(response.getProductDetailInformation().getProductInfo())

                    // The whole response is serialised and cached under getPDP_DATA() joined to
                    // the sku with "_", so each sku has its own entry.
                    productDetailResponseModelJson = Gson().toJson(productDetailResponseModel)
                    val map: HashMap<String, String> = HashMap()
                    map.put(
                        ApiUtils.getPDP_DATA() + "_" + response.getProductDetailInformation()
                            .getProductInfo().getSku().toString(), productDetailResponseModelJson
                    )
                    // The cache write runs on IO. context is read when the block runs, not when it
                    // is launched.
                    uiScope.launch(Dispatchers.IO) {
                        // Saving data in local data using DatabaseHelper
                        DatabaseHelper.getInstance(context)?.setCachingData(map)
                    }

                    // Add to bag is shown and enabled up front. The out-of-stock check below hides
                    // it again when needed.
                    getProductDetailsBinding().customViewBottomAddToBag.visibility = View.VISIBLE
                    getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.isEnabled =
                        true
                    getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.isClickable =
                        true

                    // productinfo is assigned only here. Click handlers such as share and try-on
                    // read it, so they see data only after the first detail response.
                    this.productinfo = response.getProductDetailInformation()

                    //Mapping Recently Viewed Data
                    mappingRecentlyViewData(response.getProductDetailInformation())

                    productInfoName =   response.getProductDetailInformation().getProductInfo().getName()
                    val productInfoSku    = response.getProductDetailInformation().getProductInfo().getSku()

                    productInfoDescription = response.getProductDetailInformation().getProductInfo().getDescription()

                    getProductDetailsBinding().textViewProductTitle.text = productInfoName
                    getProductDetailsBinding().textViewProductSkuCode?.text=productInfoSku


                    getProductDetailsBinding().customViewProDes.setValue(
                        response.getProductDetailInformation().getProductInfo()
                            .getShortDescription(),
                        response.getProductDetailInformation().getProductInfo().getBrandLogo()
                    )

                    setTryOnButton()

                    // The original price is shown struck through after the "amount you save"
                    // label. Without it the label is hidden.
                    if (response.getProductDetailInformation().getProductInfo().getPrice()?.original != null) {
                        getProductDetailsBinding().textViewAmountYouSave.text =
                                resources.getString(R.string.text_amount_you_save) + " " + response.getProductDetailInformation()
                            .getProductInfo()?.getPrice()?.original
                        getProductDetailsBinding().textViewAmountYouSave.paintFlags =
                                getProductDetailsBinding().textViewAmountYouSave.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else
                        getProductDetailsBinding().textViewAmountYouSave.visibility = View.GONE

                    // Promo text takes precedence over the saved percentage. When neither is set,
                    // the view is made INVISIBLE rather than GONE, so its space stays in the
                    // layout.
                    if (response.getProductDetailInformation().getProductInfo().getPromo() != null && response.getProductDetailInformation()
                            .getProductInfo().getPromo() != ""
                    ) {
                        getProductDetailsBinding().textViewYouSave.text =
                            response.getProductDetailInformation().getProductInfo().getPromo()
                        getProductDetailsBinding().textViewYouSave.visibility = View.VISIBLE
                    } else if (response.getProductDetailInformation().getProductInfo().getPrice()?.getSale()?.getSavedPercentage() != null && response.getProductDetailInformation()
                            .getProductInfo().getPrice()?.getSale()?.getSavedPercentage() != ""
                    ) {
                        getProductDetailsBinding().textViewYouSave.text =
                            resources.getString(R.string.str_yousave) + " " + response.getProductDetailInformation()
                                .getProductInfo()?.getPrice()?.getSale()?.getSavedPercentage()
                        getProductDetailsBinding().textViewYouSave.visibility = View.VISIBLE
                    } else {
                        getProductDetailsBinding().textViewYouSave.visibility = View.INVISIBLE
                    }


                    if (response.getProductDetailInformation().getProductInfo().getPrice()
                            ?.getSale()?.getSavedPercentage() != null && response.getProductDetailInformation()
                            .getProductInfo().getPrice()?.getSale()?.getSavedPercentage() != ""
                    ) {
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().specialOfferDesTv.text =
                            response.getProductDetailInformation().getProductInfo()
                                .getPrice()?.getSale()?.getSavedPercentage() + " OFF"
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().constraintLayoutSpecialOffer.visibility =
                            View.GONE
                    } else {
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().constraintLayoutSpecialOffer.visibility =
                            View.GONE
                    }

                    //Size
                    if (response.getProductDetailInformation().getProductInfo().getSizes() != null && response.getProductDetailInformation()
                            .getProductInfo().getSizes()!!.size > 0
                    ) {

                        // A size entry is kept only once sizeItems holds at least one label. A
                        // size without a label seen before any labelled one hides the size section
                        // while the loop continues.
                        sizeDatalist.clear()
                        for (item in response.getProductDetailInformation().getProductInfo()
                            .getSizes()!!) {
                            if (item.label != null && item.label.length != 0) {
                                sizeItems.add(item.label)
                            }
                            if (!sizeItems.isNullOrEmpty()) {
                                // 8 is stored when sizes are present. Warranty stores 9 the same
                                // way.
                                scrollHideAddBtnSize = 8
                                sizeDatalist.add(item)
                            } else {
                                getProductDetailsBinding().customViewSize.visibility = View.GONE
                                getProductDetailsBinding().spaceView2.visibility = View.GONE
                            }
                        }


                        getProductDetailsBinding().customViewSize.addSize(sizeDatalist, this, 2)
                    } else {
                        getProductDetailsBinding().customViewSize.visibility = View.GONE
                        getProductDetailsBinding().spaceView2.visibility = View.GONE
                    }
                    //end of size

                    // Budget pay
                    val budgetPay = response.getProductDetailInformation().getProductInfo().budgetPay
                    // Budget pay reads as count, "x ", then price. Count 3 with price "10.00"
                    // shows "3x 10.00". A null budgetPay or a false status hides both the text and
                    // its icon.
                    if (budgetPay != null && budgetPay.status) {
                        getProductDetailsBinding().textViewBudgetPay.text =
                            response.getProductDetailInformation().getProductInfo().budgetPay?.count.toString() + "x " + response.getProductDetailInformation()
                                .getProductInfo().budgetPay?.getPrice()

                    } else {
                        getProductDetailsBinding().textViewBudgetPay.visibility = View.GONE
                        getProductDetailsBinding().imageViewBudgetPay.visibility = View.GONE
                    }
                    //end budget pay

                    //outofstock visibilty call
                    if (!response.getProductDetailInformation()
                            .getProductInfo().isAvailable
                        && response.getProductDetailInformation()
                            .getProductInfo().qty <= 1L
                        && !response.getProductDetailInformation()
                            .getProductInfo().productAvailability.contains(
                                "preorder",
                                true
                            )
                    ) {
                        // Out of stock requires all three: not available, qty at most 1, and
                        // availability text without "preorder" in any case. An unavailable item
                        // with qty 0 and availability "PreOrder" stays purchasable, and so does an
                        // unavailable item with qty 2.
                        isoutofstock = true
                        getProductDetailsBinding().customViewBottomAddToBag.visibility = View.GONE
                        getProductDetailsBinding().constoutofstockinformmepdp?.visibility = View.VISIBLE
                        getProductDetailsBinding().informmeBtn?.setOnClickListener(this)
                        // Prefills the inform-me email from the stored user email. The pref
                        // default is "", so a user with no stored email sees an empty field.
                        getProductDetailsBinding().etEmail?.setText(
                            StoreSharedPrefData.INSTANCE.getPref(
                                ApiUtils.getUSEREMAIL(),
                                "",
                                context
                            ) as String
                        )
                        // Editing the email clears the error that a failed
                        // ValidateEmailResponseModel placed on emailTextinputlayout.
                        getProductDetailsBinding().etEmail?.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                getProductDetailsBinding().emailTextinputlayout?.let {
                                    it.isErrorEnabled = false
                                }

                            }
                        })

                    } else {
                        isoutofstock = false
                        getProductDetailsBinding().constoutofstockinformmepdp?.visibility = View.GONE
                        // The purchasable path restores full opacity and re-attaches this fragment
                        // as the add-to-cart click listener.
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.alpha =
                            1.0f
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.setOnClickListener(
                            this
                        )
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.isClickable =
                            true
                        getProductDetailsBinding().customViewBottomAddToBag.getAddToBagBinding().addToCartBtn.isEnabled =
                            true

                    }

                    //end of outofstock visibility call

                    val currentPrice = response.getProductDetailInformation().getProductInfo().getPrice()?.getCurrent()
                    // Falls back to the placeholder amount string when the price has no current
                    // value.
                    if (currentPrice != null) {
                        getProductDetailsBinding().textViewAmount.text = currentPrice
                    } else {
                        getProductDetailsBinding().textViewAmount.text = resources.getString(R.string.str_amount)
                    }

                    //warranty data in default way
                    if (response.getProductDetailInformation()
                            .getProductInfo().isWarrantyEligible != null && response.getProductDetailInformation()
                            .getProductInfo().isWarrantyEligible != false
                    ) {
                        // Warranty shows only when isWarrantyEligible is true; null and false both
                        // hide it. Missing warranty info defaults to duration 0 and unit price
                        // 0.0, with quantity 1.
                        getProductDetailsBinding().customViewwarranty.visibility = View.VISIBLE
                        getProductDetailsBinding().spaceView5?.visibility = View.VISIBLE
                        scrollHideAddBtnWarranty = 9
                        getProductDetailsBinding().customViewwarranty.saveDurationQuantityPrice(
                            response.getProductDetailInformation().getProductInfo()
                                .getWarrantyInfo()?.getWarrantyDuration() ?: 0,
                            1,
                            response.getProductDetailInformation()
                                .getProductInfo().getWarrantyInfo()?.getWarrantyUnitPrice() ?: (0.0),
                            false,
                            tjcPlusUser, "default", 1
                        )
                    } else {
                        getProductDetailsBinding().customViewwarranty.visibility = View.GONE
                        getProductDetailsBinding().spaceView5?.visibility = View.GONE
                    }

                    // Stock is passed as text together with the availability label.
                    getProductDetailsBinding().customViewQuantity.setAvailablestock(
                        response.getProductDetailInformation()
                            .getProductInfo().qty.toString(),
                        response.getProductDetailInformation()
                            .getProductInfo().productAvailability
                    )
                    // The slide list is rebuilt for each response. A video is inserted at index 0
                    // so it is the first page, and videoFlag tells addBottomDots that the first
                    // page is a video.
                    slideItems.clear()
                    slideItems.addAll(response.getProductDetailInformation().getProductInfo().getImages())
                    if (response.getProductDetailInformation()
                            .getProductInfo().getVideo() != null
                    ) {
                        videoFlag = true
                        slideItems.add(
                            0,
                            response.getProductDetailInformation().getProductInfo().getVideo()
                                .toString()
                        )
                    }

                    // A new adapter is created for every detail response and gets the same
                    // main-thread scope.
                    productAdapter = ProductAdapter(activity, slideItems, uiScope)
                    getProductDetailsBinding().viewPagerProductList?.adapter = productAdapter
                    productAdapter?.setVideoFullClick(this)

                    // An empty slide list hides the pager but keeps its space (INVISIBLE) and
                    // shows the no-image placeholder.
                    if (slideItems.isNullOrEmpty()){
                        getProductDetailsBinding().viewPagerProductList.visibility=View.INVISIBLE
                        getProductDetailsBinding().ivNoImgPlaceHolder.visibility=View.VISIBLE
                    }else {
                        getProductDetailsBinding().viewPagerProductList.visibility=View.VISIBLE
                        getProductDetailsBinding().ivNoImgPlaceHolder.visibility=View.GONE
                    }

                    // Dots start with page 0 selected.
                    addBottomDots(videoFlag,0,slideItems,getProductDetailsBinding().llDots)
                    // Product Details
                    detailList.clear()

                    // Row view type counter, shared by all detail sections
                    var pos = 1
                    // pos is the row view type and alternates 1,2,1,2 across Product Details rows.
                    // Stone and Diamond sections reset it to 2 because their first row is a header
                    // of type 1. So a header plus three materials give types 1,2,1,2.
                    response.getProductDetailInformation().getProductInfo().getFeatures().forEach {
                        // categoryTitle is overwritten for every feature group, so each section's
                        // setValue receives the title of its own group.
                        categoryTitle = it.getCategory()
                        if (it.getCategory().equals("Product Details")) {
                            getProductDetailsBinding().customProductDeatils.visibility = View.VISIBLE
                            getProductDetailsBinding().spaceProductDetails.visibility = View.VISIBLE

                            it.getFeatureItems().forEach {
                                // Map feature keys through the configured key/value list
                                var jsonArray = JSONArray(customeFeatureItemList)
                                // Each matching entry replaces the key, and the loop keeps
                                // comparing against the replaced key. With entries
                                // {"Key":"a","Value":"b"} then {"Key":"b","Value":"c"}, key "a"
                                // becomes "c" in one pass.
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                                    if (it.key.equals(jsonObject.getString("Key"))) {
                                        it.setKey(jsonObject.getString("Value"))
                                    }
                                }

                                it.setViewType(pos)
                                detailList.add(it)
                                if (pos == 2) {
                                    pos = 1

                                } else
                                    ++pos

                            }
                            getProductDetailsBinding().customProductDeatils.setValue(
                                detailList,
                                categoryTitle,
                                "show_more"
                            )

                        }
                        // Stone Details
                        else if (it.getCategory().equals("Stone Details")) {
                            stoneList.clear()
                            getProductDetailsBinding().customStoneDetails.visibility = View.VISIBLE
                            pos = 2
                            // Header row with view type 1. It is added even when the group has no
                            // materials, but setValue is only called when materials exist.
                            var material = Material(1, "0", "Name", "", "")
                            stoneList.add(material)
                            if (it.getMaterials() != null && !it.getMaterials().isNullOrEmpty()) {
                                it.getMaterials().forEach {
                                    it.setViewType(pos)
                                    stoneList.add(it)
                                    if (pos == 2) {
                                        pos = 1
                                    } else
                                        ++pos
                                }
                                getProductDetailsBinding().customStoneDetails.setValue(
                                    stoneList,
                                    categoryTitle,
                                    stoneDiamondViewSpaceWidth,
                                    StoneDetailsCustomView.PdpPageType.FPC.type
                                )
                            }
                            // Diamond Details
                        } else if (it.getCategory().equals("Diamond Details")) {
                            diamondList.clear()
                            getProductDetailsBinding().customDiamondDetails.visibility = View.VISIBLE
                            getProductDetailsBinding().spaceDiamondDetails.visibility = View.VISIBLE
                            pos = 2
                            // Header row with view type 1, as for stones. setDiamondValue is only
                            // called when the group has features.
                            var features = Features(1, "0", "Name", "", "")
                            diamondList.add(features)
                            if (it.getFeatures() != null && !it.getFeatures().isNullOrEmpty()) {
                                it.getFeatures().forEach {
                                    it.setViewType(pos)
                                    diamondList.add(it)
                                    if (pos == 2) {
                                        pos = 1

                                    } else
                                        ++pos
                                }

                                getProductDetailsBinding().customDiamondDetails.setDiamondValue(
                                    diamondList,
                                    categoryTitle,
                                    stoneDiamondViewSpaceWidth,
                                    StoneDetailsCustomView.PdpPageType.FPC.type
                                )

                            }
                        }
                    }

                    //end For product details

                    getProductDetailsBinding().constPDPlayout?.visibility = View.VISIBLE
                    // The divider visibility is recalculated only after every detail section has
                    // set its own visibility.
                    handleVisibilityDetailsSectionDivider()
                    cancelProgressDialog(context)
                    setReviewRatingOnRoundedView(response.getProductDetailInformation().getProductInfo())

                    updateColorVariation(response.getProductDetailInformation().getProductInfo())
                    showOriginalView()
                    setProductFrequencyData(response.getProductDetailInformation())
                    setLiveTVCTAVisibility(response.getProductDetailInformation())
                } else if (response is AddtoCartResponse) {
                    Constants.getInstance()?.cancelProgressDialog()
                    if (response.getAddToCartInformation() != null) {
                        if (response.getAddToCartInformation().getStatus() != null) {
                            if (response.getAddToCartInformation().getStatus() == true) {

                                var successResId = R.drawable.ic_shoppin_bag_added
                                var successMessage = getString(R.string.item_added_bag)
                                // A selected frequency above zero means the add was a
                                // subscription, which swaps both the toast text and the icon.
                                if (currentSelectedFrequency>0) {
                                    successResId = R.drawable.subsc_bag_small_green
                                    successMessage = getString(R.string.subscriptions_added_to_bag)
                                }
                                showCustomToastMessage(
                                    successMessage,
                                    ContextCompat.getColor(requireContext(), R.color.black),
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.all_toast_bg
                                    ),
                                    successResId, context

                                )

                                // Analytics only. This block has its own catch, so a bad price
                                // string, a missing product or the MainActivity cast cannot stop
                                // the quantity reset and cart refresh that follow. With totalPrice
                                // "£24.99" and totalQuantity 2, priceText is "24.99" and
                                // priceValue is 49.98.
                                try {
                                    val priceText = totalPrice.replace("£", "")
                                    var priceValue: Float = (totalQuantity) * priceText.toFloat()
                                    var items: ArrayList<Bundle> = ArrayList()
                                    // product bundle for add to cart
                                    var bundle = Bundle()
                                    bundle.putString(
                                        FirebaseAnalytics.Param.QUANTITY,
                                        totalQuantity.toString()
                                    )
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_ID,
                                        productinfo?.getProductInfo()?.getSku().toString()
                                    )
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        productinfo?.getProductInfo()?.getName().toString()
                                    )
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                                        productinfo?.getProductInfo()?.getArticleType()
                                    )
                                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                                    // Currency is fixed to GBP, which matches the "£" stripped
                                    // from totalPrice above.
                                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_BRAND,
                                        productinfo?.getProductInfo()?.getArticleType()
                                    )
                                    // PRICE is the unit price parsed from totalPrice, while the
                                    // value passed to logAddToCartEvent is unit price times
                                    // quantity.
                                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, priceText.toDouble())
                                    items.add(bundle)
                                    // End product bundle for add to cart

                                    FirebaseEvents.logAddToCartEvent(
                                        firebaseAnalytic,
                                        items,
                                        priceValue,
                                        productinfo?.getProductInfo()?.getSku().toString(),
                                        productinfo?.getProductInfo()?.getName().toString(),
                                        productinfo?.getProductInfo()?.getPrice()?.getCurrent().toString(),
                                        (activity as MainActivity).APP_UI_VERSION
                                    )

                                    logAddToCartEvent(
                                        productinfo?.getProductInfo()?.getSku().toString(),
                                        totalQuantity,
                                        productinfo?.getProductInfo()?.getPrice()?.getCurrent().toString()
                                    )
                                } catch (e: Exception) {
                                    // analytics failures are ignored
                                }

                                // After a successful add, quantity and warranty quantity go back
                                // to 1 and warranty is re-saved with its defaults, so the next add
                                // starts from a single unit.
                                getProductDetailsBinding().customViewQuantity.makeDisableDecreaseButton()
                                getProductDetailsBinding().customViewwarranty.makeDisableDecreaseButton()
                                getProductDetailsBinding().customViewQuantity.setAvailablestock(
                                    productinfo?.getProductInfo()?.qty.toString(),
                                    productinfo?.getProductInfo()?.productAvailability.toString()
                                )
                                // saved values in default way for quantity and total quantity and total Price
                                productinfo?.getProductInfo()?.getWarrantyInfo()
                                    ?.let {
                                        getProductDetailsBinding().customViewwarranty.saveDurationQuantityPrice(
                                            it.getWarrantyDuration(),
                                            1,
                                            it.getWarrantyUnitPrice(),
                                            false,
                                            tjcPlusUser, "default", 1
                                        )
                                    }

                                getProductDetailsBinding().customViewQuantity?.customviewQuantityBinding?.tvQuantity?.text =
                                    "1"
                                getProductDetailsBinding().customViewwarranty?.customviewWarrantyprogramBinding?.tvWarrantyquantity?.text =
                                    "1"
                                // Refreshes the cart so the CartInformationResponse branch can
                                // update the header and the badge count.
                                loadCartInfoApi()
                            } else {

                                FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)

                                // A null message or code makes the !! throw. The outer catch then
                                // handles it and no error toast is shown.
                                if (response.getError() != null) { // to set in code value instead of object
                                    FirebaseEvents.errorLogCustomEvent(
                                        firebaseAnalytic,
                                        "" + response.getError().getMessage()!!,
                                        "" + response.getError().getCode()!!,
                                        "pdp_add_to_cart_error",
                                        "add_to_cart_error"
                                    )
                                }

                                // code.equals on a null code returns false, so a response without
                                // an error code falls through to the last branch and shows the
                                // message, or "" when the message is null.
                                if (response.getError()?.code.equals("M1013")) {
                                    showCustomToastMessage(
                                        resources.getString(R.string.msg_technical_problem),
                                        ContextCompat.getColor(requireContext(), R.color.red_color),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.like_list_remove_bg
                                        ),
                                        R.drawable.ic_like_list_removed, context

                                    )

                                } else if (response.getError()?.code.equals("M3006")) {
                                    showCustomToastMessage(
                                        response.getError()?.message ?: "",
                                        ContextCompat.getColor(requireContext(), R.color.red_color),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.like_list_remove_bg
                                        ),
                                        R.drawable.ic_like_list_removed, context

                                    )
                                } else {
                                    showCustomToastMessage(
                                        response.getError()?.message ?: "",

                                        ContextCompat.getColor(requireContext(), R.color.red_color),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.like_list_remove_bg
                                        ),
                                        R.drawable.ic_like_list_removed, context

                                    )
                                }
                            }
                        }
                    } else {

                        FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)

                        if (response.getError() != null) { // to set in code value instead of object
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.getError().getMessage()!!,
                                "" + response.getError().getCode()!!,
                                "pdp_add_to_cart_error",
                                "add_to_cart_error"
                            )
                        }

                        // Same code checks as in the status-false path. Here the technical-problem
                        // toast is followed by clearing stored preferences and the cache directory
                        // when no user id is stored.
                        if (response.getError()?.code.equals("M1013")) {
                            showCustomToastMessage(
                                resources.getString(R.string.msg_technical_problem),
                                ContextCompat.getColor(requireContext(), R.color.red_color),
                                ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed, context

                            )

                            // to check whether user logged in
                            (StoreSharedPrefData.INSTANCE.getPref(
                                ApiUtils.getUSERID(),
                                "",
                                context
                            ) as String).let { userid ->
                                if (userid == "") {
                                    // clear cached API data
                                    uiScope.launch(Dispatchers.IO) {
                                        // when user logout then clearing all saved preferences
                                        StoreSharedPrefData.INSTANCE.clearPref()
                                        Preferences.clearPreferences(requireActivity())

                                        context?.cacheDir?.deleteRecursively()

                                        (StoreSharedPrefData.INSTANCE.getPref(
                                            ApiUtils.getCARTID(),
                                            "",
                                            context
                                        ) as String).let { cartResponse ->
                                            withContext(Dispatchers.Main) {
                                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                                    ApiUtils.getCARTID(),
                                                    cartResponse,
                                                    requireContext()
                                                )
                                            }
                                        }
                                    }

                                }
                            }
                        } else if (response.getError()?.code.equals("M3006")) {
                            showCustomToastMessage(
                                response.getError()?.message ?: "",

                                ContextCompat.getColor(requireContext(), R.color.red_color),
                                ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed, context

                            )
                        } else {
                            showCustomToastMessage(
                                response.getError()?.message ?: "",

                                ContextCompat.getColor(requireContext(), R.color.red_color),
                                ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed, context

                            )

                        }

                    }

                } else if (response is CartInformationResponse) {
                    // The total product count from the order summary is both stored in prefs and
                    // applied to the badge. toInt() throws if that value is not numeric, and the
                    // outer catch then handles it.
                    if (response.getGetCartInformation() != null) {
                        // Update Cart Details to Header
                        (activity as MainActivity).updateCartDetailsForHomePageSlot(response.getGetCartInformation())
                        // Save no of items in cart in shared preferences
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.getCARTTOTALPRODUCT(),
                            response.getGetCartInformation().getOrderSummary()
                                .getTotalProduct(), requireContext()
                        )
                        (activity as MainActivity).setMCartItemCount(response.getGetCartInformation().getOrderSummary().getTotalProduct().toInt())
                        (activity as MainActivity).setupBadge()
                    } else if (response.getError() != null
                        && response.getError().getCode().equals("M3009")
                    ) { // cart doesn't exist

                        // Context and activity are captured on the main thread before launching.
                        // The IO block then never calls requireContext()/requireActivity() itself,
                        // which would throw if the fragment detached meanwhile.
                        val context = requireContext()
                        val activity = requireActivity()
                        uiScope.launch(Dispatchers.IO) {
                            // drop the stale cart id and reset the bag badge
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.getCARTID(), "", context)
                            // Badge updates touch views, so they switch back to the main thread
                            // after the pref write.
                            withContext(Dispatchers.Main) {
                                (activity as MainActivity).setMCartItemCount(0)
                                activity.setupBadge()
                            }
                        }
                    }

                } else if (response is LikeListPostResponse) {

                    Constants.getInstance()?.cancelProgressDialog()
                    // A successful like refreshes the like-list count badge and logs the wishlist
                    // event with sku and current price.
                    if (response.getStatus()) {
                        showCustomToastMessage(
                            getString(R.string.item_added_likelist),
                            ContextCompat.getColor(requireContext(), R.color.black),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.like_list_added_bg
                            ),
                            R.drawable.ic_like_list_added, context

                        )
                        productDetailViewModel.callLikeListInformationApi()
                        productinfo?.let { big ->
                            big.getProductInfo()?.let { info ->
                                logItemWishlist(info.getSku(), info.getPrice()?.getCurrent())
                            }
                        }
                    } else {
                        if (response.getError().getCode().equals("M1013")) {
                            navController.navigate(R.id.loginFragment)
                        } else {
                            navController.navigate(R.id.loginFragment)
                        }
                    }
                } else if (response is LikeListResponseModel) {
                    //likecount
                    if (response.getProducts() != null) {

                        // The badge shows the total from the response and is hidden when the
                        // product list is empty.
                        if (response.getProducts().size > 0) {
                            (activity as MainActivity).getActivityBinding().likecount.visibility =
                                View.VISIBLE
                            (activity as MainActivity).getActivityBinding().likecount.text =
                                response.getTotalLikelist().toString()
                            (activity as MainActivity).setBadgeColor()

                        } else {
                            (activity as MainActivity).getActivityBinding().likecount.visibility =
                                View.GONE
                        }

                    } else if (response.getError() == null) {
                        // The generic toast appears only when both products and error are null. A
                        // response carrying an error is ignored here.
                        showToastMessage(
                            getString(R.string.somethingwentwrong),
                            requireContext()
                        )
                    }

                } else if (response is InformItemAvailabilityResponseModel) {

                    Constants.getInstance()?.cancelProgressDialog()
                    // A success with a message shows that message and returns. A success without
                    // one falls through to the error check.
                    if (response.getCartInformInformation().getStatus()) {
                        if (!response.getCartInformInformation().getMessage()
                                .isNullOrEmpty()
                        ) {
                            showCustomToastMessage(
                                response.getCartInformInformation().getMessage().toString(),
                                ContextCompat.getColor(requireContext(), R.color.black),
                                ContextCompat.getColor(requireContext(), R.color.all_toast_bg),
                                R.drawable.ic_succes_toast, context

                            )
                            return
                        }
                    }
                    if (response.getError() != null) {
                        showCustomToastMessage(
                            response.getError().toString(),
                            ContextCompat.getColor(requireContext(), R.color.red_color),
                            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed, context

                        )
                    }

                } else if (response is ErrorHandler) {

                    Constants.getInstance()?.cancelProgressDialog()
                    showOriginalView()
                    // The request type names the log step, with the FPC PDP error step as
                    // fallback. A non-String error is logged as "UNKNOWN_ERROR".
                    val stepName = response.getRequestType() ?: LOG_STEP_NAME.ERROR_FPC_PDP.getStepName()
                    val errorMessage = response.getError() as? String ?: "UNKNOWN_ERROR"

                    val logDetails = JsonObject().apply {
                        addProperty("step", stepName)
                        addProperty("error", errorMessage)
                    }
                    updateLogData(logDetails)

                }
            } catch (e: Exception) {
                // Any exception thrown while handling a payload ends up here. That includes the
                // productinfo!! dereferences, the ArrayList cast, JSON parsing and the !! on error
                // fields. The progress dialog is dismissed and the original view restored, and the
                // rest of that branch is skipped.
                Constants.getInstance()?.cancelProgressDialog()
                showOriginalView()
            }

        }
    }

}
