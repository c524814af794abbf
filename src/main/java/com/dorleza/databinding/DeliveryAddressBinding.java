/*
 * Declares the abstract binding for the delivery_address layout: seven views as public final
 * fields, plus static factories that inflate or bind that layout. There are no bindable variables,
 * so these fields are the whole surface, and a concrete subclass finds the views and passes them
 * to the protected constructor. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads in the three-argument bind, each with R.layout.delivery_address.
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
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class DeliveryAddressBinding extends ViewDataBinding {
  /**
   * Each field takes its name from a view id in the layout; for example, R.id.changeTv fills
   * changeTv.
   */
  public final AppTextViewOpensansBold changeTv;

  public final AppTextViewOpensansSemiBold childTv;

  public final AppTextViewOpensansBold deliveryTv;

  /**
   * spaceView1 and spaceView2 are typed as plain View, so only View methods are available on them.
   */
  public final View spaceView1;

  public final View spaceView2;

  public final AppTextViewOpensansRegular textViewDeliveryAddressDetail;

  public final AppTextViewOpensansSemiBold titleTv;

  /**
   * Views arrive by position. changeTv and deliveryTv share a type, as do childTv and titleTv, so
   * a subclass that swaps them compiles but binds the wrong view.
   */
  protected DeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansBold changeTv, AppTextViewOpensansSemiBold childTv,
      AppTextViewOpensansBold deliveryTv, View spaceView1, View spaceView2,
      AppTextViewOpensansRegular textViewDeliveryAddressDetail,
      AppTextViewOpensansSemiBold titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTv = changeTv;
    this.childTv = childTv;
    this.deliveryTv = deliveryTv;
    this.spaceView1 = spaceView1;
    this.spaceView2 = spaceView2;
    this.textViewDeliveryAddressDetail = textViewDeliveryAddressDetail;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryAddressBinding>inflateInternal(inflater, R.layout.delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryAddressBinding>inflateInternal(inflater, R.layout.delivery_address, null, false, component);
  }

  public static DeliveryAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is cast to this type.
    return (DeliveryAddressBinding)bind(component, view, R.layout.delivery_address);
  }
}
