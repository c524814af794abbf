/*
 * Declares the typed widget references and the view-model slot for the order success screen
 * layout, plus static factories that inflate or bind that layout. A subclass resolves the widgets
 * and passes them to the constructor, which keeps each in a final field, so callers reach them
 * without any lookup. Overloads without a component forward to the ones that take one, using
 * DataBindingUtil's default component. The view model lives in mViewmodel; it is written only
 * through the abstract setViewmodel and read through getViewmodel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.checkout.CheckoutOrderDoneViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class OrderSuccessScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansBold btnClose;

  @NonNull
  public final ConstraintLayout constLayoutOrderSubscription;

  @NonNull
  public final AppCompatTextView gab1;

  @NonNull
  public final AppCompatTextView gab2;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ConstraintLayout orderNumLyout;

  /**
   * This is the binding of an included layout, not a view. The summary widgets are reached through
   * its own fields.
   */
  @NonNull
  public final OrderSummaryLayoutBinding orderSummary;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCheckTxt;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrder;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderHasSubsc;

  @NonNull
  public final AppTextViewOpensansBold tvOrderNum;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderSuccess;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPageTxt;

  @NonNull
  public final AppTextViewOpensansBold tvYourSubscription;

  /**
   * Read by getViewmodel. Only a subclass's setViewmodel writes it.
   */
  @Bindable
  protected CheckoutOrderDoneViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * success screen implementation passes 1 for its included summary binding. Several arguments
   * share a type, so swapping two of them still compiles but wires the wrong widget to a field.
   */
  protected OrderSuccessScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansBold btnClose, ConstraintLayout constLayoutOrderSubscription,
      AppCompatTextView gab1, AppCompatTextView gab2, ImageView ivTick,
      ConstraintLayout orderNumLyout, OrderSummaryLayoutBinding orderSummary,
      AppTextViewOpensansSemiBold tvCheckTxt, TextView tvCopyText,
      AppTextViewOpensansSemiBold tvOrder, AppTextViewOpensansSemiBold tvOrderHasSubsc,
      AppTextViewOpensansBold tvOrderNum, AppTextViewOpensansSemiBold tvOrderSuccess,
      AppTextViewOpensansSemiBold tvPageTxt, AppTextViewOpensansBold tvYourSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.constLayoutOrderSubscription = constLayoutOrderSubscription;
    this.gab1 = gab1;
    this.gab2 = gab2;
    this.ivTick = ivTick;
    this.orderNumLyout = orderNumLyout;
    this.orderSummary = orderSummary;
    this.tvCheckTxt = tvCheckTxt;
    this.tvCopyText = tvCopyText;
    this.tvOrder = tvOrder;
    this.tvOrderHasSubsc = tvOrderHasSubsc;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderSuccess = tvOrderSuccess;
    this.tvPageTxt = tvPageTxt;
    this.tvYourSubscription = tvYourSubscription;
  }

  /**
   * Whether setting the view model also schedules a rebind is left to the subclass.
   */
  public abstract void setViewmodel(@Nullable CheckoutOrderDoneViewModel viewmodel);

  @Nullable
  public CheckoutOrderDoneViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OrderSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the component-taking overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_success_screen into root, attaching it only when attachToRoot is true, and
    // returns the binding of this type for the inflated tree.
    return ViewDataBinding.<OrderSuccessScreenBinding>inflateInternal(inflater, R.layout.order_success_screen, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned binding's root view is not added
    // to any parent.
    return ViewDataBinding.<OrderSuccessScreenBinding>inflateInternal(inflater, R.layout.order_success_screen, null, false, component);
  }

  public static OrderSuccessScreenBinding bind(@NonNull View view) {
    // For a view that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSuccessScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for a view already inflated from order_success_screen. The cast assumes
    // the view came from that layout.
    return (OrderSuccessScreenBinding)bind(component, view, R.layout.order_success_screen);
  }
}
