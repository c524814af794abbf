/*
 * Holds the single RecyclerView of the page-number row, reached through the rvRapagination field.
 * All of the inflate and bind factories resolve against R.layout.custom_view_rapagination. The
 * concrete subclass builds the instance, and this class declares no variables.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;

/**
 * Binding for R.layout.custom_view_rapagination: the row of page numbers.
 */
public abstract class CustomViewRapaginationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRapagination;

  /**
   * _localFieldCount is passed on to ViewDataBinding. Both subclasses shown pass 0.
   */
  protected CustomViewRapaginationBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRapagination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRapagination = rvRapagination;
  }

  @NonNull
  public static CustomViewRapaginationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. The overload it calls inflates into root and attaches only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewRapaginationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and the lookup of the matching binding class both go through
    // ViewDataBinding.inflateInternal, keyed by the layout id.
    return ViewDataBinding.<CustomViewRapaginationBinding>inflateInternal(inflater, R.layout.custom_view_rapagination, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewRapaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomViewRapaginationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view.
    return ViewDataBinding.<CustomViewRapaginationBinding>inflateInternal(inflater, R.layout.custom_view_rapagination, null, false, component);
  }

  public static CustomViewRapaginationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewRapaginationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.custom_view_rapagination.
    return (CustomViewRapaginationBinding)bind(component, view, R.layout.custom_view_rapagination);
  }
}
