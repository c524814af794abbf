/*
 * Binds the stone and diamond details layout. inflate builds
 * R.layout.customview_pdp_stone_diamond_details, and bind resolves six required children, in
 * order, into a holder of final references. Unlike the bindings in this package that keep a
 * constRootView, this one casts the root to ConstraintLayout only when constructing the holder. A
 * missing child therefore surfaces first as a NullPointerException naming its ID. A root of the
 * wrong class surfaces only after every lookup has succeeded.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class CustomviewPdpStoneDiamondDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductDetailsTitle;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final HorizontalScrollView hsvDiamondDetails;

  @NonNull
  public final RecyclerView recyclerViewProductDetails;

  @NonNull
  public final AppTextViewOpensansBold textViewProductDetail;

  @NonNull
  public final View viewSeparator;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private CustomviewPdpStoneDiamondDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductDetailsTitle, @NonNull ImageView expandImage,
      @NonNull HorizontalScrollView hsvDiamondDetails,
      @NonNull RecyclerView recyclerViewProductDetails,
      @NonNull AppTextViewOpensansBold textViewProductDetail, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clProductDetailsTitle = clProductDetailsTitle;
    this.expandImage = expandImage;
    this.hsvDiamondDetails = hsvDiamondDetails;
    this.recyclerViewProductDetails = recyclerViewProductDetails;
    this.textViewProductDetail = textViewProductDetail;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpStoneDiamondDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpStoneDiamondDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the returned view is the layout root rather than parent; parent, when
    // given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.customview_pdp_stone_diamond_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpStoneDiamondDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in declared order; with clProductDetailsTitle and viewSeparator both missing,
      // only clProductDetailsTitle is reported.
      id = R.id.clProductDetailsTitle;
      ConstraintLayout clProductDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetailsTitle == null) {
        break missingId;
      }

      id = R.id.expandImage;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.hsvDiamondDetails;
      HorizontalScrollView hsvDiamondDetails = ViewBindings.findChildViewById(rootView, id);
      if (hsvDiamondDetails == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductDetails;
      RecyclerView recyclerViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductDetails == null) {
        break missingId;
      }

      id = R.id.textViewProductDetail;
      // A view with this ID but another class fails with ClassCastException here rather than
      // through the missing-view path.
      AppTextViewOpensansBold textViewProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetail == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout passes every
      // lookup and then fails with ClassCastException.
      return new CustomviewPdpStoneDiamondDetailsBinding((ConstraintLayout) rootView,
          clProductDetailsTitle, expandImage, hsvDiamondDetails, recyclerViewProductDetails,
          textViewProductDetail, viewSeparator);
    }
    // Reached only by a break; the message ends in the entry name, so a missing expandImage gives
    // id/expandImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
