/*
 * Binds the size-guide sizes list layout. inflate builds
 * R.layout.customview_pdp_sizeguide_sizes_list and passes its root to bind. bind casts the root to
 * ConstraintLayout and then looks up four required children in order. The resulting holder exposes
 * them as final fields, and the first absent ID stops binding with a NullPointerException that
 * names it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewPdpSizeguideSizesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled from the cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final HorizontalScrollView hsvDiamondDetails;

  @NonNull
  public final MaterialCardView materialCardViewHolder;

  /**
   * Only the reference is held; this class attaches no adapter, so the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvSizeList;

  @NonNull
  public final AppTextViewOpensansBold tvHeadingText;

  private CustomviewPdpSizeguideSizesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constRootView, @NonNull HorizontalScrollView hsvDiamondDetails,
      @NonNull MaterialCardView materialCardViewHolder, @NonNull RecyclerView rvSizeList,
      @NonNull AppTextViewOpensansBold tvHeadingText) {
    this.rootView = rootView;
    this.constRootView = constRootView;
    this.hsvDiamondDetails = hsvDiamondDetails;
    this.materialCardViewHolder = materialCardViewHolder;
    this.rvSizeList = rvSizeList;
    this.tvHeadingText = tvHeadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpSizeguideSizesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpSizeguideSizesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false makes inflate return the layout root, which bind needs; the
    // optional addView below then attaches it to parent.
    View root = inflater.inflate(R.layout.customview_pdp_sizeguide_sizes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpSizeguideSizesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all four children exist.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.hsvDiamondDetails;
      HorizontalScrollView hsvDiamondDetails = ViewBindings.findChildViewById(rootView, id);
      if (hsvDiamondDetails == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolder;
      MaterialCardView materialCardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolder == null) {
        break missingId;
      }

      id = R.id.rvSizeList;
      RecyclerView rvSizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeList == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      AppTextViewOpensansBold tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      // All four lookups succeeded before this point; rootView and constRootView end up as the
      // same object.
      return new CustomviewPdpSizeguideSizesListBinding((ConstraintLayout) rootView, constRootView,
          hsvDiamondDetails, materialCardViewHolder, rvSizeList, tvHeadingText);
    }
    // For example, a missing rvSizeList gives a message ending in id/rvSizeList, provided
    // hsvDiamondDetails and materialCardViewHolder were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
