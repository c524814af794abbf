/*
 * Drives a product detail screen. It asks ProductDetailViewModel for the product's details, cart,
 * like list, reviews, recommendations and add-to-cart results, and every answer comes back through
 * the java.util.Observer update method, which branches on the runtime type of the payload and
 * fills the bound views. On repeat visits a cached copy of the detail JSON is read from
 * DatabaseHelper on an IO coroutine and handed to the view model's productInformation value, and
 * each network detail answer is written back to that cache. Size, colour, recently viewed and
 * recommendation picks reuse this same fragment: they clear productinfo and the detail lists,
 * point link and skuID at the new product and request its details again. onViewCreated must create
 * the view model and register this fragment as its observer before callApi starts the first
 * request, and the add-to-cart path relies on productinfo, psFrequencyList and
 * currentSelectedFrequency, which earlier responses and picks leave behind.
 */
package com.dorleza.ui.fragments.pdp

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.garviro.earring.poc.others.EarringNavigator
import com.garviro.tryon.ARNavigator
import com.garviro.tryon.CommonARUtils
import com.garviro.tryon.DialogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentProductDetailsBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyBudgetPay
import com.dorleza.repository.model.responseModel.SubscriptionFrequencyPrice
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.pdp.ProductRecommendationList
import com.dorleza.repository.model.responseModel.pdp.RecentProductInfoModel
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.pdp.TempInfoModel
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
import com.dorleza.ui.customview.QuantityCustomView
import com.dorleza.ui.customview.RecentlyViewedItemsCustomview
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.utils.AnalyticsConstants
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.FirebaseAnalyticEvent
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.io.IOException
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The deprecated display metrics calls in onViewCreated depend on the DEPRECATION suppression.
 *
 * Product detail screen.
 *
 * Product detail screen. Every view-model result and every forwarded view click arrives through
 * the single Observer.update entry point, which dispatches on the runtime type of the payload, so
 * a new response type needs its own branch there.
 *
 * Product detail screen. showData fills every section from one response and wires this fragment as
 * the listener for its adapters and custom views.
 */
@Suppress("unused", "DEPRECATION")
class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener, RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener, SizeAdapter.SizeItemClickedListener, VideoMutePlay, ProductAdapter.FullVideoListner, ProductReviewRatingSectionCustomView.ReviewRatingSectionListener, ColorVariationCustomView.ColorVariantChangeListener, HpRecommendationAdapter.HomePageRecommendationItemClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {
    /**
     * Built in onViewCreated from the fragment context, where this fragment also registers as its
     * observer, so every request made through it below is answered in update.
     */
    lateinit var productDetailViewModel: ProductDetailViewModel
    /**
     * Replaced by a new ProductAdapter each time product details are filled. It stays
     * uninitialised until the first detail response, so the page listener, onPause and onStop test
     * isInitialized before using it.
     */
    private lateinit var productAdapter: ProductAdapter

    // -- PDP display fields --
    private var productinfo: ProductDetailInformation? = null
    /**
     * Quantity read from the quantity view at the end of addtocartApi, so the success branch for
     * AddtoCartResponse can multiply it by totalPrice; for example 2 and "£12.50" give an
     * analytics value of 25.0.
     */
    private var totalQuantity: Int = 0
    /**
     * Taken from the "sku" argument in loadProductDesApi and overwritten with the new sku whenever
     * a size, colour, recently viewed or recommended item is picked. It is sent in the inform-me
     * request and is asserted non-null when the add-review screen opens.
     */
    private var skuID: String? = null
    /**
     * Width in pixels left for the stone and diamond tables. It is worked out once in
     * onViewCreated and passed to both custom views whenever those sections are filled.
     */
    private var stoneDiamondViewSpaceWidth: Int = 0
    /**
     * Product id used to request details, build the review page address, like the product and tag
     * log entries. loadProductDesApi reads it from the "productid" argument, and the variant
     * handlers replace it in place.
     */
    var link: String? = null
    /**
     * Last detail response from the network. The add-to-cart click reads its live TV auction flag,
     * and setProductFrequencyData and onFrequencySelect read the original price, budget pay and
     * promo from here rather than from the object they are given.
     */
    private var productDetailResponseModel: ProductDetailInformationResponse? = null
    private var categoryName: String? = null
    /**
     * Arguments for the try-on screen, rebuilt on each try-on tap with the product title, sku,
     * current price and the images_ar list.
     */
    private var bundleForAR: Bundle? = null

    /**
     * True when the product is unavailable, its quantity is at most 1 and its availability text
     * does not contain "preorder" in any case. In that state the bottom add-to-bag bar is hidden
     * and the inform-me form is shown.
     */
    private var isoutofstock = false
    private var isWarrantyChecked = false
    /**
     * True only when the stored TJCPLUSUSER preference is exactly "yes". addtocartApi then sends
     * the warranty as checked whatever the checkbox shows, and the flag is passed to the warranty
     * view and the warranty details screen.
     */
    private var tjcPlusUser = false

    private lateinit var navController: NavController
    private var quantityCustomView: QuantityCustomView? = null
    private var scrollHideAddBtnSize: Int = 0
    private var scrollHideAddBtnWarranty: Int = 0
    /**
     * Marks that slide 0 is the product video, so addBottomDots draws the first dot with the video
     * icon instead of a circle.
     */
    private var videoFlag = false
    private var isFrom: String? = ""
    /**
     * Read from the "banner" argument. Only the exact, case-sensitive text "BANNER" makes
     * firebaseEventLog send the promotion variant of the screen-view event, together with the
     * promo fields below.
     */
    private var banner: String? = ""
    private var promoName: String? = ""
    private var creativeName: String? = ""
    private var promoId: String? = ""
    private var creativeSlot: String? = ""
    private var locationId: String? = ""
    /**
     * Built by informMeApi before the email is validated and kept until update receives a
     * ValidateEmailResponseModel with status true, which is the only point where it is sent; a
     * failed validation leaves it unsent.
     */
    private var informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel? = null
    /**
     * Set to this fragment in onViewCreated and wrapped in a VideoPlayerReference when the
     * full-screen video opens, so that screen can call back into this one.
     */
    private var videoMutePlay: VideoMutePlay? = null

    /**
     * Frequencies offered for the product, with the one-time-buy entry that
     * setProductFrequencyData inserts at index 0. Positions reported by onFrequencySelect index
     * straight into this list.
     */
    private var psFrequencyList = ArrayList<SubscriptionFrequency>()

    private var pro = ""
    private var productInfoName = ""

    /**
     * Created with the fragment, started in onCreateView and stopped when a
     * ProductDetailInformationResponse reaches update, so it times the wait from view creation to
     * the detail answer.
     */
    private var trace: Trace? = Firebase.performance.newTrace("FPC PDP")

    private var productInfoDescription = ""
    private var categoryTitle = ""
    private var detailList = ArrayList<FeatureItem>()
    private var stoneList = ArrayList<Material>()
    private var diamondList = ArrayList<Features>()
    /**
     * Pager sources: the product images in server order, with the video address inserted at index
     * 0 when the product has one. Its size also sets how many dots addBottomDots draws.
     */
    private val slideItems = ArrayList<String>()
    /**
     * Non-empty size labels seen so far. It only decides whether a size item is kept in
     * sizeDatalist.
     */
    private val sizeItems = ArrayList<String>()
    /**
     * Sizes handed to the size view. The position passed to onSizeChanged indexes this list, so it
     * must stay in the order given to addSize.
     */
    private val sizeDatalist = ArrayList<Size>()
    /**
     * Current price text as the server sends it, pound sign included, saved when add to cart is
     * sent. The sign is stripped before the text is parsed for analytics.
     */
    private var totalPrice = ""
    private var mProductType = ""
    /**
     * Inflated in onCreateView and used by almost every method here, so nothing that touches views
     * can run before onCreateView has assigned it.
     */
    lateinit var productDetailsBinding: FragmentProductDetailsBinding

    /**
     * Rebuilt from the stored recently viewed entries on each mappingRecentlyViewData call;
     * onRecentlyViewClicked indexes it by the tapped position.
     */
    private val recentlyProductList: ArrayList<RecentProductInfoModel> = ArrayList()
    /**
     * Filled only by setProductRecommendationData and indexed by onRecentlyViewClicked for
     * PRODUCT_RECOMMENDATION taps.
     */
    private val recommendationProductList = ArrayList<RecentProductInfoModel>()
    /**
     * Items from the last PDPRecommendationModel; onHomePageRecommendationItemClick looks up the
     * tapped item here by position.
     */
    private val youMayAlsoLikeDataList: ArrayList<HpRecommendationProductItem> = ArrayList()
    /**
     * Reset to false when a recently viewed or recommended item is opened.
     */
    private var isGetReviewApiCalled = false

    companion object {
        /**
         * Argument keys. SKUID, PRODUCTID, CATEGORYNAME and ISFROM hold the same text as the
         * private ARG_ constants, so bundles written with either set are read the same way.
         */
        const val SKUID = "sku"
        const val PRODUCTID = "productid"
        const val CATEGORYNAME = "categoryName"
        const val ISFROM = "isFrom"
        const val BANNER = "banner"
        const val PROMONAME = "promoName"
        const val CREATIVENAME = "creativeName"
        const val PROMOID = "promoId"
        const val CREATIVESLOT = "creativeSlot"
        const val LOCATIONID = "locationId"
        // Parameters
        private const val ARG_productid = "productid"
        private const val ARG_sku = "sku"
        private const val ARG_categoryName = "categoryName"
        private const val ARG_isFrom = "isFrom"

        // Fragement Initialisation
        // Arguments go under the keys "productid", "sku", "categoryName" and "isFrom".
        // categoryName may be null and is stored as is.
        fun newInstance(productId: String, skuId: String, categoryName: String?, isFrom: String): ProductDetailFragment {
            // Banner and promotion keys are not written here, so a fragment made this way reads
            // null for them in onViewCreated and firebaseEventLog takes the non-banner branch.
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putString(PRODUCTID, productId)
            bundle.putString(SKUID, skuId)
            bundle.putString(CATEGORYNAME, categoryName)
            bundle.putString(ISFROM, isFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Adds nothing to the base class; all set-up happens in onCreateView and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            // Goes back to -1 on each new view so that no frequency counts as chosen; addtocartApi
            // sends a subscription only for an index above 0.
            currentSelectedFrequency = -1
            // Inflation is wrapped in a try, but the return below reads the lateinit binding, so
            // this assignment has to succeed for the view to exist.
            productDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false)
        } catch (e: Exception) {
        }
        // Lets the system choose the orientation again on this screen, replacing any fixed
        // orientation an earlier screen requested.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Starts the timing that the detail branch of update stops.
        trace?.start()
        return productDetailsBinding.root
    }

    /**
     * Public entry that takes recommendation JSON, converts it with Gson into
     * ProductRecommendationList and stores the mapped items for the PRODUCT_RECOMMENDATION tap
     * path. A parse failure is caught and leaves the list as it was.
     */
    fun setProductRecommendationData(recommendationData: JSONObject) {
        try {
            if (recommendationData.toString().isEmpty()) {
                return
            }
            LogDebugUtils.logDebug("ProductRecommendation",recommendationData.toString())
            val recommendationProduct: ProductRecommendationList =
                Gson().fromJson(recommendationData.toString(), ProductRecommendationList::class.java)
            LogDebugUtils.logDebug("ProductRecommendation", recommendationProduct.mapToRecentProductInfoItem().toString())
            // The list is replaced only when mapping yields at least one item, so an empty answer
            // keeps the earlier recommendations.
            if (recommendationProduct != null && recommendationProduct.mapToRecentProductInfoItem().isNotEmpty()) {
                recommendationProductList.clear()
                recommendationProductList.addAll(recommendationProduct.mapToRecentProductInfoItem())
            }
        }catch (e:Exception){

        }
    }
    /**
     * Gson text of productDetailResponseModel, stored in the local cache under the PDP_DATA key
     * plus an underscore and the sku.
     */
    private var productDetailResponseModelJson = ""
    /**
     * Parent of every coroutine in uiScope; it is cancelled in onDestroy.
     */
    private val job: CompletableJob = Job()
    /**
     * Coroutines in this scope run on the main thread and belong to job.
     *
     * This scope is built only on Dispatchers.Main. Blocks launched with Dispatchers.IO run off
     * the main thread and must switch back before touching views.
     *
     * Coroutines in uiScope run on the main thread and are children of job, so cancelling job
     * stops all of them.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * This is an index into psFrequencyList. The value 0 means no subscription is sent.
     *
     * Index into psFrequencyList of the last selected frequency. 0 means the first entry, which
     * uses the product's promo or sale saving.
     */
    private var currentSelectedFrequency = -1

    /**
     * Wires the screen: it builds the view model, reads the arguments, sets up the main activity's
     * toolbar, attaches click listeners and starts loading. The order matters: observer
     * registration and the analytics instance come before callApi, and callApi comes before
     * setWebUIDetails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model for each view, so a recreated view never keeps observing one from an
        // earlier view.
        productDetailViewModel = ProductDetailViewModel(context)
        productDetailsBinding.viewmodel = productDetailViewModel
        // Must come before callApi below. java.util.Observable notifies only observers that are
        // already added, so answers sent earlier would never reach update.
        productDetailViewModel.addObserver(this)
        categoryName = arguments?.getString(CATEGORYNAME)
        isFrom = arguments?.getString(ISFROM)
        try {
            banner = arguments?.getString(BANNER)
            promoName = arguments?.getString(PROMONAME)
            creativeName = arguments?.getString(CREATIVENAME)
            promoId = arguments?.getString(PROMOID)
            creativeSlot = arguments?.getString(CREATIVESLOT)
            locationId = arguments?.getString(LOCATIONID)
        } catch (_: Exception) {

        }
        (activity as MainActivity).activityBinding.mainAppbar.visibility = View.VISIBLE
        (activity as MainActivity).initToolBar()
        // Toolbar state for this screen: menu and back on, close and logo off, and the title set
        // to the category name from the arguments.
        setMenuenable(true)
        setHeaderTitle(categoryName)
        showLogo(false)
        showMenu(true)
        setBackenable(true)
        setCloseenable(false)
        navController = findNavController()
        videoMutePlay=this

        // Puts the bottom bar into its add-to-bag mode; setLiveTVCTAVisibility later relabels it
        // for live TV auctions.
        productDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("addToBag")
        // The warranty "view details" link opens the warranty details screen through the
        // ln_viewdetails branch of onClick. That screen's result comes back through the
        // "tjcwarranty" listener registered in callApi.
        productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.lnViewdetails.setOnClickListener(this)
        productDetailsBinding.imageViewTryOnCamerea.setOnClickListener(this)
        productDetailsBinding.imageViewHeartCircle.setOnClickListener(this)
        productDetailsBinding.imageViewCircleShare.setOnClickListener(this)
        productDetailsBinding.imageViewShare.setOnClickListener(this)

        // This button and the one re-attached in the in-stock branch of update both go to onClick,
        // which chooses either live TV navigation or addtocartApi.
        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.setOnClickListener(this)
        // Write-review taps arrive in onWriteReviewButtonClick; the write-review button itself is
        // hidden just below.
        productDetailsBinding.customViewProReview?.setReviewRatingSectionListener(this)
        productDetailsBinding.customViewProReview?.changeWriteReviewVisibility(false)

        // Set before any product is loaded, so it uses the slide count at this moment; ViewPager
        // treats values below 1 as its default of 1.
        productDetailsBinding.viewPagerProductList?.setOffscreenPageLimit(slideItems.size)
        setViewPagerListener()

        // Assigned before callApi because loadProductDesApi logs the screen view with it straight
        // away.
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext());

        // The preference is stored as text, hence the cast. Any value other than "yes", including
        // the "" default, leaves tjcPlusUser false.
        val tjcPlus = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context)
        tjcPlusUser = tjcPlus as String == "yes"

        // callApi sets link from the arguments, so setWebUIDetails has to run after it or the
        // review page address would end in "null".
        callApi()
        setWebUIDetails()

        productDetailsBinding.customViewColorVariation?.setColorVariantListener(this)

        // Loads a JSON array of objects with "Key" and "Value" fields. When product details are
        // filled, it replaces raw feature keys with display labels. An unreadable asset leaves "".
        customeFeatureItemList= LoadDataFromAsset("productdetails/customeFeatureItem.txt")
        // Space left for the stone/diamond views: screen width minus 38dp of margins
        val displayMetrics = DisplayMetrics()
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        val windowWidth: Int = displayMetrics.widthPixels
        // Example: a screen 1080 pixels wide at density 2.625 gives 38 × 2.625 = 99.75, truncated
        // to 99, which leaves 981 pixels.
        stoneDiamondViewSpaceWidth =  displayMetrics.widthPixels- (resources.displayMetrics.density * 38).toInt()
        LogDebugUtils.logDebug("WindowWidth",windowWidth.toString())
        LogDebugUtils.logDebug("WindowWidth",(resources.displayMetrics.density * 38).toInt().toString())

    }
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Reports scroll direction to the main activity and keeps the dots and the adapter in step
     * with the pager page.
     */
    private fun setViewPagerListener() {
        // Scrolling down sends 1 and reaching the very top sends 0. Scrolling up anywhere below
        // the top sends nothing, so the activity keeps the last value it was given.
        productDetailsBinding.mScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY < scrollY) {
                (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
            } else if (scrollY == 0) {
                (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
            }
        }
        productDetailsBinding.viewPagerProductList?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // With one slide or none, no dots are redrawn; otherwise every dot is rebuilt with
                // the new page marked.
                if (slideItems.size > 1) addBottomDots(videoFlag, position, slideItems, productDetailsBinding.llDots)
                // The adapter exists only after the first detail response, and a page change can
                // fire before that.
                if (::productAdapter.isInitialized) {
                    productAdapter.showPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Cancelling the job stops any cache read, cache write or preference work still running in
     * uiScope when the fragment goes away.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Runs on every return to this screen, so the cart badge is refreshed after visits to other
     * screens; the answer comes back to update as a CartInformationResponse.
     */
    override fun onResume() {
        super.onResume()
        System.gc()

        loadCartInfoApi()
        Constants.getInstance()?.updateCartCount(requireContext())
    }
    private var customeFeatureItemList:String? = null

    /**
     * Sets up the review web view and loads the review page for link. The isYotPoReviewsEnabled
     * flag decides both whether the in-app rating section shows and which of the two base
     * addresses is loaded.
     */
    private fun setWebUIDetails() {
        // Only an explicit false keeps the in-app review section. True or null hide it and,
        // further down, load the second address instead.
        if ((requireActivity() as MainActivity).isYotPoReviewsEnabled != false) {
            productDetailsBinding.customViewProReview.visibility = View.GONE
        } else {
            productDetailsBinding.customViewProReview.visibility = View.VISIBLE
        }
        // Long presses are swallowed and haptics turned off so the page cannot open text selection
        // or context menus.
        productDetailsBinding.webviewReviews.setOnLongClickListener { true }
        productDetailsBinding.webviewReviews.isLongClickable = false
        productDetailsBinding.webviewReviews.isHapticFeedbackEnabled = false
        val webSettings = productDetailsBinding.webviewReviews.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // No caching, together with clearCache, means each load fetches the page afresh, so the
        // reviews match the current product after a change.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        productDetailsBinding.webviewReviews.clearCache(true)
        // A bare WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        productDetailsBinding.webviewReviews.webViewClient = object : WebViewClient() {}
        if (Constants.instance?.isNetworkAvailable(activity)!!) {
            if ((requireActivity() as MainActivity).isYotPoReviewsEnabled == false) {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + link)
            } else {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + link)
            }
        }
    }

    /**
     * Maps the article type to the category name the try-on screen expects. NECKLACE shares
     * "pendant" with PENDANT, and a type with no jewellery word gives "". The input must not be
     * null.
     */
    fun getTryOnProductType(type: String?): String {
        when (extractType(type!!)) {
            "EARRING" -> return "earring"
            "RING" -> return "ring"
            "PENDANT" -> return "pendant"
            "BRACELET" -> return "bracelet"
            "NECKLACE" -> return "pendant"
            "BANGLE" -> return "bangle"
        }
        return ""
    }

    // Splits the type on spaces and on dashes and checks the words from the last one back,
    // returning the first jewellery category found.
    private fun extractType(type: String): String {
        // Words come from both a space split and a dash split and are scanned from the end.
        // "Rose-Gold Ring" gives ["Rose-Gold", "Ring", "Rose", "Gold Ring"]; scanning back, "Gold
        // Ring" and "Rose" miss and "Ring" returns RING. A match is whole-word and
        // case-insensitive, in singular or plural form.
        val words = ArrayList<String>()
        words.addAll(type.split(Regex(" ")))
        words.addAll(type.split(Regex("-")))
        for (i in words.size - 1 downTo 0) {
            val word = words[i]
            if (word.equals("RING", true) || word.equals("RINGS", true)) {
                return "RING"
            }
            if (word.equals("BRACELET", true) || word.equals("BRACELETS", true)) {
                return "BRACELET"
            }
            if (word.equals("BANGLE", true) || word.equals("BANGLES", true)) {
                return "BANGLE"
            }
            if (word.equals("NECKLACE", true) || word.equals("NECKLACES", true)) {
                return "NECKLACE"
            }
            if (word.equals("PENDANT", true) || word.equals("PENDANTS", true)) {
                return "PENDANT"
            }
            if (word.equals("EARRING", true) || word.equals("EARRINGS", true)) {
                return "EARRING"
            }
        }
        return ""
    }

    /**
     * Reads the stored cart id, or "" when none is saved, and asks for the cart; the answer lands
     * in the CartInformationResponse branch of update.
     */
    private fun loadCartInfoApi() {
        val cartId = StoreSharedPrefData.getINSTANCE()
            .getPref(ApiUtils.CARTID, "", context) as String
        productDetailViewModel.callGetCartInfo(cartId)
    }
    /**
     * Updates the recently viewed history for the product just shown. The history is stored in
     * preferences as a JSON array of JSON strings, newest first and at most ten long. The list
     * shown comes from the entries saved before this product is added, so the current product
     * appears in it only if it was viewed earlier.
     */
    private fun mappingRecentlyViewData(response: ProductDetailInformation) {
        val gson = Gson()
        val tempInfoModelList: ArrayList<TempInfoModel>? = ArrayList()
        recentlyProductList.clear()
        val arrayList: ArrayList<String?> = ArrayList()
        try {
            val prvJsonArray = JSONArray(
                Preferences.getPreferences()!!.getString(
                    ApiUtils.LAST_VISITED_DATA, "[]"
                )
            )
            // Each stored string is kept in arrayList and also parsed into tempInfoModelList in
            // the same pass. The two lists therefore share indexes, which lets the duplicate found
            // below be removed from arrayList by index.
            if (prvJsonArray.length() > 0) {
                for (i in 0 until prvJsonArray.length()) {
                    val prvString = prvJsonArray.getString(i)
                    val tempInfoModel = gson.fromJson(prvString, TempInfoModel::class.java)
                    tempInfoModelList?.add(tempInfoModel)
                    arrayList.add(prvString)
                    // Entries without images stay in storage but are left out of the list shown.
                    if (tempInfoModel != null && tempInfoModel.images != null) {
                        if (tempInfoModel.images != null && tempInfoModel.images?.size!! > 0) {
                            val model = RecentProductInfoModel(tempInfoModel.sku, tempInfoModel.title, tempInfoModel.images)
                            recentlyProductList.add(model)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        // The entry for the current product is built from its sku, categoryName and images.
        val tempInfoModel = TempInfoModel(response.productInfo.sku, categoryName, response.productInfo.images)
        var index = -1
        // The sku comparison ignores case, and only the first match is removed.
        for ((count, model) in tempInfoModelList?.withIndex()!!) {
            if (model?.sku!!.equals(tempInfoModel.sku, true)) {
                index = count
                break
            }
        }
        if (index > -1) {
            arrayList.removeAt(index)
        }
        // Caps the history at ten. With ten stored entries and no duplicate, the last (oldest) one
        // goes, the current one is put in front and the size stays ten. With a duplicate at index
        // 3, its removal leaves nine and nothing else is dropped.
        if (arrayList.size == 10) {
            arrayList.removeAt(arrayList.size - 1)
        }
        arrayList.add(0, gson.toJson(tempInfoModel))

        val result = JSONArray(arrayList)
        try {
            Preferences.getPreferenceEditor()?.putString(
                ApiUtils.LAST_VISITED_DATA, result.toString()
            )?.apply()
        } catch (e: Exception) {
        }
        // An empty history hides the section; otherwise taps reach this fragment through
        // onRecentlyViewClicked.
        if (recentlyProductList.isEmpty()) {
            productDetailsBinding.customViewRvi.visibility = View.GONE
        } else {
            productDetailsBinding.customViewRvi.visibility = View.VISIBLE
            productDetailsBinding.customViewRvi.setValue(
                recentlyProductList, this, RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.RECENTLY_VIEW
            )
        }
    }
    /**
     * Starts the detail load for the "productid" argument. It logs the screen view, requests
     * details from the network and, on every load but the very first product page ever, also shows
     * a cached copy. Cached and network answers fill the screen through different paths.
     */
    private fun loadProductDesApi() {
        link = arguments?.getString("productid")
        skuID = arguments?.getString("sku")
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic, "PDP-$link",
            "ProductDetailFragment",
            (activity as MainActivity).APP_UI_VERSION
        )

        productDetailViewModel.callProductDetailInformationApi(link.toString())
        // Quantity changes in the quantity view are reported to this fragment.
        productDetailsBinding.customViewQuantity.setListner(this)

        val logJsonObject = JsonObject()
        logJsonObject.addProperty("product_id", link)
        uploadUserFullJoruneyLogs(logJsonObject)

        // PDP_LOAD defaults to true. On the first load it is only cleared and no cache is read;
        // every later load checks the cache.
        if (StoreSharedPrefData.getINSTANCE()
                .getPref(ApiUtils.PDP_LOAD, true, requireContext()) as Boolean
        ) {
            StoreSharedPrefData.getINSTANCE()
                .savePrefValue(ApiUtils.PDP_LOAD, false, requireContext())
        } else {
            uiScope.launch(Dispatchers.IO) {
                // The cache key keeps only the digits of link, so a link "AB-12-3" looks up the
                // PDP_DATA key plus "_123". The read runs on the IO dispatcher.
                var result = DatabaseHelper.getInstance(context)?.getCachingData(
                    ApiUtils.PDP_DATA + "_" + link?.filter { it.isDigit() }
                )
                // Views can only be touched on the main thread, so the result is handled after
                // switching back.
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        val gsonBuilder = GsonBuilder()
                        val apiJsonData: String = result.toString()
                        val response: ProductDetailInformation =
                            gsonBuilder.create().fromJson(
                                apiJsonData, ProductDetailInformation::class.java
                            )
                        // Only a cached answer with isStatus 1 is shown; otherwise two search
                        // sections are hidden.
                        if (response.isStatus == 1) {
                            // Setting productInformation.value hands the cached detail to the view
                            // model rather than to update.
                            productDetailViewModel.productInformation.value = response

                            try {
                                val firebaseParams: Bundle = Bundle().apply {
                                    putString(
                                        AnalyticsConstants.Param.EVENT_CATEGORY,
                                        AnalyticsConstants.UserExperience.getPDPString()
                                    )

                                    putString(
                                        AnalyticsConstants.Param.EVENT_ACTION,
                                        AnalyticsConstants.EventAction.getDefaultLoadAction()
                                    )

                                    putString(
                                        AnalyticsConstants.Param.EVENT_LABEL,
                                        AnalyticsConstants.EventLabel.getUserOnContentWorth()
                                    )
                                    putString(
                                        AnalyticsConstants.Param.MEDIATION,
                                        AnalyticsConstants.EventLabel.getExpressIn() + response.content
                                    )

                                    // The product name parameter is link, an underscore and
                                    // content with any surrounding double quotes removed; link 123
                                    // and content ABC in quotes give 123_ABC.
                                    putString(
                                        AnalyticsConstants.Param.PROD_NAME,
                                        "${link.toString()}_${response.content.removeSurrounding("\"")}"
                                    )

                                    firebaseAnalytic.FirebaseAnalyticEvent(
                                        AnalyticsConstants.GA4Events.getPDPString(), this
                                    )

                                }
                            } catch (e: Exception) {

                            }

                            productDetailsBinding.productDetailMainLayout.visibility = View.VISIBLE
                            //add view to recently viewed items
                            response.productInfo.let {
                                mappingRecentlyViewData(response)
                            }
                        } else {
                            productDetailsBinding.clAlternateProductSearch.visibility = View.GONE
                            productDetailsBinding.clFrequantlyPeSearched.visibility = View.GONE
                        }
                    } else {
                        // When there is no cached copy, the progress dialog shows until a network
                        // answer or an error closes it.
                        Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                    }
                }
            }
        }

        // A separate log entry for the FPC_PDP step with the product id.
        try {
            val logJsonObject = JsonObject()
            logJsonObject.addProperty("step", LOG_STEP_NAME.FPC_PDP.stepName)
            logJsonObject.addProperty("productSku", link.toString())

            updateLogData(logJsonObject)
        } catch (e: Exception) {

        }
    }

    /**
     * Rebuilds the page dots. One ImageView is made per slide, the first drawn with the video
     * outline icon when isVideo and the rest as circles, and then the dot at currentPosition is
     * swapped for its selected icon. Four slides with video at position 2 give video outline,
     * circle, selected circle, circle.
     */
    private fun addBottomDots(
        isVideo: Boolean,
        currentPosition: Int,
        images: ArrayList<String>,
        linearLayout_Dots: LinearLayout?
    ) {
        val dotscount: Int = images.size
        val dots: Array<ImageView?> = arrayOfNulls(dotscount)
        // All old dots are removed first, so each call starts from an empty row.
        linearLayout_Dots?.removeAllViews()

        for (i in 0 until dotscount) {
            dots[i] = ImageView(activity)
            if (i == 0 && isVideo) {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_vector__stroke
                    )
                )
            } else {
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.circle_indicator
                    )
                )
            }
            // The padding is in raw pixels, not density-independent units.
            dots[i]?.setPadding(5, 5, 5, 5)
            linearLayout_Dots?.addView(dots[i])
        }
        // With zero slides the selection step is skipped; currentPosition has to be below the
        // slide count.
        if (dots.isNotEmpty()) {
            if (activity?.theme != null) {
                if (currentPosition == 0 && isVideo) {
                    dots[currentPosition]?.apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(), R.drawable.ic_vector__stroke_selected_video
                            )
                        )
                    }
                } else {
                    dots[currentPosition]?.apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(), R.drawable.circle_indicator_selected
                            )
                        )
                    }
                }

            }
        }

    }

    private fun addtocartApi() {
        // Sends the add-to-cart request for the product shown, with the chosen quantity, warranty
        // and subscription, and saves the price and quantity for the analytics sent on success.
        // The progress dialog opened first is closed when update gets the AddtoCartResponse. Any
        // exception, such as quantity text that is not a number, ends the method with nothing more
        // done.
        try {
            // Show the progress dialog first
            Constants.getInstance()?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )

            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID,"",context) as String
            // For a tjcPlusUser the warranty is sent as checked; for everyone else the checkbox
            // state is sent.
            if (tjcPlusUser) {
                isWarrantyChecked = true
            } else {
                isWarrantyChecked =
                    productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.chWarranty.isChecked

            }
            // Index 0 is the one-time-buy entry added by setProductFrequencyData and -1 means
            // nothing was picked, so only 1 and above send a subscription, and only when both
            // value and discount are present.
            val fsize:Int = currentSelectedFrequency

            var subscriptionDetails :SubscriptionDetails? = null
            if(fsize>0 && psFrequencyList.size>0){
                try {
                    val selectedFrequency: SubscriptionFrequency = psFrequencyList.get(currentSelectedFrequency)
                    if(selectedFrequency.value!=null && selectedFrequency.discount!=null){
                        val value :Int? = selectedFrequency.value
                        // Only the discount is encrypted, with a random IV from CryptLib; the
                        // value is sent as is. Any failure here sends the request without a
                        // subscription.
                        val discount = CryptLib.encryptPlainTextWithRandomIV(selectedFrequency.discount!!.toString())
                        subscriptionDetails   = SubscriptionDetails(value,discount)
                    }
                }catch (e:Exception){
                    subscriptionDetails =null
                }
            }
            // Auction products use a separate add-to-cart call
            if(productinfo?.productInfo?.auctionCode?.isNotEmpty() == true) {
                // A non-empty auctionCode sends the auction request, which carries the quantity
                // text twice and, of the warranty data, only the checked flag.
                productDetailViewModel.callAddtoCartInformationApiForAuctionProducts(
                    cartId,
                    0,
                    false,
                    "" + productinfo?.productInfo?.sku,
                    productDetailsBinding.customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                        .toInt(),
                    subscriptionDetails,
                    productinfo?.productInfo?.auctionCode!!,
                    isWarrantyChecked,
                    productDetailsBinding.customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                        .toInt()
                )
            }else{
                // The regular request asserts that isOriginalProduct, warrantyDuration and
                // warrantyUnitPrice are present. If one is missing, an exception is thrown and no
                // request is sent.
                productDetailViewModel.callAddtoCartInformationApi(
                    cartId,
                    0,
                    false,
                    productinfo?.productInfo?.isOriginalProduct!!,
                    productinfo?.productInfo!!.isWarrantyEligible ?: false,
                    isWarrantyChecked,
                    "" + productinfo?.productInfo?.sku,
                    productDetailsBinding.customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                        .toInt(),
                    productinfo?.productInfo?.warrantyInfo?.warrantyDuration!!,
                    "" + productinfo?.productInfo?.warrantyInfo?.linkedWarrantyProduct,
                    productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString()
                        .toInt(),
                    productinfo?.productInfo?.warrantyInfo?.warrantyUnitPrice!!,
                    channel = "null",
                    subscriptionDetails = subscriptionDetails,
                )
            }
            // Saved after the request is made and read back in the AddtoCartResponse branch of
            // update.
            totalPrice = "" + productinfo?.productInfo?.price?.current
            totalQuantity =  productDetailsBinding.customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString()
                .toInt()
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the try-on camera button only when the product has an article type and a non-empty
     * images_ar list, and checkArticleExists returns a non-empty type. productinfo has to be set
     * before this is called.
     */
    private fun setTryOnButton() {
        val productType = productinfo!!.productInfo.articleType
        val glbUrl = productinfo!!.productInfo.images_ar

        if (productType != null && productType.isNotEmpty() && glbUrl != null && glbUrl.isNotEmpty()) {
            mProductType = ""
            mProductType = CommonARUtils.checkArticleExists(productType)
            if (mProductType.isEmpty()) {
                productDetailsBinding.imageViewTryOnCamerea.visibility = View.GONE
            } else {
                productDetailsBinding.imageViewTryOnCamerea.visibility = View.VISIBLE
            }

        } else {
            productDetailsBinding.imageViewTryOnCamerea.visibility = View.GONE
        }
    }

    /**
     * Playback is released when the screen stops as well as when it pauses.
     */
    override fun onStop() {
        super.onStop()
        if (::productAdapter.isInitialized) productAdapter.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        if (::productAdapter.isInitialized) productAdapter.releasePlayer()
    }

    // All observable will observe this method
    override fun update(o: Observable?, response: Any?) {
        // Callbacks can arrive after the fragment is detached, when requireActivity and view
        // access would fail, so nothing runs unless the fragment is still added to an activity.
        if (activity != null && isAdded) {
            try {
                // An invalid-password answer is handled by the base class and ends processing
                // here.
                if (checkInvalidPasswordAndRedirectToLogin(response)) return
                // Click events forwarded from views
                if (response is View) {
                    when (response.id) {

                        // Saves link under the like-list token preference before liking. The
                        // answer comes back as a LikeListPostResponse, which closes the dialog.
                        R.id.imageViewHeart, R.id.imageViewHeartCircle -> {
                            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.getLIKELISTIDTOKEN(), link, requireContext())
                            productDetailViewModel.likeProduct(link.toString())
                        }

                        // Shares the product link as plain text through the system chooser; a null
                        // link sends an empty extra.
                        R.id.imageViewCircleShare -> {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                productinfo?.productInfo?.link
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
                            // view here is the fragment's root view.
                            CommonARUtils.disableClickEvent(view)

                            mProductType =
                                getTryOnProductType(productinfo!!.productInfo.articleType)

                            // Needs a non-empty images_ar list. Earring types go to
                            // EarringNavigator and all other types to ARNavigator, and both
                            // request AR permission with this fragment and the bundle.
                            if (productinfo!!.productInfo.images_ar != null && productinfo!!.productInfo.images_ar.size > 0) {

                                bundleForAR = ARNavigator.createBundle(
                                    "module_lc",
                                    mProductType,
                                    "com.quavavel.mobile.thejewelrychannel.fileprovider"
                                )
                                bundleForAR!!.putString(
                                    "arg_product_title",
                                    productinfo!!.productInfo.name
                                )
                                bundleForAR!!.putString(
                                    "arg_product_code",
                                    productinfo!!.productInfo.sku
                                )

                                bundleForAR!!.putString(
                                    "arg_product_price",
                                    productinfo!!.productInfo.price?.current
                                )

                                bundleForAR!!.putStringArrayList(
                                    "arg_product_image",
                                    productinfo!!.productInfo.images_ar as ArrayList<String>
                                )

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

                    // Status false closes the dialog and shows the server message on the email
                    // field. Status true sends the stored availability request, whose answer
                    // closes the dialog. A null status does nothing.
                    if (response.status == false) {
                        Constants.getInstance()?.cancelProgressDialog()
                        response.error?.message?.let {
                            productDetailsBinding.emailTextinputlayout.error = it
                            productDetailsBinding.emailTextinputlayout.errorIconDrawable = null
                        }
                    } else if (response.status == true) {
                        informItemAvailabilityRequestModel?.let {
                            productDetailViewModel.startRequestInformAvailabilityByEmailAPI(it)

                        }
                    }
                } else if (response is PDPRecommendationModel) {
                    // The section is shown only when recs is non-empty and maps to at least one
                    // item, and hidden when recs is null or empty. Non-empty recs that map to
                    // nothing leave it as it was.
                    if (response.recs != null && response.recs.size > 0) {
                        if (response.mapToRecentProductInfoItem().isNotEmpty()) {
                            youMayAlsoLikeDataList.clear()
                            productDetailsBinding.spaceView11.visibility = View.VISIBLE
                            productDetailsBinding.pdpRecommendationCustomView.visibility = View.VISIBLE
                            youMayAlsoLikeDataList.addAll(response.mapToRecentProductInfoItem())
                            productDetailsBinding.pdpRecommendationCustomView.setHomePageRecommendationAdapter(
                                youMayAlsoLikeDataList,
                                this

                            )
                            productDetailsBinding.pdpRecommendationCustomView.titleTv?.text =
                                getString(R.string.you_may_also_like_this)

                        }
                    } else {
                        productDetailsBinding.spaceView11.visibility = View.GONE
                        productDetailsBinding.pdpRecommendationCustomView.visibility = View.GONE
                    }
                } else if (response is ProductReviewInfo) {

                    // The spacers around the review section show only for a non-null, non-zero
                    // rating count; the counts go to the view either way.
                    if (response.ratingCount != null && response.ratingCount != 0) {
                        productDetailsBinding.spaceView9.visibility = View.VISIBLE
                        productDetailsBinding.spaceView10.visibility = View.VISIBLE
                    } else {
                        productDetailsBinding.spaceView10.visibility = View.GONE
                        productDetailsBinding.spaceView9.visibility = View.GONE

                    }
                    productDetailsBinding.customViewProReview.setUiData(
                        response.reviewCount,
                        response.ratingCount,
                        response.averageRating,
                        response.oneStartCount,
                        response.twoStartCount,
                        response.threeStartCount,
                        response.fourStartCount,
                        response.fiveStartCount
                    )
                } else if (response is ProductDetailInformationResponse) {

                    // stop performance trace
                    trace?.stop()
                    // Main fill path for a network detail answer. It logs view_item with the sku,
                    // asks for recommendations when masterId is set and caches the JSON. Then it
                    // fills the title, prices, sizes, stock, warranty, slides and detail tables in
                    // that order, and ends with the subscription and live TV adjustments.
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_ID,
                        response.productDetailInformation.productInfo.sku
                    )
                    FirebaseAnalyticsClass.getFirebaseAnalytics()
                        ?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

                    productDetailResponseModel = response
                    // A null masterId means no recommendation request, so that section keeps its
                    // earlier state.
                    response.productDetailInformation?.productInfo?.let { data ->
                        data.masterId?.let {
                            productDetailViewModel.callPDPRecommendation(
                                it, null,
                                "recommendation"
                            )
                        }
                    }

                    var price = response.productDetailInformation.productInfo.price;
                    logViewItem(
                        response.productDetailInformation.productInfo.sku,
                        price?.current
                    )

                    firebaseEventLog(response.productDetailInformation.productInfo)

                    productDetailResponseModelJson = Gson().toJson(productDetailResponseModel)
                    val map: HashMap<String, String> = HashMap()
                    map.put(
                        ApiUtils.getPDP_DATA() + "_" + response.productDetailInformation
                            .productInfo.sku.toString(), productDetailResponseModelJson
                    )
                    // The database write runs on the IO dispatcher; a later load of the same
                    // product reads it back in loadProductDesApi.
                    uiScope.launch(Dispatchers.IO) {
                        // Saving data in local data using DatabaseHelper
                        DatabaseHelper.getInstance(context)?.setCachingData(map)
                    }

                    productDetailsBinding.customViewBottomAddToBag.visibility = View.VISIBLE
                    productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isEnabled =
                        true
                    productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isClickable =
                        true

                    // Set before mappingRecentlyViewData and setTryOnButton, which both read it.
                    this.productinfo = response.productDetailInformation

                    //Mapping Recently Viewed Data
                    mappingRecentlyViewData(response.productDetailInformation)

                    productInfoName =   response.productDetailInformation.productInfo.name
                    val productInfoSku    = response.productDetailInformation.productInfo.sku

                    productInfoDescription = response.productDetailInformation.productInfo.description

                    productDetailsBinding.textViewProductTitle.text = productInfoName
                    productDetailsBinding.textViewProductSkuCode?.text=productInfoSku

                    productDetailsBinding.customViewProDes.setValue(
                        response.productDetailInformation.productInfo
                            .shortDescription,
                        response.productDetailInformation.productInfo.brandLogo
                    )

                    setTryOnButton()

                    // The original price is shown struck through, after the "amount you save"
                    // label text.
                    if (response.productDetailInformation.productInfo.price?.original != null) {
                        productDetailsBinding.textViewAmountYouSave.text =
                                resources.getString(R.string.text_amount_you_save) + " " + response.productDetailInformation
                            .productInfo?.price?.original
                        productDetailsBinding.textViewAmountYouSave.paintFlags =
                                productDetailsBinding.textViewAmountYouSave.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        productDetailsBinding.textViewAmountYouSave.visibility = View.VISIBLE
                    } else
                        productDetailsBinding.textViewAmountYouSave.visibility = View.GONE

                    // Promo text comes first. Without it, the sale's saved percentage is shown
                    // after the "you save" text. With neither, the view becomes INVISIBLE, which
                    // keeps its space.
                    if (response.productDetailInformation.productInfo.promo != null && response.productDetailInformation
                            .productInfo.promo != ""
                    ) {
                        productDetailsBinding.textViewYouSave.text =
                            response.productDetailInformation.productInfo.promo
                        productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
                    } else if (response.productDetailInformation.productInfo.price?.sale?.savedPercentage != null && response.productDetailInformation
                            .productInfo.price?.sale?.savedPercentage != ""
                    ) {
                        productDetailsBinding.textViewYouSave.text =
                            resources.getString(R.string.str_yousave) + " " + response.productDetailInformation
                                .productInfo?.price?.sale?.savedPercentage
                        productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
                    } else {
                        productDetailsBinding.textViewYouSave.visibility = View.INVISIBLE
                    }

                    if (response.productDetailInformation.productInfo.price
                            ?.sale?.savedPercentage != null && response.productDetailInformation
                            .productInfo.price?.sale?.savedPercentage != ""
                    ) {
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.specialOfferDesTv.text =
                            response.productDetailInformation.productInfo
                                .price?.sale?.savedPercentage + " OFF"
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.constraintLayoutSpecialOffer.visibility =
                            View.GONE
                    } else {
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.constraintLayoutSpecialOffer.visibility =
                            View.GONE
                    }

                    //Size
                    if (response.productDetailInformation.productInfo.sizes != null && response.productDetailInformation
                            .productInfo.sizes!!.size > 0
                    ) {

                        // Both lists are cleared first so a new product does not add to the
                        // previous product's sizes.
                        sizeDatalist.clear()
                        sizeItems.clear()
                        for (item in response.productDetailInformation.productInfo
                            .sizes!!) {
                            if (item.label != null && item.label.length != 0) {
                                sizeItems.add(item.label)
                            }
                            // An item is kept only after at least one labelled size has been seen,
                            // so sizes before the first labelled one are dropped. With labels "7"
                            // and "8", both are kept and positions 0 and 1 map to them.
                            if (!sizeItems.isNullOrEmpty()) {
                                scrollHideAddBtnSize = 8
                                sizeDatalist.add(item)
                            } else {
                                productDetailsBinding.customViewSize.visibility = View.GONE
                                productDetailsBinding.spaceView2.visibility = View.GONE
                            }
                        }

                        // Called even when no size was kept.
                        productDetailsBinding.customViewSize.addSize(sizeDatalist, this, 2)
                    } else {
                        productDetailsBinding.customViewSize.visibility = View.GONE
                        productDetailsBinding.spaceView2.visibility = View.GONE
                    }
                    //end of size

                    // Budget pay
                    val budgetPay = response.productDetailInformation.productInfo.budgetPay
                    // Shows the count and price joined by "x "; for example, count 3 and price
                    // "£20.00" show "3x £20.00".
                    if (budgetPay != null && budgetPay.status) {
                        productDetailsBinding.textViewBudgetPay.visibility = View.VISIBLE
                        productDetailsBinding.imageViewBudgetPay.visibility = View.VISIBLE
                        productDetailsBinding.textViewBudgetPay.text =
                            response.productDetailInformation.productInfo.budgetPay?.count.toString() + "x " + response.productDetailInformation
                                .productInfo.budgetPay?.price

                    } else {
                        productDetailsBinding.textViewBudgetPay.visibility = View.GONE
                        productDetailsBinding.imageViewBudgetPay.visibility = View.GONE
                    }
                    //end budget pay

                    //outofstock visibilty call
                    if (!response.productDetailInformation
                            .productInfo.isAvailable
                        && response.productDetailInformation
                            .productInfo.qty <= 1L
                        && !response.productDetailInformation
                            .productInfo.productAvailability.contains(
                                "preorder",
                                true
                            )
                    ) {
                        // Out of stock: the bottom bar is hidden and the inform-me form is shown,
                        // filled in with the saved email.
                        isoutofstock = true
                        productDetailsBinding.customViewBottomAddToBag.visibility = View.GONE
                        productDetailsBinding.constoutofstockinformmepdp?.visibility = View.VISIBLE
                        productDetailsBinding.informmeBtn?.setOnClickListener(this)
                        productDetailsBinding.etEmail?.setText(
                            StoreSharedPrefData.INSTANCE.getPref(
                                ApiUtils.getUSEREMAIL(),
                                "",
                                context
                            ) as String
                        )
                        productDetailsBinding.etEmail?.addTextChangedListener(object : TextWatcher {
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

                            // Any edit clears the email error, so the message from a failed check
                            // goes away once the user types.
                            override fun afterTextChanged(s: Editable?) {
                                productDetailsBinding.emailTextinputlayout?.let {
                                    it.isErrorEnabled = false
                                }

                            }
                        })

                    } else {
                        // In stock: the add button is made opaque, clickable and enabled again,
                        // undoing whatever a previous product left.
                        isoutofstock = false
                        productDetailsBinding.constoutofstockinformmepdp?.visibility = View.GONE
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.alpha =
                            1.0f
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.setOnClickListener(
                            this
                        )
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isClickable =
                            true
                        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isEnabled =
                            true

                    }

                    //end of outofstock visibility call

                    val currentPrice = response.productDetailInformation.productInfo.price?.current
                    // Without a current price, the placeholder amount string is shown.
                    if (currentPrice != null) {
                        productDetailsBinding.textViewAmount.text = currentPrice
                    } else {
                        productDetailsBinding.textViewAmount.text = resources.getString(R.string.str_amount)
                    }

                    //warranty data in default way
                    if (response.productDetailInformation
                            .productInfo.isWarrantyEligible != null && response.productDetailInformation
                            .productInfo.isWarrantyEligible != false
                    ) {
                        // The warranty starts from the duration and unit price in warrantyInfo, or
                        // 0 and 0.0 when they are missing, for one product and one warranty,
                        // unchecked.
                        productDetailsBinding.customViewwarranty.visibility = View.VISIBLE
                        productDetailsBinding.spaceView5?.visibility = View.VISIBLE
                        scrollHideAddBtnWarranty = 9
                        productDetailsBinding.customViewwarranty.saveDurationQuantityPrice(
                            response.productDetailInformation.productInfo
                                .warrantyInfo?.warrantyDuration ?: 0,
                            1,
                            response.productDetailInformation
                                .productInfo.warrantyInfo?.warrantyUnitPrice ?: (0.0),
                            false,
                            tjcPlusUser, "default", 1
                        )
                    } else {
                        productDetailsBinding.customViewwarranty.visibility = View.GONE
                        productDetailsBinding.spaceView5?.visibility = View.GONE
                    }

                    // The stock count and availability text go to the quantity view, which limits
                    // the quantity that can be chosen.
                    productDetailsBinding.customViewQuantity.setAvailablestock(
                        response.productDetailInformation
                            .productInfo.qty.toString(),
                        response.productDetailInformation
                            .productInfo.productAvailability
                    )
                    slideItems.clear()
                    slideItems.addAll(response.productDetailInformation.productInfo.images)
                    // Reset before the check so a product without a video does not keep the flag
                    // from the previous product.
                    videoFlag = false
                    if (response.productDetailInformation
                            .productInfo.video != null
                    ) {
                        videoFlag = true
                        // The video goes in front of the images, so the pager opens on it.
                        slideItems.add(
                            0,
                            response.productDetailInformation.productInfo.video
                                .toString()
                        )
                    }

                    // A new adapter for each answer, given uiScope so its work stops with the
                    // fragment's job.
                    productAdapter = ProductAdapter(activity, slideItems, uiScope)
                    productDetailsBinding.viewPagerProductList?.adapter = productAdapter
                    productAdapter?.setVideoFullClick(this)

                    // An empty slide list hides the pager, keeping its space, and shows the
                    // no-image placeholder.
                    if (slideItems.isNullOrEmpty()){
                        productDetailsBinding.viewPagerProductList.visibility=View.INVISIBLE
                        productDetailsBinding.ivNoImgPlaceHolder.visibility=View.VISIBLE
                    }else {
                        productDetailsBinding.viewPagerProductList.visibility=View.VISIBLE
                        productDetailsBinding.ivNoImgPlaceHolder.visibility=View.GONE
                    }

                    // Draws the dots for page 0 because the new adapter starts there.
                    addBottomDots(videoFlag,0,slideItems,productDetailsBinding.llDots)
                    // Product Details
                    detailList.clear()

                    // Row view type counter, shared by all detail sections
                    var pos = 1
                    // Features are matched by their exact category text, and other categories are
                    // skipped. pos gives alternating row types and is shared by all sections, so
                    // the stone and diamond sections each reset it.
                    response.productDetailInformation.productInfo.features.forEach {
                        categoryTitle = it.category
                        if (it.category.equals("Product Details")) {
                            productDetailsBinding.customProductDeatils.visibility = View.VISIBLE
                            productDetailsBinding.spaceProductDetails.visibility = View.VISIBLE

                            it.featureItems.forEach {
                                // Map feature keys through the configured key/value list
                                var jsonArray = JSONArray(customeFeatureItemList)
                                // Every entry of the mapping list is checked, and the loop keeps
                                // going after a match, so a renamed key that equals a later
                                // entry's Key is renamed again.
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                                    if (it.key.equals(jsonObject.getString("Key"))) {
                                        it.key = jsonObject.getString("Value")
                                    }
                                }

                                it.viewType = pos
                                detailList.add(it)
                                // Row types alternate 1, 2, 1, 2 across the product detail items.
                                if (pos == 2) {
                                    pos = 1

                                } else
                                    ++pos

                            }
                            productDetailsBinding.customProductDeatils.setValue(
                                detailList,
                                categoryTitle,
                                "show_more"
                            )

                        }
                        // Stone Details
                        else if (it.category.equals("Stone Details")) {
                            stoneList.clear()
                            productDetailsBinding.customStoneDetails.visibility = View.VISIBLE
                            // Stone and diamond tables start with a fixed header row, and the data
                            // rows after it start from type 2, so three materials get 2, 1, 2.
                            pos = 2
                            var material = Material(1, "0", "Name", "", "")
                            stoneList.add(material)
                            if (it.materials != null && !it.materials.isNullOrEmpty()) {
                                it.materials.forEach {
                                    it.viewType = pos
                                    stoneList.add(it)
                                    if (pos == 2) {
                                        pos = 1
                                    } else
                                        ++pos
                                }
                                productDetailsBinding.customStoneDetails.setValue(
                                    stoneList,
                                    categoryTitle,
                                    stoneDiamondViewSpaceWidth,
                                    StoneDetailsCustomView.PdpPageType.FPC.type
                                )
                            }
                            // Diamond Details
                        } else if (it.category.equals("Diamond Details")) {
                            diamondList.clear()
                            productDetailsBinding.customDiamondDetails.visibility = View.VISIBLE
                            productDetailsBinding.spaceDiamondDetails.visibility = View.VISIBLE
                            pos = 2
                            var features = Features(1, "0", "Name", "", "")
                            diamondList.add(features)
                            if (it.features != null && !it.features.isNullOrEmpty()) {
                                it.features.forEach {
                                    it.viewType = pos
                                    diamondList.add(it)
                                    if (pos == 2) {
                                        pos = 1

                                    } else
                                        ++pos
                                }

                                productDetailsBinding.customDiamondDetails.setDiamondValue(
                                    diamondList,
                                    categoryTitle,
                                    stoneDiamondViewSpaceWidth,
                                    StoneDetailsCustomView.PdpPageType.FPC.type
                                )

                            }
                        }
                    }

                    //end For product details

                    productDetailsBinding.constPDPlayout?.visibility = View.VISIBLE
                    // Hides the spacer under the last visible section when stone details are
                    // absent.
                    handleVisibilityDetailsSectionDivider()
                    // Closes the dialog opened for a cache miss or a size change.
                    cancelProgressDialog(context)
                    setReviewRatingOnRoundedView(response.productDetailInformation.productInfo)

                    updateColorVariation(response.productDetailInformation.productInfo)
                    showOriginalView()
                    // Runs after the warranty set-up so that a product with subscriptions hides
                    // the warranty view again.
                    setProductFrequencyData(response.productDetailInformation)
                    // Runs last so that live TV auctions hide the quantity, warranty and price
                    // views set above.
                    setLiveTVCTAVisibility(response.productDetailInformation)
                } else if (response is AddtoCartResponse) {
                    // Every add-to-cart answer closes the dialog opened by addtocartApi. A
                    // non-null addToCartInformation with a null status does nothing more.
                    Constants.getInstance()?.cancelProgressDialog()
                    if (response.addToCartInformation != null) {
                        if (response.addToCartInformation.status != null) {
                            if (response.addToCartInformation.status == true) {

                                var successResId = R.drawable.ic_shoppin_bag_added
                                var successMessage = getString(R.string.item_added_bag)
                                // A frequency above 0 means a subscription was added, so the
                                // subscription icon and message replace the usual ones.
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

                                try {
                                    // Example: totalPrice "£12.50" and totalQuantity 2 give
                                    // priceText "12.50" and priceValue 25.0, and the single item
                                    // bundle carries 12.5 as its price. A price that fails to
                                    // parse skips all of the analytics here.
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
                                        productinfo?.productInfo?.sku.toString()
                                    )
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        productinfo?.productInfo?.name.toString()
                                    )
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_CATEGORY,
                                        productinfo?.productInfo?.articleType
                                    )
                                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "")
                                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                                    bundle.putString(
                                        FirebaseAnalytics.Param.ITEM_BRAND,
                                        productinfo?.productInfo?.articleType
                                    )
                                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, priceText.toDouble())
                                    items.add(bundle)
                                    // End product bundle for add to cart

                                    FirebaseEvents.logAddToCartEvent(
                                        firebaseAnalytic,
                                        items,
                                        priceValue,
                                        productinfo?.productInfo?.sku.toString(),
                                        productinfo?.productInfo?.name.toString(),
                                        productinfo?.productInfo?.price?.current.toString(),
                                        (activity as MainActivity).APP_UI_VERSION
                                    )

                                    logAddToCartEvent(
                                        productinfo?.productInfo?.sku.toString(),
                                        totalQuantity,
                                        productinfo?.productInfo?.price?.current.toString()
                                    )
                                } catch (e: Exception) {
                                    // analytics failures are ignored
                                }

                                // After a success, the quantity and warranty views go back to one
                                // item with the default warranty, so the next add starts fresh.
                                productDetailsBinding.customViewQuantity.makeDisableDecreaseButton()
                                productDetailsBinding.customViewwarranty.makeDisableDecreaseButton()
                                productDetailsBinding.customViewQuantity.setAvailablestock(
                                    productinfo?.productInfo?.qty.toString(),
                                    productinfo?.productInfo?.productAvailability.toString()
                                )
                                // saved values in default way for quantity and total quantity and total Price
                                productinfo?.productInfo?.warrantyInfo
                                    ?.let {
                                        productDetailsBinding.customViewwarranty.saveDurationQuantityPrice(
                                            it.warrantyDuration,
                                            1,
                                            it.warrantyUnitPrice,
                                            false,
                                            tjcPlusUser, "default", 1
                                        )
                                    }

                                productDetailsBinding.customViewQuantity?.customviewQuantityBinding?.tvQuantity?.text =
                                    "1"
                                productDetailsBinding.customViewwarranty?.customviewWarrantyprogramBinding?.tvWarrantyquantity?.text =
                                    "1"
                                // Fetches the cart again so the header and badge show the new
                                // count.
                                loadCartInfoApi()
                            } else {

                                // A failure with a status logs the failure, plus the error's
                                // message and code when an error is present. M1013 shows the
                                // generic technical-problem text; M3006 and every other code show
                                // the server's message.
                                FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)

                                if (response.error != null) { // to set in code value instead of object
                                    FirebaseEvents.errorLogCustomEvent(
                                        firebaseAnalytic,
                                        "" + response.error.message!!,
                                        "" + response.error.code!!,
                                        "pdp_add_to_cart_error",
                                        "add_to_cart_error"
                                    )
                                }

                                if (response.error?.code.equals("M1013")) {
                                    showCustomToastMessage(
                                        resources.getString(R.string.msg_technical_problem),
                                        ContextCompat.getColor(requireContext(), R.color.red_color),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.like_list_remove_bg
                                        ),
                                        R.drawable.ic_like_list_removed, context

                                    )

                                } else if (response.error?.code.equals("M3006")) {
                                    showCustomToastMessage(
                                        response.error?.message ?: "",
                                        ContextCompat.getColor(requireContext(), R.color.red_color),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.like_list_remove_bg
                                        ),
                                        R.drawable.ic_like_list_removed, context

                                    )
                                } else {
                                    showCustomToastMessage(
                                        response.error?.message ?: "",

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

                        // When addToCartInformation is null, the same logging and toasts apply as
                        // in the failure above, and M1013 also resets a guest's stored data.
                        FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)

                        if (response.error != null) { // to set in code value instead of object
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error.message!!,
                                "" + response.error.code!!,
                                "pdp_add_to_cart_error",
                                "add_to_cart_error"
                            )
                        }

                        if (response.error?.code.equals("M1013")) {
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
                                        (StoreSharedPrefData.INSTANCE.getPref(
                                            ApiUtils.getCARTID(),
                                            "",
                                            context
                                        ) as String).let { cartResponse ->
                                            // when user logout then clearing all saved preferences
                                            StoreSharedPrefData.INSTANCE.clearPref()
                                            // For a guest with M1013, the cart id has already been
                                            // read at this point. Both preference stores and the
                                            // cache directory are wiped, and the id is written
                                            // back on the main thread so the guest keeps the same
                                            // cart. The read has to stay before clearPref.
                                            Preferences.clearPreferences(requireActivity())

                                            context?.cacheDir?.deleteRecursively()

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
                        } else if (response.error?.code.equals("M3006")) {
                            showCustomToastMessage(
                                response.error?.message ?: "",

                                ContextCompat.getColor(requireContext(), R.color.red_color),
                                ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed, context

                            )
                        } else {
                            showCustomToastMessage(
                                response.error?.message ?: "",

                                ContextCompat.getColor(requireContext(), R.color.red_color),
                                ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed, context

                            )

                        }

                    }

                } else if (response is CartInformationResponse) {
                    // When the cart is found, the header slot, the stored product count and the
                    // badge all take totalProduct, which must be numeric for toInt.
                    if (response.getCartInformation != null) {
                        // Update Cart Details to Header
                        (activity as MainActivity).updateCartDetailsForHomePageSlot(response.getCartInformation)
                        // Save no of items in cart in shared preferences
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.getCARTTOTALPRODUCT(),
                            response.getCartInformation.orderSummary
                                .totalProduct, requireContext()
                        )
                        (activity as MainActivity).mCartItemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                        (activity as MainActivity).setupBadge()
                    } else if (response.error != null
                        && response.error.code.equals("M3009")
                    ) { // cart doesn't exist

                        // Context and activity are taken here, while the fragment is attached, so
                        // the background block does not have to ask for them later.
                        val context = requireContext()
                        val activity = requireActivity()
                        // Cart error M3009 clears the saved cart id off the main thread and then
                        // sets the badge to zero on it.
                        uiScope.launch(Dispatchers.IO) {
                            // drop the stale cart id and reset the bag badge
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.getCARTID(), "", context)
                            withContext(Dispatchers.Main) {
                                (activity as MainActivity).mCartItemCount = 0
                                activity.setupBadge()
                            }
                        }
                    }

                } else if (response is LikeListPostResponse) {

                    Constants.getInstance()?.cancelProgressDialog()
                    // A success confirms with a toast, refreshes the like-list count and logs the
                    // wishlist event. A failure that carries an error goes to the login screen.
                    if (response.status) {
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
                            big.productInfo?.let { info ->
                                logItemWishlist(info.sku, info.price?.current)
                            }
                        }
                    } else {
                        if (response.error.code.equals("M1013")) {
                            navController.navigate(R.id.loginFragment)
                        } else {
                            navController.navigate(R.id.loginFragment)
                        }
                    }
                } else if (response is LikeListResponseModel) {
                    //likecount
                    if (response.products != null) {

                        // The badge shows totalLikelist when the list has products and is hidden
                        // when the list is empty. A null list with no error shows a generic toast;
                        // a null list with an error shows nothing.
                        if (response.products.size > 0) {
                            (activity as MainActivity).activityBinding.likecount.visibility =
                                View.VISIBLE
                            (activity as MainActivity).activityBinding.likecount.text =
                                response.totalLikelist.toString()
                            (activity as MainActivity).setBadgeColor()

                        } else {
                            (activity as MainActivity).activityBinding.likecount.visibility =
                                View.GONE
                        }

                    } else if (response.error == null) {
                        showToastMessage(
                            getString(R.string.somethingwentwrong),
                            requireContext()
                        )
                    }

                } else if (response is InformItemAvailabilityResponseModel) {

                    Constants.getInstance()?.cancelProgressDialog()
                    // A success with a message shows the message and stops. A success without a
                    // message falls through to the error check.
                    if (response.cartInformInformation.status) {
                        if (!response.cartInformInformation.message
                                .isNullOrEmpty()
                        ) {
                            showCustomToastMessage(
                                response.cartInformInformation.message.toString(),
                                ContextCompat.getColor(requireContext(), R.color.black),
                                ContextCompat.getColor(requireContext(), R.color.all_toast_bg),
                                R.drawable.ic_succes_toast, context

                            )
                            return
                        }
                    }
                    if (response.error != null) {
                        showCustomToastMessage(
                            response.error.toString(),
                            ContextCompat.getColor(requireContext(), R.color.red_color),
                            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed, context

                        )
                    }

                } else if (response is ErrorHandler) {

                    // Errors close the dialog and stop the shimmer so the screen does not stay in
                    // its loading state. The log takes the step from requestType, or ERROR_FPC_PDP
                    // when that is absent, and the error text when it is a String, otherwise
                    // "UNKNOWN_ERROR".
                    Constants.getInstance()?.cancelProgressDialog()
                    showOriginalView()
                    val stepName = response.requestType ?: LOG_STEP_NAME.ERROR_FPC_PDP.getStepName()
                    val errorMessage = response.error as? String ?: "UNKNOWN_ERROR"

                    val logDetails = JsonObject().apply {
                        addProperty("step", stepName)
                        addProperty("error", errorMessage)
                    }
                    updateLogData(logDetails)

                }
            } catch (e: Exception) {
                // Any exception while a payload is handled also closes the dialog and shows the
                // content, which may then be only partly filled.
                Constants.getInstance()?.cancelProgressDialog()
                showOriginalView()
            }

        }
    }

    // function to set product frequency data
    internal fun setProductFrequencyData(productDetilsInformation: ProductDetailInformation?) {
        // Fills the frequency picker when the product has subscription options; otherwise,
        // including when given null, it hides the picker.
        if (productDetilsInformation != null) {
            val list: ArrayList<SubscriptionFrequency>? =
                productDetilsInformation.subscriptionInfo
            if (list != null && list.isNotEmpty()) {
                psFrequencyList.clear()
                productDetailsBinding.cvPSFrequency.visibility = View.VISIBLE
                // The picker takes the place of the warranty section, so the warranty view and its
                // spacer are both hidden.
                productDetailsBinding.customViewwarranty.visibility=View.GONE
                productDetailsBinding.spaceView5.visibility=View.GONE

                // The one-time-buy price takes the original from productDetailResponseModel and
                // the current price from the passed info. The budget pay takes its count from the
                // passed info and its price and status from the stored response.
                val price: SubscriptionFrequencyPrice =
                    SubscriptionFrequencyPrice(
                        productDetailResponseModel?.productDetailInformation?.productInfo?.price?.original,
                        productDetilsInformation.productInfo?.price?.current
                    )
                val budgetPay: SubscriptionFrequencyBudgetPay =
                    SubscriptionFrequencyBudgetPay(
                        productDetilsInformation.productInfo?.budgetPay?.count?.toInt(),
                        productDetailResponseModel?.productDetailInformation?.productInfo?.budgetPay?.price,
                        productDetailResponseModel?.productDetailInformation?.productInfo?.budgetPay?.status
                    )
                // Inserted into the response's own list, which is then copied into psFrequencyList
                // and also handed to the picker. Picker positions therefore equal psFrequencyList
                // indexes: 0 is one-time buy, and 1 onward are the server frequencies.
                list.add(0, SubscriptionFrequency(
                    getString(R.string.one_time_buy), null, null,
                    null, null, 1, null, budgetPay, price))
                psFrequencyList.addAll(list)
                productDetailsBinding.cvPSFrequency.setFrequencyAdapter(list, this)
            } else
                productDetailsBinding.cvPSFrequency.visibility = View.GONE
        } else
            productDetailsBinding.cvPSFrequency.visibility = View.GONE
    }

    internal fun setLiveTVCTAVisibility(productDetilsInformation: ProductDetailInformation?) {
        // A live TV auction hides quantity, warranty, prices and budget pay, shows the "get plus"
        // text and relabels the bottom button as watch now. onClick then switches to the watch TV
        // tab instead of adding to cart.
        if (productDetilsInformation?.isLiveTvAuction == true) {
            productDetailsBinding.customViewQuantity.visibility = View.GONE
            productDetailsBinding.spaceView3.visibility = View.GONE
            productDetailsBinding.customViewwarranty.visibility=View.GONE
            productDetailsBinding.spaceView5.visibility=View.GONE
            productDetailsBinding.textViewGetPlus.visibility = View.VISIBLE
            productDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnTextAddCart.text =
                getString(R.string.watch_now)
            productDetailsBinding.textViewAmount.visibility = View.GONE
            productDetailsBinding.textViewAmountYouSave.visibility = View.GONE
            productDetailsBinding.textViewYouSave.visibility = View.GONE
            productDetailsBinding.imageViewBudgetPay.visibility = View.GONE
            productDetailsBinding.textViewBudgetPay.visibility = View.GONE
        } else {
            // The non-auction branch restores only the quantity row and the price. The saving,
            // budget pay and warranty views keep what the fill steps set.
            productDetailsBinding.customViewQuantity.visibility = View.VISIBLE
            productDetailsBinding.spaceView3.visibility = View.VISIBLE
            productDetailsBinding.textViewGetPlus.visibility = View.GONE
            productDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnTextAddCart.text =
                getString(R.string.add_to_cart_str)
            productDetailsBinding.textViewAmount.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the product screen-view events with one item bundle; any failure is ignored.
     */
    fun firebaseEventLog(productInfo: ProductInfo) {
        try {
            val itemList: ArrayList<Bundle> = ArrayList()
            val itemDetails = Bundle()
            // Strips the pound sign before parsing: "£49.99" becomes 49.99 and a missing price
            // becomes 0.0. Text with a comma, such as "£1,299.00", throws and skips every event.
            val productPrice: String? =
                productInfo.price?.current?.replace("\u00A3", "")
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_ID, productInfo.sku
            )
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                productInfo.name
            )
            itemDetails.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                productInfo.productListId
            )
            itemDetails.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
            itemDetails.putString(
                FirebaseAnalytics.Param.ITEM_BRAND,
                productInfo.articleType
            )
            itemDetails.putDouble(
                FirebaseAnalytics.Param.PRICE,
                productPrice?.toDouble() ?: 0.0
            )
            itemList.add(itemDetails)
            // The match on "BANNER" is case-sensitive, and null promotion fields are sent as "".
            if (banner.equals("BANNER", ignoreCase = false))
                FirebaseEvents.logPDPscreenviewUpdateBanner(firebaseAnalytic,  itemList, promoName ?: "", creativeName ?: "", promoId ?: "", creativeSlot ?: "", locationId ?: "", productPrice?.toDouble()?:0.0)
            else
                FirebaseEvents.logPDPscreenviewUpdate(firebaseAnalytic, itemList, productPrice?.toDouble()?:0.0)

            // This event is sent in both cases, with the unparsed current price text.
            FirebaseEvents.logPDPScreenViewSelectUpdate(firebaseAnalytic, itemList, productInfo.price?.current?:"")
        } catch (_: Exception) {
        }
    }

    /**
     * Acts only when stone details are gone. It then hides the spacer of the first visible section
     * among diamond details, product details and the description, checked in that order.
     */
    private fun handleVisibilityDetailsSectionDivider() {
        if (productDetailsBinding.customStoneDetails.visibility == View.GONE) {
            if (productDetailsBinding.customDiamondDetails.visibility == View.VISIBLE)
                productDetailsBinding.spaceDiamondDetails.visibility = View.GONE
            else if (productDetailsBinding.customProductDeatils.visibility == View.VISIBLE)
                productDetailsBinding.spaceProductDetails.visibility = View.GONE
            else if (productDetailsBinding.customViewProDes.visibility == View.VISIBLE)
                productDetailsBinding.belowprodes.visibility = View.GONE
            }
    }

    /**
     * Reads a whole asset as text. available() sizes the buffer, one read fills it, and the Kotlin
     * String constructor decodes it as UTF-8. An IOException returns "".
     */
    fun LoadDataFromAsset(inFile: String): String {
        var tContents = ""
        try {
            val stream = requireContext().assets.open(inFile)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            tContents = String(buffer)
        }
        catch (e: IOException) {
        }
        return tContents
    }

    override fun onClick(v: View?) {
        // Handles taps on views wired with setOnClickListener(this) in onViewCreated and in the
        // fill steps.
        when (v?.id) {
          // Navigates only when the first image, the warranty duration and the unit price are all
          // present; an empty image list throws inside the try and nothing happens. The current
          // quantity and warranty texts and the checkbox state are passed so the details screen
          // starts from them.
          R.id.ln_viewdetails ->
                try {
                    // Navigation only happens when image and warranty details are all available
                    val directions = productinfo?.productInfo?.images?.get(0)?.let { image ->
                        productinfo?.productInfo?.warrantyInfo?.warrantyDuration?.let { warrantyDuration ->
                            productinfo?.productInfo?.warrantyInfo?.warrantyUnitPrice?.toString()?.let { warrantyUnitPrice ->
                                ProductDetailFragmentDirections.actionProductDetailFragmentToWarrantyDetails(
                                    image,
                                    productDetailsBinding.textViewProductTitle.text.toString(),
                                    productDetailsBinding.customViewQuantity.customviewQuantityBinding.tvQuantity.text.toString(),
                                    warrantyDuration,
                                    productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.tvWarrantyquantity.text.toString(),
                                    productinfo?.productInfo?.price?.current.toString(),
                                    warrantyUnitPrice,
                                    productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.chWarranty.isChecked,
                                    tjcPlusUser
                                )
                            }
                        }
                    }
                    // safeNavigate skips the call when the current destination has no such action,
                    // for example after a second quick tap.
                    directions?.let { navController.safeNavigate(it) }
                } catch (e: Exception) {
                }

            R.id.imageViewTryOnCamerea ->
                try {
                    CommonARUtils.disableClickEvent(view)
                    // The same try-on flow as the View payload in update. It returns after asking
                    // for permission, and shows the alert when images_ar is null or empty.
                    mProductType = getTryOnProductType(productinfo!!.productInfo.articleType)
                    this.productinfo?.let {
                        if (it.productInfo.images_ar != null) {
                            if (it.productInfo.images_ar!!.size > 0) {
                                // Pass bundle to TryOn AR
                                bundleForAR = ARNavigator.createBundle(
                                    "module_lc",
                                    mProductType,
                                    "com.quavavel.mobile.thejewelrychannel.fileprovider"
                                )
                                bundleForAR!!.putString(
                                    "arg_product_title",
                                    it.productInfo.name
                                )
                                bundleForAR!!.putString(
                                    "arg_product_code",
                                    it.productInfo.sku
                                )
                                bundleForAR!!.putString(
                                    "arg_product_price",
                                    it.productInfo.price?.current
                                )
                                bundleForAR!!.putStringArrayList(
                                    "arg_product_image",
                                    it.productInfo.images_ar as ArrayList<String?>
                                )
                                if (mProductType.equals("earring", ignoreCase = true)) {
                                    EarringNavigator.requestARPermission(
                                        this@ProductDetailFragment,
                                        bundleForAR
                                    )
                                } else {
                                    ARNavigator.requestARPermission(
                                        this@ProductDetailFragment,
                                        bundleForAR
                                    )
                                }
                                return
                            }
                        }
                        DialogUtils.showAlert(
                            activity,
                            "Unable to fetch the image.",
                            "OK"
                        ) {
                        }
                    }
                } catch (e: Exception) {
                }

            R.id.informmeBtn ->
                informMeApi()

            // The same like flow as in update, plus the add-to-wishlist analytics with the pound
            // sign removed; "£49.99" sends 49.99 as the price and "49.99" as the value.
            R.id.imageViewHeart, R.id.imageViewHeartCircle -> {
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )

                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.LIKELISTIDTOKEN,
                    link,
                    requireContext()
                )

                productDetailViewModel.likeProduct(link.toString())
                try {
                    var price = productinfo?.productInfo?.price?.current
                    val items: ArrayList<Bundle> = ArrayList()
                    price = price?.replace("£", "")
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productinfo?.productInfo?.sku)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productinfo?.productInfo?.name)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, productinfo?.productInfo?.productListId)
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, productinfo?.productInfo?.articleType)
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, price?.toDouble() ?: 0.00)
                    items.add(bundle)
                    FirebaseEvents.logAddLikeListclickUpdate(firebaseAnalytic,items, price ?: "0.0")
                }catch (e:Exception){

                }
            }

            R.id.imageViewCircleShare -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, productinfo?.productInfo?.link)
                    type = "text/plain"
                }
                this.startActivity(Intent.createChooser(sendIntent, "Share"))
            }

            // A live TV auction product clears the recently aired flag and switches the bottom
            // navigation to the watch TV tab; every other product goes to addtocartApi.
            R.id.addToCartBtn -> {
                if (productDetailResponseModel != null &&
                    productDetailResponseModel?.productDetailInformation != null &&
                    productDetailResponseModel?.productDetailInformation?.isLiveTvAuction != null &&
                    productDetailResponseModel?.productDetailInformation?.isLiveTvAuction == true
                ) {
                    try {
                        LivetvHomeFragment.isRecentlyAiredItemVisible = false
                        (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                            R.id.watchTVFragment
                    } catch (e: Exception) {
                    }
                } else
                    addtocartApi()
            }

        }

    }

    /**
     * Checks the email and starts the two-step inform-me request: validation first, then, in
     * update, the availability request built here.
     */
    private fun informMeApi() {
        try {
            // context is cast to Activity, and the keyboard is hidden before any check.
            ViewUtil.hideKeyboard(context as Activity)
                // Empty input and invalid input each put an error message on the field and focus
                // it; no request is made.
                if (productDetailsBinding.etEmail?.text.toString().trim().isEmpty()) {
                    productDetailsBinding.emailTextinputlayout?.isErrorEnabled = true
                    productDetailsBinding.emailTextinputlayout?.error =
                        requireContext().getString(R.string.email_empty_err_msg)
                    productDetailsBinding.emailTextinputlayout?.errorIconDrawable = null
                    productDetailsBinding.etEmail?.requestFocus()
                } else if (!FieldValidators.isValidEmail(
                        productDetailsBinding.etEmail?.text.toString().trim())) {
                    productDetailsBinding.emailTextinputlayout?.isErrorEnabled = true
                    productDetailsBinding.emailTextinputlayout?.error =
                        requireContext().getString(R.string.email_err_msg)
                    productDetailsBinding.emailTextinputlayout?.errorIconDrawable = null
                    productDetailsBinding.etEmail?.requestFocus()
                } else {
                    // When offline, a network toast is shown and nothing is sent.
                    if (Constants.instance?.isNetworkAvailable(context)!!) {
                        Constants.instance?.showProgressDialog(requireActivity(),
                            resources.getString(R.string.progressmsg))

                        // Stored now with the trimmed email and skuID, and sent only if the
                        // validation answer in update has status true.
                        informItemAvailabilityRequestModel = InformItemAvailabilityRequestModel(
                            productDetailsBinding.etEmail?.text.toString().trim(),
                            skuID)
                        // "OOS" is passed as the validation context.
                        productDetailViewModel.callValidateEmail(
                            productDetailsBinding.etEmail?.text.toString().trim(), "OOS")
                    } else {
                        Constants.instance?.showToastMessage(resources.getString(R.string.network_msg),
                            context)
                    }
                }
            } catch (e: Exception) {
            }
    }

    // Applies a quantity change to the warranty view.
    fun quantityChange(action: String, quantity: String, img_button: ImageButton) {
        // The warranty count may not exceed the product quantity, so its maximum follows the new
        // quantity before the count is recalculated. The quantity must be numeric text.
        productDetailsBinding.customViewwarranty.setMaxCountValue(quantity.toInt())
        productDetailsBinding.customViewwarranty.quantityCalculation(img_button,
            action,
            warrantyincrease = false,
            productQyt = quantity.toInt())
    }

    // Reloads the product details and listens for the warranty selection result.
    fun callApi() {
        // The shimmer comes first, then the load; showOriginalView ends it when data or an error
        // arrives.
        showShimmerEffect()
        loadProductDesApi()

        (activity as MainActivity).visibilityGuestUser("fromshop")

        // Result from the warranty details screen. There is one fragment result listener per key,
        // so a new registration replaces the old one.
        setFragmentResultListener("tjcwarranty") { requestKey, bundle ->
            val productCount = bundle.getString("productCount")
            val warrantyCount = bundle.getString("warrantyCount")
            val warrantyDuration = bundle.getString("warrantyDuration")
            val warrantyPrice = bundle.getString("warrantyPrice")
            val warrantyChecked = bundle.getBoolean("warrantyChecked")
            val tjcPlus = bundle.getBoolean("tjcPlus")
            // More than one product puts the warranty view into "warrantyDetails" mode, and one
            // product into "default". Duration and price both have to parse, and every count has
            // to be numeric.
            if (productCount!!.toInt() > 1) {
                warrantyDuration?.toInt()?.let {
                    warrantyPrice?.toDouble()?.let { it1 ->
                        productDetailsBinding.customViewwarranty.saveDurationQuantityPrice(
                            it,
                            warrantyCount!!.toInt(),
                            it1,
                            warrantyChecked,
                            tjcPlus,
                            "warrantyDetails",
                            productCount.toInt())
                    }
                }!!
            } else {
                warrantyDuration?.toInt()?.let {
                    warrantyPrice?.toDouble()?.let { it1 ->
                        productDetailsBinding.customViewwarranty.saveDurationQuantityPrice(
                            it,
                            warrantyCount!!.toInt(),
                            it1,
                            warrantyChecked,
                            tjcPlus,
                            "default",
                            productCount.toInt())
                    }
                }!!
            }
        }

    }

    /**
     * Opens a tapped recently viewed or recommended item in this same fragment. It clears the
     * product state shown, points link and skuID at the item's sku and requests details again.
     * Unlike loadProductDesApi, it reads no cache and logs no screen view.
     */
    override fun onRecentlyViewClicked(position: Int, listItemType: RecentlyViewedItemsCustomview.LIST_ITEM_TYPE) {
        isGetReviewApiCalled = false
        showShimmerEffect()

        if (listItemType == RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.RECENTLY_VIEW) {
            setHeaderTitle(recentlyProductList[position].title)
            link = recentlyProductList[position].sku
            skuID = recentlyProductList[position].sku
        } else if (listItemType == RecentlyViewedItemsCustomview.LIST_ITEM_TYPE.PRODUCT_RECOMMENDATION) {
            setHeaderTitle(recommendationProductList[position].title)
            link = recommendationProductList[position].sku
            skuID = recommendationProductList[position].sku
        }

        // productinfo is cleared, so try-on, share and add-to-cart have no product data until the
        // new answer arrives.
        productinfo = null
        detailList.clear()
        stoneList.clear()
        diamondList.clear()
        productDetailsBinding.spaceView11.visibility = View.GONE
        productDetailsBinding.pdpRecommendationCustomView.visibility = View.GONE
        productDetailsBinding.customProductDeatils.visibility = View.GONE
        productDetailsBinding.spaceProductDetails.visibility = View.GONE
        productDetailsBinding.customStoneDetails.visibility = View.GONE
        productDetailsBinding.spaceDiamondDetails.visibility = View.GONE
        productDetailsBinding.customDiamondDetails.visibility = View.GONE

        productDetailViewModel.callProductDetailInformationApi(link.toString())

        productDetailsBinding.customViewQuantity.setListner(this)

        // Reloads the review page for the new link, choosing the base address the same way
        // setWebUIDetails does.
        if (Constants.instance?.isNetworkAvailable(activity)!!) {

            if ((requireActivity() as MainActivity).isYotPoReviewsEnabled == false) {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + link)
            } else {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + link)
            }
        }

        val logJsonObject = JsonObject()
        logJsonObject.addProperty("product_id", link)
        uploadUserFullJoruneyLogs(logJsonObject)
    }

    /**
     * Switches to the tapped size's sku and reloads, showing the progress dialog instead of the
     * shimmer; the review page is not reloaded here.
     */
    override fun onSizeChanged(position: Int) {
        try {
            Constants.instance?.showProgressDialog(requireActivity(),
                resources.getString(R.string.progressmsg))
            link = sizeDatalist[position].sku
            skuID = sizeDatalist[position].sku

            productinfo = null
            detailList.clear()
            stoneList.clear()
            diamondList.clear()
            productDetailsBinding.spaceView11.visibility = View.GONE
            productDetailsBinding.pdpRecommendationCustomView.visibility = View.GONE
            productDetailsBinding.customProductDeatils.visibility = View.GONE
            productDetailsBinding.spaceProductDetails.visibility = View.GONE
            productDetailsBinding.customStoneDetails.visibility = View.GONE
            productDetailsBinding.spaceDiamondDetails.visibility = View.GONE
            productDetailsBinding.customDiamondDetails.visibility = View.GONE

            productDetailViewModel.callProductDetailInformationApi(link.toString())

            productDetailsBinding.customViewQuantity.setListner(this)

            val logJsonObject = JsonObject()
            logJsonObject.addProperty("product_id", link)
            uploadUserFullJoruneyLogs(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the full-screen video for url and passes videoMutePlay wrapped in a
     * VideoPlayerReference. navigate throws IllegalArgumentException when the destination cannot
     * be reached from the current one, and that is ignored.
     */
    override fun onClick(url: String) {
        try {
            val bundle = Bundle()
            bundle.putString(ApiUtils.VIDEO_URL, url)
            bundle.putSerializable(ApiUtils.STATIC_PDP_CALL_BACK, VideoPlayerReference(videoMutePlay))
            navController.navigate(R.id.liveTvVideoFullFragment, bundle)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Shows actual view
     */
    private fun showOriginalView() {
        // Stops the loading shimmer, shows the content and hides the placeholder bottom bar used
        // while loading.
        productDetailsBinding.shimmerLayout?.stopShimmer()
        productDetailsBinding.shimmerLayout?.visibility = View.GONE
        productDetailsBinding.mScrollView?.visibility = View.VISIBLE
        productDetailsBinding.addtobagDuplicateview?.visibility = View.GONE
    }

    /**
     * Shows shimmer view
     */
    private fun showShimmerEffect() {
        // Hides the content behind the shimmer and shows the placeholder bottom bar.
        productDetailsBinding.mScrollView?.visibility = View.GONE
        productDetailsBinding.addtobagDuplicateview?.visibility = View.VISIBLE
        productDetailsBinding.shimmerLayout?.visibility = View.VISIBLE
        productDetailsBinding.shimmerLayout?.startShimmer()
    }

    fun NavController.safeNavigate(direction: NavDirections) {
        // Navigates only if the current destination defines the action, so a tap that arrives
        // after leaving this screen does nothing instead of throwing.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
    This is to set the product Details
     */

    @Throws(JSONException::class)
    fun showData(response: ProductDetailInformationResponse) {
        // Fills the screen from a detail response in much the same order as the detail branch of
        // update, but without the analytics, cache write, recommendation request, subscription and
        // live TV steps. It parses the feature mapping without a try, hence the declared
        // JSONException.
        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isEnabled =
            true
        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isClickable =
            true
        productinfo = response.productDetailInformation
        mappingRecentlyViewData(response.productDetailInformation)
        productInfoName = response.productDetailInformation.productInfo.name
        val skucode = response.productDetailInformation.productInfo.sku
        productInfoDescription = response.productDetailInformation.productInfo.description
        productDetailsBinding.textViewProductTitle.text = productInfoName
        productDetailsBinding.textViewProductSkuCode?.text = skucode
        productDetailsBinding.customViewProDes.setValue(
            response.productDetailInformation.productInfo.shortDescription,
            response.productDetailInformation.productInfo.brandLogo
        )

        setTryOnButton()
        // When the original price is present, the label and strike-through are set on
        // textViewAmountYouSave; when it is absent, the view is hidden.
        if (response.productDetailInformation.productInfo.price?.original != null && response.productDetailInformation.productInfo.price?.original != null) {
            productDetailsBinding.textViewAmountYouSave.text =
                resources.getString(R.string.text_amount_you_save) + " " + response.productDetailInformation.productInfo.price?.original
            productDetailsBinding.textViewAmountYouSave.paintFlags =
                productDetailsBinding.textViewAmountYouSave.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            productDetailsBinding.textViewAmountYouSave.visibility = View.GONE
        }

        if (response.productDetailInformation.productInfo.promo != null && response.productDetailInformation.productInfo.promo != "") {
            productDetailsBinding.textViewYouSave.text =
                response.productDetailInformation.productInfo.promo.toString()
            productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
        } else if (response.productDetailInformation.productInfo.price?.sale?.savedPercentage != null &&
            response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != ""
        ) {
            productDetailsBinding.textViewYouSave.text =
                resources.getString(R.string.str_yousave) + " " + response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage
            productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
        } else {
            productDetailsBinding.textViewYouSave.visibility = View.INVISIBLE
        }

        if (response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != null && response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != "") {
            productDetailsBinding.customViewBottomAddToBag.addToBagBinding.specialOfferDesTv.text =
                response.productDetailInformation?.productInfo?.price?.sale?.savedPercentage.toString() + " OFF"
            productDetailsBinding.customViewBottomAddToBag.addToBagBinding.constraintLayoutSpecialOffer.visibility =
                View.GONE
        } else {
            productDetailsBinding.customViewBottomAddToBag.addToBagBinding.constraintLayoutSpecialOffer.visibility =
                View.GONE
        }

        // The same size rule as in update: an item is kept once any labelled size has been seen.
        if (response.productDetailInformation.productInfo.sizes != null && response.productDetailInformation.productInfo.sizes?.size!! > 0) {
            sizeDatalist.clear()
            for (d in response.productDetailInformation.productInfo.sizes!!) {
                if (!d.label.isNullOrEmpty()) {
                    sizeItems.add(d.label)
                }
                if (sizeItems != null && !sizeItems.isEmpty()) {
                    scrollHideAddBtnSize = 8
                    sizeDatalist.add(d)
                } else {
                    productDetailsBinding.customViewSize.visibility = View.GONE
                    productDetailsBinding.spaceView2.visibility = View.GONE
                }
            }
            productDetailsBinding.customViewSize.addSize(
                sizeDatalist,
                this, 2
            )
        } else {
            productDetailsBinding.customViewSize.visibility = View.GONE
            productDetailsBinding.spaceView2.visibility = View.GONE
        }

        // status is asserted non-null when budgetPay exists.
        if (response.productDetailInformation.productInfo.budgetPay != null && response.productDetailInformation.productInfo.budgetPay?.status!!) {
            productDetailsBinding.textViewBudgetPay.text =
                "${response.productDetailInformation.productInfo.budgetPay?.count}" + "x " +
                        "${response.productDetailInformation.productInfo.budgetPay?.price}"
        } else {
            productDetailsBinding.textViewBudgetPay.visibility = View.GONE
            productDetailsBinding.imageViewBudgetPay.visibility = View.GONE
        }

        // The same out-of-stock test as in update, with isAvailable compared against true.
        if (response.productDetailInformation?.productInfo!!.isAvailable != true && response.productDetailInformation.productInfo.qty <= 1 &&
            !response.productDetailInformation.productInfo.productAvailability.contains("preorder", true)
        ) {
            isoutofstock = true
            productDetailsBinding.customViewBottomAddToBag?.visibility = View.GONE
            productDetailsBinding.constoutofstockinformmepdp?.visibility = View.VISIBLE
            productDetailsBinding.informmeBtn?.setOnClickListener(this)
            productDetailsBinding.etEmail?.setText(
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            productDetailsBinding.etEmail?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    productDetailsBinding.emailTextinputlayout?.isErrorEnabled = false
                }
            })
        } else {
            isoutofstock = false
            productDetailsBinding.constoutofstockinformmepdp?.visibility = View.GONE
            productDetailsBinding.customViewBottomAddToBag?.addToBagBinding?.addToCartBtn?.alpha =
                1f
            productDetailsBinding.customViewBottomAddToBag?.addToBagBinding?.addToCartBtn?.setOnClickListener(
                this
            )
            productDetailsBinding.customViewBottomAddToBag?.addToBagBinding?.addToCartBtn?.isClickable =
                true
            productDetailsBinding.customViewBottomAddToBag?.addToBagBinding?.addToCartBtn?.isEnabled =
                true
        }

        if (response.productDetailInformation.productInfo.price?.current != null) {
            productDetailsBinding.textViewAmount.text =
                response.productDetailInformation.productInfo.price?.current
        } else {
            productDetailsBinding.textViewAmount.text =
                resources.getString(R.string.str_amount)
        }

        if (response.productDetailInformation.productInfo.isWarrantyEligible == true) {
            productDetailsBinding.customViewwarranty.visibility = View.VISIBLE
            productDetailsBinding.spaceView5?.visibility = View.VISIBLE
            scrollHideAddBtnWarranty = 9
            productDetailsBinding.customViewwarranty.saveDurationQuantityPrice(
                response.productDetailInformation.productInfo.warrantyInfo?.warrantyDuration
                        ?: 0,
                1,
                response.productDetailInformation.productInfo.warrantyInfo?.warrantyUnitPrice ?: 0.0,
                false, tjcPlusUser, "default", 1
            )
        } else {
            productDetailsBinding.customViewwarranty.visibility = View.GONE
            productDetailsBinding.spaceView5?.visibility = View.GONE
        }

        productDetailsBinding.customViewQuantity.setAvailablestock(
            response.productDetailInformation.productInfo.qty.toString(),
            response.productDetailInformation.productInfo.productAvailability
        )

        slideItems.clear()
        slideItems.addAll(response.productDetailInformation.productInfo.images)

        // videoFlag is set here only when a video exists.
        if (response.productDetailInformation.productInfo.video != null) {
            videoFlag = true
            slideItems.add(0, response.productDetailInformation.productInfo.video.toString())
        }
        productAdapter = ProductAdapter(activity, slideItems, uiScope)
        productDetailsBinding.viewPagerProductList?.adapter = this.productAdapter
        if (slideItems.isEmpty()) {
            productDetailsBinding.viewPagerProductList.visibility = View.INVISIBLE
            productDetailsBinding.ivNoImgPlaceHolder.visibility = View.VISIBLE
        } else {
            productDetailsBinding.viewPagerProductList.visibility = View.VISIBLE
            productDetailsBinding.ivNoImgPlaceHolder.visibility = View.GONE
        }

        productAdapter?.setVideoFullClick(this)
        addBottomDots(videoFlag, 0, slideItems, productDetailsBinding.llDots)

        detailList.clear()
        // Row types alternate 1 and 2 for product details, and the stone and diamond tables
        // restart at 2 after their header row.
        var viewTypeValue = 1

        for (f in response.productDetailInformation.productInfo.features) {
            categoryTitle = f.category!!
            if (f.category == "Product Details") {
                productDetailsBinding.customProductDeatils.visibility = View.VISIBLE
                productDetailsBinding.spaceProductDetails.visibility = View.VISIBLE
                for (k in f.featureItems!!) {

                    // Replace each feature key by its display label from the configured key/value list
                    val customFeature = JSONArray(customeFeatureItemList)
                    // The same key mapping as in update: every entry is checked, and renaming goes
                    // on after a match.
                    val myObject = customFeature.length()
                    var customType = 0
                    while (customType < myObject) {
                        val jsonObject = customFeature.getJSONObject(customType)
                        if (k.key == jsonObject.getString("Key")) {
                            k.key = jsonObject.getString("Value")
                        }
                        customType++
                    }

                    k.viewType = viewTypeValue
                    detailList.add(k)
                    if (viewTypeValue == 2) viewTypeValue = 1 else viewTypeValue = 2
                }
                productDetailsBinding.customProductDeatils.setValue(
                    detailList, categoryTitle,
                    "show_more"
                )
            } else if (f.category == "Stone Details") {
                stoneList.clear()
                productDetailsBinding.customStoneDetails.visibility = View.VISIBLE
                val sd =
                    Material(1, "0", "Name", "", "")
                stoneList.add(sd)
                viewTypeValue = 2
                if (!f.materials.isNullOrEmpty()) {
                    for (s in f.materials!!) {
                        s.viewType = viewTypeValue
                        stoneList.add(s)
                        if (viewTypeValue == 2) viewTypeValue = 1 else viewTypeValue = 2

                    }
                    productDetailsBinding.customStoneDetails.setValue(
                        stoneList,
                        categoryTitle, stoneDiamondViewSpaceWidth, StoneDetailsCustomView.PdpPageType.FPC.type
                    )
                }
            } else if (f.category == "Diamond Details") {
                diamondList.clear()
                productDetailsBinding.customDiamondDetails.visibility = View.VISIBLE
                productDetailsBinding.spaceDiamondDetails.visibility = View.VISIBLE
                val sd =
                    Features(1, "0", "Name", "", "")
                diamondList.add(sd)

                viewTypeValue = 2
                if (!f.features.isNullOrEmpty()) {

                    for (s in f.features!!) {
                        s.viewType = viewTypeValue
                        diamondList.add(s)
                        if (viewTypeValue == 2) viewTypeValue = 1 else viewTypeValue = 2
                    }
                    productDetailsBinding.customDiamondDetails.setDiamondValue(
                        diamondList,
                        categoryTitle, stoneDiamondViewSpaceWidth,
                        StoneDetailsCustomView.PdpPageType.FPC.type
                    )
                }

            }
        }

        productDetailsBinding.constPDPlayout?.visibility = View.VISIBLE

        handleVisibilityDetailsSectionDivider()
        cancelProgressDialog(context)
        setReviewRatingOnRoundedView(response.productDetailInformation.productInfo)
        updateColorVariation(response.productDetailInformation.productInfo)

        //To show the Original View
        showOriginalView()
    }

    /**
     * Passes the product's colour variants to the colour view, which reports picks through
     * onSelectVariant.
     */
    private fun updateColorVariation(listItem: ProductInfo) {
        productDetailsBinding.customViewColorVariation?.setDataOnAdapter(listItem.colors)
    }

    /**
     * Shows the rounded rating bar with the average and count unless the count is "" or "0"; any
     * exception hides it.
     */
    private fun setReviewRatingOnRoundedView(productInfo: ProductInfo){
        try {
            if(productInfo.turntoReviewCount!=""&& productInfo.turntoReviewCount!="0"){
                productDetailsBinding.customRatingBarView.visibility = View.VISIBLE
                productDetailsBinding.customRatingBarView.setUIData(productInfo.turntoAverageRating,productInfo.turntoReviewCount)
            }
            else{
                productDetailsBinding.customRatingBarView.visibility = View.GONE
            }
        }catch (e: Exception){
            productDetailsBinding.customRatingBarView.visibility = View.GONE
        }
    }

    override fun onWriteReviewButtonClick() {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        // Signed-out users are sent to the login screen first
        if (userId.isEmpty() || userId.equals(null)) {
            // Signed-out users, meaning an empty stored user id, go to login. Others open add
            // review with skuID, the first image, the title shown, "0.0" and "", but only when the
            // product has a first image.
            navController.navigate(R.id.loginFragment)
        } else {
            try {
                val productImageUrl = productinfo?.productInfo?.images?.get(0)
                if (productImageUrl != null) {
                    val navDirection = ProductDetailFragmentDirections.actionProductDetailFragmentToAddReviewRatingFragment(
                        skuID!!,
                        productImageUrl,
                        productDetailsBinding.textViewProductTitle.text.toString(),
                        "0.0",
                        ""
                    )
                    navController.safeNavigate(navDirection)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Reloads this fragment for a picked colour variant; picking the variant already selected does
     * nothing. product_id is used as both link and sku.
     */
    override fun onSelectVariant(colorVariant: ProductColorVariation) {
        if(colorVariant.selected==true){
            return
        }
        showShimmerEffect()
        link = colorVariant.product_id
        skuID = colorVariant.product_id
        productinfo = null
        detailList.clear()
        stoneList.clear()
        diamondList.clear()
        productDetailsBinding.spaceView11.visibility = View.GONE
        productDetailsBinding.pdpRecommendationCustomView.visibility = View.GONE
        productDetailsBinding.customProductDeatils.visibility = View.GONE

        productDetailsBinding.spaceProductDetails.visibility = View.GONE
        productDetailsBinding.customStoneDetails.visibility = View.GONE

        productDetailsBinding.spaceDiamondDetails.visibility = View.GONE
        productDetailsBinding.customDiamondDetails.visibility = View.GONE

        // Goes straight to the network request, with no cache read or screen-view event as in
        // loadProductDesApi and no reload of the review page.
        productDetailViewModel.callProductDetailInformationApi(link.toString())

        productDetailsBinding.customViewQuantity.setListner(this)

        val jsonobj = JsonObject()
        jsonobj.addProperty("product_id", (link))
        uploadUserFullJoruneyLogs(jsonobj)
    }

    /**
     * Adds journey fields, the screen name and the stored user name and email to the given object,
     * changing it in place, then passes it to updateLogData; failures are ignored.
     */
    private fun uploadUserFullJoruneyLogs(logJsonObject: JsonObject) {
        try {
            val username = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String
            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "ProductDetailsFragment")
            logJsonObject.addProperty("userName", username)
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", email)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
            //Nothing to do
        }
    }

    /**
     * The tapped item is looked up by position in youMayAlsoLikeDataList. After that comes the
     * same reset and reload as in onRecentlyViewClicked, including the review page.
     */
    override fun onHomePageRecommendationItemClick(sku: String, position: Int) {
        isGetReviewApiCalled = false
        showShimmerEffect()
        setHeaderTitle(youMayAlsoLikeDataList[position].title)
        link = youMayAlsoLikeDataList[position].sku
        skuID = youMayAlsoLikeDataList[position].sku
        productinfo = null
        detailList.clear()
        stoneList.clear()
        diamondList.clear()
        productDetailsBinding.spaceView11.visibility = View.GONE
        productDetailsBinding.pdpRecommendationCustomView.visibility = View.GONE
        productDetailsBinding.customProductDeatils.visibility = View.GONE

        productDetailsBinding.spaceProductDetails.visibility = View.GONE
        productDetailsBinding.customStoneDetails.visibility = View.GONE

        productDetailsBinding.spaceDiamondDetails.visibility = View.GONE
        productDetailsBinding.customDiamondDetails.visibility = View.GONE

        productDetailViewModel.callProductDetailInformationApi(link.toString())
        productDetailsBinding.customViewQuantity.setListner(this)
        if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
            if ((requireActivity() as MainActivity).isYotPoReviewsEnabled == false) {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + link)
            } else {
                productDetailsBinding.webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + link)
            }
        }
    }

    /**
     * Applies a picked frequency to the price area and remembers it for addtocartApi. Position 0,
     * one-time buy, shows the product's promo or sale saving; later positions show the frequency's
     * own discount.
     */
    override fun onFrequencySelect(position: Int) {
        currentSelectedFrequency=position
        val item = psFrequencyList[position]
        productDetailsBinding.textViewAmount.text = item.price?.currentPrice
        if (item.price?.originalPrice != null) {
            // original price is shown struck through
            productDetailsBinding.textViewAmountYouSave.text =
                resources.getString(R.string.text_amount_you_save) + " " + item.price!!.originalPrice
            productDetailsBinding.textViewAmountYouSave.paintFlags =
                productDetailsBinding.textViewAmountYouSave.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            productDetailsBinding.textViewAmountYouSave.visibility = View.VISIBLE
        } else {
            productDetailsBinding.textViewAmountYouSave.visibility = View.GONE
        }
        // Budget pay shows only when status is true, the count is positive and a price is present;
        // count 4 and price "£10.00" give "4x £10.00".
        if (item.budgetPay != null && item.budgetPay!!.status == true && item.budgetPay!!.count != null && item.budgetPay!!.price != null && item.budgetPay!!.count!! > 0) {
            productDetailsBinding.textViewBudgetPay.visibility = View.VISIBLE
            productDetailsBinding.imageViewBudgetPay.visibility = View.VISIBLE
            productDetailsBinding.textViewBudgetPay.text =
                "${item.budgetPay!!.count}" + "x " + "${item.budgetPay!!.price}"
        } else {
            productDetailsBinding.textViewBudgetPay.visibility = View.GONE
            productDetailsBinding.imageViewBudgetPay.visibility = View.GONE
        }
        if (position == 0) {
            // first frequency: show the product's promo, else its sale saving
            if (productDetailResponseModel?.productDetailInformation?.productInfo?.promo != null &&
                productDetailResponseModel?.productDetailInformation?.productInfo?.promo != ""
            ) {
                productDetailsBinding.textViewYouSave.text =
                    productDetailResponseModel?.productDetailInformation?.productInfo?.promo
                productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
            } else {
                if (productDetailResponseModel?.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != null && productDetailResponseModel?.productDetailInformation?.productInfo?.price?.sale?.savedPercentage != "") {
                    productDetailsBinding.textViewYouSave.text =
                        resources.getString(R.string.str_yousave) + " " + productDetailResponseModel?.productDetailInformation?.productInfo?.price?.sale?.savedPercentage
                    productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
                } else {
                    productDetailsBinding.textViewYouSave.visibility = View.INVISIBLE
                }
            }

        } else {
            // A discount of 10 shows the "you save" text followed by " 10%". Without a discount
            // the view is hidden with GONE, whereas position 0 keeps the space with INVISIBLE.
            if (item.discount != null) {
                productDetailsBinding.textViewYouSave.text =
                    resources.getString(R.string.str_yousave) + " " + item.discount + "%"
                productDetailsBinding.textViewYouSave.visibility = View.VISIBLE
            } else {
                productDetailsBinding.textViewYouSave.visibility = View.GONE
            }
        }
    }

    /**
     * Required by VideoMutePlay; nothing happens here.
     */
    override fun setVideoMute() {

    }
    /**
     * Opens the in-app web view with the terms link and title; an IllegalArgumentException from
     * navigation is ignored.
     */
    override fun onSelectTermsAndConditions() {
        var bundle =Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA,ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(ApiUtils.STATIC_LINK_TITLE,requireContext().resources.getString(R.string.termsandconditions))
        try{
            findNavController().navigate(
                R.id.webview,
                bundle
            )
        }catch (e:IllegalArgumentException){}

    }
}
