package com.dorleza.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import com.dorleza.repository.model.requestModel.checkout.GooglePayPaymentToken
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.responseModel.checkout.GpayTokenResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 *  Use GPayPaymentsUtil to define Google Pay API configuration, request Payment Data, etc.
 */
object GPayPaymentsUtil {

    /**
     * Request code under which the payment sheet result reaches the activity's result handler;
     * that handler must check the same value.
     */
    val GPAY_REQUEST_CODE = 1089
    val TAG_GPAY_UTIL = "GPayPaymentsUtil"

    /**
     * One shared instance: both request builders put into it and return it, so keys added by one
     * call remain for the next.
     */
    private val baseRequest = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    private val allowedCardNetworks = JSONArray(listOf("MASTERCARD", "VISA"))
    /**
     * PAN_ONLY admits only cards saved to the Google account, not device tokens (CRYPTOGRAM_3DS).
     */
    private val allowedCardAuthMethods = JSONArray(listOf("PAN_ONLY"))


    private val merchantInfo = JSONObject().put("merchantName", "EXAMPLE SHOP LIMITED")

    /**
     * Gateway integration
     *
     * @value #gatewayTokenizationSpecification defines Google Pay tokenization through the paysafe gateway
     */
    private fun gatewayTokenizationSpecification(): JSONObject {

        // With PAYMENT_GATEWAY the returned token is prepared for the named gateway;
        // parseSignatureSignedMessage reads it from tokenizationData.
        return JSONObject().put("type", "PAYMENT_GATEWAY")
            .put(
                "parameters",
                JSONObject(
                    mapOf(
                        "gateway" to "paysafe",
                        "gatewayMerchantId" to "GATEWAY_MERCHANT_ID_PLACEHOLDER"
                    )
                )
            )
    }

    /**
     * Provide Google Pay API with a list of supported card networks and supported authentication
     * methods, and ask for the full billing address.
     *
     * @return A card payment method object.
     */
    private fun baseCardPaymentMethod(): JSONObject {
        return JSONObject().apply {

            val parameters = JSONObject().apply {
                put("allowedAuthMethods", allowedCardAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
                // The FULL billing address supplies the address, locality and postalCode fields
                // that parseBillingAddressDetails reads with getString.
                put("billingAddressRequired", true)
                put("billingAddressParameters", JSONObject().apply {
                    put("format", "FULL")
                })
            }

            put("type", "CARD")
            put("parameters", parameters)

        }
    }

    /**
     * Describe the expected returned payment data for the device's credit card with a gateway
     * integration.
     *
     * @return A credit card payment method object.
     */
    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        // Only the payment data request carries tokenization; the readiness check uses the base
        // method without it.
        cardPaymentMethod.put("tokenizationSpecification", gatewayTokenizationSpecification())

        return cardPaymentMethod
    }

    /**
     * An object describing accepted forms of payment by your app, used to determine a viewer's
     * readiness to pay
     */
    fun isReadyToPayRequest(): JSONObject? {
        return try {
            baseRequest.put(
                "allowedPaymentMethods",
                JSONArray()

                    // Add the card information to the request
                    .put(baseCardPaymentMethod())
            )
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Creates a Google Pay API client for the production environment.
     *
     * @param activity is the caller's activity.
     */
    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // Production wallet: real cards are used and charged.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()

        // Create payment client
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Provide Google Pay API with information about the suggested transaction details.
     *
     * @return An object describing information requested in a Google Pay payment sheet
     */
    private fun getTransactionInfo(price: String): JSONObject {
        // Fixed to GBP; totalPrice must be a plain decimal string such as "1234.50", with no
        // symbol or separators.
        return JSONObject()
            .put("totalPrice", price)
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", "GBP")
    }


    /**
     * An object describing information requested in a Google Pay payment sheet
     */
    fun getPaymentDataRequest(totalAmount: String,isShippingAddressRequired: Boolean): JSONObject? {
        return try {
            baseRequest.put(
                "allowedPaymentMethods", JSONArray().put(
                    cardPaymentMethod()
                )
            )
                .put("transactionInfo", getTransactionInfo(totalAmount))

                .put("merchantInfo", merchantInfo)


                // An optional shipping address requirement is a top-level property of the
                // PaymentDataRequest JSON object.
                .put("emailRequired", true)
                .put("shippingAddressParameters", JSONObject().apply {
                    // The phone number requested here is read by parseShippingAddressDetails; only
                    // GB shipping addresses can be chosen.
                    put("phoneNumberRequired", true)
                    put("allowedCountryCodes", JSONArray(listOf("GB")))
                }).put("shippingAddressRequired", isShippingAddressRequired)
        } catch (e: JSONException) {
            null
        }
    }


    /**
     * Checks whether the viewer can pay with a card through Google Pay and logs the result.
     */
    fun possiblyShowGooglePayButton(paymentsClient : PaymentsClient) {
        val readyToPayRequestJson = isReadyToPayRequest() ?: return
        val readyToPayRequest = IsReadyToPayRequest.fromJson(readyToPayRequestJson.toString()) ?: return

        val task = paymentsClient.isReadyToPay(readyToPayRequest)

        task.addOnCompleteListener { completedTask ->
            try {
                // getResult throws ApiException when the check fails; a null result is ignored.
                completedTask.getResult(ApiException::class.java)?.let(::setGooglePayAvailable)
            } catch (exception: ApiException) {
                Log.w("isReadyToPay failed", exception)
            }
        }
    }

    private fun setGooglePayAvailable(available: Boolean) {
        // Only logs whether Google Pay is available.
        Log.w("isReadyToPay", "response $available")
    }

    /**
     * Shows the Google Pay payment sheet for the given amount; the result is delivered to the
     * activity with GPAY_REQUEST_CODE.
     */
    fun requestPayment(
        activity: Activity,
        paymentsClient: PaymentsClient,
        totalAmount: String,
        isShippingAddressRequired: Boolean
    ) {
        // When offline, return without showing the sheet or reporting anything.
        if (!Constants.getInstance()?.isNetworkAvailable(activity)!!)
            return

        // Strips the pound sign and thousands separators: "£1,234.50" becomes "1234.50". If that
        // still isn't a number, nothing happens.
        val amount = totalAmount.replace("£", "").replace(",","")
        val priceValid = amount.toDoubleOrNull()
        if (priceValid != null) {
            val paymentDataRequestJson = getPaymentDataRequest(amount,isShippingAddressRequired)
            val paymentDataRequest: PaymentDataRequest
            if (paymentDataRequestJson != null) {
                paymentDataRequest =
                    PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
            } else {
                LogDebugUtils.logError("RequestPayment","Can't fetch payment data request")
                return
            }
            // The sheet's outcome, including a resolvable error, is delivered to the activity with
            // GPAY_REQUEST_CODE.
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(paymentDataRequest),
                activity,
                GPAY_REQUEST_CODE
            )
        }
    }

    /**
     * Builds the billing address request model from the billing address in the payment method data.
     */
    fun parseBillingAddressDetails(paymentMethodData: JSONObject):UpdateBillingAddressRequestModel {
        // getJSONObject and getString throw JSONException when a key is absent, so every field
        // read below must be in the payload.
        val info: JSONObject = paymentMethodData.getJSONObject("info")
        val billingaddress = info.getJSONObject("billingAddress")
        LogDebugUtils.logDebug(TAG_GPAY_UTIL,"Billing Address Name ${billingaddress}")
        // address2 and address3 are joined with no separator into address2; state_code is sent
        // empty.
        val address2and3 = billingaddress.getString("address2") + billingaddress.getString("address3")
        val userName = billingaddress.getString("name")
        val firstName = fetchFirstName(userName)
        val lastName = fetchLastName(billingaddress.getString("name"))

        // title and phone are left empty for the billing address.
        return UpdateBillingAddressRequestModel(title = "",
            first_name = firstName, last_name = lastName,address1 = billingaddress.getString("address1"),address2 = address2and3
            , city = billingaddress.getString("locality"),state_code = "",postal_code = billingaddress.getString("postalCode"),
             country_code = billingaddress.getString("countryCode"), phone = "")
    }

    fun parseShippingAddressDetails(shippingAddressData: JSONObject):UpdateBillingAddressRequestModel {
        LogDebugUtils.logDebug(TAG_GPAY_UTIL,"Shpping Address details $shippingAddressData")
        // Same mapping as the billing address, except the telephone comes from phoneNumber, which
        // needs phoneNumberRequired.
        val address2and3 = shippingAddressData.getString("address2") + shippingAddressData.getString("address3")
        val userName = shippingAddressData.getString("name")
        val firstName = fetchFirstName(userName)
        val lastName = fetchLastName(shippingAddressData.getString("name"))
        return UpdateBillingAddressRequestModel(title = "",
            first_name = firstName, last_name = lastName,address1 = shippingAddressData.getString("address1"),address2 = address2and3
            , city = shippingAddressData.getString("locality"),state_code = "",postal_code = shippingAddressData.getString("postalCode"),
            country_code = shippingAddressData.getString("countryCode"), phone = shippingAddressData.getString("phoneNumber"))
    }

    /**
     * First space-separated word: "First Middle Last" gives "First"; empty input gives empty.
     */
    fun fetchFirstName(userName : String) : String {
        if (userName == "")
            return ""
        val valueSplitArray = userName.split(" ")
        if (valueSplitArray.isNotEmpty()) {
            return valueSplitArray[0]
        }
        return ""
    }

    // Everything after the first word; a single word is returned as is.
    fun fetchLastName(userName : String) : String {
        // Example: "First Middle Last" gives "Middle Last"; "First" gives "First". Empty words
        // from repeated spaces are skipped while lastName is still empty.
        var lastName = ""
        if (userName == "")
            return ""
        val valueSplitArray = userName.split(" ")
        if (valueSplitArray.isNotEmpty()) {
            if (valueSplitArray.size > 1) {
                var startIndex = 0
                for (value in valueSplitArray) {
                    if (startIndex > 0) {
                        if (lastName == "")
                            lastName = value
                        else lastName = "$lastName $value"
                    }
                    startIndex += 1
                }
            } else lastName = valueSplitArray[0]
        }
        return lastName
    }

    fun parseSignatureSignedMessage(paymentMethodData: JSONObject):GpaySingleUseTokenRequest {
        val tokenizationData: JSONObject = paymentMethodData.getJSONObject("tokenizationData")
        // The token is itself a JSON string holding signature, protocolVersion and signedMessage,
        // which are passed into the request model.
        val signedpaymentToken =  tokenizationData.getString("token")
        // Only the fact of receipt is logged, not the token.
        LogDebugUtils.logDebug(TAG_GPAY_UTIL,"Generated Token received")
        val gson = Gson()
        val response = gson.fromJson(signedpaymentToken,GpayTokenResponse::class.java)

        val gpayPaymentToken = GooglePayPaymentToken(signature = response.signature,
        protocolVersion = response.protocolVersion, signedMessage = response.signedMessage)
        return GpaySingleUseTokenRequest(gpayPaymentToken)
    }

}
