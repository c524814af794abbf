/*
 * Binds the USP content-slot layout, exposing its root, its heading view and one image view as
 * typed fields. inflate creates the layout and delegates to bind. bind resolves the two children
 * by id and throws if either is absent. The binding keeps only these references.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotHeading;

public final class CustomviewContentslotUspBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUspRoot;

  @NonNull
  public final CustomViewContentSlotHeading cvContentSlotHeading;

  @NonNull
  public final ImageView ivExpertService;

  private CustomviewContentslotUspBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUspRoot,
      @NonNull CustomViewContentSlotHeading cvContentSlotHeading,
      @NonNull ImageView ivExpertService) {
    this.rootView = rootView;
    this.clUspRoot = clUspRoot;
    this.cvContentSlotHeading = cvContentSlotHeading;
    this.ivExpertService = ivExpertService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotUspBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotUspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root itself and a non-null
    // parent only supplies layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.customview_contentslot_usp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotUspBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      // The root doubles as clUspRoot; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout clUspRoot = (ConstraintLayout) rootView;

      // The heading is checked first, so if both children are absent the message names the
      // heading's id.
      id = R.id.cvContentSlotHeading;
      CustomViewContentSlotHeading cvContentSlotHeading = ViewBindings.findChildViewById(rootView, id);
      if (cvContentSlotHeading == null) {
        break missingId;
      }

      id = R.id.iv_expert_service;
      ImageView ivExpertService = ViewBindings.findChildViewById(rootView, id);
      if (ivExpertService == null) {
        break missingId;
      }

      return new CustomviewContentslotUspBinding((ConstraintLayout) rootView, clUspRoot,
          cvContentSlotHeading, ivExpertService);
    }
    // The message carries the full resource name, for example
    // "com.dorleza:id/iv_expert_service".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
