/*
 * Builds and validates the guest checkout payment section from one inflated, data-bound layout.
 * The layout holds payment radio buttons and four sub-layouts: credit/debit card, BudgetPay,
 * PayPal and PayPal Credit. Each sub-layout has a "billing same as delivery" checkbox and its own
 * address sub-view. Text watchers on the two card layouts insert spaces and slashes, show field
 * errors and re-run checkValidDetails on each change. That method combines the stored
 * billing-address flag with the card or payment-type checks into the observable isValidAllDetails,
 * whose change callback reports to the GuestCheckoutPaymentCallback. The host sets the payment
 * type with setSelectedPaymentType, because the checks read fields by that string, and it
 * registers the callback before any result can reach it.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import com.dorleza.R
import com.dorleza.databinding.GuestPaymentBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.checkout.OrderInstallments
import com.dorleza.widgets.CollapsedHintTextInputLayout
import com.dorleza.widgets.CustomEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

/**
 * All three constructors call initView, so the binding, watchers and listeners exist as soon as
 * the view is constructed, and any public method may be called from then on.
 */
class GuestCheckoutPaymentCustomview : ConstraintLayout {
    /**
     * Assigned once in initView; every member reads the layouts through it.
     */
    lateinit var paymentBinding: GuestPaymentBinding
    private val tag = DeliveryOptionCustomview::class.simpleName
    /**
     * Starts false, so the combined result stays false until setIsValidBillingAddressValue(true)
     * is called. The checkbox listeners call that method only when a box is unchecked and leave
     * this flag unchanged when a box is checked.
     */
    private var isValidBillingAddressEntered = false
    /**
     * ObservableBoolean notifies its callbacks only when set gives a different value. Repeated
     * checks with the same outcome therefore do not call isAllDetailsFilled again.
     */
    private var isValidAllDetails = ObservableBoolean(false)
    /**
     * Starts false, so after initView the card fields cannot take focus and the checkboxes cannot
     * be clicked until setIntersactionValue(true) is called.
     */
    private var isViewAvalableForIntersaction = false
    private var guestCheckoutPaymentCallback: GuestCheckoutPaymentCallback? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Compared against "BudgetPay", "Paypal", "PaypalCredit" and "CreditDebit". isValidate treats
     * any non-empty value without a checked card radio button as a complete selection, and treats
     * the empty string as nothing selected.
     */
    private var selectedPaymentType: String = ""
    /**
     * Clearing the fields calls setText on watched fields, and TextView.setText notifies the text
     * watchers. That re-runs checkValidDetails with the new type, so this method does not call it
     * directly.
     */
    fun setSelectedPaymentType(selectedPaymentType: String) {
        this.selectedPaymentType = selectedPaymentType
        setInputFieldBlank()
    }

    /**
     * Unchecks each radio button and then clears the group. selectedPaymentType is not reset here,
     * so the checkValidDetails call below still sees the previous type in isValidate's non-card
     * branch.
     */
    fun setDefaultValuesSelected() {
        paymentBinding.debitRb.isChecked = false
        paymentBinding.gpayRB.isChecked = false
        paymentBinding.paypalRb.isChecked = false
        paymentBinding.paypalCRb.isChecked = false
        paymentBinding.budgetPay.isChecked = false
        paymentBinding.radioGp.clearCheck() // removes the ticks
        checkValidDetails()
        setInputFieldBlank()
    }

    fun setInputFieldBlank() {
        // Only the credit/debit box is set here. Programmatic checks do not fire the click
        // listeners that mirror the box to the other layouts. The box's OnCheckedChangeListener
        // still runs if the state changes, which hides that address view and notifies the host.
        paymentBinding.layoutCreditDebitCard.creditcheckBox.isChecked = true
        paymentBinding.layoutCreditDebitCard.etCardNumber.setText("")
        paymentBinding.layoutCreditDebitCard.etCardHolderName.setText("")
        paymentBinding.layoutCreditDebitCard.etCvv.setText("")
        paymentBinding.layoutCreditDebitCard.expiryMYEt.setText("")
        // Turning errors off removes any message left from earlier typing, so a cleared form shows
        // no stale errors.
        paymentBinding.layoutCreditDebitCard.nameCardHolderTextInputLayout.isErrorEnabled = false
        paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.isErrorEnabled = false
        paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.isErrorEnabled = false
        paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.isErrorEnabled = false

        paymentBinding.layoutBudgetPay.etCardNumber.setText("")
        paymentBinding.layoutBudgetPay.etCardHolderName.setText("")
        paymentBinding.layoutBudgetPay.etCvv.setText("")
        paymentBinding.layoutBudgetPay.expiryMYEt.setText("")
        paymentBinding.layoutBudgetPay.nameCardHolderTextInputLayout.isErrorEnabled = false
        paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.isErrorEnabled = false
        paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.isErrorEnabled = false
        paymentBinding.layoutBudgetPay.cvvTextInputLayout.isErrorEnabled = false
        // Clearing the password fires its watcher, which greys out and disables the login button
        // again.
        paymentBinding.layoutBudgetPay.edPassword.setText("")

    }

    /** init method to inflate view*/
    private fun initView() {

        // The inflater comes from this view's context.
        val layoutInflater =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater

        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // and the binding's root is attached right away.
        paymentBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.guest_payment,
            this,
            true
        )
        // Runs while isViewAvalableForIntersaction is still false, so the card fields and
        // checkboxes start out non-interactive.
        setConditionForViewInteraction()
        // The same view ids appear in both card layouts. Each layout gets its own watcher class,
        // and each class reads fields only from its own layout even though it switches on the
        // shared ids.
        paymentBinding.layoutCreditDebitCard.etCardHolderName.addTextChangedListener(
            TextFieldValidation(paymentBinding.layoutCreditDebitCard.etCardHolderName)
        )
        paymentBinding.layoutCreditDebitCard.etCardNumber.addTextChangedListener(
            TextFieldValidation(paymentBinding.layoutCreditDebitCard.etCardNumber)
        )
        paymentBinding.layoutCreditDebitCard.expiryMYEt.addTextChangedListener(
            TextFieldValidation(paymentBinding.layoutCreditDebitCard.expiryMYEt)
        )
        paymentBinding.layoutCreditDebitCard.etCvv.addTextChangedListener(
            TextFieldValidation(paymentBinding.layoutCreditDebitCard.etCvv)
        )

        // BudgetPay fields use the parallel watcher, which keeps separate length and backspace
        // state so typing in one layout does not affect the other's formatting.
        paymentBinding.layoutBudgetPay.etCardHolderName.addTextChangedListener(
            TextFieldValidationBpView(paymentBinding.layoutBudgetPay.etCardHolderName)
        )
        paymentBinding.layoutBudgetPay.etCardNumber.addTextChangedListener(
            TextFieldValidationBpView(paymentBinding.layoutBudgetPay.etCardNumber)
        )
        paymentBinding.layoutBudgetPay.expiryMYEt.addTextChangedListener(
            TextFieldValidationBpView(paymentBinding.layoutBudgetPay.expiryMYEt)
        )
        paymentBinding.layoutBudgetPay.etCvv.addTextChangedListener(
            TextFieldValidationBpView(paymentBinding.layoutBudgetPay.etCvv)
        )

        // Each tap copies the tapped box's state to the other three layouts, so the "same as
        // delivery" choice carries over when the user switches payment type. Setting the others
        // also fires their OnCheckedChangeListener when the state changes, so the host callback
        // can run up to four times per tap.
        paymentBinding.layoutCreditDebitCard.creditcheckBox.setOnClickListener {
            val isChecked = paymentBinding.layoutCreditDebitCard.creditcheckBox.isChecked
            paymentBinding.layoutBudgetPay.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutPaypal.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutPaypalCredit.creditcheckBox.isChecked = isChecked
        }

        paymentBinding.layoutBudgetPay.creditcheckBox.setOnClickListener {
            val isChecked = paymentBinding.layoutBudgetPay.creditcheckBox.isChecked
            paymentBinding.layoutCreditDebitCard.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutPaypal.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutPaypalCredit.creditcheckBox.isChecked = isChecked
        }

        paymentBinding.layoutPaypal.creditcheckBox.setOnClickListener {
            val isChecked = paymentBinding.layoutPaypal.creditcheckBox.isChecked
            paymentBinding.layoutBudgetPay.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutCreditDebitCard.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutPaypalCredit.creditcheckBox.isChecked = isChecked
        }
        paymentBinding.layoutPaypalCredit.creditcheckBox.setOnClickListener {
            val isChecked = paymentBinding.layoutPaypalCredit.creditcheckBox.isChecked
            paymentBinding.layoutBudgetPay.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutPaypal.creditcheckBox.isChecked = isChecked
            paymentBinding.layoutCreditDebitCard.creditcheckBox.isChecked = isChecked
        }

        // Checked means billing equals delivery: the address sub-view is hidden and the host is
        // told. Unchecked shows the sub-view and copies its own isValidAddressEntered into the
        // billing flag, which re-runs the overall check.
        paymentBinding.layoutCreditDebitCard.creditcheckBox.setOnCheckedChangeListener { compoundButton, isAddressUserDefault ->
            paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.visibility =
                if (isAddressUserDefault) View.GONE else View.VISIBLE
            guestCheckoutPaymentCallback?.isSelectedBillingAddressToSameDelivery(isAddressUserDefault)
            if (!isAddressUserDefault)
                setIsValidBillingAddressValue(paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.isValidAddressEntered)
        }
        paymentBinding.layoutBudgetPay.creditcheckBox.setOnCheckedChangeListener { compoundButton, isAddressUserDefault ->
            paymentBinding.layoutBudgetPay.customAddAddressViewSubView.visibility =
                if (isAddressUserDefault) View.GONE else View.VISIBLE
            guestCheckoutPaymentCallback?.isSelectedBillingAddressToSameDelivery(isAddressUserDefault)
            if (!isAddressUserDefault)
                setIsValidBillingAddressValue(paymentBinding.layoutBudgetPay.customAddAddressViewSubView.isValidAddressEntered)
        }

        paymentBinding.layoutPaypal.creditcheckBox.setOnCheckedChangeListener { compoundButton, isAddressUserDefault ->
            paymentBinding.layoutPaypal.customAddAddressViewSubView.visibility =
                if (isAddressUserDefault) View.GONE else View.VISIBLE
            guestCheckoutPaymentCallback?.isSelectedBillingAddressToSameDelivery(isAddressUserDefault)
            if (!isAddressUserDefault)
                setIsValidBillingAddressValue(paymentBinding.layoutPaypal.customAddAddressViewSubView.isValidAddressEntered)
        }

        paymentBinding.layoutPaypalCredit.creditcheckBox.setOnCheckedChangeListener { compoundButton, isAddressUserDefault ->
            paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.visibility =
                if (isAddressUserDefault) View.GONE else View.VISIBLE
            guestCheckoutPaymentCallback?.isSelectedBillingAddressToSameDelivery(isAddressUserDefault)
            if (!isAddressUserDefault)
                setIsValidBillingAddressValue(paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.isValidAddressEntered)
        }

        // Reports to the host only on changes of the combined flag, as checkValidDetails sets it;
        // with no callback registered, the change is dropped.
        isValidAllDetails.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                guestCheckoutPaymentCallback?.isAllDetailsFilled(isValidAllDetails.get())
            }
        })

        paymentBinding.layoutBudgetPay.edPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the untrimmed text. For example, "abc" (3) keeps the button at alpha 0.5
                // and "abcd" (4) enables it at full alpha.
                if (s != null && s.isNotEmpty() && s.toString().length > 3) {
                    paymentBinding.layoutBudgetPay.loginButton.isClickable = true
                    paymentBinding.layoutBudgetPay.loginButton.alpha = 1f

                } else {
                    paymentBinding.layoutBudgetPay.loginButton.isClickable = false
                    paymentBinding.layoutBudgetPay.loginButton.alpha = 0.5f
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Initial state before any password is typed, matching the watcher's short-input branch.
        paymentBinding.layoutBudgetPay.loginButton.isClickable = false
        paymentBinding.layoutBudgetPay.loginButton.alpha = 0.5f
        // The handler re-checks the trimmed text, so a tap passes the value on only when at least
        // four non-blank characters remain. For example, " abc" enables the button but its tap
        // does nothing.
        paymentBinding.layoutBudgetPay.loginButton.setOnClickListener {
            if (paymentBinding.layoutBudgetPay.edPassword.text.toString().trim().isNotEmpty()) {
                val otpValue = paymentBinding.layoutBudgetPay.edPassword.text.toString().trim()
                if (otpValue.length > 3) {
                    guestCheckoutPaymentCallback?.startBpCustomerAuth(otpValue)
                }
            }
        }


    }

    /**
     * Shows the BudgetPay instalment amounts
     *
     */
    fun setBudgetPayInstallmentValues(orderInstallments: OrderInstallments?) {
        // A null model leaves the current texts as they are. The amounts are shown as received,
        // after the currency symbol string.
        orderInstallments?.let {
            paymentBinding.layoutBudgetPay.initialPaymentPriceTv.text =
                context.getString(R.string.currency_symbol_used) + it.initialPayment
            paymentBinding.layoutBudgetPay.monthlyPaymentPriceTv.text =
                context.getString(R.string.currency_symbol_used) + it.monthlyPayment
            paymentBinding.layoutBudgetPay.monthlyPaymentTv.text =
                "Further ${it.furtherInstallments} monthly payments"
        }
    }

    /** Fetch the billing address of the given payment type*/
    fun fetchAddressRequestModel(selectedPaymentType: String): AddAddressRequestModel? {
        // Picks the address sub-view by the argument, not by selectedPaymentType. Any string other
        // than the four listed returns null.
        return when (selectedPaymentType) {
            "Paypal" -> {
                paymentBinding.layoutPaypal.customAddAddressViewSubView.fetchRequestModel()
            }
            "BudgetPay" -> {
                paymentBinding.layoutBudgetPay.customAddAddressViewSubView.fetchRequestModel()
            }
            "PaypalCredit" -> {
                paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.fetchRequestModel()
            }
            "CreditDebit" -> {
                paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.fetchRequestModel()
            }
            else -> {
                null
            }

        }
    }

    /** Stores whether the billing address is valid and re-checks all details*/
    fun setIsValidBillingAddressValue(isValidAddress: Boolean) {
        // Every change of address validity goes through here, so the overall result is recomputed
        // at once.
        this.isValidBillingAddressEntered = isValidAddress
        checkValidDetails()
    }

    /** after selecting payment type checking all the details are filled up and valid
     * for payment to proceed with checkout*/
    fun checkValidDetails() {
        // Both parts must hold. For example, valid card fields with the address flag still false
        // give false and notify the host only if the value was true before.
        isValidAllDetails.set(isValidBillingAddressEntered && isValidate())
    }

    /** Checks the card fields when a card payment is selected, otherwise that any payment type is selected*/
    private fun isValidate(): Boolean {
        var isPaymentLayoutValid = false
        // The radio buttons decide whether card fields are checked at all, while
        // selectedPaymentType decides which layout's fields are read, so the two must agree. The
        // && chain stops at the first failure, so validateCardExpiryDate, which sets errors, runs
        // only once the earlier fields pass. This runs on each text change, so those error
        // changes happen during typing. The card number and CVV checks here leave the UI
        // unchanged; their own fields' watchers show their errors.
        if (isSelectedCreditDebitOrBudgetPay()) {
            if (validateEmptyField(if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.etCardHolderName
                else paymentBinding.layoutCreditDebitCard.etCardHolderName)
                && validateEmptyField(if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.etCardNumber
                    else paymentBinding.layoutCreditDebitCard.etCardNumber) && validCard(false)
                && validateEmptyField(if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.expiryMYEt
                    else paymentBinding.layoutCreditDebitCard.expiryMYEt)
                && validateCardExpiryDate(
                    if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.expiryMYEt
                    else paymentBinding.layoutCreditDebitCard.expiryMYEt,
                    if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.expiryDateTextInputLayout
                    else paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout,
                    context.getString(R.string.expiry_date_err)
                )
                && validCvvNumber(false)
            ) {
                isPaymentLayoutValid = true
            }
        } else if (selectedPaymentType != "") {
            // Non-card types need no field checks, so "Paypal" with no card radio checked counts
            // as valid at once, while "" stays invalid.
            isPaymentLayoutValid = true
        }
        return isPaymentLayoutValid
    }

    /** Whether a card payment (credit/debit or BudgetPay) is selected*/
    private fun isSelectedCreditDebitOrBudgetPay(): Boolean {
        // Reads the radio buttons rather than selectedPaymentType, which picks the layout in the
        // card branch of isValidate.
        return paymentBinding.debitRb.isChecked || paymentBinding.budgetPay.isChecked
    }

    /**
     * Written by the card-number watchers from the leading digits: 4 gives Visa, 5 Master, 37
     * AmericanExpress, and anything else Visa.
     */
    var cardType: String? = ""
    /**
     * Two-digit month, slash, two-digit year, as used by isDateValid.
     */
    val dateFormat = "MM/yy"

    /** To check payment date validation*/
    fun isDateValid(date: String?): Boolean {
        // The parse is non-lenient, so an out-of-range month such as "13/25" throws and returns
        // false, while "02/27" returns true. The watchers call this only once the field holds five
        // characters.
        return try {
            val df = SimpleDateFormat(dateFormat)
            df.isLenient = false
            df.parse(date)
            true
        } catch (e: ParseException) {
            false
        }


    }

    /** Checks the expiry date has the MM/yy form*/
    fun validateCardExpiryDate(
        expiryDate: CustomEditText,
        expiryDateTextInputLayout: CollapsedHintTextInputLayout,
        string: String
    ): Boolean {
        // Checks format only: month 01 to 12, a slash, then two digits, matched against the whole
        // trimmed text. "1/25" and "13/25" fail and "01/25" passes. Whether the date has passed is
        // judged only by isPreviousYear in the watchers.
        val regex = "(?:0[1-9]|1[0-2])/[0-9]{2}"
        val p = Pattern.compile(regex)
        val m = p.matcher(expiryDate.text.toString().trim())

        return if (m.matches()) {
            expiryDateTextInputLayout.isErrorEnabled = false
            true
        } else {
            // A fixed message is shown, and the error icon is removed so only the text appears.
            expiryDateTextInputLayout.error = "Invalid expiry date"
            // to set icon to null
            expiryDateTextInputLayout.errorIconDrawable = null
            false
        }
    }

    /** Validate cvv number of the credit/debit or BudgetPay card*/
    private fun validCvvNumber(isShowError: Boolean): Boolean {
        // The layout is chosen by selectedPaymentType. Any 3 or 4 characters pass; for example
        // "12" fails and "1234" passes. isShowError true, as from the watchers, also shows or
        // clears the error and moves focus to the CVV field.
        return if (selectedPaymentType == "BudgetPay") {
            val count = paymentBinding.layoutBudgetPay.etCvv.text.toString().length
            if (count in 3..4) {
                if (isShowError)
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.isErrorEnabled = false
                true
            } else {
                if (isShowError) {
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.error =
                        context.getString(R.string.str_enter_valid_cvv)
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.errorIconDrawable = null
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.requestFocus()
                }
                false
            }
        } else {
            val count = paymentBinding.layoutCreditDebitCard.etCvv.text.toString().length
            if (count in 3..4) {
                if (isShowError)
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.isErrorEnabled = false
                true
            } else {
                if (isShowError) {
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.error =
                        context.getString(R.string.str_enter_valid_cvv)
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.errorIconDrawable = null
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.requestFocus()
                }
                false
            }
        }
    }

    /** Check if card number is valid*/
    private fun validCard(isShowError: Boolean): Boolean {
        return if (selectedPaymentType == "BudgetPay") {
            val str = paymentBinding.layoutBudgetPay.etCardNumber.text.toString().replace(" ", "")
            // Spaces are removed before counting, so "4111 1111 1111 111" counts 15 and passes.
            // There is no upper bound or digit check here. As with the CVV check, isShowError
            // false, as called from isValidate, leaves the error and the focus unchanged.
            if (str.length >= 15) {
                if (isShowError)
                    paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.isErrorEnabled = false
                true
            } else {
                if (isShowError) {
                    paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.error =
                        context.getString(R.string.card_number_valid_err)
                    paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.errorIconDrawable = null
                    paymentBinding.layoutBudgetPay.etCardNumber.requestFocus()
                }
                false
            }
        } else {
            // Same 15-character minimum, with spaces removed, for the credit/debit layout.
            val str =
                paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString().replace(" ", "")
            if (str.length >= 15) {
                if (isShowError)
                    paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.isErrorEnabled =
                        false
                true
            } else {
                if (isShowError) {
                    paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.error =
                        context.getString(R.string.card_number_valid_err)
                    paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.errorIconDrawable =
                        null
                    paymentBinding.layoutCreditDebitCard.etCardNumber.requestFocus()
                }
                false
            }
        }
    }

    /** validate if all details are filled or any one is empty*/
    fun validateEmptyField(editText: EditText): Boolean {
        // Whitespace-only text counts as empty, so "   " returns false.
        return editText.text.toString().trim().isNotEmpty()
    }

    /** set backspace event check*/
    var backSpace = false

    /** Passes the register form data to every billing address view */
    fun setFormData(registerFormResponseModel: RegisterFormResponseModel) {
        // The same form model goes to all four address sub-views, so each payment type offers the
        // same form.
        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.setFormData(
            registerFormResponseModel
        )
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.setFormData(
            registerFormResponseModel
        )
        paymentBinding.layoutPaypal.customAddAddressViewSubView.setFormData(
            registerFormResponseModel
        )
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.setFormData(
            registerFormResponseModel
        )

    }

    /** Checks whether the MM/yy expiry date is already in the past*/
    fun isPreviousYear(year: String?): Boolean {
        // The caller passes text that isDateValid accepted at five characters, so a slash and a
        // numeric two-digit year exist. The year is 2000 plus that part. It returns true when the
        // year is earlier than now, or the year is equal and the month is earlier. In March 2025,
        // "02/25" and "12/24" give true, while "03/25" gives false.
        val expiryList = year?.split("/")
        val newUpdateCalendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 1 is added to compare with the card's 01 to 12 month.
        val monthActualValue = Calendar.getInstance().get(Calendar.MONTH) + 1
        val cardEpr: Int = expiryList?.get(1)?.toInt()!!.plus(2000)

        return if (cardEpr < newUpdateCalendar.get(Calendar.YEAR)) {
            true
        } else
            expiryList[0].toInt() < monthActualValue && cardEpr == newUpdateCalendar.get(Calendar.YEAR)

    }

    /** Passes address search suggestions to every billing address view*/
    fun setAddressData(response: AddressSearchSuggestionResponseModel) {
        // The same suggestions go to all four sub-views, so whichever layout is visible can show
        // them.
        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.setAddressData(
            response
        )
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.setAddressData(
            response
        )
        paymentBinding.layoutPaypal.customAddAddressViewSubView.setAddressData(
            response
        )
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.setAddressData(
            response
        )
    }

    /**
     * Resets all four address sub-views together, not only the one for the selected type.
     */
    fun resetAddressToDefulat() {
        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.resetToDefault()
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.resetToDefault()
        paymentBinding.layoutPaypal.customAddAddressViewSubView.resetToDefault()
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.resetToDefault()
    }

    /** Passes the selected address details to every billing address view*/
    fun setAddressDetailsData(response: AddressSearchRetriveResponseModel) {
        // Fills all four address sub-views from a retrieved address lookup result.
        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.setAddressDetailsData(
            response
        )
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.setAddressDetailsData(
            response
        )
        paymentBinding.layoutPaypal.customAddAddressViewSubView.setAddressDetailsData(
            response
        )
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.setAddressDetailsData(
            response
        )
    }

    /**
     * Overload that fills all four address sub-views from an address request model instead of a
     * lookup result.
     */
    fun setAddressDetailsData(requestModel: AddAddressRequestModel) {
        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.setAddressDetailsData(
            requestModel
        )
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.setAddressDetailsData(
            requestModel
        )
        paymentBinding.layoutPaypal.customAddAddressViewSubView.setAddressDetailsData(
            requestModel
        )
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.setAddressDetailsData(
            requestModel
        )
    }

    /** Sets the address callback on every billing address view*/
    fun setAddressCallback(addAddressCallback: AddAddressCustomView.AddAddressCallback) {
        // The same callback serves all four sub-views, so the host cannot tell from the
        // registration which layout raised an event.
        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.setAddressCallback(
            addAddressCallback
        )
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.setAddressCallback(
            addAddressCallback
        )
        paymentBinding.layoutPaypal.customAddAddressViewSubView.setAddressCallback(
            addAddressCallback
        )
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.setAddressCallback(
            addAddressCallback
        )
    }

    /** Enables or disables interaction with the card fields, checkboxes and address views */

    private fun setConditionForViewInteraction() {
        // Only the card text fields are changed here; the radio buttons and password field are
        // left as they are. A field that is not focusable cannot receive typing.
        paymentBinding.layoutCreditDebitCard.etCardHolderName.setConditionForViewInteraction()
        paymentBinding.layoutCreditDebitCard.etCardNumber.setConditionForViewInteraction()
        paymentBinding.layoutCreditDebitCard.expiryMYEt.setConditionForViewInteraction()
        paymentBinding.layoutCreditDebitCard.etCvv.setConditionForViewInteraction()

        paymentBinding.layoutBudgetPay.etCardHolderName.setConditionForViewInteraction()
        paymentBinding.layoutBudgetPay.etCardNumber.setConditionForViewInteraction()
        paymentBinding.layoutBudgetPay.expiryMYEt.setConditionForViewInteraction()
        paymentBinding.layoutBudgetPay.etCvv.setConditionForViewInteraction()

        // Setting isClickable false stops the mirroring click listeners from running for taps.
        paymentBinding.layoutCreditDebitCard.creditcheckBox.isClickable=isViewAvalableForIntersaction
        paymentBinding.layoutBudgetPay.creditcheckBox.isClickable=isViewAvalableForIntersaction
        paymentBinding.layoutPaypal.creditcheckBox.isClickable=isViewAvalableForIntersaction
        paymentBinding.layoutPaypalCredit.creditcheckBox.isClickable=isViewAvalableForIntersaction

        paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.setIntersactionValue(isViewAvalableForIntersaction)
        paymentBinding.layoutBudgetPay.customAddAddressViewSubView.setIntersactionValue(isViewAvalableForIntersaction)
        paymentBinding.layoutPaypal.customAddAddressViewSubView.setIntersactionValue(isViewAvalableForIntersaction)
        paymentBinding.layoutPaypalCredit.customAddAddressViewSubView.setIntersactionValue(isViewAvalableForIntersaction)
    }

    /**
     * The extension reads the flag at call time, so it reflects the latest value passed to
     * setIntersactionValue.
     */
    private fun View.setConditionForViewInteraction() {
        this.isFocusable = isViewAvalableForIntersaction
        this.isFocusableInTouchMode = isViewAvalableForIntersaction
    }

    /**
     * Stores the flag and re-applies it to all fields, checkboxes and address sub-views at once.
     */
    fun setIntersactionValue(isViewAvalableForIntersaction: Boolean) {
        this.isViewAvalableForIntersaction = isViewAvalableForIntersaction
        setConditionForViewInteraction()
    }

    /**
     * Reads the BudgetPay layout only for "BudgetPay" and the credit/debit layout for every other
     * type. The card number keeps the spaces the watcher inserted, for example "4111 1111 1111
     * 1111".
     */
    fun fetchCardDetails(): CheckoutCardDetails {
        return if (selectedPaymentType == "BudgetPay") {
            CheckoutCardDetails(
                paymentBinding.layoutBudgetPay.etCardHolderName.text.toString(),
                paymentBinding.layoutBudgetPay.etCardNumber.text.toString(),
                paymentBinding.layoutBudgetPay.expiryMYEt.text.toString(),
                paymentBinding.layoutBudgetPay.etCvv.text.toString(),
            )
        } else {
            CheckoutCardDetails(
                paymentBinding.layoutCreditDebitCard.etCardHolderName.text.toString(),
                paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString(),
                paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString(),
                paymentBinding.layoutCreditDebitCard.etCvv.text.toString(),
            )
        }
    }

    /**
     * Until this is called, state changes and login taps are not reported.
     */
    fun setGuestCheckoutPaymentCallback(guestCheckoutPaymentCallback: GuestCheckoutPaymentCallback) {
        this.guestCheckoutPaymentCallback = guestCheckoutPaymentCallback
    }

    /**
     * Implemented by the host, which receives validity changes, billing-address choices and the
     * BudgetPay password.
     */
    interface GuestCheckoutPaymentCallback {
        /** Called when the validity of all details changes*/
        fun isAllDetailsFilled(isAllDetailsFilled: Boolean)

        /** Called when billing address same as delivery is toggled*/
        fun isSelectedBillingAddressToSameDelivery(isSelected: Boolean)

        /** Called to start the BudgetPay customer authentication*/
        fun startBpCustomerAuth(password: String)
    }

    /**
     * Holds the raw field texts as typed, with no trimming or removal of spaces.
     */
    data class CheckoutCardDetails(
        val nameOnCard: String?,
        val cardNumber: String?,
        val expireDate: String?,
        val cardCvv: String?
    )

    /** Text length before the last change of a credit/debit card field*/
    var previousLength = 0

    //variable to track event
    var isbackspaceclicked = false


    /** Validates and formats the credit/debit card fields while typing*/
    inner class TextFieldValidation(private val view: View) : TextWatcher {
        /**
         * Records the length before each edit. A change is marked as a deletion when the inserted
         * length is smaller than the removed length; for example, one backspace has count 1 and
         * after 0. These fields are shared by all four credit/debit watchers.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // The framework passes the current text here, which the non-null assertion relies on.
            previousLength = s!!.length
            if (after.compareTo(count) < 0) {
                //the event is backspace
                isbackspaceclicked = true
            } else {
                //the event is add operation
                isbackspaceclicked = false
            }
        }

        /**
         * checkValidDetails runs before the formatting below. Each setText call re-enters this
         * watcher, which runs the check again on the formatted text.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkValidDetails()
            // Compares against the length saved in beforeTextChanged; a shorter text means
            // characters were removed.
            backSpace = previousLength > s!!.length
            // Only credit/debit fields are handled here, even though the BudgetPay layout uses the
            // same ids.
            when (view.id) {
                R.id.et_card_holder_name -> {
                    validateEmptyField(paymentBinding.layoutCreditDebitCard.etCardHolderName)
                }
                R.id.expiryMYEt -> {
                    if (validateEmptyField(paymentBinding.layoutCreditDebitCard.expiryMYEt))
                        // Typing "0" then "1" gives "01" at length 2, which is 12 or less, so the
                        // text becomes "01/" with the cursor at the end. "13" shows "Invalid
                        // month" and adds no slash. Deleting back to two characters sets
                        // backSpace, so the slash is not re-added.
                        if (s.length == 2 && !backSpace) {
                            if (paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()
                                    .toInt() <= 12
                            ) {
                                paymentBinding.layoutCreditDebitCard.expiryMYEt.setText(
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString() + "/"
                                )
                                paymentBinding.layoutCreditDebitCard.expiryMYEt.setSelection(
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text?.length!!
                                )
                            } else {
                                paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.error =
                                    "Invalid month"
                            }
                        } else if (s.length == 3) {
                            if (!paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()
                                    .contains("/")
                            ) {
                                val s1: String =
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()
                                        .substring(0, 2)
                                val s2: String =
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()
                                        .substring(2)
                                val postfix = "$s1/$s2"
                                paymentBinding.layoutCreditDebitCard.expiryMYEt.setText(postfix)
                                paymentBinding.layoutCreditDebitCard.expiryMYEt.setSelection(
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text?.length!!
                                )
                            }

                        } else if (s.length == 5) {
                            // At five characters the date is parsed first, then compared with the
                            // current month. A passing date clears the error by setting it to
                            // null, and both failures show the same message.
                            if (!isDateValid(paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString())) {

                                paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.error =
                                    "Invalid expiry date"
                                paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.setErrorIconDrawable(
                                    null
                                )
                            } else if (!isPreviousYear(paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString())) {
                                paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.error =
                                    null
                            } else {
                                paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.error =
                                    "Invalid expiry date"
                                paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout.setErrorIconDrawable(
                                    null
                                )
                            }
                        }
                }
                // Formatting applies only to additions, so deleting never inserts spaces.
                R.id.et_card_number -> {
                    if (validateEmptyField(paymentBinding.layoutCreditDebitCard.etCardNumber)) {
                        if (!isbackspaceclicked) {
                            val length =
                                paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString().length
                            // Typing the fourth digit of "4111" (length 4, previous 3) appends a
                            // space, giving "4111 ". The same happens at lengths 9 and 14, so
                            // sixteen digits become "4111 1111 1111 1111". setSelection keeps the
                            // cursor at the end after the text is replaced.
                            if (previousLength <= length && (length == 4 || length == 9 || length == 14)) {
                                paymentBinding.layoutCreditDebitCard.etCardNumber.setText(
                                    paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString()
                                        .plus(" ")
                                )
                                paymentBinding.layoutCreditDebitCard.etCardNumber.setSelection(
                                    paymentBinding.layoutCreditDebitCard.etCardNumber.text?.length!!
                                )
                            } else if (previousLength >= length && (length == 4 || length == 9 || length == 14)) {
                                paymentBinding.layoutCreditDebitCard.etCardNumber.setText(
                                    paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString()
                                        .substring(
                                            0,
                                            paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString().length - 1
                                        )
                                )
                                paymentBinding.layoutCreditDebitCard.etCardNumber.setSelection(
                                    paymentBinding.layoutCreditDebitCard.etCardNumber.text?.length!!
                                )
                            }
                        }
                        // The length limits include the three inserted spaces. A limit of 19
                        // allows 16 digits, and a limit of 18 for a "37" start allows 15, as in
                        // "3712 3456 7890 123". Assigning filters replaces any filters the field
                        // had before.
                        if (s.startsWith("4")) {
                            cardType = "Visa"
                            paymentBinding.layoutCreditDebitCard.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                        } else if (s.startsWith("5")) {
                            cardType = "Master"
                            paymentBinding.layoutCreditDebitCard.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                        } else if (s.startsWith("37")) {
                            cardType = "AmericanExpress"
                            paymentBinding.layoutCreditDebitCard.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                        } else {
                            cardType = "Visa"
                            paymentBinding.layoutCreditDebitCard.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                        }
                        //check if card number should be valid
                        validCard(true)
                    }
                }
                // Empty text skips the check, so clearing the CVV leaves any earlier error
                // showing.
                R.id.et_cvv -> {
                    if (s.isNotEmpty()) {
                        //check if cvv number should be valid
                        validCvvNumber(true)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /*** Different textwatcher with validation with budgetpay fields*/
    inner class TextFieldValidationBpView(private val view: View) : TextWatcher {

        /**
         * Mirrors the credit/debit watcher but writes the separate Bp fields, so the two layouts
         * track lengths and deletions independently.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousLengthBp = s!!.length
            if (after.compareTo(count) < 0) {
                //the event is backspace
                isbackspaceclickedBp = true
            } else {
                //the event is add operation
                isbackspaceclickedBp = false
            }
        }

        /****set and verify BP details*/
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs the combined check before formatting, as in the credit/debit watcher;
            // re-entrant setText calls run it again.
            checkValidDetails()
            backSpaceBp = previousLengthBp > s!!.length
            // Reads only BudgetPay fields; the cases, thresholds and examples are the same as in
            // the credit/debit watcher.
            when (view.id) {
                R.id.et_card_holder_name -> {
                    validateEmptyField(paymentBinding.layoutBudgetPay.etCardHolderName)
                }
                R.id.expiryMYEt -> {
                    if (validateEmptyField(paymentBinding.layoutBudgetPay.expiryMYEt))
                        if (s.length == 2 && !backSpaceBp) {
                            if (paymentBinding.layoutBudgetPay.expiryMYEt.text.toString()
                                    .toInt() <= 12
                            ) {
                                paymentBinding.layoutBudgetPay.expiryMYEt.setText(
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text.toString() + "/"
                                )
                                paymentBinding.layoutBudgetPay.expiryMYEt.setSelection(
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text?.length!!
                                )
                            } else {
                                paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.error =
                                    "Invalid month"
                            }
                        } else if (s.length == 3) {
                            if (!paymentBinding.layoutBudgetPay.expiryMYEt.text.toString()
                                    .contains("/")
                            ) {
                                val s1: String =
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text.toString()
                                        .substring(0, 2)
                                val s2: String =
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text.toString()
                                        .substring(2)
                                val postfix = "$s1/$s2"
                                paymentBinding.layoutBudgetPay.expiryMYEt.setText(postfix)
                                paymentBinding.layoutBudgetPay.expiryMYEt.setSelection(
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text?.length!!
                                )
                            }

                        } else if (s.length == 5) {
                            if (!isDateValid(paymentBinding.layoutBudgetPay.expiryMYEt.text.toString())) {

                                paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.error =
                                    "Invalid expiry date"
                                paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.setErrorIconDrawable(
                                    null
                                )
                            } else if (!isPreviousYear(paymentBinding.layoutBudgetPay.expiryMYEt.text.toString())) {
                                paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.error =
                                    null
                            } else {
                                paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.error =
                                    "Invalid expiry date"
                                paymentBinding.layoutBudgetPay.expiryDateTextInputLayout.setErrorIconDrawable(
                                    null
                                )
                            }
                        }
                }
                R.id.et_card_number -> {
                    if (validateEmptyField(paymentBinding.layoutBudgetPay.etCardNumber)) {
                        if (!isbackspaceclickedBp) {
                            val length =
                                paymentBinding.layoutBudgetPay.etCardNumber.text.toString().length
                            // The same 4, 9 and 14 boundaries apply, giving groups of four digits
                            // in the BudgetPay card number.
                            if (previousLengthBp <= length && (length == 4 || length == 9 || length == 14)) {
                                paymentBinding.layoutBudgetPay.etCardNumber.setText(
                                    paymentBinding.layoutBudgetPay.etCardNumber.text.toString()
                                        .plus(" ")
                                )
                                paymentBinding.layoutBudgetPay.etCardNumber.setSelection(
                                    paymentBinding.layoutBudgetPay.etCardNumber.text?.length!!
                                )
                            } else if (previousLengthBp >= length && (length == 4 || length == 9 || length == 14)) {
                                paymentBinding.layoutBudgetPay.etCardNumber.setText(
                                    paymentBinding.layoutBudgetPay.etCardNumber.text.toString()
                                        .substring(
                                            0,
                                            paymentBinding.layoutBudgetPay.etCardNumber.text.toString().length - 1
                                        )
                                )
                                paymentBinding.layoutBudgetPay.etCardNumber.setSelection(
                                    paymentBinding.layoutBudgetPay.etCardNumber.text?.length!!
                                )
                            }
                        }
                        // The same prefix rules and length limits apply. The result overwrites the
                        // cardType field shared with the credit/debit watcher.
                        if (s.startsWith("4")) {
                            cardType = "Visa"
                            paymentBinding.layoutBudgetPay.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                        } else if (s.startsWith("5")) {
                            cardType = "Master"
                            paymentBinding.layoutBudgetPay.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                        } else if (s.startsWith("37")) {
                            cardType = "AmericanExpress"
                            paymentBinding.layoutBudgetPay.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                        } else {
                            cardType = "Visa"
                            paymentBinding.layoutBudgetPay.etCardNumber.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                        }
                        //check if card number should be valid
                        validCard(true)
                    }
                }
                R.id.et_cvv -> {
                    if (s.isNotEmpty()) {
                        //check if cvv number should be valid
                        validCvvNumber(true)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
    /** Text length before the last change of a BudgetPay field*/

    var previousLengthBp = 0

    //variable to track event
    var isbackspaceclickedBp = false
    /**
     * Set in onTextChanged from previousLengthBp, and used only by the BudgetPay expiry
     * formatting.
     */
    var backSpaceBp = false


}
