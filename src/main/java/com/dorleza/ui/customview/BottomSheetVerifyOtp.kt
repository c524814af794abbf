/*
 * Runs a four-digit OTP entry flow inside a non-hideable bottom-sheet dialog, with a two-minute
 * countdown that swaps to a resend option when it ends. The dialog and its layout are created and
 * wired once at construction; each call to show() supplies the email, listener and resend request
 * for that session. Showing the dialog starts the countdown, and every way of closing it cancels
 * the countdown. Callers report results back through showErrorMessageOnOTPView or
 * setVerificationSuccessfullyMessage, and stopToCancelOnTouchAndCrossClick disables the close
 * icon.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.otpview.OTPListener
import com.dorleza.R
import com.dorleza.databinding.BottomSheetVerifyOtpBinding
import com.dorleza.repository.model.requestModel.myprofile.SendOtpRequestModel
import java.util.concurrent.TimeUnit

/**
 * Although this extends FrameLayout, the inflated layout is set as the dialog's content rather
 * than added as a child, so this view holds no children of its own.
 */
class BottomSheetVerifyOtp constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding: BottomSheetVerifyOtpBinding
    private val bottomSheetDialog: BottomSheetDialog
    private var countDownTimer: CountDownTimer? = null
    /**
     * 2 × 60 × 1000 = 120,000 ms, so every start of the countdown runs the full two minutes.
     */
    private val totalTimeMillis: Long = 2 * 60 * 1000
    /**
     * Both of these stay null until show() runs; before that, the verify and resend clicks send
     * nothing.
     */
    private var mBottomSheetVerifyOtpClickListener: BottomSheetVerifyOtpClickListener? = null
    private var mBottomSheetVerifyOtpData: BottomSheetVerifyOtpData? = null

    /**
     * Holds one session's values: the email shown as the recipient, the listener that receives
     * clicks, and the request model handed back when resending.
     */
    data class BottomSheetVerifyOtpData(
        val email: String?,
        val mBottomSheetVerifyOtpClickListener: BottomSheetVerifyOtpClickListener?,
        val resendOtpRequestModel: SendOtpRequestModel?
    )

    interface BottomSheetVerifyOtpClickListener {
        fun onVerifyOtpClick(otp: String)
        fun onResendOtpClick(resendOtpRequestModel: SendOtpRequestModel)
    }

    /**
     * The binding and dialog must both exist before setupBottomSheet and setClickListener run,
     * because both of those read them.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_verify_otp, null, false)
        bottomSheetDialog =
            BottomSheetDialog(context, R.style.SheetDialog)

        setupBottomSheet()
        setClickListener()
    }

    private fun setClickListener() {
        binding.ivClosealert.setOnClickListener {
            dismiss()
        }

        // Cancelling the timer first keeps two countdowns from updating the same text.
        binding.tvResendCode.setOnClickListener {
            countDownTimer?.cancel()
            binding.otpView.setOTP("") //Clear OTP before Resending OTP
            removeErrorMessageFromOTPView()
            // If there is no session data or no resend model, the countdown stays cancelled and no
            // resend is sent.
            mBottomSheetVerifyOtpData?.let { bottomSheetVerifyOtpData ->
                bottomSheetVerifyOtpData.resendOtpRequestModel?.let { sendOtpRequestModel ->
                    sendOtpRequestModel.isResendingCode = true
                    mBottomSheetVerifyOtpClickListener?.onResendOtpClick(sendOtpRequestModel)
                    // The timer row shows and the resend row hides until the restarted countdown's
                    // onFinish swaps them back.
                    binding.constLayoutTimer.visibility = View.VISIBLE
                    binding.constLayoutResendTimer.visibility = View.INVISIBLE
                    startCountdownTimer()
                }
            }
        }

        binding.btVerifyOtp.setOnClickListener {
            val otp = binding.otpView.otp
            // Only exactly four characters pass; a null or shorter value shows the error text
            // instead, and a missing listener makes a valid click do nothing.
            if (otp != null && otp.isNotEmpty() && otp.length == 4) {
                if (mBottomSheetVerifyOtpClickListener != null) {
                    mBottomSheetVerifyOtpClickListener!!.onVerifyOtpClick(otp)
                }
            } else {
                showErrorMessageOnOTPView(context.getString(R.string.please_enter_otp))
            }
        }


        // Any typing clears the error state; completing the digits does nothing by itself, so
        // verification only happens through the button.
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                removeErrorMessageFromOTPView()
            }

            override fun onOTPComplete(otp: String) {
            }
        })
    }

    /**
     * The error state on the OTP view is set even when errorMsg is null; the message row is shown
     * only for a non-null message.
     */
    fun showErrorMessageOnOTPView(errorMsg: String?) {
        binding.otpView.showError()
        errorMsg?.let {
            binding.constLayoutErrorMsg.visibility = View.VISIBLE
            binding.tvErrorMsgOtp.text = errorMsg
        }
    }

    /**
     * The message row is made INVISIBLE rather than GONE, so it keeps its space and the sheet does
     * not change height.
     */
    fun removeErrorMessageFromOTPView() {
        binding.otpView.resetState()
        binding.constLayoutErrorMsg.visibility = View.INVISIBLE
    }

    /**
     * Stops the countdown so its onFinish cannot show the resend row over the success panel, then
     * replaces the OTP panel with the success panel.
     */
    fun setVerificationSuccessfullyMessage(successMsg: String) {
        countDownTimer?.cancel()
        binding.constOTPHandler.visibility = View.INVISIBLE

        binding.constOTPSuccess.visibility = View.VISIBLE
        binding.tvSuccessMsg.text = successMsg

        Glide.with(this).asGif().load(R.drawable.img_view_success)
            .into(object : CustomTarget<GifDrawable?>() {
                override fun onResourceReady(
                    resource: GifDrawable, transition: Transition<in GifDrawable?>?
                ) {
                    //Play the GIF Only Once. By Default it is Looping continuously
                    resource.setLoopCount(1)

                    // Here resource is your GifDrawable
                    binding.ivSuccessMessage.setImageDrawable(resource)
                    // Start the animation
                    resource.start()
                }

                // Runs when Glide clears the load; the image view gets the placeholder, which may
                // be null.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.ivSuccessMessage.setImageDrawable(placeholder)
                }
            })
    }


    /**
     * Leaves the dialog open with the close icon unclickable; touches outside the sheet already do
     * not cancel it.
     */
    fun stopToCancelOnTouchAndCrossClick() {
        countDownTimer?.cancel()
        binding.ivClosealert.isClickable = false
    }

    /**
     * Any running timer is cancelled before a new one replaces the reference, so only one ticks at
     * a time.
     */
    private fun startCountdownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTimeMillis, 1000) {
            // Example: 95,000 ms left gives 1 minute and 95 % 60 = 35 seconds, shown as "01:35".
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                binding.tvTimerCount1.text = String.format("%02d:%02d", minutes, seconds)
            }

            // The timer row becomes GONE and the resend row VISIBLE, so the resend link is
            // reachable only after the countdown ends.
            override fun onFinish() {
                binding.tvTimerCount1.text = "00:00"
                binding.constLayoutTimer.visibility = View.GONE
                binding.constLayoutResendTimer.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun setupBottomSheet() {
        bottomSheetDialog.setContentView(binding.root)
        // This runs on every show, so reopening the dialog restarts the countdown from two
        // minutes.
        bottomSheetDialog.setOnShowListener { dialog ->
            val window = bottomSheetDialog.window
            window?.setDimAmount(0.8f)
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Expanded and not hideable, so dragging the sheet down cannot hide it.
            bottomSheetDialog.behavior.isHideable = false
            startCountdownTimer()
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Fires however the dialog closes, so the countdown never outlives the dialog.
        bottomSheetDialog.setOnDismissListener { dialog ->
            countDownTimer?.cancel()
        }
    }


    /**
     * The data and listener are stored before the dialog opens, so clicks made right after it
     * appears already reach this session's listener.
     */
    fun show(mBottomSheetVerifyOtpData: BottomSheetVerifyOtpData) {
        this.mBottomSheetVerifyOtpData = mBottomSheetVerifyOtpData
        this.mBottomSheetVerifyOtpClickListener =
            mBottomSheetVerifyOtpData.mBottomSheetVerifyOtpClickListener
        bottomSheetDialog.show()
        binding.tvMailSentTo.text = mBottomSheetVerifyOtpData.email
    }

    /**
     * Cancelling here as well as in the dismiss listener is harmless, because cancelling a stopped
     * timer has no effect.
     */
    fun dismiss() {
        countDownTimer?.cancel()
        bottomSheetDialog.dismiss()
    }


}
