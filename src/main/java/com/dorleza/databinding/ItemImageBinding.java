/*
 * Wraps the item_image layout, rooted at a CardView, in typed fields for an image container, a
 * constraint frame, a play icon, a picture, a progress bar and an ExoPlayer PlayerView. The
 * inflate methods send the tree to bind. bind checks all six children in order and constructs the
 * binding only when every lookup returns non-null. The binding holds the PlayerView but does
 * nothing with it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorleza.R;

public final class ItemImageBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, so callers can use CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cardViewImage;

  @NonNull
  public final ConstraintLayout frameLayoutLiveTV;

  @NonNull
  public final ImageView imageViewPlayIocn;

  @NonNull
  public final ImageView profImg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PlayerView videoViewLiveTv;

  private ItemImageBinding(@NonNull CardView rootView, @NonNull RelativeLayout cardViewImage,
      @NonNull ConstraintLayout frameLayoutLiveTV, @NonNull ImageView imageViewPlayIocn,
      @NonNull ImageView profImg, @NonNull ProgressBar progress,
      @NonNull PlayerView videoViewLiveTv) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.frameLayoutLiveTV = frameLayoutLiveTV;
    this.imageViewPlayIocn = imageViewPlayIocn;
    this.profImg = profImg;
    this.progress = progress;
    this.videoViewLiveTv = videoViewLiveTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the CardView root rather than parent; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is cardViewImage, frameLayoutLiveTV, imageViewPlayIocn, prof_img, progress,
    // videoViewLiveTv. If both prof_img and videoViewLiveTv are missing, the message names
    // prof_img because it is checked first.
    missingId: {
      id = R.id.cardViewImage;
      RelativeLayout cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.frameLayoutLiveTV;
      ConstraintLayout frameLayoutLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLiveTV == null) {
        break missingId;
      }

      id = R.id.imageViewPlayIocn;
      ImageView imageViewPlayIocn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayIocn == null) {
        break missingId;
      }

      id = R.id.prof_img;
      ImageView profImg = ViewBindings.findChildViewById(rootView, id);
      if (profImg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoViewLiveTv;
      // The PlayerView is only located, with no player attached or configured.
      PlayerView videoViewLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLiveTv == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemImageBinding((CardView) rootView, cardViewImage, frameLayoutLiveTV,
          imageViewPlayIocn, profImg, progress, videoViewLiveTv);
    }
    // Turns the numeric id from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
