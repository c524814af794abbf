/*
 * Declares the typed view handles for the review-rating filter bottom sheet, along with the static
 * ways to obtain a binding. Each inflate overload ends in inflateInternal with the
 * bottomsheet_pdp_review_rating_filter layout. Each bind overload hands an already inflated root
 * to ViewDataBinding.bind and casts the result. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the located views into the
 * protected constructor, which stores them in final fields that are never reassigned.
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

public abstract class BottomsheetPdpReviewRatingFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btApplyFilter;

  /**
   * cbStar1 to cbStar5 are typed as plain ImageView, one per rating row, so code that toggles a
   * row works through ImageView methods rather than a checkable widget.
   */
  @NonNull
  public final ImageView cbStar1;

  @NonNull
  public final ImageView cbStar2;

  @NonNull
  public final ImageView cbStar3;

  @NonNull
  public final ImageView cbStar4;

  @NonNull
  public final ImageView cbStar5;

  /**
   * Root of the layout. The concrete subclass passes the view from slot 0 of its bindings array
   * here.
   */
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  /**
   * Typed as the app's CustomViewSeparator, so replacing that layout element with another view
   * type would break the cast in the subclass.
   */
  @NonNull
  public final CustomViewSeparator cvSeperator1;

  /**
   * Star icons are grouped by their first digit: the 5 group has five icons and the 1 group has
   * one, 15 fields in all. Each group's icons are numbered from 1.
   */
  @NonNull
  public final ImageView iv1Star1;

  @NonNull
  public final ImageView iv2Star1;

  @NonNull
  public final ImageView iv2Star2;

  @NonNull
  public final ImageView iv3Star1;

  @NonNull
  public final ImageView iv3Star2;

  @NonNull
  public final ImageView iv3Star3;

  @NonNull
  public final ImageView iv4Star1;

  @NonNull
  public final ImageView iv4Star2;

  @NonNull
  public final ImageView iv4Star3;

  @NonNull
  public final ImageView iv4Star4;

  @NonNull
  public final ImageView iv5Star1;

  @NonNull
  public final ImageView iv5Star2;

  @NonNull
  public final ImageView iv5Star3;

  @NonNull
  public final ImageView iv5Star4;

  @NonNull
  public final ImageView iv5Star5;

  /**
   * Bound from the layout id iv_closealert, of which this field name is the camel-cased form.
   */
  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final RelativeLayout rlCheckout;

  /**
   * tv1Star to tv5Star are the row labels, in the same 1 to 5 order as cbStar1 to cbStar5.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tv1Star;

  @NonNull
  public final AppTextViewOpensansSemiBold tv2Star;

  @NonNull
  public final AppTextViewOpensansSemiBold tv3Star;

  @NonNull
  public final AppTextViewOpensansSemiBold tv4Star;

  @NonNull
  public final AppTextViewOpensansSemiBold tv5Star;

  @NonNull
  public final AppTextViewOpensansBold tvHowWouldYouRate;

  /**
   * Parameters follow the field names in alphabetical order and are assigned by position. A
   * subclass must therefore pass its views in exactly this order, since nothing here matches them
   * by id. _localFieldCount goes to ViewDataBinding as the number of observable fields it must
   * track.
   */
  protected BottomsheetPdpReviewRatingFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansBold btApplyFilter, ImageView cbStar1,
      ImageView cbStar2, ImageView cbStar3, ImageView cbStar4, ImageView cbStar5,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clImageCrossInner, CustomViewSeparator cvSeperator1, ImageView iv1Star1,
      ImageView iv2Star1, ImageView iv2Star2, ImageView iv3Star1, ImageView iv3Star2,
      ImageView iv3Star3, ImageView iv4Star1, ImageView iv4Star2, ImageView iv4Star3,
      ImageView iv4Star4, ImageView iv5Star1, ImageView iv5Star2, ImageView iv5Star3,
      ImageView iv5Star4, ImageView iv5Star5, ImageButton ivClosealert, RelativeLayout rlCheckout,
      AppTextViewOpensansSemiBold tv1Star, AppTextViewOpensansSemiBold tv2Star,
      AppTextViewOpensansSemiBold tv3Star, AppTextViewOpensansSemiBold tv4Star,
      AppTextViewOpensansSemiBold tv5Star, AppTextViewOpensansBold tvHowWouldYouRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApplyFilter = btApplyFilter;
    this.cbStar1 = cbStar1;
    this.cbStar2 = cbStar2;
    this.cbStar3 = cbStar3;
    this.cbStar4 = cbStar4;
    this.cbStar5 = cbStar5;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.cvSeperator1 = cvSeperator1;
    this.iv1Star1 = iv1Star1;
    this.iv2Star1 = iv2Star1;
    this.iv2Star2 = iv2Star2;
    this.iv3Star1 = iv3Star1;
    this.iv3Star2 = iv3Star2;
    this.iv3Star3 = iv3Star3;
    this.iv4Star1 = iv4Star1;
    this.iv4Star2 = iv4Star2;
    this.iv4Star3 = iv4Star3;
    this.iv4Star4 = iv4Star4;
    this.iv5Star1 = iv5Star1;
    this.iv5Star2 = iv5Star2;
    this.iv5Star3 = iv5Star3;
    this.iv5Star4 = iv5Star4;
    this.iv5Star5 = iv5Star5;
    this.ivClosealert = ivClosealert;
    this.rlCheckout = rlCheckout;
    this.tv1Star = tv1Star;
    this.tv2Star = tv2Star;
    this.tv3Star = tv3Star;
    this.tv4Star = tv4Star;
    this.tv5Star = tv5Star;
    this.tvHowWouldYouRate = tvHowWouldYouRate;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static BottomsheetPdpReviewRatingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomsheetPdpReviewRatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. The default component is looked up on every
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpReviewRatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as Object and hand it, with the layout id, to
    // inflateInternal, which inflates the layout and builds the binding in one step.
    return ViewDataBinding.<BottomsheetPdpReviewRatingFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_review_rating_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpReviewRatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<BottomsheetPdpReviewRatingFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_review_rating_filter, null, false, component);
  }

  /**
   * Meant for a view already inflated from bottomsheet_pdp_review_rating_filter. The view passed
   * in must be that layout's root.
   */
  public static BottomsheetPdpReviewRatingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPdpReviewRatingFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is then cast to this type.
    return (BottomsheetPdpReviewRatingFilterBinding)bind(component, view, R.layout.bottomsheet_pdp_review_rating_filter);
  }
}
