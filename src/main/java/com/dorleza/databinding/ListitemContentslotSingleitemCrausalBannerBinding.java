/*
 * Binds the listitem_contentslot_singleitem_crausal_banner layout, which consists of a single
 * ImageView root. inflate creates the view, optionally adds it to a parent, and passes it to bind.
 * bind checks for null and casts the root, then stores it as both rootView and imageViewHomeSlide.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;

public final class ListitemContentslotSingleitemCrausalBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewHomeSlide;

  private ListitemContentslotSingleitemCrausalBannerBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageViewHomeSlide) {
    this.rootView = rootView;
    this.imageViewHomeSlide = imageViewHomeSlide;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentslotSingleitemCrausalBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form has no parent, so the image is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentslotSingleitemCrausalBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ImageView root, not the parent. A true
    // attachToParent then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_contentslot_singleitem_crausal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentslotSingleitemCrausalBannerBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences rootView before the cast, so this check is what rejects a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    ImageView imageViewHomeSlide = (ImageView) rootView;

    return new ListitemContentslotSingleitemCrausalBannerBinding((ImageView) rootView,
        imageViewHomeSlide);
  }
}
