/*
 * Binds the views of the review image list item layout to typed fields. inflate builds the layout
 * and passes its root to bind, and bind also takes a root inflated elsewhere. Three child lookups
 * run in order and the first absent id is reported by exception, while the root fills both
 * rootView and constLayoutPdpItem.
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

import com.google.android.material.card.MaterialCardView;
import com.dorleza.R;

public final class AdapterListitemReviewImageListitemBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as constLayoutPdpItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constImgHandlerMain;

  @NonNull
  public final ConstraintLayout constLayoutPdpItem;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final MaterialCardView materialCardViewHolder;

  private AdapterListitemReviewImageListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constImgHandlerMain,
      @NonNull ConstraintLayout constLayoutPdpItem, @NonNull ImageView ivProduct,
      @NonNull MaterialCardView materialCardViewHolder) {
    this.rootView = rootView;
    this.constImgHandlerMain = constImgHandlerMain;
    this.constLayoutPdpItem = constLayoutPdpItem;
    this.ivProduct = ivProduct;
    this.materialCardViewHolder = materialCardViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemReviewImageListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemReviewImageListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated item as root. addView below attaches it only when asked, and
    // it then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_listitem_review_image_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemReviewImageListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return, leaving id set to the failed lookup for the throw below.
    missingId: {
      id = R.id.constImgHandlerMain;
      ConstraintLayout constImgHandlerMain = ViewBindings.findChildViewById(rootView, id);
      if (constImgHandlerMain == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      ConstraintLayout constLayoutPdpItem = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolder;
      // A view with this id but another type throws ClassCastException at this assignment, not the
      // missing-view message.
      MaterialCardView materialCardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolder == null) {
        break missingId;
      }

      return new AdapterListitemReviewImageListitemBinding((ConstraintLayout) rootView,
          constImgHandlerMain, constLayoutPdpItem, ivProduct, materialCardViewHolder);
    }
    // With materialCardViewHolder absent, the message ends in id/materialCardViewHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
