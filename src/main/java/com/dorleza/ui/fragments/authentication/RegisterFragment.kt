/*
 * Runs a registration screen that collects email, title, first and last name, mobile number and
 * password, checks them on the device, asks the server to check the email, then registers and logs
 * the new user in. It also offers Google and Facebook sign-in. The fragment observes
 * RegisterViewModel as a java.util.Observer, so the register-button click and every server result
 * arrive in update(), which branches on the argument's type. A click runs isValidate and
 * callValidateEmail; a positive email check runs callRegisterApi; a successful registration stores
 * the credentials and runs callLoginApi; the login result stores the session and navigates away.
 * The flags isRegisterationButtonClicked and isSocialLogin, with the social ids and names, carry
 * context from one notification to the next.
 */
package com.dorleza.ui.fragments.authentication

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.RegistrationBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.RegisterInformationRequest
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FacebookSigninUtil
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GoogleSigninUtil
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.register.RegisterViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * Implementing Observer routes RegisterViewModel notifications into update(). The two sign-in
 * callback interfaces deliver the Google or Facebook profile (external id, email, names) or an
 * error string.
 */
class RegisterFragment : BaseFragment(), Observer, GoogleSigninUtil.GoogleSignInResponseCallback,
    FacebookSigninUtil.FacebookSignInResponseCallback {
    /**
     * Filled from Settings.Secure.ANDROID_ID by getDeviceId() during setupListeners() and sent as
     * the device id to the register API.
     */
    private var deviceID: String = ""
    /**
     * This field, versonCode and deviceModelNumber are only set in update() when a positive email
     * check follows a register click. They form the deviceType argument of callRegisterApi.
     */
    private var versonName: String = ""
    private var deviceModelNumber: String = ""
    private var versonCode: String = ""
    private lateinit var registrationBinding: RegistrationBinding
    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private lateinit var navController: NavController

    /**
     * Read from the fragment arguments in onCreateView. When true, the toolbar back icon and a
     * successful login both route to the home tab instead of just navigating up.
     */
    var isShowDueToInvalidCreds = false
    /**
     * Created in onCreateView only when an activity is attached. setTitleAdapter dereferences it
     * with !!, so it must exist before that call.
     */
    var titleListPopupWindow: ListPopupWindow? = null

    /**
     * Rebuilt by setTitleAdapter with the "Select" placeholder at index 0 followed by four titles.
     * The title field opens the popup only when this list is non-empty.
     */
    private val titleList = ArrayList<String>()
    /**
     * Tells update() whether a positive email check should go on to registration. It is set true
     * just before the register-button email check, and set false on focus-loss checks, after any
     * positive check, and on ErrorHandler notifications.
     */
    var isRegisterationButtonClicked = false
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    /**
     * This and providerId are copied from the social request in startSsoLoginApi. They are saved
     * to preferences after a successful social login and passed to account setup on the special
     * error code.
     */
    private var externalId = ""
    private var providerId = ""

    /**
     * Both names come from the Google or Facebook callback, with null turned into an empty string.
     * They go into the social request and into the account-setup navigation arguments.
     */
    private var socialFirstName = ""
    private var socialLastName = ""
    /**
     * True while a social login request is pending. The LoginModel handler uses it to decide
     * whether to persist the social ids and which success toast to show.
     */
    private var isSocialLogin = false
    /**
     * The order of steps matters: the binding exists before the view model is bound to it, and the
     * observer is added before any view-model call can notify. The popup window is created before
     * setTitleAdapter, which uses it with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        navController = findNavController()
        registrationBinding = DataBindingUtil.inflate(
            inflater, R.layout.registration,
            container, false
        )
        // The window resizes its content when the soft keyboard opens, and the keyboard starts
        // hidden when the screen opens.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // A new RegisterViewModel is constructed directly for each created view rather than taken
        // from a provider. Binding it to the layout lets the register button reach update() as a
        // View notification.
        registerViewModel = RegisterViewModel(requireContext())
        registrationBinding.viewmodel = registerViewModel
        registerViewModel.addObserver(this)
        apiLogViewModel =
            ViewModelProviders.of(this)[TjcApiLogsViewModel::class.java]
        if (activity != null) {
            titleListPopupWindow = ListPopupWindow(requireActivity())
        }
        // The !! throws if the fragment has no arguments bundle. A bundle that lacks the key gives
        // false, because Bundle.getBoolean defaults to false.
        isShowDueToInvalidCreds =
            arguments?.getBoolean("isShowDueToInvalidCreds")!!
        signinregisterMenu(true, "Register")
        setupListeners()
        setTitleAdapter()
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytic.let {
            // Both analytics calls cast the host to MainActivity, so hosting this fragment in
            // another activity throws ClassCastException here.
            FirebaseEvents.logRegisterScreenView(
                it,
                (activity as MainActivity).APP_UI_VERSION
            )
            FirebaseEvents.eventFirebaseScreenView(
                it,
                "Register",
                "RegisterFragment", (activity as MainActivity).APP_UI_VERSION
            )
        }
        // Makes this fragment the receiver of Facebook login results before the Facebook button
        // can be tapped.
        FacebookSigninUtil.registerFbCallBack(this)
        checkEmailFocusAndCallApi()

        // The opening log records how the screen was reached and the full-journey step name.
        // setLogsToUpload adds the screen name and the saved email.
        val apiLogsObject = JsonObject()
        apiLogsObject.addProperty(
            "isShowDueToInvalidCreds",
            isShowDueToInvalidCreds
        )
        apiLogsObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(apiLogsObject)
        return registrationBinding.root
    }

    /**
     * Adds the screen name and the email stored in preferences, which is empty before any login,
     * then hands the object to updateLogData. Any exception, including a failed String cast of the
     * preference, drops the log silently.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "RegisterFragment")
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", email)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
            return
        }
    }

    private fun checkEmailFocusAndCallApi() {
        // Checks the email with the server when the field loses focus and the fragment is visible.
        // Clearing the flag first makes the resulting ValidateEmailResponseModel only show an
        // error, never start registration. An empty field is not sent.
        registrationBinding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (isVisible) {
                    isRegisterationButtonClicked = false
                    val email = registrationBinding.etEmail.text.toString()
                    if (email.isNotEmpty()) {
                        registerViewModel.callValidateEmail(
                            registrationBinding.etEmail.text.toString(),
                            "REGISTRATION"
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every return to this screen so the shared toolbar is set up again for the register
     * menu state.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).initToolBar()
        signinregisterMenu(true, "Register")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The back-icon override below needs the activity's toolbar, so it is attached once the
        // view exists.
        setClickListener()
    }

    override fun onDetach() {
        super.onDetach()
        // Closes any soft keyboard left open by the form fields when the fragment leaves its
        // activity.
        ViewUtil.hideKeyboard(requireActivity())
    }

    /**
     * Applies only when the screen was opened because of invalid credentials. The back icon then
     * navigates up, shows the app bar again and ends on home. If home is already the selected
     * bottom tab it navigates there directly; otherwise, setting selectedItemId makes the bottom
     * navigation perform that selection.
     */
    private fun setClickListener() {
        if (isShowDueToInvalidCreds)
            if (isAdded) {
                (activity as MainActivity).activityBinding.toolbarMain.backIcon.setOnClickListener {
                    navController.navigateUp()
                    (activity as MainActivity).activityBinding.mainAppbar.visibility =
                        View.VISIBLE
                    if ((requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment)
                        navController
                            .navigate(R.id.homeFragment)
                    else
                        (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                            R.id.homeFragment
                }
            }
    }

    /**
     * All wiring sits in one try with an empty catch. An exception part way through leaves the
     * later listeners and the terms link unset without any message.
     */
    private fun setupListeners() {
        // Both buttons use the fragment's overridden onClick, which branches on the view id.
        registrationBinding.rlFacebook.setOnClickListener(this)
        registrationBinding.rlGoogle.setOnClickListener(this)

        try {

            // Each field gets its own TextFieldValidation keyed by that view. Typing clears the
            // field's error, and in the password field it re-runs validatePassword.
            registrationBinding.etEmail.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.etEmail
                )
            )
            registrationBinding.titleEt.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.titleEt
                )
            )
            registrationBinding.etFname.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.etFname
                )
            )
            registrationBinding.etLastName.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.etLastName
                )
            )
            registrationBinding.etPwd.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.etPwd
                )
            )
            registrationBinding.upMobilenumber.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.upMobilenumber
                )
            )

            registrationBinding.etNewPwd.addTextChangedListener(
                TextFieldValidation(
                    registrationBinding.etNewPwd
                )
            )

            getDeviceId()
            // Tapping the title field opens the popup list. When the list is empty, nothing
            // happens.
            registrationBinding.titleEt.setOnClickListener {
                titleListPopupWindow?.let {
                    if (titleList.size > 0) {
                        it.show()
                    }
                }
            }

            // The terms-and-conditions part of the text opens the static web page
            val span = SpannableString(resources.getString(R.string.termsStr))
            // Opens the webview destination with the terms key and localized title in the bundle.
            // An IllegalArgumentException from navigate, such as when the current destination no
            // longer offers that route, is ignored.
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                    bundle.putString(
                        ApiUtils.STATIC_LINK_TITLE,
                        getString(R.string.termsandconditions)
                    )
                    try {
                        findNavController().navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            // The link covers characters 41 to 61 of termsStr. The string resource must be at
            // least 61 characters long, or setSpan throws and the outer catch leaves the text
            // without a link.
            span.setSpan(clickableSpan1, 41, 61, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            registrationBinding.tvTermsAndCondition.text = span
            // LinkMovementMethod is what delivers taps on the text to the ClickableSpan. Without
            // it the span shows but does nothing.
            registrationBinding.tvTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
        }
    }

    /**
     * The network check runs before either sign-in flow starts. If it fails, the user only sees
     * the offline toast.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.rlFacebook) {
            if (isNetworkConnectionAvailable()) {
                FacebookSigninUtil.callToFacebookLogin((requireActivity()))
            }
        } else if (v?.id == R.id.rlGoogle) {
            if (isNetworkConnectionAvailable()) {
                GoogleSigninUtil.googleSignIn((requireActivity()), this)
            }
        }
    }

    private fun isNetworkConnectionAvailable(): Boolean {
        // The !! throws a NullPointerException if Constants.getInstance() returns null. When
        // offline, the custom toast is shown and false is returned.
        if (Constants.getInstance()?.isNetworkAvailable(activity)!!)
            return true
        showCustomToastMessage(
            getString(R.string.isNetwork),
            resources.getColor(R.color.black),
            resources.getColor(R.color.all_toast_bg),
            R.drawable.ic_succes_toast,
            context
        )
        return false
    }

    /**
     * The list is cleared before filling, so repeated calls do not duplicate entries. The adapter
     * is null if no context is attached.
     */
    private fun setTitleAdapter() {
        titleList.clear()
        titleList.add("Select")
        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")

        val adapter: ArrayAdapter<String>? =
            context?.let { ArrayAdapter(it, android.R.layout.simple_list_item_1, titleList) }
        this.titleListPopupWindow!!.setAnchorView(registrationBinding.titleEt)
        this.titleListPopupWindow!!.isModal = true
        this.titleListPopupWindow!!.setAdapter(adapter)
        this.titleListPopupWindow!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                registrationBinding.titleEt.setText(titleList[position])
                titleListPopupWindow!!.dismiss()
                // Index 0 is the "Select" placeholder, so it is drawn in the hint color to look
                // unchosen. validateSelectAddress treats that text as no selection. Any real title
                // is drawn in black.
                if (position == 0) {
                    registrationBinding.titleEt.setTextColor(
                        ContextCompat.getColor
                            (
                            requireContext(),
                            R.color.login_text_color_hint
                        )
                    )
                } else {
                    registrationBinding.titleEt.setTextColor(
                        ContextCompat.getColor
                            (
                            requireContext(),
                            R.color.black
                        )
                    )
                }
            }
        })
    }

    /**
     * Applies three rules: the text passes isStringContainsLowerOrUpperCase, contains a number,
     * and is 8 to 12 characters long, bounds included. Each rule paints its indicator green or
     * red, and the method returns true only if all three pass. For example, "abc12345" passes all
     * three; "abcdefgh" fails the number rule; "abc1234567890" has 13 characters and fails the
     * length rule.
     */
    private fun validatePassword(): Boolean {
        var isPwdOK = true
        // For non-empty input, all three indicators are first set to red and the layout error is
        // cleared. The checks below then turn the passing rules green.
        if (registrationBinding.etPwd.text.toString().trim().isNotEmpty()) {
            registrationBinding.passwordTextInputLayout.isErrorEnabled = false
            registrationBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_redmark)
            registrationBinding.oneCharBtn.setTextColor(
                resources.getColor(R.color.red_color)
            )
            registrationBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_redmark)
            registrationBinding.oneNumberBtn.setTextColor(
                resources.getColor(R.color.red_color)
            )
            registrationBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_redmark)
            registrationBinding.charactersBtn.setTextColor(resources.getColor(R.color.red_color))
        }

        if (!FieldValidators.isStringContainsLowerOrUpperCase(
                registrationBinding.etPwd.text.toString()
            )
        ) {
            registrationBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_redmark)
            registrationBinding.oneCharBtn.setTextColor(resources.getColor(R.color.red_color))
            isPwdOK = false
        } else {
            registrationBinding.passwordTextInputLayout.isErrorEnabled = false
            registrationBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_greenmark)
            registrationBinding.oneCharBtn.setTextColor(resources.getColor(R.color.green))
        }

        if (!FieldValidators.isStringContainNumber(
                registrationBinding.etPwd.text.toString()
            )
        ) {
            registrationBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_redmark)
            registrationBinding.oneNumberBtn.setTextColor(resources.getColor(R.color.red_color))
            isPwdOK = false
        } else {
            registrationBinding.passwordTextInputLayout.isErrorEnabled = false
            registrationBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_greenmark)
            registrationBinding.oneNumberBtn.setTextColor(resources.getColor(R.color.green))
        }

        // The added 0 leaves the length unchanged. Lengths 8 and 12 are accepted; 7 and 13 are
        // not.
        if ((registrationBinding.etPwd.text.toString().length + 0) >= 8
            && (registrationBinding.etPwd.text.toString().length + 0) <= 12
        ) {
            registrationBinding.passwordTextInputLayout.isErrorEnabled = false
            registrationBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_greenmark)
            registrationBinding.charactersBtn.setTextColor(resources.getColor(R.color.green))
        } else {
            registrationBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_redmark)
            registrationBinding.charactersBtn.setTextColor(resources.getColor(R.color.red_color))
            isPwdOK = false
        }

        return isPwdOK
    }

    /**
     * An empty or blank confirmation and a mismatch each show their own error and move focus to
     * the confirmation field. The match test compares the untrimmed texts exactly, so a trailing
     * space counts as a difference.
     */
    private fun validateConfirmPassword(): Boolean {
        if (registrationBinding.etNewPwd.text.toString().trim().isEmpty()) {
            registrationBinding.confirmPasswordTextInputLayout.error =
                getString(R.string.confirmPwd_empty_err_msg)
            // Removing the error icon keeps it from covering the field's own end icon or text.
            registrationBinding.confirmPasswordTextInputLayout.errorIconDrawable = null
            registrationBinding.etNewPwd.requestFocus()
            return false
        }
        if (registrationBinding.etNewPwd.text.toString() != registrationBinding.etPwd.text.toString()) {
            registrationBinding.confirmPasswordTextInputLayout.error =
                getString(R.string.comfirm_pwd_err_msg)
            registrationBinding.confirmPasswordTextInputLayout.errorIconDrawable = null
            registrationBinding.etNewPwd.requestFocus()
            return false
        }
        registrationBinding.confirmPasswordTextInputLayout.isErrorEnabled = false
        return true
    }

    /**
     * Used for the title field. The check fails when the text is "Select", ignoring case and
     * surrounding spaces; any other text, including empty, passes.
     */
    fun validateSelectAddress(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        if (editText.text.toString().trim().equals("Select", true)) {
            textInputLayout.error = getString(R.string.title_empty_err_msg)
            textInputLayout.errorIconDrawable = null
            editText.requestFocus()
            return false
        }
        textInputLayout.isErrorEnabled = false
        return true
    }

    private fun getDeviceId() {
        deviceID = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The nested ifs stop at the first failing check, so only the first invalid field shows its
     * error and takes focus. The order is email, mobile number, title, first name, last name,
     * password, then confirmation.
     */
    private fun isValidate(): Boolean {
        if (validateEmail(
                registrationBinding.etEmail, registrationBinding.emailTextInputLayout
            )
        )

            if (validateMobilenumber(
                    registrationBinding.upMobilenumber,
                    registrationBinding.upMobilenumberTextInputLayer
                )
            )
                if (validateSelectAddress(
                        registrationBinding.titleEt,
                        registrationBinding.titleTextInputLayout
                    )
                ) if (validateEmptyField(
                        registrationBinding.etFname,
                        registrationBinding.firstNameTextInputLayout,
                        getString(R.string.firstname_empty_err_msg)
                    )
                )
                    if (validateEmptyField(
                            registrationBinding.etLastName,
                            registrationBinding.lastNameTextInputLayout,
                            getString(R.string.lastname_empty_err_msg)
                        )
                    )
                        if (validatePassword())
                            if (validateConfirmPassword())
                                return true
        return false
    }

    /**
     * All view-model notifications arrive here. Returning early when detached avoids
     * requireActivity() throwing. Any exception in the branches cancels the progress dialog and
     * shows the generic error toast if the fragment is still added.
     */
    override fun update(o: Observable?, arg: Any?) {
        try {
            if (activity == null || !isAdded)
                return
            if (arg is View) {
                // A register click closes the keyboard and resets every error and the password
                // indicators before validating. Setting the flag before callValidateEmail tells
                // the ValidateEmailResponseModel branch to continue with registration.
                if (arg.id == R.id.reg_btn) {
                    keyPadClose((requireActivity()))
                    clearPreviouserror()

                    if (isValidate()) {
                        keyPadClose((requireActivity()))
                        if (Constants.getInstance()
                                ?.isNetworkAvailable(context)!!
                        ) {
                            isRegisterationButtonClicked = true
                            val email = registrationBinding.etEmail.text.toString()
                            if (email.isNotEmpty()) {
                                // The progress dialog opened here stays up through the email check
                                // and registration. It is cancelled by an email error, a
                                // registration failure, the login result, an ErrorHandler
                                // notification or an exception.
                                Constants.getInstance()
                                    ?.showProgressDialog(
                                        requireActivity(),
                                        resources.getString(R.string.progressmsg)
                                    )

                                registerViewModel.callValidateEmail(
                                    registrationBinding.etEmail.text.toString(),
                                    "REGISTRATION"
                                )
                            }
                        } else {
                            Constants.getInstance()
                                ?.showToastMessage(this.resources.getString(R.string.network_msg), context)

                        }
                    }

                }
            } else if (arg is ValidateEmailResponseModel) {
                // A negative check shows the server's message under the email field if both the
                // error and its message are present. Otherwise only the dialog is closed.
                if (arg.status == false) {
                    Constants.getInstance()?.cancelProgressDialog()
                    arg.error?.let { error ->
                        error.message?.let { message ->
                            registrationBinding.emailTextInputLayout.error =
                                message
                            registrationBinding.emailTextInputLayout.errorIconDrawable =
                                null
                        }
                    }
                } else if (arg.status == true) {
                    // Registration starts only when this check came from the register button. The
                    // value sent as isChecked is the negation of the checkbox, so a ticked box
                    // sends false.
                    if (isRegisterationButtonClicked) {
                        val checkBox = registrationBinding.checkBox.isChecked
                        val isChecked = !checkBox
                        versonName = "2.6.44175"
                        versonCode = "44492"
                        // The cast throws if deviceName is null. The outer catch then cancels the
                        // dialog and shows the generic error toast.
                        deviceModelNumber = Constants.getInstance()?.deviceName as String
                        // deviceType is ApiUtils.DEVICETYPE followed by the version name and the
                        // version code in parentheses.
                        val deviceType =
                            ApiUtils.DEVICETYPE + versonName + "(" + versonCode + ")"
                        val userEmail = registrationBinding.etEmail.text.toString()
                        val userFirstName = registrationBinding.etFname.text.toString()
                        val userLastName = registrationBinding.etLastName.text.toString()
                        val password = registrationBinding.upMobilenumber.text.toString()
                        val dealcode = registrationBinding.etPwd.text.toString()
                        // The answer comes back into update() as a RegisterInformationRequest.
                        registerViewModel.callRegisterApi(
                            "", "", "", "", deviceID, deviceType,
                            deviceModelNumber, userEmail, userFirstName, "", "", "", userLastName, password, "",
                            dealcode, "", true, isChecked, registrationBinding.titleEt.text.toString(), "", ""
                        )
                    }
                    // Cleared after every positive check, so a later focus-loss check cannot
                    // register a second time.
                    isRegisterationButtonClicked = false
                }

            } else if (arg is RegisterInformationRequest) {
                // On success, stores the display name (server first name plus trimmed local last
                // name), password, server email, auth token and customer number. It then logs in
                // with the stored email and password, which means the email used is the one the
                // server returned. The dialog stays open until the LoginModel result.
                if (arg.registerInformation.status) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.USERNAME,
                        arg.registerInformation.firstName + " " + registrationBinding.etLastName.text.toString()
                            .trim(),
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.PASSWORD,
                        registrationBinding.etPwd.text.toString(),
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.USEREMAIL,
                        arg.registerInformation.email,
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.AUTHTOKEN,
                        arg.registerInformation.authToken,
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.CUSTOMERNO,
                        arg.registerInformation.customerNo,
                        requireContext()
                    )
                    val email = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.USEREMAIL,
                        "",
                        context
                    ) as String
                    val pass =
                        StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.PASSWORD,
                            "",
                            context
                        ) as String
                    registerViewModel.callLoginApi(
                        email, pass, ""
                    )

                    val deviceId =
                        StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.DEVICEID,
                            "",
                            context
                        ) as String
                    val cartId =
                        StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                    // The log timestamp uses the current time in the pattern dd-MM-yyyy HH:mm:ss,
                    // with an English-locale calendar.
                    val atmCal = Calendar.getInstance(Locale.ENGLISH)
                    atmCal.timeInMillis = System.currentTimeMillis()
                    val timePeriod =
                        android.text.format.DateFormat.format("dd-MM-yyyy HH:mm:ss", atmCal)
                            .toString()

                    // Builds a one-off log entry with the stored device id and cart id, the fixed
                    // app type and device type, and step "Login", then uploads it through the logs
                    // view model.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                    jsonObject.addProperty("deviceId", deviceId)
                    jsonObject.addProperty(
                        "deviceType",
                        ApiUtils.DEVICETYPE + "2.6.44175(44492)"
                    )
                    jsonObject.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                    jsonObject.addProperty("timeStemp", timePeriod)
                    jsonObject.addProperty("cartId", cartId)
                    jsonObject.addProperty("step", "Login")
                    val logJson = jsonObject.toString()
                    apiLogViewModel.uploadLogsData(
                        logJson, requireActivity()
                    )
                } else {
                    // Registration failure shows the server message under the email field. When an
                    // error object is present, it also records a custom analytics event with the
                    // message, the code and the typed email.
                    Constants.getInstance()?.cancelProgressDialog()
                    registrationBinding.emailTextInputLayout.error =
                        arg.error.message
                    registrationBinding.emailTextInputLayout.errorIconDrawable =
                        null
                    firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                    if (arg.error != null) {
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "" + arg.error.message!!,
                            "" + arg.error.code!!,
                            registrationBinding.etEmail.text.toString(),
                            "user_registration_error"
                        )
                    }
                }
            } else if (arg is LoginModel) {
                // The dialog is closed for both a successful and a failed login.
                Constants.getInstance()?.cancelProgressDialog()
                if (arg.loginInformation?.status == true) {

                    // After a social login, the social flag, external id and provider id are
                    // persisted next to the normal session data.
                    if (isSocialLogin) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.IS_SOCIAL_LOGIN,
                            true,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.SOCIAL_EXTERNAL_ID,
                            externalId,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.SOCIAL_PROVIDER_ID,
                            providerId,
                            requireContext()
                        )

                    }


                    keyPadClose((requireActivity()))
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.USERNAME,
                        arg.loginInformation?.firstName + " " + arg.loginInformation?.lastName,
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.USEREMAIL,
                        arg.loginInformation?.email,
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.AUTHTOKEN,
                        arg.loginInformation?.authToken,
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.USERTITLE,
                        arg.loginInformation?.title,
                        requireContext()
                    )
                    // The TOKEN preference comes from the response's top-level token, separate
                    // from the authToken inside loginInformation.
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.TOKEN,
                        arg.token,
                        requireContext()
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.CUSTOMERNO,
                        arg.loginInformation?.customerNo,
                        requireContext()
                    )
                    // The same login step follows both flows. The toast text tells a fresh
                    // registration apart from a social sign-in.
                    if (!isSocialLogin) {
                        showCustomToastMessage(
                            getString(R.string.register_success),
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_succes_toast,
                            context
                        )
                    } else {
                        showCustomToastMessage(
                            getString(R.string.loggein_success),
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_succes_toast,
                            context
                        )
                    }
                    firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                    firebaseAnalytic.let {
                        FirebaseEvents.logRegisterclick(
                            it, arg.loginInformation?.email, (activity as MainActivity).APP_UI_VERSION
                        )
                    }
                    Constants.setComingAfterJustLoginSuccessfully(true)
                    // Uses the same home-tab routing as the back-icon override when the screen was
                    // opened for invalid credentials. Otherwise it simply returns to the previous
                    // destination.
                    if (isShowDueToInvalidCreds) {
                        if ((activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment)
                            navController
                                .navigate(R.id.homeFragment)
                        else
                            (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                                R.id.homeFragment
                    } else {
                        findNavController().navigateUp()
                    }
                } else {
                    // A failed login records a registration-failure analytics event with whatever
                    // email the response carries.
                    firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                    firebaseAnalytic.let {
                        FirebaseEvents.logRegisterFail(
                            it, arg.loginInformation?.email
                        )
                    }

                    if (arg.error != null) {
                        // This error code sends the user to account setup with the social names,
                        // external id and provider id. Any other code shows the generic toast.
                        // With no error object, nothing is shown.
                        if (arg.error.code == "M1062") {
                            try {
                                findNavController().safeNavigate(
                                    RegisterFragmentDirections.actionRegisterFragmentToAccountSetupOneFragment(
                                        socialFirstName,
                                        socialLastName,
                                        externalId,
                                        providerId
                                    )
                                )
                            } catch (e: IllegalArgumentException) {
                            }
                        } else {
                            showToastMessage(
                                getString(R.string.somethingwentwrong),
                                requireContext()
                            )
                        }
                    }
                }
            } else if (arg is ErrorHandler) {
                // A transport or server error closes the dialog and clears the register flag, so
                // the next positive email check does not register.
                Constants.getInstance()?.cancelProgressDialog()
                isRegisterationButtonClicked = false
                showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                if ((arg.error is String)) {
                }
            }
        } catch (ex: Exception) {
            Constants.getInstance()?.cancelProgressDialog()
            if (isAdded) {
                showToastMessage(getString(R.string.somethingwentwrong), requireContext())
            }
        }
    }

    /**
     * An inner class, so it can reach the binding and validatePassword. It reacts only in
     * onTextChanged, branching on the id of the view it was created for.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            when (view.id) {
                R.id.et_email ->

                    registrationBinding.emailTextInputLayout.isErrorEnabled = false

                R.id.up_mobilenumber ->
                    registrationBinding.upMobilenumberTextInputLayer.isErrorEnabled = false

                R.id.titleEt ->

                    registrationBinding.titleTextInputLayout.isErrorEnabled = false

                R.id.et_fname ->

                    registrationBinding.firstNameTextInputLayout.isErrorEnabled =
                        false
                R.id.et_lastName ->

                    registrationBinding.lastNameTextInputLayout.isErrorEnabled = false

                // Re-running the checks updates the three password indicators as the user types.
                // The returned result is not used here.
                R.id.et_pwd ->
                    validatePassword()



                R.id.et_new_pwd ->

                    registrationBinding.confirmPasswordTextInputLayout.isErrorEnabled =
                        false
            }
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

    /**
     * Navigates only when the current destination defines the action. Otherwise it does nothing
     * instead of letting navigate throw IllegalArgumentException, for example when a late result
     * arrives after the screen has already changed.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Called before each validation pass. It clears the layout errors and returns the three
     * password indicators to the neutral black dot and black text.
     */
    private fun clearPreviouserror() {
        registrationBinding.emailTextInputLayout.isErrorEnabled = false
        registrationBinding.titleTextInputLayout.isErrorEnabled = false
        registrationBinding.firstNameTextInputLayout.isErrorEnabled = false
        registrationBinding.lastNameTextInputLayout.isErrorEnabled = false
        registrationBinding.passwordTextInputLayout.isErrorEnabled = false
        registrationBinding.confirmPasswordTextInputLayout.isErrorEnabled = false
        registrationBinding.imgDotsOneCharBtn.setImageResource(R.drawable.ic_black_dots)
        registrationBinding.oneCharBtn.setTextColor(
            resources.getColor(R.color.font_color_black)
        )
        registrationBinding.imgDotsOneNumberBtn.setImageResource(R.drawable.ic_black_dots)
        registrationBinding.oneNumberBtn.setTextColor(
            resources.getColor(R.color.font_color_black)
        )
        registrationBinding.imgDotCharactersBtn.setImageResource(R.drawable.ic_black_dots)
        registrationBinding.charactersBtn.setTextColor(resources.getColor(R.color.font_color_black))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the Google sign-in request code is handled. The result goes to GoogleSigninUtil
            // with this fragment as its callback.
            GoogleSigninUtil.RC_SIGN_IN -> GoogleSigninUtil.onActivityResult(
                requestCode, resultCode, data, this
            )
        }
    }

    fun onBackPressed() {
        val fm: FragmentManager? = fragmentManager
        // Pops back to the entry named "Register". Passing 0 instead of the inclusive flag keeps
        // that entry on the stack.
        fm?.popBackStack("Register", 0)
    }

    override fun onReceiveGoogleSsoResponse(
        googleExternalId: String?,
        email: String?,
        firstName: String?,
        lastName: String?
    ) {
        // Signs out of Google in every case; the profile already received is still used below. A
        // null external id ends the flow with no request and no message.
        GoogleSigninUtil.logoutFromGoogle()
        googleExternalId?.let {
            socialFirstName = firstName ?: ""
            socialLastName = lastName ?: ""
            // A null email becomes empty, and startSsoLoginApi then marks the request as the
            // no-email scenario.
            startSsoLoginApi(
                SocialLoginRequestModel(
                    email ?: "",
                    googleExternalId,
                    Constants.PROVIDER_ID_GOOGLE,
                    socialFirstName,
                    socialLastName,
                    "true"
                )
            )
        }
    }

    /**
     * Signs out, clears the social flag and records a GoogleSsoError log step, with the error text
     * included when present.
     */
    override fun onReceiveGoogleSsoResponseError(error: String?) {
        GoogleSigninUtil.logoutFromGoogle()
        try {
            isSocialLogin = false
            val jsonObject = JsonObject()
            jsonObject.addProperty("screen", "RegisterFragment")
            jsonObject.addProperty("step", "GoogleSsoError")
            if (error != null)
                jsonObject.addProperty("message", error)
            updateLogData(jsonObject)
        } catch (e: Exception) {
            return
        }
    }

    private fun receiveDummyForSsoUseCase1(providerId: String): SocialLoginRequestModel {
        return SocialLoginRequestModel(
            email = "",
            "123456123456123412",
            providerId,
            socialFirstName,
            socialLastName,
            "true"
        ).apply {
            this.scenarioType = "notGettingEmail"
            this.step = "withoutEmail"
        }
    }

    override fun onReceiveFacebookSsoResponse(
        facebookExternalId: String?,
        email: String?,
        firstName: String?,
        lastName: String?
    ) {
        // Handled like the Google response, but without a sign-out. Nothing happens when the
        // external id is null.
        facebookExternalId?.let {
            socialFirstName = firstName ?: ""
            socialLastName = lastName ?: ""
            startSsoLoginApi(
                SocialLoginRequestModel(
                    email ?: "",
                    facebookExternalId,
                    Constants.PROVIDER_ID_FACEBOOK,
                    socialFirstName,
                    socialLastName,
                    "true"
                )
            )
        }
    }

    /**
     * Sets scenarioType from whether an email came back. The flag, ids and dialog are set only
     * when online, and the view model's answer returns to update() as a LoginModel. When offline,
     * the flag is cleared and the offline toast is all the user sees.
     */
    private fun startSsoLoginApi(socialLoginRequestModel: SocialLoginRequestModel) {
        if (socialLoginRequestModel.email.isNotEmpty()) {
            socialLoginRequestModel.scenarioType = "gettingEmail"
        } else {
            socialLoginRequestModel.scenarioType = "notGettingEmail"
        }
        if (isNetworkConnectionAvailable()) {
            isSocialLogin = true
            externalId = socialLoginRequestModel.externalId
            providerId = socialLoginRequestModel.providerId
            showProgressDialog(requireActivity(), activity?.resources?.getString(R.string.progressmsg))
            registerViewModel.callSocialLoginApi(
                socialLoginRequestModel
            )
        } else {
            isSocialLogin = false
        }
    }

    /**
     * Clears the social flag and records a FacebookSsoError log step, with the error text included
     * when present. Any exception while logging is ignored.
     */
    override fun onReceiveFacebookSsoResponseError(error: String?) {
        isSocialLogin = false
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("screen", "RegisterFragment")
            jsonObject.addProperty("step", "FacebookSsoError")
            if (error != null)
                jsonObject.addProperty("message", error)
            updateLogData(jsonObject)
        } catch (e: Exception) {
            return
        }
    }
}
