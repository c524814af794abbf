/*
 * Binds the views of the pre-cart product bundle item layout to typed fields for adapter code.
 * inflate builds the layout and passes its root to bind, and bind can also be called with a root
 * inflated elsewhere. bind looks up four children by id and throws on the first one absent, so no
 * field of a returned instance is null. The root is held both as rootView and as constRootView.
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
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class AdapterListitemPdpPrecartProductBundleItemBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same ConstraintLayout stored in constRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constImgHandler;

  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final MaterialCardView materialCardViewHolderInner;

  @NonNull
  public final AppTextViewOpensansBold tvPlusIcon;

  private AdapterListitemPdpPrecartProductBundleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constImgHandler, @NonNull ConstraintLayout constRootView,
      @NonNull ImageView ivProduct, @NonNull MaterialCardView materialCardViewHolderInner,
      @NonNull AppTextViewOpensansBold tvPlusIcon) {
    this.rootView = rootView;
    this.constImgHandler = constImgHandler;
    this.constRootView = constRootView;
    this.ivProduct = ivProduct;
    this.materialCardViewHolderInner = materialCardViewHolderInner;
    this.tvPlusIcon = tvPlusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListitemPdpPrecartProductBundleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemPdpPrecartProductBundleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done below so that the
    // inflated layout, not the parent, becomes root.
    View root = inflater.inflate(R.layout.adapter_listitem_pdp_precart_product_bundle_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemPdpPrecartProductBundleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving by break skips the return, so control reaches the throw with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.constImgHandler;
      ConstraintLayout constImgHandler = ViewBindings.findChildViewById(rootView, id);
      if (constImgHandler == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it has no null check. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.materialCardViewHolderInner;
      MaterialCardView materialCardViewHolderInner = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewHolderInner == null) {
        break missingId;
      }

      id = R.id.tvPlusIcon;
      // A view with this id but another type fails with ClassCastException at this assignment, not
      // with the missing-view message.
      AppTextViewOpensansBold tvPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusIcon == null) {
        break missingId;
      }

      return new AdapterListitemPdpPrecartProductBundleItemBinding((ConstraintLayout) rootView,
          constImgHandler, constRootView, ivProduct, materialCardViewHolderInner, tvPlusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
