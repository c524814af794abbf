/*
 * Declares the data-binding base for livetv_home_fragment: nine public view fields plus one
 * bindable view-model slot whose setter a subclass supplies. Each inflate and bind overload
 * without a component passes DataBindingUtil's default component to the deprecated variant taking
 * one. Those variants hand the layout ID to ViewDataBinding's inflateInternal or bind, which build
 * and return the concrete subclass instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.livetv.CustomViewPager;
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class LivetvHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout shimmerndtab;

  @NonNull
  public final ConstraintLayout shimmerndtabMain;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabsButton;

  @NonNull
  public final AppTextViewOpensansBold tvLiveButton;

  @NonNull
  public final AppTextViewOpensansBold tvRecentlyAired;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Written by the subclass's setViewmodel; getViewmodel returns null until a view model has been
   * set.
   */
  @Bindable
  protected LivetvHomeViewmodel mViewmodel;

  /**
   * The base constructor receives the binding component, the root and the number of observed local
   * fields; the view fields are then filled from the subclass's mapped views.
   */
  protected LivetvHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, ConstraintLayout shimmerndtab,
      ConstraintLayout shimmerndtabMain, View spaceView, TabLayout tabLayout,
      ConstraintLayout tabsButton, AppTextViewOpensansBold tvLiveButton,
      AppTextViewOpensansBold tvRecentlyAired, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.shimmerndtab = shimmerndtab;
    this.shimmerndtabMain = shimmerndtabMain;
    this.spaceView = spaceView;
    this.tabLayout = tabLayout;
    this.tabsButton = tabsButton;
    this.tvLiveButton = tvLiveButton;
    this.tvRecentlyAired = tvRecentlyAired;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses decide what setting the view model does, beyond storing it in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable LivetvHomeViewmodel viewmodel);

  @Nullable
  public LivetvHomeViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LivetvHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever was registered with DataBindingUtil, which may be null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivetvHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent is passed straight to the library here, so
    // attaching is handled inside inflateInternal.
    return ViewDataBinding.<LivetvHomeFragmentBinding>inflateInternal(inflater, R.layout.livetv_home_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LivetvHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivetvHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return ViewDataBinding.<LivetvHomeFragmentBinding>inflateInternal(inflater, R.layout.livetv_home_fragment, null, false, component);
  }

  @NonNull
  public static LivetvHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivetvHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding, and this cast assumes the given view was
    // inflated from livetv_home_fragment.
    return (LivetvHomeFragmentBinding)bind(component, view, R.layout.livetv_home_fragment);
  }
}
