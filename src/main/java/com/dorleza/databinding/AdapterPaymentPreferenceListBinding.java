/*
 * Declares the data-binding type for a payment preference list row: ten typed view fields plus one
 * bindable view-model variable, with the concrete work left to a generated subclass. Every static
 * inflate and bind overload ends in a ViewDataBinding helper for the payment preference layout.
 * That helper returns the subclass instance, and this type exposes it. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.addressbook.AddressListViewModel;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class AdapterPaymentPreferenceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final ConstraintLayout constraintLayoutDefault;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final AppCompatRadioButton radioDefaultCard;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCardNumber;

  @NonNull
  public final AppTextViewOpensansRegular tvCardValidity;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDefaultName;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEdit;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRemove;

  @NonNull
  public final AppTextViewOpensansSemiBold tvUseDefaultCard;

  /**
   * Written by the subclass's setViewmodel and read back unchanged by getViewmodel. It stays null
   * until a model is assigned.
   */
  @Bindable
  protected AddressListViewModel mViewmodel;

  /**
   * The views arrive already resolved and are stored without checks, so the argument order here
   * must match the order the subclass passes them. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected AdapterPaymentPreferenceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutBottom,
      ConstraintLayout constraintLayoutDefault, ImageView ivCardImage,
      AppCompatRadioButton radioDefaultCard, AppTextViewOpensansSemiBold tvCardNumber,
      AppTextViewOpensansRegular tvCardValidity, AppTextViewOpensansSemiBold tvDefaultName,
      AppTextViewOpensansSemiBold tvEdit, AppTextViewOpensansSemiBold tvRemove,
      AppTextViewOpensansSemiBold tvUseDefaultCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.constraintLayoutDefault = constraintLayoutDefault;
    this.ivCardImage = ivCardImage;
    this.radioDefaultCard = radioDefaultCard;
    this.tvCardNumber = tvCardNumber;
    this.tvCardValidity = tvCardValidity;
    this.tvDefaultName = tvDefaultName;
    this.tvEdit = tvEdit;
    this.tvRemove = tvRemove;
    this.tvUseDefaultCard = tvUseDefaultCard;
  }

  /**
   * Abstract, so each generated subclass decides what assigning a model does beyond storing it in
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable AddressListViewModel viewmodel);

  @Nullable
  public AddressListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AdapterPaymentPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so root and attachToRoot keep the meaning they have in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPaymentPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so this overload needs no cast, unlike the
    // bind overload below.
    return ViewDataBinding.<AdapterPaymentPreferenceListBinding>inflateInternal(inflater, R.layout.adapter_payment_preference_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPaymentPreferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPaymentPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the new root gets no layout params taken from a parent.
    return ViewDataBinding.<AdapterPaymentPreferenceListBinding>inflateInternal(inflater, R.layout.adapter_payment_preference_list, null, false, component);
  }

  public static AdapterPaymentPreferenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPaymentPreferenceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID is passed alongside the view so the lookup is tied to this layout. The cast
    // narrows the general binding it returns to this type.
    return (AdapterPaymentPreferenceListBinding)bind(component, view, R.layout.adapter_payment_preference_list);
  }
}
