/*
 * Holds typed references to the splash screen's reconnect button, offline panel and video view,
 * plus the SplashScreenViewModel the screen is bound to. Callers get an instance from one of the
 * inflate or bind factories, all of which resolve against R.layout.activity_splash_screen. The
 * concrete subclass supplies setViewmodel. The three view fields are set once in the constructor
 * and are final.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.splashScreen.SplashScreenViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;

/**
 * Binding for R.layout.activity_splash_screen: the splash video and the offline panel with its reconnect button.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btnReconnect;

  @NonNull
  public final ConstraintLayout constrainNetwork;

  @NonNull
  public final VideoView splashVideoView;

  /**
   * Protected so the subclass's setViewmodel can write it. It is null until a viewmodel is set,
   * and getViewmodel returns it unchanged.
   */
  @Bindable
  protected SplashScreenViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so no observable
   * fields are tracked.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, AppButtonOpensansBold btnReconnect, ConstraintLayout constrainNetwork, VideoView splashVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReconnect = btnReconnect;
    this.constrainNetwork = constrainNetwork;
    this.splashVideoView = splashVideoView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload, which
    // inflates R.layout.activity_splash_screen into root and attaches it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without a parent.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from R.layout.activity_splash_screen. The
    // cast assumes the view came from that layout.
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }

  @Nullable
  public SplashScreenViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass, which stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable SplashScreenViewModel viewmodel);
}
