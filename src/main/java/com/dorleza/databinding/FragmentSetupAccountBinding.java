/*
 * Declares typed view references and a LoginViewModel variable for the fragment_setup_account
 * layout; a concrete subclass implements setViewmodel. Callers get an instance through the static
 * inflate or bind methods. These all reach ViewDataBinding's inflateInternal or bind with this
 * layout's id, using the default binding component unless one is passed in. The protected
 * constructor receives every view already resolved and stores each in a final field, so the
 * references never change after construction.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.login.LoginViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class FragmentSetupAccountBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, from the matching constructor argument, and keeps
   * the same view object for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CustomEditText edEmail;

  @NonNull
  public final CustomEditText edPassword;

  @NonNull
  public final AppTextViewOpensansRegular errorMsg;

  @NonNull
  public final AppButtonOpensansBold loginButton;

  @NonNull
  public final AppTextViewOpensansRegular loginTitle;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutEmail;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  /**
   * Holds the model last passed to setViewmodel and is what getViewmodel returns; it is null until
   * a model is set.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected FragmentSetupAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conRoot, ConstraintLayout constraintLayout9, CustomEditText edEmail,
      CustomEditText edPassword, AppTextViewOpensansRegular errorMsg,
      AppButtonOpensansBold loginButton, AppTextViewOpensansRegular loginTitle,
      ConstraintLayout mainConstraintLayout, ScrollView scrollView2,
      CollapsedHintTextInputLayout textInputLayoutEmail,
      CollapsedHintTextInputLayout textInputLayoutPassword) {
    // The component, the root and the count of observable local fields go to ViewDataBinding
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.conRoot = conRoot;
    this.constraintLayout9 = constraintLayout9;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.errorMsg = errorMsg;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.mainConstraintLayout = mainConstraintLayout;
    this.scrollView2 = scrollView2;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @NonNull
  public static FragmentSetupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // set, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setup_account into root, attaching it only when
    // attachToRoot is true, and returns the binding tied to that layout.
    return ViewDataBinding.<FragmentSetupAccountBinding>inflateInternal(inflater, R.layout.fragment_setup_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the three-argument overload, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null root and attachToRoot false, so the
    // returned view is detached.
    return ViewDataBinding.<FragmentSetupAccountBinding>inflateInternal(inflater, R.layout.fragment_setup_account, null, false, component);
  }

  @NonNull
  public static FragmentSetupAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetupAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one; view should be the root of a
    // fragment_setup_account layout.
    return (FragmentSetupAccountBinding)bind(component, view, R.layout.fragment_setup_account);
  }

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Left to the subclass, which stores the model in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);
}
