/*
 * Wraps the item_color_variation layout, whose root is a RelativeLayout, in typed fields. The
 * inflate methods pass the tree to bind. bind needs one child lookup, iv_colorvariation, and
 * reuses the root itself as the second field.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class ItemColorVariationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivColorvariation;

  /**
   * bind assigns the root view here, so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlColorvariation;

  private ItemColorVariationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivColorvariation, @NonNull RelativeLayout rlColorvariation) {
    this.rootView = rootView;
    this.ivColorvariation = ivColorvariation;
    this.rlColorvariation = rlColorvariation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachToParent is false; bind relies on that
    // root.
    View root = inflater.inflate(R.layout.item_color_variation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorVariationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only iv_colorvariation can trigger the break, because rlColorvariation needs no lookup.
    missingId: {
      id = R.id.iv_colorvariation;
      ImageView ivColorvariation = ViewBindings.findChildViewById(rootView, id);
      if (ivColorvariation == null) {
        break missingId;
      }

      // No search is done: the root doubles as rlColorvariation, so a non-RelativeLayout root
      // throws ClassCastException here.
      RelativeLayout rlColorvariation = (RelativeLayout) rootView;

      return new ItemColorVariationBinding((RelativeLayout) rootView, ivColorvariation,
          rlColorvariation);
    }
    // id can only hold the iv_colorvariation id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
