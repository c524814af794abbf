/*
 * Gives typed, non-null references to the six views of the manage-subscription bottom sheet, so
 * callers reach them as fields instead of by id lookup. The inflate methods build a new tree from
 * R.layout.bottom_sheet_manage_subscription, and the bind methods wrap a tree that already exists.
 * Both paths end in the data binding library, which returns the concrete subclass whose
 * constructor supplies each view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class BottomSheetManageSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constLayoutManageSubscRoot;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivManageIcon;

  @NonNull
  public final AppTextViewOpensansSemiBold tvExcitingNews;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWeAre;

  @NonNull
  public final AppTextViewOpensansSemiBold tvYourSubscription;

  /**
   * Parameters come in character-code order of the field names, and a subclass must pass views in
   * that order. Two views of the same type swapped would still compile but point at the wrong
   * widgets. _localFieldCount sizes the base class's table of observed fields.
   */
  protected BottomSheetManageSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constLayoutManageSubscRoot, ImageButton ibClose,
      ImageView ivManageIcon, AppTextViewOpensansSemiBold tvExcitingNews,
      AppTextViewOpensansSemiBold tvWeAre, AppTextViewOpensansSemiBold tvYourSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constLayoutManageSubscRoot = constLayoutManageSubscRoot;
    this.ibClose = ibClose;
    this.ivManageIcon = ivManageIcon;
    this.tvExcitingNews = tvExcitingNews;
    this.tvWeAre = tvWeAre;
    this.tvYourSubscription = tvYourSubscription;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies the
   * layout params for the new root view.
   */
  @NonNull
  public static BottomSheetManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetManageSubscriptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_manage_subscription, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view's layout params are not resolved against any container
   * until it is added to one.
   */
  @NonNull
  public static BottomSheetManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetManageSubscriptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_manage_subscription, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, since the two-argument
   * overload casts the result to this type.
   */
  public static BottomSheetManageSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetManageSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetManageSubscriptionBinding)bind(component, view, R.layout.bottom_sheet_manage_subscription);
  }
}
