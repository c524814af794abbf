/*
 * Binds the views of the customview_pdp_product_details layout to typed fields. A caller either
 * inflates through one of the inflate overloads or hands an already inflated root to bind, and
 * gets back one object holding the root and five child views. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order. It either builds the binding or throws, naming
 * the first child it could not find. Nothing is cached: each call inflates or searches again and
 * returns a new instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

/**
 * Instances are made only by bind after every lookup has returned a view, so each child field is
 * non-null once an instance exists.
 */
public final class CustomviewPdpProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductDetailsTitle;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final RecyclerView recyclerViewProductDetails;

  @NonNull
  public final AppTextViewOpensansBold textViewProductDetail;

  @NonNull
  public final View viewSeparator;

  private CustomviewPdpProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductDetailsTitle, @NonNull ImageView expandImage,
      @NonNull RecyclerView recyclerViewProductDetails,
      @NonNull AppTextViewOpensansBold textViewProductDetail, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.clProductDetailsTitle = clProductDetailsTitle;
    this.expandImage = expandImage;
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
  public static CustomviewPdpProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to make layout params, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_pdp_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.recyclerViewProductDetails;
      RecyclerView recyclerViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductDetails == null) {
        break missingId;
      }

      id = R.id.textViewProductDetail;
      AppTextViewOpensansBold textViewProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetail == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CustomviewPdpProductDetailsBinding((ConstraintLayout) rootView,
          clProductDetailsTitle, expandImage, recyclerViewProductDetails, textViewProductDetail,
          viewSeparator);
    }
    // id still holds the id whose lookup failed. For example, if expandImage and viewSeparator are
    // both absent, the search stops at expandImage and the message names that resource in
    // package:id/expandImage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
