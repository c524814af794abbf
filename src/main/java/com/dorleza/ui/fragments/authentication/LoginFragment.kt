/*
 * Runs the sign-in screen: email and password login, Google and Facebook sign-in, a
 * forgot-password bottom sheet, and biometric login that replays credentials kept in shared
 * preferences. User actions reach LoginViewModel through onClick or the sign-in callbacks. The
 * fragment observes that Observable, so every result comes back through update(), which branches
 * on the type of the response. A good login goes to loginResponseHandle, which saves the session
 * to preferences and then navigates away through screenDirectTo, or asks through checkNewUser
 * whether to turn on fingerprint login. The flags isSocialLogin, isResendEmail and
 * pinCustomerPassword must be set before their API call, because update() reads them when the
 * response comes back.
 */
package com.dorleza.ui.fragments.authentication

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetLoginBinding
import com.dorleza.databinding.FragmentLoginBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.responseModel.auth.ForgotPasswordResponseModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.passwordSet.SetPasswordResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CustomAlertDialog
import com.dorleza.utils.CustomAlertDialogForgotPassword
import com.dorleza.utils.CustomAlertDialogLoginPasswordChange
import com.dorleza.utils.FacebookSigninUtil
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GoogleSigninUtil
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEvent
import com.dorleza.utils.keyboardlistener.KeyboardVisibilityEventListener
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.security.KeyStore
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

/**
 * The fragment is the Observer of LoginViewModel, the single click listener for the form's
 * buttons, and the receiver of the Google and Facebook results. All network results arrive in
 * update() rather than in the caller that started the request.
 */
class LoginFragment : BaseFragment(), Observer, View.OnClickListener,
    GoogleSigninUtil.GoogleSignInResponseCallback,
    FacebookSigninUtil.FacebookSignInResponseCallback {

    private lateinit var loginBinding: FragmentLoginBinding
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var navController: NavController
    private lateinit var bottomSheetLoginBinding: BottomSheetLoginBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set to true only in startSsoLoginApi and reset by the password and biometric logins and by
     * the sign-in error callbacks. update() reads it to decide whether the external id and
     * provider id are saved after a good login.
     */
    private var isSocialLogin = false
    /**
     * Comes from the navigation arguments and is passed on only to the guest checkout destination.
     */
    private var isProductSubscriptionItemAvailable = false
    /**
     * When true, the toolbar back button and every path after a good login go to the home tab
     * instead of popping back to the previous screen.
     */
    private var isShowDueToInvalidCreds = false;

    //FingerPrint Auth//
    private var keyStore: KeyStore? = null
    private val keyName = "TJC2.0"
    private var cipher: Cipher? = null
    private var keyGenerator: KeyGenerator? = null
    private var cryptoObject: FingerprintManager.CryptoObject? = null
    private var fingerprintManager: FingerprintManager? = null
    private var keyguardManager: KeyguardManager? = null

    private var prefs: SharedPreferences? = null

    //Biometric
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Held so that onPause can remove the keyboard listener. onResume registers a new one each
     * time the screen comes back.
     */
    private var keyboardRegistration: KeyboardVisibilityEvent.Unregistrar? = null
    /**
     * Marks whether the next forgot-password success is a resend. It is false for the first send
     * from the bottom sheet, and it becomes true once either button in the follow-up dialog is
     * pressed. update() uses it to choose between showing that dialog and showing a toast.
     */
    private var isResendEmail: Boolean? = false
    /**
     * Set by the bottom sheet's send button before the first forgot-password call, and reused by
     * the resend button in the dialog. Reading it before any send would throw because it is
     * lateinit.
     */
    private lateinit var reSendEmail: String

    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Holds the new password typed into the password-change dialog. It is written to the PASSWORD
     * preference only after a SetPasswordResponseModel reports that the password was set.
     */
    private var pinCustomerPassword = ""

    /**
     * externalId and providerId are copied from the request in startSsoLoginApi, and the name
     * fields are copied from the sign-in callbacks. All four are passed to account setup on error
     * M1062, and the two ids are saved after a good social login.
     */
    private var externalId = ""
    private var providerId = ""
    private var socialFirstName = ""
    private var socialLastName = ""

    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated here instead of using the base view, and adjustResize lets the
        // form move up above the soft keyboard.
        super.onCreateView(inflater, container, savedInstanceState)
        loginBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A new LoginViewModel is built each time the view is created, not taken from a
        // ViewModelProvider. The observer registration below is removed again in onDestroyView.
        loginViewModel = LoginViewModel(requireContext())
        // The arguments bundle must exist. The !! throws if arguments is null, while a missing key
        // only gives false.
        isProductSubscriptionItemAvailable = arguments?.getBoolean("isProductSubscriptionItemAvailable")!!
        apiLogViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)

        navController = findNavController()

        // The layout can bind straight to the view model, and registering as observer here means
        // responses from calls started in this view land in update().
        loginBinding.viewmodel = loginViewModel
        loginViewModel.addObserver(this)

        // May show the system biometric prompt at once, when the device can authenticate and the
        // user earlier chose to enable fingerprint login.
        initiateBiometric()
        setUplisteners()

        // This first dialog is replaced by a new one every time showBottomSheet runs.
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)

        signinregisterMenu(true, "Sign in")
        firebaseAnalytic = FirebaseAnalytics.getInstance(this.requireContext())
        FirebaseEvents.logLoginScreenView(firebaseAnalytic,(activity  as MainActivity).APP_UI_VERSION)
        FirebaseEvents.eventFirebaseScreenView(firebaseAnalytic, "Login", "LoginFragment",(activity  as MainActivity).APP_UI_VERSION)

        // Both flags require their keys in the arguments bundle in the same way as above.
        // showGuestCheckOut only decides whether the guest checkout row is shown.
        val showGuestCheckOut: Boolean = arguments?.getBoolean("showGuestCheckout")!!
        isShowDueToInvalidCreds = arguments?.getBoolean("isShowDueToInvalidCreds")!!
        loginBinding.rlguestUser.visibility = if (showGuestCheckOut) View.VISIBLE else View.GONE
        // Registers the fragment to receive the Facebook results in onReceiveFacebookSsoResponse
        // and onReceiveFacebookSsoResponseError.
        FacebookSigninUtil.registerFbCallBack(this)

        // Records how the screen was opened, with both argument flags and the journey step name,
        // in the base class's log data.
        var jsonObect = JsonObject()
        jsonObect.addProperty("showGuestChckout",showGuestCheckOut)
        jsonObect.addProperty("isShowDueToInvalidCreds",isShowDueToInvalidCreds)
        jsonObect.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(jsonObect)

        return loginBinding.root
    }
    /**
     * Adds the screen name and the stored user email, read with an empty-string default, to the
     * given JSON, then passes it to BaseFragment.updateLogData. Any exception on the way is
     * swallowed, so a logging failure does not stop the screen from being built.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "LoginFragment")
            logJsonObject.addProperty(
                "email", StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.USEREMAIL,
                    "",
                    context
                ) as String
            )
            super.updateLogData(logJsonObject)
        } catch (e: Exception) {

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired here and not in onCreateView, though it only depends on the flag read there.
        setClickListener()
    }

    private fun setClickListener() {
        // Only screens opened with isShowDueToInvalidCreds take over the activity toolbar's back
        // icon. Otherwise the icon keeps whatever handler the activity gave it.
        if (isShowDueToInvalidCreds) {
            if (isAdded) {
                (activity  as MainActivity).activityBinding.toolbarMain.backIcon?.setOnClickListener {
                    // Pops the login screen and shows the app bar again, then makes sure the home
                    // tab ends up active.
                    navController.navigateUp()
                    (activity  as MainActivity).activityBinding.mainAppbar.setVisibility(View.VISIBLE)
                    // If home is already the selected tab, it navigates to the home destination
                    // directly. Otherwise it selects the home tab and lets the bottom navigation
                    // do the switch.
                    if ((requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.getSelectedItemId() == R.id.homeFragment) {
                        navController.navigate(R.id.homeFragment)
                    } else {
                        (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.setSelectedItemId(R.id.homeFragment)
                    }
                }
            }
        }
    }

    private fun checkKeybordVisible() {
        // The listener hides the bottom block while the keyboard is open, so it doesn't push into
        // the resized form, and shows it again once the keyboard closes.
        keyboardRegistration = KeyboardVisibilityEvent.registerEventListener(requireActivity(),
            KeyboardVisibilityEventListener { isOpen ->
                if (isOpen) {
                    loginBinding.bottomCons.visibility = View.GONE
                } else {
                    loginBinding.bottomCons.visibility = View.VISIBLE
                }
            })
    }

    override fun onResume() {
        super.onResume()
        (activity  as MainActivity).initToolBar()
        signinregisterMenu(true, "Sign in")
        // Registered on resume and removed on pause, so at most one keyboard listener stays live
        // while the fragment is visible.
        checkKeybordVisible()
    }

    override fun onPause() {
        super.onPause()
        unregisterKeybordVisibility()
    }
    private fun unregisterKeybordVisibility() {
        // Safe to call when nothing is registered. Clearing the field stops a second unregister of
        // the same registration.
        keyboardRegistration?.unregister()
        keyboardRegistration = null
    }

    override fun onDestroyView() {
        // Removing the observer before the view is torn down stops update() from reaching a
        // binding whose view is gone.
        loginViewModel.deleteObserver(this)
        super.onDestroyView()
    }

    private fun setUplisteners() {

        // Every button goes to onClick, which switches on the view id. The two text watchers below
        // only clear error state as the user types.
        loginBinding.rlFacebook.setOnClickListener(this)

        loginBinding.rlGoogle.setOnClickListener(this)

        loginBinding.tvForgetpassword.setOnClickListener(this)

        loginBinding.imgArrow.setOnClickListener(this)

        loginBinding.tvRegisternow.setOnClickListener(this)

        loginBinding.loginButton.setOnClickListener(this)

        loginBinding.guestCheckout.setOnClickListener(this)

        loginBinding.edEmail.addTextChangedListener(TextFieldValidation(loginBinding.edEmail))

        loginBinding.edPassword.addTextChangedListener(
            TextFieldValidation(
                loginBinding.edPassword
            )
        )
    }


    private fun initiateBiometric() {
        // Biometric callbacks are delivered on the main thread, so they can touch views and show
        // dialogs directly.
        var executor = ContextCompat.getMainExecutor(requireContext())
        //Get the biometric manager//
        val biometricManager = BiometricManager.from(requireContext())

        //For checking the devices compatibility
        when (biometricManager.canAuthenticate(
            BIOMETRIC_STRONG or DEVICE_CREDENTIAL or BIOMETRIC_WEAK
        )) {

            BiometricManager.BIOMETRIC_SUCCESS
            -> {

                // BIOMETRIC holds "yes" only after the user pressed Enable in the login bottom
                // sheet. "no" or an empty default skips the prompt.
                val savedFingerpring: String = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.BIOMETRIC,
                    "",
                    requireContext()
                ) as String

                if (savedFingerpring.equals("yes")) {
                    authUser(executor)
                }
            }

            else ->
                //The user can't authenticate. Check @link BiometricManager for details
                return
        }
    }

    /**
     * Shows the system prompt, allowing fingerprint, face or device credential. If the prompt
     * succeeds, it starts a password login with the email and password saved when fingerprint
     * login was turned on.
     */
    private fun authUser(executor: Executor) {

        //Define the biometric prompt info//
        //Will use  the default option for both fingerprint & face as well
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.apptitle))
            .setDescription(getString(R.string.scanyourfingerprint))
            .setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL or BIOMETRIC_WEAK)
            .setDeviceCredentialAllowed(true).build()

        // The prompt is tied to this fragment's lifecycle, and its callback runs on the executor
        // passed in, which is the main executor.
        biometricPrompt = BiometricPrompt(this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // The progress dialog opened here is closed in update() when the login
                    // response arrives.
                    showProgressDialog(
                        requireActivity(),
                        getActivity()?.getResources()?.getString(R.string.progressmsg)
                    )
                    FirebaseAnalyticsClass.passKeyAnalytics(
                        "Fingerprint_Login",
                        "Fingerprint_Login",
                        "success_login"
                    )
                    // Clearing the flag stops update() from saving social-login ids from an
                    // earlier SSO attempt.
                    isSocialLogin = false
                    // Uses the stored biometric email and password with an empty third argument,
                    // the same as the manual login button. The result comes back in update() as a
                    // LoginModel.
                    loginViewModel.callLoginApi(
                        StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.BIOMETRICUSEREMAIL,
                            "",
                            getContext()
                        ) as String,
                        StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.BIOMETRICPASSWORD,
                            "",
                            getContext()
                        ) as String, ""
                    )

                    // Builds a step log with the device id, cart id, app type and a timestamp, and
                    // uploads it through TjcApiLogsViewModel. The manual login button builds the
                    // same payload.
                    val deviceId: String = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.DEVICEID,
                        "",
                        getContext()
                    ) as String

                    val cartId: String = StoreSharedPrefData.INSTANCE.getPref(
                        ApiUtils.CARTID,
                        "",
                        getContext()
                    ) as String

                    val calendar: Calendar =
                        Calendar.getInstance(Locale.ENGLISH)
                    calendar.setTimeInMillis(System.currentTimeMillis())
                    // Formats the time as day-month-year with 24-hour time. The English-locale
                    // calendar keeps the digits in the Western form whatever the device language
                    // is.
                    val date = DateFormat.format("dd-MM-yyyy HH:mm:ss", calendar).toString()

                    val jsonObject11 = JsonObject()
                    jsonObject11.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                    jsonObject11.addProperty("deviceId", deviceId)
                    jsonObject11.addProperty(
                        "deviceType",
                        ApiUtils.DEVICETYPE + "2.6.44175(44492)"
                    )
                    jsonObject11.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                    jsonObject11.addProperty("timeStemp", date)
                    jsonObject11.addProperty("cartId", cartId)
                    jsonObject11.addProperty("step","Login")
                    apiLogViewModel.uploadLogsData(jsonObject11.toString(),requireActivity())
                    return
                }

                // Errors and failed matches only call the base class, so a cancelled or failed
                // scan leaves the user on the manual form with nothing shown.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }

            })

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Receives every notification from LoginViewModel. The argument's runtime type decides what
     * happened: LoginModel for password or social login, ForgotPasswordResponseModel for reset
     * emails, SetPasswordResponseModel for the password-change dialog, and ErrorHandler for
     * failures. View notifications are ignored.
     */
    override fun update(o: Observable?, response: Any?) {
        // Undoes the dimming that the forgot-password send button puts on the form, and closes the
        // progress dialog, before any response type is looked at.
        loginBinding.constraintLayout4.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        loginBinding.constraintLayout4.alpha = 1.0F
        cancelProgressDialog(requireContext())
        // Stops work when the fragment has been detached, because the later branches call
        // requireContext and requireActivity.
        if (getActivity() != null) {
            if (isAdded) {
                try {
                    if (response !is View) {
                        if (response is LoginModel) {
                            // A null loginInformation or a null status counts as failure. So in
                            // this branch loginInformation is non-null, and the !! on customerNo
                            // below cannot fail for that reason.
                            if (response.loginInformation?.status == true) {
                                // After a good social login, the flag and the provider's ids are
                                // saved so later screens know how the user signed in.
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
                                // The guest cart id is dropped once a real account is signed in.
                                StoreSharedPrefData.INSTANCE.clearCartId()
                                keyPadClose(requireActivity())
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    ApiUtils.CUSTOMERNO,
                                    response.loginInformation!!.customerNo,
                                    requireContext()
                                )

                                // The server's canSkipSetPassword is copied into ApiUtils, where
                                // other code can read whether skipping the password step is
                                // allowed.
                                val isSkToNowEnabled: Boolean = response.canSkipSetPassword
                                ApiUtils.setSKIPFORNOW(isSkToNowEnabled)

                                // An account without a set password must choose to set one or
                                // skip. Accounts that already have one go straight to the normal
                                // handling below.
                                if (!response.hasSetPassword) {
                                    CustomAlertDialogLoginPasswordChange.showAlertDialog(
                                        getContext(),
                                        object :
                                            CustomAlertDialogLoginPasswordChange.DialogClickListener {


                                            // Saves the session as a PIN customer without
                                            // navigating, because skipForNow is "no". It then
                                            // sends the new password with the response token, and
                                            // navigation waits for the SetPasswordResponseModel in
                                            // this same method.
                                            override fun dialogCreateBtnClicked(value: String?) {

                                                loginResponseHandle(response, "yes", "no")
                                                showProgressDialog(
                                                    requireActivity(),
                                                    getActivity()!!.getResources()
                                                        .getString(R.string.progressmsg)
                                                )
                                                pinCustomerPassword = value.toString()

                                                loginViewModel.callPasswordChange(
                                                    value.toString(),
                                                    response.token
                                                )
                                            }

                                            // Skipping saves the session as a PIN customer and
                                            // navigates away at once inside loginResponseHandle.
                                            override fun dialogSkipBtnClicked(value: String?) {
                                                loginResponseHandle(response, "yes", "yes")
                                            }

                                        })
                                } else {
                                    loginResponseHandle(response, "no", "normal")
                                }
                            } else {


                                // The failed-login branch logs both analytics events before it
                                // decides what to show.
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                if (response.error != null) {
                                    // The !! calls assume that a returned error always carries
                                    // both code and message. If either is missing, the exception
                                    // ends in the outer catch and nothing is shown.
                                    FirebaseEvents.logLoginFail(
                                        firebaseAnalytic,
                                        loginBinding.edEmail.getText().toString(),
                                        "" + response.error!!.code!!,
                                        "" + response.error!!.message!!
                                    )

                                    FirebaseEvents.errorLogCustomEvent(
                                        firebaseAnalytic,
                                        "" + response.error!!.message!!,
                                        "" + response.error!!.code!!,
                                        loginBinding.edEmail.getText().toString(),
                                        "login_error"
                                    )

                                    // M1004 shows the fixed customer-care text. M1041, M1066 and
                                    // M1076 show the server's message. M1062 opens account setup
                                    // prefilled with the social names and ids. Any other code only
                                    // makes errorMsg visible, keeping whatever text it already
                                    // had.
                                    if (response.error!!.code.equals("M1004")) {
                                        loginBinding.errorMsg.visibility = View.VISIBLE
                                        loginBinding.errorMsg.text =
                                            getString(R.string.pleasecontactcustomercare)
                                    } else if (response.error!!.code.equals("M1041")) {
                                        loginBinding.errorMsg.visibility = View.VISIBLE
                                        loginBinding.errorMsg.text = response.error!!.message
                                    } else if (response.error!!.code.equals("M1066")) {
                                        loginBinding.errorMsg.visibility = View.VISIBLE
                                        loginBinding.errorMsg.text = response.error!!.message
                                    } else if (response.error!!.code.equals("M1076")) {
                                        loginBinding.errorMsg.visibility = View.VISIBLE
                                        loginBinding.errorMsg.text = response.error!!.message
                                    } else if (response.error!!.code.equals("M1062")) {
                                        try {
                                            // safeNavigate does nothing when the current
                                            // destination doesn't own the action, and any
                                            // IllegalArgumentException from navigate is swallowed.
                                            findNavController().safeNavigate(
                                                LoginFragmentDirections.actionLoginFragmentToAccountSetupOneFragment(
                                                    socialFirstName,
                                                    socialLastName,
                                                    externalId,
                                                    providerId
                                                )
                                            )
                                        } catch (e: IllegalArgumentException) {
                                        }
                                    } else {
                                        loginBinding.errorMsg.visibility = View.VISIBLE
                                    }
                                } else {
                                    // A failed response with no error object gets only the generic
                                    // toast, and the analytics events are sent without a code.
                                    var errMsg = getString(R.string.somethingwentwrong)
                                    showToastMessage(errMsg, requireContext())
                                    FirebaseEvents.logLoginFail(
                                        firebaseAnalytic,
                                        loginBinding.edEmail.getText().toString(),
                                        "",
                                        "" + getString(R.string.somethingwentwrong)
                                    )
                                    FirebaseEvents.errorLogCustomEvent(
                                        firebaseAnalytic,
                                        "" + response.error?.message,
                                        "",
                                        loginBinding.edEmail.getText().toString(),
                                        "login_error"
                                    )
                                }
                            }
                        } else if (response is ForgotPasswordResponseModel) {

                            // A null status falls through to the error check. A false status keeps
                            // the bottom sheet open with an inline error.
                            if (response.forgotPasswordInformation?.status != null) {
                                if (response.forgotPasswordInformation!!.status!!) {

                                    // First send: the sheet closes and a dialog offers a resend.
                                    // The dialog uses the address kept in reSendEmail.
                                    if (isResendEmail == false) {
                                        bottomSheetDialog?.dismiss()
                                        CustomAlertDialogForgotPassword.showAlertDialog(
                                            getContext(),
                                            getString(R.string.forgetpassword),
                                            getString(R.string.resetcontent),
                                            "Resend Email",
                                            "close",
                                            false,
                                            false,
                                            true,
                                            object :
                                                CustomAlertDialogForgotPassword.DialogClickListener {
                                                // The flag must be true before the second request,
                                                // so that its success takes the toast branch instead
                                                // of opening this dialog again.
                                                override fun dialogOkBtnClicked(value: String?) {
                                                    isResendEmail = true
                                                    showProgressDialog(
                                                        requireActivity(),
                                                        getActivity()!!.getResources()
                                                            .getString(R.string.progressmsg)
                                                    )

                                                    loginViewModel.callForgotPassword(reSendEmail)
                                                }

                                                // Closing the dialog also sets the flag, so a later
                                                // success from the same sheet is treated as a
                                                // resend.
                                                override fun dialogNoBtnClicked(value: String?) {
                                                    isResendEmail = true
                                                }
                                            })
                                    } else {
                                        // Resend success: the click is logged with the email still
                                        // in the bottom sheet field, the flag is reset for the
                                        // next cycle, and a confirmation toast is shown.
                                        firebaseAnalytic =
                                            FirebaseAnalytics.getInstance(requireContext())
                                        FirebaseEvents.logForgotPasswordclick(
                                            firebaseAnalytic,
                                            bottomSheetLoginBinding.edEmail.getText().toString()
                                        )
                                        isResendEmail = false
                                        var toastTest =
                                            "Mail has been sent to your registered Email address."
                                        showCustomToastMessage(
                                            toastTest,
                                            resources.getColor(R.color.black),
                                            resources.getColor(R.color.all_toast_bg),
                                            R.drawable.ic_succes_toast, context
                                        )
                                    }
                                } else {

                                    // A false status keeps the sheet open, shows the generic error
                                    // text under the field and puts focus back on the field for
                                    // correction.
                                    bottomSheetLoginBinding.errorMsg.visibility = View.VISIBLE
                                    bottomSheetLoginBinding.errorMsg.text = getString(R.string.errormsg)
                                    bottomSheetLoginBinding.edEmail.requestFocus()
                                }
                            } else if (response.error != null) {
                                // Like the login branch, the !! calls assume that the error
                                // carries a code and a message.
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    "" + response.error!!.message!!,
                                    "" + response.error!!.code!!,
                                    loginBinding.edEmail.getText().toString(),
                                    "forgot_password_error"
                                )
                                // For M1075, a resend shows the server message as a toast, because
                                // the sheet is already closed. A first send shows it inline on the
                                // still-open sheet.
                                if (response.error!!.code.equals("M1075")) {


                                    if (isResendEmail == true) {

                                        var toastTest = response.error!!.message
                                        showCustomToastMessage(
                                            toastTest,
                                            resources.getColor(R.color.red_color),
                                            resources.getColor(R.color.like_list_remove_bg),
                                            R.drawable.ic_like_list_removed,
                                            context
                                        )
                                    } else {
                                        bottomSheetLoginBinding.errorMsg.visibility = View.VISIBLE
                                        bottomSheetLoginBinding.errorMsg.text =
                                            response.error!!.message
                                    }
                                } else {
                                    // Any other error code closes the sheet and shows the generic
                                    // message.
                                    bottomSheetDialog?.dismiss()
                                    val errorMsg = getString(R.string.somethingwentwrong)
                                    showToastMessage(errorMsg, requireContext())
                                }


                            }
                        } else if (response is SetPasswordResponseModel) {

                            // The field is a string and is compared without case, so "TRUE" counts
                            // too. Any other value leaves the user on this screen with no
                            // feedback.
                            if (response.hasSetPassword.equals("true", true)) {
                                // Only now is the password typed in the password-change dialog
                                // saved. A user id is saved as well when the response includes a
                                // non-empty one.
                                StoreSharedPrefData.INSTANCE.savePrefValue(
                                    ApiUtils.PASSWORD,
                                    pinCustomerPassword,
                                    requireContext()
                                )

                                if (response.userId != null && response.userId.length > 0) {
                                    StoreSharedPrefData.INSTANCE.savePrefValue(
                                        ApiUtils.USERID,
                                        response.userId,
                                        requireContext()
                                    )
                                }

                                screenDirectTo()

                            }
                        } else if (response is ErrorHandler) {
                            // ErrorHandler responses are matched, but nothing is shown for them.
                            if (response.error is String) {
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.rlFacebook -> {
                // Each sign-in button hides the last inline error before it starts. Without a
                // network connection, isNetworkConnectionAvailable shows a toast and the click
                // does nothing more.
                loginBinding.errorMsg.visibility = View.GONE
                if (isNetworkConnectionAvailable()) {
                    FacebookSigninUtil.callToFacebookLogin(this.requireActivity())
                }
            }
            R.id.rlGoogle -> {
                loginBinding.errorMsg.visibility = View.GONE
                if (isNetworkConnectionAvailable()) {
                    // Starts Google sign-in. The result comes back through onActivityResult and
                    // then onReceiveGoogleSsoResponse.
                    GoogleSigninUtil.googleSignIn(
                        this.requireActivity(),
                        this@LoginFragment
                    )
                }
            }

            // The text link and the arrow both open registration, and they pass the
            // invalid-credentials flag along.
            R.id.tv_registernow, R.id.img_arrow -> {
                try {
                   findNavController().safeNavigate(LoginFragmentDirections.actionLoginFragmentToRegisterFragment(isShowDueToInvalidCreds))
                } catch (e: IllegalArgumentException) {
                }
            }

            R.id.tv_forgetpassword -> {
                showBottomSheet("forgetpassword")
            }
            R.id.login_button -> {

                // The keyboard is hidden and the old error cleared before validation. The && means
                // the password is checked only after the email passes.
                ViewUtil.hideKeyboard(requireActivity())
                loginBinding.errorMsg.visibility = View.GONE
                if (validateEmail(
                        loginBinding.edEmail as EditText,
                        loginBinding.textInputLayoutEmail as TextInputLayout
                    ) && loginvalidatePassword(
                        loginBinding.edPassword as EditText,
                        loginBinding.textInputLayoutPassword as TextInputLayout
                    )
                ) {
                    if (isNetworkConnectionAvailable()) {
                        showProgressDialog(
                            requireActivity(),
                            resources.getString(R.string.progressmsg)
                        )

                        // Clearing isSocialLogin stops update() from saving social ids left over
                        // from an earlier SSO attempt.
                        isSocialLogin = false
                        // The third argument is empty here and in the biometric path. The response
                        // comes back in update().
                        loginViewModel.callLoginApi(loginBinding.edEmail.text.toString(), loginBinding.edPassword.text.toString(), "")


                        // Builds and uploads the same step log as the biometric success path.
                        val deviceId: String = StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.DEVICEID,
                            "",
                            getContext()
                        ) as String

                        val cartId: String = StoreSharedPrefData.INSTANCE.getPref(
                            ApiUtils.CARTID,
                            "",
                            getContext()
                        ) as String

                        val calendar: Calendar =
                            Calendar.getInstance(Locale.ENGLISH)
                        calendar.setTimeInMillis(System.currentTimeMillis())
                        val date = DateFormat.format("dd-MM-yyyy HH:mm:ss", calendar).toString()

                        val jsonObject11 = JsonObject()
                        jsonObject11.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                        jsonObject11.addProperty("deviceId", deviceId)
                        jsonObject11.addProperty(
                            "deviceType",
                            ApiUtils.DEVICETYPE + "2.6.44175(44492)"
                        )
                        jsonObject11.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                        jsonObject11.addProperty("timeStemp", date)
                        jsonObject11.addProperty("cartId", cartId)

                        jsonObject11.addProperty("step","Login")
                        apiLogViewModel.uploadLogsData(jsonObject11.toString(),requireActivity())

                    }
                } else {
                    // A failed validation leaves errorMsg hidden, so only the field-level errors
                    // set by the validators are shown.
                    loginBinding.errorMsg.visibility = View.GONE
                }
            }

            R.id.guest_checkout ->{
                try {
                    // Opens guest checkout with the subscription flag from this screen's
                    // arguments. Navigation failures are ignored in the same way as for
                    // registration.
                    findNavController().safeNavigate(LoginFragmentDirections.actionLoginFragmentToGuestCheckOutFragment(isProductSubscriptionItemAvailable))
                }catch (e: IllegalArgumentException) {
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only Google sign-in results are handled. Other request codes go only to the base
        // implementation.
        if (requestCode == GoogleSigninUtil.RC_SIGN_IN) {
            GoogleSigninUtil.onActivityResult(requestCode, resultCode, data, this)
        }
    }

    /**
     * An inner class so it can reach loginBinding. One instance is made per field, and it switches
     * on the id of the view it was given.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.ed_email -> {
                    // Any change to the email clears the general error and the email field's
                    // error. Validation waits until the login button is pressed.
                    loginBinding.errorMsg.visibility = View.GONE
                    loginBinding.textInputLayoutEmail.isErrorEnabled = false

                    if (s?.length!! <= 0) {
                        loginBinding.textInputLayoutEmail.isErrorEnabled = false
                        loginBinding.errorMsg.visibility = View.GONE
                    }
                }
                R.id.ed_password -> {
                    // The password field also clears its errors, but it is validated on every
                    // keystroke, so its error shows again at once if the new text fails.
                    loginBinding.errorMsg.visibility = View.GONE
                    loginBinding.textInputLayoutPassword.isErrorEnabled = false

                    if (s?.length!! <= 0) {
                        loginBinding.textInputLayoutPassword.isErrorEnabled = false
                        loginBinding.errorMsg.visibility = View.GONE
                    }
                    loginvalidatePassword(
                        loginBinding.edPassword as EditText,
                        loginBinding.textInputLayoutPassword as TextInputLayout
                    )
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    // Navigates only if the current destination knows the action
    fun NavController.safeNavigate(direction: NavDirections) {
        val currentDestination = this.currentDestination
        // The action id is looked up from the current destination. If the back stack has already
        // moved on, the lookup gives null and no navigation happens.
        if (currentDestination?.getAction(direction.actionId) != null) {
            this.navigate(direction)
        }
    }

    //region Bottom LoginSheet Code
    private fun showBottomSheet(key: String) {
        // A new binding is inflated on every call and stored in the shared field, so update() and
        // the bottom-sheet listeners always work with the latest sheet.
        bottomSheetLoginBinding = DataBindingUtil.inflate(
            this.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.bottom_sheet_login,
            null,
            false
        )

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheetLoginBinding.setViewmodel(loginViewModel)
        // java.util.Observable ignores an observer that is already registered, so adding it again
        // here doesn't double the update() calls.
        loginViewModel.addObserver(this)

        // A new dialog replaces the field on every call. Later dismiss calls close only the newest
        // sheet.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }

        // "forgetpassword" shows the reset-email section and "login" shows the fingerprint offer.
        // Any other key leaves both sections as the layout sets them.
        if (key == "forgetpassword") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.VISIBLE
            bottomSheetLoginBinding.consAuth.visibility = View.GONE

            bottomSheetLoginBinding.edEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Editing the address clears both the sheet's general error and the field
                    // error left from an earlier attempt.
                    bottomSheetLoginBinding.errorMsg.visibility = View.GONE
                    bottomSheetLoginBinding.textInputLayout.setErrorEnabled(false)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        } else if (key == "login") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.GONE
            bottomSheetLoginBinding.consAuth.visibility = View.VISIBLE
        }

        // The send button is wired in both modes, but only the forgot-password section is shown
        // for the "forgetpassword" key.
        bottomSheetLoginBinding.sendButton.setOnClickListener {
            try {
                keyPadClose(requireActivity())
                if (validateEmail(
                        bottomSheetLoginBinding.edEmail as EditText,
                        bottomSheetLoginBinding.textInputLayout as TextInputLayout
                    )
                ) {
                    // Marks the first send, so that its success in update() opens the resend
                    // dialog instead of a toast.
                    isResendEmail = false
                    bottomSheetLoginBinding.errorMsg.visibility = View.GONE
                    showProgressDialog(
                        requireActivity(),
                        resources.getString(R.string.progressmsg)
                    )

                    // Dims the login form behind the sheet while the request runs. update()
                    // restores the white background and full alpha when any response arrives.
                    loginBinding.constraintLayout4.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.disable_corlor
                        )
                    )
                    loginBinding.constraintLayout4.alpha = 0.2F

                    // Kept for the resend dialog, which no longer has the sheet's field to read
                    // from.
                    reSendEmail = bottomSheetLoginBinding.edEmail.getText().toString()
                    loginViewModel.callForgotPassword(bottomSheetLoginBinding.edEmail.getText().toString())
                }
            } catch (e: Exception) {

            }
        }

        bottomSheetLoginBinding.btnEnable.setOnClickListener {
            // The success alert navigates away on its own after a delay, so only the sheet is
            // closed here.
            fingerprintSuccessAlert()
            // Stores the email and password currently in the login form along with the "yes"
            // choice. initiateBiometric and authUser read them on later visits.
            saveCredential("yes")
            FirebaseAnalyticsClass.passKeyAnalytics(
                "FingerprintEnabled",
                "FingerprintEnabled",
                "Enabled"
            )
            bottomSheetDialog?.dismiss()
        }

        bottomSheetLoginBinding.btnLater.setOnClickListener {
            // "Later" still stores the form's email and password, but with "no", so checkNewUser
            // offers the sheet again next time and no prompt is shown.
            saveCredential("no")
            screenDirectTo()
            bottomSheetDialog?.dismiss()
        }

        // Clears the dialog's saved state before the content is set.
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLoginBinding.root)

        // Forces the sheet fully open when shown, so the whole content is visible without
        // dragging.
        bottomSheetDialog?.setOnShowListener {
            (bottomSheetLoginBinding.root.parent as View).run {
                BottomSheetBehavior.from(this).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        bottomSheetDialog?.show()
    }

    private fun fingerprintSuccessAlert() {
        // Shows the congratulation alert. Both button callbacks are empty, because the timer below
        // closes it and moves on.
        CustomAlertDialog.showAlertDialog(
            getContext(),
            getString(R.string.congratulations),
            getString(R.string.fingerprintsuccess),
            "",
            "",
            true,
            true,
            true,
            object : CustomAlertDialog.DialogClickListener {
                override fun dialogOkBtnClicked(value: String?) {
                }

                override fun dialogNoBtnClicked(value: String?) {
                }
            }
        )

        // Delay for 3 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // After 3000 ms the alert is closed through CustomAlertDialog's static getter, and the
            // post-login navigation runs.
            val customAlertDialog = CustomAlertDialog.getDialog()
            customAlertDialog?.dismiss()
            // The timer may fire after the user has left or the view was destroyed. The check
            // skips navigation then, because screenDirectTo needs the activity and the
            // NavController.
            if (isAdded && view != null) {
                screenDirectTo()
            }
        }, 3000)
    }

    /**
     * Copies the login form's current email and password into the biometric preferences and stores
     * the yes or no choice. It must run while the form still holds the values used to log in.
     */
    private fun saveCredential(biometric: String) {
        StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.BIOMETRICUSEREMAIL,
            loginBinding.edEmail.text.toString(),
            requireContext()
        )
        StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.BIOMETRICPASSWORD,
            loginBinding.edPassword.text.toString(),
            requireContext()
        )
        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.BIOMETRIC, biometric, requireContext())
    }

    private fun screenDirectTo() {
        // Sets the global login flags and shows the success toast, then leaves the screen along
        // the path that isShowDueToInvalidCreds selects.
        Constants.setLoggedInAPICall(true)
        var toastTest = getString(R.string.loggein_success)
        showCustomToastMessage(
            toastTest,
            resources.getColor(R.color.black),
            resources.getColor(R.color.all_toast_bg),
            R.drawable.ic_succes_toast, context
        )
        Constants.setComingAfterJustLoginSuccessfully(true)
        // Screens opened because of invalid credentials return to the home tab, while other
        // callers simply pop back to where login was requested.
        if(isShowDueToInvalidCreds){
            if ((activity  as MainActivity).activityBinding.mainBottomNavigationView.getSelectedItemId() == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                (activity  as MainActivity).activityBinding.mainBottomNavigationView.setSelectedItemId(R.id.homeFragment)
            }
        }else{
            findNavController().navigateUp()
        }


    }

    /**
     * Decides what follows a normal login. If the signed-in email matches the stored biometric
     * email and biometrics are "yes", it navigates straight away. If the email matches but
     * biometrics are "no" or empty, or the email is different, the bottom sheet offers fingerprint
     * login instead.
     */
    private fun checkNewUser(email: String?) {

        val savedUserEmail: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.BIOMETRICUSEREMAIL,
            "",
            requireContext()
        ) as String
        if (savedUserEmail.equals(email)) {

            val savedFingerpring: String = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.BIOMETRIC,
                "",
                requireContext()
            ) as String

            if (savedFingerpring.equals("yes")) {
                screenDirectTo()
            } else {
                showBottomSheet("login")
            }
            // The login-click analytics event is sent only when the email matches the stored
            // biometric email, and only after the branch above has started navigation or the
            // sheet.
            firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
            FirebaseEvents.logLoginclick(firebaseAnalytic, savedUserEmail,(activity  as MainActivity).APP_UI_VERSION)

        } else {
            showBottomSheet("login")
        }
    }

    /**
     * Saves the login response to preferences. A pinLoginCustomer of "yes" marks an account
     * without a set password and stores fixed USERID and AMSCUSTOMERID constants. Within that
     * mode, a skipForNow of "yes" navigates at once, while "no" waits for the password-change
     * response. Any other pinLoginCustomer value takes the normal path through checkNewUser.
     */
    private fun loginResponseHandle(
        response: LoginModel,
        pinLoginCustomer: String,
        skipForNow: String
    ) {
        if (response.loginInformation != null) {
            // The mobile number is saved in both modes, and only when the server returned one.
            if (response.loginInformation!!.mobileNumber != null) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.USERMOBILENUMBER,
                    response.loginInformation!!.mobileNumber,
                    requireContext()
                )
            }
        }

        if (pinLoginCustomer.equals("yes")) {

            // The name is built with a string template, so a null first or last name is stored as
            // the text "null".
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERNAME,
                response.loginInformation?.firstName + " " + response.loginInformation?.lastName,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USEREMAIL,
                response.loginInformation?.email,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.AUTHTOKEN,
                response.loginInformation?.authToken,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERTITLE,
                response.loginInformation?.title,
                requireContext()
            )

            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.TOKEN,
                response.token,
                requireContext()
            )
            // PIN customers get fixed placeholder ids from Constants instead of ids from the
            // response.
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

            // TJCPLUSUSER is stored as the string "yes" or "no". A null loginInformation or a null
            // flag gives "no".
            if (response.loginInformation != null && response.loginInformation?.isTJCPlusCustomer == true) {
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


            // Only the skip path stores the form's password and navigates here. The set-password
            // path stores the new password later, in update().
            if (skipForNow.equals("yes")) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.PASSWORD,
                    loginBinding.edPassword.text.toString(),
                    requireContext()
                )

                var toastTest = getString(R.string.loggein_success)
                showCustomToastMessage(
                    toastTest,
                    resources.getColor(R.color.black),
                    resources.getColor(R.color.all_toast_bg),
                    R.drawable.ic_succes_toast, context
                )
                Constants.setComingAfterJustLoginSuccessfully(true)
                // The same navigation as screenDirectTo, without setting the logged-in API flag
                // that screenDirectTo sets.
                if(isShowDueToInvalidCreds){
                    if ((activity  as MainActivity).activityBinding.mainBottomNavigationView.getSelectedItemId() == R.id.homeFragment) {
                        navController.navigate(R.id.homeFragment)
                    } else {
                        (activity  as MainActivity).activityBinding.mainBottomNavigationView.setSelectedItemId(R.id.homeFragment)
                    }
                }else{
                    findNavController().navigateUp()
                }

            }
        } else {

            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERNAME,
                response.loginInformation?.firstName + " " + response.loginInformation?.lastName,
                requireContext()
            )
            // A biometric login leaves the password field empty, so the stored biometric password
            // is used then. That way PASSWORD always ends up holding the password of the current
            // login.
            if (loginBinding.edPassword.text.toString().length != 0) {
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.PASSWORD,
                    loginBinding.edPassword.text.toString(),
                    requireContext()
                )
            } else {
                val savedBiometricPassword: String = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.BIOMETRICPASSWORD,
                    "",
                    getContext()
                ) as String
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.PASSWORD,
                    savedBiometricPassword,
                    requireContext()
                )
            }
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USEREMAIL,
                response.loginInformation?.email,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.AUTHTOKEN,
                response.loginInformation?.authToken,
                requireContext()
            )
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.USERTITLE,
                response.loginInformation?.title,
                requireContext()
            )

            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.TOKEN,
                response.token,
                requireContext()
            )
            // checkNewUser may navigate away or open the bottom sheet. Without an email there is
            // no navigation, and only the generic toast is shown.
            if (response.loginInformation?.email != null) {
                checkNewUser(response.loginInformation?.email)
            } else {
                var errMsg = getString(R.string.somethingwentwrong)
                showToastMessage(errMsg, requireContext())
            }
            // The TJCPLUSUSER flag is written after checkNewUser has already started navigation or
            // opened the sheet.
            if (response.loginInformation != null && response.loginInformation?.isTJCPlusCustomer == true) {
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
    //endregion

    //region
    //Integrate Google SignIn
    override fun onReceiveGoogleSsoResponse(
        googleExternalId: String?,
        email: String?,
        firstName: String?,
        lastName: String?
    ) {
        // Google is signed out on both the success and the error path before the result is used. A
        // null external id ends the flow with no message.
        GoogleSigninUtil.logoutFromGoogle()
        if (googleExternalId != null) {
            socialFirstName = firstName ?: ""
            socialLastName = lastName ?: ""
            // Missing names become empty strings and are kept in the fields for a possible M1062
            // account setup. Consent is always sent as "true".
            val socialLoginRequestModel = SocialLoginRequestModel(
                email = email ?: "",
                externalId = googleExternalId,
                providerId = Constants.PROVIDER_ID_GOOGLE,
                firstName = socialFirstName,
                lastName = socialLastName,
                consent = "true"
            )
            startSsoLoginApi(socialLoginRequestModel)
        }
    }

    override fun onReceiveGoogleSsoResponseError(error: String?) {
        // The error is only logged. Clearing isSocialLogin makes sure a later password login isn't
        // treated as social.
        GoogleSigninUtil.logoutFromGoogle()
        isSocialLogin = false
        try {
            var jsonObject = JsonObject()
            jsonObject.addProperty("screen", "LoginFragment")
            jsonObject.addProperty("step", "GoogleSsoError")
            error?.let { jsonObject.addProperty("message", error) }
            super.updateLogData(jsonObject)
        } catch (e: Exception) {

        }
    }
    //endregion

    //region Integrate Facebook SignIn
    override fun onReceiveFacebookSsoResponse(
        facebookExternalId: String?,
        email: String?,
        firstName: String?,
        lastName: String?
    ) {
        // Facebook results build the same request as Google with the Facebook provider id. A null
        // external id ends the flow with no message.
        if (facebookExternalId != null) {
            socialFirstName = firstName ?: ""
            socialLastName = lastName ?: ""
            val socialLoginRequestModel = SocialLoginRequestModel(
                email = email ?: "",
                externalId = facebookExternalId,
                providerId = Constants.PROVIDER_ID_FACEBOOK,
                firstName = socialFirstName,
                lastName = socialLastName,
                consent = "true"
            )

            startSsoLoginApi(socialLoginRequestModel)

        }
    }

    private fun startSsoLoginApi(socialLoginRequestModel: SocialLoginRequestModel) {
        // scenarioType tells the server whether the provider gave an email. An empty email, as set
        // by the callbacks when it is null, gives "notGettingEmail".
        if (socialLoginRequestModel.email.isNotEmpty()) {
            socialLoginRequestModel.scenarioType = "gettingEmail"
        } else {
            socialLoginRequestModel.scenarioType = "notGettingEmail"
        }
        if (isNetworkConnectionAvailable()) {
            // isSocialLogin and the ids must be set before the call, because update() reads them
            // when the LoginModel arrives, to save them or to pass them to account setup.
            isSocialLogin = true
            externalId = socialLoginRequestModel.externalId
            providerId = socialLoginRequestModel.providerId
            showProgressDialog(
                requireActivity(),
                getActivity()?.getResources()?.getString(R.string.progressmsg)
            )
            loginViewModel.callSocialLoginApi(socialLoginRequestModel)
        } else {
            // When there is no network, the flag is cleared and no request is sent.
            // isNetworkConnectionAvailable has already shown a toast.
            isSocialLogin = false
        }
    }

    /**
     * Builds a social request with an empty email, a fixed external id and the stored social
     * names. It is marked notGettingEmail with step withoutEmail.
     */
    private fun receiveDummyForSsoUseCase1(providerId: String): SocialLoginRequestModel {
        var model = SocialLoginRequestModel(
            email = "",
            externalId = "12345612347",
            providerId = providerId,
            firstName = socialFirstName,
            lastName = socialLastName,
            consent = "true"
        )
        model.scenarioType = "notGettingEmail"
        model.step = "withoutEmail"
        return model
    }

    override fun onReceiveFacebookSsoResponseError(error: String?) {
        // The same as the Google error path, but with no sign-out call and a Facebook step name in
        // the log.
        isSocialLogin = false
        try {
            var jsonObject = JsonObject()
            jsonObject.addProperty("screen", "LoginFragment")
            jsonObject.addProperty("step", "FacebookSsoError")
            error?.let { jsonObject.addProperty("message", error) }
            super.updateLogData(jsonObject)
        } catch (e: Exception) {

        }
    }

    //endregion

    //to check whether a network connection is available or not
    private fun isNetworkConnectionAvailable(): Boolean {
        // Returns true when Constants reports a connection. Otherwise it shows the no-network
        // toast and returns false, so callers don't need their own message.
        val isNetworkAvailable = Constants.getInstance()!!
            .isNetworkAvailable(activity)
        if (isNetworkAvailable) {
            return true
        } else {
            var toastTest = getString(R.string.isNetwork)
            showCustomToastMessage(
                toastTest,
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast, context
            )
        }
        return false
    }

    /**
     * Lets other code read or change the invalid-credentials mode. The toolbar back handling is
     * chosen from it only in onViewCreated, while the navigation after login reads it each time.
     */
    public fun isShowDueToInvalidCreds(): Boolean{
        return isShowDueToInvalidCreds
    }

    fun setShowDueToInvalidCreds(isShow: Boolean){
        isShowDueToInvalidCreds = isShow
    }
}
