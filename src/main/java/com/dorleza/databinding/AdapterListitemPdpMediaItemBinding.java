/*
 * Binds the views of the product page media list item layout to typed fields so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and hands its root to bind, or from passing an existing root straight to bind. bind resolves
 * each required child by id and throws at the first one that is absent, so a returned instance
 * always has every field set. The root is stored twice, as rootView and as constLayoutPdpItem.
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

public final class AdapterListitemPdpMediaItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in constLayoutPdpItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constImgHandler;

  @NonNull
  public final ConstraintLayout constImgHandlerMain;

  @NonNull
  public final ConstraintLayout constLayoutPdpItem;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final MaterialCardView materialCardViewHolder;

  @NonNull
  public final MaterialCardView materialCardViewHolderInner;

  private AdapterListitemPdpMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constImgHandler, @NonNull ConstraintLayout constImgHandlerMain,
      @NonNull ConstraintLayout constLayoutPdpItem, @NonNull ImageView ivProduct,
      @NonNull ImageView ivVideoPlay, @NonNull MaterialCardView materialCardViewHolder,
      @NonNull MaterialCardView materialCardViewHolderInner) {
    this.rootView = rootView;
    this.constImgHandler = constImgHandler;
    this.constImgHandlerMain = constImgHandlerMain;
    this.constLayoutPdpItem = constLayoutPdpItem;
    this.ivProduct = ivProduct;
    this.ivVideoPlay = ivVideoPlay;
    this.materialCardViewHolder = materialCardViewHolder;
    this.materialCardViewHolderInner = materialCardViewHolderInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemPdpMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemPdpMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted. The parent still supplies layout
    // params, and adding the view by hand keeps root as the inflated layout rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.adapter_listitem_pdp_media_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemPdpMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the block with id naming the view just missed. When several views are absent,
    // only the first in this order is reported.
    missingId: {
      id = R.id.constImgHandler;
      ConstraintLayout constImgHandler = ViewBindings.findChildViewById(rootView, id);
      if (constImgHandler == null) {
        break missingId;
      }

      id = R.id.constImgHandlerMain;
      ConstraintLayout constImgHandlerMain = ViewBindings.findChildViewById(rootView, id);
      if (constImgHandlerMain == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root. Any other root type fails here with ClassCastException
      // instead of the missing-view message.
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
      MaterialCardView materialCardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolder == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolderInner;
      MaterialCardView materialCardViewHolderInner = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolderInner == null) {
        break missingId;
      }

      return new AdapterListitemPdpMediaItemBinding((ConstraintLayout) rootView, constImgHandler,
          constImgHandlerMain, constLayoutPdpItem, ivProduct, ivVideoPlay, materialCardViewHolder,
          materialCardViewHolderInner);
    }
    // getResourceName gives the id's package:type/name form, so a layout lacking ivVideoPlay
    // yields a message ending in id/ivVideoPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
