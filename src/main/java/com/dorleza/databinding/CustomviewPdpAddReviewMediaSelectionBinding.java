/*
 * Wraps the view tree of the review media selection layout so callers reach its nine child views
 * through typed final fields instead of repeated lookups. Either inflate overload creates the tree
 * from R.layout.customview_pdp_add_review_media_selection and passes it to bind, and bind also
 * serves callers that already hold an inflated root. bind resolves every child before the private
 * constructor runs, so a built instance never holds a null view. A layout that lacks any of them
 * ends in a NullPointerException naming the first id not found.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewPdpAddReviewMediaSelectionBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view passed to bind, cast to ConstraintLayout, which getRoot hands
   * back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constSelectedMedia;

  @NonNull
  public final ConstraintLayout constUploadPhoto;

  @NonNull
  public final ConstraintLayout constUploadVideo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageButton ibMediaImage;

  @NonNull
  public final AppCompatImageButton ibMediaVideo;

  @NonNull
  public final RecyclerView rvimages;

  @NonNull
  public final AppTextViewOpensansSemiBold tvUploadAVideo;

  @NonNull
  public final AppTextViewOpensansSemiBold tvUploadAphoto;

  /**
   * Only bind calls this, and only after every argument has been found, which is what keeps the
   * NonNull fields true.
   */
  private CustomviewPdpAddReviewMediaSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constSelectedMedia, @NonNull ConstraintLayout constUploadPhoto,
      @NonNull ConstraintLayout constUploadVideo, @NonNull Guideline guideline,
      @NonNull AppCompatImageButton ibMediaImage, @NonNull AppCompatImageButton ibMediaVideo,
      @NonNull RecyclerView rvimages, @NonNull AppTextViewOpensansSemiBold tvUploadAVideo,
      @NonNull AppTextViewOpensansSemiBold tvUploadAphoto) {
    this.rootView = rootView;
    this.constSelectedMedia = constSelectedMedia;
    this.constUploadPhoto = constUploadPhoto;
    this.constUploadVideo = constUploadVideo;
    this.guideline = guideline;
    this.ibMediaImage = ibMediaImage;
    this.ibMediaVideo = ibMediaVideo;
    this.rvimages = rvimages;
    this.tvUploadAVideo = tvUploadAVideo;
    this.tvUploadAphoto = tvUploadAphoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static CustomviewPdpAddReviewMediaSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpAddReviewMediaSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the returned
    // view is the layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.customview_pdp_add_review_media_selection, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also the entry point for a root inflated elsewhere; rootView must be a ConstraintLayout or the
   * cast at construction fails.
   */
  @NonNull
  public static CustomviewPdpAddReviewMediaSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out, id still holds the view that was
      // not found; the first gap in this order is the one reported.
      id = R.id.constSelectedMedia;
      ConstraintLayout constSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (constSelectedMedia == null) {
        break missingId;
      }

      id = R.id.constUploadPhoto;
      ConstraintLayout constUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (constUploadPhoto == null) {
        break missingId;
      }

      id = R.id.constUploadVideo;
      ConstraintLayout constUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (constUploadVideo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ibMediaImage;
      AppCompatImageButton ibMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ibMediaImage == null) {
        break missingId;
      }

      id = R.id.ibMediaVideo;
      AppCompatImageButton ibMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibMediaVideo == null) {
        break missingId;
      }

      id = R.id.rvimages;
      RecyclerView rvimages = ViewBindings.findChildViewById(rootView, id);
      if (rvimages == null) {
        break missingId;
      }

      id = R.id.tvUploadAVideo;
      AppTextViewOpensansSemiBold tvUploadAVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAVideo == null) {
        break missingId;
      }

      id = R.id.tvUploadAphoto;
      AppTextViewOpensansSemiBold tvUploadAphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAphoto == null) {
        break missingId;
      }

      return new CustomviewPdpAddReviewMediaSelectionBinding((ConstraintLayout) rootView,
          constSelectedMedia, constUploadPhoto, constUploadVideo, guideline, ibMediaImage,
          ibMediaVideo, rvimages, tvUploadAVideo, tvUploadAphoto);
    }
    // Turns the numeric id into its resource name; for example, if constUploadPhoto is absent, the
    // message ends with a name of the form package:id/constUploadPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
