/*
 * View binding for the home-screen circle item. It inflates R.layout.adapter_home_screen_circle
 * and looks up its five required child views by id, keeping them with the root ConstraintLayout.
 * bind either returns a binding with every view found or throws at the first id that is missing,
 * naming that resource. inflate always inflates the view detached and adds it to the parent itself
 * only when asked.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public final class AdapterHomeScreenCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final AppCompatTextView subheading;

  @NonNull
  public final AppTextViewOpensansBold tvHeading;

  private AdapterHomeScreenCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView image,
      @NonNull ConstraintLayout imageLayout, @NonNull AppCompatTextView subheading,
      @NonNull AppTextViewOpensansBold tvHeading) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.image = image;
    this.imageLayout = imageLayout;
    this.subheading = subheading;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeScreenCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeScreenCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent to build layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_home_screen_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeScreenCircleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can report which one was
    // missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a run where
    // all lookups succeed returns from inside it.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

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

      id = R.id.subheading;
      AppCompatTextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppTextViewOpensansBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new AdapterHomeScreenCircleBinding((ConstraintLayout) rootView, cardview, image,
          imageLayout, subheading, tvHeading);
    }
    // For example, if the image view is absent, id still equals R.id.image, so the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
