/*
 * Shows one rising-auction product and lets a logged-in customer bid on it or add it to the bag.
 * onCreateView reads the arguments and prefs, then asks the view model for the product. The view
 * model answers through update(), which branches on the response type to fill the gallery, the
 * detail sections, the price bars and the auction result view. Once a product is loaded, the
 * fragment subscribes to a PubNub channel. Each message that names this product triggers a
 * bid-update request, and that reply rewrites the shared productinfo and currentBid. The +/-
 * buttons change currentBid locally, and onPause/onResume stop and restart the timer, the video
 * player and the subscription.
 */
package com.dorleza.ui.fragments.risingauction.pdp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.example.example.Pubnubresponse
import com.example.example.UpdateBidresponses
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.RaisingAuctionProductDetailsBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.FeatureItem
import com.dorleza.repository.model.responseModel.Material
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.pubnub.Pubnubs
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewInfo
import com.dorleza.repository.model.responseModel.risingaction.BidnowInformationResponseModel
import com.dorleza.repository.model.responseModel.risingaction.ProductInfo
import com.dorleza.repository.model.responseModel.risingaction.RAProductDetailResponseModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.pdp.ProductAdapter
import com.dorleza.ui.customview.StoneDetailsCustomView
import com.dorleza.ui.fragments.home.VideoPlayerReference
import com.dorleza.ui.fragments.pdp.ProductDetailFragment
import com.dorleza.ui.fragments.pdp.VideoMutePlay
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.raisingauction.pdp.RaisingAuctionProductDetailViewmodel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Acts as the java.util.Observer of its own view model, as the click listener for both price bars,
 * and as the PubNub, video-mute and full-video callback, so most events from other objects come
 * back into update() or onClick().
 */
class RaisingAuctionProductDetailFragment : BaseFragment(), Observer, LifecycleOwner,
    View.OnClickListener, BaseFragment.PubNubMessageListener, VideoMutePlay, ProductAdapter.FullVideoListner {
    private var categoryName: String? = null
    /**
     * Decides whether the add-to-cart click sends a request. It starts from the navigation
     * argument and can be overridden by the activity's cart lists in checkCartRemovedItems or set
     * true after a successful add.
     */
    var productIsAlreadyInCart = false
    /**
     * Passed to the auction result view on every refresh. It is written back to MainActivity in
     * onPause so that a return from the shopping bag can restore it.
     */
    private var customerBiddedAlready = false
    var raProductDetailResponseModel: RAProductDetailResponseModel? = null
    /**
     * Raw text of a JSON array read from an asset in onCreateView. It must be set before the
     * product-detail response is handled, because the Product Details loop parses it for every
     * feature item.
     */
    var customeFeatureItemList: String? = null

    lateinit var raisingAuctionProductDetailsBinding: RaisingAuctionProductDetailsBinding
    private lateinit var raisingAuctionProductDetailViewmodel: RaisingAuctionProductDetailViewmodel

    /**
     * Firebase Performance trace that is started in onCreateView and stopped when the
     * product-detail response arrives, so it spans the detail load.
     */
    private var trace: Trace? = Firebase.performance.newTrace("RA PDP")
    var productinfo: ProductInfo? = null

    private var productInfoName = ""
    private var productInfoDescription = ""

    private var userId: String = ""
    private var productAdapter: ProductAdapter? = null
    private var link: String? = null
    private lateinit var videoMutePlay: VideoMutePlay
    private var videoFlag = false
    private var currentTime = 0L
    private var categoryTitle = ""
    /**
     * Rows for the Product Details section, cleared and refilled on each detail response;
     * stoneList and diamondList below work the same way for their sections.
     */
    private var detailList = arrayListOf<FeatureItem>()
    private var stoneList = arrayListOf<Material>()
    private var diamondList = arrayListOf<com.dorleza.repository.model.responseModel.Features>()

    private lateinit var navController: NavController
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Gallery sources for the pager: the product images, plus the video id at index 0 when it is
     * an .mp4. The dot indicator maps dot 0 to that video.
     */
    val slideItems: ArrayList<String> = ArrayList()
    private var skuID: String? = ""
    /**
     * Width in pixels left for the stone and diamond tables after the side margins. It is computed
     * in onViewCreated and passed to their setValue calls.
     */
    private var stoneDiamondViewSpaceWidth = 0
    /**
     * Holds only the currently shown product. PubNub messages and bid updates are matched against
     * the ids in this list.
     */
    private var productList = ArrayList<ProductInfo>()
    private var pubNubChannels = ArrayList<String>()
    private var customerNo: String? = null
    private var productPriceAddtocart = ""
    /**
     * Whole-pound bid amount that the bid button sends. It is set to the start price or to highest
     * bid plus increment on each load or update, and the +/- buttons change it.
     */
    private var currentBid: Int = 0
    private var auctionID: String = ""
    private var productID: String = ""
    private var bidPrice: String = ""
    /**
     * Parent job for uiScope. Cancelling it in onDestroy also cancels any coroutines launched on
     * uiScope here or by ProductAdapter, which receives the scope.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Cancels the coroutine job before the superclass teardown so that no launched work touches
     * the activity after destruction.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Measures the full display width and subtracts 19dp on each side. For example, at density
        // 2.0 and a width of 1080px, the margins are 76px and the usable width is 1004px.
        val displayMetrics = DisplayMetrics()
        currentActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val leftRightMargins = (19 * 2 * resources.displayMetrics.density).toInt()
        stoneDiamondViewSpaceWidth = displayMetrics.widthPixels - leftRightMargins

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters below: the view model must exist and be observed before loadProductDesApi
        // fires, getprefrenceValue must fill userId and categoryName before checkGuest and
        // menuAction, and loadProductDesApi sets skuID before setWebUIDetails builds the review
        // URL.
        super.onCreateView(inflater, container, savedInstanceState)

        raisingAuctionProductDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.raising_auction_product_details,
                container,
                false
            )
        raisingAuctionProductDetailViewmodel =
            RaisingAuctionProductDetailViewmodel(context)
        raisingAuctionProductDetailsBinding.viewmodel = raisingAuctionProductDetailViewmodel
        raisingAuctionProductDetailViewmodel.addObserver(this)
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        navController = findNavController()
        videoMutePlay = this
        trace?.start()
        getprefrenceValue()
        menuAction()
        checkGuest()
        loadProductDesApi()
        initializeClickListener()
        setViewpager()
        setWebUIDetails()
        customeFeatureItemList = LoadDataFromAsset("productdetails/customeFeatureItem.txt")
        return raisingAuctionProductDetailsBinding.root
    }

    /**
     * Reads a whole asset into a UTF-8 string, sizing the buffer from available() and reading it
     * in a single call. If opening or reading throws IOException, the caller gets the initial
     * empty value.
     */
    fun LoadDataFromAsset(inFile: String): String {
        var tContents = ""
        try {
            val stream: InputStream = requireContext().assets.open(inFile)
            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()
            tContents = String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
        }
        return tContents
    }

    private fun setWebUIDetails() {
        // A null flag fails the != false test, so null is treated like enabled here and the native
        // review summary is hidden; the URL choice below also sends null to the Yotpo branch.
        if ((activity as MainActivity).isYotPoReviewsEnabled != false) {
            raisingAuctionProductDetailsBinding.customViewProReview.visibility = View.GONE
        } else raisingAuctionProductDetailsBinding.customViewProReview.visibility = View.VISIBLE

        //google webview viewer pop disabled for long press
        raisingAuctionProductDetailsBinding.webviewReviews.setOnLongClickListener { return@setOnLongClickListener true }
        raisingAuctionProductDetailsBinding.webviewReviews.isLongClickable = false
        raisingAuctionProductDetailsBinding.webviewReviews.isHapticFeedbackEnabled = false

        val webSettings = raisingAuctionProductDetailsBinding.webviewReviews.settings
        // JavaScript and DOM storage are switched on for the embedded review widget. LOAD_NO_CACHE
        // together with clearCache(true) makes each visit fetch the reviews again.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        raisingAuctionProductDetailsBinding.webviewReviews.clearCache(true)
        raisingAuctionProductDetailsBinding.webviewReviews.webViewClient = object : WebViewClient() {}

        // The review page loads only when a network is reported. The !! assumes Constants.instance
        // is present and returns a non-null answer, and the page URL is the provider base plus the
        // SKU.
        if (Constants.instance?.isNetworkAvailable(activity)!!) {
            if ((activity as MainActivity).isYotPoReviewsEnabled == false) {
                raisingAuctionProductDetailsBinding.webviewReviews.loadUrl(ApiUtils.TURNTO_WEB_URL + skuID)
            } else {
                raisingAuctionProductDetailsBinding.webviewReviews.loadUrl(ApiUtils.YOTPO_WEB_URL + skuID)
            }

        }
    }

    /**
     * Configures the shared toolbar for this screen: menu and back on, logo and close off, and the
     * category name as the title.
     */
    private fun menuAction() {
        setMenuenable(true)
        setHeaderTitle(categoryName)
        showLogo(false)
        showMenu(true)
        setBackenable(true)
        setCloseenable(false)

    }

    private fun getprefrenceValue() {
        // The two Boolean arguments are force-unwrapped, so the fragment must be opened with an
        // arguments bundle or this throws.
        categoryName = arguments?.getString(CATEGORYNAME)
        productIsAlreadyInCart = arguments?.getBoolean("productIsAlreadyInCart")!!
        customerBiddedAlready = arguments?.getBoolean("customerBiddedAlready")!!
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        customerNo = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERNO, "", context) as String
        // Resets the PDP video-mute preference to "false" each time the screen opens.
        context?.let { StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VOLUMEMUTEPDP, "false", it) }
        // Snapshot of the server time that is passed to the auction result view on every refresh,
        // so the view counts against this one value.
        currentTime = Constants.SERVERTIME
    }

    private fun setViewpager() {
        // slideItems is still empty at this point. ViewPager raises any limit below 1 to its
        // default of 1, so the limit is not tied to the later image count.
        raisingAuctionProductDetailsBinding.viewPagerProductList.offscreenPageLimit = slideItems.size
        raisingAuctionProductDetailsBinding.viewPagerProductList.addOnPageChangeListener(
            object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Dots are redrawn only when there is more than one slide. The adapter is told
                    // the new position whether or not dots are redrawn.
                    if (slideItems.size > 1) addBottomDots(
                        videoFlag,
                        position,
                        slideItems,
                        raisingAuctionProductDetailsBinding.llDots
                    )
                    productAdapter?.showPosition(position)
                }
            })
    }


    private fun initializeClickListener() {
        // Scrolling down sends 1 to the activity and reaching the top sends 0. Scrolling up
        // anywhere below the top sends nothing, so the last value stays.
        raisingAuctionProductDetailsBinding.stickScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY < scrollY) {
                (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
            } else if (scrollY == 0) {
                (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
            }
        }

        //Bid now button
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addtobagOrBidnow("bidnow")
        // The top bar and the bottom sticky bar both route to this fragment's onClick, so each
        // button id is handled once for either copy.
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addtobagOrBidnow("bidnow")
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnBidnow.setOnClickListener(
            this
        )
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setOnClickListener(
            this
        )
        //TJC warranty
        raisingAuctionProductDetailsBinding.customViewwarranty.customviewWarrantyprogramBinding.lnViewdetails.setOnClickListener(
            this
        )
        //Add to cart button
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.addToCartBtn.setOnClickListener(
            this
        )
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.setOnClickListener(
            this
        )
        //Increase or decrease bid for bid now pdp
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.imbDecrease.setOnClickListener(
            this
        )
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.imbIncrease.setOnClickListener(
            this
        )
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.setOnClickListener(
            this
        )
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbIncrease.setOnClickListener(
            this
        )
        // Both decrease buttons start dimmed to half opacity. decreaseBid and increaseBid change
        // the alpha later as the amount moves.
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.imbDecrease.alpha =
            0.5f
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.alpha =
            0.5f

    }

    /**
     * Sends currentBid for the loaded auction and product. The progress dialog shown here is
     * closed by the BidnowInformationResponseModel or ErrorHandler branch of update(), or by its
     * outer catch.
     */
    private fun bidNowApi() {
        Constants.instance?.showProgressDialog(
            activity,
            resources.getString(R.string.progressmsg)
        )
        raisingAuctionProductDetailViewmodel.callRABidnowApi(auctionID, productID, currentBid)

        try {
            // Journey log entry for the bid; the product id is prefixed so it can be told apart in
            // the log. Any failure while building or sending it is swallowed, so logging never
            // blocks the bid.
            val logJsonObject = JsonObject().apply {
                addProperty(
                    "track_journey",
                    LOG_STEP_NAME.POUND_ONE_AUCTION_ISSUE.stepName
                )
                addProperty(
                    "step",
                    LOG_STEP_NAME.POUND_ONE_AUCTION_BID_NOW_FROM_RA_PDP.stepName
                )
                addProperty(
                    "screen",
                    "RaisingAuctionProductDetailFragment"
                )
                addProperty(
                    "auctionID",
                    auctionID.toString()
                )
                addProperty(
                    "productID",
                    "POUND_ONE_PRODUCT_ID_${productID}"
                )
                addProperty(
                    "currentBid",
                    currentBid.toString()
                )
            }
            updateLogData(logJsonObject)
        } catch (ex: Exception) {

        }


    }

    /**
     * Asks the view model for the cart stored under the saved cart id; the reply is handled in
     * update() as CartInformationResponse.
     */
    private fun loadCartInfoApi() {
        var cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        raisingAuctionProductDetailViewmodel.callGetCartInfo(cartId)
    }

    /**
     * Styles both price bars from the saved user id. A guest gets the yellow button with the
     * login-to-bid label and no bottom +/- container; a logged-in user gets the black button, the
     * bid-now label and the +/- container.
     */
    private fun checkGuest() {
        if (userId.isEmpty() || (userId.equals(null))) {
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnBidnow.setBackgroundResource(
                R.drawable.rounded_yellow_bg_btn
            )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(
                R.drawable.rounded_yellow_bg_btn
            )
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnLiveTv.text =
                context?.getString(
                    R.string.str_login_bidnow
                )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text =
                context?.getString(
                    R.string.str_login_bidnow
                )
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.viewBottomShadow2.visibility =
                View.VISIBLE
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility =
                View.VISIBLE
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addSubContainer.visibility =
                View.GONE
        } else {
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnBidnow.setBackgroundResource(
                R.drawable.rounded_black_bg_btn
            )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnBidnow.setBackgroundResource(
                R.drawable.rounded_black_bg_btn
            )
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.viewBottomShadow2.visibility =
                View.GONE
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.viewBottomShadow2.visibility =
                View.GONE
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnLiveTv.text =
                context?.getString(
                    R.string.str_bid_now
                )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.btnLiveTv.text =
                context?.getString(
                    R.string.str_bid_now
                )
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addSubContainer.visibility =
                View.VISIBLE
        }
    }

    /**
     * The product link argument is sent through toString(), so a missing argument becomes the text
     * "null" in the request. The SKU is kept for the review URL and logged.
     */
    private fun loadProductDesApi() {
        link = arguments?.getString(PRODUCTID)
        skuID = arguments?.getString(SKUID)
        raisingAuctionProductDetailViewmodel.callProductDetailInformationApi(link.toString())
        try {
            val logJsonObject = JsonObject().apply { addProperty("skuID", skuID) }
            uploadUserFullJoruneyLogs(logJsonObject)
        } catch (ex: Exception) {

        }
    }

    /**
     * Adds the journey name, screen, user name and email from prefs to the given object, then
     * hands it to updateLogData. Exceptions are swallowed.
     */
    private fun uploadUserFullJoruneyLogs(logJsonObject: JsonObject) {
        try {
            val userName = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERNAME, "", context
            ) as String
            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "RaisingAuctionProductDetailsFragment")
            logJsonObject.addProperty("userName", userName)
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USEREMAIL, "", context
                ) as String
            )
            updateLogData(logJsonObject)
        } catch (ex: Exception) {

        }
    }

    /**
     * Rebuilds every dot from scratch. Dot 0 uses the video icon when a video leads the list, and
     * the current page is then repainted with its selected icon. For example, with a video and
     * three images on page 0, dot 0 shows the selected video icon; on page 2, dot 2 shows the
     * selected circle. currentPage must be below list.size.
     */
    private fun addBottomDots(
        videoFlag: Boolean,
        currentPage: Int,
        list: ArrayList<String>,
        layout: LinearLayout?
    ) {
        val dots = arrayOfNulls<ImageView>(list.size)
        layout?.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(activity)
            if (i == 0 && videoFlag) {
                dots[i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_vector__stroke
                    )
                )
            } else dots[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.circle_indicator
                )
            )
            dots[i]?.setPadding(5, 5, 5, 5)
            layout?.addView(dots[i])
        }
        // With an empty list no dot is selected, which avoids indexing an empty array.
        if (dots.isNotEmpty() && activity?.theme != null) {
            if (currentPage == 0 && videoFlag) dots[currentPage]?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_vector__stroke_selected_video
                )
            ) else dots[currentPage]?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.circle_indicator_selected
                )
            )
        }


    }

    /**
     * Adds the loaded product to the stored cart; the remaining arguments are fixed values for
     * this screen. The dialog shown here is closed when the AddtoCartResponse or ErrorHandler
     * branch runs.
     */
    private fun addtocartApi() {
        Constants.instance?.showProgressDialog(
            requireActivity(),
            resources.getString(R.string.progressmsg)
        )
        var cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        raisingAuctionProductDetailViewmodel.callAddtoCartInformationApi(
            cartId,
            0,
            false,
            true,
            false,
            false,
            productID,
            1,
            0,
            "",
            0,
            0.0, "null"
        )
    }

    /**
     * Receives every result from the view model and dispatches on its runtime type. Any exception
     * thrown inside a branch ends that branch and only closes the progress dialog.
     */
    override fun update(o: Observable?, response: Any?) {
        // here you get the notification from your ViewModel
        if (activity == null || !isAdded) return
        try {
            // Stops here when the shared base check has already handled the response by sending
            // the user to login.
            if (checkInvalidPasswordAndRedirectToLogin(response)) return
            when (response) {
                is RAProductDetailResponseModel -> {
                    trace?.stop()
                    System.gc()

                    raProductDetailResponseModel = response
                    raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.addToCartBtn.isClickable =
                        true
                    raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.addToCartBtn.isEnabled =
                        true
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isEnabled =
                        true
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isClickable =
                        true
                    val info = response.raProductDetail.productInfo
                    // The next bid is the start price when nobody has bid yet, otherwise the
                    // highest bid plus the increment. For example, highestBid 12 and increment 1
                    // show £13 and set currentBid to 13.
                    if (info.bidInfo.numberOfBids == 0) {
                        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                            context?.resources?.getString(R.string.pound_symbol) + info.raStartPrice.toString()
                        currentBid = info.raStartPrice.toInt()
                    } else {
                        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                            context?.resources?.getString(R.string.pound_symbol) + (info.bidInfo.highestBid + info.raBidIncrement.toInt()).toString()
                        currentBid = info.bidInfo.highestBid.toInt() + info.raBidIncrement.toInt()
                    }

                    // Cart and bid flags are settled from the activity before the result view is
                    // drawn, because setValue receives both flags.
                    checkCartRemovedItems()
                    checkAlreadyBidded()
                    raisingAuctionProductDetailsBinding.customViewRAResult.setValue(
                        currentTime,
                        info,
                        raisingAuctionProductDetailsBinding,
                        productIsAlreadyInCart,
                        customerBiddedAlready
                    )

                    productList.clear()
                    productList.add(info)
                    productinfo = info

                    // Every detail load adds this product's id to the channel list, and then the
                    // listener subscribes to the fixed RisingAuctions channel.
                    if (pubNubChannels.size == 0) {
                        pubNubChannels = ArrayList()
                    }
                    pubNubChannels.add(info.id)
                    if (activity != null && pubNubChannels.size > 0)
                        setPubNubMessageListener("RisingAuctions", this)
                    productinfo = productinfo
                    auctionID = info.auctionCode
                    productID = info.id
                    bidPrice = info.bidInfo.numberOfBids.toString()
                    productInfoName = info.name
                    productInfoDescription = info.description
                    raisingAuctionProductDetailsBinding.textViewProductTitle.text = productInfoName

                    raisingAuctionProductDetailsBinding.textViewProductSkuCode.text =
                        "(" + info.id + ")"
                    raisingAuctionProductDetailsBinding.customViewProDes.setValue(
                        info.shortDescription,
                        info.brandLogo
                    )


                    slideItems.clear()
                    slideItems.addAll(info.images)
                    // A video is recognised only by ".mp4" in its id. It is put first so that the
                    // pager and the dots treat page 0 as the video.
                    if (info.videoID.contains(".mp4")) {
                        videoFlag = true
                        slideItems.add(0, info.videoID)
                    }
                    productAdapter = ProductAdapter(
                        activity,
                        slideItems, uiScope
                    )

                    raisingAuctionProductDetailsBinding.viewPagerProductList.adapter = productAdapter
                    // With neither images nor a video, the pager is hidden and a placeholder image
                    // is shown in its place.
                    if (slideItems.isEmpty()) {
                        raisingAuctionProductDetailsBinding.viewPagerProductList.visibility =
                            View.INVISIBLE
                        raisingAuctionProductDetailsBinding.ivNoImgPlaceHolder.visibility =
                            View.VISIBLE
                    } else {
                        raisingAuctionProductDetailsBinding.viewPagerProductList.visibility =
                            View.VISIBLE
                        raisingAuctionProductDetailsBinding.ivNoImgPlaceHolder.visibility =
                            View.GONE
                    }

                    addBottomDots(
                        videoFlag,
                        0,
                        slideItems,
                        raisingAuctionProductDetailsBinding.llDots
                    )
                    productAdapter?.setVideoFullClick(this)

                    // k alternates row view types 1, 2, 1, 2 in Product Details. The stone and
                    // diamond sections reset it to 2 after their fixed first row, so their items
                    // run 2, 1, 2.
                    var k = 1
                    for (i in info.features.indices) {
                        categoryTitle = info.features[i].category
                        if (info.features[i].category == "Product Details") {
                            raisingAuctionProductDetailsBinding.customProductDeatils.visibility = View.VISIBLE
                            raisingAuctionProductDetailsBinding.spaceProductDetails.visibility = View.VISIBLE
                            detailList.clear()
                            for (j in info.features[i].featureItems!!) {

                                // The asset array is parsed for every item. A feature key equal to
                                // an entry's "Key" is replaced with that entry's "Value", and if
                                // the text is not a JSON array the parse throws and the outer
                                // catch ends the branch.
                                val jsonArray = JSONArray(customeFeatureItemList )

                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    if (j.key.equals(jsonObject.getString("Key"))) {
                                        j.key = jsonObject.getString("Value")
                                    }
                                }
                                j.viewType = k
                                detailList.add(j)
                                if (k == 2) k = 1 else k++
                            }

                            // Product Details is drawn once, after all rows are added, with the
                            // show_more mode.
                            raisingAuctionProductDetailsBinding.customProductDeatils.setValue(
                                detailList,
                                categoryTitle,
                                "show_more"
                            )
                        } else if (info.features[i].category == "Stone Details") {
                            stoneList.clear()
                            raisingAuctionProductDetailsBinding.customStoneDetails.visibility = View.VISIBLE
                            // A fixed first row built from literal values goes in ahead of the
                            // materials for the stone table.
                            val empty = Material(1, "0", "Name", "", "")
                            stoneList.add(empty)
                            k = 2
                            val materials = info.features[i].materials
                            if (materials != null) {
                                for (j in materials) {
                                    j.viewType = k
                                    stoneList.add(j)
                                    // setValue is called after every added material, so the table
                                    // is redrawn each time and ends with the full list.
                                    raisingAuctionProductDetailsBinding.customStoneDetails.setValue(
                                        stoneList,
                                        categoryTitle,
                                        stoneDiamondViewSpaceWidth,
                                        StoneDetailsCustomView.PdpPageType.RA.type
                                    )
                                    if (k == 2) k = 1 else k++
                                }
                            }
                        } else if (info.features[i].category == "Diamond Details") {
                            diamondList.clear()
                            raisingAuctionProductDetailsBinding.customDiamondDetails.visibility = View.VISIBLE
                            raisingAuctionProductDetailsBinding.spaceDiamondDetails.visibility = View.VISIBLE
                            val empty = com.dorleza.repository.model.responseModel.Features(
                                1,
                                "0",
                                "Name",
                                "",
                                ""
                            )
                            diamondList.add(empty)
                            k = 2
                            val features = info.features[i].features
                            if (features != null) {
                                for (j in features) {
                                    j.viewType = k
                                    diamondList.add(j)
                                    raisingAuctionProductDetailsBinding.customDiamondDetails.setDiamondValue(
                                        diamondList,
                                        categoryTitle,
                                        stoneDiamondViewSpaceWidth,
                                        StoneDetailsCustomView.PdpPageType.RA.type
                                    )
                                    if (k == 2) k = 1 else k++
                                }
                            }
                        }
                    }
                    // Runs after the loop so that it sees the final visibility of every section.
                    handleVisibilityDetailsSectionDivider()

                    setReviewRatingOnRoundedView(info)

                    // The shimmer placeholder is swapped for the content 1500 ms later on the main
                    // thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        raisingAuctionProductDetailsBinding.shimmerLayout.visibility = View.GONE
                        raisingAuctionProductDetailsBinding.rellayoutPDP.visibility = View.VISIBLE
                    }, 1500)
                }
                is ProductReviewInfo -> {
                    raisingAuctionProductDetailsBinding.customViewProReview.setUiData(
                        response.reviewCount,
                        response.ratingCount,
                        response.averageRating, response.oneStartCount
                        , response.twoStartCount,
                        response.threeStartCount, response.fourStartCount, response.fiveStartCount
                    )

                    // The review summary decides whether it has no reviews, and the two spacers
                    // around it follow that state.
                    if (raisingAuctionProductDetailsBinding.customViewProReview.isNoReviews) {
                        raisingAuctionProductDetailsBinding.spaceView9.visibility = View.GONE
                        raisingAuctionProductDetailsBinding.spaceView10.visibility = View.GONE
                    } else {
                        raisingAuctionProductDetailsBinding.spaceView9.visibility = View.VISIBLE
                        raisingAuctionProductDetailsBinding.spaceView10.visibility = View.VISIBLE
                    }
                }
                is AddtoCartResponse -> {
                    Constants.instance?.cancelProgressDialog()
                    // A null status means the call did not reach a decision, and the error code
                    // chooses the handling in the outer else.
                    if (response.addToCartInformation?.status != null) {
                        if (response.addToCartInformation.status) {
                            // The analytics price comes from the highest bid, with any pound sign
                            // removed. For example, a highest bid of 25 gives 25.0. A null bid
                            // becomes "null", the number parse throws, and only the analytics step
                            // is skipped.
                            productPriceAddtocart =
                                productinfo?.bidInfo?.highestBid.toString()

                            try {
                                val priceWithoutPoundSymbol =
                                    productPriceAddtocart.replace("\u00a3", "")
                                val price =
                                    priceWithoutPoundSymbol.toFloat() * 1
                                val products = ArrayList<Bundle>()
                                val product = Bundle()
                                product.putString("quantity", "1")
                                product.putString("item_id", productID)
                                product.putString("item_name", productinfo?.name)
                                product.putString("item_category", productinfo?.articleType)
                                product.putString("item_variant", "")
                                product.putString("currency", "GBP")
                                product.putString("item_brand", productinfo?.articleType)
                                product.putDouble("price", priceWithoutPoundSymbol.toDouble())
                                products.add(product)

                                FirebaseEvents.logAddToCartEvent(
                                    firebaseAnalytic,
                                    products,
                                    price,
                                    productID,
                                    productinfo!!.name,
                                    productPriceAddtocart, (activity as MainActivity).APP_UI_VERSION

                                )
                                logAddToCartEvent(productID, 1, productPriceAddtocart)
                            } catch (e: Exception) {

                            }
                            // The in-cart flag is saved to prefs and passed to the result view,
                            // then checkCartItems records the id in the activity's lists for later
                            // screens.
                            productIsAlreadyInCart = true
                            context?.let {
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    ApiUtils.ALREADYINCART,
                                    productIsAlreadyInCart,
                                    it
                                )
                            }

                            raisingAuctionProductDetailsBinding.customViewRAResult.setValue(
                                currentTime,
                                productinfo,
                                raisingAuctionProductDetailsBinding,
                                productIsAlreadyInCart,
                                customerBiddedAlready
                            )
                            checkCartItems()

                            showCustomToastMessage(
                                getString(R.string.item_added_bag),
                                ContextCompat.getColor(requireContext(), R.color.black),
                                ContextCompat.getColor(requireContext(), R.color.all_toast_bg),
                                R.drawable.ic_shoppin_bag_added, context
                            )

                            // Reloads the cart so that the badge count reflects the new item.
                            loadCartInfoApi()

                        } else {
                            FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                            if (response.error != null) {
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    "" + response.error.message!!,
                                    "" + response.error.code!!,
                                    "auctiondetail_add_to_cart_error",
                                    "add_to_cart_error"
                                )
                            }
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
                    } else {
                        // For code M1013 the user is sent to login with no red toast; any other
                        // code shows the error text in a red toast.
                        if (response.error?.code == "M1013") {
                            showToastMessage("Login Again To Continue", context)
                            navController.navigate(R.id.loginFragment)
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error?.message!!,
                                "" + response.error.code!!,
                                "auctiondetail_add_to_cart_error",
                                "add_to_cart_error"
                            )
                        } else {
                            FirebaseEvents.logAddToCartFailEvent(firebaseAnalytic)
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error?.message!!,
                                "" + response.error.code!!,
                                "auctiondetail_add_to_cart_error",
                                "add_to_cart_error"
                            )
                            showCustomToastMessage(
                                response.error?.message,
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
                is CartInformationResponse -> {
                    // On success the activity's home slot, saved total and badge count all follow
                    // the cart's totalProduct value.
                    if (response.getCartInformation != null) {
                        (activity as MainActivity).updateCartDetailsForHomePageSlot(
                            response.getCartInformation
                        )

                        context?.let {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.CARTTOTALPRODUCT,
                                response.getCartInformation.orderSummary.totalProduct, it
                            )
                        }

                        (activity as MainActivity).mCartItemCount =
                            response.getCartInformation.orderSummary.totalProduct.toInt()
                        (activity as MainActivity).setupBadge()

                    } else {
                        // For error code M3009 the saved total is zeroed and the cart id is
                        // cleared on the IO dispatcher, then the badge is redrawn on Main, because
                        // views must be touched on the main thread.
                        if (response.error?.code == "M3009") {
                            uiScope.launch(Dispatchers.IO) {
                                context?.let {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.CARTTOTALPRODUCT,
                                        0L, it
                                    )
                                }
                                StoreSharedPrefData.INSTANCE.clearCartId()
                                (activity as MainActivity).mCartItemCount = 0
                                withContext(Dispatchers.Main) {
                                    (activity as MainActivity).setupBadge()
                                }
                            }

                        }

                    }

                }
                is UpdateBidresponses -> {

                    Constants.instance?.cancelProgressDialog()

                    System.gc()
                    // Applies each bid entry whose pid matches the loaded product, overwriting the
                    // ended, expired, highest-bid, bidder and count fields of productinfo.bidInfo.
                    for (i in productList.indices) {
                        var pid = productList[i].id
                        for (j in response.bids.indices) {

                            if (response.bids[j].pid == pid) {
                                currentBid += 1
                                // The customer's own flag is set only when the reported highest
                                // bidder is this customer number; it is never cleared here.
                                if (response.bids[j].highestBidderID == customerNo) {
                                    productList[i].bidInfo.customerBiddedAlready =
                                        true
                                    customerBiddedAlready =
                                        productList[i].bidInfo.customerBiddedAlready
                                }
                                productinfo?.bidInfo?.isAuctionEnded = response.bids[j].auctionEndFlag
                                try {
                                    productinfo?.bidInfo?.highestBid =
                                        (response.bids[j].highestBid as Double).toLong()
                                } catch (e: NumberFormatException) {
                                    productinfo?.bidInfo?.highestBid = response.bids[j].totBidCount.toLong()
                                }

                                productinfo?.bidInfo?.highestBidderID =
                                    response.bids[j].highestBidderID!!
                                productinfo?.bidInfo?.isAuctionExpired =
                                    response.bids[j].auctionExpiredFlag
                                productinfo?.bidInfo?.numberOfBids = response.bids[j].totBidCount

                                productinfo?.bidInfo?.highestBidderName =
                                    response.bids[j].highestBidderName

                            }
                        }
                    }
                    productinfo = productinfo

                    // Recomputes the next bid from the refreshed bid info with the same rule as
                    // the detail load, then redraws the result view with the new values.
                    if (productinfo?.bidInfo?.numberOfBids == 0) {
                        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                            context?.resources?.getString(R.string.pound_symbol) + productinfo?.raStartPrice.toString()
                        currentBid = productinfo?.raStartPrice!!.toInt()
                    } else {
                        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                            context?.resources?.getString(R.string.pound_symbol) + productinfo?.bidInfo?.highestBid?.plus(
                                productinfo?.raBidIncrement!!.toInt()
                            )
                        currentBid =
                            productinfo?.bidInfo?.highestBid?.plus(productinfo?.raBidIncrement!!.toInt())!!.toInt()
                    }
                    raisingAuctionProductDetailsBinding.customViewRAResult.setValue(
                        currentTime,
                        productinfo,
                        raisingAuctionProductDetailsBinding,
                        productIsAlreadyInCart,
                        customerBiddedAlready
                    )
                }
                is BidnowInformationResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    // An alert appears only when there is no bid info and the error code is not
                    // M1013. Any error is also sent to analytics as an RA_Bid event.
                    if (response.bidInfo == null) {
                        if (response.error != null) {
                            Constants.instance?.cancelProgressDialog()
                            if (response.error.code != "M1013") {
                                Constants.instance?.showAlertHighestBitPLPDialog(
                                    activity, response.error.message
                                )
                            }
                        }
                    }
                    if (response.error != null) {
                        firebaseAnalytic =
                            FirebaseAnalytics.getInstance(requireContext())
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "" + response.error.message!!,
                            "" + response.error.code!!,
                            "RA_Bid",
                            "auction_bid_error"
                        )
                    }

                    Constants.instance?.cancelProgressDialog()
                }
                is ErrorHandler -> {
                    // Closes any open progress dialog and logs the failing request type, or the
                    // default step when it is absent, with the error text when it is a String and
                    // UNKNOWN_ERROR otherwise.
                    Constants.instance?.cancelProgressDialog()
                    try {
                        var requestTypes = LOG_STEP_NAME.ERROR_FPC_PDP.stepName
                        if (response.requestType != null) {
                            requestTypes = response.requestType
                        }
                        var error = "UNKNOWN_ERROR"
                        if (response.error is String) {
                            error = response.error

                        }
                        val logJsonObject = JsonObject().apply {
                            addProperty(
                                "step",
                                requestTypes
                            )
                            addProperty(
                                "error",
                                error
                            )
                        }
                        updateLogData(logJsonObject)
                    } catch (ex: Exception) {

                    }
                }
                is View -> {
                    when (response.id) {
                        R.id.imageViewHeart, R.id.imageViewHeartCircle -> {
                            // Only a logged-in user can like a product; a guest's tap does
                            // nothing.
                            val userId =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
                            if (userId != "") {
                                raisingAuctionProductDetailViewmodel.likeProduct(link.toString())
                                raisingAuctionProductDetailsBinding.imageViewHeartCircle.setImageResource(
                                    R.drawable.ic_pdp_unlike
                                )
                            }
                        }
                        R.id.imageViewShare -> {
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, "This is my text to send.")
                            }

                            val shareIntent =
                                Intent.createChooser(sendIntent, getString(R.string.send_to))
                            startActivity(shareIntent)
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            Constants.instance?.cancelProgressDialog()
        }
    }

    /**
     * Stops the result view's countdown when the view goes away so that it does not run against a
     * destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogDebugUtils.logDebug("RAPDPTimer", "onDestroyView calling")
        raisingAuctionProductDetailsBinding.customViewRAResult.cancelRemainingTimeRunnable()
    }

    /**
     * When the stone section is hidden, only the spacer of the first visible section is removed,
     * checked in the order diamond, product details, then description.
     */
    private fun handleVisibilityDetailsSectionDivider() {
        if (raisingAuctionProductDetailsBinding.customStoneDetails.visibility == View.GONE) {
            if (raisingAuctionProductDetailsBinding.customDiamondDetails.visibility == View.VISIBLE) raisingAuctionProductDetailsBinding.spaceDiamondDetails.visibility = View.GONE else if (raisingAuctionProductDetailsBinding.customProductDeatils.visibility == View.VISIBLE) raisingAuctionProductDetailsBinding.spaceProductDetails.visibility = View.GONE else if (raisingAuctionProductDetailsBinding.customViewProDes.visibility == View.VISIBLE) {
                raisingAuctionProductDetailsBinding.belowprodes.visibility = View.GONE
            }
        }
    }

    /**
     * The rating bar is shown only for a non-null average and a review count that is neither null,
     * "" nor "0". Any exception from the rating view also hides it.
     */
    private fun setReviewRatingOnRoundedView(productInfo: ProductInfo) {
        try {
            if (productInfo.turntoAverageRating != null && productInfo.turntoReviewCount != null
                && productInfo.turntoReviewCount != "" && productInfo.turntoReviewCount != "0"
            ) {
                raisingAuctionProductDetailsBinding.customRatingBar.visibility = View.VISIBLE
                raisingAuctionProductDetailsBinding.customRatingBar.setUIData(
                    productInfo.turntoAverageRating,
                    productInfo.turntoReviewCount
                )

            } else raisingAuctionProductDetailsBinding.customRatingBar.visibility = View.GONE
        } catch (e: Exception) {
            raisingAuctionProductDetailsBinding.customRatingBar.visibility = View.GONE
        }
    }

    /**
     * Only a return from the shopping bag restores the bid flag that the activity saved in
     * onPause.
     */
    private fun checkAlreadyBidded() {
        if ((activity as MainActivity).isFromShoppingBag) {
            customerBiddedAlready = (activity as MainActivity).isBiddedAlready
        }
    }

    /**
     * Only applies on a return from the shopping bag. The removed list is checked after the added
     * list, so an id found in both ends with productIsAlreadyInCart false.
     */
    private fun checkCartRemovedItems() {
        if ((activity as MainActivity).isFromShoppingBag) {
            if ((activity as MainActivity).raPDPList.size > 0) {
                for (obj in (activity as MainActivity).raPDPList) {
                    if (productinfo?.id.equals(obj)) {
                        productIsAlreadyInCart = true
                        break
                    }
                }
            }
            if ((activity as MainActivity).raPDPRemovedList.size > 0) {
                for (obj in (activity as MainActivity).raPDPRemovedList) {
                    if (productinfo?.id.equals(obj)) {
                        productIsAlreadyInCart = false
                        break
                    }
                }
            }
        }
    }

    /**
     * Records the id as in the cart and drops one matching entry from the removed list. The break
     * after remove is needed because continuing to iterate after a removal throws
     * ConcurrentModificationException.
     */
    private fun checkCartItems() {
        (activity as MainActivity).raPDPList.add(productinfo!!.id)
        if ((activity as MainActivity).raPDPRemovedList.size > 0) {
            for (obj in (activity as MainActivity).raPDPRemovedList) {
                if (obj == productinfo!!.id) {
                    (activity as MainActivity).raPDPRemovedList.remove(obj)
                    break
                }
            }
        }
    }

    /**
     * Pops every entry above the back-stack entry named ProductDetail; flag 0 leaves that entry in
     * place.
     */
    fun onBackPressed() {
        fragmentManager?.popBackStack("ProductDetail", 0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_bidnow -> {
                // Guests are sent to login instead of bidding.
                if (userId.isEmpty() || userId.equals(null)) {
                    raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnLiveTv.text =
                        context?.getString(
                            R.string.str_login_bidnow
                        )
                    navController.navigate(R.id.loginFragment)
                } else {
                    // From 200 bids onward, the top bid button is disabled and no request is sent;
                    // the bottom button stays enabled.
                    if (productinfo!!.bidInfo.numberOfBids >= 200) {
                        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnBidnow.isEnabled =
                            false
                        return
                    }
                    raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.btnLiveTv.text =
                        context?.getString(
                            R.string.str_bid_now
                        )
                    bidNowApi()
                    FirebaseEvents.logBidnowclick(firebaseAnalytic, userId, productID)
                }
            }
            R.id.addToCartBtn -> {
                // Add-to-cart sends a request only when the product is not already marked as in
                // the cart, which blocks duplicate adds from either bar.
                if (!productIsAlreadyInCart) {
                    addtocartApi()
                }
            }

            R.id.imb_decrease -> {
                decreaseBid()
            }

            R.id.imb_increase -> {
                increaseBid()
            }
        }
    }

    /**
     * Lowers currentBid by one increment, but never past a floor, then writes it to the bottom bar
     * only.
     */
    private fun decreaseBid() {
        if ((userId.isEmpty() || (userId.equals(null)))) {
            navController.navigate(R.id.loginFragment)
        } else {
            // With no bids the floor is 1. For example, with increment 1, currentBid 3 goes to 2,
            // then 1, then stays at 1 and the button dims.
            if (productinfo?.bidInfo?.numberOfBids == 0) {
                if (currentBid > 1) {
                    currentBid -= productinfo?.raBidIncrement!!.toInt()
                }
                if (currentBid == 1) {
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.alpha =
                        0.5f
                } else {
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.alpha =
                        1f
                }
            } else {

                // With existing bids the amount drops only while it is above highestBid + 1 +
                // increment. For example, with highestBid 12 and increment 1, currentBid 16 goes
                // to 15, then 14, then stays at 14. The button dims only when currentBid equals
                // 13.
                var bidPriceTxt = "${(productinfo?.bidInfo?.highestBid?.plus(1))}"
                bidPriceTxt = bidPriceTxt.replace(
                    context?.resources?.getString(R.string.pound_symbol)!!,
                    ""
                )
                if (currentBid > bidPriceTxt.toInt() + productinfo?.raBidIncrement!!.toInt()) {
                    currentBid -= productinfo?.raBidIncrement!!.toInt()
                }
                if (currentBid == bidPriceTxt.toInt()) {
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.alpha =
                        0.5f
                } else {
                    raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.alpha =
                        1f
                }

            }
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                context?.resources?.getString(R.string.pound_symbol) + currentBid
        }
    }

    /**
     * Guests are sent to login. Otherwise the bid is re-read from the displayed text, and that
     * text must be the pound symbol followed by whole digits, or toInt throws.
     */
    private fun increaseBid() {
        if ((userId.isEmpty() || (userId.equals(null)))) {
            navController.navigate(R.id.loginFragment)
        } else {

            var bidPriceTxt =
                if (raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.tvQuantityDollor.text.toString().isEmpty()) 0
                else {
                    var bidParticularItem =
                        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.tvQuantityDollor.text.toString()
                    bidParticularItem.replace(
                        context?.resources?.getString(R.string.pound_symbol)!!,
                        ""
                    ).toInt()
                }
            currentBid = bidPriceTxt

            // The bottom bar's text is the value that counts. For example, "£13" with increment 1
            // gives 14, which is written to both bars, and both decrease buttons turn fully
            // opaque.
            bidPriceTxt =
                if (raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text.toString().isEmpty()) 0
                else {
                    var bidPrtValue =
                        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text.toString()
                    bidPrtValue.replace(
                        context?.resources?.getString(R.string.pound_symbol)!!,
                        ""
                    ).toInt()
                }
            currentBid = bidPriceTxt
            currentBid += productinfo?.raBidIncrement!!.toInt()
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.tvQuantityDollor.text =
                context?.resources?.getString(R.string.pound_symbol) + currentBid
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                context?.resources?.getString(R.string.pound_symbol) + currentBid
            raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.imbDecrease.alpha =
                1f
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.imbDecrease.alpha =
                1f
        }
    }

    override fun onResume() {
        super.onResume()
        // The one-shot logged-in flag is consumed here, so the cart reload after login happens
        // only once.
        if (Constants.loggedInAPICall) {
            Constants.loggedInAPICall = false
            loadCartInfoApi()
        }

        Constants.instance?.updateCartCount(requireContext())
        setPubNubMessageListener("RisingAuctions", this)
        // Applies a warranty choice returned under the "tjcwarranty" key. It is saved only when
        // both duration and price are present, and then warrantyCount must also be present.
        setFragmentResultListener("tjcwarranty") { requestKey, bundle ->
            val warrantyCount = bundle.getString("warrantyCount")
            val warrantyDuration = bundle.getString("warrantyDuration")
            val warrantyPrice = bundle.getString("warrantyPrice")
            val isChecked = bundle.getBoolean("warrantyChecked")
            val tjcPlus = bundle.getBoolean("tjcPlus")

            if (warrantyDuration != null) {
                val duration = warrantyDuration.toInt()
                if (warrantyPrice != null) {
                    val price = warrantyPrice.toDouble()
                    raisingAuctionProductDetailsBinding.customViewwarranty.saveDurationQuantityPrice(
                        duration,
                        warrantyCount!!.toInt(),
                        price, isChecked, tjcPlus, "warrantyDetails", 1
                    )
                }
            }

        }

        profileMenu(true)
        setBackenable(true)
        setCloseenable(false)
        (activity as MainActivity).initToolBar()
        (activity as MainActivity).visibilityGuestUser("fromRisingDetail")
        // Restarts the countdown that onPause and onDestroyView cancel.
        raisingAuctionProductDetailsBinding.customViewRAResult.startUpdateTimer()

    }

    override fun onStop() {
        super.onStop()
        productAdapter?.releasePlayer()
    }

    /**
     * Saves the bid flag to the activity for checkAlreadyBidded and clears isFromShoppingBag, then
     * stops the timer, the player and every PubNub subscription. onResume restarts the timer and
     * the subscription.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).isBiddedAlready = customerBiddedAlready
        (activity as MainActivity).isFromShoppingBag = false
        raisingAuctionProductDetailsBinding.customViewRAResult.cancelRemainingTimeRunnable()
        productAdapter?.releasePlayer()
        pubnub?.unsubscribeAll()
    }

    /**
     * With a non-null, non-empty channel, stores the listener, initialises PubNub and subscribes
     * to that one channel. A null channel or listener clears the listener and unsubscribes all,
     * and an empty channel name does nothing.
     */
    private fun setPubNubMessageListener(
        channelName: String?,
        listener: BaseFragment.PubNubMessageListener?
    ) {
        if (listener != null && channelName != null) {
            if (channelName.isNotEmpty()) {
                pubNubMessageListener = listener
                if (pubNubMessageListener == null) {
                    return
                }
                initializePubNub()
                if (pubnub != null) {
                    val connectChannels = ArrayList<String>()
                    connectChannels.add(channelName)
                    pubnub!!.subscribe().channels(connectChannels).execute()
                }
            }
        } else {
            pubNubMessageListener = null
            if (pubnub != null) {
                pubnub!!.unsubscribeAll()
            }
        }
    }

    /**
     * Parses the message as Pubnubresponse and collects, comma-terminated, each pid that matches
     * the loaded product, for example "ABC,". The action is taken from the last match. A
     * bid-update request is sent only when something matched, and its reply arrives as
     * UpdateBidresponses.
     */
    override fun onPubNubMessageReceived(message: JsonElement?) {
        System.gc()
        if (message != null) {
            val raIdPrices = JSONObject()
            val gson = Gson()
            val pubNubEventData: Pubnubresponse =
                gson.fromJson(message, object : TypeToken<Pubnubresponse>() {}.type)
            var productIDs = ""
            var action = ""
            if (productList != null) {
                for (i in productList.indices) {
                    var pid = productList[i].id
                    for (j in pubNubEventData.pids.indices) {
                        if (pubNubEventData.pids[j] == pid) {
                            productIDs += pubNubEventData.pids[j].toString() + ","
                            action = pubNubEventData.action

                        }
                    }
                }
                if (productIDs != "") {
                    raIdPrices.put("action", action)
                    raIdPrices.put("pids", productIDs)
                    val updateBid = Pubnubs(action, productIDs)
                    raisingAuctionProductDetailViewmodel.updateBidApi(updateBid)

                }
            }

        }
    }

    /**
     * Opens the full-screen video player for the given URL and passes this fragment, as its
     * VideoMutePlay, wrapped in a serializable reference. Any navigation failure is swallowed.
     */
    override fun onClick(url: String) {
        try {
            val bundle = Bundle().also {
                it.putString(ApiUtils.VIDEO_URL, url)
                it.putSerializable(ApiUtils.STATIC_PDP_CALL_BACK, VideoPlayerReference(videoMutePlay))
            }

            navController.navigate(R.id.liveTvVideoFullFragment, bundle)
        } catch (ex: Exception) {

        }
    }

    override fun setVideoMute() {

    }

    private fun showData(response: RAProductDetailResponseModel) {
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.addToCartBtn.isClickable =
            true
        raisingAuctionProductDetailsBinding.customViewAddtoBag.addToBagBinding.addToCartBtn.isEnabled =
            true
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isEnabled =
            true
        raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.addToCartBtn.isClickable =
            true
        val info = response.raProductDetail.productInfo
        if (info.bidInfo.numberOfBids == 0) {
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                context?.resources?.getString(R.string.pound_symbol) + info.raStartPrice.toString()
            currentBid = info.raStartPrice.toInt()
        } else {
            raisingAuctionProductDetailsBinding.customViewBottomAddToBag.addToBagBinding.tvQuantityDollor.text =
                context?.resources?.getString(R.string.pound_symbol) + (info.bidInfo.highestBid + info.raBidIncrement.toInt()).toString()
            currentBid = info.bidInfo.highestBid.toInt() + info.raBidIncrement.toInt()
        }

        checkCartRemovedItems()
        checkAlreadyBidded()
        raisingAuctionProductDetailsBinding.customViewRAResult.setValue(
            currentTime,
            info,
            raisingAuctionProductDetailsBinding,
            productIsAlreadyInCart,
            customerBiddedAlready
        )

        productList.clear()
        productList.add(info)
        productinfo = info

        if (pubNubChannels.size == 0) {
            pubNubChannels = ArrayList()
        }
        pubNubChannels.add(info.id)
        if (activity != null && pubNubChannels.size > 0)
            setPubNubMessageListener("RisingAuctions", this)
        productinfo = productinfo
        auctionID = info.auctionCode
        productID = info.id
        bidPrice = info.bidInfo.numberOfBids.toString()
        productInfoName = info.name
        productInfoDescription = info.description
        raisingAuctionProductDetailsBinding.textViewProductTitle.text = productInfoName

        raisingAuctionProductDetailsBinding.textViewProductSkuCode.text =
            "(" + info.id + ")"
        raisingAuctionProductDetailsBinding.customViewProDes.setValue(
            info.shortDescription, info.brandLogo
        )

        slideItems.clear()
        slideItems.addAll(info.images)
        if (info.videoID.contains(".mp4")) {
            videoFlag = true
            slideItems.add(0, info.videoID)
        }
        productAdapter = ProductAdapter(activity, slideItems, uiScope)
        raisingAuctionProductDetailsBinding.viewPagerProductList.adapter = productAdapter
        if (slideItems.isEmpty()) {
            raisingAuctionProductDetailsBinding.viewPagerProductList.visibility = View.INVISIBLE
            raisingAuctionProductDetailsBinding.ivNoImgPlaceHolder.visibility = View.VISIBLE
        } else {
            raisingAuctionProductDetailsBinding.viewPagerProductList.visibility = View.VISIBLE
            raisingAuctionProductDetailsBinding.ivNoImgPlaceHolder.visibility = View.GONE
        }

        addBottomDots(videoFlag, 0, slideItems, raisingAuctionProductDetailsBinding.llDots)
        productAdapter?.setVideoFullClick(this)

        var k = 1
        for (i in info.features.indices) {
            categoryTitle = info.features[i].category
            if (info.features[i].category == "Product Details") {
                raisingAuctionProductDetailsBinding.customProductDeatils.visibility = View.VISIBLE
                raisingAuctionProductDetailsBinding.spaceProductDetails.visibility = View.VISIBLE
                detailList.clear()
                for (j in info.features[i].featureItems!!) {
                    j.viewType = k
                    detailList.add(j)
                    raisingAuctionProductDetailsBinding.customProductDeatils.setValue(
                        detailList, categoryTitle, ""
                    )
                    if (k == 2) k = 1 else k++
                }
            } else if (info.features[i].category == "Stone Details") {
                stoneList.clear()
                raisingAuctionProductDetailsBinding.customStoneDetails.visibility = View.VISIBLE
                val empty = Material(1, "0", "Name", "", "")
                stoneList.add(empty)
                k = 2
                val materials = info.features[i].materials
                if (materials != null) {
                    for (j in materials) {
                        j.viewType = k
                        stoneList.add(j)
                        raisingAuctionProductDetailsBinding.customStoneDetails.setValue(
                            stoneList,
                            categoryTitle,
                            stoneDiamondViewSpaceWidth,
                            StoneDetailsCustomView.PdpPageType.RA.type
                        )
                        if (k == 2) k = 1 else k++
                    }
                }
            } else if (info.features[i].category == "Diamond Details") {
                diamondList.clear()
                raisingAuctionProductDetailsBinding.customDiamondDetails.visibility = View.VISIBLE
                raisingAuctionProductDetailsBinding.spaceDiamondDetails.visibility = View.VISIBLE
                val empty = com.dorleza.repository.model.responseModel.Features(
                    1, "0", "Name", "", ""
                )
                diamondList.add(empty)
                k = 2
                val features = info.features[i].features
                if (features != null) {
                    for (j in features) {
                        j.viewType = k
                        diamondList.add(j)
                        raisingAuctionProductDetailsBinding.customDiamondDetails.setDiamondValue(
                            diamondList,
                            categoryTitle,
                            stoneDiamondViewSpaceWidth,
                            StoneDetailsCustomView.PdpPageType.RA.type
                        )
                        if (k == 2) k = 1 else k++
                    }
                }
            }
        }
        handleVisibilityDetailsSectionDivider()

        try {
            if (info.revooRating == 0.0) {
                raisingAuctionProductDetailsBinding.customRatingBar.visibility = View.GONE
            } else {
                if (info.revooRating == 5.0) raisingAuctionProductDetailsBinding.customRatingBar.ratingBinding.ratingBar.rating =
                    info.revooRating.toFloat() else raisingAuctionProductDetailsBinding.customRatingBar.ratingBinding.ratingBar.rating =
                    info.revooRating.toFloat()
            }
        } catch (ex: java.lang.Exception) {

        }
        raisingAuctionProductDetailsBinding.shimmerLayout.visibility = View.GONE
        raisingAuctionProductDetailsBinding.rellayoutPDP.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Argument keys read back by getprefrenceValue and loadProductDesApi.
         */
        const val CATEGORYNAME = "categoryName"
        const val PRODUCTID = "productid"
        const val SKUID = "sku"
        fun newInstance(
            productId: String, skuId: String, categoryName: String?
        ): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val bundle = Bundle()
            bundle.putString(PRODUCTID, productId)
            bundle.putString(SKUID, skuId)
            bundle.putString(CATEGORYNAME, categoryName)
            fragment.arguments = bundle
            return fragment

        }
    }
}
