/*
 * Issues the app's cart, login, logout, refresh token, bid count and server time calls and passes
 * their replies on to observers. Each call method reads ids and tokens from StoreSharedPrefData,
 * builds a Retrofit call on the shared RetrofitConnect service and queues it with
 * addRetrofitCalls, giving this object as listener and a Request tag. Replies come back through
 * onReceiveResult or onReceiveError, which switch on that tag. Some replies write session headers
 * such as cartId, authToken, userId and amsCustomerId back to preferences. The body is then
 * decoded into a model and observers are notified with it, so login and cart replies update the
 * stored values that later calls read.
 */
package com.dorleza.viewmodel.mainActivity

import android.content.Context

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.logout.LogoutRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.TokenModel
import com.dorleza.repository.model.responseModel.likelist.LikeListResponseModel
import com.dorleza.repository.model.responseModel.plp.ProductListInformationRequest
import com.dorleza.repository.model.responseModel.risingaction.BidCountInformationModel
import com.dorleza.repository.model.responseModel.risingaction.GetServerTimeResponse
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.model.responseModel.version.VersionResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Call
import retrofit2.Response

import unnamed.LogoutResponseModel
import unnamed.ProgramGuideBase

/**
 * context is held for the object's lifetime and used for the preference reads in the call methods
 * and for every preference write in the reply callbacks.
 */
class MainActivityViewModel(val context: Context) : BaseViewModel(), ApiResponseListener {

    /**
     * Fetches the cart for the stored cart id, or the empty default when none is saved; the
     * GETCART branch of onReceiveResult handles the reply.
     */
    fun callGetCartInfo() {
        
        try {
            val cartId: String = StoreSharedPrefData.INSTANCE
                .getPref(ApiUtils.CARTID, "", context) as String
            val response =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.getCartInfo(
                        ApiUtils.CARTINFO, cartId
                    )

            // The !! turns a missing RetrofitConnect or service into an exception, which the empty
            // catch swallows, so no call is queued and observers hear nothing.
            RetrofitConnect.instance?.addRetrofitCalls(
                response!!, this,
                Request.GETCART
            )

        } catch (e: Exception) {
        }
    }

    /**
     * Sends the stored user id and AMS customer id as separate arguments, plus a body of device
     * id, device type string, device name and the customer id again. Preferences are read before
     * the try, so only failures in building or queuing the call are caught.
     */
    fun calllogout() {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val amscustomerId =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val deviceId =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        val model =
            LogoutRequestModel(
                deviceId,
                ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                Constants.instance?.deviceName!!,
                amscustomerId
            )
        try {
            val call: Call<LogoutResponseModel>? = userId?.let {
                amscustomerId?.let { it1 ->
                    RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                        ?.logout(ApiUtils.LOGOUT, it, it1, model)
                }
            }
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!, this,
                Request.LOGOUT
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Logs in with the given app key and the biometric credentials saved in preferences, and sends
     * the stored cart id alongside the request. The password goes through
     * CryptLib.encryptPlainTextWithRandomIV before it enters the body, while the email is sent as
     * stored.
     */
    fun callLoginApi(appKey: String) {
        
        try {
            val cartId: String = StoreSharedPrefData.INSTANCE
                .getPref(ApiUtils.CARTID, "", context) as String
            val deviceId: String = StoreSharedPrefData.INSTANCE
                .getPref(ApiUtils.DEVICEID, "", context) as String
            // deviceName!! throws when Constants.instance is null; inside this try that silently
            // skips the login.
            val deviceName = Constants.instance?.deviceName!!
            val channelId: String = StoreSharedPrefData.INSTANCE
                .getPref(ApiUtils.CHANNELID, "", context) as String
            val biometricEmail: String = StoreSharedPrefData.INSTANCE
                .getPref(ApiUtils.BIOMETRICUSEREMAIL, "", context) as String
            val biometricPassword: String = StoreSharedPrefData.INSTANCE
                .getPref(ApiUtils.BIOMETRICPASSWORD, "", context) as String
            val request = LoginRequestModel(
                appKey,
                channelId,
                deviceId,
                ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                deviceName,
                biometricEmail,
                CryptLib.encryptPlainTextWithRandomIV(biometricPassword)
            )
            val call: Call<LoginModel>? =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.getLogin(ApiUtils.LOGIN, cartId, request)
            RetrofitConnect.instance?.addRetrofitCalls(
                call!!, this,
                Request.LOGIN
            )

        } catch (e: Exception) {
        }
    }

    /**
     * Stays null until the first getBidCountApi call assigns it.
     */
    var postResGetBidCount: Call<BidCountInformationModel>? = null
    /**
     * Requests bid count data from RABIDCOUNT, and the reply arrives in the RABIDCOUNT branch of
     * onReceiveResult.
     */
    fun getBidCountApi() {
        val authToken = StoreSharedPrefData.INSTANCE
            .getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val userId =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        try {
            val retrofit =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            // Only one bid count call is tracked at a time. Replacing this field is what lets the
            // next call cancel it.
            // cancel any bid count request still in flight before issuing a new one
            postResGetBidCount?.cancel()
            // If the service is null, !! throws after the old call was already cancelled, and the
            // field keeps pointing at that cancelled call.
            postResGetBidCount = retrofit?.getRABidCountData(ApiUtils.RABIDCOUNT)!!
            postResGetBidCount?.let {
                RetrofitConnect.instance?.addRetrofitCalls(
                    it, this,
                    Request.RABIDCOUNT
                )
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Server time is the one request here sent to RAOCAPI_BASE_URL instead of TJC_BASE_URL.
     */
    fun getServerTimeApi() {
        try {
            val response =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.RAOCAPI_BASE_URL)
                    ?.getServerTime(
                        ApiUtils.RASERVERTIME
                    )

            RetrofitConnect.instance?.addRetrofitCalls(
                response!!, this,
                Request.RASERVERTIME
            )

        } catch (e: Exception) {
        }
    }
    /**
     * This context parameter shadows the class field, so preferences are read through it, while
     * onReceiveResult still writes through the field.
     */
    fun callRefreshTokenApi(context: Context){
        val cartId: String = StoreSharedPrefData.INSTANCE
            .getPref(ApiUtils.CARTID, "", context) as String
        val amscustomerId =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        try {
            val response =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.getRefreshTokenResponse(
                        ApiUtils.REFRESHTOKENURL, cartId, amscustomerId
                    )

            RetrofitConnect.instance?.addRetrofitCalls(
                response!!, this,
                Request.REFRESHTOKENREQUEST
            )

        } catch (e: Exception) {
        }
    }

    /**
     * onReceiveSuccessResult from BaseViewModel gets the first look; when it returns true, the
     * reply counts as handled and nothing below runs.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (onReceiveSuccessResult(request = request, response = response))
            return
        // Tags are compared with ==, which in Kotlin is equals, so any string equal to a Request
        // constant matches. A tag with no branch is dropped without notifying observers.
        if (request == Request.GETCART) {
            // Whatever this header holds, null included, is passed to savePrefValue below. The
            // cart id, by contrast, keeps its stored value unless a non-empty cartId header
            // arrives.
            val authToken = response.headers().get("authToken")
            if (response.headers().get("cartId") != null && response.headers()
                    .get("cartId")!!
                    .isNotEmpty()
            ) {
                val cartId = response.headers().get("cartId")
                StoreSharedPrefData.INSTANCE.savePrefValue(
                    ApiUtils.CARTID, cartId,
                    context
                )
            }
            StoreSharedPrefData.INSTANCE
                .savePrefValue(ApiUtils.AUTHTOKEN, authToken, context)
            // dataConvertor decodes the body into the given model class; the result, null if
            // RetrofitConnect.instance is null, is what observers receive.
            val data = RetrofitConnect.instance?.dataConvertor(
                response,
                CartInformationResponse::class.java
            )
            setChanged()
            notifyObservers(data)
        }else if (request == Request.LIKELIST) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response, LikeListResponseModel::class.java
            )
            setChanged()
            notifyObservers(data)
        }
        else if (request == Request.PROGRAMGUIDE) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response, ProgramGuideBase::class.java
            )
            setChanged()
            notifyObservers(data)
        }
        else if (request == Request.MISSEDACTION) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response, ProductListInformationRequest::class.java
            )
            setChanged()
            notifyObservers(data)
        }
        else if (request == Request.VERSION) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response, VersionResponseModel::class.java
            )
            setChanged()
            notifyObservers(data)

        }
        else if (request == Request.LOGIN) {
            // userId and amsCustomerId are saved as received, null included, and become the ids
            // that calllogout and callRefreshTokenApi read.
            val userId = response.headers().get("userId")
            val amscustomerId = response.headers().get("amsCustomerId")
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.USERID, userId, context)
            StoreSharedPrefData.INSTANCE.savePrefValue(
                ApiUtils.AMSCUSTOMERID, amscustomerId,
                context
            )
            // Example: a login reply with cartId "" and authToken "abc" leaves the stored cart id
            // as it was and replaces the stored token with abc.
            if (response.headers().get("cartId") != null && response.headers()
                    .get("cartId")!!
                    .isNotEmpty()
            ) {
                val cartId = response.headers().get("cartId")
                StoreSharedPrefData.INSTANCE
                    .savePrefValue(ApiUtils.CARTID, cartId, context)
            }
            if (response.headers().get("authToken") != null && response.headers()
                    .get("authToken")!!
                    .isNotEmpty()
            ) {
                val authToken = response.headers().get("authToken")
                if(context!=null)
                    StoreSharedPrefData.INSTANCE
                    .savePrefValue(ApiUtils.AUTHTOKEN, authToken, context)
            }
            val data = RetrofitConnect.instance?.dataConvertor(
                response, LoginModel::class.java
            )
            setChanged()
            notifyObservers(data)
        }
        else if (request == Request.LOGOUT) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response, LogoutResponseModel::class.java
            )
            setChanged()
            notifyObservers(data)
        }

        else if (request == Request.RASERVERTIME) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response,
                GetServerTimeResponse::class.java
            )
            setChanged()
            notifyObservers(data)
        }
        else if (request == Request.RABIDCOUNT) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response,
                BidCountInformationModel::class.java
            )
            setChanged()
            notifyObservers(data)
        }
        else if (request == Request.REFRESHTOKENREQUEST) {
            val data = RetrofitConnect.instance?.dataConvertor(
                response,
                TokenModel::class.java
            )
            setChanged()
            notifyObservers(data)
        }

    }


    /**
     * Every failure, whatever its tag, reaches observers as an ErrorHandler holding code 0, the
     * error text and the request tag, so they can tell which call failed.
     */
    override fun onReceiveError(request: String, error: String) {

        setChanged()
        notifyObservers(
            ErrorHandler(
                0,
                error,
                request
            )
        )
    }

}
