/*
 * Binds the two ConstraintLayout children, timeValues and timerLayout, of the
 * adapter_recently_on_air_time_shimmer layout to typed fields, in the same way as the other
 * bindings: inflate creates the layout and hands its root to bind. bind requires both ids and the
 * root to be a ConstraintLayout; if either child is missing it throws a NullPointerException
 * naming that id.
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

public final class AdapterRecentlyOnAirTimeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout timeValues;

  @NonNull
  public final ConstraintLayout timerLayout;

  private AdapterRecentlyOnAirTimeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout timeValues, @NonNull ConstraintLayout timerLayout) {
    this.rootView = rootView;
    this.timeValues = timeValues;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecentlyOnAirTimeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecentlyOnAirTimeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_recently_on_air_time_shimmer, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecentlyOnAirTimeShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id keeps the last looked-up id, so the error reports which of the two was not found;
    // timerLayout is tried only if timeValues was found.
    missingId: {
      id = R.id.timeValues;
      ConstraintLayout timeValues = ViewBindings.findChildViewById(rootView, id);
      if (timeValues == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdapterRecentlyOnAirTimeShimmerBinding((ConstraintLayout) rootView, timeValues,
          timerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
