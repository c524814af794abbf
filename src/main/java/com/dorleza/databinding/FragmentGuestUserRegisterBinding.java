/*
 * Binds the registration screen's layout to a RegisterViewModel. The static inflate and bind
 * factories create or attach a binding for R.layout.fragment_guest_user_register, and the
 * constructor keeps a final reference to each view, so callers reach views without lookups. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, which hand the work to ViewDataBinding. The model lives in
 * mViewmodel, and subclasses supply setViewmodel, which must store it there so getViewmodel and
 * the bound behaviour see it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.register.RegisterViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class FragmentGuestUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansSemiBold appTextViewOpensansSemiBold;

  @NonNull
  public final AppCompatButton buttonRegisteruser;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final AppTextViewOpensansRegular constraintLayout5;

  @NonNull
  public final CustomEditText edPassword;

  @NonNull
  public final AppButtonOpensansBold guestCheckout;

  @NonNull
  public final ImageView imgBck;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  @NonNull
  public final AppTextViewOpensansSemiBold tjcTitle;

  @NonNull
  public final AppTextViewOpensansRegular tvError;

  @NonNull
  public final AppTextViewOpensansBold tvOneStepToRegister;

  @NonNull
  public final AppTextViewOpensansRegular tvWithDetails;

  /**
   * Null until setViewmodel is called; protected so the concrete subclass can write it and its
   * click callback can read it at the moment of a click.
   */
  @Bindable
  protected RegisterViewModel mViewmodel;

  protected FragmentGuestUserRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTextViewOpensansSemiBold appTextViewOpensansSemiBold,
      AppCompatButton buttonRegisteruser, CheckBox checkBox, ConstraintLayout conRoot,
      ConstraintLayout consToolbar, AppTextViewOpensansRegular constraintLayout5,
      CustomEditText edPassword, AppButtonOpensansBold guestCheckout, ImageView imgBck,
      ConstraintLayout mainConstraintLayout, ScrollView scrollView2,
      CollapsedHintTextInputLayout textInputLayoutPassword, AppTextViewOpensansSemiBold tjcTitle,
      AppTextViewOpensansRegular tvError, AppTextViewOpensansBold tvOneStepToRegister,
      AppTextViewOpensansRegular tvWithDetails) {
    // Java requires the super call first; it hands the root view and the count of observed local
    // fields to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTextViewOpensansSemiBold = appTextViewOpensansSemiBold;
    this.buttonRegisteruser = buttonRegisteruser;
    this.checkBox = checkBox;
    this.conRoot = conRoot;
    this.consToolbar = consToolbar;
    this.constraintLayout5 = constraintLayout5;
    this.edPassword = edPassword;
    this.guestCheckout = guestCheckout;
    this.imgBck = imgBck;
    this.mainConstraintLayout = mainConstraintLayout;
    this.scrollView2 = scrollView2;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tjcTitle = tjcTitle;
    this.tvError = tvError;
    this.tvOneStepToRegister = tvOneStepToRegister;
    this.tvWithDetails = tvWithDetails;
  }

  @NonNull
  public static FragmentGuestUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is not attached and the root's XML layout params are not
    // applied; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestUserRegisterBinding>inflateInternal(inflater, R.layout.fragment_guest_user_register, null, false, component);
  }

  @NonNull
  public static FragmentGuestUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot mean the same as in a LayoutInflater call: root supplies layout params
    // and, when attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestUserRegisterBinding>inflateInternal(inflater, R.layout.fragment_guest_user_register, root, attachToRoot, component);
  }

  public static FragmentGuestUserRegisterBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a fragment's existing view; the
    // default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestUserRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass which binding to build, and the cast assumes it returns
    // this type.
    return (FragmentGuestUserRegisterBinding)bind(component, view, R.layout.fragment_guest_user_register);
  }

  @Nullable
  public RegisterViewModel getViewmodel() {
    // Returns whatever setViewmodel last stored, or null before the first call or after null is
    // set.
    return mViewmodel;
  }

  /**
   * The implementation stores the value in mViewmodel and schedules a rebind; null is accepted,
   * and with a null model register clicks do nothing.
   */
  public abstract void setViewmodel(@Nullable RegisterViewModel viewmodel);
}
