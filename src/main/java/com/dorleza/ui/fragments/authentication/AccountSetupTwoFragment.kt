/*
 * Runs the second account-setup step after a social sign-in, using the first name, last name,
 * external id, provider id, email and account-exists flag passed in the navigation arguments. With
 * an existing account the user verifies with a password or PIN (with a forgot-password bottom
 * sheet). Otherwise the user sets a new password or ticks the checkbox to skip it. Both paths
 * build a SocialLoginRequestModel for LoginViewModel, whose responses come back through the
 * java.util.Observer update callback and are handled by response type. Successful logins store
 * session values in StoreSharedPrefData and end in screenDirectTo, which leaves this screen and
 * selects the home tab.
 */
package com.dorleza.ui.fragments.authentication

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetLoginBinding
import com.dorleza.databinding.FragmentAccountSetupTwoBinding
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.responseModel.auth.ForgotPasswordResponseModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.passwordSet.SetPasswordResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CustomAlertDialogForgotPassword
import com.dorleza.utils.CustomAlertDialogLoginPasswordChange
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

/**
 * Registered as an observer of loginViewModel, so every LoginModel, ForgotPasswordResponseModel
 * and SetPasswordResponseModel that the view model publishes arrives in update.
 */
class AccountSetupTwoFragment : BaseFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, Observer {
    /**
     * Assigned in onCreateView; every handler reaches the views through it, so none of them may
     * run before the view is created.
     */
    private lateinit var loginBinding: FragmentAccountSetupTwoBinding
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var navController: NavController
    /**
     * Assigned only in showBottomSheet, so code that reads it relies on the forgot-password sheet
     * having been opened first.
     */
    private lateinit var bottomSheetLoginBinding: BottomSheetLoginBinding
    /**
     * Stays null until showBottomSheet runs, and each call replaces it with a new dialog; the
     * forgot-password branch of update dismisses whichever one is current.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * fname, lname, externalId, providerId and email are copied from the arguments and passed
     * unchanged into every SocialLoginRequestModel. On a successful login externalId and
     * providerId are also saved to preferences.
     */
    private var fname = ""
    private var lname = ""
    private var email = ""
    private var externalId = ""
    private var providerId = ""
    /**
     * Switches the whole screen between verify mode (true) and set-password mode (false). It is
     * read by showUIData, onClick, onCheckedChanged and the password text watcher.
     */
    private var isAccountExist: Boolean = false
    /**
     * Holds the value typed in the set-password dialog until a SetPasswordResponseModel confirms
     * it, and only then is it stored as PASSWORD.
     */
    private var pinCustomerPassword: String=""
    /**
     * False means the next successful forgot-password response opens the resend dialog. True means
     * that response answers a resend, so only a toast is shown and the flag goes back to false.
     */
    private var isResendEmail: Boolean? = false
    /**
     * The email last submitted from the bottom sheet. The resend button in the follow-up dialog
     * reuses it, and the send handler sets it before the first forgot-password call.
     */
    private lateinit var reSendEmail: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order below matters: the observer is registered before any call can publish a
        // response, and fetchArgsData fills email and isAccountExist before showUIData reads them.
        super.onCreateView(inflater, container, savedInstanceState)
        loginBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_setup_two,
            container,
            false
        );
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the password field and
        // button stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        navController = findNavController()
        // A new view model is created each time the view is created, with this fragment added as
        // its observer on the next line.
        loginViewModel = LoginViewModel(requireContext())
        loginViewModel.addObserver(this)
        fetchArgsData()
        showUIData()
        setUplisteners()

        // The journey step name goes into the log object; setLogsToUpload adds the screen name and
        // the stored email before handing it on.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
        return loginBinding.root
    }

    /**
     * Adds the screen name and the stored user email to the log and passes it to updateLogData.
     * Any exception is swallowed, including the cast failing when USEREMAIL is missing or not a
     * String, so logging never stops the screen from opening.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {

            logJsonObject.addProperty("screen", "AccountSetupTwoFragment")
            val email = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.USEREMAIL,
                "",
                context
            )
            logJsonObject.addProperty("email", email as String)

            updateLogData(logJsonObject)

        } catch (e: Exception) {
            // Nothing to do here..Do not break anything..
        }
    }

    private fun showUIData() {
        loginBinding.edEmail.setText(email)
        // Verify mode shows one password/PIN field and the forgot-password link. It hides the skip
        // checkbox and the password-rule checklist, and it uses a 22sdp top margin where
        // set-password mode uses 18sdp.
        if (isAccountExist) {
            loginBinding.loginTitle.text = getString(R.string.you_already_have_an_account)
            loginBinding.textInputLayoutPassword.hint = getString(R.string.passwordpin)
            loginBinding.edPassword.hint = getString(R.string.enterpasswordpin)
            loginBinding.loginButton.text = getString(R.string.verify)
            loginBinding.tvForgetpassword.visibility = View.VISIBLE
            loginBinding.checkBox.visibility = View.GONE
            loginBinding.appTextViewOpensansSemiBold.visibility = View.GONE
            loginBinding.constrainPassword.visibility = View.GONE
            loginBinding.appCompatTextView.visibility = View.GONE
            // Assumes the layout's parameters support margins; otherwise the cast throws. The
            // field is changed in place before the first layout pass, so it takes effect when the
            // view is first measured.
            val layoutParam: ViewGroup.MarginLayoutParams =
                loginBinding.constraintLayout9.layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.topMargin =
                requireActivity().resources.getDimension(R.dimen._22sdp).toInt()
        } else {
            // Set-password mode shows the checkbox and the rule checklist and hides the
            // forgot-password link.
            loginBinding.loginTitle.text = getString(R.string.please_enter_new_password)
            loginBinding.textInputLayoutPassword.hint = getString(R.string.set_password)
            loginBinding.edPassword.hint = getString(R.string.enter_password)
            loginBinding.loginButton.text = getString(R.string.submit)
            loginBinding.tvForgetpassword.visibility = View.GONE
            loginBinding.checkBox.visibility = View.VISIBLE
            loginBinding.constrainPassword.visibility = View.VISIBLE
            loginBinding.appCompatTextView.visibility = View.VISIBLE
            loginBinding.appTextViewOpensansSemiBold.visibility = View.VISIBLE
            val layoutParam: ViewGroup.MarginLayoutParams =
                loginBinding.constraintLayout9.layoutParams as ViewGroup.MarginLayoutParams
            layoutParam.topMargin =
                requireActivity().resources.getDimension(R.dimen._18sdp).toInt()
        }
    }

    private fun fetchArgsData() {
        // Each string argument is required: a missing key, or missing arguments altogether, throws
        // NullPointerException through the double-bang. A missing isAccountExist key reads as
        // false.
        fname = arguments?.getString("firstName")!!
        lname = arguments?.getString("lastName")!!
        externalId = arguments?.getString("externalId")!!
        providerId = arguments?.getString("providerId")!!
        email = arguments?.getString("email")!!
        isAccountExist = arguments?.getBoolean("isAccountExist")!!
    }

    override fun onResume() {
        // Runs on every return to the foreground and casts the host to MainActivity, so this
        // fragment only works inside that activity.
        super.onResume()
        (activity as MainActivity).initToolBar()
        signinregisterMenu(true, getString(R.string.account_setup))
    }

    private fun setUplisteners() {
        loginBinding.tvForgetpassword.setOnClickListener(this)
        loginBinding.loginButton.setOnClickListener(this)
        loginBinding.checkBox.setOnCheckedChangeListener(this)
        // Re-checks the password rules on every keystroke, but the watcher itself only does this
        // in set-password mode.
        loginBinding.edPassword.addTextChangedListener(TextFieldValidation(loginBinding.edPassword))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_forgetpassword -> {
                ViewUtil.hideKeyboard(requireActivity())
                loginBinding.errorMsg.visibility = View.GONE
                // Acts only in verify mode; in the other mode the link is hidden by showUIData
                // anyway.
                if (isAccountExist) showBottomSheet("forgetpassword")
            }
            R.id.login_button -> {
                ViewUtil.hideKeyboard(requireActivity())
                loginBinding.errorMsg.visibility = View.GONE
                if (isAccountExist) {
                    val isEmailValid = validateEmail(
                        loginBinding.edEmail,
                        loginBinding.textInputLayoutEmail
                    )
                    // The password is only checked once the email is valid
                    if (isEmailValid && loginvalidatePassword(
                            loginBinding.edPassword,
                            loginBinding.textInputLayoutPassword
                        )
                    ) {
                        // When offline, isNetworkConnectionAvailable shows a toast and no request
                        // is built.
                        if (isNetworkConnectionAvailable()) {
                            // Verify-mode request: skip flag "false", the trimmed password
                            // encrypted by CryptLib with a random IV, and the tag
                            // "requiredPasswordVerification".
                            var socialLoginData = SocialLoginRequestModel(
                                email,
                                externalId,
                                providerId,
                                fname,
                                lname,
                                "false",
                                CryptLib.encryptPlainTextWithRandomIV(loginBinding.edPassword.text.toString().trim()),
                                "requiredPasswordVerification",
                                "notGettingEmail",
                            )
                            startToCallSocialLogin(socialLoginData)
                        }
                    }
                } else {
                    if (isNetworkConnectionAvailable()) {
                        // Set-password request: the skip flag and password start empty, and the
                        // checkbox branch below fills them in before sending.
                        var socialLoginData = SocialLoginRequestModel(
                            email,
                            externalId,
                            providerId,
                            fname,
                            lname,
                            "",
                            "",
                            "passwordVerification",
                            "notGettingEmail"
                        )
                        // Skip chosen: no password rules are checked, and the request carries
                        // skipPassword "true" with an empty password.
                        if (loginBinding.checkBox.isChecked) {
                            socialLoginData.skipPassword = "true"
                            socialLoginData.Password = ""
                            startToCallSocialLogin(socialLoginData)
                        } else {
                            // Not skipping: all three rules in validatePassword must pass. The
                            // trimmed field text is then placed in the request as it stands,
                            // without the CryptLib call used in verify mode.
                            if (validatePassword()) {
                                socialLoginData.skipPassword = "false"
                                socialLoginData.Password = loginBinding.edPassword.text.toString().trim()
                                startToCallSocialLogin(socialLoginData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call inflates a new sheet binding but shares loginViewModel with it. A key of
     * "forgetpassword" shows the email form and "login" shows the sign-in form; this fragment only
     * passes "forgetpassword".
     */
    private fun showBottomSheet(key: String?) {
        bottomSheetLoginBinding = DataBindingUtil.inflate(
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.bottom_sheet_login,
            null,
            false
        );
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheetLoginBinding.viewmodel = loginViewModel
        loginViewModel.addObserver(this)
        // Null when the fragment has no context, and then every later bottomSheetDialog call in
        // this method does nothing.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        if (key == "forgetpassword") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.VISIBLE
            bottomSheetLoginBinding.consAuth.visibility = View.GONE
            bottomSheetLoginBinding.edEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Typing in the sheet's email field clears any earlier "not found" error set
                    // by update.
                    bottomSheetLoginBinding.textInputLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        } else if (key == "login") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.GONE
            bottomSheetLoginBinding.consAuth.visibility = View.VISIBLE
        }
        // Validates the email, shows progress and remembers the address in reSendEmail before
        // calling callForgotPassword. The reply comes through update, which cancels the progress.
        // Any exception here is swallowed.
        bottomSheetLoginBinding.sendButton.setOnClickListener {
            try {
                keyPadClose(requireActivity())
                val isEmailValid =
                    validateEmail(bottomSheetLoginBinding.edEmail, bottomSheetLoginBinding.textInputLayout)
                if (isEmailValid) {
                    showProgressDialog(
                        requireActivity(), resources
                            .getString(R.string.progressmsg)
                    )
                    reSendEmail = bottomSheetLoginBinding.edEmail.text.toString()
                    loginViewModel.callForgotPassword(
                        bottomSheetLoginBinding.edEmail.text.toString()
                    )
                }
            } catch (e: Exception) {
            }
        }
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLoginBinding.root)
        // On show, the sheet container (the parent of the inflated root) is forced to
        // STATE_EXPANDED, so the whole form opens at once instead of at the peek height.
        bottomSheetDialog?.setOnShowListener {
            val bottomSheetInternal: View =
                bottomSheetLoginBinding.root.parent as View
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }

    private fun startToCallSocialLogin(socialLoginRequestModel : SocialLoginRequestModel) {
        // The progress dialog opened here is closed at the top of update, whatever kind of
        // response arrives.
        showProgressDialog(
            requireActivity(),
            activity?.resources?.getString(R.string.progressmsg)
        )
        loginViewModel.callSocialLoginApi(socialLoginRequestModel)
    }

    /**
     * Only set-password mode reacts. Checking the box hides the password input, the rule checklist
     * and its caption, and unchecking shows them again. onClick reads isChecked itself, so these
     * changes only affect what is shown.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.checkBox -> {
                if (!isAccountExist) {
                    if (isChecked) {
                        loginBinding.textInputLayoutPassword.visibility = View.GONE
                        loginBinding.constrainPassword.visibility = View.GONE
                        loginBinding.appCompatTextView.visibility = View.GONE
                    } else {
                        loginBinding.textInputLayoutPassword.visibility = View.VISIBLE
                        loginBinding.constrainPassword.visibility = View.VISIBLE
                        loginBinding.appCompatTextView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Check the internet connection is available or not.
     */
    private fun isNetworkConnectionAvailable(): Boolean {
        // Throws through the double-bang if Constants.instance is null. Otherwise it returns the
        // connectivity result, showing a toast before returning false.
        if (Constants.instance?.isNetworkAvailable(activity)!!) {
            return true
        } else {
            showCustomToastMessage(
                getString(R.string.isNetwork),
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast,
                context
            )
            return false
        }
    }

    override fun update(observable: Observable?, data: Any?) {
        // The progress dialog is cancelled first for every response, including failures and ones
        // that are ignored.
        context?.let { cancelProgressDialog(it) }
        // Responses that arrive after the fragment has left its activity are dropped, because the
        // handlers below call requireContext and requireActivity. Any exception inside leaves the
        // screen as it is.
        if (activity != null && isAdded) {
            try {
                if (data is LoginModel) {
                    // A successful login first records the social-login flag, ids and customer
                    // number, clears the stored cart id and copies canSkipSetPassword into the
                    // global ApiUtils.SKIPFORNOW.
                    if (data.loginInformation?.status == true) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.IS_SOCIAL_LOGIN,true,requireContext())
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.SOCIAL_EXTERNAL_ID,externalId,requireContext())
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.SOCIAL_PROVIDER_ID,providerId,requireContext())
                        StoreSharedPrefData.INSTANCE.clearCartId()
                        keyPadClose(requireActivity())
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.CUSTOMERNO,
                            data.loginInformation!!.customerNo,
                            requireContext()
                        )
                        ApiUtils.SKIPFORNOW = data.canSkipSetPassword
                        // If the account has no password yet, a dialog offers to create one or
                        // skip. Create saves the session with ("yes", "no"), which does not
                        // navigate, then calls callPasswordChange with the typed value and the
                        // login token; navigation waits for the SetPasswordResponseModel. Skip
                        // saves with ("yes", "yes"), which navigates at once.
                        if (!data.hasSetPassword) {
                            CustomAlertDialogLoginPasswordChange.showAlertDialog(context,
                                object : CustomAlertDialogLoginPasswordChange.DialogClickListener {
                                    override fun dialogCreateBtnClicked(value: String?) {
                                        loginResponseHandle(data, "yes", "no")
                                        showProgressDialog(
                                            requireActivity(), requireActivity().resources
                                                .getString(R.string.progressmsg)
                                        )
                                        pinCustomerPassword = value.toString()
                                        loginViewModel.callPasswordChange(value.toString(), data.token)
                                    }

                                    override fun dialogSkipBtnClicked(value: String?) {
                                        loginResponseHandle(data, "yes", "yes")
                                    }
                                })
                        } else {
                            // The account already has a password, so the regular branch of
                            // loginResponseHandle saves the session and navigates.
                            loginResponseHandle(data, "no", "normal")
                        }
                    } else {
                        // A failed login shows the server's message under the form. If no error
                        // object is present, nothing is shown beyond the progress dialog closing.
                        if (data.error != null) {
                            loginBinding.errorMsg.visibility = View.VISIBLE
                            loginBinding.errorMsg.text = data.error?.message
                        }
                    }
                } else if (data is ForgotPasswordResponseModel) {
                    // A null status dismisses the sheet and shows a generic toast. False marks the
                    // sheet's email field as not recognised. True leads to the resend logic below.
                    if (data.forgotPasswordInformation?.status != null) {
                        if (data.forgotPasswordInformation!!.status!!) {
                            // First success: the sheet closes and a dialog offers "Resend Email".
                            // Pressing it sets isResendEmail to true and repeats the call with
                            // reSendEmail, so the next success takes the toast branch instead.
                            if (isResendEmail == false) {
                                if (bottomSheetDialog != null)
                                    bottomSheetDialog?.dismiss()
                                CustomAlertDialogForgotPassword.showAlertDialog(
                                    context,
                                    getString(R.string.forgetpassword),
                                    getString(R.string.resetcontent),
                                    "Resend Email",
                                    "close",
                                    false,
                                    gravity = false,
                                    showImage = true,
                                    object : CustomAlertDialogForgotPassword.DialogClickListener {
                                        override fun dialogOkBtnClicked(value: String?) {
                                            isResendEmail = true
                                            showProgressDialog(
                                                requireActivity(), requireActivity().resources
                                                    .getString(R.string.progressmsg)
                                            )
                                            loginViewModel.callForgotPassword(reSendEmail)
                                        }

                                        override fun dialogNoBtnClicked(value: String?) {
                                            isResendEmail = false
                                        }
                                    })
                            } else {
                                isResendEmail = false
                                showCustomToastMessage(
                                    "Mail has been sent to your registered Email address.",
                                    resources.getColor(R.color.black),
                                    resources.getColor(R.color.all_toast_bg),
                                    R.drawable.ic_succes_toast,
                                    context
                                )
                            }
                        } else {
                            bottomSheetLoginBinding.textInputLayout.error =
                                getString(R.string.errormsg)
                            // Removing the error icon leaves only the error text, and focus
                            // returns to the email field for correction.
                            bottomSheetLoginBinding.textInputLayout.errorIconDrawable = null
                            bottomSheetLoginBinding.edEmail.requestFocus()
                        }
                    } else {
                        bottomSheetDialog?.dismiss()
                        showToastMessage(
                            getString(R.string.somethingwentwrong),
                            requireContext()
                        )
                    }
                } else if (data is SetPasswordResponseModel){
                    // The flag is compared as text, ignoring case, so "TRUE" also counts. Any
                    // other value leaves the user on this screen with the progress dialog already
                    // closed.
                    if (data.hasSetPassword.equals("true", ignoreCase = true)) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.PASSWORD,
                            pinCustomerPassword,
                            requireContext()
                        )
                        // A non-empty userId replaces the placeholder USERID that
                        // loginResponseHandle stored earlier; otherwise that placeholder stays.
                        if (data.userId != null && data.userId.length > 0) {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.USERID,
                                data.userId,
                                requireContext()
                            )
                        }
                        screenDirectTo()
                    }
                }
            } catch (e: Exception) {
                //Nothing to do here
            }
        }
    }

    /**
     * pinLoginCustomer "yes" comes from the set-password dialog paths and anything else takes the
     * regular path. skipForNow only matters in the "yes" branch, where "yes" navigates at once and
     * "no" waits for the password-change reply. For example, ("yes", "no") stores the session and
     * placeholder ids but stays on this screen.
     */
    private fun loginResponseHandle(
        data: LoginModel,
        pinLoginCustomer: String,
        skipForNow: String
    ) {
        // The mobile number is written only when the response includes one, so any earlier stored
        // value is kept otherwise.
        data.loginInformation?.mobileNumber?.let {
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERMOBILENUMBER,
                it,
                requireContext()
            )
        }
        if (pinLoginCustomer == "yes") {
            // The name is joined as first plus space plus last, and a missing part becomes the
            // text "null". For example, a null first name with "Smith" is stored as "null Smith".
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERNAME,
                data.loginInformation?.firstName.toString() +" "+ data.loginInformation?.lastName,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USEREMAIL,
                data.loginInformation?.email,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.AUTHTOKEN,
                data.loginInformation?.authToken,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERTITLE,
                data.loginInformation?.title,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.TOKEN,
                data.token,
                requireContext()
            )
            // USERID and AMSCUSTOMERID get fixed values from Constants here. A later
            // SetPasswordResponseModel with a userId overwrites USERID.
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERID,
                Constants.USERID_PINGCUSTOMER,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.AMSCUSTOMERID,
                Constants.AMSID_PINGCUSTOMER,
                requireContext()
            )
            // Stored as the text "yes" or "no", never as a boolean.
            if (data.loginInformation != null && data.loginInformation?.isTJCPlusCustomer == true) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TJCPLUSUSER,
                    "yes",
                    requireContext()
                )
            } else {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TJCPLUSUSER,
                    "no",
                    requireContext()
                )
            }
            // Only the skip path stores the field text and navigates here; the create path
            // navigates later from the SetPasswordResponseModel branch of update.
            if (skipForNow == "yes") {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.PASSWORD,
                    loginBinding.edPassword.text.toString(),
                    requireContext()
                )
                screenDirectTo()
            }
        } else {
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERNAME,
                data.loginInformation?.firstName.toString() +" "+ data.loginInformation?.lastName,
                requireContext()
            )
            // A non-empty password field is stored as PASSWORD. When it is empty, for example
            // after skipping, the BIOMETRICPASSWORD preference (default "") is copied in its
            // place.
            if (loginBinding.edPassword.text.toString().length != 0) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.PASSWORD,
                    loginBinding.edPassword.text.toString(),
                    requireContext()
                )
            } else {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.PASSWORD,
                    StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.BIOMETRICPASSWORD,
                        "",
                        context
                    ) as String,
                    requireContext()
                )
            }
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USEREMAIL,
                data.loginInformation?.email,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.AUTHTOKEN,
                data.loginInformation?.authToken,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERTITLE,
                data.loginInformation?.title,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.TOKEN,
                data.token,
                requireContext()
            )
            // Navigation needs an email in the response; without one the user sees a generic toast
            // and stays. In both cases the TJCPLUSUSER flag below is still written.
            if (data.loginInformation?.email != null) {
                screenDirectTo()
            } else {
                showToastMessage(
                    getString(R.string.somethingwentwrong),
                    requireContext()
                )
            }
            if (data.loginInformation != null && data.loginInformation?.isTJCPlusCustomer == true) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TJCPLUSUSER,
                    "yes",
                    requireContext()
                )
            } else {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.TJCPLUSUSER,
                    "no",
                    requireContext()
                )
            }
        }
    }

    private fun screenDirectTo() {
        // Sets the global loggedInAPICall flag before leaving this screen.
        Constants.loggedInAPICall = true
        showCustomToastMessage(
            getString(R.string.loggein_success),
            resources.getColor(R.color.black),
            resources.getColor(R.color.all_toast_bg),
            R.drawable.ic_succes_toast,
            context
        )
        // Pops this screen first. If home is already the selected bottom tab, the code navigates
        // to it directly; otherwise it selects the home tab on MainActivity's bottom navigation.
        navController.navigateUp()
        if ((requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
            navController.navigate(R.id.homeFragment)
        }else{
            (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId = R.id.homeFragment
        }
    }

    /**
     * Checks three rules: a letter, a digit and a length of 8 to 12. Each rule paints its
     * checklist row green or red, and the result is true only if all three pass. For example,
     * "abc12345" (8 characters) passes all three, while "abc123" fails only the length row. The
     * length counts the untrimmed text.
     */
    private fun validatePassword(): Boolean {
        var valid = true
        // For non-blank text, all three rows are reset to red first; the checks below then repaint
        // each one.
        if (loginBinding.edPassword.text.toString().trim().length != 0) {
            loginBinding.textInputLayoutPassword.isErrorEnabled = false
            loginBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_redmark)
            loginBinding.oneCharBtn.setTextColor(resources.getColor(R.color.red_color))
            loginBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_redmark)
            loginBinding.oneNumberBtn.setTextColor(resources.getColor(R.color.red_color))
            loginBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_redmark)
            loginBinding.charactersBtn.setTextColor(resources.getColor(R.color.red_color))
        }
        if (!FieldValidators.isStringContainsLowerOrUpperCase(loginBinding.edPassword.text.toString())) {
            loginBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_redmark)
            loginBinding.oneCharBtn.setTextColor(resources.getColor(R.color.red_color))
            valid = false
        } else {
            loginBinding.textInputLayoutPassword.isErrorEnabled = false
            loginBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_greenmark)
            loginBinding.oneCharBtn.setTextColor(resources.getColor(R.color.green))
        }
        if (!FieldValidators.isStringContainNumber(loginBinding.edPassword.text.toString())) {
            loginBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_redmark)
            loginBinding.oneNumberBtn.setTextColor(resources.getColor(R.color.red_color))
            valid = false
        } else {
            loginBinding.textInputLayoutPassword.isErrorEnabled = false
            loginBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_greenmark)
            loginBinding.oneNumberBtn.setTextColor(resources.getColor(R.color.green))
        }
        // Both bounds are inclusive: 8 and 12 characters pass, while 7 and 13 fail.
        if (loginBinding.edPassword.text.toString().length < 8 || loginBinding.edPassword.text.toString().length > 12) {
            loginBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_redmark)
            loginBinding.charactersBtn.setTextColor(resources.getColor(R.color.red_color))
            valid = false
        } else {
            loginBinding.textInputLayoutPassword.isErrorEnabled = false
            loginBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_greenmark)
            loginBinding.charactersBtn.setTextColor(resources.getColor(R.color.green))
        }
        return valid
    }

    /**
     * An inner class, so it can read isAccountExist and call validatePassword. It is attached only
     * to edPassword, and the result of validatePassword is ignored here, so typing only refreshes
     * the checklist colours.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.ed_password -> {
                    if (!isAccountExist) validatePassword()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
