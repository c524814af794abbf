package com.dorleza.ui.fragments.pdp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.createImagePickerIntent
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentFpcPdpBinding
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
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
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.Network
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.garviro.tryon.PermissionErrorListener
import com.garviro.tryon.PermissionUtils
import java.io.File
import java.util.Observer

class ProductDetailsNewFragment : BaseFragment(), Observer,
    CustomViewPdpHeaderDetails.PdpProductHeaderClickListener,
    CustomViewPdpWarrantyDetails.WarrantySectionListener,
    CustomViewPdpSizeVariantItem.PdpSizeVariantClickListener,
    CustomViewPdpListItemReview.PdpListItemReviewClickListener,
    CustomViewPdpReviewSection.PdpReviewSectionClickListener,
    CustomViewPdpJoinPlus.PdpTJCJoinPlusListener , CustomViewPdpColorVariantItem.PdpColorVariationClickListener,
    CustomViewPdpPackagingBox.PdpJewellaryPackagingBoxListener, CustomViewPdpProductBundle.ProductBundleClickListener,
    PdpProductImageAdapter.PdpProductImageClickListener,
    ProductSliderOptionListAdapter.ProductSliderOptionClickListener  , CustomViewPdpVariantDetails.PdpVariantDetailsListener,
    ProductRelatedSearchListAdapter.ProductRelatedSearchClickListener, BaseFragment.CustomToastItemClickListener,
    BottomSheetMiniPdpView.MiniPdpViewClickListener,
    BottomSheetPdpViewSimilarSlider.BottomSheetPpdViewSimilarSliderListener,
    BottomSheetPreCart.BottomSheetPrecartSliderListener, BottomSheetPdpWarrantyDetails.BottomSheetWarrantyClickListener ,
    CustomViewPdpProductHighlight.ChangeProductContentListener, BottomSheetMiniJewellaryBoxProductDetailsView.MiniPdpJewellaryBoxViewClickListener, CustomViewPdpBuyMorePayLesss.BuyMorePayLessClickListener ,
    CustomViewPdpProductDetails.ChangeProductContentDetailsListener, CustomViewPdpStoneDiamondDetails.ChangeProductStoneDiamondListener , CustomViewPdpEbc.EBCClickListener ,
    CustomViewContentSlotProductSliderOptions.ProductSliderClickListener, CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener, ImagePickerSelectionDialog.DialogClickListener ,  BottomSheetPdpWriteReview.ReviewRatingSubmitListener
    {

    lateinit var _binding: FragmentFpcPdpBinding
    private var mBottomSheetPdpWriteReview : BottomSheetPdpWriteReview? = null
    private lateinit var reviewRatingViewModel: ReviewRatingsViewModel
    internal val pdpPageData = ArrayList<PdpPageDataItem>()
    private var cameraImageFile: File? = null
    private var fileUrl: Uri? = null
    private val REQUEST_CODE_IMAGE = 0
    private val CAMERA_REQUEST_CODE = 0
    private var selectedMediaTypeForReview : String? = null
    private var yotpoKey : String? = null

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
            // Only the first Buy More Pay Less item in the page data is updated.
            var pdpDataItem = pdpPageData.find {
                (it.getPageDataType() == PdpPageDataType.PDP_PRODUCT_BUY_MORE_PAY_LESS)
            }
            if (pdpDataItem != null) {

                var mBMPLData = pdpDataItem.getMBuyMorePayLessData()
                var mProductInfo = mBMPLData?.getMProductInfo()


                // The loops only keep the positions in range: with 3 discount items, parent 1 and
                // child 2 update variant [2] of item [1], while parent 5 changes nothing.
                for (pos in  0 .. (mProductInfo?.getBuyMorePayLess()?.size?:0)-1)
                {
                    if (parentDiscountItemPosition == pos) {
                        val mdataVariantList = mProductInfo?.getBuyMorePayLess()!!.get(parentDiscountItemPosition)
                            ?.getBmplVariantDataList()
                        if (mdataVariantList != null)
                        {
                            for(i in 0..mdataVariantList.size-1)
                            {
                                if (childColorSizeListItemPosition == i) {
                                    val mSelectedItem = mProductInfo?.getBuyMorePayLess()!!.get(parentDiscountItemPosition)
                                        ?.getBmplVariantDataList()!![childColorSizeListItemPosition]

                                    // A negative spinner position keeps the current colour; the
                                    // size below follows the same rule.
                                    if (selectedColorSpinnerPosition >= 0) {
                                        mSelectedItem.setSelectedColorItemPosition(selectedColorSpinnerPosition)
                                    }
                                    if (selectedSizeSpinerPosition >= 0) {
                                        mSelectedItem.setSelectedSizeItemPosition(selectedSizeSpinerPosition)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onChangeExpendCollepseStateProductDetails(openCloseState: String?) {
        /*
           * This method is perform for user click the product detailes then prodct detials ge set open/close state
           */
        var contentDetailsItem = pdpPageData.find {
            (it.getPageDataType() == PdpPageDataType.PDP_CONTENT_DETAILS)
        }
        // Only the stored state changes, so the state survives when the item is rebound while
        // scrolling.
        contentDetailsItem?.getMPdpContentDetailsData()?.setProductDetailsOpenState(openCloseState)
    }

    override fun onChangeExpendCollepseStateProductStoneDiamond(
        openCloseState: String?,
        type: String
    ) {
        /*
           * This method is perform for user click the stone details accordian then prodct detials ge set open/close state
           */
        var contentDetailsItem = pdpPageData.find {
            (it.getPageDataType() == PdpPageDataType.PDP_CONTENT_DETAILS)
        }
        if (contentDetailsItem != null) {
            // Only "diamond" and "stone" are handled; any other type is ignored.
            if (type == "diamond") {
                contentDetailsItem.getMPdpContentDetailsData()?.setDiamondDetailsOpenState(openCloseState)
            }else if (type == "stone"){
                contentDetailsItem.getMPdpContentDetailsData()?.setStoneDetailsOpenState(openCloseState)
            }
        }

    }

    override fun onShowMoreShowLessEBC(openCloseState: String) {
        /*
       * This method is perform for when user clicked the show more in EBC component that time its scroll up
       */
        if (openCloseState == "collepse") {
            var pdpDataItem = pdpPageData.find {
                (it.getPageDataType() == PdpPageDataType.PDP_EBC)
            }
            if (pdpDataItem != null) {
                // The index in pdpPageData is used as the list position, so page data and adapter
                // items must stay in the same order.
                var position = pdpPageData.indexOf(pdpDataItem)
                _binding.rvHomeList.smoothScrollToPosition(position)
            }
        }
    }

    override fun onProductQtyChange(currentQty: Int) {
        _binding.tvQuantity.setText(currentQty.toString())
        setCurrentActiveQtyToDataSet()
        setEnableDisableBGColorForButton()
    }

    override fun onClickAddToBag(isLiveTVProduct: Boolean) {
        if (isLiveTVProduct)
        {
            redirectToLiveTVScreen()
        }else{
            // Clicking the bag button reuses its own handler, so this path and a direct tap behave
            // the same.
            _binding.btAddToBag.callOnClick()
        }
    }

    override fun onAddMediaButtonClick(mediaType: String) {
        selectedMediaTypeForReview = mediaType
        // Below API 33 and for anything but video, the user first picks camera or gallery in a
        // dialog; otherwise the gallery picker opens directly.
        if (mediaType != "video" && Build.VERSION.SDK_INT < 33) {
            ImagePickerSelectionDialog.showImageSelectionDialog(context, this)
        } else
        {
            dialogSelectGalleryClicked()
        }
    }

    // Picker results are checked first, whatever the request code; the camera branch is reached
    // only when no picker images came back.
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
                    // Once a video is over the limit, the error stays set, so no later item is
                    // added and the whole batch is rejected with one toast instead of a partial
                    // list.
                    if (file.exists()) {
                        // 10 MB upper limit for review videos
                        if (file.length() > 10485760)
                        {
                            error = "File size should be maximum 10MB"
                        }
                    }
                }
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
            // fileUrl is set only after a capture file and URI were built, so a stray OK result
            // with no capture in progress adds nothing.
            if (fileUrl != null) {
                var imageList : ArrayList<ProductReviewImage> = ArrayList()
                // The photo is read from cameraImageFile, the file the camera was told to write
                // to, because EXTRA_OUTPUT captures return no image data in the intent.
                imageList.add(ProductReviewImage(cameraImageFile?.path, 1))
                mBottomSheetPdpWriteReview?.setImagesOnUI(imageList)
                LogDebugUtils.logDebug("Capter from camera", " 1111")
            }
        }
    }

    override fun dialogSelectGalleryClicked() {
        try {
            var showCamera = false
            var isVideoSelectionRequired = false;
            // "video" allows only videos plus the camera, "any" allows the camera but images only,
            // and "image" allows gallery images alone; a null or other value falls back to no
            // camera and no video.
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
                    // Captured media is saved under a "Camera" folder inside the picker's save
                    // location.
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
            // The result arrives in onActivityResult, where ImagePicker.getImages reads the
            // selected items.
            startActivityForResult(intent, REQUEST_CODE_IMAGE)
        }catch (ex : Exception)
        {
            // Logging is best effort; a failure while reporting the error is swallowed so opening
            // the picker never crashes the screen.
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

    override fun dialogSelectCameraClicked() {
      checkCameraPermission()
    }


    private fun checkCameraPermission()
    {
        // Both permissions must be granted before capture; the labels array lines up with the
        // permissions array by index, and 102 is the request code for this prompt.
        PermissionUtils.getInstance().needPermission(this as Fragment, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA), 102, arrayOf("Write External Storage" , "Camera"), object :
            PermissionErrorListener {
            override fun isAlreadyGranted() {
                startCameraToCaptureImage()
            }

            // Before Marshmallow, permissions are granted at install time, so capture starts at
            // once.
            override fun BeforeMarshmallow() {
                startCameraToCaptureImage()
            }

            override fun onError(errorMessage: String) {
                // Empty messages are ignored so no blank toast appears.
                if(errorMessage != "" && !errorMessage.isNullOrEmpty()) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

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

            // The camera app writes the full image to this URI instead of returning a thumbnail.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl)
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
        }catch (ex : Exception)
        {
            // As with the gallery, a failure to build the file or start the camera is only logged.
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

    override fun onReviewSubmit(productSku: String, rating: String, reviewTitle : String,reviewBody: String, productTitle: String, productImageUrl : String, productUrl : String, userFullName : String?, userEmail : String?)
    {
        var isNetwork = Network.isNetworkAvailable(requireContext())
        // Without a network the review is not sent and no message is shown.
        if (isNetwork) {
            // The progress dialog is shown before the request starts.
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

}
