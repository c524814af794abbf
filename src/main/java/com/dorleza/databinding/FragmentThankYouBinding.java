/*
 * Base for the thank-you screen's binding. It holds seven non-null view references, each assigned
 * once in the constructor, and offers static factories that inflate or bind the fragment_thank_you
 * layout. FragmentThankYouBindingImpl supplies the views, and callers obtain instances through
 * inflate or bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class FragmentThankYouBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton buttonSubmitReview;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final ImageView imgBck;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final AppCompatButton tvBack;

  @NonNull
  public final AppTextViewOpensansBold tvOverallRatingTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewFor;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; FragmentThankYouBindingImpl passes 0.
   */
  protected FragmentThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonSubmitReview, ConstraintLayout consToolbar, ImageView imgBck,
      ImageView ivSmile, AppCompatButton tvBack, AppTextViewOpensansBold tvOverallRatingTxt,
      AppTextViewOpensansSemiBold tvReviewFor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitReview = buttonSubmitReview;
    this.consToolbar = consToolbar;
    this.imgBck = imgBck;
    this.ivSmile = ivSmile;
    this.tvBack = tvBack;
    this.tvOverallRatingTxt = tvOverallRatingTxt;
    this.tvReviewFor = tvReviewFor;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the root only supplies layout
   * parameters and the views stay detached.
   */
  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly. inflateInternal inflates
   * fragment_thank_you and returns the binding made for it.
   */
  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned views have no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThankYouBinding>inflateInternal(inflater, R.layout.fragment_thank_you, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_thank_you, using the default component.
   */
  public static FragmentThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for this layout id to this type.
    return (FragmentThankYouBinding)bind(component, view, R.layout.fragment_thank_you);
  }
}
