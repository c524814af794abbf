/*
 * Abstract binding for the main screen layout: a drawer holding the app bar and toolbar, a
 * site-wide bar, bottom navigation and a navigation view with profile, guest-login, menu-section
 * and legal-link views. Callers get typed references to these views through public final fields,
 * which the subclass constructor fills from the array built when the layout is mapped. The binding
 * also carries one bindable MainActivityViewModel. Its getter lives here, and the subclass
 * supplies the setter that marks the binding dirty and schedules a rebind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import com.dorleza.R;
import com.dorleza.viewmodel.mainActivity.MainActivityViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.CircularTextView;

/**
 * Binding for R.layout.activity_main: the drawer, the toolbar and site-wide bar, the nav host and the bottom navigation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so callers can keep
   * these references for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final AppButtonOpensansBold btnLogin;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout faqLayout;

  /**
   * Container for the login button and register text.
   */
  @NonNull
  public final LinearLayout forguest;

  @NonNull
  public final ConstraintLayout homelayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout likeLayout;

  /**
   * Custom round text view.
   */
  @NonNull
  public final CircularTextView likecount;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  /**
   * The drawer is the layout's root view, index 0 in the subclass's bindings array.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final NavigationView mainNavigationView;

  @NonNull
  public final ConstraintLayout myprofileLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout ratetheappLayout;

  @NonNull
  public final ConstraintLayout shopbyLayout;

  @NonNull
  public final ConstraintLayout subscriptionLayout;

  @NonNull
  public final ConstraintLayout tjcPlusLayout;

  @NonNull
  public final ConstraintLayout tjconeLayout;

  /**
   * A nested binding for the included toolbar layout rather than a view; the subclass registers it
   * as a contained binding so invalidation and lifecycle reach it too.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarMain;

  /**
   * Built by calling LayoutSitewideViewBinding.bind on a mapped view, not by the include mechanism
   * that produces toolbarMain.
   */
  @NonNull
  public final LayoutSitewideViewBinding topSiteWider;

  @NonNull
  public final AppTextViewOpensansRegular tvContactus;

  @NonNull
  public final AppTextViewOpensansRegular tvDelivery;

  @NonNull
  public final AppTextViewOpensansRegular tvPrivacy;

  @NonNull
  public final AppTextViewOpensansRegular tvTerms;

  @NonNull
  public final AppTextViewOpensansBold txtProfileName;

  @NonNull
  public final AppTextViewOpensansBold txtRegister;

  /**
   * Bindable state behind getViewmodel; subclasses write it in setViewmodel before announcing the
   * change.
   */
  @Bindable
  protected MainActivityViewModel mViewmodel;

  /**
   * Arguments are assigned in declaration order, so the subclass's super call must pass the views
   * in exactly this order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout accountLayout, AppButtonOpensansBold btnLogin, CardView cardview2, ImageView close, ConstraintLayout faqLayout, LinearLayout forguest, ConstraintLayout homelayout, ImageView image, ConstraintLayout likeLayout, CircularTextView likecount, AppBarLayout mainAppbar, BottomNavigationView mainBottomNavigationView, DrawerLayout mainDrawerLayout, NavigationView mainNavigationView, ConstraintLayout myprofileLayout, ConstraintLayout orderLayout, ConstraintLayout ratetheappLayout, ConstraintLayout shopbyLayout, ConstraintLayout subscriptionLayout, ConstraintLayout tjcPlusLayout, ConstraintLayout tjconeLayout, ToolbarLayoutBinding toolbarMain, LayoutSitewideViewBinding topSiteWider, AppTextViewOpensansRegular tvContactus, AppTextViewOpensansRegular tvDelivery, AppTextViewOpensansRegular tvPrivacy, AppTextViewOpensansRegular tvTerms, AppTextViewOpensansBold txtProfileName, AppTextViewOpensansBold txtRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.btnLogin = btnLogin;
    this.cardview2 = cardview2;
    this.close = close;
    this.faqLayout = faqLayout;
    this.forguest = forguest;
    this.homelayout = homelayout;
    this.image = image;
    this.likeLayout = likeLayout;
    this.likecount = likecount;
    this.mainAppbar = mainAppbar;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainNavigationView = mainNavigationView;
    this.myprofileLayout = myprofileLayout;
    this.orderLayout = orderLayout;
    this.ratetheappLayout = ratetheappLayout;
    this.shopbyLayout = shopbyLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.tjcPlusLayout = tjcPlusLayout;
    this.tjconeLayout = tjconeLayout;
    this.toolbarMain = toolbarMain;
    this.topSiteWider = topSiteWider;
    this.tvContactus = tvContactus;
    this.tvDelivery = tvDelivery;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.txtProfileName = txtProfileName;
    this.txtRegister = txtRegister;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves to the deprecated overload with the default component, as the other short forms do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the tag check unless the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Nullable
  public MainActivityViewModel getViewmodel() {
    // Null until setViewmodel is called.
    return mViewmodel;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the subclass also reports
   * it through notifyPropertyChanged.
   */
  public abstract void setViewmodel(@Nullable MainActivityViewModel viewmodel);
}
