/*
 * Declares the typed binding for the bottom_sheet_login layout: 18 non-null view references and
 * one bindable LoginViewModel slot. Concrete subclasses locate the views, pass them to the
 * protected constructor in a fixed order, and implement setViewmodel. The static inflate and bind
 * methods look up R.layout.bottom_sheet_login through ViewDataBinding and DataBindingUtil and
 * return whichever subclass the library creates for that layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() into the deprecated overloads that take one
 * explicitly.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Callers use this abstract type, so code written against it works with every concrete binding for
 * the layout.
 */
public abstract class BottomSheetLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btnEnable;

  @NonNull
  public final AppButtonOpensansBold btnLater;

  @NonNull
  public final ConstraintLayout consAuth;

  @NonNull
  public final ConstraintLayout consForgetpassword;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomEditText edEmail;

  @NonNull
  public final AppTextViewOpensansRegular errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayout;

  @NonNull
  public final AppTextViewOpensansRegular tvAuthMessage;

  @NonNull
  public final AppTextViewOpensansSemiBold tvContentFp;

  @NonNull
  public final AppTextViewOpensansRegular tvEnteremailcontentFp;

  @NonNull
  public final AppTextViewOpensansRegular tvLongContentFp;

  @NonNull
  public final AppTextViewOpensansBold tvTitleAuth;

  @NonNull
  public final AppTextViewOpensansBold tvTitleForgetpassword;

  /**
   * Null until setViewmodel is called; it is protected so the subclass setters can write it, and
   * getViewmodel reads it back unchanged.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * The parameters are positional, so each subclass's super call must list its casts in exactly
   * this order: for example, btnEnable comes first and receives bindings[17]. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observable fields to track.
   */
  protected BottomSheetLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansBold btnEnable, AppButtonOpensansBold btnLater,
      ConstraintLayout consAuth, ConstraintLayout consForgetpassword, ConstraintLayout container,
      CustomEditText edEmail, AppTextViewOpensansRegular errorMsg, FrameLayout framelayout,
      ImageView imgAuth, LinearLayout lnButton, Button sendButton,
      CollapsedHintTextInputLayout textInputLayout, AppTextViewOpensansRegular tvAuthMessage,
      AppTextViewOpensansSemiBold tvContentFp, AppTextViewOpensansRegular tvEnteremailcontentFp,
      AppTextViewOpensansRegular tvLongContentFp, AppTextViewOpensansBold tvTitleAuth,
      AppTextViewOpensansBold tvTitleForgetpassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnable = btnEnable;
    this.btnLater = btnLater;
    this.consAuth = consAuth;
    this.consForgetpassword = consForgetpassword;
    this.container = container;
    this.edEmail = edEmail;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.imgAuth = imgAuth;
    this.lnButton = lnButton;
    this.sendButton = sendButton;
    this.textInputLayout = textInputLayout;
    this.tvAuthMessage = tvAuthMessage;
    this.tvContentFp = tvContentFp;
    this.tvEnteremailcontentFp = tvEnteremailcontentFp;
    this.tvLongContentFp = tvLongContentFp;
    this.tvTitleAuth = tvTitleAuth;
    this.tvTitleForgetpassword = tvTitleForgetpassword;
  }

  /**
   * Each subclass decides how a new view model reaches the views.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  /**
   * Returns the last value stored by setViewmodel, or null if none was set.
   */
  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root as it is inflated.
   */
  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end in inflateInternal with the same layout id, so only the parent and
   * attach arguments differ.
   */
  @NonNull
  @Deprecated
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLoginBinding>inflateInternal(inflater, R.layout.bottom_sheet_login, null, false, component);
  }

  /**
   * Use this for a view that is already inflated from this layout, rather than inflating a new
   * one.
   */
  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is narrowed to this type here.
    return (BottomSheetLoginBinding)bind(component, view, R.layout.bottom_sheet_login);
  }
}
