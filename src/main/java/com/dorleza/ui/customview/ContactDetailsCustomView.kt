/*
 * Shows a contact-details form (title, first name, last name, email, mobile) inside a LinearLayout
 * and checks it both while the user types and again when they save. Each field's TextWatcher runs
 * that field's validator, stores the result in a per-field flag and sets an ObservableBoolean to
 * the AND of all five flags. A callback on that boolean makes the save button clickable and fully
 * opaque, or unclickable at half opacity. On save the whole form is checked in order, copied into
 * a ContactDetailsInfo, summarised and passed to the registered listener. When the email field
 * loses focus, the host is asked to check the address remotely and can report back through
 * setErrorOnEmailField.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.google.android.material.textfield.TextInputLayout
import com.dorleza.R
import com.dorleza.databinding.CustomContactDetailsBinding
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.utils.FieldValidators

class ContactDetailsCustomView : LinearLayout {

    /**
     * All five flags start false and change only inside TextFieldValidation, so the save button
     * stays disabled until every field has fired a text change that passed its check.
     */
    private var isSelectEmailValid: Boolean = false
    private var isSelectFirstNameValid: Boolean = false
    private var isSelectLastNameValid: Boolean = false
    private var isSelectMobileValid: Boolean = false
    private var isSelectTitleValid: Boolean = false
    private lateinit var binding: CustomContactDetailsBinding
    /**
     * Created in initView before setTitleAdapter runs, because setTitleAdapter configures it
     * through safe calls and would silently do nothing if it were still null.
     */
    var titleListPopupWindow: ListPopupWindow? = null
    private var titleList = ArrayList<String>()
    /**
     * A single instance is mutated on every save and handed to the listener by reference, both on
     * continue and on change.
     */
    private var contactDetailsInfo = ContactDetailsInfo()
    private var contactDetailsListener: ContactDetailsListener? = null
    /**
     * Set at the end of every text change; its callback drives the save button's clickable state
     * and alpha.
     */
    private var isValidAllDetails = ObservableBoolean(false)

    /**
     * Implemented by the host. It receives the saved details, the change request, a continue flag
     * (true on save, false when the email field loses focus) and email addresses to check
     * remotely.
     */
    interface ContactDetailsListener {
        fun onContactDetailsContinueClick(contactDetailsInfo: ContactDetailsInfo)
        fun onChangeContactInfo(contactDetailsInfo: ContactDetailsInfo)
        fun isContinueToContactButtonClicked(isContinueToContactDetailsButtonClicked: Boolean)
        fun callValidateEmailAddressApi(email: String)
    }

    fun setContactDetailsListener(contactDetailsListener: ContactDetailsListener) {
        this.contactDetailsListener = contactDetailsListener
    }

    /**
     * Every constructor ends in initView, so the layout, watchers and listeners are set up however
     * the view is created.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attr,
            defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_contact_details, this, true)
        // The form opens in editing mode. Saving does not turn it off; the host does that through
        // changeIsDetailsEditing.
        binding.isDetailsEditing = true
        titleListPopupWindow = ListPopupWindow(context)

        setTitleAdapter()
        binding.upTitle.addTextChangedListener(TextFieldValidation(binding.upTitle))
        binding.upFname.addTextChangedListener(TextFieldValidation(binding.upFname))
        binding.upLastName.addTextChangedListener(TextFieldValidation(binding.upLastName))
        binding.etEmail.addTextChangedListener(TextFieldValidation(binding.etEmail))
        binding.edContactnumber.addTextChangedListener(TextFieldValidation(binding.edContactnumber))

        // The button is only clickable when every flag is true, but the full check still runs here
        // and places an error on the first field that fails.
        binding.saveProfile.setOnClickListener {
            if (isValidate()) {
                val title = binding.upTitle.text.toString()
                val firstName = binding.upFname.text.toString()
                val lastName = binding.upLastName.text.toString()
                val email = binding.etEmail.text.toString()
                val mobileNumber = binding.edContactnumber.text.toString()

                contactDetailsInfo.title = title
                contactDetailsInfo.firstName = firstName
                contactDetailsInfo.lastName = lastName
                contactDetailsInfo.email = email
                contactDetailsInfo.mobileNumber = mobileNumber
                contactDetailsInfo.isSubscribeEmail = binding.checkBox.isChecked

                val userDetails = "$title $firstName $lastName" + "\n$email" + "\n$mobileNumber"

                binding.userDetails = userDetails

                // The listener hears the continue flag first, then receives the filled-in details.
                contactDetailsListener?.isContinueToContactButtonClicked(true)
                contactDetailsListener?.onContactDetailsContinueClick(contactDetailsInfo)
            }
        }
        // Turns editing back on and hands over the last saved details, which is still an empty
        // ContactDetailsInfo if save has never succeeded.
        binding.changeTv.setOnClickListener {
            binding.isDetailsEditing = true
            contactDetailsListener?.onChangeContactInfo(contactDetailsInfo)
            }

        binding.upTitle.setOnClickListener {
            // titleList always has five entries after setTitleAdapter, so in practice this shows
            // the popup on every tap.
            if (titleListPopupWindow != null && titleList.size > 0) titleListPopupWindow?.show()
        }
        // setOnClickListener makes a view clickable, so the button is disabled only after its
        // listener has been set.
        binding.saveProfile.isClickable = false
        binding.saveProfile.alpha = 0.5f
        // ObservableBoolean notifies only when its value actually changes, so this runs when
        // overall validity flips, not on every keystroke.
        isValidAllDetails.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (isValidAllDetails.get()) {
                    binding.saveProfile.isClickable = true
                    binding.saveProfile.alpha = 1.0f
                } else {
                    binding.saveProfile.isClickable = false
                    binding.saveProfile.alpha = 0.5f
                }
            }
        })
        checkEmailFocusAndCallApi()
    }

    fun changeIsDetailsEditing(isDetailsEditing: Boolean) {
        binding.isDetailsEditing = isDetailsEditing
    }

    /**
     * Losing focus sends a false continue flag. Any non-blank length (spaces included) triggers
     * the remote check, with no local format check first.
     */
    private fun checkEmailFocusAndCallApi() {
        binding.etEmail.setOnFocusChangeListener { view, flag ->
            if (!flag) {
                contactDetailsListener?.isContinueToContactButtonClicked(false)

                if ((binding.etEmail.text.toString().length > 0)) {
                    contactDetailsListener?.callValidateEmailAddressApi(binding.etEmail.text.toString())
                }
            }
        }
    }

    /**
     * The message stays until the email's TextWatcher runs validateEmail again. That call either
     * replaces it or turns errors off once the address is valid.
     */
    fun setErrorOnEmailField(errorMsg: String) {
        binding.emailTextInputLayout.error = errorMsg
        binding.emailTextInputLayout.setErrorIconDrawable(null)
    }

    fun changeContactClick() {
        // callOnClick calls the change listener directly, whether or not the view can currently be
        // clicked.
        binding.changeTv.callOnClick()
    }

    /**
     * Fields are checked top to bottom and checking stops at the first failure. Later fields keep
     * whatever error state they already had, and title failing its empty check skips the "Select"
     * check.
     */
    private fun isValidate(): Boolean {
        if (validateEmptyField(
                        binding.upTitle, binding.titleSpinTextInputLayout, context.getString(
                        R.string.title_empty_err_msg
                )
                ) && validateSelectAddress(binding.upTitle, binding.titleSpinTextInputLayout)
        ) {
            if (validateEmptyField(
                            binding.upFname, binding.upFirstNameTextInputLayout, context.getString(
                            R.string.firstname_empty_err_msg
                    )
                    )
            ) {
                if (validateEmptyField(
                                binding.upLastName, binding.upLastnameTextInputLayout, context.getString(
                                R.string.lastname_empty_err_msg
                        )
                        )
                ) {
                    if (validateEmail(binding.etEmail, binding.emailTextInputLayout)) {

                        if (validateEmptyField(
                                        binding.edContactnumber, binding.textInputLayoutContactnumber, context.getString(
                                        R.string.enter_contact_number
                                )
                                ) && validateMobilenumber(
                                        binding.edContactnumber,
                                        binding.textInputLayoutContactnumber
                                )
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * An empty or blank value returns false but turns the error off, leaving the empty-field
     * message to validateEmptyField. The other checks use the text untrimmed.
     */
    fun validateMobilenumber(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        val mobileNumber = editText.text.toString()
        val phoneNumberPattern = "^[+]?[0-9]{10,11}$"
        val regex = Regex(phoneNumberPattern)
        if (editText.text.toString().trim().length == 0) {
            textInputLayout.isErrorEnabled = false
            return false
        } else if (!mobileNumber.startsWith("07")) {
            textInputLayout.error = context.getString(R.string.mobilenumber_error_msg_start_07)
            textInputLayout.setErrorIconDrawable(null)
            return false
        }
        else if (mobileNumber.length < 11 || mobileNumber.length > 11 || !regex.matches(mobileNumber)) {
            textInputLayout.error = context.getString(R.string.mobilenumber_error_msg)
            textInputLayout.setErrorIconDrawable(null)
            return false
        } else {
            textInputLayout.isErrorEnabled = false
            return true
        }
    }


    fun validateEmail(
            editText: EditText,
            textInputLayout: TextInputLayout
    ): Boolean {
        // Whitespace-only counts as empty. The format check is done on the trimmed text by
        // FieldValidators.isValidEmail.
        if (editText.text.toString().trim().length == 0) {
            textInputLayout.error = context.getString(R.string.email_empty_err_msg)
            textInputLayout.setErrorIconDrawable(null)
            return false
        } else if (!FieldValidators.isValidEmail(editText.text.toString().trim())) {
            textInputLayout.error = context.getString(R.string.email_err_msg)
            textInputLayout.setErrorIconDrawable(null)
            return false
        } else {
            textInputLayout.isErrorEnabled = false
            return true
        }
    }


    /**
     * "Select" is added first as a placeholder that validateSelectAddress rejects, followed by the
     * four titles.
     */
    private fun setTitleAdapter() {
        titleList.add("Select")
        titleList.add("Mr")
        titleList.add("Mrs")
        titleList.add("Miss")
        titleList.add("Ms")

        val adapter = context?.let { ArrayAdapter(it, android.R.layout.simple_list_item_1, titleList) }
        titleListPopupWindow?.anchorView = binding.upTitle
        titleListPopupWindow?.isModal = true
        titleListPopupWindow?.setAdapter(adapter)
        // setText on upTitle fires its TextWatcher, so picking an item immediately updates
        // isSelectTitleValid and the save button.
        titleListPopupWindow?.setOnItemClickListener { parent, view, position, id ->
            binding.upTitle.setText(titleList[position])
            titleListPopupWindow?.dismiss()
        }
    }


    /**
     * Trims before checking, so spaces alone count as empty. Success turns off the layout's error
     * display instead of only clearing the text.
     */
    fun validateEmptyField(
            editText: EditText,
            textInputLayout: TextInputLayout,
            errMsg: String
    ): Boolean {
        if (editText.text.toString().trim().length == 0) {
            textInputLayout.error = errMsg
            textInputLayout.setErrorIconDrawable(null)
            return false
        } else {
            textInputLayout.isErrorEnabled = false
            return true
        }
    }

    fun validateSelectAddress(editText: EditText, textInputLayout: TextInputLayout): Boolean {
        // "Select" is the placeholder entry of the title list
        if (editText.text.toString().trim().equals("Select", ignoreCase = true)) {
            textInputLayout.error = context.getString(R.string.title_empty_err_msg)
            textInputLayout.setErrorIconDrawable(null)
            return false
        } else {
            textInputLayout.isErrorEnabled = false
            return true
        }
    }


    /**
     * One instance per field. The watched view's id chooses which validator runs, and the work
     * happens in onTextChanged, so it runs on every edit, including setText.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {
       override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            when (view.id) {

                R.id.ed_contactnumber -> {
                    isSelectMobileValid = validateMobilenumber(binding.edContactnumber, binding.textInputLayoutContactnumber)
                }

                R.id.et_email -> {
                    isSelectEmailValid =
                            validateEmail(binding.etEmail, binding.emailTextInputLayout)
                }

                R.id.up_fname -> {
                    isSelectFirstNameValid = validateEmptyField(
                            binding.upFname, binding.upFirstNameTextInputLayout, context.getString(
                            R.string.firstname_empty_err_msg
                    )
                    )
                }

                R.id.up_lastName -> {
                    isSelectLastNameValid = validateEmptyField(
                            binding.upLastName, binding.upLastnameTextInputLayout, context.getString(
                            R.string.lastname_empty_err_msg
                    )
                    )
                }

                R.id.up_title -> {
                    isSelectTitleValid = validateEmptyField(
                            binding.upTitle, binding.titleSpinTextInputLayout, context.getString(
                            R.string.title_empty_err_msg
                    )
                    ) && validateSelectAddress(binding.upTitle, binding.titleSpinTextInputLayout)

                }
            }
            // Re-evaluated on every change to any field. For example, with four fields valid and
            // the mobile still "0712", this stays false until the mobile reaches a valid 11
            // digits.
            isValidAllDetails.set(isSelectTitleValid && isSelectFirstNameValid && isSelectLastNameValid
                    && isSelectEmailValid && isSelectMobileValid)
        }

        override fun afterTextChanged(p0: Editable?) {
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }
}
