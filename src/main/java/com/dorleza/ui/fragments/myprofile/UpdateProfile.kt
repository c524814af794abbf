/*
 * Drives an account-profile edit screen: it loads the profile through UpdateProfileViewModel,
 * fills the form, validates it and sends changes back, with separate bottom-sheet flows for
 * password, email and PIN. Server replies arrive in update(), which branches on the response type,
 * so the click handlers, the view model and the OTP sheet callbacks share state through fields
 * such as mSendOtpRequestModel, updateProfileRequestModel and iscallUpdatePasswrod. A changed
 * mobile number or a new email first goes through an OTP request, and onVerifyOtpClick completes
 * whichever request mSendOtpRequestModel.verificationType names. A password change first logs in
 * with the current password and only then calls the password update. The profile reply must arrive
 * before Save is used, because Save reads the stored phone number from it.
 */
package com.dorleza.ui.fragments.myprofile

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetUpdateprofileBinding
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateEmailRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePasswordRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePinRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePasswordResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePinResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateProfileResponseModel
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogoutResponseModel

/**
 * This fragment edits profile details. A changed mobile number is sent for OTP verification, and
 * other edits call the update API directly.
 *
 * Profile editing screen. It opens one bottom sheet for a password, email or PIN change and takes
 * results through java.util.Observer and the OTP sheet listener.
 */
class UpdateProfile : BaseFragment(), Observer, BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    /**
     * Looked up in onCreateView; used to open the contact-us web view, to go to the login screen
     * on a profile load error and to leave this screen after a successful profile update.
     */
    lateinit var navController: NavController
    /**
     * Built directly with the fragment context rather than through a ViewModel provider, so it is
     * recreated with each view; this fragment subscribes to it as an Observer and receives its API
     * results in update().
     */
    private lateinit var updateProfileViewModel: UpdateProfileViewModel

    /**
     * Set only from a profile reply that carries profile information; Save reads its stored phone
     * number to decide whether the mobile number changed, so it must be set before Save is tapped.
     */
    private lateinit var accountProfileResponseModel: AccountProfileResponseModel

    /**
     * Assigned on each valid Save and kept afterwards, because the mobile OTP path later sets its
     * otp in onVerifyOtpClick and sends it again, and the LoginModel branch of update() can also
     * resend it.
     */
    private lateinit var updateProfileRequestModel: UpdateProfileRequestModel
    /**
     * Built when the email sheet passes its checks; it waits until the OTP is entered, when
     * onVerifyOtpClick stores the code in it and sends it.
     */
    private var updateEmailRequestModel: UpdateEmailRequestModel? = null
    /**
     * While non-null an OTP flow is under way: its verificationType ("mobile" or "email") decides
     * what onVerifyOtpClick completes, and update() uses its presence to route profile-update
     * results to the OTP sheet. It goes back to null after a successful mobile or email update.
     */
    private var mSendOtpRequestModel: SendOtpRequestModel? = null

    /**
     * Replaced by a fresh inflation on every showBottomSheet call; the sheet handlers in update()
     * and TextFieldValidation read it, so they rely on a sheet having been shown first.
     */
    private lateinit var bottomsheetUpdateprofile: BottomSheetUpdateprofileBinding
    /**
     * Items for the title popup, filled by setTitleAdapter; the ArrayAdapter wraps this same list.
     */
    private var titleList = ArrayList<String>()
    private var inputMethodManager: InputMethodManager? = null
    private lateinit var titleListPopupWindow: ListPopupWindow
    /**
     * Created in onCreateView and replaced by a new dialog each time a sheet is opened, so dismiss
     * calls in update() act on the most recently opened sheet.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned right before each analytics event in update(), since it is lateinit and no earlier
     * code sets it.
     */
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Set to true when a password save starts. It makes a successful login reply call the password
     * update instead of the profile update, and makes a successful logout reply wipe stored data
     * instead of logging in again.
     */
    private var iscallUpdatePasswrod = false
    /**
     * Scoped to this fragment through ViewModelProviders; used only to upload the re-login log
     * entry in the logout branch of update().
     */
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    /**
     * Parent of uiScope; cancelled in onDestroy so coroutines launched from update() stop with the
     * fragment.
     */
    private val job = Job()
    /**
     * Coroutines run on the main thread and are tied to job.
     *
     * Cancelling job cancels every coroutine started in this main-thread scope.
     */
    private val uiScope =
        CoroutineScope(Dispatchers.Main + job)
    /**
     * The OTP sheet currently open; update() writes success or error messages to it after the
     * mobile or email update replies.
     */
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null

    /**
     * Binding for the main form; inflated in onCreateView before any listener or response handler
     * touches it.
     */
    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class result is not used; this fragment returns its own data-binding root
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Resize mode lets the window shrink above the keyboard so lower fields stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        updateProfileBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.update_profile_layout,
            container,
            false
        )
        // Set again after inflation, now adding STATE_ALWAYS_HIDDEN so the keyboard does not pop
        // up on entry while the resize behaviour is kept.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        apiLogViewModel =
            ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        navController = findNavController()
        // Cleared so an OTP flow from an earlier view of this fragment cannot steer
        // onVerifyOtpClick or the profile-update reply.
        mSendOtpRequestModel = null
        updateProfileViewModel = UpdateProfileViewModel(requireContext())
        updateProfileBinding.viewmodel = updateProfileViewModel
        // Registered before callgetEditProfileApi below, so the profile reply has a listener when
        // it arrives.
        updateProfileViewModel.addObserver(this)
        // The progress dialog shown here is closed by update() when the profile reply or its error
        // comes back.
        Constants.getInstance()
            ?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
        // The profile reply, handled in update(), fills the form and sets
        // accountProfileResponseModel.
        updateProfileViewModel.callgetEditProfileApi()
        // Both are assigned before setTitleAdapter and setUplisteners run, so any access from those
        // calls finds them set.
        titleListPopupWindow = ListPopupWindow(requireActivity())
        bottomSheetDialog = BottomSheetDialog(
            requireActivity(),
            R.style.SheetDialog
        )
        setTitleAdapter()
        setUplisteners()
        // A journey-tracking log entry is sent each time the view is created; setLogsToUpload adds
        // the screen name and stored email before sending.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty(
            "track_journey",
            LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
        )
        setLogsToUpload(logJsonObject)
        // For an account stored as a social login, the password and PIN buttons and the email edit
        // icon are hidden; the default false keeps them visible for other accounts.
        val isFromSocial =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.IS_SOCIAL_LOGIN, false, context) as Boolean
        if (isFromSocial) {
            updateProfileBinding.updatePassword.visibility = View.GONE
            updateProfileBinding.updatePin.visibility = View.GONE
            updateProfileBinding.imgEdit.visibility = View.GONE
        }
        return updateProfileBinding.root

    }

    /**
     * Expression-bodied try: any exception while reading the stored email or sending the log is
     * swallowed, so logging cannot stop onCreateView.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) = try {
        logJsonObject.addProperty("screen", "UpdateProfileFragment")
        logJsonObject.addProperty(
            "email",
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        )
        updateLogData(logJsonObject)
    } catch (ex: Exception) {
    }

    override fun onDestroy() {
        // Cancelling job here stops any coroutine still running in uiScope, such as the preference
        // clean-up started after a logout reply.
        job.cancel()
        super.onDestroy()
    }

    /**
     * Wires the main form: live checks, the contact-us link, the sheet openers, the title popup,
     * the date picker and the Save handler, which either starts mobile OTP verification or calls
     * the profile update directly.
     */
    private fun setUplisteners() {
        updateProfileBinding.upDob.addTextChangedListener(TextFieldValidation(updateProfileBinding.upDob))

        // From setup on, typing in the mobile field re-runs validateMobilenumberWhileTyping
        // through TextFieldValidation; title and name fields get their live checks only after the
        // first Save tap.
        updateProfileBinding.upMobilenumber.addTextChangedListener(TextFieldValidation(updateProfileBinding.upMobilenumber))

        var msg1 = resources.getString(R.string.hometelephonecontent)
        // The clickable part runs from index 40 to the end, so this string resource must be at
        // least 40 characters long or setSpan throws.
        val spannable = SpannableString(msg1)
        // The contact-us link starts at character 40 of the text
        spannable.setSpan(object : ClickableSpan() {
            // Opens the contact-us page in the web view destination, passing the link and title in
            // the bundle; any navigation exception is swallowed so a tap cannot crash the screen.
            override fun onClick(widget: View) {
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

            // Turns off the underline that ClickableSpan draws by default; the UnderlineSpan added
            // below supplies the underline instead, alongside the bold and black spans over the
            // same range.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 40, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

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
        // LinkMovementMethod is what forwards taps on the text to the ClickableSpan; without it
        // onClick is not called.
        updateProfileBinding.txtTelephonechange.movementMethod = LinkMovementMethod.getInstance()
        // Sets the colour of the highlight drawn while the link is pressed.
        updateProfileBinding.txtTelephonechange.highlightColor = Color.BLACK

        // Each button opens the shared bottom sheet in one mode; the key must match a branch in
        // showBottomSheet, otherwise the sheet opens with no mode-specific setup.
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
            // The popup is only shown once setTitleAdapter has filled titleList.
            if (titleListPopupWindow != null && titleList.size > 0) {
                titleListPopupWindow!!.show()
            }
        }

        // Today's date is read once here, so the picker opens on the date the listeners were set
        // up, not on the date of birth already in the field.
        val mcurrentTime = Calendar.getInstance()
        val year = mcurrentTime.get(Calendar.YEAR)
        val month = mcurrentTime.get(Calendar.MONTH)
        val day = mcurrentTime.get(Calendar.DAY_OF_MONTH)

        updateProfileBinding.upDob.setOnClickListener {
            val mDatePicker: DatePickerDialog
            // DatePicker months are zero-based, so one is added: picking day 5 of the third month
            // of year Y gives selectedmonth 2 and the string "5/3/Y", which dateBirthFormat then
            // formats for display.
            mDatePicker = DatePickerDialog(
                requireActivity(),
                DatePickerDialog.OnDateSetListener { datePicker, selectedyear, selectedmonth, selectedday ->
                    updateProfileBinding.upDob.setText(dateBirthFormat(selectedday.toString().plus("/")
                        .plus((selectedmonth + 1).toString()).plus("/")
                        .plus(selectedyear.toString())))

                }, year, month, day
            )
            // Caps the picker at the current moment so a future date of birth cannot be chosen.
            mDatePicker.datePicker.maxDate = System.currentTimeMillis()
            mDatePicker.show()
        }

        updateProfileBinding.saveEditprofile.setOnClickListener {
            keyPadClose(getCurrentActivity())
            // Live checks for title, names and mobile are attached on each Save tap, so after the
            // first tap these fields revalidate as the user types; the watchers are not removed,
            // so repeated taps add further copies.
            updateProfileBinding.upTitle.addTextChangedListener(TextFieldValidation(updateProfileBinding.upTitle))
            updateProfileBinding.upFname.addTextChangedListener(TextFieldValidation(updateProfileBinding.upFname))
            updateProfileBinding.upLastName.addTextChangedListener(TextFieldValidation(updateProfileBinding.upLastName))
            updateProfileBinding.upMobilenumber.addTextChangedListener(
                TextFieldValidation(
                    updateProfileBinding.upMobilenumber
                )
            )
            // Values are read and a request built only when every check in isValidate passes.
            if (isValidate()) {
                var title = updateProfileBinding.upTitle.text.toString()
                var firstName = updateProfileBinding.upFname.text.toString()
                var lastName = updateProfileBinding.upLastName.text.toString()
                var upMobilenumber = updateProfileBinding.upMobilenumber.text.toString()
                var selectedDate =
                    updateProfileBinding.upDob.text.toString()
                // Gender is sent as a code: 2 for male, 1 for female and 0 when no radio button is
                // checked; the same codes are accepted when the profile is loaded.
                var selectedGender =
                    0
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

                // An empty date of birth gives an empty string, which leads to an empty list below
                // and blank date parts in the request.
                val dobDate: String? = if (selectedDate.isNotEmpty()) {
                    dateBirthFormatChange(selectedDate)
                } else {
                    ""
                }
                // Formatted date of birth is split into its three space-separated parts
                val arr: List<String> = if (!dobDate.isNullOrEmpty()) {
                    // When non-empty, the formatted date must yield at least three parts, since
                    // arr[0], arr[1] and arr[2] are read below.
                    dobDate!!.split(" ").map { it.trim() }
                } else {
                    ArrayList()
                }

                // Reading this needs accountProfileResponseModel, so Save depends on the profile
                // reply having arrived.
                var tempUpMobilenumber =
                    accountProfileResponseModel.getProfileInformation.phoneNumber
                // The number is sent blank when it is unchanged or when an existing one was
                // cleared: with a stored number N, typing N or emptying the field both put "" in
                // the request.
                if (upMobilenumber == tempUpMobilenumber || (tempUpMobilenumber.isNotEmpty() && upMobilenumber.isEmpty())) {
                    upMobilenumber = ""
                }
                // Date parts are passed in the order the formatted date lists them, or blank when
                // no date was entered; the object stays in the field for the OTP and login paths.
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
                // This uses the raw field text, not upMobilenumber, which may already have been
                // blanked above. A non-empty number that differs from the stored one needs OTP
                // first: a mobile-type SendOtpRequestModel is built and sent, and the profile
                // update waits for onVerifyOtpClick.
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
                    // No mobile change: the update is sent at once with the email shown in the
                    // form, and the reply arrives in update() as an UpdateProfileResponseModel.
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

    /**
     * Fills the title choices and attaches them to a popup anchored under the title field; it is
     * modal, so it takes all touch input while shown.
     */
    private fun setTitleAdapter(){

        // The list is cleared first, so a repeated call still shows each title once in the popup.
        titleList.clear()
        titleList.add("Select")
        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")

        // If the fragment has no activity the adapter is null and the popup has no items.
        val titleAdapter =activity?.let { ArrayAdapter(it,android.R.layout.simple_list_item_1,titleList) }

        titleListPopupWindow!!.anchorView = updateProfileBinding.upTitle
        titleListPopupWindow!!.isModal = true
        titleListPopupWindow!!.setAdapter(titleAdapter)

        titleListPopupWindow!!.setOnItemClickListener { _, _, position, _ ->

            // "Select" is only a placeholder entry and is never written to the field
            if (titleList[position].equals("Select")){

                titleListPopupWindow!!.dismiss()

            }else{

                updateProfileBinding.upTitle.setText(titleList[position])
                titleListPopupWindow!!.dismiss()

            }

        }

    }

    /**
     * Runs the checks in a fixed order, title, first name, last name, email, then mobile, and
     * stops at the first failure, so only that field shows its error; the return in each branch
     * leaves the function directly.
     */
    private fun isValidate(): Boolean {
        return when {
            !validateEmptyField(updateProfileBinding.upTitle,updateProfileBinding.titleSpinTextInputLayout,getString(R.string.title_empty_err_msg)) -> {
                return false
            }
            !validateEmptyField(updateProfileBinding.upFname,updateProfileBinding.upFirstNameTextInputLayout,getString(R.string.firstname_empty_err_msg)) -> {
                return false
            }
            !validateEmptyField(updateProfileBinding.upLastName,updateProfileBinding.upLastnameTextInputLayout,getString(R.string.lastname_empty_err_msg)) -> {
                return false
            }
            !validateEmail(updateProfileBinding.email,updateProfileBinding.upEmailTextInputLayer) -> {
                return false
            }
            !validateMobilenumber(updateProfileBinding.upMobilenumber,updateProfileBinding.upMobilenumberTextInputLayer) -> {
                return false
            }
            else -> true
        }

    }

    // Builds and shows the bottom sheet for changing password, email or PIN
    private fun showBottomSheet(key: String) {
        // A new binding and a new dialog are made on every call, so listeners attached here belong
        // only to this sheet and fields of earlier sheets are discarded.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomsheetUpdateprofile =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_updateprofile, null, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        // The key selects which of the three sections is visible and which save handler is wired;
        // the other two sections are hidden.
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
                // The current-password field only clears its error while typing; the password
                // check itself runs when Save is tapped.
                bottomsheetUpdateprofile.etCurrentPwd.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        bottomsheetUpdateprofile.currentpasswordTextInputLayout.isErrorEnabled = false
                    }

                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                })
                // Checks run in order: current password, new password rules, then confirmation;
                // any failure stops the chain with its error shown.
                bottomsheetUpdateprofile.btnSavepassword.setOnClickListener {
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
                                // Set before the call so the LoginModel reply in update() goes on
                                // to the password update rather than the profile update.
                                iscallUpdatePasswrod = true
                                // The current password is verified by logging in again with the
                                // stored email; the new password is read from etNewpwd only after
                                // that login succeeds.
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
                // The currently stored email is the account being changed; it goes into both
                // request models as the existing address.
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
                // Hides the keyboard and clears any earlier server error before running the
                // checks.
                bottomsheetUpdateprofile.btnSaveemail.setOnClickListener {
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
                                // The network is checked before anything is built; offline, only a
                                // toast is shown.
                                if (Constants.instance?.isNetworkAvailable(context)!!) {
                                    // Both requests carry the current password encrypted by
                                    // CryptLib.encryptPlainTextWithRandomIV, with a separate call
                                    // for each model.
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
                                    // Marked as an email verification so onVerifyOtpClick later
                                    // sends updateEmailRequestModel.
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
                                    // The new address is checked first; only a
                                    // ValidateEmailResponseModel with status true in update() goes
                                    // on to request the OTP.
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
                // Editing the current PIN hides the server error message and the field error.
                bottomsheetUpdateprofile.etCurrentpin.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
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
                // Checks in order: current PIN present, current PIN accepted by validateOldPin,
                // new PIN against the current one, then confirmation.
                bottomsheetUpdateprofile.btnSavepin.setOnClickListener {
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
                                    // The reply arrives in update() as an UpdatePinResponseModel,
                                    // which closes the sheet on success or shows the server
                                    // message in errorMsgUpdatePin.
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
        bottomSheetDialog?.setContentView(bottomsheetUpdateprofile.root)
        bottomSheetDialog?.setOnShowListener {
            // Open the sheet fully expanded
            val behavior = BottomSheetBehavior.from(bottomsheetUpdateprofile.root.parent as View)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }

    /**
     * Shows the invalid-number error under the mobile field without an error icon and moves focus
     * there; called when a direct profile update fails with a message containing "Phone".
     */
    fun showInvalidPhoneNumberMsg() {
        updateProfileBinding.upMobilenumberTextInputLayer.error =
            getString(R.string.str_msg_invalid_mobile_no)
        updateProfileBinding.upMobilenumberTextInputLayer.errorIconDrawable = null
        updateProfileBinding.upMobilenumber.requestFocus()
    }

    /**
     * Entry point for view-model results: it ignores anything once the fragment is detached, lets
     * the base check for an invalid password end processing, then branches on the response type.
     * An exception in any branch closes the progress dialog and shows a generic error toast.
     */
    override fun update(observable: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            try {
                // When the base check reports an invalid password it takes over and nothing else
                // here runs.
                if (checkInvalidPasswordAndRedirectToLogin(response)) return
                // View instances are accepted and ignored.
                if (response is View) {
                }
                else if(response is SendOtpResponseModel) {
                    Constants.instance?.cancelProgressDialog()
                    // An error object takes priority; its message, or a generic technical-problem
                    // text, is shown in a red toast.
                    if (response.error!=null){
                        showCustomToastMessage(response.error?.message ?: resources.getString(
                            R.string.msg_technical_problem),
                            resources.getColor(R.color.red_color) ,
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,context)
                    }else {
                        if (response.sendOtp?.status == true) {
                            // Requests whose isResendingCode is true do not open another sheet, so
                            // a resend keeps the OTP sheet already on screen.
                            if(mSendOtpRequestModel?.isResendingCode != true) {
                                val email = StoreSharedPrefData.INSTANCE.getPref(
                                    ApiUtils.USEREMAIL, "",
                                    context
                                ) as String
                                // The sheet gets the stored email, this fragment as its listener
                                // so onVerifyOtpClick and onResendOtpClick land here, and the
                                // request to reuse for resends.
                                val bottomSheetVerifyOtpData = BottomSheetVerifyOtp.BottomSheetVerifyOtpData(
                                    email = email,
                                    mBottomSheetVerifyOtpClickListener = this,
                                    resendOtpRequestModel = mSendOtpRequestModel
                                )
                                mBottomSheetVerifyOtp = BottomSheetVerifyOtp(this.requireContext())
                                mBottomSheetVerifyOtp?.show(bottomSheetVerifyOtpData)
                            }
                        }
                    }
                }
                else if (response is AccountProfileResponseModel) {
                    // Stored only when profile data is present, which Save relies on for the
                    // stored phone number.
                    if (response.getProfileInformation != null) {
                        accountProfileResponseModel = response

                        Constants.instance?.cancelProgressDialog()
                        // Day, month and year are joined with slashes; when all three are empty
                        // the result is "//", which is shown as a blank field instead of being
                        // formatted.
                        val userDOB =
                            response.getProfileInformation.birthDate + "/" + response.getProfileInformation.birthMonth + "/" + response.getProfileInformation.birthYear

                        updateProfileBinding.apply {
                            upTitle.setText(response.getProfileInformation.title)
                            upFname.setText(response.getProfileInformation.firstName)
                            upLastName.setText(response.getProfileInformation.lastName)

                            val mobileNumber = response.getProfileInformation.phoneNumber
                            // An empty stored number leaves whatever is already in the field.
                            if (!mobileNumber.isNullOrEmpty()) {
                                upMobilenumber.setText(mobileNumber)
                            }
                            upDob.setText(if (userDOB.isNullOrEmpty() || userDOB.equals("//", true)) "" else dateBirthFormat(userDOB))
                            val gender = response.getProfileInformation.gender
                            if (!gender.isNullOrEmpty()) {
                                // Accepts either a word or the numeric code, ignoring case: "male"
                                // or "2" checks the male button, "female" or "1" the female one;
                                // other values leave both unchecked.
                                if(gender.equals("male",true)||gender.equals("2",true)) {
                                    radioMale.isChecked =true
                                }
                                else if(gender.equals("female",true)||gender.equals("1",true)) {
                                    radioFemale.isChecked =true
                                }
                            }
                            email.setText(response.getProfileInformation.email)
                        }
                    }else if(response.error != null) {
                        Constants.instance?.cancelProgressDialog()
                        // One error code shows a technical-problem toast and keeps the user here;
                        // any other error sends them to the login screen.
                        if(response.error.code == "M1005"){
                            showCustomToastMessage( resources.getString(R.string.msg_technical_problem),
                                resources.getColor(R.color.red_color) ,
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,context)
                        }else {
                            navController.navigate(R.id.loginFragment)
                        }
                    }
                }
                else if (response is ValidateEmailResponseModel) {
                    // A false status shows the server message under the new-email field in the
                    // sheet; true moves on to sending the OTP with the model built by the email
                    // save handler.
                    if (response.status == false) {
                        Constants.instance?.cancelProgressDialog()
                        if (response.error != null) {
                            response.error.message?.let {
                                bottomsheetUpdateprofile.upEmailTextInputLayer.error = it
                                bottomsheetUpdateprofile.upEmailTextInputLayer.errorIconDrawable = null
                            }
                        }
                    } else if (response.status == true) {
                        sendResendOtpCode()
                    }
                } else if (response is UpdateProfileResponseModel) {
                    // On success the stored user name becomes the returned name plus the last name
                    // from the form, and the stored mobile number is updated when the field is not
                    // blank.
                    Constants.instance?.cancelProgressDialog()
                    if (response.editProfileInformation != null) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERNAME,
                            response.editProfileInformation!!.name + " " + updateProfileBinding.upLastName.text,
                            requireContext()
                        )
                        val phoneNo = updateProfileBinding.upMobilenumber.text.toString()
                        if (phoneNo != "") {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.USERMOBILENUMBER, phoneNo, requireContext()
                            )
                        }

                        // A non-null OTP model means this update came from mobile verification, so
                        // the success message goes to the OTP sheet and the model is cleared;
                        // otherwise a toast is shown. Either way the screen is then popped.
                        if(mSendOtpRequestModel != null){
                            mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(getString(R.string.your_mobile_updated))
                            mSendOtpRequestModel = null
                        }else {
                            showCustomToastMessage("Profile updated successfully",
                                resources.getColor(R.color.black) ,
                                resources.getColor(R.color.all_toast_bg),
                                R.drawable.ic_succes_toast,context)
                        }
                        navController.popBackStack()
                    } else if (response.error != null) {
                        // Errors on the OTP path are shown inside the OTP sheet; otherwise a
                        // message containing "Phone" (case-sensitive) is shown under the mobile
                        // field, and other messages are not displayed.
                        if(mSendOtpRequestModel != null){
                            mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(response.error.message)
                        }else {
                            if(response.error.message?.contains("Phone") == true) {
                                showInvalidPhoneNumberMsg()
                            }
                        }
                    }
                } else if (response is LoginModel) {
                    // A successful login refreshes the stored email, auth token and token before
                    // going on.
                    if (response.loginInformation?.status == true) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USEREMAIL,
                            response.loginInformation?.email,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, response.loginInformation?.authToken, requireContext())
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TOKEN, response.token, requireContext())
                        if (iscallUpdatePasswrod) {
                            // Password path: the value kept in email is the TOKEN just saved; it
                            // is sent with the new password, encrypted by CryptLib, in
                            // UpdatePasswordRequestModel.
                            val email: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TOKEN, "", context) as String
                            val passWord: String = CryptLib.encryptPlainTextWithRandomIV(
                                bottomsheetUpdateprofile.etNewpwd.text.toString()
                            )
                            val updatePasswrodUserData =
                                UpdatePasswordRequestModel(email, passWord)
                             updateProfileViewModel.callUpdatePasswordApi(updatePasswrodUserData)
                        } else {
                            // Profile path: the saved profile request is sent again, with the
                            // stored USEREMAIL value as the first argument.
                            val authToken: String =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                            updateProfileViewModel.callUpdateEditProfileApi(
                                authToken,
                                updateProfileRequestModel
                            )
                        }
                    } else {
                        // On failure the server message, or a generic text, is toasted and logged
                        // as a login_error analytics event.
                        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                        if (response.error != null) {
                            Constants.instance?.cancelProgressDialog()
                            showToastMessage(response.error.message, context)
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error.message!!,
                                "" + response.error.code!!,
                                "",
                                "login_error"
                            )
                        } else {
                            showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic, "" + getString(R.string.somethingwentwrong),
                                "", "", "login_error"
                            )
                        }
                    }
                } else if (response is UpdatePasswordResponseModel) {
                    // On success the sheet closes and the new password is saved under both
                    // PASSWORD and BIOMETRICPASSWORD, so a later re-login from the logout branch
                    // reads the new value.
                    if (response.error == null) {
                        Constants.instance?.cancelProgressDialog()
                        bottomSheetDialog?.dismiss()
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.PASSWORD,
                            bottomsheetUpdateprofile.etNewpwd.text.toString(),
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.BIOMETRICPASSWORD,
                            bottomsheetUpdateprofile.etNewpwd.text.toString(),
                            requireContext()
                        )
                        showCustomToastMessage(
                            "Your new password updated",
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_succes_toast, context
                        )
                    } else {
                        // On failure the server message is shown in the sheet and also sent to
                        // analytics as a set_password event.
                        if (response.error != null) {
                            Constants.instance?.cancelProgressDialog()
                            bottomsheetUpdateprofile.errorMsgUpdatePassword.visibility = View.VISIBLE
                            bottomsheetUpdateprofile.errorMsgUpdatePassword.text = response.error.message
                        }
                        if (response.error != null) {
                            firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error.message!!,
                                "" + response.error.code!!,
                                "Password Set",
                                "set_password"
                            )
                        }
                    }
                } else if (response is UpdatePinResponseModel) {
                    // Success is read from changePinInformation.status; on an error the server
                    // message is shown in the sheet instead.
                    if (response.changePinInformation.status) {
                        bottomsheetUpdateprofile.errorMsgUpdatePin.visibility = View.GONE
                        Constants.instance?.cancelProgressDialog()
                        bottomSheetDialog?.dismiss()
                        showCustomToastMessage(
                            "Your new pin updated",
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_succes_toast, context
                        )
                    } else if (response.error != null) {
                        Constants.instance?.cancelProgressDialog()
                        bottomsheetUpdateprofile.errorMsgUpdatePin.visibility = View.VISIBLE
                        bottomsheetUpdateprofile.errorMsgUpdatePin.text = response.error.message
                    }
                }
                else if (response is LogoutResponseModel) {
                    if (response.logoutInformation.status) {
                        // After a password change stored data is wiped instead: shared
                        // preferences, the Preferences store and the cache directory are cleared
                        // on the IO dispatcher, and only then is the logout screen shown on the
                        // main thread.
                        if(iscallUpdatePasswrod) {

                            uiScope.launch(Dispatchers.IO) {
                                StoreSharedPrefData.INSTANCE.clearPref()
                                Preferences.clearPreferences(requireActivity())
                                context?.cacheDir?.deleteRecursively()
                                withContext(Dispatchers.Main) {
                                    showLogoutScreen(this@UpdateProfile)
                                }
                            }
                        }else {
                            // Without a password change the user is logged in again with the
                            // stored email and password, and that reply goes through the
                            // LoginModel branch, which resends updateProfileRequestModel.
                            iscallUpdatePasswrod = false
                            val email =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                            val passWord =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PASSWORD, "", context) as String

                            updateProfileViewModel.callLoginApi(email, passWord, "")

                            // Upload a log entry for the re-login step
                            val deviceId =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                            val cartId =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                            val calendar = Calendar.getInstance(Locale.ENGLISH)
                            calendar.timeInMillis = System.currentTimeMillis()
                            // The timestamp uses a day-month-year, 24-hour pattern with an
                            // English-locale calendar set to now.
                            val timeStamp = DateFormat.format("dd-MM-yyyy HH:mm:ss", calendar).toString()
                            // The log entry names the device, cart and step; the device type is
                            // ApiUtils.DEVICETYPE followed by a fixed suffix.
                            val logObject = JsonObject()
                            logObject.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                            logObject.addProperty("deviceId", deviceId)
                            logObject.addProperty("deviceType", ApiUtils.DEVICETYPE + "2.6.44175(44492)")
                            logObject.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                            logObject.addProperty("timeStemp", timeStamp)
                            logObject.addProperty("cartId", cartId)
                            logObject.addProperty("step", "Login")
                            apiLogViewModel.uploadLogsData(logObject.toString(), requireActivity())
                        }
                    } else if (response.error != null) {
                        Constants.instance?.cancelProgressDialog()
                        Constants.instance?.showToastMessage(response.error.message,context)
                    }
                } else if (response is UpdateEmailResponseModel) {
                    // Progress closes first; on success the sheet closes, the form and stored
                    // email switch to the new address from the sheet, and the OTP sheet shows the
                    // success message. Errors are shown inside the OTP sheet.
                    Constants.instance?.cancelProgressDialog()

                    if (response.changeEmailInformation?.status == true) {
                        bottomSheetDialog?.dismiss()
                        updateProfileBinding.apply {
                            email.setText(bottomsheetUpdateprofile.upEmail.text.toString())
                        }
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USEREMAIL,
                            bottomsheetUpdateprofile.upEmail.text.toString(),
                            requireContext()
                        )

                        mSendOtpRequestModel = null
                        mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(getString(R.string.your_email_updated))

                    } else if (response.error != null) {
                        mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(response.error.message)
                    }
                }
            } catch (e : Exception){
                Constants.instance?.cancelProgressDialog()
                showToastMessage(getString(R.string.somethingwentwrong), context)
            }
        }
    }

    /**
     * Sends the pending OTP request if there is one: with no network only a toast is shown, and
     * with a null mSendOtpRequestModel nothing happens. The reply comes back as a
     * SendOtpResponseModel in update().
     */
    private fun sendResendOtpCode() {
        if (Constants.getInstance()
                ?.isNetworkAvailable(context)!!
        ) {
            mSendOtpRequestModel?.let {
                Constants.getInstance()?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                updateProfileViewModel.callSendOtpApi(it)
            }
        } else {
            Constants.getInstance()?.showToastMessage(resources.getString(R.string.network_msg), context)
        }
    }

    /**
     * Configures the shared header on each resume: back button and profile menu on, side menu,
     * logo and close button off, titled EDIT PROFILE.
     */
    override fun onResume() {
        super.onResume()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("EDIT PROFILE")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
    }

    /**
     * Completes whichever change mSendOtpRequestModel names: for "email" the code goes into
     * updateEmailRequestModel and the email update is called; for "mobile" it goes into
     * updateProfileRequestModel and the profile update is resent with the form's email. With no
     * network or no pending model nothing is sent.
     */
    override fun onVerifyOtpClick(otp: String) {
        if (Constants.getInstance()
                ?.isNetworkAvailable(context)!!
        ) {
            if (mSendOtpRequestModel?.verificationType.equals("email")) {
                // Without an email model built by the sheet, the email branch does nothing.
                updateEmailRequestModel?.let {
                    updateEmailRequestModel?.otp = otp
                    Constants.getInstance()?.showProgressDialog(
                        requireActivity(),
                        resources.getString(R.string.progressmsg)
                    )
                    updateProfileViewModel.callUpdateEmailAddressApi(it)
                }
            } else if (mSendOtpRequestModel?.verificationType.equals("mobile")) {
                updateProfileRequestModel.otp = otp
                Constants.getInstance()?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                updateProfileViewModel.callUpdateEditProfileApi(
                    updateProfileBinding.email.text.toString(),
                    updateProfileRequestModel
                )
            }

        }
    }

    /**
     * The OTP sheet hands back the request to resend; storing it first means the SendOtp reply
     * sees its isResendingCode flag and later verification uses its verificationType.
     */
    override fun onResendOtpClick(resendOtpRequestModel: SendOtpRequestModel) {
        mSendOtpRequestModel = resendOtpRequestModel
        sendResendOtpCode()
    }

    /**
     * Re-validates the watched field, or clears the error on its layout, whenever its text changes.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {

        /**
         * Dispatches on the watched view's id, so one class serves both the main form and the
         * sheet; sheet ids are only watched after showBottomSheet has inflated
         * bottomsheetUpdateprofile.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.et_current_pwd -> {
                    validatePasswordforupdateemail(
                        bottomsheetUpdateprofile.etCurrentPwd, bottomsheetUpdateprofile.currentpasswordTextInputLayout,
                        "The Current Password entered is incorrect."
                    )
                }
                // Confirmation, email and email-password fields only clear errors while typing;
                // their full checks run when Save is tapped.
                R.id.et_current_pwd_email -> {
                    bottomsheetUpdateprofile.currentpasswordTextInputLayoutEmail.isErrorEnabled =
                        false
                }
                // The new password is rechecked on each change, with the current password and the
                // three Btn views passed along.
                R.id.et_newpwd -> {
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
                // Editing either email field clears the errors on both fields.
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
                // The mobile field uses the typing variant of the check, while Save uses
                // validateMobilenumber.
                R.id.up_mobilenumber -> {
                    validateMobilenumberWhileTyping(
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
                // The new PIN is checked against the current PIN on each change, and the
                // confirmation against the new PIN.
                R.id.et_newpin -> {
                    validatePin(
                        bottomsheetUpdateprofile.etNewpin, bottomsheetUpdateprofile.etCurrentpin,
                        bottomsheetUpdateprofile.newPinTextInputLayout
                    )
                }
                R.id.et_confirm_pin -> {
                    validateconfirmPin(
                        bottomsheetUpdateprofile.etNewpin, bottomsheetUpdateprofile.etConfirmPin,
                        bottomsheetUpdateprofile.confirmpinTextInputLayout
                    )
                }

            }

        }

        /**
         * Only onTextChanged does work; these two are required by TextWatcher.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
