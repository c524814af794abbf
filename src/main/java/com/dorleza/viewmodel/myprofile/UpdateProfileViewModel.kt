/*
 * Issues the account-profile network calls and passes each answer to observers: OTP before an
 * email change, email validation, profile fetch and update, password, PIN and email changes, login
 * and logout. Each call method reads any customer identifiers it needs from shared preferences,
 * builds a Retrofit call against the TJC base URL, and hands it to RetrofitConnect with this
 * object and a Request tag. RetrofitConnect reports back through onReceiveResult or
 * onReceiveError. Those pick the response model by that tag, convert the body, and push it to
 * observers with setChanged followed by notifyObservers. Login is the one path that also writes
 * state, storing the userId response header in preferences.
 */
package com.dorleza.viewmodel.myprofile

import android.content.Context

import com.dorleza.criptoLib.CryptLib
import com.dorleza.repository.data.remote.ApiResponseListener
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.data.remote.retrofit.Request
import com.dorleza.repository.data.remote.retrofit.RetrofitConnect
import com.dorleza.repository.model.requestModel.auth.LoginRequestModel
import com.dorleza.repository.model.requestModel.auth.ValidateEmailRequestModel
import com.dorleza.repository.model.requestModel.logout.LogoutRequestModel
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateContactRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateEmailRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePasswordRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePinRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePasswordResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePinResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateProfileResponseModel
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.BaseViewModel

import retrofit2.Response

import unnamed.LogoutResponseModel

/**
 * The Context is used only to read and write shared preferences, and the class has no other
 * fields. Each call method therefore works from preferences and its own arguments, and results
 * arrive later through the ApiResponseListener methods below rather than as return values.
 */
class UpdateProfileViewModel(val context: Context) : BaseViewModel(), ApiResponseListener {

    /*Send Otp API before the Email is Updated*/
    fun callSendOtpApi(mSendOtpRequestModel: SendOtpRequestModel) {
        try {
            // Because of the ?. chain, a missing RetrofitConnect instance or API service skips the
            // call silently, and observers get no callback. The Request.SEND_OTP tag passed to
            // addRetrofitCalls is what routes the reply to the matching branch of onReceiveResult.
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.sendOTPBeforeUpdate(ApiUtils.SEND_OTP, mSendOtpRequestModel)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.SEND_OTP
                    )
                }
        } catch (e: Exception) {
        }
    }


    /*Validate E-Mail Api*/
    fun callValidateEmail(email: String,page:String) {
        try {
            // The request model takes page before email, the reverse of this method's parameter
            // order.
            val model = ValidateEmailRequestModel(page,email)
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.validateEmail(ApiUtils.VALIDATE_EMAIL, model)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.VALIDATE_EMAIL
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*EDIT PROFILE API*/
    fun callgetEditProfileApi() {
        // These preference reads sit outside the try block, so a stored value that is not a String
        // makes the as String cast throw to the caller instead of being caught below.
        val customerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val customerCode =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        try {
            // The reply is tagged EDITPROFILE and reaches observers as an
            // AccountProfileResponseModel.
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getAccountProfile(customerId, customerCode, email, ApiUtils.EDITPROFILE)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.EDITPROFILE
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*UPDATE EDIT PROFILE API*/
    fun callUpdateEditProfileApi(email: String, updateProfileRequestModel: UpdateProfileRequestModel) {
        val customerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val customerCode =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        // Profile updates also send the cart id, and they take the email from the caller rather
        // than from preferences as the profile fetch does.
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        try {
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.updateProfile(customerId, customerCode, cartId, email, updateProfileRequestModel)
                ?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.UPDATEEDITPROFILE
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*UPDATE CONTACT DETAILS API*/
    fun callUpdateContactDetailsApi(email: String, updateProfileRequestModel: UpdateContactRequestModel) {
        val customerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val customerCode = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        try {
            // This uses the same updateProfile service method and the same UPDATEEDITPROFILE tag
            // as callUpdateEditProfileApi. Its reply is therefore also converted to
            // UpdateProfileResponseModel, and observers cannot tell from the object which of the
            // two updates it answers.
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.updateProfile(customerId, customerCode, cartId, email, updateProfileRequestModel)
                ?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.UPDATEEDITPROFILE
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*UPDATE PASSWORD API*/
    fun callUpdatePasswordApi(updatePasswordRequestModel: UpdatePasswordRequestModel) {
        try {
            // Password and email updates send only an endpoint constant and the caller's model,
            // with no identifiers from preferences.
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.updatePassword(ApiUtils.UPDATEPASSWORD, updatePasswordRequestModel)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.UPDATEPASSWORD
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*UPDATE PIN API*/
    fun callUpdatePinApi(updatePinRequestModel: UpdatePinRequestModel) {
        val customerId =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val customerCode =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CUSTOMERCODE, "", context) as String
        try {
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.changePin(
                    customerId,
                    customerCode,
                    ApiUtils.UPDATEPIN,
                    updatePinRequestModel
                )?.let {
                    // This passes this rather than this@UpdateProfileViewModel. Inside let the
                    // lambda has no receiver of its own, so both name the same listener.
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this, Request.UPDATEPIN
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*UPDATE EMAIL API*/
    fun callUpdateEmailAddressApi(updateEmailRequestModel: UpdateEmailRequestModel) {
        try {
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.updateEmail(ApiUtils.UPDATEEMAIL, updateEmailRequestModel)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.UPDATEEMAIL
                    )
                }
        } catch (e: Exception) {
        }
    }

    /*LOGIN API*/
    fun callLoginApi(email: String, password: String, apiKey: String) {
        try {
            // Here the preference reads are inside the try, so a failed read or cast is caught and
            // the login request is simply not sent.
            var cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
            // If Constants.getInstance() returns null, the safe call yields null and the as String
            // cast throws, which the catch below absorbs.
            val deviceName = Constants.getInstance()?.deviceName as String
            val channelId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CHANNELID, "", context) as String
            // The arguments are positional, so their order must match LoginRequestModel's
            // constructor. The password is encrypted by CryptLib with a random IV, so the same
            // password gives a different ciphertext on each call. The device type is the
            // ApiUtils.DEVICETYPE prefix with a fixed suffix appended, the same string calllogout
            // builds.
            val loginModel = LoginRequestModel(
                apiKey, channelId, deviceId, ApiUtils.DEVICETYPE + "2.6.44175(44492)", deviceName, email,
                CryptLib.encryptPlainTextWithRandomIV(password)
            )

            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.getLogin(ApiUtils.LOGIN, cartId, loginModel)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.LOGIN
                    )
                }

        } catch (e: Exception) {
        }

    }

    /*LOGOUT API*/
    fun calllogout() {
        val userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val customerId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AMSCUSTOMERID, "", context) as String
        val device_id = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
        // Unlike in callLoginApi, the device name and preference reads here are outside the try,
        // so a null Constants instance throws out of calllogout itself.
        val device_name = Constants.getInstance()?.deviceName as String
        try {
            val logoutRequestModel = LogoutRequestModel(
                device_id,
                ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                device_name,
                customerId
            )
            // The userId sent here is the value the LOGIN branch of onReceiveResult stored from
            // the login response header.
            RetrofitConnect.getInstance()?.getRetrofitApiService(ApiUtils.TJC_BASE_URL)
                ?.logout(ApiUtils.LOGOUT, userId, customerId, logoutRequestModel)?.let {
                    RetrofitConnect.getInstance()?.addRetrofitCalls(
                        it, this@UpdateProfileViewModel, Request.LOGOUT
                    )
                }
        } catch (e: Exception) {
        }
    }

    override fun onReceiveResult(request: String, response: Response<*>) {
        // onReceiveSuccessResult is inherited from BaseViewModel. When it returns true, the
        // response counts as handled and none of the tag branches below run.
        if (onReceiveSuccessResult(request, response)) {
            return
        }
        // Tags are compared with ==, which is value equality for Kotlin Strings. A tag that
        // matches no branch notifies nobody.
        if (request == Request.SEND_OTP) {
            val mSendOtpResponseModel = RetrofitConnect.getInstance()?.dataConvertor(response, SendOtpResponseModel::class.java)
            // setChanged must come before notifyObservers, since Observable-style notification
            // only reaches observers while the changed flag is set.
            setChanged()
            notifyObservers(mSendOtpResponseModel)
        } else if (request == Request.VALIDATE_EMAIL) {
            val mValidateResponseModel = RetrofitConnect.getInstance()
                ?.dataConvertor(response, ValidateEmailResponseModel::class.java)
            setChanged()
            notifyObservers(mValidateResponseModel)
        } else if (request == Request.EDITPROFILE) {
            val mAccountProfileResponseModel =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, AccountProfileResponseModel::class.java)
            setChanged()
            notifyObservers(mAccountProfileResponseModel)
        } else if (request == Request.UPDATEEDITPROFILE) {
            val mUpdateProfileResponseModel = RetrofitConnect.getInstance()
                ?.dataConvertor(response, UpdateProfileResponseModel::class.java)
            setChanged()
            notifyObservers(mUpdateProfileResponseModel)
        } else if (request == Request.UPDATEPASSWORD) {
            val mUpdatePasswordResponseModel =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, UpdatePasswordResponseModel::class.java)
            setChanged()
            notifyObservers(mUpdatePasswordResponseModel)
        } else if (request == Request.UPDATEPIN) {
            val mUpdatePinResponseModel =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, UpdatePinResponseModel::class.java)
            setChanged()
            notifyObservers(mUpdatePinResponseModel)
        } else if (request == Request.UPDATEEMAIL) {
            val mUpdateEmailResponseModel =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, UpdateEmailResponseModel::class.java)
            setChanged()
            notifyObservers(mUpdateEmailResponseModel)
        } else if (request == Request.LOGIN) {
            // As in the other branches, a null conversion notifies observers with null.
            val mLoginModel = RetrofitConnect.getInstance()?.dataConvertor(response, LoginModel::class.java)
            if (mLoginModel == null) {
                setChanged()
                notifyObservers(mLoginModel)
                return
            }
            // A non-null status marks success. An error with no status is still passed on, but if
            // both status and error are null, observers receive nothing for this login.
            val loginInfo = mLoginModel.loginInformation
            if (loginInfo?.status != null) {
                // OkHttp header lookup ignores case and yields null when the header is absent. The
                // value is saved before observers are notified, so an observer reacting to the
                // login already finds USERID in preferences.
                val userId = response.headers()["userId"]
                StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.USERID, userId, context)
                setChanged()
                notifyObservers(mLoginModel)
            } else if (mLoginModel.error != null) {
                setChanged()
                notifyObservers(mLoginModel)
            }

        } else if (request == Request.LOGOUT) {
            // LogoutResponseModel is imported from the unnamed package, unlike the other response
            // models, but it is converted and delivered the same way.
            val mLogoutResponseModel =
                RetrofitConnect.getInstance()
                    ?.dataConvertor(response, LogoutResponseModel::class.java)
            setChanged()
            notifyObservers(mLogoutResponseModel)
        }

    }

    override fun onReceiveError(request: String, error: String) {
        setChanged()
        // Failures for every tag arrive here as an ErrorHandler carrying the request tag, so
        // observers can tell which call failed. On this path the first argument is always 0.
        notifyObservers(ErrorHandler(0, error, request))
    }
}
