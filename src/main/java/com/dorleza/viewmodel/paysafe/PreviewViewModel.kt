package com.dorleza.viewmodel.paysafe

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.paysafe.threedsecure.ThreeDSecureService
import com.paysafe.threedsecure.data.ChallengeResolution
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.viewmodel.paysafe.data.AuthenticationRepository
import com.dorleza.viewmodel.paysafe.data.authentications.AuthenticationData
import com.dorleza.viewmodel.paysafe.data.authentications.cards.PaymentCard
import com.dorleza.viewmodel.paysafe.store.PaymentOption
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The checkout's Paysafe card payment. The screen sets the card and gets an order id
 * (getOrderId → orderId), sets the order's total, checkout, payment option and method, then
 * calls pay: with PaymentOption.S3D the card goes through 3-D Secure (a challenge is handed out
 * through challengeResolution and its result comes back to lookup), otherwise its token is
 * authorized straight away. The outcome arrives on transactionStatus, with authData for a passed
 * authentication and logData for what went wrong.
 */
class PreviewViewModel(application: Application) : AndroidViewModel(application) {

    internal val authenticationRepository = AuthenticationRepository(application)
    private val threeDSecureService = ThreeDSecureService(application)

    private val _card = MutableLiveData<PaymentCard>()
    val card: LiveData<PaymentCard> get() = _card

    internal val _totalPrice = MutableLiveData<Double>()
    val totalPrice: LiveData<Double> get() = _totalPrice

    private val _checkoutInfo = MutableLiveData<CheckoutInfo?>()
    val checkoutInfo: LiveData<CheckoutInfo?> get() = _checkoutInfo

    private val _paymentRadio = MutableLiveData<String>()
    val paymentRadio: LiveData<String> get() = _paymentRadio

    private val _genOrderId = MutableLiveData<String>()
    val genOrderId: LiveData<String> get() = _genOrderId

    private val _paysafeU = MutableLiveData<Boolean>()
    val paysafeU: LiveData<Boolean> get() = _paysafeU

    private val _paymentMethod = MutableLiveData<String>()
    val paymentMethod: LiveData<String> get() = _paymentMethod

    internal val _orderId = MutableLiveData<Event<String>>()
    val orderId: LiveData<Event<String>> get() = _orderId

    internal val _transactionStatus = MutableLiveData<Event<String?>>()
    val transactionStatus: LiveData<Event<String?>> get() = _transactionStatus

    internal val _authData = MutableLiveData<AuthenticationData?>()
    val authData: LiveData<AuthenticationData?> get() = _authData

    internal val _logData = MutableLiveData<JsonObject>()
    val logData: LiveData<JsonObject> get() = _logData

    private val _challengeResolution = MutableLiveData<Event<ChallengeResolution>>()
    val challengeResolution: LiveData<Event<ChallengeResolution>> get() = _challengeResolution

    fun setCard(card: PaymentCard) {
        _card.value = card
    }

    fun setTotalPrice(totalPrice: Double) {
        _totalPrice.value = totalPrice
    }

    fun setCheckoutInfo(checkoutInfo: CheckoutInfo?) {
        _checkoutInfo.value = checkoutInfo
    }

    fun setPaymentRadio(paymentRadio: String) {
        _paymentRadio.value = paymentRadio
    }

    fun setGenOrderId(genOrderId: String) {
        _genOrderId.value = genOrderId
    }

    /** Whether a "U" (unavailable) 3-D Secure result may still pass on its ECI. */
    fun setPaysafeU(paysafeU: Boolean) {
        _paysafeU.value = paysafeU
    }

    fun setPaymentMethod(paymentMethod: String) {
        _paymentMethod.value = paymentMethod
    }

    /** Asks the backend for the order id; it arrives on orderId ("FAILED" if it couldn't be had). */
    fun getOrderId() {
        viewModelScope.launch { fetchOrderIdAndPost() }
    }

    fun pay(userName: String, email: String) {
        viewModelScope.launch {
            if (paymentMethod.value == PaymentOption.S3D.name) {
                process3DSPayment(userName, email)
            } else {
                runCustomerVaultPayment()
            }
        }
    }

    /** Reads the outcome of a finished challenge. */
    fun lookup(authenticationId: String) {
        viewModelScope.launch { lookupAuthentication(authenticationId) }
    }

    /**
     * Device fingerprinting for the card. On an error the callback posts status "R" and the
     * payment goes no further.
     */
    internal suspend fun start3ds(cardNumber: String): String =
        suspendCancellableCoroutine { continuation ->
            threeDSecureService.start(cardNumber, PreviewViewModelStart3dsCallback(continuation, this))
        }

    /** Hands the challenge for the payload to the screen, which starts it for a result. */
    internal fun challenge3ds(sdkChallengePayload: String?) {
        _challengeResolution.postValue(Event(threeDSecureService.challenge(sdkChallengePayload)))
    }

    /** The card's expiry month, two digits ("7/2026" gives "07"); empty when unknown. */
    internal fun formatExpMonth(): String =
        card.value?.expiry?.split("/")?.takeIf { it.size == 2 }?.get(0)?.trim()?.padStart(2, '0') ?: ""

    /** The card's expiry year, four digits ("7/2026" or "7/26" give "2026"); empty when unknown. */
    internal fun formatExpYear(): String {
        val year = card.value?.expiry?.split("/")?.takeIf { it.size == 2 }?.get(1)?.trim() ?: return ""
        return if (year.length == 2) "20$year" else year
    }

    /** The token the vault payment authorizes: the one Paysafe issued for the card. */
    internal fun createToken(): String = card.value?.paymentToken ?: ""

    internal suspend fun authorize(token: String) {
        authorizeAndPostStatus(token)
    }
}
