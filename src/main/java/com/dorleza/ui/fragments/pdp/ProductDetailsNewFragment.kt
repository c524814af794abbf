/*
 * Shows one product's details as a RecyclerView of typed sections held in pdpPageData, built from
 * a product detail response that comes from the network or from the local cache. onViewCreated
 * starts the detail, coupon and content-slot requests and the cache read, and update()
 * (java.util.Observer) routes each view-model result by its runtime type to a handler.
 * setProductDetailsData rebuilds the sections through the add* methods, which use
 * checkedItemExactPosition to keep rows ordered by PdpPageDataType.value, and
 * handleProductDetailsResponse then requests the recommendation, buy-more-pay-less, bundle and
 * recently-viewed data that fill the remaining rows. mOtherPDPApiCallingData marks product
 * requests sent for the mini sheet or the jewellery box, so update() can tell them from the main
 * product. mNextActionsAfterAddToBag carries the follow-up of an add-to-bag through two responses:
 * the add-to-cart result triggers a cart fetch, and the cart result opens the pre-cart sheet and
 * clears it.
 */
package com.dorleza.ui.fragments.pdp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.createImagePickerIntent
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image
import com.garviro.tryon.PermissionErrorListener
import com.garviro.tryon.PermissionUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.baseutils.BaseFragment.CustomToastItemClickListener
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.model.requestModel.cart.AddtoCartRequestModel
import com.dorleza.repository.model.requestModel.cart.BundleAllProductItemRequest
import com.dorleza.repository.model.requestModel.cart.BundleProductItemRequest
import com.dorleza.repository.model.requestModel.cart.BundleProductRequest
import com.dorleza.repository.model.requestModel.cart.JewellaryBoxRequest
import com.dorleza.repository.model.requestModel.cart.SubscriptionDetails
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.requestModel.reviewrating.UploadImagesRequestModel
import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.pdp.BMPLProductItem
import com.dorleza.repository.model.responseModel.pdp.BudgetPay
import com.dorleza.repository.model.responseModel.pdp.BundleProductDiscount
import com.dorleza.repository.model.responseModel.pdp.BundleProductItem
import com.dorleza.repository.model.responseModel.pdp.BundleProductVariant
import com.dorleza.repository.model.responseModel.pdp.CouponCodeResponseModel
import com.dorleza.repository.model.responseModel.pdp.GenericContentSlotResponse
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import com.dorleza.repository.model.responseModel.pdp.MediaListItem
import com.dorleza.repository.model.responseModel.pdp.PDPRecommendationModel
import com.dorleza.repository.model.responseModel.pdp.PdpJewellaryBoxProduct
import com.dorleza.repository.model.responseModel.pdp.ProductColorVariation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformation
import com.dorleza.repository.model.responseModel.pdp.ProductDetailInformationResponse
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.pdp.ProductRecommendationList
import com.dorleza.repository.model.responseModel.pdp.Size
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
import com.dorleza.repository.model.responseModel.plp.Product
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.repository.model.responseModel.reviewrating.UploadImagesResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewVoteUpDown
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.sqldatabase.DatabaseHelper
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.pdp.PdpBuyMorePayLessVariantsAdapter.PdpBMPLVariantsData
import com.dorleza.ui.adapter.pdp.PdpPageDataAdapter
import com.dorleza.ui.adapter.pdp.PdpPageDataItem
import com.dorleza.ui.adapter.pdp.PdpPageDataType
import com.dorleza.ui.adapter.pdp.PdpProductImageAdapter
import com.dorleza.ui.adapter.pdp.PdpProductImageAdapter.PdpProductImageClickListener
import com.dorleza.ui.adapter.pdp.ProductRelatedSearchListAdapter
import com.dorleza.ui.adapter.pdp.ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter
import com.dorleza.ui.adapter.pdp.ProductSliderOptionListAdapter.ProductSliderOptionClickListener
import com.dorleza.ui.customview.pdp.BottomSheetMiniJewellaryBoxProductDetailsView
import com.dorleza.ui.customview.pdp.BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener
import com.dorleza.ui.customview.pdp.BottomSheetMiniPdpView
import com.dorleza.ui.customview.pdp.BottomSheetMiniPdpView.MiniPdpViewClickListener
import com.dorleza.ui.customview.pdp.BottomSheetPdpBpInfoView
import com.dorleza.ui.customview.pdp.BottomSheetPdpSizeGuideView
import com.dorleza.ui.customview.pdp.BottomSheetPdpViewSimilarSlider
import com.dorleza.ui.customview.pdp.BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener
import com.dorleza.ui.customview.pdp.BottomSheetPdpWarrantyDetails
import com.dorleza.ui.customview.pdp.BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener
import com.dorleza.ui.customview.pdp.BottomSheetPdpWriteReview
import com.dorleza.ui.customview.pdp.BottomSheetPdpWriteReview.ReviewRatingSubmitListener
import com.dorleza.ui.customview.pdp.BottomSheetPreCart
import com.dorleza.ui.customview.pdp.BottomSheetPreCart.BottomSheetPrecartSliderListener
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions.ProductSliderClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection
import com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLessDiscountItem
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpBuyMorePayLesss.BuyMorePayLessData
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem.PdpColorVariationClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpContentDetails.PdpContentDetailsData
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc.EBCClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpEbc.TrustEbcData
import com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpHeaderDetails.PdpProductHeaderClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus.PdpTJCJoinPlusListener
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview.PdpListItemReviewClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpPackagingBox
import com.dorleza.ui.customview.pdp.CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle.PdpProductBundleData
import com.dorleza.ui.customview.pdp.CustomViewPdpProductBundle.ProductBundleClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpProductDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpProductHighlight
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSection
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSection.PdpReviewSectionClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener
import com.dorleza.ui.customview.pdp.CustomViewPdpStoneDiamondDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpVariantDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpVariantDetails.PdpVariantDetailsListener
import com.dorleza.ui.customview.pdp.CustomViewPdpWarrantyDetails
import com.dorleza.ui.customview.pdp.CustomViewPdpWarrantyDetails.WarrantySectionListener
import com.dorleza.ui.fragments.livetvhome.LivetvHomeFragment
import com.dorleza.ui.fragments.reviewrating.ImagePickerSelectionDialog
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEvent
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEventListener
import com.dorleza.viewmodel.home.HomeViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.widgets.CustomEditText
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Product details page fragment. It is the single listener for the header, variant, review,
 * warranty, bundle and slider views and for the bottom sheets it opens.
 *
 * Implements the callback interfaces of the PDP views, adapters, dialogs and bottom sheets, so
 * this fragment handles all their events itself.
 *
 * Implements every section's click listener so that `this` can be handed to each section's data as
 * its callback target.
 *
 * Product detail screen. It implements the click and selection listeners of its section views,
 * adapters and bottom sheets, and builds the page from pdpPageData.
 *
 * Hosts the product details screen and receives the callbacks of its header, variant, review,
 * warranty, packaging, slider and bottom-sheet views. Observer here is java.util.Observer.
 *
 * A single instance serves as the callback for the header, variant, review, bundle, slider and
 * bottom-sheet views, and as a java.util.Observer through update().
 *
 * This fragment is the one callback target for every PDP custom view, adapter, bottom sheet and
 * dialog listed here. It also receives java.util.Observer updates.
 */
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
	// These are the rows shown by pdpPageDataAdapter. loadInitialApis checks them for a PDP_HEADER
	// row to decide whether to fetch.
	// Ordered list of page sections. Each add method below leaves at most one entry of its own
	// type in it.
	// The same list instance is mutated in place and passed to the adapter on each update.
	// Rows are rebuilt in place, and the whole list is passed to the adapter after each change.
	// This single list is changed in place and passed again to PdpPageDataAdapter.updateData after
	// each change.
	// The backing list handed to the adapter through updateData. Items are mutated in place and
	// then the whole list is passed again.
	// Ordered list of page sections. It is mutated in place and then handed to
	// pdpPageDataAdapter.updateData.
	// Rows of the detail page in display order. Selections change items in place and then push the
	// whole list back to the adapter.
	val pdpPageData = ArrayList<PdpPageDataItem>()
	// Created in initializeViewModels with this fragment added as an observer, so the detail,
	// coupon, content slot, recommendation, cart, like, email-validation and notify-me requests
	// sent through it are answered in update().
	private lateinit var productDetailViewModel: ProductDetailViewModel
	// Used only to fetch the product list behind the content slot's pre-cart slider link; update()
	// stores that result as mProductListInformationRequestForPreCart.
	private lateinit var homeViewModel: HomeViewModel

    // Created in addAdapterToView with uiScope and this fragment as its listeners. Because it is a
    // field, it still holds the previous view's adapter when the view is recreated, until
    // addAdapterToView replaces it.
    var pdpPageDataAdapter: PdpPageDataAdapter? = null
	// Sends the Yotpo review list, review vote, review create, image upload and image process
	// requests; update() receives their results.
	private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
	//DataBinding
	lateinit var _binding: FragmentFpcPdpBinding
	// Assigned in onCreateView, where it is passed to the decryption of the Yotpo credentials, and
	// assigned again in initilizeFirebaseAnalytics.
	private lateinit var firebaseAnalytic: FirebaseAnalytics
	// Bottomsheet
	private var mBottomSheetPdpViewSimilarSlider: BottomSheetPdpViewSimilarSlider? = null
	// The write-review sheet that is open. The review-create handler reads its selected images and
	// dismisses it, and onActivityResult hands picked images to it.
	private var mBottomSheetPdpWriteReview: BottomSheetPdpWriteReview? = null
	// The mini product sheet that is open. update() pushes "minipdp" responses into it, the
	// notify-me handlers update its button, and the keyboard listener toggles its bottom CTA.
	private var mBottomSheetMiniPdpView: BottomSheetMiniPdpView? = null
	// The main product response. It is null until the first response for the current link, and
	// setProductDetailsData uses that null state to send the review and you-may-also-like requests
	// once per product. A "minipdp" response may replace it, and resetAllDataToLoadOnBaseNewSKU
	// sets it back to null.
	private var mproductDetailsResponse: ProductDetailInformationResponse? = null
	// Holds the detail response of the selected jewellery box, filled by a "jewellarybox-minpdp"
	// response. onJewellaryBoxSelect clears it, the box details click opens a sheet only while it
	// is set, and a mini-sheet update of the main page uses its sku to keep the same box selected.
	private var mProductDetailsResponseForJewellaryBox: ProductDetailInformationResponse? = null
	// The box chosen in the packaging section. The "None" entry has a null sku, so
	// callMainProductAddToBag adds a box line only when a real box is chosen.
	private var mSelectedJewellaryBoxProduct: PdpJewellaryBoxProduct? = null
	// Created with the fragment instance, started in initilizeFirebaseAnalytics and stopped in
	// update() whenever a product detail response arrives.
	private var trace: Trace = Firebase.performance.newTrace("FPC PDP")

	// Content slot data. It supplies the buy-more-pay-less and bundle configuration, the
	// size-guide content, and the pre-cart slider link and heading.
	var mGenericContentSlotResponse: GenericContentSlotResponse? = null
	// The last "viewsimilar" result. onViewSimilarButtonClick builds the view-similar sheet from
	// it.
	private var mPDPRecommendationModelViewSimilarResponse: PDPRecommendationModel? = null
	// The Yotpo review listing. It feeds the toolbar rating, the header row, the review section
	// and the all-reviews navigation, which only runs while this is non-null.
	private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null

	// While this is non-null, product responses are treated as secondary requests: mini PDP or
	// packaging box.
	// Set just before each product detail call, with the requested sku and a source tag ("minipdp"
	// or "minipdp-initilize"), so the response can be told apart by what triggered it.
	private var mOtherPDPApiCallingData: ProductDetailsNewFragment.OtherPDPApiCallingData? = null
	// The follow-up to apply once the current add-to-cart response arrives. A null value means the
	// response only refreshes the cart and preferences.
	// Holds the source, slider type, sku, masterId and position of a slider add-to-bag. It is set
	// before the request is sent, so it is already in place when the response arrives.
	private var mNextActionsAfterAddToBag: NextActionsAfterAddToBag? = null

	// Set by onSelectProductSubscriptionFrequency. callMainProductAddToBag sends subscription
	// details only when both its value and discount are non-null, with the discount encrypted.
	private var mSubscriptionFrequency: SubscriptionFrequency? = null

	// The last successful cart response, or null after a failed one. redirectToCheckoutScreen
	// reads its products to decide whether any subscription frequency is selected.
	private var mCartInformationResponse: CartInformationResponse? = null
	// Created by onNotifiyMeClick with the source, "pdp" or "minipdp". The email-validation and
	// notify-me handlers use notifyingFrom to decide which UI to update.
	private var mOosNotifyMe: OosNotifyMe? = null
	// The type of the vote last sent. handleProductLikeListResponse reads only
	// selectedReviewVoteUpDownType when it adjusts the counts.
	private var mReviewRatingVoteUpDownState: ReviewRatingVoteUpDownState? = null
	// The coupon response. addPdpVariantDataToDataSet shows its first coupon only when that coupon
	// has a non-empty code.
	private var mCouponCodeResponseModel: CouponCodeResponseModel? = null
	// The product list fetched from the content slot's pre-cart link. Its first ten products are
	// passed to the pre-cart sheet.
	private var mProductListInformationRequestForPreCart: ProductListInformationRequest? =
		null
	var imageSelectionCount = 0
	// This is the product key. It is used for the detail, coupon and cache lookups, and as the SKU
	// for the wishlist call.
	// This holds the sku or master id requested for the main page. Responses are matched against
	// it.
	var link: String? = null

	// The file the camera writes into. It is created in startCameraToCaptureImage, and its path is
	// what onActivityResult hands to the review sheet.
	private var cameraImageFile: File? = null
	// The URI given to the camera as EXTRA_OUTPUT: a FileProvider URI on Android N and later, a
	// file URI before that. onActivityResult accepts a camera result only while it is set.
	private var fileUrl: Uri? = null
	private var isImageUploadApiCalling = false
	// Once true, setProductDetailsData stops clearing the selected flags that the server sent on
	// sizes. Size, color and mini-sheet selections set it, and the SKU reset does not clear it.
	private var isSizeSelectedLocally = false
	// Null means no warranty choice was made. callMainProductAddToBag treats null as false and
	// sends a warranty quantity equal to the product quantity only when this is true.
	private var isWarrantySelected: Boolean? = null
	private var mLastClickTime: Long = 0
	// Read from MainActivity in calculateScreenViewPortSpace and passed to the adapter, the
	// variant data and every bottom sheet that lays out items.
	private var viewPortSpaceWidthWithoutMargin = 0

	// Cancelling this job cancels every coroutine launched in uiScope, which all run on the main
	// thread.
	// Parent of every coroutine started through uiScope. Once cancelled it cannot be restarted, so
	// later launches through uiScope are cancelled at once.
	private val job = Job()
	// This scope runs on the main thread and is shared with the adapter for UI work.
	// This scope must be declared after job, because properties initialise in declaration order.
	// It is built on job, so cancelling job in onDestroy also cancels any database write still
	// pending from this scope.
	// Main dispatcher plus the shared job: launched coroutines run on the UI thread and all stop
	// when job is cancelled. Because job is a plain Job, not a SupervisorJob, one failing child
	// cancels the job and its siblings, and later launches in this scope never start.
	private val uiScope = CoroutineScope(Dispatchers.Main + job)

	// Filled from the cache read in updateProductDetailsFromCache. Because that read runs in the
	// background, handleProductDetailsResponse sends a recently-viewed request only if the list
	// was loaded before the product response arrived.
	val recentlyViewedList = ArrayList<String>()
	// Request code used to start the media picker. onActivityResult does not check it; it reads
	// picked images from whatever result data arrives.
	private val REQUEST_CODE_IMAGE = 101
	// Used both as the permission request code in checkCameraPermission and as the request code of
	// the camera intent, and onActivityResult checks it for the camera case.
	private val CAMERA_REQUEST_CODE = 102
	// Set by onAddMediaButtonClick. dialogSelectGalleryClicked recognises "video", "any" and
	// "image"; any other value leaves camera and video both off.
	private var selectedMediaTypeForReview = ""
	// Set from the create_review response. update() handles an UploadImagesResponse only while
	// this is non-empty.
	private var imageUploadToken = ""
	// Decrypted in onCreateView and empty before that. It is sent with the review list request and
	// the review create request.
	private var yotpoKey = ""
	// Decrypted in onCreateView and passed only to processReviewImagesYotpo, together with the
	// upload token.
	private var yotpoUtoken = ""

	// Runs before onCreateView, so link already holds the product id when loadInitialApis builds
	// its requests.
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Reads the "productid" argument. If it is missing, link stays null, and link.toString()
		// in loadInitialApis sends the text "null".
		link = arguments?.getString("productid")
	}

	// Inflates the binding, sets the keyboard mode and decrypts the Yotpo credentials. The casts
	// to MainActivity mean the fragment must be hosted by that activity.
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		_binding = FragmentFpcPdpBinding.inflate(inflater, container, false)
		// ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the bottom CTA and the
		// email field stay above it.
		activity?.window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		)
		(activity as MainActivity).setRemoveTopMarginToBottomMenu(true)

		// Must be created here, before the decrypt calls below, because both take it as an
		// argument.
		firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
		// The stored Yotpo credentials are encrypted; the defaults are encrypted fallbacks
		yotpoKey = CryptLib.decryptCipherTextWithRandomIV(
			StoreSharedPrefData.INSTANCE.getPref(
				ApiUtils.CONFIG_KEY_YOTPO_KEY,
				"RQNHmHZ2QUJv5NsoakR97csGCGC9MRQ1WLBhoLIW8EwTx/5S07ad6xVk0xudYdf8dMFK6b5lSrPL1mYgITHDpg==",
				context
			) as String, firebaseAnalytic
		)
		// Decrypted the same way as the key, from its own preference, with its own encrypted
		// fallback.
		yotpoUtoken = CryptLib.decryptCipherTextWithRandomIV(
			StoreSharedPrefData.INSTANCE.getPref(
				ApiUtils.CONFIG_KEY_YOTPO_UTOKEN,
				"e3u4qePPnCoG3z/MXjVI1AnQbckqRgW61IVWx9KzojNRKaEZciR3wruB4q5wxmdhoL8HIR4+whzRQZKZspd+mQ==",
				context
			) as String, firebaseAnalytic
		)
		// The root is returned every time, so the cached pdpPageData is shown again on a new view
		// through loadInitialApis.
		return _binding.root
	}

	// Runs on every return to the screen. It refreshes the toolbar from whatever product and
	// review data are already loaded, and registers a keyboard listener that onPause removes
	// again.
	override fun onResume() {
		super.onResume()
		// Before any response it sends an empty title and price with a 0 rating.
		setPDPHeaderToolbarData()
		(activity as MainActivity).activityBinding.mainAppbar.visibility =
			View.VISIBLE
		(activity as MainActivity).initToolBar()
		// Sets the wishlist and share click listeners again; they read link and the product
		// response when clicked, not when set.
		setInitialUiSetup()
		// Registers a new listener on each resume; unregisterKeybordVisibility in onPause keeps
		// only one active.
		checkKeybordVisible()
	}

	override fun onPause() {
		super.onPause()
		// Asks the adapter to stop its running operations while the page is paused.
		pdpPageDataAdapter?.stopAllRunnableOperations()
		unregisterKeybordVisibility()
	}

	// Removes the keyboard listener registered in checkKeybordVisible; null while none is registered.
	private var keyboardVisibilityUnregister: (() -> Unit)? = null

	// Calls the stored unregister lambda once and clears it, so a second call does nothing.
	private fun unregisterKeybordVisibility() {
		keyboardVisibilityUnregister?.invoke()
		keyboardVisibilityUnregister = null
	}

	// Default upper bound on quantity for add to cart.
	// Upper bound for the quantity picker; while it stays 0, increase never raises the quantity
	// and only dims the button.
	// Upper bound for the quantity stepper. It is 0 until set, which matches no valid quantity, so
	// at 0 only the quantity-1 rule disables a button.
	// This is the upper bound of the add-to-cart quantity, recomputed from stock whenever an
	// option is selected.
	private var pdpMaximumQtyForAddToCart = 9

	// Order matters here. Stale sheet state is reset first; the view models must exist before
	// loadInitialApis sends requests; the viewport width is measured before the adapter copies it;
	// and the adapter must exist before loadInitialApis pushes cached rows to it.
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Clears pending actions and sheet references from the previous view while keeping
		// pdpPageData.
		resetInitialValues()
		initilizeFirebaseAnalytics()
		initializeViewModels()
		calculateScreenViewPortSpace()
		// Must run before loadInitialApis, whose cached-page path calls updateData on the adapter.
		addAdapterToView()
		loadInitialApis()
		uploadInitialLogs()
		setClickListeners()
		// Styles the stepper buttons for the quantity in tvQuantity, which is "1" on a fresh view.
		setEnableDisableBGColorForButton()
	}

	// Drops references to sheets and pending requests from an earlier view and refreshes the TJC
	// Plus row from preferences, because the cart response rewrites the TJCPLUSUSER preference
	// while the page is away.
	private fun resetInitialValues() {
		mNextActionsAfterAddToBag = null
		mBottomSheetMiniPdpView = null
		mBottomSheetPdpWriteReview = null
		mBottomSheetPdpViewSimilarSlider = null
		mOtherPDPApiCallingData = null
		mOosNotifyMe = null
		// Only the first PDP_TJC_PLUS row is updated; if none exists nothing happens.
		pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_TJC_PLUS }
			.firstOrNull()?.run {
				// Only the exact value "yes" marks the plan as active; the default "" and any
				// other value mean it is not.
				isTjcPlusActivated = (StoreSharedPrefData.INSTANCE.getPref(
						ApiUtils.TJCPLUSUSER,
						"",
						context) as String) == "yes"
				// Here the adapter is still the previous view's one; the new adapter receives the
				// updated rows in loadInitialApis.
				pdpPageDataAdapter?.updateData(pdpPageData)
			}

	}

	// Switches to the watch-TV tab of the host's bottom navigation. The static flag is cleared
	// before the switch, and any exception is swallowed.
	private fun redirectToLiveTVScreen() {
		try {
			LivetvHomeFragment.isRecentlyAiredItemVisible = false
			(requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =R.id.watchTVFragment
		} catch (e: Exception) {

		}}

    // The bottom button has no separate state field. Its label, set by setBottomCTAText,
    // setDefaultStateOfOOScta, enteredEmailAddress or the notify-me handler, decides what a tap
    // does. A "notified" label matches no branch, so a tap then does nothing.
    private fun setClickListeners() {
        _binding.btAddToBag.setOnClickListener {
            // The label is compared with the localized string resources, so each branch depends on
            // the exact text the setters wrote.
            if (_binding.btAddToBag.text.toString() == getString(R.string.watch_now)) {
                redirectToLiveTVScreen()
                return@setOnClickListener
            }
            if(_binding.btAddToBag.text.toString() == getString(R.string.add_to_bag)){
                // Clears any earlier follow-up; callMainProductAddToBag sets a new "precart"
                // action.
                mNextActionsAfterAddToBag = null
                mproductDetailsResponse?.productDetailInformation?.productInfo?.run {
                    mproductDetailsResponse?.productDetailInformation?.productInfo?.run {
                        // Products with valid sizes need one selected before adding to the bag;
                        // without sizes the product goes straight to callMainProductAddToBag.
                        if(!fetchValidSizeList().isNullOrEmpty()){
                            // The first size whose selected flag is true counts as the choice.
                            var sizeObj: Size? = fetchValidSizeList()?.filter { it.selected == true }?.firstOrNull()
                            if(sizeObj == null){
                                // No size chosen yet: let the user pick one in the mini PDP sheet
                                mproductDetailsResponse?.productDetailInformation?.productInfo?.run {
                                    // Opens the mini sheet for the main product with source
                                    // "mainproduct". When the user adds from the sheet,
                                    // callAddToBagForBottomseetPopup sends it back to
                                    // callMainProductAddToBag.
                                    mBottomSheetMiniPdpView = BottomSheetMiniPdpView(
                                        requireContext()
                                    )
                                    mBottomSheetMiniPdpView?.show(
                                        this,
                                        this@ProductDetailsNewFragment,
                                        "mainproduct",
                                        viewPortSpaceWidthWithoutMargin,
                                        true
                                    )
                                    // The dim is raised 300 ms after show is called, posted on the
                                    // main looper.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        mBottomSheetMiniPdpView?.setUIDimToHigh()
                                    },300)
                                }
                                // Stops here, so no add-to-cart request is sent until a size is
                                // chosen.
                                return@setOnClickListener
                            }
                        }
                    }
                    //Call the MainProduct AddToBag.
                    callMainProductAddToBag(this)
                }
            }else if(_binding.btAddToBag.text.toString() ==getString(R.string.notify_me)){
                // Scrolls the header row so that about half of it is shown before the notify-me
                // request. The scroll is posted, so it runs after the pending layout pass.
                _binding.rvHomeList.post {
                    val layoutManager : LinearLayoutManager = _binding.rvHomeList.layoutManager as LinearLayoutManager
                    val firstView: View? = layoutManager.findViewByPosition(0)
                    val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
                    if (firstView != null && firstVisiblePosition == 0) {
                        // Example: the header is 800 px tall, so viewHeight is 400.
                        var viewHeight = firstView.height/2
                        if (_binding.rvHomeList.computeVerticalScrollOffset() > (viewHeight)) {
                            // This reduces to viewHeight. With a scroll offset of 500 and
                            // viewHeight 400, the list scrolls by a further 400 px.
                            val finalPosition = _binding.rvHomeList.computeVerticalScrollOffset() - (_binding.rvHomeList.computeVerticalScrollOffset() - viewHeight)
                            _binding.rvHomeList.smoothScrollBy(0,finalPosition)
                        } else {
                            // With an offset of 100 and viewHeight 400, the list scrolls by 300
                            // px, which brings the offset to 400.
                            viewHeight -= _binding.rvHomeList.computeVerticalScrollOffset()
                            _binding.rvHomeList.smoothScrollBy(0,viewHeight)
                        }
                    }else{
                        // When the header is not the first visible row, the list first jumps to
                        // the top, then uses the header binding's height from the adapter for the
                        // same half-height scroll.
                        layoutManager.scrollToPositionWithOffset(0,0)
                        pdpPageDataAdapter?.let {
                            it.mListitemPdpHeaderDetailsBinding?.mListItemPdp?.run {
                                var viewHeight = height/2
                                if (_binding.rvHomeList.computeVerticalScrollOffset() > (viewHeight)) {
                                    val finalPosition = _binding.rvHomeList.computeVerticalScrollOffset() - (_binding.rvHomeList.computeVerticalScrollOffset() - viewHeight)
                                    _binding.rvHomeList.smoothScrollBy(0,finalPosition)
                                } else {
                                    viewHeight -= _binding.rvHomeList.computeVerticalScrollOffset()
                                    _binding.rvHomeList.smoothScrollBy(0,viewHeight)
                                }
                            }

                        }
                    }
                }
                // A non-empty USERID means the user is logged in. Their stored email is then used
                // and marked valid, so no email validation request is sent.
                var mStrEmail: String  =StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String

                if (mStrEmail != "") {
                    mStrEmail  =StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.USEREMAIL,
                        "",
                        context
                    ) as String
                    onNotifiyMeClick(mStrEmail, true, "pdp")

                } else {
                    // A logged-out user's email comes from the header's email field.
                    pdpPageDataAdapter?.run {
                        mListitemPdpHeaderDetailsBinding?.mListItemPdp?.run {
                            val etEmailAddress: CustomEditText? = binding?.etEmailAddress
                            // An address that fails the local check does nothing. A valid one is
                            // still sent with isValidEmail false, so onNotifiyMeClick asks the
                            // server to validate it first.
                            val isValidEmail: Boolean = FieldValidators.isValidEmail(etEmailAddress?.getText().toString())
                            if (isValidEmail) {
                                onNotifiyMeClick(
                                    etEmailAddress?.getText().toString(),
                                    false,
                                    "pdp"
                                )
                            }
                        }
                    }

                }
            }
        }

        // Each stepper tap updates tvQuantity first, then restyles both buttons and copies the new
        // quantity into the slider rows, because the later two calls read tvQuantity.
        _binding.imbDecrease.setOnClickListener {
            decreaseProductQuantity()
            setEnableDisableBGColorForButton()
            setCurrentActiveQtyToDataSet()
        }

        _binding.imbIncrease.setOnClickListener {
            increaseProductQuantity()
            setEnableDisableBGColorForButton()
            setCurrentActiveQtyToDataSet()
        }
    }

    // Builds the pre-cart items and totals in a "precart" follow-up, then sends the add-to-cart
    // request. The cart response that follows uses this follow-up to open the pre-cart sheet. The
    // totals are filled only when a jewellery box is added; otherwise they stay null.
    private fun callMainProductAddToBag(_pInfo: ProductInfo) {
        mNextActionsAfterAddToBag = NextActionsAfterAddToBag("precart")
        // Uses the first product image, or "" when there are no images.
        val productItem = BottomSheetPreCart.PreCartProductItem(
            _pInfo.sku,
            if (_pInfo.images.isNotEmpty()) _pInfo.images[0] else "",
            _pInfo.name,
            _pInfo.price?.current,
            _pInfo.price?.original,
            _pInfo.price?.sale?.savedPercentage,
            _pInfo.budgetPay?.price,
            _pInfo.budgetPay?.count
        )

        var currentTotal = 0.0f
        // Strips the pound sign and parses the rest, so "£19.99" gives 19.99. Any other
        // non-numeric character makes toFloat throw, and the total stays 0.
        if (_pInfo.price?.current?.isNotEmpty() == true) {
            try {
                currentTotal = _pInfo.price!!.current!!.replace("£", "").toFloat()
            } catch (e: Exception) {
                currentTotal = 0.0f
            }
        }

        // Falls back to the current price when no original price is given
        var originalTotal = 0.0f
        // An unparseable value leaves originalTotal at 0, with no error.
        try {
            if (_pInfo.price?.original?.isNotEmpty() == true) {
                originalTotal = _pInfo.price!!.original!!.replace("£", "").toFloat()
            } else if (_pInfo.price?.current?.isNotEmpty() == true) {
                originalTotal = _pInfo.price!!.current!!.replace("£", "").toFloat()
            }
        } catch (e: Exception) {
        }

        val productList = ArrayList<BottomSheetPreCart.PreCartProductItem>()
        productList.add(productItem)

        var jewellaryBoxRequest: JewellaryBoxRequest? = null
        // The "None" entry has a null sku, so choosing it adds no box.
        if (mSelectedJewellaryBoxProduct != null && mSelectedJewellaryBoxProduct!!.sku != null) {
            // Pairs the main product's sku with the box's sku; createAddToBagApiRequest sends this
            // pair on the product line and builds a separate box line from it.
            jewellaryBoxRequest = JewellaryBoxRequest(_pInfo.sku ?: "", mSelectedJewellaryBoxProduct!!.sku ?: "")
            // The box appears as a second pre-cart item with an empty saved percentage and
            // budget-pay price, and a budget-pay count of 0.
            productList.add(
                BottomSheetPreCart.PreCartProductItem(
                    mSelectedJewellaryBoxProduct?.sku ?: "",
                    mSelectedJewellaryBoxProduct?.image,
                    mSelectedJewellaryBoxProduct?.name,
                    mSelectedJewellaryBoxProduct?.prices?.currentPrice,
                    mSelectedJewellaryBoxProduct?.prices?.originalPrice,
                    "",
                    "",
                    0L
                )
            )

            // Totals shown in the pre-cart include the selected jewellery box
            if (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.isNotEmpty() == true) {
                try {
                    // An unparseable box price is skipped, so the total keeps only the product
                    // price.
                    currentTotal += (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.replace("£", "")
                        ?: "0.0").toFloat()
                } catch (e: Exception) {
                }
            }
            try {
                if (mSelectedJewellaryBoxProduct?.prices?.originalPrice?.isNotEmpty() == true) {
                    originalTotal += (mSelectedJewellaryBoxProduct?.prices?.originalPrice?.replace("£", "")
                        ?: "0.0").toFloat()
                } else if (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.isNotEmpty() == true) {
                    originalTotal += (mSelectedJewellaryBoxProduct?.prices?.currentPrice?.replace("£", "")
                        ?: "0.0").toFloat()
                }
            } catch (e: Exception) {
            }

            // Rounds to two decimals using the Locale.US dot. Example: 19.99 + 5.00 gives "24.99",
            // then 24.99f, so currentTotal becomes "£24.99"; a sum of exactly 25 becomes "£25.0".
            val roundedCurrentTotal = String.format(Locale.US, "%.2f", currentTotal).toFloat()
            val roundedOriginalTotal = String.format(Locale.US, "%.2f", originalTotal).toFloat()
            mNextActionsAfterAddToBag?.currentTotal = "£$roundedCurrentTotal"
            mNextActionsAfterAddToBag?.originalTotal = "£$roundedOriginalTotal"
        }

        mNextActionsAfterAddToBag?.isProductBundle = false
        // The pre-cart sheet lists these items, with the box second when there is one.
        mNextActionsAfterAddToBag?.productList = productList

        var subscriptionDetails: SubscriptionDetails? = null
        // The discount is sent encrypted, with the same CryptLib call used for the cart
        // quantities.
        mSubscriptionFrequency?.let { frequency ->
            if (frequency.value != null && frequency.discount != null) {
                subscriptionDetails = SubscriptionDetails(
                    frequency.value,
                    CryptLib.encryptPlainTextWithRandomIV(frequency.discount!!.toString())
                )
            }
        }

        // The quantity is read from tvQuantity, so it must hold an integer. With a warranty
        // selected, the warranty quantity equals it; otherwise 0 is sent.
        createAddToBagApiRequest(
            _pInfo.sku,
            _pInfo,
            _binding.tvQuantity.text.toString().toInt(),
            isWarrantySelected ?: false,
            if (isWarrantySelected == true) _binding.tvQuantity.text.toString().toInt() else 0,
            subscriptionDetails,
            jewellaryBoxRequest
        )
    }

    // Copies the stepper quantity into the recently viewed, you-may-also-like and view-similar
    // rows. It does not call updateData, so the rows show the value only on the next refresh.
    private fun setCurrentActiveQtyToDataSet() {
        val currentQty = _binding.tvQuantity.text.toString().toInt()
        pdpPageData.filter { pdpPageDataItem ->
            pdpPageDataItem.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED ||
                    pdpPageDataItem.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE ||
                    pdpPageDataItem.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR
        }.also { it.forEach { data -> data.currentActivatedQty = currentQty } }
    }

    // New view models are created for each new view, and this fragment observes all three, so
    // update() receives every result they publish.
    private fun initializeViewModels() {
        productDetailViewModel = ProductDetailViewModel(context)
        productDetailViewModel.addObserver(this)
        reviewRatingViewModel = ReviewRatingsViewModel(context)
        homeViewModel = HomeViewModel(context)
        reviewRatingViewModel.addObserver(this)
        homeViewModel.addObserver(this)
    }

    // Hides the list and the bottom CTA bar while the main product loads.
    private fun showShimmerEffect() {
        _binding.rvHomeList.visibility = View.GONE
        _binding.clActionButtons.visibility = View.GONE
        _binding.shimmerLayout.visibility = View.VISIBLE
        _binding.shimmerLayout.startShimmer()
    }

    // Sets the CTA label before the bar becomes visible, so the bar never shows a stale label.
    private fun hideShimmerEffect() {
        _binding.rvHomeList.visibility = View.VISIBLE
        setBottomCTAText()
        _binding.clActionButtons.visibility = View.VISIBLE
        _binding.shimmerLayout.visibility = View.GONE
        _binding.shimmerLayout.stopShimmer()
    }

    // Chooses one of three CTA states: "watch now" for a live-TV auction, notify-me when stock is
    // 0 or missing, and add-to-bag otherwise. The quantity stepper is visible only in the
    // add-to-bag state.
    private fun setBottomCTAText() {
        if (mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true) {
            _binding.qtyHandler.visibility = View.GONE
            _binding.btAddToBag.text = getString(R.string.watch_now)
            _binding.btAddToBag.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)

        } else {
            // A null quantity counts as 0, so a product without stock data is shown as out of
            // stock.
            if ((mproductDetailsResponse?.productDetailInformation?.productInfo?.qty
                    ?: 0L) <= 0
            ) {
                _binding.qtyHandler.visibility = View.GONE

                setDefaultStateOfOOScta()

            } else {
                _binding.qtyHandler.visibility = View.VISIBLE

                _binding.btAddToBag.text = getString(R.string.add_to_bag)
                _binding.btAddToBag.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            }

        }
    }

    // Puts the CTA in notify-me state. A logged-in user gets the active black button at once; a
    // logged-out user gets the grey button until enteredEmailAddress reports a valid email.
    private fun setDefaultStateOfOOScta() {
        _binding.btAddToBag.text= getString(R.string.notify_me)
        val authToken =
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERID,
                "",
                context
            ) as String
        if (authToken != "") {
            _binding.btAddToBag.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_black_bg_btn)
        }else{
            _binding.rlAddToBag.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            _binding.btAddToBag.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.checkbox_tintcolor
                )
            )
        }
    }

    // Does nothing until a product response is loaded; the product's stock is passed along,
    // although only the decrease path reads it.
    private fun increaseProductQuantity() {
        mproductDetailsResponse?.let {
            it.productDetailInformation?.let {
                it.productInfo?.let {
                    _binding.tvQuantity.text = quantityCalculation(
                        it.qty.toInt(),
                        "increase",
                        _binding.imbDecrease, _binding.imbIncrease, _binding.tvQuantity
                    )
                }
            }
        }
    }

    // Same as increaseProductQuantity, but steps down.
    private fun decreaseProductQuantity() {
        mproductDetailsResponse?.let {
            it.productDetailInformation?.let {
                it.productInfo?.let {
                    _binding.tvQuantity.text = quantityCalculation(
                        it.qty.toInt(),
                        "decrease",
                        _binding.imbDecrease, _binding.imbIncrease, _binding.tvQuantity
                    )
                }
            }
        }
    }

    // Returns the new quantity text and sets button alpha. Increase stops at
    // pdpMaximumQtyForAddToCart: with a cap of 3, 2 becomes 3 and the increase button dims, and a
    // further tap keeps 3. Decrease stops at 1. Callers then run setEnableDisableBGColorForButton,
    // which sets the final alpha.
    private fun quantityCalculation(
        stockAvailablity: Int, key: String, imbDecrease: ImageButton,
        imbIncrease: ImageButton, tvQuantity: TextView
    ): String {
        var final_qty = _binding.tvQuantity.text.toString()
        if (key == "increase") {
            val qty = tvQuantity.text.toString().toInt()
            if (qty < pdpMaximumQtyForAddToCart) {
                final_qty = (qty + 1).toString()
                if(final_qty.toInt() == pdpMaximumQtyForAddToCart)
                {
                    imbIncrease.setAlpha(0.8f)
                }
                imbDecrease.setAlpha(1f)
            } else {
                imbIncrease.setAlpha(0.8f)
            }
        } else {
            val qty = tvQuantity.text.toString().toInt()
            // At 1 the value stays at 1.
            if (qty > 1) {
                final_qty = (qty - 1).toString()
                imbIncrease.setAlpha(1f)

            }
            // At 1 the decrease button dims and tvQuantity is set to "1" directly; the caller then
            // writes the same value.
            if (final_qty == "1") {
                makeDisableDecreaseButton()
            }
            // Example: stock 5 and a decrease from 3 to 2 gives 2 < 5, so the increase button
            // returns to full alpha.
            if (final_qty.toInt() < stockAvailablity) {
                imbIncrease.setAlpha(1f)
            }
        }
        return final_qty
    }

    private fun makeDisableDecreaseButton() {
        _binding.imbDecrease.setAlpha(0.8f)
        _binding.tvQuantity.text = "1"
    }

    // Sets the final look of both stepper buttons from the quantity and the cap: at 1 decrease is
    // disabled, at the cap increase is disabled, and with a cap of 1 both are disabled. A
    // non-numeric quantity throws inside the try and leaves the buttons as they are.
    private fun setEnableDisableBGColorForButton() {
        try {
            if (_binding.tvQuantity.text.toString().toInt() == 1) {
                _binding.imbDecrease.alpha = 0.5f
                _binding.imbDecrease.setBackgroundResource(R.drawable.quantity_background_tv_disabled_left)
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
                // This branch is for a quantity above 1 that has reached the cap, for example 9 of
                // 9.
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

    // Sets the toolbar for this screen: back arrow only, no menu, logo or title. It also sets the
    // wishlist and share icons, which read link and the product response when clicked.
    private fun setInitialUiSetup() {
        setMenuenable(false)
        setHeaderTitle("")
        showLogo(false)
        showMenu(false)
        setBackenable(true)
        setCloseenable(false)
        (activity as MainActivity).setPdpHeaderMainVisibility(true)

        (activity as MainActivity).activityBinding.toolbarMain.ivWishlist.setOnClickListener{
            // An empty link becomes null, so the wishlist call is skipped.
            link?.let {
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
            // Sharing does nothing until the product response with a link has loaded; failures to
            // start the chooser are swallowed.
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

    // Logs a screen view named "PDP-" plus the requested link and starts the performance trace;
    // update() stops the trace when a product response arrives.
    private fun initilizeFirebaseAnalytics() {
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        FirebaseEvents.eventFirebaseScreenView(
            firebaseAnalytic,
            "PDP-$link",
            "ProductDetailFragment",
            (activity as MainActivity).APP_UI_VERSION
        )
        trace?.start()
    }

    // A PDP_HEADER row means the page was built before, for example on return from the back stack,
    // so it is shown again without any request. Otherwise the shimmer shows while the detail,
    // coupon and content-slot requests and the cache read run in parallel.
    private fun loadInitialApis() {
        val pdpHeader = pdpPageData.filter { pdpPageDataItem ->
            pdpPageDataItem.pageDataType == PdpPageDataType.PDP_HEADER
        }.firstOrNull()

        if(pdpHeader == null){
            showShimmerEffect()
            // The cache read and this request both end in setProductDetailsData; whichever arrives
            // first also triggers the review and you-may-also-like requests.
            productDetailViewModel.callProductDetailInformationApi(link.toString())
            productDetailViewModel.callCouponCodeDataApi(link.toString())
            // The content slot is always requested with this fixed path, whatever the product.
            productDetailViewModel.callContentSlotApi("mobile-app-pdp/global")
            startToLoadProductInformationCachingData()
        }else{
            hideShimmerEffect()
            pdpPageDataAdapter?.updateData(pdpPageData)
        }
    }

    // Shows the cached product before the network response and loads the recently viewed list.
    // Each part has its own try, so a bad product JSON does not stop the list from loading.
    private fun updateProductDetailsFromCache(localCachingData: LocalCachingData?, lifecycleOwner: LifecycleOwner) {
        if (localCachingData == null){
            return
        }
        try {
            // Looks up the entry stored by saveProductDetailsInformationToCaching under the same
            // key built from link.
            localCachingData.pdpInformationData?.get(ApiUtils.PDP_DATA + "_" + link)?.let { Gson().fromJson(it, ProductDetailInformationResponse::class.java) }?.let {
                // Only cached responses stored without an error are shown.
                if (it.error == null) {
                    setProductDetailsData(it)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        try {
            // Replaces the list contents in place, so the field keeps the same instance.
            localCachingData.recentlyViewedList?.let {
                recentlyViewedList.clear(); recentlyViewedList.addAll(it)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    // Reads the cache on the IO dispatcher, inside uiScope, so cancelling job in onDestroy also
    // cancels a pending read.
    private fun startToLoadProductInformationCachingData() {
        uiScope.launch(Dispatchers.IO){
            // The cache key is ApiUtils.PDP_DATA, then "_", then link. A null helper gives a null
            // result, which CachingDataLoader treats as an empty cache.
            val localCMSPDP = DatabaseHelper.getInstance(context)?.fetchProductDetailsAndRecntlyViewedDataForPDP(ApiUtils.PDP_DATA + "_" + link)
            // Switches back to the main thread before handing the result to CachingDataLoader, so
            // the data reaches the fragment on the UI thread.
            withContext(Dispatchers.Main){
                CachingDataLoader(localCMSPDP, this@ProductDetailsNewFragment).load()
            }
        }
    }

    // Sends the name, price, discount and rating to the host's toolbar header, with "" and 0 where
    // data is missing. Example: a saved percentage of 30 becomes "30 Off".
    private fun setPDPHeaderToolbarData() {
        var pdpHeaderTitle = ""
        var pdpHeaderPrice = ""
        var savedPercentage = ""
        var reviewRating = 0.0f
        mproductDetailsResponse?.productDetailInformation?.productInfo?.let { productInfo ->
            pdpHeaderTitle = productInfo.name ?: ""
            pdpHeaderPrice = productInfo.price?.current ?: ""
            savedPercentage = productInfo.price?.sale?.savedPercentage?.toString()?.let { savedPercentage ->
                "${savedPercentage} Off"
            } ?: ""
        }
        mYotpoReviewListingResponse?.response?.bottomline?.average_score?.let {
            try{
                // Rounds to one decimal with a dot: 4.36 becomes "4.4", then 4.4f.
                reviewRating = String.format(Locale.US, "%.1f", it).toFloat()
            }catch (e: Exception){
            }

        }

        (activity as MainActivity).setPdpToolbarHeaderData(
            pdpHeaderTitle, reviewRating, pdpHeaderPrice, savedPercentage
        )
    }

   // Rebuilds the product sections from a response. It removes the header, variant, box, content,
   // warranty, trust-builder, EBC, bundle, TJC Plus, related-search and buy-more-pay-less rows,
   // then adds back every kind except bundle and buy-more-pay-less, which
   // handleProductDetailsResponse adds later. The response must have productDetailInformation,
   // which later lines dereference with !!.
   internal fun setProductDetailsData(_productDetailsResponse: ProductDetailInformationResponse?) {
      // Only the first usable response for a product (the main one still null) sends the review
      // and you-may-also-like requests. A cached response followed by the network response
      // therefore sends them once.
      if (mproductDetailsResponse == null && _productDetailsResponse != null && _productDetailsResponse.productDetailInformation != null &&
         _productDetailsResponse.productDetailInformation!!.productInfo != null && _productDetailsResponse.productDetailInformation!!.productInfo!!.masterId != null
      ) {
         val mPdpProductMasterId: String =
            _productDetailsResponse.productDetailInformation!!.productInfo!!.masterId!!
         callYotpoAndYouMayAlsoLikeApi(mPdpProductMasterId)
      }
      mproductDetailsResponse = _productDetailsResponse

      //Clear any preselected size unless the user has picked one locally.
      if (!isSizeSelectedLocally && _productDetailsResponse != null && _productDetailsResponse.productDetailInformation != null &&
         _productDetailsResponse.productDetailInformation?.productInfo != null && _productDetailsResponse.productDetailInformation?.productInfo?.fetchValidSizeList() != null && _productDetailsResponse.productDetailInformation?.productInfo?.fetchValidSizeList()!!.isNotEmpty()
      ) {
         // Sets selected to false on every preselected size, so the user must pick a size before
         // the add-to-bag button proceeds.
         mproductDetailsResponse?.productDetailInformation?.productInfo?.fetchValidSizeList()
            ?.stream()?.filter { sizeGroupSizeList -> sizeGroupSizeList.selected == true }
            ?.forEach { sizeGroupSizeList -> sizeGroupSizeList.selected = false }
      }

      setBottomCTAText()
      // The cap is at most 9, or the stock when lower: stock 4 gives 4, stock 20 gives 9, stock 0
      // gives 0. A null quantity inside a loaded product gives 1. The buttons are restyled only
      // when the cap drops below 9.
      pdpMaximumQtyForAddToCart = 9
      if ((mproductDetailsResponse?.productDetailInformation?.productInfo?.qty ?: 0L) < pdpMaximumQtyForAddToCart) {
         pdpMaximumQtyForAddToCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt() ?: 1
         setEnableDisableBGColorForButton()
      }
      setPDPHeaderToolbarData()
      //Remove the sections that are added again below with the updated data.
      val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()

      // Collects the rows this method rebuilds. After removal, each add method finds no row of its
      // type and computes the slot from the remaining rows' type order.
      pdpPageData.forEachIndexed { index, it ->
         if (it.pageDataType == PdpPageDataType.PDP_HEADER || it.pageDataType == PdpPageDataType.PDP_VARIANTS) {
            mPdpPageListUpdated.add(it)
         } else if (it.pageDataType == PdpPageDataType.PDP_PACKAGING_BOX || it.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS
            || it.pageDataType == PdpPageDataType.PDP_WARRANTY || it.pageDataType == PdpPageDataType.PDP_TRUST_BUILDER
         ) { //Updating PDP Data section
            mPdpPageListUpdated.add(it)
         } else if (it.pageDataType == PdpPageDataType.PDP_EBC || it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE
            || it.pageDataType == PdpPageDataType.PDP_TJC_PLUS || it.pageDataType == PdpPageDataType.PDP_RELATED_SEARCHES
            || it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS
         ) { //Updating PDP Data section
            mPdpPageListUpdated.add(it)
         }
      }
      pdpPageData.removeAll(mPdpPageListUpdated)

      // The header is added first and the review section last. Each add method places its row by
      // type value, so this order of calls does not decide the order on screen.
      addPdpHeaderDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpVariantDataToDataSet(_productDetailsResponse?.productDetailInformation)
      addPdpJewellaryPackagingBoxDataToDataSet(_productDetailsResponse?.productDetailInformation, null)
      // From here on productDetailInformation is dereferenced with !!, so a response without it
      // throws.
      addPdpContentDataToDataSet(_productDetailsResponse?.productDetailInformation!!)
      addPdpWarrantyDataToDataSet(_productDetailsResponse?.productDetailInformation!!)
      addPdpTrusbuilderToDataSet()
      addPdpEbcDataToDataSet(_productDetailsResponse?.productDetailInformation!!)
      addPdpTJCPlusProductsDataToDataSet(_productDetailsResponse?.productDetailInformation!!)
      addPdpRelatedSearchesDataToDataSet(_productDetailsResponse?.productDetailInformation!!)
      // Adds the review row again from the current Yotpo response; if reviews have not arrived,
      // the row stays absent until update() calls this again.
      addReviewRatingSectionToUi()

      // Pushes the whole list to the adapter once, after every row has been replaced.
      pdpPageDataAdapter?.updateData(pdpPageData)
      hideShimmerEffect()

      checkedItemExactPosition(PdpPageDataType.PDP_RELATED_SEARCHES)
      checkedItemExactPosition(PdpPageDataType.PDP_REVIEW_RATING)
      // Decides whether the bottom notify-me bar is shown, based on where the header row is after
      // the rebuild.
      setVisibilityOfOOSCTAButton()
   }

   // In notify-me or notified state, the bottom bar is hidden while the header row, which has its
   // own notify field, is on screen. Example: header at index 0 with rows 0 to 3 visible hides the
   // bar. With no header row, or the header scrolled out, the bar shows.
   private fun setVisibilityOfOOSCTAButton() {
      val mLinearLayoutManager = _binding.rvHomeList.layoutManager as LinearLayoutManager
      val firstVisibleItemPos = mLinearLayoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPos = mLinearLayoutManager.findLastVisibleItemPosition()
      if (_binding.btAddToBag.text == getString(R.string.notify_me) || _binding.btAddToBag.text == getString(R.string.notified)) {
         //If the PDP_Header is visible hide the OOS CTA, otherwise show it.
         val itemPDPHeader =
            pdpPageData.stream().filter { it.pageDataType == PdpPageDataType.PDP_HEADER }
               .findFirst().orElse(null)
         val itemPdpHeaderPosition = if (itemPDPHeader != null) pdpPageData.indexOf(itemPDPHeader) else -1
         if (itemPdpHeaderPosition != -1 && (firstVisibleItemPos <= itemPdpHeaderPosition && itemPdpHeaderPosition <= lastVisibleItemPos)) {
            setVisibilityOfAddToBAGCTA(false)
         } else {
            setVisibilityOfAddToBAGCTA(true)
         }
      }
   }

   // Replaces the header row at the index it had, or inserts it at its type's slot. The header
   // gets this fragment as both its header and image click listener, and takes the current Yotpo
   // response.
   private fun addPdpHeaderDataToDataSet(mProductDetailInformation: ProductDetailInformation?) {
      val itemPosition = checkedItemExactPosition(PdpPageDataType.PDP_HEADER)
      if (itemPosition.isViewExistOnListing) { //Means remove the existing viewPos from the adapter list
         val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()
         pdpPageData.forEachIndexed { index, (pageDataType) ->
            if (pageDataType == PdpPageDataType.PDP_HEADER) {
               mPdpPageListUpdated.add(pdpPageData[index])
            }
         }
         pdpPageData.removeAll(mPdpPageListUpdated)
      }
      val data = CustomViewPdpHeaderDetails.PdpHeaderData(
         pDetailsInformation = mProductDetailInformation,
         mYotpoReviewListingResponse = mYotpoReviewListingResponse,
         mPdpProductHeaderClickListener = this,
         mPdpProductImageClickListener = this,
      )
      pdpPageData.add(itemPosition.viewItemPosition, PdpPageDataItem(PdpPageDataType.PDP_HEADER, mPdpHeaderData = data))
   }

   // Replaces the variant row with the color, size and coupon data. This fragment handles its
   // variant, color and size clicks.
   private fun addPdpVariantDataToDataSet(mProductDetailInformation: ProductDetailInformation?) {
      val itemPosition = checkedItemExactPosition(PdpPageDataType.PDP_VARIANTS)
      if (itemPosition.isViewExistOnListing) {  //Means remove the existing viewPos from the adapter list
         val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()
         pdpPageData.forEachIndexed { index, (pageDataType) ->
            if (pageDataType == PdpPageDataType.PDP_VARIANTS) {
               mPdpPageListUpdated.add(pdpPageData[index])
            }
         }
         pdpPageData.removeAll(mPdpPageListUpdated)
      }
      // The first coupon is used only when its code is non-empty; in every other case the row gets
      // null.
      val mCouponCodeData =
         if (mCouponCodeResponseModel != null && mCouponCodeResponseModel?.coupons != null && mCouponCodeResponseModel?.coupons!!.size > 0) {
            if (mCouponCodeResponseModel?.coupons!![0].couponCode != null && !mCouponCodeResponseModel?.coupons!![0]!!.couponCode.isNullOrEmpty()) {
               try {
                  mCouponCodeResponseModel!!.coupons!![0]
               } catch (ae: java.lang.Exception) {
                  null
               }
            } else {
               null
            }
         } else {
            null
         }
      val data = CustomViewPdpVariantDetails.PdpVariantData(
         pDetailsInformation = mProductDetailInformation,
         mCouponCodeData = mCouponCodeData,
         viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin,
         mPdpVariantDetailsListener = this,
         mPdpColorVariationClickListener = this,
         mPdpSizeVariantClickListener = this
      )
      pdpPageData.add(itemPosition.viewItemPosition, PdpPageDataItem(PdpPageDataType.PDP_VARIANTS, mPdpVariantData = data))
   }

   // Adds the packaging row only when the product has box products. It replaces the product's box
   // list with a "None" entry followed by the original boxes, so in that list index 0 is "None".
   // onJewellaryBoxSelect indexes the list the same way.
   private fun addPdpJewellaryPackagingBoxDataToDataSet(
      mProductDetailInformation: ProductDetailInformation?,
      defaultSelectedJewellaryBoxId: String?
   ) {
      val itemPosition = checkedItemExactPosition(PdpPageDataType.PDP_PACKAGING_BOX)
      if (itemPosition.isViewExistOnListing) { //Means remove the existing viewPos from the adapter list
         val mPdpPageListUpdated: MutableList<PdpPageDataItem> = ArrayList()
         pdpPageData.forEachIndexed { index, (pageDataType) ->
            if (pageDataType == PdpPageDataType.PDP_PACKAGING_BOX) {
               mPdpPageListUpdated.add(pdpPageData[index])
            }
         }
         pdpPageData.removeAll(mPdpPageListUpdated)
      }
      if (mProductDetailInformation!!.productInfo!!.jewelleryBox != null && mProductDetailInformation.productInfo!!.jewelleryBox!!.jeweleryBoxProducts != null && mProductDetailInformation.productInfo!!
            .jewelleryBox!!.jeweleryBoxProducts!!.size > 0
      ) {
         var isPreSelectedExist = false
         // With a default sku, the matching box is marked selected; other boxes keep the flags
         // they already had.
         if (defaultSelectedJewellaryBoxId != null && mProductDetailInformation.productInfo!!.jewelleryBox != null &&
            mProductDetailInformation.productInfo!!.jewelleryBox!!.jeweleryBoxProducts != null
         ) {
            mProductDetailInformation.productInfo!!.jewelleryBox!!.jeweleryBoxProducts!!.stream().filter { jewelleryBoxProduct ->
               jewelleryBoxProduct.sku == defaultSelectedJewellaryBoxId
            }.findFirst().ifPresent { pdpJewellaryBoxProductFound ->
               pdpJewellaryBoxProductFound.selected = true
               isPreSelectedExist = true
            }
         }

         //In JewellaryBox List user should see 1st entry as "None" option. Add "None" option on 1st inddex
         //The "None" option is selected only when no pre-selected Jewellery Box was found.
         val pdpJewellaryBoxProducts = ArrayList<PdpJewellaryBoxProduct>()
         // The "None" entry has all fields null and is selected only when no default box was
         // found.
         val nonePdpJewellaryBoxProduct = PdpJewellaryBoxProduct(null, null, null, null, null, selected = if (isPreSelectedExist) false else true)
         // With a default box found, mSelectedJewellaryBoxProduct is left as it was.
         if (!isPreSelectedExist) { //Set as default selected Jewellery Box
            mSelectedJewellaryBoxProduct = nonePdpJewellaryBoxProduct
         }
         pdpJewellaryBoxProducts.add(nonePdpJewellaryBoxProduct)

         pdpJewellaryBoxProducts.addAll(mProductDetailInformation!!.productInfo!!.jewelleryBox!!.jeweleryBoxProducts!!)
         // The list is rewritten in place on the response's own product info, so the adapter and
         // later selections read the list that includes "None".
         mProductDetailInformation!!.productInfo!!.jewelleryBox!!.jeweleryBoxProducts = pdpJewellaryBoxProducts
         pdpPageData.add(itemPosition.viewItemPosition, PdpPageDataItem(PdpPageDataType.PDP_PACKAGING_BOX, pDetailsInformation = mProductDetailInformation))
      }
   }

    // The content-details row is always added. It carries the product info, and this fragment
    // fills three of its listener slots.
    private fun addPdpContentDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_CONTENT_DETAILS)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        val detailData = PdpContentDetailsData(
            mProductDetailInformation.productInfo, null, this, null, null, null, this, this
        )
        pdpPageData.add(
            positionViewItem.viewItemPosition, PdpPageDataItem(
                PdpPageDataType.PDP_CONTENT_DETAILS,
                mPdpContentDetailsData = detailData
            )
        )
    }

    // The warranty row is added only when isWarrantyEligible is exactly true; otherwise any old
    // row is removed and none replaces it.
    private fun addPdpWarrantyDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_WARRANTY)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_WARRANTY) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        if (mProductDetailInformation.productInfo.isWarrantyEligible == true) {
            pdpPageData.add(
                positionViewItem.viewItemPosition, PdpPageDataItem(
                    PdpPageDataType.PDP_WARRANTY,
                    pDetailsInformation = mProductDetailInformation
                )
            )
        }
    }

    // Adds the buy-more-pay-less row only when the product has tiers and has colors or valid
    // sizes. Each tier with an items count of N gets N empty variant slots for the user's picks;
    // for example, a tier of 3 items gets 3. The first tier starts selected.
    private fun addPdpBuyMorePayLessDataToDataSet(
        mProductDetailInformation: ProductDetailInformation,
        colorAndSizesVariants: ArrayList<Product>
    ) {
        // Looks up the slot before removing the old row, so a replaced row keeps its index.
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        val BMPL = mProductDetailInformation.productInfo.buyMorePayLess
        if (BMPL  != null && !BMPL .isEmpty()) {
            if (((mProductDetailInformation.productInfo.colors?.size
                    ?: 0) > 0 || mProductDetailInformation.productInfo.fetchValidSizeList().isNotEmpty())
            ) {
                mProductDetailInformation.productInfo?.buyMorePayLess?.forEach {
                    val itemCount = it.items ?: 0
                    if (itemCount >= 1) {
                        val variant: ArrayList<PdpBMPLVariantsData> = ArrayList()
                        for (item in 0 until itemCount) {
                            variant.add(
                                PdpBMPLVariantsData()
                            )
                        }
                        it.bmplVariantDataList = variant
                    }
                }
                val buyMorePayLessData = BuyMorePayLessData(
                    mProductDetailInformation.productInfo,0,this,colorAndSizesVariants,
                    mGenericContentSlotResponse?.pdpConfiguration?.BMPL
                )
                pdpPageData.add(
                    positionViewItem.viewItemPosition, PdpPageDataItem(
                        PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS,
                        mBuyMorePayLessData = buyMorePayLessData
                    )
                )

            }
        }
    }

    // Adds the bundle row only when the bundle has more than one product, using the content slot's
    // Bundle configuration.
    private fun addPdpProductBundleDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_PRODUCT_BUNDLE)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        if (mProductDetailInformation.productInfo.bundle?.products?.isNullOrEmpty() == false
            && mProductDetailInformation.productInfo.bundle?.products!!.size > 1
        ) {
            val productBundleData = PdpProductBundleData(
                mProductDetailInformation.productInfo.bundle!!,
                mGenericContentSlotResponse?.pdpConfiguration?.Bundle,
                this
            )
            // The bundle goes right after the buy-more-pay-less section when that one is listed
            val posBump = pdpPageData.firstOrNull {
                it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS
            }?.let { pdpPageData.indexOf(it) } ?: -1
            // When the computed slot is valid and a buy-more-pay-less row is listed, the bundle
            // goes one index later: a slot of 5 becomes 6.
            val insertIndex = if (positionViewItem.viewItemPosition != -1 && posBump != -1) {
                positionViewItem.viewItemPosition + 1
            } else {
                positionViewItem.viewItemPosition
            }
            pdpPageData.add(
                insertIndex, PdpPageDataItem(
                    PdpPageDataType.PDP_PRODUCT_BUNDLE,
                    mPdpProductBundleData = productBundleData
                )
            )
        }
    }

    // The trust-builder row carries no data and is always added at its slot.
    private fun addPdpTrusbuilderToDataSet() {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_TRUST_BUILDER)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_TRUST_BUILDER) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        pdpPageData.add(
            positionViewItem.viewItemPosition, PdpPageDataItem(
                PdpPageDataType.PDP_TRUST_BUILDER
            )
        )
    }

    // The EBC row is added only when the product's ebc has a non-empty image.
    private fun addPdpEbcDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_EBC)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_EBC) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        if (mProductDetailInformation.productInfo.ebc != null &&
            !mProductDetailInformation.productInfo?.ebc?.image.isNullOrEmpty()
        ) {
            val trustEbcData = TrustEbcData(
                mProductDetailInformation.productInfo.ebc,
                this
            )
            pdpPageData.add(
                positionViewItem.viewItemPosition, PdpPageDataItem(
                    PdpPageDataType.PDP_EBC,
                    mTrustEbcData = trustEbcData
                )
            )
        }
    }

    // Adds the TJC Plus row for a logged-in user when the product lists plans. The row carries the
    // plans, whether the user already holds the plan, the raw free-shipping preference and a
    // warranty price.
    private fun addPdpTJCPlusProductsDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_TJC_PLUS)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_TJC_PLUS) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        if (mProductDetailInformation.productInfo.tjcPlusProducts?.isNotEmpty() == true) {
            val loginUserId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", requireContext()) as String
            // The TJC Plus section is only shown to logged-in users
            if (loginUserId != "") {
                val isTjcPlusUser = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.TJCPLUSUSER,
                    "",
                    context
                ) as String == "yes"
                val isEligibleForPlus =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.FREE_SHIPPING_FOR_TJCPLUS, "", context) as String
                var warrantyPrice = ""
                mProductDetailInformation.productInfo?.warrantyInfo?.let {
                    // Only a positive warranty unit price is shown: 4.99 gives "4.99", while 0.0
                    // or null gives "".
                    warrantyPrice = it.warrantyUnitPrice?.takeIf { it > 0 }?.toString().orEmpty()
                }

                // The row is built positionally, so each argument must keep its place in the
                // PdpPageDataItem constructor.
                pdpPageData.add(
                    positionViewItem.viewItemPosition, PdpPageDataItem(
                        PdpPageDataType.PDP_TJC_PLUS, null,null,null,null
                        , mProductDetailInformation.productInfo?.tjcPlusProducts,isTjcPlusUser,null,null, isEligibleForPlus,
                        warrantyPrice
                    )
                )
            }
        }
    }

    // Adds related searches only when the product has at least one.
    private fun addPdpRelatedSearchesDataToDataSet(mProductDetailInformation: ProductDetailInformation) {
        val positionViewItem = checkedItemExactPosition(PdpPageDataType.PDP_RELATED_SEARCHES)
//remove old item and get fresh values
        if (positionViewItem.isViewExistOnListing) {
            val viewItemLisiting: MutableList<PdpPageDataItem> = ArrayList()
            for (itemData in pdpPageData) {
                if (itemData.pageDataType == PdpPageDataType.PDP_RELATED_SEARCHES) {
                    viewItemLisiting.add(itemData)
                }
            }
            pdpPageData.removeAll(viewItemLisiting)
        }
        if (mProductDetailInformation.productInfo.relatedSearches?.isNotEmpty() == true) {
            pdpPageData.add(
                positionViewItem.viewItemPosition, PdpPageDataItem(
                    PdpPageDataType.PDP_RELATED_SEARCHES,
                    relatedSearchList = mProductDetailInformation.productInfo.relatedSearches
                )
            )
        }
    }

    // Removes the review row, then adds it again only for a Yotpo response with status 200,
    // message "OK" and at least one review, and also hands that response to the header row. It
    // calls updateData itself only on that path; otherwise the removal shows at the caller's next
    // updateData.
    private fun addReviewRatingSectionToUi() {
        val checkItemExistPosition = checkedItemExactPosition(PdpPageDataType.PDP_REVIEW_RATING)
        if (checkItemExistPosition.isViewExistOnListing) {
            val listTemp = arrayListOf<PdpPageDataItem>()
            pdpPageData.forEach { mPdpPageDataItem ->
                if (mPdpPageDataItem.pageDataType == PdpPageDataType.PDP_REVIEW_RATING) {
                    listTemp.add(mPdpPageDataItem)
                }
            }
            pdpPageData.removeAll(listTemp)
        }
        val statusCode = mYotpoReviewListingResponse?.status?.code
        if (statusCode != null && statusCode == 200 && mYotpoReviewListingResponse?.status?.message == "OK") {
            mYotpoReviewListingResponse?.response?.bottomline?.total_review?.let { totalReview ->
                if (totalReview > 0) {
                    mYotpoReviewListingResponse?.let {
                        pdpPageData.filter {
                            it.pageDataType == PdpPageDataType.PDP_HEADER
                        }.firstOrNull()?.mPdpHeaderData?.mYotpoReviewListingResponse = it
                    }
                    // All review rows were removed above, so foundItem is null here, and the row
                    // is added whenever the response passes the checks.
                    val foundItem =
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_REVIEW_RATING }
                            .firstOrNull()

                    if (mYotpoReviewListingResponse != null && foundItem == null) {
                        LogDebugUtils
                            .logDebug("bundlePos=", "For Review= " + checkItemExistPosition.viewItemPosition)
                        val bundleItem =
                            pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }.firstOrNull()
                        val bundlePos = if (bundleItem != null) {
                            pdpPageData.indexOf(bundleItem)
                        } else {
                            -1
                        }
                        // Example: if the slot is 7 and the bundle is also at index 7, the review
                        // row goes to index 8.
                        var viewItemPosition = checkItemExistPosition.viewItemPosition
                        // Keep the review section below the product bundle when both target the same slot
                        if (viewItemPosition != -1 && bundlePos != -1 && viewItemPosition == bundlePos) {
                            viewItemPosition += 1
                        }

                        pdpPageData.add(
                            viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_REVIEW_RATING,
                                mYotpoReviewListingResponse = mYotpoReviewListingResponse
                            )
                        )
                    }

                    pdpPageDataAdapter?.updateData(pdpPageData)
                }
            }
        }
    }

    // Creates the adapter with uiScope and this fragment as every listener it takes, attaches a
    // vertical LinearLayoutManager and a scroll listener that also calls back into this fragment.
    private fun addAdapterToView() {
        pdpPageDataAdapter = PdpPageDataAdapter(
            requireContext(), uiScope, this,
            this, this, this, this,
            this,this,this
        )
        val linearLayoutPdpManager = LinearLayoutManager(requireContext())
        _binding.rvHomeList.layoutManager = linearLayoutPdpManager
        _binding.rvHomeList.adapter = pdpPageDataAdapter
        _binding.rvHomeList.addOnScrollListener(
            ProductDetailsScrollListener(
                linearLayoutPdpManager,
                this
            )
        )

        // Copies the width measured in calculateScreenViewPortSpace; update() copies it again on
        // every response.
        pdpPageDataAdapter?.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
    }

    // True when any part of the view is on screen; null counts as not visible.
    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        val scrollBounds = Rect()
        return view.getGlobalVisibleRect(scrollBounds)
    }

    // Shows or hides the CTA container and the bottom CTA together.
    fun setVisibilityOfAddToBAGCTA(isVisible: Boolean) {
        if (isVisible) {
            _binding.clActionButtons.visibility = View.VISIBLE
            _binding.clBottomCTA.visibility = View.VISIBLE
        } else {
            _binding.clBottomCTA.visibility = View.GONE
            _binding.clActionButtons.visibility = View.GONE
        }
    }

    // Reads the skus from a view-similar recommendation JSON and requests their details as
    // "viewsimilar"; handleProductListingResponse then fills the view-similar row. Parse failures
    // are swallowed.
    fun setProductIdsForViewSimilar(viewSimilarData: JSONObject) {
        try {
            if (viewSimilarData.toString().isEmpty()) {
                return
            }
            val recommendation: ProductRecommendationList =
                Gson().fromJson(
                    viewSimilarData.toString(),
                    ProductRecommendationList::class.java
                )
            Log.d("ProductRecommendation", "${recommendation.mapToRecentProductInfoItem()}")
            if (!recommendation.mapToRecentProductInfoItem()
                    .isNullOrEmpty() && recommendation.mapToRecentProductInfoItem().size > 0
            ) {
                val tempList: ArrayList<String> = arrayListOf()
                recommendation.mapToRecentProductInfoItem().forEach {
                    tempList.add(it.sku)
                }
                if (tempList.size > 0) {
                    //viewSimilar recommendation api call
                    productDetailViewModel.callPDPRecommendation(null, tempList, "viewsimilar")
                }
            }
        } catch (e: Exception) {
        }
    }

    // Receives every view-model result and routes it by type. Results are ignored once the
    // fragment is detached or when the BaseFragment password check handles the response.
    override fun update(o: Observable?, response: Any?) {
        if (activity == null || !isAdded) {
            return
        }
        if (checkInvalidPasswordAndRedirectToLogin(response)) {
            return
        }
        // Keeps the adapter's width in step before any handler rebuilds rows.
        pdpPageDataAdapter?.viewPortSpaceWidthWithoutMargin = viewPortSpaceWidthWithoutMargin
        if (response is ProductDetailInformationResponse) {
            // Stopped on every product response; the first one ends the measured load.
            trace?.stop()
            //This handles the mini pdp response
            if (mOtherPDPApiCallingData != null) {
                // The sku must match the pending request, so a late response for an option chosen
                // earlier does not update the sheet.
                if (response.error == null && mOtherPDPApiCallingData?.type == "minipdp" && mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.sku) {
                    Constants.getInstance()?.cancelProgressDialog()
                    mBottomSheetMiniPdpView?.updateUIDataForSelectedOption(response)
                    // Only when the sheet asked for it does the main page switch to the chosen
                    // option; the slider rows then get that option's stock.
                    if (mOtherPDPApiCallingData?.shouldWeNeedToUpdateMainPDPUI == true) {
                        isSizeSelectedLocally = true
                        val selectedSkuQty = response.productDetailInformation.productInfo.qty.toInt()
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR }
                            .firstOrNull()?.productTotalQty = selectedSkuQty
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE }
                            .firstOrNull()?.productTotalQty = selectedSkuQty
                        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED }
                            .firstOrNull()?.productTotalQty = selectedSkuQty
                        // From here on the add-to-bag button and the quantity cap use the chosen
                        // option's response.
                        mproductDetailsResponse = response
                        setBottomCTAText()
                        // Same cap rule as in setProductDetailsData: at most 9, or the stock when
                        // lower.
                        pdpMaximumQtyForAddToCart = 9
                        if ((mproductDetailsResponse?.productDetailInformation?.productInfo?.qty
                                ?: 0L) < pdpMaximumQtyForAddToCart
                        ) {
                            pdpMaximumQtyForAddToCart = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt()
                                ?: 1
                            setEnableDisableBGColorForButton()
                        }
                        setPDPHeaderToolbarData()
                        // Rebuilds only the header, variant, box, content and EBC rows; the
                        // warranty, trust-builder, TJC Plus and related-search rows keep their
                        // earlier data.
                        addPdpHeaderDataToDataSet(response.productDetailInformation)
                        addPdpVariantDataToDataSet(response.productDetailInformation)
                        // Passes the sku of the box whose details were fetched, so the same box
                        // stays selected.
                        addPdpJewellaryPackagingBoxDataToDataSet(
                            response.productDetailInformation,
                            mProductDetailsResponseForJewellaryBox?.productDetailInformation?.productInfo?.sku
                        )
                        addPdpContentDataToDataSet(response.productDetailInformation)
                        addPdpEbcDataToDataSet(response.productDetailInformation)
                        pdpPageDataAdapter?.updateData(pdpPageData)
                    }
                    return
                }
            }
            if (mOtherPDPApiCallingData != null) {
                // Accepts a match on sku or master id, since the slider item's sku may be either.
                if (response.error == null && mOtherPDPApiCallingData?.type == "minipdp-initilize" && (mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.sku || mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.masterId)) {
                    Constants.getInstance()?.cancelProgressDialog()
                    response.productDetailInformation.productInfo?.let {
                        mBottomSheetMiniPdpView = BottomSheetMiniPdpView(requireContext())
                        // Opens the mini sheet for a slider product with its slider type, so a
                        // later add from the sheet is routed as a "ctachange".
                        mBottomSheetMiniPdpView?.show(
                            it,
                            this, mOtherPDPApiCallingData?.sliderType ?: "",
                            viewPortSpaceWidthWithoutMargin, null
                        )
                        Handler(Looper.getMainLooper()).postDelayed({
                            mBottomSheetMiniPdpView?.setUIDimToHigh()
                        }, 300)
                    }
                    return
                }
            }
            if (mOtherPDPApiCallingData != null) {
                // A box detail response is only stored; onJewellaryBoxProductDetailsClick opens it
                // later.
                if (response.error == null && mOtherPDPApiCallingData?.type == "jewellarybox-minpdp" && mOtherPDPApiCallingData?.sku == response.productDetailInformation.productInfo.sku
                ) {
                    mProductDetailsResponseForJewellaryBox = response
                    return
                }
            }
            // A main-product error ends the shimmer and shows the server message. While
            // mOtherPDPApiCallingData is set, errors are not shown here.
            if (mOtherPDPApiCallingData == null && response.error != null) {
                hideShimmerEffect()
                showCustomToastMessageUI("error", response.error.message)
                return
            }

            // A main response is applied only while no secondary request is pending and its sku or
            // master id equals link. Any other product response is dropped.
            if (mOtherPDPApiCallingData == null && response.error == null && (link == response.productDetailInformation.productInfo.sku || link == response.productDetailInformation.productInfo.masterId)) {
                handleProductDetailsResponse(response)
            }
        } else if (response is PDPRecommendationModel) {
            handleProductListingResponse(response)
        } else if (response is YotpoReviewListingResponse) {
            // Stores the reviews, adds the review row and refreshes the toolbar rating.
            mYotpoReviewListingResponse = response
            addReviewRatingSectionToUi()
            setPDPHeaderToolbarData()
        } else if (response is AddtoCartResponse) {
            handleAddToCartResponse(response)
        } else if (response is CartInformationResponse) {
            // Closes the progress dialog that callAddToBagApi opened for the add-to-cart.
            Constants.getInstance()?.cancelProgressDialog()
            handleGETCartApiResponse(response)
        } else if (response is CouponCodeResponseModel) {
            handleCouponCodeResponse(response)
        } else if (response is LikeListPostResponse) {
            handleProductLikeListResponse(response)
        } else if (response is GenericContentSlotResponse) {
            handleContentSlotResponse(response)
        } else if (response is ProductListInformationRequest) {
            handleProductListingResponse(response)
        } else if (response is YotpoReviewVoteUpDown) {
            handleProductLikeListResponse(response)
        } else if (response is ValidateEmailResponseModel) {
            handleValidateEmailResponse(response)
        }else if (response is InformItemAvailabilityResponseModel) {
            handleOOSNotifyMeResponse(response)
        } else if (response is ProductReviewCreateResponseYotpo) {
            handleProductReviewCreateResponse(response)
        }else if(response is UploadImagesResponse && imageUploadToken!="")
        {
            // Images returned by the upload are passed to the Yotpo processing call with the
            // upload token and the user token; an empty list sends nothing.
            if (response.reviewImage != null && response.reviewImage.isNotEmpty()) {
                reviewRatingViewModel.processReviewImagesYotpo(
                        imageUploadToken,
                        response.reviewImage,
                        yotpoUtoken
                )
            }
        }

    }

    // Submitting a review takes two steps. "create_review" returns a token and either uploads the
    // sheet's selected images or finishes at once; "image_process" ends the image path. The
    // progress dialog stays open until one of the finishing branches. Any other response_type does
    // nothing.
    private fun handleProductReviewCreateResponse(response: ProductReviewCreateResponseYotpo) {
        if(response.response_type == "create_review"){
            //handle the response if the call was for the review create api call.
            //Extract the token and mark that the next call is for the image upload call
            response.image_upload_token?.let {
                imageUploadToken = it
            }

            val listOfImages = mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing()
            if(!listOfImages.isNullOrEmpty()){
                //uploads images only if at least one is selected
                //then call the image upload api call
                isImageUploadApiCalling = true
                // Reads the selected images from the sheet again to build the upload request;
                // update() then processes the upload result using the stored token.
                val lReq = UploadImagesRequestModel(mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing()!!)
                reviewRatingViewModel.uploadImages(lReq)
            }else {
                //cancel the progress if image selection is 0 and no image upload is required
                //then show the success message
                Constants.getInstance()?.cancelProgressDialog()
                showCustomSnackBarMessage(getString(R.string.thanks_for_your_r), R.drawable.success_review_submit, this, _binding.toastAnchorView)
                mBottomSheetPdpWriteReview?.dismiss()
            }
        }else if(response.response_type == "image_process"){
            //the response is get from the image upload complete call
            //cancel the progress
            //then show the success message
            Constants.getInstance()?.cancelProgressDialog()
            showCustomSnackBarMessage(getString(R.string.thanks_for_your_r), R.drawable.success_review_submit, this, _binding.toastAnchorView)
            mBottomSheetPdpWriteReview?.dismiss()
        }
    }

    // On success, a "pdp" request marks the header as notified and greys out the CTA with the
    // "notified" label; a "minipdp" request updates the mini sheet. The pending state is then
    // cleared. On error only the progress dialog closes, and mOosNotifyMe is kept.
    private fun handleOOSNotifyMeResponse(response: InformItemAvailabilityResponseModel) {
        Constants.getInstance()?.cancelProgressDialog()

        response.error.let {
            if(it == null){
                if(mOosNotifyMe?.notifyingFrom == "pdp" ) {
                    //set notified state in adapter
                    pdpPageData.find {
                        it.pageDataType == PdpPageDataType.PDP_HEADER
                    }?.apply {
                        this.mPdpHeaderData?.isNotified = true
                        this.mPdpHeaderData?.nofiyErrorMsg = null
                        pdpPageDataAdapter?.updateData(pdpPageData)

                        //update the button to ui
                        //to notified state
                        _binding.rlAddToBag.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
                        _binding.btAddToBag.setTextColor(ContextCompat.getColor(requireContext(),R.color.checkbox_tintcolor))
                        _binding.btAddToBag.text = getString(R.string.notified)
                    }

                }else if(mOosNotifyMe?.notifyingFrom == "minipdp" ) {
                    //update ui of minipdp to notified
                    mBottomSheetMiniPdpView?.updateNotifiyButtonUI()

                }
                mOosNotifyMe = null
            }
        }
    }
    // A failed validation shows the server message in the header or the mini sheet and closes the
    // dialog. A passed one sends the notify-me request with the stored email. A null status does
    // neither. The stored email is cleared in every case.
    private fun handleValidateEmailResponse(mValidateEmailResponseModel: ValidateEmailResponseModel) {
        if(mValidateEmailResponseModel.status == false){
            Constants.getInstance()?.cancelProgressDialog()
            if(mOosNotifyMe?.notifyingFrom == "pdp" ) {
               val pdpData = pdpPageData.find {
                    it.pageDataType == PdpPageDataType.PDP_HEADER
                }
                pdpData?.apply {
                    this.mPdpHeaderData?.let {mPdpHeaderData->
                        mPdpHeaderData.isNotified = false
                        mPdpHeaderData.nofiyErrorMsg = mValidateEmailResponseModel.error?.message
                    }
                    pdpPageDataAdapter?.updateData(pdpPageData)

                    setDefaultStateOfOOScta()
                }

            }else if(mOosNotifyMe?.notifyingFrom == "minipdp" ) {
                mBottomSheetMiniPdpView?.let {
                    it.updateNotifiyButtonUIError(mValidateEmailResponseModel.error?.message ?: "")
                }
            }
        }else if(mValidateEmailResponseModel.status == true){
            mOosNotifyMe?.email?.let {
                callInformMeApi(it)
            }
        }
        mOosNotifyMe?.email = null
    }
    // After a successful vote, adjusts the counts on the first review of the review row, then
    // refreshes the adapter. Other status codes only close the progress dialog.
    private fun handleProductLikeListResponse(mYotpoReviewVoteUpDown: YotpoReviewVoteUpDown) {
        Constants.getInstance()?.cancelProgressDialog()
        mYotpoReviewVoteUpDown.status?.let {
            if(it.code!=null && it.code == 200){
                //review vote up or down is successful
                // now update in local pdpPageData
                // 1) -> get the vote up and down count
                // 2) -> update the field in pdpPageData
                // 3) -> update in adapter

                mReviewRatingVoteUpDownState?.let { mReviewRatingVoteUpDownState ->
                    val lReviewRatingElement = pdpPageData.find {
                        it.pageDataType == PdpPageDataType.PDP_REVIEW_RATING
                    }
                    lReviewRatingElement?.let {
                        try {
                            val reviews = lReviewRatingElement.mYotpoReviewListingResponse?.response?.reviews
                            reviews?.let { listOfReviews ->
                                if (listOfReviews.isNotEmpty()) {
                                    val selectedReview = lReviewRatingElement.mYotpoReviewListingResponse?.response?.reviews!!.get(0)
                                    selectedReview.let { singleReview ->
                                        var vote_ups = singleReview.votes_up ?: 0
                                        var vote_downs = singleReview.votes_down ?: 0

                                        // Example: up 3, down 1, previously voted down by me; a
                                        // vote up gives up 4, down 0.
                                        if(mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == true){
                                            //Vote up
                                            vote_ups++
                                            if(singleReview.isVoteDownByMe == true){
                                                vote_downs--
                                            }
                                        }else if(mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == false){
                                            //Vote down
                                            if(singleReview.isVoteUpByMe == true){
                                                vote_ups--
                                            }
                                            // Example: up 3, down 1, previously voted up by me; a
                                            // vote down gives up 2, down 2.
                                            vote_downs++
                                        }
                                        singleReview.votes_up = vote_ups
                                        singleReview.votes_down = vote_downs
                                        // Records the new vote as the user's own, so the next
                                        // opposite vote takes one from this side.
                                        singleReview.isVoteUpByMe = mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == true
                                        singleReview.isVoteDownByMe = mReviewRatingVoteUpDownState.selectedReviewVoteUpDownType == false
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // counts stay unchanged if the review data can't be read
                        }
                    }
                    // Refreshes the adapter even when no review row exists.
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }
                //don't clear the updated value in mReviewRatingVoteUpDownState

            }
        }
    }
    // Fetches the pre-cart product list only when the slider link differs from the stored one,
    // which includes the first response. It then stores the slot and writes it to the cache.
    private fun handleContentSlotResponse(contentSlotResponse: GenericContentSlotResponse) {
        if (mGenericContentSlotResponse?.precartSlider?.link != contentSlotResponse.precartSlider?.link) {
            contentSlotResponse.precartSlider?.link?.let { startToCallFPCProductListApi(it) }
        }
        mGenericContentSlotResponse = contentSlotResponse
        savePDPContentSlotToCaching(mGenericContentSlotResponse)
    }
    // Writes the slot JSON under the key ApiUtils.PDP_DATA + "_CONTENT_SLOT_DATA" on the IO
    // dispatcher. Serialisation errors are swallowed, and nothing is written.
    private fun savePDPContentSlotToCaching(contentSlotResponse: GenericContentSlotResponse?) {
        try {
            var jsonStringPdpContentSlotData: String = Gson().toJson(contentSlotResponse)
            var pdpContentSlotDataHashMap: HashMap<String, String> = HashMap()
            pdpContentSlotDataHashMap.put(
                ApiUtils.PDP_DATA + "_CONTENT_SLOT_DATA",
                jsonStringPdpContentSlotData
            )
            uiScope.launch(Dispatchers.IO) {
                DatabaseHelper.getInstance(context)
                    ?.setCachingData(pdpContentSlotDataHashMap)
            }
        }
        catch (exception : Exception)
        {

        }
    }

    // The link becomes the query itself. Example: "rings&filter=gold&sortBy=price" gives cgid
    // "rings", filter "gold" and sort "price". getQueryParameter URL-decodes the values, and a
    // missing one becomes "".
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
        callFpcProductListApi(queryParameter_CGID,queryParameter_FILTERS,queryParameter_SORT,0)
    }
    // Always requests page 0; the result is stored for the pre-cart sheet.
    private fun callFpcProductListApi(cgid: String, filter: String, sort: String,pageNumber:Int)
    {
        homeViewModel.callHomePageProductListApi(Request.PRODUCTLISTING_DEALSOF_DAYS,cgid,filter,sort,pageNumber.toLong())
    }
    // A true status shows the added-to-wishlist snackbar; false only closes the dialog.
    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse) {
        Constants.getInstance()?.cancelProgressDialog()
        if(likeListResponse.status)
        {
            showCustomSnackBarMessage(getString(R.string.item_added_to_likelist), R.drawable.iv_wishlist_icon,this,
                _binding.toastAnchorView
            )
        }
    }
    // Rebuilds the variant row with the coupon when the product is already loaded, without calling
    // updateData. A coupon that arrives first is used when setProductDetailsData runs.
    private fun handleCouponCodeResponse(response: CouponCodeResponseModel) {
        mCouponCodeResponseModel = response
        mproductDetailsResponse?.productDetailInformation?.let {
            addPdpVariantDataToDataSet(it)
        }
    }
    // The cart id comes from preferences; an empty id is sent as is.
    private fun loadCartInfoApi() {
        val myCartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID,"",context) as String
        productDetailViewModel.callGetCartInfo(myCartId)
    }
    // On success, stores the TJC Plus membership, the cart count and the badge. If the pending
    // action is a "precart" with items, opens the pre-cart sheet with the stored totals and up to
    // ten slider products. The pending action is cleared whether the response succeeded or failed.
    private fun handleGETCartApiResponse(response: CartInformationResponse)
    {
        if(response.error == null)
        {
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TJCPLUSUSER,if(response.getCartInformation.customerInfo.isTJCPLUSMember) "yes" else "no",requireContext())
            mCartInformationResponse = response
            val mainActivity = activity as MainActivity
                mainActivity.updateCartDetailsForHomePageSlot(response.getCartInformation)
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTTOTALPRODUCT,response.getCartInformation.orderSummary.totalProduct,requireContext())
                mainActivity.mCartItemCount = response.getCartInformation.orderSummary.totalProduct.toInt()
                mainActivity.setupBadge()
                if (mNextActionsAfterAddToBag?.actionType == "precart" && mNextActionsAfterAddToBag?.productList?.isEmpty() == false
                ) {
                    // The cart counts as having an out-of-stock item when any product has stock 0.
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
            mCartInformationResponse = null
        }
        mNextActionsAfterAddToBag = null
    }

    /*
     * Handles the add-to-cart result: refreshes the cart, stores the TJC Plus
     * preferences and updates the CTA state for the pending next action.
     */
    private fun handleAddToCartResponse(response: AddtoCartResponse) {
        // Success first fetches the cart, and the cart response shows a "precart" follow-up. The
        // "tjcplus" follow-up is finished and cleared here; a "ctachange" follow-up updates a
        // slider's CTA now and is cleared by the cart response. A failure closes the dialog,
        // clears the follow-up and shows the server message or a default one.
        if (response?.addToCartInformation?.status == true) {
            loadCartInfoApi()

            val freeShippingPnpForTjcPlus =
                response?.addToCartInformation?.freeShippingPnpForTjcPlus
            // Only a non-empty free-shipping value overwrites the stored one.
            if (freeShippingPnpForTjcPlus != null && freeShippingPnpForTjcPlus.length > 0) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.FREE_SHIPPING_FOR_TJCPLUS,
                    response?.addToCartInformation?.freeShippingPnpForTjcPlus,
                    requireContext()
                )
            }

            // Marks the plan as active both in preferences and in the TJC Plus row, so later
            // rebuilds see it.
            if (mNextActionsAfterAddToBag?.actionType == "tjcplus") {
                mNextActionsAfterAddToBag = null
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TJCPLUSUSER,
                    "yes",
                    requireContext()
                )
                val itemsAll = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_TJC_PLUS }
                val item = itemsAll.firstOrNull()?.apply {
                    isTjcPlusActivated = true
                }
                if (item != null) {
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }
            } else if (mNextActionsAfterAddToBag?.actionType == "ctachange") {
                // Inline sliders are matched by their localized titles; only those three update
                // through the adapter.
                if ((mNextActionsAfterAddToBag?.productMasterId != null) && (
                            mNextActionsAfterAddToBag?.sliderType == getString(
                                R.string.view_similar_
                            ) ||
                                    mNextActionsAfterAddToBag?.sliderType == getString(R.string.you_may_also_like) || mNextActionsAfterAddToBag?.sliderType == getString(
                                R.string.recently_viewed
                            )
                            )
                ) {
                    mNextActionsAfterAddToBag?.sliderType?.let {
                        pdpPageDataAdapter?.updateCTAStateForProductSlider(
                            it,
                            mNextActionsAfterAddToBag?.productMasterId ?: "",
                            mNextActionsAfterAddToBag?.productSku ?: ""
                        )
                    }
                } else {
                    // A "viewsimilarPopup" add updates the CTA inside the view-similar sheet
                    // instead.
                    if (mNextActionsAfterAddToBag?.productMasterId != null && mNextActionsAfterAddToBag?.sliderType == "viewsimilarPopup") {
                        if (mNextActionsAfterAddToBag?.sliderType != null) {
                            mBottomSheetPdpViewSimilarSlider?.updateCTAStateForProductSlider(
                                mNextActionsAfterAddToBag?.productMasterId ?: "",
                                mNextActionsAfterAddToBag?.productSku ?: ""
                            )
                        }
                    }
                }
            }
        } else {
            Constants.getInstance()?.cancelProgressDialog()
            mNextActionsAfterAddToBag = null
            // The default technical-problem text is replaced only by a non-empty server message.
            var toastMessage = resources.getString(R.string.msg_technical_problem)
            if (response?.error != null && response?.error!!.message != "") {
                toastMessage = response?.error!!.message
            }
            showCustomToastMessage(
                toastMessage, ContextCompat.getColor(
                    requireContext(), R.color.red_color
                ), ContextCompat.getColor(
                    requireContext(), R.color.like_list_remove_bg
                ), R.drawable.ic_like_list_removed, context
            )
        }
    }

    // 3.Product listing ====================================================
    private fun handleProductListingResponse(_productDetailsResponse: PDPRecommendationModel) {
        // Places each recommendation result in its row by requestType. Each list type replaces its
        // row at the same slot or leaves it out when empty. "bmplvariants" and "bundlevariants"
        // feed the buy-more-pay-less and bundle rows. Unknown types are ignored.
        when {
            _productDetailsResponse.requestType == "viewsimilar" -> {
                mPDPRecommendationModelViewSimilarResponse = _productDetailsResponse
                // The slot is read before removal, so a replaced row keeps its index.
                var viewItemPosition =
                    checkedItemExactPosition(PdpPageDataType.PDP_VIEW_SIMILAR)
                if (viewItemPosition.isViewExistOnListing) {
                    val matchedView = ArrayList<PdpPageDataItem>()
                    for (viewItem in pdpPageData) {
                        if (viewItem.pageDataType == PdpPageDataType.PDP_VIEW_SIMILAR) {
                            matchedView.add(viewItem)
                        }
                    }
                    pdpPageData.removeAll(matchedView)
                }

                //Update PDP Header View Similar Button Title
                pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_HEADER }
                    .firstOrNull()?.mPdpHeaderData?.isViewSimilarProductLoaded = true

                // The header is marked as having loaded similar items even when the result is
                // empty; the view-similar row is added only for a non-empty list.
                _productDetailsResponse.viewSimilar?.let {
                    if (it.isNotEmpty()) {
                        // The row takes the main product's stock and the current stepper quantity,
                        // so its add buttons match the main page.
                        pdpPageData.add(
                            viewItemPosition.viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_VIEW_SIMILAR,
                                productTotalQty = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt(),
                                currentActivatedQty = _binding.tvQuantity.text.toString().toInt(),
                                mProductListing = _productDetailsResponse.mapToLatestListingToProductList("viewsimilar"),
                                isLiveTVProductAuction = mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction
                            )
                        )
                    }
                }

                pdpPageDataAdapter?.updateData(pdpPageData)
            }
            _productDetailsResponse.requestType == "recommendation" -> {
                var viewItemPosition =
                    checkedItemExactPosition(PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE)
                if (viewItemPosition.isViewExistOnListing) {
                    val matchedView = ArrayList<PdpPageDataItem>()
                    for (viewItem in pdpPageData) {
                        if (viewItem.pageDataType == PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE) {
                            matchedView.add(viewItem)
                        }
                    }
                    pdpPageData.removeAll(matchedView)
                }

                _productDetailsResponse.recs?.let {
                    if (it.isNotEmpty()) {
                        pdpPageData.add(
                            viewItemPosition.viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_YOU_MAY_ALSO_LIKE,
                                productTotalQty = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt(),
                                currentActivatedQty = _binding.tvQuantity.text.toString().toInt(),
                                mProductListing = _productDetailsResponse.mapToLatestListingToProductList(
                                    "recommendation"
                                ),
                                isLiveTVProductAuction = mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction
                            )
                        )
                    }
                }

                pdpPageDataAdapter?.updateData(pdpPageData)
            }
            _productDetailsResponse.requestType == "recentlyviewed" -> {
                var viewItemPosition =
                    checkedItemExactPosition(PdpPageDataType.PDP_RECENTLY_VIEWED)
                if (viewItemPosition.isViewExistOnListing) {
                    val matchedView = ArrayList<PdpPageDataItem>()
                    for (viewItem in pdpPageData) {
                        if (viewItem.pageDataType == PdpPageDataType.PDP_RECENTLY_VIEWED) {
                            matchedView.add(viewItem)
                        }
                    }
                    pdpPageData.removeAll(matchedView)
                }

                // Recently viewed items are read from the viewSimilar field of the response.
                _productDetailsResponse.viewSimilar?.let {
                    if (it.isNotEmpty()) {
                        pdpPageData.add(
                            viewItemPosition.viewItemPosition,
                            PdpPageDataItem(
                                pageDataType = PdpPageDataType.PDP_RECENTLY_VIEWED,
                                productTotalQty = mproductDetailsResponse?.productDetailInformation?.productInfo?.qty?.toInt(),
                                currentActivatedQty = _binding.tvQuantity.text.toString().toInt(),
                                mProductListing = _productDetailsResponse.mapToLatestListingToProductList(
                                    "recentlyviewed"
                                ),
                                isLiveTVProductAuction = mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction
                            )
                        )
                    }
                }

                pdpPageDataAdapter?.updateData(pdpPageData)
            }
            _productDetailsResponse.requestType == "bmplvariants" -> {
                // Live-TV auction products never get the buy-more-pay-less row.
                if (mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true)
                    return

                mproductDetailsResponse?.productDetailInformation?.let {
                    addPdpBuyMorePayLessDataToDataSet(
                        mProductDetailInformation = it,
                        colorAndSizesVariants = _productDetailsResponse.mapToLatestListingToProductList(
                            "bmplvariants"
                        )
                    )
                    // Moves the bundle row after the trust builder once the buy-more-pay-less row
                    // is in place.
                    afterAddingBMPLUpdateProductBundleItemPosition()
                    pdpPageDataAdapter?.updateData(pdpPageData)
                }

            }
            _productDetailsResponse.requestType == "bundlevariants" -> {
                // Only bundles with more than one product are filled, and never for a live-TV
                // auction.
                if (mproductDetailsResponse?.productDetailInformation?.productInfo?.bundle?.products.isNullOrEmpty().not()
                    && (mproductDetailsResponse?.productDetailInformation?.productInfo?.bundle?.products?.size ?: 0) > 1
                ) {

                    if (mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true)
                        return

                    // Rebuilds each bundle product's variants from the listing item whose id
                    // equals its sku. A product with no match gets an empty variant list and keeps
                    // its old prices.
                    mproductDetailsResponse?.productDetailInformation?.productInfo?.bundle?.products?.forEach { mBundleProductItem ->
                        mBundleProductItem.variants = null
                        val bundleProductVariants = arrayListOf<BundleProductVariant>()
                        _productDetailsResponse.viewSimilar?.let { mProductList ->
                            mProductList.filter { mProduct -> mProduct.id == mBundleProductItem.sku }
                                .firstOrNull()?.let {
                                    var currentPrice =
                                        try {
                                            // "£24.50" becomes 24.5; an unparseable price becomes
                                            // null.
                                            it.price?.current?.replace("£", "")?.toDouble()
                                        } catch (e: Exception) {
                                            null
                                        }

                                    var originalPrice =
                                        try {
                                            it.price?.original?.replace("£", "")?.toDouble()
                                        } catch (e: Exception) {
                                            null
                                        }
                                    mBundleProductItem.let { bundleProduct ->
                                        bundleProduct?.currentPrice = currentPrice
                                        bundleProduct?.originalPrice = originalPrice
                                    }
                                    // Every valid size becomes a variant with its own sku, label
                                    // and availability, and the parent's prices.
                                    it.fetchValidSizeList()?.forEach { sizeItem ->
                                        bundleProductVariants?.add(
                                            BundleProductVariant(
                                                sku = sizeItem.sku,
                                                currentPrice = currentPrice,
                                                originalPrice = originalPrice,
                                                label = sizeItem.label,
                                                productAvailability = sizeItem.productAvailability
                                            )
                                        )
                                    }

                                }
                        }
                        mBundleProductItem.variants = bundleProductVariants
                    }

                    mproductDetailsResponse?.productDetailInformation?.let {
                        addPdpProductBundleDataToDataSet(
                            mProductDetailInformation = it
                        )
                        pdpPageDataAdapter?.updateData(pdpPageData)
                    }

                }

            }
            else -> Unit
        }
    }

    // If a bundle row exists, moves it to just after the trust-builder row. With no trust-builder
    // row, the bundle row is removed and not put back.
    private fun afterAddingBMPLUpdateProductBundleItemPosition() {
        val mExcingProductBundlePdpPageData = checkedItemExactPosition(PdpPageDataType.PDP_PRODUCT_BUNDLE)
        if (mExcingProductBundlePdpPageData.isViewExistOnListing) {
            // Get Product Bundle Data
            val mProductBundlePdpPageDataItem = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }.firstOrNull()

            // Remove existing product bundle view
            val listToUpdate = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }
            pdpPageData.removeAll(listToUpdate)

            val trustBuilder = pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_TRUST_BUILDER }.firstOrNull()

            if (trustBuilder != null && mProductBundlePdpPageDataItem != null) {
                // Put the bundle right after the trust builder
                val bundlePos = pdpPageData.indexOf(trustBuilder) + 1
                LogDebugUtils.logDebug("bundlePos=", "$bundlePos")
                pdpPageData.add(bundlePos, mProductBundlePdpPageDataItem)
            }
        }
    }

    // Runs for a main product response that matches link. It logs the view, caches the response,
    // rebuilds the rows, then sends the follow-up requests for buy-more-pay-less variants, bundle
    // variants and recently viewed items.
    private fun handleProductDetailsResponse(_productDetailsResponse: ProductDetailInformationResponse) {
        logViewItem(
                _productDetailsResponse.productDetailInformation.productInfo.sku,
                _productDetailsResponse.productDetailInformation.productInfo.price?.current
        )
        // Save ProductDetail Information to cache
        saveProductDetailsInformationToCaching(_productDetailsResponse)

        setProductDetailsData(_productDetailsResponse)

        // Buy-more-pay-less applies only when the product has tiers and has colors or valid sizes.
        if (_productDetailsResponse.productDetailInformation.productInfo.buyMorePayLess.isNullOrEmpty().not() &&
                ((_productDetailsResponse.productDetailInformation.productInfo.colors.isNullOrEmpty().not()) || _productDetailsResponse.productDetailInformation.productInfo.fetchValidSizeList().isNotEmpty())) {//If product has Size or Color variant
            // With both colors and sizes, the color products are fetched first, and the row is
            // built when the "bmplvariants" result arrives.
            if (_productDetailsResponse.productDetailInformation.productInfo.colors.isNullOrEmpty().not()
                    && _productDetailsResponse.productDetailInformation.productInfo.fetchValidSizeList().isNotEmpty()
            ) {//If product has Size and Color variant
                val skuList = ArrayList<String>()
                _productDetailsResponse.productDetailInformation.productInfo.colors?.forEach {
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
                // With only colors or only sizes, the row is built at once with an empty variant
                // list, unless the stored product is a live-TV auction.
                if ((mproductDetailsResponse != null && mproductDetailsResponse?.productDetailInformation != null && mproductDetailsResponse?.productDetailInformation?.isLiveTvAuction == true).not()) {
                    mproductDetailsResponse?.productDetailInformation?.let {
                        // No variants are passed here
                        val oneSizeVariantItemProduct = ArrayList<Product>().apply { }
                        addPdpBuyMorePayLessDataToDataSet(
                                it,
                                colorAndSizesVariants = oneSizeVariantItemProduct)
                        // Reposition the product bundle after adding BMPL
                        afterAddingBMPLUpdateProductBundleItemPosition()
                        pdpPageDataAdapter?.updateData(pdpPageData)
                    }
                }
            }
        }

        // A bundle of more than one product, outside a live-TV auction, needs its variants
        // fetched; the "bundlevariants" result then adds the bundle row.
        if (_productDetailsResponse.productDetailInformation.productInfo.bundle?.products.isNullOrEmpty().not()) {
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
            it != _productDetailsResponse.productDetailInformation.productInfo.sku
        }.take(10).asReversed()
        // Example: a list [A, B, C, D] with current product C gives [A, B, D], limited to ten,
        // then the reversed view [D, B, A]. Nothing is requested when only the current product was
        // in the list.
        if (recentlyViewedMasterIdList.isNotEmpty()) {
            //API to get Recently View Product details
            productDetailViewModel.callPDPRecommendation(
                    skuMasterId = null,
                    skuSimpleIdList = recentlyViewedMasterIdList,
                    pageType = "recentlyviewed"
            )
        }
    }

    // Requests the first page of reviews sorted by date with no star filter (-1), and the
    // you-may-also-like products for the master id.
    private fun callYotpoAndYouMayAlsoLikeApi(masterId: String) {
        // Make Yotpo API calls
        reviewRatingViewModel.fetchYotpoReviewList(
                masterId,
                page = 1,
                sortBy = "date",
                starFilter = -1,
                apiKeyYotpo = yotpoKey
        )

        // API Call to get You may also like products
        productDetailViewModel.callPDPRecommendation(
                skuMasterId = masterId,
                skuSimpleIdList = null,
                pageType = "recommendation"
        )
    }

    // Stores the response JSON under ApiUtils.PDP_DATA + "_" + link, the key
    // updateProductDetailsFromCache reads. It passes the sku as the helper's id argument, or ""
    // for a live-TV auction. The write runs on the IO dispatcher.
    private fun saveProductDetailsInformationToCaching(
            _productDetailsResponse: ProductDetailInformationResponse?
    ) {
        try {
            val gson = Gson()
            val cacheRes = gson.toJson(_productDetailsResponse)
            val cacheKv = hashMapOf<String, String>()
            var masterId = ""

            if (_productDetailsResponse?.productDetailInformation?.isLiveTvAuction != true) {
                _productDetailsResponse?.productDetailInformation?.productInfo?.sku?.let {
                    masterId = it
                }
            }
            cacheKv["${ApiUtils.PDP_DATA}_$link"] = cacheRes
            uiScope.launch(Dispatchers.IO) {
                DatabaseHelper.getInstance(context)?.setPDPRecenltyViewedAndProductDetailsCachingData(
                        masterId,
                        cacheKv
                )
            }
        } catch (e: Exception) {

        }
    }

    // Logs the full-journey step; setLogsToUpload adds the screen name and email.
    private fun uploadInitialLogs() {
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
                "track_journey",
                LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
    }

    // The clicked details are not used; the sheet lists the loaded product's monthly list and
    // opens only when that list is non-empty.
    override fun onBpInfoIconClick(bpDetails: BudgetPay) {
        showBpInfoBottomSheet()
    }

    /**
     * Open bottom sheet to view similar products
     */
    override fun onViewSimilarButtonClick() {
        // The sheet reference is kept so an add from it can update its CTA later; it is shown only
        // when a non-empty view-similar list is stored.
        mBottomSheetPdpViewSimilarSlider = BottomSheetPdpViewSimilarSlider(requireContext())

        val viewSimilarProductList =
                mPDPRecommendationModelViewSimilarResponse?.mapToLatestListingToProductList(
                        "viewsimilar"
                )

        if (!viewSimilarProductList.isNullOrEmpty()) {
            mBottomSheetPdpViewSimilarSlider?.show(
                    viewSimilarProductList,
                    viewPortSpaceWidthWithoutMargin,
                    this
            )
        }
    }

    // Cancelled in onDestroy, not onDestroyView, so coroutines keep running while the fragment
    // sits on the back stack without a view.
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    // Adds the screen name and the stored email to the log entry before sending; failures are
    // swallowed.
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty(
                    "screen",
                    "ProductDetailsNewFragment"
            )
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

    // Shows the progress dialog, then sends the notify-me request for a valid email or asks the
    // server to validate first. Offline, the dialog closes and nothing is sent.
    override fun onNotifiyMeClick(email: String, isValidEmail: Boolean, notifyFrom: String) {
        mOosNotifyMe = OosNotifyMe(null, notifyFrom)
        Constants.getInstance()?.showProgressDialog(
            requireActivity(),
            resources.getString(R.string.progressmsg)
        )
        if (isValidEmail) {
            callInformMeApi(email)
        } else {
            if (Network.isNetworkAvailable(requireContext())) {
                // The email is kept only while validation runs; the validation handler sends it
                // and then clears it.
                mOosNotifyMe?.email = email
                productDetailViewModel.callValidateEmail(email, "OOS")
            } else {
                Constants.getInstance()?.cancelProgressDialog()
            }
        }
    }

    // Called while the header's email field changes. It resets the label to notify-me and styles
    // the CTA as active only for a valid address.
    override fun enteredEmailAddress(email: String, isEnteredValidEmail: Boolean) {
        _binding.btAddToBag.text = getString(R.string.notify_me)
        if (isEnteredValidEmail) {
            _binding.btAddToBag.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            _binding.rlAddToBag.setBackgroundResource(R.drawable.rounded_black_bg_btn)
        }
        else {
            _binding.rlAddToBag.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            _binding.btAddToBag.setTextColor(ContextCompat.getColor(requireContext(), R.color.checkbox_tintcolor))
        }
    }

    // Scrolls to the review row when there is one; without reviews nothing happens.
    override fun onReviewBadgeClick() {
        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_REVIEW_RATING}.firstOrNull()?.let {
            val currentIndexPosition = pdpPageData.indexOf(it)
            _binding.rvHomeList.smoothScrollToPosition(currentIndexPosition)
        }
    }

    // Sends no request, and closes the progress dialog, when there is no network, no loaded
    // product info or no sku.
    private fun callInformMeApi(email: String) {
        if (!Network.isNetworkAvailable(requireContext()) || mproductDetailsResponse?.productDetailInformation?.productInfo?.sku == null) {
            Constants.getInstance()?.cancelProgressDialog()
        }
        // Offline nothing is sent. With no loaded product or sku, nothing is sent either.
        if (Network.isNetworkAvailable(requireContext())) {
            mproductDetailsResponse?.productDetailInformation?.productInfo?.let { productInfo ->
                productInfo.sku?.let {
                    val model = InformItemAvailabilityRequestModel(email, it)
                    productDetailViewModel.startRequestInformAvailabilityByEmailAPI(model)
                }
            }
        }
    }

    // Uses the host's stored width, or makes the host compute and save it when it is 0 or less.
    private fun calculateScreenViewPortSpace() {
        viewPortSpaceWidthWithoutMargin = (activity as MainActivity).viewPortSpaceWidthWithoutMargin
        if (viewPortSpaceWidthWithoutMargin <= 0) {
            viewPortSpaceWidthWithoutMargin = (activity as MainActivity).saveAndcalculateScreenViewPortSpace()
        }
    }

    // Opens the budget-pay sheet only when the product has at least one monthly entry.
    private fun showBpInfoBottomSheet() {
        mproductDetailsResponse?.productDetailInformation?.productInfo?.fetchBpMonthlyInfoList()?.let { list ->
            if (list.size > 0) {
                BottomSheetPdpBpInfoView(requireContext()).show(list, viewPortSpaceWidthWithoutMargin)
            }
        }
    }

    override fun onClickViewMoreDetailsWarranty() {
        showWarrantyViewMoreDetails()
    }

    // Stores the choice in the field used by add-to-bag and in the warranty row, without
    // refreshing the adapter.
    override fun onWarrantySelectUnselect(isSelected: Boolean) {
        isWarrantySelected = isSelected
        pdpPageData.filter { it.pageDataType == PdpPageDataType.PDP_WARRANTY }.firstOrNull()?.isWarrantySelected = isSelected
    }

    // Passes the current choice, null included, and the unit price, or 0.0 when missing, to the
    // warranty sheet.
    private fun showWarrantyViewMoreDetails() {
        val mBottomSheetPdpWarrantyDetails = BottomSheetPdpWarrantyDetails(requireContext())
        mBottomSheetPdpWarrantyDetails.show(
            BottomSheetPdpWarrantyDetails.BottomSheetWarrantyData(
                isWarrantySelected,
                mproductDetailsResponse?.productDetailInformation?.productInfo?.warrantyInfo?.warrantyUnitPrice
                    ?: 0.0, this
            )
        )
    }

    // The size guide uses the content slot data and the category the size view identified.
    override fun onPdpSizeGuideIconClick(identifiedProductCategory: String?) {
        BottomSheetPdpSizeGuideView(requireContext()).show(mGenericContentSlotResponse, identifiedProductCategory)
    }

    // A size is a separate sku, so the whole page is reloaded for it; the flag is set first so the
    // new response keeps the server's size selection.
    override fun onSizeItemSelect(mSize: Size) {
        isSizeSelectedLocally = true
        resetAllDataToLoadOnBaseNewSKU(mSize.sku)
    }

    // Reloads the page for another sku. It resets the stepper to 1 with a cap of 9, drops the old
    // product's state and rows, then loads as on first entry. The content slot, cart, recently
    // viewed list, box detail response and vote state are kept.
    private fun resetAllDataToLoadOnBaseNewSKU(sku: String?) {
        pdpMaximumQtyForAddToCart = 9
        _binding.tvQuantity.text = "1"
        setCurrentActiveQtyToDataSet()
        setEnableDisableBGColorForButton()

        //Reset data
        mSubscriptionFrequency = null
        isWarrantySelected = null
        mBottomSheetMiniPdpView = null
        mBottomSheetPdpWriteReview = null
        mBottomSheetPdpViewSimilarSlider = null

        mOtherPDPApiCallingData = null
        mYotpoReviewListingResponse = null
        mCouponCodeResponseModel = null
        mproductDetailsResponse = null
        mSelectedJewellaryBoxProduct = null
        mPDPRecommendationModelViewSimilarResponse = null
        mNextActionsAfterAddToBag = null
        mOosNotifyMe = null

        // With no header row left, loadInitialApis shows the shimmer and sends the requests again.
        pdpPageData.clear()

        //Reload
        link = sku
        loadInitialApis()
    }

    // Opens the all-reviews screen with the product's link, master id or link, name, first image,
    // price, discount text, URL and one-decimal rating. It only navigates once reviews have
    // loaded.
    override fun onViewAllReviews() {
        var image = ""

        val productData = mproductDetailsResponse?.productDetailInformation?.productInfo
        if (productData != null) {
            try {
                if (productData.images?.isNotEmpty()!! && productData.images?.size!!>0) {
                    image=productData.images?.get(0) ?: ""
                }
            } catch (e: Exception) {
            }
        }
        val saleOffValue = productData?.price?.sale?.savedPercentage?.let { "$it Off" } ?: ""
        // Falls back to the product link when no master id is present
        val misin = productData?.masterId ?: link ?: ""
        val productName = productData?.name ?: ""
        val productPrice = productData?.price?.current ?: ""
        val linkUrl = productData?.link ?: ""

        var mYotoporating = 0f
        val rating = mYotpoReviewListingResponse?.response?.bottomline?.average_score?.toDouble()
        rating?.let {
            try {
                val value1 = String.format(Locale.US, "%.1f", it)
                mYotoporating = value1.toFloat()
            } catch (e: java.lang.Exception) {
            }
        }

        if (mYotpoReviewListingResponse != null){
            val action = ProductDetailsNewFragmentDirections.
            actionProductDetailsToReviewRatingFragment(link
                ?:"",misin,productName,image
                ,productPrice,saleOffValue,linkUrl,mYotoporating,mYotpoReviewListingResponse!!)
            findNavController().navigate(action)
        }
    }

    // Online, reuses or creates the vote state, records the review id and direction, and sends the
    // vote. Offline, it clears the id and direction of any existing state and sends nothing.
    override fun onReviewLikeDislike(reviewId: String, isLike: Boolean) {
        val mIsNetworkAvailable = Network.isNetworkAvailable(requireContext())
        if (mIsNetworkAvailable) {
            val mLocalRatingVoteUpDownState =
                if (mReviewRatingVoteUpDownState != null) {
                    mReviewRatingVoteUpDownState
                } else {
                    ReviewRatingVoteUpDownState()
                }
            mLocalRatingVoteUpDownState?.selectedReviewVoteUpDownId = reviewId
            mLocalRatingVoteUpDownState?.selectedReviewVoteUpDownType = isLike
            mReviewRatingVoteUpDownState = mLocalRatingVoteUpDownState

            (Constants.instance)?.showProgressDialog(
                requireActivity(), this.resources.getString(
                    R.string.progressmsg
                )
            )
            reviewRatingViewModel.reviewLikeDislike(reviewId, isLike)
        } else {
            var mLocalRatingVoteUpDownState = mReviewRatingVoteUpDownState
            if (mLocalRatingVoteUpDownState != null) {
                mLocalRatingVoteUpDownState.selectedReviewVoteUpDownId = null
                mLocalRatingVoteUpDownState.selectedReviewVoteUpDownType =
                    null
            } else {
                mLocalRatingVoteUpDownState = null
            }
            mReviewRatingVoteUpDownState = mLocalRatingVoteUpDownState
        }
    }

    // Opens the write-review sheet with the product's sku, name and first image, each "" when
    // missing. This fragment is both its submit and its media listener.
    override fun onWriteReviewClick() {
        var skuProd = ""
        var image = ""
        var product_name = ""

        val productData = mproductDetailsResponse?.productDetailInformation?.productInfo
        try {
            if (productData != null) {
                if (productData.images?.isNotEmpty()!! && productData.images?.size!!>0) {
                    image=productData.images?.get(0) ?: ""
                }
            }
        }catch (e:Exception){}
        skuProd=productData?.sku?:""
        product_name=productData?.name?:""

        var mBottomSheetPdpWriteReviewData: BottomSheetPdpWriteReview.PDPReviewSubmitData? = null

        mBottomSheetPdpWriteReviewData = BottomSheetPdpWriteReview.PDPReviewSubmitData(
            skuProd,
            product_name,
            image,this,this
        )

        mBottomSheetPdpWriteReview = BottomSheetPdpWriteReview(requireContext())
        mBottomSheetPdpWriteReview?.show(mBottomSheetPdpWriteReviewData)
    }

    override fun onTJCPlanSelect(mTJCPlusProductItem: TJCPlusProductItem) {

        addTJCPlusToBag(mTJCPlusProductItem)

    }

    // Offline nothing happens. Online, the follow-up is "tjcplus" and the plan id is sent as a
    // string among fixed positional arguments; the success path marks the plan active.
    private fun addTJCPlusToBag(mTJCPlusProductItem: TJCPlusProductItem) {
        if (Network.isNetworkAvailable(requireContext())) {
            try {

                mNextActionsAfterAddToBag = NextActionsAfterAddToBag("tjcplus")
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )

                var locaCartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String

                productDetailViewModel.callAddtoCartInformationApi(
                    locaCartId, 0,false,true,false,
                    false,mTJCPlusProductItem.id.toString(),1,0,"",0,0.0,
                "null",
                    null,true
                )
            } catch (e: java.lang.Exception) {
            }
        }

    }

    // A color is a separate product, so the page reloads for its product_id, or for "" when it is
    // missing.
    override fun onColorItemSelect(mProductColorVariation: ProductColorVariation) {

        isSizeSelectedLocally = true

        resetAllDataToLoadOnBaseNewSKU(
            mProductColorVariation.product_id?:""
        )
    }

    // Records the chosen box, marks it selected by list position (index 0 is "None"), refreshes
    // the row and, for a real box, fetches its details. "None" has no sku, so no request is sent
    // and the details click does nothing.
    override fun onJewellaryBoxSelect(
        mPdpJewellaryBoxProduct: PdpJewellaryBoxProduct,
        itemPosition: Int
    ) {
        mSelectedJewellaryBoxProduct = mPdpJewellaryBoxProduct
                mProductDetailsResponseForJewellaryBox = null

                val mPdpPageDataItems = pdpPageData
                    .filter { it.pageDataType == PdpPageDataType.PDP_PACKAGING_BOX }
                val mPdpPageDataItem = mPdpPageDataItems.firstOrNull()

                if (mPdpPageDataItem != null) {
                    if (mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts != null && mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts?.size!! > 0) {

                        try {
                            mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts?.forEach { it.selected = false }
                            // An out-of-range position throws inside the try, leaving every box
                            // unselected.
                            mproductDetailsResponse?.productDetailInformation?.productInfo?.jewelleryBox?.jeweleryBoxProducts
                                ?.get(itemPosition)?.selected=true
                        } catch (e: Exception) {
                        }

                        mPdpPageDataItem.pDetailsInformation = mproductDetailsResponse?.productDetailInformation

                        pdpPageDataAdapter?.updateData(pdpPageData)

                        val skuCallNeeded = mSelectedJewellaryBoxProduct?.sku

                        if (skuCallNeeded != null) {
                            if (Network.isNetworkAvailable(requireContext())) {
                                // Marks the next product response as this box's details; update()
                                // stores it and returns.
                                mOtherPDPApiCallingData = OtherPDPApiCallingData(skuCallNeeded, "jewellarybox-minpdp")
                                productDetailViewModel.callProductDetailInformationApi(
                                    skuCallNeeded

                                )
                            }
                        }
                    }
                }

    }

    // The clicked box is not used; the sheet shows the last fetched box response, and nothing
    // opens when none is stored.
    override fun onJewellaryBoxProductDetailsClick(mPdpJewellaryBoxProduct: PdpJewellaryBoxProduct) {
        mProductDetailsResponseForJewellaryBox?.let { mProductDetailsResponse ->
            BottomSheetMiniJewellaryBoxProductDetailsView(requireContext())
                .show(mProductDetailsResponse.productDetailInformation.productInfo, this@ProductDetailsNewFragment)
        }
    }

    // Writes the changed bundle item into the row's product list at its position, without
    // refreshing the adapter; a bad position or a missing list is ignored.
    override fun onProductBundleVariantChange(position: Int, item: BundleProductItem) {
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUNDLE }?.let {
            try {
                it.mPdpProductBundleData?.mBundleProducts?.products!!.set(position, item)
            } catch (ignored: Exception) {
            }
        }
    }

    //region Bundle Product Section

    override fun onProductBundleAddToCart(
        listItems: List<BundleProductItem>,
        discount: List<BundleProductDiscount>,
        currentTotal:String,
        originalTotal:String,
    ) {
        // Adds a bundle: the pre-cart follow-up gets one item per bundle product with the totals
        // the bundle view computed, and one add-to-cart line is sent per product.
        mNextActionsAfterAddToBag = NextActionsAfterAddToBag("precart")
        // Each item uses its selected sku and prices when set; prices are Double.toString, so 24.5
        // shows as "24.5".
        listItems.map { BottomSheetPreCart.PreCartProductItem(it.selectedSku ?: it.sku, it.image, it.name, it.selectedCurrentPrice?.toString() ?: it.currentPrice.toString(), it.selectedOriginalPrice?.toString() ?: it.originalPrice?.toString() ?: "", "", "", 0L) }.let {
            mNextActionsAfterAddToBag?.productList = ArrayList(it)
        }
        mNextActionsAfterAddToBag?.currentTotal = currentTotal
        mNextActionsAfterAddToBag?.originalTotal = originalTotal
        val listAddtoBagSkuItem = ArrayList<AddtoCartRequestModel>()
        // Joins the chosen skus with commas: a selected "A1" and an unselected "B" give "A1,B".
        // Items with neither sku are left out.
        var skuListString = ""
        listItems.forEach {
            if(it.selectedSku != null && it.selectedSku != ""){
                skuListString = if(skuListString == ""){
                    it.selectedSku!!
                } else "$skuListString,${it.selectedSku}"
            }else if(it.sku != null && it.sku != ""){
                skuListString = if(skuListString == ""){
                    it.sku!!
                } else "$skuListString,${it.sku}"
            }
        }

        // Discount is chosen by the number of items in the bundle
        var discountNo = discount.firstOrNull { it.items == listItems.size }?.discount?.toString() ?: ""
        // The tier whose item count equals the number of bundle products gives the discount: with
        // 3 products, the tier for 3 items. Without a match the value stays "", and no line
        // carries bundle data.
        if(discountNo != ""){
            discountNo = CryptLib.encryptPlainTextWithRandomIV(discountNo)
        }

        listItems.forEach {
            // Every line carries the same comma-joined sku list, paired with its own product set
            // id.
            val productBundleDataItem = BundleProductItemRequest((it.productSetID ?:""),skuListString)
            val productAllBundleDataItem = BundleAllProductItemRequest((it.productSetID ?:""),skuListString)
            val productBundle = if(discountNo != ""){
                BundleProductRequest(productBundleDataItem,productAllBundleDataItem, discountNo,
                    discount
                )
            }else{
                null
            }
            // Each line is built positionally with quantity 1, an encrypted "1" quantity and an
            // encrypted "0" warranty quantity.
            listAddtoBagSkuItem.add(
                AddtoCartRequestModel(
                    0, false, true, false, false, it.selectedSku ?: it.sku.toString(), 1,0, "", 0, 0.0,
                    CryptLib.encryptPlainTextWithRandomIV(1.toString()),
                    CryptLib.encryptPlainTextWithRandomIV(0.toString()),
                    null, null, false, null, false, null,
                    productBundle
                )
            )

        }
        callAddToBagApi(listAddtoBagSkuItem)
    }

    //endregion
    override fun showSizeSelectErrorToast(errorMsg: String) {
        // Shows the size error as a snackbar anchored above the bottom bar.
        showCustomSnackBarMessage(errorMsg, R.drawable.ic_like_list_removed, this@ProductDetailsNewFragment,_binding.toastAnchorView)
    }

    // Opens the bundle product's page when it has a sku.
    override fun onClickToBundleProductItem(position: Int, item: BundleProductItem) {
        item.sku?.let { redirectToPDPScreen(it) }
    }

    //region full screen product image view
    override fun onProductImageClick(
        position: Int,
        item: PdpProductImageAdapter.PdpMediaData,
        mediaList: List<PdpProductImageAdapter.PdpMediaData>
    ) {
        // Marks the clicked index as selected so the full-screen view opens on it.
        ArrayList<MediaListItem>().let { arrayList ->
            mediaList.forEachIndexed { index, pdpMediaData ->
                arrayList.add(MediaListItem(pdpMediaData.type,pdpMediaData.url,index == position))
            }
            redirectToFullScreenView(MediaListData(arrayList))
        }
    }
    private fun redirectToFullScreenView(mMediaListData: MediaListData) {
        // The debounce check runs first, so a rejected tap does not reset the timer. Navigation
        // errors are swallowed.
        if (canRedirectToNextStep() && (activity != null) && isAdded) {
            try {
                val args = Bundle()
                args.putParcelable("MediaListData", mMediaListData)
                findNavController().navigate(
                    R.id.action_productDetails_to_DialogFragmentFullScreenMediaView,
                    args
                )
            } catch (ignored: Exception) {
            }
        }
    }
    //endregion

    // Ignores repeated taps that come within one second of the last accepted one
    private fun canRedirectToNextStep(): Boolean {
        // Example: the last accepted tap was at 5000 ms; a tap at 5600 is rejected, and one at
        // 6100 is accepted and stored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    // Adds the slider product to the wishlist; logged-out users go to login.
    override fun onProductSliderOptionItemWishlistClick(position: Int, item: Product) {
        item.productInfo?.sku?.let { callProductLikeListApi(it) }
    }

    // Opens the tapped slider product on a new page.
    override fun onProductSliderOptionItemClick(position: Int, item: Product) {
        item.productInfo?.sku?.let { redirectToPDPScreen(it) }
    }

    // Called from the pre-cart sheet; it opens the shopping bag.
    override fun onContinueToShopping() {
        redirectToShoppingBagScreen()
    }

    // With an out-of-stock item in the cart, checkout is blocked: an error shows and the bag opens
    // instead.
    override fun onContinueToCheckout(isThereAnyProductOutOfStock: Boolean?) {
        if (isThereAnyProductOutOfStock == true) {
            showCustomToastMessageUI("error", getString(R.string.expired_product))
            redirectToShoppingBagScreen()
        } else {
            redirectToCheckoutScreen()
        }
    }

    // Opens this screen again for another product, passing the sku as the first two arguments and
    // "" for the rest; safeNavigate skips it when the current destination lacks the action.
    private fun redirectToPDPScreen(skuId: String) {
        findNavController().safeNavigate(
            ProductDetailsNewFragmentDirections.actionProductDetailFragmentSelf(skuId, skuId,"","","","","","","","")
        )
    }

    // Finds where a section of the given type is on the page, or where it should be inserted
    private fun checkedItemExactPosition(mPdpPageDataType: PdpPageDataType): ViewItemPosition {
        // Returns the index of the first row of the type. If there is none, it returns an
        // insertion index after the rows whose type value is lower, which keeps sections in
        // type-value order.
        val findItem = ViewItemPosition()
        val viewExist =
            pdpPageData.filter { it.pageDataType != null && it.pageDataType!!.value == mPdpPageDataType.value }
                .firstOrNull()
        if (viewExist != null) {

            findItem.isViewExistOnListing = true
            findItem.viewItemPosition = pdpPageData.indexOf(viewExist)
        } else {
            findItem.isViewExistOnListing = false
            findItem.viewItemPosition = 0
            pdpPageData.forEach {
                // The loop compares a row's type value with both the target value and the position
                // found so far. Example: rows with values [1, 3, 5] and target 4: row 0 (1) sets
                // 1, row 1 (3 > 1) sets 2, row 2 is not below 4, so the result is 2. Rows with a
                // null type count as -1 and never move it.
                if ((if (it.pageDataType != null) it.pageDataType!!.value else -1) < mPdpPageDataType.value && (if (it.pageDataType != null) it.pageDataType!!.value else -1) > findItem.viewItemPosition) findItem.viewItemPosition =
                    pdpPageData.indexOf(it) + 1
            }
        }
        Log.d("checkItemPos", "For $mPdpPageDataType and resule is $findItem")
        return findItem
    }

    // "mainproduct" must equal the source passed when the main add-to-bag opens the mini sheet;
    // "ctachange" is the actionType checked in handleAddToCartResponse.
    companion object {
        private const val PRODUCT_ADD_TO_BAG_SOURCE_MAIN_PRODUCT = "mainproduct"
        private const val PRODUCT_ADD_TO_BAG_SOURCE_CTA_BUTTON_CHANGED = "ctachange"
    }

    // The slider CTA's label picks the action. Add-to-bag sends one unit, with no warranty or box,
    // under a "ctachange" follow-up, unless stock is 0. Choose-options fetches the product for the
    // mini sheet. Go-to-bag opens the bag.
    override fun onProductItemCTAClick(position: Int, item: Product, currentTextOnCta: String, sliderType: String) {
        item.productInfo?.let { productInfo ->
            if (currentTextOnCta == getString(R.string.add_to_bag)) {
                if ((item.productInfo?.qty ?: 0L) <= 0L) {
                    showCustomToastMessageUI("error", getString(R.string.this_item_sold_out))
                    return
                }
                mNextActionsAfterAddToBag = NextActionsAfterAddToBag(
                    PRODUCT_ADD_TO_BAG_SOURCE_CTA_BUTTON_CHANGED,
                    sliderType,
                    item.productInfo?.sku ?: "", item.productInfo?.masterId, position
                )
                createAddToBagApiRequest(productInfo.sku, productInfo, 1, false, 0, null, null)
            } else if (currentTextOnCta == getString(R.string.choose_options)) {
                if (Network.isNetworkAvailable(requireContext())) {
                    Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                    // Tags the response so update() opens the mini sheet for this slider; the type
                    // also keeps later main-product responses from being applied.
                    mOtherPDPApiCallingData = OtherPDPApiCallingData(productInfo.sku, "minipdp-initilize", sliderType)
                    productDetailViewModel.callProductDetailInformationApi(productInfo.sku)
                }
            } else if (currentTextOnCta == getString(R.string.go_to_bag)) {
                redirectToShoppingBagScreen()
            }
        }
    }

    // Shows the mini sheet's bottom CTA while the keyboard is open and hides it when closed; the
    // unregister lambda lets onPause remove this listener.
    private fun checkKeybordVisible() {
        val keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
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
        keyboardVisibilityUnregister = { keyboardUnregistrar.unregister() }
    }

    // Logged-out users are sent to login; offline nothing happens; otherwise the progress dialog
    // opens and the wishlist request is sent.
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

    // Builds up to three lines: the product, a jewellery-box line when a box is given, and a
    // warranty line when the product is eligible. Quantities are sent both plain and encrypted. A
    // null product info sends nothing.
    private fun createAddToBagApiRequest(
        productSKU: String, productinfo: ProductInfo?, quantity: Int,
        isWarrantySelected: Boolean ,warrantyQty: Int,subscriptionDetails: SubscriptionDetails?,
        mJewellaryBoxRequest: JewellaryBoxRequest?
    ) {
        productinfo?.let { productInfo ->
            val mAdToCartRequestModelList = ArrayList<AddtoCartRequestModel>()
            mAdToCartRequestModelList.add(
                AddtoCartRequestModel(
                    installments = 0,
                    isBudgetPay = false,
                    isOriginalProduct = true,
                    isWarrantyEligible = productInfo.isWarrantyEligible ?: false,
                    isWarrantySelected = isWarrantySelected,
                    productId = productSKU,
                    quantity = quantity,
                    warrantyDuration = 0,
                    warrantyId = "",
                    warrantyQty = warrantyQty,
                    warrantyUnitPrice = productInfo.warrantyInfo?.warrantyUnitPrice ?: 0.0,
                    encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                    encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString()),
                    subscriptionDetails = subscriptionDetails,
                    auctionCode = null,
                    isTJCPlusProduct = false,
                    c_jewelryBoxProduct = mJewellaryBoxRequest,
                    isTJCPlusChangePlan = false,
                    deleteItemId = null
                )
            )
            // The jewellery box is added to the bag as its own line
            mJewellaryBoxRequest?.let {
                // The box line has quantity 1 and no warranty choice, and its box request repeats
                // the pair with true as the third value.
                mAdToCartRequestModelList.add(
                    AddtoCartRequestModel(
                        installments = 0,
                        isBudgetPay = false,
                        isOriginalProduct = true,
                        isWarrantyEligible = productInfo.isWarrantyEligible ?: false,
                        isWarrantySelected = false,
                        productId = mJewellaryBoxRequest.jewelryBoxPid,
                        quantity = 1,
                        warrantyDuration = 0,
                        warrantyId = "",
                        warrantyQty = warrantyQty,
                        warrantyUnitPrice = productInfo.warrantyInfo?.warrantyUnitPrice ?: 0.0,
                        encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV("1"),
                        encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV(warrantyQty.toString()),
                        subscriptionDetails = subscriptionDetails,
                        c_jewelryBoxProduct = JewellaryBoxRequest(
                            it.pid, it.jewelryBoxPid, true
                        ),
                        auctionCode = null,
                        isTJCPlusProduct = false,
                        isTJCPlusChangePlan = false,
                        deleteItemId = null
                    )
                )
            }
            // The warranty line is added whenever the product is eligible, even if no warranty was
            // chosen. isWarrantySelected carries the choice, and warrantyId ties it to the
            // product line. Its encrypted unit price is built from warrantyQty.
            if (productInfo.isWarrantyEligible == true) {
                // The warranty line points at the linked warranty product and marks itself as not
                // the original product.
                mAdToCartRequestModelList.add(
                    AddtoCartRequestModel(
                        installments = 0,
                        isBudgetPay = false,
                        isOriginalProduct = false,
                        isWarrantyEligible = productInfo.isWarrantyEligible ?: false,
                        isWarrantySelected = isWarrantySelected,
                        productId = productInfo.warrantyInfo?.linkedWarrantyProduct ?: "",
                        quantity = quantity,
                        warrantyDuration = productInfo.warrantyInfo?.warrantyDuration
                            ?: 0,
                        warrantyQty = warrantyQty,
                        warrantyUnitPrice = productInfo.warrantyInfo?.warrantyUnitPrice
                            ?: 0.0,
                        warrantyId = productSKU,
                        encryptedQuantity = CryptLib.encryptPlainTextWithRandomIV(quantity.toString()),
                        encryptedWarrantyQty = CryptLib.encryptPlainTextWithRandomIV(
                            warrantyQty.toString()
                        ),
                        subscriptionDetails = null,
                        c_jewelryBoxProduct = null,
                        auctionCode = null,
                        isTJCPlusProduct = false,
                        isTJCPlusChangePlan = false,
                        deleteItemId = null
                    )
                )
            }
            // All lines go out in one request, so the product, box and warranty are added
            // together.
            callAddToBagApi(mAdToCartRequestModelList)
        }
    }

   // Offline nothing is sent and no message shows; any follow-up the caller set stays in place.
   private fun callAddToBagApi(addtoCartRequestModel: List<AddtoCartRequestModel>) {
        if (Network.isNetworkAvailable(requireContext())) {
            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            productDetailViewModel.callAddToBagApi(addtoCartRequestModel)
        }
    }

    // Opens the terms page in the web-view destination with its title.
    override fun onSelectTermsAndConditions() {
        val bundle = Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(
            ApiUtils.STATIC_LINK_TITLE,
            requireContext().resources.getString(R.string.termsandconditions)
        )
        try {
            findNavController().navigate(R.id.webview, bundle)
        } catch (e: IllegalArgumentException) {
            // Handle all IllegalArgumentException thrown by Navigation Component
        }
    }

    // Opens the product list as a popular-search result for the tapped term; navigation errors are
    // ignored.
    override fun onSearchItemClick(position: Int, item: String) {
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

    // Navigates only when the current destination has the action; otherwise, for example after a
    // second tap that already left this screen, nothing happens.
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run {
            navigate(direction)
        }
    }

    // Only the "error" type shows a toast; any other type, null included, shows nothing.
    override fun showCustomToastMessageUI(toastType: String?,message:String?) {
        if(toastType.equals("error")){
            showCustomToastMessage(message,ContextCompat.getColor(requireContext(),R.color.red_color), ContextCompat.getColor(requireContext(),R.color.like_list_remove_bg),
                R.drawable.ic_like_list_removed,requireContext())
        }
    }

    // Fetches the option chosen in the mini sheet; the response goes back to the sheet, and to the
    // main page when the flag is set.
    override fun callPDPApiForMoreDetails(sku: String, shouldWeNeedToUpdateMainPDPUI: Boolean,) {
        if (Network.isNetworkAvailable(requireContext())) {
            Constants.getInstance()?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
            // shouldWeNeedToUpdateMainPDPUI records whether the main product screen should also refresh
            // from this response.
            mOtherPDPApiCallingData = OtherPDPApiCallingData(sku,"minipdp", shouldWeNeedToUpdateMainPDPUI = shouldWeNeedToUpdateMainPDPUI)
            productDetailViewModel.callProductDetailInformationApi(sku)
        }
    }

    // The main product's sheet adds through callMainProductAddToBag with the chosen option, so
    // box, warranty and subscription choices apply. Slider sheets send one line for the chosen sku
    // under a "ctachange" follow-up, with the slider product's warranty info but no warranty.
    override fun callAddToBagForBottomseetPopup(productSku: String, mainProductInfo: ProductInfo,
                                                currentSelectedProductInfo: ProductInfo, quantity: Int,sliderType:String) {
        if(sliderType.equals(PRODUCT_ADD_TO_BAG_SOURCE_MAIN_PRODUCT)) {
            callMainProductAddToBag(currentSelectedProductInfo)
        } else {
            mNextActionsAfterAddToBag = NextActionsAfterAddToBag(
                PRODUCT_ADD_TO_BAG_SOURCE_CTA_BUTTON_CHANGED,
                sliderType,
                mainProductInfo.sku, mainProductInfo.masterId
            )
            createAddToBagApiRequest(productSku, mainProductInfo, quantity,false,0,null,null)
        }
    }

    // Opens the box's own product page.
    override fun onJewllaryBoxViewDetails(sku: String) {
        redirectToPDPScreen(sku)
    }

    // Builds an image-only media list with the tapped index selected and opens the full-screen
    // view.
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

    // Checks whether any subscription product in the last cart has a frequency marked selected
    // (value 1) and passes that flag to checkout, or to login first when the user is logged out.
    private fun redirectToCheckoutScreen() {
        val subscriptionProductList =
            mCartInformationResponse?.getCartInformation?.products?.filter {
                it.fetchSingleProductSubscription()?.IsSubscriptions == true
            }
        var tempIsSelected = false
        subscriptionProductList?.forEach {
            it.fetchSingleProductSubscription()?.Frequency?.firstOrNull { it.selected == 1
            }?.apply {
                tempIsSelected = true
            }
        }
        if (StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USERID, "", context
            ) as String == ""
        ) {
            val action =
                ProductDetailsNewFragmentDirections.actionProductDetailsToLoginFragment(
                    true,
                    false,
                    tempIsSelected
                )
            findNavController().navigate(action)
        } else {
            val action =
                ProductDetailsNewFragmentDirections.actionProductDetailsFragmentToCheckoutFragment(
                    tempIsSelected
                )
            findNavController().navigate(action)
        }
    }

    // Inside apply, isWarrantySelected refers to the warranty row's property, so this marks the
    // row and refreshes it; the fragment's own field is set through onWarrantySelectUnselect.
    override fun onWarrantyAdd() {
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_WARRANTY }
            ?.apply {
                isWarrantySelected = true
                pdpPageDataAdapter?.updateData(pdpPageData)
            }
    }

    // Opens the same terms page as onSelectTermsAndConditions.
    override fun onTermsAndConditionClick() {
        var bundle = Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(ApiUtils.STATIC_LINK_TITLE, this.getString(R.string.termsandconditions))
        try {
            findNavController().navigate(R.id.webview, bundle)
        } catch (e: IllegalArgumentException) {
        }
    }

    // Stores the highlight section's open state on the row, so a rebind restores it; the adapter
    // is not refreshed.
    override fun onChangeProductExpendCollepse(productHighlightOpenState: String?) {
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS }
            ?.apply {
                mPdpContentDetailsData?.productHighlightOpenState = productHighlightOpenState
            }
    }

    // Records the chosen tier and resets every tier's color and size picks to -1, so picks do not
    // carry over between tiers.
    override fun onChangeBMPLDiscountItem(newSelectedIndex: Int) {
        pdpPageData.firstOrNull { it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS }
            ?.apply {
                mBuyMorePayLessData?.selectedItemPosition = newSelectedIndex
                mBuyMorePayLessData?.mProductInfo?.buyMorePayLess?.forEach {
                    it.bmplVariantDataList?.forEach {
                        it.selectedSizeItemPosition = -1
                        it.selectedColorItemPosition = -1
                    }
                }
            }
    }

    // Adds the chosen buy-more-pay-less items. Items without a price use the main product's price
    // and first image. The pre-cart current total is the discounted sum, and the original total is
    // the plain sum. Each item is sent as a one-unit line with the encrypted discount.
    override fun onAddToBagBMPLItem(
        mBMPLProductItem: BMPLProductItem,
        selectedProductItems: List<CustomViewPdpBuyMorePayLessDiscountItem.SelectedBMPLProductItem>
    ) {
        mproductDetailsResponse?.productDetailInformation?.productInfo?.let { productInfo ->
            mNextActionsAfterAddToBag =
                NextActionsAfterAddToBag("precart")

            var mProductList = arrayListOf<BottomSheetPreCart.PreCartProductItem>()
            var tempPrice: Float = 0.0f
            selectedProductItems.forEach {
                // Null entries are skipped, both in the pre-cart list and in the total.
                if (it == null) return@forEach
                var imageUrl = it.imageUrl
                var price = it.price
                if (price == null && productInfo.price?.current?.isNotEmpty() == true) {
                    price = productInfo.price?.current
                    if (!productInfo.images.isNullOrEmpty()) {
                        imageUrl = productInfo.images!![0]
                    }
                }
                mProductList.add(
                    BottomSheetPreCart.PreCartProductItem(
                        it.sku,
                        imageUrl,
                        "",
                        price,
                        "0.0",
                        "",
                        null,
                        null
                    )
                )
                price?.isNotEmpty()?.let { isNotEmpty ->
                    if (isNotEmpty) {
                        try {
                            // Strips the pound sign before parsing; an unparseable price is left
                            // out of the sum.
                            tempPrice =
                                tempPrice + price.replace("\u00a3", "").toFloat()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // Example: items of £10.00 and £15.00 with a discount of 20 give 25 - 0.2 × 25 = 20,
            // so the totals are "£20.0" and "£25.0".
            val discountPrice = (tempPrice - ((mBMPLProductItem.discount ?: 0) / 100f * tempPrice))
            // Locale.US keeps the decimal point so the value parses back as a float
            val formatDiscountValue = "%.2f".format(Locale.US, discountPrice).toFloat()
            val formatCurrentPrice = "%.2f".format(Locale.US, tempPrice).toFloat()

            mNextActionsAfterAddToBag?.currentTotal = "\u00a3$formatDiscountValue"
            mNextActionsAfterAddToBag?.originalTotal = "\u00a3$formatCurrentPrice"
            mNextActionsAfterAddToBag?.isProductBundle = false
            mNextActionsAfterAddToBag?.productList = mProductList
            var addToCartRequestModelList = mutableListOf<AddtoCartRequestModel>()
            selectedProductItems.forEach {
                addToCartRequestModelList.add(
                    AddtoCartRequestModel(
                        0,
                        false,
                        true,
                        false,
                        false,
                        it.sku ?: "",
                        1,
                        0,
                        "",
                        0,
                        0.0,
                        CryptLib.encryptPlainTextWithRandomIV("1"),
                        CryptLib.encryptPlainTextWithRandomIV("0"),
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        true,
                        CryptLib.encryptPlainTextWithRandomIV(mBMPLProductItem.discount.toString())
                    )
                )
            }
            callAddToBagApi(addToCartRequestModelList)
        }
    }

    // Writes the spinner picks into the variant slot at the given tier and slot positions.
    // Out-of-range positions match nothing, and a negative spinner position keeps the earlier
    // pick.
    override fun onChangeBMPLVariantItem(
        parentDiscountItemPosition: Int,
        childColorSizeListItemPosition: Int,
        selectedColorSpinnerPosition: Int,
        selectedSizeSpinerPosition: Int
    ) {
        /*
            * This method is perform for when user selected  the appripriate Buy More Pay Less attribute based change the variant data
            * set on the view
            */
        if (parentDiscountItemPosition >=0 && childColorSizeListItemPosition >=0) {
            var pdpDataItem = pdpPageData.find {
                (it.pageDataType == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS)
            }
            if (pdpDataItem != null) {

                var mBMPLData = pdpDataItem.mBuyMorePayLessData
                var mProductInfo = mBMPLData?.mProductInfo

                // With no tiers the range is 0..-1 and the loop does not run.
                for (pos in  0 .. (mProductInfo?.buyMorePayLess?.size?:0)-1)
                {
                    if (parentDiscountItemPosition == pos) {
                        val mdataVariantList = mProductInfo?.buyMorePayLess!!.get(parentDiscountItemPosition)
                            ?.bmplVariantDataList
                        if (mdataVariantList != null)
                        {
                            for(i in 0..mdataVariantList.size-1)
                            {
                                if (childColorSizeListItemPosition == i) {
                                    val mSelectedItem = mProductInfo?.buyMorePayLess!!.get(parentDiscountItemPosition)
                                        ?.bmplVariantDataList!![childColorSizeListItemPosition]

                                    if (selectedColorSpinnerPosition >= 0) {
                                        mSelectedItem.selectedColorItemPosition = selectedColorSpinnerPosition
                                    }
                                    if (selectedSizeSpinerPosition >= 0) {
                                        mSelectedItem.selectedSizeItemPosition = selectedSizeSpinerPosition
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Stores the product-details open state on the content row, so a rebind restores it.
    override fun onChangeExpendCollepseStateProductDetails(openCloseState: String?) {
        /*
           * This method is perform for user click the product detailes then prodct detials ge set open/close state
           */
        var contentDetailsItem = pdpPageData.find {
            (it.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS)
        }
        contentDetailsItem?.mPdpContentDetailsData?.productDetailsOpenState = openCloseState
    }

    // Stores the open state of the diamond or stone section; any other type is ignored.
    override fun onChangeExpendCollepseStateProductStoneDiamond(
        openCloseState: String?,
        type: String
    ) {
        /*
           * This method is perform for user click the stone details accordian then prodct detials ge set open/close state
           */
        var contentDetailsItem = pdpPageData.find {
            (it.pageDataType == PdpPageDataType.PDP_CONTENT_DETAILS)
        }
        if (contentDetailsItem != null) {
            if (type == "diamond") {
                contentDetailsItem.mPdpContentDetailsData?.diamondDetailsOpenState = openCloseState
            }else if (type == "stone"){
                contentDetailsItem.mPdpContentDetailsData?.stoneDetailsOpenState = openCloseState
            }
        }

    }

    // Only a collapse scrolls back to the EBC row; expanding does nothing here.
    override fun onShowMoreShowLessEBC(openCloseState: String) {
        /*
       * This method is perform for when user clicked the show more in EBC component that time its scroll up
       */
        if (openCloseState == "collepse") {
            var pdpDataItem = pdpPageData.find {
                (it.pageDataType == PdpPageDataType.PDP_EBC)
            }
            if (pdpDataItem != null) {
                var position = pdpPageData.indexOf(pdpDataItem)
                _binding.rvHomeList.smoothScrollToPosition(position)
            }
        }
    }

    // A section view set the quantity; it is applied to the stepper and the slider rows as given,
    // without the cap check.
    override fun onProductQtyChange(currentQty: Int) {
        _binding.tvQuantity.setText(currentQty.toString())
        setCurrentActiveQtyToDataSet()
        setEnableDisableBGColorForButton()
    }

    // A non-auction product runs the bottom button's own click handler, so the same label-driven
    // logic applies.
    override fun onClickAddToBag(isLiveTVProduct: Boolean) {
        if (isLiveTVProduct)
        {
            redirectToLiveTVScreen()
        }else{
            _binding.btAddToBag.callOnClick()
        }
    }

    // Below API 33, image and mixed requests first ask camera or gallery; videos, and everything
    // on API 33 and later, go straight to the picker.
    override fun onAddMediaButtonClick(mediaType: String) {
        selectedMediaTypeForReview = mediaType
        if (mediaType != "video" && Build.VERSION.SDK_INT < 33) {
            ImagePickerSelectionDialog.showImageSelectionDialog(context, this)
        } else
        {
            dialogSelectGalleryClicked()
        }
    }

    // Picked media are read first, whatever the request code. A video over 10485760 bytes (10 ×
    // 1024 × 1024) rejects the whole selection with a toast. Otherwise all paths go to the review
    // sheet. With no picked media, an accepted camera result passes the captured file.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val images: List<Image>? = ImagePicker.getImages(data)

        if (images != null && images.isNotEmpty())
        {
            var imageList : ArrayList<ProductReviewImage> = ArrayList()
            var error = ""
            for (image in images)
            {
                if (ImagePickerUtils.isVideoFormat(image)) {
                    LogDebugUtils.logDebug("MediaType=", "Video")
                    val file = File(image.path)
                    if (file.exists()) {
                        // 10 MB upper limit for review videos
                        if (file.length() > 10485760)
                        {
                            error = "File size should be maximum 10MB"
                        }
                    }
                }
                // Once an error is set it is never cleared, so every later item is also left out.
                if(error == "") {
                    imageList.add(ProductReviewImage(image.path, 1))
                }
            }
            if (error != "") {
                showCustomToastMessageUI("error", error)
            }
            else
            {
                mBottomSheetPdpWriteReview?.setImagesOnUI(imageList)
            }
        }
        else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            // The camera path needs a URI from startCameraToCaptureImage; the file's path, not the
            // URI, goes to the sheet.
            if (fileUrl != null) {
                var imageList : ArrayList<ProductReviewImage> = ArrayList()
                imageList.add(ProductReviewImage(cameraImageFile?.path, 1))
                mBottomSheetPdpWriteReview?.setImagesOnUI(imageList)
                LogDebugUtils.logDebug("Capter from camera", " 1111")
            }
        }
    }

    // Sets the picker options from the media type. "video" allows only video, with the camera and
    // the maximum length; "any" allows images with the camera; "image" allows images without it.
    // Both SDK branches set the same values. Failure to open the picker is logged.
    override fun dialogSelectGalleryClicked() {
        try {
            var showCamera = false
            var isVideoSelectionRequired = false;
            if (selectedMediaTypeForReview == "video") {
                showCamera = true
                isVideoSelectionRequired = true
            } else if (selectedMediaTypeForReview == "any") {
                showCamera = true
                isVideoSelectionRequired = false
            }
            else if (selectedMediaTypeForReview == "image")
            {
                showCamera = false
                isVideoSelectionRequired = false
            }

            val config  = ImagePickerConfig {
                if (Build.VERSION.SDK_INT < 33) {
                    mode = ImagePickerMode.MULTIPLE
                    isFolderMode = false
                    isShowCamera = showCamera
                    isIncludeVideo = isVideoSelectionRequired
                    isOnlyVideo = isVideoSelectionRequired
                    isRequestThumbnail = isVideoSelectionRequired
                    if (isVideoSelectionRequired)
                        maxVideoLength = Constants.MAX_VIDEO_LENGTH
                    savePath = ImagePickerSavePath("Camera")
                    returnMode = ReturnMode.ALL
                    arrowColor = ContextCompat.getColor(requireContext(), R.color.ttnText)
                    imageFullDirectory = Environment.getExternalStorageDirectory().path
                } else {
                    mode = ImagePickerMode.MULTIPLE
                    isFolderMode = false
                    isShowCamera = showCamera
                    isIncludeVideo = isVideoSelectionRequired
                    isOnlyVideo = isVideoSelectionRequired
                    isRequestThumbnail = isVideoSelectionRequired
                    if (isVideoSelectionRequired)
                        maxVideoLength = Constants.MAX_VIDEO_LENGTH
                    savePath = ImagePickerSavePath("Camera")
                    returnMode = ReturnMode.ALL
                    arrowColor = ContextCompat.getColor(requireContext(), R.color.ttnText)
                    imageFullDirectory = Environment.getExternalStorageDirectory().path
                }
            }

            val intent = createImagePickerIntent(requireContext(), config)
            // The result returns to onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_IMAGE)
        }catch (ex : Exception)
        {
            try
            {
                val jsonobject = JsonObject()
                jsonobject.addProperty("step", LOG_STEP_NAME.ADDREVIEWRATINGREVIEW.getStepName())
                jsonobject.addProperty("journey", "ERROR_TO_OPEN_GALLARY")
                jsonobject.addProperty("error", ex.message.toString())
                updateLogData(jsonobject)
            }catch (ex : Exception)
            {

            }
        }
    }

    // The camera needs the permission check before capture.
    override fun dialogSelectCameraClicked() {
      checkCameraPermission()
    }

    // Starts the camera at once when both permissions are already granted or before Marshmallow;
    // errors with text show as a toast.
    private fun checkCameraPermission()
    {
        // Both permissions must be granted before capture; the labels array lines up with the
        // permissions array by index, and CAMERA_REQUEST_CODE is the request code for this prompt.
        PermissionUtils.getInstance().needPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA), CAMERA_REQUEST_CODE, arrayOf("Write External Storage" , "Camera"), object :
            PermissionErrorListener {
            override fun isAlreadyGranted() {
                startCameraToCaptureImage()
            }

            override fun BeforeMarshmallow() {
                startCameraToCaptureImage()
            }

            override fun onError(errorMessage: String) {
                if(errorMessage != "" && !errorMessage.isNullOrEmpty()) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    // Creates a timestamped ".png" file in the app's pictures folder and asks the camera to write
    // into it. From Android N the file is shared through a FileProvider whose authority is the
    // package name plus ".fileprovider"; older versions pass a file URI. Failures are logged, not
    // shown.
    private fun startCameraToCaptureImage() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            //create a file to write bitmap data
            cameraImageFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}" + ".png")

            // Get the content URI for the image file
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUrl = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".fileprovider",
                    cameraImageFile!!
                )
            } else {
                fileUrl = Uri.fromFile(cameraImageFile!!)
            }

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl)
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
        }catch (ex : Exception)
        {
            try
            {
                val jsonobject = JsonObject()
                jsonobject.addProperty("step", LOG_STEP_NAME.ADDREVIEWRATINGREVIEW.getStepName())
                jsonobject.addProperty("journey", "ADD_REVIEW_IMAGE_CAPTURE_ERROR")
                jsonobject.addProperty("error", ex.message.toString())
                updateLogData(jsonobject)
            }catch (ex : Exception)
            {

            }

        }
    }

    // Offline nothing is sent and no message shows. Online, the progress dialog stays open through
    // the create and any image upload until the review-create handler closes it.
    override fun onReviewSubmit(productSku: String, rating: String, reviewTitle : String,reviewBody: String, productTitle: String, productImageUrl : String, productUrl : String, userFullName : String?, userEmail : String?)
    {
        var isNetwork = Network.isNetworkAvailable(requireContext())
        if (isNetwork) {
            Constants.getInstance()?.showProgressDialog(requireActivity(),
                    resources.getString(R.string.progressmsg))

            reviewRatingViewModel.createReviewRatingForYotpo(
                productSku,
                rating,
                reviewTitle,
                reviewBody,
                productTitle,
                productImageUrl,
                productUrl,
                userFullName,
                userEmail,
                yotpoKey
            )
        }
    }

    // Every field is nullable, and all but pdpInformationData are mutable, so readers must handle a
    // missing map, list or JSON string.
    data class LocalCachingData(val pdpInformationData: HashMap<String, String>?,
                                var recentlyViewedList: ArrayList<String>?,
                                var contentSlotJsonData: String?)

    // Email is set only while server validation runs; notifyingFrom is "pdp" or "minipdp".
    data class OosNotifyMe(var email: String?,
                           var notifyingFrom: String?)

    // actionType is "precart", "tjcplus" or "ctachange". The slider fields are fixed at creation,
    // while the bundle flag, items and totals are filled in afterwards by the add-to-bag callers.
    data class NextActionsAfterAddToBag(val actionType: String?,
                                        val sliderType: String? = null,
                                        val productSku: String? = null,
                                        val productMasterId: String? = null,
                                        val position: Int? = null,
                                        var isProductBundle: Boolean? = null,
                                        var productList: ArrayList<BottomSheetPreCart.PreCartProductItem>? = null,
                                        var currentTotal: String? = null,
                                        var originalTotal: String? = null)

    // Overload chosen by argument type; it stores the pre-cart product list for the next pre-cart
    // sheet.
    private fun handleProductListingResponse(mProductListInformationRequest: ProductListInformationRequest) {
        mProductListInformationRequestForPreCart = mProductListInformationRequest
    }

    // Bundle select and unselect events are not handled here.
    override fun onProductBundleSelectUnselect(position: Int, item: BundleProductItem) {

    }

    // Replaced on every choice; the main add-to-bag reads the latest value.
    override fun onSelectProductSubscriptionFrequency(mSubscriptionFrequency: SubscriptionFrequency) {
        this.mSubscriptionFrequency = mSubscriptionFrequency
    }

    // Toast taps need no action here.
    override fun onToastItemClick(message: String) {
    }
    // type is "minipdp", "minipdp-initilize" or "jewellarybox-minpdp"; update() matches it and sku
    // against each product response.
    data class OtherPDPApiCallingData(
        var sku: String? = "", var type: String,
        var sliderType: String? = null,
        var shouldWeNeedToUpdateMainPDPUI: Boolean? = null
    )
    // The type is true for a vote up, false for a vote down and null after an offline attempt.
    data class ReviewRatingVoteUpDownState(
        var selectedReviewVoteUpDownId: String?=null,
        var selectedReviewVoteUpDownType:Boolean?=null
    )
    // checkedItemExactPosition sets both fields on every call, so the defaults only show in a
    // fresh instance.
    data class ViewItemPosition(
        var isViewExistOnListing: Boolean=false,
        var viewItemPosition: Int=-1
    )
}
