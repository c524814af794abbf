/*
 * View binding for the live TV "next auction loading" panel. Only its ConstraintLayout root is
 * exposed. The inflate overloads inflate customview_livetv_nextauction_loading and wrap the root
 * through bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

/**
 * Binding for the live TV panel shown while the next auction loads. No child view is looked up.
 */
public final class CustomviewLivetvNextauctionLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomviewLivetvNextauctionLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewLivetvNextauctionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewLivetvNextauctionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_livetv_nextauction_loading, parent, false);
    // Inflation never attaches the view itself; it is added to parent here only when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewLivetvNextauctionLoadingBinding bind(@NonNull View rootView) {
    // bind's only check is that a root view was given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the root is a ConstraintLayout.
    return new CustomviewLivetvNextauctionLoadingBinding((ConstraintLayout) rootView);
  }
}
