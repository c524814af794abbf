/*
 * Declares the view fields for the product review bottom sheet, along with the static entry points
 * that inflate or bind its layout. The sheet holds a rating bar, text inputs, a media selection
 * view, product image and title, and a submit area. Each field is a final reference set once by
 * the protected constructor, which a concrete subclass calls with views it found in the inflated
 * tree. The overloads without a component pass DataBindingUtil's default component to the ones
 * that take one, and those hand R.layout.bottomsheet_pdp_add_review to ViewDataBinding. The rest
 * of the app reaches the sheet's views through these fields instead of looking them up by id.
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
import com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection;
import com.dorleza.ui.customview.ratingbar.ScaleRatingBar;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CustomEditText;

public abstract class BottomsheetPdpAddReviewBinding extends ViewDataBinding {
  /**
   * Every view field below is final and marked non-null. Each is assigned exactly once in the
   * constructor, so a caller can keep the references while the binding lives.
   */
  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constBottomViewReview;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  /**
   * The four CustomEditText fields are typed as the project's own edit view, so its added methods
   * are reachable without a cast.
   */
  @NonNull
  public final CustomEditText etTitle;

  @NonNull
  public final CustomEditText etWriteExperience;

  @NonNull
  public final CustomEditText etYourEmail;

  @NonNull
  public final CustomEditText etYourName;

  /**
   * Typed as the project's media selection view, so callers can use its methods directly.
   */
  @NonNull
  public final CustomViewPdpAddReviewMediaSelection imageViewSelection;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Typed as ScaleRatingBar rather than a platform rating bar, so its own rating methods are
   * reachable.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  /**
   * Text labels use the project's font-specific text views, Regular or SemiBold, and are read or
   * set like any TextView.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold tvAddMedia;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHowWouldYouRate;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvYourEmail;

  @NonNull
  public final AppTextViewOpensansSemiBold tvYourName;

  /**
   * Both separators share one custom type and differ only by which view in the layout they point
   * to.
   */
  @NonNull
  public final CustomViewSeparator viewSeparator1;

  @NonNull
  public final CustomViewSeparator viewSeparator2;

  @NonNull
  public final View viewTop;

  /**
   * Parameters follow the field order exactly. A subclass that swaps two views of the same type,
   * such as two CustomEditText inputs, compiles but wires the wrong input to the field.
   */
  protected BottomsheetPdpAddReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansSemiBold btLiveBidNow,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clImageCrossInner, ConstraintLayout constBottomViewReview,
      ConstraintLayout constLayoutScrollInner, CustomEditText etTitle,
      CustomEditText etWriteExperience, CustomEditText etYourEmail, CustomEditText etYourName,
      CustomViewPdpAddReviewMediaSelection imageViewSelection, ImageButton ivClosealert,
      ImageView ivProduct, ScaleRatingBar ratingBar, RelativeLayout rlLiveBidNow,
      AppTextViewOpensansSemiBold tvAddMedia, AppTextViewOpensansSemiBold tvHowWouldYouRate,
      AppTextViewOpensansRegular tvProductTitle, AppTextViewOpensansSemiBold tvTitle,
      AppTextViewOpensansSemiBold tvYourEmail, AppTextViewOpensansSemiBold tvYourName,
      CustomViewSeparator viewSeparator1, CustomViewSeparator viewSeparator2, View viewTop) {
    // Sets up the base binding state with the root and the observed-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLiveBidNow = btLiveBidNow;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constBottomViewReview = constBottomViewReview;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.etTitle = etTitle;
    this.etWriteExperience = etWriteExperience;
    this.etYourEmail = etYourEmail;
    this.etYourName = etYourName;
    this.imageViewSelection = imageViewSelection;
    this.ivClosealert = ivClosealert;
    this.ivProduct = ivProduct;
    this.ratingBar = ratingBar;
    this.rlLiveBidNow = rlLiveBidNow;
    this.tvAddMedia = tvAddMedia;
    this.tvHowWouldYouRate = tvHowWouldYouRate;
    this.tvProductTitle = tvProductTitle;
    this.tvTitle = tvTitle;
    this.tvYourEmail = tvYourEmail;
    this.tvYourName = tvYourName;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewTop = viewTop;
  }

  @NonNull
  public static BottomsheetPdpAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the review layout under root and returns the binding made for its
    // root view, typed as this class.
    return ViewDataBinding.<BottomsheetPdpAddReviewBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_add_review, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPdpAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent; the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<BottomsheetPdpAddReviewBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_add_review, null, false, component);
  }

  public static BottomsheetPdpAddReviewBinding bind(@NonNull View view) {
    // Binds a view already inflated from the review layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPdpAddReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's binding was created for this layout.
    return (BottomsheetPdpAddReviewBinding)bind(component, view, R.layout.bottomsheet_pdp_add_review);
  }
}
