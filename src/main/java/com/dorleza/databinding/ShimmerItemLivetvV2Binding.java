/*
 * Binds a placeholder layout whose root holds a guideline, a nested ConstraintLayout named
 * livetvvieo and three plain views, so callers use typed fields instead of repeated lookups.
 * Inflation and binding of an existing view both end in bind, which checks the required ids in
 * order and either returns the complete holder or throws naming the first absent id. The root is
 * kept twice: as the private field behind getRoot and as llShimmerRoot.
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

public final class ShimmerItemLivetvV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineShimmer;

  @NonNull
  public final ConstraintLayout livetvvieo;

  @NonNull
  public final ConstraintLayout llShimmerRoot;

  @NonNull
  public final View viewShimmerTV5;

  @NonNull
  public final View viewShimmerTV6;

  @NonNull
  public final View viewShimmerTV7;

  private ShimmerItemLivetvV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineShimmer, @NonNull ConstraintLayout livetvvieo,
      @NonNull ConstraintLayout llShimmerRoot, @NonNull View viewShimmerTV5,
      @NonNull View viewShimmerTV6, @NonNull View viewShimmerTV7) {
    this.rootView = rootView;
    this.guidelineShimmer = guidelineShimmer;
    this.livetvvieo = livetvvieo;
    this.llShimmerRoot = llShimmerRoot;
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
  public static ShimmerItemLivetvV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemLivetvV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the return value is the inflated root and not the parent; attaching, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_livetv_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemLivetvV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guidelineShimmer;
      Guideline guidelineShimmer = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShimmer == null) {
        break missingId;
      }

      // Unlike llShimmerRoot, this ConstraintLayout is a descendant found by id. The lookup's
      // result type is inferred from the assignment, so a view of another class under this id
      // fails with ClassCastException rather than being reported as missing.
      id = R.id.livetvvieo;
      ConstraintLayout livetvvieo = ViewBindings.findChildViewById(rootView, id);
      if (livetvvieo == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it can only fail by the cast, never by the
      // missing-id path.
      ConstraintLayout llShimmerRoot = (ConstraintLayout) rootView;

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

      return new ShimmerItemLivetvV2Binding((ConstraintLayout) rootView, guidelineShimmer,
          livetvvieo, llShimmerRoot, viewShimmerTV5, viewShimmerTV6, viewShimmerTV7);
    }
    // id is the one whose lookup just returned null, e.g. livetvvieo if the guideline was found
    // but livetvvieo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
