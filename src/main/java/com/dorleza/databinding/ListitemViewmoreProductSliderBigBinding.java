/*
 * Binds the listitem_viewmore_product_slider_big layout, exposing the root as clSliderBigRoot plus
 * an image and a heading text. inflate creates the tree and calls bind. bind casts the root first
 * and then requires the two children, reporting the first missing ID in a NullPointerException.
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
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemViewmoreProductSliderBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clSliderBigRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHeading;

  private ListitemViewmoreProductSliderBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clSliderBigRoot, @NonNull ImageView image,
      @NonNull AppTextViewOpensansSemiBold tvHeading) {
    this.rootView = rootView;
    this.clSliderBigRoot = clSliderBigRoot;
    this.image = image;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemViewmoreProductSliderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemViewmoreProductSliderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root keep the parent's layout params while bind
    // still receives the root itself; the root is added to the parent afterwards only on request.
    View root = inflater.inflate(R.layout.listitem_viewmore_product_slider_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemViewmoreProductSliderBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is checked.
      RelativeLayout clSliderBigRoot = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // id is overwritten only after the previous view was found, which keeps the reported ID
      // matched to the view that actually failed.
      id = R.id.tv_heading;
      AppTextViewOpensansSemiBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The first two arguments are the same object, so rootView and clSliderBigRoot always refer
      // to one view.
      return new ListitemViewmoreProductSliderBigBinding((RelativeLayout) rootView, clSliderBigRoot,
          image, tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
