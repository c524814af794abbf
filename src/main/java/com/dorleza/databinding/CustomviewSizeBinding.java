/*
 * Declares the data-binding base for the size layout: three final view fields (a ConstraintLayout,
 * a RecyclerView and a semibold title) and static factories that return this abstract type.
 * Creation is delegated to ViewDataBinding, which inflates R.layout.customview_size and builds a
 * concrete subclass. The Impl, LandImpl and Sw600dpImpl classes fill the fields from their mapped
 * view arrays.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomviewSizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainConstaint;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle;

  /**
   * _localFieldCount is passed straight to the superclass; the three subclasses all pass 0.
   */
  protected CustomviewSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainConstaint, RecyclerView rvSize, AppTextViewOpensansSemiBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainConstaint = mainConstaint;
    this.rvSize = rvSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomviewSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and forward to the
    // deprecated ones, which make the actual library call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewSizeBinding>inflateInternal(inflater, R.layout.customview_size, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomviewSizeBinding>inflateInternal(inflater, R.layout.customview_size, null, false, component);
  }

  public static CustomviewSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves a binding for an already inflated view against the customview_size layout id;
    // the result is typed as ViewDataBinding, hence the cast.
    return (CustomviewSizeBinding)bind(component, view, R.layout.customview_size);
  }
}
