/*
 * Holds typed references to a placeholder layout with one guideline and seven plain views, created
 * either by inflating the layout or by binding an existing root. Each inflate path ends in bind,
 * the single place that checks the layout. bind searches beneath the root for every required id in
 * a fixed order and stops at the first one not found, reporting it by resource name. All fields
 * are final and set once in the private constructor, so a binding never changes after bind
 * returns. llShimmerRoot is the root view itself, cast rather than searched.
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

public final class ShimmerItemLivetvHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineShimmer;

  @NonNull
  public final ConstraintLayout llShimmerRoot;

  @NonNull
  public final View viewShimmerTV1;

  @NonNull
  public final View viewShimmerTV2;

  @NonNull
  public final View viewShimmerTV3;

  @NonNull
  public final View viewShimmerTV4;

  @NonNull
  public final View viewShimmerTV5;

  @NonNull
  public final View viewShimmerTV6;

  @NonNull
  public final View viewShimmerTV7;

  private ShimmerItemLivetvHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineShimmer, @NonNull ConstraintLayout llShimmerRoot,
      @NonNull View viewShimmerTV1, @NonNull View viewShimmerTV2, @NonNull View viewShimmerTV3,
      @NonNull View viewShimmerTV4, @NonNull View viewShimmerTV5, @NonNull View viewShimmerTV6,
      @NonNull View viewShimmerTV7) {
    this.rootView = rootView;
    this.guidelineShimmer = guidelineShimmer;
    this.llShimmerRoot = llShimmerRoot;
    this.viewShimmerTV1 = viewShimmerTV1;
    this.viewShimmerTV2 = viewShimmerTV2;
    this.viewShimmerTV3 = viewShimmerTV3;
    this.viewShimmerTV4 = viewShimmerTV4;
    this.viewShimmerTV5 = viewShimmerTV5;
    this.viewShimmerTV6 = viewShimmerTV6;
    this.viewShimmerTV7 = viewShimmerTV7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemLivetvHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemLivetvHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent. The
    // parent still supplies layout params, and a separate addView does the attaching; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shimmer_item_livetv_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemLivetvHomePageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, while a
    // successful run returns from inside it and never reaches that code.
    missingId: {
      id = R.id.guidelineShimmer;
      Guideline guidelineShimmer = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShimmer == null) {
        break missingId;
      }

      // The root needs no id search; if it is not a ConstraintLayout, this throws
      // ClassCastException before viewShimmerTV1 through viewShimmerTV7 are checked.
      ConstraintLayout llShimmerRoot = (ConstraintLayout) rootView;

      // The seven views are checked in numeric order, so if both TV3 and TV5 are absent, the error
      // reports TV3.
      id = R.id.viewShimmerTV1;
      View viewShimmerTV1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV1 == null) {
        break missingId;
      }

      id = R.id.viewShimmerTV2;
      View viewShimmerTV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV2 == null) {
        break missingId;
      }

      id = R.id.viewShimmerTV3;
      View viewShimmerTV3 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV3 == null) {
        break missingId;
      }

      id = R.id.viewShimmerTV4;
      View viewShimmerTV4 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV4 == null) {
        break missingId;
      }

      id = R.id.viewShimmerTV5;
      View viewShimmerTV5 = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmerTV5 == null) {
        break missingId;
      }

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

      return new ShimmerItemLivetvHomePageBinding((ConstraintLayout) rootView, guidelineShimmer,
          llShimmerRoot, viewShimmerTV1, viewShimmerTV2, viewShimmerTV3, viewShimmerTV4,
          viewShimmerTV5, viewShimmerTV6, viewShimmerTV7);
    }
    // Reached only by a break, with id holding the id of the failed lookup. getResourceName can
    // throw its own exception if that id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
