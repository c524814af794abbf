/*
 * Shows a full-screen dialog for adding a payment card and reports the saved card back to the
 * screen that opened it. The fragment registers as observer on two view models it creates, so
 * every network result and every forwarded click arrives in update, which acts as the single
 * dispatcher. The calls form a fixed chain: a READY status starts a profile request, the profile
 * id feeds an address request, and the address id plus the validated form fields feed the add-card
 * request. Text watchers format the card number and expiry as the user types. When the view is
 * destroyed, a successful card response is packed into a SaveCardsInfo and sent as a fragment
 * result.
 */
package com.dorleza.ui.fragments.payment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.baseutils.BaseDialogFragment
import com.dorleza.databinding.FragmentAddPaymentCardBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.PaySafeAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardsRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeProfileRequestModel
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.PaySafeAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardVerificationResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeProfileResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeResponseModel
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.productlist.ProductViewModel
import com.dorleza.widgets.CollapsedHintTextInputLayout
import com.dorleza.widgets.CustomEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Observable
import java.util.Observer
import java.util.regex.Pattern

/**
 * Also serves as a key listener for the card number field; the mutable fields below carry state
 * between the asynchronous steps handled in update, so their values depend on which responses have
 * already arrived.
 */
class PaymentAddFragment : BaseDialogFragment(), Observer, View.OnKeyListener {
    private lateinit var binding: FragmentAddPaymentCardBinding
    private lateinit var checkoutViewModel: CheckoutViewModel
    private var navController: NavController? = null
    private lateinit var viewModel: PaymentAddViewModel
    /**
     * Read from the arguments and asserted non-null when the profile request is built.
     */
    var customerId: String? = ""
    /**
     * Length of the watched field before the current edit, written by beforeTextChanged and
     * compared in onTextChanged; it lives on the fragment, so all three watchers share it.
     */
    var previousLength = 0
    /**
     * Filled only when an address response arrives; the add-card request asserts it non-null, so
     * the address step must finish before a card can be submitted.
     */
    var billingAddressId: String? = ""
    /**
     * Set from the card number prefix in the watcher: "Visa", "Master" or "AmericanExpress".
     */
    var cardType: String? = ""
    /**
     * True when the last edit left the text shorter than before, used by the expiry watcher to
     * avoid re-adding the slash while deleting.
     */
    var backSpace = false
    /**
     * True when an edit replaced more characters than it inserted, which blocks the automatic card
     * number spacing.
     */
    var isbackspaceclicked = false
    /**
     * Payment profile id, taken either from a successful profile response or from the text of a
     * profile error message; asserted non-null by the add-card and get-cards calls.
     */
    var profileId: String? = ""
    private var billingAddressObect: BillingAddress? = null
    /**
     * Holds the successful add-card response; it stays null when the dialog is closed without
     * success, which makes the fragment result carry null.
     */
    private var paysafeCardRequestModel: PaySafeCardResponseModel? = null
    /**
     * Cards the caller already has, checked against the card id in a duplicate-card error so a
     * known card is reported instead of fetched.
     */
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    /**
     * Card number patterns keyed by the first digit, created on the first init call.
     */
    private var mCCPatterns: SparseArray<Pattern>? = null
    /**
     * Created lazily from the store and factory producers built with this fragment.
     */
    private val model: ProductViewModel by createViewModelLazy(ProductViewModel::class,
        PaymentAddFragmentViewModelStoreProducer(this),
        PaymentAddFragmentViewModelFactoryProducer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // No frame plus the pop-up theme; onStart then stretches the dialog window to match the
         // parent in both directions.
         setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog_pop_up)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_payment_card,
            container,
            false
        )
        // Both view models are constructed directly rather than through a provider, so they live
        // only as long as this view and report back only through the observer registration that
        // follows.
        viewModel = PaymentAddViewModel()
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        checkoutViewModel = CheckoutViewModel()
        binding.viewCheckModel = checkoutViewModel
        checkoutViewModel.addObserver(this)
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        (activity as MainActivity).activityBinding.mainAppbar.visibility =
            View.GONE
        // Kept for navigation; the dialog closes through dismiss in this code.
        navController = findNavController()
        customerId = arguments?.getString("customerId")
        // The billing address and saved-card list are read as serialized objects; the list is cast
        // to a non-null type, so the caller must supply it.
        billingAddressObect =
            arguments?.getSerializable("billingAddressObect") as BillingAddress?
        savedCardListList =
            arguments?.getSerializable("savedCardList") as ArrayList<SaveCardsInfo>
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // The expiry field is sized to 70 percent of the screen width, for example 1080 px gives
        // 1080 * 70 / 100 = 756 px.
        val width = displayMetrics.widthPixels * 70 / 100
        binding.expiryDateTextInputLayout.layoutParams.width = width
        binding.expiryDateTextInputLayout.requestLayout()
        // The progress dialog opened here is closed at the top of update, so the first
        // notification of any kind hides it.
        Constants.getInstance()
            ?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        // Starts the chain; its result comes back as a PaySafeResponseModel in update.
        viewModel.callCheckPaySafeApi()
        // Listeners are attached after the view models exist, because the watchers read the
        // binding on every change.
        setupListeners()
        return binding.root
    }

    private fun setupListeners() {
        binding.etCardHolderName.addTextChangedListener(
            TextFieldValidation(
                binding.etCardHolderName
            )
        )
        // Each field gets its own watcher instance, which branches on the id of the view it was
        // given.
        binding.etCardNumber.addTextChangedListener(TextFieldValidation(binding.etCardNumber))
        binding.expiryMYEt.addTextChangedListener(TextFieldValidation(binding.expiryMYEt))
        binding.tvWhatsCvv.setOnClickListener(this)
    }

    /**
     * Receives every notification from both view models; the type of arg selects the step, so the
     * order of the chain is set by which response the view models post next.
     */
    override fun update(o: Observable?, arg: Any?) {
        // Called before any type check, so every notification, including forwarded clicks, closes
        // a pending progress dialog.
        Constants.getInstance()?.cancelProgressDialog()
        // Notifications can arrive after the dialog is detached; the check keeps resource and
        // binding access from running then.
        if (activity != null && isAdded) {
            // Any exception thrown inside, for example from a non-null assertion on a field no
            // earlier response has set or from indexing a split message that lacks the expected
            // separator, is caught below and ignored, leaving the dialog open with no message.
            try {
                // A View as the argument is a click forwarded by a view model, and its id selects
                // the action.
                if (arg is View) {
                    when (arg.id) {
                        R.id.add_payment_btn -> {
                            // Validation stops at the first failing field, so only that field
                            // shows an error.
                            if (isValidate()) {
                                // With the current month 5, an input of 04/ followed by the
                                // current two-digit year is treated as expired, and the request is
                                // not sent.
                                if (isPreviousYear(binding.expiryMYEt.text.toString())) {
                                    binding.expiryDateTextInputLayout.error = "Invalid expiry date"
                                    binding.expiryDateTextInputLayout.setErrorIconDrawable(null)
                                    return
                                }
                                if (binding.etCardNumber.text.toString()
                                        .startsWith("37")
                                ) {
                                    if (!binding.etCardNumber.text.toString().startsWith("37")
                                    ) {
                                        showCustomToastMessage(
                                            "Please Enter Valid CVV Code",
                                            resources.getColor(R.color.red_color),
                                            resources.getColor(R.color.like_list_remove_bg),
                                            R.drawable.ic_like_list_removed, context
                                        )
                                        return
                                    }
                                }
                                // Trimmed text is used so surrounding spaces do not break the
                                // month/year split.
                                val expiryDate =
                                    if (binding.expiryMYEt.text.toString()
                                            .trim()
                                            .isNotEmpty()
                                    ) binding.expiryMYEt.text.toString().trim() else ""
                                if (expiryDate.isNotEmpty()) {
                                    // "08/27" splits into ["08", "27"], giving month 8 and year 27
                                    // + 2000 = 2027.
                                    val parts = expiryDate.split("/").map { it.trim() }
                                    val expiryYear = parts[1].toInt() + 2000
                                    val expiryMonth = parts[0].toInt()
                                    val date =
                                        CardExpiry(expiryMonth, expiryYear)
                                    //remove the spaces from the card number for paysafe
                                    val cardNumber: String =
                                        binding.etCardNumber.text.toString().trim()
                                            .replace(" ", "")
                                    //get the card holder name from user
                                    val cardHolderName: String =
                                        binding.etCardHolderName.text.toString().trim()

                                    //the card holder name is also used as nickname
                                    val nickName: String =
                                        binding.etCardHolderName.text.toString().trim()
                                    //building card request model
                                    val cardRequestModel = PaySafeCardsRequestModel(
                                        billingAddressId!!,
                                        date,
                                        cardNumber,
                                        cardHolderName,
                                        nickName
                                    )
                                    // Opened again for the add-card request; the next notification
                                    // from the view model closes it.
                                    Constants.getInstance()?.showProgressDialog(
                                        activity,
                                        resources.getString(R.string.progressmsg)
                                    )
                                    //call the paysafe add card api
                                    viewModel.callPaySafeAddCardsApi(profileId!!, cardRequestModel)
                                } else {
                                    // Reached when the expiry field is blank after trimming.
                                    showCustomToastMessage(
                                        "Please Enter Valid Expiry Date and Month",
                                        resources.getColor(R.color.red_color),
                                        resources.getColor(R.color.like_list_remove_bg),
                                        R.drawable.ic_like_list_removed, context
                                    )
                                }
                            }
                            // Runs after the validation block whatever its outcome, so an expired
                            // date is also marked when an earlier field stopped validation.
                            if (isPreviousYear(binding.expiryMYEt.text.toString())) {
                                binding.expiryDateTextInputLayout.error = "Invalid expiry date"
                                binding.expiryDateTextInputLayout.setErrorIconDrawable(null)
                            }
                        }
                        // Opens the small explanation dialog built by showDialog.
                        R.id.tv_whats_cvv -> showDialog()
                        // Dismissing leads to onDestroyView, which still sends a result, null when
                        // no card was added.
                        R.id.img_close -> dismiss()
                    }
                } else if (arg is PaySafeResponseModel) {
                    // Only a READY status, compared case-insensitively, moves on to the profile
                    // request; other statuses leave the dialog waiting.
                    if (arg.status.equals("READY", true)) {
                        // The name and first name both come from the same stored user-name
                        // preference, with an empty default.
                        val name = (StoreSharedPrefData.getINSTANCE().getPref(
                            ApiUtils.getUSERNAME(), "", context
                        ) as String?)!!
                        val firstName = (StoreSharedPrefData.getINSTANCE().getPref(
                            ApiUtils.getUSERNAME(), "", context
                        ) as String?)!!
                        val email = (StoreSharedPrefData.getINSTANCE().getPref(
                            ApiUtils.getUSEREMAIL(), "", context
                        ) as String?)!!
                        //for requesting PaySafe Profile API
                        val paySafeProfileRequestModel = PaySafeProfileRequestModel(
                            customerId!!,
                            "en_US",
                            name,
                            firstName,
                            "",
                            email,
                            ""
                        )
                        // The response comes back as a PaySafeProfileResponseModel.
                        viewModel.callPaySafeProfileApi(paySafeProfileRequestModel)
                    }
                } else if (arg is PaySafeProfileResponseModel) {
                    // A profile error is not treated as a failure: its message is mined for an
                    // existing profile id below.
                    if (arg.error == null) {
                        profileId = arg.id
                        // Both profile id fields are set on this path; the error path below
                        // updates only profileId.
                        profileID = arg.id

                        //for requesting PaySafe Address API
                        val paySafeAddressRequestModel =
                            PaySafeAddressRequestModel(
                                billingAddressObect!!.city,
                                billingAddressObect!!.countryCode,
                                StoreSharedPrefData.getINSTANCE()
                                    .getPref(ApiUtils.getUSERNAME(), "", context) as String,
                                billingAddressObect!!.stateCode,
                                billingAddressObect!!.address1,
                                billingAddressObect!!.postalCode
                            )
                        // The address is created under the new profile id, and its response
                        // supplies billingAddressId.
                        viewModel.callPaySafeAddressApi(
                            arg.id, paySafeAddressRequestModel
                        )
                    } else {
                        // An empty or null message skips the address request, which leaves
                        // billingAddressId unset.
                        val errorMessage: String =
                            if (!arg.error.message
                                    .isNullOrEmpty()
                            ) arg.error.message else ""
                        if (errorMessage.isNotEmpty()) {
                            // A message "text - abc123" splits into ["text", "abc123"], and the
                            // second part is used as the profile id.
                            val parts = errorMessage.split(" - ").map { it.trim() }
                            profileId = parts[1]
                            //for requesting PaySafe Address API
                            val paySafeAddressRequestModel =
                                PaySafeAddressRequestModel(
                                    billingAddressObect?.city,
                                    billingAddressObect?.countryCode,
                                    StoreSharedPrefData.getINSTANCE()
                                        .getPref(ApiUtils.getUSERNAME(), "", context) as String,
                                    billingAddressObect!!.stateCode,
                                    billingAddressObect!!.address1,
                                    billingAddressObect!!.postalCode
                                )
                            // Same address request as the success path, keyed by the id taken from
                            // the message.
                            viewModel.callPaySafeAddressApi(parts[1], paySafeAddressRequestModel)
                        }
                    }
                } else if (arg is PaySafeAddressResponseModel) {
                    // Only stored here; the add-card request built later reads it.
                    billingAddressId = arg.id
                } else if (arg is PaySafeCardVerificationResponseModel) {
                    // Any error in the verification response ends this path with a message.
                    if (arg.error != null) {
                        showCustomToastMessage(
                            "Please enter valid cards details",
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed, context
                        )
                    } else {
                        // Only a cvvVerification of "MATCH", in any case, goes on to the add-card
                        // request; the steps below repeat the add-button path.
                        if ("MATCH".equals(arg.cvvVerification, ignoreCase = true)) {
                            val expiryDate =
                                if (binding.expiryMYEt.text.toString()
                                        .trim()
                                        .isNotEmpty()
                                ) binding.expiryMYEt.text.toString().trim() else ""
                            if (expiryDate.isNotEmpty()) {
                                val parts = expiryDate.split("/").map { it.trim() }
                                val expiryYear = parts[1].toInt() + 2000
                                val expiryMonth = parts[0].toInt()
                                val date =
                                    CardExpiry(expiryMonth, expiryYear)
                                //remove the spaces from the card number for paysafe
                                val cardNumber: String =
                                    binding.etCardNumber.text.toString().trim()
                                        .replace(" ", "")

                                //get the card holder name from user
                                val cardHolderName: String =
                                    binding.etCardHolderName.text.toString().trim()

                                //the card holder name is also used as nickname
                                val nickName: String =
                                    binding.etCardHolderName.text.toString().trim()
                                //building card request model
                                val cardRequestModel = PaySafeCardsRequestModel(
                                    billingAddressId!!,
                                    date,
                                    cardNumber,
                                    cardHolderName,
                                    nickName
                                )
                                Constants.getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                //call the paysafe add card api
                                viewModel.callPaySafeAddCardsApi(profileId!!, cardRequestModel)
                            } else {
                                // Reached when the expiry field was cleared while verification was
                                // pending.
                                showCustomToastMessage(
                                    "Please enter valid cards details",
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed, context
                                )
                            }
                        } else {
                            // Reached for any verification result other than a match.
                            showCustomToastMessage(
                                "Please enter valid CVV",
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed, context
                            )
                        }
                    }
                } else if (arg is PaySafeCardResponseModel) {
                    // For error code "7503", the message carries text and a card id separated by "
                    // - ".
                    if (arg.error != null && arg.error.code == "7503") {
                        val errorMessage =
                            if (!arg.error.message
                                    .isNullOrEmpty()
                            ) arg.error.message else ""
                        if (errorMessage.isNotEmpty()) {
                            // "text - id9" gives ["text", "id9"]; the first part is shown to the
                            // user and the second is compared with saved card ids.
                            val parts = errorMessage.split(" - ").map { it.trim() }
                            // A card already in the caller's list is reported with the message
                            // text and the dialog stays open.
                            for (paySafeCardResponseModel in savedCardListList) {
                                if (paySafeCardResponseModel.id == parts[1]) {
                                    showCustomToastMessage(
                                        parts[0],
                                        resources.getColor(R.color.red_color),
                                        resources.getColor(R.color.like_list_remove_bg),
                                        R.drawable.ic_like_list_removed, context
                                    )
                                    return
                                }
                            }
                            // An unknown card id is looked up through the get-cards call, whose
                            // response comes back through update.
                            viewModel.callPaySafeGetCardsApi(profileId!!, parts[1])
                        }
                    } else if (arg.error != null && arg.error.code == "5068") {
                        val errorMessage = arg.error?.message
                        val size = arg.error?.fieldErrors?.size
                        // Error code "5068" always shows the incorrect-details alert.
                        Constants.getInstance()?.checkOutAlertDialog(
                            activity,
                            getString(R.string.str_incorrect_details)
                        )
                    } else if (arg.error != null && arg.error.code == "5279") {
                        // Error code "5279" shows the same alert only when the error carries a
                        // message.
                        if (arg.error != null && arg.error.message != null) Constants.getInstance()
                            ?.checkOutAlertDialog(
                                activity,
                                getString(R.string.str_incorrect_details)
                            )
                    } else {
                        // Any response without an error, or with another code, counts as success:
                        // the card type and app UI version are logged.
                        FirebaseEvents.logAddCardEvent(
                            firebaseAnalytic,
                            arg.cardType, (activity as MainActivity).APP_UI_VERSION
                        )
                        // Kept for onDestroyView, which runs after the dismiss below and turns it
                        // into the fragment result.
                        paysafeCardRequestModel = arg
                        dismiss()
                    }
                } else if (arg is ErrorHandler) {
                    // Any failure wrapped in an ErrorHandler gets the same generic message.
                    showCustomToastMessage(
                        "Invalid card details.",
                        resources.getColor(R.color.red_color),
                        resources.getColor(R.color.like_list_remove_bg),
                        R.drawable.ic_like_list_removed, context
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Checks run in order name, card number empty, card number length, expiry empty, expiry
     * format; the first false result stops the rest.
     */
    private fun isValidate(): Boolean {
        return validateEmptyField(
            binding.etCardHolderName, binding.nameCardHolderTextInputLayout,
            getString(R.string.card_holder_name_err)
        ) && validateEmptyField(
            binding.etCardNumber, binding.cardNumberTextInputLayout,
            getString(R.string.card_number_err)
        ) && validCard() && validateEmptyField(
            binding.expiryMYEt, binding.expiryDateTextInputLayout,
            getString(R.string.expiry_date_err)
        ) && validateCardExpiryDate(
            binding.expiryMYEt,
            binding.expiryDateTextInputLayout, getString(R.string.expiry_date_err)
        )
    }

    /*
         returns the prefix patterns of the supported card types
        */
    fun listOfPattern(): ArrayList<String> {
        // Builds four prefix regexes that each match a whole short prefix: "45" matches the first,
        // "53" the second, "6011" or "6512" the third, and "34" or "37" the fourth.
        val patterns = ArrayList<String>()
        val digit = "[0-9]"
        patterns.add("^4" + digit + "$")
        patterns.add("^5[1-5]$")
        patterns.add("^6(?:011|5[0-9]{2})$")
        patterns.add("^3[47]$")
        return patterns
    }

    /*
        this function initialises the card number patterns once
        */
    private fun init() {
        // Runs once; later calls keep the existing array, and it holds patterns for first digits
        // 4, 5 and 3 only.
        if (mCCPatterns == null) {
            mCCPatterns = SparseArray()
            mCCPatterns!!.put(4, Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$"))
            mCCPatterns!!.put(5, Pattern.compile("^5[1-5][0-9]{1,14}$"))
            mCCPatterns!!.put(3, Pattern.compile("^3[47][0-9]{1,13}$"))
        }
    }

    //for validating expire date
    val dateFormat = "MM/yy"

    //return the true if date valide date
    //for validate the date with format MM/yy
    fun isDateValid(date: String?): Boolean {
        // Parsing is non-lenient, so "13/25" throws a ParseException and yields false instead of
        // rolling into the next year.
        return try {
            val df = SimpleDateFormat(dateFormat)
            df.isLenient = false
            df.parse(date)
            true
        } catch (e: ParseException) {
            false
        }
    }

    //return true if the MM/yy date lies before the current month
    fun isPreviousYear(year: String?): Boolean {
        // Expects "MM/yy" with digits on both sides of the slash; a year part of 24 is read as
        // 2024. Returns true when that year is earlier than the current year, or equal with a
        // month earlier than the current month.
        var isLessYear = false
        val dtYear = year!!.split("/").toTypedArray()
        val month = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so one is added to compare it with a typed month from 1
        // to 12.
        val pastMonth = Calendar.getInstance()[Calendar.MONTH] + 1
        if (dtYear[1].toInt() + 2000 < month[Calendar.YEAR]) {
            isLessYear = true
        } else if (dtYear[0].toInt() < pastMonth && dtYear[1].toInt() + 2000 == month[Calendar.YEAR]) {
            isLessYear = true
        }
        return isLessYear
    }

    /**
     * for validating the card number length
     * return true if the cardNumber is valid
     */
    private fun validCard(): Boolean {
        // The length includes the spaces added by the watcher: 16 digits become 19 characters and
        // 15 digits become 18, so only 18 or 19 pass.
        val len = binding.etCardNumber.text.toString().length
        if (18 <= len && len < 20) {
            binding.cardNumberTextInputLayout.isErrorEnabled = false
            return true
        } else {
            binding.cardNumberTextInputLayout.error = getString(R.string.card_number_valid_err)
            binding.cardNumberTextInputLayout.setErrorIconDrawable(null)
            binding.etCardNumber.requestFocus()
            return false
        }
    }

    //this method for valid expiryDate of a card number
    fun validateCardExpiryDate(
        expiryDate: CustomEditText,
        expiryDateTextInputLayout: CollapsedHintTextInputLayout,
        string: String
    ): Boolean {
        // Only the format is checked here; whether the date has passed is checked separately by
        // isPreviousYear.
        val textValue = expiryDate.text.toString().trim()
        // Needs a two-digit month from 01 to 12, a slash and two year digits: "01/26" passes,
        // "1/26" and "13/26" fail.
        val pattern = Pattern.compile("(?:0[1-9]|1[0-2])/[0-9]{2}")
        val matcher = pattern.matcher(textValue)
        if (!matcher.matches()) {
            expiryDateTextInputLayout.error = "Invalid expiry date"
            expiryDateTextInputLayout.setErrorIconDrawable(null)
            expiryDate.requestFocus()
            return false
        } else {
            expiryDateTextInputLayout.isErrorEnabled = false
        }
        return true
    }

    private fun showDialog() {
        // A plain Dialog separate from this fragment's own dialog, shown over it.
        val dialog2 = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)

        // The title feature must be requested before setContentView, or the platform throws.
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background lets the custom layout's own shape show.
        dialog2.window?.let {
            it.decorView?.run {
                setBackgroundResource(android.R.color.transparent) }
        }

        // Back press or an outside touch can also close it, besides the close icon.
        dialog2.setCancelable(true)
        dialog2.setContentView(R.layout.custom_layout)
        val ll_layout = dialog2.findViewById<View>(R.id.toolbar_close) as ImageView
        ll_layout.setOnClickListener { view: View? -> dialog2.dismiss() }
        dialog2.show()
    }

    /**
     * Runs on every close, successful or not, so the caller always gets a result under the same
     * key.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (activity as MainActivity).activityBinding.mainAppbar.visibility =
            View.VISIBLE
        val bundle = Bundle()
        val cardBin: String? = paysafeCardRequestModel?.cardBin
        // The card expiry from the response is copied into the response-model CardExpiry type that
        // SaveCardsInfo takes.
        val expireryDate: com.dorleza.repository.model.responseModel.checkout.CardExpiry? =
            paysafeCardRequestModel?.cardExpiry?.let { cardExpiry ->
                com.dorleza.repository.model.responseModel.checkout.CardExpiry(
                    cardExpiry.month,
                    cardExpiry.year
                )
            }
        val id: String? = paysafeCardRequestModel?.id
        val cardType: String? = paysafeCardRequestModel?.cardType
        val lastDigits: String? = paysafeCardRequestModel?.lastDigits
        val paymentToken: String? = paysafeCardRequestModel?.paymentToken
        val profileId: String? = this.profileId
        var saveCardsInfo: SaveCardsInfo? = null
        // A SaveCardsInfo is built only when the response had all of these values; otherwise it
        // stays null.
        if (id != null && cardType != null && lastDigits != null && paymentToken != null && profileId != null) {
            // The expiry is asserted non-null once the other fields are present; a missing card
            // bin becomes an empty string.
            saveCardsInfo = SaveCardsInfo(
                expireryDate!!,
                cardType,
                id,
                lastDigits,
                paymentToken,
                cardBin ?: "",
                false,
                true, profileId
            )
        }
        // Null is put when no card was added, so the listener must accept a missing card.
        bundle.putParcelable("paysafeCardRequestModel", saveCardsInfo)
        // The listener in the caller must register for this same key string.
        setFragmentResult("tjcwarranty", bundle)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists only after the dialog is created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Acts only on the card number field and delete key; every other key returns false so normal
     * handling continues.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (v?.id == R.id.et_card_number) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // A long press of delete clears the whole card number.
                if (event!!.isLongPress) {
                    Toast.makeText(requireContext(), "del", Toast.LENGTH_LONG).show()
                    binding.etCardNumber.setText("")
                    return true
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Tracking the delete key lets the platform report a later long press for it.
                event!!.startTracking()
                binding.etCardNumber.removeTextChangedListener(
                    TextFieldValidation(
                        binding.etCardNumber
                    )
                )
                // Returning true consumes the short delete press.
                return true
            }
        }
        return false
    }

    /**
     * Set only from a successful profile response, unlike profileId.
     */
    var profileID = ""

    /**
     * One instance per field; the view passed in selects which branch of onTextChanged runs, and
     * all instances share the fragment's previousLength and backspace flags.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Records the length before the edit so onTextChanged can tell growth from shrinkage.
            previousLength = s!!.length
            // Deleting one character gives count = 1 and after = 0, so the flag is true; typing
            // one gives count = 0 and after = 1, so it is false.
            if (after < count) isbackspaceclicked = true else isbackspaceclicked = false
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Compares against the length saved a moment earlier by beforeTextChanged.
            backSpace = previousLength > s!!.length
            when (view.id) {
                // The holder name only gets the empty-field check.
                R.id.et_card_holder_name -> validateEmptyField(
                    binding.etCardHolderName,
                    binding.nameCardHolderTextInputLayout, getString(R.string.card_holder_name_err)
                )
                R.id.et_card_number -> {
                    // Formatting and card type selection run only while the field is not empty.
                    if (validateEmptyField(
                            binding.etCardNumber,
                            binding.cardNumberTextInputLayout, getString(R.string.card_number_err)
                        )
                    ) {

                        // Spacing is skipped while deleting, so removing a digit next to a space
                        // does not re-add it.
                        if (!isbackspaceclicked) {
                            val length = binding.etCardNumber.text.toString().length
                            // Typing the fourth digit gives length 4 and a space is appended,
                            // making "1234 "; the same happens at 9 and 14 characters.
                            if (previousLength <= length && (length == 4 || length == 9 || length == 14)) {
                                // setText re-enters this watcher; the new length 5, 10 or 15 is
                                // not in the list, so the recursion stops there.
                                binding.etCardNumber.setText(binding.etCardNumber.text.toString() + " ")
                                val pos = binding.etCardNumber.text!!.length
                                binding.etCardNumber.setSelection(pos)
                            } else if (previousLength >= length && (length == 4 || length == 9 || length == 14)) {
                                val previousValue =
                                    binding.etCardNumber.text.toString()
                                val newValue =
                                    previousValue.substring(0,
                                        binding.etCardNumber.text.toString().length - 1)
                                binding.etCardNumber.setText(newValue)
                                val pos = binding.etCardNumber.text!!.length
                                binding.etCardNumber.setSelection(pos)
                            }
                        }
                        // The length filter is replaced on each change, so the cap follows the
                        // current prefix: 19 characters fit 16 digits with three spaces.
                        if (s.startsWith("4")) {
                            cardType = "Visa"
                            binding.etCardNumber.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    19
                                )
                            )
                        } else if (s.startsWith("5")) {
                            cardType = "Master"
                            binding.etCardNumber.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    19
                                )
                            )
                        } else if (s.startsWith("37")) {
                            // A "37" prefix gets 18 characters, which fits 15 digits with three
                            // spaces.
                            binding.etCardNumber.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    18
                                )
                            )
                            cardType = "AmericanExpress"
                        } else {
                            cardType = "Visa"
                            binding.etCardNumber.filters = arrayOf<InputFilter>(
                                InputFilter.LengthFilter(
                                    19
                                )
                            )
                        }
                    }
                }
                R.id.expiryMYEt -> {
                    // Expiry formatting only runs while the field is not empty.
                    if (validateEmptyField(
                            binding.expiryMYEt,
                            binding.expiryDateTextInputLayout, getString(R.string.expiry_date_err)
                        )
                    ) {
                        // Typing "07" appends a slash to give "07/"; "13" gets an error instead.
                        // The backspace check keeps the slash from returning after it is deleted.
                        if (s.length == 2 && !backSpace) {
                            if (binding.expiryMYEt.text.toString().toInt() <= 12) {
                                binding.expiryMYEt.setText(binding.expiryMYEt.text.toString() + "/")
                                binding.expiryMYEt.setSelection(binding.expiryMYEt.text!!.length)
                            } else {
                                binding.expiryDateTextInputLayout.error = "Invalid month"
                            }
                        } else if (s.length == 3) {
                            // Covers three digits with no slash, such as "123" after deleting the
                            // slash and typing again, which becomes "12/3".
                            if (!binding.expiryMYEt.text.toString().contains("/")) {
                                val cardExpiry =
                                    binding.expiryMYEt.text.toString().substring(0, 2) + "/" +
                                        binding.expiryMYEt.text.toString().substring(2)
                                binding.expiryMYEt.setText(cardExpiry)
                                binding.expiryMYEt.setSelection(binding.expiryMYEt.text!!.length)
                            }
                        } else if (s.length == 5) {
                            // A full "MM/yy" must both parse and not be in the past for the error
                            // to clear.
                            if (isDateValid(
                                    binding.expiryMYEt.text.toString()
                                ) && !isPreviousYear(binding.expiryMYEt.text.toString())
                            ) {
                                binding.expiryDateTextInputLayout.error = null
                            } else {
                                binding.expiryDateTextInputLayout.error = "Invalid expiry date"
                                binding.expiryDateTextInputLayout.setErrorIconDrawable(null)
                            }
                        }
                    }
                }
            }
        }

        /**
         * All work happens in onTextChanged, so nothing is needed after the change.
         */
        override fun afterTextChanged(s: Editable?) {}
    }
}
