/*
 * Wraps the home_shimmer layout in an object whose fields point at its views, so callers avoid
 * repeated id lookups. Both inflate methods build the view tree and pass it to bind. bind looks up
 * each required child in a fixed order and wraps the shimmer_tv subtree in its own nested binding.
 * Only then does it call the private constructor, so a returned instance never holds a null view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class HomeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout livetbnner;

  @NonNull
  public final ConstraintLayout livetvvieo;

  @NonNull
  public final ShimmerItemLivetvHomePageBinding shimmerTv;

  /**
   * Private, so every instance comes through bind after all three lookups succeeded.
   */
  private HomeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livetbnner, @NonNull ConstraintLayout livetvvieo,
      @NonNull ShimmerItemLivetvHomePageBinding shimmerTv) {
    this.rootView = rootView;
    this.livetbnner = livetbnner;
    this.livetvvieo = livetvvieo;
    this.shimmerTv = shimmerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs for its cast; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.home_shimmer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.livetbnner;
      ConstraintLayout livetbnner = ViewBindings.findChildViewById(rootView, id);
      if (livetbnner == null) {
        break missingId;
      }

      id = R.id.livetvvieo;
      ConstraintLayout livetvvieo = ViewBindings.findChildViewById(rootView, id);
      if (livetvvieo == null) {
        break missingId;
      }

      id = R.id.shimmer_tv;
      View shimmerTv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTv == null) {
        break missingId;
      }
      // The raw shimmer_tv view is not stored; the nested binding's bind wraps it so callers get
      // typed access to its children.
      ShimmerItemLivetvHomePageBinding binding_shimmerTv = ShimmerItemLivetvHomePageBinding.bind(shimmerTv);

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomeShimmerBinding((ConstraintLayout) rootView, livetbnner, livetvvieo,
          binding_shimmerTv);
    }
    // id still holds the failed lookup, so the message names that view, e.g.
    // "com.dorleza:id/livetvvieo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
