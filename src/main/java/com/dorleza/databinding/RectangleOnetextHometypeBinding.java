/*
 * Gives typed access to a layout made of a card, an image container, an image and a price text.
 * bind looks up each of these by ID in a fixed order. The first one missing stops the search and
 * leads to an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class RectangleOnetextHometypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout consImg;

  @NonNull
  public final ImageView rImage;

  @NonNull
  public final AppTextViewOpensansBold tvPrice;

  private RectangleOnetextHometypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull ConstraintLayout consImg, @NonNull ImageView rImage,
      @NonNull AppTextViewOpensansBold tvPrice) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.consImg = consImg;
    this.rImage = rImage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleOnetextHometypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleOnetextHometypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the layout parameters be read from the
    // parent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.rectangle_onetext_hometype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleOnetextHometypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of the labeled block, which skips the return
    // and reaches the throw. The constructor runs only when all four lookups succeed. Example: if
    // the card is found but cons_img is missing, id becomes R.id.cons_img, the image and price are
    // never searched, and the message names cons_img.
    missingId: {
      CardView cardview = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardview);
      if (cardview == null) {
        id = R.id.cardview;
        break missingId;
      }

      ConstraintLayout consImg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cons_img);
      if (consImg == null) {
        id = R.id.cons_img;
        break missingId;
      }

      ImageView rImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rImage);
      if (rImage == null) {
        id = R.id.rImage;
        break missingId;
      }

      AppTextViewOpensansBold tvPrice = (AppTextViewOpensansBold) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RectangleOnetextHometypeBinding((ConstraintLayout) rootView, cardview, consImg,
          rImage, tvPrice);
    }
    // Turns the recorded ID into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
