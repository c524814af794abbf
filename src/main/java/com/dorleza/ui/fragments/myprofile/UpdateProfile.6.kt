package com.dorleza.ui.fragments.myprofile

import androidx.appcompat.widget.ListPopupWindow
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.UpdateProfileLayoutBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateEmailRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateProfileRequestModel
import com.dorleza.ui.customview.BottomSheetVerifyOtp
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UpdateProfile : BaseFragment(), Observer, BottomSheetVerifyOtp.BottomSheetVerifyOtpClickListener {

    private lateinit var updateProfileBinding: UpdateProfileLayoutBinding
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var updateProfileRequestModel: UpdateProfileRequestModel
    private var updateEmailRequestModel: UpdateEmailRequestModel? = null
    private var mSendOtpRequestModel: SendOtpRequestModel? = null
    val job: CompletableJob = Job()
    /**
     * Cancelling job cancels every coroutine started in this main-thread scope.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)


    private fun sendResendOtpCode() {
        if (Constants.getInstance()
                ?.isNetworkAvailable(context)!!
        ) {
            // With no OTP request stored, nothing is sent and no progress dialog is shown.
            mSendOtpRequestModel?.let {
                Constants.getInstance()?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                updateProfileViewModel.callSendOtpApi(it)
            }
        } else {
            Constants.getInstance()?.showToastMessage(resources.getString(R.string.network_msg), context)
        }
    }

    override fun onResume() {
        super.onResume()
        // The header is set on every resume, so it is restored when the user returns to this
        // screen.
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("EDIT PROFILE")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
    }

    override fun onVerifyOtpClick(otp: String) {
        if (Constants.getInstance()
                ?.isNetworkAvailable(context)!!
        ) {
            // The OTP goes to the email or the mobile flow depending on the verification type of
            // the last OTP request. A null or unmatched type sends nothing.
            if (mSendOtpRequestModel?.verificationType.equals("email")) {
                updateEmailRequestModel?.let {
                    updateEmailRequestModel?.otp = otp
                    Constants.getInstance()?.showProgressDialog(
                        requireActivity(),
                        resources.getString(R.string.progressmsg)
                    )
                    updateProfileViewModel.callUpdateEmailAddressApi(it)
                }
            } else if (mSendOtpRequestModel?.verificationType.equals("mobile")) {
                // This must be initialised before a mobile OTP is verified, or reading it throws.
                updateProfileRequestModel.otp = otp
                Constants.getInstance()?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
                // The email is taken from the field as it reads now, not from the request model.
                updateProfileViewModel.callUpdateEditProfileApi(
                    updateProfileBinding.email.text.toString(),
                    updateProfileRequestModel
                )
            }

        }
    }

    override fun onResendOtpClick(resendOtpRequestModel: SendOtpRequestModel) {
        // Stored so that the next onVerifyOtpClick follows the flow of this resent OTP.
        mSendOtpRequestModel = resendOtpRequestModel
        sendResendOtpCode()
    }


    var iscallUpdatePasswrod = false
    var titleListPopupWindow: ListPopupWindow? = null
}
