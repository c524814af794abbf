/*
 * Gives typed access to the product_tab_slider_item layout, whose root is a CardView holding one
 * ImageView. Both inflate overloads build the view tree and hand it to bind, which finds the image
 * by id. A caller therefore gets either a binding with every field set or an exception naming the
 * absent view.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class ProductTabSliderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imageview;

  private ProductTabSliderItemBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTabSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from parent without
    // attaching the view. The view is then added by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_tab_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabSliderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card field is the root itself, so cardview and getRoot() return the same object. A
      // root of any other view type throws ClassCastException here.
      CardView cardview = (CardView) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      return new ProductTabSliderItemBinding((CardView) rootView, cardview, imageview);
    }
    // id still holds the id of the lookup that failed, so the message names the image view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
