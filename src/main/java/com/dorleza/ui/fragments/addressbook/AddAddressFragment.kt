package com.dorleza.ui.fragments.addressbook

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentAddAddressBookBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseResult
import com.dorleza.repository.model.responseModel.addressbook.Country
import com.dorleza.repository.model.responseModel.addressbook.EditAddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.PostCodeAddressResponseModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.adapter.addressbook.DropdownListAdapter
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.ui.fragments.checkout.CheckoutCallBack
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.newaddressbook.AddressRevtrive
import com.dorleza.viewmodel.newaddressbook.NewAddressBookSearchModel
import com.dorleza.viewmodel.productlist.ProductViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.widgets.CollapsedHintTextInputLayout
import com.dorleza.widgets.CustomEditText
import java.util.ArrayList
import java.util.Objects
import java.util.Observable
import java.util.Observer
import java.util.UUID

/**
 * This fragment adds or edits an address and uses typed-ahead address suggestions and OTP
 * verification.
 *
 * Screen for adding an address, either picked from search results or typed by hand. It observes
 * both view models, so results from either arrive through the Observer callback.
 *
 * Handles validating the address form, building and sending the OTP or
 * create/edit requests, and filling the form with an existing address.
 *
 * Screen for adding or editing an address. It receives view model results through
 * java.util.Observer and handles each one in update according to its runtime type.
 */
class AddAddressFragment : BaseFragment(), Observer, LifecycleOwner,
    CheckoutCallBack,
    AddressSearchAdapter.ClickListener,BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    private lateinit var binding: FragmentAddAddressBookBinding
    private lateinit var model: ProductViewModel
    /**
     * Created directly in onCreateView rather than through ViewModelProvider, so a new instance is
     * made each time the view is created; it issues the register form, search, drill-down,
     * retrieve and save requests whose results reach update.
     */
    private lateinit var viewModel: AddAddressBookViewModel
    /**
     * Sends OTP requests; its replies also arrive through update because the fragment observes it.
     */
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var navController: NavController
    /**
     * Country dropdown; created in onCreateView and replaced by setListPopupWindow only when it is
     * null.
     */
    private var locationPopup: ListPopupWindow? = null
    /**
     * Title dropdown; setTitleAdapter dereferences it with !!, so it must be created before that
     * call.
     */
    private var titleListPopupWindow: ListPopupWindow? = null
    /**
     * Address passed in the 'addaddress' argument; when it has a non-empty addressId the screen
     * runs in edit mode, with edit header, update button text and a prefilled form.
     */
    private var currentAddressRequestModel: AddAddressRequestModel? = null

    /**
     * Built by startCreateAddressRequest on each submit and read again by onVerifyOtpClick, which
     * adds the code; the OTP sheet only opens after a submit, so this lateinit is set by then.
     */
    private lateinit var addAddresRequest: AddAddressRequestModel
    private var addresssearchadapter: AddressSearchAdapter? = null
    /**
     * Suggestions shown in the search dropdown; onClick indexes into it by adapter position, so it
     * must hold the same items the adapter was built with.
     */
    private var addressSearchList: ArrayList<AddressSearchSuggestionResponseResult> = ArrayList()
    /**
     * From the 'warrantyProduct' argument; when true, tapping the country field does not open its
     * dropdown and forces the country to GB.
     */
    private var isWarrantyProduct: Boolean? = null
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var isDefaultCountry:Boolean = true
    /**
     * Country list loaded at start; dropdown positions map straight onto its countryList indices
     * because setFormData builds the dropdown labels in the same order.
     */
    private var registerFormResponseModel: RegisterFormResponseModel? = null
    private var postCodeAddressResponseModel: PostCodeAddressResponseModel? = null
    /**
     * When set and isDefaultCountry is true, its lines and town replace the typed values in
     * startCreateAddressRequest.
     */
    private var currentAddress: AddressModel? = null
    /**
     * Id of the address being edited, set by setDataAddress; non-null switches
     * startCreateAddressRequest to edit ids and is required by the three edit routes.
     */
    private var currentAddressId:String? = null
    private var isfindpostcodesuccess: Boolean = false
    /**
     * Filled by setTitleAdapter; the title popup only opens when it has items.
     */
    private var titleList :ArrayList<String> = ArrayList()
    /**
     * Read by the search textWatcher to choose its branch; requireNonNull there throws if it is
     * still null.
     */
    var manager: TelephonyManager? = null
    /**
     * Suggestion results are only taken when the search text differs from this; the retrieve
     * handlers in update reset it to an empty string.
     */
    private var temp:String = ""
    /**
     * Postcode of the address last retrieved or loaded for editing.
     */
    private var postalCode:String = ""
    /**
     * Name of the page that opened this screen, from the 'pagename' argument; compared with the
     * six page names below to route the submit.
     */
    private var isFromPage: String? = ""
    /**
     * Pending OTP request; its verificationType ('address-add' or 'address-edit') tells
     * onVerifyOtpClick which save call to make, and it is cleared after a successful save.
     */
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    /**
     * Sheet where the user enters the code; a new one is made for each successful OTP reply that
     * is not a resend.
     */
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null
    /**
     * Set to true when a country is picked from a dropdown built with canreset.
     */
    private var mSelectionchange:Boolean = false
    /**
     * From the 'isMFARequired' argument; only the add flow reads it, while edits always go through
     * the OTP step.
     */
    private var isMFARequired:Boolean? = true
    /**
     * Whitelist used by safeChar: letters, digits, space and a set of punctuation; any other
     * character, such as an accented letter or '!', is dropped.
     */
    private var characterFilter:String = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_ /:;.,\'+_\\|.,\'#&@()"
    /**
     * This country code is sent with every address search request.
     *
     * Used as the request country unless changed elsewhere.
     *
     * Default code, replaced only when an address's country matches the loaded list.
     */
    private var currentCountry:String = "GB"

    /**
     * Page names matched case-insensitively against isFromPage in startCreateAddressRequest, where
     * edit pages need currentAddressId and add pages do not; update compares them with ==, so the
     * update flag only changes on an exact match.
     */
    private var isFromAddressListEdit = "isFromAddressListEdit"
    private var isFromAddressListAdd = "isFromAddressListAdd"
    private var isFromBillingAddressEdit = "isFromBillingAddressEdit"
    private var isFromBillingAddressAdd = "isFromBillingAddressAdd"
    private var isFromDeliveryAddressEdit = "isFromDeliveryAddressEdit"
    private var isFromDeliveryAddressAdd = "isFromDeliveryAddressAdd"

    /**
     * Minimum search text length before a suggestion request is sent; with 3, typing 'ab' sends
     * nothing and 'abc' sends a request.
     */
    var textWatcherCount = 3

    /**
     * End padding of searchEt saved the first time text appears; -1 means it has not been saved
     * yet.
     */
    private var initialEndPaddingSearchView = -1

    /**
     * Decrypted in onCreateView and passed with every search, drill-down and retrieve request.
     */
    var data8SearchKey: String = ""

    // Toggles the search icon / clear button and requests address suggestions once enough text is typed
    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing
        }

        // Runs on every change: first swaps the search icon for the clear button depending on
        // whether the text is empty, then drops the old suggestions and may request new ones.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

           s?.let {
                if (it.isEmpty()) {
                    binding.clearText.visibility = View.GONE
                    binding.searchEt.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_search_icon,
                        0
                    )

                    // Puts back the padding saved when text first appeared, undoing the wider
                    // padding set in the non-empty branch.
                    binding.searchEt.setPadding(
                        binding.searchEt.paddingLeft,
                        binding.searchEt.paddingTop,
                        initialEndPaddingSearchView, // Set it back to the original value
                        binding.searchEt.paddingBottom
                    )
                } else {
                    // Saved only once, so later restores use the layout's own padding rather than
                    // the widened value.
                    if (initialEndPaddingSearchView == -1) {
                        initialEndPaddingSearchView = binding.searchEt.paddingEnd
                    }

                    binding.searchEt.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )

                    binding.clearText.visibility = View.VISIBLE
                    // Widens the end padding so typed text does not run under the clear button.
                    val customRightDrawablePadding =
                        requireContext().resources.getDimension(R.dimen._60sdp).toInt()

                    binding.searchEt.setPadding(
                        binding.searchEt.paddingLeft,
                        binding.searchEt.paddingTop,
                        customRightDrawablePadding,
                        binding.searchEt.paddingBottom
                    )

                }
            }

            // Old suggestions are cleared on every edit, so update starts from an empty list when
            // new results arrive.
            addressSearchList.clear()

            // A text of exactly one space sends no request; any other text goes on to the length
            // check.
            if(s.toString() != " ")
            {
                // Both branches send the same request when the text has at least textWatcherCount
                // characters and the fragment is attached; the phone-type and count test only
                // picks which branch runs.
                if (Objects.requireNonNull(manager)!!.phoneType != TelephonyManager.PHONE_TYPE_NONE && count != 0) {
                    if (s.toString().length >= textWatcherCount && activity != null) {
                        viewModel.requestSearchAddressData8(currentCountry,binding.searchEt.text.toString(),data8SearchKey)
                    }
                }
                else if (s.toString().length >= textWatcherCount && activity != null) {
                    viewModel.requestSearchAddressData8(currentCountry,binding.searchEt.text.toString(),data8SearchKey)
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {
            // Nothing
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gets the activity-scoped ProductViewModel; the !! throws if the fragment is not attached
        // to an activity.
        model = activity?.let { ViewModelProvider(it).get(ProductViewModel::class.java) }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The order below matters: view models and observers are set up before the country list
        // request so its reply reaches update, the popup windows exist before setTitleAdapter
        // dereferences them, and arguments are read before onResume uses them to choose add or
        // edit mode.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_address_book, container, false)
        manager = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        viewModel = AddAddressBookViewModel()
        updateProfileViewModel = UpdateProfileViewModel(requireContext())
        navController = findNavController()
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // The stored search key is encrypted; the default is used when no config value is saved
        data8SearchKey = CryptLib.decryptCipherTextWithRandomIV(
                StoreSharedPrefData.getINSTANCE().getPref(
                        ApiUtils.CONFIG_KEY_DATA8_KEY,
                        "mAcuamS9BEKHDcEoY+UDBdUoSLjLg4CrQLvoovYQVjnMTUu1ky+IjDkIHMKw7SEm",
                        context
                ) as String, firebaseAnalytic
        )

        binding.viewmodel = viewModel
        // Registering on both view models is what routes every reply into update.
        viewModel.addObserver(this)
        updateProfileViewModel.addObserver(this)

        // The dialog shown here is cancelled at the top of update when the country list, or any
        // other reply, arrives.
        Constants.getInstance()?.showProgressDialog(requireActivity(), "")
        viewModel.requestRegisterFormData()

        // The button starts dimmed; the TextFieldValidation watchers and the retrieve handlers in
        // update brighten it once the required fields are filled.
        binding.addAddressBtn.setClickable(false)
        binding.addAddressBtn.alpha = 0.5f

        // A missing 'addaddress' gives null, which means add mode; getBoolean gives false for a
        // missing key, but the whole expression is null when there are no arguments at all.
        currentAddressRequestModel = arguments?.getParcelable<AddAddressRequestModel>("addaddress")
        isFromPage = arguments?.getString("pagename")
        isWarrantyProduct = arguments?.getBoolean("warrantyProduct")
        isMFARequired = arguments?.getBoolean("isMFARequired")

        binding.searchEt.dropDownVerticalOffset

        // This is the watcher that shows the clear button and sends searches; setupListeners later
        // adds a TextFieldValidation on the same field.
        binding.searchEt.addTextChangedListener(textWatcher)

        if (activity != null) {
            titleListPopupWindow = ListPopupWindow(requireActivity())
        }
        if (activity != null) {
            locationPopup = ListPopupWindow(requireActivity())
        }

        // With isWarrantyProduct true the country is forced to GB and the dropdown never opens.
        // The empty catch swallows failures, such as a null isWarrantyProduct when no arguments
        // were passed.
        binding.countryEt.setOnClickListener {
            try {
                if (isWarrantyProduct!!) {
                    currentCountry = "GB"
                } else if (locationPopup != null) {
                    ViewUtil.hideKeyboard(requireActivity())
                    locationPopup!!.show()
                }
            } catch (ex: Exception) {

            }

        }

        binding.enterAddress.setOnClickListener {

            binding.addrestext.visibility = View.VISIBLE
            val enterAddress1 =
                safeChar(binding.AddressEt1.text!!.toString())
            val enterDtown = safeChar(binding.etTown.text!!.toString())
            val enterDPostcode =
                safeChar(binding.etPostalcode.text!!.toString())

            if (enterAddress1!!.length > 0) {
                if (enterDtown!!.length > 0) {
                    if (enterDPostcode!!.length > 0) {
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1F

                    } else {
                        binding.addAddressBtn.alpha = 0.5F
                    }
                } else {
                    binding.addAddressBtn.alpha = 0.5F
                }
            } else {
                binding.addAddressBtn.alpha = 0.5F
            }
            // Clearing the search text fires the search textWatcher, which hides the clear button
            // and sends no request because the text is shorter than textWatcherCount.
            binding.searchEt.setText("")
            binding.constraintLayoutTypeMyAddress.visibility = View.VISIBLE
            binding.typeaddressManuallylayout.visibility = View.GONE
            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.GONE
        }
        // Opens the title choices only once setTitleAdapter has filled titleList.
        binding.titleEt.setOnClickListener {
            if (titleListPopupWindow != null && titleList.size > 0) {
                ViewUtil.hideKeyboard(requireActivity())
                titleListPopupWindow!!.show()
            }
        }
        binding.clearText.setOnClickListener {
            binding.searchEt.setText("")
        }
        binding.addAddressBtn.setOnClickListener {
            ViewUtil.hideKeyboard(requireActivity())
            if (validateEmptyField(
                    binding.AddressEt1,
                    binding.Address1TextInputLayout,
                    getString(R.string.address_hint_msg)
                )
                && validateEmptyField(
                    binding.etTown,
                    binding.townTextInputLayout,
                    getString(R.string.twon_empty_err_msg)
                )
                && validatepostcode(
                    binding.etPostalcode,
                    binding.etPostalcodelayout,
                    getString(R.string.postcode_err_msg)
                )
            ) {

                Constants.getInstance()?.showProgressDialog(requireActivity(), "")
                startCreateAddressRequest()
            }
        }
        setTitleAdapter()
        setupListeners()
        // Records a journey log entry for this screen; setLogsToUpload adds the screen name and
        // stored email before handing it on.
        setLogsToUpload(
            JsonObject().apply {
                addProperty(
                    "track_journey",
                    LOG_STEP_NAME.USER_FULL_JOURNEY.stepName
                )
            }
        )
        return binding.root
    }

    /**
     * Adds 'screen' and 'email' to the given object and passes it to updateLogData; any exception,
     * for example from the preference cast, is swallowed so logging cannot stop the screen from
     * opening.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty(
                "screen",
                "AddAddressFragment"
            )
            logJsonObject.addProperty(
                "email",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            )
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Attaches a TextFieldValidation to each form field so errors clear and the button state
     * updates while typing, and sets the leading-space filter on postcode, address lines and town.
     * Assigning filters replaces any filters the layout set on those fields.
     */
    private fun setupListeners() {
        binding.etFname.addTextChangedListener(
            TextFieldValidation(
                binding.etFname
            )
        )
        binding.etLastName.addTextChangedListener(
            TextFieldValidation(
                binding.etLastName
            )
        )
        binding.countryEt.addTextChangedListener(TextFieldValidation(binding.countryEt))
        binding.searchEt.addTextChangedListener(TextFieldValidation(binding.searchEt))
        binding.AddressEt1.addTextChangedListener(
            TextFieldValidation(
                binding.AddressEt1
            )
        )
        binding.AddressEt1.addTextChangedListener(
            TextFieldValidation(
                binding.etPostalcode
            )
        )
        binding.etPostalcode.addTextChangedListener(
            TextFieldValidation(
                binding.etPostalcode
            )
        )

        binding.etPostalcode.filters = arrayOf(
            ignoreFirstWhiteSpace(
                binding.etPostalcode
            )
        )
        binding.AddressEt1.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.AddressEt1))

        binding.AddressEt2.addTextChangedListener(
            TextFieldValidation(
                binding.AddressEt2
            )
        )
        binding.AddressEt2.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.AddressEt2))

        binding.optionaladdress1Et.addTextChangedListener(
            TextFieldValidation(
                binding.optionaladdress1Et
            )
        )
        binding.optionaladdress1Et.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.optionaladdress1Et))

        binding.optionaddress2ET.addTextChangedListener(
            TextFieldValidation(
                binding.optionaddress2ET
            )
        )
        binding.optionaddress2ET.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.optionaddress2ET))

        binding.etTown.addTextChangedListener(TextFieldValidation(binding.etTown))
        binding.etTown.filters =
            arrayOf(ignoreFirstWhiteSpace(binding.etTown))
    }

    /**
     * Fills titleList with four fixed titles and binds them to the title popup; picking one writes
     * it into titleEt and closes the popup. If context is null the adapter stays null and the
     * popup gets no adapter.
     */
    private fun setTitleAdapter() {
        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")
        var adapter: ArrayAdapter<String>? = null
        context?.let {
            adapter = ArrayAdapter(
                it, android.R.layout.simple_list_item_1, titleList
            )
        }
        titleListPopupWindow!!.anchorView = binding.titleEt
        titleListPopupWindow!!.isModal = true
        titleListPopupWindow!!.setAdapter(adapter)
        titleListPopupWindow!!.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            binding.titleEt.setText(titleList[position])
            titleListPopupWindow!!.dismiss()
        })
    }

    /**
     * Builds an id of up to length characters. Each of the 32 hex characters of a dash-free random
     * UUID is mapped by its char code modulo the 61-character alphabet, and the first length are
     * kept. For example '0' (code 48) gives index 48, which is 'x', and 'a' (code 97) gives 97 %
     * 61 = 36, which is 'l'. Because the input is hex, only 16 different output characters occur,
     * and a length above 32 still yields 32. The catch builds the id from random picks of the same
     * alphabet instead.
     */
    fun getRandomString(length: Int): String {
        return try {
            val allowedChars =
                "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789".toCharArray()
            // Maps each character of a dash-free UUID onto the allowed alphabet
            val uuid = UUID.randomUUID().toString().replace("-", "")
            val rString = uuid.toCharArray().map { it.code % allowedChars.size }.map{allowedChars[it]}.joinToString("").take(length)
            LogDebugUtils.logDebug(
                "GenereatedAddresId",
                rString
            )
             return rString

        } catch (ex: Exception) {
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
            return (1..length)
                .map { allowedChars.random() }
                .joinToString("");
        }
    }

    // Builds the address request from the form fields and hands it to the
    // create or edit flow depending on the page that opened this screen.
    private fun startCreateAddressRequest() {
        // Starts from an all-empty request, so fields not set below go out as empty strings.
        addAddresRequest = AddAddressRequestModel("", "", "",
            "", "", "", "",
            "", "", "",
            "", false)

        // An edit keeps the existing id and adds a fresh 10-character newAddressId with addresses
        // empty; an add gets a fresh id and addresses '0'.
        if (currentAddressId != null) {
            addAddresRequest.addressId = currentAddressId
            addAddresRequest.newAddressId = getRandomString(10)
            addAddresRequest.addresses = ""
        } else {
            addAddresRequest.addressId = getRandomString(10)
            addAddresRequest.addresses = "0"
        }

        // The country is the code chosen in the dropdown (or GB), not the text shown in countryEt;
        // the postcode is sent as typed, without safeChar.
        addAddresRequest.country = currentCountry
        addAddresRequest.postCode = binding.etPostalcode.text.toString()

        // safeChar drops characters outside characterFilter, so for example '12 Main St!' becomes
        // '12 Main St'.
        addAddresRequest.address1 = safeChar(binding.AddressEt1.text.toString())
        addAddresRequest.address2 = safeChar(binding.AddressEt2.text.toString())

        addAddresRequest.address3 = safeChar(binding.optionaladdress1Et.text.toString())
        addAddresRequest.address4 = safeChar(binding.optionaddress2ET.text.toString())

        addAddresRequest.town = safeChar(binding.etTown.text.toString())

        /* For UK Customers */
        if (isDefaultCountry) {
            if (currentAddress != null) {
                addAddresRequest.address1 = currentAddress!!.address1
                addAddresRequest.address2 = currentAddress!!.address2

                addAddresRequest.address3 = currentAddress!!.address3
                addAddresRequest.address4 = currentAddress!!.address4
                addAddresRequest.town = currentAddress!!.town
            }
        } else { /* International Customers */
            addAddresRequest.address1 =
                binding.AddressEt1.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.address2 =
                binding.AddressEt2.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.address3 =
                binding.optionaladdress1Et.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.address4 =
                binding.optionaddress2ET.text.toString().trim().replace("\\s{2,}".toRegex(), " ")

            addAddresRequest.town = binding.etTown.text.toString()

            addAddresRequest.address1 = safeChar(binding.AddressEt1.text.toString())
            addAddresRequest.address2 = safeChar(binding.AddressEt2.text.toString())

            addAddresRequest.address3 = safeChar(binding.optionaladdress1Et.text.toString())
            addAddresRequest.address4 = safeChar(binding.optionaddress2ET.text.toString())

            addAddresRequest.town = safeChar(binding.etTown.text.toString())
        }

        // Routes by the opening page, ignoring case. The three edit pages need currentAddressId
        // and must pass isValidateNew before the edit flow; the three add pages only need
        // isValidateNew. If isFromPage matches none of the six, no request is sent.
        if (isFromPage.equals(isFromAddressListEdit,true)) {
            if (currentAddressId != null && isValidateNew()) {
                proccessEditAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromAddressListAdd,true)) {
            if (isValidateNew()) {
                proccessCreateAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromDeliveryAddressEdit,true)) {
            if (currentAddressId != null && isValidateNew()) {
                proccessEditAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromBillingAddressEdit,true)) {
            if (currentAddressId != null && isValidateNew()) {
                proccessEditAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromDeliveryAddressAdd,true)) {
            if (isValidateNew()) {
                proccessCreateAddressRequest(addAddresRequest)
            }
        }
        else if (isFromPage.equals(isFromBillingAddressAdd,true)) {
            if (isValidateNew()) {
                proccessCreateAddressRequest(addAddresRequest)
            }
        }
    }

    private fun isValidateNew(): Boolean {

        return validateEmptyField(
            binding.countryEt,
            binding.countryTextInputLayout,
            getString(R.string.country_empty_err_msg)
        ) && validatepostcode(
            binding.etPostalcode,
            binding.etPostalcodelayout,
            getString(R.string.postcode_err_msg)

        ) && (validateEmptyField(
            binding.AddressEt1,
            binding.Address1TextInputLayout,
            getString(R.string.address_empty_err_msg)
        ) && (validateEmptyField(
            binding.etTown,
            binding.townTextInputLayout,
            getString(R.string.twon_empty_err_msg)
        )))

    }

    private fun proccessEditAddressRequest(addAddresRequest: AddAddressRequestModel) {
       // Edits always need a code: this prepares an OTP request tagged 'address-edit' for the
       // stored email and sends it. onVerifyOtpClick later sends the addAddresRequest field with
       // the code.
       mSendOtpRequestModel = SendOtpRequestModel(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,true,null, null,true,"edit", null,false,"address-edit")
        sendResendOtpCode()
    }

    private fun proccessCreateAddressRequest(addAddresRequest: AddAddressRequestModel) {

        // With isMFARequired true, the add waits for a code tagged 'address-add'. Otherwise the
        // request is sent at once and the reply arrives as AddressProfileResponseModel in update.
        // A null isMFARequired also takes the path without a code.
        if(isMFARequired == true) {
            mSendOtpRequestModel = SendOtpRequestModel(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,true,null, null,true,"add", null,false,"address-add")
            sendResendOtpCode()
        }
        else
        {
            Constants.instance?.showProgressDialog(requireActivity(), "")
            viewModel.callAddNewAddressBookApi(addAddresRequest, true)
        }
    }

    private fun sendResendOtpCode() {
        // Sends mSendOtpRequestModel when the device is online and the model is set; offline it
        // only shows a toast, and a null model does nothing. Both the first send and resends go
        // through here.
        if (Constants.instance?.isNetworkAvailable(requireContext()) == true) {
            if (mSendOtpRequestModel != null) {
                Constants.instance?.showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                updateProfileViewModel.callSendOtpApi(mSendOtpRequestModel!!)
            }

        } else {
            Constants.instance?.showToastMessage(resources.getString(R.string.network_msg), context)

        }
    }

    fun setDataAddress(editAddressRequestModel: AddAddressRequestModel){

        // Fills the form from the address being edited and remembers its id for
        // startCreateAddressRequest. The country text 'great britain', in any case, is rewritten
        // to 'GB' in the passed model itself before matching.
        currentAddressId =  editAddressRequestModel.addressId
        binding.etFname.setText(editAddressRequestModel.addressId)
        postalCode =  editAddressRequestModel.postCode.toString()
        binding.etTown.setText(editAddressRequestModel.town)
        binding.AddressEt1.setText(editAddressRequestModel.address1)
        binding.AddressEt2.setText(editAddressRequestModel.address2)
        binding.optionaladdress1Et.setText(editAddressRequestModel.address3)
        binding.optionaddress2ET.setText(editAddressRequestModel.address4)
        binding.etPostalcode.setText(editAddressRequestModel.postCode)
        binding.addrestext.visibility = View.VISIBLE
        binding.addressdetail.visibility=View.VISIBLE
        binding.viewAddressdivider.visibility=View.VISIBLE
        binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
        binding.typeaddressManuallylayout.setPadding(40,40,40,40)
        if("great britain".equals(editAddressRequestModel.country,true)){
            editAddressRequestModel.country = "GB"
        }
        // Looks for a loaded country whose text equals the address's country, ignoring case. The
        // first match is shown in countryEt, its code becomes currentCountry and the layout is
        // reset. With no country list the loop runs zero times and currentCountry keeps its value.
        for(i in 0 until (registerFormResponseModel?.countryList?.size ?: 0)){
            val country = registerFormResponseModel!!.countryList[i]
            if(country.text.equals(editAddressRequestModel.country,true)){
                binding.countryEt.setText(editAddressRequestModel.country)
                currentCountry = country.code
                setFindMyAddressButton("responsefromapi")
                break
            }
        }

    }

    // Handles the responses delivered by the observed view models.
    override fun update(observable: Observable?, data: Any?) {
        // The progress dialog is cancelled before any check, so every reply ends the spinner even
        // when the fragment is no longer attached.
        Constants.instance?.cancelProgressDialog()
        // Replies that arrive after the fragment has left its activity are ignored; inside, any
        // exception falls to the final catch and shows a technical-problem toast.
        if (activity != null && isAdded) {
            try {
                // Returns early when checkInvalidPasswordAndRedirectToLogin reports true for this
                // reply.
                if (checkInvalidPasswordAndRedirectToLogin(data)) return
                if (data !is View) {
                    if (data is SendOtpResponseModel) {
                        Constants.instance?.cancelProgressDialog()
                        // An error shows a red toast with the server message, or the generic
                        // technical-problem text when the message is null.
                        if (data.error != null) {
                            val message =
                                data.error?.message ?: getResources().getString(
                                    R.string.msg_technical_problem
                                )
                            showCustomToastMessage(
                                message,
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        } else {
                            val sendOTP = data.sendOtp
                            if (sendOTP != null && sendOTP.status == true) {
                                // A fresh sheet opens only for a first send; a resend
                                // (isResendingCode true) keeps the sheet already on screen. The
                                // sheet gets the stored email, this fragment as its click listener
                                // and the pending request.
                                if (mSendOtpRequestModel == null || mSendOtpRequestModel?.isResendingCode != true) {
                                    val bottomSheetVerifyOtpData =
                                        BottomSheetVerifyOtp.BottomSheetVerifyOtpData(
                                            StoreSharedPrefData.INSTANCE.getPref(
                                                ApiUtils.USEREMAIL, "", context
                                            ) as String, this, this.mSendOtpRequestModel
                                        )
                                    mBottomSheetVerifyOtp = BottomSheetVerifyOtp(requireContext())
                                    mBottomSheetVerifyOtp?.show(bottomSheetVerifyOtpData)
                                }
                            }
                        }
                    } else if (data is RegisterFormResponseModel) {
                        // Stores the list before setFormData, since the dropdown click handler and
                        // setDataAddress read registerFormResponseModel. In edit mode the form is
                        // then filled from currentAddressRequestModel.
                        this.registerFormResponseModel = data
                        setFormData(data)
                        setFindMyAddressButton("responsefromapi")
                        if (currentAddressRequestModel != null && !currentAddressRequestModel?.addressId.isNullOrEmpty()) {
                            binding.countryEt.isEnabled = true
                            currentAddressRequestModel?.let { setDataAddress(it) }
                            binding.addrestext.visibility = View.VISIBLE
                            binding.addressdetail.visibility = View.VISIBLE
                            binding.viewAddressdivider.visibility = View.VISIBLE
                            binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                            binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)
                        }
                    } else if (data is NewAddressBookSearchModel) {
                        if (!data.Items.isNullOrEmpty() && !data.Items?.get(0)?.Id.isNullOrEmpty()) {
                            if (this.addressSearchList.isNotEmpty()) {
                                this.addressSearchList.clear()
                            }
                            if (binding.searchEt.text.toString() != temp) {
                                try {
                                    data.Items?.forEach { }
                                } catch (e: Exception) {
                                }
                            }
                            if (this.addressSearchList.isNotEmpty()) {
                                addresssearchadapter = AddressSearchAdapter(
                                    requireContext(), this.addressSearchList, this
                                )
                                binding.searchEt.setAdapter(addresssearchadapter)
                                addresssearchadapter?.notifyDataSetChanged()
                                binding.searchEt.showDropDown()
                            }
                        }
                    } else if (data is AddressSearchSuggestionResponseModel) {
                        // Only non-null suggestions with a non-empty value are kept, and only when
                        // the search text differs from temp. The dropdown is rebuilt and shown
                        // only if at least one suggestion is left; a null or empty Results leaves
                        // the dropdown untouched.
                        if (data.Results != null && data.Results.size > 0) {
                            if (this.addressSearchList.isNotEmpty()) {
                                this.addressSearchList.clear()
                            }
                            if (binding.searchEt.text.toString() != temp) {
                                try {
                                    data.Results.forEach {
                                        if (it != null) {
                                            if (!it.value.isNullOrEmpty()) {
                                                this.addressSearchList.add(it)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            if (this.addressSearchList.isNotEmpty()) {
                                addresssearchadapter = AddressSearchAdapter(
                                    requireContext(), this.addressSearchList, this
                                )
                                binding.searchEt.setAdapter(addresssearchadapter)
                                addresssearchadapter?.notifyDataSetChanged()
                                binding.searchEt.showDropDown()
                            }
                        }
                    } else if (data is AddressRevtrive) {
                        // Fills the form from the first retrieved item. Dismissing the dropdown
                        // and clearing the search text first means the textWatcher sees empty text
                        // and sends no new search. A null PostalCode makes the !! throw, which
                        // ends in the technical-problem toast.
                        if (!data.Items.isNullOrEmpty()) {
                            binding.searchEt.dismissDropDown()
                            temp = ""
                            binding.searchEt.setText("")
                            postalCode = data.Items?.get(0)?.PostalCode!!
                            postalCode = data.Items?.get(0)?.PostalCode!!
                            binding.addrestext.visibility = View.VISIBLE
                            binding.addressdetail.visibility = View.VISIBLE
                            binding.viewAddressdivider.visibility = View.VISIBLE
                            binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                            binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)
                            binding.addressdetail.text = (data.Items?.get(0)?.Label).toString().trim()
                            binding.typeaddressManuallylayout.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddress.visibility = View.GONE
                            binding.addAddressBtn.isClickable = true
                            binding.addAddressBtn.alpha = 1F

                            if (isFromPage.equals(isFromAddressListEdit)) {
                                binding.addrestext.visibility = View.VISIBLE
                            } else {
                                binding.addrestext.visibility = View.VISIBLE
                            }
                            binding.AddressEt1.setText(data.Items?.get(0)?.Line1)
                            binding.AddressEt2.setText(data.Items?.get(0)?.Line2)
                            binding.optionaladdress1Et.setText(data.Items?.get(0)?.Line3)
                            binding.optionaddress2ET.setText(data.Items?.get(0)?.Line4)
                            binding.etTown.setText(data.Items?.get(0)!!.City)
                            binding.etPostalcode.setText(data.Items?.get(0)!!.PostalCode)
                        }

                    } else if (data is AddressSearchRetriveResponseModel) {
                        // Follows the same steps as the AddressRevtrive branch, reading the lines,
                        // city and postcode through the result's fetch methods.
                        if (data.Result != null) {
                            val result = data.Result
                            binding.searchEt.dismissDropDown()
                            temp = ""
                            binding.searchEt.setText("")
                            postalCode = (result?.fetchPostalCode()).toString()
                            binding.addrestext.visibility = View.VISIBLE
                            binding.addressdetail.visibility = View.VISIBLE
                            binding.viewAddressdivider.visibility = View.VISIBLE
                            binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                            binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)
                            binding.addressdetail.text = result?.fetchFullAddressDetails()?.trim()
                            binding.typeaddressManuallylayout.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
                            binding.constraintLayoutTypeMyAddress.visibility = View.GONE
                            binding.addAddressBtn.isClickable = true
                            binding.addAddressBtn.alpha = 1F
                            if (isFromPage.equals(isFromAddressListEdit)) {
                                binding.addrestext.visibility = View.VISIBLE
                            } else {
                                binding.addrestext.visibility = View.VISIBLE
                            }
                            binding.AddressEt1.setText(result?.fetchAddressLine1())
                            binding.AddressEt2.setText(result?.fetchAddressLine2())
                            binding.optionaladdress1Et.setText(result?.fetchAddressLine3())
                            binding.optionaddress2ET.setText(result?.fetchAddressLine4())
                            binding.etTown.setText(result?.fetchCity())
                            binding.etPostalcode.setText(result?.fetchPostalCode())
                        }
                    } else if (data is AddressProfileResponseModel) {
                        // An error is shown inside the OTP sheet so the user can try the code
                        // again; when no sheet exists, as in an add without a code, the ?. makes
                        // this do nothing.
                        if (data.error != null) {
                            this.mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(data.error.message)
                        } else {
                            // A flag already set to 'NOTGB' is kept. Otherwise it becomes
                            // 'Delivery' or 'Billing' when the page name matches exactly, and
                            // stays unchanged for other pages.
                            if (Constants.addressUpdateFlag == "NOTGB") {
                                Constants.addressUpdateFlag = "NOTGB"
                            } else {
                                if (isFromPage == isFromDeliveryAddressAdd) {
                                    Constants.addressUpdateFlag = "Delivery"
                                } else if (isFromPage == isFromBillingAddressAdd) {
                                    Constants.addressUpdateFlag = "Billing"
                                }
                            }

                            keyPadClose(requireActivity())
                            this.mSendOtpRequestModel = null
                            // With the code step, the sheet shows the success text, stops being
                            // dismissible, and closes with a back navigation after 3000 ms;
                            // without it the screen pops at once.
                            if (isMFARequired == true) {
                                this.mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(
                                    getString(R.string.your_address_added)
                                )
                                this.mBottomSheetVerifyOtp?.stopToCancelOnTouchAndCrossClick()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    this.mBottomSheetVerifyOtp?.dismiss()
                                    navController.popBackStack()
                                }, 3000)
                            } else {
                                this.mBottomSheetVerifyOtp?.dismiss()
                                navController.popBackStack()
                            }
                        }
                    } else if (data is EditAddressProfileResponseModel) {
                        // Edit replies follow the add path, except that the flag has no 'NOTGB'
                        // case and the 3000 ms success delay always applies, since edits always
                        // use the sheet.
                        if (data.error != null) {
                            this.mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(data.error.message)
                        } else {
                            if (isFromPage == isFromDeliveryAddressEdit) {
                                Constants.addressUpdateFlag = "Delivery"
                            } else if (isFromPage == isFromBillingAddressEdit) {
                                Constants.addressUpdateFlag = "Billing"
                            }
                            keyPadClose(requireActivity())
                            this.mSendOtpRequestModel = null
                            this.mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(
                                getString(R.string.your_address_updated)
                            )
                            this.mBottomSheetVerifyOtp?.stopToCancelOnTouchAndCrossClick()
                            Handler(Looper.getMainLooper()).postDelayed({
                                this.mBottomSheetVerifyOtp?.dismiss()
                                navController.popBackStack()
                            }, 3000)
                        }
                    }
                }
            } catch (e: Exception) {
                Constants.instance?.showToastMessage(resources.getString(R.string.msg_technical_problem), context)
            }
        }
    }

    fun setFormData(registerFormResponseModel: RegisterFormResponseModel) {
        // Builds the dropdown labels from countryList in its own order, so a label's position
        // equals its countryList index; the click handler in setDataDropdown depends on that.
        val countryList = registerFormResponseModel.countryList
        val dropdownData = Array(countryList.size) { countryList[it].text }
        setListPopupWindow(dropdownData, binding.countryEt, locationPopup, true)
    }

    /**
     * Popup window for the dropDown
     *
     * @param textView
     * @param listPopupWindow
     * @param canreset
     */
    fun setListPopupWindow(
        data: Array<String>,
        textView: TextView,
        listPopupWindow: ListPopupWindow?,
        canreset: Boolean
    ) {
        // Reuses the given popup or makes a new one; a popup anchored to countryEt is stored in
        // locationPopup so the country field's click opens it.
        var listPopupWindow = listPopupWindow
        val id = textView.id
        if (listPopupWindow == null) listPopupWindow =
            ListPopupWindow(requireActivity()) else listPopupWindow
        if (id == binding.countryEt.id) {
            locationPopup = listPopupWindow
        }

        setDataDropdown(data, textView, listPopupWindow, canreset)
    }

    fun setDataDropdown(
        data: Array<String>,
        textView: TextView,
        listPopupWindow: ListPopupWindow,
        canreset: Boolean
    ) {
        // In edit mode, the country whose text equals the passed address's country
        // (case-sensitive) is preselected, and the postcode lookup section is hidden when that
        // country has address checking off. This reads registerFormResponseModel with !!, so the
        // list must be loaded first, as update ensures.
        val listAdapter = DropdownListAdapter(requireActivity(), data)
        if (currentAddressRequestModel != null) {
            for (index in registerFormResponseModel!!.countryList.indices) {
                val country: Country = registerFormResponseModel!!.countryList[index]
                if (country.text == currentAddressRequestModel!!.country) {
                    listAdapter.setSelection(index)
                    if (!country.addressCheckEnabled) {
                        binding.postcodeTextInputLayoutCostraint.setVisibility(View.GONE)
                    }
                    break
                }
            }
        }

        listPopupWindow.setAnchorView(textView)
        listPopupWindow.setModal(true)
        listPopupWindow.setAdapter(listAdapter)
        // On a pick, the label is shown, currentCountry takes the country's code with 'UK' mapped
        // to 'GB', and the layout is reset. For countries without address checking, the postcode
        // lookup is hidden and manual entry opens. The position indexes countryList directly.
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            val item = listAdapter.getItem(position) as String
            textView.text = item
            when (textView.id) {
                binding.countryEt.id -> {
                    val country = registerFormResponseModel!!.countryList[position]
                    currentCountry = country.code
                    if (country.code == "UK") {
                        currentCountry = "GB" //United Kingdom
                    }
                    setFindMyAddressButton("Country")
                }
                else -> {}
            }
            val country = registerFormResponseModel!!.countryList[position]
            if (!country.addressCheckEnabled) {
                binding.postcodeTextInputLayoutCostraint.visibility = View.GONE
                binding.enterAddress.callOnClick()
            } else {
                binding.postcodeTextInputLayoutCostraint.visibility = View.VISIBLE
            }
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dropdown_highlight
                )
            )
            listAdapter.setSelection(position)
            // With canreset, the address lines, town, search text and postcode are cleared after a
            // country change.
            if (canreset) {
                mSelectionchange = true
                resetFields()
            }
            // The popup closes 100 ms later on the main thread, after the highlight colour has
            // been applied.
            Handler(Looper.getMainLooper()).postDelayed({
                listPopupWindow.dismiss()
            }, 100)
        }
    }

    private fun setFindMyAddressButton(countrys: String) {
        // Sets which section shows. If the button text is exactly 'Add to Address Book', the
        // manual fields show and the button is dimmed whatever countrys holds. Otherwise
        // 'responsefromapi' shows the search section with the button enabled, and any other value,
        // such as 'Country', shows the manual fields on a grey01 background with the button
        // dimmed.
        if (binding.addAddressBtn.getText().toString() == "Add to Address Book") {

            binding.constraintLayoutTypeMyAddress.setVisibility(View.GONE)
            binding.addAddressBtn.setClickable(false)
            binding.addAddressBtn.setAlpha(0.5f)
            binding.addrestext.setVisibility(View.GONE)
            binding.addressdetail.setVisibility(View.GONE)
            binding.viewAddressdivider.setVisibility(View.GONE)

            binding.typeaddressManuallylayout.setVisibility(View.VISIBLE)
            binding.constraintLayoutTypeMyAddressCheckbox.setVisibility(View.VISIBLE)
        } else if (countrys.equals("responsefromapi")) {
            binding.addressdetail.setVisibility(View.GONE)
            binding.addrestext.setVisibility(View.GONE)
            binding.viewAddressdivider.setVisibility(View.GONE)
            binding.constraintLayoutTypeMyAddress.setVisibility(View.VISIBLE)
            binding.typeaddressManuallylayout.setVisibility(View.GONE)
            binding.constraintLayoutTypeMyAddressCheckbox.setVisibility(View.GONE)
            binding.addAddressBtn.setClickable(true)
            binding.addAddressBtn.setAlpha(1f)
        } else {
            binding.addressdetail.setVisibility(View.GONE)
            binding.viewAddressdivider.setVisibility(View.GONE)
            binding.addressdetail.setVisibility(View.GONE)
            binding.typeaddressManuallylayout.setVisibility(View.VISIBLE)
            binding.constraintLayoutTypeMyAddressCheckbox.setVisibility(View.VISIBLE)
            binding.constraintLayoutTypeMyAddress.setVisibility(View.GONE)
            binding.addAddressBtn.setClickable(false)
            binding.addAddressBtn.setAlpha(0.5f)
            binding.addrestext.setVisibility(View.GONE)

            binding.typeaddressManuallylayout.setBackgroundResource(R.color.grey01)
            binding.typeaddressManuallylayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun resetFields() {
        // Clearing these fields also fires their watchers, so the search clear button hides and
        // the add button is dimmed.
        binding.AddressEt1.setText("")
        binding.AddressEt2.setText("")

        binding.optionaladdress1Et.setText("")
        binding.optionaddress2ET.setText("")
        binding.etTown.setText("")

        binding.searchEt.setText("")
        binding.etPostalcode.setText("")
    }

    override fun onResume() {
        super.onResume()
        // Edit mode uses the same test as update; the button text chosen here is also what
        // setFindMyAddressButton compares against.
        setMenuenable(false)
        showLogo(false)
        showMenu(false)
        setBackenable(true)
        setCloseenable(false)
        if (currentAddressRequestModel != null && !currentAddressRequestModel?.addressId.isNullOrEmpty()) {
            setHeaderTitle("EDIT ADDRESS")
            binding.addAddressBtn.setText(R.string.update_to_address_book)
        } else {
            binding.addAddressBtn.setText(R.string.add_to_new_address)
            setHeaderTitle("ADD ADDRESS")
        }
    }

    fun setTypeNewAdderss(typeNewAddress: AddressModel?) {
        // Copies an AddressModel into the line and town fields. When address1 is null or empty,
        // address2 moves up into the first field and the second field is cleared. A null model
        // clears all five fields.
        if (typeNewAddress != null) {
            if (typeNewAddress.address1.isNullOrEmpty()) {
                binding.AddressEt1.setText(typeNewAddress.address2)
                binding.AddressEt2.setText("")
            } else {
                binding.AddressEt1.setText(typeNewAddress.address1)
                binding.AddressEt2.setText(typeNewAddress.address2)
            }
            binding.optionaladdress1Et.setText(typeNewAddress.address3)
            binding.optionaddress2ET.setText(typeNewAddress.address4)
            binding.etTown.setText(typeNewAddress.town)
        } else {
            binding.AddressEt1.setText("")
            binding.AddressEt2.setText("")
            binding.optionaladdress1Et.setText("")
            binding.optionaddress2ET.setText("")
            binding.etTown.setText("")
        }
    }

    private fun validatepostcode(
        searchEts: CustomEditText,
        postcodeTextInputLayout: CollapsedHintTextInputLayout,
        errMsg: String
    ): Boolean {
        // Passes when the postcode has any non-blank text and does not check its format. On
        // failure it shows errMsg without the error icon and moves focus to the field.
        if (searchEts.text.toString().trim().isEmpty()) {
            postcodeTextInputLayout.error = errMsg
            postcodeTextInputLayout.errorIconDrawable = null
            searchEts.requestFocus()
            return false
        } else {
            postcodeTextInputLayout.isErrorEnabled = false
        }
        return true
    }

    override fun onScrool() {}

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen is left.
        keyPadClose(requireActivity())
    }

    fun ignoreFirstWhiteSpace(addressEt1: CustomEditText): InputFilter {
        // The check looks only at the inserted text, not its position. Any insertion whose first
        // character is whitespace is dropped with a toast, whether it lands at the start or
        // mid-text, and returning null keeps other input as typed. An empty source, as in a
        // deletion, returns an empty string, which leaves the deletion as it is.
        return object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source?.length == 0) {
                    return ""
                }
                if (source?.get(0)?.isWhitespace()!!) {
                    Constants.instance?.showToast(addressEt1.context, "Space is not allowed at beginning!")
                    return ""
                }
                return null
            }
        }
    }

    override fun onClick(position: Int) {
        // A suggestion marked as a container sends a drill-down request for the entries inside it;
        // any other suggestion asks for the full address and closes the keyboard. A null value
        // sends nothing, and the dropdown is shown again either way.
        if (addressSearchList[position].container == true) {
            if (addressSearchList[position].value != null) {
                Constants.instance?.showProgressDialog(requireActivity(), "")
                if (activity != null) {
                    viewModel.requestDrilDownAddressData8(currentCountry, addressSearchList[position].value.orEmpty(), data8SearchKey)
                }
            }
        } else {
            if (addressSearchList[position].value != null) {
                Constants.instance?.showProgressDialog(requireActivity(), "")
                activity?.let { keyPadClose(it) }
                if (activity != null) {
                    viewModel.requestRetriveSearchAddressData8(addressSearchList[position].value!!, currentCountry, data8SearchKey)
                }
            }
        }
        binding.searchEt.showDropDown()
        addresssearchadapter?.notifyDataSetChanged()
    }

    // Keeps only the characters of the input that are listed in characterFilter
    fun safeChar(input: String): String {
        // Each character is kept only if it appears in characterFilter, so 'Flat 2!' becomes 'Flat
        // 2' and an empty input returns an empty string.
        val allowedChars = characterFilter!!.toCharArray()
        val builder = StringBuilder()
        for (c in input.toCharArray()) {
            for (allowed in allowedChars) {
                if (c == allowed) {
                    builder.append(allowed)
                    break
                }
            }
        }
        return builder.toString()
    }

    override fun setCheckOutUpdated(checkoutUpdate: Boolean) {

    }

    override fun onVerifyOtpClick(otp : String) {
        // Attaches the code to addAddresRequest and sends an add or an edit according to the
        // pending request's verificationType; update cancels the progress dialog when the reply
        // arrives. Offline it does nothing, and a missing or other type sends nothing.
        if (Constants.instance?.isNetworkAvailable(context)!!) {
            if (mSendOtpRequestModel?.verificationType == "address-add") {
                addAddresRequest.otp = otp
                Constants.instance?.showProgressDialog(requireActivity(),"")
                viewModel.callAddNewAddressBookApi(addAddresRequest, false)
            }else if (mSendOtpRequestModel?.verificationType == "address-edit") {
                addAddresRequest.otp = otp
                Constants.instance?.showProgressDialog(requireActivity(),"")
                viewModel.callEditAddressBookListApi(addAddresRequest)
            }else if (mSendOtpRequestModel?.verificationType == "address-delete") {
            }
        }
    }

    override fun onResendOtpClick(resendOtpRequestModel : SendOtpRequestModel) {
        // Replaces the pending request with the one from the sheet and sends it; update opens no
        // new sheet when its isResendingCode is true.
        mSendOtpRequestModel = resendOtpRequestModel
        sendResendOtpCode()
    }

    // Validates the address form fields as they change and enables or disables the add button.
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.et_fname -> validateEmptyField(
                    binding.etFname,
                    binding.firstNameTextInputLayout,
                    getString(R.string.firstname_empty_err_msg)
                )
                R.id.et_lastName -> validateEmptyField(
                    binding.etLastName,
                    binding.lastNameTextInputLayout,
                    getString(R.string.lastname_empty_err_msg)
                )
                R.id.titleEt -> validateEmptyField(
                    binding.titleEt,
                    binding.titleTextInputLayout,
                    getString(R.string.title_empty_err_msg)
                )
                R.id.AddressEt1 -> {
                    binding.Address1TextInputLayout.isErrorEnabled = false
                    val address = safeChar(binding.AddressEt1.text!!.toString())
                    val town = safeChar(binding.etTown.text!!.toString())
                    val postalCode = safeChar(binding.etPostalcode.text!!.toString())
                    if( address!!.isNotEmpty() && town!!.isNotEmpty() && postalCode!!.isNotEmpty() ){
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1f
                    }else{
                        binding.addAddressBtn.isClickable = false
                        binding.addAddressBtn.alpha = 0.5F
                    }
                }
                R.id.countryEt -> validateEmptyField(
                    binding.countryEt,
                    binding.countryTextInputLayout,
                    getString(R.string.country_empty_err_msg)
                )
                R.id.et_town -> {
                    binding.townTextInputLayout.isErrorEnabled = false
                    val address = safeChar(binding.AddressEt1.text!!.toString())
                    val town = safeChar(binding.etTown.text!!.toString())
                    val postalCode = safeChar(binding.etPostalcode.text!!.toString())
                    if( address!!.isNotEmpty() && town!!.isNotEmpty() && postalCode!!.isNotEmpty() ){
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1f
                    }else{
                        binding.addAddressBtn.isClickable = false
                        binding.addAddressBtn.alpha = 0.5F
                    }
                }
                R.id.et_postalcode -> {
                    binding.etPostalcodelayout.isErrorEnabled = false
                    val address = safeChar(binding.AddressEt1.text!!.toString())
                    val town = safeChar(binding.etTown.text!!.toString())
                    val postalCode = safeChar(binding.etPostalcode.text!!.toString())
                    if( address!!.isNotEmpty() && town!!.isNotEmpty() && postalCode!!.isNotEmpty() ){
                        binding.addAddressBtn.isClickable = true
                        binding.addAddressBtn.alpha = 1f
                    }else{
                        binding.addAddressBtn.isClickable = false
                        binding.addAddressBtn.alpha = 0.5F
                    }
                }
            }
        }

    }
}
