/*
 * Declares typed handles to the views of R.layout.fragment_login plus a viewmodel slot, and leaves
 * the wiring to a subclass that implements setViewmodel. Callers get an instance in one of two
 * ways: by inflating the layout through one of the static inflate overloads, or by attaching to an
 * already inflated view with bind. Both paths end in ViewDataBinding, which builds the concrete
 * subclass. The constructor only stores the views it is handed, so each field points at the view
 * the subclass picked out of the layout.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.login.LoginViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Callers hold this abstract type. The concrete subclass supplies setViewmodel and decides which
 * mapped view fills each field.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomCons;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CustomEditText edEmail;

  @NonNull
  public final CustomEditText edPassword;

  @NonNull
  public final AppTextViewOpensansRegular errorMsg;

  @NonNull
  public final View gg;

  @NonNull
  public final AppButtonOpensansBold guestCheckout;

  @NonNull
  public final View guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final AppButtonOpensansBold loginButton;

  @NonNull
  public final AppTextViewOpensansSemiBold loginTitle;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlOrText;

  @NonNull
  public final RelativeLayout rlguestUser;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ConstraintLayout socialCons;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutEmail;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  @NonNull
  public final AppTextViewOpensansSemiBold textView;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFacebook;

  @NonNull
  public final AppTextViewOpensansRegular tvForgetpassword;

  @NonNull
  public final AppTextViewOpensansSemiBold tvGoogle;

  @NonNull
  public final AppTextViewOpensansRegular tvNewtjc;

  @NonNull
  public final AppTextViewOpensansBold tvRegisternow;

  /**
   * Holds the reference that the subclass's setViewmodel records. It is null until a viewmodel is
   * set, or after null is passed.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomCons, ConstraintLayout conRoot, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout9, CustomEditText edEmail, CustomEditText edPassword,
      AppTextViewOpensansRegular errorMsg, View gg, AppButtonOpensansBold guestCheckout,
      View guideline, Guideline guideline2, ImageView imgArrow, ImageView ivFb, ImageView ivGoogle,
      AppButtonOpensansBold loginButton, AppTextViewOpensansSemiBold loginTitle,
      ConstraintLayout mainConstraintLayout, RelativeLayout rlFacebook, RelativeLayout rlGoogle,
      RelativeLayout rlOrText, RelativeLayout rlguestUser, ScrollView scrollView2,
      ConstraintLayout socialCons, CollapsedHintTextInputLayout textInputLayoutEmail,
      CollapsedHintTextInputLayout textInputLayoutPassword, AppTextViewOpensansSemiBold textView,
      AppTextViewOpensansSemiBold tvFacebook, AppTextViewOpensansRegular tvForgetpassword,
      AppTextViewOpensansSemiBold tvGoogle, AppTextViewOpensansRegular tvNewtjc,
      AppTextViewOpensansBold tvRegisternow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCons = bottomCons;
    this.conRoot = conRoot;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout9 = constraintLayout9;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.errorMsg = errorMsg;
    this.gg = gg;
    this.guestCheckout = guestCheckout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgArrow = imgArrow;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.mainConstraintLayout = mainConstraintLayout;
    this.rlFacebook = rlFacebook;
    this.rlGoogle = rlGoogle;
    this.rlOrText = rlOrText;
    this.rlguestUser = rlguestUser;
    this.scrollView2 = scrollView2;
    this.socialCons = socialCons;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textView = textView;
    this.tvFacebook = tvFacebook;
    this.tvForgetpassword = tvForgetpassword;
    this.tvGoogle = tvGoogle;
    this.tvNewtjc = tvNewtjc;
    this.tvRegisternow = tvRegisternow;
  }

  /**
   * Implemented by the subclass, which records the reference that getViewmodel later returns.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    // Returns the stored field directly, so the result is null until a subclass's setViewmodel has
    // stored something.
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it. With attachToRoot true, the tree is added to root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no parent layout parameters apply to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from fragment_login rather than through
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.fragment_login, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
