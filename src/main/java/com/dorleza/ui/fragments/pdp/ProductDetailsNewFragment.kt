package com.dorleza.ui.fragments.pdp

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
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
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.reviewrating.ImagePickerSelectionDialog
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEvent
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import java.io.File
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ProductDetailsNewFragment : BaseFragment(), Observer,
	CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
	CustomViewPdpWarrantyDetails.WarrantySectionListener,
	CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
	CustomViewPdpListItemReview.PdpListItemReviewClickListener,
	CustomViewPdpReviewSection.PdpReviewSectionClickListener,
	CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
	CustomViewPdpColorVariantItem.PdpColorVariationClickListener, CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener,
	CustomViewPdpProductBundle.ProductBundleClickListener, PdpProductImageAdapter.PdpProductImageClickListener,
	ProductSliderOptionListAdapter.ProductSliderOptionClickListener,
	CustomViewPdpVariantDetails.PdpVariantDetailsListener,
	ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener,
	BaseFragment.CustomToastItemClickListener, BottomSheetMiniPdpView.MiniPdpViewClickListener,
	BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
	BottomSheetPreCart.BottomSheetPrecartSliderListener,
	BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener,
	CustomViewPdpProductHighlight.ChangeProductContentListener, BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener,
	CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener,
	CustomViewPdpProductDetails.ChangeProductContentDetailsListener,
	CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener,
	CustomViewPdpEbc.EBCClickListener,
	CustomViewContentSlotProductSliderOptions.ProductSliderClickListener,
	CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener,
	ImagePickerSelectionDialog.DialogClickListener,
	BottomSheetPdpWriteReview.ReviewRatingSubmitListener {
	// Kept as a field, so it survives view destruction while the fragment is on the back stack;
	// resetInitialValues relies on this.
	val pdpPageData = ArrayList<PdpPageDataItem>()
	private lateinit var productDetailViewModel: ProductDetailViewModel
	private lateinit var homeViewModel: HomeViewModel
	private var pdpPageDataAdapter: PdpPageDataAdapter? = null
	private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
	lateinit var _binding: FragmentFpcPdpBinding
	private lateinit var firebaseAnalytic: FirebaseAnalytics
	private var mBottomSheetPdpViewSimilarSlider: BottomSheetPdpViewSimilarSlider? = null
	private var mBottomSheetPdpWriteReview: BottomSheetPdpWriteReview? = null
	private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null
	private var mproductDetailsResponse: ProductDetailInformationResponse? = null
	private var mProductDetailsResponseForJewellaryBox: ProductDetailInformationResponse? = null
	private var mSelectedJewellaryBoxProduct: PdpJewellaryBoxProduct? = null
	// Created once per fragment instance, not per view, so one trace object serves every view
	// recreation.
	private var trace: Trace = Firebase.performance.newTrace("FPC PDP")

	var mGenericContentSlotResponse: GenericContentSlotResponse? = null
	private var mPDPRecommendationModelViewSimilarResponse: PDPRecommendationModel? = null
	private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null

	private var mOtherPDPApiCallingData: ProductDetailsNewFragment.OtherPDPApiCallingData? = null
	private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null

	private var mSubscriptionFrequency: SubscriptionFrequency? = null

	private var mCartInformationResponse: CartInformationResponse? = null
	private var mOosNotifyMe: OosNotifyMe? = null
	private var mReviewRatingVoteUpDownState: ReviewRatingVoteUpDownState? = null
	private var mCouponCodeResponseModel: CouponCodeResponseModel? = null
	private var mProductListInformationRequestForPreCart: ProductListInformationRequest? =
		null
	var imageSelectionCount = 0
	var link: String? = null

	private var cameraImageFile: File? = null
	private var fileUrl: Uri? = null
	private var isImageUploadApiCalling = false
	private var isSizeSelectedLocally = false
	private var isWarrantySelected: Boolean? = null
	private var mLastClickTime: Long = 0
	private var viewPortSpaceWidthWithoutMargin = 0

	// Cancelling this job cancels every coroutine launched in uiScope, which all run on the main
	// thread.
	private val job = Job()
	private val uiScope = CoroutineScope(Dispatchers.Main + job)

	val recentlyViewedList = ArrayList<String>()
	// The two request codes must stay distinct so gallery and camera results can be told apart.
	private val REQUEST_CODE_IMAGE = 101
	private val CAMERA_REQUEST_CODE = 102
	private var selectedMediaTypeForReview = ""
	private var imageUploadToken = ""
	private var yotpoKey = ""
	private var yotpoUtoken = ""

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Read in onAttach so the id is set before any view callback runs; it is null when the
		// argument is absent.
		link = arguments?.getString("productid")
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Resize mode makes the window shrink when the soft keyboard opens instead of panning the
		// content.
		super.onCreateView(inflater, container, savedInstanceState)
		_binding = FragmentFpcPdpBinding.inflate(inflater, container, false)
		activity?.window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		)
		(activity as MainActivity).setRemoveTopMarginToBottomMenu(true)

		// Analytics must be initialised first because both decryption calls below receive it.
		firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
		// The stored Yotpo credentials are encrypted; the defaults are encrypted fallbacks
		yotpoKey = CryptLib.decryptCipherTextWithRandomIV(
			StoreSharedPrefData.INSTANCE.getPref(
				ApiUtils.CONFIG_KEY_YOTPO_KEY,
				"RQNHmHZ2QUJv5NsoakR97csGCGC9MRQ1WLBhoLIW8EwTx/5S07ad6xVk0xudYdf8dMFK6b5lSrPL1mYgITHDpg==",
				context
			) as String, firebaseAnalytic
		)
		yotpoUtoken = CryptLib.decryptCipherTextWithRandomIV(
			StoreSharedPrefData.INSTANCE.getPref(
				ApiUtils.CONFIG_KEY_YOTPO_UTOKEN,
				"e3u4qePPnCoG3z/MXjVI1AnQbckqRgW61IVWx9KzojNRKaEZciR3wruB4q5wxmdhoL8HIR4+whzRQZKZspd+mQ==",
				context
			) as String, firebaseAnalytic
		)
		return _binding.root
	}

	override fun onResume() {
		super.onResume()
		// Toolbar and initial setup are reapplied on every resume, since another screen may have
		// changed the shared toolbar.
		setPDPHeaderToolbarData()
		(activity as MainActivity).activityBinding.mainAppbar.visibility =
			View.VISIBLE
		(activity as MainActivity).initToolBar()
		setInitialUiSetup()
		// Registered here and unregistered in onPause, so the listener only lives while the screen
		// is resumed.
		checkKeybordVisible()
	}

	override fun onPause() {
		super.onPause()
		// Adapter runnables are stopped while paused and are not restarted here; onResume rebuilds
		// them through setInitialUiSetup.
		pdpPageDataAdapter?.stopAllRunnableOperations()
		unregisterKeybordVisibility()
	}

	private fun unregisterKeybordVisibility() {
		KeyboardVisibilityEvent.registerEventListener(activity) { }.unregister()
	}

	// Default upper bound on quantity for add to cart.
	private var pdpMaximumQtyForAddToCart = 9

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must run first: it clears per-view state left from a previous view of this same fragment
		// instance before new listeners and API calls are set up.
		resetInitialValues()
		initilizeFirebaseAnalytics()
		// View models must exist before loadInitialApis triggers any request.
		initializeViewModels()
		// Viewport width is computed before the adapter is attached.
		calculateScreenViewPortSpace()
		addAdapterToView()
		loadInitialApis()
		uploadInitialLogs()
		setClickListeners()
		setEnableDisableBGColorForButton()
	}

	// Clears references to bottom sheets and pending actions tied to the old view, so callbacks
	// from a previous view are not acted on.
	private fun resetInitialValues() {
		mNextActionsAfterAddToBag = null
		mBottomSheetMiniPdpView = null
		mBottomSheetPdpWriteReview = null
		mBottomSheetPdpViewSimilarSlider = null
		mOtherPDPApiCallingData = null
		mOosNotifyMe = null
		// On the first view creation the list is empty and this block does nothing. When the view
		// is recreated, only the first TJC Plus item is refreshed from preferences, because
		// membership may have changed while away; a missing preference counts as not activated.
		pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_TJC_PLUS }
			.firstOrNull()?.run {
				tjcPlusActivated = (StoreSharedPrefData.INSTANCE.getPref(
						ApiUtils.TJCPLUSUSER,
						"",
						context) as String) == "yes"
				// The adapter is nullable here and may still hold the previous view's instance; a
				// null adapter skips the refresh.
				pdpPageDataAdapter?.updateData(pdpPageData)
			}


	}

	private fun redirectToLiveTVScreen() {
		// requireActivity throws when the fragment is detached. Any exception is caught, so the
		// tab switch simply does not happen.
		try {
			// The flag is set before the tab is selected, so it is already in place when the live
			// TV screen is shown.
			LivetvHomeFragment.setRecentlyAiredItemVisible(false)
			(requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =R.id.watchTVFragment
		} catch (e: Exception) {

		}}

}
