/*
 * Declares the data-binding wrapper for the image-selection layout. It exposes the outer
 * RelativeLayout and the image RecyclerView as final fields, plus one bindable, nullable Boolean
 * variable. A concrete subclass supplies the setter. The static inflate and bind overloads all
 * route through ViewDataBinding with this layout's id, using DataBindingUtil's default component
 * unless one is passed to a deprecated overload.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;

public abstract class CustomviewImageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlImageOuter;

  @NonNull
  public final RecyclerView rvImages;

  @Bindable
  protected Boolean mIsNoImageAdded;

  /**
   * The first three arguments go to ViewDataBinding; the views arrive already resolved and are
   * stored unchanged.
   */
  protected CustomviewImageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlImageOuter, RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlImageOuter = rlImageOuter;
    this.rvImages = rvImages;
  }

  /**
   * Abstract here, so callers set the value on the instance that inflate or bind returns; the
   * concrete class supplies the body.
   */
  public abstract void setIsNoImageAdded(@Nullable Boolean IsNoImageAdded);

  @Nullable
  public Boolean getIsNoImageAdded() {
    return mIsNoImageAdded;
  }

  @NonNull
  public static CustomviewImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewImageSelectionBinding>inflateInternal(inflater, R.layout.customview_image_selection, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and never attached.
    return ViewDataBinding.<CustomviewImageSelectionBinding>inflateInternal(inflater, R.layout.customview_image_selection, null, false, component);
  }

  public static CustomviewImageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewImageSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (CustomviewImageSelectionBinding)bind(component, view, R.layout.customview_image_selection);
  }
}
