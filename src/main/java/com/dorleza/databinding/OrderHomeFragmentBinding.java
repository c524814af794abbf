/*
 * Declares the data-binding base for the order_home_fragment layout and holds five of its views as
 * final fields alongside the state that ViewDataBinding keeps. Its inflate and bind overloads do
 * no view lookups themselves. They pass the layout id and a binding component to ViewDataBinding,
 * which produces the instance. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class OrderHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutOrdertotal;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppTextViewOpensansBold textViewOrderListCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected in an abstract class, so instances come from a subclass that supplies the views.
   * Unlike the view-binding constructor, it does no null checks on them.
   */
  protected OrderHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutOrdertotal, View spaceView, TabLayout tabLayout,
      AppTextViewOpensansBold textViewOrderListCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutOrdertotal = constraintLayoutOrdertotal;
    this.spaceView = spaceView;
    this.tabLayout = tabLayout;
    this.textViewOrderListCount = textViewOrderListCount;
    this.viewPager = viewPager;
  }

  @NonNull
  public static OrderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.order_home_fragment into root and returns its binding. The
    // explicit type argument gives the result this class's type.
    return ViewDataBinding.<OrderHomeFragmentBinding>inflateInternal(inflater, R.layout.order_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // container.
    return ViewDataBinding.<OrderHomeFragmentBinding>inflateInternal(inflater, R.layout.order_home_fragment, null, false, component);
  }

  public static OrderHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for view against this layout id. The cast
    // is needed because that method returns a general ViewDataBinding.
    return (OrderHomeFragmentBinding)bind(component, view, R.layout.order_home_fragment);
  }
}
