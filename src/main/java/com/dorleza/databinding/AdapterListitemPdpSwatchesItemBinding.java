/*
 * Binds the views of the swatch item layout to typed fields. inflate builds the layout and hands
 * the root to bind, and bind also works on a root inflated elsewhere. bind looks up four children
 * by id and stops with an exception at the first one absent, so every field of a returned instance
 * is set. The root itself is stored as both rootView and constRootView.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class AdapterListitemPdpSwatchesItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind puts the same instance in constRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constImgHandler;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivSwatchImage;

  @NonNull
  public final MaterialCardView materialCardViewHolderInner;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMoreCount;

  private AdapterListitemPdpSwatchesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constImgHandler, @NonNull ConstraintLayout constRootView,
      @NonNull ImageView ivSwatchImage, @NonNull MaterialCardView materialCardViewHolderInner,
      @NonNull AppTextViewOpensansSemiBold tvMoreCount) {
    this.rootView = rootView;
    this.constImgHandler = constImgHandler;
    this.constRootView = constRootView;
    this.ivSwatchImage = ivSwatchImage;
    this.materialCardViewHolderInner = materialCardViewHolderInner;
    this.tvMoreCount = tvMoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemPdpSwatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemPdpSwatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the item itself. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_listitem_pdp_swatches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemPdpSwatchesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, carrying the id of the failed lookup,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.constImgHandler;
      ConstraintLayout constImgHandler = ViewBindings.findChildViewById(rootView, id);
      if (constImgHandler == null) {
        break missingId;
      }

      // Cast rather than lookup: the root must be a ConstraintLayout or this throws
      // ClassCastException.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivSwatchImage;
      ImageView ivSwatchImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSwatchImage == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolderInner;
      MaterialCardView materialCardViewHolderInner = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolderInner == null) {
        break missingId;
      }

      id = R.id.tvMoreCount;
      // A view under this id of another type throws ClassCastException here rather than being
      // reported missing.
      AppTextViewOpensansSemiBold tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) {
        break missingId;
      }

      return new AdapterListitemPdpSwatchesItemBinding((ConstraintLayout) rootView, constImgHandler,
          constRootView, ivSwatchImage, materialCardViewHolderInner, tvMoreCount);
    }
    // If tvMoreCount is absent, id still holds R.id.tvMoreCount and the message ends in
    // id/tvMoreCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
