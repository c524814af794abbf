/*
 * Gives typed access to the views of the customview_varient_options layout and static ways to
 * create a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Each
 * non-deprecated overload calls its deprecated twin with DataBindingUtil.getDefaultComponent().
 * The data binding library picks the concrete subclass, which fills the five final view fields
 * once, so callers only hold this abstract type.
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
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public abstract class CustomviewVarientOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewSeparator cvSeperatorPrice;

  @NonNull
  public final ConstraintLayout mainConstaint;

  @NonNull
  public final RecyclerView rvVarient;

  @NonNull
  public final AppTextViewOpensansRegular tvSelectOption;

  @NonNull
  public final AppTextViewOpensansBold tvSelectedColor;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass shown passes
   * 0.
   */
  protected CustomviewVarientOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomViewSeparator cvSeperatorPrice,
      ConstraintLayout mainConstaint, RecyclerView rvVarient,
      AppTextViewOpensansRegular tvSelectOption, AppTextViewOpensansBold tvSelectedColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSeperatorPrice = cvSeperatorPrice;
    this.mainConstaint = mainConstaint;
    this.rvVarient = rvVarient;
    this.tvSelectOption = tvSelectOption;
    this.tvSelectedColor = tvSelectedColor;
  }

  @NonNull
  public static CustomviewVarientOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when true the new views are added to root at
    // once, when false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewVarientOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewVarientOptionsBinding>inflateInternal(inflater, R.layout.customview_varient_options, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewVarientOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewVarientOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give the views no parent layout params and leave them unattached;
    // the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<CustomviewVarientOptionsBinding>inflateInternal(inflater, R.layout.customview_varient_options, null, false, component);
  }

  public static CustomviewVarientOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewVarientOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from customview_varient_options, because the library
    // resolves the binding class from the layout id passed here.
    return (CustomviewVarientOptionsBinding)bind(component, view, R.layout.customview_varient_options);
  }
}
