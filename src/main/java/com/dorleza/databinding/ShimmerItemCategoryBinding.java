/*
 * Wraps one inflated row layout so callers get typed references to its guideline and two
 * placeholder views instead of looking them up each time. Both inflate paths create the root view
 * and pass it to bind. bind finds each required child by id and builds the holder, or throws if
 * any is absent. llShimmerRoot and the private root field are both set from the single view passed
 * to bind, so they refer to the same object.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class ShimmerItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineShimmer;

  @NonNull
  public final ConstraintLayout llShimmerRoot;

  @NonNull
  public final View viewShimmerTV6;

  @NonNull
  public final View viewShimmerTV7;

  private ShimmerItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineShimmer, @NonNull ConstraintLayout llShimmerRoot,
      @NonNull View viewShimmerTV6, @NonNull View viewShimmerTV7) {
    this.rootView = rootView;
    this.guidelineShimmer = guidelineShimmer;
    this.llShimmerRoot = llShimmerRoot;
    this.viewShimmerTV6 = viewShimmerTV6;
    this.viewShimmerTV7 = viewShimmerTV7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no container to apply to; callers
    // that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, while parent
    // still lets the root's layout params be built for it; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.shimmer_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guidelineShimmer;
      Guideline guidelineShimmer = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShimmer == null) {
        break missingId;
      }

      // Not looked up, because this is the root itself and cannot be missing; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout llShimmerRoot = (ConstraintLayout) rootView;

      id = R.id.viewShimmerTV6;
      View viewShimmerTV6 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV6 == null) {
        break missingId;
      }

      id = R.id.viewShimmerTV7;
      View viewShimmerTV7 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV7 == null) {
        break missingId;
      }

      return new ShimmerItemCategoryBinding((ConstraintLayout) rootView, guidelineShimmer,
          llShimmerRoot, viewShimmerTV6, viewShimmerTV7);
    }
    // id still holds the id last tried, so the message names the first missing child; if
    // viewShimmerTV6 is absent, viewShimmerTV7 is never searched and the message names
    // viewShimmerTV6 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
