/*
 * Binds the listitem_contentslot_singleitem_stipe_banner layout, whose whole tree is one
 * ImageView. The inflate overloads create that view and optionally attach it, then call bind. bind
 * null-checks and casts it, and the same instance becomes both rootView and imageViewHomeSlide.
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

public final class ListitemContentslotSingleitemStipeBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewHomeSlide;

  private ListitemContentslotSingleitemStipeBannerBinding(@NonNull ImageView rootView,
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
  public static ListitemContentslotSingleitemStipeBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentslotSingleitemStipeBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. With attachToRoot false the inflater returns
    // the ImageView itself, which bind expects.
    View root = inflater.inflate(R.layout.listitem_contentslot_singleitem_stipe_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentslotSingleitemStipeBannerBinding bind(@NonNull View rootView) {
    // This rejects a null root with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be an ImageView, and otherwise throws
    // ClassCastException.
    ImageView imageViewHomeSlide = (ImageView) rootView;

    return new ListitemContentslotSingleitemStipeBannerBinding((ImageView) rootView,
        imageViewHomeSlide);
  }
}
