/*
 * Declares typed, final references to the views of the bottom_sheet_updateprofile layout, plus one
 * bindable UpdateProfileViewModel slot. A concrete subclass finds the views, passes them through
 * the protected constructor and supplies setViewmodel. Callers get an instance from the inflate
 * overloads, which build a new view tree from the layout, or from the bind overloads, which wrap a
 * tree that is already inflated. All of them end in ViewDataBinding with
 * R.layout.bottom_sheet_updateprofile.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class BottomSheetUpdateprofileBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and stays non-null for the life of the
   * binding, so callers can use the fields without null checks.
   */
  @NonNull
  public final AppButtonOpensansBold btnSaveemail;

  @NonNull
  public final AppButtonOpensansBold btnSavepassword;

  @NonNull
  public final AppButtonOpensansBold btnSavepin;

  @NonNull
  public final AppTextViewOpensansRegular charactersBtn;

  /**
   * Several fields share the CollapsedHintTextInputLayout, CustomEditText and
   * AppTextViewOpensansRegular types, so only the constructor's argument order tells them apart.
   */
  @NonNull
  public final CollapsedHintTextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout confirmpinTextInputLayout;

  @NonNull
  public final ConstraintLayout constPwddesc;

  @NonNull
  public final ConstraintLayout constUpdateemail;

  @NonNull
  public final ConstraintLayout constUpdatepassword;

  @NonNull
  public final ConstraintLayout constUpdatepin;

  /**
   * The root of the layout; the subclass passes slot 0 of its mapped views here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CollapsedHintTextInputLayout currentPinTextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout currentpasswordTextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout currentpasswordTextInputLayoutEmail;

  @NonNull
  public final AppTextViewOpensansRegular errorMsgUpdateEmail;

  @NonNull
  public final AppTextViewOpensansRegular errorMsgUpdatePassword;

  @NonNull
  public final AppTextViewOpensansRegular errorMsgUpdatePin;

  @NonNull
  public final CustomEditText etConfirmPin;

  @NonNull
  public final CustomEditText etCurrentPwd;

  @NonNull
  public final CustomEditText etCurrentPwdEmail;

  @NonNull
  public final CustomEditText etCurrentpin;

  @NonNull
  public final CustomEditText etNewpin;

  @NonNull
  public final CustomEditText etNewpwd;

  @NonNull
  public final CollapsedHintTextInputLayout newPinTextInputLayout;

  @NonNull
  public final CollapsedHintTextInputLayout newpasswordTextInputLayout;

  @NonNull
  public final AppTextViewOpensansRegular oneCharBtn;

  @NonNull
  public final AppTextViewOpensansRegular oneNumberBtn;

  @NonNull
  public final CustomEditText reEtNewPwd;

  @NonNull
  public final AppTextViewOpensansBold txtTitleUpdateemail;

  @NonNull
  public final AppTextViewOpensansBold txtTitleUpdatepin;

  @NonNull
  public final AppTextViewOpensansBold txtTitleUpdatepwd;

  @NonNull
  public final CustomEditText upConfirmemail;

  @NonNull
  public final CollapsedHintTextInputLayout upConfirmemailTextInputLayer;

  @NonNull
  public final CustomEditText upEmail;

  @NonNull
  public final CollapsedHintTextInputLayout upEmailTextInputLayer;

  @Bindable
  protected UpdateProfileViewModel mViewmodel;

  /**
   * Takes every view in one fixed parameter order, and the subclass must pass the views in that
   * order. Many parameters share a type, so a swapped pair would compile but point a field at the
   * wrong view.
   */
  protected BottomSheetUpdateprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansBold btnSaveemail, AppButtonOpensansBold btnSavepassword,
      AppButtonOpensansBold btnSavepin, AppTextViewOpensansRegular charactersBtn,
      CollapsedHintTextInputLayout confirmPasswordTextInputLayout,
      CollapsedHintTextInputLayout confirmpinTextInputLayout, ConstraintLayout constPwddesc,
      ConstraintLayout constUpdateemail, ConstraintLayout constUpdatepassword,
      ConstraintLayout constUpdatepin, ConstraintLayout container,
      CollapsedHintTextInputLayout currentPinTextInputLayout,
      CollapsedHintTextInputLayout currentpasswordTextInputLayout,
      CollapsedHintTextInputLayout currentpasswordTextInputLayoutEmail,
      AppTextViewOpensansRegular errorMsgUpdateEmail,
      AppTextViewOpensansRegular errorMsgUpdatePassword,
      AppTextViewOpensansRegular errorMsgUpdatePin, CustomEditText etConfirmPin,
      CustomEditText etCurrentPwd, CustomEditText etCurrentPwdEmail, CustomEditText etCurrentpin,
      CustomEditText etNewpin, CustomEditText etNewpwd,
      CollapsedHintTextInputLayout newPinTextInputLayout,
      CollapsedHintTextInputLayout newpasswordTextInputLayout,
      AppTextViewOpensansRegular oneCharBtn, AppTextViewOpensansRegular oneNumberBtn,
      CustomEditText reEtNewPwd, AppTextViewOpensansBold txtTitleUpdateemail,
      AppTextViewOpensansBold txtTitleUpdatepin, AppTextViewOpensansBold txtTitleUpdatepwd,
      CustomEditText upConfirmemail, CollapsedHintTextInputLayout upConfirmemailTextInputLayer,
      CustomEditText upEmail, CollapsedHintTextInputLayout upEmailTextInputLayer) {
    // The base class keeps the root and the number of observable fields it should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveemail = btnSaveemail;
    this.btnSavepassword = btnSavepassword;
    this.btnSavepin = btnSavepin;
    this.charactersBtn = charactersBtn;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.confirmpinTextInputLayout = confirmpinTextInputLayout;
    this.constPwddesc = constPwddesc;
    this.constUpdateemail = constUpdateemail;
    this.constUpdatepassword = constUpdatepassword;
    this.constUpdatepin = constUpdatepin;
    this.container = container;
    this.currentPinTextInputLayout = currentPinTextInputLayout;
    this.currentpasswordTextInputLayout = currentpasswordTextInputLayout;
    this.currentpasswordTextInputLayoutEmail = currentpasswordTextInputLayoutEmail;
    this.errorMsgUpdateEmail = errorMsgUpdateEmail;
    this.errorMsgUpdatePassword = errorMsgUpdatePassword;
    this.errorMsgUpdatePin = errorMsgUpdatePin;
    this.etConfirmPin = etConfirmPin;
    this.etCurrentPwd = etCurrentPwd;
    this.etCurrentPwdEmail = etCurrentPwdEmail;
    this.etCurrentpin = etCurrentpin;
    this.etNewpin = etNewpin;
    this.etNewpwd = etNewpwd;
    this.newPinTextInputLayout = newPinTextInputLayout;
    this.newpasswordTextInputLayout = newpasswordTextInputLayout;
    this.oneCharBtn = oneCharBtn;
    this.oneNumberBtn = oneNumberBtn;
    this.reEtNewPwd = reEtNewPwd;
    this.txtTitleUpdateemail = txtTitleUpdateemail;
    this.txtTitleUpdatepin = txtTitleUpdatepin;
    this.txtTitleUpdatepwd = txtTitleUpdatepwd;
    this.upConfirmemail = upConfirmemail;
    this.upConfirmemailTextInputLayer = upConfirmemailTextInputLayer;
    this.upEmail = upEmail;
    this.upEmailTextInputLayer = upEmailTextInputLayer;
  }

  /**
   * Uses the default component set through DataBindingUtil. When attachToRoot is true the new tree
   * is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static BottomSheetUpdateprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the overload above but takes an explicit component. inflateInternal inflates the
   * layout by its id and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static BottomSheetUpdateprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetUpdateprofileBinding>inflateInternal(inflater, R.layout.bottom_sheet_updateprofile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout root's own layout_ attributes are not resolved against a
   * parent and the tree is not attached.
   */
  @NonNull
  public static BottomSheetUpdateprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUpdateprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, like the overload above, but with a component the caller
    // chooses.
    return ViewDataBinding.<BottomSheetUpdateprofileBinding>inflateInternal(inflater, R.layout.bottom_sheet_updateprofile, null, false, component);
  }

  /**
   * For a view already inflated from this layout; wraps it using the default component.
   */
  public static BottomSheetUpdateprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUpdateprofileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from bottom_sheet_updateprofile, because the base bind
    // looks up the binding class by that layout id.
    return (BottomSheetUpdateprofileBinding)bind(component, view, R.layout.bottom_sheet_updateprofile);
  }

  /**
   * Implemented by the subclass, which stores the model in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable UpdateProfileViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null before any call.
   */
  @Nullable
  public UpdateProfileViewModel getViewmodel() {
    return mViewmodel;
  }
}
