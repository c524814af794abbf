/*
 * Declares the typed view handles for the review sorting bottom sheet, along with the static
 * factories that produce them. The inflate overloads end in inflateInternal with the
 * bottomsheet_pdp_review_rating_sorting layout. The bind overloads hand an existing root to
 * ViewDataBinding.bind with the same layout id. Overloads with no component supply
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views to the protected
 * constructor, which stores them in final fields.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class BottomsheetPdpReviewRatingSortingBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btApplyFilter;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final ImageButton ivClosealert;

  /**
   * rbMostRecent and rbMostUsefull are typed as ImageView, so no radio group keeps the two choices
   * exclusive; whatever marks one as chosen has to clear the other.
   */
  @NonNull
  public final ImageView rbMostRecent;

  @NonNull
  public final ImageView rbMostUsefull;

  /**
   * Wraps btApplyFilter. It is named rlApplyFilter here, where the filter sheet's binding uses
   * rlCheckout.
   */
  @NonNull
  public final RelativeLayout rlApplyFilter;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMostRecent;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMostUsefull;

  @NonNull
  public final AppTextViewOpensansBold tvSortByText;

  /**
   * Parameters follow the field names in alphabetical order and are matched by position, so a
   * subclass must pass each view in that order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected BottomsheetPdpReviewRatingSortingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansBold btApplyFilter,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clImageCrossInner, CustomViewSeparator cvSeperator1,
      ImageButton ivClosealert, ImageView rbMostRecent, ImageView rbMostUsefull,
      RelativeLayout rlApplyFilter, AppTextViewOpensansSemiBold tvMostRecent,
      AppTextViewOpensansSemiBold tvMostUsefull, AppTextViewOpensansBold tvSortByText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApplyFilter = btApplyFilter;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.cvSeperator1 = cvSeperator1;
    this.ivClosealert = ivClosealert;
    this.rbMostRecent = rbMostRecent;
    this.rbMostUsefull = rbMostUsefull;
    this.rlApplyFilter = rlApplyFilter;
    this.tvMostRecent = tvMostRecent;
    this.tvMostUsefull = tvMostUsefull;
    this.tvSortByText = tvSortByText;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static BottomsheetPdpReviewRatingSortingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetPdpReviewRatingSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpReviewRatingSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated: the component is typed as Object and passed, with the layout id, to
    // inflateInternal.
    return ViewDataBinding.<BottomsheetPdpReviewRatingSortingBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_review_rating_sorting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpReviewRatingSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpReviewRatingSortingBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_review_rating_sorting, null, false, component);
  }

  public static BottomsheetPdpReviewRatingSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPdpReviewRatingSortingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to build the matching binding for view, which must
    // be that layout's root. The result is cast to this type.
    return (BottomsheetPdpReviewRatingSortingBinding)bind(component, view, R.layout.bottomsheet_pdp_review_rating_sorting);
  }
}
