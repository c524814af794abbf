/*
 * Shows a full-screen dialog that makes a guest into a registered user from a name, email and
 * mobile that the caller already has, asking only for a password and a terms checkbox. The caller
 * passes those details through newInstance's argument bundle, and onCreateView reads them, wires
 * the listeners and subscribes to RegisterViewModel as a java.util.Observer. Every event then
 * arrives in update. A clicked register button View starts validation and the register call, and a
 * successful RegisterInformationRequest saves session data and starts a login call. A LoginModel
 * or ErrorHandler ends the flow, and requestParamLogs is refilled before each network call so
 * later error logs can include it.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.FragmentGuestUserRegisterBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.RegisterInformationRequest
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FieldValidators
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.register.RegisterViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel

import java.util.Observable
import java.util.Observer

/**
 * Implements Observer so RegisterViewModel can push both the register click and the API results
 * through the single update method; nothing reaches update until onCreateView has called
 * addObserver.
 */
class GuestUserRegisterFragment : BaseDialogFragment(), Observer {

    private lateinit var registrationBinding: FragmentGuestUserRegisterBinding
    private lateinit var registerViewModel: RegisterViewModel
    /**
     * Filled by getDeviceId from setupListeners and sent both in the register request and in its
     * log object.
     */
    private var deviceID = ""

    /**
     * These six values come only from the argument bundle in handleArgument; each falls back to an
     * empty string when its key is missing, so the register call never receives null for them.
     */
    private var nameTitle: String = ""
    private var fname: String = ""
    private var lname: String = ""
    private var email: String = ""
    private var mobile: String = ""
    private var oid: String = ""
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Assigned in update before the register call and again before the login call; the error
     * branches read it with toString, so reading it before the first assignment throws and the
     * outer catch in update shows the generic error toast.
     */
    private lateinit var requestParamLogs: JsonObject


    /**
     * Keys shared by newInstance and handleArgument, so both sides stay in step; note that OID is
     * stored under the key orderId.
     */
    companion object {
        const val EMAIL = "email"
        const val MOBILE = "mobile"
        const val TITLE = "title"
        const val FNAME = "fname"
        const val LNAME = "lname"
        const val OID = "orderId"


        /**
         * Stores each value under its companion key in the fragment arguments, so the values
         * survive when the system recreates the fragment; emailid goes under EMAIL.
         */
        fun newInstance(
            emailid: String,
            mobile: String,
            title: String,
            fname: String,
            lname: String,
            oid: String
        ): GuestUserRegisterFragment {

            val args = Bundle()
            args.putString(EMAIL, emailid)
            args.putString(MOBILE, mobile)
            args.putString(TITLE, title)
            args.putString(FNAME, fname)
            args.putString(LNAME, lname)
            args.putString(OID, oid)

            val fragment = GuestUserRegisterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is built, which is why it sits
        // in onCreate rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        registrationBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_guest_user_register,
                container,
                false
            )

        // Changes the host activity's window, not the dialog's: the keyboard starts hidden and the
        // layout resizes when it does open.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        //initialise view model
        registerViewModel = RegisterViewModel(requireContext())
        // Gives the layout access to the view model; update treats a View whose id is
        // button_registeruser as the signal to register.
        registrationBinding.viewmodel = registerViewModel
        // Obtained through ViewModelProviders and scoped to this fragment, unlike
        // registerViewModel, which is constructed directly on every onCreateView.
        tjcLogsViewModel = ViewModelProviders.of(this)[TjcApiLogsViewModel::class.java]
        //register observer here
        registerViewModel.addObserver(this)

        // Runs before setupListeners and before any click, so the fields hold the passed values by
        // the time update builds the register request.
        handleArgument()

        setupListeners()

        // Logs the entry into the journey with the USER_FULL_JOURNEY step name; setLogsToUpload
        // adds the screen and stored email before sending.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logJsonObject)


        return registrationBinding.root
    }

    /**
     * Adds the screen name and the email stored under USEREMAIL, default empty, then hands the
     * object to updateLogData; any exception, such as a stored value that is not a String failing
     * the cast, drops the log silently.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "GuestUserRegisterFragment")
            val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", email)
            updateLogData(logJsonObject)
        } catch (e: Exception) {

        }
    }

    //handle argument of user data
    private fun handleArgument() {

        // Reads each value from arguments with a null-safe call, so a fragment created without a
        // bundle ends up with all six fields empty.
        nameTitle = this.arguments?.getString(TITLE) ?: ""
        fname = this.arguments?.getString(FNAME) ?: ""
        lname = this.arguments?.getString(LNAME) ?: ""
        mobile = this.arguments?.getString(MOBILE) ?: ""
        email = this.arguments?.getString(EMAIL) ?: ""
        oid = this.arguments?.getString(OID) ?: ""

    }

    /**
     * Hides the keyboard as the dialog detaches, so it does not stay open over the screen
     * underneath.
     */
    override fun onDetach() {
        super.onDetach()
        //hides the keypad
        ViewUtil.hideKeyboard(requireActivity())
    }

    //Set up up listener when the user opens the sing up screen
    private fun setupListeners() {

        // Both the guest checkout button and the back image only dismiss the dialog, with no
        // registration or navigation.
        registrationBinding.guestCheckout.setOnClickListener {
            dismiss()
        }

        registrationBinding.imgBck.setOnClickListener {
            dismiss()
        }

        // The watcher validates on every keystroke, so the password error text updates while the
        // user types.
        registrationBinding.edPassword.addTextChangedListener(TextFieldValidation(registrationBinding.edPassword))

        try {
            // Sits inside the same try as the span setup, so an exception here also skips building
            // the terms link.
            getDeviceId()
            val termsAndContion = getString(R.string.termsStr)
            val spanTermsnCond = SpannableString(termsAndContion)
            // Characters 41 up to 61 of termsStr become the tappable link; if the string is
            // shorter than 61 characters, setSpan throws IndexOutOfBoundsException, the catch
            // below swallows it, and the text is never set.
            spanTermsnCond.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    val bundle = Bundle()
                    bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                    bundle.putString(
                        ApiUtils.STATIC_LINK_TITLE,
                        getString(R.string.termsandconditions)
                    )
                    try {
                        // Opens the webview destination with the terms link key and title; if that
                        // destination cannot be reached from the current graph position, navigate
                        // throws IllegalArgumentException, which is ignored, so the tap does
                        // nothing.
                        findNavController().navigate(R.id.webview, bundle)
                    } catch (e: IllegalArgumentException) {

                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Recolours only the spanned link text, keeping the rest of the sentence in
                    // its normal colour.
                    ds.color =
                        ContextCompat.getColor(requireActivity(), R.color.complete_the_set_text)
                }
            }, 41, 61, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            registrationBinding.appTextViewOpensansSemiBold.text = spanTermsnCond
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            registrationBinding.appTextViewOpensansSemiBold.movementMethod =
                LinkMovementMethod.getInstance()

        } catch (e: Exception) {

        }

    }

    /**
     * Chooses a check by the id of the watched view; only ed_password has one, so attaching the
     * watcher to any other field does nothing, and only onTextChanged acts.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.ed_password -> validatePassword()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }


    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretches the dialog window to the full screen in both directions; this happens in
        // onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    // This method is called by TextFieldValidation Class to validate password from EditText
    private fun validatePassword(): Boolean {

        // Checks in a fixed order and reports only the first failure: empty after trimming, then
        // no letter, then no digit, then length outside 8 to 12. For example, abcdefgh fails the
        // digit check, while abc12345 passes. The three later checks share one message.
        when {
            registrationBinding.edPassword.text.toString().trim().isEmpty() -> {

                registrationBinding.textInputLayoutPassword.error =
                    getString(R.string.set_your_password)
                // Removes the error icon, so only the message text shows under the field.
                registrationBinding.textInputLayoutPassword.setErrorIconDrawable(null)
                return false
            }
            !FieldValidators.isStringContainsLowerOrUpperCase(registrationBinding.edPassword.text.toString()) -> {

                registrationBinding.textInputLayoutPassword.error =
                    getString(R.string.mix_of_numbers_characters)
                registrationBinding.textInputLayoutPassword.setErrorIconDrawable(null)
                return false
            }
            !FieldValidators.isStringContainNumber(registrationBinding.edPassword.text.toString()) -> {

                registrationBinding.textInputLayoutPassword.error =
                    getString(R.string.mix_of_numbers_characters)
                registrationBinding.textInputLayoutPassword.setErrorIconDrawable(null)
                return false
            }
            // Length is measured on the untrimmed text, so spaces count: " abc1234" is 8
            // characters and passes, while abcd12345678x at 13 fails.
            registrationBinding.edPassword.text.toString().length < 8 || registrationBinding.edPassword.text.toString().length > 12 -> {

                registrationBinding.textInputLayoutPassword.error =
                    getString(R.string.mix_of_numbers_characters)
                registrationBinding.textInputLayoutPassword.setErrorIconDrawable(null)
                return false
            }
            else -> registrationBinding.textInputLayoutPassword.isErrorEnabled = false
        }
        return true
    }

    //validateTerms validates the checkbox for term and condition
    private fun validateTerms(): Boolean {
        // constraintLayout5 acts as the terms warning: it is shown while the box is unchecked and
        // hidden once it is checked.
        if (!registrationBinding.checkBox.isChecked) {
            registrationBinding.constraintLayout5.visibility = View.VISIBLE
            return false
        } else {
            registrationBinding.constraintLayout5.visibility = View.GONE
            return true
        }
    }

    //function get device id of currently running device
    private fun getDeviceId() {
        // Reads ANDROID_ID through the fragment's context; it is called once, when setupListeners
        // runs.
        deviceID =
            Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
    }

    //validates the password first, then the terms checkbox
    private fun isValidate(): Boolean {
        // Because && short-circuits, a failing password skips validateTerms, so the terms warning
        // keeps whatever visibility it had from the last check.
        return validatePassword() && validateTerms()
    }

    /**
     * Ignores events that arrive while the fragment is detached; any exception inside cancels the
     * progress dialog and shows the generic error toast.
     */
    override fun update(o: Observable?, response: Any?) {

        if (activity != null && isAdded) {
            try {
                if (response is View) {
                    if (response.id == R.id.button_registeruser) {
                        // Errors from the previous attempt are cleared before validation, so only
                        // the current problems remain visible.
                        keyPadClose(requireActivity())
                        clearPreviouserror()
                        if (isValidate()) {
                            keyPadClose(requireActivity())
                            // The !! calls throw if Constants.instance is null, and the outer
                            // catch then turns that into the generic toast.
                            val deviceName =
                                Constants.instance?.deviceName!!
                            if (Constants.instance?.isNetworkAvailable(context)!!) {
                                Constants.instance?.showProgressDialog(
                                    requireActivity(),
                                    resources.getString(R.string.progressmsg)
                                )
                                // Combines the DEVICETYPE prefix with a fixed literal suffix; the
                                // same string goes both to the request and to its log.
                                val deviceType =
                                    ApiUtils.DEVICETYPE + "2.6.44175(44492)"

                                // Rebuilt on every register click and left without the password,
                                // so error logs record the request details but not the secret
                                // field.
                                requestParamLogs = JsonObject()
                                requestParamLogs.addProperty("deviceID", deviceID)
                                requestParamLogs.addProperty("deviceType", deviceType)
                                requestParamLogs.addProperty("deviceModelNumber", deviceName)
                                requestParamLogs.addProperty("email", email)
                                requestParamLogs.addProperty("fname", fname)
                                requestParamLogs.addProperty("lname", lname)
                                requestParamLogs.addProperty("mobile", mobile)
                                requestParamLogs.addProperty("nameTitle", nameTitle)
                                // Next, callRegisterApi takes all its values by position, so its
                                // empty strings, booleans and the repeated mobile must keep this
                                // order to match its parameters.
                                requestParamLogs.addProperty("oid", oid)

                                //below function is part of mvvm it will responsible to call server for network request
                                registerViewModel.callRegisterApi(
                                    "",
                                    "",
                                    "",
                                    "",
                                    deviceID,
                                    deviceType,
                                    deviceName,
                                    email,
                                    fname,
                                    "",
                                    "",
                                    "",
                                    lname,
                                    mobile,
                                    "",
                                    registrationBinding.edPassword.text.toString(),
                                    mobile,
                                    true,
                                    false,
                                    nameTitle,
                                    "",
                                    "",
                                    oid
                                )

                            }//Internet condition check end here
                            else {
                                // No progress dialog was shown on this path, so only a toast
                                // appears and nothing needs cancelling.
                                val networkMsg = resources.getString(R.string.network_msg)
                                Constants.instance?.showToastMessage(
                                    networkMsg,
                                    context
                                )
                            }
                        }
                    }
                }

                else if (response is RegisterInformationRequest) {
                    // On a successful registration, this saves the argument name, the typed
                    // password and the response's email, auth token and customer number. It then
                    // reads the email and password back and logs in with them, while the progress
                    // dialog stays up until the login answer or an ErrorHandler arrives.
                    if (response.registerInformation.status) {

                        //store user info in shared pref and authenticate with login
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERNAME,
                            fname + " " + lname,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.PASSWORD,
                            registrationBinding.edPassword.text.toString(),
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USEREMAIL,
                            response.registerInformation.email,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.AUTHTOKEN,
                            response.registerInformation.authToken,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.CUSTOMERNO,
                            response.registerInformation.customerNo,
                            requireContext()
                        )

                        //get user info from shared pref and authenticate with login
                        val emailid: String =
                            StoreSharedPrefData.INSTANCE.getPref(
                                ApiUtils.USEREMAIL,
                                "",
                                context
                            ) as String
                        val password: String =
                            StoreSharedPrefData.INSTANCE.getPref(
                                ApiUtils.PASSWORD,
                                "",
                                context
                            ) as String

                        // Replaced so that a later login error logs only the email used for login.
                        requestParamLogs = JsonObject()
                        requestParamLogs.addProperty("email", emailid)

                        // The login result returns to update as a LoginModel or an ErrorHandler,
                        // which ends the flow.
                        registerViewModel.callLoginApi(emailid, password, "")

                    }//end of status true check here
                    else {
                        // On a failed registration, this closes the progress dialog, shows the
                        // server's message in tvError, logs it with the register request fields,
                        // and then sends a Firebase error event.
                        Constants.instance?.cancelProgressDialog()
                        registrationBinding.tvError.text =
                            response.error.message
                        registrationBinding.tvError.visibility =
                            View.VISIBLE

                        val logJsonObject = JsonObject()
                        logJsonObject.addProperty(
                            "step",
                            LOG_STEP_NAME.ERROR_GUEST_CHECKOUT_SIGNUP_API.stepName
                        )
                        logJsonObject.addProperty("error", response.error.message)
                        logJsonObject.addProperty("error_code", response.error.code)
                        logJsonObject.addProperty("requestParam", requestParamLogs.toString())
                        updateLogData(logJsonObject)

                        //Firebase Error event
                        firebaseAnalytic =
                            FirebaseAnalytics.getInstance(requireContext())
                        if (response.error != null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                response.error.message!! + "",
                                response.error.code!! + "",
                                email,
                                "guest_registration_error"
                            )
                        }
                    }
                }

                else if (response is LoginModel) {

                    // The progress dialog is closed before either login outcome is handled.
                    Constants.instance?.cancelProgressDialog()
                    // Comparing the nullable status with true sends a null loginInformation down
                    // the failure branch.
                    if (response.loginInformation?.status == true) {
                        keyPadClose(requireActivity())

                        //now save seession keys to shared pref

                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERNAME,
                            response.loginInformation.firstName + " " + response.loginInformation.lastName,
                            requireContext()
                        )

                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USEREMAIL,
                            response.loginInformation.email,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.AUTHTOKEN,
                            response.loginInformation.authToken,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERTITLE,
                            response.loginInformation.title,
                            requireContext()
                        )
                        // The top-level response token is stored under TOKEN, separately from the
                        // auth token inside loginInformation.
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.TOKEN,
                            response.token,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.CUSTOMERNO,
                            response.loginInformation.customerNo,
                            requireContext()
                        )

                        // Success is reported with a custom toast: black text on the all_toast_bg
                        // background, with the success icon.
                        val registerSuccess = getString(R.string.register_success)
                        showCustomToastMessage(
                            registerSuccess,
                            resources.getColor(R.color.black),
                            resources.getColor(
                                R.color.all_toast_bg
                            ),
                            R.drawable.ic_succes_toast,
                            context
                        )

                        //navigate back now that the user is logged in
                        findNavController().navigateUp()
                        (activity as MainActivity).activityBinding.mainAppbar.visibility =
                            View.VISIBLE
                        //refresh home fragment
                        if ((requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                            // If home is already the selected tab, navigating to it again
                            // refreshes it; otherwise setting selectedItemId switches the bottom
                            // navigation to home.
                            findNavController().navigate(R.id.homeFragment)
                        } else {
                            (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                                R.id.homeFragment
                        }
                    } else {
                        // A failed login with no error object shows nothing and logs nothing, so
                        // the dialog stays as it is.
                        if (response.error != null) {
                            val somethingwentwrong = getString(R.string.somethingwentwrong)
                            showToastMessage(
                                somethingwentwrong,
                                requireContext()
                            )

                            val logJsonObject = JsonObject()
                            logJsonObject.addProperty(
                                "step",
                                LOG_STEP_NAME.ERROR_GUEST_CHECKOUT_LOGIN_API.stepName
                            )
                            logJsonObject.addProperty("error", response.error.message)
                            logJsonObject.addProperty("error_code", response.error.code)
                            logJsonObject.addProperty("requestParam", requestParamLogs.toString())
                            updateLogData(logJsonObject)
                        }
                    }
                }

                else if (response is ErrorHandler) {
                    Constants.instance?.cancelProgressDialog()
                    // Uses the request type as the log step and falls back to the guest signup
                    // step when it is null.
                    var stepName =  response.requestType
                    var error = "UNKNOWN_ERROR"
                    // Only a String error is logged as is; any other error type is logged as
                    // UNKNOWN_ERROR.
                    if(response.error is String) {
                        error = response.error
                    }
                    if(stepName == null){
                        stepName = LOG_STEP_NAME.ERROR_GUEST_CHECKOUT_SIGNUP.stepName
                    }
                    val logJsonObject = JsonObject()
                    logJsonObject.addProperty(
                        "step",
                        stepName
                    )
                    logJsonObject.addProperty("error", error)
                    logJsonObject.addProperty("requestParam", requestParamLogs.toString())
                    updateLogData(logJsonObject)

                    //Firebase Error event
                    firebaseAnalytic =
                        FirebaseAnalytics.getInstance(requireContext())
                    // The Firebase event receives the step name and the error text, with an empty
                    // email, under the name login_error.
                    FirebaseEvents.errorLogCustomEvent(
                        firebaseAnalytic,
                        stepName + "",
                        error + "",
                        "",
                        "login_error"
                    )
                }

            } catch (e: Exception) {
                // Any failure while handling an event ends here, so the progress dialog never
                // stays stuck on screen.
                Constants.instance?.cancelProgressDialog()
                showToastMessage(
                    getString(R.string.somethingwentwrong),
                    requireContext()
                )
            }
        }
    }

    //function clear error text if it is initialised previously
    private fun clearPreviouserror() {
        // Clears both the field error and the server message, so old errors are gone before a new
        // attempt is validated.
        registrationBinding.textInputLayoutPassword.isErrorEnabled = false
        registrationBinding.tvError.text = ""
        registrationBinding.tvError.visibility = View.GONE
    }

    fun onBackPressed() {
        // Pops back to the entry named Register while keeping it, since flag 0 is not inclusive;
        // when fragmentManager is null the call does nothing.
        fragmentManager?.popBackStack("Register", 0)
    }

}
