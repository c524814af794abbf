/*
 * Declares the view fields and the view-model slot for the update_profile_layout binding, along
 * with the static factories that create one. Each view field is final and set once in the
 * protected constructor from references that a subclass passes in. The view model lives in the
 * mutable mViewmodel, written through the abstract setViewmodel and read by getViewmodel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, every bind
 * overload ends in the base bind for the same id, and the short forms fill in DataBindingUtil's
 * default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * A subclass supplies setViewmodel and the binding steps, and passes the views in the
 * constructor's parameter order.
 */
public abstract class UpdateProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText email;

  @NonNull
  public final ConstraintLayout emailedit;

  @NonNull
  public final ImageButton imgEdit;

  @NonNull
  public final LinearLayout lnTitlename;

  @NonNull
  public final AppCompatRadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroupgender;

  @NonNull
  public final AppCompatRadioButton radioMale;

  @NonNull
  public final AppButtonOpensansBold saveEditprofile;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppTextViewOpensansSemiBold titleGender;

  @NonNull
  public final CollapsedHintTextInputLayout titleSpinTextInputLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold titleTelephonechange;

  @NonNull
  public final AppTextViewOpensansRegular txtTelephonechange;

  @NonNull
  public final CustomEditText upDob;

  @NonNull
  public final CollapsedHintTextInputLayout upDobTextInputLayer;

  @NonNull
  public final CollapsedHintTextInputLayout upEmailTextInputLayer;

  @NonNull
  public final CollapsedHintTextInputLayout upFirstNameTextInputLayout;

  @NonNull
  public final CustomEditText upFname;

  @NonNull
  public final CustomEditText upLastName;

  @NonNull
  public final CollapsedHintTextInputLayout upLastnameTextInputLayout;

  @NonNull
  public final CustomEditText upMobilenumber;

  @NonNull
  public final CollapsedHintTextInputLayout upMobilenumberTextInputLayer;

  @NonNull
  public final CollapsedHintTextInputLayout upMobilenumberTextInputLayerView;

  @NonNull
  public final CustomEditText upMobilenumberView;

  @NonNull
  public final CustomEditText upTitle;

  @NonNull
  public final AppTextViewOpensansBold updatePassword;

  @NonNull
  public final AppTextViewOpensansBold updatePin;

  @Bindable
  protected UpdateProfileViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its list of observed fields; the view
   * references that follow are stored without checks, so the subclass must pass them in exactly
   * this order.
   */
  protected UpdateProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText email, ConstraintLayout emailedit, ImageButton imgEdit,
      LinearLayout lnTitlename, AppCompatRadioButton radioFemale, RadioGroup radioGroupgender,
      AppCompatRadioButton radioMale, AppButtonOpensansBold saveEditprofile, ScrollView scrollView2,
      AppTextViewOpensansSemiBold titleGender, CollapsedHintTextInputLayout titleSpinTextInputLayout,
      AppTextViewOpensansSemiBold titleTelephonechange, AppTextViewOpensansRegular txtTelephonechange,
      CustomEditText upDob, CollapsedHintTextInputLayout upDobTextInputLayer,
      CollapsedHintTextInputLayout upEmailTextInputLayer,
      CollapsedHintTextInputLayout upFirstNameTextInputLayout, CustomEditText upFname,
      CustomEditText upLastName, CollapsedHintTextInputLayout upLastnameTextInputLayout,
      CustomEditText upMobilenumber, CollapsedHintTextInputLayout upMobilenumberTextInputLayer,
      CollapsedHintTextInputLayout upMobilenumberTextInputLayerView,
      CustomEditText upMobilenumberView, CustomEditText upTitle,
      AppTextViewOpensansBold updatePassword, AppTextViewOpensansBold updatePin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailedit = emailedit;
    this.imgEdit = imgEdit;
    this.lnTitlename = lnTitlename;
    this.radioFemale = radioFemale;
    this.radioGroupgender = radioGroupgender;
    this.radioMale = radioMale;
    this.saveEditprofile = saveEditprofile;
    this.scrollView2 = scrollView2;
    this.titleGender = titleGender;
    this.titleSpinTextInputLayout = titleSpinTextInputLayout;
    this.titleTelephonechange = titleTelephonechange;
    this.txtTelephonechange = txtTelephonechange;
    this.upDob = upDob;
    this.upDobTextInputLayer = upDobTextInputLayer;
    this.upEmailTextInputLayer = upEmailTextInputLayer;
    this.upFirstNameTextInputLayout = upFirstNameTextInputLayout;
    this.upFname = upFname;
    this.upLastName = upLastName;
    this.upLastnameTextInputLayout = upLastnameTextInputLayout;
    this.upMobilenumber = upMobilenumber;
    this.upMobilenumberTextInputLayer = upMobilenumberTextInputLayer;
    this.upMobilenumberTextInputLayerView = upMobilenumberTextInputLayerView;
    this.upMobilenumberView = upMobilenumberView;
    this.upTitle = upTitle;
    this.updatePassword = updatePassword;
    this.updatePin = updatePin;
  }

  /**
   * The concrete version in UpdateProfileLayoutBindingImpl only stores the value.
   */
  public abstract void setViewmodel(@Nullable UpdateProfileViewModel viewmodel);

  @Nullable
  public UpdateProfileViewModel getViewmodel() {
    // Returns whatever was last passed to setViewmodel, or null before the first call.
    return mViewmodel;
  }

  @NonNull
  public static UpdateProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates update_profile_layout into root and builds its binding, returned
    // here as this abstract type.
    return ViewDataBinding.<UpdateProfileLayoutBinding>inflateInternal(inflater, R.layout.update_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag create the view detached, with no layout params from a
    // container.
    return ViewDataBinding.<UpdateProfileLayoutBinding>inflateInternal(inflater, R.layout.update_profile_layout, null, false, component);
  }

  public static UpdateProfileLayoutBinding bind(@NonNull View view) {
    // Binds an existing view inflated from update_profile_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's id; the cast assumes the resulting
    // binding belongs to this layout.
    return (UpdateProfileLayoutBinding)bind(component, view, R.layout.update_profile_layout);
  }
}
