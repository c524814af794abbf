package com.dorleza.ui.fragments.myprofile

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.navigation.NavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import java.util.Calendar
import java.util.Observer

/**
 * This fragment edits profile details. A changed mobile number is sent for OTP verification, and
 * other edits call the update API directly.
 */
class UpdateProfile : BaseFragment(), Observer,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    lateinit var navController: NavController

    private lateinit var accountProfileResponseModel: AccountProfileResponseModel
    private lateinit var mSendOtpRequestModel: SendOtpRequestModel
    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private var titleList = ArrayList<String>()
    private var titleListPopupWindow: ListPopupWindow? = null

    private fun setUplisteners() {
        updateProfileBinding.upDob.addTextChangedListener(TextFieldValidation(updateProfileBinding.upDob))

        updateProfileBinding.upMobilenumber.addTextChangedListener(TextFieldValidation(updateProfileBinding.upMobilenumber))

        var msg1 = resources.getString(R.string.hometelephonecontent)
        val spannable = SpannableString(msg1)
        // The contact-us link starts at character 40 of the text
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A navigation failure is swallowed, so the tap does nothing.
                try {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.CONTACT_US_LINK)
                    bundle.putString(
                        ApiUtils.STATIC_LINK_TITLE,
                        getString(R.string.contactus)
                    )
                    navController.navigate(R.id.webview, bundle)
                } catch (e: Exception) {
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 40, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Bold, underline and black colour cover the same range as the click span. The text must
        // be at least 40 characters long, or setSpan throws.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            40,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UnderlineSpan(),
            40,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(
                Color.BLACK
            ),
            40,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        updateProfileBinding.txtTelephonechange.setText(spannable)
        // ClickableSpan only receives taps when a LinkMovementMethod is set.
        updateProfileBinding.txtTelephonechange.movementMethod = LinkMovementMethod.getInstance()
        // This keeps the pressed link highlight the same black as the link text.
        updateProfileBinding.txtTelephonechange.highlightColor = Color.BLACK

        updateProfileBinding.updatePassword.setOnClickListener {
            showBottomSheet("updatepassword")
        }

        updateProfileBinding.updatePin.setOnClickListener {
            showBottomSheet("updatepin")
        }

        updateProfileBinding.imgEdit.setOnClickListener {
            showBottomSheet("updateemail")
        }

        updateProfileBinding.email.setOnClickListener {
            showBottomSheet("updateemail")
        }

        updateProfileBinding.upTitle.setOnClickListener {
            // The title list is shown only once the popup exists and has entries.
            if (titleListPopupWindow != null && titleList.size > 0) {
                titleListPopupWindow!!.show()
            }
        }

        // Today's date is read once, when listeners are set up, and becomes the picker's initial
        // date.
        val mcurrentTime = Calendar.getInstance()
        val year = mcurrentTime.get(Calendar.YEAR)
        val month = mcurrentTime.get(Calendar.MONTH)
        val day = mcurrentTime.get(Calendar.DAY_OF_MONTH)

        updateProfileBinding.upDob.setOnClickListener {
            val mDatePicker: DatePickerDialog
            mDatePicker = DatePickerDialog(
                requireActivity(),
                DatePickerDialog.OnDateSetListener { datePicker, selectedyear, selectedmonth, selectedday ->
                    updateProfileBinding.upDob.setText(dateBirthFormat(selectedday.toString().plus("/")
                        .plus((selectedmonth + 1).toString()).plus("/")
                        .plus(selectedyear.toString())))

                }, year, month, day
            )
            // Birth dates later than now cannot be picked.
            mDatePicker.datePicker.maxDate = System.currentTimeMillis()
            mDatePicker.show()
        }

        updateProfileBinding.saveEditprofile.setOnClickListener {
            keyPadClose(getCurrentActivity())
            // Fields are re-checked as they are edited from the first save press onward.
            updateProfileBinding.upTitle.addTextChangedListener(TextFieldValidation(updateProfileBinding.upTitle))
            updateProfileBinding.upFname.addTextChangedListener(TextFieldValidation(updateProfileBinding.upFname))
            updateProfileBinding.upLastName.addTextChangedListener(TextFieldValidation(updateProfileBinding.upLastName))
            updateProfileBinding.upMobilenumber.addTextChangedListener(
                TextFieldValidation(
                    updateProfileBinding.upMobilenumber
                )
            )
            if (isValidate()) {
                var title = updateProfileBinding.upTitle.text.toString()
                var firstName = updateProfileBinding.upFname.text.toString()
                var lastName = updateProfileBinding.upLastName.text.toString()
                var upMobilenumber = updateProfileBinding.upMobilenumber.text.toString()
                var selectedDate =
                    updateProfileBinding.upDob.text.toString()
                var selectedGender =
                    0
                // Gender is coded as male 2, female 1, and 0 when nothing is checked.
                if (updateProfileBinding.radioGroupgender.checkedRadioButtonId != -1) {
                    selectedGender = when (true) {
                        updateProfileBinding.radioMale.isChecked -> {
                            2
                        }
                        updateProfileBinding.radioFemale.isChecked -> {
                            1
                        }
                        else -> {
                            0
                        }
                    }

                }
                val email = updateProfileBinding.email.text.toString()

                val dobDate: String? = if (selectedDate.isNotEmpty()) {
                    dateBirthFormatChange(selectedDate)
                } else {
                    ""
                }
                // Formatted date of birth is split into its three space-separated parts
                val arr: List<String> = if (!dobDate.isNullOrEmpty()) {
                    dobDate!!.split(" ").map { it.trim() }
                } else {
                    ArrayList()
                }

                var tempUpMobilenumber =
                    accountProfileResponseModel.getProfileInformation.phoneNumber
                // A number equal to the stored one is sent as empty, so only a changed number goes
                // in the request. Blanking a stored number also sends empty rather than clearing
                // it.
                if (upMobilenumber == tempUpMobilenumber || (tempUpMobilenumber.isNotEmpty() && upMobilenumber.isEmpty())) {
                    upMobilenumber = ""
                }
                // Kept in a property because on the OTP path the request is built here but not
                // sent here.
                updateProfileRequestModel =
                    UpdateProfileRequestModel(title,
                        firstName,
                        lastName,
                        upMobilenumber,
                        selectedGender,
                        if (arr.isNotEmpty()) arr[0] else "",
                        if (arr.isNotEmpty()) arr[1] else "",
                        if (arr.isNotEmpty()) arr[2] else "",
                        false,
                        false,
                        false,
                        false)
                // This checks the raw field text because upMobilenumber may have been blanked
                // above. A new, non-empty number that differs from the stored one goes through OTP
                // verification first; anything else updates the profile directly.
                if (updateProfileBinding.upMobilenumber.text.toString()
                        .isNotEmpty() && updateProfileBinding.upMobilenumber.text.toString() != tempUpMobilenumber
                ) {
                    mSendOtpRequestModel = SendOtpRequestModel(email,
                        true,
                        updateProfileBinding.upMobilenumber.text.toString(),
                        null,
                        false,
                        null,
                        null,
                        false,
                        "mobile")

                    sendResendOtpCode()
                } else {
                    Constants.getInstance()
                        ?.showProgressDialog(
                            requireActivity(),
                            resources.getString(R.string.progressmsg)
                        )
                    updateProfileViewModel.callUpdateEditProfileApi(
                        email, updateProfileRequestModel
                    )
                }


            }
        }
    }

    private lateinit var updateProfileRequestModel: UpdateProfileRequestModel

}
