/*
 * Declares typed handles for the dialog_gift_box layout: three CustomEditText fields, each inside
 * its own CollapsedHintTextInputLayout, plus a button, a title, a scroll view and two constraint
 * layouts. The class is abstract and holds no logic of its own. A concrete binding finds the views
 * and hands them to the protected constructor. Callers create instances through the static inflate
 * and bind methods, which delegate to ViewDataBinding with this layout resource and cast or type
 * the result as DialogGiftBoxBinding.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class DialogGiftBoxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CustomEditText edEmail;

  @NonNull
  public final CustomEditText edPassword;

  @NonNull
  public final CustomEditText edSenderName;

  @NonNull
  public final AppButtonOpensansBold loginButton;

  @NonNull
  public final AppTextViewOpensansSemiBold loginTitle;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutEmail;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutSenderName;

  /**
   * Each field is set once here and never changes, so a binding stays tied to the one view tree it
   * was built from. The arguments follow the alphabetical order of the field names.
   */
  protected DialogGiftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conRoot, ConstraintLayout constraintLayout4, CustomEditText edEmail,
      CustomEditText edPassword, CustomEditText edSenderName, AppButtonOpensansBold loginButton,
      AppTextViewOpensansSemiBold loginTitle, ScrollView scrollView2,
      CollapsedHintTextInputLayout textInputLayoutEmail,
      CollapsedHintTextInputLayout textInputLayoutPassword,
      CollapsedHintTextInputLayout textInputLayoutSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conRoot = conRoot;
    this.constraintLayout4 = constraintLayout4;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.edSenderName = edSenderName;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.scrollView2 = scrollView2;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutSenderName = textInputLayoutSenderName;
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component to the deprecated overload, so both inflate the
    // same layout and attach in the same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The type argument lets inflateInternal return DialogGiftBoxBinding directly; attachToParent
    // decides whether the new root is added to parent.
    return ViewDataBinding.<DialogGiftBoxBinding>inflateInternal(inflater, R.layout.dialog_gift_box, parent, attachToParent, component);
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree through the two-argument overload, which passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is not attached and takes no layout params from a
    // container.
    return ViewDataBinding.<DialogGiftBoxBinding>inflateInternal(inflater, R.layout.dialog_gift_box, null, false, component);
  }

  public static DialogGiftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for view; its result has the general
    // ViewDataBinding type, hence the cast.
    return (DialogGiftBoxBinding)bind(component, view, R.layout.dialog_gift_box);
  }
}
