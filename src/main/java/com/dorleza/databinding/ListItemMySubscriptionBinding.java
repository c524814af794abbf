/*
 * Declares the data-binding holder for the subscription list item: twelve final view references,
 * set once by the constructor, plus static entry points that inflate the layout or bind an
 * existing view. The two-argument inflate, one-argument inflate and one-argument bind each pass
 * DataBindingUtil's default component to the overload that takes a component. That overload calls
 * into ViewDataBinding with this layout's id. The class is abstract, so callers receive the
 * concrete binding the library creates, cast to this type.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class ListItemMySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansSemiBold btnSubscribe2;

  @NonNull
  public final ConstraintLayout constLayoutInner;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final AppTextViewOpensansRegular tvNextOrderDateTxt;

  @NonNull
  public final AppTextViewOpensansBold tvNextOrderDateValue;

  @NonNull
  public final AppTextViewOpensansBold tvProductPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansBold tvStatus;

  @NonNull
  public final AppTextViewOpensansRegular tvSubscriptionNoTxt;

  @NonNull
  public final AppTextViewOpensansBold tvSubscriptionNoValue;

  @NonNull
  public final AppTextViewOpensansRegular tvSubscriptionPlanTxt;

  @NonNull
  public final AppTextViewOpensansBold tvSubscriptionPlanValue;

  /**
   * The view arguments are stored as given, with no null checks; the subclass supplies them from
   * its mapped bindings array, and _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected ListItemMySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansSemiBold btnSubscribe2, ConstraintLayout constLayoutInner,
      ImageView ivProductImage, AppTextViewOpensansRegular tvNextOrderDateTxt,
      AppTextViewOpensansBold tvNextOrderDateValue, AppTextViewOpensansBold tvProductPrice,
      AppTextViewOpensansSemiBold tvProductTitle, AppTextViewOpensansBold tvStatus,
      AppTextViewOpensansRegular tvSubscriptionNoTxt, AppTextViewOpensansBold tvSubscriptionNoValue,
      AppTextViewOpensansRegular tvSubscriptionPlanTxt,
      AppTextViewOpensansBold tvSubscriptionPlanValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe2 = btnSubscribe2;
    this.constLayoutInner = constLayoutInner;
    this.ivProductImage = ivProductImage;
    this.tvNextOrderDateTxt = tvNextOrderDateTxt;
    this.tvNextOrderDateValue = tvNextOrderDateValue;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvStatus = tvStatus;
    this.tvSubscriptionNoTxt = tvSubscriptionNoTxt;
    this.tvSubscriptionNoValue = tvSubscriptionNoValue;
    this.tvSubscriptionPlanTxt = tvSubscriptionPlanTxt;
    this.tvSubscriptionPlanValue = tvSubscriptionPlanValue;
  }

  @NonNull
  public static ListItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still shapes the inflated view's layout params; with true, the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_my_subscription and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ListItemMySubscriptionBinding>inflateInternal(inflater, R.layout.list_item_my_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets default layout params and stays detached.
    return ViewDataBinding.<ListItemMySubscriptionBinding>inflateInternal(inflater, R.layout.list_item_my_subscription, null, false, component);
  }

  public static ListItemMySubscriptionBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id from the given view; the cast
    // assumes the view was inflated from list_item_my_subscription.
    return (ListItemMySubscriptionBinding)bind(component, view, R.layout.list_item_my_subscription);
  }
}
