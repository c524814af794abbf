/*
 * Binds the customview_pdp_related_search layout to its root and three looked-up child views: a
 * ConstraintLayout, a MaterialCardView and a RecyclerView. Inflation goes through bind, which
 * checks the children in a fixed order. It either returns the binding or throws with the resource
 * name of the first missing one.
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

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;

public final class CustomviewPdpRelatedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  @NonNull
  public final MaterialCardView clSliderBigInner;

  /**
   * Set to the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final RecyclerView rvSuggestionList;

  private CustomviewPdpRelatedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfferSectionMain, @NonNull MaterialCardView clSliderBigInner,
      @NonNull ConstraintLayout constRootView, @NonNull RecyclerView rvSuggestionList) {
    this.rootView = rootView;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.constRootView = constRootView;
    this.rvSuggestionList = rvSuggestionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpRelatedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpRelatedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
    // params while letting the caller choose whether to attach. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.customview_pdp_related_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpRelatedSearchBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clOfferSectionMain;
      ConstraintLayout clOfferSectionMain = ViewBindings.findChildViewById(rootView, id);
      if (clOfferSectionMain == null) {
        break missingId;
      }

      id = R.id.clSliderBigInner;
      MaterialCardView clSliderBigInner = ViewBindings.findChildViewById(rootView, id);
      if (clSliderBigInner == null) {
        break missingId;
      }

      // The root fills this field without a lookup; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.rvSuggestionList;
      RecyclerView rvSuggestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestionList == null) {
        break missingId;
      }

      return new CustomviewPdpRelatedSearchBinding((ConstraintLayout) rootView, clOfferSectionMain,
          clSliderBigInner, constRootView, rvSuggestionList);
    }
    // id names the first child not found, for example rvSuggestionList when the two earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
