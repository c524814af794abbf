/*
 * Holds the four views of the quantity widget as public final fields and offers static factories
 * that inflate that layout or attach to an existing one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.customview_quantity, and every bind overload ends
 * in ViewDataBinding.bind with the same id. The concrete subclass for the current configuration
 * therefore looks up the views. Fields are set once in the constructor and never reassigned.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Binding for R.layout.customview_quantity: the quantity with its decrease and increase buttons and the hurry-up note.
 */
public abstract class CustomviewQuantityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHurryup;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected CustomviewQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imbDecrease, ImageButton imbIncrease, AppTextViewOpensansSemiBold tvHurryup, AppTextViewOpensansBold tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.tvHurryup = tvHurryup;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static CustomviewQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewQuantityBinding>inflateInternal(inflater, R.layout.customview_quantity, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewQuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params.
    return ViewDataBinding.<CustomviewQuantityBinding>inflateInternal(inflater, R.layout.customview_quantity, null, false, component);
  }

  public static CustomviewQuantityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewQuantityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a customview_quantity layout, since the layout
    // id passed here decides which binding class is built.
    return (CustomviewQuantityBinding)bind(component, view, R.layout.customview_quantity);
  }
}
