/*
 * Binding type for the cart's selected-order item layout,
 * R.layout.item_list_cart_selected_order_items. It holds direct references to the layout's views.
 * Every static inflate and bind factory goes through the data binding library, which builds the
 * concrete subclass and passes the located views into the protected constructor. No variables are
 * declared, so callers set text and images themselves through the public final fields.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.utils.RoundRectCornerImageView;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class ItemListCartSelectedOrderItemsBinding extends ViewDataBinding {
  /**
   * Each public field is one view from the layout. It is assigned exactly once by the constructor
   * and never reassigned, and NonNull marks that the layout supplies every one of them.
   */
  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ConstraintLayout constraintLayoutHeader;

  @NonNull
  public final ConstraintLayout constraintLayoutWarrantyProduct;

  @NonNull
  public final RoundRectCornerImageView imageViewShoppingBag;

  @NonNull
  public final ImageView imageViewWarranty;

  @NonNull
  public final AppTextViewOpensansSemiBold textOneYearWarrenty;

  @NonNull
  public final AppTextViewOpensansBold textViewOneYearWarrenty;

  @NonNull
  public final AppTextViewOpensansRegular textViewPriceOriginalTotal;

  @NonNull
  public final AppTextViewOpensansBold textViewPriceTotal;

  @NonNull
  public final AppTextViewOpensansRegular textViewProductQuantity;

  @NonNull
  public final AppTextViewOpensansBold textViewProductQuantityValue;

  @NonNull
  public final AppTextViewOpensansBold textViewSelectedListOrderAmount;

  @NonNull
  public final AppTextViewOpensansRegular textViewSelectedListOrderStrikedAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSelectedOrderTitle;

  @NonNull
  public final AppTextViewOpensansBold tvAppliedCouponCodeName;

  @NonNull
  public final AppTextViewOpensansBold tvAppliedCouponCodeName2;

  @NonNull
  public final AppTextViewOpensansRegular tvAppliedCouponCodeValue;

  @NonNull
  public final AppTextViewOpensansRegular tvAppliedCouponCodeValue2;

  @NonNull
  public final View viewSelectedItems;

  /**
   * Subclasses call this with views already pulled from the layout, and _localFieldCount tells the
   * base class how many observable slots to reserve. The argument list must line up with the field
   * list. Many parameters share a type, so two swapped here still compile but point fields at the
   * wrong views.
   */
  protected ItemListCartSelectedOrderItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewImage, ConstraintLayout constraintLayoutHeader,
      ConstraintLayout constraintLayoutWarrantyProduct,
      RoundRectCornerImageView imageViewShoppingBag, ImageView imageViewWarranty,
      AppTextViewOpensansSemiBold textOneYearWarrenty,
      AppTextViewOpensansBold textViewOneYearWarrenty,
      AppTextViewOpensansRegular textViewPriceOriginalTotal,
      AppTextViewOpensansBold textViewPriceTotal, AppTextViewOpensansRegular textViewProductQuantity,
      AppTextViewOpensansBold textViewProductQuantityValue,
      AppTextViewOpensansBold textViewSelectedListOrderAmount,
      AppTextViewOpensansRegular textViewSelectedListOrderStrikedAmount,
      AppTextViewOpensansSemiBold textViewSelectedOrderTitle,
      AppTextViewOpensansBold tvAppliedCouponCodeName,
      AppTextViewOpensansBold tvAppliedCouponCodeName2,
      AppTextViewOpensansRegular tvAppliedCouponCodeValue,
      AppTextViewOpensansRegular tvAppliedCouponCodeValue2, View viewSelectedItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewImage = cardViewImage;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.constraintLayoutWarrantyProduct = constraintLayoutWarrantyProduct;
    this.imageViewShoppingBag = imageViewShoppingBag;
    this.imageViewWarranty = imageViewWarranty;
    this.textOneYearWarrenty = textOneYearWarrenty;
    this.textViewOneYearWarrenty = textViewOneYearWarrenty;
    this.textViewPriceOriginalTotal = textViewPriceOriginalTotal;
    this.textViewPriceTotal = textViewPriceTotal;
    this.textViewProductQuantity = textViewProductQuantity;
    this.textViewProductQuantityValue = textViewProductQuantityValue;
    this.textViewSelectedListOrderAmount = textViewSelectedListOrderAmount;
    this.textViewSelectedListOrderStrikedAmount = textViewSelectedListOrderStrikedAmount;
    this.textViewSelectedOrderTitle = textViewSelectedOrderTitle;
    this.tvAppliedCouponCodeName = tvAppliedCouponCodeName;
    this.tvAppliedCouponCodeName2 = tvAppliedCouponCodeName2;
    this.tvAppliedCouponCodeValue = tvAppliedCouponCodeValue;
    this.tvAppliedCouponCodeValue2 = tvAppliedCouponCodeValue2;
    this.viewSelectedItems = viewSelectedItems;
  }

  /**
   * Convenience form that supplies the library's default component. With attachToRoot true, the
   * new hierarchy is added to root. With false, root only lends layout parameters, and a null root
   * is accepted.
   */
  @NonNull
  public static ItemListCartSelectedOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemListCartSelectedOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library builds for it.
    // The result type is inferred from this method's declared return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_cart_selected_order_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCartSelectedOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload below, with the default component as the second argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemListCartSelectedOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached nowhere, and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemListCartSelectedOrderItemsBinding>inflateInternal(inflater, R.layout.item_list_cart_selected_order_items, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this same layout, using the default component.
   */
  public static ItemListCartSelectedOrderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static ItemListCartSelectedOrderItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind hands the component, view and layout id to DataBindingUtil. The cast
    // narrows the general ViewDataBinding it returns to this type.
    return (ItemListCartSelectedOrderItemsBinding)bind(component, view, R.layout.item_list_cart_selected_order_items);
  }
}
