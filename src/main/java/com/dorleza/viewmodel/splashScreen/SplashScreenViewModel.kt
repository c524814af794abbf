/*
 * Runs the splash-screen network calls (token refresh, email and social login, home page slot 1,
 * live TV configuration) and broadcasts their parsed results to java.util.Observable observers.
 * Each call method reads its parameters from StoreSharedPrefData, builds a Retrofit call on
 * ApiUtils.TJC_BASE_URL and hands it to RetrofitConnect with this instance as listener and a
 * Request tag. Responses come back through onReceiveResult, which picks the model class by tag,
 * converts with dataConvertor and, in most branches, calls setChanged then notifyObservers. Login
 * stores header values in preferences that the refresh call later reads, and onReceiveError turns
 * any failure into an ErrorHandler for observers.
 */
package com.dorleza.viewmodel.splashScreen

import android.content.Context

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.TokenModel
import com.dorleza.repository.model.responseModel.home.HomePageSlot1Response
import com.dorleza.repository.model.responseModel.home.HomeResponseModel
import com.dorleza.repository.model.responseModel.home.LiveTVConfigurationResponse
import com.dorleza.repository.model.responseModel.orderhistory.OrderHistorycount
import com.dorleza.repository.model.responseModel.version.VersionResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.notification.MultiDexApplication

import java.util.Observable

import retrofit2.Call
import retrofit2.Response

import unnamed.LogoutResponseModel

/**
 * Acts as both the Observable the screen watches and the ApiResponseListener RetrofitConnect calls
 * back.
 */
class SplashScreenViewModel(val context: Context) : Observable(), ApiResponseListener {
    /**
     * Sends the cart id and AMS customer id from preferences, falling back to an empty string when
     * unset; the new auth token is saved in onReceiveResult rather than broadcast.
     */
    fun callRefreshTokenApi(context: Context) {
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        val amsCustomerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        try {
            var refreshTokenCall: Call<TokenModel>? = null
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getRefreshTokenResponse(ApiUtils.REFRESHTOKENURL, cartId, amsCustomerId).also { refreshTokenCall = it }
            // If RetrofitConnect or its service is null, refreshTokenCall stays null and !!
            // throws; the catch below absorbs that with no observer notification.
            RetrofitConnect.getInstance()?.addRetrofitCalls(refreshTokenCall!!, this, Request.REFRESHTOKENREQUEST)
        } catch (exception: Exception) {

        }
    }

    /**
     * Builds the email login request from stored channel, device and credential values; the stored
     * password is passed through CryptLib before it goes into the request.
     */
    fun callLoginApi(appKey: String) {
        try {
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
            // A null deviceName fails this cast. Here the catch reports it to observers as a
            // login error.
            val deviceModelNumber = Constants.getInstance()?.deviceName as String
            val channelId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CHANNELID, "", context) as String
            val userName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
            val password = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PASSWORD, "", context) as String
            // The device type sent is ApiUtils.DEVICETYPE with the fixed suffix appended.
            val loginRequestModel = LoginRequestModel(appKey, channelId, deviceId, ApiUtils.DEVICETYPE + "2.6.44175(44492)", deviceModelNumber, userName, CryptLib.encryptPlainTextWithRandomIV(password))
            var loginCall: Call<LoginModel>? = null
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getLogin(ApiUtils.LOGIN, cartId, loginRequestModel).also { loginCall = it }
            RetrofitConnect.getInstance()?.addRetrofitCalls(loginCall!!, this, Request.LOGIN)
        } catch (exception: Exception) {
            // Any failure while building or queueing the call reaches observers as an ErrorHandler
            // tagged LOGIN, using toString when the exception has no message.
            onReceiveError(Request.LOGIN, exception.message ?: exception.toString())
        }
    }

    /**
     * Fills the device and channel fields into the caller's model in place. With no try block, a
     * cast or !! failure propagates to the caller instead of reaching observers.
     */
    fun callSocialLoginApi(socialLoginRequestModel: SocialLoginRequestModel) {
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        val deviceModelNumber = Constants.getInstance()?.deviceName as String
        val channelId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CHANNELID, "", context) as String
        socialLoginRequestModel.channelId = channelId
        socialLoginRequestModel.deviceId = deviceId
        socialLoginRequestModel.deviceType = ApiUtils.DEVICETYPE + "2.6.44175(44492)"
        socialLoginRequestModel.deviceModelNumber = deviceModelNumber
        LogDebugUtils.logDebug("SocialLogin", socialLoginRequestModel.toString())
        var socialLoginCall: Call<LoginModel>? = null
        RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            ?.getSocialLogin(ApiUtils.SOCIAL_LOGIN, cartId, socialLoginRequestModel).also { socialLoginCall = it }
        // Tagged Request.LOGIN, so the social response takes the same LOGIN branch as email login.
        RetrofitConnect.getInstance()?.addRetrofitCalls(socialLoginCall!!, this, Request.LOGIN)
    }

    /**
     * The parsed response is both stored on the application object and broadcast, in
     * onReceiveResult.
     */
    fun callHomePageSlot1Api() {
        try {
            var homePageSlot1Call: Call<HomePageSlot1Response>? = null
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getHomePageSlot1(ApiUtils.HOME_PAGE_SLOT1).also { homePageSlot1Call = it }
            RetrofitConnect.getInstance()?.addRetrofitCalls(homePageSlot1Call!!, this, Request.HOME_PAGE_SLOT_1)
        } catch (exception: Exception) {

        }
    }

    fun callLiveTVConfigurationApi() {
        try {
            var liveTvConfigurationCall: Call<LiveTVConfigurationResponse>? = null
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getLiveTVConfigurations(ApiUtils.LIVE_TV_CONFIGURATION).also { liveTvConfigurationCall = it }
            // As in the other queued calls, a null service leaves the call null and the empty
            // catch drops the resulting exception.
            RetrofitConnect.getInstance()?.addRetrofitCalls(liveTvConfigurationCall!!, this, Request.LIVE_TV_CONFIGURATIONS)
        } catch (exception: Exception) {

        }
    }

    /**
     * Picks the model class from the request tag; a tag with no branch is ignored and observers
     * are not notified.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        val responseModel: Any?
        when (request) {
            Request.LIVE_TV_CONFIGURATIONS -> {
                responseModel = RetrofitConnect.getInstance()?.dataConvertor(response, LiveTVConfigurationResponse::class.java)
                setChanged()
                notifyObservers(responseModel)
            }
            Request.REFRESHTOKENREQUEST -> {
                val tokenModel = RetrofitConnect.getInstance()?.dataConvertor(response, TokenModel::class.java)
                // Saves only when refresh info exists and status is exactly true; false or null
                // status leaves the stored token as it was.
                if (tokenModel?.refreshTokenInformation != null && tokenModel.refreshTokenInformation.status == true) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, tokenModel.refreshTokenInformation.authtoken, context)
                }
            }
            Request.HOME_PAGE_SLOT_1 -> {
                val homePageSlot1Response = RetrofitConnect.getInstance()?.dataConvertor(response, HomePageSlot1Response::class.java)
                // The response is set on the application before notifyObservers, so observers can
                // already read it from there.
                val multiDexApplication = MultiDexApplication.getAppContext() as MultiDexApplication
                multiDexApplication.setHomeResponseData(homePageSlot1Response)
                setChanged()
                notifyObservers(homePageSlot1Response)
            }
            Request.HOME -> {
                LogDebugUtils.logDebug("HomeScreenData", "onReceiveResult")
                responseModel = RetrofitConnect.getInstance()?.dataConvertor(response, HomeResponseModel::class.java)
                setChanged()
                notifyObservers(responseModel)
            }
            Request.LOGIN -> {
                // !! throws if the converter returns null.
                val loginModel: LoginModel = RetrofitConnect.getInstance()?.dataConvertor(response, LoginModel::class.java)!!
                // Only a null status suppresses notification; a status of false still saves
                // headers and notifies.
                if (loginModel.loginInformation?.status != null) {
                    // A missing header gives null, which is what gets saved.
                    val user = response.headers()["userId"]
                    val amsCustomerId = response.headers()["amsCustomerId"]
                    if (context != null) {
                        // Saving these before notifying lets observers, and a later
                        // callRefreshTokenApi, read the new ids.
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.USERID, user, context)
                    }
                    if (context != null) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AMSCUSTOMERID, amsCustomerId, context)
                    }
                    setChanged()
                    notifyObservers(loginModel)
                }
            }
            Request.LOGOUT -> {
                responseModel = RetrofitConnect.getInstance()?.dataConvertor(response, LogoutResponseModel::class.java)
                setChanged()
                notifyObservers(responseModel)
            }
            // Also handles the HOME, LOGOUT, NOOFRECORDS and VERSION tags, which no method in this
            // class sends.
            Request.NOOFRECORDS -> {
                responseModel = RetrofitConnect.getInstance()?.dataConvertor(response, OrderHistorycount::class.java)
                setChanged()
                notifyObservers(responseModel)
            }
            Request.VERSION -> {
                responseModel = RetrofitConnect.getInstance()?.dataConvertor(response, VersionResponseModel::class.java)
                setChanged()
                notifyObservers(responseModel)
            }
        }
    }

    /**
     * Every failure is sent to observers as an ErrorHandler with code 0, the message and the
     * request tag, so observers tell errors apart by tag.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }

}
