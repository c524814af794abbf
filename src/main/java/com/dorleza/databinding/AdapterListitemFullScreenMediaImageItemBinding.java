/*
 * Binds the full-screen image list-item layout: a ConstraintLayout root holding one ZoomageView.
 * bind takes the root by cast, then looks up the image view by ID and throws a named missing-view
 * error if it is absent. The inflate overloads inflate the layout and delegate to bind. getRoot
 * and constLayoutPdpItem return the same object.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.zoomie.ZoomageView;

public final class AdapterListitemFullScreenMediaImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout constLayoutPdpItem;

  @NonNull
  public final ZoomageView ivFullImage;

  private AdapterListitemFullScreenMediaImageItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constLayoutPdpItem,
      @NonNull ZoomageView ivFullImage) {
    this.rootView = rootView;
    this.constLayoutPdpItem = constLayoutPdpItem;
    this.ivFullImage = ivFullImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static AdapterListitemFullScreenMediaImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemFullScreenMediaImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; attaching is done below. A true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_listitem_full_screen_media_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemFullScreenMediaImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup that can fail is ivFullImage. On failure, control leaves this block with id
    // set to its ID; success returns from inside.
    missingId: {
      // Cast before any ID is set. A root of another type throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout constLayoutPdpItem = (ConstraintLayout) rootView;

      id = R.id.ivFullImage;
      ZoomageView ivFullImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullImage == null) {
        break missingId;
      }

      return new AdapterListitemFullScreenMediaImageItemBinding((ConstraintLayout) rootView,
          constLayoutPdpItem, ivFullImage);
    }
    // In this layout the only possible message ends in ":id/ivFullImage", since that is the single
    // ID searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
