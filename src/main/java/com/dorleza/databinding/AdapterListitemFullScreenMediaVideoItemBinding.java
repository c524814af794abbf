/*
 * Binds the full-screen video list-item layout: a ConstraintLayout root with a CardView, a
 * ProgressBar and an ExoPlayer PlayerView. bind looks the children up by ID in a fixed order and
 * stops at the first one that is missing. The root itself is taken by cast and exposed as
 * constLayoutPdpItem. The inflate overloads inflate the layout and then call bind. The object only
 * holds references and never re-queries the tree.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorleza.R;

public final class AdapterListitemFullScreenMediaVideoItemBinding implements ViewBinding {
  /**
   * The same object as constLayoutPdpItem; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewVideoPlayer;

  @NonNull
  public final ConstraintLayout constLayoutPdpItem;

  /**
   * The resource ID is video_progress_indicator in snake case, unlike this camelCase field name.
   * Renaming the ID changes this field's name.
   */
  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final PlayerView videoViewLiveTvfull;

  private AdapterListitemFullScreenMediaVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewVideoPlayer, @NonNull ConstraintLayout constLayoutPdpItem,
      @NonNull ProgressBar videoProgressIndicator,
      @NonNull PlayerView videoViewLiveTvfull) {
    this.rootView = rootView;
    this.cardViewVideoPlayer = cardViewVideoPlayer;
    this.constLayoutPdpItem = constLayoutPdpItem;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTvfull = videoViewLiveTvfull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static AdapterListitemFullScreenMediaVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListitemFullScreenMediaVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The flag decides attaching below, where a null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_listitem_full_screen_media_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListitemFullScreenMediaVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the ID just searched. Reaching the return means
    // all three child lookups succeeded.
    missingId: {
      id = R.id.cardViewVideoPlayer;
      CardView cardViewVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideoPlayer == null) {
        break missingId;
      }

      // Placed between lookups but assigns no ID, because the root cannot be missing. If the root
      // is not a ConstraintLayout, this throws ClassCastException after cardViewVideoPlayer has
      // already been found.
      ConstraintLayout constLayoutPdpItem = (ConstraintLayout) rootView;

      // The error message for this view uses the snake-case entry name, for example ending in
      // ":id/video_progress_indicator".
      id = R.id.video_progress_indicator;
      ProgressBar videoProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressIndicator == null) {
        break missingId;
      }

      id = R.id.videoViewLiveTvfull;
      PlayerView videoViewLiveTvfull = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLiveTvfull == null) {
        break missingId;
      }

      return new AdapterListitemFullScreenMediaVideoItemBinding((ConstraintLayout) rootView,
          cardViewVideoPlayer, constLayoutPdpItem, videoProgressIndicator, videoViewLiveTvfull);
    }
    // For example, with the card and progress bar found but no player view, the message ends in
    // ":id/videoViewLiveTvfull". Views after the first missing one are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
