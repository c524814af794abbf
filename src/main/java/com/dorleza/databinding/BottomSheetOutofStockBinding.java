/*
 * Exposes typed references to the eleven views of the out-of-stock bottom sheet: its root, three
 * inner containers, two guidelines, a list and four text views. The inflate overloads create a
 * fresh tree from R.layout.bottom_sheet_outof_stock, while bind wraps a tree already on screen. In
 * both cases the data binding library builds the concrete subclass, which looks the views up and
 * hands them to the protected constructor. The fields are final, so a binding stays tied to the
 * single tree it was made for.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class BottomSheetOutofStockBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutOutOfStock;

  @NonNull
  public final ConstraintLayout constraintLayoutRemoveItem;

  @NonNull
  public final ConstraintLayout constraintLayoutSaveForLater;

  @NonNull
  public final ConstraintLayout constraintLayoutSortFilter;

  /**
   * A Guideline draws nothing itself; moving it shifts every view constrained to it inside its
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline guidelineFilter;

  @NonNull
  public final Guideline guidelineTitle;

  /**
   * This binding gives the list no adapter or layout manager. Both must be set on it before it can
   * show any rows.
   */
  @NonNull
  public final RecyclerView rvOutOfStock;

  @NonNull
  public final AppTextViewOpensansBold textViewFilter;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewOutStockDesc;

  @NonNull
  public final AppTextViewOpensansBold textViewSort;

  @NonNull
  public final AppTextViewOpensansBold textViewTitleSortBy;

  /**
   * Views arrive in character-code order of the field names, and the subclass must match that
   * order exactly. Same-typed views passed in the wrong position would compile but bind to the
   * wrong widgets.
   */
  protected BottomSheetOutofStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutOutOfStock, ConstraintLayout constraintLayoutRemoveItem,
      ConstraintLayout constraintLayoutSaveForLater, ConstraintLayout constraintLayoutSortFilter,
      Guideline guidelineFilter, Guideline guidelineTitle, RecyclerView rvOutOfStock,
      AppTextViewOpensansBold textViewFilter, AppTextViewOpensansSemiBold textViewOutStockDesc,
      AppTextViewOpensansBold textViewSort, AppTextViewOpensansBold textViewTitleSortBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutOutOfStock = constraintLayoutOutOfStock;
    this.constraintLayoutRemoveItem = constraintLayoutRemoveItem;
    this.constraintLayoutSaveForLater = constraintLayoutSaveForLater;
    this.constraintLayoutSortFilter = constraintLayoutSortFilter;
    this.guidelineFilter = guidelineFilter;
    this.guidelineTitle = guidelineTitle;
    this.rvOutOfStock = rvOutOfStock;
    this.textViewFilter = textViewFilter;
    this.textViewOutStockDesc = textViewOutStockDesc;
    this.textViewSort = textViewSort;
    this.textViewTitleSortBy = textViewTitleSortBy;
  }

  /**
   * attachToRoot true adds the new tree to root. False uses root only for layout params.
   */
  @NonNull
  public static BottomSheetOutofStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetOutofStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOutofStockBinding>inflateInternal(inflater, R.layout.bottom_sheet_outof_stock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params stay unresolved until it is attached
   * somewhere.
   */
  @NonNull
  public static BottomSheetOutofStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetOutofStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOutofStockBinding>inflateInternal(inflater, R.layout.bottom_sheet_outof_stock, null, false, component);
  }

  /**
   * Expects the root view of a tree inflated from this layout, because the two-argument overload
   * casts the result to this type.
   */
  public static BottomSheetOutofStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOutofStockBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetOutofStockBinding)bind(component, view, R.layout.bottom_sheet_outof_stock);
  }
}
