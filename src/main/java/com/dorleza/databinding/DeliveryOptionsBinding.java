/*
 * Declares the abstract binding for the delivery_options layout: 23 views held as public final
 * fields, plus static factories that inflate or bind that layout. No variables are declared, so
 * callers drive the views directly through these fields. A concrete subclass locates the views and
 * passes them to the protected constructor in its fixed parameter order. The inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach the three-argument bind, each
 * with R.layout.delivery_options. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class DeliveryOptionsBinding extends ViewDataBinding {
  public final AppTextViewOpensansSemiBold deliveryOptionTv;

  /**
   * freeRb, ukStandardRb and uknextRb are separate RadioButton fields. The layout, not this class,
   * decides which RadioGroup each one belongs to.
   */
  public final RadioButton freeRb;

  public final ImageView info;

  public final ConstraintLayout membershipConstraint;

  public final AppTextViewOpensansSemiBold membershipTv;

  /**
   * Despite the Btn suffix, monthBtn and yearBtn are AppTextViewOpensansBold views, so clicks are
   * handled through View listeners.
   */
  public final AppTextViewOpensansBold monthBtn;

  public final AppTextViewOpensansBold orTv;

  public final AppTextViewOpensansSemiBold orderDateTextTv;

  public final AppTextViewOpensansSemiBold orderDateTv;

  public final AppTextViewOpensansSemiBold orderTv;

  public final AppTextViewOpensansSemiBold ordertimeTv;

  /**
   * Three independent RadioGroup fields. A check in one group does not clear a check in another.
   */
  public final RadioGroup radioGp;

  public final RadioGroup radioGp2;

  public final RadioGroup radioGp3;

  /**
   * As a RecyclerView, it shows no items until the caller sets a layout manager and an adapter.
   */
  public final RecyclerView recyclerViewDeliveryOptions;

  public final AppTextViewOpensansBold textMessage;

  public final AppTextViewOpensansSemiBold ukOrderTv;

  public final RadioButton ukStandardRb;

  public final RadioButton uknextRb;

  public final AppTextViewOpensansSemiBold ukorderDateTextTv;

  public final AppTextViewOpensansSemiBold ukorderDateTv;

  public final AppTextViewOpensansSemiBold ukordertimeTv;

  public final AppTextViewOpensansBold yearBtn;

  /**
   * Parameters follow the alphabetical order of the field names. Ten of them share the type
   * AppTextViewOpensansSemiBold and four share AppTextViewOpensansBold. A subclass that swaps, for
   * example, orderDateTv and ordertimeTv compiles but wires the wrong view.
   */
  protected DeliveryOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansSemiBold deliveryOptionTv, RadioButton freeRb, ImageView info,
      ConstraintLayout membershipConstraint, AppTextViewOpensansSemiBold membershipTv,
      AppTextViewOpensansBold monthBtn, AppTextViewOpensansBold orTv,
      AppTextViewOpensansSemiBold orderDateTextTv, AppTextViewOpensansSemiBold orderDateTv,
      AppTextViewOpensansSemiBold orderTv, AppTextViewOpensansSemiBold ordertimeTv,
      RadioGroup radioGp, RadioGroup radioGp2, RadioGroup radioGp3,
      RecyclerView recyclerViewDeliveryOptions, AppTextViewOpensansBold textMessage,
      AppTextViewOpensansSemiBold ukOrderTv, RadioButton ukStandardRb, RadioButton uknextRb,
      AppTextViewOpensansSemiBold ukorderDateTextTv, AppTextViewOpensansSemiBold ukorderDateTv,
      AppTextViewOpensansSemiBold ukordertimeTv, AppTextViewOpensansBold yearBtn) {
    // _localFieldCount is forwarded to ViewDataBinding as the number of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryOptionTv = deliveryOptionTv;
    this.freeRb = freeRb;
    this.info = info;
    this.membershipConstraint = membershipConstraint;
    this.membershipTv = membershipTv;
    this.monthBtn = monthBtn;
    this.orTv = orTv;
    this.orderDateTextTv = orderDateTextTv;
    this.orderDateTv = orderDateTv;
    this.orderTv = orderTv;
    this.ordertimeTv = ordertimeTv;
    this.radioGp = radioGp;
    this.radioGp2 = radioGp2;
    this.radioGp3 = radioGp3;
    this.recyclerViewDeliveryOptions = recyclerViewDeliveryOptions;
    this.textMessage = textMessage;
    this.ukOrderTv = ukOrderTv;
    this.ukStandardRb = ukStandardRb;
    this.uknextRb = uknextRb;
    this.ukorderDateTextTv = ukorderDateTextTv;
    this.ukorderDateTv = ukorderDateTv;
    this.ukordertimeTv = ukordertimeTv;
    this.yearBtn = yearBtn;
  }

  @NonNull
  public static DeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryOptionsBinding>inflateInternal(inflater, R.layout.delivery_options, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot false, so the returned root is detached until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal chooses the concrete subclass for R.layout.delivery_options.
    return ViewDataBinding.<DeliveryOptionsBinding>inflateInternal(inflater, R.layout.delivery_options, null, false, component);
  }

  public static DeliveryOptionsBinding bind(@NonNull View view) {
    // Uses the default binding component to bind an already inflated delivery_options view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is cast to this type.
    return (DeliveryOptionsBinding)bind(component, view, R.layout.delivery_options);
  }
}
