/*
 * Exposes each view of the webview_layout layout as a final field and provides static factories
 * that build or attach the binding. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, either against a parent or standalone, while bind wraps a view
 * tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling that takes one. The concrete
 * WebviewLayoutBindingImpl fills the fields by calling the protected constructor with views looked
 * up from the tree.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class WebviewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView btnDownloadCertificate;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final ConstraintLayout consToolbar1;

  @NonNull
  public final ConstraintLayout constWebview;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppTextViewOpensansSemiBold tjcTitle;

  @NonNull
  public final ImageView toolbarLogo1;

  @NonNull
  public final ConstraintLayout toolbarwebview;

  /**
   * A binding object for another layout rather than a view, giving access to the views inside the
   * top section.
   */
  @NonNull
  public final LayoutSitewideViewBinding topSiteWider;

  @NonNull
  public final WebView webview;

  @NonNull
  public final WebView webview2;

  /**
   * _localFieldCount is handed to the superclass as the number of observed fields; every other
   * argument is stored in the matching field as passed.
   */
  protected WebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView btnDownloadCertificate, ConstraintLayout consToolbar,
      ConstraintLayout consToolbar1, ConstraintLayout constWebview, ImageView imgClose,
      AppTextViewOpensansSemiBold tjcTitle, ImageView toolbarLogo1, ConstraintLayout toolbarwebview,
      LayoutSitewideViewBinding topSiteWider, WebView webview, WebView webview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.consToolbar = consToolbar;
    this.consToolbar1 = consToolbar1;
    this.constWebview = constWebview;
    this.imgClose = imgClose;
    this.tjcTitle = tjcTitle;
    this.toolbarLogo1 = toolbarLogo1;
    this.toolbarwebview = toolbarwebview;
    this.topSiteWider = topSiteWider;
    this.webview = webview;
    this.webview2 = webview2;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters; the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.webview_layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<WebviewLayoutBinding>inflateInternal(inflater, R.layout.webview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the root gets no parent layout parameters and is left unattached
    // for the caller to place.
    return ViewDataBinding.<WebviewLayoutBinding>inflateInternal(inflater, R.layout.webview_layout, null, false, component);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for the existing view against webview_layout through the superclass
    // helper and casts the result to this type.
    return (WebviewLayoutBinding)bind(component, view, R.layout.webview_layout);
  }
}
