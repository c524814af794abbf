/*
 * Stand-in for the OTP view's listener (com.github.aabhasr1:OtpView, package com.otpview), which no
 * registry here serves (see OTPTextView).
 */
package com.otpview;

public interface OTPListener {
    /** The user typed or deleted a digit. */
    void onInteractionListener();

    /** All digits are in. */
    void onOTPComplete(String otp);
}
