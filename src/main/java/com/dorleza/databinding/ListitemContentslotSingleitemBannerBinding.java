/*
 * Binds the listitem_contentslot_singleitem_banner layout: a root ConstraintLayout, a nested
 * ConstraintLayout and two image views. Callers reach bind either directly or through the inflate
 * overloads. bind reuses the root as constHomepage, then looks up constViewBehindProgressBar,
 * imageFav and imageViewHomeSlide below it in that order. It stops at the first one not found and
 * throws with that view's resource name.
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

import com.dorleza.R;

public final class ListitemContentslotSingleitemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constHomepage;

  @NonNull
  public final ConstraintLayout constViewBehindProgressBar;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView imageViewHomeSlide;

  private ListitemContentslotSingleitemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constHomepage,
      @NonNull ConstraintLayout constViewBehindProgressBar, @NonNull ImageView imageFav,
      @NonNull ImageView imageViewHomeSlide) {
    this.rootView = rootView;
    this.constHomepage = constHomepage;
    this.constViewBehindProgressBar = constViewBehindProgressBar;
    this.imageFav = imageFav;
    this.imageViewHomeSlide = imageViewHomeSlide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentslotSingleitemBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentslotSingleitemBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is always false, the inflater returns the banner's root, and bind can
    // cast it to ConstraintLayout. The parent, when attachToParent is true, gets the root added
    // afterwards and must be non-null.
    View root = inflater.inflate(R.layout.listitem_contentslot_singleitem_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentslotSingleitemBannerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so on a break it names the view that failed. For example, if
    // imageFav is absent, id is R.id.imageFav and imageViewHomeSlide is never searched.
    missingId: {
      // The root itself is constHomepage, so no lookup is needed for it.
      ConstraintLayout constHomepage = (ConstraintLayout) rootView;

      id = R.id.constViewBehindProgressBar;
      // findChildViewById searches below rootView and returns null when nothing with this id
      // exists, which triggers the break.
      ConstraintLayout constViewBehindProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (constViewBehindProgressBar == null) {
        break missingId;
      }

      id = R.id.imageFav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.imageViewHomeSlide;
      ImageView imageViewHomeSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeSlide == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ListitemContentslotSingleitemBannerBinding((ConstraintLayout) rootView,
          constHomepage, constViewBehindProgressBar, imageFav, imageViewHomeSlide);
    }
    // Reached only through a break. getResourceName turns the id into its full package:type/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
