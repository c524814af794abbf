/*
 * Binds the new-arrivals content slot layout to typed references: a heading custom view, a slider
 * scrollbar, a shimmer container and two RecyclerViews. inflate inflates the layout without
 * attaching, adds it to the parent only when asked, and passes the root to bind. bind casts the
 * root, looks up five required children in order and either builds the holder or throws with the
 * name of the first missing id.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotHeading;
import com.dorleza.ui.customview.CustomViewSliderScrollbar;

public final class CustomviewContentslotNewArrivalsBinding implements ViewBinding {
  /**
   * Same object as clRootView, since bind passes the one root for both; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CustomViewContentSlotHeading cvContentSlotHeading;

  @NonNull
  public final CustomViewSliderScrollbar cvSliderScrollbar;

  @NonNull
  public final LinearLayout llShimmerRoot;

  @NonNull
  public final RecyclerView rvCategoriesTitleList;

  @NonNull
  public final RecyclerView rvProductList;

  private CustomviewContentslotNewArrivalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView,
      @NonNull CustomViewContentSlotHeading cvContentSlotHeading,
      @NonNull CustomViewSliderScrollbar cvSliderScrollbar, @NonNull LinearLayout llShimmerRoot,
      @NonNull RecyclerView rvCategoriesTitleList, @NonNull RecyclerView rvProductList) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.cvContentSlotHeading = cvContentSlotHeading;
    this.cvSliderScrollbar = cvSliderScrollbar;
    this.llShimmerRoot = llShimmerRoot;
    this.rvCategoriesTitleList = rvCategoriesTitleList;
    this.rvProductList = rvProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotNewArrivalsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotNewArrivalsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at parent.addView with NullPointerException,
    // as the inflater itself never attaches.
    View root = inflater.inflate(R.layout.customview_contentslot_new_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotNewArrivalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and never breaks, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      // From here each step records its id before the lookup, so a null result followed by break
      // leaves id naming exactly the absent view.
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

      id = R.id.llShimmerRoot;
      LinearLayout llShimmerRoot = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerRoot == null) {
        break missingId;
      }

      id = R.id.rvCategoriesTitleList;
      RecyclerView rvCategoriesTitleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesTitleList == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as clRootView, so both fields refer
      // to the same layout object.
      return new CustomviewContentslotNewArrivalsBinding((ConstraintLayout) rootView, clRootView,
          cvContentSlotHeading, cvSliderScrollbar, llShimmerRoot, rvCategoriesTitleList,
          rvProductList);
    }
    // The message gives the package-qualified id name, e.g. "Missing required view with ID:
    // com.dorleza:id/llShimmerRoot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
