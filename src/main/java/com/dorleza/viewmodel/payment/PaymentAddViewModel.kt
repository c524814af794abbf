/*
 * Sends requests to the Paysafe REST API through RetrofitConnect and passes their outcomes on to
 * java.util.Observable observers. Each call method builds a Basic authorization header, gets an
 * ApiServices for PAYSAFE_BASE_URL, creates a Retrofit Call and queues it with addRetrofitCalls.
 * It passes this class as the listener along with a Request tag. RetrofitConnect then calls
 * onReceiveResult or onReceiveError with that tag, which picks a response model, parses the reply
 * and pushes it to observers. View clicks go out through the same channel, so observers tell
 * events apart by the type of object they receive.
 */
package com.dorleza.viewmodel.payment

import android.util.Base64
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.google.gson.Gson
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.ApiServices
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.repository.model.requestModel.checkout.PaySafeAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardVerificationRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardsRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeProfileRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeSingleUseTokenRequestModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardVerificationResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeGPaySingleUseTokenResponse
import com.dorleza.repository.model.responseModel.checkout.PaySafeProfileResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeSingleUseTokenResponseModel
import com.dorleza.utils.ApiUtils

import java.util.Observable

import retrofit2.Call
import retrofit2.Response

/**
 * One instance is both the Observable that screens subscribe to and the ApiResponseListener handed
 * to every queued call. All results of all calls therefore reach the same observers, whichever
 * method started them.
 */
class PaymentAddViewModel : Observable(), LifecycleObserver, ApiResponseListener {

    /**
     * Forwards a click to observers with the View itself as the argument. setChanged must come
     * first, because Observable.notifyObservers does nothing unless the changed flag is set, and
     * it clears the flag after notifying.
     */
    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    fun callCheckPaySafeApi() {
        // The header is "Basic " followed by the Base64 of the user:key pair. It is built before
        // the try, so it is computed even when the service lookup later fails.
        val authorization = "Basic ${getEncodedCredentials3DS()}"

        try {
            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            var callObj: Call<PaySafeResponseModel>? =
                apiServices?.getCheckPaySafe(ApiUtils.PAYSAFE, authorization)!!
            // The Request tag passed here is the only link between this call and the branch of
            // onReceiveResult or onReceiveError that handles its reply.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFE)

        } catch (e: Exception) {
        }
    }

    /**
     * Creates a profile from the given model. The reply reaches observers as a
     * PaySafeProfileResponseModel on success, and also on an error whose text parses into that
     * model.
     */
    fun callPaySafeProfileApi(paySafeProfileRequestModel: PaySafeProfileRequestModel) {

        val authorization = "Basic ${getEncodedCredentials3DS()}"
        try {

            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            var callObj: Call<PaySafeProfileResponseModel>? =
                apiServices?.paysafeprofile(
                    ApiUtils.PAYSAFEPROFILES,
                    authorization,
                    paySafeProfileRequestModel
                )!!
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFEPROFILES)

        } catch (e: Exception) {
        }
    }

    fun callPaySafeAddressApi(
        profileId: String,
        paySafeAddressRequestModel: PaySafeAddressRequestModel
    ) {
        val authorization = "Basic ${getEncodedCredentials3DS()}"
        try {
            // The path is plain concatenation. For profileId "p1" it is PAYSAFEPROFILES, then
            // "/p1", then PAYSAFEADDRESS with no separator added, so any slash before the suffix
            // must come from PAYSAFEADDRESS itself. An empty profileId leaves PAYSAFEPROFILES +
            // "/" followed directly by the suffix.
            val userProfile = ApiUtils.PAYSAFEPROFILES + "/" + profileId + ApiUtils.PAYSAFEADDRESS

            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()
                    ?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            var callObj: Call<*>? =
                apiServices?.paysafeaddress(
                    userProfile,
                    authorization,
                    paySafeAddressRequestModel
                )!!
            // On failure, onReceiveError has no branch for PAYSAFEADDRESS, so observers get an
            // ErrorHandler rather than a PaySafeAddressResponseModel.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFEADDRESS)


        } catch (e: Exception) {
        }
    }

    fun callPaySafeAddCardsApi(
        profileId: String,
        paySafeCardRequestModel: PaySafeCardsRequestModel
    ) {
        val authorization = "Basic ${getEncodedCredentials3DS()}"
        try {
            // Same concatenation as the address path, with PAYSAFECARD as the suffix instead of
            // PAYSAFEADDRESS.
            val userprofile = ApiUtils.PAYSAFEPROFILES + "/" + profileId + ApiUtils.PAYSAFECARD

            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            var callObj: Call<*>? =
                apiServices?.paysafeaddcards(
                    userprofile,
                    authorization,
                    paySafeCardRequestModel
                )!!
            // Tagged PAYSAFECARDS, the same tag callPaySafeGetCardsApi uses. Replies from both
            // calls arrive as PaySafeCardResponseModel, so observers cannot tell from the type
            // which call produced one.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFECARDS)

        } catch (e: Exception) {
        }
    }

    fun callPaySafeSingleUseTokenApi(paySafeSingleUseTokenRequestModel: PaySafeSingleUseTokenRequestModel) {

        // Uses the second credential pair from getEncodedCredentials3DSForSingleUseToken, as does
        // the Google Pay token call. Every other call here uses getEncodedCredentials3DS.
        val authorization = "Basic ${getEncodedCredentials3DSForSingleUseToken()}"
        try {

            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            val callObj: Call<PaySafeSingleUseTokenResponseModel>? =
                apiServices?.paysafeSingleUseToken(
                    ApiUtils.PAYSAFE_SINGLEUSE_TOKEN,
                    authorization,
                    paySafeSingleUseTokenRequestModel
                )!!
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFESINGLEUSE_TOKEN)

        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as callPaySafeSingleUseTokenApi, but it posts a GpaySingleUseTokenRequest to
     * PAYSAFE_GPAY_SINGLEUSE_TOKEN. Replies and parseable error text both reach observers as
     * PaySafeGPaySingleUseTokenResponse.
     */
    fun callPaySafeGooglePaySingleUseTokenApi(gpaySingleUseTokenRequest: GpaySingleUseTokenRequest) {

        val authorization = "Basic ${getEncodedCredentials3DSForSingleUseToken()}"

        try {

            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            val callObj: Call<PaySafeGPaySingleUseTokenResponse>? =
                apiServices?.paysafeGooglePaySingleUseToken(
                    ApiUtils.PAYSAFE_GPAY_SINGLEUSE_TOKEN,
                    authorization,
                    gpaySingleUseTokenRequest
                )!!
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFE_GPAY_SINGLEUSE_TOKEN)

        } catch (e: Exception) {
        }
    }

    /**
     * Success replies and parseable error text are both delivered as
     * PaySafeCardVerificationResponseModel, so observers must inspect the model's contents to tell
     * the two apart.
     */
    fun callPaySafeCardVerification(cardVerificationVerification: PaySafeCardVerificationRequestModel) {
        val authorization = "Basic ${getEncodedCredentials3DS()}"
        try {
            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)
            var callObj: Call<PaySafeCardVerificationResponseModel>? =
                apiServices?.paysafecardsverifications(
                    ApiUtils.PAYSAFE_CARD_VERICATION,
                    authorization,
                    cardVerificationVerification
                )!!
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFECARDVERICATION)

        } catch (e: Exception) {
        }
    }

    fun callPaySafeGetCardsApi(profileId: String, cardid: String) {
        val authorization = "Basic ${getEncodedCredentials3DS()}"
        try {
            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)

            // Builds PAYSAFEPROFILES + "/" + profileId + PAYSAFECARD + "/" + cardid. For ids "p1"
            // and "c9" the tail is "/p1", then the PAYSAFECARD suffix, then "/c9".
            val getCards = ApiUtils.PAYSAFEPROFILES + "/" + profileId + ApiUtils.PAYSAFECARD + "/" + cardid
            var callObj: Call<*>? = apiServices?.paysafegetcards(getCards, authorization)!!
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFECARDS)

        } catch (e: Exception) {
        }
    }

    fun callDeleteCardsFromPaysafeApi(profileId: String, cardid: String) {
        val authorization = "Basic ${getEncodedCredentials3DS()}"
        try {
            val deleteCards = ApiUtils.PAYSAFEPROFILES + "/" + profileId + ApiUtils.PAYSAFECARD + "/" + cardid

            val apiServices: ApiServices? =
                RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.PAYSAFE_BASE_URL)

            // The path is identical to the one callPaySafeGetCardsApi builds; only the service
            // method differs, and the reply is tagged PAYSAFEDELETE.
            var callObj: Call<*>? = apiServices?.paysafecarddelete(deleteCards, authorization)!!
            // onReceiveResult has no branch for PAYSAFEDELETE, so a successful reply notifies no
            // observer. An error falls to the else branch of onReceiveError and arrives as an
            // ErrorHandler.
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(callObj!!, this, Request.PAYSAFEDELETE)
        } catch (e: Exception) {
        }
    }

    /**
     * Chooses the model class by comparing the tag with ==, which for Strings in Kotlin compares
     * content. Each branch converts the response through dataConvertor and notifies observers. A
     * tag with no branch returns without notifying anyone.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {

        if (request == Request.PAYSAFE) {
            // responseModel is null when getInstance() returns null, and observers still receive
            // that null, so they must handle a null argument.
            val responseModel: PaySafeResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeResponseModel::class.java)
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.PAYSAFEPROFILES) {
            val responseModel: PaySafeProfileResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeProfileResponseModel::class.java)
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.PAYSAFEADDRESS) {
            val responseModel: PaySafeAddressResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeAddressResponseModel::class.java)
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.PAYSAFECARDS) {
            val responseModel: PaySafeCardResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeCardResponseModel::class.java)
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.PAYSAFESINGLEUSE_TOKEN) {
            val responseModel: PaySafeSingleUseTokenResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeSingleUseTokenResponseModel::class.java)
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.PAYSAFE_GPAY_SINGLEUSE_TOKEN) {
            val responseModel: PaySafeGPaySingleUseTokenResponse? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeGPaySingleUseTokenResponse::class.java)
            setChanged()
            notifyObservers(responseModel)
        } else if (request == Request.PAYSAFECARDVERICATION) {
            val responseModel: PaySafeCardVerificationResponseModel? =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, PaySafeCardVerificationResponseModel::class.java)
            setChanged()
            notifyObservers(responseModel)
        }
    }

    /**
     * Maps a failure back to observers. For the five tags below, the error text becomes the same
     * model as a success. Any other tag produces an ErrorHandler with code 0, the raw error text
     * and the tag.
     */
    override fun onReceiveError(request: String, error: String) {
        try {

            // For these tags the error text is parsed into the same model as a success, so
            // observers get one type for both outcomes. Gson yields null for an empty string.
            // Malformed JSON throws, and the catch below reports it to observers as an ErrorHandler.
            if (request == Request.PAYSAFEPROFILES) {
                val responseModel: PaySafeProfileResponseModel? = Gson().fromJson(
                    error,
                    PaySafeProfileResponseModel::class.java
                )
                setChanged()
                notifyObservers(responseModel)
            } else if (request == Request.PAYSAFECARDVERICATION) {
                val responseModel: PaySafeCardVerificationResponseModel? = Gson().fromJson(
                    error,
                    PaySafeCardVerificationResponseModel::class.java
                )
                setChanged()
                notifyObservers(responseModel)
            } else if (request == Request.PAYSAFESINGLEUSE_TOKEN) {
                val responseModel: PaySafeSingleUseTokenResponseModel? = Gson().fromJson(
                    error,
                    PaySafeSingleUseTokenResponseModel::class.java
                )
                setChanged()
                notifyObservers(responseModel)
            } else if (request == Request.PAYSAFE_GPAY_SINGLEUSE_TOKEN) {
                val responseModel: PaySafeGPaySingleUseTokenResponse? = Gson().fromJson(
                    error,
                    PaySafeGPaySingleUseTokenResponse::class.java
                )
                setChanged()
                notifyObservers(responseModel)
            } else if (request == Request.PAYSAFECARDS) {
                val responseModel: PaySafeCardResponseModel? =
                    Gson().fromJson(
                        error,
                        PaySafeCardResponseModel::class.java
                    )
                setChanged()
                notifyObservers(responseModel)
            } else {
                // Reached for PAYSAFE, PAYSAFEADDRESS, PAYSAFEDELETE and any other unlisted tag.
                // Observers recognise this outcome by the ErrorHandler type.
                setChanged()
                notifyObservers(ErrorHandler(0, error, request))
            }
        } catch (e: Exception) {
            // setChanged is needed here as well, because an exception from fromJson is thrown
            // before the branch's own setChanged runs.
            setChanged()
            notifyObservers(ErrorHandler(0, error, request))
        }
    }

    // Basic auth credentials for the Paysafe API
    private fun getEncodedCredentials3DS(): String {
        val string = "YOUR_PAYSAFE_API_USER:YOUR_PAYSAFE_API_KEY"
        // NO_WRAP keeps the encoded text on one line with no trailing newline. The default flags
        // of android.util.Base64 add line breaks, which would end up inside the Authorization
        // header.
        return Base64.encodeToString(string.toByteArray(), Base64.NO_WRAP)
    }

    // Basic auth credentials for the Paysafe single-use token endpoints
    private fun getEncodedCredentials3DSForSingleUseToken(): String {
        val string = "YOUR_PAYSAFE_SUT_USER:YOUR_PAYSAFE_SUT_KEY"
        // Encoded the same way as getEncodedCredentials3DS; only the user:key pair differs. The
        // value is re-encoded on every request, since nothing caches it.
        return Base64.encodeToString(string.toByteArray(), Base64.NO_WRAP)
    }
}
