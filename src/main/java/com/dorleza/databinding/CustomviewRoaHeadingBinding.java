/*
 * Wraps the inflated heading layout, whose ConstraintLayout root holds one bold text view, and
 * exposes both views as final fields. Both inflate overloads end in bind. bind can also be called
 * directly on a view that is already inflated. It finds the child by id once, and the binding
 * never changes after that.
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
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewRoaHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextViewOpensansBold tvRoaHeading;

  private CustomviewRoaHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextViewOpensansBold tvRoaHeading) {
    this.rootView = rootView;
    this.tvRoaHeading = tvRoaHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewRoaHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewRoaHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while still returning the inflated view, so bind receives the layout root and not the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.customview_roa_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewRoaHeadingBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    missingId: {
      id = R.id.tvRoaHeading;
      AppTextViewOpensansBold tvRoaHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRoaHeading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomviewRoaHeadingBinding((ConstraintLayout) rootView, tvRoaHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
