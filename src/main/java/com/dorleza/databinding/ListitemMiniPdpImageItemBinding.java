/*
 * Binds the listitem_mini_pdp_image_item layout: a root ConstraintLayout containing another
 * ConstraintLayout, two image views and a MaterialCardView. Both inflate overloads end in bind.
 * bind looks up constImgHandler, ivProduct, ivVideoPlay and materialCardViewHolder in that order,
 * and reuses the root as constLayoutPdpItem after the first lookup. Any missing view stops the
 * sequence and causes a NullPointerException naming that view's resource, so a returned binding
 * has all five views non-null.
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

public final class ListitemMiniPdpImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constImgHandler;

  @NonNull
  public final ConstraintLayout constLayoutPdpItem;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final MaterialCardView materialCardViewHolder;

  private ListitemMiniPdpImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constImgHandler, @NonNull ConstraintLayout constLayoutPdpItem,
      @NonNull ImageView ivProduct, @NonNull ImageView ivVideoPlay,
      @NonNull MaterialCardView materialCardViewHolder) {
    this.rootView = rootView;
    this.constImgHandler = constImgHandler;
    this.constLayoutPdpItem = constLayoutPdpItem;
    this.ivProduct = ivProduct;
    this.ivVideoPlay = ivVideoPlay;
    this.materialCardViewHolder = materialCardViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMiniPdpImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMiniPdpImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToRoot false the inflater hands back this
    // layout's root, which bind needs for its casts, and the root is added to parent below when
    // requested.
    View root = inflater.inflate(R.layout.listitem_mini_pdp_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMiniPdpImageItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id is updated before every lookup, so a break leaves it naming the failed view. For example,
    // a missing ivVideoPlay leaves id as R.id.ivVideoPlay, and materialCardViewHolder is never
    // searched.
    missingId: {
      id = R.id.constImgHandler;
      // This searches only below rootView, so the root is never returned for constImgHandler.
      ConstraintLayout constImgHandler = ViewBindings.findChildViewById(rootView, id);
      if (constImgHandler == null) {
        break missingId;
      }

      // The root is constLayoutPdpItem, so no lookup is needed for it.
      ConstraintLayout constLayoutPdpItem = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolder;
      // This is the last lookup. Reaching the return means all four child views were found.
      MaterialCardView materialCardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolder == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and constLayoutPdpItem.
      return new ListitemMiniPdpImageItemBinding((ConstraintLayout) rootView, constImgHandler,
          constLayoutPdpItem, ivProduct, ivVideoPlay, materialCardViewHolder);
    }
    // Only reached by a break. getResourceName turns the stored id into its package:type/name
    // string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
