/*
 * Binds the views of the customview_content_slot_explore_the_collection layout, whose root is a
 * ConstraintLayout holding a heading view, a slider scrollbar and a RecyclerView, and exposes them
 * as final public fields. Both inflate overloads end in bind. bind resolves the root and each
 * child once and hands them to the private constructor. A caller therefore gets either an instance
 * whose fields all point into one view tree, or an exception naming the first view that could not
 * be found.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotHeading;
import com.dorleza.ui.customview.CustomViewSliderScrollbar;

public final class CustomviewContentSlotExploreTheCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CustomViewContentSlotHeading cvContentSlotHeading;

  @NonNull
  public final CustomViewSliderScrollbar cvSliderScrollbar;

  @NonNull
  public final RecyclerView rvProductList;

  /**
   * Reached only from bind, after every lookup has succeeded; rootView and clRootView receive the
   * same object.
   */
  private CustomviewContentSlotExploreTheCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull CustomViewContentSlotHeading cvContentSlotHeading,
      @NonNull CustomViewSliderScrollbar cvSliderScrollbar, @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.cvContentSlotHeading = cvContentSlotHeading;
    this.cvSliderScrollbar = cvSliderScrollbar;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentSlotExploreTheCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentSlotExploreTheCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns the inflated root rather than
    // the parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.customview_content_slot_explore_the_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentSlotExploreTheCollectionBinding bind(@NonNull View rootView) {
    // clRootView is the root itself, so it is cast rather than searched for; a root of any other
    // type fails here with ClassCastException before any child lookup runs.
    ConstraintLayout clRootView = (ConstraintLayout) rootView;

    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first view not found, and later IDs are not checked.
    missingId: {
      id = R.id.cvContentSlotHeading;
      CustomViewContentSlotHeading cvContentSlotHeading = ViewBindings.findChildViewById(rootView, id);
      if (cvContentSlotHeading == null) {
        break missingId;
      }

      id = R.id.cvSliderScrollbar;
      CustomViewSliderScrollbar cvSliderScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSliderScrollbar == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      return new CustomviewContentSlotExploreTheCollectionBinding((ConstraintLayout) rootView,
          clRootView, cvContentSlotHeading, cvSliderScrollbar, rvProductList);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
