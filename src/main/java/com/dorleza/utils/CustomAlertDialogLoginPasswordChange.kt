/*
 * Shows a dialog that asks for a new password twice, checks the fields while the user types and
 * again on the create tap, and then either passes the confirmed password to the listener or
 * reports a skip. The field and input-layout references live in object-level vars so the nested
 * TextFieldValidation watcher and the validation functions can reach them. showAlertDialog sets
 * these references, and the dismiss listener clears them. Validation only has something to work on
 * while a dialog opened by showAlertDialog is showing.
 */
package com.dorleza.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dorleza.R

object CustomAlertDialogLoginPasswordChange {

    /**
     * These fields point to the views of the current dialog and are null before the first show and
     * after that dialog is dismissed.
     */
    var dialog: Dialog? = null
    var ed_password: EditText? = null
    var ed_confirmpassword: EditText? = null
    var textInputLayout_password: TextInputLayout? = null
    var textInputLayout_confirmpassword: TextInputLayout? = null

    public fun showAlertDialog(
        context: Context?, dialogClickListener: DialogClickListener
    ) {
        dialog = Dialog(context!!, R.style.AlertDialogTheme)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setContentView(R.layout.dialog_alert_login_passwordchange)
        dialog?.setCanceledOnTouchOutside(false)
        // The dialog is captured so that dismissing an older dialog does not null the fields after
        // a newer showAlertDialog call has replaced them.
        val shownDialog = dialog
        dialog?.setOnDismissListener {
            if (dialog === shownDialog) {
                dialog = null
                ed_password = null
                ed_confirmpassword = null
                textInputLayout_password = null
                textInputLayout_confirmpassword = null
            }
        }
        dialog?.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        ed_password = dialog!!.findViewById<EditText>(R.id.ed_password) as EditText
        ed_confirmpassword = dialog!!.findViewById<EditText>(R.id.ed_confirmpassword) as EditText
        textInputLayout_password = dialog!!.findViewById(R.id.textInputLayout_password) as TextInputLayout
        textInputLayout_confirmpassword = dialog!!.findViewById(R.id.textInputLayout_confirmpassword) as TextInputLayout
        val skipfornow = dialog!!.findViewById(R.id.skipfornow) as TextView
        val create_button = dialog!!.findViewById(R.id.create_button) as Button
        skipfornow.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // Each watcher is given its own field, and that field's view id selects which checks run
        // in onTextChanged.
        ed_password?.addTextChangedListener(TextFieldValidation(ed_password!!))
        ed_confirmpassword?.addTextChangedListener(TextFieldValidation(ed_confirmpassword!!))

        // The skip link is shown only while the ApiUtils.SKIPFORNOW flag is true.
        if (!ApiUtils.SKIPFORNOW) {
            skipfornow.visibility = View.GONE
        }


        // The password rules and the match between the two fields are checked here. On a failure
        // the dialog stays open and the listener is not called.
        create_button.setOnClickListener {
            // Local copies let the null checks smart-cast, since the object vars are mutable.
            val passwordField = ed_password
            val passwordLayout = textInputLayout_password
            // Checks short-circuit in order: first the rules on the password field, then the exact
            // match. The confirm field gets no rule checks of its own here. For example,
            // "abc12345" twice passes, while "abc12345" with "abc1234" sets the mismatch error.
            if (passwordField != null && passwordLayout != null &&
                loginvalidatePassword(passwordField, passwordLayout, "Please enter a valid password.") &&
                isPasswordValid(
                    context,
                    ed_password?.text.toString(),
                    ed_confirmpassword?.getText().toString()
                )
            ) {
                // At this point the confirm text equals the password text, so either field would
                // give the same value.
                dialogClickListener.dialogCreateBtnClicked(ed_confirmpassword?.getText().toString())
                dialog?.dismiss()

            }


        }

        skipfornow.setOnClickListener {
            dialogClickListener.dialogSkipBtnClicked("")
            dialog?.dismiss()
        }

        dialog?.show()
    }

    private fun isPasswordValid(
        context: Context?,
        passwordStr: String?,
        conformpasswordstr: String?
    ): Boolean {

        var valid = false
        // The comparison is exact and case-sensitive with no trimming, so "Abc12345" against
        // "abc12345 " is a mismatch.
        if (passwordStr.equals(conformpasswordstr, ignoreCase = false)) {
            valid = true
        } else {
            // show err msg
            textInputLayout_confirmpassword?.error = context?.getString(R.string.comfirm_pwd_err_msg)
            textInputLayout_confirmpassword?.errorIconDrawable = null
        }
        return valid
    }

    /**
     * Rules run in order: not blank after trim, contains a letter, contains a digit (as
     * FieldValidators judges), then an untrimmed length of 8 to 12 inclusive. The first failure
     * sets its message and takes focus. For example, "abcdefg1" passes, "abcdefgh" fails on the
     * digit rule, and "abc1" fails on length.
     */
    fun loginvalidatePassword(
        editText: EditText,
        textInputLayout: TextInputLayout,
        msg: String
    ): Boolean {
        when {
            editText.text.toString().trim().isEmpty() -> {
                textInputLayout.error = msg
                textInputLayout.errorIconDrawable = null

                editText.requestFocus()

                // Every error branch returns false; only the else branch reaches return true.
                return false
            }
            !FieldValidators.isStringContainsLowerOrUpperCase(editText.text.toString()) -> {
                textInputLayout.error = "Password must have at least one alphabet"
                textInputLayout.errorIconDrawable = null
                editText.requestFocus()
                return false

            }
            !FieldValidators.isStringContainNumber(editText.text.toString()) -> {
                textInputLayout.error = "Password must have at least one number"
                textInputLayout.errorIconDrawable = null
                editText.requestFocus()
                return false

            }
            editText.text.toString().length < 8 || editText.text.toString().length > 12 -> {
                textInputLayout.error = "Password length must be between 8 to 12 characters"
                textInputLayout.errorIconDrawable = null
                editText.requestFocus()
                return false

            }
            else -> {
                // Passing all rules clears any error left by an earlier failure.
                textInputLayout.error = null

            }
        }
        return true
    }


    interface DialogClickListener {
        fun dialogCreateBtnClicked(password: String?)
        fun dialogSkipBtnClicked(value: String?)
    }

    /**
     * The watcher ignores the changed text it is handed and instead reads the object-level fields,
     * so it does nothing once those fields are null.
     */
    class TextFieldValidation(private val view: View) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                // While typing, the confirm field is checked only for emptiness; the match with
                // the password is checked only on the create tap.
                R.id.ed_confirmpassword ->
                    if (ed_confirmpassword?.text.toString().trim().isEmpty()) {
                        textInputLayout_confirmpassword?.error="Please re-enter your Password."
                        textInputLayout_confirmpassword?.errorIconDrawable = null
                        ed_confirmpassword?.requestFocus()

                    } else
                        textInputLayout_confirmpassword?.error = null
                // The password field runs the full rule set on each change, and the returned
                // result is discarded; only the error text and focus matter here.
                R.id.ed_password -> textInputLayout_password?.let {
                    ed_password?.let { it1 ->
                        loginvalidatePassword(it1,
                            it,
                            "Please enter a valid password."
                        )
                    } }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
}
