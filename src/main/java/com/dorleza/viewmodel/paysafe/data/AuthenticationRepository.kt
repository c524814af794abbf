package com.dorleza.viewmodel.paysafe.data

import android.content.Context
import android.util.Base64
import com.google.gson.JsonObject
import com.dorleza.repository.data.remote.retrofit.HeaderInterceptor
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.paysafe.data.authentications.AuthenticationIdResponse
import com.dorleza.viewmodel.paysafe.data.authentications.AuthenticationRequest
import com.dorleza.viewmodel.paysafe.data.authentications.AuthenticationResponse
import com.dorleza.viewmodel.paysafe.data.authentications.AuthorizeCard
import com.dorleza.viewmodel.paysafe.data.authentications.AuthorizeRequest
import com.dorleza.viewmodel.paysafe.data.authentications.AuthorizeResponse
import com.dorleza.viewmodel.paysafe.data.authentications.BillingAddress
import com.dorleza.viewmodel.paysafe.data.authentications.BillingCycle
import com.dorleza.viewmodel.paysafe.data.authentications.Card
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentProfile
import com.dorleza.viewmodel.paysafe.data.authentications.Result
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The calls behind PreviewViewModel's card payment: the order id from the shop's backend, then on
 * Paysafe the 3-D Secure authentication, its lookup after a challenge, and the card authorization.
 * Each runs off the main thread and comes back as a Result; amounts go to Paysafe in pence.
 */
class AuthenticationRepository(private val context: Context) {

    private interface AuthenticationApi {
        @GET
        fun getOrderId(@Url url: String, @Header("cartId") cartId: String): Call<JsonObject>

        @POST
        fun authenticate(
            @Url url: String, @Header("Authorization") authorization: String,
            @Body body: AuthenticationRequest
        ): Call<AuthenticationResponse>

        @GET
        fun lookup(
            @Url url: String, @Header("Authorization") authorization: String
        ): Call<AuthenticationIdResponse>

        @POST
        fun authorize(
            @Url url: String, @Header("Authorization") authorization: String,
            @Body body: AuthorizeRequest
        ): Call<AuthorizeResponse>
    }

    private fun api(baseUrl: String): AuthenticationApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(context))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthenticationApi::class.java)
    }

    /** The order id (key "orderID") the backend reserves for the current cart. */
    suspend fun getOrderId(): Result<JsonObject> {
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        return execute(api(ApiUtils.TJC_BASE_URL).getOrderId(GENERATE_ORDER_ID, cartId))
    }

    /**
     * Starts the 3-D Secure authentication of the card's token for the order. A BudgetPay order
     * (siteId "BudgetPay") is authenticated as an instalment payment with the instalments of the
     * checkout. The card number and expiry are not part of Paysafe's request: the token stands for
     * the card.
     */
    suspend fun getChallengePayload(
        totalPrice: Double,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        deviceFingerPrintingId: String,
        paymentHandleToken: String,
        checkoutUuid: CheckoutInfo?,
        siteId: String,
        orderId: String,
        billingFirstName: String,
        email: String
    ): Result<AuthenticationResponse> {
        val isInstalment = siteId == "BudgetPay"
        val request = AuthenticationRequest(
            amount = (totalPrice * 100).roundToInt(),
            merchantRefNum = orderId,
            card = Card(paymentHandleToken, billingFirstName),
            deviceFingerprintingId = deviceFingerPrintingId,
            authenticationPurpose = if (isInstalment) "INSTALMENT_TRANSACTION" else "PAYMENT_TRANSACTION",
            maxAuthorizationsForInstalmentPayment =
                if (isInstalment) checkoutUuid?.orderInstallments?.furtherInstallments?.plus(1) else null,
            billingCycle = if (isInstalment) BillingCycle() else null,
            profile = PaymentProfile(email)
        )
        return execute(api(ApiUtils.PAYSAFE_BASE_URL).authenticate(THREEDS_AUTHENTICATIONS, authorization(), request))
    }

    /** The authentication as it stands after the cardholder's challenge. */
    suspend fun authenticationsLookup(authenticationId: String): Result<AuthenticationIdResponse> =
        execute(api(ApiUtils.PAYSAFE_BASE_URL).lookup("$THREEDS_AUTHENTICATIONS/$authenticationId", authorization()))

    /** Authorizes the total on the card the token stands for. */
    suspend fun authorize(orderToken: String, total: Double): Result<AuthorizeResponse> {
        val request = AuthorizeRequest(
            card = AuthorizeCard(orderToken),
            amount = (total * 100).roundToInt().toDouble(),
            billingDetails = BillingAddress()
        )
        return execute(api(ApiUtils.PAYSAFE_BASE_URL).authorize(CARD_AUTHS, authorization(), request))
    }

    private suspend fun <T> execute(call: Call<T>): Result<T> = withContext(Dispatchers.IO) {
        try {
            val response = call.execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                Result.Error(IOException("HTTP ${response.code()} ${response.errorBody()?.string() ?: ""}"))
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    // HTTP Basic credentials for the Paysafe API, as PaymentAddViewModel sends them
    private fun authorization(): String =
        "Basic " + Base64.encodeToString("YOUR_PAYSAFE_API_USER:YOUR_PAYSAFE_API_KEY".toByteArray(), Base64.NO_WRAP)

    companion object {
        /** On TJC_BASE_URL. */
        const val GENERATE_ORDER_ID = "checkout/orderid"
        /** On PAYSAFE_BASE_URL; a lookup appends "/" and the authentication id. */
        const val THREEDS_AUTHENTICATIONS = "threedsecure/v2/authentications"
        const val CARD_AUTHS = "cardpayments/v1/auths"
    }
}
