package com.dorleza.ui.fragments.pdp

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentProductDetailsBinding
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Features
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.home.HpRecommendationProductItem
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.ProductRecommendationList
import com.dorleza.repository.model.responseModel.pdp.RecentProductInfoModel
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.home.HpRecommendationAdapter
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.adapter.pdp.RecentlyViewedItemsAdapter
import com.dorleza.ui.adapter.pdp.SizeAdapter
import com.dorleza.ui.customview.ColorVariationCustomView
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView
import com.dorleza.ui.customview.QuantityCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

/**
 * The deprecated display metrics calls in onViewCreated depend on the DEPRECATION suppression.
 */
@Suppress("unused", "DEPRECATION")
class ProductDetailFragment : BaseFragment(), Observer, LifecycleOwner, View.OnClickListener, RecentlyViewedItemsAdapter.RecentlyViewItemsClickedListener, SizeAdapter.SizeItemClickedListener, VideoMutePlay, ProductAdapter.FullVideoListner, ProductReviewRatingSectionCustomView.ReviewRatingSectionListener, ColorVariationCustomView.ColorVariantChangeListener, HpRecommendationAdapter.HomePageRecommendationItemClickListener, CustomViewPSFrequencyFPC.PSFrequencyCallbackListener {
    lateinit var productDetailViewModel: ProductDetailViewModel
    private lateinit var productAdapter: ProductAdapter

    private var productinfo: ProductDetailInformation? = null
    private var totalQuantity: Int = 0
    private var skuID: String? = null
    private var stoneDiamondViewSpaceWidth: Int = 0
    var link: String? = null
    private var productDetailResponseModel: ProductDetailInformationResponse? = null
    private var categoryName: String? = null
    private var bundleForAR: Bundle? = null

    private var isoutofstock = false
    private var isWarrantyChecked = false
    private var tjcPlusUser = false
    private var navController: NavController? = null
    private var quantityCustomView: QuantityCustomView? = null
    private var scrollHideAddBtnSize: Int = 0
    private var scrollHideAddBtnWarranty: Int = 0
    private var videoFlag = false
    private var isFrom: String? = ""
    private var banner: String? = ""
    private var promoName: String? = ""
    private var creativeName: String? = ""
    private var promoId: String? = ""
    private var creativeSlot: String? = ""
    private var locationId: String? = ""
    private var informItemAvailabilityRequestModel: InformItemAvailabilityRequestModel? = null
    private var videoMutePlay: VideoMutePlay? = null

    private var psFrequencyList = ArrayList<SubscriptionFrequency>()

    private var pro = ""
    private var productInfoName = ""

    /**
     * Created once per fragment instance and started when the view is inflated.
     */
    private var trace: Trace? = Firebase.performance.newTrace("FPC PDP")

    private var productInfoDescription = ""
    private var categoryTitle = ""
    private var detailList = ArrayList<FeatureItem>()
    private var stoneList = ArrayList<Material>()
    private var diamondList = ArrayList<Features>()
    /**
     * These lists are fields, so their contents survive when the view is destroyed and created
     * again.
     */
    private val slideItems = ArrayList<String>()
    private val sizeItems = ArrayList<String>()
    private val sizeDatalist = ArrayList<Size>()
    private var totalPrice = ""
    private var mProductType = ""
    /**
     * Assigned in onCreateView and used by every later lifecycle step.
     */
    lateinit var productDetailsBinding: FragmentProductDetailsBinding

    private val recentlyProductList: ArrayList<RecentProductInfoModel> = ArrayList()
    private val recommendationProductList = ArrayList<RecentProductInfoModel>()
    private val youMayAlsoLikeDataList: ArrayList<HpRecommendationProductItem> = ArrayList()
    private var isGetReviewApiCalled = false

    companion object {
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
        fun newInstance(productId: String, skuId: String, categoryName: String?, isFrom: String): ProductDetailFragment {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            // Put back to its initial -1 whenever the view is rebuilt, because the fragment
            // instance and its fields outlive the view.
            currentSelectedFrequency = -1
            productDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false)
        } catch (e: Exception) {
        }
        // Clears any orientation lock left by an earlier screen, so this page follows the device
        // and user setting.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Starting happens on each view creation, so a rebuilt view starts the same trace again.
        trace?.start()
        return productDetailsBinding.root
    }

    fun setProductRecommendationData(recommendationData: JSONObject) {
        try {
            if (recommendationData.toString().isEmpty()) {
                return
            }
            LogDebugUtils.logDebug("ProductRecommendation",recommendationData.toString())
            val recommendationProduct: ProductRecommendationList =
                Gson().fromJson(recommendationData.toString(), ProductRecommendationList::class.java)
            LogDebugUtils.logDebug("ProductRecommendation", recommendationProduct.mapToRecentProductInfoItem().toString())
            // An empty mapped result leaves the previous recommendations in place instead of
            // clearing them.
            if (recommendationProduct != null && recommendationProduct.mapToRecentProductInfoItem().isNotEmpty()) {
                recommendationProductList.clear()
                recommendationProductList.addAll(recommendationProduct.mapToRecentProductInfoItem())
            }
        }catch (e:Exception){

        }
    }
    private var productDetailResponseModelJson = ""
    private val job: CompletableJob = Job()
    /**
     * Coroutines in this scope run on the main thread and belong to job.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    private var currentSelectedFrequency = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view model is created each time the view is created, so its state does not carry
        // over from an earlier view.
        productDetailViewModel = ProductDetailViewModel(context)
        productDetailsBinding.viewmodel = productDetailViewModel
        // The view model notifies through java.util.Observable, so results reach this fragment's
        // Observer update callback.
        productDetailViewModel.addObserver(this)
        categoryName = arguments?.getString(CATEGORYNAME)
        isFrom = arguments?.getString(ISFROM)
        // newInstance only puts productid, sku, categoryName and isFrom in the bundle. These
        // promotion values stay null unless the caller's bundle carries them.
        try {
            banner = arguments?.getString(BANNER)
            promoName = arguments?.getString(PROMONAME)
            creativeName = arguments?.getString(CREATIVENAME)
            promoId = arguments?.getString(PROMOID)
            creativeSlot = arguments?.getString(CREATIVESLOT)
            locationId = arguments?.getString(LOCATIONID)
        } catch (_: Exception) {

        }
        (activity as MainActivity).getActivityBinding().mainAppbar.visibility = View.VISIBLE
        (activity as MainActivity).initToolBar()
        setMenuenable(true)
        setHeaderTitle(categoryName)
        showLogo(false)
        showMenu(true)
        setBackenable(true)
        setCloseenable(false)
        navController = findNavController()
        videoMutePlay=this

        productDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("addToBag")
        productDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.lnViewdetails.setOnClickListener(this)
        productDetailsBinding.imageViewTryOnCamerea.setOnClickListener(this)
        productDetailsBinding.imageViewHeartCircle.setOnClickListener(this)
        productDetailsBinding.imageViewCircleShare.setOnClickListener(this)
        productDetailsBinding.imageViewShare.setOnClickListener(this)

        productDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.setOnClickListener(this)
        productDetailsBinding.customViewProReview?.setReviewRatingSectionListener(this)
        productDetailsBinding.customViewProReview?.changeWriteReviewVisibility(false)

        // At first creation slideItems is still empty, so this passes 0, which ViewPager treats as
        // its minimum of 1. The list is a fragment field, so on a recreated view it still holds
        // the earlier slides and their count is used.
        productDetailsBinding.viewPagerProductList?.setOffscreenPageLimit(slideItems.size)
        setViewPagerListener()

        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext());

        val tjcPlus = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context)
        // Only the exact stored string "yes" counts as a plus user. The default "" and any other
        // value give false.
        tjcPlusUser = tjcPlus as String == "yes"

        callApi()
        setWebUIDetails()

        productDetailsBinding.customViewColorVariation?.setColorVariantListener(this)

        // Read from the app's assets each time the view is created.
        customeFeatureItemList= LoadDataFromAsset("productdetails/customeFeatureItem.txt")
        // Space left for the stone/diamond views: screen width minus 38dp of margins
        val displayMetrics = DisplayMetrics()
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        val windowWidth: Int = displayMetrics.widthPixels
        // With 1080 px of width at density 3.0, 38 dp is 114 px, which leaves 966 px.
        stoneDiamondViewSpaceWidth =  displayMetrics.widthPixels- (resources.displayMetrics.density * 38).toInt()
        LogDebugUtils.logDebug("WindowWidth",windowWidth.toString())
        LogDebugUtils.logDebug("WindowWidth",(resources.displayMetrics.density * 38).toInt().toString())

    }
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private fun setViewPagerListener() {
        // Any downward scroll reports 1 to the activity. Only reaching the very top reports 0, so
        // scrolling up part way keeps the last value.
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
                // Dots are drawn only when there is more than one slide.
                if (slideItems.size > 1) addBottomDots(videoFlag, position, slideItems, productDetailsBinding.llDots)
                // A page change can arrive before the adapter is assigned, so it is checked first.
                if (::productAdapter.isInitialized) {
                    productAdapter.showPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onDestroy() {
        // Cancelling the job stops every coroutine started in uiScope. The job is never replaced,
        // so the scope cannot launch anything after this.
        job.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Asks the runtime for a garbage collection, which it may ignore.
        System.gc()

        // Cart data and the cart count are refreshed on every resume, so they are current when the
        // user returns from another screen.
        loadCartInfoApi()
        Constants.getInstance()?.updateCartCount(requireContext())
    }
    private var customeFeatureItemList:String? = null


}
