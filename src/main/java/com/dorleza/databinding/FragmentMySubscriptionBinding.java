/*
 * Holds typed references to the views of R.layout.fragment_my_subscription. It supplies static
 * factories that either inflate that layout or attach to an already inflated copy of it. No data
 * variable, setter or getter is declared, so callers only read the view fields. Every factory ends
 * in ViewDataBinding, which builds the concrete subclass and passes the mapped views to the
 * constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract, so the subclass decides which slot of the mapped view array fills each field.
 */
public abstract class FragmentMySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansRegular btnActive;

  @NonNull
  public final AppButtonOpensansRegular btnAll;

  @NonNull
  public final AppButtonOpensansRegular btnInactive;

  @NonNull
  public final ConstraintLayout customLayoutEmptyCart;

  @NonNull
  public final AppCompatImageView ivShoppingBg;

  @NonNull
  public final LinearLayout llMainTabs;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ConstraintLayout mainConstraintLayoutRoot;

  @NonNull
  public final RecyclerView rvSubscriptionList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEmpty;

  @NonNull
  public final AppTextViewOpensansRegular tvSubscMsg;

  /**
   * Stores each view unchanged. The parameter order is the contract the subclass must follow when
   * it passes the mapped views.
   */
  protected FragmentMySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansRegular btnActive, AppButtonOpensansRegular btnAll,
      AppButtonOpensansRegular btnInactive, ConstraintLayout customLayoutEmptyCart,
      AppCompatImageView ivShoppingBg, LinearLayout llMainTabs,
      ConstraintLayout mainConstraintLayout, ConstraintLayout mainConstraintLayoutRoot,
      RecyclerView rvSubscriptionList, ShimmerFrameLayout shimmerLayout,
      AppTextViewOpensansSemiBold tvEmpty, AppTextViewOpensansRegular tvSubscMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.btnAll = btnAll;
    this.btnInactive = btnInactive;
    this.customLayoutEmptyCart = customLayoutEmptyCart;
    this.ivShoppingBg = ivShoppingBg;
    this.llMainTabs = llMainTabs;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mainConstraintLayoutRoot = mainConstraintLayoutRoot;
    this.rvSubscriptionList = rvSubscriptionList;
    this.shimmerLayout = shimmerLayout;
    this.tvEmpty = tvEmpty;
    this.tvSubscMsg = tvSubscMsg;
  }

  @NonNull
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMySubscriptionBinding>inflateInternal(inflater, R.layout.fragment_my_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMySubscriptionBinding>inflateInternal(inflater, R.layout.fragment_my_subscription, null, false, component);
  }

  public static FragmentMySubscriptionBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_my_subscription.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout id.
    return (FragmentMySubscriptionBinding)bind(component, view, R.layout.fragment_my_subscription);
  }
}
