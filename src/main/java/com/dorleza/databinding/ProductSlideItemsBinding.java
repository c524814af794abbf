/*
 * Wraps one inflated product_slide_items layout whose root must be a ConstraintLayout and exposes
 * its single required ImageView child. Both inflate methods inflate the layout and hand the root
 * to bind, which looks up prof_slide_img and throws if it is absent.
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

public final class ProductSlideItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profSlideImg;

  private ProductSlideItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profSlideImg) {
    this.rootView = rootView;
    this.profSlideImg = profSlideImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSlideItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSlideItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.product_slide_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSlideItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prof_slide_img;
      ImageView profSlideImg = ViewBindings.findChildViewById(rootView, id);
      if (profSlideImg == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException after the child lookup succeeds.
      return new ProductSlideItemsBinding((ConstraintLayout) rootView, profSlideImg);
    }
    // Names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
