/*
 * Declares the abstract binding for the tab layout. It exposes a tab layout, a spacer view and a
 * view pager, and holds a bindable view model. The static inflate overloads build
 * R.layout.raising_auction_tab_layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass supplies setViewmodel.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorleza.R;
import com.dorleza.viewmodel.raisingauction.tabhome.RaisingAuctionHomeTabViewmodel;

public abstract class RaisingAuctionTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout raTabLayout;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected RaisingAuctionHomeTabViewmodel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The concrete subclass
   * passes 0.
   */
  protected RaisingAuctionTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout raTabLayout, View spaceView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.raTabLayout = raTabLayout;
    this.spaceView = spaceView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static RaisingAuctionTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisingAuctionTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. When
    // it is false, root only supplies layout parameters.
    return ViewDataBinding.<RaisingAuctionTabLayoutBinding>inflateInternal(inflater, R.layout.raising_auction_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RaisingAuctionTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisingAuctionTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout's root layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<RaisingAuctionTabLayoutBinding>inflateInternal(inflater, R.layout.raising_auction_tab_layout, null, false, component);
  }

  public static RaisingAuctionTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaisingAuctionTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from raising_auction_tab_layout.
    return (RaisingAuctionTabLayoutBinding)bind(component, view, R.layout.raising_auction_tab_layout);
  }

  @Nullable
  public RaisingAuctionHomeTabViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Subclasses decide whether setting the view model marks anything dirty or requests a rebind.
   */
  public abstract void setViewmodel(@Nullable RaisingAuctionHomeTabViewmodel viewmodel);
}
