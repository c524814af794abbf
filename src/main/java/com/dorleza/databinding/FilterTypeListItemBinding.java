/*
 * Holds the three views of a filter-type list item, its container and two text views, as public
 * final fields and provides static factories for R.layout.filter_type_list_item. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind with the same id. The concrete subclass for the active
 * configuration is created through those paths and finds the views.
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

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

/**
 * Binding for R.layout.filter_type_list_item: one filter type with its count.
 */
public abstract class FilterTypeListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clListItemLayout;

  @NonNull
  public final AppTextViewOpensansRegular textViewCategoryCount;

  @NonNull
  public final AppTextViewOpensansRegular tvFilterName;

  /**
   * Subclasses pass the views in this parameter order; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FilterTypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clListItemLayout, AppTextViewOpensansRegular textViewCategoryCount, AppTextViewOpensansRegular tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clListItemLayout = clListItemLayout;
    this.textViewCategoryCount = textViewCategoryCount;
    this.tvFilterName = tvFilterName;
  }

  @NonNull
  public static FilterTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, so root must then be non-null.
    return ViewDataBinding.<FilterTypeListItemBinding>inflateInternal(inflater, R.layout.filter_type_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterTypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root comes back detached and without parent layout params.
    return ViewDataBinding.<FilterTypeListItemBinding>inflateInternal(inflater, R.layout.filter_type_list_item, null, false, component);
  }

  public static FilterTypeListItemBinding bind(@NonNull View view) {
    // Supplies the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterTypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a filter_type_list_item layout, or the binding built for the layout
    // id does not fit this cast.
    return (FilterTypeListItemBinding)bind(component, view, R.layout.filter_type_list_item);
  }
}
