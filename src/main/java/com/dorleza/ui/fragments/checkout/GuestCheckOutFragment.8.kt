package com.dorleza.ui.fragments.checkout

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.repository.model.requestModel.checkout.PaySafeSingleUseTokenRequestModel
import com.dorleza.repository.model.requestModel.checkout.SingleUseTokenBillingAddress
import com.dorleza.repository.model.requestModel.checkout.SingleUseTokenCard
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentProfile
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {


    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private var isPaySafeisReady = false

    private var shippingAddressObj: ShippingAddress? = null
    private var billingAddressObect: BillingAddress? = null
    private var contactDetailsInfo: ContactDetailsInfo? = null

    private var cartId: String = ""
    private var paymentInstrumentID: String = ""
    private var nameOnCard: String = ""
    private var cardNumber: String = ""
    private var expireDate: String = ""
    private var cardCvv: String = ""

    private fun showPayPalDialog() {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        // The dialog cannot be cancelled, so the continue text is the only way to close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.paypal_data_policy)

        val mTextViewPaypalContinue = dialog.findViewById<TextView>(R.id.textViewPaypalContinue)

        // Set the dimensions of the dialog here
        val widthInPixels = (resources.displayMetrics.widthPixels * 0.99).toInt()
        val heightInPixels = (resources.displayMetrics.heightPixels * 0.44).toInt()
        dialog.window?.setLayout(widthInPixels, heightInPixels)

        mTextViewPaypalContinue.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    private fun returnCardType(cardInitial: String): String {
        // Accepts either the two-letter code or the full scheme name, ignoring case. Any other
        // value gives an empty label.
        return when {
            cardInitial.equals("VI", true) || cardInitial.equals(
                "Visa",
                true
            ) -> getString(R.string.str_visa)

            cardInitial.equals("MC", true) || cardInitial.equals(
                "MasterCard",
                true
            ) -> getString(R.string.str_mastercard)

            cardInitial.equals("AM", true) || cardInitial.equals(
                "American Express",
                true
            ) -> getString(R.string.str_american_express)

            cardInitial.equals("VE", true) || cardInitial.equals(
                "Visa Electron",
                true
            ) -> getString(R.string.str_visa_electron)

            cardInitial.equals("MD", true) || cardInitial.equals(
                "Maestro",
                true
            ) -> getString(R.string.str_maestro)

            cardInitial.equals("JC", true) || cardInitial.equals(
                "JCB",
                true
            ) -> getString(R.string.str_jcb)

            cardInitial.equals("DI", true) || cardInitial.equals(
                "Discover",
                true
            ) -> getString(R.string.str_discover)

            else -> ""
        }
    }

            /**
             * The amount is also sent encrypted as pospKey, e.g. 12.5 is encrypted as the text
             * "12.5". The request model uses the paymentInstrumentId argument, while the call also
             * passes the paymentInstrumentID field.
             */
            private fun callPaymentMethodApi(paymentInstrumentId: String, orderamount: Double) {
                val addPaymentRequestModel = AddPaymentRequestModel(
                    amount = orderamount,
                    paymentInstrumentId = paymentInstrumentId,
                    pospKey = CryptLib.encryptPlainTextWithRandomIV(orderamount.toString())
                )
                // No request is made once the fragment is detached from its activity.
                this.activity?.let {
                    checkoutViewModel.callAddPaymentApi(
                        cartId,
                        it, addPaymentRequestModel, paymentInstrumentID
                    )
                }
            }

        private fun getBillingAddress(response: Any?): BillingAddress {
            //Conversion of the response object to BillingAddress
            val json = Gson().toJson(response)
            val outputList = object : TypeToken<BillingAddress>() {}.type
            // Round-trips the untyped response through JSON so its fields map onto BillingAddress
            // by name.
            return Gson().fromJson(
                json,
                outputList
            )
        }


        private fun callNextPaysafeApi() {
            //call next api depending on paysafe status
            if (isPaySafeisReady) {
               callPaySafeSingleUseToken()
            } else {
                paymentAddViewModel.callCheckPaySafeApi()
            }
        }

        /**
         * Sends nothing when the expiry is blank. Throws if the billing address or the CVV from
         * the payment view is null.
         */
        private fun callPaySafeSingleUseToken() {
            var strNumber = ""

            var dateList: List<String> = ArrayList()

            strNumber = if (expireDate.trim().isNotEmpty()) {
                expireDate.trim()
            } else {
                ""
            }

            if (strNumber.isNotEmpty()) {

                dateList = strNumber.split("/").map { it.trim() }

                // Expiry is read as "MM/YY": "07/27" gives month 7 and year 2027. Input without a
                // "/" or with non-digit parts throws here instead of being rejected.
                val year: Int = dateList[1].toInt() + 2000
                val month: Int = dateList[0].toInt()

                val expiry = CardExpiry(month, year)
                // Spaces are stripped so "4111 1111 1111 1111" is sent as "4111111111111111".
                var cardNo = cardNumber.replace(" ", "")
                val card = SingleUseTokenCard(
                    nameOnCard,
                    expiry,
                    cardNo,
                    bindingCheckOut.customViewCheckOutPayment.fetchCardDetails().cardCvv!!
                )

                val singleUseBillingAddress = SingleUseTokenBillingAddress(
                    billingAddressObect!!.address1 ?: "",
                         billingAddressObect?.address2 ?: "",
                         billingAddressObect?.city ?: "",
                         billingAddressObect?.countryCode ?: "",
                         billingAddressObect?.stateCode ?: "",
                         billingAddressObect?.postalCode ?: ""

                )
                var profile = PaymentProfile(email = contactDetailsInfo?.email)

                val paySafeSingleUseTokenRequestModel =
                    PaySafeSingleUseTokenRequestModel(card, singleUseBillingAddress)
                 paymentAddViewModel.callPaySafeSingleUseTokenApi(paySafeSingleUseTokenRequestModel)
            }
        }



        private fun callPaySafeGpaySingleUseToken(paySafeSingleUseTokenRequestModel: GpaySingleUseTokenRequest) {
          paymentAddViewModel.callPaySafeGooglePaySingleUseTokenApi(paySafeSingleUseTokenRequestModel)
        }

        /**
         * The billing address copies the shipping address and takes the title and names from the
         * contact details. No request is sent while there is no shipping address.
         */
        private fun callToUpdateBillingAddress() {
            // builds the billing address from the shipping address and contact details
            if (shippingAddressObj == null) {
                return
            }

            // Each optional line gets a trailing comma, so "Flat 2" and "Block B" become "Flat
            // 2,Block B,". A missing line adds nothing.
            val address2 = shippingAddressObj?.address2.orEmpty().let {
                if (it.isNotEmpty()) "$it," else ""
            }
            val address3 = shippingAddressObj?.address3.orEmpty().let {
                if (it.isNotEmpty()) "$it," else ""
            }
            val address = "$address2$address3"

            val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
                title = contactDetailsInfo?.title,
                firstName = contactDetailsInfo?.firstName,
                lastName = contactDetailsInfo?.lastName,
                address1 = shippingAddressObj?.address1,
                address2 = address,
                city = shippingAddressObj?.city,
                stateCode = shippingAddressObj?.stateCode,
                postalCode = shippingAddressObj?.postalCode,
                countryCode = shippingAddressObj?.countryCode,
                phone = shippingAddressObj?.phone
            )

            callUpdateBillingAddressApi(updateBillingAddressRequestModel)

        }

        private fun callUpdateBillingAddressApi(updateBillingAddressRequestModel: UpdateBillingAddressRequestModel) {
            //Calls the update billing address api
            this.activity?.let {
                checkoutViewModel.callUpdateBillingAddressApi(
                    cartId,
                    it, updateBillingAddressRequestModel
                )
            }
        }

        private fun resetPromo() {
            //clear and reset promo editext
            bindingCheckOut.etPromoCode.text?.clear()
            // The field ends up holding a single space, not an empty string.
            bindingCheckOut.etPromoCode.setText(" ")
            bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false
        }

        private fun checkVisibilityPromoinput() {
            // Toggles the promo input and its arrow icon. The error display is cleared only when
            // collapsing.
            if (bindingCheckOut.constPromoinput.visibility == View.VISIBLE) {
                bindingCheckOut.constPromoinput.visibility = View.GONE
                bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false
                bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)
            } else {
                bindingCheckOut.constPromoinput.visibility = View.VISIBLE
                bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_less_expand_arrow)
            }
        }
}
