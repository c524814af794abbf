/*
 * Gives typed access to the customview_content_slot_carousel_banner layout. It has the same shape
 * as the slot banner binding, but the view with id viewPager_HomeSlide_List is a CarouselView.
 * bind casts the root to ConstraintLayout, then finds the placeholder image, the LinearLayout and
 * the carousel by id in that order. It stops at the first missing view with a NullPointerException
 * naming it. The inflate overloads only produce a root and pass it to bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.carouselview.CarouselView;

public final class CustomviewContentSlotCarouselBannerBinding implements ViewBinding {
  /**
   * The same object as clRootView; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView imageViewPlaceHolder;

  @NonNull
  public final LinearLayout llDots;

  /**
   * Typed as CarouselView although its id and field name match the ViewPager2 field of the slot
   * banner binding; the view at that id in this layout must be a CarouselView.
   */
  @NonNull
  public final CarouselView viewPagerHomeSlideList;

  private CustomviewContentSlotCarouselBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ImageView imageViewPlaceHolder,
      @NonNull LinearLayout llDots, @NonNull CarouselView viewPagerHomeSlideList) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.imageViewPlaceHolder = imageViewPlaceHolder;
    this.llDots = llDots;
    this.viewPagerHomeSlideList = viewPagerHomeSlideList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentSlotCarouselBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentSlotCarouselBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout's root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_content_slot_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentSlotCarouselBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ClassCastException here, before any child lookup, if the root is not a ConstraintLayout.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.imageViewPlaceHolder;
      ImageView imageViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.viewPager_HomeSlide_List;
      // A view of another class under this id, such as a ViewPager2, fails here with
      // ClassCastException rather than the missing-view error.
      CarouselView viewPagerHomeSlideList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHomeSlideList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView is passed both as the root and as
      // clRootView.
      return new CustomviewContentSlotCarouselBannerBinding((ConstraintLayout) rootView, clRootView,
          imageViewPlaceHolder, llDots, viewPagerHomeSlideList);
    }
    // The message carries the full resource name, for example
    // com.dorleza:id/viewPager_HomeSlide_List.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so any binding bind returns
    // holds every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
