/*
 * Declares typed references to the views of the first account setup layout: an email field inside
 * its input layout, a title, an error message and a login button, all within a scroll view and
 * nested constraint layouts. Unlike the credit binding, it declares no layout variable, so it
 * holds only views and has no getter or setter. Inflation goes through
 * ViewDataBinding.inflateInternal with fragment_account_setup_one, and binding goes through
 * ViewDataBinding.bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() before calling the deprecated ones.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class FragmentAccountSetupOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CustomEditText edEmail;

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

  /**
   * The view arguments arrive in the order the fields are declared. A subclass that swaps two
   * arguments of the same type, such as the three ConstraintLayouts, still compiles but wires the
   * wrong view to each field.
   */
  protected FragmentAccountSetupOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conRoot, ConstraintLayout constraintLayout9,
      CustomEditText edEmail, AppTextViewOpensansRegular errorMsg,
      AppButtonOpensansBold loginButton, AppTextViewOpensansRegular loginTitle,
      ConstraintLayout mainConstraintLayout, ScrollView scrollView2,
      CollapsedHintTextInputLayout textInputLayoutEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conRoot = conRoot;
    this.constraintLayout9 = constraintLayout9;
    this.edEmail = edEmail;
    this.errorMsg = errorMsg;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.mainConstraintLayout = mainConstraintLayout;
    this.scrollView2 = scrollView2;
    this.textInputLayoutEmail = textInputLayoutEmail;
  }

  @NonNull
  public static FragmentAccountSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed to the inflater as the parent. With attachToRoot false it only supplies
    // layout params, and the inflated layout stays detached.
    return ViewDataBinding.<FragmentAccountSetupOneBinding>inflateInternal(inflater, R.layout.fragment_account_setup_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSetupOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSetupOneBinding>inflateInternal(inflater, R.layout.fragment_account_setup_one, null, false, component);
  }

  @NonNull
  public static FragmentAccountSetupOneBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSetupOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountSetupOneBinding)bind(component, view, R.layout.fragment_account_setup_one);
  }
}
