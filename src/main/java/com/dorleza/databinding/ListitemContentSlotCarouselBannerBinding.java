/*
 * Builds a typed binding over a R.layout.listitem_content_slot_carousel_banner row, whose root is
 * exposed both as getRoot() and as listItemCvSlotStripeBanner. inflate creates the view tree and
 * hands it to bind, which validates it. Code that already holds an inflated row can call bind
 * directly.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewContentSlotCarouselViewBanner;

/**
 * The layout root is the carousel banner slot view itself.
 */
public final class ListitemContentSlotCarouselBannerBinding implements ViewBinding {
  @NonNull
  private final CustomViewContentSlotCarouselViewBanner rootView;

  @NonNull
  public final CustomViewContentSlotCarouselViewBanner listItemCvSlotStripeBanner;

  private ListitemContentSlotCarouselBannerBinding(@NonNull CustomViewContentSlotCarouselViewBanner rootView,
      @NonNull CustomViewContentSlotCarouselViewBanner listItemCvSlotStripeBanner) {
    this.rootView = rootView;
    this.listItemCvSlotStripeBanner = listItemCvSlotStripeBanner;
  }

  @Override
  @NonNull
  public CustomViewContentSlotCarouselViewBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContentSlotCarouselBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContentSlotCarouselBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. Attaching is done by addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_content_slot_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContentSlotCarouselBannerBinding bind(@NonNull View rootView) {
    // A null view fails fast with a NullPointerException naming rootView; without this check the
    // cast below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomViewContentSlotCarouselViewBanner listItemCvSlotStripeBanner = (CustomViewContentSlotCarouselViewBanner) rootView;

    return new ListitemContentSlotCarouselBannerBinding((CustomViewContentSlotCarouselViewBanner) rootView, listItemCvSlotStripeBanner);
  }
}
