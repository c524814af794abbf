package com.dorleza.ui.fragments.myprofile

import android.text.format.DateFormat
import android.view.View
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetUpdateprofileBinding
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdatePasswordRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.repository.model.responseModel.myprofile.SendOtpResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateEmailResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePasswordResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdatePinResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateProfileResponseModel
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.Preferences
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogoutResponseModel

class UpdateProfile : BaseFragment(),Observer,
    BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {
    lateinit var navController: NavController
    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding
    private lateinit var bottomsheetUpdateprofile: BottomSheetUpdateprofileBinding
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var updateProfileRequestModel: UpdateProfileRequestModel
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var accountProfileResponseModel: AccountProfileResponseModel? = null
    private var iscallUpdatePasswrod: Boolean= false
    private var mBottomSheetVerifyOtp: BottomSheetVerifyOtp? = null
    private var mSendOtpRequestModel: SendOtpRequestModel? = null

    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private val uiScope = CoroutineScope(Dispatchers.Main + job)


    override fun update(observable: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            try {
                if (checkInvalidPasswordAndRedirectToLogin(response)) return
                if (response is View) {
                }
                else if(response is SendOtpResponseModel) {
                    Constants.instance?.cancelProgressDialog()
                    if (response.error!=null){
                        showCustomToastMessage(response.error?.message ?: resources.getString(
                            R.string.msg_technical_problem),
                            resources.getColor(R.color.red_color) ,
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,context)
                    }else {
                        if (response.sendOtp?.status == true) {
                            if(mSendOtpRequestModel?.isResendingCode != true) {
                                val email = StoreSharedPrefData.INSTANCE.getPref(
                                    ApiUtils.USEREMAIL, "",
                                    context
                                ) as String
                                val bottomSheetVerifyOtpData = BottomSheetVerifyOtp.BottomSheetVerifyOtpData(
                                    emailOrMobileDisplay = email,
                                    bottomSheetVerifyOtpClickListener = this,
                                    sendOtpRequestModel = mSendOtpRequestModel
                                )
                                mBottomSheetVerifyOtp = BottomSheetVerifyOtp(this.requireContext())
                                mBottomSheetVerifyOtp?.show(bottomSheetVerifyOtpData)
                            }
                        }
                    }
                }
                else if (response is AccountProfileResponseModel) {
                    if (response.getProfileInformation != null) {
                        accountProfileResponseModel = response

                        Constants.instance?.cancelProgressDialog()
                        val userDOB =
                            response.getProfileInformation.birthDate + "/" + response.getProfileInformation.birthMonth + "/" + response.getProfileInformation.birthYear

                        updateProfileBinding.apply {
                            upTitle.setText(response.getProfileInformation.title)
                            upFname.setText(response.getProfileInformation.firstName)
                            upLastName.setText(response.getProfileInformation.lastName)

                            val mobileNumber = response.getProfileInformation.phoneNumber
                            if (!mobileNumber.isNullOrEmpty()) {
                                upMobilenumber.setText(mobileNumber)
                            }
                            upDob.setText(if (userDOB.isNullOrEmpty() || userDOB.equals("//", true)) "" else dateBirthFormat(userDOB))
                            val gender = response.getProfileInformation.gender
                            if (!gender.isNullOrEmpty()) {
                                if(gender.equals("male",true)||gender.equals("2",true)) {
                                    radioMale.isChecked =true
                                }
                                else if(gender.equals("female",true)||gender.equals("1",true)) {
                                    radioFemale.isChecked =true
                                }
                            }
                            email.setText(response.getProfileInformation.email)
                        }
                    }else if(response.error != null) {
                        Constants.instance?.cancelProgressDialog()
                        if(response.error.code == "M1005"){
                            showCustomToastMessage( resources.getString(R.string.msg_technical_problem),
                                resources.getColor(R.color.red_color) ,
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,context)
                        }else {
                            navController.navigate(R.id.loginFragment)
                        }
                    }
                }
                else if (response is ValidateEmailResponseModel) {
                    if (response.status == false) {
                        Constants.instance?.cancelProgressDialog()
                        if (response.error != null) {
                            response.error.message?.let {
                                bottomsheetUpdateprofile.upEmailTextInputLayer.error = it
                                bottomsheetUpdateprofile.upEmailTextInputLayer.errorIconDrawable = null
                            }
                        }
                    } else if (response.status == true) {
                        sendResendOtpCode()
                    }
                } else if (response is UpdateProfileResponseModel) {
                    Constants.instance?.cancelProgressDialog()
                    if (response.editProfileInformation != null) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USERNAME,
                            response.editProfileInformation!!.name + " " + updateProfileBinding.upLastName.text,
                            requireContext()
                        )
                        val phoneNo = updateProfileBinding.upMobilenumber.text.toString()
                        if (phoneNo != "") {
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.USERMOBILENUMBER, phoneNo, requireContext()
                            )
                        }

                        if(mSendOtpRequestModel != null){
                            mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(getString(R.string.your_mobile_updated))
                            mSendOtpRequestModel = null
                        }else {
                            showCustomToastMessage("Profile updated successfully",
                                resources.getColor(R.color.black) ,
                                resources.getColor(R.color.all_toast_bg),
                                R.drawable.ic_succes_toast,context)
                        }
                        navController.popBackStack()
                    } else if (response.error != null) {
                        if(mSendOtpRequestModel != null){
                            mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(response.error.message)
                        }else {
                            if(response.error.message?.contains("Phone") == true) {
                                showInvalidPhoneNumberMsg()
                            }
                        }
                    }
                } else if (response is LoginModel) {
                    if (response.loginInformation?.status != null) {
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USEREMAIL,
                            response.loginInformation?.email,
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, response.loginInformation?.authToken, requireContext())
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TOKEN, response.token, requireContext())
                        if (iscallUpdatePasswrod) {
                            val email: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TOKEN, "", context) as String
                            val passWord: String = CryptLib.encryptPlainTextWithRandomIV(
                                bottomsheetUpdateprofile.etNewpwd.text.toString()
                            )
                            val updatePasswrodUserData =
                                UpdatePasswordRequestModel(email, passWord)
                             updateProfileViewModel.callUpdatePasswordApi(updatePasswrodUserData)
                        } else {
                            val authToken: String =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                            updateProfileViewModel.callUpdateEditProfileApi(
                                authToken,
                                updateProfileRequestModel
                            )
                        }
                    } else {
                        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                        if (response.error != null) {
                            Constants.instance?.cancelProgressDialog()
                            showToastMessage(response.error.message, context)
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error.message!!,
                                "" + response.error.code!!,
                                "",
                                "login_error"
                            )
                        } else {
                            showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic, "" + getString(R.string.somethingwentwrong),
                                "", "", "login_error"
                            )
                        }
                    }
                } else if (response is UpdatePasswordResponseModel) {
                    if (response.error == null) {
                        Constants.instance?.cancelProgressDialog()
                        bottomSheetDialog?.dismiss()
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.PASSWORD,
                            bottomsheetUpdateprofile.etNewpwd.text.toString(),
                            requireContext()
                        )
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.BIOMETRICPASSWORD,
                            bottomsheetUpdateprofile.etNewpwd.text.toString(),
                            requireContext()
                        )
                        showCustomToastMessage(
                            "Your new password updated",
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_succes_toast, context
                        )
                    } else {
                        if (response.error != null) {
                            Constants.instance?.cancelProgressDialog()
                            bottomsheetUpdateprofile.errorMsgUpdatePassword.visibility = View.VISIBLE
                            bottomsheetUpdateprofile.errorMsgUpdatePassword.text = response.error.message
                        }
                        if (response.error != null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" + response.error.message!!,
                                "" + response.error.code!!,
                                "Password Set",
                                "set_password"
                            )
                        }
                    }
                } else if (response is UpdatePinResponseModel) {
                    if (response.changePinInformation.status) {
                        bottomsheetUpdateprofile.errorMsgUpdatePin.visibility = View.GONE
                        Constants.instance?.cancelProgressDialog()
                        bottomSheetDialog?.dismiss()
                        showCustomToastMessage(
                            "Your new pin updated",
                            resources.getColor(R.color.black),
                            resources.getColor(R.color.all_toast_bg),
                            R.drawable.ic_succes_toast, context
                        )
                    } else if (response.error != null) {
                        Constants.instance?.cancelProgressDialog()
                        bottomsheetUpdateprofile.errorMsgUpdatePin.visibility = View.VISIBLE
                        bottomsheetUpdateprofile.errorMsgUpdatePin.text = response.error.message
                    }
                }
                else if (response is LogoutResponseModel) {
                    if (response.logoutInformation.status) {
                        if(iscallUpdatePasswrod) {

                            uiScope.launch(Dispatchers.IO) {
                                StoreSharedPrefData.INSTANCE.clearPref()
                                Preferences.clearPreferences(requireActivity())
                                context?.cacheDir?.deleteRecursively()
                                withContext(Dispatchers.Main) {
                                    showLogoutScreen(this@UpdateProfile)
                                }
                            }
                        }else {
                            iscallUpdatePasswrod = false
                            val email =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                            val passWord =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PASSWORD, "", context) as String

                            updateProfileViewModel.callLoginApi(email, passWord, "")

                            // Upload a log entry for the re-login step
                            val authToken =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
                            val deviceId =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                            val cartId =
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                            val calendar = Calendar.getInstance(Locale.ENGLISH)
                            calendar.timeInMillis = System.currentTimeMillis()
                            val timeStamp = DateFormat.format("dd-MM-yyyy hh:mm:ss", calendar).toString()
                            val logObject = JsonObject()
                            logObject.addProperty("mobileAppType", "APP=TJC_ANDROID_APP")
                            logObject.addProperty("deviceId", deviceId)
                            logObject.addProperty("deviceType", ApiUtils.DEVICETYPE + "2.6.44175(44492)")
                            logObject.addProperty("mobile_App", ApiUtils.MOBILE_APP)
                            logObject.addProperty("timeStemp", timeStamp)
                            logObject.addProperty("authToken", authToken)
                            logObject.addProperty("cartId", cartId)
                            logObject.addProperty(
                                "email",
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                            )
                            logObject.addProperty("step", "Login")
                            apiLogViewModel.uploadLogsData(logObject.toString(), requireActivity())
                        }
                    } else if (response.error != null) {
                        Constants.instance?.cancelProgressDialog()
                        Constants.instance?.showToastMessage(response.error.message,context)
                    }
                } else if (response is UpdateEmailResponseModel) {
                    Constants.instance?.cancelProgressDialog()

                    if (response.changeEmailInformation?.status == true) {
                        bottomSheetDialog?.dismiss()
                        updateProfileBinding.apply {
                            email.setText(bottomsheetUpdateprofile.upEmail.text.toString())
                        }
                        StoreSharedPrefData.INSTANCE.savePrefValue(
                            ApiUtils.USEREMAIL,
                            bottomsheetUpdateprofile.upEmail.text.toString(),
                            requireContext()
                        )

                        mSendOtpRequestModel = null
                        mBottomSheetVerifyOtp?.setVerificationSuccessfullyMessage(getString(R.string.your_email_updated))

                    } else if (response.error != null) {
                        mBottomSheetVerifyOtp?.showErrorMessageOnOTPView(response.error.message)
                    }
                }
            } catch (e : Exception){
            }
        }
    }
}
