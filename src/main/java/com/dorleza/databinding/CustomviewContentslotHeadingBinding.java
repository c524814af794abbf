/*
 * Binds the content-slot heading layout, whose root is a ConstraintLayout, to typed references for
 * two images, a see-all container, three text views and a plain view. inflate inflates the layout
 * without attaching, adds it to the parent only on request, then calls bind. bind resolves the
 * required ids in a fixed order and either returns the filled holder or throws naming the first id
 * it could not find. All eight public fields are non-null once construction succeeds, so callers
 * need no null checks.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewContentslotHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivHeadingImage;

  @NonNull
  public final RelativeLayout rlSeeAllView;

  /**
   * Refers to the same object as the private rootView; both come from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout titleHeadingRoot;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHeading;

  @NonNull
  public final AppTextViewOpensansBold tvHeadingText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvLiveTvText;

  @NonNull
  public final View viewLiveTvIndicator;

  private CustomviewContentslotHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView ivHeadingImage,
      @NonNull RelativeLayout rlSeeAllView, @NonNull ConstraintLayout titleHeadingRoot,
      @NonNull AppTextViewOpensansSemiBold tvHeading, @NonNull AppTextViewOpensansBold tvHeadingText,
      @NonNull AppTextViewOpensansSemiBold tvLiveTvText, @NonNull View viewLiveTvIndicator) {
    this.rootView = rootView;
    this.image = image;
    this.ivHeadingImage = ivHeadingImage;
    this.rlSeeAllView = rlSeeAllView;
    this.titleHeadingRoot = titleHeadingRoot;
    this.tvHeading = tvHeading;
    this.tvHeadingText = tvHeadingText;
    this.tvLiveTvText = tvLiveTvText;
    this.viewLiveTvIndicator = viewLiveTvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentslotHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentslotHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attachToParent true with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_contentslot_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentslotHeadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one jump to the error path; because id is
    // set just before each lookup, it holds the id that failed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivHeadingImage;
      ImageView ivHeadingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadingImage == null) {
        break missingId;
      }

      id = R.id.rlSeeAllView;
      RelativeLayout rlSeeAllView = ViewBindings.findChildViewById(rootView, id);
      if (rlSeeAllView == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup is needed, but the cast sits after three
      // lookups: a root of the wrong type throws ClassCastException only once image,
      // ivHeadingImage and rlSeeAllView were all found.
      ConstraintLayout titleHeadingRoot = (ConstraintLayout) rootView;

      // The resource id is tv_heading while the field is tvHeading, so a change to that id in the
      // layout must be matched here.
      id = R.id.tv_heading;
      AppTextViewOpensansSemiBold tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      AppTextViewOpensansBold tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      id = R.id.tvLiveTvText;
      AppTextViewOpensansSemiBold tvLiveTvText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTvText == null) {
        break missingId;
      }

      id = R.id.viewLiveTvIndicator;
      // Typed as plain View, so any view class carrying this id is accepted without a cast
      // failure.
      View viewLiveTvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTvIndicator == null) {
        break missingId;
      }

      return new CustomviewContentslotHeadingBinding((ConstraintLayout) rootView, image,
          ivHeadingImage, rlSeeAllView, titleHeadingRoot, tvHeading, tvHeadingText, tvLiveTvText,
          viewLiveTvIndicator);
    }
    // getResourceName gives the package-qualified name, e.g. "com.dorleza:id/tvLiveTvText",
    // so the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
