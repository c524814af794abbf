/*
 * Drives an address form view that lets the user find an address by typing into a suggestion
 * search, or enter the address by hand, pick a country from a popup, and later see a collapsed
 * one-line summary. Search text reaching textWatcherCount characters calls the host's
 * onStartAddressSearch. The host answers through setAddressData, and a suggestion click through
 * onClick either narrows the search or asks for details. Those details come back through
 * setAddressDetailsData and fill the manual fields. addressSearchList is shared by the adapter and
 * onClick, and the country fields set by the popup feed every search and the final request. Hosts
 * call setAddressCallback, setIntersactionValue(true) and setFormData before the user acts: clicks
 * return early until interaction is enabled, and a country pick reads registerFormResponseModel
 * with !!.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.dorleza.R
import com.dorleza.databinding.CustomAddAddressBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseResult
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseResult
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.ui.adapter.addressbook.AddressSearchAdapter
import com.dorleza.ui.adapter.addressbook.DropdownListAdapter
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.viewmodel.newaddressbook.NewAddressBookSearchModel
import com.dorleza.widgets.CollapsedHintTextInputLayout
import com.dorleza.widgets.CustomEditText
import java.util.Objects
import java.util.UUID
import kotlin.random.Random

/**
 * Implements AddressSearchAdapter.ClickListener so that suggestion rows report taps back through
 * onClick, whose position indexes addressSearchList.
 */
class AddAddressCustomView : ConstraintLayout,
    AddressSearchAdapter.ClickListener {

    private val tag = AddAddressCustomView::class.simpleName

    /**
     * Set to true when a country pick in setDataDropdown resets the fields.
     */
    private var mSelectionchange: Boolean = false

    private lateinit var binding: CustomAddAddressBinding
    /**
     * Created in initView and shown by the countryEt click; setListPopupWindow replaces it when
     * the anchor is countryEt.
     */
    private var locationPopup: ListPopupWindow? = null

    /**
     * Kept by setFormData; popup item positions index straight into its countryList, so the popup
     * array must keep the list's order.
     */
    private var registerFormResponseModel: RegisterFormResponseModel? = null

    /**
     * Rebuilt around addressSearchList each time suggestion results arrive.
     */
    var addresssearchadapter: AddressSearchAdapter? = null

    /**
     * Read in the search text watcher through Objects.requireNonNull, so it must be set (initView
     * does this) before any text change.
     */
    var manager: TelephonyManager? = null

    /**
     * Read from the isBillingAddress XML attribute before initView runs, then bound to the layout
     * and passed to every callback that takes it, so a host with two of these views can tell them
     * apart.
     */
    private var isBillingAddress: Boolean =
        false

    /**
     * Backs the suggestion dropdown; it is cleared on every search keystroke and on each non-empty
     * suggestion response, and onClick reads rows from it by position.
     */
    private val addressSearchList = ArrayList<AddressSearchSuggestionResponseResult>()

    private var addAddressCallback: AddAddressCallback? = null

    /**
     * Whitelist for safeChar; any character not in it is dropped, e.g. "12 Main St!" becomes "12
     * Main St" because '!' is not listed. Setting it to null makes safeChar throw.
     */
    var characterFilter: String? =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_ /:;.,'+_\\|.,'#&@()"

    /**
     * Minimum search length: with 3, typing "ab" sends nothing and "abc" starts a search.
     */
    var textWatcherCount: Int = 3

    /**
     * Country code sent with every search and with the request model; a chosen code of "UK" is
     * stored as "GB".
     */
    private var currentCountry: String = "GB"

    /**
     * Passed to onDeliveryToAddressClick; set from the chosen country's label, or its text when
     * the label is null.
     */
    private var currentCountryName: String = "GREAT BRITAIN"

    /**
     * setAddressData compares the current search text with this and adds suggestions only when
     * they differ.
     */
    var ignoredSearchText: String = ""

    /**
     * Filled from the retrieved address details in setAddressDetailsData.
     */
    var postalCode: String = ""

    /**
     * Chooses the branch in fetchRequestModel that first collapses runs of whitespace.
     */
    private var isDefaultCountry: Boolean = true

    /**
     * -1 means the search field's original end padding has not been captured yet; the first
     * non-empty text captures it so that emptying the field can put it back.
     */
    private var initialEndPaddingSearchView: Int = -1

    /**
     * TextFieldValidation recomputes it on each keystroke in the three required fields, and the
     * tvAddressFinder click sets it back to false.
     */
    var isValidAddressEntered: Boolean = false // To check if a valid address entered.

    /**
     * Each constructor reads attributes before initView, because initView binds isBillingAddress.
     * Property initializers such as textWatcher and the interaction flag have already run by then.
     */
    constructor(context: Context) : super(context) {
        obtainStyledAttributes(context, null, 0)
        initView()
    }

    constructor(
        context: Context,
        attr: AttributeSet? = null
    ) : super(context, attr) {
        obtainStyledAttributes(context, attr, 0)
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        obtainStyledAttributes(context, attrs, defStyleAttr)
        initView()
    }

    /**
     * With null attrs nothing is read and isBillingAddress stays false; the TypedArray is recycled
     * after the single read.
     */
    private fun obtainStyledAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomAddAddress, defStyleAttr, 0)
                .apply {
                    isBillingAddress = getBoolean(R.styleable.CustomAddAddress_isBillingAddress, false)
                    recycle()
                }
        }
    }

    /**
     * Inflates the bound layout into this view and sets the starting state: editing mode, add
     * button dimmed, and the search field unfocusable while interaction is off. Only then are
     * listeners wired.
     */
    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflater, R.layout.custom_add_address, this, true)

        binding.isAddressEditing = true
        binding.isBillingAddress = isBillingAddress

        // The phone type is read from this manager on every search keystroke.
        manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (context != null)
            locationPopup =
                ListPopupWindow(context)
        // Emptying the search text fires textWatcher, which hides this clear button again and
        // restores the search icon.
        binding.clearText.setOnClickListener {
            binding.searchEt.setText("")
        }
        binding.searchEt.dropDownVerticalOffset

        // The interaction flag is still false here, so search stays unfocusable until
        // setIntersactionValue(true).
        binding.searchEt.isFocusable = isViewAvalableForIntersaction
        binding.searchEt.isFocusableInTouchMode = isViewAvalableForIntersaction
        changeAddButtonEnable(false)

        setUpListener()
    }


    /**
     * Only clickability and alpha change, never isEnabled, which is why the add click handler
     * checks isClickable itself; false dims the button to 0.5.
     */
    fun changeAddButtonEnable(isEnabled: Boolean) {
        if (isEnabled) {
            binding.addAddressBtn.isClickable = true
            binding.addAddressBtn.alpha = 1f
        } else {
            binding.addAddressBtn.isClickable = false
            binding.addAddressBtn.alpha = 0.5f
        }
    }

    private fun setUpListener() {
        // Switches to manual entry: shows the typed-address section and hides the finder layout
        // and checkbox. The add button is enabled only when address 1, town and postcode are each
        // non-empty after safeChar filtering; a postcode of "!!" filters to "" and leaves the
        // button dimmed.
        binding.enterAddress.setOnClickListener {
            if (!isViewAvalableForIntersaction) return@setOnClickListener
            binding.addrestext.visibility= View.VISIBLE
            var address1 = safeChar(binding.AddressEt1.text!!.toString())
            var towncity = safeChar(binding.etTown.text!!.toString())
            var postalcode = safeChar(binding.etPostalcode.text!!.toString())

            changeAddButtonEnable((address1.isNotEmpty() && towncity.isNotEmpty() && postalcode.isNotEmpty()))
            // Clearing the search text also runs textWatcher, which empties addressSearchList.
            binding.searchEt.setText("")
            binding.constraintLayoutTypeMyAddress.visibility = View.VISIBLE
            binding.typeaddressManuallylayout.visibility = View.GONE
            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.GONE
            addAddressCallback?.clickedToEnterAddressManual(isBillingAddress)
        }

        // Goes back to finder mode: resetToDefault empties every field, then the host is told to
        // reset its values and that no valid address is entered.
        binding.tvAddressFinder.setOnClickListener {

            if (!isViewAvalableForIntersaction) return@setOnClickListener

            resetToDefault()
            addAddressCallback?.resetDefaultValues(isBillingAddress)
            isValidAddressEntered = false
            addAddressCallback?.isEnteredValidAddress(false, isBillingAddress)
        }
        binding.searchEt.addTextChangedListener(textWatcher)

        // Hides the keyboard through the host before showing the country popup; any exception from
        // show() is caught, and the click then has no effect.
        binding.countryEt.setOnClickListener {

            if (!isViewAvalableForIntersaction) return@setOnClickListener

            try {
                if (locationPopup != null) {
                    addAddressCallback?.hideKeyboard()
                    locationPopup!!.show()
                }
            } catch (e: Exception) {
            }
        }
        // The button's disabled state exists only as isClickable and alpha, so this check is what
        // keeps a dimmed button from sending a request.
        binding.addAddressBtn.setOnClickListener {

            if (!isViewAvalableForIntersaction) return@setOnClickListener

            if(binding.addAddressBtn.isClickable) {
                startCreateAddressRequest()
            }
        }

        // Returns from the summary to editing; if the typed-address section is visible, the host
        // is told again that manual entry is active, before the change-address callback.
        binding.changeTv.setOnClickListener {

            if (!isViewAvalableForIntersaction) return@setOnClickListener

            binding.isAddressEditing = true
            if (binding.constraintLayoutTypeMyAddress.visibility == View.VISIBLE) {
                addAddressCallback?.clickedToEnterAddressManual(isBillingAddress)
            }

            addAddressCallback?.onChangeDeliveryAddressClick()
        }

        // Watches the three required fields (address 1, postcode, town) so validity is recomputed
        // on every keystroke in any of them.
        binding.AddressEt1.addTextChangedListener(TextFieldValidation(binding.AddressEt1))
        binding.etPostalcode.addTextChangedListener(TextFieldValidation(binding.etPostalcode))

        // Assigning the filters array replaces any filters already on each field with the single
        // leading-whitespace filter.
        binding.etPostalcode.filters = arrayOf(ignoreFirstWhiteSpace(binding.etPostalcode))
        binding.AddressEt1.filters = arrayOf(ignoreFirstWhiteSpace(binding.AddressEt1))
        binding.AddressEt2.filters = arrayOf(ignoreFirstWhiteSpace(binding.AddressEt2))
        binding.optionaladdress1Et.filters = arrayOf(ignoreFirstWhiteSpace(binding.optionaladdress1Et))
        binding.optionaddress2ET.filters = arrayOf(ignoreFirstWhiteSpace(binding.optionaddress2ET))
        binding.etTown.addTextChangedListener(TextFieldValidation(binding.etTown))

        binding.etTown.filters = arrayOf(ignoreFirstWhiteSpace(binding.etTown))
    }

    /**
     * Recomputes validity from all three required fields whatever field changed, and reports the
     * result with isBillingAddress to the host.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Each value is filtered through safeChar first, so a field holding only characters
            // outside the whitelist counts as empty.
            var address1 = safeChar(binding.AddressEt1.text!!.toString())
            var towncity = safeChar(binding.etTown.text!!.toString())
            var postalcode = safeChar(binding.etPostalcode.text!!.toString())

            isValidAddressEntered = (address1.isNotEmpty() && towncity.isNotEmpty() && postalcode.isNotEmpty())

            addAddressCallback?.isEnteredValidAddress(isValidAddressEntered, isBillingAddress)
        }

    }

    /**
     * Shows the finder layout and hides the typed-address section and its checkbox, the reverse of
     * the enterAddress click.
     */
    fun setVisibilityOfManualAddress() {
        binding.searchEt.setText("")
        binding.constraintLayoutTypeMyAddress.visibility = View.GONE
        binding.typeaddressManuallylayout.visibility = View.VISIBLE
        binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
    }

    /**
     * Returning "" rejects the inserted text and returning null keeps it. On an empty field,
     * typing " " is rejected, and pasting " 12 Road" is rejected whole because its first character
     * is whitespace. Once the field has text, spaces are accepted.
     */
    fun ignoreFirstWhiteSpace(addressEt1: CustomEditText): InputFilter {
        return object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Drop whitespace typed as the first character of an empty field
                if (source != null && source.isNotEmpty() && Character.isWhitespace(source[0])
                    && addressEt1.text.isNullOrEmpty()
                ) {
                    return ""
                }
                return null
            }
        }
    }

    /**
     * Restores the finder layout with a white background and no padding, hides the address detail
     * card and dims the add button. resetFields then empties every field, which runs
     * TextFieldValidation and reports an invalid address to the host.
     */
    fun resetToDefault() {
        binding.addrestext.visibility = View.GONE
        binding.searchEt.setText("")
        binding.constraintLayoutTypeMyAddress.visibility = View.GONE
        binding.typeaddressManuallylayout.visibility = View.VISIBLE
        binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
        binding.addressdetail.visibility = View.GONE
        binding.addressdetail.text = ""
        changeAddButtonEnable(false)
        binding.viewAddressdivider.visibility = View.GONE
        binding.typeaddressManuallylayout.setBackgroundResource(R.color.white)
        binding.typeaddressManuallylayout.setPadding(0, 0, 0, 0)
        resetFields()
    }

    /**
     * Every click handler in setUpListener returns early while this is false.
     */
    private var isViewAvalableForIntersaction = false
    /**
     * Also sets the search field's focusability, so the field can be typed into only while
     * interaction is on.
     */
    fun setIntersactionValue(isViewAvalableForIntersaction: Boolean){
        this.isViewAvalableForIntersaction = isViewAvalableForIntersaction
        binding.searchEt.isFocusable = isViewAvalableForIntersaction
        binding.searchEt.isFocusableInTouchMode = isViewAvalableForIntersaction
    }

    /**
     * Removes the dashes from a random UUID to get 32 hex characters. Each one maps to the
     * alphabet by char code modulo the alphabet's length (61); '0', code 48, picks index 48. Only
     * the first length characters are kept, so asking for more than 32 gives 32. The result is
     * logged. If anything throws, the fallback draws length characters at random from the same
     * alphabet.
     */
    fun getRandomString(length: Int) : String {
        try{
            val uuid = UUID.randomUUID().toString();
            return uuid.replace("-", "")
                .map { i -> "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"[i.code % "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789".length] }
                .joinToString("")
                .take(length).also {  LogDebugUtils.logDebug("GenereatedAddresId",it)}
        }catch (e:Exception){
            return (1..length)
                .map { "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789".random(Random) }
                .joinToString("");
        }

    }
    /**
     * Method to start create address request
     */
    private fun startCreateAddressRequest() {
        // The host gets the request only after every field passes isValidateNew; a failure shows
        // the field error and sends nothing.
        if (isValidateNew())
            addAddressCallback?.onDeliveryToAddressClick(currentCountryName, fetchRequestModel())

    }

    /**
     * Builds a new request each call, with a fresh 10-character addressId from getRandomString and
     * addresses "0". The postcode is sent as typed, while the address lines and town go through
     * safeChar.
     */
    fun fetchRequestModel(): AddAddressRequestModel {
        val requestModel = AddAddressRequestModel("", "", "", "", "", "", "", "", "", "", "", false)
        requestModel.addressId = getRandomString(10)
        requestModel.addresses = "0"
        requestModel.country = currentCountry
        requestModel.postCode = binding.etPostalcode.text.toString()
        requestModel.address1 = safeChar(binding.AddressEt1.text.toString())
        requestModel.address2 = safeChar(binding.AddressEt2.text.toString())
        requestModel.address3 = safeChar(binding.optionaladdress1Et.text.toString())
        requestModel.address4 = safeChar(binding.optionaddress2ET.text.toString())
        requestModel.town = safeChar(binding.etTown.text.toString())
        // In this branch whitespace runs are first collapsed, but each field is then assigned
        // again from safeChar, so the safeChar-filtered values are the ones returned.
        if (!isDefaultCountry) {

            requestModel.address1 =
                binding.AddressEt1.text.toString().trim().replace("\\s{2,}".toRegex(), " ")
            requestModel.address2 =
                binding.AddressEt2.text.toString().trim().replace("\\s{2,}".toRegex(), " ")
            requestModel.address3 =
                binding.optionaladdress1Et.text.toString().trim().replace("\\s{2,}".toRegex(), " ")
            requestModel.address4 =
                binding.optionaddress2ET.text.toString().trim().replace("\\s{2,}".toRegex(), " ")
            requestModel.town = binding.etTown.text.toString()

            requestModel.address1 = safeChar(binding.AddressEt1.text.toString())
            requestModel.address2 = safeChar(binding.AddressEt2.text.toString())
            requestModel.address3 = safeChar(binding.optionaladdress1Et.text.toString())
            requestModel.address4 = safeChar(binding.optionaddress2ET.text.toString())
            requestModel.town = safeChar(binding.etTown.text.toString())

        }
        return requestModel
    }

    /**
     * Checks country, postcode, address 1 and town in that order and stops at the first failure.
     * Only that field shows an error and takes focus, while fields after it keep their earlier
     * error state.
     */
    private fun isValidateNew(): Boolean {
        return if (!validateEmptyField(
                binding.countryEt,
                binding.countryTextInputLayout,
                context.getString(R.string.country_empty_err_msg)
            )
        ) false
        else if (!validatepostcode(
                binding.etPostalcode,
                binding.etPostalcodelayout,
                context.getString(R.string.postcode_err_msg)
            )
        ) false
        else if (!validateEmptyField(
                binding.AddressEt1,
                binding.Address1TextInputLayout,
                context.getString(R.string.address_empty_err_msg)
            )
        ) false
        else if (!validateEmptyField(
                binding.etTown,
                binding.townTextInputLayout,
                context.getString(R.string.twon_empty_err_msg)
            )
        ) false
        else true
    }

    /**
     * Text that is only whitespace counts as empty: "  " sets errMsg, removes the error icon and
     * focuses the field. A non-empty value turns the error off.
     */
    private fun validatepostcode(
        searchEts: CustomEditText,
        postcodeTextInputLayout: CollapsedHintTextInputLayout,
        errMsg: String
    ): Boolean {
        return if (searchEts.text.toString().trim().isEmpty()) {
            postcodeTextInputLayout.error = errMsg
            postcodeTextInputLayout.errorIconDrawable = null
            searchEts.requestFocus()
            false
        } else {
            postcodeTextInputLayout.isErrorEnabled = false
            true
        }
    }

    /**
     * Same rule as validatepostcode but for any EditText with a TextInputLayout; used here for
     * country, address 1 and town.
     */
    fun validateEmptyField(
        editText: EditText,
        textInputLayout: TextInputLayout,
        errMsg: String
    ): Boolean {
        return if (editText.text.toString().trim().isEmpty()) {
            textInputLayout.error = errMsg
            textInputLayout.errorIconDrawable = null
            editText.requestFocus()
            false
        } else {
            textInputLayout.isErrorEnabled = false
            true
        }
    }

    /**
     * Does nothing when Result is null. Otherwise it closes the dropdown, clears the search text
     * (textWatcher then empties the suggestion list), shows the detail card on a grey background
     * and fills the manual fields. Those setText calls run TextFieldValidation, so the host learns
     * whether the filled address is valid.
     */
    fun setAddressDetailsData(response: AddressSearchRetriveResponseModel) {
        if (response.Result != null) {
            val addressDetails: AddressSearchRetriveResponseResult? = response.Result
            if (addressDetails != null) {
                binding.searchEt.dismissDropDown()
                ignoredSearchText = ""
                binding.searchEt.setText("")
                postalCode = addressDetails.fetchPostalCode()
                binding.addrestext.visibility = View.VISIBLE
                binding.addressdetail.visibility = View.VISIBLE
                binding.viewAddressdivider.visibility = View.VISIBLE
                binding.typeaddressManuallylayout.setBackgroundResource(R.drawable.grey_bg)
                // Raw pixel padding of 40 on each side around the detail card.
                binding.typeaddressManuallylayout.setPadding(40, 40, 40, 40)

                binding.addressdetail.text =
                    addressDetails.fetchFullAddressDetails().trim().toString()
                binding.typeaddressManuallylayout.visibility = View.VISIBLE
                binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
                binding.constraintLayoutTypeMyAddress.visibility = View.GONE
                // Enables the add button directly rather than through changeAddButtonEnable, with
                // the same clickability and alpha result.
                binding.addAddressBtn.isClickable = true
                binding.addAddressBtn.alpha = 1f
                binding.addrestext.visibility= View.VISIBLE
                binding.AddressEt1.setText(addressDetails.fetchAddressLine1())
                binding.AddressEt2.setText(addressDetails.fetchAddressLine2())
                binding.optionaladdress1Et.setText(addressDetails.fetchAddressLine3())
                binding.optionaddress2ET.setText(addressDetails.fetchAddressLine4())
                binding.etTown.setText(addressDetails.fetchCity())
                binding.etPostalcode.setText(addressDetails.fetchPostalCode())
            }
        }
    }

    /**
     * Refills the fields from an earlier request and shows the typed-address section. Each setText
     * runs the required-field watchers, so the host gets a fresh validity report.
     */
    fun setAddressDetailsData(requestModel: AddAddressRequestModel) {
        binding.etPostalcode.setText(requestModel.postCode)
        binding.AddressEt1.setText(requestModel.address1)
        binding.AddressEt2.setText(requestModel.address2)
        binding.optionaladdress1Et.setText(requestModel.address3)
        binding.optionaddress2ET.setText(requestModel.address4)
        binding.etTown.setText(requestModel.town)
        binding.constraintLayoutTypeMyAddress.visibility = View.VISIBLE
        binding.typeaddressManuallylayout.visibility = View.GONE
        binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.GONE
    }

    /**
     * Acts only when Items is non-empty and its first item has a non-empty Id. The suggestion list
     * is cleared, and the dropdown opens on the current adapter only if the list holds entries.
     */
    fun setAddressData(response: NewAddressBookSearchModel) {
        if (!response.Items.isNullOrEmpty() && !response.Items?.get(0)?.Id.isNullOrEmpty()) {
            if (addressSearchList.isNotEmpty())
                addressSearchList.clear()
            if (binding.searchEt.text.toString() != ignoredSearchText) {
                try {
                    response.Items!!.forEach {
                    }
                } catch (e: Exception) {

                }
            }

            if (addressSearchList.isNotEmpty()) {
                binding.searchEt.setAdapter(addresssearchadapter)
                addresssearchadapter?.notifyDataSetChanged()
                binding.searchEt.showDropDown()
            }
        }
    }

    /**
     * A null or empty Results leaves the current list and dropdown as they are. Otherwise the list
     * is cleared, rows with a null or empty value are skipped because onClick needs that value,
     * and the dropdown opens only if some row remains.
     */
    fun setAddressData(response: AddressSearchSuggestionResponseModel) {
        if (!(response.Results.isNullOrEmpty())) {
            if (addressSearchList.isNotEmpty())
                addressSearchList.clear()
            // ignoredSearchText is the search text whose suggestions are ignored.
            // setAddressDetailsData sets ignoredSearchText to "" and clears the field, so
            // suggestions that arrive after an address was picked are dropped and the dropdown
            // stays closed.
            if (binding.searchEt.text.toString() != ignoredSearchText) {
                try {
                    response.Results!!.forEach {
                        if (it != null && !it.value.isNullOrEmpty()) {
                            addressSearchList.add(it)
                        }
                    }
                } catch (e: Exception) {

                }
            }

            if (addressSearchList.isNotEmpty()) {
                // Builds a new adapter each time over the same addressSearchList object, with this
                // view as the click listener.
                addresssearchadapter = AddressSearchAdapter(context, addressSearchList, this)
                binding.searchEt.setAdapter(addresssearchadapter)
                addresssearchadapter?.notifyDataSetChanged()
                binding.searchEt.showDropDown()
            }
        }
    }

    /**
     * Builds the popup array in countryList order, so a popup position is also the countryList
     * index used by the item click. The existing locationPopup is reused, and a pick also clears
     * the fields (canreset true).
     */
    fun setFormData(registerFormResponseModel: RegisterFormResponseModel) {
        this.registerFormResponseModel = registerFormResponseModel
        val countryStringArray = Array(registerFormResponseModel.countryList.size) {
            registerFormResponseModel.countryList[it].text
        }

        setListPopupWindow(
            countryStringArray,
            binding.countryEt,
            locationPopup,
            true
        )
    }

    /**
     * reused in method for setting drop down lists
     */
    fun setListPopupWindow(
        data: Array<String>,
        textView: TextView,
        listPopupWindow: ListPopupWindow?,
        canreset : Boolean
    ) {
        // A new popup is made only when none is passed in; it becomes locationPopup only when
        // anchored to countryEt, so the countryEt click shows this popup.
        val popupUpWindow: ListPopupWindow? =
            if (listPopupWindow == null) ListPopupWindow(context) else listPopupWindow
        if (textView.id == binding.countryEt.id) {
            locationPopup = popupUpWindow
        }
        // popupUpWindow is non-null in both branches above.
        setDataDropdown(data, textView, popupUpWindow!!,canreset)
    }

    /**
     * Anchors the popup to textView, makes it modal and sets what a pick does. A pick reads
     * registerFormResponseModel with !!, so setFormData must come first.
     */
    fun setDataDropdown(
        data: Array<String>,
        textView: TextView,
        listPopupWindow: ListPopupWindow,
        canreset : Boolean
    ) {
        val adapter = DropdownListAdapter(context, data)
        listPopupWindow.anchorView = textView
        listPopupWindow.isModal = true
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.setOnItemClickListener { adapterView, mView, position, _ ->
            val str: String = adapter.getItem(position) as String
            textView.text = str
            // For the country field, the pick sets both the code and the name. A country with code
            // "UK" is stored as currentCountry "GB", and the finder layout is reset through the
            // "Country" case of setFindMyAddressButton.
            if (textView.id == binding.countryEt.id) {
                val country = registerFormResponseModel!!.countryList[position]
                currentCountry = country.code
                currentCountryName = country.label ?: country.text
                if (country.code == "UK")
                    currentCountry = "GB"
                setFindMyAddressButton("Country")
            }
            // A country with addressCheckEnabled false hides the postcode finder and the finder
            // link and clicks enterAddress in code to go to manual entry; that click still returns
            // early while interaction is off.
            if(!registerFormResponseModel!!.countryList[position].addressCheckEnabled) {
                binding.postcodeTextInputLayoutCostraint.visibility = View.GONE
                binding.enterAddress.callOnClick()
                binding.tvAddressFinder.visibility = View.GONE
            }
            else{
                binding.postcodeTextInputLayoutCostraint.visibility = View.VISIBLE
                binding.tvAddressFinder.visibility = View.VISIBLE
            }
            // Highlights the picked row and tells the adapter the selected position.
            mView.setBackgroundColor(ContextCompat.getColor(context, R.color.dropdown_highlight))
            adapter.setSelection(position)
            // With canreset, every field is emptied, so a new country starts with a blank address.
            if(canreset) {
                mSelectionchange = true
                resetFields()
            }
            // Dismissal is posted 100 ms later on the main looper, so the highlighted row stays on
            // screen briefly before the popup closes.
            Handler(Looper.getMainLooper()).postDelayed({ listPopupWindow.dismiss() }, 100)


        }
    }

    /**
     * Each setText("") runs the attached watchers: textWatcher for the search field and
     * TextFieldValidation for the required fields.
     */
    private fun resetFields() {
        binding.AddressEt1.setText("")
        binding.AddressEt2.setText("")
        binding.optionaladdress1Et.setText("")
        binding.optionaddress2ET.setText("")
        binding.etTown.setText("")
        binding.searchEt.setText("")
        binding.etPostalcode.setText("")
    }

    /**
     * The branch depends on the add button's current label, then on the argument. With the literal
     * "Add to Address Book" label, the finder layout is shown and the button dimmed.
     * "responsefromapi" shows the typed section with the button enabled. Any other case shows the
     * finder layout on a grey01 background with no padding.
     */
    private fun setFindMyAddressButton(countrys: String) {
        if (binding.addAddressBtn.text.toString() == "Add to Address Book") {
            binding.constraintLayoutTypeMyAddress.visibility = View.GONE
            changeAddButtonEnable(false)
            binding.addrestext.visibility= View.GONE
            binding.addressdetail.visibility = View.GONE
            binding.viewAddressdivider.visibility = View.GONE
            binding.typeaddressManuallylayout.visibility = View.VISIBLE
            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
        } else if (countrys == "responsefromapi") {
            binding.addressdetail.visibility = View.GONE
            binding.addrestext.visibility= View.GONE
            binding.viewAddressdivider.visibility = View.GONE
            binding.constraintLayoutTypeMyAddress.visibility = View.VISIBLE
            binding.typeaddressManuallylayout.visibility = View.GONE
            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.GONE
            changeAddButtonEnable(true)
        } else {
            binding.addressdetail.visibility = View.GONE
            binding.viewAddressdivider.visibility = View.GONE
            binding.addressdetail.visibility = View.GONE
            binding.typeaddressManuallylayout.visibility = View.VISIBLE
            binding.constraintLayoutTypeMyAddressCheckbox.visibility = View.VISIBLE
            binding.constraintLayoutTypeMyAddress.visibility = View.GONE
            changeAddButtonEnable(false)
            binding.addrestext.visibility= View.GONE
            binding.typeaddressManuallylayout.setBackgroundResource(R.color.grey01)
            binding.typeaddressManuallylayout.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Keeps, in their order, only the characters found in characterFilter. "Flat 1!" becomes "Flat
     * 1", an empty input gives "", and the whole input is scanned against the whole whitelist.
     */
    fun safeChar(input: String): String {
        val allowedChars = characterFilter!!.toCharArray()
        return input.toCharArray()
            .filter { i -> allowedChars.any { j -> i == j } }.joinToString("")
    }

    /**
     * On each change of the search text, the clear button and the search icon are swapped and the
     * end padding adjusted, the suggestion list is cleared, and a search starts once the text is
     * long enough.
     */
    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, charCount: Int) {

            if (s != null) {
                // Empty text brings back the search icon and the end padding captured when text
                // first appeared.
                if (s.isEmpty()) {
                    binding.clearText.visibility = View.GONE
                    binding.searchEt.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_search_icon,
                        0
                    )
                    binding.searchEt.setPadding(
                        binding.searchEt.paddingLeft,
                        binding.searchEt.paddingTop,
                        initialEndPaddingSearchView,
                        binding.searchEt.paddingBottom
                    )
                } else {
                    when {
                        initialEndPaddingSearchView == -1 -> {
                            initialEndPaddingSearchView = binding.searchEt.paddingEnd
                        }
                    }
                    binding.searchEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    binding.clearText.visibility = View.VISIBLE
                    // A wider end padding leaves room for the visible clear button.
                    val padding = context.resources.getDimension(R.dimen._60sdp).toInt()
                    binding.searchEt.setPadding(
                        binding.searchEt.paddingLeft,
                        binding.searchEt.paddingTop,
                        padding,
                        binding.searchEt.paddingBottom
                    )
                }
            }
            // Cleared before any new results arrive, so onClick never reads rows from an earlier
            // query.
            addressSearchList.clear()

            // A single space starts no search, because the text equals " ".
            if (s.toString() != " ") {

                // Both branches make the same call under the same length check. Any change that
                // leaves at least textWatcherCount characters searches with an empty container,
                // e.g. "abc" with the default 3.
                if (Objects.requireNonNull(manager)!!.phoneType != TelephonyManager.PHONE_TYPE_NONE && charCount != 0) {
                    if (s.toString().length >= textWatcherCount) {
                        addAddressCallback?.onStartAddressSearch(
                            currentCountry,
                            "",
                            binding.searchEt.text.toString()
                        )
                    }
                } else {
                    if (s.toString().length >= textWatcherCount) {
                        addAddressCallback?.onStartAddressSearch(
                            currentCountry,
                            "",
                            binding.searchEt.text.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses only the first shipment, so the list must not be empty, and does nothing if that
     * shipment has no shipping address. Each missing part becomes "". The parts, followed by
     * countryName, are joined with ", " into a single summary line, and the view leaves editing
     * mode.
     */
    fun setValues(shipments: List<Shipment>, countryName: String) {
        if (shipments[0].shippingAddress != null) {
            val address1 = when {
                !shipments[0].shippingAddress?.address1.isNullOrEmpty() -> {
                    shipments[0].shippingAddress?.address1
                }
                else -> ""
            }

            val address2 = when {
                !shipments[0].shippingAddress?.address2.isNullOrEmpty() -> {
                    shipments[0].shippingAddress?.address2
                }
                else -> ""
            }

            val address3 = when {
                !shipments[0].shippingAddress?.address3.isNullOrEmpty() -> {
                    shipments[0].shippingAddress?.address3
                }
                else -> ""
            }

            val city = when {
                !shipments[0].shippingAddress?.city.isNullOrEmpty() -> {
                    shipments[0].shippingAddress?.city
                }
                else -> ""
            }

            val stateCode = when {
                !shipments[0].shippingAddress?.stateCode.isNullOrEmpty() -> {
                    shipments[0].shippingAddress?.stateCode
                }
                else -> ""
            }

            val postcode = when {
                !shipments[0].shippingAddress?.postalCode.isNullOrEmpty() -> {
                    shipments[0].shippingAddress?.postalCode
                }
                else -> ""
            }
            // The replace chain removes the gaps that empty parts leave: "1 High St, , London"
            // becomes "1 High St, London" through the ", ," replacement. With no address1, the
            // line starts from address2.
            if (!address1.isNullOrEmpty()) {
                var fullAddress =
                    listOfNotNull(address1, address2, address3, city, stateCode, postcode, countryName)
                        .joinToString(", ")
                binding.textViewDeliveryAddressDetail.text =
                    fullAddress.replace("null,", "").replace("null", "").replace(", ,", ",")
                        .replace(", , ", ", ").replace(",,", ",").replace("  ,", "")
                binding.textViewDeliveryAddressDetail.visibility = View.VISIBLE
            } else {
                var fullAddress =
                    listOfNotNull(address2, address3, city, stateCode, postcode, countryName)
                        .joinToString(", ")
                binding.textViewDeliveryAddressDetail.text =
                    fullAddress.replace("null,", "").replace("null", "").replace(", ,", ",")
                        .replace(", , ", ", ").replace(",,", ",").replace("  ,", "")
                binding.textViewDeliveryAddressDetail.visibility = View.VISIBLE
            }

            binding.isAddressEditing = false
        }
    }
    /**
     * Switches the bound layout between the editable form and the summary.
     */
    fun changeIsAddressEditing(isAddressEditing: Boolean){
        binding.isAddressEditing = isAddressEditing
    }
    /**
     * A container row starts a new search scoped to its value. Any other row hides the keyboard
     * and asks for that address's details with isBillingAddress and the country. Both paths show a
     * progress dialog, and the dropdown is reopened afterwards.
     */
    override fun onClick(position: Int) {
        if (addressSearchList[position].container == true) {
            if (addressSearchList[position].value != null) {
                (Constants.getInstance())?.showProgressDialog(context, "")
                addAddressCallback?.onStartAddressSearch(
                    currentCountry, addressSearchList[position].value.toString(),
                    binding.searchEt.text.toString()
                )
            }

        } else {
            if (addressSearchList[position].value != null) {
                (Constants.getInstance())?.showProgressDialog(context, "")
                addAddressCallback?.hideKeyboard()
                addAddressCallback?.startSearchAddressDetails(
                    addressSearchList[position].value!!,
                    isBillingAddress,
                    currentCountry
                )
            }
        }
        binding.searchEt.showDropDown()
        addresssearchadapter?.notifyDataSetChanged()
    }

    /**
     * Required by the click listener interface; nothing happens on scroll.
     */
    override fun onScrool() {

    }

    /**
     * Every host call in this view is made through ?. on this field, so nothing reaches a host
     * until this is set.
     */
    fun setAddressCallback(addAddressCallback: AddAddressCallback) {
        this.addAddressCallback = addAddressCallback
    }

    /**
     * Host side of the view: it runs the searches and detail lookups, and handles the keyboard and
     * navigation. It answers through setAddressData and setAddressDetailsData.
     */
    interface AddAddressCallback {
        fun onDeliveryToAddressClick(
            countryName: String,
            addAddresRequest: AddAddressRequestModel
        )

        /**
         * addressId is the value of the non-container suggestion the user picked.
         */
        fun startSearchAddressDetails(addressId: String, isBillingAddress: Boolean, countryCode: String)

        /**
         * container is "" for a typed search and a container row's value when narrowing into that
         * container; keyword is the current search text.
         */
        fun onStartAddressSearch(countryCode: String, container: String, keyword: String)

        fun clickedToEnterAddressManual(isBillingAddress: Boolean)

        fun onChangeDeliveryAddressClick()

        fun hideKeyboard()

        fun resetDefaultValues(isBillingAddress: Boolean)

        /**
         * Sent by TextFieldValidation on every edit of a required field and by the tvAddressFinder
         * click with false.
         */
        fun isEnteredValidAddress(isValidAddress: Boolean, isBillingAddress: Boolean)
    }
}
