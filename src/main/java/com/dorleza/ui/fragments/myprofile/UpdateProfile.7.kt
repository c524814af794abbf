package com.dorleza.ui.fragments.myprofile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetUpdateprofileBinding
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import java.util.Observer

class UpdateProfile : BaseFragment(), Observer,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    /**
     * Both bindings are lateinit and TextFieldValidation reads them, so each must be assigned
     * before any watched field changes; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomsheetUpdateprofile: BottomSheetUpdateprofileBinding
    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding

    /**
     * Re-validates the watched field, or clears the error on its layout, whenever its text changes.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The branch is chosen by the watched view's id, so each field needs its own watcher
            // instance. Ids that are not listed are ignored.
            when (view.id) {
                R.id.et_current_pwd -> {
                    validatePasswordforupdateemail(
                        bottomsheetUpdateprofile.etCurrentPwd, bottomsheetUpdateprofile.currentpasswordTextInputLayout,
                        "The Current Password entered is incorrect."
                    )
                }
                // This field and the confirm-password field only clear their error while typing.
                // No rule is re-checked here.
                R.id.et_current_pwd_email -> {
                    bottomsheetUpdateprofile.currentpasswordTextInputLayoutEmail.isErrorEnabled =
                        false
                }
                R.id.et_newpwd -> {
                    // New-password checks also get the current-password field, the confirm layout
                    // and the three rule buttons, not just the new password itself.
                    validateupdatePassword(
                        bottomsheetUpdateprofile.etCurrentPwd,
                        bottomsheetUpdateprofile.etNewpwd,
                        bottomsheetUpdateprofile.confirmPasswordTextInputLayout,
                        bottomsheetUpdateprofile.newpasswordTextInputLayout,
                        bottomsheetUpdateprofile.charactersBtn, bottomsheetUpdateprofile.oneNumberBtn,
                        bottomsheetUpdateprofile.oneCharBtn
                    )
                }
                R.id.re_et_new_pwd -> {
                    bottomsheetUpdateprofile.confirmPasswordTextInputLayout.isErrorEnabled = false
                }
                // Editing either email field clears the errors on both layouts, so an error shown
                // on the other field of the pair disappears as well.
                R.id.up_email -> {
                    bottomsheetUpdateprofile.upEmailTextInputLayer.isErrorEnabled = false
                    bottomsheetUpdateprofile.upConfirmemailTextInputLayer.isErrorEnabled = false
                }
                R.id.up_confirmemail -> {
                    bottomsheetUpdateprofile.upConfirmemailTextInputLayer.isErrorEnabled = false
                    bottomsheetUpdateprofile.upEmailTextInputLayer.isErrorEnabled = false

                }
                R.id.up_fname -> {
                    validateEmptyField(
                        updateProfileBinding.upFname,
                        updateProfileBinding.upFirstNameTextInputLayout,
                        getString(R.string.firstname_empty_err_msg)
                    )
                }
                R.id.up_lastName -> {
                    validateEmptyField(
                        updateProfileBinding.upLastName,
                        updateProfileBinding.upLastnameTextInputLayout,
                        getString(R.string.lastname_empty_err_msg)
                    )

                }
                R.id.up_mobilenumber -> {
                    validateMobilenumber1(
                        updateProfileBinding.upMobilenumber,
                        updateProfileBinding.upMobilenumberTextInputLayer
                    )

                }
                R.id.up_title -> {
                    validateEmptyField(
                        updateProfileBinding.upTitle, updateProfileBinding.titleSpinTextInputLayout,
                        getString(R.string.title_empty_err_msg)
                    )
                }
                // A new PIN is checked against the current PIN field.
                R.id.et_newpin -> {
                    validatePin(
                        bottomsheetUpdateprofile.etNewpin, bottomsheetUpdateprofile.etCurrentpin,
                        bottomsheetUpdateprofile.newPinTextInputLayout
                    )
                }
                R.id.et_confirm_pin -> {
                    // A confirm PIN is checked against the new PIN field.
                    validateconfirmPin(
                        bottomsheetUpdateprofile.etNewpin, bottomsheetUpdateprofile.etConfirmPin,
                        bottomsheetUpdateprofile.confirmpinTextInputLayout
                    )
                }


            }

        }

        /**
         * Only onTextChanged acts. TextWatcher requires these two overrides.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
