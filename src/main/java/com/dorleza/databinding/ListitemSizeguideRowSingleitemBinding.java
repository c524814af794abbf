/*
 * Binds a size-guide row, a ConstraintLayout root holding a LinearLayout and a separator view, to
 * typed final fields. inflate builds the row and hands it to bind. bind takes clRootView from the
 * root itself, then looks up llRowSingleItem and viewSeparator in that order, throwing with the
 * name of the first id it cannot find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class ListitemSizeguideRowSingleitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final LinearLayout llRowSingleItem;

  /**
   * Typed as plain View, so any widget class under the viewSeparator id satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private ListitemSizeguideRowSingleitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull LinearLayout llRowSingleItem,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.llRowSingleItem = llRowSingleItem;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSizeguideRowSingleitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSizeguideRowSingleitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent but leaves it
    // unattached.
    View root = inflater.inflate(R.layout.listitem_sizeguide_row_singleitem, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSizeguideRowSingleitemBinding bind(@NonNull View rootView) {
    // The first missing required view leaves the block with its id set.
    int id;
    missingId: {
      // No id is set before this cast, so a root of another type throws ClassCastException without
      // reaching the message code.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.llRowSingleItem;
      LinearLayout llRowSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (llRowSingleItem == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ListitemSizeguideRowSingleitemBinding((ConstraintLayout) rootView, clRootView,
          llRowSingleItem, viewSeparator);
    }
    // For example, with llRowSingleItem missing, id holds R.id.llRowSingleItem, viewSeparator is
    // never looked up, and the message names llRowSingleItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
