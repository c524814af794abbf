/*
 * Builds a checkout payment panel by inflating one data-bound layout with credit/debit card,
 * BudgetPay, PayPal, PayPal Credit and TJCCREDIT sections, then fills, formats and validates those
 * sections. The host pushes data in through the public setters for billing address, saved card,
 * instalments and new-card mode. setDefaultViewForNewCardPayment records the selected payment
 * type, which fetchCardDetails and the validation methods read afterwards. Text watchers on the
 * card fields of the credit/debit and BudgetPay sections format card numbers and expiry dates as
 * they are typed, and report overall validity to CardDetailsListener on each text change. Clicks
 * on "Add"/"Change" labels go to the two listener interfaces with a flag that is true when the
 * label read "Add". Each section's watchers share mutable length and backspace fields, and every
 * member assumes initView has already run, which all three constructors ensure.
 */
package com.dorleza.ui.customview

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.PaymentBinding
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.OrderInstallments
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.widgets.CollapsedHintTextInputLayout
import com.dorleza.widgets.CustomEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

/**
 * A ConstraintLayout subclass, so the inflated payment layout becomes its child and the host
 * places this view like any other layout.
 */
class CheckoutPaymentCustomview : ConstraintLayout {
    private val tag = DeliveryOptionCustomview::class.simpleName
    /**
     * Assigned once in initView, which every constructor calls, so it is set before any other
     * member runs. It is public, so the host can also reach the inner views directly.
     */
    lateinit var paymentBinding: PaymentBinding

    /**
     * Nullable and set only through setChangeorAddCardDetailsListener. Until then, card label
     * clicks and per-keystroke validity reports are dropped by the safe calls.
     */
    private var cardDetailsListener: CardDetailsListener? = null
    /**
     * Set only through setChangeorAddBillingAddressListener. Billing address label clicks before
     * that are dropped by the safe calls.
     */
    private var billingAddressListener: BillingAddressListener? = null

    /**
     * Empty until setDefaultViewForNewCardPayment runs. The value "BudgetPay" makes
     * fetchCardDetails, validCard and validCvvNumber read the BudgetPay fields, and any other
     * value makes them read the credit/debit fields.
     */
    private var selectedPaymentType: String = ""
    /**
     * Written by both watchers from the leading digits of the card number: "4" gives Visa, "5"
     * gives Master, "37" gives AmericanExpress, and anything else also gives Visa. The last field
     * edited in either section decides the value.
     */
    var cardType: String? = ""
    /**
     * Length of the credit/debit field text just before an edit, captured in beforeTextChanged.
     * All four credit/debit watchers share it, so it always holds the most recent edit in that
     * section.
     */
    var previousLength = 0
    /**
     * The BudgetPay counterpart of previousLength, kept separately so edits in one section cannot
     * change the other's comparison.
     */
    var previousLengthBp = 0
    /**
     * Pattern given to SimpleDateFormat in isDateValid. It expects a two-digit month, a slash and
     * a two-digit year.
     */
    val dateFormat = "MM/yy"
    /**
     * True when the credit/debit text got shorter than previousLength. Only the expiry field reads
     * it, to avoid adding the slash back while the user deletes.
     */
    var backSpace = false
    /**
     * BudgetPay counterpart of backSpace, set and read only by TextFieldValidationBpView.
     */
    var backSpaceBp = false

    /**
     * True when the current credit/debit edit removes more characters than it inserts (after <
     * count in beforeTextChanged). While it is true, card-number spacing is skipped.
     */
    var isbackspaceclicked: Boolean = false
    /**
     * BudgetPay counterpart of isbackspaceclicked, used to skip card-number spacing on deletions
     * in that section.
     */
    var isbackspaceclickedBp: Boolean = false
    /**
     * Raised only for the duration of the validity report inside each watcher's onTextChanged.
     * validateCardExpiryDate reads it so that typing does not show an expiry error or move focus.
     */
    private var isKeystrokeValidation = false

    /**
     * Programmatic construction. Like the other two constructors, it inflates and wires the layout
     * through initView.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Inflation from XML goes through this constructor. Because attrs defaults to null, it can
     * also be called with a context alone.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    /**
     * Constructor that also takes a default style attribute. It needs the same initView call so
     * that paymentBinding is ready.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Inflates the payment layout and attaches every text watcher and click listener. It must run
     * exactly once per instance before any setter, because all of them dereference paymentBinding.
     */
    private fun initView() {
        val inflater = this.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated root is added to this ConstraintLayout at once.
        // The result is cast to the generated PaymentBinding type for the payment layout.
        paymentBinding = (DataBindingUtil.inflate(
            inflater, R.layout.payment, this, true
        ) as PaymentBinding)

        // Each credit/debit field gets its own TextFieldValidation instance. The watcher branches
        // on the field's view id to decide what to format or check.
        paymentBinding.layoutCreditDebitCard.etCardHolderName.addTextChangedListener(
            TextFieldValidation(
                paymentBinding.layoutCreditDebitCard.etCardHolderName
            )
        )
        paymentBinding.layoutCreditDebitCard.etCardNumber.addTextChangedListener(
            TextFieldValidation(
                paymentBinding.layoutCreditDebitCard.etCardNumber
            )
        )
        paymentBinding.layoutCreditDebitCard.expiryMYEt.addTextChangedListener(
            TextFieldValidation(
                paymentBinding.layoutCreditDebitCard.expiryMYEt
            )
        )

        paymentBinding.layoutCreditDebitCard.etCvv.addTextChangedListener(
            TextFieldValidation(
                paymentBinding.layoutCreditDebitCard.etCvv
            )
        )
        // The BudgetPay fields use the same view ids as the credit/debit ones. They are told apart
        // by the watcher class, TextFieldValidationBpView, which writes to the BudgetPay views and
        // the Bp-suffixed state.
        paymentBinding.layoutBudgetPay.etCardHolderName.addTextChangedListener(
            TextFieldValidationBpView(
                paymentBinding.layoutBudgetPay.etCardHolderName
            )
        )
        paymentBinding.layoutBudgetPay.etCardNumber.addTextChangedListener(
            TextFieldValidationBpView(
                paymentBinding.layoutBudgetPay.etCardNumber
            )
        )
        paymentBinding.layoutBudgetPay.expiryMYEt.addTextChangedListener(
            TextFieldValidationBpView(
                paymentBinding.layoutBudgetPay.expiryMYEt
            )
        )

        paymentBinding.layoutBudgetPay.etCvv.addTextChangedListener(
            TextFieldValidationBpView(
                paymentBinding.layoutBudgetPay.etCvv
            )
        )

        // The label text is trimmed and compared to "Add" ignoring case. "Add" reports true and
        // any other text, such as "Change" set by setCardValues, reports false, together with the
        // section name "CreditDebit".
        paymentBinding.layoutCreditDebitCard.textViewPaymentChangeCardDetail.setOnClickListener {
            if (paymentBinding.layoutCreditDebitCard.textViewPaymentChangeCardDetail.text.toString()
                    .trim().equals("Add", true)
            ) {
                cardDetailsListener?.onChangeorAddCardDetails(true, "CreditDebit")
            } else {
                cardDetailsListener?.onChangeorAddCardDetails(false, "CreditDebit")
            }
       }

        // Same check for the BudgetPay card label. The section name "BudgetPay" lets the listener
        // tell the two card sections apart.
        paymentBinding.layoutBudgetPay.textViewPaymentChangeCardDetail.setOnClickListener {
            if (paymentBinding.layoutBudgetPay.textViewPaymentChangeCardDetail.text.toString()
                    .trim().equals("Add", true)
            ) {
                cardDetailsListener?.onChangeorAddCardDetails(true, "BudgetPay")
            } else {
                cardDetailsListener?.onChangeorAddCardDetails(false, "BudgetPay")
            }
        }

        // Each of the four billing address labels reports only the Add/Change flag and no section
        // name.
        paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddrAddorChange.setOnClickListener {
            if (paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddrAddorChange.text.toString()
                    .trim().equals("Add", true)
            ) {
                billingAddressListener?.onChangeOrAddBillingAddress(true)
            } else {
                billingAddressListener?.onChangeOrAddBillingAddress(false)
            }
        }

        // BudgetPay billing label. Its text comes from the BudgetPay branch of setValues.
        paymentBinding.layoutBudgetPay.tvPaymentBillingAddrAddorChange.setOnClickListener {
            if (paymentBinding.layoutBudgetPay.tvPaymentBillingAddrAddorChange.text.toString()
                    .trim().equals("Add", true)
            ) {
                billingAddressListener?.onChangeOrAddBillingAddress(true)
            } else {
                billingAddressListener?.onChangeOrAddBillingAddress(false)
            }
        }

        // PayPal billing label, driven by the "Paypal" branch of setValues.
        paymentBinding.layoutPaypal.tvPaymentBillingAddrAddorChange.setOnClickListener {
            if (paymentBinding.layoutPaypal.tvPaymentBillingAddrAddorChange.text.toString()
                    .trim().equals("Add", true)
            ) {
                billingAddressListener?.onChangeOrAddBillingAddress(true)
            } else {
                billingAddressListener?.onChangeOrAddBillingAddress(false)
            }
        }

        // PayPal Credit billing label, driven by the "PaypalCredit" branch of setValues.
        paymentBinding.layoutPaypalCredit.tvPaymentBillingAddrAddorChange.setOnClickListener {
            if (paymentBinding.layoutPaypalCredit.tvPaymentBillingAddrAddorChange.text.toString()
                    .trim().equals("Add", true)
            ) {
                billingAddressListener?.onChangeOrAddBillingAddress(true)
            } else {
                billingAddressListener?.onChangeOrAddBillingAddress(false)
            }
        }

        // Both CVV help links open the same dialog through showDialog.
        paymentBinding.layoutBudgetPay.tvCheckoutWhatsCvv.setOnClickListener {
            showDialog()
        }

        paymentBinding.layoutCreditDebitCard.tvCheckoutWhatsCvv.setOnClickListener {
            showDialog()
        }
    }

    /**
     * Switches one card section into new-card entry mode. It hides the saved card row and divider,
     * shows the entry form and spacer, removes the left drawable and sets the new_card title. Any
     * paymentMethod other than "BudgetPay" or "CreditDebit" changes nothing. It does not touch
     * selectedPaymentType or clear the fields.
     */
    fun setNewCardPaymentViewVisibility(paymentMethod: String){
        if (paymentMethod == "BudgetPay") {
            paymentBinding.layoutBudgetPay.viewLineVISA.visibility = View.GONE
            paymentBinding.layoutBudgetPay.gab9.visibility = View.VISIBLE
            paymentBinding.layoutBudgetPay.constAddNewCard.visibility = View.VISIBLE
            paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility = View.GONE

            paymentBinding.layoutBudgetPay.creditcardDetailsTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            paymentBinding.layoutBudgetPay.creditcardDetailsTv.text = context.getString(R.string.new_card)

        } else if (paymentMethod == "CreditDebit") {
            paymentBinding.layoutCreditDebitCard.viewLineVISA.visibility = View.GONE
            paymentBinding.layoutCreditDebitCard.gab9.visibility = View.VISIBLE
            paymentBinding.layoutCreditDebitCard.constAddNewCard.visibility = View.VISIBLE
            paymentBinding.layoutCreditDebitCard.constraintLayoutVisaDetails.visibility = View.GONE

            paymentBinding.layoutCreditDebitCard.creditcardDetailsTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            paymentBinding.layoutCreditDebitCard.creditcardDetailsTv.text = context.getString(R.string.new_card)
        }
    }

    /**
     * Records the chosen payment type and puts both card sections back into saved-card mode, the
     * reverse of setNewCardPaymentViewVisibility, before blanking every input. Call it before
     * fetchCardDetails or isValidCardPaymentDetails, because both branch on the stored type.
     */
    fun setDefaultViewForNewCardPayment(paymentMethod: String) {
        // For example, "BudgetPay" makes later reads use the BudgetPay fields, while "CreditDebit"
        // or "Paypal" makes them use the credit/debit fields.
        selectedPaymentType = paymentMethod
        paymentBinding.layoutBudgetPay.constAddNewCard.visibility = View.GONE
        paymentBinding.layoutBudgetPay.viewLineVISA.visibility = View.VISIBLE
        paymentBinding.layoutBudgetPay.gab9.visibility = View.GONE
        paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility = View.VISIBLE
        paymentBinding.layoutBudgetPay.creditcardDetailsTv.text = context.getString(R.string.cardDetailsStr)
        paymentBinding.layoutBudgetPay.creditcardDetailsTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_details, 0, 0, 0)

        paymentBinding.layoutCreditDebitCard.constAddNewCard.visibility = View.GONE
        paymentBinding.layoutCreditDebitCard.constraintLayoutVisaDetails.visibility = View.VISIBLE
        paymentBinding.layoutCreditDebitCard.creditcardDetailsTv.text = context.getString(R.string.cardDetailsStr)
        paymentBinding.layoutCreditDebitCard.viewLineVISA.visibility = View.VISIBLE
        paymentBinding.layoutCreditDebitCard.gab9.visibility = View.GONE
        paymentBinding.layoutCreditDebitCard.creditcardDetailsTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_details, 0, 0, 0)

        // Runs after the visibility changes, so each card section is reset in both its layout and
        // its contents.
        setInputFieldBlank()
    }

    /**
     * Clears the four text fields in both card sections and turns their errors off. Each
     * setText("") fires that field's watcher, which reports validity to CardDetailsListener again.
     * Formatting is skipped because the empty text fails validateEmptyField.
     */
    fun setInputFieldBlank() {
        paymentBinding.layoutCreditDebitCard.etCardNumber.setText("")
        paymentBinding.layoutCreditDebitCard.etCardHolderName.setText("")

        paymentBinding.layoutCreditDebitCard.etCvv.setText("")
        paymentBinding.layoutCreditDebitCard.expiryMYEt.setText("")

        // The error flags are cleared only after all four texts are empty, so the reset leaves no
        // error showing in this section.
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
    }

    /**
     * Returns the field texts exactly as they appear, including the spaces in the card number and
     * the slash in the expiry date, and does no validation. For example, "1234 5678" is returned
     * with its space. The section is chosen by selectedPaymentType, and the four values are passed
     * in the order name, number, expiry, CVV.
     */
    fun fetchCardDetails(): GuestCheckoutPaymentCustomview.CheckoutCardDetails {
        return if (selectedPaymentType == "BudgetPay") {
            GuestCheckoutPaymentCustomview.CheckoutCardDetails(
                paymentBinding.layoutBudgetPay.etCardHolderName.text.toString(),
                paymentBinding.layoutBudgetPay.etCardNumber.text.toString(),
                paymentBinding.layoutBudgetPay.expiryMYEt.text.toString(),
                paymentBinding.layoutBudgetPay.etCvv.text.toString()
            )
        } else {
            GuestCheckoutPaymentCustomview.CheckoutCardDetails(
                paymentBinding.layoutCreditDebitCard.etCardHolderName.text.toString(),
                paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString(),
                paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString(),
                paymentBinding.layoutCreditDebitCard.etCvv.text.toString()
            )
        }
    }

    /**
     * Creates a new dialog on each click. The title bar is removed, and the transparent decor
     * background lets the custom_layout background show. The back button can cancel it, and the
     * close icon dismisses it.
     */
    private fun showDialog() {
        val dialog = Dialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_layout)

        // The close icon is looked up inside the dialog's own content, so custom_layout must
        // contain toolbar_close.
        val close = dialog.findViewById<ImageView>(R.id.toolbar_close)
        close.setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * Writes a billing address summary into the section named by selectedItem, using a
     * case-sensitive comparison. An unrecognised value changes nothing. Each branch sets the label
     * to "Change" and shows the summary when address1 is non-null. Otherwise it sets the label to
     * "Add" and hides the summary, which also decides what the label click reports.
     */
    fun setValues(billingAddress: BillingAddress?, selectedItem: String, countryName: String) {
        when {
            selectedItem.equals("Paypal") -> {
                // A present address whose address1 is null is treated like a missing address. An
                // address1 that is empty but not null still takes the "Change" path.
                if (billingAddress != null && billingAddress.address1 != null) {
                    // Each optional part becomes "" when null or empty, so every element later
                    // handed to listOfNotNull is non-null and none are dropped.
                    val address1: String =
                        if (!billingAddress.address1.isNullOrEmpty()) billingAddress.address1.toString() else ""
                    val address2: String =
                        if (!billingAddress.address2.isNullOrEmpty()) billingAddress.address2.toString() else ""
                    val city: String =
                        if (!billingAddress.city.isNullOrEmpty()) billingAddress.city.toString() else ""
                    val stateCode: String =
                        if (!billingAddress.stateCode.isNullOrEmpty()) billingAddress.stateCode.toString() else ""
                    val postalCode: String =
                        if (!billingAddress.postalCode.isNullOrEmpty()) billingAddress.postalCode.toString() else ""

                    // "Change" makes a later click on this label report false to
                    // BillingAddressListener.
                    paymentBinding.layoutPaypal.tvPaymentBillingAddrAddorChange.text = "Change"

                    // When address1 is empty it is left out of the list, so the summary does not
                    // start with a separator.
                    if (!address1.isNullOrEmpty()) {
                        var addrs = listOfNotNull(
                            address1,
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        // Empty parts leave ", ," gaps after joining, and the replace chain
                        // collapses them. For example, "A, , C" becomes "A, C". With two empty
                        // parts, "A, , , D" first becomes "A, , D" and then "A, D" through the ",
                        // , " replacement.
                        paymentBinding.layoutPaypal.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutPaypal.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    } else {
                        // Same list without address1, for an address whose first line is empty.
                        var addrs = listOfNotNull(
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutPaypal.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutPaypal.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    }
                } else {
                    // No usable address: label "Add", so a click reports true, and the summary is
                    // hidden.
                    paymentBinding.layoutPaypal.tvPaymentBillingAddrAddorChange.text = "Add"
                    paymentBinding.layoutPaypal.tvPaymentBillingAddressDescription.visibility =
                        View.GONE
                }
            }
            // Unlike the other branches, TJCCREDIT writes to views on the root binding rather than
            // to an included section layout.
            selectedItem.equals("TJCCREDIT") -> {
                if (billingAddress != null && billingAddress.address1 != null) {
                    val address1: String =
                        if (!billingAddress.address1.isNullOrEmpty()) billingAddress.address1.toString() else ""
                    val address2: String =
                        if (!billingAddress.address2.isNullOrEmpty()) billingAddress.address2.toString() else ""
                    val city: String =
                        if (!billingAddress.city.isNullOrEmpty()) billingAddress.city.toString() else ""
                    val stateCode: String =
                        if (!billingAddress.stateCode.isNullOrEmpty()) billingAddress.stateCode.toString() else ""
                    val postalCode: String =
                        if (!billingAddress.postalCode.isNullOrEmpty()) billingAddress.postalCode.toString() else ""

                    // The TJCCREDIT label has no click listener in initView, so this text only
                    // changes what is displayed.
                    paymentBinding.tvTjcCrditBillingAddrChange.text = "Change"

                    if (!address1.isNullOrEmpty()) {
                        var addrs = listOfNotNull(
                            address1,
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.tvTjcCreditBillingAddrDetail.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                            View.VISIBLE
                    } else {
                        var addrs = listOfNotNull(
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.tvTjcCreditBillingAddrDetail.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                            View.VISIBLE
                    }
                } else {
                    paymentBinding.tvTjcCrditBillingAddrChange.text = "Add"
                    paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                        View.GONE
                }
            }
            // BudgetPay branch, writing into the included BudgetPay layout.
            selectedItem.equals("BudgetPay") -> {
                if (billingAddress != null && billingAddress.address1 != null) {
                    val address1: String =
                        if (!billingAddress.address1.isNullOrEmpty()) billingAddress.address1.toString() else ""
                    val address2: String =
                        if (!billingAddress.address2.isNullOrEmpty()) billingAddress.address2.toString() else ""
                    val city: String =
                        if (!billingAddress.city.isNullOrEmpty()) billingAddress.city.toString() else ""
                    val stateCode: String =
                        if (!billingAddress.stateCode.isNullOrEmpty()) billingAddress.stateCode.toString() else ""
                    val postalCode: String =
                        if (!billingAddress.postalCode.isNullOrEmpty()) billingAddress.postalCode.toString() else ""

                    paymentBinding.layoutBudgetPay.tvPaymentBillingAddrAddorChange.text = "Change"

                    if (!address1.isNullOrEmpty()) {
                        var addrs = listOfNotNull(
                            address1,
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutBudgetPay.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutBudgetPay.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    } else {
                        var addrs = listOfNotNull(
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutBudgetPay.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutBudgetPay.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    }
                } else {
                    paymentBinding.layoutBudgetPay.tvPaymentBillingAddrAddorChange.text = "Add"
                    paymentBinding.layoutBudgetPay.tvPaymentBillingAddressDescription.visibility =
                        View.GONE
                }
            }
            // PayPal Credit branch, writing into its own included layout.
            selectedItem.equals("PaypalCredit") -> {
                if (billingAddress != null && billingAddress.address1 != null) {
                    val address1: String =
                        if (!billingAddress.address1.isNullOrEmpty()) billingAddress.address1.toString() else ""
                    val address2: String =
                        if (!billingAddress.address2.isNullOrEmpty()) billingAddress.address2.toString() else ""
                    val city: String =
                        if (!billingAddress.city.isNullOrEmpty()) billingAddress.city.toString() else ""
                    val stateCode: String =
                        if (!billingAddress.stateCode.isNullOrEmpty()) billingAddress.stateCode.toString() else ""
                    val postalCode: String =
                        if (!billingAddress.postalCode.isNullOrEmpty()) billingAddress.postalCode.toString() else ""

                    paymentBinding.layoutPaypalCredit.tvPaymentBillingAddrAddorChange.text = "Change"

                    if (!address1.isNullOrEmpty()) {
                        var addrs = listOfNotNull(
                            address1,
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutPaypalCredit.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutPaypalCredit.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    } else {
                        var addrs = listOfNotNull(
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutPaypalCredit.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutPaypalCredit.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    }
                } else {
                    paymentBinding.layoutPaypalCredit.tvPaymentBillingAddrAddorChange.text = "Add"
                    paymentBinding.layoutPaypalCredit.tvPaymentBillingAddressDescription.visibility =
                        View.GONE
                }
            }
            // Credit/debit branch. Its label click reports through the same BillingAddressListener
            // as the other sections.
            selectedItem.equals("CreditDebit") -> {
                if (billingAddress != null && billingAddress.address1 != null) {
                    val address1: String =
                        if (!billingAddress.address1.isNullOrEmpty()) billingAddress.address1.toString() else ""
                    val address2: String =
                        if (!billingAddress.address2.isNullOrEmpty()) billingAddress.address2.toString() else ""
                    val city: String =
                        if (!billingAddress.city.isNullOrEmpty()) billingAddress.city.toString() else ""
                    val stateCode: String =
                        if (!billingAddress.stateCode.isNullOrEmpty()) billingAddress.stateCode.toString() else ""
                    val postalCode: String =
                        if (!billingAddress.postalCode.isNullOrEmpty()) billingAddress.postalCode.toString() else ""

                    paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddrAddorChange.text = "Change"

                    if (!address1.isNullOrEmpty()) {
                        var addrs = listOfNotNull(
                            address1,
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    } else {
                        var addrs = listOfNotNull(
                            address2,
                            city,
                            stateCode,
                            postalCode,
                            countryName
                        )
                        paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddressDescription.text =
                            addrs.joinToString(separator = ", ").replace("null,", "").replace("null", "").replace(", ,",",").replace(", , ",", ").replace(",,",",")
                        paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddressDescription.visibility =
                            View.VISIBLE
                    }
                } else {
                    paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddrAddorChange.text = "Add"
                    paymentBinding.layoutCreditDebitCard.tvPaymentBillingAddressDescription.visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * A null argument leaves the previous texts as they are. Values are appended to the currency
     * symbol string as they are, with no number formatting. For example, furtherInstallments 3
     * shows "Further 3 monthly payments".
     */
    fun setBudgetPayInstallmentValues(orderInstallments: OrderInstallments?) {
        if (orderInstallments != null) {
            paymentBinding.layoutBudgetPay.initialPaymentPriceTv.text =
                context.getString(R.string.currency_symbol_used) + orderInstallments.initialPayment
           paymentBinding.layoutBudgetPay.monthlyPaymentPriceTv.text =
               context.getString(R.string.currency_symbol_used) +orderInstallments.monthlyPayment
            paymentBinding.layoutBudgetPay.monthlyPaymentTv.text =
                "Further " + orderInstallments.furtherInstallments + " monthly payments"
        }
    }

    /**
     * Shows or hides the saved-card row of one card section. When a card is shown, position must
     * be a valid index into saveCardsInfo, because every field is read with
     * saveCardsInfo[position]. A selectedItem other than "CreditDebit" or "BudgetPay" changes
     * nothing.
     */
    fun setCardValues(
        position: Int,
        saveCardsInfo: MutableList<SaveCardsInfo>,
        selectedItem: String,
        cardSelected: Boolean
    ) {
        // An empty list or cardSelected false hides the saved-card row, divider and arrow. The
        // label text becomes "Add" but stays GONE, so it cannot be clicked until a later call
        // shows it.
        if (saveCardsInfo.size == 0 || !cardSelected) {
            if (selectedItem == "CreditDebit") {
                paymentBinding.layoutCreditDebitCard.textViewPaymentChangeCardDetail.text =
                    "Add"
                paymentBinding.layoutCreditDebitCard.textViewPaymentChangeCardDetail.visibility =
                    View.GONE
                paymentBinding.layoutCreditDebitCard.imageViewCardChangeArrow.visibility = View.GONE
                paymentBinding.layoutCreditDebitCard.constraintLayoutVisaDetails.visibility = View.GONE
                paymentBinding.layoutCreditDebitCard.viewLineVISA.visibility = View.GONE
            } else {
                if (selectedItem == "BudgetPay") {
                    paymentBinding.layoutBudgetPay.textViewPaymentChangeCardDetail.text =
                        "Add"
                    paymentBinding.layoutBudgetPay.textViewPaymentChangeCardDetail.visibility =
                        View.GONE
                    paymentBinding.layoutBudgetPay.imageViewCardChangeArrow.visibility = View.GONE
                    paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility = View.GONE
                    paymentBinding.layoutBudgetPay.viewLineVISA.visibility = View.GONE
                }
            }
            return
        } else {
            // A card is available: the label reads "Change", so a click reports false, and the
            // saved-card row is shown.
            if (selectedItem == "CreditDebit") {
                paymentBinding.layoutCreditDebitCard.textViewPaymentChangeCardDetail.visibility =
                    View.VISIBLE
                paymentBinding.layoutCreditDebitCard.imageViewCardChangeArrow.visibility =
                    View.VISIBLE
                paymentBinding.layoutCreditDebitCard.textViewPaymentChangeCardDetail.text =
                    "Change"

                paymentBinding.layoutCreditDebitCard.constraintLayoutVisaDetails.visibility =
                    View.VISIBLE
                paymentBinding.layoutCreditDebitCard.viewLineVISA.visibility = View.VISIBLE

                // Zero-pads a one-digit month, so 3 becomes "03" while 11 stays "11". The year is
                // appended exactly as stored.
                val month: String =
                    if (saveCardsInfo[position].cardExpiry.month.toString().length == 1)
                        "0" + saveCardsInfo[position].cardExpiry.month
                    else
                        saveCardsInfo[position].cardExpiry.month.toString()

                paymentBinding.layoutCreditDebitCard.tvPaymentExpirayDate.text =
                    (
                        "Expiry " + month + "/" + saveCardsInfo[position].cardExpiry.year)
                // Only the stored lastDigits are shown, after a fixed masked prefix.
                paymentBinding.layoutCreditDebitCard.tvPaymentLastDigits.text =
                    ("**** ***** **** " + saveCardsInfo[position].lastDigits)
                // A first pass picks an image from the first letter of cardType. The exact-match
                // chain below can then override it. For example, "MD" first gets master_card and
                // then ic_maestro, and "Visa Electron" gets ic_visa_card and then
                // ic_visa_electron. A type that matches neither keeps the image already in the
                // view.
                if (saveCardsInfo[position].cardType.startsWith("M")) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.master_card)
                } else if (saveCardsInfo[position].cardType.startsWith("V")) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_visa_card)
                } else if (saveCardsInfo[position].cardType.startsWith("A")) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_american_express)
                }



                // Exact codes and names are compared ignoring case, so "mastercard" also matches
                // "MasterCard".
                if (saveCardsInfo[position].cardType.equals("MC", ignoreCase = true) || saveCardsInfo[position].cardType.equals("MasterCard", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.master_card)
                } else if (saveCardsInfo[position].cardType.equals("VI", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Visa", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_visa_card)
                } else if (saveCardsInfo[position].cardType.equals("AM", ignoreCase = true) || saveCardsInfo[position].cardType.equals("American Express", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_american_express)
                } else if (saveCardsInfo[position].cardType.equals("MD", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Maestro", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_maestro)
                } else if (saveCardsInfo[position].cardType.equals("JCB", ignoreCase = true) || saveCardsInfo[position].cardType.equals("JC", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_card_jcb)
                } else if (saveCardsInfo[position].cardType.equals("VE", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Visa Electron", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_visa_electron)
                } else if (saveCardsInfo[position].cardType.equals("DI", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Discover", ignoreCase = true)) {
                    paymentBinding.layoutCreditDebitCard.creditvisaImg.setImageResource(R.drawable.ic_discover)
                }
            } else if (selectedItem == "BudgetPay") {
                paymentBinding.layoutBudgetPay.textViewPaymentChangeCardDetail.visibility =
                    View.VISIBLE
                paymentBinding.layoutBudgetPay.imageViewCardChangeArrow.visibility = View.VISIBLE
                paymentBinding.layoutBudgetPay.textViewPaymentChangeCardDetail.text =
                    "Change"

                paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility =
                    View.VISIBLE
                paymentBinding.layoutBudgetPay.viewLineVISA.visibility = View.VISIBLE

                // Same month padding as the credit/debit branch, applied to the BudgetPay expiry
                // text.
                val month: String =
                    if (saveCardsInfo[position].cardExpiry.month.toString().length == 1)
                        "0" + saveCardsInfo[position].cardExpiry.month
                    else
                        saveCardsInfo[position].cardExpiry.month.toString()

                paymentBinding.layoutBudgetPay.tvPaymentExpirayDate.text =
                    ("Expiry " + month + "/" + saveCardsInfo[position].cardExpiry.year)
                paymentBinding.layoutBudgetPay.tvPaymentLastDigits.text =
                    ("**** ***** **** " + saveCardsInfo[position].lastDigits)

                if (saveCardsInfo[position].cardType.equals( "MC", ignoreCase = true) || saveCardsInfo[position].cardType.equals("MasterCard", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.master_card)
                } else if (saveCardsInfo[position].cardType.equals( "VI", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Visa", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.ic_visa_card)
                } else if (saveCardsInfo[position].cardType.equals( "AM", ignoreCase = true) || saveCardsInfo[position].cardType.equals("American Express", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.ic_american_express)
                } else if (saveCardsInfo[position].cardType.equals( "MD", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Maestro", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.ic_maestro)
                } else if (saveCardsInfo[position].cardType.equals( "JCB", ignoreCase = true) || saveCardsInfo[position].cardType.equals("JC", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.ic_card_jcb)
                } else if (saveCardsInfo[position].cardType.equals( "VE", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Visa Electron", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.ic_visa_electron)
                } else if (saveCardsInfo[position].cardType.equals( "DI", ignoreCase = true) || saveCardsInfo[position].cardType.equals("Discover", ignoreCase = true)) {
                    paymentBinding.layoutBudgetPay.creditvisaImg.setImageResource(R.drawable.ic_discover)
                }
            }
        }
    }

    /**
     * For the card types, the checks short-circuit in this order: name non-empty, number
     * non-empty, at least 15 digits, expiry non-empty, expiry shape, and CVV length 3 to 4. The
     * CVV check runs with no UI change. Only checks that are reached can show an error, so an
     * empty name returns false with nothing flagged. The fields checked are chosen by
     * selectedPaymentType, while the radio buttons only decide whether these checks run at all.
     */
    fun isValidCardPaymentDetails(): Boolean {
        return if (isSelectedCreditDebitOrBudgetPay()) {
            validateEmptyField(if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.etCardHolderName else
                paymentBinding.layoutCreditDebitCard.etCardHolderName) &&
                    validateEmptyField(if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.etCardNumber else
                        paymentBinding.layoutCreditDebitCard.etCardNumber) && validCard() &&
                    validateEmptyField(if (selectedPaymentType == "BudgetPay") paymentBinding.layoutBudgetPay.expiryMYEt else
                        paymentBinding.layoutCreditDebitCard.expiryMYEt) && (if (selectedPaymentType == "BudgetPay") validateCardExpiryDate(
                    paymentBinding.layoutBudgetPay.expiryMYEt,
                    paymentBinding.layoutBudgetPay.expiryDateTextInputLayout, context.getString(
                        R.string.expiry_date_err
                    )
                ) else validateCardExpiryDate(
                    paymentBinding.layoutCreditDebitCard.expiryMYEt,
                    paymentBinding.layoutCreditDebitCard.expiryDateTextInputLayout, context.getString(
                        R.string.expiry_date_err
                    )
                )) &&
                    validCvvNumber(false)
        } else {
            // For PayPal and the other non-card types, any recorded payment type counts as valid.
            // Before setDefaultViewForNewCardPayment has run, this returns false.
            selectedPaymentType != ""
        }
    }

    private fun isSelectedCreditDebitOrBudgetPay(): Boolean {
        // Reads the two radio buttons on the root binding. Either one checked sends validation
        // down the card path.
        return paymentBinding.debitRb.isChecked || paymentBinding.budgetPay.isChecked
    }

    /**
     * This checks only the shape: "01/25" matches, while "1/25" and "13/25" do not. A past date
     * still passes. On failure it shows the error and moves focus to the field, except while a
     * keystroke in a card field is being validated. On success it disables the error.
     */
    fun validateCardExpiryDate(
        expiryDate: CustomEditText,
        expiryDateTextInputLayout: CollapsedHintTextInputLayout,
        string: String
    ): Boolean {
        val cardExpPattern =
            "(?:0[1-9]|1[0-2])/[0-9]{2}"
        val matchCardExp = Pattern.compile(cardExpPattern)

        // matches() requires the whole trimmed text to fit the pattern, so surrounding spaces do
        // not cause a failure, but any extra characters do.
        if (!matchCardExp.matcher(expiryDate.text.toString().trim()).matches()) {
            if (!isKeystrokeValidation) {
                expiryDateTextInputLayout.error = "Invalid expiry date"
                expiryDateTextInputLayout.setErrorIconDrawable(null)
                expiryDate.requestFocus()
            }
            return false
        } else {
            // A success turns off any expiry error, including one set earlier by a watcher.
            expiryDateTextInputLayout.isErrorEnabled = false
            return true
        }
    }

    /**
     * Counts the characters left after removing spaces, so the spacing from the watchers does not
     * count. For example, "1234 5678 9012 34" has 14 digits and fails, while 15 or more passes.
     * The length is the only test. The error is set or cleared even during keystroke validation,
     * so once name and number are both non-empty, the number field shows the error until it
     * reaches 15 digits.
     */
    private fun validCard(): Boolean {
        if (selectedPaymentType == "BudgetPay") {
            if (paymentBinding.layoutBudgetPay.etCardNumber.text.toString()
                    .replace(" ", "").length < 15
            ) {
                paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.error =
                    context.getString(R.string.card_number_valid_err)
                paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.setErrorIconDrawable(null)
                return false
            } else {
                paymentBinding.layoutBudgetPay.cardNumberTextInputLayout.isErrorEnabled = false
                return true
            }
        } else {
            if (paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString()
                    .replace(" ", "").length < 15
            ) {
                paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.error =
                    context.getString(R.string.card_number_valid_err)
                paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.setErrorIconDrawable(
                    null
                )
                return false
            } else {
                paymentBinding.layoutCreditDebitCard.cardNumberTextInputLayout.isErrorEnabled = false
                return true
            }
        }
    }

    /**
     * Non-lenient parsing rejects out-of-range parts, so month 13 or 00 throws ParseException and
     * returns false. Only ParseException is caught. The watchers call this only once the text is
     * five characters long.
     */
    fun isDateValid(date: String?): Boolean {
        return try {
            val format = SimpleDateFormat(dateFormat)
            format.isLenient = false
            format.parse(date)
            true
        } catch (e: ParseException) {
            false
        }
    }

    /**
     * Splits the "MM/yy" text at the slash and treats the year as 2000 plus its two digits. It
     * returns true when that year is before the current year, or when it is the current year and
     * the month is before the current month. Calendar.MONTH is zero-based, hence the +1. For
     * example, if the current month is 7, month 06 of the current year is past, but month 07 is
     * not.
     */
    fun isPreviousYear(year: String?): Boolean {
        val str = year?.split("/")
        val calendar = Calendar.getInstance()
        val monthCurrent = Calendar.getInstance()[Calendar.MONTH]+1
        val yearEntered = str?.get(1)?.toInt()?.plus(2000)
        val yearCurrent = calendar[Calendar.YEAR]
        // The !! operators assume the text contains a slash with numbers on both sides. The
        // watchers call this only after isDateValid has accepted the text, through &&
        // short-circuiting.
        return if (yearEntered!! < yearCurrent) {
            true
        } else {
            val month = str?.get(0)?.toInt()
            return month!! < monthCurrent && yearEntered == yearCurrent
        }
    }

    /**
     * Trims before testing, so text made only of spaces counts as empty. It never changes any
     * error display.
     */
    fun validateEmptyField(editText: EditText): Boolean {
        return if (editText.text.toString().trim().isNotEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * Checks that the raw CVV text is 3 or 4 characters long in the section chosen by
     * selectedPaymentType. With isShowError true (the watchers), it also sets or clears the error
     * and focuses the CVV layout. With false (isValidCardPaymentDetails), it only returns the
     * result.
     */
    private fun validCvvNumber(isShowError: Boolean): Boolean {
        if (selectedPaymentType == "BudgetPay") {
            val length = paymentBinding.layoutBudgetPay.etCvv.text.toString().length
            return if (length !in 3..4) {
                if (isShowError) {
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.error =
                        context.getString(R.string.str_enter_valid_cvv)
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.setErrorIconDrawable(null)
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.requestFocus()
                }
                false
            } else {
                if (isShowError)
                    paymentBinding.layoutBudgetPay.cvvTextInputLayout.isErrorEnabled = false
                true
            }
        } else {
            val length = paymentBinding.layoutCreditDebitCard.etCvv.text.toString().length
            return if (length !in 3..4) {
                if (isShowError) {
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.error =
                        context.getString(R.string.str_enter_valid_cvv)
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.setErrorIconDrawable(null)
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.requestFocus()
                }
                false
            } else {
                if (isShowError)
                    paymentBinding.layoutCreditDebitCard.cvvTextInputLayout.isErrorEnabled = false
                true
            }
        }
    }

    /**
     * Replaces any previous billing listener, so only one receives callbacks.
     */
    fun setChangeorAddBillingAddressListener(deliveryListener: BillingAddressListener) {
        this.billingAddressListener = deliveryListener
    }

    /**
     * isChangeorAdd is true when the clicked label read "Add" and false for any other text.
     */
    interface BillingAddressListener {
        fun onChangeOrAddBillingAddress(isChangeorAdd: Boolean)
    }

    /**
     * Replaces any previous card listener. The same object receives both label clicks and validity
     * reports.
     */
    fun setChangeorAddCardDetailsListener(cardListener: CardDetailsListener) {
        this.cardDetailsListener = cardListener
    }

    /**
     * isAllDetailsFilled receives the result of isValidCardPaymentDetails after each text change
     * in any card field of either section, including changes made by setText inside this class.
     */
    interface CardDetailsListener {
        fun onChangeorAddCardDetails(isChangeorAdd: Boolean, paymentMethod: String)
        fun isAllDetailsFilled(isDetailsValid: Boolean)
    }

    /**
     * Inner watcher for one credit/debit field. As an inner class, it reads and writes the outer
     * view's shared state, such as previousLength and the backspace flags, so all four
     * credit/debit watchers update the same fields.
     */
    inner class TextFieldValidation(private val view: View) : TextWatcher {

        /**
         * count characters are being replaced by after characters, so after < count means a net
         * deletion. For example, a backspace has count 1 and after 0 (true), while a typed digit
         * has count 0 and after 1 (false).
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousLength = s!!.length
            if (after < count)
                isbackspaceclicked = true
            else
                isbackspaceclicked = false
        }

        /**
         * All work happens in onTextChanged, so this callback is left empty.
         */
        override fun afterTextChanged(s: Editable?) {}

        /**
         * The steps run in this order: validity report, backspace flag, then per-field formatting.
         * The listener therefore sees the text before any formatting. When formatting calls
         * setText, this watcher runs again, and the listener then sees the formatted text.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The flag surrounds only the report, so validateCardExpiryDate shows no error and
            // takes no focus while the user is typing. validCard and validCvvNumber do not read
            // the flag.
            isKeystrokeValidation = true
            cardDetailsListener?.isAllDetailsFilled(isValidCardPaymentDetails())
            isKeystrokeValidation = false
            // Compares the current length with the one from beforeTextChanged. Only the expiry
            // branch reads it.
            backSpace = previousLength > s!!.length
            // The ids match the views in the credit/debit layout. The same ids in the BudgetPay
            // layout are handled by TextFieldValidationBpView.
            when (view.id) {
                // The result is not used, so for the name field only the validity report above has
                // any effect.
                R.id.et_card_holder_name ->
                    validateEmptyField(paymentBinding.layoutCreditDebitCard.etCardHolderName)
                R.id.et_card_number -> {
                    if (validateEmptyField(paymentBinding.layoutCreditDebitCard.etCardNumber)) {
                        // Insert or remove the space separating each group of four digits
                        if (!isbackspaceclicked) {
                            val length =
                                paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString().length
                            // Worked case: typing the fourth digit changes the length from 3 to 4,
                            // so a space is appended, giving "1234 ", and the cursor moves to the
                            // end. The setText call runs this watcher again with length 5, which
                            // is not 4, 9 or 14, so the recursion stops. The same thing happens at
                            // lengths 9 and 14.
                            if (previousLength <= length) {
                                if (length == 4 || length == 9 || length == 14) {
                                    paymentBinding.layoutCreditDebitCard.etCardNumber.setText(
                                        paymentBinding.layoutCreditDebitCard.etCardNumber.text.toString() + " "
                                    )
                                    paymentBinding.layoutCreditDebitCard.etCardNumber.setSelection(
                                        paymentBinding.layoutCreditDebitCard.etCardNumber.text?.length!!
                                    )
                                }
                            } else if (previousLength >= length) {
                                if (length == 4 || length == 9 || length == 14) {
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
                        }
                        // Chooses the brand from the leading digits and replaces the field's input
                        // filters with a length cap that includes the spaces. 19 fits 16 digits
                        // plus 3 spaces. 18 fits a "37" number of 15 digits in groups of 4, 4, 4
                        // and 3 plus 3 spaces.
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
                    }
                }
                // Formats the expiry as MM/yy while it is typed and validates it once it is
                // complete.
                R.id.expiryMYEt -> {
                    if (validateEmptyField(paymentBinding.layoutCreditDebitCard.expiryMYEt)) {
                        // After two typed characters, a value of 12 or less gets a slash appended.
                        // For example, "07" becomes "07/". "13" instead shows "Invalid month" and
                        // gets no slash. Deleting from "07/" back to "07" sets backSpace, so the
                        // slash is not added again and the user can keep deleting.
                        if (s.length == 2) {
                            if (!backSpace) {
                                if (paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString().toInt() <= 12) {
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
                            }
                        } else if (s.length == 3) {
                            if (!paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()
                                    .contains("/")
                            ) {
                                val result = paymentBinding.layoutCreditDebitCard.expiryMYEt.text
                                    .toString().substring(0, 2) +
                                        "/" + paymentBinding.layoutCreditDebitCard.expiryMYEt.text
                                    .toString().substring(2)

                                paymentBinding.layoutCreditDebitCard.expiryMYEt.setText(result)
                                paymentBinding.layoutCreditDebitCard.expiryMYEt.setSelection(
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text
                                        ?.length!!
                                )
                            }
                        } else if (s.length == 5) {
                            if (isDateValid(paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()) && !isPreviousYear(
                                    paymentBinding.layoutCreditDebitCard.expiryMYEt.text.toString()
                                )
                            ) {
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
                }
                // Each non-empty change checks the CVV length with the error shown. Typing "12"
                // shows the error and the third digit clears it. Emptying the field does not call
                // the check, so an error shown earlier stays.
                R.id.et_cvv -> {
                    if (s.isNotEmpty()) {
                        validCvvNumber(true)
                    }
                }
            }
        }
    }

    /**
     * BudgetPay version of TextFieldValidation. It uses the Bp-suffixed length and backspace
     * fields, so the two sections do not disturb each other's tracking. It still shares
     * isKeystrokeValidation and cardType with the credit/debit watchers.
     */
    inner class TextFieldValidationBpView(private val view: View) : TextWatcher {

        /**
         * Records the BudgetPay field length before the edit and whether the edit is a net
         * deletion, for the checks in onTextChanged.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousLengthBp = s!!.length
            if (after < count)
                isbackspaceclickedBp = true
            else
                isbackspaceclickedBp = false
        }

        /**
         * The validity report checks the section named by selectedPaymentType, not the section
         * being edited. A keystroke here while the stored type is "CreditDebit" therefore reports
         * the credit/debit fields' validity.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            isKeystrokeValidation = true
            cardDetailsListener?.isAllDetailsFilled(isValidCardPaymentDetails())
            isKeystrokeValidation = false
            // Used only by the expiry branch below, so a deletion back to two characters does not
            // get a slash added again.
            backSpaceBp = previousLengthBp > s!!.length
            when (view.id) {
                R.id.et_card_holder_name ->
                    validateEmptyField(paymentBinding.layoutBudgetPay.etCardHolderName)
                // The empty check gates all BudgetPay card-number formatting and brand detection,
                // so clearing the field leaves the filters and cardType as they were.
                R.id.et_card_number -> {
                    if (validateEmptyField(paymentBinding.layoutBudgetPay.etCardNumber)) {
                        // Insert or remove the space separating each group of four digits
                        if (!isbackspaceclickedBp) {
                            val length =
                                paymentBinding.layoutBudgetPay.etCardNumber.text.toString().length
                            // Appends a space when the BudgetPay number grows to 4, 9 or 14
                            // characters. The nested watcher call caused by setText sees 5, 10 or
                            // 15 and stops there.
                            if (previousLengthBp <= length) {
                                if (length == 4 || length == 9 || length == 14) {
                                    paymentBinding.layoutBudgetPay.etCardNumber.setText(
                                        paymentBinding.layoutBudgetPay.etCardNumber.text.toString() + " "
                                    )
                                    paymentBinding.layoutBudgetPay.etCardNumber.setSelection(
                                        paymentBinding.layoutBudgetPay.etCardNumber.text?.length!!
                                    )
                                }
                            } else if (previousLengthBp >= length) {
                                if (length == 4 || length == 9 || length == 14) {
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
                        }
                        // Same brand detection and length caps as the credit/debit field, applied
                        // to the BudgetPay number field. The result overwrites the shared
                        // cardType.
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
                    }
                }
                // BudgetPay expiry formatting, using backSpaceBp and the BudgetPay error layout.
                R.id.expiryMYEt -> {
                    if (validateEmptyField(paymentBinding.layoutBudgetPay.expiryMYEt)) {
                        // Appends the slash to a two-character month of 12 or less unless the user
                        // is deleting. A larger value shows "Invalid month" instead.
                        if (s.length == 2) {
                            if (!backSpaceBp) {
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
                            }
                        } else if (s.length == 3) {
                            if (!paymentBinding.layoutBudgetPay.expiryMYEt.text.toString()
                                    .contains("/")
                            ) {
                                val result = paymentBinding.layoutBudgetPay.expiryMYEt.text
                                    .toString().substring(0, 2) +
                                        "/" + paymentBinding.layoutBudgetPay.expiryMYEt.text
                                    .toString().substring(2)

                                paymentBinding.layoutBudgetPay.expiryMYEt.setText(result)
                                paymentBinding.layoutBudgetPay.expiryMYEt.setSelection(
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text?.length!!
                                )
                            }
                        } else if (s.length == 5) {
                            if (isDateValid(paymentBinding.layoutBudgetPay.expiryMYEt.text.toString())
                                && !isPreviousYear(
                                    paymentBinding.layoutBudgetPay.expiryMYEt.text.toString()
                                )
                            ) {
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
                }
                // Any non-empty CVV text is checked with the error shown, and the CVV layout takes
                // focus.
                R.id.et_cvv -> {
                    if (s.isNotEmpty())
                        validCvvNumber(true)
                }
            }
        }

        /**
         * Left empty. Formatting and validation for BudgetPay fields happen in onTextChanged.
         */
        override fun afterTextChanged(s: Editable?) {}
    }

}
