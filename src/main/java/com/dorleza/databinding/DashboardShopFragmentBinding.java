/*
 * Declares the abstract binding for the dashboard_shop_fragment layout: a RecyclerView, a
 * ShimmerFrameLayout, a bindable DashboardShopViewModel, and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dashboard_shop_fragment. Each
 * bind overload ends in the three-argument bind with the same id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.viewmodel.category.DashboardShopViewModel;

public abstract class DashboardShopFragmentBinding extends ViewDataBinding {
  public final RecyclerView rvCategoryList;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Written only through the subclass's setViewmodel, and null until a model is set.
   */
  @Bindable
  protected DashboardShopViewModel mViewmodel;

  /**
   * A concrete subclass looks up the views and passes them here. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields.
   */
  protected DashboardShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCategoryList, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategoryList = rvCategoryList;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewmodel(@Nullable DashboardShopViewModel viewmodel);

  @Nullable
  public DashboardShopViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DashboardShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardShopFragmentBinding>inflateInternal(inflater, R.layout.dashboard_shop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached and the
    // caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardShopFragmentBinding>inflateInternal(inflater, R.layout.dashboard_shop_fragment, null, false, component);
  }

  public static DashboardShopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for this layout id is cast to this type.
    return (DashboardShopFragmentBinding)bind(component, view, R.layout.dashboard_shop_fragment);
  }
}
