/*
 * Collects a product review in a bottom-sheet dialog. The inflated layout becomes the content of a
 * BottomSheetDialog rather than a child of this FrameLayout, so the view shows nothing where it is
 * placed. show must be called with a PDPReviewSubmitData first, because it supplies the product
 * fields, the submit listener and the media click listener. Every field edit or rating change runs
 * isValidAllDetails, which restyles the submit button. The submit click runs that check again and
 * only then hands the form values to the listener. Whether name and e-mail are required depends on
 * a user id read from shared preferences at each check.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.databinding.BottomsheetPdpAddReviewBinding
import com.dorleza.repository.model.responseModel.reviewrating.ProductReviewImage
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.StoreSharedPrefData
import java.util.ArrayList

class BottomSheetPdpWriteReview(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with no parent; its root is handed to the dialog in setupBottomSheet.
     */
    private val binding: BottomsheetPdpAddReviewBinding
    private val bottomSheetDialog: BottomSheetDialog
    /**
     * Both this and mPDPReviewSubmitData stay null until show, and while the data is null a submit
     * click does nothing.
     */
    private var mReviewRatingSubmitListener: ReviewRatingSubmitListener? = null
    private var mPDPReviewSubmitData: PDPReviewSubmitData? = null

    init {
        // Inflation has to come before setupBottomSheet and setClickListener, since both read
        // binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.bottomsheet_pdp_add_review,
            null,
            false
        )
        bottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)
        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener() {
        binding.ivClosealert.setOnClickListener {
            dismiss()
        }

        // The button is never disabled, and validity only changes how it looks, so the check is
        // repeated here and an invalid form is ignored without feedback.
        binding.btLiveBidNow.setOnClickListener {
            if (isValidAllDetails()) {
                mPDPReviewSubmitData?.let {
                    val productUrl = "https://www.store.example/search?q=" + it.pSku
                    // When no user id is stored the default is returned, which selects the guest
                    // path where the typed name and e-mail are sent.
                    val cacheId =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
                    // Guest users supply their name and e-mail in the form
                    val userName = if (cacheId == "") {
                        binding.etYourName.text.toString()
                    } else {
                        ""
                    }
                    val userEmail = if (cacheId == "") {
                        binding.etYourEmail.text.toString()
                    } else {
                        ""
                    }
                    // The rating is sent as its float text, so four stars arrive as "4.0";
                    // signed-in users send empty name and e-mail strings.
                    mReviewRatingSubmitListener?.onReviewSubmit(
                        it.pSku,
                        binding.ratingBar.rating.toString(),
                        binding.etTitle.text.toString(),
                        binding.etWriteExperience.text.toString(),
                        it.pTitle,
                        it.pImage,
                        productUrl,
                        userName,
                        userEmail
                    )
                }

            }
        }
    }

    /**
     * Delegates to the media selection view, which holds the chosen images.
     */
    fun fetchSelectedImagesAsListing(): List<String> {
        return binding.imageViewSelection.fetchSelectedImagesAsListing()
    }

    fun setImagesOnUI(_selectedImages: ArrayList<ProductReviewImage>) {
        binding.imageViewSelection.setImagesOnUI(_selectedImages)
    }



    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        // Dim and expanded state are applied on every show, so the form opens fully instead of at
        // the peek height.
        bottomSheetDialog.setOnShowListener {
            bottomSheetDialog.window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The data is stored before setUIData runs, because setUIData reads mPDPReviewSubmitData to
     * fill the product section.
     */
    fun show(mPDPReviewSubmitData: PDPReviewSubmitData) {
        this.mPDPReviewSubmitData = mPDPReviewSubmitData
        mReviewRatingSubmitListener = mPDPReviewSubmitData.mReviewRatingSubmitListener
        bottomSheetDialog.show()
        setUIData()
    }

    /**
     * The name and e-mail rows follow the user id read at this moment, so signing in or out
     * between two shows changes the form.
     */
    private fun setUIData() {
        val cacheId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        if (cacheId != "") {
            binding.tvYourName.visibility = View.GONE
            binding.etYourName.visibility = View.GONE
            binding.tvYourEmail.visibility = View.GONE
            binding.etYourEmail.visibility = View.GONE
            binding.etYourName.addTextChangedListener(TextFieldValidation(binding.etYourName))
            binding.etYourEmail.addTextChangedListener(TextFieldValidation(binding.etYourEmail))
        } else {
            binding.tvYourName.visibility = View.VISIBLE
            binding.etYourName.visibility = View.VISIBLE
            binding.tvYourEmail.visibility = View.VISIBLE
            binding.etYourEmail.visibility = View.VISIBLE
        }
        // A rating change only restyles the button; the value is read again at submit.
        binding.ratingBar.setOnRatingChangeListener { _, _, _ ->
            isValidAllDetails()
        }
        binding.etTitle.addTextChangedListener(TextFieldValidation(binding.etTitle))
        binding.etWriteExperience.addTextChangedListener(
            TextFieldValidation(
                binding.etWriteExperience
            )
        )
        // The media section receives the caller's click listener, and the product image and title
        // come from the same data.
        mPDPReviewSubmitData?.let {
            var addReviewMedia =
                CustomViewPdpAddReviewMediaSelection.AddReviewMediaData(it.mAddReviewMediaClickListener!!)
            binding.imageViewSelection.setUIData(addReviewMedia)
            // An exception thrown by the Glide call is swallowed so the sheet still opens; the
            // shimmer placeholder shows while loading and ic_plp_img shows on error.
            try {
                //set image of product
                Glide.with(context).load(it.pImage)
                    .placeholder(R.drawable.shimmer_placeholder).error(R.drawable.ic_plp_img)
                    .into(binding.ivProduct)
            } catch (_: Exception) {
            }
            // setForeground on a View needs API 23, so older devices show the product image
            // without the dark overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.ivProduct.setForeground(androidx.core.content.ContextCompat.getDrawable(context, R.color.image_overlay_black))
            }
            binding.tvProductTitle.text = it.pTitle
        }
    }

    /**
     * True only when the user is signed in or has entered a non-empty name and a valid e-mail, and
     * when the title and experience are non-empty and the rating is above zero. For example, a
     * signed-in user with a title and body but 0 stars gets false. Each call also restyles the
     * submit button as a side effect.
     */
    private fun isValidAllDetails(): Boolean {
        val cacheId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val isValidNameAndEmail =
            if (cacheId != "") true else (binding.etYourName.text.toString().isNotEmpty() && binding.etYourEmail.text.toString()
                .isNotEmpty() && FieldValidators.isValidEmail(binding.etYourEmail.text.toString()))

        val isValid = isValidNameAndEmail &&
                (binding.etTitle.text.toString().isNotEmpty() && binding.etWriteExperience.text.toString()
                    .isNotEmpty() && !(binding.ratingBar.rating <= 0))
        // Valid gives a black button with white text; invalid gives the grey bordered style.
        if (isValid) {
            binding.rlLiveBidNow.setBackgroundResource(R.drawable.rounded_black_bg_btn)
            binding.btLiveBidNow.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            binding.rlLiveBidNow.setBackgroundResource(R.drawable.bg_f5f5f5_border_dddddd_rounded_3)
            binding.btLiveBidNow.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.checkbox_tintcolor
                )
            )
        }
        return isValid
    }

    /**
     * Only hides the dialog; the stored data and listeners stay until the next show replaces them.
     */
    fun dismiss() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Called only from the submit click, after isValidAllDetails has passed.
     */
    interface ReviewRatingSubmitListener {
        fun onReviewSubmit(
            productSku: String,
            rating: String,
            reviewTitle: String,
            reviewBody: String,
            productTitle: String,
            productImageUrl: String,
            productUrl: String,
            userFullName: String?,
            userEmail: String?
        )
    }

    /**
     * Watches one field; the four form fields all run the same full-form check on each keystroke.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                binding.etTitle.id -> {
                    isValidAllDetails()
                }

                binding.etYourEmail.id -> {
                    isValidAllDetails()
                }

                binding.etYourName.id -> {
                    isValidAllDetails()
                }

                binding.etWriteExperience.id -> {
                    isValidAllDetails()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    /**
     * Product SKU, title and image URL, plus the two listeners the sheet needs; show copies the
     * submit listener out of it.
     */
    data class PDPReviewSubmitData(
        val pSku: String,
        val pTitle: String,
        val pImage: String,
        var mAddReviewMediaClickListener: CustomViewPdpAddReviewMediaSelection.AddReviewMediaClickListener,
        val mReviewRatingSubmitListener: ReviewRatingSubmitListener,
    )


}
