/*
 * Declares the binding type for the OTP verification bottom sheet, with one final field per view
 * that is assigned once in the constructor. A subclass supplies the views in the constructor's
 * parameter order. The static inflate and bind methods create or attach an instance for the
 * bottom_sheet_verify_otp layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding's inflateInternal or bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otpview.OTPTextView;
import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class BottomSheetVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansSemiBold btVerifyOtp;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constLayoutErrorMsg;

  @NonNull
  public final ConstraintLayout constLayoutResendTimer;

  @NonNull
  public final ConstraintLayout constLayoutTimer;

  @NonNull
  public final ConstraintLayout constOTPHandler;

  @NonNull
  public final ConstraintLayout constOTPSuccess;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final ImageView ivInfoError;

  @NonNull
  public final ImageView ivSuccessMessage;

  @NonNull
  public final LinearLayout llVerifyNow;

  @NonNull
  public final OTPTextView otpView;

  @NonNull
  public final RelativeLayout rlVerifyOtp;

  @NonNull
  public final AppTextViewOpensansRegular tvErrorMsgOtp;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMailSentTo;

  @NonNull
  public final AppTextViewOpensansSemiBold tvResendCode;

  @NonNull
  public final AppTextViewOpensansRegular tvResendCodeIn;

  @NonNull
  public final AppTextViewOpensansRegular tvResendText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSuccessMsg;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimerCount1;

  @NonNull
  public final AppTextViewOpensansRegular tvVerificationEnterCode;

  @NonNull
  public final AppTextViewOpensansBold tvVerificationSuccess;

  @NonNull
  public final AppTextViewOpensansBold tvVerificationTxt;

  @NonNull
  public final View viewTop;

  protected BottomSheetVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansSemiBold btVerifyOtp, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      ConstraintLayout constLayoutErrorMsg, ConstraintLayout constLayoutResendTimer,
      ConstraintLayout constLayoutTimer, ConstraintLayout constOTPHandler,
      ConstraintLayout constOTPSuccess, ImageButton ivClosealert, ImageView ivInfoError,
      ImageView ivSuccessMessage, LinearLayout llVerifyNow, OTPTextView otpView,
      RelativeLayout rlVerifyOtp, AppTextViewOpensansRegular tvErrorMsgOtp,
      AppTextViewOpensansSemiBold tvMailSentTo, AppTextViewOpensansSemiBold tvResendCode,
      AppTextViewOpensansRegular tvResendCodeIn, AppTextViewOpensansRegular tvResendText,
      AppTextViewOpensansSemiBold tvSuccessMsg, AppTextViewOpensansSemiBold tvTimerCount1,
      AppTextViewOpensansRegular tvVerificationEnterCode,
      AppTextViewOpensansBold tvVerificationSuccess, AppTextViewOpensansBold tvVerificationTxt,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerifyOtp = btVerifyOtp;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constLayoutErrorMsg = constLayoutErrorMsg;
    this.constLayoutResendTimer = constLayoutResendTimer;
    this.constLayoutTimer = constLayoutTimer;
    this.constOTPHandler = constOTPHandler;
    this.constOTPSuccess = constOTPSuccess;
    this.ivClosealert = ivClosealert;
    this.ivInfoError = ivInfoError;
    this.ivSuccessMessage = ivSuccessMessage;
    this.llVerifyNow = llVerifyNow;
    this.otpView = otpView;
    this.rlVerifyOtp = rlVerifyOtp;
    this.tvErrorMsgOtp = tvErrorMsgOtp;
    this.tvMailSentTo = tvMailSentTo;
    this.tvResendCode = tvResendCode;
    this.tvResendCodeIn = tvResendCodeIn;
    this.tvResendText = tvResendText;
    this.tvSuccessMsg = tvSuccessMsg;
    this.tvTimerCount1 = tvTimerCount1;
    this.tvVerificationEnterCode = tvVerificationEnterCode;
    this.tvVerificationSuccess = tvVerificationSuccess;
    this.tvVerificationTxt = tvVerificationTxt;
    this.viewTop = viewTop;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none. Either way the binding of the inflated
   * layout is returned.
   */
  @NonNull
  public static BottomSheetVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates bottom_sheet_verify_otp through inflateInternal, using the given component for
   * binding adapters; the non-deprecated overloads end up here.
   */
  @NonNull
  @Deprecated
  public static BottomSheetVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetVerifyOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_verify_otp, root, attachToRoot, component);
  }

  /**
   * Creates the views with no parent and without attaching them, so the caller must add the root
   * view to a hierarchy itself.
   */
  @NonNull
  public static BottomSheetVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout gets no parent layout parameters.
    return ViewDataBinding.<BottomSheetVerifyOtpBinding>inflateInternal(inflater, R.layout.bottom_sheet_verify_otp, null, false, component);
  }

  /**
   * For a view already inflated from bottom_sheet_verify_otp, returns its binding using the
   * default component.
   */
  @NonNull
  public static BottomSheetVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for this layout id.
    return (BottomSheetVerifyOtpBinding)bind(component, view, R.layout.bottom_sheet_verify_otp);
  }
}
