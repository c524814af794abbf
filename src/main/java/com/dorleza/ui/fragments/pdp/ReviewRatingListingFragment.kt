/*
 * Shows a product's reviews as a paged list with a summary row on top, and lets the user sort and
 * filter them by star rating, vote on a review, like or share the product, and write a review with
 * attached media. Navigation args supply the product fields, and onCreateView decrypts two stored
 * keys before any request is made. The fragment observes both view models, so every network result
 * comes back through update(), which picks a handler by the response's type.
 * mReviewRatingStateData holds the current page, sort, filter and pending vote, and it is shared
 * by the scroll listener, the sheet callbacks and the response handlers. Submitting a review is a
 * chain driven by update(): create the review, upload any selected images, then process them with
 * the token from the first step.
 */
package com.dorleza.ui.fragments.pdp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.createImagePickerIntent
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.requestModel.reviewrating.UploadImagesRequestModel
import com.dorleza.repository.model.responseModel.likelist.LikeListPostResponse
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.repository.model.responseModel.reviewrating.UploadImagesResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewListingResponse
import com.dorleza.repository.model.responseModel.reviewrating.YotpoReviewVoteUpDown
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.pdp.ReviewRatingListPageDataAdapter
import com.dorleza.ui.adapter.pdp.ReviewRatingPageDataItem
import com.dorleza.ui.adapter.pdp.ReviewRatingPageDataType
import com.dorleza.ui.customview.pdp.BottomSheetPdpReviewFilter
import com.dorleza.ui.customview.pdp.BottomSheetPdpReviewSorting
import com.dorleza.ui.customview.pdp.BottomSheetPdpWriteReview
import com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewSummary
import com.dorleza.ui.fragments.reviewrating.ImagePickerSelectionDialog
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.garviro.tryon.PermissionErrorListener
import com.garviro.tryon.PermissionUtils
import java.io.File
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Acts as the observer of both view models and as the listener for list items, the summary row,
 * the sort and filter sheets, the write-review sheet, its media button and the camera/gallery
 * dialog, so all of their callbacks meet in this class.
 */
class ReviewRatingListingFragment : BaseFragment(), Observer, CustomViewPdpListItemReview.PdpListItemReviewClickListener, CustomViewPdpReviewSummary.PdpListItemReviewSummaryClickListener, BaseFragment.CustomToastItemClickListener, BottomSheetPdpReviewSorting.ReviewRatingSortingListener, BottomSheetPdpReviewFilter.ReviewRatingFilterListener, CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener, BottomSheetPdpWriteReview.ReviewRatingSubmitListener, ImagePickerSelectionDialog.DialogClickListener {
    // Declare FirebaseAnalytics lateinit variable
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    private lateinit var reviewRatingAdapter: ReviewRatingListPageDataAdapter
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    private lateinit var productDetailViewModel: ProductDetailViewModel
    /**
     * Null until the first load or vote. loadInitialApis keeps its list fields current, and the
     * scroll listener reads pageNo, sortBy and selectedRatingFilter to request the next page.
     */
    private var mReviewRatingStateData: ReviewRatingStateData? = null
    /**
     * Holds the write-review sheet that is open now, so picker and camera results can add media to
     * it and the create-review handler can read its selected images and dismiss it.
     */
    private var mBottomSheetPdpWriteReview: BottomSheetPdpWriteReview? = null
    /**
     * The most recent listing response, replaced with each page. Its bottomline totals decide when
     * paging stops, and a value kept here lets a recreated view skip the initial request.
     */
    private var mYotpoReviewListingResponse: YotpoReviewListingResponse? = null
    private lateinit var _binding: FragmentFpcPdpBinding
    private val binding get() = _binding

    private val args: ReviewRatingListingFragmentArgs by navArgs()
    private val link: String by lazy { args.link }
    private val masterId: String by lazy { args.masterId }
    private val title: String by lazy { args.title }
    private val image: String by lazy { args.image }
    private val price: String by lazy { args.price }
    private val percentOff: String by lazy { args.percentOff }
    private val shareLink: String by lazy { args.shareLink }    // Share Link for Share Icon.
    private val avgRating: Float by lazy { args.avgRating }

    /**
     * Rows in display order: one REVIEW_RATING_BOTTOMLINE row, added only when the list is empty,
     * followed by the review rows of every page loaded so far. It is a fragment field, so it
     * outlives the view.
     */
    private val pdpPageData = ArrayList<ReviewRatingPageDataItem>()
    /**
     * REQUEST_CODE_IMAGE launches the gallery picker. CAMERA_REQUEST_CODE serves both the
     * permission request and the camera activity result.
     */
    private val REQUEST_CODE_IMAGE = 101
    private val CAMERA_REQUEST_CODE = 102
    /**
     * Set by startCameraToCaptureImage before the camera starts, then read back in
     * onActivityResult to find the photo that was written.
     */
    var cameraImageFile: File? = null
    var fileUrl: Uri? = null
    var imageSelectionCount = 0

    /**
     * A new page is requested once the last visible row is within this many positions of the end
     * of the list.
     */
    private var visibleThreshold = 3
    /**
     * Set when a page request goes out and cleared when a listing response arrives, so one request
     * covers many scroll events.
     */
    private var isLoadingMoreData = false
    private var isImageUploadApiCalling = false
    /**
     * Holds "video", "any", "image" or another value from the media button, and
     * dialogSelectGalleryClicked turns it into the picker's settings.
     */
    private var selectedMediaTypeForReview = ""
    /**
     * Taken from the create_review response. Image processing starts only when this holds a value.
     */
    private var imageUploadToken = ""

    /**
     * Both values are decrypted in onCreateView. yotpoKey goes with the listing and create calls,
     * and yotpoUtoken goes with image processing.
     */
    var yotpoKey = ""
    var yotpoUtoken = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentFpcPdpBinding.inflate(inflater, container, false).apply {
            _binding = this
            (activity as MainActivity).setRemoveTopMarginToBottomMenu(true)

            // Keeps a response already held from an earlier view, and otherwise reads a parcelable
            // from the arguments under the response class's simple name.
            mYotpoReviewListingResponse = mYotpoReviewListingResponse ?: arguments?.getParcelable<YotpoReviewListingResponse>(YotpoReviewListingResponse::class.java.simpleName)
            // The analytics instance must exist first because it is passed into each decryption
            // call below.
            firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
            // The preference holds ciphertext, and the literal is used only when nothing is
            // stored. CryptLib turns it into the key used by the review requests.
            val yotpoKeyEnc = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CONFIG_KEY_YOTPO_KEY, "RQNHmHZ2QUJv5NsoakR97csGCGC9MRQ1WLBhoLIW8EwTx/5S07ad6xVk0xudYdf8dMFK6b5lSrPL1mYgITHDpg==", context) as String
            yotpoKey = CryptLib.decryptCipherTextWithRandomIV(yotpoKeyEnc, firebaseAnalytic)

            val yotpoUtokenEnc = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CONFIG_KEY_YOTPO_UTOKEN, "e3u4qePPnCoG3z/MXjVI1AnQbckqRgW61IVWx9KzojNRKaEZciR3wruB4q5wxmdhoL8HIR4+whzRQZKZspd+mQ==",context) as String
            yotpoUtoken = CryptLib.decryptCipherTextWithRandomIV(yotpoUtokenEnc, firebaseAnalytic)

            return root
        }
    }

    /**
     * View models and the adapter are created before any branch runs, because loadInitialApis
     * needs reviewRatingViewModel and updateReviewList needs reviewRatingAdapter. The three
     * branches are: rows already held, no response at all, or a response passed in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViewModels()
        setupRecyclerView()
        showShimmer()

        if (pdpPageData.isNotEmpty()) {
            // A recreated view shows the rows already loaded.
            hideShimmer()
            reviewRatingAdapter.updateData(pdpPageData)
        } else if (mYotpoReviewListingResponse == null) {
            // The first load asks for page 1 sorted by "date", and -1 means no star filter.
            loadInitialApis(1, "date", -1)
        } else {
            // A passed-in response counts as page 1, so seeding the state here makes the scroll
            // listener ask for page 2 next.
            if (mReviewRatingStateData == null) mReviewRatingStateData = ReviewRatingStateData(
                sortBy = "date", pageNo = 1, selectedRatingFilter = -1
            )
            hideShimmer()
            updateReviewList()
            isLoadingMoreData = false
        }

        setPageHeader()
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).activityBinding.mainAppbar.visibility = View.VISIBLE
        (activity as MainActivity).initToolBar()

        // The toolbar belongs to the activity and is shared with other screens, so it is set up
        // again on every resume, and the click listeners below are rebound each time.
        setInitialUiSetup()
    }

    private fun setInitialUiSetup() {
        setMenuenable(false)
        setHeaderTitle("")
        showLogo(false)
        showMenu(false)
        setBackenable(true)
        setCloseenable(false)

        (activity as MainActivity).setPdpHeaderMainVisibility(true)

        (activity as MainActivity).activityBinding.toolbarMain.ivWishlist.setOnClickListener {
            // link is used as the sku. An empty link makes the wishlist tap do nothing.
            val sku = link.takeIf { !it.isNullOrEmpty() }
            sku?.let { callProductLikeListApi(it) }
        }

        (activity as MainActivity).activityBinding.toolbarMain.ivShare.setOnClickListener {
            // Sends shareLink as plain text through a chooser. Any exception from starting it is
            // ignored.
            try {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                sharingIntent.type = "text/plain"
                startActivity(Intent.createChooser(sharingIntent, "Share"))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * An empty stored user id sends the user to login. With no network nothing happens and no
     * message is shown. The result comes back in update() as LikeListPostResponse.
     */
    private fun callProductLikeListApi(skuId: String) {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (userId == "") {
            findNavController().navigate(R.id.loginFragment)
        } else {
            if (Network.isNetworkAvailable(requireContext())) {
                Constants.instance?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                productDetailViewModel.likeProduct(skuId)
            }
        }
    }

    private fun setPageHeader() {
        (activity as MainActivity).setPdpToolbarHeaderData(title, avgRating, price, percentOff)
        (activity as MainActivity).setPdpHeaderTitleVisibility(true)
    }

    /**
     * Each tap on the write-review button builds a new sheet and replaces
     * mBottomSheetPdpWriteReview. The fragment is passed in both listener slots of the submit
     * data.
     */
    private fun setupRecyclerView() {
        binding.btWriteReview.setOnClickListener {
            val data = BottomSheetPdpWriteReview.PDPReviewSubmitData(
                link,
                title,
                image,
                this,
                this
            )
            mBottomSheetPdpWriteReview = BottomSheetPdpWriteReview(requireContext())
            mBottomSheetPdpWriteReview?.show(data)
        }

        // The fragment is given twice, once for each listener the adapter takes, and it receives
        // the item and summary clicks.
        reviewRatingAdapter = ReviewRatingListPageDataAdapter(requireContext(), this, this)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.rvHomeList.layoutManager = linearLayoutManager
        binding.rvHomeList.adapter = reviewRatingAdapter

        // The listener does two jobs on every scroll: it tells the activity whether the top of the
        // summary row is showing, and it starts the next page near the end of the list.
        binding.rvHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Check first item top boundary
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                // Only when position 0 is visible is the marker view inside the summary row
                // checked. The activity gets 0 while that marker is on screen and 1 in every other
                // case.
                if (firstVisibleItem == 0) {
                    val view = (recyclerView.adapter as ReviewRatingListPageDataAdapter).mListitemPdpListitemReviewInfoBottomlineBinding?.mListItemPdp?.binding?.viewTopItem
                    val isVisible = isViewOnScreen(view)
                    if (isVisible) {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(0)
                    } else {
                        (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                    }
                } else {
                    (activity as MainActivity).changeSiteWideYAxisCoordinate(1)
                }

                // Get LayoutManager and item positions
                val layoutManagerForTot = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManagerForTot.itemCount
                val lastVisibleItem = layoutManagerForTot.findLastVisibleItemPosition()

                // Total number of reviews for the selected rating filter
                val totalReviewCount = mYotpoReviewListingResponse?.response?.bottomline?.star_distribution
                // The total matches the active filter. For example, with filter 4 and
                // star_distribution `4` = 12 the total is 12, and with -1 it is bottomline
                // total_review. A missing value counts as 0, which stops paging.
                val totalReview = when (mReviewRatingStateData?.selectedRatingFilter) {
                    1 -> totalReviewCount?.`1` ?: 0
                    2 -> totalReviewCount?.`2` ?: 0
                    3 -> totalReviewCount?.`3` ?: 0
                    4 -> totalReviewCount?.`4` ?: 0
                    5 -> totalReviewCount?.`5` ?: 0
                    else -> mYotpoReviewListingResponse?.response?.bottomline?.total_review ?: 0
                }

                // Check if we need to load more
                if (!isLoadingMoreData &&
                    totalItemCount <= (lastVisibleItem + visibleThreshold) &&
                    totalItemCount - 1 < totalReview
                ) {

                    // Increase page number
                    val nextPage = (mReviewRatingStateData?.pageNo ?: 0) + 1
                    // Reached only when no page is in flight, the last visible row is within
                    // visibleThreshold of the end, and the review rows shown (the item count minus
                    // the summary row) are fewer than the total. For example, 11 items with last
                    // visible 8 gives 11 <= 11 and 10 < 12, so page 2 is requested.
                    val sortBy = mReviewRatingStateData?.sortBy ?: "date"

                    val selectedRatingFilter = mReviewRatingStateData?.selectedRatingFilter ?: -1
                    // loadInitialApis records the new page number into state before fetching.
                    // isLoadingMoreData is set right after and cleared only when update() receives
                    // the listing.
                    loadInitialApis(nextPage, sortBy, selectedRatingFilter)

                    // Change state to prevent repeated triggering
                    isLoadingMoreData = true
                }
            }
        })
    }

    /**
     * getGlobalVisibleRect is false when the view is fully clipped or off screen, and a null view
     * also counts as not visible.
     */
    private fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        val bounds = Rect()
        return view.getGlobalVisibleRect(bounds) // Returns true if at least part is on screen
    }

    /**
     * Saves the requested page, sort and filter into mReviewRatingStateData, creating it if
     * needed, so later pages and the sort and filter sheets start from the same values. The fetch
     * itself is asynchronous, and its result arrives in update().
     */
    private fun loadInitialApis(pageNo: Int, sortBy: String, selectedRatingFilter: Int) {
        mReviewRatingStateData?.let {
            it.pageNo = pageNo
            it.sortBy = sortBy
            it.selectedRatingFilter = selectedRatingFilter
        } ?: run {
            mReviewRatingStateData = ReviewRatingStateData()
            mReviewRatingStateData?.pageNo = pageNo
            mReviewRatingStateData?.sortBy = sortBy
            mReviewRatingStateData?.selectedRatingFilter = selectedRatingFilter
        }
        reviewRatingViewModel.fetchYotpoReviewList(
            masterId, page = pageNo, sortBy = sortBy, selectedRatingFilter, yotpoKey
        )
    }

    /**
     * New view-model instances are built on every view creation, and the fragment registers as an
     * observer of each one.
     */
    private fun initializeViewModels() {
        reviewRatingViewModel = ReviewRatingsViewModel(context)
        productDetailViewModel = ProductDetailViewModel(context)
        reviewRatingViewModel.addObserver(this@ReviewRatingListingFragment)
        productDetailViewModel.addObserver(this@ReviewRatingListingFragment)
    }

    /**
     * While loading, both review call-to-action areas and the list are hidden behind the shimmer.
     * hideShimmer is the exact reverse.
     */
    private fun showShimmer() {
        binding.clAddReviewRating.visibility = View.GONE
        binding.clBottomCTA.visibility = View.GONE
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.rvHomeList.visibility = View.GONE
    }

    private fun hideShimmer() {
        binding.clBottomCTA.visibility = View.VISIBLE
        binding.clAddReviewRating.visibility = View.VISIBLE
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.rvHomeList.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Responses are ignored once the fragment is detached. checkInvalidPasswordAndRedirectToLogin
     * can consume a response before it is dispatched.
     */
    override fun update(o: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            if (checkInvalidPasswordAndRedirectToLogin(response)) return

            when (response) {
                is YotpoReviewListingResponse -> {
                    hideShimmer()
                    // The new page is appended to the rows by updateReviewList, and only after
                    // that is the paging guard released.
                    mYotpoReviewListingResponse = response
                    updateReviewList()
                    isLoadingMoreData = false
                }

                is LikeListPostResponse -> handleProductLikeListResponse(response)
                is YotpoReviewVoteUpDown -> handleProductLikeListResponse(response)
                is ProductReviewCreateResponseYotpo -> handleProductReviewCreateResponse(response)
                is UploadImagesResponse -> {
                    // Third step of submission. With a token and returned file names, the server
                    // is asked to process the images using yotpoUtoken. Otherwise the progress
                    // dialog is closed, and the sheet stays open with no message.
                    if (imageUploadToken != "") {
                        val fileNames = response.reviewImage
                        if (!fileNames.isNullOrEmpty()) {
                            reviewRatingViewModel.processReviewImagesYotpo(
                                imageUploadToken,
                                response.reviewImage,
                                yotpoUtoken
                            )
                        } else {
                            Constants.instance?.cancelProgressDialog()
                        }
                    } else {
                        Constants.instance?.cancelProgressDialog()
                    }
                }
            }
        }
    }

    /**
     * create_review saves the image token, then either finishes at once when no media was selected
     * or uploads the selected files. image_process closes the flow with the thank-you snackbar and
     * dismisses the sheet.
     */
    private fun handleProductReviewCreateResponse(response: ProductReviewCreateResponseYotpo) {
        if (response.response_type == "create_review") {
            response.image_upload_token?.let {
                imageUploadToken = it
            }
            // No sheet, or a sheet with no selected media, means the review is complete after the
            // first step.
            if (mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing() == null || mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing()
                    ?.isEmpty() == true
            ) {
                Constants.instance?.cancelProgressDialog()
                showCustomSnackBarMessage(
                    getString(R.string.thanks_for_your_r),
                    R.drawable.success_review_submit, this, binding.toastAnchorView
                )
                mBottomSheetPdpWriteReview?.dismiss()
                return
            }

            isImageUploadApiCalling = true
            val imageFilePathList = mBottomSheetPdpWriteReview?.fetchSelectedImagesAsListing()

            // The upload result comes back through update() as UploadImagesResponse, which starts
            // processing with the saved token.
            val body = UploadImagesRequestModel(images = imageFilePathList!!)
            reviewRatingViewModel.uploadImages(body)
        } else if (response.response_type == "image_process") {
            Constants.instance?.cancelProgressDialog()
            showCustomSnackBarMessage(
                getString(R.string.thanks_for_your_r),
                R.drawable.success_review_submit, this, binding.toastAnchorView
            )
            mBottomSheetPdpWriteReview?.dismiss()
        }
    }

    /**
     * Applies a vote only when the status code is 200. The response carries no review id, so the
     * target row is found with the id and direction saved by onReviewLikeDislike.
     */
    private fun handleProductLikeListResponse(likeListResponse: YotpoReviewVoteUpDown) {
        Constants.instance?.cancelProgressDialog()
        if (likeListResponse?.status?.code != null && likeListResponse?.status?.code == 200) {
            mReviewRatingStateData?.run {
                val newPdpPageDataDataItems =
                    pdpPageData.filter { pdpPageData -> pdpPageData.mYotpoReview?.id == selectedReviewVoteUpDownId?.toInt() }
                val currentPdpPageDataDataItemFirstItem = newPdpPageDataDataItems.firstOrNull()
                try {
                    currentPdpPageDataDataItemFirstItem?.mYotpoReview?.let { updatedReviewRatingReviewItem ->
                        var v_up = updatedReviewRatingReviewItem.votes_up ?: 0
                        var v_down = updatedReviewRatingReviewItem.votes_down ?: 0
                        // An up vote adds one to votes_up and takes one from votes_down if this
                        // user had voted down. For example, up 3 and down 2 with a prior down vote
                        // become 4 and 1. A down vote mirrors this, and a null direction changes
                        // no counts.
                        when (mReviewRatingStateData?.selectedReviewVoteUpDownType) {
                            true -> {
                                v_up += 1
                                if (updatedReviewRatingReviewItem.isVoteDownByMe == true) v_down -= 1
                            }

                            false -> {
                                v_down += 1
                                if (updatedReviewRatingReviewItem.isVoteUpByMe == true) v_up -= 1
                            }

                            else -> {
                            }
                        }
                        updatedReviewRatingReviewItem.votes_up = v_up
                        updatedReviewRatingReviewItem.votes_down = v_down
                        updatedReviewRatingReviewItem.isVoteUpByMe = (selectedReviewVoteUpDownType == true)
                        updatedReviewRatingReviewItem.isVoteDownByMe = (selectedReviewVoteUpDownType == false)
                    }

                } catch (e: Exception) {
                }

                // Runs outside the try, so the user's vote flags are set even if the count update
                // above threw.
                currentPdpPageDataDataItemFirstItem?.mYotpoReview?.let { updatedReviewRatingReviewItem ->
                    updatedReviewRatingReviewItem.isVoteUpByMe = (selectedReviewVoteUpDownType == true)
                    updatedReviewRatingReviewItem.isVoteDownByMe = (selectedReviewVoteUpDownType == false)
                }
                // The whole row list is handed to the adapter again so the changed counts are
                // drawn.
                reviewRatingAdapter.updateData(pdpPageData)
            }
        }
    }

    /**
     * A false status only closes the progress dialog, and a true status shows the like-list
     * snackbar.
     */
    private fun handleProductLikeListResponse(likeListResponse: LikeListPostResponse) {
        Constants.instance?.cancelProgressDialog()
        if (likeListResponse.status) {
            val strMsg = getString(R.string.item_added_to_likelist)
            val imgRes = R.drawable.iv_wishlist_icon
            showCustomSnackBarMessage(strMsg, imgRes, this@ReviewRatingListingFragment, binding.toastAnchorView)
        }
    }

    /**
     * Always appends and never replaces, so callers that start over clear pdpPageData first.
     * filteredReviewCount is the star_distribution count for filter 1 to 5 and null when no filter
     * is set.
     */
    private fun updateReviewList() {
        mYotpoReviewListingResponse?.let {
            val starDistribution = it.response?.bottomline?.star_distribution
            val totalreview = when (mReviewRatingStateData?.selectedRatingFilter) {
                1 -> starDistribution?.`1`
                2 -> starDistribution?.`2`
                3 -> starDistribution?.`3`
                4 -> starDistribution?.`4`
                5 -> starDistribution?.`5`
                else -> null
            }
            if (pdpPageData.isEmpty()) {
                pdpPageData.add(
                    ReviewRatingPageDataItem(
                        pageDataType = ReviewRatingPageDataType.REVIEW_RATING_BOTTOMLINE,
                        mYotpoReview = null,
                        mYotpoReviewItemBottomline = it.response?.bottomline,
                        viewPortSpaceWidth = null,
                        title = title,
                        image = image,
                        appliedRatingFilter = mReviewRatingStateData?.selectedRatingFilter ?: -1,
                        filteredReviewCount = totalreview
                    )
                )
            }
            // Each review of the current page becomes one REVIEW_RATING_SECTION row after the rows
            // already loaded.
            it.response?.reviews?.forEach { item ->
                pdpPageData.add(
                    ReviewRatingPageDataItem(
                        pageDataType = ReviewRatingPageDataType.REVIEW_RATING_SECTION,
                        mYotpoReview = item
                    )
                )
            }
            reviewRatingAdapter.updateData(pdpPageData)
        }
    }

    /**
     * The target id and direction are stored before the request because the vote response does not
     * identify the review. When offline, any pending vote is cleared and no request or message
     * follows.
     */
    override fun onReviewLikeDislike(reviewId: String, isLike: Boolean) {
        val isConnected = Network.isNetworkAvailable(requireContext())
        if (isConnected) {
            // Creating the state with all nulls leaves pageNo null, so the scroll listener's next
            // page becomes 0 + 1.
            mReviewRatingStateData =
                mReviewRatingStateData ?: ReviewRatingStateData(null, null, null, null, null)
            mReviewRatingStateData?.selectedReviewVoteUpDownId = reviewId
            mReviewRatingStateData?.selectedReviewVoteUpDownType = isLike
            Constants.instance?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )
            reviewRatingViewModel.reviewLikeDislike(reviewId, isLike)
        } else {
            mReviewRatingStateData?.let {
                it.selectedReviewVoteUpDownId = null
                it.selectedReviewVoteUpDownType = null
            }
        }
    }

    /**
     * Both sheets open with the current choice preselected, using the same defaults as the first
     * load when no state exists yet.
     */
    override fun onSortingClick() {
        val sortingBottomSheet = BottomSheetPdpReviewSorting(requireContext())
        sortingBottomSheet.show(
            mReviewRatingStateData?.sortBy ?: "date", this@ReviewRatingListingFragment
        )
    }

    override fun onRatingFilterClick() {
        val filterBottomSheet = BottomSheetPdpReviewFilter(requireContext())
        filterBottomSheet.show(
            mReviewRatingStateData?.selectedRatingFilter ?: -1, this@ReviewRatingListingFragment
        )
    }

    /**
     * Clearing the rows means the next listing adds a fresh summary row, and the load restarts at
     * page 1 with date sort and no filter.
     */
    override fun onResetFilter() {
        pdpPageData.clear()
        reviewRatingAdapter.updateData(pdpPageData)
        showShimmer()
        loadInitialApis(1, "date", -1)
    }

    /**
     * Handles picker and camera results together. Picked media is checked first whatever the
     * request code, and the camera branch runs only when the picker returned nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val image = ImagePicker.getImages(data)
        var validationErrorMsg = ""

        if (!image.isNullOrEmpty()) { // Check if image list is not null or empty
            var mProductReviewImages = ArrayList<ProductReviewImage>()
            for (img in image) {
                if (ImagePickerUtils.isVideoFormat(img)) {
                    LogDebugUtils.logDebug("MediaType=", "Video")
                    val selectedVideo = File(img.path)
                    // Reject videos larger than 10MB
                    if (selectedVideo.exists() && selectedVideo.length() > 10485760) {
                        validationErrorMsg = "File size should be maximum 10MB"
                    }
                }
                if (validationErrorMsg == "") {
                    mProductReviewImages.add(ProductReviewImage(img.path, 1))
                }
            }
            if (validationErrorMsg != "") {
                showCustomToastMessageUI("error", validationErrorMsg)
            } else {
                mBottomSheetPdpWriteReview?.setImagesOnUI(mProductReviewImages)
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK && fileUrl != null) {
            var mProductReviewImages = ArrayList<ProductReviewImage>()
            mProductReviewImages.add(ProductReviewImage(cameraImageFile?.path, 1))
            mBottomSheetPdpWriteReview?.setImagesOnUI(mProductReviewImages)
            LogDebugUtils.logDebug("Capter from camera", " 1111")
        }
    }


    /**
     * Only "error" shows a toast, and any other type shows nothing.
     */
    fun showCustomToastMessageUI(toastType: String, message: String) {
        when (toastType) {
            "error" -> {
                showCustomToastMessage(
                    message,
                    ContextCompat.getColor(requireContext(), R.color.red_color),
                    ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    requireContext()
                )
            }
        }
    }

    /**
     * A new sort keeps the current star filter, and a new filter keeps the current sort. Both
     * clear the rows and restart from page 1 behind the shimmer.
     */
    override fun onApplyReviewRatingSortingClick(selectedSortBy: String) {
        pdpPageData.clear()
        reviewRatingAdapter.updateData(pdpPageData)
        showShimmer()
        loadInitialApis(
            1, selectedSortBy, mReviewRatingStateData?.selectedRatingFilter ?: -1
        )
    }

    override fun onApplyReviewRatingFilterClick(selectedFilters: Int) {
        pdpPageData.clear()
        reviewRatingAdapter.updateData(pdpPageData)
        showShimmer()
        loadInitialApis(
            1, mReviewRatingStateData?.sortBy ?: "date", selectedFilters
        )
    }

    /**
     * Video, and any device on API 33 or higher, goes straight to the gallery. Otherwise the user
     * first chooses between camera and gallery.
     */
    override fun onAddMediaButtonClick(mediaType: String) {
        selectedMediaTypeForReview = mediaType
        if (mediaType == "video" || Build.VERSION.SDK_INT >= 33) {
            dialogSelectGalleryClicked()
        } else {
            ImagePickerSelectionDialog.showImageSelectionDialog(
                context, this@ReviewRatingListingFragment
            )
        }
    }

    /**
     * "video" allows up to 5 items including videos, "any" allows up to 5 images only, and "image"
     * or any other value allows a single image.
     */
    override fun dialogSelectGalleryClicked() {
        try {
            val isMultiple: Boolean
            val isVideoSelectionEnabled: Boolean
            if (selectedMediaTypeForReview == "video") {
                isMultiple = true;isVideoSelectionEnabled = true
            } else if (selectedMediaTypeForReview == "any") {
                isMultiple = true;isVideoSelectionEnabled = false
            } else if (selectedMediaTypeForReview == "image") {
                isMultiple = false;isVideoSelectionEnabled = false
            } else {
                isMultiple = false;isVideoSelectionEnabled = false
            } // default setting

            // Some properties are assigned twice, and the later assignment is the one used; for
            // example the folder title ends up as "Select an album".
            val config = ImagePickerConfig {
                theme = R.style.ImagePickerTheme
                doneButtonText = "DONE" // Custom done button text
                showDoneButtonAlways = true // Show done button always
                statusBarColor = "#38BEB5" // Custom color
                toolbarColor = "#32FF00" // Custom color
                toolbarTextColor = "#123451" // Custom color
                toolbarIconColor = R.color.color_gray // Custom icon color
                toolbarDoneButtonText = "DONE" // Custom done button text

                arrowColor =
                    ContextCompat.getColor(requireContext(), R.color.color_white) // Custom arrow color
                folderTitle = "Folders" // Folder title
                imageTitle = "Tap to select images" // Image selection title
                doneButtonText = "DONE" // Done button text
                limit = if (isMultiple) 5 else 1 // Limit the number of images
                isFolderMode = true // Enable folder mode
                isShowCamera = false // Hide camera button
                isMultipleMode = isMultiple // Enable multiple image selection
                isVideoSelectionAllowed = isVideoSelectionEnabled
                isExcludeVideos = !isVideoSelectionEnabled // false for video selection and true for only images
                folderTitle = "Select an album" // Custom folder title
                imageTitle = if (isMultiple) "Select up to 5 images" else "Select an image" // Custom image title
                savePath =
                    ImagePickerSavePath("Camera") // Custom path to use when saving file
            }

            // The picked media returns in onActivityResult under REQUEST_CODE_IMAGE.
            startActivityForResult(createImagePickerIntent(requireContext(), config), REQUEST_CODE_IMAGE)

        } catch (e: Exception) {
            // A failure to open the picker is sent to updateLogData with a step and journey name.
            // Errors while logging are ignored.
            try {
                val error_log_obj: JsonObject = JsonObject()
                error_log_obj.addProperty("step", LOG_STEP_NAME.ADDREVIEWRATINGREVIEW.stepName)
                error_log_obj.addProperty("journey", "ERROR_TO_OPEN_GALLARY")
                error_log_obj.addProperty("error", e.message.toString())
                updateLogData(
                    error_log_obj
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun dialogSelectCameraClicked() {
        checkCameraPermission()
    }

    /**
     * Asks for storage and camera permissions under CAMERA_REQUEST_CODE. When they are already
     * granted, or on versions before runtime permissions, the camera starts at once; otherwise
     * onRequestPermissionsResult continues the flow.
     */
    private fun checkCameraPermission() {
        PermissionUtils.getInstance().needPermission(this@ReviewRatingListingFragment, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        ), CAMERA_REQUEST_CODE, arrayOf(
            "Write External Storage", "Camera"
        ), object : PermissionErrorListener {
            override fun isAlreadyGranted() {
                startCameraToCaptureImage()
            }

            override fun BeforeMarshmallow() {
                startCameraToCaptureImage()
            }

            override fun onError(errorMessage: String) {
                if (errorMessage != null && errorMessage.isNotEmpty()) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * If the camera permission is still missing after the request, nothing happens and no message
     * is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the missing permissions are asked for, so the camera's state is read, not the results.
        if (requestCode == CAMERA_REQUEST_CODE && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCameraToCaptureImage()
        }
    }

    private fun startCameraToCaptureImage() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try { // Create the File where the photo should go
            // The photo goes to the app's own external pictures folder under a name made from the
            // current time in milliseconds.
            cameraImageFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString() + ".png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUrl = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", cameraImageFile!!)
            } else {
                fileUrl = Uri.fromFile(cameraImageFile)
            }
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl)
            startActivityForResult(pictureIntent, CAMERA_REQUEST_CODE)
        } catch (exeption: Exception) {
            try {
                val error_log_obj: JsonObject = JsonObject()
                error_log_obj.addProperty("step", LOG_STEP_NAME.ADDREVIEWRATINGREVIEW.stepName)
                error_log_obj.addProperty("journey", "ADD_REVIEW_IMAGE_CAPTURE_ERROR")
                error_log_obj.addProperty("error", exeption.message.toString())
                // A capture failure is logged with its own journey name, and errors while logging
                // are ignored.
                updateLogData(
                    error_log_obj
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * With no network the submission is dropped silently. The progress dialog shown here stays up
     * through the create, upload and process steps until one of the final branches closes it.
     */
    override fun onReviewSubmit(
        productSku: String,
        rating: String,
        reviewTitle: String,
        reviewBody: String,
        productTitle: String,
        productImageUrl: String,
        productUrl: String,
        userFullName: String?,
        userEmail: String?
    ) {
        if (Network.isNetworkAvailable(requireContext())) {
            Constants.instance?.showProgressDialog(
                requireActivity(),
                resources.getString(R.string.progressmsg)
            )

            // The result arrives in update() as ProductReviewCreateResponseYotpo and goes to
            // handleProductReviewCreateResponse.
            reviewRatingViewModel.createReviewRatingForYotpo(
                productSku = productSku,
                rating = rating,
                reviewTitle = reviewTitle,
                reviewBody = reviewBody,
                productTitle = productTitle,
                productImageUrl = productImageUrl,
                productUrl = productUrl,
                userFullName = userFullName,
                userEmail = userEmail,
                yotpoKey
            )
        }
    }

    override fun onViewAllReviews() {
    }

    override fun onToastItemClick(message: String) {
    }

    /**
     * The list fields are written by loadInitialApis and read by paging and the sheets. The vote
     * fields are written by onReviewLikeDislike and read when the vote response arrives. Every
     * field is nullable, and readers fall back to "date", 0 or -1.
     */
    data class ReviewRatingStateData(

        // For main list
        var sortBy: String? = null, // First Time: Called once sortBy = "date"
        var pageNo: Int? = null, // FirstTime: Called once pageNo = 1
        var selectedRatingFilter: Int? = null, //Optional: -1 or 1/2/3/4/5

        // For review rating like dislike list
        var selectedReviewVoteUpDownId: String? = null,
        var selectedReviewVoteUpDownType: Boolean? = null // true is Like and false is dislike
    )

}
