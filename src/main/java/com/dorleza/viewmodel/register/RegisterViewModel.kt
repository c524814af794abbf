/*
 * Drives registration, email validation, email login and social login, and handles their
 * responses. Each call* method gathers values from StoreSharedPrefData and Constants, builds a
 * request body and hands the Retrofit call to RetrofitConnect with this object as listener. Each
 * call carries a Request tag. onReceiveResult branches on that tag, converts the response and
 * notifies observers. On a successful register or login it first stores ids from the response
 * headers into preferences. The social login is sent under the LOGIN tag, so its response takes
 * the same storage path as an email login. Observers must tell results apart by the type of the
 * notified object.
 */
package com.dorleza.viewmodel.register

import android.content.Context
import android.view.View

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.auth.SocialLoginRequestModel
import com.dorleza.repository.model.requestModel.auth.ValidateEmailRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.RegisterInformationRequest
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData

import java.util.Observable

import org.json.JSONObject

import retrofit2.Response

/**
 * Observers are only notified when setChanged runs before notifyObservers, because
 * java.util.Observable skips notification while its changed flag is clear; every notifying path
 * here keeps that order.
 */
class RegisterViewModel(val context: Context) : Observable(), ApiResponseListener {


    fun click(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * All arguments go into one JSON object that is sent as a string. The fields are written in a
     * fixed order, and oid defaults to an empty string when the caller omits it.
     */
    fun callRegisterApi(
        appKey: String,
        channelId: String,
        country: String,
        day: String,
        deviceId: String,
        deviceType: String,
        deviceModelNumber: String,
        email: String,
        firstname: String,
        gender: String,
        heardfrom: String,
        heardfromcustom: String,
        lastname: String,
        mobile: String,
        month: String,
        password: String,
        phone: String,
        readtac: Boolean,
        removefromemaillist: Boolean,
        title: String,
        tvchannel: String,
        year: String,
        oid: String = ""
    ) {

        // Both preference reads and their casts sit before the try, so a failure there reaches the
        // caller instead of the catch below.
        val authToken: String =
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.AUTHTOKEN,
                "",
                context
            ) as String
        val cartId: String =
            StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.CARTID,
                "",
                context
            ) as String

        try {
            /*Build the register request body*/
            val jsonObject = JSONObject()
            jsonObject.put("appKey", appKey)
            jsonObject.put("channelId", channelId)
            jsonObject.put("country", country)
            jsonObject.put("day", day)
            jsonObject.put("deviceId", deviceId)
            jsonObject.put("deviceType", deviceType)
            jsonObject.put("deviceModelNumber", deviceModelNumber)
            jsonObject.put("email", email)
            jsonObject.put("firstname", firstname)
            jsonObject.put("gender", gender)
            jsonObject.put("heardfrom", heardfrom)
            jsonObject.put("heardfromcustom", heardfromcustom)
            jsonObject.put("lastname", lastname)
            jsonObject.put("mobile", mobile)
            jsonObject.put("month", month)
            // The password goes into the body only as the result of
            // CryptLib.encryptPlainTextWithRandomIV, never as the raw argument.
            jsonObject.put(
                "password",
                CryptLib.encryptPlainTextWithRandomIV(password)
            )
            jsonObject.put("phone", phone)
            // The two flags are typed differently in the JSON: readtac=true is written as true,
            // but removefromemaillist=true becomes the string "true".
            jsonObject.put("readtac", readtac)
            jsonObject.put(
                "removefromemaillist",
                removefromemaillist.toString()
            )
            jsonObject.put("title", title)
            jsonObject.put("tvchannel", tvchannel)
            jsonObject.put("year", year)
            jsonObject.put("oid", oid)

            // The body travels as jsonObject.toString() together with the stored auth token and
            // cart id, and both of those are an empty string when nothing is stored.
            val call =
                RetrofitConnect.getInstance()?.getRetrofitApiService(
                    ApiUtils.TJC_BASE_URL
                )
                    ?.getRegister(
                        ApiUtils.REGISTER,
                        authToken,
                        cartId,
                        jsonObject.toString()
                    )
            // If RetrofitConnect.getInstance() or the service is null, call!! throws, the catch
            // below absorbs it, no request is queued and observers hear nothing.
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.REGISTER
            )
        } catch (throwable: Exception) {
        }
    }

    /**
     * Unlike callRegisterApi, all preference reads happen inside the try, so a non-String value or
     * a null deviceName ends the attempt without a request.
     */
    fun callLoginApi(
        email: String,
        password: String,
        appKey: String,
    ) {
        try {
            val cartId: String = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.CARTID,
                "",
                context
            ) as String
            val deviceId = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.DEVICEID,
                "",
                context
            ) as String
            var deviceName = Constants.instance?.deviceName
            val channelId = StoreSharedPrefData.INSTANCE.getPref(
                ApiUtils.CHANNELID,
                "",
                context
            ) as String
            // The constructor arguments are positional: appKey, channelId, deviceId, the device
            // type built from ApiUtils.DEVICETYPE plus a fixed suffix, deviceName, email, then the
            // encrypted password.
            val loginRequestModel = LoginRequestModel(
                appKey,
                channelId,
                deviceId, ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                deviceName!!,
                email,
                CryptLib.encryptPlainTextWithRandomIV(
                    password
                )
            )
            val call =
                RetrofitConnect.getInstance()
                    ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                    ?.getLogin(
                        ApiUtils.LOGIN,
                        cartId,
                        loginRequestModel
                    )
            RetrofitConnect.getInstance()
                ?.addRetrofitCalls(call!!, this, Request.LOGIN)

        } catch (e: Exception) {
        }
    }

    fun callValidateEmail(
        email: String,
        page: String
    ) {
        try {
            // The page is passed before the email, matching the constructor's parameter order.
            val validateEmailRequestModel = ValidateEmailRequestModel(
                page,
                email
            )
            val call = RetrofitConnect.getInstance()?.getRetrofitApiService(
                ApiUtils.TJC_BASE_URL
            )
                ?.validateEmail(
                    ApiUtils.VALIDATE_EMAIL,
                    validateEmailRequestModel
                )
            RetrofitConnect.getInstance()?.addRetrofitCalls(
                call!!,
                this,
                Request.VALIDATE_EMAIL
            )
        } catch (throwable: Exception) {
        }
    }
    /**
     * This method has no try, so a null deviceId, deviceName or call makes !! throw to the caller.
     * It also fills channelId, deviceId, deviceType and deviceModelNumber into the caller's own
     * model object.
     */
    fun callSocialLoginApi(socialLoginRequestModel: SocialLoginRequestModel) {
        val cartId: String = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CARTID,
            "",
            context
        ) as String
        val deviceId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.DEVICEID,
            "",
            context
        ) as String?
        val deviceName = Constants.instance?.deviceName
        val channelId = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.CHANNELID,
            "",
            context
        ) as String
        socialLoginRequestModel.channelId = channelId
        socialLoginRequestModel.deviceId = deviceId!!
        socialLoginRequestModel.deviceType = ApiUtils.DEVICETYPE + "2.6.44175(44492)"
        socialLoginRequestModel.deviceModelNumber = deviceName!!
        LogDebugUtils.logDebug("SocialLogin",socialLoginRequestModel.toString())
        val call = RetrofitConnect.getInstance()
            ?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
            ?.getSocialLogin(
                ApiUtils.SOCIAL_LOGIN,
                cartId,
                socialLoginRequestModel
            )
        // The call is tagged Request.LOGIN rather than a separate tag, so its response is parsed
        // as a LoginModel and stores the same ids as an email login.
        RetrofitConnect.getInstance()
            ?.addRetrofitCalls(call!!, this, Request.LOGIN)
    }

    /**
     * A request tag matching none of the three branches produces no notification. The finally
     * block is empty, so exceptions from conversion or !! are not caught here and reach whoever
     * invoked this method.
     */
    override fun onReceiveResult(request: String, response: Response<*>) {
        try {
            if (request == Request.VALIDATE_EMAIL) {
                val validateEmailModel =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        ValidateEmailResponseModel::class.java
                    )
                setChanged()
                notifyObservers(validateEmailModel)
            } else if (request == Request.REGISTER) {
                val registerInformationRequest =
                    RetrofitConnect.getInstance()?.dataConvertor(
                        response,
                        RegisterInformationRequest::class.java
                    )
                // Ids are stored only when conversion succeeded and status is true. Observers are
                // still notified afterwards in every case, with a null argument when conversion
                // failed.
                if (registerInformationRequest != null) {
                    if (registerInformationRequest.registerInformation?.status == true) {
                        /*reading headers values*/
                        val userId = response.headers()["userId"]
                        val amsCustomerId = response.headers()["amsCustomerId"]
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERID,
                            userId,
                            context
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.AMSCUSTOMERID,
                            amsCustomerId,
                            context
                        )
                    }
                }
                setChanged()
                notifyObservers(registerInformationRequest)
            } else if (request == Request.LOGIN) {
                val loginModel =
                    RetrofitConnect.getInstance()?.dataConvertor(response, LoginModel::class.java)
                // Only a true status takes this branch and overwrites the stored
                // ids. loginModel!! throws when conversion yields null.
                if (loginModel!!.loginInformation?.status == true) {
                    /*reading headers values*/
                    val userId = response.headers()["userId"]
                    val amsCustomerId = response.headers()["amsCustomerId"]
                    var cartId: String? = ""
                    // If the cartId header is missing or empty, cartId becomes "", and that value
                    // overwrites the stored cart id further down.
                    cartId = if (response.headers()["cartId"].isNullOrEmpty()) {
                        ""
                    } else {
                        response.headers()["cartId"]
                    }
                    // The auth token is replaced only when the header is present and non-empty;
                    // otherwise the previously stored token stays.
                    if (!response.headers()["authToken"]
                            .isNullOrEmpty()
                    ) {
                        val authToken = response.headers()["authToken"]
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.AUTHTOKEN,
                            authToken,
                            context
                        )
                    }

                    // Kotlin's toString on a null String? gives the text "null", so a missing
                    // userId header sets USERID_PINGCUSTOMER to "null".
                    Constants.USERID_PINGCUSTOMER = userId.toString()
                    Constants.AMSID_PINGCUSTOMER = amsCustomerId.toString()

                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.USERID,
                        userId,
                        context
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.AMSCUSTOMERID,
                        amsCustomerId,
                        context
                    )
                    StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTID, cartId, context)
                    // loginInformation is non-null at this point because status == true was just
                    // read from it, so these !! do not throw.
                    StoreSharedPrefData.INSTANCE.savePrefValue(
                        ApiUtils.CUSTOMERCODE,
                        loginModel.loginInformation!!.customerCode,
                        context
                    )
                    // hashed_login and visit_id are written only when present, so values stored by
                    // an earlier login survive a response that lacks them.
                    if (loginModel.loginInformation!!
                            .hashed_login != null
                    ) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.HASHED_LOGIN,
                            loginModel.loginInformation!!.hashed_login,
                            context
                        )
                    }
                    if (loginModel.loginInformation!!
                            .visit_id != null
                    ) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.VISIT_ID,
                            loginModel.loginInformation!!.visit_id,
                            context
                        )
                    }

                    setChanged()
                    notifyObservers(loginModel)

                } else if (loginModel.error != null || loginModel.loginInformation?.status == false) {
                    setChanged()
                    notifyObservers(loginModel)
                }
            }
        } finally {
        }
    }

    /**
     * As for the other requests, errors are wrapped in an ErrorHandler with code 0 and the request
     * tag before being sent to observers.
     */
    override fun onReceiveError(request: String, error: String) {
        setChanged()
        notifyObservers(ErrorHandler(0, error, request))
    }
}
