/*
 * Runs the sign-in flows: email validation, password login, social login, forgotten password and
 * password reset. Each call method builds a request, gets a Retrofit call from RetrofitConnect and
 * registers it with this object as listener and a Request tag. Replies come back through
 * onReceiveResult, which picks the response type by that tag, and failures come back through
 * onReceiveError. Results reach the UI through java.util.Observable. Observers receive either a
 * parsed response model, possibly null, or an ErrorHandler, so they must check the type of the
 * argument. A successful login also saves header values and login fields to shared preferences and
 * to Constants.
 */
package com.dorleza.viewmodel.login

import android.content.Context

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.ForgetRequestModel
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.requestModel.auth.ValidateEmailRequestModel
import com.dorleza.repository.model.requestModel.passwordSet.SetPasswordRequestModel
import com.dorleza.repository.model.responseModel.auth.ForgotPasswordResponseModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.passwordSet.SetPasswordResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import retrofit2.Call
import retrofit2.Response

class LoginViewModel(val context: Context) : Observable(), ApiResponseListener {
    lateinit var loginModel: LoginModel

    fun callValidateEmail(email: String, page: String) {
        try {
            val request = ValidateEmailRequestModel(page, email)
            // The !! throws if RetrofitConnect.instance or its API service is null. The catch
            // turns that failure into an onReceiveError with the VALIDATE_EMAIL tag, so observers
            // still hear about it.
            val call: Call<ValidateEmailResponseModel> =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.validateEmail(ApiUtils.VALIDATE_EMAIL, request)!!
            RetrofitConnect.instance?.addRetrofitCalls(call, this, Request.VALIDATE_EMAIL)
        } catch (ex: Exception) {
            onReceiveError(Request.VALIDATE_EMAIL, ex.message ?: ex.toString())
        }

    }

    /**
     * Dispatches on the tag given to addRetrofitCalls. Social login is also tagged LOGIN, so its
     * reply takes the login branch. A tag that matches no branch is ignored.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        if (request == Request.VALIDATE_EMAIL) {
            val validateEmailModel: ValidateEmailResponseModel? = RetrofitConnect.instance?.dataConvertor(response, ValidateEmailResponseModel::class.java)
            // Observable only delivers to observers after setChanged, so every notifyObservers
            // here is preceded by it.
            setChanged()
            notifyObservers(validateEmailModel)
        } else if (request == Request.LOGIN) {
            // If conversion gives null, the HTTP status message is reported as an error and the
            // method returns before any preference is written.
            val loginModel = RetrofitConnect.instance?.dataConvertor(response, LoginModel::class.java)
                    ?: run { onReceiveError(request, response.message()); return }
            // A true status marks a successful login. If neither status nor error is set,
            // observers are not notified at all.
            if (loginModel.loginInformation?.status == true) {
                val userId = response.headers()?.get("userId")
                val amsCustomerId = response.headers()?.get("amsCustomerId")
                // A missing or empty cartId header is stored as an empty string, so the next login
                // request sends an empty cart id.
                val cartId = if (response.headers()?.get("cartId") != null && !response.headers()?.get("cartId")!!.isEmpty()) response.headers()?.get("cartId") else ""
                // The auth token is saved only when the header is present and non-empty. Otherwise
                // the previously stored token is left in place.
                if (response.headers()?.get("authToken") != null && !response.headers()?.get("authToken")!!.isEmpty()) {
                    val authToken = response.headers()?.get("authToken")
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, authToken, context)
                }
                Constants.USERID_PINGCUSTOMER = userId.toString()
                Constants.AMSID_PINGCUSTOMER = amsCustomerId.toString()
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.USERID, userId, context)
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AMSCUSTOMERID, amsCustomerId, context)
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, cartId, context)
                // The !! cannot fail here, because a true status means loginInformation is
                // non-null.
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CUSTOMERCODE, loginModel.loginInformation!!.customerCode, context)
                val hashedLogin = loginModel.loginInformation!!.hashed_login
                // The hashed_login and visit_id values are written only when the server sent them,
                // so older stored values survive a login that omits them.
                if (hashedLogin != null) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.HASHED_LOGIN, hashedLogin, context)
                }
                val visit_id = loginModel.loginInformation!!.visit_id
                if (visit_id != null) {
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.VISIT_ID, visit_id, context)
                }
                setChanged()
                notifyObservers(loginModel)
            } else if (loginModel.error != null || loginModel.loginInformation?.status == false) {
                setChanged()
                notifyObservers(loginModel)
            }

        } else if (request == Request.FORGOTPASSWORD) {
            val forgotPasswordModel: ForgotPasswordResponseModel? = RetrofitConnect.instance?.dataConvertor(response, ForgotPasswordResponseModel::class.java)
                    ?: run { onReceiveError(request, response.message()); return }
            // Observers are notified when either a status or an error is present. A body with
            // neither produces no notification at all.
            if (forgotPasswordModel!!.forgotPasswordInformation?.status != null) {
                setChanged()
                notifyObservers(forgotPasswordModel)
            } else if (forgotPasswordModel.error != null) {
                setChanged()
                notifyObservers(forgotPasswordModel)
            }
        } else if (request == Request.SETPASSWORD) {
            // Unlike the login branch, a null conversion result is passed straight to observers as
            // the payload.
            val setPasswordModel: SetPasswordResponseModel? = RetrofitConnect.instance?.dataConvertor(response, SetPasswordResponseModel::class.java)
            setChanged()
            notifyObservers(setPasswordModel)
        }
    }

    /**
     * Wraps the message together with the request tag, so observers can tell which call failed.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))


    }

    fun callLoginApi(email: String, password: String, appKey: String) {
        try {

            // The as String cast throws if the stored value is null or of another type. The catch
            // below reports any such failure under the LOGIN tag.
            val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
            val deviceModel = Constants.getInstance()?.deviceName as String
            val deviceChannelId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CHANNELID, "", context) as String

            // The password is encrypted with a random IV before it is sent, while the email is
            // sent as plain text. The device type is ApiUtils.DEVICETYPE with a fixed build label
            // appended.
            val loginRequestModel = LoginRequestModel(appKey, deviceChannelId, deviceId,
                    ApiUtils.DEVICETYPE + "2.6.44175(44492)", deviceModel, email, CryptLib.encryptPlainTextWithRandomIV(password))
            // The stored cartId goes as its own argument, beside the request body.
            val call: Call<LoginModel> = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getLogin(ApiUtils.LOGIN, cartId.toString(), loginRequestModel)!!
            RetrofitConnect.instance?.addRetrofitCalls(call, this, Request.LOGIN)
        } catch (ex: Exception) {
            onReceiveError(Request.LOGIN, ex.message ?: ex.toString())
        }
    }

    /**
     * This method has no try/catch, unlike the other call methods, so a failed cast or a null
     * service throws to the caller instead of reaching onReceiveError.
     */
    fun callSocialLoginApi(socialLoginRequestModel: SocialLoginRequestModel) {
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        val deviceModel = Constants.getInstance()?.deviceName as String

        // Writes the device fields into the caller's model object, overwriting any values it
        // already held.
        socialLoginRequestModel.channelId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CHANNELID, "", context) as String
        socialLoginRequestModel.deviceId = deviceId.toString()
        socialLoginRequestModel.deviceType = ApiUtils.DEVICETYPE + "2.6.44175(44492)"
        socialLoginRequestModel.deviceModelNumber = deviceModel.toString()
        LogDebugUtils.logDebug("SocialLogin", socialLoginRequestModel.toString())

        val call: Call<LoginModel> = RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.getSocialLogin(ApiUtils.SOCIAL_LOGIN, cartId.toString(), socialLoginRequestModel)!!
        // Registered under the LOGIN tag, so a successful social login saves the same preferences
        // as a password login.
        RetrofitConnect.instance?.addRetrofitCalls(call, this, Request.LOGIN)
    }

    fun callForgotPassword(email: String) {
        try {
            val request = ForgetRequestModel(email)
            val call: Call<ForgotPasswordResponseModel> =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.forgotPassword(ApiUtils.FORGOTPASSWORD, request)!!
            RetrofitConnect.instance?.addRetrofitCalls(call, this, Request.FORGOTPASSWORD)
        } catch (ex: Exception) {
            onReceiveError(Request.FORGOTPASSWORD, ex.message ?: ex.toString())
        }
    }

    /**
     * The request model takes the token first and the password second, the reverse of this
     * method's parameter order.
     */
    fun callPasswordChange(password: String, token: String) {
        try {
            val request = SetPasswordRequestModel(token, password)
            val call: Call<SetPasswordResponseModel> =
                RetrofitConnect.instance?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)?.setPassword(ApiUtils.SETPASSWORD, request)!!
            RetrofitConnect.instance?.addRetrofitCalls(call, this, Request.SETPASSWORD)
        } catch (ex: Exception) {
            onReceiveError(Request.SETPASSWORD, ex.message ?: ex.toString())
        }
    }
}
