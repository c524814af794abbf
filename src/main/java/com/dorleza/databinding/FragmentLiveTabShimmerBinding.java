/*
 * View binding for fragment_live_tab_shimmer, a ConstraintLayout root with two text boxes, a
 * guideline and a plain view. The three-argument inflate creates the view tree and always passes
 * it to bind, which looks up each required child by id and builds the holder with final fields.
 * getRoot returns that root. No observable or rebinding state is involved, only direct child
 * lookups.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class FragmentLiveTabShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansSemiBold firstBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppTextViewOpensansSemiBold secondBox;

  @NonNull
  public final View view;

  private FragmentLiveTabShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansSemiBold firstBox, @NonNull Guideline guideline,
      @NonNull AppTextViewOpensansSemiBold secondBox, @NonNull View view) {
    this.rootView = rootView;
    this.firstBox = firstBox;
    this.guideline = guideline;
    this.secondBox = secondBox;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTabShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTabShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the new root rather than the
    // parent, then attaches it by hand; bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_live_tab_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTabShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a break leaves the labelled block, id still
    // names the child that was not found.
    missingId: {
      id = R.id.firstBox;
      AppTextViewOpensansSemiBold firstBox = ViewBindings.findChildViewById(rootView, id);
      if (firstBox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.secondBox;
      AppTextViewOpensansSemiBold secondBox = ViewBindings.findChildViewById(rootView, id);
      if (secondBox == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLiveTabShimmerBinding((ConstraintLayout) rootView, firstBox, guideline,
          secondBox, view);
    }
    // Example: if guideline is absent, id is R.id.guideline, and the message ends with the
    // package-qualified resource name of id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
