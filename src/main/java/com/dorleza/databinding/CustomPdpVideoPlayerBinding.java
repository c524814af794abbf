/*
 * Gives typed access to the custom_pdp_video_player layout: a root ConstraintLayout with pause and
 * play buttons and full-screen, orientation and volume images. inflate always inflates detached,
 * attaches to the parent only on request and then delegates to bind. bind looks up the five
 * children in a fixed order. It returns a fully populated binding or throws a NullPointerException
 * naming the first id that was not found.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;

public final class CustomPdpVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageView videoFull;

  @NonNull
  public final ImageView videoOrientation;

  @NonNull
  public final ImageView videoVolume;

  /**
   * Reached only from bind after all five lookups have succeeded, so none of the public fields is
   * ever null.
   */
  private CustomPdpVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull ImageView videoFull,
      @NonNull ImageView videoOrientation, @NonNull ImageView videoVolume) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.videoFull = videoFull;
    this.videoOrientation = videoOrientation;
    this.videoVolume = videoVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPdpVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPdpVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.custom_pdp_video_player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPdpVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, and id identifies which view was
    // absent.
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.videoFull;
      ImageView videoFull = ViewBindings.findChildViewById(rootView, id);
      if (videoFull == null) {
        break missingId;
      }

      id = R.id.video_orientation;
      ImageView videoOrientation = ViewBindings.findChildViewById(rootView, id);
      if (videoOrientation == null) {
        break missingId;
      }

      id = R.id.video_volume;
      ImageView videoVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoVolume == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a ConstraintLayout.
      return new CustomPdpVideoPlayerBinding((ConstraintLayout) rootView, exoPause, exoPlay,
          videoFull, videoOrientation, videoVolume);
    }
    // getResourceName turns the int id into a name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
