/*
 * Declares the typed view holder for the notifcation_layout resource. It has one final public
 * reference per view with an id, 37 in all: four cards, nine constraint containers, six icons, a
 * scroll view, seven switches and ten text views. It also has a nullable view-model slot. Callers
 * get an instance from the static inflate or bind factories, which hand the layout id to
 * ViewDataBinding and return a concrete subclass of this type. The protected constructor only
 * stores the views in the order that subclass passes them, and the view-model is written through
 * the abstract setter and read back through getViewmodel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.notifications.NotificationPreferenceViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class NotifcationLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from the values the subclass
   * passes. The non-null mark states that each of these views is present in the inflated layout.
   */
  @NonNull
  public final CardView cardContactpreference;

  @NonNull
  public final CardView cardNotificationtxt;

  @NonNull
  public final CardView cardPromotions;

  @NonNull
  public final CardView cardTransactions;

  @NonNull
  public final ConstraintLayout constAbandonedbag;

  @NonNull
  public final ConstraintLayout constAllownotifications;

  @NonNull
  public final ConstraintLayout constCatalogpromotions;

  @NonNull
  public final ConstraintLayout constInformavailable;

  @NonNull
  public final ConstraintLayout constNotification;

  @NonNull
  public final ConstraintLayout constNotificationtxt;

  @NonNull
  public final ConstraintLayout constOrdershipped;

  @NonNull
  public final ConstraintLayout constPromotions;

  @NonNull
  public final ConstraintLayout constTvpromotions;

  @NonNull
  public final ImageView ivAbandonedbag;

  @NonNull
  public final ImageView ivCatalogpromotions;

  @NonNull
  public final ImageView ivInformavailable;

  @NonNull
  public final ImageView ivOrdershipped;

  @NonNull
  public final ImageView ivPromotions;

  @NonNull
  public final ImageView ivTvpromotions;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwitchCompat switchabandonedbagenable;

  @NonNull
  public final SwitchCompat switchcatalogpromotionsenable;

  @NonNull
  public final SwitchCompat switchinformavailableenable;

  @NonNull
  public final SwitchCompat switchnotificationenable;

  @NonNull
  public final SwitchCompat switchordershippedenable;

  @NonNull
  public final SwitchCompat switchspecialpromotionsenable;

  @NonNull
  public final SwitchCompat switchtvpromotionsenable;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAbandonedbag;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAllownotifications;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCatalogpromotions;

  @NonNull
  public final AppTextViewOpensansSemiBold tvInformavailable;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNotificationtxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOrdershipped;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromotions;

  @NonNull
  public final AppTextViewOpensansBold tvTitlePromotions;

  @NonNull
  public final AppTextViewOpensansBold tvTitleTransaction;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTvpromotions;

  /**
   * Starts null and is written by the subclass's setter. The Bindable mark lets the binding
   * framework treat it as an observable property of this binding.
   */
  @Bindable
  protected NotificationPreferenceViewModel mViewmodel;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this order. The first three arguments go to ViewDataBinding, where _localFieldCount
   * sets how many observable fields the binding can watch.
   */
  protected NotifcationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContactpreference, CardView cardNotificationtxt, CardView cardPromotions,
      CardView cardTransactions, ConstraintLayout constAbandonedbag,
      ConstraintLayout constAllownotifications, ConstraintLayout constCatalogpromotions,
      ConstraintLayout constInformavailable, ConstraintLayout constNotification,
      ConstraintLayout constNotificationtxt, ConstraintLayout constOrdershipped,
      ConstraintLayout constPromotions, ConstraintLayout constTvpromotions,
      ImageView ivAbandonedbag, ImageView ivCatalogpromotions, ImageView ivInformavailable,
      ImageView ivOrdershipped, ImageView ivPromotions, ImageView ivTvpromotions,
      ScrollView scrollView2, SwitchCompat switchabandonedbagenable,
      SwitchCompat switchcatalogpromotionsenable, SwitchCompat switchinformavailableenable,
      SwitchCompat switchnotificationenable, SwitchCompat switchordershippedenable,
      SwitchCompat switchspecialpromotionsenable, SwitchCompat switchtvpromotionsenable,
      AppTextViewOpensansSemiBold tvAbandonedbag, AppTextViewOpensansSemiBold tvAllownotifications,
      AppTextViewOpensansSemiBold tvCatalogpromotions, AppTextViewOpensansSemiBold tvInformavailable,
      AppTextViewOpensansSemiBold tvNotificationtxt, AppTextViewOpensansSemiBold tvOrdershipped,
      AppTextViewOpensansSemiBold tvPromotions, AppTextViewOpensansBold tvTitlePromotions,
      AppTextViewOpensansBold tvTitleTransaction, AppTextViewOpensansSemiBold tvTvpromotions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContactpreference = cardContactpreference;
    this.cardNotificationtxt = cardNotificationtxt;
    this.cardPromotions = cardPromotions;
    this.cardTransactions = cardTransactions;
    this.constAbandonedbag = constAbandonedbag;
    this.constAllownotifications = constAllownotifications;
    this.constCatalogpromotions = constCatalogpromotions;
    this.constInformavailable = constInformavailable;
    this.constNotification = constNotification;
    this.constNotificationtxt = constNotificationtxt;
    this.constOrdershipped = constOrdershipped;
    this.constPromotions = constPromotions;
    this.constTvpromotions = constTvpromotions;
    this.ivAbandonedbag = ivAbandonedbag;
    this.ivCatalogpromotions = ivCatalogpromotions;
    this.ivInformavailable = ivInformavailable;
    this.ivOrdershipped = ivOrdershipped;
    this.ivPromotions = ivPromotions;
    this.ivTvpromotions = ivTvpromotions;
    this.scrollView2 = scrollView2;
    this.switchabandonedbagenable = switchabandonedbagenable;
    this.switchcatalogpromotionsenable = switchcatalogpromotionsenable;
    this.switchinformavailableenable = switchinformavailableenable;
    this.switchnotificationenable = switchnotificationenable;
    this.switchordershippedenable = switchordershippedenable;
    this.switchspecialpromotionsenable = switchspecialpromotionsenable;
    this.switchtvpromotionsenable = switchtvpromotionsenable;
    this.tvAbandonedbag = tvAbandonedbag;
    this.tvAllownotifications = tvAllownotifications;
    this.tvCatalogpromotions = tvCatalogpromotions;
    this.tvInformavailable = tvInformavailable;
    this.tvNotificationtxt = tvNotificationtxt;
    this.tvOrdershipped = tvOrdershipped;
    this.tvPromotions = tvPromotions;
    this.tvTitlePromotions = tvTitlePromotions;
    this.tvTitleTransaction = tvTitleTransaction;
    this.tvTvpromotions = tvTvpromotions;
  }

  /**
   * Abstract so the concrete subclass decides what setting the view-model does; null is accepted
   * and clears the slot.
   */
  public abstract void setViewmodel(@Nullable NotificationPreferenceViewModel viewmodel);

  /**
   * Returns whatever was last stored in mViewmodel, or null if no setter call has stored anything
   * yet.
   */
  @Nullable
  public NotificationPreferenceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The usual entry point, which passes the default component from DataBindingUtil to the
   * four-argument overload. As with LayoutInflater, attachToRoot true adds the new view to root,
   * while false uses root only to build layout parameters.
   */
  @NonNull
  public static NotifcationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifcationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation and builds the concrete binding. The layout id selects
    // which binding class it creates, and the generic type fixes the return type.
    return ViewDataBinding.<NotifcationLayoutBinding>inflateInternal(inflater, R.layout.notifcation_layout, root, attachToRoot, component);
  }

  /**
   * Parentless variant that delegates with the default component.
   */
  @NonNull
  public static NotifcationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifcationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached and does not resolve its root
    // layout parameters against any parent. The caller must add binding.getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<NotifcationLayoutBinding>inflateInternal(inflater, R.layout.notifcation_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from notifcation_layout instead of inflating a new one.
   */
  public static NotifcationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifcationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind looks up the binding for this view using the layout id.
    // The cast narrows the general result to this type.
    return (NotifcationLayoutBinding)bind(component, view, R.layout.notifcation_layout);
  }
}
