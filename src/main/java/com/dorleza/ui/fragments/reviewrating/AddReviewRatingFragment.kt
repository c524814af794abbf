/*
 * Collects a star rating, a title, a body and optional photos in a full-screen dialog, sends them
 * through ReviewRatingsViewModel and then moves to the thank-you screen. Arguments fill the
 * product header and the starting rating, and submit validates the input before calling one of two
 * create methods, chosen by MainActivity.isYotPoReviewsEnabled. Results come back through the
 * Observer update callback. On the createReviewRatingForYotpo path that callback chains
 * uploadImages, processReviewImagesYotpo and updateYotoRatingForOrders, and it reads
 * imageUploadToken and isImageUploadApiCalling to decide when it may navigate. Photos arrive in
 * onActivityResult, either from the image picker activity or from the camera writing into
 * cameraImageFile, and are handed to imageSelectionView.
 */
package com.dorleza.ui.fragments.reviewrating

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.ImagePickerSavePath
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.features.createImagePickerIntent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentAddReviewBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.reviewrating.UploadImagesRequestModel
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponse
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewCreateResponseYotpo
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.repository.model.responseModel.reviewrating.UpdateYotpoRatingResponse
import com.dorleza.repository.model.responseModel.reviewrating.UploadImagesResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.customview.ImageSelectionCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.reviewrating.ReviewRatingsViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.garviro.tryon.PermissionErrorListener
import com.garviro.tryon.PermissionUtils

import java.io.File
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Acts as the view model's Observer for API responses, as the listener for taps on the photo slot,
 * and as the click target of the gallery/camera choice dialog.
 */
class AddReviewRatingFragment : BaseDialogFragment(), Observer,
    ImageSelectionCustomView.ImageSelectionListener, ImagePickerSelectionDialog.DialogClickListener {

    private lateinit var binding: FragmentAddReviewBinding
    private lateinit var navController: NavController
    private var productName: String? = null
    private var productImage: String? = null
    private var productSku: String? = null
    /**
     * Parsed with toFloat in setUIData, so a value such as "4" shows four stars.
     */
    private var selectedRatings: String? = null
    /**
     * Read from the ORDER_ID argument; when null it is sent as an empty string to
     * updateYotoRatingForOrders.
     */
    private var orderId: String? = null
    /**
     * The first arrival at this destination only sets the flag; any later arrival dismisses the
     * dialog.
     */
    private var isViewCreated = false
    /**
     * The count reported by onSelectPhoto, used as the picker's limit in
     * dialogSelectGalleryClicked.
     */
    private var imageSelectionCount = 0
    private lateinit var viewModel: ReviewRatingsViewModel
    private val REQUEST_CODE_IMAGE = 101
    private val CAMERA_REQUEST_CODE = 102
    /**
     * The rating bar's float as text, so 4.0f becomes "4.0". It stays empty until the change
     * listener fires, which validation treats as no rating.
     */
    private var rating: String = ""
    /**
     * Set from a create_review response. While it is empty, an UploadImagesResponse skips image
     * processing and navigates instead.
     */
    private var imageUploadToken = ""
    /**
     * True from the start of an image upload until its response or an error arrives, so that an
     * UpdateYotpoRatingResponse does not leave the screen before the images are handled.
     */
    private var isImageUploadApiCalling =false
    /**
     * The file the camera writes into. onActivityResult checks fileUrl and then reads this file's
     * path.
     */
    var cameraImageFile: File? = null
    var fileUrl: Uri? = null
    /**
     * Filled in onCreateView by decrypting a stored config value, with a bundled cipher text as
     * the default.
     */
    var yotpoKey = ""
    var yotpoUtoken = ""
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    /**
     * Argument keys shared by newInstance, which writes the bundle, and handleArgument, which
     * reads it.
     */
    companion object {
        //Keys for argument
        const val PRODUCTNAME = "productName"
        const val PRODUCTIMAGE = "productImage"
        const val PRODUCTSKU = "productSku"
        const val SELECTED_RATINGS = "selectedRatings"
         const val ORDER_ID= "orderId"


        //Companion method to create new instance of AddReviewRatingFragment
        fun newInstance(
            productSku: String,
            productImage: String,
            productName: String,
            selectedRatings: String,

            ): AddReviewRatingFragment {
            val fragment = AddReviewRatingFragment()
            val bundle = Bundle()
            bundle.putString(PRODUCTIMAGE, productImage)
            bundle.putString(PRODUCTNAME, productName)
            bundle.putString(PRODUCTSKU, productSku)
            bundle.putString(SELECTED_RATINGS, selectedRatings)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The order matters: firebaseAnalytic must exist before the decrypt calls receive it, and
     * handleArgument must fill the fields before setUIData reads them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_review, container, false
        )
        navController = findNavController()
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Reads the config value from shared preferences, falling back to the built-in cipher
        // text; the next line decrypts whichever was returned.
        yotpoKey  =StoreSharedPrefData.getINSTANCE().getPref(ApiUtils.CONFIG_KEY_YOTPO_KEY,
            "RQNHmHZ2QUJv5NsoakR97csGCGC9MRQ1WLBhoLIW8EwTx/5S07ad6xVk0xudYdf8dMFK6b5lSrPL1mYgITHDpg==",context) as String
        yotpoKey = CryptLib.decryptCipherTextWithRandomIV(yotpoKey,firebaseAnalytic)
        yotpoUtoken = StoreSharedPrefData.getINSTANCE().getPref(ApiUtils.CONFIG_KEY_YOTPO_UTOKEN,
            "e3u4qePPnCoG3z/MXjVI1AnQbckqRgW61IVWx9KzojNRKaEZciR3wruB4q5wxmdhoL8HIR4+whzRQZKZspd+mQ==",context) as String
        yotpoUtoken = CryptLib.decryptCipherTextWithRandomIV(yotpoUtoken,firebaseAnalytic)
        // Both are reset so that each new view starts with no leftover token and no pending
        // upload.
        imageUploadToken = ""
        isImageUploadApiCalling = false

        viewModel = ReviewRatingsViewModel(requireContext())
        // Registered before any submit is possible, so every response from this view model reaches
        // update.
        viewModel.addObserver(this)
        handleArgument()
        setUplisteners()
        setUIData()
        return binding.root
    }


    private fun setUplisteners() {
        // Leaves without submitting anything.
        binding.imgBck.setOnClickListener() {
            dismiss()
        }

        // Only the rating value is kept, as a string, for validation and the create calls.
        binding.ratingBarView.setOnRatingChangeListener { _, ratingValue, _ ->
            rating = ratingValue.toString()
        }
        binding.imageSelectionView.setImageSelectionListener(this)
        // Typing any title hides the title error label and shows the info label again. Clearing
        // the title does not swap them back; only isValidReviewData does that.
        binding.etReviewTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0) {
                    binding.tvTitleInfo.visibility = View.VISIBLE
                    binding.tvBodyTitle.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })
        binding.buttonSubmitReview.setOnClickListener() {
            if (isValidReviewData()) {
                Constants.getInstance()?.showProgressDialog(requireActivity(),resources.getString(
                    R.string.progressmsg))
                // Any value other than false takes the createReviewRatingForYotpo path; only false
                // uses createReviewRating.
                if((requireActivity() as MainActivity).isYotPoReviewsEnabled !=false){
                    //yotpo based review submit service call
                    val url = "https://www.store.example/search?q=" +productSku
                    var title = binding.etReviewTitle.text.toString()
                    if(title =="")
                        title = "Review"
                    // Photos are not sent here. They go up later through uploadImages, once the
                    // create_review response supplies a token.
                    viewModel.createReviewRatingForYotpo(
                        productSku ?: "",
                        rating,
                        title,
                        binding.etReviewBody.text.toString(),
                        productName ?: "",
                        productImage ?: "",
                        url,
                        null,
                        null,
                        yotpoKey
                    )

                }else{
                // On this path the selected images are sent together with the review in a single
                // call.
                viewModel.createReviewRating(
                    productSku ?: "",
                    rating,
                    binding.etReviewTitle.text.toString(),
                    binding.etReviewBody.text.toString(),
                    binding.imageSelectionView.fetchSelectedImages(),
                    null,
                    null
                )
            }
            }


        }
        // Added here and removed in onDetach, so the listener does not outlive the fragment.
        navController.addOnDestinationChangedListener(destinationChangeListener)
    }

    /**
     * Example: opening this dialog fires the listener once and sets the flag. If navigation
     * returns to addReviewRatingFragment later, the flag is already true and the dialog closes.
     */
    val destinationChangeListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                R.id.addReviewRatingFragment -> {
                    if (isViewCreated) {
                        dismiss()
                    }
                    isViewCreated = true
                }

            }
        }

    override fun onDetach() {
        super.onDetach()
        navController.removeOnDestinationChangedListener(destinationChangeListener)
    }

    /**
     * The checks run in order and the first failure wins. The rating and body failures set
     * binding.errorType, while a missing title swaps the visibility of two labels.
     */
    private fun isValidReviewData(): Boolean {
        binding.tvRatingError.visibility = View.GONE
        // "0.0" is what an empty rating bar reports once it has been touched, and "0" is handled
        // the same way.
        if (rating.length == 0 || rating == "0.0" || rating == "0") {
            binding.errorType = "rating"
            return false
        } else if (binding.etReviewTitle.text!!.length == 0) {
            binding.tvTitleInfo.visibility = View.GONE
            binding.tvBodyTitle.visibility = View.VISIBLE
            return false
        } else if (binding.etReviewBody.text!!.length == 0 || (binding.etReviewBody.text!!.trim()).length < 5) {
            binding.errorType = "review"
            return false
        } else {
            binding.errorType = ""
            return true
        }
    }


    //OBSERVER METHODS
    override fun update(observable: Observable?, response: Any?) {
        // Responses that arrive after the fragment has left its activity are ignored, so views and
        // navigation are never touched then.
        if (activity != null && isAdded) {
            try {
                when (response) {
                    is ProductReviewCreateResponse -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        val direction =
                            AddReviewRatingFragmentDirections.actionAddReviewRatingFragmentToThankYouAfterReviewFragment()
                        safeNavigate(navController, direction)
                    }
                    is UpdateYotpoRatingResponse -> {
                       // While an image upload is pending, navigation is left to the upload and
                       // image_process branches.
                       if(!isImageUploadApiCalling){
                           Constants.getInstance()?.cancelProgressDialog()
                           val direction =
                               AddReviewRatingFragmentDirections.actionAddReviewRatingFragmentToThankYouAfterReviewFragment()
                           safeNavigate(navController, direction)
                       }

                    }
                    is UploadImagesResponse -> {
                        // The images are processed only when create_review has supplied a token
                        // and the upload returned at least one image. Otherwise the review is
                        // already created, so the screen moves on without them.
                        if(imageUploadToken!="" && !response.reviewImage.isNullOrEmpty()){
                            // Navigation then waits for a ProductReviewCreateResponseYotpo whose
                            // response_type is "image_process".
                            viewModel.processReviewImagesYotpo(imageUploadToken,response.reviewImage,yotpoUtoken)
                        } else {
                            isImageUploadApiCalling = false
                            Constants.getInstance()?.cancelProgressDialog()
                            val direction =
                                AddReviewRatingFragmentDirections.actionAddReviewRatingFragmentToThankYouAfterReviewFragment()
                            safeNavigate(navController, direction)
                        }
                    }
                    is ProductReviewCreateResponseYotpo -> {
                        if (response.response_type.equals("create_review")) {
                            // A null token leaves imageUploadToken as it was (empty after
                            // onCreateView), so a later UploadImagesResponse goes straight to the
                            // thank-you screen.
                            if (response.image_upload_token != null)
                                imageUploadToken = response.image_upload_token
                                val list = binding.imageSelectionView.fetchSelectedImagesAsListing()
                                if(list.isNotEmpty()){
                                // The flag is set before both calls start, so the rating-update
                                // response, whichever returns first, sees an upload in progress.
                                isImageUploadApiCalling =true
                                val model =  UploadImagesRequestModel(binding.imageSelectionView.fetchSelectedImagesAsListing())
                                // The order rating update is sent on every create_review response,
                                // whether or not photos were chosen.
                                viewModel.uploadImages(model)} ;viewModel.updateYotoRatingForOrders(productSku ?: "",orderId ?: "",rating)
                        } else {
                            if (response.response_type.equals("image_process")) {
                                Constants.getInstance()?.cancelProgressDialog()
                                val direction =
                                    AddReviewRatingFragmentDirections.actionAddReviewRatingFragmentToThankYouAfterReviewFragment()
                                safeNavigate(navController, direction)
                            }
                        }
                    }

                    is ErrorHandler -> {
                        // The flag is cleared and the progress dialog closed, but the screen stays
                        // open so the user can submit again.
                        isImageUploadApiCalling = false
                        Constants.getInstance()?.cancelProgressDialog()
                        Toast.makeText(activity, getString(R.string.msg_technical_problem), Toast.LENGTH_LONG).show()
                    }
                    else ->{

                    }
                }
            }catch (ex:Exception){

            }
        }

    }

    /**
     * Navigates only when the current destination has this action. A second success response after
     * the screen has already moved on therefore does nothing instead of making navigate throw.
     */
    fun safeNavigate(controller: NavController, direction: NavDirections) {
        controller.currentDestination?.getAction(direction.actionId)
            ?.let { controller.navigate(direction) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless dialog style, applied before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onStart() {
        super.onStart()
        // Resized in onStart because the dialog window exists by then, which makes the dialog fill
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    //SETTING UI VIEWS AND DATA
    private fun handleArgument() {
        productName = arguments?.getString(PRODUCTNAME)
        productImage = arguments?.getString(PRODUCTIMAGE)
        productSku = arguments?.getString(PRODUCTSKU)
        selectedRatings = arguments?.getString(SELECTED_RATINGS)
        orderId = arguments?.getString(ORDER_ID)
    }

    private fun setUIData() {
        binding.tvProductTitle.text = productName
        // A missing argument starts the bar at zero stars.
        binding.ratingBarView.rating =
            selectedRatings?.toFloat() ?: 0F
        try {
            context?.let {
                // Shows the placeholder while the product image loads, or when loading fails.
                Glide.with(it).load(productImage).placeholder(R.drawable.ic_plp_img)
                    .into(binding.ivProductImage)
            }


        } catch (ex: Exception) {
        }
    }


    /**
     * The count is stored first, because the gallery picker reads it as its limit.
     */
    override fun onSelectPhoto(currentNumberOfImages: Int) {
        imageSelectionCount = currentNumberOfImages
        // On API 33 and above, open the gallery directly instead of showing the selection dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dialogSelectGalleryClicked()
        } else {
            ImagePickerSelectionDialog.showImageSelectionDialog(getContext(), this)
        }
    }


    /**
     * Any picker images are handled first, whatever the request code. The camera branch runs only
     * when the picker returned nothing, since the camera writes to EXTRA_OUTPUT and leaves no
     * picker images in the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val images = ImagePicker.getImages(data)
        if (!images.isNullOrEmpty()) {
            val selectedImages = ArrayList<ProductReviewImage>()
            for (img in images) {
                selectedImages.add(ProductReviewImage(img.path, 1))
            }
            binding.imageSelectionView.setImagesOnUI(selectedImages)
        } else if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
                // fileUrl is set only when startCameraToCaptureImage got as far as building the
                // output Uri.
                if (fileUrl != null) {
                    val selectedImages = ArrayList<ProductReviewImage>()
                    selectedImages.add(ProductReviewImage(cameraImageFile?.path, 1))
                    binding.imageSelectionView.setImagesOnUI(selectedImages)
                    LogDebugUtils.logDebug("Capter from camera", " 1111")
                }

        }
    }

    /**
     * Single-image mode with the in-picker camera and video turned off. Any failure to launch is
     * logged through updateLogData and not shown to the user.
     */
    override fun dialogSelectGalleryClicked() {
        try {
            val config = ImagePickerConfig {
                mode = ImagePickerMode.SINGLE
                language = "en"
                returnMode = ReturnMode.NONE
                isFolderMode = true
                isIncludeVideo = false
                isOnlyVideo = false
                arrowColor = Color.WHITE
                folderTitle = getString(R.string.gallery)
                imageTitle = getString(R.string.tap_to_select)
                doneButtonText = getString(R.string.done)
                limit = imageSelectionCount
                isShowCamera = false
                savePath = ImagePickerSavePath("Camera")
                // This later assignment replaces the relative "Camera" save path set on the
                // previous line.
                savePath = ImagePickerSavePath(
                    Environment.getExternalStorageDirectory().path,
                    isRelative = false
                )
            }
            startActivityForResult(createImagePickerIntent(requireContext(), config), REQUEST_CODE_IMAGE)
        } catch (ex: Exception) {
            try {
                val log = JsonObject()
                log.addProperty("step", LOG_STEP_NAME.ADDREVIEWRATINGREVIEW.stepName)
                log.addProperty("journey", "ERROR_TO_OPEN_GALLARY")
                log.addProperty("error", ex.message.toString())
                updateLogData(log)
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * The camera opens only after the permission check in checkCameraPermission passes.
     */
    override fun dialogSelectCameraClicked() {
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        // When both permissions are already held, or on pre-Marshmallow devices, the camera starts
        // at once. Otherwise the system answer arrives in onRequestPermissionsResult.
        PermissionUtils.getInstance().needPermission(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            CAMERA_REQUEST_CODE,
            arrayOf("Write External Storage", "Camera"),
            object : PermissionErrorListener {
                override fun isAlreadyGranted() {
                    startCameraToCaptureImage()
                }

                override fun onError(errorMessage: String) {
                    // Empty messages are skipped, so no blank toast is shown.
                    if (errorMessage != "" && errorMessage.isNotEmpty()) {
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG)
                            .show()
                    }
                }

                override fun BeforeMarshmallow() {
                    startCameraToCaptureImage()
                }
            })
    }

    private fun startCameraToCaptureImage() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            // Stored in the app-specific Pictures folder and named with the current millisecond
            // time, so each capture gets a new file.
            cameraImageFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString() + ".png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                fileUrl = FileProvider.getUriForFile(
                    requireContext(), requireContext().packageName+".fileprovider", cameraImageFile!!)
            } else {
                fileUrl = Uri.fromFile(cameraImageFile)
            }

            // The camera app writes the full-size picture into this Uri, and onActivityResult
            // later reads cameraImageFile.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl)


            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)

        } catch (e: Exception) {
            try {
                val log = JsonObject()
                log.addProperty("step", LOG_STEP_NAME.ADDREVIEWRATINGREVIEW.stepName)
                log.addProperty("journey", "ADD_REVIEW_IMAGE_CAPTURE_ERROR")
                log.addProperty("error", e.message.toString())
                updateLogData(log)
            } catch (ex: Exception) {
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty result array, as from a cancelled request, does nothing. Otherwise the camera
        // starts only if no permission was denied; for example, camera granted but storage denied
        // leaves it closed.
        if (grantResults.isNotEmpty()) {
            var flag = true
            for (element in grantResults) {
                if (element == PackageManager.PERMISSION_DENIED) flag = false
            }
            if (flag) {
                startCameraToCaptureImage()
            }
        }
    }


}
