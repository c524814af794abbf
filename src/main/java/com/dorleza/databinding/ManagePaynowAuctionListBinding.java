/*
 * Declares the typed view fields and factory methods for the manage_paynow_auction_list layout,
 * with a bindable ManageAuctionPaynowViewmodel. A concrete subclass passes every view through the
 * protected constructor, which stores them in public final fields so callers reach views without
 * looking them up. The inflate overloads inflate R.layout.manage_paynow_auction_list, and bind
 * wraps a view that is already inflated; the overloads without a component use
 * DataBindingUtil.getDefaultComponent. The viewmodel is held in mViewmodel, read through
 * getViewmodel and written through the subclass's setViewmodel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract because setViewmodel and the rebinding logic are supplied by a subclass.
 */
public abstract class ManagePaynowAuctionListBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansBold addToBagBtn;

  @NonNull
  public final AppButtonOpensansBold btnStartbidding;

  @NonNull
  public final ConstraintLayout constEmptylayout;

  @NonNull
  public final ConstraintLayout constPaynowLayout;

  @NonNull
  public final ConstraintLayout constRaplpShimmer;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectAll;

  @NonNull
  public final ImageView imgNoList;

  @NonNull
  public final RecyclerView recyclerViewPayNow;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final NestedScrollView stickScroll;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShoppingBagView;

  @NonNull
  public final AppTextViewOpensansBold textviewOutOfStockCount;

  @NonNull
  public final AppTextViewOpensansBold txtNoitems;

  @NonNull
  public final AppTextViewOpensansSemiBold txtPaynowitems;

  /**
   * The included shimmer layout is exposed as its own binding object rather than as a View.
   */
  @NonNull
  public final LayoutRaPlpItemShimmerBinding viewShimmer;

  @Bindable
  protected ManageAuctionPaynowViewmodel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field storage; each view
   * argument is assigned exactly as given.
   */
  protected ManagePaynowAuctionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTextViewOpensansBold addToBagBtn,
      AppButtonOpensansBold btnStartbidding, ConstraintLayout constEmptylayout,
      ConstraintLayout constPaynowLayout, ConstraintLayout constRaplpShimmer,
      ConstraintLayout constraint, ConstraintLayout constraintLayoutSelectAll, ImageView imgNoList,
      RecyclerView recyclerViewPayNow, ShimmerFrameLayout shimmerLayout,
      NestedScrollView stickScroll, AppTextViewOpensansSemiBold textViewShoppingBagView,
      AppTextViewOpensansBold textviewOutOfStockCount, AppTextViewOpensansBold txtNoitems,
      AppTextViewOpensansSemiBold txtPaynowitems, LayoutRaPlpItemShimmerBinding viewShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToBagBtn = addToBagBtn;
    this.btnStartbidding = btnStartbidding;
    this.constEmptylayout = constEmptylayout;
    this.constPaynowLayout = constPaynowLayout;
    this.constRaplpShimmer = constRaplpShimmer;
    this.constraint = constraint;
    this.constraintLayoutSelectAll = constraintLayoutSelectAll;
    this.imgNoList = imgNoList;
    this.recyclerViewPayNow = recyclerViewPayNow;
    this.shimmerLayout = shimmerLayout;
    this.stickScroll = stickScroll;
    this.textViewShoppingBagView = textViewShoppingBagView;
    this.textviewOutOfStockCount = textviewOutOfStockCount;
    this.txtNoitems = txtNoitems;
    this.txtPaynowitems = txtPaynowitems;
    this.viewShimmer = viewShimmer;
  }

  /**
   * Left abstract, so the subclass decides how storing the viewmodel leads to a rebind.
   */
  public abstract void setViewmodel(@Nullable ManageAuctionPaynowViewmodel viewmodel);

  /**
   * Returns null until a viewmodel has been set.
   */
  @Nullable
  public ManageAuctionPaynowViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToParent false, parent still supplies layout params, but the inflated view is not
   * added to it.
   */
  @NonNull
  public static ManagePaynowAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ManagePaynowAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ManagePaynowAuctionListBinding>inflateInternal(inflater, R.layout.manage_paynow_auction_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so layout params on the layout's root element are not applied.
   */
  @NonNull
  public static ManagePaynowAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagePaynowAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManagePaynowAuctionListBinding>inflateInternal(inflater, R.layout.manage_paynow_auction_list, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  @NonNull
  public static ManagePaynowAuctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManagePaynowAuctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding for the given layout id.
    return (ManagePaynowAuctionListBinding)bind(component, view, R.layout.manage_paynow_auction_list);
  }
}
