/*
 * Wraps the home_shimmer_v2 layout in typed fields, taking the same path from inflate to bind to
 * the private constructor. bind finds one plain ConstraintLayout child. It then finds two children
 * that it wraps in nested bindings, shimmer_ctgory and shimmer_tv, so callers reach their inner
 * views through those objects.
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

public final class HomeShimmerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout livetvvieo;

  @NonNull
  public final ShimmerItemCategoryBinding shimmerCtgory;

  @NonNull
  public final ShimmerItemLivetvV2Binding shimmerTv;

  private HomeShimmerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livetvvieo, @NonNull ShimmerItemCategoryBinding shimmerCtgory,
      @NonNull ShimmerItemLivetvV2Binding shimmerTv) {
    this.rootView = rootView;
    this.livetvvieo = livetvvieo;
    this.shimmerCtgory = shimmerCtgory;
    this.shimmerTv = shimmerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShimmerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShimmerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it hand back the layout's root, which bind
    // casts; parent only lends layout params.
    View root = inflater.inflate(R.layout.home_shimmer_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShimmerV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run livetvvieo, then shimmer_ctgory, then shimmer_tv. If both shimmer_ctgory and
    // shimmer_tv are absent, the block breaks at shimmer_ctgory and shimmer_tv is never searched.
    missingId: {
      id = R.id.livetvvieo;
      ConstraintLayout livetvvieo = ViewBindings.findChildViewById(rootView, id);
      if (livetvvieo == null) {
        break missingId;
      }

      id = R.id.shimmer_ctgory;
      View shimmerCtgory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCtgory == null) {
        break missingId;
      }
      // This nested bind runs before the shimmer_tv lookup begins, so the order of work is first
      // category, then tv.
      ShimmerItemCategoryBinding binding_shimmerCtgory = ShimmerItemCategoryBinding.bind(shimmerCtgory);

      id = R.id.shimmer_tv;
      View shimmerTv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTv == null) {
        break missingId;
      }
      ShimmerItemLivetvV2Binding binding_shimmerTv = ShimmerItemLivetvV2Binding.bind(shimmerTv);

      // Casting rootView requires a ConstraintLayout root, otherwise ClassCastException.
      return new HomeShimmerV2Binding((ConstraintLayout) rootView, livetvvieo, binding_shimmerCtgory,
          binding_shimmerTv);
    }
    // id was last set just before the null lookup that broke the block, so this resolves that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
