package com.dorleza.ui.fragments.myprofile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetUpdateprofileBinding
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateEmailRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePinRequestModel
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import java.util.Observer

/**
 * Profile editing screen. It opens one bottom sheet for a password, email or PIN change and takes
 * results through java.util.Observer and the OTP sheet listener.
 */
class UpdateProfile : BaseFragment(), Observer,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bottomsheetUpdateprofile: BottomSheetUpdateprofileBinding
    /**
     * True once a password-change login call has been started from the sheet.
     */
    private var iscallUpdatePasswrod = false
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    private var updateEmailRequestModel: UpdateEmailRequestModel? = null
    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding
    private lateinit var updateProfileViewModel: UpdateProfileViewModel

    // Builds and shows the bottom sheet for changing password, email or PIN
    private fun showBottomSheet(key: String) {
        // A null context makes this cast throw, so the fragment must be attached when a sheet is
        // opened.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is inflated again on every call, so watchers and click listeners from an
        // earlier sheet are not carried into this one.
        bottomsheetUpdateprofile =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_updateprofile, null, false)
        // With adjust-resize the window shrinks when the keyboard opens, so the lower fields and
        // save buttons stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // With no context the dialog stays null, and every later dialog call is a safe call that
        // then does nothing.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        // An unknown key changes no section's visibility and sets no save listener, so the sheet
        // opens as the layout defines it.
        when (key) {
            "updatepassword" -> {
                bottomsheetUpdateprofile.constUpdatepassword.visibility = View.VISIBLE
                bottomsheetUpdateprofile.constUpdatepin.visibility = View.GONE
                bottomsheetUpdateprofile.constUpdateemail.visibility = View.GONE
                bottomsheetUpdateprofile.etNewpwd.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.etNewpwd)
                )
                bottomsheetUpdateprofile.reEtNewPwd.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.reEtNewPwd)
                )
                bottomsheetUpdateprofile.etCurrentPwd.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Typing in the current password field clears its error, so an earlier
                        // "incorrect" message does not stay while the user corrects it.
                        bottomsheetUpdateprofile.currentpasswordTextInputLayout.isErrorEnabled = false
                    }

                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                })
                bottomsheetUpdateprofile.btnSavepassword.setOnClickListener {
                    // The checks run in order: current password, then the rules for the new one,
                    // then the confirmation. The first failure stops the chain, and nothing is
                    // sent.
                    if (validatePasswordforupdateemail(
                            bottomsheetUpdateprofile.etCurrentPwd,
                            bottomsheetUpdateprofile.currentpasswordTextInputLayout,
                            "The Current Password entered is incorrect."
                        )
                    ) {
                        if (validateupdatePassword(
                                bottomsheetUpdateprofile.etCurrentPwd,
                                bottomsheetUpdateprofile.etNewpwd,
                                bottomsheetUpdateprofile.confirmPasswordTextInputLayout,
                                bottomsheetUpdateprofile.newpasswordTextInputLayout,
                                bottomsheetUpdateprofile.charactersBtn,
                                bottomsheetUpdateprofile.oneNumberBtn,
                                bottomsheetUpdateprofile.oneCharBtn
                            )
                        ) {
                            if (validateConfirmPassword(
                                    bottomsheetUpdateprofile.etNewpwd,
                                    bottomsheetUpdateprofile.reEtNewPwd,
                                    bottomsheetUpdateprofile.confirmPasswordTextInputLayout
                                )
                            ) {
                                Constants.instance?.showProgressDialog(
                                    requireActivity(),
                                    resources.getString(R.string.progressmsg)
                                )
                                // The flag is set before the login call starts, so it is already
                                // true when any result of this call is handled. Logging in again
                                // with the stored email and the typed current password is what
                                // checks that password.
                                iscallUpdatePasswrod = true
                                updateProfileViewModel.callLoginApi(
                                    StoreSharedPrefData.INSTANCE.getPref(
                                        ApiUtils.USEREMAIL, "", context
                                    ) as String,
                                    bottomsheetUpdateprofile.etCurrentPwd.text.toString(),
                                    ""
                                )
                            }
                        }
                    }
                }
            }

            "updateemail" -> {
                // The stored email is read once, when the sheet is built. Later clicks send this
                // value even if the stored one changes while the sheet is open.
                val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                bottomsheetUpdateprofile.constUpdatepassword.visibility = View.GONE
                bottomsheetUpdateprofile.constUpdatepin.visibility = View.GONE
                bottomsheetUpdateprofile.constUpdateemail.visibility = View.VISIBLE
                bottomsheetUpdateprofile.upEmail.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.upEmail)
                )
                bottomsheetUpdateprofile.upConfirmemail.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.upConfirmemail)
                )
                bottomsheetUpdateprofile.etCurrentPwdEmail.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.etCurrentPwdEmail)
                )
                bottomsheetUpdateprofile.btnSaveemail.setOnClickListener {
                    // The keyboard is hidden and any earlier server error is cleared before
                    // validating again, so a stale message never shows next to new input.
                    ViewUtil.hideKeyboard(requireActivity())
                    bottomsheetUpdateprofile.errorMsgUpdateEmail.visibility = View.GONE
                    bottomsheetUpdateprofile.errorMsgUpdateEmail.text = ""
                    if (validateEmail(
                            bottomsheetUpdateprofile.upEmail,
                            bottomsheetUpdateprofile.upEmailTextInputLayer
                        )
                    ) {
                        if (validateconfirmEmail(
                                bottomsheetUpdateprofile.upEmail,
                                bottomsheetUpdateprofile.upConfirmemail,
                                bottomsheetUpdateprofile.upConfirmemailTextInputLayer
                            )
                        ) {
                            if (validatePasswordforupdateemail(
                                    bottomsheetUpdateprofile.etCurrentPwdEmail,
                                    bottomsheetUpdateprofile.currentpasswordTextInputLayoutEmail,
                                    "The Current Password entered is incorrect."
                                )
                            ) {
                                // The !! throws if Constants.instance is null instead of treating
                                // the device as offline.
                                if (Constants.instance?.isNetworkAvailable(context)!!) {
                                    // Both request models are built before the new address is
                                    // validated, so whatever runs after validation works with the
                                    // values typed at this click.
                                    updateEmailRequestModel = UpdateEmailRequestModel(
                                        bottomsheetUpdateprofile.upEmail.text.toString(),
                                        CryptLib.encryptPlainTextWithRandomIV(
                                            bottomsheetUpdateprofile.etCurrentPwdEmail.text.toString()
                                        ),
                                        email,
                                        null
                                    )
                                    Constants.instance?.showProgressDialog(
                                        requireActivity(),
                                        resources.getString(R.string.progressmsg)
                                    )
                                    // The OTP request is only stored here, not sent. It carries
                                    // the stored current address first and the new address fourth,
                                    // with the password encrypted by its own call.
                                    mSendOtpRequestModel = SendOtpRequestModel(
                                        email,
                                        true,
                                        null,
                                        bottomsheetUpdateprofile.upEmail.text.toString(),
                                        false,
                                        null,
                                        CryptLib.encryptPlainTextWithRandomIV(
                                            bottomsheetUpdateprofile.etCurrentPwdEmail.text.toString()
                                        ),
                                        false,
                                        "email"
                                    )
                                    // The progress dialog is already showing when this call
                                    // starts.
                                    updateProfileViewModel.callValidateEmail(
                                        bottomsheetUpdateprofile.upEmail.text.toString(),
                                        "EDIT_PROFILE"
                                    )
                                } else {
                                    Constants.instance?.showToastMessage(
                                        resources.getString(R.string.network_msg),
                                        context
                                    )
                                }
                            }
                        }
                    }
                }
            }

            "updatepin" -> {
                bottomsheetUpdateprofile.constUpdatepassword.visibility = View.GONE
                bottomsheetUpdateprofile.constUpdatepin.visibility = View.VISIBLE
                bottomsheetUpdateprofile.constUpdateemail.visibility = View.GONE
                bottomsheetUpdateprofile.etCurrentpin.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        // Editing the current PIN hides both the server error text and the field
                        // error.
                        bottomsheetUpdateprofile.errorMsgUpdatePin.visibility = View.GONE
                        bottomsheetUpdateprofile.currentPinTextInputLayout.isErrorEnabled = false
                    }

                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                })
                bottomsheetUpdateprofile.etNewpin.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.etNewpin)
                )
                bottomsheetUpdateprofile.etConfirmPin.addTextChangedListener(
                    TextFieldValidation(bottomsheetUpdateprofile.etConfirmPin)
                )
                bottomsheetUpdateprofile.btnSavepin.setOnClickListener {
                    // An empty current PIN is reported first, before any format check, so the user
                    // sees the specific empty message.
                    if (validateEmptyField(
                            bottomsheetUpdateprofile.etCurrentpin,
                            bottomsheetUpdateprofile.currentPinTextInputLayout,
                            getString(R.string.currentpinempty)
                        )
                    ) {
                        if (validateOldPin(
                                bottomsheetUpdateprofile.etCurrentpin,
                                bottomsheetUpdateprofile.currentPinTextInputLayout
                            )
                        ) {
                            // The current PIN field is passed in as well, so the new PIN is
                            // checked against it.
                            if (validatePin(
                                    bottomsheetUpdateprofile.etNewpin,
                                    bottomsheetUpdateprofile.etCurrentpin,
                                    bottomsheetUpdateprofile.newPinTextInputLayout
                                )
                            ) {
                                if (validateconfirmPin(
                                        bottomsheetUpdateprofile.etNewpin,
                                        bottomsheetUpdateprofile.etConfirmPin,
                                        bottomsheetUpdateprofile.confirmpinTextInputLayout
                                    )
                                ) {
                                    Constants.instance?.showProgressDialog(
                                        requireActivity(),
                                        resources.getString(R.string.progressmsg)
                                    )
                                    val updatePinRequestModel = UpdatePinRequestModel(
                                        bottomsheetUpdateprofile.etCurrentpin.text.toString(),
                                        bottomsheetUpdateprofile.etNewpin.text.toString()
                                    )
                                    updateProfileViewModel.callUpdatePinApi(updatePinRequestModel)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Drop any state the dialog saved before
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        // The content is set after the section visibilities have been chosen, so the sheet opens
        // already showing the right section.
        bottomSheetDialog?.setContentView(bottomsheetUpdateprofile.root)
        bottomSheetDialog?.setOnShowListener {
            // Open the sheet fully expanded
            val behavior = BottomSheetBehavior.from(bottomsheetUpdateprofile.root.parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }

    fun showInvalidPhoneNumberMsg() {
        // The error is set on the layout, not the field, so it shows under the mobile number
        // input.
        updateProfileBinding.upMobilenumberTextInputLayer.error =
            getString(R.string.str_msg_invalid_mobile_no)
        // Removing the error icon leaves only the message text, and focus moves to the field so
        // the user can correct it.
        updateProfileBinding.upMobilenumberTextInputLayer.errorIconDrawable = null
        updateProfileBinding.upMobilenumber.requestFocus()
    }
}
