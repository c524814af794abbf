/*
 * Holds typed references to the order summary layout's widgets: label and amount text views for
 * subtotal, discounts, totals and payments, a count view, and a plain divider view. It also offers
 * static factories to inflate or bind that layout. A subclass resolves each widget and passes it
 * to the constructor, which keeps it in a final field. No variable is declared. The success screen
 * binding includes it as its orderSummary child, and the factories below let it be built on its
 * own.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class OrderSummaryLayoutBinding extends ViewDataBinding {
  /**
   * Most entries come in pairs: a semibold label followed by a bold amount, such as this field and
   * tvCouponDiscountAmt.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvCouponDiscount;

  @NonNull
  public final AppTextViewOpensansBold tvCouponDiscountAmt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFreeUk;

  @NonNull
  public final AppTextViewOpensansBold tvFreeUkAmt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFurtherMonth;

  @NonNull
  public final AppTextViewOpensansBold tvFurtherMonthlyAmt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvInitialPayment;

  @NonNull
  public final AppTextViewOpensansBold tvInitialPaymentAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNumItems;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderDiscount;

  @NonNull
  public final AppTextViewOpensansBold tvOrderDiscountAmt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrderTot;

  @NonNull
  public final AppTextViewOpensansBold tvOrderTotAmt;

  @NonNull
  public final AppTextViewOpensansBold tvOrdersummary;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSubTot;

  @NonNull
  public final AppTextViewOpensansBold tvSubTotAmt;

  /**
   * Both the label and the amount for this row use the bold widget.
   */
  @NonNull
  public final AppTextViewOpensansBold tvTdayUPay;

  @NonNull
  public final AppTextViewOpensansBold tvTdayUPayamt;

  /**
   * A plain View rather than a text widget.
   */
  @NonNull
  public final View viewVerticalLine;

  /**
   * Most arguments share one of two widget types, so passing them out of order still compiles but
   * wires the wrong widget to a field. Subclasses must keep this argument order.
   */
  protected OrderSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansSemiBold tvCouponDiscount, AppTextViewOpensansBold tvCouponDiscountAmt,
      AppTextViewOpensansSemiBold tvFreeUk, AppTextViewOpensansBold tvFreeUkAmt,
      AppTextViewOpensansSemiBold tvFurtherMonth, AppTextViewOpensansBold tvFurtherMonthlyAmt,
      AppTextViewOpensansSemiBold tvInitialPayment, AppTextViewOpensansBold tvInitialPaymentAmount,
      AppTextViewOpensansSemiBold tvNumItems, AppTextViewOpensansSemiBold tvOrderDiscount,
      AppTextViewOpensansBold tvOrderDiscountAmt, AppTextViewOpensansSemiBold tvOrderTot,
      AppTextViewOpensansBold tvOrderTotAmt, AppTextViewOpensansBold tvOrdersummary,
      AppTextViewOpensansSemiBold tvSubTot, AppTextViewOpensansBold tvSubTotAmt,
      AppTextViewOpensansBold tvTdayUPay, AppTextViewOpensansBold tvTdayUPayamt,
      View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponDiscountAmt = tvCouponDiscountAmt;
    this.tvFreeUk = tvFreeUk;
    this.tvFreeUkAmt = tvFreeUkAmt;
    this.tvFurtherMonth = tvFurtherMonth;
    this.tvFurtherMonthlyAmt = tvFurtherMonthlyAmt;
    this.tvInitialPayment = tvInitialPayment;
    this.tvInitialPaymentAmount = tvInitialPaymentAmount;
    this.tvNumItems = tvNumItems;
    this.tvOrderDiscount = tvOrderDiscount;
    this.tvOrderDiscountAmt = tvOrderDiscountAmt;
    this.tvOrderTot = tvOrderTot;
    this.tvOrderTotAmt = tvOrderTotAmt;
    this.tvOrdersummary = tvOrdersummary;
    this.tvSubTot = tvSubTot;
    this.tvSubTotAmt = tvSubTotAmt;
    this.tvTdayUPay = tvTdayUPay;
    this.tvTdayUPayamt = tvTdayUPayamt;
    this.viewVerticalLine = viewVerticalLine;
  }

  @NonNull
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates order_summary_layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<OrderSummaryLayoutBinding>inflateInternal(inflater, R.layout.order_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root view is not added to any parent.
    return ViewDataBinding.<OrderSummaryLayoutBinding>inflateInternal(inflater, R.layout.order_summary_layout, null, false, component);
  }

  public static OrderSummaryLayoutBinding bind(@NonNull View view) {
    // For a view that already exists; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from order_summary_layout.
    return (OrderSummaryLayoutBinding)bind(component, view, R.layout.order_summary_layout);
  }
}
