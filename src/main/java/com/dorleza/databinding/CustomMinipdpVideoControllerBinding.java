/*
 * Gives typed access to the custom_minipdp_video_controller layout: a root ConstraintLayout plus
 * seven child views (a barrier, pause and play buttons, a timer text, full-screen and volume
 * images, and a seek bar). Callers can inflate the layout, which always inflates detached,
 * optionally adds the root to the parent and then hands it to bind. They can also call bind on a
 * view they already hold. bind looks up every child in a fixed order. It either returns a binding
 * whose fields are all non-null or throws, naming the first id it could not find.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomMinipdpVideoControllerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimerPlay;

  @NonNull
  public final ImageView videoFull;

  @NonNull
  public final AppCompatSeekBar videoProgressUpdate;

  @NonNull
  public final ImageView videoVolume;

  /**
   * Only bind calls this constructor, and bind checks each argument against null first, so every
   * public field is non-null once an instance exists.
   */
  private CustomMinipdpVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull AppTextViewOpensansSemiBold tvTimerPlay, @NonNull ImageView videoFull,
      @NonNull AppCompatSeekBar videoProgressUpdate, @NonNull ImageView videoVolume) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.tvTimerPlay = tvTimerPlay;
    this.videoFull = videoFull;
    this.videoProgressUpdate = videoProgressUpdate;
    this.videoVolume = videoVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMinipdpVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root belongs to no hierarchy until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMinipdpVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root rather than
    // the parent, which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.custom_minipdp_video_controller, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMinipdpVideoControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skipping the return, and falls through to the error
    // path with id still holding the lookup that failed. For example, if exo_play is absent, the
    // barrier and exo_pause succeed and id is left at R.id.exo_play.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.tvTimerPlay;
      AppTextViewOpensansSemiBold tvTimerPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerPlay == null) {
        break missingId;
      }

      id = R.id.videoFull;
      ImageView videoFull = ViewBindings.findChildViewById(rootView, id);
      if (videoFull == null) {
        break missingId;
      }

      id = R.id.videoProgressUpdate;
      AppCompatSeekBar videoProgressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressUpdate == null) {
        break missingId;
      }

      id = R.id.video_volume;
      ImageView videoVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoVolume == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomMinipdpVideoControllerBinding((ConstraintLayout) rootView, barrier, exoPause,
          exoPlay, tvTimerPlay, videoFull, videoProgressUpdate, videoVolume);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
