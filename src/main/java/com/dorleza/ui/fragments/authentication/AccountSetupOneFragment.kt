/*
 * Collects an email on a social-login account setup screen and sends it to LoginViewModel together
 * with the name and provider identifiers received as navigation arguments. onCreateView reads the
 * four arguments, registers the fragment as a java.util.Observer of the view model, wires the
 * button and text watcher, and queues a journey log. A valid click shows a progress dialog and
 * calls callSocialLoginApi. The view model's notification then arrives in update, which dismisses
 * the dialog and either navigates to the second setup step or shows the returned error message.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentAccountSetupOneBinding
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer

class AccountSetupOneFragment: BaseFragment(), View.OnClickListener, Observer {

    private lateinit var loginBinding: FragmentAccountSetupOneBinding
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var navController: NavController
    /**
     * The name and provider identifiers come from the arguments in onCreateView; they go into the
     * request and are forwarded unchanged to the next step.
     */
    private var fname = ""
    private var lname = ""
    /**
     * Filled from the email field only when a click passes validation, so the next step receives
     * the address that was actually submitted.
     */
    private var email = ""
    private var externalId = ""
    private var providerId = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        loginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_one, container, false)
        // The resize mode shrinks the layout above the soft keyboard so the email field and button
        // stay reachable while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        navController = findNavController()
        loginViewModel = LoginViewModel(requireContext())
        // Registration must come before any callSocialLoginApi call, otherwise the response would
        // never reach update.
        loginViewModel.addObserver(this)
        // These keys match those written by AccountSetupOneFragmentArgs.toBundle; because of !!, a
        // missing or null value throws NullPointerException here.
        fname = arguments?.getString("firstName")!!
        lname = arguments?.getString("lastName")!!
        externalId = arguments?.getString("externalId")!!
        providerId = arguments?.getString("providerId")!!

        LogDebugUtils.logDebug("SocialDetails", "$fname $lname $externalId $providerId")

        setUplisteners()
        // The log starts with the journey step name; setLogsToUpload adds the screen name and
        // stored user email before handing it to updateLogData.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.getStepName())
        setLogsToUpload(logJsonObject)
        return loginBinding.root
    }

    private fun setLogsToUpload(logJsonObject: JsonObject){
        try {
            logJsonObject.addProperty("screen", "AccountSetupOneFragment")
            // Any exception in this block, including the cast of a null preference result, is
            // caught, so logging cannot interrupt screen creation.
            val loggedInUserEmail = StoreSharedPrefData.getINSTANCE()?.getPref(ApiUtils.USEREMAIL, "", context) as String
            logJsonObject.addProperty("email", loggedInUserEmail)
            updateLogData(logJsonObject)
        }catch (e:Exception){}
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).initToolBar()
        val titleText = getString(R.string.account_setup)
        signinregisterMenu(true, titleText)
    }

    private fun setUplisteners() {
        loginBinding.loginButton.setOnClickListener(this)
        loginBinding.edEmail.addTextChangedListener(TextFieldValidation(loginBinding.edEmail))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_button -> {
                ViewUtil.hideKeyboard(requireActivity())
                loginBinding.errorMsg.visibility = View.GONE
                // Because of &&, the connectivity check and its toast only happen once
                // validateEmail has accepted the field.
                if (validateEmail(loginBinding.edEmail, loginBinding.textInputLayoutEmail) && isNetworkConnectionAvailable()) {
                    email = loginBinding.edEmail.text.toString()
                        showProgressDialog(
                            requireActivity(),
                            activity?.resources?.getString(R.string.progressmsg)
                        )
                        // Only the email changes between clicks; skipPassword, step and
                        // scenarioType are fixed strings for this screen.
                        val socialReqModel = SocialLoginRequestModel(
                            email = email,
                            externalId = externalId,
                            providerId = providerId,
                            firstName = fname,
                            lastName =  lname,
                            skipPassword = "true",
                            step = "emailVerification",
                            scenarioType = "notGettingEmail"
                        )
                        loginViewModel.callSocialLoginApi(socialReqModel)
                    }
                }

        }
    }
    // Navigates only when the current destination knows the action
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.let { navigate(direction) }
    }
    private fun isNetworkConnectionAvailable(): Boolean {
        return if (Constants.instance?.isNetworkAvailable(activity)!!) {
            true
        } else {
            showCustomToastMessage(getString(R.string.isNetwork), resources.getColor(
                R.color.black
            ), resources.getColor(R.color.all_toast_bg), R.drawable.ic_succes_toast, context)
            false
        }
    }
    // Observer callback for LoginViewModel responses
    override fun update(o: Observable?, response: Any?) {
        // Dismissed for every response while a context is available, before the attached check.
        context?.let { cancelProgressDialog(it) }
        // Views and navigation are only touched while the fragment is attached, since the response
        // can arrive after the user has left.
        if (activity != null && isAdded) {
            try {
                if (response is LoginModel) {
                    // Only error responses are acted on: code M1063 navigates with isAccountExist
                    // false, M1064 with true, and any other code shows its message in errorMsg. A
                    // LoginModel whose error is null leaves the screen unchanged.
                    if (response.error != null) {
                        val statusCode = response.error?.code
                        if (statusCode == "M1063") {
                            redircetToNextScreen(false)
                        } else if (statusCode == "M1064") {
                            redircetToNextScreen(true)
                        } else {
                            loginBinding.errorMsg.visibility = View.VISIBLE
                            loginBinding.errorMsg.text = response.error?.message
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun redircetToNextScreen(isAccountExist: Boolean) {
        try {
            // safeNavigate skips silently when the current destination lacks the action, for
            // example if a second response comes after navigation already happened;
            // IllegalArgumentException from navigate is also caught.
            findNavController().safeNavigate(AccountSetupOneFragmentDirections.actionAccountSetupOneToAccountSetupTwo(fname, lname, externalId, providerId, email, isAccountExist))
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Hides the previous attempt's error as soon as the email text changes, so stale messages do
     * not linger while editing.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.ed_email -> {
                    loginBinding.errorMsg.visibility = View.GONE
                    loginBinding.textInputLayoutEmail.isErrorEnabled = false
                    if (s!!.isEmpty()) {
                        loginBinding.textInputLayoutEmail.isErrorEnabled = false
                        loginBinding.errorMsg.visibility = View.GONE
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

}
