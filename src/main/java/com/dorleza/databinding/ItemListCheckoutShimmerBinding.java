/*
 * Binding type for the checkout shimmer row layout, R.layout.item_list_checkout_shimmer. It
 * exposes the row's placeholder lines, cards and containers as public fields. The static inflate
 * and bind factories all go through the data binding library, which builds the concrete subclass
 * and passes the located views into the protected constructor. Callers can then reach any piece
 * without searching the view tree. No variables are declared, so nothing is set through binding
 * expressions.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public abstract class ItemListCheckoutShimmerBinding extends ViewDataBinding {
  /**
   * Each field is one view from the layout, assigned once in the constructor and never reassigned.
   * NonNull marks that the layout supplies every one of them.
   */
  @NonNull
  public final View ViewLineFifth;

  @NonNull
  public final View ViewLineFifthNew;

  @NonNull
  public final View ViewLineFour;

  @NonNull
  public final View ViewLineThree;

  @NonNull
  public final CardView cardViewRoundedCorner;

  @NonNull
  public final CardView cardViewYourOrderImage;

  /**
   * The concrete subclass passes the layout's root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutFullItemView;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final ConstraintLayout constraintLayoutYourOrder;

  @NonNull
  public final ConstraintLayout contMiddle;

  @NonNull
  public final ConstraintLayout contMiddleFifth;

  @NonNull
  public final ConstraintLayout contMiddleFourth;

  @NonNull
  public final ConstraintLayout contMiddleLast;

  @NonNull
  public final ConstraintLayout contMiddleLast2;

  @NonNull
  public final ConstraintLayout contMiddleLast3;

  @NonNull
  public final ConstraintLayout contMiddleSecond;

  @NonNull
  public final ConstraintLayout contMiddleSix;

  @NonNull
  public final View viewLine11;

  @NonNull
  public final View viewLine12;

  @NonNull
  public final View viewLine13;

  @NonNull
  public final View viewLine14;

  @NonNull
  public final View yourOrderView;

  @NonNull
  public final View yourOrderViewLineFourth;

  @NonNull
  public final View yourOrderViewLineThree;

  @NonNull
  public final View yourOrderViewLineTwo;

  /**
   * Parameters arrive in the same order as the fields are declared. Most share the type View or
   * ConstraintLayout, so swapping two still compiles but points fields at the wrong views. Any
   * reorder here must be mirrored in the subclass call.
   */
  protected ItemListCheckoutShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View ViewLineFifth, View ViewLineFifthNew, View ViewLineFour,
      View ViewLineThree, CardView cardViewRoundedCorner, CardView cardViewYourOrderImage,
      ConstraintLayout constraintLayoutFullItemView, ConstraintLayout constraintLayoutTop,
      ConstraintLayout constraintLayoutYourOrder, ConstraintLayout contMiddle,
      ConstraintLayout contMiddleFifth, ConstraintLayout contMiddleFourth,
      ConstraintLayout contMiddleLast, ConstraintLayout contMiddleLast2,
      ConstraintLayout contMiddleLast3, ConstraintLayout contMiddleSecond,
      ConstraintLayout contMiddleSix, View viewLine11, View viewLine12, View viewLine13,
      View viewLine14, View yourOrderView, View yourOrderViewLineFourth,
      View yourOrderViewLineThree, View yourOrderViewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ViewLineFifth = ViewLineFifth;
    this.ViewLineFifthNew = ViewLineFifthNew;
    this.ViewLineFour = ViewLineFour;
    this.ViewLineThree = ViewLineThree;
    this.cardViewRoundedCorner = cardViewRoundedCorner;
    this.cardViewYourOrderImage = cardViewYourOrderImage;
    this.constraintLayoutFullItemView = constraintLayoutFullItemView;
    this.constraintLayoutTop = constraintLayoutTop;
    this.constraintLayoutYourOrder = constraintLayoutYourOrder;
    this.contMiddle = contMiddle;
    this.contMiddleFifth = contMiddleFifth;
    this.contMiddleFourth = contMiddleFourth;
    this.contMiddleLast = contMiddleLast;
    this.contMiddleLast2 = contMiddleLast2;
    this.contMiddleLast3 = contMiddleLast3;
    this.contMiddleSecond = contMiddleSecond;
    this.contMiddleSix = contMiddleSix;
    this.viewLine11 = viewLine11;
    this.viewLine12 = viewLine12;
    this.viewLine13 = viewLine13;
    this.viewLine14 = viewLine14;
    this.yourOrderView = yourOrderView;
    this.yourOrderViewLineFourth = yourOrderViewLineFourth;
    this.yourOrderViewLineThree = yourOrderViewLineThree;
    this.yourOrderViewLineTwo = yourOrderViewLineTwo;
  }

  /**
   * Supplies the library's default component. With attachToRoot true, the inflated row is added to
   * root. With false, root is used only for layout parameters, and a null root is allowed.
   */
  @NonNull
  public static ItemListCheckoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemListCheckoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding built for it. The result type
    // is inferred from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_checkout_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCheckoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemListCheckoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached nowhere, and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemListCheckoutShimmerBinding>inflateInternal(inflater, R.layout.item_list_checkout_shimmer, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout, using the default component.
   */
  public static ItemListCheckoutShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static ItemListCheckoutShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind passes the component, view and layout id to DataBindingUtil. The cast
    // narrows the general ViewDataBinding it returns to this type.
    return (ItemListCheckoutShimmerBinding)bind(component, view, R.layout.item_list_checkout_shimmer);
  }
}
