/*
 * Binds the listitem_contentslot_singleitem_trust_pilot layout, which is a lone ImageView. Both
 * inflate overloads end in bind. bind null-checks and casts the root and stores it as rootView and
 * as ivImage, so those are one object.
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

public final class ListitemContentslotSingleitemTrustPilotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ListitemContentslotSingleitemTrustPilotBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentslotSingleitemTrustPilotBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated image is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentslotSingleitemTrustPilotBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ImageView, not the parent. Adding it to a
    // parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_contentslot_singleitem_trust_pilot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentslotSingleitemTrustPilotBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is where a null root is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView, or this cast throws.
    ImageView ivImage = (ImageView) rootView;

    return new ListitemContentslotSingleitemTrustPilotBinding((ImageView) rootView, ivImage);
  }
}
