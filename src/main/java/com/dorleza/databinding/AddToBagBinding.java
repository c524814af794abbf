/*
 * Exposes the views of the add_to_bag layout as typed final fields, and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Each factory
 * without a component argument fills in DataBindingUtil's default component and delegates to its
 * deprecated twin. That twin hands R.layout.add_to_bag to ViewDataBinding, so the object returned
 * is a concrete subclass that supplies the views to the constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract: callers get instances only through inflate or bind, and the concrete subclass decides
 * how the sixteen view references are found.
 */
public abstract class AddToBagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addSubContainer;

  @NonNull
  public final RelativeLayout addToCartBtn;

  @NonNull
  public final RelativeLayout btnBidnow;

  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  @NonNull
  public final AppButtonOpensansSemiBold btnTextAddCart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutBidnow;

  @NonNull
  public final ConstraintLayout constraintLayoutSpecialOffer;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final Button quickBuyBtn;

  @NonNull
  public final AppTextViewOpensansSemiBold specialOfferDesTv;

  @NonNull
  public final AppTextViewOpensansSemiBold specialOfferTv;

  @NonNull
  public final AppTextViewOpensansBold tvQuantityDollor;

  @NonNull
  public final View viewBottomShadow;

  @NonNull
  public final View viewBottomShadow2;

  /**
   * The first three arguments go straight to ViewDataBinding and the rest are stored unchanged, so
   * argument order must match the field list exactly; several neighbouring parameters share a
   * type, so a swap would still compile.
   */
  protected AddToBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addSubContainer, RelativeLayout addToCartBtn, RelativeLayout btnBidnow,
      AppButtonOpensansSemiBold btnLiveTv, AppButtonOpensansSemiBold btnTextAddCart,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayoutBidnow,
      ConstraintLayout constraintLayoutSpecialOffer, ImageButton imbDecrease, ImageButton imbIncrease,
      Button quickBuyBtn, AppTextViewOpensansSemiBold specialOfferDesTv,
      AppTextViewOpensansSemiBold specialOfferTv, AppTextViewOpensansBold tvQuantityDollor,
      View viewBottomShadow, View viewBottomShadow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubContainer = addSubContainer;
    this.addToCartBtn = addToCartBtn;
    this.btnBidnow = btnBidnow;
    this.btnLiveTv = btnLiveTv;
    this.btnTextAddCart = btnTextAddCart;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutBidnow = constraintLayoutBidnow;
    this.constraintLayoutSpecialOffer = constraintLayoutSpecialOffer;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.quickBuyBtn = quickBuyBtn;
    this.specialOfferDesTv = specialOfferDesTv;
    this.specialOfferTv = specialOfferTv;
    this.tvQuantityDollor = tvQuantityDollor;
    this.viewBottomShadow = viewBottomShadow;
    this.viewBottomShadow2 = viewBottomShadow2;
  }

  @NonNull
  public static AddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddToBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout parameters for the inflated tree, and attachToRoot
    // decides whether the tree is also added to root.
    return ViewDataBinding.<AddToBagBinding>inflateInternal(inflater, R.layout.add_to_bag, root, attachToRoot, component);
  }

  @NonNull
  public static AddToBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view's layout parameters are not
    // resolved against any container and the caller must add the view itself.
    return ViewDataBinding.<AddToBagBinding>inflateInternal(inflater, R.layout.add_to_bag, null, false, component);
  }

  public static AddToBagBinding bind(@NonNull View view) {
    // Expects view to be the root of an add_to_bag layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddToBagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // back to this type.
    return (AddToBagBinding)bind(component, view, R.layout.add_to_bag);
  }
}
