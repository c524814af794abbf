/*
 * Holds direct references to the views of the see_more_layout resource, built either by inflating
 * that layout or by binding a view already inflated from it. bind looks up each required child by
 * id in a fixed order and fails fast, naming the first id it cannot find. This way a layout edit
 * that drops or renames an id shows up at bind time rather than as a null later.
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
import com.dorleza.widgets.AppTextViewOpensansBold;

/**
 * <p> A {@link ViewBinding} to represent an inflated view bound to what the code finds in
 * {@layout see_more_layout}.</p>
 */
public final class SeeMoreLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppTextViewOpensansBold tvSeeall;

  private SeeMoreLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout imageLayout, @NonNull AppTextViewOpensansBold tvSeeall) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.tvSeeall = tvSeeall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the parent's layout params apply while the
    // inflated view itself is returned. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.see_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. For
    // example, if image_layout is absent, id is R.id.image_layout when the message is built.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tv_seeall;
      AppTextViewOpensansBold tvSeeall = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeall == null) {
        break missingId;
      }

      return new SeeMoreLayoutBinding((ConstraintLayout) rootView, image, imageLayout, tvSeeall);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
