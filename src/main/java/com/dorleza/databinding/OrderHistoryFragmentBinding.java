/*
 * Declares the typed view holder for the order_history_fragment resource. It has fourteen final
 * public view references: a RecyclerView, a ProgressBar, three ConstraintLayouts, a LinearLayout,
 * two ImageViews, an AppCompatImageView, two TextViews and three custom text views, plus a
 * nullable view-model slot. The static inflate and bind factories pass the layout id to
 * ViewDataBinding and return a concrete subclass. The protected constructor stores the views in
 * the order that subclass supplies them.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor and marked as present in the
   * inflated layout.
   */
  @NonNull
  public final AppTextViewOpensansBold btnStrtShopping;

  @NonNull
  public final ConstraintLayout customLayoutEmptyCart;

  @NonNull
  public final AppCompatImageView ivShoppingBg;

  @NonNull
  public final ConstraintLayout paginationContainer;

  @NonNull
  public final ConstraintLayout paginationContainerProgressbar;

  @NonNull
  public final LinearLayout paginationItemContainer;

  @NonNull
  public final ImageView paginationNext;

  @NonNull
  public final ImageView paginationPrevious;

  @NonNull
  public final ProgressBar progressBarOrderHistory;

  @NonNull
  public final RecyclerView rvOrderHistoryList;

  @NonNull
  public final TextView textFirstPage;

  @NonNull
  public final TextView textLastPage;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewMoreOrders;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmpty;

  /**
   * Starts null and is written by the subclass's setter; the Bindable mark exposes it to the
   * binding framework as an observable property.
   */
  @Bindable
  protected OrderHistoryViewModel mViewmodel;

  /**
   * Arguments map one-to-one onto the fields of the same name, so a subclass must keep this order.
   * _localFieldCount tells ViewDataBinding how many observable fields may be watched.
   */
  protected OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansBold btnStrtShopping, ConstraintLayout customLayoutEmptyCart,
      AppCompatImageView ivShoppingBg, ConstraintLayout paginationContainer,
      ConstraintLayout paginationContainerProgressbar, LinearLayout paginationItemContainer,
      ImageView paginationNext, ImageView paginationPrevious, ProgressBar progressBarOrderHistory,
      RecyclerView rvOrderHistoryList, TextView textFirstPage, TextView textLastPage,
      AppTextViewOpensansSemiBold textViewMoreOrders, AppTextViewOpensansSemiBold tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStrtShopping = btnStrtShopping;
    this.customLayoutEmptyCart = customLayoutEmptyCart;
    this.ivShoppingBg = ivShoppingBg;
    this.paginationContainer = paginationContainer;
    this.paginationContainerProgressbar = paginationContainerProgressbar;
    this.paginationItemContainer = paginationItemContainer;
    this.paginationNext = paginationNext;
    this.paginationPrevious = paginationPrevious;
    this.progressBarOrderHistory = progressBarOrderHistory;
    this.rvOrderHistoryList = rvOrderHistoryList;
    this.textFirstPage = textFirstPage;
    this.textLastPage = textLastPage;
    this.textViewMoreOrders = textViewMoreOrders;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract so the concrete subclass decides what storing a view-model does; null clears the
   * slot.
   */
  public abstract void setViewmodel(@Nullable OrderHistoryViewModel viewmodel);

  @Nullable
  public OrderHistoryViewModel getViewmodel() {
    // Returns the last stored view-model, or null before any set.
    return mViewmodel;
  }

  /**
   * The usual entry point, which uses DataBindingUtil's default component. attachToRoot follows
   * LayoutInflater: true adds the view to root, and false uses root only for layout parameters.
   */
  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates order_history_fragment and builds the matching concrete binding.
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, root, attachToRoot, component);
  }

  /**
   * Parentless variant that delegates with the default component.
   */
  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached with no parent to resolve its root layout parameters, so the
    // caller must attach getRoot() itself.
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from order_history_fragment instead of inflating again.
   */
  public static OrderHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by layout id and narrows the result to this type.
    return (OrderHistoryFragmentBinding)bind(component, view, R.layout.order_history_fragment);
  }
}
