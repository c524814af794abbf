/*
 * Declares typed view fields for the checkout_address_popup layout, plus static entry points that
 * create the binding through the ViewDataBinding runtime. Each inflate and bind overload without a
 * component fetches DataBindingUtil.getDefaultComponent. It then delegates to a deprecated
 * overload that takes the component as Object and calls inflateInternal or ViewDataBinding.bind
 * with this layout id. The class is abstract: a concrete subclass such as
 * CheckoutAddressPopupBindingImpl fills these fields through the protected constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CheckoutAddressPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appcompateButtonChangeAddress;

  @NonNull
  public final AppCompatButton appcompatButtonGotToBag;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOr;

  @NonNull
  public final AppTextViewOpensansRegular textViewTitleSortBy;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Parameter order differs from field order, with appcompatButtonGotToBag coming before
   * appcompateButtonChangeAddress. Both are AppCompatButton, so a subclass that passes them the
   * other way round swaps the buttons with no error.
   */
  protected CheckoutAddressPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appcompatButtonGotToBag, AppCompatButton appcompateButtonChangeAddress,
      ConstraintLayout container, AppTextViewOpensansSemiBold textViewOr,
      AppTextViewOpensansRegular textViewTitleSortBy, View viewLineLeft, View viewLineRight) {
    // _localFieldCount is the number of observed local fields the subclass tracks; the shown
    // subclass passes 0. The view fields are assigned only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appcompateButtonChangeAddress = appcompateButtonChangeAddress;
    this.appcompatButtonGotToBag = appcompatButtonGotToBag;
    this.container = container;
    this.textViewOr = textViewOr;
    this.textViewTitleSortBy = textViewTitleSortBy;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @NonNull
  public static CheckoutAddressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set. root with attachToRoot false still lets
    // the inflater give the new root layout params without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CheckoutAddressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal, so no cast is needed on
    // the result.
    return ViewDataBinding.<CheckoutAddressPopupBinding>inflateInternal(inflater, R.layout.checkout_address_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutAddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CheckoutAddressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument overload but with no parent and no attaching, so the caller
    // must place the returned root.
    return ViewDataBinding.<CheckoutAddressPopupBinding>inflateInternal(inflater, R.layout.checkout_address_popup, null, false, component);
  }

  @NonNull
  public static CheckoutAddressPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CheckoutAddressPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the existing view, and the result
    // is cast to this type.
    return (CheckoutAddressPopupBinding)bind(component, view, R.layout.checkout_address_popup);
  }
}
