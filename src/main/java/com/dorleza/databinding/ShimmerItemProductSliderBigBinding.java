/*
 * Binds a layout whose root is a LinearLayout with no required children, exposing that root both
 * through getRoot and as llShimmerRoot. Inflate creates the root and hands it to bind, which only
 * checks for null and casts.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

/**
 * A view binding class for the layout R.layout.shimmer_item_product_slider_big.
 */
public final class ShimmerItemProductSliderBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShimmerRoot;

  private ShimmerItemProductSliderBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShimmerRoot) {
    this.rootView = rootView;
    this.llShimmerRoot = llShimmerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemProductSliderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemProductSliderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; attaching is done separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_product_slider_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemProductSliderBigBinding bind(@NonNull View rootView) {
    // Explicit because a cast of null does not throw, so without it a null root would produce a
    // binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here; since there are no ids to look up,
    // this cast is the only check on the layout.
    LinearLayout llShimmerRoot = (LinearLayout) rootView;

    return new ShimmerItemProductSliderBigBinding((LinearLayout) rootView, llShimmerRoot);
  }
}
