/*
 * Wraps the home_slide_item layout in typed fields for a guideline, three images and a card. The
 * inflate methods hand the inflated tree to bind. bind checks all five children in declaration
 * order before building the instance. Even the Guideline, which only positions other views, must
 * be present or bind throws.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class HomeSlideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageViewHomeSlide;

  @NonNull
  public final CardView imgLayout;

  private HomeSlideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTitle, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imageViewHomeSlide, @NonNull CardView imgLayout) {
    this.rootView = rootView;
    this.guidelineTitle = guidelineTitle;
    this.image1 = image1;
    this.image2 = image2;
    this.imageViewHomeSlide = imageViewHomeSlide;
    this.imgLayout = imgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent, which is what bind casts
    // and stores; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.home_slide_item, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five ids are checked in a fixed order: guidelineTitle, image1, image2, imageViewHomeSlide,
    // img_layout. If image2 and img_layout are both absent, the break happens at image2 and the
    // message names only that one.
    missingId: {
      id = R.id.guidelineTitle;
      // A Guideline is looked up like any other child, so removing it from the layout makes every
      // bind fail.
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageViewHomeSlide;
      ImageView imageViewHomeSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeSlide == null) {
        break missingId;
      }

      id = R.id.img_layout;
      // img_layout is read as a CardView; a different view type with this id throws
      // ClassCastException on assignment.
      CardView imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws otherwise.
      return new HomeSlideItemBinding((ConstraintLayout) rootView, guidelineTitle, image1, image2,
          imageViewHomeSlide, imgLayout);
    }
    // Uses the id of whichever lookup broke the block, for example the id for imageViewHomeSlide
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
