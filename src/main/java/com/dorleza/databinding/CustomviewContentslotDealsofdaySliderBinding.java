/*
 * Binds the deals-of-day slider layout to typed view references, so callers reach its children
 * without repeated lookups. Either inflate overload inflates the layout resource and hands the
 * root to bind. bind casts the root, looks up five required children by id and builds an immutable
 * holder. If any child is absent, bind throws rather than returning a partial binding, and callers
 * place getRoot in their hierarchy.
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
import com.dorleza.ui.customview.CustomViewContentSlotTimer;
import com.dorleza.ui.customview.CustomViewSliderScrollbar;

public final class CustomviewContentslotDealsofdaySliderBinding implements ViewBinding {
  /**
   * Same object as clRootView, since bind passes the one cast root for both; it stays private so
   * getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout constLayoutDealsMain;

  @NonNull
  public final CustomViewContentSlotHeading cvContentSlotHeading;

  @NonNull
  public final CustomViewContentSlotTimer cvContentSlotTimer;

  @NonNull
  public final CustomViewSliderScrollbar cvSliderScrollbar;

  @NonNull
  public final RecyclerView rvCategoriesList;

  private CustomviewContentslotDealsofdaySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ConstraintLayout constLayoutDealsMain,
      @NonNull CustomViewContentSlotHeading cvContentSlotHeading,
      @NonNull CustomViewContentSlotTimer cvContentSlotTimer,
      @NonNull CustomViewSliderScrollbar cvSliderScrollbar,
      @NonNull RecyclerView rvCategoriesList) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.constLayoutDealsMain = constLayoutDealsMain;
    this.cvContentSlotHeading = cvContentSlotHeading;
    this.cvContentSlotTimer = cvContentSlotTimer;
    this.cvSliderScrollbar = cvSliderScrollbar;
    this.rvCategoriesList = rvCategoriesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotDealsofdaySliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout params are not taken from any parent and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotDealsofdaySliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the parent only supplies layout params; attaching
    // happens below, and a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.customview_contentslot_dealsofday_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotDealsofdaySliderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-id message.
    ConstraintLayout clRootView = (ConstraintLayout) rootView;
    int id;
    // Each step stores its resource id in id before searching, so a break out of this block leaves
    // id naming the first required view not found.
    missingId: {
      id = R.id.constLayoutDealsMain;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of breaking.
      ConstraintLayout constLayoutDealsMain = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutDealsMain == null) {
        break missingId;
      }

      id = R.id.cvContentSlotHeading;
      CustomViewContentSlotHeading cvContentSlotHeading = ViewBindings.findChildViewById(rootView, id);
      if (cvContentSlotHeading == null) {
        break missingId;
      }

      id = R.id.cvContentSlotTimer;
      CustomViewContentSlotTimer cvContentSlotTimer = ViewBindings.findChildViewById(rootView, id);
      if (cvContentSlotTimer == null) {
        break missingId;
      }

      id = R.id.cvSliderScrollbar;
      CustomViewSliderScrollbar cvSliderScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSliderScrollbar == null) {
        break missingId;
      }

      id = R.id.rvCategoriesList;
      RecyclerView rvCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesList == null) {
        break missingId;
      }

      return new CustomviewContentslotDealsofdaySliderBinding((ConstraintLayout) rootView,
          clRootView, constLayoutDealsMain, cvContentSlotHeading, cvContentSlotTimer,
          cvSliderScrollbar, rvCategoriesList);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.dorleza:id/cvContentSlotTimer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
